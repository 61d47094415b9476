/*
 * Wires the views of CollectionCardActivityV3's layout into that activity's fields and sends
 * clicks on six views to its single onViewClicked method. The constructor looks up each view by id
 * under the given root and casts it to the field's type, and keeps the six clickable views in its
 * own fields. unbind reverses all of this: it nulls the activity's fields, then detaches the
 * listeners. unbind works once; the cleared target makes any later call throw.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class CollectionCardActivityV3_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private CollectionCardActivityV3 target;

  /**
   * The clickable views are held here and not read back from the target, because ivBack and
   * tv_my_get_record have no field on the target and unbind nulls the target's fields before
   * detaching listeners.
   */
  private View relayoutDotoBuyView;
  private View relayoutDotoSignView;
  private View relayoutDotoNinetaskView;
  private View tvMyRecordView;
  private View ivBackView;
  private View tvMyGetRecordView;

  public CollectionCardActivityV3_ViewBinding(CollectionCardActivityV3 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionCardActivityV3_ViewBinding(final CollectionCardActivityV3 target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // Field names do not follow the ids here (relayout3 goes into collectionCardLayout, relayout4
    // into getCardLayout), so a layout change must be matched by id, not by name.
    target.collectionCardLayout = Utils.findRequiredViewAsType(source, R.id.relayout3, "field 'collectionCardLayout'", LinearLayout.class);
    target.getCardLayout = Utils.findRequiredViewAsType(source, R.id.relayout4, "field 'getCardLayout'", LinearLayout.class);
    View view;
    // Uses a plain lookup and then a cast, rather than one typed lookup, because the raw view is
    // also needed for the listener; the description names both field and method so a missing view
    // is reported for both.
    view = Utils.findRequiredView(source, R.id.relayout_doto_buy, "field 'relayoutDotoBuy' and method 'onViewClicked'");
    target.relayoutDotoBuy = Utils.castView(view, R.id.relayout_doto_buy, "field 'relayoutDotoBuy'", RelativeLayout.class);
    relayoutDotoBuyView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been released, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, so the activity must tell the sources apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvGotoBuyName = Utils.findRequiredViewAsType(source, R.id.tv_goto_buy_name, "field 'tvGotoBuyName'", TextView.class);
    target.tvGotoBuyTip = Utils.findRequiredViewAsType(source, R.id.tv_goto_buy_tip, "field 'tvGotoBuyTip'", TextView.class);
    target.tvGotoBuy = Utils.findRequiredViewAsType(source, R.id.tv_goto_buy, "field 'tvGotoBuy'", TextView.class);
    // The id says relayout_doto_sign but the field is relayoutSign; the held view field keeps the
    // id's spelling.
    view = Utils.findRequiredView(source, R.id.relayout_doto_sign, "field 'relayoutSign' and method 'onViewClicked'");
    target.relayoutSign = Utils.castView(view, R.id.relayout_doto_sign, "field 'relayoutSign'", RelativeLayout.class);
    relayoutDotoSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSignName = Utils.findRequiredViewAsType(source, R.id.tv_goto_sign_name, "field 'tvSignName'", TextView.class);
    target.tvSignTip = Utils.findRequiredViewAsType(source, R.id.tv_goto_sign_tip, "field 'tvSignTip'", TextView.class);
    target.tvGotoSign = Utils.findRequiredViewAsType(source, R.id.tv_goto_sign, "field 'tvGotoSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_doto_ninetask, "field 'relayoutNinetask' and method 'onViewClicked'");
    target.relayoutNinetask = Utils.castView(view, R.id.relayout_doto_ninetask, "field 'relayoutNinetask'", RelativeLayout.class);
    relayoutDotoNinetaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNinetaskName = Utils.findRequiredViewAsType(source, R.id.tv_goto_ninetask_name, "field 'tvNinetaskName'", TextView.class);
    target.tvNinetasktip = Utils.findRequiredViewAsType(source, R.id.tv_goto_ninetask_tip, "field 'tvNinetasktip'", TextView.class);
    target.tvNinetask = Utils.findRequiredViewAsType(source, R.id.tv_goto_ninetask, "field 'tvNinetask'", TextView.class);
    target.rlvCardList = Utils.findRequiredViewAsType(source, R.id.rlv_card_list, "field 'rlvCardList'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relayout1, "field 'relativeLayout'", LinearLayout.class);
    target.rlvCardBuy = Utils.findRequiredViewAsType(source, R.id.rlv_card_buy, "field 'rlvCardBuy'", RecyclerView.class);
    target.ivCardAd = Utils.findRequiredViewAsType(source, R.id.iv_card_ad, "field 'ivCardAd'", ImageView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_record, "field 'tvMyRecord' and method 'onViewClicked'");
    target.tvMyRecord = Utils.castView(view, R.id.tv_my_record, "field 'tvMyRecord'", TextView.class);
    tvMyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivBack and tv_my_get_record are bound for clicks only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_get_record, "method 'onViewClicked'");
    tvMyGetRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionCardActivityV3 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so any later unbind sees null and throws.
    this.target = null;

    // Dropping these references stops the activity's fields from keeping the view tree alive after
    // unbind.
    target.titleTv = null;
    target.collectionCardLayout = null;
    target.getCardLayout = null;
    target.relayoutDotoBuy = null;
    target.tvGotoBuyName = null;
    target.tvGotoBuyTip = null;
    target.tvGotoBuy = null;
    target.relayoutSign = null;
    target.tvSignName = null;
    target.tvSignTip = null;
    target.tvGotoSign = null;
    target.relayoutNinetask = null;
    target.tvNinetaskName = null;
    target.tvNinetasktip = null;
    target.tvNinetask = null;
    target.rlvCardList = null;
    target.relativeLayout = null;
    target.rlvCardBuy = null;
    target.ivCardAd = null;
    target.tvRule = null;
    target.tvMyRecord = null;

    // Each anonymous listener captures the final target, so removing it breaks the
    // view-to-activity reference.
    relayoutDotoBuyView.setOnClickListener(null);
    relayoutDotoBuyView = null;
    relayoutDotoSignView.setOnClickListener(null);
    relayoutDotoSignView = null;
    relayoutDotoNinetaskView.setOnClickListener(null);
    relayoutDotoNinetaskView = null;
    tvMyRecordView.setOnClickListener(null);
    tvMyRecordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMyGetRecordView.setOnClickListener(null);
    tvMyGetRecordView = null;
  }
}
