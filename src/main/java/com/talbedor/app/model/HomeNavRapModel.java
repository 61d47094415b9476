/*
 * One home navigation entry: name and logo, plus an int type beside url and param; which of those
 * a type uses is left to callers.
 */
package com.talbedor.app.model;

public class HomeNavRapModel {

    private int type;
    private String name;
    private String logo;
    private String param;
    private String url;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getParam() {
        return param;
    }

    public String getUrl() {
        return url;
    }
}
