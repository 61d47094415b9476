/*
 * Serializable holder for a product's id, logo, name and prices as strings, with stock and total
 * count as ints.
 */
package com.talbedor.app.collage.model;

import java.io.Serializable;

public class ProductsModel implements Serializable {

    public String productId;
    public int stock;
    public String productLogo;
    public String productName;
    public String originalPrice;
    public int totalCount;
    public String groupPrice;
}
