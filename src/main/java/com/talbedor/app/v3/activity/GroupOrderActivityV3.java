/*
 * Runs a group-buy checkout for one product. It reads the product id and an optional group id from
 * the intent, asks the server for the settlement, shows it, and on submit places the order and
 * passes WeChat's prepay fields to the WeChat SDK. The shop id is state shared by all three steps:
 * it starts at 0, the settlement answer or the shop picker's result can set it, and orderParams
 * sends it with both requests only once it is positive. Submit does nothing until a settlement has
 * loaded. The pay result comes back through EventBus, which is registered in onCreate and released
 * in onDestroy.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.eventBus.PayOrderEvent;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.ConstantVersion3;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.bean.model.AddOrderModelV3;
import com.talbedor.app.v3.bean.model.GroupOrderAccountModelV3;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The group-buy order (拼单结算) for one product (extra "id" = activityProductId): joining an open
 * group (extra "activityGroupInfoId") or, without it, starting a new one. Shows the settlement of
 * /user/orderGroup/orderAccount, lets the user pick the shop (OptionalShopsActivityV3), and pays:
 * /user/orderGroup/add answers the WeChat prepay fields. The pay result (PayOrderEvent) opens the
 * group-buy orders.
 */
public class GroupOrderActivityV3 extends BaseV3Activity implements View.OnClickListener {

    /**
     * Request code of the shop choice; OptionalShopsActivityV3 answers "shop_id".
     */
    public static final int REQUEST_SHOP = 100;
    /**
     * The pay type code for WeChat, as the other checkouts send it.
     */
    private static final String PAY_TYPE_WECHAT = "2";

    /**
     * Screen views, looked up once in initView; updateView fills them from the settlement.
     */
    ImageView ivProductPic;
    TextView tvProductName;
    TextView tvProductPrice;
    TextView tvPeopleNum;
    TextView tvShopName;
    TextView tvShopAddress;
    TextView tvTotalPrice;

    /**
     * Both ids come from the intent with 0 as the default. A group id of 0 means a new group is
     * being started, so orderParams leaves that key out.
     */
    int activityProductId;
    int activityGroupInfoId;
    /**
     * Stays 0 until the settlement or the shop picker supplies a positive id. Submit refuses to
     * order while it is 0 or below.
     */
    int shopId;
    /**
     * Null until the first successful settlement answer; a submit tap is ignored while it is null.
     */
    GroupOrderAccountModelV3 accountModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_order_v3);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // The WeChat API object lives in a static field of SystemUtils. It is created and
        // registered with the app id here so that addOrder's sendReq can use it, and it replaces
        // any object stored there before.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, ConstantVersion3.APP_ID);
        SystemUtils.api.registerApp(ConstantVersion3.APP_ID);
        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // repeated call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run first: it reads the ids from the intent, and orderParams needs them
        // for the first settlement request.
        initView();
        initData();
    }

    @Override
    public void initView() {
        activityProductId = getIntent().getIntExtra("id", 0);
        activityGroupInfoId = getIntent().getIntExtra("activityGroupInfoId", 0);
        ivProductPic = findViewById(R.id.iv_product_pic);
        tvProductName = findViewById(R.id.tv_product_name);
        tvProductPrice = findViewById(R.id.tv_product_price);
        tvPeopleNum = findViewById(R.id.tv_people_num);
        tvShopName = findViewById(R.id.tv_shop_name);
        tvShopAddress = findViewById(R.id.tv_shop_address);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        ((TextView) findViewById(R.id.titleTv)).setText(activityGroupInfoId > 0 ? "参与拼团" : "发起拼团");
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.ll_shop).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void initData() {
        getOrderAccount();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_shop:
                Intent intent = new Intent(this, OptionalShopsActivityV3.class);
                intent.putExtra("activityProductId", activityProductId);
                startActivityForResult(intent, REQUEST_SHOP);
                break;
            case R.id.tv_submit:
                // The guards run in order: click throttle, login, loaded settlement, chosen shop.
                // An order is placed only when all four pass, and each failing guard ends the tap.
                if (!OnclickUtils.isFastClick2()) {
                    return;
                }
                if (!GlobalVariable.TOKEN_VALID) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (accountModel == null) {
                    return;
                }
                if (shopId <= 0) {
                    ToastShowImg.showText(this, "请选择门店", ToastShowImg.TYPE_KULIAN);
                    return;
                }
                addOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHOP && resultCode == RESULT_OK && data != null) {
            // A missing extra reads as 0. A non-positive id is ignored, so the shop chosen before
            // stays in place.
            int chosen = data.getIntExtra("shop_id", 0);
            if (chosen > 0) {
                shopId = chosen;
                // The settlement is asked again for the chosen shop.
                getOrderAccount();
            }
        }
    }

    /**
     * Builds the request map shared by the settlement and the order. For example, product 12 with
     * no group and no shop gives activityProductId 12 plus la and lo; after shop 5 is chosen,
     * shopId 5 is added. The la and lo values are the strings stored under "latitude" and
     * "longitude".
     */
    private HashMap<String, Object> orderParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityProductId", activityProductId);
        if (activityGroupInfoId > 0) {
            map.put("activityGroupInfoId", activityGroupInfoId);
        }
        if (shopId > 0) {
            map.put("shopId", shopId);
        }
        map.put("la", SpUtil.getString(this, "latitude"));
        map.put("lo", SpUtil.getString(this, "longitude"));
        return map;
    }

    /**
     * 拼单结算
     */
    public void getOrderAccount() {
        // The dialog shown here is dismissed in onResponse or onError.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequest("/user/orderGroup/orderAccount", orderParams()).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                // The answer is parsed as a DataReturnModel. Code 200 with data stores the model
                // and renders it, 401 opens login, and any other code with a message shows that
                // message. Anything else changes nothing on screen.
                DataReturnModel<GroupOrderAccountModelV3> model = JSON.parseObject(response, new TypeReference<DataReturnModel<GroupOrderAccountModelV3>>() {
                });
                if (model != null && model.code == 200 && model.data != null) {
                    accountModel = model.data;
                    updateView();
                } else if (model != null && model.code == 401) {
                    startActivity(new Intent(GroupOrderActivityV3.this, LoginActivity.class));
                } else if (model != null && !TextUtils.isEmpty(model.msg)) {
                    ToastShowImg.showText(GroupOrderActivityV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
                // Dismisses the loading dialog for any server answer, whatever its code.
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                // Shows the failure message passed in by BaseServer.
                ToastShowImg.showText(GroupOrderActivityV3.this, message, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(GroupOrderActivityV3.this, "数据加载失败", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    /**
     * Precondition: accountModel is non-null. It is called only right after that field is
     * assigned.
     */
    public void updateView() {
        if (!TextUtils.isEmpty(accountModel.getPic())) {
            Glide.with(this).load(accountModel.getPic()).into(ivProductPic);
        }
        tvProductName.setText(accountModel.getName());
        tvProductPrice.setText(accountModel.getPrice());
        // A group size of 3 shows as "3人团".
        tvPeopleNum.setText(accountModel.getNumber() + "人团");
        // The server's shop counts unless the user has picked one.
        if (accountModel.getShopId() > 0) {
            // Any positive shop id in the settlement overwrites shopId, including one the user has
            // just picked. A 0 keeps the current value.
            shopId = accountModel.getShopId();
        }
        // A blank shop name shows the 请选择门店 prompt in its place.
        tvShopName.setText(TextUtils.isEmpty(accountModel.getShopName()) ? "请选择门店" : accountModel.getShopName());
        tvShopAddress.setText(accountModel.getShopAddress());
        tvTotalPrice.setText(accountModel.getTotalPrice());
    }

    /**
     * 拼单添加: the answer carries the WeChat prepay fields; the result comes back as a
     * PayOrderEvent.
     */
    public void addOrder() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // Reuses orderParams, so the order carries the same product, group and shop as the
        // settlement on screen, plus payType "2".
        HashMap<String, Object> map = orderParams();
        map.put("payType", PAY_TYPE_WECHAT);
        HttpMoths.getIntance().startServerRequest("/user/orderGroup/add", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<AddOrderModelV3> model = JSON.parseObject(response, new TypeReference<DataReturnModel<AddOrderModelV3>>() {
                });
                if (model != null && model.code == 200 && model.data != null) {
                    AddOrderModelV3 addOrderModel = model.data;
                    // Copies the server's prepay fields into a WeChat PayReq. The package value is
                    // the fixed "Sign=WXPay" that WeChat app payment expects.
                    PayReq request = new PayReq();
                    request.appId = addOrderModel.getAppid();
                    request.partnerId = addOrderModel.getPartnerid();
                    request.prepayId = addOrderModel.getPrepayid();
                    request.nonceStr = addOrderModel.getNoncestr();
                    request.timeStamp = addOrderModel.getTimestamp();
                    request.packageValue = "Sign=WXPay";
                    request.sign = addOrderModel.getSign();
                    // Opens WeChat. The outcome is not returned here; it arrives later in
                    // handlerPayOrderResult.
                    SystemUtils.api.sendReq(request);
                } else if (model != null && !TextUtils.isEmpty(model.msg)) {
                    ToastShowImg.showText(GroupOrderActivityV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                ToastShowImg.showText(GroupOrderActivityV3.this, message, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(GroupOrderActivityV3.this, "下单失败，请重试", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    /**
     * Paid or cancelled, the user lands on the group-buy orders, as the other checkouts do with
     * their orders; a failure (-1) stays here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerPayOrderResult(PayOrderEvent payOrderEvent) {
        // 0 is WeChat's success code and -2 its user-cancel code. Both show a toast and then move
        // on to the order list; every other code shows a toast and stays here.
        if (payOrderEvent.getErrorCode() == 0) {
            ToastShowImg.showText(this, "支付成功", ToastShowImg.TYPE_TRUE);
        } else if (payOrderEvent.getErrorCode() == -2) {
            ToastShowImg.showText(this, "支付失败", ToastShowImg.TYPE_FALSE);
        } else {
            ToastShowImg.showText(this, "支付失败", ToastShowImg.TYPE_FALSE);
            return;
        }
        // finish() means that pressing back from the order list does not return to a checkout that
        // has already been used.
        startActivity(new Intent(this, GroupOrderTabActivityV3.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate, so a destroyed screen no longer receives pay
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
