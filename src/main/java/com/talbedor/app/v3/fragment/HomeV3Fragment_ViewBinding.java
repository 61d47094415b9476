/*
 * Wires HomeV3Fragment's view fields and taps to the inflated layout, and undoes both in unbind.
 * The constructor finds each required view by id, casts it to the field's type and stores it on
 * the target. Views that get a listener are also kept in this binder's own fields, so unbind can
 * detach them after it has nulled the target's fields. Both steps act on the same target, which
 * unbind clears; the binder therefore supports a single bind followed by a single unbind.
 */
package com.talbedor.app.v3.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.talbedor.app.R;
import com.talbedor.app.v3.view.HomeNestedScrollView;
import com.zgq.imgtablibrary.ImgTabLayout;

/**
 * Assigns each bound field of HomeV3Fragment from the inflated view and wires its taps: the three
 * advert images and the location icon to onViewClicked(View), the title to onViewClicked().
 */
public class HomeV3Fragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Null afterwards marks the binding as cleared, which unbind checks
   * before doing anything.
   */
  private HomeV3Fragment target;

  /**
   * These are the views that were given click listeners. They are kept here only so unbind can
   * remove those listeners.
   */
  private View mainTitleTvView;
  private View locationIvView;
  private View superImageOneView;
  private View superImageTwoView;
  private View superImageThreeView;

  /**
   * Every lookup is required: a missing id or a view of another type makes the Utils call throw.
   * In that case the fields assigned before the failure stay set on the target.
   */
  public HomeV3Fragment_ViewBinding(final HomeV3Fragment target, View source) {
    this.target = target;

    View view;
    // One instance serves four views: the location icon and the three advert images. It forwards
    // the tapped view, so onViewClicked(View) receives which one was touched.
    DebouncingOnClickListener clicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.main_title_tv, "field 'mainTitleTv' and method 'onViewClicked'");
    target.mainTitleTv = Utils.castView(view, R.id.main_title_tv, "field 'mainTitleTv'", TextView.class);
    mainTitleTvView = view;
    // ButterKnife's debouncing uses one shared static flag across all such listeners. A tap is
    // dropped if another debounced tap was already handled before the main looper re-enables the
    // flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_iv, "field 'locationIv' and method 'onViewClicked'");
    target.locationIv = Utils.castView(view, R.id.location_iv, "field 'locationIv'", ImageView.class);
    locationIvView = view;
    view.setOnClickListener(clicked);
    // Views with no click handler are found and cast in one call, and no reference to them is kept
    // here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabLayout, "field 'homeTabLayout'", ImgTabLayout.class);
    view = Utils.findRequiredView(source, R.id.super_image_one, "field 'superImageOne' and method 'onViewClicked'");
    target.superImageOne = Utils.castView(view, R.id.super_image_one, "field 'superImageOne'", ImageView.class);
    superImageOneView = view;
    view.setOnClickListener(clicked);
    view = Utils.findRequiredView(source, R.id.super_image_two, "field 'superImageTwo' and method 'onViewClicked'");
    target.superImageTwo = Utils.castView(view, R.id.super_image_two, "field 'superImageTwo'", ImageView.class);
    superImageTwoView = view;
    view.setOnClickListener(clicked);
    view = Utils.findRequiredView(source, R.id.super_image_three, "field 'superImageThree' and method 'onViewClicked'");
    target.superImageThree = Utils.castView(view, R.id.super_image_three, "field 'superImageThree'", ImageView.class);
    superImageThreeView = view;
    view.setOnClickListener(clicked);
    target.homeRecommendRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_recommend_recyclerview, "field 'homeRecommendRecyclerview'", RecyclerView.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'homeViewPager'", ViewPager.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.home_nested_scroll_view, "field 'nestedScrollView'", HomeNestedScrollView.class);
    target.vpLayout = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'vpLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the target's fields can still be cleared through it after this.target
    // is nulled.
    HomeV3Fragment target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a later unbind fails the check above.
    this.target = null;

    target.mainTitleTv = null;
    target.locationIv = null;
    target.title = null;
    target.labels = null;
    target.homeTabLayout = null;
    target.superImageOne = null;
    target.superImageTwo = null;
    target.superImageThree = null;
    target.homeRecommendRecyclerview = null;
    target.homeViewPager = null;
    target.toolbarLayout = null;
    target.nestedScrollView = null;
    target.vpLayout = null;

    // Clearing the listeners drops the views' references to the captured fragment.
    mainTitleTvView.setOnClickListener(null);
    // Each stored view reference is dropped once its listener has been removed.
    mainTitleTvView = null;
    locationIvView.setOnClickListener(null);
    locationIvView = null;
    superImageOneView.setOnClickListener(null);
    superImageOneView = null;
    superImageTwoView.setOnClickListener(null);
    superImageTwoView = null;
    superImageThreeView.setOnClickListener(null);
    superImageThreeView = null;
  }
}
