/*
 * Binds and releases the four view fields of MyGoodsCouponFragment. The constructor resolves each
 * view by id from the root view, and unbind nulls them again. The target field is cleared during
 * the first unbind, so a repeated unbind throws instead of running twice.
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

public class MyGoodsCouponFragment_ViewBinding implements Unbinder {

    private MyGoodsCouponFragment target;

    @UiThread
    public MyGoodsCouponFragment_ViewBinding(MyGoodsCouponFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has a different
        // type, so binding either fully succeeds or fails.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.emptyTipTv = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'emptyTipTv'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the target reachable for nulling its fields after this.target has
        // been cleared.
        MyGoodsCouponFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.ivEmpty = null;
        target.emptyTipTv = null;
        target.emptyView = null;
    }

}
