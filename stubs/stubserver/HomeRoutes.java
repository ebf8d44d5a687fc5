// A plain stand-in for the app's own server: the home tab's region tabs and recommended users.
package stubserver;

import static stubserver.StubServer.USERS;
import static stubserver.StubServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.Period;

final class HomeRoutes {
    /** The regions: areaId 0 lists every region; a user's region is the user record field "country". */
    static final String[] AREAS = {"All", "US", "BR", "PH", "IN"};
    static final int PAGE = 20;

    static void register() {
        route("GET", "user/listTabs", call -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < AREAS.length; i++) {
                JsonObject area = new JsonObject();
                area.addProperty("areaId", i);
                area.addProperty("name", AREAS[i]);
                list.add(area);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", list.size());
            return data;
        });
        route("GET", "anchor/recommendListV3", call -> {
            long me = call.user().get("id").getAsLong();
            int areaId = Integer.parseInt(call.param("areaId")), offset = Integer.parseInt(call.param("offset"));
            JsonArray all = new JsonArray();
            for (JsonObject user : USERS.values()) {
                String country = user.has("country") ? user.get("country").getAsString() : "";
                if (user.get("id").getAsLong() != me && (areaId <= 0 || AREAS[areaId].equals(country))) all.add(card(user));
            }
            JsonArray list = new JsonArray();
            for (int i = offset; i < Math.min(all.size(), offset + PAGE); i++) list.add(all.get(i));
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("hasMore", offset + PAGE < all.size());
            return data;
        });
    }

    /** A user record as a call card (LiveStreamUserEntity). */
    static JsonObject card(JsonObject user) {
        JsonObject card = new JsonObject();
        card.addProperty("userId", user.get("id").getAsLong());
        card.add("nickname", user.get("nickname"));
        card.add("portrait", user.get("avatar"));
        card.add("avatar", user.get("avatar"));
        card.addProperty("region", user.has("country") ? user.get("country").getAsString() : "");
        card.addProperty("age", age(user));
        return card;
    }

    /** The user's age in years from `birthDate` (yyyy-MM-dd...), 0 without one. */
    static int age(JsonObject user) {
        String birth = user.has("birthDate") && !user.get("birthDate").isJsonNull() ? user.get("birthDate").getAsString() : "";
        return birth.length() >= 10 ? Period.between(LocalDate.parse(birth.substring(0, 10)), LocalDate.now()).getYears() : 0;
    }
}
