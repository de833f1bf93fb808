/*
 * Connects the seven fields of a TimeLeaseInvoiceAdapter.MyViewHolder to the views of its item
 * layout, and releases them again. Construction looks up each id in the source view and stores the
 * cast result. Unbind must come after that and only once, as it nulls the target and then each
 * field.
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

public class TimeLeaseInvoiceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here makes any later unbind throw.
   */
  private TimeLeaseInvoiceAdapter.MyViewHolder target;

  @UiThread
  public TimeLeaseInvoiceAdapter$MyViewHolder_ViewBinding(TimeLeaseInvoiceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is of another class, naming the field in
    // the message.
    target.ordernoTv = Utils.findRequiredViewAsType(source, R.id.orderno_tv, "field 'ordernoTv'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.timeAndDistanceTv = Utils.findRequiredViewAsType(source, R.id.time_and_distance_tv, "field 'timeAndDistanceTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLeaseInvoiceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordernoTv = null;
    target.checkbox = null;
    target.timeAndDistanceTv = null;
    target.costTv = null;
    target.startTv = null;
    target.endTv = null;
    target.itemLayout = null;
  }
}
