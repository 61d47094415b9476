/*
 * Tests the shop page opened with the "shopid" extra 9, plus the takeout and nearby-shop screens
 * that open it. SHOP is a format template whose %d fills the attention flag, so one reply can
 * describe an unfollowed (0) or followed (1) shop; tests derive other variants by string
 * replacement. start() builds the page through setup and returns its controller for pause/resume,
 * destroy and recreate, while open() returns just the activity. The tests check that request
 * bodies carry shopId 9 and what each reply renders. They also cover the follow toggle, cart
 * counts refreshed on resume, the info tab, review filters, teardown with replies pending, and
 * rotation.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.findText;
import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.stubserver.StubServer;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A shop's page as the goods detail's shop row opens it, with its products; following it;
 * the takeout page and the nearby shops, which open it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailsActivityV3Test {
    /**
     * One rule, one group (id 5), one level with one sub-item and distance "1.2". Tests format %d
     * with 0 or 1.
     */
    private static final String SHOP = "{\"code\":200,\"data\":{\"name\":\"鲜果铺（淮安店）\","
            + "\"distance\":\"1.2\",\"score\":\"4.9\",\"shopType\":\"1\",\"attention\":%d,\"rules\":[\"满30减5\"],"
            + "\"groups\":[{\"id\":5,\"name\":\"当季鲜果\"}],"
            + "\"shopLevelDtos\":[{\"name\":\"水果\",\"sps\":[{\"id\":51,\"name\":\"草莓\"}]}]}}";

    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void showsTheShopItsTabsAndProducts() {
        // A single product, 601, with an empty dynamicInfo object.
        server.serve("/user/product/detail/info/shop/info/show", String.format(SHOP, 0))
                .serve("/user/product/detail/info/shop/product/show", "{\"code\":200,\"data\":{\"records\":"
                        + "[{\"id\":601,\"name\":\"红颜草莓 300g\",\"price\":19.9,\"shopType\":\"1\","
                        + "\"dynamicInfo\":{}}]}}");
        View root = open().findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("红颜草莓 300g"));

        assertTrue(texts(root).toString(), texts(root).contains("鲜果铺（淮安店）"));
        // The escaped label is followed by the distance with a "km" suffix, so "1.2" renders as
        // part of one text ending in "1.2km".
        assertTrue(texts(root).contains("\u8ddd\u79bb\uff1a 1.2km"));
        assertTrue(texts(root).contains("满30减5"));
        assertTrue(texts(root).contains("当季鲜果"));
        StubServer.Request shop = server.awaitRequest("/user/product/detail/info/shop/info/show");
        // The shop request and the product request each post a JSON body carrying shopId 9 from
        // the extra.
        assertTrue(shop.json, shop.json.contains("\"shopId\":9"));
        StubServer.Request products = server.awaitRequest("/user/product/detail/info/shop/product/show");
        assertTrue(products.json, products.json.contains("\"shopId\":9"));
    }

    @Test
    public void followingTheShopSendsItAndShowsTheNewState() {
        server.serve("/user/product/detail/info/shop/info/show", String.format(SHOP, 0))
                .serve("/user/product/detail/info/shop/collection", "{\"code\":200,\"msg\":\"ok\"}");
        ShopDetailsActivityV3 activity = open();
        View root = activity.findViewById(android.R.id.content);
        // The awaited escaped text is the label for attention 0, the first reply served.
        waitUntil(() -> texts(root).contains("\u5173\u6ce8\u5e97\u94fa"));

        // Re-serving the path replaces its reply, so any shop-info request made after the follow
        // gets attention 1.
        server.serve("/user/product/detail/info/shop/info/show", String.format(SHOP, 1));
        // This clears the click guard so the follow tap is not dropped as a second tap too close
        // to an earlier one.
        allowNextClick();
        activity.findViewById(R.id.tv_details).performClick();

        StubServer.Request follow = server.awaitRequest("/user/product/detail/info/shop/collection");
        assertTrue(follow.json, follow.json.contains("\"shopId\":9"));
        // This text can only appear once a reply with attention 1 has been rendered.
        waitUntil(() -> texts(root).contains("\u5df2\u7ecf\u5173\u6ce8"));
    }

    @Test
    public void aProductTakenOutOfTheCartLosesItsCountWhenTheUserReturns() {
        // The cart holds 2 of spec 601, the product shown, and 1 of spec 602, which is not on this
        // page.
        server.serve("/user/product/detail/info/shop/info/show", String.format(SHOP, 0))
                .serve("/user/product/detail/info/shop/product/show", "{\"code\":200,\"data\":{\"records\":"
                        + "[{\"id\":601,\"name\":\"红颜草莓 300g\",\"price\":19.9,\"shopType\":\"1\","
                        + "\"dynamicInfo\":{}}]}}")
                .serve("/user/cart/proSpecNum", "{\"code\":200,\"data\":[{\"productSpecId\":601,\"cartNum\":2},"
                        + "{\"productSpecId\":602,\"cartNum\":1}]}");
        ActivityController<ShopDetailsActivityV3> shop = start();
        View root = shop.get().findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("红颜草莓 300g"));
        // Resuming is expected to fetch the cart counts. texts holds whole strings, so the wait
        // below needs a view whose text is exactly "2", which is 601's count.
        shop.pause().resume();
        waitUntil(() -> texts(root).contains("2"));

        // The new reply drops 601, as if it had been taken out of the cart elsewhere.
        server.serve("/user/cart/proSpecNum", "{\"code\":200,\"data\":[{\"productSpecId\":602,\"cartNum\":1}]}");
        // Counted before resuming, so the wait below passes only on a request made by this resume.
        int before = server.requests("/user/cart/proSpecNum").size();
        shop.pause().resume();
        waitUntil(() -> server.requests("/user/cart/proSpecNum").size() > before);
        // Only a view reading exactly "2" matters here, so this waits until 601's count is
        // cleared.
        waitUntil(() -> !texts(root).contains("2"));
    }

    /** A shop without groups or a delivery service still gets its tabs and its info page. */
    @Test
    public void aShopWithoutGroupsOrDeliveryServiceShowsItsTabsAndInfo() {
        // Removing the groups entry serves a shop with no groups at all.
        server.serve("/user/product/detail/info/shop/info/show",
                        String.format(SHOP, 0).replace("\"groups\":[{\"id\":5,\"name\":\"当季鲜果\"}],", ""))
                .serve("/user/product/detail/info/shop/info", "{\"code\":200,\"data\":"
                        + "{\"name\":\"鲜果铺（淮安店）\",\"address\":\"淮海路 8 号\",\"time\":\"08:00-22:00\"}}");
        View root = open().findViewById(android.R.id.content);
        // The tab label is found by its text, and the click goes to its parent view.
        waitUntil(() -> findText(root, "商家信息") != null);

        ((View) findText(root, "商家信息").getParent()).performClick();
        // Address and time come from the shop info reply served above.
        waitUntil(() -> texts(root).contains("淮海路 8 号"));
        assertTrue(texts(root).toString(), texts(root).contains("08:00-22:00"));
    }

    /** Leaving the shop before its replies arrive: the screen and its tabs let them go. */
    @Test
    public void leavingTheShopBeforeItsRepliesArriveClosesItQuietly() {
        server.serve("/user/product/detail/info/shop/info/show", String.format(SHOP, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivityV3.class)
                .putExtra("shopid", 9);
        // The first run creates and destroys the page at once, so its shop-info reply arrives
        // after destroy.
        Robolectric.buildActivity(ShopDetailsActivityV3.class, intent).create().start().resume()
                .pause().stop().destroy();
        // Waiting here makes sure that late reply is given while this test still runs.
        server.awaitRequest("/user/product/detail/info/shop/info/show");

        // The second run opens the reviews tab, picks a filter, then destroys the page before the
        // filtered reply lands.
        String eval = "/user/product/detail/info/get/product/eval";
        server.serve(eval, "{\"code\":200,\"data\":{\"records\":[]}}");
        ActivityController<ShopDetailsActivityV3> shop = start();
        View root = shop.get().findViewById(android.R.id.content);
        waitUntil(() -> findText(root, "评价") != null);
        ((View) findText(root, "评价").getParent()).performClick();
        server.awaitRequest(eval);
        // The filter sends a new review request whose body carries pic 1.
        findText(root, "有图").performClick();
        shop.pause().stop().destroy();
        // Waits until the filtered request was answered, which happens after the screen is gone.
        waitUntil(() -> server.requests(eval).stream().anyMatch(r -> r.json.contains("\"pic\":1") && r.answered));
        // A one-element array lets the lambda count polls. The condition becomes true on the
        // sixteenth poll, giving late callbacks fifteen rounds to run after destroy.
        int[] rounds = {0};
        waitUntil(() -> ++rounds[0] > 15);
    }

    /** The takeout page a home tile (jump type 12) opens: shops by category, and opening one. */
    @Test
    public void takeoutListsShopsByCategoryAndOpensOne() {
        // Categories are id 0 and id 7. The shop has delivery cost "3" and distance "1.2",
        // rendered together as "配送费￥3  距离1.2km".
        server.serve("/user/take/out/getNewLevelInfo", "{\"code\":200,\"data\":{\"categoryDtos\":"
                        + "[{\"id\":0,\"name\":\"全部\"},{\"id\":7,\"name\":\"水果\"}],\"typeDtoList\":[]}}")
                .serve("/user/take/out/getShopInfo", "{\"code\":200,\"data\":{\"records\":[{\"id\":9,"
                        + "\"name\":\"鲜果铺（淮安店）\",\"deliveryCost\":\"3\",\"distance\":\"1.2\","
                        + "\"productSpecs\":[{\"id\":601,\"shopId\":9,\"name\":\"红颜草莓 300g\"}]}]}}");
        // A bare FragmentActivity hosts the jump; jump type 12 is expected to start the takeout
        // screen, whose intent is read back.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppDataTypeJumpUtils.handleHomeDataJump(home, new HomeDataItem(-1, 12, ""));
        Intent next = shadowOf(home).getNextStartedActivity();
        TakeOutActivity activity = Robolectric.buildActivity(TakeOutActivity.class, next).setup().get();
        View root = activity.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("鲜果铺（淮安店）") && texts(root).contains("水果"));
        assertTrue(texts(root).toString(), texts(root).contains("配送费￥3  距离1.2km"));

        int before = server.requests("/user/take/out/getShopInfo").size();
        // Row 1 of the category list is category 7. skip(before) ignores the requests made before
        // the click, so only a later request with levelId 7 satisfies the wait.
        itemAt(activity.findViewById(R.id.rlv_takeout_type_list), 1).findViewById(R.id.tl_takeout_levle_item)
                .performClick();
        // (the list's load-more may ask for page 2 of the first category in between)
        waitUntil(() -> server.requests("/user/take/out/getShopInfo").stream().skip(before)
                .anyMatch(shops -> shops.json.contains("\"levelId\":7")));

        waitUntil(() -> texts(root).contains("鲜果铺（淮安店）"));
        // Clicking the shop row must start the shop page with the shop's id 9 as the "shopid"
        // extra.
        itemAt(activity.findViewById(R.id.rlv_takeout_list), 1).findViewById(R.id.rl_item).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivityV3.class.getName(), shop.getComponent().getClassName());
        assertEquals(9, shop.getIntExtra("shopid", 0));
    }

    /** The nearby shops a home tile (jump type 36) lists around the stored place; ordering at one. */
    @Test
    public void nearbyShopsListsTheShopsAroundTheStoredPlace() {
        server.serve("/user/personal/nearbyShop", "{\"code\":200,\"data\":[{\"id\":9,"
                + "\"name\":\"鲜果铺（淮安店）\",\"address\":\"淮海路 8 号\",\"distance\":\"1.2\"}]}");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The stored place must reach the nearby request as query parameters la and lo, and its
        // name must show on the screen.
        SpUtil.putString(home, "latitude", "33.6");
        SpUtil.putString(home, "longitude", "119.0");
        SpUtil.putString(home, "addressName", "淮安市政府");
        AppDataTypeJumpUtils.handleHomeDataJump(home, new HomeDataItem(-1, 36, ""));
        Intent next = shadowOf(home).getNextStartedActivity();
        NearShopListActivityV3 activity =
                Robolectric.buildActivity(NearShopListActivityV3.class, next).setup().get();
        View root = activity.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("鲜果铺（淮安店）"));

        assertTrue(texts(root).toString(), texts(root).contains("淮安市政府"));
        assertTrue(texts(root).contains("1.2km"));
        StubServer.Request near = server.awaitRequest("/user/personal/nearbyShop");
        assertEquals("33.6", near.queryParams.get("la"));
        assertEquals("119.0", near.queryParams.get("lo"));

        // The order button of the first shop opens that shop's page.
        itemAt(activity.findViewById(R.id.rlv_list), 0).findViewById(R.id.tv_order).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivityV3.class.getName(), shop.getComponent().getClassName());
        assertEquals(9, shop.getIntExtra("shopid", 0));
    }

    /**
     * The row must already be bound, because findViewHolderForAdapterPosition returns null for a
     * position with no laid-out holder.
     */
    private static View itemAt(View list, int position) {
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the frame end and clears the one tap a second guard, whose static clock outlives each test. */
    private static void allowNextClick() {
        // Idling first lets pending main-thread work from the last frame finish before the guard
        // is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field last = OnclickUtils.class.getDeclaredField("lastClickTime2");
            last.setAccessible(true);
            // Long.MIN_VALUE / 2 is far in the past yet leaves room for arithmetic. A current
            // millisecond time minus it stays below Long.MAX_VALUE, whereas subtracting
            // Long.MIN_VALUE itself would overflow.
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            // If the field is renamed or removed, the test fails here instead of silently keeping
            // the guard.
            throw new IllegalStateException(e);
        }
    }

    private ShopDetailsActivityV3 open() {
        return start().get();
    }

    /**
     * Every shop test opens shop 9, and the request checks compare against it. setup runs the
     * whole start-up, and the controller is returned so tests can drive later lifecycle steps.
     */
    private ActivityController<ShopDetailsActivityV3> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivityV3.class)
                .putExtra("shopid", 9);
        return Robolectric.buildActivity(ShopDetailsActivityV3.class, intent).setup();
    }

    /** A shop that is resting, with no remark, shows that it is resting. */
    @Test
    public void aBusinessStatusWithoutRemarkIsShown() {
        // The replace inserts businessStatus just before the distance key, keeping the rest of the
        // reply unchanged.
        server.serve("/user/product/detail/info/shop/info/show",
                String.format(SHOP, 0).replace("\"distance\"", "\"businessStatus\":\"休息中\",\"distance\""));
        View root = open().findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("鲜果铺（淮安店）"));
        assertTrue(texts(root).toString(), texts(root).contains("休息中"));
    }

    /** A review filter without reviews shows the empty list, not the last filter's reviews. */
    @Test
    public void aReviewFilterWithoutReviewsShowsNone() {
        String eval = "/user/product/detail/info/get/product/eval";
        server.serve("/user/product/detail/info/shop/info/show", String.format(SHOP, 0))
                .serve(eval, "{\"code\":200,\"data\":{\"records\":[{\"content\":\"草莓很甜\"}]}}");
        View root = open().findViewById(android.R.id.content);
        waitUntil(() -> findText(root, "评价") != null);
        ((View) findText(root, "评价").getParent()).performClick();
        // (the tab asks for its first page twice: once itself, once through its refresh header;
        // both answers are given time to cross from the network thread before the filter changes)
        int[] rounds = {0};
        // Because && short-circuits, rounds is incremented only once the reviews show and both
        // answers are in. The fifteen extra polls therefore start counting from that point.
        waitUntil(() -> texts(root).contains("草莓很甜")
                && server.requests(eval).stream().filter(r -> r.answered).count() == 2 && ++rounds[0] > 15);

        // The filtered request now gets an empty page.
        server.serve(eval, "{\"code\":200,\"data\":{\"records\":[]}}");
        findText(root, "有图").performClick();
        waitUntil(() -> server.requests(eval).stream().anyMatch(r -> r.json.contains("\"pic\":1") && r.answered));
        // The earlier review text must disappear instead of staying from the unfiltered page.
        waitUntil(() -> !texts(root).contains("草莓很甜"));
    }

    /** A delivery service shorter than its four-character badge still shows. */
    @Test
    public void aShortDeliveryServiceShows() {
        // "自提" is two characters, shorter than the four the badge holds.
        server.serve("/user/product/detail/info/shop/info/show", String.format(SHOP, 0))
                .serve("/user/product/detail/info/shop/info", "{\"code\":200,\"data\":"
                        + "{\"name\":\"鲜果铺（淮安店）\",\"distributionService\":\"自提\"}}");
        View root = open().findViewById(android.R.id.content);
        waitUntil(() -> findText(root, "商家信息") != null);
        ((View) findText(root, "商家信息").getParent()).performClick();
        waitUntil(() -> texts(root).contains("自提"));
    }

    /** Rotating the shop: the review and info tabs the system restores keep asking for this shop. */
    @Test
    public void rotatedShopTabsKeepTheirShop() {
        String eval = "/user/product/detail/info/get/product/eval";
        String info = "/user/product/detail/info/shop/info";
        server.serve("/user/product/detail/info/shop/info/show", String.format(SHOP, 0))
                .serve(eval, "{\"code\":200,\"data\":{\"records\":[]}}")
                .serve(info, "{\"code\":200,\"data\":{\"name\":\"鲜果铺（淮安店）\"}}");
        ActivityController<ShopDetailsActivityV3> shop = start();
        View root = shop.get().findViewById(android.R.id.content);
        waitUntil(() -> findText(root, "商家信息") != null);
        ((View) findText(root, "商家信息").getParent()).performClick();
        server.awaitRequest(info);
        // These counts are taken before recreating, so the wait below sees only requests made by
        // the restored tabs.
        int evals = server.requests(eval).size();
        int infos = server.requests(info).size();

        // recreate destroys the activity and rebuilds it from its saved state, as on rotation. The
        // restored tabs must then send shopId 9 again.
        ShopDetailsActivityV3 rotated = shop.recreate().get();
        waitUntil(() -> server.requests(eval).size() > evals && server.requests(info).size() > infos);
        assertTrue(server.requests(eval).get(evals).json.contains("\"shopId\":9"));
        assertTrue(server.requests(info).get(infos).json.contains("\"shopId\":9"));
        // "4.9" is the score from the SHOP reply, which the rebuilt page must show again.
        assertEquals("4.9", ((TextView) rotated.findViewById(R.id.tvShopScore)).getText().toString());
    }
}
