/*
 * Opens the card collection the way a home tile of type 20 does, by passing the tile to
 * AppDataTypeJumpUtils on a bare host activity and building the collection from the intent the
 * host started. The test opens the exchange dialog for the first prize and dismisses it, then
 * opens it for the second prize and confirms. The draw request must name the second prize together
 * with all four card ids.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A home tile (jump 20) opens the card collection; a full set is exchanged for a prize. */
@RunWith(RobolectricTestRunner.class)
public class CollectionCardActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    /** Opening the exchange-all dialog for one prize, then for another, exchanges for the second. */
    @Test
    public void exchangingAllCardsSendsThePrizeChosenLast() {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        // Four cards and two prizes, with ids 7 and 8. The draw body must name 8 and join the card
        // ids as the string 1,2,3,4.
        server.serve("/user/collect/card/home", "{\"code\":200,\"data\":{\"cardDtos\":["
                        + "{\"collectCardId\":1},{\"collectCardId\":2},{\"collectCardId\":3},{\"collectCardId\":4}],"
                        + "\"buyDtos\":[{\"id\":7,\"name\":\"满减券\",\"totalCount\":4,\"state\":1},"
                        + "{\"id\":8,\"name\":\"草莓一盒\",\"totalCount\":4,\"state\":1}]}}")
                .serve("/user/collect/card/draw", "{\"code\":200,\"data\":1}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeDataItem tile = new HomeDataItem();
        tile.setType(20);
        AppDataTypeJumpUtils.handleHomeDataJump(host, tile);
        CollectionCardActivityV3 cards = Robolectric.buildActivity(CollectionCardActivityV3.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView buys = cards.findViewById(R.id.rlv_card_buy);
        // The prize list fills asynchronously. Two children mean both rows are bound and their
        // buttons can be tapped.
        waitUntil(() -> buys.getChildCount() == 2);

        buys.getChildAt(0).findViewById(R.id.tv_goto_buy).performClick();
        // Drains the looper so the dialog is showing before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).dismiss();
        buys.getChildAt(1).findViewById(R.id.tv_goto_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        String draw = server.awaitRequest("/user/collect/card/draw").json;
        assertTrue(draw, draw.contains("\"id\":8") && draw.contains("\"collectCardIds\":\"1,2,3,4\""));
    }
}
