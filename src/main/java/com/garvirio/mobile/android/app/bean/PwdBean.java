/*
 * Declares no members; all it offers is inherited from BaseBean.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class PwdBean extends BaseBean {
}
