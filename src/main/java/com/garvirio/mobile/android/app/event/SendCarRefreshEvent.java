/*
 * Defines no data, so only its type matters.
 */
package com.garvirio.mobile.android.app.event;

public class SendCarRefreshEvent {


    public SendCarRefreshEvent() {


    }
}
