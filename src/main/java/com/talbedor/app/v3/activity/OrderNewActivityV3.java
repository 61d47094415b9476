/*
 * onCreate copies the intent extras into fields, wires the views and starts two requests: initData
 * for pricing and initMoneyData for the balance. Every later user action changes pick,
 * addressBeanV3 or paramsMsg and then calls initData again. initData posts the full orderParams
 * body and hands the answer to showSettle and showShop, so the screen is redrawn from the server's
 * latest figures. paramsMsg survives each new answer and is rebuilt only after switching back to
 * delivery. submit checks the answer's button state and the static IsInvite.isCk store flag, then
 * opens the pay sheet. addOrder sends the same body plus payType and branches to WeChat, Alipay or
 * balance, and every outcome that leaves the screen goes through toOrderList.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.talbedor.app.utils.CircleImageView;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.IsInvite;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.Dialog_AdapterV3;
import com.talbedor.app.v3.adapter.Left_Time_ModelV3;
import com.talbedor.app.v3.adapter.OrderAdapterTestV3;
import com.talbedor.app.v3.adapter.Right_Time_ModelV3;
import com.talbedor.app.v3.bean.model.AddOrderModelV3;
import com.talbedor.app.v3.bean.model.ParamsMsg;
import com.talbedor.app.v3.bean.model.ShopCartDataModelaV3;
import com.talbedor.app.v3.bean.model.SingleSettleDataModelV3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Checkout of one product ("buy now" on the goods detail, bargain buy, a green-bean prize, the H5
 * page's toSingle). It is the cart checkout's job (OrdersActivityV3) for a single shop: it prices
 * the order with /user/order/one/settle/accounts, lets the user pick rider delivery or
 * self-pickup (only where the answer's isPick is 1), the address, a time slot, a coupon, a note
 * and green beans, then creates and pays the order with /user/order/add through the pay sheet.
 * <p>
 * Extras: "id" the spec id, "count" (1 when absent), "attribute" the chosen attributes, "type"
 * (points exchange, 3 for a green-bean prize), "activityType" (H5), "bargainId" (0 orders at the
 * original price), or "fruitmonth" with "fruitmonthmap" (the picked specs as specParams). They go
 * into every settle and order request as they came; the per-shop choices go as paramsMsg.
 */
public class OrderNewActivityV3 extends BaseV3Activity {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the note, coupon and
     * address screens apart by them, so the three values must stay distinct.
     */
    private static final int REQUEST_NOTE = 100;
    private static final int REQUEST_COUPON = 1000;
    private static final int REQUEST_ADDRESS = 1030;
    /**
     * Values of pick, which orderParams sends unchanged as isPick: 0 asks the server to price
     * delivery and 1 to price self-pickup.
     */
    private static final int PICK_DELIVERY = 0;
    private static final int PICK_SELF = 1;

    TextView btnQsps;
    TextView btnDdzq;
    TextView btnKdps;
    LinearLayout relayoutQsps;
    LinearLayout relayoutDdzq;
    LinearLayout relayoutKdps;
    RecyclerView RclOrderView;
    NestedScrollView orderScrollView;
    ImageView imageView10;
    ImageView mylikeBack;
    ImageView orderAddressSh;
    ConstraintLayout orderAddressView;
    TextView tvSubmit;
    CircleImageView orderStoreTx;
    TextView StoreName;
    TextView orderDistributionFee;
    TextView orderDistributiontip;
    RelativeLayout layout_distance_tips;
    TextView order_distance_tips;
    TextView orderPackagingFee;
    TextView orderSubtotal;
    TextView orderPriceAll;
    TextView orderTips;
    TextView orderSelectTime;
    TextView tv_qlzs_icon;
    ImageView orderImFee;
    ImageView orderImPackagingFee;
    TextView playAddress;
    TextView itemOrderBz;
    ConstraintLayout layoutTime;
    RelativeLayout layoutPsf;
    ConstraintLayout layoutDbf;
    ConstraintLayout layoutDjq;
    LinearLayout addressTip;
    TextView playAddressDdzq;
    LinearLayout txtMx;
    ConstraintLayout LayoutBottom;
    ImageView popuCancle;
    TextView couponTv;
    LinearLayout couponLayout;
    ImageView couponTipIv;
    TextView addressPeopleName;
    TextView addressPeoplePhone;
    TextView addressDistance;
    TextView orderTimeData;
    LinearLayout orderTimeDialog;
    TextView orderAloneTakePhone;
    LinearLayout orderAddressSelect;
    LinearLayout orderAloneTake;
    View emptyView;
    ConstraintLayout layoutStore;
    TextView itemOrderStore;
    ConstraintLayout Layout_mjyh;
    TextView orderMJYHTv;
    TextView tvaddressTip;
    TextView useGreenBeans;
    TextView GreenBeans;
    CheckBox checkGreenBeans;
    ConstraintLayout layoutGreenBeans;
    RelativeLayout layoutGivingBeans;
    TextView givingBeans;
    TextView givingBeansFenqi;
    TextView orderMoneyAll;
    TextView orderFeeAll;
    TextView orderOverDistanceFeeAll;
    TextView orderOverWeightFeeAll;
    TextView orderPackFeeAll;
    TextView orderDisCountMoneyAll;

    /** The price breakdown sheet that txt_mx opens and popu_cancle closes. */
    private View breakdownSheet;

    private int specId;
    private int count;
    private ArrayList<String> attributes;
    private int type;
    private int activityType;
    private boolean fruitMonth;
    /**
     * Read only when fruitMonth is true; it stays null when the extra is missing or is not a
     * HashMap, and orderParams then falls back to specId, count and attributes.
     */
    private HashMap<String, Object> fruitMonthMap;

    /** The mode the user chose: PICK_DELIVERY or PICK_SELF. */
    private int pick = PICK_DELIVERY;
    /** Whether the shop allows self-pickup, from the last settle answer (1 allows). */
    private int isPick;
    /**
     * Set only from the address picker's result; while it is null, orderParams uses the location
     * and address id saved in SpUtil.
     */
    private AddressBeanV3 addressBeanV3;
    /**
     * The one shop's choices (note, time slot, coupon, green beans, pickup store). Built from the
     * first answer in a mode with its first slot, then only edited, so a new answer keeps them.
     */
    private ParamsMsg paramsMsg;
    /**
     * The latest successful settle answer, null until the first one arrives; submit checks it, and
     * subMitOrder relies on that check having passed.
     */
    private SingleSettleDataModelV3 settleModel;
    /**
     * The backing list of productAdapter; showShop clears and refills it in place, so the adapter
     * keeps the same list object.
     */
    private final List<SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderProductDtoListBean> products = new ArrayList<>();
    private OrderAdapterTestV3 productAdapter;

    private MaterialDialog payDialog;
    /**
     * Empty until a pay type is checked in the pay sheet, after which it keeps the last choice.
     */
    private String paytype = "";
    /**
     * The general balance written by initMoneyData; it stays 0 until that answer arrives and is
     * only shown in the pay sheet.
     */
    private double money;
    /**
     * aliPay uses this handler to bring the PayTask result back to the main thread before it
     * touches views or starts activities.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_new_v3);
        ButterKnife.bind(this);
        // The WeChat API object goes into the static ControlActivity.api, and addOrder later sends
        // the pay request through that same field.
        ControlActivity.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        ControlActivity.api.registerApp("YOUR_WECHAT_APP_ID");
        // EventBus throws when the same subscriber registers twice, hence the check; registration
        // is what lets handlerPayOrderResult receive WeChat results.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The pickup store must be picked again on each checkout.
        IsInvite.isCk = false;

        Intent intent = getIntent();
        specId = intent.getIntExtra("id", 0);
        count = intent.getIntExtra("count", 1);
        attributes = intent.getStringArrayListExtra("attribute");
        type = intent.getIntExtra("type", 0);
        activityType = intent.getIntExtra("activityType", 0);
        fruitMonth = intent.getBooleanExtra("fruitmonth", false);
        // getSerializableExtra returns Object, so the instanceof test both guards the unchecked
        // cast and leaves fruitMonthMap null for a missing or other-typed extra.
        Object map = intent.getSerializableExtra("fruitmonthmap");
        if (map instanceof HashMap) {
            fruitMonthMap = (HashMap<String, Object>) map;
        }

        RclOrderView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // The page's NestedScrollView does the scrolling.
                return false;
            }
        });
        // The adapter is bound to products once; later answers change the list's contents, not the
        // adapter.
        productAdapter = new OrderAdapterTestV3(R.layout.item_order_new_product, products);
        RclOrderView.setAdapter(productAdapter);

        // The breakdown sheet is looked up directly and starts hidden; txt_mx toggles it and
        // popu_cancle hides it.
        breakdownSheet = findViewById(R.id.design_bottom_sheets);
        breakdownSheet.setVisibility(View.GONE);
        popuCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                breakdownSheet.setVisibility(View.GONE);
            }
        });
        // The pickup store row is only visible when the answer lists activity shops, as set in
        // showShop.
        layoutStore.setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View view) {
                selectPickStore();
            }
        });
        // No settle answer names express delivery, so its row stays hidden.
        relayoutKdps.setVisibility(View.GONE);
        // The pickup tab stays hidden until an answer with isPick 1 arrives, and showSettle shows
        // it then.
        relayoutDdzq.setVisibility(View.GONE);
        // Hidden until an answer carries addressTips.
        layout_distance_tips.setVisibility(View.GONE);

        // The two requests run independently: submitting needs the settle answer, while the
        // balance only changes the figure shown in the pay sheet.
        initData();
        initMoneyData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, a PayOrderEvent posted later no longer reaches this screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The body shared by the settle and the order request: the product from the extras, the
     * mode, the location or address, and the shop's choices.
     */
    private HashMap<String, Object> orderParams() {
        // Built fresh on every call, so each request reflects the current pick, address and
        // paramsMsg.
        HashMap<String, Object> map = new HashMap<>();
        // A fruit-month map replaces specId, count and attributes entirely, with its keys copied
        // as given. Example without it: specId 12 and count 1 go as specId 12 and count 1.
        if (fruitMonth && fruitMonthMap != null) {
            map.putAll(fruitMonthMap);
        } else {
            map.put("specId", specId);
            map.put("count", count);
            if (attributes != null) {
                map.put("attributes", attributes);
            }
        }
        // type and activityType are sent only when positive, so their default of 0 leaves the key
        // out altogether.
        if (type > 0) {
            map.put("type", type);
        }
        if (activityType > 0) {
            map.put("activityType", activityType);
        }
        // hasExtra tells a missing bargainId apart from a real 0, so 0 is still sent when the
        // extra is present.
        if (getIntent().hasExtra("bargainId")) {
            map.put("bargainId", getIntent().getIntExtra("bargainId", 0));
        }
        map.put("isPick", pick);
        map.put("locationId", 1);
        // An address picked here wins; otherwise the saved location and address.
        if (addressBeanV3 != null) {
            map.put("lo", addressBeanV3.getLo());
            map.put("la", addressBeanV3.getLa());
            map.put("addressId", addressBeanV3.getId());
        } else {
            // A saved latitude decides whether both coordinates are sent.
            String latitude = SpUtil.getString(this, "latitude");
            if (!TextUtils.isEmpty(latitude)) {
                map.put("lo", SpUtil.getString(this, "longitude"));
                map.put("la", latitude);
            }
            int addressId = SpUtil.getInt(this, "addressId", 0);
            // In this branch, the saved address id goes only with delivery; self-pickup sends
            // coordinates alone.
            if (pick == PICK_DELIVERY && addressId > 0) {
                map.put("addressId", addressId);
            }
        }
        if (paramsMsg != null) {
            // The server takes a list of per-shop choices; this checkout has one shop, hence a
            // one-element list. Before the first answer paramsMsg is null and the key is left out.
            map.put("paramsMsg", Collections.singletonList(paramsMsg));
        }
        return map;
    }

    /**
     * Prices the order in the current mode and shows the answer.
     */
    @Override
    public void initData() {
        // Every change on the screen ends here, and each call shows the progress dialog and posts
        // the whole current body, so the screen is redrawn from the server's figures for the
        // latest choices.
        getProcessDialog().show();
        HttpMoths.getIntance().startServerRequest("/user/order/one/settle/accounts", orderParams())
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String res) {
                        getProcessDialog().dismiss();
                        // The TypeReference subclass keeps the generic type, so fastjson parses
                        // data as SingleSettleDataModelV3.
                        DataReturnModel<SingleSettleDataModelV3> dataReturnModel = JSON.parseObject(res,
                                new TypeReference<DataReturnModel<SingleSettleDataModelV3>>() {
                                });
                        // Only a 200 code with data replaces settleModel. Any other answer leaves
                        // the previous answer on screen and shows its msg when it has one.
                        if (dataReturnModel != null && dataReturnModel.getCode() == 200 && dataReturnModel.data != null) {
                            settleModel = dataReturnModel.data;
                            showSettle();
                        } else if (dataReturnModel != null && !TextUtils.isEmpty(dataReturnModel.getMsg())) {
                            ToastShowImg.showText(OrderNewActivityV3.this, dataReturnModel.getMsg(), ToastShowImg.TYPE_FALSE);
                        }
                    }

                    @Override
                    public void onError() {
                        // On errors the dialog is dismissed and settleModel keeps the previous
                        // answer.
                        getProcessDialog().dismiss();
                    }

                    @Override
                    public void onFailed(String reason) {
                        getProcessDialog().dismiss();
                    }

                    @Override
                    public void onResponse(String res, int id, String msg) {
                    }
                });
    }

    /**
     * Null-safe path to the answer's single shop. It returns null before any answer or when the
     * answer lacks the item, which is why each handler checks it.
     */
    private SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean shop() {
        if (settleModel == null || settleModel.getOneSettleAccountsItemDto() == null) {
            return null;
        }
        return settleModel.getOneSettleAccountsItemDto().getOrderShopDto();
    }

    private void showSettle() {
        SingleSettleDataModelV3.OneSettleAccountsItemDtoBean dto = settleModel.getOneSettleAccountsItemDto();
        // isPick is read before the dto check, so the pickup tab follows the answer even when the
        // item is missing.
        isPick = settleModel.getIsPick();
        relayoutDdzq.setVisibility(isPick == 1 ? View.VISIBLE : View.GONE);
        if (dto == null) {
            return;
        }
        // delivery comes from the mode that was requested, not from the answer, so the tabs and
        // rows match what initData asked for.
        boolean delivery = pick == PICK_DELIVERY;
        btnQsps.setSelected(delivery);
        btnDdzq.setSelected(!delivery);

        // Address block: the receiver in delivery, the shop's address, distance, contact phone and
        // time in self-pickup.
        orderAddressSelect.setVisibility(delivery ? View.VISIBLE : View.GONE);
        orderAddressSh.setVisibility(delivery ? View.VISIBLE : View.GONE);
        orderAloneTake.setVisibility(delivery ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(delivery ? View.GONE : View.VISIBLE);
        ShopCartDataModelaV3.OrderDtoBean.AddressBean address = dto.getAddress();
        // Without a receiver in the answer, the row shows a placeholder and clears name and phone;
        // the pickup phone keeps its previous text.
        if (address != null) {
            playAddress.setText(address.getAddress());
            addressPeopleName.setText(address.getRealName());
            addressPeoplePhone.setText(address.getTel());
            orderAloneTakePhone.setText(address.getTel());
        } else {
            playAddress.setText("收货地址");
            addressPeopleName.setText("");
            addressPeoplePhone.setText("");
        }
        playAddressDdzq.setText(dto.getPickShopAddress() == null ? "" : dto.getPickShopAddress());
        addressDistance.setText("距离当前位置" + dto.getPickShopDistance() + "km");

        // One tip feeds both the address row and the distance banner, so the two always show or
        // hide together.
        String addressTips = dto.getAddressTips();
        if (TextUtils.isEmpty(addressTips)) {
            addressTip.setVisibility(View.GONE);
            layout_distance_tips.setVisibility(View.GONE);
        } else {
            tvaddressTip.setText(addressTips);
            addressTip.setVisibility(View.VISIBLE);
            order_distance_tips.setText(addressTips);
            layout_distance_tips.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(dto.getTips())) {
            orderTips.setVisibility(View.GONE);
        } else {
            orderTips.setText(dto.getTips());
            orderTips.setVisibility(View.VISIBLE);
        }

        // The shop part is skipped when the answer has no shop, which leaves products and
        // paramsMsg as they were.
        SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean shop = dto.getOrderShopDto();
        if (shop != null) {
            showShop(shop, delivery, address != null);
        }

        // The breakdown sheet is refilled on every answer even while hidden, so opening it shows
        // the latest totals.
        mxdialog(dto);
        orderPriceAll.setText(dto.getPayMoneyAll() == null ? "" : dto.getPayMoneyAll());
        // isCombinButtonState picks the enabled or disabled background; submit checks the same
        // flag before doing anything.
        tvSubmit.setBackgroundResource(dto.isCombinButtonState() ? R.drawable.js_bg : R.drawable.js_bgs);
        // Posting waits for the layout pass that the new content triggers, then scrolls back to
        // the top.
        orderScrollView.post(new Runnable() {
            @Override
            public void run() {
                orderScrollView.scrollTo(0, 0);
            }
        });
    }

    private void showShop(SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean shop, boolean delivery, boolean hasAddress) {
        Glide.with(this).load(shop.getShopLogo()).into(orderStoreTx);
        StoreName.setText(shop.getShopName());
        // Products are replaced rather than appended, so repeated pricing never duplicates rows.
        products.clear();
        if (shop.getOrderProductDtoList() != null) {
            products.addAll(shop.getOrderProductDtoList());
        }
        productAdapter.notifyDataSetChanged();

        // The first answer in a mode takes the first slot of the first day.
        if (paramsMsg == null) {
            String name = null;
            String value = null;
            List<SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderTimesDtosBean> days = shop.getOrderTimesDtos();
            // The first day's list and its first slot list must both be non-empty. Otherwise name
            // and value stay null, and no time is sent until the user picks a slot.
            if (days != null && days.size() > 0 && days.get(0).getTimeList() != null && days.get(0).getTimeList().size() > 0) {
                name = days.get(0).getTimeList().get(0).getName();
                value = days.get(0).getTimeList().get(0).getValue();
            }
            // The answer's note and shop id and the first slot seed paramsMsg. Later answers skip
            // this block, so the user's choices are kept.
            paramsMsg = new ParamsMsg(shop.getNote(), shop.getShopId(), name, value, null, null);
        }
        // The time text comes from paramsMsg rather than the answer, so a slot picked earlier
        // survives later answers.
        String timeName = paramsMsg.getName() == null ? "" : paramsMsg.getName();
        orderSelectTime.setText(timeName);
        orderTimeData.setText(timeName);
        // A note entered by the user wins over the shop's note; when both are empty, a prompt text
        // is shown instead.
        String note = !TextUtils.isEmpty(paramsMsg.getNote()) ? paramsMsg.getNote() : shop.getNote();
        itemOrderBz.setText(TextUtils.isEmpty(note) ? "有什么要对商家说的" : note);

        // Time, delivery fee and packing rows belong to delivery; the coupon row shows in
        // self-pickup only where the answer allows pickup coupons.
        layoutTime.setVisibility(delivery ? View.VISIBLE : View.GONE);
        layoutPsf.setVisibility(delivery ? View.VISIBLE : View.GONE);
        layoutDbf.setVisibility(delivery ? View.VISIBLE : View.GONE);
        // Example: in self-pickup with isPick 1 and pickCouponStatus 0 the coupon row is hidden;
        // with pickCouponStatus 1 it shows; in delivery it always shows.
        boolean couponRow = delivery || (isPick == 1 && settleModel.getPickCouponStatus() == 1);
        layoutDjq.setVisibility(couponRow ? View.VISIBLE : View.GONE);

        orderDistributionFee.setText("￥" + shop.getFee());
        orderDistributiontip.setText(TextUtils.isEmpty(shop.getFullTip()) ? "" : shop.getFullTip());
        orderPackagingFee.setText(shop.getPackFee() + "");
        orderSubtotal.setText(shop.getPayMoney() + "");
        // The full-reduction row appears only for a positive shop discount, shown through
        // SystemUtils.getPrice.
        if (shop.getShopDiscountMoney() > 0) {
            orderMJYHTv.setText(SystemUtils.getPrice(shop.getShopDiscountMoney() + ""));
            Layout_mjyh.setVisibility(View.VISIBLE);
        } else {
            Layout_mjyh.setVisibility(View.GONE);
        }

        // Coupons can be used once delivery has an address, and always in self-pickup.
        if (!delivery || hasAddress) {
            couponTipIv.setVisibility(View.GONE);
            couponLayout.setVisibility(View.VISIBLE);
            // Example: two available coupons put the count 2 into the usable text, and an empty or
            // null list shows the no-coupon text.
            int usable = shop.getAvailableCoupons() == null ? 0 : shop.getAvailableCoupons().size();
            couponTv.setText(usable == 0 ? "无可用优惠券" : "可使用" + usable + "张券");
        } else {
            couponTipIv.setVisibility(View.VISIBLE);
            couponLayout.setVisibility(View.GONE);
        }
        // A positive redpack price overwrites the count text set above with the amount taken off.
        if (shop.getRedpackPrice() > 0) {
            couponTv.setText("-¥" + shop.getRedpackPrice());
        }

        // The pickup store row appears only when the shop lists activity shops, the same condition
        // submit checks.
        if (shop.getActivityShops() != null && shop.getActivityShops().size() > 0) {
            layoutStore.setVisibility(View.VISIBLE);
        } else {
            layoutStore.setVisibility(View.GONE);
        }

        // used follows paramsMsg, not the checkbox, so after every answer the box is restored from
        // what was actually sent. The offer text shows before use and the deduction after.
        if (shop.getSmallGreenBeans() > 0) {
            boolean used = paramsMsg.getUseSmallGreenBeans() != null;
            GreenBeans.setText("可用" + shop.getSmallGreenBeans() + "小青豆抵扣" + shop.getDeductionMoney() + "元");
            useGreenBeans.setText("-¥" + shop.getDeductionMoney());
            checkGreenBeans.setChecked(used);
            GreenBeans.setVisibility(used ? View.GONE : View.VISIBLE);
            useGreenBeans.setVisibility(used ? View.VISIBLE : View.GONE);
            layoutGreenBeans.setVisibility(View.VISIBLE);
        } else {
            layoutGreenBeans.setVisibility(View.GONE);
        }

        ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.GivingBean giving = shop.getGivingBeanDto();
        // The giving row needs a positive bean count; the detail line is shown only when the
        // answer has text for it.
        if (giving != null && giving.getBean() > 0) {
            givingBeans.setText("预计赠送" + giving.getBean() + "个小青豆");
            if (TextUtils.isEmpty(giving.getDetails())) {
                givingBeansFenqi.setVisibility(View.GONE);
            } else {
                givingBeansFenqi.setText(giving.getDetails());
                givingBeansFenqi.setVisibility(View.VISIBLE);
            }
            layoutGivingBeans.setVisibility(View.VISIBLE);
        } else {
            layoutGivingBeans.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the price breakdown sheet.
     */
    public void mxdialog(SingleSettleDataModelV3.OneSettleAccountsItemDtoBean dto) {
        // The totals are shown as the answer gives them, with no price formatting.
        orderMoneyAll.setText(dto.getMoneyAll() + "");
        orderFeeAll.setText(dto.getFeeAll() + "");
        orderOverWeightFeeAll.setText(dto.getOverWeightFeeAll() + "");
        orderOverDistanceFeeAll.setText(dto.getOverDistanceFeeAll() + "");
        orderPackFeeAll.setText(dto.getPackFeeAll() + "");
        orderDisCountMoneyAll.setText(dto.getDisCountMoneyAll() + "");
    }

    /**
     * Dispatches by view id. The ids grouped at the end do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mylike_back:
                onBackPressed();
                break;
            case R.id.btn_qsps:
                // Back to delivery: the choices made for pickup are dropped and rebuilt.
                if (pick != PICK_DELIVERY) {
                    pick = PICK_DELIVERY;
                    paramsMsg = null;
                    initData();
                }
                break;
            case R.id.btn_ddzq:
                // The switch to pickup is refused with a toast unless the last answer allowed it,
                // and tapping the tab already in use sends no request.
                if (isPick == 1) {
                    if (pick != PICK_SELF) {
                        pick = PICK_SELF;
                        // The store must be picked again. The coupon, note and green beans are
                        // cleared, so pickup pricing starts without them, while the time slot and
                        // shop id are kept.
                        IsInvite.isCk = false;
                        if (paramsMsg != null) {
                            paramsMsg.setUserCouponId("");
                            paramsMsg.setNote("");
                            paramsMsg.setUseSmallGreenBeans(null);
                        }
                        initData();
                    }
                } else {
                    Toast.makeText(this, "该商铺不支持自取", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layCardLogo:
            case R.id.order_address_view:
            case R.id.order_address_sh:
            case R.id.order_address_select:
            case R.id.play_address:
                // The address can only be changed for delivery.
                if (pick == PICK_DELIVERY) {
                    Intent intent = new Intent(this, AddressListActivity.class);
                    intent.putExtra("request_code", 1020);
                    startActivityForResult(intent, REQUEST_ADDRESS);
                }
                break;
            case R.id.order_selectTime:
            case R.id.order_time_dialog:
                showTimeDialog();
                break;
            case R.id.order_im_fee:
                showFeeRule();
                break;
            case R.id.item_order_bz:
                // The note and coupon screens need the shop id or coupon lists from an answer, so
                // nothing opens before one arrives.
                if (shop() != null) {
                    Intent intent = new Intent(this, OrderNoteActivityV3.class);
                    intent.putExtra("shopId", shop().getShopId());
                    startActivityForResult(intent, REQUEST_NOTE);
                }
                break;
            case R.id.layout_djq:
                if (shop() != null) {
                    Intent intent = new Intent(this, SelectCouponV3Activity.class);
                    // The coupon lists travel as Serializable extras, so the casts need the list
                    // objects to be serializable at runtime.
                    intent.putExtra("can_used_data", (Serializable) shop().getAvailableCoupons());
                    intent.putExtra("can_not_used_data", (Serializable) shop().getNotAvailableCoupons());
                    intent.putExtra("shop_id", shop().getShopId());
                    startActivityForResult(intent, REQUEST_COUPON);
                }
                break;
            case R.id.Green_beans:
                // Tapping the label flips the checkbox itself, then applies the new state just as
                // a direct tap on the box does.
                checkGreenBeans.setChecked(!checkGreenBeans.isChecked());
                useGreenBeans(checkGreenBeans.isChecked());
                break;
            case R.id.check_green_beans:
                useGreenBeans(checkGreenBeans.isChecked());
                break;
            case R.id.txt_mx:
                // Toggles the breakdown sheet, which mxdialog keeps filled with the latest totals.
                breakdownSheet.setVisibility(breakdownSheet.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tvSubmit:
                submit();
                break;
            case R.id.btn_kdps:
            case R.id.layout_distance_tips:
            case R.id.order_im_packaging_fee:
            case R.id.imageView10:
                break;
        }
    }

    /**
     * Checked sends the shop's bean count as useSmallGreenBeans, unchecked sends none; the order
     * is priced again either way.
     */
    private void useGreenBeans(boolean use) {
        // Does nothing before the first answer, because there is no paramsMsg or bean count to use
        // yet.
        if (paramsMsg == null || shop() == null) {
            return;
        }
        // Example: a shop with 50 beans sends useSmallGreenBeans as the text 50; unchecking sends
        // null, which showShop reads as not used.
        paramsMsg.setUseSmallGreenBeans(use ? shop().getSmallGreenBeans() + "" : null);
        initData();
    }

    /**
     * Self-pickup with activity (presale) stores needs one picked; the pick goes as
     * activityShopId.
     */
    private void selectPickStore() {
        final SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean shop = shop();
        if (shop == null || shop.getActivityShops() == null || shop.getActivityShops().isEmpty()) {
            return;
        }
        // Names follow the order of getActivityShops, so the picker's first-column index maps
        // straight back to the same bean.
        List<String> names = new ArrayList<>();
        for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.ActivityShopsBean bean : shop.getActivityShops()) {
            names.add(bean.getName());
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.ActivityShopsBean bean = shop.getActivityShops().get(options1);
                itemOrderStore.setText(bean.getName());
                if (paramsMsg != null) {
                    paramsMsg.setActivityShopId(bean.getId());
                }
                // Marks the store as picked; submit blocks pickup orders at shops with activity
                // shops until this is true.
                IsInvite.isCk = true;
            }
        }).build();
        picker.setPicker(names);
        picker.show();
    }

    /**
     * Days on the left, their slots on the right; a picked slot is sent as the shop's time and
     * the order is priced again.
     */
    private void showTimeDialog() {
        final SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean shop = shop();
        // Without an answer or any delivery days, the dialog is not opened.
        if (shop == null || shop.getOrderTimesDtos() == null || shop.getOrderTimesDtos().isEmpty()) {
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.dialog_order_new_time, false).build();
        View dialogView = dialog.getView();
        RecyclerView rcyLeft = dialogView.findViewById(R.id.rcy_time_left);
        RecyclerView rcyRight = dialogView.findViewById(R.id.rcy_time_right);
        rcyLeft.setLayoutManager(new LinearLayoutManager(this));
        rcyRight.setLayoutManager(new LinearLayoutManager(this));
        Left_Time_ModelV3 leftAdapter = new Left_Time_ModelV3(R.layout.item_order_new_time_left, shop.getOrderTimesDtos());
        // The right list starts with the first day's slots, matching the left list's starting
        // position.
        final Right_Time_ModelV3 rightAdapter = new Right_Time_ModelV3(R.layout.item_order_new_time_right, slotsOf(shop, 0));
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a day swaps in a fresh copy of that day's slots.
                rightAdapter.setNewData(slotsOf(shop, position));
            }
        });
        rightAdapter.setOnItemClick(new Right_Time_ModelV3.OnItemClick() {
            @Override
            public void onClick(SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderTimesDtosBean.TimeListBean bean, int posotion) {
                // The slot's name is stored for display and its value as the time, both shown at
                // once, and the order is priced again because the slot can change the answer.
                rightAdapter.setCheckPosition(posotion);
                dialog.dismiss();
                if (paramsMsg != null) {
                    paramsMsg.setName(bean.getName());
                    paramsMsg.setTime(bean.getValue());
                }
                orderSelectTime.setText(bean.getName());
                orderTimeData.setText(bean.getName());
                initData();
            }
        });
        rcyLeft.setAdapter(leftAdapter);
        rcyRight.setAdapter(rightAdapter);
        dialog.show();
    }

    /**
     * Copies the day's slots into a new list, so the adapter never holds the answer's own list;
     * day must be a valid index into getOrderTimesDtos.
     */
    private static List<SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderTimesDtosBean.TimeListBean> slotsOf(
            SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean shop, int day) {
        List<SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderTimesDtosBean.TimeListBean> slots = new ArrayList<>();
        if (shop.getOrderTimesDtos().get(day).getTimeList() != null) {
            slots.addAll(shop.getOrderTimesDtos().get(day).getTimeList());
        }
        return slots;
    }

    /**
     * The delivery fee rule of the shop, in the cart checkout's fee dialog.
     */
    private void showFeeRule() {
        // Nothing opens without an answer that has a fee rule.
        if (shop() == null || shop().getFeeRuleDto() == null) {
            return;
        }
        ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.FeeRuleDtoBean rule = shop().getFeeRuleDto();
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.feelayout, false).build();
        View v = dialog.getView();
        View premium = v.findViewById(R.id.layoutPremiumPrice);
        // The premium row appears only for a positive premium price.
        if (rule.getPremiumPrice() > 0) {
            ((TextView) v.findViewById(R.id.tvPremiumPrice)).setText(SystemUtils.getPrice(rule.getPremiumPrice() + ""));
            premium.setVisibility(View.VISIBLE);
        } else {
            premium.setVisibility(View.GONE);
        }
        ((TextView) v.findViewById(R.id.total_all)).setText(rule.getFee() + "");
        ((TextView) v.findViewById(R.id.fee_cjsf)).setText(rule.getOverDistanceFee() + "");
        ((TextView) v.findViewById(R.id.fee_czsf)).setText(rule.getOverWeightFee() + "");
        ((TextView) v.findViewById(R.id.fee_jcyf)).setText(rule.getBaseFee() + "");
        ((TextView) v.findViewById(R.id.fee_pszhl)).setText(rule.getWeight() + "");
        ((TextView) v.findViewById(R.id.fee_psfjm)).setText(rule.getDiscountFee() + "");
        ((TextView) v.findViewById(R.id.fee_psjl)).setText(rule.getDistance() + "");
        // The tiered rule list is filled only when the rule carries one.
        if (rule.getFeeRule() != null) {
            RecyclerView rcyView = v.findViewById(R.id.Rcy_view);
            rcyView.setLayoutManager(new LinearLayoutManager(this));
            rcyView.setAdapter(new Dialog_AdapterV3(R.layout.item_dialog, rule.getFeeRule()));
        }
        v.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Submits only when the answer allows it; self-pickup with activity stores needs one picked.
     */
    private void submit() {
        // Does nothing until an answer exists and enables the button, the same flag that set the
        // button's background.
        if (settleModel == null || settleModel.getOneSettleAccountsItemDto() == null
                || !settleModel.getOneSettleAccountsItemDto().isCombinButtonState()) {
            return;
        }
        // Example: in pickup at a shop with two activity shops and no store picked, a toast
        // appears and nothing is submitted; in delivery this check is skipped.
        if (pick == PICK_SELF && shop() != null && shop().getActivityShops() != null
                && shop().getActivityShops().size() > 0 && !IsInvite.isCk) {
            ToastShowImg.showText(this, "预售店铺请先选择自提门店哦~", ToastShowImg.TYPE_HIDE);
            return;
        }
        subMitOrder();
    }

    /**
     * The pay sheet (WeChat, Alipay or balance), as in the cart checkout.
     */
    public void subMitOrder() {
        // A new sheet is built on each submit and kept in payDialog, so the close button dismisses
        // this one.
        payDialog = new MaterialDialog.Builder(this).customView(R.layout.dialog_paytype, false).build();
        payDialog.show();
        // show() comes before the window changes so the dialog's window exists; the transparent
        // background, full width and bottom gravity make it a bottom sheet.
        payDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = payDialog.getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        payDialog.getWindow().setGravity(Gravity.BOTTOM);
        payDialog.getWindow().setAttributes(wl);
        View dialogView = payDialog.getView();
        final RadioButton radiowechat = dialogView.findViewById(R.id.radiowechat);
        final RadioButton radiozhifubao = dialogView.findViewById(R.id.radiozhifubao);
        final RadioButton radiobalance = dialogView.findViewById(R.id.radiobalance);
        LinearLayout layoutActivityView = dialogView.findViewById(R.id.activity_view);
        // settleModel and its item are non-null here because submit checked both.
        String rechargeTip = settleModel.getOneSettleAccountsItemDto().getRechargeTip();
        if (!TextUtils.isEmpty(rechargeTip)) {
            layoutActivityView.setVisibility(View.VISIBLE);
            ((TextView) dialogView.findViewById(R.id.time_activity)).setText(rechargeTip);
            layoutActivityView.setOnClickListener(new CustomClickListener() {
                @Override
                public void onClick2(View view) {
                    startActivity(new Intent(OrderNewActivityV3.this, BalanceRechargeAcvivityV3.class));
                }
            });
        } else {
            layoutActivityView.setVisibility(View.GONE);
        }
        ((TextView) dialogView.findViewById(R.id.tvmoney)).setText("通用余额： " + money);
        ((TextView) dialogView.findViewById(R.id.tvPrice)).setText(settleModel.getOneSettleAccountsItemDto().getPayMoneyAll() + "");
        dialogView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        // One listener acts as a radio group across the three rows: the tapped row's button is
        // checked and the other two are cleared.
        View.OnClickListener choose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radiowechat.setChecked(v.getId() == R.id.laywechatpay);
                radiozhifubao.setChecked(v.getId() == R.id.layzhifubaopay);
                radiobalance.setChecked(v.getId() == R.id.laybalance);
            }
        };
        dialogView.findViewById(R.id.laywechatpay).setOnClickListener(choose);
        dialogView.findViewById(R.id.layzhifubaopay).setOnClickListener(choose);
        dialogView.findViewById(R.id.laybalance).setOnClickListener(choose);
        dialogView.findViewById(R.id.tvSubmit).setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View view) {
                // paytype codes: "2" WeChat, "1" Alipay, "3" balance; none chosen pays nothing.
                if (radiowechat.isChecked()) {
                    paytype = "2";
                } else if (radiozhifubao.isChecked()) {
                    paytype = "1";
                } else if (radiobalance.isChecked()) {
                    paytype = "3";
                }
                // Nothing is sent until a pay type has been chosen at least once.
                if (!TextUtils.isEmpty(paytype)) {
                    addOrder();
                }
            }
        });
    }

    /**
     * Creates the order with the chosen pay type, then pays it: WeChat with the answer's prepay
     * fields (the result comes back as a PayOrderEvent), Alipay with its order string, balance
     * on the server at once.
     */
    private void addOrder() {
        getProcessDialog().show();
        // The order body is the same as the last pricing request plus payType, so the order
        // carries the choices the shown prices were made for.
        HashMap<String, Object> map = orderParams();
        map.put("payType", paytype);
        // The chosen type is captured, so the answer is handled for the type that was sent even if
        // paytype changes before it returns.
        final String payType = paytype;
        HttpMoths.getIntance().startServerRequest("/user/order/add", map)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String res) {
                    }

                    @Override
                    public void onError() {
                        getProcessDialog().dismiss();
                    }

                    @Override
                    public void onFailed(String reason) {
                    }

                    // Results are handled in onResponse, which receives the code and message along
                    // with the body.
                    @Override
                    public void onResponse(String res, int code, String msg) {
                        getProcessDialog().dismiss();
                        // Balance is settled by the server in this same call, so the code alone
                        // decides the toast and the next screen.
                        if ("3".equals(payType)) {
                            // Balance: paid or not, the user goes on to the order list.
                            if (code == 200) {
                                ToastShowImg.showText(OrderNewActivityV3.this, "付款成功", ToastShowImg.TYPE_TRUE);
                                toOrderList(true);
                            } else {
                                ToastShowImg.showText(OrderNewActivityV3.this, "付款失败", ToastShowImg.TYPE_FALSE);
                                toOrderList(false);
                            }
                            return;
                        }
                        // For WeChat and Alipay, a failed order only shows the server's message
                        // and keeps the checkout open.
                        if (code != 200) {
                            Toast.makeText(OrderNewActivityV3.this, msg + "", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        DataReturnModel<AddOrderModelV3> dataReturnModel = JSON.parseObject(res,
                                new TypeReference<DataReturnModel<AddOrderModelV3>>() {
                                });
                        // An answer without data stops here, with the progress dialog already
                        // dismissed.
                        AddOrderModelV3 addOrderModel = dataReturnModel == null ? null : dataReturnModel.data;
                        if (addOrderModel == null) {
                            return;
                        }
                        if ("2".equals(payType)) {
                            PayReq request = new PayReq();
                            request.appId = addOrderModel.getAppid();
                            request.partnerId = addOrderModel.getPartnerid();
                            request.prepayId = addOrderModel.getPrepayid();
                            request.nonceStr = addOrderModel.getNoncestr();
                            request.timeStamp = addOrderModel.getTimestamp();
                            // The prepay fields come straight from the server; packageValue is the
                            // fixed value the WeChat SDK expects for app payments.
                            request.packageValue = "Sign=WXPay";
                            request.sign = addOrderModel.getSign();
                            // sendReq hands over to WeChat; the result comes back later as a
                            // PayOrderEvent to handlerPayOrderResult.
                            ControlActivity.api.sendReq(request);
                        } else if ("1".equals(payType) && addOrderModel.getAlipayInfo() != null) {
                            aliPay(addOrderModel.getAlipayInfo());
                        }
                    }
                });
    }

    /**
     * PayTask blocks until the user is done, so it runs off the main thread; "9000" is paid,
     * "6001" cancelled (the order exists either way), anything else keeps the screen.
     */
    private void aliPay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The second argument asks the SDK to show its loading UI, and the call returns
                // only when the payment flow ends.
                final Map<String, String> result = new PayTask(OrderNewActivityV3.this).payV2(orderInfo, true);
                // Views and navigation are touched only after posting back to the main looper.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String status = new PayResult(result).getResultStatus();
                        if (TextUtils.equals(status, "9000")) {
                            ToastShowImg.showText(OrderNewActivityV3.this, "支付成功", ToastShowImg.TYPE_FALSE);
                            toOrderList(true);
                        } else if (TextUtils.equals(status, "6001")) {
                            ToastShowImg.showText(OrderNewActivityV3.this, "支付取消", ToastShowImg.TYPE_FALSE);
                            toOrderList(false);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * WeChat's answer: -2 failed, 0 paid; other codes keep the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerPayOrderResult(PayOrderEvent payOrderEvent) {
        // Example: error code -1 matches neither branch, so the user stays on the checkout.
        if (payOrderEvent.getErrorCode() == -2) {
            ToastShowImg.showText(this, "支付失败", ToastShowImg.TYPE_FALSE);
            toOrderList(false);
        } else if (payOrderEvent.getErrorCode() == 0) {
            ToastShowImg.showText(this, "支付成功", ToastShowImg.TYPE_TRUE);
            toOrderList(true);
        }
    }

    private void toOrderList(boolean paid) {
        Intent intent = new Intent(this, OrderTabActivityV3.class);
        // Opens the order list on its first tab, with showdialog added only after a successful
        // payment; finish then closes the checkout.
        intent.putExtra("TAB_INDEX", 0);
        if (paid) {
            intent.putExtra("showdialog", true);
        }
        startActivity(intent);
        finish();
    }

    /**
     * The general balance shown in the pay sheet.
     */
    private void initMoneyData() {
        HttpMoths.getIntance().startServerRequest("/user/personal/personal/show", new HashMap<String, Object>())
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onFailed(String reason) {
                    }

                    @Override
                    public void onResponse(String res, int id, String msg) {
                        // Only a 200 code updates money. Here Gson parses with a TypeToken to keep
                        // the generic type.
                        if (id == 200) {
                            DataReturnModel<UserInfoV3> modelData = new Gson().fromJson(res,
                                    new TypeToken<DataReturnModel<UserInfoV3>>() {
                                    }.getType());
                            if (modelData != null && modelData.data != null) {
                                money = modelData.data.getCommonBalance();
                            }
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one that returns no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ADDRESS) {
            AddressBeanV3 address = (AddressBeanV3) data.getSerializableExtra("address");
            if (address != null) {
                // The picked address replaces the saved location in every later request, and the
                // order is priced again for it.
                addressBeanV3 = address;
                playAddress.setText(address.getAddress());
                initData();
            }
        } else if (requestCode == REQUEST_NOTE) {
            // A note that returns before the first answer is dropped, because there is no
            // paramsMsg to hold it.
            if (paramsMsg != null) {
                paramsMsg.setNote(data.getStringExtra("note"));
                initData();
            }
        } else if (requestCode == REQUEST_COUPON) {
            ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean bean =
                    (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean) data.getSerializableExtra("coupon_data");
            if (bean != null && paramsMsg != null) {
                // Example: choosing not to use a coupon sends an empty userCouponId, and choosing
                // coupon 7 sends the text 7.
                paramsMsg.setUserCouponId(bean.isNotUse() ? "" : String.valueOf(bean.getUserCouponId()));
                initData();
            }
        }
    }
}
