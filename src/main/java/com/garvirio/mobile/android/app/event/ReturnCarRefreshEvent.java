/*
 * No fields are declared, so the type is its message.
 */
package com.garvirio.mobile.android.app.event;

public class ReturnCarRefreshEvent {

    public ReturnCarRefreshEvent() {


    }
}
