/* Stand-in for NetEase NIM's server (no vendor source recalled): NIM's server and this device's
 * client connection in one, in the app's JVM, with all state in memory. Thread-safe; everything for
 * the app's observers is posted to the main thread (new Handler(Looper.getMainLooper()).post) and
 * reaches the observers registered when it runs.
 *
 * Server API for the backend stand-in, the start command and tests:
 *   registerAccount(account, token, name, avatar)   account = user id as text, token = its chatToken
 *   updateUser(account, name, avatar)
 *   createChatRoom(roomId, creator) / closeChatRoom(roomId)   the creator is a fixed member from the start
 *                                                     (offline until it enters); closing puts this
 *                                                     device's account out with CHAT_ROOM_INVALID
 *   sendCustomNotification(from, to, content)        kept for `to` until it logs in here
 *   broadcast(from, content)                         to every account, now or at its next login
 *   postRoomText(roomId, from, text, remoteExtension) a room message from the server
 *   joinRoom(roomId, account, nick, avatar[, extension]) / leaveRoom(roomId, account): another
 *       phone's account enters/leaves (with an extension it also updates its member info, notice 316)
 *   offerQueue(roomId, account, key, value)          that account (in the room) queues an entry, as its updateQueueEx would
 *   kickOut(roomId, operator, account, extension) / mute(roomId, operator, account, seconds): a manager on another
 *       phone kicks or timed-mutes a member (this device's too), as that phone's kickMember / markChatRoomTempMute would
 *   sendText(from, to, text)                         a one-to-one text (also what the chat screen sends)
 *   kept(account)                                    the custom notifications kept for an account not logged in here
 *   reset()                                          clears all state and the login (not the observers,
 *                                                    which belong to the client: NIMClient.init clears them)
 * The other public members are the client half that the SDK classes call. Only one account is logged
 * in here (the app's); other accounts are online only in rooms, through joinRoom. */
package com.netease.nimlib.server;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.util.Entry;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NimServer {
    /** Observer lists of this device's client. */
    public static final String CUSTOM = "custom", BROADCAST = "broadcast", RECENT = "recent",
            ROOM_MESSAGE = "roomMessage", KICK_OUT = "kickOut", SYSTEM = "system";
    /** Member roles in a room: GUEST leaves the room with its visit; NORMAL, MANAGER and CREATOR stay members. */
    public static final int GUEST = 0, NORMAL = 1, MANAGER = 2, CREATOR = 3;

    private static final int LOGIN_FAILED = 302, FORBIDDEN = 403, NOT_FOUND = 404, NOT_LOGGED_IN = 1000;

    private static final class Account {
        String token, name, avatar;
        int seenBroadcasts;
    }

    private static final class Member {
        String account, nick, avatar;
        Map<String, Object> extension;
        int role = GUEST;
        boolean online;
        long enterTime, roleInfoTime, muteUntil;
    }

    private static final class QueueItem {
        String value;
        String transientOwner;
    }

    private static final class Room {
        final Map<String, Member> members = new LinkedHashMap<>();
        final Map<String, QueueItem> queue = new LinkedHashMap<>();
    }

    /** A one-to-one text message. */
    public static final class P2PMessage {
        public final String from, to, text;
        public final long time;

        P2PMessage(String from, String to, String text, long time) {
            this.from = from;
            this.to = to;
            this.text = text;
            this.time = time;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static final Map<String, List<CustomNotification>> PENDING = new HashMap<>();
    private static final List<BroadcastMessage> BROADCASTS = new ArrayList<>();
    private static final Map<String, Room> ROOMS = new HashMap<>();
    private static final Map<String, Map<String, RecentContact>> RECENTS = new HashMap<>();
    private static final Map<String, List<P2PMessage>> HISTORY = new HashMap<>();
    private static final Map<String, List<Observer<?>>> OBSERVERS = new HashMap<>();
    /** The account logged in on this device, null if none. */
    private static String current;

    private NimServer() {
    }

    // ---- server API -------------------------------------------------------------------------

    public static synchronized void registerAccount(String account, String token, String name, String avatar) {
        Account a = account(account);
        a.token = token;
        a.name = name;
        a.avatar = avatar;
    }

    public static synchronized void updateUser(String account, String name, String avatar) {
        Account a = account(account);
        a.name = name;
        a.avatar = avatar;
    }

    public static synchronized void createChatRoom(String roomId, String creator) {
        if (!ROOMS.containsKey(roomId)) {
            Room room = new Room();
            member(room, creator).role = CREATOR;
            ROOMS.put(roomId, room);
        }
    }

    public static synchronized void closeChatRoom(String roomId) {
        Room room = ROOMS.remove(roomId);
        if (room != null && isOnline(room, current)) {
            post(KICK_OUT, new ChatRoomKickOutEvent(roomId,
                    ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID, null));
        }
    }

    public static synchronized void sendCustomNotification(String fromAccount, String toAccount, String content) {
        custom(fromAccount, toAccount, content, false);
    }

    public static synchronized void broadcast(String fromAccount, String content) {
        BROADCASTS.add(new BroadcastMessage(BROADCASTS.size() + 1, fromAccount, content, System.currentTimeMillis()));
        if (current != null) {
            catchUpBroadcasts(account(current));
        }
    }

    public static synchronized void postRoomText(String roomId, String fromAccount, String text,
                                                 Map<String, Object> remoteExtension) {
        Room room = ROOMS.get(roomId);
        if (room != null) {
            deliver(room, new ChatRoomMessage(roomId, fromAccount, text, remoteExtension, null, null,
                    sender(room, fromAccount), System.currentTimeMillis()), null);
        }
    }

    public static void joinRoom(String roomId, String account, String nick, String avatar) {
        joinRoom(roomId, account, nick, avatar, null);
    }

    public static synchronized void joinRoom(String roomId, String account, String nick, String avatar,
                                             Map<String, Object> extension) {
        Room room = ROOMS.get(roomId);
        if (room == null) {
            return;
        }
        Member m = enter(room, account, nick, avatar);
        if (extension != null) {
            m.extension = extension;
            m.roleInfoTime = System.currentTimeMillis();
            notice(roomId, room, NotificationType.ChatRoomMyRoomRoleUpdated, account, account,
                    Collections.<String, Object>singletonMap("ext", extension));
        }
    }

    /** Another phone's account, in the room, puts an entry in its queue (the mic queue), as that phone's updateQueueEx would. */
    public static synchronized void offerQueue(String roomId, String account, String key, String value) {
        Room room = ROOMS.get(roomId);
        if (room == null || !isOnline(room, account)) {
            return;
        }
        QueueItem item = room.queue.get(key);
        if (item == null) {
            item = new QueueItem();
            room.queue.put(key, item);
        }
        item.value = value;
        item.transientOwner = account;
        queueNotice(roomId, room, account, "OFFER", key, value);
    }

    public static synchronized void kickOut(String roomId, String operator, String account, Map<String, Object> extension) {
        Room room = ROOMS.get(roomId);
        if (room == null || !isOnline(room, account)) {
            return;
        }
        leave(roomId, room, account, NotificationType.ChatRoomMemberKicked, operator, extension);
        if (account.equals(current)) {
            post(KICK_OUT, new ChatRoomKickOutEvent(roomId,
                    ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, extension));
        }
    }

    /** seconds 0 lifts the mute. */
    public static synchronized void mute(String roomId, String operator, String account, long seconds) {
        Room room = ROOMS.get(roomId);
        Member m = room == null ? null : room.members.get(account);
        if (m != null) {
            mute(roomId, room, operator, m, seconds, true);
        }
    }

    public static synchronized void leaveRoom(String roomId, String account) {
        Room room = ROOMS.get(roomId);
        if (room != null) {
            leave(roomId, room, account, NotificationType.ChatRoomMemberExit, account, null);
        }
    }

    public static synchronized void sendText(String fromAccount, String toAccount, String text) {
        P2PMessage message = new P2PMessage(fromAccount, toAccount, text, System.currentTimeMillis());
        history(fromAccount, toAccount).add(message);
        recent(fromAccount, toAccount, message, 0);
        if (!fromAccount.equals(toAccount)) {
            history(toAccount, fromAccount).add(message);
            recent(toAccount, fromAccount, message, 1);
        }
    }

    /** The contents of the custom notifications kept for an account that is not logged in here (its phone gets them at login). */
    public static synchronized List<String> kept(String account) {
        List<String> contents = new ArrayList<>();
        List<CustomNotification> kept = PENDING.get(account);
        if (kept != null) {
            for (CustomNotification notification : kept) {
                contents.add(notification.getContent());
            }
        }
        return contents;
    }

    public static synchronized void reset() {
        ACCOUNTS.clear();
        PENDING.clear();
        BROADCASTS.clear();
        ROOMS.clear();
        RECENTS.clear();
        HISTORY.clear();
        current = null;
    }

    // ---- client half: connection, login, notifications ------------------------------------------

    /** A new client on this device (NIMClient.init): the previous one's observers and login go. */
    public static synchronized void startClient() {
        OBSERVERS.clear();
        logout();
    }

    public static synchronized void observe(String kind, Observer<?> observer, boolean register) {
        List<Observer<?>> list = OBSERVERS.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            OBSERVERS.put(kind, list);
        }
        if (!register) {
            list.remove(observer);
        } else if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public static synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        Account a = info == null ? null : ACCOUNTS.get(info.getAccount());
        if (a == null || a.token == null || !a.token.equals(info.getToken())) {
            return InvocationFuture.failed(LOGIN_FAILED);
        }
        if (!info.getAccount().equals(current)) {
            logout();
            current = info.getAccount();
        }
        List<CustomNotification> kept = PENDING.remove(current);
        if (kept != null) {
            for (CustomNotification notification : kept) {
                post(CUSTOM, notification);
            }
        }
        catchUpBroadcasts(a);
        return InvocationFuture.success(info);
    }

    public static synchronized void logout() {
        if (current == null) {
            return;
        }
        for (Map.Entry<String, Room> e : ROOMS.entrySet()) {
            leave(e.getKey(), e.getValue(), current, NotificationType.ChatRoomMemberExit, current, null);
        }
        current = null;
    }

    public static synchronized InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        if (current == null) {
            return InvocationFuture.failed(NOT_LOGGED_IN);
        }
        custom(current, notification.getSessionId(), notification.getContent(),
                notification.isSendToOnlineUserOnly());
        return InvocationFuture.success(null);
    }

    public static synchronized List<NimUserInfo> userInfo(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        for (String account : accounts) {
            Account a = ACCOUNTS.get(account);
            list.add(new NimUserInfo(account, a == null ? null : a.name, a == null ? null : a.avatar));
        }
        return list;
    }

    // ---- client half: recent contacts and one-to-one history ------------------------------------

    public static synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        if (current == null) {
            return InvocationFuture.failed(NOT_LOGGED_IN);
        }
        Map<String, RecentContact> contacts = RECENTS.get(current);
        List<RecentContact> list = contacts == null ? new ArrayList<RecentContact>() : new ArrayList<>(contacts.values());
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return InvocationFuture.success(list);
    }

    public static synchronized void deleteRecentContact(String account) {
        Map<String, RecentContact> contacts = current == null ? null : RECENTS.get(current);
        if (contacts != null) {
            contacts.remove(account);
        }
    }

    public static synchronized void clearChattingHistory(String account) {
        if (current != null) {
            HISTORY.remove(current + "\n" + account);
        }
    }

    /** The messages between owner and other, oldest first; owner has now read them all. */
    public static synchronized List<P2PMessage> openConversation(String owner, String other) {
        Map<String, RecentContact> contacts = RECENTS.get(owner);
        RecentContact rc = contacts == null ? null : contacts.get(other);
        if (rc != null && rc.getUnreadCount() > 0) {
            rc = new RecentContact(rc.getContactId(), rc.getFromAccount(), rc.getContent(), rc.getTime(), 0);
            contacts.put(other, rc);
            if (owner.equals(current)) {
                post(RECENT, Collections.singletonList(rc));
            }
        }
        return new ArrayList<>(history(owner, other));
    }

    // ---- client half: chat rooms ------------------------------------------------------------

    public static synchronized InvocationFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        if (data == null || data.getRoomId() == null || data.getRoomId().isEmpty()) {
            return InvocationFuture.exception(new IllegalArgumentException("EnterChatRoomData is invalid!"));
        }
        if (current == null) {
            return InvocationFuture.failed(NOT_LOGGED_IN);
        }
        Room room = ROOMS.get(data.getRoomId());
        if (room == null) {
            return InvocationFuture.failed(NOT_FOUND);
        }
        Member m = enter(room, current, data.getNick(), data.getAvatar());
        return InvocationFuture.success(new EnterChatRoomResultData(data.getRoomId(), snapshot(data.getRoomId(), m)));
    }

    public static synchronized void exitChatRoom(String roomId) {
        Room room = ROOMS.get(roomId);
        if (room != null && current != null) {
            leave(roomId, room, current, NotificationType.ChatRoomMemberExit, current, null);
        }
    }

    public static synchronized InvocationFuture<Void> updateMyRoomRole(String roomId, ChatRoomMemberUpdate update,
                                                                       boolean needNotify,
                                                                       Map<String, Object> notifyExtension) {
        Room room = ROOMS.get(roomId);
        Member m = me(room);
        if (m == null) {
            return refuse(room);
        }
        if (update.getNick() != null) {
            m.nick = update.getNick();
        }
        if (update.getAvatar() != null) {
            m.avatar = update.getAvatar();
        }
        if (update.getExtension() != null) {
            m.extension = update.getExtension();
        }
        m.roleInfoTime = System.currentTimeMillis();
        if (needNotify) {
            notice(roomId, room, NotificationType.ChatRoomMyRoomRoleUpdated, current, current,
                    Collections.<String, Object>singletonMap("ext", notifyExtension));
        }
        return InvocationFuture.success(null);
    }

    public static synchronized InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId) {
        Room room = ROOMS.get(roomId);
        if (room == null) {
            return InvocationFuture.failed(NOT_FOUND);
        }
        List<Entry<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, QueueItem> e : room.queue.entrySet()) {
            list.add(new Entry<>(e.getKey(), e.getValue().value));
        }
        return InvocationFuture.success(list);
    }

    /** Adds the entry at the end, or changes its value in place; a transient one goes when its adder leaves. */
    public static synchronized InvocationFuture<Void> updateQueue(String roomId, String key, String value,
                                                                  boolean isTransient) {
        Room room = ROOMS.get(roomId);
        if (me(room) == null) {
            return refuse(room);
        }
        QueueItem item = room.queue.get(key);
        if (item == null) {
            item = new QueueItem();
            room.queue.put(key, item);
        }
        item.value = value;
        item.transientOwner = isTransient ? current : null;
        queueNotice(roomId, room, current, "OFFER", key, value);
        return InvocationFuture.success(null);
    }

    /** Takes out the entry with this key, or the first one when the key is empty. */
    public static synchronized InvocationFuture<Entry<String, String>> pollQueue(String roomId, String key) {
        Room room = ROOMS.get(roomId);
        if (me(room) == null) {
            return refuse(room);
        }
        if ((key == null || key.isEmpty()) && !room.queue.isEmpty()) {
            key = room.queue.keySet().iterator().next();
        }
        QueueItem item = key == null ? null : room.queue.remove(key);
        if (item == null) {
            return InvocationFuture.failed(NOT_FOUND);
        }
        queueNotice(roomId, room, current, "POLL", key, item.value);
        return InvocationFuture.success(new Entry<>(key, item.value));
    }

    public static synchronized InvocationFuture<Void> dropQueue(String roomId) {
        Room room = ROOMS.get(roomId);
        if (me(room) == null) {
            return refuse(room);
        }
        room.queue.clear();
        queueNotice(roomId, room, current, "DROP", null, null);
        return InvocationFuture.success(null);
    }

    /** NORMAL: fixed members, online or not; GUEST: guests online. In entry order, those that
     * entered before time (0 = no bound), at most limit. */
    public static synchronized InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId,
                                                                                      MemberQueryType type,
                                                                                      long time, int limit) {
        Room room = ROOMS.get(roomId);
        if (room == null) {
            return InvocationFuture.failed(NOT_FOUND);
        }
        List<ChatRoomMember> list = new ArrayList<>();
        for (Member m : room.members.values()) {
            boolean fits = type == MemberQueryType.GUEST ? m.role == GUEST && m.online : m.role != GUEST;
            if (fits && (time <= 0 || m.enterTime < time) && list.size() < limit) {
                list.add(snapshot(roomId, m));
            }
        }
        return InvocationFuture.success(list);
    }

    /**
     * The stub does not check the caller's own role: any logged-in account may change any member's
     * role. NIM checks the operator, letting only the room's creator appoint or remove managers,
     * and only a creator or manager set normal members.
     */
    public static synchronized InvocationFuture<ChatRoomMember> markRole(MemberOption option, int role,
                                                                         NotificationType type) {
        Room room = ROOMS.get(option.getRoomId());
        if (room == null || current == null) {
            return refuse(room);
        }
        Member m = member(room, option.getAccount());
        m.role = role;
        if (role == GUEST && !m.online) {
            room.members.remove(m.account);
        }
        notice(option.getRoomId(), room, type, current, m.account, null);
        return InvocationFuture.success(snapshot(option.getRoomId(), m));
    }

    /** duration in seconds; 0 lifts the mute. */
    public static synchronized InvocationFuture<Void> tempMute(MemberOption option, long duration, boolean needNotify) {
        Room room = ROOMS.get(option.getRoomId());
        if (room == null || current == null) {
            return refuse(room);
        }
        Member m = room.members.get(option.getAccount());
        if (m == null) {
            return InvocationFuture.failed(NOT_FOUND);
        }
        mute(option.getRoomId(), room, current, m, duration, needNotify);
        return InvocationFuture.success(null);
    }

    private static void mute(String roomId, Room room, String operator, Member m, long duration, boolean needNotify) {
        m.muteUntil = duration > 0 ? System.currentTimeMillis() + duration * 1000 : 0;
        if (needNotify) {
            notice(roomId, room, duration > 0 ? NotificationType.ChatRoomMemberTempMuteAdd
                            : NotificationType.ChatRoomMemberTempMuteRemove, operator, m.account,
                    duration > 0 ? Collections.<String, Object>singletonMap("muteDuration", duration) : null);
        }
    }

    /**
     * Any logged-in account may kick here, whatever its role, while in NIM only a creator or a
     * manager may kick a member.
     */
    public static synchronized InvocationFuture<Void> kickMember(String roomId, String account,
                                                                 Map<String, Object> notifyExtension) {
        Room room = ROOMS.get(roomId);
        if (room == null || current == null) {
            return refuse(room);
        }
        if (!isOnline(room, account)) {
            return InvocationFuture.failed(NOT_FOUND);
        }
        kickOut(roomId, current, account, notifyExtension);
        return InvocationFuture.success(null);
    }

    /** Sent by this device's account: it reaches the other members, so never this device itself. */
    public static synchronized InvocationFuture<Void> sendRoomMessage(ChatRoomMessage message) {
        Room room = ROOMS.get(message.getSessionId());
        Member m = me(room);
        if (m == null) {
            return refuse(room);
        }
        long now = System.currentTimeMillis();
        if (m.muteUntil > now) {
            return InvocationFuture.failed(FORBIDDEN);
        }
        deliver(room, new ChatRoomMessage(message.getSessionId(), current, message.getContent(),
                message.getRemoteExtension(), null, null, sender(room, current), now), current);
        return InvocationFuture.success(null);
    }

    // ---- internals --------------------------------------------------------------------------

    private static Account account(String account) {
        Account a = ACCOUNTS.get(account);
        if (a == null) {
            a = new Account();
            a.seenBroadcasts = BROADCASTS.size();
            ACCOUNTS.put(account, a);
        }
        return a;
    }

    private static void catchUpBroadcasts(Account a) {
        while (a.seenBroadcasts < BROADCASTS.size()) {
            post(BROADCAST, BROADCASTS.get(a.seenBroadcasts++));
        }
    }

    private static void custom(String from, String to, String content, boolean onlineOnly) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(from);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(content);
        notification.setSendToOnlineUserOnly(onlineOnly);
        if (to != null && to.equals(current)) {
            post(CUSTOM, notification);
        } else if (!onlineOnly) {
            List<CustomNotification> kept = PENDING.get(to);
            if (kept == null) {
                kept = new ArrayList<>();
                PENDING.put(to, kept);
            }
            kept.add(notification);
        }
    }

    private static List<P2PMessage> history(String owner, String other) {
        String key = owner + "\n" + other;
        List<P2PMessage> list = HISTORY.get(key);
        if (list == null) {
            list = new ArrayList<>();
            HISTORY.put(key, list);
        }
        return list;
    }

    private static void recent(String owner, String other, P2PMessage message, int unread) {
        Map<String, RecentContact> contacts = RECENTS.get(owner);
        if (contacts == null) {
            contacts = new LinkedHashMap<>();
            RECENTS.put(owner, contacts);
        }
        RecentContact old = contacts.get(other);
        RecentContact rc = new RecentContact(other, message.from, message.text, message.time,
                (old == null ? 0 : old.getUnreadCount()) + unread);
        contacts.put(other, rc);
        if (owner.equals(current)) {
            post(RECENT, Collections.singletonList(rc));
        }
    }

    private static boolean isOnline(Room room, String account) {
        Member m = account == null ? null : room.members.get(account);
        return m != null && m.online;
    }

    /** This device's account as an online member of the room, or null. */
    private static Member me(Room room) {
        return room != null && isOnline(room, current) ? room.members.get(current) : null;
    }

    private static <T> InvocationFuture<T> refuse(Room room) {
        return InvocationFuture.failed(room == null ? NOT_FOUND : current == null ? NOT_LOGGED_IN : FORBIDDEN);
    }

    private static Member member(Room room, String account) {
        Member m = room.members.get(account);
        if (m == null) {
            Account a = ACCOUNTS.get(account);
            m = new Member();
            m.account = account;
            m.nick = a != null && a.name != null ? a.name : account;
            m.avatar = a != null ? a.avatar : null;
            room.members.put(account, m);
        }
        return m;
    }

    private static Member enter(Room room, String account, String nick, String avatar) {
        Member m = member(room, account);
        if (nick != null) {
            m.nick = nick;
        }
        if (avatar != null) {
            m.avatar = avatar;
        }
        m.online = true;
        m.enterTime = System.currentTimeMillis();
        return m;
    }

    /** The member goes offline (a guest goes altogether), the others get the notice, then the queue
     * entries it added as transient are taken out. */
    private static void leave(String roomId, Room room, String account, NotificationType type, String operator,
                              Map<String, Object> extension) {
        if (!isOnline(room, account)) {
            return;
        }
        Member m = room.members.get(account);
        m.online = false;
        if (m.role == GUEST) {
            room.members.remove(account);
        }
        notice(roomId, room, type, operator, account, type == NotificationType.ChatRoomMemberKicked
                ? Collections.<String, Object>singletonMap("ext", extension) : null);
        Iterator<Map.Entry<String, QueueItem>> it = room.queue.entrySet().iterator();
        List<Map.Entry<String, QueueItem>> dropped = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry<String, QueueItem> e = it.next();
            if (account.equals(e.getValue().transientOwner)) {
                dropped.add(e);
                it.remove();
            }
        }
        for (Map.Entry<String, QueueItem> e : dropped) {
            queueNotice(roomId, room, account, "POLL", e.getKey(), e.getValue().value);
        }
    }

    private static ChatRoomMember snapshot(String roomId, Member m) {
        long left = Math.max(0, (m.muteUntil - System.currentTimeMillis() + 999) / 1000);
        return new ChatRoomMember(roomId, m.account, m.nick, m.avatar, m.extension, m.online, left);
    }

    private static ChatRoomMessageExtension sender(Room room, String account) {
        Member m = room.members.get(account);
        if (m != null) {
            return new ChatRoomMessageExtension(m.nick, m.avatar, m.extension, m.roleInfoTime);
        }
        Account a = ACCOUNTS.get(account);
        return new ChatRoomMessageExtension(a != null ? a.name : account, a != null ? a.avatar : null, null, 0);
    }

    private static String nick(Room room, String account) {
        Member m = room.members.get(account);
        Account a = ACCOUNTS.get(account);
        return m != null ? m.nick : a != null && a.name != null ? a.name : account;
    }

    /** The queue's value as JSON where it is JSON (the app queues Gson text), else as text. */
    private static Object queueContent(String value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return value;
        }
    }

    private static void queueNotice(String roomId, Room room, String operator, String event, String key, String value) {
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("_e", event);
        if (key != null) {
            change.put("key", key);
            change.put("content", queueContent(value));
        }
        notice(roomId, room, NotificationType.ChatRoomQueueChange, operator, operator,
                Collections.<String, Object>singletonMap("queueChange", change));
    }

    /** A notice to the room's online members, with the attach string {"id":code,"data":{operator,
     * opeNick, target[], tarNick[], ...extra}}. */
    private static void notice(String roomId, Room room, NotificationType type, String operator, String target,
                               Map<String, Object> extra) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("operator", operator);
        data.put("opeNick", nick(room, operator));
        data.put("target", Collections.singletonList(target));
        data.put("tarNick", Collections.singletonList(nick(room, target)));
        if (extra != null) {
            data.putAll(extra);
        }
        Map<String, Object> attach = new LinkedHashMap<>();
        attach.put("id", type.getValue());
        attach.put("data", data);
        deliver(room, new ChatRoomMessage(roomId, operator, null, null,
                new ChatRoomNotificationAttachment(type, Collections.singletonList(target)),
                new JSONObject(attach).toString(), sender(room, operator), System.currentTimeMillis()), null);
    }

    private static void deliver(Room room, ChatRoomMessage message, String except) {
        if (current != null && !current.equals(except) && isOnline(room, current)) {
            post(ROOM_MESSAGE, Collections.singletonList(message));
        }
    }

    private static void post(final String kind, final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                List<Observer<?>> observers;
                synchronized (NimServer.class) {
                    List<Observer<?>> list = OBSERVERS.get(kind);
                    observers = list == null ? new ArrayList<Observer<?>>() : new ArrayList<>(list);
                }
                for (Observer<?> observer : observers) {
                    ((Observer<Object>) observer).onEvent(event);
                }
            }
        });
    }
}
