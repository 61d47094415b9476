/*
 * Lets the user pick a fruit shop near one of their saved addresses and hands that shop's
 * coordinates back to the calling screen. onCreate registers for EventBus, builds the views and
 * runs getAddressSelect, which posts the current lo/la pair to the shop-info endpoint. Its success
 * handler fills the user-address list once, replaces the shop list every time and wires the click
 * handlers. If the first successful response carries user addresses, a second query is sent from
 * the first address, and tapping another address re-queries from that one. Saving a new address or
 * receiving a UserInfoEvent reloads the lists.
 */
package com.talbedor.app.eatfruit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.eatfruit.adapter.ShopAddressAdapter;
import com.talbedor.app.eatfruit.adapter.UserAddressAdapter;
import com.talbedor.app.event.UserInfoEvent;
import com.talbedor.app.intentpage.AddEditAddressActivity;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopAddressActivity extends BaseActivity {

    private TextView textView5,addAddressTv,launchTv;
    private RecyclerView addressRlv,shopRlv;
    private LinearLayout addAddressLayout;
    private LinearLayout launchLayout;
    private UserAddressAdapter userAddressAdapter;
    /**
     * Filled only while empty, so later responses keep the same entries and adapter until
     * onActivityResult clears it.
     */
    private List<ShopAddressBean.DataBean.UserAddressListBean> userAddressList
            = new ArrayList<>();
    /**
     * Replaced by every successful response and backs a new ShopAddressAdapter each time.
     */
    private List<ShopAddressBean.DataBean.FruitShopAddressListBean> fruitShopAddressList
            = new ArrayList<>();
    /**
     * Coordinates sent with each query; they start from DataInfo and are overwritten by the first
     * or a tapped user address.
     */
    private String lo = DataInfo.LO;
    private String la = DataInfo.LA;
    /**
     * Parity counter for the expand toggle: starting at 1, the first tap makes it 2 (even,
     * launchFlag true), the second makes it 3 (odd, launchFlag false).
     */
    private int flag = 1;
    /**
     * State passed to the user-address adapter; forced true when there are three or fewer
     * addresses and the toggle is hidden.
     */
    private boolean launchFlag = false;
    private ImageView launchImg;
    /**
     * Counts 200 responses since start or since the last saved address; the value 1 is what
     * triggers the follow-up query from the first user address.
     */
    private int requestCount = 0;
    private TextView submitTv;
    /**
     * Chosen shop's coordinates as strings, returned on submit; null until a response with shops
     * arrives, and reset to null by a response with none.
     */
    private String shopLa;
    private String shopLo;

    @Override
    public void initLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_address);
        // Paired with the unregister in onDestroy; the subscriber at the end of the class reloads
        // on UserInfoEvent.
        EventBus.getDefault().register(this);
        TextView tvTitle = findViewById(R.id.titleTv);
        LinearLayout layTitle = findViewById(R.id.layTitle);
        ImageView ivBack = findViewById(R.id.ivBack);
        setBaseTitle("选择地址",tvTitle,layTitle,ivBack);
        initView();
        // The first query uses the DataInfo coordinates held in lo and la.
        getAddressSelect();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        textView5 = findViewById(R.id.textView5);
        addAddressLayout = findViewById(R.id.addAddressLayout);
        addressRlv = findViewById(R.id.addressRlv);
        launchLayout = findViewById(R.id.launchLayout);
        shopRlv = findViewById(R.id.shopRlv);
        submitTv = findViewById(R.id.submitTv);
        addAddressTv = findViewById(R.id.addAddressTv);
        launchTv = findViewById(R.id.launchTv);
        launchImg = findViewById(R.id.launchImg);
        addressRlv.setItemAnimator(new DefaultItemAnimator());
        addressRlv.setLayoutManager(new LinearLayoutManager(ShopAddressActivity.this));
        shopRlv.setItemAnimator(new DefaultItemAnimator());
        shopRlv.setLayoutManager(new LinearLayoutManager(ShopAddressActivity.this));
        // 添加地址
        addAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a uuid the user is sent to login instead, and no result is requested
                // from that screen.
                if(TextUtils.isEmpty(DataInfo.uuid)){
                    startActivity(new Intent(ShopAddressActivity.this, LoginActivity.class));
                }else {
                    Intent addAddressIntent = new Intent(ShopAddressActivity.this, AddEditAddressActivity.class);
                    // Request code 300 is what onActivityResult checks before reloading.
                    startActivityForResult(addAddressIntent,300);
                }
            }
        });

        // 提交
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("la",shopLa);
                intent.putExtra("lo",shopLo);
                // Result code 100 carries the chosen shop's coordinates; either extra is null if
                // no shop list has been received yet or the last one was empty.
                setResult(100,intent);
                finish();
            }
        });

    }

    private void getAddressSelect() {
        // Keys carry the current query coordinates, which change whenever a user address is
        // chosen.
        HashMap baseMap = new HashMap<>();
        baseMap.put("addressLot", lo);
        baseMap.put("addressLat", la);
        NetUtil.post(ShopAddressActivity.this, DataInfo.URL + "v3/freeeat/fruit/shop/info", baseMap, new NetUtil.CallBack() {
            @Override
            public void success(String data) {
                super.success(data);
                try {
                    ShopAddressBean requestBean = new Gson().fromJson(data, ShopAddressBean.class);
                    // Any exception in parsing or handling falls into the catch and shows the
                    // generic failure toast.
                    if (requestBean.getCode() == 200) {
                        // Counted before any other handling, so the first 200 response sees 1 in
                        // the follow-up check.
                        requestCount ++ ;
                        fruitShopAddressList.clear();
                        // 用户地址列表为空时才填充并创建适配器
                        if(userAddressList.size() == 0){
                            // Later responses skip this, so changed user addresses from the server
                            // only show after onActivityResult clears the list.
                            userAddressList.addAll(requestBean.getData().getUserAddressList());
                            userAddressAdapter = new UserAddressAdapter(userAddressList, ShopAddressActivity.this);
                            addressRlv.setAdapter(userAddressAdapter);
                        }
                        fruitShopAddressList.addAll(requestBean.getData().getFruitShopAddressList());

                        if(userAddressList.size()>0){
                            addressRlv.setVisibility(View.VISIBLE);
                            textView5.setText("我的地址");
                            textView5.setTextColor(Color.parseColor("#FF999999"));
                            addAddressTv.setText("新增地址 >");

                            // More than three addresses shows the toggle and keeps its current
                            // state; otherwise launchFlag is forced true and the toggle hidden.
                            if(userAddressList.size()>3){
                                launchLayout.setVisibility(View.VISIBLE);
                                userAddressAdapter.getFlag(launchFlag);
                                userAddressAdapter.notifyDataSetChanged();
                            }else {
                                launchFlag = true;
                                launchLayout.setVisibility(View.GONE);
                                userAddressAdapter.getFlag(launchFlag);
                                userAddressAdapter.notifyDataSetChanged();
                            }

                            // 首次请求后按第一个用户地址重新查询门店
                            if(requestCount == 1 && userAddressList.size()>0){
                                la = "" + userAddressList.get(0).getLa();
                                lo = "" + userAddressList.get(0).getLo();
                                getAddressSelect();
                            }

                            // Listeners are re-set on every response; tapping the already checked
                            // address does nothing, while another one moves the check and
                            // re-queries shops from its coordinates.
                            userAddressAdapter.setOnItemClickListener(new UserAddressAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    if(userAddressAdapter.getCheckPositon() != position){
                                        userAddressAdapter.setCheckPosition(position);
                                        ShopAddressBean.DataBean.UserAddressListBean
                                                userAddressListBean =
                                                userAddressList.get(position);
                                        la = "" + userAddressListBean.getLa();
                                        lo = "" + userAddressListBean.getLo();
                                        getAddressSelect();
                                    }
                                }
                            });

                            launchLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // E.g. flag 1 to 2 sets launchFlag true with the shang icon; 2
                                    // to 3 sets it false with the down icon.
                                    flag++;
                                    if(flag%2 == 0){
                                        launchFlag = true;
                                        launchTv.setText("收起");
                                        launchImg.setImageResource(R.drawable.shang);
                                        if(userAddressAdapter != null){
                                            userAddressAdapter.getFlag(launchFlag);
                                            userAddressAdapter.notifyDataSetChanged();
                                        }
                                    }else {
                                        launchFlag = false;
                                        launchTv.setText("查看更多");
                                        launchImg.setImageResource(R.drawable.down);
                                        if(userAddressAdapter != null){
                                            userAddressAdapter.getFlag(launchFlag);
                                            userAddressAdapter.notifyDataSetChanged();
                                        }
                                    }

                                }
                            });

                        }else {
                            // With no saved addresses the list is hidden and the header and link
                            // texts switch to their empty state.
                            addressRlv.setVisibility(View.GONE);
                            textView5.setText("暂无收货地址");
                            textView5.setTextColor(Color.parseColor("#ff333c40"));
                            addAddressTv.setText("去添加");
                        }

                        // A new adapter per response; the item listener set on it reads from the
                        // same fruitShopAddressList.
                        ShopAddressAdapter shopAddressAdapter = new ShopAddressAdapter(fruitShopAddressList, ShopAddressActivity.this);
                        shopRlv.setAdapter(shopAddressAdapter);
                        // Defaults the submitted shop to the first entry; an empty list clears
                        // the selection.
                        if (fruitShopAddressList.size() > 0) {
                            shopLa = "" + fruitShopAddressList.get(0).getLa();
                            shopLo = "" + fruitShopAddressList.get(0).getLo();
                        } else {
                            shopLa = null;
                            shopLo = null;
                        }
                        shopAddressAdapter.setOnItemClickListener(new ShopAddressAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Only the pending result changes here; no request is sent.
                                shopAddressAdapter.setCheckPosition(position);
                                shopLa = "" + fruitShopAddressList.get(position).getLa();
                                shopLo = "" + fruitShopAddressList.get(position).getLo();
                            }
                        });

                    }else {
                        // Non-200 codes show the server's msg.
                        ToastShowImg.showText(ShopAddressActivity.this, requestBean.getMsg());
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(ShopAddressActivity.this, "服务器请求失败，请稍后重试！");
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                // Transport failure shows the same generic message as a parse or handling error.
                ToastShowImg.showText(ShopAddressActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a saved address reloads; clearing the user list lets the next response refill it
        // and rebuild its adapter.
        if (requestCode == 300 &&  resultCode == AddEditAddressActivity.RESULT_SAVED) {
            userAddressList.clear();
            getAddressSelect();
            // Reset after the query is issued; when that response arrives after this line, it
            // counts as the first and re-queries from the first user address.
            requestCount = 0;
        }
    }

    // 收到用户信息事件时重新加载地址
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoEvent event) {
        // Reloads without clearing userAddressList, so the existing user addresses and adapter are
        // kept.
        if (event != null) {
            getAddressSelect();
        }
    }
}
