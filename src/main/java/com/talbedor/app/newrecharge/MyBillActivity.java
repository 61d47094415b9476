/*
 * Lists bill records for the balance type passed in the "payBalanceType" extra, five per request,
 * posted to user/bill/list. Pull-to-refresh fetches page 1 and replaces the adapter's rows.
 * Load-more fetches currentPage, appends the rows and moves to the next page, or ends load-more
 * when a page comes back empty. currentPage is the state shared by the two paths: a non-empty
 * refresh sets it to 2, and each non-empty load-more adds one. A login failure on either path
 * shows a toast and closes the screen.
 */
package com.talbedor.app.newrecharge;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.util.HashMap;
import java.util.List;

public class MyBillActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BillAdapter newsAdapter;

    private LinearLayout laytitleMec;

    /**
     * Page number for the next load-more request; onRefresh always asks for page 1 itself.
     */
    private int currentPage = 1;

    /**
     * Sent as "max", the number of rows asked for per page.
     */
    private static final int PAGE_SIZE = 5;
    private String payBalanceType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill);

        payBalanceType = getIntent().getStringExtra("payBalanceType");
        setBaseTitle("我的账单", (TextView) findViewById(R.id.titleTv),
                (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));
        initView();
    }

    private void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        laytitleMec = findViewById(R.id.laytitleMec);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no rows; the first onRefresh fills it.
        newsAdapter = new BillAdapter(this, null);
        newsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        newsAdapter.isFirstOnly(false);
        recyclerView.setAdapter(newsAdapter);

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        newsAdapter.setOnLoadMoreListener(this, recyclerView);
        newsAdapter.disableLoadMoreIfNotFullPage();

        // Loads the first page right away, so everything above must already be set up.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Resets to the first page, so a refresh always restarts paging.
        currentPage = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("max", PAGE_SIZE);
        map.put("page", currentPage);
        map.put("payBalanceType",payBalanceType);
        NetUtil.post(this, DataInfo.URL + "user/bill/list", map, new NetUtil.CallBack() {
            @Override
            public void success(String t) {
                super.success(t);
                try {
                    // Gson returns null for null or empty text, and the check on t below keeps
                    // mData from being used in that case.
                    BillBean mData = (new Gson()).fromJson(t, BillBean.class);

                    if (t != null && !"".equals(t)) {
                        if (mData.getCode() == 200) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            laytitleMec.setVisibility(View.VISIBLE);

                            List<BillBean.DataBean> data = mData.getData();
                            if (data != null && data.size() > 0) {
                                // Page 1 is now shown, so the next load-more asks for page 2.
                                currentPage = 2;
                                newsAdapter.setNewData(data);


                            } else {

                                // An empty first page hides both the list and its header row.
                                refreshLayout.setVisibility(View.GONE);
                                laytitleMec.setVisibility(View.GONE);

                            }

                            newsAdapter.removeAllFooterView();
                            setRefreshing(false);
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            laytitleMec.setVisibility(View.GONE);

                        }

                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void error(String e) {
                super.error(e);
                setRefreshing(false);
                ToastShowImg.showText(MyBillActivity.this, "服务器请求失败，请稍后重试！");
            }

            @Override
            public void nologin(String e) {
                super.nologin(e);
                ToastShowImg.showText(MyBillActivity.this, "请登录！", ToastShowImg.TYPE_KULIAN);
                finish();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // If refresh left currentPage at 1, for example because page 1 came back empty, it is
        // bumped so load-more never fetches page 1 again.
        if (currentPage == 1) {
            currentPage = 2;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("max", PAGE_SIZE);
        map.put("page", currentPage);
        map.put("payBalanceType",payBalanceType);

        NetUtil.post(this, DataInfo.URL + "user/bill/list", map, new NetUtil.CallBack() {
            @Override
            public void success(String t) {
                super.success(t);
                try {
                    BillBean mData = (new Gson()).fromJson(t, BillBean.class);

                    if (mData.getCode() == 200) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        laytitleMec.setVisibility(View.VISIBLE);

                        List<BillBean.DataBean> data = mData.getData();
                        if (t != null && !"".equals(t)) {
                            if (data != null && data.size() > 0) {
                                // Adds one: after page 2 is appended, the next request asks for
                                // page 3.
                                currentPage = ++currentPage;

                                newsAdapter.addData(data);
                                // Lets the adapter ask for more again; loadMoreEnd below marks
                                // that no pages are left.
                                newsAdapter.loadMoreComplete();
                            } else {
                                newsAdapter.loadMoreEnd();
                            }
                        }

                        setRefreshing(false);
                    }
                } catch (Exception e) {
                    // Here a parsing or binding failure shows the failure toast, whereas the
                    // refresh path ignores it.
                    ToastShowImg.showText(MyBillActivity.this, "服务器请求失败，请稍后重试！");
                }

            }

            @Override
            public void error(String e) {
                super.error(e);
                // currentPage is unchanged, so a retry after loadMoreFail requests the same page
                // again.
                newsAdapter.loadMoreFail();
                ToastShowImg.showText(MyBillActivity.this, "服务器请求失败，请稍后重试！");
            }

            @Override
            public void nologin(String e) {
                super.nologin(e);
                ToastShowImg.showText(MyBillActivity.this, "请登录！", ToastShowImg.TYPE_KULIAN);
                finish();
            }
        });
    }


    /**
     * Posts the change to refreshLayout's message queue, so it runs on the UI thread after pending
     * work, whichever callback calls it.
     */
    public void setRefreshing(final boolean state) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(state);

            }
        });
    }

    @Override
    public void initLayout() {

    }
}
