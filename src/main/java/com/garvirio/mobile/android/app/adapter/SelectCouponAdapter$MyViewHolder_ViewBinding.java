/*
 * Connects each field of a SelectCouponAdapter.MyViewHolder to its view in the inflated item
 * layout, and later releases them. The constructor fills all six fields from the source view, and
 * unbind sets them back to null. Unbind may run only once per binding.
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

public class SelectCouponAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound view holder until unbind, which nulls it to mark the binding as cleared.
   */
  private SelectCouponAdapter.MyViewHolder target;

  @UiThread
  public SelectCouponAdapter$MyViewHolder_ViewBinding(SelectCouponAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class. The quoted field name goes into that message.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.typeTv = null;
    target.timeTv = null;
    target.tipTv = null;
    target.itemLayout = null;
    target.checkbox = null;
  }
}
