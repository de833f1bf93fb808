package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * @Description: 锁车门开车门bean
 */
public class OpenCarDoorBean extends BaseBean {
}
