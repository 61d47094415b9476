/*
 * Shows the flash-sale sessions as a row of tabs above a ViewPager, with one VpSimpleFragment per
 * session and a cart badge. onCreate wires the views, then loadTabList fetches the sessions and
 * hands them to initTabLayout, which rebuilds the tabs, the fragments and a fresh pager adapter.
 * getCarList fills the badge, and GoodsCarNum events from EventBus update it later. A running
 * session's tab gets a CountDownTimer whose finish calls loadTabList again, so the whole tab set
 * is rebuilt when the countdown ends. mStartTime is the hour the calendar reminder in
 * fetchPermission uses.
 */
package com.talbedor.app.secking;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.intentpage.ShopCartsActivity;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.model.SecondsTimeModel;
import com.talbedor.app.model.carts.CartsModel;
import com.talbedor.app.newsearch.GoodsCarNum;
import com.talbedor.app.utils.CalendarEvent;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 限时秒杀页面
 *
 */

public class SeckListActivity extends BaseActivity {
    private ImageView img_black;
    /**
     * Fragments in tab order; initTabLayout adds exactly one per session, so index i matches tab i
     * and seckList entry i.
     */
    private List<VpSimpleFragment> mTabContents = new ArrayList<>();
    private ViewPager mViewPager;
    private TabLayout secktab;
    private RelativeLayout goodLayout;//进入购物车
    private TextView goodNum;//购物车商品数量
    /**
     * Starts true and is cleared by the first onTabSelected, so only that first selection event in
     * the activity's life is ignored; tabs rebuilt after a reload go through the normal handler.
     */
    private Boolean FirstFlag = true;
    /**
     * Every timer started by doCounTTimes is appended here so onDestroy can cancel it.
     */
    private List<CountDownTimer> mTimesList = new ArrayList<>();
    /**
     * Latest session list including the trailing placeholder; onTabSelected indexes it by tab
     * position, so it must be assigned before tabs are added.
     */
    private List<SecondsTimeModel.PrsListBean> seckList;
    /**
     * seckNo ends as the index of the last session with state 0, or 0 if none; with states 2,0,1
     * it ends as 1.
     */
    private int seckNo = 0 , secki = 0; //锁定当前秒杀场次
    /**
     * Start hour used by fetchPermission for the reminder; set from the running session in
     * loadTabList and from the tapped tab in onTabSelected.
     */
    private int mStartTime;//全局开始时间
    /**
     * Incremented on every rebuild so item ids from one adapter never repeat those of an earlier
     * one.
     */
    private int mAdapterGen = 0;
    /**
     * Must equal the code passed to fetchPermission for onRequestPermissionsResult to retry the
     * insert.
     */
    public static int REQUEST_CALENDAR;//日历权限响应码

    /**
     * Left empty; the layout is set in onCreate.
     */
    @Override
    public void initLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seck_list);
        // Paired with unregister in onDestroy; while registered, GoodsCarNum events reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        LinearLayout layoutTitle = findViewById(R.id.layTitle);
        ImageView ivBack = findViewById(R.id.ivBack);
        TextView tvTitle = findViewById(R.id.titleTv);
        setBaseTitle("限时秒杀", tvTitle, layoutTitle, ivBack);

        // Must run before the two loads, because their callbacks and getCarList's early return use
        // the views it assigns.
        initView();
        loadTabList();
        getCarList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops a pending onFinish from calling loadTabList after the activity is gone.
        for (CountDownTimer timer : mTimesList){
            if (timer != null){
                timer.cancel();
            }
        }
    }

    public void initView() {
        img_black = findViewById(R.id.ivBack);

        mViewPager = findViewById(R.id.vp);
        secktab = findViewById(R.id.secktab);
        goodNum = findViewById(R.id.goodsNum);
        goodLayout = findViewById(R.id.goodLayout);

        //去购物车
        goodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SeckListActivity.this, ShopCartsActivity.class));
            }
        });
        img_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeckListActivity.this.finish();
            }
        });

        // Keeps the tab indicator in step when the user swipes between pages.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                secktab.setScrollPosition(position, 0f, true);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });

        //选择tab实现页面切换
        secktab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Adding the first tab to an empty TabLayout selects it and fires this; returning
                // leaves mStartTime as loadTabList set it instead of overwriting it with the first
                // tab's hour.
                if (FirstFlag){
                    FirstFlag = false;
                    return;
                }
                // Tab position indexes seckList directly because tabs are created one per entry in
                // the same order.
                mStartTime = seckList.get(tab.getPosition()).getStartTime();
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * 初始化商品列表，并且加载相应信息
     */
    private void initTabLayout(List<SecondsTimeModel.PrsListBean> listBeans) {

        // Clearing fragments and tabs first lets this run again on every reload; the old adapter
        // is replaced at the end.
        mTabContents.clear();

        secktab.removeAllTabs();
        //清空当前场次，以及场次索引
        seckNo = 0;
        secki = 0;

        //场次倒计时
        for (SecondsTimeModel.PrsListBean prsListbean : listBeans) {
            // Each bean yields one tab and one fragment, keeping tab, fragment and seckList
            // indexes aligned.
            TabLayout.Tab tab = secktab.newTab();
            tab.setCustomView(R.layout.item_secktab);
            LinearLayout beginMsgLay = tab.getCustomView().findViewById(R.id.lay);
            LinearLayout stopMsgLay = tab.getCustomView().findViewById(R.id.lay1);
            //未公布
            TextView tvAnnounced = tab.getCustomView().findViewById(R.id.tvAnnounced);
            //正在开始 即将开始 已经结束
            TextView tvHours = tab.getCustomView().findViewById(R.id.tvStates);
            //每隔场次的开始时间 正在开始;即将开始
            TextView hours_tv = tab.getCustomView().findViewById(R.id.hours_tv);
            TextView min_tv = tab.getCustomView().findViewById(R.id.minutes_tv);
            TextView sec_tv = tab.getCustomView().findViewById(R.id.seconds_tv);
            //隔每个小时的开始时间 倒计时结束
            TextView tvTime = tab.getCustomView().findViewById(R.id.tvllTime);

            //未公布判断Id
            if (prsListbean.getId() != 0) {
                //倒计时状态为0 显示进行中
                if (prsListbean.getState() == 0 ) {
                    //倒计时状态为 正在开始
                    doCounTTimes(prsListbean.getNow() * 1000L, hours_tv, min_tv, sec_tv);
                    // The server's now value is taken as remaining seconds: now 3600 starts a
                    // 3600000 ms timer shown as 01:00:00 and counting down.
                    beginMsgLay.setVisibility(View.VISIBLE);
                    stopMsgLay.setVisibility(View.GONE);

                    //刚已开抢 当前场次设置为默认场次
                    seckNo = secki;

                    //当前场次即将开始
                } else if (prsListbean.getState() == 1) {
                    //即将开始显示时间
                    tvTime.setText(prsListbean.getStartTime() + ":00");
                    //即将开始为 即将开始
                    beginMsgLay.setVisibility(View.GONE);
                    // States 1 and 2 show the start hour instead of a countdown, e.g. start time
                    // 10 gives "10:00"; state 2 also relabels the tab as ended.
                    stopMsgLay.setVisibility(View.VISIBLE);

                } else if (prsListbean.getState() == 2) {
                    //即将开始显示时间
                    tvTime.setText(prsListbean.getStartTime() + ":00");

                    //隐藏倒计时
                    beginMsgLay.setVisibility(View.GONE);
                    stopMsgLay.setVisibility(View.VISIBLE);
                    tvHours.setText("已结束");
                }

                // Carries the session id, hours and state so each page can load and show its own
                // goods.
                VpSimpleFragment mTab1 = new VpSimpleFragment();

                mTab1.setTimeId(prsListbean.getId());
                mTab1.setStartTime(prsListbean.getStartTime());
                mTab1.setmEndTime(prsListbean.getEndTime());
                mTab1.setActivityStated(prsListbean.getState());
                mTabContents.add(mTab1);

            }else {
                // Id 0 marks an unannounced session, such as the placeholder appended by
                // loadTabList; its fragment gets only id and state, no times.
                beginMsgLay.setVisibility(View.GONE);
                stopMsgLay.setVisibility(View.GONE);
                //未公布时显示的文本信息
                tvAnnounced.setVisibility(View.VISIBLE);
                VpSimpleFragment mTab1 = new VpSimpleFragment();
                mTab1.setTimeId(prsListbean.getId());
                mTab1.setActivityStated(prsListbean.getState());
                mTabContents.add(mTab1);
            }
            // Adding to an empty strip selects this tab, which fires onTabSelected before the
            // adapter below is set.
            secktab.addTab(tab);
            //tab索引，用于锁定当前选进场次
            secki++;
        }
        //默认选择哪个场次
        secktab.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Delayed 100 ms so it runs after the adapter is set; the placeholder guarantees
                // at least one tab, so getTabAt(seckNo) exists when called from loadTabList.
                secktab.getTabAt(seckNo).select();
                mViewPager.setCurrentItem(seckNo);
            }
        }, 100);

        // E.g. the second rebuild gives idBase 2 << 32 = 8589934592, so page 3 gets id 8589934595.
        // FragmentPagerAdapter tags fragments by item id, and fresh ids stop it from reattaching a
        // fragment from the previous list.
        final long idBase = ((long) (++mAdapterGen)) << 32;
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public long getItemId(int position) {
                return idBase + position;
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt fragment; the pager asks for it only when no fragment with
                // this item id is already attached.
                return mTabContents.get(position);
            }

            @Override
            public int getCount() {
                return mTabContents.size();
            }

        });
    }

    /**
     * 加载秒杀标签头
     */
    public void loadTabList() {
        // Forgets the previous build's timers, so onDestroy only cancels timers started after this
        // point.
        mTimesList.clear();

        // A new list is filled by the request and replaces seckList only when the response arrives.
        final List<SecondsTimeModel.PrsListBean> newList = new ArrayList<SecondsTimeModel.PrsListBean>();

        Map<String, String> params = new HashMap<String, String>();

        NetUtil.post(this, DataInfo.URL + "v3/seconds/kill/time/list", params,
                new NetUtil.CallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);

                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<DataMsgResponse<SecondsTimeModel>>(){}.getType();
                            // A null or empty body does nothing, leaving the current tabs in
                            // place.
                            if (s != null && !"".equals(s)) {
                                DataMsgResponse<SecondsTimeModel> info = gson.fromJson(s, type);
                                if (info == null) {
                                    return;
                                }
                                // Any code other than 200 shows the server's message and keeps the
                                // current tabs.
                                if (info.code == 200) {
                                    SecondsTimeModel model = info.data;

                                    //将场次开始时间找出来
                                    for (SecondsTimeModel.PrsListBean listBean : model.getPrsList())
                                    {
                                        // If several sessions are running, the last one wins, as
                                        // with seckNo in initTabLayout.
                                        if (listBean.getState() == 0){
                                            mStartTime = listBean.getStartTime();
                                        }
                                        newList.add(listBean);
                                    }

                                    //末尾添加一个未公布的占位场次
                                    SecondsTimeModel.PrsListBean listBean1 = new SecondsTimeModel.PrsListBean();
                                    // Id 0 with state 2 renders as the unannounced tab and keeps
                                    // the list non-empty.
                                    listBean1.setId(0);
                                    listBean1.setState(2);
                                    newList.add(listBean1);

                                    // Swapped in only when complete, so onTabSelected never
                                    // indexes a half-filled list.
                                    seckList = newList;
                                    initTabLayout(seckList);//此时有了时间
                                }else {
                                    ToastShowImg.showText(SeckListActivity.this, info.msg + "");
                                }
                            }
                        } catch (Exception e) {
                            // Parse or layout failures close the page after a toast, as does a
                            // request error below.
                            e.printStackTrace();
                            ToastShowImg.showText(SeckListActivity.this, "格式化错误");
                            finish();
                        }
                    }

                    @Override
                    public void error(String s) {
                        super.error(s);
                        ToastShowImg.showText(SeckListActivity.this, "服务器请求失败，请稍后重试！");
                        finish();
                    }

                });
    }

    /**
     * 获取购物车数量
     */
    public void getCarList() {
        // Without a uuid no request is sent and the badge is hidden.
        if (TextUtils.isEmpty(DataInfo.uuid)) {
            goodNum.setText("0");
            goodNum.setVisibility(View.GONE);
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("uuid", DataInfo.uuid);

        NetUtil.post(this, DataInfo.URL + "user/cart/newInfo", params,
                new NetUtil.CallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<CartsModel>() {
                            }.getType();
                            if (s != null && !"".equals(s)) {
                                CartsModel carts = gson.fromJson(s, type);
                                // A count of zero hides the badge; any other count is shown. Parse
                                // failures are swallowed and leave the badge unchanged.
                                if (carts.enableCount == 0) {
                                    goodNum.setText(carts.enableCount + "");
                                    goodNum.setVisibility(View.GONE);
                                } else {
                                    goodNum.setText(carts.enableCount + "");
                                    goodNum.setVisibility(View.VISIBLE);
                                }

                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void error(String s) {
                        super.error(s);
                        ToastShowImg.showText(SeckListActivity.this, "服务器请求失败，请稍后重试！");
                    }
                });
    }

    /**
     * 计算倒计时
     *
     * @param totals
     * @param hoursTextView
     * @param minTextView
     * @param secondTextView
     */
    public void doCounTTimes(long totals, final TextView hoursTextView, final TextView minTextView, final TextView secondTextView) {
        // Ticks every 1000 ms; onTick receives the remaining milliseconds.
        CountDownTimer timer = new CountDownTimer(totals, 1000) {
            @Override
            public void onTick(long millis) {
                // 这里是换算天数，可以忽略
                long days = millis / (1000 * 60 * 60 * 24);
                // 换算出时分秒
                long rest = millis - days * (1000 * 60 * 60 * 24);
                // Whole days are dropped, so only the part under 24 h shows: 3725000 ms gives
                // hours 1, rest 125000, minutes 2, rest 5000, seconds 5, shown as 01:02:05;
                // 90000000 ms (25 h) shows 01 hours.
                long hours = (rest / 3600000);
                rest -= hours * (1000 * 60 * 60);
                long minutes = (rest / 60000);
                rest -= minutes * (60 * 1000);
                long seconds = (rest / 1000);

                hoursTextView.setText("" + String.format("%02d", hours));
                minTextView.setText(String.format("%02d", minutes));
                secondTextView.setText(String.format("%02d", seconds));
            }

            @Override
            public void onFinish() {
                // The countdown has run out, so the sessions are fetched again and the tabs
                // rebuilt with fresh states.
                loadTabList();
            }
        };
        timer.start();
        // Stored so onDestroy can cancel it.
        mTimesList.add(timer);
    }

    /**
     * 检查日历权限，已授权则添加秒杀提醒，否则申请权限
     *
     * @param requestCode
     */
    public void fetchPermission(int requestCode) {
        int checkCAMERA;
        try {
            // A RuntimeException from the check ends the method quietly, with no reminder added
            // and no permission requested.
            checkCAMERA = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException re) {
            re.printStackTrace();
            return;
        }
        if (checkCAMERA == PackageManager.PERMISSION_GRANTED) {
            // DataInfo.getTime turns the hour in mStartTime into the event time.
            CalendarEvent.insertCalendarEvent(this, "您有一个秒杀商品", "同城享购开始秒杀了啦", DataInfo.getTime(mStartTime), 0);

        } else {
            // Requests both calendar permissions; the answer arrives in onRequestPermissionsResult
            // with the same requestCode.
            ActivityCompat.requestPermissions(SeckListActivity.this, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, requestCode);

        }
    }

    // 检查手机是否支持用户禁用的权限，如果手机禁用了那么就不起作用。
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CALENDAR) {
            // Only the first result decides, which is WRITE_CALENDAR for requests made by
            // fetchPermission; on grant, fetchPermission runs again and now inserts the event.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被用户同意了
                fetchPermission(REQUEST_CALENDAR);
            } else {
                // 用户不同意
                ActivityCompat.shouldShowRequestPermissionRationale(SeckListActivity.this, Manifest.permission.WRITE_CALENDAR);
            }
        }
    }

    // 接收到分发到事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoodsCarNum msg) {
        // Delivered on the main thread, so the badge views can be changed directly; zero hides the
        // badge and other counts show it.
        try {
            if (msg.getEnbleNum() == 0) {
                goodNum.setVisibility(View.GONE);
            } else {

                goodNum.setVisibility(View.VISIBLE);
            }
            goodNum.setText(msg.getEnbleNum() + "");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
