/*
 * Shows one bargain product, chosen by the "specId" intent extra, and lets the user start a
 * bargain or share the product to WeChat as a mini-program card. onCreate sends two separate
 * requests: initData fills the banner, prices, texts, countdown and marquee, while initWebView
 * loads the product's HTML description into a WebView. Both requests run on their own, so either
 * may finish first. The loaded model and the last picture URL are kept in fields. The buy and
 * share handlers need that model, and toShare needs the picture URL, so those actions do nothing
 * until initData has succeeded.
 */
package com.talbedor.app.v3.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.IsInvite;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.GoodsWebview;
import com.talbedor.app.v3.adapter.MarqueeListAdapterV3;
import com.talbedor.app.v3.bean.model.BargainingGoodsModelV3;
import com.talbedor.app.v3.bean.model.SendBargainingModelV3;
import com.xj.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BargainingGoodsDetailsV3 extends BaseV3Activity {

    @BindView(R.id.tv_go_to_buy)
    TextView tvGoToBuy;
    @BindView(R.id.details_banner)
    Banner detailsBanner;

    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_activity_price)
    TextView goodsActivityPrice;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.marquee_list)
    MarqueeView marqueeList;

    /**
     * Null until initData gets a code-200 reply with data; the click handlers check it so taps
     * made before loading finishes are ignored.
     */
    private BargainingGoodsModelV3 bargainingGoodsModelV3;

    /**
     * Created lazily by setSelectTime and cancelled in onDestroy, so no ticks reach the views
     * after the activity is gone.
     */
    CountDownTimer countDownTimer;

    @BindView(R.id.goods_details)
    WebView goodsDetails;
    @BindView(R.id.wx_share)
    LinearLayout wxShare;
    @BindView(R.id.tv_bargaintext)
    TextView tvBargaintext;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ll_bargaintext_view)
    LinearLayout llBargaintextView;
    @BindView(R.id.goods_sellPoint)
    TextView goodsSellPoint;
    @BindView(R.id.ll_time_view)
    LinearLayout llTimeView;
    /**
     * Holds the URL of the last picture in the list after initData loops over the pictures;
     * toShare uses it as the share thumbnail, and it stays null when the product has no pictures.
     */
    private String picurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargaining_goods_details_v3);
        ButterKnife.bind(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // The WeChat API handle is stored in the static SystemUtils.api, and toShare later sends
        // its request through it; registerApp runs here so the handle is registered before any
        // share.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        SystemUtils.api.registerApp("YOUR_WX_APP_ID");
        // A missing extra gives 0, which is still sent to both requests as the spec id.
        int productSpecId = getIntent().getIntExtra("specId", 0 );
        initData(productSpecId);
        initWebView(productSpecId);
    }

    /**
     * 请求砍价商品详情
     */
    public void initData(int productSpecId) {
        // The progress dialog is closed in every callback below, so it is hidden whether the
        // request succeeds, fails or errors.
        if (getProcessDialog() != null)
            getProcessDialog().show();
        HttpMoths.getIntance()
                .startServerRequests("/user/bargain/product/get?productSpecId=" + productSpecId)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String response) {
                        // The anonymous TypeReference subclass keeps the generic type, so fastjson
                        // parses the data field as BargainingGoodsModelV3 and not as a plain JSON
                        // object.
                        TypeReference<DataReturnModel<BargainingGoodsModelV3>> typeReference = new TypeReference<DataReturnModel<BargainingGoodsModelV3>>() {
                        };
                        DataReturnModel<BargainingGoodsModelV3> model = JSON.parseObject
                                (response, typeReference);
                        // Views are filled only for code 200 with non-null data; otherwise the
                        // screen keeps its layout defaults and the dialog is simply dismissed.
                        if (model.getCode() == 200) {
                            bargainingGoodsModelV3 = model.data;
                            if (bargainingGoodsModelV3 != null) {
                                if (!TextUtils.isEmpty(bargainingGoodsModelV3.getProductName())) {
                                    goodsName.setText(bargainingGoodsModelV3.getProductName());
                                }

                                // goodsPrice shows the activity price, and goodsActivityPrice
                                // shows the original price behind the "原价¥" prefix, so a price of
                                // "99" is shown as "原价¥99".
                                if (!TextUtils.isEmpty(bargainingGoodsModelV3.getActivityPrice())) {
                                    goodsPrice.setText(bargainingGoodsModelV3.getActivityPrice());
                                }
                                if (!TextUtils.isEmpty(bargainingGoodsModelV3.getPrice())) {
                                    goodsActivityPrice.setText("原价¥" + bargainingGoodsModelV3.getPrice());
                                }
                                // Only shopType 1 shows the "自营" tag; any other value removes the
                                // tag from the layout.
                                if (bargainingGoodsModelV3.getShopType() == 1) {
                                    goodsType.setText("自营");
                                } else {
                                    goodsType.setVisibility(View.GONE);
                                }
                                // getTime is read as the remaining milliseconds for the countdown;
                                // setSelectTime compares it with zero, so it must not be null.
                                setSelectTime(bargainingGoodsModelV3.getTime());

                                // getPics must return a list, not null. For pictures a, b and c
                                // the banner gets [a, b, c] and picurl ends as c.
                                if (bargainingGoodsModelV3.getPics().size() > 0) {
                                    List<BargainingGoodsModelV3.PicsBean> strings = bargainingGoodsModelV3.getPics();
                                    List<String> stringList = new ArrayList<>();
                                    for (int k = 0; k < strings.size(); k++) {
                                        picurl = strings.get(k).getUrl();
                                        stringList.add(picurl);
                                    }
                                    // The banner view is checked for null before the adapter and
                                    // the rounded-line indicator are set on it.
                                    if (detailsBanner != null) {
                                        detailsBanner.setAdapter(new ImageAdapter(stringList))
                                                .setIndicator(new RoundLinesIndicator(BargainingGoodsDetailsV3.this));
                                    }
                                }

                                // An empty bargain text hides its whole row, and an empty start or
                                // end time hides the time row, so no blank labels are shown.
                                if (!TextUtils.isEmpty(bargainingGoodsModelV3.getBargainText())){
                                    tvBargaintext.setText(bargainingGoodsModelV3.getBargainText());
                                }else {
                                    llBargaintextView.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(bargainingGoodsModelV3.getStartTime()) &&
                                        !TextUtils.isEmpty(bargainingGoodsModelV3.getEndTime())){
                                    // The two times are joined with a hyphen; a start of "10:00"
                                    // and an end of "12:00" display as "10:00-12:00".
                                    goodsSellPoint.setText(bargainingGoodsModelV3.getStartTime()+
                                            "-"+bargainingGoodsModelV3.getEndTime());
                                }else {
                                    llTimeView.setVisibility(View.GONE);
                                }

                                // The marquee gets an adapter only when the bargain list has
                                // entries; getBargainList must return a list, not null.
                                if (bargainingGoodsModelV3.getBargainList().size() > 0) {
                                    List<BargainingGoodsModelV3.BargainListBean> bargainListBeans = bargainingGoodsModelV3.getBargainList();
                                    MarqueeListAdapterV3 marqueeListAdapter = new MarqueeListAdapterV3
                                            (BargainingGoodsDetailsV3.this, R.layout.marque_item, bargainListBeans);
                                    marqueeList.setAdapter(marqueeListAdapter);
                                }
                            }
                        }
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onFailed(String message) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onResponse(String response, int code, String msg) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }
                });
    }

    /**
     * 加载网页
     */
    public void initWebView(int productSpecId) {
        // The spec id goes in a parameter map here, while initData puts it in the query string.
        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("productSpecId", productSpecId);
        HttpMoths.getIntance()
                .startServerRequest("/user/product/detail/info/get/proInfo/detailInfo",paraMap)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String response) {
                        Gson gson = new Gson();
                        // A null data field means there is no description, and the WebView is left
                        // empty.
                        GoodsWebview GoodsWebview=gson.fromJson(response,GoodsWebview.class);

                        String data = GoodsWebview.getData();
                        if (data == null){
                           return;
                        }

                        // The HTML fragment is wrapped in a full page. The viewport meta fits it
                        // to the device width and turns off zoom, and the img rule shrinks wide
                        // images to the screen width while keeping their aspect ratio.
                        String body = "<html><head>" +
                                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                                "</head><body>"
                                + data +
                                "</body></html>";
                        Log.d("=====", "data： " + body);
                        // Any exception while setting up or loading the WebView is caught and
                        // ignored, so the rest of the screen still works.
                        try {
                            goodsDetails.getSettings().setJavaScriptEnabled(true);
                            goodsDetails.getSettings().setBlockNetworkImage(false);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // Mixed-content settings exist only from Lollipop on; with
                                // ALWAYS_ALLOW, http images inside the description still load.
                                goodsDetails.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                            }
                            goodsDetails.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                    // Cancelling the handler stops any load that hits a
                                    // certificate error.
                                    handler.cancel();
                                }

                            });
                            goodsDetails.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                            // loadDataWithBaseURL takes the body as plain HTML, so '%' and '#' in it
                            // stay as they are; it is decoded as UTF-8.
                            goodsDetails.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
                            // This client replaces the one set above. Each link tapped in the
                            // description is loaded in this same WebView, and returning true tells
                            // the view the app has handled the navigation.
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
                    public void onFailed(String message) {
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onResponse(String response, int code, String msg) {
                    }
                });
    }

    /**
     * 时间
     *
     * @param selectTime
     */
    public void setSelectTime(Long selectTime) {
        // A running countdown is cancelled first, so two timers never write to the same labels.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (selectTime > 0) {
            if (countDownTimer != null) {
                // The direct onTick call shows selectTime at once. start() then counts down again
                // from the duration the timer was first built with.
                countDownTimer.onTick(selectTime);
                countDownTimer.start();
            } else {
                // Ticks every 1000 ms until selectTime milliseconds have passed. onFinish then
                // sets all three labels to "00".
                countDownTimer = new CountDownTimer(selectTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        //倒计时

                        String timeL = TimeUtil.generateTimeLong(millisUntilFinished);
                        // The formatted time must have at least three colon-separated fields, used
                        // as hours, minutes and seconds; "01:02:03" becomes "01", "02" and "03".
                        String[] split = timeL.split(":");
                        getTime(split[0], split[1], split[2]);
                    }

                    @Override
                    public void onFinish() {
                        //一旦完成
                        getTime("00", "00", "00");
                    }
                }.start();
            }
        } else {
            // A zero or negative time shows 00:00:00 right away and starts no timer.
            getTime("00", "00", "00");
        }
    }

    /**
     * Posts the three label updates to the UI thread, so it may be called from any thread; on the
     * UI thread it runs at once.
     */
    public void getTime(String h, String m, String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTime1.setText(h);
                tvTime2.setText(m);
                tvTime3.setText(s);
            }
        });
    }

    /**
     * Banner adapter that shows each picture URL as a full-size, centre-cropped ImageView.
     */
    public class ImageAdapter extends BannerAdapter<String, ImageAdapter.ViewHolder> {
        public ImageAdapter(List<String> list){
            super(list);
        }

        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindView(ViewHolder holder, String data, int position, int size) {
            // Glide is tied to the application context here, so image loads are not bound to this
            // activity's lifecycle.
            Glide.with(BargainingGoodsDetailsV3.this.getApplication()).load(data).into(holder.imageView);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(@NonNull ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further onTick calls after the views are gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.tv_go_to_buy, R.id.wx_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A valid token leads to starting a bargain, provided the product has loaded; without
            // a valid token the login screen opens instead.
            case R.id.tv_go_to_buy:
                Log.i("zzzzzzzz", GlobalVariable.TOKEN_VALID + "");
                if (GlobalVariable.TOKEN_VALID) {
                    if (bargainingGoodsModelV3 !=null){
                        sendBarining(bargainingGoodsModelV3.getProductSpecId());
                    }

                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.wx_share:
                // Sharing needs the loaded model for the title and the mini-program path.
                if (bargainingGoodsModelV3 != null) {
                    toShare();
                }
                break;
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    public void toShare() {
        //分享代码
        Dialog dialog = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        Glide.with(this).
                asBitmap().
                load(picurl).
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The loading dialog is closed once the bitmap arrives, or in onLoadFailed
                        // when the load fails.
                        DialogUIUtils.dismiss(dialog);
                        if (resource != null) {
                            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                            // The web page link is the fallback for WeChat versions that can't
                            // open mini programs.
                            miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id

                            // The page path passes the product spec id as productId; for spec id
                            // 12 the path ends in "productId=12".
                            miniProgramObj.path = "active/bargain/productDetail?productId=" + bargainingGoodsModelV3.getProductSpecId();//小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                            // The title joins name, "拼团价只要", the activity price and the share text
                            // with no separators.
                            msg.title = bargainingGoodsModelV3.getProductName()+"拼团价只要"+bargainingGoodsModelV3.getActivityPrice()
                                    +bargainingGoodsModelV3.getBargainShareText();                 // 小程序消息title
                            // The bitmap is scaled to a 200 × 200 thumbnail before it is turned
                            // into bytes for thumbData.
                            resource = Bitmap.createScaledBitmap(resource, 200, 200, true);
                            msg.thumbData = SystemUtils.bmpToByteArray(resource, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            // WXSceneSession sends the card to a chat chosen by the user.
                            req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                            SystemUtils.api.sendReq(req);
                        } else {
                            ToastShowImg.showText(BargainingGoodsDetailsV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        DialogUIUtils.dismiss(dialog);
                        // A failed image load ends the share with a toast, and nothing is sent to
                        // WeChat.
                        ToastShowImg.showText(BargainingGoodsDetailsV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                    }
                });
    }

    /**
     * 发起砍价
     */
    public void sendBarining(int productId) {
        // Starts a bargain for the given spec id; the server reply holds the new bargain's id.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productSpecId", productId);
        HttpMoths.getIntance().startServerRequest("/user/bargain/add",hashMap)
                .subscribe(new BaseServer() {

                    @Override
                    public void onSuccess(String strJson) {
                        Gson gson = new Gson();
                        SendBargainingModelV3 sendBargainingModelV3=gson.fromJson(strJson,SendBargainingModelV3.class);

                        // On code 200 the bargain id goes into the static IsInvite.bargainingId
                        // and is passed as the "bargainId" extra to the bargain details screen.
                        // Any other code shows the server's message in a toast.
                        if (sendBargainingModelV3.getCode() ==200) {
                            final int bargainId  = sendBargainingModelV3.getData().getBargainId();
                            IsInvite.bargainingId = bargainId;
                            Intent intent = new Intent(BargainingGoodsDetailsV3.this, BargainingDeatilsActivity.class);
                            intent.putExtra("bargainId", bargainId);
                            startActivity(intent);
                        } else {
                            ToastShowImg.showText(BargainingGoodsDetailsV3.this, sendBargainingModelV3.getMsg(), ToastShowImg.TYPE_FALSE);
                        }
                    }


                    // Network failures and errors are ignored, so a failed request leaves the user
                    // on this screen with no message.
                    @Override
                    public void onFailed(String message) {
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onResponse(String response, int code, String msg) {
                    }
                });
    }
}
