/*
 * Read-only holder for a code, a msg and a nested DataBean with one sharePic string. There are no
 * setters, so the fields stay 0 or null unless reflection fills them.
 */
package com.talbedor.app.v3.bean.model;

public class SharePosterModelV3 {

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

        private String sharePic;

        public String getSharePic() {
            return sharePic;
        }
    }
}
