/*
 * Declares an empty class with no presenter or view members.
 */
package com.garvirio.mobile.android.app.contract;

public class SelectAddressDialogContract {
}
