/*
 * Binds the review list, refresh layout and title of CommentsDetailsActivityV3 into its fields and
 * routes ivBack clicks to its onViewClicked, all under the given root view. unbind nulls those
 * fields and detaches the listener, and throws if called again.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class CommentsDetailsActivityV3_ViewBinding implements Unbinder {
  private CommentsDetailsActivityV3 target;

  /**
   * Kept here because the activity has no field for ivBack, and unbind needs it to remove the
   * listener.
   */
  private View ivBackView;

  public CommentsDetailsActivityV3_ViewBinding(CommentsDetailsActivityV3 target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommentsDetailsActivityV3_ViewBinding(final CommentsDetailsActivityV3 target,
      View source) {
    this.target = target;

    target.RclComentsList = Utils.findRequiredViewAsType(source, R.id.Rcl_Coments_List, "field 'RclComentsList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommentsDetailsActivityV3 target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RclComentsList = null;
    target.smartRefreshLayout = null;
    target.titleTv = null;

    // The listener captures the activity, so it is removed to release that reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
