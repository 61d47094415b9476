/*
 * Connects SubmitFeedBackMainActivityV3 to its layout. The constructor looks up each view by id
 * under the given root and stores it in the activity's matching field. It also attaches debounced
 * click listeners to the back and commit views, and both forward to onViewClicked. unbind reverses
 * this once, clearing the fields and the two listeners.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class SubmitFeedBackMainActivityV3_ViewBinding implements Unbinder {
  private SubmitFeedBackMainActivityV3 target;

  private View ivBackView;

  private View tvCommitView;

  @UiThread
  public SubmitFeedBackMainActivityV3_ViewBinding(SubmitFeedBackMainActivityV3 target) {
    // With only the activity given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitFeedBackMainActivityV3_ViewBinding(final SubmitFeedBackMainActivityV3 target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.editcontent = Utils.findRequiredViewAsType(source, R.id.editcontent, "field 'editcontent'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.ivitemempty = Utils.findRequiredViewAsType(source, R.id.ivitemempty, "field 'ivitemempty'", ImageView.class);
    target.EditLayPhotos = Utils.findRequiredViewAsType(source, R.id.layPhotos, "field 'EditLayPhotos'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The clickable views are kept so that unbind can remove their listeners after the activity's
    // fields are nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitFeedBackMainActivityV3 target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editcontent = null;
    target.titleTv = null;
    target.textCount = null;
    target.ivitemempty = null;
    target.EditLayPhotos = null;
    target.ivBack = null;
    target.tvCommit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
