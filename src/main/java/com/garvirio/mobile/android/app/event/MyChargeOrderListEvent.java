/*
 * Holds no fields; its type is the only information carried.
 */
package com.garvirio.mobile.android.app.event;

public class MyChargeOrderListEvent {
    public MyChargeOrderListEvent() {

    }
}
