/*
 * Shows either the general ("通用") balance or a store balance, chosen by the "name" intent extra,
 * and starts with the value from the "balance" extra. Recharge opens MyRechargeActivity for the
 * general balance. For a store balance it opens a WeChat mini program if WeChat is installed, and
 * shows a toast if not. The bill entry opens MyBillActivity with payBalanceType "0" or "1". The
 * activity is registered on EventBus from onCreate until onDestroy: a PayEvent shows a loading
 * dialog, and a later UserInfoEvent dismisses it and shows DataInfo.money.
 */
package com.talbedor.app.newrecharge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dou361.dialogui.DialogUIUtils;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.UserInfoEvent;
import com.talbedor.app.utils.DataInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBalanceActivity extends BaseActivity {


    private TextView rechargeTv;
    private LinearLayout myBill;
    private TextView balanceMoney;
    private String balance;

    private Dialog msgDialog;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_balance);

        // A missing or other name falls to the store branch here and in both click handlers.
        name = getIntent().getStringExtra("name");
        TextView hint = findViewById(R.id.hint);
        if (!TextUtils.isEmpty(name)&&name.equals("通用")){
            hint.setText("通用余额(元)");
            setBaseTitle("通用余额", (TextView) findViewById(R.id.titleTv),
                    (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));
        }else{
            hint.setText("门店余额(元)");
            setBaseTitle("门店余额", (TextView) findViewById(R.id.titleTv),
                    (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));
        }

        // initView must run first, because it assigns balanceMoney, which the next lines write to.
        initView();
        balance = getIntent().getStringExtra("balance");
        balanceMoney.setText(balance == null ? "" : balance);

        // Registration comes after the views are found, because both event handlers write to
        // balanceMoney or msgDialog.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        balanceMoney = findViewById(R.id.balanceMoney);
        rechargeTv = findViewById(R.id.rechargeTv);
        myBill = findViewById(R.id.myBill);

        rechargeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling equals on the literal is null-safe, so a missing name simply picks the
                // store path.
                if("通用".equals(name)){
                    startActivity(new Intent(MyBalanceActivity.this, MyRechargeActivity.class));
                }else{
                    boolean installWexin = isWeixinAvilible(MyBalanceActivity.this);
                    if (installWexin) {
                        DataInfo.openMini(MyBalanceActivity.this, "YOUR_MINI_PROGRAM_ID", "pages/user/user");
                    } else {
                        //没有安装微信
                        Toast.makeText(MyBalanceActivity.this, "门店充值仅支持小程序，请先安装微信", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        myBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyBalanceActivity.this,MyBillActivity.class);
                if("通用".equals(name)){
                    // "0" asks for general-balance bills and "1" for store bills; MyBillActivity
                    // sends this value with every list request.
                    intent.putExtra("payBalanceType","0");
                }else{
                    intent.putExtra("payBalanceType","1");
                }
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        // The dialog is kept in a field so the UserInfoEvent handler can dismiss it; each new
        // PayEvent replaces the stored reference.
        msgDialog = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoEvent event) {
        //dismiss loading
        DialogUIUtils.dismiss(msgDialog);
        if (event != null) {
            // The new amount comes from DataInfo.money, not from the event, and concatenating ""
            // turns it into text.
            balanceMoney.setText(DataInfo.money + "");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 检测当前系统是否安装了微信。
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the WeChat package name. It returns true on the first
        // match and false when the list is null or has no match.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void initLayout() {

    }
}
