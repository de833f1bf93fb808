/*
 * Stores the view and context for the password screen and sends no requests. Its constructor takes
 * the view first and the context second.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.PassWordContract;

public class PassWordPresenter implements PassWordContract.Presenter {

    PassWordContract.View view;
    Context context;

    public PassWordPresenter(PassWordContract.View view,Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {

    }

}
