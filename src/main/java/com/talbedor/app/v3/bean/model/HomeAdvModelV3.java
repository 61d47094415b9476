package com.talbedor.app.v3.bean.model;

public class HomeAdvModelV3 {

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

        private String noticePic;
        private String noticeHref;
        private int jumpType;

        public String getNoticePic() {
            return noticePic;
        }

        public void setNoticePic(String noticePic) {
            this.noticePic = noticePic;
        }

        public String getNoticeHref() {
            return noticeHref;
        }

        public void setNoticeHref(String noticeHref) {
            this.noticeHref = noticeHref;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }
    }
}
