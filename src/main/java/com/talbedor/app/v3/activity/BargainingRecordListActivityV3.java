/*
 * Shows the user's own bargain records as a paged list. onCreate sends the first request, then
 * initSmart creates the list and adapter. Each load-more raises page and calls initData again,
 * which reads the page and limit fields, appends the returned records to recordsBean and refreshes
 * the adapter. The records load once per creation, so returning to the screen keeps what is
 * already shown. After a successful response the latoutNetwork placeholder shows only while the
 * list is empty, and a response with any code but 200 shows it.
 */
package com.talbedor.app.v3.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.adapter.BargainingRecordListAdapterV3;
import com.talbedor.app.v3.bean.model.BargainingRecordListModelV3;

import java.util.ArrayList;
import java.util.List;

public class BargainingRecordListActivityV3 extends BaseV3Activity {
    /**
     * Page number sent with each request; load-more raises it and a failure steps it back, never
     * below 1.
     */
    private int page = 1;
    /**
     * Rows per page; initData reads this field directly.
     */
    private int limit = 10;
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;
    /**
     * Adapter's backing list; initSmart swaps in a new instance before the adapter is built, and
     * each successful page appends to it.
     */
    List<BargainingRecordListModelV3.RecordsBean> recordsBean = new ArrayList<>();
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    BargainingRecordListAdapterV3 bargainingAdapterV3;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargaining_record_list_v3);
        ButterKnife.bind(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // The success callback reads recordsBean and the adapter when it runs, not when the
        // request is sent.
        initData();
        initSmart();
    }

    public void initSmart() {
        smartlayout.setEnableRefresh(false);
        smartlayout.setEnableLoadMore(true);
        smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request; a failed load steps it back so the next
                // scroll asks for the same page again.
                page++;
                initData();
            }
        });
        recordsBean.clear();
        // The adapter below is built on this new, empty list, which initData then fills.
        recordsBean=new ArrayList<>();
        // Uses the same item layout as the bargain product list.
        bargainingAdapterV3 = new BargainingRecordListAdapterV3(R.layout.item_bargaining_list, recordsBean);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(GApp.getAppContext());
        recyclerviewList.setLayoutManager(layoutManager);
        recyclerviewList.setAdapter(bargainingAdapterV3);
        Log.i("sjdata", recordsBean.size() + "");
    }
    public void initData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");
        // page and limit are the fields here, so the request asks for the page that load-more last
        // set.
        HttpMoths.getIntance().startServerRequests("/user/bargain/my/list?page=" + page + "&limit=" + limit + "&la=" + latitude + "&lo=" + longitude).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String o) {
                DataReturnModel<BargainingRecordListModelV3> dataReturnModel = JSON.parseObject(o, new TypeReference<DataReturnModel<BargainingRecordListModelV3>>() {
                });
               // Only code 200 counts; any other code shows the placeholder and keeps the rows
               // already loaded.
               if (dataReturnModel.getCode() == 200) {
                    latoutNetwork.setVisibility(View.GONE);
                   BargainingRecordListModelV3 bargainingRecordListModel = dataReturnModel.data;
                    // A null or empty result adds nothing, so reaching the end of the records
                    // leaves the list unchanged.
                    if (bargainingRecordListModel != null && bargainingRecordListModel.getRecords().size() > 0) {
                        List<BargainingRecordListModelV3.RecordsBean> records = bargainingRecordListModel.getRecords();
                        recordsBean.addAll(records);
                        bargainingAdapterV3.notifyDataSetChanged();
                    }
                   // The placeholder follows the total row count, not this page's size. Example:
                   // if page 1 gave 10 rows and page 2 gives none, the list still holds 10 and the
                   // placeholder stays hidden.
                   if (recordsBean != null) {
                       if(recordsBean.size()>0) {
                           latoutNetwork.setVisibility(View.GONE);
                       }else{
                           latoutNetwork.setVisibility(View.VISIBLE);
                       }
                   }else{
                       latoutNetwork.setVisibility(View.VISIBLE);
                   }
                    smartlayout.finishLoadMore();
                } else {
                    latoutNetwork.setVisibility(View.VISIBLE);
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onError() {
                if (page > 1) {
                    page--;
                }
                smartlayout.finishLoadMore();
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (page > 1) {
                    page--;
                }
                smartlayout.finishLoadMore();
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String e, int code, String message) {
                // Ends loading only; page is left as it is.
                smartlayout.finishLoadMore();
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }
    @OnClick({
          R.id.ivBack
 })
    public void onViewClicked() {
        // Bound to the back icon; closes the screen.
        finish();
    }
}
