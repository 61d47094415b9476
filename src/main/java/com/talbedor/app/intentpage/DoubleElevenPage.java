/*
 * Builds a scrolling promotion screen from one activity-list response. onCreate looks up the
 * views, then loadListData fetches page 1 and fills a header of optional sections (red packet,
 * coupon grid, small banners, lottery image, recommendation images, classify list) above a
 * three-column product grid. Each section is shown or hidden according to whether it is present
 * and what its integer state is. The parsed model is kept in dataModel so that click handlers can
 * route taps through doPageUrl by urlType. onLoadMoreRequested appends later product pages using
 * the shared page counter, and cart changes reach the floating badge through GoodsCarNum events on
 * EventBus, which this activity subscribes to between onCreate and onDestroy.
 */
package com.talbedor.app.intentpage;

import android.app.Dialog;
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
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.banner.BannerLayout;
import com.android.banner.OnBannerClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.GApp;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.adapter.DoublesTicketAdapter;
import com.talbedor.app.adapter.DoulesListAdapter;
import com.talbedor.app.adapter.ElevenClassifyAdapter;
import com.talbedor.app.bargain.BargainActivity;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.fragmentitem.GoodsItemActivity;
import com.talbedor.app.lottery.LotteryHomeActivity;
import com.talbedor.app.memeber.MemeberCenterActivity;
import com.talbedor.app.model.DataJsonModel;
import com.talbedor.app.model.DoubleElevenModel;
import com.talbedor.app.model.SimpleBannerModel;
import com.talbedor.app.model.carts.CartsModel;
import com.talbedor.app.newrecharge.MyBalanceActivity;
import com.talbedor.app.newsearch.GoodsCarNum;
import com.talbedor.app.scratchcard.ScratchCardActivity;
import com.talbedor.app.secking.SeckListActivity;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;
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
 * 双十一页面
 */
public class DoubleElevenPage extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnBannerClickListener<SimpleBannerModel> {

    /**
     * Title文字
     */
    TextView titleTv;
    /*列表数据*/
    RecyclerView recycler_list;
    /*列表数据Adapter*/
    DoulesListAdapter ListAdapter;
    /*优惠券*/
    RecyclerView recycler_ticket;
    /*优惠券Adatper*/
    DoublesTicketAdapter TicketAdapter;
    /*分类*/
    ElevenClassifyAdapter classifyAdapter;

    /*规则*/
    TextView tvrule;
    /**
     * Wrapper around the product grid and its title; hidden when the response has no item7.
     */
    private LinearLayout layList;
    /**
     * Shows item7's title above the product grid, filled only by loadListData.
     */
    private TextView tvListTitle;
    /**
     * Vertical list of item8 classify entries inside the header; each tap is routed through
     * doPageUrl with an empty param.
     */
    private RecyclerView recycler_doubleclass;
    /**
     * Container of the classify list, hidden together with it when item8 is missing or its state
     * is not 0.
     */
    private LinearLayout layDoubleClass;
    private TextView tvClassTitle;
    /*顶部布局*/
    View header;
    /*活动类*/
    DoubleElevenModel dataModel;
    /*红包*/
    ImageView ivRedPacket;
    /*优惠券布局*/
    LinearLayout layTicket;
    /*優惠券標題*/
    TextView tvTicketTitle;
    /*小banner*/
    LinearLayout layBranner;
    /**
     * Shows item4_1's title above the three small banner images; hidden with layBranner when
     * item4_1 is missing.
     */
    TextView tvBrannerTitle;
    /**
     * Small banner images bound to item4_1, item4_2 and item4_3; initView sizes the first as one
     * tall tile and the other two as stacked half-height tiles beside it.
     */
    ImageView ivBranner1, ivBranner2, ivBranner3;
    /*活动背景图*/
    LinearLayout layBans;
    /*抽奖*/
    ImageView ivLottery;
    /*bott 文字*/
    LinearLayout laybottTitle;
    /**
     * Shows item6_1's title above the recommendation images.
     */
    TextView tvBottTitle;
    /*bott图片------*/
    ImageView ivbott1, ivbott2, ivbott3, ivbott4;
    /*购物车跳转*/
    private RelativeLayout goodLayout;
    /**
     * Tapping it smooth-scrolls the product list back to position 0, which is the header.
     */
    private ImageView ivButTop;
    /**
     * Cart count badge, written by both getCarList and getGoodsCarNum; hidden when the count is 0
     * or when there is no uuid.
     */
    private TextView goodsNum;
    /*轮播Banner*/
    private BannerLayout doubleBanner;
    /**
     * Replaced by a new empty list on each loadListData call, then filled with one
     * SimpleBannerModel per item1 entry.
     */
    public List<SimpleBannerModel> homeSimpleDatas;
    /*显示所有内容*/
    FrameLayout laymain;
    /*规则值*/
    String strRule;

    /**
     * Order matters here: the content view must be set before any findViewById, and initView must
     * create the header views and adapters before loadListData and getCarList start, because their
     * callbacks write into them. Registering with EventBus pairs with the unregister in onDestroy,
     * so GoodsCarNum events reach getGoodsCarNum only while this activity is alive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_eleven_page);
        EventBus.getDefault().register(this);
        titleTv = this.findViewById(R.id.titleTv);
        ImageView ivBack = (ImageView) this.findViewById(R.id.ivBack);
        LinearLayout layTitle = (LinearLayout) this.findViewById(R.id.layTitle);
        // Placeholder title; loadListData replaces it with the activity title from the response.
        setBaseTitle("--", titleTv, layTitle, ivBack);
        initView();

        loadListData();
        getCarList();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register from onCreate so the bus stops delivering GoodsCarNum events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * page控件空间初始化
     */
    private void initView() {
        // Views looked up from the activity layout live outside the header; everything from the
        // header onward is looked up from the inflated header instead, because it is not part of
        // the content view.
        laymain = (FrameLayout) this.findViewById(R.id.laymain);
        goodLayout = (RelativeLayout) this.findViewById(R.id.goodLayout);
        ivButTop = (ImageView) this.findViewById(R.id.ivButTop);
        goodsNum = (TextView) this.findViewById(R.id.goodsNum);
        layList = (LinearLayout) this.findViewById(R.id.layList);
        recycler_list = (RecyclerView) this.findViewById(R.id.recycler_list);
        recycler_list.setItemAnimator(new DefaultItemAnimator());
        // The product grid shows three cells per row; the header added in initRefresh sits above
        // them.
        recycler_list.setLayoutManager(new GridLayoutManager(this, 3) {

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // The header is inflated with the list as parent only to get matching layout params, and
        // is not attached (false); initRefresh hands it to the list adapter as header view so all
        // sections scroll together with the products.
        header = LayoutInflater.from(this).inflate(R.layout.activity_double_eleven_head, recycler_list, false);
        ivRedPacket = (ImageView) header.findViewById(R.id.ivRedPacket);
        recycler_ticket = (RecyclerView) header.findViewById(R.id.recycler_ticket);
        tvrule = (TextView) header.findViewById(R.id.tvrule);
        layBranner = (LinearLayout) header.findViewById(R.id.layBranner);
        tvBrannerTitle = (TextView) header.findViewById(R.id.tvBrannerTitle);
        ivBranner1 = (ImageView) header.findViewById(R.id.ivBranner1);
        ivBranner2 = (ImageView) header.findViewById(R.id.ivBranner2);
        ivBranner3 = (ImageView) header.findViewById(R.id.ivBranner3);
        ivLottery = (ImageView) header.findViewById(R.id.ivLottery);
        tvBottTitle = (TextView) header.findViewById(R.id.tvBottTitle);
        ivbott1 = (ImageView) header.findViewById(R.id.ivbott1);
        ivbott2 = (ImageView) header.findViewById(R.id.ivbott2);
        ivbott3 = (ImageView) header.findViewById(R.id.ivbott3);
        ivbott4 = (ImageView) header.findViewById(R.id.ivbott4);
        layBans = (LinearLayout) header.findViewById(R.id.layBans);
        layTicket = (LinearLayout) header.findViewById(R.id.layTicket);
        tvTicketTitle = (TextView) header.findViewById(R.id.tvTicketTitle);
        laybottTitle = (LinearLayout) header.findViewById(R.id.laybottTitle);
        tvListTitle = (TextView) header.findViewById(R.id.tvListTitle);
        recycler_doubleclass = (RecyclerView) header.findViewById(R.id.recycler_doubleclass);
        layDoubleClass = (LinearLayout) header.findViewById(R.id.layDoubleClass);
        tvClassTitle = (TextView) header.findViewById(R.id.tvClassTitle);
        // GApp.screenWidth is passed to dp2px as a dp value. The wallpaper area is as wide as the
        // screen and 1/1.1 of that tall: for a width of 385 it is dp2px(385) by dp2px(350).
        float banWidth = GApp.screenWidth;
        int trueLength = DensityUtils.dp2px(this, banWidth);
        int trueDai = DensityUtils.dp2px(this, banWidth / 1.1f);
        FrameLayout.LayoutParams wallPaperlayoutParams = new FrameLayout.LayoutParams(trueLength, trueDai);
        layBans.setLayoutParams(wallPaperlayoutParams);
        /*3个小banner*/
        float wi = (GApp.screenWidth - 35) / 2;
        // Two small banner columns share the width minus 35 dp, and each tile is wi/0.9 tall: for
        // a screenWidth of 385, wi is (385-35)/2 = 175, so hei is about 194.4 dp.
        float hei = wi / 0.9f;
        int bannerHeightPx = DensityUtils.dp2px(this, hei);
        /*one的画*/
        int banner1Height = DensityUtils.dp2px(this, hei + 5);
        LinearLayout.LayoutParams banner1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, banner1Height);
        banner1Params.weight = 1;
        ivBranner1.setLayoutParams(banner1Params);
        /*two的画*/
        int halfBannerHeight = bannerHeightPx / 2;
        LinearLayout.LayoutParams banner2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, halfBannerHeight);
        ivBranner2.setLayoutParams(banner2Params);
        LinearLayout.LayoutParams banner3Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, halfBannerHeight);
        // This 5 dp top margin on banner 3 is the gap that banner 1's extra 5 dp makes up for.
        banner3Params.setMargins(0, DensityUtils.dp2px(this, 5), 0, 0);
        ivBranner3.setLayoutParams(banner3Params);
        /*抽奖画*/
        float lotteryWidth = GApp.screenWidth * 0.93f;
        // The lottery image is 93 percent of the screen width divided by 3.8 tall: for 385 that is
        // 358.05/3.8, about 94.2 dp, with 15 dp side margins.
        int lotteryHeightPx = DensityUtils.dp2px(this, lotteryWidth / 3.8f);
        LinearLayout.LayoutParams lotteryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lotteryHeightPx);
        lotteryParams.setMargins(DensityUtils.dp2px(this, 15), 0, DensityUtils.dp2px(this, 15), 0);
        ivLottery.setLayoutParams(lotteryParams);
        /*bott第一张图*/
        float bott1Width = GApp.screenWidth;
        // The first recommendation image is one fifth of the screen width tall, 77 dp for a width
        // of 385, with 15 dp side margins.
        int bott1HeightPx = DensityUtils.dp2px(this, bott1Width / 5);
        LinearLayout.LayoutParams bott1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bott1HeightPx);
        bott1Params.setMargins(DensityUtils.dp2px(this, 15), 0, DensityUtils.dp2px(this, 15), 0);
        ivbott1.setLayoutParams(bott1Params);
        /*底部*/
        float bottItemWidth = (GApp.screenWidth - 40) / 3;
        // Three recommendation tiles share the width minus 40 dp, each 0.9 as wide as it is tall:
        // for 385 each is 115 dp wide and about 127.8 dp tall.
        int bottItemWidthPx = DensityUtils.dp2px(this, bottItemWidth);
        int bottItemHeightPx = DensityUtils.dp2px(this, bottItemWidth / 0.9f);
        LinearLayout.LayoutParams bott2Params = new LinearLayout.LayoutParams(bottItemWidthPx, bottItemHeightPx);
        ivbott2.setLayoutParams(bott2Params);
        // One params object is shared by ivbott3 and ivbott4, so both get the same size and 5 dp
        // left margin, and any later change to it affects both views.
        LinearLayout.LayoutParams bott34Params = new LinearLayout.LayoutParams(bottItemWidthPx, bottItemHeightPx);
        bott34Params.setMargins(DensityUtils.dp2px(this, 5), 0, 0, 0);
        ivbott3.setLayoutParams(bott34Params);
        ivbott4.setLayoutParams(bott34Params);
        /*优惠券*/
        recycler_ticket.setItemAnimator(new DefaultItemAnimator());
        // The coupon grid has two columns and cannot scroll vertically on its own, so inside the
        // header it moves only with the outer product list.
        recycler_ticket.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Adapters start without data; loadListData fills them with setNewData once the response
        // arrives.
        TicketAdapter = new DoublesTicketAdapter(this, null);
        TicketAdapter.openLoadAnimation(2);
        TicketAdapter.isFirstOnly(false);
        recycler_ticket.setAdapter(TicketAdapter);
        /*分类*/
        recycler_doubleclass.setItemAnimator(new DefaultItemAnimator());
        recycler_doubleclass.setLayoutManager(new LinearLayoutManager(this));
        classifyAdapter = new ElevenClassifyAdapter(this, null);
        classifyAdapter.openLoadAnimation(2);
        classifyAdapter.isFirstOnly(false);
        recycler_doubleclass.setAdapter(classifyAdapter);

        // Every clickable view routes to onClick(View), which tells them apart by view id.
        goodLayout.setOnClickListener(this);
        ivRedPacket.setOnClickListener(this);
        tvrule.setOnClickListener(this);
        ivLottery.setOnClickListener(this);
        ivbott1.setOnClickListener(this);
        ivbott2.setOnClickListener(this);
        ivbott3.setOnClickListener(this);
        ivbott4.setOnClickListener(this);
        ivButTop.setOnClickListener(this);
        ivBranner1.setOnClickListener(this);
        ivBranner2.setOnClickListener(this);
        ivBranner3.setOnClickListener(this);

        // Must run after the header is fully built, because initRefresh attaches it to the product
        // adapter.
        initRefresh();

        TicketAdapter.setOnItemClicksListener(new DoublesTicketAdapter.OnItemClicksListener() {
            @Override
            public void onClick(View view, DoubleElevenModel.Item3Bean.DoubleElevenRedPacketListBean data) {
                // Claiming a coupon needs a logged-in user: with an empty DataInfo.uuid the user
                // is sent to LoginActivity instead of getRedPacket being called with the coupon
                // id.
                if (!TextUtils.isEmpty(DataInfo.uuid)) {
                    int rdID = data.getDoubleElevenRedPacketId();
                    getRedPacket(rdID);
                } else {
                    Intent intent = new Intent(DoubleElevenPage.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        classifyAdapter.setOnItemClicksListener(new ElevenClassifyAdapter.OnItemClicksListener() {
            @Override
            public void onClick(View view, DoubleElevenModel.ElevenClassify data) {
                // Classify entries have no param, so an empty string is passed; for urlType 1 and
                // 3 that empty value becomes the mini program param or the parentId.
                doPageUrl(data.getUrlType(), data.getTitle(), data.getUrl(), "");
            }
        });
        recycler_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void initRefresh() {
        // Adapter for the product grid; it also carries the header, so position 0 of recycler_list
        // is the header and products follow.
        ListAdapter = new DoulesListAdapter(this, null);  //创建Adapter
        ListAdapter.openLoadAnimation(2);
        ListAdapter.isFirstOnly(false);
        // Binding to recycler_list makes the adapter call onLoadMoreRequested when the user
        // scrolls to the end of the loaded products.
        ListAdapter.setOnLoadMoreListener(this, recycler_list); //加载更多
        ListAdapter.addHeaderView(header);
        recycler_list.setAdapter(ListAdapter);        //绑定Adapter

        ListAdapter.setOnItemClicksListener(new DoulesListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, DoubleElevenModel.Item7Bean.DoubleElevenProductListBean data) {
                // One listener serves two child views of a product cell, told apart by id:
                // layclick opens the product details with the product id, ivAddCards adds the
                // product to the cart and stays on this page. Other ids do nothing.
                switch (view.getId()) {
                    case R.id.layclick:
                        Intent intent = new Intent(DoubleElevenPage.this, GoodsItemActivity.class);
                        intent.putExtra("productId", data.getId());
                        startActivity(intent);
                        break;
                    case R.id.ivAddCards:
                        /*加入购物车*/
                        addGoodsCar(data.getId());
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches every tap registered in initView by the view's id.
        int i = v.getId();
        if (i == R.id.ivButTop) {
            recycler_list.smoothScrollToPosition(0);

        } else if (i == R.id.goodLayout) {
            startActivity(new Intent(this, ShopCartsActivity.class));
        } else if (i == R.id.tvrule) {
            showRule();
        } else if (i == R.id.ivRedPacket && dataModel != null) {
            doPageUrl(dataModel.getItem2().getUrlType(), dataModel.getItem2().getTitle(), dataModel.getItem2().getUrl(), dataModel.getItem2().getParam());
        } else if (i == R.id.ivBranner1) {
            // For small banners and recommendation images, state 0 opens the target through
            // doPageUrl; any other state only shows a toast. The item6 branches below pass an
            // empty param.
            if (dataModel.getItem4_1().getState() == 0) {
                doPageUrl(dataModel.getItem4_1().getUrlType(), dataModel.getItem4_1().getTitle(), dataModel.getItem4_1().getUrl(), dataModel.getItem4_1().getParam());
            } else {
                ToastShowImg.showText(this, "活动未开启");
            }
        } else if (i == R.id.ivBranner2) {
            if (dataModel.getItem4_2().getState() == 0) {
                doPageUrl(dataModel.getItem4_2().getUrlType(), dataModel.getItem4_2().getTitle(), dataModel.getItem4_2().getUrl(), dataModel.getItem4_2().getParam());
            } else {
                ToastShowImg.showText(this, "活动未开启");
            }
        } else if (i == R.id.ivBranner3) {
            if (dataModel.getItem4_3().getState() == 0) {
                doPageUrl(dataModel.getItem4_3().getUrlType(), dataModel.getItem4_3().getTitle(), dataModel.getItem4_3().getUrl(), dataModel.getItem4_3().getParam());
            } else {
                ToastShowImg.showText(this, "活动未开启");
            }
        } else if (i == R.id.ivLottery && dataModel != null) {
            doPageUrl(dataModel.getItem5().getUrlType(), dataModel.getItem5().getTitle(), dataModel.getItem5().getUrl(), dataModel.getItem5().getParam());
        } else if (i == R.id.ivbott1) {
            if (dataModel.getItem6_1().getState() == 0) {
                doPageUrl(dataModel.getItem6_1().getUrlType(), dataModel.getItem6_1().getTitle(), dataModel.getItem6_1().getUrl(), "");
            } else {
                ToastShowImg.showText(this, "活动未开启");
            }
        } else if (i == R.id.ivbott2) {
            if (dataModel.getItem6_2().getState() == 0) {
                doPageUrl(dataModel.getItem6_2().getUrlType(), dataModel.getItem6_2().getTitle(), dataModel.getItem6_2().getUrl(), "");
            } else {
                ToastShowImg.showText(this, "活动未开启");
            }
        } else if (i == R.id.ivbott3) {
            if (dataModel.getItem6_3().getState() == 0) {
                doPageUrl(dataModel.getItem6_3().getUrlType(), dataModel.getItem6_3().getTitle(), dataModel.getItem6_3().getUrl(), "");
            } else {
                ToastShowImg.showText(this, "活动未开启");
            }
        } else if (i == R.id.ivbott4) {
            if (dataModel.getItem6_4().getState() == 0) {
                doPageUrl(dataModel.getItem6_4().getUrlType(), dataModel.getItem6_4().getTitle(), dataModel.getItem6_4().getUrl(), "");
            } else {
                ToastShowImg.showText(this, "活动未开启");
            }
        }
    }

    public void doImgBanner(boolean isShow) {
    }

    /**
     * Shows the last loaded rule text in a centred dialog; if no response has loaded yet, "" +
     * strRule displays the text null. The dialog reference is final so the close button's listener
     * can dismiss it.
     */
    public void showRule() {
        View ruleView = LayoutInflater.from(this).inflate(R.layout.laycart_rule, null);
        TextView tvClosed = ruleView.findViewById(R.id.tvClosed);
        TextView tvRule = ruleView.findViewById(R.id.tvRule);
        tvRule.setText("" + strRule);
        final Dialog showDig = DialogUIUtils.showCustomAlert(this, ruleView, Gravity.CENTER, true, true).show();
        // Animation style is set on the window after show(), so it applies to this dialog only.
        showDig.getWindow().setWindowAnimations(R.style.DialogAnimation);
        tvClosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDig.dismiss();
            }
        });
    }

    /**
     * 基本模块信息
     */
    public void loadListData() {
        // The loading dialog is dismissed in both the success and error callbacks. Resetting page
        // to 1 here keeps onLoadMoreRequested in step, so after a reload the next appended page is
        // 2.
        final Dialog show = DialogUIUtils.showLoading(this, "", true, true, false, false).show();
        homeSimpleDatas = new ArrayList<>();
        page = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("max", 10);
        NetUtil.post(this, DataInfo.URL + "v3/double/eleven/activity/list", params, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(show);
                try {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson can
                    // build the data field as a DoubleElevenModel rather than a generic map.
                    DataJsonModel<DoubleElevenModel> doubJsonModel = gson.fromJson(result, new TypeToken<DataJsonModel<DoubleElevenModel>>() {
                    }.getType());
                    if (doubJsonModel == null) {
                        return;
                    }
                    // Stored in the field so that onClick can read the section targets later.
                    dataModel = doubJsonModel.data;
                    /*是否显示*/
                    if (!dataModel.isState()) {
                        laymain.setVisibility(View.GONE);
                        return;
                    }
                    // colorCode is expected without the hash: "FF3344" becomes "#FF3344". A
                    // malformed code makes parseColor throw, which the catch below turns into the
                    // data error toast, and no later section is filled.
                    recycler_list.setBackgroundColor(Color.parseColor("#" + dataModel.getColorCode()));
                    /*规则值*/
                    strRule = dataModel.getRule();
                    titleTv.setText(dataModel.getTitle() + "");
                    if (dataModel.getItem1() != null && dataModel.getItem1().size() > 0) {
                        for (DoubleElevenModel.Item1Bean datas : dataModel.getItem1()) {
                            // Each item1 entry becomes one banner model, with its int urlType
                            // turned into a string.
                            homeSimpleDatas.add(new SimpleBannerModel(datas.getPicUrl(), datas.getTitle(), datas.getParam(),
                                    datas.getUrl(), datas.getUrlType() + ""));
                        }
                        if (dataModel.getItem1().size() > 1) {
                            doImgBanner(false);
                        } else {
                            doImgBanner(true);
                        }
                    }
                    /*红包判断*/
                    if (dataModel.getItem2() != null) {
                        // For the red packet, coupons, lottery and classify list, state 0 shows
                        // the section and any other value hides it, as does a missing section.
                        if (dataModel.getItem2().getState() == 0) {
                            ivRedPacket.setVisibility(View.VISIBLE);
                            Glide.with(DoubleElevenPage.this).load(dataModel.getItem2().getPicUrl()).apply(ControlActivity.options).into(ivRedPacket);
                        } else {
                            ivRedPacket.setVisibility(View.GONE);
                        }
                    } else {
                        ivRedPacket.setVisibility(View.GONE);
                    }
                    /*优惠券*/
                    if (dataModel.getItem3() != null) {
                        tvTicketTitle.setText(dataModel.getItem3().getTitle() + "");
                        if (dataModel.getItem3().getState() == 0) {
                            // setNewData replaces the list, so a reload after a claim shows the
                            // server's current coupons rather than appending to the old ones.
                            TicketAdapter.setNewData(dataModel.getItem3().getDoubleElevenRedPacketList());
                        } else {
                            recycler_ticket.setVisibility(View.GONE);
                            layTicket.setVisibility(View.GONE);
                        }
                    } else {
                        recycler_ticket.setVisibility(View.GONE);
                        layTicket.setVisibility(View.GONE);
                    }
                    /*小banner*/
                    if (dataModel.getItem4_1() != null) {
                        tvBrannerTitle.setText("" + dataModel.getItem4_1().getTitle());
                        Glide.with(DoubleElevenPage.this).load(dataModel.getItem4_1().getPicUrl()).apply(ControlActivity.options).into(ivBranner1);
                    } else {
                        layBranner.setVisibility(View.GONE);
                        ivBranner1.setVisibility(View.GONE);
                    }
                    if (dataModel.getItem4_2() != null) {
                        Glide.with(DoubleElevenPage.this).load(dataModel.getItem4_2().getPicUrl()).apply(ControlActivity.options).into(ivBranner2);
                    } else {
                        ivBranner2.setVisibility(View.GONE);
                    }
                    if (dataModel.getItem4_3() != null) {
                        Glide.with(DoubleElevenPage.this).load(dataModel.getItem4_3().getPicUrl()).apply(ControlActivity.options).into(ivBranner3);
                    } else {
                        ivBranner3.setVisibility(View.GONE);
                    }
                    /*抽奖*/
                    if (dataModel.getItem5() != null) {
                        if (dataModel.getItem5().getState() == 0) {
                            Glide.with(DoubleElevenPage.this).load(dataModel.getItem5().getPicUrl()).apply(ControlActivity.options).into(ivLottery);
                        } else {
                            ivLottery.setVisibility(View.GONE);
                        }

                    } else {
                        ivLottery.setVisibility(View.GONE);
                    }
                    /*bott推荐*/
                    if (dataModel.getItem6_1() != null) {
                        tvBottTitle.setText(dataModel.getItem6_1().getTitle() + "");
                        Glide.with(DoubleElevenPage.this).load(dataModel.getItem6_1().getPicUrl()).apply(ControlActivity.options).into(ivbott1);
                    } else {
                        laybottTitle.setVisibility(View.GONE);
                        ivbott1.setVisibility(View.GONE);
                    }
                    /*t图片二 三 四*/
                    if (dataModel.getItem6_2() != null) {
                        Glide.with(DoubleElevenPage.this).load(dataModel.getItem6_2().getPicUrl()).apply(ControlActivity.options).into(ivbott2);
                    } else {
                        ivbott2.setVisibility(View.GONE);
                    }
                    if (dataModel.getItem6_3() != null) {
                        Glide.with(DoubleElevenPage.this).load(dataModel.getItem6_3().getPicUrl()).apply(ControlActivity.options).into(ivbott3);
                    } else {
                        ivbott3.setVisibility(View.GONE);
                    }
                    if (dataModel.getItem6_4() != null) {
                        Glide.with(DoubleElevenPage.this).load(dataModel.getItem6_4().getPicUrl()).apply(ControlActivity.options).into(ivbott4);
                    } else {
                        ivbott4.setVisibility(View.GONE);
                    }
                    /*第二个分类*/
                    if (dataModel.getItem8() != null) {
                        if (dataModel.getItem8().getState() == 0) {
                            classifyAdapter.setNewData(dataModel.getItem8().getDoubleElevenClassifyList());
                        } else {
                            recycler_doubleclass.setVisibility(View.GONE);
                            layDoubleClass.setVisibility(View.GONE);
                        }
                    } else {
                        recycler_doubleclass.setVisibility(View.GONE);
                        layDoubleClass.setVisibility(View.GONE);
                    }
                    /*小banner全部关闭时隐藏*/
                    if (dataModel.getItem4_1() != null) {
                        // The small-banner block is hidden only when item4_1 exists with state 1
                        // and each of item4_2 and item4_3 is absent or has state 1. Example:
                        // states 1, missing, 1 hide it; states 1, 0, 1 keep it because banner 2 is
                        // open.
                        if (dataModel.getItem4_1().getState() == 1 && (dataModel.getItem4_2() == null || dataModel.getItem4_2().getState() == 1) && (dataModel.getItem4_3() == null || dataModel.getItem4_3().getState() == 1)) {
                            layBranner.setVisibility(View.GONE);
                            ivBranner1.setVisibility(View.GONE);
                            ivBranner2.setVisibility(View.GONE);
                            ivBranner3.setVisibility(View.GONE);
                        }
                    }
                    /*推荐*/
                    if (dataModel.getItem6_1() != null) {
                        // Same all-closed rule for the four recommendation images: item6_1 must
                        // have state 1 and each of the other three must be absent or have state 1.
                        if (dataModel.getItem6_1().getState() == 1 && (dataModel.getItem6_2() == null || dataModel.getItem6_2().getState() == 1) && (dataModel.getItem6_3() == null || dataModel.getItem6_3().getState() == 1) && (dataModel.getItem6_4() == null || dataModel.getItem6_4().getState() == 1)) {
                            laybottTitle.setVisibility(View.GONE);
                            ivbott1.setVisibility(View.GONE);
                            ivbott2.setVisibility(View.GONE);
                            ivbott3.setVisibility(View.GONE);
                            ivbott4.setVisibility(View.GONE);
                        }
                    }
                    /*产品列表*/
                    if (dataModel.getItem7() != null) {
                        tvListTitle.setText(dataModel.getItem7().getTitle() + "");
                        // Replaces any earlier products with page 1's list; later pages are added
                        // by onLoadMoreRequested.
                        ListAdapter.setNewData(dataModel.getItem7().getDoubleElevenProductList());
                    } else {
                        layList.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any exception while parsing or filling sections ends up here, after the
                    // loading dialog has already been dismissed.
                    e.printStackTrace();
                    Toast.makeText(DoubleElevenPage.this, "数据错误！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(show);
                // On a failed request the sections keep whatever they showed before.
                Toast.makeText(DoubleElevenPage.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Current product page: loadListData sets it to 1, onLoadMoreRequested raises it before each
     * request, and a failed request lowers it again but never below 1.
     */
    int page = 1;

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request is sent; error steps it back.
        page += 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("max", 10);
        NetUtil.post(this, DataInfo.URL + "v3/double/eleven/activity/list", params, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    Gson gson = new Gson();
                    DataJsonModel<DoubleElevenModel> doubJsonModel = gson.fromJson(result, new TypeToken<DataJsonModel<DoubleElevenModel>>() {
                    }.getType());
                    if (doubJsonModel == null) {
                        return;
                    }
                    // This local shadows the field, so a load-more response never replaces the
                    // model that the click handlers read; only its item7 product list is used.
                    DoubleElevenModel dataModel = doubJsonModel.data;
                    /*产品列表*/
                    if (dataModel.getItem7() != null && dataModel.getItem7().getDoubleElevenProductList().size() > 0) {
                        ListAdapter.addData(dataModel.getItem7().getDoubleElevenProductList());
                        ListAdapter.loadMoreComplete();
                    } else {
                        ListAdapter.loadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(DoubleElevenPage.this, "数据错误！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                // Stepping back lets a retry ask for the same page: if page 3 fails, page returns
                // to 2 and the next request asks for 3 again. loadMoreFail marks the load as
                // failed in the adapter.
                if (page > 1) {
                    page -= 1;
                }
                ListAdapter.loadMoreFail();
                Toast.makeText(DoubleElevenPage.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBannerClick(View view, int position, SimpleBannerModel model) {
        // The model id is parsed as the urlType int, and the model's own id is passed on as param;
        // a non-numeric id makes parseInt throw NumberFormatException, which nothing here catches.
        doPageUrl(Integer.parseInt(model.getModelId()), model.getBannerTitle(), model.getBannerUrls(), model.getId());
    }

    /**
     * Routes by urlType: 1 opens a mini program with param and url; 2 opens a promotion page; 3
     * opens a category with param as parentId and title as shopType; 5, 6, 7, 8, 10 and 11 open
     * their screens only for a logged-in user; 12 opens a promotion page when url is non-empty.
     * Any other value, such as 4 or 9, does nothing.
     */
    public void doPageUrl(int urlType, String title, String url, String param) {
        Intent intent;
        switch (urlType) {
            case 1: {/*小程序*/
                DataInfo.openMini(this, param, url);
            }
            break;
            case 2: {/*营销页*/
                intent = new Intent();
                intent.setClass(this, PromotionActivity.class);
                // The "" + prefix stores a null url or title as the text null instead of a null
                // extra.
                intent.putExtra("Url", "" + url);
                intent.putExtra("title", "" + title);
                startActivity(intent);
            }
            break;
            case 3: {/*商品分类*/
                intent = new Intent();
                intent.setClass(this, ClassSecondActivity.class);
                intent.putExtra("parentId", "" + param);
                intent.putExtra("shopType", title);
                startActivity(intent);
            }
            break;
            case 5: {/*秒杀*/
                // Returning instead of breaking makes LoginActivity the only screen started when
                // there is no uuid; the same pattern repeats for the other login-only types.
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    startActivity(intent2);
                    return;
                }
                Intent springTipIntent = new Intent(this, SeckListActivity.class);
                startActivity(springTipIntent);
            }
            break;
            case 6: {/*开奖专区*/
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    startActivity(intent2);
                    return;
                }
                Intent springTipIntent = new Intent(this, LotteryHomeActivity.class);
                startActivity(springTipIntent);
            }
            break;
            case 7: {/*刮刮卡*/
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    startActivity(intent2);
                    return;
                }
                Intent springTipIntent = new Intent(this, ScratchCardActivity.class);
                startActivity(springTipIntent);
            }
            break;
            case 8: {/*同程砍价*/
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    startActivity(intent2);
                    return;
                }
                Intent springTipIntent = new Intent(this, BargainActivity.class);
                startActivity(springTipIntent);
            }
            break;
            case 10: {/*会员中心*/
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    startActivity(intent2);
                    return;
                }
                Intent springTipIntent = new Intent(this, MemeberCenterActivity.class);
                startActivity(springTipIntent);
            }
            break;
            case 11: {/*账户余额*/
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    startActivity(intent2);
                    return;
                }
                Intent balance = new Intent(this, MyBalanceActivity.class);
                // The balance screen receives DataInfo.money as its balance extra.
                balance.putExtra("balance", DataInfo.money);
                startActivity(balance);
            }
            break;
            case 12: {/*同城拼团*/
                if (!TextUtils.isEmpty(url)) {
                    intent = new Intent();
                    intent.setClass(this, PromotionActivity.class);
                    intent.putExtra("Url", "" + url);
                    // For type 12 the title argument is ignored and a fixed title is sent instead.
                    intent.putExtra("title", "同城拼团");
                    startActivity(intent);
                }
            }
            break;
        }
    }

    /**
     * 加入购物车
     */
    private void addGoodsCar(int productId) {
        // The loading dialog is dismissed in the success, error and nologin callbacks alike.
        final Dialog show = DialogUIUtils.showLoading(this, "", true, true, false, false).show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", productId);
        NetUtil.post(DoubleElevenPage.this, DataInfo.URL + "user/cart/newAddDo", params, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(show);
                //调用成功返回的方法
                try {
                    // A null or empty body returns silently, without a toast.
                    if (result == null) {
                        return;
                    }
                    if ("".equals(result)) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // getString and getInt throw JSONException when a key is missing; the catch
                    // below reports that with the server failure toast.
                    String state = jsonObject.getString("state");
                    if (state.equals("success")) {
                        int act = jsonObject.getInt("code");
                        int addcarNum = jsonObject.getInt("enableCount");
                        // Posting GoodsCarNum delivers the new enableCount to getGoodsCarNum in
                        // this activity, and to any other registered subscriber, so the badge
                        // updates without another getCarList request.
                        EventBus.getDefault().post(new GoodsCarNum(addcarNum));
                        String wrong = jsonObject.getString("limitBuyCount");
                        // The response code and limitBuyCount are handed to DataInfo.checkCode
                        // together with this activity.
                        DataInfo.checkCode(DoubleElevenPage.this, act, wrong);
                    } else {
                        Toast.makeText(DoubleElevenPage.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(DoubleElevenPage.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(show);
                Toast.makeText(DoubleElevenPage.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void nologin(String nologin) {
                // A not-logged-in response only closes the dialog, with no toast.
                super.nologin(nologin);
                DialogUIUtils.dismiss(show);
            }
        });
    }

    private void getRedPacket(int redId) {
        // Posts the coupon id to claim it; the wait dialog is dismissed in both the success and
        // error callbacks.
        final  Dialog showWait = DialogUIUtils.showLoading(this, "", true, true, false, false).show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("doubleElevenRedPacketId", redId);
        NetUtil.post(this, DataInfo.URL + "v3/double/eleven/do", params, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(showWait);
                //调用成功返回的方法
                try {
                    if (result == null) {
                        return;
                    }
                    if ("".equals(result)) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // getString turns a numeric JSON value into its text, so both 200 and "200" in
                    // the body match the check below.
                    String code = jsonObject.getString("code");
                    //返回200成功

                    if (code.equals("200")) {
                        Toast.makeText(DoubleElevenPage.this, "领取成功！", Toast.LENGTH_SHORT).show();
                        // A successful claim reloads the whole page, which resets page to 1 and
                        // replaces every section and the product list with fresh server data.
                        loadListData();
                    } else {
                        // Any other code shows the server's msg; if msg is missing, getString
                        // throws and the data error toast appears instead.
                        Toast.makeText(DoubleElevenPage.this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(DoubleElevenPage.this, "数据错误！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(showWait);
                Toast.makeText(DoubleElevenPage.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*-----------------------------------------------------悬浮数量-------------------------------------------------------*/

    /**
     * 获取商品数量
     */
    public void getCarList() {
        // Without a uuid the badge is reset to 0 and hidden, and no request is made.
        if (TextUtils.isEmpty(DataInfo.uuid)) {
            goodsNum.setText("0");
            goodsNum.setVisibility(View.GONE);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uuid", DataInfo.uuid);
        NetUtil.post(DoubleElevenPage.this, DataInfo.URL + "user/cart/newInfo", params, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                //调用成功返回的方法
                try {
                    Gson gson = new Gson();
                    if (result == null) {
                        return;
                    }
                    if ("".equals(result)) {
                        return;
                    }
                    CartsModel carsModel = gson.fromJson(result, new TypeToken<CartsModel>() {
                    }.getType());
                    int enableCount = carsModel.enableCount;
                    // The badge is visible only for a count above 0, and its text is set either
                    // way; a body that fails to parse shows the format error toast instead.
                    if (enableCount > 0) {
                        goodsNum.setVisibility(View.VISIBLE);
                    } else {
                        goodsNum.setVisibility(View.GONE);
                    }
                    goodsNum.setText(enableCount + "");
                } catch (Exception e) {
                    ToastShowImg.showText(DoubleElevenPage.this, "数据格式错误！");
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                ToastShowImg.showText(DoubleElevenPage.this, "服务器请求失败，请稍后重试！");
            }
        });
    }

    /**
     * ThreadMode.MAIN runs this handler on the main thread even when the event is posted from a
     * network callback, so touching goodsNum here is allowed. A count of 0 hides the badge; any
     * other value shows it, for example 3 shows "3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsCarNum(GoodsCarNum msg) {
        try {
            if (msg.getEnbleNum() == 0) {
                goodsNum.setVisibility(View.GONE);
            } else {
                goodsNum.setVisibility(View.VISIBLE);
            }
            goodsNum.setText(msg.getEnbleNum() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
