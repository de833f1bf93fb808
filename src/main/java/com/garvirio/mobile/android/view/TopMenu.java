package com.garvirio.mobile.android.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import com.garvirio.mobile.android.R;

/**
 * Drop-down filter of the invoice order list: car-sharing orders or charge orders, one checked.
 */
public class TopMenu {

    private Activity activity;
    private PopupWindow popupWindow;
    private CheckedTextView timeLeaseCtv;
    private CheckedTextView chargeCtv;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    private int animationStyle = -1;

    public TopMenu(Activity activity) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_top_menu, null);
        timeLeaseCtv = contentView.findViewById(R.id.time_lease_ctv);
        chargeCtv = contentView.findViewById(R.id.charge_ctv);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    public TopMenu dimBackground(boolean dim) {
        this.dimBackground = dim;
        return this;
    }

    public TopMenu needAnimationStyle(boolean need) {
        this.needAnimationStyle = need;
        return this;
    }

    public TopMenu setAnimationStyle(int style) {
        this.animationStyle = style;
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
        timeLeaseCtv.setChecked(timeLease);
        chargeCtv.setChecked(!timeLease);
        return this;
    }

    public TopMenu showAsDropDown(View anchor, int xoff, int yoff) {
        if (needAnimationStyle && animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        if (dimBackground) {
            setBackgroundAlpha(0.7f);
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
