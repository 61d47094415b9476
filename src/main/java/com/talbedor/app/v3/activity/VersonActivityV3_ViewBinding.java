/*
 * Binds the activity's views to its fields and sends clicks from four views to one method,
 * onViewClicked, which gets the clicked view and must tell the views apart itself. The constructor
 * looks up each view by id and fails fast if a required one is missing. It keeps the clickable
 * views in fields so that unbind can later clear the activity's fields and remove the listeners.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class VersonActivityV3_ViewBinding implements Unbinder {
  private VersonActivityV3 target;

  /**
   * Kept only so unbind can remove its listener; the same View is also cast and stored in
   * target.ivBack.
   */
  private View ivBackView;

  private View tvUserView;

  private View tvVipView;

  private View tvConsumerProtectionView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity has set its
   * content view, or every required lookup fails.
   */
  @UiThread
  public VersonActivityV3_ViewBinding(VersonActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersonActivityV3_ViewBinding(final VersonActivityV3 target, View source) {
    this.target = target;

    View view;
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All four listeners forward to the same onViewClicked, passing the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The activity has no field for this view; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked'");
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onViewClicked'");
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consumer_protection, "method 'onViewClicked'");
    tvConsumerProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersonActivityV3 target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;
    target.ivBack = null;
    target.titleTv = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // callbacks into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    tvConsumerProtectionView.setOnClickListener(null);
    tvConsumerProtectionView = null;
  }
}
