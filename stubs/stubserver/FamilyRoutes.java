// A plain stand-in for the app's own server: families (vchat/v1/user/family/...), kept in memory.
package stubserver;

import static stubserver.StubServer.USERS;
import static stubserver.StubServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Roles: 100 owner, 50 manager, 10 member; 1 for someone outside. Creating costs FEE coins from the
 * user record's "coins" (code 4001 when short); a user owns one family at most. The owner and
 * managers edit, review requests and remove members of a lower role; only the owner disbands.
 */
final class FamilyRoutes {
    static final long FEE = 1000;
    static final String P = "vchat/v1/user/family/";
    static final Map<Long, JsonObject> FAMILIES = new LinkedHashMap<>();
    /** family id -> (user id -> role) */
    static final Map<Long, Map<Long, Integer>> MEMBERS = new LinkedHashMap<>();
    /** apply id -> {id, familyId, userId} */
    static final Map<Long, JsonObject> APPLIES = new LinkedHashMap<>();
    private static long nextId = 1;

    static void register() {
        route("GET", P + "config", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("createGoldFee", FEE);
            return data;
        });
        route("POST", P + "create", call -> {
            JsonObject user = call.user();
            long uid = user.get("id").getAsLong();
            String name = call.param("name");
            if (owned(uid) != null) throw new StubServer.Fail(400, "you already own a family");
            long coins = user.has("coins") ? user.get("coins").getAsLong() : 0;
            if (coins < FEE) throw new StubServer.Fail(4001, "not enough coins");
            WalletRoutes.credit(user, -FEE, "Family", name);
            JsonObject family = new JsonObject();
            long id = nextId++;
            family.addProperty("id", id);
            family.addProperty("name", name);
            family.addProperty("type", Integer.parseInt(call.params.getOrDefault("type", "0")));
            family.addProperty("icon", call.params.getOrDefault("icon", ""));
            family.addProperty("intro", call.params.getOrDefault("intro", ""));
            family.addProperty("announcement", call.params.getOrDefault("announcement", ""));
            family.addProperty("level", 1);
            FAMILIES.put(id, family);
            MEMBERS.put(id, new LinkedHashMap<>(Map.of(uid, 100)));
            return null;
        });
        route("POST", P + "modify", call -> {
            long uid = call.user().get("id").getAsLong();
            JsonObject family = FAMILIES.values().stream().filter(f -> role(f.get("id").getAsLong(), uid) >= 50)
                    .findFirst().orElseThrow(() -> new StubServer.Fail(403, "only the owner or a manager may edit"));
            for (String key : new String[] {"name", "icon", "intro"}) {
                if (call.params.containsKey(key)) family.addProperty(key, call.params.get(key));
            }
            if (call.params.containsKey("type")) family.addProperty("type", Integer.parseInt(call.params.get("type")));
            return null;
        });
        route("GET", P + "getMaxFamily", call -> {
            long uid = call.user().get("id").getAsLong();
            JsonObject view = view(family(call), uid);
            JsonArray list = new JsonArray();
            members(view.get("id").getAsLong()).stream().limit(10).forEach(list::add);
            view.add("memberList", list);
            return view;
        });
        route("GET", P + "listJoin", call -> {
            long uid = call.user().get("id").getAsLong();
            List<Object> list = new ArrayList<>();
            for (JsonObject f : FAMILIES.values()) if (role(f.get("id").getAsLong(), uid) > 1) list.add(view(f, uid));
            return page(list, 0, list.size());
        });
        route("GET", P + "page", call -> {
            long uid = call.user().get("id").getAsLong();
            List<Object> list = new ArrayList<>();
            for (JsonObject f : FAMILIES.values()) if (role(f.get("id").getAsLong(), uid) == 1) list.add(view(f, uid));
            return page(list, Integer.parseInt(call.param("offset")), Integer.parseInt(call.param("limit")));
        });
        route("POST", P + "member/apply/submit", call -> {
            long uid = call.user().get("id").getAsLong();
            long fid = family(call).get("id").getAsLong();
            if (role(fid, uid) > 1) throw new StubServer.Fail(400, "already a member");
            if (pending(fid, uid)) throw new StubServer.Fail(400, "already applied");
            JsonObject apply = new JsonObject();
            apply.addProperty("id", nextId++);
            apply.addProperty("familyId", fid);
            apply.addProperty("userId", uid);
            APPLIES.put(apply.get("id").getAsLong(), apply);
            return null;
        });
        route("POST", P + "dissolution", call -> {
            Long fid = owned(call.user().get("id").getAsLong());
            if (fid == null) throw new StubServer.Fail(403, "only the owner may disband");
            FAMILIES.remove(fid);
            MEMBERS.remove(fid);
            APPLIES.values().removeIf(a -> a.get("familyId").getAsLong() == fid);
            return null;
        });
        route("POST", P + "member/leave", call -> {
            long uid = call.user().get("id").getAsLong();
            long fid = family(call).get("id").getAsLong();
            long target = Long.parseLong(call.param("userId"));
            int targetRole = role(fid, target);
            if (targetRole == 1) throw new StubServer.Fail(404, "not a member");
            if (target == uid && targetRole == 100) throw new StubServer.Fail(403, "the owner disbands instead");
            if (target != uid && (role(fid, uid) < 50 || role(fid, uid) <= targetRole)) {
                throw new StubServer.Fail(403, "only the owner or a manager may remove a member of a lower role");
            }
            MEMBERS.get(fid).remove(target);
            return null;
        });
        route("GET", P + "member/page", call -> {
            List<Object> list = new ArrayList<>(members(family(call).get("id").getAsLong()));
            return page(list, Integer.parseInt(call.param("offset")), Integer.parseInt(call.param("limit")));
        });
        route("GET", P + "member/apply/page", call -> {
            long fid = managed(call, family(call).get("id").getAsLong());
            List<Object> list = new ArrayList<>();
            for (JsonObject a : APPLIES.values()) {
                if (a.get("familyId").getAsLong() != fid) continue;
                JsonObject item = new JsonObject();
                item.add("id", a.get("id"));
                item.add("user", USERS.get(a.get("userId").getAsLong()));
                list.add(item);
            }
            return page(list, Integer.parseInt(call.param("offset")), Integer.parseInt(call.param("limit")));
        });
        route("POST", P + "member/apply/review", call -> {
            JsonObject apply = APPLIES.get(Long.parseLong(call.param("id")));
            if (apply == null) throw new StubServer.Fail(404, "no such request");
            long fid = managed(call, apply.get("familyId").getAsLong());
            APPLIES.remove(apply.get("id").getAsLong());
            if ("1".equals(call.param("status"))) MEMBERS.get(fid).put(apply.get("userId").getAsLong(), 10);
            return null;
        });
    }

    private static JsonObject family(StubServer.Call call) {
        JsonObject family = FAMILIES.get(Long.parseLong(call.param("familyId")));
        if (family == null) throw new StubServer.Fail(404, "no such family");
        return family;
    }

    /** The family id, when the caller owns or manages it. */
    private static long managed(StubServer.Call call, long fid) {
        if (role(fid, call.user().get("id").getAsLong()) < 50) throw new StubServer.Fail(403, "only the owner or a manager may do this");
        return fid;
    }

    static int role(long fid, long uid) {
        Map<Long, Integer> members = MEMBERS.get(fid);
        return members == null ? 1 : members.getOrDefault(uid, 1);
    }

    private static Long owned(long uid) {
        for (Map.Entry<Long, Map<Long, Integer>> e : MEMBERS.entrySet()) {
            if (Integer.valueOf(100).equals(e.getValue().get(uid))) return e.getKey();
        }
        return null;
    }

    private static boolean pending(long fid, long uid) {
        return APPLIES.values().stream().anyMatch(a -> a.get("familyId").getAsLong() == fid && a.get("userId").getAsLong() == uid);
    }

    private static List<JsonObject> members(long fid) {
        List<JsonObject> list = new ArrayList<>();
        MEMBERS.get(fid).forEach((uid, role) -> {
            JsonObject user = USERS.get(uid).deepCopy();
            user.addProperty("familyRole", role);
            list.add(user);
        });
        return list;
    }

    /** The family as the caller sees it: their role and whether their request waits. */
    private static JsonObject view(JsonObject family, long uid) {
        long fid = family.get("id").getAsLong();
        JsonObject view = family.deepCopy();
        view.addProperty("role", role(fid, uid));
        view.addProperty("members", MEMBERS.get(fid).size());
        view.addProperty("applyReviewStatus", pending(fid, uid) ? 1 : 0);
        return view;
    }

    private static JsonObject page(List<Object> all, int offset, int limit) {
        JsonObject data = new JsonObject();
        data.add("list", StubServer.GSON.toJsonTree(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()))));
        data.addProperty("total", all.size());
        return data;
    }
}
