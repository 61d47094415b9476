/*
 * Loads and shows a list of integral records, and shows a per-order detail popup when a row asks
 * for one. Each resume, and each tap on the retry button, calls getMyIntegral, which posts type 6
 * to the server. The reply decides whether the list, an empty message or the retry panel with an
 * error toast is visible. A row's order id triggers getIntegralBean, whose result fills a single
 * reused MaterialDialog. The isFirst flag is shared by both requests: it lets a 401 reply open
 * LoginActivity once, and after that a 401 is shown as an ordinary error.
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

public class IntegralSignDetailsListActivityV3 extends BaseV3Activity {

    /**
     * Only a code-200 reply replaces this; error and failure replies leave the last loaded model
     * in place.
     */
    IntegralDetailsModel integralModelV3;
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
     * Built lazily on the first dialogShow2 call and then reused, together with
     * givingBeanAdapterV3 and the three dialog views below.
     */
    MaterialDialog materialDialog2;
    IntegralGivingBeanAdapterV3 givingBeanAdapterV3;

    /**
     * Set back to true by the retry button and by a row's order-id callback. Cleared by a 401 that
     * opens LoginActivity and by every onResponse callback, so further 401 replies fall through to
     * the error path.
     */
    boolean  isFirst=true;

    /**
     * These stay null until dialogShow2 first builds the dialog; only that method reads them.
     */
    TextView tvOrderid;
    TextView tvName;
    RecyclerView rlv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_sign_detail_list);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Pads the top bar by the status bar height so that, with the dark status-bar mode set
        // above, content does not draw under it.
        StatusBarUtil.setPaddingSmart(this, this.findViewById(R.id.top_view));
        initView();
    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlvIntegral.setLayoutManager(linearLayoutManager);
        // With nested scrolling and touch focus turned off, the list does not take scrolling or
        // focus for itself.
        rlvIntegral.setNestedScrollingEnabled(false);
        rlvIntegral.setFocusableInTouchMode(false);
    }

    @OnClick({R.id.ivBack, R.id.btnNetwork})
    public void onViewClicked(View view) {
        // Clicks rejected by isFastClick2 are dropped, so a quick double tap on retry sends one
        // request, not two.
        if (OnclickUtils.isFastClick2()) {
            switch (view.getId()) {
                case R.id.ivBack:
                    finish();
                    break;
                case R.id.btnNetwork:
                    // Resetting isFirst lets a 401 on this retry open LoginActivity again instead
                    // of only showing a toast.
                    isFirst=true;
                    getMyIntegral();
                    break;
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from LoginActivity, so the list reloads after
        // logging in. isFirst is not reset here, so a second 401 in a row shows the retry panel.
        initData();
    }

    public void initData(){
        getMyIntegral();
    }

    public  void getMyIntegral(){
        if (getProcessDialog()!=null){
            getProcessDialog().show();
        }
        // The status text shows a loading message until the result replaces it. Error and failure
        // callbacks replace it with a failure message and show the retry panel.
        textView28.setText("加载中...");
        // The same 6 sent as "type" is also passed to MyIntegralAdapterV3 below.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("type",6);
        HttpMoths
                .getIntance().startServerRequest("/user/integral-autograph/myintegral", stringObjectHashMap).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String obj) {
                DataReturnModel<IntegralDetailsModel> dataReturnModel= JSON.parseObject(obj,new TypeReference<DataReturnModel<IntegralDetailsModel>>(){});
                // Three outcomes for code 200. If the list has at least one entry, the list is
                // shown. An empty list, a null list or null data all show the empty-content
                // message in the network panel. For example, data with a list of size 0 reaches
                // the else branch at 134.
                if (dataReturnModel.code==200){
                    integralModelV3=dataReturnModel.data;
                    if (integralModelV3!=null){
                        if (integralModelV3.getList()!=null&&integralModelV3.getList().size()>0){
                            // A new adapter is built on each successful load and replaces the
                            // previous one, so rows never accumulate across reloads.
                            MyIntegralAdapterV3  myIntegralAdapterV3 =new MyIntegralAdapterV3(IntegralSignDetailsListActivityV3.this, R.layout.item_intefral__title, integralModelV3.getList(),6);
                            myIntegralAdapterV3.setItemListener(new MyIntegralAdapterV3.ItemListener() {
                                @Override
                                public void doByOrderId(int orderId) {
                                    // Order ids of zero or below are ignored, so no detail request
                                    // is sent for those rows.
                                    if (orderId>0){
                                        isFirst=true;
                                        getIntegralBean(orderId);
                                    }
                                }
                            });
                            rlvIntegral.setAdapter(myIntegralAdapterV3);
                            layout.setVisibility(View.VISIBLE);
                            latoutNetwork.setVisibility(View.GONE);
                        }else {
                            textView28.setText("暂无内容~");
                            latoutNetwork.setVisibility(View.VISIBLE);
                            layout.setVisibility(View.GONE);
                        }
                    }else {
                        textView28.setText("暂无内容~");
                        latoutNetwork.setVisibility(View.VISIBLE);
                        layout.setVisibility(View.GONE);
                    }
                }else {
                    // A first 401 only opens LoginActivity and leaves the panels as they are. Any
                    // other non-200 code, or a later 401, shows the retry panel and toasts the
                    // server's msg.
                    if(isFirst&&dataReturnModel.code==401){
                        isFirst=false;
                        startActivity(new Intent(IntegralSignDetailsListActivityV3.this,LoginActivity.class));
                    }else {
                        btnNetwork.setVisibility(View.VISIBLE);
                        latoutNetwork.setVisibility(View.VISIBLE);
                        layout.setVisibility(View.GONE);
                        ToastShowImg.showText(IntegralSignDetailsListActivityV3.this,dataReturnModel.msg,ToastShowImg.TYPE_KULIAN);
                    }
                }
                // The progress dialog is dismissed after every branch above.
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onError() {
                textView28.setText("数据加载失败");
                btnNetwork.setVisibility(View.VISIBLE);
                latoutNetwork.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String obj) {
                textView28.setText("数据加载失败");
                btnNetwork.setVisibility(View.VISIBLE);
                latoutNetwork.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String obj, int code, String msg) {
                // Clears isFirst on this callback, whatever reply code it carries.
                isFirst=false;
            }
        });
    }

    /**
     * Unlike getMyIntegral, the order id goes into the query string and no parameter map is sent.
     */
    public void getIntegralBean(int orderId){
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths
                .getIntance().startServerRequests("/user/integral-rule/giving/bean/get?orderId="+orderId).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String obj) {
                // Dismissed before parsing, so the progress dialog closes even when the reply
                // turns out to be an error.
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<IntegralGivingBeanModelV3> dataReturnModel=JSON.parseObject(obj,new TypeReference<DataReturnModel<IntegralGivingBeanModelV3>>(){});
                if (dataReturnModel.code==200){
                    IntegralGivingBeanModelV3 integralGivingBeanModelV3=dataReturnModel.data;
                    // If code is 200 but data is null, nothing is shown: no popup and no toast.
                    if (integralGivingBeanModelV3!=null){
                        dialogShow2(integralGivingBeanModelV3);
                    }
                }else {
                    // The same one-time login redirect as in getMyIntegral. It shares isFirst,
                    // which the row callback set to true just before this request.
                    if (isFirst&&dataReturnModel.code==401){
                        isFirst=false;
                        startActivity(new Intent(IntegralSignDetailsListActivityV3.this, LoginActivity.class));
                    }else {
                        ToastShowImg.showText(IntegralSignDetailsListActivityV3.this, dataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
                    }
                }
            }

            @Override
            public void onError() {
                ToastShowImg.showText(IntegralSignDetailsListActivityV3.this,"数据加载失败", ToastShowImg.TYPE_KULIAN);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String obj) {
                ToastShowImg.showText(IntegralSignDetailsListActivityV3.this, obj, ToastShowImg.TYPE_KULIAN);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String obj, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    /**
     * 显示订单赠送豆明细弹窗
     */
    public void dialogShow2(IntegralGivingBeanModelV3 integralGivingBeanModelV3) {
        // The first call builds the dialog and looks up its views. Later calls skip this block and
        // only refill the views.
        if (materialDialog2 == null) {
            materialDialog2 = new MaterialDialog.Builder(IntegralSignDetailsListActivityV3.this)
                    .customView(R.layout.dialog_integral_giving_bean_layout, false)
                    .build();
            //去掉背景
            materialDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            tvOrderid=materialDialog2.getView().findViewById(R.id.tv_orderid);
            tvName=materialDialog2.getView().findViewById(R.id.tv_name);
            rlv=materialDialog2.getView().findViewById(R.id.rlv);
            ImageView btnDismiss = materialDialog2.getView().findViewById(R.id.btn_dismiss);
            // The adapter starts with no data. Each dialogShow2 call replaces its items through
            // setNewData.
            givingBeanAdapterV3=new IntegralGivingBeanAdapterV3(this, R.layout.item_integral_giving_bean_detial,null);
            rlv.setLayoutManager(new LinearLayoutManager(this));
            rlv.setAdapter(givingBeanAdapterV3);
            //关闭按钮监听
            btnDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog2.dismiss();
                }
            });
        }
        // While the popup is already showing, the new model is ignored, so a second tap does not
        // overwrite the open dialog's contents.
        if (materialDialog2 != null && !materialDialog2.isShowing()) {
            tvOrderid.setText(integralGivingBeanModelV3.getOrderNo());
            tvName.setText(integralGivingBeanModelV3.getName());
            givingBeanAdapterV3.setNewData(integralGivingBeanModelV3.getGivingBeanDtos());
            materialDialog2.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the popup on pause means it is not left open behind the screen. The next
        // dialogShow2 call refills it from fresh data.
        if (materialDialog2!=null){
            materialDialog2.dismiss();
        }
    }
}
