/*
 * Builds a category browser screen: a left list of categories, a horizontal strip of
 * sub-categories for the chosen category, and a paged product list for the chosen sub-category,
 * each filled from server requests through HttpMoths. initView asks
 * "/user/category/category/level" for the categories. A sub-category tap sets currenPid and
 * reloads "/user/category/show/product" from page 1, and pull-up loading fetches the next page for
 * the same id. Adding to the cart posts the shared map to "/user/cart/save", first through a spec
 * dialog when the product has attributes. Each add and each onResume refresh the floating cart
 * badge ("/user/cart/count") and the per-product cart counts ("/user/cart/proSpecNum").
 */
package com.talbedor.app.VFPType;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.adapter.TotalLeftTypeAdapters;
import com.talbedor.app.adapter.TotalsTypeAdapter;
import com.talbedor.app.adapter.TypeGoodAdapter;
import com.talbedor.app.event.ProductSpecIdEvent;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.activity.CartV3Activity;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.activity.SearchActivityV3;
import com.talbedor.app.v3.activity.ShopDetailsActivityV3;
import com.talbedor.app.v3.adapter.VFPTLlistAdapterV3;
import com.talbedor.app.v3.bean.model.ClassificatonLeveDataModelV3;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;
import com.talbedor.app.v3.event.SelectDataEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VFPTypeActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tv_select_true;
    /**
     * Category list from the latest level response; the left-list click listener indexes into it
     * by row, so it must stay in the same order as the adapter built from it.
     */
    private List<ClassificatonLeveDataModelV3.DataBean> data;
    private RecyclerView mTypeList;
    private RecyclerView mTypegridview;
    private TotalLeftTypeAdapters totalLeftTypeAdapters;
    private List<ClassificatonLeveDataModelV3.DataBean> leftTypeList = new ArrayList<>();
    private TypeGoodAdapter typeGoodAdapter;
    /**
     * Updated on every scroll of the product list and read right after, within the same callback,
     * to map the visible top row to a category.
     */
    private int firstVisibleItemPosition = -1;
    private RecyclerView mTotalsTypeRlv;
    private TotalsTypeAdapter totalsTypeAdapter;
    /**
     * Starts empty so the sub-category strip has a list before the category response arrives;
     * later data comes in through setsdData.
     */
    private List<ClassificatonLeveDataModelV3.DataBean.SpsBean> sps = new ArrayList<>();
    /**
     * Request parameters reused for every product-list call; each call overwrites all seven keys,
     * so no value from an earlier request remains.
     */
    private HashMap<String, Object> productmap = new HashMap<>();
    /**
     * Sub-category id that load-more pages through; it stays 0 until a strip item is tapped, so an
     * earlier load-more sends pid 0.
     */
    private int currenPid = 0;
    /**
     * One-based page number sent with each product request; a refresh resets it to 1, and
     * load-more raises it before the request.
     */
    private int page = 1;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.search_ly)
    LinearLayout searchLy;
    private LinearLayout mSearchLayout;
    private ImageView mIvBack;
    private int pids;
    private int productId;
    List<ProductModelV3.DataBean.RecordsBean> records;
    /**
     * Backing list shared with typeGoodAdapter; it is cleared and appended in place, so the
     * adapter only needs notifyDataSetChanged and never a new list.
     */
    private List<ProductModelV3.DataBean.RecordsBean> recordsBeanList;
    private com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.floating_top)
    ImageView floatingTop;
    @BindView(R.id.action_btn)
    TextView actionBtn;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private MaterialDialog processDialog;
    /**
     * Last sub-category tapped in the strip; its id becomes currenPid.
     */
    private ClassificatonLeveDataModelV3.DataBean.SpsBean spsBean;
    /**
     * Shared request body for "/user/cart/save". The spec dialog puts an "attributes" entry in it,
     * and plain adds of products without attributes remove that entry first.
     */
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Attribute tags chosen in the spec dialog, rebuilt on every SelectDataEvent; the dialog's add
     * button places this same list object into map.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Index taken from the intent and raised by one before it goes to the left-list adapter.
     */
    private int positions;
    private int positionsId;
    private ArrayList<ClassificatonLeveDataModelV3.DataBean> list_id;
    /**
     * Attribute rows shown by the spec dialog's adapter; getData reads their selectTags back from
     * this same list, so it is cleared and refilled rather than replaced.
     */
    private List<ProductModelV3.DataBean.RecordsBean.AttributeDtosBean> attributeDtosBeanList = new ArrayList<>();

    /**
     * Returns the one loading dialog built in onCreate; every request path null-checks it before
     * show or dismiss.
     */
    public MaterialDialog getProcessDialog() {
        return processDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vfptype);
        // Must run before initView, which uses the bound views floatingTop, actionBtn and titleTv.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layTitle));
        // Registered for getData's SelectDataEvent; the isRegistered check prevents a duplicate
        // registration error, and onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // One shared, non-cancelable loading dialog with a transparent window, so a running
        // request cannot be dismissed by touching outside or pressing back.
        processDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_loading,false)
                .canceledOnTouchOutside(false)
                .build();
        processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        processDialog.setCancelable(false);

        mIvBack = (ImageView) findViewById(R.id.ivBack);
        mIvBack.setOnClickListener(this);
        mTotalsTypeRlv = (RecyclerView) findViewById(R.id.totalsTypeRlv);
        mTypeList = (RecyclerView) findViewById(R.id.type_list);
        mTypegridview = (RecyclerView) findViewById(R.id.typegridview);
        // Created before initView because the product adapter is built around this list.
        recordsBeanList = new ArrayList<>();
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // initView must come first: initEvent's scroll listener uses typeGoodAdapter, which
        // initView creates.
        initView();
        initEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaches the floating cart view to this screen; onPause removes it and onResume adds it
        // again through initWindow.
        FloatingView.get().attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FloatingView.get().remove();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // initWindow runs first because it looks up iv_number, which the addCount response writes
        // into; updataCartNum then syncs counts on the listed products.
        initWindow();
        addCount();
        updataCartNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate so the destroyed activity no longer gets events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {
        // The floating arrow jumps the product list back to its first row.
        floatingTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypegridview.scrollToPosition(0);
            }
        });
        // Only pull-up paging is enabled; refreshing a list happens only by tapping a
        // sub-category.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        // The empty view's button reruns all of initView, which rebinds every listener and repeats
        // the category request.
        actionBtn.setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View view) {
                initView();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onFailed/onError lower it again when
                // the request fails.
                page++;
                getProductList(false, currenPid);
                Log.i("pppppg", page + "");
            }
        });
        // The product list uses a vertical LinearLayoutManager; initEvent casts to that type when
        // reading visible positions.
        mTypegridview.setLayoutManager(new LinearLayoutManager(this));
        typeGoodAdapter = new TypeGoodAdapter(recordsBeanList, mTypegridview, this, true);
        mTypegridview.setAdapter(typeGoodAdapter);
        typeGoodAdapter.setOnItemClickListener(new TypeGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ProductModelV3.DataBean.RecordsBean recordsBean) {
                // One listener serves three views in a product row, told apart by the id of the
                // clicked view.
                switch (view.getId()) {
                    case R.id.goShopLayout: {
                        Intent intent = new Intent(VFPTypeActivity.this, ShopDetailsActivityV3.class);
                        intent.putExtra("shopid", recordsBean.getShopId());
                        // Sticky, so the shop screen started next can still receive the product id
                        // after it registers.
                        EventBus.getDefault().postSticky(new ProductSpecIdEvent(recordsBean.getId()));
                        startActivity(intent);
                    }
                    break;
                    case R.id.allLayout: {
                        Intent intent = new Intent(VFPTypeActivity.this, GoodsDetailsActivityV3.class);
                        intent.putExtra("id", recordsBean.getId());
                        intent.putExtra("productbrowse", 2);
                        startActivity(intent);
                    }
                    break;
                    case R.id.addCart: {
                        // Without a valid token the user goes to login; with one, products with
                        // attributes open the spec dialog, and others drop any "attributes" left
                        // in map by an earlier dialog before adding.
                        if (GlobalVariable.TOKEN_VALID) {
                            if (recordsBean.getAttributeDtos() != null && recordsBean.getAttributeDtos().size() > 0) {
                                typeSelct(recordsBean);
                            } else {
                                map.remove("attributes");
                                addCart(recordsBean);
                            }
                        } else {
                            Intent intent = new Intent(VFPTypeActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                    break;
                }
            }
        });


        // Reads the start arguments: "id" and "homeid" both select the parent category, and
        // "positions" and "positionsId" choose what the left list and sub-category strip start on.
        Intent intent = getIntent();
        int pid = intent.getIntExtra("id", 0);
        String pids = intent.getStringExtra("homeid");
        positions = intent.getIntExtra("positions", 0);
        positionsId = intent.getIntExtra("positionsId", 0);
        String typename = intent.getStringExtra("typename");
        if (!TextUtils.isEmpty(typename)) {
            titleTv.setText(typename);
        }
        titleTv.setTextSize(17f);
        // Example: an intent with positions 0 hands 1 to TotalLeftTypeAdapters.
        positions += 1;
        Log.i("pooo", positions + "");
        // A local map, separate from the field used for the cart request, so the cart body is not
        // affected.
        HashMap<String, Object> map = new HashMap<>();
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");
        map.put("lo", longitude);
        map.put("la", latitude);
        // When both are present, "homeid" wins because it is put last; for id 5 and homeid "12"
        // the request sends pid "12", as a string.
        if (pid > 0) {
            map.put("pid", pid);
        }
        if (pids != null) {
            map.put("pid", pids);
        }
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // The success handler uses totalsTypeAdapter, which is created further down in this
        // method, so that setup must stay in initView.
        HttpMoths.getIntance().startServerRequest("/user/category/category/level", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String msg) {

                Gson gson = new Gson();
                ClassificatonLeveDataModelV3 classificatonLeveDataModelV2 = gson.fromJson(msg, ClassificatonLeveDataModelV3.class);
                data = classificatonLeveDataModelV2.getData();
                // size() >= 0 is always true, so only the null check filters here. The loading
                // dialog is dismissed whether or not data is present.
                if (data != null && data.size() >= 0) {
                    mTypeList.setLayoutManager(new LinearLayoutManager(VFPTypeActivity.this));
                    totalLeftTypeAdapters = new TotalLeftTypeAdapters(data, mTypeList, VFPTypeActivity.this, positions);
                    mTypeList.setAdapter(totalLeftTypeAdapters);
                    ClassificatonLeveDataModelV3.DataBean idDataBean = null;
                    // Finds the category whose id equals positionsId (the last match wins) and
                    // marks each category's first sub-category as checked so the strip starts with
                    // a selection.
                    for (int i = 0; i < data.size(); i++) {
                        ClassificatonLeveDataModelV3.DataBean dataBean = data.get(i);
                        if (positionsId == dataBean.getId()) {
                            idDataBean = dataBean;
                        }
                        if (dataBean.getSps() != null && dataBean.getSps().size() > 0 && dataBean.getSps().get(0) != null) {
                            dataBean.getSps().get(0).setChecked(true);
                        }
                    }
                    // A left-list tap only swaps the strip's contents; products reload only after
                    // a strip item is tapped.
                    totalLeftTypeAdapters.setOnItemClickListener(new TotalLeftTypeAdapters.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int index) {
                            List<ClassificatonLeveDataModelV3.DataBean.SpsBean> spsBeanList = data.get(index).getSps();
                            totalsTypeAdapter.setsdData(spsBeanList);
                        }

                    });

                    // The strip starts on the category matched by positionsId, or on the first
                    // category when there is no match.
                    if (data.size() > 0 && data.get(0) != null) {
                        if (idDataBean != null) {
                            List<ClassificatonLeveDataModelV3.DataBean.SpsBean> sps = idDataBean.getSps();
                            totalsTypeAdapter.setsdData(sps);
                        } else {
                            List<ClassificatonLeveDataModelV3.DataBean.SpsBean> sps = data.get(0).getSps();
                            totalsTypeAdapter.setsdData(sps);
                        }
                    }
                }
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onFailed(String errorMsg) {
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String errorMsg, int code, String msg) {

            }
        });

        // Horizontal strip of sub-categories, starting on the first position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTotalsTypeRlv.setLayoutManager(layoutManager);
        totalsTypeAdapter = new TotalsTypeAdapter(sps, this);
        mTotalsTypeRlv.setAdapter(totalsTypeAdapter);
        totalsTypeAdapter.setsdData(sps);
        totalsTypeAdapter.setCheckPosition(0);
        totalsTypeAdapter.setOnItemClickListener(new TotalsTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<ClassificatonLeveDataModelV3.DataBean.SpsBean> spsBeans) {
                mTotalsTypeRlv.smoothScrollToPosition(position);
                // The adapter passes its current list, so the position indexes the sub-categories
                // now shown; a null entry is ignored.
                spsBean = spsBeans.get(position);
                if (spsBean == null) {
                    return;
                }
                currenPid = spsBean.getId();
                // true means refresh: page goes back to 1 and the list is cleared when the
                // response arrives.
                getProductList(true, currenPid);
            }
        });
    }

    /**
     * Adds the floating cart button, placed at bottom-right 13dp from each side and 100dp above
     * the bottom; it runs on every resume because onPause removes it.
     */
    public void initWindow() {
        FloatingView.get().customView(R.layout.floatwindow).add();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layoutParams.setMargins(DensityUtils.dp2px(this, 13), layoutParams.topMargin, DensityUtils.dp2px(this, 13), DensityUtils.dp2px(this, 100));
        FloatingView.get().layoutParams(layoutParams);
        // Badge view inside the floating button; addCount writes the cart count into it.
        iv_number = FloatingView.get().getView().findViewById(R.id.iv_number);
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // The floating button opens the cart when the token is valid and login otherwise.
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intent = new Intent(getApplication(), CartV3Activity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getApplication(), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Set by initWindow; it is null until the first onResume.
     */
    TextView iv_number;

    /**
     * Shows the spec dialog for one product: it resets the previous selection, lists the product's
     * attributes, and adds to the cart when the dialog's button is pressed.
     */
    public void typeSelct(ProductModelV3.DataBean.RecordsBean recordsBean) {
        selectList.clear();
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_type_select, false)
                .build();
        materialDialog.show();
        TextView goods_name = (TextView) materialDialog.getView().findViewById(R.id.goods_name);
        RecyclerView typename_list = (RecyclerView) materialDialog.getView().findViewById(R.id.typename_list);
        TextView btn_add_cart = (TextView) materialDialog.getView().findViewById(R.id.btn_add_cart);
        btn_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                // Sends the tags gathered by getData; map holds the list itself, so what goes out
                // is the selection at the moment addCart builds the request.
                map.put("attributes", selectList);
                addCart(recordsBean);
            }
        });
        tv_select_true = (TextView) materialDialog.getView().findViewById(R.id.tv_select_true);
        if (recordsBean.getName() != null) {
            goods_name.setText(recordsBean.getName());
        }
        if (recordsBean.getAttributeDtos() != null) {
            List<ProductModelV3.DataBean.RecordsBean.AttributeDtosBean> aliass = recordsBean.getAttributeDtos();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            typename_list.setLayoutManager(layoutManager);
            // Copies the attributes into the shared field so getData, which runs on selection
            // events, reads the same rows the dialog shows.
            attributeDtosBeanList.clear();
            attributeDtosBeanList.addAll(aliass);
            VFPTLlistAdapterV3 aliasAdapter = new VFPTLlistAdapterV3(R.layout.item_type_name, attributeDtosBeanList);
            typename_list.setAdapter(aliasAdapter);
        }
    }


    /**
     * Adds one unit of the product to the cart through the shared map, which may still carry
     * "attributes" from the spec dialog.
     */
    public void addCart(ProductModelV3.DataBean.RecordsBean recordsBean) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // specId takes the product record's id; count is always 1 and addType is fixed at 3.
        map.put("count", 1);
        map.put("specId", recordsBean.getId());
        map.put("addType", 3);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String errorMsg, int code, String msg) {
                // On code 200 the badge count, other cart listeners (through CartMessage) and
                // per-product counts are all refreshed; any other code shows the server's message.
                if (code == 200) {
                    ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                    addCount();
                    EventBus.getDefault().post(new CartMessage());
                    updataCartNum();
                } else {
                    ToastShowImg.showText(getApplicationContext(), msg, ToastShowImg.TYPE_TRUE);
                }
            }
        });

    }

    /**
     * Syncs each listed product's cartNum with the server's per-spec counts.
     */
    public void updataCartNum() {
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String msg) {
                ShoppingCartNumModelV3 shoppingCartNumModelV3 = new Gson().fromJson(msg, ShoppingCartNumModelV3.class);
                if (shoppingCartNumModelV3.getCode() == 200) {
                    if (shoppingCartNumModelV3.getData().size() > 0) {
                        // Every product is reset to 0 first, then given the count of the matching
                        // productSpecId; for ids 7 and 9 and a response with spec 9 at 2, product
                        // 7 shows 0 and product 9 shows 2.
                        for (int i = 0; i < recordsBeanList.size(); i++) {
                            recordsBeanList.get(i).setCartNum(0);
                            for (int j = 0; j < shoppingCartNumModelV3.getData().size(); j++) {
                                if (recordsBeanList.get(i).getId() == shoppingCartNumModelV3.getData().get(j).getProductSpecId()) {
                                    recordsBeanList.get(i).
                                            setCartNum(shoppingCartNumModelV3.getData().get(j).getCartNum());
                                    Log.i("numshop", "" + recordsBeanList.get(i).getCartNum());
                                }
                            }

                        }
                        typeGoodAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < recordsBeanList.size(); i++) {
                            recordsBeanList.get(i).
                                    setCartNum(0);
                            typeGoodAdapter.notifyDataSetChanged();

                        }
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onResponse(String errorMsg, int code, String msg) {

            }
        });
    }

    /**
     * Runs on the main thread for each SelectDataEvent: it gathers the non-empty selectTags of the
     * dialog's attribute rows into selectList and shows them joined.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(SelectDataEvent dataEvent) {
        selectList.clear();
        for (ProductModelV3.DataBean.RecordsBean.AttributeDtosBean attributeDtosBean : attributeDtosBeanList) {
            if (attributeDtosBean != null && !TextUtils.isEmpty(attributeDtosBean.getSelectTags())) {
                selectList.add(attributeDtosBean.getSelectTags());
            }
        }
        // Every tag is followed by a comma, so tags "Red" and "L" show as "Red,L,".
        StringBuffer sb = new StringBuffer();
        for (String s2 : selectList) {
            sb.append(s2);
            sb.append(",");
        }
        tv_select_true.setText(sb);
    }

    /**
     * The search bar, bound through ButterKnife, opens the search screen.
     */
    @OnClick(R.id.search_ly)
    public void onViewClicked() {
        startActivity(new Intent(getApplicationContext(), SearchActivityV3.class));
    }

    //刷新列表数据
    private void getProductList(boolean success, int id) {
        // The flag is true for a refresh (page reset, list replaced) and false for load-more (page
        // kept, results appended); the id is sent as pid.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        if (success) {
            page = 1;
        }
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");
        productmap.put("la", latitude);
        productmap.put("lo", longitude);
        productmap.put("hasCargo", 1);
        productmap.put("limit", 10);
        productmap.put("page", page);
        productmap.put("pid", id);
        productmap.put("sell", "1");

        HttpMoths.getIntance().startServerRequest("/user/category/show/product", productmap).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ProductModelV3 productModelV2 = new Gson().fromJson(msg, ProductModelV3.class);
                // Clearing only after the response arrives keeps the old rows on screen while a
                // refresh is loading.
                if (success) {
                    recordsBeanList.clear();
                }
                // Ends the load-more spinner whether or not records came back.
                smartRefreshLayout.finishLoadMore();
                if (productModelV2.getCode() == 200 && productModelV2.getData() != null) {

                    records = productModelV2.getData().getRecords();
                    //判断出来返回数据不能为空
                    if (records != null && records.size() > 0) {
                        recordsBeanList.addAll(records);
                        typeGoodAdapter.notifyDataSetChanged();
                    }
                }
                // With no rows, the empty view replaces the back-to-top arrow; a load-more that
                // returns nothing keeps the rows already shown.
                if (recordsBeanList != null && recordsBeanList.size() > 0) {
                    floatingTop.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    floatingTop.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailed(String errorMsg) {
                // Only a failed load-more undoes its page++; for example, a failed request for
                // page 3 leaves page at 2, so the next pull asks for 3 again.
                if (!success && page > 1) {
                    page--;
                }
                smartRefreshLayout.finishLoadMore();
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onError() {
                if (!success && page > 1) {
                    page--;
                }
                smartRefreshLayout.finishLoadMore();
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String errorMsg, int code, String msg) {
                // Also ends the spinner on this path, so it does not keep spinning when a response
                // goes here instead of to onSuccess.
                smartRefreshLayout.finishLoadMore();
            }
        });

    }


    /**
     * Fetches the total cart count and shows it on the floating badge; failures leave the badge
     * unchanged.
     */
    public void addCount() {
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String msg) {
                // Parsed with fastjson, and the data field is shown as text.
                DataReturnModel<String> model = JSON.parseObject(msg, new TypeReference<DataReturnModel<String>>() {
                });
                if (iv_number != null) {
                    if (model != null && model.data != null) {
                        iv_number.setText("" + model.data);
                    }
                } else {
                    iv_number.setText("");
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onResponse(String errorMsg, int code, String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener; it closes the screen.
        switch (v.getId()) {
            case R.id.ivBack: {
                finish();
            }
            break;

        }
    }

    private void initEvent() {
        // Keeps the product list and the left category list in step while scrolling.
        mTypegridview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both positions come from the LinearLayoutManager set in initView; only the first
                // one is used below.
                firstVisibleItemPosition = ((LinearLayoutManager) mTypegridview.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((LinearLayoutManager) mTypegridview.getLayoutManager()).findLastVisibleItemPosition();
                // After the adapter asks for a move, the target row is scrolled to the very top:
                // for index 12 with row 9 first visible, n is 3, and scrolling by that child's top
                // aligns it; if the row is off screen nothing moves, and the flag is cleared in
                // either case.
                if (typeGoodAdapter.isMove()) {
                    int n = typeGoodAdapter.getIndex() - firstVisibleItemPosition;
                    if (0 <= n && n < mTypegridview.getChildCount()) {
                        int top = mTypegridview.getChildAt(n).getTop();
                        mTypegridview.scrollBy(0, top);
                    }
                    typeGoodAdapter.setMove(false);
                } else if (totalLeftTypeAdapters.getCheckedItem() >= 0) {
                    // Otherwise, while a category is checked, the left list follows the group id
                    // of the top visible product when it differs from the checked category's; the
                    // two branches act the same, and dy of 0 changes nothing.
                    if (dy > 0) {
                        if (typeGoodAdapter.getData().get(firstVisibleItemPosition).getGroupId() != totalLeftTypeAdapters.getData().get(totalLeftTypeAdapters.getCheckedItem()).getGroupId()) {
                            totalLeftTypeAdapters.updateCheck(typeGoodAdapter.getData().get(firstVisibleItemPosition).getGroupId());
                        }

                    } else if (dy < 0) {
                        if (typeGoodAdapter.getData().get(firstVisibleItemPosition).getGroupId() != totalLeftTypeAdapters.getData().get(totalLeftTypeAdapters.getCheckedItem()).getGroupId()) {
                            totalLeftTypeAdapters.updateCheck(typeGoodAdapter.getData().get(firstVisibleItemPosition).getGroupId());
                        }
                    }

                }
            }

        });

    }

    /**
     * Plain holder for one selectData string with a getter and a setter.
     */
    class Data {
        public Data(String selectData) {
            this.selectData = selectData;
        }

        private String selectData;

        public String getSelectData() {
            return selectData;
        }

        public void setSelectData(String selectData) {
            this.selectData = selectData;
        }
    }
}
