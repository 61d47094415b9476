/*
 * Selection result: a state, a submitDo flag, payMoney and a list of SelectMsgModel messages.
 */
package com.talbedor.app.model;

import java.util.List;

public class ItemSelectedModel {
    public String state;
    public boolean submitDo;
    public String  payMoney;
    public List<SelectMsgModel> msg;
}
