/*
 * Shows the signed-in user's avatar and name above four tabs of group orders, each a
 * FragCollorderTab filtered by a group state string. initView builds the four pages with their
 * titles and states, gives them to a FragmentPagerAdapter on the child fragment manager, and links
 * the ViewPager with the TabLayout so tab titles come from getPageTitle. All four pages are kept
 * offscreen, so switching tabs does not rebuild them.
 */
package com.talbedor.app.collage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.talbedor.app.R;
import com.talbedor.app.utils.DataInfo;

import java.util.ArrayList;
import java.util.List;

public class CollageMeFrag extends Fragment {
    View view;
    /**
     * Page order in this list is tab order; the adapter reads titles and fragments from it by
     * position.
     */
    private List<FragCollorderTab> list;


    private TabLayout colltab;
    private ViewPager vPager;
    private FragCollorderTab fragment1, fragment2, fragment3, fragment4;
    private ImageView ivuserLogo;
    private TextView tvusername;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.collage_meorder, container, false);
        initView();
        return view;

    }

    private void initView() {
        ivuserLogo = (ImageView) view.findViewById(R.id.ivuserLogo);
        tvusername = (TextView) view.findViewById(R.id.tvusername);
        colltab = (TabLayout) view.findViewById(R.id.colltab);
        vPager = (ViewPager) view.findViewById(R.id.vp);
        // The avatar is loaded only when DataInfo.logo is non-empty; otherwise the ImageView keeps
        // what the layout gives it.
        if (!TextUtils.isEmpty(DataInfo.logo)) {

            Glide.with(getActivity()).load(DataInfo.logo).into(ivuserLogo);
        }
        // The empty-string prefix turns the name into text.
        tvusername.setText("" + DataInfo.name);

        list = new ArrayList<FragCollorderTab>();
        fragment1 = FragCollorderTab.newInstance();
        fragment1.setsTitle("全部");
        // "-1" is the all-orders page; "0", "1" and "2" are the same numbers CollOrderAdapter
        // checks in currentState, with titles that match its status texts.
        fragment1.setGroupState("-1");
        list.add(fragment1); // 0

        fragment2 = FragCollorderTab.newInstance();
        fragment2.setsTitle("拼团中");
        fragment2.setGroupState("0");
        list.add(fragment2); // 1

        fragment3 = FragCollorderTab.newInstance();
        fragment3.setsTitle("已成功");
        fragment3.setGroupState("1");
        list.add(fragment3); // 2

        fragment4 = FragCollorderTab.newInstance();
        fragment4.setsTitle("失败团");
        fragment4.setGroupState("2");
        list.add(fragment4); // 3


        // getChildFragmentManager is this fragment's own manager, so the pages are attached
        // inside this fragment.
        MyAdapter adapter = new MyAdapter(getChildFragmentManager(), list);
        vPager.setAdapter(adapter);
        // The limit equals the page count, 4, which covers every page from any position, so none
        // is torn down when swiping.
        vPager.setOffscreenPageLimit(list.size());
        // Swiping the pager updates the selected tab; setupWithViewPager below also builds the
        // tabs from the adapter's titles.
        vPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(colltab));
        vPager.setOffscreenPageLimit(list.size());//设置viewpager缓存页面数目，默认切换时不用重新重载数据
        vPager.setCurrentItem(0);//设置viewpager默认选中
        colltab.setupWithViewPager(vPager);


    }







    /*
     * 适配器
     */
    public class MyAdapter extends FragmentPagerAdapter {

        /**
         * Holds the list built in initView, so the pages and their order are the ones set up
         * there.
         */
        private List<FragCollorderTab> listView;

        public MyAdapter(FragmentManager fm, List<FragCollorderTab> listView) {
            super(fm);
            this.listView = listView;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The title comes from setsTitle, called on each page before the adapter was built.
            return listView.get(position).getsTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance made in initView; FragmentPagerAdapter calls getItem only when
            // the page is not already held by the fragment manager.
            return listView.get(position);
        }

        @Override
        public int getCount() {
            return listView.size();
        }

    }


}
