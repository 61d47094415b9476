/*
 * Connects the activity's annotated fields and its click handler to views in the inflated layout.
 * The constructor looks up each required view by id, casts it into the matching field, and gives
 * toolbar_back, tv_phone_code and tv_next debouncing listeners that all call onViewClicked. unbind
 * undoes this by clearing the fields and listeners, and it may run only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class SettingModifyPhoneActivityV3_ViewBinding implements Unbinder {
  private SettingModifyPhoneActivityV3 target;

  private View toolbarBackClickView;

  private View tvPhoneCodeClickView;

  private View tvNextClickView;

  @UiThread
  public SettingModifyPhoneActivityV3_ViewBinding(SettingModifyPhoneActivityV3 target) {
    // Uses the window's decor view as the root, so the content view must already be set; the
    // activity calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingModifyPhoneActivityV3_ViewBinding(final SettingModifyPhoneActivityV3 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
    // The view is kept so unbind can remove its listener later.
    toolbarBackClickView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before onViewClicked applies its
    // own isFastClick2 check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoToolbar = Utils.findRequiredViewAsType(source, R.id.info_toolbar, "field 'infoToolbar'", Toolbar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_code, "field 'tvPhoneCode' and method 'onViewClicked'");
    target.tvPhoneCode = Utils.castView(view, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    tvPhoneCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingModifyPhoneActivityV3 target = this.target;
    // target is set to null right after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.infoToolbar = null;
    target.tvTips = null;
    target.tvPhone = null;
    target.edCode = null;
    target.tvPhoneCode = null;
    target.tvNext = null;

    // Removing the listeners drops their references to the activity through target.
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
    tvPhoneCodeClickView.setOnClickListener(null);
    tvPhoneCodeClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
