/*
 * Shows a themed activity page whose header, coupons, category selectors and paged product list
 * all come from the server for the activity id passed in the intent. onCreate builds the views and
 * requests the category list; once that arrives, getProductList loads page 1, and each successful
 * response redraws the header through updateView and grows recordsAll, the list the product
 * adapter shares. Picking a category or the activity countdown ending reloads from page 1, while
 * scrolling to the bottom asks for the next page. Coupons, the floating cart badge and per-product
 * cart counts are reloaded on every onResume, and adding to the cart refreshes both counts again.
 * An optional browsing task timer from the intent reports completion to the server, and sharing a
 * coupon sends a mini-program card through the WeChat SDK.
 */
package com.talbedor.app.v3.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.HomeHuiXuanPicAdapterV3;
import com.talbedor.app.v3.adapter.NewActivityCouponAdapterV3;
import com.talbedor.app.v3.adapter.NewActivityGroupAdapterV3;
import com.talbedor.app.v3.adapter.ThemeCouponHAdapter;
import com.talbedor.app.v3.adapter.ThemeCouponVAdapter;
import com.talbedor.app.v3.adapter.ThemeGoodHAdapter;
import com.talbedor.app.v3.adapter.ThemeListVGoodAdapter2;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.talbedor.app.v3.bean.model.ProductGroupModel;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.bean.model.ThemeActivitiesModelV3;
import com.talbedor.app.v3.bean.model.ThemeCouponModel;
import com.talbedor.app.v3.bean.model.ThemeJumpModel;
import com.talbedor.app.v3.event.CartMessage;
import com.talbedor.app.v3.view.AnimatBanner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 专项活动--轮播，商品展示
 * <p>
 * activityId
 */
public class ThemeActivityHomeV3 extends BaseV3Activity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout toolbarLayout;

    //header
    @BindView(R.id.iv_ad)
    ImageView ivAD;
    /**
     * Text of the browsing task countdown, written by the one-argument getTime on each tick and
     * replaced by a fixed message when the task timer finishes.
     */
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Horizontal coupon strip, filled from the coupons list of initCouponInfoData and hidden when
     * that list is null or empty.
     */
    @BindView(R.id.rlv_hcoupon)
    RecyclerView rlvHcoupon;
    /**
     * Vertical list of shareable coupons, filled from shareCoupons; its items can be claimed or
     * shared.
     */
    @BindView(R.id.rlv_vcoupon)
    RecyclerView rlvVcoupon;
    /**
     * Horizontal strip of recommended products; its adapter goodAdapterH identifies items by getId
     * rather than by spec id.
     */
    @BindView(R.id.rlv_new_produ)
    RecyclerView rlvProduH;
    /**
     * Pull-to-refresh is switched off in initView and only load-more is used; load-more is turned
     * off once the server reports the last page.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_content)
    CoordinatorLayout layout_content;
    @BindView(R.id.rlv_huixuan)
    RecyclerView rlvHuixuan;
    @BindView(R.id.layout_huixuan)
    LinearLayout layoutHuixuan;
    /**
     * Shown only when the activity carries at least three advertisings; otherwise onDestroy is
     * called on it and it is hidden.
     */
    @BindView(R.id.animatBanner)
    AnimatBanner animatBanner;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    /**
     * The four countdown fields tvTimeT, tvTime1, tvTime2 and tvTime3 receive, in that order, the
     * four colon-separated parts produced by TimeUtil.secondToTimeOnday through the four-argument
     * getTime.
     */
    @BindView(R.id.tv_time11)
    TextView tvTimeT;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;

    /**
     * First category selector set: a horizontal row (rlv_new_labelH) and a three-column grid
     * (rlv_new_labelM), switched between by iv_more and tracked by isMore.
     */
    @BindView(R.id.layout_group)
    RelativeLayout layoutGroup;
    @BindView(R.id.rlv_new_label)
    RecyclerView rlv_new_labelH;
    @BindView(R.id.rlv_new_label2)
    RecyclerView rlv_new_labelM;

    /**
     * Second category selector set, switched by iv_more22 and tracked by isMore2; updateGroupView
     * and the app bar listener fold its grid back to the row while the app bar is collapsed or
     * moving.
     */
    @BindView(R.id.layout_group2)
    RelativeLayout layoutGroup2;
    @BindView(R.id.rlv_new_label22)
    RecyclerView rlv_new_labelH2;
    @BindView(R.id.rlv_new_label222)
    RecyclerView rlv_new_labelM2;

    /**
     * Holds the activity countdown; visible only while the response has isCountdown equal to 1 and
     * a positive countdownTime.
     */
    @BindView(R.id.linear_time)
    LinearLayout linearTime;

    /**
     * Main product list; updateView swaps its layout manager and adapter whenever the activity
     * type in a response differs from listType.
     */
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.iv_ad2)
    ImageView ivAD2;
    @BindView(R.id.iv_huixuan_pic)
    ImageView ivHuixuanPic;

    ThemeCouponVAdapter couponVAdapter;
    ThemeCouponHAdapter couponHAdapter;
    HomeHuiXuanPicAdapterV3 homeHuiXuanPicAdapterV3;
    ThemeGoodHAdapter goodAdapterH;
    ThemeListVGoodAdapter2 goodAdapterV;

    /**
     * The four group adapters all wrap the same groupDTOS list and selected index selectDex, and
     * every selection change is pushed to all four so both selector sets show the same choice.
     */
    NewActivityGroupAdapterV3 groupAdapterV3H;
    NewActivityGroupAdapterV3 groupAdapterV3M;

    NewActivityGroupAdapterV3 groupAdapterV3H2;
    NewActivityGroupAdapterV3 groupAdapterV3M2;

    NewActivityCouponAdapterV3 couponAdapterV3;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.main_appbar)
    AppBarLayout appBarLayout;

    /**
     * Badge and top icon inside the floating cart view; they are looked up again on every
     * initWindow call, so they stay null until the first onResume.
     */
    TextView iv_number;
    ImageView icon_top;

    /**
     * page is 1-based and is reset to the server's current page after every successful product
     * response; limit is the page size sent with each request, 12.
     */
    private int page = 1, limit = 12;

    private String latitude;
    private String longitude;
    @BindView(R.id.iv_task)
    ImageView iv_task;
    @BindView(R.id.task_ll)
    LinearLayout task_ll;

    LinearLayoutManager mLinearLayoutManager;

    /**
     * Category list from the server with a synthetic entry of id -1 inserted at index 0; null
     * until getGroupList succeeds, which is why the four group adapters are first built over null.
     */
    private List<ProductGroupModel> groupDTOS;

    /**
     * Paging block of the last product response, carrying the records, the current page and the
     * page count.
     */
    protected ThemeActivitiesModelV3.ProductMode activityProductDtoList;

    /**
     * Products accumulated across pages. The list object itself is never reassigned: the vertical
     * adapter is built over it, and each response clears it or appends to it in place.
     */
    private List<ThemeActivitiesModelV3.ProductMode.ProductBean> recordsAll = new ArrayList<>();
    /**
     * Recommended products from the last response that had any; updataCartNum writes cart counts
     * into these same objects before handing the list back to goodAdapterH.
     */
    List<ProductModelV3.DataBean.RecordsBean> recommonProductDtoList;
    /**
     * Last successful activity response; load-more and sharing return early until it is set.
     */
    ThemeActivitiesModelV3 themeActivitiesModelV3;
    /**
     * Activity id from the intent extra activitId, sent with every activity and coupon request and
     * put into the shared mini-program path.
     */
    String activitId;

    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_more22)
    ImageView iv_more22;

    @BindView(R.id.tv_new_change)
    TextView tv_new_change;
    @BindView(R.id.tv_new_change22)
    TextView tv_new_change22;

    //是否展开
    boolean isMore = false;
    /**
     * isMore and isMore2 record whether the first or the second category grid is open; each toggle
     * shows one of grid and row and hides the other.
     */
    boolean isMore2 = false;
    /**
     * True only while the app bar is fully collapsed; updateGroupView reads it to decide which
     * selector set's grid to fold.
     */
    boolean isTop = false;
    /**
     * -1 means no category filter: getProductList sends groupId only when it is positive, so both
     * this initial value and the synthetic first entry load all products.
     */
    int groupId = -1;
    /**
     * Activity type the current list adapter was built for; -1 before the first build, and
     * goodAdapterV being null forces a build anyway.
     */
    int listType = -1;
    /**
     * Index into groupDTOS of the selected category; 0 selects the synthetic entry that loads all
     * products.
     */
    int selectDex = 0;
    /**
     * Set by toShare just before the share request is sent, so the next onResume, which runs when
     * the user comes back, shows the follow-up dialog once.
     */
    boolean isWeChatShare = false;
    boolean isFirst = false;
    MaterialDialog materialDialog2Share;
    /**
     * Task duration taken from the timeAll extra, in seconds; 0 when the extra is missing or not a
     * number.
     */
    long timeAll;
    /**
     * Task code from the task extra, sent to /user/task/complete when the task timer finishes.
     */
    String taskCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_home);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // Read before getGroupList, which sends it with the very first request.
        activitId = getIntent().getStringExtra("activitId");
        // 分享
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The API object lives in a static field of SystemUtils, which toShare later uses to send
        // the share request.
        SystemUtils.api.registerApp("YOUR_WECHAT_APP_ID");
        // initView creates the adapters that the group and product callbacks write into, so it
        // runs before the first request is made.
        initView();
        getGroupList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The floating cart view is attached here and removed in onPause; initWindow fills in its
        // content on each onResume in between.
        FloatingView.get().attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the dialog is shown, so one share produces one dialog.
        if (isWeChatShare) {
            isWeChatShare = false;
            dialogShow2Share();
        }
        // Coupons, the floating badge and per-product cart counts are reloaded on every resume, so
        // changes made on other screens appear when the user returns.
        initCouponInfoData();
        initWindow();
        updataCartNum();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FloatingView.get().remove();
    }


    public void initWindow() {
        /**
         初始化全局漂浮窗，全局一个即可，
         在其它页面、跟随Activity生命周期调用
         本例是在onResume与onPause
         */
        FloatingView.get().customView(R.layout.floatwindow_top).add();
        // The floating view sits on the right edge, vertically centred; setMargins takes pixels,
        // so the right margin is 13 pixels regardless of screen density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.setMargins(params.leftMargin, params.topMargin, 13, params.bottomMargin);
        FloatingView.get().layoutParams(params);
        View floatView = FloatingView.get().getView();
        // These lookups run against the view just added, so the fields always point into the
        // current floating view.
        iv_number = floatView.findViewById(R.id.iv_number);
        icon_top = floatView.findViewById(R.id.icon_top);
        HashMap<String, Object> map = new HashMap<>();
        // Fetches the cart total for the badge; a null data field hides the badge, and any other
        // value is shown as its text.
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(String content) {
                DataReturnModel obj = JSON.parseObject(content, new TypeReference<DataReturnModel<String>>() {
                });
                if (obj.data != null) {
                    if (iv_number != null) {
                        iv_number.setVisibility(View.VISIBLE);
                        iv_number.setText(obj.data + "");
                    }
                } else {
                    if (iv_number != null) {
                        iv_number.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(String message) {
            }

            @Override
            public void onResponse(String body, int code, String msg) {

            }
        });
        icon_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // 底部cart按钮点击事件
        // 悬浮窗
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // Taps on the floating view open the cart when GlobalVariable.TOKEN_VALID is set
                // and the login screen otherwise.
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intent = new Intent(getApplication(), CartV3Activity.class);
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(getApplication(), LoginActivity.class);
                    startActivity(intent1);
                }
            }
        });
    }

    public void initView() {
        // Both extras are optional; the task strip appears only with a non-empty task code and a
        // positive duration.
        String timeTask = getIntent().getStringExtra("timeAll");
        taskCode = getIntent().getStringExtra("task");
        try {
            // Long.valueOf throws on null or non-numeric text and the catch turns that into 0,
            // which hides the task strip; for example "30" gives 30 and shows it, while a missing
            // extra gives 0.
            timeAll = Long.valueOf(timeTask);
        } catch (Exception e) {
            timeAll = 0;
        }
        if(!TextUtils.isEmpty(taskCode) && timeAll > 0){
            task_ll.setVisibility(View.VISIBLE);
            // timeAll is in seconds and CountDownTimer counts milliseconds, so 30 becomes 30000.
            setTimeTask(timeAll * 1000L);
        }else{
            task_ll.setVisibility(View.GONE);
        }

        // Adapters start with null data and are filled later by the request callbacks through
        // setNewData.
        couponVAdapter = new ThemeCouponVAdapter(this, R.layout.item_theme_coupon_v, null);
        couponVAdapter.setOnItemClickListener(new ThemeCouponVAdapter.OnItemClickListener() {
            @Override
            public void onShareClick(ThemeCouponModel.ThemeCouponBean bean) {
                // Sharing first asks the server for a coupon record; userShreCoupon then shares
                // using the id that comes back.
                userShreCoupon(bean.getId(), bean.getActivityCouponGetId());
            }

            @Override
            public void onGetClick(ThemeCouponModel.ThemeCouponBean bean) {
                // The vertical list sends activityType 8 and the horizontal list sends 9; both go
                // through userDrawCoupon.
                userDrawCoupon(bean.getId(), 8);
            }

            @Override
            public void onGotoClick(ThemeCouponModel.ThemeCouponBean bean) {

            }
        });
        rlvVcoupon.setAdapter(couponVAdapter);
        rlvVcoupon.setLayoutManager(new LinearLayoutManager(this));

        couponHAdapter = new ThemeCouponHAdapter(this, R.layout.item_theme_coupon_h, null);
        couponHAdapter.setOnItemClickListener(new ThemeCouponHAdapter.OnItemClickListener() {
            @Override
            public void onGetClick(ThemeCouponModel.ThemeCouponBean bean) {
                userDrawCoupon(bean.getId(), 9);
            }

            @Override
            public void onGotoClick(ThemeCouponModel.ThemeCouponBean bean) {

            }
        });
        rlvHcoupon.setAdapter(couponHAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvHcoupon.setLayoutManager(linearLayoutManager);

        homeHuiXuanPicAdapterV3 = new HomeHuiXuanPicAdapterV3(this, R.layout.item_home_huixuan_pic, null);
        rlvHuixuan.setAdapter(homeHuiXuanPicAdapterV3);
        // Four-column grid for the advertisingFours items that updateView supplies.
        rlvHuixuan.setLayoutManager(new GridLayoutManager(this, 4));

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more is ignored until a first product response has arrived, so the page
                // counter only advances after a page has been loaded.
                if (themeActivitiesModelV3 == null) {
                    return;
                }
                initData(false);
            }
        });

        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        // The toolbar shows only when the app bar is fully collapsed and categories exist; in
        // other states it is invisible and keeps its space, and it is gone whenever there are no
        // categories.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    isTop = false;
                    if (groupDTOS != null && groupDTOS.size() > 0) {
                        toolbar.setVisibility(View.INVISIBLE);
                    } else {
                        toolbar.setVisibility(View.GONE);
                    }
                } else if (state == State.COLLAPSED) {
                    isTop = true;
                    if (groupDTOS != null && groupDTOS.size() > 0) {
                        toolbar.setVisibility(View.VISIBLE);
                    } else {
                        toolbar.setVisibility(View.GONE);
                    }
                } else {
                    // Any state between fully expanded and fully collapsed, that is while
                    // scrolling; an open second grid is folded back to its row here.
                    isTop = false;
                    if (groupDTOS != null && groupDTOS.size() > 0) {
                        toolbar.setVisibility(View.INVISIBLE);
                        if (isMore2) {
                            isMore2 = false;
                            rlv_new_labelM2.setVisibility(View.GONE);
                            tv_new_change22.setVisibility(View.GONE);
                            iv_more22.setImageDrawable(ContextCompat.getDrawable(ThemeActivityHomeV3.this, R.mipmap.aou));//展开更多
                            rlv_new_labelH2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        toolbar.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Built over recommonProductDtoList, which is still null at this point; updateView
        // supplies the list later.
        goodAdapterH = new ThemeGoodHAdapter(recommonProductDtoList, this);
        goodAdapterH.setOnItemClickListener(new ThemeGoodHAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, ProductModelV3.DataBean.RecordsBean bean) {
                // Clicks are told apart by the id of the clicked view: the card opens the detail
                // screen, and the add button adds one unit or sends a logged-out user to login.
                switch (view.getId()) {
                    case R.id.linear_layout_click:
                        Intent intent = new Intent(ThemeActivityHomeV3.this, GoodsDetailsActivityV3.class);
                        // Recommended items pass getId both as the detail id and as the spec id
                        // for addCart, while the main list uses getProductSpecId for both.
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                        break;
                    case R.id.addCart:
                        // 点击加入购物车或者进入详情页
                        if (GlobalVariable.TOKEN_VALID) {
                            addCart(bean.getId());
                        } else {
                            Intent intent3 = new Intent(ThemeActivityHomeV3.this, LoginActivity.class);
                            startActivity(intent3);
                        }
                        break;
                }
            }
        });
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvProduH.setLayoutManager(linearLayoutManager2);
        rlvProduH.setAdapter(goodAdapterH);


        // group
        groupAdapterV3H = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex, null);
        // Row clicks pass isGrid false, so updateGroupView leaves the grids alone; grid clicks
        // pass true and fold the grid of the active set.
        groupAdapterV3H.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, ProductGroupModel group) {
                updateGroupView(pos, false, true);
            }
        });
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_new_labelH.setLayoutManager(linearLayoutManager3);
        rlv_new_labelH.setAdapter(groupAdapterV3H);

        groupAdapterV3M = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex, null);
        groupAdapterV3M.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, ProductGroupModel group) {
                updateGroupView(pos, true, true);
            }
        });
        // Open form of the first selector set, three categories per row.
        rlv_new_labelM.setLayoutManager(new GridLayoutManager(this, 3));
        rlv_new_labelM.setAdapter(groupAdapterV3M);

        groupAdapterV3H2 = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex, null);
        groupAdapterV3H2.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, ProductGroupModel group) {
                updateGroupView(pos, false, true);
            }
        });
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_new_labelH2.setLayoutManager(linearLayoutManager4);
        rlv_new_labelH2.setAdapter(groupAdapterV3H2);

        groupAdapterV3M2 = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex, null);
        groupAdapterV3M2.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, ProductGroupModel group) {
                updateGroupView(pos, true, true);
            }
        });
        rlv_new_labelM2.setLayoutManager(new GridLayoutManager(this, 3));
        rlv_new_labelM2.setAdapter(groupAdapterV3M2);
    }

    /**
     * Entry point for a product load: true restarts at page 1, false fetches the next page.
     */
    public void initData(boolean isFresh) {
        getProductList(isFresh);
    }

    //商品分类
    public void getGroupList() {
        // The progress dialog is shown for the request and dismissed again by each callback.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // Coordinates are read from preferences on each call, so a location saved later is used by
        // the next request.
        latitude = SpUtil.getString(this, "latitude");
        longitude = SpUtil.getString(this, "longitude");
        HashMap<String, Object> params = new HashMap<>();
        params.put("activityId", activitId);
        params.put("la", latitude);
        params.put("lo", longitude);
        HttpMoths.getIntance().startServerRequest("/user/activity/project/classify/list", params).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String content) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<List<ProductGroupModel>> obj = JSON.parseObject(content, new TypeReference<DataReturnModel<List<ProductGroupModel>>>() {
                });
                if (obj == null) {
                    return;
                }
                if (obj.code == 200) {
                    // The synthetic entry goes to index 0, so pos 0 in any selector means all
                    // products and the server's categories shift by one; for example server data
                    // [A, B] becomes [all, A, B] and pos 2 selects B.
                    groupDTOS = obj.data;
                    if (groupDTOS != null && groupDTOS.size() > 0) {
                        ProductGroupModel productGroupModel = new ProductGroupModel(-1, "全部");
                        groupDTOS.add(0, productGroupModel);
                        // All four adapters receive the same list object and the same selected
                        // index.
                        groupAdapterV3H.setNewData(groupDTOS, selectDex, null, false);
                        groupAdapterV3M.setNewData(groupDTOS, selectDex, null, false);
                        groupAdapterV3H2.setNewData(groupDTOS, selectDex, null, false);
                        groupAdapterV3M2.setNewData(groupDTOS, selectDex, null, false);
                        layoutGroup.setVisibility(View.VISIBLE);
                        layoutGroup2.setVisibility(View.VISIBLE);
                    } else {
                        layoutGroup.setVisibility(View.GONE);
                        toolbar.setVisibility(View.GONE);
                        layoutGroup2.setVisibility(View.GONE);
                    }
                    // Products are requested only after a code-200 category response, whether or
                    // not that response contained any categories.
                    initData(true);
                } else {
                    if (obj != null) {
                        // A non-200 code shows the server message, or a default text when the
                        // message is empty.
                        ToastShowImg.showText(ThemeActivityHomeV3.this, !TextUtils.isEmpty(obj.msg) ? obj.msg : "暂无数据~", ToastShowImg.TYPE_KULIAN);
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }
        });
    }


    //商品
    public void getProductList(boolean isFresh) {
        // 获取网络数据
        if (isFresh) {
            // page is changed before the request is sent. If a load-more request fails, onError
            // and onFailed step the advanced value back.
            page = 1;
        } else {
            page++;
        }
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        latitude = SpUtil.getString(this, "latitude");
        longitude = SpUtil.getString(this, "longitude");
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("activityId", activitId);
        // A positive groupId filters the products; -1, from the initial value or the synthetic
        // first entry, is sent as null.
        if (groupId > 0) {
            params.put("groupId", groupId);
        } else {
            params.put("groupId", null);
        }
        params.put("la", latitude);
        params.put("lo", longitude);
        HttpMoths.getIntance().startServerRequest("/user/activity/project/info", params).subscribe(new BaseServer() {
            @Override
            public void onError() {
                // Example: page was 2, load-more raised it to 3, the request failed, and page
                // drops back to 2 so the next scroll asks for page 3 again. A fresh load keeps
                // page 1.
                if (!isFresh && page > 1) {
                    page--;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String content) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<ThemeActivitiesModelV3> obj = JSON.parseObject(content, new TypeReference<DataReturnModel<ThemeActivitiesModelV3>>() {
                });
                if (obj == null) {
                    return;
                }
                if (obj.code == 200) {
                    // Every successful response replaces the stored model, including load-more
                    // pages, so the header is redrawn from each page.
                    themeActivitiesModelV3 = obj.data;
                    if (themeActivitiesModelV3 != null) {
                        // updateView may build a new list adapter over recordsAll, so the list is
                        // cleared or extended below after that adapter exists. The adapter then
                        // sees the final contents through setNewData.
                        updateView();
                        activityProductDtoList = themeActivitiesModelV3.getActivityProductDtoList();
                        if (isFresh) {
                            recordsAll.clear();
                        }
                        if (activityProductDtoList != null) {
                            // page is taken from the server's current page, keeping the local
                            // counter in step with what was actually returned.
                            page = activityProductDtoList.getCurrent();
                            if (activityProductDtoList.getRecords() != null) {
                                // Records are appended only when the reported size is positive.
                                if (activityProductDtoList.getSize() > 0) {
                                    recordsAll.addAll(activityProductDtoList.getRecords());
                                }
                            }
                            // Example: current 2 of 3 pages keeps load-more on, while current 3 of
                            // 3 turns it off; a later fresh load turns it back on only if more
                            // pages remain.
                            if (activityProductDtoList.getCurrent() >= activityProductDtoList.getPages()) {
                                smartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                smartRefreshLayout.setEnableLoadMore(true);
                            }
                        }
                        //View显示
                        goodAdapterV.setNewData(recordsAll);
                        if (groupDTOS != null && groupDTOS.size() > 0) {
                            // The activity background colour string is handed to all four
                            // selectors with each response.
                            groupAdapterV3H.setNewColorPOstion(themeActivitiesModelV3.getBackgroundColor());
                            groupAdapterV3M.setNewColorPOstion(themeActivitiesModelV3.getBackgroundColor());
                            groupAdapterV3H2.setNewColorPOstion(themeActivitiesModelV3.getBackgroundColor());
                            groupAdapterV3M2.setNewColorPOstion(themeActivitiesModelV3.getBackgroundColor());
                            layoutGroup.setVisibility(View.VISIBLE);
                            layoutGroup2.setVisibility(View.VISIBLE);
                        } else {
                            layoutGroup.setVisibility(View.GONE);
                            toolbar.setVisibility(View.GONE);
                            layoutGroup2.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (obj != null) {
                        ToastShowImg.showText(ThemeActivityHomeV3.this, !TextUtils.isEmpty(obj.msg) ? obj.msg : "暂无数据~", ToastShowImg.TYPE_KULIAN);
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                if (!isFresh && page > 1) {
                    page--;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * Redraws the header from themeActivitiesModelV3 and builds the product list adapter when the
     * list type changes. It is
     * called from every successful product response, so it must be fine to run repeatedly.
     */
    public void updateView() {
        // runOnUiThread runs the body at once when called on the main thread and posts it
        // otherwise; every view change in this method happens inside it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty activity name falls back to a fixed default title.
                if (!TextUtils.isEmpty(themeActivitiesModelV3.getActivityName())) {
                    titleTv.setText(themeActivitiesModelV3.getActivityName());
                } else {
                    titleTv.setText("同城享购");
                }
                if (!TextUtils.isEmpty(themeActivitiesModelV3.getBackgroundColor())) {
                    // The colour is parsed only when the string contains "#". Other non-empty
                    // values, and ones that do not parse as a colour, leave the current
                    // backgrounds as they are.
                    if (themeActivitiesModelV3.getBackgroundColor().contains("#")) {
                        try {
                            // Example: "#FF6600" is applied to the top bar, the header and the
                            // refresh layout, while "#XYZ" makes parseColor throw and is ignored.
                            int bgColor = Color.parseColor(themeActivitiesModelV3.getBackgroundColor().toString());
                            layout_top.setBackgroundColor(bgColor);
                            layout.setBackgroundColor(bgColor);
                            smartRefreshLayout.setBackgroundColor(bgColor);
                        } catch (IllegalArgumentException e) {
                        }
                    }
                }
                // Only the first poster is shown; onViewClicked and toShare also read index 0 of
                // this list.
                if (themeActivitiesModelV3.getPosterPicList() != null && themeActivitiesModelV3.getPosterPicList().size() > 0) {
                    Glide.with(ThemeActivityHomeV3.this).load(themeActivitiesModelV3.getPosterPicList().get(0).getPicUrl()).into((ivAD));
                    ivAD.setVisibility(View.VISIBLE);
                } else {
                    ivAD.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(themeActivitiesModelV3.getActivityPic())) {
                    Glide.with(ThemeActivityHomeV3.this).load(themeActivitiesModelV3.getActivityPic()).into((ivAD2));
                    ivAD2.setVisibility(View.VISIBLE);
                } else {
                    ivAD2.setVisibility(View.GONE);
                }

                // The countdown runs only when isCountdown is 1 and countdownTime is positive; in
                // every other case a running timer is cancelled and the row hidden. countdownTime
                // is handed to CountDownTimer, so it is treated as milliseconds.
                if (themeActivitiesModelV3.getIsCountdown() == 1) {
                    if (themeActivitiesModelV3.getCountdownTime() > 0) {
                        setTime(themeActivitiesModelV3.getCountdownTime());
                        linearTime.setVisibility(View.VISIBLE);
                    } else {
                        stopTimer();
                        linearTime.setVisibility(View.GONE);
                    }
                } else {
                    stopTimer();
                    linearTime.setVisibility(View.GONE);
                }

                //商品
                if (themeActivitiesModelV3.getRecommonProductDtoList() != null && themeActivitiesModelV3.getRecommonProductDtoList().size() > 0) {
                    // Kept in a field so updataCartNum can write cart counts into the same objects
                    // the strip displays.
                    recommonProductDtoList = themeActivitiesModelV3.getRecommonProductDtoList();
                    goodAdapterH.setNewData(recommonProductDtoList);
                    rlvProduH.setVisibility(View.VISIBLE);
                } else {
                    rlvProduH.setVisibility(View.GONE);
                }

                //theme轮播
                List<HomeDataItem> advertisings = themeActivitiesModelV3.getAdvertisings();

                //theme会选
                List<HomeDataItem> advertisingFours = themeActivitiesModelV3.getAdvertisingFours();
                boolean huixuanEmpty = false;


                // With no title1 the image keeps whatever it showed before.
                if (themeActivitiesModelV3.getTitle1() != null) {
                    Glide.with(ThemeActivityHomeV3.this).asBitmap()
                            .load(themeActivitiesModelV3.getTitle1().getPic())
                            .into(ivHuixuanPic);
                }

                // Fewer than three advertisings destroys and hides the banner; three or more give
                // it the new items and turn on autoplay.
                if (advertisings != null && advertisings.size() >= 3) {
                    animatBanner.setAutoPlay(true);
                    animatBanner.setBaseView(advertisings, ThemeActivityHomeV3.this);
                    animatBanner.setVisibility(View.VISIBLE);
                } else {
                    animatBanner.onDestroy();
                    animatBanner.setVisibility(View.GONE);

                }
                if (advertisingFours != null && advertisingFours.size() > 0) {
                    homeHuiXuanPicAdapterV3.setNewData(advertisingFours);
                    rlvHuixuan.setVisibility(View.VISIBLE);
                } else {
                    // huixuanEmpty is true only when advertisingFours is null or empty.
                    huixuanEmpty = true;
                    rlvHuixuan.setVisibility(View.GONE);
                }

                // 会选图片为空时隐藏整个区域
                if (huixuanEmpty) {
                    // When advertisingFours is empty, the banner's onDestroy is called and the
                    // whole section is hidden, whatever the banner branch above chose.
                    animatBanner.onDestroy();
                    layoutHuixuan.setVisibility(View.GONE);
                } else {
                    layoutHuixuan.setVisibility(View.VISIBLE);
                }

                // Type 3 and type 2 use single-column lists with different item layouts and flags.
                // Every other type uses a 2-column grid. A new adapter is built only when the type
                // changes, sharing the recordsAll list.
                if (goodAdapterV != null && themeActivitiesModelV3.getType() == listType) {
                    // Example: a first response of type 2 builds a single-column list; a later
                    // page that is also type 2 returns here and keeps the adapter, while a
                    // response of type 3 builds a new one.
                    return;
                }
                listType = themeActivitiesModelV3.getType();
                if (themeActivitiesModelV3.getType() == 3) {
                    // Types 3 and 2 use single-column lists with different item layouts; the last
                    // constructor argument is true for type 3 and for the grid, false for type 2.
                    goodAdapterV = new ThemeListVGoodAdapter2(ThemeActivityHomeV3.this, R.layout.item_like_product_2, recordsAll,
                            true);
                    rlvList.setLayoutManager(new LinearLayoutManager(ThemeActivityHomeV3.this));
                } else if (themeActivitiesModelV3.getType() == 2) {
                    goodAdapterV = new ThemeListVGoodAdapter2(ThemeActivityHomeV3.this, R.layout.item_like_product_1, recordsAll,
                            false);
                    rlvList.setLayoutManager(new LinearLayoutManager(ThemeActivityHomeV3.this));
                } else {
                    goodAdapterV = new ThemeListVGoodAdapter2(ThemeActivityHomeV3.this, R.layout.item_like_product_list, recordsAll,
                            true);
                    rlvList.setLayoutManager(new GridLayoutManager(ThemeActivityHomeV3.this, 2));
                }

                // A new listener is attached each time an adapter is built, since the replaced
                // adapter is dropped together with its listener.
                goodAdapterV.setOnItemClickListener(new ThemeListVGoodAdapter2.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, ThemeActivitiesModelV3.ProductMode.ProductBean bean) {
                        switch (view.getId()) {
                            case R.id.linear_layout_click:
                                Intent intent = new Intent(ThemeActivityHomeV3.this, GoodsDetailsActivityV3.class);
                                intent.putExtra("id", bean.getProductSpecId());
                                startActivity(intent);
                                break;
                            case R.id.addCart:
                                // 点击加入购物车或者进入详情页
                                if (GlobalVariable.TOKEN_VALID) {
                                    addCart(bean.getProductSpecId());
                                } else {
                                    Intent intent3 = new Intent(ThemeActivityHomeV3.this, LoginActivity.class);
                                    startActivity(intent3);
                                }
                                break;
                        }
                    }
                });
                rlvList.setAdapter(goodAdapterV);
            }
        });

    }

    /**
     * Fetches the cart total for the floating badge; unlike initWindow it does not change the
     * badge's visibility and keeps the old text when data is null.
     */
    public void addCount() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        //总数 用户购物车总数
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String content) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel obj = JSON.parseObject(content, new TypeReference<DataReturnModel<String>>() {
                });
                if (iv_number != null) {
                    if (obj != null) {
                        if (obj.data != null) {
                            iv_number.setText(obj.data + "");
                        }
                    }
                } else {
                    iv_number.setText("");
                }

            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String body, int code, String msg) {

            }
        });
    }

    /**
     * Adds one unit of the given spec with addType 5; the outcome is checked in onResponse, and
     * onSuccess does nothing.
     */
    public void addCart(int specId) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", 1);
        map.put("specId", specId);
        map.put("addType", 5);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String content) {
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(getApplicationContext(), message, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onResponse(String body, int code, String msg) {

                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // On code 200 a success toast shows and a CartMessage is posted on the default
                // EventBus; any other code shows the server message.
                if (code == 200) {
                    ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                    EventBus.getDefault().post(new CartMessage());
                    // addCount refreshes the floating badge total, and updataCartNum refreshes the
                    // per-item counts in both product lists.
                    addCount();
                    // 更新数量
                    updataCartNum();
                } else {
                    ToastShowImg.showText(getApplicationContext(), msg, ToastShowImg.TYPE_KULIAN);
                }
            }
        });
    }


    /**
     * Pulls per-spec cart counts and writes them into the product objects shown by both product
     * adapters.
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
            public void onSuccess(String content) {
                // Parsed with Gson here, while the other responses in this activity are parsed
                // with fastjson.
                ShoppingCartNumModelV3 shoppingNumModelV3 = new Gson().fromJson(content, ShoppingCartNumModelV3.class);
                if (shoppingNumModelV3.getCode() == 200 && shoppingNumModelV3.getData().size() > 0) {
                    // 购物车数量
                    for (int j = 0; recommonProductDtoList != null && j < recommonProductDtoList.size(); j++) {
                        recommonProductDtoList.get(j).setCartNum(0);
                    }
                    for (int j = 0; j < recordsAll.size(); j++) {
                        recordsAll.get(j).setCartNum(0);
                    }
                    // Each cart entry is compared with every item of both lists; for example an
                    // entry with spec 7 and count 2 sets cartNum 2 on the recommended item whose
                    // getId is 7 and on list items whose getProductSpecId is 7.
                    for (int i = 0; i < shoppingNumModelV3.getData().size(); i++) {
                        if (recommonProductDtoList != null && recommonProductDtoList.size() > 0) {
                            for (int j = 0; j < recommonProductDtoList.size(); j++) {
                                if (shoppingNumModelV3.getData().get(i).getProductSpecId() == recommonProductDtoList.get(j).getId()) {
                                    recommonProductDtoList.get(j).setCartNum(shoppingNumModelV3.getData().get(i).getCartNum());
                                }
                            }
                        }

                        if (recordsAll != null && recordsAll.size() > 0) {
                            for (int j = 0; j < recordsAll.size(); j++) {
                                if (shoppingNumModelV3.getData().get(i).getProductSpecId() == recordsAll.get(j).getProductSpecId()) {
                                    recordsAll.get(j).setCartNum(shoppingNumModelV3.getData().get(i).getCartNum());
                                }
                            }
                        }
                    }

                    // Both adapters are given their lists again so the new counts are drawn.
                    if (goodAdapterH != null) {
                        goodAdapterH.setNewData(recommonProductDtoList);
                    }
                    if (goodAdapterV != null) {
                        goodAdapterV.setNewData(recordsAll);
                    }

                }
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

            @Override
            public void onResponse(String body, int code, String msg) {

            }
        });
    }

    /**
     * ButterKnife routes clicks on the five listed views here, and they are told apart by view id.
     */
    @OnClick({R.id.ivBack, R.id.iv_ad, R.id.iv_ad2, R.id.iv_more, R.id.iv_more22})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_ad2:
                // Both header images wrap their jump URL in a HomeDataItem with id -1 and type 2
                // and pass it to AppDataTypeJumpUtils; nothing happens until a response has
                // supplied the URL.
                if (themeActivitiesModelV3 != null && themeActivitiesModelV3.getActivityTitleJumpUrl() != null) {
                    AppDataTypeJumpUtils.handleHomeDataJump(this, new HomeDataItem(-1,
                            2, themeActivitiesModelV3.getActivityTitleJumpUrl()));
                }
                break;
            case R.id.iv_ad:
                if (themeActivitiesModelV3 != null && themeActivitiesModelV3.getPosterPicList() != null
                        && themeActivitiesModelV3.getPosterPicList().size() > 0) {
                    AppDataTypeJumpUtils.handleHomeDataJump(this, new HomeDataItem(-1,
                            2, themeActivitiesModelV3.getPosterPicList().get(0).getJumpUrl()));
                }
                break;
            case R.id.iv_more:
                // Each More icon flips its set between the horizontal row and the grid and swaps
                // the icon to match the new state.
                if (!isMore) {
                    isMore = true;
                    rlv_new_labelM.setVisibility(View.VISIBLE);
                    tv_new_change.setVisibility(View.VISIBLE);
                    iv_more.setImageDrawable(ContextCompat.getDrawable(ThemeActivityHomeV3.this, R.mipmap.aov));//收起分类
                    rlv_new_labelH.setVisibility(View.GONE);
                } else {
                    isMore = false;
                    rlv_new_labelM.setVisibility(View.GONE);
                    tv_new_change.setVisibility(View.GONE);
                    iv_more.setImageDrawable(ContextCompat.getDrawable(ThemeActivityHomeV3.this, R.mipmap.aou));//展开更多
                    rlv_new_labelH.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_more22:
                if (!isMore2) {
                    isMore2 = true;
                    rlv_new_labelM2.setVisibility(View.VISIBLE);
                    tv_new_change22.setVisibility(View.VISIBLE);
                    iv_more22.setImageDrawable(ContextCompat.getDrawable(ThemeActivityHomeV3.this, R.mipmap.aov));//收起分类
                    rlv_new_labelH2.setVisibility(View.GONE);
                } else {
                    isMore2 = false;
                    rlv_new_labelM2.setVisibility(View.GONE);
                    tv_new_change22.setVisibility(View.GONE);
                    iv_more22.setImageDrawable(ContextCompat.getDrawable(ThemeActivityHomeV3.this, R.mipmap.aou));//展开更多
                    rlv_new_labelH2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Selects category pos in all four selectors, stores its id in groupId, scrolls each selector
     * to it, folds a grid when the click came from one, and then reloads products from page 1. A
     * pos at or past the list size leaves the selection unchanged but still reloads.
     */
    public void updateGroupView(int pos, boolean isGrid, boolean isAuto) {
        if (groupDTOS != null && groupDTOS.size() > 0) {
            if (pos < groupDTOS.size()) {
                selectDex = pos;
                groupId = groupDTOS.get(selectDex).getId();
                groupAdapterV3H.setNewDataPOstion(selectDex);
                groupAdapterV3M.setNewDataPOstion(selectDex);
                groupAdapterV3H2.setNewDataPOstion(selectDex);
                groupAdapterV3M2.setNewDataPOstion(selectDex);
                rlv_new_labelH.scrollToPosition(selectDex);
                rlv_new_labelH2.scrollToPosition(selectDex);
                rlv_new_labelM.scrollToPosition(selectDex);
                rlv_new_labelM2.scrollToPosition(selectDex);
            }
        }

        // isTop picks the set to fold: the second grid while the app bar is collapsed, the first
        // one otherwise.
        if (isTop) {
            if (isGrid) {
                isMore2 = false;
                rlv_new_labelM2.setVisibility(View.GONE);
                tv_new_change22.setVisibility(View.GONE);
                iv_more22.setImageDrawable(ContextCompat.getDrawable(ThemeActivityHomeV3.this, R.mipmap.aou));//展开更多
                rlv_new_labelH2.setVisibility(View.VISIBLE);
            }
        } else {
            if (isGrid) {
                isMore = false;
                rlv_new_labelM.setVisibility(View.GONE);
                tv_new_change.setVisibility(View.GONE);
                iv_more.setImageDrawable(ContextCompat.getDrawable(ThemeActivityHomeV3.this, R.mipmap.aou));//展开更多
                rlv_new_labelH.setVisibility(View.VISIBLE);
            }
        }
        initData(true);
    }

    /**
     * Activity countdown timer; stopTimer cancels it and keeps the reference, while setTime
     * cancels it and builds a new one.
     */
    CountDownTimer countDownTimer;
    //结束计时任务
    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    // 开始倒计时
    public void setTime(long timeEndLong) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (timeEndLong > 0) {
            // The timer is rebuilt for each new duration, because CountDownTimer keeps the
            // duration it was constructed with.
            if (countDownTimer != null) {
                countDownTimer.onTick(timeEndLong);
                countDownTimer.start();
            } else {
                countDownTimer = new CountDownTimer(timeEndLong, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // TimeUtil.secondToTimeOnday must return at least four colon-separated
                        // parts, one for each countdown field.
                        String time = TimeUtil.secondToTimeOnday(millisUntilFinished);
                        String[] split = time.split(":");
                        getTime(split[0], split[1], split[2], split[3]);
                    }

                    @Override
                    public void onFinish() {
                        getTime("00", "00", "00", "00");
                        // When the countdown ends, products are reloaded from page 1, and
                        // updateView then sets up the countdown again from the new response.
                        initData(true);
                    }
                }.start();
            }
        } else {
            getTime("00", "00", "00", "00");
        }
    }

    /**
     * Writes the four values into tvTimeT, tvTime1, tvTime2 and tvTime3 in that order through
     * runOnUiThread, so the timer callbacks can call it directly.
     */
    public void getTime(String day, String minutes, String second, String secondLong) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTimeT.setText(day);
                tvTime1.setText(minutes);
                tvTime2.setText(second);
                tvTime3.setText(secondLong);
            }
        });
    }


    /**
     * Loads both coupon lists for the activity, passing the id in the query string through
     * startServerRequests instead of the map-based call.
     */
    public void initCouponInfoData() {
        // 更新优惠券信息
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/activity/project/share/coupon/info?activityId=" + activitId).subscribe(new BaseServer() {

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String content) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<ThemeCouponModel> returnData = JSON.parseObject(content, new TypeReference<DataReturnModel<ThemeCouponModel>>() {
                });
                // coupons feed the horizontal strip and shareCoupons the vertical list, each
                // hidden when empty; a non-200 code leaves both lists as they were.
                if (returnData.code == 200) {
                    ThemeCouponModel obj = returnData.data;
                    if (obj != null) {
                        if (obj.getCoupons() != null && obj.getCoupons().size() > 0) {
                            couponHAdapter.setNewData(obj.getCoupons());
                            rlvHcoupon.setVisibility(View.VISIBLE);
                        } else {
                            rlvHcoupon.setVisibility(View.GONE);
                        }

                        if (obj.getShareCoupons() != null && obj.getShareCoupons().size() > 0) {
                            couponVAdapter.setNewData(obj.getShareCoupons());
                            rlvVcoupon.setVisibility(View.VISIBLE);
                        } else {
                            rlvVcoupon.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    /**
     * Claims a coupon; code 200 reloads both coupon lists so the claimed state shows, 401 opens
     * the login screen, and any other code shows the server message.
     */
    public void userDrawCoupon(int couponId, int activityType) {
        // 用户领取优惠券
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityId", activitId);
        map.put("couponId", couponId);
        map.put("activityType", activityType);
        HttpMoths.getIntance().startServerRequest("/user/activity/project/share/coupon/draw", map).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String content) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<Object> returnData = JSON.parseObject(content, new TypeReference<DataReturnModel<Object>>() {
                });
                if (returnData.code == 200) {
                    // 更新数据
                    initCouponInfoData();
                } else if (returnData.code == 401) {
                    //未登录
                    startActivity(new Intent(ThemeActivityHomeV3.this, LoginActivity.class));
                } else {
                    ToastShowImg.showText(ThemeActivityHomeV3.this, returnData.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }


    /**
     * Asks the server to create a share record for the coupon; code 200 with a body hands the
     * record to toShare, 401 opens login, and other codes show the message.
     */
    public void userShreCoupon(int couponId, int activityCouponGetId) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityId", activitId);
        map.put("couponId", couponId);
        map.put("activityCouponGetId", activityCouponGetId);
        HttpMoths.getIntance().startServerRequest("/user/activity/project/share/coupon", map).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String content) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<ThemeCouponModel.ThemeCouponBean> returnData = JSON.parseObject(content, new TypeReference<DataReturnModel<ThemeCouponModel.ThemeCouponBean>>() {
                });
                // The activityCouponGetId returned by the server, not the one passed in, goes into
                // the shared link.
                if (returnData.code == 200) {
                    ThemeCouponModel.ThemeCouponBean obj = returnData.data;
                    if (obj != null) {
                        toShare(obj.getActivityCouponGetId());
                    }
                } else if (returnData.code == 401) {
                    //未登录
                    startActivity(new Intent(ThemeActivityHomeV3.this, LoginActivity.class));
                } else {
                    ToastShowImg.showText(ThemeActivityHomeV3.this, returnData.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    /**
     * Shares the activity as a mini-program card; it returns early without an activity response,
     * because the title and cover come from it.
     */
    public void toShare(int activityCouponGetId) {
        if (themeActivitiesModelV3 == null) {
            return;
        }
        // The cover is the first poster's picture, or the activity picture when there are no
        // posters.
        String picUrl = "";
        if (themeActivitiesModelV3.getPosterPicList() != null && themeActivitiesModelV3.getPosterPicList().size() > 0) {
            picUrl = themeActivitiesModelV3.getPosterPicList().get(0).getPicUrl();
        } else {
            picUrl = themeActivitiesModelV3.getActivityPic();
        }
        // 加载分享封面图
        Dialog loadingDialog = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        // The loading dialog stays up until Glide delivers the bitmap or fails, and both paths
        // dismiss it.
        Glide.with(this).asBitmap().load(picUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                DialogUIUtils.dismiss(loadingDialog);
                if (resource != null) {
                    isWeChatShare = true;
                    WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                    miniProgram.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                    miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                    miniProgram.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                    // The mini-program path carries activityId and activityCouponGetId as query
                    // parameters.
                    miniProgram.path = "active/thematic/index?activityId=" + activitId + "&activityCouponGetId=" + activityCouponGetId;           // 小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    WXMediaMessage msgMini = new WXMediaMessage(miniProgram);
                    msgMini.title = themeActivitiesModelV3.getActivityName();                    // 小程序消息title
                    // The cover is scaled to 200 by 150 pixels before being turned into bytes for
                    // thumbData.
                    msgMini.thumbData = SystemUtils.bmpToByteArray(Bitmap.createScaledBitmap(resource, 200, 150, true), true);  // 小程序消息封面图片，小于128k
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msgMini;
                    // WXSceneSession sends the card to a chat rather than to moments or
                    // favourites.
                    req.scene = SendMessageToWX.Req.WXSceneSession; // 分享到会话
                    SystemUtils.api.sendReq(req);
                } else {
                    ToastShowImg.showText(ThemeActivityHomeV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                DialogUIUtils.dismiss(loadingDialog);
                ToastShowImg.showText(ThemeActivityHomeV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    /**
     * Builds the dialog once and reuses it; the transparent window background leaves only the
     * custom layout visible, and the cancel area just dismisses it.
     */
    public void dialogShow2Share() {
        if (materialDialog2Share == null) {
            materialDialog2Share = new MaterialDialog.Builder(ThemeActivityHomeV3.this)
                    .canceledOnTouchOutside(false)
                    .customView(R.layout.dialog_theme_coupon_layout, false)
                    .build();
            materialDialog2Share.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            LinearLayout cancel = (LinearLayout) materialDialog2Share.getView().findViewById(R.id.layout_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog2Share.dismiss();
                }
            });
        }
        if (materialDialog2Share != null) {
            if (!materialDialog2Share.isShowing()) {
                materialDialog2Share.show();
            }
        }
    }

    /**
     * Browsing task timer started from initView; any previous one is cancelled before a new one is
     * built, and onDestroy cancels it too.
     */
    CountDownTimer countDownTimerTask;
    public void setTimeTask(long timeEndLong) {
        if (countDownTimerTask != null) {
            countDownTimerTask.cancel();
        }
        if (timeEndLong > 0) {
            countDownTimerTask = new CountDownTimer(timeEndLong, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick rewrites the task prompt with the remaining time formatted by
                    // TimeUtil.secondsTimeLong.
                    String time = TimeUtil.secondsTimeLong(millisUntilFinished);
                    getTime(time);
                }
                @Override
                public void onFinish() {
                    iv_task.setImageDrawable(ContextCompat.getDrawable(ThemeActivityHomeV3.this, R.mipmap.ic_task_com));
                    tv_time.setText("任务已完成，快去领取奖励吧~");
                    // On finish the icon and text switch to the completed state and the task code
                    // is reported to the server.
                    taskComplete();
                }
            }.start();
        } else {
            getTime("00");
        }
    }

    /**
     * The one-argument getTime writes the task prompt, while the four-argument overload writes the
     * activity countdown.
     */
    public void getTime(String secondLong) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_time.setText("滑动浏览" + secondLong + "s可完成任务");
            }
        });
    }

    /**
     * Reports the task code; the result is read in onResponse, where code 200 shows a success
     * toast and other codes show the server message.
     */
    public void taskComplete() {
        HttpMoths.getIntance().startServerRequests("/user/task/complete?code=" + taskCode).subscribe(new BaseServer() {

            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(String content) {
            }

            @Override
            public void onFailed(String message) {
                ToastShowImg.showText(getApplicationContext(), message, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                if (code == 200) {
                    ToastShowImg.showText(getApplicationContext(), "任务完成", ToastShowImg.TYPE_TRUE);
                } else {
                    ToastShowImg.showText(getApplicationContext(), msg, ToastShowImg.TYPE_KULIAN);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so their callbacks stop touching views and sending requests
        // once the activity is destroyed.
        if (countDownTimerTask != null) countDownTimerTask.cancel();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Banner adapter that shows each ThemeJumpModel picture in a full-size, centre-cropped
     * ImageView, loaded by Glide with corners rounded by 10dp converted to pixels.
     */
    public class ImageAdapter extends BannerAdapter<ThemeJumpModel, ImageAdapter.ViewHolder> {
        public ImageAdapter(List<ThemeJumpModel> bannerList) {
            super(bannerList);
        }

        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindView(ViewHolder holder, ThemeJumpModel data, int position, int size) {
            RequestOptions requestOptions = new RequestOptions().fitCenter().transform(new RoundedCorners(DensityUtil.dp2px(ThemeActivityHomeV3.this, 10)));
            Glide.with(ThemeActivityHomeV3.this).load(data.getPicUrl()).apply(requestOptions).into(holder.imageView);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

}
