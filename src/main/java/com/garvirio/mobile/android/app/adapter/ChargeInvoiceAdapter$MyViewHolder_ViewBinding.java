/*
 * Wires the six views of a charge invoice row into ChargeInvoiceAdapter.MyViewHolder when its
 * constructor calls ButterKnife.bind. Each lookup by id fails at once, naming the field, if the
 * view is absent or not of the expected class. unbind clears all six fields and the holder
 * reference, and a second call throws IllegalStateException because target is already null.
 */
package com.garvirio.mobile.android.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class ChargeInvoiceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChargeInvoiceAdapter.MyViewHolder target;

  @UiThread
  public ChargeInvoiceAdapter$MyViewHolder_ViewBinding(ChargeInvoiceAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ordernoTv = Utils.findRequiredViewAsType(source, R.id.orderno_tv, "field 'ordernoTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    // In the adapter, itemLayout is the row's click target, while checkbox only displays the
    // bean's checked flag.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeInvoiceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordernoTv = null;
    target.timeTv = null;
    target.costTv = null;
    target.detailTv = null;
    target.itemLayout = null;
    target.checkbox = null;
  }
}
