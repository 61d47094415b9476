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

/**
 * Goods detail screen. It implements PagerGridLayoutManager.PageListener so it can receive page
 * callbacks from a paged grid.
 */
public class GoodsDetailsActivityV3 extends BaseV3Activity implements PagerGridLayoutManager.PageListener {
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
    Banner detailsBanner;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_vip_image)
    ImageView goodsVipImage;
    @BindView(R.id.tv_shopintegral)
    TextView tvShopIntegral;
    @BindView(R.id.goods_activity_price)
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
    @BindView(R.id.goods_name)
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
    @BindView(R.id.distance)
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
    ImageView ivGoodsAd;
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
    @BindView(R.id.iv_connerPic)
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
    @BindView(R.id.goods_sellPoint)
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
    ImageView ivGoodsBuyTip;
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
    private int goodsId;
    private int id;
    /**
     * Selects the data source: 1 loads points-exchange data through initMoneyData, anything else
     * loads normal goods through initData. It is set from the "type" intent extra in onCreate.
     */
    private int type = 0;
    private int productbrowse = 0;
    private int integral = 0;
    private TextView tvchecktype;
    List<GoodsDetailCouponListModel> couponList = new ArrayList<>();
    private HashMap<String, Object> goodsmap = new HashMap<>();
    private HashMap<String, Object> labelMap = new HashMap<>();
    private List<String> specificationsDataList = new ArrayList<>();
    private List<GoodsDetailsModelV3.LabelBean.KindBean> kindlist = new ArrayList<>();
    private List<GoodsDetailsModelV3.LabelBean.AttributeDtosBean> attributeDtoslist = new ArrayList<>();
    private String productName;
    private double stock;

    private String picUrl;
    private Dialog dialog;
    private View dialogView;
    private double price;

    private int pposition;

    private int selectposition;
    private String jumpType = "";
    private MaterialDialog dialogs;
    private GoodsDetailsModelV3 goodsDetailsModelV3;
    private FragmentListener fragmentListener;
    /**
     * Remaining task time in seconds, parsed from the "timeAll" extra; it is 0 when the extra is
     * absent or not a number.
     */
    long timeAll;
    String taskCode;
    /**
     * Set from the "secondkill" extra; when true the buy button is hidden.
     */
    boolean secondkill = false;
    private GoodsDetailsModelV3.LabelBean label;
    GoodsDetailsModelV3.TopBean topBean;
    boolean isDown = true;
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Starts at 1, so a quantity begins at one item.
     */
    private int count = 1;
    int countCartNum;
    CountDownTimer countDownTimer;
    MaterialDialog materialDialog;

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
    TextView tvPriceGoodNUm;
    ImageView ivPicGoodNUm;
    ImageView countReductionGoodNUm;
    ImageView countAddGoodNUm;
    TextView tvConfirmGoodNUm;
    EditText tvCountGoodNUm;
    PopupWindow popupWindow;
    PopupWindow popupWindowRefundInfo;
    PopupWindow popupWindowGoodNUm;
    ImageView ivpic;
    ImageView ivCloseGoodNUm;
    ArrayList<String> list_banner;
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
    List<GoodsDetailRefundInfoModel> refundInfoModels;
    GoodsLabelTypeAdapterV3 labelTypeAdapterV3;
    RelativeLayout relayoutDialog;

    /**
     * Builds the goods detail screen: binds views, reads the launch extras, starts the task
     * countdown when one applies, and loads either the points-exchange data (type 1) or the normal
     * goods data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details_v3);
        // Binding must come before any use of the @BindView fields below (btnBuy, task_ll,
        // rlvGoodsLabel, labelsGoods); touching them earlier would hit null references. The
        // Unbinder is kept so the bindings can be released later.
        bind = ButterKnife.bind(this);
        // The WeChat API object is stored in a shared static on SystemUtils, so creating this
        // screen replaces whatever instance was there before; share actions elsewhere read it from
        // there.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        SystemUtils.api.registerApp("YOUR_WECHAT_APP_ID");
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // Registering only when not already registered avoids the exception EventBus throws on a
        // second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String timeAllTemp = getIntent().getStringExtra("timeAll");
        taskCode = getIntent().getStringExtra("task");
        secondkill = getIntent().getBooleanExtra("secondkill", false);
        type = getIntent().getIntExtra("type", 0);
        // Second-kill goods hide the buy button; every other launch, including one without the
        // extra, shows it.
        if (secondkill) {
            btnBuy.setVisibility(View.GONE);
        } else {
            btnBuy.setVisibility(View.VISIBLE);
        }
        try {
            // The "timeAll" extra arrives as a string; a missing or non-numeric value makes
            // Long.valueOf throw, and the catch turns that into 0 so the task bar stays hidden
            // instead of crashing the screen.
            timeAll = Long.valueOf(timeAllTemp);
        } catch (Exception e) {
            timeAll = 0;
        }
        // The task bar shows only when a task code was passed and the remaining time is positive;
        // both conditions are needed, so a task code with zero time still hides it.
        if (!TextUtils.isEmpty(taskCode) && timeAll > 0) {
            task_ll.setVisibility(View.VISIBLE);
            // timeAll is in seconds and setTime takes milliseconds, so 90 seconds becomes 90000.
            setTime(timeAll * 1000);
        } else {
            task_ll.setVisibility(View.GONE);
        }
        // The label list scrolls horizontally. Its adapter starts with null data and is filled
        // once the goods details load.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        labelTypeAdapterV3 = new GoodsLabelTypeAdapterV3(this,R.layout.item_goods_labei, null);
        rlvGoodsLabel.setAdapter(labelTypeAdapterV3);
        rlvGoodsLabel.setLayoutManager(layoutManager);
        // Type 1 loads through initMoneyData and every other value, including the default 0 when
        // the extra is absent, loads through initData; the retry button below repeats the same
        // choice so a reload uses the same source as the first load.
        if (type == 1) {
            initMoneyData();
        } else {
            initData();
        }
        btnOnclick();

        // Retry after a network failure re-runs the initial load instead of recreating the
        // activity, so the views and adapters set up here are reused.
        btnNetwork.setOnClickListener(v -> {
            if (type == 1) {
                initMoneyData();
            } else {
                initData();
            }
        });

        // Both label listeners are empty, so clicks and selection changes on labelsGoods have no
        // effect in the code shown.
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
}
