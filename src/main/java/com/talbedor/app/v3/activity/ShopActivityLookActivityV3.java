/*
 * Lists the shops where the recharge-gift activity given by the extra "id" can be used, fetched
 * from /user/rechargeGift/shopList with that id and the latitude and longitude stored in SpUtil.
 * initView sets up the views, the adapter and the refresh listener before initData sends the first
 * request, so getShopList always finds a list and an adapter to fill. The first load and the retry
 * button show the process dialog, while pull to refresh uses only the refresh header. Every
 * outcome switches between the list and the network panel through showList, and ends loading
 * through finishLoading, which stops either one.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.ShopActivityLookAdapter;
import com.talbedor.app.v3.bean.model.ShopActivityLookModelV3;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看门店: the shops where a recharge-gift activity (extra "id") can be redeemed, with their
 * distance from the stored location; the data array of /user/rechargeGift/shopList. Pull to
 * refresh reloads it.
 */
public class ShopActivityLookActivityV3 extends BaseV3Activity implements View.OnClickListener {

    RecyclerView rlvShop;
    TextView btnNetwork;
    ConstraintLayout latoutNetwork;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list of shopAdapter. getShopList clears and refills this same instance instead of
     * replacing it, so the adapter keeps pointing at current data.
     */
    private List<ShopActivityLookModelV3> shopList;
    private ShopActivityLookAdapter shopAdapter;
    /**
     * Activity id from the "id" extra, or 0 when the extra is missing; it is sent as activityId on
     * every request, including refreshes.
     */
    int id;
    /**
     * The login screen opens on the first 401 only.
     */
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_activity_look_v3);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();
        initData();
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        rlvShop = findViewById(R.id.rlv_shop);
        btnNetwork = findViewById(R.id.btnNetwork);
        latoutNetwork = findViewById(R.id.latoutNetwork);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        findViewById(R.id.ivBack).setOnClickListener(this);
        btnNetwork.setOnClickListener(this);

        shopList = new ArrayList<>();
        // The adapter is built over shopList itself, so any change to the list is a change to what
        // the adapter shows.
        shopAdapter = new ShopActivityLookAdapter(this, R.layout.item_shop_activity_look, shopList);
        rlvShop.setLayoutManager(new LinearLayoutManager(this));
        rlvShop.setAdapter(shopAdapter);
        // Only pull to refresh is enabled; the request has no page parameter, so there is nothing
        // more to load.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getShopList(false);
            }
        });
    }

    @Override
    public void initData() {
        getShopList(true);
    }

    /**
     * With showDialog the loading dialog covers the request; a pull to refresh shows the refresh
     * header instead.
     */
    public void getShopList(final boolean showDialog) {
        if (showDialog && getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // The coordinates are read again on every call, so a refresh sends whatever location
        // SpUtil holds at that moment.
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");
        HttpMoths.getIntance().startServerRequests("/user/rechargeGift/shopList?activityId=" + id + "&la=" + latitude + "&lo=" + longitude).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<List<ShopActivityLookModelV3>> model = JSON.parseObject(response, new TypeReference<DataReturnModel<List<ShopActivityLookModelV3>>>() {
                });
                // On code 200 the list is replaced as a whole. A null data array leaves it empty,
                // which shows the network panel instead of an empty list.
                if (model != null && model.code == 200) {
                    shopList.clear();
                    if (model.data != null) {
                        shopList.addAll(model.data);
                    }
                    shopAdapter.setNewData(shopList);
                    showList(shopList.size() > 0);
                } else if (model != null && isFirst && model.code == 401) {
                    // The login screen opens only on the first 401 of this activity instance; a
                    // later 401 falls to the branch below and toasts the server's msg. This branch
                    // leaves the list and panel visibility as they were.
                    isFirst = false;
                    startActivity(new Intent(ShopActivityLookActivityV3.this, LoginActivity.class));
                } else {
                    // A null model means the response could not be parsed into a DataReturnModel,
                    // so a fixed failure text is shown instead of msg.
                    ToastShowImg.showText(ShopActivityLookActivityV3.this, model == null ? "数据加载失败" : model.msg, ToastShowImg.TYPE_KULIAN);
                    showList(false);
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
                // onSuccess never ends the loading state itself, so for both a 200 and a server
                // error code the dialog and the refresh header are stopped here.
                finishLoading();
            }

            @Override
            public void onFailed(String message) {
                // A failed or errored request shows the network panel, so the retry button becomes
                // the way to reload.
                ToastShowImg.showText(ShopActivityLookActivityV3.this, message, ToastShowImg.TYPE_KULIAN);
                showList(false);
                finishLoading();
            }

            @Override
            public void onError() {
                ToastShowImg.showText(ShopActivityLookActivityV3.this, "数据加载失败", ToastShowImg.TYPE_KULIAN);
                showList(false);
                finishLoading();
            }
        });
    }

    /**
     * The list, or the network panel with its retry button when there is nothing to show.
     */
    private void showList(boolean hasData) {
        // The refresh layout is hidden together with the list, so after an empty or failed load
        // the only way to reload is btnNetwork, not a pull.
        smartRefreshLayout.setVisibility(hasData ? View.VISIBLE : View.GONE);
        latoutNetwork.setVisibility(hasData ? View.GONE : View.VISIBLE);
        btnNetwork.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    /**
     * Stops both the dialog and the refresh header, so callers don't need to know whether
     * getShopList ran with the dialog or from a pull.
     */
    private void finishLoading() {
        if (getProcessDialog() != null) {
            getProcessDialog().dismiss();
        }
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNetwork:
                // Retry goes through initData, so it shows the loading dialog just as the first
                // load does.
                initData();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
