package com.talbedor.app.eatfruit;

import java.util.List;

public class EatFruitBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String shopName;
        private String banner;
        private String activePic;
        private String activityRule;
        private boolean member;
        private int fruitMemberId;
        private int remainingSize;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getActivePic() {
            return activePic;
        }

        public void setActivePic(String activePic) {
            this.activePic = activePic;
        }

        public String getActivityRule() {
            return activityRule;
        }

        public void setActivityRule(String activityRule) {
            this.activityRule = activityRule;
        }

        public boolean isMember() {
            return member;
        }

        public void setMember(boolean member) {
            this.member = member;
        }

        public int getFruitMemberId() {
            return fruitMemberId;
        }

        public void setFruitMemberId(int fruitMemberId) {
            this.fruitMemberId = fruitMemberId;
        }

        public int getRemainingSize() {
            return remainingSize;
        }

        public void setRemainingSize(int remainingSize) {
            this.remainingSize = remainingSize;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getOldMemberPrice() {
            return oldMemberPrice;
        }

        public void setOldMemberPrice(String oldMemberPrice) {
            this.oldMemberPrice = oldMemberPrice;
        }

        public String getActivityMemberPrice() {
            return activityMemberPrice;
        }

        public void setActivityMemberPrice(String activityMemberPrice) {
            this.activityMemberPrice = activityMemberPrice;
        }

        public int getOrderSize() {
            return orderSize;
        }

        public void setOrderSize(int orderSize) {
            this.orderSize = orderSize;
        }

        public int getIsPopState() {
            return isPopState;
        }

        public void setIsPopState(int isPopState) {
            this.isPopState = isPopState;
        }

        public String getPopTitle() {
            return popTitle;
        }

        public void setPopTitle(String popTitle) {
            this.popTitle = popTitle;
        }

        public String getPopMessage() {
            return popMessage;
        }

        public void setPopMessage(String popMessage) {
            this.popMessage = popMessage;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        public static class ProductListBean {

            private int id;
            private String productName;
            private String logo;
            private String memberIcon;
            private boolean memberIconState;
            private int state;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getMemberIcon() {
                return memberIcon;
            }

            public void setMemberIcon(String memberIcon) {
                this.memberIcon = memberIcon;
            }

            public boolean isMemberIconState() {
                return memberIconState;
            }

            public void setMemberIconState(boolean memberIconState) {
                this.memberIconState = memberIconState;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
