/*
 * Declares nothing beyond BaseBean, so it carries inherited data only.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class UpdateStopPileBean extends BaseBean {
}
