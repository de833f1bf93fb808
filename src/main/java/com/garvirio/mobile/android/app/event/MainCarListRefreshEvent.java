/*
 * Carries no data; the class name is its entire payload.
 */
package com.garvirio.mobile.android.app.event;

public class MainCarListRefreshEvent {

    public MainCarListRefreshEvent() {

    }
}
