/*
 * Shows the group-buy order list as four swipeable pages with a sliding tab bar. The page count,
 * the tab titles and the fragment arguments all come from the same index: position 0 is "all" with
 * a null bean, and positions 1 to 3 carry a bean whose status equals that position. Views are
 * bound in onCreate and unbound in onDestroy.
 */
package com.talbedor.app.v3.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.talbedor.app.R;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.bean.model.OrderTabBean;
import com.talbedor.app.v3.fragment.GroupOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Group-buy (拼团) orders, the OrderTabActivityV3 screen with GroupOrderFragment pages: all, then
 * the group states 1 拼团中, 2 拼团成功, 3 拼团失败. The "all" page has no tab bean, so its
 * request carries no status filter. The intent may preselect a tab ("tab_index").
 */
public class GroupOrderTabActivityV3 extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout orderTab;
    @BindView(R.id.order_vp)
    ViewPager orderVp;
    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;

    Unbinder bind;
    /**
     * The index of each title doubles as the group status sent for that page.
     */
    private final String[] titles = {"全部", "拼团中", "拼团成功", "拼团失败"};
    private List<OrderTabBean> orderTabBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_all_details_v3);
        bind = ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);

        toolbarTitle.setText("拼团订单");
        // The tab to open first; 0 when the extra is missing.
        int defaultIndex = getIntent().getIntExtra("tab_index", 0);
        // Passed unchanged into every status bean.
        int extensionSource = getIntent().getIntExtra("extensionSource", 0);
        orderTabBeanList = new ArrayList<>();
        // The null at index 0 keeps list positions equal to title positions.
        orderTabBeanList.add(null);
        // Runs for status 1, 2 and 3. For example, status 2 gets the title 拼团成功.
        for (int status = 1; status < titles.length; status++) {
            orderTabBeanList.add(new OrderTabBean(titles[status], status, extensionSource, false));
        }
        orderVp.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        orderTab.setViewPager(orderVp);
        // An index outside 0 to 3 is ignored, and the pager stays on the first page.
        if (defaultIndex >= 0 && defaultIndex < titles.length) {
            orderVp.setCurrentItem(defaultIndex);
        }
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views that ButterKnife bound in onCreate.
        bind.unbind();
    }

    /**
     * Creates each page's fragment from its bean in orderTabBeanList. The state adapter may
     * destroy and recreate fragments as the user swipes.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 passes a null bean to newInstance.
            return GroupOrderFragment.newInstance(orderTabBeanList.get(position));
        }

        @Override
        public int getCount() {
            return orderTabBeanList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles and orderTabBeanList both have four entries, so every position has a title.
            return titles[position];
        }
    }
}
