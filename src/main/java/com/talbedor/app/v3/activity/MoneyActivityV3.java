/*
 * Shows one of two balances, the general balance (type 1) or the store balance (type 2), with its
 * bill history grouped under date headers. Taps lead to a pay code, a recharge screen or a
 * mini-program launch. onCreate reads the type from the launching intent and sets the labels.
 * onResume then calls initData, so the balance and bills are fetched again on every resume, for
 * example after returning from a recharge. initData sends the type to the server, writes the
 * matching balance field into balanceTv and replaces the list adapter with a new ItemAdapter built
 * on the parsed BalanceModel.
 */
package com.talbedor.app.v3.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.BalanceRechargeAcvivityV3;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.BalanceModel;

import java.util.HashMap;

public class MoneyActivityV3 extends AppCompatActivity {

    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.balance_title)
    TextView balanceTitle;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.action_name)
    TextView actionName;
    @BindView(R.id.banlance_desc)
    TextView banlanceDesc;
    @BindView(R.id.search_empty)
    LinearLayout searchEmpty;
    /**
     * Chooses which balance is shown. It is sent as the "type" request parameter and passed on as
     * "pay_type": 1 is the general balance and 2 the store balance. Any other value is still sent,
     * but the labels and balance text keep what the layout gave them.
     */
    private int type = 1;
    /**
     * Loading dialog built once in onCreate and reused by every initData call. It is shown before
     * each request and dismissed by onSuccess, onError, onFailed, onPause and onDestroy.
     */
    private MaterialDialog processDialog;

    @BindView(R.id.layout_charge)
    LinearLayout layoutCharge;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_money_v3);
        ButterKnife.bind(this);
        // The API handle is kept in the shared static SystemUtils.api, which the type 2 action
        // later uses to send the mini-program request, so it must be set before that button can
        // work.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        SystemUtils.api.registerApp("WX_APP_ID_PLACEHOLDER");
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);


        // Pull-to-refresh is off, so the data is reloaded only through onResume.
        smartRefreshLayout.setEnableRefresh(false);
        processDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_loading, false)
                .build();
        // A transparent window background leaves only the custom loading layout visible.
        processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getIntent();
        if (getIntent() != null) {
            // A missing extra falls back to 1, the general balance.
            type = getIntent().getIntExtra("type", 1);
        }

        // Labels are set once here and not changed later. The balance figure itself comes from
        // initData.
        if (type == 1) {
            toolbarTitle.setText("通用余额");
            balanceTitle.setText("通用余额(元)");
            actionName.setText("立即充值");
            banlanceDesc.setText("通用余额仅支持线上和线下使用");
        } else if (type == 2) {
            toolbarTitle.setText("门店余额");
            balanceTitle.setText("门店余额(元)");
            actionName.setText("扫码充值");
            banlanceDesc.setText("仅支持门店支付使用，不支持线上使用。");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so returning from recharge or
        // pay screens shows fresh figures.
        initData();
    }

    private void initData(){
        if (processDialog != null) {
            processDialog.show();
        }

        HashMap<String, Object> params = new HashMap<>();
        // The server picks the balance kind from this value, and the reply is read to match it:
        // getCommonBalance for 1, getShopBalance for 2.
        params.put("type", type);
        HttpMoths.getIntance().startServerRequest("/user/personal/balance/data/show", params).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {
                // The anonymous TypeReference keeps the generic argument, so fastjson builds a
                // BalanceModel inside data instead of a plain map.
                DataReturnModel<BalanceModel> dataReturnModel = JSON.parseObject(data
                        , new TypeReference<DataReturnModel<BalanceModel>>() {
                        });
                // Only code 200 with non-null data updates the screen. Otherwise the previous
                // balance and list stay, and the dialog is still dismissed below.
                if (dataReturnModel.getCode() == 200) {
                    BalanceModel balanceModel = dataReturnModel.data;
                    if (balanceModel != null) {
                        if (type == 1) {
                            balanceTv.setText(String.valueOf(balanceModel.getCommonBalance()));
                        } else if (type == 2) {
                            balanceTv.setText(String.valueOf(balanceModel.getShopBalance()));
                        }
                        // A new adapter is set on each successful load, so the list shows only the
                        // latest response.
                        recyclerView.setAdapter(new ItemAdapter(MoneyActivityV3.this, balanceModel));
                        // The empty view is shown when a load returns no bills and hidden when a
                        // later load returns bills.
                        if (balanceModel.getTuserBillBlanceDtos() == null || balanceModel.getTuserBillBlanceDtos().size() == 0) {
                            searchEmpty.setVisibility(View.VISIBLE);
                        } else {
                            searchEmpty.setVisibility(View.GONE);
                        }
                    }
                }
                // Dismissed after both the updating and the non-updating branch, so a bad code
                // never leaves the dialog on screen.
                if (processDialog != null) {
                    processDialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (processDialog != null) {
                    processDialog.dismiss();
                }
            }

            @Override
            public void onFailed(String response) {
                if (processDialog != null) {
                    processDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String data, int code, String message) {
                // A non-200 code shows the server's message as a toast. Appending "" turns a null
                // message into the text "null".
                if (code != 200) {
                    Toast.makeText(MoneyActivityV3.this, message + "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Serves the three views bound to this overload. layout_charge is routed to the no-argument
     * onViewClicked instead.
     */
    @OnClick({R.id.toolbar_back, R.id.layout_code, R.id.money_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;


            case R.id.layout_code:
                // The pay code needs a valid login. Without one, the login screen opens and the
                // pay code screen is not started.
                if (GlobalVariable.TOKEN_VALID) {
                    Intent payIntent = new Intent(MoneyActivityV3.this, PayCodeActivityV3.class);
                    // Passes the same 1 or 2 value, so the pay code screen matches the balance
                    // shown here.
                    payIntent.putExtra("pay_type", type);
                    startActivity(payIntent);
                } else {
                    startActivity(new Intent(MoneyActivityV3.this, LoginActivity.class));
                }
                break;
            case R.id.money_action:
                // Type 1 opens recharge with isMyRecharge set to true. Type 2 asks for
                // confirmation first, then opens the mini-program page balance/storedet in its
                // release build. Other types do nothing.
                if (type == 1) {
                    Intent intent = new Intent(this, BalanceRechargeAcvivityV3.class);
                    intent.putExtra("isMyRecharge", true);
                    startActivity(intent);
                } else if (type == 2) {
                    new MaterialDialog.Builder(this).title("提示").negativeText("取消")
                            .positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
                            req.path = "balance/storedet";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            // Uses the SystemUtils.api handle registered in onCreate.
                            SystemUtils.api.sendReq(req);
                        }
                    }).content("即将跳转至微信小程序").build().show();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the dialog when the screen leaves the front. The next onResume shows it again
        // with its new request.
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }


    /**
     * Turns BalanceModel's bill groups into a grouped list. Each entry of getTuserBillBlanceDtos
     * becomes a group with one header showing its showTime and one child row per bill in
     * getTUserBills, with no footers. For example, two groups holding 3 and 0 bills give 2 headers
     * and 3 rows.
     */
    class ItemAdapter extends GroupedRecyclerViewAdapter {


        private BalanceModel balanceModel;

        public ItemAdapter(Context context, BalanceModel balanceModel) {
            super(context);
            this.balanceModel = balanceModel;
        }

        @Override
        public int getGroupCount() {
            // A null group list counts as zero groups, and initData then shows the empty view over
            // the list.
            return balanceModel.getTuserBillBlanceDtos() != null ? balanceModel.getTuserBillBlanceDtos().size() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            // A null at any step counts as zero children, so a group whose bill list is null still
            // shows its header.
            if (balanceModel.getTuserBillBlanceDtos() != null &&
                    balanceModel.getTuserBillBlanceDtos().size() > 0 &&
                    balanceModel.getTuserBillBlanceDtos().get(groupPosition) != null &&
                    balanceModel.getTuserBillBlanceDtos().get(groupPosition).getTUserBills() != null) {
                return balanceModel.getTuserBillBlanceDtos().get(groupPosition).getTUserBills().size();
            }

            return 0;
        }

        @Override
        public boolean hasHeader(int groupPosition) {
            return true;
        }

        @Override
        public boolean hasFooter(int groupPosition) {
            return false;
        }

        @Override
        public int getHeaderLayout(int viewType) {
            return R.layout.money_header_ly;
        }

        @Override
        public int getFooterLayout(int viewType) {
            return 0;
        }

        @Override
        public int getChildLayout(int viewType) {
            return R.layout.money_item_ly;
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
            TextView title = holder.get(R.id.title);
            // Cleared first because holders are recycled. Without this, an earlier group's date
            // would stay when showTime is empty.
            title.setText("");
            if (balanceModel.getTuserBillBlanceDtos() != null &&
                    balanceModel.getTuserBillBlanceDtos().size() > 0 &&
                    balanceModel.getTuserBillBlanceDtos().get(groupPosition) != null) {
                BalanceModel.TuserBillBlanceDtosBean tuserBillBlanceDtosBean = balanceModel.getTuserBillBlanceDtos().get(groupPosition);
                if (tuserBillBlanceDtosBean != null) {
                    if (!TextUtils.isEmpty(tuserBillBlanceDtosBean.getShowTime())) {
                        title.setText(tuserBillBlanceDtosBean.getShowTime());
                    }
                }
            }
        }

        @Override
        public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

        }

        @Override
        public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

            TextView itemTitle = holder.get(R.id.item_title);
            TextView itemValue = holder.get(R.id.item_value);
            TextView itemNum = holder.get(R.id.item_num);
            TextView itemTime = holder.get(R.id.item_time);
            ConstraintLayout layFeeSum = holder.get(R.id.layFeeSum);
            // Recycled rows are reset in the same way, so a field missing in this bill never shows
            // another bill's value.
            itemTitle.setText("");
            itemValue.setText("");
            itemNum.setText("");
            itemTime.setText("");

            if (balanceModel.getTuserBillBlanceDtos() != null &&
                    balanceModel.getTuserBillBlanceDtos().size() > 0 &&
                    balanceModel.getTuserBillBlanceDtos().get(groupPosition) != null) {
                BalanceModel.TuserBillBlanceDtosBean tuserBillBlanceDtosBean = balanceModel.getTuserBillBlanceDtos().get(groupPosition);

                if (tuserBillBlanceDtosBean != null && tuserBillBlanceDtosBean.getTUserBills() != null &&
                        tuserBillBlanceDtosBean.getTUserBills().size() > 0) {
                    BalanceModel.TuserBillBlanceDtosBean.TUserBillsBean tUserBillsBean = tuserBillBlanceDtosBean.getTUserBills().get(childPosition);
                    if (tUserBillsBean != null) {
                        if (!TextUtils.isEmpty(tUserBillsBean.getRemark())) {
                            itemTitle.setText(tUserBillsBean.getRemark());
                        }
                        String money = String.valueOf(tUserBillsBean.getRechargeMoney());
                        // Type 1 bills get a leading "+" in green and type 2 bills a leading "-"
                        // in red. Other types show the bare amount and keep the view's current
                        // text color.
                        if (tUserBillsBean.getType() == 1) {
                            itemValue.setTextColor(Color.parseColor("#ff3fd15b"));
                            money = "+" + money;
                        } else if (tUserBillsBean.getType() == 2) {
                            itemValue.setTextColor(Color.parseColor("#FF304A"));

                            money = "-" + money;
                        }
                        itemValue.setText(money);
                        if (!TextUtils.isEmpty(tUserBillsBean.getTransactionId())) {
                            itemNum.setText(tUserBillsBean.getTransactionId());
                        }
                        if (!TextUtils.isEmpty(tUserBillsBean.getCreateTime())) {
                            itemTime.setText(tUserBillsBean.getCreateTime());
                        }

                    }

                    // Tapping the row opens order details, with the bill's transaction id sent as
                    // orderNo.
                    layFeeSum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tUserBillsBean != null) {
                                Intent intent = new Intent(MoneyActivityV3.this, OrderDetailsActivityV3.class);
                                intent.putExtra("orderNo",tUserBillsBean.getTransactionId());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Receives layout_charge clicks through the no-argument overload, kept apart from
     * onViewClicked(View).
     */
    @OnClick(R.id.layout_charge)
    public void onViewClicked() {

    }
}
