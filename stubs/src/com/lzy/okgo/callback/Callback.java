/*
 * Stand-in for OkGo's Callback (com.lzy.okgo.callback), which no registry here serves:
 * what a request tells as it goes, on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class Callback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    /** Turns the answer into the body onSuccess gets; called on OkHttp's thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
