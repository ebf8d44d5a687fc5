// A plain stand-in for the app's own server: device and Google login, my login ways and binding Google to me, my user info, user config, system config.
package stubserver;

import static stubserver.StubServer.TOKENS;
import static stubserver.StubServer.USERS;
import static stubserver.StubServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class AccountRoutes {
    /** device id, "phone:" number or "google:" ID token -> user id */
    static final Map<String, Long> DEVICES = new HashMap<>();
    /** user id -> that user's config (user/config) */
    static final Map<Long, JsonObject> CONFIGS = new HashMap<>();
    /** the last user id given: ids only go up, also after an account is deleted */
    private static long lastId = 1000;

    static void register() {
        route("POST", "login/device", call -> {
            String deviceId = call.param("deviceId");
            Long id = DEVICES.get(deviceId);
            return session(id == null ? newUser(deviceId) : USERS.get(id));
        });
        route("POST", "login/google", call -> {
            String key = "google:" + call.param("idToken");
            Long id = DEVICES.get(key);
            return session(id == null ? newUser(key) : USERS.get(id));
        });
        route("GET", "user/loginMethod", call -> {
            long id = call.user().get("id").getAsLong();
            JsonArray ways = new JsonArray();
            DEVICES.forEach((key, user) -> {
                if (user == id) ways.add(key.matches("(phone|google):.*") ? key.substring(0, key.indexOf(':')) : "device");
            });
            return ways;
        });
        route("POST", "user/loginMethod/google", call -> {
            long id = call.user().get("id").getAsLong();
            Long owner = DEVICES.putIfAbsent("google:" + call.param("idToken"), id);
            if (owner != null && owner != id) throw new StubServer.Fail(400, "this Google account logs in another user");
            return null;
        });
        route("GET", "user", call -> {
            JsonObject user = call.user();
            JsonObject info = new JsonObject();
            info.add("vipValidEnd", user.get("vipValidEnd"));
            info.add("showGiftBoard", user.get("showGiftBoard"));
            JsonObject data = new JsonObject();
            JsonObject shown = user.deepCopy();
            shown.addProperty("age", HomeRoutes.age(user));
            data.add("user", shown);
            data.add("info", info);
            return data;
        });
        route("GET", "user/config", call -> CONFIGS.get(call.user().get("id").getAsLong()));
        route("GET", "config/system", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("serverTime", System.currentTimeMillis());
            return data;
        });
    }

    static JsonObject newUser(String deviceId) {
        long id = ++lastId;
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("cuteId", 100000 + id);
        user.addProperty("nickname", "User" + (100000 + id));
        user.addProperty("imUsername", "eve" + id);
        user.addProperty("avatar", "");
        user.addProperty("gender", "");
        user.addProperty("vipLevel", 0);
        user.addProperty("followingsCount", 0);
        user.addProperty("followersCount", 0);
        user.addProperty("visitorCount", 0);
        user.addProperty("postCount", 0);
        user.addProperty("infoCompleted", false);
        USERS.put(id, user);
        DEVICES.put(deviceId, id);
        JsonObject config = new JsonObject();
        config.addProperty("vipType", 0);
        config.addProperty("showFirstVipPrompt", false);
        config.addProperty("largeRechargeCanSign", false);
        CONFIGS.put(id, config);
        return user;
    }

    /** A new login token for [user]: the login reply {token, user}. */
    static JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, user.get("id").getAsLong());
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("user", user);
        return data;
    }
}
