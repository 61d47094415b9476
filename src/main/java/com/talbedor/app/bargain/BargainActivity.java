/*
 * Hosts two fragments in one container and switches between them with a radio group: a home
 * fragment under the tag "home" and a personal fragment under "me". initView reuses both fragments
 * if the fragment manager already holds them, for example after the activity is recreated;
 * otherwise it adds both and shows only home. Each radio change hides one fragment and shows the
 * other, and choosing the personal tab also asks it to load its data. When the activity is
 * destroyed, the personal fragment's timers are cancelled.
 */
package com.talbedor.app.bargain;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;

public class BargainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Support fragment manager, assigned in initView; onCheckedChanged uses it, so it is in place
     * before any tab change reaches the listener.
     */
    public FragmentManager fManager;
    private RadioGroup radiogroup;
    private FragBargainHome fraghome;
    private FragBargainMe fragme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bargain_layout);
        setBaseTitle("砍价",(TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle),(ImageView) findViewById(R.id.ivBack));
        initView();
    }

    @Override
    public void initLayout() {

    }

    public void initView() {
        radiogroup = (RadioGroup) findViewById(R.id.radgroup);
        radiogroup.setOnCheckedChangeListener(this);
        fManager = getSupportFragmentManager();
        // Looks fragments up by the tags used when they were added below. If both were restored,
        // they are kept as they are and nothing is added, so the container does not get duplicate
        // fragments.
        fraghome = (FragBargainHome) fManager.findFragmentByTag("home");
        fragme = (FragBargainMe) fManager.findFragmentByTag("me");
        if (fraghome != null && fragme != null) {
            return;
        }
        fraghome = new FragBargainHome();
        fragme = new FragBargainMe();

        // The first transaction adds both fragments and the second hides the personal one, so the
        // home tab is the one shown first.
        FragmentTransaction transaction = fManager.beginTransaction();
        transaction.add(R.id.content, fraghome, "home").add(R.id.content, fragme, "me").commit();
        transaction = fManager.beginTransaction();
        transaction.hide(fragme).show(fraghome).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // fragme is created or restored in initView, which onCreate always calls, so it is non-null here; its
        // timers are stopped so none keep firing after the activity is gone.
        fragme.cancelAllTimer();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        FragmentTransaction trx = null;
        // Check ids other than the two buttons leave both fragments as they are.
        switch (checkedId) {
            case R.id.butHome:
                trx = fManager.beginTransaction();
                // commitAllowingStateLoss lets the switch happen even after state has been saved,
                // but the change may be lost if the activity is restored.
                trx.hide(fragme).show(fraghome).commitAllowingStateLoss();
                break;
            case R.id.butMe:
                trx = fManager.beginTransaction();
                trx.hide(fraghome).show(fragme).commitAllowingStateLoss();
                // Data is reloaded every time the personal tab is chosen, not only the first time.
                fragme.loadInitData();
                break;
        }

    }
}
