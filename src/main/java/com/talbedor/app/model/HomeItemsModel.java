/*
 * Serializable product preview with an int id plus price, name and logo strings.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class HomeItemsModel implements Serializable {
    public int id;
    public String price;
    public String name;
    public String logo;
}
