/*
 * Holds no state; an instance means nothing beyond its class.
 */
package com.garvirio.mobile.android.app.event;

public class CheckVehicleEvent {

    public CheckVehicleEvent() {
    }

}
