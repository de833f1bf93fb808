/*
 * Stores the Context and View for the second password-change step. It makes no requests, and start
 * does nothing.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.ModifyPassWordSecondContract;

public class ModifyPassWordSecondPresenter implements ModifyPassWordSecondContract.Presenter {
    Context context;
    ModifyPassWordSecondContract.View view;

    public ModifyPassWordSecondPresenter(Context context, ModifyPassWordSecondContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }
}
