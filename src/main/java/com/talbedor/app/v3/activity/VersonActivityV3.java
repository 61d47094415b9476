/*
 * Shows the app's version name behind a "V" under a fixed title and closes on the back icon. Three
 * document rows each open WebViewV3Activity with a different page address passed in the "URL"
 * extra. The two static helpers read the installed package's version code and version name, and
 * either can be used without this screen.
 */
package com.talbedor.app.v3.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.R;
import com.talbedor.app.utils.StatusBarUtil;

/**
 * V3 简单的有关我们界面
 */
public class VersonActivityV3 extends AppCompatActivity {


    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tvVersionName)
    TextView tvVersionName;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verson_v3);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layTitle));
        getVerson();
        titleTv.setText("当前版本");
    }

    public void getVerson() {
        // If the name lookup fails, the empty fallback makes the label show just "V".
        tvVersionName.setText("V" + getVersionName(this));
    }

    /**
     * Returns 0 when the package lookup throws NameNotFoundException, so callers cannot tell a
     * failed lookup from a real code of 0.
     */
    public static int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName(Context context) {
        // Stays empty if the lookup fails. For example, a versionName of x.y is displayed as Vx.y.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }



    /**
     * The three document rows differ only in the address they pass in the "URL" extra.
     */
    @OnClick({R.id.ivBack, R.id.tv_user, R.id.tv_vip, R.id.tv_consumer_protection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_user:
                Intent intent = new Intent(this, WebViewV3Activity.class);
                intent.putExtra("URL", "https://activity.shop.example/xieyi/agreement.html");
                startActivity(intent);
                break;
            case R.id.tv_vip:
                Intent intent1 = new Intent(this, WebViewV3Activity.class);
                intent1.putExtra("URL", "https://activity.shop.example/xieyi/vipprotocol.html");
                startActivity(intent1);
                break;
            case R.id.tv_consumer_protection:
                Intent intent2 = new Intent(this, WebViewV3Activity.class);
                intent2.putExtra("URL", "https://activity.shop.example/xieyi/consumerProtect.html");
                startActivity(intent2);
                break;
        }
    }
}
