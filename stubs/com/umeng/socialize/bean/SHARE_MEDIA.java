package com.umeng.socialize.bean;

/**
 * Stand-in for the UMeng share SDK's SHARE_MEDIA: the platforms a share can go to.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
