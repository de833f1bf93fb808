/*
 * Stateless event; nothing travels with it except its type.
 */
package com.garvirio.mobile.android.app.event;

public class MainMemberCenterEvent {


    public MainMemberCenterEvent() {

    }
}
