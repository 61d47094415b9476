/*
 * Shows a takeout landing screen. It first fetches categories and banner entries from
 * "/user/take/out/getNewLevelInfo" using the stored latitude and longitude. It then pages shops
 * from "/user/take/out/getShopInfo", filtered by levelId and a single sort mode. Category taps,
 * sort-chip taps and the first category load all call updateShopInfoShowData(true), which restarts
 * at page 1; the load-more gesture advances page and appends. Collapsing or expanding the app bar
 * restyles the search row, category strip and sort chips through isCurrentDate. Shop taps post a
 * sticky ProductSpecIdEvent before opening shop details, and banner taps route by type code.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.R;
import com.talbedor.app.VFPType.VFPTypeActivity;
import com.talbedor.app.event.ProductSpecIdEvent;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppBarStateChangeListener;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.adapter.TakeOutAreaListAdapter;
import com.talbedor.app.v3.adapter.TakeOutLevelListAdapter;
import com.talbedor.app.v3.bean.model.TakeOutLevelInfoModeV3;
import com.talbedor.app.v3.bean.model.TakeOutShopInfoBean;
import com.talbedor.app.v3.bean.model.TakeOutShopInfoModeV3;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class TakeOutActivity extends BaseV3Activity {

    @BindView(R.id.editSearch1)
    TextView editSearch1;
    @BindView(R.id.editSearch2)
    TextView editSearch2;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rlv_takeout_list_more)
    RecyclerView rlvTakeoutLevleMoreList;
    @BindView(R.id.ll_takeout_more_hide)
    LinearLayout llMoreHide;
    @BindView(R.id.rl_takelout_level_more)
    RelativeLayout rlLevelMore;
    @BindView(R.id.rl_takeout_more)
    RelativeLayout rlHideMore;
    @BindView(R.id.rlv_takeout_type_list)
    RecyclerView rlvLevel;
    @BindView(R.id.rlv_takeout_list)
    RecyclerView rlvTakeoutShopList;
    @BindView(R.id.takeout_comprehensive_ranking)
    TextView tvCompreRank;
    @BindView(R.id.takeout_high_sales)
    TextView tvHighSales;
    @BindView(R.id.takeout_delivery_cost)
    TextView tvDeliveryCost;
    @BindView(R.id.takeout_discount_info)
    TextView tvDiscountInfo;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.main_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private List<TakeOutLevelInfoModeV3.TypeDto> typeDtoList;
    /**
     * The banner sits in the list header inflated by setHeaderView, not in the activity layout, so
     * it is looked up by hand there; it stays null until initView has run.
     */
    Banner banner;
    private List<TakeOutLevelInfoModeV3.CategoryDto> categoryDtos;
    /**
     * Backing list shared with takeOutAreaListAdapter: refreshes clear it, load-more appends to
     * it, and the same instance is handed back through setNewData each time.
     */
    private List<TakeOutShopInfoModeV3> takeOutShopInfoModeV3List = new ArrayList<>();
    /**
     * 0 means no category filter; the value is sent as "levelId" with every shop request.
     */
    private int levelId = 0;//分级分类id
    /**
     * One-based. Refreshes reset it to 1, onLoadMore raises it before the request, and a null or
     * empty answer steps it back down.
     */
    private int page = 1;//页码
    private int limit = 10;//分页数
    private int deliveryCost = 0;
    /**
     * True only while the app bar is fully collapsed; it picks the background that unchecked sort
     * chips get.
     */
    private boolean isCurrentDate = false;
    TakeOutLevelInfoModeV3 takeOutLevelInfoModeV3;
    TakeOutLevelListAdapter takeOutLevelListAdapterMore;
    TakeOutLevelListAdapter takeOutLevelListAdapter;
    TakeOutAreaListAdapter takeOutAreaListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_index_v3);
        // Must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // initView has to run before initData: it creates the adapters and the banner that the
        // getTypeShowData callback fills.
        initView();
        initData();
    }

    public void initView() {
        takeOutLevelListAdapterMore = new TakeOutLevelListAdapter(null, this);
        // Five-column grid for the expanded "more" category panel.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        rlvTakeoutLevleMoreList.setLayoutManager(gridLayoutManager);
        rlvTakeoutLevleMoreList.setAdapter(takeOutLevelListAdapterMore);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvLevel.setLayoutManager(layoutManager);
        takeOutLevelListAdapter = new TakeOutLevelListAdapter(null, this);
        rlvLevel.setAdapter(takeOutLevelListAdapter);
        // The first shop load runs with levelId 0 and the default sort before categories arrive;
        // getTypeShowData reloads page 1 once categories come back non-empty.
        updateShopInfoShowData(true);
        takeOutLevelListAdapter.setListener(new TakeOutLevelListAdapter.OnItemClickListener() {
            @Override
            public void onClick(TakeOutLevelInfoModeV3.CategoryDto item, int position) {
                // In the horizontal strip, position 0 always clears the filter whatever id its
                // item carries; other positions filter by the item's id.
                if (position == 0) {
                    levelId = 0;
                } else {
                    levelId = item.getId();
                }
                // Both adapters get the same position. The strip and grid highlights agree only
                // because both are filled with the same category list in getTypeShowData.
                takeOutLevelListAdapter.setSelectPosition(position);
                takeOutLevelListAdapterMore.setSelectPosition(position);
                rlvLevel.scrollToPosition(position);
                updateShopInfoShowData(true);
            }
        });
        takeOutLevelListAdapterMore.setListener(new TakeOutLevelListAdapter.OnItemClickListener() {
            @Override
            public void onClick(TakeOutLevelInfoModeV3.CategoryDto item, int position) {
                // A grid tap closes the panel. Unlike the strip, position 0 here filters by
                // item.getId() too.
                rlHideMore.setVisibility(View.GONE);
                levelId = item.getId();
                takeOutLevelListAdapterMore.setSelectPosition(position);
                takeOutLevelListAdapter.setSelectPosition(position);
                rlvLevel.scrollToPosition(position);
                updateShopInfoShowData(true);
            }
        });
        // Pull-to-refresh is off. Paging is driven only by load-more, and refreshes come from
        // category and sort taps.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        takeOutAreaListAdapter = new TakeOutAreaListAdapter(this, takeOutShopInfoModeV3List);
        rlvTakeoutShopList.setAdapter(takeOutAreaListAdapter);
        takeOutAreaListAdapter.setListener(new TakeOutAreaListAdapter.OnItemClickListener() {
            @Override
            public void onClick(TakeOutShopInfoModeV3 item, int position) {
                if (item != null) {
                    Intent intent = new Intent(TakeOutActivity.this, ShopDetailsActivityV3.class);
                    intent.putExtra("shopid", item.getId());
                    // The sticky event is read by the next screen after it starts, so it has to be
                    // posted before startActivity. A shop without specs posts no spec id.
                    if (item.getProductSpecs() != null && !item.getProductSpecs().isEmpty()) {
                        EventBus.getDefault().postSticky(new ProductSpecIdEvent(item.getProductSpecs().get(0).getId()));
                    } else {
                        EventBus.getDefault().removeStickyEvent(ProductSpecIdEvent.class);
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick(TakeOutShopInfoModeV3.ProductSpec item, int position) {
                // A tap on a spec row always posts that spec's own id and opens the shop named by
                // its getShopId.
                if (item != null) {
                    Intent intent = new Intent(TakeOutActivity.this, ShopDetailsActivityV3.class);
                    intent.putExtra("shopid", item.getShopId());
                    EventBus.getDefault().postSticky(new ProductSpecIdEvent(item.getId()));
                    startActivity(intent);
                }
            }
        });
        rlvTakeoutShopList.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // On a null or empty answer the callback steps page back, so the next scroll asks
                // for the same page again; e.g. page 2 loaded, scroll requests 3, 3 is empty, page
                // returns to 2, and the next scroll requests 3 again.
                page++;
                updateShopInfoShowData(false);
            }
        });
        // Must follow the creation of takeOutAreaListAdapter, because setHeaderView hands the
        // header to that adapter; it also assigns banner.
        setHeaderView(rlvTakeoutShopList);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded and fully collapsed states change anything; intermediate
                // offsets leave isCurrentDate and the colors as they were.
                if (state == State.EXPANDED) {
                    isCurrentDate = false;
                    updateViewBg(false);
                } else if (state == State.COLLAPSED) {
                    isCurrentDate = true;
                    updateViewBg(true);
                }
            }
        });
    }

    /**
     * true means collapsed: the second search field shows and the strip and sort bar turn white;
     * false hides it and uses init_color.
     */
    public void updateViewBg(boolean isUpdate) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editSearch2.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
                rlvLevel.setBackgroundColor(isUpdate ? ContextCompat.getColor(TakeOutActivity.this, R.color.white) : ContextCompat.getColor(TakeOutActivity.this, R.color.init_color));
                if (takeOutLevelListAdapter != null) {
                    takeOutLevelListAdapter.setShow(isUpdate);
                }
                llCenter.setBackgroundColor(isUpdate ? ContextCompat.getColor(TakeOutActivity.this, R.color.white) : ContextCompat.getColor(TakeOutActivity.this, R.color.init_color));
                // Reapplies the current chip selection so unchecked chips pick up the background
                // matching the new isCurrentDate.
                updateTextView(isRank, isHigh, isDeliveryCost, isDiscontInfo);
            }
        });
    }

    public void initData() {
        getTypeShowData();
    }

    /**
     * Sort flags read by updateShopInfoShowData; onViewClicked sets exactly one of them per tap,
     * and the comprehensive one is the default.
     */
    boolean isRank = true;//综合排序
    boolean isHigh = false;//销量
    boolean isDeliveryCost = false;//运费
    boolean isDiscontInfo = false;//优惠

    /**
     * The flags are stored before restyling, so later calls from updateViewBg and the next shop
     * request see the same selection.
     */
    public void updateTextView(boolean isRank, boolean isHigh, boolean isDeliveryCost, boolean isDiscontInfo) {
        this.isRank = isRank;
        this.isDeliveryCost = isDeliveryCost;
        this.isHigh = isHigh;
        this.isDiscontInfo = isDiscontInfo;
        updateTextView(tvCompreRank, isRank);
        updateTextView(tvDeliveryCost, isDeliveryCost);
        updateTextView(tvHighSales, isHigh);
        updateTextView(tvDiscountInfo, isDiscontInfo);
    }

    public void updateTextView(TextView textView, boolean isCheck) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A checked chip gets white text on activite_takeout_des in both app bar states;
                // only unchecked chips differ by isCurrentDate.
                textView.setTextColor(ContextCompat.getColor(TakeOutActivity.this, isCheck ? R.color.white : R.color.colorTextTitle));
                if (isCurrentDate) {
                    textView.setBackground(isCheck ? ContextCompat.getDrawable(TakeOutActivity.this, R.drawable.activite_takeout_des) : ContextCompat.getDrawable(TakeOutActivity.this, R.drawable.activite_takeout_ps2));
                } else {
                    textView.setBackground(isCheck ? ContextCompat.getDrawable(TakeOutActivity.this, R.drawable.activite_takeout_des) : ContextCompat.getDrawable(TakeOutActivity.this, R.drawable.activite_takeout_white));
                }
            }
        });
    }

    public void getTypeShowData() {
        HashMap<String, Object> param = new HashMap<>();
        // Coordinates are read as strings from SpUtil and sent as they are; updateShopInfoShowData
        // sends the same pair.
        String la = SpUtil.getString(this, "latitude");
        String lo = SpUtil.getString(this, "longitude");
        param.put("la", la);
        param.put("lo", lo);
        HttpMoths.getIntance().startServerRequest("/user/take/out/getNewLevelInfo", param).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {
                DataReturnModel<TakeOutLevelInfoModeV3> model = JSON.parseObject(result, new TypeReference<DataReturnModel<TakeOutLevelInfoModeV3>>() {
                });
                // When model.data is null, the category lists and banner are left untouched.
                takeOutLevelInfoModeV3 = model.data;
                if (takeOutLevelInfoModeV3 != null) {
                    if (takeOutLevelListAdapter != null) {
                        // Both adapters get the same list so that a position means the same
                        // category in each.
                        takeOutLevelListAdapterMore.setNewData(takeOutLevelInfoModeV3.getCategoryDtos());
                        takeOutLevelListAdapter.setNewData(takeOutLevelInfoModeV3.getCategoryDtos());
                        // Shops are reloaded from page 1 only when at least one category came
                        // back.
                        if (takeOutLevelInfoModeV3.getCategoryDtos() != null && takeOutLevelInfoModeV3.getCategoryDtos().size() > 0) {
                            updateShopInfoShowData(true);
                        }
                    } else {
                        takeOutLevelListAdapter = new TakeOutLevelListAdapter(takeOutLevelInfoModeV3.getCategoryDtos(), TakeOutActivity.this);
                    }
                }
                if (takeOutLevelInfoModeV3 != null) {
                    if (takeOutLevelInfoModeV3.getTypeDtoList() != null && takeOutLevelInfoModeV3.getTypeDtoList().size() > 0) {
                        // The banner is configured and started only for a non-empty type list.
                        banner.setAdapter(new ImageAdapter(takeOutLevelInfoModeV3.getTypeDtoList()))
                                .setIndicator(new RoundLinesIndicator(TakeOutActivity.this)).start();
                    }
                }
            }

            // Failures of this request are ignored; the strip stays empty and the shop list keeps
            // the load started from initView.
            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onResponse(String result, int resultOk, String resultMsg) {

            }
        });
    }

    /**
     * Shows the progress dialog and builds the query from the coordinates, one sort mode, levelId,
     * limit and page. The answer is merged into takeOutShopInfoModeV3List: a refresh replaces it,
     * a load-more appends to it.
     */
    public void updateShopInfoShowData(boolean isRefresh) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // A refresh forces page 1, so a category or sort change never continues an earlier page
        // count.
        if (isRefresh) {
            page = 1;
        }
        HashMap<String, Object> param = new HashMap<>();
        String la = SpUtil.getString(this, "latitude");
        String lo = SpUtil.getString(this, "longitude");
        param.put("la", la);
        param.put("lo", lo);
        // Precedence is isHigh, then isDeliveryCost, then isDiscontInfo, so at most one of the
        // three is sent as 1; the comprehensive sort sends all three as 0. E.g. the delivery chip
        // yields sell 0, deliveryCost 1, discountInfo 0.
        if (isHigh) {
            param.put("sell", 1);
            param.put("deliveryCost", 0);
            param.put("discountInfo", 0);
        } else {
            if (isDeliveryCost) {
                param.put("sell", 0);
                param.put("deliveryCost", 1);
                param.put("discountInfo", 0);
            } else if (isDiscontInfo) {
                param.put("sell", 0);
                param.put("deliveryCost", 0);
                param.put("discountInfo", 1);
            } else {
                param.put("sell", 0);
                param.put("deliveryCost", 0);
                param.put("discountInfo", 0);
            }
        }
        param.put("levelId", levelId);
        param.put("limit", limit);
        param.put("page", page);
        HttpMoths.getIntance().startServerRequest("/user/take/out/getShopInfo", param).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {
                DataReturnModel<TakeOutShopInfoBean> model = JSON.parseObject(result, new TypeReference<DataReturnModel<TakeOutShopInfoBean>>() {
                });
                TakeOutShopInfoBean bean = model.data;
                // With no data, page is stepped back so a later load-more retries it, and
                // finishLoadMore stops the footer spinner.
                if (bean == null) {
                    if (page > 1) {
                        page--;
                    }
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                List<TakeOutShopInfoModeV3> list = bean.getRecords();
                if (list == null || list.size() == 0) {
                    if (page > 1) {
                        page--;
                    }
                    // An empty first page still clears the list, so shops from the previous
                    // category or sort do not stay on screen; an empty load-more leaves the list
                    // as it is.
                    if (isRefresh) {
                        takeOutShopInfoModeV3List.clear();
                        if (list != null) {
                            takeOutShopInfoModeV3List.addAll(list);
                        }
                        takeOutAreaListAdapter.setNewData(takeOutShopInfoModeV3List);
                        rlvTakeoutShopList.scrollToPosition(1);
                    }
                    smartRefreshLayout.finishLoadMore();
                } else {
                    // A refresh replaces the list, while a load-more stops the spinner and then
                    // appends.
                    if (isRefresh) {
                        takeOutShopInfoModeV3List.clear();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    takeOutShopInfoModeV3List.addAll(list);
                    // The same accumulated list is passed again, so the adapter shows every page
                    // loaded so far.
                    takeOutAreaListAdapter.setNewData(takeOutShopInfoModeV3List);
                    if (isRefresh) {
                        rlvTakeoutShopList.scrollToPosition(1);
                    }
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                }
            }

            @Override
            public void onError() {
                // Error, failure and onResponse all dismiss the dialog and stop the spinner; page
                // keeps the value onLoadMore gave it.
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String result, int resultOk, String resultMsg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Each sort chip sets exactly one flag, restyles all four chips, then reloads from page 1.
     */
    @OnClick({R.id.editSearch1, R.id.editSearch2, R.id.ivBack, R.id.ll_takeout_more_hide, R.id.rl_takelout_level_more, R.id.takeout_comprehensive_ranking, R.id.takeout_high_sales, R.id.takeout_delivery_cost, R.id.takeout_discount_info, R.id.view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_takeout_more_hide:
                // Closes the expanded category panel; the next case opens it.
                rlHideMore.setVisibility(View.GONE);
                break;
            case R.id.rl_takelout_level_more:
                rlHideMore.setVisibility(View.VISIBLE);
                break;
            case R.id.takeout_comprehensive_ranking:
                updateTextView(true, false, false, false);
                updateShopInfoShowData(true);
                break;
            case R.id.takeout_high_sales:
                updateTextView(false, true, false, false);
                updateShopInfoShowData(true);
                break;
            case R.id.takeout_delivery_cost:
                updateTextView(false, false, true, false);
                updateShopInfoShowData(true);
                break;
            case R.id.takeout_discount_info:
                updateTextView(false, false, false, true);
                updateShopInfoShowData(true);
                break;
            case R.id.ivBack:
                finish();
                break;
            // Both search fields open the same search screen; editSearch2 is visible only while
            // the bar is collapsed.
            case R.id.editSearch1:
                Intent intent = new Intent(this, SearchActivityV3.class);
                startActivity(intent);
                break;
            case R.id.editSearch2:
                intent = new Intent(this, SearchActivityV3.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void setHeaderView(RecyclerView recyclerView) {
        // Inflated against the list for layout params but not attached, because the adapter owns
        // the header.
        View view = LayoutInflater.from(this).inflate(R.layout.takeout_headerview, recyclerView, false);
        banner = view.findViewById(R.id.home_banner);
        takeOutAreaListAdapter.setHeaderView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows each TypeDto as a full-size stretched image and routes taps by its type code string.
     */
    public class ImageAdapter extends BannerAdapter<TakeOutLevelInfoModeV3.TypeDto, ImageAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }

        public ImageAdapter(List<TakeOutLevelInfoModeV3.TypeDto> mDatas) {
            super(mDatas);
        }

        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindView(ViewHolder holder, TakeOutLevelInfoModeV3.TypeDto data, int position, int size) {
            // Glide is tied to this activity, so loads follow the activity's lifecycle.
            Glide.with(TakeOutActivity.this).load(data.getPic()).into(holder.imageView);
            WXAPIFactory.createWXAPI(TakeOutActivity.this, "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null or empty type ignores the tap. Type "2" opens the web view, passing
                    // url under "URL".
                    if (!TextUtils.isEmpty(data.getType())) {
                        if (data.getType().equals("1")) {
                        } else if (data.getType().equals("2")) {
                            Intent intent = new Intent(TakeOutActivity.this, WebViewV3Activity.class);
                            intent.putExtra("URL", data.getUrl());
                            startActivity(intent);
                        } else if (data.getType().equals("3")) {
                        } else if (data.getType().equals("4")) {
                        } else if (data.getType().equals("5")) {
                        } else if (data.getType().equals("6")) {
                            // "[0-9]*" also matches an empty string, so the isEmpty check is what
                            // keeps Integer.valueOf from getting "". E.g. "125" opens
                            // VFPTypeActivity with id 125, and "12a" does nothing.
                            if (!TextUtils.isEmpty(data.getUrl()) && Pattern.compile("[0-9]*").matcher(data.getUrl()).matches()) {
                                Intent intent = new Intent(TakeOutActivity.this, VFPTypeActivity.class);
                                intent.putExtra("id", Integer.valueOf(data.getUrl()));
                                startActivity(intent);
                            }
                        } else if (data.getType().equals("7")) {
                            if (!TextUtils.isEmpty(data.getUrl()) && Pattern.compile("[0-9]*").matcher(data.getUrl()).matches()) {
                                // Same digit check as type 6; the parsed number is passed to the
                                // goods screen as "id".
                                Intent intent = new Intent(TakeOutActivity.this, GoodsDetailsActivityV3.class);
                                intent.putExtra("id", Integer.valueOf(data.getUrl()));
                                startActivity(intent);
                            }
                        } else if (data.getType().equals("8")) {
                            if (!TextUtils.isEmpty(data.getUrl()) && Pattern.compile("[0-9]*").matcher(data.getUrl()).matches()) {
                                Intent intent = new Intent(TakeOutActivity.this, ShopDetailsActivityV3.class);
                                // Passed under "shopid", the same key the shop-list taps use for
                                // ShopDetailsActivityV3.
                                intent.putExtra("shopid", Integer.valueOf(data.getUrl()));
                                startActivity(intent);
                            }
                        } else if (data.getType().equals("9")) {

                        } else if (data.getType().equals("10")) {

                        } else if (data.getType().equals("11")) {

                        } else if (data.getType().equals("12")) {

                        } else if (data.getType().equals("13")) {

                        } else if (data.getType().equals("14")) {

                        } else {
                            // The toast shows only for types outside "1" to "14"; the listed codes
                            // with empty branches do nothing.
                            Toast.makeText(TakeOutActivity.this, "未知", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }
}
