/*
 * Builds the signed-in user's profile page, and sends each tile on it to a screen or a dialog.
 * After inflating, it registers with EventBus and calls getUserInfo. That call fetches the
 * profile, fills the shared DataInfo fields, saves part of them through PropertiesSaveInfo, and
 * posts a UserInfoEvent, which this same fragment receives to redraw its views. Logout, payment
 * and user-info events flow back through the bus into either getUserInfo or doInitData. Most taps
 * check DataInfo.uuid first: an empty uuid means no one is signed in, so those taps either open
 * LoginActivity or show a toast.
 */
package com.talbedor.app.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.VersionActivity;
import com.talbedor.app.WebActivity;
import com.talbedor.app.bargain.BargainActivity;
import com.talbedor.app.collage.CollageActivity;
import com.talbedor.app.event.UserInfo;
import com.talbedor.app.event.UserInfoEvent;
import com.talbedor.app.event.orderViewoOnOffEvent;
import com.talbedor.app.intentpage.MyAddressActivity;
import com.talbedor.app.intentpage.PromotionActivity;
import com.talbedor.app.intentpage.RedPacketTick;
import com.talbedor.app.intentpage.SelectPayCodeActivity;
import com.talbedor.app.joinUs.RecruitmentBuyerActivity;
import com.talbedor.app.joinUs.RecruitmentRiderActivity;
import com.talbedor.app.joinUs.RecruitmentShopActivity;
import com.talbedor.app.lottery.LotteryHomeActivity;
import com.talbedor.app.memeber.MemeberCenterActivity;
import com.talbedor.app.model.UserInfoModel;
import com.talbedor.app.myOrder.MyOrderActivity;
import com.talbedor.app.newrecharge.MyBalanceActivity;
import com.talbedor.app.newrecharge.PayEvent;
import com.talbedor.app.scratchcard.ScratchCardActivity;
import com.talbedor.app.secking.SeckListActivity;
import com.talbedor.app.utils.CircleImageView;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.PropertiesSaveInfo;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.voucher.VoucherActivtiy;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragEMe extends Fragment implements View.OnClickListener {
    /**
     * Text views that get user data: name, phone, balances, available count and member expiry
     * text. layChangeUser serves as the login/logout label and button.
     */
    private TextView tvphone, tvavailNum, tvreadAllOrder, tvUserName, tvmoney,memeberDate,tvMember,shopBalance,layChangeUser;
    private LinearLayout laywaitPay, laywaitSend, laysending, layorderfinish, layrefund, layRedPacket,layMember, laySupplier;
    private LinearLayout laymyaddress,
            laymypint,
            laymyassistance,
            laymydriver, laycustom, layversion,layPayCode,shopBalanceLayout,recruitmentShop,
            memeberLayout,
            recruitmentRider,
            recruitmentBuyer,
            laymyabout,
            laydragon,
            lay1,lay2,lay3,lay4;
    /**
     * Avatar view. It shows the default bg_load1 image whenever DataInfo.logo is empty.
     */
    private CircleImageView ivlogo;
    private ImageView rechargeImg;
    private ImageView memeberImg;
    /**
     * The field is static, so every instance of this fragment shares the one loading dialog that
     * changeUser opens and both of its callbacks dismiss.
     */
    private static Dialog dialog;
    private Dialog diaVoucher = null;
    View view;
    private boolean isFirst = true;
    /**
     * Base address for the customer-service page. showChoosePicDialog appends the query parameters
     * directly, so the string already ends with the query separator.
     */
    private String kfStr = "https://s.zhimakf.com/s/YOUR_KF_ID?";

    /**
     * Inflates the layout, joins the event bus, wires the views and starts the profile fetch. The
     * order matters: initView must run before getUserInfo, because a signed-out user leads
     * straight into doInitData, which writes to those views.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_me3, container, false);
        // onCreateView can run again for the same fragment instance while it is still registered,
        // because unregistering only happens in onDestroy. Registering twice would throw, so the
        // guard is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Pads the top container by the status bar height, so the header is not drawn under the
        // status bar.
        StatusBarUtil.setPaddingSmart(getActivity(),view.findViewById(R.id.layback));
        initView();
        getUserInfo();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Looks up every view in the inflated layout and makes this fragment the click listener for
     * all tappable ones, so onClick dispatches on the view id. The view field must already hold
     * the inflated layout.
     */
    private void initView() {
        laymyaddress = (LinearLayout) view.findViewById(R.id.laymyaddress);
        laymypint = (LinearLayout) view.findViewById(R.id.laymypint);
        laymydriver = (LinearLayout) view.findViewById(R.id.laymydriver);
        layChangeUser = view.findViewById(R.id.layChangeUser);
        tvphone = (TextView) view.findViewById(R.id.tvphone);
        tvavailNum = (TextView) view.findViewById(R.id.tvavailNum);
        tvreadAllOrder = (TextView) view.findViewById(R.id.tvreadAllOrder);
        tvUserName = (TextView) view.findViewById(R.id.tvUserName);
        ivlogo = (CircleImageView) view.findViewById(R.id.ivlogo);
        tvmoney = (TextView) view.findViewById(R.id.tvmoney);
        layRedPacket = (LinearLayout) view.findViewById(R.id.layRedPacket);
        laywaitPay = (LinearLayout) view.findViewById(R.id.laywaitPay);
        laywaitSend = (LinearLayout) view.findViewById(R.id.laywaitSend);
        laysending = (LinearLayout) view.findViewById(R.id.laysending);
        layorderfinish = (LinearLayout) view.findViewById(R.id.layorderfinish);
        layrefund = (LinearLayout) view.findViewById(R.id.layrefund);
        laycustom = (LinearLayout) view.findViewById(R.id.laycustom);
        layversion = (LinearLayout) view.findViewById(R.id.layversion);
        laymyassistance = (LinearLayout) view.findViewById(R.id.laymyassistance);
        layMember = (LinearLayout) view.findViewById(R.id.layMember);
        laySupplier = (LinearLayout) view.findViewById(R.id.laySupplier);

        memeberDate= (TextView) view.findViewById(R.id.memeberDate);
        memeberImg= (ImageView) view.findViewById(R.id.memeberImg);
        memeberLayout=(LinearLayout) view.findViewById(R.id.memeberLayout);
        tvMember=(TextView) view.findViewById(R.id.tvMember);
        laymyabout =(LinearLayout) view.findViewById(R.id.laymyabout);

        rechargeImg=(ImageView)view.findViewById(R.id.rechargeImg);
        laydragon =(LinearLayout)view.findViewById(R.id.laydragon);
        lay1 =(LinearLayout)view.findViewById(R.id.lay1);
        lay2 =(LinearLayout)view.findViewById(R.id.lay2);
        lay3 =(LinearLayout)view.findViewById(R.id.lay3);
        lay4 =(LinearLayout)view.findViewById(R.id.lay4);
        layPayCode = view.findViewById(R.id.layPayCode);
        shopBalanceLayout = view.findViewById(R.id.shopBalanceLayout);
        shopBalance = view.findViewById(R.id.shopBalance);
        recruitmentRider = view.findViewById(R.id.recruitmentRider);
        recruitmentShop = view.findViewById(R.id.recruitmentShop);
        recruitmentBuyer = view.findViewById(R.id.recruitmentBuyer);

        recruitmentBuyer.setOnClickListener(this);
        recruitmentShop.setOnClickListener(this);
        recruitmentRider.setOnClickListener(this);
        shopBalanceLayout.setOnClickListener(this);
        layPayCode.setOnClickListener(this);
        rechargeImg.setOnClickListener(this);
        tvmoney.setOnClickListener(this);
        lay1.setOnClickListener(this);
        lay2.setOnClickListener(this);
        lay3.setOnClickListener(this);
        lay4.setOnClickListener(this);
        laydragon.setOnClickListener(this);


        // A vertical gradient runs from y=0 down to the text size, from gold1 to gold2. CLAMP
        // keeps any pixel below that height at gold2. For example, with a 14px text size, the
        // colour blends over the first 14 pixels of each line.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, tvMember.getPaint().getTextSize(), ContextCompat.getColor(getActivity(), R.color.gold1), ContextCompat.getColor(getActivity(), R.color.gold2), Shader.TileMode.CLAMP);
        tvMember.getPaint().setShader(linearGradient);
        // The same shader object is shared by both member text views, so they show an identical
        // gradient.
        memeberDate.getPaint().setShader(linearGradient);


        tvUserName.setOnClickListener(this);
        ivlogo.setOnClickListener(this);
        layRedPacket.setOnClickListener(this);
        memeberLayout.setOnClickListener(this);

        laymyaddress.setOnClickListener(this);
        laymypint.setOnClickListener(this);
        laymydriver.setOnClickListener(this);
        layChangeUser.setOnClickListener(this);
        tvreadAllOrder.setOnClickListener(this);
        laywaitPay.setOnClickListener(this);
        laywaitSend.setOnClickListener(this);
        laysending.setOnClickListener(this);
        layorderfinish.setOnClickListener(this);
        layrefund.setOnClickListener(this);
        laycustom.setOnClickListener(this);
        layversion.setOnClickListener(this);
        laymyassistance.setOnClickListener(this);
        layMember.setOnClickListener(this);
        laySupplier.setOnClickListener(this);
        laymyabout.setOnClickListener(this);
    }


    /**
     * Unregisters here instead of in onDestroyView, so subscribers can still fire after the view
     * is gone but before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes every wired click by view id. Order and account tiles check DataInfo.uuid first and
     * either open LoginActivity or show a toast when it is empty; several tiles skip the check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // checkLogin only acts when the user is signed out. A tap on the avatar or name does
            // nothing while signed in.
            case R.id.ivlogo:
            case R.id.tvUserName:
                checkLogin();
                break;
            case R.id.tvmoney:
            case R.id.rechargeImg:
                doBalance();
                break;
            // The same guard and target as memeberLayout below, so both member tiles lead to the
            // member center.
            case R.id.layMember:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    ToastShowImg.showText(getActivity(), "请登录");
                    return;
                }
                startActivity(new Intent(getActivity(), MemeberCenterActivity.class));

                break;
            // Lets the user pick the API base address at runtime. DataInfo.URL is global, so the
            // choice affects every later request in the app.
            case R.id.laydragon:
                // 切换接口地址
                String[] urls2={"http://api.shop-host.example/api/",
                        "http://pic.shop-host.example:9011/api/",
                        "http://192.168.1.147:8888/web/api/",
                        "http://api.shop-host.example/api/",
                        "http://192.168.124.36:8090/web/api/",
                        "http://192.168.1.158:8080/web/api/"
                };

                // Index of the current address within urls2, so the dialog opens with it
                // preselected. If DataInfo.URL matches none of the entries, the index stays 0.
                int indexNum=0;


                // The chain stops at the first match, so an address listed twice always resolves
                // to its first index.
                if (DataInfo.URL.equals("http://api.shop-host.example/api/")){
                    indexNum=0;
                }else if (DataInfo.URL.equals("http://pic.shop-host.example:9011/api/")){
                    indexNum=1;
                }else if (DataInfo.URL.equals("http://192.168.1.147:8888/web/api/")){
                    indexNum=2;
                }else if (DataInfo.URL.equals("http://api.shop-host.example/api/")){
                    indexNum=3;
                }else if (DataInfo.URL.equals("http://192.168.124.36:8090/web/api/")){
                    indexNum=4;
                }else if (DataInfo.URL.equals("http://192.168.1.158:8080/web/api/")){
                    indexNum=5;
                }

                DialogUIUtils.showSingleChoose(getActivity(), "当前地址" + DataInfo.URL, indexNum, urls2, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        Toast.makeText(getActivity(), "刷新数据...", Toast.LENGTH_SHORT).show();
                        // Replaces the base address before refetching, so getUserInfo already
                        // posts to the newly chosen server.
                        DataInfo.URL = text.toString();
                        getUserInfo();
                    }
                }).show();

                break;
            case R.id.layRedPacket:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), VoucherActivtiy.class);
                    startActivity(intent);
                }
                break;
            // Opens WebActivity with extra "i" = 6. The number tells WebActivity which page to
            // load.
            case R.id.laymyabout:
                //关于我们
                Intent intent1 = new Intent(getContext(), WebActivity.class);
                intent1.putExtra("i",6);
                startActivity(intent1);
                break;
            case R.id.memeberLayout:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    ToastShowImg.showText(getActivity(), "请登录");
                    return;
                }
                startActivity(new Intent(getActivity(), MemeberCenterActivity.class));
                break;
            case R.id.laymyaddress:
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), MyAddressActivity.class);
                startActivity(intent2);
                break;
            // Opens CollageActivity with isMyOrder set to true, so that activity shows the user's
            // own group orders.
            case R.id.laymypint:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    Intent intentX = new Intent();
                    intentX.setClass(getActivity(), LoginActivity.class);
                    startActivity(intentX);
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CollageActivity.class);
                    intent.putExtra("isMyOrder", true);
                    startActivity(intent);
                }
                break;
            case R.id.laymyassistance:
                ToastShowImg.showText(getActivity(), "我的助力，暂未开放");
                break;
            // Opens WebActivity with extra "i" = 2, the same screen as the about tile but with a
            // different page number.
            case R.id.laymydriver:
                Intent intent3 = new Intent(getContext(), WebActivity.class);
                intent3.putExtra("i",2);
                startActivity(intent3);
                break;
            // The same tile logs out or logs in, depending on DataInfo.uuid. doInitData and
            // onEventMainThread(UserInfoEvent) switch its label to match.
            case R.id.layChangeUser:
                if (!TextUtils.isEmpty(DataInfo.uuid)) {
                    DialogUIUtils.showAlert(getActivity(), "提 示", "退出登录后将无法查看订单，重新登录后即可查看", "", "", "取消", "退出", false, true, true,new DialogUIListener(){
                        @Override
                        public void onPositive() {

                        }

                        // Only the negative callback does anything; it starts the logout request.
                        // The positive callback leaves the session unchanged.
                        @Override
                        public void onNegative() {
                            changeUser();
                        }
                    }).show();
                } else {
                    Intent intentY = new Intent();
                    intentY.setClass(getActivity(), LoginActivity.class);
                    startActivity(intentY);
                }
                break;
            // The order tiles differ only in the "index" extra given to MyOrderActivity: all
            // orders 0, waitPay 1, waitSend 2, sending 3, finished 4, refund 5.
            case R.id.tvreadAllOrder:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    Intent intentY = new Intent();
                    intentY.setClass(getActivity(), LoginActivity.class);
                    startActivity(intentY);
                    return;
                } else {
                    Intent intent9 = new Intent(getActivity(), MyOrderActivity.class);
                    intent9.putExtra("index", 0);
                    startActivity(intent9);
                }
                break;
            case R.id.laywaitPay:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    Intent intentX = new Intent();
                    intentX.setClass(getActivity(), LoginActivity.class);
                    startActivity(intentX);
                    return;
                } else {
                    Intent intent4 = new Intent(getActivity(), MyOrderActivity.class);
                    intent4.putExtra("index", 1);
                    startActivity(intent4);
                }
                break;
            case R.id.laywaitSend:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    Intent intentX = new Intent();
                    intentX.setClass(getActivity(), LoginActivity.class);
                    startActivity(intentX);
                    return;
                } else {
                    Intent intent5 = new Intent(getActivity(), MyOrderActivity.class);
                    intent5.putExtra("index", 2);
                    startActivity(intent5);
                }

                break;
            case R.id.laysending:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    Intent intentX = new Intent();
                    intentX.setClass(getActivity(), LoginActivity.class);
                    startActivity(intentX);
                    return;
                } else {
                    Intent intent6 = new Intent(getActivity(), MyOrderActivity.class);
                    intent6.putExtra("index", 3);
                    startActivity(intent6);
                }

                break;
            case R.id.layorderfinish:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    Intent intentX = new Intent();
                    intentX.setClass(getActivity(), LoginActivity.class);
                    startActivity(intentX);
                    return;
                } else {
                    Intent intent7 = new Intent(getActivity(), MyOrderActivity.class);
                    intent7.putExtra("index", 4);
                    startActivity(intent7);
                }
                break;
            case R.id.layrefund:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    Intent intentX = new Intent();
                    intentX.setClass(getActivity(), LoginActivity.class);
                    startActivity(intentX);
                    return;
                } else {
                    Intent intent8 = new Intent(getActivity(), MyOrderActivity.class);
                    intent8.putExtra("index", 5);
                    startActivity(intent8);
                }
                break;
            // Opens the customer-service sheet only for signed-in users, because the sheet's
            // second item sends the user's name, phone and logo.
            case R.id.laycustom:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    ToastShowImg.showText(getActivity(), "请登录");
                    return;
                }
                showChoosePicDialog();

                break;
            case R.id.layversion:

                startActivity(new Intent(getActivity(), VersionActivity.class));
                break;
            case R.id.laySupplier:
                ToastShowImg.showText(getActivity(), "供应商，暂未开放");
                break;
            // Only lay1 needs a login here; lay2, lay3 and lay4 open their activities in any
            // state.
            case R.id.lay1:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    ToastShowImg.showText(getActivity(), "请登录");
                    return;
                }
                startActivity(new Intent(getActivity(), LotteryHomeActivity.class));
                break;
            case R.id.lay2:
                startActivity(new Intent(getActivity(), ScratchCardActivity.class));
                break;
            case R.id.lay3:
                startActivity(new Intent(getActivity(), BargainActivity.class));
                break;
            case R.id.lay4:
                startActivity(new Intent(getActivity(), SeckListActivity.class));
                break;
            case R.id.recruitmentRider:
                startActivity(new Intent(getContext(), RecruitmentRiderActivity.class));
                break;
            case R.id.recruitmentShop:
                startActivity(new Intent(getContext(), RecruitmentShopActivity.class));
                break;
            case R.id.recruitmentBuyer:
                startActivity(new Intent(getContext(), RecruitmentBuyerActivity.class));
                break;
            case R.id.layPayCode:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    ToastShowImg.showText(getActivity(), "请登录");
                    return;
                }
                startActivity(new Intent(getActivity(), SelectPayCodeActivity.class));
                break;
            // Opens the same balance screen as doBalance, but for the shop balance: it passes the
            // text currently shown in shopBalance and the name "门店". The balance sent is therefore
            // whatever the last refresh displayed, for example "0" after doInitData.
            case R.id.shopBalanceLayout:
                if (TextUtils.isEmpty(DataInfo.uuid)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Intent intent11 = new Intent(getContext(), MyBalanceActivity.class);
                intent11.putExtra("balance", shopBalance.getText().toString().trim());
                intent11.putExtra("name", "门店");
                startActivity(intent11);
                break;
            default:
                break;
        }
    }

    /**
     * Opens MyBalanceActivity for the general balance. It passes the trimmed text of tvmoney as
     * "balance" and "通用" as "name", or sends a signed-out user to LoginActivity instead.
     */
    private void doBalance() {
        if (TextUtils.isEmpty(DataInfo.uuid)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Intent intent = new Intent(getContext(), MyBalanceActivity.class);
        intent.putExtra("balance", tvmoney.getText().toString().trim());
        intent.putExtra("name", "通用");
        startActivity(intent);
    }

    /**
     * Makes a string unique to the current millisecond. A null type yields just the millisecond
     * count; "img" yields "img" followed directly by that count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG and returns the bytes.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling after compress is allowed because the pixels have already been written into
        // the stream. The caller must not use bmp afterwards when needRecycle is true.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, and the byte array is already copied out,
        // so a failure here cannot change the result.
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Acts only when signed out, by opening LoginActivity; it does nothing when a uuid is present.
     */
    public void checkLogin() {
        if (TextUtils.isEmpty(DataInfo.uuid)) {
            Intent intentY = new Intent();
            intentY.setClass(getActivity(), LoginActivity.class);
            startActivity(intentY);
        }
    }

    /**
     * Logs out on the server, then clears the session. The loading dialog is shown first and
     * dismissed in both callbacks.
     */
    public void changeUser() {
        dialog = DialogUIUtils.showLoading(getActivity(), "", false, true, true, false).show();
        HashMap<String, String> params = new HashMap<>();
        NetUtil.post(getActivity(), DataInfo.URL + "new/logout", params, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                dialog.dismiss();
                try {
                    // Parsing the reply gates the clearing. If the body is not a JSON object,
                    // JSONException skips every line below, and the local session stays as it was.
                    JSONObject jo = new JSONObject(s);
                    // Clears the in-memory session, so every later uuid check treats the user as
                    // signed out.
                    DataInfo.uuid = "";
                    DataInfo.tel = "";
                    DataInfo.money = "";
                    DataInfo.logo = "";
                    DataInfo.name = "";
                    DataInfo.availableNum = "";
                    DataInfo.isnew = 0;

                    DataInfo.isMember=0;
                    DataInfo.memberEndTime="";

                    // Resets the visible fields to the signed-out look. DataInfo.shopBalance is
                    // not cleared here, only its text view.
                    doInitData();
                    String[] kes = {
                            PropertiesSaveInfo.USER_TEL,
                            PropertiesSaveInfo.USER_NAME,
                            PropertiesSaveInfo.USER_LOGO,
                            PropertiesSaveInfo.USER_UUID};
                    // Blank values overwrite the saved tel, name, logo and uuid, so a restart does
                    // not restore the session. Each value pairs by position with kes.
                    String[] vas = {"", "", "", ""};
                    PropertiesSaveInfo.saveProUserInfo(getActivity(), kes, vas, PropertiesSaveInfo.PROPERTY_LOGIN_INFO);
                    // Other subscribers react to the logout. This fragment also receives the event
                    // and calls doInitData a second time.
                    EventBus.getDefault().post(new orderViewoOnOffEvent(true));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void error(String s) {
                super.error(s);
                ToastShowImg.showText(getActivity(), "切换失败，请稍后重试！");
                dialog.dismiss();
            }
        });
    }

    /**
     * Refreshes the profile from the server. The result is applied to DataInfo and the saved login
     * properties, and it reaches the views through a UserInfoEvent that this fragment receives
     * itself.
     */
    public void getUserInfo() {
        // A missing uuid, or the literal text "null" stored as one, counts as signed out: the
        // views are reset and no request is sent.
        if (TextUtils.isEmpty(DataInfo.uuid) || DataInfo.uuid.equals("null")) {
            doInitData();
            return;
        }
        PostRequest postRequest = OkGo.post(DataInfo.URL + "new/user");
        postRequest.headers("Content-Type", "multipart/form-data");
        postRequest.params("uuid", DataInfo.uuid);
        postRequest.params("devCode", DataInfo.user_devcode);
        // onSuccess runs on the main thread, which is why it can set memeberDate and memeberImg
        // directly.
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // A body of exactly 'login', quotes included, means the session is no longer
                    // valid. The uuid is dropped and the page switches to the signed-out look; the
                    // saved properties are left as they are.
                    if ("'login'".equals(response.body().toString())) {
                        DataInfo.uuid = "";
                        doInitData();
                    } else {
                        Gson gson = new Gson();
                        Type type = new TypeToken<UserInfoModel>() {
                        }.getType();
                        UserInfoModel model = gson.fromJson(response.body().toString(), type);
                        // Both a missing value and the text "null" become "0". For example, money
                        // "null" is stored as "0", while "12.5" is kept as it is.
                        if (TextUtils.isEmpty(model.money) || "null".equals(model.money)) {
                            DataInfo.money = "0";
                        } else {
                            DataInfo.money = model.money;
                        }
                        if (TextUtils.isEmpty(model.availableNum) || "null".equals(model.availableNum)) {
                            DataInfo.availableNum = "0";
                        } else {
                            DataInfo.availableNum = model.availableNum;
                        }

                        DataInfo.tel = model.tel;
                        DataInfo.name = model.name;
                        // The uuid is overwritten with the server's value, so a different uuid in
                        // the reply replaces the one that was sent.
                        DataInfo.uuid = model.uuid;
                        DataInfo.isnew = model.isnew;

                        DataInfo.isMember = model.isMember;
                        DataInfo.memberEndTime = model.memberEndtime;

                        DataInfo.shopBalance = model.shopBalance;

                        // Member views are updated here as well as in the UserInfoEvent handler.
                        // An isMember value other than 0 or 1 leaves them as they were, and a
                        // member with no end time keeps the previous text.
                        String memeberEndTime = model.memberEndtime;
                        if (DataInfo.isMember == 1) {
                            if (!TextUtils.isEmpty(memeberEndTime)) {
                                memeberDate.setText(memeberEndTime + "到期");
                                memeberImg.setVisibility(View.VISIBLE);
                            }
                        } else if (DataInfo.isMember == 0) {
                            memeberDate.setText("开通尊享多种权益");
                            memeberImg.setVisibility(View.GONE);
                        }

                        try {
                            DataInfo.userId = model.userId;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // An empty logo in the reply keeps the previous DataInfo.logo instead of
                        // clearing it.
                        if (!TextUtils.isEmpty(model.logo)) {
                            DataInfo.logo = model.logo;
                        }
                        // Keys and values pair by position, so both arrays must stay in the same
                        // order when entries are added.
                        String[] kes = {PropertiesSaveInfo.USER_ID,
                                PropertiesSaveInfo.USER_TEL,
                                PropertiesSaveInfo.USER_NAME,
                                PropertiesSaveInfo.USER_LOGO,
                                PropertiesSaveInfo.USER_UUID};
                        String[] vas = {DataInfo.userId,
                                DataInfo.tel, DataInfo.name, DataInfo.logo, DataInfo.uuid};
                        PropertiesSaveInfo.saveProUserInfo(getActivity(), kes, vas, PropertiesSaveInfo.PROPERTY_LOGIN_INFO);
                        // Posting this event is what fills the text views: the subscriber below
                        // reads DataInfo, not the event's fields. Any exception above, such as a
                        // null model from an empty body, is caught and stops before this post.
                        EventBus.getDefault().post(new UserInfoEvent(DataInfo.uuid, DataInfo.tel, DataInfo.name, DataInfo.money, DataInfo.logo, false,DataInfo.shopBalance));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing: DataInfo and the views keep their earlier values.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 获取弹框
     */
    public void loadPopUps() {
        // Fetches pop-up data and shows the red packet ticket for the first entry whose type is
        // "1", but only when its state is "0" or "1". Any other code shows a format-error toast.
        HashMap<String, String> params = new HashMap<>();
        NetUtil.post(getActivity(), DataInfo.URL + "v3/home/pop/ups", params, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JSONObject jo = new JSONObject(s);
                    JSONArray ja;
                    String code = jo.getString("code");
                    if ("200".equals(code)) {
                        // The data field is read as a string and then parsed again as an array, so
                        // it must be a JSON array, either embedded or in string form.
                        ja = new JSONArray(jo.getString("data"));
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo2 = ja.getJSONObject(i);
                            if (jo2.getString("type").equals("1")) {
                                if (jo2.getString("state").equals("0") || jo2.getString("state").equals("1")) {
                                    RedPacketTick.showTicket(getActivity(), jo2.getString("state"), jo2.getString("money"), "新人注册专享");
                                }
                                // The loop ends at the first type "1" entry, whether or not a
                                // ticket was shown. For example, with [{type "2"}, {type "1",
                                // state "2"}, {type "1", state "0"}], the second entry stops the
                                // loop and nothing appears.
                                return;
                            }
                        }
                    } else {
                        ToastShowImg.showText(getActivity(), "数据格式错误！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String s) {
                super.error(s);
            }
        });
    }

    /**
     * Puts the views into the signed-out look: default avatar, login label, zero balances and the
     * member promotion text. It changes only views, never DataInfo, so callers clear the session
     * themselves where needed.
     */
    public void doInitData() {
        ivlogo.setImageResource(R.mipmap.bg_load1);
        tvUserName.setText("登录/注册");
        tvphone.setText("");
        tvmoney.setText("0");
        tvavailNum.setText("0");
        layChangeUser.setText("登录账户");

        memeberDate.setText("开通尊享多种权益");
        shopBalance.setText("0");
        memeberImg.setVisibility(View.GONE);
    }


    /**
     * Sticky, so when this fragment registers it at once receives the last UserInfo that was
     * posted. That triggers getUserInfo again, in addition to the call in onCreateView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEventMain(UserInfo userInfo) {
        getUserInfo();
    }
    /**
     * Redraws the views from DataInfo; the event's own fields are not read. Name, phone and the
     * logout label are set only when DataInfo.name is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoEvent userInfoEvent) {
        if (userInfoEvent != null) {
            if (!TextUtils.isEmpty(DataInfo.name)) {
                tvUserName.setText(DataInfo.name);
                tvphone.setText(DataInfo.tel);
                layChangeUser.setText("退出登录");
            }
            // The same empty-or-"null" rule as in getUserInfo, applied again because DataInfo may
            // have been set by other code.
            if (TextUtils.isEmpty(DataInfo.money) || "null".equals(DataInfo.money)) {
                tvmoney.setText("0");
            } else {
                tvmoney.setText(DataInfo.money);
            }

            if (TextUtils.isEmpty(DataInfo.availableNum) || "null".equals(DataInfo.availableNum)) {
                tvavailNum.setText("0");
            } else {
                tvavailNum.setText(DataInfo.availableNum);
            }
            if (TextUtils.isEmpty(DataInfo.shopBalance) || "null".equals(DataInfo.shopBalance)) {
                shopBalance.setText("0");
            } else {
                shopBalance.setText(DataInfo.shopBalance);
            }

            // Loads the logo with the shared ControlActivity.options. Without a logo it falls back
            // to the same default image that doInitData uses.
            if (!TextUtils.isEmpty(DataInfo.logo)) {
                Glide.with(getActivity()).load(DataInfo.logo).apply(ControlActivity.options).into(ivlogo);
            } else {
                ivlogo.setImageResource(R.mipmap.bg_load1);
            }

            // Only isMember 1 with an end time shows the expiry and the badge, and 0 shows the
            // promotion. Other values leave both views unchanged.
            if (DataInfo.isMember == 1) {
                if (!TextUtils.isEmpty(DataInfo.memberEndTime)) {
                    memeberDate.setText(DataInfo.memberEndTime + "到期");
                    memeberImg.setVisibility(View.VISIBLE);
                }
            } else if (DataInfo.isMember == 0) {
                memeberDate.setText("开通尊享多种权益");
                memeberImg.setVisibility(View.GONE);
            }
        }
        if (DataInfo.isnew == 0 && ControlActivity.redPacketShow) {
        }else if(DataInfo.isnew==1){
        }
    }
    /**
     * Any logout or on/off toggle event resets the page to the signed-out look, whatever its flag
     * value is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(orderViewoOnOffEvent orV) {
        doInitData();
    }
    /**
     * A completed payment can change the balances, so the profile is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent E) {
        getUserInfo();
    }

    //联系客服
    public void showChoosePicDialog() {
        // The sheet's items match by position in onItemClick: 0 is the hotline, 1 is the chat
        // page. Reordering tieLab would change what each tap does.
        List<TieBean> tieLab = new ArrayList<>();

        tieLab.add(new TieBean("客服热线:4000000000"));
        tieLab.add(new TieBean("联系客服"));
        DialogUIUtils.showSheet(getActivity(), tieLab, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    // Dials the same number that the first item shows.
                    DataInfo.doPone(getActivity(), "4000000000");
                }
                if (position == 1) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PromotionActivity.class);
                    // Builds the chat address from the current name, phone and logo. The values
                    // are joined as they are, so an empty field gives an empty parameter value.
                    String Url = kfStr + "nickName=" + DataInfo.name + "&mobile=" + DataInfo.tel + "&source=个人页&avatarUrl=" + DataInfo.logo;
                    intent.putExtra("Url", Url);
                    startActivity(intent);
                }
            }
        }).show();
    }

}
