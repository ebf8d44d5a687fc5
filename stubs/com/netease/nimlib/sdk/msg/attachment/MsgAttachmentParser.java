// A plain stand-in for the IM SDK's parser of the app's custom attachments (not served).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
