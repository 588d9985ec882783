/* Stand-in for NetEase NIM's ChatRoomMessageBuilder (no vendor source recalled): makes a text message
 * for a room; the sender is filled in when it is sent. */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public final class ChatRoomMessageBuilder {
    private ChatRoomMessageBuilder() {
    }

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return new ChatRoomMessage(roomId, null, text, null, null, null, null, System.currentTimeMillis());
    }
}
