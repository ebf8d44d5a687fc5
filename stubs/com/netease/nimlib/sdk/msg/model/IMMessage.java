// A plain stand-in for the IM SDK's message (not served).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import java.util.Map;

public interface IMMessage {
    String getUuid();

    String getSessionId();

    long getTime();

    String getContent();

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    MsgDirectionEnum getDirect();

    void setDirect(MsgDirectionEnum direct);

    String getFromAccount();

    void setFromAccount(String account);

    /** The app server's verdict on the message (JSON), set when the send completes. */
    String getCallbackExtension();

    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> extension);

    Map<String, Object> getRemoteExtension();

    Map<String, Object> getPushPayload();

    void setPushPayload(Map<String, Object> payload);

    String getEnv();

    void setEnv(String env);

    /** For a sent message: the other side has sent a read receipt covering it. */
    boolean isRemoteRead();
}
