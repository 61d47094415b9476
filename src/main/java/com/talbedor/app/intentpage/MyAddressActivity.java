/*
 * Shows the signed-in user's saved addresses from the server and lets the user filter them, add or
 * edit them in AddEditAddressActivity, set one as default, or delete one. onCreate registers with
 * EventBus and reads the caller's flag, then initView wires the listeners and calls initData,
 * which fetches the list and rebuilds the shared results field. Each successful set-default,
 * delete, editor result or UserInfoEvent calls initData again. When the screen is opened with a
 * non-empty "FragCDist" extra, tapping a row returns that address to the caller and closes the
 * screen.
 */
package com.talbedor.app.intentpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.UserInfoEvent;
import com.talbedor.app.fitsystemwindow.SwipeLayout;
import com.talbedor.app.fitsystemwindow.SwipeLayoutManager;
import com.talbedor.app.model.AddressModel;
import com.talbedor.app.model.ListResponse;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * onActivityResult reloads the list only when a child screen returns this code.
     */
    public static final int result_success_code = 1;
    /**
     * The result code sent back with an address that was picked in selection mode.
     */
    public static final int result_error_code = 0;
    /**
     * Holds the "FragCDist" extra. It is null when the extra is absent, and TextUtils.isEmpty
     * treats that as empty, so rows are not selectable. Any non-empty value turns a row tap into
     * "return this address".
     */
    public String Flag = "";
    private ListView listView;
    private TextView tvaddAddress;
    private AutoCompleteTextView searchText;
    private LinearLayout nodataLayout;
    /**
     * The full list from the last successful load, with default entries first. It stays null until
     * the first load succeeds. The search filter only reads it and never changes it.
     */
    private List<AddressModel> results;
    private String newText = "";

    /**
     * Left empty because the layout is set directly in onCreate.
     */
    @Override
    public void initLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address2);

        TextView textView = findViewById(R.id.titleTv);
        setBaseTitle("我的地址", textView, (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));
        // The swipe manager is reached through getInstance, so any row left open through it is
        // closed before this screen's list appears.
        SwipeLayoutManager.getInstance().closeOpenInstance();
        // Paired with the unregister in onDestroy. Without that, the bus would keep delivering to,
        // and referencing, a destroyed activity.
        EventBus.getDefault().register(this);
        Flag = getIntent().getStringExtra("FragCDist");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initView() {

        listView = findViewById(R.id.addressrecyclerView);
        tvaddAddress = findViewById(R.id.tvaddAddress);
        searchText = findViewById(R.id.searchText);
        nodataLayout = findViewById(R.id.nodataLayout);

        tvaddAddress.setOnClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Closes the open swipe row as soon as the user starts dragging, so a revealed
                // action panel is not scrolled away still open.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    SwipeLayoutManager.getInstance().closeOpenInstance();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                List<AddressModel> results_new = new ArrayList<>();
                // The query is trimmed, so "  Li " searches for "Li".
                newText = charSequence.toString().trim();
                // A non-empty query builds a fresh adapter over matching entries. A match is a
                // case-sensitive substring hit in address, name or tel, so "138" matches any entry
                // whose tel contains 138.
                if (!TextUtils.isEmpty(newText)) {
                    // If results is still null, or an entry has a null field, the exception is
                    // caught here. The matches gathered so far are then shown, which is an empty
                    // list when results is null.
                    try {
                        for (AddressModel result : results) {
                            if (result.address.contains(newText) || result.name.contains(newText) || result.tel.contains(newText)) {
                                results_new.add(result);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    listView.setAdapter(new AddressListAdapter(results_new, MyAddressActivity.this));
                } else {
                    // An empty query restores the full list. The null guard covers typing before
                    // the first load has finished.
                    listView.setAdapter(new AddressListAdapter(results != null ? results : new ArrayList<AddressModel>(), MyAddressActivity.this));
                }
                listView.deferNotifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initData();
    }

    //获取全部地址列表
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        // DataInfo.uuid identifies the user for the list request.
        map.put("uuid", DataInfo.uuid);
        NetUtil.post(this, DataInfo.URL + "address/new/list", map, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                try {
                    // The TypeToken makes Gson build AddressModel elements rather than generic
                    // maps. That is what lets the raw list be cast to List<AddressModel> below.
                    ListResponse response = new Gson().fromJson(json, new TypeToken<ListResponse<List<AddressModel>>>() {
                    }.getType());
                    // When state is not "success", the previous list and view visibility stay as
                    // they were. A null state throws, is caught, and shows the failure toast.
                    if (response.state.equals("success")) {
                        List<AddressModel> resultsJson = (List<AddressModel>) response.list;
                        // A missing list also leaves the previously shown data in place.
                        if (resultsJson == null)
                            return;
                        // The list is rebuilt on each load, and entries with strDefault "1" are
                        // inserted at index 0. Server order A, B(default), C becomes B, A, C. If
                        // several entries are defaults, the last one received ends up first.
                        results = new ArrayList<>();
                        for (AddressModel resultsBean : resultsJson) {
                            if ("1".equals(resultsBean.strDefault)) {
                                results.add(0, resultsBean);
                            } else {
                                results.add(resultsBean);
                            }
                        }
                        if (results != null) {
                            // This replaces any filtered adapter, so a query still in the search
                            // box is not applied until its text changes again.
                            listView.setAdapter(new AddressListAdapter(results, MyAddressActivity.this));
                        }
                        // An empty result hides the list and shows nodataLayout instead.
                        if (results.size() > 0) {
                            listView.setVisibility(View.VISIBLE);
                            nodataLayout.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.GONE);
                            nodataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Parse failures show the same message as network errors.
                    Toast.makeText(MyAddressActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String json) {
                super.error(json);
                Toast.makeText(MyAddressActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //删除地址
    public void delAddress(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", DataInfo.uuid);
        map.put("id", id);
        // Success means the response's "state" equals "success". A response without that key makes
        // getString throw, which is caught and reported as a failed delete.
        NetUtil.post(this, DataInfo.URL + "address/new/del", map, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                try {
                    JSONObject res = new JSONObject(json);
                    String state = res.getString("state");
                    if ("success".equals(state)) {
                        Toast.makeText(MyAddressActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                        // Reloads the list, then posts DelAddressEvent(true) so other EventBus
                        // subscribers learn that an address was removed.
                        initData();
                        EventBus.getDefault().post(new DelAddressEvent(true));
                    } else {
                        Toast.makeText(MyAddressActivity.this, "删除失败！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(MyAddressActivity.this, "删除失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String json) {
                super.error(json);
                Toast.makeText(MyAddressActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //设为默认地址
    public void setDefaultWay(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", DataInfo.uuid);
        map.put("id", id);
        // Uses the endpoint new/address/stateDo with the same uuid and id parameters as delete. On
        // success the reload moves the new default to the top of the list.
        NetUtil.post(MyAddressActivity.this, DataInfo.URL + "new/address/stateDo", map, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                try {
                    JSONObject res = new JSONObject(json);
                    String state = res.getString("state");
                    if ("success".equals(state)) {
                        Toast.makeText(MyAddressActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
                        initData();
                    } else {
                        Toast.makeText(MyAddressActivity.this, "设置失败！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(MyAddressActivity.this, "设置失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String json) {
                super.error(json);
                Toast.makeText(MyAddressActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Delivered on the main thread, so initData's callbacks can update the list views directly.
     * Any user-info change triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoEvent event) {
        initData();
    }

    @Override
    public void onClick(View v) {
        // Only the add button is routed through this listener. Row buttons get their own listeners
        // in the adapter.
        switch (v.getId()) {
            case R.id.tvaddAddress://添加地址
                Intent intent = new Intent();
                intent.setClass(MyAddressActivity.this, AddEditAddressActivity.class);
                // Request code 1 is shared with the edit button. onActivityResult does not check
                // it, so add and edit share the same reload path.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only on result code 1. A back press returns RESULT_CANCELED (0), which leaves
        // the list unchanged.
        if (resultCode == result_success_code) {
            initData();
        }
    }

    /**
     * A non-static inner class, so its row listeners call the activity's setDefaultWay,
     * delAddress, setResult and finish, and read Flag.
     */
    public class AddressListAdapter extends BaseAdapter {
        private List<AddressModel> list;
        private Context context;

        public AddressListAdapter(List<AddressModel> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            // list must not be null. Every caller passes an empty list instead of null.
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id, so ids are not stable across reloads or
            // filtering.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Inflates and caches child lookups only for new rows. Recycled rows reuse the
            // ViewHolder stored in the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.alwaysaddress_item, parent, false);
                holder.sll_main = view.findViewById(R.id.swipelayout);
                holder.tv_name = view.findViewById(R.id.username);
                holder.tv_telNum = view.findViewById(R.id.telNum);
                holder.tv_address = view.findViewById(R.id.userAddress);
                holder.edit = view.findViewById(R.id.edit);
                holder.defaultImg = view.findViewById(R.id.defaultWay);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            final AddressModel addressBean = list.get(position);
            holder.tv_name.setText(addressBean.name);
            if (!TextUtils.isEmpty(addressBean.tel)) {
                holder.tv_telNum.setText("" + addressBean.tel);
            }
            if (!TextUtils.isEmpty(addressBean.address)) {
                // The address text is followed by a space and the house number.
                holder.tv_address.setText(addressBean.address + " " + addressBean.number);
            }
            // The default marker shows only when strDefault is "1". Every other value, including
            // null, hides it.
            if ("1".equals(addressBean.strDefault)) {
                holder.defaultImg.setVisibility(View.VISIBLE);
            } else {
                holder.defaultImg.setVisibility(View.GONE);
            }
            holder.sll_main.setOnSwipeLayoutClickListener(new SwipeLayout.OnSwipeLayoutClickListener() {
                @Override
                public void onClick() {
                    // In selection mode the tapped model is put under "address" with
                    // result_error_code, and the screen finishes. Outside selection mode the tap
                    // does nothing.
                    if (!TextUtils.isEmpty(Flag)) {
                        Intent intent = new Intent();
                        intent.putExtra("address", addressBean);
                        setResult(result_error_code, intent);
                        finish();
                    }
                }
            });
            // The swipe panel's child order fixes the actions: child 0 sets the default and child
            // 1 deletes. Reordering the layout would swap what they do.
            LinearLayout deleteView = (LinearLayout) holder.sll_main.getDeleteView();
            deleteView.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDefaultWay(addressBean.id);
                }
            });
            deleteView.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the open row before the confirmation dialog so the panel does not
                    // remain revealed behind it.
                    SwipeLayoutManager.getInstance().closeOpenInstance();
                    // Deletion is called from onNegative, and onPositive is empty.
                    DialogUIUtils.showAlert(MyAddressActivity.this, "提 示", "确定删除吗？", "", "", "取消", "确定", false, true, true, new DialogUIListener() {
                        @Override
                        public void onPositive() {

                        }

                        @Override
                        public void onNegative() {
                            delAddress(addressBean.id);
                        }
                    }).show();
                }
            });
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent();
                    intent1.setClass(MyAddressActivity.this, AddEditAddressActivity.class);
                    // Passes the model under "AddressModel" so the editor opens with its fields,
                    // using the same request code as adding.
                    intent1.putExtra("AddressModel", addressBean);
                    startActivityForResult(intent1, 1);
                }
            });
            return view;
        }

        /**
         * Caches the child views of one row so recycled rows skip findViewById.
         */
        class ViewHolder {

            private SwipeLayout sll_main;
            private ImageView edit;
            private ImageView defaultImg;
            private TextView tv_address;
            private TextView tv_telNum;
            private TextView tv_name;
        }

    }
}
