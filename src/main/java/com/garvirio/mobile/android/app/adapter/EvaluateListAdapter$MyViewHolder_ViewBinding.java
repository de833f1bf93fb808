/*
 * Finds the content, time and reply views of one evaluation row in the given root view and stores
 * them in an EvaluateListAdapter.MyViewHolder. unbind nulls those fields again and may run once.
 */
package com.garvirio.mobile.android.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class EvaluateListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EvaluateListAdapter.MyViewHolder target;

  @UiThread
  public EvaluateListAdapter$MyViewHolder_ViewBinding(EvaluateListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view there has another
    // type.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tvResponse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.contentTv = null;
    target.timeTv = null;
    target.tvResponse = null;
  }
}
