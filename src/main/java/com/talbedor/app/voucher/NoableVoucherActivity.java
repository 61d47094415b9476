/*
 * Shows the user's expired and used vouchers as two swipeable tabs. initView creates two
 * NoVoucherTabFragment instances. Each gets a title and a type that it sends with its request: "2"
 * for the expired tab and "1" for the used tab. It places them in a ViewPager through MyAdapter
 * and links the pager to the TabLayout, which takes its labels from getPageTitle. The back button
 * finishes the activity.
 */
package com.talbedor.app.voucher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talbedor.app.R;
import com.talbedor.app.model.VoucherBase;
import com.talbedor.app.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class NoableVoucherActivity extends FragmentActivity {
    private ViewPager vPager;
    private TabLayout tab;
    private ImageView ivBack;
    private TextView titleTv;
    private List<NoVoucherTabFragment> list;
    public NoVoucherTabFragment Fragment1;
    public NoVoucherTabFragment Fragment2;
    public List<VoucherBase> mlist;
    /**
     * Not assigned anywhere in this class, so it stays 0 and the pager opens on the expired tab.
     */
    private int indexPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_noable);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layTitle));
        initView();
    }

    public void initView() {
        list = new ArrayList<>();
        tab = findViewById(R.id.tab);
        vPager = findViewById(R.id.vp);
        titleTv = findViewById(R.id.titleTv);
        ivBack = findViewById(R.id.ivBack);
        //设置标题，添加界面
        titleTv.setText("代金券列表");
        Fragment1 = NoVoucherTabFragment.newInstance();
        Fragment1.setFragmentTitle("已过期");
        Fragment1.setType("2");
        list.add(Fragment1);
        Fragment2 = NoVoucherTabFragment.newInstance();
        Fragment2.setFragmentTitle("已使用");
        Fragment2.setType("1");
        list.add(Fragment2);
        //加载ViewPager
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager(), list);
        vPager.setAdapter(adapter);
        // An offscreen limit equal to the tab count keeps both fragments alive, so switching tabs
        // does not rebuild a fragment's view and rerun its initial request.
        vPager.setOffscreenPageLimit(list.size());
        //给ViewPager添加页面动态监听器（为了让Tab标签跟着一起变化）
        vPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
        vPager.setOffscreenPageLimit(list.size());
        vPager.setCurrentItem(indexPosition);
        //将TabLayout和ViewPager关联起来
        tab.setupWithViewPager(vPager);
        mlist = new ArrayList<>();
        //返回按钮
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //适配器
    public class MyAdapter extends FragmentPagerAdapter {
        /**
         * Holds the fragments that are already built; getItem returns these same instances instead
         * of creating new ones, and getPageTitle reads each fragment's own title.
         */
        private List<NoVoucherTabFragment> listView;

        //重写适配器的有参的构造函数，方便调用
        public MyAdapter(FragmentManager fm, List<NoVoucherTabFragment> list) {
            super(fm);
            listView = list;
        }

        //获取导航栏每个标签的title
        @Override
        public CharSequence getPageTitle(int position) {
            return listView.get(position).getFragmentTitle();
        }

        //加载布局
        @Override
        public Fragment getItem(int position) {
            return listView.get(position);
        }

        //获取item个数
        @Override
        public int getCount() {
            return listView.size();
        }
    }


}
