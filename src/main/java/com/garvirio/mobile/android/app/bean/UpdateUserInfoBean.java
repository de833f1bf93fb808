/*
 * The body is empty; every member comes from BaseBean.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class UpdateUserInfoBean extends BaseBean {
}
