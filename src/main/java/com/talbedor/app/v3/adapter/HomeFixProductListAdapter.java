/*
 * Binds HomeFIxLineBean items into cells with a product picture and an optional price. A tap
 * passes the item to OnItemClickListener, which HomeFixProductAdapter uses to forward clicks
 * upward.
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
import com.talbedor.app.v3.bean.model.HomeFIxLineBean;

import java.util.List;

public class HomeFixProductListAdapter extends BaseQuickAdapter<HomeFIxLineBean,BaseViewHolder> {

    public Context mContext;

    OnItemClickListener mOnItemClickListener;


    public HomeFixProductListAdapter(Context context, int layoutId, List<HomeFIxLineBean> datas) {
        super(layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeFIxLineBean item) {
        // A null item leaves the cell as it was.
        if(item==null){
            return;
        }
        TextView tv_top_left = viewHolder.getView(R.id.tv_price_top_left);
        ImageView iv_product_top_left = viewHolder.getView(R.id.iv_product_top_left_1);
        RelativeLayout layout = viewHolder.getView(R.id.layout);

        Glide.with(mContext).load(item.getPic()).into(iv_product_top_left);

        // An empty or null price hides the label with INVISIBLE, so the cell keeps its size.
        if(!TextUtils.isEmpty(item.getPrice())) {
            tv_top_left.setText(item.getPrice());
            tv_top_left.setVisibility(View.VISIBLE);
        }else {
            tv_top_left.setVisibility(View.INVISIBLE);
        }

        // The listener is set on every bind and captures the current item, so recycled cells
        // report the right item.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before a listener is set are ignored.
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(HomeFIxLineBean homeFIxLineBean);
    }
}
