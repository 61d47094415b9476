/*
 * Opens the coupon package page the way a home tile of type 30 does, then buys the package with
 * the balance. The page loads both the package info and the user's balance, and the test waits for
 * both. It then opens the pay sheet, picks the balance row and submits. Finally it checks the
 * order's query parameters and the success dialog.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.stubserver.StubServer;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A home tile (jump 30) opens the coupon package; the user buys it with the balance. */
@RunWith(RobolectricTestRunner.class)
public class CouponPackageHomeActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void buysThePackageWithTheBalance() {
        Application app = RuntimeEnvironment.getApplication();
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(app, "user_token", "t");
        // Serves activity 4 at price 9.9 with buyLimit 2 and balancePay 1. The balance reply of 50
        // later appears on the sheet as 50.0, and the order reply carries orderId 77.
        server.serve("/user/activity/buyCoupon/info", "{\"code\":200,\"data\":{\"activityId\":4,\"isStart\":1,"
                        + "\"isBuy\":0,\"price\":\"9.9\",\"buyLimit\":2,\"balancePay\":1,\"activityExplain\":\"每人限购两次\"}}")
                .serve("/user/personal/personal/show", "{\"code\":200,\"data\":{\"commonBalance\":50}}")
                .serve("/user/activity/buyCoupon/payOrder", "{\"code\":200,\"data\":{\"orderId\":77}}");
        HomeDataItem tile = new HomeDataItem();
        tile.setType(30);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppDataTypeJumpUtils.handleHomeDataJump(host, tile);
        CouponPackageHomeActivityV3 page = Robolectric.buildActivity(CouponPackageHomeActivityV3.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The limit text proves the info reply was bound. The balance request is then awaited as
        // well, so both loads have been made before buying starts.
        waitUntil(() -> texts(page.getWindow().getDecorView()).contains("（活动时间内限购2次）"));
        server.awaitRequest("/user/personal/personal/show");

        page.findViewById(R.id.layout_buy).performClick();
        // Drains the looper between the two taps, so the first tap's work is done before tv_buy
        // opens the pay sheet.
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.tv_buy).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        View sheet = pay.getWindow().getDecorView();
        // The sheet fills its balance line asynchronously, as 50.0 from the served 50.
        waitUntil(() -> texts(sheet).contains("通用余额： 50.0"));
        assertTrue(texts(sheet).contains("9.9"));
        // Selecting laybalance before submitting makes the order go out with payType 3.
        sheet.findViewById(R.id.laybalance).performClick();
        sheet.findViewById(R.id.tvSubmit).performClick();

        StubServer.Request order = server.awaitRequest("/user/activity/buyCoupon/payOrder");
        // activityId and payType travel as query parameters, not in a JSON body, so they are
        // compared as strings.
        assertEquals("4", order.queryParams.get("activityId"));
        assertEquals("3", order.queryParams.get("payType"));
        waitUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("余额支付成功"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("继续购买"));
    }
}
