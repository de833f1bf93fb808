/*
 * Connects TimeLeaseInvoiceFragment's fields to views in the inflated layout and routes clicks on
 * the select-all checkbox and the submit text to onViewClicked. Those two views are kept in fields
 * so unbind can remove their listeners; every other view is only assigned. A missing id or wrong
 * view type fails during construction, and a second unbind throws IllegalStateException.
 */
package com.garvirio.mobile.android.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;

public class TimeLeaseInvoiceFragment_ViewBinding implements Unbinder {
  private TimeLeaseInvoiceFragment target;

  private View allCheckClickView;

  private View submitClickView;

  @UiThread
  public TimeLeaseInvoiceFragment_ViewBinding(final TimeLeaseInvoiceFragment target,
      View source) {
    this.target = target;

    View view;
    target.pullLoadMore = Utils.findRequiredViewAsType(source, R.id.pull_load_more, "field 'pullLoadMore'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_check, "field 'allCheck' and method 'onViewClicked'");
    target.allCheck = Utils.castView(view, R.id.all_check, "field 'allCheck'", CheckBox.class);
    allCheckClickView = view;
    // DebouncingOnClickListener passes the click on through doClick; both clickable views share
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.allMoneyTv = Utils.findRequiredViewAsType(source, R.id.all_money_tv, "field 'allMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLeaseInvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.pullLoadMore = null;
    target.allCheck = null;
    target.allMoneyTv = null;
    target.submitTv = null;
    target.emptyView = null;

    // Removes the listeners so these views no longer hold the fragment through their click
    // handlers.
    allCheckClickView.setOnClickListener(null);
    allCheckClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
