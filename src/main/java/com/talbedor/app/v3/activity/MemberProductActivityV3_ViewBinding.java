/*
 * Binds MemberProductActivityV3 to its inflated layout. The constructor looks up nine required
 * views into the activity's fields. It also attaches debounced click listeners to four more views,
 * and all four forward the tapped view to target.onViewClicked. unbind undoes both steps. The
 * views that carry listeners are kept in fields only so unbind can detach them. unbind works once:
 * it nulls target first, so a second call throws.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class MemberProductActivityV3_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  private MemberProductActivityV3 target;

  /**
   * Views that hold click listeners, kept only so unbind can remove those listeners.
   */
  private View view_ivBack;
  private View view_open_member;
  private View view_view;
  private View view_rl_level_more;

  public MemberProductActivityV3_ViewBinding(MemberProductActivityV3 target) {
    // Resolves every view under the window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MemberProductActivityV3_ViewBinding(final MemberProductActivityV3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails instead of returning null when the id is missing or the view
    // has another type, and the quoted text names the field in that error.
    target.layoutOpenMember = Utils.findRequiredViewAsType(source, R.id.layout_open_member, "field 'layoutOpenMember'", RelativeLayout.class);
    target.rlvTypeList = Utils.findRequiredViewAsType(source, R.id.rlvtype_list, "field 'rlvTypeList'", RecyclerView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    target.rlvProductList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvProductList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btnNetwork = Utils.findRequiredViewAsType(source, R.id.btnNetwork, "field 'btnNetwork'", TextView.class);
    target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
    target.rlvListMore = Utils.findRequiredViewAsType(source, R.id.rlv_list_more, "field 'rlvListMore'", RecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view_ivBack = view;
    // The debouncing listener ignores a click that arrives right after one it has handled, so a
    // double tap runs onViewClicked once; the tapped view is passed on so onViewClicked can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_member, "method 'onViewClicked'");
    view_open_member = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
    view_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_level_more, "method 'onViewClicked'");
    view_rl_level_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberProductActivityV3 target = this.target;
    // target was nulled by the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutOpenMember = null;
    target.rlvTypeList = null;
    target.rlMore = null;
    target.rlvProductList = null;
    target.smartRefreshLayout = null;
    target.btnNetwork = null;
    target.latoutNetwork = null;
    target.rlvListMore = null;
    target.ivMore = null;
    // Each listener is removed before the field is dropped, so the view no longer holds the
    // anonymous listener and, through it, the activity.
    view_ivBack.setOnClickListener(null);
    view_ivBack = null;
    view_open_member.setOnClickListener(null);
    view_open_member = null;
    view_view.setOnClickListener(null);
    view_view = null;
    view_rl_level_more.setOnClickListener(null);
    view_rl_level_more = null;
  }
}
