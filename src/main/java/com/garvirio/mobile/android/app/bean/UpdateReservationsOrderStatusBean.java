/*
 * Has no members of its own; instances hold only what BaseBean defines.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class UpdateReservationsOrderStatusBean extends BaseBean {
}
