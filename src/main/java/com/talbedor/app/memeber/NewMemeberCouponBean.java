/*
 * Event payload pairing the red-packet list from a membership order with a payment-success flag;
 * the membership screen posts it on the event bus when a payment result arrives.
 */
package com.talbedor.app.memeber;

import java.util.List;

public class NewMemeberCouponBean {
    boolean memeberFlag;
    List<RechargeOrderBean.DataBean.RedpacketsBean> redpacketsBeanList;

    public boolean isMemeberFlag() {
        return memeberFlag;
    }

    public void setMemeberFlag(boolean memeberFlag) {
        this.memeberFlag = memeberFlag;
    }

    public List<RechargeOrderBean.DataBean.RedpacketsBean> getRedpacketsBeanList() {
        return redpacketsBeanList;
    }

    public void setRedpacketsBeanList(List<RechargeOrderBean.DataBean.RedpacketsBean> redpacketsBeanList) {
        this.redpacketsBeanList = redpacketsBeanList;
    }

    /**
     * Argument order is list first, then flag, the reverse of the field order.
     */
    public NewMemeberCouponBean(List<RechargeOrderBean.DataBean.RedpacketsBean> redpacketsBeanList,boolean memeberFlag) {
        this.redpacketsBeanList = redpacketsBeanList;
        this.memeberFlag=memeberFlag;
    }
}
