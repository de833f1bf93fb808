/*
 * Empty marker class; its type alone carries the meaning.
 */
package com.garvirio.mobile.android.app.event;

public class ExchangeGoodsCouponEvent {
    public ExchangeGoodsCouponEvent() {
    }
}
