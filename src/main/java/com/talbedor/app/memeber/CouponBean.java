/*
 * Holds the parsed reply of the coupon list request: Gson fills a CouponBean from the JSON, whose
 * code and msg report the outcome and whose data wraps the list of coupon entries. Each entry is a
 * plain field holder with getters and setters and no logic, so a JSON key missing from a reply
 * leaves its field at 0, 0.0 or null.
 */
package com.talbedor.app.memeber;

import java.util.List;

public class CouponBean {

    /**
     * Null when the reply has no data object; GetCouponActivity then fails on getData() inside its
     * try block and shows the generic error toast.
     */
    private DataBean data;
    /**
     * Status code from the server; GetCouponActivity treats only 200 as success and otherwise
     * shows msg.
     */
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean {
        /**
         * Field names here and in RedpacketsBean must match the JSON keys, since a default Gson
         * binds by field name; renaming one leaves it unset without any error.
         */
        private List<RedpacketsBean> redpackets;

        public List<RedpacketsBean> getRedpackets() {
            return redpackets;
        }

        public void setRedpackets(List<RedpacketsBean> redpackets) {
            this.redpackets = redpackets;
        }

        public static class RedpacketsBean {

            private int useDays;
            private int richMoney;
            /**
             * The only fractional amount; the other numbers are ints, so a fractional value in one
             * of those keys makes Gson fail the whole parse.
             */
            private double releaseMoney;
            private String redPacketName;
            private int redPacketId;
            private int state;
            private String typeIdName;

            public String getTypeIdName() {
                return typeIdName;
            }

            public void setTypeIdName(String typeIdName) {
                this.typeIdName = typeIdName;
            }

            public String getRedPacketName() {
                return redPacketName;
            }

            public void setRedPacketName(String redPacketName) {
                this.redPacketName = redPacketName;
            }

            public int getRichMoney() {
                return richMoney;
            }

            public void setRichMoney(int richMoney) {
                this.richMoney = richMoney;
            }

            public double getReleaseMoney() {
                return releaseMoney;
            }

            public void setReleaseMoney(double releaseMoney) {
                this.releaseMoney = releaseMoney;
            }

            public int getUseDays() {
                return useDays;
            }

            public void setUseDays(int useDays) {
                this.useDays = useDays;
            }

            public int getRedPacketId() {
                return redPacketId;
            }

            public void setRedPacketId(int redPacketId) {
                this.redPacketId = redPacketId;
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
