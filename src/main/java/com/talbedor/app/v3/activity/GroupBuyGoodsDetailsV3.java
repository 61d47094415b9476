/*
 * Shows one group-buy product and lets the user start a group or share the product. onCreate
 * registers the WeChat API, then initView reads the product id and wires the buttons, and initData
 * calls getDetailData. A good detail reply is kept in detailModel, which every later step reads.
 * updateView fills the labels and starts the countdown, getMemberList loads the open groups into
 * the member adapter, and initWebView loads the description for the product's spec. A failure
 * swaps the content for the network panel, whose button repeats the whole load. The countdown
 * timer and the member adapter are both stopped in onDestroy.
 */
package com.talbedor.app.v3.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.GoodsWebview;
import com.talbedor.app.v3.adapter.GroupBuyMemberLlistAdapterV3;
import com.talbedor.app.v3.bean.model.GroupBuyProductDetailModelV3;
import com.talbedor.app.v3.bean.model.GroupBuyRecommandListModelV3;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.util.HashMap;
import java.util.List;

/**
 * Group-buy product page (extra "id" = activityProductId): pictures, group and original price,
 * group size, the time left, the open groups one can join (each opens GroupOrderActivityV3 for
 * that group), the rich-text description, sharing to WeChat, and "发起拼团", which opens
 * GroupOrderActivityV3 for a new group.
 */
public class GroupBuyGoodsDetailsV3 extends BaseV3Activity {

    RelativeLayout rlContent;
    LinearLayout llBottom;
    Banner detailsBanner;
    TextView goodsPrice;
    TextView goodsActivityPrice;
    TextView goodsType;
    TextView goodsName;
    TextView goodsSellPoint;
    RelativeLayout relayoutPeopleList;
    RecyclerView rlvGroupMember;
    WebView goodsDetails;
    TextView titleTv;
    TextView tvtobuy;
    TextView btnNetwork;
    TextView tvPeopleNum;
    TextView tvTime1;
    TextView tvTime2;
    TextView tvTime3;
    ConstraintLayout latoutNetwork;

    /**
     * Read once from the intent, 0 when the extra is absent; used in the detail and open-group
     * requests.
     */
    int activityProductId;
    /**
     * null until a detail loads. onViewClicked and toGroupOrder check it before using it.
     */
    GroupBuyProductDetailModelV3 detailModel;
    GroupBuyMemberLlistAdapterV3 memberAdapter;
    /**
     * The page's only countdown; setTime replaces it on each load.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy_goods_details_v3);
        // Runs before initView and initData, which use the view fields straight away.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // toShare() sends through SystemUtils.api, so it is created before any click.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        SystemUtils.api.registerApp("YOUR_WX_APP_ID");
        initView();
        initData();
    }

    @Override
    public void initView() {
        activityProductId = getIntent().getIntExtra("id", 0);
        titleTv.setText("拼团详情");
        // Created without data; getMemberList gives it the detail model and the groups later.
        memberAdapter = new GroupBuyMemberLlistAdapterV3(null, this, 0, null);
        rlvGroupMember.setLayoutManager(new LinearLayoutManager(this));
        rlvGroupMember.setAdapter(memberAdapter);
        // With nested scrolling off, the member list moves with the page rather than scrolling on
        // its own.
        rlvGroupMember.setNestedScrollingEnabled(false);
        // Stays hidden until getMemberList finds at least one open group.
        relayoutPeopleList.setVisibility(View.GONE);
        tvtobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGroupOrder();
            }
        });
        btnNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the full load: the detail first, then the members and the
                // description.
                initData();
            }
        });
    }

    @Override
    public void initData() {
        getDetailData();
    }

    /**
     * The two share views do nothing until detailModel is set, so a tap during loading is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.wx_share:
            case R.id.wx_share2:
                if (detailModel != null) {
                    toShare();
                }
                break;
        }
    }

    /**
     * 拼团商品详情. The content and the bottom bar show only once a product has loaded; otherwise
     * the network panel with its retry button.
     */
    public void getDetailData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // The id is appended to the path, so a missing extra asks the server for product 0.
        HttpMoths.getIntance().startServerRequests("/user/activity/group-buy/product?activityProductId=" + activityProductId).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<GroupBuyProductDetailModelV3> model = JSON.parseObject(response, new TypeReference<DataReturnModel<GroupBuyProductDetailModelV3>>() {
                });
                // detailModel is assigned before updateView, getMemberList and initWebView,
                // because all three read it.
                if (model != null && model.code == 200 && model.data != null) {
                    detailModel = model.data;
                    showContent(true);
                    updateView();
                    getMemberList();
                    initWebView(detailModel.getProductSpecId());
                } else {
                    // A missing or non-200 reply hides the content and the bottom bar, which
                    // removes the buy button too.
                    if (model != null && !TextUtils.isEmpty(model.msg)) {
                        ToastShowImg.showText(GroupBuyGoodsDetailsV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                    }
                    showContent(false);
                }
            }

            // The dialog closes here on any reply and in onError otherwise.
            @Override
            public void onResponse(String response, int code, String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                showContent(false);
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(GroupBuyGoodsDetailsV3.this, "数据加载失败", ToastShowImg.TYPE_KULIAN);
                showContent(false);
            }
        });
    }

    /**
     * The content and the bottom bar always share one visibility, and the network panel always has
     * the other.
     */
    private void showContent(boolean loaded) {
        rlContent.setVisibility(loaded ? View.VISIBLE : View.GONE);
        llBottom.setVisibility(loaded ? View.VISIBLE : View.GONE);
        latoutNetwork.setVisibility(loaded ? View.GONE : View.VISIBLE);
    }

    public void updateView() {
        List<String> pics = detailModel.getPics();
        // With no pictures the banner keeps whatever adapter it already had.
        if (pics != null && pics.size() > 0) {
            detailsBanner.setAdapter(new ImageAdapter(pics)).setIndicator(new RoundLinesIndicator(this));
        }
        goodsName.setText(detailModel.getName());
        // The large price is the group price; the small one the struck-through original price.
        goodsPrice.setText(detailModel.getPrice());
        if (!TextUtils.isEmpty(detailModel.getMarkingPrice())) {
            goodsActivityPrice.setText("原价¥" + detailModel.getMarkingPrice());
            goodsActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            goodsActivityPrice.setVisibility(View.VISIBLE);
        } else {
            goodsActivityPrice.setVisibility(View.GONE);
        }
        // Only shopType 1 shows the 自营 tag; any other value hides it.
        if (detailModel.getShopType() == 1) {
            goodsType.setText("自营");
            goodsType.setVisibility(View.VISIBLE);
        } else {
            goodsType.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailModel.getSellPoint())) {
            goodsSellPoint.setText(detailModel.getSellPoint());
            goodsSellPoint.setVisibility(View.VISIBLE);
        } else {
            goodsSellPoint.setVisibility(View.GONE);
        }
        // For example, number 3 shows "3人团".
        tvPeopleNum.setText(detailModel.getNumber() + "人团");
        // The value goes straight to CountDownTimer, so it is taken as milliseconds.
        setTime(detailModel.getCountDown());
    }

    /**
     * 拼单推荐列表: the open groups of this product; the block hides when there are none.
     */
    public void getMemberList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityProductId", activityProductId);
        HttpMoths.getIntance().startServerRequest("/user/orderGroup/recommand/list", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<List<GroupBuyRecommandListModelV3>> model = JSON.parseObject(response, new TypeReference<DataReturnModel<List<GroupBuyRecommandListModelV3>>>() {
                });
                // An empty list is treated like a failure and hides the block.
                if (model != null && model.code == 200 && model.data != null && model.data.size() > 0) {
                    memberAdapter.cancelAllTimers();
                    memberAdapter.setNewData(detailModel, model.data);
                    relayoutPeopleList.setVisibility(View.VISIBLE);
                } else {
                    relayoutPeopleList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
            }

            @Override
            public void onFailed(String message) {
                relayoutPeopleList.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                relayoutPeopleList.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 加载商品详情网页
     */
    public void initWebView(int productSpecId) {
        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("productSpecId", productSpecId);
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/get/proInfo/detailInfo", paraMap).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Parsed with Gson, unlike the fastjson parsing elsewhere; a parse failure
                    // lands in the catch below.
                    GoodsWebview goodsWebview = new Gson().fromJson(response, GoodsWebview.class);
                    String data = goodsWebview == null ? null : goodsWebview.getData();
                    // A reply without data leaves the WebView as it was.
                    if (data == null) {
                        return;
                    }
                    // Wraps the fragment in a page with a device-width viewport and an image rule
                    // capped at 100% width, so large pictures fit the screen.
                    String body = "<html><head>" +
                            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                            "</head><body>" + data + "</body></html>";
                    goodsDetails.getSettings().setJavaScriptEnabled(true);
                    goodsDetails.getSettings().setBlockNetworkImage(false);
                    goodsDetails.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    goodsDetails.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            handler.cancel();
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Links tapped in the description open inside this WebView rather than
                            // in another app.
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    // With a null base URL, relative links in the fragment have no server to
                    // resolve against.
                    goodsDetails.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
                } catch (Exception e) {
                    // A body that is not the expected JSON leaves the description empty.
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
     * Starts a new group: logged-in users go to the group order with no activityGroupInfoId.
     */
    public void toGroupOrder() {
        // Without a valid token the login screen opens over this page, and the user must tap again
        // after logging in.
        if (!GlobalVariable.TOKEN_VALID) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (detailModel == null) {
            return;
        }
        Intent intent = new Intent(this, GroupOrderActivityV3.class);
        // The id comes from detailModel rather than from the intent extra, so it matches the
        // product that was actually loaded.
        intent.putExtra("id", detailModel.getActivityProductId());
        startActivity(intent);
    }

    /**
     * A running timer is cancelled first, so a reload never leaves two timers on the same labels.
     */
    public void setTime(long countDownTimes) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A zero or negative countdown shows 00:00:00 at once instead of starting a timer.
        if (countDownTimes > 0) {
            countDownTimer = new CountDownTimer(countDownTimes, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The formatted time is split on ':', and its first three parts fill the hour,
                    // minute and second labels.
                    String[] split = TimeUtil.generateTimeLong(millisUntilFinished).split(":");
                    getTime(split[0], split[1], split[2]);
                }

                @Override
                public void onFinish() {
                    getTime("00", "00", "00");
                }
            }.start();
        } else {
            getTime("00", "00", "00");
        }
    }

    public void getTime(String h, String m, String s) {
        tvTime1.setText(h);
        tvTime2.setText(m);
        tvTime3.setText(s);
    }

    /**
     * Sends a mini-program card with the first picture as its thumbnail to a WeChat chat.
     */
    public void toShare() {
        List<String> pics = detailModel.getPics();
        if (pics == null || pics.isEmpty()) {
            ToastShowImg.showText(this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
            return;
        }
        // The loading dialog covers the thumbnail download and is dismissed in both callbacks.
        Dialog dialog = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        // Only the first picture is loaded, as a bitmap to serve as the card's thumbnail.
        Glide.with(this).asBitmap().load(pics.get(0)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                DialogUIUtils.dismiss(dialog);
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                miniProgramObj.userName = "YOUR_WX_MINI_PROGRAM_ID";
                // The mini-program path carries the activity product id, so the card opens this
                // same product.
                miniProgramObj.path = "active/group/productDetail?id=" + detailModel.getActivityProductId();
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = detailModel.getName() + "拼团价只要" + detailModel.getPrice() + "! 快来参加我的团一起抢购";
                // The picture is scaled to 200 by 200 pixels before it is turned into the
                // thumbnail bytes.
                msg.thumbData = SystemUtils.bmpToByteArray(Bitmap.createScaledBitmap(resource, 200, 200, true), true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // WXSceneSession sends the card to a chat rather than to Moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                SystemUtils.api.sendReq(req);
            }

            @Override
            public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
                DialogUIUtils.dismiss(dialog);
                ToastShowImg.showText(GroupBuyGoodsDetailsV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    /**
     * Banner adapter that shows each picture URL full-size, center-cropped.
     */
    public class ImageAdapter extends BannerAdapter<String, ImageAdapter.ViewHolder> {
        public ImageAdapter(List<String> list) {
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
            // Loading with the application context keeps the request from being tied to this
            // activity's lifecycle.
            Glide.with(getApplication()).load(data).into(holder.imageView);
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
        // Stops the page countdown so no tick updates the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (memberAdapter != null) {
            // Also called before every new member list, so the adapter is cleared the same way on
            // reload and on exit.
            memberAdapter.cancelAllTimers();
        }
    }
}
