/*
 * Stand-in for the app's own HTTP backend: gifts and red packets, gift packs, dress-up, stage actions, avatar frames,
 * the wallet, K-coin recharge, first-charge offers, VIP, withdrawals, and the orders that PaymentNotify credits.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Store.Action;
import server.Store.Dress;
import server.Store.Gift;
import server.Store.GiftSend;
import server.Store.Order;
import server.Store.RedPacket;
import server.Store.Room;
import server.Store.User;

import static server.Backend.a;
import static server.Backend.fail;
import static server.Backend.now;
import static server.Backend.o;
import static server.Backend.route;
import static server.Store.user;

final class MoneyApi {

    static final int[] PENDANT_LEVELS = {1, 3, 5, 7};
    static final String[] PENDANT_NAMES = {"星光头像框", "玫瑰头像框", "皇冠头像框", "至尊头像框"};
    /** Recharge tiles {id, K coins, cash}. */
    static final int[][] CHARGES = {{1, 60, 6}, {2, 300, 30}, {3, 980, 98}, {4, 2980, 298}, {5, 5880, 588}, {6, 19980, 1998}};
    /** VIP plans {id, months, price}. */
    static final int[][] VIPS = {{1, 1, 30}, {2, 3, 88}, {3, 12, 298}, {4, 100, 1888}};
    /** First-charge offers {id, cash, K coins, gift id, gift count, second gift id, count}: six, one a BuyFirstActivity row. */
    static final int[][] OFFERS = {{1, 6, 60, 1, 10, 3, 1}, {2, 30, 300, 5, 1, 6, 1}, {3, 68, 680, 3, 5, 4, 2},
            {4, 98, 980, 4, 5, 5, 1}, {5, 198, 1980, 5, 2, 6, 1}, {6, 498, 4980, 6, 2, 7, 1}};
    /** VIP gift packs {id, VIP level needed, gift id, count, second gift id, count}. */
    static final int[][] PACKS = {{1, 1, 1, 20, 2, 5}, {2, 3, 3, 5, 5, 1}, {3, 5, 6, 1, 7, 1}};
    static final int KIND_CHARGE = 1, KIND_OFFER = 2, KIND_VIP = 3;
    static final String SIGN_KEY = "ktv-stand-in";

    private MoneyApi() {
    }

    static JsonObject giftRow(Gift g, User u) {
        return o("id", g.id, "name", g.name, "picture", g.picture, "productGif", g.gif,
                "num", u == null ? 0 : u.giftStock.getOrDefault(g.id, 0), "price", g.price);
    }

    static Dress dress(int id) {
        for (Dress d : Store.dresses) if (d.id == id) return d;
        throw fail("服饰不存在");
    }

    /** DressInnerReturnBean; days = days left for an owned item (0 = forever). */
    static JsonObject dressRow(Dress d, int days, boolean selected) {
        List<JsonObject> prices = new ArrayList<>();
        prices.add(o("id", d.id * 10 + 1, "productId", d.id, "buyPrice", d.price, "validity", 7));
        prices.add(o("id", d.id * 10 + 2, "productId", d.id, "buyPrice", d.price * 3, "validity", 30));
        JsonObject j = o("cateId", d.cateId, "command", String.valueOf(d.id), "days", days, "id", d.id, "level", d.level,
                "name", d.name, "picture", d.picture, "price", d.price, "prices", prices);
        if (selected) j.addProperty("isSelected", true);
        return j;
    }

    static JsonObject dressReply(User u, Map<Integer, List<JsonObject>> byTab) {
        List<JsonObject> types = new ArrayList<>();
        for (int tab = 1; tab <= Store.DRESS_TABS.length; tab++) {
            List<JsonObject> list = byTab.get(tab);
            types.add(o("id", tab, "name", Store.DRESS_TABS[tab - 1], "list", list == null ? new ArrayList<>() : list));
        }
        StringBuilder worn = new StringBuilder();
        for (int id : u.worn) worn.append(worn.length() == 0 ? "" : ",").append(id);
        return o("command", worn.toString(), "money", u.money, "types", types);
    }

    static JsonObject payParams(Order order, String subject) throws Exception {
        String nonce = Long.toHexString(Store.random.nextLong());
        String body = "out_trade_no=KTV" + order.id + "&total_amount=" + String.format("%.2f", order.cash)
                + "&subject=" + URLEncoder.encode(subject, "UTF-8") + "&timestamp=" + order.time;
        order.orderString = body + "&sign=" + sign(body);
        // The appid and partnerid here are fixed strings, and prepayid is built from the order
        // time and id. With WeChat Pay, the prepay id comes back from its unified-order call, and
        // the merchant's own app id and merchant number go here, so the WeChat SDK cannot open a
        // real payment from these values.
        return o("appid", "wx0000ktvexample", "noncestr", nonce, "orderId", order.id, "orderString", order.orderString,
                "package_", "Sign=WXPay", "partnerid", "1900000109", "prepayid", "wx" + order.time + order.id,
                "sign", sign(order.id + nonce), "timestamp", String.valueOf(order.time));
    }

    /**
     * This sign is only the hex String.hashCode of a fixed key plus the text. WeChat Pay checks an
     * MD5 or HMAC-SHA256 signature made with the merchant key over the sorted fields, and Alipay
     * checks an RSA signature over its order string, so neither service would accept orderString
     * or the sign field built here.
     */
    static String sign(String s) {
        return Integer.toHexString((SIGN_KEY + s).hashCode());
    }

    static Order order(User u, int kind, int ref, double cash, int money, int payType) {
        if (payType != 2 && payType != 3) throw fail("请选择支付方式");
        Order order = new Order();
        order.id = Store.id();
        order.userId = u.id;
        order.kind = kind;
        order.ref = ref;
        order.cash = cash;
        order.money = money;
        order.payType = payType;
        order.time = now();
        order.receiver = u.id;
        Store.orders.put(order.id, order);
        return order;
    }

    /** Credits a paid order once: K coins, the first-charge gifts, or VIP time. */
    static void credit(Order order) {
        if (order.paid) return;
        order.paid = true;
        order.time = now();
        User u = Store.find(order.receiver);
        if (u == null) return;
        if (order.kind == KIND_CHARGE) {
            u.money += order.money;
            Store.notice(u, "充值成功", "你已成功充值" + order.money + "K币");
        } else if (order.kind == KIND_OFFER) {
            int[] offer = OFFERS[order.ref - 1];
            u.money += offer[2];
            u.giftStock.merge(offer[3], offer[4], Integer::sum);
            u.giftStock.merge(offer[5], offer[6], Integer::sum);
            u.firstActStatus = 1;
            Store.notice(u, "首充成功", "首充礼包已发放，获得" + offer[2] + "K币和礼物");
        } else if (order.kind == KIND_VIP) {
            int[] plan = VIPS[order.ref - 1];
            u.vipUntil = Math.max(u.vipUntil, now()) + plan[1] * 30 * 86400;
            u.vipScore += plan[2] * 10;
            User payer = Store.find(order.userId);
            Store.notice(u, "VIP开通成功", (payer != null && payer != u ? payer.name + "为你" : "") + "开通了" + plan[1] + "个月VIP");
        }
    }

    static void register() {
        // ---------------------------------------------------------- gifts
        route("kenan/room/getRoomGifts", r -> {
            User u = user(r, "userId");
            List<JsonObject> commons = new ArrayList<>(), vips = new ArrayList<>();
            for (Gift g : Store.gifts) (g.vip ? vips : commons).add(giftRow(g, u));
            // The third common tile is the red packet: the room's gift grid opens redPacket/add from it.
            commons.add(Math.min(2, commons.size()), o("id", 0, "name", "红包", "picture", Backend.url("red_packet.png"),
                    "productGif", Backend.url("red_packet.gif"), "num", 0, "price", 0));
            return o("money", u.money, "commons", commons, "vips", vips);
        });
        route("kenan/room/sendGift", r -> {
            User send = user(r, "send"), receive = Store.other(r, "receive");
            Gift g = Store.gift(r.i("giftId"));
            int num = Math.max(1, r.i("num"));
            if (g == null) throw fail("礼物不存在");
            if (send == receive) throw fail("不能给自己送礼物");
            if (r.i("price") != g.price) throw fail("礼物价格已变化,请刷新");
            if (g.vip && Store.vipStatus(send) != 1) throw fail("开通VIP才能赠送该礼物");
            Room room = r.i("roomId") == 0 ? null : Store.room(r.i("roomId"));
            int owned = send.giftStock.getOrDefault(g.id, 0);
            if (owned >= num) send.giftStock.put(g.id, owned - num);
            else Store.pay(send, g.price * num);
            GiftSend log = new GiftSend();
            log.send = send.id;
            log.receive = receive.id;
            log.roomId = room == null ? 0 : room.id;
            log.giftId = g.id;
            log.num = num;
            log.price = g.price * num;
            log.time = now();
            Store.giftLog.add(log);
            receive.cash += log.price / 20.0;
            send.experience += log.price / 10;
            JsonObject echo = o("giftNum", Math.max(1, r.i("giftNum")), "giftPicture", g.picture, "productGif", g.gif,
                    "userName", send.name, "userPicture", send.picture);
            if (room != null) {
                room.hot += log.price;
                JsonObject message = echo.deepCopy();
                message.addProperty("giftId", g.id);
                message.addProperty("giftName", g.name);
                message.addProperty("send", send.id);
                message.addProperty("receive", receive.id);
                message.addProperty("receiveName", receive.name);
                RoomApi.post(room, send, 18, message);
            }
            return echo;
        });
        route("kenan/user/getUserGift", r -> {
            User u = user(r, "userId");
            boolean received = r.i("type") == 1;
            Map<Integer, Integer> count = new LinkedHashMap<>();
            for (GiftSend s : Store.giftLog) if ((received ? s.receive : s.send) == u.id) count.merge(s.giftId, s.num, Integer::sum);
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : count.entrySet()) {
                Gift g = Store.gift(e.getKey());
                list.add(o("id", g.id, "name", g.name, "picture", g.picture, "num", e.getValue(), "price", g.price));
            }
            return o("list", list);
        });

        // ---------------------------------------------------------- red packets
        route("kenan/redPacket/add", r -> {
            User u = user(r, "userId");
            Room room = Store.room(r.i("roomId"));
            int amount = r.i("amount"), total = r.i("total");
            if (total < 1 || amount < total) throw fail("每个红包至少1K币");
            Store.pay(u, amount);
            RedPacket p = new RedPacket();
            p.id = Store.id();
            p.userId = u.id;
            p.roomId = room.id;
            p.amount = p.stockAmount = amount;
            p.total = p.stock = total;
            p.remark = r.s("remark").isEmpty() ? "恭喜发财,大吉大利" : r.s("remark");
            p.createTime = now();
            Store.packets.put(p.id, p);
            RoomApi.post(room, u, 16, o("id", p.id, "userName", u.name, "userPicture", u.picture, "remark", p.remark,
                    "userId", u.id, "roomId", room.id));
            return new JsonObject();
        });
        route("kenan/redPacket/grap", r -> {
            User u = user(r, "userId");
            RedPacket p = Store.packets.get(r.i("id"));
            if (p == null) throw fail("红包不存在");
            for (int[] out : p.outs) if (out[0] == u.id) throw fail("你已经抢过这个红包了");
            if (p.stock == 0) throw fail("红包已被抢完");
            int share = p.stock == 1 ? p.stockAmount
                    : 1 + Store.random.nextInt(Math.max(1, Math.min(p.stockAmount - p.stock + 1, 2 * p.stockAmount / p.stock)));
            p.stock--;
            p.stockAmount -= share;
            p.outs.add(new int[]{u.id, share, now()});
            u.money += share;
            return new JsonObject();
        });
        route("kenan/redPacket/view", r -> {
            user(r, "userId");
            RedPacket p = Store.packets.get(r.i("id"));
            if (p == null) throw fail("红包不存在");
            User sender = Store.find(p.userId);
            List<JsonObject> outs = new ArrayList<>();
            for (int k = 0; k < p.outs.size(); k++) {
                int[] out = p.outs.get(k);
                User x = Store.find(out[0]);
                outs.add(o("id", k + 1, "userId", out[0], "amount", out[1], "picture", x == null ? "" : x.picture,
                        "redPacketId", p.id, "createTime", (long) out[2]));
            }
            return o("amount", p.amount, "createTime", p.createTime, "id", p.id, "name", sender == null ? "" : sender.name,
                    "picture", sender == null ? "" : sender.picture, "redPacketOutList", outs, "remark", p.remark,
                    "roomId", p.roomId, "status", p.stock > 0 ? 1 : 2, "stock", p.stock, "stockAmount", p.stockAmount,
                    "total", p.total, "userId", p.userId, "version", p.outs.size());
        });

        // ---------------------------------------------------------- VIP gift packs
        route("kenan/product/getVipPackageGift", r -> {
            User u = user(r, "id");
            List<JsonObject> list = new ArrayList<>();
            for (int[] pack : PACKS) {
                int status = u.packages.contains(pack[0]) ? 2 : Store.vipStatus(u) == 1 && Store.vipLevel(u) >= pack[1] ? 1 : 0;
                List<JsonObject> items = new ArrayList<>();
                for (int k = 2; k < pack.length; k += 2) {
                    Gift g = Store.gift(pack[k]);
                    items.add(o("id", k / 2, "name", g.name, "num", pack[k + 1], "packageActivityId", pack[0], "picture", g.picture));
                }
                list.add(o("id", pack[0], "image", Backend.url("package_" + pack[0] + ".png"), "name", "VIP" + pack[1] + "礼包",
                        "status", status, "list", items));
            }
            return o("list", list);
        });
        route("kenan/user/info/updateUserGiftPackage", r -> {
            User u = user(r, "userId");
            int[] pack = null;
            for (int[] p : PACKS) if (p[0] == r.i("packageActivityId")) pack = p;
            if (pack == null) throw fail("礼包不存在");
            if (u.packages.contains(pack[0])) throw fail("礼包已领取");
            if (Store.vipStatus(u) != 1 || Store.vipLevel(u) < pack[1]) throw fail("VIP等级不足");
            u.packages.add(pack[0]);
            for (int k = 2; k < pack.length; k += 2) u.giftStock.merge(pack[k], pack[k + 1], Integer::sum);
            return new JsonObject();
        });

        // ---------------------------------------------------------- dress-up
        route("kenan/user/info/getDecorates", r -> {
            User u = user(r, "userId");
            int gender = r.i("gender");
            Map<Integer, List<JsonObject>> byTab = new LinkedHashMap<>();
            for (Dress d : Store.dresses) {
                if (gender == 0 || d.gender == gender) byTab.computeIfAbsent(d.cateId, k -> new ArrayList<>()).add(dressRow(d, 0, false));
            }
            return dressReply(u, byTab);
        });
        route("kenan/user/info/getUserBags", r -> {
            User u = user(r, "userId");
            Map<Integer, List<JsonObject>> byTab = new LinkedHashMap<>();
            for (Map.Entry<Integer, Integer> e : u.bag.entrySet()) {
                int left = e.getValue() - now();
                if (left <= 0) continue;
                Dress d = dress(e.getKey());
                byTab.computeIfAbsent(d.cateId, k -> new ArrayList<>())
                        .add(dressRow(d, (left + 86399) / 86400, u.worn.contains(d.id)));
            }
            return dressReply(u, byTab);
        });
        route("kenan/user/info/payCloths", r -> {
            if (r.json == null || !r.json.isJsonObject()) throw fail("参数错误");
            JsonObject body = r.json.getAsJsonObject();
            User payer = user(body.get("buyUserId").getAsInt()), owner = Store.typed(body.get("userId").getAsInt());
            int total = 0;
            List<int[]> items = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray("list")) {
                JsonObject it = e.getAsJsonObject();
                Dress d = dress(it.get("productId").getAsInt());
                int id = it.get("id").getAsInt(), days = id == d.id * 10 + 1 ? 7 : id == d.id * 10 + 2 ? 30 : -1;
                int price = days == 7 ? d.price : d.price * 3;
                if (days < 0 || it.get("buyPrice").getAsInt() != price) throw fail("服饰价格已变化,请刷新");
                total += price;
                items.add(new int[]{d.id, days});
            }
            if (items.isEmpty()) throw fail("请选择服饰");
            if (total != body.get("totalPrice").getAsInt()) throw fail("总价不符");
            Store.pay(payer, total);
            for (int[] it : items) owner.bag.put(it[0], Math.max(owner.bag.getOrDefault(it[0], 0), now()) + it[1] * 86400);
            if (owner != payer) Store.notice(owner, "收到服饰", payer.name + "送给你" + items.size() + "件服饰");
            return new JsonObject();
        });
        route("kenan/user/info/saveUserBag", r -> {
            User u = user(r, "userId");
            List<Integer> ids = new ArrayList<>();
            for (String s : r.s("productId").split(",")) {
                if (s.trim().isEmpty()) continue;
                int id = Integer.parseInt(s.trim());
                if (u.bag.getOrDefault(id, 0) <= now()) throw fail("服饰不在衣橱中或已过期");
                ids.add(id);
            }
            u.worn.clear();
            u.worn.addAll(ids);
            return new JsonObject();
        });

        // ---------------------------------------------------------- stage actions and avatar frames
        route("kenan/product/getAction", r -> {
            User u = user(r, "userId");
            int type = r.i("type"), sub = r.i("subType");
            String chosen = "," + u.actions.getOrDefault(type + "_" + sub, "") + ",";
            List<JsonObject> list = new ArrayList<>();
            for (Action x : Store.actions) {
                if (x.type != type || x.subType != sub) continue;
                JsonObject j = o("id", x.id, "level", x.level, "name", x.name, "picture", x.picture);
                if (x.level > 0 && chosen.contains("," + x.id + ",")) j.addProperty("isSelected", true);
                list.add(j);
            }
            return a(list);
        });
        route("kenan/userShowAct/batchAdd", r -> {
            User u = user(r, "userId");
            int type = r.i("type"), sub = r.i("subType");
            List<String> ids = new ArrayList<>();
            for (String s : r.s("productIds").split(",")) {
                if (s.trim().isEmpty()) continue;
                Action found = null;
                for (Action x : Store.actions) if (String.valueOf(x.id).equals(s.trim())) found = x;
                if (found == null || found.type != type || found.subType != sub) throw fail("动作不存在");
                if (found.level > Store.vipLevel(u)) throw fail("VIP等级不足");
                ids.add(s.trim());
            }
            u.actions.put(type + "_" + sub, String.join(",", ids));
            return new JsonObject();
        });
        route("kenan/user/info/getHead", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            for (int k = 0; k < PENDANT_LEVELS.length; k++) {
                list.add(o("colorPicture", Backend.url("pendant_" + (k + 1) + ".png"), "id", k + 1, "level", PENDANT_LEVELS[k],
                        "name", PENDANT_NAMES[k], "picture", Backend.url("pendant_" + (k + 1) + ".png"), "type", u.headId == k + 1 ? 1 : 0));
            }
            return o("vipLevel", Store.vipLevel(u), "list", list);
        });

        // ---------------------------------------------------------- wallet and recharge
        route("kenan/user/info/getPurse", r -> {
            User u = user(r, "userId");
            return o("cash", (float) u.cash, "money", u.money);
        });
        route("kenan/user/getCharge", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            for (int[] c : CHARGES) list.add(o("id", c[0], "money", c[1], "cash", c[2]));
            return o("list", list, "user", o("id", u.id, "money", u.money, "name", u.name, "picture", u.picture));
        });
        route("kenan/moneyCash/recharge", r -> {
            User u = user(r, "userId");
            int id = r.i("id"), money = r.i("money"), cash = r.i("cash");
            if (id == 0) {
                if (cash < 1 || money != cash * 10) throw fail("充值金额错误");
            } else {
                int[] tile = null;
                for (int[] c : CHARGES) if (c[0] == id) tile = c;
                if (tile == null || tile[1] != money || tile[2] != cash) throw fail("充值档位已变化,请刷新");
            }
            return payParams(order(u, KIND_CHARGE, id, cash, money, r.i("payType")), money + "K币");
        });
        route("kenan/order/records", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            List<Order> all = new ArrayList<>(Store.orders.values());
            for (int k = all.size() - 1; k >= 0; k--) {
                Order order = all.get(k);
                if (order.paid && order.userId == u.id) {
                    list.add(o("id", order.id, "orderPayPrice", (float) order.cash, "finishTime", (long) order.time, "payType", order.payType));
                }
            }
            return Store.page(list, r.i("curPage"), r.i("pageSize"));
        });
        route("kenan/order/withdrawRecords", r -> {
            User u = user(r, "userId");
            List<JsonObject> list = new ArrayList<>();
            for (int k = Store.withdraws.size() - 1; k >= 0; k--) {
                double[] w = Store.withdraws.get(k);
                if ((int) w[1] != u.id) continue;
                list.add(o("id", (int) w[0], "coverChange", (float) w[2], "channel", (int) w[4], "money", (float) w[2],
                        "disposeTime", (long) w[3]));
            }
            return Store.page(list, r.i("curPage"), r.i("pageSize"));
        });
        route("kenan/user/info/applyCash", r -> {
            User u = user(r, "userId");
            double amount = r.d("applyMoney");
            if (r.s("alipayRealname").trim().isEmpty() || r.s("alipayAccount").trim().isEmpty()) throw fail("请填写支付宝账号和姓名");
            if (amount < 300) throw fail("提现金额不能少于300");
            if (amount > u.cash + 1e-6) throw fail("可提现余额不足");
            u.cash -= amount;
            Store.withdraws.add(new double[]{Store.id(), u.id, amount, now(), r.i("channel")});
            Store.notice(u, "提现申请", "你的" + amount + "元提现申请已提交，预计1-3个工作日到账");
            return new JsonObject();
        });

        // ---------------------------------------------------------- first-charge offers
        route("kenan/activity/index", r -> {
            List<JsonObject> list = new ArrayList<>();
            if (r.i("cateId") != 1) return a(list);
            for (int[] offer : OFFERS) {
                List<JsonObject> gifts = new ArrayList<>();
                for (int k = 3; k < offer.length; k += 2) {
                    Gift g = Store.gift(offer[k]);
                    gifts.add(o("activityId", offer[0], "description", g.name + "×" + offer[k + 1], "giftId", g.id,
                            "giftNum", offer[k + 1], "id", offer[0] * 10 + k, "productPicture", g.picture));
                }
                list.add(o("id", offer[0], "name", "首充" + offer[1] + "元送" + offer[2] + "K币", "giftOutList", gifts));
            }
            return a(list);
        });
        route("kenan/activity/recharge", r -> {
            User u = user(r, "userId");
            int id = r.i("activityId");
            if (id < 1 || id > OFFERS.length) throw fail("活动不存在");
            if (u.firstActStatus == 1) throw fail("你已参加过首充活动");
            int[] offer = OFFERS[id - 1];
            return payParams(order(u, KIND_OFFER, id, offer[1], offer[2], r.i("payType")), "首充礼包");
        });

        // ---------------------------------------------------------- VIP
        route("kenan/product/getVipPrice", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int[] v : VIPS) list.add(o("id", v[0], "month", v[1], "price", v[2]));
            return o("list", list);
        });
        route("kenan/userVip/open", r -> {
            User send = user(r, "send");
            int id = r.i("vipPriceId");
            if (id < 1 || id > VIPS.length) throw fail("VIP套餐不存在");
            User receive = send;
            if (r.i("receive") != 0) receive = Store.typed(r.i("receive"));
            Order order = order(send, KIND_VIP, id, VIPS[id - 1][2], 0, r.i("payType"));
            order.receiver = receive.id;
            return payParams(order, "VIP" + VIPS[id - 1][1] + "个月");
        });
    }
}
