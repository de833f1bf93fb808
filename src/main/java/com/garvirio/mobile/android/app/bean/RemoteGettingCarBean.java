/*
 * Adds no fields, so it carries only what BaseBean holds.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class RemoteGettingCarBean extends BaseBean{
}
