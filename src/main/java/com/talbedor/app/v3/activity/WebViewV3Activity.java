/*
 * Shows a web page in a bridge-enabled WebView and can run a timed browsing task. onCreate reads
 * an item, a URL, a service flag, a task code and a number of seconds from the Intent. If a task
 * code and a positive time are both present, a countdown starts, and when it ends the completion
 * is reported to the server. The page sends commands through JavaScript alerts, which onJsAlert
 * matches to open other screens, save an image or start a task with taskStart. Unless the service
 * flag is set, the stored token, latitude, longitude and os are added to the loaded URL.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.talbedor.app.GApp;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.utils.saveBitmapUtils;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.talbedor.app.v3.bean.model.TaskHomeInfoModelV3;

import java.util.regex.Pattern;

/**
 * WebView
 */
public class WebViewV3Activity extends AppCompatActivity {
    Unbinder bind;
    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_task)
    ImageView iv_task;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.task_ll)
    LinearLayout task_ll;
    /**
     * Only one timer runs at a time, because setTime cancels any earlier one before it creates a
     * new one.
     */
    CountDownTimer countDownTimer;
    /**
     * Page address from the "URL" extra, used when the item has no url of its own, or as given
     * when service is true.
     */
    String url;
    /**
     * Task code from the "task" extra, sent to the completion endpoint when the countdown ends.
     */
    String taskCode;
    /**
     * Task length in seconds; onCreate passes it to setTime times 1000, so "30" becomes 30000 ms.
     */
    long timeAll;
    private HomeDataItem data;
    boolean isReFresh=false;
    /**
     * Built only in task mode, so every use of it is guarded by a null check.
     */
    private MaterialDialog processDialog;
    /**
     * When true, url is loaded exactly as given, with no token or location added.
     */
    boolean service=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_v3);
        bind = ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        if (getIntent() != null) {
             data = (HomeDataItem) getIntent().getSerializableExtra("HOME_DATA_ITEM");
            url = getIntent().getStringExtra("URL");
            service = getIntent().getBooleanExtra("service", false);
             String timeAllExtra=getIntent().getStringExtra("timeAll");
             taskCode =getIntent().getStringExtra("task");
            try {
                // A missing or non-numeric "timeAll" throws here, and timeAll stays 0, which turns
                // task mode off below.
                timeAll = Long.valueOf(timeAllExtra);
            }catch (Exception e)
            {
                timeAll=0;
            }
        }
        // Task mode needs both a non-empty code and a positive time; otherwise the task bar is
        // hidden and no timer starts.
        if(!TextUtils.isEmpty(taskCode)&&timeAll>0)
        {
            processDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_loading, false)
                    .canceledOnTouchOutside(false)
                    .build();
            // The transparent window background lets only the custom loading layout show, and
            // setCancelable(false) keeps the back key from closing the dialog during a request.
            processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            processDialog.setCancelable(false);
            task_ll.setVisibility(View.VISIBLE);
            setTime(timeAll*1000);
        }else {
            task_ll.setVisibility(View.GONE);
        }
        // With neither an item nor a URL there is nothing to load, so no web client or settings
        // are set up, although a task timer started above keeps running.
        if (data == null && TextUtils.isEmpty(url)) return;

        // The item's name gives the first title; onReceivedTitle may replace it once the page
        // reports its own.
        if (data != null&&!TextUtils.isEmpty(data.getName())) {
            if(toolbarTitle!=null)
            toolbarTitle.setText(data.getName());
        }
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded again in this same WebView, and returning true tells
                // the WebView the request has been handled.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
            }
        });
        toolbarBack.setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {
                // Toolbar back walks back through web history first and closes the activity only
                // when there is no history left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }

            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false when there is no history leaves the back key to the activity's
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title that the current URL already contains is ignored. This covers a page
                // that has no title and reports its address instead, so the toolbar keeps its
                // earlier text.
                if (!TextUtils.isEmpty(title) && !view.getUrl().contains(title)) {
                    if(toolbarTitle!=null)
                    toolbarTitle.setText(title);
                }

            }

            // Alerts are never shown to the user; each message is a command. Exact keywords are
            // checked first, then substring checks in order, so the first keyword that matches
            // wins. Messages that match nothing are dropped without notice.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                //通过 alert 来触发回调
                if ("cart".equals(message)) {
                    Intent intent = new Intent(WebViewV3Activity.this, CartV3Activity.class);
                    startActivity(intent);
                }else if("home".equals(message))
                {
                    finish();
                }else if("charge".equals(message))
                { if (GlobalVariable.TOKEN_VALID) {
                    // Screens that need a signed-in user open the login screen instead while the
                    // global token flag is false.
                    Intent intent = new Intent(WebViewV3Activity.this, MoneyActivityV3.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(WebViewV3Activity.this, LoginActivity.class);
                    startActivity(intent);
                }
                }else if("login".equals(message))
                {    if (!GlobalVariable.TOKEN_VALID) {
                    // "login" opens the login screen only when the user is not signed in;
                    // otherwise it does nothing.
                    Intent intent = new Intent(WebViewV3Activity.this, LoginActivity.class);
                    startActivity(intent);
                }
                }else if("attr_dialog_wp".equals(message))
                {//选规格

                }else if("buyCouponPackage".equals(message)){
                    if (GlobalVariable.TOKEN_VALID) {
                        Intent intent = new Intent(WebViewV3Activity.this, CouponPackageHomeActivityV3.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(WebViewV3Activity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }else if(message.contains("toProduct"))
                {
                    String[] str=message.split("\\?");
                    // The text between the first and second "?" must be digits, so "toProduct?123"
                    // opens product 123, while "toProduct?12a" or "toProduct?" is ignored.
                    if(str.length>=2&&!TextUtils.isEmpty(str[1])&& Pattern.compile("[0-9]*").matcher(str[1]).matches()){
                        Intent intent = new Intent(WebViewV3Activity.this, GoodsDetailsActivityV3.class);//商品详情
                        intent.putExtra("id", SystemUtils.getIntValue(str[1]));//id
                        intent.putExtra("barcode",false);
                        startActivity(intent);
                    }
                }else if(message.contains("savePicture"))
                {
                    // Expects "savePicture,<image path>"; the second comma-separated part goes to
                    // the download helper, and a message with no comma shows an error tip.
                    String[] str=message.split(",");
                    if(str.length>1)
                    {
                        saveBitmapUtils.donwloadImg(WebViewV3Activity.this,str[1]);
                    }else {
                        TipDialog.show("图片路径错误",WaitDialog.TYPE.ERROR);
                    }

                }else if(message.contains("toOrder"))
                {
                    // Expects "toOrder,<id>"; the id is converted by SystemUtils.getIntValue and
                    // passed as "orderid".
                    String[] str=message.split(",");
                    if(str.length>1)
                    {
                        Intent intent = new Intent(WebViewV3Activity.this, OrderDetailsActivityV3.class);
                        intent.putExtra("orderid",SystemUtils.getIntValue(str[1]));
                        startActivity(intent);
                    }else {
                        TipDialog.show("订单信息有误",WaitDialog.TYPE.ERROR);
                    }

                }else if(message.contains("doTask"))
                {
                    String[] str=message.split(",");
                    // Expects "doTask,<id>"; an empty id is ignored without any message.
                    if(str.length>1&&!TextUtils.isEmpty(str[1]))
                    {
                        taskStart(str[1]);
                    }



                }else if(message.contains("toSingle"))//跳转单独下单
                {
                    String[] strings =message.split(",");
                    // Expects "toSingle,<id>,<type>" with both parts non-empty, so "toSingle,5,2"
                    // opens the order screen with id 5 and activityType 2.
                    if(strings.length>2&&!TextUtils.isEmpty(strings[1])&&!TextUtils.isEmpty(strings[2])) {
                        Intent intent = new Intent(WebViewV3Activity.this, OrderNewActivityV3.class);
                        intent.putExtra("id", SystemUtils.getIntValue(strings[1]));
                        intent.putExtra("activityType", SystemUtils.getIntValue(strings[2]));
                        startActivity(intent);
                    }

                }else if(message.contains("miniProgram"))
                {

                    String[] strings =message.split(",");
                    // Expects "miniProgram,<value>"; the second part is passed to
                    // AppDataTypeJumpUtils.toWechatDialog.
                    if (strings.length>1&&!TextUtils.isEmpty(strings[1])) {
                       AppDataTypeJumpUtils.toWechatDialog(WebViewV3Activity.this,strings[1]);
                    }
                }

                // Cancelling the JsResult and returning true marks the alert as handled, so no
                // dialog appears and the page's alert call returns.
                result.cancel();
                return true;
            }
        });
        // The mixed-content setting exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // JavaScript and DOM storage are turned on here because the alert commands and the bridge
        // both need scripts to run in the page.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        if(!service) {
            // Whatever strings are stored under these keys are appended without checks, so an
            // unset value is passed along as is.
            String la = SpUtil.getString(this, "latitude");//纬度
            String lo = SpUtil.getString(this, "longitude");//经度
            if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                // This local url hides the field, so the field keeps its original value in this
                // branch.
                String url = data.getUrl();
                // The token is joined with "&" when a query already exists, otherwise with "?":
                // "a/b" becomes "a/b?token=T&la=X&lo=Y&os=android" and "a/b?x=1" becomes
                // "a/b?x=1&token=T&la=X&lo=Y&os=android".
                if (data.getUrl().contains("?")) {
                    url = String.format("%s&token=%s", url, SpUtil.getString(GApp.getAppContext(), "user_token"));
                } else {
                    url = String.format("%s?token=%s", url, SpUtil.getString(GApp.getAppContext(), "user_token"));
                }
                url = url + "&la=" + la + "&lo=" + lo + "&os=" + "android";//定位
                webView.loadUrl(url);
            } else if (!TextUtils.isEmpty(url)) {
                //拼接
                if (url.contains("?")) {
                    // Unlike the branch above, this rewrites the field itself, so afterwards url
                    // holds the full address with the query.
                    url = String.format("%s&token=%s", url, SpUtil.getString(GApp.getAppContext(), "user_token"));
                } else {
                    url = String.format("%s?token=%s", url, SpUtil.getString(GApp.getAppContext(), "user_token"));
                }
                url = url + "&la=" + la + "&lo=" + lo + "&os=" + "android";
                webView.loadUrl(url);
            }
        }else {
            // In service mode the item is ignored and url is loaded unchanged.
            webView.loadUrl(url);
        }
        // Handles bridge messages that name no handler; it runs the default handling, then logs
        // the call and shows the raw data in a toast.
        webView.setDefaultHandler(new DefaultHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                super.handler(data, function);
                Log.d("====", "handler");
                Toast.makeText(WebViewV3Activity.this, "data: "+data , Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isReFresh=false;
        if(countDownTimer!=null) {
            countDownTimer.cancel();
            task_ll.setVisibility(View.GONE);
        }
        if(processDialog!=null&&processDialog.isShowing()) {
            processDialog.dismiss();
            processDialog=null;
        }
        bind.unbind();
    }

    /**
     * Takes milliseconds and ticks once a second. A value of 0 or less starts no timer and only
     * shows "00" in the prompt, although onCreate always passes a positive value.
     */
    public void setTime(long all) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (all > 0) {
            countDownTimer = new CountDownTimer(all, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining milliseconds are formatted by TimeUtil.secondsTimeLong and put
                    // into the prompt text by getTime.
                    String time = TimeUtil.secondsTimeLong(millisUntilFinished);
                    getTime(time);
                }

                @Override
                public void onFinish() {
                    iv_task.setImageDrawable(ContextCompat.getDrawable(WebViewV3Activity.this,R.mipmap.ic_task_com));
                    tv_time.setText("任务已完成，快去领取奖励吧~");
                    taskComplete();//任务完成
                }
            };
            countDownTimer.start();
        } else {
            getTime("00");

        }
    }

    /**
     * The text update is posted to the UI thread, and mills is inserted into the prompt exactly as
     * given.
     */
    public void getTime(String mills) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_time.setText("滑动浏览"+mills+"s可完成任务");
            }
        });

    }
    /**
     * Shows the dialog, then asks the server to complete taskCode. Every callback except onSuccess
     * dismisses the dialog, and the toast depends on whether onResponse gets code 200.
     */
    public void taskComplete(){
        if (processDialog != null) {
            processDialog.show();
        }
        HttpMoths.getIntance().startServerRequests("/user/task/complete?code="+taskCode).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (processDialog != null) {
                    processDialog.dismiss();
                }
            }
            @Override
            public void onSuccess(String model) {

            }

            @Override
            public void onFailed(String model) {
                if (processDialog != null) {
                    processDialog.dismiss();
                }
                ToastShowImg.showText(getApplicationContext(), model, ToastShowImg.TYPE_KULIAN);

            }
            @Override
            public void onResponse(String msg,int code,String message) {
                if (processDialog != null) {
                    processDialog.dismiss();
                }
                if (code == 200) {

                    ToastShowImg.showText(getApplicationContext(),"任务完成",ToastShowImg.TYPE_TRUE);
                } else {
                    ToastShowImg.showText(getApplicationContext(), message, ToastShowImg.TYPE_KULIAN);
                }

            }
        });
    }
    /**
     * Shows the dialog and starts task id on the server. A type "40" result closes this page, and
     * any other type goes to AppDataTypeJumpUtils.handleTaskDataJump.
     */
    public void taskStart(String id){
        if (processDialog != null) {
            processDialog.show();
        }
        HttpMoths.getIntance().startServerRequests("/user/task/starTask?id="+id).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (processDialog != null) {
                    processDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String model) {

            }

            @Override
            public void onFailed(String model) {
                ToastShowImg.showText(getApplicationContext(), model, ToastShowImg.TYPE_KULIAN);
                if (processDialog != null) {
                    processDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String msg,int code,String message) {
                if (processDialog != null) {
                    processDialog.dismiss();
                }
                if (code == 200) {
                    // Needs both the response code and the code inside the parsed envelope to be
                    // 200 before data is used; a null bean does nothing.
                    DataReturnModel<TaskHomeInfoModelV3.TaskBean> writeReturnModel = JSON.parseObject(msg, new TypeReference<DataReturnModel<TaskHomeInfoModelV3.TaskBean>>() {
                    });
                    if (writeReturnModel != null && writeReturnModel.code == 200) {
                       TaskHomeInfoModelV3.TaskBean bean= writeReturnModel.data;
                        if(bean!=null){
                            if(!TextUtils.isEmpty(bean.getType())&&"40".equals(bean.getType()))
                            {
                               finish();
                            }else {
                                AppDataTypeJumpUtils.handleTaskDataJump(WebViewV3Activity.this,bean);
                            }
                        }
                    }
                } else {
                    ToastShowImg.showText(getApplicationContext(), message, ToastShowImg.TYPE_KULIAN);
                }

            }
        });
    }
}
