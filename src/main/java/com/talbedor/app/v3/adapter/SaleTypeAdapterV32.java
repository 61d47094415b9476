/*
 * Binds hot-activity products into rows with a name and a Glide image, and reports taps through
 * SaleHotProductAdapter.OnItemClickListener.onItemClick. It also shows or hides a divider view
 * based on the value getParentPosition returns for the item.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.SalesListModel;

import java.util.List;

public class SaleTypeAdapterV32 extends BaseQuickAdapter<SalesListModel.HotActivityProBean, BaseViewHolder> {
    private Context mContext;

    SaleHotProductAdapter.OnItemClickListener mOnItemClickListener;

    public SaleTypeAdapterV32(Context mContext, int layoutResId, List<SalesListModel.HotActivityProBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, SalesListModel.HotActivityProBean item) {
        // A null item leaves the row as last bound.
        if (item == null) {
            return;
        }

        ImageView productImg = (ImageView) helper.getView(R.id.productImg);
        TextView productName = (TextView) helper.getView(R.id.productName);
        View mView = helper.getView(R.id.view);


        // An even value shows the divider and an odd one hides it: 4 shows it and 5 hides it.
        // Because Java's % keeps the sign, -1 gives -1 and also hides it.
        int mPosition = getParentPosition(item);
        if (mPosition % 2 == 0) {
            mView.setVisibility(View.VISIBLE);
        } else {
            mView.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(item.getPic()).into(productImg);
        LinearLayout clickLayout = (LinearLayout) helper.getView(R.id.linear_layout_click);

        if (!TextUtils.isEmpty(item.getName())) {
            productName.setText(item.getName());
        }else {
            // When the name is empty, the label shows that value instead, for example "pos=3".
            productName.setText("pos="+mPosition);
        }
        // The listener field is read when the row is tapped; a null listener makes the tap a
        // no-op.
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item);
                }
            }
        });

    }

    public void setOnItemClickListener(SaleHotProductAdapter.OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

}
