/*
 * Drives a fruit membership purchase screen in one of two modes, chosen by the cumulativeId extra.
 * Without it, the screen loads the plan and the delivery fee for a chosen address. With it, the
 * screen loads a cumulative top-up. The pay button asks for a payment method through
 * DataInfo.payWays, sends the matching order request, and hands the returned payInfo to the WeChat
 * or Alipay SDK. Alipay's outcome returns through mHandler on the main thread, and a PayEvent then
 * lets onEventMainThread open the result page with the end time and count saved before payment.
 */
package com.talbedor.app.intentpage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.PayCanelEvent;
import com.talbedor.app.model.AddressModel;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.model.FreeBugInfoModel;
import com.talbedor.app.model.FreeeatModel;
import com.talbedor.app.model.FreeeatRechargeModel;
import com.talbedor.app.newrecharge.PayEvent;
import com.talbedor.app.order.PayResult;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener so that onClick serves both the address row and the pay button, which
 * initView wires to this activity.
 */
public class PayMonthlyActicity extends BaseActivity implements View.OnClickListener {

    private TextView titleTv;
    //底部弹层
    private Dialog dialogPayways;
    private LinearLayout layAddClick;
    /**
     * Request code for MyAddressActivity; onActivityResult acts only on results that carry this
     * code.
     */
    private final int CHANGE_ADDRESS = 1002;
    /**
     * Stays null until an address comes back from MyAddressActivity; while it is null, loadData
     * sends no addressId and hides the delivery fee lines.
     */
    private String strAddressId;
    private TextView tvAddressName, tvDeliveryTxt, tvDeliveryInfo;
    private TextView butDo;
    private TextView tvFruitSize, tvEndTime, tvEquity, tvPayPrice;
    /**
     * Member price from the loadData response; the amount given to payWays is read from tvPayPrice
     * instead.
     */
    private String activityMemberPrice;
    /**
     * Set by payWays from the chosen method and sent as the type parameter by documulSubmit and
     * doSumbit, so it must be set before either of them runs.
     */
    private String paytype = "";
    private String cumulativeId, fruitMemberId;//金额累积购买id  水果会员id
    private TextView tvFruitTitles;

    /**
     * Filled by payResult from the order response before any SDK is called, then forwarded by
     * onEventMainThread to the result page; both stay null until an order request succeeds.
     */
    private String endTime, remainingSize;//充值成功返回的日期和频次
    //支付宝支付
    private static final int ALIPAY_PAY = 1;
    /**
     * The handler is created with the activity on the main thread, so messages sent from the
     * Alipay worker thread are handled there, where Toasts and EventBus posts are made.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_PAY: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only 9000 and 6001 trigger a reaction here; any other status shows nothing
                    // and posts no event.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayMonthlyActicity.this,"支付成功",Toast.LENGTH_SHORT).show();
                        // Posting PayEvent routes success into onEventMainThread, which opens the
                        // result page and closes this one.
                        EventBus.getDefault().post(new PayEvent(true));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // "支付取消"
                        Toast.makeText(PayMonthlyActicity.this,"支付取消",Toast.LENGTH_SHORT).show();
                        // The cancel event goes to whatever subscribers are registered; this class
                        // has no handler for PayCanelEvent.
                        EventBus.getDefault().post(new PayCanelEvent(true));

                    } else {
                        // 订单支付失败
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_monthly);
        // Registered before any payment can start so that a PayEvent is received; onDestroy
        // balances this with unregister.
        EventBus.getDefault().register(this);
        // Both extras may be absent; an empty or missing cumulativeId selects the monthly plan
        // mode in initView.
        cumulativeId = getIntent().getStringExtra("cumulativeId");
        fruitMemberId = getIntent().getStringExtra("fruitMemberId");
        titleTv = findViewById(R.id.titleTv);
        setBaseTitle("68元包月吃水果", titleTv, findViewById(R.id.layTitle), findViewById(R.id.ivBack));
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        tvEquity = findViewById(R.id.tvEquity);
        tvAddressName = findViewById(R.id.tvAddressName);
        tvDeliveryTxt = findViewById(R.id.tvDeliveryTxt);
        tvDeliveryInfo = findViewById(R.id.tvDeliveryInfo);
        butDo = findViewById(R.id.butDo);
        layAddClick = findViewById(R.id.layAddClick);
        tvFruitSize = findViewById(R.id.tvFruitSize);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvPayPrice = findViewById(R.id.tvPayPrice);
        tvFruitTitles = findViewById(R.id.tvFruitTitles);

        butDo.setOnClickListener(this);
        layAddClick.setOnClickListener(this);
        // In monthly plan mode the screen loads plan and fee data and offers the address row. In
        // top-up mode it loads the cumulative purchase info and hides the address row.
        if (TextUtils.isEmpty(cumulativeId)) {
            loadData();
            tvFruitTitles.setText("每月享");
            layAddClick.setVisibility(View.VISIBLE);
        } else {
            loadTitle();
            tvFruitTitles.setText("本期增加");
            layAddClick.setVisibility(View.GONE);
        }
    }

    /**
     * Reports whether str parses as a BigDecimal. For example, "12.5" gives true and "abc" gives
     * false, and null also gives false because the thrown exception is caught.
     */
    private static boolean isNum(String str) {
        try { //能解析为数值则返回true
            BigDecimal bd = new BigDecimal(str);

        } catch (Exception e) {//否则返回false
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layAddClick:
                //设置收货地址
                Intent intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("FragCDist", "order_address");
                startActivityForResult(intent, CHANGE_ADDRESS);
                break;
            case R.id.butDo:
                //未登录先登录，否则选择支付方式
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    payWays();
                }
                break;
        }
    }
    /**
     * 加载包月信息及配送费
     */
    public void loadData() {
        // The loading dialog stays up until a callback dismisses it. Success and error both
        // dismiss it, while nologin finishes the activity.
        Dialog diaMsg = DialogUIUtils.showLoading(this, "", false, true, false, false).show();
        HashMap<String, String> map = new HashMap<>();
        // The first call runs without an address. After an address is picked, onActivityResult
        // calls this again with addressId so that the fee lines can be shown.
        if (!TextUtils.isEmpty(strAddressId)) {
            map.put("addressId", strAddressId);
        }

        NetUtil.post(this, DataInfo.URL + "v3/freeeat/fruit/distance", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(diaMsg);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DataMsgResponse<FreeeatModel>>() {
                    }.getType();
                    // An empty body returns after the dialog is already dismissed and leaves every
                    // field as it was.
                    if (result == null || "".equals(result)) {
                        return;
                    }
                    DataMsgResponse<FreeeatModel> response = gson.fromJson(result, type);
                    // Only code 200 updates the screen; any other code shows the server's msg, and
                    // a parse failure is printed and ignored.
                    if (response.code == 200) {
                        activityMemberPrice = response.data.activityMemberPrice;
                        titleTv.setText("" + response.data.title);
                        tvFruitSize.setText("" + response.data.buySize + "次");
                        tvEndTime.setText("有效期：" + response.data.endTime);
                        tvEquity.setText("" + response.data.activityRule);
                        // This text is later passed to payWays as the amount, so it reflects the
                        // last successful response.
                        tvPayPrice.setText("" + response.data.activityMemberPrice);

                        // The fee sentence and the delivery rule appear only once an address is
                        // known; otherwise both are hidden.
                        if (!TextUtils.isEmpty(strAddressId)) {
                            String str = "此地址预计每次配送费" + response.data.fee + "元。下单地址可更改";
                            // Colours only the fee. The text before 费 is nine characters, so 费
                            // sits at index 9 and redFirst is 10. With a fee of 5 the string
                            // continues 5元, so 元 is at index 11 and the span covers index 10
                            // alone, the digit 5.
                            int redFirst = str.indexOf("费") + 1;
                            int redLast = str.indexOf("元");
                            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                            ssb.setSpan(new ForegroundColorSpan(Color.RED),
                                    redFirst, redLast, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            tvDeliveryTxt.setText(ssb);
                            tvDeliveryInfo.setText("" + response.data.deliverRule);
                            tvDeliveryTxt.setVisibility(View.VISIBLE);
                            tvDeliveryInfo.setVisibility(View.VISIBLE);
                        } else {
                            tvDeliveryTxt.setVisibility(View.GONE);
                            tvDeliveryInfo.setVisibility(View.GONE);
                        }
                    } else {
                        Toast.makeText(PayMonthlyActicity.this, "" + response.msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(diaMsg);
            }

            @Override
            public void nologin(String msg) {
                super.nologin(msg);
                // A not-logged-in reply closes the screen instead of leaving it on stale data.
                finish();
            }
        });
    }

    /**
     * 获得标题信息
     */
    public void loadTitle() {
        Dialog diaMsg = DialogUIUtils.showLoading(this, "", false, true, false, false).show();
        HashMap<String, String> map = new HashMap<>();
        // Used only in top-up mode, because initView calls this only when cumulativeId is
        // non-empty.
        map.put("cumulativeId", cumulativeId);

        NetUtil.post(this, DataInfo.URL + "v3/freeeat/fruit/cumulative/buy/info", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(diaMsg);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DataMsgResponse<FreeBugInfoModel>>() {
                    }.getType();
                    if (result == null || "".equals(result)) {
                        return;
                    }
                    DataMsgResponse<FreeBugInfoModel> response = gson.fromJson(result, type);
                    if (response.code == 200) {
                        titleTv.setText("" + response.data.title);
                        // fruitSize is shown as returned, without the 次 suffix that loadData adds
                        // to buySize.
                        tvFruitSize.setText("" + response.data.fruitSize);//本期增加
                        tvEndTime.setText("有效期：" + response.data.endTime);
                        tvEquity.setText("" + response.data.activityRule);
                        tvPayPrice.setText("" + response.data.buyMoney);
                    } else {
                        Toast.makeText(PayMonthlyActicity.this, "" + response.msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(diaMsg);
            }

            @Override
            public void nologin(String msg) {
                super.nologin(msg);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored, which leaves the previous address and fee in place.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case CHANGE_ADDRESS:
                if (data == null) {
                    return;
                }
                // The picker must return an AddressModel under the key address; its id becomes
                // strAddressId for this and later loadData calls.
                AddressModel model = (AddressModel) data.getSerializableExtra("address");
                strAddressId = model.id;
                tvAddressName.setText("" + model.address);
                //信息重新刷新
                loadData();
                break;
        }
    }

    public void payWays() {
        // The displayed price text goes to the payment chooser, and the chosen method comes back
        // later in getPaytype.
        DataInfo.payWays(PayMonthlyActicity.this, "" + tvPayPrice.getText().toString(), false, new DataInfo.CallBack() {
            @Override
            public void getPaytype(String payType) {
                super.getPaytype(payType);
                // A payType of "0" stops here without sending any order.
                if ("0".equals(payType)) {
                    return;
                }
                paytype = payType;
                // The same cumulativeId test as in initView picks which order request to send.
                if (TextUtils.isEmpty(cumulativeId)) {
                    doSumbit();
                } else {
                    documulSubmit();
                }
            }
        });
    }

    public void documulSubmit() {
        Dialog diaMsg = DialogUIUtils.showLoading(this, "", false, true, false, false).show();
        HashMap<String, String> map = new HashMap<>();
        // Sends the top-up id, the member id and the chosen method. No nologin override is given,
        // so the base CallBack handles that reply.
        map.put("cumulativeId", cumulativeId);
        map.put("fruitMemberId", fruitMemberId);
        map.put("type", paytype);
        NetUtil.post(PayMonthlyActicity.this, DataInfo.URL + "buy/fruit/cumulative/size/do", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(diaMsg);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DataMsgResponse<FreeeatRechargeModel>>() {
                    }.getType();
                    if (result == null || "".equals(result)) {
                        return;
                    }
                    DataMsgResponse<FreeeatRechargeModel> response = gson.fromJson(result, type);
                    // On code 200 the response data goes to payResult, which starts the SDK that
                    // matches its payType.
                    if (response.code == 200) {
                        //调起支付
                        payResult(response.data.payType, response.data);
                    } else {
                        Toast.makeText(PayMonthlyActicity.this, "" + response.msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(diaMsg);//关闭进度条
            }
        });
    }

    public void doSumbit() {
        Dialog diaMsg = DialogUIUtils.showLoading(this, "", false, true, false, false).show();
        HashMap<String, String> map = new HashMap<>();
        // Unlike the top-up request, this sends no ids, only the chosen method and a fixed payWay
        // value.
        map.put("type", paytype);
        map.put("payWay", "2");
        NetUtil.post(this, DataInfo.URL + "v3/freeeat/fruit/recharge/member", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(diaMsg);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DataMsgResponse<FreeeatRechargeModel>>() {
                    }.getType();
                    if (result == null || "".equals(result)) {
                        return;
                    }
                    DataMsgResponse<FreeeatRechargeModel> response = gson.fromJson(result, type);
                    // As in documulSubmit, a successful order is handed to payResult to start the
                    // payment.
                    if (response.code == 200) {
                        //调起支付
                        payResult(response.data.payType, response.data);
                    } else {
                        Toast.makeText(PayMonthlyActicity.this, "" + response.msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(diaMsg);//关闭进度条
            }
        });
    }

    public void payResult(String paytype, FreeeatRechargeModel model) {
        // Saved before any SDK call so that the PayEvent handler can forward them whichever
        // payment path succeeds.
        endTime = model.endTime;
        remainingSize = model.remainingSize;
        // The WeChat test reads model.payType while the other tests read the paytype parameter;
        // both callers pass response.data.payType, so the two agree.
        if (model.payType.equals("1")) {//微信
            // payInfo is a JSON object whose fields are copied into PayReq one by one;
            // packageValue is fixed instead of read from it.
            JSONObject jsonObjectInfo = JSON.parseObject(model.payInfo);
            PayReq req = new PayReq();
            req.appId = jsonObjectInfo.getString("appid");
            req.partnerId = jsonObjectInfo.getString("partnerid");
            req.prepayId = jsonObjectInfo.getString("prepayid");
            req.nonceStr = jsonObjectInfo.getString("noncestr");
            req.timeStamp = jsonObjectInfo.getString("timestamp");
            req.packageValue = "Sign=WXPay";
            req.sign = jsonObjectInfo.getString("sign");
            req.extData = "app data"; // optional
            // Sends the request through the shared ControlActivity.api; nothing in this method
            // waits for the WeChat result.
            ControlActivity.api.sendReq(req);
        } else if (paytype.equals("2")) {//支付宝
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    try {
                        PayTask alipay = new PayTask(PayMonthlyActicity.this);
                        // payV2 blocks until the Alipay flow ends, so it runs on this worker
                        // thread and passes its result map back to mHandler on the main thread.
                        Map<String, String> result = alipay.payV2(model.payInfo, true);
                        Log.i("msp", result.toString());
                        Message msg = new Message();
                        msg.what = ALIPAY_PAY;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (paytype.equals("3")) {//余额

        }
    }

    /**
     * Runs on the main thread for each PayEvent received while registered. It passes the current
     * title text plus endTime and remainingSize, then finishes so that Back does not return to the
     * paid screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        Intent intent = new Intent();
        intent.setClass(PayMonthlyActicity.this, PayMonthlyResultActivity.class);
        intent.putExtra("title", titleTv.getText().toString());
        intent.putExtra("endTime", endTime);//时间
        intent.putExtra("remainingSize", remainingSize);//次数
        startActivity(intent);
        finish();
    }

    /**
     * Required by BaseActivity; this screen builds its views in onCreate and initView instead.
     */
    @Override
    public void initLayout() {

    }
}
