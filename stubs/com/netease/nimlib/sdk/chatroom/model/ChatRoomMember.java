/* Stand-in for NetEase NIM's ChatRoomMember (no vendor source recalled): a snapshot of a member of a
 * room: its extension, whether it is online and its temporary mute (remaining seconds). */
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

public class ChatRoomMember {
    private final String roomId;
    private final String account;
    private final String nick;
    private final String avatar;
    private final Map<String, Object> extension;
    private final boolean online;
    private final long tempMuteDuration;

    public ChatRoomMember(String roomId, String account, String nick, String avatar, Map<String, Object> extension,
                          boolean online, long tempMuteDuration) {
        this.roomId = roomId;
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
        this.extension = extension;
        this.online = online;
        this.tempMuteDuration = tempMuteDuration;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isTempMuted() {
        return tempMuteDuration > 0;
    }

    public long getTempMuteDuration() {
        return tempMuteDuration;
    }
}
