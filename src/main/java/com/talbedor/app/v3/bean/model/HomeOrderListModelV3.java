/*
 * Holds one order's id, status, distance and receive time as a mutable bean with no logic. Each
 * getter returns what its setter last stored, and fields start as 0 or null until set.
 */
package com.talbedor.app.v3.bean.model;

public class HomeOrderListModelV3 {

    private int id;
    private int status;
    private String distance;
    private String receiveTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }
}
