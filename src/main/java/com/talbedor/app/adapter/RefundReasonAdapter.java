/*
 * Lists refund reasons as rows with a radio button, where each row's checked state is read from
 * the reason bean's selected flag. Tapping a row clears the selected flag on every reason, sets it
 * on the tapped one, redraws the list, and then passes that reason's text and flag to the
 * registered onLayClickListenter. Rows only get a tap handler if the listener was registered when
 * they were bound.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbedor.app.R;
import com.talbedor.app.model.RefundInfoModel;

import java.util.List;

public class RefundReasonAdapter extends BaseAdapter {
    Context context;
    List<RefundInfoModel.RefundReasonsBean> data;
    onLayClickListenter onLayClickListenter;

    public RefundReasonAdapter(Context context, List<RefundInfoModel.RefundReasonsBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent drops the root layout params of item_refundreason, so
            // the row uses the list's default sizing.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_refundreason, null);
            viewHolder.tvReason = convertView.findViewById(R.id.tvReason);
            viewHolder.radiobut = convertView.findViewById(R.id.radiobut);
            viewHolder.layradio = convertView.findViewById(R.id.layradio);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RefundInfoModel.RefundReasonsBean refundInfoModel = data.get(i);
        // A row bound before the listener is registered gets no tap handler until it is bound
        // again. A recycled row keeps the handler from its last bind until this line replaces it.
        if(onLayClickListenter!=null) {
            convertView.setOnClickListener(new MyListener(refundInfoModel));
        }
        // The checked state is taken from the bean rather than left on the reused RadioButton, so
        // recycled rows show the right state after notifyDataSetChanged.
        viewHolder.radiobut.setChecked(refundInfoModel.getSelected());
        viewHolder.tvReason.setText(refundInfoModel.getRefundReason());

        return convertView;
    }

    class ViewHolder {

        RelativeLayout layradio;
        TextView tvReason;
        RadioButton radiobut;
    }

    public class MyListener implements View.OnClickListener {
        RefundInfoModel.RefundReasonsBean refundBean;

        public MyListener(RefundInfoModel.RefundReasonsBean refundBean) {
            this.refundBean = refundBean;
        }

        @Override
        public void onClick(View view) {
            // Every bean is cleared first, so only one reason stays selected even if the data
            // arrived with several flags set.
            for (RefundInfoModel.RefundReasonsBean refundInfoModel : data) {
                refundInfoModel.setSelected(false);
            }
            refundBean.setSelected(true);
            RefundReasonAdapter.this.notifyDataSetChanged();
            // The list is redrawn before the callback runs, and getFlag is passed as the
            // callback's refundGoods argument.
            onLayClickListenter.onClick(refundBean.getRefundReason(),refundBean.getFlag());
        }
    }

    public void setOnLayClickListenter(onLayClickListenter onLayClickListenter) {
        this.onLayClickListenter = onLayClickListenter;
    }

    public interface onLayClickListenter {
        void onClick(String refundReason,boolean refundGoods);
    }
}
