// A plain stand-in for the app's own server: phone login, my settings (privacy, notifications), feedback, customer service, account deletion.
package stubserver;

import static stubserver.StubServer.TOKENS;
import static stubserver.StubServer.USERS;
import static stubserver.StubServer.route;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SettingsRoutes {
    /** user id -> that user's notification switches (setting/notif), 1 on / 0 off */
    public static final Map<Long, JsonObject> NOTIFY = new HashMap<>();
    /** feedback sent, oldest first: userId, content, fileIds (the uploaded pictures' addresses, comma-separated) */
    public static final List<JsonObject> FEEDBACK = new ArrayList<>();
    /** the user my customer service entry chats with (POST customerService), or null */
    static Long service;
    /** the user record fields POST user may change */
    static final Set<String> EDITABLE = new HashSet<>(Arrays.asList("showGiftBoard", "country", "avatar"));

    static void register() {
        route("POST", "login/phone", call -> {
            String key = "phone:" + call.param("phone");
            Long id = AccountRoutes.DEVICES.get(key);
            JsonObject user = id == null ? AccountRoutes.newUser(key) : USERS.get(id);
            user.addProperty("phone", call.param("phone"));
            return AccountRoutes.session(user);
        });
        route("POST", "user", call -> {
            JsonObject user = call.user();
            call.params.forEach((k, v) -> {
                if (!EDITABLE.contains(k)) throw new StubServer.Fail(400, k + " can't be changed");
                if (v.matches("-?\\d+")) user.addProperty(k, Long.parseLong(v));
                else user.addProperty(k, v);
            });
            return null;
        });
        route("POST", "customerService", call -> {
            long id = Long.parseLong(call.param("userId"));
            if (!USERS.containsKey(id)) throw new StubServer.Fail(404, "no user " + id);
            service = id;
            return null;
        });
        route("GET", "payment/feedback/show", call -> {
            call.user();
            JsonObject data = new JsonObject();
            data.addProperty("show", service != null && USERS.containsKey(service));
            if (service != null) data.addProperty("name", "eve" + service);
            return data;
        });
        route("GET", "setting/notif", call -> notify(call));
        route("POST", "setting/notif", call -> {
            JsonObject setting = notify(call);
            call.params.forEach((k, v) -> {
                if (!setting.has(k) || !(v.equals("0") || v.equals("1"))) throw new StubServer.Fail(400, "bad setting " + k);
                setting.addProperty(k, Integer.parseInt(v));
            });
            return null;
        });
        route("POST", "user/recharge/feedback/submit", call -> {
            JsonObject feedback = new JsonObject();
            feedback.add("userId", call.user().get("id"));
            feedback.addProperty("content", call.param("content"));
            String fileIds = call.params.getOrDefault("fileIds", "");
            for (String file : fileIds.split(",")) {
                if (!file.isEmpty() && !IncomeRoutes.UPLOADS.contains(file)) throw new StubServer.Fail(400, file + " not uploaded");
            }
            feedback.addProperty("fileIds", fileIds);
            FEEDBACK.add(feedback);
            return null;
        });
        route("POST", "user/unregister", call -> {
            Long id = call.user().get("id").getAsLong();
            USERS.remove(id);
            TOKENS.values().removeIf(id::equals);
            AccountRoutes.DEVICES.values().removeIf(id::equals);
            NOTIFY.remove(id);
            return null;
        });
    }

    private static JsonObject notify(StubServer.Call call) {
        return NOTIFY.computeIfAbsent(call.user().get("id").getAsLong(), id -> {
            JsonObject setting = new JsonObject();
            for (String k : new String[] {"imMessage", "systemMessage", "userFollow", "postLike"}) setting.addProperty(k, 1);
            return setting;
        });
    }
}
