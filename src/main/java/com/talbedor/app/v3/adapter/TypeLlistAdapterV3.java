/*
 * Binds ShopGoodsModelV3 attribute rows, each a name above a LabelsView of its dynamic tags. Every
 * bind posts a SelectDataEvent holding the selected labels and position 0. A tap stores the tapped
 * tag on the item and posts the full tag list with the tapped index. Because the tag lives on the
 * item, a rebound row shows its last tapped tag again.
 */
package com.talbedor.app.v3.adapter;

import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ShopGoodsModelV3;
import com.talbedor.app.v3.event.SelectDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for attribute rows; each row preselects its stored tag, else its first tag, and posts a
 * SelectDataEvent.
 */
public class TypeLlistAdapterV3 extends BaseQuickAdapter<ShopGoodsModelV3.RecordsBean.AttributeDtosBean, BaseViewHolder> {
    public TypeLlistAdapterV3(int layoutResId, @Nullable List<ShopGoodsModelV3.RecordsBean.AttributeDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopGoodsModelV3.RecordsBean.AttributeDtosBean item) {
        helper.setText(R.id.type_name, item.getAttributeName());

        final LabelsView labels = (LabelsView) helper.getView(R.id.labels);

        // Each label shows its tag string unchanged, so the label texts read back below equal the
        // tags and indexOf can match the stored tag.
        labels.setLabels(item.getDynamicTags(), new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });

        // Read again after setSelects(0), so the event posted below carries the preselected
        // selection.
        List<String> selects = labels.getSelectLabelDatas();
        final List<String> labels1 = labels.getLabels();

        if (labels1 != null && labels1.size() > 0) {
            // A stored tag that is missing or null gives indexOf -1, which is raised to 0. For
            // example, with tags ["500g","1kg"], a stored "1kg" selects index 1, while a null tag
            // selects index 0 and stores "500g".
            int selectIndex = Math.max(labels1.indexOf(item.getSelectTag()), 0);
            labels.setSelects(selectIndex);
            item.setSelectTag(labels1.get(selectIndex));

        }
        selects = labels.getSelectLabelDatas();
        // Posted on every bind with position 0, even when the preselected index is not 0.
        EventBus.getDefault().post(new SelectDataEvent(selects, 0));

        Log.i("selecttt", selects + "");
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

                // Records the tapped tag on the item so the next bind preselects it.
                item.setSelectTag(labels1.get(position));
                // Read here for the log line only.
                List<String> selecttt = labels.getSelectLabelDatas();

                EventBus.getDefault().post(new SelectDataEvent(item.getDynamicTags(),position));
                Log.i("selecttt", selecttt + "");
                Log.i("pppp", item.getDynamicTags()+ "");

            }
        });
        // Selection changes are logged and change no state.
        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                Log.i("xuanzhong", data + "");
            }
        });


    }

}
