package com.talbedor.app;

import com.talbedor.app.v3.activity.VersonActivityV3;

/**
 * The old profile's "version" entry: the same screen as VersonActivityV3 (current version and the
 * agreement links), which it reuses whole.
 */
public class VersionActivity extends VersonActivityV3 {
}
