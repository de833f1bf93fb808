/*
 * Looks up address_tv and navigation_tv as TextViews inside a RedPacketExplainAdapter.MyViewHolder
 * item view, stores them on the holder and clears both in unbind. A missing id, or a view that is
 * not a TextView, makes the constructor throw. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.garvirio.mobile.android.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class RedPacketExplainAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RedPacketExplainAdapter.MyViewHolder target;

  @UiThread
  public RedPacketExplainAdapter$MyViewHolder_ViewBinding(
      RedPacketExplainAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.navigationTv = Utils.findRequiredViewAsType(source, R.id.navigation_tv, "field 'navigationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable for clearing after the binding is marked as
    // released.
    RedPacketExplainAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTv = null;
    target.navigationTv = null;
  }
}
