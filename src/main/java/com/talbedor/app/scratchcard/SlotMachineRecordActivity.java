/*
 * Shows the user's draw records as a paged list that loads more rows as the user scrolls. loadData
 * fetches page 1 and replaces the adapter contents, and onLoadMoreRequested appends later pages.
 * Both post to the same userDrawRecord endpoint and parse the reply with Gson into
 * DataMsgResponse<SlotMachineRecordBean>. currentPage is the state they share: it always holds the
 * next page to request. A response with code other than 200 shows its msg and hides the list, and
 * a not-logged-in reply ends this screen.
 */
package com.talbedor.app.scratchcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.ShowHomeEvent;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SlotMachineRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Next page to request. It stays 1 until a first page with records arrives, and it only moves
     * forward after a page that had records. For example, once page 1 shows records 1–5 it is 2,
     * and after page 2 arrives it is 3.
     */
    private int currentPage = 1;
    /**
     * Rows per page. loadData sends it as both max and rows, while onLoadMoreRequested sends it
     * only as rows.
     */
    private static final int PAGE_SIZE = 5;
    private SlotMachineAdapter slotadapter;
    private TextView title;
    private RecyclerView winRlv;

    @Override
    public void initLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slot_machine);
        setBaseTitle("中奖记录",(TextView)findViewById(R.id.titleTv), (LinearLayout)findViewById(R.id.layTitle), (ImageView)findViewById(R.id.ivBack));

        initView();
        loadData();
    }

    private void initView() {
        winRlv = (RecyclerView) findViewById(R.id.winRlv);

        winRlv.setItemAnimator(new DefaultItemAnimator());
        winRlv.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no data; setNewData in loadData fills it once the first page arrives.
        slotadapter = new SlotMachineAdapter(this,null);
        slotadapter.openLoadAnimation(1);
        // Passing false lets the load animation replay whenever a row scrolls back into view, not
        // only on its first appearance.
        slotadapter.isFirstOnly(false);
        winRlv.setAdapter(slotadapter);

        // 请求加载更多的监听
        slotadapter.setOnLoadMoreListener(this, winRlv);
        // 为加载更多不满一页时做设置
        slotadapter.disableLoadMoreIfNotFullPage();


        slotadapter.setOnItemClickListener(new SlotMachineAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, SlotMachineRecordBean.UserDrawRecordBean bean) {
                EventBus.getDefault().post(new ShowHomeEvent(true));
            }
        });
    }

    /**
     * Always restarts from page 1, so calling it again replaces the list instead of appending to
     * it.
     */
    public void loadData() {
        currentPage = 1;
        HashMap<String, Object> param = new HashMap<>();
        param.put("max",PAGE_SIZE);
        param.put("rows", PAGE_SIZE);
        param.put("page", currentPage);

        NetUtil.post(this, DataInfo.URL + "v3/nineCellPromotion/userDrawRecord", param, new NetUtil.CallBack() {
            @Override
            public void success(String publish) {
                super.success(publish);
                try {
                    if (TextUtils.isEmpty(publish)) {
                        return;
                    }
                    Gson gson = new Gson();
                    Type type = new TypeToken<DataMsgResponse<SlotMachineRecordBean>>() {
                    }.getType();
                    DataMsgResponse<SlotMachineRecordBean> list;
                    if (null == publish || "".equals(publish)) {
                        return;
                    } else {
                        list = gson.fromJson(publish, type);
                        if (list == null) {
                            return;
                        }
                        if (list.code == 200) {
                            winRlv.setVisibility(View.VISIBLE);
                            // If data itself is null, this line throws. The catch below then shows
                            // the data format error toast.
                            if (list.data.userDrawRecord != null && list.data.userDrawRecord.size() > 0) {
                                // Page 1 is already shown, so the next load-more must ask for page
                                // 2.
                                currentPage = 2;
                                slotadapter.setNewData(list.data.userDrawRecord);
                            } else {
                                // Code 200 with no records hides the list rather than showing an
                                // empty one.
                                winRlv.setVisibility(View.GONE);
                            }
                            // Clears any footer views the adapter holds once the first-page reply
                            // has been handled.
                            slotadapter.removeAllFooterView();
                        } else {
                            ToastShowImg.showText(SlotMachineRecordActivity.this, list.msg + "");
                            winRlv.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(SlotMachineRecordActivity.this, "数据格式错误");
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                ToastShowImg.showText(SlotMachineRecordActivity.this, "服务器请求失败，请稍后重试！");
            }

            @Override
            public void nologin(String error) {
                super.nologin(error);
                ToastShowImg.showText(SlotMachineRecordActivity.this, "请登录！", ToastShowImg.TYPE_KULIAN);
                // Sends the user to the login screen and closes this one.
                startActivity(new Intent(SlotMachineRecordActivity.this,
                        LoginActivity.class));
                finish();
            }
        });
    }

    // 滑动到底自动加载更多
    @Override
    public void onLoadMoreRequested() {
        // Covers load-more firing before loadData has stored a page. Without this bump, the
        // request would fetch page 1 again.
        if (currentPage == 1)
            currentPage = 2;
        HashMap<String, Object> params = new HashMap<>();
        // Unlike loadData, this request sends no max entry.
        params.put("rows", PAGE_SIZE);
        params.put("page", currentPage);
        NetUtil.post(this, DataInfo.URL + "v3/nineCellPromotion/userDrawRecord", params, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DataMsgResponse<SlotMachineRecordBean>>() {
                    }.getType();
                    DataMsgResponse<SlotMachineRecordBean> list = null;
                    if (null == s || "".equals(s)) {
                        return;
                    } else {
                        list = gson.fromJson(s, type);
                        if (list == null) {
                            return;
                        }
                        if (list.code == 200) {
                            winRlv.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(s)) return;
                            if (list.data.userDrawRecord != null && list.data.userDrawRecord.size() > 0) {
                                // The page only advances after records arrive. An empty reply or
                                // an error leaves it unchanged, so the same page is asked for
                                // again.
                                currentPage++;
                                slotadapter.addData(list.data.userDrawRecord);
                                slotadapter.loadMoreComplete();//完成本次加载更多
                            } else {
                                // An empty page means there are no more records, so the adapter
                                // stops asking for more.
                                slotadapter.loadMoreEnd();//完成所有加载不再加载更多
                            }
                        } else {
                            ToastShowImg.showText(SlotMachineRecordActivity.this, list.msg + "");
                            winRlv.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(SlotMachineRecordActivity.this, "格式错误！");
                }

            }

            @Override
            public void error(String error) {
                super.error(error);
                ToastShowImg.showText(SlotMachineRecordActivity.this, "服务器请求失败，请稍后重试！");
                // Marks this load-more attempt as failed so the library can offer it again for the
                // same page.
                slotadapter.loadMoreFail();
            }

            @Override
            public void nologin(String error) {
                super.nologin(error);
                ToastShowImg.showText(SlotMachineRecordActivity.this, "请登录！", ToastShowImg.TYPE_KULIAN);
                // Unlike the first-page request, this closes the screen without opening the login
                // screen.
                finish();
            }
        });
    }
}
