/*
 * Read-only from code: the fields have getters but no setters and no constructor, so they get
 * values only from something that writes fields directly, such as a reflection-based mapper;
 * otherwise code is 0 and msg and data are null. Each DataBean holds one showInfo string.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class SearchViewModelV3 {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String showInfo;

        public String getShowInfo() {
            return showInfo;
        }
    }
}
