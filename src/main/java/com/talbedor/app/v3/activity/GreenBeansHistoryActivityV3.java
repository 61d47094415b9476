/*
 * Lists the draw records for one product spec, page by page. onCreate reads productSpecId from the
 * intent, initView sets up SmartRefreshLayout, the RecyclerView adapter and an empty view, and
 * initData fetches a page of the record list. Each successful response refreshes the product
 * header (image, name, price) and either replaces or extends recordsModelV3List, which the adapter
 * shares. page moves forward before a load-more request and moves back when no records arrive or
 * the call fails, so the next load-more asks for the same page again. Tapping a record opens
 * GreenBeanDetailsActivityV3 with that record's group id.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.GreenBeansHistoryAdapterV3;
import com.talbedor.app.v3.bean.model.GreenBeansHistiryInfoModel;
import com.talbedor.app.v3.bean.model.GreenBeansProductDeatilModel;

import java.util.ArrayList;
import java.util.List;

public class GreenBeansHistoryActivityV3 extends BaseV3Activity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tlv_list)
    RecyclerView rlvList;
    @BindView(R.id.activityPrice)
    TextView activityPrice;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.productImg)
    ImageView productImg;

    /**
     * Read from the intent extra, with 0 when the extra is absent, and sent as the productSpecId
     * query parameter.
     */
    int productSpecId;
    GreenBeansHistoryAdapterV3 couponRecordAdapterV3;
    /**
     * The same list instance is held by the adapter. It is cleared on refresh, appended on
     * load-more, and handed back through setNewData.
     */
    List<GreenBeansProductDeatilModel> recordsModelV3List;
    GreenBeansHistiryInfoModel greenBeansHistiryInfoModel;
    /**
     * page is 1-based and never drops below 1; limt is the page size, sent as the limit parameter.
     */
    int page = 1;
    int limt = 30;
    boolean isFirst = true;
    boolean isHome = false;
    public static final int RECORD_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greenbeans_history_v3);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        productSpecId = getIntent().getIntExtra("productSpecId", 0);
        initView();
        // The first page is requested with isRefresh true, which resets page to 1.
        initData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initView() {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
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
        // Pull-down refresh is off and scroll load-more is on, and each load-more calls
        // initData(false).
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.autoRefresh();
        recordsModelV3List = new ArrayList<>();
        couponRecordAdapterV3 = new GreenBeansHistoryAdapterV3(this, R.layout.item_greenbeans_history, recordsModelV3List);
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(couponRecordAdapterV3);
        couponRecordAdapterV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check stops a click position past the end of the list from reaching
                // get().
                if (recordsModelV3List != null && recordsModelV3List.size() > position) {
                    Intent intent = new Intent(GreenBeansHistoryActivityV3.this, GreenBeanDetailsActivityV3.class);
                    intent.putExtra("id", recordsModelV3List.get(position).getGroupId());
                    startActivity(intent);
                }
            }
        });
        // The empty view is inflated without a parent. It shows a no-data message and hides its
        // action button, and the adapter displays it while the list is empty.
        View nullView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
        TextView textView = nullView.findViewById(R.id.msg_tv);
        if (null != textView) {
            textView.setText("暂无相关数据~");
        }
        nullView.findViewById(R.id.action_btn).setVisibility(View.GONE);
        couponRecordAdapterV3.setEmptyView(nullView);
    }

    public void initData(final boolean isRefresh) {
        // Example: a refresh sets page to 1; a load-more from page 2 moves to 3, and if page 3
        // brings no records, the rollback below returns page to 2.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // For example, productSpecId 5 and page 2 give ".../list?productSpecId=5&page=2&limit=30".
        HttpMoths.getIntance().startServerRequests("/user/activity/project/bean/prize/record/list?productSpecId=" + productSpecId + "&page=" + page + "&limit=" + limt).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String strBack) {
                // The records may arrive after the user has left, when Glide refuses the closed screen.
                if (SystemUtils.isDestroy(GreenBeansHistoryActivityV3.this)) {
                    return;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // Stopping the load-more footer here, before parsing, means every success response
                // ends its spinner, whatever code comes back.
                smartRefreshLayout.finishLoadMore();
                DataReturnModel<GreenBeansHistiryInfoModel> dataReturnModel = JSON.parseObject(strBack, new TypeReference<DataReturnModel<GreenBeansHistiryInfoModel>>() {
                });
                // Only code 200 is handled as data; any other code shows the server's msg in a
                // toast.
                if (dataReturnModel.code == 200) {
                    if (isRefresh) {
                        // Clearing happens only on refresh, so page 1 replaces the list while
                        // later pages append to it.
                        recordsModelV3List.clear();
                    }
                    greenBeansHistiryInfoModel = dataReturnModel.data;
                    if (null != greenBeansHistiryInfoModel) {
                        // The header is rewritten from every page's response, not just from the
                        // first one.
                        Glide.with(GreenBeansHistoryActivityV3.this).load(greenBeansHistiryInfoModel.getProductPic()).into(productImg);
                        if (!TextUtils.isEmpty(greenBeansHistiryInfoModel.getProductName())) {
                            productName.setText(greenBeansHistiryInfoModel.getProductName());
                        }
                        // A positive price is formatted by SystemUtils.getPrice from its string
                        // form; a price of zero or less shows only the currency sign.
                        if (greenBeansHistiryInfoModel.getPrice() > 0) {
                            activityPrice.setText("￥" + SystemUtils.getPrice(greenBeansHistiryInfoModel.getPrice() + ""));
                        } else {
                            activityPrice.setText("￥");
                        }

                        if (greenBeansHistiryInfoModel.getBeanPrizeGroups() != null && greenBeansHistiryInfoModel.getBeanPrizeGroups().getRecords() != null && greenBeansHistiryInfoModel.getBeanPrizeGroups().getRecords().size() > 0) {
                            recordsModelV3List.addAll(greenBeansHistiryInfoModel.getBeanPrizeGroups().getRecords());
                        } else {
                            // An empty page undoes the increment, so a later load-more tries the
                            // same page; page 1 is left as it is.
                            if (page > 1) {
                                page--;
                            }
                        }
                    } else {
                        if (page > 1) {
                            page--;
                        }
                    }
                    // setNewData runs even when nothing was added, so a cleared list lets the
                    // adapter fall back to the empty view.
                    couponRecordAdapterV3.setNewData(recordsModelV3List);
                } else {
                    // When the code is not 200, the list is left as it was, and a page increment
                    // from load-more is undone.
                    if (page > 1) {
                        page--;
                    }
                    ToastShowImg.showText(GreenBeansHistoryActivityV3.this, dataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onError() {
                // A failed load-more moves page back, just as the success paths do when no records
                // arrive.
                if (page > 1) {
                    page--;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // On error or failure the page increment is undone too, so the next load-more
                // asks for the same page.
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String responseBody, int code, String message) {

            }

            @Override
            public void onFailed(String message) {
                // onFailed handles rollback, dialog and footer the same way as onError.
                if (page > 1) {
                    page--;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // Only ivBack is routed here, and it closes the screen without any fast-click check.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }
}
