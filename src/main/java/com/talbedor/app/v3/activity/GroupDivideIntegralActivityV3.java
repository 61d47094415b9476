/*
 * Shows a group bean-reward activity screen and lets the user start or share a group. On every
 * resume it asks "/user/integral-autograph/group" for the user's group state, stores the parsed
 * model in groupDivideModelV3, and updateView draws the title, rule, jackpot, member slots and a
 * bottom button whose label and visibility depend on the model's status code. The bottom button
 * reads that same stored model. Status 9 opens a confirm dialog that posts to
 * "/user/integral-autograph/openGroup" and then reloads, and statuses 1 and 5 share a WeChat
 * mini-program card. Choosing a record on the records screen sets activityUserId, which later
 * loads send to the server.
 */
package com.talbedor.app.v3.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.GroupDivideNumPeoAdapter;
import com.talbedor.app.v3.adapter.RecommendGoodsAdapterV3;
import com.talbedor.app.v3.bean.model.GroupDivideModelV3;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.talbedor.app.v3.presenter.ProfilePresenter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * State shared between the click handlers and the asynchronous network callbacks lives in the
 * fields below, so any load that replaces groupDivideModelV3 also changes what the next button tap
 * does.
 */
public class GroupDivideIntegralActivityV3 extends BaseV3Activity {

    @BindView(R.id.tv_ing_title)
    TextView tvIngTitle;
    @BindView(R.id.tv_ing_msg)
    TextView tvIngMsg;
    @BindView(R.id.iv_ad)
    ImageView ivAD;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_all_beans)
    TextView tvAllBeans;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tlv_num_ing)
    RecyclerView rlvPeople;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * Gets a list of people beans padded with null entries, one entry per group slot, through
     * setNewData in updateView.
     */
    GroupDivideNumPeoAdapter groupDivideNumPeoAdapter;
    @BindView(R.id.advertising_banner)
    Banner advertisingBanner;
    @BindView(R.id.recommended_products_list)
    RecyclerView recommendedProductsList;
    /**
     * Null until the first load succeeds, and set to null again when a successful response carries
     * no data; button taps do nothing while it is null.
     */
    GroupDivideModelV3 groupDivideModelV3;
    private ProfilePresenter mPresenter;
    /**
     * Zero means no record has been chosen; only values above zero are added to the group request.
     */
    int activityUserId = 0;
    /**
     * Sends the user to login only on the first 401 from the group request. Later 401 responses
     * fall through to the error toast, so the reload in every onResume cannot keep reopening the
     * login screen.
     */
    boolean isFirst = true;
    /**
     * Built on first use and reused afterwards, so its button listeners are attached only once.
     */
    MaterialDialog materialDialog2open;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_divide_integral_v3);
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // Stores the API in the static SystemUtils.api, which toInviteFriends later uses to send
        // the share request.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        SystemUtils.api.registerApp("YOUR_WX_APP_ID");
        initView();
    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Member slots are laid out in one horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Starts without data; updateView supplies the slot list after each successful load.
        groupDivideNumPeoAdapter = new GroupDivideNumPeoAdapter(this, null);
        rlvPeople.setLayoutManager(layoutManager);
        rlvPeople.setAdapter(groupDivideNumPeoAdapter);
        // Nested scrolling is turned off so the row does not take part in the parent's scrolling.
        rlvPeople.setNestedScrollingEnabled(false);
        rlvPeople.setFocusableInTouchMode(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the screen refreshes after returning from login, the records
        // screen or a share.
        initData();
    }

    public void initData() {
        getMyGroupData();
    }

    @OnClick({R.id.ivBack, R.id.tv_beans_records, R.id.tv_btn})
    public void onViewClicked(View view) {
        // Ignores taps that come too soon after the previous one, so one press cannot open two
        // screens or dialogs.
        if (!OnclickUtils.isFastClick2()) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_beans_records:
                // The records screen needs a valid token; without one the user goes to login
                // instead.
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intent = new Intent(this, GroupDivideRecordsActivityV3.class);
                    // Request code 1 is the one onActivityResult checks before it reads the chosen
                    // record.
                    startActivityForResult(intent, 1);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_btn:
                // Only statuses 9, 1 and 5 do anything. Any other status, or a model that is still
                // null, leaves the tap with no effect.
                if (groupDivideModelV3 != null && groupDivideModelV3.getStatus() == 9) {//开团
                    dialogShow2Open();
                } else if (groupDivideModelV3 != null && groupDivideModelV3.getStatus() == 1) {//立即邀请
                    toInviteFriends();
                } else if (groupDivideModelV3 != null && groupDivideModelV3.getStatus() == 5) {//立即邀请
                    toInviteFriends();
                }
                break;
        }
    }

    /**
     * Downloads the share picture as a bitmap first, because the share message needs thumbnail
     * bytes. The loading dialog shown here is dismissed in both the success and the failure
     * callback.
     */
    public void toInviteFriends() {
        Dialog show = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        Glide.with(this).asBitmap().load(groupDivideModelV3.getSharePic()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> arg1) {
                DialogUIUtils.dismiss(show);
                if (bitmap != null) {

                    WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                    //web页面时的地址
                    miniProgram.webpageUrl = "http://www.qq.com";
                    // Points the card at the released build of the mini program.
                    miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                    //拉取原始ID
                    miniProgram.userName = "YOUR_MINI_PROGRAM_ID";
                    //拉取小程序页面地址
                    miniProgram.path = "active/carve/bean?activityUserId=" + groupDivideModelV3.getActivityUserId();

                    WXMediaMessage msg = new WXMediaMessage(miniProgram);

                    //分享标题
                    msg.title = groupDivideModelV3.getShareCopywriter();
                    // The bitmap is scaled to 200 by 200 pixels with filtering before it is turned
                    // into the thumbnail bytes.
                    msg.thumbData = SystemUtils.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 200, 200, true), true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    // WXSceneSession sends the card to a chat rather than to the moments feed.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    SystemUtils.api.sendReq(req);
                } else {
                    // A null bitmap gets the same failure toast as a failed download.
                    ToastShowImg.showText(GroupDivideIntegralActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                DialogUIUtils.dismiss(show);
                ToastShowImg.showText(GroupDivideIntegralActivityV3.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    public void dialogShow2Open() {
        // Builds the dialog only once; later calls just show the stored instance again.
        if (materialDialog2open == null) {
            //double btn dialog
            materialDialog2open = new MaterialDialog.Builder(this).canceledOnTouchOutside(false).customView(R.layout.dialog_group_divide_open, false).build();
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog box.
            materialDialog2open.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置透明背景
            TextView tv_cancel = (TextView) materialDialog2open.getView().findViewById(R.id.tvCancel);
            TextView team_promotion_code_btn = (TextView) materialDialog2open.getView().findViewById(R.id.tvConfirm);
            //取消
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog2open.dismiss();
                }
            });
            //确定
            team_promotion_code_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request starts before the dialog closes. It runs asynchronously, so
                    // dismissing the dialog does not cancel it.
                    toOpenGroup();
                    materialDialog2open.dismiss();
                }
            });
        }
        if (materialDialog2open != null) {
            // Skips show while the dialog is already on screen.
            if (!materialDialog2open.isShowing()) {
                materialDialog2open.show();
            }
        }
    }

    public void toOpenGroup() {
        // Every callback below dismisses the shared progress dialog, so it closes on failure,
        // error, response or success alike.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/integral-autograph/openGroup", map).subscribe(new BaseServer() {
            @Override
            public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // Parsed with Object data because only code and msg are read here.
                DataReturnModel dataReturnModel = JSON.parseObject(response, new TypeReference<DataReturnModel<Object>>() {
                });
                // On 200 the group data is reloaded, so the button moves on from the open-group
                // status. A 401 opens login, and any other code shows the server message as an
                // error toast.
                if (dataReturnModel.code == 200) {
                    ToastShowImg.showText(GroupDivideIntegralActivityV3.this, dataReturnModel.msg, ToastShowImg.TYPE_TRUE);
                    getMyGroupData();
                } else if (dataReturnModel.code == 401) {
                    startActivity(new Intent(GroupDivideIntegralActivityV3.this, LoginActivity.class));
                } else {
                    ToastShowImg.showText(GroupDivideIntegralActivityV3.this, dataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String response, int dataCount, String errorMsg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    public void getMyGroupData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        // Without a chosen record the request goes out with an empty map.
        if (activityUserId > 0) {
            map.put("activityUserId", activityUserId);
        }
        HttpMoths.getIntance().startServerRequest("/user/integral-autograph/group", map).subscribe(new BaseServer() {
            @Override
            public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // Parsed into the typed model, so data is a GroupDivideModelV3 when the code is
                // 200.
                DataReturnModel<GroupDivideModelV3> dataReturnModel = JSON.parseObject(response, new TypeReference<DataReturnModel<GroupDivideModelV3>>() {
                });
                if (dataReturnModel.code == 200) {
                    // Replaces the stored model even when data is null. In that case the view
                    // keeps its old content, but button taps stop working until a later load
                    // succeeds.
                    groupDivideModelV3 = dataReturnModel.data;
                    if (groupDivideModelV3 != null) {
                        updateView();
                        List<GroupDivideModelV3.ActivityPicDtosBean> activityPicDtos = groupDivideModelV3.getActivityPicDtos();
                        // Picture URLs are collected in list order. The banner position therefore
                        // indexes activityPicDtos directly in the click listener below.
                        if (activityPicDtos != null && activityPicDtos.size() > 0) {
                            ArrayList<String> strings = new ArrayList<>();
                            for (int i = 0; i < activityPicDtos.size(); i++) {
                                strings.add(activityPicDtos.get(i).getPic());
                            }
                            List<HomeDataItem> homeDataItemList = getHomeDataItemList(activityPicDtos);
                            // A new adapter and indicator are set on each successful load,
                            // replacing the pictures from the previous load.
                            advertisingBanner.setAdapter(new ImageAdapter(strings)).setIndicator(new RoundLinesIndicator(GroupDivideIntegralActivityV3.this));
                            advertisingBanner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    // Wraps the clicked picture's jumpType and jumpUrl in a
                                    // HomeDataItem, with -1 as its first argument, and hands it to
                                    // the shared jump handler.
                                    AppDataTypeJumpUtils.handleHomeDataJump(GroupDivideIntegralActivityV3.this, new HomeDataItem(-1, activityPicDtos.get(position).getJumpType(), activityPicDtos.get(position).getJumpUrl()));
                                    Log.i("typeeee", activityPicDtos.get(position).getJumpType() + "");
                                }
                            });
                        }

                        //热销商品列表
                        if (groupDivideModelV3.getProductDtos() != null && groupDivideModelV3.getProductDtos().size() > 0) {
                            List<GroupDivideModelV3.ProductDtosBean> productDtos = groupDivideModelV3.getProductDtos();
                            RecommendGoodsAdapterV3 recommendGoodsAdapterV33 = new RecommendGoodsAdapterV3(R.layout.item_recomend_goods_v3, productDtos);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(GroupDivideIntegralActivityV3.this);
                            recommendedProductsList.setLayoutManager(layoutManager);
                            recommendedProductsList.setAdapter(recommendGoodsAdapterV33);
                        }
                    }
                } else if (isFirst && dataReturnModel.code == 401) {
                    isFirst = false;
                    startActivity(new Intent(GroupDivideIntegralActivityV3.this, LoginActivity.class));
                } else {
                    ToastShowImg.showText(GroupDivideIntegralActivityV3.this, dataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String response, int dataCount, String errorMsg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    public void updateView() {
        // Runs the view updates on the UI thread, whatever thread the network callback used.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Banner&浮窗
                Glide.with(GroupDivideIntegralActivityV3.this).load(groupDivideModelV3.getPic()).into(ivAD);
                if (!TextUtils.isEmpty(groupDivideModelV3.getRule())) {
                    tvRule.setText(groupDivideModelV3.getRule());
                } else {
                    tvRule.setText("");
                }
                tvAllBeans.setText("今日奖池：" + groupDivideModelV3.getJackpot() + "个小青豆");
                // Counts the empty slots to add. For example, num 5 with 2 people in the list
                // gives 3 null entries and 5 slots in total. A null list gives num null entries.
                // If the list is longer than num, the count is negative and no entries are added.
                int allNum = groupDivideModelV3.getNum();
                List<GroupDivideModelV3.PeopleBean> peopleBeans;
                if (groupDivideModelV3.getList() != null) {
                    peopleBeans = groupDivideModelV3.getList();
                    allNum = groupDivideModelV3.getNum() - groupDivideModelV3.getList().size();
                } else {
                    peopleBeans = new ArrayList<>();
                }
                //添加空白图片
                for (int i = 0; i < allNum; i++) {
                    // The null entries are the blank slots the adapter receives next to the real
                    // members.
                    peopleBeans.add(null);
                }

                groupDivideNumPeoAdapter.setNewData(peopleBeans);
                // Visibility, title colour and error views are reset before the status branches.
                // Statuses 2, 10 and 11 hide or show views, and a later refresh with another
                // status must undo that.
                tvBtn.setVisibility(View.VISIBLE);
                rlvPeople.setVisibility(View.VISIBLE);
                ivError.setVisibility(View.GONE);
                tvError.setVisibility(View.GONE);
                tvIngTitle.setTextColor(ContextCompat.getColor(GroupDivideIntegralActivityV3.this, R.color.color_ff4c00));
                if (groupDivideModelV3.getExchangeTime() != null) {
                    tvIngMsg.setText("开奖时间：" + groupDivideModelV3.getExchangeTime());
                } else {
                    tvIngMsg.setText("开奖时间：");
                }
                // A status not listed below keeps the title and button text from the previous
                // render, apart from the resets above.
                if (groupDivideModelV3.getStatus() == 0) {//活动结束
                    tvIngTitle.setText("邀请好友组团");
                    tvBtn.setText("活动结束");
                } else if (groupDivideModelV3.getStatus() == 1) {//立即邀请"
                    tvIngTitle.setText("邀请好友组团");
                    tvBtn.setText("邀请好友");
                } else if (groupDivideModelV3.getStatus() == 2) {//组团失败！明日再来~"
                    tvIngTitle.setText("组团失败！明日再来~");
                    tvIngTitle.setTextColor(ContextCompat.getColor(GroupDivideIntegralActivityV3.this, R.color.color_333));
                    tvBtn.setVisibility(View.GONE);
                    ivError.setVisibility(View.VISIBLE);
                } else if (groupDivideModelV3.getStatus() == 3) {//组团成功，等待开奖~
                    tvIngTitle.setText("组团成功，等待开奖~");
                    tvBtn.setText("等待开奖...");
                } else if (groupDivideModelV3.getStatus() == 4) {//组团成功，已开奖！明日再来~
                    tvIngTitle.setText("组团成功，已开奖！明日再来~");
                    // The coupon part is added only when couponMoney is above zero and is
                    // formatted through SystemUtils.getPrice; otherwise only the bean count
                    // appears.
                    if (groupDivideModelV3.getCouponMoney() > 0) {
                        tvBtn.setText("已开奖，获得" + groupDivideModelV3.getBeanNum() + "小青豆+"
                                + SystemUtils.getPrice("" + groupDivideModelV3.getCouponMoney()) + "元券!");
                    } else {
                        tvBtn.setText("已开奖，获得" + groupDivideModelV3.getBeanNum() + "小青豆!");
                    }

                } else if (groupDivideModelV3.getStatus() == 9) {//立即开团"
                    tvIngTitle.setText("邀请好友组团");
                    tvBtn.setText("立即开团");
                } else if (groupDivideModelV3.getStatus() == 5) {//立即邀请"
                    tvIngTitle.setText("邀请好友组团");
                    tvBtn.setText("邀请好友");
                } else if (groupDivideModelV3.getStatus() == 10) {//"邀请好友组团"
                    tvIngTitle.setText("邀请好友组团");
                    // Statuses 10 and 11 render the same way: the slot row is hidden and the error
                    // image and text are shown.
                    rlvPeople.setVisibility(View.GONE);
                    ivError.setVisibility(View.VISIBLE);
                    tvError.setVisibility(View.VISIBLE);
                    tvBtn.setText("明日再来");
                } else if (groupDivideModelV3.getStatus() == 11) {//"邀请好友组团"
                    tvIngTitle.setText("邀请好友组团");
                    rlvPeople.setVisibility(View.GONE);
                    ivError.setVisibility(View.VISIBLE);
                    tvError.setVisibility(View.VISIBLE);
                    tvBtn.setText("明日再来");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful return from the records screen started with request code 1.
        // A missing RECORD_ID gives 0, which later loads treat as no chosen record. onResume
        // follows this callback and loads once more.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            activityUserId = data.getIntExtra("RECORD_ID", 0);
            getMyGroupData();
        }
    }


    /**
     * Shows each banner URL in a full-size, center-cropped ImageView. Clicks on a picture are
     * handled by the banner listener set in getMyGroupData.
     */
    public class ImageAdapter extends com.youth.banner.adapter.BannerAdapter<String, ImageAdapter.ViewHolder> {

        public ImageAdapter(List<String> mDatas) {
            super(mDatas);
        }

        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindView(ViewHolder holder, String data, int positio, int size) {
            // A null URL leaves the recycled view with its previous image.
            if (data == null) return;

            Glide.with(GroupDivideIntegralActivityV3.this).load(data).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

    /**
     * Converts any list to HomeDataItem objects by writing it to JSON with Gson and reading it
     * back. Fields are matched by their JSON names, and fields without a match are dropped. A null
     * or empty input returns null rather than an empty list.
     */
    private <T> List<HomeDataItem> getHomeDataItemList(List<T> dataItems) {
        if(dataItems == null || dataItems.size() <= 0) return null;
        //first 对象转换为json String
        Gson gson = new Gson();
        String json = gson.toJson(dataItems);
        //second json String转换为List<HomeDataItem>
        Type type = new TypeToken<List<HomeDataItem>>() {}.getType();
        return gson.fromJson(json, type);
    }

}
