/*
 * Connects a shop details screen's layout views to the fields of ShopDetailsActivityV3, routes
 * four of those views to the activity's click handler, and later undoes both. The constructor
 * looks up each view by resource id under a root view and stores it on the target. For the back
 * icon, details text, search box and search text, it also attaches a debouncing listener that
 * passes the tapped view to target.onViewClicked. Those four views are kept in this object so that
 * unbind can detach their listeners. unbind may run once after construction; a second call throws.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.labels.LabelsView;
import com.flyco.tablayout.SlidingTabLayout;
import com.talbedor.app.R;

/**
 * ButterKnife.bind on the activity finds this class by its name, which is the target class name
 * plus _ViewBinding, and calls the single-argument constructor.
 */
public class ShopDetailsActivityV3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign that it was already
   * called.
   */
  private ShopDetailsActivityV3 target;

  /**
   * Views that got click listeners. They are held here because unbind clears the typed target
   * fields before it removes the listeners.
   */
  private View ivBackClickTarget;

  private View tvDetailsClickTarget;

  private View searchViewClickTarget;

  private View editSearchClickTarget;

  public ShopDetailsActivityV3_ViewBinding(ShopDetailsActivityV3 target) {
    // Searches the window's decor view, so every bound id must already be in the activity's
    // content. Binding before setContentView makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailsActivityV3_ViewBinding(final ShopDetailsActivityV3 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent under source or the view has
    // another type. The quoted text names the field in that message.
    target.shopTabLayout = Utils.findRequiredViewAsType(source, R.id.shop_tabLayout, "field 'shopTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.layTitle, "field 'layTitle'", LinearLayout.class);
    // A clickable view is fetched untyped first, so the same View can be cast into the field and
    // also given a listener. The description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickTarget = view;
    // The debouncing listener ignores a click that arrives before its main-thread re-enable
    // message has run, so a fast double tap reaches onViewClicked once. The handler receives the
    // tapped view and can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.shopScore = Utils.findRequiredViewAsType(source, R.id.shop_score, "field 'shopScore'", TextView.class);
    target.shopDistance = Utils.findRequiredViewAsType(source, R.id.shop_distance, "field 'shopDistance'", TextView.class);
    target.ivProductTx = Utils.findRequiredViewAsType(source, R.id.iv_product_tx, "field 'ivProductTx'", ImageView.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_details, "field 'tvDetails' and method 'onViewClicked'");
    target.tvDetails = Utils.castView(view, R.id.tv_details, "field 'tvDetails'", TextView.class);
    tvDetailsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consecutiveScrollerLayout = Utils.findRequiredViewAsType(source, R.id.consecutiveScrollerLayout, "field 'consecutiveScrollerLayout'", ConsecutiveScrollerLayout.class);
    view = Utils.findRequiredView(source, R.id.search_View, "field 'searchView' and method 'onViewClicked'");
    target.searchView = Utils.castView(view, R.id.search_View, "field 'searchView'", LinearLayout.class);
    searchViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gzImg = Utils.findRequiredViewAsType(source, R.id.gzImg, "field 'gzImg'", ImageView.class);
    target.gzTv = Utils.findRequiredViewAsType(source, R.id.gzTv, "field 'gzTv'", TextView.class);
    target.gzLayout = Utils.findRequiredViewAsType(source, R.id.gzLayout, "field 'gzLayout'", LinearLayout.class);
    target.gzImgBlack = Utils.findRequiredViewAsType(source, R.id.gzImg_black, "field 'gzImgBlack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.editSearch, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.editSearch, "field 'editSearch'", TextView.class);
    editSearchClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.RelTitle = Utils.findRequiredViewAsType(source, R.id.Rel_title, "field 'RelTitle'", RelativeLayout.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tvRemark'", TextView.class);
    target.llBusinessTime = Utils.findRequiredViewAsType(source, R.id.ll_business_time, "field 'llBusinessTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied and this.target is nulled before anything else, so a repeated unbind
    // stops at the null check with a clear IllegalStateException.
    ShopDetailsActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references, so later use of these fields
    // in the activity throws NullPointerException.
    target.shopTabLayout = null;
    target.vp = null;
    target.layTitle = null;
    target.ivBack = null;
    target.tvProductName = null;
    target.tvType = null;
    target.shopScore = null;
    target.shopDistance = null;
    target.ivProductTx = null;
    target.laySearch = null;
    target.tvDetails = null;
    target.consecutiveScrollerLayout = null;
    target.searchView = null;
    target.gzImg = null;
    target.gzTv = null;
    target.gzLayout = null;
    target.gzImgBlack = null;
    target.editSearch = null;
    target.labels = null;
    target.RelTitle = null;
    target.tvBusinessTime = null;
    target.tvRemark = null;
    target.llBusinessTime = null;

    // Removing the anonymous listeners drops their captured reference to the activity from the
    // views.
    ivBackClickTarget.setOnClickListener(null);
    ivBackClickTarget = null;
    tvDetailsClickTarget.setOnClickListener(null);
    tvDetailsClickTarget = null;
    searchViewClickTarget.setOnClickListener(null);
    searchViewClickTarget = null;
    editSearchClickTarget.setOnClickListener(null);
    editSearchClickTarget = null;
  }
}
