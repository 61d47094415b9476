package com.talbedor.app.memeber;

import java.util.List;

public class RechargeTypeBean {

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

        private List<CardsBean> cards;

        public List<CardsBean> getCards() {
            return cards;
        }

        public void setCards(List<CardsBean> cards) {
            this.cards = cards;
        }

        public static class CardsBean {

            private int id;
            private String label;
            private double price;
            private double avg_price;
            private int serviceLife;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getAvg_price() {
                return avg_price;
            }

            public void setAvg_price(double avg_price) {
                this.avg_price = avg_price;
            }

            public int getServiceLife() {
                return serviceLife;
            }

            public void setServiceLife(int serviceLife) {
                this.serviceLife = serviceLife;
            }
        }
    }
}
