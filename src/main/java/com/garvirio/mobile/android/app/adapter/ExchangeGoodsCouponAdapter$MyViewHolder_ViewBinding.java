/*
 * Wires the coupon row holder to its layout. The constructor looks up five views in the inflated
 * row by resource id and stores them in the holder's fields, and unbind() releases them. Lookup
 * goes through findRequiredViewAsType, so a missing id or a view of another class throws while the
 * holder is built rather than leaving a null field.
 */
package com.garvirio.mobile.android.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class ExchangeGoodsCouponAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExchangeGoodsCouponAdapter.MyViewHolder target;

  @UiThread
  public ExchangeGoodsCouponAdapter$MyViewHolder_ViewBinding(ExchangeGoodsCouponAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.itemExchangeTv = Utils.findRequiredViewAsType(source, R.id.item_exchange_tv, "field 'itemExchangeTv'", TextView.class);
    target.itemExchangeBtn = Utils.findRequiredViewAsType(source, R.id.item_exchange_btn, "field 'itemExchangeBtn'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target marks this binding as spent, so a second unbind call throws instead of
    // nulling the fields again.
    ExchangeGoodsCouponAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.nameTv = null;
    target.itemExchangeTv = null;
    target.itemExchangeBtn = null;
    target.itemLayout = null;
  }
}
