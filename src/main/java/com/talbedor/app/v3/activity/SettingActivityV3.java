/*
 * Shows the signed-in user's cached avatar, name and phone, and links to the screens that change
 * them. onCreate binds the views and click targets once. onResume then reloads the three SpUtil
 * values every time the screen comes back, so this screen makes no server request.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;

/**
 * 设置, opened from the profile header (avatar, name) and the profile menu type 19, both only
 * when logged in. It shows the avatar, name and phone the profile cached in SpUtil; the header
 * opens UserInfoActivityV3 to edit them, and 修改手机号 starts the phone change.
 */
public class SettingActivityV3 extends BaseV3Activity {

    private ImageView ivLogo;
    private TextView tvName;
    private TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_v3);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // Must run before initData, which onResume calls next and which writes into these views.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a name or avatar saved in UserInfoActivityV3 shows on return.
        initData();
    }

    @Override
    public void initView() {
        ivLogo = findViewById(R.id.iv_logo);
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_user_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivityV3.this, UserInfoActivityV3.class));
            }
        });
        // The number shown here updates on return because the second step stores the new number as
        // user_tel.
        findViewById(R.id.tv_modify_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivityV3.this, SettingModifyPhoneActivityV3.class));
            }
        });
    }

    @Override
    public void initData() {
        String userLogo = SpUtil.getString(this, "user_logo");
        String userName = SpUtil.getString(this, "user_name");
        String tel = SpUtil.getString(this, "user_tel");
        // A null or empty cached value is shown as blank text.
        tvName.setText(TextUtils.isEmpty(userName) ? "" : userName);
        tvPhone.setText(TextUtils.isEmpty(tel) ? "" : tel);
        // Without a cached logo the im_ql drawable is loaded, so a previously shown avatar is
        // replaced rather than left in place.
        if (!TextUtils.isEmpty(userLogo)) {
            Glide.with(this).load(userLogo).into(ivLogo);
        } else {
            Glide.with(this).load(R.mipmap.im_ql).into(ivLogo);
        }
    }
}
