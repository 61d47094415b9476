/*
 * Pull-to-refresh header that shows a hint row and changes its text as the PtrFrameLayout reports
 * refresh stages. Each stage callback records a state in mState, and onUIPositionChange reads that
 * state on each pull movement to pick the text. The prepare callback shows the inflated row, while
 * the reset and complete callbacks hide it.
 */
package com.talbedor.app.newrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbedor.app.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class NewRefreshHeader extends FrameLayout implements PtrUIHandler {
    public static final int STATE_RESET = -1;
    public static final int STATE_PREPARE = 0;
    public static final int STATE_BEGIN = 1;
    public static final int STATE_FINISH = 2;

    private LinearLayout tmRefreshLy;
    private TextView mRemindTv;

    /**
     * Last stage reported by the frame; before any callback it is 0, which equals STATE_PREPARE,
     * because int fields default to zero.
     */
    private int mState;

    public NewRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public NewRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot false so this FrameLayout supplies the layout params, then
        // attached by addView below; the two lookups must run before addView only because they use
        // headerView directly.
        View headerView = LayoutInflater.from(context).inflate(R.layout.refresh_header_view, this, false);
        tmRefreshLy = (LinearLayout) headerView.findViewById(R.id.ly_tm_refresh);
        mRemindTv = (TextView) headerView.findViewById(R.id.tv_remind);
        addView(headerView);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mState = STATE_RESET;
        if (tmRefreshLy != null) {
            tmRefreshLy.setVisibility(GONE);
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mState = STATE_PREPARE;
        if (tmRefreshLy != null) {
            tmRefreshLy.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // The row stays visible here; only the text changes, and that happens on the next position
        // update.
        mState = STATE_BEGIN;
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mState = STATE_FINISH;
        if (tmRefreshLy != null) {
            tmRefreshLy.setVisibility(GONE);
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Text is set only here, so a stage change shows up on the following position update;
        // STATE_RESET matches no case and leaves the last text in place.
        switch (mState) {
            case STATE_PREPARE:
                // getCurrentPercent is the pull distance over the header height, so 0.6 keeps the
                // pull hint and 1.0 or more switches to the release hint.
                if (ptrIndicator.getCurrentPercent() < 1) {
                    mRemindTv.setText("下拉刷新");
                } else {
                    mRemindTv.setText("松开立即刷新");
                }
                break;
            case STATE_BEGIN:
                mRemindTv.setText("正在刷新...");
                break;
            case STATE_FINISH:
                // Shown only if a position update arrives after completion, since completion
                // itself hides the row.
                mRemindTv.setText("加载完成...");
                break;
        }
    }
}
