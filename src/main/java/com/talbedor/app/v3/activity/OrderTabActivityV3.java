/*
 * Shows the user's orders in five swipeable tabs, one per order status, each page being an
 * OrderFragment built from one OrderTabBean. onCreate binds the views and reads three extras from
 * the launching intent: the starting tab, an extension source value and a dialog flag. It then
 * builds the tab list, gives it to a pager adapter and links the tab strip to the pager. The
 * dialog flag is a static shared across instances; it is passed only to the first tab's bean and
 * reset to false when the activity is destroyed.
 */
package com.talbedor.app.v3.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.talbedor.app.v3.bean.model.OrderStatus;
import com.talbedor.app.v3.bean.model.OrderTabBean;
import com.talbedor.app.v3.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderTabActivityV3 extends AppCompatActivity {


    private List<OrderTabBean> orderTabBeanList;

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
    private int defaultIndex = 0;
    private int extensionSource = 0;

    /**
     * Static, so it outlives this instance; onDestroy sets it back to false so it does not stay
     * true after this screen is gone.
     */
    public static boolean showdialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_all_details_v3);
        bind = ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this,toolbar);

        toolbarTitle.setText("订单列表");
        // Missing extras fall back to 0, 0 and false, so a plain launch opens the first tab with
        // no dialog flag.
        if (getIntent() != null) {
            defaultIndex = getIntent().getIntExtra(TAB_INDEX, 0);
            extensionSource = getIntent().getIntExtra(TAB_extensionSource, 0);
            showdialog = getIntent().getBooleanExtra("showdialog",false);
        }
        orderTabBeanList = new ArrayList<>();
        // Only the first tab carries the dialog flag; the other four always get false.
        orderTabBeanList.add(new OrderTabBean("全部", OrderStatus.ORDER_ALL.getStatus(), extensionSource,showdialog));
        orderTabBeanList.add(new OrderTabBean("待支付", OrderStatus.ORDER_UNPAID.getStatus(), extensionSource,false));
        orderTabBeanList.add(new OrderTabBean("进行中", OrderStatus.ORDER_GOING.getStatus(), extensionSource,false));
        orderTabBeanList.add(new OrderTabBean("待评价", OrderStatus.ORDER_COMMENT.getStatus(), extensionSource,false));
        orderTabBeanList.add(new OrderTabBean("退款/售后", OrderStatus.ORDER_SERVICE.getStatus(), extensionSource,false));
        // The list must be filled before the adapter is attached, since getCount() and getItem()
        // read it directly.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        orderVp.setAdapter(sectionsPagerAdapter);
        // The tab strip takes its tab count and titles from the pager's adapter, so the adapter
        // has to be set first.
        orderTab.setViewPager(orderVp);
        // For example, launching with tab_index 1 opens the second tab (unpaid); ViewPager clamps
        // values outside 0 to 4.
        orderVp.setCurrentItem(defaultIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        showdialog = false;
        // Clears the bound view fields; the binding throws if unbind runs a second time.
        bind.unbind();
    }

    /**
     * Intent extra keys read in onCreate; callers put the start tab and the extension source under
     * these names.
     */
    public static final String TAB_INDEX = "tab_index";
    public static final String TAB_extensionSource = "extensionSource";

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }

    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment each time the pager asks for a page, from the bean at that
            // position.
            return OrderFragment.newInstance(orderTabBeanList.get(position));
        }

        @Override
        public int getCount() {
            return orderTabBeanList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            OrderTabBean orderTabBean = orderTabBeanList.get(position);
            // A null bean or an empty name gives the title "--", so a tab strip never shows a
            // blank label.
            return orderTabBean != null && !TextUtils.isEmpty(orderTabBean.getName()) ?
                    orderTabBean.getName() : "--";
        }
    }
}
