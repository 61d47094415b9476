/*
 * Public fields for a refund: a flag, the amount returned as text, and a tip.
 */
package com.talbedor.app.model;

public class RefundDetailModel {

    public boolean flag_refund;
    public String real_return_money;
    public String tip;
}
