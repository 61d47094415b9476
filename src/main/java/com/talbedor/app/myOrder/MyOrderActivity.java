/*
 * Builds every order tab when the screen is created, hands the tabs to a ViewPager with a tab
 * strip, and listens on the EventBus for the paid-order event. The bus registration in onCreate is
 * matched by the unregister in onDestroy. markOrderModel and isFirst are static, so every tab and
 * every later instance of the screen sees the same values, and they outlive this activity.
 */
package com.talbedor.app.myOrder;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.OrderActiveEvent;
import com.talbedor.app.fragment.FragDOrderTabFragment;
import com.talbedor.app.model.MarkOrderModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The old "my orders" screen: one order list tab per state (all, to pay, to send, on the way,
 * done, refunds); the "index" extra picks the tab shown first. The order list posts with the tab's
 * state as "type". markOrderModel / isFirst let a tab show the share red packet once after an
 * order was just paid (OrderActiveEvent).
 */
public class MyOrderActivity extends BaseActivity {

    /** List path (under DataInfo.URL) of the order tabs. */
    private static final String ORDER_LIST_URL = "order/new/list";
    /**
     * TITLES and STATES must keep the same length and order, since tab i gets TITLES[i] and
     * STATES[i]; the loop runs over TITLES.length, so a shorter STATES throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] TITLES = {"全部", "待付款", "待发货", "配送中", "已完成", "退款/售后"};
    /** Order state of each tab; "3" is the refund list (the list sends refundId with it). */
    private static final String[] STATES = {"0", "1", "2", "4", "5", "3"};

    /** The last order that was just placed, or null. */
    public static MarkOrderModel markOrderModel;
    /** True until a tab has shown the share red packet for markOrderModel. */
    public static boolean isFirst = true;

    /**
     * Left empty; the layout is set in onCreate instead.
     */
    @Override
    public void initLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        setBaseTitle("我的订单", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle),
                (ImageView) findViewById(R.id.ivBack));
        // Matched by the unregister in onDestroy; without it the bus would keep a reference to
        // this activity after it closes.
        EventBus.getDefault().register(this);

        // Final so the anonymous adapter below can read it; it holds one fragment per tab for as
        // long as the activity lives.
        final List<FragDOrderTabFragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            FragDOrderTabFragment fragment = FragDOrderTabFragment.newInstance();
            fragment.setTitle(TITLES[i]);
            fragment.setOrderState(STATES[i]);
            // Every tab uses the same list path and differs only by its state.
            fragment.setOrderurl(ORDER_LIST_URL);
            fragments.add(fragment);
        }
        ViewPager pager = findViewById(R.id.orderPager);
        TabLayout tab = findViewById(R.id.orderTab);
        // Returns the fragments built above instead of making new ones on each call.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return fragments.get(position).getTitle();
            }
        });
        // With the limit equal to the tab count, all six pages are kept alive, so none is
        // destroyed while swiping.
        pager.setOffscreenPageLimit(fragments.size());
        // The tab labels come from getPageTitle, which is each fragment's title.
        tab.setupWithViewPager(pager);
        // Defaults to 0, the first tab; an out-of-range value such as 6 or -1 is ignored, so the
        // pager stays on tab 0.
        int index = getIntent().getIntExtra("index", 0);
        if (index >= 0 && index < fragments.size()) {
            pager.setCurrentItem(index);
        }
    }

    /**
     * Runs on the main thread, so the static fields always change on that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderActiveEvent event) {
        markOrderModel = event.getMarkOrderModel();
        // Reset so the next check treats the new order as not yet shown.
        isFirst = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
