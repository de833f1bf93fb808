/*
 * Keeps three NumberPicker columns linked. setPicker stores the nested lists and selects index 0
 * in each column. The first column's selection picks which inner list the second column shows, and
 * the first two selections pick the third column's list. options2 and options3 return null when no
 * list exists for those indexes, and fill then hides that column. When the user turns a wheel, its
 * listener refills only the columns to its right and reports all three indexes to the single
 * registered OnOptionChangedListener.
 */
package com.garvirio.mobile.android.view.timepicker;

import android.view.View;
import android.widget.NumberPicker;

import com.garvirio.mobile.android.R;

import java.util.List;

/**
 * Drives the three linked wheels of j_picker_items: the second column lists the entries of the
 * first column's selection, the third those of the first two. A column without data is hidden.
 */
public class WheelOptions {
    private final NumberPicker wvOption1;
    private final NumberPicker wvOption2;
    private final NumberPicker wvOption3;
    /**
     * The three lists are held by reference as passed in. Index i of mOptions2Items belongs to
     * entry i of mOptions1Items, and mOptions3Items is indexed first by column 1's selection, then
     * by column 2's.
     */
    private List<String> mOptions1Items;
    private List<List<String>> mOptions2Items;
    private List<List<List<String>>> mOptions3Items;
    private OnOptionChangedListener optionChangedListener;

    public WheelOptions(View view) {
        wvOption1 = (NumberPicker) view.findViewById(R.id.j_options1);
        wvOption2 = (NumberPicker) view.findViewById(R.id.j_options2);
        wvOption3 = (NumberPicker) view.findViewById(R.id.j_options3);
        // Blocking descendant focus keeps each picker's inner text field from taking focus, so
        // values can only be scrolled, not typed.
        wvOption1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wvOption2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wvOption3.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Turning a wheel refills the columns to its right, keeping their index where it still fits.
        wvOption1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Column 2 keeps its old index, clamped by fill: with the index at 4 and a new list of
            // 3 entries, it moves to 2. Column 3 is filled afterwards so it reads column 2's
            // already clamped value.
            fill(wvOption2, options2(newVal), wvOption2.getValue());
            fill(wvOption3, options3(newVal, wvOption2.getValue()), wvOption3.getValue());
            notifyChanged();
        });
        wvOption2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(wvOption3, options3(wvOption1.getValue(), newVal), wvOption3.getValue());
            notifyChanged();
        });
        wvOption3.setOnValueChangedListener((picker, oldVal, newVal) -> notifyChanged());
    }

    public void setPicker(List<String> options1Items, List<List<String>> options2Items,
                          List<List<List<String>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        setCurrentItems(0, 0, 0);
    }

    /**
     * Goes left to right because each later column's list is looked up from the values the earlier
     * fill has just clamped. This path sets values directly and never calls notifyChanged.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        fill(wvOption1, mOptions1Items, option1);
        fill(wvOption2, options2(wvOption1.getValue()), option2);
        fill(wvOption3, options3(wvOption1.getValue(), wvOption2.getValue()), option3);
    }

    public void setCyclic(boolean cyclic) {
        wvOption1.setWrapSelectorWheel(cyclic);
        wvOption2.setWrapSelectorWheel(cyclic);
        wvOption3.setWrapSelectorWheel(cyclic);
    }

    /**
     * Index of the selected entry in each column, 0 for a hidden one.
     */
    public int[] getCurrentItems() {
        return new int[]{wvOption1.getValue(), wvOption2.getValue(), wvOption3.getValue()};
    }

    public void setOnOptionChangedListener(OnOptionChangedListener optionChangedListener) {
        this.optionChangedListener = optionChangedListener;
    }

    private List<String> options2(int option1) {
        // An index past the outer list gives null, which fill treats like an empty list and hides
        // the column.
        if (mOptions2Items == null || option1 >= mOptions2Items.size()) {
            return null;
        }
        return mOptions2Items.get(option1);
    }

    private List<String> options3(int option1, int option2) {
        if (mOptions3Items == null || option1 >= mOptions3Items.size()
                || option2 >= mOptions3Items.get(option1).size()) {
            return null;
        }
        return mOptions3Items.get(option1).get(option2);
    }

    /**
     * Out-of-range indexes select the last entry.
     */
    private static void fill(NumberPicker picker, List<String> items, int index) {
        // The old labels go first: NumberPicker rejects a range wider than its labels.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // A hidden column is left at range 0 to 0 with value 0, which is the 0 that
        // getCurrentItems reports for it.
        if (items == null || items.isEmpty()) {
            picker.setMaxValue(0);
            picker.setValue(0);
            picker.setVisibility(View.GONE);
            return;
        }
        picker.setMaxValue(items.size() - 1);
        picker.setDisplayedValues(items.toArray(new String[0]));
        // Index 7 with 3 items selects 2, and a negative index selects 0.
        picker.setValue(Math.max(0, Math.min(index, items.size() - 1)));
        picker.setVisibility(View.VISIBLE);
    }

    private void notifyChanged() {
        // With no listener registered, changes go unreported.
        if (optionChangedListener != null) {
            optionChangedListener.onOptionChanged(wvOption1.getValue(), wvOption2.getValue(), wvOption3.getValue());
        }
    }
}
