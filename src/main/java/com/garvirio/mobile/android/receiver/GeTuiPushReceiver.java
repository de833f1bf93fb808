/*
 * Handles broadcasts from the push SDK by switching on the bundle's integer "action". For
 * pass-through messages it decodes the payload bytes as JSON and routes first by "flag", then by
 * "msgType": order and charging messages become EventBus posts, an identity status message is
 * saved to preferences before an update event is posted, and one charging message opens a dialog
 * activity instead. When the SDK reports it is offline, the receiver reinitialises the push
 * manager.
 */
package com.garvirio.mobile.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garvirio.mobile.android.MyApplication;
import com.garvirio.mobile.android.app.activity.LoginOutDailogActivity;
import com.garvirio.mobile.android.app.event.ChargeingRefreshEvent;
import com.garvirio.mobile.android.app.event.QueryTimeShairingCarOrderByUserIdEvent;
import com.garvirio.mobile.android.app.event.TimeOrderCancelEvent;
import com.garvirio.mobile.android.app.event.UpdatePersonInfoEvent;
import com.garvirio.mobile.android.util.SPUtils;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GeTuiPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        new Gson();

        switch (bundle.getInt("action")) {
            case 10001://透传数据
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                	// The bytes are decoded with the platform default charset.
                	String messageStr = new String(payload);
                    Log.e("GeTui", messageStr);

                    try {
                    	JSONObject jsonObject = new JSONObject(messageStr);
                    	// getString throws JSONException when a key is absent, so both "msgType"
                    	// and "flag" are required. If either is missing, the catch below swallows
                    	// the error and nothing is posted.
                    	String msgType = jsonObject.getString("msgType");
                    	String flag = jsonObject.getString("flag");

            			// A flag or msgType value that matches no branch falls through silently
            			// with no event and no error.
            			if ("order".equals(flag)) { // 订单相关
            				if ("3".equals(msgType)) {
            					EventBus.getDefault().post(new QueryTimeShairingCarOrderByUserIdEvent());
							}else if ("11".equals(msgType)){
								EventBus.getDefault().post(new TimeOrderCancelEvent(msgType));
							}else if ("14".equals(msgType)){
								EventBus.getDefault().post(new QueryTimeShairingCarOrderByUserIdEvent());
							}else if ("15".equals(msgType)){
								EventBus.getDefault().post(new QueryTimeShairingCarOrderByUserIdEvent());
							}else if ("16".equals(msgType)){
								EventBus.getDefault().post(new QueryTimeShairingCarOrderByUserIdEvent());
							}else if ("17".equals(msgType)){
								EventBus.getDefault().post(new TimeOrderCancelEvent(msgType));
							}else if ("18".equals(msgType)){
								EventBus.getDefault().post(new QueryTimeShairingCarOrderByUserIdEvent());
							}
            			} else if ("track".equals(flag)) { // 轨迹回调，不处理

            			} else if ("status".equals(flag)) { // 认证相关
							// "reason" is read before either preference write, so a message
							// without it stores nothing and posts nothing.
							String reason = jsonObject.getString("reason");

							// Both values are written before the event is posted, so they are
							// already in place when the event goes out.
							SPUtils.setStringParam(MyApplication.AppContext, "loginResult", "status", msgType);

							SPUtils.setStringParam(MyApplication.AppContext, "loginResult", "noPassReason", reason);
							EventBus.getDefault().post(new UpdatePersonInfoEvent("identity"));

						} else if ("chargeOrder".equals(flag)) { // 充电相关
							if ("2".equals(msgType)) {
								String orderNo = jsonObject.getString("orderNo");
								// FLAG_ACTIVITY_NEW_TASK is required here because a receiver's
								// Context is not an Activity, and starting an activity from such a
								// context needs a new task.
								Intent intent1= new Intent(context,LoginOutDailogActivity.class);
								intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent1.putExtra("orderNo",orderNo);
								context.startActivity(intent1);
							} else if ("3".equals(msgType)) {
								String orderNo = jsonObject.getString("orderNo");
								EventBus.getDefault().post(new ChargeingRefreshEvent(msgType,orderNo));
							} else if ("12".equals(msgType)) {
								// This message type carries no order number, so an empty string is
								// passed in its place.
								EventBus.getDefault().post(new ChargeingRefreshEvent(msgType,""));
							} else if ("13".equals(msgType)) {
								String orderNo = jsonObject.getString("orderNo");
								EventBus.getDefault().post(new ChargeingRefreshEvent(msgType,orderNo));
							}

						}
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 10002:
                //获取ClientID(CID)
                String cid = bundle.getString("clientid");

                break;
            case 10007:
                //SDK在线状态，离线时重新初始化
                boolean online = bundle.getBoolean("onlineState");
                if (!online){
                    // The application context is used because the receiver's own context is only
                    // valid for the duration of onReceive.
                    PushManager.getInstance().initialize(context.getApplicationContext());
                }
                break;

            default:
                break;
        }
    }
}
