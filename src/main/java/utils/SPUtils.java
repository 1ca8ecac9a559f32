/*
 * Stores and reads strings in one private SharedPreferences file used by both methods, so keys
 * from all callers share one namespace.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在本机的简单数据
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    public static void setSP(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // apply writes to disk asynchronously, but getSp sees the new value at once from memory.
        sp.edit().putString(key, value).apply();
    }

    public static String getSp(Context context, String key, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }
}
