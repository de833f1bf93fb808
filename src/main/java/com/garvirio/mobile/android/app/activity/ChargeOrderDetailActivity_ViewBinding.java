/*
 * Looks up seven required views by id in the given root and assigns them to
 * ChargeOrderDetailActivity's fields. unbind later nulls those fields. No listeners are attached
 * here, so unbind only has to clear the fields. Each lookup fails straight away if its id is
 * missing or the view has a different type.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.view.MyListView;

public class ChargeOrderDetailActivity_ViewBinding implements Unbinder {
  private ChargeOrderDetailActivity target;

  @UiThread
  public ChargeOrderDetailActivity_ViewBinding(ChargeOrderDetailActivity target) {
    // Uses the decor view, so the whole window layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeOrderDetailActivity_ViewBinding(ChargeOrderDetailActivity target, View source) {
    this.target = target;

    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNo_tv, "field 'orderNoTv'", TextView.class);
    target.pileSnTv = Utils.findRequiredViewAsType(source, R.id.pileSn_tv, "field 'pileSnTv'", TextView.class);
    target.powerStationName = Utils.findRequiredViewAsType(source, R.id.power_station_name, "field 'powerStationName'", TextView.class);
    target.chargingPeriodTv = Utils.findRequiredViewAsType(source, R.id.chargingPeriod_tv, "field 'chargingPeriodTv'", TextView.class);
    target.electricityAmountTv = Utils.findRequiredViewAsType(source, R.id.electricityAmount_tv, "field 'electricityAmountTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
    // listView is cast to MyListView, so the layout must declare that class for this id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeOrderDetailActivity target = this.target;
    // Guards against a second unbind after the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind call fails at the guard above.
    this.target = null;

    target.orderNoTv = null;
    target.pileSnTv = null;
    target.powerStationName = null;
    target.chargingPeriodTv = null;
    target.electricityAmountTv = null;
    target.costTv = null;
    target.listView = null;
  }
}
