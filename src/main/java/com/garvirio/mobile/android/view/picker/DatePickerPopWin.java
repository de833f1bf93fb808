/*
 * Builds a bottom date picker from a Builder: the constructor inflates the layout, styles the two
 * buttons and sets up three NumberPicker wheels from the start date. One shared change listener
 * keeps the day wheel's upper bound in step with the year and month wheels, so it follows the
 * length of the chosen month. Confirm reads the three wheels and formats them, and either button
 * dismisses the popup.
 */
package com.garvirio.mobile.android.view.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.garvirio.mobile.android.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom popup with year, month and day wheels. Confirm reports the date as yyyy-MM-dd.
 */
public class DatePickerPopWin extends PopupWindow implements View.OnClickListener {

    public interface OnDatePickedListener {
        /**
         * month is 1 to 12; dateDesc is the same date as yyyy-MM-dd.
         */
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    private final OnDatePickedListener listener;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    private DatePickerPopWin(Builder builder) {
        // Full width, as tall as its content, and focusable so the wheels receive input.
        super(LayoutInflater.from(builder.context).inflate(R.layout.layout_for_date_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listener = builder.listener;
        View view = getContentView();
        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        Button confirmBtn = (Button) view.findViewById(R.id.btn_confirm);
        yearPicker = (NumberPicker) view.findViewById(R.id.picker_year);
        monthPicker = (NumberPicker) view.findViewById(R.id.picker_month);
        dayPicker = (NumberPicker) view.findViewById(R.id.picker_day);

        cancelBtn.setText(builder.textCancel);
        cancelBtn.setTextColor(builder.colorCancel);
        cancelBtn.setTextSize(builder.btnTextSize);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setText(builder.textConfirm);
        confirmBtn.setTextColor(builder.colorConfirm);
        confirmBtn.setTextSize(builder.btnTextSize);
        confirmBtn.setOnClickListener(this);

        // dateChose must be set and hold three dash-separated numbers; otherwise split or parseInt
        // throws here.
        String[] date = builder.dateChose.split("-");
        // The year range comes from minYear and maxYear, both of which are 0 unless set.
        initPicker(yearPicker, builder.minYear, builder.maxYear, Integer.parseInt(date[0]), builder.viewTextSize);
        initPicker(monthPicker, 1, 12, Integer.parseInt(date[1]), builder.viewTextSize);
        // The day range comes from the wheels' values: for 2024-02-10 it is 1 to 29.
        initPicker(dayPicker, 1, daysOf(yearPicker.getValue(), monthPicker.getValue()), Integer.parseInt(date[2]),
                builder.viewTextSize);
        NumberPicker.OnValueChangeListener changeListener = (picker, oldVal, newVal) ->
                dayPicker.setMaxValue(daysOf(yearPicker.getValue(), monthPicker.getValue()));
        yearPicker.setOnValueChangedListener(changeListener);
        monthPicker.setOnValueChangedListener(changeListener);

        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    private static void initPicker(NumberPicker picker, int min, int max, int value, int textSize) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // No wrapping, so scrolling stops at the ends; blocking descendant focus keeps a tap from
        // opening the wheel's edit field.
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // setTextSize exists only from Android 10 and takes pixels, so the sp value is scaled
            // by the display's text density.
            picker.setTextSize(textSize * picker.getResources().getDisplayMetrics().scaledDensity);
        }
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Cleared so no time fields from now carry over, and the month is made zero-based for
        // Calendar; for 2024 and 2 the maximum is 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Shows the popup at the bottom of the activity's window.
     */
    public void showPopWin(Activity activity) {
        // Anchored to the decor view with bottom gravity and no offset, so it sits along the
        // bottom of the window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            int year = yearPicker.getValue();
            int month = monthPicker.getValue();
            int day = dayPicker.getValue();
            // The US locale keeps ASCII digits; 2024, 3, 5 gives 2024-03-05.
            String dateDesc = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
            listener.onDatePickCompleted(year, month, day, dateDesc);
        }
        // Runs for both buttons, so cancel only closes the popup.
        dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm;
        private String textCancel;
        private int btnTextSize;
        private int viewTextSize;
        private int colorCancel;
        private int colorConfirm;
        private int minYear;
        private int maxYear;
        private String dateChose;

        /**
         * Unset strings stay null and unset ints stay 0, so callers set each value before build.
         */
        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        /**
         * Button text size in sp.
         */
        public Builder btnTextSize(int btnTextSize) {
            this.btnTextSize = btnTextSize;
            return this;
        }

        /**
         * Wheel text size in sp; older systems keep their own size.
         */
        public Builder viewTextSize(int viewTextSize) {
            this.viewTextSize = viewTextSize;
            return this;
        }

        public Builder colorCancel(int colorCancel) {
            this.colorCancel = colorCancel;
            return this;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        public Builder minYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder maxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        /**
         * The date shown first, as yyyy-MM-dd.
         */
        public Builder dateChose(String dateChose) {
            this.dateChose = dateChose;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }
}
