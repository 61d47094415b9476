/*
 * Lists the goods subtypes under one parent category as tabs, each backed by its own
 * GoodsTabFragment, and keeps a cart badge and a price-sort toggle in the header. onCreate reads
 * the parent id, title and starting tab index from the intent, binds the views, then fires two
 * asynchronous requests. The type request fills listType and typeIdMap, and bindView turns them
 * into pager pages, tabs and resized tab views. The cart request, and later GoodsCarNum events
 * from EventBus, set the badge. Price-sort clicks post TypeEvent over EventBus. onDestroy
 * unregisters from EventBus and removes every fragment.
 */
package com.talbedor.app.newsearch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.intentpage.ShopCartsActivity;
import com.talbedor.app.model.carts.CartsModel;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情列表
 */
public class ShopListItemsActivity extends FragmentActivity implements View.OnClickListener {
    private TabLayout tab;
    private ViewPager vPager;
    /**
     * Tab names in server order, which fixes page order. typeIdMap maps each name to its type id,
     * so if two types share a name, both tabs get the id seen last.
     */
    private List<String> listType = new ArrayList<>();
    private HashMap<String, String> typeIdMap = new HashMap<>();
    private List<GoodsTabFragment> listView = new ArrayList<>();
    private LinearLayout lay_search;
    private String ParenttypeId;
    private String shopType;
    private FragmentManager fManager;
    private ImageView ivBack;
    private TextView screenprice;
    private ImageView screenpriceUp;
    private ImageView screenpriceDown;
    private RelativeLayout screenpriceLayout;
    /**
     * Page to select once the pager exists, taken from the "index" extra and defaulting to 0.
     */
    private int indexPosition;
    private RelativeLayout goodsLayout;
    private TextView goodsNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_item);
        // Registering here means GoodsCarNum events can reach getGoodsCarNum from creation until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(ShopListItemsActivity.this, (LinearLayout) findViewById(R.id.layTitle));
        // The light status bar flag exists only from API 23, so older devices keep the default
        // icon colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {   //设置状态栏黑色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        ParenttypeId = getIntent().getStringExtra("parentId");
        shopType = getIntent().getStringExtra("shopType");
        indexPosition = getIntent().getIntExtra("index", 0);
        fManager = getSupportFragmentManager();
        initView();
        // Both calls return at once. Tabs and the badge appear only when their callbacks run.
        getGoodsType();
        getCarList();

    }

    private void initView() {

        ((TextView) findViewById(R.id.titleTv)).setText(shopType);
        goodsLayout = findViewById(R.id.goodLayout);
        goodsNum = findViewById(R.id.goodsNum);
        tab = findViewById(R.id.tab);
        vPager = findViewById(R.id.vp);
        lay_search = findViewById(R.id.lay_search);
        ivBack = findViewById(R.id.ivBack);
        screenprice = findViewById(R.id.screenprice);
        screenpriceUp = findViewById(R.id.screenprice_up);
        screenpriceDown = findViewById(R.id.screenprice_down);
        screenpriceLayout = findViewById(R.id.screenpriceLayout);
        screenpriceLayout.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        lay_search.setOnClickListener(this);
        goodsLayout.setOnClickListener(this);
    }


    /**
     * Asks for the child types of ParenttypeId, sending the user uuid and location id as well. A
     * non-empty reply builds the tabs.
     */
    public void getGoodsType() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", DataInfo.uuid);
        map.put("id", ParenttypeId);
        map.put("locate", DataInfo.locateId);

        NetUtil.post(this, DataInfo.URL + "product/new/getTypeByParent", map, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                Log.i("s", s);
                // An empty reply is ignored, so no tabs or pages are built and no message is
                // shown.
                if (s == null || "".equals(s)) {

                } else {
                    try {
                        Gson gson = new Gson();
                        GoodsType goodsType = gson.fromJson(s, GoodsType.class);
                        List<GoodsType.TypeListBean> goodsTypeList = goodsType.getTypeList();
                        // If the reply parses but has no typeList, the null list throws here, and
                        // the catch below shows the data-format toast.
                        for (int i = 0; i < goodsTypeList.size(); i++) {
                            String typeName = goodsTypeList.get(i).getTypeName();
                            String typeId = goodsTypeList.get(i).getTypeId();
                            listType.add(typeName);
                            typeIdMap.put(typeName, typeId);
                        }
                        // The pager is built only when at least one type arrived.
                        if (listType != null && listType.size() > 0) {
                            bindView();
                        }
                    } catch (Exception e) {
                        ToastShowImg.showText(ShopListItemsActivity.this, "数据格式错误！");
                    }
                }
            }

            @Override
            public void error(String s) {
                super.error(s);
                ToastShowImg.showText(ShopListItemsActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }

    /**
     * Builds one fragment per tab name, in list order. Each fragment gets its title, its type id
     * (passed through setOrderState) and the shared parent id.
     */
    private void bindView() {
        for (int i = 0; i < listType.size(); i++) {

            GoodsTabFragment fragment = new GoodsTabFragment();
            fragment.setTitle(listType.get(i));
            fragment.setOrderState(typeIdMap.get(listType.get(i)));
            fragment.setParentId(ParenttypeId);
            listView.add(fragment);
        }
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager(), listView);
        // Setting the limit to the page count keeps every fragment alive, so switching tabs does
        // not recreate pages.
        vPager.setOffscreenPageLimit(listView.size());
        vPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab)); //TabLayout 与 viewpager关联
        vPager.setAdapter(adapter);
        // ViewPager clamps the index to the valid range, so an index of 5 with 3 tabs selects the
        // last tab.
        vPager.setCurrentItem(indexPosition);
        tab.setupWithViewPager(vPager);
        // Runs after setupWithViewPager so that the tab views it resizes already exist.
        reflex(tab);
    }


    /**
     * Serves the prebuilt fragment list instead of creating fragments on demand. Titles come from
     * each fragment's getTitle.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        /**
         * Updated whenever the pager marks a page as primary. It holds the most recently shown
         * fragment.
         */
        private GoodsTabFragment currentFragment;   //获取当前被选中的fragment
        private List<GoodsTabFragment> listView;

        public MyAdapter(FragmentManager fm, List<GoodsTabFragment> listView) {
            super(fm);
            this.listView = listView;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return listView.get(position).getTitle();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentFragment = (GoodsTabFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            return listView.get(position);
        }

        @Override
        public int getCount() {
            return listView.size();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goodLayout:
                startActivity(new Intent(ShopListItemsActivity.this, ShopCartsActivity.class));
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.lay_search:
                startActivity(new Intent(ShopListItemsActivity.this, NewSearchActivity.class));
                break;
            case R.id.screenpriceLayout:
                // Each click cycles type through 0, 1, 2, then back to 0, swaps the arrow icons to
                // match and posts the new value. Starting from 0, three clicks post 1, 2 and then
                // 0.
                if (type == 0) {
                    type = 1;
                    screenpriceUp.setImageResource(R.mipmap.ic_price_up2);
                    screenpriceDown.setImageResource(R.mipmap.ic_price_down);
                    EventBus.getDefault().post(new TypeEvent(type));
                } else if (type == 1) {
                    type = 2;
                    screenpriceUp.setImageResource(R.mipmap.ic_price_up);
                    screenpriceDown.setImageResource(R.mipmap.ic_price_down2);
                    EventBus.getDefault().post(new TypeEvent(type));
                } else {
                    type = 0;
                    screenpriceUp.setImageResource(R.mipmap.ic_price_up);
                    screenpriceDown.setImageResource(R.mipmap.ic_price_down);
                    EventBus.getDefault().post(new TypeEvent(type));
                }
                break;
        }
    }

    /**
     * Price-sort state shared across clicks. 0 means neither arrow uses its alternate icon.
     */
    private int type = 0;

    /*
        获取TabLayout的子对象Tab,通过反射重新设置TAB的长度,使其随文字的长度而变化;
            ·这里的TabLayout是final的对象,我这里通过Handler去运用，
            如果使用Thread请写在run以外的对象;
     */
    public void reflex(final TabLayout tabLayout) {
        // Posting defers the work until after the next layout pass, when tab text views usually
        // have a real width.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp10 = DensityUtils.dp2px(tabLayout.getContext(), 10);//左右间距10dp
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是  字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // A width of 0 means the view is not laid out yet. measure(0, 0) uses
                        // UNSPECIFIED specs, which gives the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距为10dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab becomes exactly as wide as its text, plus 10dp on each side. For
                        // example, text 120px wide at 3x density takes 120 + 30 + 30 = 180px.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsCarNum(GoodsCarNum goodsCarNum) {
        try {
            if (goodsCarNum.getEnbleNum() == 0) {
                goodsNum.setVisibility(View.GONE);
            } else {
                goodsNum.setVisibility(View.VISIBLE);
            }
            goodsNum.setText(goodsCarNum.getEnbleNum() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this activity and delivering events to it
        // after destruction.
        EventBus.getDefault().unregister(this);
        removeAllFragments();
    }

    private void removeAllFragments() {
        if (fManager.getFragments() != null) {
            FragmentTransaction transaction = fManager.beginTransaction();
            for (Fragment fragment : fManager.getFragments()) {
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            // commitAllowingStateLoss is used because onDestroy can run after the instance state
            // has been saved, and a plain commit would throw in that case.
            transaction.commitAllowingStateLoss();
        }
        // Clears the activity's own references to the tab fragments.
        listView.clear();
    }

    public void getCarList() {
        // With no uuid, no request is sent: the badge reads "0" and stays hidden.
        if (TextUtils.isEmpty(DataInfo.uuid)) {
            goodsNum.setText("0");
            goodsNum.setVisibility(View.GONE);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", DataInfo.uuid);
        // Fetches the cart summary. Only enableCount is used, to drive the badge.
        NetUtil.post(this, DataInfo.URL + "user/cart/newInfo", map, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    Gson gson = new Gson();
                    if (s == null || "".equals(s)) {
                    } else {
                        CartsModel cartsModel = gson.fromJson(s, new TypeToken<CartsModel>() {
                        }.getType());
                        int enableCount = cartsModel.enableCount;
                        // A count of 0 or less hides the badge, but the number is still written
                        // into it.
                        if (enableCount > 0) {
                            goodsNum.setVisibility(View.VISIBLE);
                        } else {
                            goodsNum.setVisibility(View.GONE);
                        }
                        goodsNum.setText(enableCount + "");
                    }
                } catch (Exception e) {
                    ToastShowImg.showText(ShopListItemsActivity.this, "数据格式错误！");
                }
            }

            @Override
            public void error(String s) {
                super.error(s);
                ToastShowImg.showText(ShopListItemsActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }
}
