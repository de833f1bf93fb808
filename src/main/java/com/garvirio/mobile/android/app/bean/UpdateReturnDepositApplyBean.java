/*
 * Holds one returned deposit-apply id as a String, null until set; no format or emptiness check is
 * made.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class UpdateReturnDepositApplyBean extends BaseBean{

	private String returnDepositApplyId;

	public String getReturnDepositApplyId() {
		return returnDepositApplyId;
	}

	public void setReturnDepositApplyId(String returnDepositApplyId) {
		this.returnDepositApplyId = returnDepositApplyId;
	}
	
}
