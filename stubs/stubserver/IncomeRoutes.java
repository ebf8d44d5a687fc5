// A plain stand-in for the app's own server: the diamond income wallet (records, exchange to coins, withdrawal), the coin records page and anchor verification.
package stubserver;

import static stubserver.StubServer.USERS;
import static stubserver.StubServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/** Balances are the user record's "diamonds" and "coins"; verification sets its "chatroomAnchor". */
public final class IncomeRoutes {
    static final double[] EXCHANGE = {100, 500, 1000};
    static final double[] WITHDRAW = {1000, 5000, 10000};
    static final int COINS_PER_DIAMOND = 1;
    static final int DIAMONDS_PER_USD = 100;
    /** user id -> diamond records, exchanges, withdrawals (oldest first) */
    static final Map<Long, List<JsonObject>> RECORDS = new HashMap<>();
    static final Map<Long, List<JsonObject>> EXCHANGES = new HashMap<>();
    static final Map<Long, List<JsonObject>> WITHDRAWALS = new HashMap<>();
    static final Set<String> ORDERS = new HashSet<>();
    static final Set<String> UPLOADS = new HashSet<>();

    /** Adds diamonds to a user with a record (what a received gift pays). */
    public static synchronized void credit(long userId, double diamonds, String title) {
        JsonObject user = USERS.get(userId);
        user.addProperty("diamonds", diamonds(user) + diamonds);
        record(RECORDS, userId, "title", title, "amount", diamonds);
    }

    static double diamonds(JsonObject user) {
        return user.has("diamonds") ? user.get("diamonds").getAsDouble() : 0;
    }

    static JsonObject record(Map<Long, List<JsonObject>> store, long userId, Object... fields) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            o.add((String) fields[i], StubServer.GSON.toJsonTree(fields[i + 1]));
        }
        o.addProperty("createTime", System.currentTimeMillis());
        store.computeIfAbsent(userId, k -> new ArrayList<>()).add(o);
        return o;
    }

    /** Newest first, from startDate to endDate (yyyy-MM-dd, GMT+8, both included), offset/limit. */
    static JsonObject page(Map<Long, List<JsonObject>> store, StubServer.Call call) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String start = call.params.getOrDefault("startDate", ""), end = call.params.getOrDefault("endDate", "9999");
        int offset = Integer.parseInt(call.params.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(call.params.getOrDefault("limit", "20"));
        List<JsonObject> all = store.getOrDefault(call.user().get("id").getAsLong(), List.of());
        JsonArray list = new JsonArray();
        int total = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            String d = day.format(all.get(i).get("createTime").getAsLong());
            if (d.compareTo(start) < 0 || d.compareTo(end) > 0) continue;
            if (total >= offset && total < offset + limit) list.add(all.get(i));
            total++;
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", total);
        return data;
    }

    static JsonObject config(long configId, double[] diamonds, double per, String ratio) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < diamonds.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("diamond", diamonds[i]);
            o.addProperty("value", diamonds[i] * per);
            o.addProperty("ratio", ratio);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("configId", configId);
        data.add("list", list);
        return data;
    }

    /** Takes the chosen option's diamonds from the caller once per order id; returns them. */
    static double spend(StubServer.Call call, long configId, double[] options) {
        JsonObject user = call.user();
        if (Long.parseLong(call.param("configId")) != configId) throw new StubServer.Fail(400, "unknown config");
        int standard = Integer.parseInt(call.param("standardId"));
        if (standard < 1 || standard > options.length) throw new StubServer.Fail(400, "unknown option");
        double cost = options[standard - 1];
        if (diamonds(user) < cost) throw new StubServer.Fail(400, "not enough diamonds");
        if (!ORDERS.add(call.param("orderId"))) throw new StubServer.Fail(400, "order already submitted");
        user.addProperty("diamonds", diamonds(user) - cost);
        return cost;
    }

    /** The user whose cuteId is the code, other than the caller. */
    static JsonObject inviter(StubServer.Call call) {
        String code = call.param("invitationCode");
        for (JsonObject u : USERS.values()) {
            if (u != call.user() && u.get("cuteId").getAsString().equals(code)) return u;
        }
        throw new StubServer.Fail(400, "invalid invitation code");
    }

    static void register() {
        String v = "vchat/v1/user/";
        route("GET", v + "wallet/get", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("diamond", diamonds(call.user()));
            return data;
        });
        route("GET", v + "diamond/record/page", call -> page(RECORDS, call));
        route("GET", v + "diamond/exchange/config", call -> config(1, EXCHANGE, COINS_PER_DIAMOND, "1:" + COINS_PER_DIAMOND));
        route("GET", v + "diamond/withdrawal/config", call -> {
            JsonObject data = config(2, WITHDRAW, 1.0 / DIAMONDS_PER_USD, DIAMONDS_PER_USD + ":1");
            data.addProperty("currency", "USD");
            return data;
        });
        route("POST", v + "diamond/exchange/submit", call -> {
            double cost = spend(call, 1, EXCHANGE);
            JsonObject user = call.user();
            long id = user.get("id").getAsLong();
            double coins = cost * COINS_PER_DIAMOND;
            WalletRoutes.credit(user, (long) coins, "Exchange", call.param("orderId"));
            record(RECORDS, id, "title", "Exchange", "amount", -cost);
            return record(EXCHANGES, id, "orderId", call.param("orderId"), "diamond", cost, "coin", coins);
        });
        route("POST", v + "diamond/withdrawal/submit", call -> {
            double cost = spend(call, 2, WITHDRAW);
            long id = call.user().get("id").getAsLong();
            record(RECORDS, id, "title", "Withdrawal", "amount", -cost);
            return record(WITHDRAWALS, id, "orderId", call.param("orderId"), "diamond", cost,
                    "amount", cost / DIAMONDS_PER_USD, "currency", "USD", "status", "Pending");
        });
        route("GET", v + "coin/record/page", call -> {
            long id = call.user().get("id").getAsLong();
            List<JsonObject> logs = new ArrayList<>(WalletRoutes.LOGS.getOrDefault(id, List.of()));
            Collections.reverse(logs); // the wallet keeps them newest first, page() reads oldest first
            return page(Map.of(id, logs), call);
        });
        route("GET", v + "diamond/exchange/record/page", call -> page(EXCHANGES, call));
        route("GET", v + "diamond/withdrawal/record/page", call -> page(WITHDRAWALS, call));

        route("GET", v + "role/get", call -> {
            JsonObject user = USERS.get(Long.parseLong(call.param("userId")));
            if (user == null) throw new StubServer.Fail(404, "no such user");
            boolean anchor = user.has("chatroomAnchor") && user.get("chatroomAnchor").getAsBoolean();
            JsonObject data = new JsonObject();
            data.addProperty("isVerification", anchor);
            data.addProperty("status", anchor ? 2 : 0);
            return data;
        });
        route("POST", v + "anchor/verification/invitationCode/check", call -> {
            inviter(call);
            return null;
        });
        route("POST", v + "upload/file/token", call -> {
            String key = "avatar/" + call.user().get("id").getAsString() + "/" + UUID.randomUUID() + "-" + call.param("fileName");
            JsonObject data = new JsonObject();
            data.addProperty("uploadUrl", "https://upload.example/" + v + "upload/file?key=" + key);
            data.addProperty("url", System.getProperty("api.base.url") + "files/" + key);
            return data;
        });
        route("PUT", v + "upload/file", call -> {
            if (call.body.isEmpty()) throw new StubServer.Fail(400, "empty file");
            FileRoutes.FILES.put("files/" + call.param("key"), new StubServer.Raw(call.type, call.bytes));
            UPLOADS.add(System.getProperty("api.base.url") + "files/" + call.param("key"));
            return null;
        });
        route("POST", v + "anchor/verification/male/submit", call -> {
            inviter(call);
            String avatar = call.param("avatar"), nickname = call.param("nickname"), birthday = call.param("birthday"), gender = call.param("gender");
            if (!UPLOADS.contains(avatar)) throw new StubServer.Fail(400, "avatar not uploaded");
            JsonObject user = call.user();
            user.addProperty("avatar", avatar);
            user.addProperty("nickname", nickname);
            user.addProperty("birthday", birthday);
            user.addProperty("gender", gender);
            user.addProperty("chatroomAnchor", true);
            return null;
        });
    }
}
