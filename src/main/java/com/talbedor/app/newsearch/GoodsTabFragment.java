/*
 * Shows a paged product list from which a product can also be added to the cart. initData sets up
 * the list and calls onRefresh for page 1, and onLoadMoreRequested fetches later pages. Both send
 * orderState, type and the page number to the same product-list endpoint and share currentPage.
 * Tapping a cart icon either calls addGoodsCar at once or, for a product with attributes, opens
 * showAttrs first; its MyAttrsAdapter rows gather one value per attribute into attrStr before
 * addGoodsCar sends it. A TypeEvent on the EventBus changes type and reloads from page 1, and a
 * successful add posts the new cart count as a GoodsCarNum.
 */
package com.talbedor.app.newsearch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseInfoFragment;
import com.talbedor.app.fragmentitem.GoodsItemActivity;
import com.talbedor.app.headerScrollView.CommonUtils;
import com.talbedor.app.headerScrollView.HeaderScrollHelper;
import com.talbedor.app.model.GoodsAttrsModel;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Pull-to-refresh, the adapter's load-more callback and the scrollable-container role all act on
 * the one recyclerView.
 */
public class GoodsTabFragment extends BaseInfoFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HeaderScrollHelper.ScrollableContainer{
    private RecyclerView recyclerView;

    private LinearLayout noContent;

    private SwipeRefreshLayout refreshLayout;
    private View view;
    private static final int PAGE_SIZE = 10;
    private SearchGoodsAdapter searchAdapter;
    /**
     * The next page to request from the server. onRefresh resets it to 1 and sets it to 2 after a
     * non-empty first page, and each non-empty load-more page adds 1.
     */
    private int currentPage = 1;
    /**
     * Holds only the latest page received, not the full list; the adapter keeps the accumulated
     * rows.
     */
    private List<GoodsModel.ProductsBean> products;
    private boolean isInitCache = false;
    private static Dialog dialog;
    private Context context;
    private MyAttrsAdapter myAttrsAdapter;
    /**
     * Set from the tapped product before showAttrs or addGoodsCar runs. addGoodsCar reads it as
     * the id to send.
     */
    private int productId;
    /**
     * The quantity shown in the attribute dialog; the plus and minus buttons keep it between 1 and
     * the stock limits.
     */
    private int num = 1;
    /**
     * Stock of the attribute value picked last. 0 means no picked value has limited the quantity
     * yet.
     */
    private int valsStock = 0;
    /**
     * Filled by the attribute dialog's confirm button and cleared for a product without
     * attributes, so that product is sent with an empty attrStr.
     */
    private String attrStr = "";

    public static GoodsTabFragment newInstance() {
        return new GoodsTabFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so doSort receives TypeEvent from creation
        // until destruction.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onAttach(Context context) {
        // This stored context is used by initData for the layout manager and SearchGoodsAdapter,
        // and for some toasts.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Only inflates the layout and finds the views; list setup and loading are left to
       // initData.
       view = inflater.inflate(R.layout.search_recyleview,container,false);
        this.recyclerView=(RecyclerView) view.findViewById(R.id.searchrecyclerView);
        this.refreshLayout=(SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // Shows the spinner at once; onRefresh's callbacks turn it off again.
        setRefreshing(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(
                new LinearLayoutManager(context));
        // Starts with no data; onRefresh fills it through setNewData.
        searchAdapter = new SearchGoodsAdapter(context, null,true);
        searchAdapter.openLoadAnimation(1);
        searchAdapter.isFirstOnly(false);
        recyclerView.setAdapter(searchAdapter);
        // Fixes the list height to the screen height minus CommonUtils.getBarHeight and 100dp,
        // instead of letting it wrap its content.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getScreenHeight(getActivity())-CommonUtils.getBarHeight(getActivity())- CommonUtils.dp2px(getActivity(),100.0F)));
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE,Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        // Load-more is bound to recyclerView, and disableLoadMoreIfNotFullPage keeps it from
        // firing when the first page does not fill the screen.
        searchAdapter.setOnLoadMoreListener(this, recyclerView);
        searchAdapter.disableLoadMoreIfNotFullPage();
        searchAdapter.setOnItemClickListener(new SearchGoodsAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view,String type, GoodsModel.ProductsBean productsBean,int activityType) {
                switch (view.getId()){
                    case R.id.itemLayout:
                        // A tap on the row opens the detail screen with the product id and
                        // activityType as extras.
                        Intent itent=new Intent(getActivity(),GoodsItemActivity.class);
                        itent.putExtra("productId",productsBean.getProductId());
                        itent.putExtra("activityType",activityType);
                        getActivity().startActivity(itent);
                        break;
                    case R.id.goodsCar:
                        int stock = productsBean.getStock();
                        //判断是否有属性
                        productId = productsBean.getProductId();
                        List<GoodsAttrsModel> attrs = productsBean.getAttrs();
                        // A product with attributes must pick one value per attribute before it
                        // can be added. Without attributes it goes straight to the cart with an
                        // empty attrStr.
                        if(attrs!=null&&attrs.size()>0){
                            showAttrs(productsBean,stock,activityType);
                        }else{
                            attrStr = "";
                            addGoodsCar(activityType);
                        }
                        break;
                }
            }
        });

        // Loads the first page once the list is ready.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 and replaces the rows rather than appending to
        // them.
        currentPage = 1;
        Map<String,Object> map = new HashMap<>();
        map.put("id",orderState);
        map.put("max",PAGE_SIZE);
        map.put("page",currentPage);
        map.put("type",type);
        // oneId is parentId only when orderState is "-1"; for any other value, including null or
        // empty, it is -1.
        if(orderState!=null&&!TextUtils.isEmpty(orderState)&&orderState.equals("-1")){
            map.put("oneId",parentId);
        }else{
            map.put("oneId",-1);
        }

        NetUtil.post(getActivity(), DataInfo.URL + "product/new/productListByType", map, new NetUtil.CallBack() {
            @Override
            public void success(String data) {
                super.success(data);
                Log.i("data",data);
                try{
                    Gson gson = new Gson();
                    if(data!=null&&!"".equals(data)){
                        JSONObject jsonObject = new JSONObject(data);
                        String state = jsonObject.getString("state");
                        // Only the "success" state shows the list; any other state hides it. If
                        // data is null or empty, none of these branches runs, so the view and
                        // spinner stay as they were.
                        if("success".equals(state)){
                            refreshLayout.setVisibility(View.VISIBLE);
                            GoodsModel goodsModel = gson.fromJson(data, GoodsModel.class);
                            products = goodsModel.getProducts();
                            if(products!=null&&products.size()>0){
                                // The next request is for page 2, so a load-more after a 10-item
                                // first page asks for page 2.
                                currentPage = 2;
                                searchAdapter.setNewData(products);
                            }else{
                                // An empty first page hides the whole refresh layout instead of
                                // showing an empty list.
                                refreshLayout.setVisibility(View.GONE);
                            }
                            searchAdapter.removeAllFooterView();
                            // The spinner is turned off on a success state, and below on a
                            // failure state, an exception or a network error.
                            setRefreshing(false);
                        }else{
                            refreshLayout.setVisibility(View.GONE);
                            setRefreshing(false);
                        }
                    }
                }catch (Exception e){
                    // A malformed body or a missing "state" key throws and ends up here.
                    setRefreshing(false);
                    Toast.makeText(getActivity(),"服务器请求失败，请稍后重试！",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void error(String erroemsg) {
                super.error(erroemsg);
                setRefreshing(false);
                Toast.makeText(getActivity(),"服务器请求失败，请稍后重试！",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage is still 1 if no non-empty first page has arrived, so load-more still starts
        // at page 2.
        if(currentPage == 1){
            currentPage = 2;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("id",orderState);
        map.put("max",PAGE_SIZE);
        map.put("page",currentPage);
        map.put("type",type);
        // Same oneId rule as in onRefresh.
        if(orderState.equals("-1")){
            map.put("oneId",parentId);
        }else{
            map.put("oneId",-1);
        }
        NetUtil.post(getActivity(), DataInfo.URL + "product/new/productListByType", map, new NetUtil.CallBack() {
            @Override
            public void success(String data) {
                super.success(data);
                try{
                    Gson gson = new Gson();
                    if(data!=null&& !"".equals(data)){
                        JSONObject jsonObject = new JSONObject(data);
                        String state =jsonObject.getString("state");
                        if("success".equals(state)){
                            refreshLayout.setVisibility(View.VISIBLE);
                            GoodsModel goodsModel = gson.fromJson(data,GoodsModel.class);
                            products = goodsModel.getProducts();
                            if(products!=null&&products.size()>0){
                                // Advances only after a non-empty page: once pages 1 and 2 are in,
                                // currentPage is 3.
                                currentPage++;
                                searchAdapter.addData(products);
                                searchAdapter.loadMoreComplete();

                            }else{
                                // An empty page ends paging through loadMoreEnd. A non-success
                                // state, an exception or a network error instead calls
                                // loadMoreFail.
                                searchAdapter.loadMoreEnd();
                            }
                            setRefreshing(false);
                        }else{
                            refreshLayout.setVisibility(View.GONE);
                            searchAdapter.loadMoreFail();
                        }
                    }
                }catch (Exception e){
                    Toast.makeText(getActivity(),"服务器请求失败，请稍后重试！",Toast.LENGTH_SHORT).show();
                    searchAdapter.loadMoreFail();
                }
            }
            @Override
            public void error(String erroemsg) {
                super.error(erroemsg);
                Toast.makeText(getActivity(),"服务器请求失败，请稍后重试！",Toast.LENGTH_SHORT).show();
                searchAdapter.loadMoreFail();
            }
        });
    }

    public void showToast(String msg) {
        Snackbar.make(recyclerView, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * 设置是否刷新
     * @param isRefresh 是否刷新
     */
    public void setRefreshing(final boolean isRefresh) {
        // View.post queues the change on the UI thread's message queue, so it runs after the
        // current work, including the first layout of a fresh view.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(isRefresh);
            }
        });
    }
    /**
     * 需要返回你这个Fragment中真正显示内容的View
     * 一般就是ListView、RecyclerView等那个唯一滚动的View
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }


    //属性弹框
    Dialog dialogattr;
    /**
     * Builds the bottom dialog for picking one value per attribute and a quantity. maps keeps the
     * latest "attrId:valId" per attribute id, dprice keeps the price of the value picked in each
     * row, and the confirm button turns maps into attrStr.
     */
    private void showAttrs(GoodsModel.ProductsBean productsBean,int stock,int activityType){
        // Keyed by attribute id, so a second pick in the same row replaces the first instead of
        // adding another value.
        Map<Integer,String> maps = new HashMap();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.attrs_dialog, null);
        // Kept in a field so that addGoodsCar can close it after a successful add.
        dialogattr = DialogUIUtils.showCustomBottomAlert(getActivity(), v).show();
        List<GoodsAttrsModel> attrs = productsBean.getAttrs();

        //获取产品相关控件
        ImageView productLogo = v.findViewById(R.id.productLogo);
        TextView productName = v.findViewById(R.id.productName);
        TextView productPrice = v.findViewById(R.id.productPrice);

        RecyclerView rcl = v.findViewById(R.id.rcl);
        ImageView jian = v.findViewById(R.id.jian);
        ImageView jia = v.findViewById(R.id.jia);
        TextView prodectNum = (TextView) v.findViewById(R.id.num);
        Button button = (Button) v.findViewById(R.id.but);

        //初始化数量
        prodectNum.setText(""+num);
        rcl.setItemAnimator(new DefaultItemAnimator());
        rcl.setLayoutManager(new LinearLayoutManager(getContext()));
        myAttrsAdapter = new MyAttrsAdapter(getContext(),attrs);

        rcl.setAdapter(myAttrsAdapter);
        // One slot per attribute row, indexed by the row position passed to onclik. A row with no
        // pick keeps 0.0.
        double dprice[] = new double[attrs.size()];
        myAttrsAdapter.setOnItemCliceListener(new MyAttrsAdapter.OnItemClickListener() {
            @Override
            public void onclik(int id,String valsStr,int stock,double price,int position) {
                dprice[position] = price;//将第I个属性的值塞入
                // Sums the prices of all picked values and adds the total to the base price. For
                // example, base 20.0 with picks of 2.5 and 1.0 shows doubleToString(23.5); with a
                // total of 0 only the base price is shown.
                double tmdprice = 0;
                for(int i = 0;i<dprice.length;i++){
                    tmdprice = tmdprice+dprice[i];
                }
                if(tmdprice == 0){
                    if(!TextUtils.isEmpty(String.valueOf(productsBean.getPrice()))){
                        productPrice.setText(""+ DataInfo.doubleToString(productsBean.getPrice()));
                    }
                }else{
                    if(!TextUtils.isEmpty(String.valueOf(productsBean.getPrice()))){
                        productPrice.setText(""+ DataInfo.doubleToString(productsBean.getPrice()+tmdprice));
                    }
                }
                // The stock of the last value picked becomes the cap checked by the plus button,
                // even when an earlier pick came from another attribute.
                valsStock = stock;
                maps.put(id,valsStr);
            }
        });


        // The logo and name are set only when non-empty, and the base price is shown before any
        // pick.
        if(!TextUtils.isEmpty(productsBean.getProductLogo())){
            Glide.with(getActivity()).load(productsBean.getProductLogo()).into(productLogo);
        }
        if(!TextUtils.isEmpty(productsBean.getProductName())){
            productName.setText(productsBean.getProductName());
        }
        if(!TextUtils.isEmpty(String.valueOf(productsBean.getPrice()))){
            productPrice.setText(""+DataInfo.doubleToString(productsBean.getPrice()));
        }

        // The label changes only when stock > 0.
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num grows only while it is below the product stock and, once a value is picked,
                // below that value's stock, so the label always shows num.
                if(stock>0){
                    if(num>=stock){
                        return;
                    }
                    // Example: with product stock 5 and a picked value's stock of 3, num rises
                    // from 1 to 3, and further taps return here.
                    if(valsStock>0 && num>=valsStock){
                        return;
                    }
                    num = num+1;
                    prodectNum.setText(""+num);
                }
            }
        });

        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1.
                if(num <= 1){
                    return;
                }
                num = num-1;
                prodectNum.setText(""+num);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = "";
                // Joins the picked strings with commas in HashMap iteration order. For example,
                // ids 3 and 5 with values 10 and 12 give "3:10,5:12" or "5:12,3:10".
                Iterator iterator =  maps.values().iterator();
                while(iterator.hasNext()){
                    String temp = (String) iterator.next();
                    if(TextUtils.isEmpty(value)){
                        value +=temp;
                    }else {
                        value = value+","+temp;
                    }
                }
                // attrStr is set before the check, so it holds the pick even when it is incomplete
                // and the toast is shown.
                attrStr = value;
                // There is one comma per extra attribute. With 2 attributes both picked, commaNum
                // is 1 = attrs.size()-1 and the add goes ahead; with only one picked it is 0 and
                // the toast asks for a choice.
                int commaNum = DataInfo.countStr(value,",");

                //判断填写数量是否和选择的属性数量一致
                if(!TextUtils.isEmpty(attrStr)&&(attrs.size()-1)==commaNum){
                    //添加商品
                    addGoodsCar(activityType);
                }else{
                    Toast.makeText(context,"请选择规格！",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //添加商品到购物车
    private void addGoodsCar(int i){
        // Sends productId, attrStr and activityType as a string to the cart endpoint. The loading
        // dialog is closed in the success, error and nologin callbacks.
        Dialog dialog = DialogUIUtils.showLoading(getActivity(), "", true, true, false, false).show();
        Map<String,Object> map = new HashMap<>();
        map.put("id",productId);
        map.put("attr",attrStr);
        map.put("activityType",i+"");
        NetUtil.post(getActivity(), DataInfo.URL + "user/cart/newAddDo", map, new NetUtil.CallBack() {
            @Override
            public void success(String data) {
                super.success(data);
                DialogUIUtils.dismiss(dialog);
                if(data!=null&& !"".equals(data)){
                    try{
                        JSONObject jsonObject = new JSONObject(data);
                        String state = jsonObject.getString("state");
                        if(state.equals("success")){
                            // Only a "success" state closes the attribute dialog; otherwise it
                            // stays open for another try.
                            DialogUIUtils.dismiss(dialogattr);
                            int code = jsonObject.getInt("code");
                            int enableCount = jsonObject.getInt("enableCount");
                            // Other subscribers learn the new cart count from this GoodsCarNum
                            // event, and code and limitBuyCount go on to DataInfo.checkCode. A
                            // missing code, enableCount or limitBuyCount key throws and shows the
                            // failure toast after the dialog is already closed.
                            EventBus.getDefault().post(new GoodsCarNum(enableCount));
                            String limitBuyCount = jsonObject.getString("limitBuyCount");
                            DataInfo.checkCode(getActivity(),code,limitBuyCount);
                        }else{
                            Toast.makeText(context,"添加失败",Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        Toast.makeText(getActivity(),"服务器请求失败，请稍后重试！",Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void error(String erroemsg) {
                super.error(erroemsg);
                DialogUIUtils.dismiss(dialog);
                Toast.makeText(getActivity(),"服务器请求失败，请稍后重试！",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void nologin(String data) {
                super.nologin(data);
                DialogUIUtils.dismiss(dialog);
            }
        });
    }

    /**
     * The sort type sent as "type" in every list request. It stays 0 until a TypeEvent changes it.
     */
    private int type = 0;
    /**
     * Runs on the main thread for each TypeEvent: stores the new type and reloads from page 1.
     * Here the spinner is set directly instead of through the posted setRefreshing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doSort(TypeEvent tytype) {

        //设置当前type
        this.type = tytype.type;
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

}
