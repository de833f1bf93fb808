/*
 * Connects MyAdvanceDepositActivity's balance text and its two buttons to views found under a root
 * view, and sends taps on either button to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. Lookups are required and typed, so a missing view or
 * one of the wrong type fails when binding. unbind may run only once: it clears the fields and
 * detaches both listeners.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class MyAdvanceDepositActivity_ViewBinding implements Unbinder {
  private MyAdvanceDepositActivity target;

  /**
   * Holds the recharge button so unbind can remove its listener.
   */
  private View view2131230814;

  /**
   * Holds the deposit button for the same purpose.
   */
  private View view2131230812;

  @UiThread
  public MyAdvanceDepositActivity_ViewBinding(MyAdvanceDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdvanceDepositActivity_ViewBinding(final MyAdvanceDepositActivity target, View source) {
    this.target = target;

    View view;
    target.tv_advance_deposit = Utils.findRequiredViewAsType(source, R.id.tv_advance_deposit, "field 'tv_advance_deposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_charge_money, "field 'btn_charge_money' and method 'onViewClicked'");
    target.btn_charge_money = Utils.castView(view, R.id.btn_charge_money, "field 'btn_charge_money'", Button.class);
    view2131230814 = view;
    // A debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_advance_deposit, "field 'btn_advance_deposit' and method 'onViewClicked'");
    target.btn_advance_deposit = Utils.castView(view, R.id.btn_advance_deposit, "field 'btn_advance_deposit'", Button.class);
    view2131230812 = view;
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
    MyAdvanceDepositActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_advance_deposit = null;
    target.btn_charge_money = null;
    target.btn_advance_deposit = null;

    // Listeners are detached before the held views are released.
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
