/*
 * Binds KindBean rows, each a key above a LabelsView of its values. On bind it preselects the
 * value that equals the first SelectedBean's value and posts a SelectDataSpecificationsEvent; on a
 * label tap it records the tag, posts the full value list with the tapped index and passes the key
 * and value to the listener. The adapter also subscribes to StockEvent through EventBus: it
 * registers during convert or when the RecyclerView is attached while still using this adapter,
 * and unregisters when that view leaves the window.
 */
package com.talbedor.app.v3.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.talbedor.app.R;
import com.talbedor.app.event.SelectDataSpecificationsEvent;
import com.talbedor.app.v3.bean.model.GoodsDetailsModelV3;
import com.talbedor.app.v3.event.StockEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TvSpecificationnameModelV3 extends BaseQuickAdapter<GoodsDetailsModelV3.LabelBean.KindBean, BaseViewHolder> {

    /**
     * Last stock value received by getstock; within this adapter it is written and logged.
     */
    double stockData;
    /**
     * Selections supplied by the caller; only the first entry is compared against the row values.
     */
    List<GoodsDetailsModelV3.LabelBean.SelectedBean> selected;

    public TvSpecificationnameModelV3(int layoutResId, @Nullable List<GoodsDetailsModelV3.LabelBean.KindBean> data, List<GoodsDetailsModelV3.LabelBean.SelectedBean> selected) {
        super(layoutResId, data);

        this.selected = selected;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The identity check stops a RecyclerView that now holds a different adapter from
                // registering this one again on reattach.
                if (recyclerView.getAdapter() == TvSpecificationnameModelV3.this && !EventBus.getDefault().isRegistered(TvSpecificationnameModelV3.this)) {
                    EventBus.getDefault().register(TvSpecificationnameModelV3.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(TvSpecificationnameModelV3.this)) {
                    EventBus.getDefault().unregister(TvSpecificationnameModelV3.this);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsDetailsModelV3.LabelBean.KindBean item) {

        // convert runs for every row, so the check keeps the adapter from being registered twice.
        // It unregisters when the list leaves the window.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        helper.setText(R.id.tv_name, item.getKey());

        LabelsView labelsView = helper.getView(R.id.labels);
        labelsView.setLabels(item.getValue());

        // Read before the loop below calls setSelects.
        List<String> selects = labelsView.getSelectLabelDatas();
        final List<String> labels = labelsView.getLabels();

        // The first SelectedBean's value is compared with each row value, and a match selects the
        // label at that index. For example, values ["S","M","L"] and a selected value "M" call
        // setSelects(1) and store "M" as the item's tag; labels line up with values because they
        // were set from the same list.
        if (selected != null && selected.size() > 0) {
            GoodsDetailsModelV3.LabelBean.SelectedBean selectedBean = selected.get(0);
            if (item.getValue() != null) {
                for (int i = 0; i < item.getValue().size(); i++) {
                    if (!TextUtils.isEmpty(selectedBean.getValue()) && selectedBean.getValue().equals(item.getValue().get(i))) {
                        labelsView.setSelects(i);
                        item.setSelectTags(labels.get(i));
                    }
                }
            }
        }


        labelsView.getSelectLabels();
        // Posts on every bind with position 0, whatever is selected.
        EventBus.getDefault().post(new SelectDataSpecificationsEvent(selects, 0));


        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, final int position) {
                // Stores the tapped label text, posts the whole value list with the tapped index,
                // then passes the key and the tapped data as a string to the listener.
                item.setSelectTags(labels.get(position));
                EventBus.getDefault().post(new SelectDataSpecificationsEvent(item.getValue(), position));
                mOnItemClickListener.onItemClick(item.getKey(), data + "");

            }
        });
    }

    //添加一个成员对象
    OnItemClickListener mOnItemClickListener;

    //写一个设置点击监听器的方法
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String key, String value);
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getstock(StockEvent event) {
        stockData = event.getStockData();
        Log.i("stockkkk", stockData + "");

    }


}
