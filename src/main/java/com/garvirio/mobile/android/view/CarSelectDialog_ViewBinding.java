/*
 * Connects CarSelectDialog's fields and close-button click to its inflated layout, and undoes that
 * on unbind. The constructor finds the img_close and pull_load_more views, which must exist in the
 * layout. It routes clicks through a debouncing listener to onViewClicked. unbind clears the
 * dialog's view fields and detaches the listener; a second unbind throws.
 */
package com.garvirio.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;

public class CarSelectDialog_ViewBinding implements Unbinder {
    private CarSelectDialog target;

    private View viewImgClose;

    @UiThread
    public CarSelectDialog_ViewBinding(final CarSelectDialog target, View source) {
        this.target = target;


        View view;
        // findRequiredView throws when the id is missing, naming the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        viewImgClose = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
        // before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.pullLoadMore = Utils.findRequiredViewAsType(source, R.id.pull_load_more, "field 'pullLoadMore'", PullLoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarSelectDialog target = this.target;
        // Clearing target first makes any second unbind call fail here instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.pullLoadMore = null;

        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
    }
}
