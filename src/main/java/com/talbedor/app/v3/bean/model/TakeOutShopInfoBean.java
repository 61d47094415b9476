/*
 * Wraps a list of take-out shop entries under records; the list is null until set.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class TakeOutShopInfoBean {

    private List<TakeOutShopInfoModeV3> records;

    public List<TakeOutShopInfoModeV3> getRecords() {
        return records;
    }

    public void setRecords(List<TakeOutShopInfoModeV3> records) {
        this.records = records;
    }
}
