/*
 * Tests that adding a product with attributes on ShopDetailsActivityV3 sends the spec picked in
 * the selection dialog. Shop info and a one-product list are served; product 601 carries one
 * attribute with the tags "少糖" and "正常". The test taps the row's add button, lets the main looper
 * run so the dialog appears, picks "正常", confirms, and then inspects the JSON body of the captured
 * /user/cart/save request.
 */
package com.talbedor.app.v3.fragment;

import static com.talbedor.app.ShopServerRule.findText;
import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.stubserver.StubServer;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.v3.activity.ShopDetailsActivityV3;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The shop page's product tab: adding a product to the cart. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeFragmentTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    /** The spec the user picks in the selection dialog goes with the add to the cart. */
    @Test
    public void addingThroughTheSpecDialogSendsThePickedSpec() {
        GlobalVariable.TOKEN_VALID = true;
        // One level with one category whose sps id is 51, distinct from the product id 601 checked
        // at the end.
        server.serve("/user/product/detail/info/shop/info/show", "{\"code\":200,\"data\":{\"name\":\"茶铺\","
                        + "\"groups\":[],\"shopLevelDtos\":[{\"name\":\"奶茶\",\"sps\":[{\"id\":51,\"name\":\"奶茶\"}]}]}}")
                .serve("/user/product/detail/info/shop/product/show", "{\"code\":200,\"data\":{\"records\":"
                        + "[{\"id\":601,\"name\":\"珍珠奶茶\",\"price\":12,\"shopType\":\"1\",\"dynamicInfo\":{},"
                        + "\"attributeDtos\":[{\"attributeName\":\"甜度\",\"dynamicTags\":[\"少糖\",\"正常\"]}]}]}}")
                .serve("/user/cart/save", "{\"code\":200,\"msg\":\"ok\"}");
        // The shop id is put as an int extra, 9.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivityV3.class)
                .putExtra("shopid", 9);
        ShopDetailsActivityV3 activity = Robolectric.buildActivity(ShopDetailsActivityV3.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("珍珠奶茶"));

        RecyclerView list = activity.findViewById(R.id.shopgoodsview);
        // Position 0 is the only product; the holder exists only once the list has laid out that
        // row, which the wait above makes sure of.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addCart).performClick();
        // Runs the work the click posted so the spec dialog exists before getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picks the second tag of the single attribute; the first, "少糖", must not be sent.
        findText(dialog.getWindow().getDecorView(), "正常").performClick();
        dialog.findViewById(R.id.btn_add_cart).performClick();

        StubServer.Request save = server.awaitRequest("/user/cart/save");
        // specId carries the product id 601, not the category id 51, and the attribute list holds
        // only the picked tag.
        assertTrue(save.json, save.json.contains("\"specId\":601"));
        assertTrue(save.json, save.json.contains("\"attributes\":[\"正常\"]"));
    }
}
