/*
 * Holds a single picture string, set once by the constructor.
 */
package com.talbedor.app.bean;

public class ProductslistBean {

    private String pic;

    public ProductslistBean(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }
}
