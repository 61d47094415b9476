package com.talbedor.app.memeber;

import java.util.List;

public class RechargeOrderBean {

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

        private int id;
        private String no;
        private double payMoney;
        private List<RedpacketsBean> redpackets;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public List<RedpacketsBean> getRedpackets() {
            return redpackets;
        }

        public void setRedpackets(List<RedpacketsBean> redpackets) {
            this.redpackets = redpackets;
        }

        public static class RedpacketsBean {

            private int redPacketId;
            private String redPacketName;
            private String releaseMoney;
            private int richMoney;

            public int getRedPacketId() {
                return redPacketId;
            }

            public void setRedPacketId(int redPacketId) {
                this.redPacketId = redPacketId;
            }

            public String getRedPacketName() {
                return redPacketName;
            }

            public void setRedPacketName(String redPacketName) {
                this.redPacketName = redPacketName;
            }

            public String getReleaseMoney() {
                return releaseMoney;
            }

            public void setReleaseMoney(String releaseMoney) {
                this.releaseMoney = releaseMoney;
            }

            public int getRichMoney() {
                return richMoney;
            }

            public void setRichMoney(int richMoney) {
                this.richMoney = richMoney;
            }
        }
    }
}
