/*
 * Defines no fields, so instances differ only by type.
 */
package com.garvirio.mobile.android.app.event;

public class MainInitBottomEvent {


    public MainInitBottomEvent() {
    }
}
