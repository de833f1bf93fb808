/*
 * Binds the balance text, tab strip and view pager of ExchangeCoinActivity from its layout into
 * the activity's fields, and resets them to null in unbind. The one-argument constructor searches
 * the window's decor view. Each lookup throws an IllegalStateException that names the field if its
 * id is absent or the view has another type. No listeners are attached here; the activity links
 * the tabs and pager itself.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;
import com.flyco.tablayout.CommonTabLayout;

public class ExchangeCoinActivity_ViewBinding implements Unbinder {
  private ExchangeCoinActivity target;

  @UiThread public ExchangeCoinActivity_ViewBinding(ExchangeCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ExchangeCoinActivity_ViewBinding(ExchangeCoinActivity target, View source) {
    this.target = target;

    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coin_tv, "field 'coinTv'", TextView.class);
    target.tlOrderTab = Utils.findRequiredViewAsType(source, R.id.tl_order_tab, "field 'tlOrderTab'", CommonTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCoinActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinTv = null;
    target.tlOrderTab = null;
    target.vpOrder = null;
  }
}
