/*
 * Runs the screen shown after payment. Each time the screen resumes it fetches the latest
 * pay-completion record and fills in the amount, a pay-method label, a green-bean row, a banner, a
 * lottery panel and optional red-packet and card dialogs. A paged list of products loads into a
 * two-column grid, and adding an item to the cart refreshes both the cart badge and the per-item
 * cart counts. For a draw, doLottery gets the prize from the server and looks up its panel slot in
 * lotterymap, which updateView fills. It then starts the spin, and a delayed Handler message stops
 * the panel on that slot. The panel's stop callback opens the result dialog, whose buttons reload
 * the activity data. Network callbacks write the shared fields (orderPaySuccModelV3, activityId,
 * lotterymap, lotteryPostion, proType, sucProName) and click handlers read them, so the handlers
 * check for null first.
 */
package com.talbedor.app.v3.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.bralevo.lottery.square.LuckyMonkeyPanelView2;
import com.bralevo.lottery.square.PanelStateListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.LogUtils;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.LikeGoodAdapter;
import com.talbedor.app.v3.bean.model.ActivityLotteryModelV3;
import com.talbedor.app.v3.bean.model.ActivityWinningModelV3;
import com.talbedor.app.v3.bean.model.OrderDetailsModelV3;
import com.talbedor.app.v3.bean.model.OrderPaySuccModelV3;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Every request in this class checks getProcessDialog() for null before showing or dismissing it.
 * The progress dialog is shown before the request and dismissed in the callbacks.
 */
public class OrderPaySuccActivityV3 extends BaseV3Activity {

    /**
     * Message what value handled by mhandler. doLottery posts it 2000 ms after starting the spin,
     * and handling it stops the panel on lotteryPostion.
     */
    public static final int STOPGAME = 1000;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.rlv_product)
    RecyclerView rlvProduct;
    @BindView(R.id.tvSpareIntegral)
    TextView tvSpareIntegral;
    @BindView(R.id.tvSpareNum)
    TextView tvSpareNum;
    @BindView(R.id.tvLotteryRecord)
    TextView tvLotteryRecord;
    @BindView(R.id.tvButDo)
    TextView tvButDo;
    @BindView(R.id.lucky_panel)
    LuckyMonkeyPanelView2 luckyPanel;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Maps a prize id to its 0-based panel slot, in the order getPrizes() returns. initData and
     * initLotteryData empty it, and updateView fills it again. For example, the third prize in the
     * list maps to 2 and is drawn into the view named "item3".
     */
    public HashMap<Integer, Integer> lotterymap;
    ActivityLotteryModelV3 activityLotteryModelV3;
    int activityId;
    /**
     * The slot the next spin stops on. It starts at 1 and keeps its last value when the server's
     * prizeId is not in lotterymap. It is also passed to tryToUpdate before each reload of
     * activity data.
     */
    public int lotteryPostion = 1;//0-7对应八个奖
    /**
     * Prize type of the last draw. doDialog treats 0 as no prize and any other value as a win;
     * type 3 also puts the product price into sucProName.
     */
    public int proType = 0;
    /**
     * Display name of the last prize, built in doLottery before the spin starts and read when the
     * panel stops.
     */
    public String sucProName;
    @BindView(R.id.tv_get_greenbean)
    TextView tvGetGreenbean;
    @BindView(R.id.layout_greenbean)
    LinearLayout layoutGreenbean;
    @BindView(R.id.layout_lottery)
    LinearLayout layoutLottery;
    @BindView(R.id.layout_product)
    LinearLayout layout_product;
    @BindView(R.id.banner)
    ImageView banner;

    @BindView(R.id.tv_integral_tip)
    TextView tvIntegralNumTip;
    /**
     * The single lottery result dialog. doDialog creates it once around rootView and only reshows
     * it after that.
     */
    Dialog sdialog;

    /**
     * 1-based page of the product list. The load-more listener increments it before the request,
     * and getProduct steps it back on failure so the next attempt asks for the same page again.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Backing list shared with LikeGoodAdapter. getProduct appends to it or clears it on refresh,
     * and updataCartNum edits cartNum on its items in place before handing it back to the adapter.
     */
    private List<ProductModelV3.DataBean.RecordsBean> recordsBeanList = new ArrayList<ProductModelV3.DataBean.RecordsBean>();
    LikeGoodAdapter goodAdapter;

    /**
     * Read again from SpUtil on every getProduct call and sent as the la and lo query parameters.
     */
    private String latitude;
    private String longitude;

    OrderPaySuccModelV3 orderPaySuccModelV3;

    MaterialDialog materialDialog2RedPackage;   // 直接分享朋友的红包
    /**
     * The card dialog and its views are built once in dialogShow2Card and kept so later calls only
     * refill them.
     */
    MaterialDialog materialDialog2ShareCard;
    TextView tvCardName2Share;
    LinearLayout btnDismiss2Share;
    ImageView ivCard2Share;

    /**
     * updateView loads prize images only while this flag is true. The first fill fetches the
     * pictures, and later refreshes update only the prize names.
     */
    public boolean firstFlag = true;//是否是第一次进入

    /**
     * The order of these calls matters. ButterKnife must bind before initView touches the views,
     * and initView must create goodAdapter before getProduct(true) calls setNewData on it. The pay
     * record is not loaded here; onResume loads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succ_v3);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();
        getProduct(true);
    }


    /**
     * Clicks are ignored while the panel is spinning and when isFastClick2 rejects them.
     * orderPaySuccModelV3 stays null until initData succeeds, which is why each branch checks it.
     */
    @OnClick({R.id.ivBack, R.id.tvButDo, R.id.tvLotteryRecord, R.id.tv_to_order})
    public void onViewClicked(View view) {
        if (luckyPanel.isGameRunning()) return;

        if (!OnclickUtils.isFastClick2()) {
            return;
        }

        switch (view.getId()) {
            // Opens order details with showdialog=false when the order is known, then finishes in
            // either case.
            case R.id.ivBack://返回
                if (orderPaySuccModelV3 != null) {
                    Intent intent = new Intent(this, OrderDetailsActivityV3.class);
                    intent.putExtra("orderid", orderPaySuccModelV3.getOrderId());
                    intent.putExtra("showdialog", false);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.tvButDo://抽奖
                // A draw needs an effective activity, whose id initData has already stored in
                // activityId.
                if (orderPaySuccModelV3 != null && orderPaySuccModelV3.getEffectiveActivity() != null)
                    doLottery();
                break;
            case R.id.tvLotteryRecord://中奖记录
                // Winning records are opened for the id of the current effective activity.
                if (orderPaySuccModelV3 != null && orderPaySuccModelV3.getEffectiveActivity() != null) {
                    Intent intent = new Intent(this, WinningRecordActivityV3.class);
                    intent.putExtra("activityId", orderPaySuccModelV3.getEffectiveActivity().getId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_to_order://查看订单
                if (orderPaySuccModelV3 != null) {
                    Intent intent = new Intent(this, OrderDetailsActivityV3.class);
                    intent.putExtra("orderid", orderPaySuccModelV3.getOrderId());
                    intent.putExtra("showdialog", false);
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * Attaches the shared floating view to this activity. onResume then builds its content and
     * onPause removes it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        FloatingView.get().attach(this);
    }

    /**
     * Both calls run on every resume, so the cart badge and the pay record are fetched again
     * whenever the screen comes back, for example after returning from the cart or from winning
     * records.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initWindow();
        initData();
    }

    /**
     * Removing the floating view here pairs with the add() in initWindow, so each resume starts
     * from a fresh floating view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        FloatingView.get().remove();
    }

    /**
     * Sets the draw button's font and registers the panel listener. Only onPanelStateStop acts: it
     * opens the result dialog with code 200 and the prize name that doLottery stored before
     * starting the spin.
     */
    public void initLottery() {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/alibaba_puhui.ttf");
        tvButDo.setTypeface(typeFace);

        //先调用下invalidate
        luckyPanel.invalidate();
        luckyPanel.setPanelStateListener(new PanelStateListener() {
            @Override
            public void onPanelStateStop() {
                doDialog(200, sucProName, "");
            }

            @Override
            public void onPanelStateStart() {

            }

            @Override
            public void onPanelStateupdate() {
            }
        });
    }

    /**
     * Inflates floatwindow_paysucc into the floating view and docks it vertically centred on the
     * right. The right margin is 13, in pixels as LayoutParams margins are. The home icon finishes
     * this activity, and a cart-count request fills the badge.
     */
    public void initWindow() {
        FloatingView.get().customView(R.layout.floatwindow_paysucc).add();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, 13, layoutParams.bottomMargin);
        FloatingView.get().layoutParams(layoutParams);
        View view = FloatingView.get().getView();
        iv_number = view.findViewById(R.id.iv_number);
        icon_home = view.findViewById(R.id.icon_home);
        icon_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Map<String, Object> parameters = new HashMap<>();
        HttpMoths.getIntance().
                startServerRequest("/user/cart/count", parameters)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String result) {
                        DataReturnModel<String> infoModel = JSON.parseObject(result, new TypeReference<DataReturnModel<String>>() {
                        });
                        // A non-null count string shows the badge with that text, and a null count
                        // hides it. Errors and failures leave the badge as it was.
                        if (infoModel.data != null) {
                            if (iv_number != null) {
                                iv_number.setVisibility(View.VISIBLE);
                                iv_number.setText("" + infoModel.data);
                            }
                        } else {
                            if (iv_number != null) {
                                iv_number.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onResponse(String result, int code, String msg) {
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
        //单击
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
            }

            // Tapping the floating view opens the cart when GlobalVariable.TOKEN_VALID is set and
            // the login screen otherwise.
            @Override
            public void onClick(FloatingMagnetView magnetView) {
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intent2 = new Intent(getApplication(), CartV3Activity.class);
                    startActivity(intent2);
                } else {
                    Intent intent = new Intent(getApplication(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Looked up from the floating view each time initWindow runs. addCount and the initWindow
     * callback read them afterwards.
     */
    TextView iv_number;
    ImageView icon_home;

    /**
     * Fetches the cart count again after a successful add and writes it into the badge text.
     * Unlike initWindow, it does not change whether the badge is visible.
     */
    public void addCount() {
        if(getProcessDialog()!=null){
            getProcessDialog().show();
        }

        Map<String, Object> parameters = new HashMap<>();
        HttpMoths.getIntance().
                startServerRequest("/user/cart/count", parameters)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String result) {
                        if(getProcessDialog()!=null){
                            getProcessDialog().dismiss();
                        }

                        DataReturnModel<String> infoModel = JSON.parseObject(result, new TypeReference<DataReturnModel<String>>() {
                        });
                        if (iv_number != null) {
                            if (infoModel != null && infoModel.data != null)
                                iv_number.setText("" + infoModel.data);
                        } else {
                            iv_number.setText("");
                        }
                    }

                    @Override
                    public void onError() {
                        if(getProcessDialog()!=null){
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String result, int code, String msg) {

                    }

                    @Override
                    public void onFailed(String msg) {
                        if(getProcessDialog()!=null){
                            getProcessDialog().dismiss();
                        }

                    }
                });
    }

    /**
     * Adds one unit of the item's spec, sending the item id as specId, a count of 1 and addType 5.
     * onSuccess does nothing; onResponse handles the result.
     */
    public void addCart(ProductModelV3.DataBean.RecordsBean recordsBean) {

        if(getProcessDialog()!=null){
            getProcessDialog().show();
        }

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("count", 1);
        parameters.put("specId", recordsBean.getId());
        parameters.put("addType", 5);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", parameters).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(String msg) {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(getApplicationContext(), msg, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onResponse(String result, int code, String msg) {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
                // On code 200 it posts CartMessage on the EventBus, refreshes the badge through
                // addCount and refreshes per-item counts through updataCartNum. Any other code
                // shows the server message.
                if (code == 200) {
                    ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                    EventBus.getDefault().post(new CartMessage());

                    addCount();
                    updataCartNum(recordsBean);
                } else {
                    ToastShowImg.showText(getApplicationContext(), msg, ToastShowImg.TYPE_KULIAN);
                }
            }
        });
    }


    /**
     * Fetches cart counts per product spec and copies them onto the matching items of
     * recordsBeanList, then refreshes the adapter. Only a response with code 200 updates the list.
     */
    public void updataCartNum(ProductModelV3.DataBean.RecordsBean recordsBean) {
        if(getProcessDialog()!=null){
            getProcessDialog().show();
        }

        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", new HashMap<>()).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onSuccess(String result) {
                ShoppingCartNumModelV3 shoppingCartNumModel = new Gson().fromJson(result, ShoppingCartNumModelV3.class);
                if (shoppingCartNumModel.getCode() == 200) {
                    if (shoppingCartNumModel.getData().size() > 0) {
                        if (recordsBeanList != null && recordsBeanList.size() > 0) {
                            // For each list item, the first cart entry whose productSpecId equals
                            // the item id sets that item's cartNum. Items with no match keep their
                            // previous count. The work grows with list size times the number of
                            // cart entries.
                            for (int i = 0; i < recordsBeanList.size(); i++) {
                                for (int j = 0; j < shoppingCartNumModel.getData().size(); j++) {
                                    if (recordsBeanList.get(i).getId() == shoppingCartNumModel.getData().get(j).getProductSpecId()) {
                                        recordsBeanList.get(i).setCartNum(shoppingCartNumModel.getData().get(j).getCartNum());
                                        break;
                                    }
                                }
                            }
                            goodAdapter.setNewData(recordsBeanList);
                        }
                    } else {
                        // An empty data list means nothing is in the cart, so every loaded item's
                        // count is reset to 0.
                        if (recordsBeanList != null && recordsBeanList.size() > 0) {
                            for (int i = 0; i < recordsBeanList.size(); i++) {
                                recordsBeanList.get(i).setCartNum(0);
                            }
                        }
                        goodAdapter.setNewData(recordsBeanList);
                    }
                    if(getProcessDialog()!=null){
                        getProcessDialog().dismiss();
                    }

                }
            }

            @Override
            public void onFailed(String msg) {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onResponse(String result, int code, String msg) {

            }
        });

    }


    /**
     * Pull-to-refresh is turned off and only load-more pages the list. The listener increments
     * page before calling getProduct(false), which steps it back if the request fails.
     */
    public void initView() {
        initLottery();

        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getProduct(false);
            }
        });

        goodAdapter = new LikeGoodAdapter(recordsBeanList, this);
        goodAdapter.setOnItemClickListener(new LikeGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ProductModelV3.DataBean.RecordsBean recordsBean) {

                switch (view.getId()) {

                    case R.id.addCart:
                        // Adding to the cart needs a valid token; without one the login screen
                        // opens.
                        if (GlobalVariable.TOKEN_VALID) {
                            addCart(recordsBean);
                        } else {
                            Intent intent1 = new Intent(OrderPaySuccActivityV3.this, LoginActivity.class);
                            startActivity(intent1);
                        }
                        break;

                    case R.id.linear_layout_click:
                        // Tapping the item body opens goods details for the item's id.
                        Intent intent = new Intent(OrderPaySuccActivityV3.this, GoodsDetailsActivityV3.class);
                        intent.putExtra("id", recordsBean.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        // Lays the products out in a vertical staggered grid with two columns.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlvProduct.setLayoutManager(linearLayoutManager);
        rlvProduct.setAdapter(goodAdapter);

    }

    // 抽奖转盘在延时后停到中奖位置
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == STOPGAME) {
                luckyPanel.tryToStop(lotteryPostion);
            }
        }
    };

    /**
     * Loads the latest pay-completion record. Every failure path dismisses the progress dialog and
     * shows a toast, and onResponse reacts only to codes other than 200. On success each part of
     * the screen is either filled or hidden.
     */
    public void initData() {
        if(getProcessDialog()!=null){
            getProcessDialog().show();
        }


        HttpMoths.getIntance().startServerRequests("/user/order/pay/complete/get").subscribe(new BaseServer() {
            @Override
            public void onFailed(String msg) {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }

                ToastShowImg.showText(OrderPaySuccActivityV3.this, msg, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onResponse(String result, int code, String msg) {
                if (code != 200) {
                    if(getProcessDialog()!=null){
                        getProcessDialog().dismiss();
                    }
                    ToastShowImg.showText(OrderPaySuccActivityV3.this, msg, ToastShowImg.TYPE_KULIAN);
                }

            }

            @Override
            public void onError() {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(OrderPaySuccActivityV3.this, "获取数据失败", ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onSuccess(String result) {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }


                DataReturnModel<OrderPaySuccModelV3> infoModel = JSON.parseObject(result, new TypeReference<DataReturnModel<OrderPaySuccModelV3>>() {
                });
                // A null result or a code other than 200 leaves the screen exactly as it was.
                if (infoModel != null && infoModel.getCode() == 200) {
                    orderPaySuccModelV3 = infoModel.data;
                    if (orderPaySuccModelV3 != null) {
                        tvPayPrice.setText(SystemUtils.getPrice("" + orderPaySuccModelV3.getPayMoney()));
                        // payType values 1 through 7 each map to a fixed label. Any other value,
                        // including 0, falls through to the generic label.
                        if (orderPaySuccModelV3.getPayType() == 1) {
                            tvPayType.setText("支付宝支付");
                        } else if (orderPaySuccModelV3.getPayType() == 2) {
                            tvPayType.setText("微信支付");
                        } else if (orderPaySuccModelV3.getPayType() == 3) {
                            tvPayType.setText("余额支付");
                        } else if (orderPaySuccModelV3.getPayType() == 4) {
                            tvPayType.setText("现金支付");
                        } else if (orderPaySuccModelV3.getPayType() == 5) {
                            tvPayType.setText("小程序支付");
                        } else if (orderPaySuccModelV3.getPayType() == 6) {
                            tvPayType.setText("门店余额支付");
                        } else if (orderPaySuccModelV3.getPayType() == 7) {
                            tvPayType.setText("聚合支付");
                        } else {
                            tvPayType.setText("其他支付");
                        }

                        // The green-bean row appears only for a positive count. For example,
                        // payBean 5 produces text ending in 5 and shows the row; 0 or a negative
                        // value hides it.
                        if (orderPaySuccModelV3.getPayBean() > 0) {
                            tvGetGreenbean.setText("订单完成返小青豆" + orderPaySuccModelV3.getPayBean() + "个");
                            layoutGreenbean.setVisibility(View.VISIBLE);
                        } else {
                            layoutGreenbean.setVisibility(View.GONE);
                        }

                        //广告图image
                        if (!TextUtils.isEmpty(orderPaySuccModelV3.getPic())) {
                            Glide.with(OrderPaySuccActivityV3.this).load(orderPaySuccModelV3.getPic()).into(banner);
                            banner.setVisibility(View.VISIBLE);
                        } else {
                            banner.setVisibility(View.GONE);
                        }

                        //积分抽奖
                        activityLotteryModelV3 = orderPaySuccModelV3.getEffectiveActivity();
                        if (activityLotteryModelV3 != null) {
                            activityId = activityLotteryModelV3.getId();
                            if (lotterymap == null) {
                                lotterymap = new HashMap<>();
                            } else {
                                lotterymap.clear();
                            }
                            luckyPanel.tryToUpdate(lotteryPostion);
                            updateView();
                        } else {
                            layoutLottery.setVisibility(View.GONE);
                        }


                        // 红包信息获取
                        if (orderPaySuccModelV3.getOsrd() != null && orderPaySuccModelV3.getOsrd().isState() && showdialog) {
                            // 根据需求是否弹窗
                            dialogShow2RedPackage(orderPaySuccModelV3.getOsrd());
                        }

                        // The card dialog needs both a picture and a picture name. Without them, a
                        // card dialog that is already open is closed.
                        if (orderPaySuccModelV3.getUserCardDto() != null && !TextUtils.isEmpty(orderPaySuccModelV3.getUserCardDto().getPic()) && !TextUtils.isEmpty(orderPaySuccModelV3.getUserCardDto().getPicName())) {
                            dialogShow2Card(orderPaySuccModelV3.getUserCardDto());
                        } else {
                            if (materialDialog2ShareCard != null) {
                                materialDialog2ShareCard.dismiss();
                            }
                        }

                    } else {
                        // A 200 response that carries no data hides the lottery section.
                        layoutLottery.setVisibility(View.GONE);
                    }


                }
            }
        });
    }

    /**
     * Views of the lottery result dialog, inflated once in doDialog from lottery_dialog_page and
     * reused for every result.
     */
    ImageView ivlogo;
    TextView tvTitle;
    TextView tvInfo;
    TextView tvUse;
    TextView tvAgainDo;
    View rootView;

    /**
     * Fills and shows the reusable result dialog. Code 200 comes from the panel's stop callback;
     * codes 601 and 602 come from doLottery with the server message. For any other code the views
     * keep whatever they showed last time.
     */
    public void doDialog(final int code, String sucProName, String errorMessage) {

        if (rootView == null) {
            rootView = View.inflate(this, R.layout.lottery_dialog_page, null);
            ivlogo = rootView.findViewById(R.id.ivlogo);
            tvTitle = rootView.findViewById(R.id.tvTitle);
            tvInfo = rootView.findViewById(R.id.tvInfo);
            tvUse = rootView.findViewById(R.id.tvUse);
            tvAgainDo = rootView.findViewById(R.id.tvAgainDo);
        }

        if (code == 200) {//抽奖结束
            // With proType 0 the no-prize layout is shown and the only button reads close. Any
            // other type shows the win layout with the prize name, a use button and a button that
            // opens the records.
            if (proType == 0) {//未中奖
                ivlogo.setImageResource(R.mipmap.lottery_failed);
                tvTitle.setText("哎呀\n差一点点就抽中了");
                tvInfo.setVisibility(View.GONE);
                tvUse.setVisibility(View.GONE);

                tvAgainDo.setText("关闭");
                tvAgainDo.setVisibility(View.VISIBLE);
            } else {
                ivlogo.setImageResource(R.mipmap.lottery_succ);
                tvTitle.setText("恭喜您中奖了");
                tvInfo.setText("恭喜您抽中：" + sucProName);
                tvInfo.setVisibility(View.VISIBLE);
                tvUse.setVisibility(View.VISIBLE);

                tvAgainDo.setText("去查看");
                tvAgainDo.setVisibility(View.VISIBLE);
            }
        } else if (code == 601 || code == 602) {

            // For 601 and 602 the server message becomes the title and only the close button
            // remains.
            ivlogo.setImageResource(R.mipmap.lottery_integral);
            tvTitle.setText(errorMessage);
            tvInfo.setVisibility(View.GONE);
            tvUse.setVisibility(View.GONE);

            tvAgainDo.setText("关闭");
            tvAgainDo.setVisibility(View.VISIBLE);
        }

        //立刻使用
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(sdialog);
                initLotteryData();
            }
        });
        //再抽一次
        tvAgainDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLotteryData();

                TextView tvbtn = (TextView) v;
                if (tvbtn.getText().toString().equals("关闭")) {
                    if (code == 602) {
                        finish();
                    }
                    DialogUIUtils.dismiss(sdialog);
                } else if (tvbtn.getText().toString().equals("去查看")) {
                    DialogUIUtils.dismiss(sdialog);
                    Intent intent = new Intent(OrderPaySuccActivityV3.this, WinningRecordActivityV3.class);
                    intent.putExtra("activityId", activityId);
                    startActivity(intent);
                }
            }
        });

        // The dialog is built on the first call. Later calls only show it again when it is hidden.
        if (sdialog == null) {
            sdialog = DialogUIUtils.showCustomAlert(this, rootView, Gravity.CENTER, true, true).show();
        }
        if (sdialog != null && !sdialog.isShowing()) {
            sdialog.show();
        }
    }

    /**
     * Writes each prize into the panel items named item1, item2 and so on, in list order, and
     * records its 0-based slot in lotterymap. For example, prizes [A, B, C] give {A.id:0, B.id:1,
     * C.id:2} and fill item1 to item3. The work is posted through runOnUiThread because callers
     * run inside network callbacks.
     */
    public void updateView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int index = 1;
                for (ActivityLotteryModelV3.Lottery lottery : activityLotteryModelV3.getPrizes()) {
                    lotterymap.put(lottery.getId(), index - 1);
                    //设置上方图片.
                    ImageView imageView = luckyPanel.getItemView(OrderPaySuccActivityV3.this, "item" + (index)).getItemBackImg();
                    //设置上方文字.
                    TextView textView = luckyPanel.getItemView(OrderPaySuccActivityV3.this, "item" + (index)).getItemBackName();
                    if (firstFlag)
                        Glide.with(OrderPaySuccActivityV3.this).load(lottery.getPicUrl()).into(imageView);
                    textView.setText("" + lottery.getName());
                    index++;
                }
                firstFlag = false;

                //抽奖
                if (activityLotteryModelV3.getTimes() > 0) {
                    tvIntegralNumTip.setText("免费抽奖次数:");
                    tvSpareNum.setText(activityLotteryModelV3.getTimes() + "次");
                } else {
                    tvIntegralNumTip.setText("小青豆抽奖:");
                    tvSpareNum.setText(activityLotteryModelV3.getIntegral() + "青豆/次");
                }
                tvSpareIntegral.setText("" + activityLotteryModelV3.getRemainingIntegral());

                layoutLottery.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * Asks the server for a draw in activityId and returns at once while a spin is running. The
     * progress dialog is dismissed in every callback before the result is handled.
     */
    public void doLottery() {
        if (luckyPanel.isGameRunning()) {
            return;
        }

        if(getProcessDialog()!=null){
            getProcessDialog().show();
        }
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("activityId", activityId);
        HttpMoths.getIntance().startServerRequest("/user/integral/activity/winning/lottery", parameters).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
                Toast.makeText(OrderPaySuccActivityV3.this, "抽奖失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(String msg) {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
                Toast.makeText(OrderPaySuccActivityV3.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String result, int code, String msg) {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onSuccess(String result) {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }

                DataReturnModel<ActivityWinningModelV3> infoModel = JSON.parseObject(result, new TypeReference<DataReturnModel<ActivityWinningModelV3>>() {
                });
                if (infoModel.code == 200) {
                    ActivityWinningModelV3 activityWinningModelV3 = infoModel.data;
                    if (activityWinningModelV3 != null) {
                        // A prize id missing from the map keeps the previous slot. For example, a
                        // prizeId that maps to 4 makes the panel stop on slot 4.
                        if (lotterymap != null && lotterymap.get(activityWinningModelV3.getPrizeId()) != null)
                            lotteryPostion = lotterymap.get(activityWinningModelV3.getPrizeId());
                        // Type 3 puts the price in front of the name: a price of 9.9 and a name X
                        // give "【9.9元购】X".
                        if (activityWinningModelV3.getType() == 3) {
                            sucProName = "【" + activityWinningModelV3.getProductPrice() + "元购】" + activityWinningModelV3.getName();
                        } else {
                            sucProName = activityWinningModelV3.getName();
                        }
                        proType = activityWinningModelV3.getType();
                        // The spin starts now, and STOPGAME stops it 2000 ms later. The panel's
                        // stop callback then opens the result dialog using proType and sucProName
                        // as set above.
                        luckyPanel.startGame();
                        mhandler.sendEmptyMessageDelayed(STOPGAME, 2000);
                    } else {
                        Toast.makeText(OrderPaySuccActivityV3.this, "抽奖失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                } else if (infoModel.code == 601 || infoModel.code == 602) {
                    doDialog(infoModel.code, "", infoModel.msg);//积分不足
                } else {
                    ToastShowImg.showText(OrderPaySuccActivityV3.this, "" + infoModel.msg);
                }

                // Second check of the same result. On 200 with data, updateView redraws the labels
                // and counts while the spin runs; other outcomes show one more toast.
                if (infoModel.code == 200) {
                    ActivityWinningModelV3 activityWinningModelV3 = infoModel.data;
                    if (activityWinningModelV3 != null) {
                        updateView();
                    } else {
                        Toast.makeText(OrderPaySuccActivityV3.this, "抽奖失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OrderPaySuccActivityV3.this, infoModel.msg, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * True until the red-packet dialog has been shown once; initData checks it.
     */
    private boolean showdialog = true;

    /**
     * Reloads only the activity (prizes, free times, remaining beans) for activityId after a draw.
     * It empties lotterymap and resets the panel to lotteryPostion before fetching. Code 200 with
     * data redraws through updateView, and any other code hides the lottery section.
     */
    public void initLotteryData() {
        if (lotterymap == null) {
            lotterymap = new HashMap<>();
        } else {
            lotterymap.clear();
        }
        luckyPanel.tryToUpdate(lotteryPostion);
        if(getProcessDialog()!=null){
            getProcessDialog().show();
        }

        // The activity id is sent by concatenating it into the query string.
        HttpMoths.getIntance().startServerRequests("/user/integral/activity?activityId=" + activityId).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String msg) {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String result, int code, String msg) {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onSuccess(String result) {
                if(getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }

                DataReturnModel<ActivityLotteryModelV3> infoModel = JSON.parseObject(result, new TypeReference<DataReturnModel<ActivityLotteryModelV3>>() {
                });
                if (infoModel.code == 200) {
                    activityLotteryModelV3 = infoModel.data;
                    if (activityLotteryModelV3 != null) {
                        updateView();
                    }
                } else {
                    layoutLottery.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Builds the red-packet dialog on the first call. It cannot be cancelled by touching outside,
     * its window is transparent, and its cancel button dismisses it.
     */
    public void dialogShow2RedPackage(OrderDetailsModelV3.OsrdBean osrdBean) {
        if (materialDialog2RedPackage == null) {
            materialDialog2RedPackage = new MaterialDialog.Builder(this)
                    .canceledOnTouchOutside(false)
                    .customView(R.layout.dialog_order_red_package, false).build();
            materialDialog2RedPackage.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView cancel = (TextView) materialDialog2RedPackage.getView().findViewById(R.id.tvCancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog2RedPackage.dismiss();
                }
            });
        }

        // Each time it is shown, the confirm button is bound again to the osrdBean passed in, so
        // sharing uses the current packet. showdialog is cleared so initData will not show it
        // again.
        if (materialDialog2RedPackage != null && !materialDialog2RedPackage.isShowing()) {

            TextView confirm = (TextView) materialDialog2RedPackage.getView().findViewById(R.id.tvConfirm);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toShareRedPackage(osrdBean);
                }
            });

            showdialog = false;

            materialDialog2RedPackage.show();
        }
    }

    /**
     * Loads the share logo as a bitmap while a loading dialog is up, then sends a mini-program
     * message through SystemUtils.api to a chat session. A failed load or a null bitmap shows a
     * toast instead.
     */
    public void toShareRedPackage(OrderDetailsModelV3.OsrdBean osrdBean) {

        final Dialog show = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        Glide.with(this).asBitmap().load(osrdBean.getShareLogo()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                DialogUIUtils.dismiss(show);
                if (bitmap != null) {
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                    miniProgramObj.userName = "gh_xxxxxxxxxxxx";     // 小程序原始id
                    // The page path carries the packet's shareId, so the receiver opens that
                    // specific packet.
                    miniProgramObj.path = "redpackage/info?shareId=" + osrdBean.getShareId();            //小程序页面路径；
                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = osrdBean.getTitle();                    // 小程序消息title
                    // The thumbnail is scaled to 200x200 before being turned into bytes for
                    // thumbData.
                    msg.thumbData = SystemUtils.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 200, 200, true), true);  // 小程序消息thumbData

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    SystemUtils.api.sendReq(req);
                } else {
                    ToastShowImg.showText(OrderPaySuccActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                DialogUIUtils.dismiss(show);
                ToastShowImg.showText(OrderPaySuccActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
            }
        });


    }


    /**
     * Builds the card dialog on the first call and keeps its views. Tapping the card item opens
     * CollectionCardActivityV3 and dismisses the dialog.
     */
    public void dialogShow2Card(OrderDetailsModelV3.UserCardDto cardDto) {
        if (materialDialog2ShareCard == null) {
            materialDialog2ShareCard = new MaterialDialog.Builder(this)
                    .customView(R.layout.collection_card_order_dialog_layout, false).build();
            materialDialog2ShareCard.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


            tvCardName2Share = materialDialog2ShareCard.getView().findViewById(R.id.tv_card_name);

            materialDialog2ShareCard.getView().findViewById(R.id.item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(OrderPaySuccActivityV3.this, CollectionCardActivityV3.class));
                    materialDialog2ShareCard.dismiss();
                }
            });

            btnDismiss2Share = materialDialog2ShareCard.getView().findViewById(R.id.btn_dismiss);
            ivCard2Share = materialDialog2ShareCard.getView().findViewById(R.id.iv_card);

        }

        // Each time it is shown, the card name, the card picture and the dismiss button are filled
        // again from cardDto.
        if (materialDialog2ShareCard != null && !materialDialog2ShareCard.isShowing()) {

            // A blank picture name falls back to an empty string, so only the suffix "卡" remains.
            tvCardName2Share.setText(new StringBuilder().append(!TextUtils.isEmpty(cardDto.getPicName()) ? cardDto.getPicName() : "").append("卡").toString());

            Glide.with(this).load(cardDto.getPic()).into(ivCard2Share);


            btnDismiss2Share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog2ShareCard.dismiss();
                }
            });

            materialDialog2ShareCard.show();
        }
    }


    /**
     * Loads one page of products using the saved coordinates. With refresh=true, page is reset to
     * 1 and the list is cleared on success; otherwise results are appended. Each failure path
     * steps page back by one, never below 1.
     */
    public void getProduct(final boolean refresh) {
        if(getProcessDialog()!=null){
            getProcessDialog().show();
        }

        if (refresh) {
            page = 1;
        }

        latitude = SpUtil.getString(this, "latitude");
        longitude = SpUtil.getString(this, "longitude");
        HttpMoths.getIntance().startServerRequests("/user/activity/like/product/list?la=" + latitude + "&lo=" + longitude + "&page=" + page + "&limit=" + limit).
                subscribe(new BaseServer() {
                    @Override
                    public void onError() {
                        smartRefreshLayout.finishLoadMore();
                        if(getProcessDialog()!=null){
                            getProcessDialog().dismiss();
                        }

                        if (page > 1)
                            page--;
                    }

                    @Override
                    public void onFailed(String msg) {
                        smartRefreshLayout.finishLoadMore();
                        if(getProcessDialog()!=null){
                            getProcessDialog().dismiss();
                        }

                        if (page > 1)
                            page--;
                    }

                    // The load-more footer is stopped here as well, so it stops on any response,
                    // not only on success.
                    @Override
                    public void onResponse(String result, int code, String msg) {
                        smartRefreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onSuccess(String result) {
                        if(getProcessDialog()!=null){
                            getProcessDialog().dismiss();
                        }


                        // The list is cleared only after a successful parse on refresh, so a
                        // failed first load leaves the previous items in place.
                        ProductModelV3 productModelV3 = new Gson().fromJson(result, ProductModelV3.class);
                        if (refresh) {
                            recordsBeanList.clear();
                        }

                        smartRefreshLayout.finishLoadMore();
                        if (productModelV3.getCode() == 200) {
                            if (productModelV3.getData() != null) {
                                // The server's current page becomes the page number. For example,
                                // current 3 with pages 3 shows the bottom marker and turns
                                // load-more off; current 2 with pages 3 keeps load-more on.
                                page = productModelV3.getData().getCurrent();
                                List<ProductModelV3.DataBean.RecordsBean> list = productModelV3.getData().getRecords();
                                if (list != null && list.size() > 0)
                                    recordsBeanList.addAll(list);

                                if (page >= productModelV3.getData().getPages()) {
                                    ivBottom.setVisibility(View.VISIBLE);
                                    smartRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    ivBottom.setVisibility(View.GONE);
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                            } else {
                                // Missing data or a code other than 200 steps page back so the
                                // next load-more asks for the same page again.
                                if (page > 1)
                                    page--;
                            }


                        } else {
                            if (page > 1)
                                page--;
                        }
                        LogUtils.i("json", recordsBeanList.size() + "---" + page);
                        // The adapter is refreshed on every success path, even when no items were
                        // added.
                        goodAdapter.setNewData(recordsBeanList);

                    }
                });
    }

}
