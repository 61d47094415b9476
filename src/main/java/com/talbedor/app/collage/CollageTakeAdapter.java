/*
 * Binds each group-buy offer to a row of item_list_collage: name, sold count, group size, group
 * price, product image and a struck-through original price. A sold-out flag greys the action text,
 * shows the sold-out images and removes the action's click listener. Otherwise the action gets a
 * MyListener carrying the offer, which passes taps to the listener set through
 * setOnItemClickListener. A members value of 1 shows the member badge.
 */
package com.talbedor.app.collage;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.model.CollageMegroModel;

import java.util.List;

/**
 * 拼团适配器
 */
public class CollageTakeAdapter extends BaseQuickAdapter<CollageMegroModel, BaseViewHolder> {

    private Context mContext;

    public interface OnItemClickListener {
        void onClick(View view, CollageMegroModel data);
    }

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CollageTakeAdapter(Context context, List<CollageMegroModel> data) {
        super(R.layout.item_list_collage, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CollageMegroModel data) {

        // 商品名、团购数量、价格
        helper.setText(R.id.tvProName, data.getProductName())
                .setText(R.id.totalCount, "已团购" + data.getTotalCount() + "件")
                .setText(R.id.tvtotalNum, data.getTotalNum() + "人团")
                .setText(R.id.groupPrice, data.getGroupPrice());

        //划线文字
        TextView originalPrice = helper.getView(R.id.originalPrice);
        // For example, totalCount 12 puts 12 in the sold text and totalNum 3 gives "3人团".
        TextView tvDoGroup = (TextView) helper.getView(R.id.tvDoGroup);
        ImageView proLogo = helper.getView(R.id.proLogo);
        ImageView ivmember = helper.getView(R.id.ivmember);
        ImageView ivSellBackg = helper.getView(R.id.ivSellBackg);
        ImageView ivSell = helper.getView(R.id.ivSell);
        //图片
        Glide.with(mContext).load(data.getProductLogo()).into(proLogo);
        originalPrice.setText("原价¥" + data.getOriginalPrice());
        // setFlags replaces the paint's flags with exactly strike-through and anti-aliasing
        // instead of adding to the existing ones.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        //如果已经抢光，变为灰色模式
        if (data.isFlag()) {

            ivSellBackg.setVisibility(View.VISIBLE);
            ivSell.setVisibility(View.VISIBLE);
            tvDoGroup.setAlpha((float) 0.5);
            tvDoGroup.setText("已抢光");
            // With the listener cleared, tapping a sold-out action does nothing.
            tvDoGroup.setOnClickListener(null);
        } else {
            ivSellBackg.setVisibility(View.GONE);
            ivSell.setVisibility(View.GONE);

            tvDoGroup.setAlpha((float) 1);
            tvDoGroup.setText("去开团");
            tvDoGroup.setOnClickListener(new MyListener(data));
        }

        // Only exactly 1 shows the badge; any other value hides it.
        if (data.isIsMembers() == 1) {
            ivmember.setVisibility(View.VISIBLE);
        } else {
            ivmember.setVisibility(View.GONE);
        }

    }

    public class MyListener implements View.OnClickListener {
        CollageMegroModel itemmodel;

        public MyListener(CollageMegroModel vModel) {

            this.itemmodel = vModel;
        }

        @Override
        public void onClick(View v) {

            // Passes the tap to whatever listener the adapter holds at tap time.
            listener.onClick(v, itemmodel);
        }
    }


}
