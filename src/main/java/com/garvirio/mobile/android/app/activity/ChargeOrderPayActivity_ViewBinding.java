/*
 * Wires the views of ChargeOrderPayActivity's layout into its fields, sends clicks on four of them
 * to its onViewClicked method, and undoes all of this in unbind. The two-argument constructor
 * looks up each id under source, casts the view to the field's type and stores it on target. The
 * one-argument constructor uses the window's decor view as source. The four clickable views are
 * also kept in this object's own fields, so unbind can still detach their listeners after it has
 * cleared the target. unbind can succeed only once per binding.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.view.MyListView;

public class ChargeOrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind. A null value marks the binding as
   * already cleared.
   */
  private ChargeOrderPayActivity target;

  /**
   * Kept apart from target.enterpriseLl so the listener can still be removed after the target's
   * fields are nulled. The same holds for the three fields below.
   */
  private View enterpriseLlClickView;
  private View personalLlClickView;
  private View submitBtnClickView;
  private View couponRlClickView;

  /**
   * Searches the whole window, so the content layout must already be set. Otherwise the required
   * lookups below throw.
   */
  @UiThread public ChargeOrderPayActivity_ViewBinding(ChargeOrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ChargeOrderPayActivity_ViewBinding(ChargeOrderPayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is first found untyped, so the same View can be
    // cast into the field and also receive a listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException that names the quoted field if the id
    // is absent or the view has another type.
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNo_tv, "field 'orderNoTv'", TextView.class);
    target.pileSnTv = Utils.findRequiredViewAsType(source, R.id.pileSn_tv, "field 'pileSnTv'", TextView.class);
    target.powerStationName = Utils.findRequiredViewAsType(source, R.id.power_station_name, "field 'powerStationName'", TextView.class);
    target.chargingPeriodTv = Utils.findRequiredViewAsType(source, R.id.chargingPeriod_tv, "field 'chargingPeriodTv'", TextView.class);
    target.electricityAmountTv = Utils.findRequiredViewAsType(source, R.id.electricityAmount_tv, "field 'electricityAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enterprise_ll, "field 'enterpriseLl' and method 'onViewClicked'");
    target.enterpriseLl = Utils.castView(view, R.id.enterprise_ll, "field 'enterpriseLl'", LinearLayout.class);
    enterpriseLlClickView = view;
    // All four listeners call the same onViewClicked with the clicked view, so the activity must
    // tell the sources apart by id. The debouncing base drops a further click, on this or any
    // other debounced view, that arrives before the main thread runs the re-enable step it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_ll, "field 'personalLl' and method 'onViewClicked'");
    target.personalLl = Utils.castView(view, R.id.personal_ll, "field 'personalLl'", LinearLayout.class);
    personalLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allCostTv = Utils.findRequiredViewAsType(source, R.id.all_cost_tv, "field 'allCostTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.enterpriseRb = Utils.findRequiredViewAsType(source, R.id.enterprise_rb, "field 'enterpriseRb'", RadioButton.class);
    target.personalRb = Utils.findRequiredViewAsType(source, R.id.personal_rb, "field 'personalRb'", RadioButton.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", RadioGroup.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_rl, "field 'couponRl' and method 'onViewClicked'");
    target.couponRl = Utils.castView(view, R.id.coupon_rl, "field 'couponRl'", RelativeLayout.class);
    couponRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.balanceRl = Utils.findRequiredViewAsType(source, R.id.balance_rl, "field 'balanceRl'", RelativeLayout.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.membershipDiscountTv = Utils.findRequiredViewAsType(source, R.id.membership_discount_tv, "field 'membershipDiscountTv'", TextView.class);
    target.membershipDiscountRl = Utils.findRequiredViewAsType(source, R.id.membership_discount_rl, "field 'membershipDiscountRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeOrderPayActivity target = this.target;
    // A second unbind call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call hits the check above.
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object is
    // still reachable.
    target.orderNoTv = null;
    target.pileSnTv = null;
    target.powerStationName = null;
    target.chargingPeriodTv = null;
    target.electricityAmountTv = null;
    target.enterpriseLl = null;
    target.personalLl = null;
    target.allCostTv = null;
    target.submitBtn = null;
    target.listView = null;
    target.enterpriseRb = null;
    target.personalRb = null;
    target.selectLayout = null;
    target.couponTv = null;
    target.couponRl = null;
    target.balanceTv = null;
    target.balanceRl = null;
    target.remarkEt = null;
    target.membershipDiscountTv = null;
    target.membershipDiscountRl = null;

    // The anonymous listeners capture target, so removing them also breaks the link from each view
    // back to the activity.
    enterpriseLlClickView.setOnClickListener(null);
    enterpriseLlClickView = null;
    personalLlClickView.setOnClickListener(null);
    personalLlClickView = null;
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
    couponRlClickView.setOnClickListener(null);
    couponRlClickView = null;
  }
}
