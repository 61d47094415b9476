/*
 * Wires ShopInfoFragment's view fields to a view tree. The constructor looks up each id under the
 * given root and casts the result to the field's type, and unbind sets every field back to null.
 * Utils.findRequiredViewAsType fails when a required view is missing or has another type, and the
 * quoted field name is used in that error. The target reference is what makes unbind work only
 * once.
 */
package com.talbedor.app.v3.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.talbedor.app.R;

public class ShopInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private ShopInfoFragment target;

  /**
   * All twelve lookups run in the constructor, so the fragment's fields are usable as soon as
   * ButterKnife.bind returns.
   */
  public ShopInfoFragment_ViewBinding(ShopInfoFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.layTitle, "field 'layTitle'", LinearLayout.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    target.storePhone = Utils.findRequiredViewAsType(source, R.id.store_phone, "field 'storePhone'", ImageView.class);
    target.storeService = Utils.findRequiredViewAsType(source, R.id.store_service, "field 'storeService'", TextView.class);
    target.storeTime = Utils.findRequiredViewAsType(source, R.id.store_time, "field 'storeTime'", TextView.class);
    target.storeAnnouncement = Utils.findRequiredViewAsType(source, R.id.store_announcement, "field 'storeAnnouncement'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.pictureRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'pictureRecycler'", RecyclerView.class);
    target.qualificationRecycler = Utils.findRequiredViewAsType(source, R.id.qualification_recycler, "field 'qualificationRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopInfoFragment target = this.target;
    // Clearing target before nulling the fields means a second call sees null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
  }
}
