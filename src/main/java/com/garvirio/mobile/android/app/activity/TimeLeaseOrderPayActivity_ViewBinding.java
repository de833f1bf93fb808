/*
 * Connects the payment screen's views to the activity's fields: the route and cost labels, the
 * enterprise or personal choice, the coupon row, the remark input and the submit button. Four
 * views send clicks to a single onViewClicked(View): the enterprise and personal rows, the coupon
 * row and submit. The clicked view is passed in, so the activity can tell which one was pressed.
 * unbind clears every bound field, then removes the four listeners from views it kept privately.
 * It throws if called again.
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

public class TimeLeaseOrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private TimeLeaseOrderPayActivity target;

  /**
   * This field and the next three keep the clickable views, so unbind can still reach them after
   * the target's fields are nulled.
   */
  private View view7f0800d9;

  private View view7f0801de;

  private View view7f0802d9;

  private View view7f080265;

  @UiThread
  public TimeLeaseOrderPayActivity_ViewBinding(TimeLeaseOrderPayActivity target) {
    // Using the decor view means the ids below are searched across the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLeaseOrderPayActivity_ViewBinding(final TimeLeaseOrderPayActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing or the view is not a
    // TextView, so a layout change fails at bind time.
    target.lpnoTv = Utils.findRequiredViewAsType(source, R.id.lpno_tv, "field 'lpnoTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTv'", TextView.class);
    // The view is found untyped and then cast, so the same reference backs enterpriseLl, the
    // listener and view7f0800d9.
    view = Utils.findRequiredView(source, R.id.enterprise_ll, "field 'enterpriseLl' and method 'onViewClicked'");
    target.enterpriseLl = Utils.castView(view, R.id.enterprise_ll, "field 'enterpriseLl'", LinearLayout.class);
    view7f0800d9 = view;
    // All four listeners pass the clicked view p0, so onViewClicked must branch on its id.
    // Debouncing keeps a quick double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_ll, "field 'personalLl' and method 'onViewClicked'");
    target.personalLl = Utils.castView(view, R.id.personal_ll, "field 'personalLl'", LinearLayout.class);
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group and the radio buttons below are bound only as fields. Clicks are taken by
    // the rows enterpriseLl and personalLl.
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", RadioGroup.class);
    target.orderInsuranceTipTv = Utils.findRequiredViewAsType(source, R.id.orderInsuranceTip_tv, "field 'orderInsuranceTipTv'", TextView.class);
    target.useCouponTv = Utils.findRequiredViewAsType(source, R.id.use_coupon_tv, "field 'useCouponTv'", TextView.class);
    // The coupon row is clickable, while useCouponTv above is only a label inside the screen.
    view = Utils.findRequiredView(source, R.id.use_coupon_rl, "field 'useCouponRl' and method 'onViewClicked'");
    target.useCouponRl = Utils.castView(view, R.id.use_coupon_rl, "field 'useCouponRl'", RelativeLayout.class);
    view7f0802d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.advancePayTv = Utils.findRequiredViewAsType(source, R.id.advance_pay_tv, "field 'advancePayTv'", TextView.class);
    target.advancePayLl = Utils.findRequiredViewAsType(source, R.id.advance_pay_ll, "field 'advancePayLl'", RelativeLayout.class);
    target.allCostTv = Utils.findRequiredViewAsType(source, R.id.all_cost_tv, "field 'allCostTv'", TextView.class);
    target.enterpriseRb = Utils.findRequiredViewAsType(source, R.id.enterprise_rb, "field 'enterpriseRb'", RadioButton.class);
    target.personalRb = Utils.findRequiredViewAsType(source, R.id.personal_rb, "field 'personalRb'", RadioButton.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    // The lookup uses R.id.submit_bt, so a layout that names the button differently fails here at
    // bind time.
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onViewClicked'");
    target.submitBt = Utils.castView(view, R.id.submit_bt, "field 'submitBt'", Button.class);
    view7f080265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.timeMoneyTv = Utils.findRequiredViewAsType(source, R.id.time_money_tv, "field 'timeMoneyTv'", TextView.class);
    target.serviceChargeTv = Utils.findRequiredViewAsType(source, R.id.service_charge_tv, "field 'serviceChargeTv'", TextView.class);
    target.timeMoneyRl = Utils.findRequiredViewAsType(source, R.id.time_money_rl, "field 'timeMoneyRl'", RelativeLayout.class);
    target.serviceChargeRl = Utils.findRequiredViewAsType(source, R.id.service_charge_rl, "field 'serviceChargeRl'", RelativeLayout.class);
    target.orderInsuranceTipRl = Utils.findRequiredViewAsType(source, R.id.orderInsuranceTip_rl, "field 'orderInsuranceTipRl'", RelativeLayout.class);
    target.allMileage = Utils.findRequiredViewAsType(source, R.id.all_mileage, "field 'allMileage'", TextView.class);
    target.membershipDiscountTv = Utils.findRequiredViewAsType(source, R.id.membership_discount_tv, "field 'membershipDiscountTv'", TextView.class);
    // This is the last lookup. Every field set in this constructor has a matching null assignment
    // in unbind.
    target.membershipDiscountLl = Utils.findRequiredViewAsType(source, R.id.membership_discount_ll, "field 'membershipDiscountLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLeaseOrderPayActivity target = this.target;
    // target was nulled by the first call, so a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the order they were bound, so the activity no longer references these
    // views.
    target.lpnoTv = null;
    target.startTv = null;
    target.endTv = null;
    target.enterpriseLl = null;
    target.personalLl = null;
    target.selectLayout = null;
    target.orderInsuranceTipTv = null;
    target.useCouponTv = null;
    target.useCouponRl = null;
    target.advancePayTv = null;
    target.advancePayLl = null;
    target.allCostTv = null;
    target.enterpriseRb = null;
    target.personalRb = null;
    target.remarkEt = null;
    target.submitBt = null;
    target.timeTv = null;
    target.timeMoneyTv = null;
    target.serviceChargeTv = null;
    target.timeMoneyRl = null;
    target.serviceChargeRl = null;
    target.orderInsuranceTipRl = null;
    target.allMileage = null;
    target.membershipDiscountTv = null;
    target.membershipDiscountLl = null;

    // Listeners are removed through the private copies, because fields such as enterpriseLl on the
    // target are already null at this point.
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
    view7f0802d9.setOnClickListener(null);
    view7f0802d9 = null;
    view7f080265.setOnClickListener(null);
    view7f080265 = null;
  }
}
