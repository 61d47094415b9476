/*
 * Shows one product spec's reviews as a list that grows by one page each time the user pulls up.
 * onCreate sets the layout, binds views and sets the title; initData then allows only load-more,
 * attaches the adapter to the shared records list, reads productSpecId from the intent and asks
 * for page 1. getCommentsInfoShowData posts productSpecId, limit and page to the review endpoint,
 * parses the reply and either replaces or extends records. The page counter is shared between the
 * load-more listener and the response callbacks: it is raised before a request and lowered again
 * when the request yields nothing usable.
 */
package com.talbedor.app.v3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.adapter.CommentsDetailsAdapterV3;
import com.talbedor.app.v3.bean.model.CommentsBeanTestV3;
import com.talbedor.app.v3.bean.model.GoodsDetailsModelV3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 评价详情
 */
public class CommentsDetailsActivityV3 extends BaseV3Activity {

    @BindView(R.id.Rcl_Coments_List)
    RecyclerView RclComentsList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initData over the records list; records is initialised when the activity is
     * constructed, before onCreate, so it is non-null there despite being declared later.
     */
    CommentsDetailsAdapterV3 commentsDetailsAdapterV3;
    private List<CommentsBeanTestV3> list = new ArrayList<>();
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * Page size sent as the limit parameter.
     */
    private int limit = 10;
    /**
     * One-based page number: load-more raises it before sending, a refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Falls back to 0 when the intent carries no productSpecId extra.
     */
    private int productSpecId;
    GoodsDetailsModelV3.EvalBean evalBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments_details_v3);
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layTitle));

        titleTv.setText("商品评价");

        initData();
    }

    public void initData() {

        // Pull-down refresh is off; the first page comes only from the direct call at the end of
        // initData.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; the response callbacks lower it again on
                // error, failure or null data, e.g. a failed request for page 3 leaves page at 2
                // so the next pull asks for 3 again.
                page++;
                getCommentsInfoShowData(false);
            }
        });

        // The adapter receives the same records list that responses clear and refill.
        commentsDetailsAdapterV3 = new CommentsDetailsAdapterV3(false, this, R.layout.item_commentdetails_v32, records);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RclComentsList.setAdapter(commentsDetailsAdapterV3);
        RclComentsList.setLayoutManager(linearLayoutManager);

        productSpecId = getIntent().getIntExtra("productSpecId", 0);
        getCommentsInfoShowData(true);
    }

    /**
     * Single list shared with the adapter; it is changed in place and passed again to setNewData
     * after each successful page.
     */
    List<GoodsDetailsModelV3.EvalBean.RecordBean> records = new ArrayList<>();

    //获取评价信息
    public void getCommentsInfoShowData(boolean isRefresh) {
        // The progress dialog is shown for every request, load-more included, and each callback
        // below dismisses it.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // A refresh always restarts from page 1, whatever load-more had reached.
        if (isRefresh) {
            page = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("productSpecId", productSpecId);
        params.put("limit", limit);
        params.put("page", page);
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/get/product/eval", params).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
                // The TypeReference keeps the generic type so fastjson fills data as an EvalBean.
                DataReturnModel<GoodsDetailsModelV3.EvalBean> dataReturnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<GoodsDetailsModelV3.EvalBean>>() {
                });
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

                evalBean = dataReturnModel.data;
                if (evalBean != null) {
                    // A page with no records only stops the load-more spinner; the list and page
                    // number stay as they are.
                    if (evalBean.getRecords() == null || evalBean.getRecords().size() <= 0) {
                        //没有数据
                        smartRefreshLayout.finishLoadMore();
                    } else {
                        List<GoodsDetailsModelV3.EvalBean.RecordBean> recordBeans = evalBean.getRecords();
                        // A refresh discards the old entries; a load-more keeps them and appends
                        // the new page.
                        if (isRefresh) {
                            records.clear();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                        }
                        records.addAll(recordBeans);
                        commentsDetailsAdapterV3.setNewData(records);
                        if (isRefresh) {
                            RclComentsList.scrollToPosition(1);
                        }
                    }
                } else {
                    // Null data undoes the earlier increment when page is above 1, e.g. 4 becomes
                    // 3; on a refresh page is already 1 and stays there.
                    if (page > 1) {
                        page--;
                    }
                    smartRefreshLayout.finishLoadMore();
                }
            }

            // On error or failure the page counter is rolled back, so the same page is asked for
            // again next time.
            @Override
            public void onError() {
                if (!isRefresh && page > 1) {
                    page--;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String msg) {
                if (!isRefresh && page > 1) {
                    page--;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String msg, int code, String response) {
                // This callback leaves both page and records unchanged and only closes the dialog
                // and the load-more spinner.
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View v) {
        // Only ivBack is routed here, and it closes the screen.
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }
}
