package com.garvirio.mobile.android.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garvirio.mobile.android.R;

/**
 * Drop-down menu of the order screen's invoicing: apply for an invoice or see the invoices
 * applied for.
 */
public class TopRightMenu {

    private Activity activity;
    private PopupWindow popupWindow;
    private View contentView;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    private int animationStyle = -1;

    public TopRightMenu(Activity activity) {
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_top_right_menu, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    public TopRightMenu dimBackground(boolean dim) {
        this.dimBackground = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        this.needAnimationStyle = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        this.animationStyle = style;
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
        if (needAnimationStyle && animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        if (dimBackground) {
            setBackgroundAlpha(0.7f);
        }
        popupWindow.showAsDropDown(anchor);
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
