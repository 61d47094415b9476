/*
 * Reply envelope of code, msg and one DataBean describing an activity page: titles and pictures,
 * rule text, member status and prices, counts, a pop-up's state and text, and a product list. All
 * members are read-only getters, so unset values read 0, false or null.
 */
package com.talbedor.app.eatfruit;

import java.util.List;

public class EatFruitBean {

    private int code;
    private String msg;
    /**
     * data is a single object, not a list, so a missing payload reads null and callers must check
     * before reading.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String shopName;
        private String banner;
        private String activePic;
        private String activityRule;
        /**
         * member is a boolean, while isPopState beside it is an int; neither has values defined
         * here.
         */
        private boolean member;
        private int fruitMemberId;
        /**
         * remainingSize and orderSize are ints that read 0 when absent, which looks the same as a
         * real zero.
         */
        private int remainingSize;
        /**
         * endTime and both member prices are text, so any countdown or price math needs parsing
         * first.
         */
        private String endTime;
        private String oldMemberPrice;
        private String activityMemberPrice;
        private int orderSize;
        private int isPopState;
        private String popTitle;
        private String popMessage;
        private List<ProductListBean> productList;

        public String getTitle() {
            return title;
        }

        public String getShopName() {
            return shopName;
        }

        public String getBanner() {
            return banner;
        }

        public String getActivePic() {
            return activePic;
        }

        public String getActivityRule() {
            return activityRule;
        }

        public boolean isMember() {
            return member;
        }

        public int getFruitMemberId() {
            return fruitMemberId;
        }

        public int getRemainingSize() {
            return remainingSize;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getOldMemberPrice() {
            return oldMemberPrice;
        }

        public String getActivityMemberPrice() {
            return activityMemberPrice;
        }

        public int getOrderSize() {
            return orderSize;
        }

        public int getIsPopState() {
            return isPopState;
        }

        public String getPopTitle() {
            return popTitle;
        }

        public String getPopMessage() {
            return popMessage;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {

            private int id;
            private String productName;
            private String logo;
            private String memberIcon;
            /**
             * memberIconState and state are separate fields; neither the boolean nor the int is
             * derived from the other.
             */
            private boolean memberIconState;
            private int state;

            public int getId() {
                return id;
            }

            public String getProductName() {
                return productName;
            }

            public String getLogo() {
                return logo;
            }

            public String getMemberIcon() {
                return memberIcon;
            }

            public boolean isMemberIconState() {
                return memberIconState;
            }

            public int getState() {
                return state;
            }
        }
    }
}
