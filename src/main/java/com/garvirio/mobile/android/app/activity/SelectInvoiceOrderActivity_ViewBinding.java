/*
 * Binds navLine of SelectInvoiceOrderActivity to the view with id nav_line and clears it again on
 * unbind. The one-argument constructor searches the window's decor view, and findRequiredView
 * fails if the view is absent.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class SelectInvoiceOrderActivity_ViewBinding implements Unbinder {
  private SelectInvoiceOrderActivity target;

  @UiThread
  public SelectInvoiceOrderActivity_ViewBinding(SelectInvoiceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectInvoiceOrderActivity_ViewBinding(SelectInvoiceOrderActivity target, View source) {
    this.target = target;

    target.navLine = Utils.findRequiredView(source, R.id.nav_line, "field 'navLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectInvoiceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw instead of silently running again.
    this.target = null;

    target.navLine = null;
  }
}
