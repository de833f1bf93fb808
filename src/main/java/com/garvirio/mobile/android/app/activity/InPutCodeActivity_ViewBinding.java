/*
 * Binds InPutCodeActivity's input field and three clickable views from its layout. Clicks on the
 * submit button, the scavenging_charging_ll row and the lighting_ll row all go to onViewClicked.
 * The clicked views are kept so unbind can detach their listeners and null the activity's fields.
 * unbind works once and throws if called again.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class InPutCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private InPutCodeActivity target;

  private View submitBtnClickView;
  private View scavengingChargingLlClickView;
  private View lightingLlClickView;

  @UiThread
  public InPutCodeActivity_ViewBinding(InPutCodeActivity target) {
    // Searches the whole window content, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InPutCodeActivity_ViewBinding(final InPutCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if input_et is missing or is not an EditText.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnClickView = view;
    // Debounced, so a rapid second tap is dropped rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scavenging_charging_ll, "field 'scavengingChargingLl' and method 'onViewClicked'");
    target.scavengingChargingLl = Utils.castView(view, R.id.scavenging_charging_ll, "field 'scavengingChargingLl'", LinearLayout.class);
    scavengingChargingLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lighting_ll, "field 'lightingLl' and method 'onViewClicked'");
    target.lightingLl = Utils.castView(view, R.id.lighting_ll, "field 'lightingLl'", LinearLayout.class);
    lightingLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InPutCodeActivity target = this.target;
    // target is nulled right after this check, so any second unbind reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEt = null;
    target.submitBtn = null;
    target.scavengingChargingLl = null;
    target.lightingLl = null;

    // Detaching the listeners drops their captured reference to the activity.
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
    scavengingChargingLlClickView.setOnClickListener(null);
    scavengingChargingLlClickView = null;
    lightingLlClickView.setOnClickListener(null);
    lightingLlClickView = null;
  }
}
