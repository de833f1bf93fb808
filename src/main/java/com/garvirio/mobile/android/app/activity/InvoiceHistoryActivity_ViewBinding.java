/*
 * Stores InvoiceHistoryActivity's pull-to-load list, found by id in the activity's window or in a
 * given root, and unbind sets it back to null. Calling unbind twice throws IllegalStateException.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;
import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Binds the InvoiceHistoryActivity views to its fields. unbind reverses this.
 */
public class InvoiceHistoryActivity_ViewBinding implements Unbinder {
  private InvoiceHistoryActivity target;

  @UiThread
  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target, View source) {
    this.target = target;

    // Throws if pull_load_more is absent or is not a PullLoadMoreRecyclerView, so a layout without
    // it fails at bind time rather than on first use.
    target.pullLoadMore = Utils.findRequiredViewAsType(source, R.id.pull_load_more, "field 'pullLoadMore'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullLoadMore = null;
  }
}
