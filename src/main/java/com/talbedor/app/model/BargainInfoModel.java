/*
 * Models one bargain activity as parsed: product and price figures, timing, a detail page in HTML,
 * roll pictures and the list of people who have bargained. Read-only; lists absent from the answer
 * stay null.
 */
package com.talbedor.app.model;

import java.util.List;

public class BargainInfoModel {

    private int orderId;
    private String productName;
    private double price;
    private double nowPrice;
    private double mixPrice;
    private int stock;
    private int bargainPeople;
    /**
     * Start and end times are strings, while the two remaining times are longs whose unit the
     * class does not fix; none is derived from another here.
     */
    private String startTime;
    private String endTime;
    private long surplusActivityTime;
    private long surplusBargainTime;
    private String detailHtmlText;
    private List<String> rollPictures;
    private List<BargainDetail> bargainDetailDtos;

    public int getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public double getPrice() {
        return price;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public double getMixPrice() {
        return mixPrice;
    }

    public int getStock() {
        return stock;
    }

    public int getBargainPeople() {
        return bargainPeople;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getSurplusActivityTime() {
        return surplusActivityTime;
    }

    public long getSurplusBargainTime() {
        return surplusBargainTime;
    }

    public String getDetailHtmlText() {
        return detailHtmlText;
    }

    public List<String> getRollPictures() {
        return rollPictures;
    }

    public List<BargainDetail> getBargainDetailDtos() {
        return bargainDetailDtos;
    }

    /**
     * One bargain record; BragainDeHelpModel reuses this type, so changing its fields changes both
     * parsings.
     */
    public static class BargainDetail {

        private String userName;
        private String userLogo;
        /**
         * The amount is a string here, unlike the double prices of the outer class.
         */
        private String bargainPrice;

        public String getUserName() {
            return userName;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public String getBargainPrice() {
            return bargainPrice;
        }
    }
}
