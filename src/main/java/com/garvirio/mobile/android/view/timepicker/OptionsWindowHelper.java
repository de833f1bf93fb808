package com.garvirio.mobile.android.view.timepicker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the day / hour / minute picker popup. Type 0 offers the delivery hours of ArrayDataDemo
 * (8时 to 17时), type 1 the whole day of AirPortTimeData.
 */
public class OptionsWindowHelper {

    public interface OnOptionsSelectListener {
        /**
         * The labels shown, e.g. "明天 12月18日", "10时", "30分".
         */
        void onOptionsSelect(String date, String hour, String minuts);
    }

    /**
     * Columns of one picker, kept as the picker view's tag so the labels of a confirmed choice can
     * be looked up.
     */
    private static class PickerData {
        List<String> options1 = new ArrayList<>();
        List<List<String>> options2 = new ArrayList<>();
        List<List<List<String>>> options3 = new ArrayList<>();
    }

    public static CharacterPickerWindow builder(Activity activity, int type, OnOptionsSelectListener listener) {
        CharacterPickerWindow window = new CharacterPickerWindow(activity);
        setPickerData(window.getPickerView(), type);
        window.setOnoptionsSelectListener((options1, option2, options3) -> {
            PickerData data = (PickerData) window.getPickerView().getTag();
            listener.onOptionsSelect(data.options1.get(options1), data.options2.get(options1).get(option2),
                    data.options3.get(options1).get(option2).get(options3));
        });
        return window;
    }

    /**
     * Fills the picker with the data of the type and selects the first entry of each column.
     */
    public static void setPickerData(CharacterPickerView pickerView, int type) {
        Map<String, Map<String, List<String>>> all = type == 1 ? AirPortTimeData.getAll() : ArrayDataDemo.getAll();
        PickerData data = new PickerData();
        for (Map.Entry<String, Map<String, List<String>>> day : all.entrySet()) {
            data.options1.add(day.getKey());
            List<String> hours = new ArrayList<>();
            List<List<String>> minutes = new ArrayList<>();
            for (Map.Entry<String, List<String>> hour : day.getValue().entrySet()) {
                hours.add(hour.getKey());
                minutes.add(hour.getValue());
            }
            data.options2.add(hours);
            data.options3.add(minutes);
        }
        pickerView.setTag(data);
        pickerView.setPicker(data.options1, data.options2, data.options3);
        pickerView.setSelectOptions(0, 0, 0);
    }
}
