package com.garvirio.mobile.android.app.adapter;

import android.content.Context;

/**
 * Rent types of one car: the same rows as LeaseholdAdapter.
 */
public class RentTypeAdapter extends LeaseholdAdapter {

    public RentTypeAdapter(Context context) {
        super(context);
    }
}
