/*
 * Shows a web page in a WebView and turns the page's JavaScript alert() calls into native screens.
 * onCreate reads the "Url" extra, sets up the WebView and its two clients, and then calls
 * doLoading. doLoading adds location and, when the user is logged in, uuid query parameters to the
 * address. Every alert goes to checkMessage, which matches keywords in the message and either
 * starts a screen or opens the share sheet (doshare, then doMiniPro for the moments share). The
 * EventBus registration in onCreate, undone in onDestroy, lets login (UserInfoEvent) and payment
 * (PayEvent) events reload the page with fresh parameters.
 */
package com.talbedor.app.intentpage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dou361.dialogui.DialogUIUtils;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.collage.CollageProInfoActivity;
import com.talbedor.app.collage.CollageTakeActivity;
import com.talbedor.app.event.UserInfoEvent;
import com.talbedor.app.fragmentitem.GoodsItemActivity;
import com.talbedor.app.fruit.FruitHomeActivity;
import com.talbedor.app.memeber.MemeberCenterActivity;
import com.talbedor.app.newrecharge.MyBalanceActivity;
import com.talbedor.app.newrecharge.PayEvent;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.StatusBarUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionActivity extends BaseActivity{
    private WebView contentWebView=null;
    /**
     * The address from the launching Intent. doLoading reads it on every reload and never changes
     * it, so the parameters it adds are built fresh each time and do not pile up.
     */
    private String Url;
    /**
     * Nothing in this class assigns Title, so it stays null and the title bar shows the page's own
     * title from onReceivedTitle.
     */
    private String Title;
    private TextView txtTitle;
    private LinearLayout layTitle;

    /**
     * Limits the reload in onReceivedError to one. After the first main-frame error it becomes
     * true, so later errors do not start another reload.
     */
    private Boolean isLoadUrl=false;
    private ProgressBar progressBar;
    /**
     * Holds the text after "shopId=" in Url. It stays empty when Url has no shopId, and then
     * checkMessage leaves the shopId extra out.
     */
    private String shopId="";
    /**
     * Loading dialog opened in onJsAlert and closed by whichever checkMessage branch handles the
     * alert.
     */
    Dialog diaCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_page);
        // Must be paired with the unregister in onDestroy. While registered, UserInfoEvent and
        // PayEvent reload the page through doLoading.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // getStringExtra returns null when the extra is missing, and the indexOf call below needs
        // a non-null value, so every launcher must pass "Url".
        Url=getIntent().getStringExtra("Url");
        if(Url.indexOf("shopId")!=-1){
            // The +7 skips "shopId" (six characters) and one separator, then takes everything to
            // the end of the string. For example, "…?shopId=12" gives "12", so shopId has to be
            // the last parameter for the later Integer.valueOf call to succeed.
            shopId=Url.substring(Url.indexOf("shopId")+7);
        }
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        txtTitle=(TextView)findViewById(R.id.txtTitle);
        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        if(!TextUtils.isEmpty(Title)){
            txtTitle.setText(Title);
        }

        layTitle=(LinearLayout)findViewById(R.id.layTitle);
        StatusBarUtil.darkMode(PromotionActivity.this);
        StatusBarUtil.setPaddingSmart(PromotionActivity.this, findViewById(R.id.layTitle));

        contentWebView=(WebView)findViewById(R.id.webcont);
        WebSettings settings = contentWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        /*设置支持缩放*/
        settings.setSupportZoom(true);
        // Uses the platform's compatibility mode for HTTP resources on an HTTPS page instead of
        // blocking all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setBuiltInZoomControls(false);
        // Every load, including reloads from doLoading, is fetched from the network rather than
        // from the cache, so freshly added parameters always reach the server.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        contentWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is shown only when no Title was supplied. It is read from
                // view.getTitle() rather than from the callback argument.
                if(TextUtils.isEmpty(Title) && !TextUtils.isEmpty(view.getTitle())) {
                    txtTitle.setText("" + view.getTitle());
                }
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            // The bar tracks load progress and is hidden at 100. Nothing here shows it again, so
            // later loads run without it.
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if(newProgress==100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
            // Alerts are the page's channel to the app, so no alert box is shown. A loading dialog
            // opens, checkMessage routes the text, and confirm() lets the script continue.
            // Returning true tells the WebView that the alert has been handled.
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.d("onJsAlert","onJsAlert:"+message);
                diaCheck = DialogUIUtils.showLoading(PromotionActivity.this, "", false, true, false, false).show();
                checkMessage(message);
                result.confirm();
                return true;

            }
        });

        // Loading dialog for the first page load. It is shown before doLoading starts the request
        // and is dismissed in onPageFinished.
        final Dialog diaMsg = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        doLoading();
        contentWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Opens every link in this same WebView instead of another app. These navigations
                // load the link as it is, without the parameters that doLoading adds.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogUIUtils.dismiss(diaMsg);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document triggers a reload; failed images or scripts
                // are ignored. isLoadUrl allows one such reload for the lifetime of the activity.
                if (request.isForMainFrame() && !isLoadUrl) {
                    isLoadUrl = true;
                    doLoading();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tests the alert text for keywords in a fixed order, using contains, so the first match wins.
     * For example, a message containing both "buy" and "cart" takes the buy route. Most branches
     * read their arguments from the text after the first "?". Parsing exceptions are caught at the
     * end, and the activity stays open.
     */
    public void checkMessage(String message){
       try{
           if(!TextUtils.isEmpty(message)){
               if (message.contains("openGroup")) {
                   // Takes the text after the first "?". If there is no "?", indexOf returns -1
                   // and the whole message is used. For example, "openGroup?15,3" gives productId
                   // 15 and totalNum 3.
                   String msg = message.substring(message.indexOf("?") + 1);
                   String[] arr = msg.split(",");
                   if(arr.length>=2){
                       Intent intentCollage = new Intent();
                       intentCollage.setClass(PromotionActivity.this, CollageProInfoActivity.class);
                       if(!TextUtils.isEmpty(shopId)){
                           intentCollage.putExtra("shopId",Integer.valueOf(shopId));
                       }
                       intentCollage.putExtra("productId", Integer.valueOf(arr[0]));
                       intentCollage.putExtra("totalNum", Integer.valueOf(arr[1]));
                       startActivity(intentCollage);
                       DialogUIUtils.dismiss(diaCheck);
                   }
               } else if (message.contains("inviteFriend")) {
                   String msg = message.substring(message.indexOf("?") + 1);
                   // Expects five "&"-separated key=value pairs in this order: first value, group
                   // number, logo, name and price. Only the part after each "=" is used; the keys
                   // are ignored. For example, "inviteFriend?a=x&id=9&logo=L&name=N&price=5"
                   // becomes doshare("x", 9, "L", "N", "5"). Fewer than five pairs end in the
                   // catch below.
                   String[] arr = msg.split("&");
                   if(arr!=null && arr.length>0){
                       String firstValue="";
                       String num="";
                       String productLogo, productName, groupPrice;
                       firstValue=arr[0].substring(arr[0].indexOf("=")+1);
                       num=arr[1].substring(arr[1].indexOf("=")+1);
                       productLogo=arr[2].substring(arr[2].indexOf("=")+1);
                       productName=arr[3].substring(arr[3].indexOf("=")+1);
                       groupPrice=arr[4].substring(arr[4].indexOf("=")+1);
                       DialogUIUtils.dismiss(diaCheck);
                       doshare(firstValue, Integer.valueOf(num),productLogo,productName,groupPrice);
                   }
               } else if (message.contains("ckGroup")) {
                   // The whole remainder must be one integer order-group id; for example,
                   // "ckGroup?88" passes 88.
                   String msg = message.substring(message.indexOf("?") + 1);
                   if(!TextUtils.isEmpty(msg)){
                       Intent intent = new Intent();
                       intent.setClass(PromotionActivity.this, CollageTakeActivity.class);
                       intent.putExtra("orderGroupId", Integer.valueOf(msg));
                       startActivity(intent);
                       DialogUIUtils.dismiss(diaCheck);
                   }
               }else if (message.contains("moreOrder")) {
                   // Parsed the same way as openGroup: product id, then total number, separated by
                   // a comma.
                   String msg = message.substring(message.indexOf("?") + 1);
                   String[] arr = msg.split(",");
                   if(arr.length>=2){
                       Intent intentCollage = new Intent();
                       intentCollage.setClass(PromotionActivity.this, CollageProInfoActivity.class);
                       if(!TextUtils.isEmpty(shopId)){
                           intentCollage.putExtra("shopId",Integer.valueOf(shopId));
                       }
                       intentCollage.putExtra("productId", Integer.valueOf(arr[0]));
                       intentCollage.putExtra("totalNum", Integer.valueOf(arr[1]));
                       startActivity(intentCollage);
                       DialogUIUtils.dismiss(diaCheck);
                   }
               }else if (message.contains("login")) {
                   startActivity(new Intent(PromotionActivity.this, LoginActivity.class));
                   DialogUIUtils.dismiss(diaCheck);
               }else if (message.contains("fruitVip")) {
                   Intent memeber = new Intent();
                   memeber.setClass(PromotionActivity.this, PayMonthlyActicity.class);
                   startActivity(memeber);
                   DialogUIUtils.dismiss(diaCheck);
               }else if (message.contains("fruitCumulativePack")) {
                   String msg = message.substring(message.indexOf("?") + 1);
                   // Reads two comma-separated ids and passes them on as strings; for example,
                   // "?4,7" gives "4" and "7".
                   String[] arr = msg.split(",");
                   Intent memeber = new Intent();
                   memeber.setClass(PromotionActivity.this, PayMonthlyActicity.class);
                   memeber.putExtra("fruitMemberId",""+arr[0]);
                   memeber.putExtra("cumulativeId",""+arr[1]);
                   startActivity(memeber);
                   DialogUIUtils.dismiss(diaCheck);
               }else if (message.contains("buy")) {
                   String msg = message.substring(message.indexOf("?") + 1);
                   // For example, "buy?12,2" gives productId 12 and activityType 2, while "buy?12"
                   // gives only productId and leaves activityType out of the Intent.
                   String[] arr = msg.split(",");
                   String productId="";
                   String activityType="";
                   if(arr.length>1){
                       productId=arr[0];
                       activityType=arr[1];
                   }else {
                       productId=arr[0];
                   }
                   Intent intent = new Intent(PromotionActivity.this, GoodsItemActivity.class);
                   intent.putExtra("productId",Integer.valueOf(productId));
                   if(!TextUtils.isEmpty(activityType)){
                       intent.putExtra("activityType",Integer.valueOf(activityType));
                   }
                   startActivity(intent);
                   DialogUIUtils.dismiss(diaCheck);
               }else if (message.contains("cart")) {
                   startActivity(new Intent(PromotionActivity.this, ShopCartsActivity.class));
                   DialogUIUtils.dismiss(diaCheck);
               }else if (message.contains("home")) {
                   // Closes this page and returns to the screen that launched it.
                   finish();
                   DialogUIUtils.dismiss(diaCheck);
               }else if (message.contains("Tonewuserdet")) {
                   // The remainder is the product id, and activityType is always 3 on this route.
                   String productId=message.substring(message.indexOf("?")+1);
                   Intent intent = new Intent();
                   intent.setClass(this, GoodsItemActivity.class);
                   intent.putExtra("activityType",3);
                   intent.putExtra("productId", Integer.valueOf(productId));
                   startActivity(intent);
                   DialogUIUtils.dismiss(diaCheck);
               }else if (message.contains("charge")) {
                   // An empty DataInfo.uuid means the user is not logged in, so the login screen
                   // opens instead and the balance screen is skipped.
                   if (TextUtils.isEmpty(DataInfo.uuid)) {//未登录去登录
                       startActivity(new Intent(PromotionActivity.this, LoginActivity.class));
                       DialogUIUtils.dismiss(diaCheck);
                       return;
                   }
                   Intent intent = new Intent(PromotionActivity.this, MyBalanceActivity.class);
                   intent.putExtra("balance", "" + DataInfo.money);
                   startActivity(intent);
                   DialogUIUtils.dismiss(diaCheck);
               }else if (message.contains("miniProgram")) {
                   // Unlike the other routes, this one takes the text after the first comma rather
                   // than after "?".
                   DataInfo.openMini(this,"MINI_PROGRAM_ORIGINAL_ID",message.substring(message.indexOf(",")+1));
                   DialogUIUtils.dismiss(diaCheck);
               }else if (message.contains("memberCenter")) {
                   if (TextUtils.isEmpty(DataInfo.uuid)) {//未登录去登录
                       Intent intent = new Intent();
                       intent.setClass(this, LoginActivity.class);
                       startActivity(intent);
                       DialogUIUtils.dismiss(diaCheck);
                   } else {//已登录
                       Intent memeber = new Intent();
                       memeber.setClass(PromotionActivity.this, MemeberCenterActivity.class);
                       startActivity(memeber);
                       DialogUIUtils.dismiss(diaCheck);
                   }
               }else if (message.contains("enterFruitGroup")) {

                   Intent intent = new Intent();
                   intent.setClass(this, FruitHomeActivity.class);
                   startActivity(intent);
                   DialogUIUtils.dismiss(diaCheck);
               }else {
                       DialogUIUtils.dismiss(diaCheck);
               }
           }
       }catch (Exception e){
           e.printStackTrace();
       }

    }

    /**
     * Shows a bottom sheet with three controls: close, share to a friend, and share to moments.
     * groupId comes from the second pair of the inviteFriend message.
     */
    public void doshare(String firstValue, final int groupId, final String productLogo, final String productName, final String groupPrice) {
        View view = View.inflate(PromotionActivity.this, R.layout.layout_share, null);

        TextView tvClosed = (TextView) view.findViewById(R.id.tvClosed);
        LinearLayout layfriends = (LinearLayout) view.findViewById(R.id.layfriends);
        LinearLayout laycircle = (LinearLayout) view.findViewById(R.id.laycircle);
        final Dialog dialog = DialogUIUtils.showCustomBottomAlert(PromotionActivity.this, view).show();
        //关闭
        tvClosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layfriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the mini-program path from the group id and a description from the name
                // and price. For example, groupId 9 gives "/pages/groupbuy/detail?id=9".
                String path = "/pages/groupbuy/detail?id=" + groupId;
                String des = productName + "拼团价只要" + groupPrice + "元，快来参加吧~";
                DataInfo.toShareSession(PromotionActivity.this, productLogo, path, des);
                dialog.dismiss();
            }
        });

        laycircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //生成小程序码并分享到朋友圈
                doMiniPro(groupId, productLogo, groupPrice, productName);
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts to the server's getqrcode endpoint with scene set to groupId, a detail-page path and
     * width 280. On success, the response body is passed unchanged to DataInfo.toShareCircle; an
     * empty body or a network error shows a failure toast.
     */
    public void doMiniPro(final int groupId, final String productLogo, final String groupPrice, final String productName) {
        final Dialog dialog = DialogUIUtils.showLoading(PromotionActivity.this, "", true, true, true, true).show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", groupId);
        params.put("path", "pages/groupbuy/detail");
        params.put("width", "280");//小程序码宽度
        NetUtil.post(PromotionActivity.this, DataInfo.URL + "getqrcode", params, new NetUtil.CallBack() {
            @Override
            public void success(String msg) {
                super.success(msg);
                // The check keeps the code from dismissing a dialog that has already closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    if (!TextUtils.isEmpty(msg)) {
                        DataInfo.toShareCircle(PromotionActivity.this, productLogo, msg, groupPrice, productName);
                    } else {
                        Toast.makeText(PromotionActivity.this, "生成小程序图片失败！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(PromotionActivity.this, "生成小程序图片失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoEvent data){
        // A login-state change reloads the page so the new uuid is added to the address. Null
        // events are ignored.
        if(data!=null ){
           doLoading();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent data){

        // Reloads for every payment event, whatever its contents. This includes the PayEvent(true)
        // that RedPacketTick posts after a successful claim.
        doLoading();

    }

    public void doLoading(){
        if(TextUtils.isEmpty(DataInfo.uuid)){
            if(Url.contains("?")) {
                contentWebView.loadUrl(Url+ "&locateId="+ DataInfo.locateId
                        +"&la="+ DataInfo.LA+"&lo="+ DataInfo.LO);
            }else{
                contentWebView.loadUrl( Url + "?locateId="+ DataInfo.locateId
                        +"&la="+ DataInfo.LA+"&lo="+ DataInfo.LO);
            }
        }else {
            if(Url.contains("avatarUrl")) {
                contentWebView.loadUrl(Url);
            }else if(Url.contains("?")) {
                contentWebView.loadUrl(Url + "&locateId="+ DataInfo.locateId
                        +"&la="+ DataInfo.LA+"&lo="+ DataInfo.LO+ "&uuid="+DataInfo.uuid);
            }else{
                contentWebView.loadUrl( Url + "?locateId="+ DataInfo.locateId
                        +"&la="+ DataInfo.LA+"&lo="+ DataInfo.LO+ "&uuid="+DataInfo.uuid);
            }
        }
    }
}
