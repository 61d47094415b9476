/*
 * Tests the green-beans prize game reached from a home tile of jump type 33, and its prize
 * history. The main test runs the whole flow: the jump starts the game screen, the addCart tap
 * opens the product detail, tv_beans opens a popup sheet, and its confirm sends the join. Each
 * next screen is built from the intent the previous one started. The history tests check that a
 * refused load-more page is asked for again, that leaving before the reply raises no RxJava error,
 * and that a refused info reply hides the loading dialog.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A home tile (jump 33) opens the green-beans game; the user joins a prize round. */
@RunWith(RobolectricTestRunner.class)
public class GreenBeansGameActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void joinsAPrizeRound() {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        server.serve("/user/activity/project/bean/prize/info", "{\"code\":200,\"data\":{}}")
                .serve("/user/activity/project/bean/prize/product/list", "{\"code\":200,\"data\":{\"total\":1,"
                        + "\"records\":[{\"groupId\":41,\"productName\":\"丹东草莓\",\"bean\":20,\"dateNo\":\"12\"}]}}")
                .serve("/user/activity/project/bean/prize/product/get", "{\"code\":200,\"data\":{\"groupId\":41,"
                        + "\"productName\":\"丹东草莓\",\"price\":\"39.9\",\"bean\":20,\"status\":1,\"isUserJoin\":0,\"productPics\":[]}}")
                .serve("/user/activity/project/bean/prize/join", "{\"code\":200,\"data\":\"ok\"}");
        // A bare activity hosts the jump; shadowOf(host) records the intent it starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeDataItem tile = new HomeDataItem();
        tile.setType(33);
        AppDataTypeJumpUtils.handleHomeDataJump(host, tile);
        GreenBeansGameActivityV3 game = Robolectric.buildActivity(GreenBeansGameActivityV3.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitUntil(() -> texts(game.getWindow().getDecorView()).contains("丹东草莓"));
        // The round row shows the served bean cost of 20.
        assertTrue(texts(game.getWindow().getDecorView()).toString(), texts(game.getWindow().getDecorView()).contains("20豆参与"));

        // The tap opens the detail screen for the tapped group, so groupId 41 arrives as
        // groupInfoId.
        game.findViewById(R.id.addCart).performClick();
        GreenBeanDetailsActivityV3 detail = Robolectric.buildActivity(GreenBeanDetailsActivityV3.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("20青豆参与"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("进行中"));
        assertEquals("41", server.awaitRequest("/user/activity/project/bean/prize/product/get").queryParams.get("groupInfoId"));

        detail.findViewById(R.id.tv_beans).performClick();
        // The confirm sheet is a popup window, reached through the application shadow.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(sheet).contains("20青豆参与(共20青豆)"));
        sheet.findViewById(R.id.rl_bean_confirm).performClick();
        String join = server.awaitRequest("/user/activity/project/bean/prize/join").json;
        // Joining one share of group 41.
        assertTrue(join, join.contains("\"groupId\":41") && join.contains("\"number\":1"));
    }

    /** A prize-history page refused on load-more is asked for again by the next load-more. */
    @Test
    public void refusedHistoryPageIsAskedForAgain() {
        String path = "/user/activity/project/bean/prize/record/list";
        String page = "{\"code\":200,\"data\":{\"productName\":\"丹东草莓\",\"beanPrizeGroups\":{\"records\":[{\"groupId\":41}]}}}";
        server.serve(path, page);
        GreenBeansHistoryActivityV3 history = Robolectric.buildActivity(GreenBeansHistoryActivityV3.class,
                new Intent(RuntimeEnvironment.getApplication(), GreenBeansHistoryActivityV3.class).putExtra("productSpecId", 7)).setup().get();
        // Waits for the first page so that the load-mores below are requests two and three.
        server.awaitRequest(path);
        SmartRefreshLayout list = history.findViewById(R.id.smartRefreshLayout);

        server.serve(path, "{\"code\":500,\"msg\":\"系统繁忙\"}");
        // Starts a load-more from code, as a pull past the end would.
        list.autoLoadMore(0, 0, 1f, false);
        // The state back at None means the refused page was handled and a new load-more can start.
        waitUntil(() -> server.requests(path).size() == 2 && list.getState() == RefreshState.None);
        server.serve(path, page);
        list.autoLoadMore(0, 0, 1f, false);
        waitUntil(() -> server.requests(path).size() == 3);
        // The retry asks for page "2" again: the refused page did not advance the page counter.
        assertEquals("2", server.requests(path).get(2).queryParams.get("page"));
    }

    /** The user leaves the prize history before its records arrive: no crash. */
    @Test
    public void leavingTheHistoryBeforeItsRecordsArrive() {
        List<Throwable> crashes = new ArrayList<>();
        // RxJava errors that cannot be delivered go to this list instead of being thrown, so a
        // late reply after destroy shows up in the assertion.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            String path = "/user/activity/project/bean/prize/record/list";
            server.serve(path, "{\"code\":200,\"data\":{\"productName\":\"丹东草莓\",\"productPic\":\"p.png\"}}");
            // The screen is destroyed before the record reply arrives.
            Robolectric.buildActivity(GreenBeansHistoryActivityV3.class).create().start().resume().pause().stop().destroy();
            server.awaitRequest(path);
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // Restores the default handler so later tests are not affected.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void refusedActivityInfoHidesTheLoadingDialog() {
        server.serve("/user/activity/project/bean/prize/info", "{\"code\":500,\"msg\":\"活动已结束\"}");
        GreenBeansGameActivityV3 game = Robolectric.buildActivity(GreenBeansGameActivityV3.class).setup().get();
        server.awaitRequest("/user/activity/project/bean/prize/info");
        // A refused info reply must leave the loading dialog hidden.
        assertFalse(game.getProcessDialog().isShowing());
    }
}
