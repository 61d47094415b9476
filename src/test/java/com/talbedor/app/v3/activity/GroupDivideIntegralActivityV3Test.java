/*
 * Follows jump type 21 into the points group page and opens a group. The first group answer
 * (status 9) makes the page offer to open one. The confirm dialog then POSTs to openGroup. A
 * second group answer (status 1) is served before the tap, so the reload after opening shows the
 * invite state.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A home tile (jump 21) opens the points group-divide; the user opens a group. */
@RunWith(RobolectricTestRunner.class)
public class GroupDivideIntegralActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void opensAGroup() throws InterruptedException {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        server.serve("/user/integral-autograph/group", "{\"code\":200,\"data\":{\"status\":9,\"jackpot\":5000}}")
                .serve("/user/integral-autograph/openGroup", "{\"code\":200,\"msg\":\"开团成功\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeDataItem tile = new HomeDataItem();
        tile.setType(21);
        AppDataTypeJumpUtils.handleHomeDataJump(host, tile);
        GroupDivideIntegralActivityV3 page = Robolectric.buildActivity(GroupDivideIntegralActivityV3.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("立即开团"));
        assertTrue(texts(root).toString(), texts(root).contains("今日奖池：5000个小青豆"));

        // Served again before the tap, so the reload that follows openGroup gets status 1; the
        // first load has already read status 9.
        server.serve("/user/integral-autograph/group", "{\"code\":200,\"data\":{\"status\":1,\"jackpot\":5000}}");
        Thread.sleep(1000); // the screen drops a tap within a second of any earlier one (OnclickUtils.isFastClick2)
        page.findViewById(R.id.tv_btn).performClick();
        // The button only opens a confirm dialog; the request goes out only after its tvConfirm is
        // tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("POST", server.awaitRequest("/user/integral-autograph/openGroup").method);
        waitUntil(() -> texts(root).contains("邀请好友"));
        // One load when the page is set up plus one reload after opening gives 2. Any extra reload
        // would fail this check.
        assertEquals(2, server.requests("/user/integral-autograph/group").size());
    }
}
