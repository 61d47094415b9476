/*
 * Lists takeout shops in a RecyclerView, with an optional header view placed before them at
 * adapter position 0. getItemCount and getItemViewType both account for the header, and
 * onBindViewHolder shifts the adapter position down by one to find the shop. Each shop row builds
 * two nested horizontal lists: products through TakeOutAreaProductListAdapter, and discounts
 * through TakeOutAreaDiscountListAdapter, which receives a copy of the shop's discounts with the
 * minimum price put first. Clicks on a shop row and on a product inside it both go to the one
 * OnItemClickListener set on this adapter.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.TakeOutShopInfoModeV3;

import java.util.ArrayList;
import java.util.List;

public class TakeOutAreaListAdapter extends RecyclerView.Adapter<TakeOutAreaListAdapter.ViewHolder> {
    List<TakeOutShopInfoModeV3> takeOutShopInfoModeV3s;
    private Context mContxt;

    /**
     * Optional header; when set it occupies position 0 and is never bound with shop data.
     */
    private View mHeaderView;

    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的

    public View getHeaderView() {
        return mHeaderView;
    }


    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Signals an insertion at position 0, matching the extra item getItemCount counts once a
        // header is set.
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }


    public TakeOutAreaListAdapter(Context mContxt, List<TakeOutShopInfoModeV3> takeOutShopInfoModeV3s) {
        this.takeOutShopInfoModeV3s = takeOutShopInfoModeV3s;
        this.mContxt = mContxt;
    }


    /**
     * Read when a click happens, not when a row is bound, so a listener set later still receives
     * clicks from rows already shown.
     */
    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setNewData(List<TakeOutShopInfoModeV3> takeOutShopInfoModeV3s) {
        this.takeOutShopInfoModeV3s = takeOutShopInfoModeV3s;
        notifyDataSetChanged();
    }

    // 选中的位置
    private int mPosition;

    public void setSelectPosition(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    public  class  ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_takeout_shop_logo)
        ImageView ivTakeoutShopLogo;
        @BindView(R.id.tv_takeout_shop_name)
        TextView tvTakeoutShopName ;
        @BindView(R.id.tv_takeout_shop_ps)
        TextView tvTakeoutShopPS ;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem ;
        @BindView(R.id.rlv_takeout_discounts)
        RecyclerView rlvDiscounts;
        @BindView(R.id.rlv_takeout_productSpecs)
        RecyclerView rlvProductSpecs;
        @BindView(R.id.tv_business_time)
        TextView tvBusinessTime ;
        @BindView(R.id.tv_Remark)
        TextView tvRemark ;
        public ViewHolder(View view) {
            super(view);
            // The header view is used as is, so binding is skipped for it; its fields stay null,
            // which holds because onBindViewHolder returns early for TYPE_HEADER.
            if (view == mHeaderView) {
                return;
            }
            ButterKnife.bind(this,view);
        }
    }


    @Override
    public int getItemCount() {
        int count = 0;
        // Examples: no header and 5 shops give 5; a header and 5 shops give 6; a header and a null
        // list give 1; neither gives 0.
        if (mHeaderView == null) {
            count = takeOutShopInfoModeV3s != null ? takeOutShopInfoModeV3s.size() : 0;
        } else {
            if (mHeaderView != null && takeOutShopInfoModeV3s != null) {
                count = 1 + takeOutShopInfoModeV3s.size();
                return count;
            }
            if (mHeaderView != null && takeOutShopInfoModeV3s == null) {
                count = 1;
            }
            if (mHeaderView == null && takeOutShopInfoModeV3s != null) {
                count = takeOutShopInfoModeV3s.size();
            }
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The view type, not the holder class, separates header and shop rows, because both use
        // the same ViewHolder class.
        if (getItemViewType(position) == TYPE_NORMAL) {
            if (holder instanceof ViewHolder) {
                // 有Header时数据下标需减一
                int index = mHeaderView == null ? position : position - 1;
                TakeOutShopInfoModeV3 takeOutShopInfoModeV3 = takeOutShopInfoModeV3s.get(index);
                // The product list is replaced when the shop has products and cleared otherwise.
                if (takeOutShopInfoModeV3.getProductSpecs() != null && takeOutShopInfoModeV3.getProductSpecs().size()  > 0 ){
                    // A new layout manager and product adapter are made on every bind, replacing
                    // whatever the recycled row held before.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContxt);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.rlvProductSpecs.setLayoutManager(linearLayoutManager);
                    TakeOutAreaProductListAdapter takeOutAreaProductListAdapter = new TakeOutAreaProductListAdapter(mContxt,takeOutShopInfoModeV3.getProductSpecs());
                    // Product clicks are forwarded to this adapter's listener as onItemClick, with
                    // the product's index inside the shop's product list.
                    takeOutAreaProductListAdapter.setListener(new TakeOutAreaProductListAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(TakeOutShopInfoModeV3.ProductSpec productSpec, int postion) {
                            if (listener != null){
                                listener.onItemClick(productSpec,postion);
                            }
                        }
                    });
                    holder.rlvProductSpecs.setAdapter(takeOutAreaProductListAdapter);
                } else {
                    // Clearing the adapter keeps a recycled row from showing the products of the
                    // shop it displayed before.
                    holder.rlvProductSpecs.setAdapter(null);
                }

                String minPrice = takeOutShopInfoModeV3.getMinPrice();


                List<TakeOutShopInfoModeV3.DiscountInfo> discountInfoList = takeOutShopInfoModeV3.getDiscounts();
                // getDiscounts() may be the model's own list, so a copy is used and the
                // minimum-price entry below is inserted into the copy.
                discountInfoList = discountInfoList == null ? new ArrayList<>() : new ArrayList<>(discountInfoList);

                // Example: minPrice "20" and discounts [A, B] give [entry with discountMoney "20",
                // A, B], and the discount adapter draws index 0 as the minimum-order label; with
                // no minPrice, A sits at index 0 and receives that styling instead.
                if (!TextUtils.isEmpty(minPrice)){
                    TakeOutShopInfoModeV3.DiscountInfo discountInfo = new TakeOutShopInfoModeV3.DiscountInfo();
                    discountInfo.setDiscountMoney(minPrice);
                    discountInfoList.add(0, discountInfo);
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContxt);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                TakeOutAreaDiscountListAdapter takeOutAreaDiscountListAdapter = new TakeOutAreaDiscountListAdapter(discountInfoList,mContxt);
                holder.rlvDiscounts.setLayoutManager(linearLayoutManager);
                holder.rlvDiscounts.setAdapter(takeOutAreaDiscountListAdapter);
                Glide.with(mContxt).load(takeOutShopInfoModeV3.getLogo()).into(holder.ivTakeoutShopLogo);
                
                // The name is only set when present, so a recycled row can keep an earlier shop's
                // name.
                if (!TextUtils.isEmpty(takeOutShopInfoModeV3.getName())){
                    holder.tvTakeoutShopName.setText(takeOutShopInfoModeV3.getName());
                }

                // The delivery text is built in two steps: cost "3" and distance "1.2" give "配送费￥3
                // 距离1.2km"; with no cost it is " 距离1.2km".
                if (!TextUtils.isEmpty(takeOutShopInfoModeV3.getDeliveryCost())){
                    holder.tvTakeoutShopPS.setText("配送费￥"+takeOutShopInfoModeV3.getDeliveryCost()+" ");
                }else {
                    // Reset to empty so the distance append below does not add onto the previous
                    // shop's text in a recycled row.
                    holder.tvTakeoutShopPS.setText("");
                }
                if (!TextUtils.isEmpty(takeOutShopInfoModeV3.getDistance())){
                    holder.tvTakeoutShopPS.setText(holder.tvTakeoutShopPS.getText()+" 距离"+takeOutShopInfoModeV3.getDistance()+"km");
                }
                // Remark and business status are shown or hidden on every bind, so visibility
                // never carries over from a recycled row.
                if (!TextUtils.isEmpty(takeOutShopInfoModeV3.getRemark())){
                    holder.tvRemark.setText(takeOutShopInfoModeV3.getRemark());
                    holder.tvRemark.setVisibility(View.VISIBLE);
                }else {
                    holder.tvRemark.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(takeOutShopInfoModeV3.getBusinessStatus())){
                    holder.tvBusinessTime.setText(takeOutShopInfoModeV3.getBusinessStatus());
                    holder.tvBusinessTime.setVisibility(View.VISIBLE);
                }else {
                    holder.tvBusinessTime.setVisibility(View.GONE);
                }

                // The listener captures the shop index (position minus the header), not the
                // adapter position, together with the shop object.
                holder.rlItem.setOnClickListener(new MyListener(index,takeOutShopInfoModeV3));
            }
        } else if (getItemViewType(position) == TYPE_HEADER) {
            // The header view carries its own content, so nothing is bound for it.
            return;
        }



    }

    public class MyListener implements View.OnClickListener {
        int postion1;
        TakeOutShopInfoModeV3 takeOutShopInfoModeV3;

        public MyListener(int postion1, TakeOutShopInfoModeV3 takeOutShopInfoModeV3) {
            this.postion1 = postion1;
            this.takeOutShopInfoModeV3 = takeOutShopInfoModeV3;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onClick(takeOutShopInfoModeV3, postion1);
            }
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new ViewHolder(mHeaderView);
        }
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from item_takeout_area apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_takeout_area, parent, false);
        return new ViewHolder(view);
    }

    /**
     * One listener serves both kinds of click: onClick for a whole shop row and onItemClick for a
     * product inside a shop's product list.
     */
    public interface OnItemClickListener {
        void onClick(TakeOutShopInfoModeV3 takeOutShopInfoModeV3, int postion);
        void onItemClick(TakeOutShopInfoModeV3.ProductSpec productSpec, int position);
    }


}
