/*
 * Shows a screen for picking one of two payment codes and fills in the user's two balances from
 * the server. onCreate binds the views, registers with EventBus and wires both option rows to open
 * PayCodeActivityV3, then calls initData. initData requests the personal data endpoint. A 200
 * response fills the balance labels, and any other code opens LoginActivity under request code
 * 100. When that login returns RESULT_OK, onActivityResult calls initData again. A CloseEvent
 * posted on the bus finishes the screen, and onDestroy removes the EventBus registration made in
 * onCreate.
 */
package com.talbedor.app.intentpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.bean.UserInfoV3;
import com.talbedor.app.event.CloseEvent;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.v3.activity.PayCodeActivityV3;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectPayCodeActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, although setBaseTitle still looks the same view up
     * again with findViewById.
     */
    @BindView(R.id.layTitle)
    LinearLayout layTitle;
    /**
     * Balance labels; they are assigned in onCreate before initData runs, so the network callback
     * can write to them.
     */
    private TextView mdmoney;
    private TextView tymoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_code);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so doFinsh only receives CloseEvent
        // between those two calls.
        EventBus.getDefault().register(this);

        setBaseTitle("选择付款码", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle),(ImageView) findViewById(R.id.ivBack));
        LinearLayout tyLayout=findViewById(R.id.tyLayout);
        LinearLayout mdLayout=findViewById(R.id.mdLayout);
        tymoney=findViewById(R.id.tyMoney);
        mdmoney=findViewById(R.id.mdMoney);
        tyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(SelectPayCodeActivity.this, PayCodeActivityV3.class);
                // Both rows open the same PayCodeActivityV3 and differ only in pay_type: 1 here, 2
                // for mdLayout.
                intent.putExtra("pay_type",1);
                startActivity(intent);
            }
        });

        mdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(SelectPayCodeActivity.this, PayCodeActivityV3.class);
                intent.putExtra("pay_type",2);
                startActivity(intent);
            }
        });
        // Runs last, so both balance TextViews are already assigned when the response arrives.
        initData();
    }

    @Override
    public void initLayout() {

    }

    private void initData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Only onResponse acts on the result; onSuccess, onError and onFailed are empty, so a
        // failed request leaves the labels unchanged.
        HttpMoths.getIntance().startServerRequest("/user/personal/personal/show", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String body) {

                    }

                    @Override
                    public void onResponse(String response, int code, String message) {
                        if (code==200){
                            // The TypeToken keeps the generic argument, so Gson builds a
                            // UserInfoV3 for the data field instead of a plain map.
                            Type type = new TypeToken<DataReturnModel<UserInfoV3>>() {
                            }.getType();
                            DataReturnModel<UserInfoV3> data = new Gson().fromJson(response, type);
                            UserInfoV3 user = data.data;
                            // With no user object the labels keep the text from the layout.
                            if (user==null) {

                                return;
                            }

                            tymoney.setText("通用余额：¥"+user.getCommonBalance());
                            mdmoney.setText("门店余额：¥"+user.getShopBalance());
                        }else {
                            //请求未成功时重新登录
                            Intent intent = new Intent(SelectPayCodeActivity.this, LoginActivity.class);
                            // Request code 100 is the value onActivityResult checks before it
                            // reloads the balances after login.
                            startActivityForResult(intent,100);

                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailed(String e) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled login, or a result for another request, does not
        // trigger a refetch.
        if (resultCode == RESULT_OK && requestCode == 100) {
            initData();

        }
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doFinsh(CloseEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
