/*
 * Wraps a full-width popup holding two checkable entries, one for car-sharing orders and one for
 * charge orders. The constructor inflates the layout and keeps both entries. Callers chain the
 * setters to attach click listeners and set the check, show the menu below an anchor, and dismiss
 * it from a listener. Clicking an entry does not move the check mark; only setChecked does.
 */
package com.garvirio.mobile.android.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import com.garvirio.mobile.android.R;

/**
 * Drop-down filter of the invoice order list: car-sharing orders or charge orders, one checked.
 */
public class TopMenu {

    private PopupWindow popupWindow;
    private CheckedTextView timeLeaseCtv;
    private CheckedTextView chargeCtv;

    public TopMenu(Activity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_top_menu, null);
        timeLeaseCtv = contentView.findViewById(R.id.time_lease_ctv);
        chargeCtv = contentView.findViewById(R.id.charge_ctv);
        // Focusable popup; with outside touch on and a transparent background, a tap outside
        // closes it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * The callers never dim the screen behind the menu, and always animate it.
     */
    public TopMenu dimBackground(boolean dim) {
        return this;
    }

    public TopMenu needAnimationStyle(boolean need) {
        return this;
    }

    public TopMenu setAnimationStyle(int style) {
        // Takes a style resource id; a popup already showing keeps its animation until it is next
        // shown.
        popupWindow.setAnimationStyle(style);
        return this;
    }

    public TopMenu setOnTimeLeaseCheckListener(View.OnClickListener listener) {
        timeLeaseCtv.setOnClickListener(listener);
        return this;
    }

    public TopMenu setOnChargeCheckListener(View.OnClickListener listener) {
        chargeCtv.setOnClickListener(listener);
        return this;
    }

    /**
     * true checks the car-sharing orders, false the charge orders.
     */
    public TopMenu setChecked(boolean timeLease) {
        // The two entries are always set opposite to each other, so exactly one is checked.
        timeLeaseCtv.setChecked(timeLease);
        chargeCtv.setChecked(!timeLease);
        return this;
    }

    public TopMenu showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    public void dismiss() {
        // Checks isShowing first, so calling dismiss before the menu is shown, or calling it
        // twice, does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
