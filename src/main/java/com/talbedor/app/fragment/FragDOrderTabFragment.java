/*
 * Shows one category of the user's orders, chosen by the base class's orderState and orderurl, as
 * a paged list with pull-to-refresh and load-more. onRefresh posts page 1 and replaces the list,
 * and onLoadMoreRequested posts the page held in currentPage and appends it; the two share
 * currentPage, so each refresh resets paging. Buttons on a row either open an order, refund or
 * comment screen, or ask for confirmation and then call the delete or cancel-refund endpoint,
 * which calls onRefresh again on success. The fragment is registered on EventBus from initView
 * until onDestroy, so a PayEvent reloads the list while it is visible.
 */
package com.talbedor.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.adapter.OrderAdapter;
import com.talbedor.app.base.BaseOrderFragment;
import com.talbedor.app.eveluate.EvelEditActivity;
import com.talbedor.app.headerScrollView.HeaderScrollHelper;
import com.talbedor.app.intentpage.RedPacketTick;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.model.OrderListModel;
import com.talbedor.app.model.OrderModel;
import com.talbedor.app.model.RefundModel;
import com.talbedor.app.myOrder.MyOrderActivity;
import com.talbedor.app.newrecharge.PayEvent;
import com.talbedor.app.order.OrderInfoActivity;
import com.talbedor.app.order.OrderNewRefundActivity;
import com.talbedor.app.order.OrderRefundInfoActivity;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FragDOrderTabFragment extends BaseOrderFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, HeaderScrollHelper.ScrollableContainer {
    /**
     * Sent as "max" in each list request, so each page holds at most five orders.
     */
    private static final int PAGE_SIZE = 5;
    private Context context;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private OrderAdapter newsAdapter;
    /**
     * Next page to request: set back to 1 by onRefresh, then 2 after a refresh that returns
     * orders, then one higher after each non-empty load-more page.
     */
    private int currentPage = 1;
    /**
     * Shows the empty-list message when the refresh response has no orders or a non-success state.
     */
    private TextView tvHint;
    /**
     * 获取当前实例
     */

    public static FragDOrderTabFragment newInstance() {
        // Takes no arguments; the order category comes from BaseOrderFragment.
        FragDOrderTabFragment fragment = new FragDOrderTabFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Kept for the adapter, the layout manager and the cast to Activity in the delete dialog.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_order_refresh, container, false);
        // The isRegistered check means a second initView (for example when the view is rebuilt)
        // does not register the same subscriber twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        tvHint = rootView.findViewById(R.id.tvhint);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView, so PayEvents stop arriving once the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; the order state is passed so the adapter can choose which buttons
        // each row shows.
        newsAdapter = new OrderAdapter(context, null, getOrderState());
        newsAdapter.openLoadAnimation(1);
        newsAdapter.isFirstOnly(false);
        recyclerView.setAdapter(newsAdapter);
        // 设置下拉进度的颜色
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        // 设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(this);
        newsAdapter.setOnLoadMoreListener(this, recyclerView);
        // When the first page does not fill the screen, load-more is not triggered.
        newsAdapter.disableLoadMoreIfNotFullPage();
        //点击Item
        newsAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, final OrderListModel model, String OrderState) {
                switch (view.getId()) {
                    // The cancel request runs from onNegative, and onPositive does nothing.
                    case R.id.tvcancelRefund: //撤销退款
                        DialogUIUtils.showAlert(getActivity(), "提 示", "确定撤销退款吗？", "", "", "取消",
                                "确定", false, true, true, new DialogUIListener() {
                                    @Override
                                    public void onPositive() {
                                    }

                                    @Override
                                    public void onNegative() {
                                        docanelRefund(model.id, model.refundId);
                                    }
                                }).show();
                        break;
                    case R.id.tvDelOrder: //删除订单
                        DialogUIUtils.showAlert((Activity) context, "提 示", "是否删除订单吗？", "", "", "否",
                                "是", false, true, true, new DialogUIListener() {
                                    @Override
                                    public void onPositive() {
                                    }

                                    @Override
                                    public void onNegative() {
                                        // Only in order state "3" is the row's refundId sent with
                                        // the delete; otherwise an empty string is passed, and
                                        // doDelItem then leaves refundId out.
                                        if (OrderState.equals("3")) {
                                            doDelItem(model.id, model.refundId);
                                        } else doDelItem(model.id, "");
                                    }
                                }).show();
                        break;
                    case R.id.tvRefundInfo://退款详情
                        Intent intentdetails = new Intent();
                        intentdetails.setClass(getActivity(), OrderRefundInfoActivity.class);
                        intentdetails.putExtra("orderId", model.id);
                        intentdetails.putExtra("refundId", model.refundId);
                        startActivity(intentdetails);
                        break;
                    case R.id.tvComment: //去评论
                        Intent intentc = new Intent();
                        intentc.setClass(getActivity(), EvelEditActivity.class);
                        intentc.putExtra("orderId", "" + model.id);
                        startActivity(intentc);
                        break;
                    case R.id.tvRefund://退款
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), OrderNewRefundActivity.class);
                        intent.putExtra("orderId", model.id);
                        startActivity(intent);
                        break;
                    // Paying, tapping the product area or opening details all go to the same
                    // detail screen; canDel is passed as a Boolean extra under "candelOrder".
                    case R.id.tvOrderPay:
                    case R.id.layothers:
                    case R.id.productlay:
                    case R.id.tvOrderInfo:
                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(), OrderInfoActivity.class);
                        intent1.putExtra("orderId", "" + model.id);
                        intent1.putExtra("candelOrder", Boolean.valueOf(model.canDel));
                        startActivity(intent1);
                        break;
                }
            }
        });
        //主动刷新
        setRefreshing(true);
        onRefresh();
    }

    /**
     * Re-attaches the adapter only for position 0; any other position leaves the RecyclerView as
     * it is.
     */
    public void setAdapter(int position) {
        if (position == 0) {
            recyclerView.setAdapter(newsAdapter);
        }
    }

    @Override
    public void onRefresh() {
        // Paging starts over, so a later load-more continues from page 2 of the new result.
        currentPage = 1;
        HashMap<String, Object> parmams = new HashMap<>();
        parmams.put("type", orderState);
        parmams.put("max", PAGE_SIZE);
        parmams.put("page", currentPage);
        NetUtil.post(getActivity(), DataInfo.URL + orderurl, parmams, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<OrderModel<List<OrderListModel>>>() {
                    }.getType();
                    // A null or empty response is skipped without changing the view, so the
                    // spinner stays as it was.
                    if (null != json && !"".equals(json)) {
                        JSONObject object = new JSONObject(json);
                        String state = object.getString("state");
                        if ("success".equals(state)) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            OrderModel<List<OrderListModel>> orderModel = gson.fromJson(json, type);
                            if (orderModel.list != null && orderModel.list.size() > 0) {
                                // Page 1 has been used, so the next load-more asks for page 2.
                                currentPage = 2;
                                newsAdapter.setNewData(orderModel.list);
                            } else {
                                refreshLayout.setVisibility(View.GONE);
                                tvHint.setText("您还没有此类订单哦~");
                            }
                            // Clears footers left by the previous list before the spinner is
                            // hidden.
                            newsAdapter.removeAllFooterView();
                            setRefreshing(false);
                            //拆红包
                            if (orderModel.fruitRedpacketInfo.isFruitRedpacketState()) {
                                RedPacketTick.showFruits(getActivity(),
                                        orderModel.fruitRedpacketInfo.getFruitRedpacketReleaseMoney(),
                                        orderModel.fruitRedpacketInfo.getFruitRedpacketName(), orderModel.fruitRedpacketInfo.getFruitRedpacketType());
                            } else {
                                // The share packet needs a non-empty shareId, a finished payment
                                // on MyOrderActivity.markOrderModel, and the static isFirst flag.
                                if (!TextUtils.isEmpty(orderModel.shareInfo.getShareId()) && MyOrderActivity.markOrderModel != null
                                        && MyOrderActivity.markOrderModel.orderFinishPay
                                        && MyOrderActivity.isFirst) {
                                    // The flag is cleared before the popup is shown, so later
                                    // refreshes in this or another tab will not show it again.
                                    MyOrderActivity.isFirst = false;
                                    DataInfo.showRedPacket(getActivity(), orderModel.shareInfo.getShareId(), orderModel.shareInfo.getTitle(), orderModel.shareInfo.getContent(),
                                            orderModel.shareInfo.getLogo());
                                }
                            }
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            tvHint.setText("您还没有此类订单哦~");
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void error(String json) {
                super.error(json);
                setRefreshing(false);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
            }

            @Override
            public void nologin(String json) {
                super.nologin(json);
                ToastShowImg.showText(getActivity(), "请登录！", ToastShowImg.TYPE_KULIAN);
                // Closes the host activity, so the whole order screen closes along with this tab.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Covers a load-more that fires before any refresh has returned orders, so page 1 is not
        // requested twice.
        if (currentPage == 1) {
            currentPage = 2;
        }
        HashMap<String, Object> parmams = new HashMap<>();
        parmams.put("type", orderState);
        parmams.put("max", PAGE_SIZE);
        parmams.put("page", currentPage);
        NetUtil.post(getActivity(), DataInfo.URL + orderurl, parmams, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                try {
                    JSONObject object = new JSONObject(json);
                    String state = object.getString("state");
                    // When the state is not "success", nothing is changed and the load-more footer
                    // stays in its loading state.
                    if ("success".equals(state)) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        Type type = new TypeToken<OrderModel<List<OrderListModel>>>() {
                        }.getType();
                        if (null != json && !"".equals(json)) {
                            OrderModel<List<OrderListModel>> orderModel = gson.fromJson(json, type);
                            List<OrderListModel> newsModels = orderModel.list;
                            if (newsModels != null && newsModels.size() > 0) {
                                // Example: after a refresh currentPage is 2; page 2 comes back
                                // with 5 orders, so it becomes 3 and the next request asks for
                                // page 3.
                                currentPage++;
                                newsAdapter.addData(newsModels);
                                newsAdapter.loadMoreComplete();
                            } else {
                                // An empty page marks the end of the list, and no more pages are
                                // requested until the next setNewData from a refresh.
                                newsAdapter.loadMoreEnd();
                            }
                        }
                        setRefreshing(false);
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
                }
            }

            @Override
            public void error(String json) {
                super.error(json);
                // Marks the footer as failed, so the user can tap it to retry the same
                // currentPage.
                newsAdapter.loadMoreFail();
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
            }

            @Override
            public void nologin(String json) {
                super.nologin(json);
                ToastShowImg.showText(getActivity(), "请登录！", ToastShowImg.TYPE_KULIAN);
                getActivity().finish();
            }
        });
    }

    public void showToast(String text) {
        Snackbar.make(recyclerView, text, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * 设置刷新
     */
    public void setRefreshing(final boolean refreshing) {
        // Posted to the layout's queue, so the change runs on the UI thread after any pending
        // layout work, including calls from network callbacks.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * Height of the list's first item, kept for when it scrolls off screen; it stays 0 until
     * position 0 has been seen once.
     */
    int headerHeight;

    /**
     * Works out the scroll offset from the first visible row, assuming all rows past the first are
     * as tall as that row.
     */
    private int getDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisiblePosition == 0) {
            headerHeight = layoutManager.findViewByPosition(0).getHeight();
        }
        View view = layoutManager.findViewByPosition(firstVisiblePosition);
        int itemHeight = view.getHeight();
        // Example: first visible row 3, row height 200, top -50, cached headerHeight 300 gives
        // 3*200 + 50 + 300 = 950; at row 0 with top -40 the result is 40.
        return firstVisiblePosition == 0 ? firstVisiblePosition * itemHeight - view.getTop()
                : firstVisiblePosition * itemHeight - view.getTop() + headerHeight;
    }

    @Override
    public View getScrollableView() {
        // Returns the list for HeaderScrollHelper, which uses this view to coordinate the list's
        // scrolling with a shared header.
        return recyclerView;
    }

    //删除订单
    public void doDelItem(String id, String type) {
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("id", "" + id);
        if (!TextUtils.isEmpty(type))
            parmas.put("refundId", "" + type);
        NetUtil.post(getActivity(), DataInfo.URL + "order/new/del", parmas, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                try {
                    JSONObject object = new JSONObject(json);
                    String state = object.getString("state");
                    if ("success".equals(state)) {
                        ToastShowImg.showText(getActivity(), "操作成功！");
                        // Reloads from page 1 so the deleted order leaves the list and paging
                        // starts over.
                        onRefresh();
                    } else {
                        ToastShowImg.showText(getActivity(), "删除失败，请稍后重试！");
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
                }
            }

            @Override
            public void error(String json) {
                super.error(json);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
            }
        });
    }

    //退款
    public void doRefund(String id, String refundReason, String refundPs) {
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("id", "" + id);
        parmas.put("refundReason", refundReason);
        parmas.put("refundPs", refundPs);
        NetUtil.post(getActivity(), DataInfo.URL + "order/new/refund", parmas, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                try {
                    JSONObject object = new JSONObject(json);
                    String state = object.getString("state");
                    if ("success".equals(state)) {
                        ToastShowImg.showText(getActivity(), "操作成功！");
                        onRefresh();
                    } else {
                        ToastShowImg.showText(getActivity(), "退款失败，请稍后重试！");
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
                }
            }

            @Override
            public void error(String json) {
                super.error(json);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
            }
        });
    }

    /**
     * 撤销退款
     */
    public void docanelRefund(String orderId, String refundId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", "" + orderId);
        params.put("refundId", refundId);
        NetUtil.post(getActivity(), DataInfo.URL + "order/refundNew/cancel", params, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DataMsgResponse<RefundModel>>() {
                    }.getType();
                    DataMsgResponse<RefundModel>
                            submitModel = gson.fromJson(json, type);
                    if (null == submitModel) {
                        // A response that parses to null, such as an empty body, is ignored with
                        // no message.
                        return;
                    }
                    if (submitModel.code == 200) {
                        ToastShowImg.showText(getActivity(), "撤销成功！");
                        onRefresh();
                    } else {
                        // On any other code the server's own msg text is shown.
                        ToastShowImg.showText(getActivity(), "" + submitModel.msg);
                    }
                } catch (Exception e) {
                    // Both JSON syntax errors and fields that do not fit RefundModel end up here.
                    ToastShowImg.showText(getActivity(), "格式错误！");
                }
            }

            @Override
            public void error(String json) {
                super.error(json);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
            }
        });
    }

    /**
     * 收到支付事件后，可见时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        Log.d("isVisible>>", isVisible + "");
        // isVisible comes from the base class; a hidden tab does not reload here and gets fresh
        // data through its own refresh.
        if (isVisible) {
            onRefresh();
        }
    }
}
