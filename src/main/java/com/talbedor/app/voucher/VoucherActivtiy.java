/*
 * Shows the user's vouchers in one of two modes chosen by the launching intent. Without an
 * "enableList" extra it fetches vouchers of type "0" from "new/user/redpacket", splits them by
 * their available flag and lists the usable ones, while offering redeem-code entry and links to
 * unusable vouchers and an explanation page. With the extras it acts as a picker: it lists the
 * passed usable vouchers, then a title row and the unusable ones, and returns the chosen voucher
 * id, or an empty id, through setResult before finishing. A successful code redemption reruns the
 * same refresh used on opening.
 */
package com.talbedor.app.voucher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.adapter.VoucherListAdapter;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.model.VoucherBase;
import com.talbedor.app.model.VoucherModel;
import com.talbedor.app.model.VoucherNoableTitleBean;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 代金券列表
 */

public class VoucherActivtiy extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it, so initView
     * must run after the bind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvconvert)
    TextView tvconvert;
    @BindView(R.id.editconvert)
    EditText editconvert;
    @BindView(R.id.layconvert)
    LinearLayout layconvert;
    @BindView(R.id.tvVoucherExplain)
    TextView tvVoucherExplain;

    public TextView tvnouser, tvNoableVoucher;
    VoucherListAdapter voucherAdapter;
    private int currentPage = 1; // 当前页
    /**
     * Sent as the "max" parameter; with the page fixed at 1, at most 199 vouchers are loaded.
     */
    private int PAGE_SIZE = 199; // 每页显示条数

    /**
     * Picker-mode list in display order: usable vouchers, an optional title row, then unusable
     * vouchers.
     */
    public List<VoucherBase> Voucherlist;
    /**
     * Network-mode lists: enableList backs the adapter, while noableList collects vouchers whose
     * available flag is not 0.
     */
    public List<VoucherBase> noableList;
    public List<VoucherBase> enableList;
    /**
     * Vouchers passed in by the caller; a null mIntentEnlist means network mode, and every mode
     * check in this class tests only that field.
     */
    public List<VoucherModel> mIntentEnlist;
    public List<VoucherModel> mIntentNolist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);
        ButterKnife.bind(this);
        setBaseTitle("代金券列表", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));
        // Keeps the soft keyboard hidden on entry even though the screen holds the redeem-code
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The extras are cast unchecked; a missing "enableList" extra yields null and selects
        // network mode.
        mIntentEnlist = (List<VoucherModel>) getIntent().getSerializableExtra("enableList");
        mIntentNolist = (List<VoucherModel>) getIntent().getSerializableExtra("noableList");
        initView();
    }

    @Override
    public void initLayout() {

    }


    public void initView() {

        Voucherlist = new ArrayList<>();
        enableList = new ArrayList<>();
        noableList = new ArrayList<>();

        tvNoableVoucher = findViewById(R.id.tvNoableVoucher);
        tvnouser = findViewById(R.id.tvnouser);
        tvconvert.setOnClickListener(this);
        tvNoableVoucher.setOnClickListener(this);
        tvnouser.setOnClickListener(this);
        tvVoucherExplain.setOnClickListener(this);
        // initRefresh must come before onRefresh so voucherAdapter exists when the response
        // callback calls notifyDataSetChanged.
        initRefresh();
        if (mIntentEnlist == null) {
            //代表需要请求网络
            onRefresh();
        } else {
            // Picker mode hides the redeem row and the unusable-voucher link and shows the option
            // that returns an empty voucher id.
            layconvert.setVisibility(View.GONE);
            tvNoableVoucher.setVisibility(View.GONE);
            tvnouser.setVisibility(View.VISIBLE);
        }
    }

    public void initRefresh() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // In network mode the adapter wraps enableList, so only vouchers with available == 0 are
        // listed.
        if (mIntentEnlist == null) {
            voucherAdapter = new VoucherListAdapter(this, enableList);
        } else {
            //先添加可用券

            for (VoucherModel model : mIntentEnlist) {
                model.setViewType(1);
                model.isAvailable = 1;
                Voucherlist.add(model);
            }
            if (mIntentNolist != null) {
                if (mIntentNolist.size() > 0) {
                    VoucherNoableTitleBean bean = new VoucherNoableTitleBean();
                    bean.setViewType(2);
                    Voucherlist.add(bean);
                    //后添加不可用券
                    for (VoucherModel model : mIntentNolist) {
                        model.setViewType(1);
                        model.isAvailable = 2;
                        Voucherlist.add(model);
                    }
                }
            }
            voucherAdapter = new VoucherListAdapter(this, Voucherlist);
        }
        recyclerView.setAdapter(voucherAdapter);
        voucherAdapter.setOnItemClickListener(new VoucherListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, VoucherModel model) {
                // Only picker mode reacts to taps, and only on rows with isAvailable 1; the row's
                // userRedPacketId goes back as a string under "voucherId" with result code 0.
                if (mIntentEnlist != null&&model.isAvailable==1) {
                    Intent intent = new Intent();
                    intent.putExtra("voucherId", "" + model.userRedPacketId);
                    setResult(0, intent);
                    finish();
                }
            }
        });

    }

    public void onRefresh() {
        Dialog diaMsg = DialogUIUtils.showLoading(this, "", false, true, false, false).show();
        // Resetting the page keeps each refresh, including the one after redeeming a code, to the
        // first page.
        currentPage = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("max", PAGE_SIZE);
        params.put("page", currentPage);
        // This screen requests type "0"; NoableVoucherActivityBack sends the same request with
        // type "1".
        params.put("type", "0");
        NetUtil.post(VoucherActivtiy.this, DataInfo.URL + "new/user/redpacket", params, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                // The dialog is dismissed in each of the three callbacks, so every reply path
                // closes it.
                DialogUIUtils.dismiss(diaMsg);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String state = jsonObject.getString("state");
                    if ("success".equals(state)) {
                        String data = jsonObject.getString("data");
                        // Empty data returns early, leaving both lists and the shown rows as they
                        // were.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        Gson gson = new Gson();
                        List<VoucherModel> dataList = gson.fromJson(data, new TypeToken<List<VoucherModel>>() {
                        }.getType());
                        if (dataList != null) {
                            // Both lists are cleared before refilling so a refresh replaces rows
                            // rather than appending.
                            enableList.clear();
                            noableList.clear();
                            for (VoucherModel model : dataList) {
                                model.setViewType(1);
                                // Split rule: available 0 goes to enableList, any other value to
                                // noableList; values 0, 1, 0 give two shown rows and one held
                                // back. available is a different field from the isAvailable flag
                                // set in picker mode.
                                if (model.available == 0) {
                                    enableList.add(model);
                                } else {
                                    noableList.add(model);
                                }
                            }
                            voucherAdapter.notifyDataSetChanged();
                        }
                    } else if (!"empty".equals(state)) {
                        Toast.makeText(VoucherActivtiy.this, "暂无数据！", Toast.LENGTH_SHORT).show();
                    }
                    LayoutInflater.from(VoucherActivtiy.this).inflate(R.layout.item_no_data, (ViewGroup) recyclerView.getParent(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(VoucherActivtiy.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String response) {
                super.error(response);
                DialogUIUtils.dismiss(diaMsg);
                Toast.makeText(VoucherActivtiy.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void nologin(String response) {
                super.nologin(response);
                DialogUIUtils.dismiss(diaMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvconvert:
                redeemCodeGet();
                break;
            case R.id.tvnouser:
                // Returns an empty voucherId with result code 0, the same shape as a picked
                // voucher, so the caller receives "" in place of an id.
                Intent intent = new Intent();
                intent.putExtra("voucherId", "");
                setResult(0, intent);
                finish();
                break;
            case R.id.tvNoableVoucher:
                // The intent variable declared in the tvnouser case stays in scope for the whole
                // switch and gets a fresh Intent here.
                intent = new Intent();
                intent.setClass(this, NoableVoucherActivity.class);
                startActivity(intent);
                break;
            case R.id.tvVoucherExplain:
                intent = new Intent(this, VoucherExplainActivity.class);
                startActivity(intent);
                break;
        }
    }

    //  兑换码兑换
    public void redeemCodeGet() {
        final String code = editconvert.getText().toString().trim();
        // An empty or whitespace-only code stops before any request is sent.
        if (TextUtils.isEmpty(code)) {
            ToastShowImg.showText(this, "请填写兑换码！", ToastShowImg.TYPE_HIDE);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        // Unlike onRefresh, no loading dialog is shown and nologin is not overridden.
        NetUtil.post(this, DataInfo.URL + "user/redeemCode/get", params, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // Only code "200" counts as success; the "data" field is a JSON string that is
                    // parsed a second time.
                    if ("200".equals(jsonObj.getString("code"))) {
                        JSONObject data = new JSONObject(jsonObj.getString("data"));
                        String state = data.getString("state");
                        // State "0" means the voucher was received, so the list reloads and a
                        // "coupons" analytics event is logged; states 1 to 5 each show their own
                        // message, and any other state shows nothing.
                        if ("0".equals(state)) {
                            ToastShowImg.showText(VoucherActivtiy.this, "领取成功");
                            VoucherActivtiy.this.onRefresh();
                            MobclickAgent.onEvent(VoucherActivtiy.this, "coupons");
                        } else if ("1".equals(state)) {
                            ToastShowImg.showText(VoucherActivtiy.this, "兑换码不存在");
                        } else if ("2".equals(state)) {
                            ToastShowImg.showText(VoucherActivtiy.this, "兑换码已兑换过");
                        } else if ("3".equals(state)) {
                            ToastShowImg.showText(VoucherActivtiy.this, "兑换码已失效");
                        } else if ("4".equals(state)) {
                            ToastShowImg.showText(VoucherActivtiy.this, "券已被领光");
                        } else if ("5".equals(state)) {
                            ToastShowImg.showText(VoucherActivtiy.this, "同种类型的现金券已经领过了,不可再领");
                        }
                    } else {
                        // A non-200 reply shows the server's "msg" text as is.
                        Toast.makeText(VoucherActivtiy.this, "" + jsonObj.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Malformed JSON or a missing field lands here with the data-format toast.
                    Toast.makeText(VoucherActivtiy.this, "数据格式错误！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String response) {
                super.error(response);
                Toast.makeText(VoucherActivtiy.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }

        });
    }
}
