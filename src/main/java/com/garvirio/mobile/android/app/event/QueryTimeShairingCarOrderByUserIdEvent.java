/*
 * Carries no state; only the class identifies this event.
 */
package com.garvirio.mobile.android.app.event;

public class QueryTimeShairingCarOrderByUserIdEvent {

    public QueryTimeShairingCarOrderByUserIdEvent() {

    }
}
