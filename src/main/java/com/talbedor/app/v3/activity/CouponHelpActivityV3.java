/*
 * Shows the coupon help home screen. Each onResume fetches /user/coupon/help/home, stores the
 * reply in couponHelpHomeModelV3 and pushes its picture, rule text, title and list into the views
 * through updateView. Tapping a list item either starts help through toOpenCouponHelp (status 1),
 * which opens CouponHelpDetailActivityV3 on success, or opens that detail screen directly (status
 * 2). Both requests share the progress dialog and the isFirst flag, so a 401 reply sends the user
 * to LoginActivity once until something resets the flag. Other failed replies show errorDialog,
 * which ends the activity, and code 601 shows the reusable open-help dialog.
 */
package com.talbedor.app.v3.activity;

import android.content.DialogInterface;
import android.content.Intent;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.CouponHelpHomeAdapter;
import com.talbedor.app.v3.bean.model.CouponHelpHomeModelV3;

import java.util.HashMap;
import java.util.List;

/**
 * 优惠券助力页 V3 首页活动主页面，显示助力活动列表
 */
public class CouponHelpActivityV3 extends BaseV3Activity {

    /**
     * Built lazily by showerrorDialog. Closing it by its button or dismissing it in any other way
     * finishes the activity.
     */
    MaterialDialog errorDialog;
    /**
     * Latest payload from a 200 home reply. updateView reads it on the UI thread, and it stays
     * non-null whenever updateView is posted.
     */
    CouponHelpHomeModelV3 couponHelpHomeModelV3;
    CouponHelpHomeAdapter couponHelpHomeAdapter;
    /**
     * Built once in dialogShow2Open together with tvMsg. tvMsg is null until that first build.
     */
    MaterialDialog materialDialog2open;
    TextView tvMsg;
    @BindView(R.id.iv_ad)
    ImageView ivAD;
    @BindView(R.id.rlv_ing)
    RecyclerView rlvList;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * Gates the automatic jump to LoginActivity on a 401. A redirect sets it to false, so the next
     * 401 (for example after onResume on return from login) shows a toast instead of opening login
     * again. A 200 home reply, a back press or an item tap sets it back to true.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_help_v3);
        // Binding must happen before initView, because initView uses rlvList.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Pads the top view by the status bar height so the title is not drawn under the bar.
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from login, the records screen or the detail
        // screen refreshes the list and timers.
        initData();
    }

    @OnClick({R.id.ivBack, R.id.btn_my_helprecord})
    public void onViewClicked(View view) {
        // A false result from isFastClick2 drops the click, which blocks repeated back or record
        // taps.
        if (!OnclickUtils.isFastClick2()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                // Resets the gate before leaving.
                isFirst = true;
                finish();
                break;
            case R.id.btn_my_helprecord:
                /**
                 * 判断登录态
                 * 已登录：助力记录页面
                 * 未登录：跳转登录页
                 */
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intent = new Intent(this, CouponHelpRecordsActivityV3.class);
                    // Marks to the records screen that it was opened from this home screen.
                    intent.putExtra("isHome", true);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Starts with no data. The list is filled later by setNewData from a home reply.
        couponHelpHomeAdapter = new CouponHelpHomeAdapter(this, null, new CouponHelpHomeAdapter.OnItemClickListener() {

            @Override
            public void onSendClick(CouponHelpHomeModelV3.CouponHelpbean couponHelpbean, int position, boolean isErrorDialog) {
                if (couponHelpbean != null) {
                    // Re-arms the login redirect, so a 401 from the request below can open
                    // LoginActivity again.
                    isFirst = true;
                    if (GlobalVariable.TOKEN_VALID) {
                        // Status 1 starts help and then opens the detail, status 2 opens the
                        // detail with the existing groupInfoId, and any other status does nothing.
                        if (couponHelpbean.getStatus() == 1) {
                            toOpenCouponHelp(couponHelpbean.getId());
                        } else if (couponHelpbean.getStatus() == 2) {
                            toGoCouponDetail(couponHelpbean.getId(), couponHelpbean.getGroupInfoId());
                        }
                    } else {
                        startActivity(new Intent(CouponHelpActivityV3.this, LoginActivity.class));
                    }
                }
            }


            @Override
            public void onFreshClick() {
                // Item-level refresh requests re-run the whole home request.
                initData();
            }
        });
        rlvList.setLayoutManager(layoutManager);
        rlvList.setAdapter(couponHelpHomeAdapter);
        // Disables the list's own nested scrolling so its parent container handles scrolling.
        rlvList.setNestedScrollingEnabled(false);
        rlvList.setFocusableInTouchMode(false);
    }

    /**
     * 加载助力首页数据
     */
    public void initData() {
        getCouponHelpHomeData();
    }

    public void updateView() {
        // Posted to the UI thread because the network callback that calls this may run elsewhere.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Glide loads the banner asynchronously and ties the request to this activity's
                // lifecycle.
                Glide.with(CouponHelpActivityV3.this).load(couponHelpHomeModelV3.getHomePic()).into(ivAD);
                if (!TextUtils.isEmpty(couponHelpHomeModelV3.getActivityExplain())) {
                    tvRule.setText(couponHelpHomeModelV3.getActivityExplain());
                } else {
                    tvRule.setText("");
                }
                if (!TextUtils.isEmpty(couponHelpHomeModelV3.getActivityName())) {
                    titleTv.setText(couponHelpHomeModelV3.getActivityName());
                } else {
                    // Default title when the reply has no activity name.
                    titleTv.setText("助力领券");
                }
                List<CouponHelpHomeModelV3.CouponHelpbean> list = couponHelpHomeModelV3.getCouponHelpListVOS();
                // Replaces the whole list; a null list from the reply clears it.
                couponHelpHomeAdapter.setNewData(list);
            }
        });
    }

    public void getCouponHelpHomeData() {
        // The progress dialog is shown for the request and dismissed in each of the four
        // callbacks.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance()
                .startServerRequests("/user/coupon/help/home")
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String data) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        // Parses the JSON text into a typed wrapper; code and msg decide the
                        // branch below.
                        DataReturnModel<CouponHelpHomeModelV3> returnModel = JSON.parseObject(data, new TypeReference<DataReturnModel<CouponHelpHomeModelV3>>() {
                                }
                        );
                        if (returnModel.code == 200) {
                            isFirst = true;
                            couponHelpHomeModelV3 = returnModel.getData();
                            if (couponHelpHomeModelV3 != null) {
                                updateView();
                            } else {
                                // A 200 reply with no data clears the list and leaves the header
                                // views as they were.
                                couponHelpHomeAdapter.setNewData(null);
                            }
                        } else {
                            // On a 401 while isFirst is true, login opens once and the flag drops.
                            // A second 401 gets the toast branch below, and any other code shows
                            // the error dialog, which finishes the activity.
                            if (isFirst && returnModel.code == 401) {
                                isFirst = false;
                                startActivity(new Intent(CouponHelpActivityV3.this, LoginActivity.class));
                            } else {
                                if (returnModel != null && returnModel.code == 401) {
                                    ToastShowImg.showText(CouponHelpActivityV3.this, returnModel.msg, ToastShowImg.TYPE_KULIAN);
                                } else {
                                    if (returnModel != null && !TextUtils.isEmpty(returnModel.msg)) {
                                        showerrorDialog(returnModel.msg);
                                    } else {
                                        // Fallback text when the reply has no message.
                                        showerrorDialog("活动暂未开启~");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onResponse(String text, int errno, String msg) {
                        // Transport-level callbacks only dismiss the progress dialog; they show no
                        // message and leave the list unchanged.
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String data) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }
                });
    }

    /**
     * 开启助力
     */
    public void toOpenCouponHelp(int couponHelpId) {
        // Posts couponHelpId to /user/coupon/help. A 200 reply shows its message and opens the
        // detail screen, and the other codes are handled like the home request plus code 601.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("couponHelpId", couponHelpId);
        HttpMoths.getIntance()
                .startServerRequest("/user/coupon/help", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String data) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        DataReturnModel<Object> returnModel = JSON.parseObject(data, new TypeReference<DataReturnModel<Object>>() {
                                }
                        );
                        if (returnModel.code == 200) {
                            ToastShowImg.showText(CouponHelpActivityV3.this, returnModel.msg, ToastShowImg.TYPE_TRUE);
                            // Stays 0 when reply data is missing or not an Integer. Unboxing null
                            // or a failed cast throws, the catch swallows it, and the detail
                            // screen still opens with 0.
                            int groupInfoId = 0;
                            try {
                                groupInfoId = (Integer) returnModel.data;
                            } catch (Exception e) {
                            }
                            toGoCouponDetail(couponHelpId, groupInfoId);

                        } else if (isFirst && returnModel.code == 401) {
                            // A 401 with isFirst true is tested before the 601 case, so it always
                            // wins and opens login once.
                            isFirst = false;
                            startActivity(new Intent(CouponHelpActivityV3.this, LoginActivity.class));
                        } else if (returnModel.code == 601) {
                            // Code 601 keeps the user on this screen and shows the open-help
                            // dialog with the server's message.
                            dialogShow2Open(returnModel.msg);
                        } else {
                            if (returnModel != null && returnModel.code == 401) {
                                ToastShowImg.showText(CouponHelpActivityV3.this, returnModel.msg, ToastShowImg.TYPE_KULIAN);
                            } else {
                                if (returnModel != null && !TextUtils.isEmpty(returnModel.msg)) {
                                    showerrorDialog(returnModel.msg);
                                } else {
                                    showerrorDialog("活动暂未开启~");
                                }
                            }
                        }
                    }

                    @Override
                    public void onResponse(String text, int errno, String msg) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String data) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }
                });
    }

    /**
     * Passes both ids as int extras under the keys "couponHelpId" and "groupInfoId".
     */
    public void toGoCouponDetail(int couponHelpId, int groupInfoId) {
        Intent intent = new Intent(CouponHelpActivityV3.this, CouponHelpDetailActivityV3.class);
        intent.putExtra("couponHelpId", couponHelpId);
        intent.putExtra("groupInfoId", groupInfoId);
        startActivity(intent);
    }

    /**
     * 开启助力对话框
     */
    public void dialogShow2Open(String msg) {
        // Built once and reused. Later calls only update the message and show the dialog again.
        if (materialDialog2open == null) {
            materialDialog2open = new MaterialDialog.Builder(this)
                    .canceledOnTouchOutside(false)
                    .customView(R.layout.dialog_coupon_help_open, false)
                    .build();
            // Transparent window background, so only the custom layout's own drawing is visible.
            materialDialog2open.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            tvMsg = materialDialog2open.getView().findViewById(R.id.tv2);
            materialDialog2open.getView().findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming reloads the home list before closing the dialog.
                    initData();
                    materialDialog2open.dismiss();
                }
            });
        }
        if (materialDialog2open != null) {
            // The message is only set when the dialog is not already visible, so a second 601
            // while it is open keeps the first text.
            if (!materialDialog2open.isShowing()) {
                tvMsg.setText(msg);
                materialDialog2open.show();
            }
        }
    }

    /**
     * 展示error
     */
    public void showerrorDialog(String msg) {
        // Lazily built once; canceledOnTouchOutside(false) keeps taps outside the dialog from
        // closing it.
        if (errorDialog == null) {
            errorDialog = new MaterialDialog.Builder(this)
                    .title("提示")
                    .positiveText("关闭")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Both the button and any other dismissal end the activity, so an
                            // error always leaves this screen.
                            finish();
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .content(msg)
                    .build();
        }
        if (errorDialog != null) {
            if (!errorDialog.isShowing()) {
                errorDialog.show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing a visible errorDialog here fires its dismiss listener, which finishes the
        // activity while it pauses.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (materialDialog2open != null) {
            materialDialog2open.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (materialDialog2open != null) {
            materialDialog2open.dismiss();
        }
        if (couponHelpHomeAdapter != null) {
            // Stops the per-item countdown timers held by the adapter so they don't keep running
            // after the screen is gone.
            couponHelpHomeAdapter.cancelAllTimers(); //首页Item计时器取消
        }
    }
}
