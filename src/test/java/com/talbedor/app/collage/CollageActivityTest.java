/*
 * Opens CollageActivity with one product served for the first tab. It then selects the second tab
 * with an empty list served and checks that the first tab's product is not left on screen.
 */
package com.talbedor.app.collage;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The group-buy screen (older v2 generation), opened by its intent. */
@RunWith(RobolectricTestRunner.class)
public class CollageActivityTest {
    /**
     * Both tabs load from this one path, so the answer served just before a request is the one
     * that request gets.
     */
    private static final String LIST = "/api/product/list/new/listByMegroType";

    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void aTabWithNoGroupsShowsNoneOfTheOtherTabsProducts() {
        // The first tab's load gets a single product.
        server.serve(LIST, "{\"state\":\"success\",\"list\":[{\"productId\":\"5\",\"productName\":\"红富士苹果\","
                + "\"groupPrice\":\"9.90\",\"originalPrice\":\"19.90\",\"totalCount\":\"8\",\"totalNum\":\"3\"}]}");
        CollageActivity collage = Robolectric.setupActivity(CollageActivity.class);
        View list = null;
        // Finds the CollageListFrag, whose view holds both the tab strip and the product list.
        for (Fragment tab : collage.getSupportFragmentManager().getFragments()) {
            if (tab instanceof CollageListFrag) {
                list = tab.getView();
            }
        }
        // Copied into an effectively final local so the lambdas below can read it.
        View shown = list;
        waitUntil(() -> texts(shown).contains("红富士苹果"));

        // Replaces the answer before switching tabs, so the second tab's request gets an empty
        // list.
        server.serve(LIST, "{\"state\":\"success\",\"list\":[]}");
        ((TabLayout) shown.findViewById(R.id.colltab)).getTabAt(1).select();
        // Waits for the second request to exist and to have been answered before checking the
        // screen.
        waitUntil(() -> server.requests(LIST).size() > 1 && server.requests(LIST).get(1).answered);
        int[] rounds = {0};
        // The predicate turns true only on its 16th call, so waitUntil goes through that many
        // rounds before the check, giving a stale list time to show.
        waitUntil(() -> ++rounds[0] > 15);
        assertFalse(texts(shown).contains("红富士苹果"));
    }
}
