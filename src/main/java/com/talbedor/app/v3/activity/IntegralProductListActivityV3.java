/*
 * Hosts IntegralProductFragment and IntegralRecordsFragment in a ViewPager tied to a TabLayout
 * whose tabs use custom views from TabFragmentAdapter. The built-in indicator is hidden, and the
 * tab-selected listener shows selection by swapping each tab's background image and text color.
 * onCreate runs initView before initData, so the listener is added only after the first tab is
 * already selected; initView therefore applies that tab's highlight by hand. getProgressDialog
 * lets callers show or hide the shared progress dialog with one switch.
 */
package com.talbedor.app.v3.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talbedor.app.R;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.adapter.TabFragmentAdapter;
import com.talbedor.app.v3.fragment.IntegralProductFragment;
import com.talbedor.app.v3.fragment.IntegralRecordsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商品列表
 */
public class IntegralProductListActivityV3 extends BaseV3Activity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.product_vp)
    ViewPager viewPager;
    /**
     * Tab titles by position; index 0 and 1 match the order in which the fragments are added to
     * mFragments.
     */
    private String[] mTitles = {"青豆商城", "兑换明细"};
    private List<Fragment> mFragments;
    private TabFragmentAdapter mTabFragmentAdapter;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_products);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        this.mContext = this;
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();
        initData();
    }

    public void initView() {
        mFragments = new ArrayList<>();
        mFragments.add(new IntegralProductFragment());
        mFragments.add(new IntegralRecordsFragment());
        mTabFragmentAdapter = new TabFragmentAdapter(mFragments, mTitles, getSupportFragmentManager(), mContext);
        // With only two pages, a limit of 2 keeps both fragments' views retained when switching
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mTabFragmentAdapter);
        viewPager.setCurrentItem(0);
        // Zero height hides the indicator line; the custom tab views carry the selected look
        // instead.
        tablayout.setSelectedTabIndicatorHeight(0);
        tablayout.setupWithViewPager(viewPager);
        // Custom views are set after setupWithViewPager because that call rebuilds the tabs from
        // the adapter.
        for (int i = 0; i < tablayout.getTabCount(); ++i) {
            TabLayout.Tab tabAt = tablayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(mTabFragmentAdapter.getTabView(i));
            }
        }
        // Tab 0's selected artwork and color are set here because the listener added in initData
        // does not exist yet when tab 0 becomes selected. Only tab 0's views are touched.
        View customView = tablayout.getTabAt(0).getCustomView();
        TextView right = customView.findViewById(R.id.tv_integral);
        ImageView iv = customView.findViewById(R.id.iv_integral);
        iv.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.integral_shop_item_bg_select));
        right.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
    }

    /**
     * In both directions a null dialog from getProcessDialog is skipped.
     */
    public void getProgressDialog(boolean isShow) {
        if (isShow) {
            if (getProcessDialog() != null)
                getProcessDialog().show();
        } else {
            if (getProcessDialog() != null)
                getProcessDialog().dismiss();
        }
    }

    public void initData() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView right = customView.findViewById(R.id.tv_integral);
                ImageView iv = customView.findViewById(R.id.iv_integral);
                // Position 0 gets the shop artwork; any other position, which here is the second
                // tab, gets the records artwork.
                if (tab.getPosition() == 0) {
                    iv.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.integral_shop_item_bg_select));
                } else {
                    iv.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.integral_record_bg_select));
                }
                right.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView right = customView.findViewById(R.id.tv_integral);
                ImageView iv = customView.findViewById(R.id.iv_integral);
                iv.setEnabled(false);
                if (tab.getPosition() == 0) {
                    iv.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.integral_shop_item_bg));
                } else {
                    iv.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.integral_record_bg_normal));
                }
                // Unselected tabs get color_999 text, the counterpart of the color_333 used in
                // onTabSelected.
                right.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // Same fast-click gate as the other screen; ivBack is the only handled id.
        if (!OnclickUtils.isFastClick2()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
