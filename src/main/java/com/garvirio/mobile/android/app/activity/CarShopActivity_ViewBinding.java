/*
 * Stores CarShopActivity's list view, found by id in the activity's window or in a given root, and
 * unbind sets it back to null. A second unbind throws IllegalStateException because target is
 * already cleared.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

/**
 * Binds the CarShopActivity views to its fields. unbind reverses this.
 */
public class CarShopActivity_ViewBinding implements Unbinder {
  private CarShopActivity target;

  @UiThread
  public CarShopActivity_ViewBinding(CarShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarShopActivity_ViewBinding(CarShopActivity target, View source) {
    this.target = target;

    // Throws at bind time if list_view is missing or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
