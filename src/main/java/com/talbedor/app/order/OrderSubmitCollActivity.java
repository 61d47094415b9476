/*
 * Runs the checkout page for a group-buy order and takes the user through payment. It reads shop,
 * product and group values from the launching intent, posts them to the mergeOrderPre endpoint,
 * and renders the returned PayCollageModel (fees, address, weight, distance, and whether
 * submitting is allowed). Submitting opens a payment-method sheet, creates the order through
 * visitTo, and keeps the returned id in OrderId so a retry pays the same order. Payment then goes
 * to WeChat, Alipay (on a worker thread reporting back through mHandler) or account balance.
 * EventBus events for payment success, payment cancel and address deletion either leave the page
 * or reload the preview.
 */
package com.talbedor.app.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.collage.CollageTakeActivity;
import com.talbedor.app.collage.model.CollSubmitModel;
import com.talbedor.app.event.PayCanelEvent;
import com.talbedor.app.intentpage.DelAddressEvent;
import com.talbedor.app.intentpage.MyAddressActivity;
import com.talbedor.app.model.AddressModel;
import com.talbedor.app.newrecharge.PayEvent;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for the page views registered in initView; clicks on views that
 * have no case in onClick have no effect.
 */
public class OrderSubmitCollActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.layTitle)
    LinearLayout layTitle;
    @BindView(R.id.submitBack)
    ImageView submitBack;
    @BindView(R.id.laywechatpay)
    LinearLayout laywechatpay;
    @BindView(R.id.radiowechat)
    RadioButton radiowechat;
    @BindView(R.id.layzhifubaopay)
    LinearLayout layzhifubaopay;
    @BindView(R.id.radiozhifubao)
    RadioButton radiozhifubao;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tvnameTel)
    TextView tvnameTel;
    @BindView(R.id.tvaddressInfo)
    TextView tvaddressInfo;
    @BindView(R.id.tvweight)
    TextView tvweight;
    @BindView(R.id.tvdistance)
    TextView tvdistance;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.ivshop_call)
    ImageView ivshop_call;
    @BindView(R.id.tvps)
    TextView tvps;
    @BindView(R.id.layPs)
    LinearLayout layPs;
    @BindView(R.id.myScrollView)
    ScrollView myScrollView;
    @BindView(R.id.ivquset)
    ImageView ivquset;
    @BindView(R.id.ivAus)
    ImageView ivAus;
    @BindView(R.id.layvoucher)
    LinearLayout layvoucher;
    @BindView(R.id.tvVoucherNum)
    TextView tvVoucherNum;
    @BindView(R.id.viewvoucher)
    View viewvoucher;
    /**
     * Gets the whole preview model once, on the first render only; later reloads do not pass it
     * the new model.
     */
    @BindView(R.id.px_shop_products_view)
    ShopProductsView mProductsView;
    @BindView(R.id.px_shop_logo_imageview)
    ImageView mShopLogoImageView;
    @BindView(R.id.px_shop_name_textview)
    TextView mShopNameTextView;
    @BindView(R.id.order_send_time)
    TextView mSendTimeTextView;
    @BindView(R.id.px_shop_fee_price_textview)
    TextView mFeePriceTextView;
    @BindView(R.id.px_shop_fee_pack_textview)
    TextView mFeePackView;
    @BindView(R.id.px_shop_fee_totalprice_textview)
    TextView mTotalPriceTextView;
    @BindView(R.id.px_shop_fee_discountprice_textview)
    TextView mDiscountPriceTextView;
    @BindView(R.id.px_shop_fee_activity_layout)
    LinearLayout mActivitesLayout;
    /**
     * Address whose id is sent as addressId when the preview reloads; it is replaced by the
     * server's address after each load and by the user's pick in changeAddress.
     */
    private AddressInfoModel addInfoModel;
    /**
     * True until insertData has run once, so the one-time shop header setup happens only on the
     * first render.
     */
    private boolean isFirstInsert;
    /**
     * Latest preview response; null until the first successful load, and read by rendering, the
     * fee dialog, the payment sheet and doSubmit.
     */
    private PayCollageModel collageModel;
    /**
     * Result of the order-creation call, forwarded to CollageTakeActivity when a PayEvent arrives.
     */
    private CollSubmitModel collSubmitModel;
    /**
     * Chosen payment method: "1" WeChat, "2" Alipay, "3" balance; set only when the sheet's
     * confirm button is pressed.
     */
    private String paytype = "";
    /**
     * Sent with both the preview and the create request; it is set to "0" in onCreate, and with
     * "0" a named address is needed before submit is shown or allowed.
     */
    private String receveType = "";
    /**
     * Request code for the remark editor, whose result carries the text under "strps".
     */
    private final int REQUEST_CODE = 0x000002;
    /**
     * Request code for the address picker, whose result carries an AddressModel under "address".
     */
    private final int CHANGE_ADDRESS = 1002;
    public final int VOUCHER_FLAG = 1003;
    /**
     * Taken unchanged from the intent and sent as shopId and orderGroupPrice in both requests.
     */
    public String sshopId,sgroupPrice;
    private String  order_id = "";
    /**
     * An empty or null group id is sent to the server as "0".
     */
    public String sorderGroupId;
    /**
     * Kept in a field so the sheet's close icon listener can dismiss it.
     */
    private Dialog dialogPayways;
    private Dialog dialogSubmit;
    public String sproductId;
    /**
     * slimit comes from the "nlimit" extra and totalNum from "totalNum"; both default to 0 and are
     * sent as limit and totalNum.
     */
    public int slimit,totalNum;
    public boolean topayFlag = false;
    /**
     * Empty until order creation succeeds; once set, doSubmit skips creation and goes straight to
     * payment with this id.
     */
    private String OrderId = "";

    /**
     * Defaults to 1 when the intent has no "isMember" extra, and is passed through to both
     * requests.
     */
    private int isMember=1;
    //支付宝参数
    private static final int ALIPAY_PAY = 1;

    private List<PXPayOrderTimeKeyBean> mKeyList;
    private List<List<PXPayOrderTimeValueBean>> mValueList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_submit_page2);
        // Registered before any request starts so the payment and address events are received;
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Intent values must be read before loadCollageData, because they build its request map.
        slimit = getIntent().getIntExtra("nlimit", 0);
        totalNum = getIntent().getIntExtra("totalNum", 0);
        sshopId = getIntent().getStringExtra("sshopId");
        sproductId = getIntent().getStringExtra("sproductId");
        sgroupPrice = getIntent().getStringExtra("sgroupPrice");
        sorderGroupId = getIntent().getStringExtra("sorderGroupId");
        topayFlag = getIntent().getBooleanExtra("topayFlag",false);
        isMember = getIntent().getIntExtra("isMember",1);
        // Set before the first load because the preview request includes receveType.
        receveType = "0";
        isFirstInsert = true;
        initView();
        loadCollageData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus holds no reference to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 页面数据赋值
     */
    private void insertData() {
        /**
         * 店铺信息
         */
        mSendTimeTextView.setText("拼团成功后次日九点开始配送");
        // Everything below reads collageModel; any exception is printed and the rest of the
        // rendering is skipped.
        try {

            // The first render also hides the shop logo, sets the title and hands the model to the
            // product list; later renders, after an address change or reload, only refresh the fee
            // rows.
            if (isFirstInsert) {
                mShopLogoImageView.setVisibility(View.GONE);
                mShopNameTextView.setText("同城拼团");
                mProductsView.setCollgeModel(collageModel);
                doFeeData();
            } else {
                doFeeData();
            }
            isFirstInsert = false;
            // An address counts as present only when realname is non-empty; otherwise the address
            // line becomes a prompt to add one and the name line is hidden.
            if (collageModel.addressInfo != null&&!TextUtils.isEmpty(collageModel.addressInfo.realname)) {
                tvnameTel.setVisibility(View.VISIBLE);
                tvaddressInfo.setText(collageModel.addressInfo.address+" "+collageModel.addressInfo.number);
                tvnameTel.setText(collageModel.addressInfo.realname+" "+collageModel.addressInfo.tel);
            } else {
                tvaddressInfo.setText("新增收货地址");
                tvnameTel.setVisibility(View.GONE);
            }
            tvTotalPrice.setText(collageModel.payMoney);
            // The server's isSubmit flag decides between showing the submit button and showing its
            // msg as a tip; an empty msg hides the tip too.
            if (collageModel.isSubmit) {
                submit.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.GONE);
            } else {
                submit.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(collageModel.msg)) {
                    tvTip.setText("" + collageModel.msg);
                    tvTip.setVisibility(View.VISIBLE);
                } else {
                    tvTip.setText("");
                    tvTip.setVisibility(View.GONE);
                }
            }
            // Applied after the isSubmit check so it can only hide the button. Example: isSubmit
            // true, receveType "0", addressInfo null gives a hidden submit and a hidden tip.
            if(receveType.equals("0")&&(collageModel.addressInfo==null||TextUtils.isEmpty(collageModel.addressInfo.realname))){
                submit.setVisibility(View.GONE);
            }

            // Distance and weight are shown as the server sent them, with a unit suffix.
            tvdistance.setText(collageModel.distance + "km");
            tvweight.setText(collageModel.weight + "kg");
            ivshop_call.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        laywechatpay.setOnClickListener(this);
        layzhifubaopay.setOnClickListener(this);
        submit.setOnClickListener(this);
        submitBack.setOnClickListener(this);
        layPs.setOnClickListener(this);
        ivquset.setOnClickListener(this);
        ivshop_call.setOnClickListener(this);
        layvoucher.setOnClickListener(this);
        tvaddressInfo.setOnClickListener(this);
        mSendTimeTextView.setOnClickListener(this);
        // Puts the status bar in dark mode and pads the title bar under it.
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, layTitle);
    }

    /**
     * 订单数据
     */
    public void loadCollageData() {
        // The loading dialog is closed inside the success callback after the response is parsed.
        Dialog dialog = DialogUIUtils.showLoading(this, "加载中……", true, true, true, false).show();
        HashMap<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(sorderGroupId)) {
            map.put("orderGroupId", "0");
        } else {
            map.put("orderGroupId", sorderGroupId);
        }
        map.put("limit", slimit);
        map.put("shopId", sshopId);
        map.put("productId", sproductId);
        // The first load has no address yet and sends no addressId; after that the server's or the
        // user's chosen address is sent, so fees are computed for it.
        if (addInfoModel != null) {
            map.put("addressId", addInfoModel.id);
        }
        map.put("orderGroupPrice", sgroupPrice);
        map.put("totalNum", totalNum);
        map.put("receveType", receveType);
        map.put("isMember", isMember);
        // Preview request; the response is parsed into PayCollageModel and rendered.
        NetUtil.post(this, DataInfo.URL + "order/new/mergeOrderPre", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    collageModel = JSONObject.parseObject(result, PayCollageModel.class);
                    if (collageModel != null) {
                        // Kept so the next reload sends this address id.
                        addInfoModel = collageModel.addressInfo;
                        Log.e("Info", result);
                        insertData();
                    }
                    DialogUIUtils.dismiss(dialog);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String result) {
                super.error(result);
            }

            @Override
            public void nologin(String result) {
                super.nologin(result);
                // A not-logged-in answer closes the checkout page.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                payWays();
                break;
            case R.id.laywechatpay:
                // These page radio buttons only toggle each other; the payment type actually used
                // is read from the radio buttons inside the payWays sheet.
                radiowechat.setChecked(true);
                radiozhifubao.setChecked(false);
                break;
            case R.id.layzhifubaopay:
                radiowechat.setChecked(false);
                radiozhifubao.setChecked(true);
                break;
            case R.id.ivquset:
                //运费问号
                showFee();
                break;
            case R.id.layPs:
                Intent psIntent = new Intent();
                psIntent.setClass(OrderSubmitCollActivity.this, OrderPsActivity.class);
                psIntent.putExtra("ps", tvps.getText().toString());
                // Opens the remark editor with the current remark; the edited text comes back in
                // onActivityResult under REQUEST_CODE.
                startActivityForResult(psIntent, REQUEST_CODE);
                break;
            case R.id.submitBack:
                finish();
                break;
            case R.id.tvaddressInfo:
                //切换地址
                Intent intent = new Intent(OrderSubmitCollActivity.this, MyAddressActivity.class);
                // The "FragCDist" extra with value "order_address" is passed to the address list
                // screen; its pick returns under CHANGE_ADDRESS.
                intent.putExtra("FragCDist", "order_address");
                startActivityForResult(intent, CHANGE_ADDRESS);
                break;

        }
    }

    /**
     * Builds a fresh bottom sheet on each call; the sheet only stores paytype and calls doSubmit,
     * which does the request work.
     */
    public void payWays() {
        try {
            final View contentView = LayoutInflater.from(OrderSubmitCollActivity.this).inflate(R.layout.layout_payways, null);
            final LinearLayout layWechat = contentView.findViewById(R.id.laywechatpay);
            final LinearLayout layZhifubao = contentView.findViewById(R.id.layzhifubaopay);
            final LinearLayout layBalance = contentView.findViewById(R.id.laybalance);
            // These locals shadow the activity fields of the same names, so inside this method and
            // its listeners they refer to the sheet's buttons.
            final RadioButton radiowechat = contentView.findViewById(R.id.radiowechat);
            final RadioButton radiozhifubao = contentView.findViewById(R.id.radiozhifubao);
            final RadioButton radiobalance = contentView.findViewById(R.id.radiobalance);
            TextView tvSubmit = contentView.findViewById(R.id.tvSubmit);
            ImageView ivClose = contentView.findViewById(R.id.ivClose);
            TextView tvPrice = contentView.findViewById(R.id.tvPrice);
            TextView tvMoney = contentView.findViewById(R.id.tvmoney);

            tvPrice.setText("" + collageModel.payMoney);
            // Shows the balance held in the static DataInfo.money next to the amount due.
            tvMoney.setText("余额：" + DataInfo.money + "元");

            dialogPayways = DialogUIUtils.showCustomBottomAlert(OrderSubmitCollActivity.this, contentView).show();
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUIUtils.dismiss(dialogPayways);
                }
            });
            layWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radiowechat.setChecked(true);
                    radiozhifubao.setChecked(false);
                    radiobalance.setChecked(false);
                }
            });
            layZhifubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radiowechat.setChecked(false);
                    radiozhifubao.setChecked(true);
                    radiobalance.setChecked(false);
                }
            });
            layBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radiowechat.setChecked(false);
                    radiozhifubao.setChecked(false);
                    radiobalance.setChecked(true);
                }
            });
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the checked button to paytype. Example: balance checked gives "3". With
                    // nothing checked a toast is shown, doSubmit is not called and the sheet stays
                    // open.
                    if (radiowechat.isChecked()) {
                        paytype = "1";
                    } else if (radiozhifubao.isChecked()) {
                        paytype = "2";
                    } else if (radiobalance.isChecked()) {
                        paytype = "3";
                    } else {
                        Toast.makeText(OrderSubmitCollActivity.this, "请选择支付方式！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    doSubmit();


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交订单
     */
    public void doSubmit() {
        // Shows a loading dialog while the order is prepared; it is closed on every path before
        // the network request starts.
        dialogSubmit =DialogUIUtils.showLoading(this, "" , true, true, true, false).show();
        // Reuses an order already created in this session. Example: a user cancels Alipay, then
        // picks WeChat, so doWx(OrderId) runs with no new visitTo call.
        if (!TextUtils.isEmpty(OrderId)) {
            if ("1".equals(paytype)) {
                //微信支付
                doWx(OrderId);
            } else if ("2".equals(paytype)) {
                //支付宝支付
                doAlipay(OrderId);
            } else if ("3".equals(paytype)) {
                //余额支付
                doBalance(OrderId);
            }
            // The pay calls return at once and report through their own callbacks, so the dialog
            // can close immediately.
            DialogUIUtils.dismiss(dialogSubmit);
            return;
        }
        // The create request repeats the preview parameters and adds the remark text as ps.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ps", tvps.getText().toString());
        map.put("receveType", receveType);
        if (TextUtils.isEmpty(sorderGroupId)) {
            map.put("orderGroupId", "0");
        } else {
            map.put("orderGroupId", sorderGroupId);
        }
        map.put("limit", slimit);
        map.put("shopId", sshopId);
        map.put("productId", sproductId);
        map.put("orderGroupPrice", sgroupPrice);
        map.put("totalNum", totalNum);
        map.put("isMember",isMember);
        if("0".equals(receveType)){
            // With receveType "0" an address id is required; an empty id stops the submit here
            // and closes the loading dialog opened above.
            if(TextUtils.isEmpty(collageModel.addressInfo.id)){
                DialogUIUtils.dismiss(dialogSubmit);
                Toast.makeText(this,"请选择地址！",Toast.LENGTH_SHORT).show();
                return;
            }
            map.put("addressId", collageModel.addressInfo.id);
        }
        // Swaps the first dialog for one tied to the request below, which its callbacks close.
        DialogUIUtils.dismiss(dialogSubmit);
        Dialog dialog = DialogUIUtils.showLoading(this, "", true, true, true, false).show();
        // Creates the order on the server; payment starts only after this succeeds.
        NetUtil.post(OrderSubmitCollActivity.this, DataInfo.URL + "order/new/visitTo", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<CollSubmitModel>() {
                    }.getType();
                    // An empty response body returns before any parsing is done.
                    if (result == null || "".equals(result)) {
                        return;
                    }
                    // Parsed with Gson into CollSubmitModel, unlike the preview response, which is
                    // parsed with fastjson.
                    collSubmitModel = gson.fromJson(result, type);
                    if ("success".equals(collSubmitModel.state)) {

                        // Stored before payment starts so a failed or cancelled payment can be
                        // retried without creating a second order.
                        OrderId = collSubmitModel.orderId;
                        if ("1".equals(paytype)) {
                            //微信支付
                            doWx(collSubmitModel.orderId);
                        } else if ("2".equals(paytype)) {
                            //支付宝支付
                            doAlipay(collSubmitModel.orderId);
                        } else if ("3".equals(paytype)) {
                            //余额支付
                            doBalance(collSubmitModel.orderId);
                        }
                    } else {
                        // On a non-success state the server's msg is shown and no payment starts.
                        Toast.makeText(OrderSubmitCollActivity.this, "" + collSubmitModel.msg, Toast.LENGTH_SHORT).show();
                    }
                    DialogUIUtils.dismiss(dialog);
                } catch (Exception e) {
                    // A response that cannot be parsed counts as a failed submit and closes the
                    // page.
                    e.printStackTrace();
                    Toast.makeText(OrderSubmitCollActivity.this, "提交失败！", Toast.LENGTH_SHORT).show();
                    finish();
                }

            }

            @Override
            public void error(String result) {
                super.error(result);
                DialogUIUtils.dismiss(dialog);
                Toast.makeText(OrderSubmitCollActivity.this, "订单提交失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 切换地址
     */
    private void changeAddress(AddressModel item) {
        // This writes into the address object of the model, creating one when the server returned
        // no address.
        try {
            if (collageModel.addressInfo == null) {
                collageModel.addressInfo = new AddressInfoModel();
            }
            collageModel.addressInfo.address = item.address;
            collageModel.addressInfo.number = item.number;
            collageModel.addressInfo.id = item.id;
            collageModel.addressInfo.realname = item.name;
            collageModel.addressInfo.tel = item.tel;
            // Keeps addInfoModel pointing at the edited object, so the reload that
            // onActivityResult starts next sends the new id.
            addInfoModel = collageModel.addressInfo;
            // Uses the same realname rule as insertData to choose between the address text and the
            // add-address prompt.
            if (collageModel.addressInfo != null&&!TextUtils.isEmpty(collageModel.addressInfo.realname)) {
                tvnameTel.setVisibility(View.VISIBLE);
                tvaddressInfo.setText(collageModel.addressInfo.address+" "+collageModel.addressInfo.number);
                tvnameTel.setText(collageModel.addressInfo.realname+" "+collageModel.addressInfo.tel);
            } else {
                tvaddressInfo.setText("新增收货地址");
                tvnameTel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信支付
     */
    public void doWx(String s) {
        DataInfo.PayFlag = "Confirm";
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", s);
        // Asks the server to prepare a WeChat payment for the order id.
        NetUtil.post(OrderSubmitCollActivity.this, DataInfo.URL + "order/pay/new/wx", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                // The response holds a state string and a result field, which is itself a JSON
                // string and so is parsed a second time.
                JSONObject jsonObject = JSON.parseObject(result);
                if ("success".equals(jsonObject.getString("state"))) {
                    JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
                    PayReq request = new PayReq();
                    request.appId = resultObject.getString("appid");
                    request.partnerId = resultObject.getString("partnerid");
                    request.prepayId = resultObject.getString("prepayid");
                    request.nonceStr = resultObject.getString("noncestr");
                    request.timeStamp = resultObject.getString("timestamp");
                    // packageValue is a fixed string set here; every other signing field comes
                    // from the server's result.
                    request.packageValue = "Sign=WXPay";
                    request.sign = resultObject.getString("sign");
                    request.extData = "app data"; // optional
                    // Hands the request to the WeChat API held in ControlActivity; the payment
                    // outcome does not come back through this method.
                    ControlActivity.api.sendReq(request);
                } else {
                    Toast.makeText(OrderSubmitCollActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    /**
     * 支付宝支付
     */
    public void doAlipay(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Asks the server for a signed Alipay order string, which it returns in the msg field.
        NetUtil.post(OrderSubmitCollActivity.this, DataInfo.URL + "order/pay/new/alipay", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                JSONObject jsonObject = JSON.parseObject(result);
                if ("success".equals(jsonObject.getString("state"))) {
                    final String orderInfo = jsonObject.getString("msg");
                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread
                    // and posts its result map to mHandler to get back to the UI thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(OrderSubmitCollActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = ALIPAY_PAY;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {

                    Toast.makeText(OrderSubmitCollActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Pays from the account balance through the server; no client-side SDK is involved.
     */
    public void doBalance(String id) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            NetUtil.post(OrderSubmitCollActivity.this, DataInfo.URL + "order/user/new/balanceDo", map, new NetUtil.CallBack() {
                @Override
                public void success(String result) {
                    super.success(result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    // On success, posts a PayEvent that this activity receives itself and that
                    // moves to CollageTakeActivity; on failure, shows the server's msg and stays
                    // on the page.
                    if ("success".equals(jsonObject.getString("state"))) {
                        ToastShowImg.showText(OrderSubmitCollActivity.this, "支付成功！");
                        EventBus.getDefault().post(new PayEvent(true));
                        finish();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastShowImg.showText(OrderSubmitCollActivity.this, "" + msg);
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doCheckOrder() {

    }

    /**
     * 费用说明
     */
    public void doFeeData(){
        // Amounts are shown as the server sent them, with a currency sign and no formatting.
        mFeePriceTextView.setText("¥" + collageModel.fee);
        mFeePackView.setText("¥"+collageModel.pack_fee);
        mTotalPriceTextView.setText("¥"+collageModel.payMoney);
        mDiscountPriceTextView.setText("已为您省下¥"+collageModel.discountMoney+"元");

        //隐藏优惠券及活动信息
        layvoucher.setVisibility(View.GONE);
        viewvoucher.setVisibility(View.GONE);
        mActivitesLayout.setVisibility(View.GONE);
    }

    /**
     * 运费问号
     */
    public void showFee(){
        // Builds a new dialog view on each tap of the fee question mark.
        final View contentView = View.inflate(this, R.layout.activity_feequset, null);
        TextView tvBaseFee = contentView.findViewById(R.id.tvbase_fee);
        TextView tvOverWeight = contentView.findViewById(R.id.tvover_weight);
        TextView tvOverDistance = contentView.findViewById(R.id.tvover_distance);
        TextView tvExplain = contentView.findViewById(R.id.tvexplain);
        LinearLayout layTop = contentView.findViewById(R.id.laytop);
        try {
            // With no model loaded yet, the texts keep their layout defaults; explain replaces its
            // default only when non-empty.
            if(collageModel!=null) {
                tvBaseFee.setText(collageModel.base_fee);
                tvOverWeight.setText(collageModel.over_weight);
                tvOverDistance.setText(collageModel.over_distance);
                if(!TextUtils.isEmpty(collageModel.explain)) {
                    tvExplain.setText("" + collageModel.explain);
                }
            }
            // The top area height is GApp.screenHeight minus 260, passed through dp2px. Example: a
            // screenHeight of 800 gives dp2px(this, 540).
            RelativeLayout.LayoutParams laytopParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(this, GApp.screenHeight-260));
            layTop.setLayoutParams(laytopParams);

            final Dialog dialog = DialogUIUtils.showCustomAlert(this,contentView, Gravity.CENTER,true,true).show();
            // Dialog animation style set on the window right after the dialog is shown.
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
            ImageView ivClose = contentView.findViewById(R.id.ivClose);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUIUtils.dismiss(dialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current time in milliseconds, prefixed by type when type is not null. Example:
     * "img" at time 1000 gives "img1000", and null gives "1000".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Bitmap 转 PNG 字节数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Compresses to PNG (a lossless format, so the quality value of 100 has no effect) and
        // optionally recycles the bitmap afterwards, so the caller must not use it again when
        // needRecycle is true.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        // The bytes are copied out before the stream is closed; closing a ByteArrayOutputStream
        // does not clear its data.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the user leaves the picker without choosing, changes nothing;
        // resultCode is not checked, so any result that has data is applied.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE:
                //更改备注
                if (data == null) {
                    return;
                }
                // The remark comes back as a serializable extra and is cast to String.
                String strps = (String) data.getSerializableExtra("strps");
                tvps.setText(strps);
                break;
            case CHANGE_ADDRESS:
                //更改地址
                if (data == null) {
                    return;
                }
                // The address is shown at once, then the preview is reloaded so fees are
                // recomputed for the new addressId.
                AddressModel item = (AddressModel) data.getSerializableExtra("address");
                changeAddress(item);
                //更改地址后重新计算运费
                loadCollageData();
                break;

        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_PAY:
                    // Wraps the map that payV2 returned on the worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(OrderSubmitCollActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new PayEvent(true));
                    } else if (TextUtils.equals(resultStatus,"6001")){
                        //支付取消
                        Toast.makeText(OrderSubmitCollActivity.this,"支付取消",Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new PayCanelEvent(true));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the main thread for every PayEvent; it opens CollageTakeActivity with the created
     * order, using CLEAR_TOP with SINGLE_TOP so an existing instance is reused, then closes
     * checkout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        Intent intent = new Intent();
        intent.setClass(OrderSubmitCollActivity.this,CollageTakeActivity.class);
        intent.putExtra("collSubmitModel",collSubmitModel);
        intent.putExtra("isShowReceive",true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayCanelEvent event) {
        // After a cancelled payment the preview is reloaded; OrderId stays set, so the next submit
        // pays the same order.
        loadCollageData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DelAddressEvent event) {
        //删除地址
       loadCollageData();
    }
}
