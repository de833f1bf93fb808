/*
 * No fields; an instance signals only through its type.
 */
package com.garvirio.mobile.android.app.event;

public class TimeLeaseOrderEvent {

    public TimeLeaseOrderEvent() {

    }
}
