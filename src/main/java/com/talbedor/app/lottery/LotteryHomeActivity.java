/*
 * Runs a nine-cell prize draw screen. onCreate builds the views and calls loadData, which fetches
 * the promotion, fills each panel cell's image and name, and records a prize-id-to-cell map, the
 * remaining count, the title and the rule text. The draw button calls doLottery, which asks the
 * server for a result, finds the winning cell in that map, starts the panel and after 2000 ms
 * posts STOPGAME so the handler stops the panel on that cell. When the panel reports that it
 * stopped, doDialog shows the outcome using the prize name and type saved by the draw. The fields
 * lotterymap, lotteryPostion, sucProName and proType carry this state between callbacks, so the
 * draw response must set them before the panel stops.
 */
package com.talbedor.app.lottery;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralevo.lottery.square.LuckyMonkeyPanelView2;
import com.bralevo.lottery.square.PanelStateListener;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.ShowHomeEvent;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.model.LotteryDrawModel;
import com.talbedor.app.model.NineCellListModel;
import com.talbedor.app.scratchcard.SlotMachineRecordActivity;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class LotteryHomeActivity extends BaseActivity implements View.OnClickListener {

    private LuckyMonkeyPanelView2 luckyPanel;
    private TextView tvButDo, tvBackHome, tvLotteryRecord, tvSpareNum;
    /**
     * Keys are prize ids from the server and values are zero-based cell indices in list order, so
     * the third prize listed maps to 2.
     */
    public HashMap<Integer, Integer> lotterymap;
    /**
     * Cell index the panel stops on, set from lotterymap by a successful draw.
     */
    public int lotteryPostion = 1;
    /**
     * Prize type from the last draw; doDialog treats 0 as a miss and any other value as a win.
     */
    public int proType = 0;
    /**
     * sucProName is shown in the win dialog; instruction holds the rule text, and showRule shows
     * nothing while it is empty.
     */
    public String sucProName, instruction;
    private ImageView ivRule;
    public TextView titleTv;
    /**
     * Thumbnails load only on the first successful loadData; later reloads update names only.
     */
    public boolean firstFlag = true;


    public static final int STOPGAME = 1000;
    /**
     * Built with no Looper argument, so messages run on the thread that created the activity,
     * which lets handleMessage touch the panel.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STOPGAME:
                    // Passing the target index makes the spin end on the cell the server chose.
                    luckyPanel.tryToStop(lotteryPostion);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_home);
        setBaseTitle("九宫格", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));
        // initview must run before loadData, because the success callback writes into luckyPanel,
        // tvSpareNum and titleTv.
        initview();
        loadData();
    }

    public void initview() {
        luckyPanel = (LuckyMonkeyPanelView2) findViewById(R.id.lucky_panel);
        tvButDo = (TextView) findViewById(R.id.tvButDo);
        tvBackHome = (TextView) findViewById(R.id.tvBackHome);
        tvLotteryRecord = (TextView) findViewById(R.id.tvLotteryRecord);
        tvSpareNum = (TextView) findViewById(R.id.tvSpareNum);
        titleTv = (TextView) findViewById(R.id.titleTv);
        ivRule = (ImageView) findViewById(R.id.ivRule);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/alibaba_puhui.ttf");
        tvButDo.setTypeface(font);

        ivRule.setOnClickListener(this);
        tvButDo.setOnClickListener(this);
        tvBackHome.setOnClickListener(this);
        tvLotteryRecord.setOnClickListener(this);

        // Only the stop callback acts; it fires after the STOPGAME message has let the spin
        // settle.
        luckyPanel.setPanelStateListener(new PanelStateListener() {
            @Override
            public void onPanelStateupdate() {

            }

            @Override
            public void onPanelStateStart() {

            }

            @Override
            public void onPanelStateStop() {
                // Passes code 200, so doDialog picks win or miss from proType, which the draw
                // response set.
                doDialog(200, sucProName, "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvButDo:
                doLottery();
                break;
            case R.id.tvBackHome:
                // Posts an event instead of finishing, leaving the screen change to whatever
                // subscribes.
                EventBus.getDefault().post(new ShowHomeEvent(true));
                break;
            case R.id.tvLotteryRecord:
                startActivity(new Intent(this, SlotMachineRecordActivity.class));
                break;
            case R.id.ivRule:
                showRule();
                break;
        }
    }


    public void loadData() {
        // The map is created once and refilled in the success callback, so a draw that lands
        // before the callback still sees the previous prizes.
        if (lotterymap == null) {
            lotterymap = new HashMap<Integer, Integer>();
        }
        HashMap<String, String> params = new HashMap<>();
        // The promotion id is sent here as the string "1", while doLottery sends the integer 1.
        params.put("nineCellPromotionId", "1");
        final Dialog diaMsg = DialogUIUtils.showLoading(LotteryHomeActivity.this, "", false, true, true, false).show();
        NetUtil.post(this, DataInfo.URL + "v3/nineCellPromotion/getNineCellPromotion", params, new NetUtil.CallBack() {
            @Override
            public void success(String data) {
                super.success(data);
                DialogUIUtils.dismiss(diaMsg);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DataMsgResponse<NineCellListModel>>() {
                    }.getType();
                    // Returning here leaves the cells and counts as they were; the loading dialog
                    // is already dismissed.
                    if (data == null || "".equals(data)) {
                        return;
                    }
                    DataMsgResponse<NineCellListModel> dataRes = gson.fromJson(data, type);
                    if (dataRes == null) {
                        return;
                    }
                    // A non-200 code changes nothing on screen and shows no message.
                    if (dataRes.code == 200) {
                        lotterymap.clear();
                        // j starts at 1 because cells are looked up as "item1", "item2" and so on,
                        // while the map stores j - 1; for example, the second prize with id 57
                        // maps 57 to 1 and fills view "item2".
                        Integer j = 1;
                        for (Iterator i = dataRes.data.getPrizeInfos().iterator(); i.hasNext(); ) {
                            NineCellListModel.PrizeInfosBean bean = (NineCellListModel.PrizeInfosBean) i.next();
                            lotterymap.put(bean.getId(), (j - 1));
                            ImageView v = luckyPanel.getItemView(LotteryHomeActivity.this, ("item" + j)).getItemBackImg();
                            TextView tv = luckyPanel.getItemView(LotteryHomeActivity.this, ("item" + j)).getItemBackName();
                            if (firstFlag) {
                                Glide.with(LotteryHomeActivity.this).load(bean.getThumbnail()).apply(ControlActivity.options).into(v);
                            }
                            tv.setText(bean.getName() + "");
                            j++;
                        }
                        // Cleared after the loop so every cell's thumbnail loads in the first
                        // pass.
                        firstFlag = false;
                        tvSpareNum.setText("" + dataRes.data.getUserNineCellPromotionInfos().getSpareNum());
                        titleTv.setText("" + dataRes.data.getUserNineCellPromotionInfos().getTitle());
                        instruction = dataRes.data.getUserNineCellPromotionInfos().getInstruction();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUIUtils.dismiss(diaMsg);
                    ToastShowImg.showText(LotteryHomeActivity.this, "格式化错误");
                    finish();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(diaMsg);
                ToastShowImg.showText(LotteryHomeActivity.this, "服务器请求失败，请稍后重试 ！");
                // A failed request also closes the screen, since there are no prizes to show.
                finish();
            }
        });
    }

    public void doLottery() {
        // Taps are ignored while the panel is spinning, so a new draw cannot start mid-animation.
        if (luckyPanel.isGameRunning()) {
            return;
        }

        final Dialog diaMsg = DialogUIUtils.showLoading(LotteryHomeActivity.this, "", false, true, true, false).show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("nineCellPromotionId", 1);
        NetUtil.post(this, DataInfo.URL + "v3/nineCellPromotion/draw", params, new NetUtil.CallBack() {
            @Override
            public void success(String data) {
                super.success(data);
                DialogUIUtils.dismiss(diaMsg);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DataMsgResponse<LotteryDrawModel>>() {
                    }.getType();
                    if (data == null || "".equals(data)) {
                        return;
                    }
                    DataMsgResponse<LotteryDrawModel> dataRes = gson.fromJson(data, type);
                    if (dataRes == null) {
                        return;
                    }
                    if (dataRes.code == 200) {
                        // Turns the winning prize id into a cell index through the map from
                        // loadData; with the example above, id 57 gives index 1.
                        lotteryPostion = lotterymap.get(dataRes.data.id);
                        sucProName = dataRes.data.name;
                        proType = dataRes.data.type;
                        luckyPanel.startGame();
                        // The 2000 ms delay lets the panel spin before the stop target is sent.
                        mhandler.sendEmptyMessageDelayed(STOPGAME, 2000);

                    } else if (dataRes.code == 601 || dataRes.code == 602) {
                        doDialog(dataRes.code, "", dataRes.msg);
                    } else {
                        ToastShowImg.showText(LotteryHomeActivity.this, dataRes.msg + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastShowImg.showText(LotteryHomeActivity.this, "格式化错误");
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(diaMsg);
                ToastShowImg.showText(LotteryHomeActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }

    /**
     * Fills one outcome layout by case. Code 200 with proType 0 shows a miss with a single confirm
     * button. Any other proType shows a win with the prize name. Codes 601 and 602 put Info in the
     * title. Any other code leaves the layout's own defaults. Both buttons reload data so the
     * remaining count stays current.
     */
    public void doDialog(final int code, final String prizeName, String Info) {
        View inflate = View.inflate(this, R.layout.lottery_dialog_page, null);
        final ImageView ivLogo = inflate.findViewById(R.id.ivlogo);
        final TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        final TextView tvInfo = inflate.findViewById(R.id.tvInfo);
        final TextView tvUse = inflate.findViewById(R.id.tvUse);
        final TextView tvAgainDo = inflate.findViewById(R.id.tvAgainDo);
        if (code == 200) {
            if (proType == 0) {
                ivLogo.setImageResource(R.mipmap.lottery_failed);
                tvTitle.setText("哎呀\n差一点点就抽中了");
                tvInfo.setVisibility(View.GONE);
                tvUse.setVisibility(View.GONE);
                tvAgainDo.setText("确定");
                tvAgainDo.setVisibility(View.VISIBLE);
            } else {
                ivLogo.setImageResource(R.mipmap.lottery_succ);
                tvTitle.setText("恭喜您中奖了");
                tvInfo.setText("恭喜您抽中：" + prizeName);
            }
        } else if (code == 601 || code == 602) {
            ivLogo.setImageResource(R.mipmap.lottery_integral);
            tvTitle.setText(Info);
            tvInfo.setVisibility(View.GONE);
            tvUse.setVisibility(View.GONE);
            tvAgainDo.setText("确定");
            tvAgainDo.setVisibility(View.VISIBLE);
        }
        final Dialog sdialog = DialogUIUtils.showCustomAlert(this, inflate, Gravity.CENTER, true, true).show();
        // Closes the dialog and refreshes the counts after a win.
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(sdialog);
                loadData();
            }
        });

        // loadData runs before the label check, so every press refreshes. The button's current
        // text then decides whether it just closes, closes and finishes on 602, or closes and
        // draws again.
        tvAgainDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
                TextView tv = (TextView) v;
                if (tv.getText().toString().equals("确定")) {
                    if (code == 602) {
                        finish();
                    }
                    DialogUIUtils.dismiss(sdialog);
                } else if (tv.getText().toString().equals("再抽一次")) {
                    DialogUIUtils.dismiss(sdialog);
                    doLottery();
                }
            }
        });

    }

    /**
     * Shows nothing until loadData has stored non-empty rule text.
     */
    public void showRule() {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_bragain, null);
        final ImageView ivBack = layout.findViewById(R.id.ivColse);
        final TextView tvTxtcont = layout.findViewById(R.id.tvTxtcont);

        if (!TextUtils.isEmpty(instruction)) {
            tvTxtcont.setText("" + instruction);
            final Dialog sdialog = DialogUIUtils.showCustomAlert(this, layout, Gravity.CENTER, true, true).show();
            // The animation style is set on the window after show, on the dialog returned by the
            // library.
            sdialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sdialog.dismiss();
                }
            });
        }
    }

    /**
     * Left empty; this activity sets its layout and views in onCreate and initview.
     */
    @Override
    public void initLayout() {

    }

}
