/*
 * Pages through one shop's goods for a given spec and group, two to a row, inside a
 * SmartRefreshLayout that allows load-more but not pull-to-refresh. The ShopTabBean constructor
 * supplies the shop, spec and group ids. ininData(true) loads page 1, and each load-more first
 * advances page and then calls ininData(false). Every reply callback returns early once the
 * activity is destroyed; otherwise the failure, error and response callbacks end the load-more
 * spinner.
 */
package com.talbedor.app.v3.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.adapter.ShopDetailsAdapterV3;
import com.talbedor.app.v3.bean.model.ShopGoodsModelV3;
import com.talbedor.app.v3.bean.model.ShopTabBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopDetailsFragment extends Fragment {
    private Unbinder bind;
    private ShopDetailsAdapterV3 shopDetailsAdapterV3;
    private List<ShopGoodsModelV3.RecordsBean> recordsBean;
    /**
     * The next page to request, counting from 1. A refreshing load resets it to 1, and load-more
     * advances it before its request.
     */
    private int page = 1;
    private int productSpecId;
    private int groupId;
    private int shopId;

    @BindView(R.id.shop_goods_view)
    RecyclerView shopGoodsView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.search_empty)
    LinearLayout searchEmpty;

    /**
     * Copies the three ids once; every page request sends them.
     */
    public ShopDetailsFragment(ShopTabBean bean) {
        productSpecId = bean.getProductSpecId();
        groupId = bean.getGroupId();
        shopId = bean.getShopId();
    }

    /**
     * The system restores the fragment through this constructor; the ids then stay 0.
     */
    public ShopDetailsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.shop_details_fragment, container, false);
        bind = ButterKnife.bind(this, inflate);
        // A recreated view starts with a new, empty list, so it loads again from page 1.
        ininData(true);
        //刷新
        smartRefreshLayout.setEnableRefresh(false);
        // Load-more stays enabled after an empty page, so reaching the end again requests the next
        // page number.
        smartRefreshLayout.setEnableLoadMore(true);//开启加载
        //加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request: after two load-mores, page is 3.
                page++;
                ininData(false);
            }
        });
        recordsBean = new ArrayList<>();
        shopDetailsAdapterV3 = new ShopDetailsAdapterV3(R.layout.item_shop_good_adapter, recordsBean);
        // With two columns, a full page of 10 goods fills 5 rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        shopGoodsView.setLayoutManager(manager);

        shopGoodsView.setAdapter(shopDetailsAdapterV3);

        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view fields. It runs once per onCreateView, since a second
        // unbind throws. A reply that arrives later returns before it touches them.
        bind.unbind();
    }

    /**
     * Builds the request from the current page, the three ids and the location saved under
     * "latitude" and "longitude". With refresh true it starts again from page 1.
     */
    public void ininData(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        String latitude = SpUtil.getString(getContext(), "latitude");
        String longitude = SpUtil.getString(getContext(), "longitude");

        HashMap<String, Object> shopMap = new HashMap<>();
        shopMap.put("productSpecId", productSpecId);
        shopMap.put("id", "");
        // Page size: each request asks for 10 goods.
        shopMap.put("limit", 10);
        shopMap.put("page", page);
        shopMap.put("shopId", shopId);
        shopMap.put("la", latitude);
        shopMap.put("lo", longitude);
        shopMap.put("shopTag", "");
        shopMap.put("groupId", groupId);
        shopMap.put("price", "");
        shopMap.put("sell", "");
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/shop/product/show", shopMap).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
                // The reply can arrive after the user has left the shop; the views are unbound
                // then, so no callback touches them.
                if (SystemUtils.isDestroy(getActivity())) {
                    return;
                }
                // TypeReference keeps the generic type, so fastjson parses data as
                // ShopGoodsModelV3 rather than a plain JSON object.
                DataReturnModel<ShopGoodsModelV3> dataReturnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<ShopGoodsModelV3>>() {
                });
                ShopGoodsModelV3 data = dataReturnModel.data;
                if (data != null) {
                    // A null data or an empty records list changes nothing here: the list keeps
                    // its rows, and ending the spinner is left to the other callbacks.
                    if (data.getRecords() != null && data.getRecords().size() > 0) {
                        List<ShopGoodsModelV3.RecordsBean> records = data.getRecords();
                        if (records == null) {
                            smartRefreshLayout.finishLoadMore();
                        }
                        // A refresh replaces the rows and a load-more appends to them; page 1 with
                        // 10 rows plus page 2 with 4 rows gives 14 rows.
                        if (refresh) {
                            recordsBean.clear();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                        }
                        recordsBean.addAll(records);
                        // notifyDataSetChanged rebinds every row, including rows already shown.
                        shopDetailsAdapterV3.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                if (SystemUtils.isDestroy(getActivity())) {
                    return;
                }
                // Ends the load-more spinner so that a further pull can start a new request.
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError() {
                if (SystemUtils.isDestroy(getActivity())) {
                    return;
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int code, String message) {
                if (SystemUtils.isDestroy(getActivity())) {
                    return;
                }
                // Ends the spinner whatever code this callback reports.
                smartRefreshLayout.finishLoadMore();
            }
        });
    }
}
