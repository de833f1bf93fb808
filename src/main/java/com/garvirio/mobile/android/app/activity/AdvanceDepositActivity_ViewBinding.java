/*
 * Wires the activity's ButterKnife-annotated fields and click handler to views in a layout, and
 * undoes the wiring on unbind. The constructor looks up each required view by id and throws,
 * naming the field, when one is missing. It keeps the submit view so that unbind can remove its
 * listener. unbind nulls the fields and may run only once.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

/**
 * Binds AdvanceDepositActivity's views; submit_tv calls onViewClicked.
 */
public class AdvanceDepositActivity_ViewBinding implements Unbinder {
  private AdvanceDepositActivity target;

  private View viewSubmitTv;

  @UiThread
  public AdvanceDepositActivity_ViewBinding(AdvanceDepositActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceDepositActivity_ViewBinding(final AdvanceDepositActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.accountNumberTv = Utils.findRequiredViewAsType(source, R.id.account_number_tv, "field 'accountNumberTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    viewSubmitTv = view;
    // DebouncingOnClickListener ignores a second click until the first has been handled, so a
    // rapid double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceDepositActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.nameTv = null;
    target.accountNumberTv = null;
    target.moneyTv = null;

    // The listener holds the target, so removing it stops this view from keeping the activity
    // reachable.
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
  }
}
