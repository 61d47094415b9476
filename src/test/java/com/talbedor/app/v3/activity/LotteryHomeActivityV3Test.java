/*
 * Opens the lottery from a home tile (jump 17, activity 8) and draws against canned answers. The
 * Robolectric main-looper clock is moved on by hand so the spin and its delayed result run without
 * real waiting. One-second sleeps keep taps apart. The second test serves a loss and then a win,
 * and reuses the same dialog view to show that the one result dialog is refilled for each outcome.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

/** A home tile (jump 17, activity 8) opens the lottery; the user draws and sees the prize and records. */
@RunWith(RobolectricTestRunner.class)
public class LotteryHomeActivityV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    /**
     * The draw endpoint; both tests serve it, and the second test changes its answer between two
     * draws.
     */
    private static final String LOTTERY = "/user/integral/activity/winning/lottery";
    /**
     * A winning answer; prizeId 32 matches the second prize served by openLottery.
     */
    private static final String WIN = "{\"code\":200,\"data\":{\"prizeId\":32,\"type\":1,\"name\":\"草莓一盒\"}}";

    @Test
    public void drawsAPrizeAndListsTheWinnings() throws InterruptedException {
        server.serve(LOTTERY, WIN)
                .serve("/user/integral/activity/winning/activityId", "{\"code\":200,\"data\":[{\"name\":\"草莓一盒\",\"exchangeCode\":\"EX42\"}]}");
        LotteryHomeActivityV3 page = openLottery();
        View root = page.getWindow().getDecorView();
        // "2次" comes from times 2 and "300" from remainingIntegral.
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("草莓一盒", "2次", "300")));
        // The 8 is the tile url set in openLottery, sent as activityId.
        assertEquals("8", server.awaitRequest("/user/integral/activity").queryParams.get("activityId"));

        Thread.sleep(1000); // the screen drops a tap within a second of any earlier one (OnclickUtils.isFastClick2)
        page.findViewById(R.id.tvButDo).performClick();
        // The activity id is sent in the draw's JSON body as a number, while the info request
        // carries it as a query parameter.
        assertTrue(server.awaitRequest(LOTTERY).json.contains("\"activityId\":8"));
        // Moves the main-looper clock 15 seconds on at once, so the spin and the posted result
        // dialog run in this step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜您抽中：草莓一盒"));

        // Keeps this tap more than a second after the draw tap.
        Thread.sleep(1000);
        page.findViewById(R.id.tvLotteryRecord).performClick();
        WinningRecordActivityV3 records = Robolectric.buildActivity(WinningRecordActivityV3.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        waitUntil(() -> texts(records.getWindow().getDecorView()).toString().contains("EX42"));
        // The record screen gets the same activity id, 8.
        assertEquals("8", server.awaitRequest("/user/integral/activity/winning/activityId").queryParams.get("activityId"));
    }

    /** The result dialog is made once and reused: a win after a loss shows its prize and 去查看 again. */
    @Test
    public void aWinAfterALossShowsThePrizeAndOpensTheRecords() throws InterruptedException {
        // type 0 marks the losing answer, named as the first prize.
        server.serve(LOTTERY, "{\"code\":200,\"data\":{\"prizeId\":31,\"type\":0,\"name\":\"谢谢参与\"}}");
        LotteryHomeActivityV3 page = openLottery();
        Thread.sleep(1000); // the screen drops a tap within a second of any earlier one (OnclickUtils.isFastClick2)
        page.findViewById(R.id.tvButDo).performClick();
        server.awaitRequest(LOTTERY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("哎呀\n差一点点就抽中了"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A loss shows exactly these two texts; no prize line or record button appears.
        assertEquals(Arrays.asList("哎呀\n差一点点就抽中了", "关闭"), texts(dialog));
        dialog.findViewById(R.id.tvAgainDo).performClick(); // closes and reloads the page's activity data

        // Served again, so only the second draw gets the winning answer.
        server.serve(LOTTERY, WIN);
        Thread.sleep(1000);
        page.findViewById(R.id.tvButDo).performClick();
        // answered ensures the win has reached the page before the clock is moved on, or the spin
        // could stop without a result.
        waitUntil(() -> server.requests(LOTTERY).size() == 2 && server.requests(LOTTERY).get(1).answered);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the spin stops two seconds after the answer
            return texts(dialog).contains("恭喜您中奖了");
        });
        // dialog is the view kept from the loss; getting four texts from it now proves the same
        // dialog was refilled with the prize line and both win buttons.
        assertEquals(Arrays.asList("恭喜您中奖了", "恭喜您抽中：草莓一盒", "立刻使用", "去查看"), texts(dialog));

        // On a win the same tvAgainDo button opens the records instead of closing.
        dialog.findViewById(R.id.tvAgainDo).performClick();
        Intent records = shadowOf(page).getNextStartedActivity();
        assertEquals(WinningRecordActivityV3.class.getName(), records.getComponent().getClassName());
        // The activity id travels as an int extra; 0 would mean it was missing.
        assertEquals(8, records.getIntExtra("activityId", 0));
    }

    /** Opens the lottery as the user does, from a home tile (jump 17, activity 8), once its data shows. */
    private LotteryHomeActivityV3 openLottery() {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "user_token", "t");
        // Prize ids 31 and 32 match the prizeIds that the draw answers return.
        server.serve("/user/integral/activity", "{\"code\":200,\"data\":{\"name\":\"幸运九宫格\",\"times\":2,"
                + "\"remainingIntegral\":300,\"prizes\":[{\"id\":31,\"name\":\"谢谢参与\"},{\"id\":32,\"name\":\"草莓一盒\"}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeDataItem tile = new HomeDataItem();
        tile.setType(17);
        // For jump 17 the url carries the lottery's activity id.
        tile.setUrl("8");
        AppDataTypeJumpUtils.handleHomeDataJump(host, tile);
        LotteryHomeActivityV3 page = Robolectric.buildActivity(LotteryHomeActivityV3.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitUntil(() -> texts(page.getWindow().getDecorView()).contains("幸运九宫格"));
        return page;
    }
}
