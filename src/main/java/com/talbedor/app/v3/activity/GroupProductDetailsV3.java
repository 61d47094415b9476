/*
 * Shows one group-buy order, looked up by an activityGroupInfoId passed in the Intent, and fetches
 * it from "/user/orderGroup/info". On a successful response, getInfoShowData stores the model and
 * calls updateMemberView on the UI thread. That method fills the product views and the member-slot
 * row, and it switches the status views between in-progress, success and failure. In the
 * in-progress state, setTime starts a CountDownTimer that pushes hour, minute and second parts
 * into three text views through getTime. The right-hand button then shares a WeChat mini-program
 * card via toShare, using the WeChat API that onCreate registers in the static SystemUtils.api.
 * The status also decides where the left and right buttons navigate.
 */
package com.talbedor.app.v3.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.FruitGroupNumPeoAdapter;
import com.talbedor.app.v3.adapter.GroupBuyOrderProductListAdapter;
import com.talbedor.app.v3.bean.model.GroupBuyOrderDetailModelV3;

import java.util.HashMap;
import java.util.List;

public class GroupProductDetailsV3 extends BaseV3Activity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_product_pic)
    ImageView ivProductPic;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_normal_price)
    TextView tvProductNormalPrice;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_people_num)
    TextView tvProductNum;
    @BindView(R.id.tlv_group_product_list)
    RecyclerView rlvProductList;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.linear_time)
    LinearLayout linearTime;
    @BindView(R.id.tv_type)
    ImageView ivTypeIng;
    @BindView(R.id.tv_ing_title)
    TextView tvIngTitle;
    @BindView(R.id.tv_ing_msg)
    TextView tvIngMsg;
    @BindView(R.id.tlv_num_ing)
    RecyclerView rlvNum;
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.goods_type)
    TextView goodsType;

    GroupBuyOrderProductListAdapter groupBuyProductListAdapter;
    FruitGroupNumPeoAdapter fruitGroupNumPeoAdapter;
    /**
     * Stays null until a response with code 200 carries data, so every click handler and the UI
     * update check it before use.
     */
    GroupBuyOrderDetailModelV3 groupBuyOrderDetailModelV3;
    /**
     * Read from the launching Intent, defaulting to 0 when absent, and sent as the only request
     * parameter.
     */
    int activityGroupInfoId;
    /**
     * Replaced by each setTime call and cancelled when the status is 2 or 3 and in onDestroy, so
     * at most one timer drives the time views.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy_info);
        // Binding must happen before initView, which configures the bound RecyclerViews.
        ButterKnife.bind(this);

        StatusBarUtil.darkMode(this);//  设置状态栏黑色字体
        QMUIStatusBarHelper.setStatusBarDarkMode(this);//改变字体颜色
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));

        // Stores the WeChat API client in a static shared field that toShare later uses to send
        // its request, so registration must come before any share.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        SystemUtils.api.registerApp("YOUR_WX_APP_ID");
        // Adapters are created in initView before initData starts the request, so updateMemberView
        // can call setNewData on them.
        initView();
        initData();
    }

    public void initView() {
        activityGroupInfoId = getIntent().getIntExtra("activityGroupInfoId", 0);
        // Both adapters start with null data and are filled only when the detail response arrives.
        groupBuyProductListAdapter = new GroupBuyOrderProductListAdapter(this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlvProductList.setLayoutManager(linearLayoutManager);
        rlvProductList.setAdapter(groupBuyProductListAdapter);
        // Nested scrolling is turned off so the product list scrolls with its surrounding layout
        // instead of on its own.
        rlvProductList.setNestedScrollingEnabled(false);
        rlvProductList.setFocusableInTouchMode(false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        fruitGroupNumPeoAdapter = new FruitGroupNumPeoAdapter(this, true, null);
        rlvNum.setAdapter(fruitGroupNumPeoAdapter);
        rlvNum.setLayoutManager(linearLayoutManager1);
    }

    /**
     * Also called by the retry button on the network-error layout to run the same request again.
     */
    public void initData() {
        getInfoShowData();
    }

    public void updateMemberView() {
        // Posts the whole update to the main thread, so views are touched there whatever thread
        // the network callback runs on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (groupBuyOrderDetailModelV3 != null) {
                    // Only shop type 1 shows the label; any other type hides the label view
                    // entirely.
                    if (groupBuyOrderDetailModelV3.getShopType() == 1) {
                        goodsType.setText("自营");
                    } else {
                        goodsType.setVisibility(View.GONE);
                    }
                    Glide.with(GroupProductDetailsV3.this).load(groupBuyOrderDetailModelV3.getProductPic()).into(ivProductPic);
                    tvProductName.setText(groupBuyOrderDetailModelV3.getName());
                    tvProductNum.setText(groupBuyOrderDetailModelV3.getNumber() + "人团");
                    tvProductPrice.setText(groupBuyOrderDetailModelV3.getPrice());
                    tvProductNormalPrice.setText("原价￥" + groupBuyOrderDetailModelV3.getPriceOld());
                    // Sets the paint flags to strike-through so the original price appears crossed
                    // out next to the group price.
                    tvProductNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    if (groupBuyOrderDetailModelV3.getPicList() != null && groupBuyOrderDetailModelV3.getPicList().size() > 0) {
                        // Open slots are the group size minus the members already in it. For
                        // example, number 5 and groupNum 3 with three pictures appends two empty
                        // strings, giving five avatar slots. If the result is zero or negative,
                        // nothing is added.
                        int nums = groupBuyOrderDetailModelV3.getNumber() - groupBuyOrderDetailModelV3.getGroupNum();
                        List<String> strArray = groupBuyOrderDetailModelV3.getPicList();
                        if (nums > 0) {
                            for (int i = 0; i < nums; i++) {
                                // Appends directly to the list returned by the model, so the
                                // placeholders become part of that list.
                                strArray.add("");
                            }
                        }
                        fruitGroupNumPeoAdapter.setNewData(strArray);
                        rlvNum.setVisibility(View.VISIBLE);
                    } else {
                        rlvNum.setVisibility(View.GONE);
                    }

                    // Status 1 is the in-progress group and the only one that starts the
                    // countdown. Any status other than 1, 2 or 3 leaves these views as they were.
                    if (groupBuyOrderDetailModelV3.getStatus() == 1) {
                        tvIngTitle.setText("拼团中");
                        tvIngMsg.setText("邀请好友一起拼团");
                        setTime();
                        linearTime.setVisibility(View.VISIBLE);
                        tvFail.setVisibility(View.GONE);
                        tvLeft.setVisibility(View.VISIBLE);
                    } else if (groupBuyOrderDetailModelV3.getStatus() == 2) {
                        // A timer from an earlier in-progress display is stopped so it no longer
                        // overwrites the hidden time views.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        linearTime.setVisibility(View.GONE);
                        tvIngTitle.setText("拼团成功");
                        tvFail.setText("人已凑齐  本次拼团成功");
                        tvIngMsg.setText("耗时：" + groupBuyOrderDetailModelV3.getSuccessTime());
                        tvFail.setVisibility(View.VISIBLE);
                        tvLeft.setVisibility(View.GONE);
                        tvRight.setText("查看订单明细");
                    } else if (groupBuyOrderDetailModelV3.getStatus() == 3) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        linearTime.setVisibility(View.GONE);
                        tvIngTitle.setText("拼团失败");
                        tvIngMsg.setText("金额原路返还账户");
                        // Shows how many members were still missing. For example, number 5 and
                        // groupNum 3 gives a shortfall of 2.
                        tvFail.setText("还差" + (groupBuyOrderDetailModelV3.getNumber() - groupBuyOrderDetailModelV3.getGroupNum()) + "人  本次拼团失败");
                        tvLeft.setText("查看订单");
                        tvRight.setText("查看更多拼团");
                        tvFail.setVisibility(View.VISIBLE);
                        tvLeft.setVisibility(View.VISIBLE);
                    }
                    // Recommended products are shown whatever the group status.
                    groupBuyProductListAdapter.setNewData(groupBuyOrderDetailModelV3.getRecommendProduct());
                }
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.btnNetwork, R.id.tv_left, R.id.tv_right, R.id.iv_back_home})
    public void onViewClicked(View view) {
        // Back and home both just finish this screen. The retry button repeats the detail request.
        switch (view.getId()) {
            case R.id.iv_back_home:
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnNetwork:
                initData();
                break;
            case R.id.tv_left:
                if (groupBuyOrderDetailModelV3 != null) {
                    gotoOrderdetail();
                }
                break;
            case R.id.tv_right:
                // The right button's action follows the status: 1 shares the group, 2 opens the
                // order detail and 3 opens the group product list. With no model or any other
                // status, the click does nothing.
                if ((groupBuyOrderDetailModelV3 != null && groupBuyOrderDetailModelV3.getStatus() == 1)) {
                    toShare();
                } else if ((groupBuyOrderDetailModelV3 != null && groupBuyOrderDetailModelV3.getStatus() == 2)) {
                    gotoOrderdetail();
                } else if ((groupBuyOrderDetailModelV3 != null && groupBuyOrderDetailModelV3.getStatus() == 3)) {
                    gotoGroupList();
                }
                break;
        }
    }

    /**
     * Passes the order id from the loaded model, so it may only be called once
     * groupBuyOrderDetailModelV3 is non-null, which both callers ensure.
     */
    public void gotoOrderdetail() {
        Intent intent = new Intent(this, OrderDetailsActivityV3.class);
        intent.putExtra("orderid", groupBuyOrderDetailModelV3.getOrderId());
        startActivity(intent);
    }

    public void gotoGroupList() {
        Intent intent = new Intent(this, GroupProductListAcitvityV3.class);
        startActivity(intent);
        // Closes this screen so that going back from the list does not return to the failed group.
        finish();
    }

    public void setTime() {
        // Cancelling first keeps a repeated update from leaving two timers ticking into the same
        // views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The countdown value is used directly as the timer length in milliseconds, ticking once
        // per second. A value of zero or less skips the timer and shows all zeros at once.
        long countDownTimes = groupBuyOrderDetailModelV3.getCountDown();
        if (countDownTimes > 0) {
            countDownTimer = new CountDownTimer(countDownTimes, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = TimeUtil.generateTimeLong(millisUntilFinished);
                    // Relies on the formatted string having at least three colon-separated parts,
                    // used in order for the first, second and third time views.
                    String[] strings = time.split(":");
                    getTime(strings[0], strings[1], strings[2]);

                }

                @Override
                public void onFinish() {
                    // When the timer runs out, the display shows all zeros rather than keeping the
                    // last tick's value.
                    getTime("00", "00", "00");
                }
            };
            countDownTimer.start();
        } else {
            getTime("00", "00", "00");
        }
    }

    public void getTime(String strings0, String strings1, String strings2) {
        // Marshals the text updates onto the main thread, so getTime can be called from the timer
        // or from setTime alike.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTime1.setText(strings0);
                tvTime2.setText(strings1);
                tvTime3.setText(strings2);
            }
        });

    }

    public void toShare() {
        // The loading dialog blocks the screen until the product image has loaded, and is closed
        // as soon as it arrives or fails to load.
        Dialog dialog = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        // The product picture is loaded as a Bitmap because the share card needs raw image bytes
        // for its thumbnail.
        Glide.with(this).asBitmap().load(groupBuyOrderDetailModelV3.getProductPic()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull final Bitmap outRes, @Nullable Transition<? super Bitmap> transition) {
                DialogUIUtils.dismiss(dialog);

                if (outRes != null) {
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                    miniProgramObj.userName = "YOUR_WX_MINI_PROGRAM_ID";
                    // The mini-program page is opened with the group's id taken from the loaded
                    // model, not with the id from the Intent.
                    miniProgramObj.path = "/active/group/groupDetail" + "?id=" +
                            groupBuyOrderDetailModelV3.getActivityGroupInfoId();

                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = groupBuyOrderDetailModelV3.getName() + "拼团价只要" + groupBuyOrderDetailModelV3.getPrice() + "! 快来参加我的团一起抢购";
                    // The picture is scaled to 200 by 200 pixels before being converted to bytes
                    // for the card thumbnail.
                    Bitmap bmp = Bitmap.createScaledBitmap(outRes, 200, 200, true);
                    msg.thumbData = SystemUtils.bmpToByteArray(bmp, true);


                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    // WXSceneSession sends the card to a WeChat chat rather than to moments or
                    // favourites.
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                    SystemUtils.api.sendReq(req);
                } else {
                    ToastShowImg.showText(GroupProductDetailsV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                DialogUIUtils.dismiss(dialog);
                // A load failure shows the same message as a null bitmap, so the user sees one
                // error either way.
                ToastShowImg.showText(GroupProductDetailsV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    public void getInfoShowData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityGroupInfoId", activityGroupInfoId);
        // Each outcome callback dismisses the process dialog if one exists, so it closes on
        // success, failure, error or raw response alike.
        HttpMoths.getIntance().startServerRequest("/user/orderGroup/info", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String str) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<GroupBuyOrderDetailModelV3> returnModel = JSON.parseObject(str, new TypeReference<DataReturnModel<GroupBuyOrderDetailModelV3>>() {
                });
                // Only code 200 with non-null data fills the screen and hides the network error
                // layout; every other result shows it.
                if (returnModel != null && returnModel.getCode() == 200) {
                    // The model is stored before the null check, so a 200 response without data
                    // resets it to null and later clicks do nothing.
                    groupBuyOrderDetailModelV3 = returnModel.data;
                    if (groupBuyOrderDetailModelV3 != null) {
                        updateMemberView();
                        latoutNetwork.setVisibility(View.GONE);
                    } else {
                        latoutNetwork.setVisibility(View.VISIBLE);
                    }
                } else {
                    latoutNetwork.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String str) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // Failures and errors both show the network layout, whose retry button calls
                // initData again.
                latoutNetwork.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                latoutNetwork.setVisibility(View.VISIBLE);
            }


            @Override
            public void onResponse(String readToInputStream, int code, String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer post updates to a destroyed activity's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
