/*
 * Connects LeaseholdDialog's fields to views in its inflated layout and sends cancel clicks to its
 * onViewClicked. The constructor does the binding, and unbind undoes it once.
 */
package com.garvirio.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class LeaseholdDialog_ViewBinding implements Unbinder {
  private LeaseholdDialog target;

  private View cancelView;

  @UiThread
  public LeaseholdDialog_ViewBinding(LeaseholdDialog target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent, and the quoted text names the field in that
    // error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ExpandableHeightRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores a fast repeat click, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseholdDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cancelTv = null;

    // Removes the click listener so the cancel view no longer calls into the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
