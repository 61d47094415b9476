/*
 * Shows the list of group-buy offers for one of two group types, picked with a two-tab TabLayout,
 * and loads each list from the server. onCreateView inflates the layout, builds the tabs, adapter
 * and non-scrolling RecyclerView in initView, then fetches the default type. Selecting a tab
 * recolours its texts, sets collType from the tab's title and fetches again. Tapping an offer's
 * action opens CollageProInfoActivity with the product id and group size. loadOnRefresh shows a
 * loading dialog, posts the current collType and replaces the adapter's rows when the reply holds
 * a list.
 */
package com.talbedor.app.collage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.model.CollageMegroModel;
import com.talbedor.app.model.ListResponse;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollageListFrag extends Fragment {


    View view;
    private RecyclerView recyclerView;
    private CollageTakeAdapter collageTakeAdapter;
    private ImageView ivTopImg;

    private boolean FirstFlag = true;

    private TabLayout colltab;
    /**
     * Sent as the "type" parameter of every list request; only the tab listener changes it.
     */
    private int collType = 0;//0为全民团，1为老带新


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.collage_homelist, container, false);
        // initView adds the first tab as selected before the tab listener is registered, so that
        // selection starts no load; this call makes the first fetch instead.
        initView();
        loadOnRefresh();
        return view;


    }


    public void initView() {

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ivTopImg = (ImageView) view.findViewById(R.id.ivTopImg);
        colltab = (TabLayout) view.findViewById(R.id.colltab);
        // Glide is bound to this fragment, so the poster request follows the fragment's lifecycle.
        Glide.with(this).load("https://images.example/app/ptposter.png").into(ivTopImg);

        initTabItem("全民团", "新老用户皆可参团", 0);

        initTabItem("老带新团", "邀请新用户参团", 1);

        // Starts with no rows; loadOnRefresh fills them through setNewData.
        collageTakeAdapter = new CollageTakeAdapter(getActivity(), null);
        collageTakeAdapter.openLoadAnimation(2);
        collageTakeAdapter.isFirstOnly(false);//设置为false，每次都有动画效果

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(collageTakeAdapter);
        //设置不可滚动
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        colltab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // initTabItem gives every tab a custom view, so the lookups here find the title
                // and subtitle views.
                tab.getCustomView().setSelected(true);
                TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tvTitle);
                TextView tvMec = (TextView) tab.getCustomView().findViewById(R.id.tvMec);
                tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.colortomato));
                tvMec.setTextColor(ContextCompat.getColor(getActivity(), R.color.colortomato));
                // The type follows the title text: the first tab's title gives 0 and any other
                // non-empty title gives 1, and then the list is reloaded. For example, selecting
                // the second tab sets collType to 1 and requests type 1.
                if (!TextUtils.isEmpty(tvTitle.getText().toString())) {
                    if ("全民团".equals(tvTitle.getText().toString())) {
                        collType = 0;

                    } else {
                        collType = 1;
                    }
                    loadOnRefresh();

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().setSelected(true);
                TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tvTitle);
                TextView tvMec = (TextView) tab.getCustomView().findViewById(R.id.tvMec);
                //设置未被选中时的颜色
                tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabblack));
                tvMec.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabgray));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Do nothing.
            }
        });
        collageTakeAdapter.setOnItemClickListener(new CollageTakeAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, CollageMegroModel vModel) {

                Intent intent = new Intent();
                intent.setClass(getActivity(), CollageProInfoActivity.class);
                // Both values are put as Integer extras under productId and totalNum, so the
                // started activity reads them as ints under these keys.
                intent.putExtra("productId", Integer.valueOf(vModel.getProductId()));
                intent.putExtra("totalNum", Integer.valueOf(vModel.getTotalNum()));
                startActivity(intent);

            }
        });


    }


    /**
     * 实现tab切换功能，动态设置view提示样本
     *
     * @param title    标题
     * @param subTitle 副标题
     * @param position 位置，0为默认选中
     */
    public void initTabItem(String title, String subTitle, int position) {


        //实例化新tab
        TabLayout.Tab mtab = colltab.newTab();
        //组合自定义view
        mtab.setCustomView(R.layout.item_tablayout_coll);

        // setCustomView with a layout id inflates it at once, so the title and subtitle can be
        // looked up right away.
        TextView tvTitle = (TextView) mtab.getCustomView().findViewById(R.id.tvTitle);
        TextView tvMec = (TextView) mtab.getCustomView().findViewById(R.id.tvMec);


        tvTitle.setText(title);
        tvMec.setText(subTitle);

        // Only position 0 is added selected and given the selected colour here, because it is
        // added before the listener exists; other positions are added unselected with no colour
        // set here.
        if (position == 0) {
            colltab.addTab(mtab, true);
            tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.colortomato));
            tvMec.setTextColor(ContextCompat.getColor(getActivity(), R.color.colortomato));
        } else {
            colltab.addTab(mtab, false);
        }

    }


    public void loadOnRefresh() {

        // The dialog is dismissed in both the success and the error callback.
        final Dialog dialog = DialogUIUtils.showLoading(getActivity(), "", true, true, false, false).show();

        HashMap param = new HashMap<>();
        // id and shopTypeId are the same on every request; only type changes, taken from collType.
        param.put("id", "3204");
        param.put("shopTypeId", "-1");//全部商铺
        param.put("type", collType);

        NetUtil.post(getActivity(), DataInfo.URL + "product/list/new/listByMegroType", param, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                // Dismissed before parsing, so the dialog closes even if the parsing below throws.
                DialogUIUtils.dismiss(dialog);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ListResponse<List<CollageMegroModel>>>() {
                    }.getType();
                    // An empty body returns early and leaves the previous rows on screen; an empty
                    // list clears the rows before returning.
                    if (result == null || "".equals(result)) {
                        return;
                    }
                    // A body that Gson cannot parse, or that parses to null, throws inside the try
                    // and ends in the catch's toast.
                    ListResponse<List<CollageMegroModel>> response = gson.fromJson(result, type);
                    if (response.list == null || response.list.size() == 0) {
                        collageTakeAdapter.setNewData(new ArrayList<CollageMegroModel>());
                        return;
                    }
                    // A non-empty list replaces all rows at once, and loadMoreEnd then marks that
                    // no further page follows.
                    collageTakeAdapter.removeAllFooterView();
                    collageTakeAdapter.setNewData(response.list);
                    collageTakeAdapter.loadMoreEnd();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String result) {
                super.error(result);
                DialogUIUtils.dismiss(dialog);
                // Network errors show the same message as parse failures.
                Toast.makeText(getActivity(), "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });

    }


}
