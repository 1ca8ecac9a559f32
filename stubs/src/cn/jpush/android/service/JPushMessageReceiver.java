/*
 * Stand-in for the JPush SDK (see cn.jpush.android.api.JPushInterface): the receiver the push service
 * delivers to, as a broadcast of ACTION with a "type" extra: "register" (extra "registration_id"),
 * "message" (a custom message) or "notification", these two with "msg_id", "title", "content", "extras".
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Unlike the SDK, this stub reads a "type" extra and handles only register, message and
        // notification; other types get no callback.
        String type = intent.getStringExtra("type");
        if ("register".equals(type)) {
            onRegister(context, intent.getStringExtra("registration_id"));
        } else if ("message".equals(type)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra("msg_id");
            message.title = intent.getStringExtra("title");
            message.message = intent.getStringExtra("content");
            message.extra = intent.getStringExtra("extras");
            onMessage(context, message);
        } else if ("notification".equals(type)) {
            NotificationMessage message = new NotificationMessage();
            message.msgId = intent.getStringExtra("msg_id");
            message.notificationTitle = intent.getStringExtra("title");
            message.notificationContent = intent.getStringExtra("content");
            message.notificationExtras = intent.getStringExtra("extras");
            onNotifyMessageArrived(context, message);
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }
}
