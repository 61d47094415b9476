/*
 * Shows one product's detail page and its bottom cart bar. onCreate binds the views, loads the
 * product named by the "productId" extra, and separately fetches the cart badge count when a uuid
 * is set. The product response fills the banner list, the price, the struck-through original
 * price, the name, the sold-out or buy bar, and an HTML detail block in the WebView. strProductId
 * is shared state: it starts from the intent, is replaced by the server's id after a successful
 * load, and is then sent by both add-to-cart and buy-now. Clicks on the bottom bar post a home
 * event, open the cart, add the product to the cart, or start a one-item order.
 */
package com.talbedor.app.intentpage;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.banner.BannerLayout;
import com.android.banner.OnBannerClickListener;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.ShowHomeEvent;
import com.talbedor.app.model.CollageLogoModel;
import com.talbedor.app.model.GoodsItemModel;
import com.talbedor.app.model.SimpleBannerModel;
import com.talbedor.app.model.carts.CartsModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.newsearch.GoodsCarNum;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NewUserInfoActivity extends BaseActivity implements View.OnClickListener, OnBannerClickListener<SimpleBannerModel> {
    //顶部banner
    private LinearLayout laybanner;
    private BannerLayout seckBanner;
    /**
     * Filled by loadData with one entry per product logo, or a single entry built from the main
     * logo when the product has no logo list.
     */
    public List<SimpleBannerModel> bannerSimpleDatas;

    private TextView tvprice, tvOldprice, tvtotalNum;
    private TextView tvtypegroup, tvProName;
    private ImageView ivshare;
    private LinearLayout layshare;
    private WarpLinearLayout laylabel;
    private TextView tvlabelLimit;
    private TextView tvlimittxt;
    private WebView webImg;
    private ScrollView headScrollView;

    //底部加入购物车
    private LinearLayout layGoHome, layCarts;
    private TextView tvgoodsNum;
    private TextView tvSellOut, tvOverTime, tvaddshopcarts, tvtobuy;
    private LinearLayout layCartsBuy;

    /**
     * Read from the "productId" extra in onCreate and replaced with the server's id once loadData
     * succeeds. Until then, add-to-cart and buy-now send the intent value, which is null if the
     * extra was missing.
     */
    private String strProductId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_info);
        TextView title = (TextView) findViewById(R.id.titleTv);
        LinearLayout tab = (LinearLayout) findViewById(R.id.layTitle);
        ImageView back = (ImageView) findViewById(R.id.ivBack);
        setBaseTitle("商品详情", title, tab, back);
        // The id must be read before loadData runs, because loadData sends it as the "productId"
        // parameter.
        strProductId = getIntent().getStringExtra("productId");
        initView();
        loadData();
        // The cart count request runs separately from the product request, so the two callbacks
        // can arrive in either order.
        getCarList();

        // Read with a default of 0, so a missing "id" extra sends productSpecId 0.
        int id = getIntent().getIntExtra("id", 0);

        HashMap<String, Object> params = new HashMap<>();
        params.put("productSpecId", id);
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/get/proInfo",params).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onResponse(String body, int code, String message) {
            }
        });

        // Shows the received id as a short toast, for example "0" when the extra is absent.
        Toast.makeText(this,id+"",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void initLayout() {
    }

    private void initView() {
        seckBanner = (BannerLayout) findViewById(R.id.seckBanner);
        laybanner = (LinearLayout) findViewById(R.id.laybanner);
        tvprice = (TextView) findViewById(R.id.tvprice);
        tvOldprice = (TextView) findViewById(R.id.tvOldprice);
        tvtotalNum = (TextView) findViewById(R.id.tvtotalNum);
        tvtypegroup = (TextView) findViewById(R.id.tvtypegroup);
        tvProName = (TextView) findViewById(R.id.tvProName);

        ivshare = (ImageView) findViewById(R.id.ivshare);
        layshare = (LinearLayout) findViewById(R.id.layshare);

        laylabel = (WarpLinearLayout) findViewById(R.id.layLabel);
        tvlabelLimit = (TextView) findViewById(R.id.tvlabelLimit);
        tvlimittxt = (TextView) findViewById(R.id.tvlimittxt);

        webImg = (WebView) findViewById(R.id.webImg);
        headScrollView = (ScrollView) findViewById(R.id.headScrollView);

        layGoHome = (LinearLayout) findViewById(R.id.layGoHome);
        layCarts = (LinearLayout) findViewById(R.id.layCarts);
        tvgoodsNum = (TextView) findViewById(R.id.tvgoodsNum);
        tvSellOut = (TextView) findViewById(R.id.tvSellOut);
        tvOverTime = (TextView) findViewById(R.id.tvOverTime);
        tvaddshopcarts = (TextView) findViewById(R.id.tvaddshopcarts);
        tvtobuy = (TextView) findViewById(R.id.tvtobuy);
        layCartsBuy = (LinearLayout) findViewById(R.id.layCartsBuy);

        layGoHome.setOnClickListener(this);
        layCarts.setOnClickListener(this);
        tvaddshopcarts.setOnClickListener(this);
        tvtobuy.setOnClickListener(this);

        //轮播图
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, GApp.screenWidth));
        laybanner.setLayoutParams(params);
    }

    public void loadData() {
        // A new list is made on every call, so calling loadData again does not add to old banner
        // entries.
        bannerSimpleDatas = new ArrayList<>();//顶部

        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", DataInfo.uuid);
        params.put("productId", strProductId);

        NetUtil.post(this, DataInfo.URL + "new/product", params, new NetUtil.CallBack() {
            @Override
            public void success(String userInfo) {
                super.success(userInfo);
                try {
                    Gson gsonInfo = new Gson();
                    Type typeInfo = new TypeToken<GoodsItemModel>() {
                    }.getType();
                    GoodsItemModel result = gsonInfo.fromJson(userInfo, typeInfo);
                    // A null parse result stops here, which leaves every field on the page unset.
                    if (result == null)
                        return;
                    //判断是否调用多图
                    List<CollageLogoModel> logoModels = result.productLogos;
                    // Multiple logos take priority over the single logo; an empty or null list
                    // falls back to result.logo.
                    if (logoModels != null && logoModels.size() > 0) {
                        for (CollageLogoModel logoModel : logoModels) {
                            bannerSimpleDatas.add(new SimpleBannerModel(logoModel.logo, "", "", "", ""));
                        }
                    } else {
                        bannerSimpleDatas.add(new SimpleBannerModel(result.logo, "", "", "", ""));
                    }

                    // For example, three logos give size 3 and call doImgBanner(false), while zero
                    // logos give one fallback entry and call doImgBanner(true).
                    if (bannerSimpleDatas.size() > 1) {
                        //多图轮播
                        doImgBanner(false);
                    } else {
                        //单图轮播
                        doImgBanner(true);
                    }

                    // Later add-to-cart and buy-now requests send this server id rather than the
                    // extra.
                    strProductId = result.id+"";
                    // This text is always overwritten by the branch below, which picks
                    // newUserZoneProductPrice when isNewUserZoneProduct is true and price
                    // otherwise.
                    tvprice.setText(DataInfo.doubleToString(Double.valueOf(result.price)) + "");//现价
                    boolean isNewUserZone = result.isNewUserZoneProduct;
                    if (isNewUserZone) {
                        tvprice.setText("" + DataInfo.doubleToString(Double.valueOf(result.newUserZoneProductPrice)));
                    } else {
                        tvprice.setText("" + DataInfo.doubleToString(Double.valueOf(result.price)));
                    }

                    // The original price is shown unformatted after the "原价¥" prefix, unlike the
                    // current price, which goes through doubleToString.
                    tvOldprice.setText("原价¥" + result.oldprice + "");
                    tvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间加一横线
                    tvProName.setText(result.name + "");

                    // Any exception in this try block is caught at the end, so a failure here
                    // leaves all later views in their layout state.
                    layCartsBuy.setVisibility(View.VISIBLE);
                    // Only a stock of exactly 0 shows the sold-out label and hides the buy bar.
                    // Any other value, negative ones included, keeps the bar.
                    if (result != null && result.stocks == 0) {
                        tvSellOut.setVisibility(View.VISIBLE);
                        layCartsBuy.setVisibility(View.GONE);
                    } else {
                        tvSellOut.setVisibility(View.GONE);
                        layCartsBuy.setVisibility(View.VISIBLE);
                    }
                    // With no detail HTML the WebView gets no settings and no content.
                    if (TextUtils.isEmpty(result.detailHtmlText)) {
                        return;
                    } else {
                        WebSettings webSettings = webImg.getSettings();
                        webSettings.setSupportZoom(true);
                        webSettings.setBuiltInZoomControls(false);
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setDefaultTextEncodingName("UTF-8");
                        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
                        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
                        webImg.setWebViewClient(new WebViewClient() {

                            // Every link clicked in the detail page loads inside this same WebView
                            // instead of leaving the app.
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);// 使用当前WebView加载新的url
                                return true;
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                            }
                        });
                        // Wraps the server's HTML fragment in a page that declares UTF-8. Every
                        // "max-width" becomes "width", so for example "max-width:100%" turns into
                        // "width:100%" and images stretch to the view width.
                        String htmlstring = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"></head><body style=\"width:100%,overflow:hidden\">"
                                + result.detailHtmlText.replaceAll("max-width", "width") + "</body></html>";
                        // Loaded with an empty base URL and the same UTF-8 encoding as the meta
                        // tag.
                        webImg.loadDataWithBaseURL("", htmlstring, "text/html", "UTF-8", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                ToastShowImg.showText(NewUserInfoActivity.this, "服务器请求失败，请稍后重试！");
            }
        });

    }

    public void doImgBanner(boolean isSingle) {

    }

    /**
     * 购物车
     */
    public void getCarList() {
        // Without a uuid, the badge is reset to "0" and hidden, and no request is sent.
        if (TextUtils.isEmpty(DataInfo.uuid)) {
            tvgoodsNum.setText("0");
            tvgoodsNum.setVisibility(View.GONE);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", DataInfo.uuid);

        NetUtil.post(this, DataInfo.URL + "user/cart/newInfo", params, new NetUtil.CallBack() {
            @Override
            public void success(String userInfo) {
                super.success(userInfo);
                try {
                    Gson gsonInfo = new Gson();
                    Type typeInfo = new TypeToken<CartsModel>() {
                    }.getType();
                    // An empty or null body is skipped, which leaves the badge as it was.
                    if (userInfo != null && !"".equals(userInfo)) {
                        CartsModel result = gsonInfo.fromJson(userInfo, typeInfo);
                        int salesvolume = result.enableCount;//购物车商品数量
                        // A count of 0 hides the badge. Any other count, for example 3, shows "3".
                        if (salesvolume == 0) {
                            tvgoodsNum.setText(salesvolume + "");
                            tvgoodsNum.setVisibility(View.GONE);
                        } else {
                            tvgoodsNum.setText(salesvolume + "");
                            tvgoodsNum.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                ToastShowImg.showText(NewUserInfoActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }

    /**
     * 加入购物车
     */
    private void addGoodsCar() {
        // activityType 3 is also sent by the buy-now intent, so both paths use the same activity
        // type for this product.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", strProductId);
        params.put("activityType", 3);

        NetUtil.post(this, DataInfo.URL + "user/cart/newAddDo", params, new NetUtil.CallBack() {
            @Override
            public void success(String goodsDetail) {
                super.success(goodsDetail);
                // A null body returns early. An empty body falls through the check below, and
                // nothing changes on screen.
                if (goodsDetail == null)
                    return;
                try {
                    if (!"".equals(goodsDetail)) {
                        JSONObject object = new JSONObject(goodsDetail);
                        // A missing "state", "code", "enableCount" or "limitBuyCount" key makes
                        // JSONObject throw, which reaches the catch and shows the data-format
                        // toast.
                        if (object.getString("state").equals("success")) {
                            // Closes the dialog shown by DialogUIUtils only on success; a failed
                            // add leaves it open.
                            DialogUIUtils.dismiss();
                            int code = object.getInt("code");
                            // The server's enableCount replaces the badge value, and the badge is
                            // always shown, even for 0.
                            int count = object.getInt("enableCount");
                            tvgoodsNum.setText(count + "");
                            tvgoodsNum.setVisibility(View.VISIBLE);//购物车数字显示
                            // Posts the new count on the default EventBus, so other subscribers
                            // can update their own cart numbers.
                            EventBus.getDefault().post(new GoodsCarNum(count));//购物车数字
                            // Passes the response code and the limitBuyCount string to
                            // DataInfo.checkCode after the badge has already been updated.
                            DataInfo.checkCode(NewUserInfoActivity.this, code, object.getString("limitBuyCount"));
                        } else {
                            Toast.makeText(NewUserInfoActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(NewUserInfoActivity.this, "数据格式错误！");
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                ToastShowImg.showText(NewUserInfoActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }

    @Override
    public void onBannerClick(View view, int position, SimpleBannerModel data) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the four views given this listener in initView can reach
        // these cases.
        switch (v.getId()) {
            case R.id.layGoHome:
                // Asks another subscriber to show the home screen, without finishing this
                // activity.
                EventBus.getDefault().post(new ShowHomeEvent(true));
                break;
            case R.id.layCarts:
                startActivity(new Intent(this, ShopCartsActivity.class));
                break;
            case R.id.tvaddshopcarts:
                addGoodsCar();
                break;
            // Buy-now skips the cart and opens order submission with orderOne set to true, the
            // current strProductId and activityType 3.
            case R.id.tvtobuy:
                Intent intent = new Intent();
                intent.setClass(this, orderSubmitShopCartsAct.class);
                intent.putExtra("orderOne", true);
                intent.putExtra("productId", "" + strProductId);
                intent.putExtra("activityType", 3);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
