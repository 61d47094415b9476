/*
 * Attaches the twelve views that StoreDetilsV3 declares with BindView to its fields, hooks the
 * back and phone icons to its onViewClicked, and clears both on unbind. ButterKnife.bind in the
 * activity's onCreate creates this object with the activity. The constructor then searches the
 * window's decor view for each id and throws if one is missing or has the wrong type. The two
 * clickable views are kept here so that unbind can remove their listeners; a second unbind throws.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.talbedor.app.R;

public class StoreDetilsV3_ViewBinding implements Unbinder {
  private StoreDetilsV3 target;

  private View ivBackClickTarget;

  /**
   * Keeps the phone icon even after the activity replaces its listener, so unbind clears whichever
   * listener is set at that time.
   */
  private View storePhoneClickTarget;

  public StoreDetilsV3_ViewBinding(StoreDetilsV3 target) {
    // Uses the decor view as the search root, so this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetilsV3_ViewBinding(final StoreDetilsV3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickTarget = view;
    // Both clickable views pass the tapped view to onViewClicked, which tells them apart by getId;
    // there, only ivBack leads to an action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.layTitle, "field 'layTitle'", LinearLayout.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_phone, "field 'storePhone' and method 'onViewClicked'");
    target.storePhone = Utils.castView(view, R.id.store_phone, "field 'storePhone'", ImageView.class);
    storePhoneClickTarget = view;
    // This debounced listener on store_phone lasts only until the activity's onSuccess sets its
    // own listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeService = Utils.findRequiredViewAsType(source, R.id.store_service, "field 'storeService'", TextView.class);
    target.storeTime = Utils.findRequiredViewAsType(source, R.id.store_time, "field 'storeTime'", TextView.class);
    target.storeAnnouncement = Utils.findRequiredViewAsType(source, R.id.store_announcement, "field 'storeAnnouncement'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.pictureRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'pictureRecycler'", RecyclerView.class);
    target.qualificationRecycler = Utils.findRequiredViewAsType(source, R.id.qualification_recycler, "field 'qualificationRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreDetilsV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of partway
    // through clearing.
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.layTitle = null;
    target.storeName = null;
    target.storeAddress = null;
    target.storePhone = null;
    target.storeService = null;
    target.storeTime = null;
    target.storeAnnouncement = null;
    target.labels = null;
    target.pictureRecycler = null;
    target.qualificationRecycler = null;

    ivBackClickTarget.setOnClickListener(null);
    ivBackClickTarget = null;
    storePhoneClickTarget.setOnClickListener(null);
    storePhoneClickTarget = null;
  }
}
