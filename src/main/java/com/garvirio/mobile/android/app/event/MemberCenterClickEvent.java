/*
 * Bundles a clicked position with the user's vip level and name; all three fields are public and
 * mutable.
 */
package com.garvirio.mobile.android.app.event;

public class MemberCenterClickEvent {
    public int position;
    // 用户会员等级
    public String vipLevel;
    //用户会员类型名称
    public String vipName;

    public MemberCenterClickEvent(int position, String vipLevel, String vipName) {
        this.position = position;
        this.vipLevel = vipLevel;
        this.vipName = vipName;
    }
}
