/*
 * Shows the result of a monthly fruit membership payment from the title, endTime and remainingSize
 * extras, with a fixed title when none is given. The button only closes the screen. However the
 * screen closes, onDestroy posts a UserInfoEvent built from the current DataInfo fields.
 */
package com.talbedor.app.intentpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.UserInfoEvent;
import com.talbedor.app.utils.DataInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 月度会员充值成功 会员卡显示界面
 */

public class PayMonthlyResultActivity extends BaseActivity {
    private TextView butDo;
    private TextView tvEndTime, tvRemainingSize;
    private String remainingSize;
    private String endTime;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_monthly_result);
        title=getIntent().getStringExtra("title");
        endTime=getIntent().getStringExtra("endTime");
        remainingSize=getIntent().getStringExtra("remainingSize");
        // TextUtils.isEmpty covers both a missing extra and an empty string.
        if (TextUtils.isEmpty(title)){
            title="免费吃水果";
        }
        setBaseTitle(title, findViewById(R.id.titleTv), findViewById(R.id.layTitle), findViewById(R.id.ivBack));

        tvEndTime = findViewById(R.id.tvEndTime);
        tvRemainingSize = findViewById(R.id.tvRemainingSize);
        butDo = findViewById(R.id.butDo);

        // These extras get no default, so a missing value shows as the text null through string
        // concatenation.
        tvEndTime.setText("" + endTime);
        tvRemainingSize.setText("" + remainingSize);
        butDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayMonthlyResultActivity.this.finish();
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, including recreation after a configuration change, so
        // subscribers receive DataInfo's user fields each time.
        EventBus.getDefault().post(new UserInfoEvent(DataInfo.uuid, DataInfo.tel, DataInfo.name, DataInfo.money, DataInfo.logo, false));
    }

    @Override
    public void initLayout() {

    }
}
