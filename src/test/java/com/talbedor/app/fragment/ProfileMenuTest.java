/*
 * Robolectric tests that open HomePagerActivity's profile tab with a server menu of one entry, tap
 * that entry and check the screen it starts against canned replies. tapMenu builds the home
 * screen, switches to the tab and returns the intent the tap started. launch pauses the current
 * top screen and starts that intent's activity, appending each controller to screens. logIn marks
 * the user as having a valid token and grants the location, phone and storage permissions before
 * each test, and logOut winds the whole stack down afterwards. Most tests fill fields, tap a
 * button, then check the JSON body the server received and how the screen reacts.
 */
package com.talbedor.app.fragment;

import static com.talbedor.app.ShopServerRule.findText;
import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talbedor.app.HomePagerActivity;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.stubserver.StubServer;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The screens the profile tab's server menu opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();
    @Rule
    public TemporaryFolder phone = new TemporaryFolder();
    /**
     * Every controller started, in start order. Index 0 is the home screen that tapMenu builds,
     * and the last entry is the screen on top, the only one still resumed.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private HomePagerActivity home;

    @Before
    public void logIn() {
        // With this flag set, the menu tap opens the entry's screen. loggedOutUserIsSentToLogin
        // clears it and gets the login screen instead.
        GlobalVariable.TOKEN_VALID = true;
        // This stored token reappears as token=t in the agreement address that
        // aboutOpensTheAgreementWithTheToken checks.
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // This profile reply is requested when the tab opens, and tapMenu waits for it. Its tel is
        // what the customer service test expects to find saved.
        server.serve("/user/personal/personal/show", "{\"code\":200,\"data\":{\"username\":\"张小鲜\",\"tel\":\"13800000000\"}}");
    }

    @After
    public void logOut() {
        GlobalVariable.TOKEN_VALID = false;
        // Only the top screen is resumed, so only it gets paused. Then every screen is stopped and
        // destroyed in start order.
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause();
        }
        for (ActivityController<? extends Activity> screen : screens) {
            screen.stop().destroy();
        }
        // Clears any sticky events the screens posted on the current default bus.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void joinUsShowsTheV2RuleAndSendsTheForm() {
        // The rule text contains <br/>, which the screen is expected to show as a line break.
        server.serve("/api/sp/ruZhu/rule", "{\"code\":200,\"data\":{\"rule\":\"有门店<br/>可供货\"}}");
        server.serve("/user/personal/supply/join", "{\"code\":200,\"msg\":\"ok\"}");
        // tapMenu serves a menu holding only this entry and type, so the tap has exactly one row
        // to hit.
        Activity join = launch(tapMenu("生鲜加盟", "8"));
        TextView rule = join.findViewById(R.id.ruleTv);
        waitUntil(() -> "有门店\n可供货".contentEquals(rule.getText()));
        // The rule comes from the v2 path with form field ruleType "2".
        assertEquals("2", server.awaitRequest("/api/sp/ruZhu/rule").form.get("ruleType"));

        ((TextView) join.findViewById(R.id.edtName)).setText("李四");
        ((TextView) join.findViewById(R.id.edtTel)).setText("13900000000");
        join.findViewById(R.id.submintTv).performClick();
        String sent = server.awaitRequest("/user/personal/supply/join").json;
        // Passing the body as the message makes a failed assertion print what was actually sent.
        assertTrue(sent, sent.contains("\"name\":\"李四\"") && sent.contains("\"tel\":\"13900000000\""));
        // The success layout becomes visible only after the join reply has been handled.
        waitUntil(() -> join.findViewById(R.id.successLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void feedbackSendsTheDescriptionAndContact() {
        server.serve("/user/personal/feedBack", "{\"code\":200,\"msg\":\"提交成功\"}");
        Activity feedback = launch(tapMenu("意见反馈", "11"));
        ((TextView) feedback.findViewById(R.id.editcontent)).setText("送货慢");
        ((TextView) feedback.findViewById(R.id.editname)).setText("张三");
        ((TextView) feedback.findViewById(R.id.editnum)).setText("13800000000");
        // 3/100 counts the three characters of the description against a limit of 100. It is
        // updated as soon as the text is set.
        assertTrue(texts(feedback.findViewById(android.R.id.content)).contains("3/100"));
        feedback.findViewById(R.id.tv_commit).performClick();

        String sent = server.awaitRequest("/user/personal/feedBack").json;
        // The test never picks a category, yet sort goes out as 账号/登录问题; that is the value a fresh
        // form submits.
        assertTrue(sent, sent.contains("\"description\":\"送货慢\"") && sent.contains("\"tel\":\"13800000000\"")
                && sent.contains("\"sort\":\"账号/登录问题\""));
        waitUntil(feedback::isFinishing);
    }

    @Test
    public void groupOrdersListTheServedOrders() {
        // The order's status 1 is expected to be shown as 拼团中.
        server.serve("/user/orderGroup/orderList", "{\"code\":200,\"data\":{\"records\":[{\"status\":1,"
                + "\"shopName\":\"鲜果铺\",\"productName\":\"阳光玫瑰\",\"payAmount\":\"29.90\"}]}}");
        Activity orders = launch(tapMenu("我的拼团", "14"));
        waitUntil(() -> texts(orders.getWindow().getDecorView()).contains("阳光玫瑰"));
        assertTrue(texts(orders.getWindow().getDecorView()).contains("拼团中"));
        // The first list request asks for page 1 in its JSON body.
        assertTrue(server.awaitRequest("/user/orderGroup/orderList").json.contains("\"page\":1"));
    }

    @Test
    public void favouriteShopIsListedAndCanBeRemoved() {
        server.serve("/user/personal/shop/collection", "{\"code\":200,\"data\":[{\"id\":7,\"shopId\":3,\"name\":\"鲜果铺\"}]}");
        server.serve("/user/personal/shop/delete", "{\"code\":200,\"msg\":\"ok\"}");
        Activity favourites = launch(tapMenu("我的收藏", "3"));
        waitUntil(() -> texts(favourites.getWindow().getDecorView()).contains("鲜果铺"));
        favourites.findViewById(R.id.collection_cancel).performClick();

        assertTrue(server.awaitRequest("/user/personal/shop/delete").json.contains("\"id\":7"));
        // Removing a shop makes the screen fetch the collection again, so the list path sees a
        // second request.
        waitUntil(() -> server.requests("/user/personal/shop/collection").size() == 2);
    }

    @Test
    public void customerServiceOpensTheChatWithTheUser() {
        // The returned intent is ignored. The test checks the home screen itself, where a customer
        // service panel is expected to appear.
        tapMenu("联系客服", "12");
        // The tel from the profile reply is stored in preferences under user_tel, and the chat
        // page is then expected to use it.
        waitUntil(() -> "13800000000".equals(SpUtil.getString(home, "user_tel")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_kf_pro).getVisibility());
        home.findViewById(R.id.tv_customer_lxkf).performClick();
        Activity chat = launch(shadowOf(home).getNextStartedActivity());
        String url = shadowOf((WebView) chat.findViewById(R.id.webView)).getLastLoadedUrl();
        // The loaded chat address must start with the service's host and carry the saved tel as
        // mobile.
        assertTrue(url, url.startsWith("https://s.zhimakf.com/") && url.contains("mobile=13800000000"));
    }

    @Test
    public void aboutOpensTheAgreementWithTheToken() {
        Activity about = launch(tapMenu("关于我们", "9"));
        assertTrue(texts(about.getWindow().getDecorView()).contains("当前版本"));
        about.findViewById(R.id.tv_user).performClick();
        Activity page = launch(shadowOf(about).getNextStartedActivity());
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The agreement address must carry the stored token t as its first query parameter.
        assertTrue(url, url.startsWith("https://activity.shop.example/xieyi/agreement.html?token=t&"));
    }

    @Test
    public void settingsSaveTheNewNickname() {
        server.serve("/user/user/getInfo", "{\"code\":200,\"data\":{\"username\":\"张小鲜\",\"tel\":\"13800000000\"}}");
        server.serve("/user/user/setInfo", "{\"code\":200,\"msg\":\"ok\"}");
        Activity settings = launch(tapMenu("设置", "19"));
        assertTrue(texts(settings.getWindow().getDecorView()).contains("张小鲜"));
        settings.findViewById(R.id.ll_user_info).performClick();
        Activity info = launch(shadowOf(settings).getNextStartedActivity());
        TextView name = info.findViewById(R.id.edt_name);
        // The name field is filled from the getInfo reply, which arrives on another thread.
        waitUntil(() -> "张小鲜".contentEquals(name.getText()));
        name.setText("小鲜");
        info.findViewById(R.id.tv_save).performClick();

        assertTrue(server.awaitRequest("/user/user/setInfo").json.contains("\"username\":\"小鲜\""));
        waitUntil(info::isFinishing);
    }

    @Test
    public void leavingWhileTheAvatarUploadsKeepsTheAppAlive() throws Exception {
        server.serve("/user/user/getInfo", "{\"code\":200,\"data\":{\"username\":\"张小鲜\"}}");
        server.serve("/user/sts/assume/role", "{\"code\":200}");
        Activity settings = launch(tapMenu("设置", "19"));
        settings.findViewById(R.id.ll_user_info).performClick();
        Activity info = launch(shadowOf(settings).getNextStartedActivity());
        info.findViewById(R.id.iv_logo).performClick();
        LocalMedia media = new LocalMedia();
        media.setCompressed(true);
        // Only the compressed path is set on the picked media. Its file name turns into the upload
        // path, which is why the server is later checked for /ab12c.
        media.setCompressPath(phone.newFile("ab12c.png").getPath());
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        long end = System.currentTimeMillis() + 10000;
        // The loop is bounded by 10 seconds of wall time, and it ends early once the upload
        // request reaches the server.
        while (server.requests("/ab12c").isEmpty() && System.currentTimeMillis() < end) { // no pause: its answer must wait
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The screen is removed from screens so logOut does not pause or destroy it a second time.
        screens.remove(screens.size() - 1).pause().stop().destroy(); // the user leaves while it uploads
        // Waiting for the upload's answer after the screen is destroyed lets that answer be
        // handled with no screen left. The test passes if that does not crash.
        server.awaitRequest("/ab12c");
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // The profile reply returns code 401 in this test.
        server.serve("/user/personal/personal/show", "{\"code\":401,\"msg\":\"请登录\"}");
        GlobalVariable.TOKEN_VALID = false;
        Intent next = tapMenu("意见反馈", "11");
        // Without a valid token, the tap starts LoginActivity instead of the feedback screen.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opens the profile tab with one menu entry, taps it and returns what it started. */
    private Intent tapMenu(String name, String type) {
        // Builds a menu with one row holding a single entry with state 1, using the given name and
        // type.
        server.serve("/user/personal/personal/list", "{\"code\":200,\"data\":{\"newCenterInfoList\":[{\"row\":1,"
                + "\"newCenterList\":[{\"name\":\"" + name + "\",\"state\":1,\"type\":\"" + type + "\"}]}]}}");
        screens.add(Robolectric.buildActivity(HomePagerActivity.class).setup());
        home = (HomePagerActivity) screens.get(0).get();
        ((View) findText(home.findViewById(R.id.navigationBar), "我的").getParent()).performClick();
        waitUntil(() -> findText(home.getWindow().getDecorView(), name) != null);
        // The profile reply must have been answered and handled before the row is tapped.
        server.awaitRequest("/user/personal/personal/show");
        View row = findText(home.getWindow().getDecorView(), name);
        // Climbs from the label to the enclosing row with id profile_driver_get_ly, which is the
        // view that gets clicked.
        while (row.getId() != R.id.profile_driver_get_ly) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Under Robolectric, the started intent is only recorded. launch then builds that activity
        // by hand.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Starts the intent's screen; the screen it leaves is paused first, as Android does. */
    private Activity launch(Intent intent) {
        // The top screen is always the last entry in screens.
        screens.get(screens.size() - 1).pause();
        try {
            // The activity class is taken from the intent's component, so only explicit intents
            // can be launched here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent is handed to the new activity, so its extras reach the screen through
            // getIntent.
            screens.add(Robolectric.buildActivity(type, intent).setup());
            return screens.get(screens.size() - 1).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void joinUsFailureClosesTheLoadingDialog() {
        server.serve("/api/sp/ruZhu/rule", "{\"code\":200,\"data\":{\"rule\":\"有门店\"}}");
        Activity join = launch(tapMenu("生鲜加盟", "8"));
        ((TextView) join.findViewById(R.id.edtName)).setText("李四");
        ((TextView) join.findViewById(R.id.edtTel)).setText("13900000000");
        join.findViewById(R.id.submintTv).performClick();
        server.awaitRequest("/user/personal/supply/join");
        // After that answer, the latest dialog, which is the loading one, must no longer be
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
