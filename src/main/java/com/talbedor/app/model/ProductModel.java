package com.talbedor.app.model;

public class ProductModel {

    public String name;
    public String logo;
    public int count;
    public int state;
}
