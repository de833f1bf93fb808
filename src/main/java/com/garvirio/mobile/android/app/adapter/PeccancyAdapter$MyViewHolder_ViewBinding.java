/*
 * Resolves the eight view fields of a PeccancyAdapter.MyViewHolder by id from its item view and
 * clears them all in unbind. Seven of them must be TextViews and item_layout must be a
 * LinearLayout. A missing id, or a view of another class, makes the constructor throw with the
 * field named in the message. After unbind the holder's fields are null, so it cannot show data
 * until it is bound again.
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

public class PeccancyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PeccancyAdapter.MyViewHolder target;

  @UiThread
  public PeccancyAdapter$MyViewHolder_ViewBinding(PeccancyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The order of these assignments does not change the result, since each field depends only on
    // its own id lookup.
    target.ordernoTv = Utils.findRequiredViewAsType(source, R.id.orderno_tv, "field 'ordernoTv'", TextView.class);
    target.tvOrderStatue = Utils.findRequiredViewAsType(source, R.id.tv_order_statue, "field 'tvOrderStatue'", TextView.class);
    target.lpnoTv = Utils.findRequiredViewAsType(source, R.id.lpno_tv, "field 'lpnoTv'", TextView.class);
    target.tvPeccancyTime = Utils.findRequiredViewAsType(source, R.id.tv_peccancyTime, "field 'tvPeccancyTime'", TextView.class);
    target.tvPeccancyAddress = Utils.findRequiredViewAsType(source, R.id.tv_peccancyAddress, "field 'tvPeccancyAddress'", TextView.class);
    target.tvPeccancyContent = Utils.findRequiredViewAsType(source, R.id.tv_peccancyContent, "field 'tvPeccancyContent'", TextView.class);
    target.tvPeccancyMoney = Utils.findRequiredViewAsType(source, R.id.tv_peccancyMoney, "field 'tvPeccancyMoney'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so its fields can still be cleared after this.target is set
    // to null, which marks the binding as released.
    PeccancyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordernoTv = null;
    target.tvOrderStatue = null;
    target.lpnoTv = null;
    target.tvPeccancyTime = null;
    target.tvPeccancyAddress = null;
    target.tvPeccancyContent = null;
    target.tvPeccancyMoney = null;
    target.itemLayout = null;
  }
}
