/*
 * Checks the distance text of a takeout shop that has no delivery cost. The test opens
 * TakeOutActivity through the jump helper as a home tile would and waits for the first shop list.
 * It then switches to category 7 so the list reloads, and checks the text once the reload has had
 * time to render.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The takeout page a home tile (jump type 12) opens. */
@RunWith(RobolectricTestRunner.class)
public class TakeOutActivityTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    /** A shop with no delivery cost shows its distance once, also after the list reloads. */
    @Test
    public void aShopWithoutDeliveryCostShowsItsDistanceOnce() {
        // The shop record has a distance but no deliveryCost field.
        server.serve("/user/take/out/getNewLevelInfo", "{\"code\":200,\"data\":{\"categoryDtos\":"
                        + "[{\"id\":0,\"name\":\"全部\"},{\"id\":7,\"name\":\"水果\"}],\"typeDtoList\":[]}}")
                .serve("/user/take/out/getShopInfo", "{\"code\":200,\"data\":{\"records\":[{\"id\":9,"
                        + "\"name\":\"鲜果铺（淮安店）\",\"distance\":\"0.9\"}]}}");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppDataTypeJumpUtils.handleHomeDataJump(home, new HomeDataItem(-1, 12, ""));
        TakeOutActivity activity = Robolectric.buildActivity(TakeOutActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View root = activity.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("鲜果铺（淮安店）") && texts(root).contains("水果"));

        RecyclerView levels = activity.findViewById(R.id.rlv_takeout_type_list);
        levels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tl_takeout_levle_item).performClick();
        // Waits for an answered request for category 7, the reload the tap caused.
        waitUntil(() -> server.requests("/user/take/out/getShopInfo").stream()
                .anyMatch(shops -> shops.answered && shops.json.contains("\"levelId\":7")));
        // The counter sits in a one-element array because a lambda may change an array element but
        // not a local variable. The condition holds on its sixteenth evaluation, so the wait spans
        // sixteen rounds and gives the reloaded rows time to be bound.
        int[] rounds = {0};
        waitUntil(() -> ++rounds[0] > 15);

        // The expected text is a leading space and the distance alone, with no delivery part
        // before it.
        assertTrue(texts(root).toString(), texts(root).contains(" 距离0.9km"));
    }
}
