/*
 * Follows jump 23 into the points page and signs in for the day. The points answer carries state
 * "0", 120 points, one make-up card and a seven-day list built in a loop. Signing POSTs to
 * autograph, whose answer (5 points, day 3) must appear in the result dialog. After that the page
 * must load its points data a second time.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** A home tile (jump 23) opens the points page; the user signs in for the day. */
@RunWith(RobolectricTestRunner.class)
public class IntegralActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void signsInForTheDay() {
        // A static flag; this test sets it and nothing here sets it back.
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        StringBuilder days = new StringBuilder();
        // Builds seven entries {"dayNum":i,"integral":5}. Only i > 1 gets a leading comma, so the
        // array reads [{1},{2},…,{7}], and the last entry gives the seventh-day label.
        for (int i = 1; i <= 7; i++) {
            days.append(i > 1 ? "," : "").append("{\"dayNum\":").append(i).append(",\"integral\":5}");
        }
        server.serve("/user/integral-autograph", "{\"code\":200,\"data\":{\"state\":\"0\",\"integral\":120,\"num\":2,"
                        + "\"makeUpCard\":1,\"list\":[" + days + "]}}")
                .serve("/user/integral-autograph/autograph", "{\"code\":200,\"data\":{\"points\":5,\"day\":3}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeDataItem tile = new HomeDataItem();
        tile.setType(23);
        AppDataTypeJumpUtils.handleHomeDataJump(host, tile);
        IntegralActivityV3 page = Robolectric.buildActivity(IntegralActivityV3.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitUntil(() -> texts(page.getWindow().getDecorView()).contains("立即签到"));
        assertTrue(texts(page.getWindow().getDecorView()).toString(),
                texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("120", "剩余补签卡1张", "第7天")));

        page.findViewById(R.id.tv_sign).performClick();
        assertEquals("POST", server.awaitRequest("/user/integral-autograph/autograph").method);
        // Waits for the dialog to be showing and for its text, since the dialog alone does not
        // prove the sign-in answer has been shown.
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已连续签到第3天"));
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(result).toString(), texts(result).contains("+5豆"));
        // One load when the page opens plus one after signing gives 2.
        waitUntil(() -> server.requests("/user/integral-autograph").size() == 2);
    }
}
