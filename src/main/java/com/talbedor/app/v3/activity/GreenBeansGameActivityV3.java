/*
 * Hosts a two-page tabbed screen, with an index fragment on page 0 and a records fragment on page
 * 1. onCreate sets the layout and status bar, then initView puts both fragments into a ViewPager
 * linked to a TabLayout whose tabs carry custom views from TabFragmentAdapter. initData then adds
 * the listener that restyles a tab and changes the title whenever the selection moves. Both
 * methods read the bound fields and mContext, so ButterKnife binding and the mContext assignment
 * must come first. The back button closes the screen, unless the fast-click check rejects the tap.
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
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.R;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.adapter.TabFragmentAdapter;
import com.talbedor.app.v3.fragment.GreenBeansIndexFragment;
import com.talbedor.app.v3.fragment.GreenBeansRecordsFragment;

import java.util.ArrayList;
import java.util.List;

public class GreenBeansGameActivityV3 extends BaseV3Activity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.product_vp)
    ViewPager viewPager;
    /**
     * Order matters: position 0 is the index fragment and position 1 the records fragment, and the
     * tab listener branches on position 0 versus any other.
     */
    private List<Fragment> mFragments;
    /**
     * Titles are paired with mFragments by index, so both arrays must keep the same order and
     * length.
     */
    private String[] mTitles = new String[]{"今日热门", "我的记录"};
    private TabFragmentAdapter mTabFragmentAdapter;
    /**
     * Set to this in onCreate before initView runs; it is used for resource lookups and for
     * building the adapter.
     */
    private Context mContext;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_beans_index_v3);
        // Binding must happen before initView, because tablayout, viewPager and titleTv stay null
        // until then.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        mContext = this;
        initView();
        initData();
    }

    public void initView() {
        mFragments = new ArrayList<>();
        GreenBeansIndexFragment indexFragment = new GreenBeansIndexFragment();
        GreenBeansRecordsFragment recordsFragment = new GreenBeansRecordsFragment();
        mFragments.add(indexFragment);
        mFragments.add(recordsFragment);
        mTabFragmentAdapter = new TabFragmentAdapter(mFragments, mTitles, getSupportFragmentManager(), mContext);
        // With only two pages, a limit of 2 keeps both fragments alive when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mTabFragmentAdapter);
        viewPager.setCurrentItem(0);
        // A zero-height indicator hides the underline, so selection is shown only through the
        // custom tab views.
        tablayout.setSelectedTabIndicatorHeight(0);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after this call, as the loop below does.
        tablayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mTabFragmentAdapter.getTabView(i));
            }
        }
        // Page 0 is already selected, but the listener is only added later in initData, so the
        // selected look of the first tab is applied by hand here; this needs at least one tab with
        // a custom view.
        View tabAtone = tablayout.getTabAt(0).getCustomView();
        TextView tabTextView = tabAtone.findViewById(R.id.tv_integral);
        ImageView ivIntergral = tabAtone.findViewById(R.id.iv_integral);
        ivIntergral.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.integral_shop_item_bg_select));
        tabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));

    }

    public void initData() {
        // 添加 Tab 切换监听
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View viewTab = tab.getCustomView();
                TextView tabTextView = viewTab.findViewById(R.id.tv_integral);
                ImageView ivIntergral = viewTab.findViewById(R.id.iv_integral);
                // Position 0 gets the first page's title and icon; any other position gets the
                // records page's title and icon.
                if (tab.getPosition() == 0) {
                    titleTv.setText("青豆夺宝");
                    ivIntergral.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_greenbeans_select));
                } else {
                    titleTv.setText("我的记录");
                    ivIntergral.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_greenbeans_order_select));
                }
                tabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View viewTab = tab.getCustomView();
                TextView tabTextView = viewTab.findViewById(R.id.tv_integral);
                ImageView ivIntergral = viewTab.findViewById(R.id.iv_integral);

                ivIntergral.setEnabled(false);
                if (tab.getPosition() == 0) {
                    ivIntergral.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.integral_shop_item_bg));
                } else {
                    ivIntergral.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.integral_record_bg_normal));
                }
                // Unselected tabs use grey color_999, while selected tabs use the darker
                // color_333.
                tabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 显示或关闭弹框
     */
    public void getProgressDialog(boolean isShow) {
        // The dialog comes from the base activity and may be null, so each branch checks it before
        // showing or dismissing.
        if (isShow) {
            if (getProcessDialog() != null)
                getProcessDialog().show();
        } else {
            if (getProcessDialog() != null)
                getProcessDialog().dismiss();

        }
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // When OnclickUtils.isFastClick2 returns false, the tap is dropped and the screen stays
        // open.
        if (!OnclickUtils.isFastClick2()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }
}
