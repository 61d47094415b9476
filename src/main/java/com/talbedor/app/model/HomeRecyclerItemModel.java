/*
 * Serializable preview of name, logo and price strings for sellsProduct lists.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class HomeRecyclerItemModel implements Serializable {
    public String name;
    public String logo;
    public String price;
}
