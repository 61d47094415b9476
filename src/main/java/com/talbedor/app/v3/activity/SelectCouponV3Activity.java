/*
 * Reads two coupon lists and a shop id from the launching intent, shows them as two
 * CouponItemFragment tabs, and turns the fragment's pick into an activity result. onCreate fills
 * the lists and shopId before it sets the pager adapter, because the adapter reads both lists when
 * it builds fragments and tab titles. The fragments call back through onListFragmentInteraction,
 * which sets the result and closes the screen.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ShopCartDataModelaV3;
import com.talbedor.app.v3.fragment.CouponItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon choice for one shop at checkout. Two tabs show the shop's usable coupons
 * ("can_used_data") and its unusable ones ("can_not_used_data") in CouponItemFragment's order
 * mode. Choosing a coupon, or "not use", returns RESULT_OK with "coupon_data": the chosen
 * CouponsBean, or for "not use" a bean with notUse set and shopId "shop_id".
 */
public class SelectCouponV3Activity extends BaseV3Activity
        implements CouponItemFragment.OnListFragmentInteractionListener<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean> {

    /**
     * Never null after onCreate, because readList returns an empty list when the extra is missing.
     */
    private List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean> canUsedList;
    private List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean> canNotUsedList;
    /**
     * 0 when the intent carries no shop_id.
     */
    private int shopId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon_v3);
        ImageView back = findViewById(R.id.select_coupon_back);
        SlidingTabLayout tabLayout = findViewById(R.id.select_coupon_tab);
        ViewPager viewPager = findViewById(R.id.select_coupon_pager);

        // Back closes without setResult, so the caller gets RESULT_CANCELED and no coupon_data.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read before the adapter is set, because the adapter's tab titles call size() on both
        // lists.
        canUsedList = readList("can_used_data");
        canNotUsedList = readList("can_not_used_data");
        shopId = getIntent().getIntExtra("shop_id", 0);

        viewPager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
    }

    @SuppressWarnings("unchecked")
    private List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean> readList(String key) {
        Object list = getIntent().getSerializableExtra(key);
        if (list instanceof List) {
            return (List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean>) list;
        }
        return new ArrayList<>();
    }

    /**
     * The fragment passes the tapped usable coupon, or null for "not use".
     */
    @Override
    public void onListFragmentInteraction(ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean item) {
        ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean bean = item;
        // A null item means "not use". A fresh bean is built with notUse true and this screen's
        // shopId, so the result always carries a bean.
        if (bean == null) {
            bean = new ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean();
            bean.setNotUse(true);
            bean.setShopId(shopId);
        }
        Intent data = new Intent();
        data.putExtra("coupon_data", bean);
        setResult(RESULT_OK, data);
        finish();
    }

    private class CouponPagerAdapter extends FragmentPagerAdapter {

        CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the usable tab and position 1 the unusable one. The last two arguments
            // are the same for both tabs.
            return CouponItemFragment.newInstance(position == 0 ? canUsedList : canNotUsedList, 1, 0);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Counts are read when the tab layout asks for titles. For example, 3 usable coupons
            // give 可用优惠券(3), and an empty list gives 可用优惠券(0).
            return position == 0 ? "可用优惠券(" + canUsedList.size() + ")" : "不可用优惠券(" + canNotUsedList.size() + ")";
        }
    }
}
