/* Stand-in for NetEase NIM's InvocationFuture (no vendor source recalled): the outcome of a call that
 * the stand-in has already carried out; setCallback hands it to the callback on the main thread. */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {
    public static final int OK = 200;
    public static final int EXCEPTION = 1000;

    private final int code;
    private final T result;
    private final Throwable exception;

    private InvocationFuture(int code, T result, Throwable exception) {
        this.code = code;
        this.result = result;
        this.exception = exception;
    }

    public static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<>(OK, result, null);
    }

    public static <T> InvocationFuture<T> failed(int code) {
        return new InvocationFuture<>(code, null, null);
    }

    public static <T> InvocationFuture<T> exception(Throwable exception) {
        return new InvocationFuture<>(EXCEPTION, null, exception);
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    callback.onException(exception);
                } else if (code == OK) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
