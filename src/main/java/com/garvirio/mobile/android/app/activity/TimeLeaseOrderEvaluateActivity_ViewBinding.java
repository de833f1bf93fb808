/*
 * Connects the evaluation screen's views to the activity's fields and sends the submit button's
 * clicks to the activity's onViewClicked; unbind later reverses both. The one-argument constructor
 * uses the window's decor view as the root for all lookups and passes it to the two-argument
 * constructor. The two-argument constructor fails as soon as a view is missing or has the wrong
 * type. unbind may run only once, because a second call throws.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class TimeLeaseOrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here marks the bindings as already released.
   */
  private TimeLeaseOrderEvaluateActivity target;

  /**
   * Holds the same view as submitBtn, kept here because unbind clears the target's fields before
   * it removes this listener.
   */
  private View view7f080266;

  @UiThread
  public TimeLeaseOrderEvaluateActivity_ViewBinding(TimeLeaseOrderEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLeaseOrderEvaluateActivity_ViewBinding(final TimeLeaseOrderEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the field description, if the id is absent from source
    // or the view is not of the given class.
    target.ordernoTv = Utils.findRequiredViewAsType(source, R.id.orderno_tv, "field 'ordernoTv'", TextView.class);
    target.tvOrderStatue = Utils.findRequiredViewAsType(source, R.id.tv_order_statue, "field 'tvOrderStatue'", TextView.class);
    target.lpnoTv = Utils.findRequiredViewAsType(source, R.id.lpno_tv, "field 'lpnoTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
    target.timeAndDistanceTv = Utils.findRequiredViewAsType(source, R.id.time_and_distance_tv, "field 'timeAndDistanceTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTv'", TextView.class);
    target.evaluateEt = Utils.findRequiredViewAsType(source, R.id.evaluate_et, "field 'evaluateEt'", EditText.class);
    // The view is found untyped first, so one reference can serve the typed field, the listener
    // and view7f080266.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view7f080266 = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap on submit reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.allMileage = Utils.findRequiredViewAsType(source, R.id.all_mileage, "field 'allMileage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLeaseOrderEvaluateActivity target = this.target;
    // Checking the target makes a second unbind fail loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordernoTv = null;
    target.tvOrderStatue = null;
    target.lpnoTv = null;
    target.costTv = null;
    target.timeAndDistanceTv = null;
    target.startTv = null;
    target.endTv = null;
    target.evaluateEt = null;
    target.submitBtn = null;
    target.allMileage = null;

    view7f080266.setOnClickListener(null);
    view7f080266 = null;
  }
}
