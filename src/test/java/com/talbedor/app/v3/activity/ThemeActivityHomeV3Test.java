/*
 * Tests that ThemeActivityHomeV3 rebuilds a share coupon row when the coupon's answer changes
 * between loads. The page first loads a coupon with isJump 1 and shows "立即使用"; the answer is then
 * replaced and a pause and resume must reload it, showing "立即领取" with no state image left over.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The theme page's share coupons. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityHomeV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    /**
     * The fields text is spliced after "state":0, so it must be JSON object members without a
     * leading comma; calling this again for the same path changes the next answer.
     */
    private void shareCoupon(String fields) {
        server.serve("/user/activity/project/share/coupon/info", "{\"code\":200,\"data\":{\"shareCoupons\":"
                + "[{\"id\":1,\"couponName\":\"满50减10\",\"state\":0," + fields + "}]}}");
    }

    @Test
    public void ownedCouponTurnedShareableShowsItsNewAction() {
        shareCoupon("\"isJump\":1");
        // The extra key is spelled "activitId" and its value is the string "7".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeActivityHomeV3.class).putExtra("activitId", "7");
        ActivityController<ThemeActivityHomeV3> controller = Robolectric.buildActivity(ThemeActivityHomeV3.class, intent).setup();
        View coupons = controller.get().findViewById(R.id.rlv_vcoupon);
        waitUntil(() -> texts(coupons).contains("立即使用"));

        shareCoupon("\"isJump\":0,\"shareState\":0");
        // The test relies on the page fetching the coupons again on resume.
        controller.pause().resume();
        waitUntil(() -> texts(coupons).contains("立即领取"));
        // The state image from the first load must not remain on the reused row.
        assertNull(((ImageView) coupons.findViewById(R.id.iv_state)).getDrawable());
        controller.pause().stop().destroy();
    }
}
