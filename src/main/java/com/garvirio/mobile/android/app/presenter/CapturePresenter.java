/*
 * Holds the context and view handed to the constructor and makes no requests; start does nothing,
 * so the presenter adds no behaviour of its own.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.CaptureContract;

public class CapturePresenter implements CaptureContract.Presenter {

    Context context;
    CaptureContract.View view;

    public CapturePresenter(Context context, CaptureContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }


}
