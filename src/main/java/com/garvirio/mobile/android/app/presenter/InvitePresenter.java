package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.InviteContract;

/**
 * The invite screen sends no requests; sharing is done by the activity.
 */
public class InvitePresenter implements InviteContract.Presenter {

    public InvitePresenter(Context context, InviteContract.View view) {
    }

    @Override
    public void start() {

    }
}
