/*
 * Wires the seven views of a reservation order row into the fields of
 * CarShopOrderAdapter.MyViewHolder, whose constructor calls ButterKnife.bind. The constructor
 * looks each view up by id in source, and findRequiredViewAsType fails at bind time, naming the
 * field, if a view is missing or of another class. unbind nulls every field and drops the holder
 * reference.
 */
package com.garvirio.mobile.android.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class CarShopOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CarShopOrderAdapter.MyViewHolder target;

  @UiThread
  public CarShopOrderAdapter$MyViewHolder_ViewBinding(CarShopOrderAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Ids and field names must match the @BindView annotations declared in the holder.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.orderAddressTv = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'orderAddressTv'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarShopOrderAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.statusTv = null;
    target.styleTv = null;
    target.moneyTv = null;
    target.orderTimeTv = null;
    target.orderAddressTv = null;
    target.cancelBtn = null;
  }
}
