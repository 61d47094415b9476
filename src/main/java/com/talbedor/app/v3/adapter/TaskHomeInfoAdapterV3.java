/*
 * Renders task rows, each with a title, subtitle, reward line, picture and action button. The
 * reward icon and suffix depend on the give type, and the button's label and style depend on the
 * status. BaseQuickAdapter calls convert for each bound row. Taps on the button pass the task to
 * the ItemListener if one is set.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.TaskHomeInfoModelV3;

import java.util.List;

public class TaskHomeInfoAdapterV3 extends BaseQuickAdapter<TaskHomeInfoModelV3.TaskBean, BaseViewHolder> {
    private ItemListener itemListener;
    private Context mContext;

    public ItemListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public TaskHomeInfoAdapterV3(Context context, int layoutResId, @Nullable List<TaskHomeInfoModelV3.TaskBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaskHomeInfoModelV3.TaskBean item) {
        // A null item leaves the recycled row unchanged.
        if(item == null) return;
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvContent = baseViewHolder.getView(R.id.tv_content);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_price);
        TextView tvBtn = baseViewHolder.getView(R.id.tv_btn);
        ImageView ivPrice = baseViewHolder.getView(R.id.iv_price);
        // An empty title or subtitle keeps the reused row's earlier text.
        if(!TextUtils.isEmpty(item.getTitle())){
            tvName.setText(item.getTitle());
        }
        if(!TextUtils.isEmpty(item.getSecondTitle())){
            tvContent.setText(item.getSecondTitle());
        }
        // Shown first, so a row hidden by an earlier unknown type becomes visible again for types
        // 1 to 4.
        tvPrice.setVisibility(View.VISIBLE);
        // Give types 1 to 4 each pick an icon and a suffix; for example, type 2 with price 5 shows
        // "+5" followed by that type's suffix. Any other type hides only the text.
        if(item.getGiveType() == 1){
            ivPrice.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.integral_item_icon));
            tvPrice.setText("+"+item.getPrice()+"小青豆");
        }else if(item.getGiveType() == 2){
            ivPrice.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_jine));
            tvPrice.setText("+"+item.getPrice()+"元");
        }else if(item.getGiveType() == 3){
            ivPrice.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_coupon));
            tvPrice.setText("+"+item.getPrice()+"优惠券");
        }else if(item.getGiveType() == 4){
            ivPrice.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_water));
            tvPrice.setText("+"+item.getPrice()+"水滴");
        }else{
            tvPrice.setVisibility(View.INVISIBLE);
        }

        // Statuses 2 and 3 get the grey style and status 4 the highlighted one. Any other value, 0
        // and 1 included, falls through to the default label and button.
        if(item.getStatus() == 2){
            tvBtn.setText("已领取");
            tvBtn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_f2f2f2_20));
            tvBtn.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
        }else if(item.getStatus() == 3){
            tvBtn.setText("明日再来");
            tvBtn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_f2f2f2_20));
            tvBtn.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
        }else if(item.getStatus() == 4){
            tvBtn.setText("领取奖励");
            tvBtn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.activite_ff693f_20));
            tvBtn.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else{
            tvBtn.setText("去查看");
            tvBtn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.activite_fruit_month_button_order));
            tvBtn.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }
        ImageView ivLogo = baseViewHolder.getView(R.id.iv_logo);
        Glide.with(mContext).asBitmap()
                .load(item.getPic())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivLogo);
        // Only the button is clickable here, not the whole row, and it reports the item bound at
        // this moment.
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemListener != null){
                    itemListener.click(item);
                }
            }
        });
    }

    public interface ItemListener{
        void click(TaskHomeInfoModelV3.TaskBean item);
    }

}
