// A plain stand-in for the IM SDK's message service (not served).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.util.List;

public interface MsgService {
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    String MSG_CHATTING_ACCOUNT_NONE = "";

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Tells the sender that this user has read the session up to the message. */
    InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message);

    /** Stores the message as sent without sending it; with notify, the receive observers get it. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    void updateIMMessageStatus(IMMessage message);

    void updateIMMessage(IMMessage message);

    /** Fetches the attachment's file to a local path; the status observers get the message. */
    InvocationFuture<Void> downloadAttachment(IMMessage message, boolean thumb);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    int getTotalUnreadCount();

    /** The session on screen: its messages count as read. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
