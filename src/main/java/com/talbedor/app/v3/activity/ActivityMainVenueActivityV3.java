/*
 * Shows a promotional venue page built from server data, with a paged two-column product list
 * underneath. initData fetches the venue configuration (groups, coupons, pictures, colour, rule
 * text). It then calls updateView to lay out the picture blocks and getProductByPage to load the
 * first product page, filtered by the selected group. Four group-tab adapters share groupDTOS and
 * selectDex, and updateGroupView keeps them in step before reloading from page 1. A floating cart
 * button shows the cart count, and adding a product refreshes that badge and the per-product cart
 * numbers. An optional countdown, started from intent extras, reports a task as complete when it
 * ends.
 */
package com.talbedor.app.v3.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppBarStateChangeListener;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.DensityUtil;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.ActivitiesMainVenueGoodsAdapter;
import com.talbedor.app.v3.adapter.HomeHuiXuanPicAdapterV3;
import com.talbedor.app.v3.adapter.NewActivityGroupAdapterV3;
import com.talbedor.app.v3.adapter.VenueMainCouponAdapterV3;
import com.talbedor.app.v3.bean.model.ActivitiesMainVenueProductModelV3;
import com.talbedor.app.v3.bean.model.ActivityMainVenueInfoModelV3;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.talbedor.app.v3.bean.model.ProductGroupModel;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;
import com.talbedor.app.v3.view.AnimatBanner;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * onCreate binds the views and reads the intent extras. onResume then fetches everything, so the
 * venue data, the product list and the cart badge are reloaded each time the screen comes back to
 * the front.
 */
public class ActivityMainVenueActivityV3 extends BaseV3Activity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.activity_banner)
    Banner banner;
    @BindView(R.id.activity_two)
    ImageView bigWheelIv;

    @BindView(R.id.rlv_product)
    RecyclerView rlvProduct;
    @BindView(R.id.main_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.layout_group)
    RelativeLayout layoutGroup;
    @BindView(R.id.layout_group2)
    RelativeLayout layoutGroup2;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;

    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_more22)
    ImageView iv_more22;
    /**
     * This field is not bound by ButterKnife. initWindow fills it from the floating view's layout,
     * so it stays null until onResume has run at least once.
     */
    TextView iv_number;


    /**
     * The "H" lists are single-row horizontal strips and the "M" lists are three-column grids. The
     * second set (the 22 and 222 ids) is the one that updateGroupView and the app bar listener
     * fold back when the bar is collapsed, i.e. when isTop is true.
     */
    @BindView(R.id.rlv_new_label)
    RecyclerView rlv_new_labelH;
    @BindView(R.id.rlv_new_label22)
    RecyclerView rlv_new_labelH2;
    @BindView(R.id.rlv_new_label2)
    RecyclerView rlv_new_labelM;
    @BindView(R.id.rlv_new_label222)
    RecyclerView rlv_new_labelM2;

    @BindView(R.id.tv_new_change)
    TextView tv_new_change;
    @BindView(R.id.tv_new_change22)
    TextView tv_new_change22;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    @BindView(R.id.layout_content)
    CoordinatorLayout layout_content;

    @BindView(R.id.ivTitle1)
    ImageView ivTitle1;
    @BindView(R.id.ivTitle2)
    ImageView ivTitle2;
    @BindView(R.id.ivTitle3)
    ImageView ivTitle3;
    @BindView(R.id.ivTitle4)
    ImageView ivTitle4;
    @BindView(R.id.ivActivity2Top)
    ImageView ivActivity2Top;
    @BindView(R.id.iv_huixuan_pic)
    ImageView ivHuixuanPic;
    @BindView(R.id.ivActivityLeft)
    ImageView ivActivityLeft;
    @BindView(R.id.ivActivityRightTop)
    ImageView ivActivityRightTop;
    @BindView(R.id.ivActivityRighBottom)
    ImageView ivActivityRighBottom;
    @BindView(R.id.ivActivity3Top)
    ImageView ivActivity3Top;
    @BindView(R.id.ivActivity3left)
    ImageView ivActivity3left;
    @BindView(R.id.ivActivity3center)
    ImageView ivActivity3center;
    @BindView(R.id.ivActivity3right)
    ImageView ivActivity3right;
    @BindView(R.id.layout_left_top_bootom)
    LinearLayout layoutLeftTopBootom;
    @BindView(R.id.layout_huixuan)
    LinearLayout layoutHuixuan;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlv_huixuan)
    RecyclerView rlvHuixuan;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlv_coupon)
    RecyclerView rlvCoupon;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.animatBanner)
    AnimatBanner animatBanner;

    @BindView(R.id.task_ll)
    LinearLayout task_ll;
    @BindView(R.id.iv_task)
    ImageView iv_task;
    @BindView(R.id.tv_time)
    TextView tv_time;

    MaterialDialog materialDialogRemark;
    TextView contentRemark;

    /**
     * isMore records whether the first grid is expanded and isMore2 does the same for the second.
     * isTop is true only while the app bar listener reports the COLLAPSED state.
     */
    boolean isMore = false;
    boolean isMore2 = false;
    boolean isTop = false;

    HomeHuiXuanPicAdapterV3 homeHuiXuanPicAdapterV3;
    ActivitiesMainVenueGoodsAdapter activitiesMainVenueGoodsAdapter;
    VenueMainCouponAdapterV3 couponAdapterV3;
    MaterialDialog errorDialog;

    /**
     * groupDTOS is filled by initData and read by all four adapters' click handlers through
     * updateGroupView. A groupId of -1 means no filter, because getProductByPage sends groupId
     * only when it is greater than zero.
     */
    List<ProductGroupModel> groupDTOS;
    int groupId = -1;

    NewActivityGroupAdapterV3 groupAdapterV3H;
    NewActivityGroupAdapterV3 groupAdapterV3H2;
    NewActivityGroupAdapterV3 groupAdapterV3M;
    NewActivityGroupAdapterV3 groupAdapterV3M2;
    /**
     * Index into groupDTOS of the selected group. It is passed to every adapter and is kept across
     * initData reloads, so the same position stays highlighted.
     */
    int selectDex = 0;

    private ActivityMainVenueInfoModelV3 mainVenueInfoModelV3;

    /**
     * The same list instance is handed to the goods adapter and mutated in place. Pages are
     * 1-based, and each request asks for limit (24) items.
     */
    private List<ActivitiesMainVenueProductModelV3.ProductBean> productBeanList = new ArrayList<>();
    private int page = 1;
    private int limit = 24;

    CountDownTimer countDownTimer;
    /**
     * timeAll is the task length in seconds, taken from the intent. taskCode is sent to the
     * task-complete endpoint. id identifies the venue in every venue request.
     */
    long timeAll;
    String taskCode;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_event_venue_v3);
        ButterKnife.bind(this);

        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));

        id = getIntent().getStringExtra("id");
        taskCode = getIntent().getStringExtra("task");
        // Long.valueOf throws on a missing or non-numeric extra, and the catch turns that into 0.
        // For example, "30" gives 30, while null or "abc" gives 0, which hides the task bar.
        String timeStr = getIntent().getStringExtra("timeAll");
        try {
            timeAll = Long.valueOf(timeStr);
        } catch (Exception e) {
            timeAll = 0;
        }

        // The countdown needs both a task code and a positive duration. The seconds are converted
        // to milliseconds for CountDownTimer, so 30 becomes 30000.
        if (!TextUtils.isEmpty(taskCode) && timeAll > 0) {
            task_ll.setVisibility(View.VISIBLE);
            setTime(timeAll * 1000);
        } else {
            task_ll.setVisibility(View.GONE);
        }
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The floating view is attached here and removed in onPause. initWindow, called from
        // onResume, supplies its layout and the cart count each time.
        FloatingView.get().attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // errorDialog's dismiss listener calls finish(). Pausing while the error dialog is up
        // therefore also closes this screen.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        FloatingView.get().remove();
    }

    public void initView() {
        // groupDTOS is still null at this point, so the adapters start empty. initData later hands
        // them the real list through setNewData.
        groupAdapterV3H = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex, null);
        groupAdapterV3H.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProductGroupModel groupListBean) {
                // Taps on a horizontal strip pass fromGrid=false, so updateGroupView leaves the
                // grids as they are and only changes the selection and reloads.
                updateGroupView(position, false, true);
            }
        });
        LinearLayoutManager layoutManagerH = new LinearLayoutManager(this);
        layoutManagerH.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_new_labelH.setLayoutManager(layoutManagerH);
        rlv_new_labelH.setAdapter(groupAdapterV3H);

        groupAdapterV3M = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex, null);
        groupAdapterV3M.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProductGroupModel groupListBean) {
                // Taps in a grid pass fromGrid=true, so updateGroupView also folds that grid back
                // to its horizontal strip after selecting.
                updateGroupView(position, true, true);
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rlv_new_labelM.setLayoutManager(manager);
        rlv_new_labelM.setAdapter(groupAdapterV3M);

        groupAdapterV3H2 = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex, null);
        groupAdapterV3H2.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProductGroupModel groupListBean) {
                updateGroupView(position, false, true);
            }
        });
        LinearLayoutManager layoutManagerH2 = new LinearLayoutManager(this);
        layoutManagerH2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_new_labelH2.setLayoutManager(layoutManagerH2);
        rlv_new_labelH2.setAdapter(groupAdapterV3H2);

        groupAdapterV3M2 = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex, null);
        groupAdapterV3M2.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProductGroupModel groupListBean) {
                updateGroupView(position, true, true);
            }
        });
        GridLayoutManager manager2 = new GridLayoutManager(this, 3);
        rlv_new_labelM2.setLayoutManager(manager2);
        rlv_new_labelM2.setAdapter(groupAdapterV3M2);

        // The toolbar is visible only in the COLLAPSED state. In the in-between state the second
        // grid is folded back, so an expanded grid does not stay open while the bar scrolls.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    isTop = false;
                    toolbar.setVisibility(View.INVISIBLE);

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    isTop = true;
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    //中间状态
                    isTop = false;
                    toolbar.setVisibility(View.INVISIBLE);
                    if (isMore2) {
                        isMore2 = false;
                        rlv_new_labelM2.setVisibility(View.GONE);
                        tv_new_change22.setVisibility(View.GONE);
                        iv_more22.setImageDrawable(ContextCompat.getDrawable(ActivityMainVenueActivityV3.this, R.mipmap.aou));
                        rlv_new_labelH2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        homeHuiXuanPicAdapterV3 = new HomeHuiXuanPicAdapterV3(this, R.layout.item_home_huixuan_pic, null);
        rlvHuixuan.setAdapter(homeHuiXuanPicAdapterV3);
        // The four-picture ad block is laid out as a four-column grid. updateView supplies its
        // data.
        rlvHuixuan.setLayoutManager(new GridLayoutManager(this, 4));

        // Pull-to-refresh is off and only load-more is used. The page number is advanced before
        // the request, and getProductByPage moves it back when a page comes back empty or the call
        // fails.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getProductByPage(false);
            }
        });

        couponAdapterV3 = new VenueMainCouponAdapterV3(R.layout.item_main_venue_coupon, null);
        couponAdapterV3.setOnItemClickListener(new VenueMainCouponAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(ActivityMainVenueInfoModelV3.ActivityCouponBean bean) {
                // A coupon can be drawn only when its state is 1; other states ignore the tap. A
                // user without a valid token is sent to login instead of calling the draw
                // endpoint.
                if (bean != null && bean.getState()==1) {
                    if (GlobalVariable.TOKEN_VALID) {
                        userDrawCoupon(bean.getId());
                    } else {
                        Intent intent = new Intent(ActivityMainVenueActivityV3.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        rlvCoupon.setLayoutManager(new GridLayoutManager(this, 2));
        rlvCoupon.setAdapter(couponAdapterV3);

        activitiesMainVenueGoodsAdapter = new ActivitiesMainVenueGoodsAdapter(productBeanList, this);
        activitiesMainVenueGoodsAdapter.setOnItemClickListener(new ActivitiesMainVenueGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, ActivitiesMainVenueProductModelV3.ProductBean moreBean) {
                // The adapter reports which child view was tapped. The add-cart button needs a
                // valid token, while the item body opens the detail screen with the product id and
                // needs no login.
                switch (v.getId()) {
                    case R.id.AddCart:
                        if (GlobalVariable.TOKEN_VALID) {
                            addCart(moreBean);
                        } else {
                            Intent intent = new Intent(ActivityMainVenueActivityV3.this, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.linear_layout_click:
                        Intent intent = new Intent(ActivityMainVenueActivityV3.this, GoodsDetailsActivityV3.class);
                        intent.putExtra("id", moreBean.getId());
                        startActivity(intent);
                        break;
                }
            }
        });

        // The products are shown in a two-column staggered grid, so items can have different
        // heights.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlvProduct.setLayoutManager(staggeredGridLayoutManager);
        rlvProduct.setAdapter(activitiesMainVenueGoodsAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume and not only the first. It re-adds the floating window and
        // re-fetches the venue, and the venue fetch resets the product list to page 1.
        initWindow();
        initData();
    }

    /**
     * Builds the request from the current page, the limit, the stored latitude and longitude, the
     * venue id and, when set, the group. With reFresh, page drops to 1, but the old items are
     * cleared only once a successful response arrives, so the list stays visible while loading.
     */
    public void getProductByPage(boolean reFresh) {
        if(reFresh){
            page = 1;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        String la = SpUtil.getString(this, "latitude");
        String lo = SpUtil.getString(this, "longitude");
        map.put("la", la);
        map.put("lo", lo);
        map.put("id", id);
        // The "全部" entry (id -1) and the initial state both leave groupId out, which requests
        // products from every group.
        if (groupId > 0) {
            map.put("groupId", groupId);
        }
        if(getProcessDialog() != null){
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequest("/user/main/activity/show/product", map).subscribe(
                new BaseServer() {
                    @Override
                    public void onSuccess(String result) {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                        // The load-more footer is stopped on every callback path, success or not,
                        // so it never stays spinning.
                        smartRefreshLayout.finishLoadMore();
                        DataReturnModel<ActivitiesMainVenueProductModelV3> dataReturnModel = JSON.parseObject(result, new TypeReference<DataReturnModel<ActivitiesMainVenueProductModelV3>>() {
                        });

                        if(dataReturnModel.code==200){
                            ActivitiesMainVenueProductModelV3 productModel = dataReturnModel.getData();
                            if(productModel != null){
                                if(reFresh){
                                    productBeanList.clear();
                                }
                                List<ActivitiesMainVenueProductModelV3.ProductBean> moreBeanList = productModel.getRecords();
                                // An empty page moves the counter back so the next load-more asks
                                // for the same page again. For example, if page 3 comes back
                                // empty, page returns to 2 and the next scroll requests 3 again.
                                if (moreBeanList != null && moreBeanList.size() > 0) {
                                    productBeanList.addAll(moreBeanList);
                                } else {
                                    if (page > 1) {
                                        page = page -1;
                                    }
                                }
                                // Load-more is switched off once the local count equals the server
                                // total. With a total of 50 and a limit of 24, this happens after
                                // page 3 (24 + 24 + 2 = 50).
                                if(productBeanList.size()==productModel.getTotal()){
                                    smartRefreshLayout.setEnableLoadMore(false);
                                }else{
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                                // The adapter is given the same list object it already holds, so
                                // this mainly triggers a redraw of the accumulated items.
                                activitiesMainVenueGoodsAdapter.setNewData(productBeanList);
                            }else {
                                if (page > 1) {
                                    page = page -1;
                                }
                            }
                        }else{
                            ToastShowImg.showText(ActivityMainVenueActivityV3.this, dataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
                        }
                    }

                    @Override
                    public void onError() {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                        // On a transport error the page counter is moved back, like an empty
                        // result, so the failed page is retried on the next load-more.
                        if (page > 1) {
                            page = page -1;
                        }
                        smartRefreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onResponse(String code, int id, String message) {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(String message) {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                        if (page > 1) {
                            page = page -1;
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * This map is shared by every initData call. Only the "id" key is ever put, so repeated calls
     * overwrite it with the same venue id.
     */
    HashMap<String, Object> map = new HashMap<>();

    /**
     * Loads the venue configuration. On code 200 it stores the model, rebuilds the group tabs,
     * reloads products from page 1 and then redraws the blocks. Any other code opens the error
     * dialog, which closes the screen when it is dismissed.
     */
    public void initData() {
        if(getProcessDialog() != null){
            getProcessDialog().show();
        }
        map.put("id", id);

        HttpMoths.getIntance().startServerRequest("/user/main/activity/coupon", map).subscribe(
                new BaseServer() {
                    @Override
                    public void onSuccess(String result) {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }

                        DataReturnModel<ActivityMainVenueInfoModelV3> dataBeanDataReturnModel = JSON.parseObject(result, new TypeReference<DataReturnModel<ActivityMainVenueInfoModelV3>>() {
                        });
                        if (dataBeanDataReturnModel.code == 200) {
                            mainVenueInfoModelV3 = dataBeanDataReturnModel.data;
                            if (mainVenueInfoModelV3 != null) {
                                groupDTOS = mainVenueInfoModelV3.getActivityGroups();
                                if (groupDTOS == null) {
                                    groupDTOS = new ArrayList<>();
                                }
                                // Position 0 is always the unfiltered "全部" entry with id -1. This
                                // entry is what makes groupId -1 omit the filter in
                                // getProductByPage.
                                groupDTOS.add(0, new ProductGroupModel(-1, "全部"));
                                if (groupDTOS != null && groupDTOS.size() > 0) {
                                    // Each adapter gets the same list, the current selection and
                                    // the venue background colour.
                                    groupAdapterV3H.setNewData(groupDTOS, selectDex, mainVenueInfoModelV3.getBgColor(), false);
                                    groupAdapterV3M.setNewData(groupDTOS, selectDex, mainVenueInfoModelV3.getBgColor(), false);
                                    groupAdapterV3H2.setNewData(groupDTOS, selectDex, mainVenueInfoModelV3.getBgColor(), false);
                                    groupAdapterV3M2.setNewData(groupDTOS, selectDex,  mainVenueInfoModelV3.getBgColor(), false);

                                    layoutGroup.setVisibility(View.VISIBLE);
                                    layoutGroup2.setVisibility(View.VISIBLE);
                                } else {
                                    layoutGroup.setVisibility(View.GONE);
                                    toolbar.setVisibility(View.GONE);
                                    layoutGroup2.setVisibility(View.GONE);
                                }
                            }
                            // The product reload and the redraw run even when data is null. In
                            // that case updateView shows the "活动未开启" dialog because the model is
                            // null.
                            getProductByPage(true);
                            updateView();
                        } else {
                            showerrorDialog(dataBeanDataReturnModel.msg);
                        }
                    }

                    @Override
                    public void onError() {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String code, int id, String message) {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                    }
                });
    }

    /**
     * Draws one coupon for the user. On code 200 the whole venue is reloaded through initData so
     * the coupon states refresh, on 401 the user is sent to login, and on any other code the
     * server message is shown.
     */
    public void userDrawCoupon(int couponId) {
        if(getProcessDialog() != null){
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        HttpMoths.getIntance().startServerRequest("/user/main/activity/coupon/user/draw", map).subscribe(
                new BaseServer() {
                    @Override
                    public void onSuccess(String result) {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                        DataReturnModel<Object> dataBeanDataReturnModel = JSON.parseObject(result, new TypeReference<DataReturnModel<Object>>() {
                        });
                        if (dataBeanDataReturnModel.code == 200) {
                            initData();
                        } else if (dataBeanDataReturnModel.code == 401) {
                            Intent intent = new Intent(ActivityMainVenueActivityV3.this, LoginActivity.class);
                            startActivity(intent);
                        }else{
                            ToastShowImg.showText(ActivityMainVenueActivityV3.this, dataBeanDataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
                        }
                    }

                    @Override
                    public void onError() {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String code, int id, String message) {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                    }

                });
    }

    /**
     * All blocks are redrawn only when a model exists and its status is true; otherwise the error
     * dialog is opened. Each block is shown when its picture is present and hidden otherwise.
     */
    public void updateView() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (mainVenueInfoModelV3 != null && mainVenueInfoModelV3.getStatus()) {
                    if (!TextUtils.isEmpty(mainVenueInfoModelV3.getBgColor())) {
                        // Color.parseColor throws on a malformed string such as "red1". The catch
                        // then leaves all three backgrounds unchanged. A value like "#FF3B30" or
                        // "#80FF3B30" is accepted.
                        try {
                            layoutMain.setBackgroundColor(Color.parseColor(mainVenueInfoModelV3.getBgColor()));
                            layout_top.setBackgroundColor(Color.parseColor(mainVenueInfoModelV3.getBgColor()));
                            smartRefreshLayout.setBackgroundColor(Color.parseColor(mainVenueInfoModelV3.getBgColor()));
                        } catch (Exception e) {

                        }
                    }
                    if (!TextUtils.isEmpty(mainVenueInfoModelV3.getBgTitle())) {
                        titleTv.setText(mainVenueInfoModelV3.getBgTitle());
                    }else{
                        titleTv.setText("好物优选");
                    }

                    // Entries that are null or have an empty picture are dropped before they reach
                    // the banner. The banner is hidden when none are left.
                    if(mainVenueInfoModelV3.getBgPic()!=null && mainVenueInfoModelV3.getBgPic().size() >0){
                        List<ActivityMainVenueInfoModelV3.BigPicBean> bigPicBeans = new ArrayList<>();
                        for (int i = 0; i < mainVenueInfoModelV3.getBgPic().size(); i++) {
                            if(mainVenueInfoModelV3.getBgPic().get(i) != null && !TextUtils.isEmpty(mainVenueInfoModelV3.getBgPic().get(i).getPic())){
                                bigPicBeans.add(mainVenueInfoModelV3.getBgPic().get(i));
                            }
                        }
                        if(bigPicBeans.size() >0){
                            LeftImageAdapter leftImageAdapter = new LeftImageAdapter(bigPicBeans);
                            banner.setAdapter(
                                    leftImageAdapter)
                                    .setIndicator(new RoundLinesIndicator(ActivityMainVenueActivityV3.this))
                                    .start();

                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    // The click position indexes the filtered bigPicBeans list,
                                    // which is the same list the banner adapter was built with, so
                                    // positions match the displayed pictures.
                                    if (bigPicBeans != null && bigPicBeans.size() != 0) {
                                        ActivityMainVenueInfoModelV3.BigPicBean bigPic = bigPicBeans.get(position);
                                        if (bigPic != null) {
                                            // Each tappable picture is wrapped in a HomeDataItem
                                            // with id -1 and its own type and url.
                                            // AppDataTypeJumpUtils then chooses where to navigate
                                            // from those values.
                                            HomeDataItem homeDataItem = new HomeDataItem(-1, bigPic.getType(), bigPic.getUrl());
                                            AppDataTypeJumpUtils.handleHomeDataJump(ActivityMainVenueActivityV3.this, homeDataItem);
                                        }
                                    }
                                }
                            });
                            banner.setVisibility(View.VISIBLE);
                        }else{
                            banner.setVisibility(View.GONE);
                        }
                    }else{
                        banner.setVisibility(View.GONE);
                    }

                    ActivityMainVenueInfoModelV3.BigPicBean luckyDraw = mainVenueInfoModelV3.getLuckyDraw();
                    if (luckyDraw != null && !TextUtils.isEmpty(luckyDraw.getPic())) {
                        Glide.with(ActivityMainVenueActivityV3.this).load(luckyDraw.getPic()).into(bigWheelIv);
                        bigWheelIv.setVisibility(View.VISIBLE);
                    } else {
                        bigWheelIv.setVisibility(View.GONE);
                    }
                    // The listener is set even when the image is hidden. Its null check keeps a
                    // tap from doing anything when no lucky draw exists.
                    bigWheelIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (luckyDraw != null) {
                                HomeDataItem homeDataItem = new HomeDataItem(-1, luckyDraw.getType(), luckyDraw.getUrl());
                                AppDataTypeJumpUtils.handleHomeDataJump(ActivityMainVenueActivityV3.this, homeDataItem);
                            }
                        }
                    });

                    ActivityMainVenueInfoModelV3.BigPicBean title1 = mainVenueInfoModelV3.getTitle1();
                    if (title1 != null && !TextUtils.isEmpty(title1.getPic())) {
                        Glide.with(ActivityMainVenueActivityV3.this).load(title1.getPic()).into(ivTitle1);
                        ivTitle1.setVisibility(View.VISIBLE);
                    } else {
                        ivTitle1.setVisibility(View.GONE);
                    }

                    List<ActivityMainVenueInfoModelV3.ActivityCouponBean> activityCoupons = mainVenueInfoModelV3.getActivityCoupons();
                    couponAdapterV3.setNewData(activityCoupons);

                    ActivityMainVenueInfoModelV3.BigPicBean title2 = mainVenueInfoModelV3.getTitle2();
                    // Unlike the other title images, this one checks only for null, so an entry
                    // with an empty picture still leaves ivTitle2 visible.
                    if (title2 != null) {
                        Glide.with(ActivityMainVenueActivityV3.this).load(title2.getPic()).into(ivTitle2);
                        ivTitle2.setVisibility(View.VISIBLE);
                    } else {
                        ivTitle2.setVisibility(View.GONE);
                    }
                    ActivityMainVenueInfoModelV3.BigPicBean bigWheel = mainVenueInfoModelV3.getBigWheel();
                    if (bigWheel != null && !TextUtils.isEmpty(bigWheel.getPic())) {
                        Glide.with(ActivityMainVenueActivityV3.this).load(bigWheel.getPic()).into(ivActivity2Top);
                        ivActivity2Top.setVisibility(View.VISIBLE);
                    } else {
                        ivActivity2Top.setVisibility(View.GONE);
                    }
                    ivActivity2Top.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bigWheel != null) {
                                HomeDataItem homeDataItem = new HomeDataItem(-1, bigWheel.getType(), bigWheel.getUrl());
                                AppDataTypeJumpUtils.handleHomeDataJump(ActivityMainVenueActivityV3.this, homeDataItem);
                            }
                        }
                    });

                    // 2 means the four-picture list is empty, which hides the whole block
                    int adShow = 0;
                    List<HomeDataItem> advertisings = mainVenueInfoModelV3.getAdvertisings();
                    List<HomeDataItem> advertisingFours = mainVenueInfoModelV3.getAdvertisingFours();
                    // The header picture of the ad block is loaded as a bitmap when present, and
                    // its visibility is not changed here.
                    if (mainVenueInfoModelV3.getTitle6() != null && !TextUtils.isEmpty(mainVenueInfoModelV3.getTitle6().getPic())) {
                        Glide.with(ActivityMainVenueActivityV3.this).asBitmap().load(mainVenueInfoModelV3.getTitle6().getPic()).into(ivHuixuanPic);
                    }
                    // The animated banner needs at least three ads. With fewer, adShow becomes 1
                    // and only the banner is hidden. For example, 2 ads plus 4 grid pictures give
                    // adShow 1, so the block stays visible with just the grid.
                    if (advertisings != null && advertisings.size() >= 3) {
                        animatBanner.setAutoPlay(true);
                        animatBanner.setBaseView(advertisings, ActivityMainVenueActivityV3.this);
                        animatBanner.setVisibility(View.VISIBLE);
                    } else {
                        adShow = adShow + 1;
                        animatBanner.onDestroy();
                        animatBanner.setVisibility(View.GONE);
                    }

                    if (advertisingFours != null && advertisingFours.size() > 0) {
                        homeHuiXuanPicAdapterV3.setNewData(advertisingFours);
                        rlvHuixuan.setVisibility(View.VISIBLE);
                    } else {
                        // adShow is set to 2 here directly rather than incremented, so an empty
                        // grid hides the whole block whatever the banner count was.
                        adShow = 2;
                        rlvHuixuan.setVisibility(View.GONE);
                    }

                    if (adShow == 2) {
                        // onDestroy is called on the animated banner again here as well as being
                        // hidden, covering the case where the banner had enough ads but the grid
                        // was empty.
                        animatBanner.onDestroy();
                        layoutHuixuan.setVisibility(View.GONE);
                    }else{
                        layoutHuixuan.setVisibility(View.VISIBLE);
                    }


                    ActivityMainVenueInfoModelV3.BigPicBean snacks1 = mainVenueInfoModelV3.getSnacks1();
                    ActivityMainVenueInfoModelV3.BigPicBean snacks2 = mainVenueInfoModelV3.getSnacks2();
                    ActivityMainVenueInfoModelV3.BigPicBean snacks3 = mainVenueInfoModelV3.getSnacks3();

                    // Counts missing snack pictures. Only when all three are missing (missingSnacks == 3) is
                    // their container hidden.
                    int missingSnacks = 0;
                    if (snacks1 != null && !TextUtils.isEmpty(snacks1.getPic())) {
                        Glide.with(ActivityMainVenueActivityV3.this).load(snacks1.getPic()).into(ivActivityLeft);
                        ivActivityLeft.setVisibility(View.VISIBLE);
                    } else {
                        missingSnacks = missingSnacks + 1;
                        ivActivityLeft.setVisibility(View.GONE);
                    }
                    ivActivityLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (snacks1 != null) {
                                HomeDataItem homeDataItem = new HomeDataItem(-1, snacks1.getType(), snacks1.getUrl());
                                AppDataTypeJumpUtils.handleHomeDataJump(ActivityMainVenueActivityV3.this, homeDataItem);
                            }
                        }
                    });
                    if (snacks2 != null && !TextUtils.isEmpty(snacks2.getPic())) {
                        Glide.with(ActivityMainVenueActivityV3.this).load(snacks2.getPic()).into(ivActivityRightTop);
                        ivActivityRightTop.setVisibility(View.VISIBLE);
                    } else {
                        missingSnacks = missingSnacks + 1;
                        ivActivityRightTop.setVisibility(View.GONE);
                    }
                    ivActivityRightTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (snacks2 != null) {
                                HomeDataItem homeDataItem = new HomeDataItem(-1, snacks2.getType(), snacks2.getUrl());
                                AppDataTypeJumpUtils.handleHomeDataJump(ActivityMainVenueActivityV3.this, homeDataItem);
                            }
                        }
                    });
                    if (snacks3 != null && !TextUtils.isEmpty(snacks3.getPic())) {
                        Glide.with(ActivityMainVenueActivityV3.this).load(snacks3.getPic()).into(ivActivityRighBottom);
                        ivActivityRighBottom.setVisibility(View.VISIBLE);
                    } else {
                        missingSnacks = missingSnacks + 1;
                        ivActivityRighBottom.setVisibility(View.GONE);
                    }

                    // Because each of the three snack branches adds at most one, this test is true
                    // only when all three pictures are missing.
                    if(missingSnacks>2){
                        layoutLeftTopBootom.setVisibility(View.GONE);
                    }else{
                        layoutLeftTopBootom.setVisibility(View.VISIBLE);
                    }
                    ivActivityRighBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (snacks3 != null) {
                                HomeDataItem homeDataItem = new HomeDataItem(-1, snacks3.getType(), snacks3.getUrl());
                                AppDataTypeJumpUtils.handleHomeDataJump(ActivityMainVenueActivityV3.this, homeDataItem);
                            }
                        }
                    });


                    ActivityMainVenueInfoModelV3.BigPicBean title3 = mainVenueInfoModelV3.getTitle3();
                    if (title3 != null && !TextUtils.isEmpty(title3.getPic())) {
                        Glide.with(ActivityMainVenueActivityV3.this).load(title3.getPic()).into(ivTitle3);
                        ivTitle3.setVisibility(View.VISIBLE);
                    } else {
                        ivTitle3.setVisibility(View.GONE);
                    }

                    ActivityMainVenueInfoModelV3.BigPicBean necessary1 = mainVenueInfoModelV3.getNecessary1();
                    ActivityMainVenueInfoModelV3.BigPicBean necessary2 = mainVenueInfoModelV3.getNecessary2();
                    ActivityMainVenueInfoModelV3.BigPicBean necessary3 = mainVenueInfoModelV3.getNecessary3();
                    ActivityMainVenueInfoModelV3.BigPicBean necessary4 = mainVenueInfoModelV3.getNecessary4();

                    // The four "necessary" pictures are shown or hidden one by one. Their
                    // container is never hidden here, unlike the snack block.
                    if (necessary1 != null && !TextUtils.isEmpty(necessary1.getPic())) {
                        Glide.with(ActivityMainVenueActivityV3.this).load(necessary1.getPic()).into(ivActivity3Top);
                        ivActivity3Top.setVisibility(View.VISIBLE);
                    } else {
                        ivActivity3Top.setVisibility(View.GONE);
                    }
                    ivActivity3Top.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (necessary1 != null) {
                                HomeDataItem homeDataItem = new HomeDataItem(-1, necessary1.getType(), necessary1.getUrl());
                                AppDataTypeJumpUtils.handleHomeDataJump(ActivityMainVenueActivityV3.this, homeDataItem);
                            }
                        }
                    });
                    if (necessary2 != null && !TextUtils.isEmpty(necessary2.getPic())) {
                        Glide.with(ActivityMainVenueActivityV3.this).load(necessary2.getPic()).into(ivActivity3left);
                        ivActivity3left.setVisibility(View.VISIBLE);
                    } else {
                        ivActivity3left.setVisibility(View.GONE);
                    }
                    ivActivity3left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (necessary2 != null) {
                                HomeDataItem homeDataItem = new HomeDataItem(-1, necessary2.getType(), necessary2.getUrl());
                                AppDataTypeJumpUtils.handleHomeDataJump(ActivityMainVenueActivityV3.this, homeDataItem);
                            }
                        }
                    });
                    if (necessary3 != null && !TextUtils.isEmpty(necessary3.getPic())) {
                        Glide.with(ActivityMainVenueActivityV3.this).load(necessary3.getPic()).into(ivActivity3center);
                        ivActivity3center.setVisibility(View.VISIBLE);
                    } else {
                        ivActivity3center.setVisibility(View.GONE);
                    }
                    ivActivity3center.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (necessary3 != null) {
                                HomeDataItem homeDataItem = new HomeDataItem(-1, necessary3.getType(), necessary3.getUrl());
                                AppDataTypeJumpUtils.handleHomeDataJump(ActivityMainVenueActivityV3.this, homeDataItem);
                            }
                        }
                    });
                    if (necessary4 != null && !TextUtils.isEmpty(necessary4.getPic())) {
                        Glide.with(ActivityMainVenueActivityV3.this).load(necessary4.getPic()).into(ivActivity3right);
                        ivActivity3right.setVisibility(View.VISIBLE);
                    } else {
                        ivActivity3right.setVisibility(View.GONE);
                    }
                    ivActivity3right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (necessary4 != null) {
                                HomeDataItem homeDataItem = new HomeDataItem(-1, necessary4.getType(), necessary4.getUrl());
                                AppDataTypeJumpUtils.handleHomeDataJump(ActivityMainVenueActivityV3.this, homeDataItem);
                            }
                        }
                    });

                    ActivityMainVenueInfoModelV3.BigPicBean title4 = mainVenueInfoModelV3.getTitle4();
                    if (title4 != null && !TextUtils.isEmpty(title4.getPic())) {
                        Glide.with(ActivityMainVenueActivityV3.this).load(title4.getPic()).into(ivTitle4);
                        ivTitle4.setVisibility(View.VISIBLE);
                    } else {
                        ivTitle4.setVisibility(View.GONE);
                    }
                } else {
                    // This message is shown for both a missing model and a false status. Closing
                    // the dialog finishes the activity.
                    showerrorDialog("活动未开启");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        // Cancelling the timer here stops onFinish from firing taskComplete after the screen has
        // been destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            task_ll.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivBack, R.id.iv_more, R.id.iv_more22, R.id.layout_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_more:
                // Expanding shows the grid and hides the strip, and collapsing does the reverse.
                // The arrow icon switches between aou and aov so it matches the state in isMore.
                if (isMore) {
                    isMore = false;
                    rlv_new_labelM.setVisibility(View.GONE);
                    tv_new_change.setVisibility(View.GONE);
                    iv_more.setImageDrawable(ContextCompat.getDrawable(ActivityMainVenueActivityV3.this, R.mipmap.aou));
                    rlv_new_labelH.setVisibility(View.VISIBLE);
                } else {
                    isMore = true;
                    rlv_new_labelM.setVisibility(View.VISIBLE);
                    tv_new_change.setVisibility(View.VISIBLE);
                    iv_more.setImageDrawable(ContextCompat.getDrawable(ActivityMainVenueActivityV3.this, R.mipmap.aov));
                    rlv_new_labelH.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_more22:
                // This toggle works the same way for the second group area and its own isMore2
                // flag. The app bar listener and updateGroupView also reset isMore2.
                if (isMore2) {
                    isMore2 = false;
                    rlv_new_labelM2.setVisibility(View.GONE);
                    tv_new_change22.setVisibility(View.GONE);
                    iv_more22.setImageDrawable(ContextCompat.getDrawable(ActivityMainVenueActivityV3.this, R.mipmap.aou));
                    rlv_new_labelH2.setVisibility(View.VISIBLE);
                } else {
                    isMore2 = true;
                    rlv_new_labelM2.setVisibility(View.VISIBLE);
                    tv_new_change22.setVisibility(View.VISIBLE);
                    iv_more22.setImageDrawable(ContextCompat.getDrawable(ActivityMainVenueActivityV3.this, R.mipmap.aov));
                    rlv_new_labelH2.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_rule:
                // The rule dialog opens only when the venue has loaded and its rule text is
                // non-empty, so taps before initData succeeds do nothing.
                if (mainVenueInfoModelV3 != null && !TextUtils.isEmpty(mainVenueInfoModelV3.getRule())) {
                    dialogShow(mainVenueInfoModelV3.getRule());
                }
                break;
        }
    }

    /**
     * The dialog is built once and cached together with its content TextView. Later calls only
     * replace the text and show it, and a call made while it is already showing does nothing.
     */
    public void dialogShow(String content) {
        if (materialDialogRemark == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                    .customView(R.layout.integra_dialog_layout, false);
            materialDialogRemark = builder.build();
            TextView dismiss = (TextView) materialDialogRemark.getView().findViewById(R.id.btn_dismiss);

            TextView title = (TextView) materialDialogRemark.getView().findViewById(R.id.tv_title);
            title.setText("规则说明");

            contentRemark = (TextView) materialDialogRemark.getView().findViewById(R.id.tv_content);

            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialogRemark.dismiss();
                }
            });
        }
        if (materialDialogRemark != null && !materialDialogRemark.isShowing()) {
            contentRemark.setText(content);
            materialDialogRemark.show();
        }
    }

    /**
     * The dialog content is set only when the dialog is first built, so later calls reopen it with
     * the first message. Both the close button and any dismissal call finish(), and touches
     * outside it do not cancel it.
     */
    public void showerrorDialog(String content) {
        if (errorDialog == null) {
            errorDialog = new MaterialDialog.Builder(this)
                    .title("提示")
                    .positiveText("关闭")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .content(content)
                    .build();
        }
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    /**
     * An inner class, so it can reach the activity's application context. Each banner page is one
     * full-size ImageView stretched with FIT_XY, and navigation on tap is handled by the banner's
     * OnBannerListener set in updateView.
     */
    public class LeftImageAdapter extends BannerAdapter<ActivityMainVenueInfoModelV3.BigPicBean, LeftImageAdapter.ViewHolder> {

        public LeftImageAdapter(List<ActivityMainVenueInfoModelV3.BigPicBean> datas) {
            super(datas);
        }

        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindView(ViewHolder holder, ActivityMainVenueInfoModelV3.BigPicBean data, int position, int size) {
            if (data == null) {
                return;
            }
            // The 5 dp corner radius is converted to pixels for the current screen density before
            // Glide applies it.
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCorners(DensityUtil.dp2px(getApplicationContext(), 5)));
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .apply(options)
                    .load(data.getPic())
                    .into(holder.imageView);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

    /**
     * Adds the floating cart button, pins it bottom-right and fetches the current cart count for
     * its badge. Tapping it opens the cart for a user with a valid token, or login otherwise.
     */
    public void initWindow(){
        FloatingView.get().customView(R.layout.floatwindow).add();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // FrameLayout margins are in pixels, so the button sits 13 px from the left edge and 300
        // px above the bottom, with top and right margins left at 0.
        params.setMargins(13, params.topMargin, params.rightMargin, 300);
        FloatingView.get().layoutParams(params);
        iv_number = FloatingView.get().getView().findViewById(R.id.iv_number);

        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(
                new BaseServer() {
                    @Override
                    public void onSuccess(String result) {
                        DataReturnModel<String> dataBeanDataReturnModel = JSON.parseObject(result, new TypeReference<DataReturnModel<String>>() {
                        });
                        // A count in data shows the badge with that value, and a null count hides
                        // the badge entirely.
                        if (dataBeanDataReturnModel.data != null) {
                            iv_number.setVisibility(View.VISIBLE);
                            iv_number.setText(dataBeanDataReturnModel.data + "");
                        } else {
                            iv_number.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onResponse(String code, int id, String message) {

                    }

                    @Override
                    public void onFailed(String message) {

                    }
                });

        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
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
     * Re-fetches the cart count after an item is added. The badge text changes only when the
     * response carries a count, and otherwise keeps its old value.
     */
    public void addCount() {
        if(getProcessDialog() != null){
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(
                new BaseServer() {
                    @Override
                    public void onSuccess(String result) {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                        DataReturnModel<String> dataBeanDataReturnModel = JSON.parseObject(result, new TypeReference<DataReturnModel<String>>() {
                        });
                        if (iv_number != null) {
                            if (dataBeanDataReturnModel != null && dataBeanDataReturnModel.data != null) {
                                iv_number.setText(dataBeanDataReturnModel.data + "");
                            }
                        } else {
                            iv_number.setText("");
                        }
                    }

                    @Override
                    public void onError() {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String code, int id, String message) {
                    }

                    @Override
                    public void onFailed(String message) {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                    }
                });
    }

    /**
     * Adds one unit, sending the product's id as specId and addType 5. onSuccess is empty, and the
     * outcome is read in onResponse, where an id of 200 counts as success.
     */
    public void addCart(ActivitiesMainVenueProductModelV3.ProductBean bean) {

        if(getProcessDialog() != null){
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", 1);
        map.put("specId", bean.getId());
        map.put("addType", 5);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError() {
                if(getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onResponse(String code, int id, String message) {
                if(getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
                if (id == 200) {
                    ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                    // On success, CartMessage is posted on the default EventBus for other
                    // subscribers. The badge and the per-product cart numbers are then re-fetched.
                    EventBus.getDefault().post(new CartMessage());
                    addCount();
                    updataCartNum();
                } else {
                    ToastShowImg.showText(getApplicationContext(), message, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onFailed(String message) {
                if(getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(getApplicationContext(), message, ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    /**
     * Matches each loaded product against the cart entries by product id and productSpecId and
     * copies the cart count across. When the cart is empty, every product is reset to 0. With a
     * non-empty cart, products that have no matching entry keep their previous count.
     */
    public void updataCartNum() {
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {
                ShoppingCartNumModelV3 shoppingCartNumModel = new Gson().fromJson(result, ShoppingCartNumModelV3.class);
                if (shoppingCartNumModel.getCode() == 200) {
                    if (shoppingCartNumModel.getData().size() > 0) {
                        for (int i = 0; i < productBeanList.size(); i++) {
                            for (int j = 0; j < shoppingCartNumModel.getData().size(); j++) {
                                if (productBeanList.get(i).getId() == shoppingCartNumModel.getData().get(j).getProductSpecId()) {
                                    productBeanList.get(i).setCartNum(shoppingCartNumModel.getData().get(j).getCartNum());
                                    activitiesMainVenueGoodsAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < productBeanList.size(); i++) {
                            productBeanList.get(i).setCartNum(0);
                            activitiesMainVenueGoodsAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onResponse(String code, int id, String message) {
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    /**
     * Any running timer is cancelled first, so calling this twice never leaves two countdowns.
     * Ticks arrive every 1000 ms with the remaining milliseconds, which TimeUtil.secondsTimeLong
     * formats, and when the timer ends the task icon and text change and taskComplete is called.
     */
    public void setTime(long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (time > 0) {
            countDownTimer = new CountDownTimer(time, 1000) {
                public void onTick(long millisUntilFinished) {
                    String times = TimeUtil.secondsTimeLong(millisUntilFinished);
                    getTime(times);
                }

                public void onFinish() {
                    iv_task.setImageDrawable(ContextCompat.getDrawable(ActivityMainVenueActivityV3.this, R.mipmap.ic_task_com));
                    tv_time.setText("任务已完成，快去领取奖励吧~");
                    taskComplete();
                }
            }.start();
        } else {
            // A non-positive duration shows "00" in the prompt and starts no timer, so
            // taskComplete is never called.
            getTime("00");
        }
    }

    /**
     * The text update is posted to the UI thread, so this can be called from any thread.
     */
    public void getTime(String time) {
        runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            public void run() {
                tv_time.setText("滑动浏览" + time + "s可完成任务");
            }
        });
    }

    public void taskComplete() {
        if(getProcessDialog() != null){
            getProcessDialog().show();
        }

        // The task code is appended to the path as a query parameter. As with addCart, the result
        // is judged in onResponse by whether its id equals 200.
        HttpMoths.getIntance().startServerRequests("/user/task/complete?code=" + taskCode)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onError() {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }

                    }

                    @Override
                    public void onResponse(String code, int id, String message) {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                        if (id == 200) {
                            ToastShowImg.showText(getApplicationContext(), "任务完成", ToastShowImg.TYPE_TRUE);
                        } else {
                            ToastShowImg.showText(getApplicationContext(), message, ToastShowImg.TYPE_KULIAN);
                        }

                    }

                    @Override
                    public void onFailed(String message) {
                        if(getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }

                    }

                });
    }

    /**
     * A position inside groupDTOS becomes the new selection and group filter, and all four lists
     * are highlighted and scrolled to it. For example, with [全部(-1), A(5), B(8)], position 2 sets
     * groupId to 8 and position 0 sets it to -1, which removes the filter.
     */
    public void updateGroupView(int position, boolean fromGrid, boolean isReFresh) {
        if (groupDTOS != null && groupDTOS.size() > 0 && position < groupDTOS.size()) {
            selectDex = position;
            groupId = groupDTOS.get(position).getId();
            groupAdapterV3H.setNewDataPOstion(selectDex);
            groupAdapterV3M.setNewDataPOstion(selectDex);
            groupAdapterV3H2.setNewDataPOstion(selectDex);
            groupAdapterV3M2.setNewDataPOstion(selectDex);
            rlv_new_labelH.scrollToPosition(selectDex);
            rlv_new_labelH2.scrollToPosition(selectDex);
            rlv_new_labelM.scrollToPosition(selectDex);
            rlv_new_labelM2.scrollToPosition(selectDex);
        }
        // A grid tap folds back only the grid for the current bar state: the second set when
        // collapsed (isTop) and the first set otherwise. Strip taps leave both grids as they are.
        if (isTop) {
            if (fromGrid) {
                isMore2 = false;
                rlv_new_labelM2.setVisibility(View.GONE);
                tv_new_change22.setVisibility(View.GONE);
                iv_more22.setImageDrawable(ContextCompat.getDrawable(ActivityMainVenueActivityV3.this, R.mipmap.aou));
                rlv_new_labelH2.setVisibility(View.VISIBLE);
            }
        } else {
            if (fromGrid) {
                isMore = false;
                rlv_new_labelM.setVisibility(View.GONE);
                tv_new_change.setVisibility(View.GONE);
                iv_more.setImageDrawable(ContextCompat.getDrawable(ActivityMainVenueActivityV3.this, R.mipmap.aou));
                rlv_new_labelH.setVisibility(View.VISIBLE);
            }
        }
        // The product list is reloaded from page 1 on every call, even when the position was out
        // of range and the previous groupId is kept.
        getProductByPage(true);

    }
}
