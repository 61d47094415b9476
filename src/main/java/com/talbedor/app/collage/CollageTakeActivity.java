/*
 * Shows one group-buy order's detail page: its state, price, members, a countdown, and a list of
 * other group-buy products, plus payment, reorder and sharing actions. onCreate reads the group id
 * (or a submit result carrying it) from the Intent and builds the views. It then fires two
 * independent POSTs: loadGroupDetail fills the page and stores ids, prices and flags in fields,
 * and loadlistByMegroType fills the adapter. onClick chooses each button's action by the label
 * text loadGroupDetail or the timer's onFinish last set, so those labels act as the page's state.
 * Sharing either sends a mini-program card to a chat (toShare) or fetches a QR image, renders a
 * poster view and posts it to the timeline (doMiniPro, then toShareCircle).
 */
package com.talbedor.app.collage;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.collage.model.AllUsersModel;
import com.talbedor.app.collage.model.CollSubmitModel;
import com.talbedor.app.collage.model.CurrentUserModel;
import com.talbedor.app.collage.model.GroupDetailModel;
import com.talbedor.app.event.CollHomeEvent;
import com.talbedor.app.event.ShowHomeEvent;
import com.talbedor.app.model.CollageMegroModel;
import com.talbedor.app.model.ListResponse;
import com.talbedor.app.model.carts.HomeListModel;
import com.talbedor.app.order.OrderInfoActivity;
import com.talbedor.app.order.OrderSubmitCollActivity;
import com.talbedor.app.utils.CheckPermissUtils;
import com.talbedor.app.utils.CircleImageView;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.utils.ViewBitmapUtils;
import com.talbedor.app.utils.WarpLinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the single onClick method serves the rule link, tip close
 * icon, poster and both state buttons registered in initView.
 */
public class CollageTakeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivProImg, ivSell, colseTip, ivmember, ivPoster;
    private RecyclerView recyclerView;
    private TextView tvproname, tvgroupPrice, tvStateBut1, tvStateBut2;
    private WarpLinearLayout layLabel;
    private TabLayout colltab;
    private TextView tvStateColl, tvCollPerNum, tvTitleRemain, tvCollTimes;
    private LinearLayout layCollInfo, layTips;
    private TextView tvproSellNum, tvnewperson, tvpergroup, tvOriginalPrice, tvrule;
    private ImageView ivflow;

    private Dialog sdialog;
    private LinearLayout layMain;


    protected String[] needPermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };
    /**
     * Product and shop ids arrive as strings from the detail response and stay null until it
     * succeeds; reorder and order submission pass them on.
     */
    private String sproductId;
    private String sshopId;
    /**
     * Group id from the "orderGroupId" extra (0 when absent), replaced by
     * collSubmitModel.orderGroupId when that extra exists; it keys the detail request, the QR
     * scene and the shared mini-program path.
     */
    private int norderGroupId;
    private String sorderId;
    /**
     * Created only when the group is still in progress with a remaining time; onDestroy cancels
     * it.
     */
    CountDownTimer mTimer;
    private Boolean FirstFlag = true;
    /**
     * sIsMember starts at 1, so doCollages' member-only block cannot fire before the detail
     * response replaces it; slimit 0 makes checkOldUser skip the server new-user check.
     */
    private int slimit = 0, totalNum = 0, sIsMember = 1;
    private CollageTakeAdapter collageTakeAdapter;
    private SparseArray<List<HomeListModel.ProductListBean>> productList;
    /**
     * sMiniProUrl holds the getqrcode response body; the other three hold the product logo, name
     * and group price used by both share paths.
     */
    private String sMiniProUrl, strLogo, StrProName, strProPrice;
    /**
     * Present when the previous screen passes a submit result; it supplies the group id and the
     * coupon data read by showReceive.
     */
    private CollSubmitModel collSubmitModel;
    private Boolean isShowReceive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collagetake_page);
        super.setBaseTitle("拼团详情", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle),
                (ImageView) findViewById(R.id.ivBack));
        // The group id is read first so a submit result, when present, can override it in the next
        // step.
        norderGroupId = getIntent().getIntExtra("orderGroupId", 0);
        collSubmitModel = (CollSubmitModel) getIntent().getSerializableExtra("collSubmitModel");
        isShowReceive = getIntent().getBooleanExtra("isShowReceive", false);

        if (collSubmitModel != null) {
            norderGroupId = collSubmitModel.orderGroupId;
        }

        // The coupon dialog is only shown when the caller asked for it and the submit result marks
        // the user as new.
        if (isShowReceive) {
            if (collSubmitModel.isNew) { //新人
                showReceive();
            }
        }

        // Views must be bound before either request starts, because both success callbacks write
        // straight into them; the two requests may finish in either order.
        initView();
        loadGroupDetail();
        loadlistByMegroType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls, which would otherwise keep writing into this
        // page's views after it is destroyed.
        if (mTimer != null)
            mTimer.cancel();
    }

    @Override
    public void initLayout() {

    }

    private void initView() {
        ivProImg = (ImageView) findViewById(R.id.ivProImg);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvproname = (TextView) findViewById(R.id.tvproname);
        tvgroupPrice = (TextView) findViewById(R.id.tvgroupPrice);
        tvStateBut1 = (TextView) findViewById(R.id.tvStateBut1);
        tvStateBut2 = (TextView) findViewById(R.id.tvStateBut2);
        layLabel = (WarpLinearLayout) findViewById(R.id.layLabel);
        colltab = (TabLayout) findViewById(R.id.colltab);
        tvStateColl = (TextView) findViewById(R.id.tvStateColl);
        tvCollPerNum = (TextView) findViewById(R.id.tvCollPerNum);
        tvTitleRemain = (TextView) findViewById(R.id.tvTitleRemain);
        tvCollTimes = (TextView) findViewById(R.id.tvCollTimes);
        layCollInfo = (LinearLayout) findViewById(R.id.layCollInfo);
        tvproSellNum = (TextView) findViewById(R.id.tvproSellNum);
        tvnewperson = (TextView) findViewById(R.id.tvnewperson);
        tvpergroup = (TextView) findViewById(R.id.tvpergroup);
        tvOriginalPrice = (TextView) findViewById(R.id.tvOriginalPrice);
        ivflow = (ImageView) findViewById(R.id.ivflow);
        ivPoster = (ImageView) findViewById(R.id.ivPoster);
        tvrule = (TextView) findViewById(R.id.tvrule);
        layTips = (LinearLayout) findViewById(R.id.layTips);
        colseTip = (ImageView) findViewById(R.id.colseTip);
        ivSell = (ImageView) findViewById(R.id.ivSell);
        ivmember = (ImageView) findViewById(R.id.ivmember);

        // Sizes the poster to GApp.screenWidth * 0.92 / 3.8, converted as dp; for a width of 380
        // that is 92 dp of height at full parent width.
        int m = DensityUtils.dp2px(this, GApp.screenWidth * 0.92f / 3.8f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, m);
        ivPoster.setLayoutParams(params);
        Glide.with(this).load("https://images.example/app/groupdetail_poster.png").into(ivPoster);
        tvStateBut1.setOnClickListener(this);
        tvStateBut2.setOnClickListener(this);
        tvrule.setOnClickListener(this);
        ivPoster.setOnClickListener(this);
        colseTip.setOnClickListener(this);


        // Sets up the recommended-product list; its data comes later from loadlistByMegroType.
        initRefresh();
    }

    /**
     * Creates the adapter with no data, disables the list's own vertical scrolling, and opens the
     * product detail page when an item is tapped.
     */
    public void initRefresh() {

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        collageTakeAdapter = new CollageTakeAdapter(this, null);
        collageTakeAdapter.openLoadAnimation(2);
        collageTakeAdapter.isFirstOnly(false);
        recyclerView.setAdapter(collageTakeAdapter);
        // The anonymous layout manager returns false from canScrollVertically, so the RecyclerView
        // itself never scrolls vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        collageTakeAdapter.setOnItemClickListener(new CollageTakeAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, CollageMegroModel model) {
                Intent intent = new Intent();
                intent.setClass(CollageTakeActivity.this, CollageProInfoActivity.class);
                // Both values are parsed from the model's strings; a non-numeric value throws
                // NumberFormatException before the activity starts.
                intent.putExtra("productId", Integer.valueOf(model.getProductId()));
                intent.putExtra("totalNum", Integer.valueOf(model.getTotalNum()));
                startActivity(intent);
            }
        });
    }

    //拼团详情
    public void loadGroupDetail() {
        // The loading dialog is dismissed first thing in both success and error, so it never
        // outlives the request.
        Dialog dialog = DialogUIUtils.showLoading(this, "", true, true, false, false).show();
        HashMap map = new HashMap<>();
        map.put("orderGroupId", norderGroupId);
        NetUtil.post(this, DataInfo.URL + "order/new/orderGroupDetail", map, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                DialogUIUtils.dismiss(dialog);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<GroupDetailModel>() {
                    }.getType();

                    GroupDetailModel bean = gson.fromJson(response, type);
                    if (null == bean) return;

                    // Only a "success" state updates the page and fields; any other state leaves
                    // the default layout with the dialog already gone.
                    if ("success".equals(bean.state)) {

                        sorderId = bean.orderId;

                        if (bean.orderGroup != null) {
                            slimit = bean.orderGroup.limit;
                            sIsMember = bean.orderGroup.isMember;
                            totalNum = bean.orderGroup.totalNum;

                            // A limit of 0 gets the everyone-can-join label; every other value
                            // gets the old-brings-new label.
                            if (bean.orderGroup.limit == 0) {
                                tvnewperson.setText("全民团");
                            } else {
                                tvnewperson.setText("老带新团");
                            }

                            tvpergroup.setText(bean.orderGroup.totalNum + "人团");

                            //0拼团中 1.完成 2.失败
                            if (bean.orderGroup.currentState == 0) {
                                tvStateColl.setText("拼团中");
                                tvCollPerNum.setText("" + bean.orderGroup.remainNum);
                                if (!TextUtils.isEmpty(bean.orderGroup.remainTime)) {
                                    // remainTime is in seconds and is scaled to milliseconds, so
                                    // "3725" becomes 3,725,000 ms and the first tick shows
                                    // 01:02:05; a non-numeric string throws and reaches the catch,
                                    // which finishes the page.
                                    mTimer = new countDownTimer(Long.parseLong(bean.orderGroup.remainTime) * 1000,
                                            tvCollTimes);
                                } else {
                                    tvCollTimes.setText("已结束");
                                }
                                layCollInfo.setVisibility(View.VISIBLE);
                                // flag true shows the order-detail button; otherwise the button
                                // depends on stock, and a stock of 0 switches the page to
                                // sold-out.
                                if (bean.flag) {
                                    tvStateBut1.setText("订单详情");
                                } else {
                                    if (bean.products.stock == 0) {
                                        tvStateColl.setText("已抢光");
                                        layCollInfo.setVisibility(View.GONE);
                                        tvTitleRemain.setText("该商品已被抢光，您来慢了一步~");
                                        tvTitleRemain.setVisibility(View.VISIBLE);
                                        ivSell.setVisibility(View.VISIBLE);
                                        // This label matches onClick's sold-out branch, which does
                                        // nothing, so the button becomes inert.
                                        tvStateBut1.setText("已抢光");
                                        tvStateBut1.setBackground(ContextCompat.getDrawable(CollageTakeActivity.this, R.drawable.bg_but6));
                                    } else {
                                        tvStateBut1.setText("去付款");
                                    }

                                }
                                tvStateBut2.setText("邀请好友");
                                // In-progress groups get the invite button and the third flow
                                // image; finished or failed groups get the fourth flow image and a
                                // return-home button.
                                ivflow.setImageResource(R.mipmap.flowstate3);

                            } else if (bean.orderGroup.currentState == 1) {
                                tvStateColl.setText("拼团成功");
                                layCollInfo.setVisibility(View.GONE);
                                tvStateBut1.setText("订单详情");
                                tvStateBut2.setText("返回首页");
                                ivflow.setImageResource(R.mipmap.flowstate4);
                            } else if (bean.orderGroup.currentState == 2) {
                                tvStateColl.setText("拼团失败");
                                layCollInfo.setVisibility(View.GONE);
                                tvStateBut1.setText("再来一单");
                                tvStateBut2.setText("返回首页");
                                ivflow.setImageResource(R.mipmap.flowstate4);
                            }

                            // isMember 0 shows the member badge; the same condition adds leading
                            // spaces to the product name below.
                            if (bean.orderGroup.isMember == 0) {
                                ivmember.setVisibility(View.VISIBLE);
                            } else {
                                ivmember.setVisibility(View.GONE);
                            }

                        }
                        if (bean.shops != null) {
                            sshopId = bean.shops.shopId;
                        }

                        if (bean.products != null) {
                            Glide.with(CollageTakeActivity.this).load(bean.products.productLogo).into(ivProImg);
                            // Reads bean.orderGroup here too, so this block relies on orderGroup
                            // having been present in the response.
                            if (bean.orderGroup.isMember == 0) {
                                tvproname.setText("                " + bean.products.productName);
                            } else {

                                tvproname.setText("" + bean.products.productName);
                            }
                            tvgroupPrice.setText("¥" + bean.products.groupPrice);
                            tvOriginalPrice.setText("¥" + bean.products.originalPrice);
                            // Combines strike-through and anti-aliasing flags on the original
                            // price's paint.
                            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

                            // Sales of 10,000 or more are shown in units of ten thousand; for
                            // example 25,300 becomes 2.53 before DataInfo.doubleToStringOne
                            // formats it.
                            if (bean.products.totalCount >= 10000) {//店内商品销量数量
                                double dTotalCount = Double.valueOf(bean.products.totalCount) / 10000;
                                String s = DataInfo.doubleToStringOne(dTotalCount);
                                tvproSellNum.setText("已拼：" + s + "万+ 单");
                            } else {
                                tvproSellNum.setText(bean.products.totalCount + " 单");
                            }

                            // These fields are what toShare, toShareCircle and checkOldUser later
                            // read, so those actions need this response first.
                            strLogo = bean.products.productLogo; //分享时的图片保存这里
                            StrProName = bean.products.productName;
                            strProPrice = bean.products.groupPrice;
                            sproductId = bean.products.productId;
                        }

                        List<CurrentUserModel> currentUser = bean.currentUser;
                        if (bean.allUsers != null) {
                            // The remaining count decides how many empty seats addLabel draws
                            // after the joined members.
                            addLabel(layLabel, bean.allUsers, bean.orderGroup.remainNum);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    Toast.makeText(CollageTakeActivity.this, "数据解析错误！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(dialog);
                Toast.makeText(CollageTakeActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                finish();
            }

        });
    }

    /**
     * Draws one 45 dp circular avatar per joined user and one placeholder per open seat into the
     * wrapping layout.
     */
    public void addLabel(WarpLinearLayout layLabel, List<AllUsersModel> allUsers, int remainingNum) {
        // Clearing first keeps repeated calls from stacking avatars.
        layLabel.removeAllViews();
        if (allUsers != null) {
            CircleImageView ImageView = null;
            for (AllUsersModel model : allUsers) {
                ImageView = new CircleImageView(this);
                ImageView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(this, 45),
                        DensityUtils.dp2px(this, 45)));

                Glide.with(this).load(model.userLogo).apply(ControlActivity.options).into(ImageView);

                layLabel.addView(ImageView);
            }

            // For example 2 joined users and remainingNum 3 give 5 circles; 0 or a negative count
            // adds no placeholders.
            for (int i = 0; i < remainingNum; i++) {
                ImageView = new CircleImageView(this);
                ImageView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(this, 45),
                        DensityUtils.dp2px(this, 45)));

                ImageView.setImageResource(R.mipmap.coll_person);
                layLabel.addView(ImageView);
            }
        }
    }

    /**
     * Loads the product logo as a bitmap and, once it is ready, sends a mini-program card for this
     * group to a chat through the WeChat Open SDK.
     */
    public void toShare() {
        Glide.with(this).asBitmap().load(strLogo).
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null) {

                            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                            miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                            miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";
                            // The group id in the path makes the card open this same group.
                            miniProgramObj.path = "/pages/groupbuy/detail?id=" + norderGroupId;
                            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                            msg.title = StrProName + "拼团价只要" + strProPrice + "元，快来参加吧~";        //小程序消息title


                            final int THUMB_SIZE = 200;
                            // The share thumbnail is scaled to a fixed 200 by 200 pixels
                            // regardless of the logo's aspect ratio.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, THUMB_SIZE, THUMB_SIZE, true);
                            msg.thumbData = CollageProInfoActivity.bmpToByteArray(thumbBmp, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            // WXSceneSession targets a chat, while toShareCircle uses
                            // WXSceneTimeline.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            ControlActivity.api.sendReq(req);

                        }
                    }
                });
    }

    /**
     * Builds a poster from the logo, QR image, price and name, shows it in a dialog, and its
     * button shares the rendered poster as an image.
     */
    public void toShareCircle() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_sharepimg, null);
        // Kept in a field rather than a local because onRequestPermissionsResult renders this same
        // view again to save it.
        layMain = view.findViewById(R.id.layMain);
        ImageView ivMiniLogo = view.findViewById(R.id.ivminiLogo);
        TextView tvBut = view.findViewById(R.id.tvBut);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvProName = view.findViewById(R.id.tvproname);
        ImageView ivLogo = view.findViewById(R.id.ivLogo);
        Glide.with(this).load(strLogo).into(ivLogo);
        Glide.with(this).load(sMiniProUrl).into(ivMiniLogo);
        tvPrice.setText("拼团价 ¥" + strProPrice);
        tvProName.setText("" + StrProName);
        sdialog = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER, true, true).show();
        sdialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        tvBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The poster is captured from the view as it is currently drawn in the dialog, so
                // it includes whatever images Glide has loaded by the time the button is tapped.
                Bitmap bm = ViewBitmapUtils.getViewBitmap(layMain);
                WXImageObject wxImageObject = new WXImageObject(bm);
                WXMediaMessage message = new WXMediaMessage();
                message.mediaObject = wxImageObject;

                // The thumbnail is scaled from bm before bm.recycle(), since a recycled bitmap can
                // no longer be read.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bm, 200, 200, true);
                bm.recycle();
                message.thumbData = CollageProInfoActivity.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = message;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                ControlActivity.api.sendReq(req);
                sdialog.dismiss();
            }
        });
    }

    /**
     * Asks the server for a QR image for this group and, if the response is non-empty, opens the
     * poster share dialog with it.
     */
    public void doMiniPro() {
        Dialog dialog = DialogUIUtils.showLoading(this, "", true, true, true, false).show();
        HashMap map = new HashMap<>();
        map.put("scene", norderGroupId); //id
        map.put("path", "pages/groupbuy/detail"); //拼团详情页
        map.put("width", "280");
        NetUtil.post(this, DataInfo.URL + "getqrcode", map, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);

                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {

                    // The whole response body is used as the QR image source for Glide; an empty
                    // body shows a failure toast instead.
                    sMiniProUrl = response;
                    if (!TextUtils.isEmpty(sMiniProUrl)) {
                        toShareCircle();
                    } else {
                        Toast.makeText(CollageTakeActivity.this, "生成小程序图片失败！", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(CollageTakeActivity.this, "生成小程序图片失败！", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Loads the recommended group-buy products with fixed request parameters and puts them in the
     * adapter; it shows no loading dialog.
     */
    public void loadlistByMegroType() {
        HashMap map = new HashMap<>();
        map.put("id", "3204");
        map.put("shopTypeId", "-1");
        map.put("type", "0");

        NetUtil.post(this, DataInfo.URL + "product/list/new/listByMegroType", map, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ListResponse<List<CollageMegroModel>>>() {
                    }.getType();

                    // An empty or null body returns before parsing, leaving the adapter empty.
                    if (null == response || "".equals(response))
                        return;

                    ListResponse<List<CollageMegroModel>> bean = gson.fromJson(response, type);
                    // A null or empty list also leaves the adapter untouched.
                    if (null == bean.list || bean.list.size() == 0)
                        return;

                    // Footers are removed and loading is marked ended so the adapter requests no
                    // further pages after this single load.
                    collageTakeAdapter.removeAllFooterView();
                    collageTakeAdapter.setNewData(bean.list);
                    collageTakeAdapter.loadMoreEnd();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CollageTakeActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                Toast.makeText(CollageTakeActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Shows the group-buy rule dialog, closed only by its close icon or the dialog's own cancel
     * behaviour.
     */
    public void showRule() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_rule, null);
        ImageView ivClose = view.findViewById(R.id.ivColse);
        Dialog sdialog = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER, true, true).show();
        sdialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sdialog.dismiss();
            }
        });

    }


    /**
     * Shows the coupon a new user received, filled from collSubmitModel, with a button that posts
     * ShowHomeEvent.
     */
    public void showReceive() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_share_page, null);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView doBut = view.findViewById(R.id.doBut);
        TextView tvprice = view.findViewById(R.id.tvprice);
        TextView tvredPacketType = view.findViewById(R.id.tvredPacketType);
        TextView tvendTime = view.findViewById(R.id.tvendTime);
        TextView tvrichMoney = view.findViewById(R.id.tvrichMoney);
        tvprice.setText("" + collSubmitModel.releaseMoney); //红包金额

        // A redPacketType of "0" marks the coupon as usable everywhere; any other value shows
        // typeIdName with the voucher label.
        if ("0".equals(collSubmitModel.redPacketType)) {
            tvredPacketType.setText("全场通用");
        } else {
            tvredPacketType.setText(collSubmitModel.typeIdName + "代金券");
        }


        // useDays "0" reads as expiring today; for example "3" gives the text for three days left.
        String sdaysX = collSubmitModel.useDays.equals("0") ? "今" : "还有 " + collSubmitModel.useDays;

        tvendTime.setText(sdaysX + " 天到期");

        Dialog sdialog = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER, true, true).show();
        sdialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sdialog.dismiss();
            }
        });
        doBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ShowHomeEvent(true));
                sdialog.dismiss();
            }
        });

    }


    /**
     * Ticks once per second and starts itself in the constructor, so callers only keep the
     * reference for cancelling; the generic argument is cast to TextView.
     */
    public class countDownTimer<T> extends CountDownTimer {
        private TextView mTextView;

        public countDownTimer(long millisInFuture, T textView) {
            super(millisInFuture, 1000);
            mTextView = (TextView) textView;
            this.start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For 3,725,000 ms: hours = 1, minutes = (3,725,000 - 3,600,000) / 60,000 = 2, seconds
            // = (125,000 - 120,000) / 1000 = 5, giving "01:02:05"; hours are not capped at 24.
            long hours = millisUntilFinished / (1000 * 60 * 60);
            long minutes = (millisUntilFinished - hours * (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (millisUntilFinished - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
            String strhour = String.format("%02d", hours);
            String strminutes = String.format("%02d", minutes);
            String strseconds = String.format("%02d", seconds);
            mTextView.setText(strhour + ":" + strminutes + ":" + strseconds);

        }

        /**
         * Relabelling the first button routes the next tap to onClick's reorder branch and marks
         * the group as ended.
         */
        @Override
        public void onFinish() {
            mTimer.cancel();
            mTextView.setText("已结束");
            tvStateColl.setText("拼团结束");
            tvStateBut1.setText("再来一单");
        }
    }


    /**
     * Writes the bitmap as a quality-100 JPEG named by the current time into a fixed folder under
     * external storage, then adds it to the media store and scans it.
     */
    public void doSavePic(Bitmap bitmap) {
        try {
            File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
            // mkdir creates only the last folder level, which is enough because its parent is the
            // storage root itself.
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // The inner catches rethrow so the outer catch shows the failure toast.
                throw e;
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }

            try {
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                throw e;
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse(Environment.getExternalStorageDirectory() + "Boohee"));
            sendBroadcast(intent);
            // Reaching this toast means every step above completed without an exception.
            Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "保存失败！", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.tvrule:
                showRule();
                break;
            case R.id.colseTip:
                layTips.setVisibility(View.GONE);
                break;

            case R.id.tvStateBut1:
                // These literals must match the labels set in loadGroupDetail and
                // countDownTimer.onFinish exactly, or a tap does nothing.
                String butState = tvStateBut1.getText().toString();

                if ("去付款".equals(butState)) {
                    doCollages();
                } else if ("订单详情".equals(butState)) {
                    // With no order id from the detail response the tap is ignored.
                    if (!TextUtils.isEmpty(sorderId)) {
                        Intent intent = new Intent();
                        intent.setClass(this, OrderInfoActivity.class);
                        intent.putExtra("orderId", sorderId);
                        intent.putExtra("orderGroupId", "" + norderGroupId);
                        startActivity(intent);
                    }
                } else if ("再来一单".equals(butState)) {
                    Intent intent = new Intent(this, CollageProInfoActivity.class);
                    // shopId and productId come from the detail response and are parsed to int for
                    // the product page.
                    intent.putExtra("shopId", Integer.valueOf(sshopId));
                    intent.putExtra("productId", Integer.valueOf(sproductId));
                    intent.putExtra("totalNum", totalNum);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing product page in the task and
                    // removes activities above it; this page then finishes itself.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //清除它之上的
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                } else if ("已抢光".equals(butState)) {
                }
                break;

            case R.id.tvStateBut2:
                String shareState = tvStateBut2.getText().toString();
                if ("返回首页".equals(shareState)) {
                    Intent intent = new Intent(this, CollageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //清除它之上的
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    // The event is posted after starting the group-buy home page, for listeners of
                    // CollHomeEvent.
                    EventBus.getDefault().post(new CollHomeEvent(true));

                } else if ("邀请好友".equals(shareState)) {
                    // Opens a bottom sheet whose two entries start a chat share or a timeline
                    // share and then close the sheet.
                    View dialogView = View.inflate(this, R.layout.layout_share, null);
                    TextView tvClosed = dialogView.findViewById(R.id.tvClosed);

                    LinearLayout layfriends = dialogView.findViewById(R.id.layfriends);
                    LinearLayout laycircle = dialogView.findViewById(R.id.laycircle);

                    Dialog dialog = DialogUIUtils.showCustomBottomAlert(this, dialogView).show();

                    tvClosed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    layfriends.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toShare();
                            dialog.dismiss();
                        }
                    });

                    laycircle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doMiniPro();
                            dialog.dismiss();
                        }
                    });
                }
                break;

            case R.id.ivPoster:
                // The poster only posts ShowHomeEvent; it opens nothing itself.
                EventBus.getDefault().post(new ShowHomeEvent(true));
                break;
        }
    }


    /**
     * Blocks payment only when the group is member-only (sIsMember 0) and the current user is not
     * a member (DataInfo.isMember 0); otherwise continues to the new-user check.
     */
    public void doCollages() {
        if (sIsMember == 0 && DataInfo.isMember == 0 ){
            ToastShowImg.showText(this, "您不是会员！", ToastShowImg.TYPE_KULIAN);
            return;
        }
        checkOldUser();
    }

    public void checkOldUser() {
        // A limit of 1 or 3 asks the server whether the user is new before submitting; every other
        // limit goes straight to the order submission page.
        if (!(slimit == 1 || slimit == 3)) {
            Intent intent = new Intent();
            intent.setClass(this, OrderSubmitCollActivity.class);
            intent.putExtra("slimit", slimit);
            intent.putExtra("sshopId", sshopId);
            intent.putExtra("sproductId", sproductId);
            intent.putExtra("sorderGroupId", "" + norderGroupId);
            intent.putExtra("sgroupPrice", strProPrice);
            intent.putExtra("totalNum", totalNum);

            // topayFlag is passed as true on both paths to OrderSubmitCollActivity.
            intent.putExtra("topayFlag", true);
            startActivity(intent);

        } else {
            HashMap map = new HashMap<>();

            NetUtil.post(this, DataInfo.URL + "user/getInfo/isNew", map, new NetUtil.CallBack() {
                @Override
                public void success(String response) {
                    super.success(response);
                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws when "flag" or "state" is missing, which the catch
                        // turns into the data error toast.
                        String string = jsonObject.getString("flag");

                        String state = jsonObject.getString("state");
                        if ("success".equals(state)) {
                            // A flag of "false" shows the old-user dialog instead of the order
                            // page.
                            if ("false".equals(string)) {
                                showoldUsers();

                            } else {
                                Intent intent = new Intent();
                                intent.setClass(CollageTakeActivity.this, OrderSubmitCollActivity.class);
                                intent.putExtra("slimit", slimit);
                                intent.putExtra("sshopId", sshopId);
                                intent.putExtra("sproductId", sproductId);
                                intent.putExtra("sorderGroupId", "" + norderGroupId);
                                intent.putExtra("sgroupPrice", strProPrice);
                                intent.putExtra("totalNum", totalNum);

                                intent.putExtra("topayFlag", true);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(CollageTakeActivity.this, "数据错误！", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CollageTakeActivity.this, "数据错误！", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void error(String error) {
                    super.error(error);
                    Toast.makeText(CollageTakeActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }

            });
        }
    }

    /**
     * Tells an old user they can't join: one image closes this page, one posts ShowHomeEvent, and
     * the close icon dismisses the dialog.
     */
    public void showoldUsers() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_olduser, null);
        ImageView ivDoGroup = view.findViewById(R.id.ivdogroup);
        ImageView ivBackHome = view.findViewById(R.id.ivbackhome);
        ImageView ivClose = view.findViewById(R.id.ivColse);
        Dialog sdialog = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER, true, true).show();
        sdialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        ivDoGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity is the only action of this button; the dialog is not
                // dismissed explicitly.
                finish();
            }
        });

        ivBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ShowHomeEvent(true));
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sdialog.dismiss();
            }
        });

    }

    /**
     * Ignores the request code; when all permissions are granted it renders layMain again, saves
     * it and closes the poster dialog, so it depends on toShareCircle having set layMain and
     * sdialog.
     */
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (!CheckPermissUtils.verifyPermissions(grantResults)) {
            Toast.makeText(this, "拒绝权限后，无法保存图片", Toast.LENGTH_SHORT).show();
        } else {
            Bitmap bm = ViewBitmapUtils.getViewBitmap(layMain);
            doSavePic(bm);
            sdialog.dismiss();
        }

    }

}
