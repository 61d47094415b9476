/*
 * Drives the address list against replies served by the rule. The list loads one address, and
 * tapping its edit button starts the edit form for a result. The form is built from that same
 * intent, a changed name is saved, and the result is handed back so that the list loads again. The
 * steps must run in this order, because the form can only be built from the intent the list
 * recorded.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The address list, editing an address there, and the list reloading after the save. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
    /**
     * Holds one address with id 5. The row is expected to join address and number as
     * 淮安市清江浦区2号楼301, and the update must send id, number and sex back unchanged beside the new
     * name.
     */
    private static final String LIST = "{\"code\":200,\"data\":[{\"id\":5,\"userId\":9,\"realName\":\"王芳\","
            + "\"tel\":\"13800000000\",\"sex\":2,\"address\":\"淮安市清江浦区\",\"number\":\"2号楼301\","
            + "\"la\":33.5,\"lo\":119.1}]}";

    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void editAnAddressSendsTheUpdateAndReloadsTheList() {
        server.serve("/user/taddress/get/taddress/list", LIST)
                .serve("/user/taddress/taddress/update", "{\"code\":200,\"msg\":\"ok\"}");
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        // The list loads asynchronously, so the test waits for the name before it reads the joined
        // address line.
        waitUntil(() -> texts(rows).contains("王芳"));
        assertTrue(texts(rows).toString(), texts(rows).contains("淮安市清江浦区2号楼301"));

        rows.getChildAt(0).findViewById(R.id.address_edit).performClick();
        ShadowActivity shadowList = shadowOf(list.get());
        // The list starts the form for a result. This recorded intent is used twice: to build the
        // form and, at the end, to deliver its result.
        Intent edit = shadowList.getNextStartedActivityForResult().intent;
        Activity form = Robolectric.buildActivity(AddEditAddressActivityV3.class, edit).setup().get();
        EditText name = form.findViewById(R.id.contact_name_tv);
        assertEquals("王芳", name.getText().toString());
        name.setText("王小芳");
        form.findViewById(R.id.address_save).performClick();

        StubServer.Request update = server.awaitRequest("/user/taddress/taddress/update");
        assertTrue(update.json, update.json.contains("\"realName\":\"王小芳\""));
        assertTrue(update.json, update.json.contains("\"id\":5"));
        assertTrue(update.json, update.json.contains("\"number\":\"2号楼301\""));
        assertTrue(update.json, update.json.contains("\"sex\":2"));
        waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Separately built activities get no results routed between them, so the OK result is
        // delivered here by hand. The list's response to it is a second list request, and a count
        // of two proves the reload.
        shadowList.receiveResult(edit, Activity.RESULT_OK, null);
        waitUntil(() -> server.requests("/user/taddress/get/taddress/list").size() == 2);
    }
}
