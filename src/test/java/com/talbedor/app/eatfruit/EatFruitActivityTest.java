/*
 * Opens EatFruitActivity with a non-member fruit answer and checks that the price label and the
 * product grid come from that answer.
 */
package com.talbedor.app.eatfruit;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The monthly fruit screen (older v2 generation), opened by its intent. */
@RunWith(RobolectricTestRunner.class)
public class EatFruitActivityTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void nonMemberWithoutPosterSeesPricesAndProducts() {
        server.serve("/api/v3/freeeat/fruit", "{\"code\":200,\"data\":{\"title\":\"包月吃水果\",\"member\":false,"
                + "\"oldMemberPrice\":\"99\",\"activityMemberPrice\":\"69\",\"orderSize\":3,"
                + "\"productList\":[{\"id\":5,\"productName\":\"红富士苹果\"}]}}");
        EatFruitActivity fruit = Robolectric.setupActivity(EatFruitActivity.class);
        // Waits for the request, so the price label is read only after the answer arrived.
        server.awaitRequest("/api/v3/freeeat/fruit");

        // A non-member is expected to see activityMemberPrice (69), not oldMemberPrice (99).
        assertEquals("69", ((TextView) fruit.findViewById(R.id.nowPriceTv)).getText().toString());
        // The grid may fill after the label does, so this waits instead of asserting once.
        waitUntil(() -> texts(fruit.findViewById(R.id.productGridView)).contains("红富士苹果"));
    }
}
