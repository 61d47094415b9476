/*
 * Finds the activity's button, counted edit box and back image in a view tree and stores them in
 * the activity's fields. Clicks on the button and on the back image both go to the activity's
 * single onViewClicked(View), which can tell them apart by the view passed in. The one-argument
 * constructor searches the activity window's decor view. unbind() clears the fields and the
 * listeners, and it may be called only once per binding.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

import fj.edittextcount.lib.FJEditTextCount;

public class OrderNoteActivityV3_ViewBinding implements Unbinder {
  private OrderNoteActivityV3 target;

  /**
   * Kept so unbind() can remove the click listener from the same view it was added to.
   */
  private View butView;

  private View mylikeBackView;

  public OrderNoteActivityV3_ViewBinding(OrderNoteActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderNoteActivityV3_ViewBinding(final OrderNoteActivityV3 target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no view with this id, so a missing view fails
    // at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'onViewClicked'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butView = view;
    // Debounced listener: a second click that arrives before the first has been handled is
    // dropped, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", FJEditTextCount.class);
    view = Utils.findRequiredView(source, R.id.mylike_back, "field 'mylikeBack' and method 'onViewClicked'");
    target.mylikeBack = Utils.castView(view, R.id.mylike_back, "field 'mylikeBack'", ImageView.class);
    mylikeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderNoteActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes a second unbind() fail at the check above
    // instead of running again.
    this.target = null;

    target.but = null;
    target.editContent = null;
    target.mylikeBack = null;

    butView.setOnClickListener(null);
    butView = null;
    mylikeBackView.setOnClickListener(null);
    mylikeBackView = null;
  }
}
