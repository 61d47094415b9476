/*
 * Pairs an int status, 0 when unset, with a picture string; both pass through getters and setters
 * unchanged.
 */
package com.talbedor.app.v3.bean.model;

public class FruitMonthHomeGroupDataModelV3 {

    private int status;
    private String pic;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
