/*
 * Models the full detail of one order. It holds identifiers, shop info, pay amounts and int
 * counts, discounts and fees as text, delivery contact and timing text, pick-up codes, driver
 * info, int status flags, and four nested parts for the fee rule, the share object, the member
 * card and the product lines. OrderDetailsListModelV3 extends the nested OsrdBean and UserCardDto
 * without changes, so members added here appear there too. Every accessor stores or returns the
 * field as is, with no validation, formatting or computed totals.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class OrderDetailsModelV3 {

    /**
     * orderId and orderCombineId are separate ints. Setting one never touches the other, and each
     * reads 0 until set.
     */
    private int orderId;
    private int orderCombineId;
    /**
     * no is held as a String, so any leading zeros or letters in it are kept unchanged.
     */
    private String no;
    /**
     * shopId is an int, and the shop's name, logo and tel are independent strings. The bean does
     * not look any of them up from the id.
     */
    private int shopId;
    private String shopName;
    private String shopLogo;
    private String shopTel;
    private String mainTitle;
    /**
     * createTime is text and is returned exactly as set; no date parsing happens here.
     */
    private String createTime;
    /**
     * payType is an int code with no range check, and an unset value reads as 0.
     */
    private int payType;
    /**
     * payPrice is text while payBean, integral and smallGreenBeans are ints, so they cannot be
     * added together without converting payPrice first.
     */
    private String payPrice;
    private int payBean;
    private int integral;
    private int smallGreenBeans;
    /**
     * The discount, fee and saving amounts here are all strings, each null until set. The bean
     * never sums them or checks them against payPrice.
     */
    private String deductionMoney;
    private String couponAmount;
    private String shopDiscountAmount;
    private String packFee;
    private String economize;
    /**
     * remark, address, consignee and tel are free text with no format checks.
     */
    private String remark;
    private String address;
    private String consignee;
    private String tel;
    /**
     * receiverType is an int while showDriverType is a String, so the two cannot be compared
     * directly.
     */
    private int receiverType;
    private String showDriverType;
    /**
     * The time fields are separate strings, and nothing here orders them or fills one from
     * another.
     */
    private String expectDelivetTime;
    private String logisticsTime;
    private String pickUpTime;
    /**
     * pickCord and pickTwoCord are independent strings, so setting one leaves the other null if it
     * was never set.
     */
    private String pickCord;
    private String pickTwoCord;
    /**
     * driverName and driverTel are text and are null until set.
     */
    private String driverName;
    private String driverTel;
    /**
     * beanGivingState is an int and beanGivingTip a separate string; the bean does not derive the
     * tip from the state.
     */
    private int beanGivingState;
    private String beanGivingTip;
    /**
     * isCancel, isPayOn, isRefund and isOneMoreOrder are ints, not booleans, so any value is
     * stored and an unset flag reads as 0.
     */
    private int isCancel;
    private int isPayOn;
    private int isRefund;
    private int isOneMoreOrder;
    /**
     * This is order-level refund text, kept apart from each product line's weightRefundRemark.
     */
    private String weightRefundText;
    /**
     * The nested parts stay null until their setters run. Getters hand back the same object, so
     * edits made through them change this order.
     */
    private FeeRuleDtoBean feeRuleDto;
    private OsrdBean osrd;
    private UserCardDto userCardDto;
    /**
     * getProductDetailDtos returns the stored list itself and returns null unchanged, so iterating
     * an order whose lines were never set needs a null check.
     */
    private List<ProductDetailDtosBean> productDetailDtos;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderCombineId() {
        return orderCombineId;
    }

    public void setOrderCombineId(int orderCombineId) {
        this.orderCombineId = orderCombineId;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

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

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public int getPayBean() {
        return payBean;
    }

    public void setPayBean(int payBean) {
        this.payBean = payBean;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getSmallGreenBeans() {
        return smallGreenBeans;
    }

    public void setSmallGreenBeans(int smallGreenBeans) {
        this.smallGreenBeans = smallGreenBeans;
    }

    public String getDeductionMoney() {
        return deductionMoney;
    }

    public void setDeductionMoney(String deductionMoney) {
        this.deductionMoney = deductionMoney;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getShopDiscountAmount() {
        return shopDiscountAmount;
    }

    public void setShopDiscountAmount(String shopDiscountAmount) {
        this.shopDiscountAmount = shopDiscountAmount;
    }

    public String getPackFee() {
        return packFee;
    }

    public void setPackFee(String packFee) {
        this.packFee = packFee;
    }

    public String getEconomize() {
        return economize;
    }

    public void setEconomize(String economize) {
        this.economize = economize;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getReceiverType() {
        return receiverType;
    }

    public void setReceiverType(int receiverType) {
        this.receiverType = receiverType;
    }

    public String getShowDriverType() {
        return showDriverType;
    }

    public void setShowDriverType(String showDriverType) {
        this.showDriverType = showDriverType;
    }

    public String getExpectDelivetTime() {
        return expectDelivetTime;
    }

    public void setExpectDelivetTime(String expectDelivetTime) {
        this.expectDelivetTime = expectDelivetTime;
    }

    public String getLogisticsTime() {
        return logisticsTime;
    }

    public void setLogisticsTime(String logisticsTime) {
        this.logisticsTime = logisticsTime;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public String getPickCord() {
        return pickCord;
    }

    public void setPickCord(String pickCord) {
        this.pickCord = pickCord;
    }

    public String getPickTwoCord() {
        return pickTwoCord;
    }

    public void setPickTwoCord(String pickTwoCord) {
        this.pickTwoCord = pickTwoCord;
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

    public int getBeanGivingState() {
        return beanGivingState;
    }

    public void setBeanGivingState(int beanGivingState) {
        this.beanGivingState = beanGivingState;
    }

    public String getBeanGivingTip() {
        return beanGivingTip;
    }

    public void setBeanGivingTip(String beanGivingTip) {
        this.beanGivingTip = beanGivingTip;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public int getIsPayOn() {
        return isPayOn;
    }

    public void setIsPayOn(int isPayOn) {
        this.isPayOn = isPayOn;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    public int getIsOneMoreOrder() {
        return isOneMoreOrder;
    }

    public void setIsOneMoreOrder(int isOneMoreOrder) {
        this.isOneMoreOrder = isOneMoreOrder;
    }

    public String getWeightRefundText() {
        return weightRefundText;
    }

    public void setWeightRefundText(String weightRefundText) {
        this.weightRefundText = weightRefundText;
    }

    public FeeRuleDtoBean getFeeRuleDto() {
        return feeRuleDto;
    }

    public void setFeeRuleDto(FeeRuleDtoBean feeRuleDto) {
        this.feeRuleDto = feeRuleDto;
    }

    public OsrdBean getOsrd() {
        return osrd;
    }

    public void setOsrd(OsrdBean osrd) {
        this.osrd = osrd;
    }

    public UserCardDto getUserCardDto() {
        return userCardDto;
    }

    public void setUserCardDto(UserCardDto userCardDto) {
        this.userCardDto = userCardDto;
    }

    public List<ProductDetailDtosBean> getProductDetailDtos() {
        return productDetailDtos;
    }

    public void setProductDetailDtos(List<ProductDetailDtosBean> productDetailDtos) {
        this.productDetailDtos = productDetailDtos;
    }

    /**
     * FeeRuleDtoBean is a static nested fee breakdown. Its money and measurement fields are
     * strings, premiumPrice is a double, and feeRule is a list of text lines.
     */
    public static class FeeRuleDtoBean {

        /**
         * fee, baseFee and discountFee are stored independently, and the bean does not compute fee
         * from the other two.
         */
        private String fee;
        private String baseFee;
        private String discountFee;
        /**
         * distance and weight are text, so any unit text in them is kept as given.
         */
        private String distance;
        private String weight;
        /**
         * overDistanceFee and overWeightFee are also strings, each null until set.
         */
        private String overDistanceFee;
        private String overWeightFee;
        /**
         * Unlike the other fee fields, premiumPrice is a double, so it reads 0.0 rather than null
         * when never set.
         */
        private double premiumPrice;
        /**
         * feeRule is returned by reference, so a caller that adds lines changes this fee rule.
         */
        private List<String> feeRule;

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getBaseFee() {
            return baseFee;
        }

        public void setBaseFee(String baseFee) {
            this.baseFee = baseFee;
        }

        public String getDiscountFee() {
            return discountFee;
        }

        public void setDiscountFee(String discountFee) {
            this.discountFee = discountFee;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getOverDistanceFee() {
            return overDistanceFee;
        }

        public void setOverDistanceFee(String overDistanceFee) {
            this.overDistanceFee = overDistanceFee;
        }

        public String getOverWeightFee() {
            return overWeightFee;
        }

        public void setOverWeightFee(String overWeightFee) {
            this.overWeightFee = overWeightFee;
        }

        public double getPremiumPrice() {
            return premiumPrice;
        }

        public void setPremiumPrice(double premiumPrice) {
            this.premiumPrice = premiumPrice;
        }

        public List<String> getFeeRule() {
            return feeRule;
        }

        public void setFeeRule(List<String> feeRule) {
            this.feeRule = feeRule;
        }
    }

    /**
     * OrderDetailsListModelV3.OsrdBean extends this class, so changes to its fields or accessors
     * also change that subclass.
     */
    public static class OsrdBean {

        /**
         * state is a boolean read through isState, and it defaults to false.
         */
        private boolean state;
        /**
         * shareId is a String, not an int, so it is kept exactly as given.
         */
        private String shareId;
        private String shareLogo;
        private String title;

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public String getShareLogo() {
            return shareLogo;
        }

        public void setShareLogo(String shareLogo) {
            this.shareLogo = shareLogo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * OrderDetailsListModelV3.UserCardDto also extends this class unchanged. pic and picName are
     * independent strings.
     */
    public static class UserCardDto {

        private String pic;
        private String picName;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPicName() {
            return picName;
        }

        public void setPicName(String picName) {
            this.picName = picName;
        }
    }

    /**
     * One product line of the order, static nested so it can be created on its own.
     */
    public static class ProductDetailDtosBean {

        private int id;
        private String name;
        private String pic;
        /**
         * price is a double, unlike the order's String amounts, so summing line prices as doubles
         * can show binary rounding. For example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double price;
        /**
         * integral is an int per line, separate from the order-level integral.
         */
        private int integral;
        /**
         * quantity and refundNum are independent ints. For example, quantity 3 with refundNum 1 is
         * stored as given, and nothing here derives the 2 not refunded or checks that refundNum
         * stays within quantity.
         */
        private int quantity;
        private int refundNum;
        /**
         * spec and attributes are plain text, stored without splitting.
         */
        private String spec;
        private String attributes;
        private String weightRefundRemark;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getRefundNum() {
            return refundNum;
        }

        public void setRefundNum(int refundNum) {
            this.refundNum = refundNum;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getAttributes() {
            return attributes;
        }

        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }

        public String getWeightRefundRemark() {
            return weightRefundRemark;
        }

        public void setWeightRefundRemark(String weightRefundRemark) {
            this.weightRefundRemark = weightRefundRemark;
        }
    }
}
