/*
 * Binds search-result product rows and lets a user add a product to the cart straight from the
 * list. convert fills each row and wires two taps: the row opens GoodsDetailsActivityV3, and the
 * cart icon opens the login screen, a spec-selection dialog (showDialog) or calls addCart
 * directly. SelectDataEvent posts reach getData through EventBus, which collects the chosen tags
 * into selectList and shows them; confirming the dialog puts that list into the shared request map
 * before addCart. A successful save triggers addCount, a CartMessage post and updataCartNum, which
 * writes the new count back into the item and redraws the list.
 */
package com.talbedor.app.v3.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.talbedor.app.GApp;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.bean.model.GoodsLabelTypeModelV3;
import com.talbedor.app.v3.bean.model.NewSearchProuctModelV3;
import com.talbedor.app.v3.bean.model.SearchProductModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;
import com.talbedor.app.v3.event.SelectDataEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSearchProductAdapterV3 extends BaseQuickAdapter<NewSearchProuctModelV3.ShowProductDtoPageBean.RecordsBean, BaseViewHolder> {

    /**
     * Selection summary view of the most recently shown dialog; set only in showDialog and written
     * by getData.
     */
    private TextView tv_select_true;

    public NewSearchProductAdapterV3(int layoutResId, @Nullable List<NewSearchProuctModelV3.ShowProductDtoPageBean.RecordsBean> data) {
        super(layoutResId, data);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Ties the EventBus subscription to the RecyclerView being in a window: it registers on
        // attach and unregisters on detach, and the isRegistered checks keep repeated calls
        // harmless, since EventBus rejects a second register of the same subscriber.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(NewSearchProductAdapterV3.this)) {
                    EventBus.getDefault().register(NewSearchProductAdapterV3.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(NewSearchProductAdapterV3.this)) {
                    EventBus.getDefault().unregister(NewSearchProductAdapterV3.this);
                }
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewSearchProuctModelV3.ShowProductDtoPageBean.RecordsBean item) {
        // Registration happens on first bind; it is undone when the list leaves the window.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
        // The registration above runs even for a null item, which is only skipped after it.
        if (item == null)
            return;

        ImageView ivCornerView = helper.getView(R.id.item_product_corner);
        RecyclerView mCornerRecyclerView = helper.getView(R.id.rlv_goods_label);
        TextView sloganTextView = helper.getView(R.id.item_slogan);
        if (!TextUtils.isEmpty(item.getCornerPic())) {
            // The corner image loads only when a URL is present; otherwise the view is hidden so a
            // recycled row does not show another item's image.
            Glide.with(mContext).load(item.getCornerPic()).into(ivCornerView);
            ivCornerView.setVisibility(View.VISIBLE);
        } else {
            ivCornerView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getSellPoint())) {
            sloganTextView.setText(item.getSellPoint());
            sloganTextView.setVisibility(View.VISIBLE);
        } else {
            sloganTextView.setVisibility(View.GONE);
        }

        // Labels are collected in a fixed order, each tagged with a type number for
        // GoodsLabelTypeAdapterV3: discount 1, derate 2, one entry per ticket 3, defined 4. For
        // example, a discount plus two tickets gives three labels typed 1, 3, 3.
        List<GoodsLabelTypeModelV3> cornerList = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getCornerDiscount())) {
            cornerList.add(new GoodsLabelTypeModelV3(item.getCornerDiscount(), 1));
        }

        if (!TextUtils.isEmpty(item.getCornerDerate())) {
            cornerList.add(new GoodsLabelTypeModelV3(item.getCornerDerate(), 2));
        }

        if (item.getCornerTicketList() != null && item.getCornerTicketList().size() > 0) {
            for (int i = 0; i < item.getCornerTicketList().size(); i++) {
                cornerList.add(new GoodsLabelTypeModelV3(item.getCornerTicketList().get(i), 3));
            }
        }

        if (!TextUtils.isEmpty(item.getCornerDefined())) {
            cornerList.add(new GoodsLabelTypeModelV3(item.getCornerDefined(), 4));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // A new adapter and layout manager are made on every bind, so the label strip reflects
        // this item alone; an empty list hides the strip.
        GoodsLabelTypeAdapterV3 goodsLabelAdapter = new GoodsLabelTypeAdapterV3(mContext, R.layout.item_goods_labei, cornerList);
        mCornerRecyclerView.setAdapter(goodsLabelAdapter);
        mCornerRecyclerView.setLayoutManager(layoutManager);
        if (cornerList.size() > 0){
            mCornerRecyclerView.setVisibility(View.VISIBLE);
        }else{
            mCornerRecyclerView.setVisibility(View.GONE);
        }
        // The badge shows the cart count only when it is above zero; updataCartNum changes this
        // value and redraws.
        if (item.getCartNum() > 0) {
            helper.getView(R.id.tvgoodsNum).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvgoodsNum, item.getCartNum() + "");
        } else {
            helper.getView(R.id.tvgoodsNum).setVisibility(View.GONE);
        }

        ImageView productImg = helper.getView(R.id.productImg);
        Glide.with(mContext).load(
                item.getPic()).into(productImg);

        helper.setText(R.id.productName, item.getName());
        helper.setText(R.id.shopName, item.getShopName());
        helper.setText(R.id.productName, item.getName());
        TextView memeberTv = helper.getView(R.id.memeberTv);
        ImageView memeberImg = helper.getView(R.id.memeberImg);
        TextView memeberPrice = helper.getView(R.id.memeberPrice);
        TextView zyDiaNpu = helper.getView(R.id.zy);
        // Shop types "1" and "2" choose the label; any other value leaves the text set by an
        // earlier binding.
        if (!TextUtils.isEmpty(item.getShopType())) {
            if ("1".equals(item.getShopType())) {
                zyDiaNpu.setText("自营");
            } else if ("2".equals(item.getShopType())) {
                zyDiaNpu.setText("合作店铺");
            }
        }
        // The activity price becomes the main price only when getIsActiveOpen is 1 and that price
        // is positive; the regular price then moves to memeberPrice, struck through. Otherwise the
        // regular price is the main price and the member views are hidden.
        if (item.getIsActiveOpen() == 1 && item.getActivePrice() > 0) {
            helper.setText(R.id.originalPrice, item.getActivePrice() + "");
            helper.setText(R.id.memeberPrice, item.getPrice() + "");
            memeberTv.setVisibility(View.VISIBLE);
            memeberPrice.setVisibility(View.VISIBLE);
            // setFlags replaces the paint's flags, so anti-aliasing is set again alongside the
            // strike-through.
            memeberPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (!TextUtils.isEmpty(item.getActivityPicUrl())) {
                memeberImg.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getActivityPicUrl()).into(memeberImg);
            } else {
                // Views hidden in one branch are made visible again here, so a recycled row
                // shows them when needed.
                memeberImg.setVisibility(View.GONE);
            }


        } else {
            helper.setText(R.id.originalPrice, item.getPrice() + "");
            memeberTv.setVisibility(View.GONE);
            memeberPrice.setVisibility(View.GONE);
            memeberImg.setVisibility(View.GONE);
        }

        LinearLayout allLayout = helper.getView(R.id.allLayout);
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the product detail screen with the item id and a productbrowse value of 3.
                Intent intent = new Intent(GApp.getAppContext(), GoodsDetailsActivityV3.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("productbrowse", 3);
                mContext.startActivity(intent);
            }
        });
        ImageView addCart = helper.getView(R.id.addCart);
        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GlobalVariable.TOKEN_VALID gates the add: without it, the login screen opens
                // instead. Items with attribute lists go through the selection dialog first.
                if (GlobalVariable.TOKEN_VALID) {
                    if (item.getAttributeDtos() != null && item.getAttributeDtos().size() > 0) {
                        showDialog(item);
                    } else {
                        map.remove("attributes");
                        addCart(item);
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Request body shared across calls; the "attributes" entry put by the dialog is removed before
     * plain adds.
     */
    HashMap<String, Object> map = new HashMap<>();

    /**
     * Builds and shows the selection dialog, then fills its views: the goods name, a vertical list
     * of the item's attributes and the add button. attributeDtosList is cleared and refilled with
     * this item's attributes, so getData reads the selections of the dialog shown last.
     */
    public void showDialog(final NewSearchProuctModelV3.ShowProductDtoPageBean.RecordsBean item) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext)
                .customView(R.layout.dialog_type_select, false);

        final MaterialDialog materialDialog = builder.build();
        materialDialog.show();

        TextView goodsNameTv = (TextView) materialDialog.getView().findViewById(R.id.goods_name);
        RecyclerView recyclerView = (RecyclerView) materialDialog.getView().findViewById(R.id.typename_list);
        final TextView addToCartBtn = (TextView) materialDialog.getView().findViewById(R.id.btn_add_cart);
        addToCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
                // The map holds the selectList object itself, so the tags it carries at confirm
                // time are those gathered by the latest getData call.
                map.put("attributes", selectList);
                addCart(item);
            }
        });

        tv_select_true = (TextView) materialDialog.getView().findViewById(R.id.tv_select_true);

        if (item.getName() != null) {
            goodsNameTv.setText(item.getName());
        }

        if (item.getAttributeDtos() != null && item.getAttributeDtos().size() > 0) {
            List<SearchProductModelV3.RecordsBean.AttributeDtosBean> attributeDtos = item.getAttributeDtos();

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            attributeDtosList.clear();
            attributeDtosList.addAll(attributeDtos);
            SearchProductAttributeAdapterV3 attributeAdapter = new SearchProductAttributeAdapterV3(R.layout.item_type_name, attributeDtosList);
            recyclerView.setAdapter(attributeAdapter);
        }
    }

    /**
     * Selected tags from the current dialog; each getData call rebuilds this list from scratch.
     */
    private List<String> selectList = new ArrayList<>();
    private List<SearchProductModelV3.RecordsBean.AttributeDtosBean> attributeDtosList = new ArrayList<>();;

    @Subscribe(threadMode = ThreadMode.MAIN)//定义接收方法
    public void getData(SelectDataEvent msg) {
        //上面的参数即发送消息时传过来的消息对象。
        selectList.clear();
        // Only attributes with a non-empty select tag count; null entries are skipped.
        for (SearchProductModelV3.RecordsBean.AttributeDtosBean attributeDtosBean : attributeDtosList) {
            if (attributeDtosBean != null && !TextUtils.isEmpty(attributeDtosBean.getSelectTag())) {
                selectList.add(attributeDtosBean.getSelectTag());
            }
        }
        // A comma follows every tag, so the tags "Red" and "XL" read "Red,XL,".
        StringBuffer stringBuffer = new StringBuffer();
        for (String s : selectList) {
            stringBuffer.append(s).append(",");
        }
        tv_select_true.setText(stringBuffer);

    }

    /**
     * Every add sends count 1, the item id as specId and addType 5, overwriting those keys from
     * any earlier call; the "attributes" entry is whatever the caller left in the map.
     */
    public void addCart(final NewSearchProuctModelV3.ShowProductDtoPageBean.RecordsBean item) {
        map.put("count", 1);
        map.put("specId", item.getId());
        map.put("addType", 5);
        // The save request goes to /user/cart/save, and its outcome is handled in onResponse by
        // status code.
        HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String jsonStr) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onResponse(String jsonStr, int code, String msg) {
                // Only a 200 code counts as success: it shows a toast, requests the cart count,
                // posts CartMessage for other subscribers and refreshes this item's count. Any
                // other code shows the server message.
                if (code == 200) {

                    ToastShowImg.showText(mContext,"添加成功",ToastShowImg.TYPE_TRUE);
                    addCount();
                    EventBus.getDefault().post(new CartMessage());
                    updataCartNum(item);
                } else {
                    ToastShowImg.showText(mContext,msg,ToastShowImg.TYPE_FALSE);

                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * Requests per-spec cart counts with an empty parameter map, then copies the count from each
     * entry whose product spec id equals the item id onto the item and redraws the list so the
     * badge updates.
     */
    public void updataCartNum(final NewSearchProuctModelV3.ShowProductDtoPageBean.RecordsBean item) {
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String jsonStr) {
                ShoppingCartNumModelV3 mode = new Gson().fromJson(jsonStr, ShoppingCartNumModelV3.class);
                // The reply is read in onSuccess and ignored unless its own code is 200 and it
                // holds at least one entry.
                if (mode.getCode() == 200 && mode.getData().size() > 0) {
                    for (int i = 0; i < mode.getData().size(); i++) {
                        if (item.getId() == mode.getData().get(i).getProductSpecId()) {
                            item.setCartNum(mode.getData().get(i).getCartNum());
                            notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onResponse(String jsonStr, int code, String msg) {

            }

            @Override
            public void onFailed(String message) {

            }
        });

    }

    /**
     * Sends the cart count request with an empty parameter map; none of the callbacks act on the
     * reply.
     */
    public void addCount() {
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String jsonStr) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onResponse(String jsonStr, int code, String msg) {

            }

            @Override
            public void onFailed(String message) {

            }
        });

    }

}
