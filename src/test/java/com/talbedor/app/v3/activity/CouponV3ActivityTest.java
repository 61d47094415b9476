/*
 * Tests the coupon screen against a stubbed coupon list and code-redeem endpoint. open() serves
 * one unused and one used coupon and waits until the first coupon's name is shown. A redeem types
 * a code and taps the button, and a successful redeem makes the screen ask for the list again.
 * Switching to offline asks again with onlineType 1, recreation asks again, and a refused code
 * shows the server's msg even if the screen is gone. tearDown destroys whichever screen a test
 * left alive.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.stubserver.StubServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The coupon list by state, online/offline, and redeeming a code. */
@RunWith(RobolectricTestRunner.class)
public class CouponV3ActivityTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();
    /**
     * Set by open(); tearDown reads it, so each test must call open().
     */
    private ActivityController<CouponV3Activity> controller;

    @After
    public void tearDown() {
        // Skips a screen that the test already destroyed itself.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private View open() {
        // Counts 1/1/0 feed the tab labels, and the first coupon supplies the name and the limit
        // text.
        server.serve("/user/personal/coupon/show", "{\"code\":200,\"data\":{\"notUseNum\":1,\"alreadyUseNum\":1,"
                + "\"overdueNum\":0,\"couponSortDtoList\":[{\"id\":5,\"couponState\":1,\"couponSource\":1,"
                + "\"couponName\":\"满30减5\",\"discount\":5,\"limitUse\":\"满30可用\"},{\"id\":6,\"couponState\":2}]}}");
        controller = Robolectric.buildActivity(CouponV3Activity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("满30减5"));
        return root;
    }

    private void redeem(View root, String code) {
        ((EditText) root.findViewById(R.id.rd_exchange)).setText(code);
        root.findViewById(R.id.tv_btn_dh).performClick();
    }

    @Test
    public void showsCouponsAndRedeemsACode() {
        server.serve("/user/personal/exchange-code", "{\"code\":200,\"msg\":\"ok\",\"data\":\"0\"}");
        View root = open();
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("未使用（1）", "使用记录（1）", "满30可用")));
        // The first list request is for online coupons, onlineType 0.
        assertTrue(server.awaitRequest("/user/personal/coupon/show").json.contains("\"onlineType\":0"));

        // The code has surrounding spaces; the request must carry it trimmed.
        redeem(root, " VIP88 ");
        assertTrue(server.awaitRequest("/user/personal/exchange-code").json.contains("\"code\":\"VIP88\""));
        // A successful redeem reloads the list, which is the second show request.
        waitUntil(() -> server.requests("/user/personal/coupon/show").size() == 2);

        root.findViewById(R.id.offLineTv).performClick();
        waitUntil(() -> server.requests("/user/personal/coupon/show").size() == 3);
        // The third request is the one sent by the offline tab.
        StubServer.Request offline = server.requests("/user/personal/coupon/show").get(2);
        assertTrue(offline.json, offline.json.contains("\"onlineType\":1"));
    }

    @Test
    public void couponsStayShownAfterRotation() {
        open();
        // recreate() mimics a rotation; the new instance sends the second show request and must
        // show the coupon again.
        controller.recreate();
        View root = controller.get().getWindow().getDecorView();
        waitUntil(() -> server.requests("/user/personal/coupon/show").size() == 2);
        waitUntil(() -> texts(root).contains("满30减5"));
    }

    @Test
    public void refusedCodeShowsTheServerMessage() {
        // code 500 with a msg: the screen must show this msg in a dialog.
        server.serve("/user/personal/exchange-code", "{\"code\":500,\"msg\":\"兑换码已失效\"}");
        View root = open();
        redeem(root, "OLD1");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("兑换码已失效"));
    }

    @Test
    public void refusedCodeAfterLeavingTheScreenDoesNotCrash() {
        server.serve("/user/personal/exchange-code", "{\"code\":500,\"msg\":\"兑换码已失效\"}");
        redeem(open(), "OLD1");
        // The screen is destroyed before the reply arrives; waiting for the request lets the
        // refusal come back to a dead screen, and the test passes if nothing throws.
        controller.pause().stop().destroy();
        server.awaitRequest("/user/personal/exchange-code");
    }
}
