/*
 * Holds one recharge amount option and whether it is selected. The only constructor takes both
 * values, so no no-argument constructor exists, and setChecked changes the selection later.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class RechargeBean extends BaseBean {
    private String money;
    private boolean isChecked;

    public RechargeBean(String money, boolean isChecked) {
        this.money = money;
        this.isChecked = isChecked;
    }

    public String getMoney() {
        return money;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
