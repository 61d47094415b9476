/*
 * An Application subclass that adds nothing, so the platform's default behaviour applies.
 */
package com.talbedor.app.application;

import android.app.Application;

public class SptApplication extends Application {
}
