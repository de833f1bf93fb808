/*
 * Has no fields, so only its type distinguishes this event.
 */
package com.garvirio.mobile.android.app.event;

public class ExchangeCouponEvent {

    public ExchangeCouponEvent() {
    }

}
