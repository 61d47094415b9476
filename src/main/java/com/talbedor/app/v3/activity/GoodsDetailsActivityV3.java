/*
 * Shows one product's detail page and runs its buy, add-to-cart, coupon, refund-info, share and
 * timed browse-task flows. onCreate reads the intent extras and then either fetches the user's
 * points first (initMoneyData, which calls initData on a 200 reply) or calls initData directly.
 * initData fills the page from one response and then starts the rich-text, coupon and refund
 * requests, which all key on the spec id it has just stored. The parsed response lives in
 * goodsDetailsModelV3, label, topBean, id, price and stock, and the click handlers, popups and
 * share code read these fields later. Choosing a spec in the selection dialog calls initDatas,
 * which requests the same endpoint for that spec and overwrites those fields, while EventBus
 * brings chosen tags in and sends stock and cart-change events out.
 */
package com.talbedor.app.v3.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.donkingliang.labels.LabelsView;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.R;
import com.talbedor.app.listener.FragmentListener;
import com.talbedor.app.utils.CircleImageView;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.adapter.GoodsCouponListAdapterV3;
import com.talbedor.app.v3.adapter.GoodsDetailRefundAdapterV3;
import com.talbedor.app.v3.adapter.GoodsLabelTypeAdapterV3;
import com.talbedor.app.v3.bean.model.GoodsDetailCouponListModel;
import com.talbedor.app.v3.bean.model.GoodsDetailRefundInfoModel;
import com.talbedor.app.v3.bean.model.GoodsDetailsModelV3;
import com.youth.banner.Banner;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import androidx.core.content.ContextCompat;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.UtilsOperation;
import com.talbedor.app.v3.adapter.CommentsDetailsAdapterV3;
import com.talbedor.app.v3.adapter.GoodsLabelsAdapterV3;
import com.talbedor.app.v3.adapter.MyLickAdapterV3;
import com.talbedor.app.v3.bean.model.GoodsLabelTypeModelV3;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.event.StockEvent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;
import butterknife.OnClick;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.talbedor.app.event.SelectDataSpecificationsEvent;
import com.talbedor.app.eventBus.RefreshMessage;
import com.talbedor.app.utils.CustomerServiceUtils;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.LogUtils;
import com.talbedor.app.v3.adapter.TvSpecificationnameModelV3;
import com.talbedor.app.v3.adapter.TvSpecificationnameTwoModelV3;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.graphics.Bitmap;
import android.util.Log;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding4.view.RxView;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.saveBitmapUtils;
import com.talbedor.app.v3.bean.model.SharePosterModelV3;
import com.talbedor.app.v3.event.CartMessage;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.bean.UserInfoV3;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.v3.adapter.GoodsWebview;
import java.lang.reflect.Type;
import q.rorbin.badgeview.DisplayUtil;
import android.text.Editable;
import android.text.TextWatcher;
import com.youth.banner.adapter.BannerAdapter;

/**
 * Goods detail screen. It implements PagerGridLayoutManager.PageListener so it can receive page
 * callbacks from a paged grid.
 *
 * 商品详情界面
 * Product detail screen. initDatas loads one product from "/user/product/detail/info/get/proInfo"
 * and fills the banner, price, stock, shop, label, like and comment sections from the single
 * response.
 * Goods details screen: buy, add-to-cart and share flows, plus the cart count refresh.
 */
public class GoodsDetailsActivityV3 extends BaseV3Activity implements PagerGridLayoutManager.PageListener {
    /**
     * Request code that onActivityResult reacts to; that method compares against the literal 0,
     * which equals this value, and then posts a sticky RefreshMessage.
     */
    public static final int ACTION_LOGIN_PROFILE = 0;
    @BindView(R.id.AddCard)
    LinearLayout AddCard;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.btnNetwork)
    TextView btnNetwork;
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;
    @BindView(R.id.details_banner)
    Banner detailsBanner;//详情轮播图展示
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.goods_price)//商品价格
    TextView goodsPrice;
    @BindView(R.id.goods_vip_image)//商品VIP
    ImageView goodsVipImage;
    @BindView(R.id.tv_shopintegral)
    TextView tvShopIntegral;
    @BindView(R.id.goods_activity_price)//商品活动原价
    TextView goodsActivityPrice;
    @BindView(R.id.rlv_goods_label)
    RecyclerView rlvGoodsLabel;
    @BindView(R.id.tvtobuy)
    TextView tvtobuy;
    @BindView(R.id.tvaddshopcarts)
    TextView tvaddshopcarts;
    @BindView(R.id.goods_details)
    WebView goodsDetails;
    @BindView(R.id.coupons)
    TextView coupons;
    @BindView(R.id.goods_name)//商品标题
    TextView goodsName;
    @BindView(R.id.select_type)
    ConstraintLayout selectType;
    @BindView(R.id.score)
    TextView score;
    RecyclerView tvspecifications_name;
    private TextView tvchecktypes;
    RecyclerView tvspecificationname;
    @BindView(R.id.Coments)
    ConstraintLayout Coments;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.lin_2)
    View lin_2;
    @BindView(R.id.btn_buy)
    LinearLayout btnBuy;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.Rcl_Coments_View)
    RecyclerView RclComentsView;
    @BindView(R.id.lin_3)
    View lin_3;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.distance)//距离
    TextView distance;
    @BindView(R.id.goods_storeName)
    TextView goodsStoreName;
    @BindView(R.id.im_tx)
    CircleImageView imTx;
    @BindView(R.id.item_shop_detail)
    TextView itemShopDetail;
    @BindView(R.id.iv_task)
    ImageView iv_task;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll_add_cart)
    LinearLayout llAddCart;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.Rcy_labelsView)
    RecyclerView RcyLabelsView;
    @BindView(R.id.shopCard)
    RelativeLayout shopCard;
    @BindView(R.id.lay_service)
    LinearLayout tvService;
    @BindView(R.id.Rcy_Mylick)
    RecyclerView RcyMylick;
    @BindView(R.id.lin_4)
    View lin_4;
    @BindView(R.id.im_vipplay)
    ImageView imVipplay;
    @BindView(R.id.im_hg)
    ImageView imHg;
    @BindView(R.id.labelsView)
    ConstraintLayout labelsView;
    @BindView(R.id.labels_goods)
    LabelsView labelsGoods;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.text_quan)
    TextView textQuan;
    @BindView(R.id.textw)
    TextView textw;
    @BindView(R.id.text_yuan)
    TextView textYuan;
    @BindView(R.id.textkt)
    TextView textkt;
    @BindView(R.id.task_ll)
    LinearLayout task_ll;
    @BindView(R.id.tvOverTime)
    TextView tvOverTime;
    @BindView(R.id.iv_goods_ad)
    ImageView ivGoodsAd;//商品活动广告背景
    @BindView(R.id.lin_1)
    View lin_1;
    @BindView(R.id.tvgoodsNum)
    TextView tvgoodsNum;
    @BindView(R.id.layCarts)
    LinearLayout layCarts;
    @BindView(R.id.layGoHome)
    LinearLayout layGoHome;
    @BindView(R.id.tv_goods_select_type)
    TextView tvGoodsSelectType;
    @BindView(R.id.iv_connerPic)//商品图标
    ImageView ivConnerPic;
    @BindView(R.id.layouCoupon)
    RelativeLayout layouCoupon;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_coupon_click)
    TextView tvCouponClick;
    @BindView(R.id.Layout_vip)
    ConstraintLayout Layoutvipprice;
    @BindView(R.id.layouShopMoneyLabelTitles)
    RelativeLayout layouShopMoneyLabelTitles;
    @BindView(R.id.shop_activity_title)
    TextView shopActivityTitle;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.layout_order_time)
    RelativeLayout layoutOrderTime;
    @BindView(R.id.tv_goods_order_time)
    TextView tvGoodsOrderTime;
    @BindView(R.id.layout_order_distribution)
    RelativeLayout layoutOrderDistribution;
    @BindView(R.id.tv_goods_order_distribution)
    TextView tvGoodsOrderDistribution;
    @BindView(R.id.layout_security)
    RelativeLayout layoutSecurity;
    @BindView(R.id.tv_security_tips)
    TextView tvSecurityTips;
    @BindView(R.id.Layout_spec)
    LinearLayout layoutSpec;
    @BindView(R.id.tv_spec_shelf)
    TextView tvSpecShelf;
    @BindView(R.id.tv_spec_place)
    TextView tvSpecPlace;
    @BindView(R.id.tv_spec_no)
    TextView tvSpecNo;
    @BindView(R.id.tv_spec_weight)
    TextView tvSpecWeight;
    @BindView(R.id.tv_spec_storage)
    TextView tvSpecStorage;
    @BindView(R.id.wx_share)
    ImageView wxShare;
    @BindView(R.id.goods_sellPoint)//商品卖点
    TextView goodsSellPoint;
    @BindView(R.id.goods_assign_tv)
    TextView goodsAssignTv;
    @BindView(R.id.goods_sellPoint_view)
    LinearLayout goodsSellPointView;
    @BindView(R.id.goods_assign_view)
    LinearLayout goodsAssignView;
    @BindView(R.id.tv_goods_sell_empty)
    TextView tvGoodsSellEmpty;
    @BindView(R.id.tvSellOut)
    TextView tvSellOut;
    @BindView(R.id.tv_integral_exchange)
    TextView tvIntegralExchange;
    @BindView(R.id.iv_goods_buy_tip)
    ImageView ivGoodsBuyTip;//商品购买提示
    @BindView(R.id.tv_spec_s)
    TextView tvSpecS;
    @BindView(R.id.Layout_records)
    LinearLayout LayoutRecords;
    @BindView(R.id.lin_6)
    View lin_6;
    @BindView(R.id.tv_spec1)
    TextView tv_spec1;
    @BindView(R.id.tv_spec2)
    TextView tv_spec2;
    @BindView(R.id.tv_spec3)
    TextView tv_spec3;
    @BindView(R.id.tv_spec4)
    TextView tv_spec4;
    @BindView(R.id.tv_spec5)
    TextView tv_spec5;
    @BindView(R.id.tv_spec6)
    TextView tv_spec6;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.textView33)
    TextView textView33;
    @BindView(R.id.textView35)
    TextView textView35;
    @BindView(R.id.textView36)
    TextView textView36;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.txt_vipprice)
    TextView txtVipprice;
    /**
     * Raw value of the "id" intent extra, default 0. initData sends it as "barcode" or as
     * "productSpecId", depending on the "barcode" extra, and also passes it to the browse report.
     */
    private int goodsId;
    /**
     * Spec id of the product being shown. initData sets it from top.getId() and initDatas replaces
     * it with the selected spec's id. Buy, add-to-cart, comments, coupons, refund text, rich-text
     * detail and sharing all send this value, so it must be set before any of them runs.
     */
    private int id;//商品id
    /**
     * Selects the data source: 1 loads points-exchange data through initMoneyData, anything else
     * loads normal goods through initData. It is set from the "type" intent extra in onCreate.
     * Above zero means the points-exchange mode. Buy then opens the order screen directly, and the
     * points and exchange-button branch replaces the normal price display.
     */
    private int type = 0;//积分商品类型
    /**
     * Browse-source code passed to UtilsOperation.sendProductbrowse. It is read from the
     * "productbrowse" extra, which defaults to 15 when missing.
     */
    private int productbrowse = 0;
    /**
     * User's point balance as loaded by initMoneyData. It stays 0 when the page skips that
     * request, so in points mode any item that costs more than 0 points shows the "not enough
     * points" state.
     */
    private int integral = 0;//积分
    private TextView tvchecktype;
    /**
     * Coupons for the current spec. initCouponData replaces the whole list, and showGoodsTypePop
     * reads it every time the coupon popup opens.
     */
    List<GoodsDetailCouponListModel> couponList = new ArrayList<>();
    /**
     * Query for the first product load. It keeps lo/la, one of barcode or productSpecId, and, in
     * points mode, type. The map is reused whenever initData runs again.
     */
    private HashMap<String, Object> goodsmap = new HashMap<>();
    /**
     * Query for initDatas. It keeps lo/la and productId, and the spec dialog's item click adds
     * "selected" and "class". Keys stay in the map between calls, so each spec pick overwrites
     * only "selected".
     */
    private HashMap<String, Object> labelMap = new HashMap<>();
    /**
     * Chosen attribute tags in kind-then-attribute order, as rebuilt by getData. The order path
     * receives it as the "attribute" extra, and the cart request sends it as "attributes".
     */
    private List<String> specificationsDataList = new ArrayList<>();
    /**
     * Copy of label.getKind() that feeds the spec dialog's first list. getData reads each entry's
     * selectTags from it, so it must hold the same objects the adapter changes.
     */
    private List<GoodsDetailsModelV3.LabelBean.KindBean> kindlist = new ArrayList<>();
    /**
     * Copy of label.getAttributeDtos() that feeds the spec dialog's second list. getData reads
     * each entry's selecteTag from it.
     */
    private List<GoodsDetailsModelV3.LabelBean.AttributeDtosBean> attributeDtoslist = new ArrayList<>();
    private String productName;//商品名称
    /**
     * Remaining stock of the current spec, taken from label.specDto. The spec dialog's confirm
     * button does nothing but show a toast unless this is above 0.
     */
    private double stock;//商品库存

    /**
     * Address of the last banner picture. The banner loops overwrite it on every element, so it
     * ends as the final image. Both share methods load it as the card thumbnail.
     */
    private String picUrl;//产品轮播图-图片地址
    private Dialog dialog;
    private View dialogView;
    /**
     * Price used in the share title: activePrice when that is above 0, otherwise the normal price.
     * For example, activePrice 0 and price 9.9 give "仅需9.9元".
     */
    private double price;//商品价格

    private int pposition;

    private int selectposition;
    /**
     * Tells the spec dialog's confirm button what to do. "1" opens the order screen with the
     * chosen attributes, and "2" validates the typed quantity and adds to cart. Any other value,
     * including the initial empty string, makes the button do nothing.
     */
    private String jumpType = "";
    private MaterialDialog dialogs;
    /**
     * Last successful product response. It is null until initData or initDatas succeeds, and the
     * buy and cart handlers show a "data failed" toast while it is null.
     */
    private GoodsDetailsModelV3 goodsDetailsModelV3;
    private FragmentListener fragmentListener;
    /**
     * Task countdown length in seconds, parsed from the "timeAll" extra. A missing or unparsable
     * value becomes 0, which hides the task bar.
     */
    long timeAll;
    /**
     * Task code sent to /user/task/complete when the countdown finishes. The task bar is shown
     * only when this is non-empty and timeAll is above 0.
     */
    String taskCode;
    /**
     * Flash-sale flag from the "secondkill" extra. When true, the buy button is hidden and the
     * sold-out banner is never shown.
     */
    boolean secondkill = false;
    /**
     * Spec and label block of the current response. The spec dialog and the cart spec id read from
     * it, and initData and initDatas refresh it on each successful load.
     */
    private GoodsDetailsModelV3.LabelBean label;
    /**
     * Top block of the first response. The coupon popup's discount, derate and custom tip rows
     * read from it.
     */
    GoodsDetailsModelV3.TopBean topBean;
    boolean isDown = true;
    /**
     * Shared body of the cart request. The spec dialog puts specId and attributes into it, and
     * addCart adds count, specId and addType. It is never cleared, so the attributes from an
     * earlier dialog stay in later requests.
     */
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Quantity in the spec dialog. It starts at 1, minus stops at 0 and plus has no upper limit.
     * addCart sends it as "count", so a direct add-to-cart without the dialog sends 1 unless an
     * earlier dialog changed it.
     */
    private int count = 1;
    /**
     * 数量
     */
    int countCartNum;
    /**
     * Countdown for the browse task. setTime replaces it and onDestroy cancels it, so no tick runs
     * after the views are unbound.
     */
    CountDownTimer countDownTimer;
    /**
     * Points-rule dialog, built once by dialogShow and dismissed in onPause.
     */
    MaterialDialog materialDialog;

    /**
     * Adapter of the coupon popup. It is created together with the popup, so initCouponData can
     * push new data into it only after the popup has been opened once.
     */
    GoodsCouponListAdapterV3 couponListAdapterV3;
    private Unbinder bind;
    EditText EdCount;
    ImageView IvcountReduction;
    ImageView IvcountAdd;
    TextView tvPriceActivity;
    ImageView ivClose;
    ImageView ivActivityPic;
    TextView btn_add_cart;
    TextView tvprice;
    /**
     * 价格
     */
    TextView tvPriceGoodNUm;
    /**
     * 小图片
     */
    ImageView ivPicGoodNUm;
    /**
     * 减法
     */
    ImageView countReductionGoodNUm;
    /**
     * 加法
     */
    ImageView countAddGoodNUm;
    /**
     * 确定按钮
     */
    TextView tvConfirmGoodNUm;
    /**
     * 数量输入框
     */
    EditText tvCountGoodNUm;
    /**
     * Coupon and discount popup, built on first use by showGoodsTypePop and reused afterwards.
     */
    PopupWindow popupWindow;
    PopupWindow popupWindowRefundInfo;
    /**
     * popupwindow
     */
    PopupWindow popupWindowGoodNUm;
    ImageView ivpic;
    /**
     * 关闭按钮
     */
    ImageView ivCloseGoodNUm;
    /**
     * Banner image addresses from the first load. showGoodsNumPop uses element 0 as the quantity
     * popup's picture.
     */
    ArrayList<String> list_banner;//轮播图图片展示数组
    View discountView;
    View discountViewRefundInfo;
    RecyclerView rlvListDialog;
    TextView tv_tip_defind;
    TextView tv_tip_defind1;
    TextView tv_tip_self;
    TextView tv_tip_self1;
    TextView tv_tip_discount;
    TextView tv_tip_discount1;
    TextView tv_tip1;
    View discountViewGoodNUm;
    GoodsDetailRefundAdapterV3 refundAdapterV3;
    /**
     * Refund and guarantee entries from getGoddsDetailRefundData. The refund popup reloads its
     * adapter from this list every time it opens.
     */
    List<GoodsDetailRefundInfoModel> refundInfoModels;
    GoodsLabelTypeAdapterV3 labelTypeAdapterV3;
    RelativeLayout relayoutDialog;

    /**
     * Sets up the screen and starts the first load. The intent extras must be read before initData
     * runs, because type changes both the request and the layout. The click wiring comes after the
     * load is started because its handlers only check goodsDetailsModelV3 when they are clicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details_v3);
        bind = ButterKnife.bind(this);
        // Creates the WeChat API object in the shared SystemUtils.api field. toShare and
        // toShareNormal later send their requests through this field.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        SystemUtils.api.registerApp("YOUR_WECHAT_APP_ID");
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // Registers only once, because EventBus throws if the same subscriber registers twice. The
        // class has @Subscribe methods for SelectDataSpecificationsEvent and RefreshMessage.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String timeAllTemp = getIntent().getStringExtra("timeAll");
        taskCode = getIntent().getStringExtra("task");
        secondkill = getIntent().getBooleanExtra("secondkill", false);
        type = getIntent().getIntExtra("type", 0);
        // Flash-sale entries hide the buy button here. Later loads hide the sold-out banner for
        // the same flag.
        if (secondkill) {
            btnBuy.setVisibility(View.GONE);
        } else {
            btnBuy.setVisibility(View.VISIBLE);
        }
        // Long.valueOf throws for a null or non-numeric extra. The catch turns both cases into 0,
        // which keeps the task bar hidden.
        try {
            timeAll = Long.valueOf(timeAllTemp);
        } catch (Exception e) {
            timeAll = 0;
        }
        if (!TextUtils.isEmpty(taskCode) && timeAll > 0) {
            task_ll.setVisibility(View.VISIBLE);
            // The extra is in seconds and CountDownTimer works in milliseconds. For example, "30"
            // becomes 30000 ms, which gives about 30 one-second ticks.
            setTime(timeAll * 1000);
        } else {
            task_ll.setVisibility(View.GONE);
        }
        // Horizontal strip for the discount, derate, ticket and custom corner labels. It starts
        // with no data, and initData fills it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        labelTypeAdapterV3 = new GoodsLabelTypeAdapterV3(this,R.layout.item_goods_labei, null);
        rlvGoodsLabel.setAdapter(labelTypeAdapterV3);
        rlvGoodsLabel.setLayoutManager(layoutManager);
        // type 1 must load the user's points before the product, because the exchange button
        // compares the points with the item's cost.
        if (type == 1) {
            initMoneyData();
        } else {
            initData();
        }
        btnOnclick();

        // The retry button on the error layout repeats the same load path as onCreate.
        btnNetwork.setOnClickListener(v -> {
            if (type == 1) {
                initMoneyData();
            } else {
                initData();
            }
        });

        // The label view gets empty click and select-change listeners, so tapping a money-off
        // title changes nothing.
        labelsGoods.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

            }
        });

        labelsGoods.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

            }
        });
    }

    /**
     * Sends the main product request and fills most sections of the page from the reply. On a code
     * other than 200, or an unparsable reply, the content and bottom bar are hidden and the
     * network-error layout is shown.
     */
    @Override
    public void initData() {
        if (this.getProcessDialog() != null)
            getProcessDialog().show();
        String latitude = SpUtil.getString(GoodsDetailsActivityV3.this, "latitude");
        String longitude = SpUtil.getString(GoodsDetailsActivityV3.this, "longitude");
        Intent intent = getIntent();
        // Read again on every call, so a retry or a reload after a reminder request uses the same
        // product.
        goodsId = intent.getIntExtra("id", 0);
        productbrowse = intent.getIntExtra("productbrowse", 15);
        boolean barcode = intent.getBooleanExtra("barcode", false);
        goodsmap.put("lo", longitude);
        goodsmap.put("la", latitude);

        // Reports the view to the server before the detail request is sent. A retry reports it
        // again.
        UtilsOperation.sendProductbrowse(goodsId, productbrowse, barcode);//浏览接口
        // Barcode entries send the value as "barcode" and other entries send it as
        // "productSpecId". Because goodsmap is reused, the other key is never added on later calls
        // for the same intent.
        if (barcode) {
            goodsmap.put("barcode", goodsId);
        } else {
            goodsmap.put("productSpecId", goodsId);
        }

        // Points mode: shows the exchange button and hides the home, cart, service and add-to-cart
        // controls, then adds type to the query so the server returns points pricing.
        if (type > 0) {
            tvSellOut.setVisibility(View.GONE);
            tvIntegralExchange.setVisibility(View.VISIBLE);
            layGoHome.setVisibility(View.GONE);
            shopCard.setVisibility(View.GONE);
            tvService.setVisibility(View.GONE);
            llAddCart.setVisibility(View.GONE);
            goodsmap.put("type", type);
        } else {
            tvIntegralExchange.setVisibility(View.GONE);
            layGoHome.setVisibility(View.VISIBLE);
            shopCard.setVisibility(View.VISIBLE);
            tvService.setVisibility(View.VISIBLE);
            llAddCart.setVisibility(View.VISIBLE);
        }

        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/get/proInfo", goodsmap)
                .subscribe(new BaseServer() {
                    // The error, failed and response callbacks only dismiss the progress dialog.
                    // The page content changes only in onSuccess.
                    @Override
                    public void onError() {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onFailed(String body) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onResponse(String temp, int code, String desc) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                        DataReturnModel<GoodsDetailsModelV3> dataReturnModel = JSON.parseObject(response, new
                                TypeReference<DataReturnModel<GoodsDetailsModelV3>>() {
                                });
                        // Only code 200 shows the content. Any other code, or a null parse result,
                        // switches to the network-error layout.
                        if (dataReturnModel != null && dataReturnModel.getCode() == 200) {
                            rlContent.setVisibility(View.VISIBLE);
                            llBottom.setVisibility(View.VISIBLE);
                            latoutNetwork.setVisibility(View.GONE);
                            goodsDetailsModelV3 = dataReturnModel.data;
                            if (goodsDetailsModelV3 != null && goodsDetailsModelV3.getTop() != null) {
                                // id must be set before the next three calls, because the web
                                // detail, coupon and refund requests all send it as their spec id.
                                id = goodsDetailsModelV3.getTop().getId();
                                initWebView();
                                initCouponData();
                                getGoddsDetailRefundData();//初始化退款信息数据
                                topBean = goodsDetailsModelV3.getTop();
                                if (!TextUtils.isEmpty(topBean.getCornerPic())) {
                                    Glide.with(GoodsDetailsActivityV3.this).load(topBean.getCornerPic()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivConnerPic);
                                    ivConnerPic.setVisibility(View.VISIBLE);
                                } else {
                                    ivConnerPic.setVisibility(View.GONE);
                                }
                                //规格信息
                                if (goodsDetailsModelV3.getConfigInfo() != null) {
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getConfigInfo().getBarcode())) {
                                        tvSpecNo.setText(goodsDetailsModelV3.getConfigInfo().getBarcode());
                                        tv_spec1.setVisibility(View.VISIBLE);
                                        tvSpecNo.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_spec1.setVisibility(View.GONE);
                                        tvSpecNo.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getConfigInfo().getPlaceOrigin())) {
                                        tvSpecPlace.setText(goodsDetailsModelV3.getConfigInfo().getPlaceOrigin());
                                        lin_1.setVisibility(View.VISIBLE);
                                        tv_spec2.setVisibility(View.VISIBLE);
                                        tvSpecPlace.setVisibility(View.VISIBLE);
                                    } else {
                                        lin_1.setVisibility(View.GONE);
                                        tv_spec2.setVisibility(View.GONE);
                                        tvSpecPlace.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getConfigInfo().getSpecText())) {
                                        tvSpecS.setText(goodsDetailsModelV3.getConfigInfo().getSpecText());
                                        lin_2.setVisibility(View.VISIBLE);
                                        tv_spec3.setVisibility(View.VISIBLE);
                                        tvSpecS.setVisibility(View.VISIBLE);
                                    } else {
                                        lin_2.setVisibility(View.GONE);
                                        tv_spec3.setVisibility(View.GONE);
                                        tvSpecS.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getConfigInfo().getWeight())) {
                                        tvSpecWeight.setText(goodsDetailsModelV3.getConfigInfo().getWeight());
                                        lin_6.setVisibility(View.VISIBLE);
                                        tv_spec6.setVisibility(View.VISIBLE);
                                        tvSpecWeight.setVisibility(View.VISIBLE);
                                    } else {
                                        lin_6.setVisibility(View.GONE);
                                        tv_spec6.setVisibility(View.GONE);
                                        tvSpecWeight.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getConfigInfo().getExpiration())) {
                                        tvSpecShelf.setText(goodsDetailsModelV3.getConfigInfo().getExpiration());
                                        lin_3.setVisibility(View.VISIBLE);
                                        tv_spec4.setVisibility(View.VISIBLE);
                                        tvSpecShelf.setVisibility(View.VISIBLE);
                                    } else {
                                        lin_3.setVisibility(View.GONE);
                                        tv_spec4.setVisibility(View.GONE);
                                        tvSpecShelf.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getConfigInfo().getStorage())) {
                                        tvSpecStorage.setText(goodsDetailsModelV3.getConfigInfo().getStorage());
                                        lin_4.setVisibility(View.VISIBLE);
                                        tv_spec5.setVisibility(View.VISIBLE);
                                        tvSpecStorage.setVisibility(View.VISIBLE);
                                    } else {
                                        lin_4.setVisibility(View.GONE);
                                        tv_spec5.setVisibility(View.GONE);
                                        tvSpecStorage.setVisibility(View.GONE);
                                    }
                                    layoutSpec.setVisibility(View.VISIBLE);
                                } else {
                                    layoutSpec.setVisibility(View.GONE);
                                }
                                // 商品标签
                                List<GoodsLabelTypeModelV3> goodsLabels = new ArrayList<>();
                                if (!TextUtils.isEmpty(topBean.getCornerDiscount())) {
                                    goodsLabels.add(new GoodsLabelTypeModelV3(topBean.getCornerDiscount(), 1));
                                }
                                if (!TextUtils.isEmpty(topBean.getCornerDerate())) {
                                    goodsLabels.add(new GoodsLabelTypeModelV3(topBean.getCornerDerate(), 2));
                                }
                                if (topBean.getCornerTicketList() != null && topBean.getCornerTicketList().size() > 0) {
                                    for (int i = 0; i < topBean.getCornerTicketList().size(); i++) {
                                        goodsLabels.add(new GoodsLabelTypeModelV3(topBean.getCornerTicketList().get(i), 3));
                                    }
                                }
                                if (!TextUtils.isEmpty(topBean.getCornerDefined())) {
                                    goodsLabels.add(new GoodsLabelTypeModelV3(topBean.getCornerDefined(), 4));
                                }
                                // The label section is hidden only when there are no corner labels
                                // and no money-off titles. Either kind alone keeps it visible.
                                if (goodsLabels.size() <= 0 && (goodsDetailsModelV3.getTop().getShopMoneyOffTitles() == null || goodsDetailsModelV3.getTop().getShopMoneyOffTitles().size() <= 0)) {
                                    layouShopMoneyLabelTitles.setVisibility(View.GONE);
                                } else {
                                    layouShopMoneyLabelTitles.setVisibility(View.VISIBLE);
                                }
                                if (goodsDetailsModelV3.getTop().getShopMoneyOffTitles() != null && goodsDetailsModelV3.getTop().getShopMoneyOffTitles().size() > 0) {
                                    labelsGoods.setLabels(goodsDetailsModelV3.getTop().getShopMoneyOffTitles());
                                    labelsGoods.setVisibility(View.VISIBLE);
                                } else labelsGoods.setVisibility(View.GONE);
                                if (goodsLabels.size() > 0) {
                                    labelTypeAdapterV3.setNewData(goodsLabels);
                                    rlvGoodsLabel.setVisibility(View.VISIBLE);
                                } else {
                                    rlvGoodsLabel.setVisibility(View.GONE);
                                }
                                // Delivery text and order-time text are shown separately. A
                                // missing sendInfo block hides both rows.
                                if (goodsDetailsModelV3.getSendInfo() != null) {
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getSendInfo().getSendInfo())) {
                                        tvGoodsOrderDistribution.setText(goodsDetailsModelV3.getSendInfo().getSendInfo());
                                        layoutOrderDistribution.setVisibility(View.VISIBLE);
                                    } else {
                                        layoutOrderDistribution.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getSendInfo().getTime())) {
                                        tvGoodsOrderTime.setText(goodsDetailsModelV3.getSendInfo().getTime());
                                        layoutOrderTime.setVisibility(View.VISIBLE);
                                    } else {
                                        layoutOrderTime.setVisibility(View.GONE);
                                    }
                                } else {
                                    layoutOrderTime.setVisibility(View.GONE);
                                    layoutOrderDistribution.setVisibility(View.GONE);
                                }
                                // New-user block: the upper image opens the block's jump target
                                // through AppDataTypeJumpUtils, and the lower image is shown as
                                // the buy tip. Without the block, both images are hidden.
                                if (goodsDetailsModelV3.getNewUserInfo() != null) {
                                    Glide.with(GoodsDetailsActivityV3.this.getApplication()).load(goodsDetailsModelV3.getNewUserInfo().getUpPic()).into(ivGoodsAd);
                                    Glide.with(GoodsDetailsActivityV3.this.getApplication()).load(goodsDetailsModelV3.getNewUserInfo().getDownPic()).into(ivGoodsBuyTip);
                                    ivGoodsAd.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //点击跳转
                                            AppDataTypeJumpUtils.handleHomeDataJump(GoodsDetailsActivityV3.this, new HomeDataItem(-1, goodsDetailsModelV3.getNewUserInfo().getJumpType(),
                                                    goodsDetailsModelV3.getNewUserInfo().getJumpUrl()));
                                        }
                                    });
                                    ivGoodsAd.setVisibility(View.VISIBLE);
                                    ivGoodsBuyTip.setVisibility(View.VISIBLE);
                                } else {
                                    ivGoodsAd.setVisibility(View.GONE);
                                    ivGoodsBuyTip.setVisibility(View.GONE);
                                }
                                if (goodsDetailsModelV3.getLabel() != null) {
                                    if (goodsDetailsModelV3.getLabel().getSpecDto() != null) {
                                        stock = goodsDetailsModelV3.getLabel().getSpecDto().getStock();
                                    }
                                }
                                // The spec row is hidden when the product has neither kinds nor
                                // attributes, so there is nothing to choose.
                                if (goodsDetailsModelV3.getLabel() != null) {
                                    if (goodsDetailsModelV3.getLabel().getKind().size() == 0 && goodsDetailsModelV3.getLabel().getAttributeDtos().size() == 0) {
                                        selectType.setVisibility(View.GONE);
                                    } else {
                                        selectType.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Row text: the first preselected kind value when kinds exist,
                                // otherwise the first tag of the first attribute. With neither,
                                // the row is hidden.
                                if (goodsDetailsModelV3.getLabel() != null) {
                                    if (goodsDetailsModelV3.getLabel().getKind() != null && goodsDetailsModelV3.getLabel().getKind().size() > 0) {
                                        tvGoodsSelectType.setText(goodsDetailsModelV3.getLabel().getSelected().get(0).getValue());
                                    } else if (goodsDetailsModelV3.getLabel().getAttributeDtos() != null && goodsDetailsModelV3.getLabel().getAttributeDtos().size() > 0) {
                                        tvGoodsSelectType.setText(goodsDetailsModelV3.getLabel().getAttributeDtos().get(0).getDynamicTags().get(0));
                                    } else if (goodsDetailsModelV3.getLabel().getKind() != null && goodsDetailsModelV3.getLabel().getKind().size() > 0 && goodsDetailsModelV3.getLabel().getAttributeDtos() != null && goodsDetailsModelV3.getLabel().getAttributeDtos().size() > 0) {
                                        tvGoodsSelectType.setText(goodsDetailsModelV3.getLabel().getSelected().get(0).getValue() + goodsDetailsModelV3.getLabel().getAttributeDtos().get(0).getDynamicTags().get(0));
                                    } else
                                        selectType.setVisibility(View.GONE);
                                }
                                if (goodsDetailsModelV3.getLabel() != null) {
                                    GoodsDetailsModelV3.LabelBean label = goodsDetailsModelV3.getLabel();
                                    GoodsDetailsActivityV3.this.label = label;
                                }
                                // Builds the banner from every picture address in order. The loop
                                // also leaves picUrl at the last picture, which the share card
                                // uses.
                                if (goodsDetailsModelV3.getTop() != null) {
                                    if (goodsDetailsModelV3.getTop().getPics().size() > 0) {
                                        //产品轮播图-图片集合
                                        List<GoodsDetailsModelV3.TopBean.PicsBean> beanTop = goodsDetailsModelV3.getTop().getPics();
                                        list_banner = new ArrayList<>();
                                        for (int i = 0; i < beanTop.size(); i++) {
                                            picUrl = beanTop.get(i).getUrl();
                                            list_banner.add(picUrl);//轮播图图片
                                        }
                                        if (detailsBanner != null) {
                                            detailsBanner.setAdapter(new ImageAdapter(list_banner)).setIndicator(new RoundLinesIndicator(GoodsDetailsActivityV3.this));
                                        }
                                    }
                                }
                                // The assign-date row appears only when assignState is 1 and the
                                // date string is not empty.
                                if (goodsDetailsModelV3.getTop() != null) {
                                    if (goodsDetailsModelV3.getTop().getAssignState() == 1) {
                                        if (!goodsDetailsModelV3.getTop().getAssignDate().isEmpty()) {
                                            goodsAssignTv.setText(goodsDetailsModelV3.getTop().getAssignDate());
                                            goodsAssignView.setVisibility(View.VISIBLE);
                                        } else {
                                            goodsAssignView.setVisibility(View.GONE);
                                        }
                                    } else {
                                        goodsAssignView.setVisibility(View.GONE);
                                    }
                                }
                                // shopType 1 shows "自营" (self-operated). Any other positive value
                                // hides the tag, and 0 or below leaves it as the layout defines
                                // it.
                                if (goodsDetailsModelV3.getTop() != null) {
                                    int shopType = goodsDetailsModelV3.getTop().getShopType();
                                    if (shopType > 0) {
                                        if (shopType == 1) {
                                            goodsType.setText("自营");
                                        } else {
                                            goodsType.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // The price is stored only when the name is present. activePrice
                                // wins when it is above 0: active 5.5 and normal 8 store 5.5.
                                if (goodsDetailsModelV3.getTop() != null) {
                                    if (goodsDetailsModelV3.getTop().getName() != null) {
                                        //商品详细标题
                                        productName = goodsDetailsModelV3.getTop().getName();
                                        goodsName.setText(goodsDetailsModelV3.getTop().getName());
                                        if (goodsDetailsModelV3.getTop().getActivePrice() > 0) {
                                            price = goodsDetailsModelV3.getTop().getActivePrice();
                                        } else {
                                            price = goodsDetailsModelV3.getTop().getPrice();
                                        }
                                    }
                                    // Shows the points the purchase earns, with the number in red.
                                    // In points mode (type 1) the line is filled but not made
                                    // visible.
                                    if (goodsDetailsModelV3.getTop() != null && goodsDetailsModelV3.getTop().getShopIntegral() > 0) {
                                        tvShopIntegral.setText(Html.fromHtml("预计送<font color='#FF304A'>" + goodsDetailsModelV3.getTop().getShopIntegral() + "</font>小青豆"));
                                        if (type != 1) {
                                            tvShopIntegral.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        tvShopIntegral.setVisibility(View.GONE);
                                    }
                                    if (goodsDetailsModelV3.getShop() != null && !TextUtils.isEmpty(goodsDetailsModelV3.getShop().getName())) {
                                        //商铺信息
                                        goodsStoreName.setText(goodsDetailsModelV3.getShop().getName());//店名
                                        score.setText(goodsDetailsModelV3.getShop().getGrade());//评分
                                        distance.setText(goodsDetailsModelV3.getShop().getDistance());//距离
                                        Glide.with(GoodsDetailsActivityV3.this).load(goodsDetailsModelV3.getShop().getPic()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imTx);
                                    }
                                    if (goodsDetailsModelV3.getTop() != null) {
                                        if (!TextUtils.isEmpty(goodsDetailsModelV3.getTop().getSellPoint())) {
                                            goodsSellPoint.setText(goodsDetailsModelV3.getTop().getSellPoint());
                                            goodsSellPointView.setVisibility(View.VISIBLE);
                                        } else {
                                            goodsSellPointView.setVisibility(View.GONE);
                                        }
                                    }
                                    // Restock state in isRemind: 2 shows "already reminded", 3
                                    // "off shelf", 4 "shop closed" and 1 "remind restock". Each of
                                    // these hides add-to-cart and shows the banner, and any other
                                    // value shows add-to-cart. Only state 1 sends a request when
                                    // tapped.
                                    if (goodsDetailsModelV3.getTop().getIsRemind() == 2) {
                                        tvSellOut.setText("已提醒补货");
                                        llAddCart.setVisibility(View.GONE);
                                        tvSellOut.setVisibility(View.VISIBLE);
                                    } else if (goodsDetailsModelV3.getTop().getIsRemind() == 3) {
                                        tvSellOut.setText("已下架");
                                        llAddCart.setVisibility(View.GONE);
                                        tvSellOut.setVisibility(View.VISIBLE);
                                    } else if (goodsDetailsModelV3.getTop().getIsRemind() == 4) {
                                        tvSellOut.setText("店铺已关闭");
                                        llAddCart.setVisibility(View.GONE);
                                        tvSellOut.setVisibility(View.VISIBLE);
                                    } else if (goodsDetailsModelV3.getTop().getIsRemind() == 1) {
                                        tvSellOut.setText("提醒补货");
                                        llAddCart.setVisibility(View.GONE);
                                        tvSellOut.setVisibility(View.VISIBLE);
                                    } else {
                                        llAddCart.setVisibility(View.VISIBLE);
                                        tvSellOut.setVisibility(View.GONE);
                                    }
                                    // Points pricing replaces the normal price. The exchange
                                    // button is greyed and disabled when the loaded balance is
                                    // below the item's point cost.
                                    if (type > 0) {
                                        tvSellOut.setVisibility(View.GONE);
                                        if (integral < SystemUtils.getIntValue(goodsDetailsModelV3.getTop().getIntegral())) {
                                            tvIntegralExchange.setEnabled(false);
                                            tvIntegralExchange.setClickable(false);
                                            tvIntegralExchange.setText("小青豆不足");
                                            tvIntegralExchange.setBackground(ContextCompat.getDrawable(GoodsDetailsActivityV3.this, R.drawable.btn_shape_grey));
                                        } else {
                                            tvIntegralExchange.setText("立即兑换");
                                            tvIntegralExchange.setEnabled(true);
                                            tvIntegralExchange.setClickable(true);
                                            tvIntegralExchange.setBackground(ContextCompat.getDrawable(GoodsDetailsActivityV3.this, R.drawable.activite_fruit_month_group_item));
                                        }
                                        goodsVipImage.setVisibility(View.GONE);
                                        // Price text joins money and points when payMoney is above
                                        // 0, for example "12.00元+300小青豆", and shows points only
                                        // otherwise. The struck-through normal price is shown next
                                        // to it.
                                        if (goodsDetailsModelV3.getTop().getPayMoney() > 0) {
                                            goodsPrice.setText(SystemUtils.getPrice("" + goodsDetailsModelV3.getTop().getPayMoney()) + "元+" + goodsDetailsModelV3.getTop().getIntegral() + "小青豆");
                                        } else {
                                            goodsPrice.setText(goodsDetailsModelV3.getTop().getIntegral() + "小青豆");
                                        }
                                        goodsActivityPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());
                                        goodsActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                                    } else if (goodsDetailsModelV3.getTop().getIsActiveOpen() == 1) {
                                        Layoutvipprice.setVisibility(View.VISIBLE);
                                        goodsPrice.setText("￥" + goodsDetailsModelV3.getTop().getActivePrice());//活动价
                                        goodsActivityPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());//原价
                                        goodsActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                                        goodsVipImage.setVisibility(View.VISIBLE);
                                        Glide.with(GoodsDetailsActivityV3.this).load(goodsDetailsModelV3.getTop().getActivityPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(goodsVipImage);
                                        if (!TextUtils.isEmpty(goodsDetailsModelV3.getTop().getSecondHalfPrice()) && goodsDetailsModelV3.getTop().getActivityType() == 4 && goodsDetailsModelV3.getTop().getIsActiveOpen() == 1) {
                                            goodsVipImage.setVisibility(View.GONE);
                                            goodsPrice.setText("￥" + goodsDetailsModelV3.getTop().getActivePrice());
                                            goodsActivityPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());
                                            goodsActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                                            shopActivityTitle.setVisibility(View.VISIBLE);
                                            shopActivityTitle.setText(goodsDetailsModelV3.getTop().getSecondHalfPrice());
                                        } else {
                                            goodsVipImage.setVisibility(View.VISIBLE);
                                        }
                                        if (goodsDetailsModelV3.getTop().getApplicationType() == 0) {
                                            llDiscount.setVisibility(View.GONE);
                                        } else if (goodsDetailsModelV3.getTop().getApplicationType() == 1) {
                                            llDiscount.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        Layoutvipprice.setVisibility(View.GONE);
                                        goodsPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());
                                    }
                                    // No sellable units: the exchange button is disabled and
                                    // greyed, and the sold-out notice appears except for
                                    // flash-sale entries.
                                    if (goodsDetailsModelV3.getTop().getCanSellNum() <= 0) {
                                        tvIntegralExchange.setEnabled(false);
                                        tvIntegralExchange.setClickable(false);
                                        if (!secondkill) {
                                            tvGoodsSellEmpty.setVisibility(View.VISIBLE);
                                        }
                                        tvIntegralExchange.setBackground(ContextCompat.getDrawable(GoodsDetailsActivityV3.this, R.drawable.btn_shape_grey));
                                    } else {
                                        tvGoodsSellEmpty.setVisibility(View.GONE);
                                    }
                                }
                                // Recommendations use a horizontal paged grid with 2 rows and 3
                                // columns, so each page holds 6 items. The section is built only
                                // when there is at least one record.
                                if (goodsDetailsModelV3.getLike() != null) {
                                    if (goodsDetailsModelV3.getLike().getRecords().size() > 0) {
                                        List<GoodsDetailsModelV3.LikeBean.RecordsBean> recordsBeanList = goodsDetailsModelV3.getLike().getRecords();
                                        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 3,
                                                PagerGridLayoutManager.HORIZONTAL);
                                        RcyMylick.setLayoutManager(layoutManager);
                                        MyLickAdapterV3 myLickAdapter = new MyLickAdapterV3(GoodsDetailsActivityV3.this, R.layout.item_mylick, recordsBeanList);
                                        RcyMylick.setAdapter(myLickAdapter);
                                        if (recordsBeanList != null && recordsBeanList.size() == 0)
                                            LayoutRecords.setVisibility(View.GONE);//没有猜你喜欢商品时隐藏
                                        new PagerGridSnapHelper();
                                    }
                                }
                                if (goodsDetailsModelV3.getTop().getApplicationType() == 0) {
                                    llDiscount.setVisibility(View.GONE);
                                } else if (goodsDetailsModelV3.getTop().getApplicationType() == 1) {
                                    llDiscount.setVisibility(View.VISIBLE);
                                }
                                // isVip 0 hides the whole VIP strip: icon, crown, texts, coupon
                                // and VIP price. Other values leave the strip as the layout
                                // defines it, filled with activePrice and the coupon text.
                                if (goodsDetailsModelV3.getTop() != null) {
                                    int vip = goodsDetailsModelV3.getTop().getIsVip();
                                    txtVipprice.setText("" + goodsDetailsModelV3.getTop().getActivePrice());
                                    coupons.setText(goodsDetailsModelV3.getTop().getCoupon());
                                    if (vip == 0) {
                                        imVipplay.setVisibility(View.GONE);
                                        imHg.setVisibility(View.GONE);
                                        textw.setVisibility(View.GONE);
                                        coupons.setVisibility(View.GONE);
                                        textkt.setVisibility(View.GONE);
                                        textQuan.setVisibility(View.GONE);
                                        txtVipprice.setVisibility(View.GONE);
                                    }
                                }
                                // Plain text labels are shown as a horizontal list. An empty list
                                // hides the label section.
                                if (goodsDetailsModelV3.getLabel() != null) {
                                    //商品标签集合
                                    List<String> labels = goodsDetailsModelV3.getLabel().getLabels();
                                    if (labels.size() > 0) {
                                        //标签展示
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(GoodsDetailsActivityV3.this);
                                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        RcyLabelsView.setLayoutManager(layoutManager);
                                        GoodsLabelsAdapterV3 labelsAdapter = new GoodsLabelsAdapterV3(R.layout.item_goods_labels,
                                                labels);
                                        RcyLabelsView.setAdapter(labelsAdapter);
                                    } else {
                                        labelsView.setVisibility(View.GONE);
                                    }
                                }
                                //商品评论总数/评论集合
                                if (goodsDetailsModelV3.getEval() != null) {
                                    if (goodsDetailsModelV3.getEval().getRecords() != null && goodsDetailsModelV3.getEval().getRecords().size() > 0) {
                                        textView16.setText("好评率" + goodsDetailsModelV3.getEval().getRate() + "%");//好评率
                                        RclComentsView.setNestedScrollingEnabled(false);
                                        RclComentsView.setFocusableInTouchMode(false);
                                        textView15.setText(goodsDetailsModelV3.getEval().getRecords().size() + " " + "+");//评论条数
                                        //评论
                                        LinearLayoutManager layoutManagerComent = new LinearLayoutManager(GoodsDetailsActivityV3.this);
                                        layoutManagerComent.setOrientation(LinearLayoutManager.VERTICAL);
                                        RclComentsView.setLayoutManager(layoutManagerComent);
                                        // Only the first two reviews are shown. With five records,
                                        // items 0 and 1 are shown and the count reads "5 +".
                                        List<GoodsDetailsModelV3.EvalBean.RecordBean> recordsBeans = new ArrayList<>();//获取前两条评论
                                        for (int i = 0; i < goodsDetailsModelV3.getEval().getRecords().size(); i++) {
                                            if (i < 2)
                                                recordsBeans.add(goodsDetailsModelV3.getEval().getRecords().get(i));
                                        }
                                        CommentsDetailsAdapterV3 comentsDetailsAdapter = new CommentsDetailsAdapterV3(true, GoodsDetailsActivityV3.this, R.layout.item_commentdetails_v3,
                                                recordsBeans);
                                        RclComentsView.setAdapter(comentsDetailsAdapter);
                                        Coments.setVisibility(View.VISIBLE);
                                    } else {
                                        Coments.setVisibility(View.GONE);
                                    }
                                } else {
                                    Coments.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            rlContent.setVisibility(View.GONE);
                            llBottom.setVisibility(View.GONE);
                            latoutNetwork.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Reloads the product after a spec is picked in the dialog. It sends the productId of the
     * current label plus the "selected" JSON placed in labelMap, so goodsDetailsModelV3 must
     * already be loaded. On success it overwrites id, stock, label and the page sections for the
     * new spec.
     */
    public void initDatas() {
        if (getProcessDialog() != null)
            getProcessDialog().show();
        String la = SpUtil.getString(GoodsDetailsActivityV3.this, "latitude");
        String lo = SpUtil.getString(GoodsDetailsActivityV3.this, "longitude");
        labelMap.put("lo", lo);
        labelMap.put("la", la);
        labelMap.put("productId", goodsDetailsModelV3.getLabel().getProductId());
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/get/proInfo", labelMap).subscribe(new BaseServer() {

            @Override
            public void onError() {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
            }

            @Override
            public void onResponse(String msg, int code, String msgs) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();

            }

            @Override
            public void onSuccess(String result) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
                // The result is parsed into a raw DataReturnModel, so data.data is cast to
                // GoodsDetailsModelV3 further down.
                DataReturnModel data = JSON.parseObject(result, new TypeReference<DataReturnModel<GoodsDetailsModelV3>>() {
                });

                if (data.getCode() != 200) {
                    rlContent.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    latoutNetwork.setVisibility(View.VISIBLE);
                } else {
                    rlContent.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    latoutNetwork.setVisibility(View.GONE);
                }

                // Replaces the buy button's click listener, including the throttled RxView
                // listener from btnOnclick. From now on, a tap checks this response's code: 401
                // opens login, and 200 opens the order screen in points mode or the quantity popup
                // otherwise.
                btnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getCode() == 401){
                            Intent intent = new Intent(GoodsDetailsActivityV3.this, LoginActivity.class);
                            startActivity(intent);
                        }else if (data.getCode() == 200){
                            if (type > 0) {
                                Intent intent = new Intent(GoodsDetailsActivityV3.this, OrderNewActivityV3.class);
                                intent.putExtra("id",id);
                                startActivity(intent);
                            } else {
                                if (goodsDetailsModelV3 != null){
                                    if (goodsDetailsModelV3.getTop() != null) {
                                        showGoodsNumPop();
                                    }
                                }
                            }
                        }

                    }
                });

                goodsDetailsModelV3 = (GoodsDetailsModelV3) data.data;
                if (goodsDetailsModelV3 != null) {

                    if (goodsDetailsModelV3.getLabel().getAttributeDtos() != null){
                        if (goodsDetailsModelV3.getLabel().getAttributeDtos().size() > 0){
                            selectType.setVisibility(View.VISIBLE);
                        }
                    }

                    // The selected spec's id replaces id here, so later buy, cart, share and
                    // comment actions use the newly chosen spec.
                    if (goodsDetailsModelV3.getLabel() != null) {
                        if (goodsDetailsModelV3.getLabel().getSpecDto() != null) {
                            stock = goodsDetailsModelV3.getLabel().getSpecDto().getStock();
                            id = goodsDetailsModelV3.getLabel().getSpecDto().getId();
                        }
                    }
                    // Posts the new stock so that subscribers, such as the spec dialog's adapters,
                    // can update.
                    EventBus.getDefault().post(new StockEvent(stock));
                    // btn_add_cart, tvprice, tvPriceActivity and ivActivityPic belong to the spec
                    // dialog. This method is called from that dialog's item click, after
                    // goodsSpecificationSelect has looked these views up.
                    if (stock==0){
                        btn_add_cart.setBackgroundResource(R.drawable.btn_shape_grey);
                        ToastShowImg.showText(GoodsDetailsActivityV3.this, "暂无库存");
                    }else{//有库存
                        btn_add_cart.setBackgroundResource(R.drawable.btn_shape);
                        if (goodsDetailsModelV3!=null){
                            if (goodsDetailsModelV3.getLabel()!=null){
                                // isActiveOpen 0 shows the spec price only. 1 shows the activity
                                // price with the normal price struck through beside it, plus the
                                // activity badge.
                                if (goodsDetailsModelV3.getLabel().getSpecDto().getIsActiveOpen()==0){
                                    tvprice.setText(goodsDetailsModelV3.getLabel().getSpecDto().getPrice()+"");
                                    tvPriceActivity.setVisibility(View.GONE);
                                }else if (goodsDetailsModelV3.getLabel().getSpecDto().getIsActiveOpen()==1){
                                    tvprice.setText(goodsDetailsModelV3.getLabel().getSpecDto().getActivityPrice()+"");
                                    tvPriceActivity.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvPriceActivity.setText(goodsDetailsModelV3.getLabel().getSpecDto().getPrice()+"");
                                    Glide.with(GoodsDetailsActivityV3.this).load(label.getSpecDto().getActivityPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)//图片缓存
                                            .into(ivActivityPic);
                                }
                            }
                        }
                    }

                    if (goodsDetailsModelV3.getLabel() != null){
                        if (goodsDetailsModelV3.getLabel().getSelected() != null){
                            goodsDetailsModelV3.getLabel().getSelected().size();
                        }
                    }

                    if (goodsDetailsModelV3.getLabel() != null) {
                        label = goodsDetailsModelV3.getLabel();
                    }

                    // 补货提醒状态：1 提醒补货，2 已提醒补货，3 已下架，4 店铺已关闭，其余可加入购物车
                    if (goodsDetailsModelV3.getTop() != null) {
                        if (goodsDetailsModelV3.getTop().getIsRemind() == 2){
                            tvSellOut.setText("已提醒补货");
                            llAddCart.setVisibility(View.GONE);
                            tvSellOut.setVisibility(View.VISIBLE);
                        }else if (goodsDetailsModelV3.getTop().getIsRemind() == 3){
                            tvSellOut.setText("已下架");
                            llAddCart.setVisibility(View.GONE);
                            tvSellOut.setVisibility(View.VISIBLE);
                        }else if (goodsDetailsModelV3.getTop().getIsRemind() == 4){
                            tvSellOut.setText("店铺已关闭");
                            llAddCart.setVisibility(View.GONE);
                            tvSellOut.setVisibility(View.VISIBLE);
                        }else if (goodsDetailsModelV3.getTop().getIsRemind() == 1){
                            tvSellOut.setText("提醒补货");
                            llAddCart.setVisibility(View.GONE);
                            tvSellOut.setVisibility(View.VISIBLE);
                        }else {
                            llAddCart.setVisibility(View.VISIBLE);
                            tvSellOut.setVisibility(View.GONE);
                        }
                        // Rebuilds the banner from the new spec's pictures. picUrl again ends as
                        // the last picture.
                        List<GoodsDetailsModelV3.TopBean.PicsBean> list = goodsDetailsModelV3.getTop().getPics();
                        // banner轮播，滑动
                        String url = null;
                        ArrayList<String> arrayList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            url = list.get(i).getUrl();
                            picUrl = url;
                            arrayList.add(picUrl);
                        }

                        if (detailsBanner != null) {
                            detailsBanner.setAdapter(new ImageAdapter(arrayList)).setIndicator(new RoundLinesIndicator(GoodsDetailsActivityV3.this));
                        }
                    }


                    if (goodsDetailsModelV3.getTop() != null) {
                        if (goodsDetailsModelV3.getTop().getAssignState() == 1){
                            if (!goodsDetailsModelV3.getTop().getAssignDate().isEmpty()){
                                goodsAssignTv.setText(goodsDetailsModelV3.getTop().getAssignDate());
                                goodsAssignView.setVisibility(View.VISIBLE);
                            }else {
                                goodsAssignView.setVisibility(View.GONE);
                            }
                        }else {
                            goodsAssignView.setVisibility(View.GONE);
                        }
                    }

                    if (goodsDetailsModelV3.getTop() != null) {
                        int shopType = goodsDetailsModelV3.getTop().getShopType();
                        if (shopType > 0){
                            if (shopType == 1){
                                goodsType.setText("自营");
                            }else {
                                goodsType.setVisibility(View.GONE);
                            }
                        }
                    }

                    // 商品名称
                    if (goodsDetailsModelV3.getTop() != null) {
                        if (goodsDetailsModelV3.getTop().getName() != null) {
                            productName = goodsDetailsModelV3.getTop().getName();
                            goodsName.setText(goodsDetailsModelV3.getTop().getName());
                            if (goodsDetailsModelV3.getTop().getActivePrice() > 0){
                                price = goodsDetailsModelV3.getTop().getActivePrice();
                            }else {
                                price = goodsDetailsModelV3.getTop().getPrice();
                            }
                        }
                    }


                    // 小青豆
                    if (goodsDetailsModelV3.getTop() != null && goodsDetailsModelV3.getTop().getShopIntegral() > 0) {
                        tvShopIntegral.setText(Html.fromHtml("预计送<font color='#FF304A'>" + goodsDetailsModelV3.getTop().getShopIntegral() + "</font>小青豆"));
                        if (type != 1) {
                            tvShopIntegral.setVisibility(View.VISIBLE);
                        }
                    }else {
                        tvShopIntegral.setVisibility(View.GONE);
                    }


                    // 店铺信息
                    if (goodsDetailsModelV3.getShop() != null) {
                        if (!TextUtils.isEmpty(goodsDetailsModelV3.getShop().getName())) {
                            goodsStoreName.setText(goodsDetailsModelV3.getShop().getName());
                            score.setText(goodsDetailsModelV3.getShop().getGrade());
                            distance.setText(goodsDetailsModelV3.getShop().getDistance());
                            Glide.with(GoodsDetailsActivityV3.this).load(goodsDetailsModelV3.getShop().getPic())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)//图片缓存
                                    .into(imTx);
                        }
                    }

                    // 商品卖点
                    if (goodsDetailsModelV3.getTop() != null && !TextUtils.isEmpty(goodsDetailsModelV3.getTop().getSellPoint())) {
                        goodsSellPoint.setText(goodsDetailsModelV3.getTop().getSellPoint());
                    } else {
                        goodsSellPointView.setVisibility(View.GONE);
                    }

                    // Same points pricing and exchange-button rule as in initData, evaluated
                    // against the balance loaded earlier.
                    if (type > 0){
                        tvSellOut.setVisibility(View.GONE);
                        if (integral < SystemUtils.getIntValue(goodsDetailsModelV3.getTop().getIntegral())){
                            tvIntegralExchange.setEnabled(false);
                            tvIntegralExchange.setClickable(false);
                            tvIntegralExchange.setText("小青豆不足");
                            tvIntegralExchange.setBackground(ContextCompat.getDrawable(GoodsDetailsActivityV3.this, R.drawable.btn_shape_grey));
                        }else {
                            tvIntegralExchange.setText("立即兑换");
                            tvIntegralExchange.setEnabled(true);
                            tvIntegralExchange.setClickable(true);
                            tvIntegralExchange.setBackground(ContextCompat.getDrawable(GoodsDetailsActivityV3.this, R.drawable.activite_fruit_month_group_item));
                        }
                        goodsVipImage.setVisibility(View.GONE);
                        if (goodsDetailsModelV3.getTop().getPayMoney() > 0) {
                            goodsPrice.setText(SystemUtils.getPrice(goodsDetailsModelV3.getTop().getPayMoney()+"") + "元+" + goodsDetailsModelV3.getTop().getIntegral() + "小青豆");
                        }else {
                            goodsPrice.setText(goodsDetailsModelV3.getTop().getIntegral() + "小青豆");
                        }
                        goodsActivityPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());
                        goodsActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }else if (goodsDetailsModelV3.getTop() != null) {
                        // With an open activity, the active price and the struck-through normal
                        // price are shown only when activePrice is above 0. Without an activity,
                        // the VIP layout is hidden and the normal price is shown.
                        if (goodsDetailsModelV3.getTop().getActivityType() > 0 && goodsDetailsModelV3.getTop().getIsActiveOpen() == 1){  //有活动
                            if (goodsDetailsModelV3.getTop().getActivePrice() > 0){
                                goodsPrice.setText("￥" + goodsDetailsModelV3.getTop().getActivePrice());
                                goodsActivityPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());
                                goodsActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                Glide.with(GoodsDetailsActivityV3.this).load(goodsDetailsModelV3.getTop().getActivityPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)//图片缓存
                                        .into(goodsVipImage);
                            }
                        }else if (!TextUtils.isEmpty(goodsDetailsModelV3.getTop().getSecondHalfPrice())
                                && goodsDetailsModelV3.getTop().getActivityType() > 0 && goodsDetailsModelV3.getTop().getIsActiveOpen() == 1){
                            goodsPrice.setText("￥" + goodsDetailsModelV3.getTop().getActivePrice());
                            goodsActivityPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());
                            goodsActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            shopActivityTitle.setVisibility(View.VISIBLE);
                            shopActivityTitle.setText(goodsDetailsModelV3.getTop().getSecondHalfPrice());
                        }else {
                            Layoutvipprice.setVisibility(View.GONE);
                            goodsPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());
                        }
                        //赠优惠卷
                        if (goodsDetailsModelV3.getTop().getApplicationType() == 0){
                            llDiscount.setVisibility(View.GONE);
                        }else if (goodsDetailsModelV3.getTop().getApplicationType() == 1){
                            llDiscount.setVisibility(View.VISIBLE);
                        }
                    }

                    // No sellable units disables the exchange button and, outside flash sales,
                    // shows the sold-out notice.
                    if (goodsDetailsModelV3.getTop().getCanSellNum() <= 0){
                        tvIntegralExchange.setEnabled(false);
                        tvIntegralExchange.setClickable(false);
                        if (!secondkill){
                            tvGoodsSellEmpty.setVisibility(View.VISIBLE);
                        }
                        tvIntegralExchange.setBackground(ContextCompat.getDrawable(GoodsDetailsActivityV3.this, R.drawable.btn_shape_grey));
                    }else {
                        tvGoodsSellEmpty.setVisibility(View.GONE);
                    }


                    //猜您喜欢
                    if (goodsDetailsModelV3.getLike() != null) {
                        List<GoodsDetailsModelV3.LikeBean.RecordsBean> list1 = goodsDetailsModelV3.getLike().getRecords();
                        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 3, PagerGridLayoutManager.HORIZONTAL);
                        RcyMylick.setLayoutManager(layoutManager);
                        MyLickAdapterV3 mylickAdapter = new MyLickAdapterV3(GoodsDetailsActivityV3.this, R.layout.item_mylick, list1);
                        RcyMylick.setAdapter(mylickAdapter);

                        if (list1 == null) {
                            LayoutRecords.setVisibility(View.GONE);
                        }
                        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
                        pageSnapHelper.attachToRecyclerView(RcyMylick);
                    }

                    //赠优惠卷
                    if (goodsDetailsModelV3.getTop() != null){
                        if (goodsDetailsModelV3.getTop().getApplicationType() == 0){
                            llDiscount.setVisibility(View.GONE);
                        }else if (goodsDetailsModelV3.getTop().getApplicationType() == 1){
                            llDiscount.setVisibility(View.VISIBLE);
                        }
                    }

                    //vip价格
                    if (goodsDetailsModelV3.getTop() != null) {
                        int isVip = goodsDetailsModelV3.getTop().getIsVip();
                        txtVipprice.setText(goodsDetailsModelV3.getTop().getActivePrice()+"");
                        coupons.setText(goodsDetailsModelV3.getTop().getCoupon());//代金劵

                        if (isVip == 0){//隐藏
                            imVipplay.setVisibility(View.GONE);
                            imHg.setVisibility(View.GONE);
                            textw.setVisibility(View.GONE);
                            coupons.setVisibility(View.GONE);
                            textkt.setVisibility(View.GONE);
                            textQuan.setVisibility(View.GONE);
                            txtVipprice.setVisibility(View.GONE);
                        }

                        goodsDetailsModelV3.getLabel().getLabels().size();
                    }

                    //商品标签
                    if (goodsDetailsModelV3.getLabel() != null) {
                        List<String> labels = goodsDetailsModelV3.getLabel().getLabels();
                        if (labels.size() > 0) {
                            LinearLayoutManager manager = new LinearLayoutManager(GoodsDetailsActivityV3.this);
                            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            RcyLabelsView.setLayoutManager(manager);
                            GoodsLabelsAdapterV3 labelsAdapterV3 = new GoodsLabelsAdapterV3(R.layout.item_goods_labels, labels);
                            RcyLabelsView.setAdapter(labelsAdapterV3);
                        }else {
                            labelsView.setVisibility(View.GONE);
                        }
                    }


                    //评论内容
                    if (goodsDetailsModelV3.getEval() != null) {
                        if (goodsDetailsModelV3.getEval().getRecords() != null && goodsDetailsModelV3.getEval().getRecords().size() > 0) {
                            textView16.setText("好评率" + goodsDetailsModelV3.getEval().getRate() + "%");
                            RclComentsView.setNestedScrollingEnabled(false);
                            RclComentsView.setFocusableInTouchMode(false);
                            textView15.setText(goodsDetailsModelV3.getEval().getRecords().size() + " +");
                            LinearLayoutManager comentsManager = new LinearLayoutManager(GoodsDetailsActivityV3.this);
                            comentsManager.setOrientation(RecyclerView.VERTICAL);
                            RclComentsView.setLayoutManager(comentsManager);
                            // 只展示前两条评论
                            List list2 = new ArrayList<>();
                            for (int i = 0; i < goodsDetailsModelV3.getEval().getRecords().size(); i++) {
                                if (i < 2) {
                                    list2.add(goodsDetailsModelV3.getEval().getRecords().get(i));
                                }
                            }
                            CommentsDetailsAdapterV3 commentsDetailsAdapterV3 = new CommentsDetailsAdapterV3(true, GoodsDetailsActivityV3.this, R.layout.item_commentdetails_v3, list2);
                            RclComentsView.setAdapter(commentsDetailsAdapterV3);
                            Coments.setVisibility(View.VISIBLE);
                        } else {
                            Coments.setVisibility(View.GONE);
                        }
                    } else {
                        Coments.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
            }
        });
    }
    /**
     * Builds and shows the bottom spec dialog at full width with a transparent background. It
     * stores the dialog's views in fields, so diaLogData, getData and initDatas must run after it.
     * Each call creates a new dialog and clears the chosen-tag list.
     */
    private void goodsSpecificationSelect() {
        specificationsDataList.clear();
        dialogs = new MaterialDialog.Builder(this).customView(R.layout.select_goods_type, false).build();
        dialogs.show();
        dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置dialog背景透明
        WindowManager.LayoutParams attributes = dialogs.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogs.getWindow().setGravity(Gravity.BOTTOM);
        dialogs.getWindow().setAttributes(attributes);
        dialogView = dialogs.getView();
        btn_add_cart = dialogView.findViewById(R.id.btn_add_cart);
        ivClose = dialogView.findViewById(R.id.ivClose);
        ivpic = dialogView.findViewById(R.id.iv_pic);
        tvprice = dialogView.findViewById(R.id.tv_price);
        tvPriceActivity = dialogView.findViewById(R.id.tv_price_activity);
        tvchecktype = dialogView.findViewById(R.id.tv_check_type);
        tvchecktypes = dialogView.findViewById(R.id.tv_check_types);
        ivActivityPic = dialogView.findViewById(R.id.iv_activity_pic);
        tvspecificationname = dialogView.findViewById(R.id.tvspecification_name);
        tvspecifications_name = dialogView.findViewById(R.id.tvspecifications_name);
        IvcountReduction = dialogView.findViewById(R.id.countReduction);
        IvcountAdd = dialogView.findViewById(R.id.countAdd);
        EdCount = dialogView.findViewById(R.id.tvCount);

    }

    /**
     * 弹出数据
     */

    public void diaLogData() {
        EdCount.setText(count + "");

        IvcountReduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 0, so the field can show 0. The add-to-cart path later rejects
                // anything 0 or below.
                if (count > 0) {
                    count--;
                    EdCount.setText(count + "");
                }
            }
        });

        IvcountAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                EdCount.setText(count + "");
            }
        });

        btn_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button does nothing but show a toast when stock is 0 or below.
                if (stock > 0) {
                    // Order path: opens the order screen with the spec id and the chosen tag list.
                    // The typed quantity is not passed.
                    if (jumpType.equals("1")) {
                        Intent intent2 = new Intent(GoodsDetailsActivityV3.this, OrderNewActivityV3.class);
                        intent2.putExtra("id",id);
                        intent2.putStringArrayListExtra("attribute", (ArrayList<String>) specificationsDataList);
                        startActivity(intent2);

                    } else if (jumpType.equals("2")) {
                        // Cart path: the typed text wins over the buttons. " 3 " becomes 3, while
                        // an empty, non-numeric or zero entry shows a toast and stops.
                        String countText = EdCount.getText().toString().trim();
                        int typedCount;
                        try {
                            typedCount = TextUtils.isEmpty(countText) ? 0 : Integer.parseInt(countText);
                        } catch (NumberFormatException e) {
                            typedCount = 0;
                        }
                        if (typedCount <= 0) {
                            ToastShowImg.showText(GoodsDetailsActivityV3.this, "请输入购物车数量", ToastShowImg.TYPE_KULIAN);
                            return;
                        }
                        count = typedCount;
                        // addCart then writes specId again from id, so the request carries id
                        // under that key.
                        map.put("specId", label.getSpecDto().getId());
                        map.put("attributes", specificationsDataList);
                        addCart();
                    }
                }else {
                    ToastShowImg.showText(GoodsDetailsActivityV3.this, "暂无库存，请重新选择商品");
                }
            }
        });

        // Rounded corners for the spec thumbnail. override(0, 0) is passed as the target size.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override( 0, 0);
        if (label.getSpecDto() != null) {
            if (label.getSpecDto().getPic() != null) {
                Glide.with(getApplicationContext()).load(label.getSpecDto().getPic()).apply(options).into(ivpic);
            }
            // Prices in the dialog: isActiveOpen 0 shows only the spec price. 1 with a non-zero
            // activity type shows the activity price, the struck-through normal price and the
            // badge.
            if (label.getSpecDto().getIsActiveOpen() == 0) {
                tvprice.setText(label.getSpecDto().getPrice() + "");
                tvPriceActivity.setVisibility(View.GONE);
                ivActivityPic.setVisibility(View.GONE);
            } else if (label.getSpecDto().getIsActiveOpen() == 1) {
                if (!label.getSpecDto().getActivityType().equals(0)) {
                    tvprice.setText(label.getSpecDto().getActivityPrice() + "");
                    tvPriceActivity.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvPriceActivity.setText(label.getSpecDto().getPrice() + "");
                    Glide.with(this).load(label.getSpecDto().getActivityPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivActivityPic);
                }
            }

        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });

        // Kind list: a tap on a value sends a fresh request for that spec through initDatas. The
        // adapter also gets the preselected values so it can mark them.
        if (label.getKind() != null && label.getKind().size() > 0) {
            List<GoodsDetailsModelV3.LabelBean.KindBean> kindBeanList = label.getKind();

            LinearLayoutManager manager1 = new LinearLayoutManager(getApplicationContext());
            tvspecificationname.setLayoutManager(manager1);
            kindlist.clear();
            kindlist.addAll(kindBeanList);
            List<GoodsDetailsModelV3.LabelBean.SelectedBean> selectedBeanList = goodsDetailsModelV3.getLabel().getSelected();
            //创建适配器对象
            TvSpecificationnameModelV3 adapter2 = new TvSpecificationnameModelV3(R.layout.item_specificationname, kindlist,selectedBeanList);
//设置点击事件
            tvspecificationname.setAdapter(adapter2);
            adapter2.setOnItemClickListener(new TvSpecificationnameModelV3.OnItemClickListener() {
                @Override
                public void onItemClick(String key, String value) {
                     // Sends only the value just tapped. For example, key "color" and value "red"
                     // put {"color":"red"} under "selected", replacing the previous pick.
                     HashMap<String, String> selectedsMap = new HashMap<>();
                     selectedsMap.put(key, value);
                     labelMap.put("selected", new Gson().toJson(selectedsMap));
                     labelMap.put("class", "label");
                     initDatas();
                }
            });
        }
        // Attribute list: taps are handled inside its adapter. getData later collects each
        // attribute's selecteTag.
        if (label.getAttributeDtos() != null && label.getAttributeDtos().size() > 0) {
            List<GoodsDetailsModelV3.LabelBean.AttributeDtosBean> attributeDtosBeans = label.getAttributeDtos();
            attributeDtoslist.clear();
            attributeDtoslist.addAll(attributeDtosBeans);
            TvSpecificationnameTwoModelV3 adapter3 = new TvSpecificationnameTwoModelV3(R.layout.item_specificationname_two, attributeDtoslist);
            LinearLayoutManager manager2 = new LinearLayoutManager(getApplicationContext());
            tvspecifications_name.setLayoutManager(manager2);
            tvspecifications_name.setAdapter(adapter3);
        }
    }

    /**
     * Rebuilds the chosen-tag list from the kind and attribute copies whenever a selection event
     * arrives, and shows it in both the dialog and the page row. Each tag is followed by a comma,
     * so "Red" and "L" show as "Red,L,".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(SelectDataSpecificationsEvent event) {
        specificationsDataList.clear();
        for (GoodsDetailsModelV3.LabelBean.KindBean kindBean : kindlist) {
            if (kindBean != null && !TextUtils.isEmpty(kindBean.getSelectTags())) {
                specificationsDataList.add(kindBean.getSelectTags());
            }
        }
        for (GoodsDetailsModelV3.LabelBean.AttributeDtosBean attributeDtosBean : attributeDtoslist) {
            if (attributeDtosBean != null && !TextUtils.isEmpty(attributeDtosBean.getSelecteTag())) {
                specificationsDataList.add(attributeDtosBean.getSelecteTag());
            }
        }
        StringBuffer buffer = new StringBuffer();
        for (String s : specificationsDataList) {
            buffer.append(s);
            buffer.append(",");
        }
        tvchecktype.setText(buffer);
        tvGoodsSelectType.setText(buffer);
    }

    /**
     * Only request code 0 is handled, and it posts a sticky RefreshMessage of type 0. Sticky
     * events stay in EventBus, so later subscribers also receive the latest one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==0){
            LogUtils.d("tongcheng3.0","ACTION_LOGIN_PROFILE");
            RefreshMessage refreshMessage = new RefreshMessage(0);
            EventBus.getDefault().postSticky(refreshMessage);
        }
    }

    /**
     * Receives the sticky refresh message on the main thread, including one posted before this
     * screen registered. Only the message type is read, and nothing on the page changes.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshMessage refreshMessage) {

        refreshMessage.getMessageType();

    }
    /**
     * 到货提醒
     *
     */
    public void doProductRemind(int productSpecId) {
        if (getProcessDialog()!=null){
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("productSpecId",productSpecId);
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/remind", map).subscribe(new BaseServer(){
            @Override
            public void onSuccess(String jsonStr) {
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(GoodsDetailsActivityV3.this,"提醒成功", ToastShowImg.TYPE_TRUE);
                if(type==1){
                    initMoneyData();
                }else {
                    initData();
                }
            }

            @Override
            public void onResponse(String responseData, int code, String message) {

            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(GoodsDetailsActivityV3.this,message, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    @OnClick({2131231818, 2131231198, 2131233024, 2131232913, 2131230741, 2131231573, 2131233152, 2131231705,
            2131232987, 2131231389, 2131233015, 2131231007, 2131230721, 2131232510, 2131231698, 2131231497, 2131231470,
            2131232824})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_security:
                showGoodsRefundInfoPop();
                break;
            // Both the label row and the coupon row open the same coupon and discount popup.
            case R.id.tv_label_click:
            case R.id.tv_coupon_click:
                showGoodsTypePop();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.item_shop_detail:
                // Needs a loaded response with shop data, because the shop id comes from
                // goodsDetailsModelV3.getShop().
                Intent intent = new Intent(GoodsDetailsActivityV3.this, ShopDetailsActivityV3.class);
                intent.putExtra("shopid", goodsDetailsModelV3.getShop().getId());
                startActivity(intent);
                break;
            case R.id.editSearch:
                Intent intent2 = new Intent(GoodsDetailsActivityV3.this, SearchActivityV3.class);
                startActivity(intent2);
                break;
            case R.id.shopCard:
                Intent intent1 = new Intent(GoodsDetailsActivityV3.this, CartV3Activity.class);
                startActivity(intent1);
                break;
                //商品评论
            case R.id.Coments:
                Intent intent3=new Intent(GoodsDetailsActivityV3.this,CommentsDetailsActivityV3.class);
                intent3.putExtra("productSpecId",id);
                startActivity(intent3);
                break;
            case R.id.tv_shopintegral:
                // The points-rule dialog opens only when the product has a non-empty rule text.
                if (goodsDetailsModelV3!=null&&goodsDetailsModelV3.getTop()!=null&&!TextUtils.isEmpty(goodsDetailsModelV3.getTop().getIntegralRule())){
                    dialogShow();
                }
                break;
            case R.id.layGoHome:
                finish();
                break;
            case R.id.tvSellOut:
                // Logged-in users send a reminder only in state 1 (remind restock). The other
                // banner states ignore taps, and logged-out users are sent to login.
                if(GlobalVariable.TOKEN_VALID){
                    if(goodsDetailsModelV3!=null&&goodsDetailsModelV3.getTop()!=null&&goodsDetailsModelV3.getTop().getIsRemind()==1){
                        doProductRemind(goodsDetailsModelV3.getTop().getId());
                    }
                }else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.lay_service:
                if(GlobalVariable.TOKEN_VALID){
                    if(goodsDetailsModelV3!=null&&goodsDetailsModelV3.getTop()!=null){
                        CustomerServiceUtils.goToCustomerService(this, SpUtil.getString(this, "user_logo"), SpUtil.getString(this, "user_name"), SpUtil.getString(this, "user_tel"), goodsDetailsModelV3.getTop().getName());
                    }

                }else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // The spec row opens the dialog in add-to-cart mode ("2") when the product has kinds
            // or attributes. Without either, nothing happens.
            case R.id.tv_goods_select_type:
                if(goodsDetailsModelV3==null){
                    Toast.makeText(this,"数据加载失败！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(GlobalVariable.TOKEN_VALID){
                    if(goodsDetailsModelV3.getLabel().getKind()!=null&&goodsDetailsModelV3.getLabel().getKind().size()>0){
                        jumpType = "2";
                        goodsSpecificationSelect();
                        diaLogData();
                    }else if(goodsDetailsModelV3.getLabel().getAttributeDtos()!=null&&goodsDetailsModelV3.getLabel().getAttributeDtos().size()>0){
                        jumpType = "2";
                        goodsSpecificationSelect();
                        diaLogData();
                    }
                }else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wires the exchange, buy and add-to-cart buttons. throttleFirst drops extra taps within one
     * second, so a double tap opens one dialog or sends one request. Each handler needs a loaded
     * response and a valid token, and without a token it opens login.
     */
    public void btnOnclick() {
        // The exchange button is wired only in points mode. It opens the spec dialog in order mode
        // when choices exist, or goes straight to the order screen with id and type.
        if (type > 0) {
            RxView.clicks(tvIntegralExchange).throttleFirst(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Unit>() {
                @Override
                public void accept(Unit unit) throws Throwable {
                    Log.i("dianjijijj", "d");
                    if (goodsDetailsModelV3 == null) {
                        Toast.makeText(GoodsDetailsActivityV3.this, "数据加载失败！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (GlobalVariable.TOKEN_VALID) {
                        if (goodsDetailsModelV3.getLabel().getKind() != null && goodsDetailsModelV3.getLabel().getKind().size() > 0) {
                            jumpType = "1";
                            goodsSpecificationSelect();
                            diaLogData();
                        } else if (goodsDetailsModelV3.getLabel().getAttributeDtos() != null && goodsDetailsModelV3.getLabel().getAttributeDtos().size() > 0) {
                            jumpType = "1";
                            goodsSpecificationSelect();
                            diaLogData();
                        } else {
                            Intent i = new Intent(GoodsDetailsActivityV3.this, OrderNewActivityV3.class);
                            i.putExtra("id", id);
                            i.putExtra("type", type);
                            startActivity(i);
                        }
                    } else {
                        Intent i = new Intent(GoodsDetailsActivityV3.this, LoginActivity.class);
                        startActivity(i);
                    }
                }
            });
        }

        // Buy: with choices, the spec dialog opens in order mode ("1"). Without choices, points
        // mode opens the order screen directly and normal mode opens the quantity popup.
        RxView.clicks(btnBuy).throttleFirst(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                Log.i("dianjijijj", "d");
                if (goodsDetailsModelV3 == null) {
                    Toast.makeText(GoodsDetailsActivityV3.this, "数据加载失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (GlobalVariable.TOKEN_VALID) {
                    if (goodsDetailsModelV3.getLabel().getKind() != null && goodsDetailsModelV3.getLabel().getKind().size() > 0) {
                        jumpType = "1";
                        goodsSpecificationSelect();
                        diaLogData();
                    } else if (goodsDetailsModelV3.getLabel().getAttributeDtos() != null && goodsDetailsModelV3.getLabel().getAttributeDtos().size() > 0) {
                        jumpType = "1";
                        goodsSpecificationSelect();
                        diaLogData();
                    } else {
                        if (type > 0) {
                            Intent i = new Intent(GoodsDetailsActivityV3.this, OrderNewActivityV3.class);
                            i.putExtra("id", id);
                            startActivity(i);
                        } else {
                            if (goodsDetailsModelV3 != null && goodsDetailsModelV3.getTop() != null) {
                                showGoodsNumPop();
                            }
                        }
                    }
                } else {
                    Intent i = new Intent(GoodsDetailsActivityV3.this, LoginActivity.class);
                    startActivity(i);
                }
            }
        });


        // Add to cart: with choices, the spec dialog opens in cart mode ("2"). Without choices,
        // addCart runs at once with the current count, which is 1 unless a dialog changed it.
        RxView.clicks(AddCard).throttleFirst(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                Log.i("dianjijijj", "d");
                if (goodsDetailsModelV3 == null) {
                    Toast.makeText(GoodsDetailsActivityV3.this, "数据加载失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (GlobalVariable.TOKEN_VALID) {
                    if (goodsDetailsModelV3.getLabel().getKind() != null && goodsDetailsModelV3.getLabel().getKind().size() > 0) {
                        jumpType = "2";
                        goodsSpecificationSelect();
                        diaLogData();
                    } else if (goodsDetailsModelV3.getLabel().getAttributeDtos() != null && goodsDetailsModelV3.getLabel().getAttributeDtos().size() > 0) {
                        jumpType = "2";
                        goodsSpecificationSelect();
                        diaLogData();
                    } else {
                        addCart();
                    }
                } else {
                    Intent i = new Intent(GoodsDetailsActivityV3.this, LoginActivity.class);
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Sends the cart request with count, id as specId and addType 1, together with any keys
     * already in the shared map. A reply code of 200 refreshes the badge, shows a toast and posts
     * CartMessage so other screens can refresh. Any other code shows the server message.
     */
    public void addCart() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        map.put("count", count);
        map.put("specId", id);
        map.put("addType", 1);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String s, int responseCode, String errMsg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (responseCode == 200) {
                    addCount();
                    ToastShowImg.showText(GoodsDetailsActivityV3.this, "添加成功", ToastShowImg.TYPE_TRUE);
                    EventBus.getDefault().post(new CartMessage());
                } else {
                    ToastShowImg.showText(GoodsDetailsActivityV3.this, errMsg + "", ToastShowImg.TYPE_FALSE);
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onFailed(String error) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    /**
     * Fetches the cart item count and shows it on the cart badge. A null count or a code other
     * than 200 hides the badge.
     */
    public void addCount() {

        HashMap<String, Object> map = new HashMap<>();

        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String s, int responseCode, String errMsg) {

            }

            @Override
            public void onSuccess(String s) {
                DataReturnModel<String> model = JSON.parseObject(s, new TypeReference<DataReturnModel<String>>() {
                });
                try {
                    // The reply can arrive after the screen has closed, so bound views are not
                    // touched once the activity is destroyed.
                    if (SystemUtils.isDestroy(GoodsDetailsActivityV3.this)) {
                        return;
                    }

                    if (model.code == 200) {
                        if (model.data != null) {
                            tvgoodsNum.setText(model.data + "");
                            tvgoodsNum.setVisibility(View.VISIBLE);
                        } else {
                            tvgoodsNum.setVisibility(View.GONE);
                        }
                    } else {
                        tvgoodsNum.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Page callback of the paged grid listener: it shows the new page index in a toast.
     */
    @Override
    public void onPageSelect(int pageIndex) {
        Toast.makeText(this, String.valueOf(pageIndex), Toast.LENGTH_SHORT).show();
    }


    /**
     * Opens the share sheet. WeChat sends a mini-program card, the poster button needs login and
     * fetches a server-made poster, and cancel closes the sheet. setCancelable(false) keeps it
     * open on outside taps.
     */
    @OnClick(R.id.btnsharet)
    public void onViewClicked() {
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.share_bottom_dialog) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                ImageView cancelImage = v.findViewById(R.id.popu_cancle);
                View tvShaerWechat = v.findViewById(R.id.iv_wechat);
                tvShaerWechat.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void onClick2(View view) {
                        // toShare needs the top block for its barcode parameter. Without it,
                        // toShareNormal builds the link from id instead.
                        if (goodsDetailsModelV3 != null && goodsDetailsModelV3.getTop() != null) {
                            toShare();
                        } else {
                            toShareNormal();
                        }

                    }
                });

                View tvSharePoster = v.findViewById(R.id.iv_poster);
                tvSharePoster.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void onClick2(View view) {
                        if (GlobalVariable.TOKEN_VALID) {
                            // The poster is requested for the current spec id. A reply without a
                            // poster address shows the server message in a tip dialog instead of
                            // the poster sheet.
                            HttpMoths.getIntance().startServerRequests("/user/activity/group-buy/product/share/pic?specId=" + id).subscribe(new BaseServer() {
                                @Override
                                public void onResponse(String s, int responseCode, String errMsg) {

                                }

                                @Override
                                public void onSuccess(String s) {
                                    SharePosterModelV3 sharePosterModelV3 = (new Gson()).fromJson(s, SharePosterModelV3.class);
                                    if (sharePosterModelV3.getData() != null && !TextUtils.isEmpty(sharePosterModelV3.getData().getSharePic())) {
                                        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.share_poster_dialog) {
                                            @Override
                                            public void onBind(BottomDialog dialogs, View view) {
                                                ImageView ivPoster = view.findViewById(R.id.iv_poster_code);
                                                Glide.with(GoodsDetailsActivityV3.this).load(sharePosterModelV3.getData().getSharePic()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPoster);
                                                View tvCancel = view.findViewById(R.id.popu_cancle);
                                                tvCancel.setOnClickListener(new CustomClickListener() {
                                                    @Override
                                                    public void onClick2(View view) {
                                                        dialogs.dismiss();
                                                    }
                                                });

                                                View tvDonwload = view.findViewById(R.id.btn_saveimage);
                                                tvDonwload.setOnClickListener(new CustomClickListener() {
                                                    @Override
                                                    public void onClick2(View view) {
                                                        // Saving uses the poster address, not the image
                                                        // shown on screen.
                                                        saveBitmapUtils.donwloadImg(GoodsDetailsActivityV3.this, sharePosterModelV3.getData().getSharePic());
                                                    }
                                                });

                                            }
                                        }).setCancelable(false);
                                    } else {
                                        TipDialog.show(sharePosterModelV3.getMsg(), WaitDialog.TYPE.ERROR, 500);
                                    }
                                }

                                @Override
                                public void onFailed(String error) {

                                }

                                @Override
                                public void onError() {

                                }
                            });

                        } else {
                            Intent i = new Intent(GoodsDetailsActivityV3.this, LoginActivity.class);
                            startActivity(i);
                        }
                    }
                });

                cancelImage.setOnClickListener(new CustomClickListener() {

                    @Override
                    public void onClick2(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }).setCancelable(false);
    }

    /**
     * Loads picUrl as a bitmap, then sends a mini-program card to a WeChat chat. The progress
     * dialog is dismissed on every outcome, including a failed image load.
     */
    public void toShare() {
        // Builds the mini-program link from the product's bank id, the stored user id (empty when
        // missing) and a fixed beforeType value.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }

        Glide.with(this).asBitmap().load(picUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {
                    WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                    miniProgramObject.webpageUrl = "http://www.qq.com";
                    miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                    miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
                    miniProgramObject.path = "pages/goods/detail?barcode=" + goodsDetailsModelV3.getTop().getProductBankId() + "&inviteUserId=" + SpUtil.getString(GoodsDetailsActivityV3.this, "user_id", "") + "&beforeType=12";

                    WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObject);
                    // Title example: name "Apples" and price 9.9 give "好物集市Apples仅需9.9元！快来抢购吧~".
                    mediaMessage.title = "好物集市" + productName + "仅需" + price + "元！快来抢购吧~";
                    // The thumbnail is scaled to 200 by 200 pixels before it is turned into bytes
                    // for the message.
                    mediaMessage.thumbData = SystemUtils.bmpToByteArray(Bitmap.createScaledBitmap(resource, 200, 200, true), true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = mediaMessage;
                    // WXSceneSession sends the card to a chat conversation rather than to the
                    // timeline.
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                    SystemUtils.api.sendReq(req);
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                } else {
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                    ToastShowImg.showText(GoodsDetailsActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(GoodsDetailsActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    /**
     * Same share as toShare, but the mini-program path carries the spec id as psid. It is used
     * when the top block is missing.
     */
    public void toShareNormal() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }

        Glide.with(this).asBitmap().load(picUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {
                    WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                    miniProgramObject.webpageUrl = "http://www.qq.com";
                    miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                    miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
                    miniProgramObject.path = "pages/goods/detail?psid=" + id + "&beforeType=12";

                    WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObject);
                    mediaMessage.title = "好物集市" + productName + "仅需" + price + "元！快来抢购吧~";
                    mediaMessage.thumbData = SystemUtils.bmpToByteArray(Bitmap.createScaledBitmap(resource, 200, 200, true), true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = mediaMessage;
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                    SystemUtils.api.sendReq(req);
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                } else {
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                    ToastShowImg.showText(GoodsDetailsActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(GoodsDetailsActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    /**
     * Loads the rich-text product description for id into the WebView. A null body, a parse error
     * or a failed request leaves the WebView empty, because every error is caught and ignored.
     */
    public void initWebView() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productSpecId", id);
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/get/proInfo/detailInfo", map).subscribe(new BaseServer() {
            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(String body) {
                try {
                    Gson gson = new Gson();
                    GoodsWebview goodsWebview = gson.fromJson(body, GoodsWebview.class);
                    String data = goodsWebview.getData();
                    if (data == null) {
                        return;
                    }
                    // Wraps the HTML fragment in a page with a device-width viewport and images
                    // capped at 100% width, so wide pictures fit the screen.
                    String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0," +
                            " user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>" +
                            "<body>" + data + "</body></html>";
                    Log.d("=====", "data： " + html);
                    goodsDetails.getSettings().setJavaScriptEnabled(true);
                    goodsDetails.getSettings().setBlockNetworkImage(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        goodsDetails.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    goodsDetails.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            handler.cancel();
                        }
                    });
                    goodsDetails.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    // A null base URL means relative links in the fragment have no base to resolve
                    // against.
                    goodsDetails.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                    // Links tapped inside the description load in the same WebView, because
                    // returning true stops the system from handing them to a browser.
                    goodsDetails.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onResponse(String body, int code, String msg) {

            }
        });

    }

    /**
     * Builds the points-rule dialog on first use and reuses it afterwards. The rule text is set
     * only at build time, so a later reload does not change the text shown.
     */
    public void dialogShow() {
        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(GoodsDetailsActivityV3.this).customView(R.layout.integra_dialog_layout, false).build();
            TextView pushBtn = materialDialog.getView().findViewById(R.id.btn_dismiss);
            TextView tvContent = materialDialog.getView().findViewById(R.id.tv_content);
            if (goodsDetailsModelV3.getTop() != null && !TextUtils.isEmpty(goodsDetailsModelV3.getTop().getIntegralRule())) {
                tvContent.setText(goodsDetailsModelV3.getTop().getIntegralRule());
            }
            pushBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog.dismiss();
                }
            });

        }
        if (materialDialog != null && !materialDialog.isShowing()) {
            materialDialog.show();
        }
    }


    /**
     * Dismisses the rule dialog when the screen goes to the background, so it is not left showing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    /**
     * Refreshes the cart badge every time the screen comes to the foreground, including the first
     * time and the return from the cart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        addCount();
    }

    /**
     * Loads the user's point balance for points mode. Only a 200 reply with user data stores
     * integral and then calls initData, so the exchange check uses the real balance. Other
     * outcomes dismiss the progress dialog and do not load the product.
     */
    private void initMoneyData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/personal/personal/show", map).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String body) {

            }

            @Override
            public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (code == 200) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DataReturnModel<UserInfoV3>>() {
                    }.getType();
                    DataReturnModel<UserInfoV3> userModel = gson.fromJson(body, type);
                    UserInfoV3 data = userModel.data;
                    if (data != null) {
                        integral = data.getIntegral();
                        initData();
                    }
                }
            }
        });
    }


    /**
     * Cancels the countdown first, so no tick or finish callback touches views after ButterKnife
     * unbinds them. Then it unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            task_ll.setVisibility(View.GONE);
        }
        bind.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Starts the task countdown and cancels any earlier one first, so only one timer runs. It
     * ticks every second with the remaining time, and on finish it shows the completed state and
     * reports the task. A length of 0 or less only shows "00".
     */
    public void setTime(long timeMillis) {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (timeMillis > 0) {
            countDownTimer = new CountDownTimer(timeMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = TimeUtil.secondsTimeLong(millisUntilFinished);
                    getTime(time);
                }

                @Override
                public void onFinish() {
                    iv_task.setImageDrawable(ContextCompat.getDrawable(GoodsDetailsActivityV3.this, R.mipmap.ic_task_com));
                    tv_time.setText("任务已完成，快去领取奖励吧~");
                    taskComplete();
                }
            }.start();
        } else {
            getTime("00");
        }
    }

    /**
     * Shows the remaining time in the task bar. A time string of "12" shows "滑动浏览12s可完成任务".
     */
    public void getTime(final String time) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_time.setText("滑动浏览" + time + "s可完成任务");
            }
        });
    }

    /**
     * Reports the finished browse task with taskCode. A 200 reply shows a success toast, and other
     * replies show the server message.
     */
    public void taskComplete() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/task/complete?code=" + taskCode).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String body) {

            }

            @Override
            public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (code == 200) {
                    ToastShowImg.showText(getApplicationContext(), "任务完成", ToastShowImg.TYPE_TRUE);
                } else {
                    ToastShowImg.showText(getApplicationContext(), msg, ToastShowImg.TYPE_KULIAN);
                }
            }
        });
    }

    //加载-优惠券
    public void initCouponData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/activity/coupon/get/couponList?specId=" + id).subscribe(new BaseServer() {
            @Override
            public void onError() {
                layouCoupon.setVisibility(View.GONE);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String body) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<List<GoodsDetailCouponListModel>> dataReturnModel = JSON.parseObject(body, new TypeReference<DataReturnModel<List<GoodsDetailCouponListModel>>>() {
                });
                if (dataReturnModel != null && dataReturnModel.code == 200) {
                    if (couponList != null) {
                        couponList.clear();
                    }
                    couponList = dataReturnModel.data;
                    if (couponList != null && couponList.size() > 0) {
                        tvCouponName.setText(couponList.get(0).getCouponName());
                        tvCouponClick.setText("领券 (" + couponList.size() + ") 张");
                        layouCoupon.setVisibility(View.VISIBLE);
                    } else {
                        layouCoupon.setVisibility(View.GONE);
                    }
                    // The adapter exists only after the coupon popup has been opened once. Until
                    // then, the new list is picked up when the popup opens.
                    if (couponListAdapterV3 != null) {
                        couponListAdapterV3.setNewData(couponList);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                layouCoupon.setVisibility(View.GONE);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    /**
     * Builds the coupon and discount popup on first use. Each time it opens, it refreshes the
     * discount, derate and custom tip rows from topBean and the coupon list from couponList. Its
     * height depends on the coupon count: more than 3 gives 460dp, 1 to 3 gives 400dp, and none
     * gives 280dp with the list hidden.
     */
    private void showGoodsTypePop() {
        if (popupWindow == null) {
            discountView = LayoutInflater.from(this).inflate(R.layout.dialog_coupon_goods_detail_add, null);
            TextView tvBtn = discountView.findViewById(R.id.tv_free_btn);
            ImageView plusClose = discountView.findViewById(R.id.plus_close);
            rlvListDialog = discountView.findViewById(R.id.rlv_free_list);
            relayoutDialog = discountView.findViewById(R.id.relayout);
            tv_tip1 = discountView.findViewById(R.id.tv_tip1);
            tv_tip_discount1 = discountView.findViewById(R.id.tv_tip_discount1);
            tv_tip_discount = discountView.findViewById(R.id.tv_tip_discount);
            tv_tip_self1 = discountView.findViewById(R.id.tv_tip_self1);
            tv_tip_self = discountView.findViewById(R.id.tv_tip_self);
            tv_tip_defind1 = discountView.findViewById(R.id.tv_tip_defind1);
            tv_tip_defind = discountView.findViewById(R.id.tv_tip_defind);
            popupWindow = new PopupWindow(discountView);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            //关闭
            plusClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            couponListAdapterV3 = new GoodsCouponListAdapterV3(this, R.layout.item_goods_detial_coupon_list, couponList);
            rlvListDialog.setAdapter(couponListAdapterV3);
            rlvListDialog.setLayoutManager(new LinearLayoutManager(this));
        }
        if (popupWindow != null && !popupWindow.isShowing()) {
            if (topBean != null && !TextUtils.isEmpty(topBean.getCornerDiscount())) {
                tv_tip_discount.setText(Html.fromHtml("商品限时折扣<font color='#FF304A'>" + topBean.getCornerDiscount() + "</font>"));
                tv_tip_discount1.setVisibility(View.VISIBLE);
                tv_tip_discount.setVisibility(View.VISIBLE);
            } else {
                tv_tip_discount1.setVisibility(View.GONE);
                tv_tip_discount.setVisibility(View.GONE);
            }
            if (topBean != null && !TextUtils.isEmpty(topBean.getCornerDerate())) {
                tv_tip_self.setText(Html.fromHtml("商品限时<font color='#FF304A'>" + topBean.getCornerDerate() + "</font>"));
                tv_tip_self1.setVisibility(View.VISIBLE);
                tv_tip_self.setVisibility(View.VISIBLE);
            } else {
                tv_tip_self1.setVisibility(View.GONE);
                tv_tip_self.setVisibility(View.GONE);
            }
            if (topBean != null && !TextUtils.isEmpty(topBean.getCornerDefined())) {
                tv_tip_defind.setText(topBean.getCornerDefined());
                tv_tip_defind.setVisibility(View.VISIBLE);
                tv_tip_defind1.setVisibility(View.VISIBLE);
            } else {
                tv_tip_defind.setVisibility(View.GONE);
                tv_tip_defind1.setVisibility(View.GONE);
            }
            if (couponList != null && couponList.size() > 0) {
                if (couponList != null && couponList.size() > 3) {
                    setLayoutHight(true);
                } else {
                    setLayoutHight(false);
                }
                couponListAdapterV3.setNewData(couponList);
                // Look opens the coupon centre. Receive sends confirmCoupon, which reloads the
                // list on success.
                couponListAdapterV3.setItemListener(new GoodsCouponListAdapterV3.ItemListener() {
                    @Override
                    public void doClickLook(GoodsDetailCouponListModel goodsDetailCouponListModel) {
                        Intent intent = new Intent(GoodsDetailsActivityV3.this, CouponV3Activity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void doClickReceive(GoodsDetailCouponListModel goodsDetailCouponListModel) {
                        confirmCoupon(goodsDetailCouponListModel);
                    }
                });
                tv_tip1.setVisibility(View.VISIBLE);
                rlvListDialog.setVisibility(View.VISIBLE);

            } else {
                ViewGroup.LayoutParams params1 = relayoutDialog.getLayoutParams();
                params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params1.height = DisplayUtil.dp2px(this, 280);
                relayoutDialog.setLayoutParams(params1);
                tv_tip1.setVisibility(View.GONE);
                rlvListDialog.setVisibility(View.GONE);
            }
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
    /**
     * Sets the popup body height in dp: 460 when true, 400 when false. dp2px converts to pixels
     * for the current screen density.
     */
    public void setLayoutHight(boolean isTop){
        ViewGroup.LayoutParams layoutParams = relayoutDialog.getLayoutParams();
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        if (isTop){
            layoutParams.height = DisplayUtil.dp2px(GoodsDetailsActivityV3.this,460);
        }else{
            layoutParams.height = DisplayUtil.dp2px(GoodsDetailsActivityV3.this,400);
        }
        relayoutDialog.setLayoutParams(layoutParams);
    }
    /**
     * Required by PagerGridLayoutManager.PageListener. A change in page count has no effect here.
     */
    @Override
    public void onPageSizeChanged(int showPageSize) {

    }



    /**
     * Claims one coupon by its id. A 200 reply reloads the coupon list so the new state appears,
     * and any other reply or failure shows the message.
     */
    public void confirmCoupon(GoodsDetailCouponListModel goodsDetailCouponListModel) {
        if (getProcessDialog()!=null){
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("couponId", goodsDetailCouponListModel.getId());
        HttpMoths.getIntance().startServerRequest("/user/activity/coupon/get/receive",
                map
        ).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String err) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(GoodsDetailsActivityV3.this,err,ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onResponse(String data, int state, String description) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (state==200){
                    initCouponData();
                }else{
                    ToastShowImg.showText(GoodsDetailsActivityV3.this,description,ToastShowImg.TYPE_KULIAN);
                }
            }
        });
    }
    /**
     * 显示选择商品数量的popup
     */
    private void showGoodsNumPop(){
        if (null == popupWindowGoodNUm) {
            discountViewGoodNUm = LayoutInflater.from(this).inflate(R.layout.dialog_order_single_cartnum, null);
            ivPicGoodNUm =discountViewGoodNUm.findViewById(R.id.iv_pic);
            tvPriceGoodNUm =discountViewGoodNUm.findViewById(R.id.tv_price);
            tvConfirmGoodNUm =discountViewGoodNUm.findViewById(R.id.tv_confirm);
            ivCloseGoodNUm =discountViewGoodNUm.findViewById(R.id.iv_close);
            countReductionGoodNUm =discountViewGoodNUm.findViewById(R.id.countReduction);
            tvCountGoodNUm =discountViewGoodNUm.findViewById(R.id.tvCount);
            countAddGoodNUm =discountViewGoodNUm.findViewById(R.id.countAdd);
            popupWindowGoodNUm = new PopupWindow(discountViewGoodNUm);
            popupWindowGoodNUm.setBackgroundDrawable(new BitmapDrawable());
            popupWindowGoodNUm.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowGoodNUm.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowGoodNUm.setFocusable(true);
            popupWindowGoodNUm.setTouchable(true);
            popupWindowGoodNUm.setOutsideTouchable(true);
        }
        if (null != popupWindowGoodNUm) {
            if (!popupWindowGoodNUm.isShowing()) {
                ivCloseGoodNUm.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void onClick2(View v) {
                        popupWindowGoodNUm.dismiss();
                    }
                });
                if (list_banner!=null){
                    if (list_banner.size()>0){
                        Glide.with(this).load(list_banner.get(0).toString()).into(ivPicGoodNUm);
                    }
                }
                if (goodsDetailsModelV3!=null){
                    if (goodsDetailsModelV3.getTop()!=null){
                        // The unit price shown is the active price when an activity is open, and
                        // the normal price otherwise.
                        if (goodsDetailsModelV3.getTop().getIsActiveOpen()==1){
                                tvPriceGoodNUm.setText(""+goodsDetailsModelV3.getTop().getActivePrice());
                        }else{
                                tvPriceGoodNUm.setText(""+goodsDetailsModelV3.getTop().getPrice());
                        }
                    }
                }
                countReductionGoodNUm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty field counts as 1, and minus only lowers values above 1, so the
                        // counter never goes below 1 through this button.
                        if (TextUtils.isEmpty(tvCountGoodNUm.getText().toString())){
                            countCartNum=1;
                        }
                        if (countCartNum>1) {
                            --countCartNum;
                            tvCountGoodNUm.setText("" + countCartNum);
                        }
                    }
                });
                tvCountGoodNUm.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // String.matches must match the whole text, so only a lone "0" is cleared.
                        // "05" stays as typed.
                        if (tvCountGoodNUm.getText().toString().matches("^0")){//输入为0时清空
                            tvCountGoodNUm.setText("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if(!TextUtils.isEmpty(editable.toString())) {
                            int countNum  = Integer.valueOf(editable.toString());
                            // Only typed values below the sellable count and above 1 are stored. A
                            // typed 1 leaves the counter unchanged, and a value at or above the
                            // limit shows "库存不足" (out of stock).
                            if (goodsDetailsModelV3.getTop().getCanSellNum() > countNum) {
                                if (countNum > 1) {
                                    countCartNum = countNum;
                                }
                            }else{
                                Toast.makeText(GoodsDetailsActivityV3.this, "库存不足", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                countAddGoodNUm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Plus works only while the counter is below the sellable count. For a
                        // limit of 5, the counter goes 4 to 5, and the next tap shows the
                        // out-of-stock toast. An empty field restarts counting from 0.
                        if (goodsDetailsModelV3.getTop().getCanSellNum() > countCartNum) {
                            if (TextUtils.isEmpty(tvCountGoodNUm.getText().toString())){
                                countCartNum = 0;
                            }
                            ++countCartNum;
                            tvCountGoodNUm.setText("" + countCartNum);
                        }else{
                            Toast.makeText(GoodsDetailsActivityV3.this, "库存不足", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                tvConfirmGoodNUm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Confirm compares the stored counter with the sellable count first, and
                        // only then reads the field into the counter. The order screen gets id and
                        // that typed count.
                        if(!TextUtils.isEmpty(tvCountGoodNUm.getText().toString())){
                            if (goodsDetailsModelV3.getTop().getCanSellNum() > countCartNum) {
                                countCartNum = Integer.valueOf(tvCountGoodNUm.getText().toString().trim());
                                Intent order_orders = new Intent(GoodsDetailsActivityV3.this, OrderNewActivityV3.class);
                                order_orders.putExtra("id", id);
                                order_orders.putExtra("count", countCartNum);
                                startActivity(order_orders);
                                popupWindowGoodNUm.dismiss();
                            }else{
                                Toast.makeText(GoodsDetailsActivityV3.this, "库存不足", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(GoodsDetailsActivityV3.this, "请输入购物车数量", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                popupWindowGoodNUm.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }

    }
    /**
     * Refund and guarantee popup, built once. It reloads the latest refundInfoModels each time it
     * opens.
     */
    private void showGoodsRefundInfoPop(){
        if (null == popupWindowRefundInfo) {
            discountViewRefundInfo = LayoutInflater.from(this).inflate(R.layout.dialog_good_detail_refund_tips, null);
            RelativeLayout rl_bean_confirm=discountViewRefundInfo.findViewById(R.id.rl_bean_confirm);
            RecyclerView rvInfo = discountViewRefundInfo.findViewById(R.id.rlv_info);
            refundAdapterV3 = new GoodsDetailRefundAdapterV3(R.layout.item_goods_detail_refund_tips, refundInfoModels);
            rvInfo.setAdapter(refundAdapterV3);
            rvInfo.setLayoutManager(new LinearLayoutManager(this));
            ImageView ivClose = discountViewRefundInfo.findViewById(R.id.iv_close);
            popupWindowRefundInfo = new PopupWindow(discountViewRefundInfo);
            popupWindowRefundInfo.setBackgroundDrawable(new BitmapDrawable());
            popupWindowRefundInfo.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowRefundInfo.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowRefundInfo.setFocusable(true);
            popupWindowRefundInfo.setTouchable(true);
            popupWindowRefundInfo.setOutsideTouchable(true);
            ivClose.setOnClickListener(new CustomClickListener() {
                @Override
                public void onClick2(View v) {
                    popupWindowRefundInfo.dismiss();
                }
            });
            rl_bean_confirm.setOnClickListener(new CustomClickListener() {
                @Override
                public void onClick2(View v) {
                    popupWindowRefundInfo.dismiss();
                }
            });
        }
        if (null != popupWindowRefundInfo) {
            if (!popupWindowRefundInfo.isShowing()) {
                refundAdapterV3.setNewData(refundInfoModels);
                popupWindowRefundInfo.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Loads refund and guarantee titles for id and joins them with "·" into the summary row. For
     * example, "A", "B" and "C" give "A·B·C". An empty list, a code other than 200, or a failure
     * hides the row.
     */
    public void getGoddsDetailRefundData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/product/detail/info/returnTextByProduct?specId=" + id
        ).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {
                DataReturnModel<List<GoodsDetailRefundInfoModel>> dataReturnModel = JSON.parseObject(data, new TypeReference<DataReturnModel<List<GoodsDetailRefundInfoModel>>>() {
                });
                if (dataReturnModel != null && dataReturnModel.code == 200) {
                    refundInfoModels = dataReturnModel.data;
                    if (refundInfoModels!=null&&refundInfoModels.size()>0){
                        String tips=refundInfoModels.get(0).getTitle();
                        for (int i = 1; i < refundInfoModels.size(); i++) {
                            tips=tips+"·"+ refundInfoModels.get(i).getTitle();
                        }
                        tvSecurityTips.setText(tips);
                        layoutSecurity.setVisibility(View.VISIBLE);
                    }else {
                        layoutSecurity.setVisibility(View.GONE);
                    }
                } else {
                    layoutSecurity.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                layoutSecurity.setVisibility(View.GONE);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onFailed(String err) {
                layoutSecurity.setVisibility(View.GONE);

                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onResponse(String data, int state, String description) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }
    /**
     * Holds one specification string with a getter and a setter.
     */
    class SpecificationsData{
        private String Specifications;

        public SpecificationsData(String specifications) {
            Specifications = specifications;
        }

        public String getSpecifications() {
            return Specifications;
        }

        public void setSpecifications(String specifications) {
            Specifications = specifications;
        }
    }
    /**
     * Banner adapter that shows each picture address as a full-size, centre-cropped image loaded
     * by Glide.
     */
    public class ImageAdapter extends BannerAdapter<String, ImageAdapter.ViewHolder> {

        public ImageAdapter(List<String> mDatas) {
            super(mDatas);
        }

        @Override
        public ImageAdapter.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindView(ImageAdapter.ViewHolder holder, String data, int position, int size) {
            // Loading through the application context ties the request to the app rather than to
            // this activity's lifecycle.
            Glide.with(getApplication()).load(data).into(holder.imageView);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }
}
