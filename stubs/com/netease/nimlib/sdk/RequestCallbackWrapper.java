/* Stand-in for NetEase NIM's RequestCallbackWrapper (no vendor source recalled): folds the three
 * outcomes into one onResult(code, result, exception); code 200 is success. */
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(InvocationFuture.OK, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(InvocationFuture.EXCEPTION, null, exception);
    }
}
