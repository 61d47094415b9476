/*
 * Tests LoginActivity's SMS sign-in against a ShopServerRule server whose answers each test writes
 * with serve(). setUp opens the screen logged out and fills in the phone and code fields, so each
 * test only ticks the agreement radio, clicks, and waits for the request and its handled answer. A
 * successful login must finish the activity with RESULT_OK and store the token and id; a refused
 * code must leave the screen open and store nothing.
 */
package com.talbedor.app;

import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.talbedor.app.stubserver.StubServer;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing in with a phone number and an SMS code, and the consent rule before it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();
    private LoginActivity activity;

    @Before
    public void setUp() {
        GlobalVariable.TOKEN_VALID = false;
        activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.editphone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.editsms)).setText("123456");
    }

    @Test
    public void smsCodeLoginKeepsTheTokenAndCloses() {
        // serve() returns the rule, so answers chain; each is stored before the click that asks
        // for it.
        server.serve("/user/user/sendsms", "{\"code\":200,\"msg\":\"ok\"}")
                .serve("/user/user/login", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"id\":7,\"token\":\"tok-7\"}}");
        // The radio must be ticked first; without it the login click only shows a toast, as the
        // second test checks.
        activity.findViewById(R.id.radioBtn).performClick();
        activity.findViewById(R.id.tvsms).performClick();

        StubServer.Request sms = server.awaitRequest("/user/user/sendsms");
        // The SMS request carries the typed phone number under "tel".
        assertTrue(sms.json, sms.json.contains("\"tel\":\"13800000000\""));
        waitUntil(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After a sent code, the SMS button shows a countdown ending in that suffix.
        assertTrue(((TextView) activity.findViewById(R.id.tvsms)).getText().toString().endsWith("秒"));

        activity.findViewById(R.id.butLogin).performClick();
        StubServer.Request login = server.awaitRequest("/user/user/login");
        assertTrue(login.json, login.json.contains("\"smscode\":\"123456\""));
        assertTrue(login.json, login.json.contains("\"tel\":\"13800000000\""));
        // The activity finishes only after the login answer is handled on the main looper, so it
        // is polled.
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(GlobalVariable.TOKEN_VALID);
        // The numeric id 7 from the answer is stored as the string "7".
        assertEquals("tok-7", SpUtil.getString(activity, "user_token"));
        assertEquals("7", SpUtil.getString(activity, "user_id"));
    }

    /** Nothing is sent until the agreement radio is ticked. */
    @Test
    public void loginWaitsForTheConsentRadio() {
        server.serve("/user/user/login", "{\"code\":200,\"data\":{\"id\":7,\"token\":\"tok-7\"}}");
        // With the radio unticked, the click shows a toast and sends nothing.
        activity.findViewById(R.id.butLogin).performClick();
        assertEquals("请阅读并同意相关协议！", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.radioBtn).performClick();
        activity.findViewById(R.id.butLogin).performClick();
        server.awaitRequest("/user/user/login");
        waitUntil(activity::isFinishing);
        // Exactly one login request: the first, refused click sent none.
        assertEquals(1, server.requests("/user/user/login").size());
    }

    /** A refused code shows the server's message and keeps the user logged out on the screen. */
    @Test
    public void refusedCodeShowsTheMessageAndStays() {
        // A code other than 200 is a refusal, and its msg becomes the toast.
        server.serve("/user/user/login", "{\"code\":500,\"msg\":\"验证码错误\"}");
        activity.findViewById(R.id.radioBtn).performClick();
        activity.findViewById(R.id.butLogin).performClick();

        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(GlobalVariable.TOKEN_VALID);
        // No token is stored, so the key reads null.
        assertEquals(null, SpUtil.getString(activity, "user_token"));
    }
}
