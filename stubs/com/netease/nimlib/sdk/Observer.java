// A plain stand-in for the IM SDK's observer (not served).
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
