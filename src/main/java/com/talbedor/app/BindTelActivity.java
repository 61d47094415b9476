/*
 * Collects a phone number and an SMS code, asks the server to send a code, and then binds the
 * phone to the account described by the LoginBeanV3 passed in the intent. Clicking the code label
 * validates the number, starts a 60-second lockout timer on that label and calls sendsms; the bind
 * button validates both inputs and calls doBindPhone. On a 200 reply the returned user id and
 * token are stored through SpUtil, the activity finishes with RESULT_OK and a UserInfoEvent is
 * posted. Leaving through the back key or the back icon goes through a confirmation dialog that
 * can finish with RESULT_CANCELED.
 */
package com.talbedor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.talbedor.app.bean.LoginBeanV3;
import com.talbedor.app.event.UserInfoEvent;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号码
 */
public class BindTelActivity extends Activity implements View.OnClickListener {
    private EditText editphone,editsms;
    private Button butBind;
    /**
     * phone and sms are re-read from the inputs on every click, so each request sends the values
     * validated in that same click.
     */
    private String phone,sms,openId;
    private TextView tvsms;
    private ImageView icBack;

    /**
     * Source of openid, picUrl, unionid and username for the bind request; openId above is read
     * from the intent, but the request takes openid from this bean.
     */
    private LoginBeanV3 loginBeanV3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindtel);
        openId = getIntent().getStringExtra("openId");
        initView();
        if(getIntent()!= null) {
            // Reads the serialized login data under the key user_token; doBindPhone dereferences
            // it, so binding needs this extra to be present.
            loginBeanV3 = (LoginBeanV3) getIntent().getSerializableExtra("user_token");
        }
        if(loginBeanV3 == null){

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听实体返回键事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key is consumed and shows the exit confirmation instead of closing
            // the screen directly.
            doDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        icBack = (ImageView) findViewById(R.id.icBack);
        editphone = (EditText) findViewById(R.id.editphone);
        editsms = (EditText) findViewById(R.id.editsms);
        tvsms = (TextView) findViewById(R.id.tvsms);
        butBind = (Button) findViewById(R.id.butBind);
        icBack.setOnClickListener(this);
        tvsms.setOnClickListener(this);
        butBind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.icBack:
                doDialog();
                break;
            case R.id.tvsms:
                // Only a minimum length is checked: "1380013" (7 characters) is rejected, while
                // any 11 or more characters pass.
                phone = editphone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastShowImg.showText(this,"请输入手机号！");
                }else if(phone.length()<11){
                    ToastShowImg.showText(this,"手机号输入错误！");
                }else{
                    // The timer disables and greys the label before the request is sent, so it
                    // stays locked for 60 seconds even if sending fails.
                    new countDownTimer<TextView>(tvsms);
                    sendsms();
                }
                break;
            case R.id.butBind:
                phone = editphone.getText().toString().trim();
                sms = editsms.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastShowImg.showText(this,"请输入手机号！");
                }else if(phone.length()<11){
                    ToastShowImg.showText(this,"手机号输入错误！");
                }
                else if(TextUtils.isEmpty(sms)){
                    ToastShowImg.showText(this,"请输入短信验证码！");
                }else{
                    doBindPhone();
                }
                break;
        }
    }

    public void doDialog(){
        DialogUIUtils.showAlert(this, "提 示", "必须绑定才能进行购物，否则登录失败！", "", "", "退出", "继续绑定", false, true, true, new DialogUIListener() {
            @Override
            public void onPositive() {
                // onPositive reports cancellation to the caller with RESULT_CANCELED and a state
                // extra of "cancel"; onNegative does nothing, so the user stays on this screen.
                Intent intent = new Intent();
                intent.putExtra("state","cancel");
                setResult(RESULT_CANCELED,intent);
                finish();
            }

            @Override
            public void onNegative() {
            }
        }).show();
    }

    /**
     * Posts the entered number to the SMS endpoint. A code of 200 in onResponse shows a success
     * toast and any other code shows the server's msg, while onFailed and onError show a generic
     * failure toast.
     */
    public void sendsms(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("tel",phone);
        HttpMoths.getIntance().startServerRequest("/user/user/sendsms",map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String respose) {
            }

            @Override
            public void onFailed(String msg) {
                Toast.makeText(BindTelActivity.this, "短信发送失败，请稍后发送！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                Toast.makeText(BindTelActivity.this, "短信发送失败，请稍后发送！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String respose, int code, String msg) {
                if (code == 200) {
                    Toast.makeText(BindTelActivity.this, "验证码发送成功！", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(BindTelActivity.this,""+msg,Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Sends the number, the code and the profile fields taken from loginBeanV3 to the binding
     * endpoint.
     */
    public void doBindPhone(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("tel",phone);
        map.put("code",sms);
        map.put("openid",loginBeanV3.getOpenid());
        map.put("picUrl",loginBeanV3.getPicUrl());
        map.put("unionid",loginBeanV3.getUnionid());
        map.put("username",loginBeanV3.getUsername());

        HttpMoths.getIntance().startServerRequest("/user/user/bindingtel",map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String respose) {
            }

            @Override
            public void onFailed(String msg) {
                Toast.makeText(BindTelActivity.this, "短信发送失败，请稍后发送！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                Toast.makeText(BindTelActivity.this, "短信发送失败，请稍后发送！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String respose, int code, String msg) {
                if (code == 200) {
                    Toast.makeText(BindTelActivity.this, "验证码发送成功！", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(BindTelActivity.this,""+msg,Toast.LENGTH_LONG).show();
                }
                // Only a 200 reply completes binding: data.id and data.token are saved under
                // user_id and user_token when present, then the activity finishes with RESULT_OK
                // and posts a UserInfoEvent built from the DataInfo fields with an empty string
                // and false.
                if(code == 200){
                    JSONObject object = JSONObject.parseObject(respose);
                    if(object.containsKey("data")){
                        JSONObject data = object.getJSONObject("data");
                        if(data.containsKey("id")) {
                            String user_id = data.getString("id");
                            SpUtil.putString(BindTelActivity.this,"user_id", user_id);
                        }
                        if(data.containsKey("token")){
                            String token = data.getString("token");
                            SpUtil.putString(BindTelActivity.this,"user_token",token);
                        }
                    }
                    setResult(RESULT_OK);
                    finish();
                    EventBus.getDefault().post(new UserInfoEvent(DataInfo.uuid,DataInfo.tel,DataInfo.name,DataInfo.money,"",false));
                }else{
                    Toast.makeText(BindTelActivity.this,""+msg,Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Countdown for the code label that runs 60,000 ms and ticks every 1,000 ms; the constructor
     * locks, greys and starts it, so creating an instance is all a caller has to do.
     */
    public class  countDownTimer<T> extends CountDownTimer{
        private TextView mTextView;
        public countDownTimer(T mTextView) {
            super(60*1000,1000);
            this.mTextView = (TextView) mTextView;
            this.mTextView.setClickable(false);
            this.mTextView.setBackgroundColor(ContextCompat.getColor(BindTelActivity.this,R.color.gray4));
            start();
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45,300 ms left shows "45秒".
            this.mTextView.setText(String.format("%s秒",millisUntilFinished / 1000));
        }
        @Override
        public void onFinish() {
            // When the minute ends the label text, green background and clickability are restored
            // so that a new code can be requested.
            this.mTextView.setText("获取验证码");
            this.mTextView.setBackgroundColor(ContextCompat.getColor(BindTelActivity.this,R.color.colorgreen1));
            this.mTextView.setClickable(true);
        }
    }
}
