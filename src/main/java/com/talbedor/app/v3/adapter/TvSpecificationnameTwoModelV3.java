/*
 * Binds AttributeDtosBean rows, each an attribute name above a LabelsView of its dynamic tags.
 * Every bind posts a SelectDataSpecificationsEvent with the selected label data and position 0. A
 * tap stores the tag on the item and posts the full tag list with the tapped index. Because the
 * tag is kept on the item, a row that is rebound after scrolling shows the last tapped tag again.
 */
package com.talbedor.app.v3.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.talbedor.app.R;
import com.talbedor.app.event.SelectDataSpecificationsEvent;
import com.talbedor.app.v3.bean.model.GoodsDetailsModelV3;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for attribute rows whose stored tag, else the first, is preselected when the row is
 * bound.
 */
public class TvSpecificationnameTwoModelV3 extends BaseQuickAdapter<GoodsDetailsModelV3.LabelBean.AttributeDtosBean, BaseViewHolder> {

    public TvSpecificationnameTwoModelV3(int layoutResId, @Nullable List<GoodsDetailsModelV3.LabelBean.AttributeDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsDetailsModelV3.LabelBean.AttributeDtosBean item) {
        helper.setText(R.id.tv_name, item.getAttributeName());

        LabelsView labelsView = helper.getView(R.id.labels);
        labelsView.setLabels(item.getDynamicTags());

        final List<String> labels1 = labelsView.getLabels();

        // With no tags nothing is preselected and the item's stored tag is left as it is, but the
        // event below is still posted.
        if (labels1 != null && labels1.size() > 0) {
            // Preselect the stored tag, else index 0, and record its text on the item, so an
            // attribute never stays without a chosen tag.
            int selectIndex = Math.max(labels1.indexOf(item.getSelecteTag()), 0);
            labelsView.setSelects(selectIndex);
            item.setSelecteTag(labels1.get(selectIndex));

        }

        // Read after setSelects, so it holds the preselected tag.
        List<String> labels = labelsView.getSelectLabelDatas();
        EventBus.getDefault().post(new SelectDataSpecificationsEvent(labels, 0));

        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // For example, with tags ["Red","Blue"], tapping position 1 stores "Blue" and
                // posts the list ["Red","Blue"] with index 1.
                item.setSelecteTag(labels1.get(position));

                EventBus.getDefault().post(new SelectDataSpecificationsEvent(item.getDynamicTags(), position));

            }
        });


    }

}
