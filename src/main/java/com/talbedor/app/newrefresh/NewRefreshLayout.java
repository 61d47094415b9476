/*
 * Pull-to-refresh frame that builds a NewRefreshHeader in every constructor and installs it as
 * both header view and UI handler.
 */
package com.talbedor.app.newrefresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NewRefreshLayout extends PtrFrameLayout {

    private NewRefreshHeader mHeaderView;

    public NewRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public NewRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewRefreshLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mHeaderView = new NewRefreshHeader(context);
        setHeaderView(mHeaderView);
        // Registering the header as a handler is what feeds it stage and position callbacks;
        // setHeaderView alone only places the view.
        addPtrUIHandler(mHeaderView);
    }
}
