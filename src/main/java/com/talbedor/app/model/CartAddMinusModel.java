/*
 * Result of changing a cart quantity: the updated CartsModel, plus a limit, a state and a numeric
 * code.
 */
package com.talbedor.app.model;

import com.talbedor.app.model.carts.CartsModel;

public class CartAddMinusModel {
    public CartsModel data;     //购车数据
    public String limitBuyCount; //限购数量
    public String state;	   //状态
    public int code;
}
