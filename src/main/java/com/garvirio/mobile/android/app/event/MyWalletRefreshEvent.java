/*
 * Empty class whose type alone serves as the event.
 */
package com.garvirio.mobile.android.app.event;

public class MyWalletRefreshEvent {


    public MyWalletRefreshEvent() {

    }
}
