/*
 * Binds search-result product records into rows inflated from totals_type_goods_item, one record
 * per position. For each row it fills price, tags, labels, discounts and shop info, and builds two
 * nested horizontal lists: one for labels and one for full-reduction offers. dataList is shared by
 * onBindViewHolder and getItemCount. setNewData swaps the list and redraws every visible row. Taps
 * on the whole row, the go-shop area and the add-cart icon all go to the single
 * OnItemClickListener, which may be unset. Because rows are recycled, most optional views get an
 * explicit VISIBLE or GONE on each bind so one item's state does not carry into the next.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.GoodsLabelTypeModelV3;
import com.talbedor.app.v3.bean.model.ProductModelV3;

import java.util.ArrayList;
import java.util.List;

public class SearchTopGoodAdapter extends RecyclerView.Adapter<SearchTopGoodAdapter.ViewHolder> {
    /**
     * Held by reference as passed in. A null list gives an item count of zero, and a bind call on
     * a null list returns at once.
     */
    private List<ProductModelV3.DataBean.RecordsBean> dataList;
    /**
     * Stays null until setOnItemClickListener is called. While it is null, the click handlers do
     * nothing.
     */
    OnItemClickListener mOnItemClickListener;
    public Context mContext;

    public SearchTopGoodAdapter(List<ProductModelV3.DataBean.RecordsBean> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    /**
     * Passing null empties the list, because getItemCount then reports zero.
     */
    public void setNewData(List<ProductModelV3.DataBean.RecordsBean> dataList) {
        this.dataList = dataList;
        //刷新资源（会重新绘制所有可见的item）
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the XML root's layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.totals_type_goods_item,
                parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchTopGoodAdapter.ViewHolder holder, final int
            position) {
        if (dataList == null) return;
        // The item and position are captured final, so each click handler reports the values from
        // the time of this bind.
        final ProductModelV3.DataBean.RecordsBean item = dataList.get(position);
        //给item的点击事件传值
        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, item);
                }
            }
        });
        // The row, the go-shop area and the add-cart icon all call the same callback with
        // identical arguments. The receiver can tell them apart only by the view it gets.
        holder.goShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, item);
                }
            }
        });
        holder.addCartImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, item);
                }
            }
        });
        RequestOptions myOptions = new RequestOptions();
        // The corner radius is 35 pixels. The options are rebuilt on every bind.
        RequestOptions transform = myOptions.bitmapTransform(new RoundedCorners(35));
        //用Glide加载图片
        Glide.with(mContext).load(item.getPic()).apply(transform).into(holder
                .productImg);
        //处理显示自营标签
        if (item.getShopType().equals("1")) {
            //自营
            holder.tvShopType.setVisibility(View.VISIBLE);
        } else {
            // Any shop type other than exactly "1" hides the self-run tag.
            holder.tvShopType.setVisibility(View.GONE);
        }
        //设置商品名称
        if (!TextUtils.isEmpty(item.getName())) holder.productName.setText(item.getName());
        //动态展示
        if (item.getApplicationType() == 0) {
            //隐藏
            holder.llDiscount.setVisibility(View.GONE);
        } else if (item.getApplicationType() == 1) {
            //显示
            holder.llDiscount.setVisibility(View.VISIBLE);
        }
        //显示每个商内的购物车数量
        if (item.getCartNum() > 0) {
            //购物车大于0，显示
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the numeric cart count into text.
            holder.tvgoodsNum.setText(item.getCartNum() + "");
        } else {
            //否则隐藏
            holder.tvgoodsNum.setVisibility(View.GONE);
        }
        //加载商品角标
        if (!TextUtils.isEmpty(item.getCornerPic())) {
            // The corner badge is loaded without the rounded-corner transform used for the main
            // image.
            Glide.with(mContext).load(item.getCornerPic()).into(holder.itemProductCorner);
            holder.itemProductCorner.setVisibility(View.VISIBLE);
        } else {
            holder.itemProductCorner.setVisibility(View.GONE);
        }

        //设置卖点
        if (!TextUtils.isEmpty(item.getSellPoint())) {
            holder.goodsSlogan.setText(item.getSellPoint());
            holder.goodsSlogan.setVisibility(View.VISIBLE);
        } else {
            holder.goodsSlogan.setVisibility(View.GONE);
        }
        //商品标签列表
        List<GoodsLabelTypeModelV3> labels = new ArrayList<>();
        // Labels are added in a fixed order: discount (type 1), derate (type 2), every ticket
        // (type 3 each), then defined (type 4). For example, a discount plus two tickets gives
        // types 1, 3, 3.
        if (!TextUtils.isEmpty(item.getCornerDiscount())) {
            labels.add(new GoodsLabelTypeModelV3(item.getCornerDiscount(), 1));
        }
        if (!TextUtils.isEmpty(item.getCornerDerate())) {
            labels.add(new GoodsLabelTypeModelV3(item.getCornerDerate(), 2));
        }
        if (item.getCornerTicketList() != null && item.getCornerTicketList().size() > 0) {
            for (int i = 0; i < item.getCornerTicketList().size(); i++) {
                labels.add(new GoodsLabelTypeModelV3(item.getCornerTicketList().get(i), 3));
            }
        }
        if (!TextUtils.isEmpty(item.getCornerDefined())) {
            labels.add(new GoodsLabelTypeModelV3(item.getCornerDefined(), 4));
        }
        //设置商品标签的布局样式
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A fresh adapter and layout manager are attached on every bind, even when the label list
        // is empty. Visibility then decides whether the list shows.
        GoodsLabelTypeAdapterV3 goodsLabelTypeAdapter = new GoodsLabelTypeAdapterV3(mContext,
                R.layout.item_goods_labei, labels);
        holder.rlvLabel.setAdapter(goodsLabelTypeAdapter);
        holder.rlvLabel.setLayoutManager(layoutManager);
        // An empty label list hides the RecyclerView, so the row takes no space for labels.
        if (labels.size() > 0) {
            holder.rlvLabel.setVisibility(View.VISIBLE);
        } else {
            holder.rlvLabel.setVisibility(View.GONE);
        }
        //处理活动价格
        if (item.getIsActiveOpen() == 1 && item.getActivePrice() < item.getPrice()) {
            // Taken only when the activity is open and the active price is strictly lower. Note
            // the naming: originalPrice shows the price charged and memeberPrice shows the
            // struck-through regular price. For example, price 20 with active price 15 shows "15"
            // and "￥20".
            holder.memeberPrice.setVisibility(View.VISIBLE);
            holder.memeberImg.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(item.getActivePrice() + "");
            // setFlags replaces the paint's whole flag set with the strike-through flag; it does
            // not add to the existing flags.
            holder.memeberPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.memeberPrice.setText("￥" + item.getPrice());
            Glide.with(mContext).load(item.getActivityPicUrl()).into(holder.memeberImg);
            //判断商品是否有第二件半价
            if (item.getDynamicInfo() != null && !TextUtils.isEmpty(item.getDynamicInfo().getSecondHalfPrice())) {
                //隐藏会员标签
                holder.memeberImg.setVisibility(View.GONE);
                //显示第二杯半价
                holder.shopActivityTitle.setVisibility(View.VISIBLE);
                // When a second-half-price text exists, it takes the place of the activity image.
                // The image was made visible just above, so it is hidden again here.
                holder.shopActivityTitle.setText(item.getDynamicInfo().getSecondHalfPrice());
            } else {
                holder.shopActivityTitle.setVisibility(View.GONE);
                holder.memeberImg.setVisibility(View.VISIBLE);
            }

        } else {
            // shopActivityTitle is hidden in this branch, so a recycled row drops a
            // second-half-price title from an earlier item.
            holder.shopActivityTitle.setVisibility(View.GONE);
            // Also reached when the activity is open but the active price is equal to or higher
            // than the regular price. In that case only the regular price is shown.
            holder.originalPrice.setText(item.getPrice() + "");
            holder.memeberPrice.setVisibility(View.GONE);
            holder.memeberImg.setVisibility(View.GONE);
        }
        //动态设置起送价
        if (item.getDynamicInfo() != null && !TextUtils.isEmpty(item.getDynamicInfo().getMinPriceAlert())) {
            // The minimum-order value gets the "元起送" suffix appended.
            holder.tvupmoney.setText(item.getDynamicInfo().getMinPriceAlert() + "元起送");
            holder.tvupmoney.setVisibility(View.VISIBLE);
        } else {
            holder.tvupmoney.setVisibility(View.GONE);
        }
        //处理动态满减
        if (item.getDynamicInfo() != null && item.getDynamicInfo().getDiscounts() != null && item
                .getDynamicInfo().getDiscounts().size() > 0) {
            // The full-reduction list gets a new layout manager and adapter only when discounts
            // exist. Without discounts the view's adapter is cleared.
            List<ProductModelV3.DataBean.RecordsBean.DynamicInfoBean.DiscountsBean>
                    FullReductinData=item.getDynamicInfo().getDiscounts();
            final LinearLayoutManager
                    FullReductionlayoutManager=new LinearLayoutManager(mContext);
            FullReductionlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.FullreductionView.setLayoutManager(FullReductionlayoutManager);
            FullReductionModelV3
                    fullReductionAdapter=new FullReductionModelV3(R.layout.item_fullreduction,FullReductinData);
            holder.FullreductionView.setAdapter(fullReductionAdapter);
        } else {
            // Clearing the adapter is what stops a recycled row from showing the previous item's
            // discounts.
            holder.FullreductionView.setAdapter(null);
        }

        //处理店铺名称
        if (item.getShopName() != null) holder.shopName.setText(item.getShopName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Looks up each child view once per inflated row so binds can reuse the references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemProductCorner;
        public final TextView  goodsSlogan;        //商品卖点
        public RecyclerView rlvLabel;              //商品标签
        public final TextView productName;             //商品名称
        public final TextView tvgoodsNum;
        public ImageView productImg;
        public final TextView originalPrice;
        public final TextView memeberPrice;
        public final TextView tvupmoney;
        public final TextView jsdTv;
        public final TextView shopName;
        public final TextView shopActivityTitle;//第二杯5折
        public final TextView tvShopType;//处理是否显示自营
        public RecyclerView FullreductionView;//处理动态返回的满减信息
        public ImageView memeberImg;
        public ImageView addCartImg;
        /**
         * Package-private, so only the adapter reaches these click targets.
         */
        LinearLayout goShopLayout;
        LinearLayout allLayout;
        LinearLayout llDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            //商品角标
            itemProductCorner = (ImageView) itemView.findViewById(R.id.item_product_corner);
            //商品标签
            rlvLabel = (RecyclerView) itemView.findViewById(R.id.rlv_goods_label);
            //商品的卖点
            goodsSlogan = (TextView) itemView.findViewById(R.id.item_slogan);
            //商品名称
            productName = (TextView) itemView.findViewById(R.id.productName);
            //商品的数量
            tvgoodsNum = (TextView) itemView.findViewById(R.id.tvgoodsNum);
            //处理动态满减
            FullreductionView=itemView.findViewById(R.id.FullreductionView);
            originalPrice = (TextView) itemView.findViewById(R.id.originalPrice);
            memeberPrice = (TextView) itemView.findViewById(R.id.memeberPrice);
            tvupmoney = (TextView) itemView.findViewById(R.id.tv_upmoney);
            jsdTv = (TextView) itemView.findViewById(R.id.jsd);
            shopName = (TextView) itemView.findViewById(R.id.shopName);
            memeberImg = (ImageView) itemView.findViewById(R.id.memeberImg);
            addCartImg = (ImageView) itemView.findViewById(R.id.addCart);
            goShopLayout = (LinearLayout) itemView.findViewById(R.id.goShopLayout);
            allLayout = (LinearLayout) itemView.findViewById(R.id.allLayout);
            llDiscount = (LinearLayout) itemView.findViewById(R.id.ll_discount);
            productImg = (ImageView) itemView.findViewById(R.id.productImg);
            shopActivityTitle = (TextView) itemView.findViewById(R.id.shop_activity_title);
            tvShopType = (TextView) itemView.findViewById(R.id.tvShopType);
        }
    }

    /**
     * 声明自定义的接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped view, the position captured at bind time, and that record.
         */
        void onItemClick(View view, int position, ProductModelV3.DataBean.RecordsBean bean);
    }

    /**
     * 定义方法并给外部调用
     *
     * @param mOnItemClickListener 点击监听
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        // Replaces any earlier listener. Passing null turns click reporting off.
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
