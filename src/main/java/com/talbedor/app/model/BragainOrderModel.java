/*
 * Models the confirm page of a bargain order: delivery address, product, delivery cost breakdown,
 * delivery time, fees, discount, amount to pay and a ps note. Only the address type has setters,
 * so it alone can be changed after parsing.
 */
package com.talbedor.app.model;

public class BragainOrderModel {

    /**
     * Null when the answer has no address; callers must check before reading its fields.
     */
    private AddressBean address;
    private ProductInfoBean productInfo;
    private DeliveryCostBean deliveryCost;
    /**
     * deliveryTime is a long whose unit this class does not fix.
     */
    private long deliveryTime;
    /**
     * fee and pickFee are doubles while discountPrice and payMoney are strings; combining them
     * needs a parse first.
     */
    private double fee;
    private double pickFee;
    private String discountPrice;
    private String payMoney;
    private String ps;

    public AddressBean getAddress() {
        return address;
    }

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public DeliveryCostBean getDeliveryCost() {
        return deliveryCost;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public double getFee() {
        return fee;
    }

    public double getPickFee() {
        return pickFee;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPs() {
        return ps;
    }

    /**
     * The only mutable nested type: its setters let a caller replace the id, name, phone, address
     * and number in place.
     */
    public static class AddressBean {

        private int id;
        private String realname;
        private String tel;
        private String address;
        private String number;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * Product prices are strings and count is an int, so any price times count needs the price
     * parsed first.
     */
    public static class ProductInfoBean {

        private String name;
        private String logo;
        private String price;
        private String nowPrice;
        private int count;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getPrice() {
            return price;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Only baseFee is numeric; distance, weight, both extra fees and msg are strings.
     */
    public static class DeliveryCostBean {

        private double baseFee;
        private String distance;
        private String weight;
        private String overDistanceFee;
        private String overWeightFee;
        private String msg;

        public double getBaseFee() {
            return baseFee;
        }

        public String getDistance() {
            return distance;
        }

        public String getWeight() {
            return weight;
        }

        public String getOverDistanceFee() {
            return overDistanceFee;
        }

        public String getOverWeightFee() {
            return overWeightFee;
        }

        public String getMsg() {
            return msg;
        }
    }
}
