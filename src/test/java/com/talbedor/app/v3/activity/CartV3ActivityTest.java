/*
 * Exercises the cart screen against served cart JSON. Each test calls open, which sets the login
 * state before the activity is built, then waits for the product to render. Every change is
 * checked in two places: the request bodies the rule records, and the texts the screen shows once
 * the reloaded list arrives. The list reply is swapped before each action so that the reload
 * returns the new state. Taps on the cart's guarded buttons are each preceded by allowNextClick.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.stubserver.StubServer;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.SpUtil;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The cart (CartV3Activity hosting ShopCartFragmentV3): list, + and −, select, delete. */
@RunWith(RobolectricTestRunner.class)
public class CartV3ActivityTest {
    /**
     * A template for a cart with one shop and one product. The placeholders are, in order, the pay
     * total, the selected count and the product count. format(CART, "59.80", 2, 2) is two boxes at
     * 29.9, and "89.70", 3, 3 is three.
     */
    private static final String CART = "{\"code\":200,\"data\":{\"payMoney\":\"%s\",\"selectCount\":%d,"
            + "\"selectAll\":true,\"buttonState\":true,\"invalidCartDtoList\":[],\"effectiveCartDtoList\":["
            + "{\"shopId\":9,\"shopName\":\"鲜果铺（淮安店）\",\"shopType\":1,\"productDtos\":["
            + "{\"id\":71,\"productName\":\"丹东草莓 500g\",\"price\":29.9,\"count\":%d,\"checkedDo\":1,"
            + "\"productSpecId\":501,\"activityHint\":\"\",\"activityTitle\":\"\",\"activityLogo\":\"\","
            + "\"applicationType\":\"0\",\"type\":0}]}]}}";
    /**
     * A cart with no effective items, served just before the delete is confirmed so that the
     * reload shows the empty-cart message.
     */
    private static final String EMPTY = "{\"code\":200,\"data\":{\"selectCount\":0,\"buttonState\":false,"
            + "\"invalidCartDtoList\":[],\"effectiveCartDtoList\":[]}}";

    @Rule
    public ShopServerRule server = new ShopServerRule();
    private CartV3Activity activity;
    private View root;

    @Before
    public void setUp() {
        // Every test gets these replies. Tests replace the list reply before any action whose
        // reload must differ. The plus button also posts to count/minus, with the new count in the
        // body.
        server.serve("/user/cart/list", String.format(CART, "59.80", 2, 2))
                .serve("/user/cart/count/minus", "{\"code\":200,\"msg\":\"ok\"}")
                .serve("/user/cart/checkedDo/delete", "{\"code\":200,\"msg\":\"ok\"}")
                .serve("/user/cart/selected/all", "{\"code\":200,\"msg\":\"ok\"}");
    }

    @Test
    public void plusAndMinusSendTheNewCountAndTheCartReloads() {
        open(true);
        waitUntil(() -> texts(root).contains("丹东草莓 500g"));
        assertTrue(texts(root).toString(), texts(root).contains("鲜果铺（淮安店）"));
        assertTrue(texts(root).contains("59.80"));
        assertTrue(texts(root).contains("2"));

        // Swaps the list reply first, so the reload that follows the tap returns three boxes for
        // 89.70.
        server.serve("/user/cart/list", String.format(CART, "89.70", 3, 3));
        activity.findViewById(R.id.countAdd).performClick();
        StubServer.Request plus = server.awaitRequest("/user/cart/count/minus");
        assertTrue(plus.json, plus.json.contains("\"cartId\":71") && plus.json.contains("\"count\":3"));
        waitUntil(() -> texts(root).contains("89.70") && texts(root).contains("3"));

        activity.findViewById(R.id.countReduction).performClick();
        waitUntil(() -> server.requests("/user/cart/count/minus").size() >= 2);
        // The second request on this path comes from the minus tap. It carries 2, one less than
        // the reloaded count of 3.
        StubServer.Request minus = server.requests("/user/cart/count/minus").get(1);
        assertTrue(minus.json, minus.json.contains("\"count\":2"));
    }

    @Test
    public void selectAllAndDeleteTheSelectedEmptyTheCart() {
        open(true);
        waitUntil(() -> texts(root).contains("丹东草莓 500g"));

        allowNextClick();
        activity.findViewById(R.id.checkAllSelect).performClick();
        assertTrue(server.awaitRequest("/user/cart/selected/all").json.contains("\"selected\":2"));

        allowNextClick();
        activity.findViewById(R.id.layout_del_edit).performClick();
        allowNextClick();
        activity.findViewById(R.id.tv_del_cart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation names 2 items, matching the selectCount in the served cart.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确认将已选择的2件商品删除吗？"));
        // The empty reply must be in place before confirming, because the delete is followed by a
        // list reload.
        server.serve("/user/cart/list", EMPTY);
        dialog.findViewById(R.id.tv_btn).performClick();

        assertEquals("DELETE", server.awaitRequest("/user/cart/checkedDo/delete").method);
        waitUntil(() -> texts(root).contains("您的购物车空空如也~"));
        assertFalse(texts(root).contains("丹东草莓 500g"));
    }

    /** A logged-out user's cart shows nothing, and checking out opens the login screen. */
    @Test
    public void checkoutSendsALoggedOutUserToLogin() {
        server.serve("/user/cart/list", "{\"code\":401,\"msg\":\"请登录\"}");
        open(false);
        server.awaitRequest("/user/cart/list");
        // The 401 reply leaves nothing to show. Waiting until laycarts is hidden makes sure the
        // reply was handled before checkout is tapped.
        waitUntil(() -> !activity.findViewById(R.id.laycarts).isShown());

        allowNextClick();
        activity.findViewById(R.id.PayView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Both the static flag and the stored token must be in place before setup, because setup runs
     * the activity's start-up. Every test sets the flag explicitly, since its value carries over
     * between tests.
     */
    private void open(boolean loggedIn) {
        GlobalVariable.TOKEN_VALID = loggedIn;
        if (loggedIn) {
            SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        }
        activity = Robolectric.buildActivity(CartV3Activity.class).setup().get();
        root = activity.findViewById(android.R.id.content);
    }

    /**
     * Lets the frame end (ButterKnife takes one tap a frame) and clears the cart buttons' one tap a
     * second guard, whose static clock outlives each test.
     */
    private static void allowNextClick() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field last = OnclickUtils.class.getDeclaredField("lastClickTime2");
            last.setAccessible(true);
            // Sets a time far in the past. Halving MIN_VALUE leaves room for the current time
            // minus this value to still fit in a long.
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            // Fails the test outright. Otherwise the guard would stay armed and quietly swallow
            // the next tap.
            throw new IllegalStateException(e);
        }
    }
}
