// A plain stand-in for the IM SDK's message implementation (not served).
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import java.util.Map;
import java.util.UUID;

public class IMMessageImpl implements NIMMessage {
    private String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final MsgTypeEnum msgType;
    private long time = System.currentTimeMillis();
    private String content;
    private MsgAttachment attachment;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private String fromAccount;
    private String callbackExtension;
    private Map<String, Object> localExtension;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> pushPayload;
    private String env;
    private boolean remoteRead;

    public IMMessageImpl(String sessionId, MsgTypeEnum msgType) {
        this.sessionId = sessionId;
        this.msgType = msgType;
    }

    @Override public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    @Override public String getSessionId() { return sessionId; }
    @Override public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    @Override public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    @Override public MsgTypeEnum getMsgType() { return msgType; }
    @Override public MsgAttachment getAttachment() { return attachment; }
    public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
    @Override public MsgStatusEnum getStatus() { return status; }
    @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
    @Override public MsgDirectionEnum getDirect() { return direct; }
    @Override public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }
    @Override public String getFromAccount() { return fromAccount; }
    @Override public void setFromAccount(String account) { this.fromAccount = account; }
    @Override public String getCallbackExtension() { return callbackExtension; }
    public void setCallbackExtension(String extension) { this.callbackExtension = extension; }
    @Override public Map<String, Object> getLocalExtension() { return localExtension; }
    @Override public void setLocalExtension(Map<String, Object> extension) { this.localExtension = extension; }
    @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
    public void setRemoteExtension(Map<String, Object> extension) { this.remoteExtension = extension; }
    @Override public Map<String, Object> getPushPayload() { return pushPayload; }
    @Override public void setPushPayload(Map<String, Object> payload) { this.pushPayload = payload; }
    @Override public String getEnv() { return env; }
    @Override public void setEnv(String env) { this.env = env; }
    /**
     * A plain flag here, changed only through setRemoteRead; the SDK works it out from the read
     * receipts received for the session.
     */
    @Override public boolean isRemoteRead() { return remoteRead; }
    public void setRemoteRead(boolean remoteRead) { this.remoteRead = remoteRead; }
}
