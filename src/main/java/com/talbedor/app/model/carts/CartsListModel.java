/*
 * Holds one depot entry of the cart list and the products under it. The depot has a checked flag,
 * and each product has both an int selected and a boolean checked. These are the only fields with
 * setters, so together they are the selection state a screen changes. Nothing here keeps the
 * depot's checked in step with its products, so a caller that toggles one has to update the others
 * itself.
 */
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
    /**
     * Depot-level check; setChecked changes only this flag and leaves the products' flags as they
     * were.
     */
    private boolean checked;
    /**
     * Read-only boolean, false when absent.
     */
    private boolean depotFeeState;
    /**
     * May be null, so check it before iterating.
     */
    private List<ProductsBean> products;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getExplain() {
        return explain;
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

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class ProductsBean {

        private int cartId;
        private int productId;
        private String productName;
        private String productLogo;
        private String productPrice;
        private String attrValue;
        private int count;
        /**
         * selected is an int and checked is a boolean; they are separate fields, and setting one
         * never changes the other.
         */
        private int selected;
        private boolean checked;
        /**
         * Int code, 0 when absent; the class gives its values no meaning.
         */
        private int activityType;
        private String activityProductPrice;
        /**
         * killProductId and killPrice sit beside the activity, member, new-user and free-eat
         * prices; all of these prices are strings, and none of them is chosen here.
         */
        private int killProductId;
        private String killPrice;
        private String memberPrice;
        private String newUserZonePrice;
        private String freeEatFruitMemberPrice;
        /**
         * Text that goes with halfRateTickProductState below; the two are read separately.
         */
        private String halfRateTickProductExplain;
        /**
         * Booleans, so each reads false when absent.
         */
        private boolean freeEatProduct;
        private boolean halfRateTickProductState;
        private boolean newUserZoneProduct;

        public int getCartId() {
            return cartId;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getAttrValue() {
            return attrValue;
        }

        public int getCount() {
            return count;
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

        public String getActivityProductPrice() {
            return activityProductPrice;
        }

        public int getKillProductId() {
            return killProductId;
        }

        public String getKillPrice() {
            return killPrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getNewUserZonePrice() {
            return newUserZonePrice;
        }

        public String getFreeEatFruitMemberPrice() {
            return freeEatFruitMemberPrice;
        }

        public String getHalfRateTickProductExplain() {
            return halfRateTickProductExplain;
        }

        public boolean isFreeEatProduct() {
            return freeEatProduct;
        }

        public boolean isHalfRateTickProductState() {
            return halfRateTickProductState;
        }

        public boolean isNewUserZoneProduct() {
            return newUserZoneProduct;
        }
    }
}
