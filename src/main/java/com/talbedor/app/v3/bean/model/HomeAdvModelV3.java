/*
 * Read-only response holder for code, msg and a DataBean with noticePic, noticeHref and jumpType.
 * No setters or constructors exist, so the fields stay at 0 or null unless written from inside the
 * class or by reflection.
 */
package com.talbedor.app.v3.bean.model;

public class HomeAdvModelV3 {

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

        private String noticePic;
        private String noticeHref;
        private int jumpType;

        public String getNoticePic() {
            return noticePic;
        }

        public String getNoticeHref() {
            return noticeHref;
        }

        public int getJumpType() {
            return jumpType;
        }
    }
}
