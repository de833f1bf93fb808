/*
 * Empty BaseBean subclass; it holds nothing beyond what BaseBean defines.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class CloseCarDoorByBluetoothBean extends BaseBean {
}
