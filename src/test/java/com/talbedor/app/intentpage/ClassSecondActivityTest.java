/*
 * Robolectric tests drive the category goods screen against the stub server that ShopServerRule
 * runs: each test registers canned JSON per path, builds the activity with its intent extras, then
 * polls with waitUntil on the UI or on the server's request log. The tests check that an
 * unreadable first page stops the refresh spinner, that a failed load-more page is asked for again
 * with the same page number, and that the spec dialog's quantity can be raised and lowered again.
 */
package com.talbedor.app.intentpage;

import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The v2 category goods screen, opened from a category cell as FragBClass opens it. */
@RunWith(RobolectricTestRunner.class)
public class ClassSecondActivityTest {
    /**
     * Replies must be registered before the activity is built, because setup() runs the screen's
     * first requests at once.
     */
    @Rule
    public ShopServerRule server = new ShopServerRule();

    private static final String LIST = "/api/product/new/productListByType";
    /**
     * Toast the screen shows when a list reply can't be read; tests wait for it so they know the
     * reply has been handled.
     */
    private static final String FAILED = "服务器请求失败，请稍后重试！";

    /**
     * Serves one category with id 7, matching the typeId extra, and builds the screen through
     * setup(). The caller must serve LIST first, since the first list request goes out during
     * setup().
     */
    private ClassSecondActivity open() {
        server.serve("/api/product/new/getTypeByParent", "{\"typeList\":[{\"typeId\":\"7\",\"typeName\":\"苹果\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassSecondActivity.class)
                .putExtra("parentId", "3").putExtra("typeId", "7").putExtra("shopType", "新鲜水果");
        return Robolectric.buildActivity(ClassSecondActivity.class, intent).setup().get();
    }

    @Test
    public void unreadableFirstPageStopsTheSpinner() {
        // The reply has only a msg, with no state or products, so the screen treats it as
        // unreadable.
        server.serve(LIST, "{\"msg\":\"系统繁忙\"}");
        SwipeRefreshLayout refresh = open().findViewById(R.id.refreshLayout);
        // The spinner is only checked once the toast proves the failed reply was processed.
        waitUntil(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void loadMoreIsAskedAgainAfterAnUnreadablePage() {
        String page = ShopServerRule.fullProductPage();
        server.serve(LIST, page);
        RecyclerView list = open().findViewById(R.id.searchrecyclerView);
        waitUntil(() -> list.getChildCount() > 0);

        // The next reply is swapped before scrolling so that the page-2 request is the one that
        // fails.
        server.serve(LIST, "{\"msg\":\"系统繁忙\"}");
        list.scrollToPosition(9);
        waitUntil(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        server.serve(LIST, page);
        // Scrolling up and back down gives the list a fresh reach-the-end event, because it is
        // already at the bottom after the failed page.
        list.scrollBy(0, -2000);
        list.scrollBy(0, 2000);
        // Three requests: page 1, the failed page 2, and the retry.
        waitUntil(() -> server.requests(LIST).size() == 3);
        // The retry still asks for page "2" and not "3", so the failed page did not advance the
        // page counter.
        assertEquals("2", server.requests(LIST).get(2).form.get("page"));
    }

    @Test
    public void specDialogQuantityGoesBackDownToOne() {
        // One product with one spec attribute of a single value, with stock 10, so the quantity
        // can go above 1.
        server.serve("/api/product/new/getTypeByParent", "{\"typeList\":[{\"typeId\":\"7\",\"typeName\":\"苹果\"}]}")
                .serve("/api/product/new/productListByType", "{\"state\":\"success\",\"products\":[{\"productId\":9,"
                        + "\"productName\":\"红富士苹果\",\"stock\":10,\"price\":5.0,\"workDo\":1,\"attrs\":[{\"id\":1,"
                        + "\"name\":\"规格\",\"vals\":[{\"id\":2,\"name\":\"5斤\",\"price\":0,\"stock\":10}]}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassSecondActivity.class)
                .putExtra("parentId", "3").putExtra("typeId", "7").putExtra("shopType", "新鲜水果").putExtra("index", 1);
        ClassSecondActivity page = Robolectric.buildActivity(ClassSecondActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.searchrecyclerView);
        waitUntil(() -> list.getChildCount() > 0);

        // goodsCar opens the spec dialog; idling the main looper lets it show before
        // getLatestDialog reads it.
        list.getChildAt(0).findViewById(R.id.goodsCar).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView num = dialog.findViewById(R.id.num);
        dialog.findViewById(R.id.jia).performClick();
        assertEquals("2", num.getText().toString());
        dialog.findViewById(R.id.jian).performClick();
        assertEquals("1", num.getText().toString());
    }
}
