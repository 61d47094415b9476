/*
 * Runs a login screen that signs a user in either with phone and password or with phone and an SMS
 * code, and it also sends a third-party SendAuth request. initView builds four slide animations,
 * looks up the views and routes their clicks to onClick. onClick validates the input and calls
 * sendsms or doLogin. isNeedCode records which panel is showing, and it decides both which field
 * is required and which parameters doLogin sends. A successful login copies the user data into
 * DataInfo's static fields, posts a sticky UserInfo event and finishes. A UserInfoEvent that
 * carries a name also closes the screen.
 */
package com.talbedor.app.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.R;
import com.talbedor.app.event.BindPhoneEvent;
import com.talbedor.app.event.UserInfo;
import com.talbedor.app.event.UserInfoEvent;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.model.UserInfoModel;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.SignUtils;
import com.talbedor.app.utils.StatusBarUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginNewActivity extends Activity implements View.OnClickListener {

    /**
     * 返回
     */
    private ImageView ivBack;

    /**
     * 输入手机号
     */
    private EditText editphone;

    /**
     * 输入密码
     */
    private EditText editpass;

    /**
     * 切换明码密码
     */
    private ToggleButton togglePwd;

    /**
     * 忘记密码
     */
    private TextView tvForgetPass;

    /**
     * 登录
     */
    private Button butLogin;

    /**
     * 注册
     */
    private TextView tvRegister;

    /**
     * 输入验证码
     */
    private EditText editcode;

    /**
     * 切换验证码登录
     */
    private TextView tvcodelogin;

    /**
     * 获取验证码
     */
    private TextView tvgetcode;

    /**
     * 微信登录
     */
    private ImageView wechatlogin;
    /**
     * phone, pass and code are read from the inputs in onClick; sendsms and doLogin use these
     * fields later and do not read the views again.
     */
    private String phone;
    private String pass;
    private String code;
    private LinearLayout layCode;
    private LinearLayout layPass;
    /**
     * false while the password panel shows and true while the SMS code panel shows; only the
     * tvcodelogin click changes it.
     */
    private Boolean isNeedCode = false;
    /**
     * Each animation slides its panel sideways by one full width of the panel over 500 ms, and the
     * two animations used together move in the same direction.
     */
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    private TranslateAnimation mShowAction2;
    private TranslateAnimation mHiddenAction2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        // Registering lets the UserInfoEvent and BindPhoneEvent handlers receive events until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layTitle));
        initView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initView() {

        // X moves from 1.0 to 0.0 of the view's own width, so the code panel enters from the
        // right.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);

        // X moves from 0.0 to -1.0, so the password panel leaves to the left while the code panel
        // comes in.
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);

        // X moves from -1.0 to 0.0, so on switching back the password panel returns from the left.
        mShowAction2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction2.setDuration(500);

        // X moves from 0.0 to 1.0, so the code panel leaves to the right, the reverse of
        // mShowAction.
        mHiddenAction2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction2.setDuration(500);

        ivBack = (ImageView) findViewById(R.id.ivBack);
        editphone = (EditText) findViewById(R.id.editphone);
        editpass = (EditText) findViewById(R.id.editpass);
        togglePwd = (ToggleButton) findViewById(R.id.togglePwd);
        tvForgetPass = (TextView) findViewById(R.id.tvForgetPass);
        butLogin = (Button) findViewById(R.id.butLogin);
        tvRegister = (TextView) findViewById(R.id.tvRegister);
        tvcodelogin = (TextView) findViewById(R.id.tvcodelogin);
        wechatlogin = (ImageView) findViewById(R.id.wechatlogin);
        layCode = (LinearLayout) findViewById(R.id.layCode);
        layPass = (LinearLayout) findViewById(R.id.layPass);
        editcode = (EditText) findViewById(R.id.editcode);
        tvgetcode = (TextView) findViewById(R.id.tvgetcode);
        ivBack.setOnClickListener(this);
        tvForgetPass.setOnClickListener(this);
        butLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvcodelogin.setOnClickListener(this);
        wechatlogin.setOnClickListener(this);
        tvgetcode.setOnClickListener(this);
        // When checked the password shows as plain text, and when unchecked it is masked; only the
        // display changes, not the entered text.
        togglePwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                editpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                editpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvgetcode:
                // Kept in the field because sendsms reads phone instead of taking it as an
                // argument.
                phone = editphone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                }else if(phone.length()<11) {
                    Toast.makeText(this, "手机号输入错误！", Toast.LENGTH_SHORT).show();
                }else {
                    // The countDownTimer is built with the get-code view and this activity and is
                    // not kept in a field; the SMS request is sent right after it.
                    new countDownTimer<>(tvgetcode,this);
                    sendsms();
                }
                break;
            case R.id.tvcodelogin:
                // Both inputs are cleared on every switch, so text typed in one mode is never sent
                // in the other.
                editpass.setText("");
                editcode.setText("");
                if (!isNeedCode) {
                    // Switching from password to code slides the password panel out to the left
                    // and the code panel in from the right, and the link text changes to offer the
                    // other mode.
                    layPass.startAnimation(mHiddenAction);
                    layPass.setVisibility(View.GONE);
                    layCode.startAnimation(mShowAction);
                    layCode.setVisibility(View.VISIBLE);
                    isNeedCode=true;
                    tvcodelogin.setText("账号密码登录");
                } else {
                    layPass.startAnimation(mShowAction2);
                    layPass.setVisibility(View.VISIBLE);
                    layCode.startAnimation(mHiddenAction2);
                    layCode.setVisibility(View.GONE);
                    isNeedCode=false;
                    tvcodelogin.setText("手机验证码登录");
                }
                break;
            case R.id.wechatlogin: {
                // scope and state are fixed strings. The return value of sendReq is not checked,
                // and an exception from it is only logged.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                try {
                    ControlActivity.api.sendReq(req);
                } catch (Exception e) {
                    Log.d("", e.getMessage());
                }

                break;
            }

            case R.id.butLogin:
                // All three inputs are read on every login tap, but only the one that matches
                // isNeedCode is checked and sent.
                phone = editphone.getText().toString().trim();
                pass = editpass.getText().toString().trim();
                code = editcode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                }else if (phone.length()<11){
                    Toast.makeText(this, "手机号输入错误！", Toast.LENGTH_SHORT).show();
                }else{
                    // Password mode needs a password and code mode needs a code; if the needed one
                    // is empty, a toast shows and the method returns before doLogin.
                    if (!isNeedCode) {
                        if (TextUtils.isEmpty(pass)) {
                            Toast.makeText(this, "请输入密码！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }else {
                        if (TextUtils.isEmpty(code)) {
                            Toast.makeText(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    doLogin();
                }
                break;
        }
    }

    public void doLogin() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Password login sends loginname, type 0 and the encrypted password, and code login sends
        // type 1, tel and the SMS code, so type tells the two modes apart.
        if (!isNeedCode) {
            params.put("loginname", phone);
            params.put("type",0);
            params.put("password", "" + encryptByPublic(pass));
        } else {
            params.put("type",1);
            params.put("tel", phone);
            params.put("code", code);
        }

        NetUtil.postJson(this, DataInfo.URL + "login/login", params, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DataReturnModel<Object>>() {
                    }.getType();
                    // Object is the data type here, so this first parse reads only error, msg and
                    // the raw data value.
                    DataReturnModel data = gson.fromJson(result, type);
                    if (data == null) {
                        return;
                    }
                    // error holds the status: 200 logs the user in, 204 shows the
                    // wrong-credentials toast, and any other value shows the server's msg.
                    if (data.error == 200) {
                        //登录成功
                        String resultData = (String) data.data;
                        Type type2 = new TypeToken<UserInfoModel>() {
                        }.getType();
                        UserInfoModel user = gson.fromJson(resultData, type2);
                        // These static fields hold the session for the rest of the app, and each
                        // successful login overwrites all of them.
                        DataInfo.token = user.token;
                        DataInfo.userId = user.userId;
                        DataInfo.tel = user.tel;
                        DataInfo.logo = user.logo;
                        DataInfo.name = user.name;
                        DataInfo.money = user.money;
                        DataInfo.availableNum = user.availableNum;
                        DataInfo.shopBalance = user.shopBalance;
                        DataInfo.uuid = user.uuid;
                        // Posted sticky, so a subscriber that registers after this activity has
                        // finished still receives it.
                        EventBus.getDefault().postSticky(new UserInfo());

                        Toast.makeText(LoginNewActivity.this, "登录成功！", Toast.LENGTH_SHORT).show();
                        finish();

                    } else if (data.error == 204) {
                        Toast.makeText(LoginNewActivity.this, "用户名或密码错误！", Toast.LENGTH_SHORT).show();
                    } else {

                        Toast.makeText(LoginNewActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Parsing errors and cast errors end up here with the same message as a
                    // network error.
                    String err = "服务器请求失败，请稍后重试！";
                    Toast.makeText(LoginNewActivity.this, err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                String err = "服务器请求失败，请稍后重试！";
                Toast.makeText(LoginNewActivity.this, err, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 加载用户信息
     */
    public void getUser_2() {
        // Calls login/loadUser with no parameters and handles the reply like doLogin, but copies
        // only token through availableNum and leaves shopBalance and uuid as they were; it posts
        // no event and shows no success toast.
        HashMap<String, Object> params = new HashMap<String, Object>();
        NetUtil.postJson(this, DataInfo.URL + "login/loadUser", params, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {

                    Gson gson = new Gson();
                    Type type = new TypeToken<DataReturnModel<Object>>() {
                    }.getType();
                    DataReturnModel data = gson.fromJson(result, type);
                    if (data == null) {
                        return;
                    }
                    if (data.error == 200) {

                        // Same double parse as doLogin: the data value is a JSON string that holds
                        // the user.
                        String resultData = (String) data.data;
                        Type type2 = new TypeToken<UserInfoModel>() {
                        }.getType();
                        UserInfoModel user = gson.fromJson(resultData, type2);

                        DataInfo.token = user.token;
                        DataInfo.userId = user.userId;
                        DataInfo.tel = user.tel;
                        DataInfo.logo = user.logo;
                        DataInfo.name = user.name;
                        DataInfo.money = user.money;
                        DataInfo.availableNum = user.availableNum;
                        finish();

                    } else {
                        Toast.makeText(LoginNewActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                    String err = "服务器请求失败，请稍后重试！";
                    Toast.makeText(LoginNewActivity.this, err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                String err = "服务器请求失败，请稍后重试！";
                Toast.makeText(LoginNewActivity.this, err, Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void sendsms() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Uses the phone field that onClick set and checked; type is the fixed value 10001.
        params.put("tel", phone);
        params.put("type", 10001);
        NetUtil.postJson(this, DataInfo.URL + "common/sendSms", params, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    Gson gson = new Gson();
                    // The raw DataReturnModel is enough here because only error and msg are read.
                    Type type = new TypeToken<DataReturnModel>() {
                    }.getType();
                    DataReturnModel data = gson.fromJson(result, type);
                    if (data == null) {
                        return;
                    }
                    if (data.error == 200) {
                        Toast.makeText(LoginNewActivity.this, "验证码已发送！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(LoginNewActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    String err = "服务器请求失败，请稍后重试！";
                    Toast.makeText(LoginNewActivity.this, err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                String err = "服务器请求失败，请稍后重试！";
                Toast.makeText(LoginNewActivity.this, err, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Encrypts the password's bytes, taken in the platform default charset, with the key that
     * SignUtils loads from the embedded string. It prints the stack trace and returns null if
     * loading or encrypting throws.
     */
    private String encryptByPublic(String pass) {
        String pass_ = null;
        try {
            pass_ = SignUtils.encrypt(SignUtils.loadPublicKeyByStr("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCkZAJ2HZcKCQzMceXaLpgQRefVqptFre1ngHjjU/keNRloZiZfFHqD2X0caDfWd8MAernUMlmhcMO5a9Il8z8v5FHUI08dC+s5QazaiLCTjY9o5Zo9EaN+sKnQCNrBBXqiq3nvuC0ZpM4gagLbcoGnaSxGVLY6UgFX4dbysn6DiwIDAQAB"), pass.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pass_;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoEvent event) {
        // Only an event with a non-empty name closes the screen; an empty or null name leaves it
        // open.
        if (!TextUtils.isEmpty(event.name)) {
            finish();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindPhoneEvent event) {

    }
}
