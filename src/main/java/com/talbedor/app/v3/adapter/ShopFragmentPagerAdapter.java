/*
 * Supplies the pages of a shop's tab pager, one per entry in the tab list, titled by the entry's
 * name. The fragment type is chosen by index alone: index 1 is an evaluation page, index 2 an info
 * page, and every other index a home page that also receives the add-on flag.
 */
package com.talbedor.app.v3.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talbedor.app.v3.bean.model.ShopTabBean;
import com.talbedor.app.v3.fragment.ShopEvaluationFragment;
import com.talbedor.app.v3.fragment.ShopHomeFragment;
import com.talbedor.app.v3.fragment.ShopInfoFragment;

import java.util.List;

public class ShopFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<ShopTabBean> mList;
    boolean isAddOnItem;

    public ShopFragmentPagerAdapter(FragmentManager fm, List<ShopTabBean> mlist, boolean isAddOnItem) {
        super(fm);
        this.mList = mlist;
        this.isAddOnItem = isAddOnItem;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        ShopTabBean entity = mList.get(position);
        // Reordering the tab list changes which fragment each tab shows, because the bean plays no
        // part in choosing the type.
        if (position == 1) {
            return new ShopEvaluationFragment(entity);
        } else if (position == 2) {
            return new ShopInfoFragment(entity);
        } else {
            return new ShopHomeFragment(entity,isAddOnItem);
        }
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never asks for a title or item.
        return mList != null ? mList.size() : 0;
    }
}
