/*
 * Models an event page as parsed: an on/off state, title, rules and a colour code, then fixed
 * numbered slots for picture blocks, a red-packet section, a product list and a classified product
 * section. Most slots hold one block each, item1 holds a list, and item4 and item6 come as three
 * and four numbered slots. Getters only; any absent slot is null and must be checked before use.
 */
package com.talbedor.app.model;

import java.util.List;

public class DoubleElevenModel {

    /**
     * A boolean here, while the nested blocks keep state as an int.
     */
    private boolean state;
    private String title;
    private String rule;
    /**
     * Kept as the raw string; any parsing into a colour happens in callers.
     */
    private String colorCode;
    private List<Item1Bean> item1;
    private Item1Bean item2;
    private Item3Bean item3;
    /**
     * The 4_x and 6_x slots are separate fields, not lists, so adding a slot means a new field and
     * getter.
     */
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

    public String getTitle() {
        return title;
    }

    public String getRule() {
        return rule;
    }

    public String getColorCode() {
        return colorCode;
    }

    public List<Item1Bean> getItem1() {
        return item1;
    }

    public Item1Bean getItem2() {
        return item2;
    }

    public Item3Bean getItem3() {
        return item3;
    }

    public Item1Bean getItem4_1() {
        return item4_1;
    }

    public Item1Bean getItem4_2() {
        return item4_2;
    }

    public Item1Bean getItem4_3() {
        return item4_3;
    }

    public Item1Bean getItem5() {
        return item5;
    }

    public Item1Bean getItem6_1() {
        return item6_1;
    }

    public Item1Bean getItem6_2() {
        return item6_2;
    }

    public Item1Bean getItem6_3() {
        return item6_3;
    }

    public Item1Bean getItem6_4() {
        return item6_4;
    }

    public Item7Bean getItem7() {
        return item7;
    }

    public Item8Bean getItem8() {
        return item8;
    }

    /**
     * One picture block of the page and where a tap on it leads.
     */
    public static class Item1Bean {

        /**
         * state is an int whose values this class does not define.
         */
        private int state;
        private String title;
        private String picUrl;
        /**
         * urlType sits beside url and param; which of the two a given type uses is left to
         * callers.
         */
        private int urlType;
        private String url;
        private String param;

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getUrlType() {
            return urlType;
        }

        public String getUrl() {
            return url;
        }

        public String getParam() {
            return param;
        }
    }

    /**
     * The red-packet section: its own state and title plus the packets in it.
     */
    public static class Item3Bean {

        private int state;
        private String title;
        private List<DoubleElevenRedPacketListBean> doubleElevenRedPacketList;

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public List<DoubleElevenRedPacketListBean> getDoubleElevenRedPacketList() {
            return doubleElevenRedPacketList;
        }

        public static class DoubleElevenRedPacketListBean {

            private int doubleElevenRedPacketId;
            private String redPacketName;
            private String redPacketType;
            /**
             * releaseMoney is a double here, unlike the string amounts in the member beans.
             */
            private double releaseMoney;
            /**
             * A boolean per packet, separate from the section's int state.
             */
            private boolean redPacketState;

            public int getDoubleElevenRedPacketId() {
                return doubleElevenRedPacketId;
            }

            public String getRedPacketName() {
                return redPacketName;
            }

            public String getRedPacketType() {
                return redPacketType;
            }

            public double getReleaseMoney() {
                return releaseMoney;
            }

            public boolean isRedPacketState() {
                return redPacketState;
            }
        }
    }

    /**
     * The product section has a title and products but no state of its own.
     */
    public static class Item7Bean {

        private String title;
        private List<DoubleElevenProductListBean> doubleElevenProductList;

        public String getTitle() {
            return title;
        }

        public List<DoubleElevenProductListBean> getDoubleElevenProductList() {
            return doubleElevenProductList;
        }

        public static class DoubleElevenProductListBean {

            private int id;
            private String productName;
            private String logo;
            /**
             * Price is a string while state is an int.
             */
            private String price;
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

            public String getPrice() {
                return price;
            }

            public int getState() {
                return state;
            }
        }
    }

    /**
     * A state plus a list of classified groups, each with its own link and products.
     */
    public static class Item8Bean {

        private int state;
        private List<ElevenClassify> doubleElevenClassifyList;

        public int getState() {
            return state;
        }

        public List<ElevenClassify> getDoubleElevenClassifyList() {
            return doubleElevenClassifyList;
        }
    }

    /**
     * Shares urlType and url with Item1Bean but has no state or param, and adds a commodity list.
     */
    public static class ElevenClassify {

        private String title;
        private String picUrl;
        private int urlType;
        private String url;
        private List<CommodityModel> commodity;

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getUrlType() {
            return urlType;
        }

        public String getUrl() {
            return url;
        }

        public List<CommodityModel> getCommodity() {
            return commodity;
        }
    }

    /**
     * One product in a group: name, large logo and activity price, the price kept as a string.
     */
    public static class CommodityModel {

        private String name;
        private String logoBig;
        private String activityPrice;

        public String getName() {
            return name;
        }

        public String getLogoBig() {
            return logoBig;
        }

        public String getActivityPrice() {
            return activityPrice;
        }
    }
}
