/*
 * Looks up each view of a ReturnTestDialog layout by id and stores it in the matching dialog
 * field. Clicks on the submit, back and customer-service views all go to the one
 * onViewClicked(View), which can tell them apart by id. Those three views are also kept here so
 * unbind can detach their listeners. unbind clears every dialog field and may run only once.
 */
package com.garvirio.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

/**
 * Binds the ReturnTestDialog views to its fields and sends their clicks to onViewClicked. unbind reverses this.
 */
public class ReturnTestDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private ReturnTestDialog target;

  /**
   * Kept only so unbind can clear their click listeners.
   */
  private View backTvView;
  private View contactCustomerServiceTvView;
  private View submitTvView;

  @UiThread
  public ReturnTestDialog_ViewBinding(final ReturnTestDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the quoted field when the id is missing from the layout or
    // the view has another type.
    target.dotStatus = Utils.findRequiredViewAsType(source, R.id.dot_status, "field 'dotStatus'", TextView.class);
    target.dotCheck = Utils.findRequiredViewAsType(source, R.id.dot_check, "field 'dotCheck'", CheckBox.class);
    target.flameoutStatus = Utils.findRequiredViewAsType(source, R.id.flameout_status, "field 'flameoutStatus'", TextView.class);
    target.flameoutCheck = Utils.findRequiredViewAsType(source, R.id.flameout_check, "field 'flameoutCheck'", CheckBox.class);
    target.lockDoorStatus = Utils.findRequiredViewAsType(source, R.id.lock_door_status, "field 'lockDoorStatus'", TextView.class);
    target.lockDoorCheck = Utils.findRequiredViewAsType(source, R.id.lock_door_check, "field 'lockDoorCheck'", CheckBox.class);
    target.lightStatus = Utils.findRequiredViewAsType(source, R.id.light_status, "field 'lightStatus'", TextView.class);
    target.lightCheck = Utils.findRequiredViewAsType(source, R.id.light_check, "field 'lightCheck'", CheckBox.class);
    // Looked up once as a plain View, so the same object serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", Button.class);
    submitTvView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_customer_service_tv, "field 'contactCustomerServiceTv' and method 'onViewClicked'");
    target.contactCustomerServiceTv = Utils.castView(view, R.id.contact_customer_service_tv, "field 'contactCustomerServiceTv'", TextView.class);
    contactCustomerServiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout gets no click listener.
    target.resultLl = Utils.findRequiredViewAsType(source, R.id.result_ll, "field 'resultLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnTestDialog target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the dialog.
    this.target = null;

    // After this the dialog's view fields are null and must not be used.
    target.dotStatus = null;
    target.dotCheck = null;
    target.flameoutStatus = null;
    target.flameoutCheck = null;
    target.lockDoorStatus = null;
    target.lockDoorCheck = null;
    target.lightStatus = null;
    target.lightCheck = null;
    target.submitTv = null;
    target.backTv = null;
    target.contactCustomerServiceTv = null;
    target.resultLl = null;

    // Removing the listeners means the views no longer reach the dialog through them.
    backTvView.setOnClickListener(null);
    backTvView = null;
    contactCustomerServiceTvView.setOnClickListener(null);
    contactCustomerServiceTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
