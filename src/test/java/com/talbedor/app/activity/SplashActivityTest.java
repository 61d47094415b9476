/*
 * Drives the app from its launcher intent through the consent screen, with a fixed 360x640dp xhdpi
 * screen and native graphics so that text layout gives real positions to tap. launch builds the
 * SplashActivity that the launcher intent names. consent turns the splash's next started intent
 * into a live UserPrivActivityV3. answer clicks a consent button, hands that screen's result back
 * to the splash and returns what the splash starts next. consent and answer each consume the
 * splash's next started intent, so each is used at most once per launch.
 */
package com.talbedor.app.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talbedor.app.HomePagerActivity;
import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.agreement.AgreementActivity;
import com.talbedor.app.v3.activity.UserPrivActivityV3;
import com.talbedor.app.v3.activity.WebViewV3ActivityY;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The app's start from its launcher intent, through the consent screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashActivityTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void firstStartShowsTheConsentScreenWithItsLinks() {
        // On a first start the splash is expected to start the consent screen and nothing else, so
        // consent finds it as the next started intent.
        SplashActivity splash = launch();
        UserPrivActivityV3 consent = consent(splash);
        View root = consent.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(Arrays.asList("取消", "同意")));

        TextView content = consent.findViewById(R.id.tv_content);
        // Taps the link words inside the content text rather than calling a listener, so the link
        // span's own click handling is what gets exercised.
        tapText(content, "《用户协议》");
        Intent agreement = shadowOf(consent).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement screen is told which page to show through its "title" extra, and this link
        // must pass "1".
        assertEquals("1", agreement.getStringExtra("title"));
        // The agreement intent was already consumed above, so the next started activity here can
        // only come from the privacy link.
        tapText(content, "《隐私政策》");
        assertEquals(WebViewV3ActivityY.class.getName(),
                shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreeingOpensTheHomeTabs() {
        // Grants these permissions before the splash starts, so the path to the home tabs runs
        // with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SplashActivity splash = launch();
        Intent next = answer(splash, R.id.btn_ok);
        // Agreeing both finishes the splash and starts the home screen.
        assertTrue(splash.isFinishing());
        assertEquals(HomePagerActivity.class.getName(), next.getComponent().getClassName());
        // The home screen is built from the exact intent the splash sent, so its extras reach it
        // unchanged.
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class, next).setup().get();
        waitUntil(() -> texts(home.findViewById(R.id.navigationBar))
                .containsAll(Arrays.asList("首页", "分类", "购物车", "我的")));
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity splash = launch();
        // Declining starts nothing, so the next started activity is null, while the splash still
        // finishes.
        assertNull(answer(splash, R.id.btn_cancel));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartGoesStraightHome() {
        // Agrees once on a throwaway splash, so the second launch below is a later start.
        answer(launch(), R.id.btn_ok);

        SplashActivity splash = launch();
        assertEquals(HomePagerActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // After the home intent was taken, nothing else may be queued, so the consent screen was
        // not started as well.
        assertNull("the consent screen again", shadowOf(splash).peekNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    /** Starts the app as the launcher does. */
    private static SplashActivity launch() {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // Checks that the manifest's launcher entry resolves to SplashActivity, so a manifest
        // change fails here rather than deeper in a test.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** The consent screen the launcher started for a result. */
    private static UserPrivActivityV3 consent(SplashActivity splash) {
        // Consumes the splash's next started intent; a second call would see the one after it, or
        // null.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(UserPrivActivityV3.class.getName(), started.getComponent().getClassName());
        UserPrivActivityV3 consent = Robolectric.buildActivity(UserPrivActivityV3.class, started).setup().get();
        // Runs the main-thread work the consent screen posted while starting, so its text is laid
        // out before any tap reads positions.
        shadowOf(Looper.getMainLooper()).idle();
        return consent;
    }

    /**
     * Taps a button of the consent screen, hands its result back to the launcher and returns what
     * the launcher starts then.
     */
    private static Intent answer(SplashActivity splash, int button) {
        UserPrivActivityV3 consent = consent(splash);
        consent.findViewById(button).performClick();
        assertTrue(consent.isFinishing());
        // Delivers the consent screen's result code and data to the splash, with the consent
        // intent as the request, as Android would on return.
        shadowOf(splash).receiveResult(consent.getIntent(), shadowOf(consent).getResultCode(),
                shadowOf(consent).getResultIntent());
        // Lets the splash act on the result before reading what it started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Touches the middle of the given words in the text, as a finger does. */
    private static void tapText(TextView view, String words) {
        // Aims at the middle character of the words. For example, 《用户协议》 is 6 characters, so if it
        // starts at index 10 the offset is 10 + 3 = 13. The words must be present in the text.
        int offset = view.getText().toString().indexOf(words) + words.length() / 2;
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(offset);
        // Layout coordinates are relative to the text area, so the padding is added to get view
        // coordinates.
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        // Takes the vertical middle of the line that holds the offset.
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same time and place form a tap, which the view's touch handling
        // can treat as a click on the span under it.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
