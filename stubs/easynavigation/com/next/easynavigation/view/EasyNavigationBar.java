// Replacement for EasyNavigationBar (not served by any registry): only what this app calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.next.easynavigation.constant.Anim;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom tab bar that hosts one fragment per tab. build() makes a fragment container (above)
 * and a row of tabs (below, each an icon over a title), and shows the first fragment. A tap asks
 * the OnTabClickListener first (true keeps the current tab), then hides the current fragment and
 * shows (adding on first use) the tapped one through the given FragmentManager.
 */
public class EasyNavigationBar extends LinearLayout {

    private static final String TAG_PREFIX = "easy_navigation_bar_tab_";

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private int normalTextColor = Color.parseColor("#666666");
    private int selectTextColor = Color.parseColor("#333333");
    private int iconSize = 20;
    private int tabTextSize = 12;
    private int tabTextTop = 2;
    private Anim anim = Anim.None;
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;

    private FrameLayout contentView;
    private LinearLayout tabRow;
    private final List<View> tabViews = new ArrayList<>();
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> textViews = new ArrayList<>();
    private int currentPosition = -1;

    public EasyNavigationBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems != null ? titleItems : new String[0];
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems != null ? normalIconItems : new int[0];
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems != null ? selectIconItems : new int[0];
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList != null ? fragmentList : new ArrayList<Fragment>();
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    /** Icon size in dp. */
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /** Title size in sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** Gap between icon and title in dp. */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar anim(Anim anim) {
        this.anim = anim != null ? anim : Anim.None;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public EasyNavigationBar build() {
        removeAllViews();
        tabViews.clear();
        iconViews.clear();
        textViews.clear();
        currentPosition = -1;

        contentView = new FrameLayout(getContext());
        contentView.setId(View.generateViewId());
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        tabRow = new LinearLayout(getContext());
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(Color.WHITE);
        int padding = dp(4);
        tabRow.setPadding(0, padding, 0, padding);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        int count = Math.max(titleItems.length, normalIconItems.length);
        for (int i = 0; i < count; i++) {
            addTab(i);
        }

        removeStaleFragments();
        if (count > 0) {
            switchTo(0);
        }
        return this;
    }

    /** Switches to the tab at position, as a tap would, but without asking the listener. */
    public void selectTab(int position) {
        if (position < 0 || position >= tabViews.size()) {
            return;
        }
        switchTo(position);
    }

    /** The index of the tab shown now (-1 before build()). */
    public int getCurrentPosition() {
        return currentPosition;
    }

    private void addTab(final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setClickable(true);

        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = dp(iconSize);
        tab.addView(icon, new LayoutParams(size, size));

        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        if (position < titleItems.length) {
            text.setText(titleItems[position]);
        }
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(tabTextTop);
        tab.addView(text, textParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabTapped(v, position);
            }
        });

        tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tabViews.add(tab);
        iconViews.add(icon);
        textViews.add(text);
        showTabState(position, false);
    }

    private void onTabTapped(View view, int position) {
        if (onTabClickListener != null && onTabClickListener.onTabClickEvent(view, position)) {
            return;
        }
        playAnim(iconViews.get(position));
        switchTo(position);
    }

    private void switchTo(int position) {
        if (fragmentManager != null && position < fragmentList.size() && position != currentPosition) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentPosition >= 0 && currentPosition < fragmentList.size()) {
                Fragment current = fragmentList.get(currentPosition);
                if (current.isAdded()) {
                    transaction.hide(current);
                }
            }
            Fragment target = fragmentList.get(position);
            if (target.isAdded()) {
                transaction.show(target);
            } else {
                transaction.add(contentView.getId(), target, TAG_PREFIX + position);
            }
            transaction.commitAllowingStateLoss();
        }
        if (currentPosition >= 0 && currentPosition < tabViews.size()) {
            showTabState(currentPosition, false);
        }
        currentPosition = position;
        showTabState(position, true);
    }

    private void showTabState(int position, boolean selected) {
        int[] icons = selected ? selectIconItems : normalIconItems;
        if (position < icons.length && icons[position] != 0) {
            iconViews.get(position).setImageResource(icons[position]);
        }
        textViews.get(position).setTextColor(selected ? selectTextColor : normalTextColor);
        tabViews.get(position).setSelected(selected);
    }

    /**
     * Fragments that a FragmentManager restored from an earlier instance of this bar point at a
     * container id that no longer exists; they are dropped before the new ones are added.
     */
    private void removeStaleFragments() {
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = null;
        for (Fragment fragment : fragmentManager.getFragments()) {
            String tag = fragment.getTag();
            if (tag != null && tag.startsWith(TAG_PREFIX) && !fragmentList.contains(fragment)) {
                if (transaction == null) {
                    transaction = fragmentManager.beginTransaction();
                }
                transaction.remove(fragment);
            }
        }
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
        }
    }

    private void playAnim(View icon) {
        if (anim == Anim.ZoomIn) {
            icon.setScaleX(0.8f);
            icon.setScaleY(0.8f);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        } else if (anim == Anim.ZoomOut) {
            icon.setScaleX(1.2f);
            icon.setScaleY(1.2f);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    public interface OnTabClickListener {
        /** Called before a tapped tab is shown; return true to keep the current tab. */
        boolean onTabClickEvent(View view, int position);
    }
}
