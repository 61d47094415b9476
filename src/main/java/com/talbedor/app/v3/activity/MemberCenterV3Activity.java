/*
 * Shows a membership center screen with two tabs, PLUS and regular, whose content comes from the
 * member info endpoint and is redrawn whenever the tab changes or the screen resumes. Tab clicks
 * set memberTypeClick and call getMemberInfo. Only a successful reply copies that value into
 * memberType, fetches the PLUS coupon and free-product lists when on the PLUS tab, and calls
 * updateViewInfo, which shows or hides each section by its server flag. Two mirrored rows of
 * shortcut icons scroll the page to those sections. A floating cart button is added on each resume
 * and removed on pause, and adding a member-price product refreshes both its count badge and the
 * per-product cart counts.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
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
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.GApp;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppBarStateChangeListener;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.CircleImageView;
import com.talbedor.app.utils.CustomerServiceUtils;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.MemberCenterGoodsAdapter;
import com.talbedor.app.v3.adapter.MemberFreeGoodsAdapter;
import com.talbedor.app.v3.adapter.MemberPlusCouponAdapterV3;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.talbedor.app.v3.bean.model.MemberCenterInfoModelV3;
import com.talbedor.app.v3.bean.model.MemberPlusCouponModel;
import com.talbedor.app.v3.bean.model.MemberPlusFreeGoodsModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends BaseV3Activity, whose getProcessDialog() supplies the loading dialog that the requests
 * below show and dismiss, always behind a null check.
 */
public class MemberCenterV3Activity extends BaseV3Activity {

    /**
     * Hidden while the app bar is fully expanded and made visible once it collapses, through the
     * listener registered in onCreate.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.main_appbar)
    AppBarLayout appBarLayout;
    /**
     * tvPlus and tvRegular are the two tab labels; updateViewTabTextview swaps their colours and
     * the indicators ivPlus and ivRegular to mark whichever tab memberType holds.
     */
    @BindView(R.id.tv_plus)
    TextView tvPlus;
    @BindView(R.id.tv_regular)
    TextView tvRegular;
    @BindView(R.id.ivlogo)
    CircleImageView ivlogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_time)
    TextView tvUserTime;
    @BindView(R.id.iv_plus)
    View ivPlus;
    @BindView(R.id.iv_regular)
    View ivRegular;
    /**
     * Opens OpenMemeberActvityV3 on click; its label is chosen in updateViewInfo from
     * getIsFirst(), open for a first purchase and renew otherwise.
     */
    @BindView(R.id.tv_vip_open)
    TextView tvVipOpen;
    @BindView(R.id.rlv_free_product)
    RecyclerView rlvFreeProduct;
    @BindView(R.id.rlv_member_product)
    RecyclerView rlvMemberProduct;
    @BindView(R.id.rlv_plue_coupon)
    RecyclerView rlvPlusCoupon;
    @BindView(R.id.iv_user_member_type)
    ImageView ivUserMemberType;
    /**
     * Second row of section shortcuts. Each view ending in 2 mirrors the view of the same name
     * without the suffix: both share one click case, load the same icon in initView and have their
     * visibility set together in updateViewInfo.
     */
    @BindView(R.id.layout_day2)
    LinearLayout layoutDay2;
    @BindView(R.id.iv_day2)
    ImageView ivDay2;
    @BindView(R.id.layout_free2)
    LinearLayout layoutFree2;
    @BindView(R.id.iv_free2)
    ImageView ivFree2;
    @BindView(R.id.layout_coupon2)
    LinearLayout layoutCoupon2;
    @BindView(R.id.iv_coupon2)
    ImageView ivCoupon2;
    @BindView(R.id.layout_product2)
    LinearLayout layoutProduct2;
    @BindView(R.id.iv_product2)
    ImageView ivProduct2;
    @BindView(R.id.layout_kf2)
    LinearLayout layoutService2;
    @BindView(R.id.iv_kf2)
    ImageView ivService2;
    @BindView(R.id.layout_free_ps2)
    LinearLayout layoutFreePs2;
    @BindView(R.id.iv_free_ps2)
    ImageView ivFreePs2;
    /**
     * tvMoney1, tvMoney and tvMoney2 form one line of prefix, amount and unit, filled with the
     * saved amount for users with a validity date and with a fixed yearly estimate for everyone
     * else.
     */
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    /**
     * First row of section shortcuts; see the layouts ending in 2 for their mirrored twins.
     */
    @BindView(R.id.layout_day)
    LinearLayout layoutDay;
    @BindView(R.id.iv_day)
    ImageView ivDay;
    @BindView(R.id.layout_free)
    LinearLayout layoutFree;
    @BindView(R.id.iv_free)
    ImageView ivFree;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.layout_product)
    LinearLayout layoutProduct;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.layout_kf)
    LinearLayout layoutService;
    @BindView(R.id.iv_kf)
    ImageView ivService;
    @BindView(R.id.layout_free_ps)
    LinearLayout layoutFreePs;
    @BindView(R.id.iv_free_ps)
    ImageView ivFreePs;
    /**
     * The section containers below are the scroll targets of the shortcut rows, reached through
     * their getTop() in onViewClicked, and each is shown or hidden by its own flag in
     * updateViewInfo.
     */
    @BindView(R.id.layout_member_day)
    RelativeLayout layoutMemberDay;
    @BindView(R.id.iv_member_day)
    ImageView ivMemberDay;
    @BindView(R.id.layout_free_product)
    RelativeLayout layoutFreeProduct;
    @BindView(R.id.layout_plus_coupon)
    RelativeLayout layoutPlusCoupon;
    @BindView(R.id.layout_member_product)
    RelativeLayout layoutMemberProduct;
    @BindView(R.id.layout_member_free_coupon)
    RelativeLayout layoutMemberFreeCoupon;
    @BindView(R.id.iv_member_free_coupon)
    ImageView ivMemberFreeCoupon;
    @BindView(R.id.iv_member_service)
    ImageView ivMemberService;
    @BindView(R.id.layout_member_service)
    RelativeLayout layoutMemberService;
    /**
     * Gets a fixed image in initView, then the tab-specific background picture in updateViewInfo
     * once member data has arrived.
     */
    @BindView(R.id.iv_money_bg)
    ImageView ivMoneyBg;
    @BindView(R.id.vip_money)
    TextView vipMoney;
    /**
     * Prefix of the membership price line; updateViewInfo sets it per tab and vipMoney holds the
     * amount itself.
     */
    @BindView(R.id.tv1)
    TextView tvOpenmember1;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Each adapter is built around the list field it displays and later refreshed with setNewData
     * on that same list, so those lists are cleared and refilled in place rather than replaced
     * with new objects.
     */
    MemberCenterGoodsAdapter memberCenterGoodsAdapter;
    MemberFreeGoodsAdapter freeGoodsAdapter;
    MemberPlusCouponAdapterV3 memberPlusCouponAdapterV3;
    /**
     * Cart count badge inside the floating cart view. It is assigned in initWindow, so it stays
     * null until the first onResume has run.
     */
    TextView iv_number;
    /**
     * Content text view of the rule dialog, looked up once when materialDialogRule is first built
     * and reused on every later call.
     */
    TextView contentRule;

    /**
     * Built lazily by dialogShow on the first rule click and kept for the life of the activity.
     */
    MaterialDialog materialDialogRule;
    /**
     * Data of the last reply that had code 200 and a non-null body; null until then, which is why
     * the rule, member-day and service clicks check it first.
     */
    MemberCenterInfoModelV3 memberCenterInfoModelV3;
    /**
     * Member-price products on screen; updataCartNum writes cart counts into these same items by
     * matching their ids against spec ids.
     */
    private List<MemberCenterInfoModelV3.ProductBean> productBeanList = new ArrayList<>();
    List<MemberPlusCouponModel> couponModelList = new ArrayList<>();
    List<MemberPlusFreeGoodsModelV3> freeGoodsModelV3List = new ArrayList<>();
    /**
     * Tab whose data is on screen, 1 for PLUS and 0 for regular; getMemberInfo changes it only
     * after a successful reply, so a failed request leaves the old tab in place.
     */
    int memberType = 1;
    /**
     * Tab the user asked for, sent as the type parameter. After a failed switch it differs from
     * memberType until the next tab click or onResume brings them back in line.
     */
    int memberTypeClick = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_v3);
        // ButterKnife needs the inflated layout, so binding must follow setContentView; every
        // @BindView field is null before this line.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Pads the top view by the status bar height, since dark status bar mode draws the content
        // under it.
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // Stores the API object in the static SystemUtils.api and registers the app id with it, so
        // any code reading SystemUtils.api afterwards gets the instance created by this screen.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        SystemUtils.api.registerApp("YOUR_WECHAT_APP_ID");

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded and fully collapsed states change the toolbar; any other
                // state leaves its visibility as it already was.
                if (state == State.EXPANDED) {
                    //展开状态
                    toolbar.setVisibility(View.INVISIBLE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs after binding because it attaches adapters to the bound RecyclerViews and loads
        // images into bound ImageViews.
        initView();
    }


    public void initView() {
        // Wires the three lists to their adapters and loads the fixed shortcut icons. No request
        // is sent here, so the lists stay empty until getMemberInfo and the PLUS list calls fill
        // them.
        freeGoodsAdapter = new MemberFreeGoodsAdapter(freeGoodsModelV3List, this);
        freeGoodsAdapter.setOnItemClickListener(new MemberFreeGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MemberPlusFreeGoodsModelV3 bean) {
                // Argument order matters: drawPlusProduct takes the position first and the id
                // second, the reverse of drawPlusCoupon.
                drawPlusProduct(position, bean.getId());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvFreeProduct.setLayoutManager(layoutManager);
        rlvFreeProduct.setAdapter(freeGoodsAdapter);

        memberPlusCouponAdapterV3 = new MemberPlusCouponAdapterV3(R.layout.item_member_coupon, couponModelList);
        memberPlusCouponAdapterV3.setOnItemClickListener(new MemberPlusCouponAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(MemberPlusCouponModel bean, int position) {
                // State 1 sends a claim for the coupon at this position, and state 2 closes this
                // screen; any other state does nothing. drawPlusCoupon sets an item to state 2
                // after a successful claim.
                if (bean.getState() == 1) {
                    drawPlusCoupon(bean.getId(), position);
                } else if (bean.getState() == 2) {
                    finish();
                }
            }
        });
        // Coupons use a two-column grid, free products a horizontal list and member products a
        // three-column grid.
        rlvPlusCoupon.setLayoutManager(new GridLayoutManager(this, 2));
        rlvPlusCoupon.setAdapter(memberPlusCouponAdapterV3);

        memberCenterGoodsAdapter = new MemberCenterGoodsAdapter(productBeanList, this);
        memberCenterGoodsAdapter.setOnItemClickListener(new MemberCenterGoodsAdapter.OnItemClickListener() {
            // The add button sends one unit of this product to the cart, with its id used as the
            // spec id; see addCart.
            @Override
            public void onItemClickAdd(View view, int position, MemberCenterInfoModelV3.ProductBean bean) {
                //加入购物车
                addCart(bean);
            }

            @Override
            public void onItemClick(View view, int position, MemberCenterInfoModelV3.ProductBean bean) {
                // Opens the detail page with the product id and an int extra productbrowse of 8.
                Intent intent = new Intent(MemberCenterV3Activity.this, GoodsDetailsActivityV3.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("productbrowse", 8);
                startActivity(intent);
            }
        });
        rlvMemberProduct.setLayoutManager(new GridLayoutManager(this, 3));
        rlvMemberProduct.setAdapter(memberCenterGoodsAdapter);

        // runOnUiThread runs the block at once when called on the main thread, as it is here from
        // onCreate. Both shortcut rows load the same image per entry, for example ivFree and
        // ivFree2, so the two rows look alike; ivMoneyBg is replaced later in updateViewInfo.
        runOnUiThread(() -> {
            Glide.with(GApp.getAppContext())
                    .load("https://pic-cdn.example/mall/b5314693-9faa-422e-953f-91384f9ba490.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivFree);
            Glide.with(GApp.getAppContext())
                    .load("https://pic-cdn.example/mall/618e91e9-d150-4b9f-b0de-369603676d4c.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivCoupon);
            Glide.with(GApp.getAppContext())
                    .load("https://pic-cdn.example/mall/68a38c1d-22aa-4f01-9322-5a5094430274.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivProduct);
            Glide.with(GApp.getAppContext())
                    .load("https://pic-cdn.example/mall/6b871739-d0c0-44a0-90c8-ba2ca7acaa9e.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivDay);
            Glide.with(GApp.getAppContext())
                    .load("https://pic-cdn.example/mall/a594baf4-1757-4e16-aadd-39a422b2a85e.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivFreePs);
            Glide.with(GApp.getAppContext())
                    .load("https://pic-cdn.example/mall/69f908dd-0e63-4f1f-b362-3d4643233f1b.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivService);
            Glide.with(GApp.getAppContext())
                    .load("https://pic-cdn.example/mall/864e2f43-ed76-412e-bcef-c993becef19c.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivMoneyBg);
            Glide.with(GApp.getAppContext())
                    .load("https://pic-cdn.example/mall/b5314693-9faa-422e-953f-91384f9ba490.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivFree2);
            Glide.with(GApp.getAppContext())
                    .load("https://pic-cdn.example/mall/618e91e9-d150-4b9f-b0de-369603676d4c.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivCoupon2);
            Glide.with(GApp.getAppContext())
                    .load("https://pic-cdn.example/mall/68a38c1d-22aa-4f01-9322-5a5094430274.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivProduct2);
            Glide.with(GApp.getAppContext())
                    .load("https://pic-cdn.example/mall/6b871739-d0c0-44a0-90c8-ba2ca7acaa9e.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivDay2);
            Glide.with(GApp.getAppContext())
                    .load("https://pic-cdn.example/mall/a594baf4-1757-4e16-aadd-39a422b2a85e.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivFreePs2);
            Glide.with(GApp.getAppContext())
                    .load("https://pic-cdn.example/mall/69f908dd-0e63-4f1f-b362-3d4643233f1b.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivService2);
        });

    }


    /**
     * ButterKnife routes every id listed in this annotation here; an id added to the switch must
     * also be added to the annotation, or its case never runs.
     */
    @OnClick({R.id.ivBack, R.id.tv_plus, R.id.tv_regular, R.id.tv_vip_open, R.id.tv_rule, R.id.layout_day, R.id.layout_free, R.id.layout_coupon, R.id.layout_product, R.id.layout_kf, R.id.layout_free_ps, R.id.layout_day2, R.id.layout_free2, R.id.layout_coupon2, R.id.layout_product2, R.id.layout_kf2, R.id.layout_free_ps2, R.id.layout_member_day, R.id.layout_member_free_coupon, R.id.layout_member_product_more, R.id.layout_member_service, R.id.layout_plus_coupon, R.id.layout_free_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // A tab tap reloads only when it differs from memberType. memberTypeClick is set
            // either way, which also restores it after a failed switch: with memberType 1 and
            // memberTypeClick left at 0, tapping PLUS sets it back to 1 without a request.
            case R.id.tv_plus:
                memberTypeClick = 1;
                if (memberType == 0) {
                    getMemberInfo();
                }
                break;
            case R.id.tv_regular:
                memberTypeClick = 0;
                if (memberType == 1) {
                    getMemberInfo();
                }
                break;
            // Passes memberType, the tab on screen, not memberTypeClick, so a pending or failed
            // switch does not change what the next screen receives.
            case R.id.tv_vip_open:
                Intent intent = new Intent(this, OpenMemeberActvityV3.class);
                intent.putExtra("memberType", memberType);
                startActivity(intent);
                break;
            // The rule text comes from the last loaded member info; before any successful load the
            // tap does nothing.
            case R.id.tv_rule:
                if (memberCenterInfoModelV3 != null) {
                    dialogShow(memberCenterInfoModelV3.getRule());
                }
                break;

            // Collapsing the app bar first lets the scroll view move the section upward. getTop()
            // is measured from the section's parent, so the target equals the scroll offset only
            // while the sections sit directly inside the scrolled content.
            case R.id.layout_day:
            case R.id.layout_day2:
                appBarLayout.setExpanded(false);
                nestedScrollView.smoothScrollTo(0, layoutMemberDay.getTop());
                break;
            case R.id.layout_free:
            case R.id.layout_free2:
                appBarLayout.setExpanded(false);
                nestedScrollView.smoothScrollTo(0, layoutFreeProduct.getTop());
                break;
            case R.id.layout_coupon:
            case R.id.layout_coupon2:
                appBarLayout.setExpanded(false);
                nestedScrollView.smoothScrollTo(0, layoutPlusCoupon.getTop());
                break;
            case R.id.layout_product:
            case R.id.layout_product2:
                appBarLayout.setExpanded(false);
                nestedScrollView.smoothScrollTo(0, layoutMemberProduct.getTop());
                break;
            case R.id.layout_kf:
            case R.id.layout_kf2:
                appBarLayout.setExpanded(false);
                nestedScrollView.smoothScrollTo(0, layoutMemberService.getTop());
                break;
            case R.id.layout_free_ps:
            case R.id.layout_free_ps2:
                appBarLayout.setExpanded(false);
                nestedScrollView.smoothScrollTo(0, layoutMemberFreeCoupon.getTop());
                break;
            case R.id.layout_member_day:
                //跳转到会员日商品列表
                if (memberCenterInfoModelV3 != null) {
                    // Builds a HomeDataItem from -1 and the member-day jump type and params, then
                    // lets AppDataTypeJumpUtils pick the destination from them.
                    AppDataTypeJumpUtils.handleHomeDataJump(this, new HomeDataItem(-1, memberCenterInfoModelV3.getMemberDayJumpType(), memberCenterInfoModelV3.getMemberDayParams()));
                }
                break;
            case R.id.layout_member_free_coupon:
                //优惠券列表
                startActivity(new Intent(this, CouponV3Activity.class));
                break;
            case R.id.layout_member_service:
                //跳转到会员专属客服
                if (GlobalVariable.TOKEN_VALID) {
                    if (memberCenterInfoModelV3 != null) {
                        CustomerServiceUtils.goToCustomerService(this, SpUtil.getString(this, "user_logo"), SpUtil.getString(this, "user_name"), SpUtil.getString(this, "user_tel"), "");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.layout_member_product_more:
                // Like the open-membership button, passes the tab on screen rather than the
                // requested one.
                Intent intentMore = new Intent(this, MemberProductActivityV3.class);
                intentMore.putExtra("memberType", memberType);
                startActivity(intentMore);
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // attach in onStart and remove in onPause bracket the floating cart view; initWindow adds
        // it again on every onResume, after the remove of the previous pause.
        FloatingView.get().attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the floating cart and re-fetches its count each time the screen comes back, so
        // changes made on other screens show up.
        initWindow();
        // Drops any tab request that never succeeded, so returning to the screen reloads the tab
        // already on display.
        memberTypeClick = memberType;
        getMemberInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FloatingView.get().remove();
    }


    /**
     * 获取会员数据信息
     */
    public void getMemberInfo() {
        // On the success path with data the dialog stays open until updateViewInfo has finished
        // drawing; every other outcome dismisses it in the callbacks below.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        // la and lo are the stored coordinates passed as strings; type is memberTypeClick as a
        // string, for example "1" for the PLUS tab.
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");
        paramsMap.put("la", latitude);
        paramsMap.put("lo", longitude);
        paramsMap.put("type", "" + memberTypeClick);

        HttpMoths.getIntance().startServerRequest("/user/personal/new/member/show", paramsMap)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String body) {
                        DataReturnModel<MemberCenterInfoModelV3> model = JSON.parseObject(body, new TypeReference<DataReturnModel<MemberCenterInfoModelV3>>() {
                        });
                        // Only code 200 with non-null data counts as success. A non-200 reply
                        // toasts the server msg, or a default text when msg is empty, while a null
                        // parse result only dismisses the dialog without any message.
                        if (model != null && model.getCode() == 200) {
                            memberCenterInfoModelV3 = model.data;
                            if (memberCenterInfoModelV3 != null) {
                                // memberType switches here, before the list requests and
                                // updateViewInfo, because all of them read it to decide what to
                                // load and show.
                                memberType = memberTypeClick;
                                // The coupon and free-product lists are requested only for PLUS;
                                // on the regular tab they keep their old contents, but
                                // updateViewInfo hides their sections.
                                if (memberType == 1) {
                                    getPlusCouponList();
                                    getPlusFreeProductList();
                                }
                                updateViewInfo();
                            } else {
                                if (getProcessDialog() != null) {
                                    getProcessDialog().dismiss();
                                }
                                ToastShowImg.showText(MemberCenterV3Activity.this, "数据加载失败，请稍后再试！", ToastShowImg.TYPE_KULIAN);
                            }
                        } else {
                            if (getProcessDialog() != null) {
                                getProcessDialog().dismiss();
                            }
                            if (model != null) {
                                String content = "暂无数据~";
                                if (!TextUtils.isEmpty(model.msg)) {
                                    content = model.msg;
                                }
                                ToastShowImg.showText(MemberCenterV3Activity.this, content, ToastShowImg.TYPE_KULIAN);
                            }
                        }
                    }

                    // Network errors and failures only close the dialog; memberType and the screen
                    // keep their previous state and no message is shown.
                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String errorBody) {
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
     * 更新UI信息
     */
    public void updateViewInfo() {
        // Reads memberCenterInfoModelV3 and memberType, both set by getMemberInfo just before this
        // call; posting to the UI thread keeps the view updates on the main thread whichever
        // thread runs the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // PLUS uses getPic() for the money background and regular uses
                // getMemberBackgroundPic().
                if (memberType == 1) {
                    Glide.with(GApp.getAppContext())
                            .load(memberCenterInfoModelV3.getPic())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivMoneyBg);
                } else {
                    Glide.with(GApp.getAppContext())
                            .load(memberCenterInfoModelV3.getMemberBackgroundPic())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivMoneyBg);
                }
                // Tab styling follows memberType, so it only changes once the new tab's data has
                // arrived.
                updateViewTabTextview();
                // A non-empty invalid time marks a user with a membership date, who sees avatar,
                // name, expiry and saved amount. Otherwise the user block is hidden and a fixed
                // estimate shows instead: 2500 per year on the PLUS tab and 1500 on the regular
                // tab.
                if (!TextUtils.isEmpty(memberCenterInfoModelV3.getInvalidTime())) {
                    tvUserName.setText(memberCenterInfoModelV3.getUsername());
                    tvMoney1.setText("已为您节省");
                    tvMoney2.setText("元");
                    // The saved amount is turned into a string and formatted by
                    // SystemUtils.getPrice before display.
                    tvMoney.setText(SystemUtils.getPrice("" + memberCenterInfoModelV3.getDiscountMoney()));//节省金额

                    // The expiry text and the badge image in ivUserMemberType both differ by tab.
                    if (memberType == 1) {
                        tvUserTime.setText("当前PLUS会员有效期至" + memberCenterInfoModelV3.getInvalidTime());
                        Glide.with(GApp.getAppContext())
                                .load("https://pic-cdn.example/mall/4007703d-a2d7-43de-897d-4c50d7cfa192.png")
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivUserMemberType);
                    } else {
                        tvUserTime.setText("当前普通会员有效期至" + memberCenterInfoModelV3.getInvalidTime());
                        Glide.with(GApp.getAppContext())
                                .load("https://pic-cdn.example/mall/2a93d7f0-2e08-4d8b-8592-af18116e7828.png")
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivUserMemberType);
                    }

                    // Falls back to bg_load1 when the avatar fails to load.
                    Glide.with(GApp.getAppContext())
                            .load(memberCenterInfoModelV3.getHeadimgurl())
                            .error(R.mipmap.bg_load1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivlogo);

                    ivlogo.setVisibility(View.VISIBLE);
                    ivUserMemberType.setVisibility(View.VISIBLE);
                    tvUserTime.setVisibility(View.VISIBLE);
                    tvUserName.setVisibility(View.VISIBLE);
                } else {
                    ivlogo.setVisibility(View.GONE);
                    ivUserMemberType.setVisibility(View.GONE);
                    tvUserTime.setVisibility(View.GONE);
                    tvUserName.setVisibility(View.GONE);
                    tvMoney1.setText(memberType == 1 ? "PLUS会员预计可省" : "同城会员预计可省");
                    tvMoney2.setText("元/年");
                    tvMoney.setText(memberType == 1 ? "2500" : "1500");
                }

                // Each section below follows one pattern: a flag equal to 1 shows the section and
                // both of its shortcut entries, and any other value hides all three, so a visible
                // shortcut always has a visible target.
                if (memberCenterInfoModelV3.getIsMemberOpen() == 1) {
                    Glide.with(GApp.getAppContext())
                            .load(memberCenterInfoModelV3.getMemberDayBackgroundPic())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivMemberDay);
                    layoutDay.setVisibility(View.VISIBLE);
                    layoutDay2.setVisibility(View.VISIBLE);
                    layoutMemberDay.setVisibility(View.VISIBLE);
                } else {
                    layoutDay.setVisibility(View.GONE);
                    layoutDay2.setVisibility(View.GONE);
                    layoutMemberDay.setVisibility(View.GONE);
                }
                if (memberCenterInfoModelV3.getIsCustomerServiceOpen() == 1) {
                    Glide.with(GApp.getAppContext())
                            .load(memberCenterInfoModelV3.getServiceBackgroundPic())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivMemberService);
                    layoutService.setVisibility(View.VISIBLE);
                    layoutService2.setVisibility(View.VISIBLE);
                    layoutMemberService.setVisibility(View.VISIBLE);
                } else {
                    layoutService.setVisibility(View.GONE);
                    layoutService2.setVisibility(View.GONE);
                    layoutMemberService.setVisibility(View.GONE);
                }
                // The coupon section needs both the PLUS tab and its flag; on the regular tab it
                // is hidden whatever the flag says.
                if (memberType == 1) {
                    if (memberCenterInfoModelV3.getIsPlusMemberCouponOpen() == 1) {
                        layoutPlusCoupon.setVisibility(View.VISIBLE);
                        layoutCoupon.setVisibility(View.VISIBLE);
                        layoutCoupon2.setVisibility(View.VISIBLE);
                    } else {
                        layoutPlusCoupon.setVisibility(View.GONE);
                        layoutCoupon.setVisibility(View.GONE);
                        layoutCoupon2.setVisibility(View.GONE);
                    }
                } else {
                    layoutPlusCoupon.setVisibility(View.GONE);
                    layoutCoupon.setVisibility(View.GONE);
                    layoutCoupon2.setVisibility(View.GONE);
                }
                // Same rule as the coupon section: free products appear only on the PLUS tab with
                // their flag set to 1.
                if (memberType == 1) {
                    if (memberCenterInfoModelV3.getIsFreeproductOpen() == 1) {
                        layoutFreeProduct.setVisibility(View.VISIBLE);
                        layoutFree.setVisibility(View.VISIBLE);
                        layoutFree2.setVisibility(View.VISIBLE);
                    } else {
                        layoutFreeProduct.setVisibility(View.GONE);
                        layoutFree.setVisibility(View.GONE);
                        layoutFree2.setVisibility(View.GONE);
                    }
                } else {
                    layoutFreeProduct.setVisibility(View.GONE);
                    layoutFree.setVisibility(View.GONE);
                    layoutFree2.setVisibility(View.GONE);
                }
                // The product grid is refilled only when its flag is on, and a null product list
                // empties it. With the flag off, productBeanList keeps its previous items while
                // hidden, and updataCartNum still writes into them.
                if (memberCenterInfoModelV3.getIsMemberPriceOpen() == 1) {
                    productBeanList.clear();
                    if (memberCenterInfoModelV3.getMproductList() != null) {
                        productBeanList.addAll(memberCenterInfoModelV3.getMproductList());
                    }
                    memberCenterGoodsAdapter.setNewData(productBeanList);
                    layoutMemberProduct.setVisibility(View.VISIBLE);
                    layoutProduct.setVisibility(View.VISIBLE);
                    layoutProduct2.setVisibility(View.VISIBLE);
                } else {
                    layoutMemberProduct.setVisibility(View.GONE);
                    layoutProduct.setVisibility(View.GONE);
                    layoutProduct2.setVisibility(View.GONE);
                }
                if (memberCenterInfoModelV3.getIsFreeCoupenOpen() == 1) {
                    Glide.with(GApp.getAppContext())
                            .load(memberCenterInfoModelV3.getCouponBackgroundPic())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivMemberFreeCoupon);
                    layoutMemberFreeCoupon.setVisibility(View.VISIBLE);
                    layoutFreePs.setVisibility(View.VISIBLE);
                    layoutFreePs2.setVisibility(View.VISIBLE);
                } else {
                    layoutFreePs.setVisibility(View.GONE);
                    layoutFreePs2.setVisibility(View.GONE);
                    layoutMemberFreeCoupon.setVisibility(View.GONE);
                }
                // The price prefix follows the tab; vipMoney below holds the amount.
                tvOpenmember1.setText(memberType == 1 ? "PLUS会员：￥" : "普通会员：￥");
                // getIsFirst() equal to 1 shows the open label, any other value the renew label.
                if (memberCenterInfoModelV3.getIsFirst() == 1) {
                    tvVipOpen.setText("立即开通");
                } else {
                    tvVipOpen.setText("立即续费");
                }
                // stripTrailingZeros drops fractional zeros and toPlainString avoids exponent
                // form, so 99.00 shows as 99 and 100 shows as 100 rather than 1E+2.
                vipMoney.setText(new BigDecimal(memberCenterInfoModelV3.getMoney()).stripTrailingZeros().toPlainString());
                // Dismissed last, after every view is filled, closing the dialog getMemberInfo
                // opened.
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }


    /**
     * plus 切换标题样式
     */
    public void updateViewTabTextview() {
        // memberType 0 highlights the regular tab and any other value highlights PLUS. The other
        // indicator is made INVISIBLE rather than GONE, so the tab row keeps its layout.
        if (memberType == 0) {
            ivRegular.setVisibility(View.VISIBLE);
            ivPlus.setVisibility(View.INVISIBLE);
            tvRegular.setTextColor(ContextCompat.getColor(this, R.color.color_f5e2b2));
            tvPlus.setTextColor(ContextCompat.getColor(this, R.color.color_988568));
        } else {
            ivPlus.setVisibility(View.VISIBLE);
            ivRegular.setVisibility(View.INVISIBLE);
            tvPlus.setTextColor(ContextCompat.getColor(this, R.color.color_f5e2b2));
            tvRegular.setTextColor(ContextCompat.getColor(this, R.color.color_988568));
        }
    }

    /**
     * 说明弹窗
     */
    public void dialogShow(String content) {
        // Builds the dialog once, caching its content view in contentRule for later calls; the
        // dismiss button closes that same instance.
        if (materialDialogRule == null) {
            materialDialogRule = new MaterialDialog.Builder(this)
                    .customView(R.layout.integra_dialog_layout, false)
                    .build();
            TextView btnDismiss = (TextView) materialDialogRule.getView().findViewById(R.id.btn_dismiss);
            contentRule = (TextView) materialDialogRule.getView().findViewById(R.id.tv_content);
            btnDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialogRule.dismiss();
                }
            });
        }
        if (materialDialogRule == null) {
            return;
        }
        // While the dialog is showing, a new call neither changes the text nor reopens it. Empty
        // or null content shows a placeholder text instead.
        if (!materialDialogRule.isShowing()) {
            if (!TextUtils.isEmpty(content)) {
                contentRule.setText(content);
            } else {
                contentRule.setText("暂无内容");
            }
            materialDialogRule.show();
        }

    }


    /**
     * 购物车
     */
    public void initWindow() {
        // Adds the floating cart with the floatwindow layout; this runs on every onResume,
        // following the remove() done in onPause.
        FloatingView.get().customView(R.layout.floatwindow).add();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // Margins are in pixels: 13 on the left and 300 at the bottom, with top and right left at
        // the new params' default of 0; the gravity pins the view to the bottom right.
        layoutParams.setMargins(13, layoutParams.topMargin, layoutParams.rightMargin, 300);
        FloatingView.get().layoutParams(layoutParams);
        // Looked up from the floating view just added, so this must come after add(); addCount
        // later writes into the same badge.
        iv_number = (TextView) FloatingView.get().getView().findViewById(R.id.iv_number);
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Fetches the cart count with no parameters; non-null data shows it on the badge and null
        // data hides the badge.
        HttpMoths.getIntance().startServerRequest("/user/cart/count", paramsMap)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String body) {
                        DataReturnModel<String> model = JSON.parseObject(body, new TypeReference<DataReturnModel<String>>() {
                        });
                        if (model.data != null) {
                            iv_number.setVisibility(View.VISIBLE);
                            iv_number.setText(model.data + "");
                        } else {
                            iv_number.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFailed(String errorBody) {

                    }

                    @Override
                    public void onResponse(String body, int code, String msg) {

                    }
                });
        // Clicking the floating cart opens the cart when the login token is valid and the login
        // screen otherwise.
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView v) {
            }

            @Override
            public void onClick(FloatingMagnetView view) {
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

    /*
     * 购物车数量
     */
    public void addCount() {
        // Refreshes the badge text after an add. Unlike initWindow it never hides the badge, and
        // it keeps the current text when the reply has no data.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", paramsMap)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String body) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        DataReturnModel<String> model = JSON.parseObject(body, new TypeReference<DataReturnModel<String>>() {
                        });
                        if (iv_number != null) {
                            if (model != null && model.data != null) {
                                iv_number.setText(model.data + "");
                            }
                        } else {
                            iv_number.setText("");
                        }
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String errorBody) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String body, int code, String msg) {

                    }
                });
    }

    /*
     * 加入购物车
     */
    public void addCart(MemberCenterInfoModelV3.ProductBean bean) {
        // Sends one unit with the product's id as specId and addType 5. The outcome is judged in
        // onResponse by its code; onSuccess does nothing for this request.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("count", 1);
        paramsMap.put("specId", bean.getId());
        paramsMap.put("addType", 5);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", paramsMap).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String body) {

            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String errorBody) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // Failures toast the error body as received from the request layer.
                ToastShowImg.showText(getApplicationContext(), errorBody, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // On 200 it toasts, posts a CartMessage on the default EventBus for other
                // subscribers, then refreshes the badge and the per-product counts, so each
                // successful add is followed by two more requests.
                if (code == 200) {
                    ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                    EventBus.getDefault().post(new CartMessage());
                    addCount();
                    updataCartNum();
                } else {
                    // Any other code shows the server msg as the toast text.
                    ToastShowImg.showText(getApplicationContext(), msg, ToastShowImg.TYPE_KULIAN);
                }

            }
        });
    }

    /**
     * 更新商品的购物车数量
     */
    public void updataCartNum() {
        // Fetches cart counts per spec and copies each into the product with the same id,
        // comparing getId() with getProductSpecId() using ==. Products missing from a non-empty
        // reply keep their old count, and an empty reply sets every product to 0. For example,
        // with products 7 and 9 and a reply holding only spec 7 with 3, product 7 gets 3 and
        // product 9 keeps its value.
        HashMap<String, Object> paramsMap = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", paramsMap)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String body) {
                        // Parsed with Gson into ShoppingCartNumModelV3, unlike the fastjson
                        // TypeReference parsing used by the other requests; only code 200 changes
                        // anything.
                        ShoppingCartNumModelV3 shoppingCartNumModel = new Gson().fromJson(body, ShoppingCartNumModelV3.class);
                        if (shoppingCartNumModel.getCode() == 200) {
                            if (shoppingCartNumModel.getData().size() > 0) {
                                for (int i = 0; i < productBeanList.size(); i++) {
                                    for (int j = 0; j < shoppingCartNumModel.getData().size(); j++) {
                                        if (productBeanList.get(i).getId() == shoppingCartNumModel.getData().get(j).getProductSpecId()) {
                                            productBeanList.get(i).setCartNum(shoppingCartNumModel.getData().get(j).getCartNum());
                                            memberCenterGoodsAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < productBeanList.size(); i++) {
                                    productBeanList.get(i).setCartNum(0);
                                    memberCenterGoodsAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFailed(String errorBody) {

                    }

                    @Override
                    public void onResponse(String body, int code, String msg) {

                    }
                });
    }

    /**
     * 领取plus优惠券
     */
    public void drawPlusCoupon(int id, int position) {
        // Claims a coupon by id. On code 200 only the local item at position is set to state 2,
        // without reloading the list, so the next click on that item takes the state 2 branch in
        // initView.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        HttpMoths.getIntance().startServerRequest("/user/personal/member/activity/coupon/draw", paramsMap)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String body) {
                        DataReturnModel<String> model = JSON.parseObject(body, new TypeReference<DataReturnModel<String>>() {
                        });
                        if (model != null && model.code == 200) {
                            // position is the index at click time; the size check only prevents an
                            // out-of-range index if the list was reloaded shorter while the claim
                            // was in flight.
                            if (couponModelList != null && couponModelList.size() > position) {
                                couponModelList.get(position).setState(2);
                                memberPlusCouponAdapterV3.setNewData(couponModelList);
                            }
                        } else {
                            // A failed claim toasts the server msg, or a default text when msg is
                            // missing or empty; the coupon keeps its state.
                            if (model != null && !TextUtils.isEmpty(model.msg)) {
                                ToastShowImg.showText(MemberCenterV3Activity.this.getApplicationContext(), model.msg, ToastShowImg.TYPE_KULIAN);
                            } else {
                                ToastShowImg.showText(MemberCenterV3Activity.this.getApplicationContext(), "领取失败", ToastShowImg.TYPE_KULIAN);
                            }
                        }
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFailed(String errorBody) {

                    }

                    @Override
                    public void onResponse(String body, int code, String msg) {

                    }
                });
    }

    /**
     * 领取plus免费商品
     */
    public void drawPlusProduct(int position, int id) {
        // Claims a free product by id; on code 200 it reloads the whole free-product list, so the
        // new states come from the server rather than being set locally as drawPlusCoupon does.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        HttpMoths.getIntance().startServerRequest("/user/personal/member/free/product/draw", paramsMap)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String body) {
                        DataReturnModel<String> model = JSON.parseObject(body, new TypeReference<DataReturnModel<String>>() {
                        });
                        if (model != null && model.code == 200) {
                            getPlusFreeProductList();
                        } else {
                            // On failure the list is left as is and the server msg, or a default
                            // text, is toasted.
                            if (model != null && !TextUtils.isEmpty(model.msg)) {
                                ToastShowImg.showText(MemberCenterV3Activity.this.getApplicationContext(), model.msg, ToastShowImg.TYPE_KULIAN);
                            } else {
                                ToastShowImg.showText(MemberCenterV3Activity.this.getApplicationContext(), "领取失败", ToastShowImg.TYPE_KULIAN);
                            }
                        }
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFailed(String errorBody) {

                    }

                    @Override
                    public void onResponse(String body, int code, String msg) {

                    }
                });
    }

    /**
     * 获取plus专属优惠券
     */
    public void getPlusCouponList() {
        // Called from getMemberInfo only for PLUS. It shows the loading dialog again and dismisses
        // it on every outcome, independently of updateViewInfo, which also dismisses it.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // Requested by path alone with no parameter map, unlike the member info request.
        HttpMoths.getIntance().startServerRequests("/user/personal/member/activity/coupon/list")
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String body) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        DataReturnModel<List<MemberPlusCouponModel>> model = JSON.parseObject(body, new TypeReference<DataReturnModel<List<MemberPlusCouponModel>>>() {
                        });
                        // On code 200 the list is cleared and refilled in place, so a null data
                        // field empties it; any other code leaves the previous coupons on screen.
                        if (model != null && model.code == 200) {
                            couponModelList.clear();
                            List<MemberPlusCouponModel> productList = model.data;
                            if (productList != null) {
                                couponModelList.addAll(productList);
                            }
                            memberPlusCouponAdapterV3.setNewData(couponModelList);
                        }

                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String errorBody) {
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
     * 获取plus免费商品
     */
    public void getPlusFreeProductList() {
        // Called from getMemberInfo for PLUS and again after a successful free-product claim; it
        // shows and dismisses the loading dialog on its own.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");
        // The coordinates go into the query string as stored strings, unlike getMemberInfo, which
        // passes them in the params map.
        HttpMoths.getIntance().startServerRequests("/user/personal/member/free/product/list" + "?la=" + latitude + "&lo=" + longitude)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String body) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        DataReturnModel<List<MemberPlusFreeGoodsModelV3>> model = JSON.parseObject(body, new TypeReference<DataReturnModel<List<MemberPlusFreeGoodsModelV3>>>() {
                        });
                        // Same refill rule as the coupon list: code 200 clears and refills in
                        // place, a null data field leaves it empty, and other codes keep the old
                        // items.
                        if (model != null && model.code == 200) {
                            freeGoodsModelV3List.clear();
                            List<MemberPlusFreeGoodsModelV3> productList = model.data;
                            if (productList != null) {
                                freeGoodsModelV3List.addAll(productList);
                            }
                            freeGoodsAdapter.setNewData(freeGoodsModelV3List);
                        }
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String errorBody) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String body, int code, String msg) {

                    }
                });
    }
}
