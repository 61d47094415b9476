/*
 * Shows a shop's score and a paged list of its comments, narrowed by three filter tabs.
 * onCreateView reads the shop id and score from the arguments, binds the views, builds the loading
 * dialog and the adapter, and starts the first load. Pulling down reloads page 1 and pulling up
 * appends the next page. The tabs set the shared content and pic flags, and updateTextview turns
 * those flags into tab colours before it reloads. Every load goes through getCommentsInfoShowData,
 * which sends shopId, limit, page and both flags and merges the parsed records into the list the
 * adapter holds.
 */
package com.talbedor.app.v3.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.adapter.CommentsDetailsAdapterV3;
import com.talbedor.app.v3.bean.model.CommentsBeanTestV3;
import com.talbedor.app.v3.bean.model.GoodsDetailsModelV3;
import com.talbedor.app.v3.bean.model.ShopTabBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopEvaluationFragment extends Fragment {
    private Unbinder bind;
    private List<CommentsBeanTestV3> list = new ArrayList<>();
    @BindView(R.id.Rcl_Coments_List)
    RecyclerView RclComentsList;
    /**
     * Built in onCreateView over records itself, so changes to records are what it shows.
     */
    CommentsDetailsAdapterV3 commentsDetailsAdapterV3;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page size sent with every request; ten comments per page.
     */
    private int limit = 10;
    /**
     * 1-based page number: reset to 1 by a refresh, raised by each pull-up, and lowered again when
     * a later page fails or returns no data.
     */
    private int page = 1;
    GoodsDetailsModelV3.EvalBean evalBean;
    /**
     * The list the adapter displays; it is cleared and refilled in place rather than replaced.
     */
    List<GoodsDetailsModelV3.EvalBean.RecordBean> records = new ArrayList<>();
    /**
     * Built in onCreateView and set to null in onDestroy only if it was still showing; every use
     * goes through getProcessDialog with a null check.
     */
    private MaterialDialog processDialog;
    private int shopId;
    @BindView(R.id.tvShopScore)
    TextView tvShopScore;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    /**
     * Raw score text from the arguments; shown as is and parsed to a float for the rating bar.
     */
    private String score;
    /**
     * Each of content and pic is 0 or 1 and they are never both 1: (1,0) at start and after the
     * content tab, (0,1) after the picture tab, (0,0) after the all tab.
     */
    private int content = 1;    // 内容
    private int pic = 0;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_all)
    TextView tvAll;
    private int productSpecId;

    /**
     * Shop id and score go into the arguments, which the system gives back when it re-creates the
     * fragment through the no-argument constructor; onCreateView reads them.
     */
    public ShopEvaluationFragment(ShopTabBean shopTabBean) {
        Bundle args = new Bundle();
        args.putInt("shopId", shopTabBean.getShopId());
        args.putString("score", shopTabBean.getScore());
        setArguments(args);
    }

    public ShopEvaluationFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A tap on the tab that is already selected changes nothing and sends no request; any other
     * tap switches the flags and reloads through updateTextview.
     */
    @OnClick({R.id.tv_content, R.id.tv_pic, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                if (content == 0) {
                    content = 1;
                    pic = 0;
                    updateTextview();
                }
                break;
            case R.id.tv_pic:
                if (pic == 0) {
                    pic = 1;
                    content = 0;
                    updateTextview();
                }
                break;
            case R.id.tv_all:
                // All is already selected only when both flags are 0. For example, from pic=1 this
                // sets (0,0) and reloads.
                if (pic != 0 || content != 0) {
                    pic = 0;
                    content = 0;
                    updateTextview();
                }
                break;
        }
    }

    /**
     * Checks content before pic, so with (1,0) the content tab turns green with a stroke and the
     * other two get the grey style; (0,0) falls through to the all tab. The method always ends
     * with a refresh load.
     */
    public void updateTextview() {
        if (content == 1) {
            tvContent.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3EBE62));
            tvContent.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_3ebe62_storke_13));
            tvAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333));
            tvAll.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_f9f9fb_13));
            tvPic.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333));
            tvPic.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_f9f9fb_13));
        } else if (pic == 1) {
            tvPic.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3EBE62));
            tvPic.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_3ebe62_storke_13));
            tvContent.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333));
            tvContent.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_f9f9fb_13));
            tvAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333));
            tvAll.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_f9f9fb_13));
        } else {
            tvAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3EBE62));
            tvAll.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_3ebe62_storke_13));
            tvPic.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333));
            tvPic.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_f9f9fb_13));
            tvContent.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333));
            tvContent.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_f9f9fb_13));
        }
        // The filter changed, so the list restarts at page 1 and the old records are replaced.
        getCommentsInfoShowData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fgragment_shop_elevl_all, container, false);
        // Must run before any @BindView field is touched below; it fills those fields from this
        // layout.
        bind = ButterKnife.bind(this, view);
        // Arguments are missing when the no-argument constructor was used without setArguments;
        // shopId then stays 0 and score null, which shows "0.0".
        if (getArguments() != null) {
            shopId = getArguments().getInt("shopId");
            score = getArguments().getString("score");
        }
        // The dialog cannot be closed by touching outside or by back, so only the request
        // callbacks or onDestroy close it.
        processDialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_loading, false)
                .canceledOnTouchOutside(false)
                .build();
        processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        processDialog.setCancelable(false);
        commentsDetailsAdapterV3 = new CommentsDetailsAdapterV3(false, getActivity(), R.layout.item_commentdetails_v322, records);
        // The adapter shows this view while records is empty; the action button is hidden because
        // the view only shows a message.
        View emptyView = inflater.inflate(R.layout.empty_view_layout, container, false);
        TextView msgTv = (TextView) emptyView.findViewById(R.id.msg_tv);
        if (msgTv != null) {
            msgTv.setText("暂无数据~");
        }
        emptyView.findViewById(R.id.action_btn).setVisibility(View.GONE);
        commentsDetailsAdapterV3.setEmptyView(emptyView);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request; onError and onFailed lower it again so a
                // later pull-up asks for the same page.
                page++;
                getCommentsInfoShowData(false);
            }
        });
        // For example "4.5" sets both the text and 4.5 stars. Text that does not parse still
        // appears, but the rating bar keeps its current value because the exception is swallowed.
        if (!TextUtils.isEmpty(score)) {
            tvShopScore.setText(score);
            try {
                float v = Float.valueOf(score);
                ratingBar.setRating(v);
            } catch (Exception e) {
            }
        }else {
            tvShopScore.setText("0.0");
            ratingBar.setRating(0);
        }
        // The adapter is set before the layout manager; the first load starts only after both are
        // in place.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RclComentsList.setAdapter(commentsDetailsAdapterV3);
        RclComentsList.setLayoutManager(linearLayoutManager);
        getCommentsInfoShowData(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCommentsInfoShowData(true);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getCommentsInfoShowData(false);
            }
        });
        return view;
    }

    /**
     * isRefresh=true restarts at page 1 and replaces the list; false appends the next page. The
     * loading dialog is shown before every request and closed in every callback, or at onDestroy
     * once the user has left.
     */
    public void getCommentsInfoShowData(boolean isRefresh) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        if (isRefresh) {
            page = 1;
        }
        // Request body: the shop, page size, current page and the two filter flags, which select
        // what the server returns.
        HashMap<String, Object> data = new HashMap<>();
        data.put("shopId", shopId);
        data.put("limit", limit);
        data.put("page", page);
        data.put("content", content);
        data.put("pic", pic);
        HttpMoths.getIntance()
                .startServerRequest("/user/product/detail/info/get/product/eval", data)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String response) {
                        // The reply can arrive after the user has left the shop; the views are
                        // unbound then, so no callback touches them.
                        if (SystemUtils.isDestroy(getActivity())) {
                            return;
                        }
                        // The reply is parsed into DataReturnModel whose data is the EvalBean that
                        // carries the records of this page.
                        DataReturnModel<GoodsDetailsModelV3.EvalBean> dataReturnModel = JSON.parseObject(response, new TypeReference<DataReturnModel<GoodsDetailsModelV3.EvalBean>>() {
                        });
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        // A later page with no records finishes loading without changing the list,
                        // so earlier pages stay visible; a refresh with none (a filter without
                        // comments) empties it.
                        evalBean = dataReturnModel.data;
                        if (evalBean != null) {
                            if (evalBean.getRecords() != null && evalBean.getRecords().size() > 0) {
                                List<GoodsDetailsModelV3.EvalBean.RecordBean> records1 = evalBean.getRecords();
                                // On a refresh, finishRefresh/finishLoadMore are not called in
                                // this branch; onResponse, which follows, closes the header.
                                if (isRefresh) {
                                    records.clear();
                                } else {
                                    smartRefreshLayout.finishLoadMore();
                                    smartRefreshLayout.finishRefresh();
                                }
                                records.addAll(records1);
                                // The same list object is passed back, so the adapter redraws the
                                // merged records.
                                commentsDetailsAdapterV3.setNewData(records);
                                if (isRefresh) {
                                    RclComentsList.scrollToPosition(1);
                                }
                            } else {
                                if (isRefresh) {
                                    records.clear();
                                    commentsDetailsAdapterV3.setNewData(records);
                                }
                                smartRefreshLayout.finishLoadMore();
                                smartRefreshLayout.finishRefresh();
                            }
                        } else {
                            // No data at all: on a later page the number steps back, for example
                            // from 3 to 2, so the next pull-up asks for page 3 again; page 1 stays
                            // 1.
                            if (page > 1)
                                page = --page;
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError() {
                        if (SystemUtils.isDestroy(getActivity())) {
                            return;
                        }
                        // A failed later page is taken back one step, for example from 4 to 3; a
                        // failed refresh keeps page 1.
                        if (page > 1) {
                            page--;
                        }
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailed(String reason) {
                        if (SystemUtils.isDestroy(getActivity())) {
                            return;
                        }
                        if (page > 1) {
                            page--;
                        }
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int status, String message) {
                        if (SystemUtils.isDestroy(getActivity())) {
                            return;
                        }
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view; a network callback arriving after this returns without
        // touching them.
        bind.unbind();
        // The dialog is closed only if it is still open; otherwise the field keeps the built
        // dialog.
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
            processDialog = null;
        }
    }

    /****
     * 获取dialog
     ****/
    public MaterialDialog getProcessDialog() {
        return processDialog;
    }
}
