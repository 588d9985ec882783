/*
 * Stand-in for the app's own HTTP backend: the hall (banners, recommended and hot rooms), room lists and follows,
 * creating/renewing/entering rooms, welcome lines, moderation (managers, bans, mutes), songs, horns and rankings.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.server.NimServer;

import java.time.DayOfWeek;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Store.Ad;
import server.Store.GiftSend;
import server.Store.Room;
import server.Store.Song;
import server.Store.User;
import server.Store.Welcome;

import static server.Backend.a;
import static server.Backend.fail;
import static server.Backend.now;
import static server.Backend.o;
import static server.Backend.route;
import static server.Store.user;

final class RoomApi {

    /** Room time rows {id, price, months} and capacity rows {id, price, people, hours}. */
    static final int[][] ROOM_PRICES = {{1, 300, 1}, {2, 800, 3}, {3, 1500, 6}};
    static final int[][] CAPACITY_PRICES = new int[9][];
    static final int TRIAL_DAYS = 3;

    static {
        int[] people = {30, 50, 100}, hours = {1, 3, 6};
        for (int i = 0; i < 9; i++) {
            int n = people[i / 3], h = hours[i % 3];
            CAPACITY_PRICES[i] = new int[]{11 + i, n * h, n, h};
        }
    }

    private RoomApi() {
    }

    static List<Room> liveRooms() {
        List<Room> list = new ArrayList<>();
        for (Room room : Store.rooms.values()) if (!room.banned && Store.roomStatus(room) == 1) list.add(room);
        list.sort(Comparator.comparingInt((Room x) -> -(x.online * 100 + x.hot)).thenComparingInt(x -> x.id));
        return list;
    }

    static int role(Room room, User u) {
        if (u.role == 3) return 3;
        if (room.userId == u.id) return 0;
        return room.managers.contains(u.id) ? 1 : 2;
    }

    static void post(Room room, User from, int type, JsonObject message) {
        final Map<String, Object> ext = new HashMap<>();
        ext.put("type", type);
        ext.put("message", toMap(message));
        final String chat = room.chatRoom, account = String.valueOf(from.id);
        final String text = message.has("message") ? message.get("message").getAsString() : "";
        Backend.nim(() -> NimServer.postRoomText(chat, account, text, ext));
    }

    /** A JSON object as nested Maps (numbers stay numbers), for a NIM remote extension. */
    static Map<String, Object> toMap(JsonObject j) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : j.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) m.put(e.getKey(), toMap(v.getAsJsonObject()));
            else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) m.put(e.getKey(), v.getAsNumber());
            else if (v.isJsonPrimitive()) m.put(e.getKey(), v.getAsString());
            else m.put(e.getKey(), v.toString());
        }
        return m;
    }

    static void register() {
        // ---------------------------------------------------------- hall
        route("kenan/room/hallAd", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Ad ad : Store.ads) {
                if (!ad.type.equals(r.s("type"))) continue;
                list.add(o("id", ad.id, "title", ad.title, "image", ad.image, "url", ad.url, "sort", ad.id, "startTime", 0,
                        "endTime", 0, "status", 1, "createTime", 0, "type", ad.type.equals("top") ? 1 : 2, "cateId", ad.cateId,
                        "content", ad.content));
            }
            return a(list);
        });
        route("kenan/room/hallCommendRoom", r -> {
            User u = Store.find(r.i("userId"));
            List<JsonObject> list = new ArrayList<>();
            for (Room room : liveRooms()) {
                JsonObject j = o("id", room.id, "name", room.name, "type", 1, "picture", room.picture,
                        "onlineUserCount", room.online, "location", room.location);
                if (u != null && u.rooms.contains(room.id)) j.addProperty("mNoticeRoom", 1);
                list.add(j);
            }
            return Store.page(list, r.i("curPage"), r.i("pageSize"));
        });
        route("kenan/room/hallHotRoom", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Room room : liveRooms()) {
                if (room.hostName.isEmpty()) continue;
                list.add(o("id", room.id, "type", 1, "name", room.name, "picture", room.picture, "hostName", room.hostName,
                        "songName", room.songName, "onlineUserCount", room.online, "price", room.hot));
            }
            return a(list);
        });
        route("kenan/room/warlordCommendRoom", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            for (Room room : liveRooms()) {
                User owner = Store.find(room.userId);
                if (owner == null || owner == u) continue;
                list.add(o("id", room.id, "location", room.location, "name", room.name, "picture", room.picture, "type", 1,
                        "userId", owner.id, "userName", owner.name, "userPicture", owner.picture, "vipLevel", Store.vipLevel(owner),
                        "vipStatus", Store.vipStatus(owner), "isNoticed", u.rooms.contains(room.id)));
                if (list.size() == 6) break;
            }
            return a(list);
        });
        route("kenan/room/selectNotFollowRoomByPage", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            for (Room room : liveRooms()) {
                User owner = Store.find(room.userId);
                if (owner == null || u.rooms.contains(room.id)) continue;
                list.add(o("gender", owner.gender, "id", room.id, "level", Store.level(owner), "location", room.location,
                        "name", room.name, "onlineUserCount", room.online, "picture", room.picture, "type", 1, "userId", owner.id,
                        "userName", owner.name, "userPicture", owner.picture, "userStyle", owner.style,
                        "vipLevel", Store.vipLevel(owner), "vipStatus", Store.vipStatus(owner), "isNotice", false));
            }
            return Store.page(list, r.i("curPage"), r.i("pageSize"));
        });

        // ---------------------------------------------------------- room lists and follows
        route("kenan/room/getMyRoom", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            for (Room room : Store.rooms.values()) if (room.userId == u.id) list.add(Store.roomRow(room));
            return o("list", Store.page(list, r.i("pageIndex"), r.i("pageNum")));
        });
        route("kenan/room/getCollectionRoom", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            for (int id : u.rooms) if (Store.rooms.containsKey(id)) list.add(Store.roomRow(Store.rooms.get(id)));
            return o("list", Store.page(list, r.i("pageIndex"), r.i("pageNum")));
        });
        route("kenan/room/getNoticeRoom", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            for (int id : u.rooms) {
                Room room = Store.rooms.get(id);
                if (room == null) continue;
                list.add(o("id", room.id, "name", room.name, "picture", room.picture, "status", Store.roomStatus(room),
                        "deadline", room.deadline, "location", room.location, "num", room.online));
            }
            return o("list", Store.page(list, r.i("pageIndex"), r.i("pageNum")));
        });
        route("kenan/room/noticeRoom", r -> {
            User u = user(r, "userId");
            u.rooms.add(Store.room(r.i("roomId")).id);
            return new JsonObject();
        });
        route("kenan/room/cancelNoticeRoom", r -> {
            User u = user(r, "userId");
            if (!u.rooms.remove(r.i("roomId"))) throw fail("尚未关注该房间");
            return new JsonObject();
        });
        route("kenan/room/batchAttention", r -> {
            User u = user(r, "userId");
            List<Integer> ids = new ArrayList<>();
            for (String s : r.s("roomIds").split(",")) {
                if (s.trim().isEmpty()) continue;
                try {
                    ids.add(Store.room(Integer.parseInt(s.trim())).id);
                } catch (NumberFormatException e) {
                    throw fail("房间不存在");
                }
            }
            if (ids.isEmpty()) throw fail("请选择房间");
            u.rooms.addAll(ids);
            return new JsonObject();
        });

        // ---------------------------------------------------------- create, renew, extend
        route("kenan/product/getRoomPrice", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            if (r.i("type") == 2) {
                for (int[] p : CAPACITY_PRICES) list.add(o("id", p[0], "price", p[1], "num", p[2], "time", p[3]));
            } else {
                for (int[] p : ROOM_PRICES) list.add(o("id", p[0], "price", p[1], "num", 0, "time", p[2]));
            }
            List<JsonObject> cards = new ArrayList<>();
            cards.add(o("id", 101, "price", 0.0, "num", u.roomCards, "time", TRIAL_DAYS));
            return o("money", u.money, "roomCards", cards, "list", list);
        });
        route("kenan/room/createRoom", r -> {
            User u = user(r, "userId");
            int type = r.i("type");
            if (u.status != 1) throw fail("用户涉嫌违规,已被暂时冻结");
            if (type == 3) {
                if (u.roomCards <= 0) throw fail("体验卡已用完");
                String name = r.s("name").trim();
                if (name.isEmpty()) throw fail("房间名称不能为空");
                u.roomCards--;
                return Store.roomRow(Store.newRoom(u, name, r.s("location"), now() + TRIAL_DAYS * 86400));
            }
            int[] row = null;
            for (int[] p : ROOM_PRICES) if (p[0] == r.i("id")) row = p;
            if (row == null || row[1] != r.i("price") || row[2] != r.i("month")) throw fail("价格已变化,请刷新");
            if (type == 1) {
                String name = r.s("name").trim();
                if (name.isEmpty()) throw fail("房间名称不能为空");
                Store.pay(u, row[1]);
                return Store.roomRow(Store.newRoom(u, name, r.s("location"), now() + row[2] * 30 * 86400));
            }
            if (type == 2) {
                Room room = Store.room(r.i("roomId"));
                if (room.userId != u.id) throw fail("只能续费自己的房间");
                Store.pay(u, row[1]);
                room.deadline = Math.max(room.deadline, now()) + row[2] * 30 * 86400;
                return Store.roomRow(room);
            }
            throw fail("类型错误");
        });
        route("kenan/room/extendRoom", r -> {
            User u = user(r, "userId");
            Room room = Store.room(r.i("roomId"));
            int[] row = null;
            for (int[] p : CAPACITY_PRICES) if (p[0] == r.i("id")) row = p;
            if (row == null || row[1] != r.i("price") || row[2] != r.i("num") || row[3] != r.i("time")) throw fail("价格已变化,请刷新");
            if (room.userId != u.id && !room.managers.contains(u.id)) throw fail("没有权限");
            Store.pay(u, row[1]);
            room.tempPeopleLimit = row[2];
            room.tempEnd = Math.max(room.tempEnd, now()) + row[3] * 3600;
            return new JsonObject();
        });
        route("kenan/room/getRoomInfo", r -> {
            Room room = Store.room(r.i("roomId"));
            StringBuilder managers = new StringBuilder();
            for (int id : room.managers) managers.append(managers.length() == 0 ? "" : ",").append(id);
            int greet = 0;
            for (Welcome w : Store.welcomes) if (w.roomId == room.id) greet++;
            return o("id", room.id, "userId", room.userId, "name", room.name, "location", room.location, "greet", greet,
                    "introduce", room.introduce, "scene", room.scenePicture, "picture", room.picture, "limitPeople", room.limitPeople,
                    "deadline", room.deadline, "startTime", room.createTime, "endTime", room.tempEnd,
                    "status", room.banned ? 0 : Store.roomStatus(room), "recommend", 1, "hot", room.hot, "createTime", room.createTime,
                    "tempStatus", room.tempEnd > now() ? 1 : 0, "managerIds", managers.toString(), "tempPeopleLimit", room.tempPeopleLimit,
                    "hundredHonor", room.hot >= 10000 ? 1 : 0, "hundredHonorDeadline", 0, "chatRoom", room.chatRoom, "showId", room.showId);
        });
        route("kenan/room/updateRoomInfo", r -> {
            Room room = Store.room(r.i("id"));
            User u = user(r, "userId");
            if (room.userId != u.id && !room.managers.contains(u.id) && u.role != 3) throw fail("没有权限");
            if (r.files.containsKey("pictureFile")) room.picture = Store.file("room_" + room.id + "_" + Store.id() + ".jpg", r.files.get("pictureFile"));
            if (r.files.containsKey("sceneFile")) room.scenePicture = Store.file("scene_room_" + room.id + "_" + Store.id() + ".jpg", r.files.get("sceneFile"));
            if (r.has("name")) {
                if (r.s("name").trim().isEmpty()) throw fail("房间名称不能为空");
                room.name = r.s("name").trim();
            }
            if (r.has("introduce")) room.introduce = r.s("introduce");
            if (r.has("sceneId")) {
                Store.Scene scene = null;
                for (Store.Scene s : Store.scenes) if (s.id == r.i("sceneId")) scene = s;
                if (scene == null) throw fail("场景不存在");
                room.sceneId = scene.id;
                room.sceneFileName = r.has("sceneFileName") ? r.s("sceneFileName") : scene.url;
                if (!r.files.containsKey("sceneFile")) room.scenePicture = scene.picture;
            }
            return new JsonObject();
        });

        // ---------------------------------------------------------- entering a room
        route("kenan/room/inRoom", r -> {
            User u = user(r, "userId");
            Room room = Store.room(r.i("roomId"));
            if (room.banned) throw fail("房间已被暂时冻结");
            if (u.status != 1) throw fail("用户涉嫌违规,已被暂时冻结");
            if (Store.roomStatus(room) != 1 && room.userId != u.id) throw fail("房间已过期");
            User owner = Store.user(room.userId);
            if (owner.black.contains(u.id)) throw fail("你已被房主拉黑");
            room.members.add(u.id);
            final String chat = room.chatRoom, creator = String.valueOf(room.userId);
            Backend.nim(() -> NimServer.createChatRoom(chat, creator));   // does nothing when the chat room exists
            List<JsonObject> list = new ArrayList<>();
            list.add(Store.fan(owner, 0));
            for (int id : room.managers) if (Store.find(id) != null) list.add(Store.fan(Store.find(id), 1));
            List<String> honors = Store.honors(u);
            for (Welcome w : Store.welcomes) {
                if (w.roomId == room.id && w.status == 1 && u.id != room.userId) {
                    post(room, u, 8, o("userId", u.id, "userName", u.name, "picture", u.picture, "vipLevel", Store.vipLevel(u),
                            "message", w.message, "roomId", room.id, "roomName", room.name));
                    break;
                }
            }
            return o("id", u.id, "showId", room.showId, "gender", u.gender, "status", u.status, "role", role(room, u),
                    "token", "agora-" + room.id + "-" + u.id + "-" + Long.toHexString(Store.random.nextLong()),
                    "channelId", room.id, "channelImg", room.picture, "channelName", room.name, "chat_room", room.chatRoom,
                    "command", room.introduce, "picture", u.picture, "style", u.style, "name", u.name, "sceneId", room.sceneId,
                    "sceneFileName", room.sceneFileName, "noticeRoom", u.rooms.contains(room.id) ? 1 : 0,
                    "noticeUser", owner == u ? -1 : u.follows.contains(owner.id) ? 1 : 0, "value", room.hot,
                    "honor", honors.isEmpty() ? "" : honors.get(honors.size() - 1), "vipLevel", Store.vipLevel(u),
                    "level", Store.level(u), "list", list);
        });
        route("kenan/room/updateRoomUserCnt", r -> {
            Room room = Store.room(r.i("roomId"));
            room.online = Math.max(0, r.i("userCount"));
            return new JsonObject();
        });
        route("kenan/room/monitorRoomUser", r -> {
            User u = user(r, "userId");
            Room room = Store.room(r.i("roomId"));
            int type = r.i("type");
            if (type == 3) room.members.add(u.id);
            if (type == 4) room.members.remove(u.id);
            return o("roomId", room.id, "type", type, "userId", u.id);
        });
        route("kenan/room/getRoomUserInfo", r -> {
            User me = user(r, "userId"), x = Store.other(r, "noticeUserId");
            return o("isNiceNumber", Store.nice(x.showId) ? 1 : 0, "noticeStatus", me.follows.contains(x.id) ? 1 : 0,
                    "user", Store.basic(x), "honors", Store.honors(x));
        });
        route("kenan/room/upRoomHostSong", r -> {
            Room room = Store.room(r.i("roomId"));
            User singer = Store.find(r.i("userId"));
            room.hostName = r.s("hostName");
            room.songName = r.s("songName");
            if (singer != null && !room.songName.isEmpty()) singer.singNum++;
            return new JsonObject();
        });
        route("kenan/room/addSongTime", r -> {
            User u = user(r, "userId");
            Room room = Store.room(r.i("roomId"));
            int time = r.i("time");
            if (time <= 0) throw fail("时间错误");
            post(room, u, 19, o("id", u.id, "name", u.name, "gender", u.gender, "level", Store.level(u),
                    "vipLevel", Store.vipLevel(u), "picture", u.picture, "style", u.style, "time", time));
            return o("roomId", room.id, "time", time, "userId", u.id);
        });
        // In this stub, this token and the one built in the inRoom reply are only the channel, the
        // user id and a random hex number joined by dashes. Agora's real RTC tokens are signed
        // with the project's app certificate, so a project that checks tokens would not accept
        // these.
        route("kenan/remote/getVoiceToken", r -> o("token", "agora-" + r.s("channelName") + "-" + r.i("uid") + "-"
                + Long.toHexString(Store.random.nextLong())));

        // ---------------------------------------------------------- horns
        route("kenan/product/getTrumpet", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            list.add(o("id", Store.BIG_HORN, "name", "大喇叭", "picture", Backend.url("horn_big.png"), "num", 0, "price", 100));
            list.add(o("id", Store.SMALL_HORN, "name", "小喇叭", "picture", Backend.url("horn_small.png"), "num", 0, "price", 20));
            return o("money", u.money, "list", list);
        });
        route("kenan/room/sendTrumpet", r -> {
            User u = user(r, "userId");
            Room room = Store.room(r.i("roomId"));
            int type = r.i("type"), price = type == 5 ? 100 : 20;
            if ((type != 5 && type != 6) || r.i("id") != (type == 5 ? Store.BIG_HORN : Store.SMALL_HORN)) throw fail("喇叭不存在");
            if (r.i("price") != price) throw fail("价格已变化,请刷新");
            if (u.isSpeak != 1) throw fail("你已被禁言");
            if (r.s("message").trim().isEmpty()) throw fail("内容不能为空");
            Store.pay(u, price);
            JsonObject message = o("userId", u.id, "userName", u.name, "roomId", room.id, "roomName", room.name,
                    "message", r.s("message"), "picture", u.picture, "vipLevel", Store.vipLevel(u), "honor", r.s("honor"));
            if (type == 5) {
                for (Room any : Store.rooms.values()) if (!any.banned) post(any, u, 5, message);
            } else {
                post(room, u, 6, message);
            }
            return new JsonObject();
        });

        // ---------------------------------------------------------- welcome lines
        route("kenan/room/getRoomWelcomeMessage", r -> {
            Room room = Store.room(r.i("roomId"));
            List<JsonObject> list = new ArrayList<>();
            for (Welcome w : Store.welcomes) {
                if (w.roomId == room.id) list.add(o("id", w.id, "message", w.message, "roomId", w.roomId, "status", w.status));
            }
            return a(list);
        });
        route("kenan/room/addRoomWelcomeMessage", r -> {
            Room room = Store.room(r.i("roomId"));
            String text = r.s("message").trim();
            if (text.isEmpty()) throw fail("欢迎语不能为空");
            int n = 0;
            for (Welcome w : Store.welcomes) if (w.roomId == room.id) n++;
            if (n >= 5) throw fail("最多添加5条欢迎语");
            Welcome w = new Welcome();
            w.id = Store.id();
            w.roomId = room.id;
            w.message = text;
            Store.welcomes.add(w);
            return o("id", w.id, "message", w.message, "roomId", w.roomId, "status", w.status);
        });
        route("kenan/room/updateRoomWelcomeMessage", r -> {
            Welcome w = welcome(r.i("id"));
            if (r.s("message").trim().isEmpty()) throw fail("欢迎语不能为空");
            w.message = r.s("message").trim();
            return new JsonObject();
        });
        route("kenan/room/deleteRoomWelcomeMessage", r -> {
            Welcome w = welcome(r.i("id"));
            if (w.roomId != r.i("roomId")) throw fail("欢迎语不存在");
            Store.welcomes.remove(w);
            return new JsonObject();
        });
        route("kenan/room/updateRoomWelcome", r -> {
            if (r.json == null || !r.json.isJsonArray()) throw fail("参数错误");
            Map<Integer, Integer> wanted = new HashMap<>();
            Integer roomId = null;
            for (JsonElement e : r.json.getAsJsonArray()) {
                Welcome w = welcome(e.getAsJsonObject().get("id").getAsInt());
                wanted.put(w.id, e.getAsJsonObject().get("status").getAsInt());
                roomId = w.roomId;
            }
            for (Welcome w : Store.welcomes) {
                if (roomId != null && w.roomId == roomId) w.status = wanted.containsKey(w.id) && wanted.get(w.id) == 1 ? 1 : 0;
            }
            return new JsonObject();
        });

        // ---------------------------------------------------------- moderation
        route("kenan/room/addRoomPermission", r -> {
            User x = Store.other(r, "userId");
            Room room = Store.room(r.i("roomId"));
            if (x.id == room.userId) throw fail("房主无需设置");
            if (room.managers.size() >= 5 && !room.managers.contains(x.id)) throw fail("管理员已满");
            room.managers.add(x.id);
            return new JsonObject();
        });
        route("kenan/room/deleteRoomPermission", r -> {
            User x = Store.other(r, "userId");
            Room room = Store.room(r.i("roomId"));
            if (!room.managers.remove(x.id)) throw fail("取消管理员权限失败");
            return new JsonObject();
        });
        route("kenan/manage/banRoom", r -> {
            Room room = Store.room(r.i("roomId"));
            superManager(r);
            room.banned = r.i("type") == 0;
            final String chat = room.chatRoom, creator = String.valueOf(room.userId);
            if (room.banned) Backend.nim(() -> NimServer.closeChatRoom(chat));
            else Backend.nim(() -> NimServer.createChatRoom(chat, creator));
            User owner = Store.find(room.userId);
            if (owner != null) Store.notice(owner, "房间冻结通知", "你的房间\"" + room.name + "\"" + (room.banned ? "因违规已被冻结" : "已解除冻结"));
            return new JsonObject();
        });
        route("kenan/manage/banId", r -> {
            User m = superManager(r), x = Store.other(r, "userId");
            if (x == m) throw fail("不能封禁自己");
            boolean ban = r.i("type") == 0;
            x.status = ban ? 0 : 1;
            if (ban) {
                Store.logout(x);
                final String to = String.valueOf(x.id), from = String.valueOf(m.id);
                final String content = o("type", 3, "data", "你的账号涉嫌违规,已被冻结").toString();
                Backend.nim(() -> NimServer.sendCustomNotification(from, to, content));
            }
            return new JsonObject();
        });
        route("kenan/manage/banTalk", r -> {
            User m = superManager(r), x = Store.other(r, "userId");
            boolean mute = r.i("type") == 0;
            x.isSpeak = mute ? 0 : 1;
            final String to = String.valueOf(x.id), from = String.valueOf(m.id);
            final String content = o("type", mute ? 1 : 2, "data", mute ? "你已被管理员禁言" : "你的禁言已被解除").toString();
            Backend.nim(() -> NimServer.sendCustomNotification(from, to, content));
            return new JsonObject();
        });

        // ---------------------------------------------------------- songs
        route("kenan/song/getSongList", r -> songs(""));
        route("kenan/song/searchSong", r -> songs(r.s("keyword").trim()));
        route("kenan/song/getSongInfo", r -> {
            for (Song s : Store.songs) if (s.id == r.i("songId")) return o("song_link", s.link, "song_lyrics", s.lyrics);
            throw fail("歌曲不存在");
        });

        // ---------------------------------------------------------- rankings
        route("kenan/userGift/day", r -> ranking(r.i("type"), false));
        route("kenan/userGift/week", r -> ranking(r.i("type"), true));
    }

    private static Welcome welcome(int id) {
        for (Welcome w : Store.welcomes) if (w.id == id) return w;
        throw fail("欢迎语不存在");
    }

    private static User superManager(Backend.Req r) {
        User m = user(r, "managerId");
        if (m.role != 3) throw fail("没有权限");
        return m;
    }

    private static JsonElement songs(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (Song s : Store.songs) {
            if (!key.isEmpty() && !s.name.contains(key) && !s.singer.contains(key)) continue;
            list.add(o("song_id", s.id, "songname", s.name, "singername", s.singer, "picture", s.picture, "desc", s.desc,
                    "hash", Integer.toHexString(s.lyrics.hashCode()), "song_link", s.link));
        }
        return a(list);
    }

    /** Type 1 rooms by gift value, 2 senders, 3 receivers by value, 4 receivers by gift count; today or this week. */
    private static JsonElement ranking(int type, boolean week) {
        if (type < 1 || type > 4) throw fail("类型错误");
        java.time.LocalDate start = AccountApi.today();
        if (week) start = start.with(DayOfWeek.MONDAY);
        int since = (int) start.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        Map<Integer, Integer> sum = new HashMap<>();
        for (GiftSend g : Store.giftLog) {
            if (g.time < since) continue;
            int key = type == 1 ? g.roomId : type == 2 ? g.send : g.receive;
            if (type == 1 && !Store.rooms.containsKey(key)) continue;
            sum.merge(key, type == 4 ? g.num : g.price, Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(sum.entrySet());
        entries.sort((x, y) -> y.getValue() - x.getValue());
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : entries) {
            if (list.size() == 20) break;
            String name, picture;
            if (type == 1) {
                Room room = Store.rooms.get(e.getKey());
                name = room.name;
                picture = room.picture;
            } else {
                User u = Store.find(e.getKey());
                if (u == null) continue;
                name = u.name;
                picture = u.picture;
            }
            list.add(o("id", e.getKey(), "name", name, "picture", picture, "price", e.getValue(), "type", type));
        }
        return a(list);
    }
}
