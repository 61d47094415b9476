/*
 * Displays one order fetched from the server and drives the actions a customer can take on it:
 * cancelling, refunding, ordering again, paying again by WeChat, Alipay or balance, viewing fee
 * rules and courier traces, claiming bean gifts and sharing a red-package mini program. onResume
 * calls initData, which stores the parsed order in orderDetailsModelV3 and binds the screen. Click
 * handlers and the pay methods read that field at click time, so they act on the most recent load.
 * initMoneyData keeps the account balance in money for the pay sheet. A payment result arrives by
 * one of three routes (mHandler for Alipay, a PayOrderEvent delivered to the EventBus subscriber,
 * or the balance response itself), and a success opens OrderPaySuccActivityV3 and finishes this
 * screen; pop-up dialogs are built lazily, cached in fields and dismissed in onPause.
 */
package com.talbedor.app.v3.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.bean.UserInfoV3;
import com.talbedor.app.eventBus.PayOrderEvent;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CircleImageView;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.CustomerServiceUtils;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.PayResult;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.Dialog_AdapterV3;
import com.talbedor.app.v3.adapter.IntegralGivingBeanAdapterV3;
import com.talbedor.app.v3.adapter.OrderDetailsAdapterV3;
import com.talbedor.app.v3.adapter.OrderLogisticsRecordListAdapterV3;
import com.talbedor.app.v3.bean.model.ContinueToPayModelV3;
import com.talbedor.app.v3.bean.model.ExpressInfoModelV3;
import com.talbedor.app.v3.bean.model.IntegralGivingBeanModelV3;
import com.talbedor.app.v3.bean.model.OrderDetailsModelV3;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen controller for a single order. Fields annotated with BindView are filled by
 * ButterKnife.bind in onCreate, which runs after setContentView, so they are still null if touched
 * earlier, for example from a field initializer.
 */
public class OrderDetailsActivityV3 extends AppCompatActivity {

    @BindView(R.id.mylike_back)
    ImageView mylikeBack;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.order_timeout)
    TextView orderTimeout;
    @BindView(R.id.StoreName)
    TextView StoreName;
    @BindView(R.id.orderstore_tx)
    CircleImageView orderstoreTx;
    @BindView(R.id.Rcl_productView)
    RecyclerView RclProductView;
    @BindView(R.id.order_subtotal)
    TextView orderSubtotal;
    @BindView(R.id.order_subtotal2)
    TextView orderSubtotal2;
    @BindView(R.id.order_packaging_fee)
    TextView orderPackagingFee;
    @BindView(R.id.order_distribution_fee)
    TextView orderDistributionFee;
    @BindView(R.id.order_vouchers)
    TextView orderVouchers;
    @BindView(R.id.item_order_bz)
    TextView itemOrderBz;
    @BindView(R.id.textiew26)
    TextView textiew26;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    /**
     * Cancel, continue-to-pay and refund rows. initData shows or hides each from the isCancel,
     * isPayOn and isRefund flags (0 hides, 1 shows, anything else leaves the current state), and
     * their clicks land in onViewClicked.
     */
    @BindView(R.id.Layout_cancel)
    LinearLayout LayoutCancel;
    /**
     * Listed in onViewClicked's OnClick ids but handled there by the default branch. The dial
     * action comes from the listener initData installs, which replaces the ButterKnife one and is
     * installed only when the order has a non-empty shop phone.
     */
    @BindView(R.id.Layout_lxsj)
    LinearLayout LayoutLxsj;
    @BindView(R.id.Layout_onpay)
    LinearLayout LayoutOnpay;
    @BindView(R.id.Layout_refund)
    LinearLayout LayoutRefund;
    @BindView(R.id.layout_giving_beans)
    RelativeLayout layoutGivingBeans;
    @BindView(R.id.layout_Green_beans)
    ConstraintLayout layoutGreenBeans;
    /**
     * Shown when the order's isOneMoreOrder flag is 1; a click re-orders through getOrderOneMore
     * after a login check.
     */
    @BindView(R.id.Layout_another_ist)
    LinearLayout Layout_another_ist;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.ordermintitle)
    TextView ordermintitle;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.layCardLogo)
    LinearLayout layCardLogo;
    /**
     * Price and integral blocks are alternatives. initData shows integral, with the pay price in
     * orderSubtotal2, when the order used integral; otherwise it shows price, with orderSubtotal.
     */
    @BindView(R.id.price)
    ConstraintLayout price;
    @BindView(R.id.integral)
    ConstraintLayout integral;
    @BindView(R.id.order_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_cord_number)
    TextView tvCordNumber;
    @BindView(R.id.iv_two_cord)
    ImageView ivTwoCord;
    /**
     * Pickup block: cordViews holds the text pick code and cordView the code image; initData hides
     * each when its value from the order is empty.
     */
    @BindView(R.id.cord_views)
    ConstraintLayout cordViews;
    @BindView(R.id.cord_view)
    LinearLayout cordView;
    @BindView(R.id.layout_delivery_time)
    ConstraintLayout layoutDeliveryTime;
    @BindView(R.id.use_Green_beans)
    TextView useGreenBeans;
    @BindView(R.id.layout_delivery)
    ConstraintLayout layoutDelivery;
    @BindView(R.id.delivery_people)
    TextView deliveryPeople;
    @BindView(R.id.savemoney)
    TextView savemoney;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.distribution_fs)
    TextView distributionFs;
    @BindView(R.id.giving_Green_beans)
    TextView givingBeans;
    @BindView(R.id.giving_Green_bean_fenqi)
    TextView givingBeansFenqi;
    @BindView(R.id.green_beans_num)
    TextView greenBeansNum;
    @BindView(R.id.order_im_fee)
    ImageView orderImFee;
    /**
     * Label and action depend on receiver type. Type 3 opens courier traces through
     * getExpressInfo, and other types open PlayMapActivityV3 with the order number.
     */
    @BindView(R.id.play_map)
    TextView playMap;
    @BindView(R.id.delivery_time)
    TextView deliveryTime;
    @BindView(R.id.play_address)
    TextView playAddress;
    @BindView(R.id.opentel)
    ImageView opentel;
    /**
     * Filled from getShopDiscountAmount only when that text is non-empty; otherwise it keeps the
     * layout's default text.
     */
    @BindView(R.id.order_mjyh_fee)
    TextView orderMJYHTv;
    private View fee_view;
    /**
     * Last order detail parsed by initData. It is null until the first successful load, so several
     * handlers check it before use.
     */
    private OrderDetailsModelV3 orderDetailsModelV3;
    /**
     * Re-order warning dialog, built on first use by showerrorDialog and reused afterwards.
     */
    MaterialDialog errorDialog;
    /**
     * Account balance from initMoneyData, printed in the pay sheet; stays 0.0 until a balance
     * request succeeds.
     */
    private double money;
    /**
     * Views of the lazily built dialogs, looked up once when each dialog is created and reused on
     * later shows.
     */
    TextView tvCardName2Share, tvOrderid, tvName, tvOrderLogisticsName, tvOrderLogisticsId;
    ImageView ivOrderLogisticsCopy, ivCard2Share, ivErrorExpressInfo;
    LinearLayout btnDismiss2Share;
    RecyclerView rlv, rlvExpressInfo;
    IntegralGivingBeanAdapterV3 givingBeanAdapterV3;
    OrderLogisticsRecordListAdapterV3 orderLogisticsRecordListAdapterV3;
    TextView tvErrorExpressInfo;

    /**
     * Order id: starts from the 'orderid' extra (0 when absent) and is replaced by the server's id
     * after each load. Cancel does nothing while it is 0.
     */
    private int orderid;
    /**
     * Order number from the intent; it is always put in the detail request map, alongside orderId
     * when that is positive.
     */
    private String orderNo;
    /**
     * Payment bottom sheet returned by DialogUIUtils, kept so the close icon and a successful
     * balance payment can dismiss it.
     */
    private Dialog dialog;
    /**
     * Cached dialogs for bean gifts, membership card, red package and courier traces. Each is
     * created on first need, reused, and dismissed in onPause.
     */
    MaterialDialog materialDialog2, materialDialog2ShareCard, materialDialog2RedPackage, materialDialog2ExpressInfo;
    /**
     * From the 'showdialog' extra. It lets the red-package dialog open automatically once, since
     * dialogShow2RedPackage and onPause both clear it and nothing in this class sets it back to
     * true.
     */
    private boolean showdialog;

    /**
     * Message.what used to route the Alipay result from the pay thread to mHandler.
     */
    private static final int ALIPAY_PAY = 1;

    /**
     * Loading dialog shared by initData, getIntegralBean, getOrderOneMore and getExpressInfo. It
     * cannot be cancelled by the user, so those requests close it in their result callbacks; a
     * path that skips this leaves the screen blocked.
     */
    private MaterialDialog processDialog;

    /**
     * Chosen pay method code, sent as payType: '1' Alipay, '2' WeChat, '3' balance, matching the
     * pay-type labels initData shows. It is set by the pay sheet's submit and stays empty until a
     * choice is submitted.
     */
    private String paytype = "";

    /**
     * Receives PayOrderEvent on the main thread, so it can show toasts and start activities. Error
     * code -2 shows a failure toast; 0 shows success, opens OrderPaySuccActivityV3 and finishes;
     * other codes produce no feedback. Registration lasts from onCreate to onDestroy, so events
     * posted while this activity is stopped but alive still arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerPayOrderResult(PayOrderEvent event) {
        if (event.getErrorCode() == -2) {
            ToastShowImg.showText(OrderDetailsActivityV3.this, "支付失败", ToastShowImg.TYPE_FALSE);
        } else if (event.getErrorCode() == 0) {
            ToastShowImg.showText(OrderDetailsActivityV3.this, "支付成功", ToastShowImg.TYPE_TRUE);
            Intent intent1 = new Intent(OrderDetailsActivityV3.this, OrderPaySuccActivityV3.class);
            startActivity(intent1);
            finish();
        }
    }

    /**
     * Created during construction on the main thread, so this Handler is tied to the main looper.
     * aliPay posts the Alipay result here from its worker thread, letting the toast and navigation
     * run on the UI thread; only ALIPAY_PAY is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case ALIPAY_PAY:

                    // msg.obj holds the result map returned by PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Finishing after starting the success screen removes this order screen
                        // from the back stack.
                        ToastShowImg.showText(OrderDetailsActivityV3.this, "支付成功", ToastShowImg.TYPE_TRUE);
                        Intent intent1 = new Intent(OrderDetailsActivityV3.this, OrderPaySuccActivityV3.class);
                        startActivity(intent1);
                        finish();
                    } else {
                        // 6001 表示用户取消支付
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastShowImg.showText(OrderDetailsActivityV3.this, "支付失败", ToastShowImg.TYPE_TRUE);
                        }
                    }
                    break;
            }
        }
    };
    boolean isFirst = true;

    /**
     * Sets up everything the first onResume fetch relies on: EventBus registration, status bar
     * styling, view binding, the WeChat API handle, intent extras and the loading dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_v3);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.appbar_title));
        // Must follow setContentView, since ButterKnife looks the BindView ids up in the inflated
        // layout.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The WeChat API handle lives in the static SystemUtils.api and is used later by WXPayData
        // and toShareRedPackage, so it is created here, before any pay or share action can run.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        SystemUtils.api.registerApp("YOUR_WECHAT_APP_ID");
        // With no extra the id is 0, and initData then leaves orderId out of the request and
        // relies on orderNo.
        orderid = intent.getIntExtra("orderid", 0);
        orderNo = intent.getStringExtra("orderNo");
        showdialog = intent.getBooleanExtra("showdialog", false);

        //初始化加载中弹框
        processDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_loading, false)
                .canceledOnTouchOutside(false)
                .build();
        // Transparent window background so only the custom loading view is visible;
        // setCancelable(false) stops Back from closing it while a request is running.
        processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        processDialog.setCancelable(false);
    }

    /**
     * Accessor used by the request methods that show a loading state; each caller still
     * null-checks the result.
     */
    public MaterialDialog getProcessDialog() {
        return this.processDialog;
    }

    /**
     * Both requests rerun on each resume, so coming back from the refund, login or payment screens
     * shows fresh order state and balance.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
        initMoneyData();
    }

    /**
     * Loads the order detail and binds it to the screen. The loading dialog shows first and is
     * dismissed in onSuccess, onError and onFailed; onResponse does nothing here. Code 401 opens
     * LoginActivity, code 200 with data stores the model and updates the views, and any other code
     * ends without a message.
     */
    public void initData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        Map<String, Object> map = new HashMap<>();

        // A zero or negative id is treated as unknown and not sent, so the request then identifies
        // the order by orderNo alone.
        if (orderid > 0) {
            map.put("orderId", orderid);
        }
        map.put("orderNo", orderNo);
        HttpMoths.getIntance().startServerRequest("/user/order-operate-record/order/detailInfo", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String response, int code, String msg) {

            }

            @Override
            public void onSuccess(String model) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

                // fastjson's TypeReference keeps the generic DataReturnModel<OrderDetailsModelV3>
                // type, so data is parsed as the order model rather than a plain JSON object.
                DataReturnModel<OrderDetailsModelV3> itemOrde = JSON.parseObject(model, new TypeReference<DataReturnModel<OrderDetailsModelV3>>() {
                });
                // This activity stays open underneath the login screen; when the user returns,
                // onResume fires initData again.
                if (itemOrde.getCode() == 401) {
                    Intent intent = new Intent(OrderDetailsActivityV3.this, LoginActivity.class);
                    startActivity(intent);
                }
                if (itemOrde.getCode() == 200) {
                    orderDetailsModelV3 = itemOrde.data;
                    if (orderDetailsModelV3 != null) {
                        // The server id replaces the intent value, so cancel, refund and re-order
                        // use it even when the screen was opened by order number only.
                        orderid = orderDetailsModelV3.getOrderId();
                        //客服图标点击跳转
                        if (!TextUtils.isEmpty(orderDetailsModelV3.getShopTel())) {
                            opentel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //如果已登录 跳转客服
                                    if (GlobalVariable.TOKEN_VALID) {
                                        // Customer service needs a positive order id. The user's
                                        // logo, name and phone come from SpUtil, and the id is
                                        // passed as text.
                                        if (orderDetailsModelV3 != null && orderDetailsModelV3.getOrderId() > 0) {
                                            CustomerServiceUtils.goToCustomerService(OrderDetailsActivityV3.this, SpUtil.getString(OrderDetailsActivityV3.this, "user_logo"), SpUtil.getString(OrderDetailsActivityV3.this, "user_name"), SpUtil.getString(OrderDetailsActivityV3.this, "user_tel"), orderDetailsModelV3.getOrderId() + "");
                                        }
                                    } else {
                                        //此点击事件 登录判断
                                        Intent intent = new Intent(OrderDetailsActivityV3.this, LoginActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                            LayoutLxsj.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openTel(orderDetailsModelV3.getShopTel());
                                }
                            });
                        }
                        // Tip text for the bean gift. Tapping it fetches gift details only when
                        // getBeanGivingState() is 1, so in other states the tap has no effect.
                        if (!TextUtils.isEmpty(orderDetailsModelV3.getBeanGivingTip())) {
                            givingBeansFenqi.setText(orderDetailsModelV3.getBeanGivingTip());
                            givingBeansFenqi.setVisibility(View.VISIBLE);
                        } else {
                            givingBeansFenqi.setVisibility(View.GONE);
                        }
                        givingBeansFenqi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (orderDetailsModelV3.getBeanGivingState() == 1) {
                                    getIntegralBean(orderDetailsModelV3.getOrderId());
                                }
                            }
                        });
                        if (orderDetailsModelV3.getIsOneMoreOrder() == 1) {
                            Layout_another_ist.setVisibility(View.VISIBLE);
                        } else {
                            Layout_another_ist.setVisibility(View.GONE);
                        }

                        // Example: a getPayBean() of 20 shows the gift row with the text for 20
                        // beans; 0 or less hides the row.
                        if (orderDetailsModelV3.getPayBean() > 0) {
                            givingBeans.setText("订单完成赠送" + orderDetailsModelV3.getPayBean() + "个小青豆");
                            layoutGivingBeans.setVisibility(View.VISIBLE);
                        } else {
                            layoutGivingBeans.setVisibility(View.GONE);
                        }

                        // The driver block appears only when a driver name exists. The contact
                        // button dials getDriverTel through callPhone and ignores taps while that
                        // phone is empty.
                        if (!TextUtils.isEmpty(orderDetailsModelV3.getDriverName())) {
                            layoutDelivery.setVisibility(View.VISIBLE);
                            deliveryPeople.setText(orderDetailsModelV3.getDriverName());
                            tvContact.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(orderDetailsModelV3.getDriverTel()))
                                        callPhone(orderDetailsModelV3.getDriverTel());

                                }
                            });
                        } else {
                            layoutDelivery.setVisibility(View.GONE);
                        }
                        // Glide loads the pick-code image from its URL; an empty URL hides the
                        // image container instead.
                        if (!TextUtils.isEmpty(orderDetailsModelV3.getPickTwoCord())) {
                            Glide.with(OrderDetailsActivityV3.this).load(orderDetailsModelV3.getPickTwoCord()).into(ivTwoCord);
                        } else {
                            cordView.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(orderDetailsModelV3.getPickCord())) {
                            tvCordNumber.setText("取货码：" + orderDetailsModelV3.getPickCord());
                        } else {
                            cordViews.setVisibility(View.GONE);
                        }
                        // The fee-rule icon gets a listener only when fee rules exist, because
                        // dialogfee dereferences its argument immediately.
                        if (orderDetailsModelV3.getFeeRuleDto() != null) {
                            orderImFee.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogfee(orderDetailsModelV3.getFeeRuleDto());
                                }
                            });
                        }

                        // The main title text doubles as the status key. The chain below compares
                        // it with fixed server strings to pick the status icon, the subtitle, and
                        // whether the card logo and map/logistics button show. A title that
                        // matches none of them leaves those views as the last load or the layout
                        // set them.
                        orderTimeout.setText(orderDetailsModelV3.getMainTitle());
                        savemoney.setText("已为您省下" + orderDetailsModelV3.getEconomize() + "元");
                        if ("您已申请退款".equals(orderDetailsModelV3.getMainTitle())) {
                            layCardLogo.setVisibility(View.VISIBLE);
                            playMap.setVisibility(View.GONE);
                            ordermintitle.setText("已申请退款，请等待商家同意");
                            Glide.with(OrderDetailsActivityV3.this).load(R.mipmap.iv_refundmoney).into(ivPic);
                        } else if ("商家接单中".equals(orderDetailsModelV3.getMainTitle())) {
                            layCardLogo.setVisibility(View.VISIBLE);
                            playMap.setVisibility(View.GONE);
                            Glide.with(OrderDetailsActivityV3.this).load(R.mipmap.iv_waitingpay).into(ivPic);
                            ordermintitle.setText("等待商家接单");
                        } else if ("订单超时未付款".equals(orderDetailsModelV3.getMainTitle())) {
                            layCardLogo.setVisibility(View.GONE);
                            playMap.setVisibility(View.GONE);
                            Glide.with(OrderDetailsActivityV3.this).load(R.mipmap.order_cs).into(ivPic);
                            ordermintitle.setText("超时未支付，订单已自动取消");
                        } else if ("商家已接单".equals(orderDetailsModelV3.getMainTitle())) {
                            layCardLogo.setVisibility(View.VISIBLE);
                            playMap.setVisibility(View.GONE);
                            Glide.with(OrderDetailsActivityV3.this).load(R.mipmap.iv_yiorder).into(ivPic);
                            ordermintitle.setText("商品打包中");
                        } else if ("已退款".equals(orderDetailsModelV3.getMainTitle())) {
                            layCardLogo.setVisibility(View.VISIBLE);
                            playMap.setVisibility(View.GONE);
                            Glide.with(OrderDetailsActivityV3.this).load(R.mipmap.iv_refundmoney).into(ivPic);
                            ordermintitle.setText("预计3个工作日内原路退回");
                            layCardLogo.setVisibility(View.GONE);
                        } else if ("骑手已接单".equals(orderDetailsModelV3.getMainTitle())) {
                            layCardLogo.setVisibility(View.VISIBLE);
                            Glide.with(OrderDetailsActivityV3.this).load(R.mipmap.iv_yiorder).into(ivPic);
                            ordermintitle.setText("商品打包中");
                            playMap.setVisibility(View.VISIBLE);
                        } else if ("配送中".equals(orderDetailsModelV3.getMainTitle())) {
                            layCardLogo.setVisibility(View.VISIBLE);
                            // For courier delivery (receiver type 3) the button is relabelled for
                            // logistics; other delivery types keep the layout's label.
                            if (orderDetailsModelV3.getReceiverType() == 3) {
                                playMap.setText("查看物流");
                                playMap.setVisibility(View.VISIBLE);
                            } else {
                                playMap.setVisibility(View.VISIBLE);
                            }
                            Glide.with(OrderDetailsActivityV3.this).load(R.mipmap.iv_yiorder).into(ivPic);
                            ordermintitle.setText("预计" + orderDetailsModelV3.getExpectDelivetTime() + "送达");
                        } else if ("待自提".equals(orderDetailsModelV3.getMainTitle())) {
                            layCardLogo.setVisibility(View.VISIBLE);
                            playMap.setText("查看地图");
                            playMap.setVisibility(View.VISIBLE);
                            Glide.with(OrderDetailsActivityV3.this).load(R.mipmap.iv_waitingpay).into(ivPic);
                            ordermintitle.setText("等待用户自提");
                        } else if ("待付款".equals(orderDetailsModelV3.getMainTitle())) {
                            layCardLogo.setVisibility(View.VISIBLE);
                            playMap.setVisibility(View.GONE);
                            Glide.with(OrderDetailsActivityV3.this).load(R.mipmap.iv_waitingpay).into(ivPic);
                            ordermintitle.setText("10分钟后订单关闭");
                        } else if ("订单已取消".equals(orderDetailsModelV3.getMainTitle())) {
                            layCardLogo.setVisibility(View.VISIBLE);
                            playMap.setVisibility(View.GONE);
                            Glide.with(OrderDetailsActivityV3.this).load(R.mipmap.iv_waitingpay).into(ivPic);
                            ordermintitle.setText("订单已取消，请重新选购");
                        } else if ("订单完成".equals(orderDetailsModelV3.getMainTitle())) {
                            layCardLogo.setVisibility(View.GONE);
                            playMap.setVisibility(View.GONE);
                            // Finished orders show the button only for courier delivery, where it
                            // opens the trace dialog.
                            if (orderDetailsModelV3.getReceiverType() == 3) {
                                playMap.setText("查看物流");
                                playMap.setVisibility(View.VISIBLE);
                            } else {
                                playMap.setVisibility(View.GONE);
                            }
                            Glide.with(OrderDetailsActivityV3.this).load(R.mipmap.iv_yiorder).into(ivPic);
                            ordermintitle.setText("感谢您对示例商城的信任，期待您再次光临");
                        } else if ("退款已完成".equals(orderDetailsModelV3.getMainTitle())) {
                            layCardLogo.setVisibility(View.GONE);
                            playMap.setVisibility(View.GONE);
                            Glide.with(OrderDetailsActivityV3.this).load(R.mipmap.iv_refundmoney).into(ivPic);
                            ordermintitle.setText("预计3个工作日内原路返回");
                        } else if ("部分退款成功".equals(orderDetailsModelV3.getMainTitle())) {
                            layCardLogo.setVisibility(View.VISIBLE);
                            playMap.setVisibility(View.GONE);
                            Glide.with(OrderDetailsActivityV3.this).load(R.mipmap.iv_yiorder).into(ivPic);
                            ordermintitle.setText("商品打包中");
                        }
                        // Set on every load. Because it reads the field at click time, it follows
                        // the latest order, and getReceiverType() decides between courier traces
                        // and the live map.
                        playMap.setOnClickListener(new CustomClickListener() {

                            @Override
                            public void onClick2(View view) {
                                if (orderDetailsModelV3.getReceiverType() == 3) {
                                    getExpressInfo(orderDetailsModelV3.getOrderId());
                                } else {
                                    Intent intent = new Intent(OrderDetailsActivityV3.this, PlayMapActivityV3.class);
                                    intent.putExtra("orderNo", orderDetailsModelV3.getNo());
                                    startActivity(intent);
                                }
                            }
                        });

                        if (orderDetailsModelV3 != null && !TextUtils.isEmpty(orderDetailsModelV3.getShopDiscountAmount())) {
                            orderMJYHTv.setText(orderDetailsModelV3.getShopDiscountAmount());
                        }

                        playAddress.setText(orderDetailsModelV3.getAddress());
                        name.setText(orderDetailsModelV3.getConsignee());
                        tel.setText(orderDetailsModelV3.getTel());
                        // getFeeRuleDto() is null-checked here as above for the fee icon.
                        if (orderDetailsModelV3.getFeeRuleDto() != null) {
                            orderDistributionFee.setText(orderDetailsModelV3.getFeeRuleDto().getFee());
                        } else {
                            orderDistributionFee.setText("");
                        }
                        // Packaging fee and coupon are written as their string form; the coupon
                        // text gets a minus sign and currency prefix in front of the value.
                        orderPackagingFee.setText(orderDetailsModelV3.getPackFee() + "");
                        orderVouchers.setText("-¥ " + orderDetailsModelV3.getCouponAmount());
                        itemOrderBz.setText(orderDetailsModelV3.getRemark());

                        // Orders paid with integral show the integral block: for example, 300
                        // integral shows '300小青豆' next to the pay price. Otherwise only the price
                        // block shows.
                        if (orderDetailsModelV3.getIntegral() > 0) {
                            tvIntegral.setText(orderDetailsModelV3.getIntegral() + "小青豆");
                            orderSubtotal2.setText(orderDetailsModelV3.getPayPrice() + "");
                            price.setVisibility(View.GONE);
                            integral.setVisibility(View.VISIBLE);
                        } else {
                            integral.setVisibility(View.GONE);
                            orderSubtotal.setText(orderDetailsModelV3.getPayPrice() + "");
                            price.setVisibility(View.VISIBLE);
                        }
                        // Receiver type picks the time label and its source: 1 uses the expected
                        // delivery time, 2 the planned pickup time with a fixed pickup label, and
                        // 3 the logistics time. Any other type leaves these three views unchanged.
                        if (orderDetailsModelV3.getReceiverType() == 1) {
                            textiew26.setText("送达时间");
                            deliveryTime.setText(orderDetailsModelV3.getExpectDelivetTime());
                            if (orderDetailsModelV3.getShowDriverType() != null) {
                                distributionFs.setText(orderDetailsModelV3.getShowDriverType());
                            } else {
                                distributionFs.setText("");
                            }

                        } else if (orderDetailsModelV3.getReceiverType() == 2) {
                            textiew26.setText("计划提货时间");
                            if (orderDetailsModelV3.getPickUpTime() != null) {
                                deliveryTime.setText(orderDetailsModelV3.getPickUpTime());
                            } else {
                                distributionFs.setText("");
                            }
                            distributionFs.setText("到店自提");
                        } else if (orderDetailsModelV3.getReceiverType() == 3) {
                            textiew26.setText("送达时间");
                            deliveryTime.setText(orderDetailsModelV3.getLogisticsTime());
                            if (orderDetailsModelV3.getShowDriverType() != null) {
                                distributionFs.setText(orderDetailsModelV3.getShowDriverType());
                            } else {
                                distributionFs.setText("");
                            }
                        }

                        orderNumber.setText(orderDetailsModelV3.getNo());
                        orderTime.setText(orderDetailsModelV3.getCreateTime());

                        // Pay-type codes map to labels: 1 Alipay, 2 WeChat, 3 balance, 4 cash, 5
                        // mini program; other codes keep the previous text. The same 1/2/3 codes
                        // are what the pay sheet sends.
                        if (orderDetailsModelV3.getPayType() == 1) {
                            payType.setText("支付宝");
                        } else if (orderDetailsModelV3.getPayType() == 2) {
                            payType.setText("微信");
                        } else if (orderDetailsModelV3.getPayType() == 3) {
                            payType.setText("余额");
                        } else if (orderDetailsModelV3.getPayType() == 4) {
                            payType.setText("现金");
                        } else if (orderDetailsModelV3.getPayType() == 5) {
                            payType.setText("小程序");
                        }

                        // A new LinearLayoutManager and adapter are created on each load,
                        // replacing the previous list; the adapter also receives the weight refund
                        // text.
                        List<OrderDetailsModelV3.ProductDetailDtosBean> orderEntryList = orderDetailsModelV3.getProductDetailDtos();
                        Application APP = getApplication();
                        LinearLayoutManager manager = new LinearLayoutManager(APP);
                        RclProductView.setLayoutManager(manager);
                        OrderDetailsAdapterV3 orderAdapter = new OrderDetailsAdapterV3(OrderDetailsActivityV3.this, R.layout.item_order_details, orderEntryList, orderDetailsModelV3.getWeightRefundText());
                        RclProductView.setAdapter(orderAdapter);

                        Glide.with(OrderDetailsActivityV3.this).load(orderDetailsModelV3.getShopLogo()).into(orderstoreTx);
                        StoreName.setText(orderDetailsModelV3.getShopName());
                        // Each flag hides its row at 0 and shows it at 1; other values leave the
                        // row as it was.
                        if (orderDetailsModelV3.getIsCancel() == 0) {
                            LayoutCancel.setVisibility(View.GONE);
                        } else if (orderDetailsModelV3.getIsCancel() == 1) {
                            LayoutCancel.setVisibility(View.VISIBLE);
                        }
                        if (orderDetailsModelV3.getIsPayOn() == 0) {
                            LayoutOnpay.setVisibility(View.GONE);
                        } else if (orderDetailsModelV3.getIsPayOn() == 1) {
                            LayoutOnpay.setVisibility(View.VISIBLE);
                        }
                        if (orderDetailsModelV3.getIsRefund() == 0) {
                            LayoutRefund.setVisibility(View.GONE);
                        } else if (orderDetailsModelV3.getIsRefund() == 1) {
                            LayoutRefund.setVisibility(View.VISIBLE);
                        }

                        // A red-package offer in the active state adds the floating icon. The
                        // dialog opens automatically only while showdialog is still true, that is,
                        // on the first load after a launch that carried the extra.
                        if (orderDetailsModelV3.getOsrd() != null && orderDetailsModelV3.getOsrd().isState()) {
                            initWindow();
                            if (showdialog) {
                                dialogShow2RedPackage(orderDetailsModelV3.getOsrd());
                            }
                        }
                        // The card dialog needs both a picture and a name; without them, any open
                        // card dialog is dismissed so it does not outlive the data.
                        if (orderDetailsModelV3.getUserCardDto() != null && !TextUtils.isEmpty(orderDetailsModelV3.getUserCardDto().getPic()) && !TextUtils.isEmpty(orderDetailsModelV3.getUserCardDto().getPicName())) {
                            dialogShow2Card(orderDetailsModelV3.getUserCardDto());
                        } else {
                            if (materialDialog2ShareCard != null)
                                materialDialog2ShareCard.dismiss();
                        }
                        // Example: a getSmallGreenBeans() of 100 shows the deduction row with the
                        // text for 100 beans and the amount from getDeductionMoney(); 0 hides the
                        // row.
                        if (orderDetailsModelV3.getSmallGreenBeans() > 0) {
                            layoutGreenBeans.setVisibility(View.VISIBLE);
                            greenBeansNum.setText("使用" + orderDetailsModelV3.getSmallGreenBeans() + "个小青豆抵扣");
                            useGreenBeans.setText("-￥" + orderDetailsModelV3.getDeductionMoney());
                        } else {
                            layoutGreenBeans.setVisibility(View.GONE);
                        }
                    }
                }

            }

            // onError closes the loading dialog without a message, while onFailed below also
            // toasts the text it receives.
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String errrormessage) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(OrderDetailsActivityV3.this, errrormessage, ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    /**
     * Decodes Base64 text with the default flags into a Bitmap. BitmapFactory returns null when
     * the bytes are not an image, and malformed Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    /**
     * 打开拨号界面
     *
     * @param phoneNum 电话号码
     */
    private void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; openTel does the same for the shop phone.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Central click handler for views bound by ButterKnife. Layout_lxsj and view are bound here
     * but fall through to default, so clicking them does nothing through this method.
     */
    @OnClick({R.id.mylike_back, R.id.Layout_onpay, R.id.Layout_cancel, R.id.Layout_refund, R.id.Layout_lxsj, R.id.layout_shop, R.id.Layout_another_ist, R.id.view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mylike_back://返回(关闭)本界面
                finish();
                break;
            // Opens the shop only for a positive shop id; a zero or negative id is taken as a
            // closed shop and shows a toast. Before the first load the click is ignored.
            case R.id.layout_shop:
                if (orderDetailsModelV3 != null) {
                    if (orderDetailsModelV3.getShopId() > 0) {
                        Intent intent = new Intent(OrderDetailsActivityV3.this, ShopDetailsActivityV3.class);
                        intent.putExtra("shopid", orderDetailsModelV3.getShopId());
                        startActivity(intent);
                    } else {
                        ToastShowImg.showText(OrderDetailsActivityV3.this, ("该店铺已关闭"), ToastShowImg.TYPE_KULIAN);
                    }
                }

                break;

            case R.id.Layout_cancel://取消订单
                //提示用户
                MaterialDialog materialDialog = new MaterialDialog.Builder(OrderDetailsActivityV3.this).customView(R.layout.dialog_cancelpay, false).build();
                View view1 = materialDialog.getView().findViewById(R.id.btn_yes);
                View view2 = materialDialog.getView().findViewById(R.id.btn_dismiss);
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A zero id means no order could be identified, so the tap is ignored and
                        // the dialog stays open.
                        if (orderid == 0) {
                            return;
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", orderid);
                        HttpMoths.getIntance().startServerRequest("/user/order-operate-record/order/cancel", map).subscribe(new BaseServer() {

                            @Override
                            public void onResponse(String response, int code, String msg) {
                                // The cancel result is read in onResponse from the code and
                                // message. On 200 the order list opens at tab index 0 and this
                                // screen finishes; otherwise the server message is shown.
                                if (code == 200) {
                                    ToastShowImg.showText(OrderDetailsActivityV3.this, ("订单已取消"), ToastShowImg.TYPE_TRUE);
                                    Intent intent = new Intent(OrderDetailsActivityV3.this, OrderTabActivityV3.class);
                                    intent.putExtra("index", 0);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    ToastShowImg.showText(OrderDetailsActivityV3.this, msg + "", ToastShowImg.TYPE_MARK);
                                }
                            }

                            @Override
                            public void onSuccess(String model) {

                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onFailed(String errrormessage) {

                            }
                        });
                    }
                });

                view2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                    }
                });
                materialDialog.show();
                break;
            case R.id.Layout_onpay://立即支付

                subMitOrder();
                break;
            case R.id.Layout_refund://申请退款
                // The refund screen receives the current order id, which initData updated from the
                // server.
                Intent intent = new Intent(OrderDetailsActivityV3.this, RefundMoneyActivityV3.class);
                intent.putExtra("orderId", orderid);
                startActivity(intent);
                break;
            case R.id.Layout_another_ist://再来一份
                // Re-ordering requires a valid login token; without one the login screen opens
                // instead.
                if (GlobalVariable.TOKEN_VALID)
                    getOrderOneMore(orderid);
                else
                    startActivity(new Intent(getApplication(), LoginActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * Builds and shows the delivery-fee dialog from feeRuleDto, which must not be null. Rows are
     * filled from the rule fields after the dialog is shown, which works because setText on a
     * visible view simply redraws it.
     */
    public void dialogfee(OrderDetailsModelV3.FeeRuleDtoBean feeRuleDto) {
        final MaterialDialog materialDialog;
        materialDialog = new MaterialDialog.Builder(this).customView(R.layout.feelayout, false).build();
        TextView tv = materialDialog.getView().findViewById(R.id.btn_dismiss);
        /*
         * 配送费规则
         * */
        ConstraintLayout layout_cjsf = materialDialog.getView().findViewById(R.id.layout_cjsf); // 超距收费
        ConstraintLayout psfjm = materialDialog.getView().findViewById(R.id.layout_psjl);  // 配送距离
        TextView feecjsf = materialDialog.getView().findViewById(R.id.fee_cjsf);  // 超距收费 值
        TextView feeczsf = materialDialog.getView().findViewById(R.id.fee_czsf);  // 超重收费 值
        TextView fee_jcsl = materialDialog.getView().findViewById(R.id.fee_jcyf); // 起步运费
        TextView fee_pszhl = materialDialog.getView().findViewById(R.id.fee_pszhl);// 配送重量
        TextView fee_psfjm = materialDialog.getView().findViewById(R.id.fee_psfjm); // 配送费减免
        TextView fee_psjl = materialDialog.getView().findViewById(R.id.fee_psjl); // 配送距离
        RecyclerView rlv = materialDialog.getView().findViewById(R.id.Rcy_view);   //配送费 规则描述

        /**
         *  预计配送费明细
         * */
        TextView fee_product = materialDialog.getView().findViewById(R.id.fee_product); // 商品金额 提示
        ConstraintLayout layoutProduct = materialDialog.getView().findViewById(R.id.layout_product_free);//商品配送 规则描述
        TextView total_all = materialDialog.getView().findViewById(R.id.total_all); //预计配送费
        ConstraintLayout layout_PremiumPrice = materialDialog.getView().findViewById(R.id.layoutPremiumPrice); // 极速达
        TextView PremiumPrice = materialDialog.getView().findViewById(R.id.tvPremiumPrice);// 极速达 费用

        //极速达
        if (feeRuleDto.getPremiumPrice() > 0) {
            PremiumPrice.setText(SystemUtils.getPrice(feeRuleDto.getPremiumPrice() + ""));
            layout_PremiumPrice.setVisibility(View.VISIBLE);
        } else {
            layout_PremiumPrice.setVisibility(View.GONE);
        }

        // 预计配送费
        if ((feeRuleDto.getFee()) + "" != null && !((feeRuleDto.getFee()) + "").equals("")) {
            total_all.setText(feeRuleDto.getFee() + "");
        }
        // 物流配送时不显示超距收费和配送距离
        if (orderDetailsModelV3 != null && orderDetailsModelV3.getReceiverType() == 3) {
            layout_cjsf.setVisibility(View.GONE);
            psfjm.setVisibility(View.GONE);
        }else{
            layout_cjsf.setVisibility(View.VISIBLE);
            psfjm.setVisibility(View.VISIBLE);
        }
        materialDialog.show();

        fee_view = LayoutInflater.from(this).inflate(R.layout.feelayout, null);
        // 配送费规则
        //配送规则 RecyclerView
        if (feeRuleDto.getFeeRule() != null) {
            rlv.setLayoutManager(new LinearLayoutManager(this));
            List<String> list = feeRuleDto.getFeeRule();
            Dialog_AdapterV3 dialogAdapter = new Dialog_AdapterV3(R.layout.item_dialog, list);
            rlv.setAdapter(dialogAdapter);
        }
        // close
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
            }
        });
        // 超距收费
        if ((feeRuleDto.getOverDistanceFee()) + "" != null && !((feeRuleDto.getOverDistanceFee()) + "").equals("")) {
            feecjsf.setText(feeRuleDto.getOverDistanceFee() + "");
        }
        // 超重收费
        if ((feeRuleDto.getOverWeightFee()) + "" != null && !((feeRuleDto.getOverWeightFee()) + "").equals("")) {
            feeczsf.setText(feeRuleDto.getOverWeightFee() + "");
        }
        // 起步运费
        if ((feeRuleDto.getBaseFee()) + "" != null && !((feeRuleDto.getBaseFee()) + "").equals("")) {
            fee_jcsl.setText(feeRuleDto.getBaseFee() + "");
        }
        // 配送重量
        if ((feeRuleDto.getWeight()) + "" != null && !((feeRuleDto.getWeight()) + "").equals("")) {
            fee_pszhl.setText(feeRuleDto.getWeight() + "");
        }
        // 配送费减免
        if ((feeRuleDto.getDiscountFee()) + "" != null && !((feeRuleDto.getDiscountFee()) + "").equals("")) {
            fee_psfjm.setText(feeRuleDto.getDiscountFee() + "");
        }
        // 配送距离
        if ((feeRuleDto.getDistance()) + "" != null && !((feeRuleDto.getDistance()) + "").equals("")) {
            fee_psjl.setText(feeRuleDto.getDistance() + "");
        }

    }

    /**
     * Clearing showdialog stops the red-package dialog from reopening when onResume reloads the
     * order. The cached dialogs are dismissed because their show methods only update and show a
     * dialog that is not already showing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        showdialog = false;
        if (materialDialog2 != null) {
            materialDialog2.dismiss();
        }
        if (materialDialog2ExpressInfo != null) {
            materialDialog2ExpressInfo.dismiss();
        }
        if (materialDialog2ShareCard != null) {
            materialDialog2ShareCard.dismiss();
        }
        if (materialDialog2RedPackage != null) {
            materialDialog2RedPackage.dismiss();
        }
    }

    /**
     * Unregisters from EventBus so no payment event reaches a destroyed activity, and removes the
     * floating red-package view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        FloatingView.get().remove();
    }


    /**
     * Fetches the user profile to read the common balance for the pay sheet. Parsing happens in
     * onResponse with Gson on code 200; the other callbacks do nothing, so a failed request leaves
     * the previous balance.
     */
    private void initMoneyData() {

        Map<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/personal/personal/show", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String response, int code, String msg) {
                if (code == 200) {
                    Type type = new TypeToken<DataReturnModel<UserInfoV3>>() {
                    }.getType();
                    DataReturnModel<UserInfoV3> returnModel = new Gson().fromJson(response, type);
                    UserInfoV3 userInfo = returnModel.data;
                    // String.valueOf never returns empty text, so this check passes whenever the
                    // profile object exists.
                    if (!TextUtils.isEmpty(String.valueOf(userInfo.getCommonBalance()))) {
                        money = userInfo.getCommonBalance();
                    }
                }
            }

            @Override
            public void onSuccess(String model) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed(String errrormessage) {
            }
        });
    }

    /**
     * Opens the bottom pay sheet with the order price and current balance. The three option rows
     * act as one radio group: each checks its own button and unchecks the other two. Submit turns
     * the checked option into paytype.
     */
    public void subMitOrder() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_paytype, null);
        dialog = DialogUIUtils.showCustomBottomAlert(this, view).show();

        LinearLayout laywechatpay = view.findViewById(R.id.laywechatpay);
        LinearLayout layzhifubaopay = view.findViewById(R.id.layzhifubaopay);
        RelativeLayout laybalance = view.findViewById(R.id.laybalance);
        RadioButton radiowechat = view.findViewById(R.id.radiowechat);
        RadioButton radiozhifubao = view.findViewById(R.id.radiozhifubao);
        RadioButton radiobalance = view.findViewById(R.id.radiobalance);
        TextView tvSubmit = view.findViewById(R.id.tvSubmit);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvmoney = view.findViewById(R.id.tvmoney);
        // Shows the balance loaded so far, which may still be 0.0 if initMoneyData has not
        // returned.
        tvmoney.setText(money + "");

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUIUtils.dismiss(dialog);
            }
        });

        if (orderDetailsModelV3 != null) {
            if ((orderDetailsModelV3.getPayPrice()) + "" != null && !((orderDetailsModelV3.getPayPrice()) + "").equals("")) {
                tvPrice.setText("" + orderDetailsModelV3.getPayPrice());
            }
        }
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

        tvSubmit.setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View view) {
                // With nothing checked, paytype keeps its previous value: empty on first use, so
                // payData does nothing, or the last submitted code on a repeat. The balance is
                // refreshed after each submit.
                if (radiowechat.isChecked()) {
                    paytype = "2";
                } else if (radiozhifubao.isChecked()) {
                    paytype = "1";
                } else if (radiobalance.isChecked()) {
                    paytype = "3";
                }
                payData();
                initMoneyData();
            }
        });


    }

    /**
     * Dispatches on paytype: '2' WeChat, '1' Alipay, '3' balance. An empty or unknown value starts
     * no payment.
     */
    public void payData() {

        if ("2".equals(paytype)) {
            WXPayData();
        }
        if ("1".equals(paytype)) {
            aliPay();
        }
        if ("3".equals(paytype)) {
            tcPay();
        }
    }

    /**
     * Balance payment: posts the combine id and payType to the pay endpoint, and sends nothing
     * without a loaded order or with a combine id of 0 or less. The outcome is read from the
     * response body itself, so success is handled here rather than in an SDK callback.
     */
    public void tcPay() {
        if (orderDetailsModelV3 != null && orderDetailsModelV3.getOrderCombineId() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("combineId", orderDetailsModelV3.getOrderCombineId());
            map.put("payType", paytype);
            HttpMoths.getIntance().startServerRequest("/user/order/api/pay", map)
                    .subscribe(new BaseServer() {
                        @Override
                        public void onResponse(String response, int code, String msg) {

                        }

                        @Override
                        public void onSuccess(String model) {
                            DataReturnModel<ContinueToPayModelV3> dataReturnModel = JSON.parseObject(model, new TypeReference<DataReturnModel<ContinueToPayModelV3>>() {
                            });
                            // Success closes the pay sheet and moves to the success screen. A
                            // failure shows the server message when present, else a generic
                            // failure toast.
                            if (dataReturnModel != null && dataReturnModel.getCode() == 200) {

                                ToastShowImg.showText(OrderDetailsActivityV3.this, "支付成功", ToastShowImg.TYPE_TRUE);
                                DialogUIUtils.dismiss(dialog);
                                Intent intent1 = new Intent(OrderDetailsActivityV3.this, OrderPaySuccActivityV3.class);
                                startActivity(intent1);
                                finish();

                            } else {
                                if (dataReturnModel != null && !TextUtils.isEmpty(dataReturnModel.msg))
                                    ToastShowImg.showText(OrderDetailsActivityV3.this, dataReturnModel.msg, ToastShowImg.TYPE_FALSE);
                                else
                                    ToastShowImg.showText(OrderDetailsActivityV3.this, "支付失败", ToastShowImg.TYPE_FALSE);
                            }

                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onFailed(String errrormessage) {

                        }
                    });
        }
    }

    /**
     * Alipay payment: the pay endpoint returns a pay string in getAlipayInfo(), which
     * PayTask.payV2 hands to the Alipay app or page. It requires a loaded order with a positive
     * combine id.
     */
    public void aliPay() {
        if (orderDetailsModelV3 != null && orderDetailsModelV3.getOrderCombineId() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("combineId", orderDetailsModelV3.getOrderCombineId());
            map.put("payType", paytype);
            HttpMoths.getIntance().startServerRequest("/user/order/api/pay", map)
                    .subscribe(new BaseServer() {
                        @Override
                        public void onResponse(String response, int code, String msg) {
                            // Non-200 codes show the server message here; onSuccess then proceeds
                            // only when the parsed body code is 200.
                            if (code != 200) {
                                ToastShowImg.showText(OrderDetailsActivityV3.this, msg, ToastShowImg.TYPE_TRUE);
                            }
                        }

                        @Override
                        public void onSuccess(String model) {
                            DataReturnModel<ContinueToPayModelV3> dataReturnModel = JSON.parseObject(model, new TypeReference<DataReturnModel<ContinueToPayModelV3>>() {
                            });
                            if (dataReturnModel != null && dataReturnModel.getCode() == 200) {
                                final ContinueToPayModelV3 item = dataReturnModel.data;
                                if (item != null) {
                                    // payV2 blocks until the user finishes or leaves payment, so
                                    // it runs on a new thread and the result map is passed back to
                                    // mHandler with ALIPAY_PAY.
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(OrderDetailsActivityV3.this);
                                            // 执行阿里支付
                                            if (item.getAlipayInfo() != null) {
                                                // With a null pay string, no call is made and no
                                                // message is sent, so this path gives the user no
                                                // feedback.
                                                Map<String, String> result = alipay.payV2(item.getAlipayInfo(), true);
                                                Message msg = new Message();
                                                msg.what = ALIPAY_PAY;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            }
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            }

                        }

                        @Override
                        public void onError() {
                            ToastShowImg.showText(OrderDetailsActivityV3.this, "支付异常，请稍后再试！", ToastShowImg.TYPE_TRUE);
                        }

                        @Override
                        public void onFailed(String errrormessage) {
                            if (!TextUtils.isEmpty(errrormessage)) {
                                ToastShowImg.showText(OrderDetailsActivityV3.this, errrormessage, ToastShowImg.TYPE_TRUE);
                            } else {
                                ToastShowImg.showText(OrderDetailsActivityV3.this, "支付异常，请稍后再试！", ToastShowImg.TYPE_TRUE);
                            }
                        }
                    });
        }
    }

    /**
     * WeChat payment: the pay endpoint returns the fields of a WeChat PayReq, which is sent
     * through SystemUtils.api created in onCreate. It requires a loaded order with a positive
     * combine id.
     */
    public void WXPayData() {
        if (orderDetailsModelV3 != null && orderDetailsModelV3.getOrderCombineId() > 0) {
            Log.i("tkkk", orderDetailsModelV3.getOrderCombineId() + "");
            Map<String, Object> map = new HashMap<>();
            map.put("combineId", orderDetailsModelV3.getOrderCombineId());
            map.put("payType", paytype);
            HttpMoths.getIntance().startServerRequest("/user/order/api/pay", map)
                    .subscribe(new BaseServer() {
                        @Override
                        public void onResponse(String response, int code, String msg) {
                            if (code != 200) {
                                ToastShowImg.showText(OrderDetailsActivityV3.this, msg, ToastShowImg.TYPE_TRUE);
                            }
                        }

                        @Override
                        public void onSuccess(String model) {
                            DataReturnModel<ContinueToPayModelV3> dataReturnModel = JSON.parseObject(model, new TypeReference<DataReturnModel<ContinueToPayModelV3>>() {
                            });
                            // A missing data object means no request goes to WeChat.
                            if (dataReturnModel.getCode() == 200) {
                                ContinueToPayModelV3 item = dataReturnModel.data;
                                if (item != null) {
                                    PayReq req = new PayReq();
                                    req.appId = item.getAppid();
                                    req.partnerId = item.getPartnerid();
                                    req.prepayId = item.getPrepayid();
                                    req.nonceStr = item.getNoncestr();
                                    req.timeStamp = item.getTimestamp();
                                    // Fixed package value that the WeChat app pay request expects.
                                    req.packageValue = "Sign=WXPay";
                                    req.sign = item.getSign();
                                    // sendReq only launches WeChat; the payment result is not
                                    // returned here, and handlerPayOrderResult is the method in
                                    // this class that reacts to a PayOrderEvent.
                                    SystemUtils.api.sendReq(req);
                                }
                            }


                        }

                        @Override
                        public void onError() {
                            ToastShowImg.showText(OrderDetailsActivityV3.this, "支付异常，请稍后再试！", ToastShowImg.TYPE_TRUE);
                        }

                        @Override
                        public void onFailed(String errrormessage) {
                            if (!TextUtils.isEmpty(errrormessage)) {
                                ToastShowImg.showText(OrderDetailsActivityV3.this, errrormessage, ToastShowImg.TYPE_TRUE);
                            } else {
                                ToastShowImg.showText(OrderDetailsActivityV3.this, "支付异常，请稍后再试！", ToastShowImg.TYPE_TRUE);
                            }
                        }
                    });
        }
    }


    /**
     * Dials the shop phone for the contact row, with the same dial behaviour as callPhone.
     */
    public void openTel(String phone) {
        Intent intents = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intents);
    }

    /**
     * FloatingView is attached on start and detached on stop, so the red-package icon belongs to
     * this activity only while it is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        FloatingView.get().attach(this);
    }

    /**
     * Shows the collected-card dialog. The dialog and its views are built on the first call and
     * reused. Later calls refresh the name, picture and dismiss listener and show it, unless it is
     * already showing, in which case nothing changes.
     */
    public void dialogShow2Card(OrderDetailsModelV3.UserCardDto cardItem) {
        if (materialDialog2ShareCard == null) {
            materialDialog2ShareCard = new MaterialDialog.Builder(OrderDetailsActivityV3.this)
                    .customView(R.layout.collection_card_order_dialog_layout, false).build();
            Window window = materialDialog2ShareCard.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            tvCardName2Share = materialDialog2ShareCard.getView().findViewById(R.id.tv_card_name);
            // Tapping the card body opens the card collection screen and closes the dialog.
            RelativeLayout item = materialDialog2ShareCard.getView().findViewById(R.id.item);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(OrderDetailsActivityV3.this, CollectionCardActivityV3.class));
                    materialDialog2ShareCard.dismiss();
                }
            });
            btnDismiss2Share = materialDialog2ShareCard.getView().findViewById(R.id.btn_dismiss);
            ivCard2Share = materialDialog2ShareCard.getView().findViewById(R.id.iv_card);
        }
        if (materialDialog2ShareCard != null && !materialDialog2ShareCard.isShowing()) {
            String cardName = "";
            if (!TextUtils.isEmpty(cardItem.getPicName())) {
                cardName = cardItem.getPicName();
            }
            tvCardName2Share.setText(cardName + "卡");
            Glide.with(OrderDetailsActivityV3.this).load(cardItem.getPic()).into(ivCard2Share);
            btnDismiss2Share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog2ShareCard.dismiss();
                }
            });
            materialDialog2ShareCard.show();
        }
    }


    /**
     * Shows the red-package share prompt, built once with outside taps disabled. Each show rebinds
     * the confirm button to the given offer so sharing uses the latest data, and clears showdialog
     * so the automatic prompt is not repeated.
     */
    public void dialogShow2RedPackage(OrderDetailsModelV3.OsrdBean osrd) {
        if (materialDialog2RedPackage == null) {
            materialDialog2RedPackage = new MaterialDialog.Builder(OrderDetailsActivityV3.this).canceledOnTouchOutside(false)
                    .customView(R.layout.dialog_order_red_package, false).build();
            Window window = materialDialog2RedPackage.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            TextView tvCancel = materialDialog2RedPackage.getView().findViewById(R.id.tvCancel);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog2RedPackage.dismiss();
                }
            });
        }
        if (materialDialog2RedPackage != null && !materialDialog2RedPackage.isShowing()) {
            TextView tvConfirm2OrderRedPackage = materialDialog2RedPackage.getView().findViewById(R.id.tvConfirm);
            tvConfirm2OrderRedPackage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toShareRedPackage(osrd);
                }
            });
            showdialog = false;
            materialDialog2RedPackage.show();
        }

    }

    /**
     * The share thumbnail must be a Bitmap before sending, so the logo is loaded first and the
     * share is sent from the Glide callback. A load failure reaches onLoadFailed, which closes the
     * loading dialog.
     */
    public void toShareRedPackage(final OrderDetailsModelV3.OsrdBean osrd) {
        // The loading dialog stays up until Glide reports either the bitmap or a failure.
        final Dialog loadingDialog = DialogUIUtils.showLoading(OrderDetailsActivityV3.this, "", false, true, true, false).show();
        Glide.with(this).asBitmap().load(osrd.getShareLogo()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                DialogUIUtils.dismiss(loadingDialog);
                if (resource != null) {
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                    miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                    // The mini-program page receives the share id as a query parameter; for
                    // example, a share id of 42 gives 'redpackage/info?shareId=42'.
                    miniProgramObj.path = "redpackage/info?shareId=" + osrd.getShareId();            //小程序页面路径
                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = osrd.getTitle();                    // 小程序消息title

                    // The logo is scaled to 200×200 with filtering before conversion, keeping the
                    // thumbnail data small.
                    Bitmap thumb = Bitmap.createScaledBitmap(resource, 200, 200, true);
                    msg.thumbData = SystemUtils.bmpToByteArray(thumb, true);  // 小程序消息封面图片

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    // WXSceneSession sends the card to a chat the user picks.
                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
                    SystemUtils.api.sendReq(req);
                } else {
                    ToastShowImg.showText(OrderDetailsActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                DialogUIUtils.dismiss(loadingDialog);
                ToastShowImg.showText(OrderDetailsActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
            }
        });

    }

    /**
     * Adds the floating red-package icon at the bottom-right corner, makes a tap share the current
     * order's offer, and attaches it to this activity. initData calls this on each load that
     * carries an active offer.
     */
    public void initWindow() {
        FloatingView.get().customView(R.layout.floatwindow_red_package).add();
        //获取布局参数对象, 用来改变位置和大小, 需要转型为 FrameLayout.LayoutParams
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        //设置初始化 Gravity 和 x, y 轴坐标
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;//右下角
        // Margins are in pixels; with bottom-right gravity, the bottom margin of 300 keeps the
        // icon that far above the bottom edge.
        params.setMargins(13, params.topMargin, params.rightMargin, 300);
        FloatingView.get().layoutParams(params);
        ImageView icon = FloatingView.get().getView().findViewById(R.id.icon);
        Map<String, Object> map = new HashMap<>();
        Glide.with(this).load(R.drawable.ic_red_packagebg).into(icon);
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // Reads the field at tap time so the share uses the latest loaded offer.
                if (orderDetailsModelV3 != null && orderDetailsModelV3.getOsrd() != null)
                    toShareRedPackage(orderDetailsModelV3.getOsrd());
            }
        });
        FloatingView.get().attach(this);
    }


    /**
     * Fetches the bean-gift details for an order and shows them through dialogShow2. The order id
     * goes in the query string of startServerRequests, and all four callbacks close the loading
     * dialog.
     */
    public void getIntegralBean(int orderId) {
        isFirst = true;
        if (getProcessDialog() != null)
            getProcessDialog().show();
        HttpMoths.getIntance().startServerRequests("/user/integral-rule/giving/bean/get?orderId=" + orderId)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String response, int code, String msg) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onSuccess(String model) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                        DataReturnModel<IntegralGivingBeanModelV3> resultData = JSON.parseObject(model, new TypeReference<DataReturnModel<IntegralGivingBeanModelV3>>() {
                        });
                        // Code 200 with data opens the dialog, 200 without data does nothing, and
                        // other codes toast the server message.
                        if (resultData.code == 200) {
                            if (resultData.data != null) {
                                dialogShow2(resultData.data);
                            }
                        } else {
                            ToastShowImg.showText(OrderDetailsActivityV3.this, resultData.msg, ToastShowImg.TYPE_KULIAN);
                        }
                    }

                    @Override
                    public void onError() {
                        ToastShowImg.showText(OrderDetailsActivityV3.this, "数据加载失败", ToastShowImg.TYPE_KULIAN);
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onFailed(String errrormessage) {
                        ToastShowImg.showText(OrderDetailsActivityV3.this, errrormessage, ToastShowImg.TYPE_KULIAN);
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }
                });
    }

    /**
     * Shows the bean-gift dialog. The first call builds it with an empty adapter; each call made
     * while it is not showing fills the order number, name and gift rows through setNewData.
     */
    public void dialogShow2(IntegralGivingBeanModelV3 givingBean) {
        if (materialDialog2 == null) {
            materialDialog2 = new MaterialDialog.Builder(OrderDetailsActivityV3.this).customView(R.layout.dialog_integral_giving_bean_layout, false).build();
            Window window = materialDialog2.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            tvOrderid = materialDialog2.getView().findViewById(R.id.tv_orderid);
            tvName = materialDialog2.getView().findViewById(R.id.tv_name);
            rlv = materialDialog2.getView().findViewById(R.id.rlv);
            ImageView btnDismiss = materialDialog2.getView().findViewById(R.id.btn_dismiss);
            givingBeanAdapterV3 = new IntegralGivingBeanAdapterV3(OrderDetailsActivityV3.this, R.layout.item_integral_giving_bean_detial, null);
            rlv.setLayoutManager(new LinearLayoutManager(OrderDetailsActivityV3.this));
            rlv.setAdapter(givingBeanAdapterV3);
            btnDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog2.dismiss();
                }
            });
        }
        if (materialDialog2 != null && !materialDialog2.isShowing()) {
            tvOrderid.setText(givingBean.getOrderNo());
            tvName.setText(givingBean.getName());
            givingBeanAdapterV3.setNewData(givingBean.getGivingBeanDtos());
            materialDialog2.show();
        }


    }


    /**
     * Counterpart of onStart: the floating icon leaves this activity while it is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        FloatingView.get().detach(this);
    }

    /**
     * 再来一份
     */
    public void getOrderOneMore(int orderId) {
        // Asks the server to copy the order into a new one. Code 200 opens OrdersActivityV3New,
        // 600 opens the dialog that offers the cart, and other codes toast the message when there
        // is one. The loading dialog is closed in onSuccess, onError and onFailed.
        if (getProcessDialog() != null)
            getProcessDialog().show();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpMoths.getIntance().startServerRequest("/user/order/one/more", map)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String response, int code, String msg) {
                    }

                    @Override
                    public void onSuccess(String model) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                        DataReturnModel<String> returnModel = JSON.parseObject(model, new TypeReference<DataReturnModel<String>>() {
                        });
                        if (returnModel != null && returnModel.code == 200) {
                            Intent intent = new Intent(OrderDetailsActivityV3.this, OrdersActivityV3New.class);
                            startActivity(intent);
                        } else if (returnModel != null && returnModel.code == 600) {
                            showerrorDialog(returnModel.msg);
                        } else if (returnModel != null && !TextUtils.isEmpty(returnModel.msg)) {
                            ToastShowImg.showText(OrderDetailsActivityV3.this, returnModel.msg, ToastShowImg.TYPE_KULIAN);
                        }


                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                        ToastShowImg.showText(OrderDetailsActivityV3.this, "数据异常，请稍后再试！", ToastShowImg.TYPE_KULIAN);
                    }

                    @Override
                    public void onFailed(String errrormessage) {
                        ToastShowImg.showText(OrderDetailsActivityV3.this, errrormessage, ToastShowImg.TYPE_KULIAN);
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }
                });
    }

    /**
     * 快递物流信息
     */
    public void getExpressInfo(int orderId) {
        // Loads courier traces for the order and shows them with dialogShow2ExpressInfo. Code 200
        // without data does nothing, and other codes toast the server message.
        if (getProcessDialog() != null)
            getProcessDialog().show();
        HttpMoths.getIntance().startServerRequests("/user/category/queryExpressInfoByOrderId?orderId=" + orderId)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String response, int code, String msg) {
                    }

                    @Override
                    public void onSuccess(String model) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                        DataReturnModel<ExpressInfoModelV3> resultData = JSON.parseObject(model, new TypeReference<DataReturnModel<ExpressInfoModelV3>>() {
                        });
                        if (resultData != null && resultData.code == 200) {
                            if (resultData.data != null) {
                                dialogShow2ExpressInfo(resultData.data);
                            }
                        } else {
                            ToastShowImg.showText(OrderDetailsActivityV3.this, resultData.msg);
                        }
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onFailed(String errrormessage) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                        ToastShowImg.showText(OrderDetailsActivityV3.this, errrormessage);
                    }
                });
    }

    /**
     * Shows the courier company, tracking number and traces. The first call builds the dialog and
     * its adapter with that call's traces, and later shows replace the rows through setNewData.
     * Nothing happens while the dialog is already showing.
     */
    public void dialogShow2ExpressInfo(ExpressInfoModelV3 item) {
        if (materialDialog2ExpressInfo == null) {
            materialDialog2ExpressInfo = new MaterialDialog.Builder(OrderDetailsActivityV3.this).customView(R.layout.dialog_order_logistics_info__layout, false).build();
            Window window = materialDialog2ExpressInfo.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            tvOrderLogisticsName = materialDialog2ExpressInfo.getView().findViewById(R.id.tv_order_logistics_name);
            tvOrderLogisticsId = materialDialog2ExpressInfo.getView().findViewById(R.id.tv_order_logistics_id);
            ivOrderLogisticsCopy = materialDialog2ExpressInfo.getView().findViewById(R.id.iv_order_logistics_copy);
            rlvExpressInfo = materialDialog2ExpressInfo.getView().findViewById(R.id.rlv_list);
            TextView tvBtn = materialDialog2ExpressInfo.getView().findViewById(R.id.tv_btn);
            tvErrorExpressInfo = materialDialog2ExpressInfo.getView().findViewById(R.id.tv_error);
            ivErrorExpressInfo = materialDialog2ExpressInfo.getView().findViewById(R.id.iv_error);

            orderLogisticsRecordListAdapterV3 = new OrderLogisticsRecordListAdapterV3(R.layout.item_order_logistics_info, item.getTraces());
            rlvExpressInfo.setLayoutManager(new LinearLayoutManager(OrderDetailsActivityV3.this));
            rlvExpressInfo.setAdapter(orderLogisticsRecordListAdapterV3);
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog2ExpressInfo.dismiss();
                }
            });
        }

        if (materialDialog2ExpressInfo != null && !materialDialog2ExpressInfo.isShowing()) {
            if (!TextUtils.isEmpty(item.getName())) {
                tvOrderLogisticsName.setText(item.getName());
            } else {
                tvOrderLogisticsName.setText("暂无信息");
            }

            // The copy icon is set INVISIBLE rather than GONE when there is no tracking number, so
            // it keeps its space in the row.
            if (!TextUtils.isEmpty(item.getLogisticCode())) {
                tvOrderLogisticsId.setText(item.getLogisticCode());
                ivOrderLogisticsCopy.setVisibility(View.VISIBLE);
            } else {
                tvOrderLogisticsId.setText("");
                ivOrderLogisticsCopy.setVisibility(View.INVISIBLE);
            }

            orderLogisticsRecordListAdapterV3.setNewData(item.getTraces());
            // An empty or null trace list swaps the list for the error text and image.
            if (item.getTraces() != null && item.getTraces().size() > 0) {
                rlvExpressInfo.setVisibility(View.VISIBLE);
                tvErrorExpressInfo.setVisibility(View.GONE);
                ivErrorExpressInfo.setVisibility(View.GONE);
            } else {
                rlvExpressInfo.setVisibility(View.GONE);
                tvErrorExpressInfo.setVisibility(View.VISIBLE);
                ivErrorExpressInfo.setVisibility(View.VISIBLE);
            }

            // Rebound on each show so the copy uses the current item's tracking number.
            ivOrderLogisticsCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SystemUtils.copyContentToClipboard(item.getLogisticCode(), OrderDetailsActivityV3.this);
                    Toast.makeText(OrderDetailsActivityV3.this, "已复制", Toast.LENGTH_SHORT).show();
                }
            });

            materialDialog2ExpressInfo.show();
        }
    }

    /**
     * Shows the re-order warning with a close button and a button that opens CartV3Activity. The
     * dialog is built on the first call only, so the message given then remains its content on
     * later calls; it is shown again only when not already visible.
     */
    public void showerrorDialog(String message) {


        if (errorDialog == null) {
            errorDialog = new MaterialDialog.Builder(OrderDetailsActivityV3.this)
                    .title("提示")
                    .negativeText("关闭")
                    .positiveText("去购物车")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Closes the warning before leaving for the cart screen.
                            if (errorDialog.isShowing()) {
                                errorDialog.dismiss();
                            }
                            Intent intent = new Intent(getApplication(), CartV3Activity.class);
                            startActivity(intent);
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {

                        }
                    })
                    .canceledOnTouchOutside(false)
                    .content(message)
                    .build();
        }

        if (!errorDialog.isShowing())
            errorDialog.show();

    }


}
