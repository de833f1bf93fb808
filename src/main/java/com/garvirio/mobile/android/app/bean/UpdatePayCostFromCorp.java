/*
 * Extends BaseBean without any added field, method or constructor.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class UpdatePayCostFromCorp extends BaseBean {
}
