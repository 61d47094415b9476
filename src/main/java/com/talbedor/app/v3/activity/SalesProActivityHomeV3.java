/*
 * Shows one promotion's products, filtered by category, in a paged list with a collapsing header
 * and a floating cart button. onCreate reads activitId and shopId from the intent, builds every
 * adapter in initView, then calls getGroupList. On success, getGroupList fills the header through
 * updateView, puts an "all" entry at the front of the category list, and loads page one through
 * getProductList. Four category adapters share groupDTOS and selectDex; a tap on any of them goes
 * to updateGroupView, which sets groupId and reloads from page one. Load-more appends the next
 * page to recordsAll, and updataCartNum writes each product's cart quantity into that same list.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppBarStateChangeListener;
import com.talbedor.app.utils.DensityUtil;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.NewActivityCouponAdapterV3;
import com.talbedor.app.v3.adapter.NewActivityGroupAdapterV3;
import com.talbedor.app.v3.adapter.ThemeListVGoodAdapter2;
import com.talbedor.app.v3.bean.model.ProductGroupModel;
import com.talbedor.app.v3.bean.model.SalesProModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.bean.model.ThemeActivitiesModelV3;
import com.talbedor.app.v3.bean.model.ThemeJumpModel;
import com.talbedor.app.v3.event.CartMessage;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SalesProActivityHomeV3 extends BaseV3Activity {


    /**
     * ButterKnife fills these view fields in onCreate, so they are usable only after
     * ButterKnife.bind has run on the inflated layout.
     */
    @BindView(R.id.main_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.iv_ad)
    ImageView ivAD;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.layout_content)
    CoordinatorLayout layout_content;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.layout_group)
    RelativeLayout layoutGroup;

    /**
     * First category bar: a horizontal strip (labelH) and a three-column grid (labelM), switched
     * by iv_more. isMore records which of the two is showing.
     */
    @BindView(R.id.rlv_new_label)
    RecyclerView rlv_new_labelH;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.rlv_new_label2)
    RecyclerView rlv_new_labelM;
    @BindView(R.id.tv_new_change)
    TextView tv_new_change;

    /**
     * Second copy of the category bar, switched by iv_more22 and tracked by isMore2.
     * updateGroupView closes this grid when isTop is true, and the app bar's intermediate state
     * closes it too.
     */
    @BindView(R.id.layout_group2)
    RelativeLayout layoutGroup2;
    @BindView(R.id.rlv_new_label22)
    RecyclerView rlv_new_labelH2;
    @BindView(R.id.iv_more22)
    ImageView iv_more22;
    @BindView(R.id.rlv_new_label222)
    RecyclerView rlv_new_labelM2;
    @BindView(R.id.tv_new_change22)
    TextView tv_new_change22;


    /**
     * Last page number the server reported, taken from products.getCurrent(). A load-more call
     * asks for page + 1, and a refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Page size sent as the limit query parameter on every product request.
     */
    private int limit = 12;
    /**
     * Product rows that build up across pages. The same list goes to goodAdapterV, is changed by
     * getProductList and updataCartNum, and is then pushed back with setNewData.
     */
    private List<ThemeActivitiesModelV3.ProductMode.ProductBean> recordsAll = new ArrayList<ThemeActivitiesModelV3.ProductMode.ProductBean>();
    ThemeListVGoodAdapter2 goodAdapterV;
    /**
     * Read again from SpUtil before each request and sent as the la and lo query parameters.
     */
    private String latitude, longitude;

    NewActivityGroupAdapterV3 groupAdapterV3H;
    NewActivityGroupAdapterV3 groupAdapterV3M;
    NewActivityCouponAdapterV3 couponAdapterV3;
    NewActivityGroupAdapterV3 groupAdapterV3H2;
    NewActivityGroupAdapterV3 groupAdapterV3M2;

    /**
     * Stays null until getGroupList succeeds, and the load-more listener returns early while it is
     * null, so paging cannot start before the activity data arrives.
     */
    SalesProModelV3 salesProModelV3;
    String activitId;
    /**
     * Defaults to 0 when the intent has no extra. Only a value above 0 adds shopId to the request
     * URLs.
     */
    int shopId;

    /**
     * Category list from the server, with a synthetic entry of id -1 put at index 0. The adapters
     * are built before it exists and receive it later through setNewData.
     */
    private List<ProductGroupModel> groupDTOS;

    LinearLayoutManager mLinearLayoutManager;
    /**
     * Taken from the floating view in initWindow on every resume, so they stay null until the
     * first onResume. Callbacks check them for null before use.
     */
    TextView iv_number;
    ImageView icon_top;

    /**
     * isMore and isMore2 are true while the matching grid is open. isTop is true only while the
     * app bar is fully collapsed, and updateGroupView reads it to pick which bar to close.
     */
    boolean isMore = false;
    boolean isMore2 = false;
    boolean isTop = false;
    /**
     * Category filter for product requests. Only a value above 0 adds categoryId, so the synthetic
     * id -1 entry means "no filter". Example: picking index 0 gives groupId -1, and the URL
     * carries no categoryId.
     */
    int groupId = -1;
    /**
     * Index of the selected entry in groupDTOS, shared by all four adapters. 0 is the synthetic
     * first entry.
     */
    int selectDex = 0;

    boolean isFirst = false;

    /**
     * setContentView must run before ButterKnife.bind. The intent extras must be read before
     * getGroupList, because its URL uses them. initView must run before getGroupList, because the
     * success callback writes into the adapters that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_pro_home);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Adds top padding to top_view through StatusBarUtil so the header sits below the status
        // bar.
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));

        activitId = getIntent().getStringExtra("activitId");
        shopId = getIntent().getIntExtra("shopId", 0);
        // Creates the WeChat API in the shared static SystemUtils.api and registers the app, so
        // other code that reads SystemUtils.api gets this instance.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        SystemUtils.api.registerApp("WX_APP_ID_PLACEHOLDER");
        initView();
        getGroupList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The floating view is attached here and removed in onPause, so it exists only while the
        // screen is visible. initWindow, called from onResume, sets its content each time.
        FloatingView.get().attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initWindow();
        updataCartNum();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FloatingView.get().remove();
    }

    /**
     * Gives the floating view the floatwindow_top layout, anchors it to the vertical centre of the
     * right edge, and fetches the cart count for its badge. Tapping it opens the cart when
     * GlobalVariable.TOKEN_VALID is true and the login screen otherwise.
     */
    public void initWindow() {
        FloatingView.get().customView(R.layout.floatwindow_top).add();
        FrameLayout.LayoutParams floatParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        floatParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        // setMargins takes pixels, so the right margin is 13 px whatever the screen density; the
        // other margins keep their current values.
        floatParams.setMargins(floatParams.leftMargin, floatParams.topMargin, 13, floatParams.bottomMargin);
        FloatingView.get().layoutParams(floatParams);
        View view = FloatingView.get().getView();
        iv_number = view.findViewById(R.id.iv_number);
        icon_top = view.findViewById(R.id.icon_top);

        // The count endpoint takes no parameters, so an empty map is sent.
        HashMap<String, Object> params = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", params).subscribe(new BaseServer() {
            @Override
            public void onError() {


            }

            @Override
            public void onFailed(String s) {


            }

            @Override
            public void onSuccess(String s) {

                // data is parsed as a String and shown through string concatenation, so a count
                // arrives as its text, for example "3".
                DataReturnModel returnModel = JSON.parseObject(s, new TypeReference<DataReturnModel<String>>() {
                });

                // A null data hides the badge and any other value shows it. The badge view may
                // still be null if the floating view has no such child.
                if (returnModel.data != null) {
                    if (iv_number != null) {
                        iv_number.setVisibility(View.VISIBLE);
                        iv_number.setText("" + returnModel.data);
                    }
                } else {
                    if (iv_number != null) {
                        iv_number.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onResponse(String string, int code, String msg) {


            }

        });

        icon_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // TOKEN_VALID is checked at tap time, not when the listener is set, so logging in
                // later takes effect without re-registering the listener.
                if (GlobalVariable.TOKEN_VALID){
                    Intent intent=new Intent(getApplication(), CartV3Activity.class);
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(getApplication(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * Builds the product list adapter over recordsAll, the load-more handler, the app bar state
     * listener, and the four category adapters. Nothing is fetched here; getGroupList supplies the
     * data afterwards.
     */
    public void initView() {
        goodAdapterV = new ThemeListVGoodAdapter2(this, R.layout.item_like_product_1, recordsAll, false);
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        goodAdapterV.setOnItemClickListener(new ThemeListVGoodAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ThemeActivitiesModelV3.ProductMode.ProductBean data) {
                // One listener serves each row, and the tapped view's id picks the action: addCart
                // adds one unit when logged in, and linear_layout_click opens the detail screen
                // with productSpecId as "id".
                switch (view.getId()) {
                    case R.id.addCart://添加购物车
                        if (GlobalVariable.TOKEN_VALID) {
                            addCart(data.getProductSpecId());

                        } else {
                            Intent loginIntent2 = new Intent(SalesProActivityHomeV3.this, LoginActivity.class);
                            startActivity(loginIntent2);
                        }
                        break;
                    case R.id.linear_layout_click:
                        Intent intent = new Intent(SalesProActivityHomeV3.this, GoodsDetailsActivityV3.class);
                        intent.putExtra("id", data.getProductSpecId());
                        startActivity(intent);
                        break;
                }
            }
        });
        rlvList.setAdapter(goodAdapterV);


        // Load-more passes false so getProductList asks for the page after the current one and
        // appends the results.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (salesProModelV3 == null) {
                    return;
                }
                initData(false);
            }
        });
        // Pull-to-refresh is off, so a reload from page one happens only through getGroupList or a
        // category change.
        smartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能


        // The toolbar shows only when the app bar is collapsed and there are categories. INVISIBLE
        // keeps its space in the layout, while GONE, used when there are no categories, removes
        // it. The intermediate state also closes the second grid if it is open.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {//展开状态
                    isTop = false;
                    if (groupDTOS != null && groupDTOS.size() > 0) {

                        toolbar.setVisibility(View.INVISIBLE);

                    } else {
                        toolbar.setVisibility(View.GONE);

                    }

                } else if (state == State.COLLAPSED) {
                    isTop = true;
                    //折叠状态
                    if (groupDTOS != null && groupDTOS.size() > 0) {

                        toolbar.setVisibility(View.VISIBLE);

                    } else {
                        toolbar.setVisibility(View.GONE);
                    }
                } else {//中间状态
                    isTop = false;
                    if (groupDTOS != null && groupDTOS.size() > 0) {

                        toolbar.setVisibility(View.INVISIBLE);
                        if (isMore2) {
                            isMore2 = false;
                            rlv_new_labelM2.setVisibility(View.GONE);
                            tv_new_change22.setVisibility(View.GONE);
                            iv_more22.setImageDrawable(ContextCompat.getDrawable(SalesProActivityHomeV3.this, R.mipmap.aou));
                            rlv_new_labelH2.setVisibility(View.VISIBLE);
                        }

                    } else {
                        toolbar.setVisibility(View.GONE);
                    }

                }
            }
        });

        // groupDTOS is still null here, because getGroupList runs after initView; setNewData in
        // its success callback supplies the list.
        groupAdapterV3H = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex, null);
        groupAdapterV3H.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, ProductGroupModel entityListEntity) {

                // The horizontal strips pass isMore = false, so a tap there only changes the
                // selection. The grid adapters pass true, so a tap also closes the open grid.
                updateGroupView(pos, false, true);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_new_labelH.setLayoutManager(linearLayoutManager);
        rlv_new_labelH.setAdapter(groupAdapterV3H);

        groupAdapterV3M = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex, null);
        groupAdapterV3M.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, ProductGroupModel entityListEntity) {
                updateGroupView(pos, true, true);
            }
        });
        // Three columns, so the full category list wraps into rows when the grid is open.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rlv_new_labelM.setLayoutManager(gridLayoutManager);
        rlv_new_labelM.setAdapter(groupAdapterV3M);

        groupAdapterV3H2 = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex, null);
        groupAdapterV3H2.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, ProductGroupModel entityListEntity) {

                updateGroupView(pos, false, true);
            }
        });
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_new_labelH2.setLayoutManager(linearLayoutManager2);
        rlv_new_labelH2.setAdapter(groupAdapterV3H2);

        groupAdapterV3M2 = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex, null);
        groupAdapterV3M2.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, ProductGroupModel entityListEntity) {
                updateGroupView(pos, true, true);
            }
        });
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        rlv_new_labelM2.setLayoutManager(gridLayoutManager2);
        rlv_new_labelM2.setAdapter(groupAdapterV3M2);

    }




    /**
     * Only delegates to getProductList. isFresh true restarts from page one, and false fetches the
     * next page.
     */
    public void initData(final boolean isFresh) {
        getProductList(isFresh);
    }



    /**
     * Fetches the activity details and its categories. This must succeed before any product page
     * loads, since initData(true) is called only from its success path.
     */
    public void getGroupList() {

        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }

        latitude = SpUtil.getString(this, "latitude");
        longitude = SpUtil.getString(this, "longitude");

        final String url;
        // shopId is added only when positive, the same rule getProductList follows.
        if (shopId > 0) {
            url = "/user/activity/n/ary/category/list?activityId=" + activitId + "&shopId=" + shopId;
        } else {
            url = "/user/activity/n/ary/category/list?activityId=" + activitId;
        }
        HttpMoths.getIntance().startServerRequests(url).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String s) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

                // The body is read as DataReturnModel<SalesProModelV3>. Only code 200 with
                // non-null data goes on to update the screen and load products.
                DataReturnModel returnModel = JSON.parseObject(s, new TypeReference<DataReturnModel<SalesProModelV3>>() {
                });
                if (returnModel != null && returnModel.code == 200) {
                    salesProModelV3 = (SalesProModelV3) returnModel.data;
                    if (salesProModelV3 != null) {
                        // updateView posts its work through runOnUiThread, so it reads
                        // salesProModelV3 when that runnable runs, after this field was set.
                        updateView();
                        groupDTOS = salesProModelV3.getGroupList();

                        if (groupDTOS != null && groupDTOS.size() > 0) {

                            // Putting the entry at index 0 makes selectDex 0 mean "all
                            // categories". Example: a server list [A(id 5), B(id 7)] becomes
                            // [all(-1), A, B], and selecting index 2 gives groupId 7. This changes
                            // the list held by salesProModelV3 in place.
                            ProductGroupModel model = new ProductGroupModel(-1, "全部");
                            groupDTOS.add(0, model);
                            groupAdapterV3H.setNewData(groupDTOS, selectDex, salesProModelV3.getBackgroundColor(), true);
                            groupAdapterV3M.setNewData(groupDTOS, selectDex, salesProModelV3.getBackgroundColor(), true);
                            groupAdapterV3H2.setNewData(groupDTOS, selectDex, salesProModelV3.getBackgroundColor(), true);
                            groupAdapterV3M2.setNewData(groupDTOS, selectDex, salesProModelV3.getBackgroundColor(), true);
                            layoutGroup.setVisibility(View.VISIBLE);
                            layoutGroup2.setVisibility(View.VISIBLE);
                        } else {
                            layoutGroup.setVisibility(View.GONE);
                            toolbar.setVisibility(View.GONE);
                            layoutGroup2.setVisibility(View.GONE);
                        }

                        // The first product load runs here with groupId still -1, so it has no
                        // category filter.
                        initData(true);
                    }

                } else {
                    // Shows the server's msg in a toast, or a fixed fallback text when msg is
                    // empty. No toast appears when the body could not be parsed.
                    if (returnModel != null) {
                        ToastShowImg.showText(SalesProActivityHomeV3.this, !TextUtils.isEmpty(returnModel.msg) ? returnModel.msg : "暂无数据~", ToastShowImg.TYPE_KULIAN);
                    }
                }
            }

            // Each non-success callback closes the progress dialog and ends the load-more
            // animation, so the list is not left in a loading state.
            @Override
            public void onResponse(String string, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();

            }
        });

    }


    /**
     * Computes which page to request, builds the query, and merges the response into recordsAll.
     * Example: after page 2 of 5, a load-more sends page=3; a refresh sends page=1 and resets
     * page.
     */
    public void getProductList(final boolean isFresh) {
        final int requestPage;
        if (isFresh) {
            page = 1;
            requestPage = 1;
        } else {
            requestPage = page + 1;
        }

        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }

        latitude = SpUtil.getString(this, "latitude");
        longitude = SpUtil.getString(this, "longitude");


        // Parameters are joined by plain string concatenation, so the values are sent exactly as
        // their string forms.
        String url = "/user/activity/n/ary/product/list?la=" + latitude + "&lo=" + longitude + "&page=" + requestPage + "&limit=" + limit + "&activityId=" + activitId;

        if (groupId > 0) {
            url += "&categoryId=" + groupId;
        }

        if (shopId > 0) {
            url += "&shopId=" + shopId;
        }
        HttpMoths.getIntance().startServerRequests(url).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String s) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

                DataReturnModel returnModel = JSON.parseObject(s, new TypeReference<DataReturnModel<ThemeActivitiesModelV3.ProductMode>>() {
                });
                if (returnModel != null && returnModel.code == 200) {
                    ThemeActivitiesModelV3.ProductMode products = (ThemeActivitiesModelV3.ProductMode) returnModel.data;
                    if (products != null) {

                        // The list is cleared only after a successful refresh response, so the old
                        // rows stay on screen if the request fails.
                        if (isFresh) {
                            recordsAll.clear();
                        }
                        // page takes the number the server reports, not requestPage, so the next
                        // load-more goes on from what was actually returned.
                        page = products.getCurrent();

                        if (products.getRecords() != null && products.getRecords().size() > 0) {
                            recordsAll.addAll(products.getRecords());
                        }

                        // Load-more is turned off once the last page arrives. Example: current 3
                        // with pages 3 disables it, and current 2 with pages 3 leaves it on.
                        if (products.getCurrent() >= products.getPages()) {
                            smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            smartRefreshLayout.setEnableLoadMore(true);
                        }

                    }
                    // This runs for any code 200 response, including one with null data, and then
                    // pushes the unchanged list.
                    goodAdapterV.setNewData(recordsAll);


                } else {
                    if (returnModel != null) {
                        ToastShowImg.showText(SalesProActivityHomeV3.this, !TextUtils.isEmpty(returnModel.msg) ? returnModel.msg : "暂无数据~", ToastShowImg.TYPE_KULIAN);
                    }
                }
            }

            @Override
            public void onResponse(String string, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }
        });

    }


    /**
     * Fills the title, the rule text and the banner image, and applies the background colour. It
     * reads salesProModelV3 inside the runnable, so that field must be set before this is called.
     */
    public void updateView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Falls back to a fixed title when the activity name is empty.
                if (!TextUtils.isEmpty(salesProModelV3.getActivityName())) {
                    titleTv.setText(salesProModelV3.getActivityName());
                } else {
                    titleTv.setText("同城享购");
                }

                if (!TextUtils.isEmpty(salesProModelV3.getActivityExplain())) {
                    // The explanation is shown after a fixed label and a line break. The whole
                    // view is hidden when there is no explanation.
                    tvRule.setText("活动说明：\n" + salesProModelV3.getActivityExplain());
                    tvRule.setVisibility(View.VISIBLE);
                } else {
                    tvRule.setVisibility(View.GONE);
                }

                // Glide loads the activity picture into the header image.
                Glide.with(SalesProActivityHomeV3.this).load(salesProModelV3.getActivityPic()).into(ivAD);
                // Background colours are applied only when a non-empty value containing '#' is
                // present and parses as a colour. Otherwise the layout keeps its default backgrounds.
                if (!TextUtils.isEmpty(salesProModelV3.getBackgroundColor()) && salesProModelV3.getBackgroundColor().contains("#")) {
                    try {
                        int bgColor = Color.parseColor(salesProModelV3.getBackgroundColor().toString());
                        layout_top.setBackgroundColor(bgColor);
                        layout.setBackgroundColor(bgColor);
                        smartRefreshLayout.setBackgroundColor(bgColor);
                    } catch (IllegalArgumentException e) {
                    }

                }


            }
        });
    }


    /**
     * Refreshes the floating badge text from the same count endpoint as initWindow. Here missing
     * data sets empty text instead of hiding the badge, and the badge's visibility is left as it
     * is.
     */
    public void addCount() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }

        HashMap<String, Object> params = new HashMap<>();

        HttpMoths.getIntance().startServerRequest("/user/cart/count", params).subscribe(new BaseServer() {
            @Override
            public void onError() {

                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onFailed(String result) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onSuccess(String string) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel re_model = JSON.parseObject(string, new TypeReference<DataReturnModel<String>>() {
                });

                if (iv_number != null) {
                    if (re_model != null && re_model.data != null) {
                        iv_number.setText("" + re_model.data);
                    } else {
                        iv_number.setText("");
                    }

                }
            }

            @Override
            public void onResponse(String string, int code, String msg) {


            }

        });

    }

    /**
     * Sends a cart save with count 1, the given spec id and addType 5. The result is handled in
     * onResponse, which checks the code; onSuccess does nothing.
     */
    public void addCart(int specId) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("count", 1);
        params.put("specId", specId);
        params.put("addType", 5);

        HttpMoths.getIntance().startServerRequest("/user/cart/save", params).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onFailed(String result) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // The failure text from the network layer is shown as-is in a toast.
                ToastShowImg.showText(getApplicationContext(), result, ToastShowImg.TYPE_KULIAN);

            }

            @Override
            public void onSuccess(String string) {

            }

            @Override
            public void onResponse(String string, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // On code 200, it posts a CartMessage on the default EventBus so other subscribers
                // can react. It then refreshes both the badge count and the per-product
                // quantities.
                if (code == 200) {
                    ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                    EventBus.getDefault().post(new CartMessage());
                    addCount();
                    updataCartNum();
                } else {
                    ToastShowImg.showText(getApplicationContext(), msg, ToastShowImg.TYPE_KULIAN);
                }

            }
        });
    }

    /**
     * Fetches per-spec cart quantities and copies them into recordsAll. It clears every count to 0
     * first, so products absent from the response show 0. Example: a response [{spec 12, num 2}]
     * over rows with specs 12 and 15 sets those rows to 2 and 0.
     */
    public void updataCartNum() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }

        HashMap<String, Object> params = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", params).subscribe(new BaseServer() {
            @Override
            public void onError() {

                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String result) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onSuccess(String string) {

                ShoppingCartNumModelV3 cartModel = new Gson().fromJson(string, ShoppingCartNumModelV3.class);
                if (cartModel.getCode() == 200) {
                    // The reset and merge run only when the response has at least one entry;
                    // otherwise recordsAll is not touched.
                    if (cartModel.getData().size() > 0) {
                        for (int j = 0; j < recordsAll.size(); j++) {
                            recordsAll.get(j).setCartNum(0);
                        }
                        for (int i = 0; i < cartModel.getData().size(); i++) {
                            if (recordsAll != null && recordsAll.size() > 0) {
                                // Each response entry is compared with every row, a nested loop
                                // over both lists. When specs repeat, the last matching response
                                // entry wins.
                                for (int j = 0; j < recordsAll.size(); j++) {
                                    // Items are matched by productSpecId. Products not returned by
                                    // the cart endpoint were reset to 0 above.
                                    if (cartModel.getData().get(i).getProductSpecId() == recordsAll.get(j).getProductSpecId()) {
                                        recordsAll.get(j).setCartNum(cartModel.getData().get(i).getCartNum());
                                    }
                                }
                            }

                        }

                        if (goodAdapterV != null) {
                            goodAdapterV.setNewData(recordsAll);
                        }


                    }

                }

                // The dialog is closed here only after the merge; onError and onFailed close it on
                // their own paths.
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onResponse(String string, int code, String msg) {

            }
        });
    }


    /**
     * ButterKnife routes clicks on the listed ids to this method. The back button finishes the
     * screen, and each "more" icon switches its own category bar between strip and grid.
     */
    @OnClick({R.id.ivBack, R.id.iv_more, R.id.iv_more22, R.id.ivShar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_more:
                // Opening shows the grid and its change text, hides the strip and switches the
                // icon; closing reverses every step. The flag must change with the views so later
                // taps and updateGroupView see the true state.
                if (isMore) {
                    isMore = false;
                    rlv_new_labelM.setVisibility(View.GONE);
                    tv_new_change.setVisibility(View.GONE);
                    iv_more.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.aou));
                    rlv_new_labelH.setVisibility(View.VISIBLE);
                } else {
                    isMore = true;
                    rlv_new_labelM.setVisibility(View.VISIBLE);
                    tv_new_change.setVisibility(View.VISIBLE);
                    iv_more.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.aov));
                    rlv_new_labelH.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_more22:
                if (isMore2) {
                    isMore2 = false;
                    rlv_new_labelM2.setVisibility(View.GONE);
                    tv_new_change22.setVisibility(View.GONE);
                    iv_more22.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.aou));
                    rlv_new_labelH2.setVisibility(View.VISIBLE);
                } else {
                    isMore2 = true;
                    rlv_new_labelM2.setVisibility(View.VISIBLE);
                    tv_new_change22.setVisibility(View.VISIBLE);
                    iv_more22.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.aov));
                    rlv_new_labelH2.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Selects a category for all four adapters, closes the grid that was used, and reloads
     * products from page one. A pos outside groupDTOS leaves the selection as it was, but the
     * reload still runs.
     */
    public void updateGroupView(int pos, boolean isMore, boolean isClick) {
        if (groupDTOS != null && groupDTOS.size() > 0 && pos < groupDTOS.size()) {
            selectDex = pos;
            groupId = groupDTOS.get(pos).getId();

            // All four adapters get the same index and each list scrolls to it, so whichever bar
            // shows next has the same highlighted entry.
            groupAdapterV3H.setNewDataPOstion(selectDex);
            groupAdapterV3M.setNewDataPOstion(selectDex);
            groupAdapterV3H2.setNewDataPOstion(selectDex);
            groupAdapterV3M2.setNewDataPOstion(selectDex);

            rlv_new_labelH.scrollToPosition(selectDex);
            rlv_new_labelH2.scrollToPosition(selectDex);
            rlv_new_labelM.scrollToPosition(selectDex);
            rlv_new_labelM2.scrollToPosition(selectDex);
        }

        // a pick from the expanded grid collapses it back to the horizontal list
        if (isTop) {
            if (isMore) {
                isMore2 = false;
                rlv_new_labelM2.setVisibility(View.GONE);
                tv_new_change22.setVisibility(View.GONE);
                iv_more22.setImageDrawable(ContextCompat.getDrawable(SalesProActivityHomeV3.this, R.mipmap.aou));
                rlv_new_labelH2.setVisibility(View.VISIBLE);


            }
        } else {
            if (isMore) {

                // The parameter isMore hides the field of the same name, so the field must be
                // cleared through this.isMore for the next iv_more tap to open the grid again.
                this.isMore = false;
                rlv_new_labelM.setVisibility(View.GONE);
                tv_new_change.setVisibility(View.GONE);
                iv_more.setImageDrawable(ContextCompat.getDrawable(SalesProActivityHomeV3.this, R.mipmap.aou));
                rlv_new_labelH.setVisibility(View.VISIBLE);

            }

        }


        // The reload uses the new groupId. Example: choosing the entry with id 7 adds categoryId=7
        // to a page=1 request and replaces recordsAll.
        initData(true);

    }


    /**
     * Banner adapter that builds a full-size, centre-cropped ImageView for each item and loads
     * ThemeJumpModel.getPicUrl into it with rounded corners.
     */
    public class ImageAdapter extends BannerAdapter<ThemeJumpModel, ImageAdapter.ViewHolder> {

        public ImageAdapter(List<ThemeJumpModel> mDatas) {
            super(mDatas);
        }

        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(imageView);


        }

        @Override
        public void onBindView(ViewHolder holder, ThemeJumpModel jumpModel, int position, int size) {
            // DensityUtil.dp2px turns 10 dp into pixels for this screen, so the corner radius
            // looks the same across densities.
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .transform(new RoundedCorners(DensityUtil.dp2px(SalesProActivityHomeV3.this,10)));
            Glide.with(SalesProActivityHomeV3.this).load(jumpModel.getPicUrl()).apply(options).into(holder.imageView);


        }

        /**
         * Holds the ImageView made in onCreateHolder so onBindView can load into it without a view
         * lookup.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(ImageView view) {
                super(view);
                this.imageView = view;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
