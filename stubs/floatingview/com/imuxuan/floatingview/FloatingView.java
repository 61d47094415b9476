// Replacement for FloatingView (not served by any registry): only what this app calls.
package com.imuxuan.floatingview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import java.lang.ref.WeakReference;

/**
 * One floating view shared by the whole app. attach(activity) picks the activity's content
 * FrameLayout (android.R.id.content) as its container; add() makes the view (from the layout
 * given to customView, or a plain icon) and puts it into the attached container; remove() takes
 * it out and drops it. layoutParams and listener apply to the current view and the next ones.
 */
public class FloatingView {

    private static volatile FloatingView instance;

    private FloatingMagnetView enFloatingView;
    private WeakReference<FrameLayout> container;
    @LayoutRes
    private int layoutId;
    private ViewGroup.LayoutParams layoutParams;
    private MagnetViewListener magnetViewListener;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (instance == null) {
            synchronized (FloatingView.class) {
                if (instance == null) {
                    instance = new FloatingView();
                }
            }
        }
        return instance;
    }

    public FloatingView customView(@LayoutRes int resource) {
        this.layoutId = resource;
        return this;
    }

    public FloatingView add() {
        if (enFloatingView != null) {
            return this;
        }
        Context context = getContainer() != null ? getContainer().getContext() : applicationContext();
        if (context == null) {
            return this;
        }
        FloatingMagnetView view = new FloatingMagnetView(context);
        // With no layout given, this stub shows the platform add icon, while the library inflates
        // its own default floating layout.
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, view, true);
        } else {
            ImageView icon = new ImageView(context);
            icon.setImageResource(android.R.drawable.ic_menu_add);
            view.addView(icon);
        }
        view.setMagnetViewListener(magnetViewListener);
        view.setLayoutParams(layoutParams != null ? layoutParams : defaultLayoutParams());
        enFloatingView = view;
        addViewToContainer(getContainer());
        return this;
    }

    public FloatingView remove() {
        FloatingMagnetView view = enFloatingView;
        if (view == null) {
            return this;
        }
        removeFromParent(view);
        enFloatingView = null;
        if (magnetViewListener != null) {
            magnetViewListener.onRemove(view);
        }
        return this;
    }

    public FloatingView attach(Activity activity) {
        if (activity == null) {
            return this;
        }
        FrameLayout content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        attach(content);
        return this;
    }

    public FloatingView attach(FrameLayout container) {
        if (container == null) {
            return this;
        }
        this.container = new WeakReference<>(container);
        addViewToContainer(container);
        return this;
    }

    public FloatingView detach(Activity activity) {
        if (activity == null) {
            return this;
        }
        FrameLayout content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        detach(content);
        return this;
    }

    public FloatingView detach(FrameLayout container) {
        if (enFloatingView != null && container != null && enFloatingView.getParent() == container) {
            container.removeView(enFloatingView);
        }
        if (getContainer() == container) {
            this.container = null;
        }
        return this;
    }

    public FloatingMagnetView getView() {
        return enFloatingView;
    }

    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        this.layoutParams = params;
        if (enFloatingView != null && params != null) {
            enFloatingView.setLayoutParams(params);
        }
        return this;
    }

    public FloatingView listener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
        if (enFloatingView != null) {
            enFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    private FrameLayout getContainer() {
        return container != null ? container.get() : null;
    }

    private void addViewToContainer(FrameLayout target) {
        if (enFloatingView == null || target == null || enFloatingView.getParent() == target) {
            return;
        }
        removeFromParent(enFloatingView);
        target.addView(enFloatingView);
    }

    private static void removeFromParent(FloatingMagnetView view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private static FrameLayout.LayoutParams defaultLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        params.setMargins(13, params.topMargin, params.rightMargin, 500);
        return params;
    }

    /** The application, for an add() that comes before any attach(). */
    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
