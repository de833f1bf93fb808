/*
 * A FrameLayout that inflates a picker layout into itself and hands all picker work to one
 * WheelOptions bound to this view. Every constructor ends in init, so the WheelOptions exists
 * before any public method can run. Each public method forwards to it, and the shorter setPicker
 * and setSelectOptions overloads fill the missing levels with null or 0.
 */
package com.garvirio.mobile.android.view.timepicker;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.garvirio.mobile.android.R;

import java.util.List;

public class CharacterPickerView extends FrameLayout {
    public CharacterPickerView(Context context) {
        super(context);
        init (context);
    }

    public CharacterPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init (context);
    }

    public CharacterPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init (context);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, so this one is marked for
     * Lollipop.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CharacterPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init (context);
    }

    /**
     * Assigned only in init, so every method below acts on the same instance.
     */
    private WheelOptions wheelOptions;
    private void init (Context context) {
        // Inflation runs first, so the layout's child views are already attached to this view when
        // WheelOptions receives it.
        View.inflate(context, R.layout.j_picker_items, this);
        wheelOptions = new WheelOptions(this);
    }

    public void setPicker(List<String> options1) {
        wheelOptions.setPicker(options1, null, null);
    }

    /**
     * Set the second picker
     */
    public void setPicker(List<String> options1, List<List<String>> options2) {
        wheelOptions.setPicker(options1, options2, null);
    }

    /**
     * Set the three picker
     */
    public void setPicker(List<String> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        wheelOptions.setPicker(options1, options2, options3);
    }

    /**
     * Set picker select value
     */
    public void setSelectOptions(int option1) {
        // The second and third levels are passed as 0.
        wheelOptions.setCurrentItems(option1, 0, 0) ;
    }

    /**
     * Set picker select value
     */
    public void setSelectOptions(int option1, int option2) {
        wheelOptions.setCurrentItems(option1, option2, 0);
    }

    /**
     * Set picker select value
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    /**
     * Picker is continuous scroll
     */
    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    /**
     * Set the picker selected value
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        // Does the same as the three-argument setSelectOptions.
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    /**
     * Get the picker select value
     */
    public int[] getCurrentItems() {
        // Returns the selection indices exactly as WheelOptions reports them.
        return wheelOptions.getCurrentItems();
    }

    /**
     * Passed straight through; this view keeps no listener of its own.
     */
    public void setOnOptionChangedListener (OnOptionChangedListener optionChangedListener) {
        wheelOptions.setOnOptionChangedListener(optionChangedListener);
    }

}
