/*
 * Carries no fields, so its type is its only content.
 */
package com.garvirio.mobile.android.app.event;

public class CashPledgeRefreshEvent {
    public CashPledgeRefreshEvent() {

    }
}
