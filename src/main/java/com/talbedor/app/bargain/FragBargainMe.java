/*
 * Shows the current user's bargain entries in a paged list, fetched five at a time from the
 * "v3/bargain/list/user" endpoint. onCreateView inflates the layout, and initview wires the
 * RecyclerView, pull-to-refresh and load-more, then starts the first refresh. onRefresh reloads
 * page 1 and replaces the adapter data, while onLoadMoreRequested appends the next page. Both
 * share currentPage and the refresh indicator, and both close the host activity when the server
 * reports the user is not logged in. Tapping an item's continue button opens the order details or
 * the bargain buy screen, depending on the item's status.
 */
package com.talbedor.app.bargain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.adapter.BargainMeAdapter;
import com.talbedor.app.model.BargainMeModel;
import com.talbedor.app.order.OrderInfoActivity;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 砍价我的订单Fragment
 */
public class FragBargainMe extends Fragment implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{


    View view;
    private RecyclerView bargainview;
    private SwipeRefreshLayout refreshLayout;
    private BargainMeAdapter bargainMeAdapter;
    /**
     * Sent as "max" with every request, so each page holds at most this many entries.
     */
    private static final int PAGE_SIZE = 5;//后加载数据个数
    /**
     * onRefresh sets this to 1 and moves it to 2 after a non-empty first page; each non-empty
     * load-more page adds one, so refresh fetches page 1, then load-more fetches page 2 and leaves
     * 3.
     */
    private int currentPage = 1;// 下一次请求的页码


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initview finds its child views through it, so it must be
        // assigned before initview runs.
        view = inflater.inflate(R.layout.bargain_me, container, false);
        initview();
        return view;
    }

    public void initview(){

        bargainview=(RecyclerView)view.findViewById(R.id.bargainview);
        refreshLayout=(SwipeRefreshLayout)view.findViewById(R.id.refreshLayout);
        bargainview.setItemAnimator(new DefaultItemAnimator());
        bargainview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; the first onRefresh fills it through setNewData.
        bargainMeAdapter=new BargainMeAdapter(getActivity(),null);
        bargainMeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With false, the alpha-in animation plays every time a row comes into view, not only on
        // its first appearance.
        bargainMeAdapter.isFirstOnly(false);
        bargainview.setAdapter(bargainMeAdapter);

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        // Load-more is attached to this RecyclerView, and the disable call is made after it so a
        // short first page does not trigger a load-more request on its own.
        bargainMeAdapter.setOnLoadMoreListener(this,bargainview);
        bargainMeAdapter.disableLoadMoreIfNotFullPage();

        bargainMeAdapter.setOnItemClickListener(new BargainMeAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, BargainMeModel model) {

                // Only clicks on the continue button are handled; clicks on any other view of the
                // row do nothing.
                if(view.getId()==R.id.tvcontinue){

                    // Status 3 opens OrderInfoActivity with the order id as a string; every other
                    // status opens BragainBuyActivity with the bargain entry id.
                    if(model.status==3){

                        Intent intent=new Intent(getActivity(),OrderInfoActivity.class);
                        intent.putExtra("orderId",""+model.orderId);
                        startActivity(intent);

                    }else{

                        Intent intent=new Intent(getActivity(),BragainBuyActivity.class);
                        intent.putExtra("id",""+model.id);
                        startActivity(intent);

                    }

                }

            }
        });
        // Shows the spinner before the first request; setRefreshing posts the change, so it works
        // before the layout has finished.
        setRefreshing(true);
        onRefresh();

    }


    @Override
    public void onRefresh() {

        // Refresh always starts again from the first page, whatever load-more has already fetched.
        currentPage=1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("max",PAGE_SIZE);
        map.put("page",currentPage);
        NetUtil.post(getActivity(), DataInfo.URL + "v3/bargain/list/user", map,new NetUtil.CallBack() {
            @Override
            public void success(String data) {
                super.success(data);

                try{
                    // An empty body ends the callback without touching the list.
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    JSONObject jsonObject=new JSONObject(data);
                    // Only code 200 counts as success; any other code shows the server's "msg" and
                    // hides the list.
                    if(jsonObject.getInt("code")==200){

                        refreshLayout.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<BargainMeModel>>() {}.getType();
                        List<BargainMeModel> mData  = gson.fromJson(jsonObject.getString("data"),type );
                        // A non-empty page replaces the list and sets the next page to 2; an empty
                        // result hides the list so nothing stale stays visible.
                        if (mData  != null && mData.size() > 0) {

                            currentPage=2;
                            bargainMeAdapter.setNewData(mData);
                        }else{
                            refreshLayout.setVisibility(View.GONE);
                        }
                        // Footers are removed and the spinner is cleared only on the success path;
                        // the error callback clears only the spinner.
                        bargainMeAdapter.removeAllFooterView();
                        setRefreshing(false);
                    }else {
                        ToastShowImg.showText(getActivity(),""+jsonObject.getString("msg"));
                        refreshLayout.setVisibility(View.GONE);
                    }

                }catch (Exception e){
                    ToastShowImg.showText(getActivity(),"数据格式错误");

                }
            }
            @Override
            public void error(String status) {
                super.error(status);
                ToastShowImg.showText(getActivity(),"服务器请求失败，请稍后重试！");
                setRefreshing(false);
            }

            @Override
            public void nologin(String status) {
                super.nologin(status);
                ToastShowImg.showText(getActivity(),"请登录！",ToastShowImg.TYPE_KULIAN);
                // No login closes the host activity instead of leaving an empty list.
                getActivity().finish();
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {

        // If refresh never got a non-empty page, currentPage is still 1, so load-more jumps
        // straight to page 2.
        if(currentPage==1){

            currentPage=2;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("max",PAGE_SIZE);
        map.put("page",currentPage);
        NetUtil.post(getActivity(), DataInfo.URL + "v3/bargain/list/user", map,new NetUtil.CallBack() {
            @Override
            public void success(String data) {
                super.success(data);

                try{

                    // The body is parsed before any emptiness check, so an empty string throws
                    // here and reaches the catch block.
                    JSONObject jsonObject=new JSONObject(data);
                    if(jsonObject.getInt("code")==200){

                        refreshLayout.setVisibility(View.VISIBLE);

                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<BargainMeModel>>() {}.getType();
                        List<BargainMeModel> mData  = gson.fromJson(jsonObject.getString("data"),type );
                        // A non-empty page is appended and advances the page counter; an empty one
                        // calls loadMoreEnd so the adapter stops asking for more.
                        if (mData  != null && mData.size() > 0) {

                            currentPage = currentPage + 1;
                            bargainMeAdapter.addData(mData);
                            bargainMeAdapter.loadMoreComplete();
                        }else {
                            bargainMeAdapter.loadMoreEnd();
                        }
                        setRefreshing(false);

                    }else {
                        ToastShowImg.showText(getActivity(),""+jsonObject.getString("msg"));
                        refreshLayout.setVisibility(View.GONE);

                    }
                }catch (Exception e){

                    ToastShowImg.showText(getActivity(),"格式错误！");

                }

            }
            @Override
            public void error(String status) {
                super.error(status);
                ToastShowImg.showText(getActivity(),"服务器请求失败，请稍后重试！");
                // Failure is reported to the adapter's load-more state rather than to the
                // pull-to-refresh spinner, because this request came from load-more.
                bargainMeAdapter.loadMoreFail();
            }

            @Override
            public void nologin(String status) {
                super.nologin(status);
                ToastShowImg.showText(getActivity(),"请登录！",ToastShowImg.TYPE_KULIAN);
                getActivity().finish();
            }
        });

    }

    /**
     * Posting to refreshLayout runs the change through the view's message queue, so it is safe to
     * call from setup code and network callbacks alike.
     */
    public void setRefreshing(final boolean refreshing) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }


    //供外部调用，当定位到该界面时，才刷新数据
    public void loadInitData() {
        // Same as a pull-to-refresh: currentPage resets to 1 and the list is replaced.
        onRefresh();
    }


    public void cancelAllTimer() {
        // The adapter exists only after onCreateView, so this is a no-op when called earlier.
        if (bargainMeAdapter != null)
            bargainMeAdapter.cancelAllTimers();
    }

}
