// Stand-in for OkGo 3.x (not served by Maven Central): base request on okhttp 3; the call runs on
// okhttp's threads and every callback is delivered on the main Looper.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {

    private static OkHttpClient client;

    protected final String url;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map, boolean... isReplace) {
        if (map == null) {
            return (R) this;
        }
        boolean replace = isReplace.length == 0 || isReplace[0];
        for (Map.Entry<String, String> entry : map.entrySet()) {
            List<String> values = params.get(entry.getKey());
            if (values == null || replace) {
                values = new ArrayList<>();
                params.put(entry.getKey(), values);
            }
            values.add(entry.getValue() == null ? "" : entry.getValue());
        }
        return (R) this;
    }

    protected abstract okhttp3.Request buildRequest();

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
        }
        return builder;
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            deliverError(main, callback, null, e);
            return;
        }
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(main, callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        deliverError(main, callback, raw,
                                new IOException("HTTP " + raw.code() + " " + raw.message()));
                        return;
                    }
                    final Response<T> response = Response.success(callback.convertResponse(raw), raw);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                            callback.onFinish();
                        }
                    });
                } catch (Throwable t) {
                    deliverError(main, callback, raw, t);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliverError(Handler main, final Callback<T> callback, okhttp3.Response raw, Throwable t) {
        final Response<T> response = Response.error(raw, t);
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
