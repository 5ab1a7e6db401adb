// Stand-in for OkGo 3.x (not served by Maven Central): request callback; convertResponse runs on the
// network thread, every other method on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void downloadProgress(Progress progress);

    void onFinish();

    T convertResponse(okhttp3.Response response) throws Throwable;
}
