/*
 * Wires a CarInfoDialog to an inflated view. The constructor looks up order_car_bt in source as a
 * required view and routes its debounced clicks to onViewClicked. unbind removes that listener and
 * drops both references. A second unbind throws IllegalStateException, because target is already
 * null.
 */
package com.garvirio.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class CarInfoDialog_ViewBinding implements Unbinder {
  private CarInfoDialog target;

  private View orderCarBtView;

  @UiThread
  public CarInfoDialog_ViewBinding(final CarInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.order_car_bt, "method 'onViewClicked'");
    orderCarBtView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    orderCarBtView.setOnClickListener(null);
    orderCarBtView = null;
  }
}
