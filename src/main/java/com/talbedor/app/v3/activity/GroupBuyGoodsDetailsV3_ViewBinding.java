/*
 * Looks up each view that GroupBuyGoodsDetailsV3 needs under a layout root and stores it in the
 * activity's fields. Clicks on the back button and on both share views all go to the activity's
 * single onViewClicked, which receives the tapped view. The constructor must run after the
 * activity's content view is set, because each lookup throws when its id or type is missing.
 * unbind clears every field and listener, and it may run only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;
import com.youth.banner.Banner;

public class GroupBuyGoodsDetailsV3_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private GroupBuyGoodsDetailsV3 target;

  /**
   * Back-button view, kept only so unbind can remove its click listener; the two share views below
   * are kept for the same reason.
   */
  private View view2131231497;

  private View view2131233364;

  private View view2131233365;

  public GroupBuyGoodsDetailsV3_ViewBinding(GroupBuyGoodsDetailsV3 target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyGoodsDetailsV3_ViewBinding(final GroupBuyGoodsDetailsV3 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent under source
    // or the view is not of the given class. A layout change therefore fails here at bind time
    // rather than as a later null field.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.detailsBanner = Utils.findRequiredViewAsType(source, R.id.details_banner, "field 'detailsBanner'", Banner.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsActivityPrice = Utils.findRequiredViewAsType(source, R.id.goods_activity_price, "field 'goodsActivityPrice'", TextView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsSellPoint = Utils.findRequiredViewAsType(source, R.id.goods_sellPoint, "field 'goodsSellPoint'", TextView.class);
    target.relayoutPeopleList = Utils.findRequiredViewAsType(source, R.id.relayout_people_list, "field 'relayoutPeopleList'", RelativeLayout.class);
    target.rlvGroupMember = Utils.findRequiredViewAsType(source, R.id.rlv_group_member, "field 'rlvGroupMember'", RecyclerView.class);
    target.goodsDetails = Utils.findRequiredViewAsType(source, R.id.goods_details, "field 'goodsDetails'", WebView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tvtobuy = Utils.findRequiredViewAsType(source, R.id.tv_go_to_buy, "field 'tvtobuy'", TextView.class);
    target.btnNetwork = Utils.findRequiredViewAsType(source, R.id.btnNetwork, "field 'btnNetwork'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
    // The three click targets are located but not stored on the activity. Because all three share
    // onViewClicked, that method must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131231497 = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // dispatched, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_share, "method 'onViewClicked'");
    view2131233364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_share2, "method 'onViewClicked'");
    view2131233365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyGoodsDetailsV3 target = this.target;
    // Clearing target just below is what makes this check fail on any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding on to its views after unbinding.
    target.rlContent = null;
    target.llBottom = null;
    target.detailsBanner = null;
    target.goodsPrice = null;
    target.goodsActivityPrice = null;
    target.goodsType = null;
    target.goodsName = null;
    target.goodsSellPoint = null;
    target.relayoutPeopleList = null;
    target.rlvGroupMember = null;
    target.goodsDetails = null;
    target.titleTv = null;
    target.tvtobuy = null;
    target.btnNetwork = null;
    target.tvPeopleNum = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.latoutNetwork = null;

    // Removing each listener releases the anonymous listener's reference to the activity through
    // target.
    view2131231497.setOnClickListener(null);
    view2131231497 = null;
    view2131233364.setOnClickListener(null);
    view2131233364 = null;
    view2131233365.setOnClickListener(null);
    view2131233365 = null;
  }
}
