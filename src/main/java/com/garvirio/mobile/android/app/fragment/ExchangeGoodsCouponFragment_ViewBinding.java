/*
 * Finds the four views that ExchangeGoodsCouponFragment marks with @BindView in its inflated
 * layout and stores them in the fragment's fields; unbind sets those fields back to null.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type, so the layout
 * must contain all four views.
 */
package com.garvirio.mobile.android.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class ExchangeGoodsCouponFragment_ViewBinding implements Unbinder {
  private ExchangeGoodsCouponFragment target;

  @UiThread
  public ExchangeGoodsCouponFragment_ViewBinding(ExchangeGoodsCouponFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.emptyTipTv = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'emptyTipTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeGoodsCouponFragment target = this.target;
    // Clearing the target before the fields are reset means only the first unbind call works; a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivEmpty = null;
    target.emptyTipTv = null;
    target.emptyView = null;
  }
}
