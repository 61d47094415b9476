/*
 * Lists one category of the user's vouchers in a pull-to-refresh list. The category comes from the
 * inherited type value, which NoableVoucherActivity sets through setType, and is sent with every
 * request. Each request also sends page 1 and a max of 99, so only that first page is fetched.
 * onCreateView builds the views and runs onRefresh at once. Each refresh, whether from that call
 * or a swipe, refills mlist from the response and shows or hides the empty view. Item taps are
 * received but do nothing.
 */
package com.talbedor.app.voucher;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.adapter.VoucherListAdapter;
import com.talbedor.app.base.BaseVoucherFragment;
import com.talbedor.app.model.VoucherBase;
import com.talbedor.app.model.VoucherModel;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NoVoucherTabFragment extends BaseVoucherFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Backing list passed to the adapter; each successful refresh refills it in place and calls
     * notifyDataSetChanged rather than creating a new adapter.
     */
    public List<VoucherBase> mlist;
    public VoucherListAdapter voucherAdapter;
    public RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private View view;
    public LinearLayout layNoEmpty;

    public static NoVoucherTabFragment newInstance() {
        return new NoVoucherTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_vou_noable_list, container, false);
        initView();
        // The first load runs without a swipe, so only the loading dialog signals it.
        onRefresh();
        return view;
    }

    public void initView() {
        mlist = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);
        layNoEmpty = view.findViewById(R.id.layNoEmpty);//无数据
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);//设置圈圈的颜色
        refreshLayout.setOnRefreshListener(this);
        initRefresh();
    }

    public void initRefresh() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //加载列表数据
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        voucherAdapter = new VoucherListAdapter(getActivity(), mlist);
        recyclerView.setAdapter(voucherAdapter);
        LayoutInflater.from(getActivity()).inflate(R.layout.item_no_data, (ViewGroup) recyclerView.getParent(), false);
        voucherAdapter.setOnItemClickListener(new VoucherListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View text, VoucherModel item) {

            }
        });
    }

    // 下拉刷新调用的方法
    @Override
    public void onRefresh() {
        // Kept in a final local so each refresh dismisses its own dialog, even when two refreshes
        // overlap.
        final Dialog diaMsg = DialogUIUtils.showLoading(getActivity(), "", false, true, false, false).show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("max", 99);
        map.put("page", 1);
        map.put("type", type + "");
        NetUtil.post(getActivity(), DataInfo.URL + "new/user/redpacket", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                // The spinner and dialog are cleared before the detached check, so they stop even
                // when the rest of the callback is skipped.
                setRefreshing(false);
                DialogUIUtils.dismiss(diaMsg);
                // getActivity() returns null once the fragment is detached; the toast and view
                // updates are skipped in that case.
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    String state = object.getString("state");
                    if ("success".equals(state)) {
                        String data = object.getString("data");
                        // An empty data string leaves the current list and empty view as they are.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        List<VoucherModel> array = new Gson().fromJson(data, new TypeToken<List<VoucherModel>>() {
                        }.getType());
                        // An empty array still clears the list and hides the empty view, leaving
                        // an empty list on screen.
                        if (array != null) {
                            mlist.clear();
                            layNoEmpty.setVisibility(View.GONE);
                            for (VoucherModel vou : array) {
                                // Every voucher is tagged with view type 1 before it is added.
                                vou.setViewType(1);
                                mlist.add(vou);
                            }
                            voucherAdapter.notifyDataSetChanged();
                        }
                    } else if ("empty".equals(state)) {
                        // The empty view is shown here and hidden again by a later successful
                        // refresh that returns data.
                        layNoEmpty.setVisibility(View.VISIBLE);
                    } else {
                        // Any other state only shows a toast and keeps the previous list.
                        Toast.makeText(getActivity(), "暂无数据！", Toast.LENGTH_SHORT).show();;
                    }
                    LayoutInflater.from(getActivity()).inflate(R.layout.item_no_data, (ViewGroup) recyclerView.getParent(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();;
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                setRefreshing(false);
                DialogUIUtils.dismiss(diaMsg);
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();;
            }

            @Override
            public void nologin(String location) {
                super.nologin(location);
                DialogUIUtils.dismiss(diaMsg);
                setRefreshing(false);
            }
        });
    }

    // 下面显示动画
    public void setRefreshing(final boolean refreshing) {
        refreshLayout.post(new Runnable() {// 内部使用的是handler，所以需要等待界面初始化完毕后使用
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
