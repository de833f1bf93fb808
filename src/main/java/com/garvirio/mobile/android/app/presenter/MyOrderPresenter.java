/*
 * Stores the context and view handed to its constructor for the order screen; it sends no
 * requests, and start has an empty body.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.MyOrderContract;

public class MyOrderPresenter implements MyOrderContract.Presenter {

    MyOrderContract.View view;
    Context context;

    public MyOrderPresenter(Context context,MyOrderContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }


}
