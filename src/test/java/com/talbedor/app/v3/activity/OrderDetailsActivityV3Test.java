/*
 * Opens an unpaid order's detail screen against canned answers and pays it through the pay sheet,
 * once with the balance and once with WeChat. A third test shows that a pickup order without a fee
 * rule still renders. setUp builds the shared detail screen and waits for both the order number
 * and the balance request, so each pay test starts from a screen that has both. The two pay tests
 * differ only in the pay answer served and the sheet row tapped.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.stubserver.StubServer;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Paying an unpaid order from its detail's pay sheet. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();
    /**
     * Built in setUp from the shared DETAIL answer for order 31. Both pay tests click on this
     * instance.
     */
    private Activity detail;

    @Before
    public void setUp() {
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        server.serve("/user/order-operate-record/order/detailInfo", OrderTabActivityV3Test.DETAIL)
                .serve("/user/personal/personal/show", "{\"code\":200,\"data\":{\"commonBalance\":100.5}}");
        detail = Robolectric.buildActivity(OrderDetailsActivityV3.class, new Intent().putExtra("orderid", 31)).setup().get();
        waitUntil(() -> texts(detail.findViewById(android.R.id.content)).contains("NO20240501"));
        // The sheet's balance field is later expected to read 100.5, the value in this answer, so
        // setUp waits until it has been asked for.
        server.awaitRequest("/user/personal/personal/show");
    }

    @Test
    public void balancePaymentOpensThePaidScreen() {
        server.serve("/user/order/api/pay", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        Dialog sheet = openPaySheet();
        // 59.80 is DETAIL's payPrice: two items at 29.9.
        assertEquals("59.80", ((TextView) sheet.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("100.5", ((TextView) sheet.findViewById(R.id.tvmoney)).getText().toString());
        sheet.findViewById(R.id.laybalance).performClick();
        sheet.findViewById(R.id.tvSubmit).performClick();

        StubServer.Request pay = server.awaitRequest("/user/order/api/pay");
        // combineId carries DETAIL's orderCombineId 88, not the order id 31.
        assertTrue(pay.json, pay.json.contains("\"combineId\":88"));
        // payType "3" is what the balance row sends.
        assertTrue(pay.json, pay.json.contains("\"payType\":\"3\""));
        waitUntil(detail::isFinishing);
        assertEquals(OrderPaySuccActivityV3.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Here WeChat is not installed: the SDK takes no payment and the order stays unpaid on screen. */
    @Test
    public void weChatPaymentWithoutWeChatLeavesTheOrderUnpaid() {
        server.serve("/user/order/api/pay", "{\"code\":200,\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p1\","
                + "\"prepayid\":\"pre1\",\"noncestr\":\"n1\",\"timestamp\":\"1714500000\",\"sign\":\"s1\"}}");
        Dialog sheet = openPaySheet();
        sheet.findViewById(R.id.laywechatpay).performClick();
        sheet.findViewById(R.id.tvSubmit).performClick();

        StubServer.Request pay = server.awaitRequest("/user/order/api/pay");
        // The WeChat row sends payType "2".
        assertTrue(pay.json, pay.json.contains("\"payType\":\"2\""));
        // The expected outcome is that nothing happens, so there is no condition for waitUntil.
        // settle gives the pay answer time to arrive and be handled before the negative checks
        // run.
        settle();
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(sheet.isShowing());
    }

    /** Lets the pay answer arrive and be handled. */
    private static void settle() {
        // Idles the main looper again and again for half a second of wall-clock time. A single
        // idle could return before the answer's handling has been posted.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Dialog openPaySheet() {
        // The sheet is expected to be showing as soon as the click returns, so the latest dialog
        // is the pay sheet.
        detail.findViewById(R.id.Layout_onpay).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** A pickup order's detail comes without a fee rule and still shows. */
    @Test
    public void aPickupOrderWithoutAFeeRuleIsShown() {
        // Both replace targets must match DETAIL's text exactly, including the comma after
        // feeRuleDto, so the JSON stays valid. If a target does not match, the answer is left
        // unchanged. This later serve for the same path is the answer the new screen is expected
        // to get.
        server.serve("/user/order-operate-record/order/detailInfo", OrderTabActivityV3Test.DETAIL
                .replace("\"receiverType\":1", "\"receiverType\":2").replace("\"feeRuleDto\":{\"fee\":\"3.00\"},", ""));
        // A fresh screen is needed because the one from setUp already loaded the delivery version
        // of the order.
        Activity pickup = Robolectric.buildActivity(OrderDetailsActivityV3.class, new Intent().putExtra("orderid", 31)).setup().get();
        // receiverType 2 is the case whose screen is expected to show 到店自提.
        waitUntil(() -> texts(pickup.findViewById(android.R.id.content)).contains("到店自提"));
        assertTrue(texts(pickup.findViewById(android.R.id.content)).contains("NO20240501"));
    }
}
