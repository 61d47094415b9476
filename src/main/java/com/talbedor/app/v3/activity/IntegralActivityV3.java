/*
 * Shows the user's bean balance and a seven-day check-in strip, and lets the user check in, make
 * up missed days with a card, read the rules and open related screens. Each onResume calls
 * initData, which fetches the check-in summary through getMyIntegral; on success the summary is
 * stored in integralModelV3 and updateView redraws the screen on the UI thread. Clicks arrive in
 * onViewClicked, and both check-in and make-up end in sign, which posts to one of two endpoints,
 * refetches the summary and opens the reward dialog, plus the card dialog when a card was granted.
 * Every dialog here is built on first use and then reused, and the process dialog is shown before
 * each request and dismissed in every callback.
 */
package com.talbedor.app.v3.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.bean.model.IntegralModelV3;
import com.talbedor.app.v3.bean.model.IntegralSignModelV3;

import java.util.HashMap;

/**
 *   积分
 * */

public class IntegralActivityV3 extends BaseV3Activity {

    /**
     * Shows the balance as text and is also a click target: onViewClicked opens
     * IntegralDetailsListActivityV3 when GlobalVariable.TOKEN_VALID is true, otherwise
     * LoginActivity.
     */
    @BindView(R.id.tv_current_integral)
    TextView tvCurrentIntegral;
    /**
     * Shown only when the summary's getTips() is non-empty; updateView hides it otherwise, so an
     * old tip never stays on screen after a refresh.
     */
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Its text, background, enabled and clickable state follow the summary's state in updateView;
     * a click calls sign(false,0) only while that state is exactly "0".
     */
    @BindView(R.id.tv_sign)
    TextView tvSign;
    /**
     * Shows the remaining make-up card count from getMakeUpCard(), rewritten on every summary
     * refresh.
     */
    @BindView(R.id.tv_sign_bu)
    TextView tvSignBu;
    /**
     * Shows the consecutive-day count; updateView builds it as HTML so the number alone is drawn
     * in a highlight colour.
     */
    @BindView(R.id.tv_sigin_date)
    TextView tvSignDateTop;

    /**
     * An ImageView despite its id prefix; updateView loads the summary's getSignPic() URL into it
     * with Glide.
     */
    @BindView(R.id.tv_sign_day)
    ImageView ivSignDayCenter;
    /**
     * The seven day cells are bound as separate fields; cell N always shows getList().get(N-1),
     * and its label text comes from that item's getDayNum(), not from N.
     */
    @BindView(R.id.tv_sign_day_1)
    TextView tvDay1;
    @BindView(R.id.tv_sign_day_2)
    TextView tvDay2;
    @BindView(R.id.tv_sign_day_3)
    TextView tvDay3;
    @BindView(R.id.tv_sign_day_4)
    TextView tvDay4;
    @BindView(R.id.tv_sign_day_5)
    TextView tvDay5;
    @BindView(R.id.tv_sign_day_6)
    TextView tvDay6;
    @BindView(R.id.tv_sign_day_7)
    TextView tvDay7;

    /**
     * Make-up buttons, one per cell; updateView shows one only for an unsigned day whose
     * getSupplement() is above zero, and a click passes that item's getDayNum() to toResign.
     */
    @BindView(R.id.tv_retroactive_1)
    TextView tvRetroactiveDay1;
    @BindView(R.id.tv_retroactive_2)
    TextView tvRetroactiveDay2;
    @BindView(R.id.tv_retroactive_3)
    TextView tvRetroactiveDay3;
    @BindView(R.id.tv_retroactive_4)
    TextView tvRetroactiveDay4;
    @BindView(R.id.tv_retroactive_5)
    TextView tvRetroactiveDay5;
    @BindView(R.id.tv_retroactive_6)
    TextView tvRetroactiveDay6;
    @BindView(R.id.tv_retroactive_7)
    TextView tvRetroactiveDay7;

    /**
     * Check marks that updateView makes visible only for days whose item state is above zero.
     */
    @BindView(R.id.iv_succ_1)
    ImageView ivSuccDay1;
    @BindView(R.id.iv_succ_2)
    ImageView ivSuccDay2;
    @BindView(R.id.iv_succ_3)
    ImageView ivSuccDay3;
    @BindView(R.id.iv_succ_4)
    ImageView ivSuccDay4;
    @BindView(R.id.iv_succ_5)
    ImageView ivSuccDay5;
    @BindView(R.id.iv_succ_6)
    ImageView ivSuccDay6;
    @BindView(R.id.iv_succ_7)
    ImageView ivSuccDay7;

    /**
     * Cell backgrounds, swapped between a selected drawable for signed days and a normal drawable
     * for unsigned ones.
     */
    @BindView(R.id.relayout_day1)
    RelativeLayout relayoutDay1;
    @BindView(R.id.relayout_day2)
    RelativeLayout relayoutDay2;
    @BindView(R.id.relayout_day3)
    RelativeLayout relayoutDay3;
    @BindView(R.id.relayout_day4)
    RelativeLayout relayoutDay4;
    @BindView(R.id.relayout_day5)
    RelativeLayout relayoutDay5;
    @BindView(R.id.relayout_day6)
    RelativeLayout relayoutDay6;
    @BindView(R.id.relayout_day7)
    RelativeLayout relayoutDay7;


    /**
     * Reward icons, chosen per day in updateView from the item's reward type (gift pack, money,
     * coupon or beans, in that priority).
     */
    @BindView(R.id.iv_item_icon_1)
    ImageView iv_item_icon_1;
    @BindView(R.id.iv_item_icon_2)
    ImageView iv_item_icon_2;
    @BindView(R.id.iv_item_icon_3)
    ImageView iv_item_icon_3;
    @BindView(R.id.iv_item_icon_4)
    ImageView iv_item_icon_4;
    @BindView(R.id.iv_item_icon_5)
    ImageView iv_item_icon_5;
    @BindView(R.id.iv_item_icon_6)
    ImageView iv_item_icon_6;
    @BindView(R.id.iv_item_icon_7)
    ImageView iv_item_icon_7;


    /**
     * Reward text for each day; updateView colours it dark for signed days and light for unsigned
     * ones.
     */
    @BindView(R.id.tv_add_integr_1)
    TextView tvAddIntegrDay1;
    @BindView(R.id.tv_add_integr_2)
    TextView tvAddIntegrDay2;
    @BindView(R.id.tv_add_integr_3)
    TextView tvAddIntegrDay3;
    @BindView(R.id.tv_add_integr_4)
    TextView tvAddIntegrDay4;
    @BindView(R.id.tv_add_integr_5)
    TextView tvAddIntegrDay5;
    @BindView(R.id.tv_add_integr_6)
    TextView tvAddIntegrDay6;
    @BindView(R.id.tv_add_integr_7)
    TextView tvAddIntegrDay7;

    /**
     * Filled with the summary's getPicUrl() cropped to a circle, falling back to a bundled image
     * when loading fails.
     */
    @BindView(R.id.ic_user_logo)
    ImageView ivUserLogo;
    /**
     * Expiry notice row, visible only while getExpiryNumber() is above zero.
     */
    @BindView(R.id.layout_notice)
    RelativeLayout layoutNotice;
    /**
     * These five images are both banners and entry points: updateView loads a server picture into
     * each, and onViewClicked opens the matching screen.
     */
    @BindView(R.id.iv_team)
    ImageView ivTeam;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.iv_lucky_draw)
    ImageView ivLuckyDraw;
    @BindView(R.id.iv_green_beans)
    ImageView ivGreenBeans;
    /**
     * Holds the expiry message built in updateView from getExpiryNumber().
     */
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    //上下文
    private Context mContext;

    /**
     * Latest summary from getMyIntegral; it is null until the first successful fetch, so every
     * click branch that reads it checks for null first and otherwise does nothing.
     */
    IntegralModelV3 integralModelV3;
    /**
     * Set to true in updateView when the server reports today as signed.
     */
    boolean isHasSigin=false;

    /**
     * Rule dialog, created once in dialogShow and reused for later taps on either rule link.
     */
    MaterialDialog materialDialog;
    MaterialDialog materialDialog2; //签到弹窗成功
    MaterialDialog materialDialog2ShareCard; //签到成功赠送分享卡包弹窗

    ImageView ivSignDialogad; //签到成功弹窗广告图片
    TextView tv_add_integral; //签到成功弹窗增加的豆子数量
    TextView tv_date; //签到成功弹窗连签天数
    LinearLayout ll_integral_icon; //签到成功弹窗豆子图标布局
    LinearLayout ll_integral_jine; //签到成功弹窗金额
    /**
     * This and the other reward-dialog views above are looked up once when dialogShow2 first
     * builds materialDialog2, then rewritten each time that dialog is shown.
     */
    TextView tv_add_jine;
    LinearLayout ll_integral_coupon; //优惠券
    TextView tv_add_coupon;
    /**
     * Views of the card dialog, cached by dialogShow2Card on its first build so later calls only
     * refill text, image and listener.
     */
    LinearLayout btnDismiss2Share; //签到赠送的分享卡包
    ImageView ivCard2Share;
    TextView tvCardName2Share;

    /**
     * Make-up confirmation dialog; built once in toResign, and its positive callback reads
     * resignDay at click time rather than a value captured at build time.
     */
    MaterialDialog dialogResign;
    //补签弹窗确认时要补签的天数
    int resignDay;

    /**
     * Confirmation dialog for the invite entry; its positive button launches the WeChat mini
     * program through api and req.
     */
    MaterialDialog dialog;
    //微信
    IWXAPI api;
    /**
     * One request object reused for every launch; its user name, path and type are reassigned just
     * before each sendReq.
     */
    WXLaunchMiniProgram.Req req;

    /**
     * Body of the last successful sign response; dialogShow2 reads it to fill the reward dialog,
     * and the ad image's click listener reads it again when tapped.
     */
    IntegralSignModelV3 integralSignModelV3;

    /**
     * setContentView must run before ButterKnife.bind, because binding looks the annotated ids up
     * in the inflated layout. The summary is not fetched here; onResume does that, so it also
     * refreshes after returning from any screen opened from this one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_v3);
        // From here on every @BindView field is non-null and every @OnClick id routes to
        // onViewClicked.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        mContext = this;
        //设置状态栏字体黑色
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Applied to the top_view container of the inflated layout, so it must follow
        // setContentView.
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // The client is created before any click can reach the invite dialog, which calls
        // api.sendReq.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        // Only allocated here; its fields are filled in the invite dialog's positive callback.
        req = new WXLaunchMiniProgram.Req();

        // initView has an empty body, so all screen state comes from updateView after the first
        // fetch.
        initView();

    }

    /**
     * ButterKnife sends a click on any listed id to onViewClicked, which switches on view.getId();
     * an id must be both listed here and handled there to do anything.
     */
    @OnClick({R.id.ivBack,


            R.id.relayout_order,

            R.id.tv_notice_rule,
            R.id.tv_current_integral, //积分明细

            R.id.tvRecords,  //签到记录
            R.id.tvRule,  //签到规则
            R.id.tv_sign, //签到按钮
            R.id.tv_retroactive_1, //补签
            R.id.tv_retroactive_2, //补签
            R.id.tv_retroactive_3, //补签
            R.id.tv_retroactive_4, //补签
            R.id.tv_retroactive_5, //补签
            R.id.tv_retroactive_6, //补签
            R.id.tv_retroactive_7, //补签

            R.id.iv_green_beans, //小青豆游戏
            R.id.iv_lucky_draw,  //幸运大抽奖
            R.id.iv_shop,  //小青豆超市
            R.id.iv_team,  //积豆共享平台
            R.id.iv_user,  //集卡预约
            //关于抽奖活动三个按钮点击事件
            R.id.relayout_lucky,  //抽奖券
            R.id.relayout_cj,  //抽奖机会
            R.id.relayout_invite_friends, //好友抄助积豆

    })
    public void onViewClicked(View view) {
        // When OnclickUtils.isFastClick2() returns false the click is dropped before any branch
        // runs, the back button included.
        if (!OnclickUtils.isFastClick2()) {
            return;
        }
        // Re-arms the one-time login redirect in getMyIntegral, so after any accepted click the
        // next 401 from the summary fetch opens LoginActivity again.
        isFirst = true;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // This and the other entry branches below follow one rule: with
            // GlobalVariable.TOKEN_VALID true they open the target screen, otherwise
            // LoginActivity.
            case R.id.iv_green_beans:
                //小青豆游戏
                if (GlobalVariable.TOKEN_VALID) {
                    startActivity(new Intent(this, GreenBeansGameActivityV3.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Three ids share this branch; all open LotteryHomeActivityV3 with the summary's
            // activity id, so the tap does nothing until the first summary fetch has succeeded.
            case R.id.iv_lucky_draw:
            case R.id.relayout_cj:
            case R.id.relayout_lucky:
                //幸运大抽奖
                if (GlobalVariable.TOKEN_VALID) {
                    if (integralModelV3!=null) {
                        Intent intent=new Intent(this,LotteryHomeActivityV3.class);
                        intent.putExtra("activityId",integralModelV3.getActivityId());
                        startActivity(intent);
                    }

                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_shop:
                //小青豆超市
                if (GlobalVariable.TOKEN_VALID) {
                    startActivity(new Intent(this, IntegralProductListActivityV3.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_team:
                //积豆共享平台
                if (GlobalVariable.TOKEN_VALID) {

                    startActivity(new Intent(this, GroupDivideIntegralActivityV3.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_user:
                //集卡预约
                if (GlobalVariable.TOKEN_VALID) {
                    // Hands the path "collect/share" to AppDataTypeJumpUtils.toWechatDialog, the
                    // same path the invite dialog sends directly.
                    AppDataTypeJumpUtils.toWechatDialog(mContext, "collect/share");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Needs no login check; it only opens the WeChat confirmation dialog.
            case R.id.relayout_invite_friends:
                //邀请好友
                if (dialog == null) {
                    dialog = new MaterialDialog.Builder(mContext)
                            .title("提示")
                            .negativeText("取消")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The three request fields are set on each confirmation, then
                                    // api.sendReq sends the shared req object.
                                    req.userName = "YOUR_MINI_PROGRAM_ID"; //原始ID
                                    req.path = "collect/share";  //分享路径
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//可选打开 开发版，体验版和正式版
                                    api.sendReq(req);
                                }
                            })
                            .content("即将跳转至微信小程序")
                            .build();
                }
                if (dialog != null) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
                break;
            // Same effect as the back button: the activity simply finishes.
            case R.id.relayout_order:
                finish();
                break;

            case R.id.tv_current_integral://小青豆明细
                if (GlobalVariable.TOKEN_VALID) {
                    startActivity(new Intent(this, IntegralDetailsListActivityV3.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            case R.id.tvRecords: //签到记录
                if (GlobalVariable.TOKEN_VALID) {
                    startActivity(new Intent(this, IntegralSignDetailsListActivityV3.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Both rule ids share this branch; the dialog opens only when a summary is loaded and
            // its rule text is non-empty.
            case R.id.tv_notice_rule: //查看签到规则
            case R.id.tvRule: //查看签到规则
                if (integralModelV3 != null) {
                    if (!TextUtils.isEmpty(integralModelV3.getRule())) {
                        dialogShow();
                    }
                }
                break;
            // Check-in is sent only when the state is the string "0"; once updateView sees "1" it
            // also disables the button, so a signed day cannot post again from here.
            case R.id.tv_sign:  //签到
                if (integralModelV3 != null) {
                    if (!TextUtils.isEmpty(integralModelV3.getState())&&"0".equals(integralModelV3.getState())) {
                         sign(false,0);
                    }
                }
                break;
            // Each make-up branch checks that the list is long enough for its index before reading
            // it, then sends the item's day number, not the button's position. Example: the third
            // button with getList().get(2).getDayNum() equal to 3 calls toResign(true,3).
            case R.id.tv_retroactive_1: //第一天
                if (integralModelV3 != null) {
                    if (integralModelV3.getList().size()>=1) {
                        toResign(true,integralModelV3.getList().get(0).getDayNum());
                    }
                }
                break;
            case R.id.tv_retroactive_2: //第二天
                if (integralModelV3 != null) {
                    if (integralModelV3.getList().size()>=2) {
                        toResign(true,integralModelV3.getList().get(1).getDayNum());
                    }
                }
                break;
            case R.id.tv_retroactive_3: //第三天
                if (integralModelV3 != null) {
                    if (integralModelV3.getList().size()>=3) {
                        toResign(true,integralModelV3.getList().get(2).getDayNum());
                    }
                }
                break;
            case R.id.tv_retroactive_4: //第四天
                if (integralModelV3 != null) {
                    if (integralModelV3.getList().size()>=4) {
                        toResign(true,integralModelV3.getList().get(3).getDayNum());
                    }
                }
                break;
            case R.id.tv_retroactive_5: //第五天
                if (integralModelV3 != null) {
                    if (integralModelV3.getList().size()>=5) {
                        toResign(true,integralModelV3.getList().get(4).getDayNum());
                    }
                }
                break;

            case R.id.tv_retroactive_6: //第六天
                if (integralModelV3 != null) {
                    if (integralModelV3.getList().size()>=6) {
                        toResign(true,integralModelV3.getList().get(5).getDayNum());
                    }
                }
                break;
            case R.id.tv_retroactive_7: //第七天
                if (integralModelV3 != null) {
                    if (integralModelV3.getList().size()>=7) {
                        toResign(true,integralModelV3.getList().get(6).getDayNum());
                    }
                }
                break;
        }
    }

    //补签 day为补签的第几天数字
    public void toResign(boolean isRetroAction,int day){
        // Stored in a field because the dialog and its callback are created only once; each call
        // overwrites the day, so the confirmation always uses the latest tapped button.
        resignDay = day;
        // Only the first call builds the dialog, and its positive callback calls
        // sign(true,resignDay).
        if (dialogResign == null) {

            dialogResign = new MaterialDialog.Builder(this)
                    .title("确认补签吗?")
                    .positiveText("去补签")
                    .negativeText("再想想")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Reads resignDay at confirmation time. Example: tap button 2 (day 2),
                            // cancel, tap button 5 (day 5), confirm, and the request carries
                            // num=5.
                            sign(true,resignDay);
                        }
                    })
                    .content("确认消耗一张补签卡进行补签吗?")
                    .build();
        }
        if (dialogResign!=null) {

            // Acts as a toggle: a second call while the dialog is showing dismisses it instead of
            // showing it again.
            if (dialogResign.isShowing()) {
                dialogResign.dismiss();
            } else {
                dialogResign.show();
            }
        }
    }


    //签到 isRetroAction=true时为补签 day为补签的第几天数字
    public void sign(boolean isRetroAction,int day){

        // getProcessDialog() comes from BaseV3Activity and may be null, so each show and dismiss
        // is guarded.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }

        // Plain check-in sends an empty map; only make-up adds the day under the key "num".
        HashMap<String, Object> params = new HashMap<>();
        if (isRetroAction){
            params.put("num",day);
        }

        // The flag picks the endpoint: true posts to the make-up path with num, false posts to the
        // normal check-in path without parameters.
        HttpMoths.getIntance().startServerRequest(isRetroAction?"/user/integral-autograph/repeat-autograph":"/user/integral-autograph/autograph",
                params).subscribe(new BaseServer() {
            // Each of the four callbacks dismisses the process dialog, so it closes on every
            // outcome the server wrapper reports.
            @Override
            public void onFailed(String errorMessage) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String response) {

                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

                // The anonymous TypeReference keeps the generic type, so data is parsed as
                // IntegralSignModelV3 instead of a raw JSON object.
                DataReturnModel<IntegralSignModelV3> model2 = JSON.parseObject(response, new TypeReference<DataReturnModel<IntegralSignModelV3>>() {});
                // On code 200 the summary is fetched again before the dialogs open, so the strip,
                // balance and button state update behind the reward dialog.
                if (model2.code == 200) {
                    getMyIntegral();
                    integralSignModelV3=model2.data;
                    if (integralSignModelV3!=null){
                        dialogShow2();
                        // The card dialog is opened only when the response carries an activity
                        // card, after the reward dialog has been shown.
                        if (integralSignModelV3.getActivityCard()!=null){
                            dialogShow2Card(integralSignModelV3.getActivityCard());
                        }
                    }
                } else if (model2.code == 401) {
                    startActivity(new Intent(IntegralActivityV3.this, LoginActivity.class));
                } else {
                    // Any other code shows the server's msg text as a toast.
                    ToastShowImg.showText(mContext, model2.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String response, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }


    /**
     * Called from onResume on every return to the foreground, so the summary is refetched each
     * time the screen becomes visible.
     */
    @Override
    public void initData() {

        getMyIntegral();

    }


    /**
     * Renders the whole screen from integralModelV3; callers must ensure it is non-null first,
     * because the Runnable dereferences it without a check. It is posted with runOnUiThread
     * because it is called from the network callback.
     */
    public void updateView() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //到期积分提醒
                if (integralModelV3.getExpiryNumber()>0){
                    tvNotice.setText("近30天过期"+integralModelV3.getExpiryNumber()+"个小青豆");
                    layoutNotice.setVisibility(View.VISIBLE);
                }else {
                    layoutNotice.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(integralModelV3.getTips())){
                    tvTips.setText(integralModelV3.getTips());
                    tvTips.setVisibility(View.VISIBLE);
                }else {
                    tvTips.setVisibility(View.GONE);
                }

                //补签卡
                tvSignBu.setText("剩余补签卡" + integralModelV3.getMakeUpCard() + "张");
                //设置签到天数
                tvSignDateTop.setText(Html.fromHtml("已连续签到<font color='#FFD76B'>" + integralModelV3.getNum() + "</font>天"));
                //设置顶部日签到图片
                Glide.with(mContext).load(integralModelV3.getSignPic()).into(ivSignDayCenter);

                // Only the string "1" marks today as signed; any other value, null included,
                // re-enables the button with the check-in text and active background.
                if (!TextUtils.isEmpty(integralModelV3.getState())&&"1".equals(integralModelV3.getState())){
                    isHasSigin=true;
                    tvSign.setText("今日已签到");
                    tvSign.setEnabled(false);
                    tvSign.setClickable(false);
                    tvSign.setBackground(ContextCompat.getDrawable(IntegralActivityV3.this,R.drawable.shape_e4e4e4_18));
                }else {
                    tvSign.setEnabled(true);
                    tvSign.setClickable(true);
                    tvSign.setText("立即签到");
                    tvSign.setBackground(ContextCompat.getDrawable(IntegralActivityV3.this,R.drawable.activite_fruit_month_group_item));
                }

                //日常图片
                Glide.with(mContext).load(integralModelV3.getPicUrl()).error(R.mipmap.im_ql).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUserLogo);

                //积豆共享平台
                Glide.with(mContext).load(integralModelV3.getUpperPic()).error(R.drawable.shape_d8d8d8_18).apply(new RequestOptions().bitmapTransform(new RoundedCorners(25))).into(ivTeam);
                //小青豆超市
                Glide.with(mContext).load(integralModelV3.getLeftPic()).error(R.drawable.shape_d8d8d8_18).apply(new RequestOptions().bitmapTransform(new RoundedCorners(25))).into(ivShop);
                //抽奖
                Glide.with(mContext).load(integralModelV3.getRightPic()).error(R.drawable.shape_d8d8d8_18).apply(new RequestOptions().bitmapTransform(new RoundedCorners(25))).into(ivLuckyDraw);
                //集卡预约
                Glide.with(mContext).load(integralModelV3.getLeftLowerPic()).error(R.drawable.shape_d8d8d8_18).apply(new RequestOptions().bitmapTransform(new RoundedCorners(25))).into(ivUser);
                //小青豆游戏
                Glide.with(mContext).load(integralModelV3.getRightLowerPic()).error(R.drawable.shape_d8d8d8_18).apply(new RequestOptions().bitmapTransform(new RoundedCorners(25))).into(ivGreenBeans);

                //当前积分
                tvCurrentIntegral.setText(""+integralModelV3.getIntegral());

                // The seven cells are filled only when the list holds at least seven items; with
                // fewer, every cell keeps whatever it showed before, and extra items past the
                // seventh are ignored.
                if (integralModelV3.getList().size()>=7) {

                    // The label is made visible first; the state branches below may hide it again
                    // for signed days or days with a make-up button.
                    tvDay1.setText("第" + integralModelV3.getList().get(0).getDayNum() + "天");
                    tvDay1.setVisibility(View.VISIBLE);
                    // Reward type priority: a gift-pack flag of 1 wins, then an amount above zero,
                    // then a non-empty coupon name, else the bean count. Example: gift flag 0,
                    // amount 5, coupon name set shows the money icon and the formatted amount with
                    // the currency suffix.
                    if (integralModelV3.getList().get(0).getGiftPacks()==1){
                        iv_item_icon_1.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_gift));
                        tvAddIntegrDay1.setText("惊喜大礼包");
                    }else if (integralModelV3.getList().get(0).getAmount()>0){
                        iv_item_icon_1.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_jine));
                        tvAddIntegrDay1.setText(SystemUtils.getPrice(integralModelV3.getList().get(0).getAmount()+"")+"元");
                    }else {
                        // Reached only when there is no gift pack and no positive amount; an empty
                        // coupon name falls through to the bean reward.
                        if (!TextUtils.isEmpty(integralModelV3.getList().get(0).getCouponName())){
                            iv_item_icon_1.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_coupon));
                            tvAddIntegrDay1.setText(SystemUtils.getPrice(integralModelV3.getList().get(0).getCouponName()));
                        }else {
                            iv_item_icon_1.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.integral_item_icon));
                            tvAddIntegrDay1.setText(integralModelV3.getList().get(0).getIntegral() + "豆");
                        }
                    }


                    // A state above zero means the day is signed: selected background, check mark,
                    // dark reward text, and both the make-up button and day label hidden.
                    if (integralModelV3.getList().get(0).getState()>0){
                        relayoutDay1.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_sign_select_item));
                        tvRetroactiveDay1.setVisibility(View.GONE);
                        tvDay1.setVisibility(View.GONE);
                        ivSuccDay1.setVisibility(View.VISIBLE);
                        tvAddIntegrDay1.setTextColor(ContextCompat.getColor(mContext,R.color.color_333));
                    }else {
                        tvAddIntegrDay1.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
                        ivSuccDay1.setVisibility(View.GONE);
                        relayoutDay1.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_sign_normal_item));
                        // On day 1 the button's enabled and clickable flags are switched together
                        // with its visibility, so a hidden button cannot receive clicks either.
                        if (integralModelV3.getList().get(0).getSupplement()>0){
                            tvRetroactiveDay1.setEnabled(true);
                            tvRetroactiveDay1.setClickable(true);
                            tvRetroactiveDay1.setVisibility(View.VISIBLE);
                            tvDay1.setVisibility(View.GONE);
                        }else {
                            tvRetroactiveDay1.setEnabled(false);
                            tvRetroactiveDay1.setClickable(false);
                            tvRetroactiveDay1.setVisibility(View.GONE);
                            tvDay1.setVisibility(View.VISIBLE);
                        }
                    }


                    // Day 2 repeats the day 1 logic on list index 1 with the day-2 views.
                    tvDay2.setText("第" + integralModelV3.getList().get(1).getDayNum() + "天");
                    tvDay2.setVisibility(View.VISIBLE);
                    if (integralModelV3.getList().get(1).getGiftPacks()==1){
                        iv_item_icon_2.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_gift));
                        tvAddIntegrDay2.setText("惊喜大礼包");
                    }else if (integralModelV3.getList().get(1).getAmount()>0){
                        iv_item_icon_2.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_jine));
                        tvAddIntegrDay2.setText(SystemUtils.getPrice(integralModelV3.getList().get(1).getAmount()+"")+"元");
                    }else {

                        if (!TextUtils.isEmpty(integralModelV3.getList().get(1).getCouponName())){
                            iv_item_icon_2.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_coupon));
                            tvAddIntegrDay2.setText(SystemUtils.getPrice(integralModelV3.getList().get(1).getCouponName()));
                        }else {
                            iv_item_icon_2.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.integral_item_icon));
                            tvAddIntegrDay2.setText(integralModelV3.getList().get(1).getIntegral() + "豆");
                        }
                    }
                    // Signed or not, decided by state above zero, exactly as for day 1.
                    if (integralModelV3.getList().get(1).getState()>0){
                        relayoutDay2.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_sign_select_item));
                        tvRetroactiveDay2.setVisibility(View.GONE);
                        tvAddIntegrDay2.setTextColor(ContextCompat.getColor(mContext,R.color.color_333));
                        ivSuccDay2.setVisibility(View.VISIBLE);
                        tvDay2.setVisibility(View.GONE);
                    }else {
                        tvAddIntegrDay2.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
                        ivSuccDay2.setVisibility(View.GONE);
                        relayoutDay2.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_sign_normal_item));
                        // Here only visibility changes; the button's enabled flag is left as it
                        // was.
                        if (integralModelV3.getList().get(1).getSupplement()>0){
                            tvRetroactiveDay2.setVisibility(View.VISIBLE);
                            tvDay2.setVisibility(View.GONE);
                        }else {
                            tvRetroactiveDay2.setVisibility(View.GONE);
                            tvAddIntegrDay2.setVisibility(View.VISIBLE);
                        }
                    }

                    // Day 3 repeats the same logic on list index 2.
                    tvDay3.setText("第" + integralModelV3.getList().get(2).getDayNum() + "天");
                    tvDay3.setVisibility(View.VISIBLE);
                    if (integralModelV3.getList().get(2).getGiftPacks()==1){
                        iv_item_icon_3.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_gift));
                        tvAddIntegrDay3.setText("惊喜大礼包");
                    }else if (integralModelV3.getList().get(2).getAmount()>0){
                        iv_item_icon_3.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_jine));
                        tvAddIntegrDay3.setText(SystemUtils.getPrice(integralModelV3.getList().get(2).getAmount()+"")+"元");
                    }else {

                        if (!TextUtils.isEmpty(integralModelV3.getList().get(2).getCouponName())){
                            iv_item_icon_3.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_coupon));
                            tvAddIntegrDay3.setText(SystemUtils.getPrice(integralModelV3.getList().get(2).getCouponName()));
                        }else {
                            iv_item_icon_3.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.integral_item_icon));
                            tvAddIntegrDay3.setText(integralModelV3.getList().get(2).getIntegral() + "豆");
                        }
                    }
                    if (integralModelV3.getList().get(2).getState()>0){
                        relayoutDay3.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_sign_select_item));
                        tvRetroactiveDay3.setVisibility(View.GONE);
                        tvAddIntegrDay3.setTextColor(ContextCompat.getColor(mContext,R.color.color_333));
                        ivSuccDay3.setVisibility(View.VISIBLE);
                        tvDay3.setVisibility(View.GONE);
                    }else {
                        tvAddIntegrDay3.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
                        ivSuccDay3.setVisibility(View.GONE);
                        relayoutDay3.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_sign_normal_item));
                        if (integralModelV3.getList().get(2).getSupplement()>0){
                            tvRetroactiveDay3.setVisibility(View.VISIBLE);
                            tvDay3.setVisibility(View.GONE);
                        }else {
                            tvRetroactiveDay3.setVisibility(View.GONE);
                            tvAddIntegrDay3.setVisibility(View.VISIBLE);
                        }
                    }

                    // Day 4 repeats the same logic on list index 3.
                    tvDay4.setText("第" + integralModelV3.getList().get(3).getDayNum() + "天");
                    tvDay4.setVisibility(View.VISIBLE);
                    if (integralModelV3.getList().get(3).getGiftPacks()==1){
                        iv_item_icon_4.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_gift));
                        tvAddIntegrDay4.setText("惊喜大礼包");
                    }else if (integralModelV3.getList().get(3).getAmount()>0){
                        iv_item_icon_4.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_jine));
                        tvAddIntegrDay4.setText(SystemUtils.getPrice(integralModelV3.getList().get(3).getAmount()+"")+"元");
                    }else {

                        if (!TextUtils.isEmpty(integralModelV3.getList().get(3).getCouponName())){
                            iv_item_icon_4.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_coupon));
                            tvAddIntegrDay4.setText(SystemUtils.getPrice(integralModelV3.getList().get(3).getCouponName()));
                        }else {
                            iv_item_icon_4.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.integral_item_icon));
                            tvAddIntegrDay4.setText(integralModelV3.getList().get(3).getIntegral() + "豆");
                        }
                    }
                    if (integralModelV3.getList().get(3).getState()>0){
                        relayoutDay4.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_sign_select_item));
                        tvRetroactiveDay4.setVisibility(View.GONE);
                        tvDay4.setVisibility(View.GONE);
                        ivSuccDay4.setVisibility(View.VISIBLE);
                        tvAddIntegrDay4.setTextColor(ContextCompat.getColor(mContext,R.color.color_333));
                    }else {
                        ivSuccDay4.setVisibility(View.GONE);
                        tvAddIntegrDay4.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
                        relayoutDay4.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_sign_normal_item));
                        if (integralModelV3.getList().get(3).getSupplement()>0){
                            tvRetroactiveDay4.setVisibility(View.VISIBLE);
                            tvDay4.setVisibility(View.GONE);
                        }else {
                            tvRetroactiveDay4.setVisibility(View.GONE);
                            tvAddIntegrDay4.setVisibility(View.VISIBLE);
                        }
                    }

                    // Day 5 repeats the same logic on list index 4.
                    tvDay5.setText("第" + integralModelV3.getList().get(4).getDayNum() + "天");
                    tvDay5.setVisibility(View.VISIBLE);
                    if (integralModelV3.getList().get(4).getGiftPacks()==1){
                        iv_item_icon_5.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_gift));
                        tvAddIntegrDay5.setText("惊喜大礼包");
                    }else if (integralModelV3.getList().get(4).getAmount()>0){
                        iv_item_icon_5.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_jine));
                        tvAddIntegrDay5.setText(SystemUtils.getPrice(integralModelV3.getList().get(4).getAmount()+"")+"元");
                    }else {

                        if (!TextUtils.isEmpty(integralModelV3.getList().get(4).getCouponName())){
                            iv_item_icon_5.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_coupon));
                            tvAddIntegrDay5.setText(SystemUtils.getPrice(integralModelV3.getList().get(4).getCouponName()));
                        }else {
                            iv_item_icon_5.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.integral_item_icon));
                            tvAddIntegrDay5.setText(integralModelV3.getList().get(4).getIntegral() + "豆");
                        }
                    }
                    if (integralModelV3.getList().get(4).getState()>0){
                        relayoutDay5.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_sign_select_item));
                        tvRetroactiveDay5.setVisibility(View.GONE);
                        tvDay5.setVisibility(View.GONE);
                        ivSuccDay5.setVisibility(View.VISIBLE);
                        tvAddIntegrDay5.setTextColor(ContextCompat.getColor(mContext,R.color.color_333));
                    }else {
                        tvAddIntegrDay5.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
                        ivSuccDay5.setVisibility(View.GONE);
                        relayoutDay5.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_sign_normal_item));
                        if (integralModelV3.getList().get(4).getSupplement()>0){
                            tvRetroactiveDay5.setVisibility(View.VISIBLE);
                            tvDay5.setVisibility(View.GONE);
                        }else {
                            tvRetroactiveDay5.setVisibility(View.GONE);
                            tvAddIntegrDay5.setVisibility(View.VISIBLE);
                        }
                    }

                    // Day 6 repeats the same logic on list index 5.
                    tvDay6.setText("第" + integralModelV3.getList().get(5).getDayNum() + "天");
                    tvDay6.setVisibility(View.VISIBLE);
                    if (integralModelV3.getList().get(5).getGiftPacks()==1){
                        iv_item_icon_6.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_gift));
                        tvAddIntegrDay6.setText("惊喜大礼包");
                    }else if (integralModelV3.getList().get(5).getAmount()>0){
                        iv_item_icon_6.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_jine));
                        tvAddIntegrDay6.setText(SystemUtils.getPrice(integralModelV3.getList().get(5).getAmount()+"")+"元");
                    }else {

                        if (!TextUtils.isEmpty(integralModelV3.getList().get(5).getCouponName())){
                            iv_item_icon_6.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_coupon));
                            tvAddIntegrDay6.setText(SystemUtils.getPrice(integralModelV3.getList().get(5).getCouponName()));
                        }else {
                            iv_item_icon_6.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.integral_item_icon));
                            tvAddIntegrDay6.setText(integralModelV3.getList().get(5).getIntegral() + "豆");
                        }
                    }
                    if (integralModelV3.getList().get(5).getState()>0){
                        relayoutDay6.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_sign_select_item));
                        tvRetroactiveDay6.setVisibility(View.GONE);
                        tvDay6.setVisibility(View.GONE);
                        ivSuccDay6.setVisibility(View.VISIBLE);
                        tvAddIntegrDay6.setTextColor(ContextCompat.getColor(mContext,R.color.color_333));
                    }else {

                        tvAddIntegrDay6.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
                        ivSuccDay6.setVisibility(View.GONE);
                        relayoutDay6.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_sign_normal_item));
                        if (integralModelV3.getList().get(5).getSupplement()>0){
                            tvRetroactiveDay6.setVisibility(View.VISIBLE);
                            tvDay6.setVisibility(View.GONE);
                        }else {
                            tvRetroactiveDay6.setVisibility(View.GONE);
                            tvAddIntegrDay6.setVisibility(View.VISIBLE);
                        }
                    }

                    // Day 7 repeats the same logic on list index 6, the last item this method
                    // reads.
                    tvDay7.setText("第" + integralModelV3.getList().get(6).getDayNum() + "天");
                    tvDay7.setVisibility(View.VISIBLE);
                    if (integralModelV3.getList().get(6).getGiftPacks()==1){
                        iv_item_icon_7.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_gift));
                        tvAddIntegrDay7.setText("惊喜大礼包");
                    }else if (integralModelV3.getList().get(6).getAmount()>0){
                        iv_item_icon_7.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_jine));
                        tvAddIntegrDay7.setText(SystemUtils.getPrice(integralModelV3.getList().get(6).getAmount()+"")+"元");
                    }else {

                        if (!TextUtils.isEmpty(integralModelV3.getList().get(6).getCouponName())){
                            iv_item_icon_7.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_coupon));
                            tvAddIntegrDay7.setText(SystemUtils.getPrice(integralModelV3.getList().get(6).getCouponName()));
                        }else {
                            iv_item_icon_7.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.integral_item_icon));
                            tvAddIntegrDay7.setText(integralModelV3.getList().get(6).getIntegral() + "豆");
                        }
                    }


                    // Day 7 state branch, with the same signed and unsigned handling as the other
                    // days.
                    if (integralModelV3.getList().get(6).getState()>0){
                        relayoutDay7.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_sign_select_item));
                        tvRetroactiveDay7.setVisibility(View.GONE);
                        tvDay7.setVisibility(View.GONE);
                        ivSuccDay7.setVisibility(View.VISIBLE);
                        tvAddIntegrDay7.setTextColor(ContextCompat.getColor(mContext,R.color.color_333));
                    }else {
                        tvAddIntegrDay7.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
                        ivSuccDay7.setVisibility(View.GONE);
                        relayoutDay7.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_sign_normal_item));
                        if (integralModelV3.getList().get(6).getSupplement()>0){
                            tvRetroactiveDay7.setVisibility(View.VISIBLE);
                            tvDay7.setVisibility(View.GONE);
                        }else {
                            tvRetroactiveDay7.setVisibility(View.GONE);
                            tvAddIntegrDay7.setVisibility(View.VISIBLE);
                        }
                    }

                }

            }
        });
    }

    /**
     * Limits the login redirect in getMyIntegral: it is cleared after one redirect and set again
     * by onViewClicked on each accepted click. Until then a further 401 falls to the toast branch.
     */
    boolean isFirst=true;

    //获取当前积分签到信息
    public void getMyIntegral() {
        // Shown before the request and dismissed in every callback below.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // Sends only the path through startServerRequests; the summary request has no parameters.
        HttpMoths.getIntance().startServerRequests("/user/integral-autograph").subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // Parsed with a TypeReference so data comes back as IntegralModelV3.
                DataReturnModel<IntegralModelV3> model2 = JSON.parseObject(response, new TypeReference<DataReturnModel<IntegralModelV3>>() {});
                if (model2.code == 200) {
                    // The field is replaced even when data is null, but the screen is redrawn only
                    // for a non-null summary, so the old views stay up in that case.
                    integralModelV3 = model2.data;
                    if (integralModelV3!=null) {
                        updateView();
                    }
                } else if (isFirst&&model2.code == 401) {
                    isFirst=false;
                    startActivity(new Intent(IntegralActivityV3.this, LoginActivity.class));
                } else {
                    ToastShowImg.showText(mContext, model2.msg, ToastShowImg.TYPE_KULIAN);
                }
            }
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
            @Override
            public void onFailed(String errorMessage) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
            @Override
            public void onResponse(String response, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    //签到规则dialog
    public void dialogShow() {

        // Built only once, so the rule text below is read from the summary available at that first
        // call; later calls show the same text.
        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.integra_dialog_layout, false)
                    .build();

            TextView btnDismiss = (TextView) materialDialog.getView().findViewById(R.id.btn_dismiss);
            TextView tv_content = (TextView) materialDialog.getView().findViewById(R.id.tv_content);
            // An empty rule leaves the layout's own text in place.
            if (!TextUtils.isEmpty(integralModelV3.getRule())){
                tv_content.setText(integralModelV3.getRule());
            }

            // The dialog's custom close view simply dismisses the dialog.
            btnDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                }
            });

        }

        // Shows the dialog only if it is not already visible, so repeated taps do not stack it.
        if (materialDialog != null) {
            if (!materialDialog.isShowing()) {
                materialDialog.show();
            }
        }
    }


    //签到成功后显示增加多少豆子dialog
    public void dialogShow2() {
        // The first call inflates the layout and caches its views in fields; later calls only
        // refill them.
        if (materialDialog2 == null) {
            materialDialog2 = new MaterialDialog.Builder(this)
                    .customView(R.layout.integral_sign_dialog_layout, false)
                    .build();
            // A transparent window background lets the custom layout's own shape form the dialog's
            // outline.
            materialDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            tv_add_integral = (TextView) materialDialog2.getView().findViewById(R.id.tv_add_integral);
            tv_date = (TextView) materialDialog2.getView().findViewById(R.id.tv_date);
            ivSignDialogad = (ImageView) materialDialog2.getView().findViewById(R.id.iv_ad);
            ll_integral_icon = (LinearLayout) materialDialog2.getView().findViewById(R.id.ll_integral_icon);
            ll_integral_jine = (LinearLayout) materialDialog2.getView().findViewById(R.id.ll_integral_jine);
            tv_add_jine = (TextView) materialDialog2.getView().findViewById(R.id.tv_add_jine);
            ll_integral_coupon = (LinearLayout) materialDialog2.getView().findViewById(R.id.ll_integral_coupon);
            tv_add_coupon = (TextView) materialDialog2.getView().findViewById(R.id.tv_add_coupon);

            // Two separate views close the dialog, a layout and an image, both bound to the same
            // dismiss.
            LinearLayout btnDismiss2 = (LinearLayout) materialDialog2.getView().findViewById(R.id.ll_dimiss);
            ImageView ivDismiss = (ImageView) materialDialog2.getView().findViewById(R.id.btn_dismiss);

            btnDismiss2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    materialDialog2.dismiss();

                }
            });

            ivDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog2.dismiss();
                }
            });
        }

        // Contents are refreshed only when the dialog is not already visible; a call while it is
        // showing changes nothing.
        if (materialDialog2 != null) {
            if (!materialDialog2.isShowing()) {
                // Without a sign response the dialog still opens, with the contents from its
                // previous showing or the layout's defaults.
                if (integralSignModelV3 != null) {


                    // The ad image and its click handler are set only when the response has a
                    // notice; otherwise the image keeps its previous picture and listener.
                    if (integralSignModelV3.getSignNotice() != null) {
                        Glide.with(mContext).load(integralSignModelV3.getSignNotice().getPic()).into(ivSignDialogad);
                        // The listener reads integralSignModelV3 when tapped, so it acts on the
                        // latest response, not the one present when it was attached.
                        ivSignDialogad.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap does nothing when the notice has no picture; otherwise the
                                // notice is marked with click type 1 and handed to
                                // AppDataTypeJumpUtils.handleHomeDataJump.
                                if (!TextUtils.isEmpty(integralSignModelV3.getSignNotice().getPic())){
                                    integralSignModelV3.getSignNotice().setTypeClick(1);
                                    AppDataTypeJumpUtils.handleHomeDataJump(IntegralActivityV3.this,integralSignModelV3.getSignNotice());
                                }
                            }
                        });
                    }


                    // Each reward row is shown only when its value is present: beans above zero, a
                    // non-empty amount and a non-empty coupon name. Example: 10 beans and no
                    // amount or coupon shows the bean row alone.
                    if (integralSignModelV3.getPoints()>0){
                        tv_add_integral.setText("+"+integralSignModelV3.getPoints()+"豆");
                        ll_integral_icon.setVisibility(View.VISIBLE);
                    }else {
                        ll_integral_icon.setVisibility(View.GONE);
                    }
                    // The amount arrives as a string here and is formatted by SystemUtils.getPrice
                    // before the plus sign and currency suffix are added.
                    if (!TextUtils.isEmpty(integralSignModelV3.getAmount())){
                        tv_add_jine.setText("+"+SystemUtils.getPrice(integralSignModelV3.getAmount())+"元");
                        ll_integral_jine.setVisibility(View.VISIBLE);
                    }else {
                        ll_integral_jine.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(integralSignModelV3.getCouponName())){
                        tv_add_coupon.setText("+"+integralSignModelV3.getCouponName());
                        ll_integral_coupon.setVisibility(View.VISIBLE);
                    }else {
                        ll_integral_coupon.setVisibility(View.GONE);
                    }
                    // The streak text uses getDay() from the sign response, not the summary's
                    // count.
                    tv_date.setText("已连续签到第"+integralSignModelV3.getDay()+"天");
                }
                // Shown even when none of the three reward rows is visible.
                materialDialog2.show();

            }

        }
    }

    /**
     * Runs after onCreate and on every return to the foreground, so each return triggers a fresh
     * summary fetch through initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    //签到成功赠送分享卡包弹窗
    public void dialogShow2Card(IntegralSignModelV3.ActivityCard card) {
        // The layout is inflated once; its success image is set to the sign-specific icon here and
        // never changed.
        if (materialDialog2ShareCard == null) {
            materialDialog2ShareCard = new MaterialDialog.Builder(this)
                    .customView(R.layout.collection_card_order_dialog_layout, false)
                    .build();
            // A transparent window background, as in the reward dialog.
            materialDialog2ShareCard.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            tvCardName2Share = (TextView) materialDialog2ShareCard.getView().findViewById(R.id.tv_card_name);
            ImageView ivSucc=(ImageView)materialDialog2ShareCard.getView().findViewById(R.id.iv_succ);
            ivSucc.setImageResource(R.mipmap.ic_card_sign_succ);
            RelativeLayout item=(RelativeLayout)materialDialog2ShareCard.getView().findViewById(R.id.item);
            // Tapping the card item opens CollectionCardActivityV3 and dismisses the dialog.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext,CollectionCardActivityV3.class));
                    materialDialog2ShareCard.dismiss();
                }
            });

            btnDismiss2Share = (LinearLayout) materialDialog2ShareCard.getView().findViewById(R.id.btn_dismiss);
            ivCard2Share=(ImageView)materialDialog2ShareCard.getView().findViewById(R.id.iv_card);


        }

        // Name, picture and close listener are refreshed only while the dialog is hidden, then it
        // is shown.
        if (materialDialog2ShareCard != null) {
            if (!materialDialog2ShareCard.isShowing()) {

                // An empty or null card name leaves only the suffix character, so the label is
                // never blank.
                tvCardName2Share.setText((TextUtils.isEmpty(card.getCardName())?"":card.getCardName())+"卡");
                Glide.with(this).load(card.getPicBig()).into(ivCard2Share);

                // The close listener is reattached on each showing; it only dismisses the dialog.
                btnDismiss2Share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        materialDialog2ShareCard.dismiss();

                    }
                });
                materialDialog2ShareCard.show();
            }

        }
    }


    /**
     * Runs each time the activity leaves the foreground, before the next onResume refetch.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (materialDialog != null) {
            if (!materialDialog.isShowing()) {
                materialDialog.dismiss();
            }
        }

        if (materialDialog2 != null) {
            if (!materialDialog2.isShowing()) {
                materialDialog2.dismiss();
            }
        }

        // The make-up confirmation is dismissed whenever the activity pauses, so after returning
        // the user must tap a make-up button again, which rewrites resignDay.
        if (dialogResign != null) {
            dialogResign.dismiss();
        }

        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        if (materialDialog2ShareCard != null) {
            if (!materialDialog2ShareCard.isShowing()) {
                materialDialog2ShareCard.dismiss();
            }
        }
    }

    /**
     * Called from onCreate after binding; its body is empty, so nothing is set up until updateView
     * runs.
     */
    public void initView() {}
}
