/*
 * Fills a RecyclerView with recommended-goods cards, each showing a product's name, labels, price
 * or promotion price, shop info and cart count, or a single advertising image in place of the
 * goods block. onBindViewHolder reads the SpsBeanX at a position into the cached views and
 * attaches click handlers that open goods details, shop details, an ad jump, or add the item to
 * the cart. A cart add posts to the server and, on code 200, requests the cart count, posts a
 * CartMessage on EventBus and calls updataCartNum. updataCartNum writes per-spec counts back into
 * mValues and redraws. mValues is shared by binding, those click handlers and the network
 * callbacks, and setNewData swaps it.
 */
package com.talbedor.app.v3.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.CircleImageView;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.activity.ShopDetailsActivityV3;
import com.talbedor.app.v3.adapter.GoodsLabelTypeAdapterV3;
import com.talbedor.app.v3.bean.model.GoodsLabelTypeModelV3;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.talbedor.app.v3.bean.model.HomeListModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeItemRecyclerViewAdapter extends RecyclerView.Adapter<HomeItemRecyclerViewAdapter.ViewHolder> {


    /**
     * The adapter keeps the caller's list reference. updataCartNum writes cart counts straight
     * into these items, so the caller's list sees the same changes.
     */
    private List<HomeListModelV3.RecommendBean.SpsBeanX> mValues;
    private HomeGoodsItemFragment.OnListFragmentInteractionListener mListener;
    /**
     * Used for Glide loads, toasts and every startActivity call made from the click handlers.
     */
    private Context mContext;

    public HomeItemRecyclerViewAdapter(List<HomeListModelV3.RecommendBean.SpsBeanX> items,
                                       HomeGoodsItemFragment.OnListFragmentInteractionListener listener,
                                       Context mContext) {
        mValues = items;
        mListener = listener;
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference and redraws every row. Passing null gives zero rows, because
     * getItemCount treats null as empty.
     */
    public void setNewData(List<HomeListModelV3.RecommendBean.SpsBeanX> items){
        this.mValues = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_home_goods_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Guards against binding while the list is null or empty, which can happen between
        // setNewData calls.
        if (mValues == null || mValues.size() == 0) {
            return;
        }

        final HomeListModelV3.RecommendBean.SpsBeanX data = mValues.get(position);
        if (data == null) {
            return;
        }
        //商品名
        holder.itemName.setText(data.getName());
        // shopType "1" shows the self-operated tag and "2" clears it. Any other value leaves the
        // tag text unchanged.
        if ("1".equals(data.getShopType())) {
            holder.zy.setText("自营");
        } else if ("2".equals(data.getShopType())) {
            holder.zy.setText("");
        }

        // The corner badge is loaded and shown only when its URL is non-empty. Otherwise it is
        // removed from the layout.
        if(!TextUtils.isEmpty(data.getCornerPic())){
            Glide.with(mContext).load(data.getCornerPic()).into(holder.itemProductCorner);
            holder.itemProductCorner.setVisibility(View.VISIBLE);
        }else {
            holder.itemProductCorner.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getSellPoint())) {
            //商品广告语
            holder.goodsSlogan.setText(data.getSellPoint());
            holder.goodsSlogan.setVisibility(View.VISIBLE);
        } else {
            holder.goodsSlogan.setVisibility(View.GONE);
        }

        // Labels are collected in display order: discount (type 1), derate (type 2), one entry per
        // ticket (type 3), then the custom label (type 4). For example, a discount plus two
        // tickets with the rest empty gives three labels typed 1, 3, 3.
        List<GoodsLabelTypeModelV3> list = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getCornerDiscount())) {
            list.add(new GoodsLabelTypeModelV3(data.getCornerDiscount(), 1));
        }
        if (!TextUtils.isEmpty(data.getCornerDerate())) {
            list.add(new GoodsLabelTypeModelV3(data.getCornerDerate(), 2));
        }
        if (data.getCornerTicketList() != null && data.getCornerTicketList().size() > 0) {
            for (int i = 0; i < data.getCornerTicketList().size(); i++) {
                list.add(new GoodsLabelTypeModelV3(data.getCornerTicketList().get(i), 3));
            }
        }
        if (!TextUtils.isEmpty(data.getCornerDefined())) {
            list.add(new GoodsLabelTypeModelV3(data.getCornerDefined(), 4));
        }

        // A fresh horizontal adapter and layout manager are created on every bind. The label row
        // is hidden when no label text exists.
        if (list.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            GoodsLabelTypeAdapterV3 adapter = new GoodsLabelTypeAdapterV3(mContext, R.layout.item_goods_labei, list);
            holder.rlvLabel.setAdapter(adapter);
            holder.rlvLabel.setLayoutManager(manager);
            holder.rlvLabel.setVisibility(View.VISIBLE);
        } else {
            holder.rlvLabel.setVisibility(View.GONE);
        }

        // The promotion branch only runs when activityType is positive and isActiveOpen is exactly
        // 1. Every other item takes the plain-price branch below.
        if(data.getActivityType() > 0 && data.getIsActiveOpen() == 1){
            //有促销，显示促销
            //价格
            holder.itemProductPrice.setText("" + data.getActivePrice());
            // In a promotion the active price takes the main price slot, and the regular price
            // moves to the secondary price view.
            holder.itemActivityImage.setVisibility(View.VISIBLE);
            holder.itemActivityPrice.setVisibility(View.VISIBLE);
            //原价
            holder.itemActivityPrice.setText("￥" + data.getPrice());
            //显示删除线
            holder.itemActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // The promotion badge image shows only when its URL is non-empty. If not, it is hidden
            // while the prices stay.
            if(!TextUtils.isEmpty(data.getActivityPicUrl())){
                Glide.with(mContext).load(data.getActivityPicUrl()).into(holder.itemActivityImage);
            }else {
                holder.itemActivityImage.setVisibility(View.GONE);
            }

            // A non-empty second-half-price text replaces both the struck-through price and the
            // badge. INVISIBLE keeps their space in the layout. This reads getDynamicInfo()
            // without a null check, so promoted items must carry it.
            if(!TextUtils.isEmpty(data.getDynamicInfo().getSecondHalfPrice())){
                holder.itemActivityPrice.setVisibility(View.INVISIBLE);
                holder.itemActivityImage.setVisibility(View.INVISIBLE);

                holder.itemActivityTv.setVisibility(View.VISIBLE);
                holder.itemActivityTv.setText(data.getDynamicInfo().getSecondHalfPrice());
            }else {
                // Without second-half text the struck-through price is shown, and the badge keeps
                // whatever visibility the URL check above gave it.
                holder.itemActivityPrice.setVisibility(View.VISIBLE);
                holder.itemActivityTv.setVisibility(View.INVISIBLE);
            }
        }

        // Any item that does not take the promotion branch counts as no promotion. Here the
        // promotional views are hidden and the plain price is shown.
        if (!(data.getActivityType() > 0 && data.getIsActiveOpen() == 1)) {
            //没有促销，只显示原价
            holder.itemActivityImage.setVisibility(View.GONE);
            // The badge is removed with GONE, while the text and secondary price only turn
            // INVISIBLE and so keep their space.
            holder.itemActivityTv.setVisibility(View.INVISIBLE);
            holder.itemActivityPrice.setVisibility(View.INVISIBLE);
            //价格
            holder.itemProductPrice.setText("" + data.getPrice());
        }

        // The main product image is loaded for every row, including ads, whose goods block is
        // hidden.
        Glide.with(mContext).load(data.getPic()).into(holder.itemProduct);

        // The ad image is loaded only when a URL exists. RoundedCorners(25) rounds it with a
        // 25-pixel radius.
        if (!TextUtils.isEmpty(data.getAdvertisingPic())) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(data.getAdvertisingPic());
            RequestOptions options = new RequestOptions();

            requestBuilder.apply(RequestOptions.bitmapTransform(new RoundedCorners(25))).into(holder.advertising);
        }

        // isAdvertising 1 shows only the ad image and 0 shows only the goods block. Other values
        // leave both as the recycled view had them.
        if (data.getIsAdvertising() == 1) {
            holder.advertising.setVisibility(View.VISIBLE);
            holder.goodsView.setVisibility(View.GONE);
        }
        if (data.getIsAdvertising() == 0) {
            holder.advertising.setVisibility(View.GONE);
            holder.goodsView.setVisibility(View.VISIBLE);
        }

        // The cart badge appears only for a positive count. updataCartNum refreshes this value
        // after an add.
        if (data.getCartNum() > 0) {
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
            holder.tvgoodsNum.setText("" + data.getCartNum());
        } else {
            holder.tvgoodsNum.setVisibility(View.GONE);
        }

        //店铺名
        holder.itemShopName.setText(data.getShopName());
        //店铺slogan
        holder.itemShopTxt.setText(data.getShopSlogan());
        //店铺头像
        Glide.with(mContext).load(data.getShopLogo()).into(holder.itemShopLogo);

        //item click
        holder.linearLayoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ad rows build a HomeDataItem from the item's type, url, kind and id with
                // typeClick 1 and hand routing to AppDataTypeJumpUtils. Goods rows open the goods
                // detail screen.
                if(data.getIsAdvertising() == 1){
                    HomeDataItem item = new HomeDataItem(1, data.getType(), data.getUrl());
                    item.setKind(data.getKind());
                    item.setId(data.getId());
                    item.setTypeClick(1);
                    AppDataTypeJumpUtils.handleHomeDataJump(mContext,item);
                }else {
                    Intent intent = new Intent(mContext, GoodsDetailsActivityV3.class);
                    // The id is read from mValues at click time through the position captured at
                    // bind time, while the ad branch uses the captured item directly.
                    intent.putExtra("id", mValues.get(position).getId());
                    Log.i("rrrrid", mValues.get(position).getId() + "");
                    intent.putExtra("productbrowse", 1);
                    mContext.startActivity(intent);
                }
            }
        });

        holder.AddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Items with attribute entries go to showDialog. Items with none or a null list
                // are added to the cart directly.
                if(data.getAttributeDtos() != null && data.getAttributeDtos().size() > 0){
                    //多规格
                    showDialog(mValues.get(position));
                }else {
                    //单规格-直接添加到购物车
                    addCart(mValues.get(position));
                }
            }
        });

        //点击进入店铺
        holder.item_shop_details.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens the shop screen keyed by the bound item's shopId under "shopid".
                Intent intent = new Intent(mContext, ShopDetailsActivityV3.class);
                intent.putExtra("shopid", data.getShopId());
                mContext.startActivity(intent);
            }
        });

    }

    private void showDialog(HomeListModelV3.RecommendBean.SpsBeanX data){
    }

    /**
     * Fills the shared map with count 1, specId set to the item's id and addType 2, then posts it
     * to /user/cart/save. Only onResponse acts: 200 toasts success, refreshes the count, posts
     * CartMessage and refreshes per-item counts; 401 opens login; any other code toasts the server
     * message.
     */
    public void addCart(HomeListModelV3.RecommendBean.SpsBeanX data) {
        map.put("count", 1);
        map.put("specId", data.getId());
        map.put("addType", 2);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", map)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String result, int code, String message) {
                        if (code == 200) {
                            ToastShowImg.showText(mContext, "添加成功", ToastShowImg.TYPE_TRUE);
                            addCount();
                            EventBus.getDefault().post(new CartMessage());
                            updataCartNum();
                        }else if (code == 401) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            ToastShowImg.showText(mContext, message, ToastShowImg.TYPE_FALSE);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onFailed(String title) {

                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * Shared by addCart calls. Each call overwrites the same three keys, so a request carries the
     * values of the item being added.
     */
    HashMap<String, Object> map = new HashMap<>();

    /**
     * Sends an empty parameter map; the local map shadows the field. The result is parsed in
     * onSuccess as ShoppingCartNumModelV3.
     */
    public void updataCartNum() {
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", map)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String result, int code, String message) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        ShoppingCartNumModelV3 modelV3 = new Gson().fromJson(result, ShoppingCartNumModelV3.class);
                        // Acts only on code 200 with at least one entry. Each list item is matched
                        // against every returned entry by spec id. For example, items with ids 5,
                        // 7 and 9 and data [{productSpecId 7, cartNum 2}] set item 7's cartNum to
                        // 2, and its badge shows "2" after the redraw.
                        if (modelV3.getCode() == 200 && modelV3.getData().size() > 0) {
                            for (int i = 0; i < mValues.size(); i++) {
                                for (int j = 0; j < modelV3.getData().size(); j++) {
                                    if (mValues.get(i).getId() == modelV3.getData().get(j).getProductSpecId()) {
                                        mValues.get(i).setCartNum(modelV3.getData().get(j).getCartNum());
                                        Log.i("numshop", mValues.get(i).getCartNum() + "");
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(String title) {

                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Posts an empty map to /user/cart/count. All four callbacks are empty, so the response has no
     * effect here.
     */
    public void addCount() {
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String result, int code, String message) {
                    }

                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFailed(String title) {

                    }
                });
    }

    /**
     * Converts any list to HomeDataItem objects by a Gson round trip: serialize to JSON, then
     * parse as List<HomeDataItem>, matching fields by JSON name. Null or empty input returns null
     * rather than an empty list.
     */
    private <T> List<HomeDataItem> getHomeDataItemList(List<T> data) {
        if (data != null && data.size() > 0) {
            // Only fields whose JSON names match HomeDataItem fields carry over. Unmatched ones
            // are dropped by the parse.
            String json = new Gson().toJson(data);
            Type listType = new TypeToken<List<HomeDataItem>>() {
            }.getType();
            List<HomeDataItem> homeDataItems = new Gson().fromJson(json, listType);
            return homeDataItems;
        }

        return null;
    }

    /**
     * Looks up each card view once per inflated layout, so binding does no view searches. All ids
     * come from fragment_home_goods_item, and rlvLabel and goodsSlogan are the only non-final
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView itemName;
        public final ConstraintLayout item_shop_details;
        public final ImageView itemProduct;
        public final ImageView itemProductCorner;
        public final TextView itemProductPrice;
        public final CircleImageView itemShopLogo;
        public final TextView itemShopName;
        public final TextView itemShopTxt;
        public final ImageView AddCard;
        public final TextView zy;
        public final ImageView itemActivityImage;
        public final TextView itemActivityPrice;
        public final TextView itemActivityTv;
        public final ImageView advertising;
        public final LinearLayout goodsView;
        public final ConstraintLayout linearLayoutClick;
        public TextView goodsSlogan;
        public final TextView tvgoodsNum;
        public RecyclerView rlvLabel;
        public ViewHolder(View view) {
            super(view);
            rlvLabel = view.findViewById(R.id.rlv_goods_label);
            goodsSlogan = view.findViewById(R.id.item_slogan);
            itemProduct = (ImageView) view.findViewById(R.id.item_product);
            itemProductCorner = view.findViewById(R.id.item_product_corner);
            item_shop_details = (ConstraintLayout) view.findViewById(R.id.item_shop_details);
            itemName = (TextView) view.findViewById(R.id.item_name);
            itemProductPrice = (TextView) view.findViewById(R.id.item_product_price);
            itemActivityPrice = (TextView) view.findViewById(R.id.item_activity_price);
            itemShopLogo = (CircleImageView) view.findViewById(R.id.item_shop_logo);
            itemShopName = (TextView) view.findViewById(R.id.item_shop_name);
            itemShopTxt = (TextView) view.findViewById(R.id.item_shop_txt);
            zy = (TextView) view.findViewById(R.id.zy);
            itemActivityImage = (ImageView) view.findViewById(R.id.item_activity_image);
            AddCard = (ImageView) view.findViewById(R.id.AddCard);
            linearLayoutClick = (ConstraintLayout) view.findViewById(R.id.linear_layout_click);
            itemActivityTv = (TextView) view.findViewById(R.id.item_activity_tv);
            advertising = (ImageView) view.findViewById(R.id.advertising);
            goodsView = (LinearLayout) view.findViewById(R.id.goods_view);
            tvgoodsNum = view.findViewById(R.id.tvgoodsNum);
        }
    }
}
