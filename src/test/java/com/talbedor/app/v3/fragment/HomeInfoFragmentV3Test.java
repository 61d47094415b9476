/*
 * Runs the home screen under Robolectric, picks a saved address through the home title, and then
 * checks how the home fragment renders the home info served for that place. pickTheSavedAddress
 * does the shared steps: it serves one address and the given home answer, builds
 * HomePagerActivity, finds its HomeInfoFragmentV3 and taps the title. It then builds the address
 * picker from the recorded intent, taps the row and hands the picker's result back to the home
 * activity. The tests differ only in the home answer.
 */
package com.talbedor.app.v3.fragment;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.HomePagerActivity;
import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.activity.PlayAddressActivityV3;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The home tab's address: picking a place from the home title. */
@RunWith(RobolectricTestRunner.class)
public class HomeInfoFragmentV3Test {
    @Rule
    public ShopServerRule server = new ShopServerRule();

    /** Picking a saved address from the home title loads the home page for that address. */
    @Test
    public void pickingASavedAddressReloadsTheHomeForIt() {
        // A full answer: homeBg colours and one navigation entry.
        Fragment fragment = pickTheSavedAddress("{\"code\":200,\"data\":{\"homeBg\":{\"colorMain\":\"#3FD15B\","
                        + "\"colorBg\":\"#F5F5F5\",\"colorStart\":\"#3FD15B\",\"colorEnd\":\"#F5F5F5\","
                        + "\"colorOut\":\"#333333\",\"outPic\":\"#FFFFFF\"},\"navigation\":[{\"id\":31,"
                        + "\"kind\":1,\"type\":6,\"name\":\"新鲜水果\",\"title\":\"新鲜水果\",\"url\":\"1\"}]}}");

        // Home info may also be requested before the pick, so this waits for any answered request
        // whose body holds the picked coordinates. They are sent as strings, although the address
        // list gives them as numbers.
        waitUntil(() -> server.requests("/user/category/home/info").stream().anyMatch(info -> info.answered
                && info.json.contains("\"la\":\"33.5\"") && info.json.contains("\"lo\":\"119.1\"")));
        View page = fragment.getView();
        waitUntil(() -> texts(page).contains("新鲜水果"));
        assertTrue(texts(page).toString(), texts(page).contains("淮安市清江浦区"));
    }

    /** A home page with navigation icons but no background colours still shows its icons. */
    @Test
    public void navigationWithoutABackgroundStillShows() {
        // The same navigation entry without any homeBg object.
        Fragment fragment = pickTheSavedAddress("{\"code\":200,\"data\":{\"navigation\":[{\"id\":31,"
                        + "\"kind\":1,\"type\":6,\"name\":\"新鲜水果\",\"title\":\"新鲜水果\",\"url\":\"1\"}]}}");

        View page = fragment.getView();
        waitUntil(() -> texts(page).contains("新鲜水果"));
    }

    /** A recommend group the server sends without goods still shows its tab beside the others. */
    @Test
    public void recommendGroupWithoutGoodsStillShows() {
        // The recommend group has a name but no sps list of goods.
        Fragment fragment = pickTheSavedAddress("{\"code\":200,\"data\":{\"navigation\":[{\"id\":31,"
                        + "\"kind\":1,\"type\":6,\"name\":\"新鲜水果\",\"title\":\"新鲜水果\",\"url\":\"1\"}],"
                        + "\"recommend\":[{\"id\":1,\"page\":2,\"nameMain\":\"猜你喜欢\",\"nameSub\":\"为你推荐\"}]}}");

        View page = fragment.getView();
        waitUntil(() -> texts(page).contains("新鲜水果"));
        waitUntil(() -> texts(page).contains("猜你喜欢"));
    }

    /** A recommended product whose promotion is open but has no activity type shows its own price. */
    @Test
    public void openPromotionWithoutATypeShowsThePrice() {
        // activityType 0 with isActiveOpen 1 and an activePrice of 12.80: the regular price 15.80
        // is expected on the page.
        Fragment fragment = pickTheSavedAddress("{\"code\":200,\"data\":{\"recommend\":[{\"id\":1,\"page\":2,"
                        + "\"nameMain\":\"猜你喜欢\",\"nameSub\":\"为你推荐\",\"sps\":[{\"id\":103,\"name\":\"土鸡蛋 10枚\","
                        + "\"price\":\"15.80\",\"activePrice\":\"12.80\",\"activityType\":0,\"isActiveOpen\":1}]}]}}");

        View page = fragment.getView();
        waitUntil(() -> texts(page).contains("土鸡蛋 10枚"));
        assertTrue(texts(page).toString(), texts(page).contains("15.80"));
    }

    /** Serves one saved address and the given home page, opens the home and picks that address there. */
    private Fragment pickTheSavedAddress(String homeInfo) {
        // The one address has la 33.5 and lo 119.1 as JSON numbers; its address and number fields
        // are expected joined in the picker row.
        server.serve("/user/taddress/get/taddress/list", "{\"code\":200,\"data\":[{\"id\":5,\"realName\":\"王芳\","
                        + "\"tel\":\"13800000000\",\"address\":\"淮安市清江浦区\",\"number\":\"2号楼301\","
                        + "\"la\":33.5,\"lo\":119.1}]}")
                .serve("/user/category/home/info", homeInfo);
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        // The fragment is found among the activity's fragments by type; get() throws
        // NoSuchElementException when none is a HomeInfoFragmentV3.
        Fragment fragment = home.getSupportFragmentManager().getFragments().stream()
                .filter(HomeInfoFragmentV3.class::isInstance).findFirst().get();
        // The token flag and the stored token are set after the home is built and before the title
        // tap.
        GlobalVariable.TOKEN_VALID = true;
        SpUtil.putString(home, "user_token", "t");

        fragment.getView().findViewById(R.id.main_title_tv).performClick();
        ShadowActivity shadowHome = shadowOf(home);
        // The title tap starts the picker for a result, and Robolectric records that intent with
        // its request code instead of starting it.
        Intent pick = shadowHome.getNextStartedActivityForResult().intent;
        PlayAddressActivityV3 picker = Robolectric.buildActivity(PlayAddressActivityV3.class, pick).setup().get();
        RecyclerView rows = picker.findViewById(R.id.play_address_list);
        waitUntil(() -> texts(rows).contains("淮安市清江浦区2号楼301"));
        // getChildAt(0) is the first laid-out row, the only address here.
        rows.getChildAt(0).performClick();
        // Delivers the picker's result code and intent to the home activity as the answer to the
        // recorded request.
        shadowHome.receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return fragment;
    }
}
