/*
 * Lists points records, each showing a time label above a nested RecyclerView of that record's
 * detail entries. For every bound record, a new IntegralContentAdapterV3 is built from the
 * non-null details and the type given to the constructor. A tap on a detail with a positive order
 * id is passed to the ItemListener through doByOrderId.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.IntegralDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralAdapterV3 extends BaseQuickAdapter<IntegralDetailsModel.IntegralRecordBean, BaseViewHolder> {
    /**
     * Passed unchanged to every nested detail adapter.
     */
    private int type = 0;

    private Context mContext;

    public MyIntegralAdapterV3(Context mContext,int layoutResId, @Nullable List<IntegralDetailsModel.IntegralRecordBean> data,int type) {
        super(layoutResId, data);
        this.mContext=mContext;
        this.type=type;
    }

    public ItemListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    private ItemListener itemListener;

    public interface ItemListener {
        void doByOrderId(int orderId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailsModel.IntegralRecordBean item) {

        if (item == null) return;
        TextView tv_time = helper.getView(R.id.tv_time);
        // An empty time leaves a recycled row's previous time text in place.
        if (!TextUtils.isEmpty(item.getShowTime())) {
            tv_time.setText(item.getShowTime());
        }

        RecyclerView rlv_deatil = helper.getView(R.id.rlv_deatil);

        // When a record has no details, the nested RecyclerView's adapter is cleared, so a
        // recycled row does not show another group's entries.
        if (item.getIntegralDetailList() != null && item.getIntegralDetailList().size() > 0) {
            List<IntegralDetailsModel.IntegralRecordBean.IntegralDetail> list = item.getIntegralDetailList();
            // Null entries are dropped into a new list so that the nested adapter and the click
            // handler index the same entries. With details [a, null, b], list1 is [a, b], and a
            // tap on the second row reads b.
            List<IntegralDetailsModel.IntegralRecordBean.IntegralDetail> list1 = new ArrayList<>();
            for (IntegralDetailsModel.IntegralRecordBean.IntegralDetail detail : list){
                if (detail!=null)
                    list1.add(detail);
            }
            IntegralContentAdapterV3 adapterV3 = new IntegralContentAdapterV3(mContext,R.layout.item_integral_detial, list1,type);
            // A fresh layout manager and adapter are attached to the nested list on every bind.
            rlv_deatil.setLayoutManager(new LinearLayoutManager(mContext));
            rlv_deatil.setAdapter(adapterV3);
            adapterV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Order ids of zero or less are ignored, as is any tap while no
                        // ItemListener is set.
                        if (list1.get(position).getOrderId()>0&&itemListener!=null){
                            itemListener.doByOrderId(list1.get(position).getOrderId());
                        }
                }
            });
        } else {
            rlv_deatil.setAdapter(null);
        }
    }
}
