/*
 * Second step of a phone change: it checks a new number, requests an SMS code for it, then submits
 * the number and the code. onClick sends all three buttons through a fast-click check, and
 * checkedPhone validates the number for both the send and the confirm action. sendsms and
 * setNewTel each show the shared process dialog and dismiss it in every callback that ends the
 * request, on success and on failure. The countdown timer is kept in a field so onDestroy can stop
 * it.
 */
package com.talbedor.app.v3.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.event.UserReFresh;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改手机号第二步: the new number gets an SMS code (/user/user/sendsms, as in the first step),
 * and number and code go to /user/user/setNewTel. On success the new number is stored as
 * user_tel, a UserReFresh(true) closes the first step, and this screen closes.
 */
public class SettingModifyPhoneSecondActivityV3 extends BaseV3Activity implements View.OnClickListener {

    EditText edPhone;
    EditText edCode;
    TextView tvPhoneCode;
    TextView tvNext;
    /**
     * Null until the first code request, and replaced on each later one.
     */
    CountDownTimer codeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_modify_phone_second);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.info_toolbar));
        initView();
    }

    @Override
    public void initView() {
        edPhone = findViewById(R.id.ed_phone);
        edCode = findViewById(R.id.ed_code);
        tvPhoneCode = findViewById(R.id.tv_phone_code);
        tvNext = findViewById(R.id.tv_next);
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        tvPhoneCode.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden on every click, even one the fast-click check then drops.
        DataInfo.hideSoftKey(this, view);
        // When OnclickUtils.isFastClick2 returns false, the click is ignored entirely, the back
        // button included.
        if (!OnclickUtils.isFastClick2()) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_phone_code: // 发送验证码
                String phone = checkedPhone();
                if (phone != null) {
                    // The countdown starts before the request and is not stopped if sending fails,
                    // so a failed send still locks the button for 60 seconds.
                    startCodeTimer();
                    sendsms(phone);
                }
                break;
            case R.id.tv_next: // 确认修改
                // The number is checked again on confirm, because it may have been edited after
                // the code was sent.
                String phone2 = checkedPhone();
                if (phone2 == null) {
                    return;
                }
                String code = edCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请输入短信验证码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                setNewTel(phone2, code);
                break;
        }
    }

    /**
     * The typed number, or null (after a toast) when it is empty or shorter than 11 characters.
     */
    private String checkedPhone() {
        String phone = edPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号！", Toast.LENGTH_SHORT).show();
            return null;
        } else if (phone.length() < 11) {
            Toast.makeText(this, "手机号输入错误！", Toast.LENGTH_SHORT).show();
            return null;
        }
        return phone;
    }

    /**
     * 换绑手机号
     */
    public void setNewTel(final String phone, String code) {
        // Every show and dismiss of the process dialog is guarded against a null dialog.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("tel", phone);
        params.put("code", code);
        HttpMoths.getIntance().startServerRequest("/user/user/setNewTel", params)
                .subscribe(new BaseServer() {
                    // Left empty because all handling is in onResponse, which receives the retcode
                    // and the message.
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onResponse(String response, int retcode, String message) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        // Only retcode 200 counts as success; any other code shows the server's
                        // message and keeps the screen open.
                        if (retcode == 200) {
                            // Stored before finish, so SettingActivityV3 shows the new number when
                            // it resumes.
                            SpUtil.putString(SettingModifyPhoneSecondActivityV3.this, "user_tel", phone);
                            Toast.makeText(SettingModifyPhoneSecondActivityV3.this, "手机号修改成功！", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new UserReFresh(true));
                            finish();
                        } else {
                            // "" + message turns a null message into the text "null" instead of
                            // throwing.
                            Toast.makeText(SettingModifyPhoneSecondActivityV3.this, "" + message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        Toast.makeText(SettingModifyPhoneSecondActivityV3.this, "修改失败，请重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        Toast.makeText(SettingModifyPhoneSecondActivityV3.this, "修改失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 短信发送
     */
    public void sendsms(final String phone) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("tel", phone);
        HttpMoths.getIntance().startServerRequest("/user/user/sendsms", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onResponse(String response, int retcode, String message) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        // A 200 only confirms that the code was sent. The user types the code, and
                        // setNewTel sends it.
                        if (retcode == 200) {
                            Toast.makeText(SettingModifyPhoneSecondActivityV3.this, "验证码发送成功！", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(SettingModifyPhoneSecondActivityV3.this, "" + message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        Toast.makeText(SettingModifyPhoneSecondActivityV3.this, "短信发送失败，请稍后发送！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        Toast.makeText(SettingModifyPhoneSecondActivityV3.this, "短信发送失败，请稍后发送！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Locks the code button for 60 seconds, counting down on its label, as the first step does.
     */
    private void startCodeTimer() {
        tvPhoneCode.setClickable(false);
        // Counts down 60000 ms in 1000 ms ticks, and the label shows whole seconds left. For
        // example, 59400 ms remaining gives 59400 / 1000 = 59, shown as 59秒后重发.
        codeTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvPhoneCode.setText(String.format("%s秒后重发", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The label is restored and the button re-enabled only after the full minute has
                // run.
                tvPhoneCode.setText("获取验证码");
                tvPhoneCode.setClickable(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish no longer touch the label after the screen is
        // gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }
}
