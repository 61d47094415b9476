/*
 * Fragment that shows a horizontal row of groups above a four-column grid of activity items, with
 * a search box, pull-to-refresh and load-more. On creation it inflates and binds the layout,
 * builds a loading dialog the user cannot cancel, seeds the group list and calls initGroupData.
 * initGroupData fetches the groups, resets the selection to the first one and then calls
 * initData(true), which requests one page of items using the stored coordinates, the page counter
 * and levelId. Group clicks, search submits, refresh and load-more all lead into these two
 * methods, which share page, levelId and the loading dialog.
 */
package com.talbedor.app.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.FindGroupListAdapterV3;
import com.talbedor.app.v3.adapter.TaskHomeDimodAdapterV3;
import com.talbedor.app.v3.bean.model.FindGroupModelV3;
import com.talbedor.app.v3.bean.model.FindHomeInfoModel;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import java.util.ArrayList;
import java.util.List;

public class FoundFragment extends Fragment {
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.rlv_group)
    RecyclerView rlvGroup;
    @BindView(R.id.rlv_diamond)
    RecyclerView rlvDiamond;
    /**
     * Holds the binding from ButterKnife.bind; onDestroy calls unbind on it, which sets the bound
     * view fields to null.
     */
    Unbinder unbinder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 分组数据
     */
    List<FindGroupModelV3> findGroupModelV3s;
    /**
     * Built over findGroupModelV3s, the same list instance that initGroupData clears, refills and
     * passes back through setNewData.
     */
    FindGroupListAdapterV3 groupListAdapterV3;
    /**
     * 活动数据
     */
    FindHomeInfoModel homeInfoModel;
    /**
     * Created with null data; its items come only from updateView.
     */
    TaskHomeDimodAdapterV3 dimodAdapterV3;
    List<FindHomeInfoModel.FindInfoListBean.FindInfoBean> findInfoBeanList;
    /**
     * Both are read from SpUtil under the keys latitude and longitude on every initData call and
     * then put into the query string.
     */
    String latitude;
    String longitude;
    //搜索关键字
    String keyWordIng = "";
    /**
     * Group filter for initData: 0 sends no groupId parameter, and a positive value is sent as
     * groupId.
     */
    int levelId = 0;
    /**
     * One-based page number: reset to 1 on refresh, raised before each load-more request and
     * lowered by one when that request fails.
     */
    private int page = 1;
    private int limit = 20;

    /**
     * One dialog is shared by both requests; each callback null-checks it through
     * getProcessDialog.
     */
    private MaterialDialog processDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.setPaddingSmart(getContext(), layout);

        processDialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_loading, false)
                .canceledOnTouchOutside(false)
                .build();
        // A transparent window background leaves only the custom loading layout visible.
        processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With both outside touch and back cancel turned off, the dialog only goes away when a
        // request callback or onDestroy dismisses it.
        processDialog.setCancelable(false);

        // Gives the group row ten local entries before the server replies; a 200 reply in
        // initGroupData clears and replaces them.
        findGroupModelV3s = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            FindGroupModelV3 findGroupModelV3 = new FindGroupModelV3();
            if (i == 0) {
                findGroupModelV3.setGroupName("全部0");
            } else {
                findGroupModelV3.setGroupName("分类------" + i);
            }
            findGroupModelV3s.add(findGroupModelV3);
        }
        // initView has to run first because the group request's success callback uses
        // groupListAdapterV3, which initView creates.
        initView();
        initGroupData();
        return view;
    }

    public void initView() {
        //搜索框监听
        ed_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves every key event to the EditText's normal handling.
                return false;
            }
        });
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                CharSequence charSequence = v.getText();
                // Blank or whitespace-only text is ignored, so an empty submit neither hides the
                // keyboard nor reloads.
                if (charSequence != null && TextUtils.getTrimmedLength(charSequence) > 0) {
                    DataInfo.hideSoftKey(getActivity(), ed_search);
                    keyWordIng = ed_search.getText().toString().trim();
                    initData(true);
                }
                // Returns false even after a search, so the editor action is not reported as
                // consumed.
                return false;
            }
        });

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        //刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull refresh reloads the groups, which in turn resets the selection to the
                // first group and reloads page 1 of items.
                initGroupData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and initData's failure paths lower it
                // again; for example, a failed load of page 2 puts page back to 1.
                page++;
                initData(false);
            }
        });
        //分组列表设置
        groupListAdapterV3 = new FindGroupListAdapterV3(findGroupModelV3s, getActivity());
        groupListAdapterV3.setListener(new FindGroupListAdapterV3.OnItemClickListener() {
            @Override
            public void onClick(FindGroupModelV3 model, int position) {
                DataInfo.hideSoftKey(getActivity(), ed_search);
                // The first position always clears the filter, even when that entry carries a
                // nonzero id.
                if (position == 0) {
                    levelId = 0;
                } else {
                    levelId = model.getId();
                }
                // Selecting a group updates levelId and the highlight, then reloads page 1.
                groupListAdapterV3.setSelectPosition(position);
                rlvGroup.scrollToPosition(position);
                initData(true);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvGroup.setLayoutManager(linearLayoutManager);
        rlvGroup.setAdapter(groupListAdapterV3);

        dimodAdapterV3 = new TaskHomeDimodAdapterV3(getActivity(), R.layout.item_task_home_type, null);
        dimodAdapterV3.setItemListener(new TaskHomeDimodAdapterV3.ItemListener() {
            @Override
            public void click(HomeDataItem homeDataItem) {
                DataInfo.hideSoftKey(getActivity(), ed_search);
                if (homeDataItem != null) {
                    homeDataItem.setTypeClick(-1);
                    AppDataTypeJumpUtils.handleHomeDataJump(getActivity(), homeDataItem);
                }
            }
        });
        // Four items per row.
        rlvDiamond.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rlvDiamond.setAdapter(dimodAdapterV3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws IllegalStateException if called a second time, so it has to run only once
        // for this binding.
        unbinder.unbind();
        // The reference is set to null only when the dialog was showing; otherwise it stays set.
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
            processDialog = null;
        }
    }

    public MaterialDialog getProcessDialog() {
        return processDialog;
    }

    /**
     * Replaces the grid's data with the activities from the last response parsed with code 200,
     * and does nothing while homeInfoModel is null.
     */
    public void updateView() {
        if (homeInfoModel != null) {
            dimodAdapterV3.setNewData(homeInfoModel.getActivitys());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initGroupData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        String url = "/user/activity/home/find/group";
        HttpMoths.getIntance().startServerRequests(url).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String string) {
                // fastjson parses the reply into a wrapper whose data is the group list; only code
                // 200 changes any state.
                DataReturnModel<List<FindGroupModelV3>> dataReturnModel = JSON.parseObject(string, new TypeReference<DataReturnModel<List<FindGroupModelV3>>>() {
                });
                if (dataReturnModel != null) {
                    if (dataReturnModel.code == 200) {
                        findGroupModelV3s.clear();
                        List<FindGroupModelV3> findGroupModelV3List = dataReturnModel.data;
                        if (findGroupModelV3List != null && findGroupModelV3List.size() > 0) {
                            findGroupModelV3s.addAll(findGroupModelV3List);
                        } else {
                            FindGroupModelV3 findGroupModelV3 = new FindGroupModelV3();
                            findGroupModelV3.setId(0);
                            findGroupModelV3.setGroupName("全部");
                            findGroupModelV3s.add(findGroupModelV3);
                        }
                        // The first group's id becomes the filter: id 0 means no groupId is sent,
                        // and a positive id filters by it.
                        levelId = findGroupModelV3s.get(0).getId();
                        groupListAdapterV3.setSelectPosition(0);
                        rlvGroup.scrollToPosition(0);
                        groupListAdapterV3.setNewData(findGroupModelV3s);
                        // This success path does not dismiss the dialog itself; initData shows it
                        // again, and initData's callbacks dismiss it.
                        initData(true);
                    }
                }
            }

            @Override
            public void onError() {
                // Each failure path ends the refresh animation and hides the dialog, which the
                // user cannot close by hand.
                smartRefreshLayout.finishRefresh();
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String string) {
                smartRefreshLayout.finishRefresh();
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String s, int resultCode, String resultMsg) {
                smartRefreshLayout.finishRefresh();
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (resultCode != 200) {
                    ToastShowImg.showText(getActivity(), resultMsg, ToastShowImg.TYPE_KULIAN);
                }
            }
        });
    }

    /**
     * Loads one page of items for the current group; isRefresh true restarts at page 1, and false
     * uses the page that load-more has already raised.
     */
    public void initData(boolean isRefresh) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        if (isRefresh) {
            page = 1;
        }
        latitude = SpUtil.getString(getActivity(), "latitude");
        longitude = SpUtil.getString(getActivity(), "longitude");
        // For example, page 3, limit 20 and levelId 5 give "...&page=3&limit=20&groupId=5", and
        // with levelId 0 the groupId part is left off.
        String url = "/user/activity/home/find?la=" + latitude + "&lo=" + longitude + "&page=" + page + "&limit=" + limit;
        if (levelId > 0) {
            url += "&groupId=" + levelId;
        }
        HttpMoths.getIntance().startServerRequests(url).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String string) {
                smartRefreshLayout.finishLoadMore();
                DataReturnModel<FindHomeInfoModel> dataReturnModel = JSON.parseObject(string, new TypeReference<DataReturnModel<FindHomeInfoModel>>() {
                });
                if (dataReturnModel != null) {
                    // Only code 200 replaces homeInfoModel; other codes leave the previous items
                    // on screen.
                    if (dataReturnModel.code == 200) {
                        homeInfoModel = dataReturnModel.data;
                        updateView();
                    }
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onError() {
                smartRefreshLayout.finishLoadMore();
                // The page > 1 check keeps a failed refresh at page 1 instead of letting it drop
                // to 0.
                if (page > 1) {
                    page = page - 1;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String string) {
                smartRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page = page - 1;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String s, int resultCode, String resultMsg) {
                // A non-200 code gets the same cleanup as the failure callbacks and also shows the
                // server message as a toast.
                if (resultCode != 200) {
                    smartRefreshLayout.finishLoadMore();
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                    if (page > 1) {
                        page = page - 1;
                    }
                    ToastShowImg.showText(getActivity(), resultMsg, ToastShowImg.TYPE_KULIAN);
                }
            }
        });
    }
}
