/*
 * Fills GroupDivideIntegralActivityV3's view fields from a layout root and sends clicks on tv_btn,
 * the back button and the beans-records entry to the activity's single onViewClicked handler. Only
 * tv_btn is both stored in a field and given a listener. The other two click targets are kept only
 * here so unbind can detach them; unbind clears every field and listener and may run once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;
import com.youth.banner.Banner;

public class GroupDivideIntegralActivityV3_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private GroupDivideIntegralActivityV3 target;

  private View view2131232884;

  private View view2131231497;

  private View view2131232879;

  public GroupDivideIntegralActivityV3_ViewBinding(GroupDivideIntegralActivityV3 target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupDivideIntegralActivityV3_ViewBinding(final GroupDivideIntegralActivityV3 target,
      View source) {
    this.target = target;

    View view;
    target.ivAD = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAD'", ImageView.class);
    target.tvAllBeans = Utils.findRequiredViewAsType(source, R.id.tv_all_beans, "field 'tvAllBeans'", TextView.class);
    target.tvIngTitle = Utils.findRequiredViewAsType(source, R.id.tv_ing_title, "field 'tvIngTitle'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvIngMsg = Utils.findRequiredViewAsType(source, R.id.tv_ing_msg, "field 'tvIngMsg'", TextView.class);
    // The field named rlvPeople is bound to the view with id tlv_num_ing. The lookup throws if
    // that id is missing or the view is not a RecyclerView.
    target.rlvPeople = Utils.findRequiredViewAsType(source, R.id.tlv_num_ing, "field 'rlvPeople'", RecyclerView.class);
    // One lookup serves both the tvBtn field and the click handler. castView then checks that the
    // view is a TextView and throws with the field name otherwise.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    view2131232884 = view;
    // The debouncing listener ignores repeat taps that arrive before the previous click is
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.advertisingBanner = Utils.findRequiredViewAsType(source, R.id.advertising_banner, "field 'advertisingBanner'", Banner.class);
    target.recommendedProductsList = Utils.findRequiredViewAsType(source, R.id.recommended_products_list, "field 'recommendedProductsList'", RecyclerView.class);
    // The back and records views are not exposed as fields, so onViewClicked must distinguish them
    // by id.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131231497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beans_records, "method 'onViewClicked'");
    view2131232879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupDivideIntegralActivityV3 target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAD = null;
    target.tvAllBeans = null;
    target.tvIngTitle = null;
    target.ivError = null;
    target.tvIngMsg = null;
    target.rlvPeople = null;
    target.tvBtn = null;
    target.tvRule = null;
    target.tvError = null;
    target.advertisingBanner = null;
    target.recommendedProductsList = null;

    // Detaching each listener removes its reference to the activity.
    view2131232884.setOnClickListener(null);
    view2131232884 = null;
    view2131231497.setOnClickListener(null);
    view2131231497 = null;
    view2131232879.setOnClickListener(null);
    view2131232879 = null;
  }
}
