/*
 * Shows a consent dialog with two tappable links inside its text: the first opens
 * AgreementActivity, and the second opens WebViewV3ActivityY. The agree button, the cancel button
 * and the Back key each set a result code for the calling activity and then close the screen, so
 * the caller learns whether the user accepted.
 */
package com.talbedor.app.v3.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbedor.app.R;
import com.talbedor.app.activity.SplashActivity;
import com.talbedor.app.agreement.AgreementActivity;

public class UserPrivActivityV3 extends Activity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Holds this activity so that the span click handlers can build intents.
     */
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_login_tips);
        ButterKnife.bind(this);

        context = this;

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("感谢您使用同城享购平台，同城享购尊重并保护用户隐私,《用户协议》和《隐私政策》包含了我们收集、存储、保护、使用和共享您的个人信息的条款，请您仔细阅读并充分理解相关条款。\n" +
                "您点击同意即表示您已阅读并同意我们的用户协议和隐私政策，我们将尽全力保护您的个人信息及合法权益，感谢您信任并使用同城享购电子商务平台。");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra("title","1");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_3fd15b));
                ds.setUnderlineText(false);
            }
        },26,32, 0);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewV3ActivityY.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_3fd15b));
                ds.setUnderlineText(false);
            }
        },33,39, 0);
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick
        // handlers.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(builder,TextView.BufferType.SPANNABLE);
    }


    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                setResult(SplashActivity.RESULT_CANCEL1,null);
                this.finish();
                break;
            // The caller tells the two outcomes apart through the SplashActivity result constants.
            case R.id.btn_ok:
                setResult(SplashActivity.RESULT_OK1, null);
                this.finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing Back is treated the same as cancel, so the caller always gets a result code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            setResult(SplashActivity.RESULT_CANCEL1,null);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
