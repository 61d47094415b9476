/*
 * Shows a task screen with three balance figures, a grid of entries, a task list, a banner and a
 * paged product list, all filled from server requests made through HttpMoths with BaseServer
 * callbacks. Each onResume calls initData, which stores a successful result in
 * taskHomeInfoModelV3, then calls getProduct(true) for the first product page and updateView to
 * fill the views from that stored model. Loading more pages appends products to recordsBeanList, a
 * list shared with the product adapter. Task clicks start or exchange a task, and a successful add
 * to cart reloads the cart counts shown on the listed products. The base activity's progress
 * dialog is shown before each request and dismissed in that request's callbacks.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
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
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.DensityUtil;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.TaskGoodAdapter;
import com.talbedor.app.v3.adapter.TaskHomeDimodAdapterV3;
import com.talbedor.app.v3.adapter.TaskHomeInfoAdapterV3;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.bean.model.TaskHomeInfoModelV3;
import com.talbedor.app.v3.event.CartMessage;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 签到任务简要模块 任务、钻石
 */
public class TaskInfoHomeActivityV3 extends BaseV3Activity {

    @BindView(R.id.rlv_te_product)
    RecyclerView rlvProduct;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlv_task)
    RecyclerView rlvTask;
    @BindView(R.id.rlv_diamond)
    RecyclerView rlvDiamond;
    @BindView(R.id.tv_green)
    TextView tvGreen;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * Container of the task list. updateView hides it when the model has no tasks and shows it
     * again when tasks come back.
     */
    @BindView(R.id.layout_free_product)
    RelativeLayout layoutTask;

    @BindView(R.id.banner)
    Banner banner;
    /**
     * The three adapters are created in initView with no data, so initView must run before
     * updateView or getProduct touch them.
     */
    TaskHomeInfoAdapterV3 infoAdapterV3;
    TaskHomeDimodAdapterV3 dimodAdapterV3;
    TaskGoodAdapter goodAdapter;
    /**
     * One list instance is used for the screen's whole life. It is handed to TaskGoodAdapter once,
     * then cleared, appended to and passed to setNewData again, and updataCartNum writes cart
     * counts into its records.
     */
    private List<ProductModelV3.DataBean.RecordsBean> recordsBeanList = new ArrayList<>();
    /**
     * Null until initData gets its first 200 result. The rule button, the banner clicks and
     * updateView all read the latest value at the time they run.
     */
    TaskHomeInfoModelV3 taskHomeInfoModelV3;
    /**
     * One-based page number sent to the product request. getProduct(true) resets it to 1, and the
     * load-more listener raises it by one.
     */
    private int page = 1;
    /**
     * Fixed page size sent with every product request. It only affects how many records each page
     * adds toward the total.
     */
    private int limit = 30;
    /**
     * City code and coordinates are reread from SpUtil at the start of each getProduct call, so
     * the request uses whatever was last stored.
     */
    String cityCode;

    String latitude;
    String longitude;

    /**
     * Rule dialog and its text view are built together on the first dialogShow call and reused
     * afterwards.
     */
    MaterialDialog materialDialogRule;
    TextView contentRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_info_home_v3);
        // ButterKnife.bind fills the @BindView fields and wires onViewClicked. initView
        // dereferences those fields, so the binding has to come before it.
        ButterKnife.bind(this);

        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();

    }

    protected void onResume() {
        super.onResume();
        // initData runs on every resume, not only the first start. Coming back from a details,
        // login or cart screen therefore reloads the task data and resets the product list to page
        // one.
        initData();
    }

    /**
     * Sets up layout managers, adapters and listeners for the task list, the product list and the
     * entry grid, plus the load-more pull. No data is requested here.
     */
    public void initView(){
        rlvTask.setLayoutManager(new LinearLayoutManager(this));
        infoAdapterV3 = new TaskHomeInfoAdapterV3(this, R.layout.item_task_list, null);
        infoAdapterV3.setItemListener(new TaskHomeInfoAdapterV3.ItemListener() {
            @Override
            public void click(TaskHomeInfoModelV3.TaskBean data) {
                if(data!=null){
                    // Only two statuses react to a click: 1 goes to taskStart and 4 goes to
                    // taskExchange. Any other status, or a null item, is ignored.
                    if(data.getStatus()==1){
                        taskStart(data);
                    }else if(data.getStatus()==4){
                        taskExchange(data);
                    }
                }
            }
        });
        rlvTask.setAdapter(infoAdapterV3);

        rlvProduct.setLayoutManager(new LinearLayoutManager(this));
        goodAdapter = new TaskGoodAdapter(recordsBeanList, this);
        rlvProduct.setAdapter(goodAdapter);
        goodAdapter.setOnItemClickListener(new TaskGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ProductModelV3.DataBean.RecordsBean recordsBean) {
                // The adapter reports which child view was tapped. The row opens
                // GoodsDetailsActivityV3 with the record id as the "id" extra, and the addCart
                // view adds one unit.
                switch (view.getId()) {
                    //item
                    case R.id.linear_layout_click:
                        Intent intent = new Intent(TaskInfoHomeActivityV3.this, GoodsDetailsActivityV3.class);
                        intent.putExtra("id", recordsBean.getId());
                        startActivity(intent);
                        break;
                    case R.id.addCart:
                        // Adding needs GlobalVariable.TOKEN_VALID to be true. Otherwise
                        // LoginActivity opens, and onResume reloads this screen when the user
                        // returns.
                        if(GlobalVariable.TOKEN_VALID){
                            addCart(recordsBean);
                        }else{
                            Intent intentLogin = new Intent(TaskInfoHomeActivityV3.this, LoginActivity.class);
                            startActivity(intentLogin);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        dimodAdapterV3 = new TaskHomeDimodAdapterV3(this, R.layout.item_task_home_type, null);
        dimodAdapterV3.setItemListener(new TaskHomeDimodAdapterV3.ItemListener() {
            @Override
            public void click(HomeDataItem data) {
                if(data!=null){
                    // An entry of type 40 closes this screen instead of navigating. Every other
                    // entry gets typeClick set to -1 and is passed to
                    // AppDataTypeJumpUtils.handleHomeDataJump.
                    if(data.getType()==40){
                        finish();
                    }else{
                        data.setTypeClick(-1);
                        AppDataTypeJumpUtils.handleHomeDataJump(TaskInfoHomeActivityV3.this, data);
                    }

                }
            }
        });
        // The entries are laid out four per row.
        rlvDiamond.setLayoutManager(new GridLayoutManager(this, 4));
        rlvDiamond.setAdapter(dimodAdapterV3);

        // Pull-to-refresh stays off, so reloads come only from onResume or a successful exchange.
        // Load more starts enabled, and getProduct turns it on or off by comparing the loaded
        // count with the server total.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request and rolled back by onError and
                // onFailed when the request fails, so the next pull asks for the same page again.
                page++;
                getProduct(false);
            }
        });

    }

    /**
     * Writes the stored model into the views on the UI thread, so network callbacks can call it
     * whatever thread they run on. If the model is null, it changes nothing.
     */
    public void updateView(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(taskHomeInfoModelV3!=null){
                    tvGreen.setText(taskHomeInfoModelV3.getBeans());
                    tvJine.setText(taskHomeInfoModelV3.getMoney());
                    tvCoupon.setText(taskHomeInfoModelV3.getTicket());

                    // The grid is replaced on every update, including when the model's diamond
                    // list is null.
                    dimodAdapterV3.setNewData(taskHomeInfoModelV3.getDiamond());

                    // Tasks are shown only for a non-null, non-empty list. When the list is empty,
                    // the old rows stay in the adapter, but their container is hidden.
                    if(taskHomeInfoModelV3.getTasks()!=null && taskHomeInfoModelV3.getTasks().size()>0){
                        infoAdapterV3.setNewData(taskHomeInfoModelV3.getTasks());
                        layoutTask.setVisibility(View.VISIBLE);
                    }else{
                        //没有任务 隐藏任务模块
                        layoutTask.setVisibility(View.GONE);
                    }

                    // For a null or empty roll list the banner is left as it was, so it keeps any
                    // images from an earlier load.
                    if(taskHomeInfoModelV3.getRoll()!=null && taskHomeInfoModelV3.getRoll().size()>0){
                        // Each update builds a new LeftImageAdapter and indicator from the current
                        // roll list and starts the banner again.
                        banner.setAdapter(new LeftImageAdapter(taskHomeInfoModelV3.getRoll()))
                                .setIndicator(new RoundLinesIndicator(TaskInfoHomeActivityV3.this)).start();

                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                // The listener looks up taskHomeInfoModelV3 when the click
                                // happens, so position indexes the roll list of the most recent
                                // model rather than the one the banner was built from.
                                if(taskHomeInfoModelV3.getRoll()!=null && taskHomeInfoModelV3.getRoll().size()!=0){
                                    HomeDataItem recommended = taskHomeInfoModelV3.getRoll().get(position);
                                    if(recommended!=null){
                                        recommended.setTypeClick(-1);
                                        AppDataTypeJumpUtils.handleHomeDataJump(TaskInfoHomeActivityV3.this, recommended);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 签到任务简要模块 任务、钻石
     */
    public void initData(){
        // Loads the task summary and, on success, triggers both the first product page and the
        // view update.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/task/info").subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {
                // The TypeReference keeps the generic parameter, so data is parsed as
                // TaskHomeInfoModelV3 and not as a raw map.
                DataReturnModel<TaskHomeInfoModelV3> benefitMessageDataReturnModel = JSON.parseObject(result, new TypeReference<DataReturnModel<TaskHomeInfoModelV3>>() {
                });
                if(benefitMessageDataReturnModel!=null){
                    // Only a body code of 200 with non-null data replaces the model. Any other
                    // result leaves the previous model and the views unchanged.
                    if (benefitMessageDataReturnModel.code == 200) {
                        taskHomeInfoModelV3 = benefitMessageDataReturnModel.data;
                        if(taskHomeInfoModelV3!=null){
                            getProduct(true);
                            updateView();
                        }
                    }
                }
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String result) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            // This request reads its result in onSuccess. taskStart, taskExchange and addCart read
            // theirs in onResponse, which is empty here.
            @Override
            public void onResponse(String response, int code, String message) {

            }
        });
    }

    /**
     * Banner adapter that draws each roll item's pic as a rounded image. Clicks are handled by the
     * banner listener set in updateView. It is an inner class so it can call the activity's
     * getApplicationContext.
     */
    public class LeftImageAdapter extends BannerAdapter<HomeDataItem, LeftImageAdapter.ViewHolder> {
        public LeftImageAdapter(List<HomeDataItem> banners) {
            super(banners);
        }

        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // FIT_XY stretches the image to fill the whole banner slot, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            return new ViewHolder(imageView);
        }

        @Override
        public void onBindView(ViewHolder holder, HomeDataItem data, int position, int size) {
            // A null item returns early and leaves whatever the recycled holder showed before.
            if (data == null) return;

            // The corner radius is 5 passed through DensityUtil.dp2px, so it scales with screen
            // density.
            RequestOptions myOptions = new RequestOptions()
                    .transform(new RoundedCorners(DensityUtil.dp2px(getApplicationContext(), 5)));

            // Glide is given the application context, so the load follows the application's
            // lifetime rather than this activity's.
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .apply(myOptions)
                    .load(data.getPic())
                    .into(holder.imageView);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * Holds the single ImageView created in onCreateHolder, which is also the holder's root
         * view.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

    /**
     * Asks the server to start the task with the given id. The result is read in onResponse, where
     * a returned TaskBean is passed to AppDataTypeJumpUtils.handleTaskDataJump to navigate.
     */
    public void taskStart(TaskHomeInfoModelV3.TaskBean data){
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/task/starTask?id="+data.getId()).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String result) {
                // The failure text from the callback is shown as an error toast before the dialog
                // closes.
                ToastShowImg.showText(getApplicationContext(), result, ToastShowImg.TYPE_KULIAN);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (code == 200) {
                    // Both the callback code and the body's own code must be 200, and the body
                    // must carry a TaskBean, before any navigation happens.
                    DataReturnModel<TaskHomeInfoModelV3.TaskBean> dataReturnModel = JSON.parseObject(response, new TypeReference<DataReturnModel<TaskHomeInfoModelV3.TaskBean>>() {
                    });
                    if (dataReturnModel != null && dataReturnModel.code == 200) {
                        TaskHomeInfoModelV3.TaskBean taskBean = dataReturnModel.data;
                        if (taskBean != null) {
                            AppDataTypeJumpUtils.handleTaskDataJump(TaskInfoHomeActivityV3.this, taskBean);
                        }
                    }
                } else {
                    // For a callback code other than 200, the message from the callback is shown
                    // as an error toast.
                    ToastShowImg.showText(getApplicationContext(), message, ToastShowImg.TYPE_KULIAN);
                }
            }
        });
    }

    /**
     * Sends the task's code to the exchange endpoint. A 200 response shows a success toast and
     * reloads the whole screen.
     */
    public void taskExchange(TaskHomeInfoModelV3.TaskBean data){
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/task/exchange?code="+data.getCode()).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String result) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (code == 200) {
                    ToastShowImg.showText(getApplicationContext(), "领取成功", ToastShowImg.TYPE_TRUE);
                    // initData refreshes the balances and tasks, and through getProduct(true) also
                    // clears the product list and restarts it at page one.
                    initData();
                } else {
                    ToastShowImg.showText(getApplicationContext(), message, ToastShowImg.TYPE_KULIAN);
                }
            }
        });
    }

    /**
     * 推荐商品
     */
    public void getProduct(boolean update) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }

        // The page is reset before the URL is built, so a refresh always asks for page 1 whatever
        // was loaded before.
        if(update){
            page = 1;
        }

        latitude = SpUtil.getString(this, "latitude");
        longitude = SpUtil.getString(this, "longitude");

        cityCode = SpUtil.getString(GApp.getAppContext(), "city_code");

        HttpMoths.getIntance().startServerRequests("/user/task/productInfo?la=" + latitude + "&lo=" + longitude+ "&page=" + page + "&limit=" + limit + "&cityCode=" + cityCode)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String result) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        ProductModelV3 productModel = new Gson().fromJson(result, ProductModelV3.class);

                        // The list is cleared only when the response arrives, so the old products
                        // stay visible while a refresh is in flight.
                        if(update){
                            recordsBeanList.clear();
                        }
                        // The load-more footer is closed whatever the body code is, so a failed
                        // page does not leave the spinner running.
                        smartRefreshLayout.finishLoadMore();
                        if (productModel.getCode() == 200) {
                            if(productModel.getData()!=null){
                                List<ProductModelV3.DataBean.RecordsBean> records = productModel.getData().getRecords();
                                if(records!=null && records.size()>0){
                                    recordsBeanList.addAll(records);
                                }
                            }
                            // Load more stays on until the local count equals the server total.
                            // For example, with a total of 45 and a limit of 30, page one gives
                            // 30, not 45, so it stays on. Page two adds 15 to make 45, which turns
                            // it off.
                            if(productModel.getData()==null || recordsBeanList.size()==productModel.getData().getTotal()){
                                smartRefreshLayout.setEnableLoadMore(false);
                            }else{
                                smartRefreshLayout.setEnableLoadMore(true);
                            }

                        }

                        // The adapter is refreshed even for a non-200 body. After a refresh that
                        // failed, this shows the now empty list.
                        goodAdapter.setNewData(recordsBeanList);
                    }

                    @Override
                    public void onError() {
                        // The page > 1 guard keeps the page number from dropping below 1. Refresh
                        // calls skip the rollback because they always restart at page 1.
                        if (!update && page > 1) {
                            page--;
                        }
                        smartRefreshLayout.finishLoadMore();
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        if (!update && page > 1) {
                            page--;
                        }
                        smartRefreshLayout.finishLoadMore();
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int code, String message) {
                        smartRefreshLayout.finishLoadMore();
                    }

                });
    }

    /**
     * The coupon, green and jine entries each open their own screen when
     * GlobalVariable.TOKEN_VALID is true, and LoginActivity otherwise. The rule entry shows the
     * model's remark.
     */
    @OnClick({R.id.ivBack, R.id.ll_coupon, R.id.ll_green, R.id.ll_jine, R.id.ll_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_coupon:
                if(GlobalVariable.TOKEN_VALID){
                    Intent intent = new Intent(this, CouponV3Activity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_green:
                if(GlobalVariable.TOKEN_VALID){
                    Intent intent1 = new Intent(this, IntegralActivityV3.class);
                    startActivity(intent1);
                }else{
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_jine:
                if(GlobalVariable.TOKEN_VALID){
                    Intent intent3 = new Intent(this, CashWithdrawalActivityV3.class);
                    startActivity(intent3);
                }else{
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_rule:// 规则
                // The rule dialog opens even when no model has loaded, showing the fallback text
                // instead of the remark.
                if(taskHomeInfoModelV3!=null && !TextUtils.isEmpty(taskHomeInfoModelV3.getRemark())){
                    dialogShow(taskHomeInfoModelV3.getRemark());
                }else{
                    dialogShow("暂无内容");
                }
                break;
        }
    }

    /**
     * 添加购物车
     */
    public void addCart(ProductModelV3.DataBean.RecordsBean productBean) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        Map<String, Object> maps = new HashMap<>();
        // Quantity is always 1, the product's id is sent as specId, and addType is the fixed value
        // 5.
        maps.put("count", 1);
        maps.put("specId", productBean.getId());
        maps.put("addType", 5);

        HttpMoths.getIntance().startServerRequest("/user/cart/save", maps)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        ToastShowImg.showText(getApplicationContext(), result, ToastShowImg.TYPE_KULIAN);
                    }

                    @Override
                    public void onResponse(String response, int code, String message) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        if (code == 200) {
                            ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                            //数量
                            EventBus.getDefault().post(new CartMessage());
                            // updataCartNum shows the progress dialog again after it was just
                            // dismissed above, so it stays up until the counts arrive.
                            updataCartNum(productBean);
                        } else {
                            ToastShowImg.showText(getApplicationContext(), message, ToastShowImg.TYPE_KULIAN);
                        }
                    }
                });
    }

    /**
     * 更新商品数量
     */
    public void updataCartNum(ProductModelV3.DataBean.RecordsBean productBean) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        Map<String, Object> maps = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", maps)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String result) {
                        ShoppingCartNumModelV3 shoppingCartNumModelV3 = new Gson().fromJson(result, ShoppingCartNumModelV3.class);
                        if (shoppingCartNumModelV3.getCode() == 200) {
                            // A non-empty reply updates matching records only. For example, with
                            // records with ids 7 and 9 and a reply holding spec 9 with count 2,
                            // record 9 gets 2 and record 7 keeps its previous count.
                            if (shoppingCartNumModelV3.getData().size() > 0) {
                                if (recordsBeanList != null && recordsBeanList.size() > 0) {
                                    for (int i = 0; i < recordsBeanList.size(); i++) {
                                        for (int j = 0; j < shoppingCartNumModelV3.getData().size(); j++) {
                                            // The inner loop stops at the first reply entry whose
                                            // productSpecId matches the record's id, so a later
                                            // duplicate entry for the same spec is ignored.
                                            if (recordsBeanList.get(i).getId() == shoppingCartNumModelV3.getData().get(j).getProductSpecId()) {
                                                recordsBeanList.get(i).setCartNum(shoppingCartNumModelV3.getData().get(j).getCartNum());
                                                break;
                                            }
                                        }
                                    }
                                    goodAdapter.setNewData(recordsBeanList);
                                }
                            } else {
                                // An empty reply means nothing is in the cart, so every listed
                                // product's count is set to 0.
                                if (recordsBeanList != null && recordsBeanList.size() > 0) {
                                    for (int i = 0; i < recordsBeanList.size(); i++) {
                                        recordsBeanList.get(i).setCartNum(0);
                                    }
                                }
                                goodAdapter.setNewData(recordsBeanList);

                            }
                            // The progress dialog is closed here on a 200 code, after the counts
                            // are set; the branch below closes it on other codes.
                            if (getProcessDialog() != null) {
                                getProcessDialog().dismiss();
                            }
                        } else if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int code, String message) {
                    }
                });
    }

    /**
     * Shows the rule text in a dialog that is built once and kept in materialDialogRule. Later
     * calls only change its text and show it again.
     */
    public void dialogShow(String content) {
        if (materialDialogRule == null) {
            materialDialogRule = new MaterialDialog.Builder(this)
                    .customView(R.layout.integra_dialog_layout, false)
                    .build();

            // contentRule is assigned only here, which is why the text is set after this block,
            // once the dialog is known to exist.
            View dialogView = materialDialogRule.getView();
            TextView btnBackDialog = dialogView.findViewById(R.id.btn_dismiss);
            contentRule = dialogView.findViewById(R.id.tv_content);
            TextView tvTitle = dialogView.findViewById(R.id.tv_title);
            tvTitle.setText("活动规则");

            btnBackDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialogRule.dismiss();
                }
            });
        }
        // If the dialog is already showing, the call changes nothing, not even the text.
        if (materialDialogRule != null && !materialDialogRule.isShowing()) {
            if (!TextUtils.isEmpty(content)) {
                contentRule.setText(content);
            } else {
                contentRule.setText("暂无内容");
            }
            materialDialogRule.show();
        }
    }
}
