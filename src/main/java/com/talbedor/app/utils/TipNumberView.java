/*
 * A TextView that styles itself: the constructor builds the rounded red background and the white
 * 10sp centred text in code, so layouts need no extra attributes. setNotifiText sets the text and
 * also controls visibility.
 */
package com.talbedor.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small red badge with a white count in it (unread messages); counts above 99 show "99+".
 */
public class TipNumberView extends AppCompatTextView {

    public TipNumberView(Context context) {
        this(context, null);
    }

    public TipNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FFFF3B30"));
        // The 9dp radius is half of the 18dp minimum height, so a one-digit badge is a circle and
        // longer text becomes a pill.
        background.setCornerRadius(9 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        int padding = (int) (4 * density);
        setPadding(padding, 0, padding, 0);
    }

    public void setNotifiText(int number) {
        setText(number > 99 ? "99+" : String.valueOf(number));
        // Zero or negative counts hide the badge with GONE, which also frees its space in the
        // layout; e.g. 150 shows "99+" and stays visible.
        setVisibility(number > 0 ? VISIBLE : GONE);
    }
}
