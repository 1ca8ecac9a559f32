/*
 * Parses JSON into the given class using a new Gson instance on every call.
 */
package utils;

import com.google.gson.Gson;

/**
 * JSON 转对象
 */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
