package com.garvirio.mobile.android.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garvirio.mobile.android.util.SPUtils;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Weixin SDK finds this by package and name and starts it with the answer to a pay request, which
 * goes to WeixinPayUtil as a WeiXinPayResultEvent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, SPUtils.getStringParam(this, "payparams", "wx_appId", ""));
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new WeiXinPayResultEvent("weixinPayResultHuidiao", resp.errCode));
        finish();
    }
}
