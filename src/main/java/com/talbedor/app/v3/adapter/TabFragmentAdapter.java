/*
 * Feeds a fixed list of fragments and titles to a ViewPager and builds a custom view for each tab.
 * The title array sets the page count, so the fragment list needs at least that many entries.
 * getTabView gives the first tab a different background from all the others.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talbedor.app.R;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] mTitles;
   private Context mContext;

    public TabFragmentAdapter(List<Fragment> fragments,String[] titles,FragmentManager fm, Context context) {
        super(fm);
        mContext=context;
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count is the number of titles, not fragments. getItem then fails for any
        // position past the end of the fragment list.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    public View getTabView(int position) {
        // Inflated with no parent, because the caller attaches the returned view to its tab.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_header, null);
        TextView textView =  v.findViewById(R.id.tv_integral);
        textView.setText(mTitles[position]);
        ImageView background =  v.findViewById(R.id.iv_integral);
        // Only position 0 gets the shop background, and every other tab gets the normal record
        // background.
        if (position == 0) {
            background.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.integral_shop_item_bg));
        } else {
            background.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.integral_record_bg_normal));
        }
        return v;
    }
}
