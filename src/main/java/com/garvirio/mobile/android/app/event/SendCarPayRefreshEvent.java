/*
 * Stateless marker; its class alone conveys the event.
 */
package com.garvirio.mobile.android.app.event;

public class SendCarPayRefreshEvent {
    public SendCarPayRefreshEvent() {

    }
}
