/*
 * Assigns the fragment's list, empty-state image, empty-tip text and empty container from the
 * inflated layout, throwing if any one is missing or has the wrong type. unbind sets all four
 * fields back to null. It throws IllegalStateException if called again after the target was
 * cleared.
 */
package com.garvirio.mobile.android.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class ExchangeCouponFragment_ViewBinding implements Unbinder {
	private ExchangeCouponFragment target;

	@UiThread
	public ExchangeCouponFragment_ViewBinding(ExchangeCouponFragment target, View source) {
		this.target = target;
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		// ivEmpty is bound here, though the fragment's code changes only the tip text and the
		// container.
		target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
		target.emptyTipTv = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'emptyTipTv'", TextView.class);
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ExchangeCouponFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.recyclerView = null;
		target.ivEmpty = null;
		target.emptyTipTv = null;
		target.emptyView = null;
	}
}
