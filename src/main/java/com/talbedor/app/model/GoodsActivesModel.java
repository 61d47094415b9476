/*
 * Serializable entry of the actives lists, holding name, cate and type strings.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class GoodsActivesModel  implements Serializable{
    public String name;
    public String cate;
    public String type;
}
