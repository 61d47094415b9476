/*
 * Models one product entry as parsed; all fields but flag and isMembers are strings, so counts and
 * prices need parsing.
 */
package com.talbedor.app.model;

public class CollageMegroModel {

    private String productId;
    private String productName;
    private String productLogo;
    private String groupPrice;
    private String originalPrice;
    private String totalCount;
    private String totalNum;
    private boolean flag;
    private int isMembers;
    /**
     * userLogo is public with no getter, so callers read the field directly.
     */
    public String userLogo;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductLogo() {
        return productLogo;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Returns the raw int despite its is- prefix; callers compare it to a value themselves.
     */
    public int isIsMembers() {
        return isMembers;
    }
}
