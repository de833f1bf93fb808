/*
 * A presenter for the guide pages that keeps no reference to its view and whose start does
 * nothing.
 */
package com.garvirio.mobile.android.app.presenter;

import com.garvirio.mobile.android.app.contract.WelcomeContract;

/**
 * The guide pages make no requests.
 */
public class WelcomePresenter implements WelcomeContract.Presenter {

    public WelcomePresenter(WelcomeContract.View view) {
    }

    @Override
    public void start() {

    }
}
