package com.talbedor.app.model;

public class BragainOrderModel {

    private AddressBean address;
    private ProductInfoBean productInfo;
    private DeliveryCostBean deliveryCost;
    private long deliveryTime;
    private double fee;
    private double pickFee;
    private String discountPrice;
    private String payMoney;
    private String ps;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfoBean productInfo) {
        this.productInfo = productInfo;
    }

    public DeliveryCostBean getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(DeliveryCostBean deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getPickFee() {
        return pickFee;
    }

    public void setPickFee(double pickFee) {
        this.pickFee = pickFee;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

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

    public static class ProductInfoBean {

        private String name;
        private String logo;
        private String price;
        private String nowPrice;
        private int count;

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

        public String getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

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

        public void setBaseFee(double baseFee) {
            this.baseFee = baseFee;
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

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
