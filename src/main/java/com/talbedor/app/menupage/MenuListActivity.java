/*
 * Shows one category's shop list page, opened with a "typeId" and an "Alllogo" Intent extra. On
 * creation it fetches the header title and ad image, builds one tab per subcategory and posts the
 * first page request to shop/cate/new/list. The fields strType, cateId, orderbyNo and currentPage
 * are the shared filter state. Both loadOnRefresh and onLoadMoreRequested read them, and so does
 * the search Intent. Tab selection and the sort radio group change them and then call
 * loadOnRefresh, which restarts at page 1. A HeaderScrollView listener shrinks the title bar and
 * slides the search box as the header scrolls.
 */
package com.talbedor.app.menupage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.talbedor.app.R;
import com.talbedor.app.headerScrollView.CommonUtils;
import com.talbedor.app.headerScrollView.HeaderScrollHelper;
import com.talbedor.app.headerScrollView.HeaderScrollView;
import com.talbedor.app.model.HomeRecyclerModel;
import com.talbedor.app.model.HomeRecyclerResponse;
import com.talbedor.app.newsearch.NewSearchActivity;
import com.talbedor.app.okgofile.okgoCallback;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.NetUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ScrollableContainer so the HeaderScrollView can ask getScrollableView for the
 * RecyclerView. The three listener interfaces route back and search clicks, load-more paging and
 * sort-radio changes to this activity.
 */
public class MenuListActivity extends Activity implements HeaderScrollHelper.ScrollableContainer,
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, RadioGroup.OnCheckedChangeListener {

    private RecyclerView recyclerView;
    /**
     * Sent as the "max" parameter on every list request.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page number for the next list request. loadOnRefresh resets it to 1, a successful first page
     * with a non-null list sets it to 2, and each non-empty load-more page adds 1.
     */
    private int currentPage = 1;
    /**
     * Top-level category id from the Intent. It is the "id" for the title request, the "feeCateId"
     * for the sublist request, and the id stored on the "全部" tab.
     */
    private String typeId;
    /**
     * Sort choice sent as "orderby": 0 to 3, set from the four radio buttons in onCheckedChanged.
     */
    private int orderbyNo = 0;
    private RadioGroup shopgroupCory;
    private LinearLayout lay_search;
    private LinearLayout layTitle;
    private LinearLayout layheader;
    private LinearLayout layitemheader;
    private LinearLayout layradioCory;
    private ImageView ivback;
    private TextView tvTitle;
    private HeaderScrollView scrollView;
    private ImageView ivHeadImg;
    /**
     * Passed to Glide as the icon of the "全部" tab.
     */
    private String Alllogo;

    /**
     * "0" while the "全部" tab is active (also the start value), "1" after a subcategory tab is
     * chosen.
     */
    private String strType = "0";
    /**
     * Category id sent with list and search requests. onCreate first sets it to typeId, and each
     * tab selection after the first replaces it.
     */
    private String cateId = "";

    /**
     * Loading dialog from the latest loadOnRefresh call; its callbacks dismiss it only if it is
     * still showing.
     */
    private Dialog dialog = null;
    /**
     * Lets the first onTabSelected skip its reload. That first selection is the "全部" tab added by
     * initMenuItem, and its filter (type "0", cateId == typeId) equals the one onCreate already
     * requested.
     */
    private Boolean FirstFlag = true;
    private TabLayout menutab;
    /**
     * 10dp in pixels, computed once and reused for the search box's top, right and bottom margins
     * on every scroll event.
     */
    private int nWith = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_list2);
        typeId = getIntent().getStringExtra("typeId");
        cateId = typeId;
        Alllogo = getIntent().getStringExtra("Alllogo");
        // initView must run before the loads: their callbacks write to tvTitle, ivHeadImg and
        // menutab, and the tabs added by loadSubTypeData rely on the listener registered in
        // initTablayout.
        initView();
        loadTitleData();
        loadSubTypeData();
        loadOnRefresh();
    }



    @Override
    public View getScrollableView() {
        // HeaderScrollView gets this view through the setCurrentScrollableContainer(this) call in
        // initView.
        return recyclerView;
    }

    public void initView() {
        ivback = (ImageView) findViewById(R.id.ivback);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        recyclerView = (RecyclerView) findViewById(R.id.meunrecyclerView);
        lay_search = (LinearLayout) findViewById(R.id.lay_search);
        layTitle = (LinearLayout) findViewById(R.id.layTitle);
        layheader = (LinearLayout) findViewById(R.id.layheader);
        layradioCory = (LinearLayout) findViewById(R.id.layradioCory);
        ivHeadImg = (ImageView) findViewById(R.id.ivHeadImg);
        menutab = (TabLayout) findViewById(R.id.menutab);
        shopgroupCory = (RadioGroup) findViewById(R.id.shopgroupCory);
        scrollView = findViewById(R.id.view_hover);

        shopgroupCory.setOnCheckedChangeListener(this);
        scrollView.setCurrentScrollableContainer(this);

        ivback.setOnClickListener(this);
        lay_search.setOnClickListener(this);

        initTablayout();
        initRecyclerView();

        nWith = DensityUtils.dp2px(this, 10);
        // Each scroll event recomputes the search box margin and position and the title bar height
        // from l, so the layout depends only on the current offset, not on earlier events.
        scrollView.setOnScrollListener(new HeaderScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lay_search.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                // Left margin in dp grows with l and is capped: l = 0 gives 4dp, l = 40 gives
                // 20dp, l = 90 or more stays at 40dp.
                float fwith = Math.min((l + 10) * 0.4f, 40.0f);
                layoutParams.setMargins(DensityUtils.dp2px(MenuListActivity.this, fwith), nWith, nWith, nWith);
                lay_search.setLayoutParams(layoutParams);
                // Y is in raw pixels, not dp. The box moves up one pixel per pixel scrolled, from
                // 150 at l = 0, until it stops at 39 from l = 111 on.
                lay_search.setY(Math.max(150 - l, 39));

                //标题栏变矮，标题文字渐隐
                FrameLayout.LayoutParams layoutParamsTitle = (FrameLayout.LayoutParams) layTitle.getLayoutParams();
                layoutParamsTitle.width = FrameLayout.LayoutParams.MATCH_PARENT;
                // Height falls by 0.4dp per pixel: 100dp at l = 0, reaching the 50dp floor at l =
                // 125.
                layoutParamsTitle.height = DensityUtils.dp2px(MenuListActivity.this, Math.max(100.f - l * 0.4f, 50));
                layTitle.setLayoutParams(layoutParamsTitle);
                // Alpha falls by 3 per pixel scrolled: l = 0 is opaque, l = 85 gives 0; past that
                // the value stays at 0.
                tvTitle.setTextColor(Color.argb(Math.max(255 - l * 3, 0), 0x33, 0x33, 0x33));

            }
        });
    }

    public void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Height is screen height minus CommonUtils.getBarHeight minus 90dp. For example, 1920px
        // minus a 60px bar value minus 270px (90dp at density 3) gives 1590px.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.getScreenHeight(this) - CommonUtils.getBarHeight(this) - CommonUtils.dp2px(this, 90));
        recyclerView.setLayoutParams(linearParams);
    }

    public void initTablayout() {
        menutab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Highlights the chosen tab's icon with the oval background and its title in green
                // before deciding whether to reload.
                tab.getCustomView().setSelected(true);
                TextView tabotialTv = (TextView) tab.getCustomView().findViewById(R.id.tabtitle);
                TextView tabotialId = (TextView) tab.getCustomView().findViewById(R.id.tabId);
                ImageView tioImg = (ImageView) tab.getCustomView().findViewById(R.id.tabimg);
                tioImg.setBackground(ContextCompat.getDrawable(MenuListActivity.this,R.drawable.oval_bg));
                tabotialTv.setTextColor(ContextCompat.getColor(MenuListActivity.this, R.color.colorgreen1));
                if (FirstFlag) {
                    FirstFlag = false;
                    return;
                }
                // Tabs whose id text is empty only change appearance and trigger no request.
                if (!TextUtils.isEmpty(tabotialId.getText().toString())) {
                    // The "全部" tab carries typeId and sends type "0". Any other tab sends type "1"
                    // with its subcategory id.
                    if ("全部".equals(tabotialTv.getText().toString())) {
                        strType = "0";
                    } else {
                        strType = "1";
                    }
                    cateId = tabotialId.getText().toString();
                    loadOnRefresh();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clears the icon background and restores the normal text color, undoing the
                // highlight from onTabSelected.
                tab.getCustomView().setSelected(true);
                TextView tabotialTv = (TextView) tab.getCustomView().findViewById(R.id.tabtitle);
                ImageView tioImg = (ImageView)tab.getCustomView().findViewById(R.id.tabimg);
                tioImg.setBackground(null);
                tabotialTv.setTextColor(ContextCompat.getColor(MenuListActivity.this, R.color.colorTextContent));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivback:
                finish();
                break;
            case R.id.lay_search:
                Intent intent2 = new Intent();
                intent2.setClass(MenuListActivity.this, NewSearchActivity.class);
                // The search screen receives the current strType and cateId, so it starts from
                // whichever tab is active.
                intent2.putExtra("MenuSearch", true);
                intent2.putExtra("type", strType);
                intent2.putExtra("cateId", cateId);
                startActivity(intent2);
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Jumps the list back to the top before the re-sorted first page is requested.
        recyclerView.scrollToPosition(0);
        switch (checkedId) {
            case R.id.radio1Cory:
                orderbyNo = 0;
                loadOnRefresh();
                break;
            case R.id.radio2Cory:
                orderbyNo = 1;
                loadOnRefresh();
                break;
            case R.id.radio3Cory:
                orderbyNo = 2;
                loadOnRefresh();
                break;
            case R.id.radio4Cory:
                orderbyNo = 3;
                loadOnRefresh();
                break;
        }
    }


    public void loadOnRefresh() {
        // Shows a loading dialog and stores it in the dialog field for the callbacks below to
        // dismiss.
        dialog = DialogUIUtils.showLoading(MenuListActivity.this, "", false, true, true, false).show();
        // Reset before the params are built, so the request below always asks for page 1.
        currentPage = 1;
        PostRequest request = OkGo.post(DataInfo.URL + "shop/cate/new/list");

        request.headers("Content-Type", "multipart/form-data");
        // Location and coordinates come from the static DataInfo values, read at call time.
        request.params("locate", DataInfo.locateId, new boolean[0]);
        request.params("max", PAGE_SIZE, new boolean[0]);
        request.params("la", DataInfo.LA, new boolean[0]);
        request.params("lo", DataInfo.LO, new boolean[0]);
        request.params("page", currentPage, new boolean[0]);
        request.params("orderby", orderbyNo, new boolean[0]);
        request.params("type", strType, new boolean[0]);
        request.params("cateId", cateId, new boolean[0]);

        request.cacheMode(CacheMode.NO_CACHE)
                .execute(new okgoCallback<HomeRecyclerResponse<List<HomeRecyclerModel>>>() {
                    @Override
                    public void onSuccess(Response<HomeRecyclerResponse<List<HomeRecyclerModel>>> response) {
                        // Both onSuccess and onError dismiss the dialog, and onFinish tries again;
                        // the isShowing check skips the repeat dismiss.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        List<HomeRecyclerModel> homeRecyclerModels = response.body().list;
                        if (homeRecyclerModels != null) {
                            // The next load-more then asks for page 2; a null list leaves
                            // currentPage at 1.
                            currentPage = 2;
                        }
                    }

                    @Override
                    public void onError(Response<HomeRecyclerResponse<List<HomeRecyclerModel>>> response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // If paging starts before a refresh has succeeded, page 1 was already requested by
        // loadOnRefresh, so it jumps straight to page 2.
        if (currentPage == 1)
            currentPage = 2;//下一页  为第2页
        // Same endpoint and filter params as loadOnRefresh, but without the multipart header or a
        // loading dialog.
        PostRequest request = OkGo.post(DataInfo.URL + "shop/cate/new/list");
        request.params("locate", DataInfo.locateId, new boolean[0]);
        request.params("max", PAGE_SIZE, new boolean[0]);
        request.params("la", DataInfo.LA, new boolean[0]);
        request.params("lo", DataInfo.LO, new boolean[0]);
        request.params("page", currentPage, new boolean[0]);
        request.params("orderby", orderbyNo, new boolean[0]);
        request.params("type", strType, new boolean[0]);
        request.params("cateId", cateId, new boolean[0]);
        request.cacheMode(CacheMode.NO_CACHE)
                .execute(new okgoCallback<HomeRecyclerResponse<List<HomeRecyclerModel>>>() {
                    @Override
                    public void onSuccess(Response<HomeRecyclerResponse<List<HomeRecyclerModel>>> response) {
                        List<HomeRecyclerModel> homeRecyclerModels = response.body().list;
                        // Advances only on a non-empty page, so an empty or failed page leaves the
                        // same page number for the next attempt.
                        if (homeRecyclerModels != null && homeRecyclerModels.size() > 0)
                            currentPage++;
                    }

                    @Override
                    public void onError(Response<HomeRecyclerResponse<List<HomeRecyclerModel>>> response) {
                    }
                });
    }

    public void loadTitleData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", typeId);
        // Posts id = typeId. On state "success" it sets the title text and loads adPic into the
        // header image. A missing key makes getString throw, and the catch shows the failure
        // toast.
        NetUtil.post(MenuListActivity.this, DataInfo.URL + "feecate/new/ad", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String success = jsonObject.getString("state");
                    if ("success".equals(success)) {
                        final String cateName = jsonObject.getString("name");
                        final String adPic = jsonObject.getString("adPic");
                        tvTitle.setText(cateName);
                        Glide.with(MenuListActivity.this).load(adPic).into(ivHeadImg);
                    }
                } catch (Exception e) {
                    Toast.makeText(MenuListActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                Toast.makeText(MenuListActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 加载二级分类数据
     */
    public void loadSubTypeData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("feeCateId", typeId);
        map.put("locateId", DataInfo.locateId);
        NetUtil.post(MenuListActivity.this, DataInfo.URL + "feecate/new/sublist", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    // The "全部" tab is added before the response is parsed, so it exists even when
                    // the state is not "success" or the JSON is malformed. It is added first, so
                    // it is the leftmost tab.
                    initMenuItem(typeId,"全部",Alllogo,0);
                    JSONObject jsonObject = new JSONObject(result);
                    String success = jsonObject.getString("state");
                    if ("success".equals(success)) {
                        // feeCateList is read as a string and parsed again. This works when the
                        // value is a JSON array, because getString returns its JSON text.
                        JSONArray feeArray = new JSONArray(jsonObject.getString("feeCateList"));
                        for (int i = 0; i < feeArray.length(); i++) {
                            JSONObject item = feeArray.getJSONObject(i);
                            // Each subcategory becomes an unselected tab in response order,
                            // holding its id, name and logo.
                            initMenuItem(item.getString("feeCateId"),
                                    item.getString("feeCateName"),item.getString("feeCateLogo"),1);
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(MenuListActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                Toast.makeText(MenuListActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void initMenuItem(String id, String TypeName, String strdrawable,int location) {
        // Builds a tab from item_tablayoutitem and writes the id into its tabId TextView, which
        // onTabSelected reads back to set cateId.
        TabLayout.Tab tap = menutab.newTab();
        tap.setCustomView(R.layout.item_tablayoutitem);
        TextView tabotialTv = (TextView) tap.getCustomView().findViewById(R.id.tabtitle);
        TextView tabotialId = (TextView) tap.getCustomView().findViewById(R.id.tabId);
        ImageView tioImg = (ImageView)tap.getCustomView().findViewById(R.id.tabimg);
        tabotialTv.setText(TypeName);
        tabotialId.setText(id);

        Glide.with(MenuListActivity.this).load(strdrawable).into(tioImg);

        if (location==0)
        {
            // location 0 adds the tab already selected, which fires onTabSelected; FirstFlag makes
            // that first call skip the reload.
            menutab.addTab(tap, true);
            tabotialTv.setTextColor(ContextCompat.getColor(MenuListActivity.this, R.color.colorgreen1));
        }
        else
            menutab.addTab(tap, false);
    }


    //获取第一个item距离顶部的距离
    private int getDistance() {
        // Estimates the list's scroll offset from the first visible item, assuming every item
        // after position 0 is as tall as that item. At position 0 the result is -top (top -80
        // gives 80). Otherwise it is position times item height, minus top, plus headerHeight:
        // position 3, height 200, top -50 and headerHeight 300 give 600 + 50 + 300 = 950.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = manager.findFirstVisibleItemPosition();
        if (firstPosition == 0) {
            headerHeight = manager.findViewByPosition(0).getHeight();
        }
        View view = manager.findViewByPosition(firstPosition);
        int itemHeight = view.getHeight();
        int distance;
        if (firstPosition == 0) {
            distance = (firstPosition) * itemHeight - view.getTop();
        } else {
            distance = (firstPosition) * itemHeight - view.getTop() + headerHeight;
        }
        return distance;
    }

    /**
     * Last measured height of item 0, updated whenever position 0 is the first visible item; it
     * stays 0 until that happens.
     */
    int headerHeight;

}
