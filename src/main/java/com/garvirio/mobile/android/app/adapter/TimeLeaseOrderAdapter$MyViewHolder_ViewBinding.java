/*
 * Binds the eight views of a TimeLeaseOrderAdapter.MyViewHolder to their ids inside one item view,
 * and later clears them again. The constructor looks up each view in the source and stores it in
 * the holder's field. unbind nulls the same fields and works only once per binding.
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

public class TimeLeaseOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TimeLeaseOrderAdapter.MyViewHolder target;

  @UiThread
  public TimeLeaseOrderAdapter$MyViewHolder_ViewBinding(TimeLeaseOrderAdapter.MyViewHolder target,
      View source) {
    // The target is kept so that unbind can find the holder whose fields it must clear.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong view
    // type. The quoted field name only appears in that error message.
    target.ordernoTv = Utils.findRequiredViewAsType(source, R.id.orderno_tv, "field 'ordernoTv'", TextView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
    target.tvOrderStatue = Utils.findRequiredViewAsType(source, R.id.tv_order_statue, "field 'tvOrderStatue'", TextView.class);
    target.timeAndDistanceTv = Utils.findRequiredViewAsType(source, R.id.time_and_distance_tv, "field 'timeAndDistanceTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTv'", TextView.class);
    target.ordernoTip = Utils.findRequiredViewAsType(source, R.id.orderno_tip, "field 'ordernoTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLeaseOrderAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields means a second unbind hits the null
    // check and throws.
    this.target = null;

    target.ordernoTv = null;
    target.item_layout = null;
    target.tvOrderStatue = null;
    target.timeAndDistanceTv = null;
    target.costTv = null;
    target.startTv = null;
    target.endTv = null;
    target.ordernoTip = null;
  }
}
