// Stand-in for OkGo 3.x (not served by Maven Central): result handed to callbacks. On error body()
// is null, getException() holds the cause and code() the HTTP status (-1 when none came back).
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final Throwable exception;
    private final int code;

    private Response(T body, Throwable exception, int code) {
        this.body = body;
        this.exception = exception;
        this.code = code;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, null, raw.code());
    }

    public static <T> Response<T> error(okhttp3.Response raw, Throwable exception) {
        return new Response<>(null, exception, raw == null ? -1 : raw.code());
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
