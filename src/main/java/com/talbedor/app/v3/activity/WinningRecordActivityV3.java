/*
 * Shows the prizes the user won in one lottery activity as a list with an empty hint. onCreate
 * sets the layout and status bar, then calls initView and initData in that order. initData's
 * callbacks use recordList, recordAdapter and tvEmpty, so initView must run first. initView reads
 * the activity id and attaches an empty adapter to the list. initData requests the records for
 * that id and refills the shared recordList. A 200 reply shows the rows, a 401 opens login and
 * closes this screen, and any other code toasts the server's msg.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.bean.model.WinningRecordModelV3;

import java.util.ArrayList;
import java.util.List;

/**
 * 中奖记录: the prizes the user won in one lottery activity (extra "activityId", an int), each with
 * its exchange code. Opened from the lottery wheel and the pay-success lottery.
 */
public class WinningRecordActivityV3 extends BaseV3Activity {

    private RecyclerView rlvRecord;
    private TextView tvEmpty;
    private int activityId;
    private List<WinningRecordModelV3> recordList;
    private WinningRecordAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winning_record_v3);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();
        initData();
    }

    @Override
    public void initView() {
        // A missing extra falls back to 0, and that 0 is still sent as activityId=0 in the
        // request.
        activityId = getIntent().getIntExtra("activityId", 0);
        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEmpty = findViewById(R.id.tv_empty);
        // Stays hidden until a 200 reply arrives, so the hint never shows while loading or after a
        // failed request.
        tvEmpty.setVisibility(View.GONE);
        rlvRecord = findViewById(R.id.rlv_record);
        // The same list instance is handed to the adapter here and is later cleared and refilled
        // in place by initData.
        recordList = new ArrayList<>();
        recordAdapter = new WinningRecordAdapter(R.layout.item_winning_record, recordList);
        rlvRecord.setLayoutManager(new LinearLayoutManager(this));
        rlvRecord.setAdapter(recordAdapter);
    }

    @Override
    public void initData() {
        // The dialog shown here is dismissed in onResponse or onError; onFailed only toasts.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // activityId is an int, so it can be appended to the query string as is.
        HttpMoths.getIntance().startServerRequests("/user/integral/activity/winning/activityId?activityId=" + activityId).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<List<WinningRecordModelV3>> model = JSON.parseObject(response, new TypeReference<DataReturnModel<List<WinningRecordModelV3>>>() {
                });
                if (model.code == 200) {
                    // Clearing first means a repeated load replaces the rows instead of appending.
                    // For example, data with 3 records gives 3 rows and hides the hint; null data
                    // leaves 0 rows and shows the hint.
                    recordList.clear();
                    if (model.data != null) {
                        recordList.addAll(model.data);
                    }
                    // Passes recordList itself back to the adapter so it redraws with the refilled
                    // contents.
                    recordAdapter.setNewData(recordList);
                    tvEmpty.setVisibility(recordList.size() > 0 ? View.GONE : View.VISIBLE);
                } else if (model.code == 401) {
                    startActivity(new Intent(WinningRecordActivityV3.this, LoginActivity.class));
                    // Closes this screen after opening login, so it is not left behind the login
                    // screen.
                    finish();
                } else {
                    ToastShowImg.showText(WinningRecordActivityV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
                // Dismisses the loading dialog that initData showed.
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                ToastShowImg.showText(WinningRecordActivityV3.this, message, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // Shows a fixed message here rather than a server text.
                ToastShowImg.showText(WinningRecordActivityV3.this, "数据加载失败", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    /**
     * One row per prize: the name (a type 3 prize reads "【9.9元购】name" as on the wheel), the
     * exchange code and the time.
     */
    static class WinningRecordAdapter extends BaseQuickAdapter<WinningRecordModelV3, BaseViewHolder> {

        WinningRecordAdapter(int layoutResId, List<WinningRecordModelV3> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WinningRecordModelV3 item) {
            // A null name becomes "" first, so a type 3 prefix is never followed by "null".
            String name = item.getName() == null ? "" : item.getName();
            // For example, type 3 with productPrice "9.9" and name "Cup" reads "【9.9元购】Cup"; any
            // other type shows only the name.
            if (item.getType() == 3) {
                name = "【" + item.getProductPrice() + "元购】" + name;
            }
            helper.setText(R.id.tv_name, name);
            // The label and code appear only when the code is non-empty; otherwise the field is
            // blank.
            helper.setText(R.id.tv_code, TextUtils.isEmpty(item.getExchangeCode()) ? "" : "兑换码：" + item.getExchangeCode());
            // A null time shows as blank rather than "null".
            helper.setText(R.id.tv_time, item.getCreateTime() == null ? "" : item.getCreateTime());
        }
    }
}
