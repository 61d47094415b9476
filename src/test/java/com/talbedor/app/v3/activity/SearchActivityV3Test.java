/*
 * Exercises the product search screen against stub paths. setUp serves one hot word, 草莓, and an
 * empty recommendation list. Each test serves its own search reply, and start() builds the
 * activity and stores it and its content root in fields. The tests check the query parameters, the
 * rendered results, the empty panel and the intent a result opens. They also check the cart bodies
 * sent after adds with and without the spec dialog, including a shop search selected through the
 * "shopId" extra. Two tests check what the screen leaves behind: its EventBus subscription and its
 * progress dialog.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.findText;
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

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.stubserver.StubServer;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.event.SelectDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Searching products by a hot word or typed text, and opening a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();
    /**
     * Set by start() or directly by the shop-search test; every test that reads it sets it first.
     */
    private SearchActivityV3 activity;
    private View root;

    @Before
    public void setUp() {
        // A later serve of the same path replaces this reply, as the recommended-product test does
        // for recommendPro.
        server.serve("/user/category/home/info", "{\"code\":200,\"data\":{\"hotBot\":[{\"keyword\":\"草莓\"}]}}")
                .serve("/user/category/recommendPro", "{\"code\":200,\"data\":[]}");
    }

    @Test
    public void tappingAHotWordShowsTheFoundProductsAndOpensOne() {
        server.serve("/user/category/search/newProduct", "{\"code\":200,\"data\":{\"showProductDtoPage\":"
                + "{\"records\":[{\"id\":501,\"name\":\"丹东草莓 500g\",\"price\":29.9,\"shopName\":\"鲜果铺\","
                + "\"shopType\":\"1\"}]},\"pidInfoVOS\":[{\"pidId\":3,\"name\":\"水果\"}]}}");
        start();
        // The hot word appears only once its reply is handled; until then findText returns null.
        waitUntil(() -> findText(root, "草莓") != null);

        findText(root, "草莓").performClick();
        waitUntil(() -> texts(root).contains("丹东草莓 500g"));

        assertTrue(texts(root).toString(), texts(root).contains("鲜果铺"));
        assertTrue(texts(root).contains("29.9"));
        // The search is sent with query parameters: key is the hot word, page starts at "1", and
        // level is "0".
        StubServer.Request search = server.awaitRequest("/user/category/search/newProduct");
        assertEquals("草莓", search.queryParams.get("key"));
        assertEquals("1", search.queryParams.get("page"));
        assertEquals("0", search.queryParams.get("level"));

        RecyclerView list = activity.findViewById(R.id.listView);
        // The click goes to the item's allLayout child. Product id 501 becomes the "id" extra of
        // the detail intent.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.allLayout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailsActivityV3.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getIntExtra("id", 0));
    }

    /** A search that finds nothing shows the empty panel and its feedback link. */
    @Test
    public void aSearchWithoutResultsShowsTheEmptyPanel() {
        server.serve("/user/category/search/newProduct",
                "{\"code\":200,\"data\":{\"showProductDtoPage\":{\"records\":[]},\"pidInfoVOS\":[]}}");
        start();

        ((SearchView) activity.findViewById(R.id.search_View)).setQuery("榴莲", true);

        // setQuery with submit true runs the typed text as a search, so "榴莲" is sent as the key
        // without any hot word.
        assertEquals("榴莲", server.awaitRequest("/user/category/search/newProduct").queryParams.get("key"));
        // isShown is true only when the view and all its ancestors are visible, so this waits
        // until the empty panel is actually displayed.
        waitUntil(() -> activity.findViewById(R.id.search_empty).isShown());
        assertTrue(activity.findViewById(R.id.tv_submitfeedback).isShown());
        assertFalse(texts(root).contains("丹东草莓 500g"));
    }

    /** A plain add to the cart after a spec-dialog add sends no attributes of the other product. */
    @Test
    public void aPlainAddAfterADialogAddSendsNoAttributes() {
        // Product 501 has one attribute with two tags, so its add goes through the spec dialog.
        // Product 502 has none, so its add posts directly.
        server.serve("/user/category/search/newProduct", "{\"code\":200,\"data\":{\"showProductDtoPage\":"
                + "{\"records\":[{\"id\":501,\"name\":\"丹东草莓 500g\",\"price\":29.9,\"shopName\":\"鲜果铺\","
                + "\"attributeDtos\":[{\"attributeName\":\"规格\",\"dynamicTags\":[\"大果\",\"小果\"]}]},"
                + "{\"id\":502,\"name\":\"奶油草莓 300g\",\"price\":19.9,\"shopName\":\"鲜果铺\"}]}}}")
                .serve("/user/cart/save", "{\"code\":200}");
        // Set before the screen starts, as in every cart test here.
        GlobalVariable.TOKEN_VALID = true;
        start();
        waitUntil(() -> findText(root, "草莓") != null);
        findText(root, "草莓").performClick();
        waitUntil(() -> texts(root).contains("奶油草莓 300g"));

        RecyclerView list = activity.findViewById(R.id.listView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addCart).performClick();
        // The dialog's add button sends the first save, and its body carries specId 501.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_cart).performClick();
        assertTrue(server.awaitRequest("/user/cart/save").json.contains("\"specId\":501"));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.addCart).performClick();

        // Waiting for both the count and answered means the second body is read only after the
        // stub handled it. The checks below then require that no attributes key carries over from
        // 501's dialog choice.
        waitUntil(() -> server.requests("/user/cart/save").size() == 2 && server.requests("/user/cart/save").get(1).answered);
        String plain = server.requests("/user/cart/save").get(1).json;
        assertTrue(plain, plain.contains("\"specId\":502"));
        assertFalse(plain, plain.contains("attributes"));
    }

    /** In a shop's search, a plain add after an add through the spec dialog sends no spec choice. */
    @Test
    public void aPlainAddAfterASpecAddInAShopSearchSendsNoAttributes() {
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        server.serve("/user/category/search/product/shop", "{\"code\":200,\"data\":{\"records\":["
                + "{\"id\":601,\"name\":\"珍珠奶茶\",\"price\":12,\"shopName\":\"茶铺\",\"attributeDtos\":"
                + "[{\"attributeName\":\"甜度\",\"dynamicTags\":[\"少糖\",\"正常\"]}]},"
                + "{\"id\":602,\"name\":\"奶盖绿茶\",\"price\":10,\"shopName\":\"茶铺\"}]}}")
                .serve("/user/cart/save", "{\"code\":200,\"msg\":\"ok\"}");
        // The "shopId" extra 9 turns this into a shop search, served by the shop search path
        // instead of newProduct.
        activity = Robolectric.buildActivity(SearchActivityV3.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivityV3.class).putExtra("shopId", 9))
                .setup().get();
        root = activity.findViewById(android.R.id.content);
        ((SearchView) activity.findViewById(R.id.search_View)).setQuery("奶", true);
        // "奶" matches both drinks, and waiting for the second name ensures both rows are bound
        // before their buttons are used.
        waitUntil(() -> texts(root).contains("奶盖绿茶"));
        RecyclerView list = activity.findViewById(R.id.listView);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addCart).performClick();
        // Idling lets the spec dialog show before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_add_cart).performClick();
        StubServer.Request first = server.awaitRequest("/user/cart/save");
        // No tag is picked in the dialog, yet the first save is expected to carry 少糖, the first
        // tag of 601's only attribute.
        assertTrue(first.json, first.json.contains("少糖"));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.addCart).performClick();
        waitUntil(() -> server.requests("/user/cart/save").size() == 2);
        String second = server.requests("/user/cart/save").get(1).json;
        assertTrue(second, second.contains("\"specId\":602"));
        assertFalse(second, second.contains("attributes"));
    }

    /** Closing the search after its results were shown lets go of the result list. */
    @Test
    public void closingTheSearchLetsGoOfItsResults() {
        server.serve("/user/category/search/newProduct", "{\"code\":200,\"data\":{\"showProductDtoPage\":"
                + "{\"records\":[{\"id\":501,\"name\":\"丹东草莓 500g\",\"price\":29.9,\"shopName\":\"鲜果铺\"}]}}}");
        // Built without extras, so this is the general search backed by newProduct.
        ActivityController<SearchActivityV3> search = Robolectric.buildActivity(SearchActivityV3.class).setup();
        ((SearchView) search.get().findViewById(R.id.search_View)).setQuery("草莓", true);
        waitUntil(() -> texts(search.get().findViewById(android.R.id.content)).contains("丹东草莓 500g"));

        // After a full teardown, no SelectDataEvent subscriber may remain on the default EventBus.
        // EventBus holds its subscribers, so a registration left behind would keep the screen or
        // its list reachable.
        search.pause().stop().destroy();
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(SelectDataEvent.class));
    }

    private void start() {
        // The content root is cached because most checks read the texts under it.
        activity = Robolectric.buildActivity(SearchActivityV3.class).setup().get();
        root = activity.findViewById(android.R.id.content);
    }

    /** Adding a recommended product to the cart refreshes the badge and lets go of the screen. */
    @Test
    public void addingARecommendedProductToTheCartFreesTheScreen() {
        GlobalVariable.TOKEN_VALID = true;
        // This overrides the empty recommendation list from setUp with one product, id 101.
        server.serve("/user/category/recommendPro", "{\"code\":200,\"data\":[{\"id\":101,\"name\":\"丹东草莓 500g\","
                        + "\"price\":29.9,\"shopName\":\"鲜果铺\",\"shopType\":\"1\"}]}")
                .serve("/user/cart/save", "{\"code\":200,\"msg\":\"ok\"}")
                .serve("/user/cart/count", "{\"code\":200,\"data\":\"3\"}");
        start();
        // Recommended products live in rlv_product, a list separate from the search results in
        // listView.
        RecyclerView list = activity.findViewById(R.id.rlv_product);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addCart).performClick();
        assertTrue(server.awaitRequest("/user/cart/save").json.contains("\"specId\":101"));
        // After the save, the cart count is requested, and the progress dialog shown meanwhile
        // must be dismissed afterwards.
        waitUntil(() -> !server.requests("/user/cart/count").isEmpty() && !activity.getProcessDialog().isShowing());
    }
}
