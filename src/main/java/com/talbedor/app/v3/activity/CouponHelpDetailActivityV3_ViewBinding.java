/*
 * Connects CouponHelpDetailActivityV3's fields to views found by id in a source hierarchy,
 * covering the price, content, three time labels, progress bars, member list, rule text, banner
 * and the scrolling marquee. Three views route their clicks to the activity's onViewClicked:
 * tv_share, ivBack and iv_remark. unbind reverses all of this once: it nulls every field, removes
 * the three listeners and blocks any later unbind.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;
import com.xj.marqueeview.MarqueeView;

public class CouponHelpDetailActivityV3_ViewBinding implements Unbinder {
  private CouponHelpDetailActivityV3 target;

  private View tvShareView;
  private View ivBackView;
  private View ivRemarkView;

  /**
   * Looks ids up in the window's decor view, so the whole activity layout is searched.
   */
  public CouponHelpDetailActivityV3_ViewBinding(CouponHelpDetailActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponHelpDetailActivityV3_ViewBinding(final CouponHelpDetailActivityV3 target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // tv_share is looked up once and used both as the tvShare field and as a click target, so one
    // view serves both roles.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    // Casts the already-found view to TextView; it throws when the view on that id has another
    // type.
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // Debounced, so repeated quick taps on share reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws when the id is missing or the type differs, so every id below
    // must exist in the layout.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.linearTime = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linearTime'", LinearLayout.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvSucc = Utils.findRequiredViewAsType(source, R.id.tv_succ, "field 'tvSucc'", TextView.class);
    target.rlvGroupMember = Utils.findRequiredViewAsType(source, R.id.rlv_group_member, "field 'rlvGroupMember'", RecyclerView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvIngNum = Utils.findRequiredViewAsType(source, R.id.tv_ing_num, "field 'tvIngNum'", TextView.class);
    // Two separate seek bars are bound, seekbar and seekbarFail, each to its own id.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", AppCompatSeekBar.class);
    target.seekbarFail = Utils.findRequiredViewAsType(source, R.id.seekbarFail, "field 'seekbarFail'", AppCompatSeekBar.class);
    target.layoutHaveNoMmeber = Utils.findRequiredViewAsType(source, R.id.layout_have_no_mmeber, "field 'layoutHaveNoMmeber'", LinearLayout.class);
    target.layoutFriend = Utils.findRequiredViewAsType(source, R.id.layout_friend, "field 'layoutFriend'", LinearLayout.class);
    // The marquee type comes from the imported library, so the id must point to that exact view
    // class.
    target.marqueeList = Utils.findRequiredViewAsType(source, R.id.marquee_list, "field 'marqueeList'", MarqueeView.class);
    // Back and remark only get click handlers; no fields are kept for them on the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remark, "method 'onViewClicked'");
    ivRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponHelpDetailActivityV3 target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.titleTv = null;
    target.tvShare = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.linearTime = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.ivError = null;
    target.tvSucc = null;
    target.rlvGroupMember = null;
    target.tvRule = null;
    target.ivAd = null;
    target.tvIngNum = null;
    target.seekbar = null;
    target.seekbarFail = null;
    target.layoutHaveNoMmeber = null;
    target.layoutFriend = null;
    target.marqueeList = null;

    // Removes the three listeners before dropping the stored views, so the views no longer call
    // back into the activity.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRemarkView.setOnClickListener(null);
    ivRemarkView = null;
  }
}
