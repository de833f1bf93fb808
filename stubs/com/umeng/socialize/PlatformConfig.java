package com.umeng.socialize;

/**
 * Stand-in for the UMeng share SDK's PlatformConfig, which takes the WeChat app keys. Sharing
 * can't run here, so the keys are not kept.
 */
public class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }
}
