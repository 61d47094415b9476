/*
 * Shows an activity page: a banner image and rule text from the info endpoint, then a paged
 * product list in a RecyclerView. onCreateView binds views and starts ininData, whose success
 * chains into getProductData(true) for the first page. Pulling up to load more raises page and
 * calls getProductData(false), which appends. page, limt and recordsBean are shared by all
 * loaders, and recordsBean is the list the adapter was built with. After a pause, onResume calls
 * getProductData2 to reload everything loaded so far in one request. Callbacks return early once
 * the bound views are null.
 */
package com.talbedor.app.v3.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.activity.GreenBeansGameActivityV3;
import com.talbedor.app.v3.adapter.GreenBeansProductAdapter;
import com.talbedor.app.v3.bean.model.GreenBeansBaseInfoModel;
import com.talbedor.app.v3.bean.model.GreenBeansIndexModel;

import java.util.ArrayList;
import java.util.List;

public class GreenBeansIndexFragment extends Fragment {
    private Unbinder bind;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.layout_rule)
    RelativeLayout layoutRule;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Last product-list response; its total is compared with recordsBean's size to decide whether
     * load-more stays enabled.
     */
    GreenBeansIndexModel greenBeansIndexModel;

    int page = 1;//当前页码
    /**
     * onResume also rewrites this to the current list length, so later loads use that size.
     */
    int limt = 20;//每页条数
    /**
     * Owned here and handed to the adapter; the loaders clear and refill this same list, then pass
     * it to setNewData.
     */
    List<GreenBeansIndexModel.GreenBeansInfoBean> recordsBean;
    GreenBeansProductAdapter productAdapter;
    /**
     * Null until ininData succeeds; onViewClicked shows the rules only when it holds non-empty
     * explanation text.
     */
    GreenBeansBaseInfoModel baseInfoModel;
    GreenBeansGameActivityV3 greenBeansGameActivityV3;
    boolean isRefresh =false;//是否需要刷新
    /**
     * Position last reported by the adapter's doClickLook callback.
     */
    int curPostion=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_green_beans_index_v3, container, false);
        bind = ButterKnife.bind(this, view);
        // The cast requires the host to be GreenBeansGameActivityV3; every loader uses it to show
        // and hide the progress dialog.
        greenBeansGameActivityV3 = (GreenBeansGameActivityV3) getActivity();
        ininData();
        // Only pull-up loading is offered. getProductData later turns load-more on or off by
        // comparing the list size with the total.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        //上拉加载数据
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; the failure paths in getProductData lower it
                // again, so the same page is retried next time.
                page++;
                getProductData(false);
            }
        });

        recordsBean = new ArrayList<>();
        productAdapter = new GreenBeansProductAdapter(getActivity(), recordsBean);
        productAdapter.setItemListener(new GreenBeansProductAdapter.ItemListener() {
            @Override
            public void doClickLook(int position) {
                curPostion = position;
            }
        });
        rlvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvList.setAdapter(productAdapter);
        return view;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Every pause sets this, so the next onResume reloads; the very first onResume skips the
        // reload because the flag starts false.
        isRefresh =true;
        // 返回本页面时刷新
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isRefresh){
            isRefresh =false;
            // Reloads as many rows as are shown, from page 1, in a single request. With 3 pages of
            // 20 loaded (60 rows) this asks for page=1&limit=60; with nothing loaded it asks for
            // 10.
            if(recordsBean!=null&&recordsBean.size()>0){
                limt = recordsBean.size();
            }else{
                limt =10;
            }
            // limt keeps the new value, so after this reload sets page to 1, the next load-more
            // asks for page=2&limit=60 in the example above.
            getProductData2(1,limt);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    //获取产品列表--加载更多
    public void getProductData(boolean isLoad) {
        // isLoad=true restarts at page 1 and replaces the list; false appends the page the caller
        // already set. The progress dialog shown here is hidden in onSuccess, onFailed and
        // onError.
        greenBeansGameActivityV3.getProgressDialog(true);
        if (isLoad) {
            page =1;
        }
        HttpMoths.getIntance().startServerRequests("/user/activity/project/bean/prize/product/list?page=" + page + "&limit=" + limt).subscribe(new BaseServer() {
            @Override
            public void onResponse(String result, int code, String msg) {

            }

            @Override
            public void onSuccess(String success) {
                greenBeansGameActivityV3.getProgressDialog(false);
                // The views were unbound in onDestroy before the response arrived; stop before
                // touching views or the list.
                if (smartRefreshLayout == null) return;
                smartRefreshLayout.finishLoadMore();
                DataReturnModel<GreenBeansIndexModel> returnModel = JSON.parseObject(success, new TypeReference<DataReturnModel<GreenBeansIndexModel>>() {
                });
                // Only code 200 updates the list. Other codes toast the server message, or a
                // generic text when it is empty, and roll page back.
                if (returnModel != null && returnModel.code == 200) {

                    greenBeansIndexModel = returnModel.data;
                    smartRefreshLayout.finishLoadMore();
                    if (greenBeansIndexModel != null) {
                        if (greenBeansIndexModel.getRecords()!=null && greenBeansIndexModel.getRecords().size() > 0) {
                            List<GreenBeansIndexModel.GreenBeansInfoBean> newList = greenBeansIndexModel.getRecords();
                            if (newList == null) {
                                if (page > 1) {
                                    page--;
                                }
                            }
                            // Clearing after the response keeps the old rows visible until new
                            // ones arrive.
                            if(isLoad){
                                recordsBean.clear();
                            }
                            recordsBean.addAll(newList);
                        } else {
                            // An empty page undoes the increment, so another load-more asks for
                            // the same page again; page never drops below 1.
                            if (page > 1) {
                                page--;
                            }
                        }
                        // Example: with a total of 45 and limt 20, page 3 brings the list to 45
                        // rows, so load-more is switched off; any mismatch leaves it on.
                        if (recordsBean.size() == greenBeansIndexModel.getTotal()) {
                            smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            smartRefreshLayout.setEnableLoadMore(true);
                        }
                    } else {
                        if (page > 1) {
                            page--;
                        }
                    }
                    productAdapter.setNewData(recordsBean);
                } else if (returnModel != null && !TextUtils.isEmpty(returnModel.msg)) {
                    if (page > 1) { page--; }
                    ToastShowImg.showText(GApp.getAppContext(), returnModel.msg, ToastShowImg.TYPE_KULIAN);
                } else {
                    if (page > 1) { page--; }
                    ToastShowImg.showText(GApp.getAppContext(), "数据异常", ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onFailed(String error) {
                greenBeansGameActivityV3.getProgressDialog(false);
                // A failed request undoes the load-more increment so that page is retried; onError
                // below does the same without a toast.
                if (page > 1) { page--; }
                if (smartRefreshLayout != null) smartRefreshLayout.finishLoadMore();
                ToastShowImg.showText(GApp.getAppContext(), error, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                greenBeansGameActivityV3.getProgressDialog(false);
                if (page > 1) { page--; }
                if (smartRefreshLayout != null) smartRefreshLayout.finishLoadMore();
            }
        });
    }

    //获取产品列表--刷新数据
    public void getProductData2(int page,int limt) {
        // The parameters shadow the page and limt fields, so the field updates below go through
        // GreenBeansIndexFragment.this.
        greenBeansGameActivityV3.getProgressDialog(true);
        HttpMoths.getIntance().startServerRequests("/user/activity/project/bean/prize/product/list?page=" + page + "&limit=" + limt).subscribe(new BaseServer() {
            @Override
            public void onResponse(String result, int code, String msg) {

            }

            @Override
            public void onSuccess(String success) {
                greenBeansGameActivityV3.getProgressDialog(false);
                if (smartRefreshLayout == null) return;
                smartRefreshLayout.finishLoadMore();
                DataReturnModel<GreenBeansIndexModel> returnModel = JSON.parseObject(success, new TypeReference<DataReturnModel<GreenBeansIndexModel>>() {
                });
                if (returnModel != null && returnModel.code == 200) {
                    // On success the list is replaced wholesale and paging restarts at 1, so the
                    // next load-more fetches page 2.
                    GreenBeansIndexFragment.this.page = 1;
                    recordsBean.clear();
                    greenBeansIndexModel = returnModel.data;
                    smartRefreshLayout.finishLoadMore();
                    if (greenBeansIndexModel != null) {
                        if (greenBeansIndexModel.getRecords()!=null && greenBeansIndexModel.getRecords().size() > 0) {
                            List<GreenBeansIndexModel.GreenBeansInfoBean> newList = greenBeansIndexModel.getRecords();
                            if (newList == null) {
                                if (GreenBeansIndexFragment.this.page > 1) {
                                    GreenBeansIndexFragment.this.page--;
                                }
                            }

                            recordsBean.addAll(newList);
                        } else {
                            if (GreenBeansIndexFragment.this.page > 1) {
                                GreenBeansIndexFragment.this.page--;
                            }
                        }
                        if (recordsBean.size() == greenBeansIndexModel.getTotal()) {
                            smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            smartRefreshLayout.setEnableLoadMore(true);
                        }
                    } else {
                        if (GreenBeansIndexFragment.this.page > 1) {
                            GreenBeansIndexFragment.this.page--;
                        }
                    }
                    productAdapter.setNewData(recordsBean);
                } else if (returnModel != null && !TextUtils.isEmpty(returnModel.msg)) {
                    // Unlike getProductData, the error paths here leave page and the list
                    // untouched.
                    ToastShowImg.showText(GApp.getAppContext(), returnModel.msg, ToastShowImg.TYPE_KULIAN);
                } else {
                    ToastShowImg.showText(GApp.getAppContext(), "数据异常", ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onFailed(String error) {
                greenBeansGameActivityV3.getProgressDialog(false);
                if (smartRefreshLayout != null) smartRefreshLayout.finishLoadMore();
                ToastShowImg.showText(GApp.getAppContext(), error, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                greenBeansGameActivityV3.getProgressDialog(false);
                if (smartRefreshLayout != null) smartRefreshLayout.finishLoadMore();
            }
        });
    }
    //获取活动基本信息
    public void ininData() {
        // On success the dialog shown here stays up, because getProductData(true) shows it again
        // and hides it in its own callbacks; every other path hides it in this method.
        greenBeansGameActivityV3.getProgressDialog(true);
        HttpMoths.getIntance().startServerRequests("/user/activity/project/bean/prize/info").subscribe(new BaseServer() {
            @Override
            public void onResponse(String result, int code, String msg) {

            }

            @Override
            public void onSuccess(String success) {
                // ivAd is null once the views are unbound; checking it first avoids loading into a
                // cleared view.
                if (ivAd == null) { greenBeansGameActivityV3.getProgressDialog(false); return; }
                DataReturnModel<GreenBeansBaseInfoModel> returnModel = JSON.parseObject(success, new TypeReference<DataReturnModel<GreenBeansBaseInfoModel>>() {
                });
                if (returnModel != null && returnModel.code == 200) {
                    baseInfoModel = returnModel.data;
                    if (baseInfoModel != null) {
                        Glide.with(GApp.getAppContext()).load(baseInfoModel.getHomePic()).into(ivAd);
                    }
                    // The product list is requested only after the info call succeeds with code
                    // 200, even when its data is null.
                    getProductData(true);
                } else {
                    greenBeansGameActivityV3.getProgressDialog(false);
                    if (returnModel != null && !TextUtils.isEmpty(returnModel.msg)) {
                        ToastShowImg.showText(GApp.getAppContext(), returnModel.msg, ToastShowImg.TYPE_KULIAN);
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                greenBeansGameActivityV3.getProgressDialog(false);
                ToastShowImg.showText(GApp.getAppContext(), error, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                greenBeansGameActivityV3.getProgressDialog(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and the callbacks' null checks rely on this when a
        // response arrives late.
        bind.unbind();
    }

    @OnClick(R.id.layout_rule)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_rule:
                // Does nothing until ininData has stored info with non-empty explanation text.
                if (baseInfoModel != null && !TextUtils.isEmpty(baseInfoModel.getActivityExplain())) {
                    dialogShow(baseInfoModel.getActivityExplain());
                }
                break;
        }
    }

    MaterialDialog materialDialog;
    TextView content;

    public void dialogShow(String contentStr) {
        // The dialog and its content TextView are built once and reused; the title and the dismiss
        // button are wired only on that first build.
        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(getActivity())
                    .customView(R.layout.integra_dialog_layout, false)
                    .build();
            TextView btnDismiss = materialDialog.getView().findViewById(R.id.btn_dismiss);
            TextView title = materialDialog.getView().findViewById(R.id.tv_title);
            title.setText("活动规则");
            content = materialDialog.getView().findViewById(R.id.tv_content);
            btnDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                }
            });
        }
        // If the dialog is already showing, the new text is ignored instead of replacing the
        // visible one.
        if (materialDialog != null && !materialDialog.isShowing()) {
            content.setText(contentStr);
            materialDialog.show();
        }
    }
}
