// A plain stand-in for the app's own server: inside a chat room (seats, roles, bans, members, messages, gifts, PK, ranks).
package stubserver;

import static stubserver.ChatRoomRoutes.ONLINE;
import static stubserver.ChatRoomRoutes.ROOMS;
import static stubserver.StubServer.USERS;
import static stubserver.StubServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Room events go to everyone in the room as pushes "room/msg" {type, roomUser, content, giftContainerEntity, data}
 * (types as the app's ChatRoomVM reads them). Roles: 1 visitor, 10 member, 50 manager, 100 owner; a manager acts
 * only on users of a lower role, and only the owner sets managers.
 */
final class RoomRoutes {
    private static final String V = "vchat/v1/";
    static final Map<Integer, Room> STATE = new HashMap<>();
    /** item type (11 normal, 12 lucky, 13 VIP) -> gifts {id, name, icon, price} */
    static final Map<Integer, List<JsonObject>> GIFTS = new LinkedHashMap<>();
    private static final Timer PK_TIMER = new Timer(true);
    /** The games made through POST games. */
    static final List<JsonObject> GAMES = new ArrayList<>();
    /** The lucky gifts' draw: a send wins one time in LUCKY_ODDS and then pays LUCKY_PAYOUT times its cost. */
    private static Random luck = new Random();
    static final int LUCKY_ODDS = 4, LUCKY_PAYOUT = 5;

    static final class Room {
        final Map<Integer, Long> seats = new HashMap<>();
        final Set<Integer> locked = new LinkedHashSet<>();
        final Set<Long> managers = new LinkedHashSet<>(), members = new LinkedHashSet<>(), requests = new LinkedHashSet<>(),
                black = new LinkedHashSet<>(), kicked = new LinkedHashSet<>(), noMsg = new LinkedHashSet<>(), noVoice = new LinkedHashSet<>();
        final Map<String, long[]> invites = new HashMap<>();
        /** gifts sent here: {time, sender, amount} */
        final List<long[]> gifts = new ArrayList<>();
        JsonObject pk;
        final Map<Long, Long> pkScores = new LinkedHashMap<>();
    }

    static void register() {
        String[][] gifts = {{"11", "Rose", "1"}, {"11", "Heart", "10"}, {"11", "Car", "100"}, {"12", "Lucky star", "5"}, {"13", "Crown", "500"}};
        for (String[] g : gifts) {
            JsonObject gift = new JsonObject();
            gift.addProperty("id", GIFTS.values().stream().mapToInt(List::size).sum() + 1);
            gift.addProperty("name", g[1]);
            gift.addProperty("icon", "");
            gift.addProperty("price", Long.parseLong(g[2]));
            GIFTS.computeIfAbsent(Integer.parseInt(g[0]), k -> new ArrayList<>()).add(gift);
        }
        StubServer.Handler enter = StubServer.ROUTES.get("POST " + V + "room/user/enter");
        route("POST", V + "room/user/enter", call -> {
            int roomId = roomId(call);
            long me = me(call);
            if (room(roomId).black.contains(me) || room(roomId).kicked.contains(me)) throw new StubServer.Fail(403, "you may not enter this room");
            JsonObject entity = (JsonObject) enter.handle(call);
            push(roomId, 1102, me, USERS.get(me).get("nickname").getAsString() + " entered", null, null);
            return withMe(entity, roomId, me);
        });
        StubServer.Handler home = StubServer.ROUTES.get("GET " + V + "room/home/get");
        route("GET", V + "room/home/get", call -> withMe((JsonObject) home.handle(call), roomId(call), me(call)));
        route("POST", V + "room/user/leave", call -> {
            int roomId = roomId(call);
            leave(roomId, me(call));
            return null;
        });
        route("GET", V + "room/user/list", call -> page(call, users(roomId(call), ONLINE.get(roomId(call)))));
        route("GET", V + "facade/userCard/getMdCard", call -> {
            long userId = Long.parseLong(call.param("userId"));
            JsonObject card = roomUser(roomId(call), userId);
            JsonObject achieve = new JsonObject();
            JsonArray icons = new JsonArray();
            long total = 0;
            for (JsonObject row : UserRoutes.GIFTS.getOrDefault(userId, new LinkedHashMap<>()).values()) {
                icons.add(row.getAsJsonObject("gift").get("icon"));
                total += row.get("total").getAsLong();
            }
            achieve.addProperty("total", total);
            achieve.add("list", icons);
            JsonObject activate = new JsonObject();
            activate.add("giftAchieve", achieve);
            card.add("activateCard", activate);
            card.addProperty("relationStatus", UserRoutes.FOLLOWS.contains(me(call) + ">" + userId) ? 1 : 0);
            return card;
        });
        // seats
        route("POST", V + "room/mic/enter", call -> {
            int roomId = roomId(call);
            long me = me(call);
            int micNum = Integer.parseInt(call.param("micNum"));
            if (ROOMS.get(roomId).get("micTakeType").getAsInt() == 2 && role(roomId, me) < 10) throw new StubServer.Fail(403, "only members may take a seat");
            seat(roomId, me, micNum);
            return null;
        });
        route("POST", V + "room/mic/leave", call -> {
            unseat(roomId(call), me(call));
            return null;
        });
        route("POST", V + "room/mic/takeDown", call -> {
            int roomId = roomId(call);
            unseat(roomId, managed(call, roomId));
            return null;
        });
        route("POST", V + "room/mic/lock", call -> lock(call, true));
        route("POST", V + "room/mic/unlock", call -> lock(call, false));
        route("POST", V + "room/mic/takeUpMessage", call -> {
            int roomId = roomId(call);
            long target = managed(call, roomId);
            String micNum = call.params.get("micNum");
            String txId = UUID.randomUUID().toString();
            room(roomId).invites.put(txId, new long[]{target, micNum == null || micNum.equals("null") ? 0 : Long.parseLong(micNum)});
            JsonObject invite = data(roomId);
            invite.addProperty("txId", txId);
            invite.addProperty("micNum", room(roomId).invites.get(txId)[1]);
            send(target, message(1104, me(call), null, null, invite));
            return null;
        });
        route("POST", V + "room/mic/takeUp", call -> {
            int roomId = roomId(call);
            long[] invite = room(roomId).invites.remove(call.param("txId"));
            if (invite == null || invite[0] != me(call)) throw new StubServer.Fail(404, "no such invitation");
            if ("1".equals(call.param("ack"))) seat(roomId, invite[0], invite[1] > 0 ? (int) invite[1] : freeSeat(roomId));
            return null;
        });
        // managers, kicks, black list, bans
        route("POST", V + "room/manager/add", call -> manager(call, true));
        route("POST", V + "room/manager/del", call -> manager(call, false));
        route("POST", V + "room/kick/add", call -> out(call, false));
        route("POST", V + "room/black/add", call -> out(call, true));
        route("GET", V + "room/kick/page", call -> page(call, users(roomId(call), room(roomId(call)).kicked)));
        route("GET", V + "room/black/page", call -> page(call, users(roomId(call), room(roomId(call)).black)));
        route("POST", V + "room/kick/del", call -> room(roomId(call)).kicked.remove(managed(call, roomId(call))));
        route("POST", V + "room/black/del", call -> room(roomId(call)).black.remove(managed(call, roomId(call))));
        route("POST", V + "room/user/status/ban", call -> ban(call, true));
        route("POST", V + "room/user/status/unBan", call -> ban(call, false));
        // members
        route("GET", V + "room/member/page", call -> page(call, users(roomId(call), members(roomId(call)))));
        route("GET", V + "room/member/request/page", call -> page(call, users(roomId(call), room(roomId(call)).requests)));
        route("POST", V + "room/member/request/add", call -> {
            int roomId = roomId(call);
            long me = me(call);
            if (role(roomId, me) >= 10) throw new StubServer.Fail(400, "already a member");
            if (ROOMS.get(roomId).get("micTakeType").getAsInt() == 1) {
                room(roomId).members.add(me);
            } else if (room(roomId).requests.add(me)) {
                for (long u : ONLINE.get(roomId)) if (role(roomId, u) >= 50) send(u, message(1105, me, null, null, data(roomId)));
            }
            return null;
        });
        route("POST", V + "room/member/request/agree", call -> request(call, true));
        route("POST", V + "room/member/request/reject", call -> request(call, false));
        route("POST", V + "room/member/request/invite", call -> {
            int roomId = roomId(call);
            long target = managed(call, roomId);
            send(target, message(1106, me(call), null, null, data(roomId)));
            return null;
        });
        route("POST", V + "room/member/request/accept", call -> room(roomId(call)).members.add(me(call)));
        route("POST", V + "room/member/del", call -> {
            int roomId = roomId(call);
            long target = Long.parseLong(call.param("userId"));
            if (target != me(call)) managed(call, roomId);
            room(roomId).members.remove(target);
            room(roomId).managers.remove(target);
            status(roomId, target);
            return null;
        });
        // the room itself
        route("POST", V + "room/opt/update", call -> {
            int roomId = roomId(call);
            if (role(roomId, me(call)) < 50) throw new StubServer.Fail(403, "only managers may change the room");
            JsonObject info = ROOMS.get(roomId);
            for (String key : new String[]{"name", "icon", "intro"}) if (call.params.get(key) != null) info.addProperty(key, call.params.get(key));
            for (String key : new String[]{"type", "micType", "micTakeType"}) {
                String v = call.params.get(key);
                if (v != null && !v.equals("0")) info.addProperty(key, Integer.parseInt(v));
            }
            String bg = call.params.get("backgroundShopId");
            if (bg != null) info.addProperty("bgImage", ChatRoomRoutes.BACKGROUNDS.get(Long.parseLong(bg)));
            JsonObject data = info.deepCopy();
            data.addProperty("roomId", roomId);
            push(roomId, 1111, me(call), null, null, data);
            JsonObject entity = new JsonObject();
            entity.add("room", info);
            return entity;
        });
        route("POST", V + "room/msg/send", call -> {
            int roomId = roomId(call);
            long me = me(call);
            if (!ONLINE.get(roomId).contains(me)) throw new StubServer.Fail(403, "not in the room");
            if (room(roomId).noMsg.contains(me)) throw new StubServer.Fail(403, "public chat is disabled for you");
            push(roomId, 2, me, call.param("content"), null, null);
            return null;
        });
        // gifts
        route("GET", V + "item/gift/page", call -> page(call, new ArrayList<>(GIFTS.getOrDefault(Integer.parseInt(call.param("itemType")), List.of()))));
        route("POST", V + "room/gift/send", RoomRoutes::sendGift);
        // Seeds the lucky gifts' draw (the server's own setting, for runs and tests).
        route("POST", V + "room/gift/lucky/seed", call -> {
            luck = new Random(Long.parseLong(call.param("seed")));
            return null;
        });
        // Makes a game (the server's own data, for runs and tests): url, icon; the rooms offer the last one made.
        route("POST", "games", call -> {
            JsonObject game = new JsonObject();
            game.addProperty("id", GAMES.size() + 1);
            game.addProperty("url", call.param("url"));
            game.addProperty("icon", call.params.getOrDefault("icon", ""));
            GAMES.add(game);
            return game;
        });
        // The game with a token for the caller ({"userId","gameId"}, base64url); none: no data.
        route("GET", "user/token/jwt/games", call -> {
            if (GAMES.isEmpty()) return null;
            JsonObject game = GAMES.get(GAMES.size() - 1).deepCopy();
            String claims = "{\"userId\":" + call.user().get("id") + ",\"gameId\":" + game.get("id") + "}";
            game.addProperty("token", Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes(StandardCharsets.UTF_8)));
            return game;
        });
        route("GET", V + "room/user/overview", call -> {
            int roomId = roomId(call);
            JsonObject data = new JsonObject();
            data.add("list", StubServer.GSON.toJsonTree(rank(roomId, 0).stream().limit(3).map(s -> s.get("userCard")).toList()));
            data.addProperty("score", room(roomId).gifts.stream().mapToLong(g -> g[2]).sum());
            return data;
        });
        route("GET", V + "item/rank/top", call -> {
            long day = 24L * 3600 * 1000;
            String period = call.param("period");
            long since = System.currentTimeMillis() - (period.equals("day") ? day : period.equals("week") ? 7 * day : 30 * day);
            return page(call, new ArrayList<>(rank(Integer.parseInt(call.param("roomId")), since)));
        });
        // PK
        route("GET", V + "room/pk/options", call -> {
            int roomId = roomId(call);
            JsonObject data = new JsonObject();
            data.addProperty("status", role(roomId, me(call)) >= 50 ? 1 : 0);
            data.add("pkStatus", room(roomId).pk == null ? new JsonObject() : room(roomId).pk);
            data.add("times", StubServer.GSON.toJsonTree(List.of(5, 10, 15)));
            return data;
        });
        route("POST", V + "room/pk/start", call -> {
            int roomId = roomId(call);
            Room room = room(roomId);
            if (role(roomId, me(call)) < 50) throw new StubServer.Fail(403, "only managers may start a PK");
            if (room.pk != null) throw new StubServer.Fail(400, "a PK is running");
            room.pkScores.clear();
            JsonArray micNums = call.params.containsKey("micNums") ? com.google.gson.JsonParser.parseString(call.params.get("micNums")).getAsJsonArray() : new JsonArray();
            for (JsonElement n : micNums) if (room.seats.containsKey(n.getAsInt())) room.pkScores.put(room.seats.get(n.getAsInt()), 0L);
            if (room.pkScores.size() < 2) throw new StubServer.Fail(400, "choose two seated users at least");
            long end = System.currentTimeMillis() + Long.parseLong(call.param("time")) * 60_000;
            room.pk = data(roomId);
            room.pk.addProperty("userId", String.valueOf(me(call)));
            room.pk.addProperty("endTime", end);
            push(roomId, 1107, me(call), null, null, room.pk);
            JsonObject started = room.pk;
            PK_TIMER.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (StubServer.class) {
                        if (room.pk == started) endPk(roomId);
                    }
                }
            }, end - System.currentTimeMillis());
            return room.pk;
        });
        route("POST", V + "room/pk/stop", call -> {
            int roomId = roomId(call);
            if (role(roomId, me(call)) < 50) throw new StubServer.Fail(403, "only managers may stop a PK");
            if (room(roomId).pk == null) throw new StubServer.Fail(400, "no PK is running");
            endPk(roomId);
            return null;
        });
    }

    private static Object sendGift(StubServer.Call call) {
        int roomId = roomId(call);
        long me = me(call);
        JsonObject gift = GIFTS.values().stream().flatMap(List::stream)
                .filter(g -> g.get("id").getAsLong() == Long.parseLong(call.param("giftId"))).findFirst()
                .orElseThrow(() -> new StubServer.Fail(404, "no such gift"));
        int count = Integer.parseInt(call.param("count"));
        List<Long> targets = new ArrayList<>();
        if ("2".equals(call.params.get("sendType"))) {
            targets.addAll(ONLINE.get(roomId));
            targets.remove(me);
        } else {
            for (JsonElement id : com.google.gson.JsonParser.parseString(call.param("targetIds")).getAsJsonArray()) targets.add(id.getAsLong());
        }
        if (targets.isEmpty()) throw new StubServer.Fail(400, "nobody to give to");
        long cost = gift.get("price").getAsLong() * count * targets.size();
        JsonObject user = USERS.get(me);
        long coins = user.has("coins") ? user.get("coins").getAsLong() : 0;
        if (coins < cost) throw new StubServer.Fail(4001, "not enough coins");
        WalletRoutes.credit(user, -cost, "Gift", gift.get("name").getAsString() + " x" + count * targets.size());
        Room room = room(roomId);
        room.gifts.add(new long[]{System.currentTimeMillis(), me, cost});
        JsonArray to = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (long t : targets) {
            UserRoutes.receiveGift(t, gift, count);
            room.pkScores.computeIfPresent(t, (k, v) -> v + gift.get("price").getAsLong() * count);
            to.add(roomUser(roomId, t));
            names.append(names.length() == 0 ? "" : ", ").append(USERS.get(t).get("nickname").getAsString());
        }
        JsonObject container = new JsonObject();
        container.add("gift", gift);
        container.addProperty("count", count);
        container.addProperty("displayType", cost >= 100 ? 1 : 0);
        container.add("targets", to);
        push(roomId, 1103, me, USERS.get(me).get("nickname").getAsString() + " sent " + gift.get("name").getAsString() + " x" + count + " to " + names,
                container, null);
        JsonObject data = new JsonObject();
        if (GIFTS.get(12).contains(gift)) data.add("luckyGift", luckyDraw(user, cost, count));
        JsonObject coin = new JsonObject();
        coin.addProperty("amount", user.get("coins").getAsLong());
        data.add("userCoin", coin);
        return data;
    }

    /** One draw for a lucky gift sent: a win's payout goes to the sender's coins. */
    private static JsonObject luckyDraw(JsonObject sender, long cost, int count) {
        boolean win = luck.nextInt(LUCKY_ODDS) == 0;
        long won = win ? cost * LUCKY_PAYOUT : 0;
        if (win) WalletRoutes.credit(sender, won, "Lucky gift", "x" + count);
        JsonObject result = new JsonObject();
        result.addProperty("win", win);
        result.addProperty("winCoin", won);
        result.addProperty("count", count);
        return result;
    }

    static Room room(int roomId) {
        if (!ROOMS.containsKey(roomId)) throw new StubServer.Fail(404, "no such room");
        return STATE.computeIfAbsent(roomId, k -> new Room());
    }

    private static int roomId(StubServer.Call call) {
        int roomId = Integer.parseInt(call.param("roomId"));
        room(roomId);
        return roomId;
    }

    private static long me(StubServer.Call call) {
        return call.user().get("id").getAsLong();
    }

    static int role(int roomId, long userId) {
        Room room = room(roomId);
        if (ROOMS.get(roomId).get("ownerId").getAsLong() == userId) return 100;
        return room.managers.contains(userId) ? 50 : room.members.contains(userId) ? 10 : 1;
    }

    /** The target ("userId") of a manager's action: I must be a manager of a higher role than theirs. */
    private static long managed(StubServer.Call call, int roomId) {
        long target = Long.parseLong(call.param("userId"));
        int mine = role(roomId, me(call));
        if (mine < 50 || mine <= role(roomId, target)) throw new StubServer.Fail(403, "no permission");
        return target;
    }

    private static Set<Long> members(int roomId) {
        Set<Long> all = new LinkedHashSet<>();
        all.add(ROOMS.get(roomId).get("ownerId").getAsLong());
        all.addAll(room(roomId).managers);
        all.addAll(room(roomId).members);
        return all;
    }

    static JsonObject roomUser(int roomId, long userId) {
        Room room = room(roomId);
        JsonObject status = new JsonObject();
        status.addProperty("role", role(roomId, userId));
        status.addProperty("followStatus", ChatRoomRoutes.FOLLOWS.getOrDefault(userId, Set.of()).contains(roomId));
        status.addProperty("allowMsg", !room.noMsg.contains(userId));
        status.addProperty("allowVoice", !room.noVoice.contains(userId));
        status.addProperty("memberRequestStatus", room.requests.contains(userId) ? 1 : 0);
        JsonObject roomUser = new JsonObject();
        roomUser.add("user", USERS.get(userId));
        roomUser.add("roomUserStatus", status);
        return roomUser;
    }

    private static List<JsonObject> users(int roomId, Set<Long> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (long id : ids) list.add(roomUser(roomId, id));
        return list;
    }

    private static JsonObject mic(int roomId, int micNum) {
        Room room = room(roomId);
        JsonObject mic = data(roomId);
        mic.addProperty("micNum", micNum);
        mic.addProperty("lock", room.locked.contains(micNum));
        Long user = room.seats.get(micNum);
        if (user != null) mic.add("roomUser", roomUser(roomId, user));
        return mic;
    }

    /** The room entity with my place in it, its seats and its PK. */
    private static JsonObject withMe(JsonObject entity, int roomId, long me) {
        entity.add("roomUser", roomUser(roomId, me));
        JsonArray mics = new JsonArray();
        for (int i = 1; i <= ROOMS.get(roomId).get("micType").getAsInt() / 10; i++) mics.add(mic(roomId, i));
        entity.add("mics", mics);
        if (room(roomId).pk != null) entity.add("pk", room(roomId).pk);
        return entity;
    }

    private static int freeSeat(int roomId) {
        for (int i = 1; i <= ROOMS.get(roomId).get("micType").getAsInt() / 10; i++) {
            if (!room(roomId).seats.containsKey(i) && !room(roomId).locked.contains(i)) return i;
        }
        throw new StubServer.Fail(400, "no free seat");
    }

    private static void seat(int roomId, long userId, int micNum) {
        Room room = room(roomId);
        if (micNum < 1 || micNum > ROOMS.get(roomId).get("micType").getAsInt() / 10) throw new StubServer.Fail(400, "no such seat");
        if (room.locked.contains(micNum)) throw new StubServer.Fail(400, "the seat is locked");
        if (room.seats.containsKey(micNum)) throw new StubServer.Fail(400, "the seat is taken");
        if (!ONLINE.get(roomId).contains(userId)) throw new StubServer.Fail(400, "not in the room");
        unseat(roomId, userId);
        room.seats.put(micNum, userId);
        push(roomId, 1101, userId, null, null, mic(roomId, micNum));
    }

    private static void unseat(int roomId, long userId) {
        Room room = room(roomId);
        for (Map.Entry<Integer, Long> e : new ArrayList<>(room.seats.entrySet())) {
            if (e.getValue() == userId) {
                room.seats.remove(e.getKey());
                push(roomId, 1101, userId, null, null, mic(roomId, e.getKey()));
            }
        }
    }

    private static void leave(int roomId, long userId) {
        unseat(roomId, userId);
        ONLINE.get(roomId).remove(userId);
    }

    private static Object lock(StubServer.Call call, boolean lock) {
        int roomId = roomId(call);
        if (role(roomId, me(call)) < 50) throw new StubServer.Fail(403, "no permission");
        int micNum = Integer.parseInt(call.param("micNum"));
        if (lock) room(roomId).locked.add(micNum);
        else room(roomId).locked.remove(micNum);
        push(roomId, 1101, me(call), null, null, mic(roomId, micNum));
        return null;
    }

    private static Object manager(StubServer.Call call, boolean add) {
        int roomId = roomId(call);
        if (role(roomId, me(call)) != 100) throw new StubServer.Fail(403, "only the owner sets managers");
        long target = Long.parseLong(call.param("userId"));
        if (add) {
            if (role(roomId, target) < 10) throw new StubServer.Fail(400, "only members can be managers");
            room(roomId).managers.add(target);
        } else {
            room(roomId).managers.remove(target);
        }
        status(roomId, target);
        return null;
    }

    /** Kicks the user out of the room, or black-lists them (which also puts them out). */
    private static Object out(StubServer.Call call, boolean black) {
        int roomId = roomId(call);
        long target = managed(call, roomId);
        (black ? room(roomId).black : room(roomId).kicked).add(target);
        leave(roomId, target);
        send(target, message(1109, target, null, null, data(roomId)));
        return null;
    }

    private static Object ban(StubServer.Call call, boolean ban) {
        int roomId = roomId(call);
        long target = managed(call, roomId);
        Set<Long> set = "MSG".equals(call.param("type")) ? room(roomId).noMsg : room(roomId).noVoice;
        if (ban) set.add(target);
        else set.remove(target);
        status(roomId, target);
        return null;
    }

    private static Object request(StubServer.Call call, boolean agree) {
        int roomId = roomId(call);
        if (role(roomId, me(call)) < 50) throw new StubServer.Fail(403, "no permission");
        long target = Long.parseLong(call.param("userId"));
        if (!room(roomId).requests.remove(target)) throw new StubServer.Fail(404, "no such request");
        if (agree) room(roomId).members.add(target);
        status(roomId, target);
        return null;
    }

    /** Tells the room that the user's role or bans changed, and refreshes their seat. */
    private static void status(int roomId, long userId) {
        push(roomId, 1110, userId, null, null, null);
        room(roomId).seats.forEach((micNum, u) -> {
            if (u == userId) push(roomId, 1101, userId, null, null, mic(roomId, micNum));
        });
    }

    private static void endPk(int roomId) {
        Room room = room(roomId);
        JsonObject result = room.pk;
        room.pk = null;
        JsonArray scores = new JsonArray();
        room.pkScores.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            JsonObject score = new JsonObject();
            score.addProperty("score", e.getValue());
            score.add("userCard", roomUser(roomId, e.getKey()));
            scores.add(score);
        });
        result.add("scores", scores);
        push(roomId, 1108, Long.parseLong(result.get("userId").getAsString()), null, null, result);
    }

    /** Senders by what they gave in this room since [since], highest first: {score, userCard}. */
    private static List<JsonObject> rank(int roomId, long since) {
        Map<Long, Long> sums = new LinkedHashMap<>();
        for (long[] g : room(roomId).gifts) if (g[0] >= since) sums.merge(g[1], g[2], Long::sum);
        List<JsonObject> list = new ArrayList<>();
        sums.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            JsonObject row = new JsonObject();
            row.addProperty("score", e.getValue());
            row.add("userCard", roomUser(roomId, e.getKey()));
            list.add(row);
        });
        return list;
    }

    private static JsonObject data(int roomId) {
        JsonObject data = new JsonObject();
        data.addProperty("roomId", roomId);
        return data;
    }

    private static JsonObject message(int type, long userId, String content, JsonObject gift, JsonObject data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", type);
        JsonObject roomUser = new JsonObject();
        roomUser.add("user", USERS.get(userId));
        msg.add("roomUser", roomUser);
        msg.addProperty("content", content);
        msg.add("giftContainerEntity", gift);
        msg.add("data", data);
        return msg;
    }

    private static void push(int roomId, int type, long userId, String content, JsonObject gift, JsonObject data) {
        JsonObject msg = message(type, userId, content, gift, data == null ? data(roomId) : data);
        for (long u : ONLINE.get(roomId)) send(u, msg);
    }

    private static void send(long userId, JsonObject msg) {
        StubServer.push(userId, "room/msg", msg);
    }

    private static JsonObject page(StubServer.Call call, List<JsonObject> list) {
        int offset = Integer.parseInt(call.params.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(call.params.getOrDefault("limit", "20"));
        JsonObject data = new JsonObject();
        data.add("list", StubServer.GSON.toJsonTree(list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()))));
        data.addProperty("total", list.size());
        return data;
    }
}
