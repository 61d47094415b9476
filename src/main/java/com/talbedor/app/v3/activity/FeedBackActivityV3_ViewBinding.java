/*
 * Binds FeedBackActivityV3's views through ButterKnife. The constructor looks up eight required
 * views in the given root, casts them to their declared types and stores them in the activity's
 * fields. It also sends clicks on ivBack and tv_commit to target.onViewClicked through debouncing
 * listeners. unbind clears those fields, detaches both listeners, and throws if it is called a
 * second time.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.talbedor.app.R;

public class FeedBackActivityV3_ViewBinding implements Unbinder {
    private FeedBackActivityV3 target;

    private View view2131231497;
    private View view2131232903;

    public FeedBackActivityV3_ViewBinding(FeedBackActivityV3 target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivityV3_ViewBinding(final FeedBackActivityV3 target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
        target.EditLayPhotos = Utils.findRequiredViewAsType(source, R.id.layPhotos, "field 'EditLayPhotos'", LinearLayout.class);
        target.ivitemempty = Utils.findRequiredViewAsType(source, R.id.ivitemempty, "field 'ivitemempty'", ImageView.class);
        target.editcontent = Utils.findRequiredViewAsType(source, R.id.editcontent, "field 'editcontent'", EditText.class);
        target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
        target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", EditText.class);
        target.editnum = Utils.findRequiredViewAsType(source, R.id.editnum, "field 'editnum'", EditText.class);
        // ivBack and tv_commit are bound only for clicks and are not stored on the activity;
        // onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view2131231497 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        view2131232903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivityV3 target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.labels = null;
        target.EditLayPhotos = null;
        target.ivitemempty = null;
        target.editcontent = null;
        target.textCount = null;
        target.editname = null;
        target.editnum = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        view2131231497.setOnClickListener(null);
        view2131231497 = null;
        view2131232903.setOnClickListener(null);
        view2131232903 = null;
    }
}
