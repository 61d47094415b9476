/*
 * Holds a user's balance reply as plain data: two top-level balance amounts and a list of bill
 * groups, where each group carries its own time strings and a list of single bill records. Every
 * accessor only reads or writes its field, and nothing sums, sorts or checks values, so the
 * top-level balances and the per-bill balance figures are independent and can disagree. Unset
 * numbers stay 0 and unset references stay null, so a reply without the group list leaves
 * getTuserBillBlanceDtos returning null rather than an empty list.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

//余额
public class BalanceModel {

    /**
     * Kept as a primitive double, so a missing value cannot be told apart from a real 0.0.
     */
    private double commonBalance;
    private double shopBalance;
    /**
     * Stored as the caller passes it, with no copy; the getter hands back that same list, so
     * adding or removing items through it changes this model.
     */
    private List<TuserBillBlanceDtosBean> tuserBillBlanceDtos;

    public double getCommonBalance() {
        return commonBalance;
    }

    public void setCommonBalance(double commonBalance) {
        this.commonBalance = commonBalance;
    }

    public double getShopBalance() {
        return shopBalance;
    }

    public void setShopBalance(double shopBalance) {
        this.shopBalance = shopBalance;
    }

    public List<TuserBillBlanceDtosBean> getTuserBillBlanceDtos() {
        return tuserBillBlanceDtos;
    }

    public void setTuserBillBlanceDtos(List<TuserBillBlanceDtosBean> tuserBillBlanceDtos) {
        this.tuserBillBlanceDtos = tuserBillBlanceDtos;
    }

    /**
     * One group of bill records; createTime and showTime are both plain strings that nothing here
     * parses or compares, so their format is whatever the source supplies.
     */
    public static class TuserBillBlanceDtosBean {

        private String createTime;
        private String showTime;
        private List<TUserBillsBean> tUserBills;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        /**
         * Under the java.beans naming rule this accessor pair names a property TUserBills, while
         * the field is tUserBills, so tools that match by field and tools that match by accessor
         * see different names.
         */
        public List<TUserBillsBean> getTUserBills() {
            return tUserBills;
        }

        public void setTUserBills(List<TUserBillsBean> tUserBills) {
            this.tUserBills = tUserBills;
        }

        /**
         * A single bill entry; its commonBalance and shopBalance are separate fields from the
         * outer class's balances of the same name, and no code here links them.
         */
        public static class TUserBillsBean {

            private int channel;
            private double commonBalance;
            private String createTime;
            private int detailedType;
            private int id;
            private double rechargeMoney;
            private String remark;
            private double shopBalance;
            private String transactionId;
            private int type;
            private int userId;

            public int getChannel() {
                return channel;
            }

            public void setChannel(int channel) {
                this.channel = channel;
            }

            public double getCommonBalance() {
                return commonBalance;
            }

            public void setCommonBalance(double commonBalance) {
                this.commonBalance = commonBalance;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDetailedType() {
                return detailedType;
            }

            public void setDetailedType(int detailedType) {
                this.detailedType = detailedType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getRechargeMoney() {
                return rechargeMoney;
            }

            public void setRechargeMoney(double rechargeMoney) {
                this.rechargeMoney = rechargeMoney;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public double getShopBalance() {
                return shopBalance;
            }

            public void setShopBalance(double shopBalance) {
                this.shopBalance = shopBalance;
            }

            public String getTransactionId() {
                return transactionId;
            }

            public void setTransactionId(String transactionId) {
                this.transactionId = transactionId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
