/*
 * Hosts two group-buy screens, the offer list and the user's own group orders, as two fragments
 * stacked in one container and switched by a radio group. initView reuses fragments found by tag
 * or adds both fresh, then either shows the list or checks the "me" button, whose change callback
 * does the switch and sets the title. While alive the activity is registered with EventBus, and a
 * CollHomeEvent with bShow set switches back to the list by checking the home button. doChecked
 * does the same switch for direct callers.
 */
package com.talbedor.app.collage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talbedor.app.R;
import com.talbedor.app.event.CollHomeEvent;
import com.talbedor.app.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollageActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private TextView titleTv;
    private ImageView ivBack;
    private RadioGroup radiogroup;

    private RadioButton butHome, butMe;
    public FragmentManager fManager;
    private CollageListFrag listFrag;//首页frg
    private CollageMeFrag meFrag;//我的frg
    public Boolean isMyOrder = false;//默认进入页面时是否显示我的拼团

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_init);
        // Registered here and unregistered in onDestroy, so events reach this activity only
        // between the two.
        EventBus.getDefault().register(this);

        StatusBarUtil.darkMode(this);
        //params 标题栏View
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layTitle));
        // Read before initView, because initView decides the first visible fragment from it.
        isMyOrder = getIntent().getBooleanExtra("isMyOrder", false);//默认进入页面时是否显示我的拼团
        initView();
    }

    /**
     * 注销EventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        titleTv = (TextView) findViewById(R.id.titleTv);
        titleTv.setText("同城拼团");

        //后退事件
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        radiogroup = (RadioGroup) findViewById(R.id.controlgroup);
        radiogroup.setOnCheckedChangeListener(this);
        butHome = (RadioButton) findViewById(R.id.butHome);
        butMe = (RadioButton) findViewById(R.id.butMe);
        fManager = getSupportFragmentManager();
        // After recreation the fragment manager restores fragments under these tags; looking them
        // up avoids adding another copy of each into the container.
        listFrag = (CollageListFrag) fManager.findFragmentByTag("collageList");
        meFrag = (CollageMeFrag) fManager.findFragmentByTag("collageMe");
        // If either tag is missing, both are created and added to the same container in one
        // transaction, under the tags used for the lookup above.
        if (listFrag == null || meFrag == null) {
            listFrag = new CollageListFrag();
            meFrag = new CollageMeFrag();
            fManager.beginTransaction().add(R.id.content, listFrag, "collageList").add(R.id.content, meFrag, "collageMe").commit();
        }

        // Only the list case runs a transaction here; the "me" case relies on setChecked firing
        // onCheckedChanged, which hides the list, shows the orders and sets the title.
        if (isMyOrder == false) {
            fManager.beginTransaction().hide(meFrag).show(listFrag).commit();
        } else {
            butMe.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each branch hides one fragment and shows the other, so one of the two is visible;
        // commitAllowingStateLoss lets the switch run even after state was saved, and such a
        // change may then be lost on restore.
        switch (checkedId) {

            case R.id.butMe:
                titleTv.setText("我的拼团");
                fManager.beginTransaction()
                        .hide(listFrag).show(meFrag)
                        .commitAllowingStateLoss();

                break;
            case R.id.butHome:
                fManager.beginTransaction()
                        .hide(meFrag).show(listFrag)
                        .commitAllowingStateLoss();
                titleTv.setText("同城拼团");
                break;
            default:
                break;

        }
    }

    /**
     * 切换至拼团首页
     */
    public void doChecked() {
        // Checking the home button fires onCheckedChanged, which does the switch; if it is already
        // checked, no callback fires and nothing changes.
        butHome.setChecked(true);
    }

    /**
     * EventBus接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollHomeEvent event) {
        // Events with bShow false are ignored; the MAIN thread mode means the button is changed on
        // the UI thread.
        if (event.bShow) {
            butHome.setChecked(true);
        }
    }
}
