/*
 * Groups two record shapes under one outer class: card records with a name and a time, and
 * exchange records with a card name, an exchange time, a name and a picture. The outer class and
 * the two Dto classes declare no fields of their own and only namespace the bean types, which
 * carry plain strings read and written through getters and setters.
 */
package com.talbedor.app.v3.bean.model;

public class CardBuyRecordListModelV3 {

    public static class CardRecordDto {

        public static class CardReCordBean {

            private String name;
            /**
             * Times here are strings, not numbers, so ordering records by time needs parsing
             * first.
             */
            private String time;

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
        }
    }

    public static class ExchangeRecordDto {

        public static class RecordBean {

            private String cardName;
            private String exchangeTime;
            private String name;
            private String pic;

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public String getExchangeTime() {
                return exchangeTime;
            }

            public void setExchangeTime(String exchangeTime) {
                this.exchangeTime = exchangeTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
