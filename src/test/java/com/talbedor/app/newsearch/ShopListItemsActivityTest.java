/*
 * Checks that the parent-category goods list asks for a page again after that page's reply was
 * unreadable. One category (id 7) is served, so there is a single tab page, and the test then
 * fails a load-more and triggers another. The retry must carry page "2".
 */
package com.talbedor.app.newsearch;

import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The goods list of a parent category: one GoodsTabFragment page per category under it. */
@RunWith(RobolectricTestRunner.class)
public class ShopListItemsActivityTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    private static final String LIST = "/api/product/new/productListByType";

    @Test
    public void loadMoreIsAskedAgainAfterAnUnreadablePage() {
        String page = ShopServerRule.fullProductPage();
        server.serve("/api/product/new/getTypeByParent", "{\"typeList\":[{\"typeId\":\"7\",\"typeName\":\"苹果\"}]}")
                .serve(LIST, page);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopListItemsActivity.class)
                .putExtra("parentId", "3").putExtra("shopType", "新鲜水果");
        ShopListItemsActivity screen = Robolectric.buildActivity(ShopListItemsActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.searchrecyclerView);
        waitUntil(() -> list.getChildCount() > 0);

        // The reply for the load-more triggered by the next scroll is unreadable: a msg with no
        // products.
        server.serve(LIST, "{\"msg\":\"系统繁忙\"}");
        list.scrollToPosition(9);
        waitUntil(() -> "服务器请求失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        server.serve(LIST, page);
        // Scrolling up and back down raises a new reach-the-end event from the bottom the list
        // already sits at.
        list.scrollBy(0, -2000);
        list.scrollBy(0, 2000);
        waitUntil(() -> server.requests(LIST).size() == 3);
        // The third request is the retry and keeps page "2", so the failed page did not move the
        // page counter.
        assertEquals("2", server.requests(LIST).get(2).form.get("page"));
    }
}
