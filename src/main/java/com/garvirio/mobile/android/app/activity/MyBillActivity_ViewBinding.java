/*
 * Connects MyBillActivity's balance text, month label, list view and the two arrow images to views
 * found under a root view, and sends taps on either arrow to onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that root. Each lookup is required and
 * typed, so a view that is missing or of the wrong type fails at bind time. unbind reverses this
 * once, clearing the fields and detaching both arrow listeners.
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

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;

public class MyBillActivity_ViewBinding implements Unbinder {
  private MyBillActivity target;

  /**
   * Holds the left arrow so unbind can detach its listener.
   */
  private View view2131231065;

  /**
   * Holds the right arrow for the same purpose.
   */
  private View view2131231250;

  @UiThread
  public MyBillActivity_ViewBinding(MyBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    View view;
    target.accountBalanceTv = Utils.findRequiredViewAsType(source, R.id.account_balance_tv, "field 'accountBalanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    view2131231065 = view;
    // A debouncing listener filters rapid repeat taps before onViewClicked can change the month
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and month label take no click handlers, so only their fields are set.
    target.pullLoadMore = Utils.findRequiredViewAsType(source, R.id.pull_load_more, "field 'pullLoadMore'", PullLoadMoreRecyclerView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountBalanceTv = null;
    target.leftImg = null;
    target.rightImg = null;
    target.pullLoadMore = null;
    target.monthTv = null;

    // Only the two arrows had listeners, so only they are detached here.
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
  }
}
