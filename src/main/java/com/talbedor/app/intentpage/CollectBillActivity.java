/*
 * Lists products the shopper can add to an order and pages through them, filtered by depot, by a
 * money-range tab and by an optional keyword. At start it fetches the range tabs and freight-rule
 * text, preselects the tab whose [min, max) range holds the paymoney extra, and loads page one. It
 * also fetches the cart count for the badge. onRefresh and onLoadMoreRequested share keyWord,
 * moneyTypeId and currentPage, so the search box, the tabs and paging all feed the same request. A
 * cart tap sets productId and attrStr, then addGoodsCar posts them, either directly or after the
 * attribute dialog; its result reaches the badge through a GoodsCarNum event.
 */
package com.talbedor.app.intentpage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.fitsystemwindow.ClearEditText;
import com.talbedor.app.fragmentitem.GoodsItemActivity;
import com.talbedor.app.headerScrollView.CommonUtils;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.model.GoodsAttrsModel;
import com.talbedor.app.model.MeneyTypeListModel;
import com.talbedor.app.model.carts.CartsModel;
import com.talbedor.app.newsearch.GoodsCarNum;
import com.talbedor.app.newsearch.GoodsModel;
import com.talbedor.app.newsearch.MyAttrsAdapter;
import com.talbedor.app.newsearch.SearchGoodsAdapter;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @function 凑单免运费页面
 */

public class CollectBillActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Amount passed in by the caller as a string. loadtypeList parses it to pick the starting
     * range tab.
     */
    private String paymoney;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private SearchGoodsAdapter searchAdapter;
    private ClearEditText editSearch;
    /**
     * Value of the "max" parameter sent with every list request, for the first page and for later
     * pages.
     */
    private static final int PAGE_SIZE = 10;
    private RelativeLayout goodsLayout;
    /**
     * Null until the first search. When it is null or empty, both list requests leave out the
     * "keyword" parameter.
     */
    private String keyWord;
    private TextView goodsNum,tvRule;
    /**
     * Id of the range tab in use, sent as "moneyTypeId". It stays null until loadtypeList finds a
     * matching range or the user picks a tab.
     */
    private String moneyTypeId;
    private TabLayout billtab;
    /**
     * Starts true. It is cleared by the first onTabSelected call, or by loadtypeList once it has
     * built the tabs.
     */
    private boolean FirstFlag = true;
    /**
     * Quantity shown in the attribute dialog. It is a field, so the value is kept from one dialog
     * to the next; the minus button never takes it below 1.
     */
    private int num = 1;
    /**
     * Stock count of the attribute value picked last in the dialog. While it is 0, only the
     * product stock limits the plus button.
     */
    private int valsStock = 0;
    /**
     * Attribute dialog that is open now. addGoodsCar closes it after a successful add.
     */
    private Dialog dialogattr;
    /**
     * Set from the tapped product just before showAttrs or addGoodsCar, and read by addGoodsCar as
     * the "id" parameter.
     */
    private int productId;
    private MyAttrsAdapter myAttrsAdapter;
    /**
     * Comma-joined attribute values sent as "attr". It is reset to empty for products without
     * attributes, so a choice made for an earlier product is not sent again.
     */
    private String attrStr = "";
    private String depotId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_bill);
        // Registration lets getGoodsCarNum receive the GoodsCarNum events that addGoodsCar posts.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        paymoney=getIntent().getStringExtra("paymoney");
        depotId=getIntent().getStringExtra("depotId");
        setBaseTitle("凑单免运费", (TextView) findViewById(R.id.titleTv),
                (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));
        // initView must run before the two requests, because their callbacks write to billtab,
        // tvRule and goodsNum, which it looks up.
        initView();
        loadtypeList();
        getCarList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity and its views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initLayout() {

    }

    /**
     * Looks up the views, sets up the list, and wires the search box and tabs. Each of them ends
     * by resetting to page one through onRefresh.
     */
    public void initView(){
        tvRule = findViewById(R.id.tvRule);
        billtab=findViewById(R.id.billtab);
        recyclerView = findViewById(R.id.searchrecyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        editSearch = findViewById(R.id.editSearch);
        goodsNum=findViewById(R.id.goodsNum);
        goodsLayout=findViewById(R.id.goodLayout);
        goodsLayout.setOnClickListener(this);
        initRefresh();
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box (including with the clear button) works like a search with no
                // keyword: all later requests drop the keyword and the list reloads from page one.
                if (s.toString().trim().length()==0){
                    keyWord="";
                    billtab.getTabAt(0).select();
                    setRefreshing(true);
                    onRefresh();
                    // Hides the soft keyboard using the window token of the focused view.
                    InputMethodManager imm1= (InputMethodManager) editSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Other actions return false, so the
                // default handling still applies.
                if (i == EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager imm= (InputMethodManager) editSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyword is trimmed, so a query of spaces alone counts as empty and is
                    // not sent.
                    keyWord=editSearch.getText().toString().trim();
                    // Selecting the first tab runs before onRefresh. If it changes the selection,
                    // onTabSelected has already switched moneyTypeId to that tab's id by the time
                    // onRefresh builds its parameters.
                    billtab.getTabAt(0).select();
                    setRefreshing(true);
                    onRefresh();
                    // Returning true consumes the action, so the editor does not also handle it.
                    return true;
                }
                return false;
            }
        });
        billtab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            /**
             * 当选中选择卡时调用
             *
             * @param tab
             */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().setSelected(true);
                TextView tvName = tab.getCustomView().findViewById(R.id.tvName);
                TextView texttabId = tab.getCustomView().findViewById(R.id.texttabId);
                tvName.setBackground(ContextCompat.getDrawable(CollectBillActivity.this, R.drawable.activity_bg22));
                tvName.setTextColor(ContextCompat.getColor(CollectBillActivity.this,R.color.colorgreen5));
                // A selection made while loadtypeList is still building the tabs is swallowed,
                // since loadtypeList already sets
                // moneyTypeId and calls onRefresh for the matching range. Letting it through would
                // send a second list request.
                if (FirstFlag){
                    FirstFlag=false;
                    return;
                }
                // A tab with an empty id text leaves moneyTypeId and the list unchanged.
                if (!TextUtils.isEmpty(texttabId.getText().toString())){
                    moneyTypeId=texttabId.getText().toString();
                    setRefreshing(true);
                    onRefresh();
                }

            }

            /**
             * 当选项卡退出选中状态时调用
             *
             * @param tab
             */
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //取消选中，恢复文字颜色和背景
                tab.getCustomView().setSelected(true);
                // Puts back the unselected background and text colour. initMenuItem relies on this
                // look for tabs added without selection.
                TextView tvName = tab.getCustomView().findViewById(R.id.tvName);
                tvName.setBackground(ContextCompat.getDrawable(CollectBillActivity.this, R.drawable.activity_bg23));
                tvName.setTextColor(ContextCompat.getColor(CollectBillActivity.this,R.color.colorTextContent));
            }

            /**
             * 当已选中的选项卡被再次选中时调用
             *
             * @param tab
             */
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sets up the product list with its adapter, a fixed height, pull-to-refresh, load-more and
     * item clicks. The spinner starts on here and is turned off by the first list response.
     */
    public void initRefresh() {
        setRefreshing(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchGoodsAdapter(this, null, true);
        searchAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        searchAdapter.isFirstOnly(false);
        recyclerView.setAdapter(searchAdapter);

        // Height = screen height minus the bar height minus 100dp. For example, 1920 px minus a 60
        // px bar minus 300 px (100dp at 3x density) gives 1560 px.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.getScreenHeight(this)- CommonUtils.getBarHeight(this)-CommonUtils.dp2px(this,100));
                recyclerView.setLayoutParams(layoutParams);

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        searchAdapter.setOnLoadMoreListener(this, recyclerView);
        // Load-more does not fire while the loaded items fail to fill the screen.
        searchAdapter.disableLoadMoreIfNotFullPage();
        searchAdapter.setOnItemClickListener(new SearchGoodsAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, String productLogo, GoodsModel.ProductsBean productsBean, int pos) {
                // The adapter reports which child view was tapped: the item body opens the product
                // page, and the cart icon starts an add to the cart.
                switch (view.getId()) {
                    case R.id.itemLayout:
                        //跳转到商品详情页面
                        Intent goodsInfo = new Intent(CollectBillActivity.this, GoodsItemActivity.class);
                        goodsInfo.putExtra("productId", productsBean.getProductId());
                        // The pos value given by the adapter is passed to the product page as
                        // "activityType". addGoodsCar sends the same value under the same name.
                        goodsInfo.putExtra("activityType", pos);
                        startActivity(goodsInfo);
                        break;
                    case R.id.goodsCar:
                        //向购物车添加商品
                        int stcok = productsBean.getStock();
                        productId=productsBean.getProductId();
                        //判断是否有规格
                        List<GoodsAttrsModel> attrs=productsBean.getAttrs();
                        // A product with attributes must have them chosen in the dialog first. A
                        // product with a null or empty attribute list is added at once.
                        if (attrs!=null && attrs.size()>0){
                            //先显示规格，后加入购物车
                            showAttrs(productsBean,stcok,pos);
                        }else {
                            //直接加入购物车
                            attrStr = "";
                            addGoodsCar(pos);
                        }
                        break;
                }
            }
        });

    }

    /**
     * The change is posted to the layout's message queue instead of being applied at once, so
     * calls made during onCreate, before the layout is shown, still take effect.
     */
    public void setRefreshing(final boolean refreshing) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * The tab added with selected true is selected, and its selected colours are set by hand here.
     * The others keep the layout's default look.
     */
    public void initMenuItem(String id,String name ,boolean selected){
        //新建一个选项卡对象
        TabLayout.Tab tab = billtab.newTab();
        //使用布局文件做为选项卡的view对象
        tab.setCustomView(R.layout.item_collbilltablayout);
        //从自定义的view中取出名称和id文字
        TextView tvName = tab.getCustomView().findViewById(R.id.tvName);
        TextView texttabId = tab.getCustomView().findViewById(R.id.texttabId);
        // Prefixing "" turns a null name or id into the text "null" instead of throwing.
        tvName.setText(""+name);
        texttabId.setText(""+id);
        if (!selected){
            billtab.addTab(tab,false);
        }else {
            billtab.addTab(tab,true);
            tvName.setTextColor(ContextCompat.getColor(this,R.color.colorgreen5));
            tvName.setBackground(ContextCompat.getDrawable(this,R.drawable.activity_bg22));
        }
    }

    @Override
    public void onClick(View v) {
        // Only goodLayout has this activity as its click listener. A tap on it closes the page and
        // returns to the previous one.
        switch (v.getId()){
            case R.id.goodLayout:
                finish();//结束当前页面
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Always fetches page one. On success it replaces the adapter data and sets currentPage to
        // 2, so the next load-more asks for page 2.
        currentPage = 1;
        Map<String,Object> map=new HashMap<>();
        map.put("depotId",depotId);
        // The depot, range id, page size and page number are always sent. The keyword is sent only
        // when it is set.
        if (!TextUtils.isEmpty(keyWord)){
            map.put("keyword",keyWord);
        }
        map.put("moneyTypeId",moneyTypeId);
        map.put("max",PAGE_SIZE);
        map.put("page",currentPage);
        //请求服务器
        NetUtil.post(CollectBillActivity.this, DataInfo.URL+"v3/mergeOrder/product/list", map,new NetUtil.CallBack(){
            @Override
            public void success(final String data) {
                super.success(data);
                if (data != null && !"".equals(data)) {
                    try {
                        final JSONObject object = new JSONObject(data);
                        if ("200".equals(object.getString("code"))) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            Type namelistype = new TypeToken<List<GoodsModel.ProductsBean>>(){}.getType();
                            List<GoodsModel.ProductsBean> goodsList = gson.fromJson(object.getString("data"), namelistype);
                                if (goodsList != null && goodsList.size() > 0) {
                                    // Page one is loaded, so the next page to fetch is 2. Loading
                                    // it then advances currentPage to 3, and so on.
                                    currentPage = 2;
                                    searchAdapter.setNewData(goodsList);
                                } else {
                                    // An empty first page hides the whole list area instead of
                                    // showing an empty list. A later refresh with results makes it
                                    // visible again.
                                    refreshLayout.setVisibility(View.GONE);
                                }
                                // Clears any footer left by an earlier load-more before the new
                                // first page is shown.
                                searchAdapter.removeAllFooterView();
                                setRefreshing(false);
                        } else {
                            // Any code other than "200" hides the list and stops the spinner.
                            refreshLayout.setVisibility(View.GONE);
                            setRefreshing(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        setRefreshing(false);
                        Toast.makeText(CollectBillActivity.this,"服务器请求失败，请稍后重试！",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                setRefreshing(false);
                Toast.makeText(CollectBillActivity.this,"服务器请求失败，请稍后重试！",Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Number of the next page to request. Both onRefresh and onLoadMoreRequested set it.
     */
    private int currentPage=1;
    @Override
    public void onLoadMoreRequested() {
        //加载更多
        if (currentPage==1){
            currentPage = 2;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("depotId",depotId);
        if (!TextUtils.isEmpty(keyWord)){
            map.put("keyword",keyWord);
        }
        map.put("moneyTypeId",moneyTypeId);
        map.put("max",PAGE_SIZE);
        map.put("page",currentPage);
        //请求服务器
        NetUtil.post(CollectBillActivity.this, DataInfo.URL+"v3/mergeOrder/product/list", map,new NetUtil.CallBack(){
            @Override
            public void success(final String data) {
                super.success(data);
                if (data != null && !"".equals(data)) {
                    try {
                        final JSONObject object = new JSONObject(data);
                        if ("200".equals(object.getString("code"))) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            Type namelistype = new TypeToken<List<GoodsModel.ProductsBean>>(){}.getType();
                            List<GoodsModel.ProductsBean> goodsList = gson.fromJson(object.getString("data"), namelistype);
                            if (goodsList != null && goodsList.size() > 0) {
                                // Moves on only after a non-empty page. A failed or empty response
                                // leaves it unchanged, so a retry asks for the same page again.
                                currentPage = currentPage+1;
                                searchAdapter.addData(goodsList);
                                searchAdapter.loadMoreComplete();
                            } else {
                                // An empty page marks the end of the list, and the adapter stops
                                // asking for more.
                                searchAdapter.loadMoreEnd();
                            }
                            setRefreshing(false);
                        } else {
                            // A non-200 code hides the list area, as a failed refresh does.
                            refreshLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Toast.makeText(CollectBillActivity.this,"服务器请求失败，请稍后重试！",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                // Marks the load as failed, which lets the adapter try the same page again.
                searchAdapter.loadMoreFail();
                Toast.makeText(CollectBillActivity.this,"服务器请求失败，请稍后重试！",Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * 显示商品的规格
     *
     * @param productsBean
     * @param stock
     * @param activityType
     */
    private void showAttrs(final GoodsModel.ProductsBean productsBean, final int stock, final int activityType) {
        // Maps each attribute group's pid to the value chosen for it. Choosing again in the same
        // group replaces the earlier entry, so each group holds at most one value.
        final Map<Integer,String> maps=new HashMap<>();
        //增加商品规格
        View view1 = LayoutInflater.from(this).inflate(R.layout.attrs_dialog, null);
        // The custom layout is shown as a bottom alert. The handle is kept in dialogattr so a
        // successful add can close it.
        dialogattr = DialogUIUtils.showCustomBottomAlert(this, view1).show();

        final List<GoodsAttrsModel> attrs=productsBean.getAttrs();

        ImageView productLogo=view1.findViewById(R.id.productLogo);
        TextView productName=view1.findViewById(R.id.productName);
        final TextView productPrice=view1.findViewById(R.id.productPrice);
        RecyclerView rcl=view1.findViewById(R.id.rcl);
        ImageView jian=view1.findViewById(R.id.jian);
        ImageView jia=view1.findViewById(R.id.jia);
        final TextView prodectNum=view1.findViewById(R.id.num);
        Button but=view1.findViewById(R.id.but);
        // The quantity starts from whatever num holds, which is 1 the first time.
        prodectNum.setText(""+num);

        //引入属性适配器
        rcl.setItemAnimator(new DefaultItemAnimator());
        rcl.setLayoutManager(new LinearLayoutManager(this));
        myAttrsAdapter = new MyAttrsAdapter(this, attrs);
        rcl.setAdapter(myAttrsAdapter);

        // Holds one price add-on per attribute group, indexed by the id the adapter reports. All
        // start at 0.
        final double dprice[]=new double[attrs.size()];

        myAttrsAdapter.setOnItemCliceListener(new MyAttrsAdapter.OnItemClickListener() {
            @Override
            public void onclik(int pid, String val, int count,double price,int id) {
                // The shown price is the base price plus the sum of the add-ons. With a base of 10
                // and choices adding 2 and 0.5, the total is 12.5, formatted by
                // DataInfo.doubleToString. While the sum is 0, the base price alone is shown.
                dprice[id]=price;
                double sumprice=0;
                for (int i=0;i<dprice.length;i++){
                    sumprice+=dprice[i];
                }
                if (sumprice==0){
                    // String.valueOf of a double is never empty, so this check always passes and
                    // the price is always written.
                    if (!TextUtils.isEmpty(String.valueOf(productsBean.getPrice()))){
                        productPrice.setText(""+ DataInfo.doubleToString(productsBean.getPrice()));
                    }
                }else {
                    if (!TextUtils.isEmpty(String.valueOf(productsBean.getPrice()))){
                        productPrice.setText(""+ DataInfo.doubleToString(productsBean.getPrice()+sumprice));
                    }
                }

                // Each choice replaces the stock limit with the count of the value just picked,
                // and the plus button reads it.
                valsStock = count;
                maps.put(pid,val);
            }
        });

        //商品logo
        if (!TextUtils.isEmpty(productsBean.getProductLogo())) {
            Glide.with(this).load(productsBean.getProductLogo()).into(productLogo);
        }
        //商品名称
        if (!TextUtils.isEmpty(productsBean.getProductName())) {
            productName.setText(productsBean.getProductName());
        }
        //商品价格
        if (!TextUtils.isEmpty(String.valueOf(productsBean.getPrice()))) {
            productPrice.setText("" + DataInfo.doubleToString(productsBean.getPrice()));
        }

        //添加商品
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品数量增加
                if (stock > 0) {
                    //商品有库存？
                    if (num >= stock) {
                        //数量已达到库存
                        return;
                    }
                    if (valsStock > 0 && num >= valsStock) {
                        return;
                    }
                    num++;
                    prodectNum.setText("" + num);
                }
            }
        });
        //删除商品
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //减少商品
                if (num <= 1) {
                    ///减少到1不再减少
                    return;
                }
                num--;
                prodectNum.setText("" + num);
            }
        });

        //确认
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String attrStr1="";
                // Values are joined with commas in the map's iteration order. One value gives "a",
                // and three give "a,b,c".
                for (String val:maps.values()){
                    if (TextUtils.isEmpty(attrStr1)){
                        attrStr1+=val;
                    }else {
                        attrStr1+=","+val;
                    }
                }
                // The field is updated before validation, so a rejected choice still leaves this
                // string in attrStr.
                attrStr=attrStr1;
                int num=DataInfo.countStr(attrStr,",");
                //判断规格选择是否有效
                if (TextUtils.isEmpty(attrStr)||(attrs.size()-1!=num)){
                    Toast.makeText(CollectBillActivity.this,"请选择规格！",Toast.LENGTH_SHORT).show();
                }else {
                    //规格全部选定，则将商品加入购物车
                    addGoodsCar(activityType);
                }
            }
        });

    }

    /**
     * Sends productId and the joined attrStr, both set just before this call. For a product
     * without attributes, attrStr is empty.
     */
    private void addGoodsCar(int activityType) {
        // The loading dialog blocks the screen until the request ends. It is dismissed in success,
        // error and nologin alike.
        final Dialog dialog = DialogUIUtils.showLoading(this, "", true, true, false, false) .show();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("id", productId);
        map1.put("attr", attrStr);
        map1.put("activityType", activityType);
        String url = DataInfo.URL + "user/cart/newAddDo";
        NetUtil.post(this, url, map1, new NetUtil.CallBack() {
            @Override
            public void success(final String data) {
                super.success(data);
                DialogUIUtils.dismiss(dialog);
                if (data != null && !"".equals(data)) {
                    try {
                        final JSONObject object = new JSONObject(data);
                        // Only a "state" of "success" counts as an add. Any other state shows the
                        // add-failed toast and leaves the attribute dialog open.
                        if (object.getString("state").equals("success")) {
                            DialogUIUtils.dismiss(dialogattr);//关闭属性选择框
                            //从json中获取购物车商品有效总数
                            int limitCount=object.getInt("code");
                            int enableCount=object.getInt("enableCount");
                            // The new count is posted as an event. This activity's own subscriber
                            // updates the badge, and any other registered subscriber receives it
                            // too.
                            EventBus.getDefault().post(new GoodsCarNum(enableCount));
                            DataInfo.checkCode(CollectBillActivity.this,limitCount,object.getString("limitBuyCount"));
                        } else {
                            //添加失败
                            Toast.makeText(CollectBillActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(CollectBillActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                DialogUIUtils.dismiss(dialog);
                Toast.makeText(CollectBillActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void nologin(String msg) {
                super.nologin(msg);
                // When the session is not logged in, only the loader is closed. NetUtil.CallBack's
                // own nologin handling runs first.
                DialogUIUtils.dismiss(dialog);
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        RadioButton rb=findViewById(checkedId);
        int stockId=rb.getId();
        String classId=rb.getText().toString();
    }

    /**
     * 自定义类目按钮样式
     *
     * @param radioButton
     */
    public void setRaidBtnAttr(RadioButton radioButton, String radioButtonName, int radioButtonId) {
        radioButton.setText("" + radioButtonName);
        // Giving the button this id lets onCheckedChanged find it again with
        // findViewById(checkedId).
        radioButton.setId(radioButtonId);//设置id
        radioButton.setTextSize(16);
        radioButton.setBackground(ContextCompat.getDrawable(this, R.drawable.but_collbill_bg));
        radioButton.setTextColor(ContextCompat.getColorStateList(this, R.drawable.radiotextcolor5));
        // setPadding takes pixels, so these are 12 px, while the width and margins are converted
        // from dp.
        radioButton.setPadding(0, 12, 0, 12);
        radioButton.setGravity(Gravity.CENTER);

        radioButton.setButtonDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));//去掉radiobutton左边的圆圈按钮
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams
                (DensityUtils.dp2px(this, 100), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(DensityUtils.dp2px(this, 5), DensityUtils.dp2px(this, 5),
                DensityUtils.dp2px(this, 5), DensityUtils.dp2px(this, 5));
        radioButton.setLayoutParams(layoutParams1);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, wherever it was posted, so the view
     * changes here are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsCarNum(GoodsCarNum goodsCarNum) {
        try {
            // A count of 0 hides the badge. The text is still set, so it reads correctly when the
            // badge is shown again.
            if (goodsCarNum.getEnbleNum()==0){
                goodsNum.setVisibility(View.GONE);
            }else {
                goodsNum.setVisibility(View.VISIBLE);
            }
            goodsNum.setText(""+goodsCarNum.getEnbleNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取商品购物车的总数
     */
    public void getCarList() {
        // With no uuid, no request is sent, and the badge is set to "0" and hidden.
        if (TextUtils.isEmpty(DataInfo.uuid)){
            goodsNum.setText("0");
            goodsNum.setVisibility(View.GONE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", DataInfo.uuid);
        String url = DataInfo.URL + "user/cart/newInfo";
        NetUtil.post(this, url, map, new NetUtil.CallBack() {
            @Override
            public void success(final String data) {
                super.success(data);
                try {
                    Gson gson = new Gson();
                    if (data != null && !"".equals(data)) {
                        Type goodslisttype = new TypeToken<CartsModel>() {
                        }.getType();
                        // The whole response body is parsed as CartsModel. Only its enableCount is
                        // used, and it drives the badge in the same way as getGoodsCarNum.
                        CartsModel cartsModel = gson.fromJson(data, goodslisttype);
                        int num=cartsModel.enableCount;
                        if (num>0){
                            goodsNum.setVisibility(View.VISIBLE);
                        }else {
                            goodsNum.setVisibility(View.GONE);
                        }
                        goodsNum.setText(""+num);
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(CollectBillActivity.this, "数据格式错误！");
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                ToastShowImg.showText(CollectBillActivity.this, "服务器请求失败，请稍后重试！");
            }

        });

    }

    /**
     * Builds the range tabs and the freight-rule text, and starts the first list load for the
     * range that holds paymoney. If no range matches, nothing here calls onRefresh, and the list
     * stays empty until a tab is selected or a search is run.
     */
    public void loadtypeList(){
        final Map<String, Object> map = new HashMap<>();
        // The request carries no parameters.
        String url = DataInfo.URL + "v3/merge/order/meney/type/list";
        NetUtil.post(CollectBillActivity.this, url, map, new NetUtil.CallBack() {
            @Override
            public void success(final String data) {
                super.success(data);
                try {
                    Gson gson = new Gson();
                    Type listtype = new TypeToken<DataMsgResponse<MeneyTypeListModel>>() {
                    }.getType();
                    if (data != null && !"".equals(data)) {
                        DataMsgResponse<MeneyTypeListModel> msg = gson.fromJson(data, listtype);
                        if (msg == null) {
                            return;
                        }
                        // A body that parses to null, or a code other than 200, adds no tabs and
                        // leaves FirstFlag unchanged.
                        if (msg.code == 200) {
                            tvRule.setText("运费规则："+msg.data.getRule());
                            if (msg.data.getMoneyTypeList()!=null&&msg.data.getMoneyTypeList().size()>0){
                                // Tabs are added in the order the server lists them.
                                for (MeneyTypeListModel.MoneyTypeListBean bean: msg.data.getMoneyTypeList()){
                                    // The tab named "全部" is added but never preselected, even when
                                    // paymoney falls inside its bounds.
                                    if (!bean.getName().equals("全部")){
                                        // The range is half-open [min, max). With paymoney "50",
                                        // the range 30 to 50 does not match but 50 to 100 does. A
                                        // paymoney that is not a number makes Double.valueOf
                                        // throw, and the catch below only logs it, so the
                                        // remaining tabs are not added.
                                        if (bean.getMin()<=Double.valueOf(paymoney) && Double.valueOf(paymoney)<bean.getMax()){
                                            initMenuItem(bean.getId()+"",bean.getName(),true);
                                            moneyTypeId=bean.getId()+"";
                                            onRefresh();
                                        }else {
                                            initMenuItem(bean.getId()+"",bean.getName(),false);
                                        }
                                    }else {
                                        initMenuItem(bean.getId()+"",bean.getName(),false);
                                    }
                                }
                                // After the loop, a later tab selection by the user always reaches
                                // the refresh code.
                                FirstFlag=false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                ToastShowImg.showText(CollectBillActivity.this, "服务器请求失败，请稍后重试！");
            }

            @Override
            public void nologin(String msg) {
                super.nologin(msg);
            }

        });
    }

}
