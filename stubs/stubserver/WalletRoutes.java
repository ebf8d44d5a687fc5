// A plain stand-in for the app's own server: wallet, recharge tiers and orders, their payment, VIP plans, coin records, the recharge check-in.
package stubserver;

import static stubserver.StubServer.GSON;
import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Balances are the user record's "coins" and "diamonds". An order on a server channel is paid only by the
 * provider's call (POST pay/notify, as a pay provider would make it); then its coins or VIP arrive and
 * "payment/success" is pushed. Google orders are only created: no purchase of them is ever verified here.
 */
public final class WalletRoutes {
    static final JsonArray TIERS = new JsonArray();
    static final JsonArray PLANS = new JsonArray();
    /** paymentId (and Google order id) -> order */
    public static final Map<String, JsonObject> ORDERS = new HashMap<>();
    /** user id -> coin records, newest first */
    static final Map<Long, List<JsonObject>> LOGS = new HashMap<>();
    /** user id -> epoch days of the recharge check-ins */
    static final Map<Long, List<Long>> CHECK_INS = new HashMap<>();
    /** The pay events the app logged. */
    public static final List<JsonObject> METRICS = new ArrayList<>();
    static final long[] CHECK_IN_AWARDS = {100, 150, 200, 250, 300, 400, 1000};
    private static int nextPayment = 1;

    static void register() {
        tier(1, 0, 60, 0, "0.99", "1.99", null);
        tier(2, 3, 300, 30, "4.99", "0", null);
        tier(3, 2, 980, 120, "14.99", "0", "+12%");
        plan(101, 1, "9.99", "9.99", null, null);
        plan(102, 3, "24.99", "8.33", "Popular", "-17%");
        plan(103, 12, "79.99", "6.67", null, "-33%");
        StubServer.Handler config = ROUTES.get("GET user/config");
        route("GET", "user/config", call -> {
            JsonObject data = ((JsonObject) config.handle(call)).deepCopy();
            long id = id(call);
            data.addProperty("showFirstRechargePrompt", !paidBefore(id));
            List<Long> days = CHECK_INS.get(id);
            data.addProperty("payUserCanSign", days != null && days.size() < 7 && !days.contains(today()));
            return data;
        });
        route("GET", "wallet", call -> {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("gold", coins(call.user()));
            wallet.addProperty("diamond", call.user().has("diamonds") ? call.user().get("diamonds").getAsDouble() : 0);
            JsonObject data = new JsonObject();
            data.add("wallet", wallet);
            return data;
        });
        route("GET", "rechargeV2/priceListV2", call -> {
            JsonArray list = TIERS.deepCopy();
            boolean first = !paidBefore(id(call));
            for (JsonElement t : list) {
                JsonObject tier = t.getAsJsonObject();
                long firstBonus = first && tier.get("id").getAsInt() == 1 ? tier.get("gold").getAsLong() : 0;
                tier.addProperty("firstGoldBonus", firstBonus);
                tier.addProperty("goldResult", tier.get("gold").getAsLong() + tier.get("bonus").getAsLong() + firstBonus);
            }
            return listOf(list);
        });
        route("GET", "vipMulti/priceList", call -> listOf(PLANS));
        route("POST", "rechargeV2/submit", call -> {
            JsonObject tier = find(TIERS, call.param("priceId"));
            JsonObject order = order(call, tier, "coins");
            long first = !paidBefore(id(call)) && tier.get("id").getAsInt() == 1 ? tier.get("gold").getAsLong() : 0;
            order.addProperty("gold", tier.get("gold").getAsLong() + tier.get("bonus").getAsLong() + first);
            return payInfo(order);
        });
        route("POST", "vipMulti/submit", call -> {
            JsonObject plan = find(PLANS, call.param("priceId"));
            JsonObject order = order(call, plan, "vip");
            order.addProperty("months", plan.get("month").getAsInt());
            return payInfo(order);
        });
        route("POST", "rechargeV2/google/submit", call -> googleOrder(call, find(TIERS, call.param("priceId")), "coins"));
        route("POST", "vipMulti/google/submit", call -> googleOrder(call, find(PLANS, call.param("priceId")), "vip"));
        route("GET", "pay/status", call -> {
            JsonObject order = ORDERS.get(call.param("paymentId"));
            if (order == null || order.get("userId").getAsLong() != id(call)) throw new StubServer.Fail(404, "no such payment");
            JsonObject data = new JsonObject();
            data.addProperty("success", order.get("paid").getAsBoolean());
            return data;
        });
        route("POST", "pay/notify", call -> {
            JsonObject order = ORDERS.get(call.param("paymentId"));
            if (order == null || order.has("orderId")) throw new StubServer.Fail(404, "no such payment");
            if (order.get("paid").getAsBoolean()) throw new StubServer.Fail(400, "already paid");
            pay(order);
            return null;
        });
        route("GET", "vip/config", call -> {
            JsonObject data = new JsonObject();
            data.add("vipValidEnd", call.user().get("vipValidEnd"));
            return data;
        });
        route("GET", "wallet/log/gold", call -> {
            List<JsonObject> logs = LOGS.getOrDefault(id(call), new ArrayList<>());
            int offset = Math.min(Integer.parseInt(call.params.getOrDefault("offset", "0")), logs.size());
            int end = Math.min(offset + 10, logs.size());
            JsonArray list = new JsonArray();
            logs.subList(offset, end).forEach(list::add);
            JsonObject data = new JsonObject();
            data.addProperty("hasMore", end < logs.size());
            data.add("list", list);
            return data;
        });
        route("POST", "cloud/v1/analysis/pay/metrics/push", call -> {
            METRICS.add(GSON.fromJson(call.body, JsonObject.class));
            return null;
        });
        route("POST", "payUser/checkIn", call -> {
            long id = id(call);
            List<Long> days = CHECK_INS.get(id);
            if (days == null) throw new StubServer.Fail(400, "recharge first to check in");
            if (days.contains(today())) throw new StubServer.Fail(400, "already checked in today");
            if (days.size() >= 7) throw new StubServer.Fail(400, "check-in finished");
            int index = days.size();
            days.add(today());
            credit(call.user(), CHECK_IN_AWARDS[index], "Recharge check-in", "Day " + (index + 1));
            JsonObject data = new JsonObject();
            data.addProperty("todayIndex", index);
            data.addProperty("todayAwardAmount", CHECK_IN_AWARDS[index]);
            data.addProperty("tomorrowAwardAmount", index < 6 ? CHECK_IN_AWARDS[index + 1] : 0);
            data.addProperty("tomorrowAwardType", 1);
            return data;
        });
        route("GET", "payUser/checkIn/dailyRewards", call -> {
            List<Long> days = CHECK_INS.getOrDefault(id(call), new ArrayList<>());
            JsonArray list = new JsonArray();
            for (int i = 0; i < 7; i++) {
                JsonObject day = new JsonObject();
                day.addProperty("amount", CHECK_IN_AWARDS[i]);
                day.addProperty("signed", i < days.size());
                list.add(day);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
    }

    /** The provider's confirmation: the order's coins or VIP months arrive and the app hears "payment/success". */
    static void pay(JsonObject order) {
        order.addProperty("paid", true);
        long userId = order.get("userId").getAsLong();
        JsonObject user = StubServer.USERS.get(userId);
        String what = order.get("channel").getAsString() + " #" + order.get("paymentId").getAsLong();
        if ("vip".equals(order.get("kind").getAsString())) {
            user.addProperty("vip", true);
            user.addProperty("vipLevel", 1);
            long from = Math.max(System.currentTimeMillis(), user.has("vipValidEnd") ? user.get("vipValidEnd").getAsLong() : 0);
            user.addProperty("vipValidEnd", from + order.get("months").getAsLong() * 30 * 86_400_000L);
            StubServer.push(userId, "vip/purchase/success", true);
        } else {
            credit(user, order.get("gold").getAsLong(), "Recharge", what);
            CHECK_INS.computeIfAbsent(userId, k -> {
                StubServer.push(userId, "checkIn/payUser/start", true);
                return new ArrayList<>();
            });
        }
        StubServer.push(userId, "payment/success", order.get("paymentId").getAsLong());
    }

    static void credit(JsonObject user, long amount, String title, String desc) {
        user.addProperty("coins", coins(user) + amount);
        JsonObject log = new JsonObject();
        log.addProperty("title", title);
        log.addProperty("desc", desc);
        log.addProperty("amount", amount);
        log.addProperty("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        log.addProperty("createTime", System.currentTimeMillis());
        LOGS.computeIfAbsent(user.get("id").getAsLong(), k -> new ArrayList<>()).add(0, log);
    }

    static long coins(JsonObject user) {
        return user.has("coins") ? user.get("coins").getAsLong() : 0;
    }

    private static long id(StubServer.Call call) {
        return call.user().get("id").getAsLong();
    }

    private static long today() {
        return LocalDate.now().toEpochDay();
    }

    private static boolean paidBefore(long userId) {
        return CHECK_INS.containsKey(userId);
    }

    private static JsonObject order(StubServer.Call call, JsonObject item, String kind) {
        JsonObject channel = null;
        for (JsonElement c : item.getAsJsonArray("channelList")) {
            JsonObject ch = c.getAsJsonObject().getAsJsonObject("channel");
            if (ch.get("id").getAsString().equals(call.param("channelId"))) channel = ch;
        }
        if (channel == null || channel.get("googlePay").getAsBoolean()) throw new StubServer.Fail(400, "no such channel");
        JsonObject order = new JsonObject();
        order.addProperty("paymentId", nextPayment++);
        order.addProperty("userId", id(call));
        order.addProperty("kind", kind);
        order.addProperty("priceId", item.get("id").getAsLong());
        order.addProperty("channel", channel.get("displayName").getAsString());
        order.addProperty("channelName", channel.get("channelName").getAsString());
        order.addProperty("subChannelName", channel.get("subChannelName").getAsString());
        order.addProperty("trace", call.params.getOrDefault("trace", ""));
        order.addProperty("paid", false);
        ORDERS.put(order.get("paymentId").getAsString(), order);
        return order;
    }

    private static JsonObject payInfo(JsonObject order) {
        JsonObject info = new JsonObject();
        info.addProperty("payInfo", System.getProperty("api.base.url") + "pay/checkout?paymentId=" + order.get("paymentId").getAsLong());
        JsonObject data = new JsonObject();
        data.addProperty("paymentId", order.get("paymentId").getAsLong());
        data.addProperty("type", "h5");
        data.add("channelName", order.get("channelName"));
        data.add("subChannelName", order.get("subChannelName"));
        data.add("data", info);
        return data;
    }

    private static JsonObject googleOrder(StubServer.Call call, JsonObject item, String kind) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "G" + nextPayment++);
        order.addProperty("userId", id(call));
        order.addProperty("kind", kind);
        order.addProperty("priceId", item.get("id").getAsLong());
        order.addProperty("productId", call.param("productId"));
        order.addProperty("paid", false);
        ORDERS.put(order.get("orderId").getAsString(), order);
        JsonObject data = new JsonObject();
        data.add("orderId", order.get("orderId"));
        return data;
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        throw new StubServer.Fail(404, "no such price");
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static void tier(int id, int type, long gold, long bonus, String money, String original, String discount) {
        JsonObject tier = item(id, "coins_" + gold, money, original, null);
        tier.addProperty("type", type);
        tier.addProperty("gold", gold);
        tier.addProperty("bonus", bonus);
        tier.addProperty("discountInfo", discount);
        TIERS.add(tier);
    }

    private static void plan(int id, int month, String money, String monthly, String tag, String discount) {
        JsonObject plan = item(id, "vip_" + month + "m", money, "0", monthly);
        plan.addProperty("month", month);
        plan.addProperty("tag", tag);
        plan.addProperty("discountInfo", discount);
        PLANS.add(plan);
    }

    private static JsonObject item(int id, String productId, String money, String original, String monthly) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("iapProductId", productId);
        JsonArray channels = new JsonArray();
        channels.add(channel(1, "google", "iap", "Google Pay", true, money, original, monthly));
        channels.add(channel(2, "payermax", "card", "Card", false, money, original, monthly));
        item.add("channelList", channels);
        return item;
    }

    private static JsonObject channel(int id, String name, String sub, String display, boolean google, String money, String original, String monthly) {
        JsonObject channel = new JsonObject();
        channel.addProperty("id", id);
        channel.addProperty("channelName", name);
        channel.addProperty("subChannelName", sub);
        channel.addProperty("displayName", display);
        channel.addProperty("googlePay", google);
        JsonObject price = new JsonObject();
        price.addProperty("symbol", "$");
        price.addProperty("money", money);
        price.addProperty("originalMoney", original);
        if (monthly != null) price.addProperty("vipMonthlyMoney", monthly);
        JsonObject bean = new JsonObject();
        bean.add("channel", channel);
        bean.add("price", price);
        return bean;
    }
}
