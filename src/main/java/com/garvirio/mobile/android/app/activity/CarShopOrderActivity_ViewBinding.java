/*
 * Fills in the four view fields of CarShopOrderActivity by their ids when constructed, and sets
 * them back to null on unbind. The constructor looks up each required view under source and casts
 * it to the field's type. unbind clears the fields and its own target, so calling it a second time
 * throws IllegalStateException.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;

public class CarShopOrderActivity_ViewBinding implements Unbinder {
  private CarShopOrderActivity target;

  @UiThread
  public CarShopOrderActivity_ViewBinding(CarShopOrderActivity target) {
    // Uses the window's decor view as the root under which ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarShopOrderActivity_ViewBinding(CarShopOrderActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // the error message.
    target.pullLoadMore = Utils.findRequiredViewAsType(source, R.id.pull_load_more, "field 'pullLoadMore'", PullLoadMoreRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.emptyTipTv = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'emptyTipTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarShopOrderActivity target = this.target;
    // target is null only after an earlier unbind, so this stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullLoadMore = null;
    target.ivEmpty = null;
    target.emptyTipTv = null;
    target.emptyView = null;
  }
}
