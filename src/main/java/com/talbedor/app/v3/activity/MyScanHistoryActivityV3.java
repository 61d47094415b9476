/*
 * Shows the user's browsing history as a paged list of groups, each holding a date and its
 * products, lets the user add a listed product spec to the cart, and keeps a floating cart button
 * with a count badge on screen. onCreate binds the views and builds the list in initView. Each
 * onResume re-adds the floating button through initWindow and reloads page one through initData.
 * Loading more raises the shared page counter before getProductList asks for the next slice, and
 * the callbacks lower it again when nothing arrives. A cart add runs addCart, then addCount and
 * updataCartNum, all against the one productBeanList that backs the adapter.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.GApp;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.BrowsingHistoryAdapterV3;
import com.talbedor.app.v3.bean.model.ScanHistoryInfoModel;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Every use of getProcessDialog() here is null-checked before show or dismiss, and each network
 * call opens and closes the dialog on its own.
 */
public class MyScanHistoryActivityV3 extends BaseV3Activity {

    @BindView(R.id.rlv_List)
    RecyclerView rlvList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based page index shared by the load-more listener and getProductList; a refresh sets it
     * back to 1.
     */
    private int page = 1;
    /**
     * Page size sent as limit; a page with fewer items than this turns load-more off, e.g. 7 items
     * back with limit 10 means no further pages are asked for.
     */
    private int limit = 10;

    BrowsingHistoryAdapterV3 historyAdapterV3;
    /**
     * Backing list given to the adapter in initView and passed again to setNewData; clearing,
     * appending and cart-count edits all happen on this same list.
     */
    List<ScanHistoryInfoModel.BrowsingHistoryBean> productBeanList;
    /**
     * Read once in onCreate and appended to every history request.
     */
    String cityCode;
    /**
     * Holds the data of the last history response with code 200.
     */
    ScanHistoryInfoModel historyInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_history_v3);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        //设置状态栏的高度
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // Read only here, so a city stored later does not reach requests from this instance.
        cityCode = SpUtil.getString(GApp.getAppContext(), "city_code");
        // Must run before onResume's initData, since getProductList fills the list and adapter
        // created here.
        initView();
    }


    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Attached on start and removed in onPause, so the floating button belongs to this screen
        // only while it is in the foreground.
        FloatingView.get().attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-adds the floating view and asks for the cart count on every resume, so the badge
        // reflects cart changes made on other screens.
        initWindow();

        // Reloads page one on every resume, which also resets paging and drops any extra pages
        // loaded before leaving.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FloatingView.get().remove();
    }

    public void initView() {
        // Pull-to-refresh is off; a full reload only happens through onResume.
        smartRefreshLayout.setEnableRefresh(false);//是不启用下拉刷新
        smartRefreshLayout.setEnableLoadMore(true);
        productBeanList = new ArrayList<>();
        // The adapter shares productBeanList, so later edits to the list show after setNewData.
        historyAdapterV3 = new BrowsingHistoryAdapterV3(this, R.layout.item_browsing_history_title, productBeanList);
        historyAdapterV3.setItemListener(new BrowsingHistoryAdapterV3.ItemListener() {
            @Override
            public void doCartByOrderId(ScanHistoryInfoModel.BrowsingHistoryBean item, ScanHistoryInfoModel.BrowsingHistoryBean.ProductBean productBean, int thPostion) {
                // Hands the tapped group, product spec and position straight to addCart.
                addCart(item, productBean, thPostion);
            }
        });
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(historyAdapterV3);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onSuccess lowers it again when the page comes
                // back empty, and onError/onFailed lower it when the request fails.
                page++;
                getProductList(false);
            }
        });

        //获取空布局视图
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
        TextView msg_tv = emptyView.findViewById(R.id.msg_tv);
        if (msg_tv != null) {
            msg_tv.setText("暂无相关数据~");
        }
        View action_btn = emptyView.findViewById(R.id.action_btn);
        // Hides the action button so the empty view shows only the message.
        action_btn.setVisibility(View.GONE);
        //设置空布局
        historyAdapterV3.setEmptyView(emptyView);
    }

    /**
     * Set to true on every 200 response and to false on a 401, so only the first 401 since
     * creation or since the last success opens the login screen; a 401 right after that falls
     * through to the error toast.
     */
    boolean isFirst = true;

    public void initData() {
        getProductList(true);
    }


    /**
     * With isRefresh true the page goes back to 1 and the list is cleared once the response
     * succeeds; with false the new page is appended.
     */
    public void getProductList(boolean isRefresh) {//加载和刷新
        if (isRefresh) {
            page = 1;
        }
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // For page 2 and limit 10 the path becomes
        // /user/personal/browsing-history?page=2&limit=10&cityCode= followed by the stored city
        // code.
        HttpMoths.getIntance()
                .startServerRequests("/user/personal/browsing-history?page=" + page + "&limit=" + limit + "&cityCode=" + cityCode)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String data) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        DataReturnModel<ScanHistoryInfoModel> model = JSON.parseObject(data, new TypeReference<DataReturnModel<ScanHistoryInfoModel>>() {
                        });
                        if (model.code == 200) {
                            isFirst = true;
                            if (isRefresh) {
                                // The list is cleared only after a 200 arrives, so a refresh that
                                // fails keeps the rows already shown.
                                productBeanList.clear();
                            }
                            // Stops the load-more footer whether or not the page has items.
                            smartRefreshLayout.finishLoadMore();//结束加载
                            historyInfoModel = model.data;
                            if (historyInfoModel != null) {
                                if (historyInfoModel.getBrowsingHistoryDtoList() != null && historyInfoModel.getBrowsingHistoryDtoList().size() > 0) {
                                    productBeanList.addAll(historyInfoModel.getBrowsingHistoryDtoList());
                                    // A short page ends paging; a full page keeps load-more on in
                                    // case more exist.
                                    if (historyInfoModel.getBrowsingHistoryDtoList().size() < limit) {
                                        smartRefreshLayout.setEnableLoadMore(false);
                                    } else {
                                        smartRefreshLayout.setEnableLoadMore(true);
                                    }
                                } else {
                                    // An empty page undoes the increment made by the load-more
                                    // listener, e.g. page 3 coming back empty sets page to 2 so
                                    // the next load-more asks for page 3 again; page 1 is never
                                    // lowered.
                                    if (page > 1) {
                                        page--;
                                    }
                                }
                            } else {
                                if (page > 1) {
                                    page--;
                                }
                            }
                            // Runs in every 200 case, including empty pages, so the adapter always
                            // reflects the current list.
                            historyAdapterV3.setNewData(productBeanList);
                        } else if (isFirst && model.code == 401) {
                            isFirst = false;


                            // Opens login on top of this screen without finishing it.
                            startActivity(new Intent(MyScanHistoryActivityV3.this, LoginActivity.class));
                        } else {
                            // Any other code, or a repeated 401, shows the server message as a
                            // toast.
                            ToastShowImg.showText(MyScanHistoryActivityV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                        }
                    }

                    @Override
                    public void onResponse(String data, int code, String msg) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onError() {
                        // Only a load-more request undoes its increment; a failed refresh already
                        // has page at 1.
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                        // Ends the load-more footer so it stops spinning after a failure.
                        smartRefreshLayout.finishLoadMore();
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                        smartRefreshLayout.finishLoadMore();
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }
                });

    }

    /**
     * Badge inside the floating view; looked up in initWindow and written by initWindow and
     * addCount.
     */
    TextView iv_number;

    public void initWindow() {
        // The custom view is added on each resume, since onPause removes it.
        FloatingView.get().customView(R.layout.floatwindow).add();

        FrameLayout.LayoutParams localLayoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams.gravity = (Gravity.BOTTOM | Gravity.RIGHT);
        // Anchors the button at the bottom right with a left margin of 13 and a bottom margin of
        // 300, in pixels as FrameLayout margins are; the top and right margins keep their default
        // values.
        localLayoutParams.setMargins(13, localLayoutParams.topMargin, localLayoutParams.rightMargin, 300);
        FloatingView.get().layoutParams(localLayoutParams);

        // Looked up again after each add because the floating view is rebuilt.
        iv_number = FloatingView.get().getView().findViewById(R.id.iv_number);

        Map<String, Object> params = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", params).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {
                DataReturnModel<String> message = JSON.parseObject(data, new TypeReference<DataReturnModel<String>>() {
                });
                // Any non-null data is shown as the count without checking the response code; null
                // data hides the badge.
                if (message.data != null) {
                    iv_number.setVisibility(View.VISIBLE);
                    iv_number.setText("" + message.data);
                } else {
                    iv_number.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String data, int code, String msg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String message) {

            }
        });


        FloatingView.get().listener(new MagnetViewListener() {//开始监听事件，下面实现需要的操作
            @Override
            public void onRemove(final FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // The token flag decides between the cart screen and login.
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intent = new Intent(getApplication(), CartV3Activity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplication(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Refreshes only the badge text after a cart add; unlike initWindow it never changes the
     * badge's visibility.
     */
    public void addCount() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        Map<String, Object> params = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", params).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<String> message = JSON.parseObject(data, new TypeReference<DataReturnModel<String>>() {
                });
                if (iv_number != null) {
                    // Null data leaves the previous count on screen.
                    if (message != null && message.data != null) {
                        iv_number.setText("" + message.data);
                    }
                } else {
                    iv_number.setText("");
                }
            }

            @Override
            public void onResponse(String data, int code, String msg) {

            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });

    }


//    加入购物车
    public void addCart(ScanHistoryInfoModel.BrowsingHistoryBean item, ScanHistoryInfoModel.BrowsingHistoryBean.ProductBean productBean, int thPostion) {

        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        Map<String, Object> params = new HashMap<>();
        // Adds one unit of the tapped spec, sending its id as specId and the fixed addType value.
        params.put("count", 1);
        params.put("specId", productBean.getId());
        params.put("addType", 5);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", params).subscribe(new BaseServer() {
            // Left empty; the result of this call is handled in onResponse from its code.
            @Override
            public void onSuccess(String data) {


            }

            @Override
            public void onResponse(String data, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // On 200 the app-wide cart event is posted, then the badge and the per-product
                // cart numbers are each fetched again by their own request.
                if (code == 200) {
                    ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                    EventBus.getDefault().post(new CartMessage());
                    addCount();
                    updataCartNum(item, productBean, thPostion);
                } else {
                    ToastShowImg.showText(getApplicationContext(), msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // Unlike onError, a failure with a message also shows it as a toast.
                ToastShowImg.showText(getApplicationContext(), message, ToastShowImg.TYPE_KULIAN);
            }
        });

    }
 /*修改购物车数量*/
    public void updataCartNum(ScanHistoryInfoModel.BrowsingHistoryBean item, ScanHistoryInfoModel.BrowsingHistoryBean.ProductBean bean, int thPostion) {

        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        Map<String, Object> params = new HashMap<>();
        // Sent with no parameters and answers with cart counts per product spec.
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", params).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                ShoppingCartNumModelV3 cartResponse = gson.fromJson(data, ShoppingCartNumModelV3.class);
                if (cartResponse.getCode() == 200) {
                    // With entries present, only the first group whose date equals the tapped
                    // group's date is updated: each of its products takes cartNum from the entry
                    // whose productSpecId equals its id, e.g. product 12 with an entry for spec 12
                    // and cartNum 3 gets 3, while a product with no entry keeps its old count.
                    if (cartResponse.getData().size() > 0) {
                        for (int i = 0; i < productBeanList.size(); i++) {
                            if (productBeanList.get(i).getDate().equals(item.getDate())) {
                                if (productBeanList.get(i).getProductDtoList() != null && productBeanList.get(i).getProductDtoList().size() > 0) {
                                    for (int j = 0; j < productBeanList.get(i).getProductDtoList().size(); j++) {
                                        for (int k = 0; k < cartResponse.getData().size(); k++) {
                                            if (productBeanList.get(i).getProductDtoList().get(j).getId() == cartResponse.getData().get(k).getProductSpecId()) {
                                                productBeanList.get(i).getProductDtoList().get(j).setCartNum(cartResponse.getData().get(k).getCartNum());
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Stops after the first group with a matching date; groups with
                                // the same date further down are left as they are.
                                break;
                            }
                        }
                        historyAdapterV3.setNewData(productBeanList);
                    } else {
                        // An empty answer sets every product in every group back to zero.
                        for (int i = 0; i < productBeanList.size(); i++) {
                            if (productBeanList.get(i).getProductDtoList() != null && productBeanList.get(i).getProductDtoList().size() > 0) {
                                for (int j = 0; j < productBeanList.get(i).getProductDtoList().size(); j++) {
                                    productBeanList.get(i).getProductDtoList().get(j).setCartNum(0);
                                }
                            }
                        }
                        historyAdapterV3.setNewData(productBeanList);
                    }
                }
                // The dialog closes here even when the code is not 200, since that path also
                // reaches this line.
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onResponse(String data, int code, String msg) {

            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });

    }
}
