/*
 * Binds each slot machine draw record into one slotmachine_record_item row, showing its drawtime
 * and prize name. The constructor hands the list to BaseQuickAdapter and also keeps it in list. A
 * click callback interface and its setter are declared here, but convert does not wire them to the
 * rows.
 */
package com.talbedor.app.scratchcard;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;

import java.util.List;

public class SlotMachineAdapter extends BaseQuickAdapter<SlotMachineRecordBean.UserDrawRecordBean, BaseViewHolder> {
    public Context mcontext;
    List<SlotMachineRecordBean.UserDrawRecordBean> list;
    public SlotMachineAdapter(Context context, List<SlotMachineRecordBean.UserDrawRecordBean> list) {
        super(R.layout.slotmachine_record_item,list);
        this.mcontext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, SlotMachineRecordBean.UserDrawRecordBean item) {
        TextView time = holder.getView(R.id.time);
        TextView prizeName = holder.getView(R.id.prizeName);

        time.setText(item.drawtime);
        prizeName.setText(item.name);

    }
    public SlotMachineAdapter.OnItemClickListener listener;
    public interface OnItemClickListener {
        void onClick(View view, SlotMachineRecordBean.UserDrawRecordBean bean);
    }
    public void setOnItemClickListener(SlotMachineAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}
