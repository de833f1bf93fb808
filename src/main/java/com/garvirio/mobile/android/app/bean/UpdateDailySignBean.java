/*
 * An empty subclass of BaseBean; it adds no data of its own.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class UpdateDailySignBean extends BaseBean {
}
