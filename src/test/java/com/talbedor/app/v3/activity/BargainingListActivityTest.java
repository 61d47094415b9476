/*
 * Tests the bargain list's countdowns against a stubbed list reply. A record's time is in
 * milliseconds, so 3600000 (one hour) makes the minutes field tv_tm2 read "59" once ticking
 * starts. The first test checks that stopping the screen freezes the seconds and that a return
 * reloads the list and starts ticking again. The second test checks that each row ticks, on a tall
 * screen so both rows are laid out.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The bargain list and its countdowns. */
@RunWith(RobolectricTestRunner.class)
public class BargainingListActivityTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void countdownStopsWithTheScreenAndRunsAgainOnReturn() {
        // state 2 with one hour left; after the first tick the timer shows 00:59:59.
        server.serve("/user/bargain/list", "{\"code\":200,\"data\":{\"bargainProductDto\":{\"records\":[{\"bargainId\":3,"
                + "\"productName\":\"丹东草莓\",\"price\":\"9.90\",\"state\":2,\"time\":3600000,\"userPics\":[]}]}}}");
        ActivityController<BargainingListActivity> controller = Robolectric.buildActivity(BargainingListActivity.class).setup();
        BargainingListActivity list = controller.get();
        waitUntil(() -> "59".equals(text(list, R.id.tv_tm2)));
        String seconds = text(list, R.id.tv_tm3);

        // After stop, idling the main looper for 3 seconds must leave the seconds field unchanged.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(seconds, text(list, R.id.tv_tm3));

        // Returning sends the list request a second time and shows "59" again from the fresh
        // reply.
        controller.restart().resume();
        waitUntil(() -> server.requests("/user/bargain/list").size() == 2 && "59".equals(text(list, R.id.tv_tm2)));
        String restarted = text(list, R.id.tv_tm3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Ticking has resumed once the seconds differ from the value read right after the return.
        waitUntil(() -> !restarted.equals(text(list, R.id.tv_tm3)));
        controller.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void everyRowCountsDown() {
        server.serve("/user/bargain/list", "{\"code\":200,\"data\":{\"bargainProductDto\":{\"records\":["
                + "{\"productName\":\"丹东草莓\",\"state\":2,\"time\":3600000,\"userPics\":[]},"
                + "{\"productName\":\"赣南脐橙\",\"state\":2,\"time\":7200000,\"userPics\":[]}]}}}");
        ActivityController<BargainingListActivity> controller = Robolectric.buildActivity(BargainingListActivity.class).setup();
        RecyclerView rows = controller.get().findViewById(R.id.recyclerview_list);
        // The second row has 7200000 ms (two hours), so after one tick it reads 01:59:59, and its
        // hours show "01".
        waitUntil(() -> rows.getChildCount() == 2 && texts(rows.getChildAt(1)).contains("01"));
        waitUntil(() -> texts(rows.getChildAt(0)).contains("59"));
        controller.pause().stop().destroy();
    }

    /**
     * Returns null when the view is missing, so a waitUntil predicate keeps polling instead of
     * throwing.
     */
    private static String text(BargainingListActivity list, int id) {
        TextView view = list.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
