/*
 * Runs a one-shop checkout screen. loadData posts the shop id, delivery type, address and voucher
 * to "order/new/add", and insertData fills the fee, address, time-slot and voucher views from the
 * returned PayOrderModel. Switching delivery type, returning from the address or voucher screens,
 * and a cancelled payment each call loadData again, so the preview is rebuilt from a new reply
 * each time. The submit button posts the same choices plus the time slot to "order/new/add/do",
 * and the order id in the reply goes to doWx or doAlipay according to the checked payment button.
 * mModel, mAddress, receveType, BeginTime and userRedPacketId are shared across all these steps,
 * and most click handlers read the mModel set by the latest reply.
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
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Serves as its own listener for the delivery-type RadioGroup and for every clickable view, all
 * wired up in initView; onCheckedChanged and onClick dispatch on the view id.
 */
public class OrderSubmitActivityback extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    // 支付宝支付
    private static final int ALIPAY_PAY = 1;
    /**
     * Phone number for in-store pickup. doSubmit reads it only when receveType is not "0" and
     * accepts only exactly 11 characters.
     */
    @BindView(R.id.edPhone)
    EditText mShopTelEditView;
    /**
     * Read once from the launching intent's "shopId" extra and sent as "id" in both the preview
     * and the submit request.
     */
    private String shopId;
    @BindView(R.id.submitBack)
    ImageView submitBack;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.myScrollView)
    ScrollView myScrollView;
    @BindView(R.id.laysubTitle)
    LinearLayout layTitle;

    /**
     * butzs and butzt are the two delivery-type buttons; onCheckedChanged maps them to receveType
     * "0" and "2".
     */
    @BindView(R.id.butzs)
    RadioButton butzs;
    @BindView(R.id.butzt)
    RadioButton butzt;
    @BindView(R.id.ordergroup)
    RadioGroup ordergroup;//    配送方式

    /**
     * Agreement checkbox, which must be checked only for pickup orders (receveType "2") before
     * doSubmit sends anything.
     */
    @BindView(R.id.serviceCheck)
    CheckBox serviceCheck;

    /**
     * radiowechat and radiozhifubao are kept mutually exclusive by the laywechatpay and
     * layzhifubaopay clicks; the submit click maps them to paytype "1" and "0".
     */
    @BindView(R.id.radiowechat)
    RadioButton radiowechat;
    @BindView(R.id.radiozhifubao)
    RadioButton radiozhifubao;
    @BindView(R.id.layzhifubaopay)
    LinearLayout layzhifubaopay;
    @BindView(R.id.laywechatpay)
    LinearLayout laywechatpay;
    @BindView(R.id.layqlExpress)
    LinearLayout layqlExpress;//        骑士配送信息
    @BindView(R.id.layAddressTop)
    LinearLayout layAddressTop;
    @BindView(R.id.layPs)
    LinearLayout layPs;
    @BindView(R.id.tvaddressInfo)
    TextView tvaddressInfo;//            地址详情
    @BindView(R.id.tvnameTel)
    TextView tvnameTel;//                收货人信息
    @BindView(R.id.tvdistance)
    TextView tvdistance;
    @BindView(R.id.tvweight)
    TextView tvweight;
    @BindView(R.id.tvVoucherNum)
    TextView tvVoucherNum;//现金券使用
    @BindView(R.id.tvDiscountPrice)
    TextView tvDiscountPrice;//优惠金额
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;//实付金额
    @BindView(R.id.tvTip)
    TextView tvTip;//说明
    @BindView(R.id.layselfTime)
    LinearLayout layselfTime;//商家配送时间
    /**
     * Shows the chosen slot as "(大约" + day name + slot name + ")". The default is set in
     * insertData, and the takeout picker changes it.
     */
    @BindView(R.id.order_send_time)
    TextView mSendTimeTextView;//商家配送时间
    @BindView(R.id.tvps)
    TextView tvps;// 备注
    @BindView(R.id.ivAus)
    ImageView ivAus;
    @BindView(R.id.ivquset)
    ImageView ivquset;
    @BindView(R.id.ivshop_call)
    ImageView ivshop_call;// 联系商家
    @BindView(R.id.layvoucher)
    LinearLayout layvoucher;//代金券布局
    @BindView(R.id.layComToShop)
    LinearLayout layComToShop;// 上门取货

    @BindView(R.id.px_shop_logo_imageview)
    ImageView mShopLogoImageView;
    @BindView(R.id.px_shop_name_textview)
    TextView mShopNameTextView;
    @BindView(R.id.px_shop_address_layout)
    LinearLayout mShopAddressLayout;
    @BindView(R.id.px_pay_order_address_layout)//新版本外卖  地址栏
            LinearLayout mAddressContentLayout;

    @BindView(R.id.px_shop_fee_activity_layout)//二版优惠活动父布局
            LinearLayout mActivitesLayout;
    @BindView(R.id.px_shop_fee_price_textview)//    配送费
            TextView mFeePriceTextView;
    @BindView(R.id.px_shop_fee_pack_textview)//    餐盒费
            TextView mFeePackView;
    @BindView(R.id.px_shop_fee_totalprice_textview)//    实付金额
            TextView mTotalPriceTextView;
    @BindView(R.id.px_shop_fee_discountprice_textview)  //   共优惠
            TextView mDiscountPriceTextView;
    @BindView(R.id.px_pay_order_takeout_layout)
    LinearLayout mTakeOutChangeTimeLayout;//   点击事件修改时间
    @BindView(R.id.px_shop_distance_textview)
    TextView mShopDistanceTextView;

    @BindView(R.id.px_shop_view)
    PXShopView mShopView;
    @BindView(R.id.px_shop_products_view)
    ShopProductsView mProductsView;

    /**
     * mKeyList and mValueList are parallel: entry i of mValueList holds the slots of day i in
     * mKeyList, which is the two-level shape the options picker expects. Both stay null until a
     * reply with times arrives.
     */
    private List<PXPayOrderTimeKeyBean> mKeyList;
    private List<List<PXPayOrderTimeValueBean>> mValueList;

    private String paytype = "";//支付方式 0支付宝 1微信
    /**
     * "0" means delivery and "2" means pickup. onCreate sets "0" before the first loadData, so the
     * first preview is always for delivery.
     */
    private String receveType = "";// 配送方式
    /**
     * Request code for the remark screen. It differs from CHANGE_ADDRESS (1002) and VOUCHER_FLAG
     * (1003) so onActivityResult can tell the three results apart.
     */
    private final int REQUEST_CODE = 2;
    private PayOrderModel mModel;
    /**
     * Address whose id loadData sends as addressId. It is replaced from each reply and by
     * changeAddress after the user picks an address.
     */
    private PayOrderModel.OrderAddress mAddress;
    /**
     * Value of the selected time slot, sent as "beginTime". insertData resets it to the first slot
     * of the first day on every reply, and either picker overwrites it on confirm.
     */
    private String BeginTime;
    /**
     * True until the first reply is shown, so the logo, shop name and product list are set only
     * once while the fees are refreshed on every reply.
     */
    private boolean isFirstInsert;

    private final int CHANGE_ADDRESS = 1002;// 地址选择
    public final int VOUCHER_FLAG = 1003;
    /**
     * An empty string means no voucher. When set, it is sent with both the preview and the submit
     * request. VOUCHER_FLAG results set it, and a cancelled payment clears it.
     */
    private String userRedPacketId = "";// 抵用券id



    private String order_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_submit_page);

        shopId = getIntent().getStringExtra("shopId");
        EventBus.getDefault().register(this);// 注册
        // Must run before initView, because the @BindView fields stay null until ButterKnife binds
        // them.
        ButterKnife.bind(this);
        // Set before loadData so the first request already carries receveType "0" and takes the
        // delivery branch.
        receveType = "0";
        isFirstInsert = true;
        initView();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so bus events stop reaching a finished screen.
        EventBus.getDefault().unregister(this);// 注销
    }

    @Override
    public void initLayout() {
    }

    /**
     * Builds the preview request from the current state. For example, with delivery selected, a
     * known address and voucher "v1" it sends uuid, os, id, locate=1, receveType=0, addressId and
     * userRedPacketId=v1. With pickup selected it sends receveType=2 and leaves addressId out even
     * if an address is known.
     */
    private void loadData() {
        // The loading dialog is dismissed only in the success callback below; this method
        // registers no error handler.
        Dialog dialog = DialogUIUtils.showLoading(this, "加载中……", true, true, true, false).show();
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", DataInfo.uuid);
        map.put("os", "android");
        map.put("id", shopId);
        map.put("locate", "1");
        if (receveType.equals("0")) {
            map.put("receveType", "0");
            // On the first call mAddress is still null, so the first request carries no addressId.
            // Later calls send the id taken from the previous reply or from changeAddress.
            if (mAddress!=null) {
                map.put("addressId", mAddress.getId());
            }
        }else{
            map.put("receveType", "2");
        }
        if (!TextUtils.isEmpty(userRedPacketId)) {
            map.put("userRedPacketId", userRedPacketId);
        }
        NetUtil.post(this, DataInfo.URL + "order/new/add", map, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                // Each reply replaces mModel and mAddress entirely. If parsing yields null, the
                // old model and views stay as they were, but the dialog is still dismissed.
                mModel = JSONObject.parseObject(response, PayOrderModel.class);
                if (mModel!=null) {
                    mAddress = mModel.getAddress();
                    Log.e("orderInfo" ,response);
                    insertData();
                }
                DialogUIUtils.dismiss(dialog);
            }
        });
    }

    private void insertData() {
        // Runs first because it may hide the submit button when no times exist. The isSubmit check
        // further down can make the button visible again.
        initTimeKeyValues(mModel);//初始化  配送时间选择
        try {
            // Both branches refresh the fees; only the first reply also sets the shop header and
            // products, which the later previews for the same shop leave as they are.
            if (isFirstInsert) {
                Glide.with(this).load(mModel.getShopLogo()).into(mShopLogoImageView); //店铺logo
                mShopNameTextView.setText(mModel.getShopName());//店铺名称
                mProductsView.setModel(mModel.getProducts());   //添加购物车商品
                doFeeData();// 费用模块  配送费，餐具费 ，优惠活动，实付金额，共优惠xx元
            } else {
                doFeeData();
            }
            isFirstInsert = false;

            // Without an address the row becomes a prompt to add one and the name/phone line is
            // hidden. Nothing in this method makes that line visible again.
            if (mModel.getAddress() != null) {      // 配送地址
                tvaddressInfo.setText(mModel.getAddress().getAddress() + " " + mModel.getAddress().getAddressNumber());
                tvnameTel.setText(mModel.getAddress().getRealname() + " " + mModel.getAddress().getTel());
            } else {
                tvaddressInfo.setText("新增收货地址");
                tvnameTel.setVisibility(View.GONE);
            }
            tvDiscountPrice.setText(mModel.getReleaseMoney());    //优惠金额
            tvTotalPrice.setText(mModel.getPayMoney());  //实付金额
            // The default slot is element 0 of day 0. For example, a first day named "Today" whose
            // first slot is named "12:30" shows "(大约Today12:30)" and stores that slot's value in
            // BeginTime. An empty day or slot list throws, and the catch below skips the remaining
            // updates.
            if (mModel.getTimes()!=null) {
                String content=mModel.getTimes().get(0).getName()+mModel.getTimes().get(0).getList().get(0).getName();
                mSendTimeTextView.setText("(大约"+content+")"); //配送时间
                BeginTime=mModel.getTimes().get(0).getList().get(0).getValue();   //配送时间字段
            }
            mModel.getAddress();

            if (!TextUtils.isEmpty(mModel.getTip())) {
                tvTip.setText("" + mModel.getTip());
                tvTip.setVisibility(View.VISIBLE);
            } else {
                tvTip.setText("");
                tvTip.setVisibility(View.GONE);
            }
            // The server's isSubmit flag sets the button first. The delivery-without-address check
            // after it can only hide the button, never show it.
            if (mModel.isSubmit()) {
                submit.setVisibility(View.VISIBLE);//提交按钮
            } else {
                submit.setVisibility(View.GONE);
            }

            if (receveType.equals("0")&&mModel.getAddress()==null){
                submit.setVisibility(View.GONE);//外卖配送 &&无收货地址  不能提交
            }
            // Shows three cases. For example, availableNum "0" or empty shows "暂无可用"; availableNum
            // "3" with no redPacketMoney shows "3个可用"; and any non-empty redPacketMoney, such as
            // "5", shows "-¥5" regardless of the count.
            if (TextUtils.isEmpty(mModel.getAvailableNum()) || "0".equals(mModel.getAvailableNum())){
                mShopView.setVoucher("", ""); //代金券
                doVoucher("", "");
            } else {
                if (!TextUtils.isEmpty(mModel.getRedPacketMoney())) {
                    doVoucher("", mModel.getRedPacketMoney());
                } else {
                    doVoucher(mModel.getAvailableNum(), "");
                }
            }
            tvdistance.setText(mModel.getDistance() + "km");
            tvweight.setText(mModel.getWeight() + "kg");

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
        layselfTime.setOnClickListener(this);
        ivquset.setOnClickListener(this);
        ivshop_call.setOnClickListener(this);
        layvoucher.setOnClickListener(this);

        // mutate() gives this view its own drawable state, so changing the alpha does not affect
        // other views that share the same background resource. Alpha 0 makes the title bar start
        // fully transparent.
        layTitle.getBackground().mutate().setAlpha(0); //    布局透明度
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, layTitle); // 沉浸式状态栏
        // Recomputes the title bar's opacity on every scroll change of the page.
        myScrollView.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    public void onScrollChanged() {
                        //滚动改变触发。
                        changeToolbarAlpha();
                    }
                });
        ordergroup.setOnCheckedChangeListener(this);//    配送方式
        mAddressContentLayout.setOnClickListener(this);//     点击选择  配送地址
        mTakeOutChangeTimeLayout.setOnClickListener(this);
        mShopAddressLayout.setOnClickListener(this);//       商家地址

    }

    /**
     * Fades the title bar in as the page scrolls. For example, with a title height of 200 px,
     * scrollY 100 gives alpha 0.5 and 127 out of 255, and any scrollY of 200 or more stays at 255.
     * Before layout the height is 0: a positive scroll divides to Infinity, which is clamped to 1,
     * and 0/0 gives NaN, which casts to 0.
     */
    private void changeToolbarAlpha() {
        int scrollY = myScrollView.getScrollY();
        //滑动距离小于0的时候透明度为0
        if (scrollY < 0) {
            layTitle.getBackground().mutate().setAlpha(0);
            return;
        }
        float alpha = Math.min(1f, scrollY / (layTitle.getHeight() * 1f));
        //设置透明化
        layTitle.getBackground().mutate().setAlpha((int) (alpha * 255));
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch swaps the header background, shows the matching info panel, sets receveType
        // and reloads, so the server recomputes fees for the new type. mAddress is kept while
        // pickup is selected, so switching back to delivery sends the same address again.
        switch (checkedId) {
            case R.id.butzs:
                layAddressTop.setBackground(ContextCompat.getDrawable(this, R.drawable.submit_top_bg));
                layqlExpress.setVisibility(View.VISIBLE);
                layComToShop.setVisibility(View.GONE);
                receveType = "0";
                loadData();
                break;

            case R.id.butzt:
                layAddressTop.setBackground(ContextCompat.getDrawable(this, R.drawable.submit_top_bg2));
                layqlExpress.setVisibility(View.GONE);
                layComToShop.setVisibility(View.VISIBLE);
                receveType = "2";
                loadData();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the map screen with the shop's coordinates, converted to strings, plus its
            // name, address and logo URL, all read from the current mModel.
            case R.id.px_shop_address_layout:
                Intent shopAddress=new Intent();
                shopAddress.setClass(OrderSubmitActivityback.this,OrderSubMapActivity.class);
                shopAddress.putExtra("la",""+mModel.getShopLa());
                shopAddress.putExtra("lo",""+mModel.getShopLo());
                shopAddress.putExtra("title",mModel.getShopName());
                shopAddress.putExtra("info",mModel.getShopAddress());
                shopAddress.putExtra("logoUrl",mModel.getShopLogo());
                startActivity(shopAddress);
            break;
            case R.id.layselfTime:
                // This picker only updates BeginTime on confirm and leaves the displayed time
                // label unchanged.
                OptionsPickerView selfTimePicker = new OptionsPickerBuilder(OrderSubmitActivityback.this, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String time = mKeyList.get(options1).getName() + mValueList.get(options1).get(option2).getName();
                            BeginTime = mValueList.get(options1).get(option2).getValue();
                    }
                })//标题
                        .setTitleText("")
                        .setContentTextSize(15)
                        .setDividerColor(R.color.gray)
                        .setBgColor(0xffffffff)
                        .setTitleBgColor(0xffffffff)
                        .setCancelText("取消")
                        .setCancelColor(ContextCompat.getColor(this, R.color.black))
                        .setSubmitText("确定")
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorgreen1))
                        .isRestoreItem(false)
                        .isCenterLabel(false)
                        .setBackgroundId(ContextCompat.getColor(this, R.color.colorblack_alpha))
                        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                            }
                        }).build();
                // The picker is built every time, but it is shown only once the time lists exist.
                if (mKeyList != null && mValueList != null) {
                    selfTimePicker.setPicker(mKeyList, mValueList);
                    selfTimePicker.show();
                }
                break;
            case R.id.px_pay_order_takeout_layout:
                // A tap before the first reply arrives does nothing. With no times, confirming the
                // alert closes the screen.
                if (mModel == null) {
                    return;
                }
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
                // Uses the same configuration as the self-time picker. On confirm it joins the day
                // and slot names into the label and stores the slot value. For example, options1=1
                // and option2=0 picks the first slot of the second day.
                OptionsPickerView timePicker = new OptionsPickerBuilder(OrderSubmitActivityback.this, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String time = mKeyList.get(options1).getName() + mValueList.get(options1).get(option2).getName();
                            mSendTimeTextView.setText("(大约"+time+")");
                            BeginTime = mValueList.get(options1).get(option2).getValue();
                    }
                })//标题
                        .setTitleText("")
                        .setContentTextSize(15)
                        .setDividerColor(R.color.gray)
                        .setBgColor(0xffffffff)
                        .setTitleBgColor(0xffffffff)
                        .setCancelText("取消")
                        .setCancelColor(ContextCompat.getColor(this, R.color.black))
                        .setSubmitText("确定")
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorgreen1))
                        .isRestoreItem(false)
                        .isCenterLabel(false)
                        .setBackgroundId(ContextCompat.getColor(this, R.color.colorblack_alpha))
                        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                            }
                        }).build();
                if (mModel != null) {
                    timePicker.setPicker(mKeyList, mValueList);
                    timePicker.show();
                }
                break;
            // The "order_address" extra is passed to the address list. The chosen AddressModel
            // comes back under CHANGE_ADDRESS.
            case R.id.px_pay_order_address_layout:
                Intent addressIntent = new Intent(this, MyAddressActivity.class);
                addressIntent.putExtra("FragCDist", "order_address");
                startActivityForResult(addressIntent, CHANGE_ADDRESS);
                break;

            case R.id.layvoucher:
                // The voucher list opens only when availableNum is non-empty and not "0". The
                // available vouchers are passed as a Serializable extra, and the chosen id returns
                // under VOUCHER_FLAG.
                if (mModel.getAvailableNum() == null) {
                    return;
                }
                if ("0".equals(mModel.getAvailableNum()) || TextUtils.isEmpty(mModel.getAvailableNum())){
                    return;
                }else {
                    Intent voucherIntent = new Intent();
                    voucherIntent.setClass(this, VoucherActivtiy.class);
                    voucherIntent.putExtra("voucherlist", (Serializable) mModel.getAvailableArr());
                    this.startActivityForResult(voucherIntent, VOUCHER_FLAG);
                }
                break;
            // The whole row is clickable; each row checks its own button and unchecks the other,
            // so at most one payment type is selected.
            case R.id.laywechatpay:
                radiowechat.setChecked(true);
                radiozhifubao.setChecked(false);
                break;
            case R.id.layzhifubaopay:
                radiowechat.setChecked(false);
                radiozhifubao.setChecked(true);
                break;
            case R.id.submitBack:
                finish();
                break;
            // Passes the current remark text so the remark screen can edit it. The new text comes
            // back as "strps" under REQUEST_CODE.
            case R.id.layPs:
                Intent psIntent = new Intent();
                psIntent.setClass(this, OrderPsActivity.class);
                psIntent.putExtra("ps", tvps.getText().toString());
                startActivityForResult(psIntent, REQUEST_CODE);
                break;
            case R.id.ivquset:
                showFee();
                break;
            case R.id.ivshop_call:
                // An empty shop phone number shows a toast instead of starting a call.
                if (!TextUtils.isEmpty(mModel.getShopTel())){
                    DataInfo.doPone(this, mModel.getShopTel());
                }else{
                    Toast.makeText(this,"暂无电话！",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.submit:
                // WeChat is checked before Alipay; with neither checked a toast is shown and
                // nothing is sent.
                if (radiowechat.isChecked()) {
                    paytype = "1";
                } else if (radiozhifubao.isChecked()) {
                    paytype = "0";
                } else {
                    Toast.makeText(this, "请选择支付方式！", Toast.LENGTH_SHORT).show();
                    return;
                }
                doSubmit();
                break;
        }
    }

    /**
     * Validates before sending anything. Delivery needs a non-empty address id. Pickup needs a
     * non-empty phone of exactly 11 characters and the agreement checkbox, checked in that order,
     * so a 10-character entry with the box unchecked reports only the phone error. Each failed
     * check shows a toast and returns.
     */
    public void doSubmit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("ps", tvps.getText().toString());
        map.put("receveType", receveType);    // 配送方式  0送   2自取
        // BeginTime is null when no reply with times has arrived, and it is put into the map as
        // is.
        map.put("beginTime", BeginTime);// 开始配送时间
        if ("0".equals(receveType)) {
            if (TextUtils.isEmpty(mModel.getAddress().getId())) {
                Toast.makeText(this, "请选择地址！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                map.put("addressId", mModel.getAddress().getId());
            }
        } else {
            if (TextUtils.isEmpty(mShopTelEditView.getText().toString())){
                Toast.makeText(this, "请填写电话！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mShopTelEditView.getText().toString().length() != 11) {
                Toast.makeText(this, "请填写正确的电话！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!serviceCheck.isChecked()){
                Toast.makeText(this, "请勾选同意协议！", Toast.LENGTH_SHORT).show();
                return;
            }
            map.put("storePickTel", mShopTelEditView.getText().toString());
        }
        if (!TextUtils.isEmpty(userRedPacketId)) {//代金券
            map.put("userRedPacketId", userRedPacketId);
        }
        // Shown only after validation passes, so a rejected form never opens a dialog.
        Dialog dialog = DialogUIUtils.showLoading(this, "", true, true, true, false).show();
        NetUtil.post(this, DataInfo.URL + "order/new/add/do", map, new NetUtil.CallBack() {
            public void success(String json) {
                super.success(json);
                try {
                    JSONObject jsonObject = JSON.parseObject(json);
                    if ("success".equals(jsonObject.getString("state"))) {
                        String id = jsonObject.getString("id");
                        jsonObject.getString("fee");
                        jsonObject.getString("isCanOrder");
                        jsonObject.getString("time");
                        // Boolean.valueOf counts only "true" (in any case) as true, so a missing
                        // or null field goes straight to payment with no surcharge prompt.
                        String isBetweenMoreFeeTime = jsonObject.getString("isBetweenMoreFeeTime");
                        String moreFee = jsonObject.getString("moreFee");
                        if (Boolean.valueOf(isBetweenMoreFeeTime)) {
                            // The surcharge alert shows the extra fee. Payment starts only from
                            // onNegative; onPositive leaves the created order unpaid and the
                            // screen open.
                            DialogUIUtils.showAlert(OrderSubmitActivityback.this, "提 示", "此时间段配送费需附加" + moreFee + "元！", "", "", "取消", "继续支付", false, false, false, new DialogUIListener() {
                                @Override
                                public void onPositive() {
                                }

                                @Override
                                public void onNegative() {
                                    if ("1".equals(paytype)) {
                                        doWx(id);//微信支付
                                    }
                                    if ("0".equals(paytype)) {
                                        doAlipay(id);//支付宝支付
                                    }
                                }
                            }).show();
                        } else {
                            if ("1".equals(paytype)) {
                                doWx(id);//微信支付
                            }
                            if ("0".equals(paytype)) {
                                doAlipay(id);//支付宝支付
                            }
                        }
                    } else {
                        Toast.makeText(OrderSubmitActivityback.this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure closes the loading dialog and shows a toast; the form keeps its
            // values, so the user can submit again.
            @Override
            public void error(String error) {
                super.error(error);
                dialog.dismiss();
                Toast.makeText(OrderSubmitActivityback.this, "订单提交失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Copies the picked address into the model's OrderAddress, creating one if the model has none.
     * Because mAddress points to the same object, the following loadData sends the new id as
     * addressId. If mModel is still null, the new object is held only by mAddress.
     */
    private void changeAddress(AddressModel addressModel) {
        PayOrderModel.OrderAddress address = mModel != null ? mModel.getAddress() : null;
        if (address == null) {
            address = new PayOrderModel.OrderAddress();
            if (mModel != null) {
                mModel.setAddress(address);
            }
        }
        address.setAddress(addressModel.address);
        address.setAddressNumber(addressModel.number);
        address.setId(addressModel.id);
        address.setRealname(addressModel.name);
        address.setTel(addressModel.tel);

        mAddress = address;

        if (mAddress != null) {
            tvaddressInfo.setText(mAddress.getAddress() + " " + mAddress.getAddressNumber());
            tvnameTel.setText(mAddress.getRealname() + " " + mAddress.getTel());
        } else {
            tvaddressInfo.setText("新增收货地址");
            tvnameTel.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the model's times into the picker's two-level lists. For example, days "Today" with
     * slots [a, b] and "Tomorrow" with slot [c] give keyList [Today, Tomorrow] and valueList [[a,
     * b], [c]].
     */
    private void initTimeKeyValues(PayOrderModel model) {
        List<PXPayOrderTimeKeyBean> keyList = new ArrayList<>();
        List<List<PXPayOrderTimeValueBean>> valueList = new ArrayList<>();
        // With no times the submit button is hidden and an alert is shown. The old mKeyList and
        // mValueList from an earlier reply are left unchanged.
        if (model.getTimes() == null) {
            submit.setVisibility(View.GONE);//无可选配送时间，禁止提交
            DialogUIUtils.showAlert(this, "提 示", "没有可选的配送时间！", "", "", "确定", "", false, false, false, new DialogUIListener() {
                @Override
                public void onPositive() {
                }

                @Override
                public void onNegative() {
                }
            }).show();
        } else {
            try {
                for (PayOrderModel.TimesBean timesBean : model.getTimes()) {
                    keyList.add(new PXPayOrderTimeKeyBean(timesBean.getName(), timesBean.getId()));
                    List<PXPayOrderTimeValueBean> valueLists = new ArrayList<>();
                    for (PayOrderModel.TimesBean.ListBean listBean : timesBean.getList()) {
                        valueLists.add(new PXPayOrderTimeValueBean(listBean.getName(), listBean.getValue(), listBean.getShow(), listBean.getMore_fee(), listBean.getFee()));
                    }
                    valueList.add(valueLists);
                }
                // Assigned only after the whole loop finishes, so an exception partway through
                // keeps the lists from the previous reply.
                mKeyList = keyList;
                mValueList = valueList;
            } catch (Exception e) {
                Log.e("orderSubmit", "" + e.getMessage());
            }
        }

    }

    // 微信支付
    public void doWx(final String id) {
        // Stores "Confirm" in the shared DataInfo.PayFlag before the order is sent to WeChat Pay.
        DataInfo.PayFlag = "Confirm";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The server's "result" field is itself a JSON string, so it is parsed a second time. Its
        // fields fill the PayReq, with a fixed packageValue, and sendReq hands the request to the
        // WeChat SDK. No result is handled here; the screen closes only when a PayEvent reaches
        // the bus.
        NetUtil.post(this, DataInfo.URL + "order/pay/new/wx", map, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                JSONObject jsonObject = JSON.parseObject(json);
                if ("success".equals(jsonObject.getString("state"))) {
                    JSONObject jsonObject2 = JSON.parseObject(jsonObject.getString("result"));
                    PayReq request = new PayReq();
                    request.appId = jsonObject2.getString("appid");
                    request.partnerId = jsonObject2.getString("partnerid");
                    request.prepayId = jsonObject2.getString("prepayid");
                    request.nonceStr = jsonObject2.getString("noncestr");
                    request.timeStamp = jsonObject2.getString("timestamp");
                    request.packageValue = "Sign=WXPay";
                    request.sign = jsonObject2.getString("sign");
                    request.extData = "app data";
                    ControlActivity.api.sendReq(request);
                } else {
                    Toast.makeText(OrderSubmitActivityback.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // 支付宝支付
    public void doAlipay(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The server returns the signed order string in "msg". PayTask.payV2 blocks until the
        // payment finishes, so it runs on a new thread and passes its result map to mHandler.
        NetUtil.post(this, DataInfo.URL + "order/pay/new/alipay", map, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                JSONObject jsonObject = JSON.parseObject(json);
                if ("success".equals(jsonObject.getString("state"))) {
                    final String orderInfo = jsonObject.getString("msg");
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(OrderSubmitActivityback.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = ALIPAY_PAY;
                            msg.obj = result;
                            // The handler was created on the main thread with the activity, so
                            // handleMessage runs there and may show toasts and post events.
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    Toast.makeText(OrderSubmitActivityback.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_PAY:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderSubmitActivityback.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // This activity is also subscribed to PayEvent, so posting it finishes
                        // this screen as well as notifying any other subscribers.
                        EventBus.getDefault().post(new PayEvent(true));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // resultStatus 为6001则代表支付取消
                        Toast.makeText(OrderSubmitActivityback.this, "支付取消", Toast.LENGTH_SHORT).show();
                        // This activity's own PayCanelEvent subscriber clears the voucher and
                        // reloads the preview.
                        EventBus.getDefault().post(new PayCanelEvent(true));
                    }
                    break;
            }
        }
    };



    public void doCheckOrder() {
    }

    public void showVoucher() {
    }

    // 费用详情
    public void showFee() {
        View dialogView = View.inflate(this, R.layout.activity_feequset, null);
        TextView tvbase_fee = (TextView) dialogView.findViewById(R.id.tvbase_fee);
        TextView tvover_weight = (TextView) dialogView.findViewById(R.id.tvover_weight);
        TextView tvover_distance = (TextView) dialogView.findViewById(R.id.tvover_distance);
        TextView tvexplain = (TextView) dialogView.findViewById(R.id.tvexplain);
        LinearLayout laytop = (LinearLayout)dialogView.findViewById(R.id.laytop);
        try {
            if (mModel != null) {
                tvbase_fee.setText(mModel.getBase_fee());
                tvover_weight.setText(mModel.getOver_weight());
                tvover_distance.setText(mModel.getOver_distance());
                if (!TextUtils.isEmpty(mModel.getExplain())) {
                    tvexplain.setText(""+mModel.getExplain());
                }
            }
            // The top section's height is set to dp2px of GApp.screenHeight minus 260.
            RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this,(GApp.screenHeight-260)));
            laytop.setLayoutParams(layoutParams1);
            final Dialog dialog = DialogUIUtils.showCustomAlert(this, dialogView, Gravity.CENTER, true, true).show();
            // getWindow is called only after show(), when the dialog already has a window to
            // animate.
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
            // The close icon dismisses the same dialog instance that was just shown.
            dialogView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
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
     * Refreshes the fee block from mModel, which must already be set. removeAllViews runs before
     * the activity rows are re-added, so repeated previews do not stack duplicates; for example,
     * two actives always leave exactly two item views.
     */
    public void doFeeData() {
        mFeePriceTextView.setText("¥" + mModel.getFee());//配送费
        mFeePackView.setText("¥" + mModel.getPack_fee());//餐盒费
        mActivitesLayout.removeAllViews();
        if (mModel.getActives() != null) {
            for (PayOrderModel.ShopActives actives : mModel.getActives()) {
                ShopActivityItemView view = new ShopActivityItemView(this, null);
                view.setModel(actives);
                mActivitesLayout.addView(view);
            }
        }                      //优惠活动
        mTotalPriceTextView.setText("¥" + mModel.getPayMoney()); //实付金额
        mDiscountPriceTextView.setText("已为您省下¥" + mModel.getReleaseMoney() + "元");//共优惠xx元

    }

    /**
     * A non-empty count takes precedence over the amount. The amount is shown only when the count
     * is empty, and "暂无可用" appears only when both are empty.
     */
    public void doVoucher(String num, String allPrice) {
        if (!TextUtils.isEmpty(num)) {
            tvVoucherNum.setText(num + "个可用");
        } else {
            if (TextUtils.isEmpty(allPrice)) {
                tvVoucherNum.setText("暂无可用");
            } else {
                tvVoucherNum.setText("-¥" + allPrice);
            }
        }
    }


    /**
     * Makes a tag from the type and the current millisecond count. For example, type "text" gives
     * "text" followed by the millis, and a null type gives only the millis.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Encodes the bitmap as PNG, a lossless format that ignores the quality value 100. Recycling
     * happens only after compress has finished reading the pixels, so the caller must not use bmp
     * again when needRecycle is true.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an Intent is ignored whatever the resultCode, so closing a child
        // screen without returning data changes nothing.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE:
                if (data == null) {
                    return;
                }
                String strps = (String) data.getSerializableExtra("strps");
                tvps.setText(strps);
                break;
            // changeAddress runs before loadData so the reload already sends the newly picked
            // address id.
            case CHANGE_ADDRESS:
                if (data == null) {
                    return;
                }
                AddressModel addressModel = (AddressModel) data.getSerializableExtra("address");
                changeAddress(addressModel);
                loadData();
                break;
            // An empty or missing voucher id keeps the previous userRedPacketId, but the preview
            // is reloaded either way.
            case VOUCHER_FLAG:
                if (data == null) {
                    return;
                }
                try {
                    String strvoucherId = (String) data.getSerializableExtra("voucherId");
                    if (!TextUtils.isEmpty(strvoucherId)) {
                        userRedPacketId = strvoucherId;//抵用价id
                    }
                    loadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Closes the checkout screen after a successful payment, whether the event came from the
     * Alipay handler here or from elsewhere on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        finish();
    }

    /**
     * 取消支付
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayCanelEvent event) {
        userRedPacketId = "";//代金券清空
        loadData();
    }
}
