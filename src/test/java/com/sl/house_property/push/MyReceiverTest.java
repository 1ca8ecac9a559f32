/*
 * Checks that a broadcast shaped like the push service's delivery, with
 * JPushMessageReceiver.ACTION and the app's package as its category, reaches the receiver declared
 * for it. push sends one broadcast per event type, and the test then reads the log lines the
 * receiver wrote under the tags xxxx, message and 极光.
 */
package com.sl.house_property.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.service.JPushMessageReceiver;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private static void push(String type, String key, String value) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION).addCategory("com.sl.house_property").putExtra("type", type).putExtra(key, value);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so idling it makes the receiver run before
        // the logs are read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theDeclaredReceiverGetsWhatThePushServiceDelivers() {
        push("register", "registration_id", "1a0018970a8f6e5c");
        push("message", "content", "物业费已出账");
        push("notification", "title", "停水通知");
        assertEquals("1a0018970a8f6e5c", ShadowLog.getLogsForTag("xxxx").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("message").get(0).msg.contains("message='物业费已出账'"));
        assertEquals("收到了推送消息", ShadowLog.getLogsForTag("极光").get(0).msg);
    }
}
