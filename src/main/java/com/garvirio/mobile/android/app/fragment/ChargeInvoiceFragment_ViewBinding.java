/*
 * Connects the fragment's annotated view fields to views found in the inflated layout, and routes
 * clicks on the select-all box and submit button to onViewClicked; unbind undoes all of it. The
 * constructor throws if a required view is missing or has the wrong type. The two clickable views
 * are kept in their own fields so unbind can remove their listeners after the fragment's fields
 * are cleared.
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

public class ChargeInvoiceFragment_ViewBinding implements Unbinder {
	private ChargeInvoiceFragment target;

	private View allCheckView;
	private View submitView;

	@UiThread
	public ChargeInvoiceFragment_ViewBinding(final ChargeInvoiceFragment target, View source) {
		this.target = target;

		target.pullLoadMore = Utils.findRequiredViewAsType(source, R.id.pull_load_more, "field 'pullLoadMore'", PullLoadMoreRecyclerView.class);
		View view;
		// The lookup message names both the field and the method, since this one view serves both.
		view = Utils.findRequiredView(source, R.id.all_check, "field 'allCheck' and method 'onViewClicked'");
		target.allCheck = Utils.castView(view, R.id.all_check, "field 'allCheck'", CheckBox.class);
		allCheckView = view;
		// DebouncingOnClickListener filters rapid repeat clicks before forwarding to
		// onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.allMoneyTv = Utils.findRequiredViewAsType(source, R.id.all_money_tv, "field 'allMoneyTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
		target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
		submitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChargeInvoiceFragment target = this.target;
		// A second unbind throws, because target is nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pullLoadMore = null;
		target.allCheck = null;
		target.allMoneyTv = null;
		target.submitTv = null;
		target.emptyView = null;

		// Removing the listeners stops these views from keeping a reference to the fragment
		// through the captured target.
		allCheckView.setOnClickListener(null);
		allCheckView = null;
		submitView.setOnClickListener(null);
		submitView = null;
	}
}
