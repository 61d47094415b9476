/*
 * Binds the views of a GroupProductDetailsV3 screen into that activity's fields with ButterKnife's
 * Utils lookups, and attaches debounced click listeners that all forward to target.onViewClicked.
 * The constructor searches the source view by id for each view, and it fails if one is missing or
 * has the wrong type. The five clickable views are kept in private fields so that unbind can later
 * detach their listeners and null every bound field. unbind works only once: it clears target
 * first, so a second call throws.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class GroupProductDetailsV3_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null here means the bindings have already been cleared.
   */
  private GroupProductDetailsV3 target;

  /**
   * Each of these *View fields keeps one clickable view only so that unbind can remove its
   * listener.
   */
  private View tvLeftView;

  private View tvRightView;

  private View ivBackView;

  private View ivBackHomeView;

  private View btnNetworkView;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set when this runs.
   */
  public GroupProductDetailsV3_ViewBinding(GroupProductDetailsV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
   * the quoted text names the field in that error.
   */
  public GroupProductDetailsV3_ViewBinding(final GroupProductDetailsV3 target, View source) {
    this.target = target;

    target.rlvNum = Utils.findRequiredViewAsType(source, R.id.tlv_num_ing, "field 'rlvNum'", RecyclerView.class);
    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_normal_price, "field 'tvProductNormalPrice'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvProductNum'", TextView.class);
    target.tvIngTitle = Utils.findRequiredViewAsType(source, R.id.tv_ing_title, "field 'tvIngTitle'", TextView.class);
    target.tvIngMsg = Utils.findRequiredViewAsType(source, R.id.tv_ing_msg, "field 'tvIngMsg'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    // Reused for each clickable view: the view is found once, cast into the target field if there
    // is one, stored for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener lets only the first of several rapid taps through to doClick, so
    // onViewClicked is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
    target.linearTime = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linearTime'", LinearLayout.class);
    target.ivTypeIng = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'ivTypeIng'", ImageView.class);
    target.rlvProductList = Utils.findRequiredViewAsType(source, R.id.tlv_group_product_list, "field 'rlvProductList'", RecyclerView.class);
    target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
    // ivBack, iv_back_home and btnNetwork get only a listener and no target field, so
    // onViewClicked has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_home, "method 'onViewClicked'");
    ivBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNetwork, "method 'onViewClicked'");
    btnNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupProductDetailsV3 target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the view
    // fields after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvNum = null;
    target.ivProductPic = null;
    target.goodsType = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductNormalPrice = null;
    target.tvProductNum = null;
    target.tvIngTitle = null;
    target.tvIngMsg = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvFail = null;
    target.linearTime = null;
    target.ivTypeIng = null;
    target.rlvProductList = null;
    target.latoutNetwork = null;

    // Removing the anonymous listeners drops their reference to target, so these views no longer
    // keep the activity reachable.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBackHomeView.setOnClickListener(null);
    ivBackHomeView = null;
    btnNetworkView.setOnClickListener(null);
    btnNetworkView = null;
  }
}
