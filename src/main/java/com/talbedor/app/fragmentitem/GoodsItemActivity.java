/*
 * Shows one product's detail screen and handles adding it to the cart, buying it and sharing it.
 * onCreate reads the product id and activity type from the intent, finds the views, then starts
 * three independent POSTs through NetUtil: product details, the cart count and the first review.
 * The product callback fills the sProName, sproductId, sPrice, sStocks, strLogo and GoodsAttr
 * fields, and the share, spec dialog and add-to-cart paths read them later, so those actions rely
 * on that load having succeeded. When a product has attributes, the cart and buy buttons go
 * through showAttrs, which builds attrStr from one choice per group before calling addGoodsCar or
 * opening the order screen. EventBus is registered in onCreate and unregistered in onDestroy;
 * while registered, coupon events reload the product, and payment or cart events refresh the cart
 * badge.
 */
package com.talbedor.app.fragmentitem;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.banner.OnBannerClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.GApp;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.WebActivity;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.collage.CollageProInfoActivity;
import com.talbedor.app.eveluate.EvelListActivity;
import com.talbedor.app.event.CartsEvent;
import com.talbedor.app.event.ShowHomeEvent;
import com.talbedor.app.fitsystemwindow.StarView;
import com.talbedor.app.intentpage.PromotionActivity;
import com.talbedor.app.intentpage.ShopCartsActivity;
import com.talbedor.app.memeber.MemeberCenterActivity;
import com.talbedor.app.memeber.NewMemeberCouponBean;
import com.talbedor.app.model.CartInfoModel;
import com.talbedor.app.model.CollageLogoModel;
import com.talbedor.app.model.EvelDataModel;
import com.talbedor.app.model.GoodsAttrsModel;
import com.talbedor.app.model.GoodsItemModel;
import com.talbedor.app.model.ShopPropertyItemModel;
import com.talbedor.app.model.SimpleBannerModel;
import com.talbedor.app.model.carts.CartsModel;
import com.talbedor.app.newrecharge.PayEvent;
import com.talbedor.app.newsearch.GoodsCarNum;
import com.talbedor.app.newsearch.MyAttrsAdapter;
import com.talbedor.app.order.orderSubmitShopCartsAct;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.utils.WarpLinearLayout;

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
 * Acts as the click listener for every tappable view on the page, and onClick dispatches on the
 * view id. It also acts as the banner click listener for SimpleBannerModel entries.
 */
public class GoodsItemActivity extends BaseActivity implements View.OnClickListener, OnBannerClickListener<SimpleBannerModel> {

    public LinearLayout layGoHome,layCarts,laybanner;
    /**
     * Rebuilt from scratch on each loadInfo call, so a reload caused by an event does not append a
     * second set of images.
     */
    public List<SimpleBannerModel> bannerSimpleDatas;
    public TextView tvName, tvprice, tvText, tvaddshopcarts,tvtobuy, tvgoodsNum;
    /**
     * These four strings stay null until the first successful loadInfo. toShare, showAttrs and
     * addGoodsCar read them, and any of these can run before that load finishes.
     */
    public String sProName, sproductId, sPrice, strLogo;
    private List<CartInfoModel> cartsList = new ArrayList<>();
    /**
     * Starts as an empty list and is replaced by the server's attrs, which may be null. onClick
     * checks for both null and empty before choosing between the spec dialog and the direct path.
     */
    private List<GoodsAttrsModel> GoodsAttr = new ArrayList<>();
    private ImageView ivsellOut,ivActivityIcon;
    public ImageView ivshare;
    private WebView webImg = null;
    /**
     * goodId comes from the intent and defaults to 0. num is the quantity in the spec dialog; it
     * starts at 1 and, being a field, keeps its value between openings of the dialog. valsStock
     * holds the stock of the spec picked last and stays 0 until a pick is made. sStocks is the
     * product's total stock. activityType is sent with the product, cart and order requests.
     */
    private int goodId, num = 1, valsStock = 0, sStocks = 0,activityType = 0;
    private boolean boolshowImg,isFreeEatProduct = false;
    /**
     * Holds the spec dialog opened last. It is dismissed when buying from the dialog and when an
     * add-to-cart succeeds.
     */
    Dialog dialogattr;
    /**
     * attrStr keeps the comma-joined spec choices from the last confirm and is sent by addGoodsCar
     * only when it is non-empty. kfStr is the base of the support page address, and
     * showChoosePicDialog appends query parameters to it.
     */
    private String attrStr = "", kfStr = "https://s.zhimakf.com/s/XXXXXXXX?";
    private WarpLinearLayout layLabel;
    private TextView tvSellOut, tvRedPackPrice;
    private LinearLayout layCartsBuy, layRedPacket, layMoreEquity;
    public CardView layMember;
    private View viewmember;
    private TextView tvmemberPrice, tvdoMember, tvBusiness, tvEvelCount, tvrate;
    private LinearLayout layevels, layEvelUser;
    private TextView eveltime, username, evelstxt;
    private StarView prostarview;
    private MyAttrsAdapter myAttrsAdapter;
    private SparseArray<CartInfoModel> selectedList;
    private ImageView userlogo;
    /**
     * Placeholder, error and fallback images used while the reviewer's avatar loads.
     */
    private RequestOptions options;
    private RelativeLayout goodLayout,layHalfRateTick;
    /**
     * goodsNum is the cart badge on goodLayout. getCarList and addGoodsCar set it to the server's
     * enableCount.
     */
    private TextView goodsNum,tvHalfTop,tvHalfbot;
    /**
     * Initialization order matters here. The network calls come after initView because their
     * callbacks write into the views that initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_item_page_new);
        // Registered before any request starts, so coupon, payment and cart events that arrive
        // while this screen exists are delivered to it.
        EventBus.getDefault().register(this);
        setBaseTitle("商品详情", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));
        webImg = (WebView) findViewById(R.id.webImg);
        // If the caller omits productId, the value 0 is still sent to the server unchanged.
        goodId = getIntent().getIntExtra("productId", 0);
        boolshowImg = getIntent().getBooleanExtra("boolshowImg", false);
        activityType = getIntent().getIntExtra("activityType",0);
        initView();
        loadInfo();
        getCarList();
        getEvelList();
    }

    @Override
    public void initLayout() {

    }


    /**
     * Looks up every view, wires the click handlers and sets up the banner size. Several fields
     * set here are used only later by the network callbacks.
     */
    public void initView() {
        options = new RequestOptions();
        options.placeholder(R.mipmap.bg_load)
                .error(R.mipmap.bg_load)
                .fallback(R.mipmap.bg_load);
        selectedList = new SparseArray<>();
        tvName = (TextView) findViewById(R.id.tvName);
        tvprice = (TextView) findViewById(R.id.tvprice);
        tvText = (TextView) findViewById(R.id.tvText);
        layLabel = (WarpLinearLayout) findViewById(R.id.layLabel);
        ivsellOut = (ImageView) findViewById(R.id.ivsellOut);
        laybanner = (LinearLayout) findViewById(R.id.laybanner);

        tvaddshopcarts = (TextView) findViewById(R.id.tvaddshopcarts);
        tvtobuy = (TextView) findViewById(R.id.tvtobuy);
        tvgoodsNum = (TextView) findViewById(R.id.tvgoodsNum);
        layGoHome = (LinearLayout) findViewById(R.id.layGoHome);
        layCarts = (LinearLayout) findViewById(R.id.layCarts);
        tvSellOut = (TextView) findViewById(R.id.tvSellOut);
        layCartsBuy = (LinearLayout) findViewById(R.id.layCartsBuy);

        layMember = (CardView) findViewById(R.id.layMember);
        viewmember = findViewById(R.id.viewmember);
        tvmemberPrice = (TextView) findViewById(R.id.tvmemberPrice);
        tvRedPackPrice = (TextView) findViewById(R.id.tvRedPackPrice);
        layRedPacket = (LinearLayout) findViewById(R.id.layRedPacket);
        tvdoMember = (TextView) findViewById(R.id.tvdoMember);
        layMoreEquity = (LinearLayout) findViewById(R.id.layMoreEquity);
        tvBusiness = (TextView) findViewById(R.id.tvBusiness);

        layevels = (LinearLayout) findViewById(R.id.layevels);
        tvEvelCount = (TextView) findViewById(R.id.tvEvelCount);
        tvrate = (TextView) findViewById(R.id.tvrate);
        layEvelUser = (LinearLayout) findViewById(R.id.layEvelUser);
        userlogo = (ImageView) findViewById(R.id.userlogo);
        username = (TextView) findViewById(R.id.username);
        eveltime = (TextView) findViewById(R.id.eveltime);
        evelstxt = (TextView) findViewById(R.id.evelstxt);
        prostarview = (StarView) findViewById(R.id.prostarview);

        ivActivityIcon = (ImageView)findViewById(R.id.ivActivityIcon);
        layHalfRateTick = (RelativeLayout)findViewById(R.id.layHalfRateTick);
        tvHalfTop = (TextView)findViewById(R.id.tvHalfTop);
        tvHalfbot = (TextView)findViewById(R.id.tvHalfbot);
        goodLayout = findViewById(R.id.goodLayout);
        goodsNum = findViewById(R.id.goodsNum);

        tvaddshopcarts.setOnClickListener(this);
        tvtobuy.setOnClickListener(this);
        layGoHome.setOnClickListener(this);
        layCarts.setOnClickListener(this);
        goodLayout.setOnClickListener(this);

        tvdoMember.setOnClickListener(this);
        layMoreEquity.setOnClickListener(this);

        layevels.setOnClickListener(this);
        // The review header is not clickable until getEvelList finds at least one review, so an
        // empty product cannot open the review list.
        layevels.setClickable(false);
        layEvelUser.setOnClickListener(this);

        ivshare = (ImageView) findViewById(R.id.ivshare);
        ivshare.setOnClickListener(this);

        // The banner fills the width, and its height is GApp.screenWidth converted by
        // DensityUtils.dp2px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this,GApp.screenWidth));
        laybanner.setLayoutParams(layoutParams);
    }


    public void doImgBanner(boolean imgSingle) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layGoHome:
                EventBus.getDefault().post(new ShowHomeEvent(true));
                break;
            // Logged-out users (empty DataInfo.uuid) get only a toast. Logged-in users get the
            // support sheet.
            case R.id.layCarts:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    ToastShowImg.showText(this, "请登录");
                    return;
                }
                showChoosePicDialog();
                break;
            // If the product has attribute groups, the dialog opens in add mode (AtOnce false).
            // Otherwise the item is posted straight to the cart with no attr value, unless attrStr
            // was left over from an earlier confirm.
            case R.id.tvaddshopcarts:
                if (GoodsAttr != null && GoodsAttr.size() != 0) {
                    showAttrs(GoodsAttr, sStocks,false);
                } else {
                    addGoodsCar();
                }
                break;
            case R.id.tvtobuy:
                if (isFreeEatProduct){
                    ToastShowImg.showText(this,"68元活动只能加入购物车！",ToastShowImg.TYPE_KULIAN);
                } else {
                    // Products with attributes must pick specs in the dialog first. Plain products
                    // open the order screen directly with orderOne set and no attrStr.
                    if (GoodsAttr != null && GoodsAttr.size() != 0) {
                        showAttrs(GoodsAttr, sStocks,true);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(this, orderSubmitShopCartsAct.class);
                    intent.putExtra("orderOne",true);
                    intent.putExtra("productId", goodId + "");
                    intent.putExtra("activityType",activityType);
                    startActivity(intent);
                }
                break;
            case R.id.ivshare:
                toShare();
                break;
            // The cart badge area opens the cart screen.
            case R.id.goodLayout:
                startActivity(new Intent(this,ShopCartsActivity.class));
                break;
            // Logged-out users are sent to log in. Logged-in users go to the member center.
            case R.id.tvdoMember:
                if (TextUtils.isEmpty(DataInfo.uuid)){
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, MemeberCenterActivity.class));
                }
                break;
            case R.id.layMoreEquity:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("i", 3);
                startActivity(intent);
                break;
            // The review header and the single review preview both open the full review list for
            // this product.
            case R.id.layevels:
                intent = new Intent(this, EvelListActivity.class);
                intent.putExtra("productId",goodId+"");
                startActivity(intent);
                break;
            case R.id.layEvelUser:
                intent = new Intent(this, EvelListActivity.class);
                intent.putExtra("productId",goodId+"");
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts productId and activityType to new/product and parses the reply into GoodsItemModel
     * with Gson. It then fills the banner list, the cached fields and every product view. Any
     * exception inside the callback is printed and ends the update at that point, so the views
     * after the failing step keep their earlier state.
     */
    public void loadInfo() {
        bannerSimpleDatas = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("productId",goodId);
        map.put("activityType",activityType);
        NetUtil.post(this, DataInfo.URL + "new/product", map, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new TypeToken<GoodsItemModel>() {}.getType();
                    GoodsItemModel goodsItemModel = gson.fromJson(s, type);
                    // A null parse result, for example from an empty body, returns before any
                    // field or view is touched.
                    if (goodsItemModel == null) return;

                    List<CollageLogoModel> productLogos = goodsItemModel.productLogos;
                    // Each product logo becomes one banner entry. With no logo list, the main logo
                    // is used as the only entry. For example, three productLogos give three
                    // entries and doImgBanner(false), while a missing list gives one entry and
                    // doImgBanner(true).
                    if (productLogos != null && productLogos.size() > 0){
                        for (CollageLogoModel i : productLogos){
                        bannerSimpleDatas.add(new SimpleBannerModel(i.logo, "", "", "", ""));
                        }
                    } else {
                        bannerSimpleDatas.add(new SimpleBannerModel(goodsItemModel.logo, "", "", "", ""));
                    }

                    if (bannerSimpleDatas.size() > 1) {
                        doImgBanner(false);
                    } else {
                        doImgBanner(true);
                    }
                    // These values are cached for toShare, showAttrs and addGoodsCar, and sStocks
                    // also caps the quantity in the spec dialog.
                    strLogo = goodsItemModel.logo;
                    sproductId = goodsItemModel.id;
                    sProName = goodsItemModel.name;
                    sPrice = goodsItemModel.price;
                    sStocks = goodsItemModel.stocks;

                    // Type 1 shows the second-item tag with 5折, type 2 shows it with 0元, and any
                    // other value hides the tag.
                    if (goodsItemModel.halfRateTickProductType == 1){
                        layHalfRateTick.setVisibility(View.VISIBLE);
                        tvHalfTop.setText("第2件");
                        tvHalfbot.setText("5折");
                    } else if (goodsItemModel.halfRateTickProductType == 2){
                        layHalfRateTick.setVisibility(View.VISIBLE);
                        tvHalfTop.setText("第2件");
                        tvHalfbot.setText("0元");
                    } else {
                        layHalfRateTick.setVisibility(View.GONE);
                    }

                    // A free-eat product loses its buy button. Only the add-to-cart path stays
                    // available for it.
                    if (goodsItemModel.isFreeEatProduct){
                        tvtobuy.setVisibility(View.GONE);
                    }

                    tvName.setText(goodsItemModel.name);
                    layCartsBuy.setVisibility(View.VISIBLE);

                    // Zero stock swaps the whole cart and buy bar for the sold-out text. Any other
                    // value, including a negative one, shows the bar.
                    if (goodsItemModel != null && goodsItemModel.stocks == 0) {
                        tvSellOut.setVisibility(View.VISIBLE);
                        layCartsBuy.setVisibility(View.GONE);
                    } else {
                        tvSellOut.setVisibility(View.GONE);
                        layCartsBuy.setVisibility(View.VISIBLE);
                    }
                    // The price field depends on activityType. Types 0 and 1 use price, 2 uses
                    // activityProductPrice with the activity icon, 3 uses newUserZoneProductPrice
                    // with the new-user icon, and 5 or a free-eat product uses
                    // freeEatFruitMemberPrice with the monthly VIP icon. The checks run in order,
                    // so activityType 2 together with a free-eat flag still shows the activity
                    // price. A null or non-numeric string makes Double.valueOf throw, and the
                    // outer catch ends the update there.
                    if (goodsItemModel.activityType == 0){
                        tvprice.setText("" + DataInfo.doubleToString(Double.valueOf(goodsItemModel.price)));
                        ivActivityIcon.setVisibility(View.GONE);
                    } else if (goodsItemModel.activityType == 1){
                        tvprice.setText("" + DataInfo.doubleToString(Double.valueOf(goodsItemModel.price)));
                        ivActivityIcon.setVisibility(View.GONE);
                    } else if (goodsItemModel.activityType == 2){
                        tvprice.setText("" + DataInfo.doubleToString(Double.valueOf(goodsItemModel.activityProductPrice)));
                        ivActivityIcon.setImageResource(R.mipmap.img_activity);
                        ivActivityIcon.setVisibility(View.VISIBLE);
                    } else if (goodsItemModel.activityType == 3){
                        tvprice.setText("" + DataInfo.doubleToString(Double.valueOf(goodsItemModel.newUserZoneProductPrice)));
                        ivActivityIcon.setImageResource(R.mipmap.ic_newuser);
                        ivActivityIcon.setVisibility(View.VISIBLE);
                    } else if (goodsItemModel.activityType == 4){

                    } else if (goodsItemModel.activityType == 5 || goodsItemModel.isFreeEatProduct){
                        tvprice.setText("" + DataInfo.doubleToString(Double.valueOf(goodsItemModel.freeEatFruitMemberPrice)));
                        ivActivityIcon.setImageResource(R.mipmap.img_monthvip);
                        ivActivityIcon.setVisibility(View.VISIBLE);
                    }

                    // This assignment decides whether the cart and buy buttons open the spec
                    // dialog.
                    GoodsAttr = goodsItemModel.attrs;
                    String sfeeList = "";

                    // Only the last feeList entry is used. For example, three entries give entry
                    // 2's fee1. With an empty or null list, sfeeList stays "" and the text ends
                    // with the ";".
                    if (goodsItemModel.feeList != null && goodsItemModel.feeList.size() > 0){
                        sfeeList = goodsItemModel.feeList.get(goodsItemModel.feeList.size()-1).fee1;
                    }

                    tvText.setText(goodsItemModel.feeNew + ";" + sfeeList);

                    // The detail HTML is wrapped in a UTF-8 page before loading. Every max-width
                    // in it is rewritten to width so images stretch to the view. The WebView is
                    // set up only when there is detail text, so an empty detail leaves it blank.
                    if (!TextUtils.isEmpty(goodsItemModel.detailHtmlText)) {
                        WebSettings settings = webImg.getSettings();
                        settings.setSupportZoom(true);          //支持缩放(适配到当前屏幕)
                        settings.setBuiltInZoomControls(false);    // 设置内置的缩放控件。若为false，则该WebView不可缩放
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//去掉缓存
                        settings.setJavaScriptEnabled(true);      //支持js
                        settings.setDomStorageEnabled(true);  //设置适应Html5 两个很重要的步骤
                        settings.setDefaultTextEncodingName("UTF-8");//设置字符编码
                        //自适应屏幕
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);

                        // Returning true after loadUrl keeps every link the user taps inside
                        // webImg instead of handing it to another app.
                        webImg.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);  //加载新的url
                                return true;    //返回true,代表事件已处理,事件流到此终止
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                            }
                        });
                        String json = ("<html><head><meta http-equiv=\"Content-Type\" " +
                                "content=\"text/html; " +
                                "charset=UTF-8\"></head>" +
                                "<body style=\"width:100%,overflow:hidden\">" + goodsItemModel.detailHtmlText.replaceAll("max-width", "width") + "</body></html>");
                        // The empty base URL means the page has no origin of its own for relative
                        // links.
                        webImg.loadDataWithBaseURL("", json, "text/html", "UTF-8", "");
                    }

                    List<ShopPropertyItemModel> shopPropertys = goodsItemModel.shopPropertys;
                    // The old labels are cleared first; a null list then hides the row, while a
                    // non-null list, even an empty one, shows it.
                    layLabel.removeAllViews();
                    if (shopPropertys != null) {
                        addLabelView(GoodsItemActivity.this, layLabel, shopPropertys);
                        layLabel.setVisibility(View.VISIBLE);
                    } else {
                        layLabel.setVisibility(View.GONE);
                    }
                    // The member block appears only when membersPrice parses to a value above 0,
                    // for example "12.5" shows as ¥ plus doubleToString(12.5). Members (isMember
                    // 1) see the more-benefits link. Everyone else sees the red-packet amount and
                    // the join button.
                    if (!TextUtils.isEmpty(goodsItemModel.membersPrice)) {
                        if (Double.valueOf(goodsItemModel.membersPrice) > 0) {
                            tvmemberPrice.setText("¥" + DataInfo.doubleToString(Double.valueOf(goodsItemModel.membersPrice)));
                            layMember.setVisibility(View.VISIBLE);
                            viewmember.setVisibility(View.VISIBLE);

                            if (DataInfo.isMember == 1) {
                                layRedPacket.setVisibility(View.GONE);
                                tvdoMember.setVisibility(View.GONE);
                                layMoreEquity.setVisibility(View.VISIBLE);
                            } else {
                                layRedPacket.setVisibility(View.VISIBLE);
                                tvRedPackPrice.setVisibility(View.VISIBLE);
                                tvRedPackPrice.setText(goodsItemModel.redPacketCountPrice + "元");
                                tvdoMember.setVisibility(View.VISIBLE);
                                layMoreEquity.setVisibility(View.GONE);
                            }
                        } else {
                            tvmemberPrice.setText("");
                            layMember.setVisibility(View.GONE);
                            viewmember.setVisibility(View.GONE);
                        }
                    } else {
                        layMember.setVisibility(View.GONE);
                        viewmember.setVisibility(View.GONE);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String e) {
                super.error(e);
                ToastShowImg.showText(GoodsItemActivity.this,"服务器请求失败，请稍后重试！");
            }
        });
    }

    /**
     * Refreshes the cart badge. With no uuid it shows nothing and skips the request. Otherwise it
     * posts the uuid and shows enableCount, hiding the badge when the count is 0. Parse errors are
     * swallowed and leave the badge unchanged.
     */
    public void getCarList() {
        if (TextUtils.isEmpty(DataInfo.uuid)){
            goodsNum.setText("0");
            goodsNum.setVisibility(View.GONE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", DataInfo.uuid);
        NetUtil.post(this, DataInfo.URL + "user/cart/newInfo", map, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new TypeToken<CartsModel>() {
                    }.getType();
                    // An empty reply returns before parsing, so the badge keeps its last value.
                    if (s == null || "".equals(s)) {
                        return;
                    }
                    CartsModel mDatas = gson.fromJson(s, type);
                    int shopCount = mDatas.enableCount;
                    if (shopCount == 0) {
                        goodsNum.setText(shopCount+"");
                        goodsNum.setVisibility(View.GONE);
                    } else {
                        goodsNum.setText(shopCount+"");
                        goodsNum.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void error(String e) {
                super.error(e);
                ToastShowImg.showText(GoodsItemActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }

    /**
     * Clears the target layout, then inflates one item_listitems4 row per property with
     * shopProperty as its text. An empty list leaves the layout empty.
     */
    public void addLabelView(Context context, WarpLinearLayout layLableListItem, List<ShopPropertyItemModel> listItem) {
        layLableListItem.removeAllViews();

        for (ShopPropertyItemModel itemModel : listItem) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_listitems4, null);
            TextView tvInfo = (TextView) view.findViewById(R.id.tname);
            tvInfo.setText(itemModel.shopProperty);
            layLableListItem.addView(view);
        }
    }

    /**
     * Unregistering here balances the registration in onCreate. Without it, EventBus would keep a
     * reference to the destroyed activity and keep calling its handlers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A new-member coupon can change the member and red-packet display, so the whole product is
     * reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewMemeberCoupon(NewMemeberCouponBean model){
         loadInfo();
    }

    @Override
    public void onBannerClick(View view, int position, SimpleBannerModel shopItem) {

    }


    /**
     * Loads strLogo as a bitmap and, once it arrives, builds a mini-program message for the
     * current sproductId. The message is sent to a chat session through ControlActivity.api. The
     * title is built from sProName and sPrice, so sharing before loadInfo succeeds sends null in
     * those places.
     */
    public void toShare(){
        // The loading dialog closes in onResourceReady, or in onLoadFailed when Glide fails to
        // load strLogo.
        final Dialog diaMsg = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        Glide.with(this).asBitmap().load(strLogo).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                DialogUIUtils.dismiss(diaMsg);
                if (bitmap !=null){
                    WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                    miniProgram.webpageUrl = "http://www.qq.com";//低版本的兼容页
                    miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;//正式 ，正式版:0，测试版:1，体验版:2
                    miniProgram.userName = "gh_xxxxxxxxxxxx";//源id
                    miniProgram.path = "/pages/shop/product?id="+sproductId; //要分享的商品id
                    WXMediaMessage msg = new WXMediaMessage(miniProgram);
                    msg.title ="好物优选"+sProName+"仅需"+sPrice+"元！快来抢购吧~";
                    // The thumbnail is scaled to 200 by 200 pixels before it is turned into bytes
                    // for the message cover.
                    msg.thumbData = CollageProInfoActivity.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 200, 200, true), true);  // 小程序消息封面图片

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
                    ControlActivity.api.sendReq(req);
                } else {
                    ToastShowImg.showText( GoodsItemActivity.this,"生成图片失败,无法继续分享！",ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                DialogUIUtils.dismiss(diaMsg);
                ToastShowImg.showText(GoodsItemActivity.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    /**
     * Builds and shows the bottom spec dialog. stringMap collects the chosen value per row
     * position po. dprice holds each group's price add-on by group index pog, and the shown price
     * is sPrice plus the sum of dprice. AtOnce picks the confirm action: true opens the order
     * screen, false adds to the cart.
     */
    private void showAttrs(List<GoodsAttrsModel> modelList, int stocks,boolean AtOnce) {
        final Map<Integer, String> stringMap = new HashMap<Integer, String>();
        View view = LayoutInflater.from(this).inflate(R.layout.attrs_dialog, null, false);
        ImageView ivLogo = (ImageView) view.findViewById(R.id.productLogo);
        TextView tvName = (TextView) view.findViewById(R.id.productName);
        final TextView tvPrice = (TextView) view.findViewById(R.id.productPrice);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rcl);
        ImageView jian = (ImageView) view.findViewById(R.id.jian);
        ImageView jia = (ImageView) view.findViewById(R.id.jia);
        final TextView number = (TextView) view.findViewById(R.id.num);
        Button btn = (Button) view.findViewById(R.id.but);
        // The quantity shown is the num left over from earlier openings, not always 1.
        number.setText(num + "");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myAttrsAdapter = new MyAttrsAdapter(this, modelList);
        recyclerView.setAdapter(myAttrsAdapter);
        dialogattr = DialogUIUtils.showCustomBottomAlert(this, view).show();
        // There is one slot per attribute group, and each starts at 0 until that group is picked.
        final double dprice[] = new double[modelList.size()];
        myAttrsAdapter.setOnItemCliceListener(new MyAttrsAdapter.OnItemClickListener() {
            @Override
            public void onclik(int po, String attrs, int stocks, double prices, int pog) {
                double attrPrice = 0;
                dprice[pog] = prices;
                for (int p = 0; p < dprice.length; p++) {
                    attrPrice += dprice[p];
                }
                if (attrPrice == 0) {
                    if (!TextUtils.isEmpty(sPrice)) {
                        tvPrice.setText("" + DataInfo.doubleToString(Double.valueOf(sPrice)));
                    }
                } else {
                    if (!TextUtils.isEmpty(String.valueOf(sPrice))) {
                        tvPrice.setText("" + DataInfo.doubleToString(Double.valueOf(sPrice)+attrPrice));
                    }
                }
                valsStock = stocks;
                stringMap.put(po, attrs);
            }
        });
        if (!TextUtils.isEmpty(strLogo)) {
            Glide.with(this).load(strLogo).into(ivLogo);
        }
        if (!TextUtils.isEmpty(sProName)) {
            tvName.setText(sProName);
        }
        if (!TextUtils.isEmpty(sPrice)){
            tvPrice.setText("" + DataInfo.doubleToString(Double.valueOf(sPrice)));
        }
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num goes up only while it is below stocks and, once a spec is picked, below that
                // spec's stock, so the shown number always matches num. With stocks 0 nothing
                // changes.
                if (stocks > 0) {
                    if (num >= stocks) {
                        return;
                    }
                    if (valsStock > 0 && num >= valsStock) {
                        return;
                    }
                    num++;
                    number.setText(num + "");
                }
            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1.
                if (num <= 1) {
                    return;
                }
                num--;
                number.setText(num + "");
            }

        });

        // Joins the chosen values with commas, in HashMap iteration order, into attrStr. When
        // every group has one entry, the joined string has modelList.size() - 1 commas, which is
        // the value the check expects from DataInfo.countStr. For example, three groups give
        // "a,b,c" with 2 commas. Anything short of that keeps the dialog open and shows the
        // pick-a-spec toast.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strs = "";
                for (String s : stringMap.values()) {
                    if (TextUtils.isEmpty(strs)) {
                        strs = strs + s;
                    } else {
                        strs = strs + "," + s;
                    }
                }
                attrStr = strs;
                int countstr = DataInfo.countStr(attrStr, ",");
                if (!TextUtils.isEmpty(attrStr) && modelList.size() - 1 == countstr) {
                    // The buy path closes the dialog itself. The add path leaves it open until
                    // addGoodsCar reports success, so a failed add keeps the choices on screen.
                    if (AtOnce){
                        DialogUIUtils.dismiss(dialogattr);
                        Intent intent = new Intent();
                        intent.setClass(GoodsItemActivity.this, orderSubmitShopCartsAct.class);
                        intent.putExtra("orderOne",true);
                        intent.putExtra("attrStr", attrStr);
                        intent.putExtra("productId", goodId+"");
                        intent.putExtra("activityType",activityType);
                        startActivity(intent);
                    } else {
                        addGoodsCar();
                    }

                } else {
                    Toast.makeText(GoodsItemActivity.this, "请选择规格!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts sproductId, attrStr when set, and activityType to user/cart/newAddDo. On a "success"
     * state it closes the spec dialog, updates the badge from enableCount, posts GoodsCarNum so
     * other screens can update their counts, and lets DataInfo.checkCode react to code and
     * limitBuyCount. A missing key throws JSONException and shows the data-format toast. If
     * limitBuyCount is the missing key, the badge and event have already been updated at that
     * point.
     */
    private void addGoodsCar() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", sproductId);
        if (!TextUtils.isEmpty(attrStr))
            map.put("attr", attrStr);
        map.put("activityType",activityType);
        NetUtil.post(this, DataInfo.URL + "user/cart/newAddDo", map, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                // A null or empty reply is ignored with no message.
                if (result == null || "".equals(result)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String states = jsonObject.getString("state");
                    if (states.equals("success")) {
                        DialogUIUtils.dismiss(dialogattr);
                        int code = jsonObject.getInt("code");
                        int enableCount = jsonObject.getInt("enableCount");
                        goodsNum.setText(enableCount+"");
                        goodsNum.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new GoodsCarNum(enableCount));
                        DataInfo.checkCode(GoodsItemActivity.this,code,jsonObject.getString("limitBuyCount"));
                    } else {
                        Toast.makeText(GoodsItemActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(GoodsItemActivity.this, "数据格式错误！");
                }
            }

            @Override
            public void error(String e) {
                super.error(e);
                ToastShowImg.showText(GoodsItemActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }

    /**
     * Asks for page 1 with max 1, so at most one review comes back. When the string code is "200"
     * and commentCount is non-zero, it shows the count, the rate, and the first review's avatar,
     * name, time, stars and text. A count of 0 or an empty count hides the review area and makes
     * it non-clickable again. Any parse error, such as a non-numeric count, is swallowed silently.
     */
    public void getEvelList() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", goodId);
        map.put("max", 1);
        map.put("page", 1);
        NetUtil.post(this, DataInfo.URL + "CommentToProduct/list", map, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<EvelDataModel>>() {
                        }.getType();

                        String commentCount = jsonObject.getString("commentCount");
                        String rate = jsonObject.getString("rate");
                        // commentCount is parsed with Integer.valueOf, so a non-numeric value
                        // throws, and the empty catch leaves the area as it was.
                        if (!TextUtils.isEmpty(commentCount) && Integer.valueOf(commentCount)!=0 ) {
                            tvEvelCount.setText("（" + commentCount + "）");
                            tvrate.setText(rate + " >");
                            layevels.setClickable(true);
                            layevels.setVisibility(View.VISIBLE);
                            layEvelUser.setVisibility(View.VISIBLE);
                            List<EvelDataModel> evelslist = gson.fromJson(jsonObject.getString("data"), type);
                            if (evelslist != null && evelslist.size()>0) {
                                EvelDataModel evelModel = evelslist.get(0);
                                Glide.with(GoodsItemActivity.this)
                                        .load(evelModel.logo)
                                        .apply(options)
                                        .into(userlogo);
                                username.setText(evelModel.name);
                                eveltime.setText(evelModel.time);
                                // The score string is parsed as an integer for the star view.
                                prostarview.setValue(Integer.valueOf(evelModel.score));
                                // An empty review text gets a placeholder sentence instead of a
                                // blank line.
                                if (TextUtils.isEmpty(evelModel.txt)) {
                                    evelstxt.setText("此用户没有填写评价。");
                                } else {
                                    evelstxt.setText(""+evelModel.txt);
                                }
                            }
                        } else {
                            layevels.setClickable(false);
                            layevels.setVisibility(View.GONE);
                            layEvelUser.setVisibility(View.GONE);
                        }
                    } else {
                        Toast.makeText(GoodsItemActivity.this, "请求评价接口错误！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void error(String e) {
                super.error(e);
            }
        });
    }

    /**
     * A payment can change the cart contents, so the badge is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        getCarList();
    }

    /**
     * A cart change made on another screen also refreshes the badge here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartsEvent cartsEvent) {
        getCarList();
    }

    /**
     * Shows a two-item bottom sheet with the support options. Position 0 dials the hotline through
     * DataInfo.doPone. Position 1 opens PromotionActivity on kfStr with the user's name, phone,
     * avatar and the current product name appended as query parameters. The cancel button closes
     * the sheet without either action.
     */
    public void showChoosePicDialog() {
        List<TieBean> items = new ArrayList<>();
        items.add(new TieBean("客服热线:4000000000"));
        items.add(new TieBean("联系客服"));
        DialogUIUtils.showSheet(this, items, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    DataInfo.doPone(GoodsItemActivity.this, "4000000000");
                }
                if (position == 1) {
                    Intent intent = new Intent();
                    intent.setClass(GoodsItemActivity.this, PromotionActivity.class);
                    // sProName is null until loadInfo succeeds, and in that case the source
                    // parameter carries the text null.
                    intent.putExtra("Url", kfStr + "nickName=" + DataInfo.name + "&mobile=" + DataInfo.tel + "&source=" + sProName + "&avatarUrl=" + DataInfo.logo);
                    startActivity(intent);
                }
            }
        }).show();
    }

}
