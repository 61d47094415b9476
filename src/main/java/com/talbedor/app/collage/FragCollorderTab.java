/*
 * Loads the user's group-buy orders for the fragment's `groupState` and lists them with
 * pull-to-refresh. `onCreateView` builds the views, and `initView` wires the adapter and starts
 * the first load. `onRefresh` posts to `order/new/orderGroupList` and replaces the adapter's data.
 * Row buttons can open the order's detail screen, open the product screen, or open a share sheet
 * through `doshare`. From that sheet, the circle option calls `doMiniPro`, which asks the server
 * for a mini-program code image before handing it to `DataInfo.toShareCircle`.
 */
package com.talbedor.app.collage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseCollageFragment;
import com.talbedor.app.collage.model.CollOrderModel;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FragCollorderTab extends BaseCollageFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Captured in `onAttach`, so it is set before `onCreateView`; the layout manager, the adapter
     * and the login intent all use it.
     */
    private Context context;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    private CollOrderAdapter newsAdapter;
    View view;
    /**
     * Reset to 1 at every refresh and set to 2 after a non-empty first page; the refresh request
     * itself sends only `orderGroupState`, with no page value.
     */
    private int currentPage = 1;


    /**
     * Takes no arguments; the fragment has no construction state beyond its defaults.
     */
    public static FragCollorderTab newInstance() {
        FragCollorderTab wlBlankFram = new FragCollorderTab();
        return wlBlankFram;
    }


    /**
     * The context is stored before the superclass runs its own attach handling.
     */
    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both views must be looked up before `initView`, which dereferences `recyclerView` and
        // `refreshLayout` right away.
        view = inflater.inflate(R.layout.collage_meorder_lay, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        initView();
        return view;
    }

    private void initView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with a null list; rows appear only once `onRefresh` calls `setNewData`.
        newsAdapter = new CollOrderAdapter(context, null);
        newsAdapter.openLoadAnimation(1);//设置加载动画
        newsAdapter.isFirstOnly(false);//重复执行动画
        recyclerView.setAdapter(newsAdapter);

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        // One listener serves every row and branches on the id of the child view that was tapped,
        // together with that row's bean.
        newsAdapter.setOnItemClickListener(new CollOrderAdapter.OnItemClickListener() {
            @Override
            public void onClick(View vw, CollOrderModel.DataBean bean) {
                switch (vw.getId()) {
                    case R.id.tvread:
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CollageTakeActivity.class);

                        // The order group id is passed as an `Integer` extra, so the receiving
                        // activity must read it as an int.
                        intent.putExtra("orderGroupId", Integer.valueOf(bean.getOrderGroupId()));
                        startActivity(intent);
                        break;
                    case R.id.tvagain:
                        Intent intentg = new Intent();
                        intentg.setClass(getActivity(), CollageProInfoActivity.class);

                        // The product id and the total count travel as two separate int extras to
                        // the product screen.
                        intentg.putExtra("productId", Integer.valueOf(bean.getProductId()));
                        intentg.putExtra("totalNum", Integer.valueOf(bean.getTotalNum()));
                        startActivity(intentg);
                        break;
                    case R.id.tvinvite:
                        // The product id is turned into a string for the share call, while the
                        // group id stays numeric for building the share path.
                        doshare(bean.getProductId() + "", Integer.valueOf(bean.getOrderGroupId()), bean.getProductLogo(), bean.getProductName(), bean.getGroupPrice());
                        break;
                }

            }
        });


        // Calling `setRefreshing` on a `SwipeRefreshLayout` from code does not fire `onRefresh`,
        // so the first load is started here by a direct call after the spinner is shown.
        setRefreshing(true);
        this.onRefresh();
    }

    /**
     * Posting to the layout's queue defers the change until the view is attached, so the call
     * works even from `onCreateView` before the first layout pass.
     */
    public void setRefreshing(final boolean refreshing) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Every pull restarts from the first page.
        currentPage = 1;
        Map<String, Object> inpmap = new HashMap<>();
        inpmap.put("orderGroupState", groupState);
        // The callback runs against `getActivity()` and the adapter, so a response that arrives
        // after the fragment detaches would reach a null activity.
        NetUtil.post(getActivity(), DataInfo.URL + "order/new/orderGroupList", inpmap, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<CollOrderModel>() {
                    }.getType();
                    // A null or empty body is ignored entirely, and the spinner keeps running.
                    if (result != null && !"".equals(result)) {
                        CollOrderModel homeListModel = gson.fromJson(result, type);
                        if ("success".equals(homeListModel.getState())) {
                            // An empty or missing list clears the adapter's previous data.
                            if (homeListModel.getData() != null && homeListModel.getData().size() > 0) {
                                currentPage = 2;
                                newsAdapter.setNewData(homeListModel.getData());
                            } else {
                                newsAdapter.setNewData(new ArrayList<>());
                            }
                            // The spinner is stopped on a "success" state and in the error
                            // callback; other states and parse failures leave it spinning.
                            setRefreshing(false);
                        }

                    }
                } catch (Exception e) {
                }

            }

            // A failed request stops the spinner and shows a toast; the list keeps whatever it
            // held before.
            @Override
            public void error(String result) {
                super.error(result);
                setRefreshing(false);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
            }

            // The user is sent to the login screen; `FLAG_ACTIVITY_CLEAR_TOP` plus
            // `FLAG_ACTIVITY_SINGLE_TOP` reuse an existing login activity instead of stacking a
            // new one. The cast on the next statement requires the host activity to be a
            // `CollageActivity`; any other host throws `ClassCastException`.
            @Override
            public void nologin(String result) {
                super.nologin(result);
                setRefreshing(false);
                Intent intent = new Intent(context, LoginActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                context.startActivity(intent);
                ((CollageActivity) getActivity()).doChecked();
            }
        });
    }


    /**
     * Shows a bottom sheet with three actions: close, share to a chat session, and share to the
     * circle. `dlg` is captured by all three click listeners, so each action dismisses the same
     * sheet.
     */
    public void doshare(String ppId, int groupId, String productlogo, String productname, String groupprice){
        View shareView5 = View.inflate(getActivity(), R.layout.layout_share, null);
        TextView tvClosed =  (TextView)shareView5.findViewById(R.id.tvClosed);

        LinearLayout layFriend =  (LinearLayout) shareView5.findViewById(R.id.layfriends);
        LinearLayout layCircle =  (LinearLayout) shareView5.findViewById(R.id.laycircle);
        Dialog dlg = DialogUIUtils.showCustomBottomAlert(getActivity(), shareView5).show();

        tvClosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        layFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The session share links to the group-buy detail page, e.g. group 42 gives
                // `/pages/groupbuy/detail?id=42`. The caption is built from the product name and
                // the group price.
                DataInfo.toShareSession(getActivity(), productlogo, "/pages/groupbuy/detail?id=" + groupId,
                        productname + "拼团价只要" + groupprice + "元，快来参加吧~");
                dlg.dismiss();
            }
        });

        layCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The circle share needs a server-generated image first, so it is delegated to
                // `doMiniPro`. The sheet is closed right away, without waiting for that request.
                doMiniPro(groupId, productlogo, groupprice, productname);
                dlg.dismiss();
            }
        });


    }


    /**
     * Posts the group id as `scene`, plus a fixed page path and width, to `getqrcode`. The
     * response body is passed unchanged as image data to `DataInfo.toShareCircle`. The loading
     * dialog is closed first in both callbacks.
     */
    public void doMiniPro(int groupId, String productlogo, String groupprice, String productname){
        Dialog pd = DialogUIUtils.showLoading(getActivity(), "", true, true, true, true).show();

        Map<String, Object> inpmap = new HashMap<>();
        inpmap.put("scene", groupId);
        inpmap.put("path", "pages/groupbuy/detail");
        inpmap.put("width", "280");

        NetUtil.post(getActivity(), DataInfo.URL + "getqrcode", inpmap, new NetUtil.CallBack() {
            @Override
            public void success(String resp) {
                super.success(resp);
                // The `isShowing` check keeps `dismiss` from running on a dialog the user has
                // already cancelled.
                if (pd !=null && pd.isShowing()){
                    pd.dismiss();
                }
                try {
                    if (!TextUtils.isEmpty(resp)){
                        DataInfo.toShareCircle(getActivity(), productlogo, resp, groupprice, productname);
                    }else{
                        Toast.makeText(getActivity(), "生成小程序图片失败！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void error(String result) {
                super.error(result);
                if (pd !=null && pd.isShowing()){
                    pd.dismiss();
                }
                Toast.makeText(getActivity(), "生成小程序图片失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
