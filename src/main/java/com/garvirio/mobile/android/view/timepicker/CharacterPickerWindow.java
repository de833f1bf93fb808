/*
 * Callers get the picker view to fill its columns, and set the select listener before the popup is
 * shown. The two button handlers are attached once in the constructor, and each one ends by
 * dismissing the popup.
 */
package com.garvirio.mobile.android.view.timepicker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garvirio.mobile.android.R;

/**
 * Bottom popup with a CharacterPickerView and cancel / confirm buttons; confirm hands the selected
 * indexes to the listener, and both close the popup.
 */
public class CharacterPickerWindow extends PopupWindow {
    private CharacterPickerView pickerView;
    private OnOptionsSelectListener optionsSelectListener;

    public CharacterPickerWindow(Context context) {
        super(context);
        // Inflated without a parent, then set as the content with full width and content height.
        View rootView = LayoutInflater.from(context).inflate(R.layout.j_picker_window, null);
        pickerView = (CharacterPickerView) rootView.findViewById(R.id.j_picker);
        rootView.findViewById(R.id.j_btn_cancel).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.j_btn_submit).setOnClickListener(v -> {
            // The listener must be set before submit is tapped, and the array must hold at least
            // three indexes.
            int[] options = pickerView.getCurrentItems();
            optionsSelectListener.onOptionsSelect(options[0], options[1], options[2]);
            dismiss();
        });
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Opaque white background; with outside touch on, a tap outside closes the focusable
        // popup.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    public CharacterPickerView getPickerView() {
        return pickerView;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.optionsSelectListener = listener;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
