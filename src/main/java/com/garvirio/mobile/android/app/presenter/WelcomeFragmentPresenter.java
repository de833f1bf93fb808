/*
 * Holds the welcome fragment's view but does no work: start is empty and nothing else uses the
 * view.
 */
package com.garvirio.mobile.android.app.presenter;

import com.garvirio.mobile.android.app.contract.WelcomeFragmentContract;

public class WelcomeFragmentPresenter implements WelcomeFragmentContract.Presenter {

    WelcomeFragmentContract.View view;

    public WelcomeFragmentPresenter(WelcomeFragmentContract.View view){
        this.view=view;
    }

    @Override
    public void start() {

    }
}
