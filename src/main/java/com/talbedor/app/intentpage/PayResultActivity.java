/*
 * Shows the result of a payment using the extras that PayReceivedActivity sets: isSuccess,
 * payMoney and faildMsg. When payment succeeds it shows the amount section, a success image and a
 * "完成" button. When it fails it hides the amount section, shows the failure message and labels the
 * button "取消". Pressing the button posts a CloseEvent(true) on the default EventBus and then
 * finishes the activity.
 */
package com.talbedor.app.intentpage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.CloseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 付款结果页面
 */
public class PayResultActivity extends BaseActivity {

    private ImageView ivPayImg;
    private TextView tvPayState;
    private TextView tvPayMoney;
    private String payMoney;
    private boolean isSuccess = false;
    private LinearLayout layPay;
    private TextView butDo;
    private TextView tvFaildInfo;
    private String faildInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        setBaseTitle("收付款", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle),
                (ImageView) findViewById(R.id.ivBack));
        payMoney = getIntent().getStringExtra("payMoney");
        // Defaults to false, so a launch without this extra shows the failure layout.
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        // Only the failure path sets this extra; on success it is null and unused.
        faildInfo = getIntent().getStringExtra("faildMsg");
        initView();
    }

    @Override
    public void initLayout() {

    }

    private void initView() {
        ivPayImg = (ImageView) findViewById(R.id.ivPayImg);
        tvPayState = (TextView) findViewById(R.id.tvPayState);
        tvPayMoney = (TextView) findViewById(R.id.tvPayMoney);
        layPay = (LinearLayout) findViewById(R.id.layPay);
        butDo = (TextView) findViewById(R.id.butDo);

        tvFaildInfo = (TextView) findViewById(R.id.tvFaildInfo);
        // The two branches toggle layPay and tvFaildInfo in opposite ways, so only one of them is
        // ever visible.
        if (isSuccess) {
            layPay.setVisibility(View.VISIBLE);
            tvFaildInfo.setVisibility(View.GONE);
            ivPayImg.setImageResource(R.mipmap.pay_success);
            tvPayState.setText("付款成功");
            tvPayMoney.setText("" + payMoney);
            butDo.setText("完成");
        } else {
            layPay.setVisibility(View.GONE);
            tvFaildInfo.setVisibility(View.VISIBLE);
            ivPayImg.setImageResource(R.mipmap.pay_failed);
            tvPayState.setText("付款失败");
            tvFaildInfo.setText("" + faildInfo);
            butDo.setText("取消");
        }

        butDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before finish so that subscribers elsewhere can close along
                // with this page, whichever result was shown.
                EventBus.getDefault().post(new CloseEvent(true));
                finish();
            }
        });
    }
}
