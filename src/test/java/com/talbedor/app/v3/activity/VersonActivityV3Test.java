/*
 * Builds VersonActivityV3 with no served answers and looks for the text V3.0 anywhere under its
 * decor view.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about screen shows the version name of the manifest. */
@RunWith(RobolectricTestRunner.class)
public class VersonActivityV3Test {
    @Test
    public void showsTheManifestVersion() {
        VersonActivityV3 about = Robolectric.buildActivity(VersonActivityV3.class).setup().get();
        assertTrue(texts(about.getWindow().getDecorView()).contains("V3.0"));
    }
}
