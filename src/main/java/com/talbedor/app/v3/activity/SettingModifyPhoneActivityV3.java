/*
 * First step of changing the account phone number: it shows the stored phone, lets the user
 * request an SMS code for it, and checks the typed code with the server before opening the second
 * step. onCreate reads cached user data, builds a tips line whose last four characters open
 * customer service, and recolors the next button once the code reaches four characters.
 * onViewClicked routes the three bound clicks to sendsms or checkCode, each of which keeps the
 * progress dialog up until a callback dismisses it. The activity stays registered on EventBus from
 * onCreate to onDestroy, so a UserReFresh event with isFinish true closes it.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CustomerServiceUtils;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.event.UserReFresh;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改手机号第一步
 */
public class SettingModifyPhoneActivityV3 extends BaseV3Activity {

    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.info_toolbar)
    Toolbar infoToolbar;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    /**
     * Filled from SpUtil in onCreate; of these three, only tel is read again, to fill tvPhone.
     */
    String userName;
    String tel;
    String picUrl;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_modify_phone);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, infoToolbar);
        // Each value defaults to null when absent; if tel is null or empty, tvPhone keeps whatever
        // text the layout gives it.
        userName = SpUtil.getString(this, "user_name", null);
        tel = SpUtil.getString(this, "user_tel", null);
        picUrl = SpUtil.getString(this, "user_logo", null);     // 头像地址
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("*若原手机号无法接受验证码，请联系客服");
        // Offsets 15 to 19 cover the last four characters of the 19-character text, so changing
        // the text means updating these offsets and those of the UnderlineSpan. The click reads
        // logo, name and tel from SpUtil again rather than using the fields.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CustomerServiceUtils.goToCustomerService(SettingModifyPhoneActivityV3.this, SpUtil.getString(SettingModifyPhoneActivityV3.this, "user_logo"),
                        SpUtil.getString(SettingModifyPhoneActivityV3.this, "user_name"), SpUtil.getString(SettingModifyPhoneActivityV3.this, "user_tel"), "个人页");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Sets the green color and turns off the default link underline, so the underline
                // comes only from the UnderlineSpan added next.
                ds.setColor(getResources().getColor(R.color.color_3FD15B));
                ds.setUnderlineText(false);
            }
        }, 15, 19, 0);
        ssb.setSpan(new UnderlineSpan(), 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setText(ssb, TextView.BufferType.SPANNABLE);
        if (!TextUtils.isEmpty(tel)) {
            tvPhone.setText(tel);
        }
        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the look changes: "123" stays gray and "1234" turns green, but tv_next
                // stays clickable either way, and onViewClicked rejects only an empty code.
                if (s.length() < 4) {
                    tvNext.setBackground((getResources().getDrawable(R.drawable.shape_e4e4e4_20)));
                    tvNext.setTextColor(getResources().getColor(R.color.color_999));
                } else {
                    tvNext.setBackground((getResources().getDrawable(R.drawable.shape_3fd15b_3ebe62_135_20_bg)));
                    tvNext.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    /**
     * Delivered on the main thread so finish() runs on the UI thread; events whose isFinish is
     * false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinfishByEvevt(UserReFresh userEvent) {
        if (userEvent.isFinish()) {
            finish();
        }
    }

    @OnClick({R.id.toolbar_back, R.id.tv_phone_code, R.id.tv_next})
    public void onViewClicked(View view) {
        // The keyboard is hidden before the click check, so even a dropped tap hides it.
        DataInfo.hideSoftKey(this, view);
        // The click goes on only when isFastClick2 returns true; this sits on top of the
        // debouncing listeners set up by the view binding.
        if (!OnclickUtils.isFastClick2()) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_phone_code: // 发送验证码
                // The number comes from the tvPhone label, not from user input, and the check only
                // needs it to be non-empty and at least 11 characters: a 10-character value is
                // rejected, while longer ones pass.
                String phone = tvPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(SettingModifyPhoneActivityV3.this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (phone.length() < 11) {
                    Toast.makeText(SettingModifyPhoneActivityV3.this, "手机号输入错误！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The constructor disables the button and starts itself, so no reference is kept;
                // the countdown begins before the request is sent and runs whatever the server
                // answers.
                new countDownTimer<>(tvPhoneCode);
                sendsms(phone);
                break;
            case R.id.tv_next: // 下一步
                String code = edCode.getText().toString().trim();
                String phone2 = tvPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone2)) {
                    Toast.makeText(SettingModifyPhoneActivityV3.this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (phone2.length() < 11) {
                    Toast.makeText(SettingModifyPhoneActivityV3.this, "手机号输入错误！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(SettingModifyPhoneActivityV3.this, "请输入短信验证码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends both the code and the displayed phone; only a retcode of 200 moves on to
                // the second step.
                checkCode(code, phone2);
                break;
        }
    }

    /**
     * 校验短信验证码
     */
    public void checkCode(final String code, final String phone) {
        // getProcessDialog() may return null, so every callback below repeats the null check
        // before dismissing.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("tel", phone);
        HttpMoths.getIntance().startServerRequest("/user/user/verifyCode", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onResponse(String response, int retcode, String message) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        // The second step opens without finishing this activity; it closes later
                        // through the back button or a UserReFresh event.
                        if (retcode == 200) {
                            startActivity(new Intent(SettingModifyPhoneActivityV3.this, SettingModifyPhoneSecondActivityV3.class));
                        } else {
                            // The "" + message concatenation shows the text "null" instead of
                            // throwing when the server sends no message.
                            Toast.makeText(SettingModifyPhoneActivityV3.this, "" + message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError() {
                        // onError and onFailed behave the same: dismiss the dialog and show the
                        // same toast.
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        Toast.makeText(SettingModifyPhoneActivityV3.this, "验证码错误，请重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        Toast.makeText(SettingModifyPhoneActivityV3.this, "验证码错误，请重试！", Toast.LENGTH_SHORT).show();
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
                        // Only the toast depends on retcode; the countdown started in
                        // onViewClicked keeps running even when sending fails.
                        if (retcode == 200) {
                            Toast.makeText(SettingModifyPhoneActivityV3.this, "验证码发送成功！", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(SettingModifyPhoneActivityV3.this, "" + message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        Toast.makeText(SettingModifyPhoneActivityV3.this, "短信发送失败，请稍后发送！", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        Toast.makeText(SettingModifyPhoneActivityV3.this, "短信发送失败，请稍后发送！", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    // 获取验证码按钮倒计时
    public class countDownTimer<T> extends CountDownTimer {
        /**
         * Holds the view passed to the constructor; onTick and onFinish rewrite its text.
         */
        private TextView mTextView;

        public countDownTimer(T view) {
            // Runs 60000 ms in 1000 ms ticks; onTick shows whole seconds through integer division,
            // so 59800 ms remaining displays as 59.
            super(60000, 1000);
            // T has no bound, so passing anything other than a TextView fails here with a
            // ClassCastException.
            mTextView = (TextView) view;
            // Stays unclickable for the whole countdown, which blocks repeat SMS requests until
            // onFinish re-enables it.
            mTextView.setClickable(false);
            mTextView.setTextColor(ContextCompat.getColor(SettingModifyPhoneActivityV3.this, R.color.color_999));
            start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTextView.setText(String.format("%s秒后重发", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Restores the label, the green color and clickability, undoing the constructor's
            // changes.
            mTextView.setText("获取验证码");
            mTextView.setTextColor(ContextCompat.getColor(SettingModifyPhoneActivityV3.this, R.color.color_3FD15B));
            mTextView.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in onCreate, so the activity can no longer receive
        // events after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
