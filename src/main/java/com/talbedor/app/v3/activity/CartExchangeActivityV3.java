/*
 * Lists one shop's exchange-buy products and lets the user take one of them. onCreate reads shopId
 * and the shop's total from the intent, shows the total, sets up the list and then calls initData.
 * initData fetches the products for shopId and puts them in the adapter. A tap on a row's button
 * compares shopPayMoney with that product's satisfyMoney, and only a reached threshold lets
 * addCart send the spec to the cart save endpoint. A 200 reply posts a CartMessage on the default
 * EventBus and finishes the screen; every other outcome only shows a toast or nothing.
 */
package com.talbedor.app.v3.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.ConstantVersion3;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.event.CartMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A shop's exchange-buy products, opened from the cart's shop header ("shopId", and
 * "shopPayMoney", what the shop's checked goods come to, as a string). Each product can be
 * bought at its exchange price once the shop's total reaches its satisfyMoney; taking one adds it
 * to the cart as an exchange item (type 1), tells the cart to reload, and closes.
 */
public class CartExchangeActivityV3 extends BaseV3Activity {

    /**
     * Defaults to 0 when the intent has no shopId, and is sent unchanged as the product request's
     * shopId.
     */
    private int shopId;
    /**
     * Parsed once in onCreate and compared unrounded against each product's satisfyMoney; it is
     * never refreshed while the screen is open.
     */
    private double shopPayMoney;
    private ExchangeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_exchange_v3);
        ImageView back = findViewById(R.id.exchange_back);
        TextView payMoneyView = findViewById(R.id.exchange_pay_money);
        RecyclerView listView = findViewById(R.id.exchange_list);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shopId = getIntent().getIntExtra("shopId", 0);
        String payMoney = getIntent().getStringExtra("shopPayMoney");
        // A missing or empty extra counts as 0, and text that is not a number also falls back to 0
        // through the catch, so the screen still opens; with 0, every product whose threshold is
        // above 0 is refused.
        try {
            shopPayMoney = TextUtils.isEmpty(payMoney) ? 0 : Double.parseDouble(payMoney);
        } catch (NumberFormatException e) {
            shopPayMoney = 0;
        }
        // The label shows the parsed number, not the raw extra, so unparseable input is displayed
        // as the price of 0.
        payMoneyView.setText("已选商品 ¥" + SystemUtils.getPrice(shopPayMoney));

        listView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows appear only when initData's reply replaces the list.
        adapter = new ExchangeAdapter(new ArrayList<ProductModelV3.DataBean.RecordsBean>());
        listView.setAdapter(adapter);
        // convert registers only exchange_btn for child clicks, so this listener fires just for
        // that button.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ProductModelV3.DataBean.RecordsBean item = adapter.getItem(position);
                // getItem can return null for a position with no item, and such a tap is ignored.
                if (item == null) {
                    return;
                }
                // Equal counts as reached. With shopPayMoney 99 and satisfyMoney 99 the product is
                // added; with 98.5 the toast names the threshold instead and no request is sent.
                if (shopPayMoney < item.getSatisfyMoney()) {
                    Toast.makeText(CartExchangeActivityV3.this, "满" + SystemUtils.getPrice(item.getSatisfyMoney()) + "可选", Toast.LENGTH_SHORT).show();
                    return;
                }
                addCart(item);
            }
        });

        // Runs last because the request reads shopId and its callback writes into adapter, both
        // set above.
        initData();
    }

    @Override
    public void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        HttpMoths.getIntance().startServerRequest(ConstantVersion3.CART_EXCHANGE_BUY_PRODUCT, map)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String body) {
                        ProductModelV3 model = JSON.parseObject(body, ProductModelV3.class);
                        // Only a 200 with a non-null records list replaces the rows. Any other
                        // reply keeps the current list and shows a toast only when msg is
                        // non-empty.
                        if (model != null && model.getCode() == 200 && model.getData() != null
                                && model.getData().getRecords() != null) {
                            adapter.setNewData(model.getData().getRecords());
                        } else if (model != null && !TextUtils.isEmpty(model.getMsg())) {
                            Toast.makeText(CartExchangeActivityV3.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Errors and failures are silent, so a failed load leaves the list empty with
                    // no message.
                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFailed(String message) {
                    }

                    @Override
                    public void onResponse(String body, int code, String message) {
                    }
                });
    }

    /**
     * Adds one exchange item (type 1) to the cart.
     */
    private void addCart(ProductModelV3.DataBean.RecordsBean item) {
        HashMap<String, Object> map = new HashMap<>();
        // Always one unit, with the product's id sent as specId; addType 5 and type 1 are fixed
        // for every exchange.
        map.put("count", 1);
        map.put("specId", item.getId());
        map.put("addType", 5);
        map.put("type", 1);
        // Success is judged in onResponse by the code; onSuccess does nothing.
        HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String body) {
            }

            @Override
            public void onError() {
                Toast.makeText(CartExchangeActivityV3.this, "换购失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(CartExchangeActivityV3.this, "换购失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String body, int code, String message) {
                // Exactly 200 tells cart listeners to reload and closes this screen. Another 2xx
                // code shows the server message, where + "" turns a null message into text. Codes
                // outside 200–299 show nothing here, and onError and onFailed show the retry
                // toast.
                if (code == 200) {
                    EventBus.getDefault().post(new CartMessage());
                    finish();
                } else if (code >= 200 && code < 300) {
                    Toast.makeText(CartExchangeActivityV3.this, message + "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * One row per exchange product: picture, name, exchange price, the usual price and the
     * threshold; the "换购" button takes it.
     */
    static class ExchangeAdapter extends BaseQuickAdapter<ProductModelV3.DataBean.RecordsBean, BaseViewHolder> {

        ExchangeAdapter(List<ProductModelV3.DataBean.RecordsBean> data) {
            super(R.layout.item_cart_exchange_v3, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductModelV3.DataBean.RecordsBean item) {
            // A non-empty picUrl wins over pic; productName falls back to name in the same way, so
            // either field pair may carry the data.
            String pic = !TextUtils.isEmpty(item.getPicUrl()) ? item.getPicUrl() : item.getPic();
            Glide.with(mContext).load(pic).into((ImageView) helper.getView(R.id.exchange_logo));
            String name = !TextUtils.isEmpty(item.getProductName()) ? item.getProductName() : item.getName();
            helper.setText(R.id.exchange_name, name);
            helper.setText(R.id.exchange_price, "¥" + SystemUtils.getPrice(item.getExchanaeBuyPrice()));
            helper.setText(R.id.exchange_old_price, "¥" + SystemUtils.getPrice(item.getPrice()));
            helper.setText(R.id.exchange_satisfy, "满" + SystemUtils.getPrice(item.getSatisfyMoney()) + "可选");
            // Makes exchange_btn report to the activity's item-child listener, which performs the
            // threshold check.
            helper.addOnClickListener(R.id.exchange_btn);
        }
    }
}
