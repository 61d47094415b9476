/*
 * Shows the goods of one recommend group and pages in more of them from the home info endpoint.
 * The first items come from the RecommendBean given to the constructor. When the list is scrolled
 * to its bottom, the scroll listener enables and starts the refresh layout's load-more, and its
 * listener calls initData. initData asks for the next page and picks the group at this fragment's
 * position from the response. It appends that group's goods to spsBeanXList, the list the adapter
 * shows, then finishes and disables load-more again. Because spsBeanXList and smartRefreshLayout
 * are created in onCreateView, load-more only runs after that.
 */
package com.talbedor.app.v3.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gaohui.nestedrecyclerview.ChildRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.bean.model.HomeListModelV3;
import com.talbedor.app.v3.fragment.dummy.DummyContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A fragment showing the goods of one recommend group in a two-column staggered grid,
 * loading further pages when scrolled to the bottom.
 */
public class HomeGoodsItemFragment extends Fragment {

    /**
     * Index into the response's recommend list that picks which group each later page is read
     * from.
     */
    private int position;
    private TextView loadingTv;
    private HomeItemRecyclerViewAdapter adapter;
    private OnListFragmentInteractionListener mListener;
    private HomeListModelV3.RecommendBean recommendBean;
    /**
     * Starts at 2 and initData pre-increments it, so the first load-more asks for page 3. It
     * advances on every request, whether or not the request succeeds.
     */
    private int page = 2;
    public HomeGoodsItemFragment() {
    }

    /**
     * Values are kept in fields rather than in an arguments Bundle. If the fragment is recreated
     * through the no-argument constructor, recommendBean stays null and onCreateView sets no
     * layout manager or adapter.
     */
    public HomeGoodsItemFragment(HomeListModelV3.RecommendBean recommendBean, int position) {
        this.recommendBean = recommendBean;
        this.position = position;
    }

    public static HomeGoodsItemFragment newInstance(HomeListModelV3.RecommendBean recommendBean, int position) {
        return new HomeGoodsItemFragment(recommendBean, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_goods_item_list, container, false);
        mRecyclerView = view.findViewById(R.id.list);
        // A fresh list is made each time the view is created, so earlier pages are not carried
        // over.
        spsBeanXList = new ArrayList<>();

        Context context = view.getContext();
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);

        // Both pull gestures start off; load-more is turned on only by the scroll listener when
        // the list reaches its bottom.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        if(recommendBean != null){
            // Two columns, laid out top to bottom.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            // getSps() may be null, which addAll rejects, so it is checked as on the load path.
            if (recommendBean.getSps() != null) {
                spsBeanXList.addAll(recommendBean.getSps());
            }
            // onAttach runs before onCreateView, so mListener is already the host's listener, or
            // null if the host does not implement it.
            adapter = new HomeItemRecyclerViewAdapter(spsBeanXList, mListener, context);
            mRecyclerView.setAdapter(adapter);
        }
        // 上拉加载监听
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Each load-more fetches exactly one further page.
                initData();
            }
        });

        // Footer height of 60 dp converted to pixels; it is used only to build the drag rate
        // below.
        int mFooterHeight = SmartUtil.dp2px(60F);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // at its bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    Log.d("======","到底了");
                    smartRefreshLayout.setEnableLoadMore(true);
                    // Starts load-more at once with a 300 ms animation. The drag rate is 180 * (1
                    // + 0.5) * 1 / 180 = 1.5 for a 180 px footer, 1.5 for any non-zero height, and
                    // 0 for a zero height. The last argument, false, lets the load-more listener
                    // run rather than only the animation.
                    smartRefreshLayout.autoLoadMore(0, 300, (mFooterHeight * (2f / (float) 2 + 0.5f) * 1 / (mFooterHeight != 0 ? mFooterHeight : 1)), false);
                    mRecyclerView.getMParentRecyclerView();
                }

                // At the top the listener only logs.
                if (!recyclerView.canScrollVertically(-1)) {
                    Log.d("======","到顶了");
                    mRecyclerView.getMParentRecyclerView();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        return view;
    }

    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Reads the stored coordinates and sends them with the page request.
     */
    private void initData(){
        // start load data
        String latitude = SpUtil.getString(getContext(), "latitude");
        String longitude = SpUtil.getString(getContext(), "longitude");

        HashMap<String, Object> map2 = new HashMap<>();
        // Pre-increment: the first call sends 3, the next 4.
        map2.put("page", ++page);
        // Ten goods are asked for per page.
        map2.put("limit", 10);
        map2.put("class", "recommend");
        map2.put("la",latitude);
        map2.put("lo",longitude);

        // The request is asynchronous, and exactly one of the callbacks below handles its outcome.
        HttpMoths.getIntance()
                .startServerRequest("/user/category/home/info", map2)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String response) {

                        TypeReference<DataReturnModel<HomeListModelV3>> type =
                                new TypeReference<DataReturnModel<HomeListModelV3>>() {
                                };

                        DataReturnModel<HomeListModelV3> returnModel = JSON.parseObject(
                                response, type);

                        // Only code 200 appends anything; any other code falls through to
                        // finishing the load.
                        if (returnModel.getCode() == 200) {
                            HomeListModelV3 userAd = returnModel.data;
                            if(userAd.getRecommend() != null){
                                // If the response holds fewer groups than position + 1, this page
                                // adds nothing.
                                if(position < userAd.getRecommend().size()){
                                    HomeListModelV3.RecommendBean recommendBean = userAd.getRecommend().get(position);
                                    if (recommendBean != null && recommendBean.getSps() != null) {
                                        // The adapter holds this same list, so appending here and
                                        // notifying redraws every item.
                                        spsBeanXList.addAll(recommendBean.getSps());
                                        try {
                                            adapter.notifyDataSetChanged();
                                        }catch (Exception e){

                                        }

                                    }

                                }

                            }

                        }
                        // Only an active load is finished. Load-more is then disabled, so only the
                        // next scroll to the bottom can start another load.
                        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Loading) {
                            smartRefreshLayout.finishLoadMore(true);
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError() {
                        // A failed load is finished with false, and load-more is disabled just as
                        // after a success.
                        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Loading) {
                            smartRefreshLayout.finishLoadMore(false);
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (loadingTv != null) {
                            loadingTv.setVisibility(View.GONE);
                        }
                        // The same finishing step as in onError.
                        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Loading) {
                            smartRefreshLayout.finishLoadMore(false);
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(String response, int code, String message) {
                    }
                });


    }

    /**
     * Shared by the adapter and the network callback; it is filled first from the constructor's
     * bean and then by each page.
     */
    private List<HomeListModelV3.RecommendBean.SpsBeanX> spsBeanXList;
    /**
     * The child list inside a nested scroll; its parent list is reached through
     * getMParentRecyclerView.
     */
    private ChildRecyclerView mRecyclerView;
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken only when the host implements the interface; otherwise it stays
        // null.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment no longer refers to the host.
        mListener = null;
    }

    /**
     * Optional callback for item interactions, taken from the hosting context when it implements it.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Passes a DummyItem for the item that was interacted with.
         */
        void onListFragmentInteraction(DummyContent.DummyItem item);
    }
}
