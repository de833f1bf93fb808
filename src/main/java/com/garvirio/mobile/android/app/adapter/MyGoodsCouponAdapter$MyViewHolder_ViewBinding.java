/*
 * Started by ButterKnife.bind in MyGoodsCouponAdapter.MyViewHolder, it stores the name, amount,
 * offer description and expiry text views plus the row layout from the row view into the holder's
 * fields. Each lookup throws when its id is missing from the row layout or names a view of another
 * type. unbind clears all five references and refuses a second call.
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
 * Fills the shop coupon row holder's view fields from the row view.
 */
public class MyGoodsCouponAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyGoodsCouponAdapter.MyViewHolder target;

  @UiThread
  public MyGoodsCouponAdapter$MyViewHolder_ViewBinding(MyGoodsCouponAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // itemLayout receives the click listener in bindData.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsCouponAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.moneyTv = null;
    target.detailTv = null;
    target.timeTv = null;
    target.itemLayout = null;
  }
}
