/*
 * Shows a two-column, paged grid of flash-sale products for one time slot, loaded by POST requests
 * to a list endpoint. The host sets the slot id, start time, end time and activity state through
 * the setters before the view is created. initView builds the grid and triggers the first load.
 * onRefresh and onLoadMoreRequested share currentPage to request successive pages. Item clicks
 * lead to an appointment request, an add-to-cart request or a detail screen, and a successful
 * appointment adds a calendar reminder or asks for calendar permission, then reloads the list.
 */
package com.talbedor.app.secking;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.fragmentitem.GoodsItemActivity;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.model.SecondsListModel;
import com.talbedor.app.newsearch.GoodsCarNum;
import com.talbedor.app.utils.CalendarEvent;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The fragment is its own pull-to-refresh and load-more listener, so the SwipeRefreshLayout and
 * the adapter both call back into onRefresh and onLoadMoreRequested.
 */
public class VpSimpleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rlvSeck;
    private SeckListAdapter seckGoodAdapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Sent as the "max" request parameter on every page request, both refresh and load-more.
     */
    private static final int PAGE_SIZE = 5;
    private View rootView;
    /**
     * Next page to request. A refresh asks for page 1 and sets this to 2 on a non-empty result,
     * and each non-empty load-more adds one. For example, refresh loads page 1 (value becomes 2),
     * then load-more loads page 2 (value becomes 3).
     */
    private int currentPage = 1;
    private int mTimeId;  //时间段id
    /**
     * Read only by fetchPermission, which converts it with DataInfo.getTime to set the reminder's
     * time.
     */
    private int mStartTime;  //活动开始时间
    private int mEndTime; //活动结束时间
    /**
     * 0 makes a product click open SeckInfoActivity, and any other value opens GoodsItemActivity.
     * It is also handed to the adapter once, when the adapter is built.
     */
    private int mActivityStated; //活动状态
    private TextView tvTomro;
    private RelativeLayout itemHeader;


    /**
     * The setters must run before onCreateView, because initView reads mActivityStated and its
     * first onRefresh sends mTimeId. A later change does not reach an adapter that is already
     * built.
     */
    public void setTimeId(int timeId) {
        this.mTimeId = timeId;
    }

    public void setStartTime(int startTime) {
        this.mStartTime = startTime;
    }

    public void setmEndTime(int endTime) {
        this.mEndTime = endTime;
    }

    public void setActivityStated(int stated) {
        this.mActivityStated = stated;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is kept in a field so that initView can look up its children.
        rootView = inflater.inflate(R.layout.fragment_seck, null);
        initView();
        return rootView;
    }

    public void initView() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        rlvSeck = rootView.findViewById(R.id.rlvSeck);
        itemHeader = rootView.findViewById(R.id.itemHeader);
        tvTomro = rootView.findViewById(R.id.tvTomro);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rlvSeck.setLayoutManager(manager);
        rlvSeck.setItemAnimator(new DefaultItemAnimator());
        //设置适配器
        seckGoodAdapter = new SeckListAdapter(getContext(), null, mActivityStated);
        seckGoodAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        seckGoodAdapter.isFirstOnly(false);
        rlvSeck.setAdapter(seckGoodAdapter);
        //生成进度条颜色
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        //实现下拉刷新
        refreshLayout.setOnRefreshListener(this);
        //实现上拉加载
        seckGoodAdapter.setOnLoadMoreListener(this, rlvSeck);
        seckGoodAdapter.disableLoadMoreIfNotFullPage();
        //监听
        seckGoodAdapter.setOnItemClickListener(new SeckListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, SecondsListModel.PrsListBean bean) {
                // Only the three handled ids do anything, and a click on any other child view is
                // ignored.
                int viewId = v.getId();
                switch (viewId) {
                    case R.id.tx:  //点击预约
                        doAppoint(bean.getKillProductId());
                        break;
                    case R.id.car: //点击购物
                        addGoodsCar(bean);
                        break;
                    case R.id.layClick:  //点击进入
                        // SeckInfoActivity receives the kill-product id as a String extra.
                        // GoodsItemActivity receives the product id plus activityType 4, the same
                        // type that addGoodsCar sends to the cart.
                        if (mActivityStated == 0) {  //进去秒杀详情
                            Intent in = new Intent(getActivity(), SeckInfoActivity.class);
                            in.putExtra("KillProductId", "" + bean.getKillProductId());
                            startActivity(in);
                        } else {  //去获取商品详情
                            Intent in = new Intent(getActivity(), GoodsItemActivity.class);
                            in.putExtra("productId", bean.getProductId());
                            in.putExtra("activityType", 4);
                            startActivity(in);
                        }

                        break;
                }
            }
        });
        // Starts the first load directly. setRefreshing(true) is not called here, so no spinner is
        // shown for this load.
        onRefresh();  //第一次进入加载数据
    }

    private void addGoodsCar(SecondsListModel.PrsListBean bean) {
        // The loading dialog is dismissed first thing in success, error and nologin, so it closes
        // whatever the outcome.
        final Dialog dialog = DialogUIUtils.showLoading(getActivity(), "", true, true, false, false).show();
        HashMap map = new HashMap<>();
        map.put("id", bean.getProductId());
        map.put("activityType", 4);
        NetUtil.post(getActivity(), DataInfo.URL + "user/cart/newAddDo", map, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                DialogUIUtils.dismiss(dialog);
                try {
                    // An empty body returns with no message. The dialog has already been dismissed
                    // by this point.
                    if (json == null || "".equals(json)) {
                        return;
                    }
                    JSONObject object = new JSONObject(json);
                    String state = object.getString("state");
                    // On "success" the response must contain code, enableCount and limitBuyCount.
                    // A missing key throws a JSONException, which is caught below and shown as the
                    // generic failure toast.
                    if (state.equals("success")) {
                        int code = object.getInt("code");
                        int enableCount = object.getInt("enableCount");
                        // Posts the new cart count on the default EventBus so that subscribers
                        // elsewhere can update a cart badge.
                        EventBus.getDefault().post(new GoodsCarNum(enableCount));
                        // The response code and limitBuyCount are passed to DataInfo.checkCode,
                        // which decides what to show the user.
                        DataInfo.checkCode(getActivity(), code, object.getString("limitBuyCount"));
                    } else {
                        Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                DialogUIUtils.dismiss(dialog);
                Toast.makeText(getActivity(), "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void nologin(String msg) {
                super.nologin(msg);
                DialogUIUtils.dismiss(dialog);
                startActivity(new Intent(getActivity(), LoginActivity.class));

            }
        });
    }


    @Override
    public void onRefresh() {
        // The page is reset before the map is built, so a refresh always requests page 1, even
        // after several load-mores.
        currentPage = 1;
        HashMap map = new HashMap<>();
        map.put("max", PAGE_SIZE);
        map.put("page", currentPage);
        map.put("killTimeId", mTimeId);
        NetUtil.post(getActivity(), DataInfo.URL + "v3/seconds/kill/time/product/list", map, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                try {
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic argument, so Gson builds a DataMsgResponse
                    // whose data is a SecondsListModel and not a map.
                    Type type = new TypeToken<DataMsgResponse<SecondsListModel>>() {
                    }.getType();
                    if (json == null || "".equals(json)) {
                        return;
                    }
                    DataMsgResponse<SecondsListModel> response = gson.fromJson(json, type);
                    if (response == null) {
                        return;
                    }
                    if (response.code == 200) {
                        // The header and its getTomro text are shown only for time slot id 0.
                        if (mTimeId == 0) {
                            itemHeader.setVisibility(View.VISIBLE);
                            tvTomro.setText("" + response.data.getTomro());
                        }
                        refreshLayout.setVisibility(View.VISIBLE);
                        // A non-empty list replaces the adapter's data and moves currentPage to 2.
                        // An empty list hides both the list and the header.
                        if (response.data.getPrsList() != null && response.data.getPrsList().size() > 0) {
                            currentPage = 2;
                            seckGoodAdapter.setNewData(response.data.getPrsList());
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            itemHeader.setVisibility(View.GONE);
                        }
                        // Footers are cleared on every successful refresh; the spinner is also
                        // stopped on a non-200 code or a network error.
                        seckGoodAdapter.removeAllFooterView();
                        setRefreshing(false);
                    } else {
                        ToastShowImg.showText(getActivity(), "" + response.msg);
                        refreshLayout.setVisibility(View.GONE);
                        itemHeader.setVisibility(View.GONE);
                        setRefreshing(false);
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(getActivity(), "数据格式错误");
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
                setRefreshing(false);
            }

            @Override
            public void nologin(String msg) {
                super.nologin(msg);
                // Once detached, getActivity() returns null. Returning here avoids starting an
                // Intent or calling finish() on null.
                if (getActivity() == null) {
                    return;
                }
                ToastShowImg.showText(getActivity(), "请登录！", ToastShowImg.TYPE_KULIAN);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // getActivity() is null once the fragment has been detached, so it is checked
                // above before finish() is called.
                getActivity().finish();
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // Load-more can fire while currentPage is still 1, for example when the last refresh came
        // back empty. Forcing it to 2 keeps load-more from asking for page 1 again.
        if (currentPage == 1) {
            currentPage = 2;
        }
        HashMap map = new HashMap<>();
        map.put("max", PAGE_SIZE);
        map.put("page", currentPage);
        map.put("killTimeId", mTimeId);
        NetUtil.post(getActivity(), DataInfo.URL + "v3/seconds/kill/time/product/list", map, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DataMsgResponse<SecondsListModel>>() {
                    }.getType();
                    if (json == null || "".equals(json)) {
                        return;
                    }
                    DataMsgResponse<SecondsListModel> response = gson.fromJson(json, type);

                    if (response == null) {
                        return;
                    }
                    if (response.code == 200) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(json)) {
                            return;
                        }
                        // A non-empty page is appended and the footer goes back to idle. An empty
                        // page calls loadMoreEnd, which tells the adapter that no pages remain.
                        if (response.data.getPrsList() != null && response.data.getPrsList().size() > 0) {
                            currentPage++;
                            seckGoodAdapter.addData(response.data.getPrsList());
                            seckGoodAdapter.loadMoreComplete();
                        } else {
                            seckGoodAdapter.loadMoreEnd();
                        }
                        // The spinner is cleared here as well, in case a pull-to-refresh
                        // overlapped this load.
                        setRefreshing(false);
                    } else {
                        ToastShowImg.showText(getActivity(), "" + response.msg);
                        // loadMoreFail puts the footer into its failed state so that the user can
                        // retry. This path runs on a non-200 code, a parse exception or a network
                        // error.
                        seckGoodAdapter.loadMoreFail();
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(getActivity(), "格式错误！");
                    seckGoodAdapter.loadMoreFail();
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
                seckGoodAdapter.loadMoreFail();
            }

            @Override
            public void nologin(String msg) {
                super.nologin(msg);
                if (getActivity() == null) {
                    return;
                }
                ToastShowImg.showText(getActivity(), "请登录！", ToastShowImg.TYPE_KULIAN);
                // Unlike onRefresh, this path finishes the host activity without opening
                // LoginActivity.
                getActivity().finish();
            }
        });
    }

    /**
     * 预约商品
     *
     * @param killProductId
     */
    public void doAppoint(int killProductId) {
        final Dialog dialog = DialogUIUtils.showLoading(getActivity(), "", true, true, false, false).show();
        HashMap map = new HashMap<>();
        // Type 0 is sent together with the product id to the appointment endpoint.
        map.put("type", 0);
        map.put("killProductId", killProductId);
        NetUtil.post(getActivity(), DataInfo.URL + "v3/kill/appointment/product", map, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                DialogUIUtils.dismiss(dialog);
                try {
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    JSONObject object = new JSONObject(json);
                    // On code 200 the calendar step runs first, then the list is reloaded so that
                    // the items reflect the new appointment, and then the success toast is shown.
                    if (object.getInt("code") == 200) {
                        //预约成功，添加日历
                        fetchPermission(SeckListActivity.REQUEST_CALENDAR);
                        onRefresh();
                        ToastShowImg.showText(getActivity(), "添加成功！");
                    } else {
                        ToastShowImg.showText(getActivity(), "" + object.getString("msg"));
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(getActivity(), "数据格式错误");
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
                DialogUIUtils.dismiss(dialog);
            }

            @Override
            public void nologin(String msg) {
                super.nologin(msg);
                ToastShowImg.showText(getActivity(), "请登录！", ToastShowImg.TYPE_KULIAN);
            }
        });
    }


    /**
     * 已有日历权限则添加秒杀提醒，否则申请日历权限
     *
     * @param requestcode
     */
    public void fetchPermission(int requestcode) {
        int checkResult;
        try {
            // If the check throws a RuntimeException, the method returns without adding a reminder
            // and without asking for permission.
            checkResult = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (checkResult == PackageManager.PERMISSION_GRANTED) { //已拥有权限
            // Permission is already granted, so the reminder is inserted at once, with its time
            // taken from mStartTime.
            CalendarEvent.insertCalendarEvent(getActivity(), "您有一个秒杀商品", "同城享购开始秒杀了啦", DataInfo.getTime(mStartTime), 0L);
        } else {
            // Both write and read calendar permissions are requested. Because ActivityCompat is
            // called with the activity, the result reaches the host activity's
            // onRequestPermissionsResult under requestcode, not this fragment, and no reminder is
            // inserted on this path.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, requestcode);
        }

    }

    /**
     * 主线程设置证数据刷新标志
     *
     * @param refreshing
     */
    public void setRefreshing(final boolean refreshing) {

        // Posting to the view's queue applies the change on the main thread, whatever thread the
        // network callback ran on.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
