/*
 * Shows the user's coupons in three tabs, unused, used and expired, for either online (type 0) or
 * offline (type 1) coupons. initData posts the type to "/user/personal/coupon/show". On a 200
 * reply with data it sets the toggle colours, rebuilds the three tab titles with their counts,
 * sorts each coupon into a list by its state and installs a new pager adapter whose fragments read
 * those lists. The toggles reload with 0 or 1, and a CouponEvent with refresh set reloads the
 * current type; the activity stays registered with EventBus from onCreate until onDestroy.
 */
package com.talbedor.app.v3.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.flyco.tablayout.SlidingTabLayout;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.bean.model.CouponBeanV3;
import com.talbedor.app.v3.event.CouponEvent;
import com.talbedor.app.v3.fragment.CouponItemFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponV3Activity extends BaseV3Activity {

    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.onLineTv)
    TextView onLineTv;
    @BindView(R.id.offLineTv)
    TextView offLineTv;
    @BindView(R.id.layout_type)
    LinearLayout layoutType;
    /**
     * These lists and titleList are filled in place by initData and read by SectionsPagerAdapter;
     * tab i takes both its title and its fragment from index i.
     */
    private List<CouponBeanV3.CouponSortDtoListBean> alreadyUseList = new ArrayList<>();
    private List<CouponBeanV3.CouponSortDtoListBean> notUseList = new ArrayList<>();
    private List<CouponBeanV3.CouponSortDtoListBean> overdueUseList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Current coupon type, 0 online or 1 offline; only updateView changes it, after a 200 reply
     * with data, so a request that fails leaves the previous type.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        toolbarTitle.setText("优惠券列表");
        layoutType.setVisibility(View.VISIBLE);
        initData(type);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCouponList(CouponEvent event) {
        // Reloads with the stored type, so a refresh keeps the current online or offline choice.
        if (event.isReFresh()) initData(type);
    }

    /**
     * The parameter shadows the field: the requested type is sent and stamped on each coupon,
     * while the field changes only when updateView runs.
     */
    private void initData(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("onlineType", type);

        HttpMoths.getIntance().startServerRequest("/user/personal/coupon/show", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {
                DataReturnModel<CouponBeanV3> model = JSON.parseObject(result, new TypeReference<DataReturnModel<CouponBeanV3>>() {
                });
                if (model.getCode() == 200) {
                    CouponBeanV3 data = model.data;
                    if (data != null) {
                        // Sets the type field and toggle colours through runOnUiThread; the loop
                        // below stamps coupons with the parameter itself.
                        updateView(type);
                        titleList.clear();
                        notUseList.clear();
                        alreadyUseList.clear();
                        overdueUseList.clear();
                        int alreadyUseNum = data.getAlreadyUseNum();
                        int notUseNum = data.getNotUseNum();
                        int overdueUseNum = data.getOverdueNum();
                        // Titles use the server's counts, not the sizes of the lists built below;
                        // a notUseNum of 3 gives "未使用（3）".
                        titleList.add(String.format("未使用（%d）", data.getNotUseNum()));
                        titleList.add(String.format("使用记录（%d）", data.getAlreadyUseNum()));
                        titleList.add(String.format("已过期（%d）", data.getOverdueNum()));
                        if (data.getCouponSortDtoList() != null) {
                            for (CouponBeanV3.CouponSortDtoListBean bean : data.getCouponSortDtoList()) {
                                bean.setIsOffLine(type);
                                // States 1, 2 and 3 go to the unused, used and expired lists; a
                                // coupon with any other state lands in none of them.
                                switch (bean.getCouponState()) {
                                    case 1:
                                        notUseList.add(bean);
                                        break;
                                    case 2:
                                        alreadyUseList.add(bean);
                                        break;
                                    case 3:
                                        overdueUseList.add(bean);
                                        break;
                                }
                            }
                            // A new adapter each time, so the pager drops fragments built from
                            // earlier lists; it is installed only when the coupon list is
                            // non-null.
                            viewPager.setAdapter(new SectionsPagerAdapter(CouponV3Activity.this, getSupportFragmentManager()));
                            tabLayout.setViewPager(viewPager);
                        }
                    }
                }
            }

            // The error, response and failure callbacks do nothing, so the screen keeps its
            // previous tabs.
            @Override
            public void onError() {

            }

            @Override
            public void onResponse(String result, int code, String msg) {

            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }

    @OnClick({R.id.toolbar_back, R.id.onLineTv, R.id.offLineTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.onLineTv: //线上
                initData(0);
                break;
            case R.id.offLineTv:
                initData(1);
                break;
        }
    }

    /**
     * Posts to the UI thread so it can be called from the network callback; the selected side gets
     * white text on a green shape and the other green text on an outlined shape.
     */
    public void updateView(int newType){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                type = newType;
                if (type==0) {  //线上
                    onLineTv.setTextColor(ContextCompat.getColor(CouponV3Activity.this, R.color.white));
                    offLineTv.setTextColor(ContextCompat.getColor(CouponV3Activity.this, R.color.color_3EBE62));
                    onLineTv.setBackground(ContextCompat.getDrawable(CouponV3Activity.this, R.drawable.shape_green_12_left_top_bottom));
                    offLineTv.setBackground(ContextCompat.getDrawable(CouponV3Activity.this, R.drawable.shape_trans_storke_12_right_top_bottom));
                }else {
                    onLineTv.setTextColor(ContextCompat.getColor(CouponV3Activity.this, R.color.color_3EBE62));
                    offLineTv.setTextColor(ContextCompat.getColor(CouponV3Activity.this, R.color.white));
                    onLineTv.setBackground(ContextCompat.getDrawable(CouponV3Activity.this, R.drawable.shape_trans_storke_12_left_top_bottom));
                    offLineTv.setBackground(ContextCompat.getDrawable(CouponV3Activity.this, R.drawable.shape_green_12_right_top_bottom));
                }
            }
        });
    }

    /**
     * Pages read the activity's lists and type at the moment each page is built, not when the
     * adapter is created.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final Context mContext;

        public SectionsPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Each page receives its own list, a fixed 0 and the current type.
                    return CouponItemFragment.newInstance(notUseList, 0,type);
                case 1:
                    return CouponItemFragment.newInstance(alreadyUseList, 0,type);
                case 2:
                    return CouponItemFragment.newInstance(overdueUseList, 0,type);
            }
            // Positions above 2 get a fragment with a null list; getCount follows titleList, which
            // initData fills with three titles.
            return CouponItemFragment.newInstance(null, 0,type);
        }

        /**
         * Example: with three tabs, type 1 gives ids 3 to 5 (position 2 gives 1*3+2 = 5), while
         * type 0 gives 0 to 2.
         */
        @Override
        public long getItemId(int position) {
            // Keyed by type as well, so switching online/offline gets its own pages.
            return (long) type * getCount() + position;
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titleList directly, so the position must be below getCount.
            return titleList.get(position);
        }
    }
}
