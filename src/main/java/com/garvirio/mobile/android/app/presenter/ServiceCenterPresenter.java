/*
 * Holds the context and view for the service centre screen; start is empty and no request is made,
 * so these two fields are its only state.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.ServiceCenterContract;

public class ServiceCenterPresenter implements ServiceCenterContract.Presenter{
    Context context;

    ServiceCenterContract.View view;

    public ServiceCenterPresenter(Context context, ServiceCenterContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }
}
