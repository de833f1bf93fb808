/*
 * Looks up the six detail views of ChargeStationDetailActivity by id, stores them in its fields,
 * and clears them again in unbind. No click listeners are attached, so unbind only has fields to
 * reset. Each lookup fails with an IllegalStateException that names the field when the id is
 * missing or the view has another type.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.view.ExpandableHeightGridView;

public class ChargeStationDetailActivity_ViewBinding implements Unbinder {
  private ChargeStationDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set.
   */
  @UiThread public ChargeStationDetailActivity_ViewBinding(ChargeStationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ChargeStationDetailActivity_ViewBinding(ChargeStationDetailActivity target,
      View source) {
    this.target = target;

    target.stationNameTv = Utils.findRequiredViewAsType(source, R.id.station_name_tv, "field 'stationNameTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", ExpandableHeightGridView.class);
    target.openTimeTv = Utils.findRequiredViewAsType(source, R.id.open_time_tv, "field 'openTimeTv'", TextView.class);
    target.electricChargeTv = Utils.findRequiredViewAsType(source, R.id.electric_charge_tv, "field 'electricChargeTv'", TextView.class);
    target.serviceChargeTv = Utils.findRequiredViewAsType(source, R.id.service_charge_tv, "field 'serviceChargeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeStationDetailActivity target = this.target;
    // unbind works only once: a second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stationNameTv = null;
    target.locationTv = null;
    target.gridview = null;
    target.openTimeTv = null;
    target.electricChargeTv = null;
    target.serviceChargeTv = null;
  }
}
