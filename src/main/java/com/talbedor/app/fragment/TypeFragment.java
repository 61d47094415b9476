/*
 * Shows a two-pane category browser: each time the view is created it asks the server for the
 * whole category tree, sending the stored latitude and longitude. It fills the left list with
 * top-level categories and the right grid with the children of the selected one. The selected
 * top-level id and name are kept in the shared `id` field and the single reusable `intent`, so a
 * tap on a right item opens VFPTypeActivity for that category. A sticky TypeMessage event runs the
 * same load again, and tapping the search text opens SearchActivityV3.
 */
package com.talbedor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.VFPType.VFPTypeActivity;
import com.talbedor.app.adapter.GoodLeftTypeAdapter;
import com.talbedor.app.adapter.GoodRightTypeAdapter;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.activity.SearchActivityV3;
import com.talbedor.app.v3.bean.model.ClassificationAllDataModelV3;
import com.talbedor.app.v3.event.TypeMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TypeFragment extends Fragment implements View.OnClickListener {
    //分类 左边的集合数据
    private List<String> typeLeftList = new ArrayList<>();
    //分类 右边的集合数据
    private List<ClassificationAllDataModelV3.DataBean.ChildrenBeanX> typeRightList = new ArrayList<>();
    //分类 左边的适配器
    private GoodLeftTypeAdapter goodTypeAdapter;
    //分类 右边的适配器
    private GoodRightTypeAdapter goodRightTypeAdapter;
    /**
     * Id of the currently selected top-level category; written on each load and on each left tap,
     * and sent as the "id" extra.
     */
    private int id;
    /**
     * One Intent is reused for every right-item tap; its extras are overwritten with the latest
     * values, not rebuilt per tap.
     */
    private Intent intent;
    private View view;
    private View emptyView;
    private TextView mEditSearch;
    private LinearLayout mLaySearch;
    private RecyclerView mTypeList;
    private RecyclerView mTypegridview;
    private TextView mTv;
    /**
     * Top-level categories from the last successful response; the left adapter and its click
     * handler index into it by position.
     */
    private List<ClassificationAllDataModelV3.DataBean> leftdata;
    private ImageView mIvTypePic;

    private TextView mTypeName;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_type
                , container, false);
        mTv = (TextView) mainView.findViewById(R.id.tv);
        //状态栏占位
        StatusBarUtil.setPaddingSmart(getContext(), mTv);
        mEditSearch = (TextView) mainView.findViewById(R.id.editSearch);
        mEditSearch.setOnClickListener(this);
        mLaySearch = (LinearLayout) mainView.findViewById(R.id.lay_search);
        mTypeList = (RecyclerView) mainView.findViewById(R.id.type_list);
        mIvTypePic = (ImageView) mainView.findViewById(R.id.ivTypePic);
        mTypegridview = (RecyclerView) mainView.findViewById(R.id.typegridview);
        mTypeName = (TextView) mainView.findViewById(R.id.typeName);

        //分类 右边适配器
        goodRightTypeAdapter = new GoodRightTypeAdapter(R.layout.type_right_item, typeRightList);
        // The adapter starts on typeRightList, which is empty until the first response arrives, so
        // only the empty view shows at first.
        mTypegridview.setAdapter(goodRightTypeAdapter);
        goodRightTypeAdapter.notifyDataSetChanged();

        //缺省页
        emptyView = inflater.inflate(R.layout.empty_view_layout, container, false);
        TextView msgTv = emptyView.findViewById(R.id.msg_tv);
        ImageView emptyLogoImg = emptyView.findViewById(R.id.empty_logo);
        Glide.with(this).load(R.mipmap.content_empty).into(emptyLogoImg);
        if (msgTv != null) {
            msgTv.setText("当前品类暂时还没有商品哦~");
        }
        View bottomTv = emptyView.findViewById(R.id.action_btn);
        bottomTv.setVisibility(View.GONE);
        // The adapter shows this view whenever the selected category has no children.
        goodRightTypeAdapter.setEmptyView(emptyView);

        // Must exist before the click listener runs and before initLeftData succeeds, because both
        // write extras into it.
        intent = new Intent(getContext(), VFPTypeActivity.class);
        //分类右边RecyclerView里的item的点击事件
        goodRightTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against typeRightList, which is refilled with the same
                // children the adapter shows; with 3 children, position 2 opens and position 3 is
                // ignored.
                if (typeRightList != null && typeRightList.size() > 0) {
                    if (typeRightList.size() > position) {
                        // "id" is the selected top-level category, "positions" the index in the
                        // child list and "positionsId" that child's own id; "typename" was already
                        // set when the category was selected.
                        intent.putExtra("id", id);
                        intent.putExtra("positions", position);
                        intent.putExtra("positionsId", typeRightList.get(position).getId());
                        startActivity(intent);
                    }
                }
            }
        });

        // Registered here and unregistered in onDestroy; a fragment whose view is recreated
        // is still registered, so it registers only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            // If a TypeMessage was posted as sticky earlier, EventBus delivers it during this
            // register call, which runs initLeftData before the call below.
            EventBus.getDefault().register(this);
        }
        // Runs a full load every time the view is created.
        initLeftData();
        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; the fragment can outlive its view, so it
        // unsubscribes only when destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the reload touches views; each event rebuilds the whole
     * tree and resets the selection to the first category.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(TypeMessage event) {
        initLeftData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editSearch:
                // This local intent shadows the field, so the category intent and its extras stay
                // untouched.
                Intent intent = new Intent(getActivity(), SearchActivityV3.class);
                getActivity().startActivity(intent);
                break;
            default:

                break;
        }
    }


    /**
     * 左边列表数据
     */
    public void initLeftData() {
        HashMap<String, Object> map = new HashMap<>();
        String lat = SpUtil.getString(getContext(), "latitude");
        String lng = SpUtil.getString(getContext(), "longitude");
        // The coordinates are stored under "latitude" and "longitude" but sent as "la" and "lo".
        map.put("lo", lng);
        map.put("la", lat);
        // Only onSuccess acts; on failure or error the lists keep whatever they showed before.
        HttpMoths.getIntance().startServerRequest("/user/category/category/level/all", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String result, int responseCode, String message) {


            }


            @Override
            public void onSuccess(String result) {
                ClassificationAllDataModelV3 classificationAllDataModel = new Gson().fromJson(result, ClassificationAllDataModelV3.class);
                if (classificationAllDataModel == null) {
                    return;
                }
                leftdata = classificationAllDataModel.getData();

                // An empty or missing list leaves the previous adapters, selection and id in
                // place.
                if (leftdata != null && leftdata.size() != 0) {
                    //分类 左边适配器
                    goodTypeAdapter = new GoodLeftTypeAdapter(leftdata, getActivity());
                    mTypeList.setLayoutManager(new LinearLayoutManager(getContext()));
                    mTypeList.setAdapter(goodTypeAdapter);
                    //首次进来设置左边列表第一组分类商品选中
                    if (leftdata != null && leftdata.size() > 0) {
                        goodTypeAdapter.setCheckPosition(0);
                        mTypeName.setText(leftdata.get(0).getName());
                        // The logo is loaded with the application context, so the request is not
                        // bound to this fragment's lifecycle.
                        Glide.with(GApp.getAppContext())
                                .load(leftdata.get(0).getLogo())
                                .into(mIvTypePic);
                        List<ClassificationAllDataModelV3.DataBean.ChildrenBeanX> children = leftdata.get(0).getChildren();
                        // typeRightList is refilled as well as the adapter, because the right-item
                        // click handler reads typeRightList.
                        typeRightList.clear();
                        typeRightList.addAll(children);
                        goodRightTypeAdapter.setNewData(children);
                        // Updated together with "typename" so the next right tap carries this
                        // category.
                        id = leftdata.get(0).getId();
                        intent.putExtra("typename", leftdata.get(0).getName());
                    }
                    goodTypeAdapter.setOnItemClickListener(new GoodLeftTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            //传递一个id过去获取下边的所有商品
                            if (leftdata != null && leftdata.size() > 0) {
                                // Marks the tapped row as checked, then updates the header, the
                                // right grid, `id` and the intent in the same way as the first
                                // load.
                                goodTypeAdapter.setCheckPosition(position);
                                mTypeName.setText(leftdata.get(position).getName());
                                Glide.with(GApp.getAppContext())
                                        .load(leftdata.get(position).getLogo())
                                        .into(mIvTypePic);
                                //切换右边的列表
                                typeRightList.clear();
                                typeRightList.addAll(leftdata.get(position).getChildren());
                                // Here the adapter receives typeRightList itself, so the click
                                // handler and the adapter share one list.
                                goodRightTypeAdapter.setNewData(typeRightList);
                                id = leftdata.get(position).getId();
                                intent.putExtra("typename", leftdata.get(position).getName());
                            }
                        }
                    });
                }
            }

            // Failure and error are ignored, so the screen keeps its current content.
            @Override
            public void onFailed(String errMessage) {

            }

            @Override
            public void onError() {

            }
        });
    }
}
