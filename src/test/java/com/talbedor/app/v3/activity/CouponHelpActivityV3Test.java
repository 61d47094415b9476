/*
 * Reaches coupon assist the way a home tile of type 29 does, then checks its start button both
 * logged in and logged out. open serves the assist home with one coupon, id 3, routes a bare host
 * through AppDataTypeJumpUtils, builds the activity from the started intent and waits for the
 * coupon to show. Logged in, the button posts the coupon id, and the reply's data, 9, is used as
 * the group id in the detail request. Logged out, the button opens login and posts nothing.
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

import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Coupon assist, opened by a home tile (jump 29): open a help request and see its detail. */
@RunWith(RobolectricTestRunner.class)
public class CouponHelpActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    /**
     * Serves only the home reply. Callers must serve any other paths, and set up login state,
     * before calling this.
     */
    private CouponHelpActivityV3 open() {
        server.serve("/user/coupon/help/home", "{\"code\":200,\"data\":{\"activityName\":\"助力领好券\",\"couponHelpListVOS\":"
                + "[{\"id\":3,\"status\":1,\"helpStatus\":40,\"couponName\":\"水果满减券\",\"discount\":\"10\"}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeDataItem tile = new HomeDataItem();
        tile.setType(29);
        AppDataTypeJumpUtils.handleHomeDataJump(host, tile);
        Intent start = shadowOf(host).getNextStartedActivity();
        CouponHelpActivityV3 home = Robolectric.buildActivity(CouponHelpActivityV3.class, start).setup().get();
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("水果满减券"));
        return home;
    }

    @Test
    public void startsAHelpRequestAndShowsItsDetail() {
        // The flag and the token are set before open, so both are in place from the activity's
        // start.
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        server.serve("/user/coupon/help", "{\"code\":200,\"msg\":\"开启成功\",\"data\":9}")
                .serve("/user/coupon/help/page", "{\"code\":200,\"data\":{\"status\":2,\"groupInfoId\":9,"
                        + "\"couponName\":\"水果满减券\",\"discount\":\"10\"}}");
        CouponHelpActivityV3 home = open();
        assertTrue(texts(home.getWindow().getDecorView()).contains("助力领好券"));

        home.findViewById(R.id.btn_text).performClick();
        assertTrue(server.awaitRequest("/user/coupon/help").json.contains("\"couponHelpId\":3"));
        // The detail screen starts only after the help reply arrives, so the test polls instead of
        // reading the started activity at once.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CouponHelpDetailActivityV3.class.getName(), next.getComponent().getClassName());
        View detail = Robolectric.buildActivity(CouponHelpDetailActivityV3.class, next).setup().get()
                .getWindow().getDecorView();
        waitUntil(() -> texts(detail).contains("助力成功！"));
        assertTrue(texts(detail).contains("助力成功，立即查看券"));
        // The detail request combines the group id 9 from the help reply with the coupon id 3 from
        // the home list.
        String sent = server.awaitRequest("/user/coupon/help/page").json;
        assertTrue(sent, sent.contains("\"groupInfoId\":9") && sent.contains("\"couponHelpId\":3"));
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // No token is stored in this test. The tap must go to login at once, and no help request
        // may be sent.
        CouponHelpActivityV3 home = open();
        home.findViewById(R.id.btn_text).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.requests("/user/coupon/help").isEmpty());
    }
}
