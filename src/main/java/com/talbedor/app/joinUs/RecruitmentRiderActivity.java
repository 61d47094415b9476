/*
 * Shows a join form (name, phone, remark) in the shared recruitment layout, validates it, and
 * posts it to the path from getJoinPath. A loading dialog covers the request; a reply with code
 * 200 hides the form and shows the success panel, while any other code or a failure shows a toast.
 * getFormTitle and getJoinPath are the hooks a subclass overrides to reuse the form for another
 * kind of applicant.
 */
package com.talbedor.app.joinUs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * 骑手招募: the join form of RecruitmentBuyerActivity (name, phone, remark; a success panel
 * replaces the form when the code is 200) sent to /user/personal/rider/join.
 * RecruitmentShopActivity is the same form for shops.
 */
public class RecruitmentRiderActivity extends AppCompatActivity {

    private LinearLayout layTitle;
    private EditText edtName;
    private EditText edtTel;
    private EditText edtRemark;
    private LinearLayout allLayout;
    private LinearLayout successLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buyer form's layout is reused; only the title text and the posting path differ.
        setContentView(R.layout.activity_recruitment_buyer);
        initView();
        StatusBarUtil.darkMode(this);
        // Pads the title bar so it sits below the status bar.
        StatusBarUtil.setPaddingSmart(this, layTitle);
    }

    /**
     * Overridden by subclasses to change the title shown by initView.
     */
    protected String getFormTitle() {
        return "骑手招募";
    }

    protected String getJoinPath() {
        return "/user/personal/rider/join";
    }

    private void initView() {
        layTitle = findViewById(R.id.layTitle);
        ImageView ivBack = findViewById(R.id.ivBack);
        TextView titleTv = findViewById(R.id.titleTv);
        titleTv.setText(getFormTitle());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edtName = findViewById(R.id.edtName);
        edtTel = findViewById(R.id.edtTel);
        edtRemark = findViewById(R.id.edtRemark);
        TextView submintTv = findViewById(R.id.submintTv);
        submintTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSub();
            }
        });
        allLayout = findViewById(R.id.allLayout);
        successLayout = findViewById(R.id.successLayout);
        // The success panel stays hidden until a 200 reply.
        successLayout.setVisibility(View.GONE);
        TextView finishTv = findViewById(R.id.finishTv);
        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void doSub() {
        // Trimmed, so input of only spaces counts as empty below.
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
        // The phone must be exactly 11 characters; the text is not checked for digits here.
        if (tel.length() != 11) {
            Toast.makeText(this, "您填写的电话格式有误", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is dismissed in onResponse or onError.
        final Dialog dialog = DialogUIUtils.showLoading(this, "", true, true, false, false).show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("tel", tel);
        map.put("remark", remark);
        // The body keys are name, tel and remark; remark may be an empty string.
        HttpMoths.getIntance().startServerRequest(getJoinPath(), map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String result, int responseCode, String message) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String result) {
                // The reply is read as a DataReturnModel<String>; only its code and msg fields are
                // used.
                DataReturnModel<String> returnModel = JSON.parseObject(result, new TypeReference<DataReturnModel<String>>() {
                });
                // Code 200 swaps the form for the success panel; any other code shows the server's
                // msg as a toast.
                if (returnModel.code == 200) {
                    allLayout.setVisibility(View.GONE);
                    successLayout.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(RecruitmentRiderActivity.this, returnModel.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String errMessage) {
                Toast.makeText(RecruitmentRiderActivity.this, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A fixed message is shown here, unlike onFailed, which shows the text it is
                // given.
                Toast.makeText(RecruitmentRiderActivity.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
