// Replacement for FloatingView (not served by any registry): only what this app calls.
package com.imuxuan.floatingview;

/**
 * Told when the floating view is tapped or removed.
 */
public interface MagnetViewListener {

    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
