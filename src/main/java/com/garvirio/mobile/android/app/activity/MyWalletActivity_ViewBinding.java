/*
 * Assigns MyWalletActivity's view fields from views found by id under a root, and sends taps on
 * six of them to the activity's onViewClicked. Each clickable view is also kept in a private field
 * so unbind can remove its listener. The one-argument constructor uses the window's decor view as
 * root, so the activity's layout must already be set. unbind clears the activity's fields and
 * listeners and may run only once.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyWalletActivity target;

  /**
   * Keeps the money_tv view; this and the following view fields exist only so unbind can detach
   * their listeners.
   */
  private View view2131231121;

  private View view2131231228;

  private View view2131230802;

  private View view2131230881;

  private View view2131230861;

  private View view2131230837;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    // navi_left gets no click handler here; the activity sets its back action itself in initView.
    target.naviLeft = Utils.findRequiredViewAsType(source, R.id.navi_left, "field 'naviLeft'", ImageView.class);
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView; the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.money_tv, "field 'moneyTv' and method 'onViewClicked'");
    target.moneyTv = Utils.castView(view, R.id.money_tv, "field 'moneyTv'", TextView.class);
    view2131231121 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps; the activity then picks the action
    // by switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_rl, "field 'rechargeRl' and method 'onViewClicked'");
    target.rechargeRl = Utils.castView(view, R.id.recharge_rl, "field 'rechargeRl'", RelativeLayout.class);
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_rl, "field 'billRl' and method 'onViewClicked'");
    target.billRl = Utils.castView(view, R.id.bill_rl, "field 'billRl'", RelativeLayout.class);
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as couponTv are looked up and cast in one call, since they take no
    // clicks.
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_rl, "field 'couponRl' and method 'onViewClicked'");
    target.couponRl = Utils.castView(view, R.id.coupon_rl, "field 'couponRl'", RelativeLayout.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coin_tv, "field 'coinTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coin_rl, "field 'coinRl' and method 'onViewClicked'");
    target.coinRl = Utils.castView(view, R.id.coin_rl, "field 'coinRl'", RelativeLayout.class);
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cashPledgeTv = Utils.findRequiredViewAsType(source, R.id.cash_pledge_tv, "field 'cashPledgeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_pledge_rl, "field 'cashPledgeRl' and method 'onViewClicked'");
    target.cashPledgeRl = Utils.castView(view, R.id.cash_pledge_rl, "field 'cashPledgeRl'", RelativeLayout.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviLeft = null;
    target.moneyTv = null;
    target.rechargeRl = null;
    target.billRl = null;
    target.couponTv = null;
    target.couponRl = null;
    target.coinTv = null;
    target.coinRl = null;
    target.cashPledgeTv = null;
    target.cashPledgeRl = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
  }
}
