/*
 * Adds no state to BaseBean; instances expose only inherited members.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class UpdateUserStatusBean extends BaseBean {
}
