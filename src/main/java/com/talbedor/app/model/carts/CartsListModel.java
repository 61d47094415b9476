package com.talbedor.app.model.carts;

import java.util.List;

/**
 * One depot (shop) of the v2 cart with its products.
 */
public class CartsListModel extends CartsBase {

    private int id;
    private int type;
    private String name;
    private String explain;
    private boolean checked;
    private boolean depotFeeState;
    private List<ProductsBean> products;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDepotFeeState() {
        return depotFeeState;
    }

    public void setDepotFeeState(boolean depotFeeState) {
        this.depotFeeState = depotFeeState;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public static class ProductsBean {

        private int cartId;
        private int productId;
        private String productName;
        private String productLogo;
        private String productPrice;
        private String attrValue;
        private int count;
        private int selected;
        private boolean checked;
        private int activityType;
        private String activityProductPrice;
        private int killProductId;
        private String killPrice;
        private String memberPrice;
        private String newUserZonePrice;
        private String freeEatFruitMemberPrice;
        private String halfRateTickProductExplain;
        private boolean freeEatProduct;
        private boolean halfRateTickProductState;
        private boolean newUserZoneProduct;

        public int getCartId() {
            return cartId;
        }

        public void setCartId(int cartId) {
            this.cartId = cartId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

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

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getAttrValue() {
            return attrValue;
        }

        public void setAttrValue(String attrValue) {
            this.attrValue = attrValue;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getActivityProductPrice() {
            return activityProductPrice;
        }

        public void setActivityProductPrice(String activityProductPrice) {
            this.activityProductPrice = activityProductPrice;
        }

        public int getKillProductId() {
            return killProductId;
        }

        public void setKillProductId(int killProductId) {
            this.killProductId = killProductId;
        }

        public String getKillPrice() {
            return killPrice;
        }

        public void setKillPrice(String killPrice) {
            this.killPrice = killPrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getNewUserZonePrice() {
            return newUserZonePrice;
        }

        public void setNewUserZonePrice(String newUserZonePrice) {
            this.newUserZonePrice = newUserZonePrice;
        }

        public String getFreeEatFruitMemberPrice() {
            return freeEatFruitMemberPrice;
        }

        public void setFreeEatFruitMemberPrice(String freeEatFruitMemberPrice) {
            this.freeEatFruitMemberPrice = freeEatFruitMemberPrice;
        }

        public String getHalfRateTickProductExplain() {
            return halfRateTickProductExplain;
        }

        public void setHalfRateTickProductExplain(String halfRateTickProductExplain) {
            this.halfRateTickProductExplain = halfRateTickProductExplain;
        }

        public boolean isFreeEatProduct() {
            return freeEatProduct;
        }

        public void setFreeEatProduct(boolean freeEatProduct) {
            this.freeEatProduct = freeEatProduct;
        }

        public boolean isHalfRateTickProductState() {
            return halfRateTickProductState;
        }

        public void setHalfRateTickProductState(boolean halfRateTickProductState) {
            this.halfRateTickProductState = halfRateTickProductState;
        }

        public boolean isNewUserZoneProduct() {
            return newUserZoneProduct;
        }

        public void setNewUserZoneProduct(boolean newUserZoneProduct) {
            this.newUserZoneProduct = newUserZoneProduct;
        }
    }
}
