/*
 * Runs a sign-up form that sends a name, an 11-character phone number and an optional remark to
 * the join endpoint. A code of 200 swaps the form for a success panel, and any other code shows
 * the server's message. On create it also fetches the rule text through NetUtil and shows it above
 * the form. The finish button posts ShowHomeEvent(true) and closes the screen.
 */
package com.talbedor.app.joinUs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.event.ShowHomeEvent;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.StatusBarUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RecruitmentBuyerActivity extends AppCompatActivity {


    private LinearLayout layTitle;
    private ImageView ivBack;
    private TextView titleTv;
    private EditText edtName;
    private EditText edtTel;
    private TextView submintTv;
    private TextView ruleTv;
    private LinearLayout allLayout;
    private LinearLayout successLayout;
    private TextView finishTv;
    private EditText edtRemark;
    private TextView ruleTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_buyer);
        initView();
        StatusBarUtil.darkMode(this);
        // Pads the title bar by the status bar height after switching the status bar to dark mode.
        StatusBarUtil.setPaddingSmart(this, layTitle);
        // The rule request is sent once at creation and does not depend on the form.
        doRule();
    }

    private void initView() {
        layTitle = findViewById(R.id.layTitle);
        ivBack = findViewById(R.id.ivBack);
        titleTv = findViewById(R.id.titleTv);
        titleTv.setText("生鲜加盟");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edtName = findViewById(R.id.edtName);
        edtTel = findViewById(R.id.edtTel);
        edtRemark = findViewById(R.id.edtRemark);
        submintTv = findViewById(R.id.submintTv);
        ruleTv = findViewById(R.id.ruleTv);
        submintTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSub();
            }
        });
        ruleTitle = findViewById(R.id.ruleTitle);
        //全部布局界面
        allLayout = findViewById(R.id.allLayout);
        //成功布局界面
        successLayout = findViewById(R.id.successLayout);
        finishTv = findViewById(R.id.finishTv);
        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before finish, so subscribers get it while this screen is
                // closing.
                EventBus.getDefault().post(new ShowHomeEvent(true));
                finish();
            }
        });

    }

    private void doSub() {
        // All three values are trimmed, so input made only of spaces counts as empty.
        String name = edtName.getText().toString().trim();
        String tel = edtTel.getText().toString().trim();
        String remark = edtRemark.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            Toast.makeText(this, "请填写电话", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked: "13800138000" passes, while a 10-digit number is rejected
        // with a toast and no request is sent.
        if (tel.length() != 11) {
            Toast.makeText(this, "您填写的电话格式有误", Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading dialog is dismissed in onSuccess, onFailed and onError.
        Dialog dialog = DialogUIUtils.showLoading(RecruitmentBuyerActivity.this, "", true, true, false, false).show();
        HashMap<String, Object> map = new HashMap<>();
        // The remark may be empty; only the name and phone number are required.
        map.put("name", name);
        map.put("tel", tel);
        map.put("remark", remark);
        HttpMoths.getIntance().startServerRequest("/user/personal/supply/join", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String result, int responseCode, String message) {

            }

            @Override
            public void onSuccess(String result) {
                // Parsed with fastjson into DataReturnModel; code and msg decide between the
                // success panel and a toast.
                DataReturnModel returnModel = JSON.parseObject(result, new TypeReference<DataReturnModel<String>>() {
                });
                if (returnModel.code == 200) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Hiding the whole form stops any further submission from this screen.
                    allLayout.setVisibility(View.GONE);
                    successLayout.setVisibility(View.VISIBLE);
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Toast.makeText(RecruitmentBuyerActivity.this, returnModel.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String errMessage) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The error text is shown exactly as the network layer returned it.
                Toast.makeText(RecruitmentBuyerActivity.this, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Toast.makeText(RecruitmentBuyerActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void doRule() {
        // Uses NetUtil and the DataInfo.URL base, not HttpMoths, and posts ruleType 2.
        HashMap map = new HashMap<>();
        map.put("ruleType", 2);
        NetUtil.post(this, DataInfo.URL + "sp/ruZhu/rule", map, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    Log.i("data", response);
                    // The TypeToken keeps the generic type, so data is parsed as a RuleBean.
                    DataMsgResponse<RuleBean> msgResponse = new Gson().fromJson(response
                            , new TypeToken<DataMsgResponse<RuleBean>>() {
                            }.getType());
                    if (msgResponse.code == 200) {
                        RuleBean ruleBean = msgResponse.data;
                        // The heading and text are set only when the rule is non-empty; otherwise
                        // the layout's own defaults stay.
                        if (!TextUtils.isEmpty(ruleBean.getRule())) {
                            ruleTitle.setText("加盟须知：");
                            // Turns "<br/>" tags into newlines for the TextView; "a<br/>b" shows
                            // on two lines.
                            ruleTv.setText(ruleBean.getRule().replace("<br/>", "\n"));
                        }
                    } else {
                        Toast.makeText(RecruitmentBuyerActivity.this, msgResponse.msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any parse failure or missing field is caught here and only logged, leaving
                    // the rule views unchanged.
                    e.printStackTrace();
                }
            }


            @Override
            public void error(String response) {
                // Errors only reach the base callback; nothing is shown to the user.
                super.error(response);
            }
        });
    }

}
