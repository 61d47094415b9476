/*
 * Binds the products from a search response to item_product rows, choosing which price and badges
 * to show from each product's flags. The adapter does not act on clicks itself: the row and cart
 * button each get a MyListener that forwards the view, id, product and the row's activityType to
 * the listener registered by the owning screen.
 */
package com.talbedor.app.newsearch;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.R;
import com.talbedor.app.utils.DataInfo;

import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<GoodsModel.ProductsBean, BaseViewHolder> {
    public Context context;
    /**
     * Must be set through setOnItemClickListener before any row is clicked, because MyListener
     * calls it without checking for null.
     */
    public OnItemClickListener listener;
    /**
     * When false, the cart button is hidden on every row, though its image and enabled state are
     * still updated below.
     */
    public boolean isbuy = false;
    /**
     * Holds the value worked out for the row being bound, which each new MyListener captures, so
     * every row keeps its own code.
     */
    public int activityType = 0;

    public SearchGoodsAdapter(Context context, List<GoodsModel.ProductsBean> data, boolean isbuy) {
        super(R.layout.item_product, data);
        this.context = context;
        this.isbuy = isbuy;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, String id, GoodsModel.ProductsBean goodsModel, int activityType);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsModel.ProductsBean goodsModel) {
        LinearLayout itemLayout = (LinearLayout) holder.getView(R.id.itemLayout);
        ImageView goodLogo = (ImageView) holder.getView(R.id.good_logo);
        TextView goodName = (TextView) holder.getView(R.id.goodName);
        ImageView autotrophyImg = (ImageView) holder.getView(R.id.autotrophyImg);
        TextView sellNum = (TextView) holder.getView(R.id.sellNum);
        TextView platformPrice = (TextView) holder.getView(R.id.platformPrice);
        TextView marketPrice = (TextView) holder.getView(R.id.marketPrice);
        ImageView goodsCar = (ImageView) holder.getView(R.id.goodsCar);

        LinearLayout layMember = (LinearLayout) holder.getView(R.id.layMember);
        TextView memberPrice = (TextView) holder.getView(R.id.memeberPrice);
        ImageView ivSellBackg = (ImageView) holder.getView(R.id.ivSellBackg);
        ImageView ivSell = (ImageView) holder.getView(R.id.ivSell);
        ImageView ivActivityIcon = (ImageView) holder.getView(R.id.ivActivityIcon);
        TextView tvHalfRateTick = (TextView) holder.getView(R.id.tvHalfRateTick);
        if (!TextUtils.isEmpty(goodsModel.getProductLogo())) {
            Glide.with(context).load(goodsModel.getProductLogo()).apply(ControlActivity.options).into(goodLogo);
        }
        if (!TextUtils.isEmpty(goodsModel.getProductName())) {
            goodName.setText(goodsModel.getProductName());
        }

        int sells = goodsModel.getSells();
        // Large counts are shown in units of ten thousand; for 12345 sales, 1.2345 is formatted by
        // DataInfo.doubleToStringOne and followed by 万+.
        if (sells >= 10000) {
            sellNum.setText(DataInfo.doubleToStringOne(Double.valueOf(sells) / (double) 10000) + "万+");
        } else {
            sellNum.setText(sells + "");
        }

        double price = goodsModel.getPrice();
        platformPrice.setText(DataInfo.doubleToString(price) + "");
        if (isbuy) {
            goodsCar.setVisibility(View.VISIBLE);
        } else {
            goodsCar.setVisibility(View.GONE);
        }
        // When workDo is 0, the badge is shown and the name is rewritten with leading spaces after
        // the plain name set above.
        if (goodsModel.getWorkDo() == 0) {
            autotrophyImg.setVisibility(View.VISIBLE);
            goodName.setText("          " + goodsModel.getProductName());
        } else {
            autotrophyImg.setVisibility(View.GONE);
        }


        // Checked in order: the free-eat price wins over the activity price, and only a product
        // with neither shows the member price.
        if (goodsModel.isFreeEatProduct()) {
            // 5 and 2 mark these two price kinds; 0 means a regular product.
            activityType = 5;
            platformPrice.setText(goodsModel.getFreeEatFruitMemberPrice() + "");
            layMember.setVisibility(View.GONE);
            ivActivityIcon.setVisibility(View.VISIBLE);
            ivActivityIcon.setImageResource(R.mipmap.img_monthvip);
        } else if (goodsModel.isActivityProductState()) {
            activityType = 2;
            platformPrice.setText(goodsModel.getActivityProductPrice() + "");
            layMember.setVisibility(View.GONE);
            ivActivityIcon.setVisibility(View.VISIBLE);
            ivActivityIcon.setImageResource(R.mipmap.img_activity);
        } else {
            activityType = 0;
            ivActivityIcon.setVisibility(View.GONE);
            // A member price of 0 or below hides the member row.
            if (goodsModel.getMembersPrice() > 0) {
                layMember.setVisibility(View.VISIBLE);
                memberPrice.setText(DataInfo.doubleToString(goodsModel.getMembersPrice()) + "");
            } else {
                layMember.setVisibility(View.GONE);
            }
        }
        // At zero stock, sold-out images are shown and the cart button is disabled with a grey
        // icon, and it gets no new listener.
        if (goodsModel.getStock() == 0) {
            ivSellBackg.setVisibility(View.VISIBLE);
            ivSell.setVisibility(View.VISIBLE);
            goodsCar.setImageResource(R.mipmap.splb_gwc_2);
            goodsCar.setEnabled(false);
        } else {
            ivSellBackg.setVisibility(View.GONE);
            ivSell.setVisibility(View.GONE);
            goodsCar.setImageResource(R.mipmap.img_cart_on);
            goodsCar.setEnabled(true);
            goodsCar.setOnClickListener(new MyListener(goodsModel.getProductId() + "", goodsModel, activityType));
        }
        // Values 1 and 2 pick one of two second-item offer labels; any other value hides the
        // label.
        if (goodsModel.getHalfRateTickProductType() == 1) {
            tvHalfRateTick.setVisibility(View.VISIBLE);
            tvHalfRateTick.setText("第2件5折");
        } else if (goodsModel.getHalfRateTickProductType() == 2) {
            tvHalfRateTick.setVisibility(View.VISIBLE);
            tvHalfRateTick.setText("第2件0元");
        } else {
            tvHalfRateTick.setVisibility(View.GONE);
        }
        // Created after activityType is settled, so the detail screen receives the same code as
        // the price shown.
        itemLayout.setOnClickListener(new MyListener(goodsModel.getProductId() + "", goodsModel, activityType));
    }

    /**
     * Fixes the id, product and activityType when the row is bound, so a click reports those
     * values rather than whatever the adapter field holds later.
     */
    public class MyListener implements View.OnClickListener {
        String strId;
        GoodsModel.ProductsBean goodsModel;
        int activityType = 0;

        public MyListener(String id, GoodsModel.ProductsBean goodsModel, int activityType) {
            this.strId = id;
            this.goodsModel = goodsModel;
            this.activityType = activityType;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v, strId, goodsModel, activityType);
        }
    }
}
