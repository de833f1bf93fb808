/*
 * Declares no fields or methods; it carries only inherited BaseBean state.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class UpdateCreditCashCouponBean extends BaseBean {
}
