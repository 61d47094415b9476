/*
 * Shows a paged list of receive records for one activity, whose id arrives as the "id" intent
 * extra. onCreate binds the views and sets up the list once through initView, and every onResume
 * reloads from page 1 through initData. getDataReocrd builds a GET path from the activity id, page
 * and limit. Its callbacks either merge the parsed records into the list shared with the adapter,
 * or replace the list with an error panel that has a retry button. The page counter is shared
 * between load-more requests and the response handler, which steps it back when a page brings
 * nothing.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.ShopActivityRecordAdapter;
import com.talbedor.app.v3.bean.model.ShopActivityReciveRecordModelV3;

import java.util.ArrayList;
import java.util.List;

public class ShopActivityReciveRecordActV3 extends BaseV3Activity {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlv_record)
    RecyclerView rlvRecord;
    @BindView(R.id.textView28)
    TextView textView28;
    @BindView(R.id.btnNetwork)
    TextView btnNetwork;
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;
    /**
     * Backing list handed to the adapter when it is built; a refresh clears it and load-more
     * appends to it, so it holds every page loaded since the last refresh.
     */
    private List<ShopActivityReciveRecordModelV3.RecordBean> recordModelV3List;
    ShopActivityRecordAdapter recordAdapter;

    /**
     * One-based page index sent to the server; load-more increments it before requesting, and a
     * refresh resets it to 1.
     */
    private int page = 1;
    private int limit = 30;
    /**
     * Activity id read from the intent, 0 when the extra is absent; sent as activityId in every
     * request.
     */
    int id;
    /**
     * Turned false after the first 401 reply, so the login screen is opened at most once per
     * instance; later 401 replies fall through to the error panel.
     */
    boolean isFirst=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_activity_recordl_v3);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the login screen, so the list is fetched
        // again from page 1 each time the screen comes back to the front.
        initData();
    }

    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        // Pull-to-refresh is off; a refresh only happens on resume or through the retry button,
        // while scrolling to the end triggers load-more.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance first; if that page comes back empty, the success handler steps it back.
                page++;
                getDataReocrd(false);
            }
        });
        recordModelV3List = new ArrayList<>();
        recordAdapter = new ShopActivityRecordAdapter(ShopActivityReciveRecordActV3.this, R.layout.item_shop_activity_record, recordModelV3List);
        rlvRecord.setAdapter(recordAdapter);
        rlvRecord.setLayoutManager(new LinearLayoutManager(ShopActivityReciveRecordActV3.this));
    }


    public void initData() {
        getDataReocrd(true);
    }

    public void getDataReocrd(boolean isRefersh) {
        if (isRefersh) {
            page=1;
            smartRefreshLayout.setEnableLoadMore(true);
        }
        if(getProcessDialog()!=null)
            getProcessDialog().show();
        // The query is built by concatenation, e.g. id 7 on page 2 gives
        // activityId=7&limit=30&page=2 after the path.
        HttpMoths.getIntance().startServerRequests("/user/rechargeGift/receiveRecord?activityId=" + id + "&limit=" + limit + "&page=" + page).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                if(getProcessDialog()!=null)
                    getProcessDialog().dismiss();
                // Ends the load-more spinner whatever the reply code turns out to be.
                smartRefreshLayout.finishLoadMore();
                DataReturnModel<ShopActivityReciveRecordModelV3> xiaoxi = JSON.parseObject(response, new TypeReference<DataReturnModel<ShopActivityReciveRecordModelV3>>() {
                });
                // 200 means the body holds data; a 401 on the first try opens login; any other
                // code shows the server message in the error panel.
                if (xiaoxi.code == 200) {
                    latoutNetwork.setVisibility(View.GONE);
                    btnNetwork.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);

                    ShopActivityReciveRecordModelV3 shopAcShopActivityReciveRecordModel = xiaoxi.data;
                    if(shopAcShopActivityReciveRecordModel!=null){
                        List<ShopActivityReciveRecordModelV3.RecordBean> recordBeanList = shopAcShopActivityReciveRecordModel.getRecords();
                        // The list is cleared only on refresh and only once a reply arrives, so
                        // the old rows stay visible while the request is in flight.
                        if (isRefersh)
                            recordModelV3List.clear();
                        if (recordBeanList != null && recordBeanList.size() > 0)
                            recordModelV3List.addAll(recordBeanList);
                        else {
                            // An empty page steps the index back, e.g. from 3 to 2, so the next
                            // load-more asks for page 3 again instead of 4.
                            if (page > 1)
                                page--;
                        }
                        // Load-more stops once the loaded count equals the server total, e.g. a
                        // total of 45 with pages of 30 stops after page 2 (30 + 15 = 45).
                        if (recordModelV3List.size() == shopAcShopActivityReciveRecordModel.getTotal()) {
                            smartRefreshLayout.setEnableLoadMore(false);
                        }

                    }else{
                        if (page > 1)
                            page--;
                    }


                    if (isRefersh)
                        rlvRecord.scrollToPosition(1);

                    // Even with code 200, an empty list hides the list and shows the panel with
                    // the retry button.
                    if (recordModelV3List.size() > 0) {
                        recordAdapter.setNewData(recordModelV3List);
                        latoutNetwork.setVisibility(View.GONE);
                        btnNetwork.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        smartRefreshLayout.setVisibility(View.GONE);
                        latoutNetwork.setVisibility(View.VISIBLE);
                        btnNetwork.setVisibility(View.VISIBLE);
                    }
                }else if (isFirst&&xiaoxi.code==401){
                    isFirst=false;
                    startActivity(new Intent(ShopActivityReciveRecordActV3.this, LoginActivity.class));
                } else {
                    ToastShowImg.showText(ShopActivityReciveRecordActV3.this,xiaoxi.msg,ToastShowImg.TYPE_KULIAN);
                    latoutNetwork.setVisibility(View.VISIBLE);
                    btnNetwork.setVisibility(View.VISIBLE);
                    textView28.setText(xiaoxi.msg);
                    smartRefreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String jsonString, int totalNumber, String message) {
                if(getProcessDialog()!=null)
                    getProcessDialog().dismiss();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastShowImg.showText(ShopActivityReciveRecordActV3.this,errorMsg,ToastShowImg.TYPE_KULIAN);
                latoutNetwork.setVisibility(View.VISIBLE);
                btnNetwork.setVisibility(View.VISIBLE);
                textView28.setText(errorMsg);
                smartRefreshLayout.setVisibility(View.GONE);
                if(getProcessDialog()!=null)
                    getProcessDialog().dismiss();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError() {
                ToastShowImg.showText(ShopActivityReciveRecordActV3.this,"数据加载失败",ToastShowImg.TYPE_KULIAN);
                latoutNetwork.setVisibility(View.VISIBLE);
                btnNetwork.setVisibility(View.VISIBLE);
                textView28.setText("数据加载失败");
                smartRefreshLayout.setVisibility(View.GONE);
                if(getProcessDialog()!=null)
                    getProcessDialog().dismiss();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }


    @OnClick({R.id.btnNetwork, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNetwork:
                initData();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
