/*
 * Tests the screens that AppDataTypeJumpUtils.handleHomeDataJump opens for each home tile jump
 * type, against stubbed replies. open() runs the jump from a bare host activity, and next() builds
 * the activity named in the started intent, pausing the previous screen first. The screens list
 * holds the controllers in start order, and the last one is the resumed screen. logIn sets the
 * login flags before each test, and logOut pauses the last screen, stops and destroys them all,
 * and clears sticky EventBus events so they cannot reach the next test.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The activity screens a home tile opens by its jump type. */
@RunWith(RobolectricTestRunner.class)
public class HomeJumpScreensTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();
    /**
     * Filled only by next(); logOut tears down every entry.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void logIn() {
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
    }

    @After
    public void logOut() {
        GlobalVariable.TOKEN_VALID = false;
        // Only the last screen is still resumed; the earlier ones were paused by next().
        pauseLast();
        for (ActivityController<? extends Activity> screen : screens) {
            screen.stop().destroy();
        }
        // The default EventBus is process-wide, so sticky events would otherwise outlive the test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void cardCollectionShowsTheActivityAndMyCards() {
        server.serve("/user/collect/card/home", "{\"code\":200,\"data\":{\"activityTitle\":\"集五福\",\"rule\":\"集齐五张卡\",\"cardDtos\":[]}}");
        server.serve("/user/collect/card/record", "{\"code\":200,\"data\":[{\"name\":\"福卡\",\"time\":\"05-01 10:00\"}]}");
        // Jump type 20 opens the card screen; the record link opens the records screen.
        Activity cards = open(20, "");
        waitUntil(() -> shows(cards, "集五福") && shows(cards, "集齐五张卡"));
        cards.findViewById(R.id.tv_my_get_record).performClick();
        Activity records = next(cards);
        waitUntil(() -> shows(records, "福卡") && shows(records, "05-01 10:00"));
    }

    @Test
    public void taskCentreStartsATaskAndOpensItsPage() {
        String task = "{\"id\":5,\"code\":\"c5\",\"title\":\"浏览商品\",\"giveType\":1,\"price\":\"10\",\"status\":1,"
                + "\"type\":\"2\",\"url\":\"http://127.0.0.1/h5/shop\",\"time\":\"15\"}";
        // Task price 10 appears as the reward text, and beans 36 as the balance.
        server.serve("/user/task/info", "{\"code\":200,\"data\":{\"beans\":\"36\",\"money\":\"1.50\",\"ticket\":\"2\",\"tasks\":[" + task + "]}}");
        server.serve("/user/task/starTask", "{\"code\":200,\"data\":" + task + "}");
        Activity tasks = open(34, "");
        waitUntil(() -> shows(tasks, "浏览商品") && shows(tasks, "+10小青豆") && shows(tasks, "36"));
        tasks.findViewById(R.id.tv_btn).performClick();

        // Starting the task sends its id.
        assertEquals("5", server.awaitRequest("/user/task/starTask").queryParams.get("id"));
        // The web page starts only after the starTask reply; peek leaves the intent for
        // getNextStartedActivity to take.
        waitUntil(() -> shadowOf(tasks).peekNextStartedActivity() != null);
        Intent page = shadowOf(tasks).getNextStartedActivity();
        assertEquals(WebViewV3Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/shop", page.getStringExtra("URL"));
        // The task's code is passed to the web page as the "task" extra.
        assertEquals("c5", page.getStringExtra("task"));
    }

    @Test
    public void bargainStartsFromTheListAndShowsItsDetail() {
        server.serve("/user/bargain/list", "{\"code\":200,\"data\":{\"bargainProductDto\":{\"records\":[{\"productSpecId\":9,"
                + "\"productName\":\"砍价草莓\",\"price\":\"9.9\",\"oldPrice\":\"29.9\",\"userPics\":[]}]}}}");
        server.serve("/user/bargain/product/get", "{\"code\":200,\"data\":{\"productSpecId\":9,\"productName\":\"砍价草莓\","
                + "\"price\":\"29.9\",\"activityPrice\":\"9.9\",\"time\":60000,\"pics\":[],\"bargainList\":[]}}");
        server.serve("/user/bargain/add", "{\"code\":200,\"data\":{\"bargainId\":31}}");
        server.serve("/user/bargain/get", "{\"code\":200,\"data\":{\"bargainId\":31,\"productName\":\"砍价草莓\",\"price\":9.9,"
                + "\"oldPrice\":29.9,\"time\":60000,\"state\":1,\"productSpecId\":9,\"bargainRecordDtos\":[]}}");
        // Type 25 opens the bargain list; joining opens the goods screen for productSpecId 9.
        Activity list = open(25, "");
        waitUntil(() -> shows(list, "砍价草莓"));
        list.findViewById(R.id.tv_participate_now).performClick();
        Activity goods = next(list);
        assertEquals("9", server.awaitRequest("/user/bargain/product/get").queryParams.get("productSpecId"));
        // The original price text comes from the goods reply's price, 29.9.
        waitUntil(() -> shows(goods, "原价¥29.9"));
        goods.findViewById(R.id.tv_go_to_buy).performClick();

        // Buying sends the add request, and its bargainId 31 opens the detail screen.
        assertTrue(server.awaitRequest("/user/bargain/add").json.contains("\"productSpecId\":9"));
        waitUntil(() -> shadowOf(goods).peekNextStartedActivity() != null);
        Activity detail = next(goods);
        assertEquals("31", server.awaitRequest("/user/bargain/get").queryParams.get("bargainId"));
        // The floor price text comes from the detail reply's price, 9.9.
        waitUntil(() -> shows(detail, "底价¥9.9"));
    }

    @Test
    public void seckillShowsTheSlotGoodsAndReloadsForAnotherSlot() {
        server.serve("/user/seckill/product", "{\"code\":200,\"data\":{\"activityName\":\"限时抢\",\"timeDto\":{\"id\":1,\"state\":1},"
                + "\"killTimeDtos\":[{\"id\":1,\"name\":\"抢购中\",\"time\":\"10:00\",\"state\":1},{\"id\":2,\"name\":\"即将开始\","
                + "\"time\":\"14:00\"}],\"seckillProductVOList\":[{\"id\":12,\"productName\":\"秒杀西瓜\",\"rushPrice\":\"5.9\","
                + "\"oldPrice\":\"12\",\"state\":1,\"buttonState\":1}]}}");
        Activity seckill = open(27, "");
        waitUntil(() -> shows(seckill, "限时抢") && shows(seckill, "秒杀西瓜") && shows(seckill, "即将开始"));
        ViewGroup slots = seckill.findViewById(R.id.rlv_time);
        // Tapping the second slot (id 2) loads that slot's goods.
        slots.getChildAt(1).findViewById(R.id.allLayout).performClick();

        waitUntil(() -> server.requests("/user/seckill/product").size() == 2);
        // The second request carries the slot id.
        assertEquals("2", server.requests("/user/seckill/product").get(1).queryParams.get("id"));
    }

    /** Each promotion page opened by its jump type shows its served data. */
    @Test
    public void promotionPagesShowTheirServedData() {
        // Each row holds the jump type, the url, the endpoint, its data, the text to wait for, and
        // a fragment expected in the request's string form.
        String[][] pages = {
                {"2", "h5/activity/index.html?activityId=81", "/user/activity/project/info", "{\"activityName\":\"夏日鲜果节\"}", "夏日鲜果节", "\"activityId\":\"81\""},
                {"14", "6", "/user/main/activity/coupon", "{\"bgTitle\":\"好物会场\",\"status\":true}", "好物会场", "\"id\":\"6\""},
                {"48", "5", "/user/activity/n/ary/category/list", "{\"activityName\":\"第二件半价\"}", "第二件半价", "activityId=5"},
                {"32", "", "/user/activity/tc/hot", "{\"productDtos\":[{\"categoryName\":\"爆款水果\",\"productDtos\":[]}]}", "爆款水果", "GET"},
                {"26", "", "/user/newuser/newInfo", "{\"activityName\":\"新人专享\"}", "新人专享", "GET"},
                {"24", "", "/user/personal/productRankList", "{\"records\":[{\"id\":1,\"name\":\"常买牛奶\",\"num\":3}]}", "常买牛奶", "page=1"}};
        // The theme page (type 2) also asks for this list; an empty one keeps it from failing.
        server.serve("/user/activity/project/classify/list", "{\"code\":200,\"data\":[]}");
        for (String[] page : pages) {
            server.serve(page[2], "{\"code\":200,\"data\":" + page[3] + "}");
            // Each pass opens a new screen; next() pauses the one from the pass before.
            Activity screen = open(Integer.parseInt(page[0]), page[1]);
            waitUntil(() -> shows(screen, page[4]));
            // awaitRequest returns the recorded request, whose string form holds the fragment
            // checked below.
            String sent = server.awaitRequest(page[2]).toString();
            assertTrue(sent, sent.contains(page[5]));
        }
    }

    /** Cart counts refused (login expired) on a return to the hot-sale page leave the page usable. */
    @Test
    public void hotSaleCartCountsRefusedOnReturnLeaveThePageUsable() {
        // The cart counts are refused with 401 on every request.
        server.serve("/user/activity/tc/hot", "{\"code\":200,\"data\":{\"productDtos\":[{\"categoryName\":\"爆款水果\",\"productDtos\":[]}]}}")
                .serve("/user/cart/proSpecNum", "{\"code\":401,\"msg\":\"登录已过期\"}");
        SaleListActivityV3 sale = (SaleListActivityV3) open(32, "");
        waitUntil(() -> shows(sale, "爆款水果"));
        // Both first-load requests are awaited, so the return's cart request is the second.
        server.awaitRequest("/user/cart/proSpecNum");
        server.awaitRequest("/user/activity/like/product/list");

        // The sale page is the only screen this test opened, so it is entry 0; pause and resume
        // mimic a return to it.
        screens.get(0).pause().resume();
        // answered means the refused reply has been sent back.
        waitUntil(() -> server.requests("/user/cart/proSpecNum").size() == 2 && server.requests("/user/cart/proSpecNum").get(1).answered);
        // The page stays usable: the loading dialog is hidden after the refusal.
        waitUntil(() -> !sale.getProcessDialog().isShowing());
    }

    @Test
    public void themePageCouponsShowTheirState() {
        server.serve("/user/activity/project/classify/list", "{\"code\":200,\"data\":[]}");
        server.serve("/user/activity/project/info", "{\"code\":200,\"data\":{\"activityName\":\"夏日鲜果节\"}}");
        // One coupon and one share coupon, each with a different state, which must show as the two
        // labels.
        server.serve("/user/activity/project/share/coupon/info", "{\"code\":200,\"data\":{"
                + "\"coupons\":[{\"id\":1,\"couponMoney\":5,\"state\":2}],\"shareCoupons\":[{\"id\":2,\"couponMoney\":3,\"state\":1}]}}");
        Activity theme = open(2, "h5/activity/index.html?activityId=81");
        waitUntil(() -> shows(theme, "已抢光") && shows(theme, "已失效"));
    }

    @Test
    public void shopRechargeGiftOpensTheActivityDetail() {
        server.serve("/user/rechargeGift/list", "{\"code\":200,\"data\":[{\"id\":4,\"activityName\":\"充100送20\",\"status\":1}]}");
        server.serve("/user/rechargeGift/info", "{\"code\":200,\"data\":{\"shopName\":\"鲜果铺\",\"days\":30,\"receiveDay\":2,\"activityExplain\":\"每日领取\"}}");
        // Type 28 opens the recharge-gift list; tapping the first row opens its detail with id 4.
        Activity list = open(28, "");
        waitUntil(() -> shows(list, "充100送20"));
        ((ViewGroup) list.findViewById(R.id.rlv_List)).getChildAt(0).performClick();
        Activity detail = next(list);
        assertEquals("4", server.awaitRequest("/user/rechargeGift/info").queryParams.get("id"));
        // days 30 appear as "/30" next to the received days.
        waitUntil(() -> shows(detail, "鲜果铺") && shows(detail, "每日领取") && shows(detail, "/30"));
    }

    @Test
    public void browsingHistoryShowsTheProductsByDay() {
        server.serve("/user/personal/browsing-history", "{\"code\":200,\"data\":{\"browsingHistoryDtoList\":[{\"date\":\"05-01\","
                + "\"productDtoList\":[{\"id\":1,\"name\":\"丹东草莓\",\"activePrice\":19.9}]}]}}");
        Activity history = open(35, "");
        waitUntil(() -> shows(history, "05-01") && shows(history, "丹东草莓"));
        // Browsing history asks for page 1 first.
        assertEquals("1", server.awaitRequest("/user/personal/browsing-history").queryParams.get("page"));
    }

    /** Runs the home jump with this type from a screen and starts what it opened. */
    private Activity open(int type, String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The home data item carries the jump type and url that decide which screen starts.
        AppDataTypeJumpUtils.handleHomeDataJump(host, new HomeDataItem(0, type, url));
        return next(host);
    }

    /** Starts what the screen opened; the screen it leaves is paused first, as Android does. */
    private Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        pauseLast();
        try {
            // The class is resolved from the intent, so the controller builds the real screen
            // type. A missing class becomes an AssertionError, which fails the test.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screens.add(Robolectric.buildActivity(type, intent).setup());
            return screens.get(screens.size() - 1).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Pauses only the newest screen, the one that is resumed; does nothing before the first screen
     * opens.
     */
    private void pauseLast() {
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause();
        }
    }

    /**
     * Searches every text in the whole window, dialogs excluded.
     */
    private static boolean shows(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        return texts(root).contains(text);
    }
}
