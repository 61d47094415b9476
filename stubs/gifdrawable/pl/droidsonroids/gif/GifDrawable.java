// Stand-in for android-gif-drawable (its decoder is native code for Android devices only, so the
// screen that plays a GIF could not open here): only what this app calls. It shows the GIF's first
// frame, decoded by the platform.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * The drawable never animates and has no playback controls, and it accepts any image the platform
 * can decode, unlike android-gif-drawable, which plays the GIF and rejects data that is not a GIF.
 */
public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, decode(res, id));
    }

    private static Bitmap decode(Resources res, int id) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        if (bitmap == null) {
            throw new IOException("not an image: " + id);
        }
        return bitmap;
    }
}
