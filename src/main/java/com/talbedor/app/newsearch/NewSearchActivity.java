/*
 * Shows a product search screen that keeps typed keywords in a local SQLite table named records
 * and shows them, newest first, as tappable chips beside hot keywords fetched from the server.
 * Every search path (a keyword passed in the Intent, the keyboard search action, or tapping a
 * history or hot chip) goes through dosearch. dosearch stores the keyword, rebuilds the history
 * chips, switches from the suggestion panel to the result list, and calls onRefresh. onRefresh
 * posts the shared keyWord and sort type fields to the server and fills SearchGoodsAdapter with
 * the products it returns. The sort tabs change type and call onRefresh again for the same
 * keyword.
 */
package com.talbedor.app.newsearch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.fitsystemwindow.ClearEditText;
import com.talbedor.app.fragmentitem.GoodsItemActivity;
import com.talbedor.app.intentpage.ShopCartsActivity;
import com.talbedor.app.search.RecordSQLiteOpenHelper;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.WarpLinearLayout;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the clear-history button and the three sort tabs, and as the
 * SwipeRefreshLayout listener, so a pull-down and a tab tap both re-run the same request.
 */
public class NewSearchActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private ClearEditText editSearch;
    /**
     * Created when the activity object is constructed, so it exists before onCreate; each database
     * method below opens its own database from it.
     */
    private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(this);
    private SQLiteDatabase sQLiteDb;
    private WarpLinearLayout layhistory;
    private WarpLinearLayout layhotsearch;
    private ScrollView scrollsearch;
    private LinearLayout ivdel;
    private ImageView imageView;
    private String intentkeyowrd;
    private LinearLayout tabLayout1;
    private TextView comprehensiveRankingTv;
    private View comprehensiveRankingView;
    private TextView sellMaxTv;
    private View sellMaxView;
    private TextView screenprice;
    private ImageView screenpriceUp;
    private ImageView screenpriceDown;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout comprehensiveRankingLayout;
    private LinearLayout sallMaxLayOut;
    private LinearLayout screenpriceLayout;
    private RecyclerView searchrecyclerView;

    private SearchGoodsAdapter searchAdapter;
    /**
     * Only its parity matters: starting at 1, the first price tap makes it 2 (even, type 1) and
     * the next makes it 3 (odd, type 2), so the price tab alternates between the two directions.
     */
    private int screenJ = 1;// 奇偶切换价格排序方向
    /**
     * Sort code sent as the type parameter: 0 for the comprehensive tab, 3 for sales, and 1 or 2
     * for the two price directions.
     */
    private int type = 0;
    /**
     * Set only by dosearch, which also makes the list and tabs visible, so any onRefresh a user
     * can trigger has a keyword to send.
     */
    private String keyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);
        TextView titleTv = (TextView) findViewById(R.id.titleTv);
        titleTv.setTextSize(18);
        titleTv.getPaint().setFakeBoldText(true);
        setBaseTitle("同城享购", titleTv, (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));
        // The light-status-bar flag only exists from API 23, hence the version check; it also lets
        // the layout extend under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Keeps the keyboard closed on entry so the history and hot chips are visible rather than
        // covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The extra key is spelled "keyowrd" and must match exactly what the calling screen puts
        // in the Intent, or no initial search runs.
        intentkeyowrd = getIntent().getStringExtra("keyowrd");
        // Must run before loadHostSearch, isShowHide and dosearch, because all of them use the
        // view fields that initView assigns.
        initView();
        loadHostSearch();
        isShowHide(false);
        // With no keyword passed in, the screen stays on the suggestion panel until the user
        // searches.
        if (!TextUtils.isEmpty(intentkeyowrd)) {
            dosearch(intentkeyowrd);//根据条件查询商品
        }
        // An empty argument becomes the pattern "%%", which matches every stored keyword, so all
        // history chips are shown.
        queryData("");// 模糊查询
    }

    public void dosearch(String tags) {
        // Avoids duplicate rows, so a keyword searched many times shows as a single chip.
        if (!hasData(tags)) {
            insertData(tags);
        }
        // Rebuilds the chips after the insert; because queryData orders by id descending, a newly
        // searched keyword appears first.
        queryData("");
        // Setting non-empty text fires afterTextChanged, which only reacts to empty text, so the
        // result panel shown next is not switched back.
        editSearch.setText(tags);
        keyWord = tags;
        isShowHide(true);
        // Jumps to the top so results from a new keyword are not shown scrolled to where the
        // previous list was.
        searchrecyclerView.scrollToPosition(0);
        onRefresh();//发起请求
    }

    /**
     * 检测该关键字是否在数据库中已近存在
     */
    private boolean hasData(String tempName) {
        // Uses a bound parameter for the exact name match, so quotes in a keyword cannot break the
        // SQL.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        // True as soon as the cursor has one row, which is all the caller needs to skip the
        // insert.
        return cursor.moveToNext();
    }

    /**
     * The two panels are exclusive: false shows the history and hot scroll area, true shows the
     * refresh list and the sort tabs.
     */
    private void isShowHide(boolean ishow) {
        if (ishow == false) {//刚进入页面，热门推荐页面显示
            scrollsearch.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            tabLayout1.setVisibility(View.GONE);
        } else {
            scrollsearch.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            tabLayout1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 插入数据
     */
    private void insertData(String tempName) {
        // Opens a writable database for this single insert and closes it right after, so nothing
        // is held open between searches.
        sQLiteDb = helper.getWritableDatabase();
        sQLiteDb.execSQL("insert into records(name) values(?)", new Object[]{tempName});
        sQLiteDb.close();
    }

    /**
     * 模糊查询数据
     */
    private void queryData(String tempName) {
        // 模糊搜索
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name like ? order by id desc ",
                new String[]{"%" + tempName + "%"});
        // Clears the old chips first; without this every call would append a second copy of the
        // whole history.
        layhistory.removeAllViews();
        if (cursor.moveToFirst()) {
            do {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                // Inflated with no parent, so the chip's own root layout parameters are not
                // applied; WarpLinearLayout places it when it is added.
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_selecttext, null);
                TextView tvname = (TextView) inflate.findViewById(R.id.tvname);
                tvname.setText("" + name);
                tvname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a chip searches its own text again; since that keyword is
                        // already stored, dosearch only re-orders nothing and runs the request.
                        dosearch("" + tvname.getText().toString());
                    }
                });
                layhistory.addView(inflate);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * 删除数据
     */
    private void deleteData() {
        sQLiteDb = helper.getWritableDatabase();
        // Removes every row with no condition; the caller calls queryData afterwards so the
        // emptied history disappears from the screen.
        sQLiteDb.execSQL("delete from records");
        sQLiteDb.close();
    }

    private void loadHostSearch() {
        // Runs once per screen launch; the response is expected to be a JSON object with state
        // "success" and a hots field holding a JSON array of strings.
        OkGo.<String>post(DataInfo.URL + "search/new/list").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body());
                    if ("success".equals(jsonObject.getString("state"))) {
                        String hots = jsonObject.getString("hots");
                        Gson gson = new Gson();
                        // The TypeToken keeps the List<String> element type that Java erasure
                        // would otherwise lose, so Gson can build a list of strings from the hots
                        // text.
                        Type stringContainerType = new TypeToken<List<String>>() {
                        }.getType();
                        // An empty hots value leaves any existing hot chips as they are instead of
                        // clearing them.
                        if (hots == null || "".equals(hots)) {
                            return;
                        }
                        List<String> strings = gson.fromJson(hots, stringContainerType);
                        // Cleared only after a successful parse, so a failed response keeps what
                        // was already shown.
                        layhotsearch.removeAllViews();
                        for (int j = 0; j < strings.size(); j++) {
                            View inflate = LayoutInflater.from(NewSearchActivity.this).inflate(R.layout.item_selecttext, null);
                            TextView tvname = (TextView) inflate.findViewById(R.id.tvname);
                            tvname.setText("" + strings.get(j));
                            tvname.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dosearch("" + tvname.getText().toString());
                                }
                            });
                            layhotsearch.addView(inflate);
                        }
                    }
                } catch (JSONException e) {
                    // Any missing state or hots key lands here as well, shown to the user as a
                    // format failure toast.
                    e.printStackTrace();
                    Toast.makeText(NewSearchActivity.this, "格式化失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failures only reach the default handling; the hot panel simply stays
                // empty.
                super.onError(response);
            }
        });
    }

    private void initView() {
        editSearch = (ClearEditText) findViewById(R.id.editSearch);
        scrollsearch = (ScrollView) findViewById(R.id.scrollsearch);
        ivdel = (LinearLayout) findViewById(R.id.ivdel);
        imageView = (ImageView) findViewById(R.id.profile_logo_iv);
        tabLayout1 = (LinearLayout) findViewById(R.id.tabLayout);
        layhistory = (WarpLinearLayout) findViewById(R.id.layhistory);
        layhotsearch = (WarpLinearLayout) findViewById(R.id.layhotsearch);
        ivdel.setOnClickListener(this);

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String tempName = editable.toString().trim();
                // Clearing the box returns to the suggestion panel; the previous results stay in
                // the adapter and reappear with the next search.
                if (tempName.length() == 0) {
                    isShowHide(false);
                }
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
                // Only the keyboard's search action is handled; returning true consumes it, while
                // other actions return false and keep their default behaviour.
                if (arg1 == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethod = (InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Uses the currently focused view's window token, so it expects a focused
                    // view, which the edit box is while typing.
                    inputMethod.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //输入框中为空的情况
                    if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                        Toast.makeText(NewSearchActivity.this, "请输入商品名称", Toast.LENGTH_SHORT).show();
                    } else {
                        dosearch(editSearch.getText().toString().trim() + "");
                    }

                    return true;
                }

                return false;
            }
        });
        comprehensiveRankingTv = (TextView) findViewById(R.id.comprehensiveRankingTv);
        comprehensiveRankingView = findViewById(R.id.comprehensiveRankingView);
        sellMaxTv = (TextView) findViewById(R.id.sellMaxTv);
        sellMaxView = findViewById(R.id.sellMaxView);
        screenprice = (TextView) findViewById(R.id.screenprice);
        screenpriceUp = (ImageView) findViewById(R.id.screenprice_up);
        screenpriceDown = (ImageView) findViewById(R.id.screenprice_down);
        screenpriceLayout = (LinearLayout) findViewById(R.id.screenpriceLayout);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        searchrecyclerView = (RecyclerView) findViewById(R.id.searchrecyclerView);
        searchrecyclerView.setItemAnimator(new DefaultItemAnimator());
        searchrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, and false for isbuy hides the cart button on every row of this
        // screen.
        searchAdapter = new SearchGoodsAdapter(this, null, false);
        searchAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // With false, the scale-in animation plays every time a row is shown again, not only on
        // its first appearance.
        searchAdapter.isFirstOnly(false);
        searchrecyclerView.setAdapter(searchAdapter);
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        comprehensiveRankingLayout = (LinearLayout) findViewById(R.id.comprehensiveRankingLayout);
        sallMaxLayOut = (LinearLayout) findViewById(R.id.sallMaxLayOut);
        comprehensiveRankingLayout.setOnClickListener(this);
        sallMaxLayOut.setOnClickListener(this);
        screenpriceLayout.setOnClickListener(this);
        // Receives row clicks forwarded by SearchGoodsAdapter and dispatches on which view was
        // clicked.
        searchAdapter.setOnItemClickListener(new SearchGoodsAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, String id, GoodsModel.ProductsBean goodsModel, int activityType) {
                switch (view.getId()) {
                    case R.id.itemLayout:
                        // Passes the product id and the activityType that the adapter computed for
                        // that row, so the detail screen can use the matching price.
                        Intent intent = new Intent(NewSearchActivity.this, GoodsItemActivity.class);
                        intent.putExtra("productId", goodsModel.getProductId());
                        intent.putExtra("activityType", activityType);
                        startActivity(intent);
                        break;
                    case R.id.goodsCar:
                        startActivity(new Intent(NewSearchActivity.this, ShopCartsActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Deletes all stored keywords and redraws the empty history.
            case R.id.ivdel:
                deleteData();
                queryData("");
                break;
            case R.id.comprehensiveRankingLayout:
                // Each tab branch recolours all three tabs so only the chosen one is highlighted,
                // then refetches with the new type.
                type = 0;//综合
                comprehensiveRankingTv.setTextColor(getResources().getColor(R.color.colorgreen1));
                comprehensiveRankingView.setBackgroundColor(getResources().getColor(R.color.colorgreen1));
                sellMaxTv.setTextColor(getResources().getColor(R.color.black));
                sellMaxView.setBackgroundColor(getResources().getColor(R.color.F9F9F9_color));
                screenprice.setTextColor(getResources().getColor(R.color.black));
                screenpriceUp.setImageResource(R.mipmap.ic_price_up);
                screenpriceDown.setImageResource(R.mipmap.ic_price_down);
                onRefresh();
                break;
            case R.id.sallMaxLayOut:
                type = 3; //按销量排序
                comprehensiveRankingTv.setTextColor(getResources().getColor(R.color.black));
                comprehensiveRankingView.setBackgroundColor(getResources().getColor(R.color.F9F9F9_color));
                sellMaxTv.setTextColor(getResources().getColor(R.color.colorgreen1));
                sellMaxView.setBackgroundColor(getResources().getColor(R.color.colorgreen1));
                screenprice.setTextColor(getResources().getColor(R.color.black));
                screenpriceUp.setImageResource(R.mipmap.ic_price_up);
                screenpriceDown.setImageResource(R.mipmap.ic_price_down);
                onRefresh();

                break;
            case R.id.screenpriceLayout:

                comprehensiveRankingTv.setTextColor(getResources().getColor(R.color.black));
                comprehensiveRankingView.setBackgroundColor(getResources().getColor(R.color.F9F9F9_color));
                sellMaxTv.setTextColor(getResources().getColor(R.color.black));
                sellMaxView.setBackgroundColor(getResources().getColor(R.color.F9F9F9_color));
                screenprice.setTextColor(getResources().getColor(R.color.colorgreen1));
                // Counter advanced before the parity check, so the first tap picks type 1 with the
                // up arrow highlighted.
                screenJ++;
                if (screenJ % 2 == 0) {
                    type = 1;
                    screenpriceUp.setImageResource(R.mipmap.ic_price_up2);
                    screenpriceDown.setImageResource(R.mipmap.ic_price_down);
                    onRefresh();
                } else {
                    type = 2;
                    screenpriceUp.setImageResource(R.mipmap.ic_price_up);
                    screenpriceDown.setImageResource(R.mipmap.ic_price_down2);
                    onRefresh();
                }
                break;
            case R.id.goodLayout:
                Toast.makeText(this, "跳进购物车", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    @Override
    public void onRefresh() {
        // A blocking loading dialog is shown for each request and dismissed in both callbacks.
        final Dialog dialog = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        HashMap param = new HashMap<>();
        // Sent as-is with keyWord; the server decides the ordering from this code.
        param.put("type", type);
        param.put("keywords", keyWord);
        NetUtil.post(this, DataInfo.URL + "product/findProductByKeyWords", param, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    // Parsed inside the try, so malformed JSON is caught below and shown as a
                    // request failure toast.
                    GoodsModel goodsModel = new Gson().fromJson(response, GoodsModel.class);
                    if (response == null || "".equals(response)) {
                        return;
                    }
                    List<GoodsModel.ProductsBean> products = goodsModel.getProducts();
                    // An empty result hides the whole list area instead of showing an empty list.
                    if (products != null && products.size() > 0) {
                        // Replaces all rows rather than appending, so each request shows exactly
                        // one keyword and sort order.
                        searchAdapter.setNewData(products);
                        refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Toast.makeText(NewSearchActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
                // Posted to the layout's queue so the spinner stops after the current layout pass.
                // The error path calls it as well, so the spinner stops either way.
                setRefreshing(false);
            }

            @Override
            public void error(String response) {
                // The dialog is still dismissed and the spinner stopped on failure, so the screen
                // does not stay blocked.
                super.error(response);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(NewSearchActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                setRefreshing(false);
            }
        });
    }

    /**
     * Shared by both network callbacks; the argument is final so the posted Runnable can read it
     * when it runs.
     */
    public void setRefreshing(final boolean refreshing) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
