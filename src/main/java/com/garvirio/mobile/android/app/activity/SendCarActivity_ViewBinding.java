/*
 * Binds SendCarActivity's annotated fields to views of its layout and routes clicks on five of
 * those views to onViewClicked. Each lookup fails with an exception naming the field when a
 * required view is absent or of the wrong type. The clickable views are kept in fields so unbind
 * can detach their listeners and clear every reference, after which a second unbind throws.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.view.indicator.LoopCirclePageIndicator;

public class SendCarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private SendCarActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View leaseholdTvView;
  private View tipTvView;
  private View addressTvView;
  private View timeTvView;
  private View submitTvView;

  @UiThread
  public SendCarActivity_ViewBinding(SendCarActivity target) {
    // Searches from the window's decor view, the root ButterKnife.bind(activity) passes.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCarActivity_ViewBinding(final SendCarActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException with the quoted description when the id is
    // missing or the view has another type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LoopCirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.leasehold_tv, "field 'leaseholdTv' and method 'onViewClicked'");
    target.leaseholdTv = Utils.castView(view, R.id.leasehold_tv, "field 'leaseholdTv'", TextView.class);
    leaseholdTvView = view;
    // DebouncingOnClickListener ignores clicks until its re-enable, posted on the main thread, has
    // run, so a double tap reaches onViewClicked once; the activity's leasehold branch adds its
    // own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_tv, "field 'tipTv' and method 'onViewClicked'");
    target.tipTv = Utils.castView(view, R.id.tip_tv, "field 'tipTv'", TextView.class);
    tipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
    timeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.remarks_et, "field 'remarksEt'", EditText.class);
    target.serviceChargeTv = Utils.findRequiredViewAsType(source, R.id.service_charge_tv, "field 'serviceChargeTv'", TextView.class);
    target.balanceDeductionTv = Utils.findRequiredViewAsType(source, R.id.balance_deduction_tv, "field 'balanceDeductionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", Button.class);
    submitTvView = view;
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
    SendCarActivity target = this.target;
    // The first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator = null;
    target.leaseholdTv = null;
    target.tipTv = null;
    target.addressTv = null;
    target.timeTv = null;
    target.remarksEt = null;
    target.serviceChargeTv = null;
    target.balanceDeductionTv = null;
    target.submitTv = null;

    // Removing the listeners drops their references to the activity.
    leaseholdTvView.setOnClickListener(null);
    leaseholdTvView = null;
    tipTvView.setOnClickListener(null);
    tipTvView = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    timeTvView.setOnClickListener(null);
    timeTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
