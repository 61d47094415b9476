/*
 * Fills bargain_list_item rows from BargainListModel items through BaseQuickAdapter's convert
 * callback. Each row shows the name, the bargainer count, the current price, the struck-through
 * original price, the product image and up to three participant avatars. A stock of zero greys out
 * the product image, shows the sold-out marker and swaps the join button's background and label.
 * Taps on the join button go through a per-row MyListener to the listener given to
 * setOnItemClickListener. That listener must be set before any button is tapped, because
 * MyListener calls it without a check.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.model.BargainListModel;

import java.util.List;

public class BargainListAdapter extends BaseQuickAdapter<BargainListModel, BaseViewHolder> {


    /**
     * Shared load options, filled in by the constructor and applied only to the avatar loads; the
     * product image load in convert uses Glide's defaults.
     */
    public RequestOptions options = new RequestOptions();


    public interface OnItemClickListener {
        void onClick(View view, BargainListModel model);
    }

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public BargainListAdapter(Context context, List<BargainListModel> list) {
        super(R.layout.bargain_list_item, list);
        // One drawable serves as placeholder, error and fallback image, so an avatar that is still
        // loading, fails, or has a null address shows img_loading in every case.
        options.placeholder(R.mipmap.img_loading)
                .error(R.mipmap.img_loading)
                .fallback(R.mipmap.img_loading);

    }

    @Override
    protected void convert(BaseViewHolder vh, BargainListModel item) {
        vh.setText(R.id.tvproductName, item.productName);

        vh.setText(R.id.tvbargainPeople, item.bargainPeople + "个人正在砍价");

        vh.setText(R.id.tvmixPrice, item.mixPrice + "");
        ImageView ivLogo = vh.getView(R.id.ivLogo);
        Glide.with(mContext).load(item.logo).into(ivLogo);

        ImageView ivuserlogo1 = vh.getView(R.id.ivuserlogo1);
        ImageView ivuserlogo2 = vh.getView(R.id.ivuserlogo2);
        ImageView ivuserlogo3 = vh.getView(R.id.ivuserlogo3);
        TextView tvpartake = vh.getView(R.id.tvpartake);
        ImageView selledImg = vh.getView(R.id.selledImg);


        TextView tvprice = vh.getView(R.id.tvprice);
        tvprice.setText("¥" + item.price);
        // setFlags replaces every paint flag with just these two, so the original price is drawn
        // crossed out and smoothed.
        tvprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Saturation 0 turns the image grey and saturation 1 leaves it unchanged. Both branches
        // set the marker, the background and the label, so a recycled row never keeps a previous
        // item's sold-out look.
        ColorMatrix matrix = new ColorMatrix();
        if (item.stock == 0) {
            matrix.setSaturation(0);
            selledImg.setVisibility(View.VISIBLE);
            tvpartake.setBackground(ContextCompat.getDrawable(mContext, R.drawable.activity_bg18));
            tvpartake.setText("下次再来");
        } else {
            matrix.setSaturation(1);
            selledImg.setVisibility(View.GONE);
            tvpartake.setBackground(ContextCompat.getDrawable(mContext, R.drawable.activity_bg15));
            tvpartake.setText("立即参与");
        }
        ivLogo.setColorFilter(new ColorMatrixColorFilter(matrix));

        if (item.userLogos != null && item.userLogos.length > 0) {
            // Avatars beyond the logo count are hidden, so a recycled row keeps none of an earlier
            // item's avatars.
            if (item.userLogos.length == 1) {
                ivuserlogo1.setVisibility(View.VISIBLE);
                ivuserlogo2.setVisibility(View.GONE);
                ivuserlogo3.setVisibility(View.GONE);
                Glide.with(mContext).load(item.userLogos[0]).apply(options).into(ivuserlogo1);
            } else if (item.userLogos.length == 2) {
                ivuserlogo1.setVisibility(View.VISIBLE);
                ivuserlogo2.setVisibility(View.VISIBLE);
                ivuserlogo3.setVisibility(View.GONE);
                Glide.with(mContext).load(item.userLogos[0]).apply(options).into(ivuserlogo1);
                Glide.with(mContext).load(item.userLogos[1]).apply(options).into(ivuserlogo2);

            } else {
                // Three or more logos show the first three; any logo past index 2 is ignored.
                ivuserlogo1.setVisibility(View.VISIBLE);
                ivuserlogo2.setVisibility(View.VISIBLE);
                ivuserlogo3.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.userLogos[0]).apply(options).into(ivuserlogo1);
                Glide.with(mContext).load(item.userLogos[1]).apply(options).into(ivuserlogo2);
                Glide.with(mContext).load(item.userLogos[2]).apply(options).into(ivuserlogo3);

            }
        } else {
            // A null or empty logo array hides all three avatar slots.
            ivuserlogo1.setVisibility(View.GONE);
            ivuserlogo2.setVisibility(View.GONE);
            ivuserlogo3.setVisibility(View.GONE);

        }


        // A new listener is made on each bind and captures this item, so a recycled button reports
        // the item it currently shows.
        tvpartake.setOnClickListener(new MyListener(item));


    }

    /**
     * Holds the bound item and passes it, with the tapped view, to the adapter's listener.
     */
    public class MyListener implements View.OnClickListener {
        BargainListModel itemmodel;

        public MyListener(BargainListModel itemmodel) {
            this.itemmodel = itemmodel;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view, itemmodel);
        }
    }
}
