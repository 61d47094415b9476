/*
 * Shows a paged list of the user's integral product records in a RecyclerView inside a
 * SmartRefreshLayout. onCreateView binds the views, connects an adapter to the shared orderList
 * and starts loading. The refresh and load-more listeners both call initData, which moves the page
 * counter and requests "/user/integral/product/recode" with page and limit. The success callback
 * clears or appends orderList and notifies the adapter. When a load-more returns nothing or fails,
 * page is rolled back so the next load-more asks for the same page again, and every callback ends
 * whichever layout animation is running.
 */
package com.talbedor.app.v3.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.v3.activity.CouponV3Activity;
import com.talbedor.app.v3.activity.OrderDetailsActivityV3;
import com.talbedor.app.v3.adapter.IntegralOrderDetailsAllModelV3;
import com.talbedor.app.v3.bean.model.IntegralRecordsModelV3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntegralRecordsFragment extends Fragment {

    private Unbinder bind;

    @BindView(R.id.rlv_products)
    RecyclerView rlvProduct;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the last parsed response body and is overwritten on each success callback.
     */
    private IntegralRecordsModelV3 integralRecordsModelV3;
    /**
     * Backing list shared with the adapter; it is changed in place and never reassigned, so the
     * adapter always sees the same instance.
     */
    private List<IntegralRecordsModelV3.RecordBean> orderList;
    IntegralOrderDetailsAllModelV3 integralOrderDetailsAllModelV3;
    /**
     * 1-based page of the latest request; it is moved before the request is sent and moved back if
     * that page yields nothing.
     */
    int page = 1;
    int limt = 10; // 每页显示10个

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_coupon, container, false);
        bind = ButterKnife.bind(this, view);
        // The list must exist before the adapter is built, because the adapter is handed this same
        // reference.
        orderList = new ArrayList<>();
        rlvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        integralOrderDetailsAllModelV3 = new IntegralOrderDetailsAllModelV3(R.layout.item_integral_orderdetailsall, orderList);
        rlvProduct.setAdapter(integralOrderDetailsAllModelV3);
        // Requests page 1 as soon as the view is built.
        initData(true);
        integralOrderDetailsAllModelV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailsActivityV3.class);
                // Only type 1 opens the order detail with the record id as "orderid"; any other
                // type, not only 2, opens the coupon screen with no extras.
                if (orderList != null && orderList.size() > 0) {
                    // 1 普通商品  2优惠券
                    if (orderList.get(position).getType() == 1) {
                        intent.putExtra("orderid", orderList.get(position).getId());
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getActivity(), CouponV3Activity.class));
                    }
                }
            }
        });

        // The adapter shows this view while orderList is empty; its action button is hidden so
        // only the message appears.
        View emptyView = inflater.inflate(R.layout.empty_view_layout, container, false);
        TextView msg_tv = (TextView) emptyView.findViewById(R.id.msg_tv);
        if (msg_tv != null) {
            msg_tv.setText("你还没有下过单~");
        }
        View viewById = emptyView.findViewById(R.id.action_btn);
        viewById.setVisibility(View.GONE);
        integralOrderDetailsAllModelV3.setEmptyView(emptyView);

        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新
                initData(true);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 加载更多
                initData(false);
            }
        });
        // The pull-down refresh gesture is turned off, while load-more at the end of the list
        // stays on.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.autoRefresh();
        return view;
    }


    /**
     * When isRefresh is true, page is reset to 1 and the list is replaced; when false, page is
     * advanced and results are appended. For example, after pages 1 and 2 have loaded, page is 2.
     * A load-more sets it to 3, and if page 3 returns no records or a non-200 code, page drops
     * back to 2.
     */
    public void initData(boolean isRefresh) {

        HashMap<String, String> stringStringHashMap = new HashMap<>();

        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        HttpMoths.getIntance().startServerRequests("/user/integral/product/recode?page=" + page + "&limit=" + limt).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
                DataReturnModel<IntegralRecordsModelV3> dataModel = JSON.parseObject(json, new TypeReference<DataReturnModel<IntegralRecordsModelV3>>() {
                });
                // The data field is read before the code check, so it is also stored from non-200
                // responses.
                integralRecordsModelV3 = dataModel.data;
                if (dataModel.getCode() == 200) {
                    // A missing or empty records list leaves orderList untouched, so a refresh
                    // that returns nothing keeps the rows already shown.
                    if (integralRecordsModelV3 != null && integralRecordsModelV3.getRecords() != null && integralRecordsModelV3.getRecords().size() > 0) {
                        if (isRefresh) {
                            orderList.clear();
                            orderList.addAll(integralRecordsModelV3.getRecords());
                        } else {
                            orderList.addAll(integralRecordsModelV3.getRecords());
                        }
                        integralOrderDetailsAllModelV3.notifyDataSetChanged();
                    } else {
                        if (!isRefresh) {
                            page--;
                        }
                    }

                } else {
                    if (!isRefresh) {
                        page--;
                    }
                }

                // The null check covers callbacks that arrive after ButterKnife has unbound the
                // views, which nulls this field. Only the animation currently in progress is
                // finished, so a load started outside a gesture changes nothing here.
                if (smartRefreshLayout != null) {
                    if (smartRefreshLayout.getState() == RefreshState.Loading) {
                        smartRefreshLayout.finishLoadMore();
                    } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                        smartRefreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onError() {
                // page is only lowered above 1, so a failed refresh stays on page 1 and a failed
                // load-more returns to the previous page.
                if (page > 1) {
                    page--;
                }
                if (smartRefreshLayout != null) {
                    if (smartRefreshLayout.getState() == RefreshState.Loading) {
                        smartRefreshLayout.finishLoadMore();
                    } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                        smartRefreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                // Applies the same rollback and animation handling as onError when the server
                // reports a failure.
                if (page > 1) {
                    page--;
                }
                if (smartRefreshLayout != null) {
                    if (smartRefreshLayout.getState() == RefreshState.Loading) {
                        smartRefreshLayout.finishLoadMore();
                    } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                        smartRefreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onResponse(String result, int code, String msg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding, which clears the bound view fields.
        bind.unbind();
    }
}
