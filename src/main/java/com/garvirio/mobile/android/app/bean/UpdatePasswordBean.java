/*
 * Adds nothing to BaseBean, so only inherited members are available.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class UpdatePasswordBean extends BaseBean {
}
