// A plain stand-in for the app's own server: video matching (match/*), kept in memory.
package stubserver;

import static stubserver.StubServer.USERS;
import static stubserver.StubServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * A start pairs me with another user who is waiting (a random one of them); with nobody waiting I wait
 * (code WAITING) until someone's start pairs with me: my next start then gets that user. A stop ends my waiting.
 * Users waiting show their camera: live/list lists them.
 */
public final class MatchRoutes {
    public static final int WAITING = 4021;
    /** Each user's match state: "waiting", "matched" or "stopped". */
    public static final Map<Long, String> STATE = new HashMap<>();
    /** Whom each matched user was paired with. */
    public static final Map<Long, Long> PEER = new HashMap<>();
    /** Users paired while waiting, whose next start gets their peer. */
    static final Set<Long> PAIRED = new HashSet<>();
    static final Random RANDOM = new Random();

    static void register() {
        route("GET", "match/price", call -> {
            JsonObject config = new JsonObject();
            config.addProperty("price", 60);
            return config;
        });
        route("GET", "match/randomUser", call -> {
            long me = call.user().get("id").getAsLong();
            JsonArray list = new JsonArray();
            for (JsonObject user : USERS.values()) if (user.get("id").getAsLong() != me && list.size() < 10) list.add(user);
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", list.size());
            return data;
        });
        route("GET", "live/list", call -> {
            long me = call.user().get("id").getAsLong();
            JsonArray list = new JsonArray();
            int total = 0;
            for (Map.Entry<Long, String> e : STATE.entrySet()) {
                if (e.getKey() == me || !e.getValue().equals("waiting")) continue;
                if (total++ < Integer.parseInt(call.param("limit"))) list.add(HomeRoutes.card(USERS.get(e.getKey())));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", total);
            return data;
        });
        route("POST", "match/start", call -> {
            long me = call.user().get("id").getAsLong();
            if (PAIRED.remove(me)) return result(PEER.get(me));
            List<Long> waiting = new ArrayList<>();
            for (Map.Entry<Long, String> e : STATE.entrySet()) {
                if (e.getKey() != me && e.getValue().equals("waiting") && !e.getKey().equals(PEER.get(me))) waiting.add(e.getKey());
            }
            if (waiting.isEmpty()) {
                STATE.put(me, "waiting");
                throw new StubServer.Fail(WAITING, "Waiting for someone to match");
            }
            long peer = waiting.get(RANDOM.nextInt(waiting.size()));
            STATE.put(me, "matched");
            STATE.put(peer, "matched");
            PEER.put(me, peer);
            PEER.put(peer, me);
            PAIRED.add(peer);
            return result(peer);
        });
        route("POST", "match/stop", call -> {
            long me = call.user().get("id").getAsLong();
            STATE.put(me, "stopped");
            PAIRED.remove(me);
            return null;
        });
    }

    /** The matched user as a call card; no stream to play (the RTC engine is a stand-in). */
    static JsonObject result(long userId) {
        JsonObject card = HomeRoutes.card(USERS.get(userId));
        card.addProperty("url", "");
        return card;
    }
}
