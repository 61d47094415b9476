/*
 * Binds hot-activity products into rows with a name and an image loaded by Glide. A tap on a row
 * is forwarded to a listener typed as SaleLIstAdapterV3.OnItemClickListener, through its
 * onDetailClick method.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.SalesListModel;

import java.util.List;

public class SaleTypeAdapterV3 extends BaseQuickAdapter<SalesListModel.HotActivityProBean, BaseViewHolder> {
    private Context mContext;

    SaleLIstAdapterV3.OnItemClickListener mOnItemClickListener;

    public SaleTypeAdapterV3(Context mContext, int layoutResId, List<SalesListModel.HotActivityProBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, SalesListModel.HotActivityProBean item) {
        // A null item leaves the row as last bound, including its old click listener.
        if (item == null) {
            return;
        }

        ImageView productImg = (ImageView) helper.getView(R.id.productImg);
        TextView productName = (TextView) helper.getView(R.id.productName);

        RelativeLayout clickLayout = (RelativeLayout) helper.getView(R.id.linear_layout_click);

        // An empty name keeps whatever text the recycled view already shows.
        if (!TextUtils.isEmpty(item.getName())){
            productName.setText(item.getName());
        }


        Glide.with(mContext).load(item.getPic()).into(productImg);
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps; with none set, taps do nothing.
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDetailClick(item);
                }
            }
        });

    }

    public void setOnItemClickListener(SaleLIstAdapterV3.OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

}
