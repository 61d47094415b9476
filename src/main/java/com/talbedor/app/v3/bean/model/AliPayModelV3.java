/*
 * Holds two strings, aliData and outTradeNo, with plain getters and setters and no checks.
 */
package com.talbedor.app.v3.bean.model;

public class AliPayModelV3 {

    private String aliData;
    private String outTradeNo;

    public String getAliData() {
        return aliData;
    }

    public void setAliData(String aliData) {
        this.aliData = aliData;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
