/*
 * Binds the eight TextViews of ServiceOrderDetailActivity to views found by resource id, and
 * clears them again on unbind. Construction resolves each view under a source view, which is the
 * window's decor view by default, and fails if one is absent or is not a TextView. unbind nulls
 * the same fields and may run only once per binding.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class ServiceOrderDetailActivity_ViewBinding implements Unbinder {
    private ServiceOrderDetailActivity target;

    @UiThread
    public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target) {
        // Uses the activity's decor view as the lookup root, so the activity's content must
        // already be set or every required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView; the quoted text
        // names the field in that error message.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.oderNoTv = Utils.findRequiredViewAsType(source, R.id.oderNo_tv, "field 'oderNoTv'", TextView.class);
        target.beginTimeTv = Utils.findRequiredViewAsType(source, R.id.begin_time_tv, "field 'beginTimeTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
        target.balanceDeductionTv = Utils.findRequiredViewAsType(source, R.id.balance_deduction_tv, "field 'balanceDeductionTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceOrderDetailActivity target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw rather than
        // silently repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTv = null;
        target.typeTv = null;
        target.oderNoTv = null;
        target.beginTimeTv = null;
        target.endTimeTv = null;
        target.status = null;
        target.costTv = null;
        target.balanceDeductionTv = null;
    }
}
