/*
 * Runs the balance screen and the recharge screen it opens against a stub server, which
 * ShopServerRule answers by request path. The first test serves the balance, the recharge plans
 * and the recharge call. It checks that the balance and its bill show, follows the action button
 * into the recharge screen, picks WeChat in the payment sheet and reads the JSON that is posted.
 * The second test tears the recharge screen down right after it resumes and then checks only that
 * the plans request was answered.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talbedor.app.BalanceRechargeAcvivityV3;
import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The general balance with its bills, then a recharge paid with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class MoneyActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void showsTheBalanceAndStartsARecharge() {
        // The token goes into shared preferences before the activity is built, so everything read
        // during setup already sees it.
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        // Each serve call maps one path to a fixed JSON reply and returns the rule, which lets the
        // calls chain. Plan 21, with money "100", is listed first, and the final assertion expects
        // it as the plan that is sent.
        server.serve("/user/personal/balance/data/show", "{\"code\":200,\"data\":{\"commonBalance\":88.5,"
                        + "\"tuserBillBlanceDtos\":[{\"showTime\":\"2024年5月\",\"tUserBills\":[{\"remark\":\"余额充值\","
                        + "\"rechargeMoney\":100,\"type\":1}]}]}}")
                .serve("/user/personal/balance/option/show", "{\"code\":200,\"data\":{\"explain\":\"充值说明\","
                        + "\"tRechargePlanCommon\":[{\"id\":21,\"money\":\"100\"},{\"id\":22,\"money\":\"200\"}]}}")
                .serve("/user/personal/balance/recharge/v3", "{\"code\":200,\"data\":{\"prepayid\":\"wx1\",\"outTradeNo\":\"R1\"}}");
        // The "type" extra 1 is expected back in the balance request body, as the check below
        // shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyActivityV3.class).putExtra("type", 1);
        MoneyActivityV3 money = Robolectric.buildActivity(MoneyActivityV3.class, intent).setup().get();
        // The reply is handled asynchronously, so the test polls until "88.5" is rendered before
        // it checks the labels and the bill.
        waitUntil(() -> texts(money.getWindow().getDecorView()).contains("88.5"));
        // The served bill has rechargeMoney 100, which is expected to render as "+100.0".
        assertTrue(texts(money.getWindow().getDecorView()).containsAll(Arrays.asList("通用余额(元)", "余额充值", "+100.0")));
        assertTrue(server.awaitRequest("/user/personal/balance/data/show").json.contains("\"type\":1"));

        // The click only records the started intent, so the recharge activity is built by hand
        // from that intent.
        money.findViewById(R.id.money_action).performClick();
        BalanceRechargeAcvivityV3 recharge = Robolectric.buildActivity(BalanceRechargeAcvivityV3.class,
                shadowOf(money).getNextStartedActivity()).setup().get();
        // "¥100" is the first plan's money with a currency prefix. Waiting for it ensures the
        // plans were loaded before submit is pressed.
        waitUntil(() -> texts(recharge.getWindow().getDecorView()).contains("¥100"));
        assertTrue(texts(recharge.getWindow().getDecorView()).contains("充值说明"));

        recharge.findViewById(R.id.submit).performClick();
        // Submit opens a dialog, and the ids below are looked up in the decor view of the latest
        // one.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.laywechatpay).performClick();
        // Idling runs any work the WeChat choice posted before the sheet's own submit is pressed.
        ShadowLooper.idleMainLooper();
        sheet.findViewById(R.id.tvSubmit).performClick();
        String sent = server.awaitRequest("/user/personal/balance/recharge/v3").json;
        // payWay "3" is the value expected for the WeChat row. The message argument puts the whole
        // body into the failure output.
        assertTrue(sent, sent.contains("\"tRechargePlanId\":21") && sent.contains("\"payWay\":\"3\""));
    }

    /** Leaving the recharge screen before its plans arrive: the late plans touch no closed view. */
    @Test
    public void leavingTheRechargeBeforeItsPlansArrive() {
        server.serve("/user/personal/balance/option/show", "{\"code\":200,\"data\":{\"explain\":\"充值说明\","
                + "\"tRechargePlanCommon\":[{\"id\":21,\"money\":\"100\"}]}}");
        MoneyActivityV3 money = Robolectric.buildActivity(MoneyActivityV3.class,
                new Intent(RuntimeEnvironment.getApplication(), MoneyActivityV3.class).putExtra("type", 1)).setup().get();
        money.findViewById(R.id.money_action).performClick();
        // This test stops at resume instead of setup and never waits for the plans text, so the
        // teardown below starts before the screen has rendered any plans.
        ActivityController<BalanceRechargeAcvivityV3> recharge = Robolectric.buildActivity(BalanceRechargeAcvivityV3.class,
                shadowOf(money).getNextStartedActivity()).create().start().resume();

        recharge.pause().stop().destroy();
        // The test only needs the plans reply to have been given. It passes when tearing down
        // ahead of that reply raises nothing.
        assertTrue(server.awaitRequest("/user/personal/balance/option/show").answered);
    }
}
