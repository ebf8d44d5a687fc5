// A plain stand-in for the app's own server: the daily VIP check-in and the monthly (large recharge) sign-in.
package stubserver;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Supplier;

/**
 * VIP check-in: a week's cycle (Monday is Day 1), one check-in a day, coins to the user record "coins";
 * the month's check-in total earns the total rewards. Monthly sign-in: after a paid recharge of the largest
 * tier, once a calendar month, for three months.
 */
public final class SignInRoutes {
    static final long[] DAY_AWARDS = {50, 60, 70, 80, 90, 100, 200};
    static final int[] TOTAL_DAYS = {3, 7, 15, 30};
    static final long[] TOTAL_AWARDS = {100, 300, 800, 2000};
    static final long[] MONTH_AWARDS = {1000, 2000, 3000};
    /** user id -> epoch days of the VIP check-ins */
    static final Map<Long, TreeSet<Long>> VIP_DAYS = new HashMap<>();
    /** user id -> the months (yyyy-MM) of the monthly sign-ins */
    static final Map<Long, List<String>> MONTHS = new HashMap<>();
    /** Today; a test may set another day. */
    public static Supplier<LocalDate> today = LocalDate::now;

    static void register() {
        StubServer.Handler config = ROUTES.get("GET user/config");
        route("GET", "user/config", call -> {
            JsonObject data = ((JsonObject) config.handle(call)).deepCopy();
            data.addProperty("largeRechargeCanSign", canClaim(id(call)));
            return data;
        });
        StubServer.Handler notify = ROUTES.get("POST pay/notify");
        route("POST", "pay/notify", call -> {
            JsonObject order = WalletRoutes.ORDERS.get(call.param("paymentId"));
            boolean before = order != null && largeRecharge(order.get("userId").getAsLong());
            Object reply = notify.handle(call);
            if (!before && largeRecharge(order.get("userId").getAsLong())) {
                StubServer.push(order.get("userId").getAsLong(), "checkIn/largeRecharge/start", true);
            }
            return reply;
        });
        route("GET", "checkIn/vip", call -> {
            TreeSet<Long> days = VIP_DAYS.getOrDefault(id(call), new TreeSet<>());
            LocalDate now = today.get();
            JsonObject data = new JsonObject();
            data.add("list", rewards(DAY_AWARDS, null));
            data.add("awardList", rewards(TOTAL_AWARDS, TOTAL_DAYS));
            JsonArray states = new JsonArray();
            for (LocalDate d = now.minusDays(now.getDayOfWeek().getValue() - 1); d.isBefore(now); d = d.plusDays(1)) {
                states.add(days.contains(d.toEpochDay()) ? 1 : 0);
            }
            boolean signed = days.contains(now.toEpochDay());
            if (signed) states.add(1);
            data.add("signStates", states);
            data.addProperty("signDays", monthDays(days, now));
            data.addProperty("todaySigned", signed);
            data.add("vipValidEnd", call.user().get("vipValidEnd"));
            return data;
        });
        route("POST", "checkIn/vip", call -> {
            if (!call.user().has("vip") || !call.user().get("vip").getAsBoolean()) throw new StubServer.Fail(400, "VIP only");
            TreeSet<Long> days = VIP_DAYS.computeIfAbsent(id(call), k -> new TreeSet<>());
            LocalDate now = today.get();
            if (!days.add(now.toEpochDay())) throw new StubServer.Fail(400, "already checked in today");
            int day = now.getDayOfWeek().getValue();
            long amount = DAY_AWARDS[day - 1];
            int total = monthDays(days, now);
            for (int i = 0; i < TOTAL_DAYS.length; i++) if (TOTAL_DAYS[i] == total) amount += TOTAL_AWARDS[i];
            WalletRoutes.credit(call.user(), amount, "VIP check-in", "Day " + day);
            JsonObject data = new JsonObject();
            data.addProperty("awardType", 1);
            data.addProperty("amount", amount);
            data.addProperty("day", day);
            return data;
        });
        route("GET", "large/recharge/sign/info", call -> {
            long id = id(call);
            List<String> months = MONTHS.getOrDefault(id, new ArrayList<>());
            boolean open = canClaim(id);
            int next = months.size() - (months.contains(month()) ? 1 : 0);
            JsonArray list = new JsonArray();
            for (int i = 0; i < MONTH_AWARDS.length; i++) {
                JsonObject m = new JsonObject();
                m.addProperty("signIndex", i + 1);
                m.addProperty("status", i < months.size() ? 2 : i == months.size() && open ? 1 : 0);
                m.addProperty("rewardValue", MONTH_AWARDS[i]);
                list.add(m);
            }
            JsonObject data = new JsonObject();
            data.addProperty("currentAvailableRewards", next < MONTH_AWARDS.length ? MONTH_AWARDS[next] : 0);
            data.addProperty("nextAvailableRewards", next + 1 < MONTH_AWARDS.length ? MONTH_AWARDS[next + 1] : 0);
            data.add("list", list);
            return data;
        });
        route("POST", "large/recharge/sign/claim", call -> {
            long id = id(call);
            if (!largeRecharge(id)) throw new StubServer.Fail(400, "large recharge first");
            List<String> months = MONTHS.computeIfAbsent(id, k -> new ArrayList<>());
            if (months.contains(month())) throw new StubServer.Fail(400, "already claimed this month");
            if (months.size() >= MONTH_AWARDS.length) throw new StubServer.Fail(400, "monthly sign-in finished");
            months.add(month());
            WalletRoutes.credit(call.user(), MONTH_AWARDS[months.size() - 1], "Monthly sign-in", "Month " + months.size());
            return null;
        });
    }

    static boolean canClaim(long userId) {
        List<String> months = MONTHS.getOrDefault(userId, new ArrayList<>());
        return largeRecharge(userId) && !months.contains(month()) && months.size() < MONTH_AWARDS.length;
    }

    /** A paid recharge of the largest tier. */
    static boolean largeRecharge(long userId) {
        return WalletRoutes.ORDERS.values().stream().anyMatch(o -> o.get("userId").getAsLong() == userId
                && "coins".equals(o.get("kind").getAsString()) && o.get("priceId").getAsInt() == WalletRoutes.TIERS.size()
                && o.get("paid").getAsBoolean());
    }

    private static int monthDays(TreeSet<Long> days, LocalDate now) {
        return days.subSet(now.withDayOfMonth(1).toEpochDay(), true, now.toEpochDay(), true).size();
    }

    private static String month() {
        return today.get().toString().substring(0, 7);
    }

    private static JsonArray rewards(long[] amounts, int[] days) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < amounts.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("day", days == null ? i + 1 : days[i]);
            r.addProperty("type", 1);
            r.addProperty("amount", amounts[i]);
            list.add(r);
        }
        return list;
    }

    private static long id(StubServer.Call call) {
        return call.user().get("id").getAsLong();
    }
}
