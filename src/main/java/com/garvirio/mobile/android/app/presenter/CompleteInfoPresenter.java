/*
 * Stores the given view and Context but does no work, since start() is empty and the class defines
 * no other method.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.CompleteInfoContract;

public class CompleteInfoPresenter implements CompleteInfoContract.Presenter {
    CompleteInfoContract.View view;
    Context context;


    /**
     * The parameters come in (view, context) order, the reverse of most presenters here.
     */
    public CompleteInfoPresenter(CompleteInfoContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {

    }


}
