/*
 * Loads the user's vouchers of type "1" from the "new/user/redpacket" endpoint and shows them in a
 * single RecyclerView list. onCreate sets the layout, then initView creates the shared mlist and
 * the adapter that wraps it, and only then onRefresh runs; its callback fills that same list and
 * notifies the adapter. A "success" reply replaces the list contents, an "empty" reply reveals
 * layNoEmpty, and any other state or a failure ends in a toast.
 */
package com.talbedor.app.voucher;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.adapter.VoucherListAdapter;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.model.VoucherBase;
import com.talbedor.app.model.VoucherModel;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NoableVoucherActivityBack extends BaseActivity {

    public RecyclerView recyclerView;
    public VoucherListAdapter voucherAdapter;
    /**
     * Backing list shared by reference with voucherAdapter; it is cleared and refilled in place,
     * never replaced, so the adapter always sees the current contents.
     */
    public List<VoucherBase> mlist;
    public LinearLayout layNoEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_noable);
        ButterKnife.bind(this);
        setBaseTitle("代金券列表", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));
        // initView must run before onRefresh, because the response callback touches mlist,
        // layNoEmpty and voucherAdapter, which are null until initView sets them.
        initView();
        onRefresh();
    }

    public void initView() {
        mlist=new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        layNoEmpty = findViewById(R.id.layNoEmpty);
        initRefresh();
    }

    public void initRefresh() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds mlist itself, so later changes to mlist only appear after
        // notifyDataSetChanged.
        voucherAdapter = new VoucherListAdapter(this, mlist);
        recyclerView.setAdapter(voucherAdapter);
        LayoutInflater.from(this).inflate(R.layout.item_no_data, (ViewGroup) recyclerView.getParent(), false);
    }

    public void onRefresh() {
        // Each of the three callbacks below (success, error, nologin) dismisses this dialog, so
        // every reply path closes it.
        Dialog diaMsg = DialogUIUtils.showLoading(this, "", false, true, false, false).show();
        HashMap<String, Object> params = new HashMap<>();
        // Fixed request: at most 99 items from page 1, so vouchers beyond the first 99 are not
        // fetched.
        params.put("max", 99);
        params.put("page", 1);
        params.put("type", "1");
        NetUtil.post(NoableVoucherActivityBack.this, DataInfo.URL + "new/user/redpacket", params, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                DialogUIUtils.dismiss(diaMsg);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // getString throws when "state" is missing; that lands in the catch below and
                    // shows the request-failed toast.
                    String state = jsonObject.getString("state");
                    if ("success".equals(state)) {
                        String data = jsonObject.getString("data");
                        // An empty "data" string returns early, leaving the old rows and the empty
                        // layout as they were.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        Gson gson = new Gson();
                        List<VoucherModel> dataList = gson.fromJson(data, new TypeToken<List<VoucherModel>>() {
                        }.getType());
                        if (dataList != null) {
                            // Clearing first makes a repeated refresh replace the rows instead of
                            // appending; a reply with zero items leaves an empty list with
                            // layNoEmpty hidden.
                            mlist.clear();
                            layNoEmpty.setVisibility(View.GONE);
                            for (VoucherModel model : dataList) {
                                // Every row gets view type 1, the value VoucherActivtiy also uses
                                // for voucher rows as opposed to its type-2 title row.
                                model.setViewType(1);
                                mlist.add(model);
                            }
                            voucherAdapter.notifyDataSetChanged();
                        }
                    } else if ("empty".equals(state)) {
                        // The empty layout is shown here and hidden again when a later refresh
                        // returns data.
                        layNoEmpty.setVisibility(View.VISIBLE);
                    } else {
                        // Any state other than "success" or "empty" shows a no-data toast and
                        // leaves the list unchanged.
                        Toast.makeText(NoableVoucherActivityBack.this, "暂无数据！", Toast.LENGTH_SHORT).show();
                    }
                    LayoutInflater.from(NoableVoucherActivityBack.this).inflate(R.layout.item_no_data, (ViewGroup) recyclerView.getParent(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(NoableVoucherActivityBack.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String response) {
                super.error(response);
                DialogUIUtils.dismiss(diaMsg);
                Toast.makeText(NoableVoucherActivityBack.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void nologin(String response) {
                super.nologin(response);
                // nologin only closes the dialog here; the list and empty layout stay as they
                // were.
                DialogUIUtils.dismiss(diaMsg);
            }
        });
    }


    @Override
    public void initLayout() {

    }

    public void initData() {

    }
}
