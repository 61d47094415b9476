/*
 * Checks the "我的" tab of HomePagerActivity against stubbed server answers: the user header,
 * logging out, the login guard on a row tap, the server-driven menu, and a header answer with no
 * data. openProfile builds the home screen, switches to the tab and returns the ProfileFragment's
 * view. logIn sets the global token flag and stores a token first, and tearDown resets the flag
 * and the sticky events, because both outlive a single test.
 */
package com.talbedor.app.fragment;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.HomePagerActivity;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.activity.AddressListActivity;
import com.talbedor.app.v3.activity.OrderTabActivityV3;
import com.talbedor.app.v3.activity.VersonActivityV3;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The "我的" tab: the header, logging out, the login guard and the menu list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * The header answer; its user name, phone, balances, points and count are the texts the header
     * test expects to see.
     */
    private static final String USER = "{\"code\":200,\"data\":{\"username\":\"张小鲜\",\"tel\":\"138****0000\","
            + "\"commonBalance\":88.5,\"shopBalance\":20.0,\"integral\":360,\"num\":2,\"isMember\":0}}";
    /**
     * One menu row with four entries: three shown entries whose types pick their screens, and one
     * with state 0 that must stay hidden.
     */
    private static final String MENU = "{\"code\":200,\"data\":{\"newCenterInfoList\":[{\"row\":1,\"newCenterList\":["
            + "{\"name\":\"收货地址\",\"state\":1,\"type\":\"1\"},{\"name\":\"我的订单\",\"state\":1,\"type\":\"13\"},"
            + "{\"name\":\"关于我们\",\"state\":1,\"type\":\"9\"},{\"name\":\"隐藏项\",\"state\":0,\"type\":\"3\"}]}]}}";

    @Rule
    public ShopServerRule server = new ShopServerRule();
    /**
     * Set by openProfile, and read by tapEntry and the login assertions.
     */
    private HomePagerActivity activity;

    @After
    public void tearDown() {
        // GlobalVariable.TOKEN_VALID is static, so a test that logged in would otherwise leave the
        // next test logged in.
        GlobalVariable.TOKEN_VALID = false;
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void headerShowsTheUserAndLogoutClearsIt() {
        logIn();
        // serve returns the rule, so answers for several paths can be chained.
        server.serve("/user/personal/personal/show", USER).serve("/user/user/logout", "{\"code\":200}");
        View profile = openProfile();
        waitUntil(() -> texts(profile).contains("张小鲜"));
        assertTrue(texts(profile).toString(), texts(profile).containsAll(
                Arrays.asList("138****0000", "88.5", "20.0", "360", "2", "退出")));

        // Opening the tab loads the header twice (the fragment's own load and the tab's refresh):
        // both answers are handled before logging out, so a late one can't bring the user back
        waitUntil(() -> server.requests("/user/personal/personal/show").size() == 2);
        server.awaitRequest("/user/personal/personal/show");
        // While logged in the sign button reads 退出, so this click logs out.
        profile.findViewById(R.id.profile_sign_action).performClick();
        server.awaitRequest("/user/user/logout");
        waitUntil(() -> texts(profile).contains("请登录"));
        assertFalse(texts(profile).contains("张小鲜"));
        assertEquals("登录", ((TextView) profile.findViewById(R.id.profile_sign_action)).getText().toString());
        assertFalse(GlobalVariable.TOKEN_VALID);
        // Logging out must clear the stored token as well as the flag.
        assertNull(SpUtil.getString(activity, "user_token"));
    }

    /** A logged-out tap on the orders row opens LoginActivity; coming back reloads the header. */
    @Test
    public void guardedTapWhileLoggedOutOpensLogin() {
        // A 401 header answer leaves the tab in its logged-out state.
        server.serve("/user/personal/personal/show", "{\"code\":401,\"msg\":\"请登录\"}");
        View profile = openProfile();
        server.awaitRequest("/user/personal/personal/show");
        // The orders row is guarded, so a logged-out tap is expected to ask for login instead of
        // opening the orders.
        profile.findViewById(R.id.profile_order_all_ly).performClick();

        // Login is started for a result, which receiveResult below can answer.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The new header answer and the login are set before the result is handed back, so the
        // reload the result triggers sees a logged-in user.
        server.serve("/user/personal/personal/show", USER);
        logIn();
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        waitUntil(() -> texts(profile).contains("张小鲜"));
        assertTrue(GlobalVariable.TOKEN_VALID);
    }

    /** Appendix C: each shown menu entry opens the screen its server type names. */
    @Test
    public void menuEntriesOpenTheScreensOfTheirTypes() {
        logIn();
        server.serve("/user/personal/personal/show", USER).serve("/user/personal/personal/list", MENU);
        View profile = openProfile();
        RecyclerView menu = profile.findViewById(R.id.title_list);
        waitUntil(() -> texts(menu).contains("关于我们"));
        // 我的服务 is not in MENU, so the app is expected to add this heading itself; the message
        // prints the whole list on failure.
        assertTrue(texts(menu).toString(), texts(menu).contains("我的服务"));
        // Entries with state 0 are expected to be left out of the list.
        assertFalse(texts(menu).contains("隐藏项"));

        assertEquals(AddressListActivity.class.getName(), tapEntry(menu, "收货地址").getComponent().getClassName());
        Intent orders = tapEntry(menu, "我的订单");
        assertEquals(OrderTabActivityV3.class.getName(), orders.getComponent().getClassName());
        // The orders screen is expected to be opened with extensionSource 2; -1 would mean the
        // extra is missing.
        assertEquals(2, orders.getIntExtra("extensionSource", -1));
        assertEquals(VersonActivityV3.class.getName(), tapEntry(menu, "关于我们").getComponent().getClassName());
    }

    /** A header answer with code 200 but no data keeps the tab up as logged in, with no crash. */
    @Test
    public void headerWithoutDataKeepsTheTab() {
        List<Throwable> crashes = new ArrayList<>();
        // Routes errors that RxJava cannot deliver into the list instead of the default handler,
        // so a failure on the missing data shows up here.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            logIn();
            server.serve("/user/personal/personal/show", "{\"code\":200}");
            View profile = openProfile();
            server.awaitRequest("/user/personal/personal/show");
            waitUntil(() -> texts(profile).contains("退出"));
            // Runs any remaining main-thread work, so a late failure is caught before the list is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(crashes.toString(), crashes.isEmpty());
            assertTrue(GlobalVariable.TOKEN_VALID);
        } finally {
            // Resets in finally so the handler doesn't carry over into other tests.
            RxJavaPlugins.reset();
        }
    }

    private void logIn() {
        GlobalVariable.TOKEN_VALID = true;
        // Both the flag and the stored token are set, so code that checks either one sees a
        // logged-in user.
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
    }

    private View openProfile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        activity = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        View bar = activity.findViewById(R.id.navigationBar);
        ((View) find(bar, "我的").getParent()).performClick();
        // Lets the tab switch's fragment work run, so ProfileFragment exists and has a view.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProfileFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no ProfileFragment");
    }

    private Intent tapEntry(RecyclerView menu, String name) {
        View view = find(menu, name);
        // Climbs from the entry's label to the row's root, which carries profile_driver_get_ly and
        // takes the click.
        while (view.getId() != R.id.profile_driver_get_ly) {
            view = (View) view.getParent();
        }
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly, or null
     * if there is none.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
