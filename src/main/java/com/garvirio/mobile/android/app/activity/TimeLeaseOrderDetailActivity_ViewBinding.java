/*
 * Connects each view field of TimeLeaseOrderDetailActivity to its layout view by id, and clears
 * the fields again on unbind. ButterKnife.bind(this) in the activity's initView goes through the
 * one-argument constructor, which searches the window's decor view. Each
 * Utils.findRequiredViewAsType lookup throws if the id is absent or the view has another type,
 * naming the field in the message.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class TimeLeaseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to detect a repeated call.
   */
  private TimeLeaseOrderDetailActivity target;

  @UiThread
  public TimeLeaseOrderDetailActivity_ViewBinding(TimeLeaseOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLeaseOrderDetailActivity_ViewBinding(TimeLeaseOrderDetailActivity target, View source) {
    this.target = target;

    target.ordernoTv = Utils.findRequiredViewAsType(source, R.id.orderno_tv, "field 'ordernoTv'", TextView.class);
    target.tvOrderStatue = Utils.findRequiredViewAsType(source, R.id.tv_order_statue, "field 'tvOrderStatue'", TextView.class);
    target.lpnoTv = Utils.findRequiredViewAsType(source, R.id.lpno_tv, "field 'lpnoTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
    target.timeAndDistanceTv = Utils.findRequiredViewAsType(source, R.id.time_and_distance_tv, "field 'timeAndDistanceTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTv'", TextView.class);
    target.pullLoadMore = Utils.findRequiredViewAsType(source, R.id.pull_load_more, "field 'pullLoadMore'", RecyclerView.class);
    target.evaluateLl = Utils.findRequiredViewAsType(source, R.id.evaluate_ll, "field 'evaluateLl'", LinearLayout.class);
    target.allMileage = Utils.findRequiredViewAsType(source, R.id.all_mileage, "field 'allMileage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLeaseOrderDetailActivity target = this.target;
    // The target is taken and then nulled before any field is cleared, so a second unbind fails at
    // once instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views once the binding is
    // released.
    target.ordernoTv = null;
    target.tvOrderStatue = null;
    target.lpnoTv = null;
    target.costTv = null;
    target.timeAndDistanceTv = null;
    target.startTv = null;
    target.endTv = null;
    target.pullLoadMore = null;
    target.evaluateLl = null;
    target.allMileage = null;
  }
}
