/*
 * Sets up a fragment whose screen is a ParentRecyclerView filled with 24 fixed text rows through a
 * MultiTypeAdapter. onCreateView inflates the layout, binds parentRecyclerView with ButterKnife
 * and applies the status bar settings. It then prepares the list's layout manager before setting
 * the adapter.
 */
package com.talbedor.app.v3.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.gaohui.nestedrecyclerview.ParentRecyclerView;
import com.gaohui.nestedrecyclerview.adapter.MultiTypeAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.R;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.adapter.HomeInfoAdapterV3;
import com.talbedor.app.v3.adapter.SelectAddressAdapterV3;
import com.talbedor.app.v3.bean.model.HomeListModelV3;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeInfoFragmentV4 extends Fragment {

    private static final int REQUEST_PLACE = 101;

    private Dialog dialog;

    private View inflate;
    private PopupWindow popupWindow_mx;

    private SelectAddressAdapterV3 selectAddressAdapterV3;

    private RecyclerView homegridview;
    private Banner banner;
    private List<HomeListModelV3.AdvertiseBean.ButtonBean> button;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption aMapLocationClientOption = null;
    private HomeListModelV3 homeListModelV3;
    private HomeInfoAdapterV3 homeInfoAdapterV3;

    public HomeInfoFragmentV4() {

    }

    /**
     * Attaches an empty arguments Bundle; param1 and param2 are not put into it.
     */
    public static HomeInfoFragmentV4 newInstance(String param1, String param2) {
        HomeInfoFragmentV4 fragment = new HomeInfoFragmentV4();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    private String address;
    private String aoiName;
    /**
     * A map created with each instance and kept for request parameters.
     */
    private HashMap<String, Object> homeMap = new HashMap<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_info_v4,container, false);
        // Must run before parentRecyclerView is used, because the generated binding class is what
        // assigns that field.
        ButterKnife.bind(this,view);

        // Switches the status bar content to dark mode for the host activity.
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        StatusBarUtil.setPaddingSmart(getContext(), view.findViewById(R.id.top_view));

        // Called before setAdapter so the list has its layout manager when items are first laid
        // out.
        parentRecyclerView.initLayoutManager();

        // Rows 1 to 4 carry their own numbers, and the remaining 20 entries all read "parent item
        // text 5".
        List<Object> list = new ArrayList<>();
        list.add("parent item text 1");
        list.add("parent item text 2");
        list.add("parent item text 3");
        list.add("parent item text 4");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        list.add("parent item text 5");
        MultiTypeAdapter parentAdapter = new MultiTypeAdapter(list);
        parentRecyclerView.setAdapter(parentAdapter);
        return view;
    }

    /**
     * Left package-private so the generated binding class in this package can assign it.
     */
    @BindView(R.id.parentRecyclerView)
    ParentRecyclerView parentRecyclerView;
}
