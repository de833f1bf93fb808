package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.InviteContract;

/**
 * The invite screen sends no requests; sharing is done by the activity.
 */
public class InvitePresenter implements InviteContract.Presenter {

    Context context;
    InviteContract.View view;

    public InvitePresenter(Context context, InviteContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }
}
