// A plain stand-in for the app's own server, users area: profile step, profiles and visitors,
// follows, black list, received gifts, private pictures, posts and likes, intro videos, interaction messages.
package stubserver;

import static stubserver.StubServer.GSON;
import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.USERS;
import static stubserver.StubServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UserRoutes {
    static final int PAGE = 20;
    static final int UNLOCK_PRICE = 50;
    /** "from>to" pairs. */
    static final Set<String> FOLLOWS = new HashSet<>();
    static final Set<String> BLOCKS = new HashSet<>();
    /** viewed user id -> viewer id -> {user id, count, updatedAt}, last visit last. */
    static final Map<Long, LinkedHashMap<Long, JsonObject>> VISITS = new LinkedHashMap<>();
    /** user id -> gift (the catalog's own record: the chat and room catalogs share ids) -> {gift, total}. */
    static final Map<Long, LinkedHashMap<JsonObject, JsonObject>> GIFTS = new LinkedHashMap<>();
    static final List<JsonObject> PICTURES = new ArrayList<>();
    /** "viewer>picture id" pairs. */
    static final Set<String> UNLOCKED = new HashSet<>();
    static final List<JsonObject> POSTS = new ArrayList<>();
    static final Set<String> LIKES = new HashSet<>();
    static final List<JsonObject> NOTIFS = new ArrayList<>();
    private static long nextId = 1;

    static void register() {
        route("POST", "user/fillInfo", call -> {
            JsonObject me = call.user();
            me.addProperty("nickname", call.param("nickname").trim());
            me.addProperty("birthDate", call.param("birthDate"));
            me.addProperty("infoCompleted", true);
            return null;
        });
        route("GET", "user/detailV2", call -> {
            JsonObject me = call.user();
            JsonObject user = user(call.param("id"));
            long my = id(me), other = id(user);
            if (my != other) {
                JsonObject visit = VISITS.computeIfAbsent(other, k -> new LinkedHashMap<>()).remove(my);
                if (visit == null) {
                    visit = new JsonObject();
                    visit.addProperty("userId", my);
                    visit.addProperty("count", 0);
                }
                visit.addProperty("count", visit.get("count").getAsInt() + 1);
                visit.addProperty("updatedAt", String.valueOf(System.currentTimeMillis()));
                VISITS.get(other).put(my, visit);
                user.addProperty("visitorCount", VISITS.get(other).size());
            }
            JsonObject data = new JsonObject();
            data.add("user", user);
            data.addProperty("followed", FOLLOWS.contains(my + ">" + other));
            data.addProperty("blocked", BLOCKS.contains(my + ">" + other));
            return data;
        });
        route("GET", "user/viewedLog", call -> {
            long my = id(call.user());
            List<JsonObject> visits = new ArrayList<>(VISITS.getOrDefault(my, new LinkedHashMap<>()).values());
            java.util.Collections.reverse(visits);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : visits) {
                JsonObject row = v.deepCopy();
                row.add("user", USERS.get(v.get("userId").getAsLong()));
                rows.add(row);
            }
            return page(rows, call);
        });
        route("GET", "user/follow/followingList", call -> users(call, pair -> pair.startsWith(id(call.user()) + ">"), 1));
        route("GET", "user/follow/fansList", call -> users(call, pair -> pair.endsWith(">" + id(call.user())), 0));
        route("POST", "user/follow", call -> {
            JsonObject me = call.user(), user = user(call.param("toUserId"));
            if (FOLLOWS.add(id(me) + ">" + id(user))) notify(id(user), 3, me, null, "followed you");
            counts(me);
            counts(user);
            return null;
        });
        route("DELETE", "user/follow", call -> {
            JsonObject me = call.user(), user = user(call.param("toUserId"));
            FOLLOWS.remove(id(me) + ">" + id(user));
            counts(me);
            counts(user);
            return null;
        });
        route("GET", "user/block/list", call -> users(call, pair -> pair.startsWith(id(call.user()) + ">"), 1, BLOCKS));
        route("POST", "user/block", call -> {
            BLOCKS.add(id(call.user()) + ">" + id(user(call.param("toUserId"))));
            return null;
        });
        route("DELETE", "user/block", call -> {
            BLOCKS.remove(id(call.user()) + ">" + id(user(call.param("toUserId"))));
            return null;
        });
        route("GET", "gift/user/receiveStats", call -> {
            JsonObject data = new JsonObject();
            data.add("list", GSON.toJsonTree(new ArrayList<>(GIFTS.getOrDefault(id(user(call.param("userId"))), new LinkedHashMap<>()).values())));
            return data;
        });
        route("POST", "privatePicture", call -> {
            JsonObject picture = new JsonObject();
            picture.addProperty("id", nextId++);
            picture.addProperty("userId", id(call.user()));
            picture.addProperty("path", call.param("path"));
            PICTURES.add(picture);
            return picture;
        });
        route("GET", "privatePicture/list", call -> {
            long my = id(call.user()), owner = Long.parseLong(call.param("userId"));
            JsonArray list = new JsonArray();
            for (JsonObject p : PICTURES) {
                if (p.get("userId").getAsLong() != owner) continue;
                JsonObject row = p.deepCopy();
                row.addProperty("unlock", owner == my || UNLOCKED.contains(my + ">" + p.get("id").getAsLong()));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        route("GET", "privatePicture/config", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("unlockGoldPrice", UNLOCK_PRICE);
            return data;
        });
        route("POST", "privatePicture/unlock", call -> {
            JsonObject me = call.user();
            Matcher m = Pattern.compile("name=\"id\"[^\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n(\\d+)").matcher(call.body);
            long pictureId = m.find() ? Long.parseLong(m.group(1)) : Long.parseLong(call.param("id"));
            JsonObject picture = PICTURES.stream().filter(p -> p.get("id").getAsLong() == pictureId).findFirst()
                    .orElseThrow(() -> new StubServer.Fail(404, "no picture"));
            long coins = me.has("coins") ? me.get("coins").getAsLong() : 0;
            if (!UNLOCKED.contains(id(me) + ">" + pictureId)) {
                if (coins < UNLOCK_PRICE) throw new StubServer.Fail(4001, "not enough coins");
                WalletRoutes.credit(me, -UNLOCK_PRICE, "Private picture", String.valueOf(pictureId));
                coins -= UNLOCK_PRICE;
                UNLOCKED.add(id(me) + ">" + pictureId);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", pictureId);
            data.add("path", picture.get("path"));
            data.addProperty("coins", coins);
            return data;
        });
        route("POST", "post", call -> {
            JsonObject me = call.user();
            JsonObject post = new JsonObject();
            post.addProperty("id", nextId++);
            post.addProperty("userId", id(me));
            post.addProperty("content", call.params.getOrDefault("content", ""));
            JsonArray images = new JsonArray();
            for (String path : call.params.getOrDefault("images", "").split(",")) {
                if (path.isEmpty()) continue;
                JsonObject image = new JsonObject();
                image.addProperty("id", nextId++);
                image.addProperty("image", path);
                images.add(image);
            }
            post.add("images", images);
            post.addProperty("likeCount", 0);
            POSTS.add(post);
            postCount(me);
            return post;
        });
        // A user's intro video: the file path kept on the user's record (also a free call's video).
        route("POST", "user/videoIntro/update", call -> {
            call.user().addProperty("videoIntro", call.param("path"));
            return null;
        });
        route("GET", "user/videoIntro/latest", call -> {
            call.user();
            JsonObject user = user(call.param("userId"));
            return user.has("videoIntro") ? user.get("videoIntro") : null;
        });
        route("GET", "post/user", call -> {
            long my = id(call.user()), owner = id(user(call.param("userId")));
            List<JsonObject> rows = new ArrayList<>();
            for (int i = POSTS.size() - 1; i >= 0; i--) {
                JsonObject p = POSTS.get(i);
                if (p.get("userId").getAsLong() != owner) continue;
                JsonObject row = p.deepCopy();
                row.addProperty("liked", LIKES.contains(my + ">" + p.get("id").getAsLong()));
                row.add("user", USERS.get(owner));
                rows.add(row);
            }
            return page(rows, call);
        });
        route("GET", "user/postImageList", call -> {
            long owner = id(user(call.param("userId")));
            JsonArray images = new JsonArray();
            for (JsonObject p : POSTS) if (p.get("userId").getAsLong() == owner) images.addAll(p.getAsJsonArray("images"));
            JsonObject data = new JsonObject();
            data.add("images", images);
            return data;
        });
        route("DELETE", "post", call -> {
            JsonObject me = call.user();
            JsonObject post = post(call.param("postId"));
            if (post.get("userId").getAsLong() != id(me)) throw new StubServer.Fail(403, "not your post");
            POSTS.remove(post);
            postCount(me);
            return null;
        });
        route("POST", "post/like", call -> {
            JsonObject me = call.user(), post = post(call.param("postId"));
            if (LIKES.add(id(me) + ">" + post.get("id").getAsLong())) {
                post.addProperty("likeCount", post.get("likeCount").getAsInt() + 1);
                if (post.get("userId").getAsLong() != id(me)) {
                    notify(post.get("userId").getAsLong(), 1, me, post.get("id").getAsString(), post.get("content").getAsString());
                }
            }
            return null;
        });
        route("DELETE", "post/like", call -> {
            JsonObject me = call.user(), post = post(call.param("postId"));
            if (LIKES.remove(id(me) + ">" + post.get("id").getAsLong())) post.addProperty("likeCount", post.get("likeCount").getAsInt() - 1);
            return null;
        });
        route("GET", "notif/list", call -> {
            long my = id(call.user());
            int type = Integer.parseInt(call.param("type"));
            String cursor = call.params.getOrDefault("updatedAt", "");
            long before = cursor.isEmpty() ? Long.MAX_VALUE : Long.parseLong(cursor);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = NOTIFS.size() - 1; i >= 0; i--) {
                JsonObject n = NOTIFS.get(i);
                if (n.get("toUserId").getAsLong() == my && n.get("type").getAsInt() == type && n.get("updatedAt").getAsLong() < before) rows.add(n);
            }
            JsonObject data = new JsonObject();
            data.add("list", GSON.toJsonTree(rows.subList(0, Math.min(PAGE, rows.size()))));
            data.addProperty("hasMore", rows.size() > PAGE);
            return data;
        });
    }

    /** Adds [count] of [gift] ({id, name, icon, price}) to what the user received and pays its price in diamonds; any gift-sending route calls this. */
    static void receiveGift(long userId, JsonObject gift, int count) {
        IncomeRoutes.credit(userId, gift.get("price").getAsDouble() * count, gift.get("name").getAsString() + " x" + count);
        JsonObject row = GIFTS.computeIfAbsent(userId, k -> new LinkedHashMap<>()).computeIfAbsent(gift, k -> {
            JsonObject r = new JsonObject();
            r.add("gift", gift);
            r.addProperty("total", 0);
            return r;
        });
        row.addProperty("total", row.get("total").getAsInt() + count);
    }

    private static void notify(long toUserId, int type, JsonObject from, String relId, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("toUserId", toUserId);
        n.addProperty("type", type);
        JsonArray users = new JsonArray();
        users.add(from);
        n.add("users", users);
        n.addProperty("content", content);
        if (relId != null) n.addProperty("relId", relId);
        long last = NOTIFS.isEmpty() ? 0 : NOTIFS.get(NOTIFS.size() - 1).get("updatedAt").getAsLong();
        n.addProperty("updatedAt", Math.max(System.currentTimeMillis(), last + 1));
        NOTIFS.add(n);
    }

    private static Object users(StubServer.Call call, Predicate<String> pairs, int side) {
        return users(call, pairs, side, FOLLOWS);
    }

    private static Object users(StubServer.Call call, Predicate<String> pairs, int side, Set<String> set) {
        List<JsonObject> rows = new ArrayList<>();
        for (String pair : set) if (pairs.test(pair)) rows.add(USERS.get(Long.parseLong(pair.split(">")[side])));
        return page(rows, call);
    }

    private static JsonObject page(List<? extends JsonElement> rows, StubServer.Call call) {
        int offset = Integer.parseInt(call.params.getOrDefault("offset", "0"));
        JsonObject data = new JsonObject();
        data.add("list", GSON.toJsonTree(rows.subList(Math.min(offset, rows.size()), Math.min(offset + PAGE, rows.size()))));
        data.addProperty("hasMore", rows.size() > offset + PAGE);
        return data;
    }

    private static void counts(JsonObject user) {
        long id = id(user);
        user.addProperty("followingsCount", FOLLOWS.stream().filter(p -> p.startsWith(id + ">")).count());
        user.addProperty("followersCount", FOLLOWS.stream().filter(p -> p.endsWith(">" + id)).count());
    }

    private static void postCount(JsonObject user) {
        user.addProperty("postCount", POSTS.stream().filter(p -> p.get("userId").getAsLong() == id(user)).count());
    }

    private static long id(JsonObject user) {
        return user.get("id").getAsLong();
    }

    private static JsonObject user(String id) {
        JsonObject user = USERS.get(Long.parseLong(id));
        if (user == null) throw new StubServer.Fail(404, "no user " + id);
        return user;
    }

    private static JsonObject post(String id) {
        return POSTS.stream().filter(p -> p.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new StubServer.Fail(404, "no post " + id));
    }
}
