/*
 * Stand-in for the JPush SDK (cn.jpush.android), the push service, which is not rebuilt here: it keeps
 * the device's alias in its preferences, and pushes come in as the broadcasts JPushMessageReceiver reads.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Removes the alias this device was pushed to (sequence names the request). */
    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().remove("alias").apply();
    }
}
