/*
 * Binds the list view of GroupDivideRecordsActivityV3 to its rlvList field and wires the back
 * button to the activity's onViewClicked through a debouncing listener. unbind clears both once
 * and throws on a second call.
 */
package com.talbedor.app.v3.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class GroupDivideRecordsActivityV3_ViewBinding implements Unbinder {
  private GroupDivideRecordsActivityV3 target;

  /**
   * Back-button view, kept so unbind can remove its listener.
   */
  private View view2131231497;

  public GroupDivideRecordsActivityV3_ViewBinding(GroupDivideRecordsActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupDivideRecordsActivityV3_ViewBinding(final GroupDivideRecordsActivityV3 target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if tlv_list is missing from the layout or is not a RecyclerView.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.tlv_list, "field 'rlvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131231497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupDivideRecordsActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvList = null;

    view2131231497.setOnClickListener(null);
    view2131231497 = null;
  }
}
