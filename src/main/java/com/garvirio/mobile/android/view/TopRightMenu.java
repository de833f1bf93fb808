/*
 * Wraps a popup sized to its content with two entries: apply for an invoice and invoice history.
 * Callers chain the listener setters and then showAsDropDown. Each setter looks its entry up in
 * the inflated view at call time, and a tap outside or dismiss closes the popup.
 */
package com.garvirio.mobile.android.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garvirio.mobile.android.R;

/**
 * Drop-down menu of the order screen's invoicing: apply for an invoice or see the invoices
 * applied for.
 */
public class TopRightMenu {

    private PopupWindow popupWindow;
    private View contentView;

    public TopRightMenu(Activity activity) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_top_right_menu, null);
        // Focusable and sized to its content; the transparent background together with outside
        // touch lets a tap outside close it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * The callers never dim the screen behind the menu, and always animate it.
     */
    public TopRightMenu dimBackground(boolean dim) {
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        popupWindow.setAnimationStyle(style);
        return this;
    }

    public TopRightMenu setOnApplyClickListener(View.OnClickListener listener) {
        contentView.findViewById(R.id.apply_invoice_tv).setOnClickListener(listener);
        return this;
    }

    public TopRightMenu setOnHistoryClickListener(View.OnClickListener listener) {
        contentView.findViewById(R.id.invoice_history_tv).setOnClickListener(listener);
        return this;
    }

    public TopRightMenu showAsDropDown(View anchor) {
        // Shown just below the anchor's lower-left corner, with no offset.
        popupWindow.showAsDropDown(anchor);
        return this;
    }

    public void dismiss() {
        // Dismisses only a showing popup, so an extra call does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
