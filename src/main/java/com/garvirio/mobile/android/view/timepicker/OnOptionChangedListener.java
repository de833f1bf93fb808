package com.garvirio.mobile.android.view.timepicker;

/**
 * Told the selected index of each column after the user turns a wheel.
 */
public interface OnOptionChangedListener {
    void onOptionChanged(int option1, int option2, int option3);
}
