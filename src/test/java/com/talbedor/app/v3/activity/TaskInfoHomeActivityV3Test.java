/*
 * Robolectric tests that run TaskInfoHomeActivityV3 against canned JSON answers registered on
 * ShopServerRule by request path. The first test reaches the page the way a home tile does: a
 * plain host activity handles the jump, and the page is built from the intent the host started.
 * The second builds the page directly, taps add-to-cart on the first product row and answers the
 * cart count request with a 401.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The task centre a home tile (jump type 34) opens. */
@RunWith(RobolectricTestRunner.class)
public class TaskInfoHomeActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    /** A product without a name in the task list does not stop the list from showing. */
    @Test
    public void aProductWithoutANameStillShowsTheList() {
        // The second record has no "name" field, so the list must render past it; the first
        // record's name is what the wait below looks for.
        server.serve("/user/task/info", "{\"code\":200,\"data\":{\"beans\":\"12\",\"money\":\"3.5\",\"ticket\":\"2\"}}")
                .serve("/user/task/productInfo", "{\"code\":200,\"data\":{\"total\":2,\"records\":["
                        + "{\"id\":1,\"name\":\"有机菠菜\",\"price\":5},{\"id\":2,\"price\":8}]}}");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Jump type 34 routes to the task centre; the started intent is read back from the host's
        // shadow so the page gets whatever extras the jump sets.
        AppDataTypeJumpUtils.handleHomeDataJump(home, new HomeDataItem(-1, 34, ""));
        TaskInfoHomeActivityV3 activity = Robolectric.buildActivity(TaskInfoHomeActivityV3.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View root = activity.findViewById(android.R.id.content);

        waitUntil(() -> texts(root).contains("有机菠菜"));
        // The "12" comes from the beans field of /user/task/info; the collected texts are the
        // failure message so a failure shows what did render.
        assertTrue(texts(root).toString(), texts(root).contains("12"));
    }

    /** Cart counts refused (login expired) after an add to the cart leave the task centre usable. */
    @Test
    public void cartCountsRefusedAfterAnAddLeaveThePageUsable() {
        // Set before the activity is built, so the page starts with the token flag on.
        GlobalVariable.TOKEN_VALID = true;
        server.serve("/user/task/info", "{\"code\":200,\"data\":{\"beans\":\"12\",\"money\":\"3.5\",\"ticket\":\"2\"}}")
                .serve("/user/task/productInfo", "{\"code\":200,\"data\":{\"total\":1,\"records\":[{\"id\":1,\"name\":\"有机菠菜\",\"price\":5}]}}")
                .serve("/user/cart/save", "{\"code\":200}")
                .serve("/user/cart/proSpecNum", "{\"code\":401,\"msg\":\"登录已过期\"}");
        TaskInfoHomeActivityV3 activity = Robolectric.buildActivity(TaskInfoHomeActivityV3.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlv_te_product);
        // Waiting for the first row and a hidden dialog keeps the click from overlapping the
        // initial load, so the check at the end reflects only the add.
        waitUntil(() -> list.getChildCount() > 0 && !activity.getProcessDialog().isShowing());

        list.getChildAt(0).findViewById(R.id.addCart).performClick();
        // This request follows the successful /user/cart/save, so the dialog is checked after the
        // refused count was requested.
        server.awaitRequest("/user/cart/proSpecNum");
        assertFalse(activity.getProcessDialog().isShowing());
    }
}
