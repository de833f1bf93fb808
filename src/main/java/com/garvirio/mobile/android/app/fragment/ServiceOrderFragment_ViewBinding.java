/*
 * Connects ServiceOrderFragment's list and empty-view fields to views found in the inflated
 * layout, and nulls them again on unbind. The constructor fails if either id is missing or has the
 * wrong view type. unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.garvirio.mobile.android.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;

public class ServiceOrderFragment_ViewBinding implements Unbinder {
  private ServiceOrderFragment target;

  @UiThread
  public ServiceOrderFragment_ViewBinding(ServiceOrderFragment target, View source) {
    this.target = target;

    target.pullLoadMore = Utils.findRequiredViewAsType(source, R.id.pull_load_more, "field 'pullLoadMore'", PullLoadMoreRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullLoadMore = null;
    target.emptyView = null;
  }
}
