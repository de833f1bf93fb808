/*
 * Carries no fields of its own beyond those of BaseBean.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class UpdateCancelOrderBean extends BaseBean {
}
