/*
 * Shows one bargain's detail page and lets the user share it, buy it or move on. onCreate reads a
 * required id and an optional price from the Intent, binds the views, and calls loadInfo. loadInfo
 * fetches the detail from the server and fills the user, product, price, progress bar and
 * scrolling detail list. checkStatus then uses the returned status to choose which panel, buttons
 * and countdown are shown. The second button's action is chosen from its current label, which
 * checkStatus rewrites, so label texts and onClick must stay in step.
 */
package com.talbedor.app.bargain;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.talbedor.app.ControlActivity;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.fitsystemwindow.HorizontalProgressBar;
import com.talbedor.app.fitsystemwindow.SmoothScrollLayout;
import com.talbedor.app.model.BragainDeHelpModel;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.order.OrderSubmitBragain;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 砍价，购买，帮砍页面
 */
public class BragainBuyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bargain id from the Intent, required. It is sent with the detail request, put in the share
     * path and passed to the order screen.
     */
    private String id;
    /**
     * Optional amount from the Intent. When it is non-empty, initview opens the share dialog that
     * shows it.
     */
    private String price;

    private ImageView ivuserlogo;
    private TextView userName;
    private ImageView ivProLogo;
    private TextView tvproductName;
    /**
     * Countdown digits in order hours, minutes and seconds, as written by onTick in doCounTTimes.
     */
    private TextView tvSechour, tvSecDecade, tvSecMin;
    private TextView tvprice, tvNowPrice, tvBeforePrice, tvmixPrice;
    private TextView tvSubmitBuy, tvOtherBragain;
    public TextView tvrule;

    private HorizontalProgressBar ProgressBar;
    public SmoothScrollLayout smoothScrollLayout;
    public LinearLayout layBragainTxt;
    public TextView tvStatusTxt;
    public TextView tvSurplusPayTime;
    public LinearLayout layEndTimes;
    public LinearLayout layProgress;
    public TextView tvTimeTxt;

    /**
     * Loading dialog shown while the detail request is pending. Both the success and the error
     * callbacks dismiss it.
     */
    public Dialog diaMsg;
    /**
     * Started by checkStatus only for status 0 or 1. onDestroy cancels it so ticks stop writing
     * into the views after the page is gone.
     */
    public CountDownTimer mTimer;
    /**
     * Product image URL set by loadInfo and reused as the share image.
     */
    public String mLogo;
    /**
     * Both are set by loadInfo. activityRules decides whether showRule opens a dialog, and
     * shareTitle replaces the default share text when non-empty.
     */
    public String activityRules, shareTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bragain_buy_page);
        setBaseTitle("砍价", findViewById(R.id.titleTv), findViewById(R.id.layTitle),
                findViewById(R.id.ivBack));
        id = getIntent().getStringExtra("id");
        price = getIntent().getStringExtra("price");
        // When the id is missing, this returns before initview. No views are bound, no listeners
        // are set and no request is sent, so only the title is usable.
        if (TextUtils.isEmpty(id)) {
            ToastShowImg.showText(this, "参数有误，无法砍价");
            return;
        }
        initview();
        loadInfo();
    }

    @Override
    public void initLayout() {

    }

    public void initview() {
        ivuserlogo = (ImageView) findViewById(R.id.ivuserlogo);
        userName = (TextView) findViewById(R.id.userName);
        ivProLogo = (ImageView) findViewById(R.id.ivProLogo);
        tvproductName = (TextView) findViewById(R.id.tvproductName);

        tvSechour = (TextView) findViewById(R.id.tvSechour);
        tvSecDecade = (TextView) findViewById(R.id.tvSecDecade);
        tvSecMin = (TextView) findViewById(R.id.tvSecMin);
        tvprice = (TextView) findViewById(R.id.tvprice);
        tvNowPrice = (TextView) findViewById(R.id.tvNowPrice);
        tvBeforePrice = (TextView) findViewById(R.id.tvBeforePrice);
        tvmixPrice = (TextView) findViewById(R.id.tvmixPrice);

        tvSubmitBuy = (TextView) findViewById(R.id.tvSubmitBuy);
        tvOtherBragain = (TextView) findViewById(R.id.tvOtherBragain);
        ProgressBar = (HorizontalProgressBar) findViewById(R.id.progress_view);
        smoothScrollLayout = (SmoothScrollLayout) findViewById(R.id.smoothScrollLayout);
        tvStatusTxt = (TextView) findViewById(R.id.tvStatusTxt);
        tvSurplusPayTime = (TextView) findViewById(R.id.tvSurplusPayTime);
        layProgress = (LinearLayout) findViewById(R.id.layProgress);
        layBragainTxt = (LinearLayout) findViewById(R.id.layBragainTxt);
        tvTimeTxt = (TextView) findViewById(R.id.tvTimeTxt);
        layEndTimes = (LinearLayout) findViewById(R.id.layEndTimes);
        //砍价规则
        tvrule = (TextView) findViewById(R.id.tvrule);

        tvSubmitBuy.setOnClickListener(this);
        tvOtherBragain.setOnClickListener(this);
        tvrule.setOnClickListener(this);
        // The dialog opens at once, before the detail request returns. A share tapped in it uses
        // shareTitle and mLogo as they stand at that moment, and both are set only when loadInfo
        // succeeds.
        if (!TextUtils.isEmpty(price)) {
            showDialog();
        }
    }

    //普通帮砍页面获取数据
    public void loadInfo() {
        diaMsg = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", id);
        NetUtil.post(this, DataInfo.URL + "v3/bargain/detail/help", paramMap, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                DialogUIUtils.dismiss(diaMsg);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DataMsgResponse<BragainDeHelpModel>>() {
                    }.getType();
                    // An empty body returns quietly, which leaves every view at its layout default
                    // while the page stays open.
                    if (response == null || "".equals(response))
                        return;
                    DataMsgResponse<BragainDeHelpModel> result = gson.fromJson(response,
                            type);
                    if (result == null)
                        return;
                    // A null data object throws here. The catch below shows a toast and closes the
                    // page.
                    if (!TextUtils.isEmpty(result.data.getUserLogo())) {
                        Glide.with(BragainBuyActivity.this).load(result.data.getUserLogo()).apply(ControlActivity.options).into(ivuserlogo);
                    }
                    userName.setText("" + result.data.getUserName());
                    mLogo = result.data.getLogo();
                    Glide.with(BragainBuyActivity.this).load(result.data.getLogo()).into(ivProLogo);
                    tvproductName.setText("" + result.data.getProductName());
                    tvprice.setText("¥" + result.data.getPrice());
                    // Sets the paint flags to exactly strike-through plus anti-alias, replacing
                    // any flags the view already had.
                    tvprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvNowPrice.setText("" + result.data.getNowPrice());
                    tvBeforePrice.setText("原价¥" + result.data.getPrice());
                    tvmixPrice.setText("底价¥" + result.data.getMixPrice());
                    activityRules = result.data.getActivityRules();
                    shareTitle = result.data.getShareTitle();
                    // 0:砍价中, 1:砍价成功待支付, 2:砍价失败, 3:支付成功, 4:超过支付时间
                    checkStatus(result.data.getStatus(), result.data);
                    // The progress is the share of the possible cut already made. For example,
                    // price 100, mixPrice 60 and nowPrice 80 give gaps of 40 and 20, so si = 50.
                    // If price equals mixPrice, the float division yields NaN or Infinity, which
                    // the int cast turns into 0 or Integer.MAX_VALUE.
                    float num1Gap = (float) (result.data.getPrice() - result.data.getMixPrice());
                    float num2Gap = (float) (result.data.getPrice() - result.data.getNowPrice());
                    int si = (int) ((num2Gap / num1Gap) * 100);
                    ProgressBar.setCurrentProgress(si, "当前" + "¥" + result.data.getNowPrice());
                    ProgressBar.setProgressWithAnimation(si);
                    smoothScrollLayout.setData(result.data.getBargainDetailDtos());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastShowImg.showText(BragainBuyActivity.this, "格式化错误");
                    finish();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(diaMsg);
                ToastShowImg.showText(BragainBuyActivity.this, "服务器请求失败，请稍后重试！");
                // A failed request also closes the page, so the user never sees it half filled.
                finish();
            }
        });
    }

    /**
     * 显示砍价金额并可分享给好友帮砍的dialog
     */
    public void showDialog() {
        // Builds a fresh dialog view on every call, so each dialog has its own listeners.
        View vi = View.inflate(this, R.layout.bragain_dialog_page, null);
        ImageView ivdel = (ImageView) vi.findViewById(R.id.ivdel);
        TextView tvbragainprice = (TextView) vi.findViewById(R.id.tvbragainprice);
        TextView helpBargain = (TextView) vi.findViewById(R.id.helpBargain);// 帮好友砍价
        tvbragainprice.setText("" + price);
        final Dialog dialog = DialogUIUtils.showCustomAlert(this, vi, Gravity.CENTER, true, true).show();
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        ivdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUIUtils.dismiss(dialog);
            }
        });
        helpBargain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the server's share title when present, else a fixed fallback text. The same
                // choice is made in onClick.
                String mDescription = TextUtils.isEmpty(shareTitle) ? "就差你一刀，拜托帮帮我~你最好啦，爱你呦~" : shareTitle;
                // The shared path carries this bargain's id and isShare=1.
                DataInfo.toShareSession(BragainBuyActivity.this, "" + mLogo, "/bargain/active?id=" + id + "&isShare=1", "" + mDescription);
                DialogUIUtils.dismiss(dialog);
            }
        });
    }

    /**
     * 倒计时
     */
    public void doCounTTimes(long timeCount) {
        // Counts down timeCount milliseconds and ticks once a second.
        mTimer = new CountDownTimer(timeCount, 1000) {
            @Override
            public void onTick(long longTime) {
                // Strips whole days so hours stay in 0–23, and days are never shown. For example,
                // 90,061,000 ms is one day plus 3,661,000 ms, which gives hor 1, min 1 and se 1,
                // shown as 01:01:01.
                longTime = longTime - longTime / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000);
                long hor = longTime / (60 * 60 * 1000);
                long min = (longTime - hor * (60 * 60 * 1000)) / (60 * 1000);
                long se = (longTime - hor * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;
                tvSechour.setText("" + String.format("%02d", hor));
                tvSecDecade.setText("" + String.format("%02d", min));
                tvSecMin.setText("" + String.format("%02d", se));
            }

            @Override
            public void onFinish() {

            }
        };
        mTimer.start();
    }

    /**
     * 检查砍价状态
     */
    public void checkStatus(int state, BragainDeHelpModel model) {
        // Status 0 shows the progress panel and counts down the remaining bargain time. It does
        // not change tvOtherBragain, which keeps the text its layout gives it.
        if (state == 0) {//砍价进度条
            layBragainTxt.setVisibility(View.GONE);
            layProgress.setVisibility(View.VISIBLE);
            // surplusBargainTime
            doCounTTimes(model.getSurplusBargainTime());
        } else if (state == 1) {//砍价成功，待支付
            // Status 1 hides the separate buy button and renames the second button to the label
            // onClick maps to the order screen. The countdown then uses the remaining pay time.
            layBragainTxt.setVisibility(View.VISIBLE);
            layProgress.setVisibility(View.GONE);
            tvStatusTxt.setText("恭喜您砍价成功啦！");
            tvSurplusPayTime.setText("请于" + model.getEndPayTime() + "前下单购买");
            tvSubmitBuy.setVisibility(View.GONE);
            tvOtherBragain.setText("立即购买");
            doCounTTimes(model.getSurplusPayTime());
        } else if (state == 2) {//砍价失败
            layBragainTxt.setVisibility(View.VISIBLE);
            layProgress.setVisibility(View.GONE);
            tvStatusTxt.setText("砍价失败了啦，下次努力吧！");
            tvSurplusPayTime.setVisibility(View.GONE);
            tvSubmitBuy.setVisibility(View.GONE);
            tvOtherBragain.setText("查看更多商品");
            layEndTimes.setVisibility(View.GONE);
            tvTimeTxt.setVisibility(View.VISIBLE);
        } else if (state == 3) {//已购买
            layBragainTxt.setVisibility(View.VISIBLE);
            layProgress.setVisibility(View.GONE);
            tvStatusTxt.setText("支付成功！");
            tvSurplusPayTime.setVisibility(View.GONE);
            tvSubmitBuy.setVisibility(View.GONE);
            tvOtherBragain.setText("查看更多商品");
            layEndTimes.setVisibility(View.GONE);
            tvTimeTxt.setVisibility(View.VISIBLE);
        } else if (state == 4) {//超时未支付
            layBragainTxt.setVisibility(View.VISIBLE);
            layProgress.setVisibility(View.GONE);
            tvStatusTxt.setText("过了支付时间啦，下次早点吧！！");
            tvSurplusPayTime.setVisibility(View.GONE);
            tvSubmitBuy.setVisibility(View.GONE);
            tvOtherBragain.setText("查看更多商品");
            layEndTimes.setVisibility(View.GONE);
            tvTimeTxt.setVisibility(View.VISIBLE);
        }
    }

    public void showRule() {
        View mView = LayoutInflater.from(this).inflate(R.layout.layout_bragain, null);
        ImageView mIvColse = (ImageView) mView.findViewById(R.id.ivColse);
        TextView mTvTxtCont = (TextView) mView.findViewById(R.id.tvTxtcont);
        // The dialog opens only when rules text exists, so otherwise tapping the rule link does
        // nothing.
        if (!TextUtils.isEmpty(activityRules)) {
            mTvTxtCont.setText("" + activityRules);
            final Dialog dialog = DialogUIUtils.showCustomAlert(this, mView, Gravity.CENTER, true, true).show();
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
            mIvColse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmitBuy:
                // Opens the order screen for this bargain.
                Intent submitIntent = new Intent(this, OrderSubmitBragain.class);
                submitIntent.putExtra("id", id);
                startActivity(submitIntent);
                break;
            case R.id.tvOtherBragain:
                //按按钮当前文字执行对应操作
                String OtherTxt = tvOtherBragain.getText().toString();
                // The label is compared to exact Chinese strings. Renaming a label in checkStatus
                // or in the layout without changing it here stops that action.
                if ("找人帮砍".equals(OtherTxt)) {
                    String mDescription = TextUtils.isEmpty(shareTitle) ? "就差你一刀，拜托帮帮我~你最好啦，爱你呦~" : shareTitle;
                    DataInfo.toShareSession(this, "" + mLogo, "/bargain/active?id=" + id + "&isShare=1", "" + mDescription);
                } else if ("立即购买".equals(OtherTxt)) {
                    Intent buyIntent = new Intent(this, OrderSubmitBragain.class);
                    buyIntent.putExtra("id", "" + id);
                    startActivity(buyIntent);
                } else if ("查看更多商品".equals(OtherTxt)) {
                    // CLEAR_TOP with SINGLE_TOP returns to an existing BargainActivity in the task
                    // instead of stacking a new one. finish() then closes this page as well.
                    Intent bintent = new Intent();
                    bintent.setClass(this, BargainActivity.class);
                    bintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(bintent);
                    finish();
                }
                break;
            case R.id.tvrule:
                //活动规则
                showRule();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops any further ticks from touching the views.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }


}
