/*
 * Holder fields for a group-buy order tab; the setters store values only in fields, not in the
 * fragment's arguments, so a recreated instance starts with both null.
 */
package com.talbedor.app.base;

import androidx.fragment.app.Fragment;

/**
* 拼团订单碎片基类: the tab title and the group state the tab lists.
*/
public class BaseCollageFragment extends Fragment {
    protected String sTitle;
    protected String groupState;//请求参数: -1全部, 0拼团中, 1已成功, 2失败团

    public String getsTitle() {
        return sTitle;
    }

    public void setsTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setGroupState(String groupState) {
        this.groupState = groupState;
    }
}
