/*
 * Serializable brand entry holding only an id and a logo string.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class BrandsModel implements Serializable{
    public String id;         //ID
    public String logo;       //图片
}
