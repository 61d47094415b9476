/*
 * Models a shopping cart reply as plain data: cart-wide totals and flags, a list of valid cart
 * entries grouped by shop, a list of invalid entries and a list of free-product tips. Each valid
 * shop group holds its own products and its activity groups, and those activity groups reuse the
 * same product type for their items, so one product class describes items at both levels. Every
 * member only stores or returns a value; counts, totals and selection flags are never derived from
 * the lists here. Lists are kept by reference, and unset fields read as 0, false or null.
 */
package com.talbedor.app.v3.bean.model;

import java.io.Serializable;
import java.util.List;

public class CardShopModelV3 implements Serializable {

    private int couponQuantity;
    private int isBuyPlusMemberProduct;
    /**
     * payMoney is a String, while exchangeBuyShopPayMoney in each shop group is a double, so code
     * that totals amounts has to parse this one first; nothing here keeps them consistent.
     */
    private String payMoney;
    private String plusMemberTips;
    private int plusType;
    /**
     * selectAll and selectCount are stored, not computed: changing products' checkedDo or shops'
     * selectedShop does not update them, so selecting 2 of 3 products leaves selectCount at
     * whatever was last set until a caller sets it too.
     */
    private boolean selectAll;
    private int selectCount;
    private String tips;
    /**
     * Both cart lists are held as the exact lists passed in, and the getters return the same
     * references, so changes made through them alter this model.
     */
    private List<EffectiveCartDtoListBean> effectiveCartDtoList;
    private List<InvalidCartDtoListBean> invalidCartDtoList;
    /**
     * Holds FreeProductModel objects rather than strings, and is independent of the per-shop
     * lists.
     */
    private List<FreeProductModel> freeProductTips;
    /**
     * An independent boolean that reads false until set; nothing here derives it from the
     * selection.
     */
    private boolean buttonState;

    public List<FreeProductModel> getFreeProductTips() {
        return freeProductTips;
    }

    public void setFreeProductTips(List<FreeProductModel> freeProductTips) {
        this.freeProductTips = freeProductTips;
    }

    public int getCouponQuantity() {
        return couponQuantity;
    }

    public void setCouponQuantity(int couponQuantity) {
        this.couponQuantity = couponQuantity;
    }

    public List<InvalidCartDtoListBean> getInvalidCartDtoList() {
        return invalidCartDtoList;
    }

    public void setInvalidCartDtoList(List<InvalidCartDtoListBean> invalidCartDtoList) {
        this.invalidCartDtoList = invalidCartDtoList;
    }

    public String getPlusMemberTips() {
        return plusMemberTips;
    }

    public void setPlusMemberTips(String plusMemberTips) {
        this.plusMemberTips = plusMemberTips;
    }

    public int getPlusType() {
        return plusType;
    }

    public void setPlusType(int plusType) {
        this.plusType = plusType;
    }

    public int getIsBuyPlusMemberProduct() {
        return isBuyPlusMemberProduct;
    }

    public void setIsBuyPlusMemberProduct(int isBuyPlusMemberProduct) {
        this.isBuyPlusMemberProduct = isBuyPlusMemberProduct;
    }

    public boolean isButtonState() {
        return buttonState;
    }

    public void setButtonState(boolean buttonState) {
        this.buttonState = buttonState;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<EffectiveCartDtoListBean> getEffectiveCartDtoList() {
        return effectiveCartDtoList;
    }

    public void setEffectiveCartDtoList(List<EffectiveCartDtoListBean> effectiveCartDtoList) {
        this.effectiveCartDtoList = effectiveCartDtoList;
    }

    /**
     * One shop's group of valid cart items, carrying the shop's own explanation texts, its
     * products and its activity groups.
     */
    public static class EffectiveCartDtoListBean {

        private String logo;
        /**
         * Not derived from its products' checkedDo values; the shop flag and the product flags are
         * stored separately.
         */
        private boolean selectedShop;
        private int shopId;
        private String shopName;
        private int shopType;
        private String shopMoneyOffExplain;
        private String feeExplain;
        private List<ProductDtosBean> productDtos;
        /**
         * Held apart from productDtos; each activity group carries its own product list of the
         * same ProductDtosBean type.
         */
        private List<NaryActivityDtos> naryActivityDtos;
        /**
         * exchangeBuyType is an int code with no range check, and exchangeBuyShopPayMoney is a
         * double, unlike the String pay amounts elsewhere in this class.
         */
        private int exchangeBuyType;
        private double exchangeBuyShopPayMoney;
        private String exchangeBuyDocument;

        public String getExchangeBuyDocument() {
            return exchangeBuyDocument;
        }

        public void setExchangeBuyDocument(String exchangeBuyDocument) {
            this.exchangeBuyDocument = exchangeBuyDocument;
        }

        public double getExchangeBuyShopPayMoney() {
            return exchangeBuyShopPayMoney;
        }

        public void setExchangeBuyShopPayMoney(double exchangeBuyShopPayMoney) {
            this.exchangeBuyShopPayMoney = exchangeBuyShopPayMoney;
        }

        public int getExchangeBuyType() {
            return exchangeBuyType;
        }

        public void setExchangeBuyType(int exchangeBuyType) {
            this.exchangeBuyType = exchangeBuyType;
        }

        public List<NaryActivityDtos> getNaryActivityDtos() {
            return naryActivityDtos;
        }

        public void setNaryActivityDtos(List<NaryActivityDtos> naryActivityDtos) {
            this.naryActivityDtos = naryActivityDtos;
        }

        public String getShopMoneyOffExplain() {
            return shopMoneyOffExplain;
        }

        public void setShopMoneyOffExplain(String shopMoneyOffExplain) {
            this.shopMoneyOffExplain = shopMoneyOffExplain;
        }

        public String getFeeExplain() {
            return feeExplain;
        }

        public void setFeeExplain(String feeExplain) {
            this.feeExplain = feeExplain;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public boolean isSelectedShop() {
            return selectedShop;
        }

        public void setSelectedShop(boolean selectedShop) {
            this.selectedShop = selectedShop;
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

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public List<ProductDtosBean> getProductDtos() {
            return productDtos;
        }

        public void setProductDtos(List<ProductDtosBean> productDtos) {
            this.productDtos = productDtos;
        }

        /**
         * One cart line; the same class also serves as the item type inside NaryActivityDtos, so a
         * field added here appears in both places.
         */
        public static class ProductDtosBean {

            private String activityExplain;
            private String activityLogo;
            /**
             * checkedDo is an int rather than a boolean, so any integer is accepted; count is
             * likewise unchecked and holds 0 or a negative number if set that way.
             */
            private int checkedDo;
            private int count;
            private int id;
            /**
             * One field reached through two accessor pairs; all four methods read or write it, so
             * a write through either pair is seen by both getters.
             */
            private boolean isFirst;
            private String picUrl;
            private double price;
            /**
             * productId is a String while id and productSpecId are int, so comparing them needs a
             * conversion.
             */
            private String productId;
            private String productName;
            private int productSpecId;
            private String specValue;
            private String attributes;
            /**
             * applicationType is a String, unlike the int type field below, and the two are kept
             * apart.
             */
            private String applicationType;

            private String activityHint;

            private String activityTitle;

            private int type;
            private int residueQuantity;

            /**
             * progress is an int and satisfyMoney a double; both are stored as given with no
             * bound, and neither is worked out from price or count here.
             */
            private int progress;
            private double satisfyMoney;


            public double getSatisfyMoney() {
                return satisfyMoney;
            }

            public void setSatisfyMoney(double satisfyMoney) {
                this.satisfyMoney = satisfyMoney;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public int getResidueQuantity() {
                return residueQuantity;
            }

            public void setResidueQuantity(int residueQuantity) {
                this.residueQuantity = residueQuantity;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getActivityHint() {
                return activityHint;
            }

            public void setActivityHint(String activityHint) {
                this.activityHint = activityHint;
            }

            public String getActivityTitle() {
                return activityTitle;
            }

            public void setActivityTitle(String activityTitle) {
                this.activityTitle = activityTitle;
            }


            /**
             * Under the java.beans rule this pair names a boolean property first, while isIsFirst
             * and setIsFirst below name a property isFirst; both properties map to the same field.
             */
            public boolean isFirst() {
                return isFirst;
            }

            public void setFirst(boolean first) {
                isFirst = first;
            }

            public String getApplicationType() {
                return applicationType;
            }

            public void setApplicationType(String applicationType) {
                this.applicationType = applicationType;
            }

            public String getAttributes() {
                return attributes;
            }

            public void setAttributes(String attributes) {
                this.attributes = attributes;
            }

            public String getActivityExplain() {
                return activityExplain;
            }

            public void setActivityExplain(String activityExplain) {
                this.activityExplain = activityExplain;
            }

            public String getActivityLogo() {
                return activityLogo;
            }

            public void setActivityLogo(String activityLogo) {
                this.activityLogo = activityLogo;
            }

            public int getCheckedDo() {
                return checkedDo;
            }

            public void setCheckedDo(int checkedDo) {
                this.checkedDo = checkedDo;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Reads the same field as isFirst(), so the two getters always agree.
             */
            public boolean isIsFirst() {
                return isFirst;
            }

            public void setIsFirst(boolean isFirst) {
                this.isFirst = isFirst;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getProductSpecId() {
                return productSpecId;
            }

            public void setProductSpecId(int productSpecId) {
                this.productSpecId = productSpecId;
            }

            public String getSpecValue() {
                return specValue;
            }

            public void setSpecValue(String specValue) {
                this.specValue = specValue;
            }
        }
    }

    /**
     * A group of cart items tied to one activity; count, tips and nAryPayMoney are stored as
     * given, not summed from nAryProductDtos.
     */
    public static class NaryActivityDtos {

        private int activityId;
        private int count;
        /**
         * A String like the cart-wide payMoney, so numeric use needs parsing first.
         */
        private String nAryPayMoney;
        private String tips;
        private List<EffectiveCartDtoListBean.ProductDtosBean> nAryProductDtos;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * The accessor keeps the field's lowercase n after get; under the java.beans rule the
         * property name is still nAryPayMoney, matching the field.
         */
        public String getnAryPayMoney() {
            return nAryPayMoney;
        }

        public void setnAryPayMoney(String nAryPayMoney) {
            this.nAryPayMoney = nAryPayMoney;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public List<EffectiveCartDtoListBean.ProductDtosBean> getnAryProductDtos() {
            return nAryProductDtos;
        }

        public void setnAryProductDtos(List<EffectiveCartDtoListBean.ProductDtosBean> nAryProductDtos) {
            this.nAryProductDtos = nAryProductDtos;
        }
    }

    /**
     * An entry that can no longer be bought; it has its own small field set rather than the
     * ProductDtosBean type, so it carries no price or count.
     */
    public static class InvalidCartDtoListBean {

        private int id;
        private String invalidText;
        private String picUrl;
        private String productName;
        private String specValue;
        /**
         * An int with no range check; invalidText is held separately and not built from it.
         */
        private int state;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInvalidText() {
            return invalidText;
        }

        public void setInvalidText(String invalidText) {
            this.invalidText = invalidText;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSpecValue() {
            return specValue;
        }

        public void setSpecValue(String specValue) {
            this.specValue = specValue;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * One free-product tip; rank, shopId, specId and state are plain ints stored as given, and
     * nothing here sorts a list by rank or checks that shopId matches a shop group.
     */
    public static class FreeProductModel {

        private int activityId;
        private String pic;
        private int rank;
        private int shopId;
        private int specId;
        private int state;
        private String tips;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getSpecId() {
            return specId;
        }

        public void setSpecId(int specId) {
            this.specId = specId;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
