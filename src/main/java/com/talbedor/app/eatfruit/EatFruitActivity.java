/*
 * Builds the monthly fruit activity screen: it requests pages of activity products (nine per page,
 * sent with the current longitude and latitude), appends them to one shared list, and fills the
 * header, the member or non-member section and an optional popup only when page 1 arrives. For
 * members, a second request loads the top-up packages, and a separate request fills the
 * recommended product grid once. Paging is driven by the scroll listener through the shared fields
 * page, loading and scrollFlag. A location result or a PayEvent resets these fields and reloads
 * from page 1. Cart additions post a GoodsCarNum event that this same activity receives to update
 * its cart badge.
 */
package com.talbedor.app.eatfruit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.google.gson.Gson;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.eatfruit.adapter.ComeOnPackageAdapter;
import com.talbedor.app.eatfruit.adapter.MemeberProductAdapter;
import com.talbedor.app.eatfruit.adapter.RecommendProductAdapter;
import com.talbedor.app.fitsystemwindow.MyGridView;
import com.talbedor.app.fragmentitem.GoodsItemActivity;
import com.talbedor.app.fruit.FruitHomeActivity;
import com.talbedor.app.intentpage.PayMonthlyActicity;
import com.talbedor.app.intentpage.ShopCartsActivity;
import com.talbedor.app.newrecharge.PayEvent;
import com.talbedor.app.newsearch.GoodsCarNum;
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
 * 包月吃水果活动页面
 */
public class EatFruitActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView titleTv, launchTv, moreTv, tvEndTime, tvRemake, numTv, textView7, originalPriceTv, nowPriceTv, buyNum, goodsNum;
    private ImageView tvActiveBg, inviteImg, ivGoBack;
    private ScrollView scrollView;
    /**
     * mememberPackageLayout is bound to R.id.memeberPackage and is shown or hidden together with
     * the member layout, depending on the membership flag in the page-1 response.
     */
    private LinearLayout noMememberLayout, mememberLayout, mememberPackageLayout, layfruit, launchLayout, selectShop;
    private RelativeLayout goodLayout;

    private GridView productGridView, memeberProductGridView;
    private MyGridView comeOnPackageGridView; //加油包
    private MemeberProductAdapter memeberProductAdapter;    //活动商品适配器
    private ComeOnPackageAdapter comeOnPackageAdapter;  //加油包适配器

    /**
     * Each successful page response replaces this field, so the click handlers below read the
     * membership state and member id of the most recent response, not only the first one.
     */
    private EatFruitBean.DataBean dataBean;
    /**
     * page is the 1-based page the next request asks for, and max is sent as the page size. flag
     * counts taps on the top-up toggle, starting at 1, so an even value means the list is expanded
     * and an odd value means it is collapsed.
     */
    private int page = 1, max = 9, flag = 1;    //flag判断是否点击伸展加油包布局，默认不伸展。
    /**
     * launchFlag is handed to each new ComeOnPackageAdapter. scrollFlag turns false once an empty
     * page comes back, which stops paging. loading is true while a product-page request is in
     * flight, so scroll events cannot start a second one.
     */
    private boolean launchFlag = false, scrollFlag = true, loading = false;  //加油包展开标志、上拉加载更多标志
    /**
     * Every loaded page is appended here, and both reset paths clear it. memeberProductAdapter was
     * built over this list, and each append is followed by notifyDataSetChanged.
     */
    private List<EatFruitBean.DataBean.ProductListBean> productList = new ArrayList<>();
    /**
     * lo and la start from the DataInfo values and are sent as addressLot and addressLat.
     * onActivityResult can replace them, which restarts paging.
     */
    private String lo = DataInfo.LO; //经度
    private String la = DataInfo.LA; //纬度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: EventBus is registered before any cart request can post GoodsCarNum,
        // and initView must run before getViewData because the success callback uses the adapter
        // and views that initView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eat_fruit);
        EventBus.getDefault().register(this);
        titleTv = findViewById(R.id.titleTv);
        setBaseTitle("包月吃水果", titleTv, (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));
        initView();
        getViewData();
        getRecommendProductList();
    }

    @Override
    public void initLayout() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so the bus stops delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * View.setOnScrollChangeListener, used below, only exists from API level 23, so this
     * annotation silences the lint check for that call.
     */
    @SuppressLint("NewApi")
    private void initView() {
        ivBack = findViewById(R.id.ivBack); //返回箭头
        launchTv = findViewById(R.id.launchTv);
        tvActiveBg = findViewById(R.id.tvActiveBg);//顶部照片
        scrollView = findViewById(R.id.scrollView);
        moreTv = findViewById(R.id.moreTv);//加载更多
        noMememberLayout = findViewById(R.id.noMememberLayout);
        mememberLayout = findViewById(R.id.mememberLayout);
        tvEndTime = findViewById(R.id.tvEndTime);//包月吃水果,包月期限
        tvRemake = findViewById(R.id.tvRemake);//包月吃水果，游客点击”玩法说明“后的详细说明
        inviteImg = findViewById(R.id.inviteImg);//顶部非会员时出现照片的位置
        inviteImg.setOnClickListener(this);

        comeOnPackageGridView = findViewById(R.id.comeOnPackageGridView);//加油包列表
        launchLayout = findViewById(R.id.launchLayout);

        productGridView = findViewById(R.id.productGridView);//活动商品列表

        memeberProductGridView = findViewById(R.id.memeberProductGridView);//推荐列表的界面，商品
        selectShop = findViewById(R.id.selectShop);
        textView7 = findViewById(R.id.textView7);//最近店铺
        goodLayout = findViewById(R.id.goodLayout);//顶部购物车
        goodLayout.setOnClickListener(this);
        ivGoBack = findViewById(R.id.ivGoBack);
        originalPriceTv = findViewById(R.id.originalPriceTv);//原有会员的价格
        nowPriceTv = findViewById(R.id.nowPriceTv);//顶部现在会员的价格
        buyNum = findViewById(R.id.buyNum);//已经有多少人购买
        mememberPackageLayout = findViewById(R.id.memeberPackage);
        goodsNum = findViewById(R.id.goodsNum);//顶部商品的数量
        numTv = findViewById(R.id.numTv);//包月剩余次数
        layfruit = findViewById(R.id.layfruit);
        layfruit.setOnClickListener(this);

        // The adapter is created once, over the shared productList. Later pages only add to that
        // list and never build a new adapter.
        memeberProductAdapter = new MemeberProductAdapter(getApplicationContext(), productList);
        productGridView.setAdapter(memeberProductAdapter);

        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //上拉加载更多商品
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滚动超过600时加载下一页
                if (scrollY > 600 && scrollFlag && !loading) {
                    // loading is set before page is increased, so the burst of scroll events that
                    // arrives during one request cannot skip pages.
                    loading = true;
                    page++;
                    getViewData();
                }
            }
        });

        //详细点击包月吃水果的玩法说明
        tvRemake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dataBean stays null until the first response, so taps before then, or when the
                // rule text is empty, do nothing.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getActivityRule())) {
                    LayoutInflater factory = LayoutInflater.from(EatFruitActivity.this);
                    final View view = factory.inflate(R.layout.laycart_rule, null);
                    TextView tvClosed = view.findViewById(R.id.tvClosed);
                    TextView tvRule = view.findViewById(R.id.tvRule);
                    tvRule.setText("" + dataBean.getActivityRule());
                    final Dialog sdialog = DialogUIUtils.showCustomAlert(EatFruitActivity.this, view, Gravity.CENTER, true, true).show();
                    // The animation is applied to the window of the Dialog returned by show(), so
                    // it can only be set after the dialog exists.
                    sdialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    tvClosed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sdialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取页面数据  获取活动商品列表
     */
    private void getViewData() {
        // The same parameter map shape is used for every page. Only page, lo and la change between
        // calls.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("max", max);
        map.put("addressLot", lo);
        map.put("addressLat", la);

        NetUtil.post(this, DataInfo.URL + "v3/freeeat/fruit", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                // The guard is released before parsing, so an exception in the try block still
                // lets later scroll events request again.
                loading = false;
                try {
                    final EatFruitBean eatFruitBean = new Gson().fromJson(result, EatFruitBean.class);
                    // Any code other than 200 shows the server message and steps page back, so
                    // the next qualifying scroll asks for the failed page again.
                    if (eatFruitBean.getCode() == 200) {  //请求成功
                        dataBean = eatFruitBean.getData();
                        // Only page 1 fills the header, installs the item listener, picks the
                        // member or non-member section and may show the popup. Both reset paths
                        // set page to 1, so a location change or a PayEvent runs this block again,
                        // and the popup can appear again.
                        if (page == 1) {//第一次进入页面时
                            titleTv.setText(dataBean.getTitle());//title
                            if (dataBean.getShopName() != null) {
                                textView7.setText("已选择最近店铺：" + dataBean.getShopName());
                            } else {
                                textView7.setText("请选择最近店铺");
                            }
                            Glide.with(EatFruitActivity.this).load(dataBean.getBanner()).into(tvActiveBg);//顶部照片

                            //处理商品列表点击
                            memeberProductAdapter.setOnItemClickListener(new MemeberProductAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, EatFruitBean.DataBean.ProductListBean productDetail, int position) {
                                    switch (view.getId()) {
                                        case R.id.allLayout: //点击全局Item
                                            // Members open the product detail screen with
                                            // activityType 5. Non-members get a confirmation
                                            // dialog instead.
                                            if (dataBean.isMember()) {   //会员
                                                Intent intent = new Intent(EatFruitActivity.this, GoodsItemActivity.class);
                                                intent.putExtra("productId", productDetail.getId());
                                                intent.putExtra("activityType", 5);
                                                startActivity(intent);
                                            } else {    //非会员
                                                // In this dialog, the onPositive callback only
                                                // dismisses it, while the onNegative callback starts
                                                // FruitHomeActivity and then dismisses it.
                                                DialogUIUtils.showAlert(EatFruitActivity.this, "提 示", "您还不是会员，开通后立享？", "",
                                                        "", "取消", "去开通", false, true, true, new DialogUIListener() {
                                                    @Override
                                                    public void onPositive() {
                                                        DialogUIUtils.dismiss();
                                                    }

                                                    @Override
                                                    public void onNegative() {
                                                        startActivity(new Intent(EatFruitActivity.this, FruitHomeActivity.class));
                                                        DialogUIUtils.dismiss();
                                                    }
                                                }).show();
                                            }
                                            break;
                                        case R.id.addCarImg: //点击加入购物车
                                            if (dataBean.isMember()) {   //会员
                                                // Member activity products go into the cart with
                                                // activityType 5, while the recommended grid below
                                                // uses 0.
                                                addGoodsCar(productDetail.getId(), 5);
                                            } else {    //非会员
                                                DialogUIUtils.showAlert(EatFruitActivity.this, "提 示", "您还不是会员，开通后立享？", "",
                                                        "", "取消", "去开通", false, true, true, new DialogUIListener() {
                                                    @Override
                                                    public void onPositive() {
                                                        DialogUIUtils.dismiss();
                                                    }

                                                    @Override
                                                    public void onNegative() {
                                                        startActivity(new Intent(EatFruitActivity.this, FruitHomeActivity.class));
                                                        DialogUIUtils.dismiss();
                                                    }
                                                }).show();
                                            }
                                            break;
                                    }
                                }
                            });

                            // The rule text is shown in tvRemake, and the same text is read again
                            // when tvRemake is tapped to open the rule dialog.
                            tvRemake.setText(dataBean.getActivityRule());//设置详细活动规则
                            if (dataBean.isMember()) { //若是会员
                                noMememberLayout.setVisibility(View.GONE);
                                mememberLayout.setVisibility(View.VISIBLE);
                                mememberPackageLayout.setVisibility(View.VISIBLE);
                                inviteImg.setVisibility(View.GONE);
                                numTv.setText(dataBean.getRemainingSize() + "次"); //包月剩余次数
                                tvEndTime.setText("有效期：" + dataBean.getEndTime());//有效期
                                //加载加油包的数据
                                getComeOnPackageData(dataBean.getFruitMemberId());
                            } else {    //非会员
                                // A null or empty picture from the server leaves the poster
                                // hidden.
                                if (!TextUtils.isEmpty(dataBean.getActivePic())) { //设置活动海报
                                    inviteImg.setVisibility(View.VISIBLE);
                                    Glide.with(EatFruitActivity.this).load(dataBean.getActivePic()).into(inviteImg);
                                }
                                noMememberLayout.setVisibility(View.VISIBLE);
                                mememberLayout.setVisibility(View.GONE);
                                mememberPackageLayout.setVisibility(View.GONE);
                                originalPriceTv.setText(dataBean.getOldMemberPrice() + "");
                                nowPriceTv.setText(dataBean.getActivityMemberPrice() + "");
                                buyNum.setText(dataBean.getOrderSize() + "次");
                            }
                            //根据弹窗状态显示弹窗
                            if (dataBean.getIsPopState() == 1) {    //显示弹窗
                                LayoutInflater factory = LayoutInflater.from(EatFruitActivity.this);
                                final View view = factory.inflate(R.layout.laycart_rule, null);
                                TextView tvTitle = view.findViewById(R.id.tvTitle);
                                TextView tvClosed = view.findViewById(R.id.tvClosed);
                                TextView tvRule = view.findViewById(R.id.tvRule);
                                tvTitle.setText("" + dataBean.getPopTitle());
                                tvRule.setText("" + dataBean.getPopMessage());
                                final Dialog sdialog = DialogUIUtils.showCustomAlert(EatFruitActivity.this, view, Gravity.CENTER, true, true).show();
                                sdialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
                                tvClosed.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sdialog.dismiss();
                                    }
                                });
                            }
                        }
                        // New products are appended after the earlier pages, and the adapter is
                        // told to redraw the grid.
                        productList.addAll(dataBean.getProductList());
                        memeberProductAdapter.notifyDataSetChanged();
                        // An empty page marks the end, and scrollFlag stays false until a reset
                        // path sets it true again. Any non-empty page puts the footer back to its
                        // loading text.
                        if (dataBean.getProductList().size() == 0) {//已加载到最后一页
                            scrollFlag = false;
                            moreTv.setText("没有更多了~");
                        } else {
                            moreTv.setText("加载中...");
                        }
                    } else {
                        if (page > 1) {
                            page--;
                        }
                        ToastShowImg.showText(EatFruitActivity.this, eatFruitBean.getMsg());
                    }

                } catch (Exception e) {
                    ToastShowImg.showText(EatFruitActivity.this, "服务器请求失败，请稍后重试！");
                }
            }

            @Override
            public void error(String ex) {
                // A network error releases the guard and steps page back, like the non-200 path,
                // so the same page is requested again on the next qualifying scroll.
                super.error(ex);
                loading = false;
                if (page > 1) {
                    page--;
                }
                ToastShowImg.showText(EatFruitActivity.this, "服务器请求失败，请稍后重试！");
            }

            @Override
            public void nologin(String ex) {
                super.nologin(ex);
                // A not-logged-in callback only releases the loading guard and leaves page as it
                // is.
                loading = false;
            }
        });
    }

    /**
     * 获取包月吃水果的加油包列表
     *
     * @param fruitMemberId 包月吃水果会员id
     */
    private void getComeOnPackageData(int fruitMemberId) {
        // The packages are requested for the given member id. The outcome only affects the top-up
        // grid and its expand toggle.
        HashMap<String, Object> map = new HashMap<>();
        map.put("fruitMemberId", fruitMemberId);
        NetUtil.post(this, DataInfo.URL + "buy/fruit/cumulative/list", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    ComeOnPackageBean comeOnPackageBean = new Gson().fromJson(result, ComeOnPackageBean.class);
                    if (comeOnPackageBean.getCode() == 200) {
                        final List<ComeOnPackageBean.DataBean> packageList = comeOnPackageBean.getData();
                        // The toggle listener is replaced on each successful response and captures
                        // that response's packageList. It never refetches data; it rebuilds the
                        // adapter with the new flag.
                        launchLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Worked example: flag starts at 1, so the first tap makes it 2,
                                // which is even, and the grid expands with the label "收起". The
                                // second tap makes it 3, which is odd, and the grid collapses
                                // again with the label "展开".
                                ++flag;
                                if (flag % 2 == 0) {
                                    launchFlag = true;
                                    launchTv.setText("收起");
                                    // By the time a tap is handled, the code below has already
                                    // assigned comeOnPackageAdapter on the main thread, so this
                                    // check only skips the rebuild if no adapter was ever built.
                                    if (comeOnPackageAdapter != null) {
                                        comeOnPackageAdapter = new ComeOnPackageAdapter(getApplicationContext(), packageList, launchFlag);
                                        comeOnPackageGridView.setAdapter(comeOnPackageAdapter);
                                        comeOnPackageAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    launchFlag = false;
                                    launchTv.setText("展开");
                                    if (comeOnPackageAdapter != null) {
                                        comeOnPackageAdapter = new ComeOnPackageAdapter(getApplicationContext(), packageList, launchFlag);
                                        comeOnPackageGridView.setAdapter(comeOnPackageAdapter);
                                        comeOnPackageAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });

                        // With more than three packages, the toggle is shown and the adapter gets
                        // the current launchFlag, which is false at first. With three or fewer,
                        // the flag is forced to true and the toggle is hidden. For example, five
                        // packages start collapsed with a toggle, while two packages start
                        // expanded with no toggle.
                        if (packageList.size() > 3) {
                            launchLayout.setVisibility(View.VISIBLE);
                            comeOnPackageAdapter = new ComeOnPackageAdapter(getApplicationContext(), packageList, launchFlag);
                        } else {
                            launchFlag = true;
                            launchLayout.setVisibility(View.GONE);
                            comeOnPackageAdapter = new ComeOnPackageAdapter(getApplicationContext(), packageList, launchFlag);
                        }
                        comeOnPackageGridView.setAdapter(comeOnPackageAdapter);
                        //加油包点击事件
                        comeOnPackageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Only packages whose isState() is true start the payment screen.
                                // Taps on the other packages are ignored.
                                if (packageList.get(position).isState()) {  //可购买
                                    Intent intent = new Intent();
                                    intent.setClass(EatFruitActivity.this, PayMonthlyActicity.class);
                                    // The member id comes from the latest dataBean rather than
                                    // from this method's parameter. Both ids are sent as strings.
                                    intent.putExtra("fruitMemberId", dataBean.getFruitMemberId() + "");
                                    intent.putExtra("cumulativeId", packageList.get(position).getId() + "");
                                    startActivity(intent);
                                }
                            }
                        });

                    } else {
                        ToastShowImg.showText(EatFruitActivity.this, comeOnPackageBean.getMsg());
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(EatFruitActivity.this, "服务器请求失败，请稍后重试！");
                }
            }

            @Override
            public void error(String ex) {
                super.error(ex);
                ToastShowImg.showText(EatFruitActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }

    /**
     * 获取推荐商品列表
     */
    private void getRecommendProductList() {
        // The request sends no parameters. It runs once from onCreate, and neither reset path runs
        // it again.
        HashMap<String, Object> map = new HashMap<>();
        NetUtil.post(this, DataInfo.URL + "commend/commendproduct", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    RecommendProductBean recommendProductBean = new Gson().fromJson(result, RecommendProductBean.class);
                    if (recommendProductBean.getCode() == 200) {
                        // This local list hides the productList field, so recommended items never
                        // mix with the paged activity products.
                        List<RecommendProductBean.DataBean.ProductListBean> productList = recommendProductBean.getData().getProductList();
                        // Each successful response gets a fresh adapter and listener. This list
                        // has no paging.
                        RecommendProductAdapter recommendProductAdapter = new RecommendProductAdapter(getApplicationContext(), productList);
                        memeberProductGridView.setAdapter(recommendProductAdapter);

                        //处理商品列表点击
                        recommendProductAdapter.setOnItemClickListener(new RecommendProductAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecommendProductBean.DataBean.ProductListBean productDetail, int position) {
                                switch (view.getId()) {
                                    case R.id.allLayout: //点击全局Item
                                        Intent intent = new Intent(EatFruitActivity.this, GoodsItemActivity.class);
                                        intent.putExtra("productId", productDetail.getId());
                                        startActivity(intent);
                                        break;
                                    case R.id.addCarImg: //点击加入购物车
                                        // Recommended items go into the cart with activityType 0
                                        // and no membership check, unlike the activity grid.
                                        addGoodsCar(productDetail.getId(), 0);
                                        break;
                                }
                            }
                        });

                    } else {
                        ToastShowImg.showText(EatFruitActivity.this, recommendProductBean.getMsg());
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(EatFruitActivity.this, "服务器请求失败，请稍后重试！");
                }
            }

            @Override
            public void error(String ex) {
                super.error(ex);
                ToastShowImg.showText(EatFruitActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }

    /**
     * Adds one product to the cart with the given activityType, while a loading dialog is shown.
     * On success it updates the cart badge through EventBus and passes the server code to
     * DataInfo.checkCode.
     */
    private void addGoodsCar(int productId, int activityType) {
        // The loading dialog is dismissed in every callback below, so it does not stay on screen
        // after any outcome.
        final Dialog dialog = DialogUIUtils.showLoading(EatFruitActivity.this, "", true, true, false, false).show();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("id", productId);
        params.put("activityType", activityType);
        NetUtil.post(this, DataInfo.URL + "user/cart/newAddDo", params, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(dialog);
                // A null or empty body ends the call silently, after the loading dialog has been
                // closed.
                if (result == null || "".equals(result)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    int code;
                    // Only a state of "success" reads code, enableCount and limitBuyCount. If any
                    // of these keys is missing, a JSONException is thrown and the catch shows the
                    // generic failure toast.
                    if (json.getString("state").equals("success")) {
                        DialogUIUtils.dismiss();
                        code = json.getInt("code");
                        int num = json.getInt("enableCount");
                        // The event is also delivered to getGoodsCarNum in this activity, which
                        // updates the badge in the top cart icon.
                        EventBus.getDefault().post(new GoodsCarNum(num));
                        DataInfo.checkCode(EatFruitActivity.this, code, json.getString("limitBuyCount"));
                    } else {
                        Toast.makeText(EatFruitActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(EatFruitActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String ex) {
                super.error(ex);
                DialogUIUtils.dismiss(dialog);
                Toast.makeText(EatFruitActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void nologin(String ex) {
                super.nologin(ex);
                DialogUIUtils.dismiss(dialog);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload only happens when resultCode is 100, requestCode is 200 and data is not null.
        // Any other result is ignored.
        switch (resultCode) {
            case 100:
                if (requestCode == 200) {//经纬度获取
                    if (data != null) {
                        // Scrolling to the top first keeps scrollY below 600, so the scroll
                        // listener cannot immediately request page 2 of the new area.
                        scrollView.scrollTo(0, 0);
                        scrollFlag = true;  //加载更多标志
                        lo = data.getStringExtra("lo");
                        la = data.getStringExtra("la");
                        // Setting page to 1 makes the success callback fill the header, the member
                        // sections and the popup again, using the new location.
                        page = 1;
                        productList.clear();   //防止其它地区的数据影响到现在的
                        getViewData();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The monthly-plan tile opens PayMonthlyActicity without extras. The package grid
            // opens the same screen with fruitMemberId and cumulativeId.
            case R.id.layfruit: {
                Intent intent = new Intent();
                intent.setClass(EatFruitActivity.this, PayMonthlyActicity.class);
                startActivity(intent);
            }
            break;
            case R.id.inviteImg: {
                startActivity(new Intent(this, FruitHomeActivity.class));
            }
            break;
            case R.id.goodLayout:
                Intent intent = new Intent(this, ShopCartsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsCarNum(GoodsCarNum num) {
        try {
            if (num.getEnbleNum() == 0) {
                goodsNum.setVisibility(View.GONE);
            } else {
                goodsNum.setVisibility(View.VISIBLE);
            }
            goodsNum.setText(num.getEnbleNum() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        scrollView.scrollTo(0, 0);
        scrollFlag = true;  //加载更多标志
        page = 1;   //默认页数
        productList.clear();   //防止其它地区的数据影响到现在的
        getViewData();
    }
}
