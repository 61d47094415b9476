package com.zalrotix.address_picker.wheel;

/**
 * The picker wheel that the wheel listeners (OnWheelChangedListener, OnWheelScrollListener,
 * OnWheelClickedListener) are told about; nothing here creates one, so only the type is needed.
 */
public class WheelView {
}
