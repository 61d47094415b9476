/*
 * Tests the refund screen reached from an order's detail screen. A shared helper serves the refund
 * info, price and submit paths, opens order 31's detail and follows its refund row. It then ticks
 * the goods and chooses the second reason. Each test submits afterwards and reads the posted JSON.
 * The first also waits for the screen to finish; the second types a note first and expects it back
 * as the remark.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Asking a refund from an order's detail, for its goods, with a reason. */
@RunWith(RobolectricTestRunner.class)
public class RefundMoneyActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void refundAllGoodsWithAReason() {
        // The helper returns with the goods ticked and the reason chosen, but nothing submitted
        // yet.
        Activity activity = chooseAllGoodsAndAReason();
        activity.findViewById(R.id.submit).performClick();

        StubServer.Request submit = server.awaitRequest("/user/order-combine/user/refund/submit");
        assertTrue(submit.json, submit.json.contains("\"orderId\":31"));
        // The single chosen reason is expected with a trailing "|" separator.
        assertTrue(submit.json, submit.json.contains("\"reason\":\"商品缺货|\""));
        // 2 is the canRefundNum of the only product served, so ticking it refunds its whole count.
        assertTrue(submit.json, submit.json.contains("\"realRefundNum\":2"));
        // The screen finishing after the submit reply is what marks success here.
        waitUntil(activity::isFinishing);
    }

    /** A note typed under the reason is sent with the refund as its remark. */
    @Test
    public void aTypedNoteIsSentAsTheRemark() {
        Activity activity = chooseAllGoodsAndAReason();
        ((EditText) ((ViewGroup) activity.findViewById(R.id.note_content)).getChildAt(0)).setText("请放门口");
        activity.findViewById(R.id.submit).performClick();

        StubServer.Request submit = server.awaitRequest("/user/order-combine/user/refund/submit");
        assertTrue(submit.json, submit.json.contains("\"remark\":\"请放门口\""));
    }

    /** Opens the refund screen from order 31's detail, ticks all its goods and picks 商品缺货. */
    private Activity chooseAllGoodsAndAReason() {
        // The info reply offers two reasons and one product with two refundable units. The price
        // reply fixes the refund at 59.8, which is 2 × 29.90, whatever body is posted.
        server.serve("/user/order-combine/user/refund/info", "{\"code\":200,\"data\":{\"orderId\":31,"
                        + "\"deliveryAmount\":3.0,\"packFee\":1.0,\"reason\":[\"不想要了\",\"商品缺货\"],"
                        + "\"refundProductDtoList\":[{\"orderProductId\":301,\"canRefund\":1,\"canRefundNum\":2,"
                        + "\"productSpecName\":\"丹东草莓 500g\",\"productPrice\":\"29.90\"}]}}")
                .serve("/user/order-combine/user/refund/price/new", "{\"code\":200,\"data\":{\"refundMoney\":59.8}}")
                .serve("/user/order-combine/user/refund/submit", "{\"code\":200,\"msg\":\"ok\"}");
        // The detail screen reuses the order-detail reply defined in OrderTabActivityV3Test, and
        // "NO20240501" is the text expected from it.
        server.serve("/user/order-operate-record/order/detailInfo", OrderTabActivityV3Test.DETAIL);
        // Extra "orderid" 31 matches the orderId in the refund info.
        Activity detail = Robolectric.buildActivity(OrderDetailsActivityV3.class, new Intent().putExtra("orderid", 31)).setup().get();
        waitUntil(() -> texts(detail.findViewById(android.R.id.content)).contains("NO20240501"));
        detail.findViewById(R.id.Layout_refund).performClick();
        // The refund row only records an intent, so the refund screen's extras come from what the
        // detail screen put there.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(RefundMoneyActivityV3.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("丹东草莓 500g"));
        // "¥3.0" is expected from the deliveryAmount 3.0 in the info reply.
        assertTrue(texts(root).toString(), texts(root).contains("¥3.0"));

        // Ticking the goods sends the price request, whose body is expected to carry totalRefund 1
        // and orderProductId 301.
        activity.findViewById(R.id.checkbox_change).performClick();
        StubServer.Request price = server.awaitRequest("/user/order-combine/user/refund/price/new");
        assertTrue(price.json, price.json.contains("\"totalRefund\":1"));
        assertTrue(price.json, price.json.contains("\"orderProductId\":301"));
        // The refund amount is shown exactly as the price reply gives it.
        waitUntil(() -> "59.8".equals(((TextView) activity.findViewById(R.id.refund_Money)).getText().toString()));

        activity.findViewById(R.id.select_reason).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.list);
        // The reason list fills asynchronously. Its two rows match the two served reasons, and row
        // index 1 is 商品缺货.
        waitUntil(() -> reasons.getChildCount() == 2);
        assertTrue(texts(reasons).toString(), texts(reasons).contains("商品缺货"));
        reasons.getChildAt(1).findViewById(R.id.layout_item).performClick();
        // The dialog's own submit confirms the choice; the screen's submit is left to the caller.
        dialog.findViewById(R.id.submit).performClick();
        return activity;
    }
}
