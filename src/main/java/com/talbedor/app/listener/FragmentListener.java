/*
 * One-method callback through which fragments and adapters ask their host to launch an Intent,
 * tagged with action.
 */
package com.talbedor.app.listener;

import android.content.Intent;

/**
 * Implemented by the host activity (HomePagerActivity) so that its fragments and their adapters
 * can start a screen for a result that the activity receives (action = request code).
 */
public interface FragmentListener {
    void startFragmentForResult(int action, Intent intent);
}
