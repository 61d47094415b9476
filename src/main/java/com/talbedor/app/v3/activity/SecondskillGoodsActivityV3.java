/*
 * Shows a flash-sale screen with two lists, a horizontal strip of time slots and a vertical list
 * of products. getProductList fetches the list for the stored coordinates and the selected slot
 * id, and it runs on every resume, on a slot tap, on the retry button and when the countdown ends.
 * The response sets the title, the banner image, both lists, a countdown that writes hours,
 * minutes and seconds into three text views, and which of the list, no-data and network-error
 * layouts is visible. A first 401 opens the login screen, other errors show a dialog that closes
 * the activity, and onPause and onDestroy cancel the timer and dismiss the dialogs.
 */
package com.talbedor.app.v3.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.v3.adapter.SecondKillGoodAdapter;
import com.talbedor.app.v3.adapter.SecondKillTimeAdapter;
import com.talbedor.app.v3.bean.model.SecondKillGoodsModelV3;

/**
 * 秒杀活动
 */
public class SecondskillGoodsActivityV3 extends BaseV3Activity {

    /**
     * Product list for the selected slot; it is visible only when the response holds at least one
     * product.
     */
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    /**
     * Horizontal slot strip; tapping a slot sets idTime and fetches the list again.
     */
    @BindView(R.id.rlv_time)
    RecyclerView rlvTime;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.textView28)
    TextView textView28;
    @BindView(R.id.iv_ad)
    ImageView ivAD;
    @BindView(R.id.btnNetwork)
    TextView btnNetwork;
    /**
     * Network-error layout, shown by onFailed and onError; its btnNetwork button calls
     * getProductList again.
     */
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;
    /**
     * No-data layout, shown when there are no slots or no products, with textView28 carrying the
     * message.
     */
    @BindView(R.id.layout_nodata)
    LinearLayout latoutNodata;

    /**
     * Row holding the three countdown views; it shows only when the selected slot's state is 1 and
     * products exist.
     */
    @BindView(R.id.linear_time)
    LinearLayout linearTime;
    /**
     * Slot id sent as the id query parameter; it stays 0 until a slot is tapped, so the first
     * request sends id=0.
     */
    private int idTime = 0;
    /**
     * Index of the last tapped slot, set in the slot click listener.
     */
    private int postion = 0;
    SecondKillGoodAdapter adapter;
    SecondKillTimeAdapter killTimeAdapter;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;


    /**
     * At most one countdown runs at a time, because setTime cancels the old timer before it
     * creates a new one.
     */
    CountDownTimer countDownTimer;
    /**
     * Built on first use and then reused; closing or dismissing it finishes the activity.
     */
    MaterialDialog errorDialog;
    @BindView(R.id.tv_time_tip)
    TextView tvTimeTip;
    private String latitude;
    private String longitude;
    /**
     * Last successful response data, read by updateView, setTime and the rule button.
     */
    SecondKillGoodsModelV3 secondKillGoodsModelV3;
    /**
     * Slot that the server returns as current; it is handed to the slot adapter before the slot
     * list is replaced.
     */
    SecondKillGoodsModelV3.KillTimeDto killTimeDtoSelect;
    MaterialDialog materialDialog2Rule;
    /**
     * Text view inside the rule dialog, found once when the dialog is built and set again before
     * each show.
     */
    TextView tvDialogContent;
    /**
     * Guards the login redirect, so only the first 401 after a successful response opens the login
     * screen.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seconds_kill_goods_v3);
        // Binding must come after setContentView and before initView, which uses the bound
        // RecyclerViews.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so coming back from login or another screen refreshes the
        // lists.
        initData();
    }

    public void initView() {

        // Both adapters start with null data and are filled from the response in getProductList.
        killTimeAdapter = new SecondKillTimeAdapter(null, this);
        killTimeAdapter.setOnItemClickListener(new SecondKillTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion2, SecondKillGoodsModelV3.KillTimeDto killTimeDto) {
                // Null slots are ignored; otherwise the slot id becomes idTime and the list is
                // fetched for that slot.
                if (killTimeDto != null) {
                    postion = postion2;
                    idTime = killTimeDto.getId();
                    initData();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvTime.setLayoutManager(linearLayoutManager);
        rlvTime.setAdapter(killTimeAdapter);

        adapter = new SecondKillGoodAdapter(null, this);

        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(adapter);

    }

    public void initData() {
        getProductList();
    }

    /**
     * 获取秒杀商品列表
     */
    public void getProductList() {
        // The progress dialog is optional, and every callback below dismisses it when it exists.
        if (getProcessDialog() != null){
            getProcessDialog().show();
        }
        // Coordinates are read from preferences on each call; longitude goes under lo and latitude
        // under la, for example lo=116.3&la=39.9&id=0.
        latitude = SpUtil.getString(this, "latitude");
        longitude = SpUtil.getString(this, "longitude");
        HttpMoths.getIntance().startServerRequests(String.format("/user/seckill/product?lo=%1$s&la=%2$s&id=%3$s", longitude, latitude, idTime)).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {
                if (getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
                // Parses the body into the generic wrapper, where code 200 means success and 401
                // sends the user to login.
                DataReturnModel<SecondKillGoodsModelV3> dataReturnModel = JSON.parseObject(data, new TypeReference<DataReturnModel<SecondKillGoodsModelV3>>() {
                });
                if (dataReturnModel != null) {
                    if (dataReturnModel.code == 200) {
                        // A success resets isFirst, so a later 401 can open the login screen
                        // again.
                        isFirst = true;
                        secondKillGoodsModelV3 = dataReturnModel.data;
                        // If code is 200 but data is null, the screen is left as it was.
                        if (secondKillGoodsModelV3 != null) {

                            updateView();

                            // The adapter gets the selected slot before its new slot data.
                            killTimeDtoSelect = secondKillGoodsModelV3.getTimeDto();
                            killTimeAdapter.setKillTimeDtoSelect(killTimeDtoSelect);
                            killTimeAdapter.setNewData(secondKillGoodsModelV3.getKillTimeDtos());
                            adapter.setNewData(secondKillGoodsModelV3.getSeckillProductVOList());
                            // When at least one slot exists, the countdown starts. The timer row
                            // shows if the selected slot has state 1; otherwise the tip text
                            // shows.
                            if (secondKillGoodsModelV3.getKillTimeDtos() != null && secondKillGoodsModelV3.getKillTimeDtos().size() > 0) {
                                setTime();
                                if (killTimeDtoSelect != null && killTimeDtoSelect.getState() == 1) {
                                    linearTime.setVisibility(View.VISIBLE);
                                    tvTimeTip.setVisibility(View.GONE);
                                } else {
                                    tvTimeTip.setVisibility(View.VISIBLE);
                                    linearTime.setVisibility(View.GONE);
                                }

                                // An empty product list overrides the timer or tip choice above
                                // and shows the no-data layout instead.
                                if (secondKillGoodsModelV3.getSeckillProductVOList() != null && secondKillGoodsModelV3.getSeckillProductVOList().size() > 0) {
                                    latoutNetwork.setVisibility(View.GONE);
                                    latoutNodata.setVisibility(View.GONE);
                                    rlvList.setVisibility(View.VISIBLE);
                                } else {
                                    tvTimeTip.setVisibility(View.GONE);
                                    linearTime.setVisibility(View.GONE);
                                    textView28.setText("当前时间内没有抢购商品哦~");
                                    latoutNetwork.setVisibility(View.GONE);
                                    latoutNodata.setVisibility(View.VISIBLE);
                                    rlvList.setVisibility(View.GONE);
                                }

                            } else {
                                // With no slots, the no-data state is shown and no new countdown
                                // is started.
                                tvTimeTip.setVisibility(View.GONE);
                                linearTime.setVisibility(View.GONE);
                                textView28.setText("当前时间内没有抢购商品哦~");
                                latoutNetwork.setVisibility(View.GONE);
                                latoutNodata.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                        }
                    } else if (dataReturnModel != null && isFirst && dataReturnModel.code == 401) {
                        isFirst = false;
                        startActivity(new Intent(SecondskillGoodsActivityV3.this, LoginActivity.class));
                    } else {
                        // The server message is preferred; otherwise a fixed notice is shown, the
                        // same one used when parsing returns null.
                        if (dataReturnModel != null && !TextUtils.isEmpty(dataReturnModel.msg)) {
                            showerrorDialog(dataReturnModel.msg);
                        } else {
                            showerrorDialog("活动暂未开启~");
                        }
                    }
                } else {
                    showerrorDialog("活动暂未开启~");
                }
            }

            @Override
            public void onFailed(String json) {
                if (getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
                // Failure and error give the same result: the network-error layout with its retry
                // button.
                latoutNodata.setVisibility(View.GONE);
                rlvList.setVisibility(View.GONE);
                latoutNetwork.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
                latoutNodata.setVisibility(View.GONE);
                rlvList.setVisibility(View.GONE);
                latoutNetwork.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String result, int code, String msg) {
                // Only closes the progress dialog; visibility is handled by the other callbacks.
                if (getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
            }
        });

    }

    /**
     * 显示错误
     */
    public void showerrorDialog(String msg) {
        // Touching outside does not cancel it, so it closes only through its button or a dismiss,
        // and both finish the activity.
        if (errorDialog == null) {
            errorDialog = new MaterialDialog.Builder(this)
                    .title("提示")
                    .positiveText("关闭")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    }).dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    }).canceledOnTouchOutside(false)
                    .content(msg).build();
        }
        // Guards against showing the dialog twice when errors arrive back to back.
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    /**
     * 更新视图
     */
    public void updateView() {
        // Runs at once when already on the UI thread and is posted otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty activity name falls back to a fixed default title.
                if (!TextUtils.isEmpty(secondKillGoodsModelV3.getActivityName())) {
                    titleTv.setText(secondKillGoodsModelV3.getActivityName());
                } else {
                    titleTv.setText("限时秒杀");
                }


                TextUtils.isEmpty(secondKillGoodsModelV3.getNextTime());

                // Loads the banner URL into ivAD, with the request tied to this activity's
                // lifecycle.
                Glide.with(SecondskillGoodsActivityV3.this)
                        .load(secondKillGoodsModelV3.getHomePic())
                        .into(ivAD);
            }
        });
    }


    /**
     * 显示2规则dialog
     */
    public void dialogShow2Rule(String data) {
        // The dialog and its listeners are built once; later calls only replace the text.
        if (materialDialog2Rule == null) {
            materialDialog2Rule = new MaterialDialog.Builder(SecondskillGoodsActivityV3.this)
                    .canceledOnTouchOutside(false)
                    .customView(R.layout.second_kill_goods_rule_dialog_layout, false)
                    .build();

            Window window = materialDialog2Rule.getWindow();
            // Clears the default window background so only the custom layout is drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent);

            tvDialogContent = materialDialog2Rule.getView().findViewById(R.id.tv_content);
            ImageView ivCancel = materialDialog2Rule.getView().findViewById(R.id.iv_cancel);
            LinearLayout btnCancel = materialDialog2Rule.getView().findViewById(R.id.btn_cancel);
            // The close icon and the cancel button both just dismiss; unlike the error dialog,
            // this one leaves the activity open.
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog2Rule.dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog2Rule.dismiss();
                }
            });
        }

        // The text is set only when the dialog is not showing, so a tap while it is open changes
        // nothing.
        if (materialDialog2Rule != null && !materialDialog2Rule.isShowing()) {
            tvDialogContent.setText(data);
            materialDialog2Rule.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while the screen is hidden; onResume fetches again and setTime
        // starts a new timer from the server's remaining time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (errorDialog != null) {
            // If the error dialog is showing, dismissing it runs its dismiss listener, which
            // finishes the activity.
            errorDialog.dismiss();
        }
        if (materialDialog2Rule != null && materialDialog2Rule.isShowing()) {
            materialDialog2Rule.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Repeats the cleanup from onPause.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (errorDialog != null) {
            errorDialog.dismiss();
        }

        if (materialDialog2Rule != null && materialDialog2Rule.isShowing()) {
            materialDialog2Rule.dismiss();
        }

    }

    /**
     * Handles three views; the rule icon does nothing until a response with a non-empty
     * explanation has loaded.
     */
    @OnClick({R.id.ivBack, R.id.btnNetwork, R.id.iv_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_remark:
                //规则
                if (secondKillGoodsModelV3 != null && !TextUtils.isEmpty(secondKillGoodsModelV3.getActivityExplain())) {
                    dialogShow2Rule(secondKillGoodsModelV3.getActivityExplain());
                }
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnNetwork:
                // Retry from the network-error layout.
                getProductList();
                break;
        }
    }

    /**
     * Counts down getTime() milliseconds in one-second ticks. When it ends, the digits are set to
     * zero and the list is fetched again, which starts the next countdown. A time of zero or less
     * only shows zeros.
     */
    public void setTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        long time = secondKillGoodsModelV3.getTime();
        if (time > 0) {
            countDownTimer = new CountDownTimer(time, 1 * 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Expects TimeUtil to return at least three colon-separated parts, used as
                    // hours, minutes and seconds.
                    String[] split = TimeUtil.generateTimeLong(millisUntilFinished).split(":");
                    getTime(split[0], split[1], split[2]);
                }

                @Override
                public void onFinish() {
                    getTime("00", "00", "00");
                    initData();
                }
            }.start();
        } else {
            getTime("00", "00", "00");
        }
    }

    /**
     * Writes the three parts into the countdown views, posting to the UI thread when called from
     * elsewhere.
     */
    public void getTime(String hor, String min, String sec) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTime1.setText(hor);
                tvTime2.setText(min);
                tvTime3.setText(sec);
            }
        });
    }
}
