/*
 * Connects an ExchangeDetailDialog to its inflated layout. The constructor looks up each required
 * view by id and stores it in the dialog's fields. It also routes clicks on the close image and
 * the submit button to onViewClicked, and unbind undoes all of this. The two clickable views are
 * also kept here so that unbind can detach their listeners after clearing the dialog's references.
 */
package com.garvirio.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class ExchangeDetailDialog_ViewBinding implements Unbinder {
  private ExchangeDetailDialog target;

  private View imgCloseView;
  private View submitBtnView;

  @UiThread
  public ExchangeDetailDialog_ViewBinding(final ExchangeDetailDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field when the id is absent, so the layout
    // must contain all five ids.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one, so a
    // fast double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.billTv = Utils.findRequiredViewAsType(source, R.id.bill_tv, "field 'billTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.allMoneyTv = Utils.findRequiredViewAsType(source, R.id.all_money_tv, "field 'allMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeDetailDialog target = this.target;
    // target is nulled first, so a second unbind call throws instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.billTv = null;
    target.moneyTv = null;
    target.allMoneyTv = null;
    target.submitBtn = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
