package com.sl.house_property;

import com.sl.house_property.okgonet.HttpConstants;

import java.io.IOException;
import java.util.concurrent.Callable;

import backend.Backend;
import http.ApiConfig;

import org.robolectric.shadows.ShadowLooper;

/** The host's part in tests: the backend stand-in on loopback, and waiting for its answers. */
public class Host {
    private static Backend sBackend;

    public static synchronized Backend backend() throws IOException {
        // One backend for the whole run, shared by all tests.
        if (sBackend == null) {
            sBackend = new Backend();
        }
        // The URLs are reset on every call, because tests point BASE_URL at a dead port to make
        // requests fail.
        ApiConfig.BASE_URL = sBackend.url();
        HttpConstants.URiBase = sBackend.url();
        ApiConfig.CALLBACK_HOUSEKEEPING_PAY = sBackend.url() + "notify/housekeeping";
        ApiConfig.CALLBACK_PROPERTY_PAY = sBackend.url() + "notify/property";
        ApiConfig.CALLBACK_RECHARGE_PAY = sBackend.url() + "notify/recharge";
        ApiConfig.CALLBACK_TEMP_STOP_PAY = sBackend.url() + "notify/stop";
        return sBackend;
    }

    /** Idles the main looper until the condition holds, for five seconds at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 250 rounds with a 20 ms sleep is about five seconds, plus the time spent idling.
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // An AssertionError, so a timeout fails the test.
        throw new AssertionError("timed out");
    }
}
