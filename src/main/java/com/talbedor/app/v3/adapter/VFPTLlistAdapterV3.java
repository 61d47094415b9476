/*
 * Fills each attribute row with its name and a LabelsView of its tags. The item's selectTags is
 * both the input for the first selection and the output of a tap. Each change goes out as a
 * SelectDataEvent on the default EventBus. Because every bind posts an event, scrolling or
 * refreshing the list posts the current selections again.
 */
package com.talbedor.app.v3.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.event.SelectDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Attribute rows of the spec dialog: each row shows the attribute name and its tags, preselects
 * the stored tag, else the first, keeps the chosen tag on the item (selectTags) and posts a
 * SelectDataEvent so the screen rebuilds its selection summary.
 */
public class VFPTLlistAdapterV3 extends BaseQuickAdapter<ProductModelV3.DataBean.RecordsBean.AttributeDtosBean, BaseViewHolder> {

    public VFPTLlistAdapterV3(int layoutResId, @Nullable List<ProductModelV3.DataBean.RecordsBean.AttributeDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductModelV3.DataBean.RecordsBean.AttributeDtosBean item) {
        helper.setText(R.id.type_name, item.getAttributeName());

        final LabelsView labels = helper.getView(R.id.labels);
        labels.setLabels(item.getDynamicTags(), new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });

        // This is the tag list just given to setLabels; later taps index into this same list.
        final List<String> labelList = labels.getLabels();
        if (labelList != null && labelList.size() > 0) {
            // indexOf returns -1 when the stored tag is null or not among the tags, and Math.max
            // turns that into 0. For example, with tags [S, M, L], a stored "M" gives 1 and a
            // stored "XL" gives 0. Writing the tag back ensures the item always holds a tag that
            // exists.
            int selectIndex = Math.max(labelList.indexOf(item.getSelectTags()), 0);
            labels.setSelects(selectIndex);
            item.setSelectTags(labelList.get(selectIndex));
        }
        // Posted even when the row has no tags, carrying the selected label data and position 0.
        EventBus.getDefault().post(new SelectDataEvent(labels.getSelectLabelDatas(), 0));

        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The tap event carries the full tag list and the tapped index, not just the
                // selected labels as the bind event does.
                item.setSelectTags(labelList.get(position));
                EventBus.getDefault().post(new SelectDataEvent(item.getDynamicTags(), position));
            }
        });
    }
}
