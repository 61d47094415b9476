/*
 * Screen for buying a membership: it loads the card types on offer for a parent id, lets the user
 * pick a card and a payment channel and accept an agreement, then creates an order and hands it to
 * WeChat or Alipay. Control runs from onCreate to getRechargeType to fill the list, then from
 * onClick on tvSubmit to getOrder and on to doWx or doAlipay. The fields typeId, payType, checkNum
 * and redpacketsBeanList are shared state: clicks, server callbacks and event-bus subscribers
 * write them, and submit and the payment-result handling read them. Payment outcomes come back as
 * a PayEvent on the event bus or, for Alipay, through mHandler, and both repost the order's red
 * packets as a NewMemeberCouponBean.
 */
package com.talbedor.app.memeber;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.R;
import com.talbedor.app.WebActivity;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.PayCanelEvent;
import com.talbedor.app.newrecharge.PayEvent;
import com.talbedor.app.order.PayResult;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.MobclickAgentUtils;
import com.talbedor.app.utils.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenMemeberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message.what tag that routes the Alipay result from the worker thread to mHandler.
     */
    private static final int ALIPAY_PAY = 1;
    /**
     * Parent id read from the launching Intent (default 0) and sent with the card-type request.
     */
    private int fatherId;
    private RelativeLayout mActivityOpenMemeber;
    private RecyclerView mTypeRlv;
    private RadioButton mRadiowechat;
    private LinearLayout mLaywechatpay;
    private RadioButton mRadiozhifubao;
    private LinearLayout mLayzhifubaopay;
    private ImageView mCheck;
    private TextView mAgreement;
    private TextView tvSubmit;
    private MyRechargeTypeAdapter myRechargeAdapter;
    /**
     * Defaults to 1, so if neither radio button is checked at submit the WeChat path is taken.
     */
    private int payType = 1;//支付方式选择标志
    /**
     * Parity encodes the agreement checkbox: even means accepted, so starting at 2 shows it
     * accepted by default, and each tap flips it.
     */
    private int checkNum = 2;//充值协议选框标志标志
    /**
     * The submit check treats 0 as nothing selected; the adapter click listener or an EventId
     * event sets it.
     */
    private int typeId = 0;//充值类型ID
    /**
     * Red packets from the last successful order response, reposted inside NewMemeberCouponBean
     * when a payment result arrives; null until an order has been created.
     */
    private List<RechargeOrderBean.DataBean.RedpacketsBean> redpacketsBeanList;
    /**
     * Nonzero means the caller marked the user as VIP; it is used only for the analytics isVip
     * field.
     */
    private int viptype;

    @Override
    public void initLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_memeber);
        TextView tvTitle = findViewById(R.id.titleTv);
        LinearLayout layout = findViewById(R.id.layTitle);
        ImageView ivBack = findViewById(R.id.ivBack);
        setBaseTitle("开通会员", tvTitle, layout, ivBack);
        // Extras are read before the request below because getRechargeType sends fatherId.
        fatherId = getIntent().getIntExtra("fatherId", 0);
        viptype = getIntent().getIntExtra("viptype", 0);
        // Registered before the network call so EventId and PayEvent events are received; it is
        // unregistered in onDestroy, or earlier on Alipay success.
        EventBus.getDefault().register(this);
        initView();
        getRechargeType();
    }

    private void getRechargeType() {
        // Without a login uuid no request is made and the card list stays empty.
        if (TextUtils.isEmpty(DataInfo.uuid)) {
            Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> newMap = new HashMap<>();
        newMap.put("uuid", DataInfo.uuid);
        newMap.put("fatherId", fatherId);
        NetUtil.post(OpenMemeberActivity.this, DataInfo.URL + "user/member/open", newMap, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    Gson gson = new Gson();
                    // An empty body is ignored silently; a non-200 code or an empty card list also
                    // leaves the list without an adapter and shows no message.
                    if (s == null || "".equals(s)) {
                        return;
                    } else {
                        RechargeTypeBean rechargeTypeBean = gson.fromJson(s, RechargeTypeBean.class);
                        if (rechargeTypeBean.getCode() == 200) {
                            List<RechargeTypeBean.DataBean.CardsBean> cards = rechargeTypeBean.getData().getCards();
                            if (cards != null && cards.size() > 0) {
                                myRechargeAdapter = new MyRechargeTypeAdapter(OpenMemeberActivity.this, cards);
                                mTypeRlv.setAdapter(myRechargeAdapter);
                                // The clicked position becomes typeId, which getOrder later sends
                                // as the order's id.
                                myRechargeAdapter.setOnItemCliceListener(new MyRechargeTypeAdapter.OnItemClickListener() {
                                    @Override
                                    public void onclik(int position) {
                                        typeId = position;
                                    }

                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure, or a null data field when calling getCards, lands here.
                    Toast.makeText(OpenMemeberActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String s) {
                super.error(s);
                Toast.makeText(OpenMemeberActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        mTypeRlv = (RecyclerView) findViewById(R.id.typeRlv);
        LinearLayoutManager typeLlm = new LinearLayoutManager(this);
        // A horizontal layout, so the card types scroll sideways.
        typeLlm.setOrientation(RecyclerView.HORIZONTAL);
        mTypeRlv.setLayoutManager(typeLlm);
        mRadiowechat = (RadioButton) findViewById(R.id.radiowechat);
        mLaywechatpay = (LinearLayout) findViewById(R.id.laywechatpay);
        mLaywechatpay.setOnClickListener(this);
        mRadiozhifubao = (RadioButton) findViewById(R.id.radiozhifubao);
        mLayzhifubaopay = (LinearLayout) findViewById(R.id.layzhifubaopay);
        mLayzhifubaopay.setOnClickListener(this);
        mCheck = (ImageView) findViewById(R.id.check);
        mCheck.setOnClickListener(this);
        mAgreement = (TextView) findViewById(R.id.agreement);
        mAgreement.setOnClickListener(this);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.laywechatpay:
                // The two rows act as one radio group by hand; only the checked states change
                // here, and payType is derived at submit.
                mRadiowechat.setChecked(true);
                mRadiozhifubao.setChecked(false);
                break;
            case R.id.layzhifubaopay:
                mRadiowechat.setChecked(false);
                mRadiozhifubao.setChecked(true);
                break;
            case R.id.check:
                // Example: 2 becomes 3 and shows the unchecked image, then 3 becomes 4 and shows
                // the checked one again.
                checkNum++;
                if (checkNum % 2 == 0) {
                    mCheck.setImageResource(R.mipmap.order_xz_1);
                } else {
                    mCheck.setImageResource(R.mipmap.order_wxz_1);
                }
                break;
            case R.id.agreement:
                Intent intent = new Intent(this, WebActivity.class);
                // Opens WebActivity with extra i set to 5 for the agreement link.
                intent.putExtra("i", 5);
                startActivity(intent);
                break;
            case R.id.tvSubmit:
                // Checks run in order: a type is selected, then the channel is resolved, then the
                // agreement is checked; the order is requested only if all pass.
                if (typeId == 0) {
                    Toast.makeText(OpenMemeberActivity.this, "请选择充值类型！", Toast.LENGTH_SHORT).show();
                    return;
                }
                //支付方式选择标志
                if (mRadiozhifubao.isChecked()) {
                    // If both radios are checked, WeChat wins because it is tested last; if
                    // neither is, payType keeps its previous value.
                    payType = 0;
                }
                if (mRadiowechat.isChecked()) {
                    payType = 1;
                }
                if (checkNum % 2 != 0) {
                    Toast.makeText(OpenMemeberActivity.this, "请勾选充值协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                getOrder();
                break;
            default:
                break;
        }
    }

    private void getOrder() {
        if (TextUtils.isEmpty(DataInfo.uuid)) {
            Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> newMap = new HashMap<>();
        newMap.put("uuid", DataInfo.uuid);
        // The value from the list click or from the latest EventId, whichever came last.
        newMap.put("id", typeId);
        NetUtil.post(OpenMemeberActivity.this, DataInfo.URL + "user/member/openDo", newMap, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    Gson gson = new Gson();
                    if (s == null || "".equals(s)) {
                        return;
                    } else {
                        RechargeOrderBean rechargeOrderBean = gson.fromJson(s, RechargeOrderBean.class);
                        if (rechargeOrderBean.getCode() == 200) {
                            // orderId identifies the created order for the WeChat and Alipay pay
                            // endpoints.
                            int orderId = rechargeOrderBean.getData().getId();
                            rechargeOrderBean.getData().getNo();
                            double payMoney = rechargeOrderBean.getData().getPayMoney();
                            // Stored now so that whichever payment result arrives later can repost
                            // these red packets.
                            redpacketsBeanList = rechargeOrderBean.getData().getRedpackets();
                            // payType is read when the response arrives, so it reflects the most
                            // recent submit.
                            if (payType == 1) {
                                doWx(orderId);
                            }
                            if (payType == 0) {
                                doAlipay(orderId);
                            }
                            // Analytics are recorded right after payment is dispatched, before any
                            // outcome is known; for example payType 0 and payMoney 30.0 give the
                            // strings "0" and "30.0".
                            Map<String, Object> map1 = new HashMap<>();
                            map1.put("userId", DataInfo.userId);
                            map1.put("userMobile", DataInfo.tel);
                            map1.put("type", typeId + "");
                            map1.put("isVip", viptype == 0 ? "false" : "true");
                            map1.put("payType", payType + "");//0:支付宝、1微信
                            map1.put("payMoney", payMoney + "");
                            MobclickAgentUtils.doVip(OpenMemeberActivity.this, map1);
                        } else {
                            // With a non-200 order code no payment is started and no analytics are
                            // sent.
                            Toast.makeText(OpenMemeberActivity.this, "其他错误！", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Also reached if data is absent, because getData() would then return null.
                    Toast.makeText(OpenMemeberActivity.this, "数据解析错误！", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void error(String s) {
                super.error(s);
                Toast.makeText(OpenMemeberActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFristId(EventId eventId) {//充值类型id
        // EventBus delivers by parameter type, so this overload receives only EventId; it replaces
        // any earlier list selection.
        typeId = eventId.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFristId(PayEvent payEvent) {//支付结果的消息
        // Posted on both success and failure so listeners get the red packets with the outcome
        // flag; the screen closes only on success, leaving it open for a retry otherwise.
        EventBus.getDefault().post(new NewMemeberCouponBean(redpacketsBeanList, payEvent.flag));
        if (payEvent.flag) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    public void doWx(int id) {//微信支付
        // Set before the request, marking the pending WeChat payment as a membership payment in
        // shared state.
        DataInfo.PayFlag = "member";
        Map<String, Object> newMap = new HashMap<>();
        newMap.put("id", id);
        NetUtil.post(OpenMemeberActivity.this, DataInfo.URL + "user/member/open/wxPay", newMap, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                // An unparsable body or a missing code or data field ends up in the catch block.
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    int code = jsonObject.getInteger("code");
                    if (code == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // data.result is itself a JSON string, so it is parsed a second time to
                        // read the signed prepay fields.
                        JSONObject result = JSON.parseObject(data.getString("result"));
                        PayReq req = new PayReq();
                        req.appId = result.getString("appid");
                        req.partnerId = result.getString("partnerid");
                        req.prepayId = result.getString("prepayid");
                        req.nonceStr = result.getString("noncestr");
                        req.timeStamp = result.getString("timestamp");
                        // The package value is a fixed constant rather than a field from the
                        // server response.
                        req.packageValue = "Sign=WXPay";
                        req.sign = result.getString("sign");
                        req.extData = "app data";
                        // Hands the request to the WeChat app through the shared API instance; the
                        // payment result does not come back through this method.
                        ControlActivity.api.sendReq(req);
                    } else {
                        Toast.makeText(OpenMemeberActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    Toast.makeText(OpenMemeberActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    public void doAlipay(int id) {//支付宝订单支付
        Map<String, Object> newMap = new HashMap<>();
        newMap.put("id", id);
        NetUtil.post(OpenMemeberActivity.this, DataInfo.URL + "user/member/open/aliPay", newMap, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    int code = jsonObject.getInteger("code");
                    if (code == 200) {
                        JSONObject data1 = jsonObject.getJSONObject("data");
                        // payInfo is the signed order string, passed unchanged to the Alipay SDK.
                        String payInfo = data1.getString("result");
                        //后台下单成功
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // payV2 blocks until the Alipay flow ends, so it runs on a new
                                // thread; true asks the SDK to show its loading indicator.
                                PayTask alipay = new PayTask(OpenMemeberActivity.this);
                                Map<String, String> result = alipay.payV2(payInfo, true);
                                Message msg = new Message();
                                msg.what = ALIPAY_PAY;
                                msg.obj = result;
                                // The result goes back through mHandler so the toast, event
                                // posting and finish happen off the worker thread.
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        Toast.makeText(OpenMemeberActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    Toast.makeText(OpenMemeberActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case ALIPAY_PAY://支付宝支付完成
                    // msg.obj is the status map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the stored red packets are reposted with flag true.
                        EventBus.getDefault().post(new NewMemeberCouponBean(redpacketsBeanList, true));
                        // The success case posts NewMemeberCouponBean directly and then PayEvent;
                        // this activity unregisters first so its own PayEvent subscriber does not
                        // post NewMemeberCouponBean a second time.
                        EventBus.getDefault().unregister(OpenMemeberActivity.this);
                        EventBus.getDefault().post(new PayEvent(true));
                        // The activity closes here directly because its own PayEvent subscriber no
                        // longer runs after the unregister.
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(OpenMemeberActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new PayCanelEvent(true));
                    }
                    break;

                default:
                    break;
            }
        }
    };
}
