/*
 * Runs a checkout screen. It posts the cart to the settle-accounts endpoint, shows the returned
 * shops, fees and time slots, and lets the user switch between delivery (initData) and pickup
 * (ddzqinitData) and choose an address, notes, coupons, time slots and green beans. Each change
 * writes into paramsMsgList, which holds one ParamsMsg per shop built from the first settle
 * response, and then repeats the settle request so the server recomputes the totals; the string
 * pick ("0" delivery, "1" pickup) decides which request runs. Submitting opens a pay-type sheet,
 * and the chosen method sends /user/order/add through wxPay, initAliPay or tcPay. WeChat outcomes
 * are handled from a PayOrderEvent, Alipay outcomes through mHandler and balance outcomes in the
 * request callback; each success path opens OrderTabActivityV3 on tab 0, posts CartMessage and
 * finishes. The static IsInvite flags hold the delivery/pickup mode, which several branches here
 * read.
 */
package com.talbedor.app.v3.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.BalanceRechargeAcvivityV3;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.R;
import com.talbedor.app.bean.AddressBeanV3;
import com.talbedor.app.bean.UserInfoV3;
import com.talbedor.app.eventBus.PayOrderEvent;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.order.PayResult;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.IsInvite;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.Rigth_Select_Time_ModelV3;
import com.talbedor.app.v3.adapter.ShopCartAdapterV3;
import com.talbedor.app.v3.bean.model.AddOrderModelV3;
import com.talbedor.app.v3.bean.model.ParamsMsg;
import com.talbedor.app.v3.bean.model.ShopCartDataModelaV3;
import com.talbedor.app.v3.event.CartMessage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views marked with BindView are assigned by ButterKnife.bind in onCreate and are null before that
 * call. getProcessDialog comes from BaseV3Activity and is null-checked at every use here, so all
 * spinner handling tolerates it being absent.
 */
public class OrdersActivityV3 extends BaseV3Activity {

    @BindView(R.id.mylike_back)
    ImageView mylikeBack;
    @BindView(R.id.Rcy_list)
    RecyclerView RcyList;
    @BindView(R.id.order_address_view)
    ConstraintLayout orderAddressView;
    /**
     * Saved address id, read from SpUtil key "addressId" (default 0) at the start of initData and
     * ddzqinitData. Order submission sends it in delivery mode only when it is positive and no
     * address was picked on this screen.
     */
    private int addressId;
    @BindView(R.id.address_distance)
    TextView addressDistance;
    @BindView(R.id.address_people_name)
    TextView addressPeopleName;
    @BindView(R.id.address_people_phone)
    TextView addressPeoplePhone;
    @BindView(R.id.layCardLogo)
    LinearLayout layCardLogo;
    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;
    @BindView(R.id.txt_mx)
    LinearLayout txtMx;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    private MaterialDialog dialog;
    private View dialogView;
    @BindView(R.id.address_tip)
    LinearLayout addressTip;
    @BindView(R.id.tv_address_tip)
    TextView tvaddressTip;
    /**
     * Product spec id from the launching Intent extra "id" (default 0), read again at each settle
     * request.
     */
    private int id;
    @BindView(R.id.order_priceAll)
    TextView orderPriceAll;
    @BindView(R.id.play_address)
    TextView playAddress;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.order_time_data)
    TextView orderTimeData;
    @BindView(R.id.order_tips)
    TextView orderTips;
    @BindView(R.id.order_scroll_view)
    NestedScrollView orderScrollView;
    @BindView(R.id.order_address_select)
    LinearLayout orderAddressSelect;
    @BindView(R.id.order_address_sh)
    ImageView orderAddressSh;
    @BindView(R.id.order_alone_take)
    LinearLayout orderAloneTake;
    @BindView(R.id.imageView10)
    ImageView imageView10;
    @BindView(R.id.order_alone_take_phone)
    TextView orderAloneTakePhone;
    @BindView(R.id.btn_qsps)
    Button btnQsps;
    @BindView(R.id.btn_ddzq)
    Button btnDdzq;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.order_time_dialog)
    LinearLayout orderTimeDialog;
    @BindView(R.id.imageView11)
    ImageView imageView11;
    @BindView(R.id.popu_cancle)
    ImageView popuCancle;
    /**
     * Common balance from the personal-info request. subMitOrder prints the value held when the
     * sheet is built, and each submit tap requests it again.
     */
    private double money;

    /**
     * Days of the first shop in the last response. The pickup time picker lists these; initData
     * keeps the old value when the first shop has no days, while ddzqinitData assigns whatever the
     * response holds.
     */
    private List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean> orderTimesDtos;


    private List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean.TimeListBean> timeList;
    /**
     * Body of the settle-accounts request. initData adds keys to this same map, so keys from
     * earlier calls (lo, la and addressId from onActivityResult, payType from a payment) stay in
     * it; ddzqinitData replaces it with a fresh map, dropping them all.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Body of /user/order/add, reused across submissions. Each pay method overwrites its keys, but
     * addressId is only written in delivery mode, so an id put by an earlier delivery attempt
     * stays in the map for later pickup submissions.
     */
    private HashMap<String, Object> paymap = new HashMap<>();
    /**
     * Address picked in AddressListActivity (request code 1030). Once set, its id takes priority
     * over the saved addressId in both the settle request and the order request.
     */
    private AddressBeanV3 addressBeanV3;
    private int orderId;
    @BindView(R.id.order_moneyAll)
    TextView orderMoneyAll;
    @BindView(R.id.order_feeAll)
    TextView orderFeeAll;
    @BindView(R.id.order_overDistanceFeeAll)
    TextView orderOverDistanceFeeAll;
    @BindView(R.id.order_overWeightFeeAll)
    TextView orderOverWeightFeeAll;
    @BindView(R.id.order_packFeeAll)
    TextView orderPackFeeAll;
    @BindView(R.id.order_disCountMoneyAll)
    TextView orderDisCountMoneyAll;
    private BottomSheetBehavior bottomSheetBehavior;
    private TimeBean selectTimeBean;
    private RecyclerView rcyLeft;
    private RecyclerView rcyRight;

    private TextView orderselectTime;
    /**
     * Taken from the first shop of a pickup response only; when a later response has none, the
     * previous list is kept rather than cleared.
     */
    private List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.ActivityShopsBean> activityShops;
    private HashMap<String, Object> time = new HashMap<>();
    /**
     * Per-shop options (note, coupon id, time name and value, green beans, activity shop id) sent
     * as paramsMsg in both requests. Created once by the first response that arrives while it is
     * null; later responses only copy its time choice back onto the freshly parsed shop beans.
     * btn_qsps sets it to null when leaving pickup so the next delivery response rebuilds it.
     */
    private List<ParamsMsg> paramsMsgList;
    /**
     * "0" in delivery and "1" after the user switches to pickup. Every refresh triggered by a user
     * change calls initData for "0" and ddzqinitData otherwise, and the pay methods send it as
     * isPick.
     */
    private String pick = "0";
    /**
     * Pickup support reported by the last settle response. A value of 1 installs the pickup
     * button's reload listener, and ddzqinitData sends this value back as isPick.
     */
    private int isPick;
    /**
     * "2" WeChat, "1" Alipay, "3" balance, set from the checked radio on each submit tap; it keeps
     * its last value when no radio is checked.
     */
    private String paytype = "";
    /**
     * Message.what used by the Alipay thread in initAliPay and matched in mHandler.
     */
    private final static int ALIPAY_PAY = 1;
    //支付宝
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Runs on the thread whose looper the handler took when the activity was built, so the
        // result map that PayTask.payV2 returned on the pay thread is handled on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ALIPAY_PAY: {
                    // PayResult wraps the raw result map; only its status string selects the
                    // outcome below.
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    result.getResult();// 同步返回需要验证的信息
                    String resultStatus = result.getResultStatus();
                    // Status "9000": success toast, order list on tab 0 with showdialog true,
                    // CartMessage posted, then finish. Any status other than "9000" and "6001"
                    // matches no branch, so the screen stays open and the spinner stays as it is.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastShowImg.showText(OrdersActivityV3.this, "支付成功", ToastShowImg.TYPE_FALSE);

                        Intent intent = new Intent(OrdersActivityV3.this, OrderTabActivityV3.class);
                        intent.putExtra("TAB_INDEX", 0);
                        intent.putExtra("showdialog",true);
                        startActivity(intent);
                        EventBus.getDefault().post(new CartMessage());
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        //支付取消
                        ToastShowImg.showText(OrdersActivityV3.this, "支付取消", ToastShowImg.TYPE_FALSE);

                        // The "6001" branch opens the order list without showdialog and does not
                        // post CartMessage.
                        Intent intent = new Intent(OrdersActivityV3.this, OrderTabActivityV3.class);
                        intent.putExtra("TAB_INDEX", 0);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            }
        }
    };
    /**
     * Price text in the current pay sheet; reassigned each time subMitOrder builds a new sheet.
     */
    private TextView tvPrice;
    /**
     * Last parsed settle response. It is null until the first reply arrives, and the submit button
     * and pay sheet read its orderDto.
     */
    private ShopCartDataModelaV3 shopCartDataModelaV3;
    /**
     * Shop list owned by shopCartAdapterV3. Refreshes clear and refill this same instance before
     * notifyDataSetChanged, so reassigning the field would leave the adapter showing an old list.
     */
    private List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean> orderShopDtoList;

    private TextView bz;
    private Rigth_Select_Time_ModelV3 rigth_select_time_modelV3;
    private ShopCartAdapterV3 shopCartAdapterV3;

    /**
     * Binds views, sets up the WeChat API, EventBus and the shop list, then starts in delivery
     * mode: pick "0" and initData, plus initMoneyData for the balance shown later in the pay
     * sheet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_v3);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this,findViewById(R.id.top_view));
        // Static flags start in delivery mode with no pickup shop chosen; the submit check in
        // onViewClicked reads both.
        IsInvite.isInvite = true;
        IsInvite.isCk = false;
        ((View) popuCancle.getParent()).post(new Runnable() {

            @Override
            public void run() {

                // Posted to the parent so it runs after layout, when getHitRect returns real
                // bounds. The hit area grows 10 px up, 50 down, 100 left and 10 right; for example
                // a rect of (200, 20, 248, 68) becomes (100, 10, 258, 118), and the parent
                // forwards touches inside it to popuCancle.
                Rect r = new Rect();

                popuCancle.setEnabled(true);

                popuCancle.getHitRect(r);

                r.top -= 10;  //扩大顶部距离

                r.bottom += 50;

                r.left -= 100;

                r.right += 10;

                TouchDelegate touchDelegate = new TouchDelegate(r, popuCancle);  //扩大点击区域

                if (View.class.isInstance(popuCancle.getParent())) {

                    ((View) popuCancle.getParent()).setTouchDelegate(touchDelegate);

                }

            }

        });

        // Resets the scroll view to the top after the first layout pass; initData's callback
        // repeats this once the list is filled.
        orderScrollView.post(new Runnable() {
            @Override
            public void run() {
                orderScrollView.scrollTo(0,0);
            }
        });
        // Stored in the static ControlActivity.api, which wxPay uses to send the PayReq, so this
        // must run before any WeChat payment.
        ControlActivity.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        ControlActivity.api.registerApp("YOUR_WECHAT_APP_ID");

        // The guard avoids the exception EventBus throws when the same subscriber registers twice;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        orderShopDtoList = new ArrayList<>();
        // Vertical scrolling is turned off so the outer NestedScrollView scrolls the whole page,
        // the list included.
        LinearLayoutManager rcyManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //Boolean类型，是否锁定滑动，如果不想RecyclerView上下滑动，则return false即可
                return false;
            }
        };
        rcyManager.setOrientation(RecyclerView.VERTICAL);
        RcyList.setLayoutManager(rcyManager);
        shopCartAdapterV3 = new ShopCartAdapterV3(R.layout.item_shopcartv3, orderShopDtoList);

        RcyList.setAdapter(shopCartAdapterV3);

        pick = "0";
        IsInvite.isGreenBeans = false;
        initData();
        initMoneyData();

        // The fee breakdown sheet starts hidden; txt_mx toggles it and popu_cancle hides it again.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheets));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);


    }

    /**
     * Unregisters so PayOrderEvent posts made after this screen is destroyed are not delivered to
     * it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles the WeChat payment outcome on the main thread. Error code -2 shows the failure toast
     * and opens the order list without showdialog; 0 shows success with showdialog true. Both post
     * CartMessage and finish; any other code is ignored and the screen stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerPayOrderResult(PayOrderEvent payOrderEvent) {

        if (payOrderEvent.getErrorCode() == -2) {
            ToastShowImg.showText(this, "支付失败", ToastShowImg.TYPE_FALSE);

            Intent intent = new Intent(this, OrderTabActivityV3.class);
            intent.putExtra("TAB_INDEX", 0);
            startActivity(intent);
            EventBus.getDefault().post(new CartMessage());
            finish();

        } else if (payOrderEvent.getErrorCode() == 0) {
            ToastShowImg.showText(this, "支付成功", ToastShowImg.TYPE_TRUE);

            Intent intent = new Intent(this, OrderTabActivityV3.class);
            intent.putExtra("TAB_INDEX", 0);
            intent.putExtra("showdialog",true);
            startActivity(intent);
            EventBus.getDefault().post(new CartMessage());

            finish();

        }
    }

    /**
     * Delivery-mode refresh: posts map to the settle endpoint and, on code 200, redraws fees,
     * address, shop rows and the submit state from the reply. It runs at start and after every
     * change in delivery mode, reusing paramsMsgList so earlier choices survive the reload.
     */
    public void initData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // Saved coordinates and the saved address id are sent only when no address was picked
        // here; a picked address sends just its id.
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");
        addressId = SpUtil.getInt(this, "addressId", 0);
        id = getIntent().getIntExtra("id", 0);

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("specId", id);//商品id
        List<HashMap<String, Object>> addGoodsList = new ArrayList<>();
        addGoodsList.add(paramsMap);

        // Forces delivery on every call, overwriting any isPick left in the shared map.
        map.put("isPick", 0); //0：配送，1:自取
        map.put("locationId", 1);
        if (addressBeanV3 != null){
            map.put("addressId", addressBeanV3.getId());
        }

        if (!TextUtils.isEmpty(latitude) && addressBeanV3 == null) {
            map.put("lo", longitude);
            map.put("la", latitude);
            map.put("addressId", addressId);
        }
        // The list exists only after the first reply has built it, so the very first request goes
        // without paramsMsg.
        if (paramsMsgList != null) {
            map.put("paramsMsg", paramsMsgList);
        }

        HttpMoths.getIntance()
                .startServerRequest("/user/order/cart/settle/accounts",
                        map)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String res) {
                        // The spinner closes before the code check, so a non-200 reply also ends
                        // it.
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }

                        DataReturnModel<ShopCartDataModelaV3> dataReturnModel = JSON.parseObject(res
                                , new TypeReference<DataReturnModel<ShopCartDataModelaV3>>() {
                                });


                        // Only code 200 redraws the screen; for other codes only the scroll reset
                        // at the end runs.
                        if (dataReturnModel.getCode() == 200) {

                            shopCartDataModelaV3 = dataReturnModel.data;

                            if (shopCartDataModelaV3 != null) {
                                // Fills the fee breakdown rows in the bottom sheet.
                                mxdialog(shopCartDataModelaV3);
                            }

                            // Delivery shows the address arrow and hides emptyView, which
                            // ddzqinitData shows.
                            orderAddressSh.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);

                            isPick = shopCartDataModelaV3.getIsPick();

                            if (shopCartDataModelaV3.getOrderDto() != null) {
                                if (!TextUtils.isEmpty(shopCartDataModelaV3.getOrderDto().getAddressTips())) {
                                    tvaddressTip.setText(shopCartDataModelaV3.getOrderDto().getAddressTips());
                                    addressTip.setVisibility(View.VISIBLE);
                                } else {
                                    addressTip.setVisibility(View.GONE);
                                }

                                if (shopCartDataModelaV3.getOrderDto().getOrderShopDtoList() != null) {
                                    for (int i = 0; i < shopCartDataModelaV3.getOrderDto().getOrderShopDtoList().size(); i++) {
                                        // Type true marks rows as delivery rows for the adapter;
                                        // ddzqinitData sets false.
                                        shopCartDataModelaV3.getOrderDto().getOrderShopDtoList().get(i).setType(true);
                                    }
                                }
                            }

                            // isPick 0 draws the delivery background and card.
                            if (isPick == 0) {
                                layoutBg.setBackgroundResource(R.mipmap.im_qsps);
                                layCardLogo.setBackgroundResource(R.drawable.order_bgyuans);
                            } else if (isPick == 1) {
                                // This listener replaces the ButterKnife binding on btnDdzq, so
                                // from now on a pickup tap runs this code instead of the btn_ddzq
                                // case in onViewClicked. It clears each shop's coupon, note and
                                // green beans, sets pick to "1" and reloads with ddzqinitData; the
                                // listener stays after later responses.
                                btnDdzq.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        layoutBg.setBackgroundResource(R.mipmap.im_ddzq);
                                        layCardLogo.setBackgroundResource(R.drawable.order_bgyuan);
                                        layoutBg.setGravity(Gravity.RIGHT);

                                        pick = "1";

                                        IsInvite.isGreenBeans = true;

                                        if (paramsMsgList != null) {
                                            for (ParamsMsg paramsMsg : paramsMsgList) {

                                                paramsMsg.setUserCouponId("");
                                                paramsMsg.setNote("");
                                                paramsMsg.setUseSmallGreenBeans(null);
                                            }
                                        }
                                        ddzqinitData();
                                    }
                                });
                            }
                            // The adapter's list is refilled in place with new bean objects, so
                            // the rows' selected times are restored from paramsMsgList further
                            // down.
                            orderShopDtoList.clear();
                            if (shopCartDataModelaV3.getOrderDto() != null && shopCartDataModelaV3.getOrderDto().getOrderShopDtoList() != null) {
                                orderShopDtoList.addAll(shopCartDataModelaV3.getOrderDto().getOrderShopDtoList());

                            }

                            // Coupons count as usable for each shop only when the reply includes a
                            // delivery address; without one the text falls back to the placeholder
                            // and every shop's coupons are marked unusable.
                            if (shopCartDataModelaV3.getOrderDto() != null && shopCartDataModelaV3.getOrderDto().getAddress() != null) {

                                playAddress.setText(shopCartDataModelaV3.getOrderDto().getAddress().getAddress());

                                orderAloneTakePhone.setText(shopCartDataModelaV3.getOrderDto().getAddress().getTel());
                                for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean orderShopDtoListBean : orderShopDtoList) {
                                    orderShopDtoListBean.setCouponCanUsed(true);
                                }
                            } else {
                                playAddress.setText("收货地址");

                                for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean orderShopDtoListBean : orderShopDtoList) {
                                    orderShopDtoListBean.setCouponCanUsed(false);
                                }
                            }


                            // After coming back from pickup the static flag is true again, so this
                            // restores the delivery layout: distance and pickup block hidden, name
                            // and phone shown.
                            if (IsInvite.isInvite) {
                                addressDistance.setVisibility(View.GONE);
                                orderAloneTake.setVisibility(View.GONE);
                                addressPeoplePhone.setVisibility(View.VISIBLE);
                                addressPeopleName.setVisibility(View.VISIBLE);
                            }

                            if (shopCartDataModelaV3.getOrderDto() != null && shopCartDataModelaV3.getOrderDto().getAddress() != null) {
                                addressPeopleName.setText(shopCartDataModelaV3.getOrderDto().getAddress().getRealName());
                                addressPeoplePhone.setText(shopCartDataModelaV3.getOrderDto().getAddress().getTel());
                                addressDistance.setText("距离当前位置" + shopCartDataModelaV3.getOrderDto().getPickShopDistance() + "km");
                            }


                            // Each coupon is stamped with its shop id so the bean returned by
                            // SelectCouponV3Activity can be matched to a ParamsMsg in
                            // onActivityResult.
                            for (final ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean orderShopDtoListBean : orderShopDtoList) {
                                if (orderShopDtoListBean != null) {
                                    int shopId = orderShopDtoListBean.getShopId();
                                    if (orderShopDtoListBean.getAvailableCoupons() != null) {
                                        for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean couponsBean : orderShopDtoListBean.getAvailableCoupons()
                                        ) {
                                            couponsBean.setCouponCanUsed(true);
                                            couponsBean.setShopId(shopId);
                                        }
                                    }
                                    if (orderShopDtoListBean.getNotAvailableCoupons() != null) {
                                        for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean couponsBean : orderShopDtoListBean.getNotAvailableCoupons()
                                        ) {
                                            couponsBean.setCouponCanUsed(false);
                                            couponsBean.setShopId(shopId);
                                        }
                                    }
                                }
                            }

                            if (orderShopDtoList != null) {
                                // First reply: one ParamsMsg per non-null shop, defaulting to the
                                // first slot of the first day and marking that slot as selected on
                                // the row. For example a shop whose first day lists slots A and B
                                // starts with A's name and value.
                                if (paramsMsgList == null) {
                                    paramsMsgList = new ArrayList<>();
                                    for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean orderShopDtoListBean : orderShopDtoList
                                    ) {
                                        if (orderShopDtoListBean != null) {
                                            String name = null;
                                            String value = null;
                                            if (orderShopDtoListBean.getOrderTimesDtos() != null && orderShopDtoListBean.getOrderTimesDtos().size() > 0) {
                                                if (orderShopDtoListBean.getOrderTimesDtos().get(0).getTimeList() != null && orderShopDtoListBean.getOrderTimesDtos().get(0).getTimeList().size() > 0) {
                                                    name = orderShopDtoListBean.getOrderTimesDtos().get(0).getTimeList().get(0).getName();
                                                    value = orderShopDtoListBean.getOrderTimesDtos().get(0).getTimeList().get(0).getValue();
                                                    orderShopDtoListBean.setSelectTimeListBean(orderShopDtoListBean.getOrderTimesDtos().get(0).getTimeList().get(0));

                                                }
                                            }
                                            ParamsMsg paramsMsg = new ParamsMsg(orderShopDtoListBean.getNote(),
                                                    orderShopDtoListBean.getShopId(), name, value, null, null);
                                            paramsMsgList.add(paramsMsg);
                                        }
                                    }
                                } else {
                                    // Later replies: the parsed beans are new, so each row gets a
                                    // TimeListBean rebuilt from its ParamsMsg name and time to
                                    // keep showing the chosen slot. A shop with no matching
                                    // ParamsMsg shows no selected time.
                                    for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean orderShopDtoListBean : orderShopDtoList) {
                                        for (ParamsMsg paramsMsg : paramsMsgList) {
                                            if (paramsMsg.getShopId() == orderShopDtoListBean.getShopId()) {
                                                ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean.TimeListBean timeListBean = new ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean.TimeListBean();
                                                timeListBean.setName(paramsMsg.getName());
                                                timeListBean.setValue(paramsMsg.getTime());
                                                orderShopDtoListBean.setSelectTimeListBean(timeListBean);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            // Redraws rows only after both the list and their selected times are
                            // set.
                            shopCartAdapterV3.notifyDataSetChanged();


                            // orderTimesDtos takes the first shop's days only when that list is
                            // non-empty; otherwise the earlier value stays.
                            if (orderShopDtoList.size() > 0 && orderShopDtoList != null) {
                                if (orderShopDtoList.get(0).getOrderTimesDtos() != null && orderShopDtoList.get(0).getOrderTimesDtos().size() > 0) {
                                    orderTimesDtos = orderShopDtoList.get(0).getOrderTimesDtos();
                                }
                            }

                            // A null first day ends the callback here, so tips, total, submit
                            // state, row callbacks and the scroll reset are all skipped for this
                            // reply.
                            if (orderTimesDtos != null && orderTimesDtos.get(0) == null) {
                                return;
                            }
                            if (orderTimesDtos != null && orderTimesDtos.get(0).getTimeList() != null) {
                                timeList = orderTimesDtos.get(0).getTimeList();
                            }

                            // The tips line shows only when the server sends non-empty tips.
                            if (shopCartDataModelaV3.getOrderDto() != null) {
                                String tips = shopCartDataModelaV3.getOrderDto().getTips();
                                if (TextUtils.isEmpty(tips)) {
                                    orderTips.setVisibility(View.GONE);
                                } else {
                                    orderTips.setText(tips);
                                    orderTips.setVisibility(View.VISIBLE);

                                }
                            }

                            for (int i = 0; timeList != null && i < timeList.size(); i++) {
                            }

                            if (shopCartDataModelaV3.getOrderDto() != null &&
                                    (!TextUtils.isEmpty(shopCartDataModelaV3.getOrderDto().getPayMoneyAll() + ""))) {

                                orderPriceAll.setText(shopCartDataModelaV3.getOrderDto().getPayMoneyAll() + "");
                            }

                            // The submit button's look follows isCombinButtonState, the same flag
                            // the tvSubmit case checks before submitting.
                            if (shopCartDataModelaV3.getOrderDto().isCombinButtonState()) {
                                tvSubmit.setBackgroundResource(R.drawable.js_bg);
                            } else {
                                tvSubmit.setBackgroundResource(R.drawable.js_bgs);
                            }
                            // Row callbacks are registered again on each successful delivery
                            // reply; they read paramsMsgList and pick when fired, so they act on
                            // whatever mode is current at that moment.
                            shopCartAdapterV3.setOnItemClick(new ShopCartAdapterV3.OnItemClick() {
                                @Override
                                public void onClick(TextView tvNote, final TextView timeView, final ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean item) {
                                    // Opens the note editor with request code 100;
                                    // onActivityResult writes the returned note into that shop's
                                    // ParamsMsg and reloads.
                                    tvNote.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(OrdersActivityV3.this, OrderNoteActivityV3.class);
                                            intent.putExtra("shopId", item.getShopId());
                                            startActivityForResult(intent, 100);

                                        }
                                    });
                                    List<List<TimeBean>> rightList = new ArrayList<>();
                                    timeView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Picking a slot stores its name and value in this
                                            // shop's ParamsMsg only, then reloads in the current
                                            // mode so the server recomputes with the new time.
                                            OptionsPickerView build = new OptionsPickerBuilder(OrdersActivityV3.this, new OnOptionsSelectListener() {
                                                @Override
                                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                                    TimeBean tx = rightList.get(options1).get(option2);
                                                    int shopId = item.getShopId();
                                                    for (ParamsMsg paramsMsg : paramsMsgList) {
                                                        if (paramsMsg.getShopId() == shopId) {
                                                            paramsMsg.setName(tx.getName());
                                                            paramsMsg.setTime(tx.getValue());
                                                            break;
                                                        }
                                                    }
                                                    if (pick.equals("0")) {
                                                        initData();
                                                    } else {
                                                        ddzqinitData();
                                                    }
                                                }
                                            }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();

                                            List<String> leftList = new ArrayList<>();
                                            // The picker lists the tapped row's own days.
                                            if (item.getOrderTimesDtos() == null) {
                                                return;
                                            }
                                            // leftList holds day names and rightList the slots per
                                            // day, at matching indices. Example: day D1 with slots
                                            // S1, S2 and day D2 with S3 give leftList [D1, D2] and
                                            // rightList [[S1, S2], [S3]]; choosing (1, 0) selects
                                            // S3.
                                            for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean orderTimeBean : item.getOrderTimesDtos()) {
                                                leftList.add(orderTimeBean.getName());
                                                List<TimeBean> timeBeans = new ArrayList<>();
                                                for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean.TimeListBean timeBean : orderTimeBean.getTimeList()) {
                                                    timeBeans.add(new TimeBean(timeBean.getName(), timeBean.getValue()));
                                                }
                                                rightList.add(timeBeans);
                                            }
                                            build.setPicker(leftList, rightList);
                                            build.show();
                                        }
                                    });
                                }

                                @Override
                                public void onClick(View view, ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean item) {
                                    switch (view.getId()) {
                                        // Opens coupon selection with request code 1000, passing
                                        // both coupon lists (already stamped with the shop id
                                        // above) and the shop id.
                                        case R.id.Layout_djqs:
                                            Intent intent = new Intent(OrdersActivityV3.this, SelectCouponV3Activity.class);
                                            intent.putExtra("can_used_data", (Serializable) item.getAvailableCoupons());
                                            intent.putExtra("can_not_used_data", (Serializable) item.getNotAvailableCoupons());
                                            intent.putExtra("shop_id", item.getShopId());
                                            startActivityForResult(intent, 1000);
                                            break;
                                    }
                                }

                                @Override
                                public void onClickStore(String id) {
                                    // Sets the same activity shop id on every shop's ParamsMsg
                                    // without reloading; the value goes out with the next settle
                                    // or order request.
                                    for (ParamsMsg paramsMsg : paramsMsgList) {
                                        paramsMsg.setActivityShopId(id);
                                    }
                                }

                                @Override
                                public void onClickFreeMore(ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean item) {
                                    // Opens the free-fee product list with request code 1040.
                                    Intent intent = new Intent(OrdersActivityV3.this, CartFreeFeeProductActivityV3.class);
                                    intent.putExtra("shopId", item.getShopId());
                                    startActivityForResult(intent, 1040);
                                }

                                @Override
                                public void onClickGreenBeans(String activityId) {
                                    // Green beans are set for every shop, and then the screen is
                                    // refreshed in the current mode.
                                    for (ParamsMsg paramsMsg : paramsMsgList) {
                                        paramsMsg.setUseSmallGreenBeans(activityId);
                                    }
                                    if (pick.equals("0")) {
                                        initData();
                                    } else {
                                        ddzqinitData();
                                    }

                                }
                            });

                        }
                        // Runs after every reply, including non-200 ones, so the page returns to
                        // the top.
                        orderScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                orderScrollView.scrollTo(0,0);
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String res, int id, String msg) {

                    }
                });
    }

    /**
     * Fetches personal info and keeps its common balance in money for the pay sheet; only
     * onResponse does any work.
     */
    private void initMoneyData() {
        final HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/personal/personal/show", map)
                .subscribe(new BaseServer() {

                    @Override
                    public void onSuccess(String response) {

                    }

                    @Override
                    public void onFailed(String reason) {

                    }

                    @Override
                    public void onResponse(String res, int id, String msg) {
                        // Here id is the callback's int argument, which hides the activity's id
                        // field; on 200 the body is parsed with Gson and the balance copied.
                        if (id == 200) {
                            Type type = new TypeToken<DataReturnModel<UserInfoV3>>() {
                            }.getType();
                            DataReturnModel<UserInfoV3> modelData = new Gson().fromJson(res, type);
                            UserInfoV3 userInfo = modelData.data;
                            if (!TextUtils.isEmpty(String.valueOf(userInfo.getCommonBalance()))) {
                                money = userInfo.getCommonBalance();
                            }
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }


    /**
     * ButterKnife routes taps on all listed views here. Several ids reach an empty case; btnDdzq's
     * binding is replaced by initData or ddzqinitData once a reply reports isPick 1.
     */
    @OnClick({R.id.mylike_back, R.id.layout_bg, R.id.order_address_sh, R.id.order_time_dialog
            , R.id.btn_qsps, R.id.txt_mx, R.id.btn_ddzq, R.id.tvSubmit
            , R.id.order_address_view, R.id.order_alone_take_phone
            , R.id.play_address, R.id.order_priceAll, R.id.textView21, R.id.textView22, R.id.imageView10
            ,R.id.imageView11,R.id.popu_cancle ,R.id.layCardLogo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mylike_back:
                onBackPressed();
                break;
            case R.id.layout_bg:
            case R.id.order_address_view:
            case R.id.order_address_sh:
                break;
            // In delivery mode the card opens the address list with extra request_code 1020 and
            // request code 1030; in pickup the tap does nothing.
            case R.id.layCardLogo:
                if (IsInvite.isInvite) {
                    Intent intent = new Intent(this, AddressListActivity.class);
                    intent.putExtra("request_code", 1020);
                    startActivityForResult(intent, 1030);

                }
                break;
            // Switching to delivery: if the screen was in pickup, the per-shop list is dropped so
            // the next reply rebuilds it with default time slots. Then the flags return to
            // delivery and initData reloads, because pick was just set to "0".
            case R.id.btn_qsps:
                if (!IsInvite.isInvite) {
                    paramsMsgList.clear();
                    paramsMsgList = null;
                }

                if (paramsMsgList != null) {
                    // Coupons and notes are reset for every shop, while the time slots stay.
                    for (ParamsMsg paramsMsg : paramsMsgList) {
                        paramsMsg.setUserCouponId("");
                        paramsMsg.setNote("");

                    }
                }
                pick = "0";
                IsInvite.isInvite = true;
                IsInvite.isGreenBeans = true;
                layoutBg.setBackgroundResource(R.mipmap.im_qsps);

                layCardLogo.setBackgroundResource(R.drawable.order_bgyuans);

                if (pick.equals("0")) {
                    initData();
                } else {
                    ddzqinitData();
                }

                break;
            // Used until a reply installs its own listener. With isPick 1 it changes only the look
            // and pick, without a reload; otherwise a toast says the shop does not support pickup.
            case R.id.btn_ddzq:

                if (isPick == 1) {
                    pick = "1";
                    layoutBg.setBackgroundResource(R.mipmap.im_ddzq);
                    layCardLogo.setBackgroundResource(R.drawable.order_bgyuan);
                    layoutBg.setGravity(Gravity.RIGHT);
                } else {
                    Toast.makeText(this, "该商铺不支持自取", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.play_address:
                break;
            case R.id.order_alone_take_phone:
                // Same address picker as the delivery card, but without the mode check, so it
                // opens in pickup too.
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("request_code", 1020);
                startActivityForResult(intent, 1030);


                break;

            case R.id.tvSubmit:

                // Delivery submits directly. Pickup with activity shops first needs a pickup shop
                // (IsInvite.isCk). In pickup mode activityShops is set by ddzqinitData, and it
                // stays null when no response gave it.
                if (shopCartDataModelaV3.getOrderDto() != null
                        && shopCartDataModelaV3.getOrderDto().isCombinButtonState()) {
                    //提交订单按钮显示
                    if(IsInvite.isInvite){
                        //配送业务

                        subMitOrder();
                    }else {
                        //自取业务
                        if (activityShops != null && activityShops.size() > 0){
                            //存在拼团或者砍价业务

                            if (IsInvite.isCk){
                                //已选择自提店铺，可以提交
                                subMitOrder();

                            }else {
                                //存在营销业务的店铺, 自提必须选择自提
                                ToastShowImg.showText(this, "预售店铺请先选择自提门店哦~", ToastShowImg.TYPE_HIDE);
                            }

                        }else {
                            //不存在营销业务的店铺
                            subMitOrder();

                        }
                    }
                }

                break;
            case R.id.textView21:
            case R.id.order_priceAll:
            case R.id.textView22:
            case R.id.imageView10:
                break;
            case R.id.txt_mx: {
                // Toggles the breakdown sheet between hidden and collapsed; in any other state,
                // such as expanded or dragging, the tap leaves it unchanged. The callback set on
                // each tap has empty bodies.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {

                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
            }
            break;
            case R.id.popu_cancle:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
        }
    }




    /**
     * Builds a new pay-type sheet on every call and wires its submit button; the chosen method is
     * only used when that button is tapped.
     */
    public void subMitOrder() {
        dialog = new MaterialDialog.Builder(this).customView(R.layout.dialog_paytype, false).build();
        dialog.show();
        // Transparent window background, full width and bottom gravity make the dialog sit as a
        // bottom sheet.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(wl);
        dialogView = dialog.getView();
        final LinearLayout laypaywechat = dialogView.findViewById(R.id.laywechatpay);
        LinearLayout layzhifubao = dialogView.findViewById(R.id.layzhifubaopay);
        RelativeLayout laybalance = dialogView.findViewById(R.id.laybalance);
        final RadioButton radiowechat = dialogView.findViewById(R.id.radiowechat);
        final RadioButton radiozhifubao = dialogView.findViewById(R.id.radiozhifubao);
        final RadioButton radiobalance = dialogView.findViewById(R.id.radiobalance);
        LinearLayout layoutActivityView = dialogView.findViewById(R.id.activity_view);
        TextView time_activity = dialogView.findViewById(R.id.time_activity);
        // The recharge row appears only when orderDto carries a non-empty recharge tip, and it
        // opens BalanceRechargeAcvivityV3 without closing the sheet.
        if (shopCartDataModelaV3.getOrderDto() != null) {
            if (!TextUtils.isEmpty(shopCartDataModelaV3.getOrderDto().getRechargeTip())) {

                layoutActivityView.setVisibility(View.VISIBLE);
                time_activity.setText(shopCartDataModelaV3.getOrderDto().getRechargeTip());
                layoutActivityView.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void onClick2(View view) {
                        Intent intent = new Intent(OrdersActivityV3.this, BalanceRechargeAcvivityV3.class);
                        startActivity(intent);
                    }
                });
            } else {
                layoutActivityView.setVisibility(View.GONE);
            }
        }

        TextView tvSubmit = dialogView.findViewById(R.id.tvSubmit);
        ImageView ivClose = dialogView.findViewById(R.id.ivClose);
        tvPrice = dialogView.findViewById(R.id.tvPrice);
        TextView tvMoney = dialogView.findViewById(R.id.tvmoney);
        // Shows money as it is now; the reply of the initMoneyData call made on submit does not
        // update this text.
        tvMoney.setText("通用余额： " + money);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        if (shopCartDataModelaV3.getOrderDto().getPayMoneyAll() + "" != null) {

            tvPrice.setText(shopCartDataModelaV3.getOrderDto().getPayMoneyAll() + "");
        }
        // Each row checks its own radio and clears the other two, so after a row tap only that
        // row's radio is checked.
        laypaywechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radiowechat.setChecked(true);
                radiozhifubao.setChecked(false);
                radiobalance.setChecked(false);
            }
        });
        layzhifubao.setOnClickListener(new View.OnClickListener() {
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

        // throttleFirst passes the first tap and drops others for one second: taps at 0 ms, 400 ms
        // and 1200 ms give submissions at 0 and 1200. Each passing tap shows the spinner, maps the
        // checked radio to paytype, dispatches payData and refreshes the balance.
        RxView.clicks(tvSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)//防抖 1秒误操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        Log.i("dianjijijj", "d");
                        if (getProcessDialog() != null) {
                            getProcessDialog().show();
                        }

                        // With no radio checked, paytype keeps its previous value; with the
                        // initial empty string payData sends no request.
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
     * 支付
     */
    public void payData() {

        // The three values differ, so at most one branch runs; an empty or other paytype sends
        // nothing.
        if ("2".equals(paytype)) {
            wxPay();//调用微信
        }


        if ("1".equals(paytype)) {
            initAliPay();//调用支付宝
        }


        if ("3".equals(paytype)) {
            tcPay();//余额支付
        }

    }


    /**
     * 调用微信支付
     */
    public void wxPay() {
        // Builds paymap for /user/order/add and hands the returned prepay fields to the WeChat
        // app; this method does not wait for or read the payment result, which
        // handlerPayOrderResult handles.
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");

        // pick "0" sends isPick 0 and "1" sends 1. Coordinates always come from SpUtil, not from a
        // picked address.
        if ("0".equals(pick)) {
            paymap.put("isPick", 0);
        } else if ("1".equals(pick)) {
            paymap.put("isPick", 1);
        }
        paymap.put("lo", longitude);
        paymap.put("la", latitude);
        paymap.put("payType", paytype);
        // payType is also written into the shared settle map, so later initData requests carry it
        // too.
        map.put("payType",paytype);
        Log.i("typpppe",paytype);
        paymap.put("locationId", 1);
        // Address id only in delivery: the saved id when positive and nothing was picked here,
        // otherwise the picked address id; with neither, no addressId is written this time.
        if ("0".equals(pick)) {
            if (addressId > 0 && addressBeanV3 == null ) {

                paymap.put("addressId", addressId);
            } else if (addressBeanV3 != null) {

                paymap.put("addressId", addressBeanV3.getId());
            }
        }

        paymap.put("paramsMsg", paramsMsgList);


        HttpMoths.getIntance().startServerRequest("/user/order/add", paymap)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String res) {
                        DataReturnModel<AddOrderModelV3> dataReturnModel = JSON.parseObject(res
                                , new TypeReference<DataReturnModel<AddOrderModelV3>>() {
                                });

                        AddOrderModelV3 addOrderModel = dataReturnModel.data;
                        // A null data object sends no request to WeChat; the spinner is closed in
                        // onResponse.
                        if (addOrderModel != null) {
                            //app支付，此参数应从您的服务端获取
                            PayReq request = new PayReq();
                            request.appId = addOrderModel.getAppid();
                            request.partnerId = addOrderModel.getPartnerid();
                            request.prepayId = addOrderModel.getPrepayid();
                            request.nonceStr = addOrderModel.getNoncestr();
                            request.timeStamp = addOrderModel.getTimestamp();
                            // WeChat app payment takes the fixed package value Sign=WXPay; the
                            // signature and the other fields come from the server.
                            request.packageValue = "Sign=WXPay";

                            request.sign = addOrderModel.getSign();


                            // Uses the api created and registered in onCreate.
                            ControlActivity.api.sendReq(request);
                        }

                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String res, int id, String msg) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }
                });

    }

    /**
     * 调用支付宝
     */
    public void initAliPay() {
        // Same paymap as wxPay; on code 200 the server's Alipay order string is paid on a new
        // thread.
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");


        if ("0".equals(pick)) {
            paymap.put("isPick", 0);
        } else if ("1".equals(pick)) {
            paymap.put("isPick", 1);
        }
        paymap.put("lo", longitude);
        paymap.put("la", latitude);
        paymap.put("payType", paytype);

        paymap.put("locationId", 1);
        map.put("payType",paytype);
        Log.i("typpppe",paytype);
        if ("0".equals(pick)) {
            if (addressId > 0 && addressBeanV3 == null) {

                paymap.put("addressId", addressId);
            } else if (addressBeanV3 != null) {

                paymap.put("addressId", addressBeanV3.getId());
            }
        }

        paymap.put("paramsMsg", paramsMsgList);


        HttpMoths.getIntance().startServerRequest("/user/order/add", paymap)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String res) {

                        DataReturnModel<AddOrderModelV3> dataReturnModel = JSON.parseObject(res
                                , new TypeReference<DataReturnModel<AddOrderModelV3>>() {
                                });

                        if (dataReturnModel.getCode() == 200) {
                            final AddOrderModelV3 addOrderModel = dataReturnModel.data;
                            // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the
                            // main thread and posts its result map to mHandler. With no order
                            // string the thread ends without a message.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(OrdersActivityV3.this);
                                    if (addOrderModel.getAlipayInfo() != null) {
                                        Map<String, String> result = alipay.payV2(addOrderModel.getAlipayInfo(), true);

                                        Message msg = new Message();
                                        msg.what = ALIPAY_PAY;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }


                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            // Non-200 replies show the server message as a toast.
                            Toast.makeText(OrdersActivityV3.this, dataReturnModel.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String res, int id, String msg) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }
                });

    }


    /**
     * 余额支付
     */
    public void tcPay() {
        // Balance payment: same paymap, and the server reply itself is the payment result, handled
        // in onResponse.
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");

        if ("0".equals(pick)) {
            paymap.put("isPick", 0);
        } else if ("1".equals(pick)) {
            paymap.put("isPick", 1);
        }
        paymap.put("lo", longitude);
        paymap.put("la", latitude);
        paymap.put("payType", paytype);
        map.put("payType",paytype);
        paymap.put("locationId", 1);
        Log.i("typpppe",paytype);
        if ("0".equals(pick)) {
            if (addressId > 0 && addressBeanV3 == null) {

                paymap.put("addressId", addressId);
            } else if (addressBeanV3 != null) {

                paymap.put("addressId", addressBeanV3.getId());
            }
        }

        paymap.put("paramsMsg", paramsMsgList);

        HttpMoths.getIntance().startServerRequest("/user/order/add", paymap)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String response) {

                    }

                    @Override
                    public void onFailed(String reason) {

                    }

                    @Override
                    public void onResponse(String res, int id, String msg) {
                        // Code 200: success toast, order list with showdialog, finish, then
                        // CartMessage. Other codes: failure toast and the order list without
                        // showdialog or CartMessage. Both paths close the spinner and this screen.
                        if (id == 200) {

                            ToastShowImg.showText(OrdersActivityV3.this, "付款成功", ToastShowImg.TYPE_TRUE);

                            Intent intent = new Intent(OrdersActivityV3.this, OrderTabActivityV3.class);
                            intent.putExtra("TAB_INDEX", 0);
                            intent.putExtra("showdialog",true);
                            startActivity(intent);
                            if (getProcessDialog() != null) {
                                getProcessDialog().dismiss();
                            }
                            finish();
                            EventBus.getDefault().post(new CartMessage());

                        } else {
                            ToastShowImg.showText(OrdersActivityV3.this, "付款失败", ToastShowImg.TYPE_FALSE);

                            Intent intent = new Intent(OrdersActivityV3.this, OrderTabActivityV3.class);
                            intent.putExtra("TAB_INDEX", 0);
                            startActivity(intent);
                            if (getProcessDialog() != null) {
                                getProcessDialog().dismiss();
                            }
                            finish();

                        }

                    }

                    @Override
                    public void onError() {

                    }
                });

    }


    /**
     * Acts only on RESULT_OK: 1030 address, 100 note, 1000 coupon. Each path that changes state
     * reloads with initData or ddzqinitData according to pick.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1030) {
                addressBeanV3 = (AddressBeanV3) data.getSerializableExtra("address");
                // The address text changes only in delivery, since pickup shows the pickup shop
                // address there; the phone updates in both modes.
                if (pick.equals("0")) {
                    playAddress.setText(addressBeanV3.getAddress());

                }
                orderAloneTakePhone.setText(addressBeanV3.getTel());
                if (addressBeanV3 != null) {
                    // lo, la and addressId go into the shared settle map for initData;
                    // ddzqinitData builds a fresh map, so in pickup these values are not sent.
                    map.put("lo", addressBeanV3.getLo());
                    map.put("la", addressBeanV3.getLa());
                    Log.i("-------", addressBeanV3.getLo() + "");
                    map.put("addressId", addressBeanV3.getId());

                    if (pick.equals("0")) {
                        initData();
                    } else {
                        ddzqinitData();
                    }
                }

            } else if (requestCode == 100) {
                if (data != null) {
                    int shopId = data.getIntExtra("shopId", 0);
                    String note = data.getStringExtra("note");
                    // Every ParamsMsg with the returned shop id gets the note; a missing shopId
                    // extra defaults to 0.
                    for (ParamsMsg paramsMsg : paramsMsgList) {
                        if (paramsMsg.getShopId() == shopId) {
                            paramsMsg.setNote(note);
                        }
                    }
                    if (pick.equals("0")) {
                        initData();
                    } else {
                        ddzqinitData();
                    }
                }
            } else if (requestCode == 1000) {
                if (data != null) {
                    ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean bean = (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean) data.getSerializableExtra("coupon_data");
                    if (bean != null) {
                        Log.d("=========", "bean: " + new Gson().toJson(bean));
                        // A not-use choice clears that shop's coupon id; otherwise the coupon id
                        // is stored as a string. Both reload once for the first matching shop and
                        // return, and nothing reloads when no shop matches.
                        if (bean.isNotUse()) {
                            //不使用
                            for (ParamsMsg paramsMsg : paramsMsgList) {
                                if (bean.getShopId() == paramsMsg.getShopId()) {
                                    paramsMsg.setUserCouponId("");
                                    if (pick.equals("0")) {
                                        initData();
                                    } else {
                                        ddzqinitData();
                                    }
                                    return;
                                }
                            }

                        } else {
                            //使用
                            for (ParamsMsg paramsMsg : paramsMsgList) {
                                if (bean.getShopId() == paramsMsg.getShopId()) {
                                    paramsMsg.setUserCouponId(String.valueOf(bean.getUserCouponId()));
                                    if (pick.equals("0")) {
                                        initData();
                                    } else {
                                        ddzqinitData();
                                    }
                                    return;
                                }
                            }
                        }


                    }
                }
            }

        }

    }

    /**
     * Pickup-mode refresh: posts a fresh settle map with the server's isPick and paramsMsgList,
     * then redraws the screen for pickup and wires the single pickup time picker.
     */
    public void ddzqinitData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }

        // Set before the request, so the submit check and address card act as pickup at once; the
        // layout branch below reads the flag again when the reply arrives.
        IsInvite.isInvite = false;
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");
        addressId = SpUtil.getInt(this, "addressId", 0);
        id = getIntent().getIntExtra("id", 0);

        HashMap<String, Object> map = new HashMap<>();
        map.put("specId", id);//商品id
        List<HashMap<String, Object>> addGoodsList = new ArrayList<>();
        addGoodsList.add(map);

        // A new map drops delivery keys such as addressId; only isPick, locationId, saved
        // coordinates and paramsMsg are sent.
        this.map = new HashMap<>();


        // Sends the isPick from the last reply, not pick.
        this.map.put("isPick", isPick);
        this.map.put("locationId", 1);

        if (!TextUtils.isEmpty(latitude)) {
            this.map.put("lo", longitude);
            this.map.put("la", latitude);
        }
        if (paramsMsgList != null) {
            this.map.put("paramsMsg", paramsMsgList);
        }

        HttpMoths.getIntance().startServerRequest("/user/order/cart/settle/accounts",
                this.map).subscribe(new BaseServer() {

            @Override
            public void onSuccess(String res) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // No code check here: any reply with data redraws the screen, and null data just
                // returns after the spinner has closed.
                DataReturnModel<ShopCartDataModelaV3> dataReturnModel = JSON.parseObject(res
                        , new TypeReference<DataReturnModel<ShopCartDataModelaV3>>() {
                        });
                shopCartDataModelaV3 = dataReturnModel.data;

                if (shopCartDataModelaV3 == null) {
                    return;
                }

                isPick = shopCartDataModelaV3.getIsPick();

                if (isPick == 0) {
                    layoutBg.setBackgroundResource(R.mipmap.im_qsps);
                    layCardLogo.setBackgroundResource(R.drawable.order_bgyuans);
                } else if (isPick == 1) {
                    // Same listener as in initData, except that it leaves green beans and
                    // IsInvite.isGreenBeans unchanged.
                    btnDdzq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutBg.setBackgroundResource(R.mipmap.im_ddzq);
                            layCardLogo.setBackgroundResource(R.drawable.order_bgyuan);
                            layoutBg.setGravity(Gravity.RIGHT);

                            pick = "1";

                            if (paramsMsgList != null) {
                                for (ParamsMsg paramsMsg : paramsMsgList) {

                                    paramsMsg.setUserCouponId("");
                                    paramsMsg.setNote("");
                                }
                            }
                            ddzqinitData();
                        }
                    });
                }

                // emptyView is shown only in pickup.
                emptyView.setVisibility(View.VISIBLE);

                if (shopCartDataModelaV3.getOrderDto().getPickShopAddress() != null) {
                    playAddress.setText(shopCartDataModelaV3.getOrderDto().getPickShopAddress());
                }

                for (int i = 0; i < shopCartDataModelaV3.getOrderDto().getOrderShopDtoList().size(); i++) {

                    // The coupon area (showDJQ) shows only when pickup is supported and
                    // pickCouponStatus is 1.
                    if (isPick == 1 && shopCartDataModelaV3.getPickCouponStatus() == 1) {

                        shopCartDataModelaV3.getOrderDto().getOrderShopDtoList().get(i).setShowDJQ(true);
                    } else {
                        shopCartDataModelaV3.getOrderDto().getOrderShopDtoList().get(i).setShowDJQ(false);
                    }
                    // Type false marks pickup rows; the orderTips visibility set in this loop is
                    // replaced by the tips check further down.
                    shopCartDataModelaV3.getOrderDto().getOrderShopDtoList().get(i).setType(false);
                    if (shopCartDataModelaV3.getOrderDto().getOrderShopDtoList().get(i).isType()) {
                        orderTips.setVisibility(View.VISIBLE);
                    } else {
                        orderTips.setVisibility(View.GONE);
                    }
                }
                orderShopDtoList.clear();

                // The tip text is set here, but its container addressTip is hidden below, so the
                // tip does not show in pickup.
                if (shopCartDataModelaV3.getOrderDto() != null) {
                    //设置地址提示
                    if (!TextUtils.isEmpty(shopCartDataModelaV3.getOrderDto().getAddressTips())) {
                        tvaddressTip.setText(shopCartDataModelaV3.getOrderDto().getAddressTips());
                        tvaddressTip.setVisibility(View.VISIBLE);
                    } else {
                        tvaddressTip.setVisibility(View.GONE);
                    }

                    if (shopCartDataModelaV3.getOrderDto().getOrderShopDtoList() != null) {
                        orderShopDtoList.addAll(shopCartDataModelaV3.getOrderDto().getOrderShopDtoList());

                    }
                }


                // In pickup every shop's coupons are usable whenever orderDto is present, unlike
                // delivery, where this depends on an address.
                if (shopCartDataModelaV3.getOrderDto() != null) {
                    for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean orderShopDtoListBean : orderShopDtoList) {
                        orderShopDtoListBean.setCouponCanUsed(true);
                    }
                } else {
                    for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean orderShopDtoListBean : orderShopDtoList) {
                        orderShopDtoListBean.setCouponCanUsed(false);
                    }
                }


                if (IsInvite.isInvite) {
                    addressDistance.setVisibility(View.GONE);
                    orderAloneTake.setVisibility(View.GONE);
                    addressPeoplePhone.setVisibility(View.VISIBLE);
                    addressPeopleName.setVisibility(View.VISIBLE);
                }

                if (shopCartDataModelaV3.getOrderDto() != null && shopCartDataModelaV3.getOrderDto().getAddress() != null) {
                    addressPeopleName.setText(shopCartDataModelaV3.getOrderDto().getAddress().getRealName());
                    addressPeoplePhone.setText(shopCartDataModelaV3.getOrderDto().getAddress().getTel());
                    addressDistance.setText("距离当前位置" + shopCartDataModelaV3.getOrderDto().getPickShopDistance() + "km");
                }

                for (final ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean orderShopDtoListBean : orderShopDtoList) {
                    if (orderShopDtoListBean != null) {
                        int shopId = orderShopDtoListBean.getShopId();
                        if (orderShopDtoListBean.getAvailableCoupons() != null) {
                            for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean couponsBean : orderShopDtoListBean.getAvailableCoupons()
                            ) {
                                couponsBean.setCouponCanUsed(true);
                                couponsBean.setShopId(shopId);
                            }
                        }
                        if (orderShopDtoListBean.getNotAvailableCoupons() != null) {
                            for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean couponsBean : orderShopDtoListBean.getNotAvailableCoupons()
                            ) {
                                couponsBean.setCouponCanUsed(false);
                                couponsBean.setShopId(shopId);
                            }
                        }
                    }
                }

                if (shopCartDataModelaV3.getOrderDto() != null) {

                    if (shopCartDataModelaV3.getOrderDto().getAddress() != null) {

                        addressPeopleName.setText(shopCartDataModelaV3.getOrderDto().getAddress().getRealName());
                        addressPeoplePhone.setText(shopCartDataModelaV3.getOrderDto().getAddress().getTel());
                    }

                    addressDistance.setText("距离当前位置" + shopCartDataModelaV3.getOrderDto().getPickShopDistance() + "km");


                }


                orderAddressSh.setVisibility(View.GONE);
                addressTip.setVisibility(View.GONE);
               orderShopDtoList.clear();
               orderShopDtoList.addAll(shopCartDataModelaV3.getOrderDto().getOrderShopDtoList());

                if (shopCartDataModelaV3.getOrderDto() != null) {
                    for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean orderShopDtoListBean : orderShopDtoList) {
                        orderShopDtoListBean.setCouponCanUsed(true);
                    }
                } else {
                    for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean orderShopDtoListBean : orderShopDtoList) {
                        orderShopDtoListBean.setCouponCanUsed(false);
                    }
                }

                // Reads the flag as it is when the reply arrives: normally false from the start of
                // this method, giving the pickup layout with distance and pickup block shown and
                // name and phone hidden.
                if (IsInvite.isInvite) {
                    addressDistance.setVisibility(View.GONE);
                    orderAloneTake.setVisibility(View.GONE);
                } else {
                    addressDistance.setVisibility(View.VISIBLE);
                    orderAloneTake.setVisibility(View.VISIBLE);
                    addressPeoplePhone.setVisibility(View.GONE);
                    addressPeopleName.setVisibility(View.GONE);
                }

                // Same build-or-restore step as in initData: the first reply creates the per-shop
                // list with default slots, later replies put the chosen slot back on each row.
                if (orderShopDtoList != null) {
                    if (paramsMsgList == null) {
                        paramsMsgList = new ArrayList<>();
                        for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean orderShopDtoListBean : orderShopDtoList

                        ) {
                            if (orderShopDtoListBean != null) {
                                String name = null;
                                String value = null;
                                if (orderShopDtoListBean.getOrderTimesDtos() != null && orderShopDtoListBean.getOrderTimesDtos().size() > 0) {
                                    if (orderShopDtoListBean.getOrderTimesDtos().get(0).getTimeList() != null && orderShopDtoListBean.getOrderTimesDtos().get(0).getTimeList().size() > 0) {
                                        name = orderShopDtoListBean.getOrderTimesDtos().get(0).getTimeList().get(0).getName();
                                        value = orderShopDtoListBean.getOrderTimesDtos().get(0).getTimeList().get(0).getValue();
                                        orderShopDtoListBean.setSelectTimeListBean(orderShopDtoListBean.getOrderTimesDtos().get(0).getTimeList().get(0));

                                    }
                                }
                                ParamsMsg paramsMsg = new ParamsMsg(orderShopDtoListBean.getNote(),
                                        orderShopDtoListBean.getShopId(), name, value, null, null);
                                paramsMsgList.add(paramsMsg);
                            }
                        }

                    } else {
                        for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean orderShopDtoListBean : orderShopDtoList) {
                            for (ParamsMsg paramsMsg : paramsMsgList) {
                                if (paramsMsg.getShopId() == orderShopDtoListBean.getShopId()) {
                                    ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean.TimeListBean timeListBean = new ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean.TimeListBean();
                                    timeListBean.setName(paramsMsg.getName());
                                    timeListBean.setValue(paramsMsg.getTime());
                                    orderShopDtoListBean.setSelectTimeListBean(timeListBean);
                                    break;
                                }
                            }
                        }
                    }
                }

                shopCartAdapterV3.notifyDataSetChanged();


                // The pickup picker and the default time text use the first shop's days.
                orderTimesDtos = orderShopDtoList.get(0).getOrderTimesDtos();

                String tips = shopCartDataModelaV3.getOrderDto().getTips();
                if (TextUtils.isEmpty(tips)) {
                    orderTips.setVisibility(View.GONE);
                } else {
                    orderTips.setText(tips);
                    orderTips.setVisibility(View.VISIBLE);

                }


                if (shopCartDataModelaV3.getOrderDto() != null && (!TextUtils.isEmpty(shopCartDataModelaV3.getOrderDto().getPayMoneyAll() + ""))) {

                    orderPriceAll.setText(shopCartDataModelaV3.getOrderDto().getPayMoneyAll() + "");
                }
                if(shopCartDataModelaV3.getOrderDto()!= null && shopCartDataModelaV3.getOrderDto().getOrderShopDtoList().size() > 0
                        && shopCartDataModelaV3.getOrderDto().getOrderShopDtoList().get(0).getActivityShops() != null){
                    activityShops = shopCartDataModelaV3.getOrderDto().getOrderShopDtoList().get(0).getActivityShops();
                }
                // 默认加载第一个时间
                if (orderTimesDtos != null && orderTimesDtos.size() > 0 && orderTimesDtos.get(0).getTimeList() != null
                        && orderTimesDtos.get(0).getTimeList().size() > 0) {
                    orderTimeData.setText(orderTimesDtos.get(0).getTimeList().get(0).getName());
                }
                if (shopCartDataModelaV3.getOrderDto().isCombinButtonState()) {
                    tvSubmit.setBackgroundResource(R.drawable.js_bg);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.js_bgs);
                }


                List<List<TimeBean>> rightList = new ArrayList<>();
                // In pickup one picker serves all shops: a selection writes the same slot name and
                // value into every ParamsMsg and updates orderTimeData without a reload, so the
                // new time goes out with the next request.
                orderTimeDialog.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void onClick2(View view) {
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(OrdersActivityV3.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                TimeBean tx = rightList.get(options1).get(option2);
                                orderTimeData.setText(rightList.get(options1).get(option2).getName());
                                for (ParamsMsg paramsMsg : paramsMsgList
                                ) {
                                    paramsMsg.setName(tx.getName());
                                    paramsMsg.setTime(tx.getValue());
                                }
                            }
                        }).setContentTextSize(16)
                                .setTitleSize(20)
                                .setDividerColor(R.color.gray1)
                                .isRestoreItem(false)
                                .setBgColor(Color.WHITE)
                                .setTitleBgColor(Color.WHITE)
                                .setCancelText("取消").setCancelColor(ContextCompat.getColor(getApplicationContext(), R.color.gray))
                                .setSubmitText("确定").setSubmitColor(ContextCompat.getColor(getApplicationContext(), R.color.colorgreen1))
                                .isRestoreItem(false)
                                .isCenterLabel(false)
                                .setLineSpacingMultiplier(2.5f)
                                .setBackgroundId(ContextCompat.getColor(getApplicationContext(), R.color.colorblack_alpha))
                                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();

                        // orderTimesDtos is read when tapped, so the picker lists the days of the
                        // latest reply.
                        if (orderTimesDtos == null) {
                            return;
                        }
                        List<String> leftList = new ArrayList<>();
                        for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean orderTimeBean : orderTimesDtos) {
                            leftList.add(orderTimeBean.getName());
                            List<TimeBean> timeBeans = new ArrayList<>();
                            for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean.TimeListBean timeBean : orderTimeBean.getTimeList()) {
                                timeBeans.add(new TimeBean(timeBean.getName(), timeBean.getValue()));
                            }
                            rightList.add(timeBeans);
                        }
                        pvOptions.setPicker(leftList, rightList);
                        pvOptions.show();

                    }
                });

            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String reason) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String res, int id, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    /**
     * Copies six totals from orderDto into the bottom sheet's breakdown rows; a null model or
     * orderDto returns early and leaves the previous values shown.
     */
    public void mxdialog(ShopCartDataModelaV3 orderDetailBeanInfo) {


        if (orderDetailBeanInfo == null) {
            return;
        }

        if (orderDetailBeanInfo.getOrderDto() == null) {
            return;
        }
        if (orderDetailBeanInfo.getOrderDto().getMoneyAll() + "" != null) {
            orderMoneyAll.setText(orderDetailBeanInfo.getOrderDto().getMoneyAll() + "");
        }
        if (orderDetailBeanInfo.getOrderDto().getFeeAll() + "" != null) {
            orderFeeAll.setText(orderDetailBeanInfo.getOrderDto().getFeeAll() + "");
        }
        if (orderDetailBeanInfo.getOrderDto().getOverWeightFeeAll() + "" != null) {
            orderOverWeightFeeAll.setText(orderDetailBeanInfo.getOrderDto().getOverWeightFeeAll() + "");
        }
        if (orderDetailBeanInfo.getOrderDto().getOverDistanceFeeAll() + "" != null) {
            orderOverDistanceFeeAll.setText(orderDetailBeanInfo.getOrderDto().getOverDistanceFeeAll() + "");
        }
        if (orderDetailBeanInfo.getOrderDto().getPackFeeAll() + "" != null) {
            orderPackFeeAll.setText(orderDetailBeanInfo.getOrderDto().getPackFeeAll() + "");
        }
        if (orderDetailBeanInfo.getOrderDto().getDisCountMoneyAll() + "" != null) {
            orderDisCountMoneyAll.setText(orderDetailBeanInfo.getOrderDto().getDisCountMoneyAll() + "");
        }


    }

    /**
     * Name and value of one time slot as handed to the options picker; rightList holds these per
     * day, and toString returns the name so the bean reads as its slot name wherever it is turned
     * into text.
     */
    class TimeBean {
        private String name;
        private String value;

        public TimeBean(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @NonNull
        @Override
        public String toString() {
            return this.name;
        }
    }
}
