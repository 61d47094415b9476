/*
 * Mutable data tree for a cart or order summary. The top level holds two int flags and an
 * OrderDtoBean, which carries text totals, an address and one OrderShopDtoListBean per shop. Each
 * shop entry holds its fee rule, free-fee products, a GivingBean, coupon lists, product lines and
 * time options, with one chosen TimeListBean kept beside them. Every class is a plain bean:
 * setters store references and getters hand them back unchanged, so no total is recomputed and
 * lists are shared with whoever holds them. Unset objects and lists are null, numbers are 0 and
 * booleans are false.
 */
package com.talbedor.app.v3.bean.model;

import java.io.Serializable;
import java.util.List;

/**
 * isPick and pickCouponStatus are ints rather than booleans, so any value can be stored and an
 * unset one reads as 0.
 */
public class ShopCartDataModelaV3 {

    private int isPick;
    private int pickCouponStatus;
    /**
     * Null until setOrderDto is called, so a chain such as getOrderDto().getAddress() throws
     * NullPointerException on an unfilled model.
     */
    private OrderDtoBean orderDto;

    public int getIsPick() {
        return isPick;
    }

    public void setIsPick(int isPick) {
        this.isPick = isPick;
    }

    public int getPickCouponStatus() {
        return pickCouponStatus;
    }

    public void setPickCouponStatus(int pickCouponStatus) {
        this.pickCouponStatus = pickCouponStatus;
    }

    /**
     * Returns the stored instance, so setters called on it change this model directly.
     */
    public OrderDtoBean getOrderDto() {
        return orderDto;
    }

    public void setOrderDto(OrderDtoBean orderDto) {
        this.orderDto = orderDto;
    }

    /**
     * Order-wide view. All money totals are Strings that are stored and returned as given, and
     * none is computed from orderShopDtoList, so changing a shop's payMoney through its setter
     * leaves payMoneyAll as it was.
     */
    public static class OrderDtoBean {

        /**
         * Three separate text messages, stored and returned unchanged; each is null when not set.
         */
        private String addressTips;
        private String tips;
        private String rechargeTip;
        /**
         * pickShopAddress and pickShopDistance are text, and the distance is not a number here, so
         * sorting by it needs parsing.
         */
        private String pickShopAddress;
        private String pickShopDistance;
        /**
         * The totals are text, so summing or comparing them needs parsing. For example, new
         * BigDecimal("12.50").add(new BigDecimal("3.00")) gives 15.50, while passing an unset null
         * value to the BigDecimal constructor throws.
         */
        private String moneyAll;
        private String feeAll;
        private String overWeightFeeAll;
        private String overDistanceFeeAll;
        private String packFeeAll;
        private String disCountMoneyAll;
        private String payMoneyAll;
        /**
         * combinButtonState is a primitive boolean, so an unset value reads as false rather than
         * as missing.
         */
        private boolean combinButtonState;
        /**
         * Null until set. Its three fields are independent strings.
         */
        private AddressBean address;
        /**
         * One entry per shop. The list may be null, and its order is the order it was set in,
         * since nothing here sorts it.
         */
        private List<OrderShopDtoListBean> orderShopDtoList;

        public String getAddressTips() {
            return addressTips;
        }

        public void setAddressTips(String addressTips) {
            this.addressTips = addressTips;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getRechargeTip() {
            return rechargeTip;
        }

        public void setRechargeTip(String rechargeTip) {
            this.rechargeTip = rechargeTip;
        }

        public String getPickShopAddress() {
            return pickShopAddress;
        }

        public void setPickShopAddress(String pickShopAddress) {
            this.pickShopAddress = pickShopAddress;
        }

        public String getPickShopDistance() {
            return pickShopDistance;
        }

        public void setPickShopDistance(String pickShopDistance) {
            this.pickShopDistance = pickShopDistance;
        }

        public String getMoneyAll() {
            return moneyAll;
        }

        public void setMoneyAll(String moneyAll) {
            this.moneyAll = moneyAll;
        }

        public String getFeeAll() {
            return feeAll;
        }

        public void setFeeAll(String feeAll) {
            this.feeAll = feeAll;
        }

        public String getOverWeightFeeAll() {
            return overWeightFeeAll;
        }

        public void setOverWeightFeeAll(String overWeightFeeAll) {
            this.overWeightFeeAll = overWeightFeeAll;
        }

        public String getOverDistanceFeeAll() {
            return overDistanceFeeAll;
        }

        public void setOverDistanceFeeAll(String overDistanceFeeAll) {
            this.overDistanceFeeAll = overDistanceFeeAll;
        }

        public String getPackFeeAll() {
            return packFeeAll;
        }

        public void setPackFeeAll(String packFeeAll) {
            this.packFeeAll = packFeeAll;
        }

        public String getDisCountMoneyAll() {
            return disCountMoneyAll;
        }

        public void setDisCountMoneyAll(String disCountMoneyAll) {
            this.disCountMoneyAll = disCountMoneyAll;
        }

        public String getPayMoneyAll() {
            return payMoneyAll;
        }

        public void setPayMoneyAll(String payMoneyAll) {
            this.payMoneyAll = payMoneyAll;
        }

        public boolean isCombinButtonState() {
            return combinButtonState;
        }

        public void setCombinButtonState(boolean combinButtonState) {
            this.combinButtonState = combinButtonState;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean.
         */
        public List<OrderShopDtoListBean> getOrderShopDtoList() {
            return orderShopDtoList;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up here too.
         */
        public void setOrderShopDtoList(List<OrderShopDtoListBean> orderShopDtoList) {
            this.orderShopDtoList = orderShopDtoList;
        }

        /**
         * address, realName and tel are free text with no format check; each is null until set.
         */
        public static class AddressBean {

            private String address;
            private String realName;
            private String tel;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

        /**
         * Per-shop slice of the order. It holds name, logo and note strings, per-shop money as a
         * mix of Strings and doubles, flags, and the nested objects and lists for fees, free-fee
         * products, giving, coupons, products and time options. Nothing derives one field from
         * another, so values set separately can disagree, such as fee here and feeRuleDto.fee.
         */
        public static class OrderShopDtoListBean {

            private int shopId;
            private String shopName;
            private String shopLogo;
            private String note;
            /**
             * fee, packFee and payMoney are text, unlike shopDiscountMoney and redpackPrice below,
             * which are doubles. Code mixing them must parse the strings first; for example,
             * Double.parseDouble("5.0") - 1.5 gives 3.5.
             */
            private String fee;
            private String fullTip;
            private String packFee;
            private String payMoney;
            /**
             * These doubles use binary floating point, so 0.1 + 0.2 evaluates to
             * 0.30000000000000004, and sums of them can show such digits unless formatted.
             */
            private double shopDiscountMoney;
            private double redpackPrice;
            /**
             * smallGreenBeans is an int, so fractional values cannot be stored. GivingBean.bean is
             * a separate int that nothing here keeps in step with it.
             */
            private int smallGreenBeans;
            private String deductionMoney;
            /**
             * This type is a boolean, unlike the int type fields elsewhere in this tree, so it has
             * only two states and reads false when unset.
             */
            private boolean type;
            /**
             * couponCanUsed here is separate from the same-named flag on each CouponsBean, and
             * nothing copies one to the other.
             */
            private boolean showDJQ;
            private boolean couponCanUsed;
            private FeeRuleDtoBean feeRuleDto;
            private FreeFeeProductInfoDtoBean freeFeeProductInfoDto;
            /**
             * The field and its accessors are named givingBeanDto while the type is GivingBean, so
             * code that looks the value up by name must use givingBeanDto.
             */
            private GivingBean givingBeanDto;
            /**
             * Holds one TimeListBean, the same type as the entries in the timeList of each
             * orderTimesDtos group, but nothing links them. Setting it neither checks that the
             * entry is in a list nor changes any list.
             */
            private OrderTimesDtosBean.TimeListBean selectTimeListBean;
            private List<ActivityShopsBean> activityShops;
            /**
             * Both coupon lists use CouponsBean, and a coupon's side depends only on which list
             * holds it. Nothing stops the same coupon object from sitting in both lists.
             */
            private List<CouponsBean> availableCoupons;
            private List<CouponsBean> notAvailableCoupons;
            private List<OrderProductDtoListBean> orderProductDtoList;
            private List<OrderTimesDtosBean> orderTimesDtos;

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

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getFullTip() {
                return fullTip;
            }

            public void setFullTip(String fullTip) {
                this.fullTip = fullTip;
            }

            public String getPackFee() {
                return packFee;
            }

            public void setPackFee(String packFee) {
                this.packFee = packFee;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
            }

            public double getShopDiscountMoney() {
                return shopDiscountMoney;
            }

            public void setShopDiscountMoney(double shopDiscountMoney) {
                this.shopDiscountMoney = shopDiscountMoney;
            }

            public double getRedpackPrice() {
                return redpackPrice;
            }

            public void setRedpackPrice(double redpackPrice) {
                this.redpackPrice = redpackPrice;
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

            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
            }

            public boolean isShowDJQ() {
                return showDJQ;
            }

            public void setShowDJQ(boolean showDJQ) {
                this.showDJQ = showDJQ;
            }

            public boolean isCouponCanUsed() {
                return couponCanUsed;
            }

            public void setCouponCanUsed(boolean couponCanUsed) {
                this.couponCanUsed = couponCanUsed;
            }

            /**
             * Null until set, so callers reading fee or feeRule from it need a null check first.
             */
            public FeeRuleDtoBean getFeeRuleDto() {
                return feeRuleDto;
            }

            public void setFeeRuleDto(FeeRuleDtoBean feeRuleDto) {
                this.feeRuleDto = feeRuleDto;
            }

            /**
             * Also null until set, and its productDtos list may itself be null.
             */
            public FreeFeeProductInfoDtoBean getFreeFeeProductInfoDto() {
                return freeFeeProductInfoDto;
            }

            public void setFreeFeeProductInfoDto(FreeFeeProductInfoDtoBean freeFeeProductInfoDto) {
                this.freeFeeProductInfoDto = freeFeeProductInfoDto;
            }

            public GivingBean getGivingBeanDto() {
                return givingBeanDto;
            }

            public void setGivingBeanDto(GivingBean givingBeanDto) {
                this.givingBeanDto = givingBeanDto;
            }

            public OrderTimesDtosBean.TimeListBean getSelectTimeListBean() {
                return selectTimeListBean;
            }

            /**
             * Stores the given reference, so a later setName or setValue on that TimeListBean also
             * changes what this shop holds as selected.
             */
            public void setSelectTimeListBean(OrderTimesDtosBean.TimeListBean selectTimeListBean) {
                this.selectTimeListBean = selectTimeListBean;
            }

            public List<ActivityShopsBean> getActivityShops() {
                return activityShops;
            }

            public void setActivityShops(List<ActivityShopsBean> activityShops) {
                this.activityShops = activityShops;
            }

            /**
             * Returns the live list, so callers that move a coupon between availableCoupons and
             * notAvailableCoupons must update both lists themselves.
             */
            public List<CouponsBean> getAvailableCoupons() {
                return availableCoupons;
            }

            public void setAvailableCoupons(List<CouponsBean> availableCoupons) {
                this.availableCoupons = availableCoupons;
            }

            public List<CouponsBean> getNotAvailableCoupons() {
                return notAvailableCoupons;
            }

            public void setNotAvailableCoupons(List<CouponsBean> notAvailableCoupons) {
                this.notAvailableCoupons = notAvailableCoupons;
            }

            /**
             * Returns the live product list; no count field on the shop mirrors its size.
             */
            public List<OrderProductDtoListBean> getOrderProductDtoList() {
                return orderProductDtoList;
            }

            public void setOrderProductDtoList(List<OrderProductDtoListBean> orderProductDtoList) {
                this.orderProductDtoList = orderProductDtoList;
            }

            public List<OrderTimesDtosBean> getOrderTimesDtos() {
                return orderTimesDtos;
            }

            public void setOrderTimesDtos(List<OrderTimesDtosBean> orderTimesDtos) {
                this.orderTimesDtos = orderTimesDtos;
            }

            /**
             * Fee breakdown held as doubles, with feeRule as a list of text lines. fee is stored,
             * not computed: with baseFee 3.0, overDistanceFee 1.0 and overWeightFee 0.5, it keeps
             * whatever value was set rather than 4.5.
             */
            public static class FeeRuleDtoBean {

                private double fee;
                private double baseFee;
                private double discountFee;
                private double distance;
                private double weight;
                private double overDistanceFee;
                private double overWeightFee;
                private double premiumPrice;
                /**
                 * Null until set. getFeeRule returns this same list, so edits through it change
                 * the bean.
                 */
                private List<String> feeRule;

                public double getFee() {
                    return fee;
                }

                public void setFee(double fee) {
                    this.fee = fee;
                }

                public double getBaseFee() {
                    return baseFee;
                }

                public void setBaseFee(double baseFee) {
                    this.baseFee = baseFee;
                }

                public double getDiscountFee() {
                    return discountFee;
                }

                public void setDiscountFee(double discountFee) {
                    this.discountFee = discountFee;
                }

                public double getDistance() {
                    return distance;
                }

                public void setDistance(double distance) {
                    this.distance = distance;
                }

                public double getWeight() {
                    return weight;
                }

                public void setWeight(double weight) {
                    this.weight = weight;
                }

                public double getOverDistanceFee() {
                    return overDistanceFee;
                }

                public void setOverDistanceFee(double overDistanceFee) {
                    this.overDistanceFee = overDistanceFee;
                }

                public double getOverWeightFee() {
                    return overWeightFee;
                }

                public void setOverWeightFee(double overWeightFee) {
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
             * Pairs its own discountFee with a list of FreeFeeProductBean entries that each carry
             * a discountFee too. The total is not summed from the list, so entries of 2.0 and 3.0
             * beside a total of 4.0 stay that way.
             */
            public static class FreeFeeProductInfoDtoBean {

                private double discountFee;
                private List<FreeFeeProductBean> productDtos;

                public double getDiscountFee() {
                    return discountFee;
                }

                public void setDiscountFee(double discountFee) {
                    this.discountFee = discountFee;
                }

                public List<FreeFeeProductBean> getProductDtos() {
                    return productDtos;
                }

                public void setProductDtos(List<FreeFeeProductBean> productDtos) {
                    this.productDtos = productDtos;
                }
            }

            /**
             * One product entry made of a picture string and a double discountFee. In this tree it
             * is held only through FreeFeeProductInfoDtoBean.productDtos.
             */
            public static class FreeFeeProductBean {

                private String productPic;
                private double discountFee;

                public String getProductPic() {
                    return productPic;
                }

                public void setProductPic(String productPic) {
                    this.productPic = productPic;
                }

                public double getDiscountFee() {
                    return discountFee;
                }

                public void setDiscountFee(double discountFee) {
                    this.discountFee = discountFee;
                }
            }

            /**
             * bean is an int count and details is free text; they default to 0 and null.
             */
            public static class GivingBean {

                private int bean;
                private String details;

                public int getBean() {
                    return bean;
                }

                public void setBean(int bean) {
                    this.bean = bean;
                }

                public String getDetails() {
                    return details;
                }

                public void setDetails(String details) {
                    this.details = details;
                }
            }

            /**
             * id is a String here, while shopId on the shop and coupon beans is an int, so
             * matching them needs a conversion, e.g. String.valueOf(12).equals("12").
             */
            public static class ActivityShopsBean {

                private String id;
                private String name;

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
            }

            /**
             * Serializable with no declared serialVersionUID, so Java computes one from the class
             * shape. Adding, removing or retyping a field changes that value, and copies
             * serialized earlier then fail to read back. All its fields are primitives or Strings,
             * so the whole object serializes.
             */
            public static class CouponsBean implements Serializable {

                /**
                 * id and userCouponId are separate ints. Nothing here relates them or checks
                 * shopId against the shop entry whose list holds the coupon.
                 */
                private int id;
                private int userCouponId;
                private int shopId;
                private String couponName;
                /**
                 * discount and couponMoney are text while limitMoney is a double, so comparing
                 * couponMoney with limitMoney needs Double.parseDouble first; "5" parses to 5.0.
                 */
                private String discount;
                private String couponMoney;
                private double limitMoney;
                private String limitUse;
                /**
                 * couponSource, couponState, isEffective and isOffLine are ints with no allowed
                 * range set here; an unset one reads as 0.
                 */
                private int couponSource;
                private int couponState;
                private int isEffective;
                private int isOffLine;
                private String couponExplain;
                private String couponRemark;
                private String remarks;
                /**
                 * Two pairs of begin and end times are kept apart: setting useBeginTime does not
                 * change useBeginTimeCoupon, nor the reverse, and all four are unparsed text.
                 */
                private String useBeginTime;
                private String useEndTime;
                private String useBeginTimeCoupon;
                private String useEndTimeCoupon;
                /**
                 * notUse and couponCanUsed are independent primitive flags, both false when unset,
                 * and nothing stops both being true at once.
                 */
                private boolean notUse;
                private boolean couponCanUsed;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getUserCouponId() {
                    return userCouponId;
                }

                public void setUserCouponId(int userCouponId) {
                    this.userCouponId = userCouponId;
                }

                public int getShopId() {
                    return shopId;
                }

                public void setShopId(int shopId) {
                    this.shopId = shopId;
                }

                public String getCouponName() {
                    return couponName;
                }

                public void setCouponName(String couponName) {
                    this.couponName = couponName;
                }

                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public String getCouponMoney() {
                    return couponMoney;
                }

                public void setCouponMoney(String couponMoney) {
                    this.couponMoney = couponMoney;
                }

                public double getLimitMoney() {
                    return limitMoney;
                }

                public void setLimitMoney(double limitMoney) {
                    this.limitMoney = limitMoney;
                }

                public String getLimitUse() {
                    return limitUse;
                }

                public void setLimitUse(String limitUse) {
                    this.limitUse = limitUse;
                }

                public int getCouponSource() {
                    return couponSource;
                }

                public void setCouponSource(int couponSource) {
                    this.couponSource = couponSource;
                }

                public int getCouponState() {
                    return couponState;
                }

                public void setCouponState(int couponState) {
                    this.couponState = couponState;
                }

                public int getIsEffective() {
                    return isEffective;
                }

                public void setIsEffective(int isEffective) {
                    this.isEffective = isEffective;
                }

                public int getIsOffLine() {
                    return isOffLine;
                }

                public void setIsOffLine(int isOffLine) {
                    this.isOffLine = isOffLine;
                }

                public String getCouponExplain() {
                    return couponExplain;
                }

                public void setCouponExplain(String couponExplain) {
                    this.couponExplain = couponExplain;
                }

                public String getCouponRemark() {
                    return couponRemark;
                }

                public void setCouponRemark(String couponRemark) {
                    this.couponRemark = couponRemark;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public String getUseBeginTime() {
                    return useBeginTime;
                }

                public void setUseBeginTime(String useBeginTime) {
                    this.useBeginTime = useBeginTime;
                }

                public String getUseEndTime() {
                    return useEndTime;
                }

                public void setUseEndTime(String useEndTime) {
                    this.useEndTime = useEndTime;
                }

                public String getUseBeginTimeCoupon() {
                    return useBeginTimeCoupon;
                }

                public void setUseBeginTimeCoupon(String useBeginTimeCoupon) {
                    this.useBeginTimeCoupon = useBeginTimeCoupon;
                }

                public String getUseEndTimeCoupon() {
                    return useEndTimeCoupon;
                }

                public void setUseEndTimeCoupon(String useEndTimeCoupon) {
                    this.useEndTimeCoupon = useEndTimeCoupon;
                }

                public boolean isNotUse() {
                    return notUse;
                }

                public void setNotUse(boolean notUse) {
                    this.notUse = notUse;
                }

                public boolean isCouponCanUsed() {
                    return couponCanUsed;
                }

                public void setCouponCanUsed(boolean couponCanUsed) {
                    this.couponCanUsed = couponCanUsed;
                }
            }

            /**
             * One product line in a shop. price is text and count is an int, so price times count
             * needs parsing, e.g. "2.50" with count 3 gives 7.50.
             */
            public static class OrderProductDtoListBean {

                private String productName;
                private String productLogo;
                private String price;
                private int count;
                // "" when the answer leaves them out: OrderAdapterTestV3 calls isEmpty on both.
                private String specValue = "";
                private String attributes = "";
                /**
                 * freeFeeMoney and payBeanMoney are doubles and productIntegral is an int; none of
                 * them is computed from price or count.
                 */
                private double freeFeeMoney;
                private double payBeanMoney;
                private int productIntegral;
                /**
                 * invalidState and this type are ints, unlike the boolean type on the shop entry;
                 * both default to 0.
                 */
                private int invalidState;
                private int type;

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getProductLogo() {
                    return productLogo;
                }

                public void setProductLogo(String productLogo) {
                    this.productLogo = productLogo;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String getSpecValue() {
                    return specValue;
                }

                /**
                 * Stores the argument as is, so passing null replaces the empty-string default,
                 * and a later isEmpty call on the value then throws.
                 */
                public void setSpecValue(String specValue) {
                    this.specValue = specValue;
                }

                public String getAttributes() {
                    return attributes;
                }

                public void setAttributes(String attributes) {
                    this.attributes = attributes;
                }

                public double getFreeFeeMoney() {
                    return freeFeeMoney;
                }

                public void setFreeFeeMoney(double freeFeeMoney) {
                    this.freeFeeMoney = freeFeeMoney;
                }

                public double getPayBeanMoney() {
                    return payBeanMoney;
                }

                public void setPayBeanMoney(double payBeanMoney) {
                    this.payBeanMoney = payBeanMoney;
                }

                public int getProductIntegral() {
                    return productIntegral;
                }

                public void setProductIntegral(int productIntegral) {
                    this.productIntegral = productIntegral;
                }

                public int getInvalidState() {
                    return invalidState;
                }

                public void setInvalidState(int invalidState) {
                    this.invalidState = invalidState;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }

            /**
             * A named group of TimeListBean options. timeList is null until set and is returned
             * without copying.
             */
            public static class OrderTimesDtosBean {

                private String name;
                private List<TimeListBean> timeList;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<TimeListBean> getTimeList() {
                    return timeList;
                }

                public void setTimeList(List<TimeListBean> timeList) {
                    this.timeList = timeList;
                }

                /**
                 * One option as a pair of name and value strings. The same type is stored in
                 * selectTimeListBean on the shop entry.
                 */
                public static class TimeListBean {

                    private String name;
                    private String value;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }
        }
    }
}
