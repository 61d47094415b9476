/*
 * Holds app-wide mutable state as public static fields (server base addresses, a default location,
 * login, membership, order and payment details) and static helpers that screens call directly. The
 * helpers cover toasts for cart result codes, number and date formatting, network and version
 * lookups, and dialogs built with DialogUI for choosing a payment method, prompting login and
 * sharing. The sharing helpers load images through Glide, scale them to a thumbnail and send a
 * request through the WeChat SDK client held in SystemUtils.api. payWays reads the static money
 * field to decide whether balance payment can be picked, and reports the choice through a CallBack
 * the caller supplies.
 */
package com.talbedor.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.event.ShowHomeEvent;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Every field below is public, static and mutable, so any screen can read or overwrite it and the
 * value lives for the whole process; the String fields that start as "" are read without null
 * checks.
 */
public class DataInfo {
    public static String URL = "https://api.shop.example/api/";//正式
    public static String NEWURL = "http://pic.shop.example:9011";//图片返回正式
    public static String LO="119.025328";//定位-经度
    public static String LA="33.597271";//定位-纬度
    public static String CityName="淮安";//定位-当前城市
    public static String locateId = "1";
    public static String loginName;
    public static String nickname;//登录名字
    public static String passWord;
    public static String openid;
    public static String unionid;
    /**
     * Stored as a String, so callers compare against "0", "1" or "2" rather than ints.
     */
    public static String roleLevel;//登录状态0未登录，1普通，2vip
    public static int isnew;//判断是否是新用户
    public static String order_id="";//支付的id
    public static String pay_id="";//支付类型id
    public static int isMember; //是否是会员
    public static String memberEndTime;//会员到期时间
    public static String money="";//余额
    public static boolean isScrollDown=true;//AppBar是否是收缩或者展开状态
    public static String appBarState="EXPANDED";//AppBar是否是收缩
    public static String channelId="";
    public static String PayFlag="";//流量卡支付标志
    //返回结果的确认码
    public static void checkCode(Context context, int code, String... limitBuyCount) {
        if (code == 0) {
            ToastShowImg.showText(context,"添加成功");
        } else if (code == 1) {
            ToastShowImg.showText(context,"库存不足");
        } else if (code == 2) {
            ToastShowImg.showText(context,"商品已下架");
        } else if (code == 3) {
            ToastShowImg.showText(context,"商品已售罄");
        }else if (code == 5) {
            ToastShowImg.showText(context,"新人专区商品只能选择一个哦");
        } else if (code == 8) {
            ToastShowImg.showText(context,"0元商品只能添加一个");
        } else if (code == 15) {
            ToastShowImg.showText(context,"68元免费吃水果会员加入购物车一个商品只能添加一个");
        } else if (code == 16) {
            ToastShowImg.showText(context,"68元免费吃水果会员 只能加入三样商品");
        } else if (code == 17) {
            ToastShowImg.showText(context,"68元免费吃水果会员限购一天只能下1单");
        }else if (code == 18) {
            ToastShowImg.showText(context,"此商品限平台VIP和包月吃水果 双会员用户购买");
        }else if (code == 19) {
            // limitBuyCount[0] is only read for code 19.
            ToastShowImg.showText(context,"限购"+limitBuyCount[0]+"件",ToastShowImg.TYPE_MARK);
        }else{
            ToastShowImg.showText(context,"已达到购买上限了哦",ToastShowImg.TYPE_MARK);
        }
    }
    /**
     * Fixed layout values for the collapsing title bar; being final, unlike the fields above, they
     * cannot be changed at runtime.
     */
    public static final int BarTop=40;//设置title距离顶部高度
    public static final int BarHeight=85; //设置高度
    public static final int HideTitleTransAlpha=150;
    public static final int LogoTransX=10;//title和logo的距离
    public static final int ScrollTransMin =100;//透明色

    public static String availableNum = "";//可用余额
    public static String logo = "";//营业执照现照
    public static String name = "";//公司名称
    public static String tel = "";//公司电话
    public static String shopBalance = "";//商家余额
    public static String token = "";//token
    public static String os = "";
    public static String userId = "";//用户id
    public static String user_devcode = "";//支付 用
    public static String version_name = "";//版本号
    public static Boolean isopen = true;
    public static String xiaomiId = "";
    public static String uuid = "";

    //去拨号
    public static void doPone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "暂无电话！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * Reads the top activity of the first task returned by getRunningTasks(1) and compares its
     * full class name with cls.getName(); it is an instance method, unlike the rest of the class.
     */
    private boolean isActivityTop(Class cls, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
        String clsName = cn.getClassName();
        return clsName.equals(cls.getName());
    }


    /**
     * 计 算 字 符 串 出 现 次 数
     */
    public static int countStr(String orignal, String findStr) {
        int count = 0;
        if (orignal.indexOf(findStr) == -1) {
            return 0;
        }
        // Always true here, since the -1 case already returned above.
        if (orignal.indexOf(findStr) != -1) {
            count = countStr(orignal.substring(orignal.indexOf(findStr) + findStr.length()), findStr);
            count = count + 1;
            return count;
        }
        return count;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKey(Context mContext, View view) {
        // view must be attached to a window so getWindowToken() gives a token; flag 0 hides the
        // keyboard whatever way it was opened.
        InputMethodManager m = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘

    }

    /**
     * Always two decimals: 5 gives "5.00" and 3.14159 gives "3.14"; DecimalFormat rounds half-even
     * by default.
     */
    public static String doubleToString(double value) {
        DecimalFormat df = new DecimalFormat("0.00");
        String s = df.format(value);
        return s;
    }

    /**
     * One decimal, e.g. 3.14159 gives "3.1".
     */
    public static String doubleToStringOne(double value) {
        DecimalFormat df = new DecimalFormat("0.0");
        String s = df.format(value);
        return s;
    }
    /**
     * No decimals, rounded half-even, so 2.5 gives "2" while 3.5 gives "4".
     */
    public static String doubleToStringEnd(double value) {
        DecimalFormat df = new DecimalFormat("0");
        String s = df.format(value);
        return s;
    }

    /**
     * 微信小程序分享
     */
    public static void toShareSession(Context context,String minlogo,String url,String title) {
        RequestBuilder<Bitmap> requestBuilder;
        // With no logo URL, the bundled app logo is loaded, so a card is still sent.
        if (TextUtils.isEmpty(minlogo)) {
             requestBuilder = Glide.with(context).asBitmap().load(R.mipmap.app_logo);
        }else{
             requestBuilder = Glide.with(context).asBitmap().load(minlogo);
        }
              requestBuilder.into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Nothing is sent when no bitmap arrives; there is no onLoadFailed
                            // override here, so a failed load sends nothing.
                            if (bitmap!=null) {
                                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
                                miniProgramObj.path = url;            //小程序页面路径

                                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                msg.title = title;                    // 小程序消息title
                                // The thumbnail is forced to 200x200 whatever the source aspect
                                // ratio, then turned into bytes for thumbData.
                                Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                msg.thumbData = SystemUtils.bmpToByteArray(bmp, true);  // 小程序消息封面图片

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                // Uses the shared SystemUtils.api client, so that field must hold
                                // a client before any share helper is called.
                                SystemUtils.api.sendReq(req);
                            }
                        }
                    });
    }

    /**
     * 朋友圈分享
     */
    public static void  toShareCircle(Context context,String minlogo,String minre,String price,String proName){
        // 分享的内容
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sharepimg, null);
        LinearLayout layMain = (LinearLayout) view.findViewById(R.id.layMain);
        ImageView ivminiLogo = (ImageView) view.findViewById(R.id.ivminiLogo);
        TextView tvBut = (TextView) view.findViewById(R.id.tvBut);
        TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        TextView tvname = (TextView) view.findViewById(R.id.tvproname);
        ImageView ivLogo = (ImageView) view.findViewById(R.id.ivLogo);
        // Glide fills the images asynchronously; the poster is only captured when the button is
        // tapped, so images not yet loaded by then are missing from the shared picture.
        Glide.with(context).load(minlogo).into(ivLogo);
        Glide.with(context).load(minre).into(ivminiLogo);
        tvPrice.setText("拼团价 ¥"+price);
        tvname.setText(""+proName);
        final Dialog dialog = DialogUIUtils.showCustomAlert(context, view, Gravity.CENTER,true,true).show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);//设置窗口弹出动画
        //分享
        tvBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建图片分享对象
                Bitmap bitmap2 = ViewBitmapUtils.getViewBitmap(layMain);
                WXImageObject imgObj = new WXImageObject(bitmap2);
                //2创建WXMediaMessage
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                //3设置缩略图
                Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap2, 200, 200, true);
                // The scaled thumbnail is made before bitmap2 is recycled, because a recycled
                // bitmap cannot be scaled.
                bitmap2.recycle();
                msg.thumbData = SystemUtils.bmpToByteArray(bitmap1, true);
                //4发送请求到微信
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline; // 朋友圈
                SystemUtils.api.sendReq(req);
                dialog.dismiss();
            }
        });
    }

    /**
     * 红包分享弹窗
     */
    public static void showRedPacket(Context context, final String pid,String title,String subtitle,String imgFlag){
        View dialogView = View.inflate(context, R.layout.lay_redpacket, null);
        TextView tvCanel = dialogView.findViewById(R.id.tvCanel);
        TextView tvDo = dialogView.findViewById(R.id.tvDo);
        // The layout is inflated before this check, but with an empty pid no dialog is shown and
        // nothing happens.
        if (TextUtils.isEmpty(pid)) {
            return;
        }
        final Dialog dialog = DialogUIUtils.showCustomAlert(context, dialogView, Gravity.CENTER, true, true).show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);//设置窗口弹出动画

        tvCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(dialog);
            }
        });

        tvDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty imgFlag uses the bundled red-packet image right away; otherwise the
                // image is downloaded first.
                if (TextUtils.isEmpty(imgFlag)){//默认项
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.redpacket_share);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = "https://api.shop.example/activity/red_share/red.html" + "?redPacketId=" + pid;//设置的网页分享地址
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = "" + title;
                    msg.description = "" + subtitle;
                    // The bundled image is scaled to 200x200, while the downloaded branch below
                    // uses 100x100.
                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                    msg.thumbData = SystemUtils.bmpToByteArray(thumb, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    SystemUtils.api.sendReq(req);
                    DialogUIUtils.dismiss(dialog);
                } else {
                    Glide.with(context).asBitmap().load(imgFlag).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // Routes a failed download into the success path with a null bitmap,
                            // so the share still goes out with the bundled image.
                            onResourceReady(null, null);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Bitmap bitmap ;
                            if (resource == null) {//请求图片失败时
                                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.redpacket_share);
                            } else {
                                bitmap = resource;
                            }
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = "https://api.shop.example/activity/red_share/red.html" + "?redPacketId=" + pid;//设置的网页分享地址
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = "" + title;
                            msg.description = "" + subtitle;
                            // Thumbnail here is 100x100, half the side of the default branch.
                            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                            msg.thumbData = SystemUtils.bmpToByteArray(thumb, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            SystemUtils.api.sendReq(req);
                            // The dialog is closed only after the request is sent, in both
                            // branches.
                            DialogUIUtils.dismiss(dialog);
                        }
                    });
                }
            }
        });
    }

    //打开小程序
    public static void openMini(Context context, String gh,String url){
        IWXAPI api = WXAPIFactory.createWXAPI(context,  "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = gh; // 小程序原始id
        req.path = url;         // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Return codes of getNetWorkState.
     */
    private static final int NETWORK_NONE = -1;
    private static final int NETWORK_MOBILE = 0;
    private static final int NETWORK_WIFI = 1;

    //判断当前的网络状态
    public static int getNetWorkState(Context context) {
        // 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return NETWORK_NONE;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        return NETWORK_NONE;
    }
    /**
     * Callers subclass this and override getPaytype; the default body does nothing.
     */
    public static class CallBack {
        public void getPaytype(String paytype) {};
    }
    /**
     * Shows a bottom-sheet dialog with WeChat, Alipay and balance options and reports the checked
     * one as "1", "2" or "3" through callBack when submit is tapped.
     */
    public static void payWays(Context context, String price,boolean showBalance, final CallBack callBack) {
        try {
            // 获取布局
            View view = LayoutInflater.from(context).inflate(R.layout.layout_payways, null);
            LinearLayout laywechatpay = (LinearLayout) view.findViewById(R.id.laywechatpay);
            LinearLayout layzhifubaopay = (LinearLayout) view.findViewById(R.id.layzhifubaopay);
            LinearLayout laybalance = (LinearLayout) view.findViewById(R.id.laybalance);
            final RadioButton radiowechat = (RadioButton) view.findViewById(R.id.radiowechat);
            final RadioButton radiozhifubao = (RadioButton) view.findViewById(R.id.radiozhifubao);
            final RadioButton radiobalance = (RadioButton) view.findViewById(R.id.radiobalance);
            TextView tvSubmit = (TextView) view.findViewById(R.id.tvSubmit);
            ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
            TextView tvPrice = view.findViewById(R.id.tvPrice);
            TextView tvmoney = view.findViewById(R.id.tvmoney);
            // showBalance only hides the balance row; the money checks below still run either way.
            if (showBalance) {
                tvmoney.setText("" + money);
                laybalance.setVisibility(View.VISIBLE);
            } else {//不显示余额
                laybalance.setVisibility(View.GONE);
            }
            tvPrice.setText(price);
            // An empty or zero balance disables the balance radio and leaves its row without a
            // click listener, so balance cannot be chosen; a money value that is not a number
            // makes Double.valueOf throw, the catch below prints it, and the dialog is not shown.
            if (TextUtils.isEmpty(money)||Double.valueOf(money) == 0) {
                radiobalance.setEnabled(false);
            } else {
                laybalance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row's listener sets all three radios by hand, so exactly one stays
                        // checked.
                        radiowechat.setChecked(false);
                        radiozhifubao.setChecked(false);
                        radiobalance.setChecked(true);
                    }
                });
            }

            final Dialog dlg = DialogUIUtils.showCustomBottomAlert(context, view).show();
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUIUtils.dismiss(dlg);
                }
            });
            laywechatpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radiowechat.setChecked(true);
                    radiozhifubao.setChecked(false);
                    radiobalance.setChecked(false);
                }
            });
            layzhifubaopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radiowechat.setChecked(false);
                    radiozhifubao.setChecked(true);
                    radiobalance.setChecked(false);
                }
            });
            // Submitting does not close the dialog; only ivClose does, so the caller must handle
            // what happens next.
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (radiowechat.isChecked()) {
                        callBack.getPaytype("1");//微信支付
                    } else if (radiozhifubao.isChecked()) {
                        callBack.getPaytype("2");//支付宝
                    } else if (radiobalance.isChecked()) {
                        callBack.getPaytype("3");//账户余额支付
                    } else {
                        // "0" is reported before the toast, so the callback also runs when nothing
                        // is chosen.
                        callBack.getPaytype("0");//0
                        Toast.makeText(context, "请选择支付方式！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //求出目标时间整点的后台时间戳
    public static Long getEndTime(int endTime) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to build a date string that SimpleDateFormat
        // reads as the right month.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        // SimpleDateFormat is lenient by default, so an endTime of 24 rolls over to midnight of
        // the next day.
        Date endDate = StrToDate(year + "-" + month + "-" + day + " " + endTime + ":00:00");
        Log.d("endDate>>>", endDate.getTime() + "");
        return endDate.getTime() - System.currentTimeMillis();
    }
    //求出目标时间的整点的后台时间戳
    public static Long getTime(int endTime) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        Date endDate = StrToDate(year + "-" + month + "-" + day + " " + endTime + ":00:00");
        return endDate.getTime() ;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device time zone; on a ParseException it prints the
     * trace and returns null.
     */
    public static Date StrToDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Formats epoch milliseconds with any SimpleDateFormat pattern in the device time zone, e.g.
     * "HH:mm" gives hour and minute.
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Parses a hex colour with or without '#' and only prints its channels; for "#FF8800" it
     * prints red=255, green=136, blue=0.
     */
    public static void toRGB(String color){
        color = color.replace("#", "");
        int iColor = Integer.parseInt(color,16);
        // Each mask keeps one byte and the shift moves it down to 0 to 255.
        int red = ( iColor & 0xFF0000 ) >> 16;
        int green = ( iColor & 0x00FF00 ) >> 8;
        int blue = ( iColor & 0x0000FF );
        System.out.println("red="+red+"--green="+green+"--blue="+blue);
    }

    /**
     * Closes the screen and asks the main screen to show its home tab.
     */
    public static void doBackHome(Activity activity) {
        // The event is posted before the activity finishes.
        EventBus.getDefault().post(new ShowHomeEvent(true));
        activity.finish();
    }

    /**
     * Shows a login prompt; onPositive only finishes the activity when finsihFlag is true and
     * never opens login, while onNegative starts LoginActivity and leaves the current activity
     * open.
     */
    public static void showLogin(Activity activity,Boolean finsihFlag) {
        DialogUIUtils.showAlert(activity, "提 示", "未登陆,请登录！", "", "", "取消", "登录", false, true, true, new DialogUIListener() {
            @Override
            public void onPositive() {
                if (finsihFlag) {
                    activity.finish();
                }
            }

            @Override
            public void onNegative() {
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
            }

        }).show();
    }
    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails, so callers get 0 instead of an exception.
        int versionCode = 0;
        try {
            PackageInfo manager = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = manager.versionCode;
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     *
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        // Starts as "" so a failed lookup returns an empty string; a package without a versionName
        // sets it to null instead.
        String name = "";
        try {
            PackageInfo manager = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            name = manager.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }
}
