/*
 * Runs the task centre's money screen, with one RecyclerView that switches between two adapters.
 * initView builds both lists and adapters and shows the withdrawal tab; initData then starts both
 * record requests without waiting for either. money is set only by the withdrawal-record reply,
 * and it drives both the balance label and whether doWithdraw sends anything. After a successful
 * withdrawal the withdrawal records are fetched again, refreshing money and the list. showBonus
 * decides which list updateEmpty checks, so each reply calls updateEmpty even when its list is not
 * on screen.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.CashBounsRecordAdapterV3;
import com.talbedor.app.v3.adapter.CashWithdrawRecordAdapterV3;
import com.talbedor.app.v3.bean.model.CashBounsModelV3;
import com.talbedor.app.v3.bean.model.CashWithdrawRecordModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提现: the task centre's money. Shows the invite money that can be withdrawn with its past
 * withdrawals (/user/personal/inviterecord), withdraws all of it (/user/personal/invitewithdraw)
 * and, on its second list, the group-buy bonus records grouped by day
 * (/user/activity/project/group/bonus/record).
 */
public class CashWithdrawalActivityV3 extends BaseV3Activity {

    private TextView tvMoney;
    private TextView tvWithdrawRecord;
    private TextView tvBonusRecord;
    private TextView tvEmpty;
    private RecyclerView rlvRecord;
    /**
     * Kept as the server's string. It is null until the first record reply and is sent back
     * unchanged as the withdrawal amount.
     */
    private String money;
    /**
     * Each list object is given to its adapter once and later refilled in place with clear and
     * addAll, so the adapter and updateEmpty always see the same contents.
     */
    private List<CashWithdrawRecordModel.InviteRecordBean> withdrawList;
    private List<CashBounsModelV3.CashBounsBean> bonusList;
    private CashWithdrawRecordAdapterV3 withdrawAdapter;
    private CashBounsRecordAdapterV3 bonusAdapter;
    /**
     * Which list is shown: false the withdrawals, true the bonus records.
     */
    private boolean showBonus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawal_v3);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // initView must run before initData, because the replies write into the lists, adapters
        // and views that initView creates.
        initView();
        initData();
    }

    @Override
    public void initView() {
        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvMoney = findViewById(R.id.tv_money);
        TextView tvWithdraw = findViewById(R.id.tv_withdraw);
        tvWithdrawRecord = findViewById(R.id.tv_withdraw_record);
        tvBonusRecord = findViewById(R.id.tv_bonus_record);
        tvEmpty = findViewById(R.id.tv_empty);
        rlvRecord = findViewById(R.id.rlv_record);
        rlvRecord.setLayoutManager(new LinearLayoutManager(this));
        withdrawList = new ArrayList<>();
        bonusList = new ArrayList<>();
        withdrawAdapter = new CashWithdrawRecordAdapterV3(this, R.layout.item_cash_withdraw_record, withdrawList);
        bonusAdapter = new CashBounsRecordAdapterV3(this, R.layout.item_cash_bouns_record, bonusList);
        // Shown until the record reply sets the real amount.
        tvMoney.setText("0");
        tvEmpty.setVisibility(View.GONE);
        tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWithdraw();
            }
        });
        tvWithdrawRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(false);
            }
        });
        tvBonusRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(true);
            }
        });
        // Sets the starting tab, adapter and empty hint. Both lists are still empty here, so the
        // hint shows until data arrives.
        showList(false);
    }

    @Override
    public void initData() {
        getWithdrawRecord();
        getBonusRecord();
    }

    private void showList(boolean bonus) {
        showBonus = bonus;
        // Exactly one tab is marked selected at a time.
        tvWithdrawRecord.setSelected(!bonus);
        tvBonusRecord.setSelected(bonus);
        // Swapping the adapter leaves the other list's data intact, so switching tabs sends no new
        // request.
        rlvRecord.setAdapter(bonus ? bonusAdapter : withdrawAdapter);
        updateEmpty();
    }

    private void updateEmpty() {
        // Checks only the list on screen. An empty bonus list does not show the hint while the
        // withdrawals are shown.
        int size = showBonus ? bonusList.size() : withdrawList.size();
        tvEmpty.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * True when money is a positive amount.
     */
    private boolean hasMoney() {
        try {
            // trim lets " 12.50 " parse, and signum 1 allows a withdrawal. "0.00" gives 0 and
            // returns false. "abc" throws and also returns false, so only a positive amount
            // reaches the request.
            return !TextUtils.isEmpty(money) && new BigDecimal(money.trim()).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void getWithdrawRecord() {
        // The dialog is dismissed in onResponse or onError.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/personal/inviterecord").subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<CashWithdrawRecordModel> model = JSON.parseObject(response, new TypeReference<DataReturnModel<CashWithdrawRecordModel>>() {
                });
                // On 200 the list is emptied first, so a reload after a withdrawal does not append
                // duplicates. money keeps its old value when data is null.
                if (model.code == 200) {
                    withdrawList.clear();
                    if (model.data != null) {
                        money = model.data.getMoney();
                        if (model.data.getRecords() != null) {
                            withdrawList.addAll(model.data.getRecords());
                        }
                    }
                    // getPrice is applied only to a non-empty money; null or empty shows "0".
                    tvMoney.setText(TextUtils.isEmpty(money) ? "0" : SystemUtils.getPrice(money));
                    withdrawAdapter.setNewData(withdrawList);
                    updateEmpty();
                } else if (model.code == 401) {
                    startActivity(new Intent(CashWithdrawalActivityV3.this, LoginActivity.class));
                    finish();
                } else {
                    ToastShowImg.showText(CashWithdrawalActivityV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                ToastShowImg.showText(CashWithdrawalActivityV3.this, message, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(CashWithdrawalActivityV3.this, "数据加载失败", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    public void getBonusRecord() {
        // No dialog and no error messages: a failed bonus load leaves that list as it was.
        HttpMoths.getIntance().startServerRequests("/user/activity/project/group/bonus/record").subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<List<CashBounsModelV3.CashBounsBean>> model = JSON.parseObject(response, new TypeReference<DataReturnModel<List<CashBounsModelV3.CashBounsBean>>>() {
                });
                // Non-200 replies are ignored. On 200, a null data leaves the list empty.
                if (model.code == 200) {
                    bonusList.clear();
                    if (model.data != null) {
                        bonusList.addAll(model.data);
                    }
                    // bonusList is the object the adapter already holds, so the clear and addAll
                    // above are what change the rows.
                    bonusAdapter.setNewData(bonusList);
                    updateEmpty();
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
            }

            @Override
            public void onFailed(String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Withdraws the whole invite money; with nothing to withdraw no request is sent.
     */
    public void doWithdraw() {
        // A null, empty, zero, negative or non-numeric money gets this toast, and no request is
        // sent.
        if (!hasMoney()) {
            ToastShowImg.showText(CashWithdrawalActivityV3.this, "暂无可提现金额", ToastShowImg.TYPE_KULIAN);
            return;
        }
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        // The whole balance string, exactly as received, is the amount; this screen offers no
        // partial withdrawal.
        map.put("amount", money);
        HttpMoths.getIntance().startServerRequest("/user/personal/invitewithdraw", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<Object> model = JSON.parseObject(response, new TypeReference<DataReturnModel<Object>>() {
                });
                if (model.code == 200) {
                    ToastShowImg.showText(CashWithdrawalActivityV3.this, "提现成功", ToastShowImg.TYPE_TRUE);
                    // Reloading refreshes money, so a second tap after success sees the new
                    // balance rather than sending the old amount again.
                    getWithdrawRecord();
                } else {
                    ToastShowImg.showText(CashWithdrawalActivityV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                ToastShowImg.showText(CashWithdrawalActivityV3.this, message, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(CashWithdrawalActivityV3.this, "提现失败", ToastShowImg.TYPE_KULIAN);
            }
        });
    }
}
