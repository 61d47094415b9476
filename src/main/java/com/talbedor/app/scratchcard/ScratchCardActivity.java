/*
 * Runs one scratch-card draw: onCreate shows a loading dialog and getPrize posts the user's uuid,
 * then stores the remaining count, the drawn prize, the rule text, the title and a record list
 * from the reply. The card's prize is already chosen by that fetch. Scratching the ScratchView
 * coating far enough calls doScratch, which submits prizeId and then opens a result dialog through
 * showDiaIntegral, built from the stored prizeBean. The fields flag, guaNum, prizeId, prizeBean,
 * strMsg, strRule and the single loading dialog diaMsg are shared by these callbacks. getPrize
 * must succeed with code 200 before doScratch, since doScratch reads prizeBean.
 */
package com.talbedor.app.scratchcard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.ShowHomeEvent;
import com.talbedor.app.fitsystemwindow.SmoothScrollScratch;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ScratchCardActivity extends BaseActivity implements View.OnClickListener {

    public ScratchView scratch_out_view;   //刮奖涂层
    public SmoothScrollScratch smoothScrollLayout;
    private ImageView ivBack,logo;
    private LinearLayout backSY, lookWinedRecord, hintLayout;
    public TextView titleTv, tvrule;
    private Button integralTv;
    private TextView countTv, agin, prize;//prize：奖品,agin：再来一次
    /**
     * The one loading dialog that getPrize and doScratch reuse; it is replaced only when it is no
     * longer showing.
     */
    public Dialog diaMsg;
    public String strRule;
    /**
     * Set only by a code-200 reply in getPrize; doScratch sends it back as "prizeId".
     */
    private int prizeId = 0;//抽奖的奖品id
    /**
     * Server message from the last failed or 1431 fetch, shown as a toast when the scratch button
     * is tapped while flag is false.
     */
    private String strMsg = "";
    private View view;
    /**
     * True after a fetch with code 200 or 1431 and false after code 600 or any other code; it
     * gates the scratch button in onClick.
     */
    private boolean flag = false;
    /**
     * Remaining scratches as the server last reported it; doScratch only changes the text in
     * countTv and leaves this value alone.
     */
    public int guaNum = 0;//刮奖次数
    private AwardPersonBean.PrizeBean prizeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card);
        setBaseTitle("刮刮卡",
                (TextView) findViewById(R.id.titleTv),
                (LinearLayout) findViewById(R.id.layTitle),
                (ImageView) findViewById(R.id.ivBack));
        initView();
        // diaMsg has to exist before getPrize runs, because getPrize calls diaMsg.isShowing() at
        // once and would throw a NullPointerException on null.
        diaMsg = DialogUIUtils.showLoading(this, "", false, true, false, false).show();
        getPrize();
    }

    @Override
    public void initLayout() {

    }

    private void initView() {
        scratch_out_view = (ScratchView) findViewById(R.id.scratch_out_view);
        smoothScrollLayout = (SmoothScrollScratch) findViewById(R.id.smoothScrollLayout);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        backSY = (LinearLayout) findViewById(R.id.backSY);
        lookWinedRecord = (LinearLayout) findViewById(R.id.myWinedRecord);
        titleTv = (TextView) findViewById(R.id.titleTv);
        hintLayout = (LinearLayout) findViewById(R.id.hintLayout);
        integralTv = (Button) findViewById(R.id.integralTv);
        countTv = (TextView) findViewById(R.id.countTv);
        agin = (TextView) findViewById(R.id.agin);
        prize = (TextView) findViewById(R.id.prize);
        logo = (ImageView) findViewById(R.id.logo);
        tvrule = (TextView) findViewById(R.id.tvrule);
        hintLayout.setOnClickListener(this);
        integralTv.setOnClickListener(this);
        agin.setOnClickListener(this);
        tvrule.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        backSY.setOnClickListener(this);
        lookWinedRecord.setOnClickListener(this);
        //灰色遮罩层
        scratch_out_view.setMaskColor(0xffcccccc);
        //水印
        scratch_out_view.setWatermark(0xffffffff);
        //刮完回调百分比
        scratch_out_view.setMaxPercent(20);
        //设置橡皮擦的宽度
        scratch_out_view.setEraserSize(60);
        //橡皮擦状态监听器
        scratch_out_view.setEraseStatusListener(new ScratchView.EraseStatusListener() {

            @Override
            public void onProgress(int percent) {

            }

            // Called by ScratchView when erasing is complete: it submits the draw and hides the
            // coating so the result underneath can be seen.
            @Override
            public void onCompleted(View view) {
                doScratch();
                scratch_out_view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvrule://规则
                showRule();
                break;
            // Starts a new round the same way as the dialog's retry button: it shows the hint
            // layout again, clears the coating and fetches a fresh prize.
            case R.id.agin://再抽一次
                hintLayout.setVisibility(View.VISIBLE);
                scratch_out_view.reset();
                getPrize();
                break;
            case R.id.integralTv://点击刮卡按钮
                // While flag is false (code 600 or an error code), tapping only repeats the stored
                // server message.
                if (!flag) {
                    ToastShowImg.showText(this, strMsg);
                    return;
                } else {
                    // A count of 0 opens the "used up" dialog (type 10); otherwise the hint is
                    // hidden and the coating appears so scratching can start.
                    if (guaNum == 0) {
                        showDiaIntegral(10, "");
                    } else {
                        hintLayout.setVisibility(View.GONE);
                        scratch_out_view.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.backSY://返回首页
                // Only posts the event for subscribers elsewhere; this activity is not finished
                // here.
                EventBus.getDefault().post(new ShowHomeEvent(true));
                break;
            case R.id.myWinedRecord:
                Intent intent = new Intent(ScratchCardActivity.this, WinRecordActivity.class);
                intent.putExtra("flag", "1");//刮奖的标记
                startActivity(intent);
                break;
        }
    }

    /*
    * 1、2：中奖
    * 10：刮奖次数已用尽
    * 11：活动已结束
    * 0：未中奖
    * 其他类型不显示对话框
    * */
    public void showDiaIntegral(final int type, final String s) {
        // Builds the result dialog from the lottery layout. For example, type 0 sets the failure
        // image, hides tvInfo and tvUse, and labels tvAgainDo "再抽一次", which later makes that
        // button restart the draw. Types 1 and 2 share one branch, which shows the prize name s.
        View view = View.inflate(this, R.layout.lottery_dialog_page, null);
        ImageView ivLogo = (ImageView) view.findViewById(R.id.ivlogo);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);
        TextView tvUse = (TextView) view.findViewById(R.id.tvUse);
        TextView tvAgainDo = (TextView) view.findViewById(R.id.tvAgainDo);
        switch (type) {
            case 1:
            case 2:
                ivLogo.setImageResource(R.mipmap.lottery_succ);
                tvTitle.setText("恭喜您中奖了");

                tvInfo.setText("恭喜您抽中：" + s);
                break;
            case 0:
                ivLogo.setImageResource(R.mipmap.lottery_failed);
                tvTitle.setText("哎呀\n差一点点就抽中了");
                tvInfo.setVisibility(View.GONE);
                tvUse.setVisibility(View.GONE);
                tvAgainDo.setText("再抽一次");
                tvAgainDo.setVisibility(View.VISIBLE);
                break;
            case 10:
                ivLogo.setImageResource(R.mipmap.lottery_integral);
                tvTitle.setText("很抱歉");
                tvInfo.setText("您的刮奖次数已达用尽");
                tvUse.setVisibility(View.GONE);
                tvAgainDo.setText("确定");
                tvAgainDo.setVisibility(View.VISIBLE);
                break;
            case 11:
                ivLogo.setImageResource(R.mipmap.lottery_failed);
                tvTitle.setText("活动已结束");
                tvInfo.setVisibility(View.GONE);
                tvUse.setVisibility(View.GONE);
                tvAgainDo.setText("确定");
                tvAgainDo.setVisibility(View.VISIBLE);
                break;
            // Any other type returns before a dialog is created, so doScratch's prize types
            // outside 0, 1 and 2 change only the logo image.
            default:
                return;
        }
        final Dialog sdialog = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER, true, false).show();
        // 设置窗口的进入和退出动画
        sdialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        // tvUse closes the dialog and goes through DataInfo.doBackHome.
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(sdialog);
                DataInfo.doBackHome(ScratchCardActivity.this);
            }
        });
        tvAgainDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen by the label that the switch gave the button. "确定" closes
                // the dialog, and for type 11, where the activity has ended, it also finishes the
                // screen. "再抽一次" resets and fetches again. Any other label does nothing.
                TextView txt = (TextView) v;
                if (txt.getText().toString().equals("确定")) {
                    if (type == 11)
                        finish();
                    DialogUIUtils.dismiss(sdialog);
                } else if (txt.getText().toString().equals("再抽一次")) {
                    hintLayout.setVisibility(View.VISIBLE);
                    scratch_out_view.reset();
                    getPrize();
                    DialogUIUtils.dismiss(sdialog);
                }
            }
        });
    }

    private void getPrize() {//获取奖品信息
        // Opens a new loading dialog only if none is showing, so the one shown in onCreate is
        // reused on the first call.
        if (!diaMsg.isShowing()) {
            diaMsg = DialogUIUtils.showLoading(this, "", false, true, false, false).show();
        }
        Map map = new HashMap();
        map.put("uuid", DataInfo.uuid);
        NetUtil.post(ScratchCardActivity.this, DataInfo.URL + "/v3/smokeCards",
                map, new NetUtil.CallBack() {

                    @Override
                    public void success(String data) {
                        super.success(data);
                        try {
                            DataMsgResponse<AwardPersonBean> result = new Gson()
                                    .fromJson(data, new TypeToken<DataMsgResponse<AwardPersonBean>>() {
                                    }.getType());
                            // Code 200 enables scratching and stores the round's data. For
                            // example, with size 3, guaNum becomes 3 and countTv shows "3".
                            if (result.code == 200) {
                                flag = true;
                                guaNum = result.data.getSize();
                                countTv.setText(result.data.getSize() + "");
                                prizeBean = result.data.getPrize();
                                prize.setText(prizeBean.getPrizeName() + "");
                                prizeId = prizeBean.getId();
                                strRule = result.data.getRule();
                                titleTv.setText(result.data.getTitle() + "");
                                smoothScrollLayout.setData(result.data.getRecordList());
                            } else if (result.code == 600) {//活动已结束
                                flag = false;
                                showDiaIntegral(11, "");
                            } else if (result.code == 1431) {
                                flag = true;
                                strMsg = result.msg;
                                if (result.data.getSize() > 0) {
                                    guaNum = result.data.getSize();
                                    countTv.setText(result.data.getSize() + "");
                                } else {
                                    guaNum = 0;
                                    countTv.setText("0");
                                }
                                strRule = result.data.getRule();
                                titleTv.setText(result.data.getTitle() + "");
                                smoothScrollLayout.setData(result.data.getRecordList());
                                showDiaIntegral(10, "");
                            } else {
                                flag = false;
                                ToastShowImg.showText(ScratchCardActivity.this, result.msg);
                                strMsg = result.msg;
                            }
                            // Reached only when parsing and the branch above finish without an
                            // exception; otherwise the catch closes the activity.
                            DialogUIUtils.dismiss(diaMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ScratchCardActivity.this, "数据格式错误", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void error(String err) {
                        super.error(err);
                        // A network error ends the screen as well as closing the loading dialog.
                        finish();
                        DialogUIUtils.dismiss(diaMsg);
                    }

                    @Override
                    public void nologin(String data) {
                        super.nologin(data);
                        finish();
                    }
                });
    }

    private void doScratch() {//提交刮奖并显示结果
        // Same reuse of the loading dialog as in getPrize.
        if (!diaMsg.isShowing()) {
            diaMsg = DialogUIUtils.showLoading(this, "", false, true, false, false).show();
        }
        Map map = new HashMap();
        map.put("uuid", DataInfo.uuid);
        map.put("os", "app");
        // The prize id from the last code-200 fetch is sent back with the uuid and "os".
        map.put("prizeId", prizeId);
        NetUtil.post(ScratchCardActivity.this, DataInfo.URL + "v3/smokeCards/do",
                map, new NetUtil.CallBack() {

                    @Override
                    public void success(String data) {
                        super.success(data);
                        // The loading dialog is closed before parsing, so it goes away even if the
                        // reply cannot be read.
                        DialogUIUtils.dismiss(diaMsg);
                        try {
                            DataMsgResponse<Object> result = new Gson()
                                    .fromJson(data, new TypeToken<DataMsgResponse<Object>>() {
                                    }.getType());
                            if (result.code == 200) {
                                // Only the displayed count is lowered. For example, with guaNum 3
                                // the text becomes "2", while guaNum stays 3 until the next
                                // getPrize.
                                if (guaNum > 0) {
                                    countTv.setText("" + (guaNum - 1));
                                }
                                // The result comes from the prizeBean fetched earlier, not from
                                // this reply. Type 0 shows the "not won" logo and the retry
                                // dialog. Other types show the "won" logo and pass the type and
                                // prize name to showDiaIntegral.
                                if (prizeBean.getType() == 0) {
                                    logo.setImageResource(R.mipmap.wzj);
                                    showDiaIntegral(prizeBean.getType(), "");
                                } else {
                                    logo.setImageResource(R.mipmap.zj);
                                    showDiaIntegral(prizeBean.getType(), prizeBean.getPrizeName());
                                }
                            } else {
                                // Any code other than 200 shows the server message as a toast, and
                                // no dialog opens.
                                Toast.makeText(ScratchCardActivity.this, "" + result.msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String err) {
                        // Unlike getPrize, a failed submission keeps the activity open.
                        super.error(err);
                        DialogUIUtils.dismiss(diaMsg);
                    }

                    @Override
                    public void nologin(String data) {
                        super.nologin(data);
                        finish();
                    }
                });
    }

    public void showRule() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bragain, null);
        ImageView ivColse = (ImageView) view.findViewById(R.id.ivColse);
        TextView tvTxtcont = (TextView) view.findViewById(R.id.tvTxtcont);
        // With no rule text, for example before a successful fetch, no dialog opens.
        if (TextUtils.isEmpty(strRule)) {
            return;
        } else {
            tvTxtcont.setText("" + strRule);
        }
        final Dialog sdialog = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER, true, true).show();
        // 设置窗口的进入和退出动画
        sdialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        ivColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon is the only control this handler adds to the rule dialog.
                sdialog.dismiss();
            }
        });
    }
}
