/*
 * Renders each attribute as a name plus a LabelsView of its dynamic tags, keeps the item's
 * selected tag in step with the labels, and broadcasts selections over EventBus as
 * SelectDataEvent. Each bind posts the currently selected label data with index 0. Each tap stores
 * the tapped tag on the item and posts the full tag list with the tapped position. Subscribers
 * therefore receive two kinds of payload from this adapter.
 */
package com.talbedor.app.v3.adapter;

import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.HomeListModelV3;
import com.talbedor.app.v3.event.SelectDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeRecommendAttributeAdapterV3 extends BaseQuickAdapter<HomeListModelV3.ClassifyBean.SpsBean.AttributeDtosBean, BaseViewHolder> {

    public HomeRecommendAttributeAdapterV3(int layoutResId, List<HomeListModelV3.ClassifyBean.SpsBean.AttributeDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeListModelV3.ClassifyBean.SpsBean.AttributeDtosBean item) {
        helper.setText(R.id.type_name, item.getAttributeName());
        LabelsView labels = helper.getView(R.id.labels);
        // The text provider returns each tag unchanged, so label text and tag string are the same.
        labels.setLabels(item.getDynamicTags(), new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });

        List<String> label = labels.getLabels();
        // The stored label, else the first, is selected and stored on the item; with no labels the
        // item's selected tag is left unchanged.
        if (label != null && label.size() > 0) {
            // Example: with labels [S, M, L] and stored tag "M", indexOf gives 1 and M is
            // selected. With a null or unknown stored tag, indexOf gives -1, max turns it into 0,
            // and S is selected and written back to the item.
            int selectIndex = Math.max(label.indexOf(item.getSelectTag()), 0);
            labels.setSelects(selectIndex);
            item.setSelectTag(label.get(selectIndex));
        }
        // Read after the default selection, so the event posted below carries the preselected tag.
        List<String> datas = labels.getSelectLabelDatas();

        // This post runs on every bind, including when a recycled row scrolls back in, so
        // subscribers can get repeated events for the same item.
        EventBus.getDefault().post(new SelectDataEvent(datas, 0));
        Log.i("selecttt", "" + datas);
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView view, Object data, int position) {
                // The position indexes the label list read just after setLabels, which holds the
                // item's tags in their given order.
                item.setSelectTag(label.get(position));
                List<String> datas = labels.getSelectLabelDatas();
                // Unlike the bind-time event, this one carries all dynamic tags rather than only
                // the selected ones, together with the tapped position.
                EventBus.getDefault().post(new SelectDataEvent(item.getDynamicTags(), position));
                Log.i("selecttt", "" + datas);
                Log.i("pppp", "" + item.getDynamicTags());
            }
        });


        // This listener only logs; the selected tag is stored by the click listener above.
        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                //每次选择都会执行
                Log.i("xuanzhong", "" + data);

            }
        });
    }

}
