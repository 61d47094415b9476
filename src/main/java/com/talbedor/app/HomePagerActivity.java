/*
 * Runs the app's four-tab main screen and the startup advertisement overlay above it. onCreate
 * sets up Fresco. On the very first run it shows the tabs at once and calls firstadv, which only
 * saves the ad URL for later launches. On later runs it shows the saved ad and calls initAdv,
 * which fetches the ad again, counts down three seconds and shrinks the overlay away through init.
 * Tab clicks and activity results become sticky EventBus messages for the fragments, while
 * NavigationBarEvent posts switch tabs, and touches reach registered MyOnTouchListener instances
 * before normal dispatch.
 */
package com.talbedor.app;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.gson.Gson;
import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.view.EasyNavigationBar;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.event.AddressMsg;
import com.talbedor.app.eventBus.RefreshMessage;
import com.talbedor.app.fragment.ProfileFragment;
import com.talbedor.app.fragment.TypeFragment;
import com.talbedor.app.listener.FragmentListener;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.ConstantVersion3;
import com.talbedor.app.utils.LogUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.HomeAdvModelV3;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.talbedor.app.v3.event.CartMessage;
import com.talbedor.app.v3.event.NavigationBarEvent;
import com.talbedor.app.v3.fragment.HomeInfoFragmentV3;
import com.talbedor.app.v3.fragment.ShopCartFragmentV3;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePagerActivity extends FragmentActivity implements FragmentListener {
    /**
     * Request codes that fragments pass through startFragmentForResult as the
     * startActivityForResult request code; onActivityResult in this class acts only on
     * ACTION_LOGIN_PROFILE.
     */
    public static final int ACTION_LOGIN_PROFILE = 0x0;
    public static final int ACTION_ADDRESS_RE = 1;
    public static final int ACTION_COUPON_DIALOG_RE = 2;
    public static final int ACTION_CITY_CODE_RE = 3;
    private EasyNavigationBar easyNavigationBar;
    //未选中icon
    private int[] normalIcon = {R.mipmap.sy, R.mipmap.fl, R.mipmap.gwc, R.mipmap.wd};
    //选中时icon
    private int[] selectIcon = {R.mipmap.sy1, R.mipmap.fl1, R.mipmap.gwc1, R.mipmap.wd1};
    /**
     * Tab pages in the same index order as tabText and both icon arrays (0 home, 1 category, 2
     * cart, 3 profile); the position checks in onTabClickEvent and changeNavigationBar rely on
     * this order.
     */
    private List<Fragment> fragmentList;
    @BindView(R.id.iv_advertising)
    SimpleDraweeView ivAdvertising;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.layout_adv)
    RelativeLayout layoutAdv;
    @BindView(R.id.layout_number_view)
    LinearLayout layoutNumberView;

    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private long temptime;
    /**
     * Emitted through Observable.just when the countdown completes; the subscriber ignores the
     * value and uses the emission only to run its UI steps.
     */
    private boolean result = true;

    /**
     * Every listener here is called for each touch in dispatchTouchEvent; 10 is only the initial
     * capacity.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<MyOnTouchListener>(10);

    Bitmap bitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_pager);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        QMUIStatusBarHelper.translucent(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        easyNavigationBar = findViewById(R.id.navigationBar);
        // Stores the device identifier from SystemUtils in the static ConstantVersion3.IMEI.
        ConstantVersion3.IMEI = SystemUtils.getIMEI(HomePagerActivity.this);
        ImagePipelineConfig imagePipelineConfig;//创建缓存的disk较小的设置
        DiskCacheConfig diskSmallCacheConfig;
        // Fresco's main disk cache lives in the app cache directory with a maximum size of 0
        // bytes.
        diskSmallCacheConfig = DiskCacheConfig.newBuilder(this).setBaseDirectoryPath(getCacheDir()).setMaxCacheSize(0L).build();
        //创建磁盘的配置项
        imagePipelineConfig = ImagePipelineConfig.newBuilder(this).setMainDiskCacheConfig(diskSmallCacheConfig).build();
        //初始化Fresco
        Fresco.initialize(this, imagePipelineConfig);
        // A missing "isFirstRun" key reads as true, so a fresh install takes the first branch
        // exactly once; commit writes synchronously, so the flag is stored before the ad request
        // starts.
        SharedPreferences preferences = getSharedPreferences("share", MODE_PRIVATE);
        boolean isFirstRun = preferences.getBoolean("isFirstRun", true);
        SharedPreferences.Editor editor = preferences.edit();
        if (isFirstRun) {
            //第一次登录
            layoutAdv.setVisibility(View.GONE);
            easyNavigationBar.setVisibility(View.VISIBLE);
            editor.putBoolean("isFirstRun", false);
            editor.commit();
            // The overlay is already hidden here, so firstadv's result only matters on the next
            // launch, through the "URL" key.
            firstadv();
        } else {
            // Later launches keep the overlay up and let initAdv decide when to show the tabs.
            initAdv();
        }
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeInfoFragmentV3());
        fragmentList.add(new TypeFragment());
        fragmentList.add(ShopCartFragmentV3.newInstance(1));
        fragmentList.add(new ProfileFragment());

        // Titles, icons and fragments are paired by index, so the four arrays and lists must keep
        // the same length and order.
        easyNavigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragmentList)
                .normalTextColor(Color.parseColor("#999999"))  //Tab未选中时字体颜色
                .selectTextColor(Color.parseColor("#3FD15B"))  //Tab选中时字体颜色
                .iconSize(20)  //Tab图标大小
                .tabTextSize(10) //Tab字体大小
                .tabTextTop(2)  //设置文字到图标的距离
                .anim(Anim.ZoomIn)  //点击动画
                .fragmentManager(getSupportFragmentManager())
                .build();
        easyNavigationBar.onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabClickEvent(View view, int position) {
                // Tabs 0 and 3 get dark status bar mode; tabs 1 and 2 get light mode.
                if (position == 0 || position == 3) {
                    QMUIStatusBarHelper.setStatusBarDarkMode(HomePagerActivity.this);
                } else {
                    QMUIStatusBarHelper.setStatusBarLightMode(HomePagerActivity.this);
                }
                // Every click posts one sticky RefreshMessage(0). Tab 3 sets its coupon dialog
                // flag to true, tabs 0 and 1 set it to false, and tab 2 leaves the default. Tab 2
                // also posts a plain CartMessage(1). Example: tapping tab 0 posts a sticky
                // AddressMsg(2) with the flag true plus a RefreshMessage with the flag false.
                RefreshMessage refreshMessage = new RefreshMessage(0);
                if (position == 2) {
                    CartMessage cartMessage = new CartMessage(1);
                    EventBus.getDefault().post(cartMessage);
                } else if (position == 3) {
                    refreshMessage.setShowCouponRedDialog(true);
                } else if (position == 0) {
                    AddressMsg addressMsg = new AddressMsg(2);
                    addressMsg.setShowCouponRedDialog(true);
                    // A sticky post keeps this AddressMsg for subscribers that register after the
                    // click.
                    EventBus.getDefault().postSticky(addressMsg);
                    refreshMessage.setShowCouponRedDialog(false);
                } else {
                    refreshMessage.setShowCouponRedDialog(false);
                }

                EventBus.getDefault().postSticky(refreshMessage);
                return false;
            }
        });


        // Posting to the view's queue runs after layout, so getLocationOnScreen reports the
        // laid-out position; the result is only logged.
        easyNavigationBar.post(new Runnable() {
            @Override
            public void run() {
                int[] position = new int[2];
                easyNavigationBar.getLocationOnScreen(position);
                Log.d("=============", String.format("x: %d, y: %d", position[0], position[1]));
            }
        });


        // Registered at the end of onCreate, after the bar is built, so changeNavigationBar always
        // finds easyNavigationBar set; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void firstadv() {
        // On code 200 with a non-empty noticePic, stores the URL under "URL" for initAdv on the
        // next launch and sets "firstLogin" to false. Null data, other codes, errors and failures
        // change nothing, and the tabs stay visible.
        HttpMoths.getIntance().startServerRequests("/user/category/popAppAdv").subscribe(new BaseServer() {
            @Override
            public void onSuccess(String o) {
                HomeAdvModelV3 bean = new Gson().fromJson(o, HomeAdvModelV3.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(bean.getData().getNoticePic())) {
                        SpUtil.putString(HomePagerActivity.this, "URL", bean.getData().getNoticePic());
                        SpUtil.putBoolean(HomePagerActivity.this, "firstLogin", false);

                        ImagePipelineConfig imagePipelineConfig;//创建缓存的disk较小的设置
                        DiskCacheConfig diskSmallCacheConfig;
                        // Initialises Fresco again with the same zero-size disk cache settings
                        // before the image is loaded into the hidden view.
                        diskSmallCacheConfig = DiskCacheConfig.newBuilder(HomePagerActivity.this).setBaseDirectoryPath(getCacheDir()).setMaxCacheSize(0L).build();
                        //创建磁盘的配置项
                        imagePipelineConfig = com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(HomePagerActivity.this).setMainDiskCacheConfig(diskSmallCacheConfig).build();
                        //初始化Fresco
                        Fresco.initialize(HomePagerActivity.this, imagePipelineConfig);


                        Uri uri = Uri.parse(bean.getData().getNoticePic());
                        Log.i("firstebline", "" + bean.getData().getNoticePic());
                        ivAdvertising.setImageURI(uri);


                    }
                }
            }


            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onResponse(String code, int httpCode, String message) {

            }
        });

    }

    /**
     * Shows the image saved from an earlier run at once, then asks the server for the current ad.
     * A non-200 code, null data or onError hides the overlay and shows the tabs immediately, while
     * onFailed leaves the overlay as it is. Tapping the countdown box skips the ad at any time.
     */
    public void initAdv() {
        String url = SpUtil.getString(this, "URL");
        if (!TextUtils.isEmpty(url)) {
            Log.i("urlllll", url);
            Uri uri = Uri.parse(url);
            ivAdvertising.setImageURI(uri);
        }

        HttpMoths.getIntance().startServerRequests("/user/category/popAppAdv").subscribe(new BaseServer() {
            @Override
            public void onSuccess(String o) {

                final HomeAdvModelV3 bean = new Gson().fromJson(o, HomeAdvModelV3.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() == null) {
                        easyNavigationBar.setVisibility(View.VISIBLE);
                        layoutAdv.setVisibility(View.GONE);
                        return;
                    }
                    if (!TextUtils.isEmpty(bean.getData().getNoticePic())) {
                        // Saves the new URL so the next launch can show it before this request
                        // answers.
                        SpUtil.putString(HomePagerActivity.this, "URL", bean.getData().getNoticePic());
                        SpUtil.putBoolean(HomePagerActivity.this, "firstLogin", false);
                        Uri uri1 = Uri.parse(bean.getData().getNoticePic());
                        Log.i("firstebline", "" + bean.getData().getNoticePic());
                        ivAdvertising.setImageURI(uri1);

                        // 3秒倒计时后收起广告
                        Flowable.intervalRange(0, 4, 1, 1, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        // intervalRange(0, 4, 1, 1 s) emits 0, 1, 2 and 3 one
                                        // second apart after a one-second delay, so the label
                                        // reads 3, 2, 1, 0 and completion comes about four seconds
                                        // after the ad loads.
                                        tvNumber.setText(String.valueOf(3 - aLong.intValue()));
                                    }
                                })
                                .doOnComplete(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        // Hides the countdown, shows the tabs and starts the
                                        // shrink animation, which hides layoutAdv again when it
                                        // ends.
                                        Observable.just(result)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean aBoolean) throws Exception {
                                                        tvNumber.setVisibility(View.INVISIBLE);
                                                        layoutNumberView.setVisibility(View.INVISIBLE);
                                                        easyNavigationBar.setVisibility(View.VISIBLE);
                                                        init(layoutAdv);
                                                    }
                                                });

                                    }
                                }).subscribe();

                    }
                    // Set whenever data is present, even without a picture. Each tap builds a
                    // HomeDataItem with id -1 from the ad's jump type and href and hands it to
                    // AppDataTypeJumpUtils.
                    ivAdvertising.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomeDataItem item = new HomeDataItem(-1, bean.getData().getJumpType(),
                                    bean.getData().getNoticeHref());


                            AppDataTypeJumpUtils.handleHomeDataJump(HomePagerActivity.this, item);
                        }
                    });
                } else {
                    easyNavigationBar.setVisibility(View.VISIBLE);
                    layoutAdv.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError() {
                easyNavigationBar.setVisibility(View.VISIBLE);
                layoutAdv.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(String message) {
            }

            @Override
            public void onResponse(String code, int httpCode, String message) {

            }
        });
        // Skip control: hides the overlay and shows the tabs without waiting for the countdown or
        // animation.
        layoutNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyNavigationBar.setVisibility(View.VISIBLE);
                layoutAdv.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Writes into a "MyImg" directory under external storage, creating it when missing, then
     * toasts the directory path. When storage is not mounted it only toasts; IO errors are
     * printed, and the finally block closes the stream.
     */
    public void savaBitmap(String filename, Byte mBitmap) {

        if (Environment.getExternalStorageState().equals
                (Environment.MEDIA_MOUNTED)) {
            FileOutputStream fos = null;
            try {
                String path = Environment.getExternalStorageDirectory().getCanonicalPath() + "/" + "MyImg";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                String fileName = path + "/" + filename;
                fos = new FileOutputStream(fileName);
                fos.write(mBitmap);
                Toast.makeText(this, "图片已保存到" + path,
                        Toast.LENGTH_SHORT)
                        .show();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(this, "请检查SD卡是否可用",
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }


    /**
     * Tab titles; their length bounds the positions that changeNavigationBar accepts.
     */
    private String[] tabText = {"首页", "分类", "购物车", "我的"};

    /**
     * Shrinks view from full size to nothing over 1.5 s, scaling about the pivot (150, 950) px,
     * then hides the overlay and shows the tabs. The scale is applied to view only inside the
     * update listener.
     */
    public void init(final View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(ivAdvertising, "xxx", 1.0f, 0.0f).setDuration(1500);

        anim.start();

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // Runs from 1.0 down to 0.0; midway through, the default accelerate-decelerate
                // interpolator gives 0.5, so the view is at half size.
                float currentValue = (float) animation.getAnimatedValue();

                view.setPivotX(150);
                view.setPivotY(950);

                view.setScaleX(currentValue);
                view.setScaleY(currentValue);
            }
        });


        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {


            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Leaves the tabs as the only visible content once the shrink finishes.
                layoutAdv.setVisibility(View.GONE);
                easyNavigationBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }


    /**
     * Each listener sees the event before the views do; their boolean results are ignored, so they
     * can observe events but not consume them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }


    /**
     * Duplicates are allowed, so a listener added twice is called twice per event; unregister
     * removes only its first occurrence.
     */
    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int[] position = new int[2];
        easyNavigationBar.getLocationOnScreen(position);
        Log.d("===============", String.format("x: %d, y: %d", position[0], position[1]));
    }

    /**
     * Delivered on the main thread. Positions of 4 or more (tabText length) are ignored; for
     * example, a position of 2 selects the cart tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNavigationBar(NavigationBarEvent event) {
        if (event != null && easyNavigationBar != null) {
            if (event.getPosition() < tabText.length) {
                easyNavigationBar.selectTab(event.getPosition());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks registration first, so unregister runs only on an instance that onCreate
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 0, whatever its resultCode, posts a sticky RefreshMessage(0)
        // so subscribers can refresh after login.
        if (requestCode == HomePagerActivity.ACTION_LOGIN_PROFILE) {
            LogUtils.d("tongcheng3.0", "ACTION_LOGIN_PROFILE");
            RefreshMessage refreshMessage = new RefreshMessage(0);
            EventBus.getDefault().postSticky(refreshMessage);
        }
    }


    /**
     * Fragments call this through FragmentListener; action becomes the request code, so the result
     * returns to this activity's onActivityResult.
     */
    @Override
    public void startFragmentForResult(int action, Intent intent) {
        startActivityForResult(intent, action);
    }

    /**
     * A press more than 2000 ms after the last toast shows the toast and records the time, and a
     * press within 2000 ms finishes. Example: presses at 0 s and 1.5 s exit; presses at 0 s and
     * 2.5 s only toast twice. Back is always consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - temptime > 2000) {
                Toast.makeText(HomePagerActivity.this, "再按一次退出~", Toast.LENGTH_SHORT).show();
                temptime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * No fraction digits with DecimalFormat's default HALF_EVEN rounding: 2.5 gives "2", 3.5 gives
     * "4", and 1234.0 gives "1234" without grouping.
     */
    public String getDouble(double d) {
        DecimalFormat df = new DecimalFormat("#");
        df.setMaximumFractionDigits(0);
        return df.format(d);
    }

}
