/*
 * Connects PrepareChargeActivity's annotated view fields to views in its layout and routes clicks
 * on the refresh icon and submit button to its onViewClicked. The constructor does all lookups at
 * once. unbind reverses them by clearing the fields and detaching both click listeners.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.view.waveview.WaveLoadingView;

public class PrepareChargeActivity_ViewBinding implements Unbinder {
  private PrepareChargeActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View refreshTvView;

  private View submitTvView;

  @UiThread
  public PrepareChargeActivity_ViewBinding(PrepareChargeActivity target) {
    // The window's decor view serves as the root for every lookup, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepareChargeActivity_ViewBinding(final PrepareChargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type.
    target.chargeNumberTv = Utils.findRequiredViewAsType(source, R.id.charge_number_tv, "field 'chargeNumberTv'", TextView.class);
    target.statusChargeTv = Utils.findRequiredViewAsType(source, R.id.status_charge_tv, "field 'statusChargeTv'", TextView.class);
    target.voltageTv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltageTv'", TextView.class);
    target.currentTv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'currentTv'", TextView.class);
    // Views with a click binding are looked up and cast in two steps so the plain View can also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.refresh_tv, "field 'refreshTv' and method 'onViewClicked'");
    target.refreshTv = Utils.castView(view, R.id.refresh_tv, "field 'refreshTv'", ImageView.class);
    refreshTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.degreesTv = Utils.findRequiredViewAsType(source, R.id.degrees_tv, "field 'degreesTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", Button.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.waveLoadingView, "field 'waveLoadingView'", WaveLoadingView.class);
  }

  /**
   * target is nulled first, so a second unbind throws instead of touching the cleared fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrepareChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargeNumberTv = null;
    target.statusChargeTv = null;
    target.voltageTv = null;
    target.currentTv = null;
    target.refreshTv = null;
    target.timeTv = null;
    target.degreesTv = null;
    target.moneyTv = null;
    target.submitTv = null;
    target.waveLoadingView = null;

    // Detaching listeners stops the views from keeping a reference to the activity.
    refreshTvView.setOnClickListener(null);
    refreshTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
