/*
 * Models the answer to placing a recharge order: a code and message around an order with an id, a
 * number, the amount to pay and a list of red packets. Getters only; a missing list stays null.
 */
package com.talbedor.app.memeber;

import java.util.List;

public class RechargeOrderBean {

    private int code;
    private String msg;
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

        private int id;
        /**
         * The order number is a string, kept apart from the int id.
         */
        private String no;
        /**
         * payMoney is a double, unlike the string prices elsewhere in this package, so showing it
         * needs explicit formatting to avoid long binary fractions.
         */
        private double payMoney;
        private List<RedpacketsBean> redpackets;

        public int getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public List<RedpacketsBean> getRedpackets() {
            return redpackets;
        }

        public static class RedpacketsBean {

            private int redPacketId;
            private String redPacketName;
            private String releaseMoney;
            private int richMoney;

            public int getRedPacketId() {
                return redPacketId;
            }

            public String getRedPacketName() {
                return redPacketName;
            }

            public String getReleaseMoney() {
                return releaseMoney;
            }

            public int getRichMoney() {
                return richMoney;
            }
        }
    }
}
