/*
 * Shows a paged list of bargain activities under a header, with pull to refresh and load more. It
 * asks the server for five items per page. onRefresh requests page 1 and replaces the adapter
 * data, and onLoadMoreRequested appends the next page. Both share currentPage: a non-empty first
 * page sets it to 2, and each non-empty later page moves it on by one. Tapping the join button on
 * an item that is in stock opens BargainInfoActivity with that item's id.
 */
package com.talbedor.app.bargain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.adapter.BargainListAdapter;
import com.talbedor.app.model.BargainListModel;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 砍价首页
 */
public class FragBargainHome extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    View view;
    private BargainListAdapter bargainListAdapter;
    private RecyclerView bargainview;
    /**
     * Sent as "max", the number of items asked for per page.
     */
    private static final int PAGE_SIZE = 5;
    /**
     * Number of the next page to request.
     */
    private int currentPage = 1;    //当前页
    private SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bargain_list, container, false);
        initview();
        return view;
    }

    public void initview() {
        bargainview = (RecyclerView) view.findViewById(R.id.bargainview);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        bargainview.setItemAnimator(new DefaultItemAnimator());
        bargainview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data. onRefresh fills the list through setNewData.
        bargainListAdapter = new BargainListAdapter(getActivity(), null);
        bargainListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        bargainListAdapter.isFirstOnly(false);
        bargainview.setAdapter(bargainListAdapter);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.bargainlist_header, bargainview, false);
        bargainListAdapter.addHeaderView(headerView);
        //设置下拉控件的颜色变化
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        bargainListAdapter.setOnLoadMoreListener(this, bargainview);
        bargainListAdapter.disableLoadMoreIfNotFullPage();

        bargainListAdapter.setOnItemClickListener(new BargainListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, BargainListModel model) {
                int id = view.getId();
                if (id == R.id.tvpartake) {
                    //参与活动
                    if (model.stock == 0) {
                        ToastShowImg.showText(getActivity(), "已售罄");
                        return;
                    }
                    Intent intent = new Intent(getActivity(), BargainInfoActivity.class);
                    intent.putExtra("id", "" + model.id);
                    startActivity(intent);
                }

            }
        });
        // The first load turns the spinner on and calls onRefresh directly, since no pull gesture
        // has started it.
        setRefreshing(true);
        onRefresh();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1, whatever load more has reached.
        currentPage = 1;
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("max", PAGE_SIZE);
        paramMap.put("page", currentPage);
        NetUtil.post(getActivity(), DataInfo.URL + "v3/bargain/list", paramMap, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    // An empty body returns before setRefreshing(false), so the spinner state is
                    // left unchanged.
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 200) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        Gson library = new Gson();
                        Type type = new TypeToken<List<BargainListModel>>() {
                        }.getType();
                        List<BargainListModel> data = library.fromJson(object.getString("data"), type);
                        // A non-empty page replaces the list and points currentPage at page 2. An
                        // empty page hides the whole refresh layout, list and header included.
                        if (data != null && data.size() > 0) {
                            currentPage = 2;
                            bargainListAdapter.setNewData(data);
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                        }
                        bargainListAdapter.removeAllFooterView();
                        setRefreshing(false);
                    } else {
                        ToastShowImg.showText(getActivity(), "" + object.getString("msg"));
                        refreshLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(getActivity(), "数据格式错误");
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
                setRefreshing(false);
            }

            @Override
            public void nologin(String message) {
                super.nologin(message);
                ToastShowImg.showText(getActivity(), "请登录！", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    // 加载更多
    @Override
    public void onLoadMoreRequested() {
        // If load more fires before a refresh has succeeded, this jump to page 2 keeps page 1 from
        // being fetched and appended twice.
        if (currentPage == 1)
            currentPage = 2;
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("max", PAGE_SIZE);
        paramMap.put("page", currentPage);
        NetUtil.post(getActivity(), DataInfo.URL + "v3/bargain/list", paramMap, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 200) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        // An empty body already makes the JSONObject constructor throw above, so
                        // that case reaches the catch and its toast.
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        Gson library = new Gson();
                        Type type = new TypeToken<List<BargainListModel>>() {
                        }.getType();
                        List<BargainListModel> data = library.fromJson(object.getString("data"), type);
                        // A non-empty page is appended and the next page number advances, for
                        // example from 2 to 3. An empty page calls loadMoreEnd, which tells the
                        // adapter there is no more data.
                        if (data != null && data.size() > 0) {
                            currentPage = currentPage + 1;
                            bargainListAdapter.addData(data);
                            bargainListAdapter.loadMoreComplete();
                        } else {
                            bargainListAdapter.loadMoreEnd();
                        }
                        setRefreshing(false);
                    } else {
                        ToastShowImg.showText(getActivity(), "" + object.getString("msg"));
                        refreshLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(getActivity(), "格式错误！");
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
                // Marks the load as failed so the adapter can offer a retry. currentPage is
                // unchanged, so the same page is asked for again.
                bargainListAdapter.loadMoreFail();
            }

            @Override
            public void nologin(String message) {
                super.nologin(message);
                ToastShowImg.showText(getActivity(), "请登录！", ToastShowImg.TYPE_KULIAN);
                getActivity().finish();
            }
        });
    }

    /**
     * 异步下拉刷新需要加上此代码
     */
    public void setRefreshing(final boolean isRefresh) {
        // Posting runs the change on the view's message queue after it is attached and laid out.
        // That lets initview turn the spinner on from within onCreateView and lets callbacks
        // change it.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(isRefresh);
            }
        });
    }
}
