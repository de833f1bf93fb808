/*
 * Stores the context and view handed to its constructor for the charge-order screen; it makes no
 * network calls, and start has an empty body.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.MyChargeOrderContract;

public class MyChargeOrderPresenter implements MyChargeOrderContract.Presenter {

    MyChargeOrderContract.View view;
    Context context;

    public MyChargeOrderPresenter(Context context, MyChargeOrderContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }


}
