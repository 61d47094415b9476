/*
 * Three public strings for a type: its id, its name and its head picture.
 */
package com.talbedor.app.model;

public class TypeGoodsModel {

    public String typeId;
    public String typeName;
    public String typeHeadPic;
}
