/*
 * Binds the consent dialog's text view to UserPrivActivityV3.tvContent. It also attaches debounced
 * listeners to the agree and cancel buttons, which forward to the activity's onViewClicked. unbind
 * clears the field and both listeners.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class UserPrivActivityV3_ViewBinding implements Unbinder {
    private UserPrivActivityV3 target;

    /**
     * Both buttons are kept so that unbind can remove their listeners.
     */
    private View view2131231017;
    private View view2131231009;

    public UserPrivActivityV3_ViewBinding(UserPrivActivityV3 target) {
        // Searches the window's decor view, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public UserPrivActivityV3_ViewBinding(final UserPrivActivityV3 target, View source) {
        this.target = target;

        View view;
        // The lookup fails with the quoted description if tv_content is missing or is not a
        // TextView.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view2131231017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view2131231009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UserPrivActivityV3 target = this.target;
        // Calling unbind again after bindings are cleared throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;

        view2131231017.setOnClickListener(null);
        view2131231017 = null;
        view2131231009.setOnClickListener(null);
        view2131231009 = null;
    }
}
