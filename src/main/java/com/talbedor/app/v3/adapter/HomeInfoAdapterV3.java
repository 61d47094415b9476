/*
 * Fills a home screen laid out as a grouped RecyclerView list of three fixed rows: group 0 holds a
 * hot-words block and a main content block, and group 1 holds a ViewPager2 of recommended goods
 * lists. The host hands in a HomeListModelV3 through a constructor or setData, and
 * onBindChildViewHolder reads it on every bind, showing or hiding each section by whether its data
 * is present. The goods pager, its GoodsListAdapter and the tab lists are fields reused across
 * binds, and three tab layouts plus the pager are kept on the same index. Countdown timers for the
 * fixed cards live in fields so a rebind or cancelAllTimers can stop them, and a finished
 * countdown reports to the host through OnItemClickListener.onFreshClick.
 */
package com.talbedor.app.v3.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.donkingliang.labels.LabelsView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gaohui.nestedrecyclerview.ChildRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.DensityUtil;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.LogUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.v3.activity.NewActivitiesActivityV3;
import com.talbedor.app.v3.activity.SearchActivityV3;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.talbedor.app.v3.bean.model.HomeFIxLineBean;
import com.talbedor.app.v3.bean.model.HomeListModelV3;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.fragment.HomeGoodsItemFragment;
import com.talbedor.app.v3.fragment.HomeItemRecyclerViewAdapter;
import com.talbedor.app.v3.view.AnimatBanner;
import com.talbedor.app.v3.view.MarqueeViewProduct;
import com.xj.marqueeview.MarqueeView;
import com.xj.marqueeview.base.MultiItemTypeAdapter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import q.rorbin.badgeview.DisplayUtil;

/**
 * The row structure does not depend on the data. getGroupCount, getChildrenCount and
 * getChildViewType fix three children with no headers or footers, so an empty model still produces
 * three rows whose sections are hidden or left as inflated.
 */
public class HomeInfoAdapterV3 extends GroupedRecyclerViewAdapter {

    /**
     * Used for Glide loads, building adapters and starting activities. getDeviceRealHeight casts
     * it to Activity, so the pager row needs an Activity context.
     */
    private Context mContext;
    private Fragment mFragment;

    private StickyHeaderLayout mStickyHeaderLayout;
    /**
     * Shared by every branch of onBindChildViewHolder; when it is null the bind returns before
     * touching any view.
     */
    private HomeListModelV3 mHomeListModelV3;
    /**
     * Created by both constructors and handed out by getOnScrollListener; its onScrolled only
     * forwards to the superclass.
     */
    private OnScrollListener onScrollListener;

    /**
     * Taken from the first pager row that is bound and kept afterwards, so later binds reuse the
     * same pager and skip the height setup and the adapter install.
     */
    private ViewPager2 viewPager;
    /**
     * Created once. Its data list is recommendBeanArrayList itself, so the pages change by
     * clearing and refilling that list in place and then calling notifyDataSetChanged.
     */
    private GoodsListAdapter mSectionsPagerAdapter;
    /**
     * A tab layout outside this list. Only the second constructor sets it, and the pager row's
     * bind calls methods on it, so a host that binds that row uses the second constructor.
     */
    private CommonTabLayout mOutTabLayout;
    private SlidingTabLayout tabLayout;
    private SlidingTabLayout stickyHeaderTabLayout;
    List<ImageView> imageList;//图片集合


    /**
     * The same list object that GoodsListAdapter shows. It is cleared and refilled in place and
     * never replaced, so the adapter keeps seeing the current entries.
     */
    ArrayList<HomeListModelV3.RecommendBean> recommendBeanArrayList = new ArrayList<>();
    /**
     * These four lists are rebuilt together on each pager-row bind, with one entry per non-null
     * recommend bean. Index i therefore means the same recommend group in each list, in the pager
     * and in every tab layout.
     */
    private ArrayList<HomeGoodsItemFragment> homeGoodsItemFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> subList = new ArrayList<>();
    private ArrayList<CustomTabEntity> homeSubList = new ArrayList<>();
    private ArrayList<CustomTabEntity> parentList = new ArrayList<>();
    /**
     * Inner goods list of the page chosen last. It stays null until a page or tab is selected, and
     * can be null after that when the page's view cannot be found.
     */
    private ChildRecyclerView mCurrentRecyclerView;
    /**
     * Child view types returned by getChildViewType and mapped to layouts by getChildLayout: TAB
     * maps to the pager layout, BANNER to home_main_content and HOTWORDS to home_main_hot_content.
     */
    private final int VIEW_TYPE_TAB = -100;
    private final int VIEW_TYPE_MAIN = -101;
    private final int VIEW_TYPE_BANNER = -102;
    private final int VIEW_TYPE_HOTWORDS = -103;

    /**
     * Leaves mOutTabLayout null and the size fields at 0.
     */
    public HomeInfoAdapterV3(HomeListModelV3 mHomeListModelV3, Context mContext, Fragment mFragment, StickyHeaderLayout mStickyHeaderLayout) {
        super(mContext);
        this.mContext = mContext;
        this.mFragment = mFragment;
        this.mStickyHeaderLayout = mStickyHeaderLayout;
        this.mHomeListModelV3 = mHomeListModelV3;
        onScrollListener = new OnScrollListener();
    }

    /**
     * Stores the outer tab layout and the passed sizes in addition to what the first constructor
     * keeps; no sticky header layout is kept here.
     */
    public HomeInfoAdapterV3(HomeListModelV3 mHomeListModelV3, Context mContext, Fragment mFragment, CommonTabLayout mOutTabLayout, int newActivityAdWidth, int newActivityAdHeight, int itemMgainWidthLeft, int itemMgainWidthTop, int itemMgainWidthRight, int itemMgainWidthBottom, int itemHeight) {
        super(mContext);
        this.mContext = mContext;
        this.mFragment = mFragment;
        this.mHomeListModelV3 = mHomeListModelV3;
        onScrollListener = new OnScrollListener();
        this.mOutTabLayout = mOutTabLayout;
        this.newActivityAdHeight = newActivityAdHeight;
        this.newActivityAdWidth = newActivityAdWidth;
        this.itemMgainWidthLeft = itemMgainWidthLeft;
        this.itemMgainWidthTop = itemMgainWidthTop;
        this.itemMgainWidthRight = itemMgainWidthRight;
        this.itemMgainWidthBottom = itemMgainWidthBottom;
        this.itemHeight = itemHeight;
    }


    /**
     * Lets a caller reach the inner list of the selected goods page. The value is refreshed by the
     * pager callback and by the tab listeners set up in onBindChildViewHolder.
     */
    public final ChildRecyclerView getCurrentChildRecyclerView() {
        return mCurrentRecyclerView;
    }

    /**
     * notifyDataChanged from the grouped adapter rebinds the rows. Each branch of the bind then
     * rebuilds its section from the new model, so no partial update is needed.
     */
    public void setData(HomeListModelV3 mHomeListModelV3) {
        this.mHomeListModelV3 = mHomeListModelV3;
        notifyDataChanged();
    }


    /**
     * Fixed at two groups whatever the model holds; the data only decides which views inside the
     * rows are visible.
     */
    @Override
    public int getGroupCount() {
        return 2;
    }

    /**
     * Group 0 has two children (the hot-words block, then the main content) and group 1 has one
     * (the goods pager), for three rows in all.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition == 0) {
            return 2;
        }
        return 1;
    }

    /**
     * With neither headers nor footers in any group, the header and footer bind methods below have
     * nothing to fill.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.home_item_tab_layout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    /**
     * Any view type other than the three mapped ones yields 0, so only types from getChildViewType
     * should reach here.
     */
    @Override
    public int getChildLayout(int viewType) {
        if (viewType == VIEW_TYPE_TAB)
            return R.layout.home_item_viewpager_layout;
        if (viewType == VIEW_TYPE_BANNER)
            return R.layout.home_main_content;
        if (viewType == VIEW_TYPE_HOTWORDS)
            return R.layout.home_main_hot_content;
        return 0;
    }

    /**
     * For example, (0, 0) gives HOTWORDS, (0, 1) gives BANNER and (1, 0) gives TAB; any other pair
     * falls back to the grouped adapter's default type.
     */
    @Override
    public int getChildViewType(int groupPosition, int childPosition) {

        if (groupPosition == 1 && childPosition == 0) {
            return VIEW_TYPE_TAB;
        } else if (groupPosition == 0 && childPosition == 0) {
            return VIEW_TYPE_HOTWORDS;
        } else if (groupPosition == 0 && childPosition == 1) {
            return VIEW_TYPE_BANNER;
        }

        return super.getChildViewType(groupPosition, childPosition);
    }

    private int getDeviceRealHeight(Context context) {
        // getRealMetrics reports the full display height, system bars included. The cast below
        // throws ClassCastException when the context is not an Activity.
        DisplayMetrics dm = new DisplayMetrics();
        //通过Activity的方法获得当前设备的屏幕信息，并存到DisplayMetrics对象中
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    /**
     * Returns the single listener created in the constructor, so repeated calls give the same
     * instance.
     */
    public OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    /**
     * Dispatches on the position pair to one of three independent branches. Each branch looks up
     * its views by id in the holder and fills them from mHomeListModelV3, hiding a section when
     * its data is null or empty.
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        Log.d("=======================", "groupPosition: " + groupPosition + ", childPosition: " + childPosition);
        // Without a model nothing is bound, and the row keeps whatever it showed before.
        if (mHomeListModelV3 == null) {
            return;
        }

        // May be null, and every use below checks it. Colors taken from it are parsed inside try
        // blocks, so a malformed color string leaves the layout's default color.
        HomeListModelV3.HomeBgBean homeBgBean = mHomeListModelV3.getHomeBg();


        // Goods pager row. It fills the pager and the three tab layouts from the recommend list
        // and wires them so that selecting any one of them moves the others.
        if (groupPosition == 1 && childPosition == 0) {

            // Both layouts live in this row; together with mOutTabLayout, three tab layouts are
            // driven from the same index.
            final CommonTabLayout parentTablayout = holder.get(R.id.home_tabLayout);
            final CommonTabLayout imgTablayout = holder.get(R.id.home_tabLayout2);
            // Color.parseColor throws IllegalArgumentException for a string it cannot read; the
            // catch keeps the default indicator and text colors in that case.
            if (parentTablayout != null && homeBgBean != null && !TextUtils.isEmpty(homeBgBean.getColorMain())) {
                try {
                    parentTablayout.setIndicatorColor(Color.parseColor(homeBgBean.getColorMain()));
                    parentTablayout.setTextSelectColor(Color.parseColor(homeBgBean.getColorMain()));
                } catch (Exception e) {
                }
            }
            // Runs once. The pager and its container are captured on the first bind, and
            // setViewRealHeight sizes the container to the screen only then.
            if (viewPager == null) {
                viewPager = holder.get(R.id.home_view_pager);
                LinearLayout container = holder.get(R.id.root_view);
                setViewRealHeight(container);
            }

            // Cleared before the loop below, so a rebind does not append a second copy of every
            // tab and page.
            homeGoodsItemFragments.clear();
            subList.clear();
            parentList.clear();
            homeSubList.clear();
            recommendBeanArrayList.clear();

            // Built on first need; its data is recommendBeanArrayList, which the loop below
            // refills.
            if (mSectionsPagerAdapter == null) {
                mSectionsPagerAdapter = new GoodsListAdapter(R.layout.fragment_home_goods_item_list, recommendBeanArrayList);
            }

            if (viewPager != null) {

                // The adapter is installed only once. ViewPager2 keeps its inner RecyclerView in a
                // private field, so reflection reads mRecyclerView and bindToRecyclerView attaches
                // the quick adapter to it. getViewByPosition, which the page and tab callbacks
                // use, can then search that list. If the field is missing, the exception is
                // swallowed and the adapter stays unbound.
                if (viewPager.getAdapter() == null) {
                    Log.d("===============", "adapter只初始化一次");
                    viewPager.setAdapter(mSectionsPagerAdapter);

                    Field mRecyclerViewField = null;
                    RecyclerView recyclerView = null;
                    try {
                        mRecyclerViewField = viewPager.getClass().getDeclaredField("mRecyclerView");
                        mRecyclerViewField.setAccessible(true);
                        recyclerView = (RecyclerView) mRecyclerViewField.get(viewPager);
                        mSectionsPagerAdapter.bindToRecyclerView(recyclerView);

                    } catch (NoSuchFieldException e) {
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // index counts only non-null beans. For example, recommend [A, null, B] gives
                // fragments with index 0 and 1, and each tab list gets two entries.
                int index = 0;
                if (mHomeListModelV3.getRecommend() != null) {
                    for (HomeListModelV3.RecommendBean recommendBean : mHomeListModelV3.getRecommend()) {
                        if (recommendBean == null) {
                            continue;
                        }
                        homeGoodsItemFragments.add(HomeGoodsItemFragment.newInstance(recommendBean, index));

                        recommendBeanArrayList.add(recommendBean);
                        // String concatenation turns a null name into the text "null". subList
                        // shows the sub name with the indicator icon in the in-row image tabs.
                        // parentList shows the main name without icons, and homeSubList shows the
                        // main name with the indicator in the outer tabs.
                        subList.add(new CustomTabEntity() {
                            @Override
                            public String getTabTitle() {
                                return "" + (recommendBean).getNameSub();
                            }

                            @Override
                            public int getTabSelectedIcon() {
                                return R.mipmap.indicator;
                            }

                            @Override
                            public int getTabUnselectedIcon() {
                                return 0;
                            }
                        });
                        parentList.add(new CustomTabEntity() {
                            @Override
                            public String getTabTitle() {
                                return "" + (recommendBean).getNameMain();
                            }

                            @Override
                            public int getTabSelectedIcon() {
                                return 0;
                            }

                            @Override
                            public int getTabUnselectedIcon() {
                                return 0;
                            }
                        });

                        homeSubList.add(new CustomTabEntity() {
                            @Override
                            public String getTabTitle() {
                                return "" + (recommendBean).getNameMain();
                            }

                            @Override
                            public int getTabSelectedIcon() {
                                return R.mipmap.indicator;
                            }

                            @Override
                            public int getTabUnselectedIcon() {
                                return 0;
                            }
                        });
                        index++;
                    }
                }

                // A new callback is registered on every bind of this row. On a swipe it moves the
                // in-row and outer tab layouts to the new page and looks up that page's goods
                // list.
                viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);

                        imgTablayout.setCurrentTab(position);
                        mOutTabLayout.setCurrentTab(position);
                        parentTablayout.setCurrentTab(position);
                        mCurrentRecyclerView = (ChildRecyclerView) mSectionsPagerAdapter.getViewByPosition(position, R.id.list);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }
                });

                // Tabs and pages are refreshed only when at least one entry was collected; with an
                // empty recommend list, setTabData is not called.
                if (subList != null && subList.size() > 0) {
                    mSectionsPagerAdapter.notifyDataSetChanged();
                    imgTablayout.setTabData(subList);
                    parentTablayout.setTabData(parentList);
                    mOutTabLayout.setTabData(homeSubList);
                }

                // Selecting an image tab moves the main-name tabs and the pager; the pager's page
                // callback then moves the outer tabs.
                imgTablayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        parentTablayout.setCurrentTab(position);
                        viewPager.setCurrentItem(position);

                        mCurrentRecyclerView = (ChildRecyclerView) mSectionsPagerAdapter.getViewByPosition(position, R.id.list);
                        Log.i("@@@@@", "" +
                                String.valueOf(mCurrentRecyclerView));
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
                // Mirrors the image-tab listener: it selects the same index in the image tabs and
                // in the pager.
                parentTablayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {

                        imgTablayout.setCurrentTab(position);
                        viewPager.setCurrentItem(position);

                        mCurrentRecyclerView = (ChildRecyclerView) mSectionsPagerAdapter.getViewByPosition(position, R.id.list);
                        Log.i("@@@@@", "" +
                                String.valueOf(mCurrentRecyclerView));
                    }

                    @Override
                    public void onTabReselect(int position) {
                    }
                });
                // The outer tab moves the in-row tabs and the pager, then polls for the page's
                // goods list instead of reading it once.
                mOutTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        parentTablayout.setCurrentTab(position);
                        viewPager.setCurrentItem(position);

                        // intervalRange(0, 4, 0, 1, SECONDS) emits 0, 1, 2 and 3 at 0, 1, 2 and 3
                        // seconds on the main thread. The lookup therefore runs four times over
                        // three seconds, so a page laid out after the switch is still found. The
                        // subscription is not kept and runs to completion.
                        Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        mCurrentRecyclerView = (ChildRecyclerView) mSectionsPagerAdapter.getViewByPosition((position), R.id.list);
                                        Log.i("=================", String.format("第%d秒: ", aLong) + String.valueOf(mCurrentRecyclerView));
                                        if (mCurrentRecyclerView != null) {
                                            if (flowable != null) {
                                                flowable.doOnComplete(new Action() {
                                                    @Override
                                                    public void run() throws Exception {
                                                        Log.i("=================", String.format("第%d秒: ", aLong) + "获取成功取消" + String.valueOf(mCurrentRecyclerView));
                                                    }
                                                });
                                            }
                                        }
                                    }
                                }).doOnComplete(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        //全部执行结束后执行
                                        Log.i("=================", "结束");
                                    }
                                }).subscribe();

                    }

                    @Override
                    public void onTabReselect(int position) {
                    }
                });
            }

        } else if (groupPosition == 0 && childPosition == 1) {

            // Main content row. It first paints both containers with colorBg when that color
            // parses.
            final RelativeLayout relayout__home_main_content = holder.get(R.id.relayout__home_main_content);
            final LinearLayout layout_home_main_content = holder.get(R.id.layout_home_main_content);
            if (homeBgBean != null && !TextUtils.isEmpty(homeBgBean.getColorBg())) {
                try {
                    relayout__home_main_content.setBackgroundColor(Color.parseColor(homeBgBean.getColorBg()));
                    layout_home_main_content.setBackgroundColor(Color.parseColor(homeBgBean.getColorBg()));
                } catch (Exception e) {
                }
            }


            // Advertising block: a title image, a background banner and a four-column picture
            // grid.
            LinearLayout layout_huixuan = holder.get(R.id.layout_huixuan);
            RecyclerView rlv_huixuan = holder.get(R.id.rlv_huixuan);
            ImageView iv_huixuan_pic = holder.get(R.id.iv_huixuan_pic);
            AnimatBanner animatBanner = holder.get(R.id.animatBanner);

            if (layout_huixuan != null) {
                HomeListModelV3.AdvertisingBean advertisingBean = mHomeListModelV3.getAdvertising();

                if (advertisingBean != null) {

                    List<HomeDataItem> homeAdvertisingsDataItems = advertisingBean.getAdvertisings();
                    List<HomeDataItem> homeAdvertisingFoursDataItems = advertisingBean.getAdvertisingFours();
                    //标题图
                    if (advertisingBean.getTitle() != null) {
                        // The title picture comes only from the advertising title's pic; with no
                        // title, the view keeps its previous image.
                        Glide.with(mContext).asBitmap()
                                .load(advertisingBean.getTitle().getPic())
                                .into(iv_huixuan_pic);
                    }

                    // The background banner shows only with three or more items. With two items,
                    // for example, it is destroyed and hidden.
                    boolean needOne = true;
                    //背景轮播图
                    if (homeAdvertisingsDataItems != null && homeAdvertisingsDataItems.size() >= 3) {
                        animatBanner.setAutoPlay(true);
                        animatBanner.setBaseView(homeAdvertisingsDataItems, mContext);
                        animatBanner.setVisibility(View.VISIBLE);
                        needOne = false;
                    } else {
                        animatBanner.onDestroy();
                        animatBanner.setVisibility(View.GONE);
                    }

                    //四个图
                    boolean needTwo = true;
                    // A new HomeHuiXuanPicAdapterV3 is created on each bind, and the grid places
                    // four pictures per row.
                    if (homeAdvertisingFoursDataItems != null && homeAdvertisingFoursDataItems.size() > 0) {

                        HomeHuiXuanPicAdapterV3 homeHuiXuanPicAdapter = new HomeHuiXuanPicAdapterV3(mContext, R.layout.item_home_huixuan_pic, homeAdvertisingFoursDataItems);

                        rlv_huixuan.setAdapter(homeHuiXuanPicAdapter);
                        rlv_huixuan.setLayoutManager(new GridLayoutManager(mContext, 4));
                        rlv_huixuan.setVisibility(View.VISIBLE);

                    } else {
                        rlv_huixuan.setVisibility(View.GONE);
                        needTwo = false;
                    }
                    //没有四个图时整块隐藏
                    if (!needTwo) {
                        // The whole block's visibility follows only the four-picture list, so even
                        // a banner with three or more items stays hidden when that list is empty.
                        layout_huixuan.setVisibility(View.GONE);
                    } else {
                        layout_huixuan.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Without an advertising bean, the banner's onDestroy is called and the block
                    // is hidden.
                    animatBanner.onDestroy();
                    layout_huixuan.setVisibility(View.GONE);
                }
            }


            // Notice marquee. Only text notices drive it, and ll_toutiao is hidden when there are
            // no notices at all or none pass the filter.
            MarqueeViewProduct marqueeView = holder.get(R.id.marqueeView);
            final LinearLayout ll_toutiao = holder.get(R.id.ll_toutiao);
            if (ll_toutiao != null) {
                List<HomeListModelV3.NoticeBean> notice = mHomeListModelV3.getNotice();
                if (notice != null && notice.size() > 0) {
                    if (marqueeView != null) {
                        List<HomeListModelV3.NoticeBean> noticeCurr = new ArrayList<>();
                        List<HomeListModelV3.NoticeBean> picNotices = new ArrayList<>();
                        List<HomeListModelV3.NoticeBean> pic4Notices = new ArrayList<>();
                        for (int i = 0; i < notice.size(); i++) {
                            // Sorting rule: kind 2 with useStatus 1 and a non-empty title goes to
                            // the text marquee; kind 1 or kind 4 with a non-empty picture goes to
                            // its picture list; anything else is dropped. For example, [kind
                            // 2/status 1 "A", kind 2/status 0 "B", kind 1 with pic] gives
                            // noticeCurr ["A"] and one picture notice.
                            if (notice.get(i).getKind() == 2 && notice.get(i).getUseStatus() == 1) {
                                if (!TextUtils.isEmpty(notice.get(i).getTitle())) {
                                    noticeCurr.add(notice.get(i));
                                }
                            } else if (notice.get(i).getKind() == 1) {
                                if (!TextUtils.isEmpty(notice.get(i).getNoticePic())) {
                                    picNotices.add(notice.get(i));
                                }
                            } else if (notice.get(i).getKind() == 4) {
                                if (!TextUtils.isEmpty(notice.get(i).getNoticePic())) {
                                    pic4Notices.add(notice.get(i));
                                }
                            }
                        }

                        if (pic4Notices.size() <= 0) {
                            if (picNotices.size() > 0) {

                            } else {
                            }
                        } else {

                        }


                        // Visible branch. A new marquee adapter is made per bind, and flipping is
                        // started only when it is not already running, so rebinds do not restart
                        // it.
                        if (noticeCurr.size() > 0) {
                            LogUtils.i("noticeCurr", noticeCurr.size() + "---");
                            ll_toutiao.setVisibility(View.VISIBLE);
                            HomeMarqueeAdapterV3 homeMarqueeAdapterV2 = new HomeMarqueeAdapterV3(mContext, R.layout.item_home_marquee, noticeCurr);
                            marqueeView.setAdapter(homeMarqueeAdapterV2);
                            homeMarqueeAdapterV2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, View view) {
                                    // The click converts noticeCurr to HomeDataItems through
                                    // getHomeDataItemList, so a marquee position is also a
                                    // position in noticeCurr. typeClick is set to 1 before the
                                    // item goes to the jump helper.
                                    HomeDataItem homeDataItem = getHomeDataItemList(noticeCurr).get(position);
                                    if (homeDataItem != null) {
                                        homeDataItem.setTypeClick(1);
                                        AppDataTypeJumpUtils.handleHomeDataJump(mContext, homeDataItem);
                                    }
                                }
                            });
                            if (!marqueeView.isStart()) {
                                marqueeView.startFlip();
                            }

                            ll_toutiao.setVisibility(View.VISIBLE);
                        } else {
                            // With no text notice left, the marquee is stopped before its
                            // container is hidden.
                            if (marqueeView.isStart()) {
                                marqueeView.stopFilp();
                            }
                            ll_toutiao.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (marqueeView != null) {
                        if (marqueeView.isStart()) {
                            marqueeView.stopFilp();
                        }
                    }
                    ll_toutiao.setVisibility(View.GONE);
                }
            }

            //胶囊图
            Banner capsule_banner = holder.get(R.id.home_banner);
            // Capsule banner: HomeDataItems shown as cropped images with a round-line indicator.
            if (capsule_banner != null) {
                List<HomeDataItem> capsules = mHomeListModelV3.getCapsule();

                if (capsules != null && capsules.size() > 0) {
                    // A single capsule is duplicated into the model's own list, so the banner has
                    // two pages. On a rebind the list already holds two, so no further copy is
                    // added.
                    if (capsules.size() == 1) {
                        capsules.add(capsules.get(0));
                    }
                    capsule_banner.setAdapter(new ImageAdapter(capsules))
                            .setIndicator(new RoundLinesIndicator(mContext))
                            .start();
                    // The position indexes the capsules list, duplicates included, so both pages
                    // of a one-item banner open the same item.
                    capsule_banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (capsules == null || capsules.size() == 0) {
                                return;
                            }
                            HomeDataItem homeDataItem = capsules.get(position);
                            if (homeDataItem != null) {
                                homeDataItem.setTypeClick(1);
                                AppDataTypeJumpUtils.handleHomeDataJump(mContext, homeDataItem);
                            }
                        }
                    });
                    capsule_banner.setVisibility(View.VISIBLE);
                } else {
                    capsule_banner.setVisibility(View.GONE);
                }
            }

            // Fixed section: a left card (the first line's fisrt), a right card (the first line's
            // second) and a two-column grid built from the second line.
            LinearLayout layout_2jia2 = holder.get(R.id.layout_2jia2);
            TextView tv_top_left1 = holder.get(R.id.tv_top_left1);
            TextView tv_top_left1_right = holder.get(R.id.tv_top_left1_right);
            RelativeLayout main_layout = holder.get(R.id.layout);
            MarqueeViewProduct marqueeView_product = holder.get(R.id.marqueeView_product);
            LinearLayout layout1 = holder.get(R.id.Layout_times);
            TextView tv_top_left = holder.get(R.id.tv_top_left);
            TextView tv_time1 = holder.get(R.id.tv_time1);
            TextView tv_time2 = holder.get(R.id.tv_time2);
            TextView tv_time3 = holder.get(R.id.tv_time3);
            TextView tv_kill = holder.get(R.id.tv_kill);
            ImageView iv_top_left = holder.get(R.id.iv_top_left);
            LinearLayout layout1_right = holder.get(R.id.Layout_times_right);
            TextView tv_top_left_right = holder.get(R.id.tv_top_left_right);
            TextView tv_time1_right = holder.get(R.id.tv_time1_right);
            TextView tv_time2_right = holder.get(R.id.tv_time2_right);
            TextView tv_time3_right = holder.get(R.id.tv_time3_right);
            TextView tv_kill_right = holder.get(R.id.tv_kill_right);
            ImageView iv_top_left_right = holder.get(R.id.iv_top_left_right);
            RelativeLayout layout_right = holder.get(R.id.layout_right);
            MarqueeViewProduct marqueeView_product_right = holder.get(R.id.marqueeView_product_right);
            // Fixed, its first line and its second line must all be present. Otherwise both
            // product marquees stop, every countdown is cancelled and the section is hidden.
            if (mHomeListModelV3.getFixed() != null && mHomeListModelV3.getFixed().getFirstLine() != null && mHomeListModelV3.getFixed().getSecondLine() != null) {

                HomeListModelV3.FixLineBean fisrt = mHomeListModelV3.getFixed().getFirstLine().getFisrt();
                HomeListModelV3.FixLineBean second = mHomeListModelV3.getFixed().getFirstLine().getSecond();
                HomeListModelV3.FixedBean secondLine = mHomeListModelV3.getFixed().getSecondLine();


                List<HomeListModelV3.FixLineBean> list = new ArrayList<>();

                // Each second-line bean gets a fresh lineList holding its own fisrt and second.
                // The list is replaced rather than appended to, so repeated binds do not grow it.
                // Both beans must be present; otherwise the grid gets an empty list.
                if (secondLine.getFisrt() != null && secondLine.getSecond() != null) {

                    secondLine.getFisrt().setLineList(new ArrayList<>());
                    secondLine.getFisrt().getLineList().add(secondLine.getFisrt().getFisrt());
                    secondLine.getFisrt().getLineList().add(secondLine.getFisrt().getSecond());
                    list.add(secondLine.getFisrt());
                    secondLine.getSecond().setLineList(new ArrayList<>());
                    secondLine.getSecond().getLineList().add(secondLine.getSecond().getFisrt());
                    secondLine.getSecond().getLineList().add(secondLine.getSecond().getSecond());
                    list.add(secondLine.getSecond());

                }

                // Scene 2 shows firstTitle as text; any other scene treats firstTitle as an image
                // address loaded into the icon.
                if (fisrt != null) {
                    if (fisrt.getScene() == 2) {
                        tv_top_left.setText(fisrt.getFirstTitle());
                        tv_top_left.setVisibility(View.VISIBLE);
                        iv_top_left.setVisibility(View.GONE);
                    } else {
                        Glide.with(mContext)
                                .load(fisrt.getFirstTitle())
                                .into(iv_top_left);
                        tv_top_left.setVisibility(View.GONE);
                        iv_top_left.setVisibility(View.VISIBLE);
                    }
                    tv_top_left1.setText(fisrt.getSecondTitle());
                    // Type 27 shows either a countdown (state 1) or the notice text; other types
                    // hide both.
                    if (fisrt.getType() == 27) {

                        if (fisrt.getState() == 1) {
                            // The previous left timer is cancelled before a new one is made, so
                            // after a rebind only one timer writes to these views.
                            if (countDownTimerLeft != null) {
                                countDownTimerLeft.cancel();
                            }
                            //时间不为0
                            if (fisrt.getTime() > 0) {
                                // getTime is in milliseconds, and ticks come every second. Each
                                // tick splits TimeUtil.getDateByTime's result on ':' into three
                                // fields: if it returns "01:02:03", the views show 01, 02 and 03.
                                // With time 0 no timer starts, yet the countdown row is still
                                // shown.
                                long countDownInterval = 1000;
                                long time = fisrt.getTime();
                                countDownTimerLeft = new CountDownTimer(time, countDownInterval) {

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        //每隔countDownInterval毫秒会回调一次onTick()方法
                                        String fs = TimeUtil.getDateByTime(millisUntilFinished);
                                        String[] strings = fs.split(":");
                                        tv_time1.setText(strings[0]);
                                        tv_time2.setText(strings[1]);
                                        tv_time3.setText(strings[2]);
                                    }

                                    //当计时结束的时候，回调该方法
                                    @Override
                                    public void onFinish() {
                                        // On finish the fields show zeros, and the host is asked
                                        // to refresh through onFreshClick when it has registered a
                                        // listener.
                                        tv_time1.setText("00");
                                        tv_time2.setText("00");
                                        tv_time3.setText("00");

                                        if (mOnItemClickListener != null) {
                                            mOnItemClickListener.onFreshClick();
                                        }
                                    }
                                };
                                countDownTimerLeft.start();//开始
                            }
                            tv_kill.setVisibility(View.GONE);
                            layout1.setVisibility(View.VISIBLE);
                        } else {
                            tv_kill.setText(fisrt.getNotice());
                            tv_kill.setVisibility(View.VISIBLE);
                            layout1.setVisibility(View.GONE);
                            if (countDownTimerLeft != null) {
                                countDownTimerLeft.cancel();
                            }
                        }

                    } else {
                        tv_kill.setVisibility(View.GONE);
                        layout1.setVisibility(View.GONE);
                    }
                    // A new product marquee adapter is made per bind. Flipping runs only with more
                    // than one member, so a single member stays still.
                    HomeFixProductAdapter homeMarqueeProductAdapter = new HomeFixProductAdapter(mContext, R.layout.item_home_fix_productlist, fisrt.getMembers());
                    marqueeView_product.setAdapter(homeMarqueeProductAdapter);
                    if (fisrt.getMembers().size() > 1) {
                        marqueeView_product.startFlip();
                    } else {
                        marqueeView_product.stopFilp();
                    }
                    // A product click and a card click both build HomeDataItem(-1, type, url) from
                    // the card, so they open the same target whichever product was tapped.
                    homeMarqueeProductAdapter.setOnItemClickListener(new HomeFixProductAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(HomeFIxLineBean homeFIxLineBean) {
                            HomeDataItem homeDataItem = new HomeDataItem(-1, fisrt.getType(), fisrt.getUrl());
                            AppDataTypeJumpUtils.handleHomeDataJump(mContext, homeDataItem);
                        }
                    });


                    main_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomeDataItem homeDataItem = new HomeDataItem(-1, fisrt.getType(), fisrt.getUrl());
                            AppDataTypeJumpUtils.handleHomeDataJump(mContext, homeDataItem);
                        }
                    });

                } else {
                    // Without a left card, its timer and marquee stop, but its views are not
                    // hidden.
                    if (countDownTimerLeft != null) {
                        countDownTimerLeft.cancel();
                    }
                    if (marqueeView_product.isStart()) {
                        marqueeView_product.stopFilp();
                    }
                }

                // Right card: the same rules as the left card, using countDownTimerRight and the
                // _right views.
                if (second != null) {
                    if (second.getScene() == 2) {
                        tv_top_left_right.setText(second.getFirstTitle());
                        tv_top_left_right.setVisibility(View.VISIBLE);
                        iv_top_left_right.setVisibility(View.GONE);
                    } else {
                        Glide.with(mContext)
                                .load(second.getFirstTitle())
                                .into(iv_top_left_right);
                        tv_top_left_right.setVisibility(View.GONE);
                        iv_top_left_right.setVisibility(View.VISIBLE);
                    }
                    tv_top_left1_right.setText(second.getSecondTitle());
                    if (second.getType() == 27) {
                        if (second.getState() == 1) {
                            if (countDownTimerRight != null) {
                                countDownTimerRight.cancel();
                            }
                            if (second.getTime() > 0) {
                                long countDownInterval = 1000;
                                long time = second.getTime();
                                // Kept apart from the left timer, so the two cards count down
                                // independently and each can be cancelled on its own.
                                countDownTimerRight = new CountDownTimer(time, countDownInterval) {

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        //每隔countDownInterval毫秒会回调一次onTick()方法
                                        String fs = TimeUtil.getDateByTime(millisUntilFinished);
                                        String[] strings = fs.split(":");
                                        tv_time1_right.setText(strings[0]);
                                        tv_time2_right.setText(strings[1]);
                                        tv_time3_right.setText(strings[2]);
                                    }

                                    //当计时结束的时候，回调该方法
                                    @Override
                                    public void onFinish() {
                                        tv_time1_right.setText("00");
                                        tv_time2_right.setText("00");
                                        tv_time3_right.setText("00");

                                        if (mOnItemClickListener != null) {
                                            mOnItemClickListener.onFreshClick();
                                        }
                                    }

                                };
                                countDownTimerRight.start();//开始
                            }
                            tv_kill_right.setVisibility(View.GONE);
                            layout1_right.setVisibility(View.VISIBLE);
                        } else {
                            tv_kill_right.setText(second.getNotice());
                            tv_kill_right.setVisibility(View.VISIBLE);
                            layout1_right.setVisibility(View.GONE);
                            if (countDownTimerRight != null) {
                                countDownTimerRight.cancel();
                            }
                        }
                    } else {
                        tv_kill_right.setVisibility(View.GONE);
                        layout1_right.setVisibility(View.GONE);
                    }

                    // Same adapter and flip rule as the left card, driven by the right card's
                    // members.
                    HomeFixProductAdapter homeMarqueeProductAdapter = new HomeFixProductAdapter(mContext, R.layout.item_home_fix_productlist, second.getMembers());
                    marqueeView_product_right.setAdapter(homeMarqueeProductAdapter);
                    marqueeView_product_right.startFlip();
                    if (second.getMembers().size() > 1) {
                        marqueeView_product_right.startFlip();
                    } else {
                        marqueeView_product_right.stopFilp();
                    }
                    homeMarqueeProductAdapter.setOnItemClickListener(new HomeFixProductAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(HomeFIxLineBean homeFIxLineBean) {
                            HomeDataItem homeDataItem = new HomeDataItem(-1, second.getType(), second.getUrl());
                            AppDataTypeJumpUtils.handleHomeDataJump(mContext, homeDataItem);
                        }
                    });


                    layout_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomeDataItem homeDataItem = new HomeDataItem(-1, second.getType(), second.getUrl());
                            AppDataTypeJumpUtils.handleHomeDataJump(mContext, homeDataItem);
                        }
                    });

                } else {
                    if (countDownTimerRight != null) {
                        countDownTimerRight.cancel();
                    }
                    if (marqueeView_product_right.isStart()) {
                        marqueeView_product_right.stopFilp();
                    }
                }


                // Two columns hold the two second-line beans. The sendFixAdapter field is replaced
                // on each bind, so cancelAllTimers reaches the adapter on screen; its refresh
                // callback is forwarded to the host listener.
                RecyclerView rlv_send = holder.get(R.id.rlv_send);
                rlv_send.setLayoutManager(new GridLayoutManager(mContext, 2));
                sendFixAdapter = new HomeFixAdapter2(mContext, list, false);
                sendFixAdapter.setOnItemClickListener(new HomeFixAdapter2.OnItemClickListener() {
                    @Override
                    public void onItemClick(HomeListModelV3.FixLineBean fixLineBean) {
                    }

                    @Override
                    public void onFreshClick() {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onFreshClick();
                        }
                    }
                });
                rlv_send.setAdapter(sendFixAdapter);
                layout_2jia2.setVisibility(View.VISIBLE);


            } else {
                //没数据
                if (marqueeView_product_right.isStart()) {
                    marqueeView_product_right.stopFilp();
                }
                if (marqueeView_product.isStart()) {
                    marqueeView_product.stopFilp();
                }
                // Also cancels the timers inside sendFixAdapter, not only the two card timers.
                cancelAllTimers();
                layout_2jia2.setVisibility(View.GONE);
            }

            // Classify grid. The grid shows the beans as they are, while clicks use the
            // HomeDataItem copies made here.
            List<HomeListModelV3.ClassifyBean> classify = mHomeListModelV3.getClassify();


            RecyclerView rv_recommend = holder.get(R.id.home_recommend_recyclerview);
            List<HomeDataItem> homeDataItems = getHomeDataItemList(classify);
            if (rv_recommend != null) {
                if (classify != null && classify.size() > 0) {
                    RecommendGridAdapter recommendGridAdapter = new RecommendGridAdapter(classify, mContext);
                    rv_recommend.setAdapter(recommendGridAdapter);

                    recommendGridAdapter.setOnItemClickListener(new RecommendGridAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The grid position indexes homeDataItems, which getHomeDataItemList
                            // builds in the same order as classify.
                            homeDataItems.get(position).setTypeClick(1);

                            AppDataTypeJumpUtils.handleHomeDataJump(mContext, homeDataItems.get(position));
                        }
                    });

                    rv_recommend.setVisibility(View.VISIBLE);
                } else {
                    rv_recommend.setVisibility(View.GONE);
                }
            }


        } else if (groupPosition == 0 && childPosition == 0) {
            // 背景色
            final RelativeLayout relayout__home_main_hot_content = holder.get(R.id.relayout__home_main_hot_content);
            final ImageView iv_home_main_hot_content_bottom = holder.get(R.id.iv_home_main_hot_content_bottom);
            final LinearLayout layout_home_main_hot_content = holder.get(R.id.layout_home_main_hot_content);
            // Hot-words row backgrounds. Three separate try blocks mean one malformed color does
            // not stop the other two from being applied.
            if (homeBgBean != null) {
                try {
                    if (!TextUtils.isEmpty(homeBgBean.getColorBg())) {
                        iv_home_main_hot_content_bottom.setBackgroundColor(Color.parseColor(homeBgBean.getColorBg()));
                    }
                } catch (Exception e) {
                }
                try {
                    if (!TextUtils.isEmpty(homeBgBean.getColorMain())) {
                        relayout__home_main_hot_content.setBackgroundColor(Color.parseColor(homeBgBean.getColorMain()));
                    }
                } catch (Exception e) {
                }
                try {
                    if (!TextUtils.isEmpty(homeBgBean.getColorStart()) && !TextUtils.isEmpty(homeBgBean.getColorEnd())) {
                        // Both ends must parse. The gradient runs from colorStart at the top to
                        // colorEnd at the bottom, with a 24 px corner radius.
                        int[] colors = {Color.parseColor(homeBgBean.getColorStart()), Color.parseColor(homeBgBean.getColorEnd())};

                        GradientDrawable gd = new GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM, colors);
                        gd.setCornerRadius(24);
                        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        layout_home_main_hot_content.setBackground(gd);
                    }
                } catch (Exception e) {
                }
            }

            //搜索框
            LinearLayout layout_search = holder.get(R.id.search_ly);
            LinearLayout layout_search_labels = holder.get(R.id.layout_search_labels);
            MarqueeView marqueeView_search_labels = holder.get(R.id.marqueeView_search_labels);
            TextView tv_search = holder.get(R.id.tv_search);
            // outPic is passed as a color string to setSearchLyBg, which leaves the background
            // unchanged when it does not parse.
            if (layout_search != null) {
                //搜索框背景色
                if (homeBgBean != null && !TextUtils.isEmpty(homeBgBean.getOutPic())) {
                    setSearchLyBg(layout_search, homeBgBean.getOutPic(), mContext);
                }
                List<HomeListModelV3.HotBotBean> hotBotBeanList = mHomeListModelV3.getHotBot();
                if (hotBotBeanList != null && hotBotBeanList.size() > 0) {
                    LogUtils.i("getHotBot", hotBotBeanList.size() + "");
                    layout_search_labels.setVisibility(View.VISIBLE);
                    tv_search.setVisibility(View.GONE);
                    // With hot words, the search bar becomes a marquee of keywords; a click opens
                    // SearchActivityV3 with the tapped keyword under the extra "keyWord".
                    HomeMarqueeSearchAdapterV3 homeMarqueeAdapterV2 = new HomeMarqueeSearchAdapterV3(mContext, R.layout.item_home_marquee_search, hotBotBeanList);
                    marqueeView_search_labels.setAdapter(homeMarqueeAdapterV2);
                    homeMarqueeAdapterV2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View view) {
                            // The bounds check keeps a stale position from reading past the list.
                            if (hotBotBeanList != null && hotBotBeanList.size() > position) {
                                Intent intent = new Intent(mContext, SearchActivityV3.class);
                                intent.putExtra("keyWord", hotBotBeanList.get(position).getKeyword());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    if (!marqueeView_search_labels.isStart()) {
                        marqueeView_search_labels.startFlip();
                    }
                } else {
                    // Without hot words, the plain hint shows and tapping the bar opens search
                    // with no keyword.
                    tv_search.setVisibility(View.VISIBLE);
                    layout_search_labels.setVisibility(View.GONE);
                    holder.get(R.id.search_ly).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, SearchActivityV3.class);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }


            //            热点搜索
            LabelsView labels = holder.get(R.id.labels);
            labels.setVisibility(View.GONE);
            if (labels != null) {
                List<HomeListModelV3.HotBotBean> hotBotBeanList = mHomeListModelV3.getHotBot();
                if (hotBotBeanList != null && hotBotBeanList.size() > 0) {
                    // Labels show each keyword, or an empty string for a null bean. A click passes
                    // the keyword under the extra "search_key", not "keyWord", and only when it is
                    // not empty.
                    labels.setLabels(hotBotBeanList, new LabelsView.LabelTextProvider<HomeListModelV3.HotBotBean>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, HomeListModelV3.HotBotBean data) {
                            if (data != null) {

                                return data.getKeyword();
                            } else {
                                return "";
                            }
                        }
                    });

                    labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(TextView label, Object data, int position) {
                            if (data != null) {
                                HomeListModelV3.HotBotBean searchHotBean = (HomeListModelV3.HotBotBean) data;
                                if (!TextUtils.isEmpty(searchHotBean.getKeyword())) {
                                    Intent intent = new Intent(mContext, SearchActivityV3.class);
                                    intent.putExtra("search_key", ((HomeListModelV3.HotBotBean) data).getKeyword());
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });
                } else {
                    labels.setVisibility(View.GONE);
                }
            }

            RelativeLayout layout_new_view = holder.get(R.id.layout_new_view);
            RecyclerView rlv_new_product = holder.get(R.id.rlv_new_product);
            RecyclerView rlv_new_coupon = holder.get(R.id.rlv_new_coupon);
            TextView tv_new_people_all = holder.get(R.id.tv_new_people_all);
            TextView tv_new_people_red = holder.get(R.id.tv_new_people_red);
            ImageView iv_new_gif = holder.get(R.id.iv_new_gif);
            if (layout_new_view != null) {
                // New-user section: shown only when isShow equals 1, and hidden for any other
                // value or a missing bean.
                HomeListModelV3.NewPeopleBean newPeopleBean = mHomeListModelV3.getNewPeople();
                //新人专享开启
                if (newPeopleBean != null && newPeopleBean.getIsShow() == 1) {
                    layout_new_view.setVisibility(View.VISIBLE);
                    List<ProductModelV3.DataBean.RecordsBean> res = newPeopleBean.getRes();


                    // Html.fromHtml renders the total amount, formatted by SystemUtils.getPrice,
                    // inside a colored font tag in the banner text.
                    tv_new_people_red.setText(Html.fromHtml("新人专享<font color='#FEE38A'>" + SystemUtils.getPrice(newPeopleBean.getMnyTotal()) + "</font>红包"));

                    // When products are present, the section background becomes the loaded picture
                    // and the gif is cached on disk in both source and transformed forms. The
                    // products then scroll sideways.
                    if (res != null && res.size() > 0) {
                        if (!TextUtils.isEmpty(newPeopleBean.getPic())) {
                            // SimpleTarget receives the bitmap so it can be wrapped in a
                            // BitmapDrawable and set as the container's background, which an
                            // ImageView target could not do.
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(newPeopleBean.getPic())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            if (resource != null) {
                                                BitmapDrawable testBitmapDrawable = new BitmapDrawable(resource);
                                                layout_new_view.setBackground(testBitmapDrawable);
                                            }

                                        }
                                    });
                        }
                        Glide.with(mContext)
                                .asGif()
                                .load(newPeopleBean.getPath())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(iv_new_gif);
                        LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
                        layoutmanager.setOrientation(RecyclerView.HORIZONTAL);

                        rlv_new_product.setLayoutManager(layoutmanager);
                        DiscountNewActivityAdapter discountNewActivityAdapter = new DiscountNewActivityAdapter(R.layout.item_new_activity_home, res);
                        // Any child click in the product row leads to the new-activities page when
                        // GlobalVariable.TOKEN_VALID is true, and to login otherwise. The
                        // container and the red text below use the same rule.
                        discountNewActivityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (GlobalVariable.TOKEN_VALID) {
                                    Intent intent = new Intent(mContext, NewActivitiesActivityV3.class);
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                        rlv_new_product.setAdapter(discountNewActivityAdapter);

                        rlv_new_product.setVisibility(View.VISIBLE);
                    } else {
                        rlv_new_product.setVisibility(View.GONE);
                    }


                    // The gif, the red text and the coupon list are shown together only when
                    // coupons exist, and hidden together otherwise.
                    if (newPeopleBean.getCouponInfos() != null && newPeopleBean.getCouponInfos().size() > 0) {
                        NewActivityCouponAdapterV3 newActivityCouponAdapter = new NewActivityCouponAdapterV3(mContext, R.layout.item_new_activity_coupon_home, newPeopleBean.getCouponInfos());
                        LinearLayoutManager layourmanager = new LinearLayoutManager(mContext);
                        layourmanager.setOrientation(RecyclerView.HORIZONTAL);

                        rlv_new_coupon.setLayoutManager(layourmanager);
                        rlv_new_coupon.setAdapter(newActivityCouponAdapter);
                        iv_new_gif.setVisibility(View.VISIBLE);
                        tv_new_people_red.setVisibility(View.VISIBLE);
                        rlv_new_coupon.setVisibility(View.VISIBLE);
                    } else {
                        iv_new_gif.setVisibility(View.GONE);
                        tv_new_people_red.setVisibility(View.GONE);
                        rlv_new_coupon.setVisibility(View.GONE);
                    }


                    layout_new_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GlobalVariable.TOKEN_VALID) {
                                Intent intent = new Intent(mContext, NewActivitiesActivityV3.class);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    tv_new_people_red.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (GlobalVariable.TOKEN_VALID) {
                                Intent intent = new Intent(mContext, NewActivitiesActivityV3.class);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                } else {
                    layout_new_view.setVisibility(View.GONE);
                }
            }


            RecyclerView rvHomeGridRecycler = holder.get(R.id.home_grid_view);

            if (rvHomeGridRecycler != null) {
                List<HomeListModelV3.NavigationBean> iconDataList = mHomeListModelV3.getNavigation();
                if (iconDataList != null && iconDataList.size() > 0) {
                    List<HomeDataItem> homeDataItemsVice = getHomeDataItemList(iconDataList);

                    // A horizontal GridLayoutManager with span 2 gives two rows that scroll
                    // sideways; ten icons, for example, fill five columns.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                    gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    rvHomeGridRecycler.setLayoutManager(gridLayoutManager);

                    // Without homeBg, no outer color is passed to the grid adapter.
                    HomeGridAdapter homeGridAdapter = new HomeGridAdapter(homeDataItemsVice, homeBgBean != null ? homeBgBean.getColorOut() : null, mContext);
                    rvHomeGridRecycler.setAdapter(homeGridAdapter);

                    homeGridAdapter.setOnItemClick(new HomeGridAdapter.OnItemClick() {
                        @Override
                        public void onClick(int postion) {
                            // The position indexes the HomeDataItem copies, which are built in
                            // navigation order.
                            HomeDataItem itemInfoBean = homeDataItemsVice.get(postion);
                            itemInfoBean.setTypeClick(1);
                            if (itemInfoBean != null) {
                                AppDataTypeJumpUtils.handleHomeDataJump(mContext, itemInfoBean);
                            }
                        }
                    });

                    rvHomeGridRecycler.setVisibility(View.VISIBLE);
                } else {
                    rvHomeGridRecycler.setVisibility(View.GONE);
                }
            }


            RecyclerView rlv_naiv = holder.get(R.id.rlv_naiv);
            //背景图四个图
            if (rlv_naiv != null) {
                // Vice navigation pictures in a four-column grid; the adapter gets HomeDataItem
                // copies of the beans.
                List<HomeListModelV3.ViceNaviBean> viceNavis = mHomeListModelV3.getViceNavi();
                if (viceNavis != null && viceNavis.size() > 0) {
                    rlv_naiv.setVisibility(View.VISIBLE);

                    List<HomeDataItem> homeDataItemsVice = getHomeDataItemList(mHomeListModelV3.getViceNavi());

                    HomeHotImageViewAdapterV3 homeHotImageViewAdapter = new HomeHotImageViewAdapterV3(mContext, R.layout.item_home_hot_imageview, homeDataItemsVice);
                    rlv_naiv.setAdapter(homeHotImageViewAdapter);

                    rlv_naiv.setLayoutManager(new GridLayoutManager(mContext, 4));
                } else {
                    rlv_naiv.setVisibility(View.GONE);
                }
            }


        }


    }

    /**
     * 将 List<T> data 转换为 List<HomeDataItem>
     *
     * @param needChangeData
     * @param <T>
     * @return List<HomeDataItem>
     */

    private <T> List<HomeDataItem> getHomeDataItemList(List<T> needChangeData) {
        // Returns null, not an empty list, for null or empty input, so callers use the result only
        // after their own size checks.
        Type type;
        if (needChangeData != null && needChangeData.size() > 0) {
            // Gson writes the beans to JSON and reads them back as HomeDataItem, so fields are
            // matched by JSON name and unmatched ones are dropped. The result holds new objects,
            // so setTypeClick on them leaves the source beans unchanged.
            String st = new Gson().toJson(needChangeData);
            type = new TypeToken<List<HomeDataItem>>() {
            }.getType();
            List<HomeDataItem> homeDataItems = new Gson().fromJson(st, type);
            return homeDataItems;
        } else {
            return null;
        }
    }

    /**
     * 小图标
     *
     * @param homeDataItemsVice
     */
    public void updateViceNaviView(List<HomeListModelV3.ViceNaviBean> viceNavis,
                                   ImageView iv_naiv_one, ImageView iv_naiv_two, ImageView iv_naiv_three, ImageView iv_naiv_four,
                                   final List<HomeDataItem> homeDataItemsVice) {
        // Visibility follows the count. Four or more show all four views; fewer make the rest
        // INVISIBLE, so the row keeps its spacing; an empty list changes nothing.
        if (viceNavis.size() >= 4) {
            iv_naiv_one.setVisibility(View.VISIBLE);
            iv_naiv_two.setVisibility(View.VISIBLE);
            iv_naiv_three.setVisibility(View.VISIBLE);
            iv_naiv_four.setVisibility(View.VISIBLE);
        } else if (viceNavis.size() == 3) {
            iv_naiv_one.setVisibility(View.VISIBLE);
            iv_naiv_two.setVisibility(View.VISIBLE);
            iv_naiv_three.setVisibility(View.VISIBLE);
            iv_naiv_four.setVisibility(View.INVISIBLE);
        } else if (viceNavis.size() == 2) {
            iv_naiv_one.setVisibility(View.VISIBLE);
            iv_naiv_two.setVisibility(View.VISIBLE);
            iv_naiv_three.setVisibility(View.INVISIBLE);
            iv_naiv_four.setVisibility(View.INVISIBLE);
        } else if (viceNavis.size() == 1) {
            iv_naiv_one.setVisibility(View.VISIBLE);
            iv_naiv_two.setVisibility(View.INVISIBLE);
            iv_naiv_three.setVisibility(View.INVISIBLE);
            iv_naiv_four.setVisibility(View.INVISIBLE);
        }

        // Only indices 0 to 3 are bound, so entries past the fourth are ignored. Each click reads
        // the same index from homeDataItemsVice, which must line up with viceNavis.
        for (int kind = 0; kind < viceNavis.size(); kind++) {
            if (kind == 0) {
                Glide.with(mContext).asBitmap()
                        .load(viceNavis.get(0).getPic())
                        .into(iv_naiv_one);

                iv_naiv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeDataItem itemInfoBean = homeDataItemsVice.get(0);
                        itemInfoBean.setTypeClick(1);
                        if (itemInfoBean != null) {
                            AppDataTypeJumpUtils.handleHomeDataJump(mContext, itemInfoBean);
                        }
                    }
                });
            } else if (kind == 1) {
                Glide.with(mContext).asBitmap()
                        .load(viceNavis.get(1).getPic())
                        .into(iv_naiv_two);
                iv_naiv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeDataItem itemInfoBean = homeDataItemsVice.get(1);
                        itemInfoBean.setTypeClick(1);
                        if (itemInfoBean != null) {
                            AppDataTypeJumpUtils.handleHomeDataJump(mContext, itemInfoBean);
                        }
                    }
                });
            } else if (kind == 2) {
                Glide.with(mContext).asBitmap()
                        .load(viceNavis.get(2).getPic())
                        .into(iv_naiv_three);
                iv_naiv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeDataItem itemInfoBean = homeDataItemsVice.get(2);
                        itemInfoBean.setTypeClick(1);
                        if (itemInfoBean != null) {
                            AppDataTypeJumpUtils.handleHomeDataJump(mContext, itemInfoBean);
                        }
                    }
                });
            } else if (kind == 3) {
                Glide.with(mContext).asBitmap()
                        .load(viceNavis.get(3).getPic())
                        .into(iv_naiv_four);
                iv_naiv_four.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeDataItem itemInfoBean = homeDataItemsVice.get(3);
                        itemInfoBean.setTypeClick(1);
                        if (itemInfoBean != null) {
                            AppDataTypeJumpUtils.handleHomeDataJump(mContext, itemInfoBean);
                        }
                    }
                });
            }
        }
    }

    /**
     * 两个一组拆分，最后一组可能只有一个
     */
    public List<List<HomeListModelV3.NewPeopleBean.ProductBeanNewPeo>> getNewData(List<HomeListModelV3.NewPeopleBean.ProductBeanNewPeo> productList) {
        // Ceiling of size / 2. For example, five products give 2 + 1 = 3 groups covering [0,2),
        // [2,4) and [4,5); an empty list gives no groups.
        int groupCount = productList.size() / 2;
        if (productList.size() % 2 > 0) {
            groupCount++;
        }
        List<List<HomeListModelV3.NewPeopleBean.ProductBeanNewPeo>> groups = new ArrayList<>();
        for (int index = 0; index < groupCount; index++) {
            // subList returns views backed by productList, so changing productList's size
            // afterwards invalidates the groups.
            groups.add(index == groupCount - 1 ? productList.subList(index * 2, productList.size()) : productList.subList(index * 2, (index + 1) * 2));
        }
        return groups;
    }


    /**
     * 适配器
     */
    public class ImageAdapter extends BannerAdapter<HomeDataItem, ImageAdapter.ViewHolder> {

        /**
         * Banner pages for the capsule list. Each page is a bare ImageView that Glide loads from
         * the item's pic.
         */
        public ImageAdapter(List<HomeDataItem> mDatas) {
            super(mDatas);
        }

        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Center crop fills the page without stretching and cuts off the overflow.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(imageView);
        }


        @Override
        public void onBindView(ViewHolder holder, final HomeDataItem homeDataItem, int position, int size) {
            // A null item leaves the page's previous image.
            if (homeDataItem == null) {
                return;
            }
            Glide.with(mContext).load(homeDataItem.getPic()).into(holder.imageView);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(ImageView view) {
                super(view);
                this.imageView = view;
            }
        }

    }


    /**
     * item左图标
     */
    public class LeftImageAdapter extends BannerAdapter<HomeDataItem, LeftImageAdapter.ViewHolder> {

        /**
         * Like ImageAdapter, except the picture is stretched to fill the page (FIT_XY) and given
         * rounded corners.
         */
        public LeftImageAdapter(List<HomeDataItem> mDatas) {
            super(mDatas);
        }

        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new ViewHolder(imageView);
        }


        @Override
        public void onBindView(ViewHolder holder, final HomeDataItem homeDataItem, int position, int size) {
            if (homeDataItem == null) {
                return;
            }
            //圆角 图像转换

            RequestOptions cropOptions=new RequestOptions().transform(new RoundedCorners(DensityUtil.dp2px(mContext,5)));
            // RoundedCorners takes pixels, so 5 dp is converted with DensityUtil first.
            Glide.with(mContext)
                    .asBitmap()
                    .apply(cropOptions)
                    .load(homeDataItem.getPic())
                    .into(holder.imageView);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(ImageView view) {
                super(view);
                this.imageView = view;
            }
        }

    }


    /**
     * Returned by getOnScrollListener; it adds nothing to the base listener's behavior.
     */
    public class OnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }


    /**
     * Pages of the goods pager. Each RecommendBean becomes one page holding a two-column staggered
     * list of its goods, and more goods are requested from the server when the list is scrolled to
     * its end.
     */
    public class GoodsListAdapter extends BaseQuickAdapter<HomeListModelV3.RecommendBean, com.chad.library.adapter.base.BaseViewHolder> {

        public GoodsListAdapter(int layoutResId, List<HomeListModelV3.RecommendBean> data) {
            super(layoutResId, data);
            // mData is set to the passed list, recommendBeanArrayList, so changes to that list
            // show after notifyDataSetChanged.
            this.mData = data;
        }

        /**
         * Looks the item up by equals in the page list, returning -1 for a null item or an empty
         * list.
         */
        private int getItemPosition(HomeListModelV3.RecommendBean item) {
            return item != null && mData != null && !mData.isEmpty() ? mData.indexOf(item) : -1;
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, HomeListModelV3.RecommendBean item) {

            ChildRecyclerView nestedParentLayout = helper.getView(R.id.list);
            LinearLayout loadMore = helper.getView(R.id.load_more);

            // The list shown by this page's inner adapter; load-more results are appended to it
            // and the adapter is notified.
            List changeData = new ArrayList<>();

            SmartRefreshLayout refreshLayout = helper.getView(R.id.refreshLayout);
            // Both pulls start disabled. Load-more is switched on only when the list reaches its
            // bottom, and off again when a request ends.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);

            // Stays null when item is null, and then no inner adapter is made.
            HomeItemRecyclerViewAdapter homeItemRecyclerViewAdapter = null;
            if (item != null) {

                nestedParentLayout.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

                // A group without goods gets an empty list. changeData is the list the page's
                // adapter shows, and it is appended to on load-more.
                if (item.getSps() == null) {
                    item.setSps(new ArrayList<>());
                }
                // changeData is a separate list holding the same elements as sps, so the inner
                // adapter's list and item.getSps() are different lists; load-more appends to both.
                changeData.addAll(item.getSps());
                homeItemRecyclerViewAdapter = new HomeItemRecyclerViewAdapter(changeData, null, mContext);
                nestedParentLayout.setAdapter(homeItemRecyclerViewAdapter);
            }


            // An effectively final copy for the anonymous callbacks.
            HomeItemRecyclerViewAdapter finalHomeItemRecyclerViewAdapter = homeItemRecyclerViewAdapter;

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(final RefreshLayout refreshlayout) {

                    // Location strings stored under "latitude" and "longitude" are sent as la and
                    // lo.
                    String la = SpUtil.getString(mContext, "latitude");
                    String lo = SpUtil.getString(mContext, "longitude");

                    // Request parameters: the item's current page, 10 per page, class "recommend",
                    // and the group's id as configId.
                    HashMap<String, Object> userMap = new HashMap<>();
                    userMap.put("page", item.getPage());
                    userMap.put("limit", 10);
                    userMap.put("class", "recommend");
                    userMap.put("configId", item.getId());
                    userMap.put("la", la);
                    userMap.put("lo", lo);

                    int index = getItemPosition(item);

                    // The page number is advanced before the request, so the next load asks for
                    // the following page whatever this one returns. For example, page 1 is
                    // requested and item.getPage() becomes 2.
                    item.setPage(item.getPage() + 1);

                    HttpMoths.getIntance().startServerRequest("/user/category/home/info", userMap)
                            .subscribe(new BaseServer() {
                                @Override
                                public void onSuccess(String response) {
                                    // TypeReference keeps the generic type, so data is parsed as
                                    // HomeListModelV3; only code 200 is used.
                                    DataReturnModel<HomeListModelV3> dataReturnModel = JSON.parseObject(response, new TypeReference<DataReturnModel<HomeListModelV3>>() {
                                    });
                                    if (dataReturnModel.getCode() == 200) {

                                        HomeListModelV3 homeListModelV3 = dataReturnModel.data;
                                        if (homeListModelV3.getRecommend() != null && homeListModelV3.getRecommend().size() > 0) {

                                            // Only the first recommend group of the reply is read.
                                            // Its sps go to changeData, so this page shows them
                                            // now, and to item.getSps(), so a later convert of the
                                            // same page keeps them.
                                            HomeListModelV3.RecommendBean item2 = homeListModelV3.getRecommend().get(0);

                                            if (item2 != null && item2.getSps() != null) {
                                                changeData.addAll(item2.getSps());
                                                item.getSps().addAll(item2.getSps());
                                                // A failing notify is caught, so the load-more state
                                                // below is still reset.
                                                try {
                                                    finalHomeItemRecyclerViewAdapter.notifyDataSetChanged();
                                                } catch (Exception e) {
                                                }
                                            }
                                        }
                                    }
                                    // Reached after every reply, whatever its code: the footer is
                                    // finished and load-more is disabled until the list reaches
                                    // its bottom again.
                                    loadMore.setVisibility(View.GONE);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                        refreshLayout.setEnableLoadMore(false);
                                    }

                                }

                                @Override
                                public void onFailed(String result) {
                                    // The same reset runs on failure and on error, so the footer
                                    // is finished either way.
                                    loadMore.setVisibility(View.GONE);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                        refreshLayout.setEnableLoadMore(false);
                                    }
                                }

                                @Override
                                public void onError() {
                                    loadMore.setVisibility(View.GONE);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                        refreshLayout.setEnableLoadMore(false);
                                    }
                                }

                                @Override
                                public void onResponse(String response, int code, String message) {
                                }
                            });
                }
            });

            //定义Footer高度。
            int mFooterHeight = SmartUtil.dp2px(60f);

            // Added in convert; on each scroll-state change it checks both ends of the list.
            nestedParentLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                    super.onScrollStateChanged(recyclerView, newState);
                    // recyclerView.canScrollVertically(1)为false表示已经到底部；
                    // recyclerView.canScrollVertically(-1)为false表示已经滚动到顶部；
                    if (!recyclerView.canScrollVertically(1)) {
                        Log.d("======", "到底了");
                        // canScrollVertically(1) returning false means the bottom is reached, so
                        // load-more is enabled and started at once. For the 60 dp footer height h,
                        // the drag rate works out to h × 1.5 / h = 1.5; for h = 180 px, that is
                        // 180 × 1.5 / 180. Passing animationOnly false makes the call trigger
                        // onLoadMore.
                        refreshLayout.setEnableLoadMore(true);
                        //自动触发加载(上拉加载)
                        refreshLayout.autoLoadMore(0, 300, 1f * mFooterHeight * (2 / 2f + 0.5f) * 1f / (mFooterHeight != 0 ? mFooterHeight : 1), false);
                    }
                    if (!recyclerView.canScrollVertically(-1)) {
                        Log.d("======", "到顶了");
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

        }


    }

    public void startTimer() {
    }

    /**
     * 取消所有定时器
     */
    public void cancelAllTimers() {
        // Can be called before any bind, since each reference is checked for null. It stops both
        // card countdowns and the timers inside the second-line adapter.
        if (countDownTimerLeft != null)
            countDownTimerLeft.cancel();
        if (countDownTimerRight != null)
            countDownTimerRight.cancel();
        if (sendFixAdapter != null) {
            sendFixAdapter.cancelAllTimers();
        }
    }


    //搜索栏背景色
    public void setSearchLyBg(LinearLayout layout_search, String colorStr, Context mContext) {
        // Draws a rounded rectangle with a 23 dp radius filled with colorStr. parseColor throws
        // before setBackground, so a bad string leaves the old background.
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DisplayUtil.dp2px(mContext, 23.0f));
            gradientDrawable.setColor(Color.parseColor(colorStr));
            layout_search.setBackground(gradientDrawable);
        } catch (Exception e) {

        }
    }


    //轮播图
    class MyAdapter extends PagerAdapter {

        private List<ImageView> mImageList;

        /**
         * The list supplies both the page count and the views; each view is reused as it is rather
         * than created per position.
         */
        public MyAdapter(List<ImageView> mImageList) {
            this.mImageList = mImageList;
        }

        public MyAdapter() {
        }

        @Override
        public int getCount() {
            //返回要显示的图片的个数
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            //固定写法
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // 给ViewPager填充图片，类似于ListView中的getView方法

            //得到当前要去显示的图片
            ImageView imageView = mImageList.get(position);

            //没有父view时才添加
            if (imageView.getParent() == null) {
                // A view can have only one parent, and addView throws IllegalStateException when
                // it already has one, so a page that is still attached is not added twice.
                container.addView(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return imageView;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pairs with instantiateItem: removing the view lets it be added again when the page
            // returns.
            container.removeView((View) object);
        }
    }


    /**
     * Host callback. onFreshClick is called when a card countdown finishes or when the second-line
     * adapter asks for a refresh.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Its only callback asks the host to refresh, leaving the host to decide how.
     */
    public interface OnItemClickListener {
        void onFreshClick();

    }


    /**
     * One timer per fixed card; on a rebind each is replaced after the old one is cancelled.
     */
    CountDownTimer countDownTimerLeft, countDownTimerRight;
    private Disposable disposable;//订阅者
    private Flowable flowable;//被观察者

    /**
     * Set only by the second constructor; the first constructor leaves them at 0.
     */
    int newActivityAdWidth;
    int newActivityAdHeight;
    int itemMgainWidthRight;
    int itemMgainWidthTop;
    int itemMgainWidthLeft;
    int itemMgainWidthBottom;
    int itemHeight;

    MaterialDialog dialog;
    int pos = 0;
    /**
     * The adapter of the latest second-line grid, kept so cancelAllTimers can stop its timers.
     */
    HomeFixAdapter2 sendFixAdapter;

    /**
     * 设置View真实高度
     */
    private void setViewRealHeight(LinearLayout container) {
        // The container gets the real screen height minus 110 dp and the status bar height, set
        // once when the pager is first captured. For example, a 2340 px screen at density 3 (110
        // dp = 330 px) with a 90 px status bar gives 1920 px.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();

        layoutParams.height = getDeviceRealHeight(mContext) - (DisplayUtil.dp2px(mContext, 110)) - QMUIStatusBarHelper.getStatusbarHeight(mContext);

        container.setLayoutParams(layoutParams);
    }

}
