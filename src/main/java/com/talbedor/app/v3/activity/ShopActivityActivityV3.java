/*
 * Loads one list of recharge-gift activities and shows it, or shows an error panel with a retry
 * button. A single request method serves the first load, pull to refresh, retry and the return
 * from login. activityList is the adapter's backing list and is refilled in place. showList
 * switches between the list and the panel, and finishLoading ends whichever loading indicator was
 * shown. A 401 on the first attempt opens login and marks the list for a reload in onRestart.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.ShopActivityAdapterV3;
import com.talbedor.app.v3.bean.model.ShopActivityDataModelV3;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表: the shops' recharge-gift activities (home jump type 28). A tap opens the activity's
 * detail with its id. The list is the data array of /user/rechargeGift/list; pull to refresh
 * reloads it.
 */
public class ShopActivityActivityV3 extends BaseV3Activity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and cleared by bind.unbind in
     * onDestroy.
     */
    @BindView(R.id.rlv_List)
    RecyclerView rlvList;
    @BindView(R.id.btnNetwork)
    TextView btnNetwork;
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder bind;

    private List<ShopActivityDataModelV3.ShopActivityBean> activityList;
    private ShopActivityAdapterV3 activityAdapter;
    /**
     * The login screen opens on the first 401 only, so coming back from it unauthenticated shows
     * the error panel instead of reopening it.
     */
    boolean isFirst = true;
    /**
     * Set when the login screen was opened, so the list loads again on return.
     */
    private boolean reloadOnReturn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_activity_v3);
        bind = ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();
        initData();
    }

    @Override
    public void initView() {
        // Created before the adapter, so the adapter and the response handler share the same list
        // instance.
        activityList = new ArrayList<>();
        activityAdapter = new ShopActivityAdapterV3(this, R.layout.item_shop_activity_list, activityList);
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on a position outside the current list are ignored rather than throwing
                // IndexOutOfBoundsException.
                if (position < 0 || position >= activityList.size()) {
                    return;
                }
                Intent intent = new Intent(ShopActivityActivityV3.this, ShopActivityDetailActivityV3.class);
                intent.putExtra("id", activityList.get(position).getId());
                startActivity(intent);
            }
        });
        // Only pull to refresh is enabled; the request sends no page parameter, and each load
        // replaces the whole list.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getActivityList(false);
            }
        });
    }

    @Override
    public void initData() {
        getActivityList(true);
    }

    /**
     * With showDialog the loading dialog covers the request (first load and retry); a pull to
     * refresh shows the refresh header instead.
     */
    public void getActivityList(final boolean showDialog) {
        if (showDialog && getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/rechargeGift/list").subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<List<ShopActivityDataModelV3.ShopActivityBean>> model = JSON.parseObject(response, new TypeReference<DataReturnModel<List<ShopActivityDataModelV3.ShopActivityBean>>>() {
                });
                // An empty 200 list also shows the panel, because showList receives false when the
                // size is 0.
                if (model.code == 200) {
                    activityList.clear();
                    if (model.data != null) {
                        activityList.addAll(model.data);
                    }
                    activityAdapter.setNewData(activityList);
                    showList(activityList.size() > 0);
                } else if (isFirst && model.code == 401) {
                    isFirst = false;
                    reloadOnReturn = true;
                    startActivity(new Intent(ShopActivityActivityV3.this, LoginActivity.class));
                } else {
                    // A 401 after the first one lands here: a toast and the panel, with no second
                    // trip to login.
                    ToastShowImg.showText(ShopActivityActivityV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                    showList(false);
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
                finishLoading();
            }

            @Override
            public void onFailed(String message) {
                ToastShowImg.showText(ShopActivityActivityV3.this, message, ToastShowImg.TYPE_KULIAN);
                showList(false);
            }

            // onError ends the loading state itself, as well as showing the panel.
            @Override
            public void onError() {
                ToastShowImg.showText(ShopActivityActivityV3.this, "数据加载失败", ToastShowImg.TYPE_KULIAN);
                showList(false);
                finishLoading();
            }
        });
    }

    /**
     * The list, or the network panel with its retry button when there is nothing to show.
     */
    private void showList(boolean hasData) {
        smartRefreshLayout.setVisibility(hasData ? View.VISIBLE : View.GONE);
        latoutNetwork.setVisibility(hasData ? View.GONE : View.VISIBLE);
        btnNetwork.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    private void finishLoading() {
        if (getProcessDialog() != null) {
            getProcessDialog().dismiss();
        }
        smartRefreshLayout.finishRefresh();
    }

    @OnClick({R.id.btnNetwork, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNetwork:
                // Retry goes through initData, so it shows the loading dialog like the first load.
                initData();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (reloadOnReturn) {
            reloadOnReturn = false;
            getActivityList(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is being destroyed.
        bind.unbind();
    }
}
