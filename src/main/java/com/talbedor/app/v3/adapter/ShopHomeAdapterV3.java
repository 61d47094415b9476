/*
 * Binds shop goods into list rows and adds a goods to the cart when its cart icon is tapped. The
 * row shows the image, name, price, cart badge and badges. With a valid token, goods that have
 * attributes open a spec dialog and other goods go straight to the cart save request. Without a
 * valid token the login screen opens. A successful save posts a CartMessage and re-fetches
 * per-spec cart counts to refresh that row's badge. The spec dialog, the SelectDataEvent handler
 * and addCart share the request map, the selection list, the attribute list and the dialog's
 * label, so only one open dialog's selection is tracked at a time.
 */
package com.talbedor.app.v3.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.bean.model.ShopGoodsModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;
import com.talbedor.app.v3.event.SelectDataEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopHomeAdapterV3 extends BaseQuickAdapter<ShopGoodsModelV3.RecordsBean, BaseViewHolder> {
    int cartNum;
    private int position;
    /**
     * Label inside the spec dialog opened most recently; typeSelect binds it and getData writes
     * the joined tags into it.
     */
    private TextView tv_select_true;
    /**
     * Select tags gathered by getData; typeSelect's add button puts this same list object into the
     * map as "attributes".
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Request parameters are shared across calls; plain adds drop the "attributes" key that a
     * spec dialog sets.
     */
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Working copy of the current goods' attribute beans; the child spec adapter and getData both
     * see this same list object.
     */
    private ArrayList<ShopGoodsModelV3.RecordsBean.AttributeDtosBean> attributeDtoList = new ArrayList<>();
    /**
     * Chooses the addType sent by addCart: 8 when true, 5 otherwise.
     */
    boolean isAddOnItem;

    public ShopHomeAdapterV3(int layoutResId, @Nullable List<ShopGoodsModelV3.RecordsBean> data, boolean isAddOnItem) {
        super(layoutResId, data);
        this.isAddOnItem = isAddOnItem;
    }

    /**
     * Listens on the RecyclerView so that the bus registration made by typeSelect is dropped once
     * the list leaves the window, and no further spec events arrive.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // typeSelect registers again when the next spec dialog opens.
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(ShopHomeAdapterV3.this)) {
                    EventBus.getDefault().unregister(ShopHomeAdapterV3.this);
                }
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopGoodsModelV3.RecordsBean item) {

        position = helper.getPosition();
        ImageView imageView = helper.getView(R.id.productImg);
        RequestOptions options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(35));
        Glide.with(mContext).load(item.getPic()).apply(options).into(imageView);
        helper.setText(R.id.productName, item.getName());
        LinearLayout ll_discount = helper.getView(R.id.ll_discount);
        // Only a positive count shows the badge; zero hides it, so a recycled row never keeps a
        // stale number.
        if (item.getCartNum() > 0) {
            helper.getView(R.id.tvgoodsNum).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvgoodsNum, "" + item.getCartNum());

        } else {
            helper.getView(R.id.tvgoodsNum).setVisibility(View.GONE);
        }
        // Type 0 hides the discount strip and 1 shows it; any other value keeps the recycled
        // view's state.
        if (item.getApplicationType() == 0) {
            ll_discount.setVisibility(View.GONE);
        } else if (item.getApplicationType() == 1) {
            ll_discount.setVisibility(View.VISIBLE);
        }
        ImageView imageView_active = helper.getView(R.id.shop_goods_activitypic);
        // State 0 shows the regular price and hides the activity image. State 1 shows the activity
        // price and shows the image only when a URL exists, so an active goods without a URL keeps
        // the recycled view's image visibility.
        if (item.getIsActiveOpen() == 0) {
            helper.setText(R.id.ProductPrice, "" + item.getPrice());
            imageView_active.setVisibility(View.GONE);
        }
        if (item.getIsActiveOpen() == 1) {
            if (!TextUtils.isEmpty(item.getActivityPicUrl())) {
                imageView_active.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getActivityPicUrl()).into(imageView_active);
            }
            helper.setText(R.id.ProductPrice, "" + item.getActivePrice());
        }
        ImageView addCart = helper.getView(R.id.addCart);
        // The self-run label is written only for shop type "1"; other types leave the recycled
        // view's text.
        if ("1".equals(item.getShopType())) {
            helper.setText(R.id.zy, "自营");
        }
        // Goods with at least one attribute go through the spec dialog; the others first drop any
        // earlier selection from the shared map and then add at once.
        addCart.setOnClickListener(v -> {
            if (GlobalVariable.TOKEN_VALID) {
                if (item.getAttributeDtos() != null && item.getAttributeDtos().size() > 0) {
                    typeSelect(item, item.getId());
                } else {
                    map.remove("attributes");
                    addCart(item.getId(), item);
                }
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Sends one unit of the given spec using the shared map, so any "attributes" entry is sent
     * along with it.
     */
    public void addCart(int spsId, ShopGoodsModelV3.RecordsBean item) {
        map.put("count", 1);
        map.put("specId", spsId);
        if (isAddOnItem) {
            map.put("addType", 8);
        } else {
            map.put("addType", 5);
        }

        HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onResponse(String result, int tag, String msg) {
                // Only onResponse acts. Code 200 toasts, notifies cart listeners and refreshes
                // this item's count. Code 401 opens login. Any other code shows the server
                // message.
                if (tag == 200) {
                    ToastShowImg.showText(mContext, "添加成功", ToastShowImg.TYPE_TRUE);

                    EventBus.getDefault().post(new CartMessage());
                    updataCartNum(spsId, item);
                } else if (tag == 401) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    ToastShowImg.showText(mContext, msg, ToastShowImg.TYPE_FALSE);

                }
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    //从服务器刷新该商品的购物车数量
    public void updataCartNum(int sps, ShopGoodsModelV3.RecordsBean item) {
        // A separate empty body asks for the counts of all specs. The entry whose product spec id
        // equals sps is copied into the item and the list is redrawn.
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ShoppingCartNumModelV3 cartNumModel = gson.fromJson(result, ShoppingCartNumModelV3.class);
                // Codes other than 200 leave the item untouched. If entries exist but none
                // matches, the item keeps its old count.
                if (cartNumModel.getCode() == 200) {
                    int n = cartNumModel.getData().size();
                    if (n > 0) {
                        for (int i = 0; i < cartNumModel.getData().size(); i++) {
                            // With sps 12 and data [{spec 7, count 2}, {spec 12, count 3}], only
                            // the second entry matches and the badge becomes 3.
                            if (sps == cartNumModel.getData().get(i).getProductSpecId()) {
                                item.setCartNum(cartNumModel.getData().get(i).getCartNum());
                                Log.i("numshop", cartNumModel.getData().get(i).getCartNum() + "");
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        // An empty count list means nothing is in the cart, so the badge resets to
                        // 0.
                        item.setCartNum(0);
                        notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onResponse(String result, int tag, String msg) {

            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Opens the spec dialog; the adapter registers itself on the event bus once so spec clicks in
     * the child list update the selection label, and unregisters when the list leaves the window.
     */
    public void typeSelect(ShopGoodsModelV3.RecordsBean item, int id) {
        //每次规格选择开始时先清空数据
        selectList.clear();
        // The check stops repeated dialogs from registering the adapter twice, which EventBus
        // refuses. getData only receives events after this point, by which time tv_select_true is
        // also bound.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                //加载自己创建的layout
                .customView(R.layout.dialog_type_select, false)
                .build();
        // A transparent window background lets the custom layout's own shape show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TextView goodsName = (TextView) dialog.getView().findViewById(R.id.goods_name);
        RecyclerView rv = (RecyclerView) dialog.getView().findViewById(R.id.typename_list);
        TextView btnAddCart = (TextView) dialog.getView().findViewById(R.id.btn_add_cart);
        btnAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The shared selection list itself goes into the map, carrying whatever tags
                // getData gathered last.
                map.put("attributes", selectList);
                addCart(id, item);
            }
        });
        // Rebinding here makes getData write into the dialog that is now on screen.
        tv_select_true = dialog.getView().findViewById(R.id.tv_select_true);
        List<ShopGoodsModelV3.RecordsBean.AttributeDtosBean> list;
        if (item.getName() != null) {
            String name = item.getName();
            goodsName.setText(name);
        }
        if (item.getAttributeDtos() != null) {
            //设置子recycleview的布局
            list = item.getAttributeDtos();
            LinearLayoutManager ms = new LinearLayoutManager(mContext);
            ms.setOrientation(RecyclerView.VERTICAL);
            rv.setLayoutManager(ms);
            // The list is refilled in place so that getData iterates the same beans the child
            // adapter marks.
            attributeDtoList.clear();
            attributeDtoList.addAll(list);
            rv.setAdapter(new TypeLlistAdapterV3(R.layout.item_type_name, attributeDtoList));
        }


    }

    /**
     * Posts to the cart count endpoint with an empty body; every callback is empty, so the reply
     * is dropped.
     */
    public void addCount() {
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onResponse(String result, int tag, String msg) {

            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }


    /*接收通知，然后做刷新操作*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(SelectDataEvent data) {
        //先清空集合的值，每次点击规格，都会走一次这个方法
        selectList.clear();
        // The selection is rebuilt on every event: each non-null bean with a non-empty select tag
        // adds its tag, in attribute order.
        for (ShopGoodsModelV3.RecordsBean.AttributeDtosBean item : attributeDtoList) {
            if (item != null && !TextUtils.isEmpty(item.getSelectTag())) {
                selectList.add(item.getSelectTag());
            }
        }
        //再赋值
        StringBuffer sb = new StringBuffer();
        // Every tag is followed by a comma, so "Red" and "L" display as "Red,L,".
        for (String selectTag : selectList) {
            sb.append(selectTag).append(",");
        }
        //设置显示的文本
        tv_select_true.setText(sb);
    }

    class Data {
        private String selectData;

        public Data(String selectData) {

            this.selectData = selectData;
        }

        public String getSelectData() {
            return selectData;
        }

        public void setSelectData(String selectData) {
            this.selectData = selectData;
        }
    }

}
