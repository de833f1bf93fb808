/*
 * Stores the Context and View for the advance-deposit screen under m-prefixed fields. It makes no
 * requests, and start does nothing.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.MyAdvanceDepositContract;

public class MyAdvanceDepositPresenter implements MyAdvanceDepositContract.Presenter {

    Context mContext;
    MyAdvanceDepositContract.View mView;

    public MyAdvanceDepositPresenter(Context context,MyAdvanceDepositContract.View view){
        mContext=context;
        mView=view;
    }
    @Override
    public void start() {

    }
}
