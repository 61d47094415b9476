/*
 * Checks the cart checkout screen. One test goes from the cart's pay button to an order paid with
 * the balance. The other opens the checkout directly with a settle answer that has no delivery
 * days and no fee rule. In the first test, the cart's started intent builds the checkout, whose
 * pay sheet sends the order request and then opens the order list. These settle answers put the
 * shop inside orderDto's orderShopDtoList, unlike the single orderShopDto of the buy-now checkout.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.stubserver.StubServer;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Checking out the cart from its 结算 button and paying the order with the balance. */
@RunWith(RobolectricTestRunner.class)
public class OrdersActivityV3NewTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void cartCheckoutPaidWithTheBalance() {
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        // One shop with one selected product, two at 29.9, so the cart's payMoney is 59.80. The
        // settle answer's 62.80 adds the 3.00 fee.
        server.serve("/user/cart/list", "{\"code\":200,\"data\":{\"payMoney\":\"59.80\",\"selectAll\":true,"
                        + "\"selectCount\":1,\"buttonState\":true,\"effectiveCartDtoList\":[{\"shopId\":1,"
                        + "\"shopName\":\"鲜果铺（淮安店）\",\"selectedShop\":true,\"productDtos\":[{\"id\":501,"
                        + "\"productSpecId\":101,\"productName\":\"丹东草莓 500g\",\"price\":29.9,\"count\":2,\"checkedDo\":1,"
                        + "\"specValue\":\"500g\",\"attributes\":\"\",\"applicationType\":\"0\",\"activityExplain\":\"\","
                        + "\"activityLogo\":\"\",\"activityHint\":\"\",\"activityTitle\":\"\",\"type\":0}]}]}}")
                .serve("/user/order/cart/settle/accounts", "{\"code\":200,\"data\":{\"isPick\":0,\"orderDto\":{"
                        + "\"payMoneyAll\":\"62.80\",\"combinButtonState\":true,\"address\":{\"address\":\"淮安市清江浦区2号楼301\","
                        + "\"realName\":\"王芳\",\"tel\":\"13800000000\"},\"orderShopDtoList\":[{\"shopId\":1,"
                        + "\"shopName\":\"鲜果铺（淮安店）\",\"fee\":\"3.00\",\"payMoney\":\"62.80\",\"orderTimesDtos\":[{\"name\":\"今天\","
                        + "\"timeList\":[{\"name\":\"尽快送达\",\"value\":\"0\"}]}],\"orderProductDtoList\":"
                        + "[{\"productName\":\"丹东草莓 500g\",\"price\":\"29.90\",\"count\":2}]}]}}}")
                .serve("/user/personal/personal/show", "{\"code\":200,\"data\":{\"commonBalance\":100.5}}")
                .serve("/user/order/add", "{\"code\":200,\"msg\":\"ok\"}");
        // The cart is built without extras, and its list answer fills the product row.
        Activity cart = Robolectric.buildActivity(CartV3Activity.class).setup().get();
        waitUntil(() -> texts(cart.findViewById(android.R.id.content)).contains("丹东草莓 500g"));
        View pay = cart.findViewById(R.id.PayView);
        // One tap: it wires the throttled click stream and is passed on to it (on the main looper).
        pay.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Once the looper is idle, the click is expected to have started the checkout.
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrdersActivityV3New.class.getName(), checkout.getComponent().getClassName());
        Activity order = Robolectric.buildActivity(OrdersActivityV3New.class, checkout).setup().get();
        View root = order.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("淮安市清江浦区2号楼301"));
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("王芳", "鲜果铺（淮安店）", "62.80")));
        // The settle request asks for delivery with isPick 0, and the order request later repeats
        // it.
        assertTrue(server.awaitRequest("/user/order/cart/settle/accounts").json.contains("\"isPick\":0"));

        order.findViewById(R.id.tvSubmit).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Lets the sheet finish the work it posts on opening before the balance row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.laybalance).performClick();
        sheet.findViewById(R.id.tvSubmit).performClick();
        StubServer.Request add = server.awaitRequest("/user/order/add");
        // payType "3" is what the balance row sends, as in the detail pay test.
        assertTrue(add.json, add.json.contains("\"payType\":\"3\""));
        assertTrue(add.json, add.json.contains("\"isPick\":0"));
        waitUntil(order::isFinishing);
        Intent orders = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderTabActivityV3.class.getName(), orders.getComponent().getClassName());
        assertTrue(orders.getBooleanExtra("showdialog", false));
    }

    /**
     * The settle answer gives the only shop no delivery days and no fee rule: the checkout still
     * shows its total, and tapping the shop's delivery fee icon keeps it open.
     */
    @Test
    public void checkoutOfAShopWithoutDeliveryDaysOrFeeRule() {
        // Only the settle answer is served, and the checkout is built from an empty intent, so
        // nothing from a cart reaches it.
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        // The shop has neither orderTimesDtos nor feeRuleDto. 60.80 is two items at 29.90 plus the
        // 1.00 fee.
        server.serve("/user/order/cart/settle/accounts", "{\"code\":200,\"data\":{\"isPick\":0,\"orderDto\":{"
                + "\"payMoneyAll\":\"60.80\",\"combinButtonState\":true,\"address\":{\"address\":\"淮安市清江浦区2号楼301\"},"
                + "\"orderShopDtoList\":[{\"shopId\":1,\"shopName\":\"鲜果铺（淮安店）\",\"fee\":\"1.00\",\"payMoney\":\"60.80\","
                + "\"orderProductDtoList\":[{\"productName\":\"丹东草莓 500g\",\"price\":\"29.90\",\"count\":2}]}]}}}");
        Activity order = Robolectric.buildActivity(OrdersActivityV3New.class, new Intent()).setup().get();
        TextView total = order.findViewById(R.id.order_priceAll);
        // The total arrives after setup, so the test waits on it. contentEquals compares the
        // TextView's CharSequence directly.
        waitUntil(() -> "60.80".contentEquals(total.getText()));
        assertTrue(texts(order.findViewById(android.R.id.content)).contains("淮安市清江浦区2号楼301"));

        // The fee icon belongs to the shop row, which exists only after the settle answer has been
        // shown.
        waitUntil(() -> order.findViewById(R.id.order_im_fee) != null);
        order.findViewById(R.id.order_im_fee).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shop name still being on screen after the tap shows that the checkout stayed open
        // with its content.
        assertTrue(texts(order.findViewById(android.R.id.content)).contains("鲜果铺（淮安店）"));
    }
}
