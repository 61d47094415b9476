/*
 * Runs a prize-panel lottery for one activity, whose id arrives as the "activityId" intent extra.
 * Each resume reloads the activity from the server, fills the panel cells with prize names and
 * pictures, and records which cell holds which prize id. Pressing the draw button posts a draw
 * request. On success the panel starts spinning, and a delayed message two seconds later asks it
 * to stop on the won prize's cell. When the panel reports that it has stopped, a result dialog
 * opens, and its buttons reload the activity data so that counts and balances refresh.
 */
package com.talbedor.app.v3.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.bralevo.lottery.square.LuckyMonkeyPanelView2;
import com.bralevo.lottery.square.PanelStateListener;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.bean.model.ActivityLotteryModelV3;
import com.talbedor.app.v3.bean.model.ActivityWinningModelV3;

import java.util.HashMap;

/**
 * 抽奖
 */

public class LotteryHomeActivityV3 extends BaseV3Activity {
    /**
     * Prize grid and spin animation; its cells are looked up by the names "item1", "item2" and so
     * on, in prize order.
     */
    @BindView(R.id.lucky_panel)
    LuckyMonkeyPanelView2 luckyPanel;
    @BindView(R.id.tvButDo)
    TextView tvButDo;
    @BindView(R.id.tvBackHome)
    TextView tvBackHome;
    @BindView(R.id.tvLotteryRecord)
    TextView tvLotteryRecord;
    @BindView(R.id.tvSpareNum)
    TextView tvSpareNum;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tvSpareIntegral)
    TextView tvSpareIntegral;
    @BindView(R.id.ivRule)
    ImageView ivRule;
    /**
     * Caption whose text updateView switches between the free-draw wording and the per-draw cost
     * wording.
     */
    @BindView(R.id.tv_integral_tip)
    TextView tvIntegralNumTip;
    /**
     * Views inside the result dialog layout; doDialog fills them the first time it inflates that
     * layout and reuses them afterwards.
     */
    TextView tvUse;
    TextView tvAgainDo;
    TextView tvInfo;
    TextView tvTitle;
    ImageView ivlogo;
    /**
     * Message id that doLottery posts with a delay to make the handler stop the spinning panel.
     */
    public static final int STOPGAME = 1000;
    /**
     * Zero-based cell index the panel stops on. It starts at 1 and keeps its last value when a won
     * prize id is missing from lotterymap.
     */
    public int lotteryPostion = 1;
    /**
     * Type of the last won prize; doDialog shows the no-win look when this is 0.
     */
    public int proType = 0;
    /**
     * Prize text shown in the win dialog; set in doLottery before the spin starts, because the
     * stop callback reads it later.
     */
    public String sucProName;
    View rootView;
    Dialog sdialog;
    ActivityLotteryModelV3 activityLotteryModelV3;
    public String instruction;
    /**
     * Maps a prize id to its zero-based cell index; initData empties it and updateView refills it
     * after each reload.
     */
    public HashMap<Integer, Integer> lotterymap;
    /**
     * 活动ID
     */
    int activityId;
    /**
     * Prize pictures are loaded only on the first updateView; later refreshes only rewrite the
     * names.
     */
    public boolean firstFlag = true;
    /**
     * Rule dialog, built on the first rule click and reused after that.
     */
    MaterialDialog remarkDialog;
    /**
     * The no-argument Handler uses the Looper of the thread that creates the activity, so
     * handleMessage runs there and can drive the panel view.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STOPGAME:
                    luckyPanel.tryToStop(lotteryPostion);
                    break;
            }
        }
    };
    int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_home_v3);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        //设置页面的头部padding
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layTitle));
        initview();
    }

    public void initview() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. The id is sent with both requests and passed on
        // to the record screen.
        activityId = intent.getIntExtra("activityId", 0);
        titleTv.setText("抽奖");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/alibaba_puhui.ttf");
        tvButDo.setTypeface(typeface);
        luckyPanel.invalidate();
        // Only the stop callback acts. It opens the result dialog with code 200 and the name
        // stored before the spin, so sucProName and proType must be set before startGame.
        luckyPanel.setPanelStateListener(new PanelStateListener() {
            @Override
            public void onPanelStateStart() {

            }

            @Override
            public void onPanelStateStop() {
                doDialog(200, sucProName, "");
            }

            @Override
            public void onPanelStateupdate() {

            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvButDo, R.id.tvBackHome, R.id.ivRule, R.id.tvLotteryRecord})
    public void onViewClicked(View view) {
        // Clicks are ignored while the panel spins, so leaving the screen or drawing again cannot
        // interrupt an animation.
        if (luckyPanel.isGameRunning()) {
            return;
        }
        // A click is dropped whenever OnclickUtils.isFastClick2() returns false.
        if (!OnclickUtils.isFastClick2()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvBackHome:
                finish();
                break;
            case R.id.tvButDo:
                doLottery();
                break;
            case R.id.ivRule:
                // The rule button does nothing until the activity data has loaded with non-empty
                // rule text.
                if (activityLotteryModelV3 != null && !TextUtils.isEmpty(activityLotteryModelV3.getRuleDesc())) {
                    // Built only once, so the dialog keeps the rule text that was current at the
                    // first click.
                    if (remarkDialog == null) {
                        remarkDialog = new MaterialDialog.Builder(this)
                                .title("活动规则")
                                .negativeText("关闭")
                                .content(activityLotteryModelV3.getRuleDesc())
                                .build();
                    }
                    // A repeated click closes the dialog if it is already showing.
                    if (!remarkDialog.isShowing())
                        remarkDialog.show();
                    else
                        remarkDialog.dismiss();
                }
                break;
            case R.id.tvLotteryRecord:
                // Opens the winning record screen for the same activity.
                Intent intent = new Intent(this, WinningRecordActivityV3.class);
                intent.putExtra("activityId", activityId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Ensures the login redirect in initData happens at most once per activity instance.
     */
    boolean isFirst = true;

    /**
     * 用活动数据刷新页面
     */
    public void updateView() {
        // Network callbacks call this, so the view changes are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cell names are 1-based while map values are 0-based. For prizes with ids 7, 3
                // and 9, cells item1 to item3 are filled and the map becomes {7:0, 3:1, 9:2}.
                int i = 1;
                for (ActivityLotteryModelV3.Lottery lottery : activityLotteryModelV3.getPrizes()) {
                    lotterymap.put(lottery.getId(), i - 1);
                    // Each prize needs a matching cell name in the panel, so the prize count must
                    // not exceed the panel's cells.
                    ImageView imageView = luckyPanel.getItemView(LotteryHomeActivityV3.this, "item" + i).getItemBackImg();
                    TextView itemBackName = luckyPanel.getItemView(LotteryHomeActivityV3.this, "item" + i).getItemBackName();
                    if (firstFlag) {
                        Glide.with(LotteryHomeActivityV3.this).load(lottery.getPicUrl()).into(imageView);
                    }
                    itemBackName.setText(lottery.getName() + "");
                    i++;
                }
                firstFlag = false;
                titleTv.setText(activityLotteryModelV3.getName());
                // A positive free-draw count is shown as "N次". With no free draws left, the
                // per-draw cost from getIntegral is shown instead, as "N青豆/次".
                if (activityLotteryModelV3.getTimes() > 0) {
                    tvIntegralNumTip.setText("免费抽奖次数:");
                    tvSpareNum.setText(activityLotteryModelV3.getTimes() + "次");
                } else {
                    tvIntegralNumTip.setText("小青豆抽奖:");
                    tvSpareNum.setText(activityLotteryModelV3.getIntegral() + "青豆/次");
                }
                tvSpareIntegral.setText(activityLotteryModelV3.getRemainingIntegral() + "");
            }
        });
    }

    public void updateAgainView(String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvSpareIntegral.setText(s);
            }
        });
    }

    /**
     * Reloads the activity's prizes and counts, then redraws the page through updateView. It is
     * called on every resume and from both result-dialog buttons.
     */
    public void initData() {
        // The map is created on the first call and cleared later, so prize ids from an earlier
        // load cannot point to stale cells.
        if (lotterymap == null) {
            lotterymap = new HashMap<>();
        } else {
            lotterymap.clear();
        }
        // The panel receives the current stop position before the reload starts.
        luckyPanel.tryToUpdate(lotteryPostion);
        // The progress dialog stays up until any one of the four callbacks dismisses it.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/integral/activity?activityId=" + activityId)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String response, int id, String tag) {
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
                    public void onFailed(String err) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        // The response is parsed into a wrapper carrying code, msg and the
                        // activity model.
                        DataReturnModel<ActivityLotteryModelV3> coll = com.alibaba.fastjson.JSON.parseObject(response, new TypeReference<DataReturnModel<ActivityLotteryModelV3>>() {
                        });
                        if (coll.code == 200) {
                            //获取到模板
                            activityLotteryModelV3 = coll.data;
                            updateView();
                        } else if (isFirst && coll.code == 401 && !TextUtils.isEmpty(coll.msg) && "账号失效,请重新登录".equals(coll.msg)) {
                            isFirst = false;
                            startActivity(new Intent(LotteryHomeActivityV3.this, LoginActivity.class));
                        } else if (coll != null && !TextUtils.isEmpty(coll.msg))
                            ToastShowImg.showText(LotteryHomeActivityV3.this, coll.msg, ToastShowImg.TYPE_KULIAN);
                    }
                });
    }

    /**
     * Asks the server for a draw result, maps the won prize id to a panel cell, then spins the
     * panel. The stop callback then shows the result.
     */
    public void doLottery() {
        // This repeats the click guard so that a direct call cannot start a second spin.
        if (luckyPanel.isGameRunning()) {
            return;
        }
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        HttpMoths.getIntance().startServerRequest("/user/integral/activity/winning/lottery", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String response, int id, String tag) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        Toast.makeText(LotteryHomeActivityV3.this, "抽奖失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(String err) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        Toast.makeText(LotteryHomeActivityV3.this, err, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        DataReturnModel<ActivityWinningModelV3> coll = com.alibaba.fastjson.JSON.parseObject(response, new TypeReference<DataReturnModel<ActivityWinningModelV3>>() {
                        });
                        if (coll.code == 200) {
                            //获取到模板
                            ActivityWinningModelV3 activityWinningModelV3 = coll.data;
                            if (activityWinningModelV3 != null) {
                                // The stop cell changes only when the won prize id is in the map.
                                // For example, with {7:0, 3:1, 9:2}, prize 9 makes lotteryPostion
                                // 2.
                                if (lotterymap != null && lotterymap.get(activityWinningModelV3.getPrizeId()) != null) {
                                    lotteryPostion = lotterymap.get(activityWinningModelV3.getPrizeId());
                                }
                                // Type 3 prizes get their price prefixed in brackets. For example,
                                // price 9.9 and name "X" give "【9.9元购】X".
                                if (activityWinningModelV3.getType() == 3) {
                                    sucProName = "【" + activityWinningModelV3.getProductPrice() + "元购】" + activityWinningModelV3.getName();
                                } else {
                                    sucProName = activityWinningModelV3.getName();
                                }
                                proType = activityWinningModelV3.getType();
                                // The panel spins for 2000 ms before STOPGAME asks it to stop at
                                // lotteryPostion.
                                luckyPanel.startGame();
                                mhandler.sendEmptyMessageDelayed(STOPGAME, 2000);
                            } else {
                                Toast.makeText(LotteryHomeActivityV3.this, "抽奖失败，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        } else if (coll.code == 601 || coll.code == 602) {
                            doDialog(coll.code, "", coll.msg);
                        } else {
                            ToastShowImg.showText(LotteryHomeActivityV3.this, coll.msg + "");
                        }
                        // On code 200 with data, updateView refreshes names, counts and balance
                        // from the model loaded earlier. Every other outcome shows a toast.
                        if (coll.code == 200) {
                            if (coll.data != null) {
                                updateView();
                            } else {
                                Toast.makeText(LotteryHomeActivityV3.this, "抽奖失败，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(LotteryHomeActivityV3.this, coll.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Shows the result dialog. zhongjiang is 200 after a finished spin, or 601 or 602 for a
     * refused draw. Any other code leaves the views as the previous call set them.
     */
    public void doDialog(int zhongjiang, String proName, String errMsg) {
        // The layout is inflated once and its child views are cached in fields for later calls.
        if (rootView == null) {
            rootView = View.inflate(this, R.layout.lottery_dialog_page, null);
            ivlogo = rootView.findViewById(R.id.ivlogo);
            tvTitle = rootView.findViewById(R.id.tvTitle);
            tvInfo = rootView.findViewById(R.id.tvInfo);
            tvUse = rootView.findViewById(R.id.tvUse);
            tvAgainDo = rootView.findViewById(R.id.tvAgainDo);
        }
        // Code 200 splits on proType: 0 gives the no-win message, and any other type shows the
        // prize name and the view button.
        if (zhongjiang == 200 && proType == 0) {
            ivlogo.setImageResource(R.mipmap.lottery_failed);
            tvTitle.setText("哎呀\n差一点点就抽中了");
            tvInfo.setVisibility(View.GONE);
            tvUse.setVisibility(View.GONE);
            tvAgainDo.setText("关闭");
            tvAgainDo.setVisibility(View.VISIBLE);
        } else if (zhongjiang == 200) {
            ivlogo.setImageResource(R.mipmap.lottery_succ);
            tvTitle.setText("恭喜您中奖了");
            tvInfo.setText("恭喜您抽中：" + proName);
            tvInfo.setVisibility(View.VISIBLE);
            tvUse.setVisibility(View.VISIBLE);
            tvAgainDo.setText("去查看");
            tvAgainDo.setVisibility(View.VISIBLE);
        } else if (zhongjiang == 601 || zhongjiang == 602) {
            ivlogo.setImageResource(R.mipmap.lottery_integral);
            tvTitle.setText(errMsg);
            tvInfo.setVisibility(View.GONE);
            tvUse.setVisibility(View.GONE);
            tvAgainDo.setText("关闭");
            tvAgainDo.setVisibility(View.VISIBLE);
        }
        // Both listeners are set again on each call, so they capture the current zhongjiang.
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              DialogUIUtils.dismiss(sdialog);
                initData();
            }
        });
        tvAgainDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data reload runs before either label branch, including a plain close.
                initData();
                TextView textView = (TextView) v;
                if (textView.getText().toString().equals("关闭")) {
                    // For code 602, closing the dialog also closes the lottery screen.
                    if (zhongjiang == 602) {
                        finish();
                    }
                    DialogUIUtils.dismiss(sdialog);
                } else if (textView.getText().toString().equals("去查看")) {
                    //去查看兑换码.
                    DialogUIUtils.dismiss(sdialog);
                    Intent intent = new Intent(LotteryHomeActivityV3.this, WinningRecordActivityV3.class);
                    intent.putExtra("activityId", activityId);
                    startActivity(intent);
                }
            }
        });
        //创建自定义弹框
        if (sdialog == null) {
            // The dialog is created once around rootView; later calls reuse it and show it again
            // only if it is hidden.
            sdialog = DialogUIUtils.showCustomAlert(LotteryHomeActivityV3.this, rootView, Gravity.CENTER, true, true).show();
        }
        if (sdialog != null && !sdialog.isShowing()) {
            sdialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (remarkDialog != null && !remarkDialog.isShowing()) {
            remarkDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity data reloads every time the screen returns to the front, including after
        // login or the record screen.
        initData();
    }
}
