/*
 * Shows a payment code for either the general balance or the store balance, based on the "name"
 * extra, and then waits for the merchant to charge it. onCreate sets the screen brightness, shows
 * the cached balance and calls loadData. loadData fetches base64 barcode and QR images plus an
 * auth code, displays them, stores the code and makes the first call to getResData. getResData
 * polls a notify endpoint with that code. Code 1103 or a network error schedules another poll 3
 * seconds later through mhandler. Code 200 or any other code opens PayResultActivity and finishes.
 * onDestroy drops any poll still queued.
 */
package com.talbedor.app.intentpage;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dou361.dialogui.DialogUIUtils;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.newrecharge.PayEvent;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 收付款码界面
 */
public class PayReceivedActivity extends BaseActivity {
    private LinearLayout layTitle;
    private ImageView ivBarCode;
    private TextView tvCodeNum;
    private ImageView ivQrCode;
    private String name;
    private TextView tvBargainprice;
    /**
     * Sent to the server as payBalanceType in loadData.
     */
    private String payBalanceType;//0通用余额  1门店余额
    /**
     * Used as the message what value both when scheduling a poll and when removing queued polls in
     * onDestroy, so the two must match.
     */
    private static final int payFlag=0;//付款结果轮询
    /**
     * Stays empty until loadData succeeds; getResData is only first called after this is set.
     */
    private String authCode="";
    private TextView hintTv,pyTv;

    /**
     * Created on the main thread, so each delayed payFlag message runs one poll request there.
     */
    Handler mhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==payFlag){
                getResData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_received);
        // name must be non-null; any value other than "通用" selects the store balance, type "1".
        name = getIntent().getStringExtra("name");
        pyTv = (TextView) findViewById(R.id.py);
        hintTv = (TextView) findViewById(R.id.hint);
        if (name.equals("通用")) {
            hintTv.setText("通用余额付款码");
            payBalanceType = "0";
            pyTv.setText("向商家付款，通用余额：");
        } else {
            hintTv.setText("门店余额付款码");
            pyTv.setText("向商家付款，门店余额：");
            payBalanceType = "1";
        }
        setBaseTitle("付款码", (TextView) findViewById(R.id.titleTv), (LinearLayout)
                findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));
        // Raises brightness for this window only; the system brightness setting is not changed.
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.screenBrightness= WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(lp);
        // initView must run before loadData because the success callback writes into the views it
        // looks up.
        initView();
        loadData();
    }

    @Override
    public void initLayout() {

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any queued poll so no new request starts after destroy; a request already in
        // flight can still call back.
        mhandler.removeMessages(payFlag);
    }

    private void initView() {
        layTitle = (LinearLayout) findViewById(R.id.layTitle);
        ivBarCode = (ImageView) findViewById(R.id.ivBarCode);
        tvCodeNum = (TextView) findViewById(R.id.tvCodeNum);
        ivQrCode = (ImageView) findViewById(R.id.ivQrCode);
        tvBargainprice = (TextView) findViewById(R.id.tvBargainprice);

        if (name.equals("通用")){
            // The general balance is shown as stored, while an empty or null store balance falls
            // back to ¥0.
            tvBargainprice.setText("¥"+ DataInfo.money);
        }else {
            if (!TextUtils.isEmpty(DataInfo.shopBalance)){
                tvBargainprice.setText("¥"+DataInfo.shopBalance);
            }else {
                tvBargainprice.setText("¥0");
            }
        }

    }

    /**
     * 获取数据
     */
    public void loadData() {
        // The dialog is dismissed in both the success and error callbacks.
        final Dialog diaMsg = DialogUIUtils.showLoading(this, "", false, true, false, false).show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("platform", "Android");
        map.put("payBalanceType", payBalanceType);
        NetUtil.post(this, DataInfo.URL + "user/pay/picture", map,
                new NetUtil.CallBack() {

                    @Override
                    public void success(String result) {
                        super.success(result);
                        DialogUIUtils.dismiss(diaMsg);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Only code "200" proceeds; the data field holds a JSON string that is
                            // parsed a second time.
                            if (jsonObject.getString("code").equals("200")) {
                                JSONObject jsonObjectData = new JSONObject
                                        (jsonObject.getString("data"));

                                String twoCode = jsonObjectData.getString("twoCode");
                                String auth_code = jsonObjectData.getString("value");
                                String barCode = jsonObjectData.getString("barCode");
                                ivBarCode.setImageBitmap(getImgFact(barCode));
                                ivQrCode.setImageBitmap(getImgFact(twoCode));
                                // The "value" field is shown as the code number and is also the
                                // authCode used for polling.
                                tvCodeNum.setText("" + auth_code);
                                authCode = auth_code;
                                // The first poll runs immediately; every later one goes through
                                // mhandler.
                                getResData();
                            } else {
                                // On any other code the server message is shown and polling never
                                // starts.
                                Toast.makeText(PayReceivedActivity.this,
                                        "" + jsonObject.getString("msg")
                                        , Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A missing key or a bad base64 string lands here: the error is logged
                            // and no codes are shown or polled.
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void error(String result) {
                        super.error(result);
                        // A network failure only closes the dialog and does not retry.
                        DialogUIUtils.dismiss(diaMsg);

                    }
                });
    }

    /**
     * Decodes the base64 text into bytes and then into an image; BitmapFactory returns null for
     * bytes it can't decode, which leaves the ImageView empty.
     */
    private Bitmap getImgFact(String barCode) {
        byte[] decodedString = Base64.decode(barCode, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        return decodedByte;
    }

    private int getCurrentBrightValue() {
        ContentResolver cr = getContentResolver();
        int defVal = 0;
        try {
            // Falls back to 255 when the setting is absent, and returns 0 if reading it throws.
            defVal = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS, 255);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return defVal;
    }


    /**
     * 获取支付结果
     */
    private  void getResData(){
        HashMap<String, Object> map = new HashMap<>();
        // Each poll sends only the auth code obtained in loadData.
        map.put("authCode", authCode);
        NetUtil.post(this, "https://cash.payhost.example/rest/third/order/pay/notify"
                , map, new NetUtil.CallBack() {
                    @Override
                    public void success(String data) {
                        super.success(data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.getString("code").equals("200")) {
                                // Subscribers are notified of success before payMoney is read, so
                                // they still get the event if that parse later fails.
                                EventBus.getDefault().post(new PayEvent(true));
                                JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                                String payMoney = jsonObject1.getString("payMoney");
                                Intent intent = new Intent();
                                intent.setClass(PayReceivedActivity.this, PayResultActivity.class);
                                intent.putExtra("payMoney", "" + payMoney);
                                intent.putExtra("isSuccess", true);
                                startActivity(intent);
                                finish();
                            }else if (jsonObject.getString("code").equals("1103")){
                                // 页面已关闭时不再继续轮询
                                if (!isFinishing()) {
                                    // Code 1103 means the payment is still pending, so another
                                    // round starts 3000 ms later, giving roughly one request every
                                    // 3 s plus network time.
                                    mhandler.sendEmptyMessageDelayed(payFlag,3000);
                                }
                            }else {
                                // Any code other than 200 or 1103 is final; the server msg is
                                // passed on as faildMsg.
                                Intent intent = new Intent();
                                intent.setClass(PayReceivedActivity.this, PayResultActivity.class);
                                intent.putExtra("faildMsg", "" + jsonObject.getString("msg"));
                                intent.putExtra("isSuccess", false);
                                startActivity(intent);
                                finish();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Malformed response JSON closes the screen with a toast instead of
                            // opening the result page.
                            ToastShowImg.showText(PayReceivedActivity.this, "付款失败，稍后重试", ToastShowImg.TYPE_FALSE);
                            finish();
                        }
                    }

                    @Override
                    public void error(String result) {
                        super.error(result);
                        if (!isFinishing()) {
                            // A network error retries on the same 3 s delay as 1103, for as long
                            // as the activity is not finishing.
                            mhandler.sendEmptyMessageDelayed(payFlag,3000);
                        }
                    }
                });
    }
}
