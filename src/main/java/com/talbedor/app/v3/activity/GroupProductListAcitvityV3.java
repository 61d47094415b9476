/*
 * Shows a paged list of group-buy products together with the activity's title, banner image and
 * rules dialog. onCreate binds the views, initView connects the RecyclerView adapter to recordList
 * and sets up load-more, and initData starts two independent requests. One request fetches the
 * activity info into groupBuyActivityInfoModelV3 and redraws the title and banner on the UI
 * thread. The other fetches product pages, appending them to recordList. Each load-more raises
 * page before it requests, and the callbacks undo that step when a page fails or comes back empty,
 * so the next attempt asks for the same page again.
 */
package com.talbedor.app.v3.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.adapter.GroupBuyActivityInfoModelV3;
import com.talbedor.app.v3.adapter.GroupBuyProductListAdapter;
import com.talbedor.app.v3.bean.model.GroupBuyProductListModelV3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupProductListAcitvityV3 extends BaseV3Activity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tlv_group_product_list)
    RecyclerView rlvProductList;
    @BindView(R.id.iv_group_buy_ad)
    ImageView ivGroupBuyAd;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    GroupBuyProductListAdapter groupBuyProductListAdapter;
    GroupBuyProductListModelV3 groupBuyProductListModelV3;

    /**
     * page is 1-based and limit fixes the page size at 10 records per request.
     */
    int page = 1;
    int limit = 10;
    /**
     * The adapter is given this same list object, and setNewData later passes it in again.
     */
    List<GroupBuyProductListModelV3.ProductRecord> recordList = new ArrayList<>();

    GroupBuyActivityInfoModelV3 groupBuyActivityInfoModelV3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_product_list_v3);
        // Must follow setContentView, because the binding looks up its views in the decor view.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layTitle));
        initView();
        initData();
    }

    public void initView() {
        groupBuyProductListAdapter = new GroupBuyProductListAdapter(this, recordList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rlvProductList.setLayoutManager(mLayoutManager);
        rlvProductList.setAdapter(groupBuyProductListAdapter);
        rlvProductList.setNestedScrollingEnabled(false);
        rlvProductList.setFocusableInTouchMode(false);

        // Only pull-up load-more is enabled, so page 1 is loaded just once, from initData.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request goes out. For example, 2 becomes 3, and if
                // page 3 fails or is empty the callbacks set it back to 2.
                page++;
                getGroupBuyProductListData(false);
            }
        });
    }

    public void initData() {
        // The two requests are not chained, so their responses may arrive in either order.
        getGroupBuyInfoData();
        getGroupBuyProductListData(true);
    }

    @OnClick({R.id.ivBack, R.id.iv_group_buy_remark})
    public void onViewClicked(View view) {
        // Clicks rejected by OnclickUtils.isFastClick2 are dropped, on top of the binding's own
        // debouncing.
        if (!OnclickUtils.isFastClick2()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_group_buy_remark:

                // The rules dialog opens only after the info request has succeeded with a
                // non-empty explanation; until then, tapping does nothing.
                if (groupBuyActivityInfoModelV3 != null && !TextUtils.isEmpty(groupBuyActivityInfoModelV3.getActivityExplain())) {
                    // Built once from the explanation present at the first tap, so a later change
                    // to the info model does not change its text.
                    if (remarkDialog == null) {
                        remarkDialog = new MaterialDialog.Builder(this)
                                .title("活动规则")
                                .negativeText("关闭")
                                .content(groupBuyActivityInfoModelV3.getActivityExplain())
                                .build();
                    }
                    // A tap toggles the dialog, closing it if it is showing and opening it
                    // otherwise.
                    if (remarkDialog.isShowing()) {
                        remarkDialog.dismiss();
                    } else {
                        remarkDialog.show();
                    }
                }
                break;
        }
    }

    public void updateViewGroup() {
        // Called from a network callback, so the view updates are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each part is set only when its value is non-empty; otherwise the title or banner
                // shown before is left as it is.
                if (groupBuyActivityInfoModelV3 != null && !TextUtils.isEmpty(groupBuyActivityInfoModelV3.getActivityName())) {
                    titleTv.setText(groupBuyActivityInfoModelV3.getActivityName());
                }

                if (groupBuyActivityInfoModelV3 != null && !TextUtils.isEmpty(groupBuyActivityInfoModelV3.getHomePic())) {
                    Glide.with(GroupProductListAcitvityV3.this).load(groupBuyActivityInfoModelV3.getHomePic()).into(ivGroupBuyAd);
                }
            }
        });
    }

    /**
     * 获取活动介绍、广告等
     */
    public void getGroupBuyInfoData() {
        HttpMoths.getIntance().startServerRequests("/user/activity/project").subscribe(new BaseServer() {
            @Override
            public void onResponse(String message, int code, String response) {

            }

            @Override
            public void onSuccess(String result) {
                DataReturnModel<GroupBuyActivityInfoModelV3> returnModel = JSON.parseObject(result, new TypeReference<DataReturnModel<GroupBuyActivityInfoModelV3>>() {
                });
                // Any code other than 200 clears the model. updateViewGroup then leaves the views
                // unchanged, and the rules tap stops opening a dialog that has not yet been built.
                if (returnModel.code == 200) {
                    groupBuyActivityInfoModelV3 = returnModel.data;
                } else {
                    groupBuyActivityInfoModelV3 = null;
                }
                updateViewGroup();
            }

            // Failures leave the info model as it was, so a first failed load keeps the rules
            // button inert.
            @Override
            public void onFailed(String result) {

            }

            @Override
            public void onError() {

            }
        });
    }


    public void getGroupBuyProductListData(boolean isClean) {
        // A progress dialog is shown for each request and dismissed in every callback below.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // A clean load restarts paging from page 1.
        if (isClean) {
            page = 1;
        }

        HashMap<String, Object> params = new HashMap<String, Object>();
        // Latitude and longitude are read as strings from SpUtil and sent as la and lo.
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");
        params.put("la", latitude);
        params.put("lo", longitude);
        params.put("limit", limit);
        params.put("page", page);
        HttpMoths.getIntance().startServerRequest("/user/activity/group-buy/product", params).subscribe(new BaseServer() {
            @Override
            public void onResponse(String message, int code, String response) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // onResponse also ends the load-more animation so the footer never stays spinning.
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
                DataReturnModel<GroupBuyProductListModelV3> returnModel = JSON.parseObject(result, new TypeReference<DataReturnModel<GroupBuyProductListModelV3>>() {
                });
                groupBuyProductListModelV3 = returnModel.data;

                if (groupBuyProductListModelV3 != null) {
                    // A non-empty page is appended, and a clean load clears the list first. For
                    // example, a clean load of 10 records followed by a page 2 of 4 records leaves
                    // 14 rows.
                    if (groupBuyProductListModelV3.getData() != null && groupBuyProductListModelV3.getData().size() > 0) {
                        List<GroupBuyProductListModelV3.ProductRecord> list_data = groupBuyProductListModelV3.getData();

                        if (isClean) {
                            recordList.clear();
                        }
                        recordList.addAll(list_data);
                        groupBuyProductListAdapter.setNewData(recordList);
                        if (isClean) {
                            // After a clean load the list scrolls to position 1, not 0.
                            rlvProductList.scrollToPosition(1);
                        }
                    } else {
                        // An empty page undoes the increment made by onLoadMore; at page 1 there
                        // is nothing to undo.
                        if (page > 1) {
                            page--;
                        }
                    }
                } else {
                    if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(String result) {
                if (page > 1) {
                    page--;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError() {
                if (page > 1) {
                    page--;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Created lazily on the first rules tap and reused after that.
     */
    MaterialDialog remarkDialog;
    @Override
    protected void onPause() {
        super.onPause();
        // Closes the rules dialog when the screen is paused so that it is not left open over
        // another screen.
        if (remarkDialog != null) {
            remarkDialog.dismiss();
        }
    }
}
