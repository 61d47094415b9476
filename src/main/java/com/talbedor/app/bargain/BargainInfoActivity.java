/*
 * Shows one bargain product, identified by the "id" intent extra, and lets the user start a
 * bargain, buy at the bargained price or share the page. loadData posts the id to the detail
 * endpoint, fills the views and then picks one of two states. With no order yet, the page shows a
 * countdown to the activity's end and a bargain button. With an order in progress, it shows a
 * countdown to the bargain's end, a progress bar, a scrolling list of helpers and the buy and help
 * buttons. doBargain posts to the do endpoint, opens the buy screen and reloads the detail, which
 * moves the page into the second state. orderId, mTimer and the banner list are shared by the load
 * code and the click handlers.
 */
package com.talbedor.app.bargain;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.banner.OnBannerClickListener;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.fitsystemwindow.HorizontalProgressBar;
import com.talbedor.app.fitsystemwindow.UPMarqueeView;
import com.talbedor.app.model.BargainInfoModel;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.model.SimpleBannerModel;
import com.talbedor.app.order.OrderSubmitBragain;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BargainInfoActivity extends BaseActivity implements View.OnClickListener, OnBannerClickListener<SimpleBannerModel> {

    /**
     * Shows how far the current price has fallen from the original price toward the floor price,
     * as a percentage.
     */
    HorizontalProgressBar ProgressBar;
    public TextView tvProName;
    public TextView tvStock;
    public TextView tvbargainPeople;
    public LinearLayout layDetailDtos;
    public TextView tvprice;
    public TextView tvTimetxt;
    public TextView tvtimehour;
    public TextView tvtimeminute;
    public TextView tvtimesecond;
    public LinearLayout layshare;
    public WebView webImg;
    public TextView tvdoBuy;
    public TextView tvDoBargain;
    public LinearLayout layOkBargain;
    public TextView helpBargain;
    public TextView tvBeforePrice;
    public TextView tvBargainprice;
    public TextView tvmixPrice;
    /**
     * The one countdown that drives the clock views. doCounTTimes replaces it, loadData cancels it
     * before a replacement, and onDestroy cancels it.
     */
    public CountDownTimer mTimer;
    public TextView tvTimeTxt;
    public TextView tvActive;

    /**
     * Product pictures from the latest detail response, rebuilt on each load. The first picture is
     * the image used when sharing.
     */
    public List<SimpleBannerModel> bannerSimpleDatas;
    private LinearLayout laybanner;
    private UPMarqueeView upview;
    /**
     * Rows for the helper marquee. The list is recreated in loadData, so a reload does not add to
     * the rows from the previous load.
     */
    private List<View> views;
    /**
     * Bargain product id from the launching intent. It is sent to both endpoints and put into the
     * shared product path.
     */
    private String id;
    private Dialog diaMsg;
    /**
     * Order id from the last detail response. 0 means no bargain has been started yet; the buy and
     * help-share actions use this value.
     */
    private int orderId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bargain_info);
        setBaseTitle("砍价", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));

        id = getIntent().getStringExtra("id");
        initView();
        loadData();
    }

    @Override
    public void initLayout() {

    }

    public void initView() {
        ProgressBar = (HorizontalProgressBar) findViewById(R.id.progress_view);
        tvProName = (TextView) findViewById(R.id.tvProName);
        tvStock = (TextView) findViewById(R.id.tvStock);
        tvbargainPeople = (TextView) findViewById(R.id.tvbargainPeople);
        layDetailDtos = (LinearLayout) findViewById(R.id.layDetailDtos);
        tvBargainprice = (TextView) findViewById(R.id.tvBargainprice);
        tvprice = (TextView) findViewById(R.id.tvprice);
        tvTimetxt = (TextView) findViewById(R.id.tvTimetxt);
        tvtimehour = (TextView) findViewById(R.id.tvtimehour);
        tvtimeminute = (TextView) findViewById(R.id.tvtimeminute);
        tvtimesecond = (TextView) findViewById(R.id.tvtimesecond);
        layshare = (LinearLayout) findViewById(R.id.layshare);
        webImg = (WebView) findViewById(R.id.webImg);
        tvdoBuy = (TextView) findViewById(R.id.tvdoBuy);
        tvDoBargain = (TextView) findViewById(R.id.tvDoBargain);
        layOkBargain = (LinearLayout) findViewById(R.id.layOkBargain);
        helpBargain = (TextView) findViewById(R.id.helpBargain);
        tvBeforePrice = (TextView) findViewById(R.id.tvBeforePrice);
        tvmixPrice = (TextView) findViewById(R.id.tvmixPrice);
        upview = (UPMarqueeView) findViewById(R.id.upviewdetail);
        laybanner = (LinearLayout) findViewById(R.id.laybanner);

        tvTimeTxt = (TextView) findViewById(R.id.tvTimeTxt);
        tvActive = (TextView) findViewById(R.id.tvActive);

        // Makes the banner area full width, with its height taken from GApp.screenWidth through
        // DensityUtils.dp2px.
        ViewGroup.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, GApp.screenWidth));
        laybanner.setLayoutParams(para);
        layshare.setOnClickListener(this);
        tvdoBuy.setOnClickListener(this);
        tvDoBargain.setOnClickListener(this);
        helpBargain.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick no longer writes to the clock views once the activity is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public void loadData() {
        // The loading dialog is kept in diaMsg so each callback below can dismiss it; any later
        // request replaces the reference.
        diaMsg = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        // Both lists are created anew on each call, so a reload after doBargain starts from empty
        // banner and marquee data.
        bannerSimpleDatas = new ArrayList();
        views = new ArrayList<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        NetUtil.post(this, DataInfo.URL + "v3/bargain/detail", params, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(diaMsg);
                try {
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic argument, so Gson builds a BargainInfoModel
                    // inside data instead of a generic map.
                    Type type = new TypeToken<DataMsgResponse<BargainInfoModel>>() {
                    }.getType();
                    // A null or empty body only dismisses the dialog; the activity stays open with
                    // its views unfilled.
                    if (result != null && !"".equals(result)) {
                        DataMsgResponse<BargainInfoModel> modelRawData = gson.fromJson(result, type);
                        if (modelRawData == null) {
                            return;
                        }
                        if (modelRawData.code == 200) {
                            // orderId is stored before any view is filled, so the buy and help
                            // buttons see the new value even if a later step throws.
                            orderId = modelRawData.data.getOrderId();
                            tvprice.setText("原价¥" + modelRawData.data.getPrice());
                            tvprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//        设置中划线并加清晰
                            tvProName.setText("" + modelRawData.data.getProductName());
                            tvStock.setText("库存:" + modelRawData.data.getStock());
                            // The large price shows the floor price; the current price appears
                            // only as the progress bar's label.
                            tvBargainprice.setText("" + modelRawData.data.getMixPrice());
                            tvBeforePrice.setText("原价¥" + modelRawData.data.getPrice());
                            tvmixPrice.setText("底价¥" + modelRawData.data.getMixPrice());
                            tvbargainPeople.setText("已有" + modelRawData.data.getBargainPeople() + "人参与砍价");

                            tvTimetxt.setText("本次活动时间：" + modelRawData.data.getStartTime() + "  " + modelRawData.data.getEndTime());
                            // Each picture becomes a banner model whose four other fields are
                            // empty strings.
                            if (modelRawData.data.getRollPictures() != null && modelRawData.data.getRollPictures().size() > 0) {
                                //数据初始化
                                for (String str : modelRawData.data.getRollPictures()) {
                                    bannerSimpleDatas.add(new SimpleBannerModel(str, "", "", "", ""));
                                }
                            }
                            // One picture or none passes true to doImgBanner; two or more pass
                            // false.
                            if (bannerSimpleDatas.size() > 1) {
                                doImgBanner(false);
                            } else {
                                doImgBanner(true);
                            }
                            if (modelRawData.data.getOrderId() == 0) {//未开始砍价
                                tvTimeTxt.setText("距离活动结束");
                                // The timer is started only once here. A reload after doBargain
                                // takes the other branch, which replaces it with the bargain time.
                                if (mTimer == null) {
                                    doCounTTimes(modelRawData.data.getSurplusActivityTime());
                                }
                                // Before a bargain starts, only the bargain button is visible; the
                                // helper list and the buy and help group are hidden.
                                layDetailDtos.setVisibility(View.GONE);
                                layOkBargain.setVisibility(View.GONE);
                                tvDoBargain.setVisibility(View.VISIBLE);
                            } else {
                                tvTimeTxt.setText("距离砍价结束");
                                // Any running timer, such as the activity countdown from an
                                // earlier load, is cancelled first so that only the bargain
                                // countdown writes to the clock views.
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                doCounTTimes(modelRawData.data.getSurplusBargainTime());
                                initUpview(modelRawData.data.getBargainDetailDtos());
                                layOkBargain.setVisibility(View.VISIBLE);
                                tvDoBargain.setVisibility(View.GONE);
                                layDetailDtos.setVisibility(View.VISIBLE);
                                // Progress is the share of the possible reduction already made.
                                // With price 100, floor 20 and current 60, allVaule is 80 and
                                // proValue is (100 - 60) / 80 * 100 = 50. The int cast truncates,
                                // so 49.9 becomes 49.
                                float allVaule = (float) (modelRawData.data.getPrice() - modelRawData.data.getMixPrice());
                                int proValue = (int) (((float) (modelRawData.data.getPrice() - modelRawData.data.getNowPrice()) / allVaule) * 100);
                                ProgressBar.setCurrentProgress(proValue, "当前¥" + modelRawData.data.getNowPrice());
                                ProgressBar.setProgressWithAnimation(proValue);
                            }
                            // An ended activity overrides both states, whatever orderId is: the
                            // ended notice is shown and both action groups are hidden. This works
                            // because the check runs after the branch above.
                            if (modelRawData.data.getSurplusActivityTime() <= 0) {
                                tvActive.setVisibility(View.VISIBLE);
                                layOkBargain.setVisibility(View.GONE);
                                tvDoBargain.setVisibility(View.GONE);

                            }
                            // The description is rendered only when it is non-empty; otherwise the
                            // web view keeps whatever it showed before.
                            if (!TextUtils.isEmpty(modelRawData.data.getDetailHtmlText())) {
                                // 支持Javascript
                                WebSettings localSettings = webImg.getSettings();
                                localSettings.setSupportZoom(true);     //支持缩放(适配到当前屏幕)
                                localSettings.setBuiltInZoomControls(false);    //设置内置的缩放控件。

                                // With caching off, the description and any pages linked from it
                                // are loaded fresh rather than taken from the web cache.
                                localSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                                localSettings.setJavaScriptEnabled(true);
                                localSettings.setDomStorageEnabled(true);
                                localSettings.setDefaultTextEncodingName("UTF-8");
                                localSettings.setUseWideViewPort(true);     //将图片调整到适合webView的大小
                                localSettings.setLoadWithOverviewMode(true);    // 缩放至屏幕的大小

                                webImg.setWebViewClient(new WebViewClient(){

                                    // Every link navigation is loaded into this same web view, and
                                    // returning true marks it as handled here.
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        view.loadUrl(url);
                                        return true;
                                    }
                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                        super.onPageFinished(view, url);

                                    }
                                });
                                // Wraps the server HTML in a page that declares UTF-8, so the text
                                // is decoded the same way loadDataWithBaseURL is told to decode
                                // it.
                                String headData = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"></head><body style=\"width:100%,overflow:hidden\">";
                                String endData = "</body></html>";
                                // The plain replacement turns size limits into fixed widths, for
                                // example max-width:100% becomes width:100%, so images stretch to
                                // the view. Every other occurrence of the text max-width changes
                                // as well.
                                String htmlsData=modelRawData.data.getDetailHtmlText().replaceAll("max-width","width");
                                String netSet = headData + htmlsData + endData;
                                // Loads the assembled string as the page content instead of
                                // fetching a URL; empty strings are passed for the base and
                                // history URLs.
                                webImg.loadDataWithBaseURL("", netSet, "text/html", "UTF-8", "");//第二个参数是html字符串
                            }
                        } else {
                            // Any code other than 200 shows the server message and closes the
                            // screen.
                            ToastShowImg.showText(BargainInfoActivity.this, "" + modelRawData.msg);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    // A parsing failure or any exception while filling the views shows a format
                    // error and closes the screen.
                    e.printStackTrace();
                    ToastShowImg.showText(BargainInfoActivity.this, "格式化错误");
                    finish();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(diaMsg);
                // A failed request closes the screen after the toast, so the user never sees the
                // page half-filled.
                ToastShowImg.showText(BargainInfoActivity.this, "服务器请求失败，请稍后重试！");
                finish();
            }

            @Override
            public void nologin(String error) {
                super.nologin(error);
                // A not-logged-in reply only closes the screen.
                finish();
            }
        });
    }

    /**
     * Posts the product id to start a bargain. On code 200 it reads bargainPrice and id from data
     * and opens BragainBuyActivity with them, then reloads the detail so this screen is in the
     * in-progress state when the user comes back.
     */
    public void doBargain() {
        diaMsg = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        NetUtil.post(this, DataInfo.URL + "v3/bargain/do", params, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(diaMsg);
                try {
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsStr = new JSONObject(result);
                        int codeStr = jsStr.getInt("code");
                        if (codeStr == 200) {
                            // data is fetched as text and parsed again as its own object before
                            // its fields are read.
                            JSONObject dataStr = new JSONObject(jsStr.getString("data"));
                            String price = dataStr.getString("bargainPrice");
                            String bid = dataStr.getString("id");
                            Intent intent = new Intent(BargainInfoActivity.this, BragainBuyActivity.class);
                            intent.putExtra("id", bid);
                            intent.putExtra("price", price);
                            startActivity(intent);
                            // The reload runs right after the buy screen starts, while this
                            // activity is still alive behind it; the new response carries the
                            // non-zero orderId.
                            loadData();
                        } else {
                            // Unlike loadData, a non-200 code here keeps the screen open and only
                            // shows the message.
                            ToastShowImg.showText(BargainInfoActivity.this, "" + jsStr.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastShowImg.showText(BargainInfoActivity.this, "格式化错误");
                    finish();
                }

            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(diaMsg);
                ToastShowImg.showText(BargainInfoActivity.this, "服务器请求失败，请稍后重试！");
                finish();
            }

        });
    }

    /**
     * Inflates one row per helper showing avatar, name and amount, appends each row to views, and
     * hands the whole list to the marquee.
     */
    public void initUpview(List<BargainInfoModel.BargainDetail> datalist) {
        for (BargainInfoModel.BargainDetail s : datalist) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_bargain_user, null);
            ImageView ivlogo = (ImageView) view.findViewById(R.id.ivlogo);
            TextView username = (TextView) view.findViewById(R.id.username);
            TextView bargainPrice = (TextView) view.findViewById(R.id.bargainPrice);

            // Glide loads the avatar in the background and ties the request to this activity's
            // lifecycle.
            Glide.with(this).load(s.getUserLogo()).into(ivlogo);
            username.setText("" + s.getUserName());
            bargainPrice.setText("" + s.getBargainPrice());
            views.add(view);
        }
        upview.setViews(views);
    }

    public void doImgBanner(boolean onlyDisplayOneImg) {

    }

    /**
     * Starts a countdown of time milliseconds that ticks once per second. The field is overwritten
     * rather than cancelled, which is why loadData checks or cancels mTimer before calling this.
     */
    public void doCounTTimes(long time) {
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 3725000 ms left: hour = 1, minute = (3725000 % 3600000) / 60000 = 2, second
                // = (3725000 % 60000) / 1000 = 5, shown as 01:02:05. Hours are not wrapped at 24,
                // so 90000000 ms shows 25:00:00.
                long hour = millisUntilFinished / (1000 * 60 * 60);
                long minute = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                long second = (millisUntilFinished % (1000 * 60)) / 1000;

                tvtimehour.setText("" + String.format("%02d", hour));
                tvtimeminute.setText(String.format("%02d", minute));
                tvtimesecond.setText(String.format("%02d", second));
            }

            @Override
            public void onFinish() {

            }
        };
        mTimer.start();
    }

    @Override
    public void onBannerClick(View view, int position, SimpleBannerModel data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layshare:
                // Sharing is skipped when the product has no pictures, because the first picture
                // is the share image.
                if (bannerSimpleDatas.size() > 0) {
                    DataInfo.toShareSession(this, "" + bannerSimpleDatas.get(0).getImage(), "/bargain/goods?id=" + id, "就差你一刀，拜托帮帮我~你最好啦，爱你呦~");
                }
                break;
            case R.id.tvDoBargain:
                doBargain();
                break;
            case R.id.tvdoBuy:
                // The buy screen receives orderId as a string, which is "0" if no bargain has been
                // started.
                Intent ire = new Intent(this, OrderSubmitBragain.class);
                ire.putExtra("id", "" + orderId);
                startActivity(ire);
                break;
            case R.id.helpBargain:
                // Help-share needs both a picture and a started order. It shares the order's page,
                // marked as a share, rather than the product page.
                if (bannerSimpleDatas.size() > 0 && orderId > 0) {
                    DataInfo.toShareSession(this, "" + bannerSimpleDatas.get(0).getImage(), "/bargain/active?id=" + orderId + "&isShare=1", "就差你一刀，拜托帮帮我~你最好啦，爱你呦~");
                }
                break;

            default:
                break;
        }

    }
}
