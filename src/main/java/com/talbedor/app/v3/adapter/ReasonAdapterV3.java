/*
 * Lists reason strings, each with a checkbox. Tapping a row checks its box and passes the box and
 * the row position to the listener set through setOnItemClick. The adapter itself never unchecks a
 * box, so clearing other boxes is left to that listener.
 */
package com.talbedor.app.v3.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;

import java.util.List;

public class ReasonAdapterV3 extends BaseQuickAdapter<String, BaseViewHolder> {
    private int checkNum = 2;
    OnItemClick onItemClick;

    public ReasonAdapterV3(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Null or empty text leaves text_name as it was, so a recycled row can keep an earlier
        // reason.
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.text_name, item.toString());
        }
        CheckBox ck = helper.getView(R.id.ck_select);
        LinearLayout view = helper.getView(R.id.layout_item);
        // The position is read once at bind time, and the click passes that captured value.
        int position = helper.getPosition();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ck.setChecked(true);
                // setOnItemClick must be called before any tap, because a null listener throws
                // NullPointerException here.
                onItemClick.onClick(ck, position);
            }
        });

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Callback that receives the checkbox that was just checked and the position captured when the
     * row was bound.
     */
    public interface OnItemClick {
        void onClick(CheckBox ck, int postion);
    }
}
