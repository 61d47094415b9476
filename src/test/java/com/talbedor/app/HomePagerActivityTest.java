/*
 * Drives the app's real start-up path under Robolectric against a StubServer serving
 * stubs/server/data, then checks what the home screen and each bottom tab show. Every test begins
 * with launch(), which follows the launcher intent through SplashActivity and clicks OK on the
 * consent screen. It then passes that screen's result back to splash and builds the
 * HomePagerActivity that splash starts next. setUp starts the server and publishes its base URL in
 * a system property before any launch, so the app's requests reach it; tearDown closes the
 * activity, clears the property and stops the server. The server answers on other threads, so
 * tests poll with waitUntil, which moves the main looper's clock on in 50 ms steps, and compare
 * the visible texts that texts() gathers.
 */
package com.talbedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talbedor.app.activity.SplashActivity;
import com.talbedor.app.fragment.ProfileFragment;
import com.talbedor.app.fragment.TypeFragment;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.stubserver.StubServer;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.activity.UserPrivActivityV3;
import com.talbedor.app.v3.fragment.HomeInfoFragmentV3;
import com.talbedor.app.v3.fragment.ShopCartFragmentV3;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start of the app: the launcher intent (SplashActivity,
 * the consent screen agreed) opens HomePagerActivity against the stand-in server holding
 * stubs/server/data, then each bottom tab.
 * {@link #start()} is the README's start command: it prints the home screen's texts and writes
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomePagerActivityTest {
    /**
     * A relative path, so it resolves against the directory the tests run from.
     */
    private static final File DATA = new File("stubs/server/data");
    /**
     * Real-time budget for waitUntil before a test fails; start() also uses it for its second try.
     */
    private static final long WAIT_MS = 10000;

    private StubServer server;
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; it stays null when
     * launch() fails before the home screen is built.
     */
    private ActivityController<HomePagerActivity> controller;
    private HomePagerActivity activity;

    @Before
    public void setUp() throws IOException {
        // The flag is static, so a value left by an earlier test would carry over; each test
        // starts logged out.
        GlobalVariable.TOKEN_VALID = false;
        // Port 0 lets the server take any free port; baseUrl() then reports the one it got.
        server = StubServer.start(DATA, 0);
        // Must be set before launch() so the app builds its requests on this server's address.
        System.setProperty(HttpMoths.BASE_PROPERTY, server.baseUrl());
        // What HomeInfoFragmentV3 asks through RxPermissions before it looks for the location.
        Application application = RuntimeEnvironment.getApplication();
        // Granted in the shadow application up front, so the permission requests come back granted
        // instead of waiting on a dialog.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // Null when launch() failed before it built the home activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Sticky events stay on the default bus between tests; removing them keeps one test's
        // posts from reaching the next test's screens.
        EventBus.getDefault().removeAllStickyEvents();
        System.clearProperty(HttpMoths.BASE_PROPERTY);
        server.stop();
    }

    /** The first start asks for the start-up ad, keeps it hidden and caches its picture. */
    @Test
    public void firstStartFetchesTheAdAndCachesItsPicture() {
        launch();
        // The picture URL is stored under the key "URL" only after the ad answer is handled on the
        // main looper, so it is polled instead of being read right after launch.
        waitUntil("the ad picture is cached", () -> SpUtil.getString(activity, "URL") != null);

        // Exactly one ad request is expected on a first start.
        assertEquals(1, server.requests("/user/category/popAppAdv").size());
        assertEquals("http://127.0.0.1/img/adv/spring.png", SpUtil.getString(activity, "URL"));
        // The ad layout stays GONE while the navigation bar shows.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_adv).getVisibility());
        assertTrue(activity.findViewById(R.id.navigationBar).isShown());
    }

    /**
     * The home tab shows the sections of /user/category/home/info. Here the location SDK
     * finds no fix, so the page loads when the user pulls it down.
     */
    @Test
    public void homeTabShowsTheServedHomePage() {
        launch();
        Fragment home = fragment(HomeInfoFragmentV3.class);
        // No location fix arrives here, so the refresh gesture is what sends the home request.
        pullToRefresh(home);
        waitUntil("the home data shows", () -> texts(home.getView()).contains("新鲜水果"));

        List<String> texts = texts(home.getView());
        assertTrue(texts.toString(), texts.contains("当季鲜果"));
        assertTrue(texts.toString(), texts.contains("丹东草莓 500g"));
        assertTrue(texts.toString(), texts.contains("草莓"));
        // get(0) is the first request recorded for the path; it must be a POST.
        assertEquals("POST", server.requests("/user/category/home/info").get(0).method);
    }

    /** The category tab shows the level-1 categories and the first one's children. */
    @Test
    public void categoryTabShowsTheServedCategories() {
        launch();
        tapTab("分类");
        Fragment type = fragment(TypeFragment.class);
        // isVisible() keeps the check from passing on the category fragment's view before the tab
        // switch shows it.
        waitUntil("the categories show", () -> type.isVisible() && texts(type.getView()).contains("草莓蓝莓"));

        List<String> texts = texts(type.getView());
        assertTrue(texts.toString(), texts.contains("新鲜水果"));
        assertTrue(texts.toString(), texts.contains("时令蔬菜"));
        // fragment() finds the home fragment still added, so switching tabs hides it rather than
        // removing it.
        assertFalse(fragment(HomeInfoFragmentV3.class).isVisible());
        assertFalse(server.requests("/user/category/category/level/all").isEmpty());
    }

    /** The cart tab shows the served cart, grouped by shop. */
    @Test
    public void cartTabShowsTheServedCart() {
        launch();
        tapTab("购物车");
        Fragment cart = fragment(ShopCartFragmentV3.class);
        // Waits for the shop's group header, which shows only once the cart answer is handled.
        waitUntil("the cart shows", () -> cart.isVisible() && texts(cart.getView()).contains("鲜果铺（淮安店）"));

        List<String> texts = texts(cart.getView());
        assertTrue(texts.toString(), texts.contains("纯牛奶 250ml×12"));
        assertTrue(texts.toString(), texts.contains("74.90"));
        assertFalse(server.requests("/user/cart/list").isEmpty());
    }

    /** The profile tab shows the served user and menu. */
    @Test
    public void profileTabShowsTheServedUser() {
        launch();
        tapTab("我的");
        Fragment profile = fragment(ProfileFragment.class);
        // containsAll waits for both the user's name and a menu entry, so neither half of the page
        // is checked before it shows.
        waitUntil("the user and menu show", () -> profile.isVisible()
                && texts(profile.getView()).containsAll(Arrays.asList("张小鲜", "收货地址")));

        List<String> texts = texts(profile.getView());
        // The phone number is checked in its masked form.
        assertTrue(texts.toString(), texts.contains("138****0000"));
        assertFalse(server.requests("/user/personal/personal/show").isEmpty());
    }

    /**
     * The README's start command: launches the app against stubs/server/data, prints every text
     * the home screen shows and writes target/home.png.
     */
    @Test
    public void start() throws IOException {
        launch();
        Fragment home = fragment(HomeInfoFragmentV3.class);
        // Gives the home page 3 s to load by itself. If it does not, the test pulls to refresh and
        // waits the full WAIT_MS. A failed second wait only prints the requests the server got, so
        // the texts and the screenshot are still written.
        if (!shows(home, "新鲜水果", 3000)) {
            System.out.println("(the home page did not load at start: pulled it down to refresh)");
            pullToRefresh(home);
            if (!shows(home, "新鲜水果", WAIT_MS)) {
                System.out.println("(the home page did not load; server got " + server.requests() + ")");
            }
        }
        // Texts come from the whole decor view, so the navigation bar and anything else in the
        // window are printed as well.
        View decor = activity.getWindow().getDecorView();
        for (String text : texts(decor)) {
            System.out.println(text);
        }
        // The qualifiers in @Config, 360×640 dp at xhdpi's factor of 2, size the window at
        // 720×1280 px. NATIVE graphics mode makes draw() render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Filled white first, so areas nothing draws on come out white instead of transparent.
        bitmap.eraseColor(Color.WHITE);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        // Creates target/ if it is missing; opening the stream would fail otherwise.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + png.getAbsolutePath());
    }

    /**
     * Each step asserts which activity comes next, so a change to the manifest or the start-up
     * flow fails here with a clear message instead of later with a null.
     */
    private void launch() {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The first start asks for the consent: agreed as the user does
        Intent consent = shadowOf(splash).getNextStartedActivity();
        // Built from the exact intent splash started, so the consent screen gets the same extras.
        UserPrivActivityV3 priv = Robolectric.buildActivity(UserPrivActivityV3.class, consent).setup().get();
        priv.findViewById(R.id.btn_ok).performClick();
        // Delivers the consent screen's result code and data to splash against the same intent, as
        // onActivityResult; splash then starts the home activity, read on the next line.
        shadowOf(splash).receiveResult(consent, shadowOf(priv).getResultCode(), shadowOf(priv).getResultIntent());
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomePagerActivity.class.getName(), home.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(HomePagerActivity.class, home).setup();
        activity = controller.get();
        // Runs the main looper's pending tasks, so work posted during create and resume is done
        // before a test looks.
        idle();
    }

    /**
     * Finds the tab by its exact label in the navigation bar and clicks the label's parent view,
     * then idles so the tab switch takes effect.
     */
    private void tapTab(String title) {
        View bar = activity.findViewById(R.id.navigationBar);
        TextView label = findText(bar, title);
        assertNotNull("no tab " + title, label);
        ((View) label.getParent()).performClick();
        idle();
    }

    /**
     * Returns the first added fragment of the class, hidden ones included; fail() throws when none
     * matches, so the null return is never reached.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        fail("no " + type.getSimpleName() + " added");
        return null;
    }

    /** Drags the page down and lets go, as a user pulls to refresh. */
    private void pullToRefresh(Fragment fragment) {
        View layout = fragment.getView().findViewById(R.id.refreshLayout);
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        // Starts at the layout's horizontal centre, a quarter of the way down, in window
        // coordinates as dispatchTouchEvent on the activity expects.
        float x = at[0] + layout.getWidth() / 2f;
        float y = at[1] + layout.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        touch(down, down, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves 16 ms apart, each 50 px lower: a 500 px drag over 160 ms, then the release 16
        // ms later at y + 500.
        for (int i = 1; i <= 10; i++) {
            touch(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 50);
        }
        touch(down, down + 176, MotionEvent.ACTION_UP, x, y + 500);
        idle();
    }

    /**
     * All events share the DOWN time, so the views see one gesture. The event comes from obtain()
     * and is recycled right after dispatch.
     */
    private void touch(long downTime, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Whether the fragment shows the text within ms. */
    private boolean shows(Fragment fragment, String text, long ms) {
        try {
            waitUntil(text + " shows", () -> texts(fragment.getView()).contains(text), ms);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, while the stand-in server answers. */
    private void waitUntil(String what, Condition condition) {
        waitUntil(what, condition, WAIT_MS);
    }

    /**
     * Two clocks are in play. end is real time and bounds how long the test waits for the server
     * threads, while idleFor moves the looper's clock on by 50 ms each round so delayed posts and
     * frames run. With WAIT_MS at 10000 and 50 ms sleeps, that allows at most about 200 rounds.
     */
    private void waitUntil(String what, Condition condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            // The app's clock moves on with the wait, so frames are drawn and timers fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.holds()) {
                return;
            }
            // Checked after the condition, so a condition that becomes true in the last round
            // still passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what + "; server got " + server.requests());
            }
            try {
                // The real sleep is what gives the server and network threads time to answer;
                // idling the looper does not run them.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so the runner still sees the
                // interrupt.
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }

    /**
     * A functional interface, so tests pass lambdas; holds() runs on the test thread after each
     * idle.
     */
    private interface Condition {
        boolean holds();
    }

    /** The texts of every shown, non-empty TextView under view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown() also checks every ancestor, so views of hidden tabs are skipped; a fragment
        // whose getView() is null yields an empty list.
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            // Trimmed, so padded text still matches; texts that are only whitespace are dropped.
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the title exactly; visibility is
     * not checked. contentEquals compares against any CharSequence, spanned text included. Returns
     * null when nothing matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
