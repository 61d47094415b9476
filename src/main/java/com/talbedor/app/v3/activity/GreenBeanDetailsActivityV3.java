/*
 * Shows one green-bean prize-draw group and lets the user join it, share it or open related
 * screens. Each onResume calls initData, which fetches the group by the "id" intent extra and
 * fills the banner, price, name, progress seekbar and labels. It then calls initWebView, which
 * fetches the HTML product description using the product spec id from that first response. The
 * loaded model, the chosen entry count and its ceiling are fields shared by the click handlers,
 * the popup stepper and joinBeans. A successful join reloads the page through initData, which
 * redraws the layout from fresh server state.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.GoodsWebview;
import com.talbedor.app.v3.bean.model.GoodsDetailsModelV3;
import com.talbedor.app.v3.bean.model.GreenBeansProductDeatilModel;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q.rorbin.badgeview.DisplayUtil;

/**
 * Layout state is derived entirely from the last successful load, so every branch in initData sets
 * visibility explicitly instead of relying on earlier values.
 */
public class GreenBeanDetailsActivityV3 extends BaseV3Activity {
    /**
     * Unbinder returned by ButterKnife in onCreate; onDestroy releases the bound views through it.
     */
    private Unbinder bind;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_num)
    TextView tvNumAll;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tvDateNo)
    TextView tvDateNo;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.tv_num2)
    TextView tvNum;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.tv_beans)
    TextView tvBeans;
    @BindView(R.id.rl_bean_btn)
    RelativeLayout rlBeanBtn;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_beans_more)
    TextView tvBeansMore;
    @BindView(R.id.seekbar)
    AppCompatSeekBar seekbar;
    @BindView(R.id.tv_goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.details_banner)
    Banner detailsBanner;
    @BindView(R.id.goods_details)
    WebView goodsDetails;
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * The popup view and window are built on the first showGoodsTypePop call and reused
     * afterwards; onPause dismisses the window if it is showing.
     */
    View discountView;
    PopupWindow popupWindow;
    /**
     * Product spec id copied from the loaded model; initWebView sends it as productSpecId, so it
     * must be set before that call.
     */
    private int id;
    /**
     * Stays null until the first successful load; the click handlers check it before reading it.
     */
    private GreenBeansProductDeatilModel goodsDetailsModelV3;
    /**
     * Taken from the "id" extra, default 0, and sent as the groupInfoId query parameter on every
     * load.
     */
    private int groupId;
    /**
     * Entry count chosen in the popup; the stepper keeps it between 1 and countMax, and joinBeans
     * sends it as "number".
     */
    private int count = 1;
    /**
     * Remaining entries, numberCount minus joinNumber. For example, 100 total with 37 joined gives
     * 63. When it is 1 or less, the add button never increments, because count already starts at
     * 1.
     */
    private int countMax = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_goods_details_v3);
        bind = ButterKnife.bind(this);
        // The WeChat API handle is kept in the static SystemUtils.api and registered here, so the
        // sendReq call in toShare goes through an app that has already registered.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        SystemUtils.api.registerApp("YOUR_WECHAT_APP_ID");
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        titleTv.setText("夺宝详情");
        // Only the group id is read here; no data is loaded, because onResume runs after onCreate
        // and calls initData.
        groupId = getIntent().getIntExtra("id", 0);
        // The seekbar is a read-only progress display, so all touch, click and focus input is
        // turned off; initData sets its max and progress.
        seekbar.setClickable(false);
        seekbar.setEnabled(false);
        seekbar.setSelected(false);
        seekbar.setFocusable(false);
    }

    /**
     * Shows the progress dialog and requests the group. All four callbacks dismiss the dialog, but
     * only onSuccess with code 200 changes the screen. The method is called from onResume and
     * after a successful join, so returning from the history or game screens also refreshes the
     * data.
     */
    public void initData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/activity/project/bean/prize/product/get?groupInfoId=" + groupId).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<GreenBeansProductDeatilModel> dataReturnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<GreenBeansProductDeatilModel>>() {
                });
                // A null result or any code other than 200 leaves the screen as it was and shows
                // no message.
                if (dataReturnModel != null && dataReturnModel.getCode() == 200) {
                    // Every reload resets the chosen count to 1, including the reload after a
                    // successful join. The popup is reused, so its number text is rewritten when
                    // it is shown or a stepper button is pressed.
                    count = 1;
                    goodsDetailsModelV3 = dataReturnModel.data;
                    if (goodsDetailsModelV3 != null) {
                        // Must be assigned before initWebView, which reads it for its request.
                        id = goodsDetailsModelV3.getProductSpecId();
                        initWebView();
                        goodsPrice.setText(goodsDetailsModelV3.getPrice());
                        goodsName.setText(goodsDetailsModelV3.getProductName());
                        // Each picture's URL becomes one banner page; an empty list gives the
                        // banner no pages.
                        List<GoodsDetailsModelV3.TopBean.PicsBean> pics = goodsDetailsModelV3.getProductPics();
                        List<String> strUrl = new ArrayList<>();
                        for (int i = 0; i < pics.size(); i++) {
                            strUrl.add(pics.get(i).getUrl());
                        }
                        if (detailsBanner != null) {
                            detailsBanner.setAdapter(new ImageAdapter(strUrl)).setIndicator(new RoundLinesIndicator(GreenBeanDetailsActivityV3.this));
                        }
                        // The stepper ceiling is recomputed on every load, so entries taken by
                        // others since the last load lower it.
                        countMax = goodsDetailsModelV3.getNumberCount() - goodsDetailsModelV3.getJoinNumber();
                        // The bar reads joined out of total, e.g. max 100 with progress 37 fills
                        // 37 percent.
                        seekbar.setMax(goodsDetailsModelV3.getNumberCount());
                        seekbar.setProgress(goodsDetailsModelV3.getJoinNumber());
                        // Html.fromHtml renders the two counts in the accent colour inside the
                        // sentence.
                        tvNumAll.setText(Html.fromHtml("已参与<font color='#FF3F0E'>" + goodsDetailsModelV3.getJoinNumber() + "</font>人/总需<font color='#FF3F0E'>" + goodsDetailsModelV3.getNumberCount() + "</font>人次"));
                        // A non-empty winner name selects the ended layout. The status check below
                        // runs afterwards and sets visibility again, so when status is 1 and the
                        // user has not joined, its layout wins and only the tvUser text from this
                        // block survives.
                        if (!TextUtils.isEmpty(goodsDetailsModelV3.getUserName())) {
                            tvUser.setText(goodsDetailsModelV3.getUserName() + "获本次大奖");
                            rlBeanBtn.setVisibility(View.VISIBLE);
                            setLableHeight(true);
                            tvStatus.setText("已结束");
                            rlNum.setVisibility(View.GONE);
                            tvUser.setVisibility(View.VISIBLE);
                            tvBeans.setVisibility(View.GONE);
                            tvBeansMore.setVisibility(View.VISIBLE);
                        } else {
                            tvUser.setText("即将开奖，敬请期待！");
                        }
                        if (!TextUtils.isEmpty(goodsDetailsModelV3.getDateNo())) {
                            tvDateNo.setText("当前是" + goodsDetailsModelV3.getDateNo() + "期");
                        }
                        // Prepending an empty string turns the int into text, so setText does not
                        // treat it as a resource id.
                        tvNum.setText("" + goodsDetailsModelV3.getJoinUserSize());
                        tvBeans.setText(goodsDetailsModelV3.getBean() + "青豆参与");

                        // The share row is hidden by default and shown only in the open state when
                        // at least one user has joined.
                        llShare.setVisibility(View.GONE);
                        // Only status 1 together with isUserJoin 0 counts as open. Every other
                        // combination, including a user who has already joined, gets the ended
                        // layout with tvBeansMore, which only reacts once a winner name exists.
                        if (goodsDetailsModelV3.getStatus() == 1 && goodsDetailsModelV3.getIsUserJoin() == 0) {
                            tvStatus.setText("进行中");
                            rlNum.setVisibility(View.VISIBLE);
                            // With joiners present, the taller 180dp block holds the winner line
                            // and the share row, and the bean button is hidden. Otherwise the
                            // 140dp block shows only the join button.
                            if (goodsDetailsModelV3.getJoinUserSize() > 0) {
                                setLableHeight(false);
                                tvUser.setVisibility(View.VISIBLE);
                                rlBeanBtn.setVisibility(View.GONE);
                                llShare.setVisibility(View.VISIBLE);
                            } else {
                                setLableHeight(true);
                                rlBeanBtn.setVisibility(View.VISIBLE);
                                tvBeans.setVisibility(View.VISIBLE);
                                tvBeansMore.setVisibility(View.GONE);
                                tvUser.setVisibility(View.GONE);
                            }
                        } else {
                            rlBeanBtn.setVisibility(View.VISIBLE);
                            setLableHeight(true);
                            tvStatus.setText("已结束");
                            rlNum.setVisibility(View.GONE);
                            tvUser.setVisibility(View.VISIBLE);
                            tvBeans.setVisibility(View.GONE);
                            tvBeansMore.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String info) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String string, int code, String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });


    }

    /**
     * ButterKnife routes the six bound views here; every case except back does nothing until the
     * model has loaded.
     */
    @OnClick({R.id.ivBack, R.id.tv_beans, R.id.tv_continue, R.id.tv_history, R.id.tv_beans_more, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Both buttons open the stepper only under the same open condition initData uses, so a
            // stale tap on an ended group does nothing.
            case R.id.tv_beans:
            case R.id.tv_continue:
                if (goodsDetailsModelV3 != null) {
                    if (goodsDetailsModelV3.getStatus() == 1 && goodsDetailsModelV3.getIsUserJoin() == 0) {
                        showGoodsTypePop();
                    }
                }
                break;
            // The history screen receives the product spec id, not the group id.
            case R.id.tv_history:
                if (goodsDetailsModelV3 != null) {
                    Intent intent = new Intent(this, GreenBeansHistoryActivityV3.class);
                    intent.putExtra("productSpecId", goodsDetailsModelV3.getProductSpecId());
                    startActivity(intent);
                }
                break;
            // This works only after a winner is named; it opens the game screen and finishes this
            // one, so back does not return here.
            case R.id.tv_beans_more:
                if (goodsDetailsModelV3 != null && !TextUtils.isEmpty(goodsDetailsModelV3.getUserName())) {
                    Intent intent = new Intent(this, GreenBeansGameActivityV3.class);
                    intent.putExtra("productSpecId", goodsDetailsModelV3.getProductSpecId());
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_share:
                if (goodsDetailsModelV3 != null) {
                    toShare();
                }
                break;
        }
    }

    /**
     * Sends the group to a WeChat chat as a mini-program card whose thumbnail is the share
     * picture. Every path out of the Glide callback dismisses the dialog.
     */
    public void toShare() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // The share thumbnail is the server's share picture, loaded as a bitmap. The progress
        // dialog stays up until Glide delivers it or the load fails.
        Glide.with(this).asBitmap().load(goodsDetailsModelV3.getSharePic()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // A null bitmap is handled like a failed load: the dialog is dismissed and the
                // failure toast is shown.
                if (bitmap != null) {
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                    miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";// 小程序原始id
                    // The mini-program path carries the group id, so the card opens this same
                    // group.
                    miniProgramObj.path = "active/greenbeans/detail?groupId=" + goodsDetailsModelV3.getGroupId();//小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = goodsDetailsModelV3.getShareText();// 小程序消息title
                    // Scaling to a fixed 200 by 200 bounds the thumbnail's pixel count whatever
                    // the source size; the aspect ratio is not kept.
                    msg.thumbData = SystemUtils.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 200, 200, true), true);  // 小程序消息封面图片，小于128k

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    // The session scene sends the card to a single chat.
                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                    SystemUtils.api.sendReq(req);//发送给微信
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                } else {
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                    ToastShowImg.showText(GreenBeanDetailsActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                }
            }

            // Same outcome as a null bitmap: dismiss the dialog and show the failure toast.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(GreenBeanDetailsActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    /**
     * Posts the product spec id and wraps the returned HTML fragment in a full page. The viewport
     * meta and the img rule make wide images shrink to the screen width.
     */
    public void initWebView() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productSpecId", id);
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/get/proInfo/detailInfo", hashMap).subscribe(new BaseServer() {

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                // The response's data field is the HTML fragment; when it is null the method
                // returns and the WebView keeps its previous content.
                GoodsWebview goodsWebview = gson.fromJson(json, GoodsWebview.class);
                String str = goodsWebview.getData();
                if (str == null) {
                    return;
                }

                // A fragment such as <p>text</p> ends up inside body, after the viewport and style
                // head.
                String data = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + str + "</body></html>";
                Log.d("=====", "data： " + data);

                // Any exception while configuring or loading is swallowed, leaving the WebView
                // unchanged.
                try {
                    goodsDetails.getSettings().setJavaScriptEnabled(true);
                    goodsDetails.getSettings().setBlockNetworkImage(false);

                    // The mixed content setting exists only from Lollipop onward, so older devices
                    // skip it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        goodsDetails.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    goodsDetails.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            // 证书无效时拒绝加载
                            handler.cancel();
                        }
                    });
                    goodsDetails.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    // The content is loaded as plain UTF-8 HTML, so percent and hash characters
                    // are kept as they are.
                    goodsDetails.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                    // Tapped links load inside the same WebView; returning true tells WebView the
                    // app handled the navigation.
                    goodsDetails.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });
                } catch (Exception ignored) {
                }
            }

            // Failures of the description request are ignored; no dialog was shown for it, so
            // there is nothing to dismiss.
            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String info) {

            }

            @Override
            public void onResponse(String string, int code, String message) {

            }
        });

    }

    /**
     * Dismisses the popup so it does not stay attached to a window that is leaving the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Reloads on every resume, so the counts and status are refreshed whenever the screen becomes
     * visible again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Unbinds the ButterKnife views after the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }


    /**
     * Applies the height on the UI thread; true gives 140dp, false gives 180dp, and the width is
     * always wrap content.
     */
    public void setLableHeight(boolean isHight) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = llHeight.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (isHight) {
                    params.height = DisplayUtil.dp2px(GApp.getAppContext(), 140);
                } else {
                    params.height = DisplayUtil.dp2px(GApp.getAppContext(), 180);
                }
                llHeight.setLayoutParams(params);
            }
        });
    }

    /**
     * Posts the group id taken from the loaded model, not the intent extra, together with the
     * chosen count. On code 200 it closes the popup, shows a success toast and reloads, which
     * resets count to 1. Otherwise it shows the server message, or a default failure text when
     * that message is empty.
     */
    public void joinBeans() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("groupId", goodsDetailsModelV3.getGroupId());
        hashMap.put("number", count);
        HttpMoths.getIntance().startServerRequest("/user/activity/project/bean/prize/join", hashMap).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<String> dataReturnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<String>>() {
                });
                if (dataReturnModel != null && dataReturnModel.code == 200) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    ToastShowImg.showText(getApplicationContext(), "投注成功", ToastShowImg.TYPE_TRUE);
                    initData();
                } else if (dataReturnModel != null && !TextUtils.isEmpty(dataReturnModel.msg)) {
                    ToastShowImg.showText(getApplicationContext(), dataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
                } else {
                    ToastShowImg.showText(getApplicationContext(), "投注失败", ToastShowImg.TYPE_KULIAN);
                }
            }

            // onError only dismisses the dialog, while onFailed also shows the failure info as a
            // toast.
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String info) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(getApplicationContext(), info, ToastShowImg.TYPE_KULIAN);

            }

            @Override
            public void onResponse(String string, int code, String message) {

            }
        });
    }

    /**
     * Views inside the popup, looked up once when the popup is first built.
     */
    ImageView plusClose, ivMinus, ivAdd;
    TextView tvAddNum, tvBeansConfirm;
    RelativeLayout rlBeanConfirm;

    /**
     * Opens the entry stepper at the bottom of the screen, building it on the first call.
     */
    private void showGoodsTypePop() {
        if (popupWindow == null) {
            discountView = LayoutInflater.from(this).inflate(R.layout.dialog_greenbeans_detail_add, null);
            tvAddNum = (TextView) discountView.findViewById(R.id.tv_add_num);
            tvBeansConfirm = (TextView) discountView.findViewById(R.id.tv_beans_confirm);
            plusClose = (ImageView) discountView.findViewById(R.id.plus_close);
            ivMinus = (ImageView) discountView.findViewById(R.id.ivMinus);
            ivAdd = (ImageView) discountView.findViewById(R.id.ivAdd);
            rlBeanConfirm = (RelativeLayout) discountView.findViewById(R.id.rl_bean_confirm);
            popupWindow = new PopupWindow(discountView);
            // A background is set alongside focusable and outside-touchable, so a tap outside
            // closes the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
        }

        // Each showing redraws the number, the total and both icons from the current count. For
        // example, 10 beans per entry with count 3 shows a total of 30.
        if (popupWindow != null && !popupWindow.isShowing()) {
            int allBeans = count * goodsDetailsModelV3.getBean();
            tvBeansConfirm.setText(goodsDetailsModelV3.getBean() + "青豆参与(共" + allBeans + "青豆)");
            tvAddNum.setText(count + "");
            // The minus icon looks active only above 1, and the add icon only below countMax.
            ivMinus.setImageDrawable(ContextCompat.getDrawable(this, count > 1 ? R.mipmap.ic_minus_more : R.mipmap.ic_minus));
            ivAdd.setImageDrawable(ContextCompat.getDrawable(this, count < countMax ? R.mipmap.ic_add : R.mipmap.ic_add_normal));
            // Listeners are set again on every showing, each replacing the one from the previous
            // showing.
            plusClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // Decrements while count is above 1. Any decrement leaves count below countMax, so the
            // add icon always returns to active; for example, going from 2 to 1 switches minus to
            // its inactive icon.
            ivMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsDetailsModelV3 != null) {
                        if (count > 1) {
                            count--;
                            ivAdd.setImageDrawable(ContextCompat.getDrawable(GreenBeanDetailsActivityV3.this, R.mipmap.ic_add));
                            if (count == 1) {
                                ivMinus.setImageDrawable(ContextCompat.getDrawable(GreenBeanDetailsActivityV3.this, R.mipmap.ic_minus));
                            } else {
                                ivMinus.setImageDrawable(ContextCompat.getDrawable(GreenBeanDetailsActivityV3.this, R.mipmap.ic_minus_more));
                            }
                            tvAddNum.setText(count + "");
                            int allmoney = count * goodsDetailsModelV3.getBean();
                            tvBeansConfirm.setText(goodsDetailsModelV3.getBean() + "青豆参与(共" + allmoney + "青豆)");
                        }
                    }
                }
            });
            // Increments while count is below countMax; reaching it switches add to its inactive
            // icon. For example, with countMax 3, going from 2 to 3 greys out add.
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsDetailsModelV3 != null) {
                        if (count < countMax) {
                            count++;
                            ivMinus.setImageDrawable(ContextCompat.getDrawable(GreenBeanDetailsActivityV3.this, R.mipmap.ic_minus_more));
                            if (count == countMax) {
                                ivAdd.setImageDrawable(ContextCompat.getDrawable(GreenBeanDetailsActivityV3.this, R.mipmap.ic_add_normal));
                            } else {
                                ivAdd.setImageDrawable(ContextCompat.getDrawable(GreenBeanDetailsActivityV3.this, R.mipmap.ic_add));
                            }
                            tvAddNum.setText(count + "");
                            int allmoney = count * goodsDetailsModelV3.getBean();
                            tvBeansConfirm.setText(goodsDetailsModelV3.getBean() + "青豆参与(共" + allmoney + "青豆)");
                        }
                    }
                }
            });
            // Confirm sends the current count; the popup stays open until the join succeeds.
            rlBeanConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsDetailsModelV3 != null) {
                        joinBeans();
                    }
                }
            });
            // Anchored to the decor view with bottom gravity, so it slides over the bottom of the
            // whole window.
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Banner adapter that shows each picture URL in a full-size, center-cropped ImageView.
     */
    public class ImageAdapter extends BannerAdapter<String, ImageAdapter.ViewHolder> {
        public ImageAdapter(List<String> mDatas) {
            //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
            super(mDatas);
        }

        //创建ViewHolder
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
            // Glide is bound to the application, so these loads follow the application lifecycle
            // rather than this activity's.
            Glide.with(GreenBeanDetailsActivityV3.this.getApplication()).load(data).into(holder.imageView);
        }

        /**
         * Holds the single ImageView created in onCreateHolder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(@NonNull ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }
}
