/*
 * Binds each WinRecordBean into the same slotmachine_record_item row layout that the slot machine
 * adapter uses. It puts the bean's create_time into the time view and its prize name into the
 * prizeName view.
 */
package com.talbedor.app.scratchcard;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;

import java.util.List;

public class WinRecordAdapter extends BaseQuickAdapter<WinRecordBean, BaseViewHolder> {
    public Context mcontext;

    public WinRecordAdapter(Context context, List<WinRecordBean> list) {
        // The given list goes straight to BaseQuickAdapter, so rows reflect that list as passed
        // in.
        super(R.layout.slotmachine_record_item,list);
        this.mcontext = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, WinRecordBean item) {
        TextView time = holder.getView(R.id.time);
        TextView prizeName = holder.getView(R.id.prizeName);

        time.setText(item.getCreate_time());
        prizeName.setText(item.getPrizeName());
    }
}
