package com.talbedor.app.model;

import java.util.List;

public class DoubleElevenModel {

    private boolean state;
    private String title;
    private String rule;
    private String colorCode;
    private List<Item1Bean> item1;
    private Item1Bean item2;
    private Item3Bean item3;
    private Item1Bean item4_1;
    private Item1Bean item4_2;
    private Item1Bean item4_3;
    private Item1Bean item5;
    private Item1Bean item6_1;
    private Item1Bean item6_2;
    private Item1Bean item6_3;
    private Item1Bean item6_4;
    private Item7Bean item7;
    private Item8Bean item8;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public List<Item1Bean> getItem1() {
        return item1;
    }

    public void setItem1(List<Item1Bean> item1) {
        this.item1 = item1;
    }

    public Item1Bean getItem2() {
        return item2;
    }

    public void setItem2(Item1Bean item2) {
        this.item2 = item2;
    }

    public Item3Bean getItem3() {
        return item3;
    }

    public void setItem3(Item3Bean item3) {
        this.item3 = item3;
    }

    public Item1Bean getItem4_1() {
        return item4_1;
    }

    public void setItem4_1(Item1Bean item4_1) {
        this.item4_1 = item4_1;
    }

    public Item1Bean getItem4_2() {
        return item4_2;
    }

    public void setItem4_2(Item1Bean item4_2) {
        this.item4_2 = item4_2;
    }

    public Item1Bean getItem4_3() {
        return item4_3;
    }

    public void setItem4_3(Item1Bean item4_3) {
        this.item4_3 = item4_3;
    }

    public Item1Bean getItem5() {
        return item5;
    }

    public void setItem5(Item1Bean item5) {
        this.item5 = item5;
    }

    public Item1Bean getItem6_1() {
        return item6_1;
    }

    public void setItem6_1(Item1Bean item6_1) {
        this.item6_1 = item6_1;
    }

    public Item1Bean getItem6_2() {
        return item6_2;
    }

    public void setItem6_2(Item1Bean item6_2) {
        this.item6_2 = item6_2;
    }

    public Item1Bean getItem6_3() {
        return item6_3;
    }

    public void setItem6_3(Item1Bean item6_3) {
        this.item6_3 = item6_3;
    }

    public Item1Bean getItem6_4() {
        return item6_4;
    }

    public void setItem6_4(Item1Bean item6_4) {
        this.item6_4 = item6_4;
    }

    public Item7Bean getItem7() {
        return item7;
    }

    public void setItem7(Item7Bean item7) {
        this.item7 = item7;
    }

    public Item8Bean getItem8() {
        return item8;
    }

    public void setItem8(Item8Bean item8) {
        this.item8 = item8;
    }

    /**
     * One picture block of the page and where a tap on it leads.
     */
    public static class Item1Bean {

        private int state;
        private String title;
        private String picUrl;
        private int urlType;
        private String url;
        private String param;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getUrlType() {
            return urlType;
        }

        public void setUrlType(int urlType) {
            this.urlType = urlType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }
    }

    public static class Item3Bean {

        private int state;
        private String title;
        private List<DoubleElevenRedPacketListBean> doubleElevenRedPacketList;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DoubleElevenRedPacketListBean> getDoubleElevenRedPacketList() {
            return doubleElevenRedPacketList;
        }

        public void setDoubleElevenRedPacketList(List<DoubleElevenRedPacketListBean> doubleElevenRedPacketList) {
            this.doubleElevenRedPacketList = doubleElevenRedPacketList;
        }

        public static class DoubleElevenRedPacketListBean {

            private int doubleElevenRedPacketId;
            private String redPacketName;
            private String redPacketType;
            private double releaseMoney;
            private boolean redPacketState;

            public int getDoubleElevenRedPacketId() {
                return doubleElevenRedPacketId;
            }

            public void setDoubleElevenRedPacketId(int doubleElevenRedPacketId) {
                this.doubleElevenRedPacketId = doubleElevenRedPacketId;
            }

            public String getRedPacketName() {
                return redPacketName;
            }

            public void setRedPacketName(String redPacketName) {
                this.redPacketName = redPacketName;
            }

            public String getRedPacketType() {
                return redPacketType;
            }

            public void setRedPacketType(String redPacketType) {
                this.redPacketType = redPacketType;
            }

            public double getReleaseMoney() {
                return releaseMoney;
            }

            public void setReleaseMoney(double releaseMoney) {
                this.releaseMoney = releaseMoney;
            }

            public boolean isRedPacketState() {
                return redPacketState;
            }

            public void setRedPacketState(boolean redPacketState) {
                this.redPacketState = redPacketState;
            }
        }
    }

    public static class Item7Bean {

        private String title;
        private List<DoubleElevenProductListBean> doubleElevenProductList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DoubleElevenProductListBean> getDoubleElevenProductList() {
            return doubleElevenProductList;
        }

        public void setDoubleElevenProductList(List<DoubleElevenProductListBean> doubleElevenProductList) {
            this.doubleElevenProductList = doubleElevenProductList;
        }

        public static class DoubleElevenProductListBean {

            private int id;
            private String productName;
            private String logo;
            private String price;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }

    public static class Item8Bean {

        private int state;
        private List<ElevenClassify> doubleElevenClassifyList;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<ElevenClassify> getDoubleElevenClassifyList() {
            return doubleElevenClassifyList;
        }

        public void setDoubleElevenClassifyList(List<ElevenClassify> doubleElevenClassifyList) {
            this.doubleElevenClassifyList = doubleElevenClassifyList;
        }
    }

    public static class ElevenClassify {

        private String title;
        private String picUrl;
        private int urlType;
        private String url;
        private List<CommodityModel> commodity;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getUrlType() {
            return urlType;
        }

        public void setUrlType(int urlType) {
            this.urlType = urlType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<CommodityModel> getCommodity() {
            return commodity;
        }

        public void setCommodity(List<CommodityModel> commodity) {
            this.commodity = commodity;
        }
    }

    public static class CommodityModel {

        private String name;
        private String logoBig;
        private String activityPrice;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogoBig() {
            return logoBig;
        }

        public void setLogoBig(String logoBig) {
            this.logoBig = logoBig;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }
    }
}
