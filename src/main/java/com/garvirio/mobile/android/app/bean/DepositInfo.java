/*
 * Holds one public mutable field and, unlike its neighbours, does not extend BaseBean.
 */
package com.garvirio.mobile.android.app.bean;

public class DepositInfo {
    public String returnDepositApplyId;

    public DepositInfo() {
    }
}
