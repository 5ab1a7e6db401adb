// Stand-in for OkGo 3.x (not served by Maven Central): requests with a body; a form-urlencoded
// body, or multipart with the string params as form parts when files are added.
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    protected final LinkedHashMap<String, List<File>> files = new LinkedHashMap<>();

    protected BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        List<File> list = files.get(key);
        if (list == null) {
            list = new ArrayList<>();
            files.put(key, list);
        }
        list.add(file);
        return (R) this;
    }

    protected abstract String method();

    @Override
    protected okhttp3.Request buildRequest() {
        return newBuilder().url(url).method(method(), buildBody()).build();
    }

    protected RequestBody buildBody() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> entry : files.entrySet()) {
            for (File file : entry.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multipart.build();
    }
}
