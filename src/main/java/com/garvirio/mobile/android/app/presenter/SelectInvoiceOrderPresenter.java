/*
 * Keeps the context and view its caller gives it and makes no requests; its one overridden method,
 * start, is empty.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.SelectInvoiceOrderContract;

public class SelectInvoiceOrderPresenter implements SelectInvoiceOrderContract.Presenter {
    Context context;
    SelectInvoiceOrderContract.View view;

    public SelectInvoiceOrderPresenter(Context context, SelectInvoiceOrderContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }
}
