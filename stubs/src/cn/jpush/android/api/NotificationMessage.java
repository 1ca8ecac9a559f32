/*
 * Stand-in for the JPush SDK (see JPushInterface): a notification the push service delivers.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
