/*
 * Looks up the amount, name, description, exchange button and container views of one coupon row
 * and stores them in an ExchangeCouponAdapter.MyViewHolder. unbind releases them so the holder no
 * longer refers to the row's views.
 */
package com.garvirio.mobile.android.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class ExchangeCouponAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private ExchangeCouponAdapter.MyViewHolder target;

  @UiThread
  public ExchangeCouponAdapter$MyViewHolder_ViewBinding(ExchangeCouponAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.itemExchangeTv = Utils.findRequiredViewAsType(source, R.id.item_exchange_tv, "field 'itemExchangeTv'", TextView.class);
    // The button and container are typed as Button and RelativeLayout; the lookup throws if the
    // layout lacks the id or declares another type.
    target.itemExchangeBtn = Utils.findRequiredViewAsType(source, R.id.item_exchange_btn, "field 'itemExchangeBtn'", Button.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCouponAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind throws at the check above.
    this.target = null;

    target.moneyTv = null;
    target.nameTv = null;
    target.itemExchangeTv = null;
    target.itemExchangeBtn = null;
    target.itemLayout = null;
  }
}
