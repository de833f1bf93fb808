/*
 * Fills the four view fields of a MycoinAdapter.MyViewHolder from its item view and sets them back
 * to null on unbind. Each lookup goes by id and is checked against the expected widget class. A
 * layout that lacks time_tv, money_tv, detail_tv or item_layout, or has the wrong widget type
 * there, fails at construction rather than on first use.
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

public class MycoinAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MycoinAdapter.MyViewHolder target;

  @UiThread
  public MycoinAdapter$MyViewHolder_ViewBinding(MycoinAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MycoinAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind call throw IllegalStateException.
    this.target = null;

    target.timeTv = null;
    target.moneyTv = null;
    target.detailTv = null;
    target.itemLayout = null;
  }
}
