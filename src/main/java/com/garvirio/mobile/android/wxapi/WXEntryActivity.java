/*
 * Adds no code of its own; WXCallbackActivity handles Weixin callbacks.
 */
package com.garvirio.mobile.android.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {


}
