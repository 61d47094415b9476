/*
 * Shows a paged list of products for one shop, with a summary of the shipping fee still owed and
 * the discount already earned, and lets the user open a product or add it to the cart.
 * getGroupBuyProductListData fetches one page. Its success callback stores the returned
 * CartFreeFeeModel, refreshes the summary through updateView and appends records to recordsAll,
 * which ShowGoodAdapter displays. page, isRefresh and recordsAll are shared by the load-more
 * listener, the adapter callbacks and the request callbacks. A successful add-to-cart posts a
 * CartMessage and reloads from page 1, so the list and the fee summary match the new cart, and
 * leaving through either button or the back key returns RESULT_OK.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.ShowGoodAdapter;
import com.talbedor.app.v3.bean.model.CartFreeFeeModel;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CartFreeFeeProductActivityV3 extends BaseV3Activity {
    public static int REQUEST_REFRESH = 1009;
    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.info_toolbar)
    Toolbar infoToolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.tv_free_fee)
    TextView tvFreeFee;
    @BindView(R.id.tv_free_fee_num)
    TextView tvFreeFeeNum;
    /**
     * 1-based page number sent to the server; the load-more listener increments it before
     * requesting, a refresh resets it to 1, and failed loads step it back without going below 1.
     */
    private int page = 1;
    /**
     * Page size sent as the limit parameter on every list request.
     */
    private int limit = 99;
    /**
     * Starts true so onItemResh is ignored until the first list request has reached onResponse,
     * onFailed or onError, each of which clears it.
     */
    private boolean isRefresh = true;
    /**
     * Shop whose products are listed, read once from the shopId extra in onCreate; it is 0 when
     * the extra is absent.
     */
    private int shopId;
    /**
     * Rows accumulated across pages; the adapter is built with this same list and is handed it
     * again through setNewData after each change.
     */
    private List<ProductModelV3.DataBean.RecordsBean> recordsAll;

    /**
     * Last product page returned by the server, read for its current page and total page count.
     */
    ProductModelV3.DataBean productModel;
    /**
     * Latest fee summary; updateView reads it, so it must be assigned before that call.
     */
    CartFreeFeeModel cartFreeFeeModel;
    ShowGoodAdapter showGoodAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_free_fee);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, infoToolbar);
        recordsAll = new ArrayList<>();
        shopId = getIntent().getIntExtra("shopId", 0);
        // Pull-to-refresh is off, so the list grows only through load-more, and a full reload
        // happens only through getGroupBuyProductListData(true).
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so that the next page is asked for; the failure
                // callbacks roll it back.
                page++;
                getGroupBuyProductListData(false);
            }
        });
        showGoodAdapter = new ShowGoodAdapter(recordsAll, this);
        showGoodAdapter.setOnItemClickListener(new ShowGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, ProductModelV3.DataBean.RecordsBean model) {
                // One listener serves both the row and its add-to-cart button, and the id of the
                // clicked view tells them apart.
                switch (view.getId()) {
                    case R.id.linear_layout_click:
                        Intent intent = new Intent(CartFreeFeeProductActivityV3.this, GoodsDetailsActivityV3.class);
                        intent.putExtra("id", model.getId());
                        startActivity(intent);
                        break;
                    case R.id.addCart:
                        // Without a valid token the add-to-cart tap opens the login screen instead
                        // of calling the server.
                        if (GlobalVariable.TOKEN_VALID) {
                            addCart(model);
                        } else {
                            Intent intent1 = new Intent(CartFreeFeeProductActivityV3.this, LoginActivity.class);
                            startActivity(intent1);
                        }
                        break;
                }
            }

            @Override
            public void onItemResh() {
                // Skips the reload while the initial request is still outstanding.
                if (isRefresh) {
                    return;
                }
                getGroupBuyProductListData(true);
            }
        });
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(showGoodAdapter);
        // Initial load of page 1, which also fills the fee summary.
        getGroupBuyProductListData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_finish, R.id.toolbar_back})
    public void onViewClicked(View view) {
        // Both the finish text and the toolbar back view close the screen with RESULT_OK and no
        // data.
        switch (view.getId()) {
            case R.id.tv_finish:
            case R.id.toolbar_back:
                setResult(RESULT_OK, null);
                finish();
                break;
        }
    }

    /**
     * 修改界面
     *
     */
    public void updateView() {
        // Posted to the UI thread so it can be called from the network callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When getIsFullReduction returns 2, the header shows the remaining fee, formatted
                // by SystemUtils.getPrice, inside a coloured HTML span; any other value shows the
                // fee-free message.
                if (cartFreeFeeModel.getIsFullReduction() == 2) {
                    tvFreeFee.setText(Html.fromHtml("仍需支付<font color='#FF304A'>" + SystemUtils.getPrice("" + cartFreeFeeModel.getPayFee()) + "元</font>运费"));
                } else {
                    tvFreeFee.setText("本单已满足免运条件");
                }

                // Shown in both branches above: the count of items bought and the fee discount
                // already applied.
                tvFreeFeeNum.setText("已加购" + cartFreeFeeModel.getBuyCount() + "件商品，运费已减" + SystemUtils.getPrice("" + cartFreeFeeModel.getDiscountFee()) + "元");
            }
        });
    }

    /**
     * 获取免运费商品列表
     *
     */
    public void getGroupBuyProductListData(final boolean refresh) {
        if (null != getProcessDialog()) {
            this.getProcessDialog().show();
        }
        // A refresh restarts from the first page, but recordsAll is cleared only on success, so a
        // failed refresh keeps the old rows on screen.
        if (refresh) {
            page = 1;
        }
        // For example, shopId 12 on page 2 builds
        // /user/activity/free/fee/product/list?shopId=12&page=2&limit=99.
        String URL = "/user/activity/free/fee/product/list?shopId=" + shopId + "&page=" + page + "&limit=" + limit;
        HttpMoths.getIntance().startServerRequests(URL).subscribe(new BaseServer() {
            @Override
            public void onResponse(String string, int code, String msg) {
                isRefresh = false;
                if (null != getProcessDialog()) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String message) {
                isRefresh = false;
                if (null != getProcessDialog()) {
                    getProcessDialog().dismiss();
                }
                // Undoes the increment made by the load-more listener so the next attempt asks for
                // the same page; page 1 is never decremented.
                if (page > 1) {
                    page -= 1;
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String content) {
                // Old rows are dropped only here, so the list stays visible until new data has
                // arrived.
                if (refresh) {
                    recordsAll.clear();
                }
                smartRefreshLayout.finishLoadMore();
                // Parsed with fastjson into the generic wrapper, whose data is then cast to
                // CartFreeFeeModel.
                DataReturnModel model = com.alibaba.fastjson.JSON.parseObject(content, new TypeReference<DataReturnModel<CartFreeFeeModel>>() {
                });
                cartFreeFeeModel = (CartFreeFeeModel) model.data;
                if (cartFreeFeeModel != null) {
                    updateView();//更新上面界面
                    if (cartFreeFeeModel.getShowProductDtos() != null) {
                        productModel = cartFreeFeeModel.getShowProductDtos();
                        if (null != productModel) {
                            if (null != productModel.getRecords() && productModel.getRecords().size() > 0) {
                                // The server's current page replaces the local counter.
                                page = productModel.getCurrent();
                                recordsAll.addAll(productModel.getRecords());
                                // For example, current 3 of 3 pages turns load-more off, while
                                // current 1 of 3 keeps it on.
                                if (page >= productModel.getPages()) {
                                    smartRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                            }
                        }
                    } else {
                        // No product page came back, so the load-more increment is rolled back.
                        if (page > 1) {
                            page -= 1;
                        }
                    }

                } else {
                    if (page > 1) {
                        page -= 1;
                    }
                }


                // Runs on every successful response, so a refresh that returns no records leaves
                // the list empty.
                showGoodAdapter.setNewData(recordsAll);
            }

            @Override
            public void onError() {
                isRefresh = false;
                if (null != getProcessDialog()) {
                    getProcessDialog().dismiss();
                }
                if (page > 1) {
                    page -= 1;
                }
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 添加购物车
     */
    public void addCart(ProductModelV3.DataBean.RecordsBean model) {
        if (null != getProcessDialog()) {
            getProcessDialog().show();
        }
        // Sends one unit, with the product's id as specId and addType set to the fixed value 5.
        Map<String, Object> map = new HashMap<>();
        map.put("count", 1);
        map.put("specId", model.getId());
        map.put("addType", 5);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String string, int code, String msg) {
                if (null != getProcessDialog()) {
                    getProcessDialog().dismiss();
                }
                if (code == 200) {
                    ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                    // Other screens are told about the cart change before this list and the fee
                    // summary are reloaded from page 1.
                    EventBus.getDefault().post(new CartMessage());
                    getGroupBuyProductListData(true);
                } else {
                    // Any code other than 200 shows the server's message.
                    ToastShowImg.showText(getApplicationContext(), msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onFailed(String message) {
                if (null != getProcessDialog()) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(getApplicationContext(), message, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onSuccess(String content) {
            }

            @Override
            public void onError() {
                if (null != getProcessDialog()) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    /**
     *获取购物车商品数量
     */
    public void updataCartNum(ProductModelV3.DataBean.RecordsBean model) {
        if (null != getProcessDialog()) {
            this.getProcessDialog().show();
        }
        Map<String, Object> map = new HashMap<>();
        // Asks the server for the current cart count of each product spec, with an empty body, and
        // copies those counts onto the loaded rows.
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String string, final int code, final String msg) {
            }

            @Override
            public void onSuccess(String content) {
                Gson gson = new Gson();
                // Parsed with Gson; only code 200 changes the rows.
                ShoppingCartNumModelV3 model = gson.fromJson(content, ShoppingCartNumModelV3.class);
                if (model.getCode() == 200) {
                    if (model.getData().size() > 0) {
                        if (recordsAll != null && recordsAll.size() > 0) {
                            // For each record, the first cart entry whose productSpecId equals the
                            // record id supplies its cartNum, and records with no match keep their
                            // old count; for example, records 5 and 7 with one entry for spec 7
                            // with count 2 set only record 7 to 2.
                            for (int i = 0; i < recordsAll.size(); i++) {
                                for (int j = 0; j < model.getData().size(); j++) {
                                    if (recordsAll.get(i).getId() == model.getData().get(j).getProductSpecId()) {
                                        recordsAll.get(i).setCartNum(model.getData().get(j).getCartNum());
                                        break;
                                    }
                                }
                            }
                            showGoodAdapter.setNewData(recordsAll);
                        }
                    } else {
                        // An empty cart list resets every loaded record to zero.
                        if (recordsAll != null && recordsAll.size() > 0) {
                            for (int i = 0; i < recordsAll.size(); i++) {
                                recordsAll.get(i).setCartNum(0);
                            }
                        }
                        showGoodAdapter.setNewData(recordsAll);
                    }
                    // The dialog is dismissed here when the code is 200, after the counts are
                    // set; the branch below dismisses it on other codes.
                    if (null != getProcessDialog()) {
                        getProcessDialog().dismiss();
                    }
                } else if (null != getProcessDialog()) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                if (null != getProcessDialog()) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onError() {
                if (null != getProcessDialog()) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like the toolbar back button and returns RESULT_OK before
        // finishing.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            setResult(RESULT_OK, null);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
