// A plain stand-in for the app's own server: video calls (dial, gifts in a call, hang up with duration and cost, report),
// the free call (invite, pick up, hang up), the call feedback and the app rating.
package stubserver;

import static stubserver.IMRoutes.coins;
import static stubserver.IMRoutes.user;
import static stubserver.StubServer.push;
import static stubserver.StubServer.route;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CallRoutes {
    /** Calls by id: from, to, price, payUserId, status (1 connected, 0 refused: too few coins), free, start (ms), ended. */
    public static final Map<String, JsonObject> CALLS = new HashMap<>();
    /** The feedback reason per call id; the app rating per user id; reported call ids. */
    public static final Map<String, Integer> FEEDBACK = new HashMap<>();
    public static final Map<Long, Integer> RATINGS = new HashMap<>();
    public static final List<String> REPORTS = new ArrayList<>();
    static final long FEEDBACK_BONUS = 10;

    static void register() {
        route("POST", "call/dial", call -> {
            JsonObject me = call.user(), to = user(call.param("toUserId"));
            JsonObject c = newCall(me, to, me);
            c.addProperty("price", IMRoutes.CALL_PRICE);
            // The check: a call connects only when the caller's coins cover its first minute.
            c.addProperty("status", coins(me) >= IMRoutes.CALL_PRICE ? 1 : 0);
            return dial(c, me, to, me);
        });
        route("POST", "call/hangUp", call -> {
            JsonObject me = call.user(), c = myCall(me, call.param("callId"), true);
            JsonObject payer = user(c.get("payUserId").getAsString());
            if (c.get("status").getAsInt() == 1) {
                long duration = seconds(c), cost = cost(duration, c.get("price").getAsLong());
                cost = Math.min(cost, coins(payer));
                WalletRoutes.credit(payer, -cost, "Video call", duration + " s");
                c.addProperty("duration", duration);
                c.addProperty("cost", cost);
            }
            c.addProperty("ended", true);
            JsonObject data = new JsonObject();
            data.add("call", c);
            data.add("payUserWallet", wallet(payer));
            return data;
        });
        route("GET", "cloud/v1/user/gift/male/list", call -> {
            JsonObject data = new JsonObject();
            data.add("list", IMRoutes.GIFTS);
            return data;
        });
        route("POST", "cloud/v1/user/gift/male/sendOfLive", call -> {
            JsonObject me = call.user(), c = myCall(me, call.param("streamId"), true);
            if (c.get("status").getAsInt() != 1 || c.get("payUserId").getAsLong() != me.get("id").getAsLong())
                throw new StubServer.Fail(400, "not in a paid call");
            JsonObject gift = null;
            for (JsonElement g : IMRoutes.GIFTS) if (g.getAsJsonObject().get("id").getAsString().equals(call.param("giftId"))) gift = g.getAsJsonObject();
            if (gift == null) throw new StubServer.Fail(404, "no such gift");
            int total = Integer.parseInt(call.param("total"));
            long cost = gift.get("price").getAsLong() * total;
            if (coins(me) < cost) throw new StubServer.Fail(4001, "Not enough coins");
            WalletRoutes.credit(me, -cost, "Gift", gift.get("name").getAsString() + " x" + total);
            UserRoutes.receiveGift(c.get("to").getAsLong(), gift, total);
            JsonObject data = new JsonObject();
            data.add("data", wallet(me));
            return data;
        });
        route("POST", "call/report", call -> {
            myCall(call.user(), call.param("callId"), false);
            REPORTS.add(call.param("callId"));
            return null;
        });
        route("GET", "call/feedback", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("show", !FEEDBACK.containsKey(myCall(call.user(), call.param("callId"), false).get("id").getAsString()));
            return data;
        });
        route("POST", "call/feedback", call -> {
            JsonObject me = call.user();
            String id = myCall(me, call.param("callId"), false).get("id").getAsString();
            long bonus = FEEDBACK.containsKey(id) ? 0 : FEEDBACK_BONUS;
            FEEDBACK.put(id, Integer.parseInt(call.param("reason")));
            if (bonus > 0) WalletRoutes.credit(me, bonus, "Call feedback", id);
            JsonObject data = new JsonObject();
            data.addProperty("goldBonus", bonus);
            return data;
        });
        route("POST", "setting/feedback", call -> {
            RATINGS.put(call.user().get("id").getAsLong(), Integer.parseInt(call.param("score")));
            return null;
        });
        // The other user's side: invites toUserId to a free call (pushed as "call/invite"); answers to how many of their sockets.
        route("POST", "freeCall/invite", call -> {
            JsonObject data = new JsonObject();
            data.add("fromUser", call.user());
            return push(user(call.param("toUserId")).get("id").getAsLong(), "call/invite", data);
        });
        route("POST", "freeCall/pickUp", call -> {
            JsonObject me = call.user(), from = user(call.param("toUserId"));
            JsonObject c = newCall(from, me, me);
            c.addProperty("free", true);
            c.addProperty("status", 1);
            c.addProperty("videoPath", from.has("videoIntro") ? from.get("videoIntro").getAsString() : "");
            return dial(c, from, me, me);
        });
        route("POST", "freeCall/hangUp", call -> {
            JsonObject c = myCall(call.user(), call.param("callId"), true);
            c.addProperty("duration", seconds(c));
            c.addProperty("ended", true);
            return c;
        });
    }

    /** Billed per started minute, at least one. */
    static long cost(long seconds, long price) {
        return Math.max(1, (seconds + 59) / 60) * price;
    }

    private static long seconds(JsonObject c) {
        return (System.currentTimeMillis() - c.get("start").getAsLong()) / 1000;
    }

    private static JsonObject newCall(JsonObject from, JsonObject to, JsonObject payer) {
        JsonObject c = new JsonObject();
        c.addProperty("id", "call" + (CALLS.size() + 1));
        c.add("from", from.get("id"));
        c.add("to", to.get("id"));
        c.add("payUserId", payer.get("id"));
        c.addProperty("start", System.currentTimeMillis());
        CALLS.put(c.get("id").getAsString(), c);
        return c;
    }

    private static JsonObject dial(JsonObject c, JsonObject from, JsonObject to, JsonObject payer) {
        JsonObject data = new JsonObject();
        data.add("call", c);
        data.add("fromUser", from);
        data.add("toUser", to);
        data.add("payUserWallet", wallet(payer));
        return data;
    }

    private static JsonObject wallet(JsonObject user) {
        JsonObject wallet = new JsonObject();
        wallet.addProperty("gold", coins(user));
        return wallet;
    }

    /** The call [id] with me on one side; [open]: not yet ended. */
    private static JsonObject myCall(JsonObject me, String id, boolean open) {
        JsonObject c = CALLS.get(id);
        long my = me.get("id").getAsLong();
        if (c == null || (open && c.has("ended")) || (c.get("from").getAsLong() != my && c.get("to").getAsLong() != my))
            throw new StubServer.Fail(404, "no such call");
        return c;
    }
}
