/*
 * Builds the order-confirmation screen for one shop: it loads a draft order from the server, shows
 * its products, fees, vouchers, address and delivery time slots, and then submits the order and
 * starts a WeChat or Alipay payment. loadData posts the shop id plus the current address and
 * voucher choices, and insertData redraws the screen from the parsed PayOrderModel. Child screens
 * for note, address and voucher return through onActivityResult, and most of those results trigger
 * another loadData so the server recalculates prices. Payment results come back as EventBus
 * events: success closes the screen, while a cancel clears the voucher and reloads.
 */
package com.talbedor.app.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.PayCanelEvent;
import com.talbedor.app.intentpage.DelAddressEvent;
import com.talbedor.app.intentpage.MyAddressActivity;
import com.talbedor.app.model.AddressModel;
import com.talbedor.app.newrecharge.PayEvent;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.voucher.VoucherActivtiy;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that keeps the draft order in mModel and the chosen address, voucher, pay type and
 * delivery time in fields; those fields are sent to the server on each reload and on submit.
 */
public class OrderSubmitActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.px_shop_logo_imageview)
    ImageView mShopLogoImageView;
    @BindView(R.id.px_shop_name_textview)
    TextView mShopNameTextView;
    @BindView(R.id.px_shop_products_view)
    ShopProductsView mProductsView;
    @BindView(R.id.px_shop_fee_pack_textview)
    TextView mFeePackView;//包装费
    @BindView(R.id.px_shop_fee_price_textview)
    TextView mFeePriceTextView;//配送费
    @BindView(R.id.px_shop_fee_activity_layout)
    LinearLayout mActivitesLayout;// 优惠列表
    @BindView(R.id.px_shop_fee_totalprice_textview)
    TextView mTotalPriceTextView;// 合计
    @BindView(R.id.px_shop_fee_discountprice_textview)
    TextView mDiscountPriceTextView;// 已为您节省
    @BindView(R.id.order_send_time)
    TextView mSendTimeTextView;// 配送时间
    @BindView(R.id.tvdistance)
    TextView tvdistance; //配送距离
    @BindView(R.id.tvweight)
    TextView tvweight; //配送重量

    /**
     * Last draft order parsed from the server; it is replaced on every successful loadData and
     * read by the click handlers, the fee dialog and doSubmit.
     */
    private PayOrderModel mModel;
    /**
     * Address sent as addressId by loadData; it is refreshed from each server response and by
     * changeAddress, so a newly picked address survives the reload that follows.
     */
    private PayOrderModel.OrderAddress mAddress;
    /**
     * Starts true in onCreate and is set false after the first insertData, so the logo, name and
     * product list are filled once while fees are redrawn on every reload.
     */
    private boolean isFirstInsert;//第一次插入基本信息
    /**
     * Parallel to mValueList: the slot list at index i belongs to the day at index i, which is the
     * shape the two-level picker expects.
     */
    private List<PXPayOrderTimeKeyBean> mKeyList;//日期集合
    private List<List<PXPayOrderTimeValueBean>> mValueList;// 小时集合

    private static final int ALIPAY_PAY = 1;//支付宝支付结果消息

    /**
     * Set in onClick just before doSubmit: "1" routes the created order to doWx and "0" routes it
     * to doAlipay.
     */
    private String paytype = "";
    /**
     * Set to "0" in onCreate; loadData sends "0" plus an addressId for this value and "2" for any
     * other, and doSubmit requires an address only when it is "0".
     */
    private String receveType = "";
    /**
     * Slot value sent as beginTime on submit; it defaults to the first slot of the first day and
     * is replaced by the picker selection.
     */
    private String BeginTime; //配送时间
    private String shopId;

    private final int REQUEST_CODE = 2; //备注请求码
    private final int CHANGE_ADDRESS = 1002; //选择地址


    @BindView(R.id.layPs)
    LinearLayout layPs;
    @BindView(R.id.tvps)
    TextView tvps;
    @BindView(R.id.radiowechat)
    RadioButton radiowechat;
    @BindView(R.id.radiozhifubao)
    RadioButton radiozhifubao;
    @BindView(R.id.laywechatpay)
    LinearLayout laywechatpay;
    @BindView(R.id.layzhifubaopay)
    LinearLayout layzhifubaopay;
    @BindView(R.id.tvaddressInfo)
    TextView tvaddressInfo;
    @BindView(R.id.tvnameTel)
    TextView tvnameTel;
    @BindView(R.id.ivAus)
    ImageView ivAus;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.submitBack)
    ImageView submitBack;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.ivquset)
    ImageView ivquset;
    @BindView(R.id.ivshop_call)
    ImageView ivshop_call;
    @BindView(R.id.layvoucher)
    LinearLayout layvoucher;
    @BindView(R.id.tvVoucherNum)
    TextView tvVoucherNum;
    @BindView(R.id.layTitle)
    LinearLayout layTitle;
    @BindView(R.id.myScrollView)
    ScrollView myScrollView;

    /**
     * Chosen voucher id; it is empty when none is chosen, is sent by both loadData and doSubmit
     * only when non-empty, and is cleared on a payment cancel.
     */
    private String userRedPacketId = "";
    private String order_id = "";
    public final int VOUCHER_FLAG = 1003;  //选择优惠券

    /**
     * Order matters here: ButterKnife must bind before initView touches the views, and shopId must
     * be read before loadData puts it in the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_submit_page2);
        shopId = getIntent().getStringExtra("shopId");

        // Registered here and unregistered in onDestroy so the three onEventMainThread subscribers
        // receive payment and address events while the screen exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
      receveType = "0";
        isFirstInsert = true;
        initView();
        loadData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void initLayout() {
    }
    /**
     * Requests the draft order for the shop. With receveType "0" and an address, the params are
     * uuid, os=android, id=shopId, locate=1, receveType=0 and addressId; without an address,
     * addressId is left out. The response replaces mModel and goes through insertData.
     */
    private void loadData() {
        // The loading dialog is dismissed only in the success callback; this call passes no error
        // callback.
        Dialog dialog = DialogUIUtils.showLoading(this, "加载中……", true, true, true, false).show();
        Map<String,String> params = new HashMap<>();
        params.put("uuid", DataInfo.uuid);
        params.put("os", "android");
        params.put("id", shopId);
        params.put("locate", "1");
        if (receveType.equals("0")) {
            params.put("receveType", "0");
            if (mAddress != null) {
                params.put("addressId",mAddress.getId());
            }
        } else {
            params.put("receveType","2");
        }
        if (!TextUtils.isEmpty(userRedPacketId)){
            params.put("userRedPacketId",userRedPacketId);
        }
        NetUtil.post(this, DataInfo.URL+ "order/new/add", params, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                // When parsing yields null, mModel is set to null and the screen is not redrawn,
                // but the dialog is still dismissed below.
                mModel = JSONObject.parseObject(response,PayOrderModel.class);
                if (mModel != null) {
                    mAddress = mModel.getAddress();
                    Log.e("orderInfo",response);
                    insertData();
                }
                DialogUIUtils.dismiss(dialog);
            }
        });
    }

    /**
     * Redraws the screen from mModel; the whole body is in one try block, so an exception at any
     * step skips every later step of the redraw.
     */
    private void insertData() {
        // Rebuilds the picker lists first; if the order has no times, this hides the submit button
        // and shows an alert.
        initTimeKeyValues(mModel);
        try {
            if(isFirstInsert) {
                Glide.with(this).load(mModel.getShopLogo()).into(mShopLogoImageView);
                mShopNameTextView.setText(mModel.getShopName());
                mProductsView.setModel(mModel.getProducts());
                doFeeData();
            } else {
                doFeeData();
            }
            isFirstInsert = false;
            // With no address, the address line shows a prompt to add one and the name/phone line
            // is hidden; tapping that line opens the address picker.
            if(mModel.getAddress() != null){
                tvnameTel.setVisibility(View.VISIBLE);
                tvaddressInfo.setText(mModel.getAddress().getAddress() + " " + mModel.getAddress().getAddressNumber());
                tvnameTel.setText(mModel.getAddress().getRealname() + " " +  mModel.getAddress().getTel());
            }else {
                tvaddressInfo.setText("新增收货地址");
                tvnameTel.setVisibility(View.GONE);
            }
            tvTotalPrice.setText(mModel.getPayMoney());
            // Defaults the shown time and BeginTime to the first slot of the first day; an empty
            // day or slot list throws here and the catch block skips the rest of the redraw.
            if (mModel.getTimes() != null) {
                String time = mModel.getTimes().get(0).getName() + mModel.getTimes().get(0).getList().get(0).getName();
                mSendTimeTextView.setText("(" + time + ")");
                BeginTime = mModel.getTimes().get(0).getList().get(0).getValue();
            }
            if (!TextUtils.isEmpty(mModel.getTip())) {
                tvTip.setText(""+mModel.getTip());
                tvTip.setVisibility(View.VISIBLE);
            } else {
                tvTip.setText("");
                tvTip.setVisibility(View.GONE);
            }

            // The server decides whether the order may be submitted; the next check can still hide
            // the button when delivery is chosen and there is no address.
            if (mModel.isSubmit()) {
                submit.setVisibility(View.VISIBLE);
            } else {
                submit.setVisibility(View.GONE);
            }
            //商铺配送，地址为空不能提交
            if (receveType.equals("0") && mModel.getAddress() == null) {
                submit.setVisibility(View.GONE);
            }
            // Example: availableNum "3" with an empty redPacketMoney shows "可使用3个券"; a
            // redPacketMoney of "5" shows "-¥5" instead; an availableNum of "0" or empty shows
            // that no voucher can be used.
            if (!TextUtils.isEmpty(mModel.getAvailableNum()) && !mModel.getAvailableNum().equals("0")) {
                if (!TextUtils.isEmpty(mModel.getRedPacketMoney())){
                    doVoucher("",mModel.getRedPacketMoney());
                } else {
                    doVoucher(mModel.getAvailableNum(),"");
                }
            }else {
                doVoucher("","");
            }
            tvdistance.setText(mModel.getDistance()+"km");
            tvweight.setText(mModel.getWeight()+"kg");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 初始化控件以及相关
     * */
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
        //修改状态栏
        StatusBarUtil.darkMode(OrderSubmitActivity.this);
        StatusBarUtil.setPaddingSmart(this,layTitle);
    }

    /**
     * Dispatches all taps by view id; several branches read mModel, so they depend on a completed
     * loadData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The pay type is taken from whichever radio is checked; with neither checked, a toast
            // is shown and nothing is sent.
            case R.id.submit:
                /**
                 * 选择支付方式后提交订单
                 * */
                if(radiowechat.isChecked()) {
                    paytype = "1";
                }else if(radiozhifubao.isChecked()) {
                    paytype = "0";
                }else {
                    Toast.makeText(this, "请选择支付方式！", Toast.LENGTH_SHORT).show();
                    return;
                }
                doSubmit();
                break;
            // The two radios sit in separate layouts, so each tap sets one and clears the other by
            // hand to keep the choice exclusive.
            case R.id.laywechatpay:
                radiowechat.setChecked(true);
                radiozhifubao.setChecked(false);
                break;
            case R.id.layzhifubaopay:
                radiowechat.setChecked(false);
                radiozhifubao.setChecked(true);
                break;
            case R.id.ivshop_call:
                if (!TextUtils.isEmpty(mModel.getShopTel())) {
                    DataInfo.doPone(this,mModel.getShopTel());
                }else {
                    Toast.makeText(this,"暂无电话！",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ivquset:
                showFee();
                break;
            case R.id.layvoucher:
                // A null count means no voucher data; the voucher screen opens only for a
                // non-empty count other than "0" and gets both the usable and unusable lists.
                if (mModel.getAvailableNum() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(mModel.getAvailableNum()) && !"0".equals(mModel.getAvailableNum())) {
                    Intent intent = new Intent();
                    intent.setClass(this, VoucherActivtiy.class);
                    intent.putExtra("enableList", (Serializable) mModel.getAvailableArr());
                    intent.putExtra("noableList", (Serializable) mModel.getNotAvailableArr());
                    startActivityForResult(intent, VOUCHER_FLAG);
                }
                break;
            case R.id.layPs:
                // Passes the current note text so the note screen can prefill it; the result
                // arrives under REQUEST_CODE.
                Intent intent = new Intent();
                intent.setClass(this,OrderPsActivity.class);
                intent.putExtra("ps",tvps.getText().toString());
                startActivityForResult(intent,REQUEST_CODE);
                break;
            case R.id.submitBack:
                finish();
                break;
            case R.id.tvaddressInfo:
                // The extra tells the address screen it was opened from an order; the picked
                // address returns under CHANGE_ADDRESS.
                Intent intent1 = new Intent(this,MyAddressActivity.class);
                intent1.putExtra("FragCDist","order_address");
                startActivityForResult(intent1,CHANGE_ADDRESS);
                break;
            case R.id.order_send_time:
                // With no time data, the alert's confirm button closes this screen.
                if (mModel.getTimes() == null) {
                    DialogUIUtils.showAlert(this, "提 示", "此时间段未营业！", "", "", "确定", "", false, false, false, new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            finish();
                        }

                        @Override
                        public void onNegative() {

                        }
                    }).show();
                    return;
                }
                // The picker returns the day index as options1 and the slot index as options2.
                // Example: with two days of three slots each, picking (1, 2) shows the second
                // day's name plus its third slot's name and sets BeginTime to that slot's value.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String time = mKeyList.get(options1).getName() + mValueList.get(options1).get(options2).getName();
                        mSendTimeTextView.setText("(" + time + ")");
                        BeginTime = mValueList.get(options1).get(options2).getValue();
                    }
                })
                        .setTitleText("")
                        .setContentTextSize(15)
                        .setDividerColor(R.color.gray)
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setCancelText("取消")
                        .setCancelColor(ContextCompat.getColor(this, R.color.black))
                        .setSubmitText("确定")
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorgreen1))
                        .isRestoreItem(false)
                        .isCenterLabel(false)
                        .setBackgroundId(ContextCompat.getColor(this, R.color.colorblack_alpha))
                        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                            }
                        })
                        .build();
                // The lists come from the last initTimeKeyValues call, so the picker shows the
                // same days and slots as the current mModel.
                if (mModel != null) {
                    pvOptions.setPicker(mKeyList, mValueList);
                    pvOptions.show();
                }
                break;
        }
    }

    public void doCheckOrder(){

    }

    /*
     * 确认订单
     * */
    public void doSubmit() {
        Map<String,String> params = new HashMap<>();
        params.put("id", shopId);
        params.put("ps",tvps.getText().toString());
        params.put("receveType", receveType);
        params.put("beginTime", BeginTime);
        // Delivery orders need an address id; an empty id stops here with a toast before any
        // loading dialog is shown.
        if ("0".equals(receveType)) {
            if (TextUtils.isEmpty(mModel.getAddress().getId())) {
                Toast.makeText(this, "请选择地址！", Toast.LENGTH_SHORT).show();
                return;
            }
            params.put("addressId", mModel.getAddress().getId());
        }
        if (!TextUtils.isEmpty(userRedPacketId)){
            params.put("userRedPacketId",userRedPacketId);
        }

        Dialog dialog = DialogUIUtils.showLoading(this, "", true, true, true, false).show();
        NetUtil.post(this, DataInfo.URL + "order/new/add/do", params, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    JSONObject json = JSON.parseObject(response);
                    // Only "success" yields an order id; any other state shows the server's msg as
                    // a toast.
                    if("success".equals(json.getString("state"))) {
                        final String id = json.getString("id");
                        String fee = json.getString("fee");
                        String isCanOrder = json.getString("isCanOrder");
                        String time = json.getString("time");
                        String isBetweenMoreFeeTime = json.getString("isBetweenMoreFeeTime");
                        String moreFee = json.getString("moreFee");
                        // Boolean.valueOf is true only for the text "true" in any case, so a
                        // missing field counts as false and payment starts at once.
                        if (Boolean.valueOf(isBetweenMoreFeeTime)) {
                            // In this alert onPositive does nothing, and payment for the chosen
                            // pay type starts only from onNegative.
                            DialogUIUtils.showAlert(OrderSubmitActivity.this, "提 示", "此时间段配送费需附加"+moreFee+"元！", "", "", "取消", "继续支付", false, false, false, new DialogUIListener() {
                                @Override
                                public void onPositive() {

                                }

                                @Override
                                public void onNegative() {
                                    if("1".equals(paytype)){
                                        doWx(id);
                                    }
                                    if("0".equals(paytype)){
                                        doAlipay(id);
                                    }
                                }
                            }).show();
                        } else {
                            // paytype is only ever set to "1" or "0" in onClick, so exactly one of
                            // these two payment calls runs.
                            if("1".equals(paytype)){
                                doWx(id);
                            }
                            if("0".equals(paytype)){
                                doAlipay(id);
                            }
                        }
                    }else{
                        Toast.makeText(OrderSubmitActivity.this,""+json.getString("msg"),Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is dismissed only when parsing finishes; an exception goes to the
                    // catch block and leaves it shown.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String result_error) {
                super.error(result_error);
                dialog.dismiss();
                Toast.makeText(OrderSubmitActivity.this,"订单提交失败，请稍后重试！",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
     * 更换收货地址
     * */
    private void changeAddress(AddressModel addressModel) {
        // A draft loaded without an address gets an empty one so that the setters below have a
        // target.
        if (mModel.getAddress() == null){
            mModel.setAddress(new PayOrderModel.OrderAddress());
        }
        mModel.getAddress().setAddress(addressModel.address);
        mModel.getAddress().setAddressNumber(addressModel.number);
        mModel.getAddress().setId(addressModel.id);
        mModel.getAddress().setRealname(addressModel.name);
        mModel.getAddress().setTel(addressModel.tel);
        // Keeps mAddress in step so the following loadData sends this address's id.
        mAddress = mModel.getAddress();
        if(mModel.getAddress() != null){
            tvaddressInfo.setText(mModel.getAddress().getAddress() + " " + mModel.getAddress().getAddressNumber());
            tvnameTel.setText(mModel.getAddress().getRealname() + " " +  mModel.getAddress().getTel());
        }else {
            tvaddressInfo.setText("新增收货地址");
            tvnameTel.setVisibility(View.GONE);
        }
    }

    /**
     * 配送时间数据转换为日期和时段列表
     */
    private void initTimeKeyValues(PayOrderModel result) {
        List<PXPayOrderTimeKeyBean> keyList = new ArrayList<>();
        List<List<PXPayOrderTimeValueBean>> valueList = new ArrayList<>();
        // A null time list also hides the submit button; the previous lists stay in place.
        if (result.getTimes() == null ) {
            submit.setVisibility(View.GONE);
            DialogUIUtils.showAlert(this, "提 示", "没有可选的配送时间！", "", "", "确定", "", false, false, false, new DialogUIListener() {
                @Override
                public void onPositive() {

                }

                @Override
                public void onNegative() {

                }
            }).show();
        } else {
            // If the conversion throws, the error is logged and the old lists are kept, because
            // the fields are assigned only after the full loop finishes.
            try {
                for (PayOrderModel.TimesBean times : result.getTimes()) {
                    keyList.add(new PXPayOrderTimeKeyBean(times.getName(), times.getId()));
                    List<PXPayOrderTimeValueBean> valuesList2 = new ArrayList<>();
                    for (PayOrderModel.TimesBean.ListBean list : times.getList()) {
                        valuesList2.add(new PXPayOrderTimeValueBean(list.getName(), list.getValue(), list.getShow(), list.getMore_fee(), list.getFee()));
                    }
                    valueList.add(valuesList2);
                }
                this.mKeyList = keyList;
                this.mValueList = valueList;
            } catch (Exception e) {
                Log.e("orderSubmit", "" + e.getMessage());
            }
        }
    }

    /*
     * 微信支付
     * */
    public void doWx(String id) {
        // Set in the shared DataInfo before the request starts.
        DataInfo.PayFlag = "Confirm";
        Map<String,String> params = new HashMap<>();
        params.put("id", id);
        NetUtil.post(this, DataInfo.URL + "order/pay/new/wx", params, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                JSONObject resultJ = JSON.parseObject(response);
                if ("success".equals(resultJ.getString("state"))) {
                    // The payment fields arrive as a JSON string inside "result", so it is parsed
                    // a second time.
                    JSONObject json = JSON.parseObject(resultJ.getString("result"));
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    // The only field of the request that is fixed here and not taken from the
                    // server.
                    req.packageValue = "Sign=WXPay";
                    req.sign = json.getString("sign");
                    req.extData = "app data"; // optional
                    //调用api接口发送数据到微信

                    ControlActivity.api.sendReq(req);
                }else{
                    Toast.makeText(OrderSubmitActivity.this,"服务器请求失败，请稍后重试！",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 支付宝支付，入参为订单id。
     */
    public void doAlipay(String id) {
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        NetUtil.post(this, DataInfo.URL + "order/pay/new/alipay", params, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                JSONObject resultJ = JSON.parseObject(response);
                if ("success".equals(resultJ.getString("state"))) {
                    final String orderInfo = resultJ.getString("msg");
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 is called for its returned result map, so it runs on this new
                            // thread instead of the UI thread.
                            PayTask alipay = new PayTask(OrderSubmitActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Log.i("msp", result.toString());

                            // Wraps the result map with the ALIPAY_PAY code so that handleMessage
                            // can tell it apart and cast it back.
                            Message msg = new Message();
                            msg.what = ALIPAY_PAY;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }else {
                    Toast.makeText(OrderSubmitActivity.this,"服务器请求失败，请稍后重试！",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates the activity, so the
     * payment result is handled on the UI thread, where toasts are allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_PAY:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only two statuses are acted on: "9000" posts PayEvent and "6001" posts
                    // PayCanelEvent; any other status shows nothing and leaves the screen as it
                    // is.
                    String resultStatus = payResult.getResultStatus();
                    //触发PayEvent事件
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(OrderSubmitActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // This activity's own PayEvent subscriber receives this and closes the
                        // screen.
                        EventBus.getDefault().post(new PayEvent(true));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(OrderSubmitActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                        // This activity's own subscriber receives this, drops the voucher and
                        // reloads the draft.
                        EventBus.getDefault().post(new PayCanelEvent(true));
                    }
                    break;
            }
        }
    };
    /**
     * 订单支付成功，本界面finish
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayCanelEvent event) {
        userRedPacketId = "";
        loadData();
    }

    /**
     * 地址删除后重新加载订单信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DelAddressEvent event) {
        loadData();
    }
    /**
     * Shows a centered dialog with base, overweight and over-distance fees and an optional
     * explanation; any exception while building it is printed and no dialog appears.
     */
    public void showFee() {
        View v = View.inflate(this,R.layout.activity_feequset,null);
        TextView tvbase_fee = v.findViewById(R.id.tvbase_fee);
        TextView tvover_weight = v.findViewById(R.id.tvover_weight);
        TextView tvover_distance = v.findViewById(R.id.tvover_distance);
        TextView tvexplain = v.findViewById(R.id.tvexplain);
        LinearLayout laytop = v.findViewById(R.id.laytop);

        try {
            if (mModel != null) {
                tvbase_fee.setText("\u00A5"+mModel.getBase_fee());
                tvover_weight.setText("\u00A5"+mModel.getOver_weight());
                tvover_distance.setText("\u00A5"+mModel.getOver_distance());
                if (!TextUtils.isEmpty(mModel.getExplain())) {
                    tvexplain.setText(""+mModel.getExplain());
                }
            }
            // The top area gets GApp.screenHeight minus 260, converted by dp2px, as its height.
            // Example: a value of 800 gives 540 before conversion.
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(this,(GApp.screenHeight-260)));
            laytop.setLayoutParams(params1);
            // The close icon in the layout dismisses this same dialog through the listener set
            // below.
            final Dialog dialog1 = DialogUIUtils.showCustomAlert(this, v, Gravity.CENTER, true, true).show();
            dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
            v.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUIUtils.dismiss(dialog1);
                    }
                });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 显示各种费用
     */
    public void doFeeData() {
        mFeePriceTextView.setText("\u00A5"+mModel.getFee());//配送费
        mFeePackView.setText("\u00A5"+mModel.getPack_fee());//包装费
        // Clears the old rows first so that each reload shows the current discounts once, not
        // appended to the previous ones.
        mActivitesLayout.removeAllViews();
        if (mModel.getActives() != null) {
            for (PayOrderModel.ShopActives active : mModel.getActives()) {
                ShopActivityItemView view = new ShopActivityItemView(this, null);
                view.setModel(active);
                mActivitesLayout.addView(view);
            }
        }
        mTotalPriceTextView.setText("\u00A5"+mModel.getPayMoney());//合计
        mDiscountPriceTextView.setText("已为您省下\u00A5" + mModel.getReleaseMoney() +"元");//已为您节省
    }

    public void showVoucher() {
    }

    /**
     * A non-empty number wins and shows the voucher count with the arrow. Otherwise, an empty
     * money shows "no voucher" in gray, and a money value shows a red minus amount; the arrow is
     * hidden in both of those cases.
     */
    public void doVoucher(String number,String money) {
        if (!TextUtils.isEmpty(number)) {
            tvVoucherNum.setText("可使用"+number+"个券");
            tvVoucherNum.setTextColor(ContextCompat.getColor(this, R.color.colorTextContent));
            ivAus.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(money)) {
                tvVoucherNum.setText("无可使用券");
                tvVoucherNum.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                ivAus.setVisibility(View.GONE);
            }else{
                tvVoucherNum.setText("-"+"\u00A5"+money);
                tvVoucherNum.setTextColor(ContextCompat.getColor(this, R.color.red));
                ivAus.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Appends the current time in milliseconds to type. Example: "img" gives "img" followed by the
     * digits, and null gives only the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG into a byte array and recycles it afterwards only when asked; the
     * bytes are read before the stream is closed.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress because a recycled bitmap can no longer be drawn or
        // encoded.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A screen that closes without returning data gives a null intent, and nothing changes.
        if (intent == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE:
                if (intent == null){
                    return;
                }
                String strps = (String) intent.getSerializableExtra("strps");
                tvps.setText(strps);
                break;
            case CHANGE_ADDRESS:
                if (intent == null) {
                    return;
                }
                // changeAddress runs before loadData so the reload sends the new address id and
                // the screen shows it while the request is pending.
                AddressModel address = (AddressModel) intent.getSerializableExtra("address");
                changeAddress(address);
                loadData();
                break;
            case VOUCHER_FLAG: //选择优惠券
                if (intent == null) {
                    return;
                }
                try {
                    String userRedPacketId1 = (String) intent.getSerializableExtra("voucherId");
                    // An empty voucher id keeps the previous choice, but the draft is still
                    // reloaded.
                    if (!TextUtils.isEmpty(userRedPacketId1)) {
                        this.userRedPacketId = userRedPacketId1;
                    }
                    loadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

}
