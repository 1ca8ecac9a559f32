/*
 * Receives JPush SDK events and only logs them: the registration ID, custom messages and
 * notification arrivals. Each override runs the base class handler first.
 */
package com.sl.house_property.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyReceiver extends JPushMessageReceiver {
    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        // Only logs the ID at error level; this receiver keeps no copy of it.
        Log.e("xxxx",s);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.e("message",customMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Log.e("极光","收到了推送消息");

    }
}
