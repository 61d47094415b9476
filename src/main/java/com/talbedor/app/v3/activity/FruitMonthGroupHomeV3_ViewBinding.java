/*
 * Connects the FruitMonthGroupHomeV3 activity to its layout. The constructor finds each view by
 * resource id, casts it to the field's widget type and stores it on the activity. Clicks on four
 * views (tvRemake, tv_ingbtn, ll_again, ivBack) go to the activity's single onViewClicked(View)
 * method. unbind() undoes both steps, nulling every field and detaching each listener, and it may
 * be called only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class FruitMonthGroupHomeV3_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; unbind treats a null here as a repeated call and
   * rejects it.
   */
  private FruitMonthGroupHomeV3 target;

  /**
   * Each view with a click listener is also kept here so unbind can remove that listener.
   * ivBackView is the only reference to the back button, because that button has no field on the
   * activity.
   */
  private View tvRemakeView;
  private View tvIngBtnView;
  private View llAgainView;
  private View ivBackView;

  public FruitMonthGroupHomeV3_ViewBinding(FruitMonthGroupHomeV3 target) {
    // The search root is the activity's window decor view, so the content layout must already be
    // set. Otherwise the first required lookup throws an IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public FruitMonthGroupHomeV3_ViewBinding(final FruitMonthGroupHomeV3 target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.ivFruitAD = Utils.findRequiredViewAsType(source, R.id.iv_fruit_home_adlb, "field 'ivFruitAD'", ImageView.class);
    View view;
    // The description string names both the field and the method. It is used only in the exception
    // thrown when the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tvRemake, "field 'tvRemake' and method 'onViewClicked'");
    target.tvRemake = Utils.castView(view, R.id.tvRemake, "field 'tvRemake'", TextView.class);
    tvRemakeView = view;
    // Debouncing drops a click that arrives while another bound click is still being handled, so a
    // fast double tap reaches onViewClicked once. All four views share this one handler, so the
    // activity tells them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mememberLayout = Utils.findRequiredViewAsType(source, R.id.mememberLayout, "field 'mememberLayout'", LinearLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.tvMemeberOpen = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMemeberOpen'", TextView.class);
    target.tvGroupIng = Utils.findRequiredViewAsType(source, R.id.tv_group_ing, "field 'tvGroupIng'", TextView.class);
    target.cardViewGrouping = Utils.findRequiredViewAsType(source, R.id.cardview_group_ing, "field 'cardViewGrouping'", CardView.class);
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    target.rlvNum = Utils.findRequiredViewAsType(source, R.id.tlv_num_ing, "field 'rlvNum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ingbtn, "field 'tvIngBtn' and method 'onViewClicked'");
    target.tvIngBtn = Utils.castView(view, R.id.tv_ingbtn, "field 'tvIngBtn'", TextView.class);
    tvIngBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgainbtn = Utils.findRequiredViewAsType(source, R.id.tv_againbtn, "field 'tvAgainbtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_again, "field 'llAgain' and method 'onViewClicked'");
    target.llAgain = Utils.castView(view, R.id.ll_again, "field 'llAgain'", LinearLayout.class);
    llAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvPayGroup = Utils.findRequiredViewAsType(source, R.id.rlv_pay_group, "field 'rlvPayGroup'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'tvTip3'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // Only a listener is attached here; the view is kept locally, not on the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FruitMonthGroupHomeV3 target = this.target;
    // this.target is cleared right after this check, so any later call stops here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.ivFruitAD = null;
    target.tvRemake = null;
    target.mememberLayout = null;
    target.numTv = null;
    target.tvMemeberOpen = null;
    target.tvGroupIng = null;
    target.cardViewGrouping = null;
    target.tvGroupTitle = null;
    target.rlvNum = null;
    target.tvIngBtn = null;
    target.tvAgainbtn = null;
    target.llAgain = null;
    target.rlvPayGroup = null;
    target.tvTime = null;
    target.tvTip3 = null;
    target.rlBottom = null;

    // Each anonymous listener captures the activity. A view that outlives the activity would keep
    // it reachable unless its listener is removed.
    tvRemakeView.setOnClickListener(null);
    tvRemakeView = null;
    tvIngBtnView.setOnClickListener(null);
    tvIngBtnView = null;
    llAgainView.setOnClickListener(null);
    llAgainView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
