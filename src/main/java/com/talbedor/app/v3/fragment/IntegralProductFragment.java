/*
 * Loads the products that can be bought with points from the server into a two-column grid, and
 * reloads them when the user pulls to refresh. onCreateView builds the list, the adapter and the
 * refresh layout, then calls initData(true); later refreshes call initData(false). On a 200 code,
 * initData's callback refills the shared productList in place and hands it to the adapter. A
 * normal answer or an error ends in finishLoading, which hides the host's dialog and stops the
 * refresh header.
 */
package com.talbedor.app.v3.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.activity.IntegralProductListActivityV3;
import com.talbedor.app.v3.adapter.IntegralProductAdapter;
import com.talbedor.app.v3.bean.model.IntegralProductModelV3;

import java.util.ArrayList;
import java.util.List;

/**
 * 青豆商城, tab 0 of IntegralProductListActivityV3: the products that can be bought with points,
 * two to a row; a tap opens the product in points-exchange mode (IntegralProductAdapter). The
 * list is the data array of /user/integral/product/list; pull to refresh reloads it.
 */
public class IntegralProductFragment extends Fragment {

    /**
     * Kept as a field so that finishLoading can stop the refresh animation after the request
     * returns.
     */
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter holds this same list instance, and each successful load refills it in place.
     */
    private List<IntegralProductModelV3.IntegralProduct> productList;
    private IntegralProductAdapter productAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_coupon, container, false);
        RecyclerView rlvProducts = view.findViewById(R.id.rlv_products);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        productList = new ArrayList<>();
        // The adapter is created over the still-empty list, so the grid shows nothing until the
        // first answer arrives.
        productAdapter = new IntegralProductAdapter(getContext(), productList);
        rlvProducts.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rlvProducts.setAdapter(productAdapter);
        // The request has no page parameter and always returns the whole list, so load more is
        // turned off and only full reloads happen.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(false);
            }
        });
        // Runs each time the view is created, so recreating the view reloads the list with the
        // dialog shown.
        initData(true);
        return view;
    }

    /**
     * The first load shows the host's loading dialog, a pull to refresh the refresh header.
     */
    public void initData(boolean showDialog) {
        if (showDialog) {
            showProgress(true);
        }
        // No parameters are sent; the whole list is requested every time.
        HttpMoths.getIntance().startServerRequests("/user/integral/product/list").subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<List<IntegralProductModelV3.IntegralProduct>> model = JSON.parseObject(response, new TypeReference<DataReturnModel<List<IntegralProductModelV3.IntegralProduct>>>() {
                });
                // A non-200 code leaves the rows already on screen untouched and shows the
                // server's msg instead.
                if (model.code == 200) {
                    // Cleared before adding so that a refresh replaces the rows instead of
                    // appending; a null data array leaves an empty grid.
                    productList.clear();
                    if (model.data != null) {
                        productList.addAll(model.data);
                    }
                    // Passes the same list instance back, so the adapter redraws every row from
                    // the refilled list.
                    productAdapter.setNewData(productList);
                } else if (getContext() != null) {
                    ToastShowImg.showText(getContext(), model.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
                // Stops the dialog and the refresh header whenever an answer arrives, whatever its
                // code.
                finishLoading();
            }

            @Override
            public void onFailed(String message) {
                // Shows the failure message only while the fragment is still attached to a
                // context.
                if (getContext() != null) {
                    ToastShowImg.showText(getContext(), message, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onError() {
                // Stops both indicators before telling the user that the load failed.
                finishLoading();
                if (getContext() != null) {
                    ToastShowImg.showText(getContext(), "数据加载失败", ToastShowImg.TYPE_KULIAN);
                }
            }
        });
    }

    /**
     * The null check covers a call made before onCreateView has set the refresh layout.
     */
    private void finishLoading() {
        showProgress(false);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Only IntegralProductListActivityV3 owns the loading dialog; under any other host activity
     * this does nothing.
     */
    private void showProgress(boolean show) {
        if (getActivity() instanceof IntegralProductListActivityV3) {
            ((IntegralProductListActivityV3) getActivity()).getProgressDialog(show);
        }
    }
}
