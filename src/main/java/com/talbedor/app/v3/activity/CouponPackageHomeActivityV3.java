/*
 * Shows a coupon-pack purchase screen and runs its payment flow. Each resume fetches the activity
 * info, using the stored latitude and longitude, and the user's common balance. The screen then
 * shows either the intro layout or, after the buy area is tapped, an order layout whose countdown
 * and buy button follow the server's isStart and isBuy flags. Buying opens a bottom sheet to pick
 * WeChat, Alipay or balance payment. Each choice asks the server for a payOrder with a payType,
 * then hands the reply to the WeChat SDK, to an Alipay PayTask on a worker thread (result posted
 * to mHandler), or finishes at once for balance. WeChat results return later as an EventBus
 * PayOrderEvent, and every success path decrements limitBuy and opens the result dialog, whose
 * buttons reload the data.
 */
package com.talbedor.app.v3.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.bean.UserInfoV3;
import com.talbedor.app.eventBus.PayOrderEvent;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.PayResult;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.IntegralGivingBeanAdapterV3;
import com.talbedor.app.v3.bean.model.AddOrderModelV3;
import com.talbedor.app.v3.bean.model.CouponPackHomeModelV3;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: (用户券包首页)
 */
public class CouponPackageHomeActivityV3 extends BaseV3Activity {



    /**
     * Retry button of the error panel; getData's onError and onFailed show it with latoutNetwork,
     * a 200 reply hides both, and tapping it calls initData again.
     */
    @BindView(R.id.btnNetwork)
    TextView btnNetwork;
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;

    /**
     * Message.what value set by the Alipay worker thread and matched in mHandler to route the
     * payment result.
     */
    private static final int ALIPAY_PAY = 1;

    /**
     * Activity info from the last successful getData; failed loads set it back to null, and the
     * click handlers and the submit handler check it for null before use.
     */
    CouponPackHomeModelV3 couponPackHomeModelV3;

    /**
     * Chooses which layout updateViewByHome shows; false keeps the intro layoutDetail, and only
     * the layout_buy tap sets it, to true, so once in the order layout the screen stays there.
     */
    boolean isOrderDetail;



    @BindView(R.id.layout_content)
    NestedScrollView layoutContent;

    @BindView(R.id.iv_ad)
    ImageView ivAD;
    @BindView(R.id.iv_coupon_list)
    ImageView ivCouponList;
    @BindView(R.id.layout_detail)
    LinearLayout layoutDetail;
    @BindView(R.id.layout_orderbtn)
    RelativeLayout layoutOrderbtn;
    @BindView(R.id.layout_order_detail)
    LinearLayout layoutOrderDetail;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_order_rule)
    TextView tvOrderRule;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_tip)
    TextView tvPriceTip;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_time_day)
    TextView tvTimeDay;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;

    @BindView(R.id.textView28)
    TextView textView28;
    /**
     * Lets only one LoginActivity launch happen per run of 401 replies: the first 401 opens login
     * and clears it, a later 401 shows a toast instead, and a 200 reply or a network error sets it
     * back to true.
     */
    boolean isFirst = true;

    IntegralGivingBeanAdapterV3 givingBeanAdapterV3;

    /**
     * The single countdown of the order layout; setTime replaces it, stopTimer cancels it, and
     * onDestroy cancels it so onFinish cannot reload data after the screen is gone.
     */
    CountDownTimer countDownTimer;

    /**
     * Purchase-result dialog built lazily in dialogShow2; tvBuyState and tvName are views inside
     * it that are refilled on each show.
     */
    MaterialDialog materialDialog2;
    TextView tvBuyState, tvName;







    /**
     * Loads no data itself; onResume runs after onCreate and triggers the first initData, so data
     * arrives on every return to the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_package_home_v3);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // SystemUtils.api is a static WeChat API handle that wxPay later uses to send the PayReq,
        // so it must be created and registered before any WeChat payment.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        SystemUtils.api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // EventBus throws when the same subscriber registers twice, hence the check; registration
        // is needed for handlerPayOrderResult to get WeChat payment results.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();


    }

    /**
     * Common balance from the last successful initMoneyData, shown in the pay sheet; it stays 0.0
     * until a fetch returns code 200.
     */
    private double money;

    /**
     * Fetches the user's profile and keeps only its common balance; only onResponse acts, parsing
     * with Gson when code is 200, and the other callbacks leave money unchanged.
     */
    private void initMoneyData(){
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/personal/personal/show",map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String error_msg) {

            }

            @Override
            public void onResponse(String response, int code, String shot_msg) {
                if (code==200){
                    Type type = new TypeToken<DataReturnModel<UserInfoV3>>(){}.getType();
                    DataReturnModel<UserInfoV3>dataReturnModel=new Gson().fromJson(response,type);
                    UserInfoV3 userInfo = dataReturnModel.data;
                    if (!TextUtils.isEmpty(String.valueOf(userInfo.getCommonBalance()))) {
                        money =userInfo.getCommonBalance();
                    }

                }

            }
        });
    }

    /**
     * Starts both requests without waiting on either; it is called on resume, on retry, when the
     * countdown ends, and from both buttons of the result dialog.
     */
    public void initData() {

        getData();
        initMoneyData();
    }


    /**
     * Redraws from couponPackHomeModelV3 on the UI thread, so it may be called from network
     * callbacks; with a null model nothing changes.
     */
    public void updateViewByHome() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (couponPackHomeModelV3 != null) {
                    // Resets limitBuy from the server on every redraw, so the local decrements
                    // made after a payment last only until the next fetch.
                    limitBuy=couponPackHomeModelV3.getBuyLimit();
                    Glide.with(CouponPackageHomeActivityV3.this).load(couponPackHomeModelV3.getHomePic()).into(ivAD);
                    Glide.with(CouponPackageHomeActivityV3.this).load(couponPackHomeModelV3.getInfoPic()).into(ivCouponList);
                    tvRule.setText(couponPackHomeModelV3.getActivityExplain());
                    tvOrderRule.setText(couponPackHomeModelV3.getActivityExplain());

                    tvPrice.setText(couponPackHomeModelV3.getPrice());
                    // For example buyLimit 3 gives the "限购3次" tip; 0 or a negative value gives the
                    // unlimited tip.
                    if (couponPackHomeModelV3.getBuyLimit() > 0) {
                        tvPriceTip.setText("（活动时间内限购" + couponPackHomeModelV3.getBuyLimit() + "次）");
                    } else {
                        tvPriceTip.setText("（活动时间内不限购）");
                    }
                    tvOrderTime.setText(couponPackHomeModelV3.getCouponRemark());

                    // Order layout cases by isStart: 1 means buying is open, 2 means ended, and
                    // any other value is treated as not started.
                    if (isOrderDetail) {//订单
                        layoutDetail.setVisibility(View.GONE);
                        layoutOrderbtn.setVisibility(View.VISIBLE);

                        // Open activity: an already bought pack hides the countdown and turns the
                        // button into a link to the coupons; otherwise the countdown runs on
                        // getMillisecond and the button starts payment.
                        if (couponPackHomeModelV3.getIsStart() == 1) {
                            stopTimer();
                            if (couponPackHomeModelV3.getIsBuy() == 1) {
                                layoutOrderDetail.setVisibility(View.VISIBLE);
                                layoutDetail.setVisibility(View.GONE);
                                layoutTime.setVisibility(View.GONE);

                                tvBuy.setAlpha(1);
                                tvBuy.setText("已购买，前往查看券");
                                tvBuy.setClickable(true);
                                tvBuy.setEnabled(true);
                            } else {

                                layoutOrderDetail.setVisibility(View.VISIBLE);
                                layoutDetail.setVisibility(View.GONE);
                                layoutTime.setVisibility(View.VISIBLE);
                                setTime(couponPackHomeModelV3.getMillisecond());
                                tvBuy.setClickable(true);
                                tvBuy.setEnabled(true);
                                tvBuy.setAlpha(1);
                                tvBuy.setText("立即购买");


                            }
                        }else if(couponPackHomeModelV3.getIsStart() == 2){
                            // Ended activity: the button is disabled and dimmed to 0.6 alpha, and
                            // no countdown shows.
                            stopTimer();
                            tvBuy.setClickable(false);
                            tvBuy.setEnabled(false);
                            tvBuy.setAlpha(0.6f);
                            tvBuy.setText("活动已结束，期待下一次活动");

                            layoutOrderDetail.setVisibility(View.VISIBLE);
                            layoutDetail.setVisibility(View.GONE);
                            layoutTime.setVisibility(View.GONE);
                        } else {
                            // Not started: the countdown runs toward the start, the button stays
                            // disabled, and the timer's onFinish reloads data so the screen moves
                            // to the open state.
                            layoutOrderDetail.setVisibility(View.VISIBLE);
                            layoutDetail.setVisibility(View.GONE);
                            setTime(couponPackHomeModelV3.getMillisecond());
                            layoutTime.setVisibility(View.VISIBLE);
                            tvBuy.setClickable(false);
                            tvBuy.setEnabled(false);
                            tvBuy.setAlpha(0.6f);
                            tvBuy.setText("未开始");
                        }
                    } else {
                        // Intro layout: the order controls are hidden and any running countdown is
                        // cancelled.
                        layoutDetail.setVisibility(View.VISIBLE);
                        layoutOrderbtn.setVisibility(View.GONE);
                        stopTimer();
                    }


                }

            }
        });

    }


    /**
     * Loads the activity info and decides between content, error panel, login redirect and error
     * dialog; the progress dialog shown here is dismissed in every callback.
     */
    public void getData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        //当前纬度
        String latitude = SpUtil.getString(this, "latitude");
        //当前经度
        String longitude = SpUtil.getString(this, "longitude");
        // Coordinates are put into the query as SpUtil returns them; onResponse also dismisses the
        // progress dialog in case onSuccess is not reached.
        HttpMoths.getIntance().startServerRequests("/user/activity/buyCoupon/info?la=" + latitude + "&lo=" + longitude).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<CouponPackHomeModelV3> dataReturnModel = JSON.parseObject(response, new TypeReference<DataReturnModel<CouponPackHomeModelV3>>() {
                });
                // Only a 200 reply stores the model and shows content; it also resets isFirst so a
                // later 401 leads to login again.
                if (dataReturnModel.code == 200) {
                    isFirst = true;
                    latoutNetwork.setVisibility(View.GONE);
                    btnNetwork.setVisibility(View.GONE);
                    layoutContent.setVisibility(View.VISIBLE);
                    couponPackHomeModelV3 = dataReturnModel.data;



                    updateViewByHome();
                } else {
                    if (isFirst) {
                        // First 401 in a row opens login; coming back from login resumes the
                        // screen, and onResume retries the load.
                        if (dataReturnModel.code == 401) {
                            isFirst = false;
                            startActivity(new Intent(CouponPackageHomeActivityV3.this, LoginActivity.class));
                        } else {
                            // Non-401 failures clear the model and show the error dialog, which
                            // closes the whole screen when dismissed.
                            couponPackHomeModelV3 = null;

                            if (dataReturnModel.code == 401) {
                                ToastShowImg.showText(CouponPackageHomeActivityV3.this, dataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
                            } else {
                                showerrorDialog(dataReturnModel.msg);
                            }
                        }
                    } else {
                        // Later failures after a login redirect: a 401 shows only a toast, so
                        // login is not opened again in a loop.
                        couponPackHomeModelV3 = null;

                        if (dataReturnModel.code == 401) {
                            ToastShowImg.showText(CouponPackageHomeActivityV3.this, dataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
                        } else {
                            showerrorDialog(dataReturnModel.msg);
                        }
                    }
                }

            }

            @Override
            public void onError() {
                // Network failures reset isFirst and swap content for the error panel with a fixed
                // message, leaving btnNetwork as the way to retry.
                isFirst = true;
                couponPackHomeModelV3 = null;

                ToastShowImg.showText(CouponPackageHomeActivityV3.this, "数据加载失败", ToastShowImg.TYPE_KULIAN);
                latoutNetwork.setVisibility(View.VISIBLE);
                btnNetwork.setVisibility(View.VISIBLE);
                textView28.setText("数据加载失败");
                layoutContent.setVisibility(View.GONE);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String error_msg) {
                // Same as onError but the server's message is shown both in the toast and in the
                // error panel.
                isFirst = true;
                couponPackHomeModelV3 = null;
                ToastShowImg.showText(CouponPackageHomeActivityV3.this, error_msg, ToastShowImg.TYPE_KULIAN);

                latoutNetwork.setVisibility(View.VISIBLE);
                btnNetwork.setVisibility(View.VISIBLE);
                textView28.setText(error_msg);
                layoutContent.setVisibility(View.GONE);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String response, int code, String shot_msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });

    }

    /**
     * Error dialog built once and reused; a second call while it shows does not show it again.
     */
    MaterialDialog errorDialog;

    public void showerrorDialog(String content) {
        if (errorDialog == null) {
            errorDialog = new MaterialDialog.Builder(this)
                    .title("提示")
                    .positiveText("关闭")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The close button and the dismiss listener both finish the screen, so
                            // any way of closing this dialog leaves the page, and outside taps
                            // cannot cancel it.
                            finish();
                        }
                    }).dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .content(content).build();

        }
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    public void initView() {


    }


    /**
     * ButterKnife routes the four views here by id.
     */
    @OnClick({R.id.ivBack, R.id.layout_buy, R.id.tv_buy, R.id.btnNetwork})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNetwork:
                initData();
                break;
            case R.id.ivBack:
                finish();
                break;
            // Switches from the intro to the order layout; it has no effect until the first load
            // has stored a model.
            case R.id.layout_buy:
                if (couponPackHomeModelV3 != null) {
                    isOrderDetail=true;
                    updateViewByHome();
                }
                break;
            // Needs a loaded model and a valid token, else login opens; with isStart other than 1
            // the tap does nothing, and when open it shows the coupon list if bought or the pay
            // sheet if not.
            case R.id.tv_buy:
                if (couponPackHomeModelV3 != null) {
                    if (GlobalVariable.TOKEN_VALID) {
                        if(couponPackHomeModelV3.getIsStart()==1){
                            if(couponPackHomeModelV3.getIsBuy()==1){
                                //已购买
                                startActivity(new Intent(CouponPackageHomeActivityV3.this, CouponV3Activity.class));
                            }else{
                                //未购买
                                showPayDialog();
                            }
                        }
                    }else {
                        startActivity(new Intent(CouponPackageHomeActivityV3.this, LoginActivity.class));
                    }

                }
                break;
        }
    }

    /**
     * Reloads on every resume, which also refreshes state after returning from login, from the
     * coupon list or from an external payment app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }



    /**
     * Cancels but keeps the timer object; setTime is where a timer is replaced.
     */
    public void stopTimer(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    /**
     * Times are in milliseconds with a one-second tick; a value of zero or less just shows all
     * four fields as "00" and starts no timer.
     */
    public void setTime(long times) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (times > 0) {
            // Any earlier timer was cleared above, so a new one is built for the given time.
            // CountDownTimer always runs for the duration given to its constructor.
            if (countDownTimer != null) {
                countDownTimer.onTick(times);
                countDownTimer.start();
            } else {
                countDownTimer = new CountDownTimer(times, 1000) {

                    // Shows zero, then reloads only while the activity has not started or is open
                    // but not bought, so the server can move the screen to its next state.
                    @Override
                    public void onFinish() {
                        getTime("00","00","00","00");
                        if(couponPackHomeModelV3!=null){
                            if(couponPackHomeModelV3.getIsStart()==0){
                                initData();
                            }else if(couponPackHomeModelV3.getIsStart()==1){
                                if(couponPackHomeModelV3.getIsBuy()==0){
                                    initData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The formatted time is split on ":" and the code reads four parts, in the
                        // order day, hour, minute, second.
                        String[] time = TimeUtil.secondToTimeOnday(millisUntilFinished).split(":");
                        getTime(time[0],time[1],time[2],time[3]);

                    }
                };
                countDownTimer.start();
            }
        }else{
            getTime("00","00","00","00");
        }


    }

    /**
     * Writes the four countdown fields; it posts to the UI thread so timer callbacks may call it.
     */
    public void getTime(String day,String hour,String minute,String second){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTimeDay.setText(day);
                tvTime1.setText(hour);
                tvTime2.setText(minute);
                tvTime3.setText(second);

            }
        });
    }

    /**
     * Closes the purchase-result dialog when the screen leaves the foreground, e.g. while opening
     * the coupon list or an external payment app.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (materialDialog2 != null) {
            materialDialog2.dismiss();
        }


    }

    /**
     * Releases what this screen holds: the EventBus subscription, both dialogs and the countdown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (dialog != null) {
            dialog.dismiss();
        }
        if (materialDialog2 != null) {
            materialDialog2.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Pay sheet built lazily in showPayDialog, with its child views cached in the fields below.
     */
    private MaterialDialog dialog;// 支付dialog
    private View dialogView;
    LinearLayout laywechatpay, layzhifubaopay;// 微信，支付宝
    RelativeLayout laybalance;//余额支付
    RadioButton radiowechat, radiozhifubao, radiobalance;// 支付按钮
    TextView tvSubmit, timeActivity;// 提交
    LinearLayout activityView;// 活动结束时间布局


    /**
     * Builds the pay sheet once and reuses it; each time it opens it refreshes the balance option,
     * the balance and the price, and rebinds the row and submit handlers.
     */
    public void showPayDialog() {


        if (dialog == null) {
            dialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_paytype, false).build();

            // Transparent window, full width and bottom gravity make the sheet rise from the
            // bottom edge.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setGravity(Gravity.BOTTOM);//底部显示
            dialog.getWindow().setAttributes(params);

            dialogView = dialog.getView();
            laywechatpay = dialogView.findViewById(R.id.laywechatpay);
            layzhifubaopay = dialogView.findViewById(R.id.layzhifubaopay);
            laybalance = dialogView.findViewById(R.id.laybalance);
            activityView = dialogView.findViewById(R.id.activity_view);
            timeActivity = dialogView.findViewById(R.id.time_activity);

            radiowechat = dialogView.findViewById(R.id.radiowechat);
            radiozhifubao = dialogView.findViewById(R.id.radiozhifubao);
            radiobalance = dialogView.findViewById(R.id.radiobalance);
            tvSubmit = dialogView.findViewById(R.id.tvSubmit);

            ImageView ivClose = dialogView.findViewById(R.id.ivClose);
            //价格
            tvPriceDialog = dialogView.findViewById(R.id.tvPrice);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
        if (dialog != null && !dialog.isShowing()) {
            // Balance payment is offered only when the server's balancePay flag is 1.
            if(couponPackHomeModelV3.getBalancePay()==1){
                laybalance.setVisibility(View.VISIBLE);
            }else{
                laybalance.setVisibility(View.GONE);
            }

            tvmoney = dialogView.findViewById(R.id.tvmoney);
            // money is a double, so a balance of 12.5 shows as "通用余额： 12.5".
            tvmoney.setText("通用余额： "+money);
            tvPriceDialog.setText(couponPackHomeModelV3.getPrice());

            // Each row checks its own radio and unchecks the other two, keeping exactly one method
            // selected across the three separate layouts.
            laywechatpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    radiowechat.setChecked(true);
                    radiozhifubao.setChecked(false);
                    radiobalance.setChecked(false);

                }
            });

            layzhifubaopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    radiowechat.setChecked(false);
                    radiozhifubao.setChecked(true);
                    radiobalance.setChecked(false);

                }
            });

            laybalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    radiowechat.setChecked(false);
                    radiozhifubao.setChecked(false);
                    radiobalance.setChecked(true);

                }
            });


            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // throttleFirst drops taps within one second of an accepted tap, so a quick double tap
            // sends one payOrder request.
            RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Unit>() {
                @Override
                public void accept(Unit unit) throws Throwable {

                    if (couponPackHomeModelV3 == null) {
                        return;
                    }
                    if (getProcessDialog() != null) {
                        getProcessDialog().show();
                    }
                    // Maps the choice to payType: WeChat 2, Alipay 1, balance 3; with nothing
                    // checked paytype keeps its last value, and with the initial empty value
                    // payData starts no request.
                    if (radiowechat.isChecked()) {
                        paytype = "2";
                    } else if (radiozhifubao.isChecked()) {
                        paytype = "1";
                    } else if (radiobalance.isChecked()) {
                        paytype = "3";
                    }
                    payData();

                    // Refreshes the balance together with the payment request, so money can change
                    // before the sheet is next opened.
                    initMoneyData();
                }
            });


            dialog.show();
        }
    }

    private TextView tvmoney;
    TextView tvPriceDialog;

    private String paytype = "";

    /**
     * Dispatches on paytype to the matching payment call; all three post the same payOrder request
     * and differ only in how the reply is used.
     */
    public void payData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        if ("2".equals(paytype)) { //微信支付
            wxPay();
        } else if ("1".equals(paytype)) { //支付宝支付
            aliPay();
        }else if("3".equals(paytype)){
            tcPay();
        }
    }

    /**
     * Creates the WeChat order; on 200 it closes the sheet and sends a PayReq built from the
     * server's fields, and the outcome arrives later in handlerPayOrderResult.
     */
    public void wxPay() {
        HttpMoths.getIntance().startServerRequests("/user/activity/buyCoupon/payOrder?activityId=" + couponPackHomeModelV3.getActivityId() + "&payType=" + paytype).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<AddOrderModelV3> responseBean = JSON.parseObject(response, new TypeReference<DataReturnModel<AddOrderModelV3>>() {
                });

                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // An expired login opens LoginActivity instead of paying.
                if (responseBean.getCode() == 401) {//登录过期
                    Intent intent = new Intent(CouponPackageHomeActivityV3.this, LoginActivity.class);
                    startActivity(intent);
                } else if (responseBean.code == 200) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    AddOrderModelV3 addOrderBean = responseBean.data;
                    if (addOrderBean != null) {
                        // A zero orderId leaves the earlier value in place.
                        if (addOrderBean.getOrderId() != 0) {
                            orderId = addOrderBean.getOrderId();
                        }
                        PayReq req = new PayReq();
                        req.appId = addOrderBean.getAppid();
                        req.partnerId = addOrderBean.getPartnerid();
                        req.prepayId = addOrderBean.getPrepayid();
                        req.nonceStr = addOrderBean.getNoncestr();
                        req.timeStamp = addOrderBean.getTimestamp();
                        // WeChat SDK app payments use this fixed package value; all the other
                        // fields come from the server's signed order.
                        req.packageValue = "Sign=WXPay";
                        req.sign = addOrderBean.getSign();
                        SystemUtils.api.sendReq(req);
                    } else {
                        ToastShowImg.showText(CouponPackageHomeActivityV3.this, "获取支付信息失败", ToastShowImg.TYPE_KULIAN);
                    }
                } else {
                    ToastShowImg.showText(CouponPackageHomeActivityV3.this, responseBean.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String error_msg) {
                ToastShowImg.showText(CouponPackageHomeActivityV3.this, error_msg, ToastShowImg.TYPE_KULIAN);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String response, int code, String shot_msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    public void aliPay() {
        // Creates the Alipay order; data is the order string that PayTask expects, and a 200 reply
        // with an empty string shows a failure toast.
        HttpMoths.getIntance().startServerRequests("/user/activity/buyCoupon/payOrder?activityId=" + couponPackHomeModelV3.getActivityId() + "&payType=" + paytype).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<String> responseBean = JSON.parseObject(response, new TypeReference<DataReturnModel<String>>() {
                });
                if (responseBean.getCode() == 401) {//登录过期
                    Intent intent = new Intent(CouponPackageHomeActivityV3.this, LoginActivity.class);
                    startActivity(intent);
                } else if (responseBean.getCode() == 200) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String orderInfo = responseBean.data;
                    if (!TextUtils.isEmpty(orderInfo)) {
                        // payV2 blocks until the user finishes paying, so it runs on a new thread
                        // and posts the result map to mHandler with what set to ALIPAY_PAY.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(CouponPackageHomeActivityV3.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        final Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    } else {
                        ToastShowImg.showText(CouponPackageHomeActivityV3.this, "获取支付信息失败", ToastShowImg.TYPE_KULIAN);
                    }

                } else {
                    ToastShowImg.showText(CouponPackageHomeActivityV3.this, responseBean.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String error_msg) {
                ToastShowImg.showText(CouponPackageHomeActivityV3.this, error_msg, ToastShowImg.TYPE_KULIAN);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String response, int code, String shot_msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    /**
     * 余额支付
     */
    public void tcPay() {
        // Balance payment is settled by the server within the payOrder call, so a 200 reply is
        // treated as success right away, with no SDK step.
        HttpMoths.getIntance().startServerRequests("/user/activity/buyCoupon/payOrder?activityId=" + couponPackHomeModelV3.getActivityId() + "&payType=" + paytype).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<AddOrderModelV3> responseBean = JSON.parseObject(response, new TypeReference<DataReturnModel<AddOrderModelV3>>() {
                });

                if (responseBean.getCode() == 401) {//登录过期
                    Intent intent = new Intent(CouponPackageHomeActivityV3.this, LoginActivity.class);
                    startActivity(intent);
                } else if (responseBean.code == 200) {

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Counts this purchase against the local limit used by dialogShow2 to choose
                    // its button text.
                    limitBuy--;
                    AddOrderModelV3 addOrderBean = responseBean.data;
                    if (addOrderBean != null) {
                        if (addOrderBean.getOrderId() != 0) {
                            orderId = addOrderBean.getOrderId();
                        }
                    }
                    dialogShow2("余额支付成功");

                } else {
                    ToastShowImg.showText(CouponPackageHomeActivityV3.this, responseBean.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String error_msg) {
                ToastShowImg.showText(CouponPackageHomeActivityV3.this, error_msg, ToastShowImg.TYPE_KULIAN);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String response, int code, String shot_msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }
    /**
     * Id of the last created order, set from payOrder replies when they carry a non-zero id.
     */
    int orderId;
    /**
     * Purchases left this session: reset from buyLimit in updateViewByHome and decremented per
     * success, so buyLimit 2 leaves 1 and offers "继续购买", while 1 leaves 0 and offers "关闭"; an
     * unlimited buyLimit of 0 goes to -1 and also shows "关闭".
     */
    int limitBuy=0;

    /**
     * Created on the main thread with the no-argument constructor, so it is bound to the main
     * looper and its handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case ALIPAY_PAY:

                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                    // PayResult wraps the map returned by payV2 to read its status and result
                    // fields.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" takes the success path; "6001" shows a failure toast; any
                    // other status only closes the progress dialog.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        limitBuy--;
                        dialogShow2("支付宝支付成功");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastShowImg.showText(CouponPackageHomeActivityV3.this, "支付失败", ToastShowImg.TYPE_FALSE);
                    }


            }

        }
    };


    /**
     * 微信支付的回调handle
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerPayOrderResult(PayOrderEvent event) {
        Log.i("codeee",event.getErrorCode()+"");
        if (getProcessDialog() != null) {
            getProcessDialog().dismiss();
        }

        if (event.getErrorCode() == BaseResp.ErrCode.ERR_USER_CANCEL) {

            ToastShowImg.showText(this, "支付失败", ToastShowImg.TYPE_FALSE);

        } else if (event.getErrorCode() == BaseResp.ErrCode.ERR_OK) {
            limitBuy--;
            dialogShow2("微信支付成功");
        }
    }



    /**
     * Builds the result dialog once; tvLook reloads and opens the coupon list, tvBuyState reloads
     * and closes it, and each show fills in the message and button text.
     */
    public void dialogShow2(String content) {
        if (materialDialog2 == null) {
            materialDialog2 = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_coupon_pack_buystate_layout, false).build();
            materialDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            tvBuyState = (TextView) materialDialog2.getView().findViewById(R.id.tv_buy);
            tvName = (TextView) materialDialog2.getView().findViewById(R.id.tv_name);
            TextView tvLook = (TextView) materialDialog2.getView().findViewById(R.id.tv_look);

            tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initData();
                    startActivity(new Intent(CouponPackageHomeActivityV3.this,CouponV3Activity.class));
                    materialDialog2.dismiss();
                }
            });

            tvBuyState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initData();
                    materialDialog2.dismiss();
                }
            });


        }

        if (materialDialog2 != null && !materialDialog2.isShowing()) {

            // A positive limitBuy offers "继续购买"; zero or less offers "关闭", though both buttons
            // behave the same way.
            if(limitBuy>0){
                tvBuyState.setText("继续购买");
            }else{
                tvBuyState.setText("关闭");
            }

            tvName.setText(content);
            materialDialog2.show();
        }
    }




}
