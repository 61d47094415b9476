/*
 * Lets the user pick a recharge plan and pay for it. onCreate registers with EventBus and loads
 * plans from recharge/plan/list into a GridView; tapping a cell updates the shared payId field and
 * the shown amount. The submit button opens a bottom sheet whose confirm button sets the shared
 * paytype field, then doSubmit posts payId and paytype to recharge/balance/do. A success reply
 * either starts an Alipay payment on a worker thread or sends a WeChat PayReq. Alipay results
 * return to mHandler on the main thread, and any PayEvent with flag true closes the screen.
 */
package com.talbedor.app.newrecharge;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.PayResult;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRechargeActivity extends BaseActivity {
    private GridView listview;
    private TextView money;
    private TextView submit;
    private TextView ruleTv;
    /**
     * Payment type code that doSubmit sends as "type"; the sheet's confirm button overwrites it
     * before each doSubmit call, so the initial "1" is never sent unchanged from an earlier state.
     */
    private String paytype = "1";
    /**
     * Set to plan 0's id when the plans load and replaced on every grid tap; doSubmit sends it as
     * "id".
     */
    private int payId;  // 充值方案ID
    /**
     * Kept as a field so the close button's listener, created after the sheet is shown, can
     * dismiss that same dialog.
     */
    private Dialog dialogPayways;

    /**
     * Left empty; this screen sets its layout and views in onCreate.
     */
    @Override
    public void initLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recharge);
        TextView titleTv=(TextView)findViewById(R.id.titleTv);
        LinearLayout layTitle=(LinearLayout)findViewById(R.id.layTitle);
        ImageView ivBack=(ImageView)findViewById(R.id.ivBack);
        setBaseTitle("余额充值",titleTv,layTitle,ivBack);
        // Paired with the unregister in onDestroy; while registered, onEventMainThread receives
        // every posted PayEvent.
        EventBus.getDefault().register(this);
        // initView runs before the plan request so listview, money and ruleTv are bound before the
        // request's callback writes to them.
        initView();
        //获取充值方案列表
        getRechargeScheme();
    }

    private void initView() {
        listview = (GridView) findViewById(R.id.list);
        money = (TextView) findViewById(R.id.money);
        ruleTv=(TextView)findViewById(R.id.ruleTv);
        submit = (TextView) findViewById(R.id.submit);
        // This button is the only way into a payment; it opens the payment-method sheet.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWays();
            }
        });
    }

    /**
     * 获取充值方案列表
     */
    public void getRechargeScheme() {
        // The plan list request sends an empty parameter map.
        final HashMap<String, Object> map = new HashMap<>();
        NetUtil.post(MyRechargeActivity.this, DataInfo.URL + "recharge/plan/list", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    RechargeSchemeBean bean = new Gson().fromJson(result, RechargeSchemeBean.class);
                    // Code 200 means success; any other code shows the server's msg as a toast and
                    // leaves the grid empty.
                    if (bean.getCode() == 200) {
                        final List<RechargeSchemeBean.DataBean.RechargePlanDtosBean> list = bean.getData().getRechargePlanDtos();
                        final RechargeSchamaAdapter adapter = new RechargeSchamaAdapter(list, MyRechargeActivity.this);
                        listview.setAdapter(adapter);
                        // Plan 0 is preselected so money and payId agree with the adapter, whose
                        // selectedPosition also starts at 0.
                        money.setText(list.get(0).getRechargeMoney() + "");
                        payId = list.get(0).getId();
                        // The listener captures this list and adapter, so a tap at position 2
                        // highlights cell 2, redraws the grid and copies plan 2's amount and id
                        // into money and payId.
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                adapter.setSelectedPosition(position);
                                adapter.notifyDataSetChanged();
                                money.setText(list.get(position).getRechargeMoney() + "");
                                payId = list.get(position).getId();
                            }
                        });
                        // The rule text comes from the same response as the plan list.
                        ruleTv.setText(bean.getData().getRule());
                    } else {
                        Toast.makeText(MyRechargeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                ToastShowImg.showText(MyRechargeActivity.this, "服务器请求失败，请稍后重试！");
            }

            @Override
            public void nologin(String str) {
                super.nologin(str);
                ToastShowImg.showText(MyRechargeActivity.this, "请登录！", ToastShowImg.TYPE_KULIAN);
                // A not-logged-in reply closes this screen after the toast.
                finish();
            }
        });
    }

    /**
     * 选择支付方式
     */
    public void payWays() {
        try {
            // The sheet is inflated anew on every submit press, so no radio state carries over
            // from an earlier opening.
            View v = LayoutInflater.from(this).inflate(R.layout.layout_payways, null);
            LinearLayout laywechatpay = (LinearLayout) v.findViewById(R.id.laywechatpay);
            LinearLayout layzhifubaopay = (LinearLayout) v.findViewById(R.id.layzhifubaopay);
            final LinearLayout laybalance = (LinearLayout) v.findViewById(R.id.laybalance);
            laybalance.setVisibility(View.GONE);
            final RadioButton radiowechat = (RadioButton) v.findViewById(R.id.radiowechat);
            final RadioButton radiozhifubao = (RadioButton) v.findViewById(R.id.radiozhifubao);
            final RadioButton radiobalance = (RadioButton) v.findViewById(R.id.radiobalance);
            final TextView submitBtn = (TextView) v.findViewById(R.id.tvSubmit);
            ImageView closeBtn = (ImageView) v.findViewById(R.id.ivClose);
            TextView priceTv = (TextView) v.findViewById(R.id.tvPrice);
            TextView moneyTv = (TextView) v.findViewById(R.id.tvmoney);
            // The price shown is the current money text, that is, the plan last selected in the
            // grid.
            priceTv.setText(money.getText().toString().trim() + "");
            moneyTv.setText("余额：" + DataInfo.money + "元");
            if (Double.valueOf(DataInfo.money) == 0) {
                radiobalance.setEnabled(false);
            } else {
                laybalance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        radiowechat.setChecked(false);
                        radiozhifubao.setChecked(false);
                        radiobalance.setChecked(true);
                    }
                });
            }
            // The dialog is stored before the close listener is attached; the listener reads
            // dialogPayways when tapped.
            dialogPayways = DialogUIUtils.showCustomBottomAlert(this, v).show();
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUIUtils.dismiss(dialogPayways);
                }
            });

            // Each row click checks its own radio and clears the other two, so at most one of the
            // three radios is checked at a time.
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
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked radios map to paytype in this order: WeChat "1", Alipay "0", balance
                    // "3"; with none checked it shows a toast and returns without calling
                    // doSubmit.
                    if (radiowechat.isChecked() == true) {
                        paytype = "1";
                    } else if (radiozhifubao.isChecked() == true) {
                        paytype = "0";
                    } else if (radiobalance.isChecked() == true) {
                        paytype = "3";
                    } else {
                        Toast.makeText(MyRechargeActivity.this, "请选择支付方式！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    doSubmit();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付接口
     */
    public void doSubmit() {
        // The order request is built from the shared fields: id is the chosen plan, type the
        // payment code, and payBalanceType is always "0".
        final HashMap<String, Object> map = new HashMap<>();
        map.put("id", payId);
        map.put("type", paytype);
        map.put("payBalanceType", "0");
        NetUtil.post(MyRechargeActivity.this, DataInfo.URL + "recharge/balance/do", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    final PayBean bean = new Gson().fromJson(result, PayBean.class);
                    // payInfo is read before the code check so that a reply with no data object
                    // gives null instead of throwing.
                    final String payInfo = bean.getData() != null ? bean.getData().getPayInfo() : null;
                    if (bean.getCode() == 200) {
                        // Only types "0" and "1" start a payment on the device; for any other
                        // type, such as "3", a 200 reply leads to no further step here.
                        if (paytype.equals("0")) {  //支付宝支付
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        // payV2 blocks until the Alipay flow ends, so it runs on a
                                        // new thread; its result map goes to mHandler as message
                                        // 1, and the UI work happens on the main thread.
                                        PayTask alipay = new PayTask(MyRechargeActivity.this);
                                        Map<String, String> result = alipay.payV2(payInfo, true);
                                        Log.i("msp", result.toString());

                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (paytype.equals("1")) {  //微信支付
                            // For WeChat, payInfo is itself a JSON string; PayWXBean parses it and
                            // its fields fill the PayReq one for one before the request is sent
                            // through SystemUtils.api.
                            PayWXBean payWXBean = new Gson().fromJson(payInfo, PayWXBean.class);
                            PayReq req = new PayReq();
                            req.appId = payWXBean.getAppid();
                            req.partnerId = payWXBean.getPartnerid();
                            req.prepayId = payWXBean.getPrepayid();
                            req.nonceStr = payWXBean.getNoncestr();
                            req.timeStamp = payWXBean.getTimestamp();
                            req.packageValue = payWXBean.getPack();
                            req.sign = payWXBean.getSign();
                            req.extData = "app data";
                            SystemUtils.api.sendReq(req);
                        }
                    } else {
                        Toast.makeText(MyRechargeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                ToastShowImg.showText(MyRechargeActivity.this, "服务器请求失败，请稍后重试！");
            }

            @Override
            public void nologin(String str) {
                super.nologin(str);
                ToastShowImg.showText(MyRechargeActivity.this, "请登录！", ToastShowImg.TYPE_KULIAN);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so EventBus holds no reference to this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for every posted PayEvent; only flag true finishes the screen, and
     * PayEvent(false) is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        if (event.flag) {
            finish();
        }
    }

    // 支付宝支付回调
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1, the code the Alipay thread sends, is handled; the Handler is created
            // with the activity on the main thread, so this code runs there.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(MyRechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // Posting PayEvent(true) tells every registered subscriber that the recharge
                    // succeeded.
                    EventBus.getDefault().post(new PayEvent(true));
                    finish();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // Statuses other than 9000 and 6001 show nothing and leave the screen open.
                    Toast.makeText(MyRechargeActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
}
