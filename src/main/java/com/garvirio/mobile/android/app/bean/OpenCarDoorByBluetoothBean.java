package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * @Description: 蓝牙开车门bean
 */
public class OpenCarDoorByBluetoothBean extends BaseBean {
}
