/*
 * Builds and sends multipart uploads through one shared instance. Callers clear the collected
 * parameters, add new ones, turn them into parts with bulider, create a call with
 * mHttpService.upLoadAgree and pass it to addToEnqueue. The parameter map and the progress Handler
 * live in the singleton, so an earlier upload's values are sent again unless clear runs first, and
 * progress goes to whichever Handler was set last.
 */
package http.FileUpLoad.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import http.RetrofitServiceManager;
import my_loader.Resultcode;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * 表单与文件一起以 multipart 上传：addParameter 收集参数（File 作为文件，其余作为文字），
 * bulider 生成各部分，addToEnqueue 发出请求；上传进度发给 setHandler 给的 Handler（what 为 1000），
 * 结果在主线程交给 RetrofitCallBack。
 */
public class RetrofitHttpUpLoad {
    private static final int PROGRESS = 1000;
    private static RetrofitHttpUpLoad sInstance;
    public final HttpService mHttpService = RetrofitServiceManager.getInstance().create(HttpService.class);
    /**
     * LinkedHashMap keeps insertion order, so parts go out in the order they were added; a
     * repeated key replaces its value but keeps its first position.
     */
    private final Map<String, Object> mParameters = new LinkedHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Handler mHandler;

    public static synchronized RetrofitHttpUpLoad getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitHttpUpLoad();
        }
        return sInstance;
    }

    public void clear() {
        mParameters.clear();
    }

    public RetrofitHttpUpLoad addParameter(Map<String, ?> parameters) {
        mParameters.putAll(parameters);
        return this;
    }

    public Map<String, RequestBody> bulider() {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : mParameters.entrySet()) {
            if (entry.getValue() instanceof File) {
                File file = (File) entry.getValue();
                // Retrofit writes each map key into the part header's name="...". The embedded
                // quote closes the name and adds a filename: key "pic" with file "a.jpg" becomes
                // name="pic"; filename="a.jpg".
                parts.put(entry.getKey() + "\"; filename=\"" + file.getName(), new FileBody(file));
            } else {
                // Any non-File value is sent as its String.valueOf text, so the number 5 becomes
                // "5" and null becomes "null".
                parts.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), String.valueOf(entry.getValue())));
            }
        }
        return parts;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void addToEnqueue(Call<Resultcode> call, final RetrofitCallBack callBack, final int whatIs) {
        call.enqueue(new Callback<Resultcode>() {
            @Override
            public void onResponse(Call<Resultcode> call, final Response<Resultcode> response) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a 2xx status with a parsed body counts as success; an error status
                        // or an empty body goes to onFailure with the response still attached.
                        if (response.isSuccessful() && response.body() != null) {
                            callBack.onResponse(response, whatIs);
                        } else {
                            callBack.onFailure(response, whatIs);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<Resultcode> call, Throwable t) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A transport failure leaves no HTTP response, so the callback gets null
                        // and must check for it before use.
                        callBack.onFailure(null, whatIs);
                    }
                });
            }
        });
    }

    public interface HttpService {
        @Multipart
        @POST
        Call<Resultcode> upLoadAgree(@Url String url, @PartMap Map<String, RequestBody> params);
    }

    /** 文件部分：写出时把已上传的百分比发给 Handler */
    private class FileBody extends RequestBody {
        private final File file;

        FileBody(File file) {
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            return MediaType.parse(type == null ? "application/octet-stream" : type);
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            try (Source source = Okio.source(file)) {
                long done = 0;
                // Each chunk of up to 8192 bytes is flushed before it is reported, so the
                // percentage follows the bytes handed to the network. For a 20000-byte file, 16384
                // bytes sent gives 16384*100/20000 = 81%. Math.max keeps a zero length from
                // dividing by zero.
                for (long n; (n = source.read(sink.buffer(), 8192)) != -1; ) {
                    done += n;
                    sink.flush();
                    // The Handler is read on every chunk, so one set after the call was created
                    // still gets progress; a null Handler just skips reporting.
                    if (mHandler != null) {
                        Message.obtain(mHandler, PROGRESS, "已上传" + done * 100 / Math.max(1, file.length()) + "%").sendToTarget();
                    }
                }
            }
        }
    }
}
