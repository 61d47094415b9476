/*
 * Shows a pull-to-refresh list of addresses fetched from the server and lets the user add, edit,
 * delete or, when started for selection, pick one. Every reload goes through the refresh layout:
 * its listener calls initData, which fetches the list and installs a new ItemAdapter. Adding,
 * editing and deleting all end by calling autoRefresh again. The loaded list and the caller's
 * request code are activity state that the inner adapter reads when binding rows and handling
 * taps.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbedor.app.R;
import com.talbedor.app.bean.AddressBeanV3;
import com.talbedor.app.fitsystemwindow.SwipeLayout;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class AddressListActivity extends AppCompatActivity {

    /**
     * Intent extra key under which a caller passes its request code; only
     * REQUEST_CODE_SELECT_ADDRESS (1020) makes rows pickable.
     */
    public static final String REQUEST_CODE = "request_code";
    public static final int REQUEST_CODE_SELECT_ADDRESS = 1020;
    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.info_toolname)
    TextView infoToolname;
    @BindView(R.id.info_toolbar)
    Toolbar infoToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    ImageView empty;
    /**
     * Last list parsed in initData and read by position when rows are bound; null until the first
     * 200 response.
     */
    private List<AddressBeanV3> addressBeanV3List;
    @BindView(R.id.add_address_ly)
    TextView addAddressLy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Request codes for launching AddEditAddressActivityV3; RESULT_OK under either one triggers a
     * reload in onActivityResult.
     */
    public static int ADDRESS_ADD_CODE = 30;
    public static int ADDRESS_EDIT_CODE = 31;
    /**
     * Extra keys for the address being edited and for the flag that opens the editor in edit mode.
     */
    public static String ADDRESSBEAN_V3 = "addressbeanv3";
    public static String ADDRESS_EDIT_STATUS = "address_edit_status";
    /**
     * Caller's request code from the starting intent, or -1 when the extra is absent; checked when
     * a row is tapped.
     */
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // Binding must follow setContentView because the lookups search the window's decor view.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, infoToolbar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (getIntent() != null) {
            requestCode = getIntent().getIntExtra(REQUEST_CODE, -1);
        }

        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Every load, the first included, goes through this listener, so the header indicator and
        // initData stay paired.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Shows the header and fires the listener above, which performs the first load.
        refreshLayout.autoRefresh();
        addAddressLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started for a result so that saving a new address reloads the list.
                startActivityForResult(new Intent(AddressListActivity.this, AddEditAddressActivityV3.class), ADDRESS_ADD_CODE);
            }
        });
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here requestCode is the method parameter, not the field; any result other than RESULT_OK
        // causes no reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == ADDRESS_ADD_CODE || requestCode == ADDRESS_EDIT_CODE) {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
        }

    }

    /**
     * Fetches the address list with an empty parameter map and replaces the adapter on a 200
     * response; the refresh indicator is stopped from onError, onFailed and onSuccess, not from
     * onResponse.
     */
    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/taddress/get/taddress/list", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onError() {
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String result, int code, String msg) {
                        // Any other code leaves the current list and adapter unchanged.
                        if (code == 200) {
                            // The TypeToken keeps the nested generic type at runtime, so Gson
                            // builds AddressBeanV3 objects for data instead of generic maps.
                            Type addressListType = new TypeToken<DataReturnModel<List<AddressBeanV3>>>() {
                            }.getType();
                            DataReturnModel dataReturnModel = new Gson().fromJson(result, addressListType);
                            // Unchecked cast from the raw DataReturnModel; assigned before the
                            // adapter is built, since onBindViewHolder reads this field.
                            addressBeanV3List = (List<AddressBeanV3>) dataReturnModel.data;
                            // A fresh adapter per load replaces the old rows instead of updating
                            // them in place.
                            recyclerView.setAdapter(new ItemAdapter(addressBeanV3List));

                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(String result) {
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Row adapter over the address list; each row's select, edit and delete actions act on the
     * address at its position.
     */
    class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
        private List<AddressBeanV3> mValues;

        public ItemAdapter(List<AddressBeanV3> addressBeanV3List) {
            mValues = addressBeanV3List;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Delegates to the default, so all rows share one view type.
         */
        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Reads the activity's list, which initData set to the same list passed to this
            // adapter.
            final AddressBeanV3 addressBeanV3 = addressBeanV3List.get(position);
            // Empty or null values leave the view's current text untouched.
            if (!TextUtils.isEmpty(addressBeanV3.getRealName())) {
                holder.addressTitle.setText(addressBeanV3.getRealName());
            }

            if (!TextUtils.isEmpty(addressBeanV3.getTel())) {
                holder.addressTel.setText(addressBeanV3.getTel());
            }
            // Address and number are joined with no separator, so address "Main St " and number
            // "12" show as "Main St 12"; the text is set when at least one is non-empty.
            if (!TextUtils.isEmpty(addressBeanV3.getAddress()) || !TextUtils.isEmpty(addressBeanV3.getNumber())) {
                holder.addressDetails.setText(addressBeanV3.getAddress() + addressBeanV3.getNumber());
            }

            holder.tView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a caller that started this screen with REQUEST_CODE_SELECT_ADDRESS gets
                    // the tapped address back under the "address" key; otherwise the tap does
                    // nothing.
                    if (requestCode == REQUEST_CODE_SELECT_ADDRESS) {
                        Intent intent = new Intent();
                        intent.putExtra("address", addressBeanV3);
                        setResult(RESULT_OK, intent);

                        finish();
                    }
                }
            });
            holder.hideDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation first; the delete request is sent only from the
                    // positive button.
                    new MaterialDialog.Builder(AddressListActivity.this)
                            .title("是否删除地址")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    //确认删除
                                    HashMap<String, Object> params = new HashMap<>();
                                    // The server identifies the address to delete by its id.
                                    params.put("id", addressBeanV3.getId());
                                    HttpMoths.getIntance().startServerRequest("/user/taddress/delete/taddress", params)
                                            .subscribe(new BaseServer() {
                                                @Override
                                                public void onError() {
                                                    Toast.makeText(AddressListActivity.this, "删除失败，请重试！", Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onResponse(String result, int code, String msg) {
                                                    // On 200 the list reloads through autoRefresh; any
                                                    // other code shows the server's message as a long
                                                    // toast.
                                                    if (code == 200) {
                                                        Toast.makeText(AddressListActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                                                        if (refreshLayout != null) {
                                                            refreshLayout.autoRefresh();
                                                        }

                                                    } else {
                                                        Toast.makeText(AddressListActivity.this, "" + msg, Toast.LENGTH_LONG).show();
                                                    }
                                                }

                                                @Override
                                                public void onFailed(String error) {
                                                    Toast.makeText(AddressListActivity.this, "删除，请重试！", Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onSuccess(String result) {

                                                }
                                            });
                                }
                            })
                            .build().show();


                }
            });
            // Opens the editor with this row's address and the edit flag set; RESULT_OK under
            // ADDRESS_EDIT_CODE then reloads the list.
            holder.addressedit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddressListActivity.this, AddEditAddressActivityV3.class);
                    intent.putExtra(ADDRESSBEAN_V3, addressBeanV3);
                    intent.putExtra(ADDRESS_EDIT_STATUS, true);
                    startActivityForResult(intent, ADDRESS_EDIT_CODE);
                }
            });
        }


        @Override
        public int getItemCount() {
            // Zero rows while no list has been loaded or the response carried no data.
            if (mValues != null) {
                return mValues.size();
            }
            return 0;
        }

        /**
         * Holds one row's views; ButterKnife fills the fields in the constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_root_view)
            LinearLayout itemRootView;
            @BindView(R.id.t_view)
            View tView;
            @BindView(R.id.address_title)
            TextView addressTitle;
            @BindView(R.id.address_tel)
            TextView addressTel;
            @BindView(R.id.address_details)
            TextView addressDetails;
            @BindView(R.id.address_edit)
            ImageView addressedit;
            @BindView(R.id.hide_delete)
            TextView hideDelete;
            @BindView(R.id.hide_view)
            LinearLayout hideView;
            @BindView(R.id.swipelayout)
            SwipeLayout swipelayout;

            public ViewHolder(View view) {
                super(view);
                // Uses AddressListActivity$ItemAdapter$ViewHolder_ViewBinding, which throws if an
                // id is missing from the address_item layout.
                ButterKnife.bind(this, view);
            }
        }
    }
}
