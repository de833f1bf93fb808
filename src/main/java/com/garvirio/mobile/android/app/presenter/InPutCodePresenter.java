/*
 * Holds the Context and View for the code-input screen. It makes no requests, and start does
 * nothing.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.InPutCodeContract;

public class InPutCodePresenter implements InPutCodeContract.Presenter {
    Context context;
    InPutCodeContract.View view;

    public InPutCodePresenter(Context context, InPutCodeContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }
}
