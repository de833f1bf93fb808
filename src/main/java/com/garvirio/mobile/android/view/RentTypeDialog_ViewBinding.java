/*
 * Binds a RentTypeDialog's recycler view, cancel text view and premium text view from the source
 * view, and sends debounced cancel taps to onViewClicked. Each lookup throws an exception naming
 * the field if the layout lacks that id. unbind clears the three fields and the cancel listener,
 * and it may run only once.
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

public class RentTypeDialog_ViewBinding implements Unbinder {
  private RentTypeDialog target;

  private View view7f0900b8;

  @UiThread
  public RentTypeDialog_ViewBinding(final RentTypeDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ExpandableHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    // Held so that unbind can remove the click listener from this view.
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.insurancePremiumTv = Utils.findRequiredViewAsType(source, R.id.insurance_premium_tv, "field 'insurancePremiumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentTypeDialog target = this.target;
    // A second unbind is rejected here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cancelTv = null;
    target.insurancePremiumTv = null;

    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
  }
}
