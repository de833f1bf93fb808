package com.garvirio.mobile.android.app.presenter;

import com.garvirio.mobile.android.app.contract.WelcomeContract;

/**
 * Keeps only the view; the guide pages make no requests.
 */
public class WelcomePresenter implements WelcomeContract.Presenter {

    WelcomeContract.View view;

    public WelcomePresenter(WelcomeContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }
}
