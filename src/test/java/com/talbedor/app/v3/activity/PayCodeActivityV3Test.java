/*
 * Follows the payment code flow. The balance choice screen shows both balances. Choosing the
 * general balance builds the code screen from its started intent. The code screen then polls a
 * notify path until an answer carries a paid amount. The test advances the main looper clock by
 * hand so that the poll runs inside the test.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.intentpage.SelectPayCodeActivity;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/** The payment code, from the balance choice to the paid notice found by polling. */
@RunWith(RobolectricTestRunner.class)
public class PayCodeActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void showsTheCodeAndThenThePayment() {
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        server.serve("/user/personal/personal/show", "{\"code\":200,\"data\":{\"commonBalance\":88.5,\"shopBalance\":3}}")
                .serve("/user/personal/encode/authcode", "{\"code\":200,\"data\":{\"balance\":\"88.5\",\"msg\":\"66881234\"}}")
                .serve("/user/order/balance/pay/notify", "{\"code\":200,\"data\":{\"payMoney\":12.5}}");
        SelectPayCodeActivity choice = Robolectric.buildActivity(SelectPayCodeActivity.class).setup().get();
        // commonBalance 88.5 is shown as ¥88.5, and shopBalance, sent as the integer 3, is shown
        // as ¥3.0.
        waitUntil(() -> texts(choice.getWindow().getDecorView()).contains("通用余额：¥88.5"));
        assertTrue(texts(choice.getWindow().getDecorView()).contains("门店余额：¥3.0"));

        // tyLayout is the general balance row, and the authcode request marks that choice as
        // payBalanceType "1".
        choice.findViewById(R.id.tyLayout).performClick();
        PayCodeActivityV3 code = Robolectric.buildActivity(PayCodeActivityV3.class,
                shadowOf(choice).getNextStartedActivity()).setup().get();
        View root = code.getWindow().getDecorView();
        // 66881234 is the msg field of the authcode answer, shown as the code.
        waitUntil(() -> texts(root).contains("66881234"));
        assertTrue(texts(root).containsAll(Arrays.asList("通用余额付款码", "¥88.5")));
        assertTrue(server.awaitRequest("/user/personal/encode/authcode").json.contains("\"payBalanceType\":\"1\""));

        // Advancing the looper clock by one second runs the delayed poll. A first poll scheduled
        // later than that would leave the notify request unsent, and awaitRequest would keep
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The poll sends the code shown on screen as authCode.
        assertTrue(server.awaitRequest("/user/order/balance/pay/notify").json.contains("\"authCode\":\"66881234\""));
        // payMoney 12.5 from the notify answer appears together with the result title.
        waitUntil(() -> texts(root).contains("支付结果") && texts(root).contains("12.5"));
    }
}
