/*
 * Runs a product search screen: on entry it loads hot keywords and, after those arrive with code
 * 200, a list of recommended products whose cart counts are then filled in from the cart service.
 * Typing in the SearchView fetches keyword suggestions. Submitting a query (keyboard action, the
 * search text, a suggestion, a hot label or a history label) runs a shop-scoped search when the
 * intent carried a nonzero shopId, and otherwise a global search with horizontal category chips.
 * Paging comes from the SmartRefreshLayout load-more callback, which shares the page, levelId and
 * keyWordIng fields with the search methods; each result list is one instance that is cleared or
 * appended and then handed back to its adapter. A floating cart button is rebuilt on each resume
 * and removed on pause, and adding a recommended product to the cart refreshes its badge and the
 * per-product counts. ButterKnife binding must come before initSearchView and every other step in
 * onCreate that touches a bound view.
 */
package com.talbedor.app.v3.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.GApp;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.NewSearchProductAdapterV3;
import com.talbedor.app.v3.adapter.SearViewAdapter;
import com.talbedor.app.v3.adapter.SearchProductAdapterV3;
import com.talbedor.app.v3.adapter.SearchTopGoodAdapter;
import com.talbedor.app.v3.adapter.SearchTypeAdapterV3;
import com.talbedor.app.v3.bean.model.HomeListModelV3;
import com.talbedor.app.v3.bean.model.NewSearchProuctModelV3;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.bean.model.SearchProductModelV3;
import com.talbedor.app.v3.bean.model.SearchViewModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 产品搜索页
 */
public class SearchActivityV3 extends AppCompatActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.search_View)
    SearchView searchView;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.rlv_product)
    RecyclerView rlvProduct;
    /**
     * Adapter for shop-scoped results, created on the first successful shop search and always
     * backed by the records list below.
     */
    private SearchProductAdapterV3 searchProductAdapterV3;
    /**
     * Adapter for global search results, created on the first successful global or category search
     * and always backed by newrecords.
     */
    private NewSearchProductAdapterV3 newSearchProductAdapterV3;
    /**
     * Shop results; this instance is never replaced, only cleared on a fresh search or appended on
     * load-more, so the adapter keeps pointing at the same list.
     */
    private List<SearchProductModelV3.RecordsBean> records = new ArrayList<>();
    /**
     * Global results; like records, cleared on a fresh or category search and appended on
     * load-more, never reassigned.
     */
    private List<NewSearchProuctModelV3.ShowProductDtoPageBean.RecordsBean> newrecords = new ArrayList<>();

    /**
     * The inner edit field of the SearchView, looked up in initSearchView; the editor-action and
     * touch handlers read and focus it.
     */
    SearchView.SearchAutoComplete textView;
    /**
     * The SearchView's clear button, resized in initSearchView to match the height of the text
     * field.
     */
    private ImageView mDeleteButton;
    @BindView(R.id.mylike_back)
    ImageView mylikeBack;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.search_txt)
    TextView searchTxt;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.labels_History)
    LabelsView labelsHistory;
    @BindView(R.id.tv_clearhistory)
    TextView tvClearhistory;
    @BindView(R.id.layout_search_product)
    LinearLayout layout_search_product;
    @BindView(R.id.content_ly)
    LinearLayout contently;
    private View emptyView;
    /**
     * Suggestion adapter, rebuilt from scratch on every successful suggestion response in
     * onQueryTextChange.
     */
    SearViewAdapter searViewAdapter;
    /**
     * Latest suggestion list; suggestion clicks index into it, and it is cleared when the query
     * text becomes empty.
     */
    private List<SearchViewModelV3.DataBean> item;
    /**
     * Keyword behind the current result list; load-more and category-chip clicks send it again,
     * and an empty query resets it to an empty string.
     */
    String keyWordIng;
    /**
     * Intent extra shown as the query hint; when the user submits blank input, this value is
     * submitted as the query instead.
     */
    private String skeyWord;
    /**
     * Intent extra that, when non-empty, is submitted as the first query as soon as the screen is
     * created.
     */
    private String skey;
    @BindView(R.id.tv_submitfeedback)
    TextView tvSubmitfeedback;

    /**
     * Name of the preferences file that the clear-history action wipes before the history labels
     * are read again.
     */
    private static final String PREFERENCE_NAME = "superservice_ly";
    /**
     * Non-cancelable loading dialog shared by the requests below; each request shows it and its
     * callbacks dismiss it.
     */
    private MaterialDialog processDialog;

    /**
     * Requests that show the loading dialog reach it through this getter and null-check it,
     * because the dialog is only built partway through onCreate.
     */
    public MaterialDialog getProcessDialog() {
        return processDialog;
    }

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.search_empty)
    LinearLayout searchEmpty;
    @BindView(R.id.action_btn)
    TextView actionBtn;
    private ImageView emptylogo;
    /**
     * Zero (the default when the extra is missing) selects the global search endpoint; any other
     * value sends searches to the shop endpoint with this id.
     */
    private int shopId;
    private String pid;
    @BindView(R.id.type_listView)
    RecyclerView typeListView;
    /**
     * Category chips from the last global search response; the checked state of each chip is
     * stored on its bean, and chip clicks read pid ids from here.
     */
    List<NewSearchProuctModelV3.PidInfoVOSBean> pidInfoVOS;
    SearchTypeAdapterV3 searchTypeAdapterV3;
    SearchTopGoodAdapter goodAdapter;
    /**
     * Selected category pid id for global search; 0 means no category, in which case the first
     * chip is shown checked. Fresh searches reset it to 0.
     */
    private int levelId = 0;
    /**
     * One-based page number shared by the shop search, global search and category search.
     * Load-more increments it before the request, and a failed load-more steps it back so the same
     * page is retried.
     */
    private int page = 1;
    /**
     * Page size sent with every search request.
     */
    private int limit = 10;
    /**
     * Recommended products shown under the search box; initProductData appends to it and
     * updataCartNum writes cart counts into its items.
     */
    private List<ProductModelV3.DataBean.RecordsBean> recordsBeanList = new ArrayList<>();
    /**
     * Location values read from SpUtil in initData and initProductData; the search requests send
     * whatever was last read into these fields.
     */
    private String latitude;
    private String longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though the SearchView is
        // expanded below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_search_v3);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this);
        // Pads the action bar so it sits below the status bar after the status bar was switched to
        // dark mode.
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.actionbar));
        // Must run before initSearchView and the label setup, which use the bound searchView and
        // LabelsView fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Missing extra gives 0, so the screen falls back to global search.
        shopId = intent.getIntExtra("shopId", 0);
        pid = intent.getStringExtra("pid");
        //初始化searchView
        initSearchView();
        // The dialog gets a transparent window background so only the custom loading layout is
        // visible, and it cannot be dismissed by touch or back.
        processDialog = new MaterialDialog.Builder(this).customView(R.layout.dialog_loading, false).canceledOnTouchOutside(false).build();
        processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        processDialog.setCancelable(false);
        // The click listener below reads from the list fetched here; the size check keeps a stale
        // position from indexing past its end.
        List<String> searchHistory = HistoRyrecordActivityV3.getSearchHistory();
        labelsHistory.setLabels(searchHistory);
        labelsHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (searchHistory != null && searchHistory.size() > position) {
                    // Submitting with true goes through onQueryTextSubmit, which saves history and
                    // runs the search.
                    searchView.setQuery(searchHistory.get(position), true);
                }
            }
        });
        // A non-empty search_key is submitted straight away; keyWord only becomes the hint and the
        // fallback for blank submissions.
        if (getIntent() != null) {
            skey = getIntent().getStringExtra("search_key");
            skeyWord = getIntent().getStringExtra("keyWord");
            if (!TextUtils.isEmpty(skey)) {
                searchView.setQuery(skey, true);
            }
            if (!TextUtils.isEmpty(skeyWord)) {
                searchView.setQueryHint(skeyWord);
            }
        }
        // The recommended-product list starts empty; initProductData fills it once the hot-keyword
        // request succeeds.
        rlvProduct.setLayoutManager(new LinearLayoutManager(this));
        goodAdapter = new SearchTopGoodAdapter(recordsBeanList, this);
        rlvProduct.setAdapter(goodAdapter);
        // Clicks are routed by the clicked child view's id: the row opens the goods details with
        // the record id, while the cart button adds one unit when logged in and opens login
        // otherwise.
        goodAdapter.setOnItemClickListener(new SearchTopGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ProductModelV3.DataBean.RecordsBean record) {
                // Takes focus off the search box before leaving the screen or adding to the cart.
                searchView.clearFocus();
                switch (view.getId()) {
                    case R.id.linear_layout_click:
                        Intent intent1 = new Intent(SearchActivityV3.this, GoodsDetailsActivityV3.class);
                        intent1.putExtra("id", record.getId());
                        startActivity(intent1);
                        break;
                    case R.id.addCart:
                        if (GlobalVariable.TOKEN_VALID) {
                            addCart(record);
                        } else {
                            Intent intent = new Intent(SearchActivityV3.this, LoginActivity.class);
                            startActivity(intent);
                        }

                        break;
                }
            }
        });
        // Starts the hot-keyword request, which chains into the recommended-product request on
        // success.
        initData();
        actionBtn.setText("返回");
        // Only pull-up loading is used; onQueryTextChange turns it off again when the query is
        // cleared.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true); //关闭/开启上拉刷新
        // Load-more raises page first and then repeats the last keyword with isRefresh false, so
        // results are appended. Example: after a fresh search page is 1, the first pull requests
        // page 2, and if that request fails page goes back to 1.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // 当加载更多触发的时候会回调这个方法
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                if (shopId != 0) {
                    getShopSearchByText(keyWordIng, false);
                } else {
                    // Global mode passes the current levelId, so paging stays inside the selected
                    // category chip.
                    initNewSearchPorduct(keyWordIng, levelId, false);
                }
            }
        });
    }

    @OnClick({R.id.mylike_back, R.id.tv_clearhistory, R.id.tv_submitfeedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mylike_back:
                // finish only schedules the close, so hiding the keyboard afterwards still runs on
                // the live window.
                finish();
                DataInfo.hideSoftKey(SearchActivityV3.this, mylikeBack);
                break;
            case R.id.tv_clearhistory:
                // commit writes synchronously, so the history read on the next line already sees
                // the cleared file.
                GApp.getAppContext()
                        .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                        .edit()
                        .clear()
                        .commit();
                List<String> searchHistory = HistoRyrecordActivityV3.getSearchHistory();
                labelsHistory.setLabels(searchHistory);
                break;
        }
    }

    /**
     * Fetches the hot-keyword data for the current location. A response with code 200 fills the
     * hot labels and then starts initProductData; the label click listener is installed on every
     * success callback, whatever the code.
     */
    public void initData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // Location comes from SpUtil, stored under these keys; the values are kept in fields for
        // the search requests.
        latitude = SpUtil.getString(this, "latitude");
        longitude = SpUtil.getString(this, "longitude");
        HashMap<String, Object> map = new HashMap<>();
        map.put("la", latitude);
        map.put("lo", longitude);
        map.put("class", "hotBot");
        HttpMoths.getIntance().startServerRequest("/user/category/home/info", map).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String json, int status, String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String json) {
                DataReturnModel<HomeListModelV3> returnCode = JSON.parseObject(json, new TypeReference<DataReturnModel<HomeListModelV3>>() {
                });
                if (returnCode != null && returnCode.getCode() == 200) {
                    HomeListModelV3 data = returnCode.data;
                    if (data != null) {
                        List<HomeListModelV3.HotBotBean> hotBot = data.getHotBot();
                        // The text provider shows each bean's keyword and an empty label for a
                        // null bean.
                        labels.setLabels(hotBot, new LabelsView.LabelTextProvider<HomeListModelV3.HotBotBean>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, HomeListModelV3.HotBotBean data) {
                                if (data != null) {
                                    return data.getKeyword();
                                } else {
                                    return "";
                                }
                            }
                        });
                    }
                    // Recommended products are requested only after a 200 here, so a failed
                    // hot-keyword call leaves that section empty.
                    initProductData();

                }
                // A hot label submits its keyword as a query; labels with an empty keyword are
                // ignored.
                labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TextView label, Object data, int position) {
                        if (data != null) {
                            HomeListModelV3.HotBotBean model = (HomeListModelV3.HotBotBean) data;
                            if (!TextUtils.isEmpty(model.getKeyword())) {
                                searchView.setQuery(model.getKeyword(), true);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaches the floating cart view to this activity; onResume, which runs after onStart,
        // then configures it in initWindow.
        FloatingView.get().attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the floating view on pause means initWindow builds it again on each resume.
        FloatingView.get().remove();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding the floating window on resume also refreshes iv_number, which addCount writes
        // to.
        initWindow();
        updataCartNum();
    }

    /**
     * Fetches the cart total and shows it on the floating badge, hiding the badge when the
     * response carries no data.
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
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String json, int status, String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String json) {
                DataReturnModel<String> returnCode = JSON.parseObject(json, new TypeReference<DataReturnModel<String>>() {
                });
                // The response can arrive after the activity is gone; returning here avoids
                // touching views of a destroyed screen.
                if (SystemUtils.isDestroy(SearchActivityV3.this)) {
                    return;
                }
                if (returnCode.data != null) {
                    iv_number.setVisibility(View.VISIBLE);
                    // The data string is shown as-is on the badge.
                    iv_number.setText(returnCode.data + "");
                } else {
                    iv_number.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Badge text view inside the floating cart view, looked up again every time initWindow
     * rebuilds that view.
     */
    TextView iv_number;

    /**
     * Builds the floating cart view, anchored bottom-right with 13 dp side margins and a 100 dp
     * bottom margin, converted to pixels by DensityUtils.
     */
    public void initWindow() {
        FloatingView.get().customView(R.layout.floatwindow).add();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        params.setMargins(DensityUtils.dp2px(this, 13), params.topMargin, DensityUtils.dp2px(this, 13), DensityUtils.dp2px(this, 100));
        FloatingView.get().layoutParams(params);
        // Must follow customView/add so the lookup finds the badge in the freshly inflated layout.
        iv_number = (TextView) FloatingView.get().getView().findViewById(R.id.iv_number);
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // Tapping the floating view opens the cart when the token is valid and the login
                // screen otherwise.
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

    /**
     * Requests recommended products for the stored location, sent as query parameters in the URL.
     * This callback's onResponse is empty, so the dialog is dismissed in onSuccess and the failure
     * callbacks.
     */
    public void initProductData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        latitude = SpUtil.getString(this, "latitude");
        longitude = SpUtil.getString(this, "longitude");
        HttpMoths.getIntance().startServerRequests("/user/category/recommendPro?la=" + latitude + "&lo=" + longitude).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String json, int status, String message) {

            }

            @Override
            public void onSuccess(String json) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<List<ProductModelV3.DataBean.RecordsBean>> returnCode = JSON.parseObject(json, new TypeReference<DataReturnModel<List<ProductModelV3.DataBean.RecordsBean>>>() {
                });
                if (returnCode != null && returnCode.code == 200) {
                    List<ProductModelV3.DataBean.RecordsBean> recyclerList = returnCode.data;
                    if (recyclerList != null && recyclerList.size() > 0) {
                        // New items are appended, not swapped in, so each call adds to what the
                        // list already holds.
                        recordsBeanList.addAll(recyclerList);
                    }
                }
                // The recommended section is shown only when the list has at least one product,
                // even if this response brought none.
                if (recordsBeanList != null && recordsBeanList.size() > 0) {
                    layout_search_product.setVisibility(View.VISIBLE);
                } else {
                    layout_search_product.setVisibility(View.GONE);
                }
                goodAdapter.setNewData(recordsBeanList);
                // Counts are refreshed after the list is set, so the cart numbers apply to the
                // products just loaded.
                updataCartNum();

            }
        });
    }

    /**
     * Styles the SearchView's inner field, expands the view, and wires the query and editor-action
     * listeners that start searches.
     */
    private void initSearchView() {
        // search_src_text is the id of the SearchView's internal text field, so the cast to
        // SearchAutoComplete holds for this widget.
        textView = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(getResources().getColor(R.color.text));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        mDeleteButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        // Posted so the field has been laid out and has a height; the clear button becomes a
        // square 10 px smaller than that height, e.g. a 100 px field gives a 90 by 90 button.
        textView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams ll = mDeleteButton.getLayoutParams();
                ll.height = textView.getHeight() - 10;
                ll.width = textView.getHeight() - 10;
                mDeleteButton.setLayoutParams(ll);
            }
        });
        //为该SearchView组件设置事件监听器
        searchView.setOnQueryTextListener(this);
        //设置该SearchView默认是否自动缩小为图标
        searchView.setIconified(false);
        // setIconified(false) and onActionViewExpanded open the field immediately; the later
        // iconified-by-default flag does not collapse it again.
        searchView.onActionViewExpanded();
        searchView.setIconifiedByDefault(true);
        searchView.setSubmitButtonEnabled(false);
        searchView.setQueryHint("寻找称心商品");
        searchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 触摸搜索框时让输入框获取焦点
                textView.requestFocus();
                // Returning false lets the SearchView keep its own touch handling after the field
                // takes focus.
                return false;
            }
        });
        textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                Editable text = textView.getText();
                if (text != null && TextUtils.getTrimmedLength(text) > 0) {
                    searchView.setQuery(text, true);
                } else if (!TextUtils.isEmpty(skeyWord)) {
                    searchView.setQuery(skeyWord, true);
                }
                return false;
            }
        });
    }

    /**
     * Saves the query to history, refreshes the history labels, stores it as keyWordIng and starts
     * page 1 of a shop or global search. Global searches also reset the category to 0.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        //当点击搜索按钮时触发该方法
        HistoRyrecordActivityV3.saveSearchHistory(query);
        List<String> searchHistory = HistoRyrecordActivityV3.getSearchHistory();
        labelsHistory.setLabels(searchHistory);
        keyWordIng = query;
        if (shopId != 0) {
            getShopSearchByText(query, true);
        } else {
            levelId = 0;
            initNewSearchPorduct(query, 0, true);
        }
        // Returning false leaves the SearchView's default submit behaviour in place.
        return false;
    }

    /**
     * Runs on every text change. Non-empty text clears the category chips and fetches suggestions;
     * empty text restores the default content and clears all result lists. The feedback and
     * search-text click handlers are rebound each time so they capture the latest text.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        //当搜索内容改变时触发该方法
        tvSubmitfeedback.setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {
                Intent intent = new Intent(SearchActivityV3.this, SubmitFeedBackMainActivityV3.class);
                // The current text is passed to the feedback screen under saveName.
                intent.putExtra("saveName", newText);
                startActivity(intent);
            }
        });
        if (!TextUtils.isEmpty(newText)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("key", newText);
            if (searchTypeAdapterV3 != null) {
                // Stale category chips are cleared while the user edits, so they do not stay next
                // to suggestions for a different word.
                if (pidInfoVOS != null) {
                    pidInfoVOS.clear();
                    searchTypeAdapterV3.setNewData(pidInfoVOS);
                }
            }
            HttpMoths.getIntance().startServerRequest("/user/category/search/key", map).subscribe(new BaseServer() {
                @Override
                public void onError() {

                }

                @Override
                public void onFailed(String message) {

                }

                @Override
                public void onResponse(String json, int status, String message) {

                }

                @Override
                public void onSuccess(String json) {
                    Gson gson = new Gson();
                    SearchViewModelV3 searchModel = gson.fromJson(json, SearchViewModelV3.class);
                    if (searchModel != null && searchModel.getCode() == 200) {
                        item = searchModel.getData();
                        // A non-empty suggestion list hides the default content and shows the list
                        // area; an empty one shows the default content again.
                        if (item != null && item.size() > 0) {
                            contently.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            contently.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        }
                        LinearLayoutManager manager = new LinearLayoutManager(SearchActivityV3.this);
                        listView.setLayoutManager(manager);
                        // A new adapter is built for every response and set on the same
                        // RecyclerView, replacing any result adapter shown there.
                        searViewAdapter = new SearViewAdapter(R.layout.item_searchview, item);
                        listView.setAdapter(searViewAdapter);
                        searViewAdapter.notifyDataSetChanged();
                        searViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A suggestion click searches for its showInfo text from page 1
                                // with no category, without writing it to history.
                                keyWordIng = item.get(position).getShowInfo();
                                if (shopId == 0) {
                                    levelId = 0;
                                    initNewSearchPorduct(keyWordIng, levelId, true);
                                } else {
                                    levelId = 0;
                                    getShopSearchByText(keyWordIng, true);
                                }
                            }
                        });
                    }
                }
            });
        } else if (searViewAdapter != null) {
            // Empty text with existing suggestions clears them in place and shows the default
            // content again.
            if (item != null) {
                item.clear();
                searViewAdapter.notifyDataSetChanged();
                contently.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            }

        }

        // The search text button searches the captured text and saves it to history; with empty
        // text it submits skeyWord, as the keyboard action does.
        searchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(newText)) {
                    HistoRyrecordActivityV3.saveSearchHistory(newText);
                    List<String> searchHistory = HistoRyrecordActivityV3.getSearchHistory();
                    labelsHistory.setLabels(searchHistory);
                    keyWordIng = newText;
                    if (shopId != 0) {
                        getShopSearchByText(keyWordIng, true);
                    } else {
                        levelId = 0;
                        initNewSearchPorduct(keyWordIng, levelId, true);
                    }
                } else {
                    if (!TextUtils.isEmpty(skeyWord)) {
                        searchView.setQuery(skeyWord, true);
                    }
                }
            }
        });
        // Clearing the query resets keyWordIng, disables load-more and empties every result list
        // and the chip list, hiding the empty-result view.
        if (TextUtils.isEmpty(newText)) {
            keyWordIng = "";
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setEnableLoadMore(false); //关闭/开启上拉刷新
            if (newSearchProductAdapterV3 != null) {
                if (newrecords != null) {
                    newrecords.clear();
                    newSearchProductAdapterV3.setNewData(newrecords);
                    searchEmpty.setVisibility(View.GONE);
                }
            }
            if (searchProductAdapterV3 != null) {
                if (records != null) {
                    records.clear();
                    searchProductAdapterV3.notifyDataSetChanged();
                    searchEmpty.setVisibility(View.GONE);
                }
            }
            if (searchTypeAdapterV3 != null) {
                if (pidInfoVOS != null) {
                    pidInfoVOS.clear();
                    searchTypeAdapterV3.notifyDataSetChanged();
                    searchEmpty.setVisibility(View.GONE);
                }
            }
        }
        // Returning true marks the change as handled by this listener.
        return true;
    }

    /**
     * Global search. isrefresh starts from page 1 and resets levelId to 0, while the level
     * argument still goes into the request. Failed load-more steps page back. Success refills or
     * appends newrecords and rebuilds the category chips.
     */
    public void initNewSearchPorduct(String keyWord, int level, boolean isrefresh) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        if (isrefresh) {
            levelId = 0;
            page = 1;
        }
        String addressName = SpUtil.getString(this, "searchAddressName");
        // Parameters are concatenated into the URL. Example: keyword "tea" on page 2 with limit 10
        // and level 0 gives "...&key=tea&page=2&limit=10&lo=...&la=...&level=0". safeSubscribe is
        // the RxJava form that routes callback exceptions to the error path.
        HttpMoths.getIntance().startServerRequests("/user/category/search/newProduct?location=" + addressName + "&key=" + keyWord + "&page=" + page + "&limit=" + limit + "&lo=" + longitude + "&la=" + latitude + "&level=" + level).safeSubscribe(new BaseServer() {
            @Override
            public void onError() {
                // Only a failed load-more (isrefresh false, page above 1) steps page back; a fresh
                // search keeps page at 1.
                if (!isrefresh && page > 1) {
                    page--;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (smartRefreshLayout != null) {
                    // Ends the load-more spinner whatever the outcome.
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailed(String message) {
                if (!isrefresh && page > 1) {
                    page--;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String json, int status, String message) {

            }

            @Override
            public void onSuccess(String json) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                }
                DataReturnModel<NewSearchProuctModelV3> returnCode = JSON.parseObject(json, new TypeReference<DataReturnModel<NewSearchProuctModelV3>>() {
                });
                if (returnCode != null && returnCode.getCode() == 200) {
                    searchView.clearFocus();
                    if (isrefresh == true) {
                        // A fresh search drops old results before the new page is added; load-more
                        // keeps them and appends.
                        newrecords.clear();
                    }
                    NewSearchProuctModelV3 data = returnCode.data;
                    if (data != null && data.getShowProductDtoPage() != null && data.getShowProductDtoPage().getRecords() != null && data.getShowProductDtoPage().getRecords().size() > 0) {
                        List<NewSearchProuctModelV3.ShowProductDtoPageBean.RecordsBean> recyclerList = data.getShowProductDtoPage().getRecords();
                        newrecords.addAll(recyclerList);
                    }
                    // The adapter and its layout manager are created once; later responses pass it
                    // the same newrecords list again.
                    if (newSearchProductAdapterV3 == null) {
                        LinearLayoutManager manager = new LinearLayoutManager(SearchActivityV3.this);
                        listView.setLayoutManager(manager);
                        newSearchProductAdapterV3 = new NewSearchProductAdapterV3(R.layout.item_searchproduct, newrecords);
                    } else {
                        newSearchProductAdapterV3.setNewData(newrecords);
                    }
                    if (isrefresh == true) {
                        // Only a fresh search puts this adapter on the list, replacing the
                        // suggestion or shop adapter; load-more keeps the current one.
                        listView.setAdapter(newSearchProductAdapterV3);
                    }
                    if (newrecords.size() == 0) {
                        if (newSearchProductAdapterV3 != null) {
                            newSearchProductAdapterV3.setNewData(newrecords);
                        }
                        searchEmpty.setVisibility(View.VISIBLE);
                        // The empty view's back button clears the query, which goes through
                        // onQueryTextChange's empty branch and resets the lists.
                        actionBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                searchEmpty.setVisibility(View.GONE);
                                searchView.setQuery(null, true);
                                DataInfo.hideSoftKey(SearchActivityV3.this, actionBtn);
                            }
                        });
                    } else {
                        searchEmpty.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.VISIBLE);
                    }
                    if (data != null && data.getPidInfoVOS() != null && data.getPidInfoVOS().size() > 0) {
                        pidInfoVOS = data.getPidInfoVOS();
                        // With no category selected the first chip is checked; otherwise only the
                        // chip whose pid id equals levelId is checked. Example: levelId 12 checks
                        // the chip with pid id 12 and unchecks the others.
                        if (levelId == 0) {
                            pidInfoVOS.get(0).setChecked(true);
                        } else {
                            for (int j = 0; j < pidInfoVOS.size(); j++) {
                                if (levelId == pidInfoVOS.get(j).getPidId()) {
                                    pidInfoVOS.get(j).setChecked(true);
                                } else {
                                    pidInfoVOS.get(j).setChecked(false);
                                }
                            }
                        }
                        // The chip adapter and its horizontal layout manager are created once;
                        // later responses replace its data.
                        if (searchTypeAdapterV3 == null) {
                            searchTypeAdapterV3 = new SearchTypeAdapterV3(R.layout.vfp_type_item, pidInfoVOS);
                            LinearLayoutManager manager = new LinearLayoutManager(SearchActivityV3.this);
                            //横向滑动的listview
                            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            typeListView.setLayoutManager(manager);
                            typeListView.setAdapter(searchTypeAdapterV3);
                        } else {
                            searchTypeAdapterV3.setNewData(pidInfoVOS);
                        }
                        // A chip click checks only that chip, stores its pid id as levelId, resets
                        // page to 1 and loads that category through typeData.
                        searchTypeAdapterV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                for (int j = 0; j < pidInfoVOS.size(); j++) {
                                    if (j == position) {
                                        pidInfoVOS.get(j).setChecked(true);
                                    } else {
                                        pidInfoVOS.get(j).setChecked(false);
                                    }
                                }
                                searchTypeAdapterV3.notifyDataSetChanged();
                                levelId = pidInfoVOS.get(position).getPidId();
                                page = 1;
                                typeData(keyWordIng, pidInfoVOS.get(position).getPidId());
                            }
                        });
                    }

                }
            }
        });
    }

    /**
     * Category search on the same endpoint as the global search. It always replaces newrecords,
     * re-sets the adapter on the list, and uses the page value the caller set (1 from a chip
     * click).
     */
    public void typeData(String keyWord, int level) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        String addressName = SpUtil.getString(this, "searchAddressName");
        // Same URL layout as initNewSearchPorduct, with level set to the chosen chip's pid id.
        HttpMoths.getIntance().startServerRequests("/user/category/search/newProduct?location=" + addressName + "&key=" + keyWord + "&page=" + page + "&limit=" + limit + "&lo=" + longitude + "&la=" + latitude + "&level=" + level).safeSubscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String json, int status, String message) {

            }

            @Override
            public void onSuccess(String json) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                }
                DataReturnModel<NewSearchProuctModelV3> returnCode = JSON.parseObject(json, new TypeReference<DataReturnModel<NewSearchProuctModelV3>>() {
                });
                if (returnCode != null && returnCode.getCode() == 200) {
                    searchView.clearFocus();
                    // Results are always cleared here, so this method only ever shows a single
                    // page.
                    newrecords.clear();
                    NewSearchProuctModelV3 data = returnCode.data;
                    if (data != null && data.getShowProductDtoPage() != null && data.getShowProductDtoPage().getRecords() != null && data.getShowProductDtoPage().getRecords().size() > 0) {
                        List<NewSearchProuctModelV3.ShowProductDtoPageBean.RecordsBean> recyclerList = data.getShowProductDtoPage().getRecords();
                        newrecords.addAll(recyclerList);
                    }
                    if (newSearchProductAdapterV3 == null) {
                        LinearLayoutManager manager = new LinearLayoutManager(SearchActivityV3.this);
                        listView.setLayoutManager(manager);
                        newSearchProductAdapterV3 = new NewSearchProductAdapterV3(R.layout.item_searchproduct, newrecords);
                        listView.setAdapter(newSearchProductAdapterV3);
                    } else {
                        newSearchProductAdapterV3.setNewData(newrecords);
                        // The adapter is set again even when it already exists, so category
                        // results replace any suggestion or shop adapter on the list.
                        listView.setAdapter(newSearchProductAdapterV3);
                    }
                    if (newrecords.size() == 0) {
                        if (newSearchProductAdapterV3 != null) {
                            newSearchProductAdapterV3.setNewData(newrecords);
                        }
                        searchEmpty.setVisibility(View.VISIBLE);
                        // Same reset as the global empty case: clearing the query sends control
                        // back through onQueryTextChange.
                        actionBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                searchEmpty.setVisibility(View.GONE);
                                searchView.setQuery(null, true);
                                DataInfo.hideSoftKey(SearchActivityV3.this, actionBtn);
                            }
                        });
                    } else {
                        searchEmpty.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Shop-scoped search. Parameters go in a map that includes shopId and the stored location;
     * isRefresh restarts from page 1 and a failed load-more steps page back. Success refills or
     * appends records.
     */
    public void getShopSearchByText(String key, boolean isRefresh) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        if (isRefresh == true) {
            page = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("key", key);
        map.put("shopId", shopId);
        map.put("lo", longitude);
        map.put("la", latitude);
        String addressName = SpUtil.getString(this, "searchAddressName");
        map.put("location", addressName);
        HttpMoths.getIntance().startServerRequest("/user/category/search/product/shop", map).safeSubscribe(new BaseServer() {
            @Override
            public void onError() {
                // Steps page back only when a load-more fails, so the next pull asks for the same
                // page again.
                if (!isRefresh && page > 1) {
                    page--;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailed(String message) {
                if (!isRefresh && page > 1) {
                    page--;
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String json, int status, String message) {

            }

            @Override
            public void onSuccess(String json) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                }
                DataReturnModel<SearchProductModelV3> returnCode = JSON.parseObject(json, new TypeReference<DataReturnModel<SearchProductModelV3>>() {
                });
                if (returnCode != null && returnCode.getCode() == 200) {
                    searchView.clearFocus();
                    if (isRefresh == true) {
                        // A fresh search replaces the shop results; load-more appends to them.
                        records.clear();
                    }
                    SearchProductModelV3 data = returnCode.data;
                    if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
                        List<SearchProductModelV3.RecordsBean> recyclerList = data.getRecords();
                        records.addAll(recyclerList);
                    }
                    if (searchProductAdapterV3 == null) {
                        LinearLayoutManager manager = new LinearLayoutManager(SearchActivityV3.this);
                        listView.setLayoutManager(manager);
                        // Created once with the records list; later responses pass the same list
                        // again through setNewData.
                        searchProductAdapterV3 = new SearchProductAdapterV3(R.layout.item_searchproduct, records);
                    } else {
                        searchProductAdapterV3.setNewData(records);
                    }
                    if (isRefresh == true) {
                        // A fresh shop search puts this adapter on the list, replacing
                        // suggestions; load-more keeps the adapter already shown.
                        listView.setAdapter(searchProductAdapterV3);
                    }
                    if (records.size() == 0) {
                        // Unlike the global search, an empty shop result also hides the refresh
                        // layout, so only the empty view remains.
                        searchEmpty.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.GONE);
                        actionBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                searchEmpty.setVisibility(View.GONE);
                                searchView.setQuery(null, true);
                                DataInfo.hideSoftKey(SearchActivityV3.this, actionBtn);
                            }
                        });

                    } else {
                        searchEmpty.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * Adds one unit of the product, sending its id as specId with addType 5. Success is handled in
     * onResponse, which checks the status, while onSuccess is left empty.
     */
    public void addCart(ProductModelV3.DataBean.RecordsBean recordsBean) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", 1);
        map.put("specId", recordsBean.getId());
        map.put("addType", 5);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // Failure messages from the server are shown with the same toast type used for a
                // non-200 status.
                ToastShowImg.showText(getApplicationContext(), message, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onResponse(String json, int status, String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (status == 200) {
                    ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                    // The CartMessage event lets other EventBus subscribers refresh their cart
                    // state; then the floating badge total and the per-product counts are
                    // reloaded.
                    EventBus.getDefault().post(new CartMessage());
                    addCount();
                    updataCartNum();
                } else {
                    ToastShowImg.showText(getApplicationContext(), message, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onSuccess(String json) {
            }
        });
    }

    /**
     * Fetches per-spec cart quantities and copies them onto the recommended products, setting
     * products with no matching entry to zero before refreshing the adapter.
     */
    public void updataCartNum() {
        if (SystemUtils.isDestroy(this)) {
            return;
        }
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", new HashMap<>()).subscribe(new BaseServer() {
            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onResponse(String json, int status, String message) {

            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                // Checked again because the response can arrive after the activity was destroyed
                // while the request was in flight.
                if (SystemUtils.isDestroy(SearchActivityV3.this)) {
                    return;
                }
                ShoppingCartNumModelV3 cartNumMOdel = gson.fromJson(json, ShoppingCartNumModelV3.class);
                if (cartNumMOdel.getCode() == 200) {
                    // Example: products with ids 7 and 9 and one cart entry for spec 9 with count
                    // 3 end up as 7 to 0 and 9 to 3. An empty cart response sets every product to
                    // 0.
                    if (cartNumMOdel.getData().size() > 0) {
                        if (recordsBeanList != null && recordsBeanList.size() > 0) {
                            for (int i = 0; i < recordsBeanList.size(); i++) {
                                recordsBeanList.get(i).setCartNum(0);
                                for (int j = 0; j < cartNumMOdel.getData().size(); j++) {
                                    // A product takes the count from the first cart entry whose
                                    // spec id equals its id, and the inner loop stops there.
                                    // Products with no matching entry are reset to 0.
                                    if (recordsBeanList.get(i).getId() == cartNumMOdel.getData().get(j).getProductSpecId()) {
                                        recordsBeanList.get(i).setCartNum(cartNumMOdel.getData().get(j).getCartNum());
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
                        // Even an empty cart response refreshes the adapter, so counts shown
                        // earlier are cleared.
                        goodAdapter.setNewData(recordsBeanList);
                    }
                }
            }
        });
    }
}
