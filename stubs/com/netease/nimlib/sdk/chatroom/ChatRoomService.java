/* Stand-in for NetEase NIM's ChatRoomService (no vendor source recalled): chat rooms as the logged-in
 * account: enter/exit, own member info, queue, members, manager calls and messages. The rooms live in
 * NimServer; failures: 404 no such room/member, 403 not in the room or muted, 1000 not logged in. */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.util.Entry;
import com.netease.nimlib.server.NimServer;

import java.util.List;
import java.util.Map;

public class ChatRoomService {
    /** Nothing here goes over a network, so there is nothing to retry: retryCount is not needed. */
    public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        return NimServer.enterChatRoom(data);
    }

    public void exitChatRoom(String roomId) {
        NimServer.exitChatRoom(roomId);
    }

    public InvocationFuture<Void> updateMyRoomRole(String roomId, ChatRoomMemberUpdate update, boolean needNotify,
                                                   Map<String, Object> notifyExtension) {
        return NimServer.updateMyRoomRole(roomId, update, needNotify, notifyExtension);
    }

    public InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId) {
        return NimServer.fetchQueue(roomId);
    }

    public InvocationFuture<Void> updateQueueEx(String roomId, String key, String value, boolean isTransient) {
        return NimServer.updateQueue(roomId, key, value, isTransient);
    }

    public InvocationFuture<Entry<String, String>> pollQueue(String roomId, String key) {
        return NimServer.pollQueue(roomId, key);
    }

    public InvocationFuture<Void> dropQueue(String roomId) {
        return NimServer.dropQueue(roomId);
    }

    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time,
                                                                   int limit) {
        return NimServer.fetchRoomMembers(roomId, type, time, limit);
    }

    public InvocationFuture<ChatRoomMember> markChatRoomManager(boolean isAdd, MemberOption option) {
        return NimServer.markRole(option, isAdd ? NimServer.MANAGER : NimServer.NORMAL,
                isAdd ? NotificationType.ChatRoomManagerAdd : NotificationType.ChatRoomManagerRemove);
    }

    public InvocationFuture<ChatRoomMember> markNormalMember(boolean isAdd, MemberOption option) {
        return NimServer.markRole(option, isAdd ? NimServer.NORMAL : NimServer.GUEST,
                isAdd ? NotificationType.ChatRoomCommonAdd : NotificationType.ChatRoomCommonRemove);
    }

    public InvocationFuture<Void> markChatRoomTempMute(boolean needNotify, long duration, MemberOption option) {
        return NimServer.tempMute(option, duration, needNotify);
    }

    public InvocationFuture<Void> kickMember(String roomId, String account, Map<String, Object> notifyExtension) {
        return NimServer.kickMember(roomId, account, notifyExtension);
    }

    /**
     * resend is ignored. In the NIM SDK it marks a second try at a message whose earlier send
     * failed; here every call instead hands NimServer.sendRoomMessage a fresh copy stamped with
     * the current time.
     */
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        return NimServer.sendRoomMessage(message);
    }
}
