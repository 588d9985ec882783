/* Stand-in for NetEase NIM's NotificationType (no vendor source recalled): the chat-room notices the
 * stand-in sends, each with the code that heads its attach string. */
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMemberExit(302),
    ChatRoomManagerAdd(307),
    ChatRoomManagerRemove(308),
    ChatRoomCommonAdd(309),
    ChatRoomCommonRemove(310),
    ChatRoomMemberKicked(313),
    ChatRoomMemberTempMuteAdd(314),
    ChatRoomMemberTempMuteRemove(315),
    ChatRoomMyRoomRoleUpdated(316),
    ChatRoomQueueChange(317);

    private final int value;

    NotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
