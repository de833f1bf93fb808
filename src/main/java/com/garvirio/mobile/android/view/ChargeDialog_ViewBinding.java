/*
 * Wires the submit_tv view in ChargeDialog's layout to its onViewClicked method through a
 * debouncing click listener. No fields are assigned, so unbind only detaches that listener and
 * drops the view reference. Calling unbind twice throws IllegalStateException.
 */
package com.garvirio.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class ChargeDialog_ViewBinding implements Unbinder {
    private ChargeDialog target;

    private View viewSubmitTv;

    @UiThread
    public ChargeDialog_ViewBinding(final ChargeDialog target, View source) {
        this.target = target;


        View view;
        // Only a click method is bound here, so the view is kept in viewSubmitTv for unbind and
        // never stored on the dialog.
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        viewSubmitTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewSubmitTv.setOnClickListener(null);
        viewSubmitTv = null;
    }
}
