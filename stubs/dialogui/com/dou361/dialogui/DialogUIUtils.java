// Replacement for DialogUI (com.dou361.dialogui; not served by any registry): only what this app calls.
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Builds the app's dialogs in code: a loading box, an alert with up to two buttons, a custom view
 * in the centre or at the bottom, a sheet of entries with a bottom button, and a single-choice
 * list. Each show* returns a BuildBean whose show() shows the dialog and returns it.
 */
public class DialogUIUtils {

    private static WeakReference<Dialog> lastShown;

    /** Dismisses each dialog given that is not null. */
    public static void dismiss(DialogInterface... dialogs) {
        if (dialogs == null) {
            return;
        }
        for (DialogInterface dialog : dialogs) {
            dismissOne(dialog);
        }
    }

    /** Dismisses the dialog shown last. */
    public static void dismiss() {
        Dialog dialog = lastShown == null ? null : lastShown.get();
        dismissOne(dialog);
    }

    private static void dismissOne(DialogInterface dialog) {
        if (dialog == null) {
            return;
        }
        try {
            if (dialog instanceof Dialog) {
                if (((Dialog) dialog).isShowing()) {
                    dialog.dismiss();
                }
            } else {
                dialog.dismiss();
            }
        } catch (RuntimeException e) {
            // The window may already be gone with its activity.
        }
    }

    /**
     * A box with a spinner and the message (if any), side by side or one above the other, on a
     * white or a dark background.
     */
    public static BuildBean showLoading(Context context, CharSequence msg, boolean isVertical, boolean cancelable,
                                        boolean outsideTouchable, boolean isWhiteBg) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(isVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER);
        int pad = dp(context, 16);
        box.setPadding(pad, pad, pad, pad);
        box.setBackground(rounded(context, isWhiteBg ? Color.WHITE : 0xCC000000));
        box.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        if (!TextUtils.isEmpty(msg)) {
            TextView text = new TextView(context);
            text.setText(msg);
            text.setTextColor(isWhiteBg ? Color.DKGRAY : Color.WHITE);
            text.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
            box.addView(text);
        }
        return build(context, box, Gravity.CENTER, false, cancelable, outsideTouchable);
    }

    /**
     * An alert with a title, a message and the buttons whose texts are not empty: the first calls
     * onPositive, the second onNegative; either closes the alert. The hints are for input fields,
     * none of which this app asks for.
     */
    public static BuildBean showAlert(Context context, CharSequence title, CharSequence msg, CharSequence hint1,
                                      CharSequence hint2, CharSequence firstTxt, CharSequence secondTxt,
                                      boolean isVertical, boolean cancelable, boolean outsideTouchable,
                                      final DialogUIListener listener) {
        LinearLayout box = panel(context);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(context, title, 18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            box.addView(titleView, matchWrap());
        }
        if (!TextUtils.isEmpty(msg)) {
            TextView msgView = text(context, msg, 15);
            msgView.setGravity(Gravity.CENTER);
            box.addView(msgView, matchWrap());
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(isVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        box.addView(buttons, matchWrap());
        final Dialog[] holder = new Dialog[1];
        if (!TextUtils.isEmpty(firstTxt)) {
            buttons.addView(button(context, firstTxt, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissOne(holder[0]);
                    if (listener != null) {
                        listener.onPositive();
                    }
                }
            }), buttonParams(isVertical));
        }
        if (!TextUtils.isEmpty(secondTxt)) {
            buttons.addView(button(context, secondTxt, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissOne(holder[0]);
                    if (listener != null) {
                        listener.onNegative();
                    }
                }
            }), buttonParams(isVertical));
        }
        return build(context, box, Gravity.CENTER, true, cancelable, outsideTouchable, holder);
    }

    /** The app's own view in a dialog, placed by gravity. */
    public static BuildBean showCustomAlert(Context context, View contentView, int gravity, boolean cancelable,
                                           boolean outsideTouchable) {
        return build(context, contentView, gravity, false, cancelable, outsideTouchable);
    }

    /** The app's own view across the bottom of the screen. */
    public static BuildBean showCustomBottomAlert(Context context, View contentView) {
        return build(context, contentView, Gravity.BOTTOM, true, true, true);
    }

    /**
     * The entries one under another, then the bottom button. Picking an entry calls onItemClick
     * with its text and index; the bottom button calls onBottomBtnClick; either closes the sheet.
     */
    public static BuildBean showSheet(Context context, List<TieBean> datas, CharSequence bottomTxt, int gravity,
                                      boolean cancelable, boolean outsideTouchable,
                                      final DialogUIItemListener listener) {
        LinearLayout box = panel(context);
        final Dialog[] holder = new Dialog[1];
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                final int position = i;
                final String title = datas.get(i).getTitle();
                box.addView(button(context, title, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissOne(holder[0]);
                        if (listener != null) {
                            listener.onItemClick(title, position);
                        }
                    }
                }), matchWrap());
            }
        }
        if (!TextUtils.isEmpty(bottomTxt)) {
            box.addView(button(context, bottomTxt, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissOne(holder[0]);
                    if (listener != null) {
                        listener.onBottomBtnClick();
                    }
                }
            }), matchWrap());
        }
        return build(context, box, gravity, gravity == Gravity.BOTTOM, cancelable, outsideTouchable, holder);
    }

    /**
     * A title and one radio button per entry, the default one checked. Picking an entry calls
     * onItemClick with its text and index and closes the list.
     */
    public static BuildBean showSingleChoose(Context context, CharSequence title, int defaultChosenIndex,
                                             final CharSequence[] words, final DialogUIItemListener listener) {
        LinearLayout box = panel(context);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(context, title, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            box.addView(titleView, matchWrap());
        }
        RadioGroup group = new RadioGroup(context);
        final Dialog[] holder = new Dialog[1];
        if (words != null) {
            for (int i = 0; i < words.length; i++) {
                final int position = i;
                RadioButton radio = new RadioButton(context);
                radio.setId(View.generateViewId());
                radio.setText(words[i]);
                group.addView(radio, matchWrap());
                if (i == defaultChosenIndex) {
                    radio.setChecked(true);
                }
                radio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissOne(holder[0]);
                        if (listener != null) {
                            listener.onItemClick(words[position], position);
                        }
                    }
                });
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(group);
        box.addView(scroll, matchWrap());
        return build(context, box, Gravity.CENTER, false, true, true, holder);
    }

    // ---- building ----

    private static BuildBean build(Context context, View content, int gravity, boolean fullWidth,
                                   boolean cancelable, boolean outsideTouchable) {
        return build(context, content, gravity, fullWidth, cancelable, outsideTouchable, new Dialog[1]);
    }

    private static BuildBean build(final Context context, final View content, final int gravity,
                                   final boolean fullWidth, final boolean cancelable,
                                   final boolean outsideTouchable, final Dialog[] holder) {
        return new BuildBean(new BuildBean.Shower() {
            @Override
            public Dialog show() {
                Dialog dialog = holder[0];
                if (dialog == null) {
                    dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    if (content.getParent() instanceof ViewGroup) {
                        ((ViewGroup) content.getParent()).removeView(content);
                    }
                    dialog.setContentView(content);
                    dialog.setCancelable(cancelable);
                    dialog.setCanceledOnTouchOutside(outsideTouchable);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        window.setGravity(gravity);
                        window.setLayout(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT
                                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    holder[0] = dialog;
                }
                dialog.show();
                lastShown = new WeakReference<>(dialog);
                return dialog;
            }
        });
    }

    private static LinearLayout panel(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 16);
        box.setPadding(pad, pad, pad, pad);
        box.setBackground(rounded(context, Color.WHITE));
        box.setMinimumWidth(dp(context, 260));
        return box;
    }

    private static TextView text(Context context, CharSequence value, int sp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        int pad = dp(context, 8);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static Button button(Context context, CharSequence value, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(value);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        return button;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static LinearLayout.LayoutParams buttonParams(boolean vertical) {
        return vertical ? matchWrap()
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }

    private static GradientDrawable rounded(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(context, 8));
        return drawable;
    }

    private static int dp(Context context, float dp) {
        return (int) (0.5f + dp * context.getResources().getDisplayMetrics().density);
    }
}
