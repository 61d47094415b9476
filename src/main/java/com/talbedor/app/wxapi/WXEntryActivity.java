/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. An intent it cannot
 * handle closes the screen. onResp starts wxLogin only for a successful auth answer carrying the
 * expected state. wxLogin then posts the code and, depending on the answer, either stores id and
 * token and posts events, or opens BindTelActivity with the parsed profile.
 */
package com.talbedor.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talbedor.app.BindTelActivity;
import com.talbedor.app.bean.LoginBeanV3;
import com.talbedor.app.event.UserInfoEvent;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.ConstantVersion3;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.event.CartMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * WeChat's callback for sign-in and share (the SDK starts it by this name). A granted sign-in
 * started by LoginActivity (state "tcxg_login") sends WeChat's code to the login endpoint: a
 * known user comes back with id and token and is signed in; a new one comes back with the WeChat
 * profile (LoginBeanV3), which goes to BindTelActivity under "user_token" to bind a phone.
 * Every other answer just closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Must equal the state that the sign-in request was sent with; an auth answer carrying any
     * other state is not treated as a login.
     */
    private static final String LOGIN_STATE = "tcxg_login";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument asks the SDK to check the signature of the app calling back.
        api = WXAPIFactory.createWXAPI(this, ConstantVersion3.APP_ID, true);
        // handleIntent returns false for an intent that is not a WeChat callback; the screen has
        // nothing to show, so it closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this instance is reused for another callback, the new intent replaces the old one
        // and is handled exactly as in onCreate.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that WeChat sends to the app are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            // Both checks are needed: a failed auth, or an auth answer with another state, must
            // not start a login.
            if (authResp.errCode == BaseResp.ErrCode.ERR_OK && LOGIN_STATE.equals(authResp.state)) {
                wxLogin(authResp.code);
                // Returns without finishing, so the screen stays open until the login request
                // answers.
                return;
            }
            // Denied and cancelled auths get a toast; any other auth error closes without a
            // message.
            if (authResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED
                    || authResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "微信授权已取消", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    /**
     * Sends WeChat's one-time code to the login endpoint and follows its answer.
     */
    private void wxLogin(String code) {
        HashMap<String, Object> map = new HashMap<>();
        // WeChat's one-time code is the only parameter the login endpoint receives.
        map.put("code", code);
        HttpMoths.getIntance().startServerRequest(ConstantVersion3.USER_LOGIN_URL, map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String body) {
            }

            @Override
            public void onError() {
                Toast.makeText(WXEntryActivity.this, "登录失败，请重试！", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(WXEntryActivity.this, "登录失败，请重试！", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onResponse(String body, int code, String message) {
                // A 2xx code other than 200 shows the server's message and closes. A code outside
                // 2xx returns here without closing the screen.
                if (code != 200) {
                    if (code >= 200 && code < 300) {
                        Toast.makeText(WXEntryActivity.this, message + "", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    return;
                }
                // A body without a data object leaves data null; neither branch below runs, and
                // the screen just closes.
                JSONObject data = JSON.parseObject(body).getJSONObject("data");
                if (data != null && data.containsKey("token")) {
                    // Already bound to a phone: signed in like LoginActivity does.
                    if (data.containsKey("id")) {
                        // id is optional and stored only when present; token alone decides that
                        // the user is signed in.
                        SpUtil.putString(WXEntryActivity.this, "user_id", data.getString("id"));
                    }
                    SpUtil.putString(WXEntryActivity.this, "user_token", data.getString("token"));
                    // Marks the session as valid for other code that reads
                    // GlobalVariable.TOKEN_VALID.
                    GlobalVariable.TOKEN_VALID = true;
                    EventBus.getDefault().post(new CartMessage());
                    // The UserInfoEvent carries DataInfo's current static values, not fields taken
                    // from this response.
                    EventBus.getDefault().post(new UserInfoEvent(DataInfo.uuid, DataInfo.tel, DataInfo.name, DataInfo.money, "", false));
                } else if (data != null) {
                    // Every field of data is mapped onto LoginBeanV3 and passed to BindTelActivity
                    // under LOGIN_RESULT_BEAN.
                    LoginBeanV3 loginBeanV3 = data.toJavaObject(LoginBeanV3.class);
                    Intent intent = new Intent(WXEntryActivity.this, BindTelActivity.class);
                    intent.putExtra(ConstantVersion3.LOGIN_RESULT_BEAN, loginBeanV3);
                    startActivity(intent);
                }
                // Closes in both the signed-in and the bind-phone cases; when a phone must be
                // bound, BindTelActivity has already been started.
                finish();
            }
        });
    }
}
