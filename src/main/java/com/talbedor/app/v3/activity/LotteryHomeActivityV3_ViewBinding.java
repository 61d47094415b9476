/*
 * Connects LotteryHomeActivityV3's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id under the given root, casts it to the field's type and
 * stores it on the activity. Five clickable views get a debouncing listener that forwards to
 * onViewClicked, and those views are also kept here. unbind clears the activity's fields and
 * removes those listeners, and it may run only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.lottery.square.LuckyMonkeyPanelView2;
import com.talbedor.app.R;

public class LotteryHomeActivityV3_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private LotteryHomeActivityV3 target;

  /**
   * Clickable views are held only so that unbind can remove their listeners.
   */
  private View tvButDoClick;

  private View tvBackHomeClick;

  private View tvLotteryRecordClick;

  private View ivRuleClick;

  private View ivBackClick;

  public LotteryHomeActivityV3_ViewBinding(LotteryHomeActivityV3 activity) {
    // Binds against the window's decor view, so the content view must already be set, as onCreate
    // does before binding.
    this(activity, activity.getWindow().getDecorView());
  }

  public LotteryHomeActivityV3_ViewBinding(final LotteryHomeActivityV3 target, View source) {
    this.target = target;

    View view;
    // Views are required: a missing id or a wrong view type fails with the given description
    // instead of leaving the field null.
    target.luckyPanel = Utils.findRequiredViewAsType(source, R.id.lucky_panel, "field 'luckyPanel'", LuckyMonkeyPanelView2.class);
    view = Utils.findRequiredView(source, R.id.tvButDo, "field 'tvButDo' and method 'onViewClicked'");
    target.tvButDo = Utils.castView(view, R.id.tvButDo, "field 'tvButDo'", TextView.class);
    tvButDoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackHome, "field 'tvBackHome' and method 'onViewClicked'");
    target.tvBackHome = Utils.castView(view, R.id.tvBackHome, "field 'tvBackHome'", TextView.class);
    tvBackHomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLotteryRecord, "field 'tvLotteryRecord' and method 'onViewClicked'");
    target.tvLotteryRecord = Utils.castView(view, R.id.tvLotteryRecord, "field 'tvLotteryRecord'", TextView.class);
    tvLotteryRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpareNum = Utils.findRequiredViewAsType(source, R.id.tvSpareNum, "field 'tvSpareNum'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tvSpareIntegral = Utils.findRequiredViewAsType(source, R.id.tvSpareIntegral, "field 'tvSpareIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRule, "field 'ivRule' and method 'onViewClicked'");
    target.ivRule = Utils.castView(view, R.id.ivRule, "field 'ivRule'", ImageView.class);
    ivRuleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntegralNumTip = Utils.findRequiredViewAsType(source, R.id.tv_integral_tip, "field 'tvIntegralNumTip'", TextView.class);
    // The back button has no field; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LotteryHomeActivityV3 target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luckyPanel = null;
    target.tvButDo = null;
    target.tvBackHome = null;
    target.tvLotteryRecord = null;
    target.tvSpareNum = null;
    target.titleTv = null;
    target.tvSpareIntegral = null;
    target.ivRule = null;
    target.tvIntegralNumTip = null;

    // Removing the listeners stops these views from calling back into the released activity.
    tvButDoClick.setOnClickListener(null);
    tvButDoClick = null;
    tvBackHomeClick.setOnClickListener(null);
    tvBackHomeClick = null;
    tvLotteryRecordClick.setOnClickListener(null);
    tvLotteryRecordClick = null;
    ivRuleClick.setOnClickListener(null);
    ivRuleClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
