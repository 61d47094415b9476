/*
 * Wraps one public shopProperty string, null until assigned.
 */
package com.talbedor.app.model;

public class ShopPropertyItemModel {

    public String shopProperty;
}
