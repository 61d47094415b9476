// Replacement for LabelsView (not served by any registry): only what this app calls.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewGroup that shows one TextView per label and lays them out left to right in rows that
 * wrap at the view's width. Labels can be selected one at a time: a tap selects the tapped label
 * (and clears the one selected before), setSelects selects by index.
 */
public class LabelsView extends ViewGroup {

    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int SELECT_COLOR = Color.parseColor("#3FD15B");

    private final List<Object> labelDatas = new ArrayList<>();
    private final List<Integer> selectPositions = new ArrayList<>();
    private OnLabelClickListener onLabelClickListener;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;

    private int wordMargin;
    private int lineMargin;

    public LabelsView(Context context) {
        super(context);
        init();
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both margins are fixed at 8dp and the constructors' attrs are never read. Margins, label
     * text size, colours and background set in XML therefore have no effect, unlike LabelsView,
     * which reads them from its attributes.
     */
    private void init() {
        wordMargin = dp(8);
        lineMargin = dp(8);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        labelDatas.clear();
        selectPositions.clear();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                T data = labels.get(i);
                labelDatas.add(data);
                TextView label = newLabel(i);
                CharSequence text = provider != null ? provider.getLabelText(label, i, data)
                        : (data != null ? data.toString() : "");
                label.setText(text);
                addView(label);
            }
        }
        requestLayout();
    }

    /** The data of every label, in order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        return (List<T>) new ArrayList<>(labelDatas);
    }

    /** The indexes of the selected labels. */
    public List<Integer> getSelectLabels() {
        return new ArrayList<>(selectPositions);
    }

    /** The data of the selected labels. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> datas = new ArrayList<>();
        for (Integer position : selectPositions) {
            datas.add((T) labelDatas.get(position));
        }
        return datas;
    }

    /** Selects the label at the first valid index given (single selection). */
    public void setSelects(int... positions) {
        if (positions == null) {
            return;
        }
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                select(position);
                return;
            }
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.onLabelSelectChangeListener = listener;
    }

    private TextView newLabel(final int position) {
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setPadding(dp(10), dp(4), dp(10), dp(4));
        label.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{SELECT_COLOR, NORMAL_COLOR}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, shape(SELECT_COLOR));
        background.addState(new int[0], shape(Color.parseColor("#DDDDDD")));
        label.setBackground(background);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLabelTapped((TextView) v, position);
            }
        });
        return label;
    }

    private GradientDrawable shape(int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(12));
        drawable.setStroke(Math.max(1, dp(0.5f)), strokeColor);
        return drawable;
    }

    private void onLabelTapped(TextView label, int position) {
        List<Integer> changed = select(position);
        if (onLabelClickListener != null) {
            onLabelClickListener.onLabelClick(label, labelDatas.get(position), position);
        }
        if (onLabelSelectChangeListener != null) {
            for (Integer index : changed) {
                TextView view = (TextView) getChildAt(index);
                onLabelSelectChangeListener.onLabelSelectChange(view, labelDatas.get(index),
                        view.isSelected(), index);
            }
        }
    }

    /** Selects position and clears the others; returns the indexes whose state changed. */
    private List<Integer> select(int position) {
        List<Integer> changed = new ArrayList<>();
        if (selectPositions.size() == 1 && selectPositions.get(0) == position) {
            return changed;
        }
        for (Integer index : selectPositions) {
            getChildAt(index).setSelected(false);
            changed.add(index);
        }
        selectPositions.clear();
        selectPositions.add(position);
        getChildAt(position).setSelected(true);
        changed.add(position);
        return changed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxLineWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int needed = lineWidth == 0 ? childWidth : lineWidth + wordMargin + childWidth;
            if (lineWidth > 0 && needed > maxLineWidth) {
                contentWidth = Math.max(contentWidth, lineWidth);
                contentHeight += (firstLine ? 0 : lineMargin) + lineHeight;
                firstLine = false;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        if (lineWidth > 0) {
            contentWidth = Math.max(contentWidth, lineWidth);
            contentHeight += (firstLine ? 0 : lineMargin) + lineHeight;
        }
        int width = contentWidth + getPaddingLeft() + getPaddingRight();
        int height = contentHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + wordMargin;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }
}
