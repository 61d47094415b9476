package com.talbedor.app.v3.adapter;

import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.SearchProductModelV3;
import com.talbedor.app.v3.event.SelectDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One row per attribute, listing its tags as single labels and selecting the stored tag, or the
 * first tag when none is stored, whenever the row is bound.
 */
public class SearchProductAttributeAdapterV3 extends BaseQuickAdapter<SearchProductModelV3.RecordsBean.AttributeDtosBean, BaseViewHolder> {

    public SearchProductAttributeAdapterV3(int layoutResId, List<SearchProductModelV3.RecordsBean.AttributeDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchProductModelV3.RecordsBean.AttributeDtosBean item) {
        helper.setText(R.id.type_name, item.getAttributeName());

        LabelsView labels = (LabelsView) helper.getView(R.id.labels);
        labels.setLabels(item.getDynamicTags(), new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }

        });

        final List<String> labelList = labels.getLabels();

        if (labelList != null && labelList.size() > 0) {
            // Binding restores the stored tag, falling back to the first tag when none is stored.
            int selectIndex = labelList.indexOf(item.getSelectTag());
            if (selectIndex < 0) {
                selectIndex = 0;
            }
            labels.setSelects(new int[]{selectIndex});
            item.setSelectTag(labelList.get(selectIndex));
        }
        // Read after the default selection, so the event posted below carries the preselected tag.
        List<String> selectList = labels.getSelectLabelDatas();
        // Posted on every bind so the product adapter refreshes its summary.
        EventBus.getDefault().post(new SelectDataEvent(selectList, 0));
        Log.i("selecttt", "" + selectList);

        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Stores the clicked tag on the model, where the product adapter's getData reads
                // it.
                item.setSelectTag(labelList.get(position));
                List<String> selectList = labels.getSelectLabelDatas();

                EventBus.getDefault().post(new SelectDataEvent(item.getDynamicTags(), position));
                Log.i("selecttt", "" + selectList);
                Log.i("pppp", "" + item.getDynamicTags());
            }
        });
        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                Log.i("xuanzhong", "" + data);
            }
        });

    }
}
