/*
 * Translates the old caller's contract onto AddEditAddressActivityV3. Before the inherited
 * onCreate runs, an AddressModel extra is turned into an AddressBeanV3 and put in the intent with
 * the edit flag. A cancelled flag is set by the title-bar back and the system back; finish reports
 * RESULT_SAVED for every close not preceded by either, which under the rule stated at finish means
 * a save.
 */
package com.talbedor.app.intentpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talbedor.app.bean.AddressBeanV3;
import com.talbedor.app.model.AddressModel;
import com.talbedor.app.v3.activity.AddEditAddressActivityV3;
import com.talbedor.app.v3.activity.AddressListActivity;

/**
 * The old add/edit-address screen: the same form as AddEditAddressActivityV3. The old callers pass
 * the address to edit as "AddressModel" (none to add one) and reload their list on result code 1,
 * so the extra is handed over in the V3 form and a saved address is reported as 1.
 */
public class AddEditAddressActivity extends AddEditAddressActivityV3 {

    /** Result code the old address screens wait for after a save. */
    public static final int RESULT_SAVED = 1;

    /**
     * Set by either back path; finish reads it to decide the result code.
     */
    private boolean cancelled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The extras are added before super.onCreate so the V3 code sees them from its first line
        // on; without a model the intent is left as it is, which opens the form for adding.
        AddressModel model = intent == null ? null : (AddressModel) intent.getSerializableExtra("AddressModel");
        if (model != null) {
            intent.putExtra(AddressListActivity.ADDRESS_EDIT_STATUS, true);
            intent.putExtra(AddressListActivity.ADDRESSBEAN_V3, toBeanV3(model));
        }
        super.onCreate(savedInstanceState);
    }

    private static AddressBeanV3 toBeanV3(AddressModel model) {
        AddressBeanV3 bean = new AddressBeanV3();
        // The parse helpers turn empty, blank or malformed text into 0, e.g. " 12 " gives 12 and
        // "abc" gives 0, so a bad field never stops the screen from opening.
        bean.setId(parseInt(model.id));
        bean.setRealName(model.name);
        bean.setTel(model.tel);
        bean.setNumber(model.number);
        bean.setAddress(model.address);
        bean.setSex(model.sex);
        bean.setLa(parseDouble(model.la));
        bean.setLo(parseDouble(model.lo));
        return bean;
    }

    private static int parseInt(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double parseDouble(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The title-bar back.
     */
    @Override
    public void onViewClicked() {
        // Marked as a back before the inherited handling, which can end in finish.
        cancelled = true;
        super.onViewClicked();
    }

    @Override
    public void onBackPressed() {
        cancelled = true;
        super.onBackPressed();
    }

    /**
     * The form closes itself only after a successful save; any other close is a back.
     */
    @Override
    public void finish() {
        // Any close not marked as a back reports code 1; a back leaves the result unset.
        if (!cancelled) {
            setResult(RESULT_SAVED);
        }
        super.finish();
    }
}
