/*
 * Serializable banner record made of public string fields plus one integer isModel flag, each
 * bound by its field name.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class BannerModel implements Serializable {

    public String id;
    public String pic;
    public String color;
    public String name;
    public String type;
    public String url;
    public String modelId;
    public int isModel;
    public String newUrl;
    public String newpic;
}
