/*
 * A shop's check flag over a list of goods, each with its own check flag; the flags are
 * independent, so setting the shop's check leaves every goods flag as it was.
 */
package com.talbedor.app.bean;

import java.util.List;

public class ShopBean {

    private boolean check;
    private List<GoodsBean> goodsBeanList;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<GoodsBean> getGoodsBeanList() {
        return goodsBeanList;
    }

    public void setGoodsBeanList(List<GoodsBean> goodsBeanList) {
        this.goodsBeanList = goodsBeanList;
    }

    public static class GoodsBean {

        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
