/*
 * Wraps one Tip from the AMap search help package in a public field.
 */
package com.garvirio.mobile.android.app.event;

import com.amap.api.services.help.Tip;

public class SelectAddressEvent {

    public Tip tip;

    public SelectAddressEvent(Tip tip) {
        this.tip = tip;
    }
}
