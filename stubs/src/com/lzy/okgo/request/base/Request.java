/*
 * Stand-in for OkGo's Request (com.lzy.okgo.request.base), which no registry here serves: a request
 * with its params; execute() sends it through OkHttp and tells the callback, on the main thread,
 * onStart, then onSuccess (answer 2xx, body converted) or onError, then onFinish.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final List<String[]> params = new ArrayList<>();
    private final OkHttpClient client;

    protected Request(String url, OkHttpClient client) {
        this.url = url;
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
        return (R) this;
    }

    protected abstract okhttp3.Request build();

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart(this);
        client.newCall(build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a failure or a non-2xx answer, this stub gives onError a Response with a null
                // body and no exception. OkGo's error Response carries the Throwable.
                deliver(main, callback, new Response<T>(null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response answer) {
                try {
                    if (!answer.isSuccessful()) {
                        throw new IOException("HTTP " + answer.code());
                    }
                    deliver(main, callback, new Response<>(callback.convertResponse(answer)), true);
                } catch (Throwable e) {
                    deliver(main, callback, new Response<T>(null), false);
                } finally {
                    answer.close();
                }
            }
        });
    }

    private void deliver(Handler main, final Callback<T> callback, final Response<T> response, final boolean success) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
