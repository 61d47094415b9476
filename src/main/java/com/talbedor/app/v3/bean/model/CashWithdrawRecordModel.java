/*
 * Pairs one money string with a list of records, each holding an amount string, a creation time
 * string and an int status. The status values have no meaning fixed here and default to 0 when
 * absent, and amounts stay text, so sums need parsing.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

/**
 * Answer of /user/personal/inviterecord: the invite money that can be withdrawn and the past
 * withdrawals.
 */
public class CashWithdrawRecordModel {

    private String money;
    /**
     * The getter returns the same list object the setter stored, and it is null until set.
     */
    private List<InviteRecordBean> records;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<InviteRecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<InviteRecordBean> records) {
        this.records = records;
    }

    public static class InviteRecordBean {

        private String amount;
        private String createTime;
        private int status;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
