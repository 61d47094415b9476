/*
 * Covers the order list screen. One test takes a listed unpaid order into its detail and cancels
 * it; the other leaves and returns to an empty list and checks the repeat request. DETAIL is
 * shared with the detail and refund tests, which build their screens from it or from edited
 * copies. openUnpaidTab opens the list with tab and source extras and returns the controller, so a
 * test can either take the activity or drive its lifecycle. tab finds a page fragment by the
 * status in its arguments.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.stubserver.StubServer;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.bean.model.OrderTabBean;
import com.talbedor.app.v3.fragment.OrderFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The order list, an order's detail from it, and cancelling the order there. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabActivityV3Test {
    /**
     * One unpaid delivery order, id 31 in combine 88, with two items at 29.9 giving payPrice
     * 59.80, plus a 3.00 fee rule. isCancel, isPayOn and isRefund are 1, and tests tap cancel, pay
     * and refund on this order. The pickup test edits the receiverType and feeRuleDto text with
     * string replace, so any change here must keep those exact substrings.
     */
    static final String DETAIL = "{\"code\":200,\"data\":{\"orderId\":31,\"orderCombineId\":88,\"no\":\"NO20240501\","
            + "\"shopId\":1,\"shopName\":\"鲜果铺（淮安店）\",\"mainTitle\":\"待付款\",\"payPrice\":\"59.80\","
            + "\"address\":\"淮安市清江浦区2号楼301\",\"consignee\":\"王芳\",\"tel\":\"13800000000\",\"receiverType\":1,"
            + "\"isCancel\":1,\"isPayOn\":1,\"isRefund\":1,\"feeRuleDto\":{\"fee\":\"3.00\"},"
            + "\"productDetailDtos\":[{\"id\":101,\"name\":\"丹东草莓 500g\",\"price\":29.9,\"quantity\":2}]}}";

    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void orderFromTheListIsShownAndCancelled() {
        server.serve("/user/order-operate-record/order/list", "{\"code\":200,\"data\":{\"ods\":{\"total\":1,"
                        + "\"records\":[{\"orderId\":31,\"shopName\":\"鲜果铺（淮安店）\",\"time\":\"2024-05-01 10:00\","
                        + "\"productName\":\"丹东草莓 500g\",\"price\":\"59.80\",\"num\":2,\"disPlayStatus\":\"待付款\","
                        + "\"isCancel\":1,\"isDetail\":1,\"isPayOn\":1}]}}}")
                .serve("/user/order-operate-record/order/detailInfo", DETAIL)
                .serve("/user/order-operate-record/order/cancel", "{\"code\":200,\"msg\":\"ok\"}");
        OrderTabActivityV3 tabs = openUnpaidTab().get();
        // The status 1 page is found through its arguments, not by its position.
        View unpaid = tab(tabs, 1).getView();
        RecyclerView rows = unpaid.findViewById(R.id.order_list);
        waitUntil(() -> texts(rows).contains("丹东草莓 500g"));
        assertTrue(texts(rows).toString(), texts(rows).containsAll(java.util.Arrays.asList("鲜果铺（淮安店）", "待付款", "59.80")));
        // At least one list request must carry status 1 and extensionSource 2, matching the
        // tab_index and extensionSource extras given to the intent.
        assertTrue(server.requests("/user/order-operate-record/order/list").stream()
                .anyMatch(r -> r.json.contains("\"status\":1") && r.json.contains("\"extensionSource\":2")));

        // Tapping the first row starts the detail screen. Robolectric does not launch started
        // activities, so the test builds the screen from the intent itself.
        rows.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(tabs).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(OrderDetailsActivityV3.class, detailIntent).setup().get();
        View root = detail.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("NO20240501"));
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList(
                "待付款", "王芳", "淮安市清江浦区2号楼301", "59.80", "丹东草莓 500g")));
        // The detail request carries orderId 31, taken from the tapped row.
        assertTrue(server.requests("/user/order-operate-record/order/detailInfo").get(0).json.contains("\"orderId\":31"));

        detail.findViewById(R.id.Layout_cancel).performClick();
        // Cancel first asks for confirmation; btn_yes is what sends the cancel request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        StubServer.Request cancel = server.awaitRequest("/user/order-operate-record/order/cancel");
        assertTrue(cancel.json, cancel.json.contains("\"orderId\":31"));
        waitUntil(detail::isFinishing);
        // After a successful cancel, the detail screen finishes and opens the order list again.
        assertEquals(OrderTabActivityV3.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrderListAsksForAFullPageAgainAfterLeavingAndComingBack() {
        String list = "/user/order-operate-record/order/list";
        server.serve(list, "{\"code\":200,\"data\":{\"ods\":{\"total\":0,\"records\":[]}}}");
        ActivityController<OrderTabActivityV3> tabs = openUnpaidTab();
        server.awaitRequest(list);
        // This count after the first load marks where the requests caused by coming back begin.
        int before = server.requests(list).size();

        // Pausing and then resuming is how the test leaves the screen and returns, which must
        // cause another list request.
        tabs.pause().resume();
        waitUntil(() -> server.requests(list).size() > before);
        java.util.List<StubServer.Request> again = server.requests(list).subList(before, server.requests(list).size());
        assertTrue(again.stream().anyMatch(r -> r.json.contains("\"status\":1")));
        // Even though the first answer had total 0 and no records, no repeat request may ask for
        // limit 0. The failure message joins the repeat bodies so the limit that was sent can be
        // seen.
        assertFalse(again.stream().map(r -> r.json).collect(java.util.stream.Collectors.joining()),
                again.stream().anyMatch(r -> r.json.contains("\"limit\":0")));
    }

    /** Opens the order list on its unpaid tab (status 1), as a logged-in user. */
    private static ActivityController<OrderTabActivityV3> openUnpaidTab() {
        // Both values are set before setup, which is when the list's first request goes out.
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        Intent open = new Intent().putExtra("tab_index", 1).putExtra("extensionSource", 2);
        // Returns the controller after setup rather than the activity, so a caller can pause and
        // resume it.
        return Robolectric.buildActivity(OrderTabActivityV3.class, open).setup();
    }

    private static Fragment tab(OrderTabActivityV3 tabs, int status) {
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            // Every fragment in the manager must carry arguments holding an OrderTabBean under
            // ORDER_BEAN, or this loop throws before it reaches a match.
            OrderTabBean bean = (OrderTabBean) fragment.getArguments().getSerializable(OrderFragment.ORDER_BEAN);
            if (bean.getStatus() == status) {
                return fragment;
            }
        }
        // A missing page ends the test as a failure instead of handing back null.
        throw new AssertionError("no tab with status " + status);
    }
}
