/*
 * Opens BargainActivity with no answers stubbed, so both of its list requests fail. It then checks
 * that each of its two list fragments has stopped its pull-to-refresh spinner.
 */
package com.talbedor.app.bargain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bargain screen (older v2 generation): its two lists, opened by its intent. */
@RunWith(RobolectricTestRunner.class)
public class BargainActivityTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void failedListRequestsStopTheSpinners() {
        // nothing stored: both lists' first requests fail
        BargainActivity bargain = Robolectric.setupActivity(BargainActivity.class);
        // Waits for both list paths to be requested, so the spinner checks run only after both
        // failures.
        server.awaitRequest("/api/v3/bargain/list");
        server.awaitRequest("/api/v3/bargain/list/user");

        // Exactly two list fragments are expected; the fragment's class name in the message shows
        // which one left its spinner running.
        assertEquals(2, bargain.getSupportFragmentManager().getFragments().size());
        for (Fragment tab : bargain.getSupportFragmentManager().getFragments()) {
            SwipeRefreshLayout refresh = tab.getView().findViewById(R.id.refreshLayout);
            // Each fragment's layout is expected to hold its own refreshLayout.
            assertFalse(tab.getClass().getSimpleName(), refresh.isRefreshing());
        }
    }
}
