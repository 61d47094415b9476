/*
 * Loads a list from "/user/integral-autograph/myintegral" each time the screen resumes and shows
 * it in a RecyclerView. It switches between the scrolling content and a status panel for the
 * loading, empty and failure states. Tapping an item with a positive order id fetches that order's
 * giving details and shows them in one reusable dialog. Both requests share the isFirst flag,
 * which lets a 401 reply open LoginActivity once; later 401s fall through to the toast branch
 * until the retry button or an item tap sets the flag back to true. The dialog is dismissed
 * whenever the activity pauses.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.IntegralGivingBeanAdapterV3;
import com.talbedor.app.v3.adapter.MyIntegralAdapterV3;
import com.talbedor.app.v3.bean.model.IntegralDetailsModel;
import com.talbedor.app.v3.bean.model.IntegralGivingBeanModelV3;

import java.util.HashMap;

public class IntegralDetailsListActivityV3 extends BaseV3Activity {

    @BindView(R.id.rlv_integral)
    RecyclerView rlvIntegral;
    @BindView(R.id.btnNetwork)
    TextView btnNetwork;
    @BindView(R.id.textView28)
    TextView textView28;
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;
    @BindView(R.id.layout)
    NestedScrollView layout;
    /**
     * Holds the last parsed list payload; it is replaced on every 200 reply, even with null.
     */
    IntegralDetailsModel integralModelV3;
    /**
     * Gate for the login redirect on a 401. It starts true, is cleared after one redirect and in
     * the list request's onResponse, and is set true again by the retry button and by item taps.
     */
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail_list);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();
    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlvIntegral.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the RecyclerView does not pass its scroll deltas to a
        // nested-scrolling parent. Not focusable in touch mode, it does not take focus when
        // touched.
        rlvIntegral.setNestedScrollingEnabled(false);
        rlvIntegral.setFocusableInTouchMode(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list after returning from
        // LoginActivity or any other screen, so every resume issues a new request.
        initData();
    }

    public void initData() {
        getMyIntegral();
    }

    public void getMyIntegral() {
        if (getProcessDialog() != null)
            getProcessDialog().show();
        // Status text shown while loading; the branches below replace it with the empty or failure
        // text.
        textView28.setText("加载中...");
        // The list endpoint is called with no parameters, so an empty map is sent.
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().
                startServerRequest("/user/integral-autograph/myintegral", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {
                {
                    // The anonymous TypeReference keeps the IntegralDetailsModel type argument, so
                    // data is built as that model rather than as a plain JSON object.
                    DataReturnModel<IntegralDetailsModel> integralModel = JSON.parseObject(data, new TypeReference<DataReturnModel<IntegralDetailsModel>>() {
                    });
                    // Only code 200 counts as success. A null data object and a null or empty list
                    // are handled alike: both show the empty text and hide the content.
                    if (integralModel.code == 200) {
                        integralModelV3 = integralModel.data;
                        if (integralModelV3 != null) {
                            if (integralModelV3.getList() != null && integralModelV3.getList().size() > 0) {
                                // A new adapter is built on every successful load, so the rows and
                                // their click listener are replaced rather than updated in place.
                                MyIntegralAdapterV3 myIntegralAdapterV3 = new MyIntegralAdapterV3(IntegralDetailsListActivityV3.this, R.layout.item_intefral__title, integralModelV3.getList(), 0);
                                myIntegralAdapterV3.setItemListener(new MyIntegralAdapterV3.ItemListener() {
                                    @Override
                                    public void doByOrderId(int orderId) {
                                        // Non-positive ids are ignored. isFirst is reset so that a
                                        // 401 on the details request can still open login.
                                        if (orderId > 0) {
                                            isFirst = true;
                                            getIntegralBean(orderId);
                                        }
                                    }
                                });
                                // Content and status panel toggle as a pair: whenever one is
                                // VISIBLE the other is GONE.
                                rlvIntegral.setAdapter(myIntegralAdapterV3);
                                layout.setVisibility(View.VISIBLE);
                                latoutNetwork.setVisibility(View.GONE);
                            } else {
                                textView28.setText("暂无内容~");
                                latoutNetwork.setVisibility(View.VISIBLE);
                                layout.setVisibility(View.GONE);
                            }
                        } else {
                            textView28.setText("暂无内容~");
                            latoutNetwork.setVisibility(View.VISIBLE);
                            layout.setVisibility(View.GONE);
                        }
                    } else if (isFirst && integralModel.code == 401) {
                        isFirst = false;
                        startActivity(new Intent(IntegralDetailsListActivityV3.this, LoginActivity.class));
                    } else {
                        // Any other code is a failure: the retry button and status panel are
                        // shown, the content is hidden and the server msg is toasted.
                        btnNetwork.setVisibility(View.VISIBLE);
                        latoutNetwork.setVisibility(View.VISIBLE);
                        layout.setVisibility(View.GONE);
                        ToastShowImg.showText(IntegralDetailsListActivityV3.this, integralModel.msg, ToastShowImg.TYPE_KULIAN);
                    }
                    // Runs after every branch of a parsed reply, including the login redirect, so
                    // the progress dialog always closes.
                    if (getProcessDialog() != null)
                        getProcessDialog().dismiss();
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
                // onError and onFailed do the same UI work; onError toasts fixed text, while
                // onFailed toasts the msg it receives.
                textView28.setText("数据加载失败");
                btnNetwork.setVisibility(View.VISIBLE);
                latoutNetwork.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                ToastShowImg.showText(IntegralDetailsListActivityV3.this, "数据加载失败", ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onFailed(String msg) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
                textView28.setText("数据加载失败");
                btnNetwork.setVisibility(View.VISIBLE);
                latoutNetwork.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                ToastShowImg.showText(IntegralDetailsListActivityV3.this, msg, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onResponse(String url, int what, String response) {
                // Clears isFirst whenever BaseServer calls onResponse for the list request. This
                // turns off the 401 redirect for both requests until retry or an item tap sets it
                // true again.
                isFirst = false;
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.btnNetwork})
    public void onViewClicked(View view) {
        // Taps are dropped when OnclickUtils.isFastClick2() returns false, on top of the
        // DebouncingOnClickListener used by the binding class.
        if (!OnclickUtils.isFastClick2()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnNetwork: //重新加载
                // Retry resets isFirst so a 401 on the reloaded list can redirect to login again.
                isFirst = true;
                getMyIntegral();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * The dialog and its child views are built lazily in dialogShow2 and kept in these fields for
     * reuse across order taps.
     */
    MaterialDialog materialDialog2;
    IntegralGivingBeanAdapterV3 givingBeanAdapterV3;
    TextView tvOrderid, tvName;
    RecyclerView rlv;

    /**
     * 查看赠送青豆
     */
    public void getIntegralBean(int orderId) {
        if (getProcessDialog() != null)
            getProcessDialog().show();
        // orderId is an int, so appending it to the query string needs no escaping. Each of the
        // four callbacks below dismisses the progress dialog, so it closes whichever path the
        // reply takes.
        HttpMoths.getIntance().startServerRequests("/user/integral-rule/giving/bean/get?orderId=" + orderId).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
                DataReturnModel<IntegralGivingBeanModelV3> returnModel = JSON.parseObject(data, new TypeReference<DataReturnModel<IntegralGivingBeanModelV3>>() {
                });
                // A success with null data shows nothing: no toast and no dialog.
                if (returnModel.code == 200) {
                    IntegralGivingBeanModelV3 model = returnModel.data;
                    if (model != null) {
                        dialogShow2(model);
                    }
                } else if (isFirst && returnModel.code == 401) {
                    isFirst = false;
                    startActivity(new Intent(IntegralDetailsListActivityV3.this, LoginActivity.class));
                } else {
                    ToastShowImg.showText(IntegralDetailsListActivityV3.this, returnModel.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onError() {
                ToastShowImg.showText(IntegralDetailsListActivityV3.this, "数据加载失败", ToastShowImg.TYPE_KULIAN);
                if (getProcessDialog() != null) getProcessDialog().dismiss();
            }

            @Override
            public void onFailed(String msg) {
                ToastShowImg.showText(IntegralDetailsListActivityV3.this, msg, ToastShowImg.TYPE_KULIAN);
                if (getProcessDialog() != null) getProcessDialog().dismiss();
            }

            @Override
            public void onResponse(String url, int what, String response) {
                if (getProcessDialog() != null) getProcessDialog().dismiss();
            }
        });
    }

    /**
     * Builds the dialog on first use and refills it from model on each call. If the dialog is
     * already showing, the call returns without changing its contents.
     */
    public void dialogShow2(IntegralGivingBeanModelV3 model) {
        if (materialDialog2 == null) {
            materialDialog2 = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_integral_giving_bean_layout, false).build();
            // Clearing the window background leaves only the custom layout's own drawing visible.
            materialDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            tvOrderid = materialDialog2.getView().findViewById(R.id.tv_orderid);
            tvName = materialDialog2.getView().findViewById(R.id.tv_name);
            rlv = materialDialog2.getView().findViewById(R.id.rlv);
            ImageView btnDismiss = materialDialog2.getView().findViewById(R.id.btn_dismiss);
            // The adapter starts with no data; setNewData below supplies each order's items.
            givingBeanAdapterV3 = new IntegralGivingBeanAdapterV3(this, R.layout.item_integral_giving_bean_detial, null);
            rlv.setLayoutManager(new LinearLayoutManager(this));
            rlv.setAdapter(givingBeanAdapterV3);
            btnDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog2.dismiss();
                }
            });
        }
        // Text and list are updated only before showing, so a model passed in while the dialog is
        // open is ignored.
        if (materialDialog2 != null && !materialDialog2.isShowing()) {
            tvOrderid.setText(model.getOrderNo());
            tvName.setText(model.getName());
            givingBeanAdapterV3.setNewData(model.getGivingBeanDtos());
            materialDialog2.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog object is kept after dismissal, so the next dialogShow2 call reuses it
        // instead of building a new one.
        if (materialDialog2 != null) {
            materialDialog2.dismiss();
        }
    }
}
