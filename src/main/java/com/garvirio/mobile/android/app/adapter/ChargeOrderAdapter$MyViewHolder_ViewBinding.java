/*
 * Looks up the six views of one charge-order row inside the given root view and stores them in the
 * matching fields of a ChargeOrderAdapter.MyViewHolder. The constructor fills those fields and
 * unbind empties them again, and unbind may run only once per binding.
 */
package com.garvirio.mobile.android.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class ChargeOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; the null is how a second unbind call is detected.
   */
  private ChargeOrderAdapter.MyViewHolder target;

  @UiThread
  public ChargeOrderAdapter$MyViewHolder_ViewBinding(ChargeOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view there has
    // another type, so every id below must exist in the inflated row.
    target.ordernoTv = Utils.findRequiredViewAsType(source, R.id.orderno_tv, "field 'ordernoTv'", TextView.class);
    target.tvOrderStatue = Utils.findRequiredViewAsType(source, R.id.tv_order_statue, "field 'tvOrderStatue'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeOrderAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call stops at the check above rather than
    // nulling the fields a second time.
    this.target = null;

    target.ordernoTv = null;
    target.tvOrderStatue = null;
    target.timeTv = null;
    target.costTv = null;
    target.detailTv = null;
    target.itemLayout = null;
  }
}
