/*
 * Plain fragment base that carries a title, a request path and a type string, set by whoever
 * creates it and read back through getters.
 */
package com.talbedor.app.base;

import androidx.fragment.app.Fragment;

/**
* 抵用券碎片基类
*/
public class BaseVoucherFragment  extends Fragment {
    protected String fragmentTitle;
    protected String orderurl;//请求路径
    protected String type;//请求参数

    public String getFragmentTitle() {
        return fragmentTitle;
    }

    public void setFragmentTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    public String getOrderurl() {
        return orderurl;
    }

    public void setOrderurl(String orderurl) {
        this.orderurl = orderurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
