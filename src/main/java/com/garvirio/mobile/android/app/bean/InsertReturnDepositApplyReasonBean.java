package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * @Description: 退还预存款
 */
public class InsertReturnDepositApplyReasonBean extends BaseBean {
}
