/*
 * Lists group-buy products from a product-list model in a RecyclerView and opens the product
 * detail screen on tap. It follows the same flow as the order-detail product adapter: the list is
 * swapped through setNewData, and a null list counts as empty. Rows are inflated from
 * item_group_buy_product, and holders bind views with ButterKnife. onBindViewHolder fills one
 * ProductRecord's picture, self-operated tag, group size, prices and name.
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
import com.talbedor.app.v3.bean.model.GroupBuyProductListModelV3;

import java.util.List;

public class GroupBuyProductListAdapter extends RecyclerView.Adapter<GroupBuyProductListAdapter.ViewHolder> {

    /**
     * Serves as the Glide request context and as the context that starts the detail activity.
     */
    private Context mContxt;
    /**
     * Held by reference. When it is null, getItemCount returns zero, but binding does not recheck
     * it.
     */
    List<GroupBuyProductListModelV3.ProductRecord> productSpecList;
    public OnItemClickListener listener;

    public GroupBuyProductListAdapter(Context mContxt, List<GroupBuyProductListModelV3.ProductRecord>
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
     * Swaps in the new list and rebinds all visible rows through notifyDataSetChanged. Passing
     * null shows an empty list.
     */
    public void setNewData(List<GroupBuyProductListModelV3.ProductRecord> productSpecList) {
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
        final GroupBuyProductListModelV3.ProductRecord productSpec = productSpecList.get(position);

        // With no picture URL Glide clears any earlier request and image on a recycled holder.
        if (!TextUtils.isEmpty(productSpec.getPic())) {
            Glide.with(mContxt).load(productSpec.getPic())
                    .into(holder.ivProductPic);
        } else {
            Glide.with(mContxt).clear(holder.ivProductPic);
        }

        // A boolean flag decides the self-operated tag. A false value hides it, so a recycled
        // holder never keeps an earlier product's tag.
        if (productSpec.isSelfShop()) {
            holder.tvGoodsType.setText("自营");
            holder.tvGoodsType.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodsType.setVisibility(View.GONE);
        }

        // A getNumber() of 5, for example, shows as "5人团".
        holder.tvPeopleNum.setText(productSpec.getNumber()+"人团");

        // An empty or null price clears the text, so a recycled row does not show the previous
        // product's price. The name below is handled the same way.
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

        // A marking price such as "88" shows as "原价￥88" with strike-through. A missing one hides
        // the view entirely.
        if (!TextUtils.isEmpty(productSpec.getMarkingPrice())) {
            holder.tvProductNormalPrice.setText("原价￥" + productSpec.getMarkingPrice());
            holder.tvProductNormalPrice.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvProductNormalPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvProductNormalPrice.setVisibility(View.GONE);
        }


        // The listener is replaced on each bind. The captured record's activity product id goes to
        // the detail screen under the "id" extra.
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
        // Inflated with attachToRoot false, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_buy_product, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Inner class holding the row's views. ButterKnife.bind fills the annotated fields from the
     * item view when the holder is built.
     */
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
