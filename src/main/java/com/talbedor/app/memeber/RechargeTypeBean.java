/*
 * Models the membership-card options answer: a code and message around one data object holding a
 * list of cards. Getters only; a missing list stays null.
 */
package com.talbedor.app.memeber;

import java.util.List;

public class RechargeTypeBean {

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

        private List<CardsBean> cards;

        public List<CardsBean> getCards() {
            return cards;
        }

        public static class CardsBean {

            private int id;
            private String label;
            private double price;
            /**
             * The snake_case name must stay as is while Gson maps fields by name, or the value
             * silently stays 0.
             */
            private double avg_price;
            /**
             * serviceLife is an int whose unit this class does not fix.
             */
            private int serviceLife;

            public int getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            public double getPrice() {
                return price;
            }

            public double getAvg_price() {
                return avg_price;
            }

            public int getServiceLife() {
                return serviceLife;
            }
        }
    }
}
