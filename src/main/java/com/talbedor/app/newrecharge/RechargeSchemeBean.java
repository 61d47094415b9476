package com.talbedor.app.newrecharge;

import java.util.List;

public class RechargeSchemeBean {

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

        private String rule;
        private List<RechargePlanDtosBean> rechargePlanDtos;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public List<RechargePlanDtosBean> getRechargePlanDtos() {
            return rechargePlanDtos;
        }

        public void setRechargePlanDtos(List<RechargePlanDtosBean> rechargePlanDtos) {
            this.rechargePlanDtos = rechargePlanDtos;
        }

        public static class RechargePlanDtosBean {

            private int id;
            private String rechargeMoney;
            private int duration;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRechargeMoney() {
                return rechargeMoney;
            }

            public void setRechargeMoney(String rechargeMoney) {
                this.rechargeMoney = rechargeMoney;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
