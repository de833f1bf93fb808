/*
 * Finds the list and the empty view in the inflated layout and assigns them to the fragment,
 * throwing if either is missing or has the wrong type; unbind sets both fields back to null. A
 * second unbind throws IllegalStateException, because the target reference is cleared on the first
 * call.
 */
package com.garvirio.mobile.android.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;

public class ChargeOrderFragment_ViewBinding implements Unbinder {
	private ChargeOrderFragment target;

	@UiThread
	public ChargeOrderFragment_ViewBinding(ChargeOrderFragment target, View source) {
		this.target = target;
		target.pullLoadMore = Utils.findRequiredViewAsType(source, R.id.pull_load_more, "field 'pullLoadMore'", PullLoadMoreRecyclerView.class);
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChargeOrderFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pullLoadMore = null;
		target.emptyView = null;
	}
}
