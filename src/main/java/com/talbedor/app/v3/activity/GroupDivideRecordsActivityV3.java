/*
 * Shows the user's group-divide records and lets the user pick one. Tapping a row returns that
 * record's id to the calling screen under the extra key RECORD_ID with RESULT_OK, then closes the
 * activity. onCreate sets up the list, adapter and empty view once, and onResume reloads the
 * records from the server each time the screen comes to the front. A 401 reply opens the login
 * screen once; other non-200 replies show a toast.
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
import com.talbedor.app.v3.adapter.GroupDivideRecordAdapterV3;
import com.talbedor.app.v3.bean.model.GroupDivideRecordsModelV3;

import java.util.ArrayList;
import java.util.List;

public class GroupDivideRecordsActivityV3 extends BaseV3Activity {
    public static final int RECORD_ID = 1;
    @BindView(R.id.tlv_list)
    RecyclerView rlvList;
    /**
     * Rows read by the adapter and the click handler. Each successful load replaces this list, and
     * it becomes null if the response carries no data.
     */
    List<GroupDivideRecordsModelV3> groupDivideRecordsModelV3List;
    GroupDivideRecordAdapterV3 groupDivideRecordAdapterV3;
    /**
     * Allows only one redirect to login per activity instance.
     */
    boolean isFirst = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_divide_record_v3);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the list after returning from the login
        // screen or from any other activity.
        initData();
    }
    public void initView() {
        this.groupDivideRecordsModelV3List = new ArrayList<>();
        this.groupDivideRecordAdapterV3 = new GroupDivideRecordAdapterV3(
                this,R.layout.item_group_divide_record,groupDivideRecordsModelV3List
        );
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        this.rlvList.setAdapter(groupDivideRecordAdapterV3);
        this.groupDivideRecordAdapterV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null and size checks cover a list that a reload has replaced or set to null
                // since the row was drawn. A stale position sets no result and leaves the activity
                // open.
                if(groupDivideRecordsModelV3List != null && groupDivideRecordsModelV3List.size()>position) {
                    Intent intent = new Intent();
                    intent.putExtra("RECORD_ID",groupDivideRecordsModelV3List.get(position).getId());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        // The adapter shows this view when it has no rows. It is inflated without a parent, and
        // hiding its action button leaves only the no-data message.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
        TextView msgTv = (TextView) emptyView.findViewById(R.id.msg_tv);
        if (msgTv != null) {
            msgTv.setText("暂无相关数据~");
        }
        emptyView.findViewById(R.id.action_btn).setVisibility(View.GONE);
        this.groupDivideRecordAdapterV3.setEmptyView(emptyView);
    }

    public void initData() {
        HttpMoths.getIntance().startServerRequests("/user/integral-autograph/group/record").subscribe(new BaseServer(){

            @Override
            public void onSuccess(String result) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // The old rows are emptied before parsing, so a non-200 reply does not leave
                // earlier records showing.
                if (groupDivideRecordsModelV3List != null) {
                    groupDivideRecordsModelV3List.clear();
                    groupDivideRecordAdapterV3.notifyDataSetChanged();
                }
                DataReturnModel<List<GroupDivideRecordsModelV3>> dataReturnModel = JSON.parseObject(result,new TypeReference<DataReturnModel<List<GroupDivideRecordsModelV3>>>(){});
                if (dataReturnModel.code == 200) {
                    // The field and the adapter now point at the same new list, so a click reads
                    // the row that is drawn.
                    groupDivideRecordsModelV3List = dataReturnModel.data;
                    groupDivideRecordAdapterV3.setNewData(groupDivideRecordsModelV3List);
                }else {
                    // After the login screen closes, onResume requests again. A second 401 then
                    // reaches the toast instead of reopening login, which avoids a loop.
                    if (isFirst && dataReturnModel.code == 401) {
                        isFirst = false;
                        startActivity(new Intent(GroupDivideRecordsActivityV3.this,LoginActivity.class));
                    }else {
                        ToastShowImg.showText(GroupDivideRecordsActivityV3.this,dataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
                    }
                }
            }

            @Override
            public void onError() {
                // Each callback dismisses the progress dialog if the base activity has one, so it
                // closes however the request ends; only onSuccess updates the list.
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String failmsg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String msg, int resultCode, String Msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // Only the back button is handled here, and it closes the screen without setting a result.
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
