/* Stand-in for NetEase NIM's ChatRoomNotificationAttachment (no vendor source recalled): a chat-room
 * notice with the accounts it concerns. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.List;

public class ChatRoomNotificationAttachment extends NotificationAttachment {
    private final List<String> targets;

    public ChatRoomNotificationAttachment(NotificationType type, List<String> targets) {
        super(type);
        this.targets = targets;
    }

    public List<String> getTargets() {
        return targets;
    }

    @Override
    public String toString() {
        return getType() + " " + targets;
    }
}
