/*
 * Connects the five fields of a ServiceOrderAdapter.MyViewHolder to views in its item layout by
 * id, and later clears them. The constructor must find every view with the right type or it
 * throws. Unbind nulls the target and the fields, and a second unbind throws
 * IllegalStateException.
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

public class ServiceOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ServiceOrderAdapter.MyViewHolder target;

  @UiThread
  public ServiceOrderAdapter$MyViewHolder_ViewBinding(ServiceOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The field name string only labels the exception thrown when the id is missing or the view
    // has another class.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.tvOrderStatue = Utils.findRequiredViewAsType(source, R.id.tv_order_statue, "field 'tvOrderStatue'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.tvOrderStatue = null;
    target.typeTv = null;
    target.costTv = null;
    target.itemLayout = null;
  }
}
