// A plain stand-in for the IM SDK's engine (not served): messages and conversations kept in memory per account pair,
// sent through the stub server (its im/* routes, with the login token) and received from it over a websocket.
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import com.base.common.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.session.IMMessageImpl;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class ImCore extends WebSocketListener implements AuthService, MsgService, MsgServiceObserve, UserService {
    public static final ImCore INSTANCE = new ImCore();

    private final Gson gson = new Gson();
    private final OkHttpClient http = new OkHttpClient();
    private String account = "";
    private String token = "";
    private WebSocket link;
    private String chatting = MSG_CHATTING_ACCOUNT_NONE;
    private MsgAttachmentParser parser;
    /** "me|other" -> the session's messages, oldest first; "me|other" -> when I last read it. */
    private final Map<String, List<IMMessageImpl>> sessions = new HashMap<>();
    private final Map<String, Long> readTimes = new HashMap<>();
    private final Map<String, Long> receipts = new HashMap<>();
    private final Map<String, NimUserInfo> users = new HashMap<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    private final List<Observer<RevokeMsgNotification>> revokeObservers = new ArrayList<>();
    private final List<Observer<List<MessageReceipt>>> receiptObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();

    public String account() {
        return account;
    }

    /** A new login starts with no observers and no open chat: the screens of the previous login are gone. */
    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        account = info.getAccount();
        token = info.getToken();
        chatting = MSG_CHATTING_ACCOUNT_NONE;
        for (List<?> observers : Arrays.asList(receiveObservers, statusObservers, revokeObservers, receiptObservers, recentObservers)) {
            observers.clear();
        }
        if (link != null) link.cancel();
        link = http.newWebSocket(request("ws").build(), this);
        // The future succeeds at once, before the link is open and without the token being
        // checked; the SDK's login completes only after the server accepts the account, and fails
        // otherwise.
        return new InvocationFuture<>(info, null);
    }

    /** Closes the link: no more messages of this account arrive. */
    @Override
    public void logout() {
        if (link != null) link.cancel();
        link = null;
    }

    // ---- the link to the stub server

    private Request.Builder request(String path) {
        return new Request.Builder().url(System.getProperty("api.base.url") + path).header("token", token);
    }

    /** Runs the call off the main thread; its answer (the reply's data, or the error) comes back on the main thread. */
    private void call(Request request, Reply reply) {
        new Thread(() -> {
            JsonObject answer = null;
            Exception error = null;
            try (Response response = http.newCall(request).execute()) {
                answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            } catch (Exception e) {
                error = e;
            }
            JsonObject a = answer;
            Exception e = error;
            main(() -> reply.on(a, e));
        }).start();
    }

    private interface Reply {
        void on(JsonObject answer, Exception error);
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static RequestBody json(JsonObject body) {
        return RequestBody.create(body.toString(), MediaType.get("application/json"));
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        JsonObject push = JsonParser.parseString(text).getAsJsonObject();
        JsonObject data = push.get("data").isJsonObject() ? push.getAsJsonObject("data") : null;
        switch (push.get("type").getAsString()) {
            case "im/msg":
                arrived(socket, data);
                break;
            case "im/receipt":
                main(() -> receipt(data.get("from").getAsString(), data.get("time").getAsLong()));
                break;
            case "im/revoke":
                main(() -> revoked(data.get("from").getAsString(), data.get("uuid").getAsString()));
                break;
            default:
        }
    }

    /** Once the link is open: takes the messages the server still holds for me (sent while it was not). */
    @Override
    public void onOpen(WebSocket socket, Response response) {
        try (Response held = http.newCall(request("im/held").build()).execute()) {
            for (JsonElement e : JsonParser.parseString(held.body().string()).getAsJsonObject().getAsJsonArray("data")) arrived(socket, e.getAsJsonObject());
        } catch (Exception ignored) {
        }
    }

    /** A message that came from the server: acknowledged over the link (the server holds it no more), its file fetched on this thread, then received on the main thread. */
    private void arrived(WebSocket socket, JsonObject data) {
        socket.send("{\"ack\":" + data.get("uuid") + "}");
        IMMessageImpl message = fromWire(data);
        if (message.getAttachment() instanceof FileAttachment && ((FileAttachment) message.getAttachment()).getUrl() != null) {
            fetch((FileAttachment) message.getAttachment(), message);
        }
        main(() -> received(message));
    }

    private JsonObject toWire(IMMessageImpl m) {
        JsonObject wire = new JsonObject();
        wire.addProperty("uuid", m.getUuid());
        wire.addProperty("to", m.getSessionId());
        wire.addProperty("type", m.getMsgType().name());
        wire.addProperty("content", m.getContent());
        if (m.getAttachment() != null) wire.addProperty("attach", m.getAttachment().toJson(true));
        if (m.getAttachment() instanceof FileAttachment) {
            try {
                byte[] bytes = Files.readAllBytes(new File(((FileAttachment) m.getAttachment()).getPath()).toPath());
                wire.addProperty("file", Base64.encodeToString(bytes, Base64.NO_WRAP));
            } catch (Exception ignored) {
            }
        }
        return wire;
    }

    private IMMessageImpl fromWire(JsonObject wire) {
        String from = wire.get("from").getAsString();
        boolean out = from.equals(account);
        MsgTypeEnum type = MsgTypeEnum.valueOf(wire.get("type").getAsString());
        IMMessageImpl m = new IMMessageImpl(out ? wire.get("to").getAsString() : from, type);
        m.setUuid(wire.get("uuid").getAsString());
        m.setTime(wire.get("time").getAsLong());
        m.setFromAccount(from);
        m.setDirect(out ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        m.setStatus(MsgStatusEnum.success);
        if (wire.has("content") && !wire.get("content").isJsonNull()) m.setContent(wire.get("content").getAsString());
        if (wire.has("ext")) m.setRemoteExtension(gson.fromJson(wire.get("ext"), Map.class));
        String attach = wire.has("attach") ? wire.get("attach").getAsString() : null;
        if (attach != null) {
            MsgAttachment a = type == MsgTypeEnum.image ? gson.fromJson(attach, ImageAttachment.class)
                    : type == MsgTypeEnum.audio ? gson.fromJson(attach, AudioAttachment.class)
                    : parser == null ? null : parser.parse(attach);
            if (a instanceof FileAttachment) {
                ((FileAttachment) a).setPath(null);
                ((FileAttachment) a).setUrl(wire.has("url") ? wire.get("url").getAsString() : null);
            }
            m.setAttachment(a);
        }
        return m;
    }

    /** Downloads the attachment's file into the cache (nim/image, nim/audio) on the calling thread; sets its path. */
    private void fetch(FileAttachment a, IMMessage m) {
        try (Response response = http.newCall(request(a.getUrl()).build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            File dir = new File(BaseApplication.getInstance().getCacheDir(), "nim/" + m.getMsgType().name());
            dir.mkdirs();
            File file = new File(dir, m.getUuid());
            Files.write(file.toPath(), Base64.decode(answer.get("data").getAsString(), Base64.NO_WRAP));
            a.setPath(file.getPath());
        } catch (Exception ignored) {
        }
    }

    // ---- the local store

    private String key(String sessionId) {
        return account + "|" + sessionId;
    }

    private List<IMMessageImpl> session(String sessionId) {
        List<IMMessageImpl> list = sessions.get(key(sessionId));
        if (list == null) sessions.put(key(sessionId), list = new ArrayList<>());
        return list;
    }

    private void store(IMMessageImpl m) {
        List<IMMessageImpl> list = session(m.getSessionId());
        if (list.contains(m)) return;
        list.add(m);
        list.sort(Comparator.comparingLong(IMMessage::getTime));
    }

    private IMMessageImpl find(String sessionId, String uuid) {
        for (IMMessageImpl m : session(sessionId)) if (m.getUuid().equals(uuid)) return m;
        return null;
    }

    private int unread(String sessionId) {
        long read = readTimes.getOrDefault(key(sessionId), 0L);
        int count = 0;
        for (IMMessage m : session(sessionId)) if (m.getDirect() == MsgDirectionEnum.In && m.getTime() > read) count++;
        return count;
    }

    private void received(IMMessageImpl m) {
        if (find(m.getSessionId(), m.getUuid()) != null) return;
        store(m);
        if (m.getSessionId().equals(chatting)) readTimes.put(key(chatting), m.getTime());
        for (Observer<List<IMMessage>> o : new ArrayList<>(receiveObservers)) o.onEvent(Collections.singletonList(m));
        recentChanged();
    }

    private void receipt(String sessionId, long time) {
        for (IMMessageImpl m : session(sessionId)) {
            if (m.getDirect() == MsgDirectionEnum.Out && m.getTime() <= time) m.setRemoteRead(true);
        }
        for (Observer<List<MessageReceipt>> o : new ArrayList<>(receiptObservers)) {
            o.onEvent(Collections.singletonList(new MessageReceipt(sessionId, time)));
        }
    }

    private void revoked(String sessionId, String uuid) {
        IMMessageImpl m = find(sessionId, uuid);
        if (m == null) return;
        session(sessionId).remove(m);
        for (Observer<RevokeMsgNotification> o : new ArrayList<>(revokeObservers)) o.onEvent(new RevokeMsgNotification(m));
        recentChanged();
    }

    private void statusChanged(IMMessage m) {
        for (Observer<IMMessage> o : new ArrayList<>(statusObservers)) o.onEvent(m);
        recentChanged();
    }

    private void recentChanged() {
        List<RecentContact> recent = recentContacts();
        for (Observer<List<RecentContact>> o : new ArrayList<>(recentObservers)) o.onEvent(recent);
    }

    private List<RecentContact> recentContacts() {
        List<RecentContact> list = new ArrayList<>();
        for (Map.Entry<String, List<IMMessageImpl>> e : sessions.entrySet()) {
            if (!e.getKey().startsWith(account + "|") || e.getValue().isEmpty()) continue;
            IMMessageImpl last = e.getValue().get(e.getValue().size() - 1);
            list.add(new Recent(last, unread(last.getSessionId())));
        }
        list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    private static final class Recent implements RecentContact {
        private final IMMessage last;
        private final int unread;

        Recent(IMMessage last, int unread) {
            this.last = last;
            this.unread = unread;
        }

        @Override public String getContactId() { return last.getSessionId(); }
        @Override public long getTime() { return last.getTime(); }
        @Override public int getUnreadCount() { return unread; }
        @Override public MsgTypeEnum getMsgType() { return last.getMsgType(); }
        @Override public MsgAttachment getAttachment() { return last.getAttachment(); }
        @Override public String getContent() { return last.getContent(); }
        @Override public String getRecentMessageId() { return last.getUuid(); }
    }

    // ---- MsgService

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        IMMessageImpl m = (IMMessageImpl) message;
        m.setStatus(MsgStatusEnum.sending);
        store(m);
        recentChanged();
        InvocationFuture<Void> future = new InvocationFuture<>();
        call(request("im/send").post(json(toWire(m))).build(), (answer, error) -> {
            if (error != null || answer.get("code").getAsInt() != 200) {
                m.setStatus(MsgStatusEnum.fail);
                if (error != null) future.complete(null, error);
                else future.fail(answer.get("code").getAsInt());
            } else {
                JsonObject data = answer.getAsJsonObject("data");
                m.setCallbackExtension(data.get("callbackExt").getAsString());
                if (data.has("url")) ((FileAttachment) m.getAttachment()).setUrl(data.get("url").getAsString());
                m.setStatus(MsgStatusEnum.success);
                future.complete(null, null);
            }
            statusChanged(m);
        });
        return future;
    }

    @Override
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        InvocationFuture<Void> future = new InvocationFuture<>();
        if (message.getTime() <= receipts.getOrDefault(key(sessionId), 0L)) {
            future.complete(null, null);
            return future;
        }
        receipts.put(key(sessionId), message.getTime());
        JsonObject body = new JsonObject();
        body.addProperty("to", sessionId);
        body.addProperty("time", message.getTime());
        call(request("im/receipt").post(json(body)).build(), (answer, error) -> future.complete(null, error));
        return future;
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        IMMessageImpl m = (IMMessageImpl) message;
        m.setStatus(MsgStatusEnum.success);
        store(m);
        if (notify) for (Observer<List<IMMessage>> o : new ArrayList<>(receiveObservers)) o.onEvent(Collections.singletonList(m));
        recentChanged();
        return new InvocationFuture<>(null, null);
    }

    /** The store holds the same message objects the callers change, so their changes are already kept. */
    @Override
    public void updateIMMessageStatus(IMMessage message) {
        recentChanged();
    }

    @Override
    public void updateIMMessage(IMMessage message) {
        recentChanged();
    }

    @Override
    public InvocationFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        InvocationFuture<Void> future = new InvocationFuture<>();
        FileAttachment a = (FileAttachment) message.getAttachment();
        new Thread(() -> {
            // The thumb flag is not read, so the full file is always fetched, where the SDK
            // fetches only the thumbnail for true; a failed download still completes the future
            // without an error, unlike the SDK, which reports the failure.
            fetch(a, message);
            main(() -> {
                future.complete(null, null);
                statusChanged(message);
            });
        }).start();
        return future;
    }

    /** The [limit] messages before the anchor in the session (the app pages toward older ones); an anchor not stored goes by its time (0: after all). */
    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        // The direction argument is not read: the page is always taken from before the anchor,
        // whereas the SDK pages toward newer messages for QUERY_NEW.
        List<IMMessageImpl> all = session(anchor.getSessionId());
        int at = all.indexOf(find(anchor.getSessionId(), anchor.getUuid()));
        if (at < 0) {
            at = 0;
            while (at < all.size() && (anchor.getTime() == 0 || all.get(at).getTime() < anchor.getTime())) at++;
        }
        List<IMMessage> page = new ArrayList<>(all.subList(Math.max(0, at - limit), at));
        if (!asc) Collections.reverse(page);
        return new InvocationFuture<>(page, null);
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (Map.Entry<String, List<IMMessageImpl>> e : sessions.entrySet()) {
            if (!e.getKey().startsWith(account + "|")) continue;
            for (IMMessageImpl m : e.getValue()) if (uuids.contains(m.getUuid())) found.add(m);
        }
        return found;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return new InvocationFuture<>(recentContacts(), null);
    }

    @Override
    public int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact c : recentContacts()) total += c.getUnreadCount();
        return total;
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chatting = account;
        if (account.equals(MSG_CHATTING_ACCOUNT_NONE) || account.equals(MSG_CHATTING_ACCOUNT_ALL)) return;
        readTimes.put(key(account), System.currentTimeMillis());
        recentChanged();
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        session(account).clear();
        recentChanged();
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    // ---- MsgServiceObserve

    private static <T> void observe(List<T> list, T observer, boolean register) {
        if (register) list.add(observer);
        else list.remove(observer);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    @Override
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        observe(revokeObservers, observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        observe(receiptObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    // ---- UserService

    @Override
    public NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        InvocationFuture<List<NimUserInfo>> future = new InvocationFuture<>();
        call(request("im/users?accounts=" + String.join(",", accounts)).build(), (answer, error) -> {
            if (error != null) {
                future.complete(null, error);
                return;
            }
            List<NimUserInfo> list = new ArrayList<>();
            for (JsonElement e : answer.getAsJsonArray("data")) {
                NimUserInfo info = gson.fromJson(e, NimUserInfo.class);
                users.put(info.getAccount(), info);
                list.add(info);
            }
            future.complete(list, null);
        });
        return future;
    }
}
