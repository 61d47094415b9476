/*
 * Turns a configured jump type into a navigation action: it either starts an app activity with
 * extras or shows a confirmation dialog that opens a WeChat mini program. Home-page items come
 * with an int type and task entries with a String type, and both dispatchers use nearly the same
 * case table and call toWechatDialog for every mini program destination. The home dispatcher can
 * report the click through UtilsOperation before it switches. Several cases read the global
 * GlobalVariable.TOKEN_VALID flag and open LoginActivity instead when it is false. Type 2 URLs are
 * split at "?" and parsed to choose a native theme page, a mini program coupon page or a web view.
 */
package com.talbedor.app.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.BalanceRechargeAcvivityV3;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.VFPType.VFPTypeActivity;
import com.talbedor.app.v3.activity.ActivityMainVenueActivityV3;
import com.talbedor.app.v3.activity.BargainingListActivity;
import com.talbedor.app.v3.activity.CollectionCardActivityV3;
import com.talbedor.app.v3.activity.CouponHelpActivityV3;
import com.talbedor.app.v3.activity.CouponPackageHomeActivityV3;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.activity.GreenBeansGameActivityV3;
import com.talbedor.app.v3.activity.GroupDivideIntegralActivityV3;
import com.talbedor.app.v3.activity.IntegralActivityV3;
import com.talbedor.app.v3.activity.IntegralProductListActivityV3;
import com.talbedor.app.v3.activity.LotteryHomeActivityV3;
import com.talbedor.app.v3.activity.MemberCenterV3Activity;
import com.talbedor.app.v3.activity.MyScanHistoryActivityV3;
import com.talbedor.app.v3.activity.NearShopListActivityV3;
import com.talbedor.app.v3.activity.NewActivitiesActivityV3;
import com.talbedor.app.v3.activity.SaleListActivityV3;
import com.talbedor.app.v3.activity.SalesProActivityHomeV3;
import com.talbedor.app.v3.activity.SecondskillGoodsActivityV3;
import com.talbedor.app.v3.activity.ShopActivityActivityV3;
import com.talbedor.app.v3.activity.ShopDetailsActivityV3;
import com.talbedor.app.v3.activity.TakeOutActivity;
import com.talbedor.app.v3.activity.TaskInfoHomeActivityV3;
import com.talbedor.app.v3.activity.TextHtmlActivityV3;
import com.talbedor.app.v3.activity.ThemeActivityHomeV3;
import com.talbedor.app.v3.activity.UserInfoActivityV3;
import com.talbedor.app.v3.activity.UserOftenBuyActivityV3;
import com.talbedor.app.v3.activity.WebViewV3Activity;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.talbedor.app.v3.bean.model.TaskHomeInfoModelV3;

import java.util.regex.Pattern;

/**
 * 配置数据跳转
 */
public class AppDataTypeJumpUtils {

    /**
     * 跳转微信小程序
     *
     * @param context 上下文
     * @param url
     */
    public static void toWechatDialog(Context context, String url) {
        // The API handle is created when the dialog is built, not when the user confirms, and it
        // sits in a final one-element array that the anonymous callback reads.
        final IWXAPI[] api = {WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")};
        // The request is created here but filled only inside the positive callback, so cancelling
        // the dialog leaves it unused and nothing is sent.
        final WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        new MaterialDialog.Builder(context)
                .title("提示")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The mini program id and the release type are the same for every call;
                        // only the path changes from caller to caller.
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        // Callers that pass "" (type 1 and the default case) rely on this check to
                        // leave path unset.
                        if (!TextUtils.isEmpty(url)) {
                            req.path = url;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        }
                        // A request is sent only from the confirm button; the negative button just
                        // closes the dialog.
                        api[0].sendReq(req);
                    }
                })
                .content("即将跳转至微信小程序")
                .build()
                .show();
    }

    //首页数据跳转
    public static void handleHomeDataJump(Context context, HomeDataItem item) {
        // Types of zero or below return before click reporting, so such items neither report nor
        // navigate. The item must be non-null here because getType is called on it.
        if (item.getType() <= 0) return;
        // Reporting comes before the switch, so a click is still reported when the chosen case
        // later does nothing, for example a type 7 item whose url is not numeric.
        if (item.getTypeClick() > 0) {
            UtilsOperation.sendOperation(item.getKind(), item.getType(), item.getId(), item.getUrl());
        }
        // Types without a case (9, 10, 11, 13, 40 to 45, 47, and anything above 48) go to default
        // and open the mini program at its home page.
        switch (item.getType()) {
            case 1:
                //微信小程序商城
                toWechatDialog(context, "");
                break;
            case 2:
                // 接口返回错误的跳转类型 需特殊处理h5/activity/index.html?activityId=81
                if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                    // The split is at every "?"; s[0] is the text before the first one and s[1]
                    // the text after it. Example: "h5/activity/index.html?activityId=81" gives s =
                    // ["h5/activity/index.html", "activityId=81"].
                    String[] s = item.getUrl().split("\\?");
                    // With no "?" the split gives one element, and a URL that ends in "?" also
                    // gives one because trailing empty strings are dropped. Both open the web view
                    // with the whole item as an extra.
                    if (s == null || s.length < 2) {
                        Intent intent2 = new Intent(context, WebViewV3Activity.class);
                        intent2.putExtra("HOME_DATA_ITEM", item);
                        context.startActivity(intent2);
                        // This break leaves the switch, so none of the query parsing below runs
                        // for such URLs.
                        break;
                    }
                    // contains() searches the whole URL, so a match anywhere counts, even after a
                    // host or other prefix.
                    if (item.getUrl().contains("h5/activity/index.html?activityId=") ||
                            item.getUrl().contains("thematic/index.html?activityId=")) {
                        // h5/activity/index.html?activityId
                        String[] ss = s[1].split("=");
                        // Continuing the example, "activityId=81".split("=") gives ["activityId",
                        // "81"], and "81" is passed on as a String. Only the text between the
                        // first and second "=" is used, so "activityId=81&x=2" passes "81&x".
                        if (ss != null && ss.length >= 2) {
                            Intent intent = new Intent(context, ThemeActivityHomeV3.class);
                            intent.putExtra("activitId", ss[1]);
                            context.startActivity(intent);
                        } else {
                            // Reached when nothing follows the "=": "activityId=".split("=") gives
                            // ["activityId"]. The raw query segment is then added to the thematic
                            // mini program path.
                            toWechatDialog(context, "active/thematic/index?" + s[1]);
                        }
                    } else if (item.getUrl().contains("coupon/index.html?activityId=")) {
                        //coupon/index.html?activityId=1
                        toWechatDialog(context, "active/get/coupon?" + s[1]);
                    } else {
                        // Any other URL that has a query opens the web view with the whole item,
                        // just like the no-query branch.
                        Intent intent2 = new Intent(context, WebViewV3Activity.class);
                        intent2.putExtra("HOME_DATA_ITEM", item);
                        context.startActivity(intent2);
                    }
                }
                // A type 2 item with an empty or null url leaves the switch without any
                // navigation.
                break;
            case 3:
                // When the token flag is false the user is sent to login, and the intended
                // destination is not passed along here.
                if (GlobalVariable.TOKEN_VALID) {
                    context.startActivity(new Intent(context, MemberCenterV3Activity.class));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case 4:
                // Same login rule as type 3, applied to the balance recharge screen.
                if (GlobalVariable.TOKEN_VALID) {
                    context.startActivity(new Intent(context, BalanceRechargeAcvivityV3.class));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case 5:
                //水果商城跳转微信小程序
                toWechatDialog(context, "fruitgroup/fruitvip");
                break;
            case 6:
                // 分类id homeid   positions -1跳转分类列表确认
                Log.i("======", item.getUrl() + "");
                // The url field carries the category id and is passed as a String under "homeid".
                // The positions value is always -1 from this path.
                Intent vfp = new Intent(context, VFPTypeActivity.class);
                vfp.putExtra("homeid", item.getUrl());
                vfp.putExtra("positions", -1);
                context.startActivity(vfp);
                break;
            case 7:
                // "[0-9]*" also matches an empty string, so the isEmpty check is what rules out
                // "". Only all-digit values go through: "123" becomes Integer 123, while "12a" or
                // "-5" does nothing.
                if (!TextUtils.isEmpty(item.getUrl()) && Pattern.compile("[0-9]*").matcher(item.getUrl()).matches()) {
                    Intent goods = new Intent(context, GoodsDetailsActivityV3.class);
                    goods.putExtra("id", Integer.valueOf(item.getUrl()));
                    // The barcode flag is always true when goods details are opened from here.
                    goods.putExtra("barcode", true);
                    context.startActivity(goods);
                }
                break;
            case 8:
                String url8 = item.getUrl();
                // Same digits-only guard as type 7; a value that fails it means no screen opens.
                if (!TextUtils.isEmpty(url8) && Pattern.compile("[0-9]*").matcher(url8).matches()) {
                    Intent shop = new Intent(context, ShopDetailsActivityV3.class);
                    shop.putExtra("shopid", Integer.valueOf(item.getUrl()));
                    context.startActivity(shop);
                }
                break;
            case 12:
                // The url is passed as a String under "homeid" with no check, so an empty or null
                // value reaches the activity unchanged.
                Intent intent12 = new Intent(context, TakeOutActivity.class);
                intent12.putExtra("homeid", item.getUrl());
                context.startActivity(intent12);
                break;
            case 14:
                Intent intent14 = new Intent(context, ActivityMainVenueActivityV3.class);
                // The venue id goes in as a String, unlike types 7, 8 and 17, which convert to
                // Integer first.
                intent14.putExtra("id", item.getUrl());
                context.startActivity(intent14);
                break;
            case 15:
                Intent intent15 = new Intent(context, TextHtmlActivityV3.class);
                // Both title and body come straight from the item, and the rich text is passed
                // unchanged.
                intent15.putExtra("title", item.getTitle());
                intent15.putExtra("text", item.getRichText());
                context.startActivity(intent15);
                break;
            case 16:
                //先去微信小程序
                toWechatDialog(context, "active/group/list");
                break;
            case 17:
                String url17 = item.getUrl();
                // Digits-only guard again; the lottery activity receives the id as an Integer
                // under "activityId".
                if (!TextUtils.isEmpty(url17) && Pattern.compile("[0-9]*").matcher(url17).matches()) {
                    Intent intent17 = new Intent(context, LotteryHomeActivityV3.class);
                    intent17.putExtra("activityId", Integer.valueOf(item.getUrl()));
                    context.startActivity(intent17);
                }
                break;
            case 18:
                //智能商城微信小程序
                toWechatDialog(context, "smartMall/index");
                break;
            case 19:
                //集卡有礼微信小程序
                toWechatDialog(context, "collect/share");
                break;
            case 20:
                // Types 20 to 36 open their screen directly, with no extras and no login check.
                context.startActivity(new Intent(context, CollectionCardActivityV3.class));
                break;
            case 21:
                //积分瓜分
                context.startActivity(new Intent(context, GroupDivideIntegralActivityV3.class));
                break;
            case 22:
                context.startActivity(new Intent(context, IntegralProductListActivityV3.class));
                break;
            case 23:
                context.startActivity(new Intent(context, IntegralActivityV3.class));
                break;
            case 24:
                context.startActivity(new Intent(context, UserOftenBuyActivityV3.class));
                break;
            case 25:
                context.startActivity(new Intent(context, BargainingListActivity.class));
                break;
            case 26:
                context.startActivity(new Intent(context, NewActivitiesActivityV3.class));
                break;
            case 27:
                context.startActivity(new Intent(context, SecondskillGoodsActivityV3.class));
                break;
            case 28:
                context.startActivity(new Intent(context, ShopActivityActivityV3.class));
                break;
            case 29:
                context.startActivity(new Intent(context, CouponHelpActivityV3.class));
                break;
            case 30:
                context.startActivity(new Intent(context, CouponPackageHomeActivityV3.class));
                break;
            case 31:
                //余额账单 微信小程序
                toWechatDialog(context, "balance/bills");
                break;
            case 32:
                //积分特卖
                context.startActivity(new Intent(context, SaleListActivityV3.class));
                break;
            case 33:
                //开心收
                context.startActivity(new Intent(context, GreenBeansGameActivityV3.class));
                break;
            case 34:
                //任务中心
                context.startActivity(new Intent(context, TaskInfoHomeActivityV3.class));
                break;
            case 35:
                //扫码记录
                context.startActivity(new Intent(context, MyScanHistoryActivityV3.class));
                break;
            case 36:
                //周边门店 跳转门店列表
                context.startActivity(new Intent(context, NearShopListActivityV3.class));
                break;
            case 37:
                //判断用户是否登录
                if (GlobalVariable.TOKEN_VALID) {
                    // The intent is built before the url check, so a logged-in user whose item has
                    // an empty url sees nothing happen. Unlike type 2, only the URL string is
                    // passed, not the whole item.
                    Intent scan = new Intent(context, WebViewV3Activity.class);
                    if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                        scan.putExtra("URL", item.getUrl());
                        context.startActivity(scan);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case 38:
                //所有趣味活动集合成一个大列表  需要跳转微信小程序
                toWechatDialog(context, "pages/discover/list");
                break;
            case 39:
                //我的 任务跳转我的界面
                if (GlobalVariable.TOKEN_VALID) {
                    // Same login rule as types 3 and 4, applied to the user info screen.
                    context.startActivity(new Intent(context, UserInfoActivityV3.class));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            // This path is passed as written, with its leading slash, unlike the other mini
            // program paths.
            case 46:
                //宝甄
                toWechatDialog(context, "/treasure/index");
                break;
            case 48:
                //品质
                Intent intent48 = new Intent(context, SalesProActivityHomeV3.class);
                // The url goes in as a String under the "activitId" key, the same key the theme
                // page receives in type 2.
                intent48.putExtra("activitId", item.getUrl());
                context.startActivity(intent48);
                break;
            // The default shares type 1's empty path, so the mini program opens at its home page.
            default:
                //默认跳转微信小程序
                toWechatDialog(context, "");
                break;
        }
    }

    /**
     * Dispatches a task entry by its String type. It follows the home table but does no click
     * reporting and has no guard for zero or negative types. The web view, theme page, goods and
     * venue destinations also receive the task code under "task" and its time under "timeAll".
     */
    public static void handleTaskDataJump(Context context, TaskHomeInfoModelV3.TaskBean bean) {
        // A String switch compares with equals, so values like "07" or " 7" go to default. The
        // type must be non-null.
        switch (bean.getType()) {
            case "1"://微信小程序
                // Type "1" and the default both open the mini program home, so "0" ends up there
                // too.
                toWechatDialog(context, "");
                break;
            case "2"://智能化H5商城
                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                    String[] s = bean.getUrl().split("\\?");
                    if (s == null || s.length < 2) {
                        // With no query, the web view receives the URL string and the task extras
                        // instead of a whole object as in the home dispatcher.
                        Intent intent2 = new Intent(context, WebViewV3Activity.class);
                        intent2.putExtra("URL", bean.getUrl());
                        intent2.putExtra("task", bean.getCode());
                        intent2.putExtra("timeAll", bean.getTime());
                        context.startActivity(intent2);
                        break;
                    }
                    if (bean.getUrl().contains("h5/activity/index.html?activityId=") ||
                            bean.getUrl().contains("thematic/index.html?activityId=")) {
                        // h5/activity/index.html?activityId
                        String[] ss = s[1].split("=");
                        // Same parsing as the home dispatcher. The theme page also gets the task
                        // extras, but the mini program fallback below does not.
                        if (ss != null && ss.length >= 2) {
                            Intent intent = new Intent(context, ThemeActivityHomeV3.class);
                            intent.putExtra("activitId", ss[1]);
                            intent.putExtra("task", bean.getCode());
                            intent.putExtra("timeAll", bean.getTime());
                            context.startActivity(intent);
                        } else {
                            toWechatDialog(context, "active/thematic/index?" + s[1]);
                        }
                    } else if (bean.getUrl().contains("coupon/index.html?activityId=")) {
                        //coupon/index.html?activityId=1
                        toWechatDialog(context, "active/get/coupon?" + s[1]);
                    } else {
                        // Any other URL with a query opens the web view with the URL and the task
                        // extras.
                        Intent intent2 = new Intent(context, WebViewV3Activity.class);
                        intent2.putExtra("URL", bean.getUrl());
                        intent2.putExtra("task", bean.getCode());
                        intent2.putExtra("timeAll", bean.getTime());
                        context.startActivity(intent2);
                    }
                }
                break;
            case "3"://开通/查看会员
                // Same login rule as the home dispatcher's type 3.
                if (GlobalVariable.TOKEN_VALID) {
                    context.startActivity(new Intent(context, MemberCenterV3Activity.class));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case "4"://加油充值
                if (GlobalVariable.TOKEN_VALID) {
                    context.startActivity(new Intent(context, BalanceRechargeAcvivityV3.class));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case "5"://水果
                toWechatDialog(context, "fruitgroup/fruitvip");
                break;
            case "6"://分类
                // 分类id homeid   positions -1跳转分类列表确认
                Log.i("======", bean.getUrl() + "");
                // Same category jump as home type 6: url as "homeid" and positions fixed at -1.
                Intent vfp = new Intent(context, VFPTypeActivity.class);
                vfp.putExtra("homeid", bean.getUrl());
                vfp.putExtra("positions", -1);
                context.startActivity(vfp);
                break;
            case "7"://商品
                if (!TextUtils.isEmpty(bean.getUrl()) && Pattern.compile("[0-9]*").matcher(bean.getUrl()).matches()) {
                    // Goods details get the task extras next to the numeric id and the barcode
                    // flag.
                    Intent goods = new Intent(context, GoodsDetailsActivityV3.class);
                    goods.putExtra("id", Integer.valueOf(bean.getUrl()));
                    goods.putExtra("barcode", true);
                    goods.putExtra("task", bean.getCode());
                    goods.putExtra("timeAll", bean.getTime());
                    context.startActivity(goods);
                }
                break;
            case "8"://门店详情
                String url8 = bean.getUrl();
                if (!TextUtils.isEmpty(url8) && Pattern.compile("[0-9]*").matcher(url8).matches()) {
                    // The shop page gets only the id, with no task extras.
                    Intent shop = new Intent(context, ShopDetailsActivityV3.class);
                    shop.putExtra("shopid", Integer.valueOf(bean.getUrl()));
                    context.startActivity(shop);
                }
                break;
            case "12"://外卖
                // The url is passed unchecked as "homeid", as in the home dispatcher.
                Intent intent12 = new Intent(context, TakeOutActivity.class);
                intent12.putExtra("homeid", bean.getUrl());
                context.startActivity(intent12);
                break;
            case "14"://会场
                Intent intent14 = new Intent(context, ActivityMainVenueActivityV3.class);
                // The venue page gets the String id plus the task extras.
                intent14.putExtra("id", bean.getUrl());
                intent14.putExtra("task", bean.getCode());
                intent14.putExtra("timeAll", bean.getTime());
                context.startActivity(intent14);
                break;
            case "15"://文本
                Intent intent15 = new Intent(context, TextHtmlActivityV3.class);
                intent15.putExtra("title", bean.getTitle());
                // The text extra is always an empty string here; only the title comes from the
                // bean.
                intent15.putExtra("text", "");
                context.startActivity(intent15);
                break;
            case "16"://打开微信营销功能
                toWechatDialog(context, "active/group/list");
                break;
            case "17"://抽奖
                String url17 = bean.getUrl();
                // Digits-only guard; the lottery id goes in as an Integer, with no task extras.
                if (!TextUtils.isEmpty(url17) && Pattern.compile("[0-9]*").matcher(url17).matches()) {
                    Intent intent17 = new Intent(context, LotteryHomeActivityV3.class);
                    intent17.putExtra("activityId", Integer.valueOf(bean.getUrl()));
                    context.startActivity(intent17);
                }
                break;
            case "18"://智能商城
                toWechatDialog(context, "smartMall/index");
                break;
            case "19"://集卡有礼微信小程序
                toWechatDialog(context, "collect/share");
                break;
            case "20"://集卡有礼
                // Types "20" to "31" match the home dispatcher one for one, with no extras and no
                // login check.
                context.startActivity(new Intent(context, CollectionCardActivityV3.class));
                break;
            case "21"://积分瓜分
                context.startActivity(new Intent(context, GroupDivideIntegralActivityV3.class));
                break;
            case "22"://积分商城
                context.startActivity(new Intent(context, IntegralProductListActivityV3.class));
                break;
            case "23"://签到
                context.startActivity(new Intent(context, IntegralActivityV3.class));
                break;
            case "24"://常购清单
                context.startActivity(new Intent(context, UserOftenBuyActivityV3.class));
                break;
            case "25"://砍价
                context.startActivity(new Intent(context, BargainingListActivity.class));
                break;
            case "26"://新品上市
                context.startActivity(new Intent(context, NewActivitiesActivityV3.class));
                break;
            case "27"://秒杀
                context.startActivity(new Intent(context, SecondskillGoodsActivityV3.class));
                break;
            case "28"://活动列表
                context.startActivity(new Intent(context, ShopActivityActivityV3.class));
                break;
            case "29"://领取拼券
                context.startActivity(new Intent(context, CouponHelpActivityV3.class));
                break;
            case "30"://优惠券包
                context.startActivity(new Intent(context, CouponPackageHomeActivityV3.class));
                break;
            case "31"://余额账单微信小程序
                toWechatDialog(context, "balance/bills");
                break;
            case "32"://特卖 微信小程序
                // This differs from home type 32, which opens SaleListActivityV3: a task of type
                // "32" opens the mini program sales list instead.
                toWechatDialog(context, "active/sales/list");
                break;
            case "33"://开心收
                // Types "33" to "36" open their screens with no extras, as in the home dispatcher.
                context.startActivity(new Intent(context, GreenBeansGameActivityV3.class));
                break;
            case "34"://我的任务
                context.startActivity(new Intent(context, TaskInfoHomeActivityV3.class));
                break;
            case "35"://扫码记录
                context.startActivity(new Intent(context, MyScanHistoryActivityV3.class));
                break;
            case "36"://周边门店 跳转门店列表
                context.startActivity(new Intent(context, NearShopListActivityV3.class));
                break;
            case "37"://判断用户是否登录
                if (GlobalVariable.TOKEN_VALID) {
                    // As in home type 37, an empty url means a logged-in user gets no navigation,
                    // and no task extras are added.
                    Intent scan = new Intent(context, WebViewV3Activity.class);
                    if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                        scan.putExtra("URL", bean.getUrl());
                        context.startActivity(scan);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case "38"://所有趣味活动集合成一个大列表 跳转微信小程序
                toWechatDialog(context, "pages/discover/list");
                break;
            case "39"://我的 任务跳转我的界面 根据登录条件判断
                if (GlobalVariable.TOKEN_VALID) {
                    // Same login rule as the other account screens.
                    context.startActivity(new Intent(context, UserInfoActivityV3.class));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case "46"://宝甄
                // Same slash-prefixed path as home type 46.
                toWechatDialog(context, "/treasure/index");
                break;
            case "48"://品质 自动跳转单个接口列表
                Intent intent48 = new Intent(context, SalesProActivityHomeV3.class);
                // The url is passed as a String under "activitId", with no task extras.
                intent48.putExtra("activitId", bean.getUrl());
                context.startActivity(intent48);
                break;
            default://微信小程序 跳转微信商城
                // Unknown types, including any not listed above, open the mini program at its home
                // page.
                toWechatDialog(context, "");
                break;
        }
    }
}
