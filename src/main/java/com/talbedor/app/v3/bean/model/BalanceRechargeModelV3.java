/*
 * Holds the recharge page's content: explain text, a picture and a list of plans. Each plan has an
 * id, a money string, a give int, two double figures and a check flag. The class has no logic.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class BalanceRechargeModelV3 {

    private String explain;
    private String pic;
    /**
     * The accessors are spelled getTRechargePlanCommon and setTRechargePlanCommon, with a capital
     * T after get and set.
     */
    private List<TRechargePlanCommonBean> tRechargePlanCommon;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<TRechargePlanCommonBean> getTRechargePlanCommon() {
        return tRechargePlanCommon;
    }

    public void setTRechargePlanCommon(List<TRechargePlanCommonBean> tRechargePlanCommon) {
        this.tRechargePlanCommon = tRechargePlanCommon;
    }

    public static class TRechargePlanCommonBean {

        private int id;
        /**
         * money is a string while give is an int; nothing here converts between them.
         */
        private String money;
        private int give;
        /**
         * These are binary doubles, so values such as 0.1 may not be exact; round or format them
         * before display.
         */
        private double discountTotal;
        private double oneTimeShopping;
        /**
         * Selection flag set by whoever calls setCheck; nothing here keeps only one plan checked.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getGive() {
            return give;
        }

        public void setGive(int give) {
            this.give = give;
        }

        public double getDiscountTotal() {
            return discountTotal;
        }

        public void setDiscountTotal(double discountTotal) {
            this.discountTotal = discountTotal;
        }

        public double getOneTimeShopping() {
            return oneTimeShopping;
        }

        public void setOneTimeShopping(double oneTimeShopping) {
            this.oneTimeShopping = oneTimeShopping;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
