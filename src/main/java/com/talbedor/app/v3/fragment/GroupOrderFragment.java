/*
 * Shows a paged list of group orders for one status tab. newInstance stores an OrderTabBean in the
 * fragment arguments, and onCreateView reads it back. onCreateView then sets up the RecyclerView,
 * an empty-state view and the SmartRefreshLayout, and starts the first load. initData sends limit,
 * page and an optional status to /user/orderGroup/orderList. It then replaces orderList (on
 * refresh) or extends it (on load-more) and notifies the adapter. page is raised before each
 * load-more and lowered when that load fails or returns an unusable response.
 */
package com.talbedor.app.v3.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.talbedor.app.v3.adapter.GroupOrderDetailsAllModelV3;
import com.talbedor.app.v3.bean.model.GroupOrderListModelV3;
import com.talbedor.app.v3.bean.model.OrderTabBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupOrderFragment extends Fragment {
    /**
     * Bundle key shared by newInstance and onCreateView.
     */
    public static final String ORDER_BEAN = "order_status";
    private GroupOrderDetailsAllModelV3 groupOrderDetailsAllModelV3;
    private GroupOrderListModelV3 orderDetailsListModelV3;
    private List<GroupOrderListModelV3.GroupOrderRecords> orderList;
    private Unbinder bind;
    /**
     * One-based page of the last load. initData changes it before sending the request.
     */
    private int page = 1;
    @BindView(R.id.order_list)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private OrderTabBean mOrderBean;

    /**
     * The tab bean goes into the arguments bundle rather than a field, so it survives when the
     * platform recreates the fragment.
     */
    public static GroupOrderFragment newInstance(OrderTabBean orderTabBean) {
        GroupOrderFragment fragment = new GroupOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDER_BEAN, orderTabBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The platform needs this no-argument constructor to recreate the fragment. State reaches it
     * only through the arguments.
     */
    public GroupOrderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_order_all, container, false);
        bind = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, mOrderBean stays null and requests are sent with no status
            // filter.
            mOrderBean = (OrderTabBean) arguments.getSerializable(ORDER_BEAN);
        }
        orderList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter keeps orderList, which initData later changes in place.
        groupOrderDetailsAllModelV3 = new GroupOrderDetailsAllModelV3(R.layout.item_orderdetailsall, orderList);
        recyclerView.setAdapter(groupOrderDetailsAllModelV3);
        // Item clicks are accepted but do nothing.
        groupOrderDetailsAllModelV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The adapter shows this view when the list is empty. It has a fixed message and its
        // action button is hidden.
        View emptyView = inflater.inflate(R.layout.empty_view_layout, container, false);
        TextView textView = emptyView.findViewById(R.id.msg_tv);
        if (textView != null) {
            textView.setText("你还没有下过单~");
        }
        emptyView.findViewById(R.id.action_btn).setVisibility(View.GONE);
        groupOrderDetailsAllModelV3.setEmptyView(emptyView);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData(true);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initData(false);
            }
        });
        smartRefreshLayout.setEnableLoadMore(true);
        // Starts the first load through the refresh listener, so page begins at 1.
        smartRefreshLayout.autoRefresh();
        return view;
    }

    /**
     * Unlike a load-more, a refresh keeps the old rows on screen until the response replaces them.
     * For example, with page 2 loaded, a load-more sends page 3. If the code is not 200 or data is
     * null, page goes back to 2, so the next load-more asks for 3 again.
     */
    public void initData(boolean isFreash) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (isFreash == true) {
            page = 1;
        } else {
            page++;
        }
        // Ten rows per page.
        map.put("limit", 10);
        map.put("page", page);
        if (mOrderBean != null) {
            map.put("status", mOrderBean.getStatus());
        }
        HttpMoths.getIntance().startServerRequest("/user/orderGroup/orderList", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String s, int type, String mess) {

            }

            @Override
            public void onSuccess(String s) {
                DataReturnModel dataReturnModel = JSON.parseObject(s, new TypeReference<DataReturnModel<GroupOrderListModelV3>>() {
                });
                orderDetailsListModelV3 = (GroupOrderListModelV3) dataReturnModel.data;
                if (orderDetailsListModelV3 != null) {
                    if (dataReturnModel.getCode() == 200) {
                        // If records is null, both the list and page stay unchanged. An empty list
                        // adds nothing but leaves page raised.
                        if (orderDetailsListModelV3.getRecords() != null) {
                            if (isFreash) {
                                orderList.clear();
                            }
                            orderList.addAll(orderDetailsListModelV3.getRecords());
                            // The list was changed in place, so the adapter has to be told to
                            // redraw.
                            groupOrderDetailsAllModelV3.notifyDataSetChanged();
                        }
                    } else {
                        // Only a load-more is rolled back, because a refresh already sits on page
                        // 1. Here page is at least 2, so the decrement cannot go below 1.
                        if (isFreash) {

                        } else {
                            page--;
                        }
                    }
                } else {
                    if (isFreash) {

                    } else {
                        page--;
                    }
                }
                // The field is null after unbind. The state check finishes whichever animation
                // started this load.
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
                // Network errors step page back, so the next load-more asks for the same page
                // again.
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

            // Failure handles page and the refresh animation the same way as onError.
            @Override
            public void onFailed(String error) {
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
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets recyclerView and smartRefreshLayout to null, so late callbacks rely on the
        // null check in the response handlers.
        bind.unbind();
    }
}
