/*
 * Serializable entry nested in GoodSubTypeModel.list, holding id, logo and name strings.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class GoodSubTypeItemModel  implements Serializable{
    public String id;
    public String logo;
    public String name;
}
