// A plain stand-in for the app's own server: AI characters and chatting with them (replies pushed as ai/msg/insert).
package stubserver;

import static stubserver.StubServer.route;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AiRoutes {
    static final String[] INFO = {"shortIntro", "intro", "description", "personality", "scenario", "rule", "initialMsg", "initialImage", "exampleImage"};
    /** character id -> its record (POST ai/chat/char fields) */
    public static final Map<Long, JsonObject> CHARS = new LinkedHashMap<>();
    /** "userId:charId" -> free messages used */
    public static final Map<String, Integer> FREE_USED = new HashMap<>();
    /** "userId:charId" of the chats waiting for a reply */
    public static final Set<String> REPLYING = new HashSet<>();
    /** Makes the replies, one at a time (a task on it holds them back). */
    public static final ScheduledExecutorService REPLIES = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ai-replies");
        t.setDaemon(true);
        return t;
    });

    static void register() {
        // Creates a character (the server's own data, for runs and tests): name, avatar, gender, age, goldPrice, freeCount, INFO fields.
        route("POST", "ai/chat/char", call -> {
            JsonObject c = new JsonObject();
            long id = 501 + CHARS.size();
            c.addProperty("id", id);
            c.addProperty("name", call.param("name"));
            for (String f : new String[] {"avatar", "gender"}) c.addProperty(f, call.params.getOrDefault(f, ""));
            for (String f : new String[] {"age", "goldPrice", "freeCount"}) c.addProperty(f, Integer.parseInt(call.params.getOrDefault(f, "0")));
            for (String f : INFO) if (call.params.containsKey(f)) c.addProperty(f, call.params.get(f));
            CHARS.put(id, c);
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            return data;
        });
        route("GET", "ai/chat/char/list", call -> {
            long me = call.user().get("id").getAsLong();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : CHARS.values()) list.add(detail(me, c));
            JsonObject data = new JsonObject();
            data.add("list", StubServer.GSON.toJsonTree(list));
            return data;
        });
        route("GET", "ai/chat/char/detail", call -> detail(call.user().get("id").getAsLong(), character(call)));
        // One message to a character: free while its free count lasts, then its goldPrice in coins (402 when short); the reply is pushed.
        route("POST", "ai/chat/send", call -> {
            JsonObject user = call.user();
            JsonObject c = character(call);
            String content = call.param("content");
            long me = user.get("id").getAsLong();
            String key = me + ":" + c.get("id").getAsLong();
            if (REPLYING.contains(key)) throw new StubServer.Fail(400, "the character is replying");
            int used = FREE_USED.getOrDefault(key, 0);
            if (used < c.get("freeCount").getAsInt()) {
                FREE_USED.put(key, used + 1);
            } else {
                int price = c.get("goldPrice").getAsInt();
                int coins = user.has("coins") ? user.get("coins").getAsInt() : 0;
                if (coins < price) throw new StubServer.Fail(402, "not enough coins");
                WalletRoutes.credit(user, -price, "AI chat", c.get("name").getAsString());
            }
            REPLYING.add(key);
            REPLIES.schedule(() -> reply(me, c, content, key), 300, TimeUnit.MILLISECONDS);
            return null;
        });
    }

    static JsonObject character(StubServer.Call call) {
        JsonObject c = CHARS.get(Long.parseLong(call.param("charId")));
        if (c == null) throw new StubServer.Fail(404, "no such character");
        return c;
    }

    static JsonObject detail(long me, JsonObject c) {
        String key = me + ":" + c.get("id").getAsLong();
        JsonObject character = new JsonObject();
        for (String f : new String[] {"id", "name", "avatar", "gender", "age", "goldPrice"}) character.add(f, c.get(f));
        JsonObject info = new JsonObject();
        for (String f : INFO) if (c.has(f)) info.add(f, c.get(f));
        JsonObject d = new JsonObject();
        d.add("character", character);
        d.add("info", info);
        d.addProperty("showPrice", c.get("goldPrice").getAsInt() > 0);
        d.addProperty("freeCount", Math.max(0, c.get("freeCount").getAsInt() - FREE_USED.getOrDefault(key, 0)));
        d.addProperty("isAiReplying", REPLYING.contains(key));
        return d;
    }

    /** The character's answer, made from the user's text: its words in reverse order, and their count. */
    static void reply(long me, JsonObject c, String content, String key) {
        String[] words = content.trim().split("\\s+");
        StringBuilder back = new StringBuilder();
        for (int i = words.length - 1; i >= 0; i--) back.append(words[i]).append(i > 0 ? " " : "");
        JsonObject m = new JsonObject();
        m.addProperty("content", c.get("name").getAsString() + " heard " + words.length + " word(s): " + back);
        m.addProperty("fromId", c.get("id").getAsLong());
        m.addProperty("toId", me);
        m.addProperty("role", "ai");
        m.addProperty("type", 1);
        m.addProperty("read", true);
        m.addProperty("userId", me);
        m.addProperty("sendTime", System.currentTimeMillis());
        synchronized (StubServer.class) {
            REPLYING.remove(key);
        }
        StubServer.push(me, "ai/msg/insert", m);
    }
}
