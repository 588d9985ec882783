/*
 * Stand-in for the app's own HTTP backend: startup (version, buttons, scenes), login and profiles, follows/fans/friends,
 * visitors, official messages, medals and VIP levels, daily tasks and sign-in, marriage.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.server.NimServer;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.Store.Marriage;
import server.Store.Message;
import server.Store.Room;
import server.Store.Scene;
import server.Store.User;

import static server.Backend.a;
import static server.Backend.fail;
import static server.Backend.now;
import static server.Backend.o;
import static server.Backend.open;
import static server.Backend.route;
import static server.Store.user;

final class AccountApi {

    private AccountApi() {
    }

    /** Today by the same clock as now() (under Robolectric the app's clock may not be the wall clock). */
    static LocalDate today() {
        return Instant.ofEpochSecond(now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The user of the request's session cookie, or null. */
    static User caller(Backend.Req r) {
        Integer id = r.session == null ? null : Store.sessions.get(r.session);
        return id == null ? null : Store.find(id);
    }

    static void register() {
        // ---------------------------------------------------------- startup
        open("kenan/version/getVersion", r -> o("id", 1, "version", Store.version, "url", Backend.url("myKtv.apk"),
                "type", r.i("type"), "bundleId", "cn.gardavio.myktv", "createTime", now()));
        // Asked with the session of the login before it (VersionActivity opens only after one): an expired one is refused.
        route("kenan/login/getAllButton", r -> o("button", Store.allButton));
        open("kenan/login/getScene", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Scene s : Store.scenes) {
                list.add(o("id", s.id, "sceneName", s.name, "picture", s.picture, "url", s.url, "sort", s.id, "description", s.description));
            }
            return a(list);
        });

        // ---------------------------------------------------------- login
        open("kenan/login/getPhoneCode", r -> {
            String phone = r.s("phone").trim();
            if (!phone.matches("1\\d{10}")) throw fail("手机号码格式不正确");
            String code = String.format("%04d", Store.random.nextInt(10000));
            Store.codes.put(phone, code);
            System.out.println("[backend] code for " + phone + ": " + code);
            return o("code", "");
        });
        open("kenan/login/validateCode", r -> {
            String phone = r.s("phone").trim(), code = Store.codes.get(phone);
            if (code == null) throw fail("请先获取验证码");
            if (!code.equals(r.s("code").trim())) throw fail("验证码错误");
            Store.codes.remove(phone);
            for (User u : Store.users.values()) {
                if (phone.equals(u.phone)) {
                    if (u.status != 1) throw fail("用户涉嫌违规,已被暂时冻结");
                    Store.login(r, u);
                    return Store.userRB(u);
                }
            }
            Store.verified.add(phone);
            return o("phone", phone, "status", "0");
        });
        open("kenan/login/registerUser", r -> {
            String phone = r.s("phone").trim(), name = r.s("name").trim();
            if (!Store.verified.contains(phone)) throw fail("请先验证手机号");
            if (name.isEmpty()) throw fail("昵称不能为空");
            int gender = r.i("gender");
            if (gender != 1 && gender != 2) throw fail("请选择性别");
            for (User u : Store.users.values()) if (name.equals(u.name)) throw fail("昵称已被使用");
            for (User u : Store.users.values()) if (phone.equals(u.phone)) throw fail("该手机号已注册");
            Store.verified.remove(phone);
            User u = Store.newUser(name, gender);
            u.phone = phone;
            Store.login(r, u);
            return Store.userRB(u);
        });
        open("kenan/login/createUser", r -> {
            String uid = r.s("uid");
            int type = r.i("type");
            if (uid.isEmpty()) throw fail("第三方登录失败");
            for (User u : Store.users.values()) {
                if (uid.equals(u.uid) && u.uidType == type) {
                    if (u.status != 1) throw fail("用户涉嫌违规,已被暂时冻结");
                    Store.login(r, u);
                    return Store.userRB(u);
                }
            }
            User u = Store.newUser(r.s("name").isEmpty() ? "K歌用户" : r.s("name"), r.i("gender") == 1 ? 1 : 2);
            u.uid = uid;
            u.uidType = type;
            u.location = (r.s("province") + " " + r.s("city")).trim();
            if (!r.s("iconurl").isEmpty()) u.picture = r.s("iconurl");
            Backend.nim(() -> NimServer.updateUser(String.valueOf(u.id), u.name, u.picture));
            Store.login(r, u);
            return Store.userRB(u);
        });

        // ---------------------------------------------------------- profiles
        route("kenan/room/getUserInfo", r -> {
            User me = user(r, "userId"), u = Store.other(r, "viewedUserId");
            if (me.id != u.id) {
                Store.visits.add(new int[]{me.id, u.id, now()});
                u.viewMeUnread++;
            }
            return Store.info(u, me);
        });
        route("kenan/user/getUserBasic", r -> Store.basic(user(r, "viewedUserId")));
        route("kenan/user/updateUserInfo", r -> {
            User u = user(r, "id");
            if (r.has("head")) {               // saveHead (form): the avatar frame
                int head = r.i("head");
                if (head < 0 || head > 4) throw fail("头像框不存在");
                if (head > 0 && Store.vipLevel(u) < MoneyApi.PENDANT_LEVELS[head - 1]) throw fail("VIP等级不足");
                u.headId = head;
                return new JsonObject();
            }
            if (r.files.containsKey("pictureFile")) {
                u.picture = Store.file("user_" + u.id + "_" + Store.id() + ".jpg", r.files.get("pictureFile"));
            }
            if (r.has("name")) {
                String name = r.s("name").trim();
                if (name.isEmpty()) throw fail("昵称不能为空");
                for (User x : Store.users.values()) if (x != u && name.equals(x.name)) throw fail("昵称已被使用");
                u.name = name;
            }
            if (r.has("gender")) u.gender = r.i("gender") == 1 ? 1 : 2;
            if (r.has("location")) u.location = r.s("location");
            if (r.has("style")) u.style = r.s("style");
            Backend.nim(() -> NimServer.updateUser(String.valueOf(u.id), u.name, u.picture));
            return new JsonObject();
        });
        route("kenan/user/getScanMe", r -> {
            User u = user(r, "userId");
            u.viewMeUnread = 0;
            List<JsonObject> list = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            for (int i = Store.visits.size() - 1; i >= 0; i--) {
                int[] v = Store.visits.get(i);
                User viewer = Store.find(v[0]);
                if (v[1] != u.id || viewer == null || seen.contains(v[0])) continue;
                seen.add(v[0]);
                list.add(o("id", viewer.id, "name", viewer.name, "picture", viewer.picture, "scanTime", (long) v[2]));
            }
            return o("list", Store.page(list, r.i("pageIndex"), r.i("pageNum")));
        });
        route("kenan/user/getMyHonor", r -> {
            User u = r.i("id") > 0 ? user(r, "id") : caller(r);
            List<JsonObject> groups = new ArrayList<>();
            JsonArray items = null;
            String group = null;
            int owned = 0;
            for (int i = 0; i <= Store.MEDALS.length; i++) {
                if (i == Store.MEDALS.length || !Store.MEDALS[i][0].equals(group)) {
                    if (group != null) groups.add(o("id", groups.size() + 1, "name", group, "num", String.valueOf(owned), "list", items));
                    if (i == Store.MEDALS.length) break;
                    group = (String) Store.MEDALS[i][0];
                    items = new JsonArray();
                    owned = 0;
                }
                boolean has = u != null && Store.owns(u, i);
                if (has) owned++;
                int kind = (Integer) Store.MEDALS[i][2], need = (Integer) Store.MEDALS[i][3];
                String intro = kind == 0 ? "累计送礼" + need + "K币" : kind == 1 ? "累计收礼" + need + "K币" : "VIP等级达到" + need;
                items.add(o("colorPicture", Backend.url("medal_" + (i + 1) + "_on.png"), "id", i + 1, "introduce", intro,
                        "name", Store.MEDALS[i][1], "num", need, "picture", Backend.url("medal_" + (i + 1) + ".png"),
                        "status", has ? "1" : "0"));
            }
            return o("list", groups);
        });
        route("kenan/user/getVipExperience", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < Store.VIP_SCORES.length; i++) list.add(o("experience", Store.VIP_SCORES[i], "id", i + 1, "level", i + 1));
            int n = Store.VIP_SCORES.length;
            return o("vipLevel", Store.vipLevel(u), "vipScore", u.vipScore, "highVipLevel", n, "highVipScore", Store.VIP_SCORES[n - 1],
                    "userId", u.id, "name", u.name, "picture", u.picture, "level", Store.level(u), "experience", u.experience, "list", list);
        });
        route("kenan/user/info/getUserIdByShowId", r -> {
            for (User u : Store.users.values()) if (u.showId == r.i("showId")) return o("id", u.id, "gender", u.gender);
            throw fail("该ID不存在");
        });
        route("kenan/user/info/getUserAndRoom", r -> {
            String key = r.s("message").trim();
            List<JsonObject> users = new ArrayList<>(), rooms = new ArrayList<>();
            if (!key.isEmpty()) {
                for (User u : Store.users.values()) {
                    if (u.name.contains(key) || String.valueOf(u.showId).equals(key)) {
                        users.add(o("id", u.id, "name", u.name, "picture", u.picture, "showId", u.showId, "gender", u.gender,
                                "style", u.style, "level", Store.level(u), "vipLevel", Store.vipLevel(u)));
                    }
                }
                for (Room room : Store.rooms.values()) {
                    if (!room.banned && (room.name.contains(key) || String.valueOf(room.showId).equals(key))) {
                        rooms.add(o("id", room.id, "name", room.name, "picture", room.picture, "showId", room.showId,
                                "userId", room.userId, "location", room.location, "onlineUserCount", room.online));
                    }
                }
            }
            return o("users", users, "rooms", rooms);
        });

        // ---------------------------------------------------------- follows, fans, friends
        Backend.Handler notices = r -> {
            User u = user(r, "userId");
            int type = r.i("type");
            String key = r.s("message").trim();
            List<JsonObject> list = new ArrayList<>();
            List<User> all = new ArrayList<>(Store.users.values());
            Collections.reverse(all);
            for (User x : all) {
                if (x == u) continue;
                boolean iFollow = u.follows.contains(x.id), followsMe = x.follows.contains(u.id);
                boolean in = type == 1 ? iFollow && followsMe : type == 2 ? followsMe : iFollow;
                if (!in || !(key.isEmpty() || x.name.contains(key) || String.valueOf(x.showId).equals(key))) continue;
                list.add(o("id", x.id, "gender", x.gender, "level", Store.level(x), "vipLevel", Store.vipLevel(x),
                        "isFriend", iFollow && followsMe ? 1 : 0, "status", iFollow ? 1 : 0, "name", x.name,
                        "picture", x.picture, "style", x.style));
            }
            return o("list", Store.page(list, r.i("pageIndex"), r.i("pageNum")));
        };
        route("kenan/user/getNotice", notices);
        route("kenan/notice/add", r -> {
            User me = user(r, "userId"), x = Store.other(r, "noticeUserId");
            if (me == x) throw fail("不能关注自己");
            if (x.black.contains(me.id)) throw fail("对方已将你拉黑");
            me.follows.add(x.id);
            return new JsonObject();
        });
        route("kenan/notice/cancel", r -> {
            User me = user(r, "userId");
            me.follows.remove(r.i("noticeUserId"));
            return new JsonObject();
        });
        route("kenan/room/blackUser", r -> {
            User me = user(r, "userId"), x = Store.other(r, "noticeUserId");
            if (me == x) throw fail("不能拉黑自己");
            me.black.add(x.id);
            me.follows.remove(x.id);
            x.follows.remove(me.id);
            return o("createTime", now(), "id", Store.id(), "noticeUserId", x.id, "userId", me.id);
        });
        route("kenan/room/getFriend", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            for (int id : u.follows) {
                User x = Store.find(id);
                if (x != null && Store.friends(u, x)) list.add(Store.fan(x, 2));
            }
            return a(list);
        });

        // ---------------------------------------------------------- official messages
        route("kenan/room/getMessageStatus", r -> {
            User u = user(r, "userId");
            for (Message m : Store.messages) if (m.userId == u.id && !m.read) return o("status", 1);
            return o("status", 0);
        });
        route("kenan/room/getMessage", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            for (int i = Store.messages.size() - 1; i >= 0; i--) {
                Message m = Store.messages.get(i);
                if (m.userId != u.id) continue;
                m.read = true;
                list.add(o("id", m.id, "topic", m.topic, "content", m.content));
            }
            return a(list);
        });
        route("kenan/room/deleteSystemMessage", r -> {
            User u = user(r, "userId");
            int msgId = r.i("msgId");
            boolean removed = Store.messages.removeIf(m -> m.userId == u.id && (msgId == 0 || m.id == msgId));
            if (!removed && msgId != 0) throw fail("消息不存在");
            return o("userId", u.id, "msgId", msgId);
        });

        // ---------------------------------------------------------- tasks
        route("kenan/task/list", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < Store.TASK_MARKS.length; i++) list.add(task(u, i));
            int level = Store.level(u);
            return o("experience", u.experience, "level", level, "nextExperience", level * 100, "nextLevel", level + 1,
                    "vipLevel", Store.vipLevel(u), "list", list);
        });
        route("kenan/task/doTask", r -> {
            User u = user(r, "userId");
            int i = taskIndex(r.s("taskMask"));
            if (i == 3) throw fail("该任务无需上报");
            int[] t = progress(u, i);
            if (i == 5) {
                if (t[2] > t[1]) throw fail("今天还有未领取的任务");
                t[2] += Math.max(1, r.i("change") / 10);
            } else {
                t[2]++;
            }
            return new JsonObject();
        });
        route("kenan/task/finishTask", r -> {
            User u = user(r, "userId");
            int i = taskIndex(r.s("taskMask"));
            int[] t = progress(u, i);
            if (i == 3) {
                Store.pay(u, EXCHANGE_K);
                u.experience += EXCHANGE_EXP;
            } else {
                if (status(u, i) != 1) throw fail("任务未完成");
                t[1]++;
                u.experience += 10 * (i + 1);
                int gift = i == 5 ? 1 : i + 1;
                u.giftStock.merge(gift, 1, Integer::sum);
            }
            return o("experience", u.experience, "status", status(u, i));
        });

        // ---------------------------------------------------------- sign-in
        route("kenan/checkIn/index", r -> signIndex(user(r, "userId")));
        route("kenan/checkIn/doo", r -> {
            User u = user(r, "userId");
            LocalDate today = today();
            if (u.signs.contains(today)) throw fail("今天已签到");
            u.signs.add(today);
            int num = dayGiftNum(today.getDayOfMonth());
            u.giftStock.merge(1, num, Integer::sum);
            return o("giftNum", num, "picture", Store.gift(1).picture);
        });
        route("kenan/checkIn/receive", r -> {
            User u = user(r, "userId");
            int id = r.i("continuousSignId"), k = id % 10 - 1;
            LocalDate today = today();
            if (id / 10 != monthId(today) || k < 0 || k >= Store.STREAKS.length) throw fail("没有可用的月份签到信息");
            if (u.streaks.contains(id)) throw fail("奖励已领取");
            if (streak(u) < Store.STREAKS[k]) throw fail("连续签到天数不足");
            u.streaks.add(id);
            u.giftStock.merge(3, k + 1, Integer::sum);
            return new JsonObject();
        });

        // ---------------------------------------------------------- marriage
        route("kenan/user/info/getMarriage", r -> {
            User u = user(r, "userId");
            Marriage m = Store.marriage(u);
            if (m == null) return o("status", 0, "manGender", 0, "womenGender", 0, "manName", "", "manPicture", "",
                    "womenName", "", "womenPicture", "", "couplePicture", "", "marryPicture", "", "marriageTime", 0L);
            User man = user(m.manId), women = user(m.womenId);
            return o("status", 1, "manGender", man.gender, "womenGender", women.gender, "manName", man.name,
                    "manPicture", man.picture, "womenName", women.name, "womenPicture", women.picture,
                    "couplePicture", Backend.url("marriage.png"), "marryPicture", Backend.url("marriage.png"),
                    "marriageTime", (long) m.time);
        });
        route("kenan/user/info/getMarriagePrice", r -> o("buyPrice", Store.MARRIAGE_PRICE, "money", user(r, "userId").money,
                "productId", Store.MARRIAGE_PRODUCT));
        route("kenan/user/info/marriage", r -> {
            User man = Store.other(r, "manId"), women = Store.other(r, "womenId");
            if (man == women) throw fail("不能和自己结婚");
            if (Store.marriage(man) != null || Store.marriage(women) != null) throw fail("对方或你已经结婚了");
            if (r.i("productId") != Store.MARRIAGE_PRODUCT || r.i("price") != Store.MARRIAGE_PRICE) throw fail("婚礼价格已变化");
            User me = caller(r);
            User payer = me == women ? women : me == man ? man : (women.money >= Store.MARRIAGE_PRICE ? women : man);
            Store.pay(payer, Store.MARRIAGE_PRICE);
            Marriage m = new Marriage();
            m.manId = man.id;
            m.womenId = women.id;
            m.time = now();
            m.price = Store.MARRIAGE_PRICE;
            Store.marriages.add(m);
            Store.notice(man, "结婚通知", "恭喜你与" + women.name + "喜结连理！");
            Store.notice(women, "结婚通知", "恭喜你与" + man.name + "喜结连理！");
            List<JsonObject> giftList = new ArrayList<>();
            for (Store.Gift g : Store.gifts) if (!g.vip) giftList.add(o("cateId", 1, "id", g.id, "name", g.name, "picture", g.picture, "price", g.price));
            JsonObject message = o("list", giftList, "manGender", man.gender, "manId", man.id, "manName", man.name,
                    "manPicture", man.picture, "womenGender", women.gender, "womenId", women.id, "womenName", women.name,
                    "womenPicture", women.picture);
            final String content = o("type", 17, "message", message).toString();
            final String from = String.valueOf(payer.id);
            Backend.nim(() -> NimServer.broadcast(from, content));
            return new JsonObject();
        });
        route("kenan/user/info/divorce", r -> {
            User u = user(r, "userId");
            Marriage m = Store.marriage(u);
            if (m == null) throw fail("你还没有结婚");
            m.active = false;
            User other = Store.find(m.manId == u.id ? m.womenId : m.manId);
            if (other != null) Store.notice(other, "离婚通知", u.name + "已与你解除婚姻关系");
            return new JsonObject();
        });
        route("kenan/user/info/sendMarryMoney", r -> {
            User send = user(r, "send"), receive = Store.other(r, "receive");
            int money = r.i("money");
            if (send == receive) throw fail("不能给自己送礼金");
            if (money < 5 || money > 20) throw fail("礼金为5到20K币");
            Store.pay(send, money);
            receive.money += money;
            return new JsonObject();
        });
    }

    // ------------------------------------------------------------------ tasks

    static final int EXCHANGE_K = 100, EXCHANGE_EXP = 50;
    private static final int[] TASK_CLAIMS = {1, 3, 1, 0, 1, 6};

    static int taskIndex(String mark) {
        for (int i = 0; i < Store.TASK_MARKS.length; i++) if (Store.TASK_MARKS[i].equals(mark)) return i;
        throw fail("任务不存在");
    }

    /** Today's {max claims, claims done, completions} of a task; a new day starts afresh. */
    static int[] progress(User u, int i) {
        if (!today().equals(u.taskDay)) {
            u.taskDay = today();
            u.tasks.clear();
        }
        return u.tasks.computeIfAbsent(Store.TASK_MARKS[i], k -> new int[]{TASK_CLAIMS[i], 0, 0});
    }

    static int status(User u, int i) {
        int[] t = progress(u, i);
        if (i == 3) return u.money >= EXCHANGE_K ? 1 : 0;
        if (t[1] >= t[0]) return 2;
        return t[2] > t[1] ? 1 : 0;
    }

    private static JsonObject task(User u, int i) {
        int[] t = progress(u, i);
        String mark = Store.TASK_MARKS[i];
        List<JsonObject> rewards = new ArrayList<>();
        if (i == 3) {
            rewards.add(o("id", 1, "taskId", i + 1, "giftId", 0, "giftNum", EXCHANGE_EXP, "productCateId", 37,
                    "productName", "经验", "productPicture", Backend.url("experience.png"), "description", "经验值"));
        } else {
            Store.Gift g = Store.gift(i == 5 ? 1 : i + 1);
            rewards.add(o("id", 1, "taskId", i + 1, "giftId", g.id, "giftNum", 1, "productCateId", 1, "productName", g.name,
                    "productPicture", g.picture, "description", g.name));
            rewards.add(o("id", 2, "taskId", i + 1, "giftId", 0, "giftNum", 10 * (i + 1), "productCateId", 37,
                    "productName", "经验", "productPicture", Backend.url("experience.png"), "description", "经验值"));
        }
        return o("id", i + 1, "mark", mark, "name", Store.TASK_NAMES[i], "picture", Backend.url("experience.png"),
                "type", 1, "num", t[0], "receivedNum", t[1], "status", status(u, i), "experience", i == 3 ? u.experience : 10 * (i + 1),
                "conditionType", 1, "conditionValue", i == 3 ? EXCHANGE_K : Math.max(1, t[0]), "list", rewards);
    }

    // ------------------------------------------------------------------ sign-in

    static int monthId(LocalDate d) {
        return d.getYear() * 100 + d.getMonthValue();
    }

    static int dayGiftNum(int day) {
        return 1 + day % 3;
    }

    /** Consecutive signed days ending today (or yesterday, when today isn't signed yet). */
    static int streak(User u) {
        LocalDate d = today();
        if (!u.signs.contains(d)) d = d.minusDays(1);
        int n = 0;
        while (u.signs.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private static JsonObject signIndex(User u) {
        LocalDate today = today(), first = today.withDayOfMonth(1);
        int month = monthId(today), miss = 0;
        List<JsonObject> days = new ArrayList<>();
        for (int d = 1; d <= today.lengthOfMonth(); d++) {
            boolean signed = u.signs.contains(first.withDayOfMonth(d));
            if (!signed && d < today.getDayOfMonth()) miss++;
            days.add(o("id", month * 100 + d, "days", d, "giftNum", dayGiftNum(d), "isCheckIn", signed ? 1 : 0,
                    "productPicture", Store.gift(1).picture));
        }
        int streak = streak(u), space = 0;
        List<JsonObject> continuous = new ArrayList<>();
        for (int k = 0; k < Store.STREAKS.length; k++) {
            int id = month * 10 + k + 1, need = Store.STREAKS[k];
            int status = u.streaks.contains(id) ? 2 : streak >= need ? 1 : 0;
            if (space == 0 && streak < need) space = need - streak;
            continuous.add(o("id", id, "days", need, "giftNum", k + 1, "status", status, "productPicture", Store.gift(3).picture));
        }
        LocalDate last = u.signs.isEmpty() ? null : u.signs.last();
        int lastTime = last == null ? 0 : (int) last.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        return o("id", month, "userId", u.id, "days", streak, "miss", miss, "space", space, "monthSignId", month,
                "checkInTime", lastTime, "now", now() * 1000L, "monthList", days, "continuousList", continuous);
    }
}
