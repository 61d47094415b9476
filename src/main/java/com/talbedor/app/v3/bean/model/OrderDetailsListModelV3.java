/*
 * Models a list of orders plus two side objects. ods holds a total count and the order records,
 * while osrd and userCardDto reuse the order detail's nested types through empty subclasses. Each
 * RecordsBean is one row summarising an order: shop, time, one product's picture and name, price,
 * count, display text and int flags. All accessors store and return references directly, with no
 * checks or derived values.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class OrderDetailsListModelV3 {

    private OdsBean ods;
    /**
     * Inside this class, OsrdBean and UserCardDto resolve to its own nested subclasses. These
     * fields therefore accept only those subclasses, not plain instances of OrderDetailsModelV3's
     * nested classes.
     */
    private OsrdBean osrd;
    /**
     * The subclass adds no members, so it exposes exactly pic and picName through the inherited
     * accessors. An instance can be passed anywhere an OrderDetailsModelV3.UserCardDto is
     * expected.
     */
    private UserCardDto userCardDto;

    public OdsBean getOds() {
        return ods;
    }

    public void setOds(OdsBean ods) {
        this.ods = ods;
    }

    public OsrdBean getOsrd() {
        return osrd;
    }

    public void setOsrd(OsrdBean osrd) {
        this.osrd = osrd;
    }

    public UserCardDto getUserCardDto() {
        return userCardDto;
    }

    public void setUserCardDto(UserCardDto userCardDto) {
        this.userCardDto = userCardDto;
    }

    public static class OdsBean {

        /**
         * total is stored separately from records, so it can differ from records.size(); nothing
         * here recomputes it.
         */
        private int total;
        /**
         * This list is null until setRecords is called. getRecords returns the same list, so
         * changes made through it show up here.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Each record carries a single productPic and productName rather than a list, and its
         * price is text.
         */
        public static class RecordsBean {

            private int orderId;
            private String shopName;
            private String shopPic;
            private String time;
            private String productPic;
            private String productName;
            private String price;
            /**
             * num is an int count that defaults to 0, and the bean does not relate it to price.
             */
            private int num;
            private String disPlayStatus;
            /**
             * isCancel, isDetail, isPayOn and isOneMoreOrder are ints, not booleans, so any value
             * is accepted and an unset flag reads as 0.
             */
            private int isCancel;
            private int isDetail;
            private int isPayOn;
            private int isOneMoreOrder;

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopPic() {
                return shopPic;
            }

            public void setShopPic(String shopPic) {
                this.shopPic = shopPic;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getProductPic() {
                return productPic;
            }

            public void setProductPic(String productPic) {
                this.productPic = productPic;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getDisPlayStatus() {
                return disPlayStatus;
            }

            public void setDisPlayStatus(String disPlayStatus) {
                this.disPlayStatus = disPlayStatus;
            }

            public int getIsCancel() {
                return isCancel;
            }

            public void setIsCancel(int isCancel) {
                this.isCancel = isCancel;
            }

            public int getIsDetail() {
                return isDetail;
            }

            public void setIsDetail(int isDetail) {
                this.isDetail = isDetail;
            }

            public int getIsPayOn() {
                return isPayOn;
            }

            public void setIsPayOn(int isPayOn) {
                this.isPayOn = isPayOn;
            }

            public int getIsOneMoreOrder() {
                return isOneMoreOrder;
            }

            public void setIsOneMoreOrder(int isOneMoreOrder) {
                this.isOneMoreOrder = isOneMoreOrder;
            }
        }
    }

    /** The same red-packet share as the order detail's. */
    public static class OsrdBean extends OrderDetailsModelV3.OsrdBean {
    }

    /** The same member card as the order detail's. */
    public static class UserCardDto extends OrderDetailsModelV3.UserCardDto {
    }
}
