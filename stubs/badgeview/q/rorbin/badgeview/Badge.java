// Replacement for BadgeView (not served by any registry): only what this app calls.
package q.rorbin.badgeview;

import android.view.View;

/**
 * A small badge (a coloured pill with a short text) shown over the corner of a target view.
 */
public interface Badge {

    Badge bindTarget(View view);

    View getTargetView();

    Badge setBadgeText(String text);

    String getBadgeText();

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeTextColor(int color);

    Badge setBadgeGravity(int gravity);

    Badge setBadgePadding(float padding, boolean isDpValue);
}
