/*
 * Binds bargaining product rows: image, struck-through sale price, current price, product name
 * (with a badge prefix when shopType is 1), an avatar strip, a state label, buttons chosen by
 * state, and a countdown. Clicks open the product screen by spec id, or the progress screen by
 * bargain id after storing that id in IsInvite.bargainingId; the progress click falls back to the
 * login screen when GlobalVariable.TOKEN_VALID is false. Countdown timers are kept per view
 * holder, so rebinding a holder stops its old timer, and cancelTimer lets the host screen stop
 * them all.
 */
package com.talbedor.app.v3.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.utils.HttpUtils;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.IsInvite;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.v3.activity.BargainingDeatilsActivity;
import com.talbedor.app.v3.activity.BargainingGoodsDetailsV3;
import com.talbedor.app.v3.activity.RoundBackgroundColorSpan;
import com.talbedor.app.v3.bean.model.BargainingListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BargainingAdapterV3 extends BaseQuickAdapter<BargainingListModel.BargainProductDtoBean.RecordsBean, BaseViewHolder> {

    /**
     * One timer per row holder; binding a row replaces only the timer that its holder ran.
     */
    Map<BaseViewHolder, CountDownTimer> countDownTimers = new HashMap<>();

    public BargainingAdapterV3(int layoutResId, List<BargainingListModel.BargainProductDtoBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainingListModel.BargainProductDtoBean.RecordsBean item) {








        // A null item returns before any view is touched, so a recycled holder keeps whatever the
        // previous item bound into it.
        if (item == null)return;

        ImageView productImg = (ImageView) helper.getView(R.id.productImg);//商品

        Glide.with(mContext).load(item.getProductPic()).into(productImg);

        helper.setText(R.id.sellingprice, "销售价" + item.getOldPrice());

        TextView textView = helper.getView(R.id.sellingprice);

        // setFlags replaces the whole flag set rather than adding to it, so the paint ends up with
        // only the strike-through flag.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中横线

        helper.setText(R.id.tv_price, "" + item.getPrice());//价格

        ConstraintLayout linearLayout7 = (ConstraintLayout) helper.getView(R.id.linearLayout7);

        // These three fields receive the three colon-separated parts of the formatted remaining
        // time written by the countdown below.
        TextView tvTm1 = (TextView) helper.getView(R.id.tv_tm1);
        TextView tvTm2 = (TextView) helper.getView(R.id.tv_tm2);
        TextView tvTm3 = (TextView) helper.getView(R.id.tv_tm3);

        RecyclerView ivTxList = helper.getView(R.id.iv_tx_list);//头像显示

        LinearLayout llTxView = helper.getView(R.id.ll_tx_view);//头像显示线性布局；

        TextView number = helper.getView(R.id.number);//会砍价是下单显示哪里








        //去参与的点击事件
        helper.getView(R.id.tv_participate_now).setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {
                // Listeners are set again on every bind and capture this item, so a recycled row's
                // buttons always act on the item currently shown. The spec id travels under the
                // "specId" extra.
                int productSpecId = item.getProductSpecId();
                Intent intent = new Intent(mContext, BargainingGoodsDetailsV3.class);
                intent.putExtra("specId", productSpecId);
                mContext.startActivity(intent);
            }
        });
        //点击查看进度
        helper.getView(R.id.tv_progress).setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {
                if (GlobalVariable.TOKEN_VALID) {
                    int bargainId = item.getBargainId();
                    // The bargain id is written to the shared static field as well as to the
                    // intent extra, so the detail screen can read it either way.
                    IsInvite.bargainingId = bargainId;
                    Intent intent = new Intent(mContext, BargainingDeatilsActivity.class);
                    intent.putExtra("bargainId", bargainId);
                    mContext.startActivity(intent);

                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        // The avatar list is only set up when pictures exist; with an empty list the RecyclerView
        // adapter is cleared.
        if (item.getUserPics().size() > 0) {
            List<String> userPics = item.getUserPics();
            // Each bind builds a new inner adapter and a horizontal layout manager for the avatar
            // strip, rather than reusing those of the recycled row.
            TxListAdapterV3 txListAdapter = new TxListAdapterV3(R.layout.item_tx_list, userPics);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ivTxList.setLayoutManager(linearLayoutManager);
            ivTxList.setAdapter(txListAdapter);
        } else {
            ivTxList.setAdapter(null);
        }
        // An empty state text hides the label as INVISIBLE, so it keeps its space in the layout;
        // a non-empty state text makes it visible again.
        if (!TextUtils.isEmpty(item.getStateText())) {
            helper.setText(R.id.number, item.getStateText());
            number.setVisibility(View.VISIBLE);
        } else {
            number.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(item.getProductName())) {
            // The badge spans cover indices 0 to 2, exactly the two prefix characters, and shrink
            // them to 80% size. With an empty product name, the name view keeps the text from the
            // previous binding.
            if (item.getShopType() == 1){
                SpannableStringBuilder ss = new SpannableStringBuilder("自营" + item.getProductName());
                RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(Color.parseColor("#ffffbb00"), Color.WHITE);
                ss.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new RelativeSizeSpan(0.8f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.productName, ss);
            }else {
                helper.setText(R.id.productName, item.getProductName());
            }
        }
        // States 0 to 6 each set visibility for the buttons; states 3 to 6 hide the avatar row
        // and any other state changes nothing.
        if (item.getState() == 0) {
            helper.getView(R.id.tv_participate_now).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_begin).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_progress).setVisibility(View.GONE);
            llTxView.setVisibility(View.GONE);
            helper.getView(R.id.tv_no).setVisibility(View.GONE);
            helper.getView(R.id.tv_bargainFailed).setVisibility(View.GONE);
        } else if ((item.getState()) == 1) {//砍价中

            helper.getView(R.id.tv_participate_now).setVisibility(View.GONE);
            helper.getView(R.id.tv_progress).setVisibility(View.VISIBLE);
            llTxView.setVisibility(View.GONE);
            helper.getView(R.id.tv_no).setVisibility(View.GONE);
            helper.getView(R.id.tv_bargainFailed).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_begin).setVisibility(View.GONE);
        } else if (item.getState() == 2) {//我要参与

            // State 2 shows the participate button and is the only state that shows the avatar
            // row.
            helper.getView(R.id.tv_participate_now).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_no).setVisibility(View.GONE);
            llTxView.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bargainFailed).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_begin).setVisibility(View.GONE);
        } else if (item.getState() == 3) {//已下单
            // States 3 and 4 set identical visibility: only the tv_no label is shown.
            llTxView.setVisibility(View.GONE);

            helper.getView(R.id.tv_no).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_participate_now).setVisibility(View.GONE);
            helper.getView(R.id.tv_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_bargainFailed).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_begin).setVisibility(View.GONE);
        } else if (item.getState() == 4) {//未支付
            llTxView.setVisibility(View.GONE);

            helper.getView(R.id.tv_no).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_participate_now).setVisibility(View.GONE);
            helper.getView(R.id.tv_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_bargainFailed).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_begin).setVisibility(View.GONE);
        } else if (item.getState() == 5) {//砍价失败
            // States 5 and 6 set identical visibility: only the participate button is shown.
            llTxView.setVisibility(View.GONE);

            helper.getView(R.id.tv_participate_now).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_no).setVisibility(View.GONE);
            helper.getView(R.id.tv_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_bargainFailed).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_begin).setVisibility(View.GONE);
        } else if (item.getState() == 6) {//限时开卖
            llTxView.setVisibility(View.GONE);

            helper.getView(R.id.tv_participate_now).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_no).setVisibility(View.GONE);
            helper.getView(R.id.tv_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_bargainFailed).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_begin).setVisibility(View.GONE);
        }
        // A positive remaining time shows the countdown block and starts a timer. A zero or
        // negative time hides the block.
        if (item.getTime() > 0) {
            linearLayout7.setVisibility(View.VISIBLE);
            // Cancelling before the reference is replaced stops the item this holder showed before
            // from writing into its recycled views.
            CountDownTimer countDownTimer = countDownTimers.remove(helper);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            long time = item.getTime();
            if (countDownTimer != null) {
                countDownTimer.onTick(time);
                countDownTimer.start();
            }
            // The timer ticks every 1000 ms with the remaining milliseconds. For a time of 90000,
            // the first tick reports about 90000 and the last tick reports around 1000, then
            // onFinish runs.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String text = TimeUtil.generateTimeLong(millisUntilFinished);
                    // The formatted text must have at least three colon-separated parts, since
                    // indices 0 to 2 are read. The update is posted to the UI thread before
                    // touching the views.
                    String[] split = text.split(":");
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTm1.setText(split[0]);
                            tvTm2.setText(split[1]);
                            tvTm3.setText(split[2]);
                        }
                    });
                }
                @Override
                public void onFinish() {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When the countdown ends, each of the three fields is set to "0"
                            // instead of keeping its last tick value.
                            tvTm1.setText("0");
                            tvTm2.setText("0");
                            tvTm3.setText("0");
                        }
                    });
                }
            }.start();
            // The timer is stored under this holder, so the next bind of the same holder finds it
            // and cancels it.
            countDownTimers.put(helper, countDownTimer);
        } else {
            linearLayout7.setVisibility(View.GONE);

        }

    }

    public void setTime(BargainingListModel.BargainProductDtoBean.RecordsBean bean) {

    }

    /**
     * Stops the running countdowns; the screen calls it when it stops, and its next start binds the
     * rows, and so starts the countdowns, again.
     */
    public void cancelTimer() {
        // Entries stay in the map after cancelling. When a holder is bound again, its old timer is
        // removed and cancelled again, which has no further effect.
        for (CountDownTimer countDownTimer : countDownTimers.values()) {
            countDownTimer.cancel();
        }
    }
}
