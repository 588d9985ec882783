/* Stand-in for NetEase NIM's ChatRoomMessageExtension (no vendor source recalled): the sender's nick,
 * avatar and member extension as they were when the message went out. */
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

public class ChatRoomMessageExtension {
    private final String senderNick;
    private final String senderAvatar;
    private final Map<String, Object> senderExtension;
    private final long roleInfoTimeTag;

    public ChatRoomMessageExtension(String senderNick, String senderAvatar, Map<String, Object> senderExtension,
                                    long roleInfoTimeTag) {
        this.senderNick = senderNick;
        this.senderAvatar = senderAvatar;
        this.senderExtension = senderExtension;
        this.roleInfoTimeTag = roleInfoTimeTag;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public Map<String, Object> getSenderExtension() {
        return senderExtension;
    }

    /** When the sender last updated its member info (ms), 0 if never. */
    public long getRoleInfoTimeTag() {
        return roleInfoTimeTag;
    }

    @Override
    public String toString() {
        return "ChatRoomMessageExtension{" + senderNick + ", " + senderAvatar + ", " + senderExtension + "}";
    }
}
