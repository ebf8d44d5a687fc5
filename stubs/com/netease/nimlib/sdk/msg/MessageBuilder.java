// A plain stand-in for the IM SDK's message builder (not served): new outgoing messages from the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.ImCore;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import java.io.File;

public final class MessageBuilder {
    /**
     * The session type is dropped here and every builder ignores it, while the SDK's messages keep
     * it.
     */
    private static IMMessageImpl create(String sessionId, MsgTypeEnum type, MsgAttachment attachment) {
        IMMessageImpl message = new IMMessageImpl(sessionId, type);
        message.setFromAccount(ImCore.INSTANCE.account());
        message.setAttachment(attachment);
        return message;
    }

    private static <A extends FileAttachment> A file(A attachment, File file) {
        attachment.setPath(file.getPath());
        return attachment;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        IMMessageImpl message = create(sessionId, MsgTypeEnum.text, null);
        message.setContent(text);
        return message;
    }

    /**
     * The display name is ignored and no size or dimensions are read, while the SDK records them
     * on the image attachment.
     */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return create(sessionId, MsgTypeEnum.image, file(new ImageAttachment(), file));
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum type, File file, long duration) {
        AudioAttachment attachment = file(new AudioAttachment(), file);
        attachment.setDuration(duration);
        return create(sessionId, MsgTypeEnum.audio, attachment);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        return create(sessionId, MsgTypeEnum.custom, attachment);
    }

    /** A message that is never sent: an anchor for history queries. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        IMMessageImpl message = create(sessionId, MsgTypeEnum.undef, null);
        message.setTime(time);
        return message;
    }
}
