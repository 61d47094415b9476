/*
 * Shows the user's coupon group-buy (群拼) records in a list, and a tap either opens that record's
 * detail screen or hands the chosen record back to the caller. initView runs once from onCreate:
 * it builds the adapter around the shared recordsModelV3List and installs the item handler and the
 * empty view. initData fetches "/user/coupon/help/record" on every onResume and puts the parsed
 * list into both the field and the adapter. The "isHome" intent extra chooses between the two tap
 * behaviours, and isFirst limits how often a 401 reply sends the user to the login screen.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.CouponRecordAdapterV3;
import com.talbedor.app.v3.bean.model.CouponRecordsModelV3;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券群拼记录
 */
public class CouponHelpRecordsActivityV3 extends BaseV3Activity {
    /**
     * 群拼记录ID
     */
    public static final int RECORD_ID = 0x01;
    /**
     * Bound by ButterKnife in onCreate, so it is null until bind has run.
     */
    @BindView(R.id.tlv_list)
    RecyclerView rlvList;
    CouponRecordAdapterV3 couponRecordAdapterV3;
    /**
     * Backing list shared by the adapter and the click handler; initData replaces it with the
     * parsed list and hands that same object to the adapter, so a tapped position indexes the rows
     * shown.
     */
    List<CouponRecordsModelV3> recordsModelV3List;
    /**
     * True until a 401 reply opens the login screen and reset by the next 200 reply, so a run of
     * 401s opens login once and after that only shows the server message.
     */
    boolean isFirst = true;
    /**
     * Read from the "isHome" extra; false, which is also the value when the extra is absent, makes
     * the screen act as a picker that returns a result.
     */
    boolean isHome = false;

    /**
     * bind must come before initView because initView uses rlvList; data is loaded from onResume
     * rather than here, and onResume also runs on first start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_help_record_v3);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();
    }

    /**
     * Reloads on every return to the screen, for example after closing a detail screen opened from
     * a tap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    public void initView() {
        isHome = getIntent().getBooleanExtra("isHome", false);
        recordsModelV3List = new ArrayList<>();
        couponRecordAdapterV3 = new CouponRecordAdapterV3(this, R.layout.item_group_divide_record, recordsModelV3List);
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(couponRecordAdapterV3);
        couponRecordAdapterV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check drops a tap on a position the list no longer holds, for instance
                // after a refresh made it shorter.
                if (recordsModelV3List != null && recordsModelV3List.size() > position) {
                    if (isHome) {//点击跳转详情
                        Intent intent = new Intent(CouponHelpRecordsActivityV3.this, CouponHelpDetailActivityV3.class);
                        intent.putExtra("couponHelpId", recordsModelV3List.get(position).getCouponHelpId());
                        intent.putExtra("groupInfoId", recordsModelV3List.get(position).getGroupInfoId());
                        startActivity(intent);
                    } else {//返回所选记录
                        // The result carries the same two ids as the detail intent, so the caller
                        // reads "couponHelpId" and "groupInfoId" from the returned data.
                        Intent intent = new Intent();
                        intent.putExtra("couponHelpId", recordsModelV3List.get(position).getCouponHelpId());
                        intent.putExtra("groupInfoId", recordsModelV3List.get(position).getGroupInfoId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        // Inflated without a parent; the adapter shows it whenever its data is empty, and the
        // action button is hidden so only the message appears.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
        TextView msgTv = emptyView.findViewById(R.id.msg_tv);
        if (null != msgTv) {
            msgTv.setText("暂无相关数据~");
        }
        emptyView.findViewById(R.id.action_btn).setVisibility(View.GONE);
        couponRecordAdapterV3.setEmptyView(emptyView);
    }

    public void initData() {
        // Every callback dismisses the progress dialog if one exists, so it closes whether the
        // request succeeds, errors or fails.
        HttpMoths.getIntance().startServerRequests("/user/coupon/help/record")
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String result) {
                        if (null != getProcessDialog()) {
                            getProcessDialog().dismiss();
                        }
                        // Cleared before parsing, so a non-200 reply leaves the list empty and
                        // the adapter is told at once.
                        recordsModelV3List.clear();
                        couponRecordAdapterV3.notifyDataSetChanged();
                        // The TypeReference keeps the list's element type so fastjson builds
                        // CouponRecordsModelV3 objects inside the reply wrapper.
                        DataReturnModel<List<CouponRecordsModelV3>> model = JSON.parseObject(result, new TypeReference<DataReturnModel<List<CouponRecordsModelV3>>>() {
                        });
                        if (model.code == 200) {
                            isFirst = true;
                            // model.data may be null; an empty list is used in that case.
                            recordsModelV3List = model.data != null ? model.data : new ArrayList<CouponRecordsModelV3>();
                            couponRecordAdapterV3.setNewData(recordsModelV3List);
                        } else {
                            // Example: the first 401 opens the login screen and sets isFirst to
                            // false; on return, onResume reloads, and a second 401 falls through
                            // to the toast showing model.msg.
                            if (isFirst && model.code == 401) {
                                isFirst = false;
                                Intent intent = new Intent(CouponHelpRecordsActivityV3.this, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                ToastShowImg.showText(CouponHelpRecordsActivityV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                            }
                        }
                    }

                    @Override
                    public void onResponse(String result, int code, String msg) {
                        if (null != getProcessDialog()) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (null != getProcessDialog()) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onError() {
                        if (null != getProcessDialog()) {
                            getProcessDialog().dismiss();
                        }
                    }
                });
    }

    /**
     * The binding wires only ivBack to this method, so the switch has a single case.
     */
    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
        }
    }
}
