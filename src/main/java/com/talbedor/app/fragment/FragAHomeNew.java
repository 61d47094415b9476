/*
 * Builds and drives a shopping home screen: it inflates the layout, binds and sizes the header,
 * banner, navigation, promotion and list views, then fills them from four separate server
 * requests. loadBanner, loadNav, loadHomeList and loadSecNewUser each post through NetUtil, parse
 * the reply with Gson and update only their own views, so they can finish in any order.
 * getLocateData picks the region id that loadBanner sends and then starts all four, and
 * pull-to-refresh reruns them. Taps are routed through doUrlPage (by URL pattern) or doMenuPage
 * (by entry type) to other activities. State is shared through DataInfo statics, PreferentMap and
 * a single countdown timer that teardown cancels.
 */
package com.talbedor.app.fragment;

import android.animation.ArgbEvaluator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.banner.BannerLayout;
import com.android.banner.OnBannerChangeListener;
import com.android.banner.OnBannerClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.GApp;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.adapter.CagegoryViewPagerAdapter;
import com.talbedor.app.adapter.EntranceAdapter;
import com.talbedor.app.adapter.HomeRecyclerAdapterNew;
import com.talbedor.app.bargain.BargainActivity;
import com.talbedor.app.city.CityListActivity;
import com.talbedor.app.collage.CollageActivity;
import com.talbedor.app.eatfruit.EatFruitActivity;
import com.talbedor.app.event.UserInfoEvent;
import com.talbedor.app.fitsystemwindow.MarqueeTextView;
import com.talbedor.app.fragmentitem.GoodsItemActivity;
import com.talbedor.app.intentpage.ClassSecondActivity;
import com.talbedor.app.intentpage.DoubleElevenPage;
import com.talbedor.app.intentpage.PromotionActivity;
import com.talbedor.app.lottery.LotteryHomeActivity;
import com.talbedor.app.memeber.MemeberCenterActivity;
import com.talbedor.app.menugrid.IndicatorView;
import com.talbedor.app.model.BannerModel;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.model.HomeNavRapModel;
import com.talbedor.app.model.ListResponse;
import com.talbedor.app.model.LocateModel;
import com.talbedor.app.model.NewUserZone;
import com.talbedor.app.model.SecNewUserModel;
import com.talbedor.app.model.SecondsListModel;
import com.talbedor.app.model.SimpleBannerModel;
import com.talbedor.app.model.carts.HomeListModel;
import com.talbedor.app.newsearch.GoodsCarNum;
import com.talbedor.app.newsearch.NewSearchActivity;
import com.talbedor.app.scratchcard.ScratchCardActivity;
import com.talbedor.app.secking.SeckGoodAdapter;
import com.talbedor.app.secking.SeckListActivity;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.voucher.GetVoucherActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as its own click listener for every fixed view bound in initview, using one id switch in
 * onClick, and as the banner click and page-change listener, so the banner colour and tap logic
 * live in onBannerClick and onPageScrolled.
 */
public class FragAHomeNew extends Fragment implements View.OnClickListener, OnBannerClickListener<SimpleBannerModel>, OnBannerChangeListener {

    /**
     * Entries per navigation page; with the five-column grid in initMenu that is two rows per
     * page, so 13 entries give one full page of 10 and a second page of 3.
     */
    public static final int HOME_ENTRANCE_PAGE_SIZE = 10;

    private Handler mHandler = new Handler();
    private RealtimeBlurView blurview;
    private RecyclerView recyclerView;
    /**
     * The same list object is handed to shopAdapter in initRefresh, so loadHomeList clears and
     * refills it in place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<HomeListModel> homeList;
    private List<HashMap<String, Object>> brandsList;
    private HomeRecyclerAdapterNew shopAdapter;
    private SmartRefreshLayout refreshLayout;
//首页banner
    private BannerLayout homeBanner;
    /**
     * Filled only from type "0" banners in loadBanner and cleared at the start of each successful
     * parse, so repeated refreshes do not pile up duplicates.
     */
    public List<SimpleBannerModel> homeSimpleDatas;
    //    导航
    private List<HomeNavRapModel> homeEntrances;
    private ViewPager entranceViewPager;
    private IndicatorView entranceIndicatorView;
    private GifImageView gifview;
    //    底部推广
    private LinearLayout layPrefebott1,layPrefebott2,menuLayout;
    private ImageView imgPreferent5,imgPreferent6,imgPreferent7,imgPreferent8,imgPreferent9,imgPreferent10,ivvoucher;
    private GridView gridView;
    //    活动入口
    private ImageView eventEntryImg;

    /**
     * Glide placeholder, error and fallback images, all the same drawable; built in onCreateView
     * and applied to the type 5 to 10 promotion images in loadBanner.
     */
    private RequestOptions options;

    //    地址
    private LinearLayout layAddress,localHeadlines;
    //    搜索
    private LinearLayout lay_search;

    //    抢购
    private RecyclerView SeckRecycview;
    /**
     * secInfo shows which countdown is running (session end, next session, or tomorrow's preview)
     * and is rewritten on each promotion load.
     */
    private TextView secTitle, secInfo;

/**
 * Maps a banner type key ("5" to "11") to the last banner of that type from the latest loadBanner
 * reply; onClick reads it to find the URL for a tapped promotion image.
 */
private HashMap<String, BannerModel> PreferentMap;
    private LinearLayout itemSeclay, laySec;
    private TextView tvSechour, tvSecDecade, tvSecMin;
    private LinearLayout getMore;

    private CardView laycardview,laycardBanner;

    /**
     * Retry buttons on the no-location and no-network overlays; butGps opens the city list and
     * butNet starts a refresh.
     */
    private Button butGps, butNet;//重新获取定位信息

    //    标题
    private TextView tvaddress;
    /**
     * layLoad is the initial loading overlay, shown in initview and hidden by initMenu or by a
     * failed location lookup in setAddressText.
     */
    private LinearLayout layLoad, layNOGps, layNONet, layTopbottom;
    private TextView tvchangeUrl, tvAddressName;
    private ImageView ivAddress;
    private float indexaddressy = 0;
    private float indexsearchy = 0;
    private int indextitleh = 0;

    /**
     * The page's main scroll container; loadHeaderView ties the header blur to its scroll offset.
     */
    private ScrollView myscrollview;
//    新人专享
    private LinearLayout layNewUserPros,layAllNewUser;
    private ImageView ivNewTopUser;
    /**
     * Link of the new-user zone from the last promotion reply, opened when ivNewTopUser is tapped;
     * it stays null until that reply arrives.
     */
    private String sLink;

    /**
     * Starts with no data and is filled by setNewData once the flash-sale list arrives.
     */
    SeckGoodAdapter seckGoodAdapter;

    /**
     * Header strip whose background follows the banner colours in onPageScrolled, or takes a fixed
     * green when no banner supplies a colour.
     */
    private LinearLayout colorAnimationView;
    /**
     * One colour per type "0" banner that carried a colour value, in reply order; empty when none
     * did, which makes onPageScrolled return early.
     */
    private int[] mcolorTitle;
    /**
     * Colour being blended toward in onPageScrolled, the next banner's colour or the first one
     * after the last.
     */
    int endColor;

    //    本地跑马灯
    private MarqueeTextView headMessage;

    /**
     * Root of the inflated layout; initview and every findViewById call in it depend on this being
     * set first.
     */
    View view;
    /**
     * Inflates the layout, registers with EventBus, pads the header overlays below the status bar
     * and sets the image options before initview binds the views; initview must come after the
     * inflate because it reads the view field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.control_a_home_new, container, false);
        // Paired with the unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so the pair must stay matched across view recreation.
        EventBus.getDefault().register(this);
        StatusBarUtil.darkMode(getActivity());
        // Each of these overlays sits at the top of the screen, so each gets status-bar padding
        // separately; leaving one out would draw it under the status bar.
        StatusBarUtil.setPaddingSmart(getActivity(), view.findViewById(R.id.layTopbottom));
        StatusBarUtil.setPaddingSmart(getActivity(), view.findViewById(R.id.ColorAnimationView));
        StatusBarUtil.setPaddingSmart(getActivity(), view.findViewById(R.id.ivColorbott));
        StatusBarUtil.setPaddingSmart(getActivity(), view.findViewById(R.id.layBans));
        StatusBarUtil.setPaddingSmart(getActivity(), view.findViewById(R.id.blurview));
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check; the
        // layout is drawn full-screen behind a status bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏字体颜色为黑色
            View decorView = getActivity().getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        options = new RequestOptions();

        // The same drawable is shown while loading, on a failed load and when the URL is null, so
        // a promotion slot never shows blank space.
        options.placeholder(R.drawable.error_bg) //加载成功之前占位图
                .error(R.drawable.error_bg);//加载错误之后的错误图
        //使用fallback()方法，可以为url为null的情况设置默认图片
        options.fallback(R.drawable.error_bg);
        // Binding and sizing run once per view creation; the data loads are started later by
        // setAddressText or by a refresh.
        initview();

        return view;
    }

    /**
     * Holds the single active flash-sale countdown; doCounTTimes cancels it before starting a new
     * one so two timers never tick into the same labels, and onDestroyView cancels it with the page.
     */
    CountDownTimer mTimer;

    /**
     * Binds every view, wires click handlers to onClick, sizes the promotion tiles, banner card,
     * event entry and new-user header from GApp.screenWidth treated as dp, then sets up the scroll
     * blur, the home list with refresh, and the flash-sale list.
     */
    public void initview() {
        homeSimpleDatas = new ArrayList<>();
        homeList = new ArrayList<>();
        laycardview = (CardView) view.findViewById(R.id.laycardview);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        gifview = view.findViewById(R.id.gifview);
        lay_search = (LinearLayout) view.findViewById(R.id.lay_search);
        layAddress = (LinearLayout) view.findViewById(R.id.layAddress);

        tvaddress = (TextView) view.findViewById(R.id.tvaddress);
        layLoad = (LinearLayout) view.findViewById(R.id.layLoad);
        // The loading overlay stays up until initMenu hides it after the navigation entries
        // arrive, or until setAddressText reports no location.
        layLoad.setVisibility(View.VISIBLE);
        layTopbottom = (LinearLayout) view.findViewById(R.id.layTopbottom);
        tvchangeUrl = (TextView) view.findViewById(R.id.tvchangeUrl);
        recyclerView = (RecyclerView) view.findViewById(R.id.homerecyclerView);
        myscrollview = (ScrollView) view.findViewById(R.id.myscrollview);
        blurview = (RealtimeBlurView) view.findViewById(R.id.blurview);
        layNOGps = (LinearLayout) view.findViewById(R.id.layNOGps);
        butGps = (Button) view.findViewById(R.id.butGps);

        layNONet = (LinearLayout) view.findViewById(R.id.layNONet);
        butNet = (Button) view.findViewById(R.id.butNet);
        tvSechour = (TextView) view.findViewById(R.id.tvSechour);
        tvSecDecade = (TextView) view.findViewById(R.id.tvSecDecade);
        tvSecMin = (TextView) view.findViewById(R.id.tvSecMin);
        getMore = (LinearLayout) view.findViewById(R.id.getMore);

        SeckRecycview = (RecyclerView) view.findViewById(R.id.SeckRecycview);
        laySec = (LinearLayout) view.findViewById(R.id.laySec);
        secTitle = (TextView) view.findViewById(R.id.secTitle);
        secInfo = (TextView) view.findViewById(R.id.secInfo);
        itemSeclay = (LinearLayout) view.findViewById(R.id.itemSeclay);
        homeBanner = (BannerLayout) view.findViewById(R.id.homeBanner);
        menuLayout = (LinearLayout) view.findViewById(R.id.menu_lay);
        entranceViewPager = view.findViewById(R.id.main_home_entrance_vp);
        entranceIndicatorView = view.findViewById(R.id.main_home_entrance_indicator);

        layPrefebott1 = (LinearLayout) view.findViewById(R.id.layPrefebott1);
        layPrefebott2 = (LinearLayout) view.findViewById(R.id.layPrefebott2);
        imgPreferent5 = (ImageView) view.findViewById(R.id.imgPreferent5);
        imgPreferent6 = (ImageView) view.findViewById(R.id.imgPreferent6);
        imgPreferent7 = (ImageView) view.findViewById(R.id.imgPreferent7);
        imgPreferent8 = (ImageView) view.findViewById(R.id.imgPreferent8);
        imgPreferent9 = (ImageView) view.findViewById(R.id.imgPreferent9);
        imgPreferent10 = (ImageView) view.findViewById(R.id.imgPreferent10);

        gridView = (GridView) view.findViewById(R.id.gridbanner);

        laycardBanner =  (CardView) view.findViewById(R.id.laycardBanner);
        ivvoucher =  (ImageView) view.findViewById(R.id.ivvoucher);
        eventEntryImg = (ImageView) view.findViewById(R.id.eventEntry);

        ivNewTopUser = (ImageView) view.findViewById(R.id.ivNewTopUser);
        layNewUserPros = (LinearLayout) view.findViewById(R.id.layNewUserPros);
        layAllNewUser = (LinearLayout) view.findViewById(R.id.layAllNewUser);
        ivNewTopUser = (ImageView) view.findViewById(R.id.ivNewTopUser);

        colorAnimationView = (LinearLayout) view.findViewById(R.id.ColorAnimationView);
        ivAddress = (ImageView) view.findViewById(R.id.ivAddress);//本地定位
        tvAddressName = (TextView) view.findViewById(R.id.tvAddressName);//定位地址

        localHeadlines = (LinearLayout) view.findViewById(R.id.tz);//本地头条提示条
        headMessage = (MarqueeTextView) view.findViewById(R.id.headMessage);
        // Every view below routes to the shared onClick switch; a view added here also needs a
        // case there, or its tap does nothing.
        laycardview.setOnClickListener(this);

        tvAddressName.setOnClickListener(this);
        ivAddress.setOnClickListener(this);
        lay_search.setOnClickListener(this);
        layAddress.setOnClickListener(this);
        tvchangeUrl.setOnClickListener(this);
        butGps.setOnClickListener(this);
        butNet.setOnClickListener(this);
        getMore.setOnClickListener(this);
        imgPreferent5.setOnClickListener(this);
        imgPreferent6.setOnClickListener(this);
        imgPreferent7.setOnClickListener(this);
        imgPreferent8.setOnClickListener(this);
        imgPreferent9.setOnClickListener(this);
        imgPreferent10.setOnClickListener(this);
        ivvoucher.setOnClickListener(this);
        eventEntryImg.setOnClickListener(this);
        ivNewTopUser.setOnClickListener(this);
        // Loads a fixed remote poster into the voucher image without the shared options, so it has
        // no placeholder or error image.
        Glide.with(this).load("https://wxapp.shop.example/images/index_poster.png").into(ivvoucher);
       // Makes the pull-down header as tall as the status bar plus 20 pixels, so the refresh
       // indicator clears the status bar area.
       refreshLayout.setHeaderHeight(StatusBarUtil.getStatusBarHeight(getActivity())+20);
        initRefresh();
        // The two top promotion tiles take 47 percent of the screen width each with a 1.6 aspect
        // ratio; for a 360 dp screen that is 169.2 dp wide and 105.75 dp tall, converted to
        // pixels.
        float imgPreferentimgwidth = GApp.screenWidth*0.47f;
        int imgwidth = DensityUtils.dp2px(getActivity(),imgPreferentimgwidth);
        int imgheight = DensityUtils.dp2px(getActivity(),imgPreferentimgwidth/1.6f);
        LinearLayout.LayoutParams layimgPreferent5=new LinearLayout.LayoutParams(imgwidth,imgheight);
        imgPreferent5.setLayoutParams(layimgPreferent5);
        imgPreferent6.setLayoutParams(layimgPreferent5);

        // The two bottom rows match a tile's width and wrap their height, with 5 dp above each.
        LinearLayout.LayoutParams listyPreferent=new LinearLayout.LayoutParams(imgwidth,ViewGroup.LayoutParams.WRAP_CONTENT);
        listyPreferent.setMargins(0, DensityUtils.dp2px(getActivity(),5),0,0);
        layPrefebott1.setLayoutParams(listyPreferent);
        layPrefebott2.setLayoutParams(listyPreferent);
        // The smaller tiles take 23 percent of the width and are taller than wide (width divided
        // by 0.76); for 360 dp that is 82.8 dp by about 108.9 dp.
        float imgPreferentimgwidth2 = GApp.screenWidth*0.23f;
        int imgwidth2 = DensityUtils.dp2px(getActivity(),imgPreferentimgwidth2);
        int imgheight2 = DensityUtils.dp2px(getActivity(),imgPreferentimgwidth2/0.76f);
        LinearLayout.LayoutParams layimgPreferent7=new LinearLayout.LayoutParams(imgwidth2,imgheight2);
        // Images 7 and 9 sit on the left with a 2.5 dp right margin, 8 and 10 on the right with a
        // 2.5 dp left margin, giving 5 dp between the two tiles of a row.
        layimgPreferent7.setMargins(0, 0,DensityUtils.dp2px(getActivity(),2.5f),0);
                imgPreferent7.setLayoutParams(layimgPreferent7);
        imgPreferent9.setLayoutParams(layimgPreferent7);

        LinearLayout.LayoutParams layimgPreferent8=new LinearLayout.LayoutParams(imgwidth2,imgheight2);
        layimgPreferent8.setMargins(DensityUtils.dp2px(getActivity(),2.5f), 0,0,0);
        imgPreferent8.setLayoutParams(layimgPreferent8);
        imgPreferent10.setLayoutParams(layimgPreferent8);

           // The banner card is 92 percent of the width at a 2.5 ratio; for 360 dp that is 331.2
           // dp by 132.48 dp.
           float imgBanner = GApp.screenWidth*0.92f;
           int imgwidthBanner = DensityUtils.dp2px(getActivity(),imgBanner);
           int imgheightBanner = DensityUtils.dp2px(getActivity(),imgBanner/ 2.5f);
        LinearLayout.LayoutParams laylaycardBanner=new LinearLayout.LayoutParams(imgwidthBanner,imgheightBanner);
        laycardBanner.setLayoutParams(laylaycardBanner);

        float imgBanner2 = GApp.screenWidth*0.95f;
        int imgwidthBanner2 = DensityUtils.dp2px(getActivity(),imgBanner2);
        // The event entry height is derived from the 92 percent banner width divided by 3.8 while
        // its width uses 95 percent; for 360 dp that is 342 dp by about 87.2 dp, with 20 dp above
        // and 8 dp below.
        int imgheightBanner2 = DensityUtils.dp2px(getActivity(),imgBanner/ 3.8f);
        LinearLayout.LayoutParams laylaycardBanner2=new LinearLayout.LayoutParams(imgwidthBanner2,imgheightBanner2);
        laylaycardBanner2.setMargins(0, DensityUtils.dp2px(getActivity(),20),
                0,DensityUtils.dp2px(getActivity(),8));
        eventEntryImg.setLayoutParams(laylaycardBanner2);

        float imgBanner3 = GApp.screenWidth*0.95f;
        int imgwidthBanner3 = DensityUtils.dp2px(getActivity(),imgBanner3);
        // The new-user header uses the same 92 percent base divided by 3.9; for 360 dp that is
        // about 84.9 dp tall and 342 dp wide, with no margins.
        int imgheightBanner3 = DensityUtils.dp2px(getActivity(),imgBanner/ 3.9f);
        LinearLayout.LayoutParams laylaycardBanner3=new LinearLayout.LayoutParams(imgwidthBanner3,imgheightBanner3);
        laylaycardBanner3.setMargins(0, 0,
                0,0);
        ivNewTopUser.setLayoutParams(laylaycardBanner3);

    // Registers the scroll listener that fades in the header blur; it needs myscrollview and
    // blurview bound above.
    loadHeaderView();

        // The flash-sale strip scrolls horizontally; its adapter starts empty and loadSecNewUser
        // fills it.
        SeckRecycview.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager Seclinearlayout = new LinearLayoutManager(getActivity());
        Seclinearlayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        SeckRecycview.setLayoutManager(Seclinearlayout);
        seckGoodAdapter = new SeckGoodAdapter(getActivity(), null);
        SeckRecycview.setAdapter(seckGoodAdapter);
        // A tap on the item body opens the full flash-sale list, while a tap on its cart icon adds
        // that product through addGoodsCar; other child ids fall through and do nothing.
        seckGoodAdapter.setOnItemClickListener(new SeckGoodAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, SecondsListModel.PrsListBean bean) {
                switch (v.getId()) {
                    case R.id.layClick:
                        Intent intent = new Intent(getActivity(), SeckListActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.ivCars:

                        addGoodsCar(bean);
                        break;
                }
            }
        });

    }
    /**
     * Hooks the view tree's scroll callback so the blurred header becomes opaque as the page
     * scrolls and the location name hides once the page has moved.
     */
    public void loadHeaderView(){
        myscrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Half the scroll offset drives the fade: a scrollY of 100 gives 50, an alpha of
                // 50/75 or about 0.67, and any scrollY of 150 or more gives full opacity.
                float indexy = myscrollview.getScrollY() * 0.5f;
                blurview.setAlpha((Math.min(Math.abs(indexy), 75)) / 75f);
                // Past a scrollY of 80 the location name is hidden; scrolling back up does not
                // show it again, only setAddressText does.
                if(Math.abs(indexy)>40){
                    tvAddressName.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Sets up the home category list and the pull-to-refresh behaviour; it must run after
     * recyclerView and refreshLayout are bound and before any list load, since loadHomeList
     * notifies shopAdapter.
     */
    public void initRefresh() {

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter keeps a reference to homeList, which loadHomeList later refills in place.
        shopAdapter = new HomeRecyclerAdapterNew(getActivity(), homeList);
        shopAdapter.openLoadAnimation(2);
        recyclerView.setAdapter(shopAdapter);

        // Only pull-to-refresh is used: automatic load-more, over-scroll drag and bounce are all
        // turned off.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);//是否仿苹果越界反弹--
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {

                // A refresh reloads all four sections in parallel without redoing the location
                // lookup, so the region id from the last getLocateData call is reused.
                loadBanner();
                loadNav();
                loadHomeList();
                loadSecNewUser();
                // The refresh indicator closes after a fixed 2000 ms whatever the state of the
                // four requests, so slow replies may still update the page after it closes.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        // Resets the no-more-data flag so a later load-more, if ever enabled, is
                        // not blocked.
                        refreshLayout.setNoMoreData(false);

                    }
                }, 2000);

            }
        });
        // Only clicks reported with itemId 1 open the category page, passing the category id as
        // text and its name as the page type.
        shopAdapter.setOnItemClickListener(new HomeRecyclerAdapterNew.OnItemClickListener() {
            @Override
            public void onClick(View v, HomeListModel cagegoryModel, int itemId) {
                if (itemId == 1) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ClassSecondActivity.class);
                    intent.putExtra("parentId", "" + cagegoryModel.getId());
                    intent.putExtra("shopType", cagegoryModel.getName());
                    startActivity(intent);
                }
            }
        });

    }

    //    首页内容
    public void loadBanner() {
        // Fetches the banners and promotion tiles for the current region; it resets PreferentMap
        // and hides the bottom rows and event entry first so nothing from an earlier reply remains
        // visible if this reply lacks them.
        PreferentMap = new HashMap<>();
        layPrefebott1.setVisibility(View.GONE);
        layPrefebott2.setVisibility(View.GONE);
        eventEntryImg.setVisibility(View.GONE);

        HashMap<String, String> requestData = new HashMap<>();
        // The region id comes from DataInfo.locateId, which getLocateData sets before calling this
        // method.
        requestData.put("locate", DataInfo.locateId);
        requestData.put("max", "20");
        requestData.put("version", "51");
        // On success the reply drives the notice strip, an optional delayed popup, the carousel
        // data, the promotion tiles and the header colours; on failure a toast shows and the
        // no-network overlay appears.
        NetUtil.post(getActivity(), DataInfo.URL + "user/banner/getNew", requestData,
                new NetUtil.CallBack() {
                    @Override
                    public void success(String res) {
                        super.success(res);
                        // A reply that comes after the user left would post its popup to a gone page.
                        if (SystemUtils.isDestroy(getActivity())) {
                            return;
                        }
                        // Any missing field in the reply, such as a null noticeKey or isPopState,
                        // throws inside this block and lands in the catch, which shows the failure
                        // toast.
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<ListResponse<List<BannerModel>>>() {
                            }.getType();
                            //解析
                            ListResponse<List<BannerModel>> listModelResponse = gson.fromJson(res, type);

                            // The reply's message doubles as the scrolling notice text and its
                            // href as that notice's link target.
                            String mporpStatus = listModelResponse.isPopState;
                            final String mphref = listModelResponse.href;
                            String mpIntroduce = listModelResponse.message;

                            // noticeKey "1" shows the notice strip; its click handler is only
                            // attached when a link is present, so a notice without a link is
                            // display-only.
                            if(listModelResponse.noticeKey.equals("1")){
                                localHeadlines.setVisibility(View.VISIBLE);
                                headMessage.setText(mpIntroduce);
                                if(mphref!=null&&!TextUtils.isEmpty(mphref)){
                                    localHeadlines.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            doUrlPage(mphref,"活动公告");
                                        }
                                    });
                                }

                            }else {
                                localHeadlines.setVisibility(View.GONE);
                            }

                            // isPopState "1" with a non-empty noticePic shows the popup image
                            // three seconds later through the shared handler, which onDestroy
                            // clears so the popup cannot fire after the fragment is gone.
                            if (mporpStatus.equals("1")) {
                                final String imgUrl = listModelResponse.noticePic;
                                String isHref = listModelResponse.noticeHref;
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showLocalHead(imgUrl, isHref);
                                        }
                                    },3000);
                                }
                            }
                            // With no banner list the method returns before touching the carousel,
                            // tiles or header colours, leaving the earlier state except for the
                            // views hidden at the top.
                            List<BannerModel> content = listModelResponse.list;
                            if (content == null || content.size() == 0) {
                                return;
                            }
                            // Collects header colours from carousel banners only, in reply order;
                            // mcolorTitle is rebuilt from it below.
                            List<Integer> colorList = new ArrayList<>();
                            // Cleared only after the reply parsed and carries banners, so a failed
                            // load keeps the old carousel data.
                            homeSimpleDatas.clear();
                            for (BannerModel bmodel : content) {

                                // Banner type decides the target: "0" feeds the carousel, "5" to
                                // "10" fill the six promotion images, and "11" the event entry;
                                // any other type is ignored.
                                if ("0".equals(bmodel.type)) {
                                    if(!TextUtils.isEmpty(bmodel.color)){
                                        // The colour is sent without a leading hash, so "FF6600"
                                        // becomes "#FF6600"; a value Color.parseColor cannot read
                                        // throws and aborts the rest of the parse.
                                        colorList.add(Color.parseColor("#"+bmodel.color));
                                    }

                                    homeSimpleDatas.add(new SimpleBannerModel(bmodel.newpic, bmodel.name, bmodel.id, bmodel.newUrl,bmodel.modelId));

                                }
                                else if ("5".equals(bmodel.type)){
                                    // Types 5 and 6 are the two large top tiles and have no
                                    // visibility flag; they are always loaded when present.
                                    Glide.with(getActivity()).load(bmodel.newpic).apply(options).into(imgPreferent5);
                                    PreferentMap.put("5", bmodel);
                                }
                                else if ("6".equals(bmodel.type)){
                                    Glide.with(getActivity()).load(bmodel.newpic).apply(options).into(imgPreferent6);
                                    PreferentMap.put("6", bmodel);
                                }
                                else if ("7".equals(bmodel.type)){
                                    // For types 7 to 10, isModel 1 shows the row and anything else
                                    // hides it; since two types share a row, the later of the pair
                                    // in the reply decides, so 7 visible followed by 8 hidden
                                    // leaves row one hidden.
                                    if (bmodel.isModel==1){
                                        layPrefebott1.setVisibility(View.VISIBLE);
                                    }else {
                                        layPrefebott1.setVisibility(View.GONE);
                                    }
                                    Glide.with(getActivity()).load(bmodel.newpic).apply(options).into(imgPreferent7);
                                    PreferentMap.put("7", bmodel);
                                }
                                else if ("8".equals(bmodel.type)){
                                    if (bmodel.isModel==1){
                                        layPrefebott1.setVisibility(View.VISIBLE);
                                    }else {
                                        layPrefebott1.setVisibility(View.GONE);
                                    }
                                    Glide.with(getActivity()).load(bmodel.newpic).apply(options).into(imgPreferent8);
                                    PreferentMap.put("8", bmodel);
                                }
                                else if ("9".equals(bmodel.type)){
                                    if (bmodel.isModel==1){
                                        layPrefebott2.setVisibility(View.VISIBLE);
                                    }else {
                                        layPrefebott2.setVisibility(View.GONE);
                                    }
                                    Glide.with(getActivity()).load(bmodel.newpic).apply(options).into(imgPreferent9);
                                    PreferentMap.put("9", bmodel);
                                }
                                else if ("10".equals(bmodel.type)){
                                    if (bmodel.isModel==1){
                                        layPrefebott2.setVisibility(View.VISIBLE);
                                    }else {
                                        layPrefebott2.setVisibility(View.GONE);
                                    }
                                    Glide.with(getActivity()).load(bmodel.newpic).apply(options).into(imgPreferent10);
                                    PreferentMap.put("10", bmodel);
                                }

                                else if ("11".equals(bmodel.type)){
                                    // The event entry loads without the shared options, and only
                                    // isModel 1 or 0 change its visibility; other values leave it
                                    // hidden from the reset at the top.
                                    Glide.with(getActivity()).load(bmodel.newpic).into(eventEntryImg);
                                    PreferentMap.put("11", bmodel);
                                    if (bmodel.isModel==1){
                                        eventEntryImg.setVisibility(View.VISIBLE);
                                    }else if (bmodel.isModel==0){
                                        eventEntryImg.setVisibility(View.GONE);
                                    }
                                }

                            }
//                            判断是否显示PreferentMap
                            if(PreferentMap.get("7")==null||PreferentMap.get("8")==null
                                    ||PreferentMap.get("9")==null||PreferentMap.get("10")==null){
                                // Both bottom rows need all four banners 7 to 10; if any one is
                                // missing, both rows are hidden even if their own flags said show.
                                layPrefebott2.setVisibility(View.GONE);
                                layPrefebott1.setVisibility(View.GONE);
                            }

                            // Copies the colours into a plain array for onPageScrolled; for index
                            // i to match banner page i, every type "0" banner must carry a colour.
                            if(colorList.size()>0){
                                mcolorTitle = new int[colorList.size()];
                                for(int i =0;i<colorList.size();i++){
                                    mcolorTitle[i] = colorList.get(i);
                                }

                            }else {
                                // With no colours the array is emptied, which makes onPageScrolled
                                // return early, and the header falls back to a fixed green.
                                mcolorTitle = new int[0];
                                colorAnimationView.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                            }
                            doImgBanner();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure shows the same toast as a network failure but does
                            // not show the no-network overlay.
                            ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
                        }

                    }

                    @Override
                    public void error(String err) {
                        super.error(err);
                        ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
                        // The no-network overlay offers butNet, which starts a refresh that
                        // retries all four loads.
                        layNONet.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Opens the image URL and decodes the stream on the calling thread, so it has to run off the
     * main thread, where Android rejects network access; on an IOException it logs the message and
     * returns null.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(
                    new URL(imageUrl).openStream(), null);
        } catch (IOException e) {
            Log.d("skythinking", e.getMessage());
        }
        // Both outcomes are logged so a caller can tell a failed load from a decoded one.
        if (drawable == null) {
            Log.d("skythinking", "null drawable");
        } else {
            Log.d("skythinking", "not null drawable");
        }
        return drawable;
    }

    /**
     * 获取首页商品列表
     */

    public void loadHomeList() {
        // Fetches the categories and their products for the main list; only categories that carry
        // at least one product are kept, so empty categories never show a header.
        HashMap<String, String> requestData = new HashMap<>();
        NetUtil.post(getActivity(), DataInfo.URL + "oneCategoryAndProductList/type/list", requestData,
                new NetUtil.CallBack() {
                    @Override
                    public void success(String res) {
                        super.success(res);
                        try {

                            Gson gson = new Gson();
                            Type type = new TypeToken<ListResponse<List<HomeListModel>>>() {
                            }.getType();
                            // An empty reply keeps the previous list and skips the parse, since
                            // Gson would yield null for it.
                            if (null == res || "".equals(res)) {
                                return;
                            }
                            //解析
                            ListResponse<List<HomeListModel>> listModelResponse = gson.fromJson(res, type);
                            List<HomeListModel> model = listModelResponse.list;
                            // A reply without categories also leaves the previous list on screen
                            // rather than clearing it.
                            if (model == null || model.size() == 0) {
                                return;
                            }
                            // Cleared and refilled in place because shopAdapter holds this same
                            // list.
                            homeList.clear();
                            for (HomeListModel m : model) {
                                if (m.getProductList()!=null&&m.getProductList().size()>0){
                                    homeList.add(m);
                                }

                            }
                            // One full-set notify is enough because the whole list was rebuilt.
                            shopAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
                        }

                    }

                    @Override
                    public void error(String err) {
                        super.error(err);
                        ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
                        layNONet.setVisibility(View.VISIBLE);
                    }
                });
    }


    //    设置定位地址并加载数据
    public void setAddressText(String name) {
        // Called with the resolved place name; it stops and frees location updates on the host
        // activity first, so no further fix arrives while the page reloads.
        ControlActivity.stopLocation();
        ControlActivity.destroyLocation();//关闭定位
        // An empty name shows a fallback label, closes any running refresh and swaps the loading
        // overlay for the no-location overlay whose button lets the user pick a city.
        if (!TextUtils.isEmpty(name)) {
            tvAddressName.setText("" + name);
            layNOGps.setVisibility(View.GONE);
        } else {
            tvAddressName.setText("未能获取定位");
            refreshLayout.finishRefresh();
            layLoad.setVisibility(View.GONE);
            layNOGps.setVisibility(View.VISIBLE);
        }
        // The name is shown again even if scrolling had hidden it, and the region lookup runs in
        // both cases, so the page still loads with the previous or default region when no location
        // was found.
        tvAddressName.setVisibility(View.VISIBLE);
        getLocateData();

    }

    /**
     * Fetches the list of served regions, sets DataInfo.locateId to the first one whose name
     * appears inside DataInfo.CityName, then reloads all four sections with that id.
     */
    public void getLocateData(){
        HashMap<String,String> reqs = new HashMap<>();
        NetUtil.post(getActivity(), DataInfo.URL + "locate/new/list", reqs, new NetUtil.CallBack() {
            @Override
            public void success(String res) {
                super.success(res);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ListResponse<List<LocateModel>>>() {
                    }.getType();
                    //解析
                    ListResponse<List<LocateModel>> listModelResponse = gson.fromJson(res, type);
                    // A reply that parses to nothing stops here, so no section reloads.
                    if (listModelResponse == null) {

                        return;
                    }
                    List<LocateModel> locates = listModelResponse.list;

                    // A null region list throws here and the catch only logs it, so no section
                    // reloads; if no name matches, locateId keeps its earlier value.
                    for(LocateModel m :locates){
                        // Matching is by containment, so a region name that is part of the city
                        // name, such as a short form inside the full name, counts as a match; the
                        // first match wins.
                        if(DataInfo.CityName.contains(m.name)){
                            DataInfo.locateId = m.id;
                            break;
                        }
                    }

                    // Only started after locateId is settled, since loadBanner sends that id.
                    loadBanner();
                    loadNav();
                    loadHomeList();
                    loadSecNewUser();

                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void error(String err) {
                super.error(err);
                layNONet.setVisibility(View.VISIBLE);
            }
        });
    }

    public void loadSecData(){

    }

    /**
     * Fetches the flash sale and new-user zone together and shows, hides and fills both sections;
     * it also reruns when a countdown ends and on each UserInfoEvent, so it may run many times.
     */
    public void loadSecNewUser() {
        HashMap<String, String> requestData = new HashMap<>();
        NetUtil.post(getActivity(), DataInfo.URL + "v3/promotions", requestData,
                new NetUtil.CallBack() {
                    @Override
                    public void success(String res) {
                        super.success(res);
                        // A reply that comes after the user left would start a countdown on a gone page.
                        if (SystemUtils.isDestroy(getActivity())) {
                            return;
                        }
                        try {

                            Gson gson = new Gson();
                            // The reply wraps a single object with a numeric code, not a list,
                            // unlike the banner and home list replies.
                            Type type = new TypeToken<DataMsgResponse<SecNewUserModel>>() {
                            }.getType();
                            if (null == res || "".equals(res)) {
                                return;
                            }
                            //解析
                            DataMsgResponse<SecNewUserModel> listModelResponse = gson.fromJson(res, type);
                            // Both sections keep their current state when the reply is empty or
                            // unparsable; only a parsed reply can hide them.
                            if (listModelResponse == null) {
                                return;
                            }
                            // Any code other than 200 hides both the flash-sale and the new-user
                            // sections.
                            if (listModelResponse.code == 200) {
//                                动态布局
                                if ((listModelResponse.data.secondsKill != null) && listModelResponse.data.secondsKill.getStatus().equals("200")) {

                                    // The strip shows only with at least one product; the inner
                                    // status "200" is compared as text, while the outer code is a
                                    // number.
                                    if (listModelResponse.data.secondsKill.getPrsList() != null && listModelResponse.data.secondsKill.getPrsList().size() > 0) {
                                          // Replaces the adapter data wholesale each load, so
                                          // stale products from an earlier session do not remain.
                                          seckGoodAdapter.setNewData(listModelResponse.data.secondsKill.getPrsList());
                                        laySec.setVisibility(View.VISIBLE);
                                        // State 1 counts down to the end of the running session
                                        // and state 2 to the start of the next; both take the
                                        // remaining time in seconds from getNow and pass it on in
                                        // milliseconds, so 90 becomes 90000.
                                        if (listModelResponse.data.secondsKill.getState() == 1) {
                                            secInfo.setText("本场结束倒计时");
                                            itemSeclay.setVisibility(View.VISIBLE);
                                            doCounTTimes(listModelResponse.data.secondsKill.getNow() * 1000);
                                        } else if (listModelResponse.data.secondsKill.getState() == 2) {
                                            secInfo.setText("下场开始倒计时");
                                            itemSeclay.setVisibility(View.VISIBLE);
                                            doCounTTimes(listModelResponse.data.secondsKill.getNow() * 1000);
                                        } else if (listModelResponse.data.secondsKill.getState() ==3) {
                                            // State 3 shows a preview label with no countdown; any
                                            // other state leaves the label and timer row as they
                                            // were.
                                            secInfo.setText("明日预告");
                                            itemSeclay.setVisibility(View.GONE);
                                        }
                                    } else {
                                        laySec.setVisibility(View.GONE);
                                    }
                                } else {
                                    laySec.setVisibility(View.GONE);
                                }

                                //                                新人专享

                                if (listModelResponse.data.newUserZone != null && listModelResponse.data.newUserZone.getStatus().equals("200")) {
                                    // The new-user zone shows only with at least one product; its
                                    // link is saved for the header image tap.
                                    if (listModelResponse.data.newUserZone.getNewUSerZoneProductInfos() != null && listModelResponse.data.newUserZone.getNewUSerZoneProductInfos().size() > 0) {
                                        layAllNewUser.setVisibility(View.VISIBLE);
                                        addNewUser(layNewUserPros,  listModelResponse.data.newUserZone.getNewUSerZoneProductInfos());
                                        // sLink only changes when the zone has products, so a
                                        // later empty zone keeps the previous link.
                                        sLink = listModelResponse.data.newUserZone.getLink();
                                    } else {
                                        layAllNewUser.setVisibility(View.GONE);
                                    }
                                } else {
                                    layAllNewUser.setVisibility(View.GONE);
                                }
                            } else {
                                // The catch below only logs, so a failure inside this block can
                                // leave one section updated and the other unchanged.
                                laySec.setVisibility(View.GONE);
                                layAllNewUser.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void error(String err) {
                        super.error(err);
                    }

                    @Override
                    public void nologin(String e) {
                        super.nologin(e);
                    }
                });
    }
    /**
     * Adds one flash-sale product to the cart behind a loading dialog, then broadcasts the new
     * cart count so other screens can update their badge.
     */
    private void addGoodsCar(SecondsListModel.PrsListBean bean) {

        // The dialog is dismissed in every callback, success, error and not-logged-in, so it never
        // stays on screen.
        final Dialog cargoods = DialogUIUtils.showLoading(getActivity(),
                "", true, true, false, false).show();
        HashMap<String, String> requestData = new HashMap<>();
        // Only the product id is sent; quantity and options are left to the server.
        requestData.put("id", bean.getProductId());
        NetUtil.post(getActivity(), DataInfo.URL + "user/cart/newAddDo", requestData,
                new NetUtil.CallBack() {
                    @Override
                    public void success(String res) {
                        super.success(res);
                        DialogUIUtils.dismiss(cargoods);
                        try {
                            if (res==null||"".equals(res)){
                                return;
                            }
                            // The reply is read as raw JSON; missing state, code, enableCount or
                            // limitBuyCount keys throw and show the generic failure toast.
                            JSONObject jsc = new JSONObject(res);
                            // Only state "success" counts as added; any other state shows the
                            // add-failed toast.
                            if (jsc.getString("state").equals("success")) {
                                int code = jsc.getInt("code");
                                int enableCount = jsc.getInt("enableCount");
                                // enableCount from the reply becomes the cart badge count posted
                                // through EventBus.
                                EventBus.getDefault().post(new GoodsCarNum(enableCount));
                                // The result code and purchase limit are handed to
                                // DataInfo.checkCode for the follow-up message.
                                DataInfo.checkCode(getActivity(), code, jsc.getString("limitBuyCount"));
                            } else {
                                android.widget.Toast.makeText(getContext(), "添加失败", android.widget.Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            android.widget.Toast.makeText(getActivity(), "服务器请求失败，请稍后重试！", android.widget.Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void error(String err) {
                        super.error(err);
                        DialogUIUtils.dismiss(cargoods);
                        android.widget.Toast.makeText(getActivity(), "服务器请求失败，请稍后重试！", android.widget.Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void nologin(String e) {
                        super.nologin(e);
                        DialogUIUtils.dismiss(cargoods);
                    }
                });
    }

    /**
     * Fetches the quick navigation entries, drops types 11 and 9, and rebuilds the paged icon grid
     * through initMenu.
     */
    public void loadNav() {
        HashMap<String, String> requestData = new HashMap<>();
        NetUtil.post(getActivity(), DataInfo.URL + "v3/home/nav/rapid", requestData,
                new NetUtil.CallBack() {
                    @Override
                    public void success(String res) {
                        super.success(res);
                        try {

                            Gson gson = new Gson();
                            Type type = new TypeToken<DataMsgResponse<List<HomeNavRapModel>>>() {
                            }.getType();
                            if (null == res || "".equals(res)) {
                                return;
                            }
                            //解析
                            DataMsgResponse<List<HomeNavRapModel>> listModelResponse = gson.fromJson(res, type);
                            if (listModelResponse == null) {
                                return;
                            }
                            // Replaced with a new list on every parsed reply; initMenu reads this
                            // field, so it must be filled before that call.
                            homeEntrances = new ArrayList<>();
                            // A non-200 code shows the server's message as a toast and keeps the
                            // existing grid.
                            if (listModelResponse.code == 200) {
//                                动态布局

                                if (listModelResponse.data != null && listModelResponse.data.size() > 0) {
                                    for (HomeNavRapModel model : listModelResponse.data) {
                                        // Types 11 and 9 never reach the grid, so doMenuPage has
                                        // no case for them.
                                        if (model.getType()==11||model.getType()==9){
                                            continue;
                                        }
                                        homeEntrances.add(model);
                                    }
                                    //  添加数据
                                    initMenu();
                                }

                            } else {
                                // The message is concatenated with an empty string so a null msg
                                // still shows as text instead of throwing.
                                ToastShowImg.showText(getActivity(), listModelResponse.msg+"");
                            }

                        } catch (Exception e) {
                            // Any parse or layout failure, including one inside initMenu, ends
                            // here with a format-error toast.
                            ToastShowImg.showText(getActivity(), "数据格式错误");
                        }

                    }

                    @Override
                    public void error(String err) {
                        super.error(err);
                        ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
                        layNONet.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void nologin(String e) {
                        super.nologin(e);
                    }
                });
    }
    /**
     * Sizes the menu to one or two rows, splits homeEntrances into pages of
     * HOME_ENTRANCE_PAGE_SIZE, each a five-column grid, and shows the page indicator only when
     * there are several pages; it also clears the loading and error overlays, which marks the page
     * as loaded.
     */
    private void initMenu() {
        LinearLayout.LayoutParams imgMenu;
        // More than five entries need a second grid row, so the pager is given a height of screen
        // width divided by 2.5 instead of 5; on a 1080 pixel screen that is 432 instead of 216
        // pixels.
        if (homeEntrances.size() > 5) {
            imgMenu =new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ControlActivity.getScreenWidth() / 2.5f));
            // The outer menu is 30 pixels taller than the pager to leave room for the indicator,
            // plus a 10 dp top margin in the two-row case.
            LinearLayout.LayoutParams listyMenu=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) (ControlActivity.getScreenWidth() / 2.5f+30));
            listyMenu.setMargins(0, DensityUtils.dp2px(getActivity(),10),
                    0,0);
            menuLayout.setLayoutParams(listyMenu);

entranceViewPager.setLayoutParams(imgMenu);

        } else {
            imgMenu = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ControlActivity.getScreenWidth() / 5f));
            LinearLayout.LayoutParams listyMenu=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) (ControlActivity.getScreenWidth() / 5f+30));
            menuLayout.setLayoutParams(listyMenu);
            entranceViewPager.setLayoutParams(imgMenu);
        }



        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // Page count rounds up, so 10 entries give 1 page, 11 give 2 and 0 give 0.
        int allPage = (int) Math.ceil(homeEntrances.size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE);
        List<View> pageViews = new ArrayList<>();
        for (int i = 0; i < allPage; i++) {
            // Each page is its own RecyclerView inflated without attaching, since the pager
            // adapter adds the views itself.
            RecyclerView recyclerView = (RecyclerView) layoutInflater.inflate(R.layout.item_home_entrance_vp, entranceViewPager, false);
            recyclerView.setLayoutParams(imgMenu);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            // Every page gets the full list plus its page index and page size, so the adapter is
            // expected to show only its own slice, entries 10 to 19 for page 1.
            EntranceAdapter adapter = new EntranceAdapter(getActivity(), homeEntrances, i, HOME_ENTRANCE_PAGE_SIZE);
            recyclerView.setAdapter(adapter);
            pageViews.add(recyclerView);
            // All entry taps go to doMenuPage, which chooses the target by entry type.
            adapter.setOnItemClickListener(new EntranceAdapter.OnItemClickListener() {
                @Override
                public void onClick(View v, HomeNavRapModel homeNavRapModel) {
                    doMenuPage(homeNavRapModel);

                }
            });
        }
        // The pager adapter serves the prepared page views directly.
        CagegoryViewPagerAdapter adapter = new CagegoryViewPagerAdapter(pageViews);

        entranceViewPager.setAdapter(adapter);
        // A single page needs no indicator, so it is hidden; with several, the indicator is sized
        // to the page count and follows page selection.
        if (entranceViewPager.getAdapter().getCount() > 1) {
            entranceIndicatorView.setIndicatorCount(entranceViewPager.getAdapter().getCount());
            entranceIndicatorView.setCurrentIndicator(entranceViewPager.getCurrentItem());
            entranceViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    entranceIndicatorView.setCurrentIndicator(position);
                }
            });
        } else {
            entranceIndicatorView.setVisibility(View.GONE);
        }
        // Successful navigation load is what clears the loading, no-location and no-network
        // overlays.
        layLoad.setVisibility(View.GONE);
        layNOGps.setVisibility(View.GONE);
        layNONet.setVisibility(View.GONE);
        // This is the home list field, not the page grids built in the loop above.
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 根据透明度因子获取颜色
     *
     * @param color  颜色
     * @param factor 透明度因子
     * @return
     */
    public int changeAlpha(int color, float factor) {
        // Keeps the colour channels and scales only alpha by the factor; factor values are
        // expected from 0 to 1.
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // The scaled alpha is truncated: an alpha of 128 with factor 0.5 gives 64, and 255 with
        // factor 0.3 gives 76.
        int a = (int) (Color.alpha(color) * factor);
        return Color.argb(a, r, g, b);
    }

    /**
     * Handles every fixed view bound in initview; the outer try turns any exception, such as a tap
     * on a promotion image whose banner type was not in the last reply, into a logged no-op.
     */
    @Override
    public void onClick(View v) {
        // PreferentMap.get returns null for a type missing from the last reply, or the map itself
        // may not yet exist; either way the exception is caught and the tap does nothing.
        try {
            int id = v.getId();
            switch (id) {
                case R.id.getMore:
                    Intent intent1 = new Intent(getActivity(), SeckListActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.ivNewTopUser:
                    Intent intent5 = new Intent();
                    intent5.setClass(getActivity(), PromotionActivity.class);
                    intent5.putExtra("Url", "" + sLink);
                    intent5.putExtra("title", "新人专享");
                    startActivity(intent5);
                    break;
                case R.id.ivvoucher:
                    Intent intentVoucher = new Intent();
                    intentVoucher.setClass(getActivity(), GetVoucherActivity.class);
                    startActivity(intentVoucher);
                    break;
                case R.id.eventEntry:
                    // A banner without a URL is silently ignored rather than opening an empty
                    // page.
                    if(PreferentMap.get("11").newUrl==null){
                        return;
                    }
                    doUrlPage(PreferentMap.get("11").newUrl, PreferentMap.get("11").name);
                    break;
                case R.id.imgPreferent5:
                    if(PreferentMap.get("5").newUrl==null){
                        return;
                    }
                    doUrlPage(PreferentMap.get("5").newUrl, PreferentMap.get("5").name);
                    break;
                case R.id.imgPreferent7:
                    if(PreferentMap.get("7").newUrl==null){
                        return;
                    }
                    doUrlPage(PreferentMap.get("7").newUrl, PreferentMap.get("7").name);
                    break;
                case R.id.imgPreferent8:
                    if(PreferentMap.get("8").newUrl==null){
                        return;
                    }
                    doUrlPage(PreferentMap.get("8").newUrl, PreferentMap.get("8").name);
                    break;
                case R.id.imgPreferent6:
                    if(PreferentMap.get("6").newUrl==null){
                        return;
                    }
                    doUrlPage(PreferentMap.get("6").newUrl, PreferentMap.get("6").name);
                    break;
                case R.id.imgPreferent9:
                    if(PreferentMap.get("9").newUrl==null){
                        return;
                    }
                    doUrlPage(PreferentMap.get("9").newUrl, PreferentMap.get("9").name);
                    break;
                case R.id.imgPreferent10:
                    if(PreferentMap.get("10").newUrl==null){
                        return;
                    }
                    doUrlPage(PreferentMap.get("10").newUrl, PreferentMap.get("10").name);
                    break;

                case R.id.laycardview:
                    Intent intentSearch = new Intent();
                    intentSearch.setClass(getActivity(), NewSearchActivity.class);
                   startActivity(intentSearch);
                    break;
                case R.id.lay_search:
                    Intent intentSearch2 = new Intent();
                    intentSearch2.setClass(getActivity(), NewSearchActivity.class);
                    startActivity(intentSearch2);
                    break;

                case R.id.layAddress:
                    Intent intentlay = new Intent(getActivity(), CityListActivity.class);
                    intentlay.putExtra("locatName", "" + tvAddressName.getText().toString());
                    // Request code 1 is used for every city picker launch, so the result handler,
                    // if any, cannot tell which view opened it.
                    startActivityForResult(intentlay, 1);
                    break;
                case R.id.tvchangeUrl:
                    // Lists the selectable server base URLs for the switch dialog; the chosen text
                    // becomes DataInfo.URL for every later request.
                    String[] itemArr = {"http://ha.shop.example/api/",
                            "http://pic.shop.example:9011/api/",
                            "http://192.168.1.147:8888/web/api/",
                            "http://ha.shop.example/api/",
                            "http://192.168.124.36:8090/web/api/",
                            "http://192.168.1.158:8080/web/api/"};
                    // Preselects the entry matching the current base URL; an unlisted URL leaves
                    // the first entry selected.
                    int which = 0;
                    if (DataInfo.URL.equals("http://ha.shop.example/api/")) {
                        which = 0;
                    } else if (DataInfo.URL.equals("http://pic.shop.example:9011/api/")) {
                        which = 1;
                    } else if (DataInfo.URL.equals("http://192.168.1.147:8888/web/api/")) {
                        which = 2;
                    } else if (DataInfo.URL.equals("http://ha.shop.example/api/")) {
                        which = 3;
                    } else if (DataInfo.URL.equals("http://192.168.124.36:8090/web/api/")) {
                        which = 4;
                    } else if (DataInfo.URL.equals("http://192.168.1.158:8080/web/api/")) {
                        which = 5;
                    }
                    // The dialog title shows the base URL in use so it is visible which server is
                    // active.
                    DialogUIUtils.showSingleChoose(getActivity(), "当前地址" + DataInfo.URL, which, itemArr, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {

                            Toast.makeText(getActivity(), "刷新数据...", Toast.LENGTH_SHORT).show();
                            // Changing DataInfo.URL changes the endpoint for every request in the
                            // app, not only this page.
                            DataInfo.URL = text.toString();
                            // autoRefresh triggers the same handler as a manual pull, reloading
                            // all four sections from the new server.
                            refreshLayout.autoRefresh();

                        }

                    }).show();
                    break;
                case R.id.ivAddress:
                    Intent intentlayIv = new Intent(getActivity(), CityListActivity.class);
                    intentlayIv.putExtra("locatName", "" + tvAddressName.getText().toString());
                    startActivityForResult(intentlayIv, 1);
                    break;
                case R.id.tvAddressName:
                    Intent intentIv = new Intent(getActivity(), CityListActivity.class);
                    intentIv.putExtra("locatName", "" + tvAddressName.getText().toString());
                    startActivityForResult(intentIv, 1);

                    break;

                // The retry from the no-location overlay opens the city picker without passing the
                // current name, since no location was found.
                case R.id.butGps:
                    Intent intentbutloca = new Intent(getActivity(), CityListActivity.class);
                    startActivityForResult(intentbutloca, 1);
                    break;
                case R.id.butNet:
                    // The retry from the no-network overlay reruns all four loads through the
                    // refresh handler.
                    refreshLayout.autoRefresh();
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询倒计时
     *
     * @param time
     */


    public void doCounTTimes(int time) {
        // Cancels any running countdown first so two timers never write to the same labels.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Ticks once a second; time is the remaining milliseconds.
        mTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                long ts = millisUntilFinished;
                // Splits the remaining time into days, hours, minutes and seconds by subtracting
                // each larger unit; 3725000 ms gives 0 days, 1 hour, 2 minutes, 5 seconds.
                long days = ts / (1000 * 60 * 60 * 24);
                long extr = ts - days * (1000 * 60 * 60 * 24);
                long h = extr / (1000 * 60 * 60);
                extr = extr - h * (1000 * 60 * 60);// 得到剩余多少分钟数
                long m = extr / (1000 * 60);
                extr = extr - m * (1000 * 60);// 得到剩余多少秒数
                // Days are computed but never shown, so a countdown over 24 hours displays only
                // the remainder of the last day.
                long s = extr / 1000;

                    // Each part is padded to two digits, so 1 hour, 2 minutes, 5 seconds shows as
                    // 01, 02, 05.
                    tvSechour.setText("" + String.format("%02d", h));
                tvSecDecade.setText(String.format("%02d", m));
                tvSecMin.setText(String.format("%02d", s));


            }

            // When the countdown ends, the promotions are fetched again so the next session's
            // state and timer replace the finished one.
            public void onFinish() {

                loadSecNewUser();
            }


        };

        // Starts at once; the first tick fills the labels immediately.
        mTimer.start();
    }

    //    首页滚图
    @Override
    public void onBannerClick(View view, int position, SimpleBannerModel simpleBannerModel) {
        // Carousel taps use the same URL routing as the promotion images, with the banner name as
        // the page title.
        doUrlPage(simpleBannerModel.getBannerUrls(), simpleBannerModel.getName());
    }

    public void doImgBanner() {

    }

    /**
     * Chooses a destination from the URL's pattern; the checks run in order, so a URL containing
     * http always opens in-app or the web page even if it also contains pages/.
     */
    public void doUrlPage(String url, String title) {
        try {
            // Web URLs pointing at the group-buy list or the fruit page open native screens, and
            // all others open in PromotionActivity with the given title.
            if (url.contains("http")) {
                //             同城拼团
                if (url.contains("actProductList.html")) {
                    Intent intent5 = new Intent(getActivity(), CollageActivity.class);
                    startActivity(intent5);
                    //    水果屋
                } else if (url.contains("fruit.html")) {
                    Intent intent5 = new Intent(getActivity(), EatFruitActivity.class);
                    startActivity(intent5);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PromotionActivity.class);
                    intent.putExtra("Url", "" + url);
                    intent.putExtra("title", "" + title);
                    startActivity(intent);
                }

            } else if (url.contains("i:type?oneid")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ClassSecondActivity.class);
                // The category id is everything after oneid=, so i:type?oneid=42 opens category
                // 42; the page label is fixed rather than taken from the title.
                intent.putExtra("parentId", "" + url.substring(url.indexOf("oneid=") + 6));
                intent.putExtra("shopType", "同城享购");
                startActivity(intent);
            } else if (url.equals("pages/member/center")) {
                // The member center needs a login, checked by an empty DataInfo.uuid; without one,
                // the login screen opens instead.
                if (TextUtils.isEmpty(DataInfo.uuid)) {//点击去登录
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent5 = new Intent(getActivity(), MemeberCenterActivity.class);
                    startActivity(intent5);
                }
            } else if (url.equals("pages/active/doubleEle")){
                Intent intent5 = new Intent(getActivity(), DoubleElevenPage.class);
                startActivity(intent5);
            }else if (url.contains("pages/")){
                    // Any other pages/ path opens the matching mini-program page through
                    // DataInfo.openMini; URLs matching none of these patterns do nothing.
                    DataInfo.openMini(getActivity(), "YOUR_MINI_PROGRAM_ID", url);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the destination for a navigation entry by its type; entry types 5, 6, 7, 8 and 10 need
     * a login and show a login prompt instead when DataInfo.uuid is empty.
     */
    public void doMenuPage(HomeNavRapModel model) {
        // Types without a case, including 4 and anything above 12, do nothing when tapped.
        switch (model.getType()) {
            case 1://小程序
                DataInfo.openMini(getActivity(),model.getParam(),model.getUrl());
                break;
            case 2://跳转url
                Intent intent5 = new Intent();
                intent5.setClass(getActivity(), PromotionActivity.class);
                intent5.putExtra("Url", "" + model.getUrl());
                intent5.putExtra("title", "" + model.getName());
                startActivity(intent5);

                break;
            case 3://跳转到各个分类
                Intent intent = new Intent();
                intent.setClass(getActivity(), ClassSecondActivity.class);
                intent.putExtra("parentId", "" + model.getParam());
                intent.putExtra("shopType", model.getName());
                startActivity(intent);

                break;
            case 5://秒杀
                // The same login check repeats for each gated type; a new gated type needs its own
                // copy.
                if (TextUtils.isEmpty(DataInfo.uuid)){
                    ToastShowImg.showText(getActivity(), "请登录");
                    return;
                }
                Intent intent2 = new Intent(getActivity(), SeckListActivity.class);
                startActivity(intent2);
                break;

            case 6:
                if (TextUtils.isEmpty(DataInfo.uuid)){
                    ToastShowImg.showText(getActivity(), "请登录");
                    return;
                }
                Intent intent5c = new Intent(getActivity(), LotteryHomeActivity.class);
                startActivity(intent5c);
                break;
            
            case 7://刮刮乐
                if (TextUtils.isEmpty(DataInfo.uuid)){
                    ToastShowImg.showText(getActivity(), "请登录");
                    return;
                }
                Intent gua = new Intent(getActivity(), ScratchCardActivity.class);
                startActivity(gua);
                break;
            case 8://砍价
                if (TextUtils.isEmpty(DataInfo.uuid)){
                    ToastShowImg.showText(getActivity(), "请登录");
                    return;
                }
                Intent bargain = new Intent(getActivity(), BargainActivity.class);
                startActivity(bargain);
                break;
            case 10:
                if (TextUtils.isEmpty(DataInfo.uuid)){
                    ToastShowImg.showText(getActivity(), "请登录");
                    return;
                }
                Intent intent6 = new Intent(getActivity(), MemeberCenterActivity.class);
                startActivity(intent6);
                break;
            // Type 12 opens the web page only when the entry has a URL, under a fixed title.
            case 12:
                if (!TextUtils.isEmpty(model.getUrl())) {
                    Intent intent51 = new Intent();
                    intent51.setClass(getActivity(), PromotionActivity.class);
                    intent51.putExtra("Url", "" + model.getUrl());
                    intent51.putExtra("title", "同城拼团");
                    startActivity(intent51);
                }
                break;
        }
    }

    /**
     * Rebuilds the new-user product row: it removes the old item views, then inflates one item per
     * product with its image, name, struck-through original price and new-user price.
     */
    public void addNewUser(LinearLayout layout, List<NewUserZone.NewUSerZoneProductInfosBean> list) {
        // Without this removal each promotion reload would append another full set of items.
        layout.removeAllViews();
        for (final NewUserZone.NewUSerZoneProductInfosBean bean : list) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_newuser, null);
            LinearLayout layItem = view.findViewById(R.id.layItem);
            // Three items share the screen width after the margins are taken off; for a 360 dp
            // screen this is about 105 dp per item, converted to pixels.
            float layToplay = (GApp.screenWidth + 20 - 40 - 24) / 3;
            int hetSlayItem = DensityUtils.dp2px(getActivity(),layToplay);
            LinearLayout.LayoutParams layParsms=new LinearLayout.LayoutParams(hetSlayItem,ViewGroup.LayoutParams.WRAP_CONTENT);

            layItem.setLayoutParams(layParsms);
            ImageView ivProLogo = view.findViewById(R.id.ivProLogo);
            TextView tvProName = view.findViewById(R.id.tvProName);
            TextView price = view.findViewById(R.id.price);
            TextView newUserPrice = view.findViewById(R.id.tvnewUserPrice);
            Glide.with(getActivity()).load(bean.getLogo()).into(ivProLogo);
            tvProName.setText("" + bean.getName());
            price.setText("¥" + bean.getPrice());
            newUserPrice.setText("¥" + bean.getNewUserZonePrice());
            // Setting the flags replaces any earlier paint flags, so anti-aliasing is set again
            // together with the strike-through.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            layItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), GoodsItemActivity.class);
                    // Opens the product page with activityType 3, so the product page can apply
                    // the new-user price.
                    intent.putExtra("productId", bean.getId());
                    intent.putExtra("activityType",3);
                    startActivity(intent);
                }
            });

            layout.addView(view);

        }
    }

    /**
     * Any UserInfoEvent reloads the promotions on the main thread, so the flash sale and new-user
     * zone reflect the current user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoEvent userInfoEvent) {
        loadSecNewUser();
    }


    /**
     * Fades the header colour between banner colours as the carousel scrolls: i is the current
     * page and pa the fraction toward the next one.
     */
    @Override
    public void onPageScrolled(int i, float pa,
                               int paint) {
        // With no colours, or a page index past the colour array, the header keeps its current
        // colour.
        if(mcolorTitle.length==0||i>=mcolorTitle.length){
            return;
        }
// 设置背景颜色变化。
        ArgbEvaluator evaluator = new ArgbEvaluator();
          // The first background call is overwritten by the blended colour three lines below, so
          // only the blend is shown.
          colorAnimationView.setBackgroundColor(mcolorTitle[i]);
         // After the last colour the blend wraps to the first, so with three colours page 2 blends
         // toward colour 0.
         endColor = i==mcolorTitle.length-1?mcolorTitle[0]:mcolorTitle[i + 1];
            // ArgbEvaluator interpolates each channel, so pa 0.5 gives the midpoint between the
            // two colours.
            int evaluate = (int) evaluator.evaluate(pa, mcolorTitle[i], endColor);
            colorAnimationView.setBackgroundColor(evaluate);


    }

    /**
     * Shows the region notice as a centred image popup; tapping the close icon dismisses it and
     * tapping the image opens its link.
     */
    private void showLocalHead(String fileName, final String httpUrl) {
        final Dialog sdialog;
        final View myView = LayoutInflater.from(this.getContext()).inflate(R.layout.give_mask_dialog, null);
        ImageView ivClose = myView.findViewById(R.id.ivClose);
        ImageView img = myView.findViewById(R.id.img);
        Glide.with(getActivity()).load(fileName).into(img);

        // Built on the fragment's context, so it must run while the fragment is attached; the
        // delayed post in loadBanner is cleared in onDestroy for that reason.
        sdialog = DialogUIUtils.showCustomAlert(this.getContext(), myView, Gravity.CENTER, true, true).show();
        // Replaces the dialog's default window animation with the app's dialog style.
        sdialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sdialog.dismiss();
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is skipped when null, empty or the literal text "null", which a server
                // can send for a missing value.
                if(httpUrl!=null&&!TextUtils.isEmpty(httpUrl)&&!httpUrl.equals("null")){
                    doUrlPage(httpUrl,"活动公告");
                }
            }
        });
    }
    /**
     * Posts the delayed notice popup from loadBanner; onDestroy clears it so no pending popup runs
     * after the fragment is gone.
     */
    private Handler handler = new Handler();
    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Unregisters from EventBus and stops the countdown with the view, since both would otherwise
     * keep writing to views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so a new view can register again without EventBus
        // rejecting a duplicate subscriber.
        EventBus.getDefault().unregister(this);
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Drops any pending delayed popup from the handler when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            // Passing null removes every pending callback and message on this handler, not only
            // the popup runnable.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
