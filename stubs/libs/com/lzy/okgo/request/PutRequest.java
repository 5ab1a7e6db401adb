// Stand-in for OkGo 3.x (not served by Maven Central): PUT with a form or multipart body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "PUT";
    }
}
