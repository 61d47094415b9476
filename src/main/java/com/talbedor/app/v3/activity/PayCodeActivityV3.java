/*
 * Shows a balance payment code screen. onCreate reads the pay type from the intent, raises the
 * window brightness and requests a code from "/user/personal/encode/authcode". It fills the
 * balance, the code text, and the QR and barcode images from the base64 fields of the reply. The
 * code text is kept in paymsg, which the polling runnable sends to
 * "/user/order/balance/pay/notify" once a second while the activity is resumed. When a poll reply
 * has code 200 and data, the screen switches to a result view with the paid amount and a button
 * that closes the activity.
 */
package com.talbedor.app.v3.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.bean.model.PayCodeModel;

import java.util.HashMap;

public class PayCodeActivityV3 extends BaseV3Activity {

    /**
     * Read from the PAY_TYPE extra. 0 means the extra is missing and stops setup; 1 and 2 choose
     * the hint text and are sent as the payBalanceType string.
     */
    int payType = 0;
    public static final String PAY_TYPE = "pay_type";
    Unbinder bind;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.ivBarCode)
    ImageView ivBarCode;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tvCodeNum)
    TextView tvCodeNum;
    @BindView(R.id.tvBargainprice)
    TextView tvBargainprice;

    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.paymoney)
    TextView paymoney;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.layout_notice)
    ConstraintLayout layoutNotice;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, which is the
     * main thread, so the runnable and the views it touches run there.
     */
    private Handler handler = new Handler();
    /**
     * Stays null until the encode reply sets it, and each poll sends whatever value it holds at
     * that moment.
     */
    private String paymsg;
    /**
     * Reposts itself after every poll, giving one notify request per second until onPause removes
     * it. It does not wait for the previous request to finish.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            paycodenotice();
            handler.postDelayed(this, 1000);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_received);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.toolbar));
        bind = ButterKnife.bind(this);

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Window brightness runs from 0 to 1, so 1 is full brightness, and the override applies
        // only to this window.
        params.screenBrightness = 1;
        this.getWindow().setAttributes(params);
        toolbarTitle.setText("付款码");


        if (getIntent() != null) {
            payType = getIntent().getIntExtra(PAY_TYPE, 0);
        }
        // With no type, the activity shows a toast and returns before any request, so paymsg stays
        // null while onResume still starts polling.
        if (payType == 0) {
            Toast.makeText(this, "二维码加载失败", Toast.LENGTH_SHORT).show();
            return;
        } else if (payType == 1) {
            hint.setText("通用余额付款码");
        } else if (payType == 2) {
            hint.setText("门店余额付款码");
        }
        // onFailed, onError and onResponse each dismiss this dialog; onSuccess does not.
        if (getProcessDialog() != null)
            getProcessDialog().show();

        HashMap<String, Object> params1 = new HashMap<>();

        params1.put("payBalanceType", String.valueOf(payType));
        HttpMoths.getIntance().startServerRequest("/user/personal/encode/authcode", params1)
                .subscribe(new BaseServer() {
                    @Override
                    public void onFailed(String s) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onResponse(String msg, int stateCode, String info) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();

                        // Only a 200 state parses msg, as JSON of a DataReturnModel wrapping a
                        // PayCodeModel.
                        if (stateCode == 200) {

                            DataReturnModel<PayCodeModel> model = JSON.parseObject(msg, new TypeReference<DataReturnModel<PayCodeModel>>() {
                            });
                            PayCodeModel data = model.data;
                            if (!TextUtils.isEmpty("" + data.getBalance())) {
                                tvBargainprice.setText("¥" + data.getBalance());
                            }
                            if (data.getMsg() != null) {
                                paymsg = data.getMsg();
                                tvCodeNum.setText(data.getMsg());
                            }
                            // Any exception here is caught and dropped, including the
                            // StringIndexOutOfBoundsException a string under 22 characters would
                            // cause and bad base64. The image views keep whatever they showed
                            // before.
                            try {
                                // skip the data-URI prefix before decoding
                                if (!TextUtils.isEmpty(data.getTwoCode())) {
                                    ivQrCode.setImageBitmap(base64ToBitmap(data.getTwoCode().substring(22)));
                                }
                                if (!TextUtils.isEmpty(data.getBarCode())) {
                                    ivBarCode.setImageBitmap(base64ToBitmap(data.getBarCode().substring(22)));
                                }
                            } catch (Exception e) {

                            }

                        }

                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                });

    }

    /**
     * Removing first leaves at most one pending runnable, even if onResume runs twice without
     * onPause. The first poll fires one second after resuming.
     */
    @Override
    protected void onResume() {
        super.onResume();
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    /**
     * No notify requests or UI updates happen while the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Base64.DEFAULT tolerates line breaks, and decode throws IllegalArgumentException on bad
     * input. decodeByteArray returns null when the bytes are not an image.
     */
    public Bitmap base64ToBitmap(String base64ToBitmap) {
        byte[] byteArray = Base64.decode(base64ToBitmap, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }

    //查询余额通知订单
    public void paycodenotice() {
        // Sends the current paymsg as authCode. Only onSuccess acts on the result; the other three
        // callbacks are empty, so any other outcome leaves the screen as it is until the next
        // poll.
        HashMap<String, Object> params1 = new HashMap<>();

        params1.put("authCode", paymsg);
        HttpMoths.getIntance().startServerRequest("/user/order/balance/pay/notify", params1)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String msg, int stateCode, String info) {

                    }

                    @Override
                    public void onFailed(String s) {

                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onSuccess(String s) {
                        DataReturnModel<PayCodeModel> model = JSON.parseObject(s, new TypeReference<DataReturnModel<PayCodeModel>>() {
                        });
                        // A code of 200 with non-null data is taken as the payment having gone
                        // through.
                        if (model.getCode() == 200) {
                            PayCodeModel mode1 = model.data;
                            if (mode1 != null) {
                                double mode = mode1.getPayMoney();
                                // The amount is written only when positive, so a reply of 12.5
                                // shows "12.5", while 0 leaves paymoney's layout text in place.
                                if (mode > 0) {
                                    paymoney.setText(mode + "");
                                }
                                // Polling keeps running after this switch, and each later success
                                // repeats these steps and replaces the click listener.
                                toolbarTitle.setText("支付结果");
                                layoutNotice.setVisibility(View.VISIBLE);
                                complete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            }
                        }

                    }
                });
    }
}
