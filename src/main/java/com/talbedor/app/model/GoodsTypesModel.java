/*
 * Menu category with an int id, a name and bugNum; name and bugNum have plain accessors, while id
 * is read directly.
 */
package com.talbedor.app.model;

public class GoodsTypesModel {
    public int id;                      //分类ID
    public String name;                 //分类名称
    public int bugNum;

    public int getBugNum() {
        return bugNum;
    }

    public void setBugNum(int bugNum) {
        this.bugNum = bugNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
