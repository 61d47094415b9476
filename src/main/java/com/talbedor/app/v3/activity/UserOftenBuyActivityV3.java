/*
 * Shows the signed-in user's frequently bought products as a paged list fetched from
 * /user/personal/productRankList, with the stored latitude and longitude added to each request.
 * Every onResume reloads from page 1, and pulling up to load more requests the next page; a failed
 * or empty page rolls the page counter back. Tapping an item's add-cart button saves one unit to
 * the cart, broadcasts a CartMessage and then refreshes that item's cart count. Tapping the rest
 * of the item opens its details page. The fields page, productBeanList and isFirst are shared by
 * all the network callbacks.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.UserOfthenBuyGoodAdapter;
import com.talbedor.app.v3.bean.model.OftenBuyProductModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 常用购买
 */
public class UserOftenBuyActivityV3 extends BaseV3Activity {


    @BindView(R.id.rlv_List)
    RecyclerView rlvList;
    @BindView(R.id.btnNetwork)
    TextView btnNetwork;
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page numbers start at 1 and each request asks for 10 records. The page number is raised
     * before a load-more request and lowered again when that page fails or comes back empty.
     */
    private int page = 1, limit = 10;
    /**
     * This is the same list instance that is handed to the adapter. Pages are appended to it, and
     * it is cleared only when a refresh returns records.
     */
    List<OftenBuyProductModelV3.ProductBean> productBeanList;
    UserOfthenBuyGoodAdapter userOfthenBuyGoodAdapter;
    /**
     * Lets a 401 reply open the login screen only once. Any later 200 reply sets it back to true.
     */
    boolean isFirst = true;
    OftenBuyProductModelV3 oftenBuyProductModelV3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_often_buy_v3);

        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));

        initView();


    }

    /**
     * Reloads page 1 every time the screen becomes visible, so returning from login or from a
     * details page shows fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();

    }

    public void initView(){
        // Only pull-up paging is enabled; a full reload happens through onResume or the retry
        // button.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        productBeanList = new ArrayList<>();
        userOfthenBuyGoodAdapter = new UserOfthenBuyGoodAdapter(productBeanList,this);
        userOfthenBuyGoodAdapter.setOnItemClickListener(new UserOfthenBuyGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, OftenBuyProductModelV3.ProductBean recordsBean) {
                // Dispatches on the id of the tapped child view. Adding to the cart needs a valid
                // token, otherwise the login screen opens instead.
                switch (view.getId()) {
                    case R.id.addCart:
                        if (GlobalVariable.TOKEN_VALID) {
                            addCart(recordsBean);
                        } else {
                            Intent intent = new Intent(UserOftenBuyActivityV3.this, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.allLayout:
                        Intent intent = new Intent(UserOftenBuyActivityV3.this, GoodsDetailsActivityV3.class);
                        intent.putExtra("id", recordsBean.getId());
                        intent.putExtra("productbrowse", 16);
                        startActivity(intent);
                        break;
                }
            }
        });
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(userOfthenBuyGoodAdapter);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The increment happens before the request so that getProductList asks for the new
                // page. Example: with page 1 shown, a pull asks for page 2; if that fails, page
                // returns to 1 and the next pull asks for 2 again.
                page++;
                getProductList(false);
            }
        });
    }


    public void initData() {
        getProductList(true);

    }

    /**
     * When isRefrish is true, the page resets to 1 and a non-empty reply replaces the list. When
     * it is false, the reply is appended to the current rows.
     */
    public void getProductList(boolean isRefrish) {
        if (isRefrish) {
            page = 1;
        }
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        String latitude = SpUtil.getString(this, "latitude");  //纬度
        String longitude = SpUtil.getString(this, "longitude");  //经度
        // The query string is built by plain concatenation, using whatever location strings SpUtil
        // returns.
        HttpMoths.getIntance().startServerRequests("/user/personal/productRankList?page=" + page + "&limit=" + limit + "&la=" + latitude + "&lo=" + longitude).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

                // The TypeReference makes fastjson parse the data field as OftenBuyProductModelV3,
                // so the cast below holds.
                DataReturnModel responseModel = JSON.parseObject(data, new TypeReference<DataReturnModel<OftenBuyProductModelV3>>() {
                });
                // Any non-200 reply stops the load-more spinner and undoes the page increment,
                // even before the 401 or error branches below run.
                if (responseModel.code != 200) {
                    smartRefreshLayout.finishLoadMore();
                    if (page > 1){
                        page--;
                    }
                }
                if (responseModel.code == 200) {
                    // A successful reply re-arms the 401 redirect.
                    isFirst = true;
                    smartRefreshLayout.finishLoadMore();
                    oftenBuyProductModelV3 = (OftenBuyProductModelV3) responseModel.data;
                    if (oftenBuyProductModelV3 != null ) {
                        if (oftenBuyProductModelV3.getRecords() != null && oftenBuyProductModelV3.getRecords().size() > 0) {
                            List<OftenBuyProductModelV3.ProductBean> list = oftenBuyProductModelV3.getRecords();
                            if (list == null) {
                                if (page > 1){
                                    page--;
                                }
                                smartRefreshLayout.finishLoadMore();
                            }
                            // On refresh the old rows are dropped only here, after a page with
                            // records has arrived.
                            if (isRefrish) {
                                productBeanList.clear();
                            }
                            productBeanList.addAll(list);
                            // setNewData is passed the same backing list, so the adapter now shows
                            // every page loaded so far.
                            userOfthenBuyGoodAdapter.setNewData(productBeanList);
                        } else {
                            // The last page was empty, so the counter steps back. Example: page 3
                            // returns no records, so page becomes 2 and the next pull asks for 3
                            // again.
                            if (page > 1){
                                page--;
                            }
                        }
                    }
                    //有数据显示RecyclerView，无数据显示空数据View
                    if (productBeanList != null && productBeanList.size() > 0) {
                        latoutNetwork.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        // An empty result shows the placeholder layout without its retry button.
                        latoutNetwork.setVisibility(View.VISIBLE);
                        btnNetwork.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.GONE);
                    }
                } else if (isFirst && responseModel.code == 401) {
                    isFirst = false;
                    startActivity(new Intent(UserOftenBuyActivityV3.this, LoginActivity.class));
                } else {
                    ToastShowImg.showText(UserOftenBuyActivityV3.this, responseModel.msg, ToastShowImg.TYPE_KULIAN);
                    // A server error shows the placeholder with the retry button visible; the
                    // button calls getProductList(true).
                    latoutNetwork.setVisibility(View.VISIBLE);
                    btnNetwork.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailed(String data) {
                // On failure or error the page counter is rolled back, so the next load-more
                // asks for the same page again.
                if (page > 1){
                    page--;
                }
                smartRefreshLayout.finishLoadMore();
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onError() {
                if (page > 1){
                    page--;
                }
                smartRefreshLayout.finishLoadMore();
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            // Only dismisses the progress dialog; list and page handling live in the other
            // callbacks.
            @Override
            public void onResponse(String data, int msgCode, String msgRes) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }



    /**
     * Posts one unit of the item, using the product id as specId. All handling is done in
     * onResponse, and the other callbacks do nothing.
     */
    public void addCart(OftenBuyProductModelV3.ProductBean recordsBean){
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("count",1);
        map.put("specId",recordsBean.getId());
        map.put("addType",6);
        HttpMoths.getIntance().startServerRequest("/user/cart/save",map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailed(String data) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onResponse(String data, int msgCode, String msgRes) {
                if (getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
                // On success, CartMessage tells other EventBus subscribers that the cart changed,
                // and updataCartNum then updates this row's count.
                if (msgCode == 200){
                    ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                    EventBus.getDefault().post(new CartMessage());
                    updataCartNum(recordsBean);

                }else{
                    ToastShowImg.showText(getApplicationContext(), msgRes, ToastShowImg.TYPE_KULIAN);
                }
            }
        });
    }

    /**
     * Fetches the cart counts for every product spec and copies the count whose productSpecId
     * equals this item's id into the bean. Example: id 42 with cartNum 3 in the reply makes the
     * row show 3. The row is redrawn with notifyDataSetChanged, and a non-200 reply changes
     * nothing.
     */
    public void updataCartNum(OftenBuyProductModelV3.ProductBean recordsBean){
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum",new HashMap<>()).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                ShoppingCartNumModelV3 shoppingCartNumModelV3 = gson.fromJson(data,ShoppingCartNumModelV3.class);
                if (shoppingCartNumModelV3.getCode() == 200){
                    if (shoppingCartNumModelV3.getData().size() > 0){
                        for (int i=0;i<shoppingCartNumModelV3.getData().size();i++){
                            if (recordsBean.getId() == shoppingCartNumModelV3.getData().get(i).getProductSpecId()){
                                recordsBean.setCartNum(shoppingCartNumModelV3.getData().get(i).getCartNum());
                                userOfthenBuyGoodAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(String data) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onResponse(String data, int msgCode, String msgRes) {

            }
        });
    }


    /**
     * The back button closes the screen; the retry button on the error placeholder reloads from
     * page 1.
     */
    @OnClick({R.id.ivBack, R.id.btnNetwork})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnNetwork:
                getProductList(true);
                break;
        }
    }
}
