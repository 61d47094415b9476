/*
 * Serializable holder for a recommended product together with its shop's logo and name; every
 * field, counts and prices included, is a string.
 */
package com.talbedor.app.collage.model;

import java.io.Serializable;

public class RecommendProModel implements Serializable {

    public String shopLogo;
    public String shopName;
    public String totalCount;
    public String limit;
    public String mergeId;
    public String productLogo;
    public String productName;
    public String groupPrice;
    public String originalPrice;
    public String rebate;
    public String totalNum;
    public String productId;
}
