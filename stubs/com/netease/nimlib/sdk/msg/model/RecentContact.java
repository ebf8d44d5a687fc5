// A plain stand-in for the IM SDK's conversation (not served): the last message of a session and its unread count.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public interface RecentContact {
    String getContactId();

    long getTime();

    int getUnreadCount();

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();

    String getContent();

    String getRecentMessageId();
}
