/*
 * Shows one order's details and drives its follow-up actions: order JSON fetched by id fills an
 * OrderInfoModel, and initView turns it into text, a row of action buttons and, for orders being
 * delivered, AMap markers for the shop, the customer and the rider. In each refresh,
 * changeBooleanValue sets the isNeedShowMap, isNeedShowRider and isNeedPolling flags, and
 * setMapShow, initRider and checkPolling then read them. While polling is on, an OrderThread is
 * given the handler field, whose messages are parsed into a fresh model and passed back into
 * initView. Buttons cancel, refund, rate, call the shop or resume payment through WeChat, Alipay
 * or account balance.
 */
package com.talbedor.app.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.talbedor.app.CheckPermissionsActivity;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.eveluate.EvelEditActivity;
import com.talbedor.app.event.ShowHomeEvent;
import com.talbedor.app.intentpage.PromotionActivity;
import com.talbedor.app.model.MarkOrderModel;
import com.talbedor.app.newrecharge.PayEvent;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtil;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements View.OnClickListener only for the action buttons built in initView.
 * AMap.InfoWindowAdapter makes the rider marker's info window use the custom_info_window layout
 * through getInfoWindow and render.
 */
public class OrderInfoActivity extends CheckPermissionsActivity implements View.OnClickListener,AMap.InfoWindowAdapter  {

    @BindView(R.id.infoTitle)
    TextView infoTitle;
    @BindView(R.id.infoBack)
    ImageView mBackButton;
    @BindView(R.id.layPs)
    LinearLayout layPs;
    @BindView(R.id.txtPs)
    TextView txtPs;
    @BindView(R.id.layTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.tvTipTomorrow)
    TextView tvTipTomorrow;
    @BindView(R.id.laybackbg)
    LinearLayout laybackbg;
    @BindView(R.id.laymask)
    LinearLayout laymask;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.state_desc)
    TextView stateDesc;
    @BindView(R.id.tvaftertime)
    TextView tvaftertime;
    @BindView(R.id.px_orderinfo_info_exceptTime_textview)
    TextView mExceptTimeTextView;
    @BindView(R.id.px_orderinfo_buttons_layout)
    LinearLayout mButtonsLayout;
    @BindView(R.id.px_orderinfo_info_addressname_textview)
    TextView mAddressNameTextView;
    @BindView(R.id.px_orderinfo_info_addressaddress_textview)
    TextView mAddressAddressTextView;
    /**
     * Gets the whole model once, on the first successful load, through setOrderInfoModel.
     */
    @BindView(R.id.orderinfo_shop_view)
    PXShopView mShopView;
    @BindView(R.id.myscroll)
    ScrollView myscroll;
    /**
     * Its onCreate, onResume, onPause, onSaveInstanceState and onDestroy calls are forwarded from
     * the activity's own lifecycle methods, and mMap is taken from it only after onCreate has run.
     */
    @BindView(R.id.px_orderinfo_mapview)
    MapView mMapview;
    //骑手信息
    @BindView(R.id.px_orderinfo_rider_layout)
    LinearLayout mRiderLayout;
    @BindView(R.id.px_orderinfo_ridername_textview)
    TextView mRiderNameTextView;
    @BindView(R.id.gifview) GifImageView gifview;
    /**
     * Made visible by changeBooleanValue when the order state is 2 to 10 and a share id exists,
     * and hidden for states outside that range; tapping it reopens the share dialog from
     * markOrderModel.
     */
    @BindView(R.id.tvRedPack)
    ImageView tvRedPack;

    @BindView(R.id.px_orderinfo_info_orderno_textview)
    TextView mOrderNoTextView;

    @BindView(R.id.px_orderinfo_info_ordertime_textview)
    TextView mOrderTimeTextView;

    @BindView(R.id.px_orderinfo_info_orderpaytype_textview)
    TextView mOrderPayTypeTextView;
    @BindView(R.id.infoMidLine)
    ImageView infoMidLine;
    @BindView(R.id.px_orderinfo_ridercall_imageview)
    TextView mRiderCallView;
    /**
     * Its top margin is set once, on the first render, and tapping it runs loadData again.
     */
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.layExcept)
    LinearLayout layExcept;
    @BindView(R.id.tvMinInfo)
    TextView tvMinInfo;


    /**
     * Cleared at the start of every changeBooleanValue call, so all markers are redrawn from the
     * current model on each refresh.
     */
    private AMap mMap;
    //骑手
    private Marker rider;
    //用户
    private Marker user;
    //商家
    private Marker shop;
    /**
     * Comes from the markModel intent extra and may be null. changeBooleanValue creates one when
     * the order carries a share id and copies the share fields into it. Its orderFinishPay flag
     * decides whether the red-packet dialog opens by itself on the first load.
     */
    private MarkOrderModel markOrderModel;

    /**
     * Replaced by a new list on every changeBooleanValue call. The labels are also the keys that
     * onClick compares the tapped button's text against, so both places must use exactly the same
     * strings.
     */
    ArrayList<String> buttons;

    /**
     * Subtracted from GApp.screenHeight before DensityUtils.dp2px to get ivRefresh's top margin.
     * For example, a height of 700 gives dp2px(500).
     */
    private int STATIC_HEIGHT = 200;

    /**
     * Null until the first successful response. It is then replaced as a whole by loadData, by the
     * resume-payment request and by the polling handler, and every view method reads whichever
     * model was stored last.
     */
    private OrderInfoModel model;

    /**
     * Request codes for the refund and rating screens. onActivityResult closes this screen when
     * either of them returns with a data intent.
     */
    private final int REFUND_CODE = 2;
    private final int COMM_CODE = 3;

    /**
     * All three flags are written only by changeBooleanValue and then read in initView. Order
     * state 1 and the refund states 1, 2 and 4 leave them at whatever the previous render set.
     */
    private boolean isNeedShowMap = false;//判断是否需要显示地图
    private boolean isNeedShowRider = false;//判断是否需要显示骑手信息
    private boolean isNeedPolling = false;//判断是否需要轮询
    /**
     * True while checkPolling regards its OrderThread as running, so a refresh does not create a
     * second thread.
     */
    private boolean isPolling = false;
    /**
     * Shared by setMapShow, which pushes layTop down by dp2px(screenHeight - 250) when the map
     * shows, and changeToolbarAlpha, which uses the same distance as the scroll span over which
     * the title bar fades in.
     */
    private int TopHight = 250;//上半部分高度

    /**
     * Tag values passed as who to getOption and getMarkerBitmap. getMarkerBitmap compares who with
     * isShop and isUser to choose the badge image.
     */
    private int isUser = 1;//判断user是否包含用户标志
    private int isDriver = 2;//判断Driver是否包含骑手标志
    private int  isShop= 3;//判断shop是否包含商戶標誌
    /**
     * A non-empty group id makes the refund confirmation call doGroupRefund instead of opening the
     * refund screen. orderId is the key sent with every request on this screen.
     */
    private String orderGroupId = "",orderId;//批量訂單id
    private String paytype="1";
    /**
     * Kept so that checkPolling and onDestroy can interrupt the polling thread.
     */
    private OrderThread ort;
    /** 是否為取消訂單，默認不是； */
    private boolean candelOrder=false;
    /**
     * Controls the one-time fill of static order details in initView and the automatic red-packet
     * dialog in changeBooleanValue. Both set it false, so later polling or manual refreshes skip
     * them.
     */
    private boolean isFirst=true;//是否為首次加載
    /**
     * The unpaid-order countdown created by doCounTTimes. onDestroy cancels it.
     */
    CountDownTimer mTimer;
    /**
     * Base address to which showChoosePicDialog appends the user's name, phone, order number and
     * avatar as query parameters.
     */
    private String kfStr = "https://s.zhimakf.com/s/YOUR_KF_ID?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.order_info3);
        // Registered before anything else so that PayEvent posts reach onEventMainThread.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        /** 開啟线程 */
        OrderThread.ThreadFlag = true;
        // orderId keys every request made here. candelOrder defaults to false when the extra is
        // absent, and markModel may be missing, which leaves markOrderModel null.
        orderId = getIntent().getStringExtra("orderId");
        orderGroupId = getIntent().getStringExtra("orderGroupId");
        candelOrder=getIntent().getBooleanExtra("candelOrder",false);
        markOrderModel = (MarkOrderModel) getIntent().getSerializableExtra("markModel");
        // Must run before doLoading or any other view access, because the BindView fields stay
        // null until they are bound.
        ButterKnife.bind(this);
        doLoading();
        // The map view receives the saved state before getMap is read, so mMap already exists when
        // initMap configures it.
        mMapview.onCreate(savedInstanceState);

        if (mMap == null) {
            mMap = mMapview.getMap();
        }

        // initMap runs before loadData because changeBooleanValue later clears mMap and draws
        // markers on it.
        initMap();

        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, mLayTitle);
        StatusBarUtil.setPaddingSmart(this, stateTv);
        StatusBarUtil.setPaddingSmart(this, myscroll);

        // The title and state label start fully transparent. changeToolbarAlpha fades them in as
        // the page scrolls, and setMapShow makes them opaque at once when no map is shown.
        infoTitle.setAlpha(0);
        stateTv.setAlpha(0);

        // The request is asynchronous; the loading mask from doLoading stays up until initView
        // hides it.
        loadData();

        // mutate gives this view its own drawable state, so changing the alpha does not change
        // other views that share the same background resource.
        laybackbg.getBackground().mutate().setAlpha(0);
        myscroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                changeToolbarAlpha();
            }
        });

    }

    private void doLoading() {
        // Shows the full-screen mask with an animated gif. If the gif resource cannot be read, the
        // image view is given null and the mask shows without animation.
        laymask.setVisibility(View.VISIBLE);

        GifDrawable gifFromResource = null;
        try {
            gifFromResource = new GifDrawable( getResources(), R.mipmap.gif_header_ql );
        } catch (IOException e) {
            e.printStackTrace();
        }
        gifview.setImageDrawable(gifFromResource);
    }

    /**
     * 加載數據
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        // Posts the order id to new/order. With a success state, initView renders the screen; any
        // other state shows a toast and closes it. An exception while parsing or rendering is only
        // printed, so whatever was on screen stays, including the mask on the first load.
        NetUtil.post(OrderInfoActivity.this, DataInfo.URL + "new/order", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    model = JSONObject.parseObject(result, OrderInfoModel.class);
                    if ("success".equals(model.getState())) {
                        initView();

                    } else {
                        Toast.makeText(OrderInfoActivity.this, "获取数据失败！", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error_msg) {
                super.error(error_msg);

                finish();
                Toast.makeText(OrderInfoActivity.this, "服务器连接失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void nologin(String msg) {
                super.nologin(msg);
                ToastShowImg.showText(OrderInfoActivity.this, "请重新登录！", ToastShowImg.TYPE_KULIAN);
                // On a login failure the screen stays open, shows a toast and posts
                // ShowHomeEvent(true).
                EventBus.getDefault().post(new ShowHomeEvent(true));
            }
        });
    }

    /**
     * View处理
     */
    public void initView() {
        // Shop, address, order number, creation time, pay type and remark are filled only on the
        // first successful render. Polling and manual refreshes redo only the state-dependent
        // parts further down.
        if (isFirst){
            try {
            /*商户信息展示*/
                mShopView.setOrderInfoModel(model);

            /*地址信息展示*/
                mExceptTimeTextView.setText(model.getExpectTime());
                // Name and phone are joined with two spaces; for example, name A and tel 123 give
                // "A  123". Either part is left out when it is empty.
                if (model.getAddressInf() != null) {
                    String userInfo = "";
                    if (!TextUtils.isEmpty(model.getAddressInf().getRealname())) {
                        userInfo += model.getAddressInf().getRealname() + "  ";
                    }
                    if (!TextUtils.isEmpty(model.getAddressInf().getTel())) {
                        userInfo += model.getAddressInf().getTel();
                    }

                    mAddressNameTextView.setText(userInfo);
                    mAddressAddressTextView.setText(model.getAddressInf().getAddress());
                }

            /*订单信息展示*/
                mOrderNoTextView.setText(model.getNo());
                mOrderTimeTextView.setText(model.getCreatTime());
                // Maps payType 0, 1, 2 and 3 to the Alipay, WeChat, balance and mini-program
                // labels. Any other code shows the placeholder text.
                String payType = (model.getPayType() == 0) ? "支付宝 支付" :
                        (model.getPayType() == 1) ? "微信 支付" :
                                (model.getPayType() == 2) ? "余额 支付" :
                                        (model.getPayType() == 3) ? "小程序支付" : "暂无";
                mOrderPayTypeTextView.setText(payType);
                if (TextUtils.isEmpty(model.getPs())){
                    layPs.setVisibility(View.GONE);
                }else {
                    layPs.setVisibility(View.VISIBLE);
                    txtPs.setText(""+model.getPs());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Places ivRefresh STATIC_HEIGHT short of GApp.screenHeight. This is outside the try
            // block, so a failure above does not skip it.
            FrameLayout.LayoutParams viewparams = (FrameLayout.LayoutParams) ivRefresh.getLayoutParams();
            viewparams.setMargins(DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, GApp.screenHeight - STATIC_HEIGHT), 0, 0);
            ivRefresh.setLayoutParams(viewparams);
            }

            // A receveType of 2 marks a self-pickup order: the label changes and the expected-time
            // row is hidden. This check runs on every refresh.
            if (model.getReceveType() == 2){
                tvMinInfo.setText("自提订单");
                layExcept.setVisibility(View.GONE);
            }
        // changeBooleanValue also resets the markers and sets the display flags, so it must run
        // before setMapShow, initRider and checkPolling below. It adds the contact-merchant label
        // last.
        List<String> buttonsStr = changeBooleanValue();
        // Old buttons are removed first so repeated refreshes do not stack duplicates.
        mButtonsLayout.removeAllViews();
        if (buttonsStr.size() > 0) {
            for (String str : buttonsStr) {
                mButtonsLayout.setVisibility(View.VISIBLE);
                // Each label becomes a 40 dp high, content-width button. Its click goes to
                // onClick, which acts on the button text.
                Button b1 = new Button(this);
                b1.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        DensityUtil.dp2px(this,40)));
                b1.setText(str);
                b1.setTextSize(14);
                b1.setTextColor(ContextCompat.getColor(this,R.color.black));
                b1.setPadding(5, 5, 5, 5);
                b1.setBackground(ContextCompat.getDrawable(this,R.drawable.attrradio1));
                mButtonsLayout.addView(b1);
                b1.setOnClickListener(this);
            }
        } else {
            mButtonsLayout.setVisibility(View.GONE);
        }

        //初始化地图
        setMapShow();
        //骑手信息
        initRider();
        //隐藏mask
        laymask.setVisibility(View.GONE);
        //检查是否需要开启轮询
        checkPolling();
        // Cleared last so that changeBooleanValue, called above, still sees the first-load value.
        isFirst=false;
    }

    /**
     * 检查是否需要开启轮询
     */
    private void checkPolling() {
        // Starts at most one OrderThread, built with this activity, the handler and orderId, while
        // isNeedPolling holds. It interrupts that thread once a refresh turns polling off. ort is
        // not cleared here, so onDestroy can still reach it.
        if (isNeedPolling) {
            if (!isPolling) {
                ort = new OrderThread(this, handler, orderId);
                isPolling = true;
            }
        } else {
            if (isPolling) {
                if (ort != null) {
                    ort.interrupt();
                }
                isPolling = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the buttons created in initView use this listener, so the cast holds. Because the
        // checks below are separate ifs, each tap runs every comparison, but the labels are
        // distinct.
        Button mGetButton = (Button) v;
        String clickStr = mGetButton.getText().toString();
        // Cancel asks for confirmation first. The request is sent from onNegative, and onPositive
        // does nothing. The result only produces a toast; the screen stays open and is not
        // reloaded here.
        if (clickStr.equals("取消订单")) {
            DialogUIUtils.showAlert(this, "提 示", "确定取消吗？", "", "", "取消", "确定", false, true, true, new DialogUIListener() {
                @Override
                public void onPositive() {

                }
                @Override
                public void onNegative() {
                    Map<String, String> map = new HashMap<>();
                    map.put("orderId", orderId);
                    NetUtil.post(OrderInfoActivity.this, DataInfo.URL+"order/new/cancle", map, new NetUtil.CallBack() {
                        @Override
                        public void success(String result) {
                            super.success(result);
                            try {
                                // Parsed with org.json, whose getString throws JSONException when
                                // the key is missing. That exception is caught and printed without
                                // a toast.
                                org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                                String state = jsonObject.getString("state");
                                if ("success".equals(state)) {
                                    showToast("取消订单成功");
                                } else if ("failed".equals(state)) {
                                    showToast(jsonObject.getString("msg"));
                                } else {
                                    showToast("取消订单失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }).show();
        }
        // Rating opens EvelEditActivity with the order id and number. Its result, when it carries
        // data, closes this screen through onActivityResult.
        if (clickStr.equals("评价")) {
            /**
             * 跳轉到評論頁面
             */
            Intent intent = new Intent();
            intent.setClass(this, EvelEditActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("orderNo", model.getNo());
            startActivityForResult(intent, COMM_CODE);
        }if (clickStr.equals("申请退款")){
            // A false canRefundFlag means the order already has items with a pending refund, so a
            // long toast is shown and no dialog opens.
            if (model.isCanRefundFlag()) {
                DialogUIUtils.showAlert(this, "提 示", "确定申请退款吗？", "", "", "取消", "确定", false, true, true, new DialogUIListener() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {
                        // A group order is refunded in one request. A single order goes to
                        // OrderNewRefundActivity, whose result closes this screen.
                        if (!TextUtils.isEmpty(orderGroupId)) {
                            doGroupRefund();
                        } else {
                            /**
                             * 跳轉到退款頁面
                             */
                            Intent intent = new Intent();
                            intent.setClass(OrderInfoActivity.this, OrderNewRefundActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivityForResult(intent, REFUND_CODE);
                        }
                    }
                }).show();
            } else {
                ToastShowImg.showTextLong(this, "存在申请退款中的商品哦，请耐心等待通过后再次提交申请~");
            }
        }if (clickStr.equals("联系商家")){
            // Dials the shop phone through DataInfo.doPone, or shows a toast when the number is
            // empty.
            if (!TextUtils.isEmpty(model.getShopInf().getShopTel())) {
                DataInfo.doPone(OrderInfoActivity.this, model.getShopInf().getShopTel());
            } else {
                Toast.makeText(OrderInfoActivity.this, "暂无电话！", Toast.LENGTH_SHORT).show();
            }
        }if(clickStr.equals("继续支付")){
            // Two local checks run before any request: the new-user item limit and a
            // server-supplied purchase-limit message each stop payment with a toast.
            if (!model.isNewUserZoneCanPayState()){
                ToastShowImg.showText(OrderInfoActivity.this,"新人商品只能购买一件哦！",ToastShowImg.TYPE_FALSE);
                return;
            }
            if (!TextUtils.isEmpty(model.getLimitBuyProductMsg())){
                ToastShowImg.showText(OrderInfoActivity.this,model.getLimitBuyProductMsg(),ToastShowImg.TYPE_FALSE);
                return;
            }
            final Dialog dialog = DialogUIUtils.showLoading(OrderInfoActivity.this, "加载中……", true, true, false, false).show();
            Map<String, String> map = new HashMap<>();
            map.put("id", orderId);
            // The order is fetched again so the payment decision uses the current state and
            // amount. This replaces model but does not re-render the screen.
            NetUtil.post(OrderInfoActivity.this, DataInfo.URL + "new/order", map, new NetUtil.CallBack() {
                @Override
                public void success(String result) {
                    super.success(result);

                    model = JSONObject.parseObject(result, OrderInfoModel.class);
                    if ("success".equals(model.getState())) {
                        // Any state other than 0 (unpaid) means the payment window has closed. The
                        // buttons are removed so resume cannot be tapped again.
                        if (model.getOrderstate() != 0) {//待付款才有继续支付按钮，
                            ToastShowImg.showText(getApplicationContext(),"订单超时！请重新下单");
                            mButtonsLayout.removeAllViews();
                        }else {
                            //应付金额为0时直接走余额支付
                            if (Double.valueOf(model.getFeeInf().getPayMoney()) == 0) {
                                // An amount that parses to zero, for example "0.00", skips the
                                // method picker and is settled through doBalance with paytype 3.
                                paytype = "3";
                                doBalance(orderId);
                            } else {
                                payWays(orderId, model.getFeeInf().getPayMoney());
                            }

                        }
                    } else {
                        Toast.makeText(OrderInfoActivity.this, "加载出错！", Toast.LENGTH_SHORT).show();
                    }
                    // The loading dialog is dismissed after both the success-state and
                    // failure-state branches; error dismisses it too.
                    dialog.dismiss();
                }

                @Override
                public void error(String error_msg) {
                    super.error(error_msg);
                    dialog.dismiss();
                }
            });
        }
    }

    public void payWays(final String orderId, String money) {

        try {
            // Inflates the bottom sheet that shows the amount due and the cached DataInfo.money
            // balance.
            View view1 = LayoutInflater.from(this).inflate(R.layout.layout_payways, null);
            LinearLayout laywechatpay = (LinearLayout) view1.findViewById(R.id.laywechatpay);
            LinearLayout layzhifubaopay = (LinearLayout) view1.findViewById(R.id.layzhifubaopay);
            LinearLayout laybalance = (LinearLayout) view1.findViewById(R.id.laybalance);
            final RadioButton radiowechat = (RadioButton) view1.findViewById(R.id.radiowechat);
            final RadioButton radiozhifubao = (RadioButton) view1.findViewById(R.id.radiozhifubao);
            final RadioButton radiobalance = (RadioButton) view1.findViewById(R.id.radiobalance);
            TextView tvSubmit = (TextView) view1.findViewById(R.id.tvSubmit);
            ImageView ivClose = (ImageView) view1.findViewById(R.id.ivClose);
            TextView tvPrice = (TextView) view1.findViewById(R.id.tvPrice);
            TextView tvMoney = (TextView) view1.findViewById(R.id.tvmoney);

            tvPrice.setText("" + money);
            tvMoney.setText("余额：" + DataInfo.money + "元");

            final Dialog dialogPayways = DialogUIUtils.showCustomBottomAlert(this, view1).show();
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUIUtils.dismiss(dialogPayways);

                }
            });

            // Each row click checks its own radio and clears the other two, so at most one method
            // is selected when submit is tapped.
            laywechatpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radiowechat.setChecked(true);
                    radiozhifubao.setChecked(false);
                    radiobalance.setChecked(false);

                }
            });

            layzhifubaopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radiowechat.setChecked(false);
                    radiozhifubao.setChecked(true);
                    radiobalance.setChecked(false);

                }
            });

            laybalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radiowechat.setChecked(false);
                    radiozhifubao.setChecked(false);
                    radiobalance.setChecked(true);
                }
            });


            // Submit maps WeChat to paytype 1, Alipay to 2 and balance to 3, starts that payment
            // and closes the sheet. With nothing checked, the sheet stays open and a toast asks
            // for a choice.
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (radiowechat.isChecked()) {
                        paytype = "1";
                        doWx(orderId);
                        DialogUIUtils.dismiss(dialogPayways);
                    } else if (radiozhifubao.isChecked()) {
                        paytype = "2";
                        doAlipay(orderId);
                        DialogUIUtils.dismiss(dialogPayways);
                    } else if (radiobalance.isChecked()) {
                        paytype = "3";
                        doBalance(orderId);
                        DialogUIUtils.dismiss(dialogPayways);
                    } else {
                        Toast.makeText(OrderInfoActivity.this, "请选择支付方式！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 合併退款
     */
    public void doGroupRefund() {
        // Sends both orderId and orderGroupId. On success it posts RefundEvent(true) and closes
        // the screen. The loading dialog is dismissed on the failure-state path and on a network
        // error as well.
        final Dialog dialog = DialogUIUtils.showLoading(OrderInfoActivity.this, "加载中……", true, true, false, false).show();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderGroupId", orderGroupId);
        NetUtil.post(OrderInfoActivity.this, DataInfo.URL + "order/new/orderGroupRefund", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    String state = jsonObject.getString("state");
                    if ("success".equals(state)) {
                        Toast.makeText(OrderInfoActivity.this, "退款成功，稍后查看账户信息...", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new RefundEvent(true));
                        finish();
                    } else {
                        Toast.makeText(OrderInfoActivity.this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error_msg) {
                super.error(error_msg);

                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()，重新绘制加载地图
        mMapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()，暂停地图的绘制
        mMapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时必须调用mMapView. onSaveInstanceState (outState)，保存地图当前的状态
        mMapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()，销毁地图
        mMapview.onDestroy();
        // Stops polling by interrupting the thread and clearing the static OrderThread.ThreadFlag,
        // which onCreate had set true.
        if (ort != null) {
            ort.interrupt();
            OrderThread.ThreadFlag = false;
            ort = null;
        }
        EventBus.getDefault().unregister(this);
        // Cancelling here keeps the countdown from posting PayEvent after the screen is gone.
        if (mTimer != null){
            mTimer.cancel();
        }
    }

    /**
     * 初始化骑手信息
     */
    private void initRider() {

        // Visibility follows isNeedShowRider from changeBooleanValue, so state 10 shows the rider
        // block even though the map is hidden. The name is filled only when driver info exists.
        if (isNeedShowRider) {
            mRiderLayout.setVisibility(View.VISIBLE);
            try {
                if (model.getDriverInf() != null) {
                    mRiderNameTextView.setText(model.getDriverInf().getDriverName());
                    mRiderNameTextView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.d("OrderInfo", e.getMessage());
            }
        } else {
            mRiderLayout.setVisibility(View.GONE);
        }

    }

    private void initMap() {
        // Gives a plain map with no location layer, no locate button and no zoom controls, and
        // registers this activity as the info-window adapter.
        mMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mMap.setMyLocationEnabled(false);// 可触发定位并显示定位层
        mMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        mMap.getUiSettings().setZoomControlsEnabled(false);//地图缩放按钮

        //监听自定义infowindow窗口的infocontents事件回调
        mMap.setInfoWindowAdapter(this);

        //marker点击事件
        mMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning true consumes marker taps, so the map's default marker handling does
                // not run when a marker is tapped.
                return true;
            }
        });
    }

    /**
     * 根据订单状态显示按钮
     *
     * @return
     */
    private List<String> changeBooleanValue() {
        // Starts from scratch with a new label list, cleared marker references and an empty map.
        // shoplng, userlng and driverlng are not reset, so a position set in an earlier refresh
        // still feeds the camera bounds below.
        buttons = new ArrayList<>();
        shop = null;
        rider = null;
        user = null;
        mMap.clear();
        // funState 0 and 3 follow the normal order-state flow. 1, 2 and 4 show refund progress,
        // and any other value is shown as closed.
        if (model.getFunState() == 0 || model.getFunState() == 3) {
            // States 2 through 10 may carry a share id. One reveals the red-packet button and
            // copies the share id, title, content and logo into markOrderModel.
            if (1 < model.getOrderstate() && model.getOrderstate() < 11) {
                if (!TextUtils.isEmpty(model.getShareInfo().getShareId())) {
                    tvRedPack.setVisibility(View.VISIBLE);
                    if (markOrderModel == null) {
                        markOrderModel = new MarkOrderModel();
                    }
                    markOrderModel.shareId = model.getShareInfo().getShareId();
                    markOrderModel.title = model.getShareInfo().getTitle();
                    markOrderModel.content = model.getShareInfo().getContent();
                    markOrderModel.logo = model.getShareInfo().getLogo();
                }
                // The red packet opens by itself only on the first render, and only when the
                // caller set orderFinishPay. isFirst is cleared here as well, so a later refresh
                // cannot repeat it.
                if (markOrderModel != null && markOrderModel.orderFinishPay && isFirst){
                    isFirst=false;
                    DataInfo.showRedPacket(OrderInfoActivity.this,markOrderModel.shareId,markOrderModel.title,markOrderModel.content,markOrderModel.logo);
                }
            } else {
                tvRedPack.setVisibility(View.GONE);
            }
            switch (model.getOrderstate()) {
                case 0: {//未支付 继续支付
                    isNeedShowMap = false;//是否需要显示地图
                    isNeedShowRider = false;
                    isNeedPolling = false;
                    buttons.add("继续支付");
                    stateTv.setText("待支付");
                    stateDesc.setText("请尽快支付");
                    /*
                    * 未付款倒计时
                    * */
                    if(model.getAfterTime() <=0){
                        // afterTime is a number of remaining seconds. Zero or less hides the
                        // label; a positive value starts doCounTTimes.
                        tvaftertime.setVisibility(View.GONE);
                    }else {
                        tvaftertime.setVisibility(View.VISIBLE);
                        doCounTTimes(model.getAfterTime());
                    }
                }
                break;
                case 1: {//取消
                    stateTv.setText("超时关闭");
                    stateDesc.setText("订单支付超时，已为您取消");
                }
                break;
                case 2: {//等待商家接单
                        // A packetState from the server replaces the default status label.
                        // infopacketState becomes the second line of the shop marker.
                        String infopacketState="";
                        if(2==model.getOrderstate()){
                            if(!TextUtils.isEmpty(model.getPacketState())){
                                stateTv.setText(model.getPacketState());
                            }else {
                                stateTv.setText("待配送");
                            }
                            stateDesc.setText("等待商家接单");
                            infopacketState =" 商家待接单";
                        }else {
                            if(!TextUtils.isEmpty(model.getPacketState())){
                                stateTv.setText(model.getPacketState());
                            }else {
                                stateTv.setText("待配送");
                            }
                            stateDesc.setText("商家已接单");
                            infopacketState =" 商家已接单";
                        }
                    // Self-pickup orders (receveType 2) get no map and no polling. Deliveries show
                    // the shop marker and keep polling until the state changes.
                    if (model.getReceveType() == 2){
                        isNeedShowMap = false;//是否需要显示地图
                        isNeedShowRider = false;
                        isNeedPolling = false;
                    }
                    else {
                        isNeedShowMap = true;//是否需要显示地图
                        isNeedShowRider = false;
                        isNeedPolling = true;
                    }
                    try {
                        shop = mMap.addMarker(
                                getOption(model.getShopInf().getShopName(),
                                        infopacketState,
                                        model.getShopInf().getShopLogo(),
                                        model.getShopInf().getShopLa(),
                                        model.getShopInf().getShopLo(),isShop));
                        // shoplng is saved for the camera bounds below. An exception while
                        // building the marker is only logged.
                        shoplng = new LatLng(model.getShopInf().getShopLa(), model.getShopInf().getShopLo());
                    } catch (Exception e) {
                        Log.d("OrderInfo", "" + e.getMessage());
                    }
                }
                break;
                case 3: {//商家已接单
                    // Here orderstate is 3, so the accepted-by-shop text is shown, and the map and
                    // polling rules match case 2.
                    if(2==model.getOrderstate()){
                        if(!TextUtils.isEmpty(model.getPacketState())){
                            stateTv.setText(model.getPacketState());
                        }else {
                            stateTv.setText("待配送");
                        }
                        stateDesc.setText("等待商家接单");
                    }else {
                        if(!TextUtils.isEmpty(model.getPacketState())){
                            stateTv.setText(model.getPacketState());
                        }else {
                            stateTv.setText("待配送");
                        }
                        stateDesc.setText("商家已接单");
                    }
                    if (model.getReceveType() == 2){
                        isNeedShowMap = false;//是否需要显示地图
                        isNeedShowRider = false;
                        isNeedPolling = false;
                    }
                    else {
                        isNeedShowMap = true;//是否需要显示地图
                        isNeedShowRider = false;
                        isNeedPolling = true;
                    }
                    try {

                        shop=mMap.addMarker(getOption(model.getShopInf().getShopName(),
                                (model.getOrderstate()==2)?" 商家待接单":" 商家已接单",
                                model.getShopInf().getShopLogo(),
                                model.getShopInf().getShopLa(),
                                model.getShopInf().getShopLo(),isShop));
                        shoplng = new LatLng(model.getShopInf().getShopLa(), model.getShopInf().getShopLo());
                    } catch (Exception e) {
                        Log.d("OrderInfo", "" + e.getMessage());
                    }
                }
                break;
                case 4: {//拒
                    isNeedShowMap = false;//是否需要显示地图
                    isNeedShowRider = false;
                    isNeedPolling = false;
                    stateTv.setText("商家拒接单");
                    stateDesc.setText("您的订单已被商家拒绝");
                }
                break;
                // States 5 to 8 track the rider, so the map, the rider block and polling are all
                // turned on. In 5 and 6 the distance is measured from the shop; in 7 and 8 it is
                // measured from the customer's address.
                case 5://已经接单
                case 6://已到店
                case 7://配送中
                case 8:
                {
                    String orderInfoTitle = "";//骑手消息提示框：距我多少米

                    isNeedPolling = true;
                    isNeedShowRider = true;
                    isNeedShowMap = true;
                    shop = null;
                    try {
                        if (5 == model.getOrderstate() || 6 == model.getOrderstate()) {//起始经纬度为商家经纬度
                            orderInfoTitle = "距商家";
                            if (model.getShopInf() != null) {
                                shop = mMap.addMarker(getOption(model.getShopInf().getShopName(), "等待骑手取货", model.getShopInf().getShopLogo(), model.getShopInf().getShopLa(), model.getShopInf().getShopLo(),isShop));
                                shoplng = new LatLng(model.getShopInf().getShopLa(), model.getShopInf().getShopLo());
                            }
                        } else {//起始经纬度是用户的
                            orderInfoTitle = "距我";
                            if (model.getAddressInf() != null) {
                                user = mMap.addMarker(getOption(model.getAddressInf().getRealname(), null, null, model.getAddressInf().getLa(), model.getAddressInf().getLo(),isUser));
                                userlng = new LatLng(model.getAddressInf().getLa(), model.getAddressInf().getLo());
                            }
                        }
                        // Without driver info, no rider marker is drawn and driverlng keeps its
                        // previous value.
                        if (model.getDriverInf() != null) {
                            //计算骑手距离商家或者客户距离
                            LatLng startP = "距商家".equals(orderInfoTitle) ? new LatLng(model.getShopInf().getShopLa(), model.getShopInf().getShopLo()) :
                                    new LatLng(model.getAddressInf().getLa(), model.getAddressInf().getLo());

                            LatLng endP = new LatLng(model.getDriverInf().getDriverLa(), model.getDriverInf().getDriverLo());

                            // Straight-line distance in metres between the start point and the
                            // rider; for example, 1234.567 is formatted as 1234.57. String.valueOf
                            // of a finite float always contains a dot, so only NaN or infinity
                            // fall back to "0".
                            float linedistance = AMapUtils.calculateLineDistance(startP, endP);
                            String distance = String.valueOf(linedistance).indexOf(".") != -1 ? new DecimalFormat("#.00").format(linedistance) : "0";

                            // showDriver adds the rider marker with this text as its snippet, for
                            // example 距我1234.57米.
                            showDriver(orderInfoTitle + distance + "米");

                            driverlng = new LatLng(model.getDriverInf().getDriverLa(), model.getDriverInf().getDriverLo());
                        }
                    } catch (Exception e) {
                        Log.d("OrderInfo", "" + e.getMessage());
                    }

                    // States 5 and 6 show the server packetState or the default label. 7 and 8
                    // show that the order is on its way, with the expected time.
                    if(5 == model.getOrderstate()){
                        if(!TextUtils.isEmpty(model.getPacketState())){//待配送
                            stateTv.setText(model.getPacketState());
                        }else {
                            stateTv.setText("待配送");
                        }

                        stateDesc.setText("骑手已接单");
                    }else if(6 == model.getOrderstate()){
                        if(!TextUtils.isEmpty(model.getPacketState())){//待配送
                            stateTv.setText(model.getPacketState());
                        }else {
                            stateTv.setText("待配送");
                        }

                        stateDesc.setText("骑手已到店");
                    }else {
                        stateTv.setText("配送中");
                        stateDesc.setText("配送中，预计" + model.getExpectTime() + "送到");
                    }

                }
                break;
                case 10: {//完成
                    isNeedShowMap = false;//是否需要显示地图
                    isNeedShowRider = true;
                    isNeedPolling = false;
                    // A completed order gets the rate button only while canComment holds.
                    if (model.isCanComment()) {
                        buttons.add("评价");
                        stateTv.setText("待评价");
                        stateDesc.setText("感谢您对邻里优选的信任，期待您的评价");
                    } else {
                        stateTv.setText("订单完成");
                        stateDesc.setText("感谢您对邻里优选的信任，期待再次光临");
                    }
                }
                break;
                case 11: {//关闭
                    isNeedShowMap = false;//是否需要显示地图
                    isNeedShowRider = false;
                    isNeedPolling = false;
                    stateTv.setText("订单已关闭");
                    stateDesc.setText("感谢您对邻里优选的信任，期待再次光临");
                }
                break;
                default: {
                    isNeedShowMap = false;//是否需要显示地图
                    isNeedShowRider = false;
                    isNeedPolling = false;
                    stateTv.setText("订单已关闭");
                    stateDesc.setText("感谢您对邻里优选的信任，期待再次光临");
                }
                break;
            }
        } else {
            // The refund branches set only the texts and leave the three flags as the previous
            // render set them.
            if (model.getFunState() == 1) {
                stateTv.setText("退款申请中");
                stateDesc.setText("请耐心等待");
            } else if (model.getFunState() == 2) {
                stateTv.setText("退款中");
                stateDesc.setText("请耐心等待");
            } else if (model.getFunState() == 4) {
                stateTv.setText("退款完成");
                stateDesc.setText("感谢您对邻里优选的信任，期待再次光临");
            } else {
                isNeedShowMap = false;//是否需要显示地图
                isNeedShowRider = false;
                isNeedPolling = false;
                stateTv.setText("订单已关闭");
                stateDesc.setText("感谢您对邻里优选的信任，期待再次光临");
            }
        }
        //调整视角，同时显示3个marker
        LatLngBounds bounds = new LatLngBounds.Builder().include(shoplng).include(userlng).include(driverlng).build();
        // Fits the camera to the shop, customer and rider positions with 100 px of padding. The
        // next call then sets zoom 13, so the final zoom is fixed whatever the bounds are.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        //缩放地图
        mMap.moveCamera(CameraUpdateFactory.zoomTo(13));

        // The refund and contact labels are added after the state-specific ones, so they always
        // sit at the end of the button row.
        if (model.isCanRefund())
            buttons.add("申请退款");

        buttons.add("联系商家");
        return buttons;

    }

    /**
     * 设置地图是否隐藏显示
     */
    private void setMapShow() {
        // With the map, layTop is pushed down by dp2px(screenHeight - TopHight) so the map shows
        // above the details, and the title bar fades in with scrolling. Without the map, layTop
        // sits at the top and the bar is made fully opaque at once.
        if (isNeedShowMap) {
            if (mMapview.getVisibility() == View.GONE) {
                mMapview.setVisibility(View.VISIBLE);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layTop.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dp2px(this, (GApp.screenHeight - TopHight)), 0, 0);
            layTop.setLayoutParams(layoutParams);
        } else {
            if (mMapview.getVisibility() == View.VISIBLE) {
                mMapview.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layTop.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            layTop.setLayoutParams(layoutParams);
            infoTitle.setAlpha(1);
            stateTv.setAlpha(1);
            laybackbg.getBackground().mutate().setAlpha(255);
        }
    }



    @OnClick({R.id.ivRefresh, R.id.infoBack, R.id.px_orderinfo_ridercall_imageview, R.id.tvRedPack, R.id.infoMidLine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.infoMidLine:
                // The service options are offered only to a logged-in user, meaning DataInfo.uuid
                // is not empty.
                if (TextUtils.isEmpty(DataInfo.uuid)){
                    ToastShowImg.showText(this,"请登录");
                    return;
                }
                showChoosePicDialog();
                break;
            case R.id.ivRefresh:
                // A manual refresh runs the full load again. initView then skips the first-load
                // fields because isFirst is false.
                loadData();
                break;
            case R.id.tvRedPack://打开分享
                if (markOrderModel != null && !TextUtils.isEmpty(markOrderModel.shareId)) {
                    DataInfo.showRedPacket(OrderInfoActivity.this, markOrderModel.shareId, markOrderModel.title, markOrderModel.content, markOrderModel.logo);
                }
                break;
            case R.id.infoBack:
                finish();
                break;
            case R.id.px_orderinfo_ridercall_imageview:
                // The rider's phone is dialed only when driver info and a number exist. With null
                // driver info nothing happens, and any exception falls back to a toast.
                if (model == null) {
                    Toast.makeText(this, "暂无电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    if (model.getDriverInf() != null) {
                        if (!TextUtils.isEmpty(model.getDriverInf().getDriverTel())) {
                            DataInfo.doPone(OrderInfoActivity.this, model.getDriverInf().getDriverTel());
                        } else {
                            Toast.makeText(this, "暂无电话", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "暂无电话", Toast.LENGTH_SHORT).show();
                    Log.d("orderInfo", "" + e.getMessage());
                }
                break;
        }
    }

    /**
     * 轮询返回新的订单数据后刷新界面
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                // The no-argument Handler binds to the looper of the thread that created the
                // activity, so initView runs on that thread. msg.obj is parsed as order JSON; a
                // null obj or bad JSON is caught and logged.
                model = JSONObject.parseObject(msg.obj.toString(), OrderInfoModel.class);
                if (model != null) {
                    initView();
                }
            } catch (Exception e) {
                Log.d("OrderInfoActivity", e.getMessage());
            }

        }
    };

    /**
     * Last known positions used for the camera bounds in changeBooleanValue. They are set when
     * markers are added and kept across refreshes.
     */
    private LatLng shoplng;
    private LatLng userlng;
    private LatLng driverlng;

    private void showDriver(String info) {

        //初始化加载的图片集合。
        ArrayList<BitmapDescriptor> giflist = new ArrayList<>();
        // Eight frames make up the animated rider icon, and period(2) sets how many map refresh
        // frames each image stays on screen.
        giflist.add(BitmapDescriptorFactory.fromResource(R.mipmap.loading1));
        giflist.add(BitmapDescriptorFactory.fromResource(R.mipmap.loading2));
        giflist.add(BitmapDescriptorFactory.fromResource(R.mipmap.loading3));
        giflist.add(BitmapDescriptorFactory.fromResource(R.mipmap.loading4));
        giflist.add(BitmapDescriptorFactory.fromResource(R.mipmap.loading5));
        giflist.add(BitmapDescriptorFactory.fromResource(R.mipmap.loading6));
        giflist.add(BitmapDescriptorFactory.fromResource(R.mipmap.loading7));
        giflist.add(BitmapDescriptorFactory.fromResource(R.mipmap.loading8));

        // Coordinates pass through String so the double keeps the float's short decimal form; for
        // example, 30.1f becomes 30.1 instead of 30.100000381.
        String DriverLat = String.valueOf(model.getDriverInf().getDriverLa());
        String DriverLng = String.valueOf(model.getDriverInf().getDriverLo());

        double lat = Double.valueOf(DriverLat);
        double lng = Double.valueOf(DriverLng);
        rider = mMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)//中心
                .position(new LatLng(lat, lng))
                .title(model.getDriverInf().getDriverName() + "　")//"　" 增加新边距。
                .snippet(info).icons(giflist).draggable(true).period(2));
        // Opening the info window makes AMap call getInfoWindow, which fills in this marker's
        // title and snippet.
        rider.showInfoWindow();
    }

    /** 標記點描述 */
    private MarkerOptions getOption(String title, String info, String img, float la, float lo,int who) {
        // A negative latitude or longitude yields null, so coordinates south of the equator or
        // west of longitude 0 are treated as missing.
        if (la < 0 || lo < 0) {
            return null;
        }
        String DriverLat = String.valueOf(la);
        String DriverLng = String.valueOf(lo);
        double lat = Double.valueOf(DriverLat);
        double lng = Double.valueOf(DriverLng);
        MarkerOptions markerOption = new MarkerOptions();
        // The icon is a bitmap rendered from the order_info_map layout by getMarkerBitmap, and who
        // chooses the badge.
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmap(title,info,img,who))).
                position(new LatLng(lat, lng)).draggable(true);
        return markerOption;
    }

    /**
     * 綁定标记View
     */

    public Bitmap getMarkerBitmap(String title,String info,String logo,int who) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View locationMarker = inflater.inflate(R.layout.order_info_map, null);
        LinearLayout layInfo = (LinearLayout)locationMarker.findViewById(R.id.layinfo);
        TextView tvtitle = (TextView) locationMarker.findViewById(R.id.tvtitle);
        TextView tvinfo=(TextView) locationMarker.findViewById(R.id.tvinfo);
        ImageView badge = (ImageView) locationMarker.findViewById(R.id.badge);
        ImageView tvdot = (ImageView) locationMarker.findViewById(R.id.tvDot);
        FrameLayout layLogo = (FrameLayout)locationMarker.findViewById(R.id.layLogo);
        // The text bubble is hidden only when both title and info are empty. If only one of them
        // is empty, it shows as blank inside the bubble.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(info)){
            layInfo.setVisibility(View.GONE);
        }else {
            if (TextUtils.isEmpty(title)){
                tvtitle.setText("");
            }else {
                tvtitle.setText(title);
            }

            if (TextUtils.isEmpty(info)){
                tvinfo.setText("");
            }else {
                tvinfo.setText(info);
            }
        }

        // Shop markers load the shop logo into the badge with Glide, user markers get a fixed
        // image, and any other tag keeps the layout's default badge.
        if (who == isShop) {
            if (logo != null) {
                Glide.with(this).load(logo).into(badge);
            }
        }
        if (who == isUser) {

                badge.setImageResource(R.mipmap.gif_load2);
        }
        //將view轉為bitmap
        return convertViewToBitmap(locationMarker);
    }

    public static Bitmap convertViewToBitmap(View view) {
        // The view has no parent, so UNSPECIFIED lets it take its content size. layout then places
        // it at that size before the drawing cache is built, and the bitmap returned is that
        // cache.
        view.measure(View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();

        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 吐司方法
     *
     * @param str
     */
    private void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the default display's pixel metrics; the two helpers below convert width and height to
     * dp through DensityUtil.px2dp.
     */
    private DisplayMetrics getDisplayMetrics() {
        WindowManager windowManager = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    private int getScreenWidth() {
        return DensityUtil.px2dp(this, getDisplayMetrics().widthPixels);
    }

    private int getScreenHeight() {
        return DensityUtil.px2dp(this, getDisplayMetrics().heightPixels);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflates a new view on every call and fills it from the marker.
        View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        render(marker, view);
        return view;
    }

    /**
     * 自定义信息窗口布局样式
     *
     * @param marker
     * @param view
     */
    public void render(Marker marker, View view) {
        TextView tvtitle = (TextView) view.findViewById(R.id.tvtitle);
        TextView tvinfo = (TextView) view.findViewById(R.id.tvinfo);

        // Concatenating with an empty string turns a null title or snippet into the text "null"
        // instead of throwing.
        tvtitle.setText("" + marker.getTitle());
        tvinfo.setText(""+marker.getSnippet());
    }

    /**
     * Message what value that tags Alipay results posted to mHandler.
     */
    private static final int ALIPAY_PAY = 1;

    //微信支付
    public void doWx(String orderId) {
        DataInfo.PayFlag = "Confirm";
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        NetUtil.post(OrderInfoActivity.this, DataInfo.URL + "order/pay/new/wx", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    String state = jsonObject.getString("state");
                    if ("success".equals(state)) {
                        // The server's result field is parsed with fastjson into the fields PayReq
                        // needs. packageValue is the fixed Sign=WXPay, and the request is sent
                        // through ControlActivity.api. This method handles no payment outcome; the
                        // screen closes only when a PayEvent arrives.
                        JSONObject json2 = JSON.parseObject(jsonObject.getString("result"));
                        PayReq req = new PayReq();
                        req.appId = json2.getString("appid");
                        req.partnerId = json2.getString("partnerid");
                        req.prepayId = json2.getString("prepayid");
                        req.nonceStr = json2.getString("noncestr");
                        req.timeStamp = json2.getString("timestamp");
                        req.packageValue = "Sign=WXPay";
                        req.sign = json2.getString("sign");
                        req.extData = "app data"; // optional
                        ControlActivity.api.sendReq(req);
                    } else {
                        Toast.makeText(OrderInfoActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //支付宝支付

    public void doAlipay(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        NetUtil.post(OrderInfoActivity.this, DataInfo.URL + "order/pay/new/alipay", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                // The msg field carries the order string handed to PayTask.payV2. payV2 blocks
                // until the user finishes, so it runs on a new thread, and the result map is
                // posted to mHandler with what set to ALIPAY_PAY.
                JSONObject jsonObject = JSON.parseObject(result);
                String state = jsonObject.getString("state");
                if ("success".equals(state)) {

                    final String msg = jsonObject.getString("msg");
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(OrderInfoActivity.this);
                            Map<String, String> result = alipay.payV2(msg, true);
                            Message msg = new Message();
                            msg.what = ALIPAY_PAY;
                            msg.obj = result;
                            mHandler.sendMessage(msg);

                        }
                    };

                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    Toast.makeText(OrderInfoActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    //余额支付
    public void doBalance(String orderId) {

        try {
            // A loading dialog covers the request. Success shows a toast, posts PayEvent(true) and
            // closes the screen; a failure state shows the server msg and keeps the screen open.
            final Dialog dialogbal = DialogUIUtils.showLoading(OrderInfoActivity.this, "", true, true, true, false).show();

            Map<String, String> map = new HashMap<>();
            map.put("id", orderId);
            NetUtil.post(OrderInfoActivity.this, DataInfo.URL + "order/user/new/balanceDo", map, new NetUtil.CallBack() {
                @Override
                public void success(String result) {
                    super.success(result);
                    DialogUIUtils.dismiss(dialogbal);
                    JSONObject jsonObject = JSON.parseObject(result);
                    String state = jsonObject.getString("state");
                    if ("success".equals(state)) {
                        ToastShowImg.showText(OrderInfoActivity.this, "支付成功！");
                        EventBus.getDefault().post(new PayEvent(true));
                        finish();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastShowImg.showText(OrderInfoActivity.this, "" + msg);
                    }
                }

                @Override
                public void error(String error_msg) {
                    super.error(error_msg);
                    DialogUIUtils.dismiss(dialogbal);
                    Toast.makeText(OrderInfoActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 支付回调
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_PAY: {

                    // The result map is wrapped in PayResult. Status 9000 shows a success toast
                    // and posts PayEvent, which closes this screen through onEventMainThread. 6001
                    // shows a cancel toast, and any other status shows nothing.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(OrderInfoActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new PayEvent(true));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(OrderInfoActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 根据滚动距离改变标题栏透明度
     */
    private void changeToolbarAlpha() {
        // Applies only while the map is shown. scale is the scroll offset divided by the distance
        // layTop is pushed down, capped at 1. For example, a distance of 1000 px and scrollY 250
        // give 0.25: background alpha 63 and title alpha 0.25.
        if (isNeedShowMap) {

            //透明度改变率 0-1
            float scale = Math.min(1, myscroll.getScrollY() / (1.0f * DensityUtils.dp2px(this, (GApp.screenHeight - TopHight))));
            //通过alpha来控制透明度，0f - 1f，0f为完全透明，1f为完全不透明
            laybackbg.getBackground().mutate().setAlpha((int) (255 * scale));
            infoTitle.setAlpha(scale);
            stateTv.setAlpha(scale);
        }

    }

    /**
     * 待支付剩余时间倒计时，结束后发送支付事件
     * @param countTime 剩余秒数
     */
    public void doCounTTimes(long countTime) {
        // countTime seconds are turned into milliseconds, and the timer ticks once a second.
        mTimer = new CountDownTimer(countTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                long diff = millisUntilFinished;
                // For example, 125000 ms left gives day 0, hour 0, min 2 and s 5, shown as
                // 剩余：02:05. Only minutes and seconds are printed, so 3725000 ms also shows 02:05.
                long day = diff / (24 * 60 * 60 * 1000);
                long hour = (diff / (60 * 60 * 1000) - day * 24);
                long min = ((diff / (60 * 1000) - day * 24 * 60) - hour * 60);
                long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

                tvaftertime.setText("剩余：" + String.format("%02d", min) + ":"
                        + String.format("%02d", s));
            }

            @Override
            public void onFinish() {
                // When the countdown ends it posts PayEvent(true), and this screen's subscriber
                // answers by finishing.
                EventBus.getDefault().post(new PayEvent(true));
            }
        };
        mTimer.start();
    }
    /**
     * Activity回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent returns early, so only results that carry data close this screen.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REFUND_CODE: {//退款
                finish();
            }
            break;
            case COMM_CODE: {//评论
                finish();
            }
            break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        // Any PayEvent closes the screen, whatever its flag; the balance payment, Alipay success
        // and the countdown end all post one here.
        finish();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null; the whole window comes from getInfoWindow.
        return null;
    }

    public void showChoosePicDialog() {
        List<TieBean> tieBeen = new ArrayList<TieBean>();
        tieBeen.add(new TieBean("客服热线:4001234567"));
        tieBeen.add(new TieBean("联系客服"));
        DialogUIUtils.showSheet(OrderInfoActivity.this, tieBeen, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // Position 0 dials the hotline. Position 1 opens PromotionActivity with kfStr plus
                // name, phone, order number and avatar appended as query values without encoding.
                if ((position)==0){
                    DataInfo.doPone(OrderInfoActivity.this,"4001234567");
                }
                if ((position)==1){
                    Intent intent = new Intent();
                    intent.setClass(OrderInfoActivity.this, PromotionActivity.class);
                    intent.putExtra("Url", kfStr+"nickName="+ DataInfo.name+"&mobile="+DataInfo.tel
                            +"&source="+model.getNo()+"&avatarUrl="+DataInfo.logo);
                    startActivity(intent);
                }

            }
        }).show();
    }
}
