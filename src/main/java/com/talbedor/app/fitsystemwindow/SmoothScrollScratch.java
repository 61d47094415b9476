/*
 * Builds one single-line text row per win record and hands the rows to a SmoothScrollLayout child,
 * which this frame creates in its constructor and stretches to its own width. Each setData call
 * builds a fresh list of TextViews and passes the whole list to setRows, so the shown rows always
 * follow the latest call.
 */
package com.talbedor.app.fitsystemwindow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talbedor.app.scratchcard.WinRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The scratch-card winners list: one line per win (time and prize), scrolling up like
 * SmoothScrollLayout.
 */
public class SmoothScrollScratch extends FrameLayout {

    private final SmoothScrollLayout rowsView;

    public SmoothScrollScratch(Context context) {
        this(context, null);
    }

    public SmoothScrollScratch(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowsView = new SmoothScrollLayout(context);
        addView(rowsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<WinRecordBean> data) {
        List<View> rows = new ArrayList<>();
        if (data != null) {
            // 4 dp in pixels, the same above and below each row, e.g. 12 px at density 3.
            int padding = (int) (4 * getResources().getDisplayMetrics().density);
            for (WinRecordBean record : data) {
                TextView row = new TextView(getContext());
                row.setSingleLine(true);
                row.setEllipsize(TextUtils.TruncateAt.END);
                row.setPadding(0, padding, 0, padding);
                // A null time gives no prefix at all; otherwise two spaces separate the time from
                // the prize text.
                String time = record.getCreate_time() == null ? "" : record.getCreate_time() + "  ";
                row.setText(time + "刮中 " + record.getPrizeName());
                rows.add(row);
            }
        }
        // Reached even for null data, so setRows then gets an empty list.
        rowsView.setRows(rows);
    }
}
