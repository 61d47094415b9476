// Stand-in for android-gif-drawable (its decoder is native code for Android devices only, so the
// screen that plays a GIF could not open here): only what this app calls.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A GIF given as src shows as a still image in this stub, whereas the library's GifImageView plays
 * it.
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
