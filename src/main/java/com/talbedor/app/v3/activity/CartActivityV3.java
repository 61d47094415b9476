/*
 * Shows the user's cart as a list of shops with the payable total, the selected-item count and a
 * pay bar, and lets the user change selection per shop or for the whole cart. Each selection
 * change is a server request; on status 200 it posts a CartMessage on EventBus. The activity is
 * the subscriber, and it answers every CartMessage by fetching the cart list again and redrawing
 * from the response, so the screen always shows the server's selection state. The first load also
 * goes through this path, because onCreate posts a CartMessage right after registering.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.v3.adapter.ShopOneAdapterV3;
import com.talbedor.app.v3.bean.model.CardShopModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartActivityV3 extends AppCompatActivity {

    private HashMap<String, Object> map;
    private int index = 1;

    @BindView(R.id.ShopRlv_one)
    RecyclerView ShopRlvOne;
    @BindView(R.id.checkAllSelect)
    CheckBox checkAllSelect;
    @BindView(R.id.tvPayMoneyAll)
    TextView tvPayMoneyAll;
    @BindView(R.id.tvProductCount)
    TextView tvProductCount;
    @BindView(R.id.PayView)
    LinearLayout PayView;
    @BindView(R.id.tvTip)
    TextView tvTip;
    private ShopOneAdapterV3 shopOneAdapterV3;
    /**
     * The adapter is built with this list, and CardShowData refills it in place with clear and
     * addAll and then notifies the adapter, rather than assigning a new list.
     */
    private List<CardShopModelV3.EffectiveCartDtoListBean> effectiveCartDtoList = new ArrayList<>();
    /**
     * Last cart model from a successful load; it stays null until then, which keeps the PayView
     * click from opening the order screen.
     */
    private CardShopModelV3 cardShopModelV3;
    /**
     * Server's select-all flag from the last load; it decides whether the next checkbox click
     * sends select or deselect.
     */
    boolean selectAll ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_v3);
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManger = new LinearLayoutManager(this);
        ShopRlvOne.setLayoutManager(linearLayoutManger);
        shopOneAdapterV3 = new ShopOneAdapterV3(R.layout.item_onelayout, effectiveCartDtoList);
        ShopRlvOne.setAdapter(shopOneAdapterV3);
        // Row callbacks: a tap on the shop opens its detail screen, and a tap on its selector
        // toggles that shop's selection.
        shopOneAdapterV3.setOnItemClick(new ShopOneAdapterV3.OnItemClick()  {
            @Override
            public void onclickShop(View view, int posint, CardShopModelV3.EffectiveCartDtoListBean effectiveCartDtoListBean) {
                Intent intent =new Intent(CartActivityV3.this, ShopDetailsActivityV3.class);
                intent.putExtra("shopid",effectiveCartDtoListBean.getShopId());
                startActivity(intent);
            }

            @Override
            public void onclick(View view, int posint, CardShopModelV3.EffectiveCartDtoListBean effectiveCartDtoListBean) {
                int isSelect; // 2 = deselect, 1 = select
                // The code sent is the opposite of the row's current state, so a selected shop
                // sends 2 and an unselected one sends 1.
                if (effectiveCartDtoListBean.isSelectedShop()){
                    isSelect=2;
                }else {
                    isSelect=1;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("shopId", effectiveCartDtoListBean.getShopId());
                map.put("selected", isSelect);
                // Only a 200 status triggers a refresh; errors, failures and other statuses are
                // ignored, so the list keeps its previous state.
                HttpMoths.getIntance().startServerRequest("/user/cart/selected/shop", map)
                        .subscribe(new BaseServer() {
                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onResponse(String response, int status, String msg) {
                                if (status == 200) {
                                    EventBus.getDefault().post(new CartMessage());
                                }
                            }

                            @Override
                            public void onFailed(String response) {
                            }

                            @Override
                            public void onSuccess(String response) {

                            }
                        });
            }
        });

        // Registering must come before the post below; if the order were reversed, no subscriber
        // would exist and the first cart load would never run.
        EventBus.getDefault().register(this);//订阅事件
        EventBus.getDefault().post(new CartMessage());//观察者发送广播

    }

    //订阅到了发布者发布的广播，使用 Subscribe 注解来订阅
    //threadMode = ThreadMode.MAIN 表示在主线程中接收广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCartList(CartMessage cartMessage) {
        // Every selection change ends here, so the list, totals and checkbox are always rebuilt
        // from a fresh server response.
        CardShowData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
//        解除广播
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void CardShowData() {
        // The list request is sent with no parameters.
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/list", map)
                .subscribe(new BaseServer() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        // The response is parsed into the DataReturnModel wrapper and only its
                        // data part is used; if data is null, all the UI updates below are
                        // skipped.
                        DataReturnModel<CardShopModelV3> shopModel = JSON.parseObject(response, new TypeReference<DataReturnModel<CardShopModelV3>>(){});
                        cardShopModelV3 = shopModel.data;
                        if (cardShopModelV3 != null) {
                            if (!TextUtils.isEmpty(cardShopModelV3.getPayMoney()+"")){
                                tvPayMoneyAll.setText(cardShopModelV3.getPayMoney()+"");
                            }
                            if (!TextUtils.isEmpty(cardShopModelV3.getSelectCount()+"")){
                                tvProductCount.setText(cardShopModelV3.getSelectCount()+""); ;
                            }
                            checkAllSelect.setChecked(cardShopModelV3.isSelectAll());
                            // The same button-state flag that picks the background here also
                            // decides in onViewClicked(View) whether tapping the pay bar does
                            // anything.
                            if (cardShopModelV3.isButtonState()) {
                                PayView.setBackgroundResource(R.drawable.js_bg);
                            } else {
                                PayView.setBackgroundResource(R.drawable.js_bgs);
                            }
                            // Stored for onViewClicked, which sends the opposite of this value.
                            selectAll = cardShopModelV3.isSelectAll();
                            // When the server sends no list, the rows from the previous load stay
                            // on screen.
                            if (cardShopModelV3 != null && cardShopModelV3.getEffectiveCartDtoList() != null) {
                                if (effectiveCartDtoList != null) {
                                    effectiveCartDtoList.clear();
                                    effectiveCartDtoList.addAll(cardShopModelV3.getEffectiveCartDtoList());
                                    if (shopOneAdapterV3!=null){
                                        shopOneAdapterV3.notifyDataSetChanged();
                                    }
                                }
                            }
                            // The tip view is shown only when the tips text equals this exact
                            // message; any other value, including null, hides it.
                            if ("购物车选中商品为空".equals(cardShopModelV3.getTips())){
                                Toast.makeText(CartActivityV3.this,"不弹出",Toast.LENGTH_SHORT).show();
                                tvTip.setVisibility(View.VISIBLE);
                                tvTip.setText(cardShopModelV3.getTips());
                            }else {
                                tvTip.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int status, String msg) {
                        // Shows the server's message on every response, whatever its status.
                        Toast.makeText(CartActivityV3.this,msg,Toast.LENGTH_SHORT).show();
                        if (status==200){
                            Toast.makeText(CartActivityV3.this,msg,Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(CartActivityV3.this,msg,Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(String response) {

                    }
                });
    }


    @OnClick(R.id.checkAllSelect)
    public void onViewClicked() {
        int isSelect; // 2 = deselect all, 1 = select all
        // Example: the last load reported select-all true, so a click sends 2. On a 200 response
        // the refresh returns select-all false, which unchecks the box and sets selectAll to
        // false.
        if (selectAll){
            isSelect=2;
        }else {
            isSelect=1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("selected", isSelect);
        // A CheckBox flips its own state when clicked; the refresh that follows a 200 response
        // replaces that with the server's value.
        HttpMoths.getIntance().startServerRequest("/user/cart/selected/all", map)
                .subscribe(new BaseServer() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onSuccess(String response) {

                    }

                    @Override
                    public void onResponse(String response, int status, String msg) {
                        if (status == 200) {
                            Toast.makeText(CartActivityV3.this, msg, Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new CartMessage());
                        }
                    }

                    @Override
                    public void onFailed(String response) {
                    }

                });
    }

    @OnClick({R.id.tvPayMoneyAll, R.id.tvProductCount, R.id.PayView})
    public void onViewClicked(View view) {
        // Only the pay bar acts on a click; the total and count views are bound to this handler
        // but do nothing.
        switch (view.getId()) {
            case R.id.tvPayMoneyAll:
                break;
            case R.id.tvProductCount:
                break;
            case R.id.PayView:
                // An order is submitted only after a successful load whose button state is true.
                if (cardShopModelV3 != null && cardShopModelV3.isButtonState()) {
                    Intent intent = new Intent(CartActivityV3.this,OrdersActivityV3New.class);
                    startActivity(intent);//提交订单
                }
                break;
        }
    }

}
