/*
 * Read-only envelope whose payload pairs a rule string with a list of plans, each an int id, an
 * amount as text and an int duration.
 */
package com.talbedor.app.newrecharge;

import java.util.List;

public class RechargeSchemeBean {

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

        private String rule;
        /**
         * Null, not empty, when never set, so callers must check it before iterating.
         */
        private List<RechargePlanDtosBean> rechargePlanDtos;

        public String getRule() {
            return rule;
        }

        public List<RechargePlanDtosBean> getRechargePlanDtos() {
            return rechargePlanDtos;
        }

        public static class RechargePlanDtosBean {

            private int id;
            /**
             * rechargeMoney is a String beside two int fields, so it needs parsing before any sum
             * or comparison.
             */
            private String rechargeMoney;
            private int duration;

            public int getId() {
                return id;
            }

            public String getRechargeMoney() {
                return rechargeMoney;
            }

            public int getDuration() {
                return duration;
            }
        }
    }
}
