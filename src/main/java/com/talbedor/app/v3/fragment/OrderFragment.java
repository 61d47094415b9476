/*
 * Shows one tab of the user's orders as a paged list that reloads when the fragment returns to the
 * foreground, and may raise a red-packet share dialog and a collected-card dialog driven by the
 * same response. A pull-to-refresh or load-more gesture calls initData, which posts the tab's
 * status and extensionSource with page and limit to the order-list endpoint. On success it
 * replaces or extends orderList, the one list the adapter also holds, and turns load-more off once
 * the list size equals the server total. onPause and onResume together call initData2, which
 * fetches everything already shown in one request. Each request shows the blocking loading dialog
 * and dismisses it when its callback runs.
 */
package com.talbedor.app.v3.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.activity.CollectionCardActivityV3;
import com.talbedor.app.v3.activity.OrderDetailsActivityV3;
import com.talbedor.app.v3.activity.OrderTabActivityV3;
import com.talbedor.app.v3.adapter.OrderDetailsAllModelV3;
import com.talbedor.app.v3.bean.model.OrderDetailsListModelV3;
import com.talbedor.app.v3.bean.model.OrderTabBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderFragment extends Fragment {
    /**
     * Bundle key that newInstance writes the tab bean under and onCreateView reads it back from.
     */
    public static final String ORDER_BEAN = "order_status";
    private Unbinder bind;
    /**
     * Supplies the status and extensionSource filters for every list request; when no argument was
     * set, neither key is sent and the request carries only page and limit.
     */
    private OrderTabBean mOrderBean;
    @BindView(R.id.order_list)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The same list instance is given to the adapter's constructor and later to setNewData, so
     * clearing or appending here changes what the adapter holds.
     */
    private List<OrderDetailsListModelV3.OdsBean.RecordsBean> orderList;
    /**
     * Page size sent as limit; onResume can raise it to the number of loaded orders, and because
     * it is a field that larger value stays in use for later initData calls.
     */
    int limit = 10;
    /**
     * Set in onPause and cleared in onResume, so every return to the foreground after a pause
     * triggers one full reload.
     */
    boolean isRefresh = false;
    /**
     * Page last asked for by initData; load-more raises it before the request and lowers it again
     * on any failure, while refresh and a successful initData2 reset it to 1.
     */
    private int page = 1;
    private OrderDetailsAllModelV3 orderDetailsAllModelV3;
    private MaterialDialog processDialog;
    /**
     * Most recent parsed response from either loader; the item click handler checks it before
     * opening details.
     */
    private OrderDetailsListModelV3 orderDetailsListModelV3;

    /**
     * Stores the bean as a Serializable argument so it is restored with the fragment.
     */
    public static OrderFragment newInstance(OrderTabBean bean) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDER_BEAN, bean);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, including opening an order's details from this list, marks the data stale.
        isRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Not set on the first resume after creation, so this does not repeat the autoRefresh
        // started in onCreateView.
        if (isRefresh) {
            isRefresh = false;
            // reload everything already shown in one request
            if (!orderList.isEmpty()) {
                // Example: three pages of 10 are shown, so limit becomes 30 and one request for
                // page 1 brings back all 30; with an empty list limit stays as it was.
                limit = orderList.size();
            }
            // The page argument shadows the field; initData2 itself resets the field to 1 on
            // success.
            initData2(1, limit);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_order_all, container, false);
        bind = ButterKnife.bind(this, view);
        // Without arguments mOrderBean stays null and the requests are sent without a status
        // filter.
        if (getArguments() != null) {
            mOrderBean = (OrderTabBean) getArguments().getSerializable(ORDER_BEAN);
        }

        processDialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_loading, false)
                .canceledOnTouchOutside(false)
                .build();
        // A fully transparent window background, so only the custom loading layout is visible.
        processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        processDialog.setCancelable(false);

        // Created here, before the adapter, because onResume and both loaders use this instance.
        orderList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        orderDetailsAllModelV3 = new OrderDetailsAllModelV3(R.layout.item_orderdetailsall, orderList);
        recyclerView.setAdapter(orderDetailsAllModelV3);

        orderDetailsAllModelV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailsActivityV3.class);
                // The guard checks the latest response's records rather than orderList, while the
                // order id is read from orderList at the clicked position.
                if (orderDetailsListModelV3 != null) {
                    if (orderDetailsListModelV3.getOds() != null && orderDetailsListModelV3.getOds().getRecords() != null) {
                        if (orderDetailsListModelV3.getOds().getRecords().size() > 0) {
                            int orderId = orderList.get(position).getOrderId();
                            Log.i("oooooo", "" + orderId);
                            // The details screen receives the id under the key "orderid".
                            intent.putExtra("orderid", orderId);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Shown by the adapter when orderList is empty; its action button is hidden, so only the
        // message text appears.
        View emptyView = inflater.inflate(R.layout.empty_view_layout, container,false);
        TextView msgTv = emptyView.findViewById(R.id.msg_tv);
        if(msgTv != null){
            msgTv.setText("你还没有下过单~");
        }
        emptyView.findViewById(R.id.action_btn).setVisibility(View.GONE);
        orderDetailsAllModelV3.setEmptyView(emptyView);

        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        // Refresh asks for page 1 and replaces the list; load-more asks for the next page and
        // appends.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(true);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(false);
            }
        });
        smartRefreshLayout.setEnableLoadMore(true);

        // Runs the refresh animation and calls onRefresh, which makes the first initData(true)
        // request.
        smartRefreshLayout.autoRefresh();
        return view;
    }

    /**
     * Reloads pages 1..n in one request of page 1 with the given limit, replacing orderList; it is
     * used by onResume. It processes the same dialogs as initData and, on a code other than 200,
     * leaves the list untouched.
     */
    public void initData2(int page, int limit) {
        try {
            if (getProcessDialog() != null) {
                getProcessDialog().show();
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("limit", limit);
            map.put("page", page);
            if (mOrderBean != null) {
                map.put("status", mOrderBean.getStatus());
                map.put("extensionSource", mOrderBean.getExtensionSource());
            }
            // Same endpoint and parameters as initData, so both loaders fill the list from the
            // same source.
            HttpMoths.getIntance().startServerRequest("/user/order-operate-record/order/list", map).subscribe(new BaseServer() {
                @Override
                public void onSuccess(String data) {

                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }

                    DataReturnModel<OrderDetailsListModelV3> mData = JSON.parseObject(data, new TypeReference<DataReturnModel<OrderDetailsListModelV3>>() {
                    });
                    if (mData != null && mData.getCode() == 200) {
                        orderDetailsListModelV3 = mData.data;
                        if (orderDetailsListModelV3 != null) {
                            // Resets the paging field, so the next load-more asks for page 2 with
                            // the enlarged limit; for example, after 30 orders are reloaded,
                            // load-more requests page 2 with limit 30.
                            OrderFragment.this.page = 1;
                            orderList.clear();
                            if (orderDetailsListModelV3.getOds() != null && orderDetailsListModelV3.getOds().getRecords() != null) {
                                orderList.addAll(orderDetailsListModelV3.getOds().getRecords());
                                // Load-more is left on until the list size equals the total; when
                                // ods or its records are null, the enabled state is left as it
                                // was.
                                if (orderList.size() == orderDetailsListModelV3.getOds().getTotal()) {
                                    smartRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                            }
                            // OrderTabActivityV3.showdialog gates the red-packet dialog;
                            // dialogShow2RedPackage sets it to false, so the dialog appears at
                            // most once until that flag is set to true again.
                            if (orderDetailsListModelV3.getOsrd() != null && orderDetailsListModelV3.getOsrd().isState() && OrderTabActivityV3.showdialog) {
                                dialogShow2RedPackage(orderDetailsListModelV3.getOsrd());
                            }

                            // The card dialog needs both a picture and a picture name; otherwise
                            // any open card dialog is closed.
                            if (orderDetailsListModelV3.getUserCardDto() != null && !TextUtils.isEmpty(orderDetailsListModelV3.getUserCardDto().getPic()) && !TextUtils.isEmpty(orderDetailsListModelV3.getUserCardDto().getPicName())) {
                                dialogShow2Card(orderDetailsListModelV3.getUserCardDto());
                            } else {
                                if(materialDialog2ShareCard != null)materialDialog2ShareCard.dismiss();
                            }

                            orderDetailsAllModelV3.setNewData(orderList);
                        }
                    }

                    // Ends whichever animation is running; a reload from onResume is not started
                    // by the layout, so normally neither state is active and nothing is finished.
                    if (smartRefreshLayout != null) {
                        if (smartRefreshLayout.getState() == RefreshState.Loading) {
                            smartRefreshLayout.finishLoadMore();
                        } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                }

                // Transport error and server failure are handled alike: stop any animation and
                // close the loading dialog, leaving the list unchanged.
                @Override
                public void onError() {
                    if (smartRefreshLayout != null) {
                        if (smartRefreshLayout.getState() == RefreshState.Loading) {
                            smartRefreshLayout.finishLoadMore();
                        } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (smartRefreshLayout != null) {
                        if (smartRefreshLayout.getState() == RefreshState.Loading) {
                            smartRefreshLayout.finishLoadMore();
                        } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                }

                @Override
                public void onResponse(String data, int code, String time) {

                }
            });
        } catch (Exception e) {
            // Any exception thrown while building or subscribing the request only closes the
            // loading dialog; the page field is not touched here.
            if (getProcessDialog() != null) {
                getProcessDialog().dismiss();
            }
        }
    }

    /**
     * Loads one page for the refresh and load-more gestures. When shuaxin is true it requests page
     * 1 and replaces orderList; otherwise it requests the next page and appends. If the response
     * carries no data or a code other than 200, or the call fails, a load-more's page increment is
     * undone.
     */
    public void initData(boolean shuaxin) {
        try {
            if (getProcessDialog() != null) {
                getProcessDialog().show();
            }
            HashMap<String, Object> map = new HashMap<>();

            if (shuaxin) {
                page = 1;
            } else {
                // Incremented before the request so the callbacks can roll it back. Example: page
                // 2 becomes 3, and if the request fails it returns to 2 so the next load-more asks
                // for page 3 again.
                page++;
            }
            map.put("limit", limit);
            map.put("page", page);
            if (mOrderBean != null) {
                map.put("status", mOrderBean.getStatus());
                map.put("extensionSource", mOrderBean.getExtensionSource());
            }
            HttpMoths.getIntance().startServerRequest("/user/order-operate-record/order/list", map).subscribe(new BaseServer() {
                @Override
                public void onSuccess(String data) {

                    DataReturnModel<OrderDetailsListModelV3> mData = JSON.parseObject(data, new TypeReference<DataReturnModel<OrderDetailsListModelV3>>() {
                    });
                    orderDetailsListModelV3 = mData.data;
                    if (orderDetailsListModelV3 != null) {
                        if (mData.getCode() == 200) {

                            if (orderDetailsListModelV3.getOds() != null && orderDetailsListModelV3.getOds().getRecords() != null) {
                                // A refresh discards what was loaded; a load-more keeps it and
                                // appends the new page.
                                if (shuaxin) {
                                    orderList.clear();
                                    orderList.addAll(orderDetailsListModelV3.getOds().getRecords());
                                } else {
                                    orderList.addAll(orderDetailsListModelV3.getOds().getRecords());
                                }

                                // Example: total 23 with limit 10 gives sizes 10, 20 and 23;
                                // load-more stays on after the first two pages and turns off after
                                // the third.
                                if (orderList.size() == orderDetailsListModelV3.getOds().getTotal()) {
                                    if (smartRefreshLayout != null) {
                                        smartRefreshLayout.setEnableLoadMore(false);
                                    }
                                } else {
                                    if (smartRefreshLayout != null) {
                                        smartRefreshLayout.setEnableLoadMore(true);
                                    }
                                }

                                // Passes the same list object the adapter already holds, so the
                                // adapter refreshes its display.
                                orderDetailsAllModelV3.setNewData(orderList);
                            }


                            if (orderDetailsListModelV3.getOsrd() != null && orderDetailsListModelV3.getOsrd().isState() && OrderTabActivityV3.showdialog) {
                                dialogShow2RedPackage(orderDetailsListModelV3.getOsrd());
                            }

                            if (orderDetailsListModelV3.getUserCardDto() != null && !TextUtils.isEmpty(orderDetailsListModelV3.getUserCardDto().getPic()) && !TextUtils.isEmpty(orderDetailsListModelV3.getUserCardDto().getPicName())) {
                                dialogShow2Card(orderDetailsListModelV3.getUserCardDto());
                            } else {
                                if (materialDialog2ShareCard != null) materialDialog2ShareCard.dismiss();
                            }
                        } else {
                            // A response with a code other than 200 counts as a failed load-more,
                            // so the page is rolled back.
                            if (!shuaxin) {
                                page--;
                            }
                        }
                    } else {
                        if (!shuaxin) {
                            page--;
                        }
                    }

                    // Runs on every success path, so the gesture's animation and the loading
                    // dialog end even when nothing was added.
                    if (smartRefreshLayout != null) {
                        if (smartRefreshLayout.getState() == RefreshState.Loading) {
                            smartRefreshLayout.finishLoadMore();
                        } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                }

                @Override
                public void onError() {
                    // On a transport error or a failed request, page is rolled back after a
                    // load-more, so the next load-more asks for the same page again.
                    if (!shuaxin) {
                        page--;
                    }
                    if (smartRefreshLayout != null) {
                        if (smartRefreshLayout.getState() == RefreshState.Loading) {
                            smartRefreshLayout.finishLoadMore();
                        } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // Same rollback as onError, for a request the server rejected.
                    if (!shuaxin) {
                        page--;
                    }
                    if (smartRefreshLayout != null) {
                        if (smartRefreshLayout.getState() == RefreshState.Loading) {
                            smartRefreshLayout.finishLoadMore();
                        } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                }

                @Override
                public void onResponse(String data, int code, String time) {

                }
            });
        } catch (Exception e) {

            if (getProcessDialog() != null) {
                getProcessDialog().dismiss();
            }
        }
    }

    /**
     * Views of the card dialog, found once when the dialog is first built and reused on each later
     * show.
     */
    LinearLayout btnDismiss2Share;
    ImageView ivCard2Share;
    TextView tvCardName2Share;
    MaterialDialog materialDialog2ShareCard;

    public void dialogShow2Card(OrderDetailsListModelV3.UserCardDto dto) {
        // The dialog and its item click handler are built only once; the item opens the card
        // collection screen and closes the dialog.
        if (materialDialog2ShareCard == null) {
            materialDialog2ShareCard = new MaterialDialog.Builder(getActivity())
                    .customView(R.layout.collection_card_order_dialog_layout, false)
                    .build();
            materialDialog2ShareCard.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            tvCardName2Share = materialDialog2ShareCard.getView().findViewById(R.id.tv_card_name);
            RelativeLayout item = materialDialog2ShareCard.getView().findViewById(R.id.item);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), CollectionCardActivityV3.class));
                    materialDialog2ShareCard.dismiss();
                }
            });

            btnDismiss2Share = materialDialog2ShareCard.getView().findViewById(R.id.btn_dismiss);
            ivCard2Share = materialDialog2ShareCard.getView().findViewById(R.id.iv_card);
        }

        // While the dialog is showing, later calls change nothing, so a second response cannot
        // swap the picture under an open dialog.
        if (materialDialog2ShareCard != null && !materialDialog2ShareCard.isShowing()) {
            // The shown name is the picture name followed by a fixed suffix character, or the
            // suffix alone when the name is empty.
            tvCardName2Share.setText((TextUtils.isEmpty(dto.getPicName()) ? "" : dto.getPicName()) + "卡");
            Glide.with(getActivity()).load(dto.getPic()).into(ivCard2Share);
            // The dismiss button's listener is set again on each show; it only closes the dialog.
            btnDismiss2Share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog2ShareCard.dismiss();
                }
            });

            materialDialog2ShareCard.show();
        }
    }

    MaterialDialog materialDialog2RedPackage;

    public void dialogShow2RedPackage(OrderDetailsListModelV3.OsrdBean osrdBean) {
        // The cancel and confirm listeners are attached only when the dialog is first built, so
        // confirm keeps using the osrdBean from that first call.
        if (materialDialog2RedPackage == null) {
            materialDialog2RedPackage = new MaterialDialog.Builder(getActivity())
                    .canceledOnTouchOutside(false)
                    .customView(R.layout.dialog_order_red_package, false)
                    .build();
            materialDialog2RedPackage.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView tvCancel = materialDialog2RedPackage.getView().findViewById(R.id.tvCancel);
            TextView tvConfirm = materialDialog2RedPackage.getView().findViewById(R.id.tvConfirm);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog2RedPackage.dismiss();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toShareRedPackage(osrdBean);
                }
            });
        }

        if (materialDialog2RedPackage != null && !materialDialog2RedPackage.isShowing()) {
            // The shared flag is cleared just before showing, which blocks the dialog on later
            // responses from either loader.
            OrderTabActivityV3.showdialog = false;
            materialDialog2RedPackage.show();
        }
    }

    /**
     * 跳转分享红包
     */
    public void toShareRedPackage(OrderDetailsListModelV3.OsrdBean osrdBean) {
        // The loading dialog is closed in onResourceReady, or in onLoadFailed when the image
        // load fails.
        Dialog loadingDialog = DialogUIUtils.showLoading(getActivity(), "", false, true, true, false).show();
        // The share logo is loaded as a Bitmap because the message thumbnail needs raw bytes
        // rather than a drawable.
        Glide.with(this).asBitmap().load(osrdBean.getShareLogo()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                DialogUIUtils.dismiss(loadingDialog);
                if(resource != null) {
                    // Builds a WeChat mini-program card that opens the red-packet page for this
                    // share id, released-version type.
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = "http://www.qq.com";
                    miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                    miniProgramObj.userName = "MINI_PROGRAM_USER_NAME";
                    miniProgramObj.path = "redpackage/info?shareId="+osrdBean.getShareId();

                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = osrdBean.getTitle();
                    // The loaded logo is scaled to 200 by 200 pixels before being turned into the
                    // thumbnail bytes.
                    Bitmap thumb = Bitmap.createScaledBitmap(resource, 200, 200, true);
                    msg.thumbData = SystemUtils.bmpToByteArray(thumb, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    // WXSceneSession sends the card to a single chat, not to moments.
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                    // SystemUtils.api sends the request to the WeChat app.
                    SystemUtils.api.sendReq(req);
                }else{
                    ToastShowImg.showText(getActivity(),"生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // On failure the loading dialog is closed and a toast is shown, so nothing is
                // sent.
                DialogUIUtils.dismiss(loadingDialog);
                ToastShowImg.showText(getActivity(), "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreateView.
        bind.unbind();
        // The loading dialog is dismissed and set to null only when it is showing; a hidden dialog
        // keeps its reference.
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
            processDialog = null;
        }
    }

    /**
     * Loaders check for null because onDestroy can clear the field before a pending callback runs.
     */
    public MaterialDialog getProcessDialog() {
        return processDialog;
    }
}
