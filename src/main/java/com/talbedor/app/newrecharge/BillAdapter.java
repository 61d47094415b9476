/*
 * Binds bill records into bill_item rows for a list. convert splits each creation time onto two
 * lines and picks the amount's sign, color and label from the record's type, and from payType when
 * type is 1. MyListener sends a click on a view, together with the record it was made for, to the
 * listener set through setOnItemClickListener. The RequestOptions built in the constructor use the
 * same image for placeholder, error and fallback.
 */
package com.talbedor.app.newrecharge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillBean.DataBean, BaseViewHolder> {

    public OnItemClickListener listener;

    private Context mcontext;

    RequestOptions options;

    public void setOnItemClickListener(OnItemClickListener l) {


        listener = l;

    }

    //条目点击事件
    public interface OnItemClickListener {

        public void onClick(View view, BillBean.DataBean itemmodel);


    }

    /**
     * The row layout is fixed to bill_item, and the context is kept for color lookups in convert.
     */
    public BillAdapter(Context AContext, List<BillBean.DataBean> AList) {
        super(R.layout.bill_item, AList);
        mcontext = AContext;
        options = new RequestOptions();
        options.placeholder(R.mipmap.bg_load).
                error(R.mipmap.bg_load).
                fallback(R.mipmap.bg_load);

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final BillBean.DataBean item) {


        TextView data = helper.getView(R.id.data);
        TextView type = helper.getView(R.id.type);
        TextView money = helper.getView(R.id.money);

        // Needs createTime to be at least 11 characters long. For a "yyyy-MM-dd HH:mm:ss" string,
        // the first line holds the date and its trailing space (characters 0 to 10), and the
        // second line holds the time from index 11 on.
        data.setText(item.getCreateTime().substring(0, 11) + "\n" + item.getCreateTime().substring(11, item.getCreateTime().length()));

        // Type 1 is the only debit, shown in red with a minus sign. Types 0, 2, 3 and 4 are
        // credits, shown in green with a plus sign. Any other type leaves money and type as they
        // were, so a recycled row can keep the previous item's text.
        if (item.getType() == 0) {
            money.setTextColor(ContextCompat.getColor(mcontext, R.color.colorgreen));
            money.setText("+" + item.getPayMoney());
            type.setText("充值");
        } else if (item.getType() == 1) {
            money.setTextColor(ContextCompat.getColor(mcontext, R.color.red));
            money.setText("-" + item.getPayMoney());
            // A payType other than 1 or 2 sets no label, so the type view keeps whatever text it
            // had before.
            if (item.getPayType() == 1) {
                type.setText("线上支付");
            } else if (item.getPayType() == 2) {
                type.setText("线下支付");
            }
        } else if (item.getType() == 2) {
            money.setTextColor(ContextCompat.getColor(mcontext, R.color.colorgreen));
            money.setText("+" + item.getPayMoney());
            type.setText("退款到账");
        } else if (item.getType() == 3) {
            money.setTextColor(ContextCompat.getColor(mcontext,R.color.colorgreen));
            money.setText("+" + item.getPayMoney());
            type.setText("刮刮卡");
        } else if (item.getType() == 4) {
            money.setTextColor(ContextCompat.getColor(mcontext, R.color.colorgreen));
            money.setText("+" + item.getPayMoney());
            type.setText("九宫格");
        }

    }

    /**
     * Holds one record so that a click on a view can be reported with that record.
     */
    public class MyListener implements View.OnClickListener {
        BillBean.DataBean itemmodel;

        public MyListener(BillBean.DataBean LikeBean) {

            itemmodel = LikeBean;

        }

        @Override
        public void onClick(View view) {
            // setOnItemClickListener must have been called before any click reaches here, since
            // listener is used without a null check.
            listener.onClick(view, itemmodel);
        }
    }

}
