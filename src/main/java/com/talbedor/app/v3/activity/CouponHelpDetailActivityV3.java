/*
 * Shows one coupon help campaign: the ids from the launching intent are posted to
 * /user/coupon/help/page, and the parsed reply is kept in detailModelV3 and drawn by updateView.
 * The page reloads on every onResume and again whenever the countdown ends, so the status shown is
 * the server's latest. Status 0, 1 and 2 each get their own layout. In status 1 the share button
 * sends a WeChat mini program card that carries couponHelpId and the group id. Picking another
 * campaign on the records screen replaces both ids through onActivityResult and loads again.
 */
package com.talbedor.app.v3.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.CouponMarqueeListAdapterV3;
import com.talbedor.app.v3.adapter.CouponhelpDetailNumPeoAdapter;
import com.talbedor.app.v3.bean.model.CouponHelpDetailModelV3;
import com.xj.marqueeview.MarqueeView;

import java.util.HashMap;

import q.rorbin.badgeview.DisplayUtil;

/**
 * 优惠券助力详情
 */
public class CouponHelpDetailActivityV3 extends BaseV3Activity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.marquee_list)
    MarqueeView marqueeList;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_ing_num)
    TextView tvIngNum;
    /**
     * Two bars show the same progress value; updateView makes seekbar visible while help is in
     * progress and seekbarFail visible after a failure.
     */
    @BindView(R.id.seekbar)
    AppCompatSeekBar seekbar;
    @BindView(R.id.seekbarFail)
    AppCompatSeekBar seekbarFail;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.rlv_group_member)
    RecyclerView rlvGroupMember;
    @BindView(R.id.linear_time)
    LinearLayout linearTime;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_succ)
    TextView tvSucc;
    @BindView(R.id.layout_have_no_mmeber)
    LinearLayout layoutHaveNoMmeber;
    @BindView(R.id.layout_friend)
    LinearLayout layoutFriend;

    /**
     * Created with no data in initView; updateView fills it with the group member list.
     */
    CouponhelpDetailNumPeoAdapter adapter;

    /**
     * Last model that loaded with code 200; it stays null until then, and while null the share
     * button does nothing.
     */
    CouponHelpDetailModelV3 detailModelV3;
    /**
     * At most one countdown runs at a time, because setTime cancels the old timer before it makes
     * a new one.
     */
    CountDownTimer countDownTimer;

    /**
     * Both ids default to 0 when the extra is missing; onActivityResult replaces them, and a
     * successful load overwrites groupInfoId with the server's value.
     */
    private int couponHelpId;
    private int groupInfoId;
    /**
     * Lets a 401 reply open the login screen only once until the next successful load resets the
     * flag.
     */
    private boolean isFirst = true;

    /**
     * Request code for the records screen, matched in onActivityResult.
     */
    public static final int RECORD_ID = 2;
    /**
     * Built by the first showerrorDialog call with that call's text, then reused.
     */
    MaterialDialog errorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.activity_coupon_help_detail_v3);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Adds padding to top_view so the header sits below the status bar.
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // Stores the WeChat API handle in the static SystemUtils.api field; toInviteFriends later
        // sends its share request through it.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        SystemUtils.api.registerApp("YOUR_WECHAT_APP_ID");
        // initView reads the intent ids here, and onCreate runs before onResume, so the first
        // request already has them.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads again on every resume, for example after coming back from the login or records
        // screen.
        initData();
    }

    /**
     * 初始化view
     */
    public void initView() {
        // The bars only show progress, so every kind of user input is turned off.
        seekbar.setClickable(false);
        seekbar.setEnabled(false);
        seekbar.setSelected(false);
        seekbar.setFocusable(false);

        seekbarFail.setClickable(false);
        seekbarFail.setEnabled(false);
        seekbarFail.setSelected(false);
        seekbarFail.setFocusable(false);

        couponHelpId = getIntent().getIntExtra("couponHelpId", 0);
        groupInfoId = getIntent().getIntExtra("groupInfoId", 0);

        // The adapter starts with a null list until the first response comes in.
        adapter = new CouponhelpDetailNumPeoAdapter(this, null);
        rlvGroupMember.setLayoutManager(new LinearLayoutManager(this));
        rlvGroupMember.setAdapter(adapter);
    }

    public void initData() {
        getCouponHelpHomeData();
    }

    @OnClick({R.id.ivBack, R.id.iv_remark, R.id.tv_share})
    public void onViewClicked(View view) {
        // When OnclickUtils.isFastClick2 returns false the click is dropped, which stops repeated
        // taps from opening a screen twice.
        if (!OnclickUtils.isFastClick2()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_remark:
                // A valid token opens the records screen for a result; without one the login
                // screen opens.
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intent2 = new Intent(this, CouponHelpRecordsActivityV3.class);
                    intent2.putExtra("isHome", false);
                    startActivityForResult(intent2, RECORD_ID);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_share:
                if (detailModelV3 != null) {
                    // The share button's action follows the last loaded status: 3 closes the page,
                    // 1 invites friends, 0 and 2 open the coupon list. Before the first load it does
                    // nothing.
                    if (detailModelV3.getStatus() == 3) {
                        finish();
                        break;
                    } else if (detailModelV3.getStatus() == 1) {
                        toInviteFriends(detailModelV3.getGroupInfoId());
                    } else if (detailModelV3.getStatus() == 2 || detailModelV3.getStatus() == 0) {
                        startActivity(new Intent(this, CouponV3Activity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The reload in onResume builds a fresh timer from the server's remaining time, so the old
        // one can be cancelled here.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (errorDialog != null) {
            errorDialog.dismiss();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 调整view
     */
    public void updateView() {
        // updateView is called from the network callback, so all view changes are posted to the
        // main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The member list may be null; the branch below then shows the empty-state layout.
                adapter.setNewData(detailModelV3.getUserVOS());
                if (detailModelV3.getUserVOS() != null && detailModelV3.getUserVOS().size() > 0) {
                    // More than three members sets the friend section to a fixed 210dp height. For
                    // example, 4 members give 210dp and 2 members give wrap content.
                    if (detailModelV3.getUserVOS().size() > 3) {
                        setLayoutHight(true);
                    } else {
                        setLayoutHight(false);
                    }
                    layoutHaveNoMmeber.setVisibility(View.GONE);
                    rlvGroupMember.setVisibility(View.VISIBLE);
                } else {
                    setLayoutHight(false);
                    layoutHaveNoMmeber.setVisibility(View.VISIBLE);
                    rlvGroupMember.setVisibility(View.GONE);
                }

                // The marquee is shown only when helpers exist, and a new adapter is built on each
                // update.
                if (detailModelV3.getHelpUserVOS() != null && detailModelV3.getHelpUserVOS().size() > 0) {
                    marqueeList.setVisibility(View.VISIBLE);
                    CouponMarqueeListAdapterV3 marqueeAdapter = new CouponMarqueeListAdapterV3(CouponHelpDetailActivityV3.this, R.layout.marque_item, detailModelV3.getHelpUserVOS());
                    marqueeList.setAdapter(marqueeAdapter);
                } else {
                    marqueeList.setVisibility(View.GONE);
                }
                tvPrice.setText(detailModelV3.getDiscount());
                tvContent.setText(detailModelV3.getCouponName());
                // A null or empty explanation clears the text, so nothing from an earlier campaign
                // is left on screen.
                if (!TextUtils.isEmpty(detailModelV3.getActivityExplain())) {
                    tvRule.setText(detailModelV3.getActivityExplain());
                } else {
                    tvRule.setText("");
                }

                if (!TextUtils.isEmpty(detailModelV3.getHelpDemand())) {
                    // helpDemand is read as HTML, so markup in it is rendered and not shown as
                    // text.
                    tvIngNum.setText(Html.fromHtml(detailModelV3.getHelpDemand()));
                } else {
                    tvIngNum.setText("");
                }

                // The help count is shown by default here and hidden only in the success branch.
                tvIngNum.setVisibility(View.VISIBLE);
                seekbar.setProgress(detailModelV3.getHelpProgress());
                seekbarFail.setProgress(detailModelV3.getHelpProgress());
                Glide.with(CouponHelpDetailActivityV3.this).load(detailModelV3.getHomePic()).into(ivAd);
                // Failure: grey digit backgrounds, and setTime(0) shows 00:00:00 without starting
                // a timer.
                if (detailModelV3.getStatus() == 0) {//失败
                    tvTime1.setBackground(ContextCompat.getDrawable(CouponHelpDetailActivityV3.this, R.drawable.shape_c5c5c5_10));
                    tvTime2.setBackground(ContextCompat.getDrawable(CouponHelpDetailActivityV3.this, R.drawable.shape_c5c5c5_10));
                    tvTime3.setBackground(ContextCompat.getDrawable(CouponHelpDetailActivityV3.this, R.drawable.shape_c5c5c5_10));
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    setTime(0);
                    linearTime.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(ContextCompat.getDrawable(CouponHelpDetailActivityV3.this, R.mipmap.ic_group_divide_error_bg));
                    ivError.setVisibility(View.VISIBLE);
                    tvSucc.setText("助力失败，下次加油~");
                    tvSucc.setVisibility(View.VISIBLE);
                    seekbar.setVisibility(View.GONE);
                    seekbarFail.setVisibility(View.VISIBLE);
                    tvShare.setText("查看更多优惠券");
                } else if (detailModelV3.getStatus() == 1) {//进行中
                    tvTime1.setBackground(ContextCompat.getDrawable(CouponHelpDetailActivityV3.this, R.drawable.shape_fd2c5_10));
                    tvTime2.setBackground(ContextCompat.getDrawable(CouponHelpDetailActivityV3.this, R.drawable.shape_fd2c5_10));
                    tvTime3.setBackground(ContextCompat.getDrawable(CouponHelpDetailActivityV3.this, R.drawable.shape_fd2c5_10));
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // getTime is passed to CountDownTimer, so it is read as milliseconds
                    // remaining. For example, 90000 counts down one and a half minutes and then
                    // reloads.
                    setTime(detailModelV3.getTime());
                    linearTime.setVisibility(View.VISIBLE);
                    ivError.setVisibility(View.GONE);
                    tvSucc.setVisibility(View.GONE);
                    seekbar.setVisibility(View.VISIBLE);
                    seekbarFail.setVisibility(View.GONE);
                } else if (detailModelV3.getStatus() == 2) {//成功
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    linearTime.setVisibility(View.GONE);
                    ivError.setImageDrawable(ContextCompat.getDrawable(CouponHelpDetailActivityV3.this, R.mipmap.ic_coupon_succ_bg));
                    ivError.setVisibility(View.VISIBLE);
                    tvSucc.setText("助力成功！");
                    tvSucc.setVisibility(View.VISIBLE);
                    seekbar.setVisibility(View.GONE);
                    seekbarFail.setVisibility(View.GONE);
                    tvShare.setText("助力成功，立即查看券");
                    tvIngNum.setVisibility(View.GONE);
                    seekbar.setProgress(100);
                }
            }
        });
    }

    /**
     * 邀请好友助力
     *
     * @param groupId
     */
    public void toInviteFriends(int groupId) {
        // The loading dialog closes in onResourceReady, or in onLoadFailed when Glide fails to
        // load the share picture.
        Dialog show = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        // Loads the share picture as a Bitmap; the card is only built after it arrives.
        Glide.with(this)
                .asBitmap()
                .load(detailModelV3.getSharePic())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        DialogUIUtils.dismiss(show);
                        // A null bitmap still closes the dialog and only shows a failure toast.
                        if (resource != null) {
                            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();

                            miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接


                            // Marks the card as pointing to the release build of the mini program.
                            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2

                            miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";// 小程序原始id

                            // Puts couponHelpId and the given group id into the page path, so
                            // anyone opening the card lands on this same group.
                            miniProgramObj.path = "collect/helpcollectCoupons/interface?couponHelpId="
                                    + couponHelpId + "&groupInfoId=" + groupId;// 小程序页面路径

                            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                            msg.title = detailModelV3.getShareCopywriter();

                            // The picture is scaled to 200x200 with filtering before it is turned
                            // into the thumbnail bytes.
                            Bitmap thumb = Bitmap.createScaledBitmap(resource, 200, 200, true);  //设置缩略图
                            msg.thumbData = SystemUtils.bmpToByteArray(thumb, true);  //设置缩略图

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            // WXSceneSession sends the card to a chat.
                            req.scene = SendMessageToWX.Req.WXSceneSession;  //发送到会话
                            SystemUtils.api.sendReq(req);
                        } else {
                            ToastShowImg.showText(CouponHelpDetailActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        DialogUIUtils.dismiss(show);
                        ToastShowImg.showText(CouponHelpDetailActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                    }
                });
    }

    /**
     * 获取优惠券助力详情
     */

    public void getCouponHelpHomeData() {
        // The process dialog may be null, so each of the four callbacks below checks it before
        // dismissing.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("groupInfoId", groupInfoId);
        hashMap.put("couponHelpId", couponHelpId);
        // onResponse, onError and onFailed only close the dialog; all parsing and drawing happen
        // in onSuccess.
        HttpMoths.getIntance().startServerRequest("/user/coupon/help/page", hashMap).subscribe(new BaseServer() {
            @Override
            public void onResponse(String result, int totalPages, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // The anonymous TypeReference keeps the generic type, so fastjson fills data as a
                // CouponHelpDetailModelV3.
                DataReturnModel<CouponHelpDetailModelV3> model = JSON.parseObject(result, new TypeReference<DataReturnModel<CouponHelpDetailModelV3>>() {
                });
                if (model != null && model.code == 200) {
                    isFirst = true;
                    detailModelV3 = model.getData();
                    // A 200 reply with null data leaves the previous model and views as they were.
                    if (detailModelV3 != null) {
                        // Later reloads and onTick refreshes use the group id from the server. For
                        // example, a page opened with the 0 default then asks for the returned
                        // group.
                        groupInfoId = detailModelV3.getGroupInfoId();
                        updateView();
                    }
                } else if (isFirst && model != null && model.code == 401) {
                    isFirst = false;
                    startActivity(new Intent(CouponHelpDetailActivityV3.this, LoginActivity.class));
                } else {
                    if (model != null && model.code == 401) {
                        ToastShowImg.showText(CouponHelpDetailActivityV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                    } else {
                        // Any other code, or a reply that fails to parse into a model, opens the
                        // closing dialog with the server message, or with a fallback text when the
                        // message is empty.
                        if (model != null && !TextUtils.isEmpty(model.msg)) {
                            showerrorDialog(model.msg);
                        } else {
                            showerrorDialog("获取失败~");
                        }
                    }
                }
            }
        });
    }

    /**
     * Takes milliseconds; a value of zero or less just shows zeros, and any value above zero
     * starts a one second tick.
     */
    public void setTime(long cutDown) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (cutDown > 0) {
            countDownTimer = new CountDownTimer(cutDown, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The formatted time is split on colons, and the first three parts fill hours,
                    // minutes and seconds.
                    String[] splitTime = TimeUtil.generateTimeLong(millisUntilFinished).split(":");
                    getTime(splitTime[0], splitTime[1], splitTime[2]);
                }

                @Override
                public void onFinish() {
                    getTime("00", "00", "00");
                    // When the timer ends the page reloads, so the server's new status replaces
                    // the in-progress view.
                    initData();
                }
            };
            countDownTimer.start();
        } else {
            getTime("00", "00", "00");
        }

    }

    public void getTime(String hour, String minutes, String seconds) {
        // Posted to the UI thread, so it can be called from timer callbacks as well as from
        // updateView.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTime1.setText(hour);
                tvTime2.setText(minutes);
                tvTime3.setText(seconds);
            }
        });

    }

    /**
     * The width is always match parent; true sets a fixed 210dp height converted to pixels, and
     * false lets the section wrap its content.
     */
    public void setLayoutHight(boolean flag) {
        ViewGroup.LayoutParams layoutParams = layoutFriend.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (flag) {
            layoutParams.height = DisplayUtil.dp2px(this, 210f);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        layoutFriend.setLayoutParams(layoutParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RECORD_ID) { //从助力记录返回
            // Only an OK result switches campaigns; both ids default to 0 when the extras are
            // missing.
            if (resultCode == RESULT_OK) { //切换到所选的助力
                couponHelpId = data.getIntExtra("couponHelpId", 0);
                groupInfoId = data.getIntExtra("groupInfoId", 0);
                initData();
            }
        }
    }

    /**
     * 显示提示框
     */
    public void showerrorDialog(String content) {
        // The dialog is built only once, so the text of later calls does not replace the first
        // one.
        if (errorDialog == null) {
            errorDialog = new MaterialDialog.Builder(this)
                    .title("提示")
                    .positiveText("关闭")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Closing the dialog also closes the activity, so an error leaves the
                            // page.
                            finish();
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .content(content).build();
        }
        // Shows the dialog only if it is not already showing, so repeated failures do not stack
        // dialogs.
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }
}
