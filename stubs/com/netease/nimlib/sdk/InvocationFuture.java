// A plain stand-in for the IM SDK's pending call (not served): the call has run; its outcome goes to the callback set.
package com.netease.nimlib.sdk;

public final class InvocationFuture<T> {
    private final T result;
    private final Throwable error;

    public InvocationFuture(T result, Throwable error) {
        this.result = result;
        this.error = error;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (error == null) callback.onSuccess(result);
        else callback.onException(error);
    }
}
