/*
 * Binds flash-sale products into rows inflated from item_second_kill_good. Each row shows the rush
 * price, a rounded image, the name (with an inline "自营" tag for self-run shops), a struck-through
 * original price, a buy button styled by two state fields, and a read-only progress bar. Tapping a
 * row opens GoodsDetailsActivityV3 directly, but only when both state fields equal 1. dataList is
 * swapped by setNewData, which redraws all visible rows, and getData exposes the same list object.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talbedor.app.R;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.activity.RoundBackgroundColorSpan;
import com.talbedor.app.v3.bean.model.SecondKillGoodsModelV3;
import com.talbedor.app.v3.view.TextThumbSeekBar;

import java.util.List;

public class SecondKillGoodAdapter extends RecyclerView.Adapter<SecondKillGoodAdapter.ViewHolder> {
    private List<SecondKillGoodsModelV3.SeckillProductVO> dataList;
    OnItemClickListener mOnItemClickListener;
    private int index = -1;
    public Context mContext;

    public SecondKillGoodAdapter(List<SecondKillGoodsModelV3.SeckillProductVO> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    public void setNewData(List<SecondKillGoodsModelV3.SeckillProductVO> dataList) {
        this.dataList = dataList;
        //刷新资源（会重新绘制所有可见的item）
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_second_kill_good,
                parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final SecondKillGoodAdapter.ViewHolder holder, final int
            position) {
        if (dataList == null) return;
        final SecondKillGoodsModelV3.SeckillProductVO item = dataList.get(position);

        holder.originalPrice.setText(item.getRushPrice());
        RequestOptions myOptions = new RequestOptions();
        RequestOptions transform = myOptions.bitmapTransform(new RoundedCorners(35));
        //用Glide加载图片
        Glide.with(mContext).load(item.getPic()).apply(transform).into(holder
                .productImg);
        //处理商品名称问题
        if (item.getShopType() == 1) {
            //如果是自营的商品，就把自营换成tag的形式
            SpannableStringBuilder span;
            // The tag text "自营" is exactly two characters, so the spans over 0 to 2 cover only the
            // tag and not the product name.
            String s = "自营" + item.getProductName();
            span = new SpannableStringBuilder(s);
            RoundBackgroundColorSpan colors = new RoundBackgroundColorSpan(Color.parseColor("#ffffbb00")
                    , Color.WHITE);
            span.setSpan(colors, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The tag is drawn at 0.8 times the name's size, over a rounded yellow background with
            // white text.
            span.setSpan(new RelativeSizeSpan(0.8f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.productName.setText(span);
        } else {
            // For non-self-run shops, an empty name leaves the previous text in place.
            if (!item.getProductName().isEmpty()) holder.productName.setText(item.getProductName());
        }
        holder.tvPrice.setText("原价¥" + item.getOldPrice());
        // setFlags replaces the paint's whole flag set with the strike-through flag.
        holder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen gets the product id, a productbrowse value of 17 and
                // secondkill set to true. In any other state combination, a tap does nothing.
                if (item.getButtonState() == 1 && item.getState() == 1) {
                    Intent intent = new Intent(mContext, GoodsDetailsActivityV3.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("productbrowse", 17);
                    intent.putExtra("secondkill", true);
                    mContext.startActivity(intent);
                }
            }
        });
        // There are three outcomes. If both fields are 1, the button shows "马上抢" in white on the
        // gradient shape. If buttonState is 1 but state is not, it shows "已抢光" in grey. If
        // buttonState is anything else, it shows "马上抢" in grey.
        if (item.getButtonState() == 1) {
            if (item.getState() == 1) {
                holder.tvAddCart.setText("马上抢");
                holder.tvAddCart.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.tvAddCart.setBackground(ContextCompat.getDrawable(mContext,
                        R.drawable.shape_fd8304_ff3f0e_15));

            } else {
                holder.tvAddCart.setText("已抢光");
                holder.tvAddCart.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
                holder.tvAddCart.setBackground(ContextCompat.getDrawable(mContext,
                        R.drawable.shape_f2f2f2_15));
            }
        } else {
            holder.tvAddCart.setText("马上抢");
            holder.tvAddCart.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            holder.tvAddCart.setBackground(ContextCompat.getDrawable(mContext,
                    R.drawable.shape_f2f2f2_15));

        }
        // The bar is disabled and made non-focusable, so it only displays progress and cannot be
        // dragged.
        holder.seekbar.setClickable(false);
        holder.seekbar.setEnabled(false);
        holder.seekbar.setSelected(false);
        holder.seekbar.setFocusable(false);
        // The cast truncates the fraction, so 3.9 becomes 3.
        int progress = (int) item.getProgress();
        // The label shows the true percentage, but the bar position is shifted. Values up to 0 map
        // to 0, and 1 to 4 map to 16. Values 5 to 14 add 8 (10 becomes 18), and 23 to 40 add 4 (30
        // becomes 34). Values 15 to 22 and 41 to 99 are left as they are. Anything above 99 shows
        // 100.
        if (progress <= 0) {
            holder.seekbar.setText(String.valueOf(0) + "%");
            holder.seekbar.setProgress(0);
        } else if (progress <= 4 && progress > 0) {
            holder.seekbar.setText(String.valueOf(progress) + "%");
            holder.seekbar.setProgress(16);
        } else if (progress <= 14 && progress > 4) {
            holder.seekbar.setText(String.valueOf(progress) + "%");
            holder.seekbar.setProgress(progress + 8);
        } else if (progress <= 40 && progress > 22) {
            holder.seekbar.setText(String.valueOf(progress) + "%");
            holder.seekbar.setProgress(progress + 4);
        } else if (progress > 99) {
            holder.seekbar.setText(String.valueOf(100) + "%");
            holder.seekbar.setProgress(100);

        } else {
            holder.seekbar.setText(String.valueOf(progress) + "%");
            holder.seekbar.setProgress(progress);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Caches the row's child views once per inflated view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView productName;       //秒杀产品名称
        public ImageView productImg;       //秒杀产品图片
        public TextView originalPrice;     //秒杀价
        public TextView tvAddCart;
        public TextView tvPrice;
        RelativeLayout allLayout;
        TextThumbSeekBar seekbar;

        public ViewHolder(View itemView) {
            super(itemView);
            productName = (TextView) itemView.findViewById(R.id.productName);
            originalPrice = (TextView) itemView.findViewById(R.id.activityPrice);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvAddCart = itemView.findViewById(R.id.addCart);
            allLayout = (RelativeLayout) itemView.findViewById(R.id.allLayout);
            productImg = (ImageView) itemView.findViewById(R.id.productImg);
            seekbar = (TextThumbSeekBar) itemView.findViewById(R.id.seekbar);
        }
    }

    /**
     * 声明自定义的接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped view, its position and the flash-sale record.
         */
        void onItemClick(View view, int position, SecondKillGoodsModelV3.SeckillProductVO bean);
    }

    /**
     * 定义方法并给外部调用
     *
     * @param mOnItemClickListener 点击监听
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the adapter's own list. Changing it directly does not notify the RecyclerView.
     */
    public List<SecondKillGoodsModelV3.SeckillProductVO> getData() {
        return dataList;
    }
}
