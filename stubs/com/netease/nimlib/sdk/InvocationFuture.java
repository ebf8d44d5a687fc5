// A plain stand-in for the IM SDK's pending call (not served): its outcome goes to the callback set, once both are there.
package com.netease.nimlib.sdk;

public final class InvocationFuture<T> {
    private boolean done;
    private T result;
    private Throwable error;
    private int failCode;
    private RequestCallback<T> callback;

    public InvocationFuture() {
    }

    public InvocationFuture(T result, Throwable error) {
        complete(result, error);
    }

    public void complete(T result, Throwable error) {
        this.result = result;
        this.error = error;
        done = true;
        deliver();
    }

    /** The server refused the call with this code. */
    public void fail(int code) {
        failCode = code;
        done = true;
        deliver();
    }

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        deliver();
    }

    private void deliver() {
        RequestCallback<T> c = callback;
        if (!done || c == null) return;
        callback = null;
        if (failCode != 0) c.onFailed(failCode);
        else if (error == null) c.onSuccess(result);
        else c.onException(error);
    }
}
