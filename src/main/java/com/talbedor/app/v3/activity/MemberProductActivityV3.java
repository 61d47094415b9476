/*
 * Shows the member product screen: a row of category chips plus a four-column popup grid of the
 * same categories, a paged product list filtered by the chosen category, and a floating cart
 * bubble with a count badge. Each onResume re-adds the bubble, reloads the categories, and on
 * success reloads page one of the products, so initView must already have built the adapters that
 * those callbacks fill. Both category adapters share the categoryDtos list and are always given
 * the same selected position. Adding a product to the cart then refreshes the badge and the
 * per-product cart counts held in memberProductDtos.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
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
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.MemberListAdapterV3;
import com.talbedor.app.v3.adapter.MemberProductLevelListAdapter;
import com.talbedor.app.v3.bean.model.MemberListInfoModelV3;
import com.talbedor.app.v3.bean.model.MemberProductCategoryModel;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 会员商品页
 */
public class MemberProductActivityV3 extends BaseV3Activity {

    @BindView(R.id.layout_open_member)
    RelativeLayout layoutOpenMember;
    @BindView(R.id.rlvtype_list)
    RecyclerView rlvTypeList;
    /**
     * Container of the four-column category grid; onViewClicked shows and hides it, tracked by
     * isMore.
     */
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rlv_list)
    RecyclerView rlvProductList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Retry button; only the error path shows it, so it tells a failed load apart from an empty
     * result.
     */
    @BindView(R.id.btnNetwork)
    TextView btnNetwork;
    /**
     * Placeholder layout that replaces smartRefreshLayout whenever memberProductDtos ends up
     * empty.
     */
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;
    @BindView(R.id.rlv_list_more)
    RecyclerView rlvListMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;


    /**
     * Category filter for the product request; 0 means no filter and is sent as an empty
     * categoryId.
     */
    private int levelId = 0;
    /**
     * Read from the launching intent and passed on unchanged to the open-member screen.
     */
    private int memberType = 0;
    /**
     * One-based page index; load-more raises it before requesting, and each failure or empty page
     * lowers it again, never below 1.
     */
    private int page = 1;
    /**
     * Page size sent as limit on every product request.
     */
    private int limit = 10;
    MemberListAdapterV3 listAdapterV3;
    /**
     * Local "全部" entry with id 0; it is kept at index 0 of categoryDtos so list positions match
     * between both adapters.
     */
    MemberProductCategoryModel memberProductCategoryModel;
    MemberProductLevelListAdapter productLevelListAdapter;
    /**
     * Grid adapter for the popup, built on the same categoryDtos list as productLevelListAdapter.
     */
    MemberProductLevelListAdapter levelListAdapterMore;
    MemberListInfoModelV3 productListINfo;
    /**
     * Badge inside the floating cart view; it is looked up again on each initWindow because the
     * bubble is recreated on every resume.
     */
    TextView iv_number;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_product_list_v3);
        // Binding has to follow setContentView so the @BindView fields resolve against the
        // inflated layout.
        ButterKnife.bind(this);
        // 状态栏黑色字体
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // 顶部视图预留状态栏高度
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        memberType = getIntent().getIntExtra("memberType", 0);

        // Must run before onResume, whose category callback calls setNewData on adapters that
        // initView creates.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with remove in onPause; the bubble's custom view and listener are installed
        // afterwards by initWindow in onResume.
        FloatingView.get().attach(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        initWindow();
        // Runs on every resume, so coming back from another screen rebuilds the categories and
        // resets the product list to page one.
        getProductCategoryList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FloatingView.get().remove();
    }

    @Override
    public void initData() {

    }

    /**
     * 初始化页面
     */
    public void initView() {

        memberProductCategoryModel = new MemberProductCategoryModel();
        memberProductCategoryModel.setId(0);
        memberProductCategoryModel.setName("全部");
        // Seeded before any request so the "全部" chip shows even if the category call fails.
        categoryDtos.add(memberProductCategoryModel);
        // 分类部分列表

        productLevelListAdapter = new MemberProductLevelListAdapter(categoryDtos, this);
        productLevelListAdapter.setListener(new MemberProductLevelListAdapter.OnItemClickListener() {
            @Override
            public void onClick(MemberProductCategoryModel Model, int i) {

                // Position 0 is always treated as "all", whatever id that entry carries.
                if (i == 0) {
                    levelId = 0;
                } else {
                    levelId = Model.getId();
                }
                // Both adapters are updated so the chip row and the popup grid highlight the same
                // entry; this works because they index the same list.
                productLevelListAdapter.setSelectPosition(i);
                levelListAdapterMore.setSelectPosition(i);
                rlvTypeList.scrollToPosition(i);
                // A category change always restarts from page one and replaces the list.
                getProductList(true);

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvTypeList.setLayoutManager(linearLayoutManager);
        rlvTypeList.setAdapter(productLevelListAdapter);

        // 更多弹出列表
        levelListAdapterMore = new MemberProductLevelListAdapter(categoryDtos, this);
        // Same selection logic as the chip row; it does not hide rlMore, so the popup stays open
        // until it is toggled.
        levelListAdapterMore.setListener(new MemberProductLevelListAdapter.OnItemClickListener() {
            @Override
            public void onClick(MemberProductCategoryModel Model, int i) {

                if (i == 0) {
                    levelId = 0;
                } else {
                    levelId = Model.getId();
                }
                productLevelListAdapter.setSelectPosition(i);
                levelListAdapterMore.setSelectPosition(i);
                rlvTypeList.scrollToPosition(i);
                getProductList(true);
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rlvListMore.setLayoutManager(gridLayoutManager);
        rlvListMore.setAdapter(levelListAdapterMore);

        // Pull-to-refresh is off; new data comes only from load-more or from the reload in
        // onResume.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // getProductList(false) keeps this raised page, and its failure paths undo the
                // increment so the next load-more asks for the same page.
                page++;
                getProductList(false);
            }
        });

        listAdapterV3 = new MemberListAdapterV3(memberProductDtos, this);
        listAdapterV3.setOnItemClickListener(new MemberListAdapterV3.OnItemClickListener() {
            @Override
            public void onItemClickAdd(View v, int position, MemberListInfoModelV3.MemberProductDto product) {
                addCart(product);
            }

            @Override
            public void onItemClick(View v, int position, MemberListInfoModelV3.MemberProductDto product) {
                Intent intent = new Intent(MemberProductActivityV3.this,
                        GoodsDetailsActivityV3.class);
                intent.putExtra("id", product.getId());
                intent.putExtra("productbrowse", 2);
                startActivity(intent);
            }
        });
        // Tapping a product's add action goes to addCart; tapping the row opens the detail screen
        // with the product id.
        rlvProductList.setAdapter(listAdapterV3);
        rlvProductList.setLayoutManager(new LinearLayoutManager(this));

    }


    @OnClick({R.id.ivBack, R.id.open_member, R.id.view, R.id.rl_level_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.open_member:
                Intent intent = new Intent(this, OpenMemeberActvityV3.class);
                intent.putExtra("memberType", memberType);
                startActivity(intent);

                break;

            case R.id.view:
            // Both views toggle the popup: isMore flips, rlMore's visibility follows it, and
            // ivMore swaps between two drawables.
            case R.id.rl_level_more:
                if (isMore) {
                    isMore = false;
                    rlMore.setVisibility(View.GONE);
                    ivMore.setImageDrawable(ContextCompat.getDrawable(GApp.getAppContext(), R.mipmap.aou));

                } else {
                    isMore = true;
                    rlMore.setVisibility(View.VISIBLE);
                    ivMore.setImageDrawable(ContextCompat.getDrawable(GApp.getAppContext(), R.mipmap.aov));

                }
                break;
        }
    }

    /**
     * True while the category grid popup is visible.
     */
    boolean isMore = false;

    /**
     * 获取会员分类列表
     */
    List<MemberProductCategoryModel> categoryDtos = new ArrayList<>();
    /**
     * Fetches the member categories; only a code 200 reply rebuilds the list and triggers the
     * first product load.
     */
    public void getProductCategoryList() {
        if (getProcessDialog() != null){
            getProcessDialog().show();
        }

        // The reply is handled in onSuccess; onResponse is left empty here.
        HttpMoths.getIntance().startServerRequests("/user/personal/activity/category/list").subscribe(new BaseServer() {
            @Override
            public void onResponse(String json, int code, String msg) {

            }

            @Override
            public void onError() {
                if (getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String json) {
                if (getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
                DataReturnModel<List<MemberProductCategoryModel>> returnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<List<MemberProductCategoryModel>>>() {
                });
                if (returnModel != null && returnModel.code == 200) {
                    List<MemberProductCategoryModel> Models ;
                    // Clearing, appending the server list, then inserting at 0 keeps exactly one
                    // "全部" entry first. Example: the server returns ids [5, 7], the list becomes
                    // [0, 5, 7], and tapping position 2 sets levelId to 7.
                    categoryDtos.clear();

                    Models = returnModel.data;
                    if (Models != null && Models.size() > 0) {
                        categoryDtos.addAll(Models);
                    }
                    categoryDtos.add(0, memberProductCategoryModel);
                    // Both adapters get the same list instance, so their positions stay aligned.
                    productLevelListAdapter.setNewData(categoryDtos);
                    levelListAdapterMore.setNewData(categoryDtos);

                    // Products load only after a successful category reply; if the category
                    // request fails, no product request is made on that resume.
                    getProductList(true);
                }
            }

            @Override
            public void onFailed(String error) {
                if (getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    /**
     * 获取会员商品列表
     */
    List<MemberListInfoModelV3.MemberProductDto> memberProductDtos = new ArrayList<>();

    /**
     * Loads one page of member products. When isreFresh is true, page is reset to 1 now, but the
     * old items are cleared only once a successful reply arrives.
     */
    public void getProductList(boolean isreFresh) {
        if (isreFresh) {
            page = 1;
        }
        if (getProcessDialog() != null){
            getProcessDialog().show();
        }

        // Location comes from SharedPreferences and is put into the query string as stored.
        String lat = SpUtil.getString(this, "latitude");
        String lng = SpUtil.getString(this, "longitude");

        // Example: levelId 7, page 2, limit 10 gives "...&categoryId=7&page=2&limit=10"; with
        // levelId 0 the result is "&categoryId=&page=...".
        HttpMoths.getIntance().startServerRequests("/user/personal/member/product/list?la=" + lat + "&lo=" + lng + "&categoryId=" +
                (levelId == 0 ? "" : levelId) + "&page=" + page + "&limit=" + limit).subscribe(new BaseServer() {
            @Override
            public void onResponse(String json, int code, String msg) {

            }

            @Override
            public void onError() {
                if (getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
                // The page rollback keeps page pointing at the last page that loaded, so a retry
                // asks for the missing page again.
                if (page > 1) {
                    page = page - 1;
                }
                // Items already on screen stay visible after an error; the error layout and its
                // retry button appear only when nothing is loaded.
                if (memberProductDtos.size() == 0) {
                    latoutNetwork.setVisibility(View.VISIBLE);
                    btnNetwork.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }
                // Stops the load-more spinner; without it the footer stays in the loading state.
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String json) {
                if (getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
                smartRefreshLayout.finishLoadMore();
                DataReturnModel<MemberListInfoModelV3> returnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<MemberListInfoModelV3>>() {
                });
                if (returnModel != null && returnModel.code == 200) {
                    // The old list is dropped only at this point, so a failed refresh leaves the
                    // previous items visible.
                    if (isreFresh) {
                        memberProductDtos.clear();
                    }
                    productListINfo = returnModel.data;

                    // The open-member banner is hidden only when isMember is 1; a null data object
                    // also shows it.
                    if (productListINfo!=null&&productListINfo.getIsMember() ==1){
                        layoutOpenMember.setVisibility(View.GONE);
                    }else {
                        layoutOpenMember.setVisibility(View.VISIBLE);
                    }
                    if (productListINfo != null && productListINfo.getMemberProductDtos() != null && productListINfo.getMemberProductDtos().getRecords() != null
                            && productListINfo.getMemberProductDtos().getRecords().size() > 0) {
                        // Records are appended, so load-more pages accumulate in
                        // memberProductDtos.
                        memberProductDtos.addAll(productListINfo.getMemberProductDtos().getRecords());
                    } else {
                        // An empty page rolls the counter back, so further load-more calls keep
                        // asking for that same page.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }


                } else {
                    if (page > 1) {
                        page = page - 1;
                    }
                    if (returnModel != null) {
                        // The server's message is shown only when a reply was parsed but its code
                        // was not 200.
                        ToastShowImg.showText(MemberProductActivityV3.this, returnModel.msg, ToastShowImg.TYPE_KULIAN);
                    }

                }

                if (memberProductDtos.size() > 0) {
                    latoutNetwork.setVisibility(View.GONE);
                    btnNetwork.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    // Empty result: the placeholder shows but the retry button stays hidden,
                    // unlike the error path.
                    latoutNetwork.setVisibility(View.VISIBLE);
                    btnNetwork.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }

                // The adapter is handed the same list it already holds, which refreshes it after
                // the changes above.
                listAdapterV3.setNewData(memberProductDtos);
            }

            @Override
            public void onFailed(String error) {
                if (getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
                // This failure path restores page and stops the spinner, but leaves the visibility
                // of the list and the placeholder unchanged.
                if (page > 1) {
                    page = page - 1;
                }
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 悬浮窗
     */
    public void initWindow() {
        // Adds the bubble's custom view, then anchors it bottom-right with a 13 px left margin and
        // a 300 px bottom margin.
        FloatingView.get().customView(R.layout.floatwindow).add();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.setMargins(13, params.topMargin, params.rightMargin, 300);
        FloatingView.get().layoutParams(params);
        iv_number = FloatingView.get().getView().findViewById(R.id.iv_number);
        Map<String, Object> ProductInfoRequest = new HashMap<String, Object>();
        // Asks for the cart total with an empty request map and fills the badge from the reply.
        HttpMoths.getIntance().startServerRequest("/user/cart/count", ProductInfoRequest)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String json) {
                        DataReturnModel<String> returnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<String>>(){});
                        // The badge shows whenever data is non-null; a null count hides it.
                        if (returnModel.data != null){
                            iv_number.setVisibility(View.VISIBLE);
                            iv_number.setText(returnModel.data+ "");
                        }else{
                            iv_number.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String json, int code, String result) {

                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
               // The tap opens the cart when the global token flag is set and the login screen
               // otherwise.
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
     * 悬浮窗购物车数量增加
     */
    public void addCount() {
        if (getProcessDialog() != null){
            getProcessDialog().show();
        }

        Map<String, Object> ProductInfoRequest = new HashMap<String, Object>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", ProductInfoRequest)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String json) {
                        if (getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                        DataReturnModel<String> returnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<String>>() {
                        });
                        // The badge text changes only when the badge exists and the reply carries
                        // data; otherwise the last value stays.
                        if (iv_number != null) {
                            if (returnModel != null && returnModel.data != null)
                                iv_number.setText(returnModel.data + "");
                        } else
                            iv_number.setText("");

                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String json, int code, String result) {
                    }

                });
    }

    /**
     * 会员商品添加购物车
     */
    public void addCart(MemberListInfoModelV3.MemberProductDto member) {
        if (getProcessDialog() != null){
            getProcessDialog().show();
        }
        Map<String, Object> ProductInfoRequest = new HashMap<String, Object>();
        ProductInfoRequest.put("count", 1);
        ProductInfoRequest.put("specId", member.getId());
        ProductInfoRequest.put("addType", 5);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", ProductInfoRequest)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String json) {
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                        // The failure text from the request is shown to the user as a toast.
                        ToastShowImg.showText(getApplicationContext(), error, ToastShowImg.TYPE_KULIAN);
                    }

                    @Override
                    public void onResponse(String json, int code, String result) {
                        if (getProcessDialog() != null){
                            getProcessDialog().dismiss();
                        }
                        // On code 200, a CartMessage posted on the default EventBus reaches other
                        // subscribers, and then the badge and the per-product counts are
                        // refreshed. Any other code shows the server's result text.
                        if (code == 200) {
                            ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                            EventBus.getDefault().post(new CartMessage());
                            addCount();
                            updataCartNum();
                        } else {
                            ToastShowImg.showText(getApplicationContext(), result, ToastShowImg.TYPE_KULIAN);
                        }
                    }
                });
    }

    /**
     * Syncs each loaded product's cart count from the server list of per-spec counts, matching the
     * product id against productSpecId.
     */
    public void updataCartNum() {

        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String json, int code, String msg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(String json) {

                ShoppingCartNumModelV3 shoppingCartNumModel = new Gson().fromJson(json, ShoppingCartNumModelV3.class);
                if (shoppingCartNumModel.getCode() == 200) {
                    // Example: loaded ids [11, 12] and data [{productSpecId 12, cartNum 3}] give
                    // product 12 a count of 3 and leave product 11 as it was; counts are reset
                    // only when the server list is empty.
                    if (shoppingCartNumModel.getData().size() > 0) {
                        for (int i = 0; i < memberProductDtos.size(); i++) {
                            for (int j = 0; j < shoppingCartNumModel.getData().size(); j++) {
                                if (memberProductDtos.get(i).getId() ==
                                        shoppingCartNumModel.getData().get(j).getProductSpecId()) {
                                    memberProductDtos.get(i).setCartNum(shoppingCartNumModel.getData().get(j).getCartNum());
                                    // The adapter is notified after each match, so the list
                                    // redraws with the updated counts.
                                    listAdapterV3.notifyDataSetChanged();

                                }
                            }
                        }
                    } else {
                        // An empty server list means nothing is in the cart, so every loaded
                        // product's count is set to 0.
                        for (int i = 0; i < memberProductDtos.size(); i++) {
                            memberProductDtos.get(i).setCartNum(0);
                            listAdapterV3.notifyDataSetChanged();
                        }
                    }

                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

}
