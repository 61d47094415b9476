/*
 * Paged list of HomeRecyclerModel shop cards together with its paging parameters, all private
 * behind plain accessors.
 */
package com.talbedor.app.model;

import java.util.List;

public class LikeGoodsModel {
    /**
     * The paging values are primitive ints, so a missing key reads as 0.
     */
    private int page;
    private int typeID;
    private int orderby;
    private int max;
    /**
     * getList hands out the stored reference, so a caller's changes alter this object's list; the
     * list is null until it is set or deserialized.
     */
    private List<HomeRecyclerModel> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public int getOrderby() {
        return orderby;
    }

    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public List<HomeRecyclerModel> getList() {
        return list;
    }

    public void setList(List<HomeRecyclerModel> list) {
        this.list = list;
    }
}
