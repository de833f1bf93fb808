/*
 * Carries a single public tag string, set by the constructor.
 */
package com.garvirio.mobile.android.app.event;

public class UpdatePersonInfoEvent {

    public String tag;

    public UpdatePersonInfoEvent(String tag) {
        this.tag = tag;
    }
}
