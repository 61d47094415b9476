/*
 * Shows the confirmation screen for a bargain-price order and takes it through payment. onCreate
 * reads the item id, and loadData fetches the order preview from the server into mModel.
 * insertData then fills the address, a single product card, the fee breakdown and the total from
 * that model. Address and note changes come back through onActivityResult and update addressBean
 * or strPs, which are sent with the next request. The pay button opens a pay-type dialog; doSubmit
 * creates the order once, keeps its id in OrderId, and hands it to doWx, doAlipay or doBalance.
 * Alipay and balance outcomes are posted as PayEvent or PayCanelEvent, and both subscribers turn
 * them into an OrderActiveEvent before the page closes.
 */
package com.talbedor.app.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.event.OrderActiveEvent;
import com.talbedor.app.event.PayCanelEvent;
import com.talbedor.app.intentpage.MyAddressActivity;
import com.talbedor.app.model.AddressModel;
import com.talbedor.app.model.BragainOrderModel;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.model.MarkOrderModel;
import com.talbedor.app.model.OrderSubmitModel;
import com.talbedor.app.newrecharge.PayEvent;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.MobclickAgentUtils;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Description：砍价订单提交页面
 */
public class OrderSubmitBragain extends Activity implements View.OnClickListener {

    /**
     * Close icon of the fee-detail panel; initdetail hooks it to hide layFeeSum and reset the
     * arrow.
     */
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvoverdistance)
    TextView tvoverdistance;
    @BindView(R.id.tvdistance)
    TextView tvdistance;
    @BindView(R.id.tvoverweight)
    TextView tvoverweight;
    @BindView(R.id.tvpickfee)
    TextView tvpickfee;
    @BindView(R.id.tvdiscountfee)
    TextView tvdiscountfee;
    @BindView(R.id.tvbasefee)
    TextView tvbasefee;
    @BindView(R.id.tvweight)
    TextView tvweight;
    //自取的配送
    @BindView(R.id.tvps)
    TextView tvps;

    /**
     * Arrow beside the price-detail toggle: it shows the up drawable while layFeeSum is hidden and
     * the down drawable while it is shown, and every hide or show path keeps the two in step.
     */
    @BindView(R.id.ivdetaildrop)
    ImageView ivdetaildrop;
    /**
     * Fee-detail panel, hidden at start by initView and toggled by laydetailclick; ivClose,
     * layempty and the back key can each hide it.
     */
    @BindView(R.id.layFeeSum)
    LinearLayout layFeeSum;

    //商品价格
    @BindView(R.id.tvshopprice)
    TextView tvshopprice;
    //配送费
    @BindView(R.id.layPs)
    LinearLayout layPs;

    //价格明细展开
    @BindView(R.id.laydetailclick)
    LinearLayout laydetailclick;

    //点击隐藏明细
    @BindView(R.id.layempty)
    LinearLayout layempty;
    /**
     * Pay button: insertData shows it only when the model holds a non-empty address, and clicking
     * it opens the pay-type dialog.
     */
    @BindView(R.id.submit)
    TextView submit;
    //返回
    @BindView(R.id.submitBack)
    ImageView submitBack;
    //地址
    @BindView(R.id.tvaddressInfo)
    TextView tvaddressInfo;
    @BindView(R.id.tvnameTel)
    TextView tvnameTel;
    /**
     * Shows the pay money string exactly as the server returned it, with no formatting.
     */
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    /**
     * Tip line that reads "请选择地址！" and takes the pay button's place while no address is set.
     */
    @BindView(R.id.tvTip)
    TextView tvTip;
    /**
     * Holds the shop cards that loadshoplists inflates; it is emptied before each refill.
     */
    @BindView(R.id.laycarlist)
    LinearLayout laycarlist;

    //微信支付
    @BindView(R.id.radiowechat)
    RadioButton radiowechat;
    @BindView(R.id.layzhifubaopay)
    LinearLayout layzhifubaopay;
    //支付宝支付
    @BindView(R.id.radiozhifubao)
    RadioButton radiozhifubao;
    //送达时间
    @BindView(R.id.order_send_time)
    TextView mSendTimeTextView;

    //商品id
    private String sId;
    //发货地id
    public String shopId;
    public String shopType;
    /**
     * Request code for the note page; its result carries the note under the "strps" extra.
     */
    private final int REQUEST_CODE = 2;
    /**
     * Request code for the address picker; its result carries an AddressModel under the "address"
     * extra.
     */
    private final int CHANGE_ADDRESS = 1002;
    //配送页面，备注显示
    public TextView textPs;
    private List<HashMap<String, String>> redPacketList;    //红包数据

    /**
     * Replaced on every successful loadData, and read by most methods without a null check, so
     * they rely on a first load having succeeded.
     */
    private BragainOrderModel mModel;       //砍价订单确认页面的数据模型
    /**
     * Source of addressId for both the preview and the submit request; it is set from the server
     * model after each load and from changeAddress after a pick.
     */
    private BragainOrderModel.AddressBean addressBean;   //地址数模
    /**
     * Set by the pay dialog: "1" for WeChat, "2" for Alipay, "3" for balance; doSubmit dispatches
     * on these exact strings.
     */
    private String paytype = "";    //支付方式
    /**
     * Stays empty until the server creates the order. Once set, doSubmit skips creation and pays
     * this id directly, and both event handlers pass it on in the MarkOrderModel.
     */
    private String OrderId = "";    //订单id
    private Dialog dialogSubmit, dialogPayways;
    private String userRedPacketId = "";    //所选红包id
    private List<HashMap<String, String>> psDataList;       //配送数据集合
    /**
     * Note text returned by the note page; loadData always sends it as ps, while doSubmit sends it
     * only when it is non-empty.
     */
    private String strPs;   //配送出的字符串
    private List<PXPayOrderTimeKeyBean> mKeyList;
    private List<List<PXPayOrderTimeValueBean>> mValueList;
    /**
     * The what value that the Alipay worker thread puts on the message it sends to mHandler.
     */
    private static final int ALIPAY_PAY = 1;    //支付宝支付的结果码
    private boolean flagRedPack = true;
    private String shareId = "";
    private String title = "";
    private String content = "";
    //分享成功或失败标识
    private Boolean shareState = false;
    private String attrStr;     //红包所见文本

    /**
     * ButterKnife.bind must run before initView, which sets listeners on the bound views. The
     * EventBus registration here is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_submit_page3);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layTitle));
        // Item id from the "id" extra, sent as id in both the preview and the order-creation
        // request.
        sId = getIntent().getStringExtra("id");

        initView();
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //支付
            case R.id.submit:
                payWays();
                break;
            case R.id.submitBack:
                finish();
                break;
            case R.id.tvaddressInfo:
                // Opens the address list with "FragCDist" set to "order_address"; the chosen
                // address comes back through onActivityResult under CHANGE_ADDRESS.
                Intent addressintent = new Intent(this, MyAddressActivity.class);
                addressintent.putExtra("FragCDist", "order_address");
                startActivityForResult(addressintent, CHANGE_ADDRESS);
                break;
            //点击显示当前明细
            case R.id.laydetailclick:
                // Toggles the fee panel and flips the arrow to match: hidden shows the up
                // drawable, visible shows the down drawable.
                if (layFeeSum.getVisibility() == View.VISIBLE) {
                    layFeeSum.setVisibility(View.GONE);
                    ivdetaildrop.setImageResource(R.drawable.ic_drop_up_24dp);
                } else {
                    layFeeSum.setVisibility(View.VISIBLE);
                    ivdetaildrop.setImageResource(R.drawable.ic_drop_down_24dp);
                }
                break;
        }
    }

    /**
     * Creates the list fields, attaches this activity as click listener to the tappable views, and
     * starts with the fee panel collapsed.
     */
    public void initView() {
        redPacketList = new ArrayList<>();
        psDataList = new ArrayList<>();
        //选择餐品地址
        tvaddressInfo.setOnClickListener(this);
        //配送时间选择
        mSendTimeTextView.setOnClickListener(this);
        submitBack.setOnClickListener(this);
        submit.setOnClickListener(this);
        laydetailclick.setOnClickListener(this);
        layFeeSum.setVisibility(View.GONE);
    }

    /*首次加载数据*/
    public void loadData() {
        // Requests the order preview for sId, adding addressId when an address is known and the
        // current note as ps. On code 200 it stores the model and address and redraws through
        // insertData; any other code shows a toast and closes the page.
        try {
            // The loading dialog is dismissed in both success and error, before any parsing, so a
            // parse failure cannot leave it on screen.
            final Dialog dialog = DialogUIUtils.showLoading(this, "加载中……", true, true, false, false).show();
            HashMap map = new HashMap();
            if (addressBean != null)
                map.put("addressId", addressBean.getId());
            map.put("ps", strPs);
            map.put("id", sId);

            NetUtil.post(this, DataInfo.URL + "v3/bargain/order/pay", map, new NetUtil.CallBack() {
                @Override
                public void success(String result) {
                    super.success(result);
                    DialogUIUtils.dismiss(dialog);
                    try {

                        Gson mGson = new Gson();
                        Type beanType = new TypeToken<DataMsgResponse<BragainOrderModel>>() {
                        }.getType();
                        // An empty body is ignored; the dialog is already gone and the screen
                        // keeps its earlier content.
                        if (result == null || "".equals(result))
                            return;

                        DataMsgResponse<BragainOrderModel> response1 = mGson.fromJson(result, beanType);
                        if (response1 == null)
                            return;

                        if (response1.code == 200) {
                            mModel = response1.data;
                            // A preview without product info means there is nothing to buy, so the
                            // page is closed after the toast.
                            if (mModel.getProductInfo() == null) {
                                ToastShowImg.showText(OrderSubmitBragain.this, "请先添加商品！");
                                finish();
                            }
                            // Takes the address from the server's reply, so later requests send
                            // the address the server returned rather than the one sent.
                            addressBean = mModel.getAddress();
                            insertData();
                        } else {
                            Toast.makeText(OrderSubmitBragain.this, "数据错误！", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String result) {
                    super.error(result);
                    DialogUIUtils.dismiss(dialog);
                    ToastShowImg.showText(OrderSubmitBragain.this, "服务器请求失败，请稍后重试！");
                }

                @Override
                public void nologin(String msg) {
                    super.nologin(msg);
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*插入数据*/
    private void insertData() {
        // Delivery time is formatted with the pattern "MM-dd HH:mm:ss" through
        // DataInfo.getDateToString.
        mSendTimeTextView.setText("" + DataInfo.getDateToString(mModel.getDeliveryTime(), "MM-dd HH:mm:ss"));
        try {
            // An address counts as set only when the object exists and its address text is
            // non-empty; otherwise the row asks the user to add one and the name/phone line is
            // hidden.
            if (mModel.getAddress() != null && !TextUtils.isEmpty(mModel.getAddress().getAddress())) {
                tvnameTel.setVisibility(View.VISIBLE);
                tvaddressInfo.setText(mModel.getAddress().getAddress() + " " + mModel.getAddress().getNumber());
                tvnameTel.setText(mModel.getAddress().getRealname() + " " + mModel.getAddress().getTel());
            } else {
                tvaddressInfo.setText("新增收货地址");
                tvnameTel.setVisibility(View.GONE);
            }

            tvTotalPrice.setText(mModel.getPayMoney());

            // Wraps the single bargain product into one OrderSubmitModel.ArrayBean named "同城砍价",
            // so loadshoplists draws exactly one card with this order's fees.
            List<OrderSubmitModel.ArrayBean> list = new ArrayList<>();
            OrderSubmitModel.ArrayBean bean = new OrderSubmitModel.ArrayBean();
            bean.setName("同城砍价");
            List<OrderSubmitModel.ArrayBean.ProductsBean> list1 = new ArrayList<>();

            OrderSubmitModel.ArrayBean.ProductsBean bean1 = new OrderSubmitModel.ArrayBean.ProductsBean();
            bean1.setProductLogo(mModel.getProductInfo().getLogo());
            bean1.setProductName(mModel.getProductInfo().getName());
            bean1.setProductPrice(mModel.getProductInfo().getNowPrice());
            bean1.setCount(mModel.getProductInfo().getCount());
            list1.add(bean1);
            bean.setProducts(list1);
            bean.setFee(mModel.getFee());
            bean.setPick_fee(mModel.getPickFee());
            bean.setDisCountMoney(mModel.getDiscountPrice());
            bean.setPayMoney(mModel.getPayMoney());
            bean.setPs(mModel.getPs());

            // Base fee is turned into a string by appending it to "", since the bean stores it as
            // text.
            bean.setBase_fee(mModel.getDeliveryCost().getBaseFee() + "");
            bean.setDistance(mModel.getDeliveryCost().getDistance());
            bean.setOver_distance(mModel.getDeliveryCost().getOverDistanceFee());
            bean.setWeight(mModel.getDeliveryCost().getWeight());
            bean.setOver_weight(mModel.getDeliveryCost().getOverWeightFee());
            // Derate fee is fixed at "0", so the fee dialog always shows "-¥0" for this order.
            bean.setDerate_fee("0");
            bean.setExplain(mModel.getDeliveryCost().getMsg());

            list.add(bean);


            loadshoplists(list);


            // Warns only when the delivery fee is strictly above 20: a fee of 20.5 shows the
            // alert, while exactly 20 does not.
            if (mModel.getFee() > 20) {
                DialogUIUtils.showAlert(this, "提 示", "配送费超过20元，请确认是否支付？", "", "", "返回", "确定", false,
                        false, false, new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                finish();
                            }

                            @Override
                            public void onNegative() {
                                DialogUIUtils.dismiss();
                            }
                        }).show();
            }


            //判断是判断有无收货地址提交
            if (mModel.getAddress() != null && !TextUtils.isEmpty(mModel.getAddress().getAddress())) {
                // The pay button is hidden while there is no address, so an order can only be
                // created once an address exists.
                submit.setVisibility(View.VISIBLE);
                tvTip.setText("");
                tvTip.setVisibility(View.GONE);
            } else {
                submit.setVisibility(View.GONE);
                tvTip.setText("请选择地址！");
                tvTip.setVisibility(View.VISIBLE);
            }


            //加入详情
            initdetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载商家列表数据
     */
    private void loadshoplists(List<OrderSubmitModel.ArrayBean> shopLists) {
        // Cleared first so that a reload after an address change replaces the card instead of
        // adding a second one.
        laycarlist.removeAllViews();
        for (final OrderSubmitModel.ArrayBean pro : shopLists) {

            // Inflated with a null parent, so the card's root layout params come from the
            // container when it is added below.
            View view = LayoutInflater.from(this).inflate(R.layout.item_submit, null);
            TextView tvShopName = (TextView) view.findViewById(R.id.px_shop_name_textview);
            ImageView ivShopLogo = (ImageView) view.findViewById(R.id.px_shop_logo_imageview);
            ShopProductsView shopProductsView = (ShopProductsView) view.findViewById(R.id.px_shop_products_view);
            RelativeLayout deliveryFeeLayout = (RelativeLayout) view.findViewById(R.id.px_shop_fee_deliveryfee_layout);
            //问号
            ImageView ivquset = (ImageView) view.findViewById(R.id.ivquset);
            TextView tvPrice = (TextView) view.findViewById(R.id.px_shop_fee_price_textview);
            RelativeLayout packFeeLayout = (RelativeLayout) view.findViewById(R.id.px_shop_fee_packfee_layout);
            TextView tvPack = (TextView) view.findViewById(R.id.px_shop_fee_pack_textview);
            LinearLayout activityLayout = (LinearLayout) view.findViewById(R.id.px_shop_fee_activity_layout);
            //色块
            View viewvoucher = view.findViewById(R.id.viewvoucher);
            LinearLayout layvoucher = (LinearLayout) view.findViewById(R.id.layvoucher);
            TextView tvKey = (TextView) view.findViewById(R.id.tvVoucherNum);
            ImageView ivAus = (ImageView) view.findViewById(R.id.ivAus);
            TextView discountPriceTextView = (TextView) view.findViewById(R.id.px_shop_fee_discountprice_textview);
            TextView totalPriceTextView = (TextView) view.findViewById(R.id.px_shop_fee_totalprice_textview);

            // These locals shadow the fields of the same names, so the click handler below works
            // on this card's note view, not the field.
            LinearLayout layPs = (LinearLayout) view.findViewById(R.id.layPs);
            TextView tvps = (TextView) view.findViewById(R.id.tvps);

            //店铺名称
            tvShopName.setText(pro.getName());
            shopProductsView.setsubmitCartsModel(pro.getProducts());
            // Fee and pick fee pass through DataInfo.doubleToString, while the discount and pay
            // money are appended as the raw strings from the bean.
            tvPrice.setText("¥" + DataInfo.doubleToString(pro.getFee()));
            tvPack.setText("¥" + DataInfo.doubleToString(pro.getPick_fee()));
            discountPriceTextView.setText("已为您省下¥" + pro.getDisCountMoney() + "元");
            totalPriceTextView.setText("¥" + pro.getPayMoney());

            // No voucher choice is offered for bargain orders: the label always reads "无可用券" in
            // gray and the arrow is hidden.
            tvKey.setText("无可用券");
            tvKey.setTextColor(ContextCompat.getColor(this, R.color.gray1));
            ivAus.setVisibility(View.GONE);


            //是否存在备注
            if (!TextUtils.isEmpty(pro.getPs()) && !pro.getPs().equals("null")) {
                tvps.setText(pro.getPs() + "");
            }

            //点击事件
            //配送方式
            tvps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Remembers which note view was tapped, because onActivityResult writes the
                    // returned note into textPs.
                    textPs = (TextView) view;
                    Intent intent = new Intent();
                    intent.setClass(OrderSubmitBragain.this, OrderPsActivity.class);
                    intent.putExtra("ps", tvps.getText().toString());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            });
            //点击问号
            ivquset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showFee(pro);
                }
            });

            laycarlist.addView(view);
        }
    }

    /**
     * Fills the collapsible price-detail panel straight from mModel and wires its close icon and
     * blank area to collapse it.
     */
    public void initdetail() {
        try {
            // Uses getPrice here, while the product card shows getNowPrice, so the panel and the
            // card can show different product amounts.
            tvshopprice.setText("¥" + mModel.getProductInfo().getPrice());
            tvbasefee.setText("¥" + mModel.getDeliveryCost().getBaseFee());
            tvoverdistance.setText("¥" + mModel.getDeliveryCost().getOverDistanceFee());
            tvoverweight.setText("¥" + mModel.getDeliveryCost().getOverWeightFee());
            tvpickfee.setText("¥" + mModel.getPickFee());
            tvdiscountfee.setText("¥" + mModel.getDiscountPrice());

            //详情关闭按钮
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    layFeeSum.setVisibility(View.GONE);
                    ivdetaildrop.setImageResource(R.drawable.ic_drop_up_24dp);
                }
            });

            //点击空白的地方
            layempty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    layFeeSum.setVisibility(View.GONE);
                    ivdetaildrop.setImageResource(R.drawable.ic_drop_up_24dp);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*收货地址变更*/
    public void changeAddress(AddressModel addressModel) {
        // Copies the chosen AddressModel into the model's address bean, or into a fresh bean when
        // the model has none, and makes it addressBean for the reload that onActivityResult starts
        // next. Integer.valueOf throws on a non-numeric id, which the catch below absorbs before
        // addressBean changes.
        try {
            // When the server model holds no address object yet, a new one is used so that the
            // chosen address is kept for the reload.
            BragainOrderModel.AddressBean address = mModel.getAddress() != null ? mModel.getAddress() : new BragainOrderModel.AddressBean();
            address.setAddress(addressModel.address);//地址
            address.setId(Integer.valueOf(addressModel.id));//地址id
            address.setNumber(addressModel.number);
            address.setRealname(addressModel.name);
            address.setTel(addressModel.tel);
            addressBean = address;

            // The row is redrawn from mModel.getAddress(), so when the model had no address object
            // the fresh bean is not shown until the reload replaces the model.
            if (mModel.getAddress() != null && !TextUtils.isEmpty(mModel.getAddress().getAddress())) {
                tvnameTel.setVisibility(View.VISIBLE);
                tvaddressInfo.setText(mModel.getAddress().getAddress() + " " + mModel.getAddress().getNumber());
                tvnameTel.setText(mModel.getAddress().getRealname() + " " + mModel.getAddress().getTel());
            } else {
                tvaddressInfo.setText("新增收货地址");
                tvnameTel.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the delivery-fee dialog from one card's bean: base fee, distance in km, over-distance
     * fee, weight in kg, over-weight fee, pick fee, derate fee and total. It shows the dialog
     * centered with a custom animation.
     */
    @SuppressLint("WrongViewCast")
    public void showFee(final OrderSubmitModel.ArrayBean pro) {
        View datepickerview = View.inflate(this, R.layout.activity_feequset2, null);
        TextView tvBaseFee = (TextView) datepickerview.findViewById(R.id.tvbase_fee);
        TextView tvDistance = (TextView) datepickerview.findViewById(R.id.tvdistance);
        TextView tvOverDistance = (TextView) datepickerview.findViewById(R.id.tvOverDistance);
        TextView tvWeight = (TextView) datepickerview.findViewById(R.id.tvweight);
        TextView tvOVerWeight = (TextView) datepickerview.findViewById(R.id.tvoverweight);
        TextView tvPickFee = (TextView) datepickerview.findViewById(R.id.tvpickfee);
        TextView tvDerateFee = (TextView) datepickerview.findViewById(R.id.tvderatefee);
        TextView tvAllFee = (TextView) datepickerview.findViewById(R.id.tvallfee);
        TextView tvExplain = (TextView) datepickerview.findViewById(R.id.tvexplain);
        LinearLayout laytop = (LinearLayout) datepickerview.findViewById(R.id.laytop);
        try {
            // A null bean leaves every field with its layout text but still shows the dialog.
            if (pro != null) {
                tvBaseFee.setText("¥" + pro.getBase_fee());
                tvDistance.setText(pro.getDistance() + "km");
                tvOverDistance.setText("¥" + pro.getOver_distance());
                tvWeight.setText(pro.getWeight() + "kg");
                tvOVerWeight.setText("¥" + pro.getOver_weight());
                tvPickFee.setText("¥" + pro.getPick_fee());
                tvDerateFee.setText("-¥" + pro.getDerate_fee());
                tvAllFee.setText("¥" + pro.getFee());

                if (!TextUtils.isEmpty(pro.getExplain())) {
                    tvExplain.setText(pro.getExplain() + "");
                }
            }

            // The top area's height is GApp.screenHeight minus 260, converted from dp to pixels;
            // for example a value of 800 gives 540 dp before conversion.
            laytop.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(this, GApp.screenHeight - 260)));

            final Dialog dialog = DialogUIUtils.showCustomAlert(this, datepickerview, Gravity.CENTER, true, true).show();
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

            // Only the explicit close view dismisses the dialog through DialogUIUtils.
            datepickerview.findViewById(R.id.tvClosed).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUIUtils.dismiss(dialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*支付方式*/
    @SuppressLint("SetTextI18n")
    public void payWays() {
        // Shows a bottom dialog with the pay money and the stored balance, lets the user pick
        // WeChat, Alipay or balance, then records paytype and starts doSubmit.
        try {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_payways, null);
            LinearLayout linearLayoutWeixinPay = dialogView.findViewById(R.id.laywechatpay);
            LinearLayout linearLayoutAliPay = dialogView.findViewById(R.id.layzhifubaopay);
            LinearLayout linearLayoutBalance = dialogView.findViewById(R.id.laybalance);
            // These radio buttons belong to the dialog and shadow the fields of the same names;
            // the bound fields are not touched here.
            RadioButton radiowechat = dialogView.findViewById(R.id.radiowechat);
            RadioButton radiozhifubao = dialogView.findViewById(R.id.radiozhifubao);
            RadioButton radiobalance = dialogView.findViewById(R.id.radiobalance);
            TextView tvSubmit = dialogView.findViewById(R.id.tvSubmit);
            ImageView ivClose = dialogView.findViewById(R.id.ivClose);
            TextView tvPrice = dialogView.findViewById(R.id.tvPrice);
            TextView tvmoney = dialogView.findViewById(R.id.tvmoney);
            // Pay money is shown as the raw string from the model; the balance line reads the
            // shared DataInfo.money value.
            tvPrice.setText("" + mModel.getPayMoney());
            tvmoney.setText("余额：" + DataInfo.money + "元");

            dialogPayways = DialogUIUtils.showCustomBottomAlert(this, dialogView).show();
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUIUtils.dismiss(dialogPayways);
                }
            });
            // The three rows sit in separate layouts, so each row handler unchecks the other two
            // by hand to keep only one choice.
            linearLayoutWeixinPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radiowechat.setChecked(true);
                    radiozhifubao.setChecked(false);
                    radiobalance.setChecked(false);
                }
            });
            linearLayoutAliPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radiowechat.setChecked(false);
                    radiozhifubao.setChecked(true);
                    radiobalance.setChecked(false);
                }
            });
            //余额支付
            linearLayoutBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radiowechat.setChecked(false);
                    radiozhifubao.setChecked(false);
                    radiobalance.setChecked(true);
                }
            });
            // Maps the checked button to paytype ("1" WeChat, "2" Alipay, "3" balance); if none is
            // checked it shows a toast and stops before any request.
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (radiowechat.isChecked()) {
                        paytype = "1";
                    } else if (radiozhifubao.isChecked()) {
                        paytype = "2";
                    } else if (radiobalance.isChecked()) {
                        paytype = "3";
                    } else {
                        Toast.makeText(OrderSubmitBragain.this, "请选择支付方式！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // doSubmit only starts the requests, so the analytics record below is sent
                    // whether or not the order and payment later succeed.
                    doSubmit();

                    HashMap paymap = new HashMap();
                    paymap.put("type", paytype);
                    paymap.put("money", mModel.getPayMoney());
                    paymap.put("detail", mModel.getProductInfo().toString());
                    MobclickAgentUtils.doOrderPay(OrderSubmitBragain.this, paymap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*支付*/
    public void doSubmit() {
        // Creates the order on the server unless OrderId already holds one, then routes its id to
        // the payment call chosen by paytype. The loading dialog covers only the creation request.
        dialogSubmit = DialogUIUtils.showLoading(this, "", true, true, true, false).show();
        // A repeat tap after a successful creation reuses the stored id, so the server is not
        // asked for a second order; the dialog is closed at once because the payment calls report
        // on their own.
        if (!TextUtils.isEmpty(OrderId)) {
            if ("1".equals(paytype)) {//微信
                doWx(OrderId);
            } else if ("2".equals(paytype)) {
                doAlipay(OrderId);
            } else if ("3".equals(paytype)) {
                doBalance(OrderId);
            }
            DialogUIUtils.dismiss(dialogSubmit);
            return;
        }
        HashMap map = new HashMap();

        // addressId is included only when an address is known; the server's reply decides what
        // happens without one.
        if (addressBean != null)
            map.put("addressId", addressBean.getId());
        map.put("id", sId);
        // The note is sent only when non-empty, unlike loadData, which always puts ps.
        if (!TextUtils.isEmpty(strPs)) {
            map.put("ps", strPs);
        }

        NetUtil.post(this, DataInfo.URL + "v3/bargain/order/pay/do", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    if (TextUtils.isEmpty(result))
                        return;
                    JSONObject resultObj = new JSONObject(result);
                    // Only code 200 carries the order; any other code shows the server's msg and
                    // leaves OrderId empty, so the next tap tries creation again.
                    if (resultObj.getInt("code") == 200) {
                        JSONObject object = new JSONObject(resultObj.getString("data"));
                        String payMoney = object.getString("payMoney");
                        String orderNo = object.getString("orderNo");
                        String bragainId = object.getString("id");  //砍价订单id
                        // Stored before payment so a retry skips creation and the event handlers
                        // can report this id.
                        OrderId = bragainId;
                        if ("1".equals(paytype)) {//微信
                            doWx(OrderId);
                        } else if ("2".equals(paytype)) {
                            doAlipay(OrderId);
                        } else if ("3".equals(paytype)) {
                            doBalance(OrderId);
                        }

                    } else {
                        Toast.makeText(OrderSubmitBragain.this, "" + resultObj.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after the payment call is started, not after it finishes, since
                    // those calls are asynchronous.
                    DialogUIUtils.dismiss(dialogSubmit);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(OrderSubmitBragain.this, "数据解析失败！", Toast.LENGTH_SHORT).show();
                    DialogUIUtils.dismiss(dialogSubmit);
                }
            }

            @Override
            public void error(String result) {
                super.error(result);
                DialogUIUtils.dismiss(dialogSubmit);
                ToastShowImg.showText(OrderSubmitBragain.this, "服务器请求失败，请稍后重试！");
            }
        });

    }

    /**
     * Asks the server to sign a WeChat payment for the order id and passes the signed fields to
     * the WeChat SDK through ControlActivity.api. When state is not "success" it shows the
     * server's result text, or a generic failure toast when that text is empty.
     */
    public void doWx(String pxBragainOrderId) {
        try {
            HashMap map = new HashMap();
            map.put("id", pxBragainOrderId);
            NetUtil.post(this, DataInfo.URL + "order/pay/new/wx", map, new NetUtil.CallBack() {
                @Override
                public void success(String result) {
                    super.success(result);
                    try {
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                        // Success is decided by the "state" string, and the payment fields come as
                        // a JSON string under "result" that is parsed a second time.
                        if ("success".equals(jsonObject.getString("state"))) {
                            com.alibaba.fastjson.JSONObject object = JSON.parseObject(jsonObject.getString("result"));
                            PayReq request = new PayReq();
                            request.appId = object.getString("appid");
                            request.partnerId = object.getString("partnerid");
                            request.prepayId = object.getString("prepayid");
                            request.nonceStr = object.getString("noncestr");
                            request.timeStamp = object.getString("timestamp");
                            // The package value is the fixed "Sign=WXPay" that the WeChat app-pay
                            // request uses; every other field comes from the server.
                            request.packageValue = "Sign=WXPay";
                            request.sign = object.getString("sign");
                            request.extData = "app data"; // optional
                            ControlActivity.api.sendReq(request);
                        } else {
                            String msg = jsonObject.getString("result");
                            if (TextUtils.isEmpty(msg)) {
                                Toast.makeText(OrderSubmitBragain.this, "支付失败！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(OrderSubmitBragain.this, "" + msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets a signed Alipay order string from the server and runs the Alipay SDK on a worker
     * thread, because payV2 blocks until the user finishes in the Alipay screen. The outcome is
     * handed back to the main thread through mHandler.
     */
    public void doAlipay(String pixianOrderId) {
        try {
            HashMap map = new HashMap();
            map.put("id", pixianOrderId);
            NetUtil.post(this, DataInfo.URL + "order/pay/new/alipay", map, new NetUtil.CallBack() {
                @Override
                public void success(String result) {
                    super.success(result);
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                    //判断返回状态
                    if ("success".equals(jsonObject.getString("state"))) {
                        // The "msg" field holds the signed order string passed to payV2, not a
                        // user message, on this branch.
                        final String msg = jsonObject.getString("msg");
                        //请求支付
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    PayTask alipay = new PayTask(OrderSubmitBragain.this);
                                    Map<String, String> result = alipay.payV2(msg, true);

                                    Log.i("msp", result.toString());

                                    // Carries the SDK's result map to mHandler under ALIPAY_PAY,
                                    // so toasts and events run on the main thread.
                                    Message msg = new Message();
                                    msg.what = ALIPAY_PAY;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        String msg = jsonObject.getString("msg");
                        Toast.makeText(OrderSubmitBragain.this, "" + msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用余额进行支付
     *
     * @param pixianOrderId
     */
    public void doBalance(String pixianOrderId) {
        // Asks the server to pay the order from the user's balance. Success posts PayEvent and
        // closes the page, and failure shows the server's msg and posts PayCanelEvent, whose
        // handler also closes the page.
        try {
            HashMap map = new HashMap();
            map.put("id", pixianOrderId);
            NetUtil.post(this, DataInfo.URL + "order/user/new/balanceDo", map, new NetUtil.CallBack() {
                @Override
                public void success(String result) {
                    super.success(result);
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                    //判断返回状态
                    if ("success".equals(jsonObject.getString("state"))) {
                        ToastShowImg.showText(OrderSubmitBragain.this, "支付成功！");
                        // Besides this page's own subscriber, any other registered subscriber of
                        // PayEvent receives it.
                        EventBus.getDefault().post(new PayEvent(true));

                        finish();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastShowImg.showText(OrderSubmitBragain.this, "" + msg);
                        EventBus.getDefault().post(new PayCanelEvent(true));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //处理支付宝支付结果
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Reads the Alipay result map through PayResult and acts only on statuses "9000" and
        // "6001"; any other status gives no toast and no event, so the page stays open.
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
                    // resultInfo above is read but not used in any branch.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(OrderSubmitBragain.this, "支付成功", Toast.LENGTH_SHORT).show();

                        EventBus.getDefault().post(new PayEvent(true));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 支付取消
                        Toast.makeText(OrderSubmitBragain.this, "支付取消", Toast.LENGTH_SHORT).show();

                        EventBus.getDefault().post(new PayCanelEvent(true));
                    }
                    break;
            }
        }
    };

    /**
     * Applies results from the note page and the address picker. A null intent, for example after
     * the user backs out, is ignored before the switch, so each case can read its extra directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            //备注
            case REQUEST_CODE:
                if (data == null) return;
                // Writes the note into the card view that opened the note page and keeps it in
                // strPs for the next requests.
                String strps = (String) data.getSerializableExtra("strps");
                textPs.setText(strps);
                strPs = strps;
                break;
            case CHANGE_ADDRESS://地址
                if (data == null)
                    return;
                // The address comes back as a Serializable AddressModel under "address".
                AddressModel model = (AddressModel) data.getSerializableExtra("address");
                changeAddress(model);
                // Reloads the preview so fees and totals are recomputed for the new address; the
                // reply replaces mModel and addressBean.
                loadData();

                break;
            default:
                break;
        }
    }

    //返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first collapses an open fee panel and only closes the page when the panel is
        // already hidden; returning true in both cases stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layFeeSum.getVisibility() == View.VISIBLE) {
                layFeeSum.setVisibility(View.GONE);
                ivdetaildrop.setImageResource(R.drawable.ic_drop_up_24dp);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {

        // Unregistering here matches the register in onCreate, so events posted after the page is
        // gone do not reach it.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Payment succeeded: reports OrderId with orderOneFlag set and orderFinishPay true through an
     * OrderActiveEvent, then closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent msg) {
        MarkOrderModel markOrderModel = new MarkOrderModel();
        markOrderModel.OrderId = OrderId;
        markOrderModel.orderOneFlag = true;
        markOrderModel.orderFinishPay = true;

        EventBus.getDefault().post(new OrderActiveEvent(markOrderModel));
        finish();
    }

    /**
     * Payment cancelled or failed: reports OrderId the same way but with orderFinishPay false,
     * then closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayCanelEvent msg) {
        MarkOrderModel markOrderModel = new MarkOrderModel();
        markOrderModel.OrderId = OrderId;
        markOrderModel.orderOneFlag = true;
        markOrderModel.orderFinishPay = false;

        EventBus.getDefault().post(new OrderActiveEvent(markOrderModel));
        finish();
    }


}
