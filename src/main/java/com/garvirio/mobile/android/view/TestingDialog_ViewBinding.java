/*
 * Wires a TestingDialog's views into it: the constructor finds three radio groups in the source
 * view and stores them in the dialog's fields. It also points two clickable views at onViewClicked
 * through debouncing listeners, and keeps those views so unbind can detach their listeners and
 * null every bound field.
 */
package com.garvirio.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

/**
 * Binds the three check groups of TestingDialog; both buttons go to onViewClicked.
 */
public class TestingDialog_ViewBinding implements Unbinder {
  private TestingDialog target;

  private View submitTvView;
  private View cancelTvView;

  @UiThread
  public TestingDialog_ViewBinding(final TestingDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a RadioGroup; the quoted text
    // names the field in that error.
    target.chargeGunRg = Utils.findRequiredViewAsType(source, R.id.charge_gun_rg, "field 'chargeGunRg'", RadioGroup.class);
    target.appearanceRg = Utils.findRequiredViewAsType(source, R.id.appearance_rg, "field 'appearanceRg'", RadioGroup.class);
    target.viewMirrorRg = Utils.findRequiredViewAsType(source, R.id.view_mirror_rg, "field 'viewMirrorRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTvView = view;
    // The debouncing listener keeps a fast double tap from reaching onViewClicked twice;
    // onViewClicked gets the clicked view, which is how the dialog tells submit from cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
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
    TestingDialog target = this.target;
    // The target is cleared before anything else, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargeGunRg = null;
    target.appearanceRg = null;
    target.viewMirrorRg = null;

    submitTvView.setOnClickListener(null);
    submitTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
