/*
 * Builds a sale page in several steps. It loads one activity payload with the stored location:
 * background colour and picture, hot products shown three per marquee page, category groups and
 * one product section per category. A paged "like" product list sits in a two-column footer and
 * loads more on scroll. Four category tab lists share selectDex, as a horizontal row and a
 * 3-column grid in two copies (the "2" copy is folded while the app bar is collapsed), and
 * updateGroupView keeps them in step with the main list. A floating cart button shows a cart
 * count, and per-spec cart quantities are merged into the liked products.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppBarStateChangeListener;
import com.talbedor.app.utils.DensityUtil;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.LogUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.LikeGoodAdapter;
import com.talbedor.app.v3.adapter.SaleHotProductAdapter;
import com.talbedor.app.v3.adapter.SaleLIstAdapterV3;
import com.talbedor.app.v3.adapter.SaleListGroupAdapterV3;
import com.talbedor.app.v3.bean.model.ProductGroupModel;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.bean.model.SalesListModel;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;
import com.talbedor.app.v3.view.MarqueeViewProduct;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.DisplayUtil;

public class SaleListActivityV3 extends BaseV3Activity {
    SaleLIstAdapterV3 adapter;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.main_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_more22)
    ImageView iv_more22;
    @BindView(R.id.rlv_new_label2)
    RecyclerView rlv_new_labelM;
    @BindView(R.id.rlv_new_label)
    RecyclerView rlv_new_labelH;

    @BindView(R.id.rlv_new_label222)
    RecyclerView rlv_new_labelM2;
    @BindView(R.id.rlv_new_label22)
    RecyclerView rlv_new_labelH2;

    @BindView(R.id.tv_new_change)
    TextView tv_new_change;
    @BindView(R.id.tv_new_change22)
    TextView tv_new_change22;
    @BindView(R.id.layout_content)
    CoordinatorLayout layout_content;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.layout_group)
    RelativeLayout layoutGroup;
    @BindView(R.id.layout_group2)
    RelativeLayout layoutGroup2;
    @BindView(R.id.layout_rlv)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.iv_ad)
    ImageView ivAD;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout toolbarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Null until getProductList succeeds; the four tab adapters are built before it arrives and
     * get the list later through setNewData.
     */
    private List<ProductGroupModel> groupDTOS;
    private String latitude;
    private String longitude;
    /**
     * One-based page of the like list; load-more raises it before requesting, failures step it
     * back, and a successful reply replaces it with the server's current page.
     */
    private int page = 1;
    private int limit = 10;
    SalesListModel salesListModel;
    /**
     * isMore is true while the first tab set shows its grid instead of its horizontal row; isMore2
     * does the same for the second set.
     */
    boolean isMore = false;
    boolean isMore2 = false;
    /**
     * True only while the app bar reports COLLAPSED; updateGroupView uses it to pick which tab set
     * to fold.
     */
    boolean isTop = false;
    /**
     * Index of the selected category, shared by all four tab adapters and compared with the first
     * visible row of the main list.
     */
    int selectDex = 0;
    /**
     * Screen width and the design size (dp converted to pixels) that together give the advert
     * image height in initCardHeightImageView.
     */
    int screenWidth;
    float imgHeight;
    float imgWidth;
    int cardAdHeight;
    LeftImageAdapter adapterHot;
    SaleListGroupAdapterV3 groupAdapterV3H, groupAdapterV3M;
    SaleListGroupAdapterV3 groupAdapterV3H2, groupAdapterV3M2;
    /**
     * Accumulates like products across pages, and the same list object is handed to goodAdapter
     * and edited in place by updataCartNum.
     */
    private List<ProductModelV3.DataBean.RecordsBean> recordsBeanList = new ArrayList<>();
    LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.marqueeView)
    MarqueeViewProduct marqueeView_product;
    RecyclerView rlvLikeList;
    LikeGoodAdapter goodAdapter;
    boolean isFirst = false;
    /**
     * Hot products grouped in threes by getNewData; each inner list is one marquee page.
     */
    private List<List<SalesListModel.HotActivityProBean>> hotActivityProductDtos;
    /**
     * Badge inside the floating cart view, looked up again on each initWindow, so callbacks test
     * it for null.
     */
    TextView iv_number;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_list_v3);
        // Binding must come before initView and the network callbacks, which all use the bound
        // views.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // Created before any request so that updateView and getNewData can clear and fill it.
        hotActivityProductDtos = new ArrayList<>();
        initView();
        initData();
        // First page of the like list; passing true resets page to 1 and skips the progress
        // dialog.
        getProduct(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attached on start and removed on pause, while onResume adds the custom view again
        // through initWindow.
        FloatingView.get().attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both run on every resume, so the badge and the per-item cart counts catch up with
        // changes made on other screens.
        initWindow();
        updataCartNum();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FloatingView.get().remove();
    }

    /**
     * Adds the floating cart view at the right edge, vertically centred, then requests the cart
     * count for its badge and routes a tap to the cart or, without a valid token, to login.
     */
    public void initWindow() {
        FloatingView.get().customView(R.layout.floatwindow).add();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        // setMargins takes pixels, so the right margin is 13 px, not 13 dp; the other margins keep
        // their current values.
        params.setMargins(params.leftMargin, params.topMargin, 13, params.bottomMargin);
        FloatingView.get().layoutParams(params);
        iv_number = (TextView) FloatingView.get().getView().findViewById(R.id.iv_number);

        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {
            @Override
            public void onError() {
            }

            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onSuccess(String body) {
                DataReturnModel onBackClass = JSON.parseObject(body, new TypeReference<DataReturnModel<String>>() {
                });
                // A non-null count is shown as text and makes the badge visible; a null count
                // hides it, and errors or failures leave it as it was.
                if (onBackClass.data != null) {
                    if (iv_number != null) {
                        iv_number.setVisibility(View.VISIBLE);
                        iv_number.setText("" + onBackClass.data);
                    }
                } else {
                    if (iv_number != null) {
                        iv_number.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onResponse(String msg, int n, String msgCon) {
            }
        });

        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {

                if (GlobalVariable.TOKEN_VALID) {
                    Intent intentCart = new Intent(getApplication(), CartV3Activity.class);
                    startActivity(intentCart);
                } else {
                    Intent intent = new Intent(getApplication(), LoginActivity.class);
                    startActivity(intent);
                }

            }

        });


    }

    /**
     * Keeps the advert at the design aspect ratio while filling the screen width. For example,
     * bili = 375/260 ≈ 1.442, so a 1080 px wide screen gives 1080 / 1.442 ≈ 748.8, truncated to
     * 748 px high. It needs screenWidth, imgWidth and imgHeight set first.
     */
    public void initCardHeightImageView() {
        ViewGroup.LayoutParams para = ivAD.getLayoutParams();
        float bili = imgWidth / imgHeight;
        cardAdHeight = (int) (screenWidth / bili);
        para.height = cardAdHeight;
        para.width = screenWidth;
        ivAD.setLayoutParams(para);
    }

    public void initView() {
        // Expanded or between states show the header tabs and hide the toolbar; collapsed shows
        // the toolbar. While moving between states, an open second grid is folded back to its
        // horizontal row.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    isTop = false;
                    toolbar.setVisibility(View.INVISIBLE);
                } else if (state == State.COLLAPSED) {
                    isTop = true;
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    isTop = false;
                    toolbar.setVisibility(View.INVISIBLE);
                    if (isMore2) {
                        isMore2 = false;
                        rlv_new_labelM2.setVisibility(View.GONE);
                        tv_new_change22.setVisibility(View.GONE);
                        iv_more22.setImageDrawable(ContextCompat.getDrawable(SaleListActivityV3.this, R.mipmap.aou));
                        rlv_new_labelH2.setVisibility(View.VISIBLE);
                    }

                    //中间状态
                }
            }
        });

        screenWidth = QMUIDisplayHelper.getScreenWidth(this);
        imgHeight = DisplayUtil.dp2px(this, 260);
        imgWidth = DisplayUtil.dp2px(this, 375);

        initCardHeightImageView();
        mLinearLayoutManager = new LinearLayoutManager(this);
        // Starts without data; getProductList fills it with one section per category, in the same
        // order as groupDTOS.
        adapter = new SaleLIstAdapterV3(R.layout.item_sale_list, null);
        adapter.setOnItemClickListener(new SaleLIstAdapterV3.OnItemClickListener() {
            @Override
            public void onMoreClick(SalesListModel.ActivityProBean item) {
                Intent intent = new Intent(SaleListActivityV3.this, SaleListMoreActivityV3.class);
                intent.putExtra("categoryId", item.getCategoryId());
                intent.putExtra("categoryName", item.getCategoryName());
                startActivity(intent);
            }

            @Override
            public void onDetailClick(SalesListModel.HotActivityProBean item) {

                Intent intent = new Intent(SaleListActivityV3.this, GoodsDetailsActivityV3.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
        rlvList.setLayoutManager(mLinearLayoutManager);
        rlvList.setAdapter(adapter);
        rlvList.setNestedScrollingEnabled(false);
        rlvList.setFocusableInTouchMode(false);
        rlvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
        // When scrolling stops, the first visible section becomes the selected tab. flag is true
        // so an open grid folds, and flagToTop is false because the list is already where the user
        // left it. Rows past the last category, such as the footer, fail the range check in
        // updateGroupView and do not change the selection.
        rlvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = mLinearLayoutManager.findFirstVisibleItemPosition();
                    if (first != selectDex) {
                        updateGroupView(first, true, false);
                    }
                    LogUtils.e("json", first + "---rlvList");
                }
            }
        });

        // Inflated without a parent and added as the adapter's footer, so the like grid scrolls
        // below the last section.
        View mHeadView = LayoutInflater.from(this).inflate(R.layout.layout_sale_list_foot_like_pro, null);
        rlvLikeList = mHeadView.findViewById(R.id.rlv_like_list);
        adapter.addFooterView(mHeadView);


        // Pull-to-refresh is off, and only load-more drives paging.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Raised before the request; getProduct steps it back if the page fails, so the
                // next load-more asks for the same page again.
                page = page + 1;
                getProduct(false);

            }
        });

        goodAdapter = new LikeGoodAdapter(recordsBeanList, this);
        goodAdapter.setOnItemClickListener(new LikeGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, ProductModelV3.DataBean.RecordsBean item) {
                // Adding to cart needs a valid token and otherwise opens login; a tap on the card
                // opens the product details.
                switch (v.getId()) {
                    case R.id.addCart:
                        if (GlobalVariable.TOKEN_VALID) {
                            addCart(item);
                        } else {
                            Intent intent = new Intent(SaleListActivityV3.this, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.linear_layout_click: {
                        Intent intent = new Intent(SaleListActivityV3.this, GoodsDetailsActivityV3.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                    break;

                }

            }
        });

        // Two columns of variable height for the like products.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlvLikeList.setLayoutManager(staggeredGridLayoutManager);
        rlvLikeList.setAdapter(goodAdapter);


        // Horizontal row adapters pass flag false, so a tap leaves the grid state alone. Grid
        // adapters pass true, so the grid folds after a choice. Every tap scrolls the main list to
        // the chosen section.
        groupAdapterV3H = new SaleListGroupAdapterV3(groupDTOS, SaleListActivityV3.this, selectDex, null);
        groupAdapterV3H.setOnItemClickListener(new SaleListGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProductGroupModel item) {
                updateGroupView(position, false, true);
            }

        });
        // This local manager is used only for the horizontal tab row; the mLinearLayoutManager
        // field still belongs to rlvList and is the one updateGroupView scrolls.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_new_labelH.setLayoutManager(mLinearLayoutManager);
        rlv_new_labelH.setAdapter(groupAdapterV3H);


        groupAdapterV3M = new SaleListGroupAdapterV3(groupDTOS, SaleListActivityV3.this, selectDex, null);
        groupAdapterV3M.setOnItemClickListener(new SaleListGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProductGroupModel item) {
                updateGroupView(position, true, true);
            }

        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rlv_new_labelM.setLayoutManager(gridLayoutManager);
        rlv_new_labelM.setAdapter(groupAdapterV3M);

        groupAdapterV3H2 = new SaleListGroupAdapterV3(groupDTOS, SaleListActivityV3.this, selectDex, null);
        groupAdapterV3H2.setOnItemClickListener(new SaleListGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProductGroupModel item) {
                updateGroupView(position, false, true);
            }

        });
        LinearLayoutManager mLinearLayoutManagerH2 = new LinearLayoutManager(this);
        mLinearLayoutManagerH2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_new_labelH2.setLayoutManager(mLinearLayoutManagerH2);
        rlv_new_labelH2.setAdapter(groupAdapterV3H2);


        groupAdapterV3M2 = new SaleListGroupAdapterV3(groupDTOS, SaleListActivityV3.this, selectDex, null);
        groupAdapterV3M2.setOnItemClickListener(new SaleListGroupAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProductGroupModel item) {
                updateGroupView(position, true, true);
            }

        });
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        rlv_new_labelM2.setLayoutManager(gridLayoutManager2);
        rlv_new_labelM2.setAdapter(groupAdapterV3M2);


    }

    public void initData() {


        getProductList();


    }


    /**
     * Shows the dialog and requests the activity payload with coordinates read from
     * SharedPreferences, then applies it to the header, sections and tabs. The dialog is dismissed
     * on error, failure and every success outcome.
     */
    public void getProductList() {

        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        latitude = SpUtil.getString(this, "latitude");
        longitude = SpUtil.getString(this, "longitude");

        HttpMoths.getIntance().startServerRequests("/user/activity/tc/hot?lo=" + longitude + "&la=" + latitude).subscribe(new BaseServer() {
            @Override
            public void onError() {

                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String msg) {

                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String body) {
                DataReturnModel<SalesListModel> onBackClass = JSON.parseObject(body, new TypeReference<DataReturnModel<SalesListModel>>() {
                });
                // Only a 200 code with non-null data updates the page. Other codes show the server
                // message or a fixed fallback text, and an unparsed body shows nothing.
                if (onBackClass != null && onBackClass.code == 200) {
                    salesListModel = onBackClass.data;
                    if (salesListModel != null) {

                        updateView();
                        adapter.setNewData(salesListModel.getProductDtos());
                        groupDTOS = salesListModel.getActivityCategoryDtos();
                        // With no categories both tab bars and the toolbar are hidden; the app bar
                        // listener may make the toolbar visible again on collapse.
                        if (groupDTOS != null && groupDTOS.size() > 0) {
                            groupAdapterV3H.setNewData(groupDTOS, selectDex, salesListModel.getBackgroundColor());
                            groupAdapterV3M.setNewData(groupDTOS, selectDex, salesListModel.getBackgroundColor());
                            groupAdapterV3H2.setNewData(groupDTOS, selectDex, salesListModel.getBackgroundColor());
                            groupAdapterV3M2.setNewData(groupDTOS, selectDex, salesListModel.getBackgroundColor());
                            layoutGroup.setVisibility(View.VISIBLE);
                            layoutGroup2.setVisibility(View.VISIBLE);
                        } else {
                            layoutGroup.setVisibility(View.GONE);
                            toolbar.setVisibility(View.GONE);
                            layoutGroup2.setVisibility(View.GONE);
                        }
                    }

                } else {

                    if (onBackClass != null) {
                        ToastShowImg.showText(SaleListActivityV3.this, !TextUtils.isEmpty(onBackClass.msg) ? onBackClass.msg : "暂无数据~", ToastShowImg.TYPE_KULIAN);
                    }

                }

                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onResponse(String msg, int n, String msgCon) {


            }
        });


    }

    // Splits the hot products into pages of three for the marquee.
    public void getNewData(List<SalesListModel.HotActivityProBean> list) {
        // Page count is the ceiling of size/3; for 7 items, 7/3 = 2 plus 1 for the remainder gives
        // 3 pages: [0,3), [3,6) and [6,7). The last page takes whatever is left. subList gives
        // views backed by the source list, and the pages are appended, so callers must clear
        // first. An empty list adds nothing.
        int dex = list.size() / 3;
        if (list.size() % 3 > 0) {
            dex = dex + 1;
        }
        for (int i = 0; i < dex; i++) {
            List<SalesListModel.HotActivityProBean> subList = new ArrayList();
            if (i == (dex - 1)) {
                subList = list.subList(i * 3, list.size());
            } else {
                subList = list.subList(i * 3, (i + 1) * 3);
            }


            hotActivityProductDtos.add(subList);

        }

    }

    /**
     * Posts to the UI thread and reads salesListModel, so that field must be set before the call.
     */
    public void updateView() {


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a value containing '#' is passed to Color.parseColor, and one that does not
                // parse as a colour leaves the default backgrounds.
                if (!TextUtils.isEmpty(salesListModel.getBackgroundColor()) && salesListModel.getBackgroundColor().contains("#")) {
                    try {
                        int bgColor = Color.parseColor(salesListModel.getBackgroundColor().toString());
                        layout_top.setBackgroundColor(bgColor);
                        smartRefreshLayout.setBackgroundColor(bgColor);
                    } catch (IllegalArgumentException e) {
                    }
                }
                if (!TextUtils.isEmpty(salesListModel.getBackgroundPic())) {
                    Glide.with(SaleListActivityV3.this).load(salesListModel.getBackgroundPic()).into(ivAD);
                    ivAD.setVisibility(View.VISIBLE);
                } else {
                    ivAD.setVisibility(View.GONE);
                }
                // The grouped pages are rebuilt only when the new payload has hot products;
                // otherwise the pages from an earlier payload stay and are shown again.
                if (salesListModel.getHotActivityProductDtos() != null && salesListModel.getHotActivityProductDtos().size() > 0) {
                    hotActivityProductDtos.clear();
                    getNewData(salesListModel.getHotActivityProductDtos());
                }
                // A new marquee adapter is set on each call. Flipping starts only with two or more
                // pages, so a single page stays still and an empty list hides the marquee.
                if (hotActivityProductDtos.size() > 0) {

                    SaleHotProductAdapter adapter = new SaleHotProductAdapter(SaleListActivityV3.this, R.layout.item_sale_hot_product_list, hotActivityProductDtos);
                    marqueeView_product.setAdapter(adapter);
                    if (hotActivityProductDtos.size() > 1) {
                        marqueeView_product.startFlip();
                    } else {
                        marqueeView_product.stopFilp();
                    }

                    marqueeView_product.setVisibility(View.VISIBLE);
                } else {
                    marqueeView_product.stopFilp();
                    marqueeView_product.setVisibility(View.GONE);
                }

            }
        });


    }


    /**
     * Requests the cart count for the badge; a null body or null data leaves the badge text
     * unchanged.
     */
    public void addCount() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String body) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel onBackClass = JSON.parseObject(body, new TypeReference<DataReturnModel<String>>() {
                });
                if (iv_number != null) {
                    if (onBackClass == null) {
                        return;
                    }
                    if (onBackClass.data == null) {
                        return;
                    }
                    iv_number.setText("" + onBackClass.data);
                } else {
                    iv_number.setText("");
                }

            }

            @Override
            public void onResponse(String msg, int n, String msgCon) {
            }
        });
    }


    /**
     * Adds one unit of the item's id to the cart. The result is handled in onResponse: code 200
     * posts a CartMessage on EventBus and refreshes both the badge and the per-item counts, while
     * other codes toast the returned message.
     */
    public void addCart(ProductModelV3.DataBean.RecordsBean item) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", 1);
        map.put("specId", item.getId());
        map.put("addType", 7);
        map.put("type", 2);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

                ToastShowImg.showText(getApplicationContext(), msg, ToastShowImg.TYPE_KULIAN);

            }

            @Override
            public void onSuccess(String body) {

            }

            @Override
            public void onResponse(String msg, int n, String msgCon) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (n == 200) {
                    ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                    EventBus.getDefault().post(new CartMessage());
                    addCount();
                    updataCartNum();
                } else {
                    ToastShowImg.showText(getApplicationContext(), msgCon, ToastShowImg.TYPE_KULIAN);
                }
            }
        });
    }


    /**
     * Back closes the screen, search opens the search screen, and each more icon switches its tab
     * set between the horizontal row and the 3-column grid with the change text, swapping its
     * icon.
     */
    @OnClick({R.id.ivBack, R.id.editSearch, R.id.iv_more, R.id.iv_more22})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ivBack: {
                finish();
            }
            break;
            case R.id.editSearch: {

                startActivity(new Intent(SaleListActivityV3.this, SearchActivityV3.class));

            }
            break;
            case R.id.iv_more: {

                if (isMore) {
                    isMore = false;
                    rlv_new_labelM.setVisibility(View.GONE);
                    tv_new_change.setVisibility(View.GONE);
                    iv_more.setImageDrawable(ContextCompat.getDrawable(SaleListActivityV3.this, R.mipmap.aou));
                    rlv_new_labelH.setVisibility(View.VISIBLE);
                } else {
                    isMore = true;
                    rlv_new_labelM.setVisibility(View.VISIBLE);
                    tv_new_change.setVisibility(View.VISIBLE);
                    iv_more.setImageDrawable(ContextCompat.getDrawable(SaleListActivityV3.this, R.mipmap.aov));
                    rlv_new_labelH.setVisibility(View.GONE);
                }
            }
            break;
            case R.id.iv_more22: {

                if (isMore2) {
                    isMore2 = false;
                    rlv_new_labelM2.setVisibility(View.GONE);
                    tv_new_change22.setVisibility(View.GONE);
                    iv_more22.setImageDrawable(ContextCompat.getDrawable(SaleListActivityV3.this, R.mipmap.aou));
                    rlv_new_labelH2.setVisibility(View.VISIBLE);
                } else {
                    isMore2 = true;
                    rlv_new_labelM2.setVisibility(View.VISIBLE);
                    tv_new_change22.setVisibility(View.VISIBLE);
                    iv_more22.setImageDrawable(ContextCompat.getDrawable(SaleListActivityV3.this, R.mipmap.aov));
                    rlv_new_labelH2.setVisibility(View.GONE);
                }
            }
            break;
        }
    }


    /**
     * Selects category dex in all four tab lists and scrolls each to it. If flagToTop is set, the
     * main list also scrolls so that section sits at the top. For example, tapping the third grid
     * tab gives dex 2: all tabs highlight 2, rlvList puts row 2 at offset 0, and the grid folds.
     * An out-of-range dex changes no selection, but folding still runs.
     */
    public void updateGroupView(int dex, boolean flag, boolean flagToTop) {

        if (groupDTOS != null && groupDTOS.size() > 0) {
            if (dex < groupDTOS.size()) {

                selectDex = dex;
                groupAdapterV3H.setNewDataPOstion(selectDex);
                groupAdapterV3M.setNewDataPOstion(selectDex);
                groupAdapterV3H2.setNewDataPOstion(selectDex);
                groupAdapterV3M2.setNewDataPOstion(selectDex);

                rlv_new_labelH.scrollToPosition(selectDex);
                rlv_new_labelH2.scrollToPosition(selectDex);
                rlv_new_labelM.scrollToPosition(selectDex);
                rlv_new_labelM2.scrollToPosition(selectDex);

                LogUtils.e("json", "newUserGroupDTOS--" + groupDTOS.size() + "---position=" + dex);
                if (flagToTop) {
                    if (groupDTOS != null && groupDTOS.size() > 0) {
                        if (selectDex < groupDTOS.size()) {
                            mLinearLayoutManager.scrollToPositionWithOffset(selectDex, 0);
                        }
                    }
                }
            }
        }


        // flag folds only the tab set on show: the second set while collapsed (isTop), otherwise
        // the first.
        if (isTop) {
            if (flag) {
                isMore2 = false;
                rlv_new_labelM2.setVisibility(View.GONE);
                tv_new_change22.setVisibility(View.GONE);
                iv_more22.setImageDrawable(ContextCompat.getDrawable(SaleListActivityV3.this, R.mipmap.aou));
                rlv_new_labelH2.setVisibility(View.VISIBLE);
            }

        } else {
            if (flag) {
                isMore = false;
                rlv_new_labelM.setVisibility(View.GONE);
                tv_new_change.setVisibility(View.GONE);
                iv_more.setImageDrawable(ContextCompat.getDrawable(SaleListActivityV3.this, R.mipmap.aou));
                rlv_new_labelH.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Banner adapter for hot products; each page shows its picture with corners rounded by 5 dp
     * through Glide, and taps on the image do nothing.
     */
    public class LeftImageAdapter extends BannerAdapter<SalesListModel.HotActivityProBean, LeftImageAdapter.ViewHolder> {


        public LeftImageAdapter(List<SalesListModel.HotActivityProBean> mDatas) {
            super(mDatas);
        }

        /**
         * Replaces the banner data and redraws every page.
         */
        public void setNewData(List<SalesListModel.HotActivityProBean> data) {
            setDatas(data);
            notifyDataSetChanged();
        }

        /**
         * 创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
         */
        @Override
        public LeftImageAdapter.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_hot_product_list, parent, false);
            return new ViewHolder(view);
        }

        /**
         * 绑定数据
         */
        @Override
        public void onBindView(LeftImageAdapter.ViewHolder holder, SalesListModel.HotActivityProBean item, int position, int size) {

            // A null entry leaves the holder's views as they were.
            if (item == null) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCorners(DensityUtil.dp2px(getApplicationContext(), 5)));
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .apply(options)
                    .load(item.getPic())
                    .into(holder.imageView);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }

        /**
         * Fields are filled by ButterKnife through the generated binding, which fails if any of
         * the three ids is missing from the item layout.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.productImg)
            ImageView imageView;
            @BindView(R.id.linear_layout_click)
            RelativeLayout linear_layout_click;
            @BindView(R.id.productName)
            TextView productName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }
    }

    /**
     * Fetches the cart quantity of each product spec and writes it into the like products so their
     * cards show counts. It runs on each resume and after each successful add to cart.
     */
    public void updataCartNum() {

        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", new HashMap<>()).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String body) {
                ShoppingCartNumModelV3 modelBack = new Gson().fromJson(body, ShoppingCartNumModelV3.class);
                // The progress dialog is dismissed on a 200 code after the counts are set, and at
                // once on other codes.
                if (modelBack.getCode() == 200) {
                    // Each record is first reset to 0 and then takes the count of the first entry
                    // whose productSpecId equals its id. For example, a record with id 5 and an
                    // entry {productSpecId 5, cartNum 3} gets 3, and records with no match stay 0.
                    // An empty data list zeroes every record.
                    if (modelBack.getData().size() > 0) {
                        if (recordsBeanList != null && recordsBeanList.size() > 0) {
                            for (int i = 0; i < recordsBeanList.size(); i++) {
                                recordsBeanList.get(i).setCartNum(0);
                                for (int j = 0; j < modelBack.getData().size(); j++) {
                                    if (recordsBeanList.get(i).getId() == modelBack.getData().get(j).getProductSpecId()) {
                                        recordsBeanList.get(i).setCartNum(modelBack.getData().get(j).getCartNum());
                                        break;
                                    }
                                }
                            }
                            goodAdapter.setNewData(recordsBeanList);
                        }
                    } else {
                        if (recordsBeanList != null && recordsBeanList.size() > 0) {
                            for (int i = 0; i < recordsBeanList.size(); i++) {
                                recordsBeanList.get(i).setCartNum(0);
                            }

                        }
                        goodAdapter.setNewData(recordsBeanList);
                    }

                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }


                } else if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String msg, int n, String msgCon) {

            }
        });

    }

    /**
     * true loads page 1 quietly, as on create, and false shows the dialog for a load-more. Pages
     * accumulate in recordsBeanList.
     */
    public void getProduct(boolean isFirst) {

        if (isFirst) {
            page = 1;
        } else {
            if (getProcessDialog() != null) {
                getProcessDialog().show();
            }
        }

        latitude = SpUtil.getString(this, "latitude");
        longitude = SpUtil.getString(this, "longitude");


        HttpMoths.getIntance().startServerRequests("/user/activity/like/product/list?" + "la=" + latitude+"&lo="+longitude+
                "&page=" + page + "&limit=" + limit).subscribe(new BaseServer() {
            @Override
            public void onError() {
                smartRefreshLayout.finishLoadMore();
                if (!isFirst) {
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                }

                // Steps back a page raised by load-more so that the same page is asked for again;
                // page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFailed(String msg) {
                smartRefreshLayout.finishLoadMore();
                if (!isFirst) {
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                }

                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onSuccess(String body) {


                ProductModelV3 modelBack = new Gson().fromJson(body, ProductModelV3.class);
                // Only a first load clears the list; load-more appends to what is already there.
                if (isFirst) {
                    recordsBeanList.clear();
                }
                smartRefreshLayout.finishLoadMore();
                if (modelBack.getCode() == 200) {

                    if (modelBack.getData() != null) {

                        // The server's current page replaces the local counter. When it reaches
                        // the page count, load-more turns off: current 4 of 4 pages disables it,
                        // current 3 of 4 keeps it on.
                        page = modelBack.getData().getCurrent();
                        List<ProductModelV3.DataBean.RecordsBean> productDataBeans = modelBack.getData().getRecords();

                        if (productDataBeans != null && productDataBeans.size() > 0) {
                            recordsBeanList.addAll(productDataBeans);
                        }

                        if (page >= modelBack.getData().getPages()) {
                            smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            smartRefreshLayout.setEnableLoadMore(true);
                        }

                    } else {
                        if (page > 1) {
                            page = page - 1;
                        }
                    }


                } else {
                    if (page > 1) {
                        page = page - 1;
                    }
                }
                LogUtils.i("json", "" + recordsBeanList.size()+"---"+page);
                // Redraws even after a non-200 reply, so a first load that cleared the list shows
                // it empty.
                goodAdapter.setNewData(recordsBeanList);


            }

            @Override
            public void onResponse(String msg, int n, String msgCon) {
                // onResponse also closes the dialog and ends the load-more animation, so every
                // reply path stops both.
                if (!isFirst) {
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                }

                smartRefreshLayout.finishLoadMore();

            }
        });
    }


}
