/*
 * Stand-in for OkGo (com.lzy.okgo, jeasonlzy's OkGo), which no registry here serves: a form post with
 * its params, handed to OkHttp; the callback hears of it on the main thread.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    /**
     * One fixed client with default settings; real OkGo uses whatever client its init was given.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url, CLIENT);
    }
}
