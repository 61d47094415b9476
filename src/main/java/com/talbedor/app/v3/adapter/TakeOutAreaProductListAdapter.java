/*
 * Shows the products of one shop as a row of cards with picture, name and price, and reports a tap
 * on a card through OnItemClickListener. TakeOutAreaListAdapter creates one of these per bound
 * shop row and forwards its clicks onward. Each bind overwrites or clears every field it sets, so
 * recycled cards keep nothing from an earlier product.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.TakeOutShopInfoModeV3;

import java.util.List;

public class TakeOutAreaProductListAdapter extends RecyclerView.Adapter<TakeOutAreaProductListAdapter.ViewHolder> {
    /**
     * Used as given and may be null; positions index it directly.
     */
    List<TakeOutShopInfoModeV3.ProductSpec> productSpecList;
    private Context mContxt;


    public TakeOutAreaProductListAdapter(Context mContxt, List<TakeOutShopInfoModeV3.ProductSpec> productSpecList) {
        this.productSpecList = productSpecList;
        this.mContxt = mContxt;
    }


    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    /**
     * Replaces the list reference and redraws all cards.
     */
    public void setNewData(List<TakeOutShopInfoModeV3.ProductSpec> productSpecList) {
        this.productSpecList = productSpecList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_takeout_product_pic)
        ImageView ivTakeoutProductPic;
        @BindView(R.id.tv_takeout_product_name)
        TextView tvTakeoutProductName;
        @BindView(R.id.tv_takeout_product_price)
        TextView tvTakeoutProductPrice;
        @BindView(R.id.tl_takeout_shop_item)
        RelativeLayout rlItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with no products shows nothing.
        return productSpecList == null ? 0 : productSpecList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TakeOutShopInfoModeV3.ProductSpec productSpec = productSpecList.get(position);
        // Empty picture, name or price clear the old content, so a recycled row does not show
        // a previous product's values.
        if (!TextUtils.isEmpty(productSpec.getPic())) {
            Glide.with(mContxt).load(productSpec.getPic()).into(holder.ivTakeoutProductPic);
        } else {
            // clear() cancels any pending load for this view, so an earlier product's picture
            // cannot arrive after the reset.
            Glide.with(mContxt).clear(holder.ivTakeoutProductPic);
            holder.ivTakeoutProductPic.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(productSpec.getName())) {
            holder.tvTakeoutProductName.setText(productSpec.getName());
        } else {
            holder.tvTakeoutProductName.setText("");
        }
        if (!TextUtils.isEmpty(productSpec.getPrice())) {
            holder.tvTakeoutProductPrice.setText(productSpec.getPrice());
        } else {
            holder.tvTakeoutProductPrice.setText("");
        }

        // The listener captures position at bind time; it is this product's index within the
        // shop's list and is passed to onClick.
        holder.rlItem.setOnClickListener(new MyListener(position, productSpec));

    }

    public class MyListener implements View.OnClickListener {
        int postion1;
        TakeOutShopInfoModeV3.ProductSpec productSpec;

        public MyListener(int postion1, TakeOutShopInfoModeV3.ProductSpec productSpec) {
            this.postion1 = postion1;
            this.productSpec = productSpec;
        }

        @Override
        public void onClick(View view) {
            // The listener field is read at click time, so a call to setListener after binding
            // still takes effect.
            if (listener != null) {
                listener.onClick(productSpec, postion1);
            }
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_takeout_shop_product, parent, false);
        return new ViewHolder(view);
    }

    /**
     * TakeOutAreaListAdapter implements this to pass product clicks on as its own onItemClick.
     */
    public interface OnItemClickListener {
        void onClick(TakeOutShopInfoModeV3.ProductSpec productSpec, int postion);
    }
}
