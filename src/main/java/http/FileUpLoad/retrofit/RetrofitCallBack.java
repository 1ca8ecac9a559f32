/*
 * Receives each upload's outcome; onFailure gets a null response when the request failed without
 * any HTTP response.
 */
package http.FileUpLoad.retrofit;

import retrofit2.Response;

/**
 * 上传请求的结果回调（在主线程），whatIs 为加入队列时给的请求码
 */
public interface RetrofitCallBack {
    void onResponse(Response response, int whatIs);

    void onFailure(Response response, int whatIs);
}
