/*
 * Tests the product detail screen opened with id 501, as a search card opens it, against stubbed
 * product, cart and coupon replies. open() builds the screen and keeps its content view, whose
 * texts the tests search. PRODUCT has no spec kinds, while SPEC offers 500g and 1kg, so adding to
 * the cart opens the spec dialog. Choosing a spec sends the detail request again, and the served
 * reply decides which spec id the cart save carries. Cart tests set the login token before opening
 * the screen.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** A product's detail page as a product card opens it; adding it to the cart from there. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityV3Test {
    /**
     * Empty kind and selected lists, so there is no spec choice; shop id 9 is what the shop row
     * passes on.
     */
    private static final String PRODUCT = "{\"code\":200,\"data\":{\"top\":{\"id\":501,\"name\":\"丹东草莓 500g\","
            + "\"price\":29.9,\"shopType\":1,\"canSellNum\":10,\"pics\":[]},"
            + "\"label\":{\"labels\":[],\"kind\":[],\"attributeDtos\":[],\"selected\":[]},"
            + "\"shop\":{\"id\":9,\"name\":\"鲜果铺（淮安店）\",\"grade\":\"4.9\",\"distance\":\"1.2km\"}}}";

    /** A product with two specs, 500g and 1kg; %d is the shown spec's id, %s its size. */
    private static final String SPEC = "{\"code\":200,\"data\":{\"top\":{\"id\":%1$d,\"name\":\"丹东草莓 %2$s\","
            + "\"price\":29.9,\"canSellNum\":10,\"pics\":[]},\"label\":{\"productId\":50,\"labels\":[],"
            + "\"kind\":[{\"key\":\"规格\",\"value\":[\"500g\",\"1kg\"]}],\"attributeDtos\":[],"
            + "\"selected\":[{\"value\":\"%2$s\"}],\"specDto\":{\"id\":%1$d,\"price\":29.9,\"stock\":10}}}}";

    @Rule
    public ShopServerRule server = new ShopServerRule();
    /**
     * Both fields are set by open(), so every test calls open() or openTheSpecDialog() first.
     */
    private GoodsDetailsActivityV3 activity;
    private View root;

    @Test
    public void showsTheProductAndItsShopRowOpensTheShop() {
        server.serve("/user/product/detail/info/get/proInfo", PRODUCT);
        open();
        waitUntil(() -> texts(root).contains("丹东草莓 500g"));

        assertTrue(texts(root).toString(), texts(root).contains("￥29.9"));
        assertTrue(texts(root).contains("鲜果铺（淮安店）"));
        assertTrue(texts(root).contains("自营"));
        StubServer.Request info = server.awaitRequest("/user/product/detail/info/get/proInfo");
        // The detail request carries the id extra as productSpecId.
        assertTrue(info.json, info.json.contains("\"productSpecId\":501"));

        activity.findViewById(R.id.item_shop_detail).performClick();
        // Idling lets the click's work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivityV3.class.getName(), next.getComponent().getClassName());
        // The shop row passes shop.id from the reply as an int extra.
        assertEquals(9, next.getIntExtra("shopid", 0));
    }

    /** Coupons served for the product show the coupon row with the first one's name and the count. */
    @Test
    public void availableCouponsShowTheCouponRow() {
        // Two served coupons give the count 2 in the row text and the first coupon's name.
        server.serve("/user/product/detail/info/get/proInfo", PRODUCT)
                .serve("/user/activity/coupon/get/couponList", "{\"code\":200,\"data\":["
                        + "{\"id\":7,\"couponName\":\"满30减5\"},{\"id\":8,\"couponName\":\"满50减10\"}]}");
        open();
        waitUntil(() -> texts(root).contains("领券 (2) 张"));

        assertTrue(activity.findViewById(R.id.layouCoupon).isShown());
        assertTrue(texts(root).contains("满30减5"));
    }

    @Test
    public void addToCartSavesOneAndShowsTheCartCount() {
        // Login state is set before open() so that the add-to-cart tap sends a save request.
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        server.serve("/user/product/detail/info/get/proInfo", PRODUCT)
                .serve("/user/cart/save", "{\"code\":200,\"msg\":\"ok\"}")
                .serve("/user/cart/count", "{\"code\":200,\"data\":\"3\"}");
        open();
        waitUntil(() -> texts(root).contains("丹东草莓 500g"));

        // PRODUCT lists no spec kinds, and the test expects this tap to save straight away with
        // count 1.
        activity.findViewById(R.id.AddCard).performClick();

        StubServer.Request save = server.awaitRequest("/user/cart/save");
        assertTrue(save.json, save.json.contains("\"specId\":501"));
        assertTrue(save.json, save.json.contains("\"count\":1"));
        TextView badge = activity.findViewById(R.id.tvgoodsNum);
        // The badge shows the count served by /user/cart/count, not a count kept by the screen.
        waitUntil(() -> badge.isShown() && "3".contentEquals(badge.getText()));
    }

    /** Choosing another spec in the spec dialog, then adding to the cart, saves the chosen spec. */
    @Test
    public void addToCartAfterChoosingASpecSavesTheChosenSpec() {
        Dialog dialog = openTheSpecDialog();
        RecyclerView kinds = dialog.findViewById(R.id.tvspecification_name);
        // The next detail reply is served before the tap, because picking a spec asks for the
        // details again.
        server.serve("/user/product/detail/info/get/proInfo", String.format(SPEC, 502, "1kg"));
        ((ViewGroup) kinds.getChildAt(0).findViewById(R.id.labels)).getChildAt(1).performClick();
        // The new name proves the 502 reply was applied before the dialog's add button is used.
        waitUntil(() -> texts(root).contains("丹东草莓 1kg"));

        dialog.findViewById(R.id.btn_add_cart).performClick();

        StubServer.Request save = server.awaitRequest("/user/cart/save");
        assertTrue(save.json, save.json.contains("\"specId\":502"));
    }

    /** An error reply shows the network-error panel; its button loads the page again. */
    @Test
    public void anErrorReplyShowsTheRetryPanel() {
        // An error code hides the content and shows the network panel.
        server.serve("/user/product/detail/info/get/proInfo", "{\"code\":500,\"msg\":\"系统繁忙\"}");
        open();
        waitUntil(() -> !activity.findViewById(R.id.rlContent).isShown());
        assertTrue(activity.findViewById(R.id.latoutNetwork).isShown());

        // The good reply is served before the retry, so the retry should restore the content.
        server.serve("/user/product/detail/info/get/proInfo", PRODUCT);
        activity.findViewById(R.id.btnNetwork).performClick();

        waitUntil(() -> texts(root).contains("丹东草莓 500g"));
        assertFalse(activity.findViewById(R.id.latoutNetwork).isShown());
        // One failed request and one retry.
        assertEquals(2, server.requests("/user/product/detail/info/get/proInfo").size());
    }

    /** A quantity typed into the spec dialog's count field is the count saved to the cart. */
    @Test
    public void addToCartSavesTheTypedQuantity() {
        Dialog dialog = openTheSpecDialog();
        ((EditText) dialog.findViewById(R.id.tvCount)).setText("3");
        dialog.findViewById(R.id.btn_add_cart).performClick();

        StubServer.Request save = server.awaitRequest("/user/cart/save");
        assertTrue(save.json, save.json.contains("\"count\":3"));
    }

    /** Opens the 500g product's page logged in, with the cart save served, and taps 加入购物车. */
    private Dialog openTheSpecDialog() {
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        server.serve("/user/product/detail/info/get/proInfo", String.format(SPEC, 501, "500g"))
                .serve("/user/cart/save", "{\"code\":200,\"msg\":\"ok\"}");
        open();
        waitUntil(() -> texts(root).contains("丹东草莓 500g"));

        activity.findViewById(R.id.AddCard).performClick();
        // Idling lets the dialog show before ShadowDialog reads the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog;
    }

    /** Opens the page as a search result card does. */
    private void open() {
        // productbrowse 3 is the value a search result card passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivityV3.class)
                .putExtra("id", 501).putExtra("productbrowse", 3);
        activity = Robolectric.buildActivity(GoodsDetailsActivityV3.class, intent).setup().get();
        // The content view rather than the decor view, so texts() sees only the page.
        root = activity.findViewById(android.R.id.content);
    }
}
