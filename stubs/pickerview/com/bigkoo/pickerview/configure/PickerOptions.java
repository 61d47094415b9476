// Replacement for Android-PickerView (not served by any registry): only what this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * The settings an OptionsPickerBuilder collects for its OptionsPickerView.
 */
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public String textContentTitle = "";
    /**
     * Here the button labels are fixed English defaults. In Android-PickerView these fields
     * default to null, and the view then shows the library's own string resources.
     */
    public String textContentCancel = "Cancel";
    public String textContentConfirm = "OK";
    public int textColorCancel = Color.parseColor("#057DFF");
    public int textColorConfirm = Color.parseColor("#057DFF");
    public int textColorTitle = Color.BLACK;
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = Color.parseColor("#F5F5F5");
    public int outSideColor = Color.parseColor("#60000000");
    public int dividerColor = Color.parseColor("#D5D5D5");
    public float lineSpacingMultiplier = 1.6f;
    public boolean isRestoreItem;
    public boolean isCenterLabel = true;
    public ViewGroup decorView;

    public PickerOptions(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }
}
