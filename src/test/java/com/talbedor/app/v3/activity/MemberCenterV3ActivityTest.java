/*
 * Follows jump 3 into the member centre and buys a plan. The centre shows the served membership
 * data and sends type "1" as a string. Its open button leads to the plan screen, which sends type
 * 1 as a number. The plan screen then ticks the agreement, picks WeChat Pay and buys. The second
 * test builds the same jump with no login set and expects LoginActivity.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talbedor.app.LoginActivity;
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
import org.robolectric.shadows.ShadowLooper;

/** A home tile (jump 3) opens the member centre; the user picks a plan and pays for it. */
@RunWith(RobolectricTestRunner.class)
public class MemberCenterV3ActivityTest {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    /**
     * Runs jump 3 from a bare host and returns the intent it recorded; the screen it names depends
     * on the login state the caller has set.
     */
    private Intent jump3() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeDataItem tile = new HomeDataItem();
        tile.setType(3);
        AppDataTypeJumpUtils.handleHomeDataJump(host, tile);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void showsTheMembershipAndBuysAPlan() {
        // A static flag that is not set back here; the member screens are opened only after it and
        // a token are set.
        GlobalVariable.TOKEN_VALID = true;
        server.serve("/user/personal/new/member/show", "{\"code\":200,\"data\":{\"username\":\"张小鲜\","
                        + "\"invalidTime\":\"2025-12-31\",\"discountMoney\":\"12.5\"}}")
                .serve("/user/personal/menmber/choice", "{\"code\":200,\"data\":{\"username\":\"张小鲜\","
                        + "\"memberConfigDtoList\":[{\"id\":11,\"money\":\"99\"},{\"id\":12,\"money\":\"199\"}]}}")
                .serve("/user/personal/member/buy", "{\"code\":200,\"data\":{\"prepayid\":\"wx1\"}}");
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        // Built from the intent jump 3 recorded, which shows that a logged-in jump reaches the
        // member centre.
        MemberCenterV3Activity centre = Robolectric.buildActivity(MemberCenterV3Activity.class, jump3()).setup().get();
        waitUntil(() -> texts(centre.getWindow().getDecorView()).contains("当前PLUS会员有效期至2025-12-31"));
        assertTrue(texts(centre.getWindow().getDecorView()).contains("张小鲜"));
        // The show request carries type as the string "1"; the choice request below sends the
        // number 1.
        assertTrue(server.awaitRequest("/user/personal/new/member/show").json.contains("\"type\":\"1\""));

        centre.findViewById(R.id.tv_vip_open).performClick();
        OpenMemeberActvityV3 open = Robolectric.buildActivity(OpenMemeberActvityV3.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        View root = open.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("尚未开通PLUS会员"));
        assertTrue(server.awaitRequest("/user/personal/menmber/choice").json.contains("\"type\":1"));
        // ¥199 is the second plan, so both served plans are listed.
        assertTrue(texts(root).toString(), texts(root).contains("¥199"));

        // Each click is followed by an idle, so anything the click posted to the main looper runs
        // before the next tap.
        open.findViewById(R.id.play_check).performClick();
        ShadowLooper.idleMainLooper();
        open.findViewById(R.id.play_wechatpay).performClick();
        ShadowLooper.idleMainLooper();
        open.findViewById(R.id.tv_play_vip).performClick();
        String buy = server.awaitRequest("/user/personal/member/buy").json;
        // memberConfigId 11 is the first served plan, sent although no plan was tapped. payWay "3"
        // follows the WeChat Pay choice.
        assertTrue(buy, buy.contains("\"memberConfigId\":11") && buy.contains("\"payWay\":\"3\""));
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // Nothing logs in here, so the same jump leads to LoginActivity instead of the member
        // centre.
        assertEquals(LoginActivity.class.getName(), jump3().getComponent().getClassName());
    }
}
