/*
 * Carries three text flags about a vehicle, exposed through getters only; no method here assigns
 * them, so they stay null unless something outside these methods fills them.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class QueryCheckingReturnCarBean extends BaseBean {

    /**
     * 是否有电子围栏
     */
    private String isEfence;

    public String getIsEfence() {
        return isEfence;
    }

    public String getIsOffFire() {
        return isOffFire;
    }

    public String getIsLockDoor() {
        return isLockDoor;
    }

    /**
     * 是否断油断电
     */
    private String isOffFire;
    /**
     * 是否关闭车门
     */
    private String isLockDoor;
}
