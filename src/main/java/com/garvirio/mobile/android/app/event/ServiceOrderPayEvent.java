/*
 * Holds nothing; the event is identified by its class.
 */
package com.garvirio.mobile.android.app.event;

public class ServiceOrderPayEvent {
    public ServiceOrderPayEvent() {

    }
}
