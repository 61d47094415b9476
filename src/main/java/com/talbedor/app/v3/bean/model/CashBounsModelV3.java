/*
 * Groups bonus money records under a display time string: a CashBounsBean holds showTime and a
 * list of BonusMoneyRecord rows, each with a name, a time and a money amount, all kept as strings.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class CashBounsModelV3 {

    public static class CashBounsBean {

        private String showTime;
        /**
         * The list is stored and returned as the same reference, and it stays null until set.
         */
        private List<BonusMoneyRecord> bonusMoneyRecordDtos;

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public List<BonusMoneyRecord> getBonusMoneyRecordDtos() {
            return bonusMoneyRecordDtos;
        }

        public void setBonusMoneyRecordDtos(List<BonusMoneyRecord> bonusMoneyRecordDtos) {
            this.bonusMoneyRecordDtos = bonusMoneyRecordDtos;
        }
    }

    public static class BonusMoneyRecord {

        private String name;
        private String time;
        /**
         * money is text, so totals over the list need parsing first.
         */
        private String money;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
