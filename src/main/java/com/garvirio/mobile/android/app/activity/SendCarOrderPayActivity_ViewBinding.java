/*
 * Assigns SendCarOrderPayActivity's view fields from the layout by id and routes the submit
 * button's click to onViewClicked; unbind reverses both. The one-argument constructor searches the
 * window's decor view. unbind clears every field and the listener and may run only once.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class SendCarOrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here means the bindings are already cleared.
   */
  private SendCarOrderPayActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View submitBtView;

  @UiThread
  public SendCarOrderPayActivity_ViewBinding(SendCarOrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCarOrderPayActivity_ViewBinding(final SendCarOrderPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an error, and the quoted text names the
    // field in that error.
    target.lpnoTv = Utils.findRequiredViewAsType(source, R.id.lpno_tv, "field 'lpnoTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTv'", TextView.class);
    target.serviceChargeTv = Utils.findRequiredViewAsType(source, R.id.service_charge_tv, "field 'serviceChargeTv'", TextView.class);
    target.serviceChargeRl = Utils.findRequiredViewAsType(source, R.id.service_charge_rl, "field 'serviceChargeRl'", RelativeLayout.class);
    target.advancePayTv = Utils.findRequiredViewAsType(source, R.id.advance_pay_tv, "field 'advancePayTv'", TextView.class);
    target.advancePayLl = Utils.findRequiredViewAsType(source, R.id.advance_pay_ll, "field 'advancePayLl'", RelativeLayout.class);
    target.allCostTv = Utils.findRequiredViewAsType(source, R.id.all_cost_tv, "field 'allCostTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onViewClicked'");
    target.submitBt = Utils.castView(view, R.id.submit_bt, "field 'submitBt'", Button.class);
    submitBtView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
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
    SendCarOrderPayActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lpnoTv = null;
    target.startTv = null;
    target.endTv = null;
    target.serviceChargeTv = null;
    target.serviceChargeRl = null;
    target.advancePayTv = null;
    target.advancePayLl = null;
    target.allCostTv = null;
    target.submitBt = null;

    // Removing the listener stops the button from keeping a path back to the activity.
    submitBtView.setOnClickListener(null);
    submitBtView = null;
  }
}
