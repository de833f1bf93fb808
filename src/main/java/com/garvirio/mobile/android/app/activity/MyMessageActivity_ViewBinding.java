/*
 * Looks up the list view and the empty-state layout by id and stores them in the activity's
 * fields. unbind sets both fields back to null. It can be called only once, since it clears target
 * and a second call throws.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field when the id is absent or the view has another type.
    target.pullLoadMore = Utils.findRequiredViewAsType(source, R.id.pull_load_more, "field 'pullLoadMore'", PullLoadMoreRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullLoadMore = null;
    target.emptyView = null;
  }
}
