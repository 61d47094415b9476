/*
 * Shows a form that either creates a new address or edits an existing one, then posts it to the
 * server. onCreate reads an edit flag and an AddressBeanV3 from the launching Intent and fills the
 * fields from the bean. onViewClicked tracks the sex choice, validates the form and sends an
 * insert or update request, or opens MapSearchActivity to pick a place. onActivityResult writes
 * the picked title and coordinates back into the form and the la/lo fields. The state in isEdit,
 * sexType, la and lo is shared across these callbacks, and a status-200 reply sets RESULT_OK and
 * closes the screen.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.R;
import com.talbedor.app.activity.MapSearchActivity;
import com.talbedor.app.bean.AddressBeanV3;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;

import java.util.HashMap;

public class AddEditAddressActivityV3 extends AppCompatActivity {


    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.info_toolname)
    TextView infoToolname;
    @BindView(R.id.info_toolbar)
    Toolbar infoToolbar;
    @BindView(R.id.contact_name_ly)
    TextView contactNameLy;
    @BindView(R.id.contact_name_tv)
    EditText contactNameTv;
    @BindView(R.id.contact_sex_tv)
    TextView contactSexTv;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_pay_method)
    RadioGroup rgPayMethod;
    @BindView(R.id.contact_tel_ly)
    TextView contactTelLy;
    @BindView(R.id.contact_tel_tv)
    EditText contactTelTv;
    @BindView(R.id.contact_area_ly)
    TextView contactAreaLy;
    @BindView(R.id.contact_area_tv)
    TextView contactAreaTv;
    @BindView(R.id.contact_deatils_ly)
    TextView contactDeatilsLy;
    @BindView(R.id.contact_detail_tv)
    EditText contactDetailTv;
    @BindView(R.id.address_del)
    SuperTextView addressDel;
    @BindView(R.id.address_save)
    SuperTextView addressSave;
    @BindView(R.id.top_container)
    LinearLayout topContainer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Set once in onCreate from the Intent, and read again at save time to choose between the
     * update and insert endpoints.
     */
    private boolean isEdit;
    private AddressBeanV3 addressBeanV3;
    /**
     * Holds 1 after rb_man is tapped and 2 after rb_female, the same codes onCreate compares
     * against getSex(); 0 means no choice yet.
     */
    private int sexType;
    /**
     * Tags the map-search launch so onActivityResult can tell its reply apart from any other
     * result.
     */
    private final int REQUEST_CODE = 2;
    /**
     * Coordinates are kept as text, and they stay empty until they come from the edited bean or
     * from the map screen. At save time an empty or null value is sent as 0.
     */
    String la = "";
    String lo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        // Defaults to 0 until a radio button is tapped; an edit starts from the stored sex below.
        sexType = 0;
        isEdit = false;
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.info_toolbar));
        // When the Intent lacks the flag, isEdit falls back to false, so the screen opens in add
        // mode with an empty form.
        if (getIntent() != null) {
            isEdit = getIntent().getBooleanExtra(AddressListActivity.ADDRESS_EDIT_STATUS, false);
            addressBeanV3 = (AddressBeanV3) getIntent().getSerializableExtra(AddressListActivity.ADDRESSBEAN_V3);
        }
        if (isEdit) {
            // In edit mode without a bean, nothing is filled in and the fields keep their
            // defaults.
            if (addressBeanV3 != null) {
                if (!TextUtils.isEmpty(addressBeanV3.getRealName())) {
                    contactNameTv.setText(addressBeanV3.getRealName());
                }
                if (!TextUtils.isEmpty(addressBeanV3.getTel())) {
                    contactTelTv.setText(addressBeanV3.getTel());
                }
                if (!TextUtils.isEmpty(addressBeanV3.getNumber())) {
                    contactDetailTv.setText(addressBeanV3.getNumber());
                }
                if (!TextUtils.isEmpty(addressBeanV3.getAddress())) {
                    contactAreaTv.setText(addressBeanV3.getAddress());
                }
                // A stored sex other than 1 or 2 leaves both buttons unchecked, yet sexType still
                // copies that stored value and sends it on save.
                if (addressBeanV3.getSex() == 1) {
                    rbMan.setChecked(true);
                }
                if (addressBeanV3.getSex() == 2) {
                    rbFemale.setChecked(true);
                }
                sexType = addressBeanV3.getSex();
                // The stored coordinates become text here, for example 30.5 becomes "30.5", and
                // save parses them back. An edit that never opens the map therefore resends the
                // stored location.
                la = String.valueOf(addressBeanV3.getLa());
                lo = String.valueOf(addressBeanV3.getLo());
            }
        }
    }

    @OnClick({R.id.toolbar_back, R.id.rb_man, R.id.rb_female, R.id.contact_area_ly, R.id.address_del, R.id.address_save, R.id.area_c_layout})
    public void onViewClicked(View view) {
        // Each bound id reaches this switch; rb_man and rb_female only record the choice, and the
        // request is built solely under address_save.
        switch (view.getId()) {
            case R.id.rb_man:
                sexType = 1;
                break;
            case R.id.rb_female:
                sexType = 2;
                break;
            case R.id.address_save:
                // The checks run in order (name, phone present, phone length, area). The first one
                // that fails shows a toast and returns before any request is built.
                if (TextUtils.isEmpty(contactNameTv.getText())) {
                    Toast.makeText(AddEditAddressActivityV3.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(contactTelTv.getText())) {
                    Toast.makeText(AddEditAddressActivityV3.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // length() counts the characters of the text, so only the count is tested here.
                // For example, "13800138000" (11 characters) passes and a 10-character entry is
                // rejected.
                if (contactTelTv.length() != 11) {
                    Toast.makeText(AddEditAddressActivityV3.this, "您填写的手机格式有误", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(contactAreaTv.getText())) {
                    Toast.makeText(AddEditAddressActivityV3.this, "地区不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The map keys become the request's field names. "number" holds the optional
                // detail line and is left out when that field is blank.
                HashMap<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(contactDetailTv.getText())) {
                    map.put("number", contactDetailTv.getText().toString().trim());
                }
                // Without a picked or stored location, both "lat" and "lot" are sent as 0.
                double la1 = 0;
                double lo1 = 0;
                if (!TextUtils.isEmpty(la)) {
                    la1 = Double.parseDouble(la);
                }
                if (!TextUtils.isEmpty(lo)) {
                    lo1 = Double.parseDouble(lo);
                }
                map.put("lat", la1);
                map.put("lot", lo1);
                map.put("address", contactAreaTv.getText().toString().trim());
                if (sexType != -1)
                    map.put("sex", sexType);
                map.put("tel", contactTelTv.getText().toString().trim());
                map.put("realName", contactNameTv.getText().toString().trim());
                // For an update, the loaded record's id and userId are added so the server knows
                // which entry to change. Inserts send neither.
                if (isEdit) {
                    map.put("id", addressBeanV3.getId());
                    map.put("userId", addressBeanV3.getUserId());
                    HttpMoths.getIntance().startServerRequest("/user/taddress/taddress/update", map)
                            .subscribe(new BaseServer() {
                                // Success is handled in onResponse by checking status_code, so
                                // this callback does nothing.
                                @Override
                                public void onSuccess(String responseStr) {

                                }

                                @Override
                                public void onResponse(String responseStr, int status_code, String msg) {
                                    // Only 200 closes the screen with RESULT_OK. Any other code
                                    // shows the server's msg and leaves the form filled in so the
                                    // user can try again.
                                    if (status_code == 200) {
                                        Toast.makeText(AddEditAddressActivityV3.this, "修改成功！", Toast.LENGTH_SHORT).show();
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        Toast.makeText(AddEditAddressActivityV3.this, "" + msg, Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailed(String msg) {
                                    // A transport failure keeps the screen open with the user's
                                    // input intact.
                                    Toast.makeText(AddEditAddressActivityV3.this, "修改失败，请重试！", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError() {
                                    Toast.makeText(AddEditAddressActivityV3.this, "修改失败，请重试！", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    // Same flow as the update branch, but posted to the insert endpoint without id
                    // or userId.
                    HttpMoths.getIntance().startServerRequest("/user/taddress/taddress/insert", map)
                            .subscribe(new BaseServer() {
                                @Override
                                public void onSuccess(String responseStr) {

                                }

                                @Override
                                public void onResponse(String responseStr, int status_code, String msg) {
                                    if (status_code == 200) {
                                        Toast.makeText(AddEditAddressActivityV3.this, "新增成功！", Toast.LENGTH_SHORT).show();
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        Toast.makeText(AddEditAddressActivityV3.this, "" + msg, Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailed(String msg) {
                                    Toast.makeText(AddEditAddressActivityV3.this, "新增失败，请重试！", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError() {
                                    Toast.makeText(AddEditAddressActivityV3.this, "新增失败，请重试！", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
            case R.id.area_c_layout:
                // Passes the current area text under "address" when it is not blank, and waits for
                // the result under REQUEST_CODE.
                Intent intent = new Intent(this, MapSearchActivity.class);
                if (!TextUtils.isEmpty(contactAreaTv.getText().toString().trim())) {
                    intent.putExtra("address", contactAreaTv.getText().toString().trim());
                }
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data returns early, which leaves la, lo and the area text unchanged.
        if (requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            }
            // All three extras are read as serializables and cast to String. la and lo are
            // overwritten even when the title is empty, and a missing extra makes them null, which
            // save then sends as 0.
            String addressTitle = (String) data.getSerializableExtra("addressTitle");
            la = (String) data.getSerializableExtra("La");
            lo = (String) data.getSerializableExtra("Long");
            if (!TextUtils.isEmpty(addressTitle)) {
                contactAreaTv.setText(addressTitle);
            }
        }
    }

    /**
     * A separate no-argument handler for iv_back that closes the screen without setting a result.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
