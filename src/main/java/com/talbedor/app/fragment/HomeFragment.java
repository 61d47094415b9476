/*
 * Builds the home screen. It inflates the layout, looks up the header and list views, and starts
 * location updates that write the current address into the header. It fills several RecyclerViews
 * (module bar, news ticker, local section, product grid) with fixed sample beans, and it sends two
 * server requests whose success callbacks are empty. Two scroll callbacks drive the header: one
 * moves and narrows the search bar and fades the title as content scrolls, and the other fades the
 * title bar background and swaps views around the mHeight threshold. Setup in initview is
 * order-dependent because layout params must be captured before scrollview() registers the
 * listener that mutates them; the location client lives from getLocation until onDestroyView.
 */
package com.talbedor.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.imuxuan.floatingview.FloatingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.talbedor.app.R;
import com.talbedor.app.adapter.HomeRecyclerAdapter;
import com.talbedor.app.adapter.HomepeopleAdater;
import com.talbedor.app.adapter.LittleModuleAdapter;
import com.talbedor.app.adapter.NewsAdater;
import com.talbedor.app.adapter.SourceAdapter;
import com.talbedor.app.adapter.productslistAdapte;
import com.talbedor.app.bean.FlashsaleBean;
import com.talbedor.app.bean.HomeBannerBean;
import com.talbedor.app.bean.HomepeopleBean;
import com.talbedor.app.bean.IconTitleBean;
import com.talbedor.app.bean.InternalformBean;
import com.talbedor.app.bean.NewsBean;
import com.talbedor.app.bean.ProductslistBean;
import com.talbedor.app.bean.SourceBean;
import com.talbedor.app.fragmentitem.GoodsItemActivity;
import com.talbedor.app.headerScrollView.CommonUtils;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AnimationNestedScrollView;
import com.talbedor.app.utils.AutoPollRecyclerView;
import com.talbedor.app.utils.HomeGridDecoration;
import com.talbedor.app.utils.ScrollInterceptScrollView;
import com.talbedor.app.utils.StatusBarUtils;
import com.talbedor.app.utils.TipNumberView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Serves as the click listener for the header views registered in initview and as the scroll
 * observer for the title bar. View references, layout params and size limits are kept in fields so
 * that callbacks registered during setup can read and change them later.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, ScrollInterceptScrollView.OnObservableScrollViewScrollChanged{
    private View view;
    private LinearLayout ll_search;
    private AnimationNestedScrollView myscrollview;
    private LinearLayout ll_topView;
    private LinearLayout lv_topView;
    private LinearLayout bar_information;
    private TextView adderss_name;
    /**
     * Count shown on the tip badge. initview shows the badge with this number when it is above
     * zero and hides the badge otherwise, so with 5 the badge displays 5.
     */
    private int noifitext = 5;
    private TipNumberView lv_tipetext;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout relayout;
    private ImageView lv_stretch;
    private GifImageView gifview;
    private GifImageView gifviews;
    private RecyclerView orderSourceRecyclerView,recyclerviewlittlemodule,recyclerViewdata;
    private AutoPollRecyclerView recyclerviewnews;
    private RecyclerView tabrecyclerview,homepeopleRecyclerView,homeInternalformrecyclerview;
    private CardView laycardview;
    private LinearLayout search_tv_title;
    private LinearLayout lv_refresh,title;
    private FrameLayout lyou_refresh;
    private TextView lv_address;
    private ImageView image_num,image_num1,image_num2;
    private int titleHeight;
    private ViewGroup.MarginLayoutParams titleLayoutParams;
    private ViewGroup.MarginLayoutParams searchLayoutParams;
    private   LinearLayout ivAddress;
    private ArrayList<String> listBanner;
    /**
     * Pixel bounds for the search bar and title animation, filled once by scrollview() before its
     * listener is registered. The listener clamps the computed search width and top margin to
     * these.
     */
    private float  LL_SEARCH_MAX_WIDTH;
    private float LL_SEARCH_MIN_WIDTH;
    private float  TV_TITLE_MAX_TOP_MARGIN;
    private float LL_SEARCH_MAX_TOP_MARGIN;
    private float LL_SEARCH_MIN_TOP_MARGIN;
    private TextView tv_title;
    private LinearLayout search_ll_searchs ;
    /**
     * Scroll offset in pixels at which the title bar switches state. It stays 0 until
     * onMultiWindowModeChanged reports entering multi-window mode and copies adderss_name's top
     * into it.
     */
    private int mHeight;
    private LinearLayout bar_code;
    /**
     * initrollData reads banner to build listBanner, and initlittlenodule hands navigation to the
     * small-module grid adapter as it stands at that moment.
     */
    public List<HomeBannerBean.BannerBean> banner=new ArrayList<>();
    public List<HomeBannerBean.NavigationBean> navigation;
    private List<IconTitleBean> iconTitleModels= new ArrayList<>();
    private List<Integer> getBannerImages = new ArrayList<>();
    private List<SourceBean>sourlist=new ArrayList<>();
    private List<HomepeopleBean>homepeoplelist=new ArrayList<>();
    private SourceAdapter sourceAdapter;
    private   List<NewsBean> newsBeanslist=new ArrayList<>();
    private List<FlashsaleBean>flashsaleBeans=new ArrayList<>();
    private List<InternalformBean>homeInternalformbean=new ArrayList<>();
    private List<ProductslistBean>productslistBeanList=new ArrayList<>();
    private HomepeopleAdater homepeopleAdater;
    /**
     * Created in getLocation and released in onDestroyView, which also sets the client back to
     * null.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;


    @Override
    //加载布局文件
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout_ attributes are not turned into
        // layout params here; the fragment host supplies them when it attaches the view.
        view = inflater.inflate(R.layout.fragment_home, null);
        // All view lookups and section setup finish before the view is returned to the fragment
        // host.
        initview(view);
        return view;
    }
    private void initview(View view) {
        relayout=view.findViewById(R.id.relayout);
        //改变文字颜色
        StatusBarUtils.darkMode(getActivity());
        StatusBarUtils.setPaddingSmart(getActivity(),relayout);
        // The ButterKnife binding runs alongside the explicit findViewById lookups that follow;
        // those lookups still assign every field used below.
        ButterKnife.bind(this,view);
        adderss_name=view.findViewById(R.id.adderss_name);
        lv_tipetext=view.findViewById(R.id.lv_tipetext);
        if (noifitext > 0) {
            lv_tipetext.setNotifiText(noifitext);
        } else {
            lv_tipetext.setVisibility(View.GONE);
        }
        refreshLayout=view.findViewById(R.id.refreshLayout);
        // The header height is the status bar height plus 20, so the pull-down header reaches
        // below the strip the status bar covers.
        refreshLayout.setHeaderHeight(StatusBarUtils.getStatusBarHeight(getActivity())+20);

        gifview = view.findViewById(R.id.gifview);
        bar_information=view.findViewById(R.id.bar_information);
        bar_information.setOnClickListener(this);
        lv_stretch=view.findViewById(R.id.lv_stretch);
        lv_stretch.setOnClickListener(this);
        orderSourceRecyclerView = view.findViewById(R.id.order_source_recyclerView);
        recyclerviewlittlemodule=view.findViewById(R.id.recyclerview_little_module);
        recyclerviewnews=view.findViewById(R.id.recyclerview_news);
        laycardview=view.findViewById(R.id.laycardview);
        laycardview.setOnClickListener(this);
        search_tv_title=view.findViewById(R.id.search_tv_title);
        search_tv_title.setOnClickListener(this);
        // lv_refresh and search_ll_searchs (set further down) are the same view. Its clicks land
        // in the search_ll_searchs case of onClick, the scroll observer toggles its visibility,
        // and scrollview() resizes it.
        lv_refresh=view.findViewById(R.id.search_ll_searchs);
        lv_refresh.setOnClickListener(this);
        lv_address=view.findViewById(R.id.search_tv_search);
        ll_topView = view.findViewById(R.id.ll_topView);
        lv_topView = view.findViewById(R.id.lv_topView);
        image_num=view.findViewById(R.id.image_num);
        image_num1=view.findViewById(R.id.image_num1);
        image_num2=view.findViewById(R.id.image_num2);
        image_num.setOnClickListener(this);
        image_num1.setOnClickListener(this);
        image_num2.setOnClickListener(this);
        homeInternalformrecyclerview=view.findViewById(R.id.homeInternal_form);
        recyclerViewdata=view.findViewById(R.id.recyclerView_data);
        myscrollview= view.findViewById(R.id.myscrollview);
        lyou_refresh=view.findViewById(R.id.lyou_refresh);
        // goodsLayouts and goodsRum are only looked up and kept as locals; nothing else in this
        // method uses them.
        RelativeLayout goodsLayouts=view.findViewById(R.id.goodLayouts);
         TextView goodsRum= view.findViewById(R.id.goodsNum);
        ivAddress=view.findViewById(R.id.ivAddress);
        ivAddress.setOnClickListener(this);
        ll_search = view.findViewById(R.id.search_ll_search);
        // tv_title is the same view as adderss_name. The address written by the location listener
        // is therefore the text that scrollview() fades and moves.
        tv_title = view.findViewById(R.id.adderss_name);
        search_ll_searchs=view.findViewById(R.id.search_ll_searchs);
        // Both params objects are captured once and then mutated in place on every scroll event.
        // They must be in place before scrollview() registers the listener that uses them.
        searchLayoutParams = (ViewGroup.MarginLayoutParams)search_ll_searchs.getLayoutParams();
        //获取控件的布局参数
        titleLayoutParams = (ViewGroup.MarginLayoutParams)tv_title.getLayoutParams();
        //定位
        getLocation();

        //缩放
        scrollview();
        //下拉刷新
        initSmartRefreshLayout();
       //模块栏
        initorderSource();
        //轮播
        initrollData();
        //小模块
        initlittlenodule();
        //同城规格
            inithomeInternalfor();
        //产品列表
        initproductslist();
            // 滚动消息轮播
            initnews();
    }
    /**
     * Configures the client in two passes. It first applies the SignIn purpose and does a stop
     * then start so the purpose takes effect. It then switches the same option object to
     * high-accuracy mode, reapplies it and starts again. Results arrive through mLocationListener.
     */
    public void getLocation(){
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //不允许模拟定位
        mLocationOption.setMockEnable(false);
//设置定位场景
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
//开启定位
        if(null != mLocationClient){
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    //高精度定位模式
       mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    //声明AMapLocationListener回调
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(final AMapLocation aMapLocation) {
            // A null result is ignored. On success the address string replaces the header text. On
            // failure only the error code and message are logged, and the header keeps its
            // previous text.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                    Log.d("Location", "aMapLocation.getAddress(): "+aMapLocation.getAddress() + "坐标" + aMapLocation.getLatitude());
                    adderss_name.setText(aMapLocation.getAddress());
                    //可在其中解析AMapLocation获取相应内容。
                    aMapLocation.getLatitude();
                    aMapLocation.getLongitude();
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }

            }
        }
    };

    //悬浮按钮
    private void setupFloatingView() {
        // Adds the floating button through the library's shared FloatingView instance. onStart
        // attaches that instance to the host activity and onDestroy removes it.
        FloatingView.get().add();

    }
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. bar_information, laycardview, search_tv_title and
        // search_ll_searchs have empty cases, while lv_stretch and the three number images show
        // toasts. ivAddress registers this listener but has no case, so its clicks fall through
        // the switch.
        switch (v.getId()) {
            case R.id.bar_information:
                break;
            case R.id.lv_stretch:

                Toast.makeText(getContext(),"包月吃水果",Toast.LENGTH_SHORT).show();
                break;
            case R.id.laycardview:

                break;
            case R.id.search_tv_title:

                break;
                case R.id.image_num:
                    Toast.makeText(getContext(),"1",Toast.LENGTH_SHORT).show();
                    break;
                case R.id.image_num1:
                    Toast.makeText(getContext(),"2",Toast.LENGTH_SHORT).show();
                    break;
                case R.id.image_num2:
                    Toast.makeText(getContext(),"3",Toast.LENGTH_SHORT).show();
                    break;
                case R.id.search_ll_searchs:
                    break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reattaches the shared floating view to the host activity each time the fragment starts.
        FloatingView.get().attach(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        FloatingView.get().attach(getActivity());
    }
    private void initSmartRefreshLayout() {
        // Load-more finishes immediately with success, so the footer closes without fetching any
        // data.
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                finishLoadmore(true);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                finishRefresh(true);
            }
        });
    }

    public void finishLoadmore(boolean success) {
        refreshLayout.finishLoadMore(success);

    }
    public void finishRefresh(boolean success) {


    }
    public void loadHeaderView() {

    }
    // 轮播图
    private void initrollData() {
        // Sends an empty parameter map. None of the callbacks touch banner or listBanner.
        HashMap<String, Object>map=new HashMap<String, Object>();
        HttpMoths.getIntance().startServerRequest("/user/category/home/info", map).subscribe(new BaseServer() {
            @Override
            public void onError() {

            }

            @Override
            public void onResponse(String response, int stateCode, String message) {

            }

            @Override
            public void onFailed(String rsp) {
                Log.i("banner",rsp);

            }

            @Override
            public void onSuccess(String response) {
          }
        });


        // listBanner is rebuilt on each call from the URLs in banner. The loop runs right after
        // subscribe is called, not inside a callback, so with banner's initial empty list it adds
        // nothing and listBanner ends with just the four entries from doImgBanner.
        listBanner = new ArrayList<>();
        for (int i=0;i<banner.size();i++){
            String pic_url=banner.get(i).getUrl();
            listBanner.add(pic_url);
              }
               doImgBanner();
    }
    /**
     * Appends four fixed entries to listBanner, which must already exist. For example, a banner
     * with 2 items gives 6 entries after this call.
     */
    public void doImgBanner() {
        listBanner.add("http://cdn.example/shop/approve/20191102105711_identityBackPic_1.png");
        listBanner.add("http://cdn.example/shop/approve/20191102105711_identityBackPic_1.png");
        listBanner.add("http://cdn.example/shop/approve/20191102105711_identityBackPic_1.png");
        listBanner.add("http://cdn.example/shop/approve/20191102105711_identityBackPic_1.png");
    }

    //模块栏
    private void initorderSource(){
                // sourlist is never null here, so any earlier contents are replaced by a fresh
                // list and repeated calls do not accumulate duplicate entries.
                if (sourlist!=null){
                    sourlist=new ArrayList<>();

                }
        SourceBean sourceBean=new SourceBean("口罩");
        SourceBean sourceBean1=new SourceBean("小番茄");
        sourlist.add(sourceBean);
        sourlist.add(sourceBean1);
        // A horizontal linear layout, so the module entries scroll sideways.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        orderSourceRecyclerView.setLayoutManager(manager);
        orderSourceRecyclerView.setItemAnimator(new DefaultItemAnimator());
        sourceAdapter = new SourceAdapter(getContext(), sourlist);
        orderSourceRecyclerView.setAdapter(sourceAdapter);
        // Each tap shows the entry's text and then opens GoodsItemActivity with no extras, so
        // every entry leads to the same screen.
        sourceAdapter.setOnItemClick(new SourceAdapter.OnItemClick() {
            @Override
            public void onClick(SourceBean sourceBean, int position) {
                Toast.makeText(getContext(),sourceBean.getText(),Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getContext(), GoodsItemActivity.class);
                startActivity(intent);
            }
        });
         }
    //新人价
    private void inithomepeople(){
        // Uses the same reset as initorderSource. The seven fixed beans each pass an image URL, a
        // label and a price string.
        if (homepeoplelist!=null){
            homepeoplelist=new ArrayList<>();
        }
        HomepeopleBean homepeopleBean=new HomepeopleBean("http://cdn.example/shop/approve/20191102105711_identityBackPic_1.png","新人价","9.9");
        HomepeopleBean homepeopleBean1=new HomepeopleBean("http://cdn.example/shop/approve/20191030150125_hygienicPic_1.png","新人价","8.8");
        HomepeopleBean homepeopleBean2=new HomepeopleBean("http://cdn.example/shop/approve/20191102105712_identityFrontPic_1.png","新人价","6.6");
        HomepeopleBean homepeopleBean3=new HomepeopleBean("http://cdn.example/shop/approve/20191030150124_businessPic_1.png","新人价","8.6");
        HomepeopleBean homepeopleBean4=new HomepeopleBean("http://cdn.example/shop/approve/20191102105711_identityBackPic_1.png","新人价","9.9");
        HomepeopleBean homepeopleBean5=new HomepeopleBean("http://cdn.example/shop/approve/20191030150125_hygienicPic_1.png","新人价","8.8");
        HomepeopleBean homepeopleBean6=new HomepeopleBean("http://cdn.example/shop/approve/20191102105712_identityFrontPic_1.png","新人价","6.6");


        homepeoplelist.add(homepeopleBean);
        homepeoplelist.add(homepeopleBean1);
        homepeoplelist.add(homepeopleBean2);
        homepeoplelist.add(homepeopleBean3);
        homepeoplelist.add(homepeopleBean4);
        homepeoplelist.add(homepeopleBean5);
        homepeoplelist.add(homepeopleBean6);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homepeopleRecyclerView.setLayoutManager(manager);
        homepeopleRecyclerView.setItemAnimator(new DefaultItemAnimator());
         homepeopleAdater = new HomepeopleAdater(getContext(), homepeoplelist);
        homepeopleRecyclerView.setAdapter(homepeopleAdater);
        // A tap on any item only shows its adapter position as a toast.
        homepeopleAdater.setOnItemClick(new HomepeopleAdater.OnItemClick() {
            @Override
            public void onClick(HomepeopleBean homepeopleBean, int position) {
                Toast.makeText(getContext(),String.valueOf(position),Toast.LENGTH_SHORT).show();

            }
        });
    }




    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops updates and destroys the client before the view goes away, so the listener no
        // longer writes into adderss_name. Setting the field to null makes a second call skip the
        // release.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The floating view is removed only when the fragment is destroyed, pairing with the
        // attach done in onStart.
        FloatingView.get().remove();
    }

    //小模块
    private void initlittlenodule(){
        // Sends la=2 and lo=3 to the same endpoint as initrollData. Only onError reacts, with a
        // toast; the other callbacks leave the grid untouched.
        HashMap<String, Object>map=new HashMap<String, Object>();
        map.put("la",2);
        map.put("lo",3);
        HttpMoths.getIntance().startServerRequest("/user/category/home/info", map).subscribe(new BaseServer() {
            @Override
            public void onError() {
                Toast.makeText(getContext(),"111",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(String response, int stateCode, String message) {

            }

            @Override
            public void onFailed(String rsp) {

            }

            @Override
            public void onSuccess(String response) {

            }
        });

        // Resets iconTitleModels to an empty list; the grid adapter below is built from navigation
        // instead.
        if (iconTitleModels!=null){
            iconTitleModels=new ArrayList<>();
        }
        // Five cells per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        recyclerviewlittlemodule.setLayoutManager(manager);
        //GridView的item间距
        recyclerviewlittlemodule.addItemDecoration(new HomeGridDecoration(12));

        recyclerviewlittlemodule.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives navigation as it is at this point; the request above does not
        // update it.
        LittleModuleAdapter littleModuleAdapter = new LittleModuleAdapter(R.layout.view_icon_title_small,navigation);
        recyclerviewlittlemodule.setAdapter(littleModuleAdapter);
        littleModuleAdapter.setOnItemClick(new LittleModuleAdapter.OnItemClick() {
            @Override
            public void onClick(HomeBannerBean.NavigationBean navigationBean, int position) {
                Toast.makeText(getContext(),String.valueOf(position),Toast.LENGTH_SHORT).show();
            }
        });
    }
    //滚动消息轮播
    private void initnews(){
        if (newsBeanslist!=null){
            newsBeanslist=new ArrayList<>();
        }
        NewsBean newsBean =new NewsBean("热点","1疫情期间平台推出赠送口罩活动活动,2疫情期间平台推出赠送口罩活动活动");
        NewsBean newsBean1 =new NewsBean("热门","2疫情期间平台推出赠送口罩活动活动,1疫情期间平台推出赠送口罩活动活动");
        NewsBean newsBean2 =new NewsBean("头条","3疫情期间平台推出赠送口罩活动活动,2疫情期间平台推出赠送口罩活动活动");
        newsBeanslist.add(newsBean);
        newsBeanslist.add(newsBean1);
        newsBeanslist.add(newsBean2);
        // A vertical list. start() on the auto-polling view is called only after the adapter
        // holding the three news items has been set.
        recyclerviewnews .setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerviewnews.setItemAnimator(new DefaultItemAnimator());
        NewsAdater newsAdater = new NewsAdater(getContext(), newsBeanslist);
        recyclerviewnews.setAdapter(newsAdater);
        recyclerviewnews.start();
        // A tap shows the tapped item's news text.
        newsAdater.setOnItemClick(new NewsAdater.OnItemClick() {
            @Override
            public void onClick(NewsBean newsBean, int Position) {
                Toast.makeText(getContext(),newsBean.getNewtext(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    //同城规模
    private void inithomeInternalfor(){
        if (homeInternalformbean!=null){
            homeInternalformbean=new ArrayList<>();
        }
        InternalformBean bean=new InternalformBean(1,"同城",
                "http://cdn.example/shop/approve/20191102105711_identityBackPic_1.png",
                "2");
        homeInternalformbean.add(bean);
        // A vertical list holding the single bean added above; a tap shows its position.
        homeInternalformrecyclerview.setItemAnimator(new DefaultItemAnimator());
        homeInternalformrecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        HomeRecyclerAdapter mSimpleAdapter = new HomeRecyclerAdapter(getContext(),homeInternalformbean);
        //设置Item加载动画
        mSimpleAdapter.openLoadAnimation(2);
        //为RecyclerView设置适配器
        homeInternalformrecyclerview.setAdapter(mSimpleAdapter);
        mSimpleAdapter.setOnItemClickListener(new HomeRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, InternalformBean bean,int position) {
              Toast.makeText(getContext(),String.valueOf(position),Toast.LENGTH_SHORT).show();

            }
        });
    }
    //产品列表
    private void initproductslist(){
        // Uses the same reset, then adds six beans that all share one image URL.
        if (productslistBeanList!=null){
            productslistBeanList=new ArrayList<>();
        }
        ProductslistBean productslistBean=new ProductslistBean("http://cdn.example/shop/approve/20191102105711_identityBackPic_1.png");
        ProductslistBean productslistBean1=new ProductslistBean("http://cdn.example/shop/approve/20191102105711_identityBackPic_1.png");
        ProductslistBean productslistBean2=new ProductslistBean("http://cdn.example/shop/approve/20191102105711_identityBackPic_1.png");
        ProductslistBean productslistBean3=new ProductslistBean("http://cdn.example/shop/approve/20191102105711_identityBackPic_1.png");
        ProductslistBean productslistBean4=new ProductslistBean("http://cdn.example/shop/approve/20191102105711_identityBackPic_1.png");
        ProductslistBean productslistBean5=new ProductslistBean("http://cdn.example/shop/approve/20191102105711_identityBackPic_1.png");
        productslistBeanList.add(productslistBean);
        productslistBeanList.add(productslistBean1);
        productslistBeanList.add(productslistBean2);
        productslistBeanList.add(productslistBean3);
        productslistBeanList.add(productslistBean4);
        productslistBeanList.add(productslistBean5);
        // Two columns, so the six products form three rows. Taps open GoodsItemActivity, as the
        // module bar does.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerViewdata.setLayoutManager(manager);
        //GridView的item间距
        recyclerViewdata.addItemDecoration(new HomeGridDecoration(12));

        recyclerViewdata.setItemAnimator(new DefaultItemAnimator());
         productslistAdapte adapte = new productslistAdapte(getContext(),productslistBeanList);
        recyclerViewdata.setAdapter(adapte);
        adapte.setOnItemClick(new productslistAdapte.OnItemClick() {
            @Override
            public void onClick(ProductslistBean bean, int position) {
                Toast.makeText(getContext(),"跳转",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getContext(), GoodsItemActivity.class);
                startActivity(intent);

            }
        });
    }
    @Override
    public void onObservableScrollViewScrollChanged(int x, int y, int oldX, int oldY) {
         // Above mHeight the background alpha is 0, lyou_refresh and lv_address are hidden, and
         // lv_refresh is shown. At or below mHeight the alpha scales linearly with y and the
         // visibility swap is reversed. For example, mHeight 200 and y 50 give a scale of 0.25 and
         // an alpha of 63.
         if(y>mHeight){
            title.setBackgroundColor(Color.argb(0, 48, 63, 159));
            lyou_refresh.setVisibility(View.GONE);
            lv_refresh.setVisibility(View.VISIBLE);
            lv_address.setVisibility(View.GONE);
        }else if(y<=mHeight){
            float scale = (float) y / mHeight;
            float alpha = (255 * scale);
            title.setBackgroundColor(Color.argb((int) alpha, 48, 63, 159));
            lyou_refresh.setVisibility(View.VISIBLE);
            lv_refresh.setVisibility(View.GONE);
            lv_address.setVisibility(View.VISIBLE);
        }else{
            title.setBackgroundColor(Color.argb(255, 48, 63, 159));
        }
     }
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {

        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if(isInMultiWindowMode){
            // Only entering multi-window mode updates mHeight, setting it to adderss_name's top
            // offset inside its parent.
            mHeight = adderss_name.getTop();
        }
    }


    private void scrollview(){
        // The limits are computed once, in pixels, from dp values and the screen width. The width
        // range is dp2px(120) minus dp2px(-1).
        LL_SEARCH_MIN_TOP_MARGIN = CommonUtils.dp2px(getContext(), 28f);
        LL_SEARCH_MAX_TOP_MARGIN = CommonUtils.dp2px(getContext(), 85f);
        LL_SEARCH_MAX_WIDTH = CommonUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), -1f);
        LL_SEARCH_MIN_WIDTH = CommonUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 120f);
        TV_TITLE_MAX_TOP_MARGIN = CommonUtils.dp2px(getContext(), 11.5f);
        myscrollview.setOnAnimationScrollListener(new AnimationNestedScrollView.OnAnimationScrollChangeListener() {



            @Override
            public void onScrollChanged( float dis ) {
                // dis is the distance reported by the scroll view. The search bar rises one pixel
                // per pixel of dis, narrows 1.3 pixels, and the title margin drops half a pixel.
                // For example, with a max top of 255 and dis 100, the top is 155 and the width is
                // the max width minus 130.
                float searchLayoutTop = LL_SEARCH_MAX_TOP_MARGIN - dis;
                float searchLayoutWidth = LL_SEARCH_MAX_WIDTH - dis*1.3f;
                //tv_title的变化
                float TitleLayoutMargin = (float) (TV_TITLE_MAX_TOP_MARGIN - dis*0.5);
                // Width and top are clamped to their minimums. The title margin is not clamped, so
                // it turns negative once dis passes twice TV_TITLE_MAX_TOP_MARGIN.
                if(searchLayoutWidth<LL_SEARCH_MIN_WIDTH){
                    searchLayoutWidth = LL_SEARCH_MIN_WIDTH;
                }
                if(searchLayoutTop<LL_SEARCH_MIN_TOP_MARGIN){
                    searchLayoutTop = LL_SEARCH_MIN_TOP_MARGIN;
                }
                 // After clamping, top cannot fall below the minimum, so this check holds exactly
                 // when the bar has reached its top limit. ll_search is hidden there and shown
                 // above it.
                 if (searchLayoutTop<=LL_SEARCH_MIN_TOP_MARGIN){
                     Log.e("scrollviews2",searchLayoutTop+" ::::  "+LL_SEARCH_MIN_TOP_MARGIN);
                     search_ll_searchs.getBackground().setAlpha(255);
                     ll_search.setVisibility(View.GONE);
                 }
                if (searchLayoutTop>LL_SEARCH_MIN_TOP_MARGIN){
                    Log.e("scrollviews3",searchLayoutTop+" ::::  "+LL_SEARCH_MIN_TOP_MARGIN);
                    search_ll_searchs.getBackground().setAlpha(255);
                    ll_search.setVisibility(View.VISIBLE);
                }
                // The width check runs last, so its ll_search visibility overrides the one set by
                // the top-margin checks. Widths below 1082 pixels hide ll_search, and 1082 or more
                // show it.
                if (searchLayoutWidth<LL_SEARCH_MIN_WIDTH){
                    searchLayoutWidth = LL_SEARCH_MIN_WIDTH;
                }
                if (searchLayoutWidth<1082){
                    search_ll_searchs.getBackground().setAlpha(255);
                    ll_search.setVisibility(View.GONE);
                    Log.e("scrollviewe1",searchLayoutWidth+" ::::  "+LL_SEARCH_MIN_WIDTH);
                }
                else  if (searchLayoutWidth>=1082){
                    Log.e("scrollviewe2",searchLayoutWidth+" ::::  "+LL_SEARCH_MIN_WIDTH);
                    int minHeight=mHeight;
                    search_ll_searchs.getBackground().setAlpha(255);
                    ll_search.setVisibility(View.VISIBLE);
                }
                // The alpha falls linearly from 255 at dis 0 to 0 when the margin reaches zero.
                // For example, a max margin of 34.5 and dis 23 give a margin of 23 and an alpha of
                // 170. Negative values are clamped to 0.
                float alpha = 255 * TitleLayoutMargin / TV_TITLE_MAX_TOP_MARGIN;
                if (alpha < 0) {
                    alpha = 0;
                }
                tv_title.setTextColor(tv_title.getTextColors().withAlpha((int) alpha));
                // Mutates the params captured in initview and passes them back so the views lay
                // out with the new margin and width. The int casts drop the fractional part.
                titleLayoutParams.topMargin = (int) TitleLayoutMargin;
                tv_title.setLayoutParams(titleLayoutParams);
                searchLayoutParams.topMargin = (int) searchLayoutTop;
                searchLayoutParams.width = (int) searchLayoutWidth;
                search_ll_searchs.setLayoutParams(searchLayoutParams);
            }
        });
    }
}
