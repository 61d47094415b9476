/*
 * Shows a paged list of bargain products with a header image and a rules dialog. Each time the
 * screen starts, onStart resets to page 1, sends the first request and rebuilds the list and
 * adapter through initSmart. Scrolling to the end raises page and asks for the next ten rows.
 * initData fetches a page using the location stored in SpUtil, appends any records to the shared
 * recordsBean list and refreshes the adapter. It then hides or shows the latoutNetwork placeholder
 * according to the response code.
 */
package com.talbedor.app.v3.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.adapter.BargainingAdapterV3;
import com.talbedor.app.v3.bean.model.BargainingListModel;

import java.util.ArrayList;
import java.util.List;

public class BargainingListActivity extends BaseV3Activity {
    /**
     * Next page to request; it starts at 1, onStart resets it, load-more raises it, and a failed
     * request lowers it again but never below 1.
     */
    private int page = 1;
    private int limit = 10;
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;
    @BindView(R.id.iv_rules)
    ImageView ivRules;
    /**
     * Backing list handed to the adapter; initSmart replaces it on every start and each successful
     * page appends to it, so the adapter must be built on the same instance that initData fills.
     */
    List<BargainingListModel.BargainProductDtoBean.RecordsBean> recordsBean = new ArrayList<>();
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    BargainingAdapterV3 bargainingAdapterV3;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargaining_list);
        ButterKnife.bind(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resetting here means returning to the screen reloads from the first page instead of
        // continuing where it stopped.
        page = 1;
        // The success callback reads recordsBean and the adapter when it runs, not when the
        // request is sent, so it fills whatever initSmart has installed by then.
        initData(1,10);
        initSmart();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart builds a new adapter, so the countdown of this one is stopped here.
        bargainingAdapterV3.cancelTimer();
    }

    public void initSmart() {
        // Pull-to-refresh is off; only load-more drives paging.
        smartlayout.setEnableRefresh(false);
        smartlayout.setEnableLoadMore(true);
        smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed request steps it back, so the
                // next scroll asks for the same page again.
                page++;
                initData(page,10);
            }
        });
        // A fresh list on every start drops rows from the previous visit, so page 1 is not shown
        // twice.
        recordsBean=new ArrayList<>();
        Log.i("sjdata", recordsBean.size() + "");
        bargainingAdapterV3 = new BargainingAdapterV3(R.layout.item_bargaining_list, recordsBean);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(GApp.getAppContext());
        recyclerviewList.setLayoutManager(layoutManager);
        recyclerviewList.setAdapter(bargainingAdapterV3);
        // The list was just replaced with an empty one, so this always takes the else branch and
        // shows the placeholder until a successful response hides it.
        if (recordsBean.size() > 0) {
            latoutNetwork.setVisibility(View.GONE);
        } else {
            latoutNetwork.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The parameters page and limit shadow the fields, so the URL uses the values passed in, while
     * the error callbacks name BargainingListActivity.this.page to adjust the field. Example: the
     * third scroll sets the field to 4 and calls initData(4,10); if that fails, the field drops
     * back to 3.
     */
    public void initData(int page,int limit) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");
        // Latitude and longitude go into the query as the stored strings, joined by plain
        // concatenation.
        HttpMoths.getIntance().startServerRequests("/user/bargain/list?page=" + page + "&limit=" + limit + "&la=" + latitude + "&lo=" + longitude).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String o) {
                DataReturnModel<BargainingListModel> dataReturnModel = JSON.parseObject(o, new TypeReference<DataReturnModel<BargainingListModel>>() {
                });
                BargainingListModel bargainingListModel = dataReturnModel.data;
                // Only code 200 counts as success; any other code keeps the rows already loaded
                // and shows the placeholder.
                if (dataReturnModel.getCode() == 200) {
                    latoutNetwork.setVisibility(View.GONE);
                    // The header image loads only when the response carries a non-empty URL, so an
                    // empty value keeps the current image.
                    if (!TextUtils.isEmpty(bargainingListModel.getHomePic())) {
                        Glide.with(BargainingListActivity.this).load(bargainingListModel.getHomePic()).into(ivBg);
                    }
                    // An empty page, as at the end of the list, adds nothing and leaves the rules
                    // handler as it was.
                    if (bargainingListModel.getBargainProductDto() != null && bargainingListModel.getBargainProductDto().getRecords().size() > 0) {
                        List<BargainingListModel.BargainProductDtoBean.RecordsBean> attributeModels = bargainingListModel.getBargainProductDto().getRecords();
                        recordsBean.addAll(attributeModels);
                        bargainingAdapterV3.notifyDataSetChanged();
                        // The rules handler is replaced on each page that has records, so the
                        // dialog shows the rule text from the latest such response.
                        ivRules.setOnClickListener(new CustomClickListener() {
                            @Override
                            public void onClick2(View view) {
                                // Tapping outside does not close the dialog; the buy and dismiss
                                // buttons below both close it.
                                MaterialDialog dialog = new MaterialDialog.Builder(BargainingListActivity.this).canceledOnTouchOutside(false)
                                        .customView(R.layout.dialog_rules_view, false).build();
                                // A transparent window background lets the custom layout supply
                                // the visible background.
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                TextView tvGoToBuy = dialog.getView().findViewById(R.id.tv_go_to_buy);
                                TextView tvRule = dialog.getView().findViewById(R.id.tv_rule);
                                // Without rule text, the layout's default text stays.
                                if (!TextUtils.isEmpty(bargainingListModel.getRule())) {
                                    tvRule.setText(bargainingListModel.getRule());
                                }
                                tvGoToBuy.setOnClickListener(new CustomClickListener() {
                                    @Override
                                    public void onClick2(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                ImageView ivDismiss = dialog.getView().findViewById(R.id.iv_dismiss);
                                ivDismiss.setOnClickListener(new CustomClickListener() {
                                    @Override
                                    public void onClick2(View view) {
                                        dialog.dismiss();

                                    }
                                });
                                dialog.show();

                            }
                        });
                    }
                    // Ends the load-more animation so the next scroll can trigger another page.
                    smartlayout.finishLoadMore();
                } else {
                    latoutNetwork.setVisibility(View.VISIBLE);
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onError() {
                if (BargainingListActivity.this.page > 1) {
                    BargainingListActivity.this.page--;
                }
                smartlayout.finishLoadMore();
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (BargainingListActivity.this.page > 1) {
                    BargainingListActivity.this.page--;
                }
                smartlayout.finishLoadMore();
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String e, int code, String message) {
                smartlayout.finishLoadMore();
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }
    @OnClick({
          R.id.ivBack
 })
    public void onViewClicked(View view) {
      // Only ivBack is routed here, and it closes the screen.
      int id = view.getId();
    switch (id) {
        case R.id.ivBack:
          finish();
          break;
    }
    }
}
