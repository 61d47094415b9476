/*
 * Callback contract for a panel's start, update and stop state changes.
 */
package com.bralevo.lottery.square;

public interface PanelStateListener {

    void onPanelStateStart();

    void onPanelStateupdate();

    void onPanelStateStop();
}
