/*
 * Binds recommended products into `item_recomm_pro` rows: logo, sales count, name, price and an
 * optional member price. A tap on the logo is forwarded to the listener set with
 * `setOnItemClickListener`.
 */
package com.talbedor.app.collage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.model.carts.HomeListModel;
import com.talbedor.app.utils.DataInfo;

import java.util.List;

public class RecomProAdapter extends BaseQuickAdapter<HomeListModel.ProductListBean, BaseViewHolder> {

    private Context mContext;

    public RecomProAdapter(Context cot, List<HomeListModel.ProductListBean> items) {
        super(R.layout.item_recomm_pro, items);
        this.mContext = cot;
        setHasStableIds(true);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final HomeListModel.ProductListBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        // Glide loads the logo into the recycled `ImageView`, replacing whatever the previous row
        // showed.
        Glide.with(mContext).load(item.getProductLogo()).into(ivLogo);

        TextView tvSells = helper.getView(R.id.tvSells);
        // Counts of 10000 or more are scaled to units of ten thousand; 12345 becomes 1.2345, which
        // is formatted by `DataInfo.doubleToStringOne` and followed by the ten-thousand suffix.
        // Smaller counts are shown as they are.
        if (item.getSells() >= 10000) {
            double tst = Double.valueOf(item.getSells()) / 10000;
            tvSells.setText("已售 " + DataInfo.doubleToStringOne(tst) + "万+");
        } else {
            tvSells.setText("已售 " + item.getSells());
        }
        //价格
        helper.setText(R.id.tvproname, item.getProductName())
                .setText(R.id.tvGroupPrice, item.getPrice() + "");

        TextView memeberPrice = helper.getView(R.id.memeberPrice);
        ImageView memberIcon = helper.getView(R.id.memberIcon);
        // Both hide branches are needed because rows are recycled; without them, a row with no
        // member price would keep the previous row's visible price and icon. `Double.valueOf`
        // throws `NumberFormatException` on a non-numeric string, and nothing here catches it.
        if (!TextUtils.isEmpty(item.getMembersPrice())) {
            if (Double.valueOf(item.getMembersPrice()) > 0) {
                memeberPrice.setText("¥"+item.getMembersPrice());
                memeberPrice.setVisibility(View.VISIBLE);
                memberIcon.setVisibility(View.VISIBLE);
            } else {
                memeberPrice.setVisibility(View.GONE);
                memberIcon.setVisibility(View.GONE);
            }
        } else {
            memeberPrice.setVisibility(View.GONE);
            memberIcon.setVisibility(View.GONE);
        }


        // A new listener is made on each bind, so a recycled view always reports its current item.
        ivLogo.setOnClickListener(new MyListener(item));

    }

    public interface OnItemClickListener {
        void onClick(View view, HomeListModel.ProductListBean vModel);
    }

    /**
     * Must be set before any logo is tapped, because `MyListener` calls it directly.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the item that was bound at the time, so the callback receives that product and not a
     * position that may have changed since.
     */
    public class MyListener implements View.OnClickListener {
        HomeListModel.ProductListBean vModel;

        public MyListener(HomeListModel.ProductListBean item) {
            this.vModel = item;
        }

        @Override
        public void onClick(View v) {
            (listener).onClick(v, vModel);
        }
    }


}
