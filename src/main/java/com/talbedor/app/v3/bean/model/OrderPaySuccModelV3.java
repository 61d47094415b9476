/*
 * Carries the outcome of a paid order as plain fields with getters and setters, with no logic or
 * checks of its own. Each value is whatever a caller last set, so unset object fields stay null
 * and unset ints stay 0. The activity, osrd and card parts reuse ActivityLotteryModelV3 and nested
 * classes of OrderDetailsModelV3, so changing those types changes what this model holds.
 */
package com.talbedor.app.v3.bean.model;

public class OrderPaySuccModelV3 {

    private int orderId;
    private int payType;
    /**
     * Held as text rather than a number, so it is passed on unparsed; any arithmetic on it needs a
     * parse that can fail on non-numeric text.
     */
    private String payMoney;
    private int payBean;
    private String pic;
    private ActivityLotteryModelV3 effectiveActivity;
    private OrderDetailsModelV3.OsrdBean osrd;
    private OrderDetailsModelV3.UserCardDto userCardDto;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public int getPayBean() {
        return payBean;
    }

    public void setPayBean(int payBean) {
        this.payBean = payBean;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public ActivityLotteryModelV3 getEffectiveActivity() {
        return effectiveActivity;
    }

    public void setEffectiveActivity(ActivityLotteryModelV3 effectiveActivity) {
        this.effectiveActivity = effectiveActivity;
    }

    public OrderDetailsModelV3.OsrdBean getOsrd() {
        return osrd;
    }

    public void setOsrd(OrderDetailsModelV3.OsrdBean osrd) {
        this.osrd = osrd;
    }

    public OrderDetailsModelV3.UserCardDto getUserCardDto() {
        return userCardDto;
    }

    public void setUserCardDto(OrderDetailsModelV3.UserCardDto userCardDto) {
        this.userCardDto = userCardDto;
    }
}
