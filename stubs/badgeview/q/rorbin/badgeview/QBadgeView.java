// Replacement for BadgeView (not served by any registry): only what this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A badge drawn over a target view. bindTarget puts this view into the overlay of the target's
 * parent and keeps it at the chosen corner of the target (top end by default) whenever the
 * target is laid out. An empty text hides the badge.
 */
public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private String badgeText;
    private float badgePadding;
    private int badgeGravity = Gravity.TOP | Gravity.END;
    private View targetView;
    private ViewGroup overlayParent;

    private final OnLayoutChangeListener layoutChangeListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            placeOverTarget();
        }
    };

    public QBadgeView(Context context) {
        super(context);
        init();
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        backgroundPaint.setColor(Color.parseColor("#E84E40"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        badgePadding = DisplayUtil.dp2px(getContext(), 5);
    }

    /**
     * Unlike the library's QBadgeView, which takes the target out of its parent and puts it into a
     * new container together with the badge, this stub leaves the view tree as it is and only adds
     * the badge to the parent's overlay.
     */
    @Override
    public Badge bindTarget(View view) {
        if (targetView != null) {
            targetView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        if (overlayParent != null) {
            overlayParent.getOverlay().remove(this);
            overlayParent = null;
        }
        targetView = view;
        if (view != null) {
            view.addOnLayoutChangeListener(layoutChangeListener);
            if (view.getParent() instanceof ViewGroup) {
                overlayParent = (ViewGroup) view.getParent();
                overlayParent.getOverlay().add(this);
            }
            placeOverTarget();
        }
        return this;
    }

    @Override
    public View getTargetView() {
        return targetView;
    }

    @Override
    public Badge setBadgeText(String text) {
        this.badgeText = text;
        placeOverTarget();
        return this;
    }

    @Override
    public String getBadgeText() {
        return badgeText;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? DisplayUtil.sp2px(getContext(), size) : size);
        placeOverTarget();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        placeOverTarget();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.badgePadding = isDpValue ? DisplayUtil.dp2px(getContext(), padding) : padding;
        placeOverTarget();
        return this;
    }

    /** Lays this view out, in the parent's coordinates, at the gravity corner of the target. */
    private void placeOverTarget() {
        if (targetView == null || overlayParent == null) {
            invalidate();
            return;
        }
        if (TextUtils.isEmpty(badgeText)) {
            layout(0, 0, 0, 0);
            overlayParent.invalidate();
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        int height = (int) Math.ceil(textHeight + badgePadding);
        int width = (int) Math.max(height, Math.ceil(textPaint.measureText(badgeText) + badgePadding * 2));

        int gravity = Gravity.getAbsoluteGravity(badgeGravity, targetView.getLayoutDirection());
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int left;
        if (horizontal == Gravity.LEFT) {
            left = targetView.getLeft();
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (targetView.getLeft() + targetView.getRight() - width) / 2;
        } else {
            left = targetView.getRight() - width;
        }
        int top;
        if (vertical == Gravity.BOTTOM) {
            top = targetView.getBottom() - height;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (targetView.getTop() + targetView.getBottom() - height) / 2;
        } else {
            top = targetView.getTop();
        }
        layout(left, top, left + width, top + height);
        invalidate();
        overlayParent.invalidate();
    }

    /**
     * This stub draws only a filled pill with centred text. The library's badge also draws a
     * shadow by default and can be dragged away, and this stub does neither.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(badgeText) || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        badgeRect.set(0, 0, getWidth(), getHeight());
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(badgeRect, radius, radius, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(badgeText, getWidth() / 2f, baseline, textPaint);
    }
}
