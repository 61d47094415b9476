/*
 * Holds an order preview as nested JavaBeans: shop details, prices and fee parts, the delivery
 * address, product rows with their discount, shop discounts, delivery time slots and two voucher
 * lists. Every property is a private field with a plain getter and setter and no other logic, so
 * nothing here computes, validates or keeps fields in step. Money, availableNum, distance and
 * weight are all strings. Unset fields keep Java defaults: strings and lists are null, submit is
 * false and count is 0.
 */
package com.talbedor.app.order;

import com.talbedor.app.model.VoucherModel;
import java.util.List;

public class PayOrderModel {

    private String shopName;
    private String shopLogo;
    private String shopTel;
    private String shopAddress;
    /**
     * The shop position is text. Placing it on a map needs Double.parseDouble, which throws on
     * null or non-numeric input, the case OrderSubMapActivity's catch allows for.
     */
    private String shopLa;
    private String shopLo;
    private String tip;
    /**
     * A plain boolean read through isSubmit, so it is false whenever the setter was never called.
     */
    private boolean submit;
    /**
     * Amounts are kept as text exactly as set. Compare or add them only after parsing, and expect
     * a NumberFormatException for empty or non-numeric text.
     */
    private String payMoney;
    private String releaseMoney;
    private String redPacketMoney;
    private String availableNum;
    /**
     * fee is stored as given and is never summed here from pack_fee, base_fee, over_distance or
     * over_weight; each part is independent text.
     */
    private String fee;
    private String pack_fee;
    private String base_fee;
    private String distance;
    private String weight;
    private String over_distance;
    private String over_weight;
    private String explain;
    private OrderAddress address;
    /**
     * All five lists stay null until their setters run, so callers must check for null as well as
     * for empty.
     */
    private List<ProductsBean> products;
    private List<ShopActives> actives;
    private List<TimesBean> times;
    /**
     * Vouchers are held already split into usable and unusable lists. availableNum is a separate
     * string that nothing here compares with availableArr's size.
     */
    private List<VoucherModel> availableArr;
    private List<VoucherModel> notAvailableArr;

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

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopLa() {
        return shopLa;
    }

    public void setShopLa(String shopLa) {
        this.shopLa = shopLa;
    }

    public String getShopLo() {
        return shopLo;
    }

    public void setShopLo(String shopLo) {
        this.shopLo = shopLo;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public boolean isSubmit() {
        return submit;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getReleaseMoney() {
        return releaseMoney;
    }

    public void setReleaseMoney(String releaseMoney) {
        this.releaseMoney = releaseMoney;
    }

    public String getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(String redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public String getAvailableNum() {
        return availableNum;
    }

    public void setAvailableNum(String availableNum) {
        this.availableNum = availableNum;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getPack_fee() {
        return pack_fee;
    }

    public void setPack_fee(String pack_fee) {
        this.pack_fee = pack_fee;
    }

    public String getBase_fee() {
        return base_fee;
    }

    public void setBase_fee(String base_fee) {
        this.base_fee = base_fee;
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

    public String getOver_distance() {
        return over_distance;
    }

    public void setOver_distance(String over_distance) {
        this.over_distance = over_distance;
    }

    public String getOver_weight() {
        return over_weight;
    }

    public void setOver_weight(String over_weight) {
        this.over_weight = over_weight;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public OrderAddress getAddress() {
        return address;
    }

    public void setAddress(OrderAddress address) {
        this.address = address;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes are seen by the model.
     * The same holds for every list getter here.
     */
    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * Stores the reference given, so later changes to the caller's list also show through the
     * model.
     */
    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public List<ShopActives> getActives() {
        return actives;
    }

    public void setActives(List<ShopActives> actives) {
        this.actives = actives;
    }

    public List<TimesBean> getTimes() {
        return times;
    }

    public void setTimes(List<TimesBean> times) {
        this.times = times;
    }

    public List<VoucherModel> getAvailableArr() {
        return availableArr;
    }

    public void setAvailableArr(List<VoucherModel> availableArr) {
        this.availableArr = availableArr;
    }

    public List<VoucherModel> getNotAvailableArr() {
        return notAvailableArr;
    }

    public void setNotAvailableArr(List<VoucherModel> notAvailableArr) {
        this.notAvailableArr = notAvailableArr;
    }

    /**
     * Delivery contact. address and addressNumber are separate strings, so showing a full address
     * means joining them at the caller.
     */
    public static class OrderAddress {

        private String id;
        private String realname;
        private String tel;
        private String address;
        private String addressNumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressNumber() {
            return addressNumber;
        }

        public void setAddressNumber(String addressNumber) {
            this.addressNumber = addressNumber;
        }
    }

    /**
     * One product row. It holds one ShopActives, the same class as the shop-level actives list, or
     * null when none was set. Both amounts are strings, unlike count.
     */
    public static class ProductsBean {

        private String name;
        private String logo;
        private int count;
        private String aftercutMoney;
        private String beforecutMoney;
        private ShopActives active;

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

        /**
         * count is an int, so setting it never fails on text, unlike the string amounts beside it;
         * zero or negative values are stored as given.
         */
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getAftercutMoney() {
            return aftercutMoney;
        }

        public void setAftercutMoney(String aftercutMoney) {
            this.aftercutMoney = aftercutMoney;
        }

        public String getBeforecutMoney() {
            return beforecutMoney;
        }

        public void setBeforecutMoney(String beforecutMoney) {
            this.beforecutMoney = beforecutMoney;
        }

        public ShopActives getActive() {
            return active;
        }

        public void setActive(ShopActives active) {
            this.active = active;
        }
    }

    /**
     * A discount entry, used both in the shop-level actives list and on single products. type is
     * free text, so any value set is kept as given, and cutPrice is a string amount.
     */
    public static class ShopActives {

        private String type;
        private String name;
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
     * One delivery day with its time slots. It carries the same id and name as
     * PXPayOrderTimeKeyBean.
     */
    public static class TimesBean {

        private String id;
        private String name;
        private List<ListBean> list;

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

        /**
         * Returns the slot list itself. A day whose list was never set returns null here, not an
         * empty list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One delivery time within a day, with the same five strings as PXPayOrderTimeValueBean.
         * That class's constructor takes more_fee before fee, so copying from here must pass
         * getMore_fee() and then getFee().
         */
        public static class ListBean {

            private String name;
            private String value;
            private String show;
            private String fee;
            private String more_fee;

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

            public String getShow() {
                return show;
            }

            public void setShow(String show) {
                this.show = show;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getMore_fee() {
                return more_fee;
            }

            public void setMore_fee(String more_fee) {
                this.more_fee = more_fee;
            }
        }
    }
}
