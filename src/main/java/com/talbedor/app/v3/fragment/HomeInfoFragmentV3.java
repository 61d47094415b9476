/*
 * Drives a home screen fragment. It asks for location, storage and phone-state permissions, takes
 * one AMap location fix, checks that point against the server's saved addresses, and then loads
 * the home payload using the coordinates kept in homeMap. Addresses can come from the fix, the
 * chooser dialog, PlayAddressActivityV3 results or sticky AddressMsg events, and each is written
 * in some mix into homeMap, SpUtil preferences and ConstantVersion3 before a reload. A scroll
 * listener moves the search bar between two ConstraintSet layouts as the first list item scrolls
 * away, and an activity-level touch hook slides the cart button aside while the finger moves. A
 * Handler re-polls the order marquee each minute, and cart counts are fetched again on resume and
 * on each CartMessage event.
 */
package com.talbedor.app.v3.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.dou361.dialogui.DialogUIUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.gaohui.nestedrecyclerview.ParentRecyclerView;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.talbedor.app.GApp;
import com.talbedor.app.HomePagerActivity;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.intentpage.SelectPayCodeActivity;
import com.talbedor.app.event.AddressMsg;
import com.talbedor.app.listener.FragmentListener;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AMapUtil;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.CFloatingManager;
import com.talbedor.app.utils.ConstantVersion3;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.LogUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.activity.CartV3Activity;
import com.talbedor.app.v3.activity.CouponV3Activity;
import com.talbedor.app.v3.activity.PlayAddressActivityV3;
import com.talbedor.app.v3.activity.SearchActivityV3;
import com.talbedor.app.v3.adapter.HomeInfoAdapterV3;
import com.talbedor.app.v3.adapter.HomeMarqueeSearchAdapterV3;
import com.talbedor.app.v3.adapter.HomeOrderMarqueeAdapterV3;
import com.talbedor.app.v3.adapter.SelectAddressAdapterV3;
import com.talbedor.app.v3.bean.model.HomeAddressModelV3;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.talbedor.app.v3.bean.model.HomeListModelV3;
import com.talbedor.app.v3.bean.model.HomeOrderListModelV3;
import com.talbedor.app.v3.bean.model.PopUpInfoVOModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;
import com.talbedor.app.v3.event.TypeMessage;
import com.talbedor.app.v3.view.HomeLayoutManager;
import com.xj.marqueeview.MarqueeView;
import com.xj.marqueeview.base.MultiItemTypeAdapter;
import com.youth.banner.Banner;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.DisplayUtil;

/**
 * Implements LocationSource only through the empty activate and deactivate methods. The fix itself
 * reaches onLocationChanged from the client that getLocation builds.
 */
public class HomeInfoFragmentV3 extends Fragment implements LocationSource, AMapLocationListener {

    @BindView(R.id.main_title_tv)
    TextView mainTitleTv;
    @BindView(R.id.qr_code_iv)
    LinearLayout qrCodeLayout;
    @BindView(R.id.home_info_recycler_view)
    ParentRecyclerView homeInfoRecyclerView;

    /**
     * Set by casting the host activity in onCreateView. It is used only to open the login screen
     * for a result when the pay-code button is tapped without a valid token.
     */
    private FragmentListener fragmentListener;

    //定位
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption aMapLocationClientOption = null;
    /**
     * Request parameters for the home-info call, using the keys "la" and "lo". The values may be
     * Double (from a fix or a saved address), String (read back from SpUtil in rfreshData) or
     * Serializable (from activity results). The map is empty until a location path fills it, so an
     * earlier initData call sends no coordinates.
     */
    private HashMap<String, Object> homeMap = new HashMap<>();
    /**
     * Last home payload returned with code 200. It stays null until then, and updataCartNum edits
     * its items in place, so both callers check it first.
     */
    private HomeListModelV3 homeListModelV3;
    private HomeInfoAdapterV3 homeInfoAdapterV3;
    /**
     * Raw coordinates from the last successful fix. addressDialogData falls back to them when the
     * address check returns a code other than 200.
     */
    private  double addressLatitude,addressLongitude;
    /**
     * Loading dialog that initData shows. The location and address callbacks dismiss it on every
     * outcome, and onDestroy dismisses it and clears the field.
     */
    private MaterialDialog processDialog;
    private Banner banner;
    CFloatingManager.FloatingImp build;
    @BindView(R.id.floating_top)
    ImageView floatingTop;
    @BindView(R.id.open_shop_car)
    FrameLayout openShopCar;
    @BindView(R.id.toolbar_layout)
    LinearLayout toolbarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private RxPermissions rxPermissions;

    //权限结合
    private String[] needPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
            .ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.READ_PHONE_STATE};
    private View inflate;
    private List<HomeListModelV3.AdvertiseBean.ButtonBean> button;
    /**
     * Built fresh on each successful fix, holding that fix's la and lo as Double. It is the body
     * of the address-distance request.
     */
    private HashMap<String, Object> addressMap;
    private SelectAddressAdapterV3 selectAddressAdapterV3;
    /**
     * Address chooser dialog. Item clicks and both close buttons in addressPopu dismiss it through
     * this field.
     */
    private Dialog dialog;

    @BindView(R.id.search_ly)
    LinearLayout searchLy;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    /**
     * Working copy of rootView's constraints. The scroll listener edits the search_ly margins on
     * this copy and applies it back to rootView, and initData re-clones it after each successful
     * home response.
     */
    private ConstraintSet rootViewConstraintSet;
    private int searchLyTop = 0;
    private int endTop = 0;
    /**
     * Vertical travel of the search bar in px, equal to startTopMargin minus endTopMargin. The
     * status bar height cancels out, leaving 56dp, which is 168px at density 3.
     */
    private int searchOffset;
    private GestureDetector mGestureDetector;
    HomePagerActivity.MyOnTouchListener myOnTouchListener;
    /**
     * Height in px of the first list child, measured once on the first scroll under a
     * LinearLayoutManager. A value of 0 means it has not been measured yet, and the ratios below
     * are not set until then.
     */
    private int listOffset= 0;
    /**
     * Pixels of top-margin change per pixel of scroll. For example, a 168px searchOffset over a
     * 504px first item gives 0.333.
     */
    private float ratio;
    /**
     * Start margins are read from the ConstraintSet in the post callback. End margins are 46dp on
     * the left, and on the right the qr button's width plus 24dp.
     */
    private int startLeftMargin;
    private int endLeftMargin;
    private float leftRatio;
    private int startRightMargin;
    private int endRightMargin;
    private float rightRatio;
    /**
     * Current and previous computeVerticalScrollOffset values. Their difference is the step each
     * onScrolled applies to the search bar margins.
     */
    private int moveDistance;
    private int lastMoveDistance;
    /**
     * Whether the cart button is currently in its shown state. ACTION_DOWN sets it to true, and
     * the first ACTION_MOVE of a gesture clears it after starting the hide animation.
     */
    private boolean visible = true;
    @BindView(R.id.iv_mock)
    ImageView ivMock;
    private boolean floatingHide = false;
    @BindView(R.id.iv_goshop)
    LinearLayout ivGoshop;
    @BindView(R.id.iv_number)
    SuperTextView ivNumber;
    @BindView(R.id.home_tabLayout_ly)
    LinearLayout homeTabLayoutly;
    @BindView(R.id.home_tabLayout)
    CommonTabLayout homeTabLayout;
    private int distance;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.marqueeView_search_labels)
    MarqueeView marqueeView_search_labels;
    @BindView(R.id.layout_search_labels)
    LinearLayout layout_search_labels;
    /**
     * Last order list received by initHomOrderListData.
     */
    private List<HomeOrderListModelV3> homeOrderListModelV3s;
    @BindView(R.id.layout_left_bottom)
    RelativeLayout layoutLeftBottom;
    /**
     * Marquee adapter for recent orders. It is created on the first non-empty list and later only
     * given new data through setDatas.
     */
    HomeOrderMarqueeAdapterV3 homeMarqueeAdapterV3;
    /**
     * Compared with resultCode in onActivityResult. Its value equals the literal request code 101
     * used to start PlayAddressActivityV3.
     */
    public static final int REQUEST_PLACE = 101;
    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.home_empty)
    LinearLayout homeEmpty;
    private PopupWindow popupWindow_mx;
    /**
     * Area name from the last successful fix. It becomes the title and the header of the address
     * chooser.
     */
    private String aoiName;
    private String address;

    /**
     * Returns a fragment with an empty arguments Bundle attached.
     */
    public static HomeInfoFragmentV3 newInstance(String title, String subtitle) {
        HomeInfoFragmentV3 fragment = new HomeInfoFragmentV3();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Created in onCreate so the permission request in onCreateView has an instance bound to
        // this fragment.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_info_v5, container, false);
        ButterKnife.bind(this, view);
        // onCreateView can run again on the same fragment instance while unregistering happens
        // only in onDestroy, so this guard avoids a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        /** 沉浸状态栏（黑色字体） **/
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        // Pads the toolbar by the status-bar height, because the bar is drawn over the content
        // under the immersive mode set above.
        StatusBarUtil.setPaddingSmart(getContext(), view.findViewById(R.id.toolbar_layout));

        // The empty view is shown only when the home call returns a code other than 200. Its
        // action button is hidden, so pull-to-refresh is the retry path.
        homeEmpty.findViewById(R.id.action_btn).setVisibility(View.GONE);
        ImageView emptyLogo = (ImageView) homeEmpty.findViewById(R.id.empty_logo);
        Glide.with(getContext()).load(R.drawable.dragon_gif).into(emptyLogo);

        // The host activity must implement FragmentListener, otherwise this cast throws
        // ClassCastException.
        fragmentListener = (FragmentListener) getActivity();
        homeLayoutManager = new HomeLayoutManager(getActivity());
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setRefreshHeader(new BezierCircleHeader(getActivity()));
        // Pull-to-refresh calls initData. Its success, failure and error callbacks each call
        // finishRefresh when the layout is in the Refreshing state.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        // The handler only starts the one-minute order poll when onResume sends its first message.
        myHandler=new MyHandler(getActivity());


        // Clones rootView's constraints and pins search_ly to the expanded top margin. For
        // example, at density 3 with a 72px status bar, the start margin is 204 + 72 = 276px and
        // the end margin is 36 + 72 = 108px.
        rootViewConstraintSet = new ConstraintSet();
        rootViewConstraintSet.clone(rootView);
        final int startTopMargin = DisplayUtil.dp2px(getActivity(), 68) + StatusBarUtil.getStatusBarHeight(getActivity());
        final int endTopMargin = DisplayUtil.dp2px(getActivity(), 12) + StatusBarUtil.getStatusBarHeight(getActivity());
        searchOffset = startTopMargin - endTopMargin;
        rootViewConstraintSet.setMargin(searchLy.getId(), ConstraintSet.TOP, startTopMargin);//单位px
        rootViewConstraintSet.applyTo(rootView);
        // Deferred to after layout so qrCodeLayout.getWidth() returns a measured width. For
        // example, a 120px button at density 3 gives endRightMargin 120 + 72 = 192. Until this
        // runs, all four side margins are still 0.
        qrCodeLayout.post(new Runnable() {
            @Override
            public void run() {
               startLeftMargin = rootViewConstraintSet.getParameters(R.id.search_ly).layout.leftMargin;
               startRightMargin =rootViewConstraintSet.getParameters(R.id.search_ly).layout.rightMargin;
               endLeftMargin= DisplayUtil.dp2px(getActivity(), 46);
               endRightMargin= qrCodeLayout.getWidth() + DisplayUtil.dp2px(getActivity(), 24);
            }
        });

        // Content width in px: the screen width minus 12dp on each side. For example, 1080 - 36 -
        // 36 = 1008 at density 3.
        screenWidth=QMUIDisplayHelper.getScreenWidth(getActivity())-DisplayUtil.dp2px(getActivity(),12)*2;

        // Design sizes in dp, converted to px. initCardHeightImageView scales them before they
        // reach the adapter.
        adHeight=DisplayUtil.dp2px(getActivity(),300);
        adWidth=DisplayUtil.dp2px(getActivity(),350);
        imgMgainLeft=DisplayUtil.dp2px(getActivity(),140);
        imgMgaintBottom=DisplayUtil.dp2px(getActivity(),23);
        imgMgaintTop=DisplayUtil.dp2px(getActivity(),50);
        imgMgaintRight=DisplayUtil.dp2px(getActivity(),20);
        rlvHeight=DisplayUtil.dp2px(getActivity(),123);

        // Must run after screenWidth and the design sizes are set and before the adapter is built,
        // because the adapter takes the derived sizes as constructor arguments.
        initCardHeightImageView();

        // homeListModelV3 is still null here, so the adapter starts empty. initData supplies data
        // later through setData.
        homeInfoAdapterV3=new HomeInfoAdapterV3(homeListModelV3,getActivity(),this,homeTabLayout,
                screenWidth,adAdHeight,itemMgainWidthLeft,itemMgainWidthTop,itemMgainWidthRight
                ,itemMgainWidthBottom,itemHeight);
        // The adapter's refresh callback reloads through the same initData path as
        // pull-to-refresh.
        homeInfoAdapterV3.setOnItemClickListener(new HomeInfoAdapterV3.OnItemClickListener() {
            @Override
            public void onFreshClick() {
                initData();
            }
        });
        // The adapter's own scroll listener is added before the search-bar listener, so it
        // receives each scroll event first.
        homeInfoRecyclerView.addOnScrollListener(homeInfoAdapterV3.getOnScrollListener());

        homeInfoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The previous offset must be saved before the new one is read, because the
                // difference between them is the step used below.
                lastMoveDistance=moveDistance;
                moveDistance=homeInfoRecyclerView.computeVerticalScrollOffset();

                // Stays -1 when there is no layout manager, so the tab strip is hidden and neither
                // snap-to-end branch runs.
                int firstVisibleItem = -1;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    if (layoutManager instanceof GridLayoutManager) {
                        firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();

                    } else if (layoutManager instanceof LinearLayoutManager) {
                        firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        View view = ((LinearLayoutManager) layoutManager).getChildAt(0);
                        // The height is measured only once, from the first attached child. The
                        // ratios spread each margin change across that one item height, so the bar
                        // finishes moving when item 0 leaves the screen.
                        if (listOffset==0&&view!=null){
                            listOffset=view.getHeight();
                            ratio = searchOffset*1.0f/listOffset;
                            // Side-margin change per pixel of scroll. For example, with start 36
                            // and end 138 over 504px, leftRatio is 102/504 ≈ 0.202.
                            leftRatio = Math.abs((startLeftMargin-endLeftMargin))/(listOffset*1.0f);
                            rightRatio = Math.abs((startRightMargin-endRightMargin))/(listOffset*1.0f);
                        }
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] firstVisibleItemPositions = new int[spanCount];
                        staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);
                        // Takes the smallest first-visible position across all spans as the first
                        // visible item of the grid.
                        firstVisibleItem = getMin(firstVisibleItemPositions);
                    }
                }

                // 大于某个view
                if (firstVisibleItem >= 3) {
                    // The sticky tab strip is shown once the item at index 3 or later is first
                    // visible. Smaller indexes and -1 hide it.
                    homeTabLayoutly.setVisibility(View.VISIBLE);
                } else {
                    //小于某个view
                    homeTabLayoutly.setVisibility(View.GONE);
                }

                //recyclerview顶部
                if (!recyclerView.canScrollVertically(-1)) {
                    // At the very top of the list, restores the expanded margins with a
                    // transition. Comparing topMargin first avoids restarting the transition on
                    // every scroll event.
                    if(rootViewConstraintSet.getParameters(R.id.search_ly).layout.topMargin!=startTopMargin) {
                        rootViewConstraintSet.setMargin(searchLy.getId(), ConstraintSet.TOP, startTopMargin);
                        rootViewConstraintSet.setMargin(searchLy.getId(), ConstraintSet.START, startLeftMargin);
                        rootViewConstraintSet.setMargin(searchLy.getId(), ConstraintSet.END, startRightMargin);
                        TransitionManager.beginDelayedTransition(rootView);
                        rootViewConstraintSet.applyTo(rootView);
                    }
                }

                // Once item 0 has fully left the screen, snaps to the collapsed layout with a
                // transition, so a fast fling still ends in the right place.
                if (firstVisibleItem > 0) {
                    if(rootViewConstraintSet.getParameters(R.id.search_ly).layout.topMargin!=endTopMargin) {
                        rootViewConstraintSet.setMargin(searchLy.getId(), ConstraintSet.TOP, endTopMargin);
                        rootViewConstraintSet.setMargin(searchLy.getId(), ConstraintSet.START, endLeftMargin);
                        rootViewConstraintSet.setMargin(searchLy.getId(), ConstraintSet.END, endRightMargin);
                        TransitionManager.beginDelayedTransition(rootView);
                        rootViewConstraintSet.applyTo(rootView);
                    }
                }

                // Moves the bar step by step only while item 0 is partly scrolled, that is, when
                // moveDistance is greater than 0 and at most listOffset.
                if (firstVisibleItem == 0&&moveDistance>0&&moveDistance<=listOffset) {
                    // A jump larger than one item height, such as from scrollToPosition(0), is
                    // skipped here. The snap branches above settle the layout for it.
                    int abs = Math.abs(lastMoveDistance - moveDistance);
                    if (abs > listOffset) {
                        return;
                    }
                    int newTop=0;
                    int newLeft=0;
                    int newRight=0;
                    // Scrolling back toward the top raises the top margin and narrows the side
                    // margins by step × ratio. For example, a 30px step with ratio 0.333 adds
                    // (int) 9.99 = 9px to the top margin.
                    if (dy < 0) {//手指 往下滑
                        ConstraintSet.Layout searchParameters = rootViewConstraintSet.getParameters(R.id.search_ly).layout;
                        newTop = searchParameters.topMargin + (int) (Math.abs(lastMoveDistance - moveDistance) * ratio);
                        newLeft = searchParameters.startMargin - (int) (Math.abs(lastMoveDistance - moveDistance) * leftRatio);
                        newRight = searchParameters.endMargin - (int) (Math.abs(lastMoveDistance - moveDistance) * rightRatio);
                    } else if (dy > 0) {//手指 往上滑
                        ConstraintSet.Layout searchParameters = rootViewConstraintSet.getParameters(R.id.search_ly).layout;
                        newTop = searchParameters.topMargin - (int) (Math.abs(lastMoveDistance - moveDistance) * ratio);
                        newLeft = searchParameters.startMargin + (int) (Math.abs(lastMoveDistance - moveDistance) * leftRatio);
                        newRight = searchParameters.endMargin + (int) (Math.abs(lastMoveDistance - moveDistance) * rightRatio);
                    }
                    // Applied without a transition so the bar follows the finger frame by frame.
                    rootViewConstraintSet.setMargin(searchLy.getId(), ConstraintSet.TOP, newTop);
                    rootViewConstraintSet.setMargin(searchLy.getId(), ConstraintSet.START, newLeft);
                    rootViewConstraintSet.setMargin(searchLy.getId(), ConstraintSet.END, newRight);
                    rootViewConstraintSet.applyTo(rootView);
                }
            }
        });
        homeInfoRecyclerView.initLayoutManager();
        homeInfoRecyclerView.setAdapter(homeInfoAdapterV3);
        // Built once and reused by every initData call. The transparent window background leaves
        // only the custom loading view visible.
        processDialog = new MaterialDialog.Builder(getActivity()).customView(R.layout.dialog_loading, false)
                .canceledOnTouchOutside(false).build();
        processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // RxPermissions emits one Boolean that is true only when every permission in the array is
        // granted. Only then are the IMEI read and the location fix started. On a refusal there is
        // no fix, so nothing here starts a home load.
        rxPermissions.request(needPermissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            //允许权限，获取imei码
                            ConstantVersion3.IMEI = SystemUtils.getIMEI(getActivity());
                            getLocation();
                        } else {
                            Toast.makeText(getActivity(), "请授权相关权限！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // Every callback of this gesture listener returns false, so the detector never reports an
        // event as consumed.
        mGestureDetector = new GestureDetector(getActivity(),mGestureListener);
        //支持长按操作
        mGestureDetector.setIsLongpressEnabled(true);
        mGestureDetector.setOnDoubleTapListener(mGestureListener);
        // Registered with the host activity, which calls it with each MotionEvent. A gesture's
        // first move event slides the cart button aside, and the finger lifting brings it back.
        myOnTouchListener = new HomePagerActivity.MyOnTouchListener() {

            @Override
            public boolean onTouch(MotionEvent ev) {
                int action=ev.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    Log.i("事件————","按下");
                    visible = true;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // The flag makes the hide animation start once per gesture instead of on every
                    // move event.
                    if (visible){
                        hideFABAnimation(ivGoshop);
                        Log.i("事件————","隐藏");
                        visible = false;
                    }

                } else if (action == MotionEvent.ACTION_UP|| action == MotionEvent.ACTION_UP) {
                    Log.i("事件————","抬起");
                    if (!visible){
                        showFABAnimation(ivGoshop);
                    }
                    visible = true;
                }

                // Returns the detector's result, which is false with the listener above.
                return mGestureDetector.onTouchEvent(ev);
            }
        };
        // 注册
        ((HomePagerActivity) getActivity()).registerMyOnTouchListener(myOnTouchListener);

        // Wires the floating buttons and fetches the cart badge count once the view exists.
        initWindow();
        return view;
    }

    /**
     * Animates translationX back to 0 and alpha to 1 over 400ms, undoing hideFABAnimation from
     * whatever values the view currently has.
     */
    public void showFABAnimation(View ll) {
        PropertyValuesHolder animatorX = PropertyValuesHolder.ofFloat("translationX", 0f);
        PropertyValuesHolder animatorY = PropertyValuesHolder.ofFloat("alpha", 1.0f);
        ObjectAnimator scaleX = ObjectAnimator.ofPropertyValuesHolder(ll, animatorX, animatorY);
        scaleX.setDuration(400);
        scaleX.start();
    }

    /**
     * Slides the view 110px along X (raw pixels, not dp) and fades it to 40% opacity over 400ms.
     */
    public void hideFABAnimation(View ll) {
        PropertyValuesHolder animatorX = PropertyValuesHolder.ofFloat("translationX", 110);
        PropertyValuesHolder animatorY = PropertyValuesHolder.ofFloat("alpha", 0.4f);
        ObjectAnimator scaleX = ObjectAnimator.ofPropertyValuesHolder(ll, animatorX, animatorY);
        scaleX.setDuration(400);
        scaleX.start();
    }


    /**
     * Tears down in reverse of setup: it stops the handler loop, the loading dialog, the adapter
     * timers, the EventBus subscription and the activity touch hook.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(myHandler!=null) {
            // Removing every message ends the self-rescheduling one-minute poll in MyHandler.
            myHandler.removeCallbacksAndMessages(null);
        }
        if (processDialog != null) {
            processDialog.dismiss();
            processDialog=null;
        }

        if(homeInfoAdapterV3!=null){
            // Stops timers the adapter started for its rows, so they do not keep firing after the
            // fragment is gone.
            homeInfoAdapterV3.cancelAllTimers();
        }
        EventBus.getDefault().unregister(this);
        ((HomePagerActivity) getActivity()).unregisterMyOnTouchListener(myOnTouchListener);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sets the click listeners for the floating buttons and requests the cart item count for the
     * badge.
     */
    public void initWindow() {
        floatingTop.setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {

                // Jumps straight to the top. The scroll listener then sees that the list cannot
                // scroll up and restores the expanded search bar.
                homeInfoRecyclerView.scrollToPosition(0);
            }
        });

        openShopCar.setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {

                // TOKEN_VALID is a shared flag. In this file, addressDialogData sets it to true
                // when the address check returns 200.
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intent = new Intent(getContext(), CartV3Activity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        /**
         * 获取购物车数量
         */
        HashMap<String, Object> cartMap = new HashMap<>();
        // The badge shows the data field as text, and hides when data is null. On failure or error
        // the badge keeps its previous state.
        Observable<String> shoppingCartNum = HttpMoths.getIntance().startServerRequest("/user/cart/count", cartMap);
        shoppingCartNum.subscribe(new BaseServer() {
            @Override
            public void onResponse(String body, int code, String message) {
            }

            @Override
            public void onSuccess(String res) {
                DataReturnModel sortModel = JSON.parseObject(res, new TypeReference<DataReturnModel<String>>() {
                });
                if (sortModel.data != null) {
                    ivNumber.setVisibility(View.VISIBLE);
                    String category = sortModel.data + "";
                    ivNumber.setText(category + "");
                } else {
                    ivNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Sticky, so an AddressMsg posted before this fragment registered is still delivered at
     * registration. Types 1 and 3 reload using the coordinates saved in SpUtil, type 2 may show
     * the coupon popup, and any other type is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void rfreshData(AddressMsg addressMsg) {
        if (addressMsg.getMessageType() == 1) {
            String latitude = SpUtil.getString(getContext(), "latitude");
            String longitude = SpUtil.getString(getContext(), "longitude");
            String addressName = SpUtil.getString(getContext(), "addressName");
            // The saved coordinates are Strings, so homeMap holds String values after this path
            // rather than Double.
            homeMap.put("la", latitude);
            homeMap.put("lo", longitude);
            mainTitleTv.setText(addressName);
            SpUtil.putString(getContext(), "searchAddressName", addressName);
            initData();
        } else if (addressMsg.getMessageType() == 2){
            // The popup is fetched only when the message asks for it.
            if (addressMsg.isShowCouponRedDialog()){
                showRedCouponDialog();
            }
        } else if (addressMsg.getMessageType() == 3) {
            String latitude = SpUtil.getString(getContext(), "latitude");
            String longitude = SpUtil.getString(getContext(), "longitude");
            String addressName = SpUtil.getString(getContext(), "addressName");
            homeMap.put("la", latitude);
            homeMap.put("lo", longitude);
            mainTitleTv.setText(addressName);
            SpUtil.putString(getContext(), "searchAddressName", addressName);
            initData();
        }
    }

    /**
     * Runs when a CartMessage arrives. It refreshes the badge the same way initWindow does, and
     * also reapplies per-product counts when a home payload is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCartList(CartMessage cartMessage) {

        HashMap<String, Object> cartMap = new HashMap<>();
        Observable<String> shoppingCartNum = HttpMoths.getIntance().startServerRequest("/user/cart/count", cartMap);
        shoppingCartNum.subscribe(new BaseServer() {
            @Override
            public void onResponse(String body, int code, String message) {
            }

            @Override
            public void onSuccess(String res) {
                DataReturnModel sortModel = JSON.parseObject(res, new TypeReference<DataReturnModel<String>>() {
                });
                if (sortModel.data != null) {
                    ivNumber.setVisibility(View.VISIBLE);
                    String category = sortModel.data + "";
                    ivNumber.setText(category + "");
                } else {
                    ivNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onError() {

            }
        });
        // updataCartNum walks homeListModelV3's lists, so it runs only once a payload exists.
        if (homeListModelV3!=null) {
            updataCartNum();
        }

    }

    /**
     * Creates a new client on each call and asks for one high-accuracy fix with address details
     * and caching disabled. The result arrives in onLocationChanged.
     */
    public void getLocation() {
        //noinspection ConstantConditions
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationListener(this);
        aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        aMapLocationClientOption.setNeedAddress(true);
        //可选，设置定位场景，默认无场景类别定位
        aMapLocationClientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //可选，设置是否单次定位。默认是false
        aMapLocationClientOption.setOnceLocation(true);
        //可选，设置是否使用缓存定位，默认为true

        aMapLocationClientOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(aMapLocationClientOption);
//启动定位
        mLocationClient.startLocation();
    }
    /**
     * Returns the smallest value in a non-empty array. For example, {4, 2, 7} gives 2.
     * StaggeredGridLayoutManager reports NO_POSITION (-1) for a span with no visible item, which
     * then becomes the minimum.
     */
    private  int getMin(int[] arr)  {
        int min = arr[0];
        for (int i=1; i<arr.length; i++){
            if(arr[i] < min){
                min = arr[i];
            }
        }
        return min;
    }

    /**
     * Loads the home payload with the current homeMap and rebuilds the list, search labels and
     * theme colors from it. The loading dialog is shown while the request runs. It returns at once
     * if the activity is already destroyed.
     */
    public void initData() {
        if (SystemUtils.isDestroy(getActivity())){
            return;
        }
        if (null != processDialog && !processDialog.isShowing()) {
            processDialog.show();
        }
        Observable<String> observable = HttpMoths.getIntance().startServerRequest("/user/category/home/info", homeMap);
        observable.subscribe(new BaseServer() {
            @Override
            public void onResponse(String body, int code, String message) {
                // Dismissed here as well as in onSuccess. Dismissing an already hidden dialog does
                // nothing.
                if (null != processDialog) {
                    processDialog.dismiss();
                }
            }
            @Override
            public void onSuccess(String body) {

                DataReturnModel<HomeListModelV3> dataReturnModel = JSON.parseObject(body, new TypeReference<DataReturnModel<HomeListModelV3>>() {
                });
                // Only code 200 replaces the model. Any other code shows the server's message and
                // the empty view instead of the list.
                if (dataReturnModel.getCode() == 200) {
                    homeListModelV3 = dataReturnModel.getData();
                    // The old rows' timers are cancelled before the data is swapped, so they stop
                    // before the adapter gets the new model.
                    homeInfoAdapterV3.cancelAllTimers();
                    homeInfoAdapterV3.setData(homeListModelV3);

                    if (homeListModelV3!=null){
                        // The floating image follows the payload's suspension item and is hidden
                        // when that item is absent or has no picture.
                        showMock(homeListModelV3.getSuspension());
                        HomeListModelV3.HomeBgBean homeBg = homeListModelV3.getHomeBg();
                        if (homeBg!=null){

                            // Color.parseColor throws IllegalArgumentException on a malformed
                            // color string. The catch keeps the previous colors in that case and
                            // skips the rest of this block.
                            try {
                                if (!TextUtils.isEmpty(homeBg.getOutPic())){
                                    setSearchLyBg(homeBg.getOutPic());
                                }
                                if (!TextUtils.isEmpty(homeBg.getColorMain())){
                                    toolbarLayout.setBackgroundColor(Color.parseColor(homeBg.getColorMain()));
                                }

                                if(!TextUtils.isEmpty(homeBg.getColorMain())){
                                    //顶部颜色
                                    if(toolbarLayout != null){
                                        toolbarLayout.setBackgroundColor(Color.parseColor(homeBg.getColorMain()));
                                    }

                                    //刷新颜色
                                    if(smartRefreshLayout != null){
                                        smartRefreshLayout.setPrimaryColors(Color.parseColor(homeBg.getColorMain()));
                                    }
                                }
                            }catch (Exception e){
                            }
                        }
                        //搜索热词
                        List<HomeListModelV3.HotBotBean> hotBotBeanList = homeListModelV3.getHotBot();

                        // A non-empty hot-word list replaces the static search text with a
                        // flipping marquee of keywords. Tapping a keyword opens the search screen
                        // with that keyword.
                        if(hotBotBeanList!=null&&hotBotBeanList.size()>0){
                            LogUtils.i("getHotBot",""+hotBotBeanList.size());
                            layout_search_labels.setVisibility(View.VISIBLE);

                            tv_search.setVisibility(View.GONE);
                            HomeMarqueeSearchAdapterV3 homeMarqueeAdapterV3 =new HomeMarqueeSearchAdapterV3(getActivity(),R.layout.item_home_marquee_search,hotBotBeanList);
                            marqueeView_search_labels.setAdapter(homeMarqueeAdapterV3);
                            homeMarqueeAdapterV3.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, View view) {
                                    // The position is checked against the list size before get, so
                                    // a tap on a stale position does nothing.
                                    if(hotBotBeanList !=null && hotBotBeanList.size() > position){
                                        Intent intent = new Intent(getActivity(), SearchActivityV3.class);
                                        intent.putExtra("keyWord", hotBotBeanList.get(position).getKeyword());
                                        getActivity().startActivity(intent);
                                    }
                                }

                            });
                            // startFlip is called only when the marquee is not already running,
                            // because this block runs on every reload.
                            if(!marqueeView_search_labels.isStart()){
                                marqueeView_search_labels.startFlip();
                            }
                        }

                    }else{
                        // A 200 response with null data hides the marquee and shows the static
                        // search text.
                        layout_search_labels.setVisibility(View.GONE);
                        tv_search.setVisibility(View.VISIBLE);
                    }
                    // The list becomes visible again after an earlier non-200 response had
                    // replaced it with the empty view.
                    homeInfoRecyclerView.setVisibility(View.VISIBLE);
                    homeEmpty.setVisibility(View.GONE);
                } else {
                    layout_search_labels.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), dataReturnModel.getMsg() + "", Toast.LENGTH_SHORT).show();
                    homeInfoRecyclerView.setVisibility(View.GONE);
                    homeEmpty.setVisibility(View.VISIBLE);
                }

                // The layout may have changed with the new data, so the working ConstraintSet is
                // re-synced from rootView before the next scroll edits it.
                rootViewConstraintSet.clone(rootView);


                // finishRefresh is called only during a pull-to-refresh, so loads started in other
                // ways leave the header alone.
                if(smartRefreshLayout!=null&&smartRefreshLayout.getState() == RefreshState.Refreshing){
                    smartRefreshLayout.finishRefresh();
                }
                if (processDialog != null) {
                    processDialog.dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                if(smartRefreshLayout!=null&&smartRefreshLayout.getState() == RefreshState.Refreshing){
                    smartRefreshLayout.finishRefresh();
                }

                if (processDialog != null) {
                    processDialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if(smartRefreshLayout!=null&&smartRefreshLayout.getState() == RefreshState.Refreshing){
                    smartRefreshLayout.finishRefresh();
                }
                if (processDialog != null) {
                    processDialog.dismiss();
                }
            }
        });
        //触发发送通知
        EventBus.getDefault().postSticky(new TypeMessage());
        // Runs on every initData call without waiting for the home response: a sticky TypeMessage
        // is posted, and the coupon popup is fetched.
        showRedCouponDialog();
    }


    /**
     * A successful fix stores the coordinates and area name, shows the name as the title, and asks
     * the server which address to use. A failed or null fix only dismisses the loading dialog.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                addressLatitude = aMapLocation.getLatitude();
                addressLongitude = aMapLocation.getLongitude();
                aoiName = aMapLocation.getAoiName();
                address = aMapLocation.getAddress();

                // The area name is stored as both the address name and the search address name,
                // alongside the coordinates as Strings.
                SpUtil.putString(getContext(), "searchAddressName", aoiName);
                SpUtil.putString(getContext(), "latitude", addressLatitude + "");
                SpUtil.putString(getContext(), "longitude", addressLongitude + "");
                SpUtil.putString(getContext(), "addressName", aoiName);
                AMapUtil.getCityCode(addressLatitude + "",addressLongitude + "");

                Log.d("==============", "定位结果：" + aMapLocation.toStr());
                mainTitleTv.setText(aoiName + "");
                // The raw fix is copied into a new map for the distance check and into the static
                // la and lo fields.
                addressMap = new HashMap<>();
                addressMap.put("la", addressLatitude);
                addressMap.put("lo", addressLongitude);
                ConstantVersion3.la = addressLatitude;
                ConstantVersion3.lo = addressLongitude;
                // addressDialogData decides which coordinates end up in homeMap.
                addressDialogData();

            } else {
                //定位失败
                if (null != processDialog) {
                    processDialog.dismiss();
                }
            }
        } else {
            if (null != processDialog) {
                processDialog.dismiss();
            }
        }
    }

    /**
     * Sends the fix to the distance check. On code 200 it marks the token valid. State "0" with a
     * saved address adopts that address's coordinates, but does not call initData in this branch.
     * State "0" without an address loads with homeMap as it stands, and state "1" opens the
     * chooser. Any other code falls back to the raw fix and loads.
     */
    public void addressDialogData() {
        Observable<String> observable = HttpMoths.getIntance().startServerRequest("/user/taddress/judge/distance", addressMap);
        observable.subscribe(new BaseServer() {
            @Override
            public void onResponse(String body, int code, String message) {
                if (null != processDialog) {
                    processDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String res) {
                if (null != processDialog) {
                    processDialog.dismiss();
                }
                DataReturnModel<HomeAddressModelV3> dataReturnModel = JSON.parseObject(res, new TypeReference<DataReturnModel<HomeAddressModelV3>>() {
                });
                if (dataReturnModel.getCode() == 200) {
                    GlobalVariable.TOKEN_VALID = true;
                    HomeAddressModelV3 home = dataReturnModel.data;
                    if (home != null) {
                        // The constant is the receiver of equals, so a null state matches neither
                        // branch and nothing more happens.
                        if ("0".equals(home.getState())) {
                            Log.d("=====", "equals");
                            HomeAddressModelV3.ListBean listBean = home.getAddress();
                            if (listBean != null) {
                                double la = listBean.getLa();
                                double lo = listBean.getLo();
                                int id = listBean.getId();
                                //当地编码
                                if (!(listBean.getCityCode() == null) && !TextUtils.isEmpty(listBean.getCityCode())) {
                                    SpUtil.putString(GApp.getAppContext(), "city_code", listBean.getCityCode());
                                }
                                SpUtil.putString(getContext(), "latitude", la + "");
                                SpUtil.putString(getContext(), "longitude", lo + "");
                                SpUtil.putInt(getContext(), "addressId", id);
                                SpUtil.putString(getContext(), "addressName", listBean.getAddress());

                                ConstantVersion3.la = la;
                                ConstantVersion3.lo = lo;

                                // Saved addresses put Double values into homeMap, unlike the
                                // String values from rfreshData.
                                homeMap.put("la", la);
                                homeMap.put("lo", lo);
                                if (!TextUtils.isEmpty(listBean.getAddress())) {
                                    mainTitleTv.setText(listBean.getAddress());
                                    SpUtil.putString(getContext(), "searchAddressName", listBean.getAddress());
                                }
                                AMapUtil.getCityCode(la + "",lo + "");
                            } else {
                                initData();
                            }
                        } else if ("1".equals(home.getState())) {
                            // addressPopu returns at once when the list is null.
                            addressPopu(home.getList());

                        }
                    }
                } else {
                    // A non-200 result loads the home page around the raw fix instead.
                    homeMap.put("la", addressLatitude);
                    homeMap.put("lo", addressLongitude);
                    initData();
                }
            }

            @Override
            public void onFailed(String message) {
                if (null != processDialog) {
                    processDialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (null != processDialog) {
                    processDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows a dialog listing candidate addresses under the area name. Picking one stores its
     * coordinates, id and name and dismisses the dialog without reloading. The dismiss button and
     * the backdrop close it and reload with the current homeMap. The third button opens the
     * address picker with request code 101.
     */
    public void addressPopu(List<HomeAddressModelV3.ListBean> list) {
        if(list == null){
            return;
        }
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.select_address, null);
        View view = inflate.findViewById(R.id.address_dismiss);
        TextView select_address_name = (TextView) inflate.findViewById(R.id.select_address_name);
        RecyclerView address_RcyView = (RecyclerView) inflate.findViewById(R.id.address_RcyView);

        View lqtextView = inflate.findViewById(R.id.btn_dismiss);
        View btnPlayAddress = inflate.findViewById(R.id.btn_play_address);
        select_address_name.setText(aoiName);
        address_RcyView.setLayoutManager(new LinearLayoutManager(getContext()));
        selectAddressAdapterV3 = new SelectAddressAdapterV3(R.layout.item_select_adapter, list);
        address_RcyView.setAdapter(selectAddressAdapterV3);
        selectAddressAdapterV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null entry is ignored and the dialog stays open.
                if(list.get(position) == null){
                    return;
                }
                //点击式 修改到首页 搜索 购物车 地址
                homeMap.put("la", list.get(position).getLa());
                homeMap.put("lo", list.get(position).getLo());
                double la = list.get(position).getLa();
                double lo = list.get(position).getLo();
                //当地编码
                if (!(list.get(position).getCityCode() == null) && !TextUtils.isEmpty(list.get(position).getCityCode())) {
                    SpUtil.putString(GApp.getAppContext(), "city_code", list.get(position).getCityCode());
                }
                int id = list.get(position).getId();
                mainTitleTv.setText(list.get(position).getAddress());
                SpUtil.putString(getContext(), "latitude", la + "");
                SpUtil.putString(getContext(), "longitude", lo + "");
                ConstantVersion3.la = la;
                ConstantVersion3.lo = lo;
                SpUtil.putInt(getContext(), "addressId", id);
                SpUtil.putString(getContext(), "addressName", list.get(position).getAddress());
                SpUtil.putString(getContext(), "searchAddressName", list.get(position).getAddress());
                DialogUIUtils.dismiss(dialog);

                AMapUtil.getCityCode(la+"",lo+"");

            }
        });
        dialog = DialogUIUtils.showCustomAlert(getContext(), inflate, Gravity.CENTER, false, false).show();

        lqtextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(dialog);
                initData();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(dialog);
                initData();
            }
        });
        btnPlayAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PlayAddressActivityV3.class);
                // Uses the same request code 101 as the title taps, so the result is handled in
                // onActivityResult. The chooser dialog stays open meanwhile.
                startActivityForResult(intent, 101);
            }
        });
    }

    /**
     * Every branch requires request code 101, and the result code selects what the picker
     * returned. The REQUEST_PLACE, 102 and 109 results store coordinates and post AddressMsg(1),
     * which rfreshData handles by reloading from SpUtil. A 110 result only changes the name and
     * reloads directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == REQUEST_PLACE) {
            if (data != null) {
                // The Tip carries a name and a point, and the point supplies the coordinates.
                Tip tip = data.getParcelableExtra("tip");

                if (tip.getName() != null) {
                    mainTitleTv.setText(tip.getName());
                    double la = tip.getPoint().getLatitude();
                    double lo = tip.getPoint().getLongitude();
                    homeMap.put("lo", lo);
                    homeMap.put("la", la);
                    ConstantVersion3.la = la;
                    ConstantVersion3.lo = lo;
                    SpUtil.putString(getContext(), "latitude", la + "");
                    SpUtil.putString(getContext(), "longitude", lo + "");
                    SpUtil.putString(getContext(), "addressName", tip.getName());
                    SpUtil.putString(getContext(), "searchAddressName", tip.getName());
                    AMapUtil.getCityCode(la + "",lo + "");
                    EventBus.getDefault().post(new AddressMsg(1));
                }
            }
        }

        // Coordinates come back as Serializable and are parsed through their string form. For
        // example, "31.23" becomes 31.23, and a non-numeric value throws NumberFormatException.
        if (requestCode == 101 && resultCode == 102) {
            Serializable las = data.getSerializableExtra("las");
            Serializable los = data.getSerializableExtra("los");
            String ads = data.getStringExtra("ads");
            homeMap.put("lo", los);
            homeMap.put("la", las);
            ConstantVersion3.la = Double.parseDouble(String.valueOf(las));
            ConstantVersion3.lo = Double.parseDouble(String.valueOf(los));
            SpUtil.putString(getContext(), "latitude", las + "");
            SpUtil.putString(getContext(), "longitude", los + "");
            SpUtil.putString(getContext(), "addressName", ads);
            SpUtil.putString(getContext(), "searchAddressName", ads);
            mainTitleTv.setText(ads);

            AMapUtil.getCityCode(las+"",los+"");
            EventBus.getDefault().post(new AddressMsg(1));
        }

        // The address id defaults to 0 when the extra is missing. The title is updated only when
        // an address string is present.
        if (requestCode == 101 && resultCode == 109) {
            Serializable las = data.getSerializableExtra("la");
            Serializable los = data.getSerializableExtra("lo");
            String ads = data.getStringExtra("address");
            String number = data.getStringExtra("number");
            int id = data.getIntExtra("id", 0);
            SpUtil.putString(getContext(), "latitude", las + "");
            SpUtil.putString(getContext(), "longitude", los + "");
            SpUtil.putInt(getContext(), "addressId", id);
            SpUtil.putString(getContext(), "addressName", ads);
            SpUtil.putString(getContext(), "searchAddressName", ads);
            if (ads!=null) {
                mainTitleTv.setText(ads);
            }
            homeMap.put("lo", los);
            homeMap.put("la", las);
            AMapUtil.getCityCode(las+"",los+"");
            EventBus.getDefault().post(new AddressMsg(1));
        }

        // Only the displayed and searched name changes. homeMap keeps its coordinates for the
        // reload.
        if (requestCode == 101 && resultCode == 110) {
            String addressName = data.getStringExtra("addressName");
            SpUtil.putString(getContext(), "searchAddressName", addressName);
            mainTitleTv.setText(addressName);
            initData();
        }


    }


    /**
     * Shows the floating image when the item has a picture. Its click sets the type-click value to
     * -1 and then hands the item to the shared jump helper. Without a picture the image is hidden.
     */
    public void showMock(HomeDataItem mock) {
        if (mock != null && !TextUtils.isEmpty(mock.getPic())) {
            Glide.with(getContext()).load(mock.getPic()).into(ivMock);
            ivMock.setOnClickListener(new CustomClickListener() {
                @Override
                public void onClick2(View v) {
                    mock.setTypeClick(-1);
                    AppDataTypeJumpUtils.handleHomeDataJump(getActivity(), mock);
                }
            });
            ivMock.setVisibility(View.VISIBLE);
        } else {
            ivMock.setVisibility(View.GONE);
        }
    }


    /**
     * Requests popup data of type 0 and shows the coupon dialog only for a code 200 response with
     * non-null data. Failure and error are silent.
     */
    public void showRedCouponDialog(){
        String url = "/user/category/popUp?type=0";
        Observable<String> observable = HttpMoths.getIntance().startServerRequests(url);
        observable.subscribe(new BaseServer() {
            @Override
            public void onSuccess(String res) {
                DataReturnModel<PopUpInfoVOModelV3> dataReturnModel = JSON.parseObject(res, new TypeReference<DataReturnModel<PopUpInfoVOModelV3>>() {
                });
                if (dataReturnModel != null&&dataReturnModel.getCode()==200) {
                    PopUpInfoVOModelV3 popUpInfoVO = dataReturnModel.getData();
                    if (popUpInfoVO!=null) {
                        dialogShow2PopUp(popUpInfoVO);
                    }
                }
            }
            @Override
            public void onFailed(String message) {
            }
            @Override
            public void onError() {
            }

            @Override
            public void onResponse(String body, int code, String message) {

            }
        });
    }

    /**
     * Coupon dialog and its views, created lazily on the first popup and reused after that.
     */
    MaterialDialog materialDialog2PopUp;
    TextView tvNumPopUp, tvRangePopUp, tvContentPopUp, tvTitlePopUp;
    LinearLayout layoutCancelPopUp;

    // dialog
    public void dialogShow2PopUp(PopUpInfoVOModelV3 popUpInfoVO) {
        // The dialog and its views are built once, and later popups only refill the text.
        if(materialDialog2PopUp == null){
            materialDialog2PopUp = new MaterialDialog.Builder(getActivity())
                    .canceledOnTouchOutside(false)
                    .customView(R.layout.dialog_home_coupon_layout, false)
                    .build();
            // 设置dialog背景,会有一些黑色背景出来
            materialDialog2PopUp.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The views are looked up once from the custom view and cached in fields, so later
            // calls skip findViewById.
            layoutCancelPopUp = (LinearLayout) materialDialog2PopUp.getView().findViewById(R.id.layout_cancel);
            tvRangePopUp = (TextView) materialDialog2PopUp.getView().findViewById(R.id.tv_range);
            tvContentPopUp = (TextView) materialDialog2PopUp.getView().findViewById(R.id.tv_content);
            tvNumPopUp = (TextView) materialDialog2PopUp.getView().findViewById(R.id.tv_num);
            tvTitlePopUp = (TextView) materialDialog2PopUp.getView().findViewById(R.id.tv_title);
            ImageView ivCancel = (ImageView) materialDialog2PopUp.getView().findViewById(R.id.iv_cancel);

            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (materialDialog2PopUp != null) {
                        materialDialog2PopUp.dismiss();
                    }
                }
            });
        }
        // A popup that arrives while the dialog is already showing is dropped, so repeated
        // initData calls do not stack dialogs or overwrite the text on screen.
        if (materialDialog2PopUp != null && !materialDialog2PopUp.isShowing()) {
            // stripTrailingZeros followed by toPlainString drops redundant zeros without
            // scientific notation. For example, 10.00 shows as 10 and 2.50 as 2.5.
            tvNumPopUp.setText(new BigDecimal(popUpInfoVO.getMoney()).stripTrailingZeros().toPlainString()+"");
            tvRangePopUp.setText(popUpInfoVO.getRange());
            tvContentPopUp.setText(popUpInfoVO.getName());
            tvTitlePopUp.setText(popUpInfoVO.getPopName());
            // The confirm area opens the coupon screen and then closes the dialog.
            layoutCancelPopUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), CouponV3Activity.class));
                    if (materialDialog2PopUp != null) {
                        materialDialog2PopUp.dismiss();
                    }
                }
            });
            materialDialog2PopUp.show();
        }
    }

    /**
     * The search bar opens search. The pay-code button needs a valid token and otherwise asks the
     * host to start login for request code 0. The title, the location icon and the title arrow all
     * open the address picker for request 101.
     */
    @OnClick({R.id.search_ly, R.id.qr_code_iv,R.id.main_title_tv,R.id.location_iv,R.id.main_title_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_ly:
                startActivity(new Intent(getContext(), SearchActivityV3.class));
                break;
            case R.id.qr_code_iv:
                if (GlobalVariable.TOKEN_VALID) {
                    startActivity(new Intent(getActivity(), SelectPayCodeActivity.class));
                }else{
                    if (fragmentListener != null) {
                        fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.main_title_tv:
                startActivityForResult(new Intent(getContext(), PlayAddressActivityV3.class), 101);
                break;
            case R.id.location_iv:
                startActivityForResult(new Intent(getContext(), PlayAddressActivityV3.class), 101);
                break;
            case R.id.main_title_iv:
                startActivityForResult(new Intent(getContext(), PlayAddressActivityV3.class), 101);
                break;
            default:
                break;
        }
    }
    private HomeLayoutManager homeLayoutManager;
    /**
     * Design sizes in px, taken from dp values in onCreateView.
     */
    float adHeight;
    float adWidth ;
    float imgMgainLeft ;
    float imgMgaintBottom;
    float imgMgaintTop ;
    float imgMgaintRight ;
    float rlvHeight;

    /**
     * Derived sizes in px that are passed to the adapter's constructor.
     */
    int  adAdHeight;
    int screenWidth;
    int itemMgainWidthLeft;
    int itemMgainWidthTop;
    int itemMgainWidthRight;
    int itemMgainWidthBottom;
    int itemHeight;
    /**
     * Scales the ad card to the content width with the 350:300 design ratio. For example, 1008 /
     * 1.1667 ≈ 864px. The other expressions reduce algebraically to the design values, such as
     * 140dp = 420px at density 3, apart from float rounding before the int cast, so margins and
     * item height stay at their design sizes.
     */
    public void initCardHeightImageView(){
        float proportion = adWidth / adHeight;
        adAdHeight =(int)(screenWidth / proportion);
        itemMgainWidthLeft=(int)(screenWidth/(screenWidth/imgMgainLeft));
        itemMgainWidthTop=(int)(screenWidth/(screenWidth/imgMgaintTop));
        itemMgainWidthRight=(int)(screenWidth*(imgMgaintRight/screenWidth));
        itemMgainWidthBottom=(int)(screenWidth*(imgMgaintBottom/screenWidth));
        itemHeight=(int)(adAdHeight/(adAdHeight/rlvHeight));

    }


    /**
     * Left empty, because location is started in getLocation rather than through the
     * LocationSource callbacks.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    /**
     * The coupon popup is closed whenever the fragment pauses. A later fetch can show it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (materialDialog2PopUp!=null&&materialDialog2PopUp.isShowing()){
            materialDialog2PopUp.dismiss();
        }
    }

    /**
     * Reapplies cart counts to a loaded payload. It also restarts the order poll, clearing old
     * messages first so only one chain of delayed messages runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeListModelV3!=null) {
            updataCartNum();
        }
        if (myHandler!=null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler.sendEmptyMessage(0);
        }
    }




    /**
     * Fetches cart quantities per product spec and writes them into every spec of the classify and
     * recommend lists. Each spec is first reset to 0 and then given the count of any entry whose
     * productSpecId matches its id. An empty list resets all specs to 0. The work grows as specs ×
     * entries.
     */
    public void updataCartNum(){
        Observable<String> cartProSpecNum = HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", new HashMap());
        cartProSpecNum.subscribe(new BaseServer() {
            @Override
            public void onResponse(String body, int code, String message) {
            }
            @Override
            public void onSuccess(String body) {
                Gson gson = new Gson();
                ShoppingCartNumModelV3 shoppingCartNumModel = gson.fromJson(body, ShoppingCartNumModelV3.class);
                if(shoppingCartNumModel.getCode() == 200){
                    if (shoppingCartNumModel.getData().size() > 0) {
                        for (int i = 0; i < homeListModelV3.getClassify().size(); i++) {
                            for (int j = 0; j < homeListModelV3.getClassify().get(i).getSps().size(); j++) {
                                homeListModelV3.getClassify().get(i).getSps().get(j).setCartNum(0);
                                for (int k = 0; k < shoppingCartNumModel.getData().size(); k++) {
                                    // A spec with no matching entry keeps the 0 set just above.
                                    if (homeListModelV3.getClassify().get(i).getSps().get(j).getId() == shoppingCartNumModel.getData().get(k).getProductSpecId()) {
                                        homeListModelV3.getClassify().get(i).getSps().get(j).setCartNum(shoppingCartNumModel.getData().get(k).getCartNum());
                                    }
                                }
                            }
                        }
                        for (int i = 0; i < homeListModelV3.getRecommend().size(); i++) {
                            for (int j = 0; j < homeListModelV3.getRecommend().get(i).getSps().size(); j++) {
                                homeListModelV3.getRecommend().get(i).getSps().get(j).setCartNum(0);
                                for (int k = 0; k < shoppingCartNumModel.getData().size(); k++) {
                                    if (homeListModelV3.getRecommend().get(i).getSps().get(j).getId() == shoppingCartNumModel.getData().get(k).getProductSpecId()) {
                                        homeListModelV3.getRecommend().get(i).getSps().get(j).setCartNum(shoppingCartNumModel.getData().get(k).getCartNum());
                                    }
                                }
                            }
                        }
                    }else{
                        for (int i = 0; i < homeListModelV3.getClassify().size(); i++) {
                            for (int j = 0; j < homeListModelV3.getClassify().get(i).getSps().size(); j++) {
                                homeListModelV3.getClassify().get(i).getSps().get(j).setCartNum(0);
                            }
                        }
                        for (int i = 0; i < homeListModelV3.getRecommend().size(); i++) {
                            for (int j = 0; j < homeListModelV3.getRecommend().get(i).getSps().size(); j++) {
                                homeListModelV3.getRecommend().get(i).getSps().get(j).setCartNum(0);
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailed(String message) {
            }
            @Override
            public void onError() {
            }
        });
    }



    /**
     * Uses the value as a color string for a rounded fill with a 23dp radius behind the search
     * bar. A string that does not parse leaves the previous background.
     */
    public void setSearchLyBg(String pic){
        try {
            GradientDrawable drawable = new GradientDrawable();//创建drawable
            drawable.setCornerRadius(DisplayUtil.dp2px(getActivity(),23));
            drawable.setColor(Color.parseColor(pic));
            searchLy.setBackground(drawable);
        }catch (Exception e){
        }
    }

    /**
     * Holds the activity weakly so pending messages do not keep it alive. Message 0 fetches the
     * order list and queues itself again 60000ms later, which repeats once a minute until onResume
     * or onDestroy clears the queue.
     */
    public class MyHandler extends Handler {
        WeakReference<Activity> reference;

        public MyHandler(Activity activity) {
            reference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The message is acted on only while the activity is still reachable. Once it has been
            // collected, no repost happens and the loop ends. The cast requires the host to be a
            // HomePagerActivity.
            if (reference != null) {
                HomePagerActivity activity = (HomePagerActivity) reference.get();
                if (activity != null) {
                    if(msg.what == 0){
                        initHomOrderListData();
                        myHandler.sendEmptyMessageDelayed(0, 60000);
                    }
                }
            }
        }
    }

    /**
     * Gesture callbacks for mGestureDetector, which is created in onCreateView.
     */
    private SVCGestureListener mGestureListener = new SVCGestureListener();
    MyHandler myHandler;

    /**
     * Every callback returns false or does nothing, so the detector only observes the touch
     * stream.
     */
    public class SVCGestureListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }



        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    }

    /**
     * Fetches recent orders for the bottom-left marquee. The result is handled in onResponse,
     * because onSuccess is empty. Only code 200 with a non-empty list shows the panel. Empty data,
     * other codes, failure and error hide it and stop flipping.
     */
    public void initHomOrderListData() {
        Observable<String> observable = HttpMoths.getIntance().startServerRequests("/user/order/home/list");
        observable.subscribe(new BaseServer() {

            @Override
            public void onError() {
                if (null != processDialog) {
                    processDialog.dismiss();
                }
                layoutLeftBottom.setVisibility(View.GONE);
                if (marqueeView!=null) {
                    marqueeView.stopFilp();
                }
            }

            @Override
            public void onFailed(String message) {
                if (null != processDialog) {
                    processDialog.dismiss();
                }
                layoutLeftBottom.setVisibility(View.GONE);
                if (marqueeView!=null) {
                    marqueeView.stopFilp();
                }
            }

            @Override
            public void onResponse(String body, int code, String message) {
                if (null != processDialog) {
                    processDialog.dismiss();
                }
                if (code==200){
                DataReturnModel<List<HomeOrderListModelV3>> dataReturnModel = JSON.parseObject(body, new TypeReference<DataReturnModel<List<HomeOrderListModelV3>>>() {
                });
                if (dataReturnModel != null) {
                    homeOrderListModelV3s = dataReturnModel.data;
                    if (homeOrderListModelV3s!=null&&homeOrderListModelV3s.size()>0) {
                        // The adapter is created once and given new data afterwards, so the
                        // marquee keeps its adapter across polls.
                        if (homeMarqueeAdapterV3==null) {
                            homeMarqueeAdapterV3 =new HomeOrderMarqueeAdapterV3(getActivity(),R.layout.item_home_order_list,homeOrderListModelV3s);
                            marqueeView.setAdapter(homeMarqueeAdapterV3);
                        }else{
                            homeMarqueeAdapterV3.setDatas(homeOrderListModelV3s);
                        }
                        // The list flips only with more than two orders. For example, two orders
                        // stay still, while three start flipping.
                        if (homeOrderListModelV3s.size()>2) {
                            marqueeView.startFlip();
                        }else{
                            marqueeView.stopFilp();
                        }
                        layoutLeftBottom.setVisibility(View.VISIBLE);
                    }else{
                        if (marqueeView!=null) {
                            marqueeView.stopFilp();
                        }
                        layoutLeftBottom.setVisibility(View.GONE);
                    }
                }
                }else{
                    layoutLeftBottom.setVisibility(View.GONE);
                    if (marqueeView!=null) {
                        marqueeView.stopFilp();
                    }
                }
            }

            @Override
            public void onSuccess(String body) {

            }


        });
    }

}
