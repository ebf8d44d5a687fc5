// A plain stand-in for the app's own server, its one-to-one chat side: the IM cloud the IM stand-in talks to (im/*),
// gifts, prices and intimacy between two users, the chat's user card, translation, coin sellers and coin transfers.
package stubserver;

import static stubserver.StubServer.GSON;
import static stubserver.StubServer.USERS;
import static stubserver.StubServer.push;
import static stubserver.StubServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IMRoutes {
    /** Coins a video call needs; the answer to messages to a user who blocked the sender. */
    static final long CALL_PRICE = 60;
    static final String REFUSED = "This user doesn't accept your messages";
    /** "smallerId-biggerId" -> intimacy of the pair; attachment id -> file (base64). */
    static final Map<String, Double> INTIMACY = new HashMap<>();
    static final Map<String, String> FILES = new HashMap<>();
    /** User id -> the messages sent to them that their IM has not yet taken, oldest first. */
    static final Map<Long, List<JsonObject>> HELD = new HashMap<>();
    /** Users reported from a chat: from, to. */
    public static final JsonArray REPORTS = new JsonArray();

    static void register() {
        route("POST", "im/send", call -> {
            JsonObject me = call.user();
            JsonObject to = byAccount(call.param("to"));
            JsonObject message = GSON.fromJson(call.body, JsonObject.class);
            JsonObject verdict = new JsonObject(), data = new JsonObject();
            if (blocked(to, me)) {
                verdict.addProperty("code", 403);
                verdict.addProperty("msg", REFUSED);
            } else {
                verdict.addProperty("code", 200);
                if (message.has("file")) {
                    FILES.put(message.get("uuid").getAsString(), message.remove("file").getAsString());
                    message.addProperty("url", "im/file?id=" + message.get("uuid").getAsString());
                    data.add("url", message.get("url"));
                }
                deliver(me, to, message, false);
                addIntimacy(me, to, 0.1);
            }
            data.addProperty("callbackExt", verdict.toString());
            return data;
        });
        route("GET", "im/file", call -> FILES.get(call.param("id")));
        route("GET", "im/held", call -> HELD.getOrDefault(call.user().get("id").getAsLong(), List.of()));
        route("POST", "im/receipt", call -> {
            JsonObject data = new JsonObject();
            data.add("from", call.user().get("imUsername"));
            data.addProperty("time", Long.parseLong(call.param("time")));
            push(byAccount(call.param("to")).get("id").getAsLong(), "im/receipt", data);
            return null;
        });
        route("POST", "im/revoke", call -> {
            JsonObject data = new JsonObject();
            data.add("from", call.user().get("imUsername"));
            data.addProperty("uuid", call.param("uuid"));
            delivered(byAccount(call.param("to")).get("id").getAsLong(), call.param("uuid"));
            push(byAccount(call.param("to")).get("id").getAsLong(), "im/revoke", data);
            return null;
        });
        route("GET", "im/users", call -> {
            JsonArray list = new JsonArray();
            for (String account : call.param("accounts").split(",")) {
                JsonObject user = byAccount(account), info = new JsonObject();
                info.addProperty("account", account);
                info.add("name", user.get("nickname"));
                info.add("avatar", user.get("avatar"));
                list.add(info);
            }
            return list;
        });
        route("GET", "user/activeList", call -> {
            JsonArray list = new JsonArray();
            java.util.Set<Long> online = new java.util.LinkedHashSet<>();
            for (org.java_websocket.WebSocket socket : StubServer.pushes.getConnections()) online.add(socket.getAttachment());
            online.remove(null);
            online.remove(call.user().get("id").getAsLong());
            for (Long id : online) {
                JsonObject item = new JsonObject();
                item.add("user", USERS.get(id));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        route("GET", "gift/list", call -> {
            JsonObject data = new JsonObject();
            data.add("list", GIFTS);
            return data;
        });
        route("POST", "gift/send", call -> {
            JsonObject me = call.user();
            JsonObject to = user(call.param("toUserId"));
            JsonObject gift = null;
            for (int i = 0; i < GIFTS.size(); i++) {
                if (GIFTS.get(i).getAsJsonObject().get("id").getAsString().equals(call.param("giftId"))) gift = GIFTS.get(i).getAsJsonObject();
            }
            if (gift == null) throw new StubServer.Fail(404, "no such gift");
            int count = Integer.parseInt(call.param("count"));
            long cost = gift.get("price").getAsLong() * count;
            if (coins(me) < cost) throw new StubServer.Fail(4001, "Not enough coins");
            WalletRoutes.credit(me, -cost, "Gift", gift.get("name").getAsString() + " x" + count);
            JsonObject attach = new JsonObject(), giftData = new JsonObject();
            giftData.add("gift", gift);
            giftData.addProperty("number", count);
            attach.addProperty("type", 1);
            attach.add("data", giftData);
            JsonObject message = new JsonObject();
            message.addProperty("uuid", java.util.UUID.randomUUID().toString());
            message.add("to", to.get("imUsername"));
            message.addProperty("type", "custom");
            message.addProperty("attach", attach.toString());
            deliver(me, to, message, true);
            addIntimacy(me, to, cost / 100.0);
            UserRoutes.receiveGift(to.get("id").getAsLong(), gift, count);
            JsonObject data = new JsonObject();
            data.addProperty("gold", coins(me));
            return data;
        });
        route("GET", "user/price", call -> {
            JsonObject me = call.user(), other = user(call.param("id"));
            double intimacy = intimacy(me, other);
            JsonObject pm = new JsonObject(), video = new JsonObject(), data = new JsonObject();
            pm.addProperty("allowed", !blocked(other, me));
            pm.addProperty("reason", REFUSED);
            boolean rich = coins(me) >= CALL_PRICE;
            video.addProperty("allowed", intimacy >= 1 && rich);
            video.addProperty("code", intimacy < 1 ? 403 : 4001);
            video.addProperty("reason", intimacy < 1 ? "Video calls open at intimacy 1.0" : "Not enough coins to call");
            data.add("pm", pm);
            data.add("videoCall", video);
            return data;
        });
        route("GET", "user/intimacy", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("intimacy", intimacy(call.user(), user(call.param("toUserId"))));
            return data;
        });
        route("POST", "data/translate", call -> {
            JsonObject data = new JsonObject();
            // No translation is done here: the text comes back unchanged in any language, with
            // only a fixed "[translated] " prefix added in front of it.
            data.addProperty("text", "[translated] " + call.param("text"));
            return data;
        });
        route("GET", "vchat/v1/facade/userCard/getImCard", call -> {
            JsonObject me = call.user(), other = user(call.param("userId")), data = new JsonObject();
            boolean iBlocked = blocked(me, other), blockedMe = blocked(other, me);
            data.add("user", other);
            data.addProperty("imStatus", iBlocked ? 3 : blockedMe ? 2 : 1);
            data.addProperty("imPrompt", iBlocked ? "You blocked this user" : "");
            JsonArray images = new JsonArray();
            for (JsonObject p : UserRoutes.POSTS) if (p.get("userId").equals(other.get("id"))) images.addAll(p.getAsJsonArray("images"));
            data.add("images", images);
            return data;
        });
        route("POST", "user/complaint", call -> {
            JsonObject report = new JsonObject();
            report.add("from", call.user().get("id"));
            report.add("to", user(call.param("toUserId")).get("id"));
            REPORTS.add(report);
            return null;
        });
        route("POST", "vchat/v1/user/currency/trader/register", call -> {
            call.user().addProperty("trader", true);
            return null;
        });
        route("GET", "vchat/v1/user/currency/trader/list", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject user : USERS.values()) {
                if (user.has("trader")) list.add(user);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", list.size());
            return data;
        });
        route("POST", "vchat/v1/user/currency/trader/transfer", call -> {
            JsonObject me = call.user(), to = user(call.param("toUserId"));
            long amount = Long.parseLong(call.param("amount"));
            if (amount <= 0 || amount > coins(me)) throw new StubServer.Fail(4001, "Not enough coins");
            WalletRoutes.credit(me, -amount, "Transfer", call.param("tid"));
            WalletRoutes.credit(to, amount, "Transfer", call.param("tid"));
            JsonObject data = new JsonObject();
            data.addProperty("tid", call.param("tid"));
            data.addProperty("amount", amount);
            data.addProperty("coins", coins(me));
            return data;
        });
    }

    static final JsonArray GIFTS = GSON.fromJson("[{\"id\":1,\"name\":\"Rose\",\"icon\":\"\",\"price\":10,\"animateType\":0},"
            + "{\"id\":2,\"name\":\"Heart\",\"icon\":\"\",\"price\":100,\"animateType\":1,\"animateResource\":\"gift_combo.svga\"},"
            + "{\"id\":3,\"name\":\"Crown\",\"icon\":\"\",\"price\":1000,\"animateType\":1,\"animateResource\":\"gift_combo.svga\"}]", JsonArray.class);

    /** Pushes the message from me to both sides' IM (mine too when the server sent it for me), holding it until their IM acknowledges it. */
    private static void deliver(JsonObject me, JsonObject to, JsonObject message, boolean toMeToo) {
        message.add("from", me.get("imUsername"));
        message.addProperty("time", System.currentTimeMillis());
        for (JsonObject user : toMeToo ? List.of(to, me) : List.of(to)) {
            HELD.computeIfAbsent(user.get("id").getAsLong(), id -> new ArrayList<>()).add(message);
            push(user.get("id").getAsLong(), "im/msg", message);
        }
    }

    /** The user's IM got the message (its link acknowledged it) or it was revoked: it is no longer held for them. */
    static void delivered(long userId, String uuid) {
        List<JsonObject> held = HELD.get(userId);
        if (held != null) held.removeIf(m -> m.get("uuid").getAsString().equals(uuid));
    }

    static JsonObject user(String id) {
        JsonObject user = USERS.get(Long.parseLong(id));
        if (user == null) throw new StubServer.Fail(404, "no user " + id);
        return user;
    }

    static JsonObject byAccount(String account) {
        return user(account.replaceAll("\\D", ""));
    }

    static long coins(JsonObject user) {
        return user.has("coins") ? user.get("coins").getAsLong() : 0;
    }

    /** Whether [user] blocked [other] (the users area's black list). */
    static boolean blocked(JsonObject user, JsonObject other) {
        return UserRoutes.BLOCKS.contains(user.get("id").getAsLong() + ">" + other.get("id").getAsLong());
    }

    private static String pair(JsonObject a, JsonObject b) {
        long x = a.get("id").getAsLong(), y = b.get("id").getAsLong();
        return Math.min(x, y) + "-" + Math.max(x, y);
    }

    static double intimacy(JsonObject a, JsonObject b) {
        return INTIMACY.getOrDefault(pair(a, b), 0.0);
    }

    /** Raises the pair's intimacy (to one decimal) and tells both sides (ws "im/intimacy"). */
    private static void addIntimacy(JsonObject me, JsonObject to, double amount) {
        double value = Math.round((intimacy(me, to) + amount) * 10) / 10.0;
        INTIMACY.put(pair(me, to), value);
        JsonObject data = new JsonObject();
        data.add("fromUserId", me.get("id"));
        data.add("toUserId", to.get("id"));
        data.addProperty("value", value);
        push(me.get("id").getAsLong(), "im/intimacy", data);
        push(to.get("id").getAsLong(), "im/intimacy", data);
    }
}
