/*
 * Serves the app's backend calls from in-memory maps. call finds the caller by comparing the
 * bearer token with each user's "token-" plus id. It rejects an unknown token with 401 and a
 * blocked user with 40101, then dispatches on the path to one handler; an unmatched path throws
 * 404. Handlers read arguments through Params, whose accessors throw Failure 400 for a missing
 * key, and rule breaks also throw Failure with their own code. Moderation compares room roles as
 * numbers: the owner at 99 outranks managers at 2 and everyone else at 0, and an actor of at least
 * manager rank may act only on a lower role. Giving a gift charges the knapsack or the balance
 * first, then adds one GiftRecord per receiver and raises that receiver's gift value and the
 * room's hot value. The daily ranking re-sums these records from local midnight and the weekly one
 * from the start of Monday. call is synchronized, so every handler works on the shared maps under
 * one lock.
 */
package backend;

import com.google.gson.JsonElement;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's REST backend, its state and rules (BackendServer is the HTTP side): users
 * with tokens, balances, knapsacks, dress items, follows and sign-in points; rooms with their roles
 * (owner 99, manager 2), blacklist, silenced users, followers, present members and per-user gift
 * values; the gift catalogue and every gift given, from which the daily and weekly rankings are
 * summed; face-verify records. Everything lives in memory and starts from the seed below.
 *
 * A room visit footprint (footType 1) puts the caller among the room's present members: the app
 * reports no other entry or leave. The people count is the IM server's, as a backend asks it.
 */
final class BackendState {

    static final int HOST = 99;
    static final int MANAGER = 2;
    static final long SCENE_ID = 1000001L;

    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * A request's parameters, from the query, a form or a JSON body.
     */
    static final class Params {
        private final Map<String, JsonElement> values;

        Params(Map<String, JsonElement> values) {
            this.values = values;
        }

        String str(String key) {
            JsonElement value = values.get(key);
            if (value == null || value.isJsonNull()) {
                throw new Failure(400, "missing " + key);
            }
            return value.getAsString();
        }

        int integer(String key) {
            return Integer.parseInt(str(key));
        }

        boolean bool(String key) {
            return Boolean.parseBoolean(str(key));
        }

        List<String> ids(String key) {
            JsonElement value = values.get(key);
            if (value == null || !value.isJsonArray()) {
                throw new Failure(400, "missing " + key);
            }
            List<String> ids = new ArrayList<>();
            value.getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
            return ids;
        }
    }

    static final class User {
        final String id;
        final String token;
        final String name;
        final int level;
        final int privilegeId;
        final boolean blocked;
        int balance;
        int points;
        final Set<String> following = new HashSet<>();
        final Set<String> signIns = new HashSet<>();
        final Map<Integer, Integer> knapsack = new LinkedHashMap<>();
        final List<Map<String, Object>> dresses = new ArrayList<>();

        User(String id, String name, int balance, int level, int privilegeId, boolean blocked) {
            this.id = id;
            this.token = "token-" + id;
            this.name = name;
            this.balance = balance;
            this.level = level;
            this.privilegeId = privilegeId;
            this.blocked = blocked;
        }
    }

    static final class Room {
        final long id;
        final String roomId;
        final String ownerId;
        final String name;
        final String notice;
        long hotValue;
        final Map<String, Integer> roles = new HashMap<>();
        final Set<String> blacklist = new HashSet<>();
        final Set<String> silenced = new HashSet<>();
        final Set<String> followers = new HashSet<>();
        final Set<String> present = new LinkedHashSet<>();
        final Map<String, Integer> giftValues = new HashMap<>();

        Room(long id, String ownerId, String name, String notice) {
            this.id = id;
            this.roomId = String.valueOf(id);
            this.ownerId = ownerId;
            this.name = name;
            this.notice = notice;
            roles.put(ownerId, HOST);
        }

        int role(String userId) {
            return roles.getOrDefault(userId, 0);
        }
    }

    /** anim: the name of its SVGA animation file, null for a gift without one. */
    record Gift(int id, String name, int amount, int privilegeId, String anim) {
    }

    record GiftRecord(String roomId, String from, String to, int value, long time) {
    }

    record Certification(String certifyId, long sceneId, String userId, String metaInfo) {
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    private final List<GiftRecord> giftRecords = new ArrayList<>();
    private final List<Map<String, Object>> footprints = new ArrayList<>();
    private final Map<String, Certification> certifications = new HashMap<>();
    /** The URL that the server serves the animation files under (BackendServer sets it). */
    String animBase = "";

    BackendState() {
        addUser(new User("10001", "Alice", 10000, 5, 0, false));
        addUser(new User("10002", "Bob", 500, 2, 0, false));
        addUser(new User("10003", "Carol", 0, 8, 1, false));
        addUser(new User("10004", "Dave", 100, 1, 0, true));
        addRoom(new Room(20001, "10001", "Alice的房间", "欢迎来到Alice的房间"));
        addRoom(new Room(20002, "10002", "Bob的房间", "欢迎来到Bob的房间"));
        addGift(new Gift(1, "玫瑰", 1, 0, null));
        addGift(new Gift(2, "爱心", 10, 0, null));
        addGift(new Gift(3, "跑车", 520, 0, "default_wave.svga"));
        addGift(new Gift(4, "城堡", 1314, 1, "default_wave.svga"));
        users.get("10003").knapsack.put(1, 5);
        addDress("10001", 1, "金色头像框", "1", "1");
        addDress("10001", 2, "银色头像框", "1", "0");
        addDress("10003", 3, "声浪", "2", "1");
    }

    private void addUser(User user) {
        users.put(user.id, user);
    }

    private void addRoom(Room room) {
        rooms.put(room.roomId, room);
    }

    private void addGift(Gift gift) {
        gifts.put(gift.id(), gift);
    }

    private void addDress(String userId, long id, String name, String type, String status) {
        users.get(userId).dresses.add(map("id", id, "adornName", name, "adornDesc", name,
                "adornIcon", "dress/" + id + ".png", "adornType", type, "adornStatus", status));
    }

    synchronized Object call(String path, String token, Params p) {
        User me = null;
        for (User user : users.values()) {
            if (user.token.equals(token)) {
                me = user;
            }
        }
        if (me == null) {
            throw new Failure(401, "请先登录");
        }
        if (me.blocked) {
            throw new Failure(40101, "账号已被封禁");
        }
        switch (path) {
            case "/add/footprint/info": return addFootprint(me, p);
            case "/live/room/blacklist/operate": return operateBlacklist(me, p);
            case "/live/room/manager/operate": return setManager(me, p);
            case "/live/room/shut/operate": return setShutUp(me, p);
            case "/live/room/user/gift/clear": return clearGiftValues(me, p);
            case "/live/room/user/daily/ranking": return dailyRanking(p);
            case "/live/room/user/weekly/ranking": return weeklyRanking(p);
            case "/live/room/gift/list": return giftList(me);
            case "/live/room/hot": return map("hotValue", room(p).hotValue);
            case "/live/room/query/list": return roomList(me, p);
            case "/live/room/user/role/list": return roleList(p);
            case "/live/room/user/state": return userState(me, p);
            case "/live/room/user/count": return im.zego.zim.ZIM.roomMemberCount(p.str("roomId"));
            case "/live/room/user/list": return userList(p);
            case "/member/query/detail": return userDetail(me, p);
            case "/live/room/user/gift/value": return giftValues(p);
            case "/query/myadorn/info": return dressList(p);
            case "/member/query/user/balance": return map("balance", me.balance);
            case "/live/room/attention": return followRoom(me, p);
            case "/live/room/gift/give": return giveGift(me, p);
            case "/points/sign": return signIn(me, p);
            case "/update/user/follow": return followUser(me, p);
            case "/customer/user/initSmartVerify": return initSmartVerify(me, p);
            case "/customer/query/certification": return queryCertification(me, p);
            default: throw new Failure(404, "no endpoint " + path);
        }
    }

    private Room room(Params p) {
        Room room = rooms.get(p.str("roomId"));
        if (room == null) {
            throw new Failure(404, "房间不存在");
        }
        return room;
    }

    private User user(String userId) {
        User user = users.get(userId);
        if (user == null) {
            throw new Failure(404, "用户不存在");
        }
        return user;
    }

    private Object addFootprint(User me, Params p) {
        int footType = p.integer("footType");
        String roomId = p.str("roomId");
        if (footType == 1) {
            Room room = room(p);
            if (room.blacklist.contains(me.id)) {
                throw new Failure(403, "你已被拉黑，不能加入该房间");
            }
            room.present.add(me.id);
        }
        footprints.add(map("userId", me.id, "toUserId", p.str("toUserId"), "roomId", roomId, "footType", footType));
        return String.valueOf(footprints.size());
    }

    /**
     * Host and managers act on users below their own role.
     */
    private Room moderated(User me, Params p, String target) {
        Room room = room(p);
        user(target);
        if (room.role(me.id) < MANAGER || room.role(target) >= room.role(me.id)) {
            throw new Failure(403, "没有权限");
        }
        return room;
    }

    private Object operateBlacklist(User me, Params p) {
        String target = p.str("userId");
        Room room = moderated(me, p, target);
        if (p.bool("blackListFlag")) {
            room.blacklist.add(target);
            room.present.remove(target);
            room.roles.remove(target);
        } else {
            room.blacklist.remove(target);
        }
        return true;
    }

    private Object setManager(User me, Params p) {
        String target = p.str("userId");
        int role = p.integer("role");
        Room room = moderated(me, p, target);
        if (room.role(me.id) != HOST || (role != MANAGER && role != 0)) {
            throw new Failure(403, "没有权限");
        }
        if (role == MANAGER) {
            room.roles.put(target, MANAGER);
        } else {
            room.roles.remove(target);
        }
        return true;
    }

    private Object setShutUp(User me, Params p) {
        String target = p.str("userId");
        Room room = moderated(me, p, target);
        if (p.bool("shutUpFlag")) {
            room.silenced.add(target);
        } else {
            room.silenced.remove(target);
        }
        return true;
    }

    /**
     * clearAll clears every user's gift value in the room (host and managers only); false clears
     * the caller's own.
     */
    private Object clearGiftValues(User me, Params p) {
        Room room = room(p);
        if (!p.bool("clearAll")) {
            room.giftValues.remove(me.id);
            return null;
        }
        if (room.role(me.id) < MANAGER) {
            throw new Failure(403, "没有权限");
        }
        room.giftValues.clear();
        return null;
    }

    /**
     * rankingType 1 ranks what users gave in the room since since, 2 what they received; highest
     * first.
     */
    private List<Map<String, Object>> ranking(Params p, long since) {
        Room room = room(p);
        boolean given = p.integer("rankingType") == 1;
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (GiftRecord record : giftRecords) {
            if (record.roomId().equals(room.roomId) && record.time() >= since) {
                sums.merge(given ? record.from() : record.to(), record.value(), Integer::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        sums.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(entry -> {
                    Map<String, Object> row = userInfo(users.get(entry.getKey()), room);
                    row.put("totalGiftValue", entry.getValue());
                    row.put("v2ContributeValue", entry.getValue());
                    row.put("value", entry.getValue());
                    rows.add(row);
                });
        return rows;
    }

    private static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private Object dailyRanking(Params p) {
        return pageInfo(ranking(p, startOf(LocalDate.now())), p);
    }

    private Object weeklyRanking(Params p) {
        return page(ranking(p, startOf(LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)))), p);
    }

    private static Map<String, Object> pageInfo(List<Map<String, Object>> all, Params p) {
        List<Map<String, Object>> rows = page(all, p);
        return map("currentPage", p.integer("pageNum"), "currentPageSize", rows.size(),
                "serverTimestamp", System.currentTimeMillis(), "totalSize", all.size(), "data", rows);
    }

    private static <T> List<T> page(List<T> list, Params p) {
        int size = p.integer("pageSize");
        int from = Math.min(list.size(), Math.max(0, p.integer("pageNum") - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private Map<String, Object> giftInfo(Gift gift) {
        return map("giftId", gift.id(), "giftName", gift.name(), "giftAmount", gift.amount(),
                "giftIcon", "gift/" + gift.id() + ".png", "privilegeId", gift.privilegeId(),
                "giftAnimFile", gift.anim() == null ? null : animBase + gift.anim());
    }

    /**
     * Privilege gifts are listed to users whose privilege reaches theirs; the knapsack lists what
     * the caller holds.
     */
    private Object giftList(User me) {
        List<Map<String, Object>> giftList = new ArrayList<>();
        List<Map<String, Object>> privilegeList = new ArrayList<>();
        for (Gift gift : gifts.values()) {
            if (gift.privilegeId() == 0) {
                giftList.add(giftInfo(gift));
            } else if (me.privilegeId >= gift.privilegeId()) {
                privilegeList.add(giftInfo(gift));
            }
        }
        List<Map<String, Object>> knapsackList = new ArrayList<>();
        me.knapsack.forEach((giftId, count) -> {
            Map<String, Object> info = giftInfo(gifts.get(giftId));
            info.put("giftCount", count);
            knapsackList.add(info);
        });
        return map("giftList", giftList, "privilegeList", privilegeList, "knapsackList", knapsackList);
    }

    private Map<String, Object> roomInfo(Room room, User me) {
        User owner = users.get(room.ownerId);
        return map("id", room.id, "roomId", room.roomId, "showId", room.roomId, "roomName", room.name,
                "roomNotice", room.notice, "userId", owner.id, "userAvatar", "avatar/" + owner.id + ".png",
                "hotValue", room.hotValue, "role", room.role(me.id),
                "followStatus", room.followers.contains(me.id) ? 1 : 2,
                "blackFlag", room.blacklist.contains(me.id) ? 1 : 0, "shutFlag", room.silenced.contains(me.id) ? 1 : 0);
    }

    /**
     * Rooms by hot value, highest first.
     */
    private Object roomList(User me, Params p) {
        List<Map<String, Object>> list = new ArrayList<>();
        rooms.values().stream().sorted(Comparator.comparingLong((Room room) -> room.hotValue).reversed())
                .forEach(room -> list.add(roomInfo(room, me)));
        return page(list, p);
    }

    private Map<String, Object> userInfo(User user, Room room) {
        Map<String, Object> info = map("userId", user.id, "userNickName", user.name,
                "userAvatar", "avatar/" + user.id + ".png", "shortId", Integer.parseInt(user.id),
                "level", user.level, "privilegeId", user.privilegeId);
        if (room != null) {
            info.put("role", room.role(user.id));
            info.put("speak", !room.silenced.contains(user.id));
            info.put("giftValue", room.giftValues.getOrDefault(user.id, 0));
        }
        return info;
    }

    private Object roleList(Params p) {
        Room room = room(p);
        List<Map<String, Object>> list = new ArrayList<>();
        room.roles.keySet().stream().sorted(Comparator.comparingInt(room::role).reversed())
                .forEach(userId -> list.add(userInfo(users.get(userId), room)));
        return page(list, p);
    }

    private Object userState(User me, Params p) {
        Room room = room(p);
        return map("blackFlag", room.blacklist.contains(me.id) ? 1 : 0, "role", room.role(me.id),
                "followStatus", room.followers.contains(me.id) ? 1 : 2,
                "shutFlag", room.silenced.contains(me.id) ? 1 : 0, "roomInfo", roomInfo(room, me));
    }

    /**
     * Present members, higher roles first; privilegeFlag 1 keeps those with a privilege.
     */
    private Object userList(Params p) {
        Room room = room(p);
        boolean privileged = p.integer("privilegeFlag") == 1;
        List<Map<String, Object>> all = new ArrayList<>();
        room.present.stream().map(users::get)
                .filter(user -> !privileged || user.privilegeId > 0)
                .sorted(Comparator.comparingInt((User user) -> room.role(user.id)).reversed())
                .forEach(user -> all.add(userInfo(user, room)));
        return pageInfo(all, p);
    }

    private Object userDetail(User me, Params p) {
        User target = user(p.str("userId"));
        long fans = users.values().stream().filter(user -> user.following.contains(target.id)).count();
        return map("firendsAttentionSize", target.following.size(), "firendsFansSize", fans,
                "followStatus", me.following.contains(target.id) ? 1 : 0,
                "userLevel", map("userId", target.id, "levelName", "Lv" + target.level, "currentPoint", target.points),
                "userInfo", userInfo(me, null), "friendsInfo", userInfo(target, null));
    }

    private Object giftValues(Params p) {
        Room room = room(p);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String userId : p.ids("userIds")) {
            list.add(map("userId", userId, "giftValue", room.giftValues.getOrDefault(userId, 0)));
        }
        return list;
    }

    private Object dressList(Params p) {
        String type = p.str("adornType");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> dress : user(p.str("customerId")).dresses) {
            if (type.equals(dress.get("adornType"))) {
                list.add(dress);
            }
        }
        return list;
    }

    /**
     * followStatus 1 follows the room, 2 unfollows it.
     */
    private Object followRoom(User me, Params p) {
        Room room = room(p);
        int followStatus = p.integer("followStatus");
        if (followStatus == 1) {
            room.followers.add(me.id);
        } else if (followStatus == 2) {
            room.followers.remove(me.id);
        } else {
            throw new Failure(400, "bad followStatus");
        }
        return map("followStatus", followStatus);
    }

    /**
     * Each receiver gets giftCount of the gift: paid from the knapsack when knapsackFlag is set,
     * else from the balance at the gift's amount. Each receiver's gift value and the room's hot
     * value rise by what it received.
     */
    private Object giveGift(User me, Params p) {
        Room room = room(p);
        Gift gift = gifts.get(p.integer("giftId"));
        if (gift == null) {
            throw new Failure(404, "礼物不存在");
        }
        if (gift.privilegeId() > me.privilegeId) {
            throw new Failure(403, "没有权限");
        }
        int count = p.integer("giftCount");
        List<String> receivers = p.ids("destUserIds");
        if (count <= 0 || receivers.isEmpty()) {
            throw new Failure(400, "bad giftCount or destUserIds");
        }
        receivers.forEach(this::user);
        int total = count * receivers.size();
        if (p.bool("knapsackFlag")) {
            int held = me.knapsack.getOrDefault(gift.id(), 0);
            if (held < total) {
                throw new Failure(1001, "背包礼物不足");
            }
            if (held == total) {
                me.knapsack.remove(gift.id());
            } else {
                me.knapsack.put(gift.id(), held - total);
            }
        } else {
            if (me.balance < gift.amount() * total) {
                throw new Failure(1001, "余额不足");
            }
            me.balance -= gift.amount() * total;
        }
        long now = Instant.now().toEpochMilli();
        for (String receiver : receivers) {
            int value = gift.amount() * count;
            room.giftValues.merge(receiver, value, Integer::sum);
            room.hotValue += value;
            giftRecords.add(new GiftRecord(room.roomId, me.id, receiver, value, now));
        }
        return true;
    }

    /**
     * One point for each sourceType a day.
     */
    private Object signIn(User me, Params p) {
        if (me.signIns.add(LocalDate.now() + "/" + p.integer("sourceType"))) {
            me.points++;
        }
        return map("points", me.points);
    }

    private Object followUser(User me, Params p) {
        User target = user(p.str("toUserId"));
        String optType = p.str("optType");
        if (optType.equals("follow")) {
            me.following.add(target.id);
        } else if (optType.equals("notfollow")) {
            me.following.remove(target.id);
        } else {
            throw new Failure(400, "bad optType");
        }
        return null;
    }

    private Object initSmartVerify(User me, Params p) {
        Certification certification = new Certification("cert-" + (certifications.size() + 1), SCENE_ID, me.id, p.str("metaInfo"));
        certifications.put(certification.certifyId(), certification);
        return map("sceneId", certification.sceneId(), "certifyId", certification.certifyId());
    }

    /**
     * Face verification itself happens in the face SDK; the stand-in counts a started one of the
     * caller's as passed.
     */
    private Object queryCertification(User me, Params p) {
        Certification certification = certifications.get(p.str("certifyId"));
        if (certification == null || !certification.userId().equals(me.id)
                || certification.sceneId() != Long.parseLong(p.str("sceneId"))) {
            throw new Failure(404, "认证记录不存在");
        }
        return "PASS";
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
