/*
 * Shared item shape for the home models: it is the base class of NavigationBean, ViceNaviBean,
 * NoticeBean and ClassifyBean and the element type of several lists in HomeListModelV3. Its fields
 * have plain, unchecked accessors, and because it is Serializable, its subclasses carry that
 * marker too.
 */
package com.talbedor.app.v3.bean.model;

import java.io.Serializable;

public class HomeDataItem implements Serializable {

    private int id;
    private int kind;
    private int type;
    private int typeClick;
    private String name;
    private String title;
    private String pic;
    private String url;
    private String richText;

    /**
     * Declared explicitly because declaring the three-argument constructor removes Java's implicit
     * no-argument one.
     */
    public HomeDataItem() {
    }

    /**
     * The argument order is typeClick, type, url: new HomeDataItem(1, 2, "u") sets typeClick to 1
     * and type to 2, and leaves id and kind at 0 and name, title, pic and richText null.
     */
    public HomeDataItem(int typeClick, int type, String url) {
        this.typeClick = typeClick;
        this.type = type;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeClick() {
        return typeClick;
    }

    public void setTypeClick(int typeClick) {
        this.typeClick = typeClick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }
}
