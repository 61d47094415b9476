/*
 * Runs the balance top-up screen: it loads recharge plans from the server into a three-column
 * grid, lets the user pick one, and on submit opens a bottom sheet to choose WeChat or Alipay. The
 * chosen plan id and pay way are sent to the recharge endpoint, and the order number that comes
 * back is kept in outTradeNo. WeChat results come back as a PayOrderEvent over EventBus, and
 * Alipay results come back as a Handler message from a background thread. Both paths then call
 * checkPayResult, which polls the validate endpoint every two seconds until the server reports
 * state 1. At that point it shows either a reward dialog or a success toast.
 */
package com.talbedor.app;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.eventBus.PayOrderEvent;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.PayResult;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.activity.CouponV3Activity;
import com.talbedor.app.v3.activity.LotteryHomeActivityV3;
import com.talbedor.app.v3.activity.MoneyActivityV3;
import com.talbedor.app.v3.adapter.BalanceRechargetAdapterV3;
import com.talbedor.app.v3.bean.model.AliPayModelV3;
import com.talbedor.app.v3.bean.model.BalanceMoneyModelV3;
import com.talbedor.app.v3.bean.model.BalanceRechargeModelV3;
import com.talbedor.app.v3.bean.model.RechargeLuckyResultModel;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 余额充值
 */
public class BalanceRechargeAcvivityV3 extends AppCompatActivity {
    /**
     * ButterKnife fills these view fields in onCreate and clears them in onDestroy, so they are
     * only usable between those two calls.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * The layout manager and adapter are attached only after the plan list arrives, so the grid
     * stays empty until then.
     */
    @BindView(R.id.banlance_RcyView)
    RecyclerView banlanceRcyView;
    @BindView(R.id.tv_instructions)
    TextView tvInstructions;
    @BindView(R.id.banlance_pic)
    ImageView banlancePic;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Read from the "isMyRecharge" extra; when true, the balance reward button closes this screen
     * instead of opening MoneyActivityV3.
     */
    boolean isRecharge=false;
    /**
     * The reward dialog is built once on first use and then reused; the six view fields below
     * belong to it and are refilled each time it is shown.
     */
    MaterialDialog materialDialog2Recharge;
    LinearLayout layoutCancelRecharge;
    TextView tvPayRecharge;
    TextView tvContentRecharge;
    TextView tvBtnRecharge;
    TextView tvUnitRecharge;
    TextView tvNumRecharge;
    private Unbinder bind;
    private View dialogView;
    /**
     * The payment-type bottom sheet, rebuilt on every payMoney call; it is dismissed on pause, on
     * destroy and when a payment reports success.
     */
    private MaterialDialog dialog;
    /**
     * A non-cancellable loading dialog, built once in onCreate and shown while the validate
     * endpoint is queried.
     */
    private MaterialDialog processDialog;
    /**
     * The selected plan id; it stays 0 until plans load, and submit refuses to pay while it is not
     * positive.
     */
    private int id;
    /**
     * Message code posted from the Alipay worker thread with the result map as obj.
     */
    private static final int ALIPAY_PAY = 1;
    /**
     * Delayed message code that triggers the next validate poll.
     */
    private static final int GET_PAY = 0;
    /**
     * Set from each order response before the payment app is launched, then read by every
     * checkPayResult call, including the delayed polls.
     */
    private String outTradeNo;

    /**
     * Created as a field during construction on the main thread, so both message kinds are handled
     * on the UI thread, where dialogs and toasts can be touched.
     */
    private Handler mHandler = new Handler() {

        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_PAY:
                    // Each poll raises checkCount by one and then queries again with the order
                    // number stored by the last order response.
                    int checkCount = BalanceRechargeAcvivityV3.this.checkCount;
                    BalanceRechargeAcvivityV3.this.checkCount++;
                    checkPayResult(outTradeNo);
                    break;
                case ALIPAY_PAY:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only 9000 and 6001 are acted on; any other status leaves the sheet open and
                    // shows nothing.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // A client-side success still goes through server validation before
                        // anything is credited on screen.
                        checkPayResult(outTradeNo);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // No validation is started here, so no polling begins for this order.
                        ToastShowImg.showText(BalanceRechargeAcvivityV3.this, "支付失败", ToastShowImg.TYPE_FALSE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_recharge_acvivity_v3);
        // Binding must happen before any @BindView field is read, including the ones used by
        // initData below.
        bind = ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.toolbar));
        // The WeChat API object is kept in the static SystemUtils.api so that wxPay can call
        // sendReq on it later; it is created and registered each time this screen opens.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        SystemUtils.api.registerApp("YOUR_WECHAT_APP_ID");
        // Registration lets handlerPayOrderResult receive WeChat results; the guard avoids a
        // duplicate-registration error if this runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Built once and reused by every checkPayResult call; it cannot be closed by an outside
        // tap or the back key.
        processDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_loading, false)
                .canceledOnTouchOutside(false)
                .build();//进度条弹窗
        //取消圆角
        processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        processDialog.setCancelable(false);
        // Defaults to false when the extra is absent.
        isRecharge = getIntent().getBooleanExtra("isMyRecharge", false);
        // Plans are requested only once per screen; there is no reload on resume.
        initData();
    }

    /**
     * Asks the balance-option endpoint for plans with an empty shopId and type 1, then fills the
     * grid, the price label, the explanation text and the banner image.
     */
    public void initData(){
        Map<String,Object> map = new HashMap<>();
        map.put("shopId","");
        map.put("type",1);
        HttpMoths.getIntance().startServerRequest("/user/personal/balance/option/show", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {
                // The plans may arrive after the screen has closed and its views were unbound.
                if (SystemUtils.isDestroy(BalanceRechargeAcvivityV3.this)) {
                    return;
                }
                // The result is parsed without checking the response code; only the presence of
                // data decides what is shown.
                DataReturnModel<BalanceRechargeModelV3> returnModel = JSON.parseObject(result,new TypeReference<DataReturnModel<BalanceRechargeModelV3>>() {});
                BalanceRechargeModelV3 data = returnModel.data;
                if (data!=null){
                    if (data.getTRechargePlanCommon()!=null){
                        final List<BalanceRechargeModelV3.TRechargePlanCommonBean> tRechargePlanCommon = data.getTRechargePlanCommon();
                        if (tRechargePlanCommon!=null&&tRechargePlanCommon.size()>0){
                            // The first plan is preselected so submit works without a tap. For
                            // example, a money value of 100 becomes 1E+2 after stripTrailingZeros,
                            // and toPlainString renders it as "¥100", while 12.50 renders as
                            // "¥12.5".
                            tRechargePlanCommon.get(0).setCheck(true);
                            tvMoney.setText("¥"+new BigDecimal(tRechargePlanCommon.get(0).getMoney()).stripTrailingZeros().toPlainString());
                            id = tRechargePlanCommon.get(0).getId();
                        }
                        // The adapter is given the same list object, so the setCheck calls made in
                        // the click handler show up after notifyDataSetChanged.
                        final BalanceRechargetAdapterV3 balanceRechargetAdapterV3 = new BalanceRechargetAdapterV3(R.layout.item_select_balance_money_v3, tRechargePlanCommon);
                        GridLayoutManager manager = new GridLayoutManager(BalanceRechargeAcvivityV3.this, 3);
                        banlanceRcyView.setLayoutManager(manager);
                        banlanceRcyView.setAdapter(balanceRechargetAdapterV3);
                        balanceRechargetAdapterV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Only the tapped position is marked checked, and it also updates
                                // the price label and id; every other plan is unchecked.
                                for (int i = 0; i < tRechargePlanCommon.size(); i++) {
                                    if (i == position){
                                        tRechargePlanCommon.get(i).setCheck(true);
                                        tvMoney.setText("¥"+new BigDecimal(tRechargePlanCommon.get(i).getMoney()).stripTrailingZeros().toPlainString());
                                        id = tRechargePlanCommon.get(i).getId();
                                    }else {
                                        tRechargePlanCommon.get(i).setCheck(false);
                                    }
                                    balanceRechargetAdapterV3.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                    // The explanation and picture are applied even when the plan list is null.
                    if (data.getExplain()!=null){
                        tvInstructions.setText(data.getExplain());
                    }
                    // Without a URL the banner keeps whatever the layout defines.
                    if (!TextUtils.isEmpty(data.getPic())){
                        Glide.with(BalanceRechargeAcvivityV3.this).load(data.getPic()).into(banlancePic);
                    }

                }
            }

            // Load failures are ignored: the grid stays empty, id stays 0, and submit then shows
            // the choose-a-plan toast.
            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onResponse(String url, int code, String text) {

            }
        });

    }
    @Override
    protected void onPause() {
        // Leaving the screen, for example when the WeChat or Alipay app comes to the front, closes
        // the payment-type sheet.
        super.onPause();
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog!=null){
            dialog.dismiss();
        }
        if (mHandler != null) {
            // Clearing all messages drops any pending GET_PAY poll, so checkPayResult is not run
            // after the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (materialDialog2Recharge!=null){
            materialDialog2Recharge.dismiss();
        }
        // Unbinds views after the dialogs are closed. The plan list callback still in flight
        // after this checks isDestroy first and touches no view field.
        bind.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Set by the sheet's confirm button: "3" selects WeChat and "1" selects Alipay. If neither
     * radio is checked, it keeps its earlier value, which starts out empty, so payData then
     * launches nothing.
     */
    private String paytype = "";
    @OnClick({R.id.iv_back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit:
                // id becomes positive only once a plan has been loaded or tapped.
                if (id>0){
                    payMoney();
                }else {
                    ToastShowImg.showText(this, "请先选择充值方案", ToastShowImg.TYPE_MARK);
                }
                break;
        }
    }

    /**
     * Builds and shows a full-width bottom sheet each time submit is pressed; the balance option
     * and the price row are hidden, so only WeChat and Alipay can be chosen.
     */
    public void payMoney() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(BalanceRechargeAcvivityV3.this)
                .customView(R.layout.dialog_paytype, false);
        dialog = builder.build();
        dialog.show();
        //取消圆角
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is set on the window attributes after show(), together with bottom gravity, so
        // the sheet spans the screen at the bottom.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(params);

        dialogView = dialog.getView();
        LinearLayout laywechatpay = dialogView.findViewById(R.id.laywechatpay);
        LinearLayout layzhifubaopay = dialogView.findViewById(R.id.layzhifubaopay);
        RelativeLayout laybalance = dialogView.findViewById(R.id.laybalance);
        // Hiding the balance row means radiobalance can only be checked if the layout checks it by
        // default, and it maps to no pay way here.
        laybalance.setVisibility(View.GONE);
        RadioButton radiowechat = dialogView.findViewById(R.id.radiowechat);
        RadioButton radiozhifubao = dialogView.findViewById(R.id.radiozhifubao);
        RadioButton radiobalance = dialogView.findViewById(R.id.radiobalance);
        TextView tvSubmit = dialogView.findViewById(R.id.tvSubmit);
        ImageView ivClose = dialogView.findViewById(R.id.ivClose);
        TextView tvPrice = dialogView.findViewById(R.id.tvPrice);
        TextView tvCurrency = dialogView.findViewById(R.id.qian);
        tvCurrency.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping a row checks its radio and clears the others by hand, so at most one pay way is
        // selected.
        laywechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radiowechat.setChecked(true);
                radiozhifubao.setChecked(false);
                radiobalance.setChecked(false);
            }
        });
        layzhifubaopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radiowechat.setChecked(false);
                radiozhifubao.setChecked(true);
                radiobalance.setChecked(false);
            }
        });

        // 确定支付
        tvSubmit.setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View view) {
                // WeChat is tested first, so it wins if both radios end up checked.
                if (radiowechat.isChecked()) {
                    paytype = "3";
                } else if (radiozhifubao.isChecked()) {
                    paytype = "1";
                }
                payData();
            }

        });
    }


    /**
     * Dispatches on paytype; a value other than "3" or "1" does nothing.
     */
    public void payData() {
        // 微信支付
        if ("3".equals(paytype)) {
            wxPay();
        }
        // 支付宝支付
        if ("1".equals(paytype)) {
            aliPay();
        }

    }

    /**
     * 微信支付结果返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerPayOrderResult(PayOrderEvent event) {
        // Code 0 starts server validation of the stored order and -2 shows a failure toast; any
        // other code is only logged.
        Log.i("codeee",event.getErrorCode()+"");
        if (event.getErrorCode() == -2) {
            ToastShowImg.showText(BalanceRechargeAcvivityV3.this, "支付失败", ToastShowImg.TYPE_FALSE);
        } else if (event.getErrorCode() == 0) {
            if (dialog != null) {
                dialog.dismiss();
            }
            checkPayResult(outTradeNo);
        }
    }
    /**
     * Posts the plan id, the pay way and the stored latitude and longitude to the recharge
     * endpoint, then turns the signed order fields in the response into a WeChat PayReq.
     */
    public void wxPay() {
        String latitude = SpUtil.getString(BalanceRechargeAcvivityV3.this, "latitude");
        String longitude = SpUtil.getString(BalanceRechargeAcvivityV3.this, "longitude");
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", "");
        map.put("tRechargePlanId", id);
        map.put("payWay", paytype);
        map.put("la",latitude);
        map.put("lo",longitude);
        HttpMoths.getIntance().startServerRequest("/user/personal/balance/recharge/v3", map).subscribe(new BaseServer() {


            @Override
            public void onSuccess(String result) {
                DataReturnModel<BalanceMoneyModelV3> returnModel = JSON.parseObject(result, new TypeReference<DataReturnModel<BalanceMoneyModelV3>>() {
                });
                if (returnModel.code == 200) {
                    BalanceMoneyModelV3 data = returnModel.data;
                    if (data != null) {
                        // 微信需要传入的信息
                        PayReq request = new PayReq();
                        // The order number is stored before launching WeChat so that the later
                        // PayOrderEvent can validate this order.
                        outTradeNo = data.getOutTradeNo();
                        request.appId = data.getAppid();
                        request.partnerId = data.getPartnerid();
                        request.prepayId = data.getPrepayid();
                        request.nonceStr = data.getNoncestr();
                        request.timeStamp = data.getTimestamp();
                        // A fixed package value that the WeChat SDK expects for app payments.
                        request.packageValue = "Sign=WXPay";
                        request.sign = data.getSign();
                        // This returns as soon as WeChat is launched; the outcome arrives later
                        // through handlerPayOrderResult.
                        SystemUtils.api.sendReq(request);
                    } else {
                        ToastShowImg.showText(BalanceRechargeAcvivityV3.this, "获取数据失败，请稍后再试", ToastShowImg.TYPE_FALSE);
                    }

                } else {
                    // Any non-200 code shows the server's own message.
                    ToastShowImg.showText(BalanceRechargeAcvivityV3.this, returnModel.msg, ToastShowImg.TYPE_FALSE);
                }

            }

            @Override
            public void onError() {
                ToastShowImg.showText(BalanceRechargeAcvivityV3.this, "获取数据失败，请稍后再试", ToastShowImg.TYPE_FALSE);
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastShowImg.showText(BalanceRechargeAcvivityV3.this, errorMsg, ToastShowImg.TYPE_FALSE);
            }

            @Override
            public void onResponse(String url, int code, String text) {

            }
        });
    }
    /**
     * Sends the same request as wxPay but parses an Alipay model; the payment runs only if the
     * response carries a non-empty order string.
     */
    public void aliPay() {
        String latitude = SpUtil.getString(BalanceRechargeAcvivityV3.this, "latitude");
        String longitude = SpUtil.getString(BalanceRechargeAcvivityV3.this, "longitude");
        final Map<String, Object> map = new HashMap<>();
        map.put("storeId", "");
        map.put("tRechargePlanId", id);
        map.put("payWay", paytype);
        map.put("la",latitude);
        map.put("lo",longitude);
        HttpMoths.getIntance().startServerRequest("/user/personal/balance/recharge/v3", map).subscribe(new BaseServer() {


            @Override
            public void onSuccess(String result) {
                DataReturnModel<AliPayModelV3> returnModel = JSON.parseObject(result, new TypeReference<DataReturnModel<AliPayModelV3>>() {
                });
                if (returnModel.code == 200) {
                    AliPayModelV3 data = returnModel.data;
                    if (data != null && !TextUtils.isEmpty(data.getAliData())) {
                        final String infoStr = data.getAliData();
                        // Stored before the worker starts, so the ALIPAY_PAY handler validates
                        // this order.
                        outTradeNo = data.getOutTradeNo();
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(BalanceRechargeAcvivityV3.this);
                                // payV2 blocks until the user leaves the Alipay flow, which is why
                                // it runs on a separate thread; the result map is handed back to
                                // the main thread through mHandler.
                                Map<String, String> result = alipay.payV2(infoStr, true);
                                Message msg = new Message();
                                msg.what = ALIPAY_PAY;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        ToastShowImg.showText(BalanceRechargeAcvivityV3.this, "获取数据失败，请稍后再试", ToastShowImg.TYPE_FALSE);
                    }

                } else {
                    ToastShowImg.showText(BalanceRechargeAcvivityV3.this, returnModel.msg, ToastShowImg.TYPE_FALSE);
                }

            }

            @Override
            public void onError() {
                ToastShowImg.showText(BalanceRechargeAcvivityV3.this, "获取数据失败，请稍后再试", ToastShowImg.TYPE_FALSE);
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastShowImg.showText(BalanceRechargeAcvivityV3.this, errorMsg, ToastShowImg.TYPE_FALSE);
            }

            @Override
            public void onResponse(String url, int code, String text) {

            }
        });
    }
    // 判断支付结果
    public void checkPayResult(String outTradeNo) {
        // Shown at the start of every poll and dismissed when that poll's response arrives.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // The order number is appended as a query parameter on the validate URL.
        HttpMoths.getIntance().startServerRequests("/user/personal/balance/recharge/validate"+"?outTradeNo="+outTradeNo).subscribe(new BaseServer() {

            @Override
            public void onSuccess(String result) {
                DataReturnModel<RechargeLuckyResultModel> returnModel = JSON.parseObject(result, new TypeReference<DataReturnModel<RechargeLuckyResultModel>>() {
                });
                // Dismissed on each response. A state-0 poll schedules the next one through
                // GET_PAY two seconds later, and that next call shows the dialog again.
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (returnModel != null && returnModel.code == 200) {
                    RechargeLuckyResultModel data = returnModel.data;
                    if (data != null) {
                        // State 0 means the server has no result yet and state 1 means the
                        // recharge is done. Any other state, null data, or a non-200 code ends
                        // polling silently.
                        if (data.getState() == 0) {
                            // 支付结果尚未获取到结果
                            mHandler.sendEmptyMessageDelayed(GET_PAY, 2000);
                        } else if (data.getState() == 1) {
                            // 数据获取完成
                            mHandler.removeCallbacksAndMessages(null);
                            if (getProcessDialog() != null) {
                                getProcessDialog().dismiss();
                            }
                            // A positive window value selects the reward dialog; 0 or below only
                            // shows the success toast.
                            if (data.getWindow() > 0) {
                                dialogShow2Recharge(data);
                            } else {
                                ToastShowImg.showText(BalanceRechargeAcvivityV3.this, "支付成功", ToastShowImg.TYPE_TRUE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // A network error or failure also ends polling, without telling the user.
                mHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onFailed(String errorMsg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                mHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onResponse(String url, int code, String text) {
            }
        });
    }

    /**
     * Fills the reward dialog from the validate result: window 1 offers lottery draws, window 2 a
     * coupon total and window 3 balance. The confirm button opens the matching screen.
     */
    public void dialogShow2Recharge(final RechargeLuckyResultModel luckyResultModel) {
        if (materialDialog2Recharge == null) {
            materialDialog2Recharge = new MaterialDialog.Builder(BalanceRechargeAcvivityV3.this)
                    .canceledOnTouchOutside(false)
                    .customView(R.layout.dialog_balance_recharge_lucky_layout, false)
                    .build();
            materialDialog2Recharge.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            layoutCancelRecharge = (LinearLayout) materialDialog2Recharge.getView().findViewById(R.id.layout_cancel);
            tvPayRecharge = (TextView) materialDialog2Recharge.getView().findViewById(R.id.tv_pay);
            tvContentRecharge = (TextView) materialDialog2Recharge.getView().findViewById(R.id.tv_content);
            tvBtnRecharge = (TextView) materialDialog2Recharge.getView().findViewById(R.id.tv_btn);
            tvUnitRecharge = (TextView) materialDialog2Recharge.getView().findViewById(R.id.tv_unit);
            tvNumRecharge = (TextView) materialDialog2Recharge.getView().findViewById(R.id.tv_num);

        }
        // If the dialog is already on screen, the call is ignored, so its text and listener are
        // not replaced while the user is looking at it.
        if (materialDialog2Recharge != null && !materialDialog2Recharge.isShowing()) {
            tvPayRecharge.setText("成功充值" + luckyResultModel.getMoney() + "元");
            // getNum is passed straight to setText; its type decides which setText overload is
            // used.
            tvNumRecharge.setText(luckyResultModel.getNum());
            // Window values other than 1, 2 or 3 leave the unit, button and content text from the
            // previous showing, or from the layout.
            if (luckyResultModel.getWindow()==1){
                tvUnitRecharge.setText("次");
                tvBtnRecharge.setText("立即抽奖");
                tvContentRecharge.setText(luckyResultModel.getName()+"抽奖次数");
            }else if (luckyResultModel.getWindow()==3){
                tvUnitRecharge.setText("元");
                tvBtnRecharge.setText("立即查看");
                tvContentRecharge.setText("同城享购通用余额");
            }else if (luckyResultModel.getWindow()==2){
                tvUnitRecharge.setText("元");
                tvBtnRecharge.setText("立即查看");
                tvContentRecharge.setText("赠送优惠券总额");
            }

            // The listener is set again on each showing, so it captures the current result model.
            layoutCancelRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (luckyResultModel.getWindow() ==1) {
                        Intent intent = new Intent(BalanceRechargeAcvivityV3.this, LotteryHomeActivityV3.class);
                        intent.putExtra("activityId", luckyResultModel.getActivityId());
                        startActivity(intent);
                    }else if (luckyResultModel.getWindow() ==3) {
                        // 余额信息
                        if (isRecharge){
                            // When this screen was opened for the user's own recharge, returning
                            // to the previous screen stands in for opening the balance page.
                            finish();
                        }else {
                            Intent intent = new Intent(BalanceRechargeAcvivityV3.this,MoneyActivityV3.class);
                            intent.putExtra("type",1);
                            startActivity(intent);
                        }
                    }else if (luckyResultModel.getWindow() ==2) {
                        // 优惠券信息
                        Intent intent = new Intent(BalanceRechargeAcvivityV3.this,CouponV3Activity.class);
                        startActivity(intent);
                    }
                    // Clears any leftover poll before the dialog closes.
                    mHandler.removeCallbacksAndMessages(null);
                    materialDialog2Recharge.dismiss();
                }
            });

            materialDialog2Recharge.show();
        }
    }


    /**
     * The loading dialog is accessed through this getter; it is non-null once onCreate has run.
     */
    public MaterialDialog getProcessDialog() {
        return processDialog;
    }

    /**
     * Raised once per GET_PAY poll and never reset within this class.
     */
    public int checkCount = 0;
}
