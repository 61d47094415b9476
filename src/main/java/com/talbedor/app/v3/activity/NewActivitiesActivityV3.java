/*
 * Builds a promotional activity page from one server response: a banner image sized to the screen
 * width, a coupon strip, four synchronized group-label lists and a product list grouped by
 * section. On each resume, getProductList loads the page data, updataCartNumNormal merges cart
 * quantities into the products, and initWindow adds a floating cart button whose badge shows the
 * cart count. All group-label adapters share one selected index, selectDex, and a label tap at
 * index n also scrolls the product list to row n. The app bar's collapse state, held in isTop,
 * decides which of the two label bars a grid tap closes. Adding to the cart posts a CartMessage on
 * EventBus, then refreshes both the badge and that product's own quantity.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppBarStateChangeListener;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.NewActivitiesGoodsAdapter;
import com.talbedor.app.v3.adapter.NewActivityCouponAdapterV3;
import com.talbedor.app.v3.adapter.NewActivityGroupAdapterV3;
import com.talbedor.app.v3.bean.model.CouponInfoModel;
import com.talbedor.app.v3.bean.model.NewActivitiesModelV3;
import com.talbedor.app.v3.bean.model.ProductGroupModel;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.DisplayUtil;

public class NewActivitiesActivityV3 extends BaseV3Activity {
    @BindView(R.id.iv_ad)
    ImageView ivAD;//顶部广告
    @BindView(R.id.layout_coupon)
    RelativeLayout layoutCoupon;// 优惠券布局
    @BindView(R.id.layout_group)
    RelativeLayout layoutGroup;// 分组标签布局
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;// 商品列表
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.titleTv)
    TextView titleTv;//标题
    /**
     * Badge text inside the floating cart view; initWindow looks it up again after each add, and
     * both initWindow and addCount write the count into it.
     */
    TextView iv_number;
    private int page = 1;
    private int limit = 99;
    @BindView(R.id.rlv_new_coupon)
    RecyclerView rlvNewCoupon;
    private List<CouponInfoModel> couponInfos;
    NewActivityCouponAdapterV3 couponAdapterV3;
    @BindView(R.id.tv_coupon_click)
    TextView tvCouponClick;
    @BindView(R.id.tv_new_change)
    TextView tv_new_change;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.rlv_new_label)
    RecyclerView rlv_new_labelH;
    @BindView(R.id.rlv_new_label2)
    RecyclerView rlv_new_labelM;
    NewActivityGroupAdapterV3 groupAdapterV3H, groupAdapterV3M;
    @BindView(R.id.tv_new_change22)
    TextView tv_new_change22;
    @BindView(R.id.iv_more22)
    ImageView iv_more22;
    @BindView(R.id.rlv_new_label22)
    RecyclerView rlv_new_labelH2;
    @BindView(R.id.rlv_new_label222)
    RecyclerView rlv_new_labelM2;
    NewActivityGroupAdapterV3 groupAdapterV3H2, groupAdapterV3M2;
    @BindView(R.id.layout_group2)
    RelativeLayout layoutGroup2;// 分组标签布局
    @BindView(R.id.main_appbar)
    AppBarLayout appBarLayout;
    /**
     * True while the first label bar shows its three-column grid instead of the horizontal strip;
     * toggled by iv_more and cleared when a grid label is tapped while the bar is expanded.
     */
    boolean isMore = false;//  是否点击更多
    /**
     * Same flag for the second label bar (H2/M2); the app-bar listener also clears it whenever the
     * bar is between expanded and collapsed.
     */
    boolean isMore2 = false;//  是否点击更多
    /**
     * Set only by the app-bar listener, true just in the fully collapsed state; updateGroupView
     * uses it to pick which grid to close.
     */
    boolean isTop = false;//  是否是顶部
    @BindView(R.id.layout_rlv)
    LinearLayout layout_rlv;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.layout_content)
    CoordinatorLayout layout_content;
    /**
     * Product sections shown by the goods adapter, one row per section; updataCartNumNormal and
     * updataCartNum change cart counts inside it in place.
     */
    private List<NewActivitiesModelV3.ActivityProductBean> newUserGroupDTOS;
    /**
     * Group labels shared by all four label adapters; a label's position is also used as the row
     * index in newUserGroupDTOS.
     */
    private List<ProductGroupModel> groupDTOS;

    /**
     * Selected group index shared by the four label adapters; updateGroupView changes it only for
     * a position inside groupDTOS.
     */
    int selectDex = 0;

    private String longitude;
    private String latitude;
    /**
     * Screen width in pixels and the design size of the banner in pixels; initCardHeightImageView
     * turns them into the banner height stored in cardAdHeight.
     */
    int screenWidth;
    float imgWidth, imgHeight;
    int cardAdHeight;
    NewActivitiesGoodsAdapter adapter;
    /**
     * When set, the first 401 response opens the login screen and clears it, so a repeat 401 falls
     * through to the toast branch.
     */
    boolean isFirst = false;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Last page model from a response with code 200; updateView reads it, and the coupon button
     * checks its state to choose between claiming and viewing coupons.
     */
    NewActivitiesModelV3 newActivitiesModelV3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_activities_v3);
        // Binding has to follow setContentView so the @BindView fields resolve; initView uses them
        // right away.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));//参数配合top_view
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaches the floating cart view to this activity; onPause removes it and initWindow adds
        // a fresh one on each resume.
        FloatingView.get()
                .attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rebuilds the floating button, reloads the page and reloads cart quantities,
        // so claimed coupons and cart changes made on other screens show up on return.
        initWindow();
        initData();
        updataCartNumNormal();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the add in initWindow, so a button never stays on screen after the activity
        // pauses.
        FloatingView.get()
                .remove();
    }

    /**
     * Adds the floating cart view, pins it to the right edge, then fetches the cart count into its
     * badge and sets its click handler.
     */
    public void initWindow() {
        FloatingView.get().customView(R.layout.floatwindow).add();
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        // Keeps the existing left, top and bottom margins and sets only a right margin of 13
        // pixels, because setMargins takes raw pixel values.
        params1.setMargins(params1.leftMargin, params1.topMargin, 13, params1.bottomMargin); //android:layout_gravity="center_vertical|right"
        FloatingView.get().layoutParams(params1);
        // Looked up after add(), because the view only exists once customView and add have run.
        iv_number = FloatingView.get().getView().findViewById(R.id.iv_number);
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Sends an empty parameter map; the count comes back as a string in data and is shown as
        // it is.
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
                DataReturnModel<String> cart = JSON.parseObject(json, new TypeReference<DataReturnModel<String>>() {
                });
                // A null count hides the badge; any non-null value, even a zero, shows it.
                if (cart.data != null) {
                    if (iv_number != null) {
                        iv_number.setVisibility(View.VISIBLE);
                        iv_number.setText(cart.data + "");
                    }
                } else {
                    if (iv_number != null) iv_number.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String errorMessage) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onResponse(String response, int status, String result) {

            }
        });
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // A valid token opens the cart screen; otherwise the user goes to login.
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intent = new Intent(NewActivitiesActivityV3.this.getApplication(), CartV3Activity.class);
                    NewActivitiesActivityV3.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(NewActivitiesActivityV3.this.getApplication(), LoginActivity.class);
                    NewActivitiesActivityV3.this.startActivity(intent);
                }
            }
        });
    }

    // 按宽高比设置顶部广告图尺寸
    public void initCardHeightImageView() {
        ViewGroup.LayoutParams params = ivAD.getLayoutParams();
        // Keeps the 375:300 ratio: scale = 1.25, so on a 1080-pixel-wide screen the banner is 1080
        // / 1.25 = 864 pixels tall and fills the full width.
        float scaleValue = imgWidth / imgHeight;
        cardAdHeight = (int) (screenWidth / scaleValue);
        params.height = cardAdHeight;
        params.width = screenWidth;
        ivAD.setLayoutParams(params);
    }

    public void initView() {
        // Shows the compact toolbar only when the app bar is fully collapsed, and keeps isTop in
        // step with that state.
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
                    // In the in-between scroll state an open second grid is folded back into its
                    // strip, so it is closed again before the bar next collapses.
                    if (isMore2) {
                        isMore2 = false;
                        rlv_new_labelM2.setVisibility(View.GONE);
                        tv_new_change22.setVisibility(View.GONE);
                        iv_more22.setImageDrawable(ContextCompat.getDrawable(NewActivitiesActivityV3.this, R.mipmap.aou));
                        rlv_new_labelH2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Both dimensions are converted from dp to pixels, so the ratio stays 375:300 whatever the
        // screen density.
        screenWidth = QMUIDisplayHelper.getScreenWidth(this);
        imgHeight = DisplayUtil.dp2px(this, 300);
        imgWidth = DisplayUtil.dp2px(this, 375);
        initCardHeightImageView();
        // 分组商品列表展示
        adapter = new NewActivitiesGoodsAdapter(this, R.layout.item_activity_label_product, newUserGroupDTOS);
        // Adding to the cart needs a valid token; without one the tap opens login. A detail tap
        // opens the product screen with no token check.
        adapter.setOnItemClickListener(new NewActivitiesGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemAddCartClick(View view, int position, ProductModelV3.DataBean.RecordsBean item) {
                // 添加至购物车
                if (GlobalVariable.TOKEN_VALID) {
                    addCart(item);
                } else {
                    Intent intent = new Intent(NewActivitiesActivityV3.this, LoginActivity.class);

                    startActivity(intent);
                }

            }

            @Override
            public void onItemAddDetailClick(View view, int position, ProductModelV3.DataBean.RecordsBean item) {
                // 商品详情点击
                Intent intent = new Intent(NewActivitiesActivityV3.this, GoodsDetailsActivityV3.class);
                // Passes the product id, plus a fixed productbrowse value of 18 for the detail
                // screen.
                intent.putExtra("id", item.getId());
                intent.putExtra("productbrowse", 18);
                startActivity(intent);
            }
        });
        // Shown by the adapter when there are no sections; the action button is hidden so only the
        // message appears.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
        TextView msgTv = emptyView.findViewById(R.id.msg_tv);
        if (msgTv != null)
            msgTv.setText("暂无相关数据~");
        emptyView.findViewById(R.id.action_btn).setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);// 空视图显示
        mLinearLayoutManager = new LinearLayoutManager(this);
        rlvList.setLayoutManager(mLinearLayoutManager);
        rlvList.setAdapter(adapter);
        // Turns off the list's own nested scrolling, so it moves with the coordinator layout and
        // not on its own.
        rlvList.setNestedScrollingEnabled(false); //禁止滑动
        rlvList.setFocusableInTouchMode(false);
        /**
         *   以 上是商品列表
         */
        couponAdapterV3 = new NewActivityCouponAdapterV3(this, R.layout.item_new_activity_coupon_home, couponInfos);
        // Coupons scroll sideways in one row and are filled in by updateView.
        LinearLayoutManager couponManger = new LinearLayoutManager(this);
        couponManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvNewCoupon.setLayoutManager(couponManger);
        rlvNewCoupon.setAdapter(couponAdapterV3);
        // H
        groupAdapterV3H = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex,null);
        groupAdapterV3H.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProductGroupModel item) {
                // A strip tap passes isM false, so no grid is closed, and isC true, so the product
                // list also scrolls to the matching section.
                updateGroupView(position, false, true);
            }
        });
        LinearLayoutManager groupManger = new LinearLayoutManager(this);
        groupManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_new_labelH.setLayoutManager(groupManger);
        rlv_new_labelH.setAdapter(groupAdapterV3H);
//        M
        groupAdapterV3M = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex, null);
        groupAdapterV3M.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProductGroupModel item) {
                // A grid tap passes isM true, so after selection the grid folds back into the
                // strip of whichever bar isTop names.
                updateGroupView(position, true, true);
            }
        });
        // Three labels per row; for example, seven groups fill three rows.
        rlv_new_labelM.setLayoutManager(new GridLayoutManager(this, 3));
        rlv_new_labelM.setAdapter(groupAdapterV3M);
        //H2
        groupAdapterV3H2 = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex, null);
        groupAdapterV3H2.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProductGroupModel item) {
                // Same as the first strip, but in the second label bar.
                updateGroupView(position, false, true);
            }
        });
        LinearLayoutManager groupManger2 = new LinearLayoutManager(this);
        groupManger2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_new_labelH2.setLayoutManager(groupManger2);
        rlv_new_labelH2.setAdapter(groupAdapterV3H2);
//        M2
        groupAdapterV3M2 = new NewActivityGroupAdapterV3(groupDTOS, this, selectDex,null);
        groupAdapterV3M2.setOnItemClickListener(new NewActivityGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProductGroupModel item) {
                // A grid tap in the second bar; updateGroupView closes the second grid only when
                // isTop is true.
                updateGroupView(position, true, true);
            }
        });
        rlv_new_labelM2.setLayoutManager(new GridLayoutManager(this, 3));
        rlv_new_labelM2.setAdapter(groupAdapterV3M2);
    }

    public void initData() {
        // Loads only the page content; cart quantities come from updataCartNumNormal, which
        // onResume calls next.
        getProductList();
    }

    public void getProductList() {
        // Shared progress dialog; each request shows it and its callbacks dismiss it.
        if (getProcessDialog() != null)
            getProcessDialog().show();
        // Coordinates are read from preferences as strings and put straight into the query as lo
        // and la.
        latitude = SpUtil.getString(this, "latitude"); // 纬度
        longitude = SpUtil.getString(this, "longitude"); // 经度
        HttpMoths.getIntance().startServerRequests("/user/newuser/newInfo?lo=" + longitude + "&la=" + latitude).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
                DataReturnModel<NewActivitiesModelV3> dataReturnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<NewActivitiesModelV3>>() {
                });
                // Only code 200 with a non-null body updates the page; a null body leaves
                // everything as it was.
                if (dataReturnModel != null && dataReturnModel.code == 200) {
                    newActivitiesModelV3 = dataReturnModel.data;
                    if (newActivitiesModelV3 != null) {
                        // Header, banner and coupons are refreshed first, then the product
                        // sections and group labels.
                        updateView();
                        newUserGroupDTOS = newActivitiesModelV3.getNewUserGroupDTOS();
                        adapter.setNewData(newUserGroupDTOS);
                        groupDTOS = newActivitiesModelV3.getGroupDTOS();
                        // With groups, all four label adapters get the same list, selection and
                        // page colour, and both label bars are shown.
                        if (groupDTOS != null && groupDTOS.size() > 0) {
                            groupAdapterV3H.setNewData(groupDTOS, selectDex, newActivitiesModelV3.getBackgroundColor(), false);
                            groupAdapterV3M.setNewData(groupDTOS, selectDex, newActivitiesModelV3.getBackgroundColor(), false);
                            groupAdapterV3H2.setNewData(groupDTOS, selectDex, newActivitiesModelV3.getBackgroundColor(), false);
                            groupAdapterV3M2.setNewData(groupDTOS, selectDex, newActivitiesModelV3.getBackgroundColor(), false);
                            layoutGroup.setVisibility(View.VISIBLE);
                            layoutGroup2.setVisibility(View.VISIBLE);
                        } else {
                            layoutGroup.setVisibility(View.GONE);
                            // With no groups, both label bars and the compact toolbar are hidden.
                            toolbar.setVisibility(View.GONE);
                            layoutGroup2.setVisibility(View.GONE);
                        }
                    }
                } else if (dataReturnModel != null && isFirst && dataReturnModel.code == 401) {
                    // Cleared before opening login, so only one login screen is opened from here.
                    isFirst = false;
                    NewActivitiesActivityV3.this.startActivity(new Intent(NewActivitiesActivityV3.this, LoginActivity.class));
                } else if (dataReturnModel != null) {
                    // Shows the server message if there is one, and a default text otherwise.
                    ToastShowImg.showText(NewActivitiesActivityV3.this, !TextUtils.isEmpty(dataReturnModel.msg) ? dataReturnModel.msg : "暂无数据~", ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
            }

            @Override
            public void onResponse(String response, int status, String result) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
            }
        });
    }


    /**
     * Posts its work to the UI thread and reads newActivitiesModelV3 when it runs, not when it is
     * scheduled.
     */
    public void updateView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty activity name falls back to a fixed default title.
                if (!TextUtils.isEmpty(newActivitiesModelV3.getActivityName())) {
                    titleTv.setText(newActivitiesModelV3.getActivityName());
                } else {
                    titleTv.setText("同城享购");
                }
                // Only colour strings containing '#' that parse as a colour are applied. Otherwise
                // the default background stays.
                if (!TextUtils.isEmpty(newActivitiesModelV3.getBackgroundColor()) && newActivitiesModelV3.getBackgroundColor().contains("#")) {
                    try {
                        int bgColor = Color.parseColor(newActivitiesModelV3.getBackgroundColor().toString());
                        layout_top.setBackgroundColor(bgColor);
                        layout_rlv.setBackgroundColor(bgColor);
                    } catch (IllegalArgumentException e) {
                    }
                }
                // The banner is loaded by URL and shown only when a URL is present; otherwise it
                // is hidden.
                if (!TextUtils.isEmpty(newActivitiesModelV3.getBannerPic())) {
                    Glide.with(NewActivitiesActivityV3.this).load(newActivitiesModelV3.getBannerPic()).into(ivAD);
                    ivAD.setVisibility(View.VISIBLE);
                } else {
                    ivAD.setVisibility(View.GONE);
                }
                // The coupon block shows only when there is at least one coupon; an empty or null
                // list hides it.
                if (newActivitiesModelV3.getCouponInfos() != null && newActivitiesModelV3.getCouponInfos().size() > 0) {
                    couponInfos = newActivitiesModelV3.getCouponInfos();
                    couponAdapterV3.setNewData(couponInfos);
                    // State 1 styles the button for claiming; any other state styles it as claimed
                    // with a link to view.
                    if (newActivitiesModelV3.getState() == 1) {
                        tvCouponClick.setTextColor(ContextCompat.getColor(NewActivitiesActivityV3.this, R.color.color_FF304A));
                        tvCouponClick.setBackground(ContextCompat.getDrawable(NewActivitiesActivityV3.this, R.mipmap.ic_new_activity_coupon_click));
                        tvCouponClick.setText("一键领取");
                    } else { //已领取
                        tvCouponClick.setTextColor(ContextCompat.getColor(NewActivitiesActivityV3.this, R.color.color_fff9e8));
                        tvCouponClick.setBackground(ContextCompat.getDrawable(NewActivitiesActivityV3.this, R.mipmap.ic_new_activity_coupon_clicked));
                        tvCouponClick.setText("已领取，去查看");
                    }
                    layoutCoupon.setVisibility(View.VISIBLE);
                } else {
                    layoutCoupon.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * @desc 获取数量
     */
    public void updataCartNumNormal() {
        // Gets cart quantities per product spec and copies each one onto the matching product in
        // every section.
        if (getProcessDialog() != null)
            getProcessDialog().show();
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", new HashMap<String, Object>())
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String json) {
                        ShoppingCartNumModelV3 dataReturnModel = new Gson().fromJson(json, ShoppingCartNumModelV3.class);
                        // Needs code 200 and at least one entry; otherwise nothing is merged.
                        if (dataReturnModel.getCode() == 200 && dataReturnModel.getData().size() > 0) {
                            for (int j = 0; j < dataReturnModel.getData().size(); j++) {
                                // If the product sections have not loaded yet, the merge stops
                                // here and later entries are not applied.
                                if (newUserGroupDTOS == null || newUserGroupDTOS.size() <= 0) {
                                    return;
                                }
                                for (int i = 0; i < newUserGroupDTOS.size(); i++) {
                                    if (newUserGroupDTOS.get(i) != null && newUserGroupDTOS.get(i).getActivityProductList() != null && newUserGroupDTOS.get(i).getActivityProductList().size() > 0) {
                                        for (int k = 0; k < newUserGroupDTOS.get(i).getActivityProductList().size(); k++) {
                                            // A cart entry matches when its product spec id equals
                                            // the product id; for example, spec 57 updates each
                                            // product with id 57, in any section.
                                            if (dataReturnModel.getData().get(j).getProductSpecId() == newUserGroupDTOS.get(i).getActivityProductList().get(k).getId()) {
                                                newUserGroupDTOS.get(i).getActivityProductList().get(k).setCartNum(dataReturnModel.getData().get(j).getCartNum());// 本地购物车数量
                                            }
                                        }
                                    }
                                }
                                // The adapter is refreshed once per cart entry, after that entry
                                // has been matched across all sections.
                                adapter.setNewData(newUserGroupDTOS);
                            }
                        }
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onResponse(String response, int status, String result) {

                    }
                });
    }

    /**
     * Fetches the cart total again for the floating badge; unlike initWindow, a missing count
     * clears the text but leaves the badge visible.
     */
    public void addCount() {
        if (getProcessDialog() != null)
            getProcessDialog().show();
        HashMap<String, Object> map = new HashMap<String, Object>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
                DataReturnModel<String> cart = JSON.parseObject(json, new TypeReference<DataReturnModel<String>>() {
                });
                // Checks the badge view and the parsed response, so a missing view or count never
                // throws here.
                if (iv_number != null) {
                    if (cart != null && cart.data != null) {
                        iv_number.setText(cart.data + "");
                    } else {
                        iv_number.setText("");
                    }
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
            }

            @Override
            public void onResponse(String response, int status, String result) {

            }
        });
    }

    /**
     * Adds one unit of the product's spec to the cart, then refreshes the badge and that product's
     * quantity.
     */
    public void addCart(ProductModelV3.DataBean.RecordsBean item) {
        if (getProcessDialog() != null)
            getProcessDialog().show();
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Sends a quantity of 1 with the product id as specId, plus the fixed values addType 7 and
        // type 2.
        map.put("count", 1);
        map.put("specId", item.getId());
        map.put("addType", 7);
        map.put("type", 2);
        // This request's results are handled in onResponse by HTTP status, not in onSuccess.
        HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
            }

            @Override
            public void onFailed(String errorMessage) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
                ToastShowImg.showText(getApplicationContext(), errorMessage, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
            }

            @Override
            public void onResponse(String response, int status, String result) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
                // Only status 200 counts as success; any other status shows the returned result
                // text.
                if (status == 200) {
                    ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                    // Other screens are told the cart changed, then the badge count and this
                    // product's quantity are fetched again.
                    EventBus.getDefault().post(new CartMessage());
                    addCount();
                    updataCartNum(item);
                } else {
                    ToastShowImg.showText(getApplicationContext(), result, ToastShowImg.TYPE_KULIAN);
                }
            }
        });
    }

    /**
     * Fetches quantities per spec again and updates only the given item, which is the same object
     * the list holds, then redraws the list.
     */
    public void updataCartNum(ProductModelV3.DataBean.RecordsBean item) {
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", new HashMap<String, Object>())
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String json) {
                        ShoppingCartNumModelV3 dataReturnModel = new Gson().fromJson(json, ShoppingCartNumModelV3.class);
                        if (dataReturnModel.getCode() == 200 && dataReturnModel.getData().size() > 0) {
                            for (int i = 0; i < dataReturnModel.getData().size(); i++) {
                                // Matches on the item's id; several entries with that spec id
                                // leave the last one's quantity.
                                if (item.getId() == dataReturnModel.getData().get(i).getProductSpecId()) {
                                    item.setCartNum(dataReturnModel.getData().get(i).getCartNum());// 本地购物车数量
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {

                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onResponse(String response, int status, String result) {

                    }
                });
    }

    /**
     * Handles the back button, both "more" toggles and the coupon button.
     */
    @OnClick({R.id.ivBack, R.id.iv_more22, R.id.iv_more, R.id.tv_coupon_click})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_more22:
                // H2   M2
                if (isMore2) {
                    isMore2 = false;
                    rlv_new_labelM2.setVisibility(View.GONE);
                    tv_new_change22.setVisibility(View.GONE);
                    iv_more22.setImageDrawable(ContextCompat.getDrawable(NewActivitiesActivityV3.this, R.mipmap.aou));
                    rlv_new_labelH2.setVisibility(View.VISIBLE);
                } else {
                    isMore2 = true;
                    rlv_new_labelM2.setVisibility(View.VISIBLE);
                    tv_new_change22.setVisibility(View.VISIBLE);
                    iv_more22.setImageDrawable(ContextCompat.getDrawable(NewActivitiesActivityV3.this, R.mipmap.aov));
                    rlv_new_labelH2.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_more:
                // H M
                if (isMore) {
                    isMore = false;
                    rlv_new_labelM.setVisibility(View.GONE);
                    tv_new_change.setVisibility(View.GONE);
                    iv_more.setImageDrawable(ContextCompat.getDrawable(NewActivitiesActivityV3.this, R.mipmap.aou));
                    rlv_new_labelH.setVisibility(View.VISIBLE);
                } else {
                    isMore = true;
                    rlv_new_labelM.setVisibility(View.VISIBLE);
                    tv_new_change.setVisibility(View.VISIBLE);
                    iv_more.setImageDrawable(ContextCompat.getDrawable(NewActivitiesActivityV3.this, R.mipmap.aov));
                    rlv_new_labelH.setVisibility(View.GONE);
                }
                break;
            // Without a valid token the tap opens login; with one, the coupon state decides what
            // happens.
            case R.id.tv_coupon_click:
                if (GlobalVariable.TOKEN_VALID) {
                    // State 1 claims the coupons and state 0 opens the coupon list; any other
                    // state, or no data yet, does nothing.
                    if (newActivitiesModelV3 != null && newActivitiesModelV3.getState() == 1) {
                        //领取
                        reloadCoupon(); //领取优惠券接口
                    } else if (newActivitiesModelV3 != null && newActivitiesModelV3.getState() == 0) {
                        // 已领取
                        startActivity(new Intent(NewActivitiesActivityV3.this, CouponV3Activity.class));
                    }
                } else {
                    // 登录
                    startActivity(new Intent(NewActivitiesActivityV3.this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Selects a group in all four label lists, can scroll the product list to it, then can close a
     * grid; isM says the tap came from a grid and isC asks for the list scroll.
     */
    public void updateGroupView(int position, boolean isM, boolean isC) {
        // A position outside groupDTOS, or an empty list, leaves the selection alone; the grid
        // closing below still runs.
        if (groupDTOS != null && groupDTOS.size() > 0 && position < groupDTOS.size()) {
            selectDex = position;
            groupAdapterV3H.setNewDataPOstion(selectDex);
            groupAdapterV3M.setNewDataPOstion(selectDex);
            groupAdapterV3H2.setNewDataPOstion(selectDex);
            groupAdapterV3M2.setNewDataPOstion(selectDex);
            rlv_new_labelH.scrollToPosition(selectDex);
            rlv_new_labelH2.scrollToPosition(selectDex);
            rlv_new_labelM.scrollToPosition(selectDex);
            rlv_new_labelM2.scrollToPosition(selectDex);
            // 列表就行定位
            if (isC) {
                // Scrolls only when the section row exists, and puts it at the top; for example,
                // selecting label 2 with five sections brings section 2 to the top edge.
                if (newUserGroupDTOS != null && newUserGroupDTOS.size() > 0 && selectDex < newUserGroupDTOS.size()) {
                    mLinearLayoutManager.scrollToPositionWithOffset(selectDex, 0);// 定位到指定位置
                }
            }
        }
        // When the bar is collapsed, only the second bar's grid is closed; otherwise only the
        // first's, and only for grid taps.
        if (isTop) {
            if (isM) {
                // H2  M2
                isMore2 = false;
                rlv_new_labelM2.setVisibility(View.GONE);
                tv_new_change22.setVisibility(View.GONE);
                iv_more22.setImageDrawable(ContextCompat.getDrawable(NewActivitiesActivityV3.this, R.mipmap.aou));
                rlv_new_labelH2.setVisibility(View.VISIBLE);
            }
        } else {
            if (isM) {
                // H M
                isMore = false;
                rlv_new_labelM.setVisibility(View.GONE);
                tv_new_change.setVisibility(View.GONE);
                iv_more.setImageDrawable(ContextCompat.getDrawable(NewActivitiesActivityV3.this, R.mipmap.aou));
                rlv_new_labelH.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * @desc 领取优惠券
     */
    public void reloadCoupon() {
        // Claims the coupons; on success it reloads the page, so the button switches to its
        // claimed look.
        if (getProcessDialog() != null)
            getProcessDialog().show();
        HashMap<String, Object> map = new HashMap<String, Object>();
        HttpMoths.getIntance().startServerRequest("/user/newuser/reloadCoupon", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
                DataReturnModel<String> dataReturnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<String>>() {
                });
                // Success shows a toast and reloads; otherwise the server message is shown if
                // present, else a default failure text.
                if (dataReturnModel != null && dataReturnModel.code == 200) {
                    ToastShowImg.showText(getApplicationContext(), "领取成功", ToastShowImg.TYPE_TRUE);
                    initData();
                } else if (dataReturnModel != null && !TextUtils.isEmpty(dataReturnModel.msg)) {
                    ToastShowImg.showText(getApplicationContext(), dataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
                } else {
                    ToastShowImg.showText(getApplicationContext(), "领取失败", ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
                ToastShowImg.showText(getApplicationContext(), errorMessage, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
            }

            @Override
            public void onResponse(String response, int status, String result) {

            }
        });
    }
}
