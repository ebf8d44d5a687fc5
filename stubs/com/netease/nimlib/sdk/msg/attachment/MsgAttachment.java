// A plain stand-in for the IM SDK's message attachment (not served).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
