/*
 * Walks a buy-now purchase from the product screen, through the one-product checkout, to the order
 * request, all against canned answers. Each screen is built from the intent the previous one
 * started. The popup's confirm starts the checkout, and the checkout's pay sheet sends the order
 * and then opens the order list. The count set in the popup travels in both the settle request and
 * the order request.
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

/** Pressing "buy now" on a product's detail page, checking out that one product and paying with the balance. */
@RunWith(RobolectricTestRunner.class)
public class OrderNewActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void buyNowTwoPaidWithTheBalance() {
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        // In the settle answer, payMoneyAll 62.80 is two items at 29.90 plus the 3.00 fee.
        server.serve("/user/product/detail/info/get/proInfo", "{\"code\":200,\"data\":{\"top\":{\"id\":501,"
                        + "\"name\":\"丹东草莓 500g\",\"price\":29.9,\"shopType\":1,\"canSellNum\":10,\"pics\":[]},"
                        + "\"label\":{\"labels\":[],\"kind\":[],\"attributeDtos\":[],\"selected\":[]}}}")
                .serve("/user/order/one/settle/accounts", "{\"code\":200,\"data\":{\"isPick\":0,"
                        + "\"oneSettleAccountsItemDto\":{\"payMoneyAll\":\"62.80\",\"combinButtonState\":true,"
                        + "\"address\":{\"address\":\"淮安市清江浦区2号楼301\",\"realName\":\"王芳\",\"tel\":\"13800000000\"},"
                        + "\"orderShopDto\":{\"shopId\":9,\"shopName\":\"鲜果铺（淮安店）\",\"fee\":\"3.00\",\"payMoney\":\"62.80\","
                        + "\"orderTimesDtos\":[{\"name\":\"今天\",\"timeList\":[{\"name\":\"尽快送达\",\"value\":\"0\"}]}],"
                        + "\"orderProductDtoList\":[{\"productName\":\"丹东草莓 500g\",\"price\":\"29.90\",\"count\":2}]}}}}")
                .serve("/user/personal/personal/show", "{\"code\":200,\"data\":{\"commonBalance\":100.5}}")
                .serve("/user/order/add", "{\"code\":200,\"msg\":\"ok\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivityV3.class).putExtra("id", 501);
        Activity goods = Robolectric.buildActivity(GoodsDetailsActivityV3.class, open).setup().get();
        waitUntil(() -> texts(goods.findViewById(android.R.id.content)).contains("丹东草莓 500g"));

        goods.findViewById(R.id.btn_buy).performClick();
        // btn_buy shows a popup window, not a dialog, so the popup is fetched from the
        // application's shadow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.tvCount)).setText("2");
        // The count is placed as text in tvCount before confirm. The settle request checked below
        // shows that confirm reads the count from there.
        popup.findViewById(R.id.tv_confirm).performClick();
        Intent buy = shadowOf(goods).getNextStartedActivity();
        assertEquals(OrderNewActivityV3.class.getName(), buy.getComponent().getClassName());

        // Built from the intent the product screen started, so whatever the popup put in it
        // reaches the checkout.
        Activity order = Robolectric.buildActivity(OrderNewActivityV3.class, buy).setup().get();
        View root = order.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("淮安市清江浦区2号楼301"));
        assertTrue(texts(root).toString(), texts(root).containsAll(
                Arrays.asList("王芳", "鲜果铺（淮安店）", "丹东草莓 500g", "尽快送达", "62.80")));
        String settle = server.awaitRequest("/user/order/one/settle/accounts").json;
        // specId carries 501, the id of the product from proInfo, and count carries the 2 set in
        // the popup.
        assertTrue(settle, settle.contains("\"specId\":501") && settle.contains("\"count\":2"));

        order.findViewById(R.id.tvSubmit).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Runs the work posted while the sheet opens, before a row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.laybalance).performClick();
        sheet.findViewById(R.id.tvSubmit).performClick();
        StubServer.Request add = server.awaitRequest("/user/order/add");
        // time "0" is the value of the only slot, 尽快送达. No step picked it, so the first slot is
        // what gets sent.
        assertTrue(add.json, add.json.contains("\"payType\":\"3\"") && add.json.contains("\"specId\":501")
                && add.json.contains("\"count\":2") && add.json.contains("\"time\":\"0\""));
        waitUntil(order::isFinishing);
        Intent orders = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderTabActivityV3.class.getName(), orders.getComponent().getClassName());
        // After the order succeeds, the list intent is expected to carry showdialog set to true.
        assertTrue(orders.getBooleanExtra("showdialog", false));
    }
}
