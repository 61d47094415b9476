/*
 * Shows a second-level category screen: a left list of subcategories loaded for the parent id
 * passed in the intent, and a paged product list for the chosen subcategory, with a cart badge.
 * Picking a subcategory stores its id in sTypeId and reloads page 1 through onRefresh, while
 * scrolling to the end calls onLoadMoreRequested, which uses currentPage to fetch the next page. A
 * cart tap either posts the product straight to the cart or first opens an attribute dialog that
 * fills attrStr; both paths share the productId and attrStr fields read by addGoodsCar. A
 * successful add posts a GoodsCarNum event through EventBus, which this activity receives to
 * update its badge, so registration in onCreate must precede any request and is undone in
 * onDestroy.
 */
package com.talbedor.app.intentpage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.adapter.GoodTypeAdapter;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.UserInfoEvent;
import com.talbedor.app.fragmentitem.GoodsItemActivity;
import com.talbedor.app.headerScrollView.CommonUtils;
import com.talbedor.app.model.GoodsAttrsModel;
import com.talbedor.app.model.HomeTypeModel;
import com.talbedor.app.model.carts.CartsModel;
import com.talbedor.app.newsearch.GoodsCarNum;
import com.talbedor.app.newsearch.GoodsModel;
import com.talbedor.app.newsearch.GoodsType;
import com.talbedor.app.newsearch.MyAttrsAdapter;
import com.talbedor.app.newsearch.NewSearchActivity;
import com.talbedor.app.newsearch.SearchGoodsAdapter;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as its own swipe-refresh, load-more and click listener, so the refresh, paging and the
 * search and cart buttons all come back to methods of this class.
 */
public class ClassSecondActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SearchGoodsAdapter searchAdapter;
    /**
     * Sent as "max" in both the refresh and the load-more requests.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Holds only the page most recently returned; each refresh or load-more response overwrites
     * it.
     */
    private List<GoodsModel.ProductsBean> products;
    /**
     * Number of the next page to request. onRefresh sends 1 and sets 2 when the page has items,
     * and each non-empty load-more adds one, so after a refresh and two more pages it is 4.
     */
    private int currentPage = 1;
    private TextView goodsNum, editSearch;
    private RelativeLayout goodLayout;
    private static Dialog dialog;
    private List<HomeTypeModel> leftDataList = new ArrayList<>();
    private boolean isInitCache = false;
    private TextView titleTv;
    private int num = 1;
    private Dialog dialogattr;
    private RecyclerView typeListRec;
    private GoodTypeAdapter goodTypeAdapter;
    /**
     * Selected subcategory id: taken from the "typeId" extra, then from a list click, or set to
     * the first loaded type when still empty. The value "-1" makes requests send the parent id as
     * oneId.
     */
    private String sTypeId;
    /**
     * indexPosition is the left row checked after the types load ("index" extra, default 0);
     * productId is the product the next addGoodsCar call sends, set by the cart button.
     */
    private int indexPosition, productId;
    /**
     * Stock of the attribute value picked last; when above 0 it caps the quantity in the dialog's
     * plus button.
     */
    private int valsStock = 0;
    private MyAttrsAdapter myAttrsAdapter;
    /**
     * attrStr is the comma-joined picked values sent as "attr" and is emptied for products without
     * attributes; ParenttypeId and shopType come from the intent.
     */
    private String attrStr = "", ParenttypeId, shopType;
    private List<String> listType = new ArrayList<>();
    /**
     * Maps each type name to its id; a repeated name keeps the id of its last occurrence.
     */
    private HashMap<String, String> typeIdMap = new HashMap<>();
    /**
     * Sent as "type" by onRefresh, while onLoadMoreRequested sends 0.
     */
    private int ntype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_second);
        titleTv = (TextView)findViewById(R.id.titleTv);
        // The placeholder title is replaced by shopType in initView.
        setBaseTitle("--", titleTv, (LinearLayout)findViewById(R.id.layTitle), (ImageView)findViewById(R.id.ivBack));
        EventBus.getDefault().register(this);
        ParenttypeId = getIntent().getStringExtra("parentId");
        shopType = getIntent().getStringExtra("shopType");
        indexPosition = getIntent().getIntExtra("index", 0);
        sTypeId = getIntent().getStringExtra("typeId");
        initView();
        getGoodsType();
        getCarList();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so EventBus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        titleTv.setText(shopType);
        typeListRec = (RecyclerView)findViewById(R.id.type_list);
        editSearch = (TextView) findViewById(R.id.editSearch);
        recyclerView = (RecyclerView) findViewById(R.id.searchrecyclerView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        goodLayout = (RelativeLayout) findViewById(R.id.goodLayout);
        goodsNum = (TextView) findViewById(R.id.goodsNum);

        // The adapter keeps the same leftDataList instance, so getGoodsType refills that list and
        // then only needs notifyDataSetChanged.
        goodTypeAdapter = new GoodTypeAdapter(leftDataList, this);
        typeListRec.setLayoutManager(new LinearLayoutManager(this));
        typeListRec.setAdapter(goodTypeAdapter);
        goodTypeAdapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                goodTypeAdapter.setCheckPosition(position);
                sTypeId = leftDataList.get(position).id;
                onRefresh();
                setRefreshing(true);
                recyclerView.smoothScrollToPosition(0);
            }
        });

        // Must run before the first onRefresh because its callback uses searchAdapter and
        // refreshLayout.
        initRefresh();
        // Without a type from the intent, getGoodsType later chooses the first type and starts the
        // refresh itself.
        if(!TextUtils.isEmpty(sTypeId)){
            onRefresh();
        }

        editSearch.setOnClickListener(this);
        goodLayout.setOnClickListener(this);
    }

    public void initRefresh() {
        // The spinner is turned on here and turned off by the refresh callbacks.
        setRefreshing(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; onRefresh fills it with setNewData and load-more appends with
        // addData.
        searchAdapter = new SearchGoodsAdapter(this, null, true);
        searchAdapter.openLoadAnimation(1);
        searchAdapter.isFirstOnly(false);
        recyclerView.setAdapter(searchAdapter);
        // The list height is the screen height minus the value from CommonUtils.getBarHeight and
        // the result of CommonUtils.dp2px(this, 100).
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.getScreenHeight(this) - CommonUtils.getBarHeight(this) - CommonUtils.dp2px(this, 100)));
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        searchAdapter.setOnLoadMoreListener(this, recyclerView);
        // Stops load-more from firing when the first page does not fill the list.
        searchAdapter.disableLoadMoreIfNotFullPage();
        searchAdapter.setOnItemClickListener(new SearchGoodsAdapter.OnItemClickListener() {

            @Override
            public void onClick(View view, String pos, GoodsModel.ProductsBean productsBean, int activityType) {
                switch (view.getId()) {
                    case R.id.itemLayout:
                        Intent intent = new Intent(ClassSecondActivity.this, GoodsItemActivity.class);
                        intent.putExtra("productId", productsBean.getProductId());
                        intent.putExtra("activityType", activityType);
                        startActivity(intent);
                        break;
                    case R.id.goodsCar:
                        int valstock = productsBean.getStock();
                        productId = productsBean.getProductId();
                        List<GoodsAttrsModel> attrs = productsBean.getAttrs();
                        // Products with attributes must go through the spec dialog so attrStr is
                        // filled; others go straight to the cart with an empty attrStr.
                        if (attrs != null && attrs.size() > 0) {
                            showAttrs(productsBean, valstock, activityType);
                        } else {
                            attrStr = "";
                            addGoodsCar(activityType + "");
                        }
                        break;
                }
            }
        });
    }

    public void getGoodsType() {
        // Asks for the subcategories of ParenttypeId using the stored uuid and location id.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("uuid", DataInfo.uuid);
        params.put("id", ParenttypeId);
        params.put("locate", DataInfo.locateId);
        NetUtil.post(this, DataInfo.URL + "product/new/getTypeByParent", params, new NetUtil.CallBack() {

            @Override
            public void success(String data) {
                super.success(data);
                // An empty reply returns quietly and leaves the left list unchanged.
                if (data == null || "".equals(data)) {
                    return;
                }

                try {
                    Gson gson = new Gson();
                    GoodsType model = gson.fromJson(data, GoodsType.class);
                    List<GoodsType.TypeListBean> typeListBean = model.getTypeList();
                    // Cleared first so a second call does not duplicate rows in the left list.
                    leftDataList.clear();
                    for (int i = 0; i < typeListBean.size(); i++) {
                        String name = typeListBean.get(i).getTypeName();
                        String id = typeListBean.get(i).getTypeId();
                        listType.add(name);
                        typeIdMap.put(name, id);
                        HomeTypeModel bean = new HomeTypeModel();
                        bean.id = id;
                        bean.name = name;
                        leftDataList.add(bean);

                        // When no type was given, only the first type triggers this, since
                        // leftDataList has size 1 only after its first add; for types A, B, C the
                        // products of A are loaded and B and C are just listed.
                        if (TextUtils.isEmpty(sTypeId)) {
                            if (leftDataList.size() == 1) {
                                sTypeId = id;
                                onRefresh();
                            }
                        }
                    }
                    // With no "index" extra this checks row 0, which is the same type chosen
                    // automatically above.
                    goodTypeAdapter.setCheckPosition(indexPosition);
                    typeListRec.smoothScrollToPosition(indexPosition);
                    goodTypeAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    ToastShowImg.showText(ClassSecondActivity.this, "数据格式错误！");
                }
            }

            @Override
            public void error(String data) {
                super.error(data);
                ToastShowImg.showText(ClassSecondActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }

    @Override
    public void onRefresh() {
        // Always restarts from page 1, so the list is replaced rather than extended.
        currentPage = 1;
        final HashMap<String, Object> params = new HashMap<>();
        params.put("id", sTypeId);
        params.put("max", PAGE_SIZE);
        params.put("page", currentPage);
        params.put("type", ntype);
        // A type id of "-1" asks for the whole parent category: with parent "5" the request
        // carries oneId "5", and any other id sends oneId -1.
        if (sTypeId != null && !TextUtils.isEmpty(sTypeId) && sTypeId.equals("-1")) {
            params.put("oneId", ParenttypeId);
        } else {
            params.put("oneId", -1);
        }
        NetUtil.post(this, DataInfo.URL + "product/new/productListByType", params, new NetUtil.CallBack() {

            @Override
            public void success(String data) {
                super.success(data);
                Log.i("data", data);
                if (data == null || "".equals(data)) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Gson gson = new Gson();
                    // Only a "success" state shows products; any other state hides the whole list
                    // area and stops the spinner.
                    if ("success".equals(jsonObject.getString("state"))) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        GoodsModel model = gson.fromJson(data, GoodsModel.class);
                        products = model.getProducts();
                        // A non-empty first page sets the next page to 2; an empty one hides the
                        // list area and leaves currentPage at 1.
                        if (products != null && products.size() > 0) {
                            currentPage = 2;
                            searchAdapter.setNewData(products);
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                        }
                        // Removes any footer left over from earlier loads before the spinner
                        // stops.
                        searchAdapter.removeAllFooterView();
                        setRefreshing(false);
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        setRefreshing(false);
                    }
                } catch (Exception e) {
                    setRefreshing(false);
                    Toast.makeText(ClassSecondActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String data) {
                super.error(data);
                setRefreshing(false);
                Toast.makeText(ClassSecondActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more that arrives while currentPage is still 1 asks for page 2, so page 1 is
        // never fetched twice.
        if (currentPage == 1) {
            currentPage = 2;
        }
        final HashMap<String, Object> params = new HashMap<>();
        params.put("id", sTypeId);
        params.put("max", PAGE_SIZE);
        params.put("page", currentPage);
        params.put("type", 0);
        // Same oneId rule as onRefresh.
        if (sTypeId.equals("-1")) {
            params.put("oneId", ParenttypeId);
        } else {
            params.put("oneId", -1);
        }
        NetUtil.post(this, DataInfo.URL + "product/new/productListByType", params, new NetUtil.CallBack() {

            @Override
            public void success(String data) {
                super.success(data);
                try {
                    Gson gson = new Gson();
                    if (data == null || "".equals(data)) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(data);
                    if ("success".equals(jsonObject.getString("state"))) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        GoodsModel model = gson.fromJson(data, GoodsModel.class);
                        products = model.getProducts();
                        // A non-empty page is appended and the page count moves on, e.g. from 3 to
                        // 4; an empty page calls loadMoreEnd, which marks the end of the list.
                        if (products != null && products.size() > 0) {
                            currentPage++;
                            searchAdapter.addData(products);
                            searchAdapter.loadMoreComplete();
                        } else {
                            searchAdapter.loadMoreEnd();
                        }
                        setRefreshing(false);
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        searchAdapter.loadMoreFail();
                    }
                } catch (Exception e) {
                    Toast.makeText(ClassSecondActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    searchAdapter.loadMoreFail();
                }
            }

            @Override
            public void error(String data) {
                super.error(data);
                searchAdapter.loadMoreFail();
                Toast.makeText(ClassSecondActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setRefreshing(final boolean isRefreshing) {
        // Posted to the layout's message queue, so the change runs after work already queued on
        // that view, whether it is called from onCreate or from a network callback.
        refreshLayout.post(new Runnable() {

            @Override
            public void run() {
                refreshLayout.setRefreshing(isRefreshing);
            }
        });
    }

    /**
     * Builds the bottom sheet for a product with attributes. maps keeps one picked value name per
     * attribute id, so picking again in the same group replaces the earlier value, and the buy
     * button checks it before adding to the cart.
     */
    private void showAttrs(final GoodsModel.ProductsBean productsBean, final int stock, final int activityType) {
        final HashMap<Integer, String> maps = new HashMap<>();
        final List<GoodsAttrsModel> attrs;

        View attrView = LayoutInflater.from(this).inflate(R.layout.attrs_dialog, null);
        // dialogattr is kept in a field so addGoodsCar can close this sheet after a successful
        // add.
        dialogattr = DialogUIUtils.showCustomBottomAlert(this, attrView).show();

        attrs = productsBean.getAttrs();

        ImageView goodsLogo = (ImageView) attrView.findViewById(R.id.productLogo);
        final TextView goodsName = (TextView) attrView.findViewById(R.id.productName);
        final TextView goodsPrice = (TextView) attrView.findViewById(R.id.productPrice);
        RecyclerView attrList = (RecyclerView) attrView.findViewById(R.id.rcl);
        ImageView jian = (ImageView) attrView.findViewById(R.id.jian);
        ImageView jia = (ImageView) attrView.findViewById(R.id.jia);
        final TextView prodectNum = (TextView) attrView.findViewById(R.id.num);
        Button but = (Button) attrView.findViewById(R.id.but);

        prodectNum.setText("" + num);
        attrList.setItemAnimator(new DefaultItemAnimator());
        attrList.setLayoutManager(new LinearLayoutManager(this));
        myAttrsAdapter = new MyAttrsAdapter(this, attrs);
        attrList.setAdapter(myAttrsAdapter);

        // Holds one price per attribute row, indexed by the row position the adapter reports.
        double[] dprices = new double[attrs.size()];
        myAttrsAdapter.setOnItemCliceListener(new MyAttrsAdapter.OnItemClickListener() {
            @Override
            public void onclik(int attrId, String attrName, int stock, double price, int posi) {
                // The shown price is the base price plus the sum of the picked prices: base 10.00
                // with picks adding 2.5 and 1 shows 13.50, and a sum of 0 shows the base price.
                dprices[posi] = price;

                double totals = 0;
                for (int i=0;i<dprices.length;i++){
                    totals+=dprices[i];
                }
                if (totals== 0) {
                    if (!TextUtils.isEmpty(String.valueOf(productsBean.getPrice())))
                        goodsPrice.setText("" + DataInfo.doubleToString(productsBean.getPrice()));
                } else {
                    if (!TextUtils.isEmpty(String.valueOf(productsBean.getPrice())))
                        goodsPrice.setText("" + DataInfo.doubleToString(productsBean.getPrice()+totals));
                }

                // The stock of the latest pick becomes the cap used by the plus button.
                valsStock = stock;
                maps.put(attrId, attrName);
            }
        });

        if (!TextUtils.isEmpty(productsBean.getProductLogo())) {
            Glide.with(this).load(productsBean.getProductLogo()).into(goodsLogo);
        }

        if (!TextUtils.isEmpty(productsBean.getProductName())) {
            goodsName.setText(productsBean.getProductName());
        }

        if (!TextUtils.isEmpty(String.valueOf(productsBean.getPrice()))) {
            goodsPrice.setText("" + DataInfo.doubleToString(productsBean.getPrice()));
        }

        // num is a field shared across dialogs and goes up only while it is below the product
        // stock and, once a value is picked, below that value's stock, so the label always
        // matches num. A stock of 0 or less leaves both unchanged.
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stock > 0) {
                    if (num >= stock) {
                        return;
                    } else {
                        if (valsStock > 0 && num >= valsStock) {
                            return;
                        } else {
                            num++;
                            prodectNum.setText("" + num);
                        }
                    }
                }
            }
        });

        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the quantity at 1 or more.
                if (num <= 1) {
                    return;
                } else {
                    num--;
                    prodectNum.setText("" + num);
                }
            }
        });

        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the picked names with commas in the iteration order of the HashMap, which
                // need not follow the order of the attribute rows.
                String attr = "";
                for (String value : maps.values()) {
                    if (TextUtils.isEmpty(attr)) {
                        attr = attr + value;
                    } else {
                        attr = attr + "," + value;
                    }
                }

                attrStr = attr;
                int strs = DataInfo.countStr(attr, ",");
                if (TextUtils.isEmpty(attrStr)) {
                    Toast.makeText(ClassSecondActivity.this, "请选择规格！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The add goes ahead only when DataInfo.countStr for "," equals the attribute
                    // count minus one, which is what one value per attribute gives: three
                    // attributes need three picks joined by two commas, and two picks give one
                    // comma and the toast.
                    if ((attrs.size() - 1) == strs) {
                        addGoodsCar(activityType + "");
                    } else {
                        Toast.makeText(ClassSecondActivity.this, "请选择规格！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        });
    }

    private void addGoodsCar(String activityType) {
        // The loading dialog is local and is closed in each callback, success, error and nologin.
        final Dialog dialog = DialogUIUtils.showLoading(this, "", true, true, false, false).show();
        HashMap<String, Object> params = new HashMap<>();
        // Uses the productId and attrStr fields set by the caller just before this call.
        params.put("id", productId);
        params.put("attr", attrStr);
        params.put("activityType", activityType);
        NetUtil.post(this, DataInfo.URL + "user/cart/newAddDo", params, new NetUtil.CallBack() {

            @Override
            public void success(String data) {
                super.success(data);
                // Closed before the reply is checked, so it also goes away on empty or malformed
                // replies.
                DialogUIUtils.dismiss(dialog);
                if (data == null || "".equals(data)) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getString("state").equals("success")) {
                        // The attribute sheet is closed only on success, so after a failure the
                        // user can change the choice and retry.
                        DialogUIUtils.dismiss(dialogattr);
                        int data1 = jsonObject.getInt("code");
                        int enableCount = jsonObject.getInt("enableCount");
                        // Posts the new cart count so this activity's subscriber and any other
                        // registered screen update their badges; checkCode then handles the reply
                        // code along with limitBuyCount.
                        EventBus.getDefault().post(new GoodsCarNum(enableCount));
                        DataInfo.checkCode(ClassSecondActivity.this, data1, jsonObject.getString("limitBuyCount"));
                    } else {
                        Toast.makeText(ClassSecondActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(ClassSecondActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String data) {
                super.error(data);
                DialogUIUtils.dismiss(dialog);
                Toast.makeText(ClassSecondActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void nologin(String data) {
                // Only the loading dialog is closed; the attribute sheet stays open.
                super.nologin(data);
                DialogUIUtils.dismiss(dialog);
            }
        });

    }

    public void getCarList() {
        // Without a uuid no request is made and the badge is set to 0 and hidden.
        if (TextUtils.isEmpty(DataInfo.uuid)) {
            goodsNum.setText("0");
            goodsNum.setVisibility(View.GONE);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uuid", DataInfo.uuid);
        NetUtil.post(this, DataInfo.URL + "user/cart/newInfo", params, new NetUtil.CallBack() {
            @Override
            public void success(String data) {
                super.success(data);
                if (data == null || "".equals(data)) {
                    return;
                }

                try {
                    Gson gson = new Gson();
                    CartsModel cartsModel = gson.fromJson(data, new TypeToken<CartsModel>() {
                    }.getType());
                    // enableCount drives the badge: above 0 it shows the number, 0 hides it.
                    int productsList = cartsModel.enableCount;
                    if (productsList > 0) {
                        goodsNum.setVisibility(View.VISIBLE);
                    } else {
                        goodsNum.setVisibility(View.GONE);
                    }
                    goodsNum.setText(productsList + "");
                } catch (Exception e) {
                    ToastShowImg.showText(ClassSecondActivity.this, "数据格式错误！");
                }
            }

            @Override
            public void error(String data) {
                super.error(data);
                ToastShowImg.showText(ClassSecondActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }

    //商品购物车数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsCarNum(GoodsCarNum goodsCarNum) {
        try {
            if (goodsCarNum.getEnbleNum() == 0) {
                goodsNum.setVisibility(View.GONE);
            } else {
                goodsNum.setVisibility(View.VISIBLE);
            }
            goodsNum.setText(goodsCarNum.getEnbleNum() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoEvent userInfoEvent) {
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editSearch:
                Intent intent = new Intent();
                intent.setClass(ClassSecondActivity.this, NewSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.goodLayout:
                startActivity(new Intent(this, ShopCartsActivity.class));
                break;
        }
    }
}
