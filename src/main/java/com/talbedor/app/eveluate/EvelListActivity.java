/*
 * Pages through reviews on a RecyclerView. onCreate wires the adapter's load-more listener and
 * fetches page 1, and each load-more request bumps page and fetches again. Every reply appends to
 * the one evels list the adapter was built on. The network callback decides whether more pages
 * exist and tells the adapter through loadMoreComplete or loadMoreEnd.
 */
package com.talbedor.app.eveluate;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.adapter.EvelAdapter;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.model.EvelDataModel;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The old product-reviews list: all reviews of the product in the "productId" extra, a page at a
 * time (CommentToProduct/list, the call the product screen makes for its newest review).
 */
public class EvelListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Sent as max and also used to find the last page: a reply shorter than this ends loading.
     */
    private static final int PAGE_SIZE = 10;
    private String productId;
    /**
     * Starts at 1; it is raised before a request and lowered again if that request fails.
     */
    private int page = 1;
    private EvelAdapter evelAdapter;
    /**
     * Shared with the adapter by reference, so appending here and then calling
     * notifyDataSetChanged is how new rows appear.
     */
    private final List<EvelDataModel> evels = new ArrayList<>();

    @Override
    public void initLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evel_list);
        setBaseTitle("商品评价", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle),
                (ImageView) findViewById(R.id.ivBack));
        productId = getIntent().getStringExtra("productId");
        RecyclerView recyclerView = findViewById(R.id.evelRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        evelAdapter = new EvelAdapter(evels, this);
        recyclerView.setAdapter(evelAdapter);
        evelAdapter.setOnLoadMoreListener(this, recyclerView);
        loadPage();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadPage();
    }

    private void loadPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", productId);
        map.put("max", PAGE_SIZE);
        map.put("page", page);
        NetUtil.post(this, DataInfo.URL + "CommentToProduct/list", map, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optString turns a numeric 200 into "200" as well, so both forms pass; any
                    // other code stops further loading.
                    if (!"200".equals(jsonObject.optString("code"))) {
                        evelAdapter.loadMoreEnd();
                        return;
                    }
                    Type type = new TypeToken<List<EvelDataModel>>() {
                    }.getType();
                    List<EvelDataModel> list = new Gson().fromJson(jsonObject.optString("data"), type);
                    if (list != null) {
                        evels.addAll(list);
                    }
                    evelAdapter.notifyDataSetChanged();
                    // For example, a full page of 10 keeps load-more on, while 7 rows or a null
                    // list means there are no more pages.
                    if (list == null || list.size() < PAGE_SIZE) {
                        evelAdapter.loadMoreEnd();
                    } else {
                        evelAdapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed also ends paging instead of retrying.
                    evelAdapter.loadMoreEnd();
                }
            }

            @Override
            public void error(String json) {
                // Undoes the increment so the next load-more asks for the same page again; page 1
                // is never lowered because it was never raised.
                if (page > 1) {
                    page--;
                }
                // Complete, not end, keeps load-more available so the user can retry.
                evelAdapter.loadMoreComplete();
                ToastShowImg.showText(EvelListActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }
}
