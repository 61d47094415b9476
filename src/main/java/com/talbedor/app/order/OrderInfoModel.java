/*
 * Mutable holder for one order's details: scalar values for its state, number, times, payment,
 * notes and flags, plus nested objects for address, driver, shop, fee breakdown, share data, shop
 * activities and products. Every getter returns the field as stored, and every setter assigns
 * without checking or copying, so nulls, empty strings and negative numbers pass straight through.
 * Only ShareInfoModel and FruitRedpacketInfo implement Serializable. The outer class and the other
 * nested classes do not, so Java serialization of a whole OrderInfoModel throws
 * NotSerializableException.
 */
package com.talbedor.app.order;

import java.io.Serializable;
import java.util.List;

public class OrderInfoModel {

    /**
     * state is text while orderstate and funState are ints; each is set on its own and nothing
     * here keeps them in step.
     */
    private String state;
    private String no;
    /**
     * creatTime and expectTime are stored as given with no parsing or format check, so comparing
     * them as times needs parsing first.
     */
    private String creatTime;
    private String expectTime;
    /**
     * An unset payType reads 0, the same as an explicit 0; the same holds for receveType,
     * orderstate and funState.
     */
    private int payType;
    private String ps;
    private int receveType;
    private int orderstate;
    private int funState;
    /**
     * A long, so values above 2,147,483,647 fit; no unit or range is checked here.
     */
    private long afterTime;
    /**
     * packetState is a String, so any test on it compares text, and an absent value is null rather
     * than false.
     */
    private String packetState;
    private String limitBuyProductMsg;
    /**
     * Money values in this class, here and throughout FeeInf, are Strings, so sums need parsing
     * first. BigDecimal keeps 0.1 + 0.2 at 0.3, where double gives 0.30000000000000004.
     */
    private String redPacketMoney;
    /**
     * weight and distance are text too, with no unit stored alongside.
     */
    private String weight;
    private String distance;
    private String explain;
    /**
     * Primitive booleans start false, so a flag that was never set can't be told apart from an
     * explicit false.
     */
    private boolean canComment;
    private boolean canRefund;
    /**
     * canRefund and canRefundFlag are separate fields with separate accessors; setting one never
     * changes the other.
     */
    private boolean canRefundFlag;
    private boolean newUserZoneCanPayState;
    /**
     * The nested objects start null; each needs a null check before its fields are read.
     */
    private AddressInf addressInf;
    private DriverInf driverInf;
    private ShopInf shopInf;
    private FeeInf feeInf;
    private ShareInfoModel shareInfo;
    /**
     * setActives and setProducts store the caller's list itself, not a copy, so later changes to
     * that list show through the getters; a null list stays null.
     */
    private List<OrderInfoShopActivity> actives;
    private List<OrderInfoProduct> products;

    public String getState() {
        return state;
    }

    /**
     * Setters assign without trimming, validation or change notification; null and empty strings
     * pass through as given.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public int getReceveType() {
        return receveType;
    }

    public void setReceveType(int receveType) {
        this.receveType = receveType;
    }

    public int getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(int orderstate) {
        this.orderstate = orderstate;
    }

    public int getFunState() {
        return funState;
    }

    public void setFunState(int funState) {
        this.funState = funState;
    }

    public long getAfterTime() {
        return afterTime;
    }

    public void setAfterTime(long afterTime) {
        this.afterTime = afterTime;
    }

    public String getPacketState() {
        return packetState;
    }

    public void setPacketState(String packetState) {
        this.packetState = packetState;
    }

    public String getLimitBuyProductMsg() {
        return limitBuyProductMsg;
    }

    public void setLimitBuyProductMsg(String limitBuyProductMsg) {
        this.limitBuyProductMsg = limitBuyProductMsg;
    }

    public String getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(String redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public boolean isCanComment() {
        return canComment;
    }

    public void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    public boolean isCanRefund() {
        return canRefund;
    }

    public void setCanRefund(boolean canRefund) {
        this.canRefund = canRefund;
    }

    public boolean isCanRefundFlag() {
        return canRefundFlag;
    }

    public void setCanRefundFlag(boolean canRefundFlag) {
        this.canRefundFlag = canRefundFlag;
    }

    public boolean isNewUserZoneCanPayState() {
        return newUserZoneCanPayState;
    }

    public void setNewUserZoneCanPayState(boolean newUserZoneCanPayState) {
        this.newUserZoneCanPayState = newUserZoneCanPayState;
    }

    public AddressInf getAddressInf() {
        return addressInf;
    }

    public void setAddressInf(AddressInf addressInf) {
        this.addressInf = addressInf;
    }

    public DriverInf getDriverInf() {
        return driverInf;
    }

    public void setDriverInf(DriverInf driverInf) {
        this.driverInf = driverInf;
    }

    public ShopInf getShopInf() {
        return shopInf;
    }

    public void setShopInf(ShopInf shopInf) {
        this.shopInf = shopInf;
    }

    public FeeInf getFeeInf() {
        return feeInf;
    }

    public void setFeeInf(FeeInf feeInf) {
        this.feeInf = feeInf;
    }

    public ShareInfoModel getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfoModel shareInfo) {
        this.shareInfo = shareInfo;
    }

    public List<OrderInfoShopActivity> getActives() {
        return actives;
    }

    public void setActives(List<OrderInfoShopActivity> actives) {
        this.actives = actives;
    }

    public List<OrderInfoProduct> getProducts() {
        return products;
    }

    public void setProducts(List<OrderInfoProduct> products) {
        this.products = products;
    }

    /**
     * Three text fields plus two floats, la and lo; an OrderInfoModel holds at most one of these.
     */
    public static class AddressInf {

        private String realname;
        private String tel;
        private String address;
        /**
         * A float keeps about seven significant digits: a value near 116 is held in steps of about
         * 0.0000076, so longer decimal inputs are rounded when stored.
         */
        private float la;
        private float lo;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public float getLa() {
            return la;
        }

        public void setLa(float la) {
            this.la = la;
        }

        public float getLo() {
            return lo;
        }

        public void setLo(float lo) {
            this.lo = lo;
        }
    }

    /**
     * Same float layout as AddressInf under driver-prefixed names, without an address field;
     * driverLa and driverLo lose precision the same way.
     */
    public static class DriverInf {

        private String driverName;
        private String driverTel;
        private float driverLa;
        private float driverLo;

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

        public float getDriverLa() {
            return driverLa;
        }

        public void setDriverLa(float driverLa) {
            this.driverLa = driverLa;
        }

        public float getDriverLo() {
            return driverLo;
        }

        public void setDriverLo(float driverLo) {
            this.driverLo = driverLo;
        }
    }

    /**
     * shopLogo is kept as the text given; nothing here loads or checks it. shopLa and shopLo are
     * floats with the same precision limit.
     */
    public static class ShopInf {

        private String shopName;
        private String shopLogo;
        private String shopTel;
        private float shopLa;
        private float shopLo;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopTel() {
            return shopTel;
        }

        public void setShopTel(String shopTel) {
            this.shopTel = shopTel;
        }

        public float getShopLa() {
            return shopLa;
        }

        public void setShopLa(float shopLa) {
            this.shopLa = shopLa;
        }

        public float getShopLo() {
            return shopLo;
        }

        public void setShopLo(float shopLo) {
            this.shopLo = shopLo;
        }
    }

    /**
     * Charges are separate strings. Nothing here adds base_fee, over_distance_fee, over_weight_fee
     * and pack_fee or relates them to fee, discountMoney or payMoney, so any total is the caller's
     * to compute.
     */
    public static class FeeInf {

        private boolean bline;
        private String fee;
        private String base_fee;
        private String over_distance_fee;
        private String over_weight_fee;
        private String pack_fee;
        private String discountMoney;
        private String payMoney;

        /**
         * The boolean bline is read through getBline, not through an is-prefixed getter like the
         * outer class's flags.
         */
        public boolean getBline() {
            return bline;
        }

        public void setBline(boolean bline) {
            this.bline = bline;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getBase_fee() {
            return base_fee;
        }

        public void setBase_fee(String base_fee) {
            this.base_fee = base_fee;
        }

        public String getOver_distance_fee() {
            return over_distance_fee;
        }

        public void setOver_distance_fee(String over_distance_fee) {
            this.over_distance_fee = over_distance_fee;
        }

        public String getOver_weight_fee() {
            return over_weight_fee;
        }

        public void setOver_weight_fee(String over_weight_fee) {
            this.over_weight_fee = over_weight_fee;
        }

        public String getPack_fee() {
            return pack_fee;
        }

        public void setPack_fee(String pack_fee) {
            this.pack_fee = pack_fee;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }
    }

    /**
     * Serializable on its own, so a ShareInfoModel can be written with Java serialization apart
     * from the order. With no serialVersionUID declared, adding or removing a field changes the
     * computed id, and data written before can no longer be read back.
     */
    public static class ShareInfoModel implements Serializable {

        private String shareId;
        private String title;
        private String content;
        private String logo;

        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    /**
     * Getters only, with no setter or constructor, so its fields change only by reflection and
     * otherwise read false or null.
     */
    public static class FruitRedpacketInfo implements Serializable {

        private boolean fruitRedpacketState;
        /**
         * Like the other money values, fruitRedpacketReleaseMoney is a String; fruitRedpacketType
         * is text too, unlike receveType.
         */
        private String fruitRedpacketReleaseMoney;
        private String fruitRedpacketName;
        private String fruitRedpacketType;

        public boolean isFruitRedpacketState() {
            return fruitRedpacketState;
        }

        public String getFruitRedpacketReleaseMoney() {
            return fruitRedpacketReleaseMoney;
        }

        public String getFruitRedpacketName() {
            return fruitRedpacketName;
        }

        public String getFruitRedpacketType() {
            return fruitRedpacketType;
        }
    }

    /**
     * One shape serves both the order-level actives list and OrderInfoProduct.active, so a field
     * added here appears in both uses.
     */
    public static class OrderInfoShopActivity {

        private String type;
        private String name;
        /**
         * cutPrice is text, and nothing here subtracts it from any price.
         */
        private String cutPrice;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCutPrice() {
            return cutPrice;
        }

        public void setCutPrice(String cutPrice) {
            this.cutPrice = cutPrice;
        }
    }

    /**
     * price and memberPrice are separate strings; nothing here chooses which one applies to the
     * product.
     */
    public static class OrderInfoProduct {

        private String id;
        private String name;
        private String logo;
        private String price;
        private String memberPrice;
        /**
         * No bound is enforced on count, and a line total is the caller's work: price "2.50"
         * parsed and multiplied by count 3 gives 7.50.
         */
        private int count;
        private int state;
        /**
         * isShow is an int, not a boolean, so tests on it compare numbers; unset, it reads 0.
         */
        private int isShow;
        /**
         * Null unless set; unlike the actives list, this holds a single entry.
         */
        private OrderInfoShopActivity active;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public OrderInfoShopActivity getActive() {
            return active;
        }

        public void setActive(OrderInfoShopActivity active) {
            this.active = active;
        }
    }
}
