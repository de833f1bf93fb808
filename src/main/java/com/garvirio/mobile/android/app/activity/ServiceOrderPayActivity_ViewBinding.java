/*
 * Binds the ten views of ServiceOrderPayActivity by resource id and wires the submit button to
 * onViewClicked, then undoes both on unbind. Lookups run under a source view, which is the decor
 * view by default, and fail if a view is absent or of the wrong type. The submit view is kept so
 * its click listener can be removed later.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class ServiceOrderPayActivity_ViewBinding implements Unbinder {
    private ServiceOrderPayActivity target;

    /**
     * Kept only so unbind can detach the click listener that the constructor installs.
     */
    private View submitTvView;

    @UiThread
    public ServiceOrderPayActivity_ViewBinding(ServiceOrderPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceOrderPayActivity_ViewBinding(final ServiceOrderPayActivity target, View source) {
        this.target = target;

        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.oderNoTv = Utils.findRequiredViewAsType(source, R.id.oderNo_tv, "field 'oderNoTv'", TextView.class);
        target.beginTimeTv = Utils.findRequiredViewAsType(source, R.id.begin_time_tv, "field 'beginTimeTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
        View view;
        // Found as a plain View first because it serves both as the Button field and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", Button.class);
        submitTvView = view;
        // DebouncingOnClickListener drops a rapid repeat click, so a double tap does not start two
        // payments through onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.balanceDeductionTv = Utils.findRequiredViewAsType(source, R.id.balance_deduction_tv, "field 'balanceDeductionTv'", TextView.class);
        target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceOrderPayActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTv = null;
        target.typeTv = null;
        target.oderNoTv = null;
        target.beginTimeTv = null;
        target.endTimeTv = null;
        target.status = null;
        target.costTv = null;
        target.submitTv = null;
        target.balanceDeductionTv = null;
        target.payTv = null;

        // Removing the listener stops the view from holding a reference back to the cleared
        // activity through the callback.
        submitTvView.setOnClickListener(null);
        submitTvView = null;
    }
}
