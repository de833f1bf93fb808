/*
 * Created when MyBillAdapter.MyViewHolder calls ButterKnife.bind with its row view. It copies the
 * name, time and money text views into the holder's fields, throwing if the row layout lacks one
 * of the ids. unbind nulls them and throws if called twice.
 */
package com.garvirio.mobile.android.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

/**
 * Fills the bill row holder's view fields from the row view.
 */
public class MyBillAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyBillAdapter.MyViewHolder target;

  /**
   * Takes the row view explicitly, because a holder has no window to search.
   */
  @UiThread
  public MyBillAdapter$MyViewHolder_ViewBinding(MyBillAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.moneyTv = null;
  }
}
