// A plain stand-in for the app's own server: chat rooms (lists, follow, history, create, enter), room search, user search.
package stubserver;

import static stubserver.StubServer.USERS;
import static stubserver.StubServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

final class ChatRoomRoutes {
    private static final String V = "vchat/v1/";
    /** room id -> room info (RoomInfoEntity fields, plus ownerId) */
    static final Map<Integer, JsonObject> ROOMS = new LinkedHashMap<>();
    /** user id -> room ids, latest last */
    static final Map<Long, Set<Integer>> FOLLOWS = new HashMap<>(), HISTORY = new HashMap<>(), JOINED = new HashMap<>();
    /** room id -> users in it */
    static final Map<Integer, Set<Long>> ONLINE = new HashMap<>();
    /** background shop id -> picture (a data URL): the shop's catalogue */
    static final Map<Long, String> BACKGROUNDS = new LinkedHashMap<>();

    static void register() {
        for (long id = 1; id <= 6; id++) BACKGROUNDS.put(id, picture(Color.HSBtoRGB(id / 6f, 0.5f, 0.9f)));
        route("GET", V + "room/home/page", call -> page(call, latest(ROOMS.keySet())));
        route("GET", V + "room/follow/page", call -> page(call, ids(FOLLOWS, call)));
        route("GET", V + "room/home/history", call -> page(call, ids(HISTORY, call)));
        route("GET", V + "room/joined/page", call -> page(call, ids(JOINED, call)));
        route("GET", V + "room/home/get", call -> {
            int roomId = room(call).get("id").getAsInt();
            add(HISTORY, call, roomId);
            return entity(roomId);
        });
        route("POST", V + "room/user/enter", call -> {
            int roomId = room(call).get("id").getAsInt();
            long userId = userId(call);
            add(HISTORY, call, roomId);
            add(JOINED, call, roomId);
            ONLINE.get(roomId).add(userId);
            JsonObject status = new JsonObject();
            status.addProperty("role", ROOMS.get(roomId).get("ownerId").getAsLong() == userId ? 100 : 1);
            status.addProperty("followStatus", FOLLOWS.getOrDefault(userId, Set.of()).contains(roomId));
            JsonObject roomUser = new JsonObject();
            roomUser.add("user", call.user());
            roomUser.add("roomUserStatus", status);
            JsonObject entity = entity(roomId);
            entity.add("roomUser", roomUser);
            return entity;
        });
        route("POST", V + "room/follow/add", call -> add(FOLLOWS, call, room(call).get("id").getAsInt()));
        route("POST", V + "room/follow/del", call -> FOLLOWS.getOrDefault(userId(call), new LinkedHashSet<>())
                .remove(room(call).get("id").getAsInt()));
        route("GET", V + "room/opt/getOwnerRoom", call -> ROOMS.values().stream()
                .filter(r -> r.get("ownerId").getAsLong() == userId(call)).findFirst().orElse(null));
        route("POST", V + "room/opt/create", call -> {
            int id = ROOMS.size() + 1;
            JsonObject room = new JsonObject();
            room.addProperty("id", id);
            room.addProperty("cuteId", String.valueOf(300000 + id));
            room.addProperty("name", call.param("name"));
            room.addProperty("icon", call.params.get("icon"));
            room.addProperty("intro", call.params.get("intro"));
            room.addProperty("type", Integer.parseInt(call.param("type")));
            room.addProperty("micType", Integer.parseInt(call.param("micType")));
            room.addProperty("micTakeType", Integer.parseInt(call.param("micTakeType")));
            String bg = call.params.get("backgroundShopId");
            room.addProperty("bgImage", bg == null ? null : BACKGROUNDS.get(Long.parseLong(bg)));
            room.addProperty("ownerId", userId(call));
            ROOMS.put(id, room);
            ONLINE.put(id, new LinkedHashSet<>());
            add(JOINED, call, id);
            return entity(id);
        });
        route("GET", V + "room/opt/backgroundPage", call -> {
            List<JsonObject> list = new ArrayList<>();
            BACKGROUNDS.forEach((id, icon) -> {
                JsonObject item = new JsonObject();
                item.addProperty("itemIcon", icon);
                JsonObject bg = new JsonObject();
                bg.addProperty("id", id);
                bg.add("item", item);
                list.add(bg);
            });
            return page(call, list);
        });
        route("GET", V + "facade/file/uploadUrls", call -> {
            call.user();
            List<JsonObject> list = new ArrayList<>();
            for (String name : call.param("fileNames").split(",")) {
                String path = "files/" + call.param("model") + "-" + UUID.randomUUID() + "-" + name;
                JsonObject file = new JsonObject();
                file.addProperty("uploadUrl", url(path));
                file.addProperty("url", url(path));
                list.add(file);
            }
            return page(call, list);
        });
        route("GET", V + "user/list/search", call -> page(call, find(USERS.values(), call, "nickname")));
        route("GET", V + "room/list/search", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject room : find(ROOMS.values(), call, "name")) list.add(entity(room.get("id").getAsInt()));
            return page(call, list);
        });
    }

    /** Those whose [field] holds the search value, or whose id or cuteId is it; an empty value finds none. */
    private static List<JsonObject> find(Iterable<JsonObject> all, StubServer.Call call, String field) {
        call.user();
        String value = call.params.getOrDefault("searchValue", "").trim();
        Predicate<JsonObject> hit = o -> o.get(field).getAsString().contains(value)
                || o.get("id").getAsString().equals(value) || o.get("cuteId").getAsString().equals(value);
        List<JsonObject> list = new ArrayList<>();
        if (!value.isEmpty()) for (JsonObject o : all) if (hit.test(o)) list.add(o);
        return list;
    }

    /** A small picture of one colour, as a data URL. */
    private static String picture(int rgb) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static String url(String path) {
        return System.getProperty("api.base.url") + path;
    }

    private static long userId(StubServer.Call call) {
        return call.user().get("id").getAsLong();
    }

    private static JsonObject room(StubServer.Call call) {
        JsonObject room = ROOMS.get(Integer.parseInt(call.param("roomId")));
        if (room == null) throw new StubServer.Fail(404, "no such room");
        return room;
    }

    /** A ChatRoomEntity: the room with the number of users in it. */
    private static JsonObject entity(int roomId) {
        JsonObject room = ROOMS.get(roomId).deepCopy();
        room.addProperty("onlineNum", ONLINE.get(roomId).size());
        JsonObject entity = new JsonObject();
        entity.add("room", room);
        return entity;
    }

    private static boolean add(Map<Long, Set<Integer>> lists, StubServer.Call call, int roomId) {
        Set<Integer> ids = lists.computeIfAbsent(userId(call), k -> new LinkedHashSet<>());
        ids.remove(roomId);
        return ids.add(roomId);
    }

    private static List<Integer> ids(Map<Long, Set<Integer>> lists, StubServer.Call call) {
        return latest(lists.getOrDefault(userId(call), Set.of()));
    }

    private static List<Integer> latest(Collection<Integer> ids) {
        List<Integer> list = new ArrayList<>(ids);
        Collections.reverse(list);
        return list;
    }

    /** The page [offset, offset + limit) of the list; room ids become room entities. */
    private static JsonObject page(StubServer.Call call, List<?> list) {
        int offset = Integer.parseInt(call.params.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(call.params.getOrDefault("limit", "20"));
        JsonArray items = new JsonArray();
        for (Object o : list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()))) {
            items.add(o instanceof Integer ? entity((Integer) o) : (JsonElement) o);
        }
        JsonObject data = new JsonObject();
        data.add("list", items);
        data.addProperty("total", list.size());
        return data;
    }
}
