/*
 * Fills each goods row with its name, price and picture, and opens GoodsDetailsActivityV3 when the
 * row's layout_like_goods area is tapped.
 */
package com.talbedor.app.v3.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.bean.model.GoodsDetailsModelV3;

import java.util.List;

public class MyLickAdapterV3 extends BaseQuickAdapter<GoodsDetailsModelV3.LikeBean.RecordsBean, BaseViewHolder> {

    private Context mContext;

    public MyLickAdapterV3(Context mContext, int layoutResId, @Nullable List<GoodsDetailsModelV3.LikeBean.RecordsBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsModelV3.LikeBean.RecordsBean item) {
        helper.setText(R.id.txt_lickname, item.getName());
        // Joining with "" turns the price into text whatever its type; it is shown as is, with no
        // formatting or currency sign.
        helper.setText(R.id.txt_lickprice, "" + item.getPrice());
        ImageView goods = helper.getView(R.id.im_lick);
        // The same mContext is used for image loading and for starting the detail screen.
        Glide.with(mContext)
                .load(item.getPic())
                .into(goods);
        LinearLayout layout_like_goods = helper.getView(R.id.layout_like_goods);

        layout_like_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailsActivityV3.class);
                // The detail screen receives the goods id under "id" and the fixed value 5 under
                // "productbrowse".
                intent.putExtra("id", item.getId());
                intent.putExtra("productbrowse", 5);
                mContext.startActivity(intent);
            }
        });
    }
}
