package com.talbedor.app;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.talbedor.app.login.LoginNewActivity;
import com.talbedor.app.stubserver.StubServer;
import com.talbedor.app.utils.DataInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The older (v2) main screen, opened by its intent: its orders tab and its me tab after a v2 login. */
@RunWith(RobolectricTestRunner.class)
public class ControlActivityTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    /**
     * DataInfo holds the login in statics that outlive the activity. Without this reset, the
     * logged-out placeholder check in the me-tab test could fail in a later run.
     */
    @After
    public void logOut() {
        DataInfo.uuid = "";
        DataInfo.token = "";
        DataInfo.name = "";
    }

    @Test
    public void ordersTabListsAllOrders() {
        // The reply holds one order in state 7. The test expects the list to show its shop name
        // and the status text 配送中.
        server.serve("/api/order/new/list", "{\"state\":\"success\",\"list\":[{\"id\":\"9\",\"state\":7,"
                + "\"shopName\":\"鲜果铺\",\"money\":\"29.90\"}],\"fruitRedpacketInfo\":{},\"shareInfo\":{}}");
        ControlActivity control = Robolectric.setupActivity(ControlActivity.class);
        control.findViewById(R.id.butOrder).performClick();

        // The first list request is checked to carry type "0" and page "1" as form fields.
        StubServer.Request sent = server.awaitRequest("/api/order/new/list");
        assertEquals("0", sent.form.get("type"));
        assertEquals("1", sent.form.get("page"));
        waitUntil(() -> texts(control.findViewById(R.id.content)).contains("鲜果铺"));
        assertTrue(texts(control.findViewById(R.id.content)).contains("配送中"));
    }

    @Test
    public void meTabShowsTheUserAfterAV2Login() {
        // The login reply nests the user as a JSON string inside data, hence the doubly escaped
        // quotes. The user endpoint then supplies the balance 12.50 that the me tab shows.
        server.serve("/api/login/login", "{\"error\":200,\"data\":\"{\\\"uuid\\\":\\\"u-7\\\",\\\"token\\\":\\\"t-7\\\","
                + "\\\"name\\\":\\\"张小鲜\\\",\\\"tel\\\":\\\"13800000000\\\"}\"}");
        server.serve("/api/new/user", "{\"uuid\":\"u-7\",\"name\":\"张小鲜\",\"tel\":\"13800000000\",\"money\":\"12.50\"}");
        ControlActivity control = Robolectric.setupActivity(ControlActivity.class);
        control.findViewById(R.id.butMe).performClick();
        TextView name = control.findViewById(R.id.tvUserName);
        // Before login, the name view shows the logged-out text.
        assertEquals("登录/注册", name.getText().toString());

        // The login runs on a separate screen. The views of the already created control screen are
        // then checked to see that they pick up the new user.
        LoginNewActivity login = Robolectric.setupActivity(LoginNewActivity.class);
        ((EditText) login.findViewById(R.id.editphone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.editpass)).setText("secret1");
        login.findViewById(R.id.butLogin).performClick();
        assertTrue(server.awaitRequest("/api/login/login").json.contains("\"loginname\":\"13800000000\""));
        waitUntil(login::isFinishing);

        // The user request must carry uuid u-7, which comes from the login reply.
        assertEquals("u-7", server.awaitRequest("/api/new/user").form.get("uuid"));
        waitUntil(() -> "张小鲜".contentEquals(name.getText()));
        assertEquals("12.50", ((TextView) control.findViewById(R.id.tvmoney)).getText().toString());
    }

    @Test
    public void rotatingKeepsOneSetOfTabs() {
        // An empty order list is enough here, since only the tab fragments are counted.
        server.serve("/api/order/new/list", "{\"state\":\"success\",\"list\":[],\"fruitRedpacketInfo\":{},\"shareInfo\":{}}");
        ActivityController<ControlActivity> controller = Robolectric.buildActivity(ControlActivity.class).setup();
        controller.get().findViewById(R.id.butOrder).performClick();

        // recreate runs a full configuration change. The fragment manager restores the tab
        // fragments it held, so tabs added again on create would show up as extra fragments in the
        // count below.
        ControlActivity control = controller.recreate().get();
        control.findViewById(R.id.butMe).performClick();
        // One idle pass lets the tab switch commit before the fragments are counted.
        waitUntil(() -> true);
        int tabs = 0;
        int shown = 0;
        for (Fragment tab : control.getSupportFragmentManager().getFragments()) {
            if (tab.getId() == R.id.content) {
                tabs++;
                shown += tab.isHidden() ? 0 : 1;
            }
        }
        // Exactly five fragments sit in the content container, and exactly one of them is not
        // hidden.
        assertEquals(5, tabs);
        assertEquals(1, shown);
    }

    /** Leaving the v2 home, before or after its replies came: its countdown and notice popup end with it. */
    @Test
    public void leavingTheHomeEndsItsCountdownAndPopup() {
        // The sale reply carries a secondsKill block, which gives the home its countdown. The
        // banner reply asks for a notice popup.
        String sale = "/api/v3/promotions";
        server.serve(sale, "{\"code\":200,\"data\":{\"secondsKill\":{\"status\":\"200\",\"state\":1,\"now\":3,"
                + "\"prsList\":[{\"productId\":\"5\"}]}}}");
        server.serve("/api/user/banner/getNew", "{\"noticeKey\":\"0\",\"isPopState\":\"1\",\"noticePic\":\"n.png\"}");
        // The loop makes two passes. In the first (left 0), the screen is destroyed only after the
        // banner reply is handled and the countdown text shows. In the second, it is destroyed
        // right after the refresh starts, before any reply.
        for (int left = 0; left < 2; left++) {
            ActivityController<ControlActivity> controller = Robolectric.buildActivity(ControlActivity.class).setup();
            ((RefreshLayout) controller.get().findViewById(R.id.refreshLayout)).autoRefresh();
            if (left == 0) {
                server.awaitRequest("/api/user/banner/getNew");
                waitUntil(() -> texts(controller.get().findViewById(R.id.content)).contains("本场结束倒计时"));
            }
            controller.pause().stop().destroy();
        }
        // A one-element array lets the lambda count polls. The wait ends only once the second sale
        // request has been answered and more than 15 polls have passed, giving that reply time to
        // reach the main thread.
        int[] rounds = {0};
        waitUntil(() -> server.requests(sale).size() == 2 && server.requests(sale).get(1).answered && ++rounds[0] > 15);
        // Moves the main looper clock on by 4 seconds, so any timer still scheduled from the
        // destroyed screens runs now.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        waitUntil(() -> ++rounds[0] > 40);
        // After both screens are gone, the sale path must still have exactly two requests, one per
        // screen.
        assertEquals(2, server.requests(sale).size());
    }
}
