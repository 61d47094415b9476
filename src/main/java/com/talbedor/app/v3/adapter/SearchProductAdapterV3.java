/*
 * Binds product search results with price, shop type and a cart-count badge, and lets the user
 * open the detail screen or add a product to the cart. Tapping the cart icon opens login when
 * GlobalVariable.TOKEN_VALID is false. Otherwise a product with attributes opens a dialog whose
 * rows, built by SearchProductAttributeAdapterV3, post SelectDataEvent, and getData then rebuilds
 * selectList from those rows. A product with no attributes, or a confirm in the dialog, goes to
 * addCart, which posts the shared map to /user/cart/save. On code 200 it shows a toast, calls
 * addCount, posts CartMessage and refreshes that item's badge through updataCartNum.
 */
package com.talbedor.app.v3.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class SearchProductAdapterV3 extends BaseQuickAdapter<SearchProductModelV3.RecordsBean, BaseViewHolder> {
    /**
     * Summary label of the most recently opened dialog; getData writes the joined tags into it,
     * and it still points at that dialog's view after dismissal.
     */
    private TextView tv_select_true;

    public SearchProductAdapterV3(int layoutResId, List<SearchProductModelV3.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Tags picked in the dialog, rebuilt by getData. The same list object is stored under
     * "attributes" in map, so refilling it changes what the next add sends.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Holds the attribute entries of the product whose dialog opened last. They are the same
     * objects the dialog rows update, and getData reads selectTag from them.
     */
    private List<SearchProductModelV3.RecordsBean.AttributeDtosBean> attributeDtosList = new ArrayList<>();

    /**
     * Request body shared by all add-to-cart calls; keys persist between calls, and "attributes"
     * is cleared before plain adds.
     */
    HashMap<String, Object> map = new HashMap<>();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // EventBus registration follows the RecyclerView's window attachment: attaching registers
        // and detaching unregisters. The isRegistered checks guard against a repeated register,
        // which EventBus rejects with an exception.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(SearchProductAdapterV3.this)) {
                    EventBus.getDefault().register(SearchProductAdapterV3.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(SearchProductAdapterV3.this)) {
                    EventBus.getDefault().unregister(SearchProductAdapterV3.this);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchProductModelV3.RecordsBean item) {



        // Registers lazily on first bind so getData receives picker selection events; it
        // unregisters when the list leaves the window.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (item == null) {
            return;
        }

        // The badge shows only for a positive cart count; zero or a negative count hides it.
        if(item.getCartNum()>0){
            helper.getView(R.id.tvgoodsNum).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvgoodsNum, "" + item.getCartNum());
        }else {
            helper.getView(R.id.tvgoodsNum).setVisibility(View.GONE);
        }


        ImageView productImg = (ImageView) helper.getView(R.id.productImg);
        Glide.with(mContext).load(item.getPic()).into(productImg);
        helper.setText(R.id.productName, item.getName());
        helper.setText(R.id.shopName, item.getShopName());
        helper.setText(R.id.productName, item.getName());
        TextView memberTv = (TextView) helper.getView(R.id.memeberTv);
        ImageView memberImg = (ImageView) helper.getView(R.id.memeberImg);
        TextView memberPrice = (TextView) helper.getView(R.id.memeberPrice);


        TextView shopType = (TextView) helper.getView(R.id.zy);

        // Types "1" and "2" each pick a label; any other or empty value leaves the text view as it
        // was.
        if (!TextUtils.isEmpty(item.getShopType())) {
            if ("1".equals(item.getShopType())) {
                shopType.setText("自营");
            } else if ("2".equals(item.getShopType())) {
                shopType.setText("合作店铺");
            }
        }


        // An open activity with a positive activity price shows that price as the main one, with
        // the regular price struck through beside it. For price 99 and activePrice 79, the row
        // shows "79" and a struck "99"; an activePrice of 0 falls through to the plain price.
        if (item.getIsActiveOpen() == 1 && item.getActivePrice() > 0) {
            helper.setText(R.id.originalPrice, "" + item.getActivePrice());
            helper.setText(R.id.memeberPrice, "" + item.getPrice());
            // setFlags replaces every paint flag with these two, so strike-through and
            // anti-aliasing are all that remain on this view.
            memberPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            memberTv.setVisibility(View.VISIBLE);
            memberPrice.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(item.getActivityPicUrl())) {
                memberImg.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getActivityPicUrl()).into(memberImg);
            } else {
                memberImg.setVisibility(View.GONE);
            }

        } else {
            // Without an activity only the regular price is shown, and the member price, label and
            // activity image are hidden.
            helper.setText(R.id.originalPrice, "" + item.getPrice());
            memberTv.setVisibility(View.GONE);
            memberPrice.setVisibility(View.GONE);
            memberImg.setVisibility(View.GONE);
        }


        LinearLayout allLayout = (LinearLayout) helper.getView(R.id.allLayout);
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the item id under "id" and the value 3 under
                // "productbrowse".
                Intent intent = new Intent(GApp.getAppContext(), GoodsDetailsActivityV3.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("productbrowse", 3);
                mContext.startActivity(intent);
            }
        });
        ImageView addCart = (ImageView) helper.getView(R.id.addCart);
        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalVariable.TOKEN_VALID ) {
                    // A null or empty attribute list skips the dialog. Removing "attributes" first
                    // keeps a list left from an earlier dialog add from being sent with this
                    // product.
                    if( item.getAttributeDtos()!= null && item.getAttributeDtos().size()>0){
                        showDialog(item);
                    }else {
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
     * Builds and shows the attribute picker for one product, then fills in its name and attribute
     * list. attributeDtosList is cleared and refilled in place, so getData sees only this
     * product's attributes.
     */
    public void showDialog(SearchProductModelV3.RecordsBean item) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.dialog_type_select, false)
                .build();
        materialDialog.show();

        TextView goods_name = (TextView) materialDialog.getView().findViewById(R.id.goods_name);
        RecyclerView typeNameList = (RecyclerView) materialDialog.getView().findViewById(R.id.typename_list);
        TextView btn_add_cart = (TextView) materialDialog.getView().findViewById(R.id.btn_add_cart);
        btn_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
                // Stores the selectList object itself, so the request body carries whatever
                // getData last put in it.
                map.put("attributes", selectList);
                addCart(item);
            }
        });

        tv_select_true = (TextView) materialDialog.getView().findViewById(R.id.tv_select_true);
        if (item.getName() != null) {
            goods_name.setText(item.getName());
        }

        if (item.getAttributeDtos() != null && item.getAttributeDtos().size() > 0) {
            List<SearchProductModelV3.RecordsBean.AttributeDtosBean> attributeDtos = item.getAttributeDtos();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            typeNameList.setLayoutManager(layoutManager);
            attributeDtosList.clear();
            attributeDtosList.addAll(attributeDtos);
            SearchProductAttributeAdapterV3 productTypeAdapter = new SearchProductAttributeAdapterV3(R.layout.item_type_name, attributeDtosList);
            typeNameList.setAdapter(productTypeAdapter);

        }

    }

    /**
     * Runs on the main thread for every SelectDataEvent, including those posted while the dialog
     * rows bind. The event's own contents are not used; the tags are read from attributeDtosList
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(SelectDataEvent event) {

        selectList.clear();
        for (SearchProductModelV3.RecordsBean.AttributeDtosBean mAttributeDtosBean : attributeDtosList) {
            // Null entries and attributes with no selected tag are skipped, so the list can be
            // shorter than the attribute count.
            if (mAttributeDtosBean != null && !TextUtils.isEmpty(mAttributeDtosBean.getSelectTag())) {
                selectList.add(mAttributeDtosBean.getSelectTag());
            }
        }

        // Each tag is followed by a comma, so tags "Red" and "L" show as "Red,L,"; an empty list
        // shows empty text.
        StringBuffer mStringBuffer = new StringBuffer();
        for (String s : selectList) {
            mStringBuffer.append(s);
            mStringBuffer.append(",");
        }
        if (tv_select_true != null) {
            tv_select_true.setText(mStringBuffer);
        }

    }

    public void addCart(SearchProductModelV3.RecordsBean item) {

        // These three keys overwrite the previous call's values in the shared map, while
        // "attributes" is either left from the dialog or was removed just before.
        map.put("count", 1);
        map.put("specId", item.getId());
        map.put("addType", 5);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onResponse(String result, int code, String message) {
                // Only code 200 counts as success; any other code shows the server's message, and
                // onSuccess, onFailed and onError do nothing.
                if (code == 200) {
                    ToastShowImg.showText(mContext, "添加成功", ToastShowImg.TYPE_TRUE);
                    addCount();
                    EventBus.getDefault().post(new CartMessage());
                    updataCartNum(item);

                } else {
                    ToastShowImg.showText(mContext, message, ToastShowImg.TYPE_FALSE);
                }
            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Fetches cart counts per product spec with an empty body, and copies the count from the entry
     * whose productSpecId equals this item's id onto the item.
     */
    public void updataCartNum(SearchProductModelV3.RecordsBean mDataBean) {
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", map).subscribe(new BaseServer() {

            @Override
            public void onResponse(String result, int code, String message) {

            }

            @Override
            public void onSuccess(String result) {
                ShoppingCartNumModelV3 mShoppingCartNumModelV3 = new Gson().fromJson(result, ShoppingCartNumModelV3.class);
                // Only a parsed body with code 200 and a non-empty data list is searched.
                if (mShoppingCartNumModelV3.getCode() == 200) {
                    if (mShoppingCartNumModelV3.getData().size() > 0) {
                        for (int i = 0; i < mShoppingCartNumModelV3.getData().size(); i++) {
                            // Each match sets the item's count and calls notifyDataSetChanged, so
                            // every visible row rebinds and the badge shows the new count.
                            if (mDataBean.getId() == mShoppingCartNumModelV3.getData().get(i).getProductSpecId()) {
                                mDataBean.setCartNum(mShoppingCartNumModelV3.getData().get(i).getCartNum());
                                notifyDataSetChanged();
                            }
                        }

                    }
                }

            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Posts an empty body to /user/cart/count; all four callbacks are empty, so the reply changes
     * nothing in this adapter.
     */
    public void addCount() {
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {

            @Override
            public void onResponse(String result, int code, String message) {

            }

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onError() {

            }
        });
    }


}
