/*
 * Shows each SourceBean's text in an order_source_item row. A tap on the row layout hands the item
 * and its adapter position to the OnItemClick set through setOnItemClick.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.bean.SourceBean;

import java.util.List;

public class SourceAdapter extends  BaseQuickAdapter<SourceBean, BaseViewHolder> {

    List<SourceBean> data;
    Context context;
    OnItemClick onItemClick;


    public SourceAdapter(Context context, List<SourceBean> data) {
        super(R.layout.order_source_item,data);
        this.context=context;
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceBean item) {
        LinearLayout layout  = helper.getView(R.id.order_source);
         TextView text= helper.getView(R.id.order_source_imageview);
         // The position is read once at bind time and captured by the click listener.
         int position = helper.getAdapterPosition();

         text.setText(item.getText());
         layout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The listener is called directly, so setOnItemClick must be called before any
                 // row can be tapped.
                 onItemClick.onClick(item, position);
             }
         });

    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }
    public interface OnItemClick{
        void onClick(SourceBean item, int position);
    }
}
