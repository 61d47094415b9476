/*
 * Runs the sign-in screen, which offers a phone number plus SMS code login against the backend or
 * a WeChat authorization request. Every path is blocked until the agreement radio button is
 * checked. onCreate sets up the WeChat API and EventBus, then initView binds the views and
 * listeners. onClick validates the input and dispatches to sendsms, doLogin or wxapi.sendReq,
 * filling the shared phone and sms fields just before each request reads them. A successful login
 * stores the returned id and token and finishes with RESULT_OK, and any UserInfoEvent posted on
 * the bus also closes the screen.
 */
package com.talbedor.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.agreement.AgreementActivity;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.UserInfoEvent;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.LogUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.activity.WebViewV3ActivityY;
import com.talbedor.app.v3.event.CartMessage;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText editphone;
    private EditText editsms;
    private TextView tvsms;
    private Button butLogin;
    private String phone,sms;
    private ImageView wechatlogin;
    /**
     * Static, so the API object created in onCreate is shared across instances and reachable as
     * LoginActivity.wxapi from other classes.
     */
    public static IWXAPI wxapi;
    private TextView ivBack;
    private RadioButton radioBtn;
    private RadioGroup radioGroup;
    /**
     * Remembers whether the previous tap left the agreement button checked, so the next tap can
     * uncheck it; a lone RadioButton never unchecks itself when tapped.
     */
    boolean isLoginChecked=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The same app id is used to create and to register the API object, and the sendReq call
        // in onClick relies on this registration having happened.
        wxapi= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layparent));
        // Registration must happen before a UserInfoEvent can reach onEventMainThread; it is
        // paired with unregister in onDestroy so the bus drops this activity when it goes away.
        EventBus.getDefault().register(this);
        initView();
        editphone.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // The button is highlighted only at exactly 11 characters, so 10 or 12 characters
                // show the gray style. This is appearance only, because onClick runs its own
                // length checks.
                if (s.length()==11)
                {
                    butLogin.setBackground(getResources().getDrawable(R.drawable.bg_but11));
                    butLogin.setTextColor(getResources().getColor(R.color.white));
                }
                else
                {
                    butLogin.setBackground(getResources().getDrawable(R.drawable.loginbg));
                    butLogin.setTextColor(getResources().getColor(R.color.gray8));
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initView()
    {

        tvsms=findViewById(R.id.tvsms);
        editphone=findViewById(R.id.editphone);
        editsms=findViewById(R.id.editsms);
        butLogin=findViewById(R.id.butLogin);
        wechatlogin=findViewById(R.id.wechatlogin);
        ivBack=findViewById(R.id.ivBack);
        radioGroup=findViewById(R.id.radioGroup);
        radioBtn=findViewById(R.id.radioBtn);

        // The RadioButton is already checked when this listener runs. On the first tap the flag is
        // false and the button is checked, so the flag becomes true. On the second tap the flag is
        // true, so the group is cleared and the flag resets, which makes the button act like a
        // checkbox.
        radioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoginChecked){
                    isLoginChecked=false;
                    radioGroup.clearCheck();
                }else if (radioBtn.isChecked()){
                    isLoginChecked=true;
                }
            }
        });
        radioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        TextView mContentTextView = (TextView)findViewById(R.id.tv_contnet);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Each span uses character indices into this text, with the end index excluded; changing
        // the wording means recomputing both index pairs below.
        String text="我已认真阅读并同意示例商城的《用户协议》、《隐私政策》";
        ClickableSpan click=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(LoginActivity.this, AgreementActivity.class);
                // The extra "title" is read by AgreementActivity; the privacy link below opens a
                // different activity with no extra.
                intent.putExtra("title","1");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.white));
                ds.setUnderlineText(false);      //去掉下划线
            }
        };
        // 《 sits at index 14 and 》 at 19, so the range 14 to 20 covers the first bracketed title.
        // 《 sits at 21 and 》 at 26, so 21 to 27 covers the second.
        builder.append(text);
        // 《用户协议》
        builder.setSpan(click,14,20,0);
        ClickableSpan click1=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(LoginActivity.this, WebViewV3ActivityY.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.white));
                ds.setUnderlineText(false);      //去掉下划线
            }
        };
        // 《隐私政策》
        builder.setSpan(click1,21,27,0);

        // Without LinkMovementMethod the ClickableSpans are still drawn, but taps never reach
        // their onClick.
        mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());   //设置可点击
        mContentTextView.setText(builder,TextView.BufferType.SPANNABLE);        //设置文本


        tvsms.setOnClickListener(this);
        butLogin.setOnClickListener(this);
        wechatlogin.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.tvsms:
                // The code, login and WeChat actions all share this agreement gate and return
                // early with a toast when the box is unchecked.
                if (!radioBtn.isChecked()){
                    Toast.makeText(LoginActivity.this,"请阅读并同意相关协议！",Toast.LENGTH_SHORT).show();
                    return;
                }
                phone=editphone.getText().toString().trim();
                if (TextUtils.isEmpty(phone))
                {
                    Toast.makeText(LoginActivity.this,"请输入手机号！",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only shorter numbers are rejected here, so input longer than 11 characters
                // passes.
                if (phone.length()<11)
                {
                    Toast.makeText(LoginActivity.this,"手机号输入错误！",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The constructor starts the timer and disables tvsms. The countdown therefore
                // runs the full 60 seconds whether sendsms succeeds or fails.
                countDownTimer countDownTimer=new countDownTimer(tvsms);
                sendsms();

                break;
            case R.id.butLogin:
                if (!radioBtn.isChecked()){
                    Toast.makeText(LoginActivity.this,"请阅读并同意相关协议！",Toast.LENGTH_SHORT).show();
                    return;
                }
                phone= editphone.getText().toString().trim();
                sms= editsms.getText().toString().trim();
                if (TextUtils.isEmpty(phone))
                {
                    Toast.makeText(LoginActivity.this,"请输入手机号！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (phone.length()<11)
                {
                    Toast.makeText(LoginActivity.this,"手机号输入错误！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(sms))
                {
                    Toast.makeText(LoginActivity.this,"请输入短信验证码！",Toast.LENGTH_SHORT).show();
                    return;
                }
                doLogin();
                // The keyboard is hidden right after the request is started, without waiting for
                // its response.
                DataInfo.hideSoftKey(this, butLogin);
                break;
            case R.id.wechatlogin:
                if (!radioBtn.isChecked()){
                    Toast.makeText(LoginActivity.this,"请阅读并同意相关协议！",Toast.LENGTH_SHORT).show();
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // WeChat returns this state value with the authorization response, so the receiver
                // can match the reply to this request.
                req.state = "tcxg_login";
                wxapi.sendReq(req);
                break;
            case R.id.ivBack:
                LoginActivity.this.finish();
                DataInfo.hideSoftKey(this, ivBack);
                break;
        }
    }
    /**
     * Counts down for 60 seconds in one-second ticks, keeping the given view unclickable until
     * onFinish. The constructor casts its argument to TextView, so any other type throws
     * ClassCastException.
     */
    public class countDownTimer<T> extends CountDownTimer {
        private TextView mTextView;
        public countDownTimer(T t) {
            super(60000,1000);
            mTextView = (TextView)t;
            mTextView.setClickable(false);
            start();

        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remainder, so for example 59400 ms left shows "59秒".
            mTextView.setText(String.format("%s秒", millisUntilFinished / 1000));
        }
        @Override
        public void onFinish() {
            mTextView.setText("获取验证码");
            mTextView.setClickable(true);
        }

    }

    public void sendsms()
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tel",phone);
        HttpMoths.getIntance().startServerRequest("/user/user/sendsms",params).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String str) {

            }

            @Override
            public void onFailed(String str) {
                Toast toast = Toast.makeText(LoginActivity.this, "短信发送失败，请稍后发送！", Toast.LENGTH_SHORT);
                toast.show();

            }

            @Override
            public void onError() {
                Toast toast = Toast.makeText(LoginActivity.this, "短信发送失败，请稍后发送！", Toast.LENGTH_SHORT);
                toast.show();

            }

            @Override
            public void onResponse(String str, int code, String msg) {
                // Only code 200 counts as sent; any other code shows the server message, and msg +
                // "" prints "null" when the message is null.
                if (code == 200) {
                    Toast toast = Toast.makeText(LoginActivity.this, "验证码发送成功！", Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(LoginActivity.this, msg + "", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

    }
    public void doLogin()
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("smscode",sms);
        params.put("tel", phone);
        HttpMoths.getIntance().startServerRequest("/user/user/login",params).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String str) {

            }

            @Override
            public void onFailed(String str) {
                Toast toast = Toast.makeText(LoginActivity.this, "登录失败，请重试！", Toast.LENGTH_SHORT);
                toast.show();
            }

            @Override
            public void onError() {
                Toast toast = Toast.makeText(LoginActivity.this, "登录失败，请重试！", Toast.LENGTH_SHORT);
                toast.show();
            }

            @Override
            public void onResponse(String str, int code, String msg) {
                LogUtils.i("json wc",code+msg);
                // On code 200 the token is marked valid and a CartMessage is posted before the
                // response body is parsed and saved.
                if (code == 200) {
                    GlobalVariable.TOKEN_VALID = true;
                    Log.i("ssssssssssss",GlobalVariable.TOKEN_VALID+"");
                    EventBus.getDefault().post(new CartMessage());
                    // The id and the token are each saved only if present under "data", and a
                    // missing "data" key saves nothing while still finishing as a success.
                    JSONObject jsonObject = JSONObject.parseObject(str);
                    if(jsonObject.containsKey("data")){
                        JSONObject data = jsonObject.getJSONObject("data");
                        if(data.containsKey("id")){
                            String user_id=data.getString("id");
                            SpUtil.putString(LoginActivity.this,"user_id",user_id);
                        }
                        if(data.containsKey("token")){
                            String user_token=data.getString("token");
                            SpUtil.putString(LoginActivity.this,"user_token",user_token);
                        }

                    }

                    // RESULT_OK tells a caller that started this screen for a result that login
                    // succeeded; failures leave the screen open with a toast.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this,msg+"" ,Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Delivered on the main thread, so finish is called there; any posted UserInfoEvent closes the
     * screen, whichever login path produced it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoEvent event) {
        finish();
    }
    /**
     * Hides the keyboard of whichever view holds focus and does nothing when no view is focused.
     * HIDE_NOT_ALWAYS leaves a keyboard up if it was shown with SHOW_FORCED.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }
}
