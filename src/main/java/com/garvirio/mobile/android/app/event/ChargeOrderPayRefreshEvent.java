/*
 * Declares no fields; the class itself is the whole signal.
 */
package com.garvirio.mobile.android.app.event;

public class ChargeOrderPayRefreshEvent {
    public ChargeOrderPayRefreshEvent() {

    }
}
