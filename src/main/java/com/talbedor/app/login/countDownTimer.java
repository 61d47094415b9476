/*
 * Locks the get-code button for one minute and shows the seconds left, then restores its label,
 * colour and clickability.
 */
package com.talbedor.app.login;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talbedor.app.R;

/**
 * Counts 60 seconds down in 1 second steps on the get-code button, which can't be clicked until
 * the count ends; T must be a TextView, or the cast throws. It starts itself.
 */
public class countDownTimer<T> extends CountDownTimer {
    private TextView mTextView;
    private Context context;

    public countDownTimer(T mTextView, Context context) {
        // 60,000 ms in total with a tick every 1,000 ms, so roughly sixty label updates.
        super(60 * 1000, 1000);
        this.context = context;
        this.mTextView = (TextView) mTextView;
        // The button is greyed and made unclickable before start(), so taps during the countdown
        // do nothing.
        this.mTextView.setClickable(false);
        this.mTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray4));
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 59,400 ms left shows "59秒".
        this.mTextView.setText(String.format("%s秒", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        this.mTextView.setText("获取验证码");
        this.mTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorgreen1));
        this.mTextView.setClickable(true);
    }
}
