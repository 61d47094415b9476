/*
 * Contract for a panel cell whose focus the marquee switches on or off.
 */
package com.bralevo.lottery.square;

public interface ItemView {
    public void setFocus(boolean focus);
}
