package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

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

import java.time.Duration;
import java.util.Arrays;

/** Job 21: a home tile (jump 17, activity 8) opens the lottery; the user draws and sees the prize and records. */
@RunWith(RobolectricTestRunner.class)
public class LotteryHomeActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void drawsAPrizeAndListsTheWinnings() throws InterruptedException {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        server.serve("/user/integral/activity", "{\"code\":200,\"data\":{\"name\":\"幸运九宫格\",\"times\":2,"
                        + "\"remainingIntegral\":300,\"prizes\":[{\"id\":31,\"name\":\"谢谢参与\"},{\"id\":32,\"name\":\"草莓一盒\"}]}}")
                .serve("/user/integral/activity/winning/lottery", "{\"code\":200,\"data\":{\"prizeId\":32,\"type\":1,\"name\":\"草莓一盒\"}}")
                .serve("/user/integral/activity/winning/activityId", "{\"code\":200,\"data\":[{\"name\":\"草莓一盒\",\"exchangeCode\":\"EX42\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeDataItem tile = new HomeDataItem();
        tile.setType(17);
        tile.setUrl("8");
        AppDataTypeJumpUtils.handleHomeDataJump(host, tile);
        LotteryHomeActivityV3 page = Robolectric.buildActivity(LotteryHomeActivityV3.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("幸运九宫格"));
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("草莓一盒", "2次", "300")));
        assertEquals("8", server.awaitRequest("/user/integral/activity").queryParams.get("activityId"));

        Thread.sleep(1000); // the screen drops a tap within a second of any earlier one (OnclickUtils.isFastClick2)
        page.findViewById(R.id.tvButDo).performClick();
        assertTrue(server.awaitRequest("/user/integral/activity/winning/lottery").json.contains("\"activityId\":8"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜您抽中：草莓一盒"));

        Thread.sleep(1000);
        page.findViewById(R.id.tvLotteryRecord).performClick();
        WinningRecordActivityV3 records = Robolectric.buildActivity(WinningRecordActivityV3.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        waitUntil(() -> texts(records.getWindow().getDecorView()).toString().contains("EX42"));
        assertEquals("8", server.awaitRequest("/user/integral/activity/winning/activityId").queryParams.get("activityId"));
    }
}
