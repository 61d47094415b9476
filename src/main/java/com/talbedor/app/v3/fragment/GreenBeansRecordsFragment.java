/*
 * Shows a paged list of green-bean prize orders filtered by one of four status tabs, using a
 * SmartRefreshLayout around a RecyclerView. onCreateView binds the views, gives the adapter the
 * shared orderList and starts the first load. initData builds a request path from page, limt and
 * status, then merges the parsed records into orderList and hands that list back to the adapter.
 * Tab clicks in onViewClicked change status, switch the indicator views through updateView and
 * reload from page 1. page is raised before each load-more and lowered again when that load brings
 * nothing back, so it tracks the last page actually shown.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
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
import com.talbedor.app.v3.adapter.GreenBeansOrderAdapter;
import com.talbedor.app.v3.bean.model.GreenBeansOrderListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GreenBeansRecordsFragment extends Fragment {
    private Unbinder bind;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.iv_0)
    View iv0;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_1)
    View iv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_2)
    View iv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_3)
    View iv3;
    @BindView(R.id.rlv_products)
    RecyclerView rlvProduct;
    GreenBeansOrderAdapter orderAdapter;
    /**
     * The same list instance is passed to the adapter's constructor and to every setNewData call.
     * It is cleared and refilled in place, never replaced.
     */
    private List<GreenBeansOrderListModel.GreenBeanOrderListBean> orderList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the most recently parsed response and is overwritten on each success that passes the
     * status check.
     */
    private GreenBeansOrderListModel integralRecordsModelV3;
    /**
     * One-based page of the last load. initData changes it before the request goes out.
     */
    int page = 1;
    int limt = 10;
    /**
     * Selected tab, 0 to 3, written only by onViewClicked. It is read when the request path is
     * built and again when the response arrives.
     */
    int status = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_green_beans_order_list, container, false);
        bind = ButterKnife.bind(this, view);

        // The list must exist before the adapter is built and before initData runs, because
        // initData clears and fills it.
        orderList = new ArrayList<>();
        rlvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new GreenBeansOrderAdapter(getActivity(), orderList);
        rlvProduct.setAdapter(orderAdapter);
        initData(true);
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
        // Pull-down refresh is turned off, so the user can only page forward with load-more. Full
        // reloads come from the code itself.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.autoRefresh();
        return view;
    }

    /**
     * isFreash true sets page to 1 and empties orderList at once, so the list stays empty while
     * the request runs. false raises page by one. For example, after pages 1 and 2 have loaded,
     * page is 2. A load-more sets it to 3, and if the server sends no records, onSuccess brings it
     * back to 2.
     */
    public void initData(boolean isFreash) {
        HashMap<String, Object> map = new HashMap<>();
        if (isFreash) {
            page = 1;
            orderList.clear();
        } else {
            page++;
        }
        // Snapshot of the tab this request belongs to, because a tab click can change status
        // before the response arrives.
        final int requestStatus = status;
        // The path carries page, limt and status as they are at call time.
        HttpMoths.getIntance().startServerRequests("/user/activity/project/bean/prize/order/list?page=" + page + "&limit=" + limt + "&status=" + status).subscribe(new BaseServer() {
            @Override
            public void onResponse(String s, int type, String mess) {

            }

            @Override
            public void onSuccess(String s) {
                // A response for a status that is no longer selected is dropped.
                if (requestStatus != status) {
                    return;
                }
                DataReturnModel dataReturnModel = JSON.parseObject(s, new TypeReference<DataReturnModel<GreenBeansOrderListModel>>() {
                });
                integralRecordsModelV3 = (GreenBeansOrderListModel) dataReturnModel.data;
                if (dataReturnModel.getCode() == 200) {
                    // A missing or empty record list counts as "no page" and leads to the rollback
                    // in the else branch.
                    if (integralRecordsModelV3 != null && integralRecordsModelV3.getRecords() != null && integralRecordsModelV3.getRecords().size() > 0) {
                        // On a refresh the list is cleared a second time, so anything added
                        // between the request and the response is dropped.
                        if (isFreash) {
                            orderList.clear();
                            orderList.addAll(integralRecordsModelV3.getRecords());
                        } else {
                            orderList.addAll(integralRecordsModelV3.getRecords());
                        }
                    } else {
                        // The guard keeps page at 1 or above. A refresh that returns nothing stays
                        // on page 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                } else {
                    if (page > 1) {
                        page--;
                    }
                }
                // The field is null after unbind. Reading the state finishes only the animation
                // that is actually running.
                if (smartRefreshLayout != null) {
                    if (smartRefreshLayout.getState() == RefreshState.Loading) {
                        smartRefreshLayout.finishLoadMore();
                    } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                        smartRefreshLayout.finishRefresh();
                    }
                }
                // The adapter gets the same list after every handled success, including one with
                // no records.
                orderAdapter.setNewData(orderList);
            }

            @Override
            public void onError() {
                // Error and failure paths step page back, so the next load-more asks again for
                // the page that failed.
                if (page > 1) {
                    page--;
                }
                orderAdapter.setNewData(orderList);
                if (smartRefreshLayout != null) {
                    if (smartRefreshLayout.getState() == RefreshState.Loading) {
                        smartRefreshLayout.finishLoadMore();
                    } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                        smartRefreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                if (page > 1) {
                    page--;
                }
                // Failure updates the adapter before stopping the animation, the reverse of the
                // success path.
                orderAdapter.setNewData(orderList);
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
        // unbind sets every bound view field to null, which is why the callbacks check
        // smartRefreshLayout before using it.
        bind.unbind();
    }

    /**
     * Tapping the tab that is already selected does nothing. A new tab first sets status, so both
     * the request path and requestStatus see the new value. For example, on tab 0, tapping rl_2
     * sets status to 2, shows only iv2 and reloads page 1. A late tab-0 response is then ignored.
     */
    @OnClick({R.id.rl_0, R.id.rl_1, R.id.rl_2, R.id.rl_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_0:
                if (status != 0) {
                    status = 0;
                    updateView(true, false, false, false);
                    initData(true);
                }
                break;
            case R.id.rl_1:
                if (status != 1) {
                    status = 1;
                    updateView(false, true, false, false);
                    initData(true);
                }
                break;
            case R.id.rl_2:
                if (status != 2) {
                    status = 2;
                    updateView(false, false, true, false);
                    initData(true);
                }
                break;
            case R.id.rl_3:
                if (status != 3) {
                    status = 3;
                    updateView(false, false, false, true);
                    initData(true);
                }
                break;
        }
    }

    /**
     * Each call from onViewClicked passes exactly one true, so exactly one of iv0 to iv3 is
     * visible. INVISIBLE keeps the space of the hidden views, so the tabs do not shift.
     */
    public void updateView(boolean isFirst, boolean isSeccond, boolean isThired, boolean isThours) {
        if (isFirst) {
            iv0.setVisibility(View.VISIBLE);
        } else {
            iv0.setVisibility(View.INVISIBLE);
        }
        if (isSeccond) {
            iv1.setVisibility(View.VISIBLE);
        } else {
            iv1.setVisibility(View.INVISIBLE);
        }
        if (isThired) {
            iv2.setVisibility(View.VISIBLE);
        } else {
            iv2.setVisibility(View.INVISIBLE);
        }
        if (isThours) {
            iv3.setVisibility(View.VISIBLE);
        } else {
            iv3.setVisibility(View.INVISIBLE);
        }
    }
}
