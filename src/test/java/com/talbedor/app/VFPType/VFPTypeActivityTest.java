/*
 * Tests the category flow from TypeFragment into VFPTypeActivity, and the cart "+" on a product
 * card, against answers written in setUp through ShopServerRule. The first test hosts TypeFragment
 * in a bare FragmentActivity, clicks its first subcategory and builds VFPTypeActivity from the
 * intent that click started. The other tests build VFPTypeActivity directly with extras like
 * those. Each test waits for the expected texts and then checks the JSON bodies the server
 * recorded.
 */
package com.talbedor.app.VFPType;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.fragment.TypeFragment;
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

/**
 * Browsing a category from the category tab (TypeFragment, hosted here alone, →
 * VFPTypeActivity), and adding a product to the cart from its card's "+".
 */
@RunWith(RobolectricTestRunner.class)
public class VFPTypeActivityTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Before
    public void setUp() {
        GlobalVariable.TOKEN_VALID = false;
        // Category 1 has child 11, whose level answer holds the entry 111; the product request is
        // later expected to ask for pid 111, and product 501 is the one card shown.
        server.serve("/user/category/category/level/all", "{\"data\":[{\"id\":1,\"name\":\"新鲜水果\","
                        + "\"children\":[{\"id\":11,\"name\":\"草莓蓝莓\"}]}]}")
                .serve("/user/category/category/level", "{\"data\":[{\"id\":11,\"groupId\":1,\"name\":\"草莓蓝莓\","
                        + "\"sps\":[{\"id\":111,\"name\":\"草莓\"}]}]}")
                .serve("/user/category/show/product", "{\"code\":200,\"data\":{\"records\":[{\"id\":501,"
                        + "\"shopId\":9,\"shopType\":\"0\",\"dynamicInfo\":{},\"name\":\"丹东草莓 500g\","
                        + "\"price\":29.9,\"shopName\":\"鲜果铺\"}]}}")
                .serve("/user/cart/proSpecNum", "{\"code\":200,\"data\":[]}");
    }

    @Test
    public void tappingASubcategoryShowsItsProducts() {
        // A bare FragmentActivity hosts TypeFragment alone, so no home screen or tabs are
        // involved.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TypeFragment type = new TypeFragment();
        // commitNow attaches the fragment at once, so getView() below is not null.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, type).commitNow();
        View typeView = type.getView();
        waitUntil(() -> texts(typeView).contains("草莓蓝莓"));
        // Clicks the grid's first item; its view holder exists because the list was laid out while
        // waitUntil idled.
        itemAt(typeView.findViewById(R.id.typegridview), 0).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(VFPTypeActivity.class.getName(), next.getComponent().getClassName());
        VFPTypeActivity activity = Robolectric.buildActivity(VFPTypeActivity.class, next).setup().get();
        View root = activity.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("丹东草莓 500g"));

        assertTrue(texts(root).toString(), texts(root).contains("新鲜水果"));
        assertTrue(texts(root).contains("草莓"));
        assertTrue(texts(root).contains("鲜果铺"));
        StubServer.Request level = server.awaitRequest("/user/category/category/level");
        // The level request asks for the children of category 1.
        assertTrue(level.json, level.json.contains("\"pid\":1"));
        StubServer.Request products = server.awaitRequest("/user/category/show/product");
        // The products are asked for under the selected entry 111, starting at page 1.
        assertTrue(products.json, products.json.contains("\"pid\":111"));
        assertTrue(products.json, products.json.contains("\"page\":1"));
    }

    @Test
    public void plusOnACardAddsOneToTheCart() {
        // Marks the user logged in; the token stored under "user_token" is the one the save
        // request must carry.
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        server.serve("/user/cart/save", "{\"code\":200,\"msg\":\"ok\"}");
        VFPTypeActivity activity = showProducts();

        itemAt(activity.findViewById(R.id.typegridview), 0).findViewById(R.id.addCart).performClick();

        StubServer.Request save = server.awaitRequest("/user/cart/save");
        // The card's product id, 501, is sent as specId, with one item added.
        assertTrue(save.json, save.json.contains("\"specId\":501"));
        assertTrue(save.json, save.json.contains("\"count\":1"));
        assertEquals("t", save.token);
        // Waits until the cart count has been asked for at least twice.
        waitUntil(() -> server.requests("/user/cart/count").size() >= 2);
    }

    /** The category screen as TypeFragment opens it, once its products show. */
    private VFPTypeActivity showProducts() {
        // Extras for category 1, tab position 0, subcategory 11 and the category name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VFPTypeActivity.class)
                .putExtra("id", 1).putExtra("positions", 0).putExtra("positionsId", 11)
                .putExtra("typename", "新鲜水果");
        VFPTypeActivity activity = Robolectric.buildActivity(VFPTypeActivity.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("丹东草莓 500g"));
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition returns null for an item that is not laid out, which would
     * throw here.
     */
    private static View itemAt(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void categoriesWithoutDataLeaveTheScreenUsable() {
        // An answer with code 200 but no data.
        server.serve("/user/category/category/level", "{\"code\":200}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VFPTypeActivity.class).putExtra("id", 1);
        VFPTypeActivity activity = Robolectric.buildActivity(VFPTypeActivity.class, intent).setup().get();

        server.awaitRequest("/user/category/category/level");
        // The progress dialog must be dismissed even when the level answer has no data.
        assertFalse(activity.getProcessDialog().isShowing());
    }

    @Test
    public void aProductWithoutDynamicInfoIsListed() {
        // Unlike the product in setUp, this record has no dynamicInfo key.
        server.serve("/user/category/show/product", "{\"code\":200,\"data\":{\"records\":[{\"id\":502,"
                + "\"shopId\":9,\"shopType\":\"0\",\"name\":\"阳光玫瑰 1kg\",\"price\":39.9,\"shopName\":\"鲜果铺\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VFPTypeActivity.class)
                .putExtra("id", 1).putExtra("positionsId", 11);
        VFPTypeActivity activity = Robolectric.buildActivity(VFPTypeActivity.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);

        waitUntil(() -> texts(root).contains("阳光玫瑰 1kg"));
        // The price shows as served, 39.9.
        assertTrue(texts(root).contains("39.9"));
    }
}
