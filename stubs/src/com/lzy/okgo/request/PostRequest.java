/*
 * Stand-in for OkGo's PostRequest (com.lzy.okgo.request), which no registry here serves:
 * a post whose params go as a form body.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url, OkHttpClient client) {
        super(url, client);
    }

    @Override
    protected okhttp3.Request build() {
        FormBody.Builder body = new FormBody.Builder();
        for (String[] param : params) {
            body.add(param[0], param[1]);
        }
        return new okhttp3.Request.Builder().url(url).post(body.build()).build();
    }
}
