/*
 * Serializable entry of name, cate and type strings, listed in HomeRecyclerModel.actives.
 */
package com.talbedor.app.model;

import java.io.Serializable;

//活动信息
public class HomeItemModel  implements Serializable{
    public String name;
    public String cate;
    public String type;
}
