/* Stand-in for NetEase NIM's EnterChatRoomResultData (no vendor source recalled): the room entered and
 * the member the account is in it. */
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomResultData {
    private final String roomId;
    private final ChatRoomMember member;

    public EnterChatRoomResultData(String roomId, ChatRoomMember member) {
        this.roomId = roomId;
        this.member = member;
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomMember getMember() {
        return member;
    }
}
