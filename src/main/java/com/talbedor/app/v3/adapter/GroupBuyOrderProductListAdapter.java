/*
 * Lists group-buy products from an order-detail model in a RecyclerView and opens the product
 * detail screen when a row is tapped. The adapter keeps a Context and a list. setNewData swaps the
 * list and redraws, and getItemCount treats a null list as empty. onCreateViewHolder inflates
 * item_group_buy_product, and each ViewHolder fills its fields through ButterKnife at
 * construction. onBindViewHolder then copies one RecommendProduct into those views and attaches
 * the tap handler.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.v3.activity.GroupBuyGoodsDetailsV3;
import com.talbedor.app.v3.bean.model.FruitMonthHomeDataModelV3;
import com.talbedor.app.v3.bean.model.GroupBuyOrderDetailModelV3;

import java.util.List;

public class GroupBuyOrderProductListAdapter extends RecyclerView.Adapter<GroupBuyOrderProductListAdapter.ViewHolder> {

    /**
     * Used both for Glide requests and to start the detail activity, so it has to be a Context
     * that can start activities.
     */
    private Context mContxt;
    /**
     * Kept by reference as passed in. A null list gives zero rows, but onBindViewHolder reads it
     * without a null check.
     */
    List<GroupBuyOrderDetailModelV3.RecommendProduct> productSpecList;
    public OnItemClickListener listener;

    public GroupBuyOrderProductListAdapter(Context mContxt, List<GroupBuyOrderDetailModelV3.RecommendProduct>
            productSpecList) {
        this.productSpecList = productSpecList;
        this.mContxt = mContxt;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Replaces the list reference and rebinds every visible row through notifyDataSetChanged, with
     * no per-item diff. Passing null empties the list.
     */
    public void setNewData(List<GroupBuyOrderDetailModelV3.RecommendProduct> productSpecList) {
        this.productSpecList = productSpecList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productSpecList == null ? 0 : productSpecList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        //这个属性是用来存储商品级别的信息的
        final GroupBuyOrderDetailModelV3.RecommendProduct productSpec = productSpecList.get(position);

        // With no picture URL Glide clears any earlier request and image on a recycled holder.
        if (!TextUtils.isEmpty(productSpec.getPicUrl())) {
            Glide.with(mContxt).load(productSpec.getPicUrl())
                    .into(holder.ivProductPic);
        } else {
            Glide.with(mContxt).clear(holder.ivProductPic);
        }

        // Only a shop type of exactly 1 shows the self-operated tag. Every other value hides the
        // tag, which also clears it on a recycled holder that showed it for an earlier product.
        if (productSpec.getShopType() == 1) {
            holder.tvGoodsType.setText("自营");
            holder.tvGoodsType.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodsType.setVisibility(View.GONE);
        }

        // The group size is joined to the suffix as plain text, so a getNumber() of 3 shows as
        // "3人团".
        holder.tvPeopleNum.setText(productSpec.getNumber()+"人团");

        // Empty price or name clears the recycled view's previous text.
        if (!TextUtils.isEmpty(productSpec.getPrice())) {
            holder.tvProductPrice.setText(productSpec.getPrice());
        } else {
            holder.tvProductPrice.setText("");
        }

        if (!TextUtils.isEmpty(productSpec.getName())) {
            holder.tvProductName.setText(productSpec.getName());
        } else {
            holder.tvProductName.setText("");
        }

        // When an old price is present, it gets the original-price prefix (for example "原价￥59")
        // and is drawn struck through. Otherwise the whole view is hidden, so a recycled row never
        // shows the previous product's old price.
        if (!TextUtils.isEmpty(productSpec.getPriceOld())) {
            holder.tvProductNormalPrice.setText("原价￥" + productSpec.getPriceOld());
            // setFlags replaces the paint's flag set with only the strike-through flag rather than
            // adding it to the existing flags.
            holder.tvProductNormalPrice.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvProductNormalPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvProductNormalPrice.setVisibility(View.GONE);
        }


        // A new listener is attached on every bind. The captured productSpec makes the tap open
        // the product bound at that moment, passing its activity product id as the "id" extra.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContxt, GroupBuyGoodsDetailsV3.class);
                intent.putExtra("id",productSpec.getActivityProductId());
                mContxt.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_buy_product, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product_pic)
        ImageView ivProductPic;
        @BindView(R.id.goods_type)
        TextView tvGoodsType;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_goto_group_buy)
        TextView tvGotoGroupBuy;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.tv_product_normal_price)
        TextView tvProductNormalPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {

        public void onClick(FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords fruitProductRecords, int position,
                            boolean isSpecSelected);

        public void onDialog(boolean showDialog);
    }

}
