/*
 * Runs the card-collection rebate home screen. It loads the home data from the server, lays out
 * the card grid and the exchange options, and turns taps into share, request and exchange flows.
 * initView sizes the banner and the grid from the screen width. initData runs on every resume and
 * after each successful exchange; it stores the model, and updateView fills the views on the UI
 * thread. Card taps open a share dialog whose buttons call the server and then send a WeChat
 * mini-program message through toShare, while exchange options lead to toBuyCard through either an
 * all-cards confirmation or a selection dialog. Each dialog is built once and reused, its
 * listeners are rebound on every show, and the selection state lives in fields shared by those
 * callbacks.
 */
package com.talbedor.app.v3.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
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
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.CardBuyListAdapterV3;
import com.talbedor.app.v3.adapter.CardHomeListAdapterV3;
import com.talbedor.app.v3.adapter.CardHomeRecAdapterV3;
import com.talbedor.app.v3.bean.model.CollectionCardHomeModelV3;
import com.talbedor.app.v3.bean.model.IntegerModelV3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q.rorbin.badgeview.DisplayUtil;

/**
 * 集卡返利主页3.0
 */
public class CollectionCardActivityV3 extends BaseV3Activity {
    /**
     * Views bound by ButterKnife.bind in onCreate; any code that reads them, initView included,
     * has to run after that call.
     */
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.relayout1)
    LinearLayout relativeLayout;
    @BindView(R.id.iv_card_ad)
    ImageView ivCardAd;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.rlv_card_list)
    RecyclerView rlvCardList;
    @BindView(R.id.relayout3)
    LinearLayout collectionCardLayout;
    @BindView(R.id.rlv_card_buy)
    RecyclerView rlvCardBuy;
    @BindView(R.id.relayout4)
    LinearLayout getCardLayout;
    @BindView(R.id.relayout_doto_buy)
    RelativeLayout relayoutDotoBuy;
    @BindView(R.id.tv_goto_buy)
    TextView tvGotoBuy;
    @BindView(R.id.tv_goto_buy_name)
    TextView tvGotoBuyName;
    @BindView(R.id.tv_goto_buy_tip)
    TextView tvGotoBuyTip;
    @BindView(R.id.relayout_doto_sign)
    RelativeLayout relayoutSign;
    @BindView(R.id.tv_goto_sign)
    TextView tvGotoSign;
    @BindView(R.id.tv_goto_sign_name)
    TextView tvSignName;
    @BindView(R.id.tv_goto_sign_tip)
    TextView tvSignTip;
    @BindView(R.id.relayout_doto_ninetask)
    RelativeLayout relayoutNinetask;
    @BindView(R.id.tv_goto_ninetask)
    TextView tvNinetask;
    @BindView(R.id.tv_goto_ninetask_name)
    TextView tvNinetaskName;
    @BindView(R.id.tv_goto_ninetask_tip)
    TextView tvNinetasktip;
    @BindView(R.id.tv_my_record)
    TextView tvMyRecord;

    /**
     * Cards regrouped by getNewData into rows of at most four. Both grid adapters are handed this
     * same list instance, so it is cleared and refilled in place rather than replaced.
     */
    private List<List<CollectionCardHomeModelV3.CardDto>> cardDtosAll;
    /**
     * Adapter of the main card grid, built in initView with false and 0, where the exchange
     * dialog's adapter gets true and the option's total.
     */
    CardHomeRecAdapterV3 recAdapterV3;
    /**
     * Flat card list from the last successful home response; a buy option's total is compared with
     * its size to choose the all-cards path.
     */
    List<CollectionCardHomeModelV3.CardDto> cardDtoList;
    int screenWidth;
    float imgHeight;//图片的原始高度
    float imgWidth;//图片的原始宽度
    float cardLeftWidth;//卡片与屏幕左边的距离
    /**
     * Banner height in pixels, set by initCardHeightImageView from the screen width.
     */
    int cardAdHeight;
    /**
     * Width of one grid cell, a quarter of recWidth. Both card adapters receive it, so it has to
     * be computed before either is built.
     */
    int cardItemWidth;
    /**
     * Cell margin, one eighth of the 32dp design item height scaled to the screen.
     */
    int cardItemMgainWidth;
    /**
     * Width of the grid after the scaled 48dp inset is removed on each side.
     */
    int recWidth;

    /**
     * Launch request reused by toWeChatApp; its fields are filled each time the confirmation is
     * accepted.
     */
    WXLaunchMiniProgram.Req req;
    MaterialDialog errorDialog;
    MaterialDialog allCardDialog;
    /**
     * Buy option from the latest toBuyAllCard call, read later by that dialog's confirm callback.
     */
    CollectionCardHomeModelV3.BuyDto allCardBuyDto;
    /**
     * Latest home model. It stays null until the first 200 response, and the lottery and sign-in
     * rows do nothing while it is null.
     */
    CollectionCardHomeModelV3 collectionCardHomeModelV3;
    /**
     * Adapter inside the exchange dialog, created along with that dialog and sharing cardDtosAll
     * with the main grid.
     */
    CardHomeRecAdapterV3 cardHomeListAdapterV32BuyCard;
    CardBuyListAdapterV3 cardBuyListAdapterV3;
    /**
     * Set when a share message is sent, so onResume can show the share-hour text after the user
     * comes back.
     */
    boolean isWeChatShare = false;
    /**
     * Makes only the first 401 from the home request open the login screen; later 401s just show
     * the server message.
     */
    boolean isFirst = true;
    //选择的卡片
    HashMap<Integer, CollectionCardHomeModelV3.CardDto> selectCardMap = new HashMap<>();
    //用来兑换的选择的卡片
    String buyCardIDs = "";
    /**
     * Names of the selected cards joined with 、 for the exchange dialog label; rebuilt from
     * selectCardMap on every tap.
     */
    String buyCardName = "";
    /**
     * Label shown in the exchange dialog while no card is selected.
     */
    String buyCardTip = "请选择兑换卡";
    //赠卡dialog
    MaterialDialog materialDialog2ShareCard;
    /**
     * Views of the share dialog, looked up once when that dialog is first built.
     */
    TextView tvCardName2Share;
    TextView tvShare2Share;
    TextView tvWant2Share;
    ImageView btnDismiss2Share;
    ImageView ivCard2Share;

    //兑换卡
    MaterialDialog materialDialog2BuyCard;
    /**
     * Views of the exchange dialog, looked up once when that dialog is first built.
     */
    TextView tvCardName2BuyCard;
    TextView tvCardNum2BuyCard;
    TextView tvShare2BuyCard;
    TextView tvWant2BuyCard;
    ImageView btnDismiss2BuyCard;
    RecyclerView rlv2BuyCard;

    /**
     * Mini-program confirmation dialog, built the first time toWeChatApp runs.
     */
    MaterialDialog dialog;
    //赠卡dialog的高度
    int dialogHeight;
    /**
     * 赠卡dialog的宽度
     */
    int dialogW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, and binding must come before initView,
        // which reads ivCardAd's layout params and pads rlvCardList.
        setContentView(R.layout.activity_collection_card_home);
        ButterKnife.bind(this);
        //设置浅色模式
        StatusBarUtil.darkMode(this);

        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // The API object goes into the static SystemUtils.api, and toWeChatApp and toShare both
        // send through it.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        SystemUtils.api.registerApp("YOUR_WECHAT_APP_ID");
        // Created once here; toWeChatApp fills it in and sends it again on each confirmation.
        req = new WXLaunchMiniProgram.Req();
        initView();
    }

    @Override
    public void initView() {
        // Created before the adapter so the adapter keeps this exact list; getNewData later
        // refills it in place.
        cardDtosAll = new ArrayList<>();
        screenWidth = QMUIDisplayHelper.getScreenWidth(this);

        // The 375x180dp banner design and the 48dp grid inset are the reference values that every
        // scaled size below is computed from.
        imgHeight = DisplayUtil.dp2px(this, 180);
        imgWidth = DisplayUtil.dp2px(this, 375);
        cardLeftWidth = DisplayUtil.dp2px(this, 48 + 0);
        // Order matters here. Both sizing steps need screenWidth and the design values above, and
        // initWidthOrHeight must run before the adapter reads cardItemWidth and
        // cardItemMgainWidth.
        initCardHeightImageView();
        initWidthOrHeight();
        recAdapterV3 = new CardHomeRecAdapterV3(this,
                R.layout.item_collection_card_list_all, cardDtosAll, cardItemWidth, cardItemMgainWidth, false, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlvCardList.setLayoutManager(linearLayoutManager);
        rlvCardList.setAdapter(recAdapterV3);
        // Starts empty; updateView hands it the buy options once the home data arrives.
        cardBuyListAdapterV3 = new CardBuyListAdapterV3(this, null);
        rlvCardBuy.setLayoutManager(new LinearLayoutManager(this));
        rlvCardBuy.setAdapter(cardBuyListAdapterV3);
        // Tapping a card in the main grid opens the share/request dialog for that card.
        recAdapterV3.setOnItemClickListener(new CardHomeListAdapterV3.OnItemClickListener() {
            @Override
            public void onClick(CollectionCardHomeModelV3.CardDto data, int position, boolean isSelected) {
                if (data != null) {
                    dialogShow2ShareCard(data);
                }
            }

        });
        cardBuyListAdapterV3.setOnItemClickListener(new CardBuyListAdapterV3.OnItemClickListener() {
            @Override
            public void onClick(CollectionCardHomeModelV3.BuyDto data, int position) {
                if (data != null) {
                    // An option whose total equals the number of card types goes to the all-cards
                    // confirmation, which submits every card. Any other option opens the dialog
                    // where exactly totalCount cards are picked. Both paths expect cardDtoList to
                    // be loaded, and it is set before updateView fills this list.
                    if (data.getTotalCount() == cardDtoList.size()) {
                        toBuyAllCard(data);
                    } else {
                        dialogShow2BuyCard(data);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // The progress dialog is shown before the request, and every callback below dismisses it.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/collect/card/home").subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // Outcomes: 200 stores the model and card list and refreshes the views. The first
                // 401 opens login and clears isFirst, so the reload in onResume after returning
                // does not open it again. Later 401s show the message as a toast. Any other code
                // shows the error dialog, which closes this screen.
                DataReturnModel<CollectionCardHomeModelV3> dataReturnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<CollectionCardHomeModelV3>>() {
                });
                if (dataReturnModel.code == 200) {
                    collectionCardHomeModelV3 = dataReturnModel.data;
                    cardDtoList = collectionCardHomeModelV3.getCardDtos();
                    updateView();
                } else if (isFirst && dataReturnModel.code == 401) {
                    isFirst = false;
                    startActivity(new Intent(CollectionCardActivityV3.this, LoginActivity.class));
                } else if (dataReturnModel != null && dataReturnModel.code == 401) {
                    ToastShowImg.showText(CollectionCardActivityV3.this, dataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
                } else {
                    showerrorDialog(dataReturnModel.msg);
                }

            }

            // Failures only close the progress dialog; the screen keeps whatever it showed before.
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String json) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String json, int code, String errMsg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the reused dialogs here keeps their windows from outliving the activity.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (allCardDialog != null) {
            allCardDialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (materialDialog2ShareCard != null)
            materialDialog2ShareCard.dismiss();
        if (materialDialog2BuyCard != null)
            materialDialog2BuyCard.dismiss();
    }

    @OnClick({R.id.ivBack, R.id.relayout_doto_buy, R.id.relayout_doto_ninetask, R.id.relayout_doto_sign, R.id.tv_my_record, R.id.tv_my_get_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Tapping the buy task row closes this screen rather than opening another one.
            case R.id.relayout_doto_buy:
                finish();
                break;
            // Opens the lottery screen with activityId 1, and only after the home data has loaded.
            case R.id.relayout_doto_ninetask:
                if (collectionCardHomeModelV3 != null) {
                    Intent intent = new Intent(this, LotteryHomeActivityV3.class);
                    intent.putExtra("activityId", 1);
                    startActivity(intent);
                }
                break;
            // Opens the integral screen, again only once the home model is present.
            case R.id.relayout_doto_sign:
                if (collectionCardHomeModelV3 != null)
                    startActivity(new Intent(this, IntegralActivityV3.class));
                break;
            // The record screens need a valid token; without one the login screen opens instead.
            case R.id.tv_my_record:
                if (GlobalVariable.TOKEN_VALID)
                    startActivity(new Intent(this, CardBuyRecordListActivityV3.class));
                else
                    startActivity(new Intent(this, LoginActivity.class));
                break;
            // Same record screen, opened with isMyGetCard set to true.
            case R.id.tv_my_get_record:
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intent = new Intent(this, CardBuyRecordListActivityV3.class);
                    intent.putExtra("isMyGetCard", true);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation, then launches the release build of the mini-program at the
     * balance/integral page through the shared API. The dialog is built once; later calls show it
     * again only if it is not already showing.
     */
    public void toWeChatApp() {
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(this)
                    .title("提示")
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The shared req is filled in only when the user confirms, just before
                            // it is sent.
                            req.userName = "YOUR_MINIPROGRAM_ID"; // 填小程序原始id
                            req.path = "balance/integral";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            SystemUtils.api.sendReq(req);
                        }
                    })
                    .content("即将跳转至微信小程序")
                    .build();
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void updateView() {
        // The work is posted to the UI thread and skipped once the activity is finishing or
        // destroyed, so a late response never touches the views of a closed screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != collectionCardHomeModelV3 && !isFinishing() && !isDestroyed()) {
                    // Title, banner and rule are only overwritten when the server sends non-empty
                    // values; otherwise the earlier text stays.
                    if (!TextUtils.isEmpty(collectionCardHomeModelV3.getActivityTitle()))
                        titleTv.setText(collectionCardHomeModelV3.getActivityTitle());
                    if (!TextUtils.isEmpty(collectionCardHomeModelV3.getPic()))
                        Glide.with(CollectionCardActivityV3.this).load(collectionCardHomeModelV3.getPic()).into(ivCardAd);
                    if (!TextUtils.isEmpty(collectionCardHomeModelV3.getRule())) {
                        tvRule.setText(collectionCardHomeModelV3.getRule());
                    }
                    // The cards are regrouped into rows of four first, and then the same row list
                    // goes to the grid adapter.
                    getNewData(collectionCardHomeModelV3.getCardDtos());
                    recAdapterV3.setNewData(cardDtosAll, 0);
                    // With no buy options the exchange section is hidden, and its adapter keeps
                    // the data it had before.
                    if (collectionCardHomeModelV3.getBuyDtos() != null && collectionCardHomeModelV3.getBuyDtos().size() > 0) {
                        cardBuyListAdapterV3.setNewData(collectionCardHomeModelV3.getBuyDtos());
                        collectionCardLayout.setVisibility(View.VISIBLE);
                    } else {
                        collectionCardLayout.setVisibility(View.GONE);
                    }

                    //getCardLayout
                    if (collectionCardHomeModelV3.getNineTaskState() == 0 && collectionCardHomeModelV3.getOrderTaskState() == 0 && collectionCardHomeModelV3.getSignInTaskState() == 0) {
                        // When all three task states are zero, the whole task section is hidden.
                        getCardLayout.setVisibility(View.GONE);
                    } else {
                        // Reached when at least one state is non-zero. Each row appears only when
                        // its own state is positive: for example nine-task 1, order 0 and sign-in
                        // 2 show the nine-task and sign-in rows and hide the order row.
                        if (collectionCardHomeModelV3.getNineTaskState() > 0) {
                            tvNinetaskName.setText(collectionCardHomeModelV3.getNineTaskName());
                            tvNinetasktip.setText(collectionCardHomeModelV3.getNineTaskRule());
                            relayoutNinetask.setVisibility(View.VISIBLE);
                        } else {
                            relayoutNinetask.setVisibility(View.GONE);
                        }
                        if (collectionCardHomeModelV3.getOrderTaskState() > 0) {
                            tvGotoBuyName.setText(collectionCardHomeModelV3.getOrderTaskName());
                            tvGotoBuyTip.setText(collectionCardHomeModelV3.getOrderTaskRule());
                            relayoutDotoBuy.setVisibility(View.VISIBLE);
                        } else {
                            relayoutDotoBuy.setVisibility(View.GONE);
                        }
                        if (collectionCardHomeModelV3.getSignInTaskState() > 0) {
                            tvSignName.setText(collectionCardHomeModelV3.getSignInTaskName());
                            tvSignTip.setText(collectionCardHomeModelV3.getSignInTaskRule());
                            relayoutSign.setVisibility(View.VISIBLE);
                        } else {
                            relayoutSign.setVisibility(View.GONE);
                        }
                        getCardLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * The dialog and its views are created on first use and then reused. Each show rebinds the
     * button listeners so they act on the card passed in this call, not the card from the first
     * show.
     */
    public void dialogShow2ShareCard(CollectionCardHomeModelV3.CardDto cardDto) {
        if (materialDialog2ShareCard == null) {
            materialDialog2ShareCard = new MaterialDialog.Builder(this).customView(R.layout.collection_card_share_dialog_layout, false).build();
            materialDialog2ShareCard.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            tvCardName2Share = (TextView) materialDialog2ShareCard.getView().findViewById(R.id.tv_card_name);
            tvShare2Share = (TextView) materialDialog2ShareCard.getView().findViewById(R.id.tv_share);
            tvWant2Share = (TextView) materialDialog2ShareCard.getView().findViewById(R.id.tv_want);
            btnDismiss2Share = (ImageView) materialDialog2ShareCard.getView().findViewById(R.id.btn_dismiss);
            ivCard2Share = (ImageView) materialDialog2ShareCard.getView().findViewById(R.id.iv_card);
            RelativeLayout relativeLayout = (RelativeLayout) materialDialog2ShareCard.getView().findViewById(R.id.relayout);

        }
        if (materialDialog2ShareCard != null && !materialDialog2ShareCard.isShowing()) {
            // The share button appears only when the user owns at least one of this card; the
            // request button is always visible.
            if (cardDto.getCount() > 0)
                tvShare2Share.setVisibility(View.VISIBLE);
            else
                tvShare2Share.setVisibility(View.GONE);
            // A missing name still shows the 卡 suffix on its own.
            tvCardName2Share.setText((TextUtils.isEmpty(cardDto.getCardName()) ? "" : cardDto.getCardName()) + "卡");
            Glide.with(this)
                    .load(cardDto.getBackgroundPic())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivCard2Share);
            tvShare2Share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share and request both go through toShareOrWant, which calls the server and
                    // then builds the WeChat message.
                    toShareOrWant(true, cardDto);
                }
            });
            btnDismiss2Share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog2ShareCard.dismiss();
                }
            });
            tvWant2Share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toShareOrWant(false, cardDto);
                }
            });
            materialDialog2ShareCard.show();
        }
    }


    /**
     * Built once, using the total of the first option shown; later options pass their own total
     * through setNewData. Each show clears the previous selection and rebinds the listeners so the
     * closures use this call's buyDto.
     */
    public void dialogShow2BuyCard(CollectionCardHomeModelV3.BuyDto buyDto) {
        if (materialDialog2BuyCard == null) {
            materialDialog2BuyCard = new MaterialDialog.Builder(this).customView(R.layout.collection_card_buy_dialog_layout, false).build();
            materialDialog2BuyCard.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            tvCardName2BuyCard = (TextView) materialDialog2BuyCard.getView().findViewById(R.id.tv_card_name);
            tvShare2BuyCard = (TextView) materialDialog2BuyCard.getView().findViewById(R.id.tv_share);
            tvCardNum2BuyCard = (TextView) materialDialog2BuyCard.getView().findViewById(R.id.tv_card_num);
            tvShare2BuyCard = (TextView) materialDialog2BuyCard.getView().findViewById(R.id.tv_share);
            tvWant2BuyCard = (TextView) materialDialog2BuyCard.getView().findViewById(R.id.tv_want);
            btnDismiss2BuyCard = (ImageView) materialDialog2BuyCard.getView().findViewById(R.id.btn_dismiss);
            rlv2BuyCard = (RecyclerView) materialDialog2BuyCard.getView().findViewById(R.id.rlv_card_list);
            // The selection adapter shares cardDtosAll and the cell sizes with the main grid, but
            // is given true and the option's total.
            cardHomeListAdapterV32BuyCard = new CardHomeRecAdapterV3(this,
                    R.layout.item_collection_card_list_all, cardDtosAll, cardItemWidth, cardItemMgainWidth, true, buyDto.getTotalCount());
            recAdapterV3.setOnItemClickListener(new CardHomeListAdapterV3.OnItemClickListener() {
                @Override
                public void onClick(CollectionCardHomeModelV3.CardDto data, int position, boolean isSelected) {
                    if (data != null) {
                        dialogShow2ShareCard(data);
                    }
                }
            });
            rlv2BuyCard.setAdapter(cardHomeListAdapterV32BuyCard);
            rlv2BuyCard.setLayoutManager(new LinearLayoutManager(CollectionCardActivityV3.this));

        }
        if (materialDialog2BuyCard != null && !materialDialog2BuyCard.isShowing()) {
            // Reset before showing so that picks from an earlier or dismissed dialog cannot carry
            // over into this option.
            selectCardMap.clear();
            buyCardIDs = "";
            buyCardName = "";
            tvCardNum2BuyCard.setText("请任选" + buyDto.getTotalCount() + "张卡（已选0张）");
            tvCardName2BuyCard.setText(buyCardTip);
            cardHomeListAdapterV32BuyCard.setNewData(cardDtosAll, buyDto.getTotalCount());
            // Replaced on every show so each tap checks against this call's total.
            cardHomeListAdapterV32BuyCard.setOnItemClickListener(new CardHomeListAdapterV3.OnItemClickListener() {
                @Override
                public void onClick(CollectionCardHomeModelV3.CardDto data, int position, boolean isSelected) {

                    buyCardName = "";
                    buyCardIDs = "";
                    if (isSelected) {
                        // Keyed by cardId, so selecting the same card again replaces its entry
                        // rather than adding a duplicate, and deselecting removes it.
                        selectCardMap.put(data.getCardId(), data);
                    } else
                        selectCardMap.remove(data.getCardId());

                    if (selectCardMap.size() > 0) {
                        // Both strings are rebuilt from scratch on each tap, with a separator in
                        // front of every entry, and the name's first character is stripped right
                        // after. For example, cards with collectCardIds 31 and 72 give ,31,72,
                        // which becomes 31,72 on confirm. The order follows HashMap iteration, not
                        // the order of the taps.
                        for (Integer key : selectCardMap.keySet()) {
                            buyCardName += "、" + selectCardMap.get(key).getCardName();
                            buyCardIDs += "," + selectCardMap.get(key).getCollectCardId();
                        }
                        buyCardName = buyCardName.substring(1, buyCardName.length());
                        tvCardNum2BuyCard.setText("请任选" + buyDto.getTotalCount() + "张卡（已选" + selectCardMap.size() + "张）");
                        tvCardName2BuyCard.setText("已选：“" + buyCardName + "”卡");
                    } else {
                        buyCardName = "";
                        buyCardIDs = "";
                        tvCardNum2BuyCard.setText("请任选" + buyDto.getTotalCount() + "张卡（已选0张）");
                        tvCardName2BuyCard.setText(buyCardTip);
                    }
                    // The confirm button takes the highlight colours only while exactly totalCount
                    // cards are picked; the same check gates its click below.
                    if (selectCardMap.size() == buyDto.getTotalCount()) {
                        tvWant2BuyCard.setTextColor(ContextCompat.getColor(CollectionCardActivityV3.this, R.color.color_fcf4d8));
                        tvWant2BuyCard.setBackground(ContextCompat.getDrawable(CollectionCardActivityV3.this, R.mipmap.ic_card_dialog_confirm_bg));
                    } else {
                        tvWant2BuyCard.setTextColor(ContextCompat.getColor(CollectionCardActivityV3.this, R.color.color_c09883));
                        tvWant2BuyCard.setBackground(ContextCompat.getDrawable(CollectionCardActivityV3.this, R.mipmap.ic_card_dialog_confirm_normal_bg));
                    }
                }
            });
            // This button only closes the dialog, just like the dismiss icon.
            tvShare2BuyCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog2BuyCard.dismiss();
                }
            });
            btnDismiss2BuyCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog2BuyCard.dismiss();
                }
            });
            tvWant2BuyCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submits only when exactly totalCount cards are picked. The leading comma of
                    // buyCardIDs is dropped first, and the dialog then closes.
                    if (selectCardMap.size() == buyDto.getTotalCount()) {
                        toBuyCard(buyCardIDs.substring(1, buyCardIDs.length()), buyDto);
                        materialDialog2BuyCard.dismiss();
                    }
                }
            });
            materialDialog2BuyCard.show();
        }
    }


    /**
     * Posts the chosen option id and the comma-separated collectCardIds to the draw endpoint. On
     * 200 it shows a success toast and calls initData so the grid and counts reflect the exchange;
     * 401 opens login; any other code shows the server message.
     */
    public void toBuyCard(String collectCardIds, CollectionCardHomeModelV3.BuyDto buyDto) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", buyDto.getId());
        params.put("collectCardIds", collectCardIds);
        HttpMoths.getIntance().startServerRequest("/user/collect/card/draw", params).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<Integer> dataReturnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<Integer>>() {
                });
                if (dataReturnModel.code == 200) {
                    ToastShowImg.showText(CollectionCardActivityV3.this, "兑换成功!", ToastShowImg.TYPE_TRUE);
                    initData();
                } else if (dataReturnModel.code == 401) {
                    startActivity(new Intent(CollectionCardActivityV3.this, LoginActivity.class));
                } else
                    ToastShowImg.showText(CollectionCardActivityV3.this, dataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onFailed(String json) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String json, int code, String errMsg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    /**
     * @param cardDto     返利卡片的Dto
     * @param isShare     赠卡或者集卡返利
     * @param CollectCardId 小程序页面参数中的集卡id
     */
    public void toShare(CollectionCardHomeModelV3.CardDto cardDto, boolean isShare, int CollectCardId) {
        // A loading dialog covers the time Glide takes to fetch the share picture, and both the
        // ready and the failed callbacks close it.
        Dialog show = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        Log.i("json", "json---" + CollectCardId);
        Glide.with(this)
                .asBitmap()
                .load(cardDto.getSharePic())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        DialogUIUtils.dismiss(show);
                        if (resource != null) {
                            // The message is a mini-program card whose page path carries
                            // CollectCardId as its id query; for example, 57 gives
                            // /active/cardSet/share?id=57.
                            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                            miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                            miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
                            miniProgramObj.path = "/active/cardSet/share?id=" + CollectCardId;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                            // Only the share path sets isWeChatShare, so the share-hour toast in
                            // onResume follows shares and not requests. The title comes from
                            // shareText or toText to match.
                            if (isShare) {
                                isWeChatShare = true;
                                msg.title = cardDto.getShareText();                    // 小程序消息title
                            } else
                                msg.title = cardDto.getToText();                    // 小程序消息title
                            // The picture is scaled to 200x200 before it is turned into the
                            // thumbnail bytes.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 200, 200, true);
                            msg.thumbData = SystemUtils.bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片，小于128k
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            // Sent to the chat-session scene, where the user picks a contact or
                            // group to receive it.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            SystemUtils.api.sendReq(req);
                        } else
                            ToastShowImg.showText(CollectionCardActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        DialogUIUtils.dismiss(show);
                        ToastShowImg.showText(CollectionCardActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The toast shows once and the flag is then cleared. If the model or its text is missing,
        // the flag stays set and a later resume may show it.
        if (isWeChatShare) {
            if (collectionCardHomeModelV3 != null && !TextUtils.isEmpty(collectionCardHomeModelV3.getShareHourText())) {
                isWeChatShare = false;
                Toast.makeText(CollectionCardActivityV3.this, collectionCardHomeModelV3.getShareHourText(), Toast.LENGTH_SHORT).show();
            }
        }
        // Reloads on every resume, the first one included, which is how the screen gets its data
        // after onCreate. Coming back from login, the lottery or a share also refreshes it.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The exchange and share dialogs close when the screen leaves the foreground, so the next
        // show starts from a clean selection.
        if (materialDialog2BuyCard != null && materialDialog2BuyCard.isShowing()) {
            materialDialog2BuyCard.dismiss();
        }
        if (materialDialog2ShareCard != null && materialDialog2ShareCard.isShowing()) {
            materialDialog2ShareCard.dismiss();
        }
    }

    /**
     * Share posts the owned card's collectCardId. A request posts cardId instead and uses the
     * collectCardId returned in the IntegerModelV3 payload. Either id then goes into the
     * mini-program path that toShare builds.
     */
    public void toShareOrWant(boolean isShare, CollectionCardHomeModelV3.CardDto cardDto) {
        HashMap<String, Object> params = new HashMap<>();
        if (isShare) {
            params.put("collectCardId", cardDto.getCollectCardId());
        } else {
            params.put("cardId", cardDto.getCardId());
        }
        HttpMoths.getIntance().startServerRequest(isShare ? "/user/collect/card/share" : "/user/collect/card/to", params).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
                DataReturnModel<IntegerModelV3> dataReturnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<IntegerModelV3>>() {
                });
                if (dataReturnModel.code == 200) {
                    if (isShare)
                        toShare(cardDto, isShare, cardDto.getCollectCardId());
                    else {
                        IntegerModelV3 dataReturnModel1 = dataReturnModel.data;
                        toShare(cardDto, isShare, dataReturnModel1.getCollectCardId());
                    }
                } else if (dataReturnModel.code == 401) {
                    startActivity(new Intent(CollectionCardActivityV3.this, LoginActivity.class));
                } else {
                    ToastShowImg.showText(CollectionCardActivityV3.this, dataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            // Errors are not reported to the user here; this request shows no progress dialog that
            // would need closing.
            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String json) {

            }

            @Override
            public void onResponse(String json, int code, String errMsg) {

            }
        });
    }


    /**
     * 初始化图片引导图的高度
     */
    public void initCardHeightImageView() {
        // Stretches the banner to the full screen width and keeps the 375:180 design ratio; for
        // example, a 1080px wide screen gives 1080 / (375/180) ≈ 518px, also stored in
        // cardAdHeight.
        ViewGroup.LayoutParams layoutParams = ivCardAd.getLayoutParams();
        layoutParams.height = cardAdHeight = (int) (screenWidth / (imgWidth / imgHeight));
        layoutParams.width = screenWidth;
        ivCardAd.setLayoutParams(layoutParams);
    }

    /**
     * 宽度
     */
    public void initWidthOrHeight() {

        // Every size here is a design dp value scaled by screenWidth divided by 375dp, so the
        // result does not depend on density. For a 1080px screen: inset 1080*48/375 ≈ 138, scaled
        // item height 1080*32/375 ≈ 92, recWidth 1080-2*138 = 804, margin 92/8 = 11, cell width
        // 804/4 = 201.
        float widthPercent = cardLeftWidth / imgWidth;
        float cardItemHeight = DisplayUtil.dp2px(this, 32);
        int cardLeftWidth2Sceen = (int) (screenWidth * widthPercent);
        int cardItemHeightWidthScrren = (int) (screenWidth * (cardItemHeight / imgWidth));

        recWidth = screenWidth - (cardLeftWidth2Sceen + cardLeftWidth2Sceen);
        cardItemMgainWidth = cardItemHeightWidthScrren / 8;
        cardItemWidth = recWidth / 4;
        // The dialog size comes from a 290x667dp design: dialogHeight is screenHeight times
        // 667/290, and dialogW is screenWidth times 375/290.
        float dialogBGH = DisplayUtil.dp2px(this, 667);
        float dialogBGW = DisplayUtil.dp2px(this, 290);
        float percent = imgWidth / dialogBGW;
        int screenHeight = QMUIDisplayHelper.getScreenHeight(this);
        dialogHeight = (int) (screenHeight * (dialogBGH / dialogBGW));
        dialogW = (int) (screenWidth * percent);
        Log.e("json initWidthOrHeight", recWidth + "---" + cardItemMgainWidth + "---" + cardItemWidth);
        // The same inset on both sides leaves recWidth for four cells.
        rlvCardList.setPadding(cardLeftWidth2Sceen, 0, cardLeftWidth2Sceen, 0);

    }

    /**
     * The message is fixed when the dialog is first built, and later calls only show it again.
     * Closing it with the button, or dismissing it any other way, finishes the activity, and taps
     * outside it do nothing.
     */
    public void showerrorDialog(String msg) {
        if (errorDialog == null) {
            errorDialog = new MaterialDialog.Builder(this)
                    .title("提示")
                    .positiveText("关闭")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .content(msg).build();
        }
        if (!errorDialog.isShowing())
            errorDialog.show();
    }

    public void toBuyAllCard(CollectionCardHomeModelV3.BuyDto buyDto) {
        allCardBuyDto = buyDto;
        if (allCardDialog == null) {
            allCardDialog = new MaterialDialog.Builder(this)
                    .title("恭喜集齐全部卡片")
                    .positiveText("确定兑换")
                    .negativeText("再想想")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The all-cards exchange only proceeds when the list holds exactly
                            // the number of cards the current buy option requires.
                            if (cardDtoList != null && !cardDtoList.isEmpty() && cardDtoList.size() == allCardBuyDto.getTotalCount()) {
                                String collectCardIds = "";
                                // Joins every card's collectCardId with commas and drops the
                                // leading one; for example, 5, 6 and 9 become 5,6,9.
                                for (CollectionCardHomeModelV3.CardDto cardDto : cardDtoList) {
                                    collectCardIds += "," + cardDto.getCollectCardId();
                                }
                                toBuyCard(collectCardIds.substring(1, collectCardIds.length()), allCardBuyDto);
                            }
                        }
                    })
                    .content("您已集齐全部卡片，确认兑换吗?")
                    .build();
        }
        // The dialog is built once, and the positive callback reads the buyDto of the latest call.
        // A second call while it is showing closes it.
        if (allCardDialog.isShowing())
            allCardDialog.dismiss();
        else
            allCardDialog.show();
    }

    /**
     * Regroups the flat card list into rows of four for the grid. The row count is size/4, plus
     * one if there is a remainder: 10 cards give rows [0,4), [4,8) and [8,10); 8 cards give two
     * full rows; an empty list gives no rows. The rows are subList views of datas, so datas must
     * not be null and must stay structurally unchanged while they are shown.
     */
    public void getNewData(List<CollectionCardHomeModelV3.CardDto> datas) {
        if (cardDtosAll != null) {
            cardDtosAll.clear();
        }
        int count = datas.size() / 4;
        Log.e("json--", count + "---cardDtosAll  count");
        int yu = datas.size() % 4;
        Log.e("json--", yu + "---cardDtosAll  yu");
        if (yu > 0) {
            count = count + 1;
        }
        for (int i = 0; i < count; i++) {
            List<CollectionCardHomeModelV3.CardDto> indexDatas = new ArrayList<>();
            if (i == count - 1) {
                indexDatas = datas.subList(4 * i, datas.size());
            } else {
                indexDatas = datas.subList(4 * i, 4 * (i + 1));
            }
            cardDtosAll.add(indexDatas);
        }
        Log.e("json--", cardDtosAll.size() + "---cardDtosAll");
    }
}
