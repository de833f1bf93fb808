/*
 * Holds the context and view for the order cancel screen; start is empty and no request is sent
 * here, so these fields are its only state.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.TimeLeaseOrderCancelContract;

public class TimeLeaseOrderCancelPresenter implements TimeLeaseOrderCancelContract.Presenter{
    Context context;

    TimeLeaseOrderCancelContract.View view;

    public TimeLeaseOrderCancelPresenter(Context context, TimeLeaseOrderCancelContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }
}
