/*
 * Serializable type entry like GoodSubTypeItemModel, but with an int id.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class GoodTypeModel implements Serializable{
    public int id;
    public String logo;
    public String name;
}
