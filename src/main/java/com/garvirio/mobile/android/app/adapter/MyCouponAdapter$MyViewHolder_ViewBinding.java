/*
 * Run by ButterKnife.bind inside MyCouponAdapter.MyViewHolder, it looks up the amount, type and
 * expiry text views and the tappable row layout in the row view and stores them in the holder. It
 * throws when an id is absent or names a view of another type. unbind gives the references up
 * again, and a second unbind throws because target is already null.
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

/**
 * Fills the coupon row holder's view fields from the row view.
 */
public class MyCouponAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCouponAdapter.MyViewHolder target;

  @UiThread
  public MyCouponAdapter$MyViewHolder_ViewBinding(MyCouponAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // itemLayout is the view that bindData puts the click listener on.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.typeTv = null;
    target.timeTv = null;
    target.itemLayout = null;
  }
}
