/*
 * Single-field holder for fee1, listed by GoodsItemModel.feeList.
 */
package com.talbedor.app.model;

public class FeeModel {
    public String fee1;
}
