/*
 * Binds product records into goods rows: image, name, tags, price, cart badge, shop name,
 * minimum-order note and full-reduction offers. Two nested horizontal lists are built on every
 * bind, one for labels and one for reductions. Every tap target passes the tapped view to one
 * listener. updatePosition scrolls the RecyclerView given to the constructor to a group header. It
 * records the found position in index and sets move when the header is below the visible range.
 */
package com.talbedor.app.adapter;

import android.annotation.SuppressLint;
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
import com.talbedor.app.v3.adapter.FullReductionModelV3;
import com.talbedor.app.v3.adapter.GoodsLabelTypeAdapterV3;
import com.talbedor.app.v3.bean.model.GoodsLabelTypeModelV3;
import com.talbedor.app.v3.bean.model.ProductModelV3;

import java.util.ArrayList;
import java.util.List;

//默认item
public class TypeGoodAdapter extends RecyclerView.Adapter<TypeGoodAdapter.ViewHolder> {
    /**
     * Stays -1 until updatePosition finds a matching group. After that it keeps the last match,
     * even if a later search finds nothing.
     */
    private int index=-1;
    private List<ProductModelV3.DataBean.RecordsBean> dataList;
    public Context mContext;
    /**
     * True after updatePosition had to use scrollToPosition for a target below the visible rows,
     * so the header is on screen but not yet at the top. It can be read with isMove and reset with
     * setMove.
     */
    public boolean move;
    boolean isShowSHop=false;

    /**
     * mRcv is only used by updatePosition, and its layout manager must be a LinearLayoutManager
     * because of the cast there.
     */
    public TypeGoodAdapter(List<ProductModelV3.DataBean.RecordsBean> data,
                           RecyclerView mRcv,
                           Context mContext,boolean isShowSHop) {
        this.dataList = data;
        this.mContext = mContext;
        this.mRcv = mRcv;
        this.isShowSHop=isShowSHop;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.totals_type_goods_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // With a null list getItemCount returns 0 anyway, so rows are not normally bound in that
        // case.
        if (dataList==null){
            return;
        }
        final ProductModelV3.DataBean.RecordsBean item = dataList.get(position);

        // The row, the shop button and the cart icon each send the tapped view, the position at
        // bind time and the item to the same listener. The listener tells them apart by the view.
        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, item);
                }
            }
        });

        // Both branches set visibility because a recycled row may still hold the state of another
        // item.
        if(isShowSHop){
         holder.goShopLayout.setVisibility(View.VISIBLE);
        }else{
            holder.goShopLayout.setVisibility(View.GONE);
        }

        holder.goShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position,item);
                }
            }
        });

        holder.addCartImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, item);
                }
            }
        });


        RequestOptions options = new RequestOptions();
        // Rounds the product image corners with a radius of 35 pixels.
        options = options.bitmapTransform(new RoundedCorners(35));
        Glide.with(mContext)
                .load(item.getPic())
                .apply(options)
                .into(holder.productImg);

        // Only a shop type of exactly "1" shows the shop-type tag.
        if (item.getShopType().equals("1")) {
            holder.tvShopType.setVisibility(View.VISIBLE);
        } else {
            holder.tvShopType.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getName())) {
            holder.productName.setText(item.getName());
        }

        // Only application types 0 and 1 change the discount row's visibility.
        if (item.getApplicationType() == 0) {
            holder.llDiscount.setVisibility(View.GONE);
        } else if (item.getApplicationType() == 1) {
            holder.llDiscount.setVisibility(View.VISIBLE);
        }

        // The cart badge is shown only for a positive count. Adding "" turns the int into text, so
        // 3 becomes "3".
        if(item.getCartNum() > 0){
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
            holder.tvgoodsNum.setText(item.getCartNum()+"");
        }else{
            holder.tvgoodsNum.setVisibility(View.GONE);
        }

        //商品角标
        if (!TextUtils.isEmpty(item.getCornerPic())){
            Glide.with(mContext).load(item.getCornerPic()).into(holder.itemProductCorner);
            holder.itemProductCorner.setVisibility(View.VISIBLE);
        } else {
            holder.itemProductCorner.setVisibility(View.GONE);
        }

        //商品卖点
        if (!TextUtils.isEmpty(item.getSellPoint())){
            holder.goodsSlogan.setText(item.getSellPoint());
            holder.goodsSlogan.setVisibility(View.VISIBLE);
        } else {
            holder.goodsSlogan.setVisibility(View.GONE);
        }

        //商品标签
        List<GoodsLabelTypeModelV3> labels = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getCornerDiscount())){
            labels.add(new GoodsLabelTypeModelV3(item.getCornerDiscount(), 1));
        }
        if (!TextUtils.isEmpty(item.getCornerDerate())){
            labels.add(new GoodsLabelTypeModelV3(item.getCornerDerate(), 2));
        }
        if (item.getCornerTicketList()!=null&&item.getCornerTicketList().size()>0){
            for (int i = 0; i < item.getCornerTicketList().size(); i++) {
                labels.add(new GoodsLabelTypeModelV3(item.getCornerTicketList().get(i), 3));
            }
        }
        if (!TextUtils.isEmpty(item.getCornerDefined())){
            labels.add(new GoodsLabelTypeModelV3(item.getCornerDefined(), 4));
        }
        // A new layout manager and adapter are made on each bind, so a recycled row never shows
        // the last item's labels.
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        GoodsLabelTypeAdapterV3 goodsLabelTypeAdapterV3 = new GoodsLabelTypeAdapterV3(mContext, R.layout.item_goods_labei, labels);
        holder.rlvLabel.setAdapter(goodsLabelTypeAdapterV3);
        holder.rlvLabel.setLayoutManager(llm);
        if (labels.size() > 0) {
            holder.rlvLabel.setVisibility(View.VISIBLE);
        } else {
            holder.rlvLabel.setVisibility(View.GONE);
        }

        // Activity pricing is used only when the activity flag is 1 and the activity price is
        // strictly lower. With price 20 and activity price 15, the main price shows 15 and the
        // struck-through text shows "￥20". If the two prices are equal, the normal branch is used.
        if (item.getIsActiveOpen() == 1 && item.getActivePrice() < item.getPrice()) {//1表示为活动商品，更改样式
            holder.memeberPrice.setVisibility(View.VISIBLE);
            holder.memeberImg.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(item.getActivePrice() + "");
            // setFlags replaces the paint's whole flag set with strike-through alone. It is not
            // reset in the else branch, where this view is hidden.
            holder.memeberPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.memeberPrice.setText("￥" + item.getPrice());
            /**
             * 活动商品的显示图片不一样
             */
            Glide.with(mContext).load(item.getActivityPicUrl()).into(holder.memeberImg);
            // A second-half-price text takes the place of the activity image. Otherwise the image
            // shows and the title is hidden.
            if (item.getDynamicInfo() != null && !TextUtils.isEmpty(item.getDynamicInfo().getSecondHalfPrice())) {
                holder.memeberImg.setVisibility(View.GONE);
                holder.shopActivityTitle.setVisibility(View.VISIBLE);
                holder.shopActivityTitle.setText(item.getDynamicInfo().getSecondHalfPrice());
            } else {
                holder.shopActivityTitle.setVisibility(View.GONE);
                holder.memeberImg.setVisibility(View.VISIBLE);
            }

        } else {
            holder.originalPrice.setText(item.getPrice() + "");
            holder.memeberPrice.setVisibility(View.GONE);
            holder.memeberImg.setVisibility(View.GONE);
            holder.shopActivityTitle.setVisibility(View.GONE);
        }

        //起送金额
        if (item.getDynamicInfo() != null && !TextUtils.isEmpty(item.getDynamicInfo().getMinPriceAlert())) {
            holder.tvupmoney.setVisibility(View.VISIBLE);
            holder.tvupmoney.setText(item.getDynamicInfo().getMinPriceAlert() + "元起送");
        } else {
            holder.tvupmoney.setVisibility(View.GONE);
        }


        // When this item has no discounts the previous adapter is detached, so a recycled row
        // does not keep another item's reductions.
        if (item.getDynamicInfo() != null && item.getDynamicInfo().getDiscounts() != null && item.getDynamicInfo().getDiscounts().size() > 0) {
            List<ProductModelV3.DataBean.RecordsBean.DynamicInfoBean.DiscountsBean> dds = item.getDynamicInfo().getDiscounts();
            LinearLayoutManager llmT = new LinearLayoutManager(mContext);
            llmT.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.FullreductionView.setLayoutManager(llmT);
            FullReductionModelV3 fullReductionModelV3 = new FullReductionModelV3(R.layout.item_fullreduction, dds);
            holder.FullreductionView.setAdapter(fullReductionModelV3);

        } else {
            holder.FullreductionView.setAdapter(null);
        }





        // The shop name is only written when it is not null.
        if (item.getShopName() != null) {
            holder.shopName.setText(item.getShopName());
        }
    }


    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * view is the tapped view, so one implementation can handle row, shop-button and cart taps by
     * checking which view it got.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ProductModelV3.DataBean.RecordsBean item);
    }

    /**
     * Finds each child view once per inflated row, so onBindViewHolder only changes views and
     * never searches for them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView productName;
        public ImageView productImg;
        public final TextView tvgoodsNum;
        LinearLayout goShopLayout;
        public final TextView jsdTv;
        public RecyclerView FullreductionView;
        public final TextView shopName;
        public ImageView addCartImg;
        LinearLayout allLayout;
        public final TextView originalPrice;
        public final TextView memeberPrice;
        public final TextView tvupmoney;
        public final TextView tvShopType;
        LinearLayout llDiscount;
        public ImageView memeberImg;
        public final TextView shopActivityTitle;
        public ImageView itemProductCorner;
        public final TextView goodsSlogan;
        public RecyclerView rlvLabel;
        public ViewHolder(View itemView) {
            super(itemView);
            itemProductCorner = (ImageView) itemView.findViewById(R.id.item_product_corner);
            rlvLabel = (RecyclerView) itemView.findViewById(R.id.rlv_goods_label);
            goodsSlogan = (TextView) itemView.findViewById(R.id.item_slogan);
            productName = itemView.findViewById(R.id.productName);
            tvgoodsNum = itemView.findViewById(R.id.tvgoodsNum);
            FullreductionView = itemView.findViewById(R.id.FullreductionView);
            originalPrice = itemView.findViewById(R.id.originalPrice);
            memeberPrice = itemView.findViewById(R.id.memeberPrice);
            tvupmoney = itemView.findViewById(R.id.tv_upmoney);
            jsdTv = itemView.findViewById(R.id.jsd);
            shopName = itemView.findViewById(R.id.shopName);
            memeberImg = (ImageView) itemView.findViewById(R.id.memeberImg);
            addCartImg = (ImageView) itemView.findViewById(R.id.addCart);
            goShopLayout=itemView.findViewById(R.id.goShopLayout);
            allLayout=itemView.findViewById(R.id.allLayout);
            llDiscount = (LinearLayout) itemView.findViewById(R.id.ll_discount);
            productImg = (ImageView) itemView.findViewById(R.id.productImg);
            //相对于门店活动
            shopActivityTitle = itemView.findViewById(R.id.shop_activity_title);
            tvShopType = itemView.findViewById(R.id.tvShopType);
        }
    }
    /**
     * Reports whether updatePosition left the target header short of the top.
     */
    public boolean isMove() {
        return move;
    }
    public void setMove(boolean move) {
        this.move = move;
    }
    /**
     * -1 means no group header has been found yet.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes to it show on the next rebind.
     */
    public List<ProductModelV3.DataBean.RecordsBean> getData(){
        return this.dataList;
    }
    RecyclerView mRcv;
    /**
     * Finds the first record that is a group with the given id, then takes one of three cases.
     * With first visible 5 and last visible 12: target 3 uses scrollToPosition, which brings it in
     * at the top; target 8 is on screen, so its child's top offset is scrolled away and it lands
     * at the top; target 20 is brought into view and move is set true. If nothing matches, no
     * scrolling happens.
     */
    public void updatePosition(int groupId) {
        //先是获取位置
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isGroup()&&dataList.get(i).getGroupId()==groupId) {
                index = i;
                LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) mRcv.getLayoutManager();
                //先判断要跳转的位置是否在第一个可见项之前
                int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                //最后一项
                int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
                if (index <= firstItem) {//当要置顶的项在当前显示的第一个项的前面时
                    mRcv.scrollToPosition(index);
                } else if (index <= lastItem) {//当要置顶的项已经在屏幕上显示时
                    move = true;
                    // Child views are indexed from the first visible row, so target 8 with first
                    // visible 5 is child 3. Its top offset in pixels is the distance to scroll.
                    int top = mRcv.getChildAt(index - firstItem).getTop();
                    mRcv.scrollBy(0, top);//也是调用recyclerview的scrollBy()方法来实现滚动
                    // move is true only during the scrollBy call and is false once this case
                    // returns.
                    move = false;
                } else {//当要置顶的项在当前显示的最后一项的后面时
                    mRcv.scrollToPosition(index);
                    move = true;//标记还需继续移动
                }
                break;
            }
        }
    }
}
