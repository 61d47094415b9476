/*
 * Shows one flash-sale product's detail and lets the user add it to the cart or buy it directly.
 * onCreate binds the views and then fires two independent POST requests. loadData fills the price,
 * name, stock and time-limit labels, the countdown and the HTML description, and getCarList fills
 * the cart badge. loadData's success path stores strProductId, which the add-to-cart and buy
 * actions send, so both depend on the detail having loaded. A failed detail load closes the
 * screen, while cart failures only show a toast.
 */
package com.talbedor.app.secking;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.banner.BannerLayout;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.ShowHomeEvent;
import com.talbedor.app.intentpage.ShopCartsActivity;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.model.SeckInfoModel;
import com.talbedor.app.model.SimpleBannerModel;
import com.talbedor.app.model.carts.CartsModel;
import com.talbedor.app.newsearch.GoodsCarNum;
import com.talbedor.app.order.orderSubmitShopCartsAct;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SeckInfoActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout laybanner;
    private WebView webImg;
    private LinearLayout layshare;
    private BannerLayout seckBanner;
    TextView tvprice, tvOldprice, tvProName;
    TextView tvtimehour, tvtimeminute, tvtimesecond, tvgoodsNum;
    /**
     * Created by doCounTTimes once the detail loads. It stays null before that and is set back to
     * null in onDestroy.
     */
    public CountDownTimer mTimer;
    public TextView tvOverTime, tvSellOut;
    /**
     * KillProductId comes from the launching intent and is sent to the detail endpoint.
     * strProductId is set from the detail response and is null until that succeeds.
     */
    public String strProductId, KillProductId;
    public LinearLayout layGoHome, layCarts, layCartsBuy;
    public TextView tvaddshopcarts, tvtobuy;
    /**
     * Holds one entry per product logo from the detail response.
     */
    public List<SimpleBannerModel> bannerSimpleDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_seckill_info);
        // May be null if the intent carries no such extra. It is then sent as the killProductId
        // value as is.
        KillProductId = getIntent().getStringExtra("KillProductId");
        ImageView ivBack = findViewById(R.id.ivBack);
        TextView tvTitle = findViewById(R.id.titleTv);
        LinearLayout layTitle = findViewById(R.id.layTitle);
        setBaseTitle("秒杀详情", tvTitle, layTitle, ivBack);
        // initView must run before the two requests, because their callbacks write to the views it
        // looks up.
        initView();
        loadData();
        getCarList();
    }

    public void initView() {
        tvprice = (TextView) findViewById(R.id.tvprice);
        tvOldprice = (TextView) findViewById(R.id.tvOldprice);
        tvProName = (TextView) findViewById(R.id.tvProName);

        tvtimehour = (TextView) findViewById(R.id.tvtimehour);
        tvtimeminute = (TextView) findViewById(R.id.tvtimeminute);
        tvtimesecond = (TextView) findViewById(R.id.tvtimesecond);

        webImg = (WebView) findViewById(R.id.webImg);

        laybanner = (LinearLayout) findViewById(R.id.laybanner);
        layshare = (LinearLayout) findViewById(R.id.layshare);

        layGoHome = (LinearLayout) findViewById(R.id.layGoHome);
        layCarts = (LinearLayout) findViewById(R.id.layCarts);
        tvgoodsNum = (TextView) findViewById(R.id.tvgoodsNum);
        layCartsBuy = (LinearLayout) findViewById(R.id.layCartsBuy);

        tvaddshopcarts = (TextView) findViewById(R.id.tvaddshopcarts);
        tvtobuy = (TextView) findViewById(R.id.tvtobuy);

        tvSellOut = (TextView) findViewById(R.id.tvSellOut);
        tvOverTime = (TextView) findViewById(R.id.tvOverTime);

        layshare.setOnClickListener(this);
        layGoHome.setOnClickListener(this);
        layCarts.setOnClickListener(this);
        tvaddshopcarts.setOnClickListener(this);
        tvtobuy.setOnClickListener(this);

        // The banner fills the parent's width, and its height is GApp.screenWidth passed through
        // DensityUtils.dp2px.
        LinearLayout.LayoutParams headerContentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(SeckInfoActivity.this, GApp.screenWidth));
        laybanner.setLayoutParams(headerContentParams);
    }

    @Override
    public void initLayout() {

    }

    public void loadData() {
        // Recreated on every call, so a repeated load does not append logos to an earlier list.
        bannerSimpleDatas = new ArrayList<SimpleBannerModel>();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("killProductId", KillProductId);
        NetUtil.post(SeckInfoActivity.this, DataInfo.URL + "v3/seconds/kill/product/detail", params, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    Gson gson = new Gson();
                    Type history = new TypeToken<DataMsgResponse<SeckInfoModel>>() {
                    }.getType();
                    // An empty or null body returns silently and leaves the screen as laid out.
                    if (response == null || "".equals(response)) return;
                    DataMsgResponse<SeckInfoModel> obj = gson.fromJson(response, history);
                    if (obj == null) return;
                    // Any code other than 200 shows the server's msg and closes the activity.
                    if (obj.code == 200) {
                        strProductId = obj.data.getProductId() + "";
                        tvprice.setText(obj.data.getKillPrice() + "");
                        tvOldprice.setText("原价¥" + obj.data.getOldPrice());
                        tvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tvProName.setText("" + obj.data.getProductName());
                        // Multiplies getNow by 1000 to get CountDownTimer's milliseconds. For
                        // example, 3725 gives 3,725,000 ms, which first shows as 01:02:05.
                        doCounTTimes(obj.data.getNow() * 1000);

                        if (obj.data.getProductLogos() != null && obj.data.getProductLogos().size() > 0) {
                            for (SeckInfoModel.ProductLogosBean model : obj.data.getProductLogos()) {
                                bannerSimpleDatas.add(new SimpleBannerModel(model.getLogo(), "", "", "", ""));
                            }
                        }
                        // More than one logo passes false. Zero or one logo passes true.
                        if (bannerSimpleDatas.size() > 1) {
                            doImgBanner(false);
                        } else {
                            doImgBanner(true);
                        }
                        // Any state other than 0 shows the over-time label. State 0 leaves the
                        // label as the layout set it.
                        if (obj.data.getState() != 0) {
                            tvOverTime.setVisibility(View.VISIBLE);
                        }
                        // Only a stock of exactly 0 shows the sold-out label and hides the cart
                        // and buy bar. Any other value reverses both.
                        if (obj.data.getKillStock() == 0) {
                            tvSellOut.setVisibility(View.VISIBLE);
                            layCartsBuy.setVisibility(View.GONE);
                        } else {
                            tvSellOut.setVisibility(View.GONE);
                            layCartsBuy.setVisibility(View.VISIBLE);
                        }
                        // The WebView is configured and loaded only when the description HTML is
                        // non-empty.
                        if (!TextUtils.isEmpty(obj.data.getDetailHtmlText())) {

                            WebSettings webSettings = webImg.getSettings();
                            webSettings.setSupportZoom(true);
                            webSettings.setBuiltInZoomControls(false);
                            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setDomStorageEnabled(true);
                            webSettings.setDefaultTextEncodingName("UTF-8");
                            //自适应屏幕的方法
                            webSettings.setUseWideViewPort(true);
                            webSettings.setLoadWithOverviewMode(true);

                            webImg.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    // Loads tapped links inside this same WebView. Returning true
                                    // tells the WebView the URL was handled here.
                                    view.loadUrl(url);
                                    return true;
                                }

                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    super.onPageFinished(view, url);


                                }
                            });
                            // Wraps the fragment in a full page with a UTF-8 meta tag. Every
                            // "max-width" becomes "width", so an image styled max-width:100% is
                            // forced to width:100%.
                            String htmlstr = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"></head><body style=\"width:100%,overflow:hidden\">" +
                                    obj.data.getDetailHtmlText().replaceAll("max-width", "width") + "</body></html>";
                            webImg.loadDataWithBaseURL("", htmlstr, "text/html", "UTF-8","");

                        }
                    } else {
                        ToastShowImg.showText(SeckInfoActivity.this, "" + obj.msg);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastShowImg.showText(SeckInfoActivity.this, "格式化错误");
                    finish();
                }
            }

            @Override
            public void error(String response) {
                super.error(response);
                ToastShowImg.showText(SeckInfoActivity.this, "服务器请求失败，请稍后重试！");
                finish();
            }
        });
    }


    public void getCarList() {
        // With no uuid, no request is sent. The badge is reset to 0 and hidden.
        if (TextUtils.isEmpty(DataInfo.uuid)) {
            tvgoodsNum.setText("0");
            tvgoodsNum.setVisibility(View.GONE);
            return;
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uuid", DataInfo.uuid);

        NetUtil.post(SeckInfoActivity.this, DataInfo.URL + "user/cart/newInfo", params, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    Gson gson = new Gson();
                    if (response == null || "".equals(response)) return;
                    Type obj = new TypeToken<CartsModel>() {
                    }.getType();
                    // A parse failure or a null result throws into the empty catch below, so the
                    // badge keeps its previous value.
                    CartsModel carts = gson.fromJson(response, obj);
                    int enableCount = carts.enableCount;
                    // A count of 0 hides the badge. Any other count shows it with that number.
                    if (enableCount == 0) {
                        tvgoodsNum.setText(enableCount + "");
                        tvgoodsNum.setVisibility(View.GONE);
                    } else {
                        tvgoodsNum.setText(enableCount + "");
                        tvgoodsNum.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void error(String response) {
                super.error(response);
                // On failure the badge is left unchanged, and the screen stays open.
                ToastShowImg.showText(SeckInfoActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }

    private void addGoodsCar() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Uses the id stored by loadData, so this relies on the detail request having succeeded.
        params.put("id", strProductId);
        // The same activityType that the buy button passes to the order screen in onClick.
        params.put("activityType", 4);
        NetUtil.post(SeckInfoActivity.this, DataInfo.URL + "user/cart/newAddDo", params, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    if (response == null || "".equals(response)) return;
                    JSONObject object = new JSONObject(response);
                    // Only a state of "success" updates the badge. Any other state shows the
                    // failure toast.
                    if (object.getString("state").equals("success")) {
                        DialogUIUtils.dismiss();
                        int code = object.getInt("code");
                        int totalCount = object.getInt("enableCount");
                        tvgoodsNum.setText("" + totalCount);
                        tvgoodsNum.setVisibility(View.VISIBLE);
                        // Broadcasts the new total over EventBus so that subscribers elsewhere can
                        // refresh their own cart counts.
                        EventBus.getDefault().post(new GoodsCarNum(totalCount));
                        // Runs after the badge is updated, and passes the server's code and its
                        // limitBuyCount string unchanged.
                        DataInfo.checkCode(SeckInfoActivity.this, code, object.getString("limitBuyCount"));
                    } else {
                        Toast.makeText(SeckInfoActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Reached when the body is not valid JSON or a key read above is missing,
                    // because getString and getInt throw.
                    ToastShowImg.showText(SeckInfoActivity.this, "数据格式错误！");
                }
            }

            @Override
            public void error(String response) {
                super.error(response);
                ToastShowImg.showText(SeckInfoActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layGoHome:
                // Only posts the event on EventBus. This activity does not finish here.
                EventBus.getDefault().post(new ShowHomeEvent(true));
                //跳转到主页
                break;
            case R.id.layCarts:
                startActivity(new Intent(SeckInfoActivity.this, ShopCartsActivity.class));
                break;
            case R.id.tvaddshopcarts:
                addGoodsCar();
                break;
            case R.id.tvtobuy:
                // The order screen gets the flag orderOne, the product id loaded by loadData and
                // the same activityType used by addGoodsCar.
                Intent intentDirect = new Intent();
                intentDirect.setClass(SeckInfoActivity.this, orderSubmitShopCartsAct.class);
                intentDirect.putExtra("orderOne", true);
                intentDirect.putExtra("productId", strProductId + "");
                intentDirect.putExtra("activityType", 4);
                startActivity(intentDirect);
                break;
        }
    }

    public void doCounTTimes(long times) {
        // Ticks every second, and onFinish only shows the sold-out label. The timer is
        // cancelled in onDestroy, so it stops when the activity closes.
        mTimer = new CountDownTimer(times, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into days, hours, minutes and seconds. Days
                // are subtracted but not shown, so 90,061,000 ms displays as 01:01:01.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);//单位天
                long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);//单位时
                long minute = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);//单位分
                long second = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;

                // %02d pads each part to two digits, so 5 shows as 05.
                tvtimehour.setText("" + String.format("%02d", hour));
                tvtimeminute.setText(String.format("%02d", minute));
                tvtimesecond.setText(String.format("%02d", second));

            }

            @Override
            public void onFinish() {
                tvSellOut.setVisibility(View.VISIBLE);
            }
        };
        mTimer.start();
    }

    public void doImgBanner(boolean isSingle) {

    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity closed before the detail loaded, when no timer was
        // ever created.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

}
