/*
 * Fits the category rows to LeftTypeAdapter, which holds dataList and selectPosition: this
 * subclass sets the first check, takes each row's text from its bean, filters taps and maps a
 * group id to a row. The list view is kept only to scroll a check made in code into sight.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.v3.bean.model.ClassificatonLeveDataModelV3;

import java.util.List;

/**
 * Left list of the categories on the category screen. One row is checked at a time: a tap checks
 * it and reports its index, and updateCheck moves the check to the category of a group id (when
 * the product list scrolls into another group).
 */
public class TotalLeftTypeAdapters extends LeftTypeAdapter<ClassificatonLeveDataModelV3.DataBean> {
    /**
     * Used only for scrolling in updateCheck; when null, the check still moves but nothing
     * scrolls.
     */
    private RecyclerView mRcv;

    /**
     * checkedRow is the 1-based row to check first (the screen passes its 0-based position plus
     * one); a row outside the list leaves nothing checked.
     */
    public TotalLeftTypeAdapters(List<ClassificatonLeveDataModelV3.DataBean> data, RecyclerView rcv,
                                 Context mContext, int checkedRow) {
        super(data, mContext);
        this.mRcv = rcv;
        // Converts to 0-based and falls back to -1 outside the list: with five rows, checkedRow 3
        // checks index 2, while 0, 6 or a null list check none.
        int index = checkedRow - 1;
        this.selectPosition = (data != null && index >= 0 && index < data.size()) ? index : -1;
        this.checkedTextColor = "#FF3EBE62";
        this.textColor = "#333333";
    }

    @Override
    void onRowClick(View view, int index) {
        // A tap that arrives as NO_POSITION (-1), as for a row whose holder is no longer bound, is
        // dropped, so neither the check nor the parent's handling sees -1.
        if (index == RecyclerView.NO_POSITION) {
            return;
        }
        setCheckPosition(index);
        super.onRowClick(view, index);
    }

    @Override
    protected String getName(ClassificatonLeveDataModelV3.DataBean bean) {
        return bean.getName();
    }

    public List<ClassificatonLeveDataModelV3.DataBean> getData() {
        return dataList;
    }

    /**
     * Index of the checked row, or -1 when none is checked.
     */
    public int getCheckedItem() {
        return selectPosition;
    }

    /**
     * Checks the first category with this group id and scrolls the list to it; does nothing when
     * none has it.
     */
    public void updateCheck(int groupId) {
        if (dataList == null) {
            return;
        }
        // Linear scan where the first match wins: rows with groups [7, 9, 9] and groupId 9 check
        // row 1.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getGroupId() == groupId) {
                setCheckPosition(i);
                if (mRcv != null) {
                    mRcv.smoothScrollToPosition(i);
                }
                return;
            }
        }
    }
}
