/*
 * Stand-in for OkGo's StringCallback (com.lzy.okgo.callback), which no registry here serves:
 * a callback whose body is the answer's text.
 */
package com.lzy.okgo.callback;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
