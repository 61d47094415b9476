/*
 * Serializable detail of one delivery order as read from the server: identity and status codes,
 * sender and receiver contacts, fees, stops and driver position. Nearly every field is private
 * behind a plain getter and setter pair that does no checking or conversion. The public fields
 * speedState and addresses are the exceptions. Status codes, fees and coordinates stay strings,
 * while distance and the three permission flags are primitives that fall back to 0.0 and false
 * when missing.
 */
package com.talbedor.app.model;

import java.io.Serializable;
import java.util.List;

public class DeliveryInfoModel implements Serializable {
    private String id;                       //订单ID
    private String no;                     //订单编号
    private String time;                   //下单时间
    private String state;                  //订单状态
    private String refundState;            //订单退款状态(-1：未申请；1:申请中；2:已退款；3:审核拒绝
    /**
     * Primitive booleans default to false, so a missing key reads as not refundable, not
     * commentable and, for canPay, not payable.
     */
    private boolean canRefund;             //是否可以退换  true 可以 false 不可以
    private boolean canComment;            //是否可以评价  true 可以 false 不可以
    private String collectTime;            //收货时间
    private String expectTime;             //预计配送时间
    private String realname;               //发货方姓名
    private String tel;                    //发货方号码
    private String realname2;              //收货方姓名
    private String tel2;                   //收货方号码
    private String sendType;  //配送方式 0自己配送 1代理配送 2平台代理
    /**
     * Primitive double, so a missing value reads as 0.0 and cannot be told apart from a real zero
     * distance.
     */
    private double distance;               //距离
    private String weight;
    private String ps;                   //跑腿费
    private boolean canPay;              //是否可以付款
    private String carry;                //搬运费
    private String stateDes;
    // 0：需要；1：不需要 冷链运输
    public String speedState;
    private String back;
    private String cart;
    private String money;
    /**
     * Holds the order's stops as DeliveryAddressModel entries; it is null when the JSON omits the
     * key.
     */
    public List<DeliveryAddressModel> addresses;
    /**
     * 送货员电话
     */
    private String driverTel;
    private String driverName;
    private String driverLogo;
    /**
     * Driver coordinates are strings and must be parsed before any numeric use.
     */
    private String driverLa;
    private String driverLo;
    private String  serviceTel;


    /**
     * Each accessor only reads or writes its field. Gson fills private fields by reflection, not
     * through these setters.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the refund code as a string, so compare it with string equality, for example against
     * "-1", not as an integer.
     */
    public String getRefundState() {
        return refundState;
    }

    public void setRefundState(String refundState) {
        this.refundState = refundState;
    }

    public String getStateDes() {
        return stateDes;
    }

    public void setStateDes(String stateDes) {
        this.stateDes = stateDes;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isCanPay() {
        return canPay;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }

    public boolean isCanRefund() {
        return canRefund;
    }

    public void setCanRefund(boolean canRefund) {
        this.canRefund = canRefund;
    }

    public boolean isCanComment() {
        return canComment;
    }

    public void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getRealname2() {
        return realname2;
    }

    public void setRealname2(String realname2) {
        this.realname2 = realname2;
    }

    public String getTel2() {
        return tel2;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    /**
     * The delivery mode is kept as a string, so compare it with equals rather than ==.
     */
    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * ps, carry and money are amounts held as strings; convert them before adding up totals.
     */
    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getCarry() {
        return carry;
    }

    public void setCarry(String carry) {
        this.carry = carry;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getCart() {
        return cart;
    }

    public void setCart(String cart) {
        this.cart = cart;
    }


    public String getDriverLogo() {
        return driverLogo;
    }

    public void setDriverLogo(String driverLogo) {
        this.driverLogo = driverLogo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverTel() {
        return driverTel;
    }

    public void setDriverTel(String driverTel) {
        this.driverTel = driverTel;
    }

    public String getDriverLo() {
        return driverLo;
    }

    public void setDriverLo(String driverLo) {
        this.driverLo = driverLo;
    }

    public String getDriverLa() {
        return driverLa;
    }

    public void setDriverLa(String driverLa) {
        this.driverLa = driverLa;
    }

    /**
     * Returns whatever the server sent, which can be null when the key is absent.
     */
    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }
}
