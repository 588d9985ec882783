/*
 * Stand-in for the app's own HTTP backend: its in-memory state (users, rooms, songs, gifts, money, records ...), the
 * seed data made at reset, and the views of users and rooms that several replies share.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.server.NimServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import static server.Backend.fail;
import static server.Backend.now;
import static server.Backend.o;

final class Store {

    static final class User {
        int id, showId, gender, role, status = 1, isSpeak = 1, money, experience, vipScore, vipUntil, headId, singNum;
        int viewMeUnread, firstActCateId = 1, firstActStatus, roomCards = 1, uidType;
        double cash;
        String phone = "", uid = "", name = "", picture = "", chatToken, style = "", location = "";
        final Set<Integer> follows = new LinkedHashSet<>(), rooms = new LinkedHashSet<>(), black = new HashSet<>();
        final Map<Integer, Integer> giftStock = new HashMap<>();      // gift id -> count owned
        final Map<Integer, Integer> bag = new LinkedHashMap<>();       // dress product id -> expiry (s), 0 = forever
        final Set<Integer> worn = new LinkedHashSet<>(), packages = new HashSet<>(), streaks = new HashSet<>();
        final Map<String, String> actions = new HashMap<>();           // "type_subType" -> product ids
        final TreeSet<LocalDate> signs = new TreeSet<>();
        LocalDate taskDay;
        final Map<String, int[]> tasks = new HashMap<>();              // mark -> {num, receivedNum, status}
    }

    static final class Room {
        int id, showId, userId, limitPeople = 50, tempPeopleLimit, tempEnd, deadline, createTime, status = 1, online, sceneId;
        int hot, greet;
        boolean banned;
        String name = "", location = "", picture = "", introduce = "", scenePicture = "", sceneFileName = "", chatRoom;
        String hostName = "", songName = "";
        final Set<Integer> managers = new LinkedHashSet<>(), members = new LinkedHashSet<>();
    }

    static final class Song {
        int id;
        String name, singer, picture, desc, link, lyrics;
    }

    static final class Gift {
        int id, price;
        boolean vip;
        String name, picture, gif;
    }

    static final class Scene {
        int id;
        String name, picture, url, description;
    }

    static final class Ad {
        int id, cateId;
        String type, title, image, url, content;
    }

    static final class Dress {
        int id, cateId, gender, level, price;
        String name, picture;
    }

    static final class Action {
        int id, type, subType, level;
        String name, picture;
    }

    static final class Order {
        int id, userId, kind, ref, money, payType, time, receiver;
        double cash;
        boolean paid;
        String orderString;
    }

    static final class GiftSend {
        int send, receive, roomId, giftId, num, price, time;
    }

    static final class RedPacket {
        int id, userId, roomId, amount, total, stock, stockAmount, createTime;
        String remark;
        final List<int[]> outs = new ArrayList<>();                   // {userId, amount, time}
    }

    static final class Message {
        int id, userId, time;
        boolean read;
        String topic, content;
    }

    static final class Welcome {
        int id, roomId, status;
        String message;
    }

    static final class Marriage {
        int manId, womenId, time, price;
        boolean active = true;
    }

    static final String[] DRESS_TABS = {"发型", "脸型", "帽子", "上衣", "翅膀", "裤子", "裙子", "鞋子", "套装", "光环"};
    static final String[] TASK_MARKS = {"shangmai1", "fayan2", "songli3", "experience4", "fenxiang5", "zaixian6"};
    static final String[] TASK_NAMES = {"上麦唱歌", "房间发言", "赠送礼物", "经验兑换", "分享房间", "在线时长"};
    static final int[] TASK_GOALS = {1, 5, 4, 1, 1, 6};   // zaixian6 counts 10-minute steps
    static final int[] VIP_SCORES = {1, 300, 800, 1500, 3000, 6000, 10000, 20000, 50000, 100000};
    static final int[] STREAKS = {3, 7, 15, 28};
    static final int MARRIAGE_PRODUCT = 950, MARRIAGE_PRICE = 5200, BIG_HORN = 901, SMALL_HORN = 902;

    static boolean ready;
    static String version;
    static String allButton;   // what login/getAllButton reports: "1" shows the K-song and dress buttons
    static int nextUser, nextShow, nextRoom, nextId;
    static final Map<String, String> codes = new HashMap<>();
    static final Set<String> verified = new HashSet<>();             // phones checked, awaiting registerUser
    static final Map<String, Integer> sessions = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final Map<Integer, User> users = new LinkedHashMap<>();
    static final Map<Integer, Room> rooms = new LinkedHashMap<>();
    static final List<Song> songs = new ArrayList<>();
    static final List<Gift> gifts = new ArrayList<>();
    static final List<Scene> scenes = new ArrayList<>();
    static final List<Ad> ads = new ArrayList<>();
    static final List<Dress> dresses = new ArrayList<>();
    static final List<Action> actions = new ArrayList<>();
    static final Map<Integer, Order> orders = new LinkedHashMap<>();
    static final List<double[]> withdraws = new ArrayList<>();       // {id, userId, money, time, channel}
    static final List<GiftSend> giftLog = new ArrayList<>();
    static final Map<Integer, RedPacket> packets = new LinkedHashMap<>();
    static final List<Message> messages = new ArrayList<>();
    static final List<Welcome> welcomes = new ArrayList<>();
    static final List<Marriage> marriages = new ArrayList<>();
    static final List<int[]> visits = new ArrayList<>();             // {viewer, viewed, time}
    static final Random random = new Random();

    private Store() {
    }

    // ------------------------------------------------------------------ lookups

    /** The user named by a request field; an unknown id is result 2, as for an expired login. */
    static User user(Backend.Req r, String field) {
        return user(r.i(field));
    }

    static User user(int id) {
        User u = users.get(id);
        if (u == null) throw new Backend.Fail(2, "用户不存在");
        return u;
    }

    /** Another user named by a request (a target, not the caller): unknown is a plain refusal. */
    static User other(Backend.Req r, String field) {
        User u = users.get(r.i(field));
        if (u == null) throw fail("用户不存在");
        return u;
    }

    /** A user typed in by a person: the id, or else the public show id. */
    static User typed(int id) {
        User u = users.get(id);
        if (u == null) for (User x : users.values()) if (x.showId == id) u = x;
        if (u == null) throw fail("该用户不存在");
        return u;
    }

    static User find(int id) {
        return users.get(id);
    }

    static Room room(int id) {
        Room room = rooms.get(id);
        if (room == null) throw fail("房间不存在");
        return room;
    }

    static Gift gift(int id) {
        for (Gift g : gifts) if (g.id == id) return g;
        return null;
    }

    static int id() {
        return ++nextId;
    }

    static void pay(User u, int price) {
        if (price < 0) throw fail("金额错误");
        if (u.money < price) throw fail("K币余额不足");
        u.money -= price;
    }

    // ------------------------------------------------------------------ derived values

    static int level(User u) {
        return Math.min(80, 1 + u.experience / 100);
    }

    static int vipLevel(User u) {
        int level = 0;
        for (int i = 0; i < VIP_SCORES.length; i++) if (u.vipScore >= VIP_SCORES[i]) level = i + 1;
        return level;
    }

    static int vipStatus(User u) {
        return u.vipUntil > now() ? 1 : (u.vipScore > 0 ? 2 : 0);
    }

    static boolean friends(User a, User b) {
        return a.follows.contains(b.id) && b.follows.contains(a.id);
    }

    static int fans(User u) {
        int n = 0;
        for (User x : users.values()) if (x.follows.contains(u.id)) n++;
        return n;
    }

    static int friendCount(User u) {
        int n = 0;
        for (int id : u.follows) if (users.containsKey(id) && users.get(id).follows.contains(u.id)) n++;
        return n;
    }

    static Marriage marriage(User u) {
        for (Marriage m : marriages) if (m.active && (m.manId == u.id || m.womenId == u.id)) return m;
        return null;
    }

    static String couple(User u) {
        Marriage m = marriage(u);
        if (m == null) return "";
        User other = find(m.manId == u.id ? m.womenId : m.manId);
        return other == null ? "" : other.name;
    }

    /** {sendPrice, sendNum, receivePrice, receiveNum} from the gift log. */
    static int[] giftTotals(User u) {
        int[] t = new int[4];
        for (GiftSend g : giftLog) {
            if (g.send == u.id) {
                t[0] += g.price;
                t[1] += g.num;
            }
            if (g.receive == u.id) {
                t[2] += g.price;
                t[3] += g.num;
            }
        }
        return t;
    }

    /** The medal groups with the user's owned state: {groupName, medalName, kind, threshold}. */
    static final Object[][] MEDALS = {
            {"财富勋章", "初露锋芒", 0, 100}, {"财富勋章", "一掷千金", 0, 1000}, {"财富勋章", "富甲一方", 0, 10000},
            {"魅力勋章", "小有名气", 1, 100}, {"魅力勋章", "万人迷", 1, 1000}, {"魅力勋章", "巨星", 1, 10000},
            {"贵族勋章", "VIP新贵", 2, 1}, {"贵族勋章", "VIP王者", 2, 5}};

    static boolean owns(User u, int medal) {
        int[] t = giftTotals(u);
        int kind = (Integer) MEDALS[medal][2], need = (Integer) MEDALS[medal][3];
        int have = kind == 0 ? t[0] : kind == 1 ? t[2] : vipLevel(u);
        return have >= need;
    }

    static List<String> honors(User u) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < MEDALS.length && list.size() < 5; i++) if (owns(u, i)) list.add(Backend.url("medal_" + (i + 1) + "_on.png"));
        return list;
    }

    // ------------------------------------------------------------------ shared views

    static JsonObject userRB(User u) {
        return o("chatToken", u.chatToken, "firstActCateId", u.firstActCateId, "firstActStatus", u.firstActStatus,
                "gender", u.gender, "id", u.id, "name", u.name, "phone", u.phone, "picture", u.picture, "role", u.role,
                "status", "1");
    }

    /** GetUserBasicReturnBean; the info view (GetUserInfoReturnBean) adds the viewer-specific keys. */
    static JsonObject basic(User u) {
        int[] t = giftTotals(u);
        String head = "";
        if (u.headId != 0) head = Backend.url("pendant_" + u.headId + ".png");
        return o("id", u.id, "showId", u.showId, "name", u.name, "picture", u.picture, "gender", u.gender,
                "level", level(u), "viewMeUnread", u.viewMeUnread, "receivePrice", t[2], "receiveNum", t[3],
                "sendPrice", t[0], "sendNum", t[1], "style", u.style, "couple", couple(u), "location", u.location,
                "money", u.money, "friend", friendCount(u), "fan", fans(u), "hot", t[2], "notice", u.follows.size(),
                "singNum", u.singNum, "honorNum", honors(u).size(), "vipLevel", vipLevel(u), "vipStatus", vipStatus(u),
                "head", head);
    }

    static JsonObject info(User u, User viewer) {
        JsonObject j = basic(u);
        j.remove("head");
        j.addProperty("isSpeak", u.isSpeak);
        j.addProperty("isNiceNumber", nice(u.showId) ? 1 : 0);
        j.addProperty("status", u.status);
        j.addProperty("noticeStatus", viewer != null && viewer.follows.contains(u.id) ? 1 : 0);
        return j;
    }

    /** A "nice number" show id: one, two or three digits repeated (666666, 520520). */
    static boolean nice(int showId) {
        String s = String.valueOf(showId);
        for (int p = 1; p <= 3; p++) {
            if (s.length() % p != 0 || s.length() == p) continue;
            boolean repeated = true;
            for (int i = p; i < s.length() && repeated; i++) repeated = s.charAt(i) == s.charAt(i - p);
            if (repeated) return true;
        }
        return false;
    }

    /** InFansReturnBean / GetFriendReturnBean. */
    static JsonObject fan(User u, int role) {
        return o("id", u.id, "name", u.name, "picture", u.picture, "gender", u.gender, "role", role, "level", level(u),
                "vipLevel", vipLevel(u), "style", u.style, "status", u.status);
    }

    static int roomStatus(Room room) {
        return room.deadline > now() ? 1 : 2;
    }

    /** GetMyRoomReturnBean.ListBean. */
    static JsonObject roomRow(Room room) {
        return o("id", room.id, "name", room.name, "picture", room.picture, "showId", room.showId,
                "status", roomStatus(room), "deadline", room.deadline, "location", room.location);
    }

    static JsonArray page(List<?> items, int page, int size) {
        List<Object> out = new ArrayList<>();
        if (size <= 0) size = 10;
        int from = Math.max(0, (Math.max(1, page) - 1) * size);
        for (int i = from; i < items.size() && i < from + size; i++) out.add(items.get(i));
        return Backend.a(out);
    }

    // ------------------------------------------------------------------ making users and rooms

    static User newUser(String name, int gender) {
        User u = new User();
        u.id = ++nextUser;
        do {
            u.showId = ++nextShow;
        } while (nice(u.showId));
        u.name = name;
        u.gender = gender;
        u.picture = Backend.url(gender == 1 ? "avatar_male.png" : "avatar_female.png");
        u.chatToken = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        u.money = 100;
        users.put(u.id, u);
        Backend.nim(() -> NimServer.registerAccount(String.valueOf(u.id), u.chatToken, u.name, u.picture));
        notice(u, "欢迎来到K歌之王", "亲爱的" + name + "，欢迎加入！每日签到、完成任务可领取礼物。");
        return u;
    }

    /** Issues a session (the cookie) and makes sure the NIM stand-in knows the account's token. */
    static String login(Backend.Req r, User u) {
        Backend.nim(() -> NimServer.registerAccount(String.valueOf(u.id), u.chatToken, u.name, u.picture));
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        sessions.put(token, u.id);
        r.setCookie = token;
        return token;
    }

    static void logout(User u) {
        sessions.values().removeIf(id -> id == u.id);
    }

    static Room newRoom(User owner, String name, String location, int deadline) {
        Room room = new Room();
        room.id = ++nextRoom;
        room.showId = 60000 + room.id * 7;
        room.userId = owner.id;
        room.name = name;
        room.location = location;
        room.picture = owner.picture;
        room.createTime = now();
        room.deadline = deadline;
        Scene scene = scenes.get(0);
        room.sceneId = scene.id;
        room.scenePicture = scene.picture;
        room.sceneFileName = scene.url;
        room.chatRoom = String.valueOf(1000000 + room.id);
        rooms.put(room.id, room);
        final String chat = room.chatRoom, creator = String.valueOf(owner.id);
        Backend.nim(() -> NimServer.createChatRoom(chat, creator));
        return room;
    }

    /** An official message (WordsOfficialActivity). */
    static void notice(User u, String topic, String content) {
        Message m = new Message();
        m.id = id();
        m.userId = u.id;
        m.topic = topic;
        m.content = content;
        m.time = now();
        messages.add(m);
    }

    static String file(String name, byte[] data) {
        files.put(name, data);
        return Backend.url(name);
    }

    // ------------------------------------------------------------------ reset and seed

    static void reset() {
        ready = true;
        version = "1.0.1";
        allButton = "1";
        nextUser = 10000;
        nextShow = 200000;
        nextRoom = 100;
        nextId = 1000;
        verified.clear();
        for (Map<?, ?> m : new Map<?, ?>[]{codes, sessions, files, users, rooms, orders, packets}) m.clear();
        for (List<?> l : new List<?>[]{songs, gifts, scenes, ads, dresses, actions, withdraws, giftLog, messages, welcomes,
                marriages, visits}) l.clear();
        Backend.nim(NimServer::reset);
        seed();
    }

    private static void seed() {
        file("avatar_male.png", Media.png(0x3f7fd0));
        file("avatar_female.png", Media.png(0xe05a8a));
        file("logo.png", Media.png(0x9a5dff));
        file("myKtv.apk", new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        for (int i = 0; i < MEDALS.length; i++) {
            file("medal_" + (i + 1) + ".png", Media.png(0x999999));
            file("medal_" + (i + 1) + "_on.png", Media.png(0xf0b400 - i * 0x1000));
        }

        String[][] sceneData = {{"星空舞台", "满天繁星下的舞台"}, {"海边日落","海浪与晚霞"}, {"霓虹都市", "夜色中的城市"}};
        for (int i = 0; i < sceneData.length; i++) {
            Scene s = new Scene();
            s.id = i + 1;
            s.name = sceneData[i][0];
            s.description = sceneData[i][1];
            s.picture = file("scene_" + s.id + ".png", Media.png(0x203060 + i * 0x302010));
            s.url = file("scene_" + s.id + ".mp4", Media.mp4(s.name));
            scenes.add(s);
        }

        String[][] songData = {
                {"晚风里的歌", "林小夏", "[00:00.00]晚风里的歌 - 林小夏\n[00:04.00]晚风轻轻吹过小巷\n[00:08.00]路灯把影子拉长\n[00:12.00]我把心事唱给月亮\n[00:16.00]它在云里悄悄听\n[00:20.00]啦啦啦 晚风里的歌\n"},
                {"追光的人", "陈北", "[00:00.00]追光的人 - 陈北\n[00:03.50]清晨第一缕光\n[00:07.00]落在我的肩膀\n[00:10.50]向前走别回头望\n[00:14.00]我们都是追光的人\n"},
                {"小城故事多", "童谣合唱团", "[00:00.00]小城故事多 - 童谣合唱团\n[00:05.00]小城的故事很多\n[00:09.00]每一条街都有歌\n[00:13.00]你来我往说着笑着\n[00:17.00]日子像河一样流过\n"},
                {"夏天的风", "苏然", "[00:00.00]夏天的风 - 苏然\n[00:04.00]夏天的风吹呀吹\n[00:08.00]吹散了我的烦恼\n[00:12.00]蝉鸣和冰汽水\n[00:16.00]是这个季节的味道\n"}};
        for (int i = 0; i < songData.length; i++) {
            Song s = new Song();
            s.id = 3001 + i;
            s.name = songData[i][0];
            s.singer = songData[i][1];
            s.lyrics = songData[i][2];
            s.desc = s.singer + "的原创歌曲";
            s.picture = file("song_" + s.id + ".png", Media.png(0x40a080 + i * 0x101030));
            s.link = file("song_" + s.id + ".mp3", Media.mp3());
            songs.add(s);
        }

        Object[][] giftData = {{1, "玫瑰", 10, false}, {2, "啤酒", 20, false}, {3, "蛋糕", 66, false}, {4, "麦克风", 99, false},
                {5, "跑车", 520, false}, {6, "皇冠", 1000, true}, {7, "城堡", 1314, true}};
        for (Object[] g : giftData) {
            Gift gift = new Gift();
            gift.id = (Integer) g[0];
            gift.name = (String) g[1];
            gift.price = (Integer) g[2];
            gift.vip = (Boolean) g[3];
            gift.picture = file("gift_" + gift.id + ".png", Media.png(0xd04040 + gift.id * 0x001810));
            gift.gif = file("gift_" + gift.id + ".gif", Media.gif(0xd04040 + gift.id * 0x001810));
            gifts.add(gift);
        }
        file("red_packet.png", Media.png(0xe02020));
        file("red_packet.gif", Media.gif(0xe02020));
        file("horn_big.png", Media.png(0xffa000));
        file("horn_small.png", Media.png(0xffd060));
        file("marriage.png", Media.png(0xff4070));
        file("experience.png", Media.png(0x40c0ff));
        for (int i = 1; i <= 3; i++) file("package_" + i + ".png", Media.png(0xc08040 + i * 0x10));
        for (int i = 1; i <= 4; i++) file("pendant_" + i + ".png", Media.png(0x80ff80 - i * 0x101000));

        Object[][] adData = {{"top", "新人福利", "注册即送100K币，每日签到更有好礼"}, {"top", "首充特惠", "首次充值送专属礼包"},
                {"top", "K歌大赛", "本周K歌大赛火热报名中"}, {"middle", "VIP特权", "开通VIP享专属座驾与勋章"},
                {"middle", "房间推荐", "热门房间等你来唱"}};
        for (int i = 0; i < adData.length; i++) {
            Ad ad = new Ad();
            ad.id = i + 1;
            ad.type = (String) adData[i][0];
            ad.title = (String) adData[i][1];
            ad.content = (String) adData[i][2];
            ad.cateId = 1;
            ad.image = file("ad_" + ad.id + ".png", Media.png(0x6040c0 + i * 0x201000));
            ad.url = Backend.pageUrl("ad/" + ad.id + ".html");
            ads.add(ad);
        }

        int did = 500;
        for (int tab = 0; tab < DRESS_TABS.length; tab++) {
            for (int gender = 1; gender <= 2; gender++) {
                for (int k = 0; k < 2; k++) {
                    Dress d = new Dress();
                    d.id = ++did;
                    d.cateId = tab + 1;
                    d.gender = gender;
                    d.level = k * 2;
                    d.price = 30 + tab * 10 + k * 40;
                    d.name = (gender == 1 ? "绅士" : "甜美") + DRESS_TABS[tab] + (k + 1);
                    d.picture = file("dress_" + d.id + ".png", Media.png(0x808080 + tab * 0x0a0a00 + gender * 0x20 + k * 0x100000));
                    dresses.add(d);
                }
            }
        }

        int aid = 700;
        int[][] actionKinds = {{1, 0}, {2, 1}, {2, 2}, {3, 0}};
        String[] actionNames = {"入场", "快歌动作", "慢歌动作", "离场"};
        for (int k = 0; k < actionKinds.length; k++) {
            for (int level = 0; level <= 3; level++) {
                Action a = new Action();
                a.id = ++aid;
                a.type = actionKinds[k][0];
                a.subType = actionKinds[k][1];
                a.level = level;
                a.name = level == 0 ? actionNames[k] : actionNames[k] + level;
                a.picture = file("action_" + a.id + ".png", Media.png(0x30b0b0 + k * 0x200000 + level * 0x10));
                actions.add(a);
            }
        }

        // Two other users, each with a room, and a gift between them so that rankings and lists aren't empty.
        User admin = newUser("超级管理员", 1);
        admin.phone = "13800000000";
        admin.role = 3;
        User xia = newUser("小雅", 2);
        xia.phone = "13900000001";
        xia.showId = 666666;
        xia.style = "唱歌是我的快乐";
        xia.location = "上海 上海";
        xia.money = 5000;
        xia.experience = 850;
        User jie = newUser("阿杰", 1);
        jie.phone = "13900000002";
        jie.style = "周末一起来唱歌";
        jie.location = "北京 北京";
        jie.money = 3000;
        jie.experience = 420;
        jie.vipScore = 800;
        jie.vipUntil = now() + 30 * 86400;
        // 阿杰 signed in on the two days before today, so that signing today earns the 3-day streak reward.
        jie.signs.add(AccountApi.today().minusDays(1));
        jie.signs.add(AccountApi.today().minusDays(2));
        Room r1 = newRoom(xia, "小雅的音乐屋", "上海", now() + 90 * 86400);
        r1.introduce = "欢迎来听歌，文明聊天";
        r1.picture = file("room_1.png", Media.png(0xb05090));
        r1.hostName = xia.name;
        r1.songName = songs.get(0).name;
        r1.online = 3;
        Room r2 = newRoom(jie, "阿杰K歌房", "北京", now() + 30 * 86400);
        r2.introduce = "一起嗨歌";
        r2.picture = file("room_2.png", Media.png(0x5090b0));
        r2.sceneId = scenes.get(1).id;
        r2.scenePicture = scenes.get(1).picture;
        r2.sceneFileName = scenes.get(1).url;
        r2.online = 1;
        jie.follows.add(xia.id);
        xia.follows.add(jie.id);
        jie.rooms.add(r1.id);
        GiftSend g = new GiftSend();
        g.send = jie.id;
        g.receive = xia.id;
        g.roomId = r1.id;
        g.giftId = 5;
        g.num = 1;
        g.price = 520;
        g.time = now() - 600;
        giftLog.add(g);
        r1.hot += g.price;
        // 阿宁 holds cash from gifts received before, enough for a withdrawal (300 at least).
        User ning = newUser("阿宁", 2);
        ning.phone = "13900000003";
        ning.cash = 350;
    }
}
