/*
 * Stores the context and view handed to its constructor for the card screen; it sends no requests,
 * and its start method has an empty body.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.MyCardContract;

public class MyCardPresenter implements MyCardContract.Presenter {

    MyCardContract.View view;
    Context context;

    public MyCardPresenter(Context context,MyCardContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }


}
